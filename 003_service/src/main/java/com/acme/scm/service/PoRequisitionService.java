/*
 * Declares purchase-order requisition operations. They cover creating a requisition batch,
 * attaching consolidated and branch-wise detail lines, reading details in full or for one branch,
 * producing supplier-wise requisitions and purchase-order generation data, and updating statuses,
 * required quantities, head-office stock and pending items.
 */
package com.acme.scm.service;

import com.acme.common.data.model.BranchWisePoRequisitionModel;
import com.acme.common.service.model.PoModuleModel;
import com.acme.common.service.model.PurchaseOrderGenerationModel;
import com.acme.common.service.model.TrackingItemViewModel;
import com.acme.scm.core.persistence.PoRequisitionMain;
import com.acme.scm.service.model.PoRequisitionModel;
import com.acme.scm.service.model.SupplierWiseRequisitionModel;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface PoRequisitionService {

	PoRequisitionMain addPoRequisition(PoRequisitionModel poRequisitionModel);

	/**
	 * A long requisition own code recurs across these methods as the key that ties details,
	 * updates and status changes to one batch.
	 */
	void addConsolidatedRequisitionDetails(List<PoModuleModel> poRequisitionModels, long requisionOwnCode);

	void addBranchWiseRequisitionDetails(List<BranchWisePoRequisitionModel> getbranchWiseRequisitionModel,
			long requisionOwnCode);

	void updateHoStockInPORequisition(List<PoModuleModel> poRequisitionModels, long requisionOwnCode);

	PoRequisitionModel getPurchaseOrderRequisitionDetails(long requisitionOwnCode, boolean refresh);

	/**
	 * The result is keyed by Integer with untyped values, so callers must know what each entry
	 * holds.
	 */
	Map<Integer, Object> generateSupplierRequisition(List<SupplierWiseRequisitionModel> supplierWisePoRequisition);

	List<PurchaseOrderGenerationModel> getPOGenerationDetails(Map<String, Object> extraRequestParams);

	/**
	 * The map's Long keys identify the rows whose required quantity changes; the boolean reports
	 * the outcome.
	 */
	boolean updateBranchRequiredQty(Map<Long, Object> purchaseOrderGenerationModels);
	
	 List<Map<String, Object>> getPurchaseOrderBatch(final Map<String, Object> extraParameters);

	void updatePurchaseOrderStatus(List<PurchaseOrderGenerationModel> purchaseOrderGenerationModels);

	void updateRequisitionBatchStatus(long requisionOwnCode);

	boolean performOtherOperationonPoDistribution(Map<String, Object> extraRequestParams);

	void updatePurchaseOrderRequiredField(List<Map<String, Object>> getPurchaseOrderGenerationModel,
			long requisionOwnCode);

	PoRequisitionMain getRequisitionBatch(long requisionOwnCode);

	void updatePoRequisionBatchStatus(PoRequisitionMain poRequisitionMain);

	PoRequisitionModel getPurchaseOrderRequisitionDetailsBranchwise(long requisitionOwnCode, int branchCode,
			boolean refresh);

	void updatePendingPoInRequisition(List<Map<String, Object>> listOfpendingItems, long ownCode);

	/**
	 * Filters arrive as from/to pairs of BigDecimal or int; showStone is a boxed Boolean and so
	 * may be null.
	 */
	List<Map<String, Object>> getScmItem(int itemCode, int categoryCode, BigDecimal fromPurity, BigDecimal toPurity,
			BigDecimal fromWt, BigDecimal toWt, BigDecimal fromQty, Boolean showStone, int fromItemCode,
			int toItemCode, BigDecimal fromItemWt, BigDecimal toItemWt);

	TrackingItemViewModel getPoModelByImportingExcel(Map<String, Object> excelRequestParam);

}

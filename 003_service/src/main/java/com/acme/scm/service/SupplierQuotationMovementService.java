/*
 * Declares the supplier quotation operations offered to callers: quotation processing through view
 * models, history logging, calculated quotation values, item, category and supplier-wise lookups,
 * and add, update and delete for stone quotations. Nine of the fourteen methods take the caller's
 * role names, and several return loosely typed results such as Object or lists of maps.
 */
package com.acme.scm.service;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.persistence.LoginSession;
import com.acme.common.service.model.CalculateQuotationInputViewModel;
import com.acme.common.service.model.SupplierQuotationValuesViewModel;
import com.acme.common.service.model.SupplierQuotationViewModel;
import com.acme.common.service.model.SupplierStoneQuotationViewModel;
import com.acme.scm.core.persistence.SupplierQuotation;
import com.acme.scm.core.persistence.SupplierStoneQuotation;
import com.acme.scm.service.model.QuotationItemsViewModel;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

public interface SupplierQuotationMovementService {

	public SupplierQuotationViewModel supplierQuotationOperations(SupplierQuotationViewModel supplierQuotationViewModel,List<String> roles);

	/**
	 * Needs the tenant, the login session, an action string and the operation's start time along
	 * with the quotation, and returns nothing.
	 */
	void addHistoryForSupplierQuotation(SupplierQuotation supplierQuotation, TenantIdentity tenantId, LoginSession login, String action, LocalDateTime operationStartTime);

	public SupplierQuotationValuesViewModel getCalculatedQuotationDetails(CalculateQuotationInputViewModel calculateQuotationInputViewModel, List<String> roles);

	List<QuotationItemsViewModel> getListOfQuotationItems(int tenantCode, List<String> roles);

	List<SupplierQuotationViewModel> getItemwiseSupplierQuotation(int tenantCode, int itemCode, long categoryCode, List<String> roles);

	/**
	 * Returns an int rather than a boolean, and takes the operation type alongside the quotation.
	 */
	int checkSupplierQuotaionExistsOrNot(SupplierQuotation supplierQuotation, OperationType operationType);

	List<Map<String, Object>> getListOfCategoryHavingQuotation(int tenantCode, int itemCode, int supplierCode, int qutLessOrZero);

	public Object getSuppliersStoneQuotation(int tenantCode, List<String> roles);

	/**
	 * Takes an OperationType with the view model and returns Object, while the add, update and
	 * delete methods below return the entity or a Long.
	 */
	Object performActionsOnSupplierQuotation(SupplierStoneQuotationViewModel supplierStoneQuotationViewModel,
			OperationType operationType, List<String> roles);

	public SupplierStoneQuotation addSupplierStoneQuotation(SupplierStoneQuotation supplierStoneQuotation, List<String> roles);

	public SupplierStoneQuotation updateSupplierStoneQuotation(SupplierStoneQuotation supplierStoneQuotation, List<String> roles);

	public Long deleteSupplierStoneQuotation(SupplierStoneQuotation supplierStoneQuotation, List<String> roles);

	public double getSuppStoneQuotationPercentage(int itemCode, int finYearCode);
	
	List<Map<String, Object>> getSupplierWiseQuotationList(int supplierCode, String searchType);

}

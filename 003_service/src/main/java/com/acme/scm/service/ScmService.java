/*
 * Declares the order and saving-scheme service contract: lookups of orders, order items,
 * customers, scheme ledgers and pending post-dated cheques, plus a few void operations that write,
 * such as replaceOrderCustomer, updateRateFreeze and unlockCustOrder. Most lookups take an owning
 * record code or company code together with a list of field names. They return view models,
 * persistence entities or maps keyed by String. The interface holds no state and fixes no call
 * order.
 */
package com.acme.scm.service;

import com.acme.common.service.model.PdcSchemeDetailsViewModel;
import com.acme.common.service.model.VoucherInventoryViewModel;
import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import com.acme.scm.core.persistence.SavingSchemePdc;
import com.acme.scm.service.model.CustomerDetailsViewModel;
import com.acme.scm.service.model.OrderComponentMainViewModel;
import com.acme.scm.service.model.OrderItemDetailsViewModel;
import com.acme.scm.service.model.OrderRequestViewModel;
import com.acme.scm.service.model.SchemeOrderDetailsModel;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public interface ScmService {

	/**
	 * One of two getOrderDetails overloads: this one takes a request model and returns the full
	 * order view, while the other returns only a long.
	 */
	OrderComponentMainViewModel getOrderDetails(OrderRequestViewModel orderRequestViewModel, List<String> fields);

	CustomerDetailsViewModel getCustomerDetails(int customerCode, List<String> fields);

	double getTotalOrderWt(long orderOwnCode, int componentCode, long itemOwnCode);

	List<SchemeOrderDetailsModel> getSchemeLedger(Long schemeOwnCode, int compCode, byte schemeType, int customerCode,
			boolean isRedeemable, int schemeTypeType);

	Map<String, Object> getOrderNoAndSeries(String docType, List<String> fields);

	int getOrderPaymentTypeForTCS(List<Object[]> list);

	List<PdcSchemeDetailsViewModel> getPendingListOfPdcs(String resourceOwnCode, int companyCode, List<String> fields);

	List<Long> getValidOrderReference(LocalDate voucherDate, List<Long> orderMainOwnCode, List<Integer> orderTypeCodes,
			int customerCode, List<String> fields);

	List<SavingSchemePdc> getSchemePdclist(long schemeLedgerOwnCode, List<String> list);

	List<OrderItemDetailsViewModel> getItemDetailsAgainstOrder(int itemCode, int packingCode, int headMetal,
			List<String> fields, List<Long> list2, OrderRequestViewModel orderRequestViewModel);

	/**
	 * Overload of getOrderDetails keyed by a company code and a reference own code, returning a
	 * long instead of a view model.
	 */
	long getOrderDetails(int companyCode, long ReferenceOwnCode);

	void replaceOrderCustomer(int companyCode, int customerCode, long targetOrderOwnCode);

	Map<String, Object> getOrderByDocumentOwnCode(long documentOwnCode, List<String> fields);

	int getSchemeType(long orderOwnCode);

	Map<String, Object> getOriginalOrderInfo(long orderMainOwnCode, long orderItemOwnCode);

	long getOrderMainOwnCode(long orderItemOwnCode);

	long getOrderTrackingCode(long orderOwnCode, long orderItemOwnCode);

	List<SchemeOrderDetailsModel> getSchemeLedgerDetails(List<SchemeOrderDetailsModel> schemeLedgerDetails,
			OrderComponentMainViewModel orderMain);

	/**
	 * Overload of getCustomerDetails keyed by an order main own code; it returns a list of maps
	 * rather than the single view model of the customer-code variant.
	 */
	List<Map<String, Object>> getCustomerDetails(long orderMainOwnCode, List<String> fields);

	List<Map<String, Object>> getTotalMetalAndGrossAmount(long orderOwnCode, List<String> fields);

	int getTotalInstallmentsForScheme(Long schemeLedgerOwnCode, int componentCode, SchemeDetailsViewModel schemeTypeObj);

	void updateRateFreeze(long orderOwnCode);

	void unlockCustOrder(long OrderOwnCode);

	/**
	 * Returns nothing, so any result reaches the caller only through the passed
	 * VoucherInventoryViewModel or through stored data.
	 */
	void getOriginalOrderNo(Long ownCode, VoucherInventoryViewModel voucherInventory);

}

/*
 * Declares two reports, for delivery stock and for pending amount. Each takes a list of inventory
 * item detail models, a filter map and a flag, and returns a list of the same model type.
 */
package com.acme.scm.service.reports;

import com.acme.common.service.model.ScmInventoryItemDetailsModel;

import java.util.List;
import java.util.Map;

public interface OrderItemDeliveryStockReportService {

	public List<ScmInventoryItemDetailsModel> getOrderDeliveryStockReports(List<ScmInventoryItemDetailsModel> inventoryList, int deliveryflag,	Map<String, Object> filterMap, boolean orderType);
	public List<ScmInventoryItemDetailsModel> getOrderPendingAmountReport(List<ScmInventoryItemDetailsModel> inventoryList, List<Long> customerList, int pendingFlag, Map<String, Object> filterMap);
	
}

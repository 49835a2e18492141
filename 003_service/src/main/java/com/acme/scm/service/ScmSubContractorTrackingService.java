/*
 * Declares lookups for tracking subcontracted order items: pending items and issues, melting
 * batches, delivery dates and original order numbers.
 */
package com.acme.scm.service;

import com.acme.common.service.model.TrackingItemViewModel;
import com.acme.scm.service.model.MeltingBatchDetailsModel;
import com.acme.scm.service.model.OrderItemResponseModel;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public interface ScmSubContractorTrackingService {

	List<OrderItemResponseModel> getPendingOrderItem(Map<String, Object> filterMap, List<String> fields);

	/**
	 * Overloaded: one own code gives one TrackingItemViewModel, while a list of own codes gives a
	 * list.
	 */
	TrackingItemViewModel getOrderItemDetails(long orderOwnCode);

	List<TrackingItemViewModel> getOrderItemDetails(List<Long> orderItemOwnCodes);

	List<Map<String, Object>> getPendingSubcontractorIssueDetails(Map<String, Object> filters, List<String> fields);

	List<Map<String, Object>> getMeltingIssueBatch(int companyCode, int inventoryLocationCode);

	List<MeltingBatchDetailsModel> getMeltingBatchChartDetails(long issueLocationOwnCode);

	LocalDate getOrderItemDeliveryDate(Long orderItemOwnCode);

	boolean checkTrackingPresentForItem(long orderItemOwnCode, long orderTrackingOwnCode);

	Map<String, Object> getOriginalOrderNo(Map<String, Object> filterMap);

}

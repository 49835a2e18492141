package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.OrderItemTrackingEntity;
import com.acme.scm.core.persistence.OrderItemTracking;

import java.util.List;

/**
 * Contract for allocating sale quantities to order-item delivery schedules and keeping the
 * order-item tracking status that depends on them.
 */
public interface MaintainTrackingSchedule {

	/**
	 * @param orderItemTracking
	 * @param saleOwnCode
	 */
	void updateTrackingRecords(OrderItemTrackingEntity orderItemTracking,long saleOwnCode);

	/**
	 * @param trackingOwnCode
	 * @param deliveredQty
	 */
	void updateTrackingSchedule(long trackingOwnCode,double deliveredQty);

	/**
	 * @param ownCode
	 * @param currentStatus
	 * @param adjVoucherTypeCode
	 */
	void updateOrderItemCurrentstatus(long ownCode,byte currentStatus,int adjVoucherTypeCode);		

	/*
	 * Revert tracking schedule for all tracking records referencing the same order item
	 *  @param trackingOwnCode
	 *  @param revert
	 *  @param action
	 */
	void revertTrackingSchedule(List<OrderItemTracking> trackingOwnCode,boolean revert,OperationType action);


}

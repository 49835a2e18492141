package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.OrderItemTrackingEntity;
import com.acme.scm.core.persistence.OrderItemTracking;
import com.acme.scm.core.persistence.OrderMain;

import java.util.List;

/**
 * Operations that create, update, delete, cancel and restore order-item tracking records and their
 * packing balances. Parameter types differ between methods. getOrderitemTrackingList takes the
 * dispose voucher type as long where others use int. deleteLineItemEntryFromTrackingRecord takes
 * trackingOwnCode as a boxed Long. cancelRestoreItemTracking takes a single own code although its
 * parameter is named ownCodeList.
 */
public interface OrderItemTrackingTransactionService {

	/**
	 * addTracking Records is used to Add tracking Records
	 *
	 * @param trackingDetails
	 */
	List<OrderItemTracking> addTrackingRecords(
			List<OrderItemTrackingEntity> trackingDetails);
	
	/**
	 * delete tracking Records
	 * 
	 * @param voucherAutoId
	 * @param compCode
	 * @param tenantCode
	 */
	boolean deleteTrackingEntry(long voucherAutoId, byte compCode,int tenantCode);

	/*** 
	 * @param ownCodeList
	 * @param action enum type 
	 */
	void cancelRestoreItemTracking(long ownCodeList, OperationType action);
	/**
	 * @param billAutoId
	 * @param disposeVoucherTypeCode
	 * @return
	 */
	List<OrderItemTracking> getOrderitemTrackingList(long billAutoId,long disposeVoucherTypeCode);
	
	

	/*
	 * Delete  Line Item entry from tracking record
	 * @param orderItemOwnCode
	 * @param trackingOwnCode
	 * @param saleOwnCode
	 * @param adjTrackingOwnCode
	 */
	void deleteLineItemEntryFromTrackingRecord(long orderItemOwnCode,Long trackingOwnCode,long saleOwnCode,long adjTrackingOwnCode);
	
	/**
	 * @param orderItemTrackings
	 * @return
	 */
	List<OrderItemTracking> generateOrderItemTracking(List<OrderItemTrackingEntity> orderItemTrackings);
	
	/* 
	 * @param trackingDetails
	 */
	void updateTrackingRecords(List<OrderItemTrackingEntity> trackingDetails);
	
	/*
	 * @param trackingDetails
	 */
	void deleteTrackingRecord(List<OrderItemTrackingEntity> trackingDetails);
	
	
	/**
	 * @param orderItemTracking
	 */
	void updateOrderItemTrackingRecord(OrderItemTrackingEntity orderItemTracking);
	
	/**
	 * @param orderItemTracking
	 */
	void  deleteTracking(OrderItemTrackingEntity orderItemTracking);

	/*
	 * @param orderOwnCode
	 * @param packingQty
	 * @param balanceQty
	 * @param action
	 */
	void updateOrderTrackingPackingBalance(long orderOwnCode,double packingQty,double balanceQty,OperationType action);

	
	/**
	 * @param orderMainOwnCodes
	 * @return
	 */
	List<OrderMain> getOrderDetails(List<Long> orderMainOwnCodes);

	/**
	 * @param orderItemOwnCode
	 * @param clientTypeCode
	 * @param adjVoucherTypeCode
	 */
	void deleteTrack(long orderItemOwnCode,byte clientTypeCode, int adjVoucherTypeCode);

	/**
	 * @param ownCode
	 * @param orderItemOwnCode
	 * @param action
	 */
	void updatePackingBalance(long ownCode,long orderItemOwnCode, OperationType action);

}

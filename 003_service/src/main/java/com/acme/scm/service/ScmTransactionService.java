/*
 * Declares writes for SCM orders: order main and item records, metal advances, voucher numbering
 * and cancel or restore. Entity transfer objects go in and OrderMain, OrderItem or
 * OrderMetalAdvance persistence records come back. The item list operations carry the financial
 * voucher own code that the single-item variants lack.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.OrderItemEntity;
import com.acme.common.core.scm.OrderMainEntity;
import com.acme.common.core.scm.OrderMetalAdvanceEntity;
import com.acme.scm.core.persistence.OrderItem;
import com.acme.scm.core.persistence.OrderMain;
import com.acme.scm.core.persistence.OrderMetalAdvance;

import java.math.BigDecimal;
import java.util.List;

public interface ScmTransactionService {

	/**
	 * Takes item entities with a financial voucher own code and returns the persisted items, like
	 * addOrderItemDetails and updateOrderItemRecord.
	 */
	List<OrderItem> generateScmEffectForVoucher(List<OrderItemEntity> listOfOrderItemEntity, long finVoucherOwnCode);

	OrderMain addOrderMainEntry(OrderMainEntity orderMainEntity);

	List<OrderItem> addOrderItemDetails(List<OrderItemEntity> listOfOrderItemEntity, long finVoucherOwnCode);

	OrderItem addOrderItemEntry(OrderItemEntity orderItemEntity);

	/**
	 * The operation type selects between cancelling and restoring the entries tied to one
	 * financial voucher.
	 */
	void cancelAndRestoreOrderEntry(long finVoucherOwnCode, OperationType orderModify);

	OrderMain updateOrderMainEntry(OrderMainEntity orderMainEntity);

	List<OrderItem> updateOrderItemRecord(List<OrderItemEntity> listOfOrderItemEntity, long finVoucherOwnCode);

	OrderItem updateOrderItemEntry(OrderItemEntity orderItemEntity);

	/**
	 * Removal methods for order main and metal advances report a boolean outcome, while item
	 * removal returns nothing.
	 */
	boolean removeOrderMainEntry(long ownCode);

	List<OrderItemEntity> maintainClubbedItemsAgainstMainOrder(List<OrderItemEntity> listOfOrderItemEntity);

	/**
	 * The add variant takes the owning order main own code, while the update variant takes only
	 * the entities.
	 */
	void addOrderMetalAdvanceEntry(List<OrderMetalAdvanceEntity> listOfOrderMetalAdvanceEntites,long orderMainOwnCode); 
	
	void updateOrderMetalAdvanceEntry(List<OrderMetalAdvanceEntity> listOfOrderMetalAdvanceEntites); 
	
	boolean deleteOrderMetalAdvanceEntry(long orderOwnCode); 
	
	/**
	 * The last argument lists metal advance own codes as strings, not longs.
	 */
	void updateVoucherNo(long orderOwnCode,long docPreferenceVoucherTypeCode,int docSeriesCode,String documentNo,List<String> orderMetalAdvanceOwnCode);

	void cancelAndRestoreOrderMetalAdvanceEntry(long orderOwnCode,OperationType operationType); 

	/**
	 * Takes an alias code, a cash flag and an amount; it returns nothing.
	 */
	void updatePaidByCashRecordInScm(long aliasCode,boolean paidByCashAdh,BigDecimal amount);
	
	OrderMetalAdvance getOrderMetalAdvanceDetails(long ownCode);

	void removeOrderItemDetails(List<OrderItemEntity> orderItemEntity, long documentOwnCode);

	void removeOrderItemRecords(OrderItemEntity orderItemEntity, long documentOwnCode);

	void updateSchemeTypeLogVoucherNo(long orderMainOwnCode,long newDocumentCode,int docSeriesCode,String documentNo);
	
}

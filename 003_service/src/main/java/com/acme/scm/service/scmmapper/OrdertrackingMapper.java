/*
 * Copies an incoming order-item tracking record into the persistence tracking object, field by
 * field, and builds its delivery schedule list. The caller passes both objects, and
 * getOrderItemTracking fills the target in place. Some target values are not copied but fixed:
 * status starts at 0, balance starts equal to the packing quantity, and the cancel flag depends on
 * the document type. getTrackingSchedule turns each schedule entry into an open TrackingSchedule,
 * and getOrderItemTracking calls it unless the activity type is 2.
 */
package com.acme.scm.service.scmmapper;

import com.acme.common.core.scm.ItemTrackingScheduleEntity;
import com.acme.common.core.scm.OrderItemTrackingEntity;
import com.acme.scm.core.persistence.OrderItemTracking;
import com.acme.scm.core.persistence.TrackingSchedule;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrdertrackingMapper {

	private OrdertrackingMapper() {}
	/**
	 * Fills the target in place and returns nothing, so the caller keeps ownership of both
	 * objects. Any target field not set here keeps whatever value it already had.
	 */
	public static void getOrderItemTracking(OrderItemTrackingEntity orderItemTrackingEntity,OrderItemTracking orderItemTracking) {
		List<TrackingSchedule> trackingSchedules = new ArrayList<>();
		orderItemTracking.setApplicationCode(orderItemTrackingEntity.getApplicationCode());
		// Every record starts uncancelled. Only the document type check further down can switch
		// the flag back on.
		orderItemTracking.setCancelFlag(false);
		orderItemTracking.setCompCode(orderItemTrackingEntity.getCompCode());
		orderItemTracking.setCurrentStatus((byte)0);
		orderItemTracking.setDisposeVoucherTypeCode(orderItemTrackingEntity.getDisposeVoucherTypeCode());
		orderItemTracking.setDocumentDate(orderItemTrackingEntity.getDocumentDate());
		orderItemTracking.setDocumentOwnCode(orderItemTrackingEntity.getDocumentOwnCode());
		orderItemTracking.setInstallationCode(orderItemTrackingEntity.getInstallationCode());
		orderItemTracking.setLineItemBlockNo(orderItemTrackingEntity.getLineItemBlockNo());
		orderItemTracking.setLineItemNo(orderItemTrackingEntity.getLineItemNo());
		orderItemTracking.setPackingTypeCode(orderItemTrackingEntity.getPackingTypeCode());
		orderItemTracking.setPackingTypeFactor(BigDecimal.valueOf(orderItemTrackingEntity.getPackingTypeFactor()));
		orderItemTracking.setPurity(BigDecimal.valueOf(orderItemTrackingEntity.getPurity()));
		orderItemTracking.setPurityCode(orderItemTrackingEntity.getPurityCode());
		orderItemTracking.setQtyInPacking(BigDecimal.valueOf(orderItemTrackingEntity.getQtyInPacking()));
		orderItemTracking.setQtyInUnitGross(BigDecimal.valueOf(orderItemTrackingEntity.getQtyInUnitGross()));
		orderItemTracking.setQtyInUnitNet(BigDecimal.valueOf(orderItemTrackingEntity.getQtyInUnitNet()));
		orderItemTracking.setSubcontractorCode(orderItemTrackingEntity.getSubcontractorCode());
		orderItemTracking.setTenantCode(orderItemTrackingEntity.getTenantCode());
		orderItemTracking.setUnitCode(orderItemTrackingEntity.getUnitCode());
		orderItemTracking.setVoucherMasterCode(orderItemTrackingEntity.getVoucherMasterCode());
		orderItemTracking.setVoucherNo(orderItemTrackingEntity.getVoucherNo());
		orderItemTracking.setVoucherOwnCode(orderItemTrackingEntity.getVoucherOwnCode());
		orderItemTracking.setVoucherSeries(orderItemTrackingEntity.getVoucherSeries());
		orderItemTracking.setOrderMainOwnCode(orderItemTrackingEntity.getOrderMainOwnCode());
		orderItemTracking.setOrderItemOwnCode(orderItemTrackingEntity.getOrderItemOwnCode());
		// The balance is seeded from the full packing quantity, so a new record starts with
		// nothing yet fulfilled against it.
		orderItemTracking.setBalQtyInPacking(BigDecimal.valueOf(orderItemTrackingEntity.getQtyInPacking()));
		orderItemTracking.setVoucherTypeCode(orderItemTrackingEntity.getVoucherTypeCode());
		orderItemTracking.setOrderTrackingReferenceCode(orderItemTrackingEntity.getOrderTrackingReferenceCode());
		orderItemTracking.setAdjVoucherTypeCode(orderItemTrackingEntity.getAdjVoucherType());
		orderItemTracking.setQuantity(BigDecimal.valueOf(orderItemTrackingEntity.getQuantity()));
		orderItemTracking.setDocumentType(orderItemTrackingEntity.getDocumentType());
		// Document type 2 forces the cancel flag to true, overriding the false set above. Any
		// other type leaves it false.
		if(orderItemTrackingEntity.getDocumentType()==2) {
			orderItemTracking.setCancelFlag(true);
		}

		// For activity type 2 the schedules are neither built nor set, so the target keeps any
		// schedules it already held.
		if (orderItemTrackingEntity.getActivityType() != 2) {
			trackingSchedules = getTrackingSchedule(orderItemTrackingEntity.getItemTrackingScheduleEntities());
			orderItemTracking.setTrackingSchedules(trackingSchedules);
		}
	}


	/**
	 * Builds a new list with one TrackingSchedule per entity, in the same order. An empty input
	 * gives an empty list. A null input throws a NullPointerException in the for-each loop.
	 */
	public static List<TrackingSchedule> getTrackingSchedule(
			List<ItemTrackingScheduleEntity> itemTrackingScheduleEntities) {
		List<TrackingSchedule> trackingSchedules = new ArrayList<>();
		for (ItemTrackingScheduleEntity itemTrackingScheduleEntity : itemTrackingScheduleEntities) {

			TrackingSchedule trackingSchedule = new TrackingSchedule();
			trackingSchedule.setDeliveredQty(BigDecimal.valueOf(itemTrackingScheduleEntity.getDeliveredQty()));
			trackingSchedule.setDeliveryDate(itemTrackingScheduleEntity.getDeliveryDate());
			trackingSchedule.setDeliveryQty(BigDecimal.valueOf(itemTrackingScheduleEntity.getDeliveryQty()));
			// Each schedule starts as not complete, whatever the delivered quantity says.
			trackingSchedule.setIsComplete(false);
			trackingSchedules.add(trackingSchedule);
		}
		return trackingSchedules;
	}

}

/*
 * Holds one tracking movement of an order item as a mutable, serializable bean: document and
 * voucher codes, the order and item it refers to, quantities, purity and a subcontractor, plus a
 * list of ItemTrackingScheduleEntity lines. Every accessor stores or returns its field unchanged,
 * with no validation or computed values. The order references are primitive longs, so an unset
 * reference reads 0 rather than null, and the schedule list starts empty and is passed by
 * reference.
 */
package com.acme.common.core.scm;

import com.acme.common.core.customenum.OperationType;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * A tracking line of an order item (goldsmith issue, receipt, delivery), as the document module hands it to SCM.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class OrderItemTrackingEntity implements Serializable {

	/**
	 * Fixed at 1 so serialized tracking lines, schedules included, stay readable after rebuilds
	 * that only add fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; enum values serialize by constant name.
	 */
	private OperationType actionRequest;
	/**
	 * activityType, documentType and the voucher type codes are plain ints with no range check; a
	 * field that was never set holds 0.
	 */
	private int activityType;
	private int tenantCode;
	private int compCode;
	private int applicationCode;
	private int installationCode;
	/**
	 * LocalDate is immutable, so returning the stored date from the getter cannot let a caller
	 * change this object's value.
	 */
	private LocalDate documentDate;
	private long documentOwnCode;
	private int documentType;
	private long voucherOwnCode;
	private int voucherMasterCode;
	private String voucherSeries;
	private int voucherNo;
	private int voucherTypeCode;
	private int adjVoucherType;
	private int disposeVoucherTypeCode;
	/**
	 * Byte range is -128 to 127, as in OrderItemEntity; (byte) 130 stores -126.
	 */
	private byte lineItemBlockNo;
	private int lineItemNo;
	/**
	 * A primitive long, so unlike the nullable Long in OrderItemEntity and
	 * OrderMetalAdvanceEntity, an absent order reads 0 and cannot be told apart from a code of 0.
	 */
	private long orderMainOwnCode;
	private long orderItemOwnCode;
	private long orderTrackingReferenceCode;
	/**
	 * Quantities are doubles, so sums carry binary rounding: 0.1 + 0.2 yields 0.30000000000000004.
	 */
	private double qtyInPacking;
	private double qtyInUnitGross;
	private double qtyInUnitNet;
	private double quantity;
	private int packingTypeCode;
	private double packingTypeFactor;
	private int unitCode;
	/**
	 * purity is a double and purityCode a separate int; the class does not link them, so the two
	 * can disagree.
	 */
	private double purity;
	private int purityCode;
	private int subcontractorCode;
	/**
	 * Starts empty so schedule lines can be appended at once; each ItemTrackingScheduleEntity
	 * pairs a delivery date with deliveryQty and deliveredQty.
	 */
	private List<ItemTrackingScheduleEntity> itemTrackingScheduleEntities = new ArrayList<>();

	public OrderItemTrackingEntity() {
	}

	public OperationType getActionRequest() {
		return actionRequest;
	}

	public void setActionRequest(OperationType actionRequest) {
		this.actionRequest = actionRequest;
	}

	public int getActivityType() {
		return activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	public int getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(int applicationCode) {
		this.applicationCode = applicationCode;
	}

	public int getInstallationCode() {
		return installationCode;
	}

	public void setInstallationCode(int installationCode) {
		this.installationCode = installationCode;
	}

	public LocalDate getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	public long getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	public int getDocumentType() {
		return documentType;
	}

	public void setDocumentType(int documentType) {
		this.documentType = documentType;
	}

	public long getVoucherOwnCode() {
		return voucherOwnCode;
	}

	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
	}

	public int getVoucherMasterCode() {
		return voucherMasterCode;
	}

	public void setVoucherMasterCode(int voucherMasterCode) {
		this.voucherMasterCode = voucherMasterCode;
	}

	public String getVoucherSeries() {
		return voucherSeries;
	}

	public void setVoucherSeries(String voucherSeries) {
		this.voucherSeries = voucherSeries;
	}

	public int getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(int voucherNo) {
		this.voucherNo = voucherNo;
	}

	public int getVoucherTypeCode() {
		return voucherTypeCode;
	}

	public void setVoucherTypeCode(int voucherTypeCode) {
		this.voucherTypeCode = voucherTypeCode;
	}

	public int getAdjVoucherType() {
		return adjVoucherType;
	}

	public void setAdjVoucherType(int adjVoucherType) {
		this.adjVoucherType = adjVoucherType;
	}

	public int getDisposeVoucherTypeCode() {
		return disposeVoucherTypeCode;
	}

	public void setDisposeVoucherTypeCode(int disposeVoucherTypeCode) {
		this.disposeVoucherTypeCode = disposeVoucherTypeCode;
	}

	public byte getLineItemBlockNo() {
		return lineItemBlockNo;
	}

	public void setLineItemBlockNo(byte lineItemBlockNo) {
		this.lineItemBlockNo = lineItemBlockNo;
	}

	public int getLineItemNo() {
		return lineItemNo;
	}

	public void setLineItemNo(int lineItemNo) {
		this.lineItemNo = lineItemNo;
	}

	public long getOrderMainOwnCode() {
		return orderMainOwnCode;
	}

	public void setOrderMainOwnCode(long orderMainOwnCode) {
		this.orderMainOwnCode = orderMainOwnCode;
	}

	public long getOrderItemOwnCode() {
		return orderItemOwnCode;
	}

	public void setOrderItemOwnCode(long orderItemOwnCode) {
		this.orderItemOwnCode = orderItemOwnCode;
	}

	public long getOrderTrackingReferenceCode() {
		return orderTrackingReferenceCode;
	}

	public void setOrderTrackingReferenceCode(long orderTrackingReferenceCode) {
		this.orderTrackingReferenceCode = orderTrackingReferenceCode;
	}

	public double getQtyInPacking() {
		return qtyInPacking;
	}

	public void setQtyInPacking(double qtyInPacking) {
		this.qtyInPacking = qtyInPacking;
	}

	public double getQtyInUnitGross() {
		return qtyInUnitGross;
	}

	public void setQtyInUnitGross(double qtyInUnitGross) {
		this.qtyInUnitGross = qtyInUnitGross;
	}

	public double getQtyInUnitNet() {
		return qtyInUnitNet;
	}

	public void setQtyInUnitNet(double qtyInUnitNet) {
		this.qtyInUnitNet = qtyInUnitNet;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public int getPackingTypeCode() {
		return packingTypeCode;
	}

	public void setPackingTypeCode(int packingTypeCode) {
		this.packingTypeCode = packingTypeCode;
	}

	public double getPackingTypeFactor() {
		return packingTypeFactor;
	}

	public void setPackingTypeFactor(double packingTypeFactor) {
		this.packingTypeFactor = packingTypeFactor;
	}

	public int getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(int unitCode) {
		this.unitCode = unitCode;
	}

	public double getPurity() {
		return purity;
	}

	public void setPurity(double purity) {
		this.purity = purity;
	}

	public int getPurityCode() {
		return purityCode;
	}

	public void setPurityCode(int purityCode) {
		this.purityCode = purityCode;
	}

	public int getSubcontractorCode() {
		return subcontractorCode;
	}

	public void setSubcontractorCode(int subcontractorCode) {
		this.subcontractorCode = subcontractorCode;
	}

	/**
	 * Returns the live list, so additions made through the result change this tracking line.
	 */
	public List<ItemTrackingScheduleEntity> getItemTrackingScheduleEntities() {
		return itemTrackingScheduleEntities;
	}

	/**
	 * Keeps the caller's list object itself; null is stored as given and then returned by the
	 * getter.
	 */
	public void setItemTrackingScheduleEntities(List<ItemTrackingScheduleEntity> itemTrackingScheduleEntities) {
		this.itemTrackingScheduleEntities = itemTrackingScheduleEntities;
	}
}

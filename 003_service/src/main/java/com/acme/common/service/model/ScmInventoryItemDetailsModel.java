/*
 * Carries one order inventory item's report values between layers as a mutable serializable bean,
 * with every field read and written through its own getter and setter and no checks or derived
 * values.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Inventory item of an order for the order delivery stock and order pending amount reports.
 */
public class ScmInventoryItemDetailsModel implements Serializable {

	/**
	 * Fixed serialization version. Java rejects a stream whose stored version differs, so changing
	 * this number stops earlier serialized instances from being read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ownCode is a Long and can be null, while orderReferenceCode is a primitive long that reads 0
	 * when never set, so 0 there cannot be told apart from unset.
	 */
	private Long ownCode;
	private long orderReferenceCode;
	private String orderNo;
	/**
	 * The document date is kept as a String, so no parsing or validation happens here and its
	 * format is whatever the caller sets.
	 */
	private String docDate;
	private String categoryName;
	/**
	 * The three quantities start at BigDecimal.ZERO, so a fresh row can be added to without a null
	 * check, though a setter can still store null.
	 */
	private BigDecimal qtyInPacking = BigDecimal.ZERO;
	private BigDecimal qtyInUnitGross = BigDecimal.ZERO;
	private BigDecimal qtyInUnitNet = BigDecimal.ZERO;
	/**
	 * advance and pendingDays have no default and stay null until set. Unboxing pendingDays or
	 * calling a method on advance before then throws NullPointerException.
	 */
	private BigDecimal advance;
	private Integer pendingDays;

	public ScmInventoryItemDetailsModel() {
		super();
	}

	public Long getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	public long getOrderReferenceCode() {
		return orderReferenceCode;
	}

	public void setOrderReferenceCode(long orderReferenceCode) {
		this.orderReferenceCode = orderReferenceCode;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getDocDate() {
		return docDate;
	}

	public void setDocDate(String docDate) {
		this.docDate = docDate;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public BigDecimal getQtyInPacking() {
		return qtyInPacking;
	}

	/**
	 * Stores the given reference as is, including null, which replaces the zero default.
	 */
	public void setQtyInPacking(BigDecimal qtyInPacking) {
		this.qtyInPacking = qtyInPacking;
	}

	public BigDecimal getQtyInUnitGross() {
		return qtyInUnitGross;
	}

	public void setQtyInUnitGross(BigDecimal qtyInUnitGross) {
		this.qtyInUnitGross = qtyInUnitGross;
	}

	public BigDecimal getQtyInUnitNet() {
		return qtyInUnitNet;
	}

	public void setQtyInUnitNet(BigDecimal qtyInUnitNet) {
		this.qtyInUnitNet = qtyInUnitNet;
	}

	public BigDecimal getAdvance() {
		return advance;
	}

	public void setAdvance(BigDecimal advance) {
		this.advance = advance;
	}

	public Integer getPendingDays() {
		return pendingDays;
	}

	public void setPendingDays(Integer pendingDays) {
		this.pendingDays = pendingDays;
	}
}

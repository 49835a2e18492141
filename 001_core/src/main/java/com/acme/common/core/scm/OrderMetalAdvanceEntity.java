/*
 * Holds one advance recorded against an order as a mutable, serializable bean: voucher codes, the
 * order it belongs to, amounts and weights, rate references and three status flags. Accessors
 * store and return values unchanged, with no checks and no computed figures, so values such as
 * estimatedFine or taxOnAdvance are only what the caller set. The order link is a nullable Long,
 * while the other codes are primitives that read 0 when unset.
 */
package com.acme.common.core.scm;

import java.io.Serializable;
import java.time.LocalDate;

/**
 * A metal or money advance taken against a customer order, as the document module hands it to SCM.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class OrderMetalAdvanceEntity implements Serializable {

	/**
	 * Fixed at 1 so serialized advances stay readable after rebuilds that only add fields;
	 * removing or retyping a field breaks streams written earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Null on a fresh object, unlike the int and long codes below; unboxing it into a long while
	 * it is still null throws NullPointerException.
	 */
	private Long orderMainOwnCode;
	private int tenantCode;
	private int compCode;
	private int applicationCode;
	private int installationCode;
	private LocalDate documentDate;
	private long documentOwnCode;
	private long voucherOwnCode;
	private int voucherMasterCode;
	private String voucherSeries;
	private int voucherNo;
	private int voucherTypeCode;
	/**
	 * orderNo is text while the order link above is numeric; the class does not check that the two
	 * refer to the same order.
	 */
	private String orderNo;
	private int itemType;
	/**
	 * A primitive byte here, whereas OrderItemEntity uses a boxed Byte for the same name, so this
	 * field cannot be null and reads 0 when unset.
	 */
	private byte transactionType;
	/**
	 * Weights, amounts, purity and rate are doubles, so values are binary approximations: 0.1 +
	 * 0.2 gives 0.30000000000000004, and equality tests on them can fail for values that print
	 * alike.
	 */
	private double metal;
	private double advance;
	private double metalBooked;
	private double otherCharges;
	private double purity;
	private double rate;
	private double urdMetalWt;
	private double urdMetalAmount;
	private int rateInstanceCode;
	/**
	 * Stored, not computed: nothing here derives estimatedFine from metal and purity, so the three
	 * can disagree.
	 */
	private double estimatedFine;
	private double salesWt;
	private double taxOnAdvance;
	private int rateFreezeInstanceCode;
	/**
	 * LocalDate is immutable, so the getter can return the stored date without exposing it to
	 * change; the field is null until set.
	 */
	private LocalDate rateFreezeDate;
	/**
	 * Three independent flags; the class does not stop cancelFlag, orderComplete and
	 * isOrderCancelled from all being true at once.
	 */
	private boolean cancelFlag;
	private boolean orderComplete;
	/**
	 * The field name starts with "is", so its accessors are isIsOrderCancelled and
	 * setIsOrderCancelled, and JavaBeans introspection names the property isOrderCancelled.
	 */
	private boolean isOrderCancelled;

	public OrderMetalAdvanceEntity() {
	}

	public Long getOrderMainOwnCode() {
		return orderMainOwnCode;
	}

	public void setOrderMainOwnCode(Long orderMainOwnCode) {
		this.orderMainOwnCode = orderMainOwnCode;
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

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public byte getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(byte transactionType) {
		this.transactionType = transactionType;
	}

	public double getMetal() {
		return metal;
	}

	public void setMetal(double metal) {
		this.metal = metal;
	}

	public double getAdvance() {
		return advance;
	}

	public void setAdvance(double advance) {
		this.advance = advance;
	}

	public double getMetalBooked() {
		return metalBooked;
	}

	public void setMetalBooked(double metalBooked) {
		this.metalBooked = metalBooked;
	}

	public double getOtherCharges() {
		return otherCharges;
	}

	public void setOtherCharges(double otherCharges) {
		this.otherCharges = otherCharges;
	}

	public double getPurity() {
		return purity;
	}

	public void setPurity(double purity) {
		this.purity = purity;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public double getUrdMetalWt() {
		return urdMetalWt;
	}

	public void setUrdMetalWt(double urdMetalWt) {
		this.urdMetalWt = urdMetalWt;
	}

	public double getUrdMetalAmount() {
		return urdMetalAmount;
	}

	public void setUrdMetalAmount(double urdMetalAmount) {
		this.urdMetalAmount = urdMetalAmount;
	}

	public int getRateInstanceCode() {
		return rateInstanceCode;
	}

	public void setRateInstanceCode(int rateInstanceCode) {
		this.rateInstanceCode = rateInstanceCode;
	}

	public double getEstimatedFine() {
		return estimatedFine;
	}

	public void setEstimatedFine(double estimatedFine) {
		this.estimatedFine = estimatedFine;
	}

	public double getSalesWt() {
		return salesWt;
	}

	public void setSalesWt(double salesWt) {
		this.salesWt = salesWt;
	}

	public double getTaxOnAdvance() {
		return taxOnAdvance;
	}

	public void setTaxOnAdvance(double taxOnAdvance) {
		this.taxOnAdvance = taxOnAdvance;
	}

	public int getRateFreezeInstanceCode() {
		return rateFreezeInstanceCode;
	}

	public void setRateFreezeInstanceCode(int rateFreezeInstanceCode) {
		this.rateFreezeInstanceCode = rateFreezeInstanceCode;
	}

	public LocalDate getRateFreezeDate() {
		return rateFreezeDate;
	}

	public void setRateFreezeDate(LocalDate rateFreezeDate) {
		this.rateFreezeDate = rateFreezeDate;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public boolean isOrderComplete() {
		return orderComplete;
	}

	public void setOrderComplete(boolean orderComplete) {
		this.orderComplete = orderComplete;
	}

	public boolean isIsOrderCancelled() {
		return isOrderCancelled;
	}

	public void setIsOrderCancelled(boolean isOrderCancelled) {
		this.isOrderCancelled = isOrderCancelled;
	}
}

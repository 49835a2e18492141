/*
 * Holds one scheme order for maturity processing as a serializable bean. It carries order,
 * customer, scheme, item and location details, followed by the money and metal figures. Every
 * field is a wrapper, String, LocalDate or BigDecimal and so starts null, except branchCode, a
 * primitive int that starts at 0. Accessors store and return values unchanged, so callers must
 * handle null amounts before doing arithmetic.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * Saving scheme order due for maturity processing (interest, redemption) with its paid amount, metal and benefit.
 */
public class KuberSchemeProcessModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Own code of the order as a Long, so an unset order reads null.
	 */
	private Long orderOwnCode;
	/**
	 * Order number as text, held apart from the numeric own code.
	 */
	private String orderNo;
	private LocalDate docDate;
	/**
	 * Both dates are LocalDate, so comparing docDate with maturityDate through isBefore or isAfter
	 * involves no time of day.
	 */
	private LocalDate maturityDate;
	private Integer customerCode;
	private String customerName;
	/**
	 * Customer contact fields are plain text with no format check.
	 */
	private String customerAddress;
	private String mobileNo;
	private String panNo;
	private Integer schemeCode;
	private String schemeName;
	private Integer itemCode;
	private String itemName;
	private Integer itemType;
	/**
	 * purity and interestRate are BigDecimal; this class does not fix whether a rate is a percent
	 * or a fraction.
	 */
	private BigDecimal purity;
	private BigDecimal interestRate;
	private Integer locationCode;
	private String locationName;
	/**
	 * The only primitive field, so an unset branch reads 0 rather than null.
	 */
	private int branchCode;
	/**
	 * Account and voucher type codes are nullable Integers; null means not set.
	 */
	private Integer discountAccountCode;
	private Integer giftVoucherType;
	/**
	 * Calling a method on a null amount throws NullPointerException, so check these for null
	 * before arithmetic.
	 */
	private BigDecimal paidAmount;
	private BigDecimal metalBooked;
	private BigDecimal benefitValue;
	/**
	 * Held apart from benefitValue; this class computes neither from paidAmount or interestRate.
	 */
	private BigDecimal interest;

	public KuberSchemeProcessModel() {
		super();
	}

	public Long getOrderOwnCode() {
		return orderOwnCode;
	}

	public void setOrderOwnCode(Long orderOwnCode) {
		this.orderOwnCode = orderOwnCode;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public LocalDate getDocDate() {
		return docDate;
	}

	public void setDocDate(LocalDate docDate) {
		this.docDate = docDate;
	}

	public LocalDate getMaturityDate() {
		return maturityDate;
	}

	public void setMaturityDate(LocalDate maturityDate) {
		this.maturityDate = maturityDate;
	}

	public Integer getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(Integer customerCode) {
		this.customerCode = customerCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerAddress() {
		return customerAddress;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getPanNo() {
		return panNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	public Integer getSchemeCode() {
		return schemeCode;
	}

	public void setSchemeCode(Integer schemeCode) {
		this.schemeCode = schemeCode;
	}

	public String getSchemeName() {
		return schemeName;
	}

	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}

	public Integer getItemCode() {
		return itemCode;
	}

	public void setItemCode(Integer itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public Integer getItemType() {
		return itemType;
	}

	public void setItemType(Integer itemType) {
		this.itemType = itemType;
	}

	public BigDecimal getPurity() {
		return purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	public BigDecimal getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(BigDecimal interestRate) {
		this.interestRate = interestRate;
	}

	public Integer getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(Integer locationCode) {
		this.locationCode = locationCode;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public int getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(int branchCode) {
		this.branchCode = branchCode;
	}

	public Integer getDiscountAccountCode() {
		return discountAccountCode;
	}

	public void setDiscountAccountCode(Integer discountAccountCode) {
		this.discountAccountCode = discountAccountCode;
	}

	public Integer getGiftVoucherType() {
		return giftVoucherType;
	}

	public void setGiftVoucherType(Integer giftVoucherType) {
		this.giftVoucherType = giftVoucherType;
	}

	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	public BigDecimal getMetalBooked() {
		return metalBooked;
	}

	public void setMetalBooked(BigDecimal metalBooked) {
		this.metalBooked = metalBooked;
	}

	public BigDecimal getBenefitValue() {
		return benefitValue;
	}

	public void setBenefitValue(BigDecimal benefitValue) {
		this.benefitValue = benefitValue;
	}

	public BigDecimal getInterest() {
		return interest;
	}

	public void setInterest(BigDecimal interest) {
		this.interest = interest;
	}
}

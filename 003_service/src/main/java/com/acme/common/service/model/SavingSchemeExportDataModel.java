/*
 * Carries the values of one exported scheme document as a mutable, serializable bean. Every field
 * is a reference type, and each getter and setter only stores and returns a value. Unset fields
 * read null. Code that unboxes custID, schemeType, duration or inventoryCount, or does arithmetic
 * on amount, metal, rate or benefitValue, needs a null check first.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * Saving scheme installment to export (one document of the scheme ledger).
 */
public class SavingSchemeExportDataModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long ownCode;
	/**
	 * schemeOwnCode is a Long here but an int in PdcSchemeDetailsViewModel. Carrying it between
	 * the two needs a null check and intValue(), which drops bits above the int range.
	 */
	private Long schemeOwnCode;
	private Long documentOwnCode;
	private String documentNo;
	private LocalDate documentDate;
	private String orderNo;
	private LocalDate maturityDate;
	private Integer custID;
	private String customerName;
	private String pinNo;
	/**
	 * schemeType is a Byte here but an int in PdcSchemeDetailsViewModel. Copying an int into it
	 * fits only values in -128..127.
	 */
	private Byte schemeType;
	private String shortName;
	private Integer duration;
	private Integer inventoryCount;
	/**
	 * crOrDr is stored exactly as given, including null. Nothing here limits it to particular
	 * values.
	 */
	private String crOrDr;
	/**
	 * amount, metal, rate and benefitValue are independent BigDecimals. None is computed from the
	 * others, and each reads null until set.
	 */
	private BigDecimal amount;
	private BigDecimal metal;
	private BigDecimal rate;
	private BigDecimal benefitValue;

	public SavingSchemeExportDataModel() {
		super();
	}

	public Long getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	public Long getSchemeOwnCode() {
		return schemeOwnCode;
	}

	public void setSchemeOwnCode(Long schemeOwnCode) {
		this.schemeOwnCode = schemeOwnCode;
	}

	public Long getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(Long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	public String getDocumentNo() {
		return documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	public LocalDate getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public LocalDate getMaturityDate() {
		return maturityDate;
	}

	public void setMaturityDate(LocalDate maturityDate) {
		this.maturityDate = maturityDate;
	}

	public Integer getCustID() {
		return custID;
	}

	public void setCustID(Integer custID) {
		this.custID = custID;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getPinNo() {
		return pinNo;
	}

	public void setPinNo(String pinNo) {
		this.pinNo = pinNo;
	}

	public Byte getSchemeType() {
		return schemeType;
	}

	public void setSchemeType(Byte schemeType) {
		this.schemeType = schemeType;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public Integer getDuration() {
		return duration;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public Integer getInventoryCount() {
		return inventoryCount;
	}

	public void setInventoryCount(Integer inventoryCount) {
		this.inventoryCount = inventoryCount;
	}

	public String getCrOrDr() {
		return crOrDr;
	}

	public void setCrOrDr(String crOrDr) {
		this.crOrDr = crOrDr;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getMetal() {
		return metal;
	}

	public void setMetal(BigDecimal metal) {
		this.metal = metal;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public BigDecimal getBenefitValue() {
		return benefitValue;
	}

	public void setBenefitValue(BigDecimal benefitValue) {
		this.benefitValue = benefitValue;
	}
}

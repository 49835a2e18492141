/*
 * Holds the values of one passbook installment line as plain fields and accessors, with no logic.
 * Every field is boxed, so any value may be null when the row lacks it. Callers must check before
 * formatting or doing arithmetic.
 */
package com.acme.common.data.model;

import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * One installment line of a saving scheme passbook print (names are the query aliases of PassBookPrintDataService).
 */
public class PassBookPrintModel {

	private Long documentOwnCode;
	private String receiptNo;
	/**
	 * The field name rDate and its accessors getrDate and setrDate must keep this exact spelling.
	 * Under JavaBeans naming, getRDate would give a property named RDate instead of rDate.
	 */
	private LocalDate rDate;
	private BigDecimal installmentAmount;
	private String installmentMonth;
	/**
	 * installementNo and installementYear are kept as spelled. Correcting the spelling would
	 * rename the properties the aliases fill.
	 */
	private Integer installementNo;
	private Integer installementYear;
	/**
	 * noOfInstallment is a BigDecimal while installementNo is an Integer. Code reading both must
	 * handle the two types separately.
	 */
	private BigDecimal noOfInstallment;
	/**
	 * lateDays may be null as well as 0, so a null check is needed before comparing it.
	 */
	private Integer lateDays;
	private BigDecimal bookedMetal;
	private BigDecimal purity;
	private BigDecimal rate;
	/**
	 * schemelOwnCode keeps this spelling in its field and both accessors for the same reason.
	 */
	private Long schemelOwnCode;
	private Integer lineNo;
	private Integer masterCode;
	private String status;
	private String salesman;

	public Long getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(Long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	/**
	 * The lowercase r after get follows the field name rDate, so the bean property stays rDate.
	 */
	public LocalDate getrDate() {
		return rDate;
	}

	public void setrDate(LocalDate rDate) {
		this.rDate = rDate;
	}

	public BigDecimal getInstallmentAmount() {
		return installmentAmount;
	}

	public void setInstallmentAmount(BigDecimal installmentAmount) {
		this.installmentAmount = installmentAmount;
	}

	public String getInstallmentMonth() {
		return installmentMonth;
	}

	public void setInstallmentMonth(String installmentMonth) {
		this.installmentMonth = installmentMonth;
	}

	public Integer getInstallementNo() {
		return installementNo;
	}

	public void setInstallementNo(Integer installementNo) {
		this.installementNo = installementNo;
	}

	public Integer getInstallementYear() {
		return installementYear;
	}

	public void setInstallementYear(Integer installementYear) {
		this.installementYear = installementYear;
	}

	public BigDecimal getNoOfInstallment() {
		return noOfInstallment;
	}

	public void setNoOfInstallment(BigDecimal noOfInstallment) {
		this.noOfInstallment = noOfInstallment;
	}

	public Integer getLateDays() {
		return lateDays;
	}

	public void setLateDays(Integer lateDays) {
		this.lateDays = lateDays;
	}

	public BigDecimal getBookedMetal() {
		return bookedMetal;
	}

	public void setBookedMetal(BigDecimal bookedMetal) {
		this.bookedMetal = bookedMetal;
	}

	public BigDecimal getPurity() {
		return purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public Long getSchemelOwnCode() {
		return schemelOwnCode;
	}

	public void setSchemelOwnCode(Long schemelOwnCode) {
		this.schemelOwnCode = schemelOwnCode;
	}

	public Integer getLineNo() {
		return lineNo;
	}

	public void setLineNo(Integer lineNo) {
		this.lineNo = lineNo;
	}

	public Integer getMasterCode() {
		return masterCode;
	}

	public void setMasterCode(Integer masterCode) {
		this.masterCode = masterCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Like every accessor here, this returns the stored value unchanged, possibly null.
	 */
	public String getSalesman() {
		return salesman;
	}

	public void setSalesman(String salesman) {
		this.salesman = salesman;
	}
}

/*
 * Describes one entry of a saving scheme order as a mutable bean whose BigDecimal amounts start at
 * zero. Besides plain accessors, two derived getters split the signed metal quantity into a
 * received part and a returned part. For any entry at most one of the two is non-zero, and their
 * sum equals metal, or zero when metal is null. Summing each getter over a list of entries
 * therefore gives receipts and returns apart.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * One installment (or return) of a saving scheme order, as listed on the order and its passbook.
 */
public class SchemeOrderDetailsModel {

	/**
	 * Boxed Long, so an entry can hold null for its own code, while the other codes are primitives
	 * that default to zero.
	 */
	private Long ownCode;
	private long documentOwnCode;
	private long voucherOwncode;
	private String voucherNo;
	private int voucherTypeCode;
	/**
	 * The date is held twice, as a LocalDate and as text, with month and year held apart once
	 * more; they are set separately and nothing here keeps them consistent.
	 */
	private LocalDate date;
	private String dateStr;
	private int month;
	private int year;
	/**
	 * Kept as a byte; nothing here checks its value.
	 */
	private byte transactionType;
	/**
	 * The three flags default to false until set.
	 */
	private boolean cancelflag;
	private boolean returned;
	private boolean orderComplete;
	/**
	 * Late days are stored as given; nothing here derives them from the dates.
	 */
	private int lateDays;
	private String paymentMode;
	/**
	 * Every amount starts at BigDecimal.ZERO, so a fresh entry can be summed without null checks.
	 * A setter can still store null; only the two metal getters at the end allow for that, while
	 * the plain getters pass it on.
	 */
	private BigDecimal installmentAmount = BigDecimal.ZERO;
	private BigDecimal advance = BigDecimal.ZERO;
	private BigDecimal inclusiveAdvance = BigDecimal.ZERO;
	private BigDecimal taxOnAdvance = BigDecimal.ZERO;
	private BigDecimal tax = BigDecimal.ZERO;
	private BigDecimal metal = BigDecimal.ZERO;
	private BigDecimal metalBooked = BigDecimal.ZERO;
	private BigDecimal otherCharges = BigDecimal.ZERO;
	private BigDecimal purity = BigDecimal.ZERO;
	private BigDecimal rate = BigDecimal.ZERO;
	private BigDecimal benefitValue = BigDecimal.ZERO;
	private BigDecimal benefitPoint = BigDecimal.ZERO;
	/**
	 * Receipt, payment, metal receipt and metal issue are fields of their own and are not tied to
	 * metal or to the two derived getters.
	 */
	private BigDecimal advReceipt = BigDecimal.ZERO;
	private BigDecimal advPayment = BigDecimal.ZERO;
	private BigDecimal metalReceipt = BigDecimal.ZERO;
	private BigDecimal metalIssue = BigDecimal.ZERO;

	public Long getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	public long getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	public long getVoucherOwncode() {
		return voucherOwncode;
	}

	public void setVoucherOwncode(long voucherOwncode) {
		this.voucherOwncode = voucherOwncode;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	public int getVoucherTypeCode() {
		return voucherTypeCode;
	}

	public void setVoucherTypeCode(int voucherTypeCode) {
		this.voucherTypeCode = voucherTypeCode;
	}

	public LocalDate getDate() {
		return date;
	}

	public void setDate(LocalDate date) {
		this.date = date;
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public byte getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(byte transactionType) {
		this.transactionType = transactionType;
	}

	public boolean isCancelflag() {
		return cancelflag;
	}

	public void setCancelflag(boolean cancelflag) {
		this.cancelflag = cancelflag;
	}

	public boolean isReturned() {
		return returned;
	}

	public void setReturned(boolean returned) {
		this.returned = returned;
	}

	public boolean isOrderComplete() {
		return orderComplete;
	}

	public void setOrderComplete(boolean orderComplete) {
		this.orderComplete = orderComplete;
	}

	public int getLateDays() {
		return lateDays;
	}

	public void setLateDays(int lateDays) {
		this.lateDays = lateDays;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public BigDecimal getInstallmentAmount() {
		return installmentAmount;
	}

	public void setInstallmentAmount(BigDecimal installmentAmount) {
		this.installmentAmount = installmentAmount;
	}

	public BigDecimal getAdvance() {
		return advance;
	}

	public void setAdvance(BigDecimal advance) {
		this.advance = advance;
	}

	public BigDecimal getInclusiveAdvance() {
		return inclusiveAdvance;
	}

	public void setInclusiveAdvance(BigDecimal inclusiveAdvance) {
		this.inclusiveAdvance = inclusiveAdvance;
	}

	public BigDecimal getTaxOnAdvance() {
		return taxOnAdvance;
	}

	public void setTaxOnAdvance(BigDecimal taxOnAdvance) {
		this.taxOnAdvance = taxOnAdvance;
	}

	public BigDecimal getTax() {
		return tax;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	public BigDecimal getMetal() {
		return metal;
	}

	public void setMetal(BigDecimal metal) {
		this.metal = metal;
	}

	public BigDecimal getMetalBooked() {
		return metalBooked;
	}

	public void setMetalBooked(BigDecimal metalBooked) {
		this.metalBooked = metalBooked;
	}

	public BigDecimal getOtherCharges() {
		return otherCharges;
	}

	public void setOtherCharges(BigDecimal otherCharges) {
		this.otherCharges = otherCharges;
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

	public BigDecimal getBenefitValue() {
		return benefitValue;
	}

	public void setBenefitValue(BigDecimal benefitValue) {
		this.benefitValue = benefitValue;
	}

	public BigDecimal getBenefitPoint() {
		return benefitPoint;
	}

	public void setBenefitPoint(BigDecimal benefitPoint) {
		this.benefitPoint = benefitPoint;
	}

	public BigDecimal getAdvReceipt() {
		return advReceipt;
	}

	public void setAdvReceipt(BigDecimal advReceipt) {
		this.advReceipt = advReceipt;
	}

	public BigDecimal getAdvPayment() {
		return advPayment;
	}

	public void setAdvPayment(BigDecimal advPayment) {
		this.advPayment = advPayment;
	}

	public BigDecimal getMetalReceipt() {
		return metalReceipt;
	}

	public void setMetalReceipt(BigDecimal metalReceipt) {
		this.metalReceipt = metalReceipt;
	}

	public BigDecimal getMetalIssue() {
		return metalIssue;
	}

	public void setMetalIssue(BigDecimal metalIssue) {
		this.metalIssue = metalIssue;
	}

	/**
	 * Metal received by this entry: the metal of an entry that brings metal in, otherwise zero.
	 */
	public BigDecimal getMetalReceived() {
		// Returns metal only when it is strictly positive: 2.5 comes back as 2.5, while 0, -1.2
		// and null all give zero.
		if (metal != null && metal.compareTo(BigDecimal.ZERO) > 0) {
			return metal;
		}
		// Zero rather than null, so the result can be added straight into a running total.
		return BigDecimal.ZERO;
	}

	/**
	 * Metal returned by this entry (negative): the metal of an entry that takes metal out, otherwise zero.
	 */
	public BigDecimal getMetalReturn() {
		// Returns metal only when it is strictly negative, with its sign kept: -1.2 comes back as
		// -1.2, while 0, 2.5 and null give zero.
		if (metal != null && metal.compareTo(BigDecimal.ZERO) < 0) {
			return metal;
		}
		// Zero for receipts, so a total of returns stays negative or zero.
		return BigDecimal.ZERO;
	}
}

/*
 * Bean for one advance or metal entry of an order: a dated voucher reference plus purity, rate,
 * metal, advance, tax and balance figures. It only stores what its setters are given. Nothing here
 * keeps it in step with the totals of OrderDataViewModel, which holds a list of these entries.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * One advance or metal entry against an order (received entries positive, returned entries negative).
 */
public class OrderAdvanceAndMetalDetailsModel {

	/**
	 * Null until set, unlike the amount fields below.
	 */
	private LocalDate date;
	private String voucherNo;
	/**
	 * Both own codes are primitive longs that read 0 until set.
	 */
	private long voucherOwnCode;
	private long documentOwnCode;
	/**
	 * Every amount starts at BigDecimal.ZERO, so summing a list of entries works even when some
	 * figures were never set; a null passed to a setter brings back the risk of a
	 * NullPointerException. Nothing checks the sign, so negative values are stored as given.
	 */
	private BigDecimal purity = BigDecimal.ZERO;
	private BigDecimal rate = BigDecimal.ZERO;
	private BigDecimal metal = BigDecimal.ZERO;
	private BigDecimal advance = BigDecimal.ZERO;
	private BigDecimal taxOnAdvance = BigDecimal.ZERO;
	private BigDecimal inclusiveAdvance = BigDecimal.ZERO;
	private BigDecimal balance = BigDecimal.ZERO;
	private BigDecimal estimatedFine = BigDecimal.ZERO;

	public LocalDate getDate() {
		return date;
	}

	public void setDate(LocalDate date) {
		this.date = date;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	public long getVoucherOwnCode() {
		return voucherOwnCode;
	}

	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
	}

	public long getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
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

	public BigDecimal getMetal() {
		return metal;
	}

	public void setMetal(BigDecimal metal) {
		this.metal = metal;
	}

	public BigDecimal getAdvance() {
		return advance;
	}

	public void setAdvance(BigDecimal advance) {
		this.advance = advance;
	}

	public BigDecimal getTaxOnAdvance() {
		return taxOnAdvance;
	}

	public void setTaxOnAdvance(BigDecimal taxOnAdvance) {
		this.taxOnAdvance = taxOnAdvance;
	}

	public BigDecimal getInclusiveAdvance() {
		return inclusiveAdvance;
	}

	public void setInclusiveAdvance(BigDecimal inclusiveAdvance) {
		this.inclusiveAdvance = inclusiveAdvance;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public BigDecimal getEstimatedFine() {
		return estimatedFine;
	}

	public void setEstimatedFine(BigDecimal estimatedFine) {
		this.estimatedFine = estimatedFine;
	}
}

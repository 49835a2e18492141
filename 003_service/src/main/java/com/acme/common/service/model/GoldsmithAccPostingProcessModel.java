/*
 * Holds one subcontractor's posting figures as a serializable bean. Every field is a wrapper or
 * BigDecimal, so each stays null until set. Accessors pass values through unchanged.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Charges (labour, wastage, other charges, stones) of a subcontractor to post to accounts.
 */
public class GoldsmithAccPostingProcessModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer rather than int, so an absent code can be told apart from 0.
	 */
	private Integer subcontractorCode;
	private String subcontractorName;
	private Integer accGroupCode;
	/**
	 * BigDecimal keeps exact decimals; compare these amounts with compareTo, because equals also
	 * compares scale and finds 1.0 and 1.00 unequal.
	 */
	private BigDecimal totalCharges;
	private BigDecimal otherCharges;
	private BigDecimal stoneAmt;

	public GoldsmithAccPostingProcessModel() {
		super();
	}

	public Integer getSubcontractorCode() {
		return subcontractorCode;
	}

	public void setSubcontractorCode(Integer subcontractorCode) {
		this.subcontractorCode = subcontractorCode;
	}

	public String getSubcontractorName() {
		return subcontractorName;
	}

	public void setSubcontractorName(String subcontractorName) {
		this.subcontractorName = subcontractorName;
	}

	public Integer getAccGroupCode() {
		return accGroupCode;
	}

	public void setAccGroupCode(Integer accGroupCode) {
		this.accGroupCode = accGroupCode;
	}

	public BigDecimal getTotalCharges() {
		return totalCharges;
	}

	public void setTotalCharges(BigDecimal totalCharges) {
		this.totalCharges = totalCharges;
	}

	public BigDecimal getOtherCharges() {
		return otherCharges;
	}

	public void setOtherCharges(BigDecimal otherCharges) {
		this.otherCharges = otherCharges;
	}

	public BigDecimal getStoneAmt() {
		return stoneAmt;
	}

	public void setStoneAmt(BigDecimal stoneAmt) {
		this.stoneAmt = stoneAmt;
	}
}

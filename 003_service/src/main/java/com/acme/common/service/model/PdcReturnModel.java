/*
 * Holds one returnable cheque and its own reference code as a mutable, serializable bean whose
 * getters and setters only store and return values. Every field is a reference type, so an unset
 * field reads null rather than zero. A caller that unboxes one into a primitive must check for
 * null first.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * Pending post-dated cheque of a saving scheme that can be returned.
 */
public class PdcReturnModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This is the one field that PdcPaymentDetailsModel lacks. The other fields match that class
	 * by name but use Long, Integer and BigDecimal in place of long, int and double.
	 */
	private Long pdcReferenceOwnCode;
	private Long chequeNo;
	private LocalDate chequeDate;
	/**
	 * BigDecimal keeps the scale it was given. Compare amounts with compareTo, since equals also
	 * compares scale, so 10.0 and 10.00 are not equal under equals.
	 */
	private BigDecimal amount;
	private Integer partyBankCode;
	private String partyBankName;
	private Integer partyBankBranchCode;
	private String partyBankBranchName;
	private String chqLoc;

	public PdcReturnModel() {
		super();
	}

	public Long getPdcReferenceOwnCode() {
		return pdcReferenceOwnCode;
	}

	public void setPdcReferenceOwnCode(Long pdcReferenceOwnCode) {
		this.pdcReferenceOwnCode = pdcReferenceOwnCode;
	}

	public Long getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(Long chequeNo) {
		this.chequeNo = chequeNo;
	}

	public LocalDate getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(LocalDate chequeDate) {
		this.chequeDate = chequeDate;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public Integer getPartyBankCode() {
		return partyBankCode;
	}

	public void setPartyBankCode(Integer partyBankCode) {
		this.partyBankCode = partyBankCode;
	}

	public String getPartyBankName() {
		return partyBankName;
	}

	public void setPartyBankName(String partyBankName) {
		this.partyBankName = partyBankName;
	}

	public Integer getPartyBankBranchCode() {
		return partyBankBranchCode;
	}

	public void setPartyBankBranchCode(Integer partyBankBranchCode) {
		this.partyBankBranchCode = partyBankBranchCode;
	}

	public String getPartyBankBranchName() {
		return partyBankBranchName;
	}

	public void setPartyBankBranchName(String partyBankBranchName) {
		this.partyBankBranchName = partyBankBranchName;
	}

	public String getChqLoc() {
		return chqLoc;
	}

	public void setChqLoc(String chqLoc) {
		this.chqLoc = chqLoc;
	}
}

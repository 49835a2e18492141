/*
 * Holds the details of one cheque as a mutable, serializable bean. It has a no-argument
 * constructor and a getter and setter for each of its eight fields. Nothing is checked or derived,
 * so each getter returns what was last set or the type's default. The primitive fields read 0
 * until set, so an unset cheque number or bank code cannot be told apart from zero.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.time.LocalDate;

/**
 * Cheque details of a post-dated cheque (PDC).
 */
public class PdcPaymentDetailsModel implements Serializable {

	/**
	 * Fixed serialization version. Adding a field keeps older streams readable, with the new field
	 * at its default, but changing a field's type does not.
	 */
	private static final long serialVersionUID = 1L;

	private long chequeNo;
	private LocalDate chequeDate;
	/**
	 * The amount is a double. Moving it into the BigDecimal amounts of the other models needs an
	 * explicit conversion such as BigDecimal.valueOf(amount).
	 */
	private double amount;
	private int partyBankCode;
	private String partyBankName;
	private int partyBankBranchCode;
	private String partyBankBranchName;
	private String chqLoc;

	public PdcPaymentDetailsModel() {
		super();
	}

	public long getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(long chequeNo) {
		this.chequeNo = chequeNo;
	}

	public LocalDate getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(LocalDate chequeDate) {
		this.chequeDate = chequeDate;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public int getPartyBankCode() {
		return partyBankCode;
	}

	public void setPartyBankCode(int partyBankCode) {
		this.partyBankCode = partyBankCode;
	}

	public String getPartyBankName() {
		return partyBankName;
	}

	public void setPartyBankName(String partyBankName) {
		this.partyBankName = partyBankName;
	}

	public int getPartyBankBranchCode() {
		return partyBankBranchCode;
	}

	public void setPartyBankBranchCode(int partyBankBranchCode) {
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

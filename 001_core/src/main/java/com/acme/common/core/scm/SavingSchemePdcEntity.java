/*
 * Holds the details of one cheque row as a mutable JavaBean: the bank, number, date and amount,
 * the keys linking it to a document and order, and the values of a later final document. Each
 * field is read and written directly through its getter and setter. The public no-argument
 * constructor leaves ints and longs at 0, the double at 0.0, and Strings and dates at null.
 */
package com.acme.common.core.scm;

import java.io.Serializable;
import java.time.LocalDate;

/**
 * A post-dated cheque given against a saving scheme order, or its return, as the document module hands it to SCM.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class SavingSchemePdcEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An int stored as given; the class attaches no meaning or range to it, so any value that is
	 * set is read back unchanged.
	 */
	private int actionRequest;
	private int tenantCode;
	private int compCode;
	private long documentOwnCode;
	private int voucherMasterCode;
	private long voucherOwnCode;
	/**
	 * Stored as given and not checked for duplicates against other rows.
	 */
	private int lineItemNo;
	private long schemeMainOwnCode;
	private int locationCode;
	/**
	 * Held as a long, so leading zeros are not kept: "000123" parsed and stored reads back as 123.
	 */
	private long chequeNo;
	private LocalDate chequeDate;
	/**
	 * The bank and the branch each carry a code and a name that are set separately; nothing here
	 * looks one up from the other or checks that they match.
	 */
	private int partyBankCode;
	private String partyBankName;
	private int partyBankBranchCode;
	private String partyBankBranchName;
	/**
	 * Stored as the exact double passed in, with no sign check, so a negative amount is kept.
	 */
	private double amount;
	/**
	 * pdcReferenceCode and the finalDoc fields read 0 or null until their setters are called.
	 */
	private long pdcReferenceCode;
	private long finalDocOwnCode;
	private LocalDate finalDocDate;
	private String finalDocNo;

	public SavingSchemePdcEntity() {
	}

	public int getActionRequest() {
		return actionRequest;
	}

	public void setActionRequest(int actionRequest) {
		this.actionRequest = actionRequest;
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

	public long getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	public int getVoucherMasterCode() {
		return voucherMasterCode;
	}

	public void setVoucherMasterCode(int voucherMasterCode) {
		this.voucherMasterCode = voucherMasterCode;
	}

	public long getVoucherOwnCode() {
		return voucherOwnCode;
	}

	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
	}

	public int getLineItemNo() {
		return lineItemNo;
	}

	public void setLineItemNo(int lineItemNo) {
		this.lineItemNo = lineItemNo;
	}

	public long getSchemeMainOwnCode() {
		return schemeMainOwnCode;
	}

	public void setSchemeMainOwnCode(long schemeMainOwnCode) {
		this.schemeMainOwnCode = schemeMainOwnCode;
	}

	public int getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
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

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public long getPdcReferenceCode() {
		return pdcReferenceCode;
	}

	public void setPdcReferenceCode(long pdcReferenceCode) {
		this.pdcReferenceCode = pdcReferenceCode;
	}

	public long getFinalDocOwnCode() {
		return finalDocOwnCode;
	}

	public void setFinalDocOwnCode(long finalDocOwnCode) {
		this.finalDocOwnCode = finalDocOwnCode;
	}

	public LocalDate getFinalDocDate() {
		return finalDocDate;
	}

	public void setFinalDocDate(LocalDate finalDocDate) {
		this.finalDocDate = finalDocDate;
	}

	public String getFinalDocNo() {
		return finalDocNo;
	}

	public void setFinalDocNo(String finalDocNo) {
		this.finalDocNo = finalDocNo;
	}
}

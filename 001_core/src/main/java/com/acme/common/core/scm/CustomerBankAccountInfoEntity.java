/*
 * Carries one customer bank account as a plain serializable JavaBean with a no-argument
 * constructor and getter and setter pairs. Nothing here validates or converts the values, so
 * numeric codes start at 0 and texts at null until they are set.
 */
package com.acme.common.core.scm;

import java.io.Serializable;

/**
 * Bank account of a customer, as the CRM module hands it to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class CustomerBankAccountInfoEntity implements Serializable {

	/**
	 * Fixes the version of the serialized form; a change to the fields that breaks reading older
	 * serialized copies needs a new value.
	 */
	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int customerCode;
	private int bankDetailsCode;
	private String bankName;
	/**
	 * Held as a long, unlike the int codes beside it, so values above the int range fit.
	 */
	private long bankCode;
	private String bankBranch;
	private int bankBranchCode;
	/**
	 * Kept as text, so leading zeros and any non-digit characters of the account number are
	 * preserved.
	 */
	private String bankAccountNo;
	private String nameAsPerBranch;

	public CustomerBankAccountInfoEntity() {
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

	public int getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(int customerCode) {
		this.customerCode = customerCode;
	}

	public int getBankDetailsCode() {
		return bankDetailsCode;
	}

	public void setBankDetailsCode(int bankDetailsCode) {
		this.bankDetailsCode = bankDetailsCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public long getBankCode() {
		return bankCode;
	}

	public void setBankCode(long bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public int getBankBranchCode() {
		return bankBranchCode;
	}

	public void setBankBranchCode(int bankBranchCode) {
		this.bankBranchCode = bankBranchCode;
	}

	public String getBankAccountNo() {
		return bankAccountNo;
	}

	public void setBankAccountNo(String bankAccountNo) {
		this.bankAccountNo = bankAccountNo;
	}

	public String getNameAsPerBranch() {
		return nameAsPerBranch;
	}

	public void setNameAsPerBranch(String nameAsPerBranch) {
		this.nameAsPerBranch = nameAsPerBranch;
	}
}

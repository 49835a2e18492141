/*
 * Carries one nominee of a customer as a mutable, serializable bean whose getters and setters
 * store and return each value unchanged, with no validation. Its four int codes read 0 and its
 * five text fields read null until set.
 */
package com.acme.common.core.scm;

import java.io.Serializable;

/**
 * Nominee of a customer, as the CRM module hands it to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class CustomerNomineeEntity implements Serializable {

	/**
	 * Fixed at 1 so serialized copies stay readable after a rebuild; adding a field keeps that,
	 * while removing or retyping one breaks streams written earlier.
	 */
	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int customerCode;
	private int nomineeCode;
	private String nomineeName;
	private String relation;
	private String address1;
	private String address2;
	private String panNo;

	public CustomerNomineeEntity() {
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

	public int getNomineeCode() {
		return nomineeCode;
	}

	public void setNomineeCode(int nomineeCode) {
		this.nomineeCode = nomineeCode;
	}

	public String getNomineeName() {
		return nomineeName;
	}

	public void setNomineeName(String nomineeName) {
		this.nomineeName = nomineeName;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getPanNo() {
		return panNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}
}

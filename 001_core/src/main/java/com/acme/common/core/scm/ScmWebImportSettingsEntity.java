/*
 * Holds one import settings row as a mutable JavaBean whose getters and setters read and write
 * fields directly, leaving the ints at 0 and series at null until set.
 */
package com.acme.common.core.scm;

import java.io.Serializable;

/**
 * The settings for importing saving scheme orders and installments from the web, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class ScmWebImportSettingsEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	/**
	 * ownCode is an int here, so it cannot hold values above 2147483647.
	 */
	private int ownCode;
	private int schemeCode;
	/**
	 * Text stored as given; the class does not trim or check it.
	 */
	private String series;
	/**
	 * The order and installment document master codes are set separately, and nothing here
	 * requires them to differ.
	 */
	private int orderDocMasterCode;
	private int instDocMasterCode;
	private int locationCode;
	/**
	 * The two bank codes are independent ints: setting one leaves the other untouched, and at 0 if
	 * it was never set.
	 */
	private int bankCode;
	private int yesBankCode;

	public ScmWebImportSettingsEntity() {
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

	public int getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(int ownCode) {
		this.ownCode = ownCode;
	}

	public int getSchemeCode() {
		return schemeCode;
	}

	public void setSchemeCode(int schemeCode) {
		this.schemeCode = schemeCode;
	}

	public String getSeries() {
		return series;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public int getOrderDocMasterCode() {
		return orderDocMasterCode;
	}

	public void setOrderDocMasterCode(int orderDocMasterCode) {
		this.orderDocMasterCode = orderDocMasterCode;
	}

	public int getInstDocMasterCode() {
		return instDocMasterCode;
	}

	public void setInstDocMasterCode(int instDocMasterCode) {
		this.instDocMasterCode = instDocMasterCode;
	}

	public int getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	public int getBankCode() {
		return bankCode;
	}

	public void setBankCode(int bankCode) {
		this.bankCode = bankCode;
	}

	public int getYesBankCode() {
		return yesBankCode;
	}

	public void setYesBankCode(int yesBankCode) {
		this.yesBankCode = yesBankCode;
	}
}

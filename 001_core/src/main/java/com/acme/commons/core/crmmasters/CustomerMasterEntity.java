/*
 * Carries one customer's identity, address, contact and tax identifiers between modules through
 * plain accessors with no checks. Numeric fields default to 0, cancelFlag to false, the two date
 * texts to empty strings and the remaining texts to null.
 */
package com.acme.commons.core.crmmasters;

import java.io.Serializable;

/**
 * A customer of the CRM module, handed to SCM for replication. Birth and wedding dates come as text (empty when not known).
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class CustomerMasterEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private String name;
	private String address1;
	private String address2;
	private String area;
	private String city;
	private String pinCode;
	private String phoneNo;
	/**
	 * Held as a long, so a number written with leading zeros, spaces or a plus sign cannot be
	 * stored as such; phoneNo, by contrast, is text.
	 */
	private long mobileNo;
	private String emailId;
	private String panNo;
	private String vatTinNo;
	/**
	 * Dates are text, not LocalDate; no format is enforced here, and the empty default lets
	 * callers call string methods on a new instance without a null check.
	 */
	private String birthDate = "";
	private String weddingDate = "";
	private boolean cancelFlag;

	public CustomerMasterEntity() {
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

	public int getMasterCode() {
		return masterCode;
	}

	public void setMasterCode(int masterCode) {
		this.masterCode = masterCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public long getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(long mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getPanNo() {
		return panNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	public String getVatTinNo() {
		return vatTinNo;
	}

	public void setVatTinNo(String vatTinNo) {
		this.vatTinNo = vatTinNo;
	}

	public String getBirthDate() {
		return birthDate;
	}

	/**
	 * Stores the given text as is; passing null replaces the empty default, after which
	 * getBirthDate returns null. setWeddingDate behaves the same way.
	 */
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getWeddingDate() {
		return weddingDate;
	}

	public void setWeddingDate(String weddingDate) {
		this.weddingDate = weddingDate;
	}

	/**
	 * Defaults to false; the flag is stored independently of every other field.
	 */
	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

/*
 * Carries one account's identity, contact texts and a few issue-reference settings between
 * modules, through plain accessors with no checks or computation. Numeric fields default to 0 and
 * flags to false, while every text field stays null until set, so readers must handle missing
 * names, addresses and contact details.
 */
package com.acme.commons.core.accountmasters;

import java.io.Serializable;

/**
 * An account of the accounts module (a subcontractor/goldsmith account), handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class AccountsMasterEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	/**
	 * Together with tenantCode and compCode this code is the only numeric identification held;
	 * nothing here checks that it is non-zero.
	 */
	private int masterCode;
	private String name;
	private String addressLine1;
	private String addressLine2;
	private String areaName;
	private String cityName;
	private String phoneNo;
	private String mobileNo;
	private String emailId;
	/**
	 * An int code used as it stands; kept in this all-lowercase spelling, which bean tools expose
	 * through getEntrygroupcode and setEntrygroupcode.
	 */
	private int entrygroupcode;
	private boolean maintainBalance;
	/**
	 * An int setting rather than a flag, so any int value is accepted and stored unchanged.
	 */
	private int reconcileIssRefOn;
	/**
	 * A separate boolean beside reconcileIssRefOn; setting one does not change the other.
	 */
	private boolean takeIssRefWhileRec;

	public AccountsMasterEntity() {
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

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public int getEntrygroupcode() {
		return entrygroupcode;
	}

	public void setEntrygroupcode(int entrygroupcode) {
		this.entrygroupcode = entrygroupcode;
	}

	public boolean isMaintainBalance() {
		return maintainBalance;
	}

	public void setMaintainBalance(boolean maintainBalance) {
		this.maintainBalance = maintainBalance;
	}

	public int getReconcileIssRefOn() {
		return reconcileIssRefOn;
	}

	public void setReconcileIssRefOn(int reconcileIssRefOn) {
		this.reconcileIssRefOn = reconcileIssRefOn;
	}

	public boolean isTakeIssRefWhileRec() {
		return takeIssRefWhileRec;
	}

	public void setTakeIssRefWhileRec(boolean takeIssRefWhileRec) {
		this.takeIssRefWhileRec = takeIssRefWhileRec;
	}
}

/*
 * Maps one subcontractor row through Hibernate, keyed by tenant, company and master code, with
 * getter-based access for every column. Besides contact details, it carries EntryGroup,
 * MaintainBalance, ReconcileIssRefOn and TakeIssRefWhileRec as plain columns; this class only
 * stores them and applies none of them. Detached updates select the stored row first and then
 * write only the columns that changed.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * Subcontractor (goldsmith / supplier) master replicated from the accounts masters.
 */
@Entity
@Table(name = "subcontractor_master")
@SelectBeforeUpdate
@DynamicUpdate
public class SubcontractorMaster implements Serializable, BaseEntityForSCM {

	/**
	 * Composite key: the same master code can appear under another tenant or company as a
	 * different subcontractor.
	 */
	private SubcontractorMasterId id;
	private String name;
	private String address1;
	private String address2;
	private String area;
	private String city;
	private String phoneNo;
	private String mobileNo;
	private String emailId;
	/**
	 * These primitive ints and booleans are all NOT NULL. A new subcontractor starts with entry
	 * group 0, reconcile setting 0 and both flags false until they are set.
	 */
	private int entryGroup;
	private boolean maintainBalance;
	private int reconcileIssRefOn;
	private boolean takeIssRefWhileRec;
	/**
	 * Cancelling is a flag on the row, so a cancelled subcontractor keeps its key and its contact
	 * data.
	 */
	private boolean cancelFlag;

	public SubcontractorMaster() {
	}

	@EmbeddedId
	@AttributeOverrides({
			// Overrides are matched by property name, not by position, so listing compCode before
			// tenantCode maps the same columns as in the other masters.
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public SubcontractorMasterId getId() {
		return this.id;
	}

	public void setId(SubcontractorMasterId id) {
		this.id = id;
	}

	/**
	 * Only the name is required among the text columns; addresses, area, city, phone, mobile and
	 * email are nullable, with the lengths shown on each getter.
	 */
	@Column(name = "Name", nullable = false, length = 100)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "Address1", length = 300)
	public String getAddress1() {
		return this.address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	@Column(name = "Address2", length = 300)
	public String getAddress2() {
		return this.address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	@Column(name = "Area", length = 100)
	public String getArea() {
		return this.area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	@Column(name = "City", length = 100)
	public String getCity() {
		return this.city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	@Column(name = "PhoneNo", length = 20)
	public String getPhoneNo() {
		return this.phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	@Column(name = "MobileNo", length = 20)
	public String getMobileNo() {
		return this.mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	@Column(name = "EmailId", length = 100)
	public String getEmailId() {
		return this.emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	@Column(name = "EntryGroup", nullable = false)
	public int getEntryGroup() {
		return this.entryGroup;
	}

	public void setEntryGroup(int entryGroup) {
		this.entryGroup = entryGroup;
	}

	@Column(name = "MaintainBalance", nullable = false)
	public boolean isMaintainBalance() {
		return this.maintainBalance;
	}

	public void setMaintainBalance(boolean maintainBalance) {
		this.maintainBalance = maintainBalance;
	}

	@Column(name = "ReconcileIssRefOn", nullable = false)
	public int getReconcileIssRefOn() {
		return this.reconcileIssRefOn;
	}

	public void setReconcileIssRefOn(int reconcileIssRefOn) {
		this.reconcileIssRefOn = reconcileIssRefOn;
	}

	@Column(name = "TakeIssRefWhileRec", nullable = false)
	public boolean isTakeIssRefWhileRec() {
		return this.takeIssRefWhileRec;
	}

	public void setTakeIssRefWhileRec(boolean takeIssRefWhileRec) {
		this.takeIssRefWhileRec = takeIssRefWhileRec;
	}

	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

}

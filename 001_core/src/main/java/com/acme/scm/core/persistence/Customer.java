/*
 * Maps one customer row of the customer table through Hibernate, keyed by tenant, company and
 * master code. The mapping annotations sit on the getters, so JPA reads and writes every column
 * through the getter and setter pairs rather than the fields. The class-level Hibernate
 * annotations make an update of a detached instance first select the stored row and then write
 * only the columns whose values changed.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.time.LocalDate;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

/**
 * Customer master replicated into SCM from the CRM masters.
 */
@Entity
@Table(name = "customer")
@SelectBeforeUpdate
@DynamicUpdate
public class Customer implements Serializable, BaseEntityForSCM {

	/**
	 * Composite key: a row is identified only by all three parts together, so the same master code
	 * can exist under another tenant or company.
	 */
	private CustomerId id;
	private String name;
	private String address1;
	private String address2;
	private String area;
	private String city;
	private String pinCode;
	private String phoneNo;
	private String mobileNo;
	private String emailId;
	private String panNo;
	private String vatTinNo;
	private LocalDate birthDate;
	private LocalDate weddingDate;
	private boolean cancelFlag;

	public Customer() {
	}

	@EmbeddedId
	@AttributeOverrides({
			// Each override binds a property of the embedded key to its column by name, so
			// renaming tenantCode, compCode or masterCode in the key class must be matched here.
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public CustomerId getId() {
		return this.id;
	}

	public void setId(CustomerId id) {
		this.id = id;
	}

	/**
	 * Name is the only required text column; every other contact field may be null and is limited
	 * to the length on its own column.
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

	@Column(name = "PinCode", length = 10)
	public String getPinCode() {
		return this.pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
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

	/**
	 * At most 10 characters fit this column, and 20 for the VAT TIN column below.
	 */
	@Column(name = "PanNo", length = 10)
	public String getPanNo() {
		return this.panNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	@Column(name = "VatTinNo", length = 20)
	public String getVatTinNo() {
		return this.vatTinNo;
	}

	public void setVatTinNo(String vatTinNo) {
		this.vatTinNo = vatTinNo;
	}

	/**
	 * The Hibernate LocalDate type stores a plain date without time or zone, so no time zone shift
	 * applies when reading or writing it; the column may be null.
	 */
	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "BirthDate", length = 10)
	public LocalDate getBirthDate() {
		return this.birthDate;
	}

	public void setBirthDate(LocalDate birthDate) {
		this.birthDate = birthDate;
	}

	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "WeddingDate", length = 10)
	public LocalDate getWeddingDate() {
		return this.weddingDate;
	}

	public void setWeddingDate(LocalDate weddingDate) {
		this.weddingDate = weddingDate;
	}

	/**
	 * Primitive boolean, so a new customer starts uncancelled and the NOT NULL column never
	 * receives null.
	 */
	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

}

/*
 * Maps each row of tenant_firms with property access. Only the company code, tenant code and firm
 * name are required; the address line and the start date may be null.
 */
package com.acme.common.core.persistence;

import java.io.Serializable;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

/**
 * Firm (company) of a tenant (common database). CompCode is the company code the SCM
 * tables carry; FromDate is the start of the firm's current financial year.
 */
@Entity
@Table(name = "tenant_firms")
public class TenantFirms implements Serializable {

	private Integer compCode;
	private int tenantCode;
	private String firmName;
	private String addressLine1;
	private LocalDate fromDate;

	public TenantFirms() {
	}

	/**
	 * CompCode is the key and is assigned by the caller, not generated, so two firms cannot share
	 * a code even under different tenants.
	 */
	@Id
	@Column(name = "CompCode", unique = true, nullable = false)
	public Integer getCompCode() {
		return this.compCode;
	}

	public void setCompCode(Integer compCode) {
		this.compCode = compCode;
	}

	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "FirmName", nullable = false, length = 100)
	public String getFirmName() {
		return this.firmName;
	}

	public void setFirmName(String firmName) {
		this.firmName = firmName;
	}

	@Column(name = "AddressLine1", length = 300)
	public String getAddressLine1() {
		return this.addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	/**
	 * Stored as a date without a time through Hibernate's LocalDateType; a firm saved without a
	 * start date keeps FromDate null.
	 */
	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "FromDate", length = 10)
	public LocalDate getFromDate() {
		return this.fromDate;
	}

	public void setFromDate(LocalDate fromDate) {
		this.fromDate = fromDate;
	}

}

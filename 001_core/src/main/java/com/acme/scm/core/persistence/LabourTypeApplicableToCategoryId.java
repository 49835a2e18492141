/*
 * Holds the composite key of a category link: tenant, company and master code. It compares by
 * value so the provider can find an already loaded row by key. The no-arg constructor and setters
 * let the provider build it from the columns.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class LabourTypeApplicableToCategoryId implements Serializable {

	 
	private int tenantCode;
	private int compCode;
	private int masterCode;

	public LabourTypeApplicableToCategoryId() {
	}

	public LabourTypeApplicableToCategoryId(int tenantCode,
			int compCode, int masterCode) {
		this.tenantCode = tenantCode;
		this.compCode = compCode;
		this.masterCode = masterCode;
	}
 
	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return this.compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@Column(name = "MasterCode", nullable = false)
	public int getMasterCode() {
		return this.masterCode;
	}

	public void setMasterCode(int masterCode) {
		this.masterCode = masterCode;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof LabourTypeApplicableToCategoryId))
			return false;
		LabourTypeApplicableToCategoryId castOther = (LabourTypeApplicableToCategoryId) other;

		// Requires all three codes to match; a key with equal master code under another tenant
		// stays unequal.
		return (this.getTenantCode() == castOther.getTenantCode())
				&& (this.getCompCode() == castOther.getCompCode())
				&& (this.getMasterCode() == castOther.getMasterCode());
	}

	public int hashCode() {
		// Hashes the codes in order with seed 17 and multiplier 37. For (1, 1, 1) this gives 630,
		// then 23311, then 862508, and int overflow on big codes only wraps, without breaking
		// consistency with equals.
		int result = 17;

		result = 37 * result + this.getTenantCode();
		result = 37 * result + this.getCompCode();
		result = 37 * result + this.getMasterCode();
		return result;
	}

}

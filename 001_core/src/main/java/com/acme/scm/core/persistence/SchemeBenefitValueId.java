/*
 * Embeddable four-part key of SchemeBenefitValue, made of tenant, company, master type and master
 * code, all int and all not-null. Two keys are equal only when all four values match. hashCode
 * folds them in the same order, so equal keys share a hash. The class also declares
 * BaseEntityForSCM alongside Serializable.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class SchemeBenefitValueId implements Serializable, BaseEntityForSCM {

	private int tenantCode;
	private int compCode;
	private int masterType;
	private int masterCode;

	public SchemeBenefitValueId() {
	}

	public SchemeBenefitValueId(int tenantCode, int compCode, int masterType, int masterCode) {
		this.tenantCode = tenantCode;
		this.compCode = compCode;
		this.masterType = masterType;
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

	@Column(name = "MasterType", nullable = false)
	public int getMasterType() {
		return this.masterType;
	}

	public void setMasterType(int masterType) {
		this.masterType = masterType;
	}

	@Column(name = "MasterCode", nullable = false)
	public int getMasterCode() {
		return this.masterCode;
	}

	public void setMasterCode(int masterCode) {
		this.masterCode = masterCode;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SchemeBenefitValueId))
			return false;
		SchemeBenefitValueId castOther = (SchemeBenefitValueId) other;

		// Any single differing part, such as the same master code under another company, makes the
		// keys unequal.
		return (this.getTenantCode() == castOther.getTenantCode()) && (this.getCompCode() == castOther.getCompCode())
				&& (this.getMasterType() == castOther.getMasterType())
				&& (this.getMasterCode() == castOther.getMasterCode());
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Worked example: the key (1, 2, 3, 4) gives 37*17+1 = 630, then 23312, then 862547, and
		// finally 31914243. Larger values wrap silently in int arithmetic, which still keeps equal
		// keys hashing alike.
		result = 37 * result + this.getTenantCode();
		result = 37 * result + this.getCompCode();
		result = 37 * result + this.getMasterType();
		result = 37 * result + this.getMasterCode();
		return result;
	}
}

/*
 * Composite primary key embedded in SavingSchemeImportSettings, made of tenant, company and own
 * codes and compared by value.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * SavingSchemeImportSettingsId entity.
 */

@Embeddable
public class SavingSchemeImportSettingsId implements BaseEntityForSCM, Serializable {

	private static final long serialVersionUID = 1L;
	private int tenantCode;
	private int compCode;
	private int ownCode;

	// Constructors

	/** default constructor */
	public SavingSchemeImportSettingsId() {
	}

	/** full constructor */
	public SavingSchemeImportSettingsId(int tenantCode, int compCode, int ownCode) {
		this.tenantCode = tenantCode;
		this.compCode = compCode;
		this.ownCode = ownCode;
	}

	// Property accessors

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

	@Column(name = "OwnCode", nullable = false)
	public int getOwnCode() {
		return this.ownCode;
	}

	public void setOwnCode(int ownCode) {
		this.ownCode = ownCode;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SavingSchemeImportSettingsId))
			return false;
		SavingSchemeImportSettingsId castOther = (SavingSchemeImportSettingsId) other;

		// Two keys are equal only when all three codes match; the instanceof test rejects null and
		// other types and lets subclasses compare equal.
		return ((this.getTenantCode() == castOther.getTenantCode()) && (this.getCompCode() == castOther.getCompCode())
				&& (this.getOwnCode() == castOther.getOwnCode()));
	}

	@Override
	public int hashCode() {
		// Folds the codes in with the 17/37 scheme so equal keys hash alike; codes 1, 2, 3 give
		// 17*37+1=630, 630*37+2=23312, 23312*37+3=862547, and large codes wrap around silently in
		// int arithmetic.
		int result = 17;

		result = 37 * result + (int) this.getTenantCode();
		result = 37 * result + (int) this.getCompCode();
		result = 37 * result + (int) this.getOwnCode();
		return result;
	}

}

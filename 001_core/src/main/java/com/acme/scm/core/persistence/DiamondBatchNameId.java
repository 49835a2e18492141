/*
 * Composite key embedded in DiamondBatchName, made of three int codes. Equality and hashing cover
 * exactly those three, so two instances with the same codes count as the same key.
 */
package com.acme.scm.core.persistence;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * DiamondBatchNameId entity.
 */
@Embeddable
public class DiamondBatchNameId implements java.io.Serializable, BaseEntityForSCM {

	// Fields
	private int tenantCode;
	private int compCode;
	private int masterCode;

	// Constructors

	/** default constructor */
	public DiamondBatchNameId() {
	}

	/** full constructor */
	public DiamondBatchNameId(int tenantCode, int compCode, int masterCode) {
		this.tenantCode = tenantCode;
		this.compCode = compCode;
		this.masterCode = masterCode;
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

	@Column(name = "MasterCode", nullable = false)
	public int getMasterCode() {
		return this.masterCode;
	}

	public void setMasterCode(int masterCode) {
		this.masterCode = masterCode;
	}

	/**
	 * Compares the three codes through their getters. The instanceof test also admits subclasses,
	 * and a null or foreign argument yields false.
	 */
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof DiamondBatchNameId)) {
			return false;
		}
		DiamondBatchNameId castOther = (DiamondBatchNameId) other;

		return (this.getTenantCode() == castOther.getTenantCode())
				&& (this.getCompCode() == castOther.getCompCode())
				&& (this.getMasterCode() == castOther.getMasterCode());
	}

	/**
	 * Folds the codes in tenant, company, master order with multiplier 37 from seed 17. For
	 * example, 1, 2, 3 gives ((17*37+1)*37+2)*37+3 = 862547. Int overflow wraps silently but stays
	 * consistent with equals. Changing a code through a setter after the key is placed in a
	 * hash-based collection leaves it filed under its old hash.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getTenantCode();
		result = 37 * result + this.getCompCode();
		result = 37 * result + this.getMasterCode();
		return result;
	}
}

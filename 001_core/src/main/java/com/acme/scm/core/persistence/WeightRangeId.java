/*
 * Composite key embedded in WeightRange, built from tenant, company, item and master codes.
 * Equality compares all four ints, and hashing folds them in the same field order, so equal keys
 * always produce equal hashes.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Weight RangeId Entity.
 *
 */
@Embeddable
public class WeightRangeId implements Serializable {

	// Fields

	private int tenantCode;
	private int compCode;
	private int itemCode;
	private int masterCode;

	// Constructors

	/** default constructor */
	public WeightRangeId() {
	}

	/** full constructor */
	public WeightRangeId(int tenantCode, int compCode, int itemCode, int masterCode) {
		// All four arguments are int, so the compiler cannot catch a swapped order. Callers must
		// pass tenant, company, item and then master, which differs from the field order of
		// ValueRangeMasterId.
		this.tenantCode = tenantCode;
		this.compCode = compCode;
		this.itemCode = itemCode;
		this.masterCode = masterCode;
	}

	// Property accessors

	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@Column(name = "ItemCode", nullable = false)
	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	@Column(name = "MasterCode", nullable = false)
	public int getMasterCode() {
		return masterCode;
	}

	public void setMasterCode(int masterCode) {
		this.masterCode = masterCode;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof WeightRangeId))
			return false;
		WeightRangeId castOther = (WeightRangeId) other;

		return (this.getTenantCode() == castOther.getTenantCode()) && this.getCompCode() == castOther.getCompCode()
				&& this.getItemCode() == castOther.getItemCode() && this.getMasterCode() == castOther.getMasterCode();
	}

	public int hashCode() {

		// For tenant 2, company 1, item 4 and master 3 the steps give 631, 23348, 863880 and
		// 31963563. Large codes overflow and wrap silently, but equal keys still hash alike.
		int result = 17;

		result = 37 * result + this.getTenantCode();
		result = 37 * result + this.getCompCode();
		result = 37 * result + this.getItemCode();
		result = 37 * result + this.getMasterCode();
		return result;
	}

}

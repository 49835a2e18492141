/*
 * Composite primary key embedded in ValueRangeMaster, made of four int codes whose columns the
 * entity's overrides map by property name. Equality and hashing both use all four values, so two
 * keys holding the same codes stand for the same row.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Value RangeMaster Id Entity.
 *
 */
@Embeddable
public class ValueRangeMasterId implements Serializable {

	// Fields

	private int compCode;
	private int tenantCode;
	private int masterCode;
	private int itemCode;

	// Property accessors

	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "MasterCode", nullable = false)
	public int getMasterCode() {
		return masterCode;
	}

	public void setMasterCode(int masterCode) {
		this.masterCode = masterCode;
	}

	@Column(name = "ItemCode", nullable = false)
	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ValueRangeMasterId))
			return false;
		ValueRangeMasterId castOther = (ValueRangeMasterId) other;

		return this.getCompCode() == castOther.getCompCode() && this.getTenantCode() == castOther.getTenantCode()
				&& this.getMasterCode() == castOther.getMasterCode() && this.getItemCode() == castOther.getItemCode();
	}

	public int hashCode() {

		// Folds the four codes in a fixed order, so the hash depends on that order while equals
		// does not. For comp 1, tenant 2, master 3 and item 4 the steps give 630, 23312, 862547
		// and 31914243. Larger codes wrap around int silently, but equal keys still hash alike.
		int result = 17;

		result = 37 * result + this.getCompCode();
		result = 37 * result + this.getTenantCode();
		result = 37 * result + this.getMasterCode();
		result = 37 * result + this.getItemCode();
		return result;
	}
}

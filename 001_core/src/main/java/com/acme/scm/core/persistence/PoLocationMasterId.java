/*
 * Composite key of three ints embedded in PoLocationMaster, compared by value so that Hibernate
 * can match keys in its persistence context.
 */
package com.acme.scm.core.persistence;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PoLocationMasterId implements java.io.Serializable {

	private int compCode;
	private int tenantCode;
	private int masterCode;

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

	/**
	 * Compares the same three codes that hashCode folds, so equal keys always give equal hashes;
	 * the instanceof test also accepts subclasses.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PoLocationMasterId))
			return false;
		PoLocationMasterId castOther = (PoLocationMasterId) other;

		return (this.getCompCode() == castOther.getCompCode())
				&& (this.getTenantCode() == castOther.getTenantCode())
				&& (this.getMasterCode() == castOther.getMasterCode());
	}

	@Override
	public int hashCode() {
		// Folds the codes with multiplier 37 from seed 17; for codes 1, 2 and 3 this gives
		// 17*37+1=630, then 630*37+2=23312, then 23312*37+3=862547. Changing a field while the key
		// sits in a hash set leaves it in the wrong bucket.
		int result = 17;

		result = 37 * result + this.getCompCode();
		result = 37 * result + this.getTenantCode();
		result = 37 * result + this.getMasterCode();
		return result;
	}

}

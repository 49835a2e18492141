/*
 * Composite key for EmployeeMaster: three int codes compared field by field, with a hash built
 * from the same fields in company, tenant, master order.
 */
package com.acme.scm.core.persistence;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * EmployeeMasterId entity.
 */
@Embeddable
public class EmployeeMasterId implements java.io.Serializable {

	// Fields
	private int compCode;
	private int tenantCode;
	private int masterCode;

	// Constructors

	/** default constructor */
	public EmployeeMasterId() {
	}

	/** full constructor */
	public EmployeeMasterId(int compCode, int tenantCode,	int masterCode) {
		// Arguments come company first, then tenant, the opposite of DiamondBatchNameId's
		// constructor; all are ints, so a swap compiles without complaint.
		this.compCode = compCode;
		this.tenantCode = tenantCode;
		this.masterCode = masterCode;
	}

	// Property accessors

	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return this.compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "MasterCode", nullable = false)
	public int getMasterCode() {
		return this.masterCode;
	}

	public void setMasterCode(int masterCode) {
		this.masterCode = masterCode;
	}

	/**
	 * A null or non-EmployeeMasterId argument yields false; otherwise all three codes must match.
	 */
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof EmployeeMasterId)) {
			return false;
		}
		EmployeeMasterId castOther = (EmployeeMasterId) other;

		return (this.getCompCode() == castOther.getCompCode())
				&& (this.getTenantCode() == castOther.getTenantCode())
				&& (this.getMasterCode() == castOther.getMasterCode());
	}

	/**
	 * Field order matters. Company 2, tenant 1, master 3 gives ((17*37+2)*37+1)*37+3 = 863879,
	 * while 1, 2, 3 gives 862547. Overflow wraps, but equal keys still hash equally.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getCompCode();
		result = 37 * result + this.getTenantCode();
		result = 37 * result + this.getMasterCode();
		return result;
	}

}

/*
 * Composite primary key for ScmItemSuppliers, made of tenant, company, supplier and master codes.
 * Because Hibernate matches entity identities by key, equals and hashCode compare all four values,
 * so two separately built keys with the same codes count as one row.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * ScmItemSuppliersId entity.
 */
@Embeddable
public class ScmItemSuppliersId implements Serializable, BaseEntityForSCM {

	// Fields

	private int tenantCode;
	/**
	 * Together with tenantCode these form the key. All four are primitives, so an unset part is 0,
	 * not null.
	 */
	private int compCode;
	private int supplierCode;
	private int masterCode;

	// Constructors

	/** default constructor */
	public ScmItemSuppliersId() {
	}

	/** full constructor */
	public ScmItemSuppliersId(int tenantCode, int compCode, int supplierCode,
			int masterCode) {
		// Sets all four parts; the default constructor exists for JPA, which fills the fields
		// through the setters.
		this.tenantCode = tenantCode;
		this.compCode = compCode;
		this.supplierCode = supplierCode;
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

	@Column(name = "SupplierCode", nullable = false)
	public int getSupplierCode() {
		return this.supplierCode;
	}

	public void setSupplierCode(int supplierCode) {
		this.supplierCode = supplierCode;
	}

	@Column(name = "MasterCode", nullable = false)
	public int getMasterCode() {
		return this.masterCode;
	}

	public void setMasterCode(int masterCode) {
		this.masterCode = masterCode;
	}

	/**
	 * Same reference returns true at once; null and objects of other types return false.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ScmItemSuppliersId))
			return false;
		ScmItemSuppliersId castOther = (ScmItemSuppliersId) other;

		// Equal only when all four codes match.
		return (this.getTenantCode() == castOther.getTenantCode())
				&& (this.getCompCode() == castOther.getCompCode())
				&& (this.getSupplierCode() == castOther.getSupplierCode())
				&& (this.getMasterCode() == castOther.getMasterCode());
	}

	/**
	 * Starts at 17 and folds in each code as 37 * result + code, so order matters. With all codes
	 * 1: 630, 23311, 862508, 31912797. Large values wrap around silently, which still gives a
	 * usable hash.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getTenantCode();
		result = 37 * result + this.getCompCode();
		result = 37 * result + this.getSupplierCode();
		result = 37 * result + this.getMasterCode();
		return result;
	}

}

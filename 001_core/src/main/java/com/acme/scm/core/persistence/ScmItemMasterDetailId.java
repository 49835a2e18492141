/*
 * Five-part composite key for a detail row: the SCM item, item and category codes within a tenant
 * and company. It compares by value so Hibernate can identify the row and place instances in
 * hash-based collections. Because every code is part of the key, changing any one of them
 * addresses a different row rather than updating this one.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ScmItemMasterDetailId implements Serializable {

	private int scmItemCode;
	private int itemCode;
	private int categoryCode;
	private int tenantCode;
	private int compCode;

	/**
	 * With no constructor that takes values, callers fill each of the five codes through the
	 * setters.
	 */
	public ScmItemMasterDetailId() {
	}

	@Column(name = "ScmItemCode", nullable = false)
	public int getScmItemCode() {
		return this.scmItemCode;
	}

	public void setScmItemCode(int scmItemCode) {
		this.scmItemCode = scmItemCode;
	}

	@Column(name = "ItemCode", nullable = false)
	public int getItemCode() {
		return this.itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	@Column(name = "CategoryCode", nullable = false)
	public int getCategoryCode() {
		return this.categoryCode;
	}

	public void setCategoryCode(int categoryCode) {
		this.categoryCode = categoryCode;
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

	/**
	 * The keys are equal only when all five codes match, and the instanceof test returns false for
	 * null or any unrelated type.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ScmItemMasterDetailId))
			return false;
		ScmItemMasterDetailId castOther = (ScmItemMasterDetailId) other;

		return (this.getScmItemCode() == castOther.getScmItemCode()) && (this.getItemCode() == castOther.getItemCode())
				&& (this.getCategoryCode() == castOther.getCategoryCode())
				&& (this.getTenantCode() == castOther.getTenantCode())
				&& (this.getCompCode() == castOther.getCompCode());
	}

	/**
	 * Uses the same five codes as equals, with seed 17 and multiplier 37. With every code set to
	 * 1, the steps run 630, 23311, 862508, 31912797 and 1180773490. Larger codes wrap around in
	 * int arithmetic, which changes only the hash value.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getScmItemCode();
		result = 37 * result + this.getItemCode();
		result = 37 * result + this.getCategoryCode();
		result = 37 * result + this.getTenantCode();
		result = 37 * result + this.getCompCode();
		return result;
	}

}

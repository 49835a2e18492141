/*
 * Holds one supplier-to-item row as a mutable JavaBean whose fields are written and read directly,
 * with no checks.
 */
package com.acme.common.core.scm;

import java.io.Serializable;

/**
 * A supplier of an SCM item, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class ScmItemSuppliersEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All four leading codes read 0 when left unset.
	 */
	private int tenantCode;
	private int compCode;
	private int masterCode;
	/**
	 * supplierCode and scmItemCode are stored as given, and nothing here rejects a second row with
	 * the same pair.
	 */
	private int supplierCode;
	private int scmItemCode;
	/**
	 * deliveryDays and minOrderQty are ints with no lower bound here, so a value of -1 or 0 is
	 * stored and read back unchanged.
	 */
	private int deliveryDays;
	private int minOrderQty;

	public ScmItemSuppliersEntity() {
	}

	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	public int getMasterCode() {
		return masterCode;
	}

	public void setMasterCode(int masterCode) {
		this.masterCode = masterCode;
	}

	public int getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(int supplierCode) {
		this.supplierCode = supplierCode;
	}

	public int getScmItemCode() {
		return scmItemCode;
	}

	public void setScmItemCode(int scmItemCode) {
		this.scmItemCode = scmItemCode;
	}

	public int getDeliveryDays() {
		return deliveryDays;
	}

	public void setDeliveryDays(int deliveryDays) {
		this.deliveryDays = deliveryDays;
	}

	public int getMinOrderQty() {
		return minOrderQty;
	}

	public void setMinOrderQty(int minOrderQty) {
		this.minOrderQty = minOrderQty;
	}
}

/*
 * Holds one value range row of an item as a serializable bean with plain getters and setters and
 * no checks, so nothing here enforces that fromValue is at most toValue or how exactValue relates
 * to the range.
 */
package com.acme.commons.core.inventorymasters;

import java.io.Serializable;

/**
 * A value range of an inventory item, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class ValueRangeMasterModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private int itemCode;
	/**
	 * The bounds are binary doubles, so a decimal such as 0.1 is held only approximately and exact
	 * equality tests on them can miss by a tiny fraction.
	 */
	private double fromValue;
	private double toValue;
	private double exactValue;

	public ValueRangeMasterModel() {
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

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public double getFromValue() {
		return fromValue;
	}

	public void setFromValue(double fromValue) {
		this.fromValue = fromValue;
	}

	public double getToValue() {
		return toValue;
	}

	public void setToValue(double toValue) {
		this.toValue = toValue;
	}

	public double getExactValue() {
		return exactValue;
	}

	public void setExactValue(double exactValue) {
		this.exactValue = exactValue;
	}
}

/*
 * Holds one weight range of an item, with from, to and exact weights, as a mutable serializable
 * bean; no check ties the three values together.
 */
package com.acme.commons.core.inventorymasters;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A weight range of an inventory item, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class InventoryWeightRangeEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	/**
	 * Points at the item by int code only; 0 when unset.
	 */
	private int itemCode;
	/**
	 * All three weights start at BigDecimal.ZERO, so an unset range reads 0 to 0 with exact weight
	 * 0 rather than null.
	 */
	private BigDecimal wtfrom = BigDecimal.ZERO;
	private BigDecimal wtto = BigDecimal.ZERO;
	private BigDecimal exectWt = BigDecimal.ZERO;
	private boolean cancelFlag;

	public InventoryWeightRangeEntity() {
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

	public BigDecimal getWtfrom() {
		return wtfrom;
	}

	public void setWtfrom(BigDecimal wtfrom) {
		this.wtfrom = wtfrom;
	}

	public BigDecimal getWtto() {
		return wtto;
	}

	public void setWtto(BigDecimal wtto) {
		this.wtto = wtto;
	}

	/**
	 * BigDecimal equals also compares scale, so a range test should use compareTo: new
	 * BigDecimal("1.50").compareTo(new BigDecimal("1.5")) is 0 while equals is false.
	 */
	public BigDecimal getExectWt() {
		return exectWt;
	}

	public void setExectWt(BigDecimal exectWt) {
		this.exectWt = exectWt;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

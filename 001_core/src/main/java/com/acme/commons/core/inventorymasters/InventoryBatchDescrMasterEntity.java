/*
 * Describes one batch with a name, a description text and a weight span, as a mutable serializable
 * bean with no logic beyond getters and setters.
 */
package com.acme.commons.core.inventorymasters;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A diamond batch description of the inventory module, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class InventoryBatchDescrMasterEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private String name;
	private String batchDescription;
	/**
	 * Starts at BigDecimal.ZERO so a new instance reads 0 rather than null; BigDecimal is
	 * immutable, so sharing the constant across instances is harmless.
	 */
	private BigDecimal fromWt = BigDecimal.ZERO;
	private BigDecimal toWt = BigDecimal.ZERO;
	private boolean cancelFlag;

	public InventoryBatchDescrMasterEntity() {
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBatchDescription() {
		return batchDescription;
	}

	public void setBatchDescription(String batchDescription) {
		this.batchDescription = batchDescription;
	}

	public BigDecimal getFromWt() {
		return fromWt;
	}

	/**
	 * Stores the argument as given, null included; fromWt and toWt are set independently with no
	 * ordering check.
	 */
	public void setFromWt(BigDecimal fromWt) {
		this.fromWt = fromWt;
	}

	public BigDecimal getToWt() {
		return toWt;
	}

	/**
	 * Compare weights with compareTo rather than equals: new BigDecimal("2.0").equals(new
	 * BigDecimal("2.00")) is false because the scales differ, while compareTo returns 0.
	 */
	public void setToWt(BigDecimal toWt) {
		this.toWt = toWt;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

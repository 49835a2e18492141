/*
 * Holds one pick-list value keyed by tenant, company, master and attribute codes, as a mutable
 * serializable bean whose setters store exactly what they are given.
 */
package com.acme.commons.core.inventorymasters;

import java.io.Serializable;

/**
 * A pick-list value of an inventory attribute, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class InventoryAttributePickListEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	/**
	 * Links this value to an attribute by its int code only, with no object reference, so nothing
	 * here checks that the attribute exists.
	 */
	private int attributeCode;
	private String description;
	private boolean cancelFlag;

	/**
	 * Leaves every field at its Java default: codes 0, description null, cancelFlag false.
	 */
	public InventoryAttributePickListEntity() {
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

	public int getAttributeCode() {
		return attributeCode;
	}

	public void setAttributeCode(int attributeCode) {
		this.attributeCode = attributeCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

/*
 * Holds one item classification group, with the parent code and level number it was given, as a
 * mutable serializable bean; the class never derives levelNo from parentCode or checks the two
 * against each other.
 */
package com.acme.commons.core.inventorymasters;

import java.io.Serializable;

/**
 * An item classification group (product group tree node) of the inventory module, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class InventoryItemClassificGroupEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private String name;
	/**
	 * Int code of the parent; 0 is also the value of an instance whose parent was never set, so 0
	 * alone does not tell the two apart.
	 */
	private int parentCode;
	private int levelNo;
	private int itemType;
	/**
	 * Double margin stored as given; no sign or range check, so negative values are kept.
	 */
	private double labelingWtErrorMargin;
	private boolean cancelFlag;

	/**
	 * Leaves name null and every number 0.
	 */
	public InventoryItemClassificGroupEntity() {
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

	public int getParentCode() {
		return parentCode;
	}

	public void setParentCode(int parentCode) {
		this.parentCode = parentCode;
	}

	public int getLevelNo() {
		return levelNo;
	}

	public void setLevelNo(int levelNo) {
		this.levelNo = levelNo;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public double getLabelingWtErrorMargin() {
		return labelingWtErrorMargin;
	}

	public void setLabelingWtErrorMargin(double labelingWtErrorMargin) {
		this.labelingWtErrorMargin = labelingWtErrorMargin;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

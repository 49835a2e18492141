/*
 * Holds one location with its short name, tag and position given by parent code, level number and
 * main parent, as a mutable serializable bean with no logic.
 */
package com.acme.commons.core.inventorymasters;

import java.io.Serializable;

/**
 * A location (branch, counter...) of the inventory module, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class InventoryLocationMasterEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private String name;
	/**
	 * Short name and tag are free strings, null until set and not trimmed or length-checked here.
	 */
	private String shortName;
	private String tag;
	/**
	 * parentCode, levelNo and mainParent are three independent ints; the class neither computes
	 * one from another nor checks that they agree, so callers must set all three together.
	 */
	private int parentCode;
	private int levelNo;
	private int mainParent;
	private boolean cancelFlag;

	/**
	 * Every code starts at 0 and every string at null.
	 */
	public InventoryLocationMasterEntity() {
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

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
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

	public int getMainParent() {
		return mainParent;
	}

	public void setMainParent(int mainParent) {
		this.mainParent = mainParent;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

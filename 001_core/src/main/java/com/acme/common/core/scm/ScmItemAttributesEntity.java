/*
 * Holds one attribute row as a mutable JavaBean. Each field is read and written directly through
 * its getter and setter, and the no-argument constructor leaves codes at 0, the flag at false and
 * text at null.
 */
package com.acme.common.core.scm;

import java.io.Serializable;

/**
 * An SCM item attribute, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class ScmItemAttributesEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private String name;
	/**
	 * dataType and entryMode are plain ints with no list of allowed values checked here, so any
	 * int that is set is read back unchanged.
	 */
	private int dataType;
	private int entryMode;
	/**
	 * A String stored as given; the class neither loads nor checks what it holds.
	 */
	private String picture;
	/**
	 * Stored as given, with no check here that it matches an existing set.
	 */
	private int setCode;
	private boolean cancelFlag;

	public ScmItemAttributesEntity() {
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

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getEntryMode() {
		return entryMode;
	}

	public void setEntryMode(int entryMode) {
		this.entryMode = entryMode;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public int getSetCode() {
		return setCode;
	}

	public void setSetCode(int setCode) {
		this.setCode = setCode;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

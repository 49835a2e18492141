/*
 * Holds one item row as a mutable JavaBean whose getters and setters read and write fields
 * directly, with no validation or derived values.
 */
package com.acme.common.core.scm;

import java.io.Serializable;

/**
 * An SCM item master record, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class ScmItemMasterEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	/**
	 * The field and its accessors make a bean property named no. It is free text, null until set,
	 * and not checked for uniqueness here.
	 */
	private String no;
	private String name;
	private String description;
	/**
	 * Defaults to false until setCancelFlag(true) is called.
	 */
	private boolean cancelFlag;

	public ScmItemMasterEntity() {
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

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

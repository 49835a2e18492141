/*
 * Holds one sub-category row as a mutable JavaBean whose fields are written and read directly,
 * with no checks or derived values.
 */
package com.acme.common.core.scm;

import java.io.Serializable;

/**
 * A sub-category of an item category, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class ScmSubCategoryMasterEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	/**
	 * categoryCode is stored apart from masterCode, and nothing here checks that the category
	 * exists.
	 */
	private int categoryCode;
	private String name;
	/**
	 * An int with no range check, stored as given.
	 */
	private int labourType;
	/**
	 * Spelled cancelflag with a lower-case f, so the bean property is cancelflag and the accessors
	 * are isCancelflag and setCancelflag; code that maps properties by name must use this
	 * spelling.
	 */
	private boolean cancelflag;

	public ScmSubCategoryMasterEntity() {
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

	public int getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(int categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLabourType() {
		return labourType;
	}

	public void setLabourType(int labourType) {
		this.labourType = labourType;
	}

	public boolean isCancelflag() {
		return cancelflag;
	}

	public void setCancelflag(boolean cancelflag) {
		this.cancelflag = cancelflag;
	}
}

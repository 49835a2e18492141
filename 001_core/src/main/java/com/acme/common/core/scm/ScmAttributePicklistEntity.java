package com.acme.common.core.scm;

import java.io.Serializable;

/**
 * A pick-list value of an SCM item attribute, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class ScmAttributePicklistEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private int attributeCode;
	private String name;
	private boolean cancelFlag;

	public ScmAttributePicklistEntity() {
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

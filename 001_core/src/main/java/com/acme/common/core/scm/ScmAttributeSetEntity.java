package com.acme.common.core.scm;

import java.io.Serializable;

/**
 * An SCM attribute set, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class ScmAttributeSetEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private String name;

	public ScmAttributeSetEntity() {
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
}

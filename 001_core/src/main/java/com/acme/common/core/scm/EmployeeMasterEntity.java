package com.acme.common.core.scm;

import java.io.Serializable;

/**
 * Employee master record, as it is handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class EmployeeMasterEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private String name;
	private int empId;
	private int empType;

	public EmployeeMasterEntity() {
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

	public int getEmpId() {
		return empId;
	}

	public void setEmpId(int empId) {
		this.empId = empId;
	}

	public int getEmpType() {
		return empType;
	}

	public void setEmpType(int empType) {
		this.empType = empType;
	}
}

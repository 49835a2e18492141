/*
 * Maps one employee_master row keyed by EmployeeMasterId (company, tenant and master code),
 * holding a separate employee id, an optional name, an employee type and a cancel flag.
 * Annotations on the getters give property access. @SelectBeforeUpdate makes Hibernate reread the
 * row when a detached instance is reattached, and @DynamicUpdate writes only the changed columns.
 */
package com.acme.scm.core.persistence;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * EmployeeMaster entity.
 */
@Entity
@Table(name = "employee_master")
@SelectBeforeUpdate
@DynamicUpdate
public class EmployeeMaster implements java.io.Serializable, BaseEntityForSCM {

	// Fields

    private EmployeeMasterId id;
    /**
     * employeeId is a plain NOT NULL column apart from the key, and nothing in this mapping makes
     * it unique.
     */
    private int employeeId;
    private String name;
    private int employeeType;
	private boolean cancelFlag;

	// Constructors

	/** default constructor */
	public EmployeeMaster() {
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({
			// These overrides win over the column mappings in EmployeeMasterId, so renames must be
			// applied here too.
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public EmployeeMasterId getId() {
		return this.id;
	}

	public void setId(EmployeeMasterId id) {
		this.id = id;
	}

	@Column(name = "EmployeeID", nullable = false)
	public int getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(int employeeId) {
		this.employeeId = employeeId;
	}

	/**
	 * Name is the one optional column of this entity, capped at 45 characters by its length.
	 */
	@Column(name = "Name", length = 45)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "EmployeeType", nullable = false)
	public int getEmployeeType() {
		return employeeType;
	}

	public void setEmployeeType(int employeeType) {
		this.employeeType = employeeType;
	}

	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}


}

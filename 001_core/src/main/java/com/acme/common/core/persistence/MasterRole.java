/*
 * Maps each row of master_role to a role code and its description, with the mappings on the
 * getters.
 */
package com.acme.common.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Role a user works under (common database).
 */
@Entity
@Table(name = "master_role")
public class MasterRole implements Serializable {

	private Integer roleCode;
	private String description;

	public MasterRole() {
	}

	/**
	 * There is no generator here, so the caller must set RoleCode before the role is saved.
	 */
	@Id
	@Column(name = "RoleCode", unique = true, nullable = false)
	public Integer getRoleCode() {
		return this.roleCode;
	}

	public void setRoleCode(Integer roleCode) {
		this.roleCode = roleCode;
	}

	/**
	 * Non-null, at most 100 characters.
	 */
	@Column(name = "Description", nullable = false, length = 100)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}

/*
 * Maps one row of manufacturer_master: a required name of up to 45 characters and a required
 * cancel flag under a tenant/company/master-code key. With SelectBeforeUpdate and DynamicUpdate,
 * Hibernate checks a detached instance against the stored row and writes only changed columns.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "manufacturer_master")
@SelectBeforeUpdate() 
@DynamicUpdate
public class ManufacturerMaster implements Serializable, BaseEntityForSCM {

	/**
	 * The caller supplies this key; nothing generates it.
	 */
	private ManufacturerMasterId id;
	private String name;
	private boolean cancelFlag;

	public ManufacturerMaster() {
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public ManufacturerMasterId getId() {
		return this.id;
	}

	public void setId(ManufacturerMasterId id) {
		this.id = id;
	}

	/**
	 * Declared not-null, so a null name fails at insert or update.
	 */
	@Column(name = "Name", nullable = false, length = 45)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Primitive and not-null, so a new manufacturer defaults to not cancelled.
	 */
	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

}

/*
 * Maps a row of sales_commission_type_master, a coded entry with an optional description and a
 * cancel flag. The row is keyed by tenant, company and master code through
 * SalesCommissionTypeMasterId. Accessors carry the mapping, Hibernate reselects a detached row
 * before updating it, and only changed columns are sent.
 */
package com.acme.scm.core.persistence;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "sales_commission_type_master")
@org.hibernate.annotations.SelectBeforeUpdate
@org.hibernate.annotations.DynamicUpdate
public class SalesCommissionTypeMaster implements java.io.Serializable, BaseEntityForSCM {

	private SalesCommissionTypeMasterId id;
	private String description;
	private boolean cancelFlag;

	/**
	 * JPA needs this no-argument constructor to create the entity when loading rows.
	 */
	public SalesCommissionTypeMaster() {
		super();
	}

	/**
	 * Leaves description null, which its column allows because it is not declared non-null.
	 */
	public SalesCommissionTypeMaster(SalesCommissionTypeMasterId id, boolean cancelFlag) {
		super();
		this.id = id;
		this.cancelFlag = cancelFlag;
	}

	public SalesCommissionTypeMaster(SalesCommissionTypeMasterId id, String description, boolean cancelFlag) {
		super();
		this.id = id;
		this.description = description;
		this.cancelFlag = cancelFlag;
	}

	@EmbeddedId
	@AttributeOverrides({ 
		@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
		@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
		@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public SalesCommissionTypeMasterId getId() {
		return this.id;
	}

	public void setId(SalesCommissionTypeMasterId id) {
		this.id = id;
	}

	@Column(name = "Description", length = 50)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Primitive boolean, so a new instance starts as false and the non-null column always receives
	 * a value.
	 */
	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

}

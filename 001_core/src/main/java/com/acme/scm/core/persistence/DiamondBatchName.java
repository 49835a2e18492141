/*
 * Maps one row of the diamond_batch_name table. Each row is keyed by a composite of tenant,
 * company and master code held in DiamondBatchNameId, and carries a name, a description, a cancel
 * flag and a from/to weight pair. Mapping annotations sit on the getters, so JPA reads and writes
 * state through the accessors. With @SelectBeforeUpdate, Hibernate rereads the row before updating
 * a reattached detached instance and skips the update when nothing changed. @DynamicUpdate limits
 * each UPDATE to the changed columns.
 */
package com.acme.scm.core.persistence;

import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * DiamondBatchName entity. 
 */
@Entity
@Table(name = "diamond_batch_name")
@SelectBeforeUpdate
@DynamicUpdate
public class DiamondBatchName implements java.io.Serializable, BaseEntityForSCM {

	// Fields

	private DiamondBatchNameId id;
	private String name;
	private String batchDescription;
	private boolean cancelFlag;
	private BigDecimal fromWt;
	private BigDecimal toWt;

	// Constructors

	/** default constructor */
	public DiamondBatchName() {
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({
			// These overrides take precedence over the @Column mappings inside DiamondBatchNameId,
			// so a column rename has to be made here as well as there.
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public DiamondBatchNameId getId() {
		return this.id;
	}

	public void setId(DiamondBatchNameId id) {
		this.id = id;
	}

	@Column(name = "Name", nullable = false, length = 100)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "BatchDescription", nullable = false, length = 200)
	public String getBatchDescription() {
		return this.batchDescription;
	}

	public void setBatchDescription(String batchDescription) {
		this.batchDescription = batchDescription;
	}

	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public BigDecimal getFromWt() {
		return fromWt;
	}
	public void setFromWt(BigDecimal fromWt) {
		this.fromWt = fromWt;
	}
	public BigDecimal getToWt() {
		return toWt;
	}
	public void setToWt(BigDecimal toWt) {
		this.toWt = toWt;
	}
}

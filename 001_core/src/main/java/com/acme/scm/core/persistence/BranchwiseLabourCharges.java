/*
 * Maps one row of branchwise_labour_charges as a JPA entity, keyed by an embedded tenant, company
 * and master code, holding labour and wastage rates for a branch location and labour type. Mapping
 * annotations sit on the getters, so Hibernate reads and writes state through these accessors. The
 * lazy LabourChargesType association shares the LabourTypeCode column with the plain
 * labourTypeCode property, which is the one that writes it.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * With these two annotations, reattaching a detached instance first selects the row to compare,
 * and each UPDATE lists only the columns whose values changed.
 */
@Entity
@Table(name = "branchwise_labour_charges")
@SelectBeforeUpdate
@DynamicUpdate
public class BranchwiseLabourCharges implements Serializable, BaseEntityForSCM {

	private BranchwiseLabourChargesId id;
	private LabourChargesType labourChargesType;
	private Integer labourTypeCode;
	private int branchLocationCode;
	private BigDecimal labourRate;
	private BigDecimal wastageRate;
	private boolean cancelFlag;

	@EmbeddedId
	@AttributeOverrides({
			// Maps the id's three properties to their columns; TenantCode and CompCode are also
			// reused by the association's join.
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public BranchwiseLabourChargesId getId() {
		return this.id;
	}

	public void setId(BranchwiseLabourChargesId id) {
		this.id = id;
	}

	/**
	 * The join columns are neither inserted nor updated, so setting only labourChargesType leaves
	 * LabourTypeCode unchanged. The row joins to the type whose MasterCode equals LabourTypeCode.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "TenantCode", nullable = false, insertable = false, updatable = false, referencedColumnName = "TenantCode"),
			@JoinColumn(name = "CompCode", nullable = false, insertable = false, updatable = false, referencedColumnName = "CompCode"),
			@JoinColumn(name = "LabourTypeCode", nullable = false, insertable = false, updatable = false, referencedColumnName = "MasterCode") })
	public LabourChargesType getLabourChargesType() {
		return this.labourChargesType;
	}

	public void setLabourChargesType(LabourChargesType labourChargesType) {
		this.labourChargesType = labourChargesType;
	}

	/**
	 * Set this before persisting, since the column is not null and the association does not supply
	 * it.
	 */
	@Column(name = "LabourTypeCode", nullable = false)
	public Integer getLabourTypeCode() {
		return this.labourTypeCode;
	}

	public void setLabourTypeCode(Integer labourTypeCode) {
		this.labourTypeCode = labourTypeCode;
	}

	@Column(name = "BranchLocationCode", nullable = false)
	public int getBranchLocationCode() {
		return branchLocationCode;
	}

	public void setBranchLocationCode(int branchLocationCode) {
		this.branchLocationCode = branchLocationCode;
	}

	@Column(name = "LabourRate", nullable = false, precision = 10)
	public BigDecimal getLabourRate() {
		return this.labourRate;
	}

	public void setLabourRate(BigDecimal labourRate) {
		this.labourRate = labourRate;
	}

	@Column(name = "WastageRate", nullable = false, precision = 10)
	public BigDecimal getWastageRate() {
		return this.wastageRate;
	}

	public void setWastageRate(BigDecimal wastageRate) {
		this.wastageRate = wastageRate;
	}

	/**
	 * A new instance starts as false because the field is a primitive.
	 */
	@Column(name = "CancelFlag")
	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

/*
 * Maps one row of labour_charges_type, keyed by a tenant/company/master-code composite. Each row
 * holds a labour rate and a wastage rate, each paired with a byte saying what it is calculated on,
 * plus a cancel flag and the lazily loaded set of BranchwiseLabourCharges rows that point back to
 * it. The mapping annotations sit on the getters, so the provider reads and writes state through
 * these accessors. Because of SelectBeforeUpdate and DynamicUpdate, Hibernate reloads a detached
 * row before updating it and writes only the columns that changed.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "labour_charges_type")
@SelectBeforeUpdate() 
@DynamicUpdate
public class LabourChargesType implements Serializable, BaseEntityForSCM {

	/**
	 * No value is generated for this key, so the caller must set it before persisting.
	 */
	private LabourChargesTypeId id;
	private String name;
	private String printAs;
	private BigDecimal labourRate;
	/**
	 * Boxed so the column can hold null, unlike the two rates, whose columns are declared
	 * not-null.
	 */
	private Byte labourCalcOn;
	private BigDecimal wastageRate;
	private Byte wastageCalcOn;
	/**
	 * Primitive, so a new instance starts as not cancelled.
	 */
	private boolean cancelFlag;
	
	/**
	 * Starts as an empty set so callers can add to it without a null check; whatever is passed to
	 * the setter replaces it outright.
	 */
	private Set<BranchwiseLabourCharges> branchwiseLabourChargeses = new HashSet<BranchwiseLabourCharges>(
			0);

	public LabourChargesType() {
	}

	@EmbeddedId
	@AttributeOverrides( {
			// These overrides repeat the column names that the id class already declares, pinning
			// them for this table.
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public LabourChargesTypeId getId() {
		return this.id;
	}

	public void setId(LabourChargesTypeId id) {
		this.id = id;
	}

	@Column(name = "Name", length = 20)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "PrintAs", length = 20)
	public String getPrintAs() {
		return this.printAs;
	}

	public void setPrintAs(String printAs) {
		this.printAs = printAs;
	}

	@Column(name = "LabourRate", nullable = false, precision = 10)
	public BigDecimal getLabourRate() {
		return this.labourRate;
	}

	public void setLabourRate(BigDecimal labourRate) {
		this.labourRate = labourRate;
	}

	@Column(name = "LabourCalcOn")
	public Byte getLabourCalcOn() {
		return this.labourCalcOn;
	}

	public void setLabourCalcOn(Byte labourCalcOn) {
		this.labourCalcOn = labourCalcOn;
	}

	@Column(name = "WastageRate", nullable = false, precision = 10)
	public BigDecimal getWastageRate() {
		return this.wastageRate;
	}

	public void setWastageRate(BigDecimal wastageRate) {
		this.wastageRate = wastageRate;
	}

	@Column(name = "WastageCalcOn")
	public Byte getWastageCalcOn() {
		return this.wastageCalcOn;
	}

	public void setWastageCalcOn(Byte wastageCalcOn) {
		this.wastageCalcOn = wastageCalcOn;
	}

	/**
	 * This is the inverse side: mappedBy makes the labourChargesType property of
	 * BranchwiseLabourCharges the owner, so the link is saved from those rows and adding to this
	 * set alone writes no foreign key. LAZY defers loading until first access, which needs an open
	 * session.
	 */
	@OneToMany(fetch= FetchType.LAZY, mappedBy = "labourChargesType")
	public Set<BranchwiseLabourCharges> getBranchwiseLabourChargeses() {
		return this.branchwiseLabourChargeses;
	}

	public void setBranchwiseLabourChargeses(
			Set<BranchwiseLabourCharges> branchwiseLabourChargeses) {
		this.branchwiseLabourChargeses = branchwiseLabourChargeses;
	}

	@Column(name = "CancelFlag")
	public boolean isCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

}

/*
 * Maps a row of purity_master, keyed by the company, tenant and master codes held in
 * PurityMasterId. A row holds a description, a purity value and its percentage form, print text,
 * two byte settings for rate display, a display sequence number and a cancel flag. Hibernate reads
 * the mapping from the getters, re-reads the row before updating a detached instance and writes
 * only the changed columns.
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

@Entity
@Table(name="purity_master")
@SelectBeforeUpdate
@DynamicUpdate
public class PurityMaster implements java.io.Serializable, BaseEntityForSCM {
	private PurityMasterId id;
	private String description;
	private BigDecimal purity;
	private String printAs;
	private BigDecimal purityinPercentage;
	private byte standardRatePurity;
	private byte useforRateDisplay;
	private int rateDisplaySequenceNo;
	private boolean cancelFlag;
	
	public PurityMaster() {
	}
		
	/**
	 * The overrides pin each key field to its column, so queries address them as id.compCode,
	 * id.tenantCode and id.masterCode.
	 */
	@EmbeddedId
	@AttributeOverrides( {
		@AttributeOverride(name="compCode", column=
		@Column(name="CompCode", nullable=false) ), 
		@AttributeOverride(name="tenantCode", column=
		@Column(name="TenantCode", nullable=false) ), 
		@AttributeOverride(name="masterCode", column=
		@Column(name="MasterCode", nullable=false) ) } )
	public PurityMasterId getId() {
		return id;
	}
	
	public void setId(PurityMasterId id) {
		this.id = id;
	}
	
	@Column(name="Description", length=20)
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * Purity and PurityinPercentage are both required and stored separately; neither is computed
	 * from the other here.
	 */
	@Column(name="Purity", nullable=false)
	public BigDecimal getPurity() {
		return purity;
	}
	
	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}
	
	/**
	 * The getter spelling makes the property name printas, and likewise standardratepurity,
	 * useforratedisplay and ratedisplaysequenceno below, so HQL must use these lowercase names
	 * rather than the field names.
	 */
	@Column(name="PrintAs", length=10)
	public String getPrintas() {
		return printAs;
	}
	
	public void setPrintas(String printAs) {
		this.printAs = printAs;
	}
	
	@Column(name="PurityinPercentage", nullable=false)
	public BigDecimal getPurityinPercentage() {
		return purityinPercentage;
	}
	
	public void setPurityinPercentage(BigDecimal purityinPercentage) {
		this.purityinPercentage = purityinPercentage;
	}
	
	@Column(name="StandardratePurity")
	public byte getStandardratepurity() {
		return standardRatePurity;
	}
	
	public void setStandardratepurity(byte standardRatePurity) {
		this.standardRatePurity = standardRatePurity;
	}
	
	@Column(name="UseforRateDisplay")
	public byte getUseforratedisplay() {
		return useforRateDisplay;
	}
	
	public void setUseforratedisplay(byte useforRateDisplay) {
		this.useforRateDisplay = useforRateDisplay;
	}
	
	@Column(name="RateDisplaySequenceNo", nullable=false)
	public int getRatedisplaysequenceno() {
		return rateDisplaySequenceNo;
	}
	
	public void setRatedisplaysequenceno(int rateDisplaySequenceNo) {
		this.rateDisplaySequenceNo = rateDisplaySequenceNo;
	}
	
	@Column(name="CancelFlag", nullable=false)
	public boolean isCancelFlag() {
		return cancelFlag;
	}
	
	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}		
}

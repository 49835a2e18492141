/*
 * Maps one row of the weightrange table to a JPA entity keyed by WeightRangeId, holding a lower
 * and an upper weight, an exact weight and a cancel flag. Annotations sit on the getters, so
 * Hibernate uses property access. SelectBeforeUpdate makes it load the current row before updating
 * a detached instance, and DynamicUpdate limits the UPDATE to the columns that changed.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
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
 * WeightRange Entity.
 *
 */
@Entity
@Table(name = "weightrange")
@SelectBeforeUpdate
@DynamicUpdate
public class WeightRange implements Serializable, BaseEntityForSCM {

	// Fields

	private WeightRangeId id;
	private BigDecimal wtFrom;
	private BigDecimal wtTo;
	private BigDecimal exactWt;
	/**
	 * Primitive, so it is false until set, which suits its NOT NULL column; the three weight
	 * fields stay null unless a constructor or setter fills them.
	 */
	private boolean cancelFlag;

	// Constructors

	/** default constructor */
	public WeightRange() {
	}

	/** minimal constructor */
	public WeightRange(WeightRangeId id) {
		this.id = id;
	}

	/** full constructor */
	public WeightRange(WeightRangeId id, BigDecimal wtFrom, BigDecimal wtTo) {
		// Sets only the key and the range, leaving exactWt null and cancelFlag false.
		this.id = id;
		this.wtFrom = wtFrom;
		this.wtTo = wtTo;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "itemCode", column = @Column(name = "ItemCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public WeightRangeId getId() {
		return this.id;
	}

	public void setId(WeightRangeId id) {
		this.id = id;
	}

	@Column(name = "WtFrom", precision = 9, scale = 3)
	public BigDecimal getWtFrom() {
		return wtFrom;
	}

	public void setWtFrom(BigDecimal wtFrom) {
		this.wtFrom = wtFrom;
	}

	@Column(name = "WtTo", precision = 9, scale = 3)
	public BigDecimal getWtTo() {
		return wtTo;
	}

	public void setWtTo(BigDecimal wtTo) {
		this.wtTo = wtTo;
	}
	
	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	
	/**
	 * Carries no Column annotation, yet under property access it is still a persistent property
	 * with default column settings, since it is not marked Transient.
	 */
	public BigDecimal getExactWt() {
		return exactWt;
	}

	public void setExactWt(BigDecimal exactWt) {
		this.exactWt = exactWt;
	}

}

/*
 * Maps one row of the value_range_master table to a JPA entity whose identity is the four-part
 * ValueRangeMasterId key and whose payload is a from, to and exact decimal value. Annotations sit
 * on the getters, so Hibernate reads and writes the state through these accessors.
 * SelectBeforeUpdate makes it load the stored row before updating a detached instance, and
 * DynamicUpdate limits the UPDATE to the columns that changed.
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
 * Value RangeMaster - Master Table for RangeValue.
 *
 */

@Entity
@Table(name = "value_range_master")
@SelectBeforeUpdate
@DynamicUpdate
public class ValueRangeMaster implements Serializable, BaseEntityForSCM {

	// Fields

	private ValueRangeMasterId id;
	/**
	 * The zero defaults give a new instance a non-null value for each of these three NOT NULL
	 * columns even if its setter is never called; the setters themselves accept null without
	 * checks.
	 */
	private BigDecimal fromValue = BigDecimal.ZERO;
	private BigDecimal toValue = BigDecimal.ZERO;
	private BigDecimal exactValue = BigDecimal.ZERO;

	// Constructors

	/** default constructor */
	public ValueRangeMaster() {
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)), 
			@AttributeOverride(name = "itemCode", column = @Column(name = "ItemCode", nullable = false))})
	public ValueRangeMasterId getId() {
		return this.id;
	}

	public void setId(ValueRangeMasterId id) {
		this.id = id;
	}
	
	/**
	 * No scale is given, so the JPA default of zero applies to the generated column.
	 */
	@Column(name = "FromValue", nullable = false, precision = 10)
	public BigDecimal getFromValue() {
		return fromValue;
	}

	public void setFromValue(BigDecimal fromValue) {
		this.fromValue = fromValue;
	}

	@Column(name = "ToValue", nullable = false, precision = 10)
	public BigDecimal getToValue() {
		return toValue;
	}

	public void setToValue(BigDecimal toValue) {
		this.toValue = toValue;
	}

	@Column(name = "ExactValue", nullable = false, precision = 10)
	public BigDecimal getExactValue() {
		return exactValue;
	}

	public void setExactValue(BigDecimal exactValue) {
		this.exactValue = exactValue;
	}

}

/*
 * Maps one row of the subcontractor_current_balance table. The row has a composite key of tenant,
 * company, subcontractor and item type, plus two matching sets of BigDecimal totals, one inward
 * and one outward. Each set holds gross, net and fine unit quantities, a packing quantity and an
 * amount. The mapping annotations sit on the getters, so the provider uses property access.
 * SelectBeforeUpdate makes Hibernate load the current row before updating a detached instance, and
 * DynamicUpdate limits each UPDATE to the columns whose values changed.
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

@Entity
@Table(name = "subcontractor_current_balance")
@SelectBeforeUpdate
@DynamicUpdate
public class SubcontractorCurrentBalance implements Serializable ,BaseEntityForSCM{

	/**
	 * The overrides on getId fix the four key column names and mark each one non-null.
	 */
	private SubcontractorCurrentBalanceId id;

	/**
	 * No total column is declared non-null, so any inward or outward value may be null both in the
	 * table and in an instance built with the empty constructor.
	 */
	private BigDecimal inQtyInUnitGross;
	private BigDecimal inQtyInUnitNet;
	private BigDecimal inQtyInUnitFine;
	private BigDecimal inQtyInPacking;
	private BigDecimal inItemAmount;

	/**
	 * The outward totals use the same five measures as the inward ones, and their column names
	 * differ only by the Out prefix.
	 */
	private BigDecimal outQtyInUnitGross;
	private BigDecimal outQtyInUnitNet;
	private BigDecimal outQtyInUnitFine;
	private BigDecimal outQtyInPacking;
	private BigDecimal outItemAmount;

	/**
	 * The no-argument constructor is required by JPA. It leaves the id and every total null rather
	 * than zero, so arithmetic on a new instance has to handle null.
	 */
	public SubcontractorCurrentBalance() {
	}
	
	/**
	 * Each override name refers to a property of the embedded key class and maps it to the listed
	 * column.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "subcontractorCode", column = @Column(name = "SubcontractorCode", nullable = false)),
			@AttributeOverride(name = "itemType", column = @Column(name = "ItemType", nullable = false))} )
	public SubcontractorCurrentBalanceId getId() {
		return this.id;
	}

	public void setId(SubcontractorCurrentBalanceId id) {
		this.id = id;
	}

	/**
	 * The blank line between the annotation and the getter has no effect, and the column mapping
	 * still applies to this getter.
	 */
	@Column(name = "InQtyInUnitGross")

	public BigDecimal getInQtyInUnitGross() {
		return this.inQtyInUnitGross;
	}

	public void setInQtyInUnitGross(BigDecimal inQtyInUnitGross) {
		this.inQtyInUnitGross = inQtyInUnitGross;
	}

	@Column(name = "InQtyInUnitNet")

	public BigDecimal getInQtyInUnitNet() {
		return this.inQtyInUnitNet;
	}

	public void setInQtyInUnitNet(BigDecimal inQtyInUnitNet) {
		this.inQtyInUnitNet = inQtyInUnitNet;
	}

	@Column(name = "InQtyInUnitFine")
	public BigDecimal getInQtyInUnitFine() {
		return this.inQtyInUnitFine;
	}

	public void setInQtyInUnitFine(BigDecimal inQtyInUnitFine) {
		this.inQtyInUnitFine = inQtyInUnitFine;
	}

	@Column(name = "InQtyInPacking")
	public BigDecimal getInQtyInPacking() {
		return this.inQtyInPacking;
	}

	public void setInQtyInPacking(BigDecimal inQtyInPacking) {
		this.inQtyInPacking = inQtyInPacking;
	}

	@Column(name = "InItemAmount")
	public BigDecimal getInItemAmount() {
		return this.inItemAmount;
	}

	public void setInItemAmount(BigDecimal inItemAmount) {
		this.inItemAmount = inItemAmount;
	}

	@Column(name = "OutQtyInUnitGross")
	public BigDecimal getOutQtyInUnitGross() {
		return this.outQtyInUnitGross;
	}

	public void setOutQtyInUnitGross(BigDecimal outQtyInUnitGross) {
		this.outQtyInUnitGross = outQtyInUnitGross;
	}

	@Column(name = "OutQtyInUnitNet")
	public BigDecimal getOutQtyInUnitNet() {
		return this.outQtyInUnitNet;
	}

	public void setOutQtyInUnitNet(BigDecimal outQtyInUnitNet) {
		this.outQtyInUnitNet = outQtyInUnitNet;
	}

	@Column(name = "OutQtyInUnitFine")
	public BigDecimal getOutQtyInUnitFine() {
		return this.outQtyInUnitFine;
	}

	public void setOutQtyInUnitFine(BigDecimal outQtyInUnitFine) {
		this.outQtyInUnitFine = outQtyInUnitFine;
	}

	@Column(name = "OutQtyInPacking")
	public BigDecimal getOutQtyInPacking() {
		return this.outQtyInPacking;
	}

	public void setOutQtyInPacking(BigDecimal outQtyInPacking) {
		this.outQtyInPacking = outQtyInPacking;
	}

	@Column(name = "OutItemAmount")
	public BigDecimal getOutItemAmount() {
		return this.outItemAmount;
	}

	/**
	 * Because of DynamicUpdate, changing only outward fields issues an UPDATE that touches just
	 * those columns.
	 */
	public void setOutItemAmount(BigDecimal outItemAmount) {
		this.outItemAmount = outItemAmount;
	}

}

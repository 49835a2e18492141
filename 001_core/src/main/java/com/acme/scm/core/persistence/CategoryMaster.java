/*
 * Maps one row of category_master, a named category under an item, keyed by tenant, company and
 * master code through CategoryMasterId. Each row carries labour and wastage settings, a discount,
 * an MRP rate and a sub-category count. The item link uses the ItemCode column twice: writable as
 * the Integer itemCode and read-only as the lazy ItemMaster association joined on TenantCode,
 * CompCode and ItemCode. Annotations sit on the getters, so Hibernate accesses state through them.
 * @SelectBeforeUpdate and @DynamicUpdate make it compare against the stored row and send only the
 * changed columns.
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
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * The unique constraint over TenantCode, CompCode, ItemCode and MasterCode is only emitted when
 * Hibernate generates the schema; nothing in Java checks it.
 */
@Entity
@Table(name = "category_master", uniqueConstraints = @UniqueConstraint(columnNames = { "TenantCode", "CompCode",
		"ItemCode", "MasterCode" }))
@SelectBeforeUpdate
@DynamicUpdate
public class CategoryMaster implements Serializable, BaseEntityForSCM {

	private CategoryMasterId id;
	private ItemMaster itemMaster;
	private Integer itemCode;
	private String name;
	private boolean cancelFlag;
	// The calculation method and basis fields are Byte wrappers, so each may be NULL, unlike the
	// primitive cancelFlag.
	private Byte labourCalcMethod;
	private Integer labourTypeCode;
	private BigDecimal labourRate;
	private Byte labourCalcOn;
	private BigDecimal wastageRate;
	private Byte wastageCalcOn;
	private String entryCode;
	private BigDecimal discountPer;
	private BigDecimal mrpRate;
	private int subCategoryCount;

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public CategoryMasterId getId() {
		return this.id;
	}

	public void setId(CategoryMasterId categoryMasterId) {
		this.id = categoryMasterId;
	}

	// Writable copy of the item code; set this to change which item the category belongs to,
	// because getItemMaster cannot write ItemCode.
	@Column (name = "ItemCode" , nullable = false)
	public Integer getItemCode() {
		return this.itemCode;
	}

	public void setItemCode(Integer itemCode) {
		this.itemCode = itemCode;
	}

	@Column(name = "Name", nullable = false, length = 45)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	// Primitive with nullable=false: a new instance defaults to false, and a NULL column value
	// cannot be loaded into it.
	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	@Column(name = "LabourTypeCode")
	public Integer getLabourTypeCode() {
		return this.labourTypeCode;
	}

	public void setLabourTypeCode(Integer labourTypeCode) {
		this.labourTypeCode = labourTypeCode;
	}

	@Column(name = "LabourRate", precision = 10)
	public BigDecimal getLabourRate() {
		return this.labourRate;
	}

	public void setLabourRate(BigDecimal labourRate) {
		this.labourRate = labourRate;
	}

	@Column(name = "LabourCalcMethod")
	public Byte getLabourCalcMethod() {
		return this.labourCalcMethod;
	}

	public void setLabourCalcMethod(Byte labourCalcMethod) {
		this.labourCalcMethod = labourCalcMethod;
	}

	@Column(name = "WastageRate", precision = 10)
	public BigDecimal getWastageRate() {
		return this.wastageRate;
	}

	public void setWastageRate(BigDecimal wastageRate) {
		this.wastageRate = wastageRate;
	}

	@Column(name = "labourCalcOn")
	public Byte getLabourCalcOn() {
		return this.labourCalcOn;
	}

	public void setLabourCalcOn(Byte labourCalcOn) {
		this.labourCalcOn = labourCalcOn;
	}

	@Column(name = "wastageCalcOn")
	public Byte getWastageCalcOn() {
		return this.wastageCalcOn;
	}

	public void setWastageCalcOn(Byte wastageCalcOn) {
		this.wastageCalcOn = wastageCalcOn;
	}

	// All join columns are insertable=false and updatable=false, so this association only reads:
	// assigning another ItemMaster leaves ItemCode unchanged. The lazy proxy loads on first access
	// within an open session.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "TenantCode", nullable = false, insertable = false, updatable = false, referencedColumnName = "TenantCode"),
			@JoinColumn(name = "CompCode", nullable = false, insertable = false, updatable = false, referencedColumnName = "CompCode"),
			@JoinColumn(name = "ItemCode", nullable = false, insertable = false, updatable = false, referencedColumnName = "MasterCode") })
	public ItemMaster getItemMaster() {
		return this.itemMaster;
	}

	public void setItemMaster(ItemMaster itemMaster) {
		this.itemMaster = itemMaster;
	}

	@Column(name = "EntryCode")
	public String getEntryCode() {
		return entryCode;
	}

	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}

	// This getter has no @Column, but with property access every unannotated getter/setter pair is
	// still persistent. So discountPer maps to a column under default naming rather than being
	// transient.
	public BigDecimal getDiscountPer() {
		return discountPer;
	}

	public void setDiscountPer(BigDecimal discountPer) {
		this.discountPer = discountPer;
	}

	@Column(name = "MrpRate")
	public BigDecimal getMrpRate() {
		return mrpRate;
	}

	public void setMrpRate(BigDecimal mrpRate) {
		this.mrpRate = mrpRate;
	}

	// kept by SCMReplicationService.updatesubCategoryCount only
	@Column(name = "SubCategoryCount", insertable = false, updatable = false)
	public int getSubCategoryCount() {
		return subCategoryCount;
	}

	// The column is left out of every INSERT and UPDATE this entity issues, so calling this only
	// changes the in-memory value until the row is reloaded.
	public void setSubCategoryCount(int subCategoryCount) {
		this.subCategoryCount = subCategoryCount;
	}
}

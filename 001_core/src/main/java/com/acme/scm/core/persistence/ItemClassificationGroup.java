/*
 * Maps one product group row through Hibernate, keyed by tenant, company and master code, with
 * getter-based access to every column. The tree fields are plain ints written by whoever builds
 * the group, and nothing here checks that ParentCode, LevelNo, MainParent and SubChildString agree
 * with each other. Updates of detached instances select the row first and write only the changed
 * columns.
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
 * Product (item classification) group tree replicated from the inventory masters.
 * ParentCode links a group to its parent; SubChildString caches the comma separated
 * codes of the group and all groups below it.
 */
@Entity
@Table(name = "item_classificationgroup")
@SelectBeforeUpdate
@DynamicUpdate
public class ItemClassificationGroup implements Serializable, BaseEntityForSCM {

	/**
	 * Composite key whose three parts are bound to their columns by the overrides on the getter,
	 * matched by property name.
	 */
	private ItemClassificationGroupId id;
	private String name;
	private int parentCode;
	private int levelNo;
	private int mainParent;
	private int itemType;
	/**
	 * Starts at zero, so the NOT NULL column is filled for a new group; a null passed to the
	 * setter replaces that default. Precision 15 and scale 3 allow up to 12 integer digits and
	 * three decimals, for example 0.250.
	 */
	private BigDecimal labelingWtErrorMargin = BigDecimal.ZERO;
	private String subChildString = "";
	private boolean cancelFlag;

	public ItemClassificationGroup() {
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public ItemClassificationGroupId getId() {
		return this.id;
	}

	public void setId(ItemClassificationGroupId id) {
		this.id = id;
	}

	@Column(name = "Name", nullable = false, length = 45)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "ParentCode", nullable = false)
	public int getParentCode() {
		return this.parentCode;
	}

	public void setParentCode(int parentCode) {
		this.parentCode = parentCode;
	}

	@Column(name = "LevelNo", nullable = false)
	public int getLevelNo() {
		return this.levelNo;
	}

	public void setLevelNo(int levelNo) {
		this.levelNo = levelNo;
	}

	@Column(name = "MainParent", nullable = false)
	public int getMainParent() {
		return this.mainParent;
	}

	public void setMainParent(int mainParent) {
		this.mainParent = mainParent;
	}

	@Column(name = "ItemType", nullable = false)
	public int getItemType() {
		return this.itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@Column(name = "LabelingWtErrorMargin", nullable = false, precision = 15, scale = 3)
	public BigDecimal getLabelingWtErrorMargin() {
		return this.labelingWtErrorMargin;
	}

	public void setLabelingWtErrorMargin(BigDecimal labelingWtErrorMargin) {
		this.labelingWtErrorMargin = labelingWtErrorMargin;
	}

	/**
	 * The TEXT column definition is used verbatim when the schema is generated, so the cached code
	 * list has no length limit here; it starts as an empty string, not null.
	 */
	@Column(name = "SubChildString", columnDefinition = "TEXT")
	public String getSubChildString() {
		return this.subChildString;
	}

	public void setSubChildString(String subChildString) {
		this.subChildString = subChildString;
	}

	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

}

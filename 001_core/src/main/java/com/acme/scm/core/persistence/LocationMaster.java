/*
 * Maps one location row through Hibernate, keyed by tenant, company and master code, with the
 * mapping on the getters so every column is read and written through the property pairs. Tree
 * position, branch and cached descendant list are plain values set by callers; this class derives
 * none of them and checks no agreement between them. Detached updates select the stored row first
 * and then write only the changed columns.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * Location tree (company, branches, counters ...) replicated from the inventory masters.
 * ParentCode links a location to its parent; a location tagged "Branch" is a branch and
 * BranchCode holds the branch each location belongs to. SubChildString caches the comma
 * separated codes of the location and all locations below it.
 */
@Entity
@Table(name = "location_master")
@SelectBeforeUpdate
@DynamicUpdate
public class LocationMaster implements Serializable, BaseEntityForSCM {

	private LocationMasterId id;
	private String name;
	/**
	 * Short name and tag are optional and limited to 10 and 20 characters, while the name is
	 * required and limited to 45.
	 */
	private String shortName;
	private String tag;
	private int parentCode;
	private int levelNo;
	private int mainParent;
	/**
	 * A NOT NULL int that starts at 0, so a location saved without a branch assigned carries 0
	 * rather than null.
	 */
	private int branchCode;
	/**
	 * Starts empty rather than null and maps to an unbounded TEXT column, so a location with no
	 * descendant list recorded still has a non-null value.
	 */
	private String subChildString = "";
	/**
	 * Primitive, so a new location starts uncancelled.
	 */
	private boolean cancelFlag;

	public LocationMaster() {
	}

	@EmbeddedId
	@AttributeOverrides({
			// The overrides tie each key property to its column by name, so they must stay in step
			// with the property names of the key class.
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public LocationMasterId getId() {
		return this.id;
	}

	public void setId(LocationMasterId id) {
		this.id = id;
	}

	@Column(name = "Name", nullable = false, length = 45)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "ShortName", length = 10)
	public String getShortName() {
		return this.shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	@Column(name = "Tag", length = 20)
	public String getTag() {
		return this.tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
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

	@Column(name = "BranchCode", nullable = false)
	public int getBranchCode() {
		return this.branchCode;
	}

	public void setBranchCode(int branchCode) {
		this.branchCode = branchCode;
	}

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

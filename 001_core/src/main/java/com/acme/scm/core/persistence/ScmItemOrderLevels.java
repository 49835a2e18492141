/*
 * JPA entity for one row of scm_item_order_levels, which holds the reorder level and minimum stock
 * level of an item for a branch and season within a tenant and company. Annotations sit on
 * getters, so Hibernate reads and writes state through the accessors. The unique constraint allows
 * one row per tenant, company, item, branch and season. TenantCode and CompCode are written
 * through the lazy link to ScmItemMaster, and the compCode and tenantCode properties only read
 * them back. On an update, @SelectBeforeUpdate loads the row first and @DynamicUpdate writes only
 * the columns that changed.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * ScmItemOrderLevels entity.
 */
@Entity
@SelectBeforeUpdate
@DynamicUpdate
@Table(name = "scm_item_order_levels", uniqueConstraints = @UniqueConstraint(columnNames = {
		"TenantCode", "CompCode", "ScmItemCode", "BranchCode", "SeasonCode" }) )
public class ScmItemOrderLevels implements Serializable, BaseEntityForSCM {

	// Fields

	private Integer ownCode;
	// Lazily loaded item whose key supplies the TenantCode, CompCode and ScmItemCode columns of
	// this row.
	private ScmItemMaster scmItemMaster;
	private int branchCode;
	private int seasonCode;
	// Both levels are stored with scale 3 in a precision-10 column, so at most 7 digits before the
	// decimal point.
	private BigDecimal reorderLevel;
	private BigDecimal minStockLevel;
	// Read-only copies of the tenant and company columns, filled when the row is loaded.
	private int compCode;
	private int tenantCode;
	// Constructors

	/** default constructor */
	public ScmItemOrderLevels() {
	}


	/** minimal constructor */
	public ScmItemOrderLevels(ScmItemMaster scmItemMaster,
			int branchCode, int seasonCode, BigDecimal reorderLevel,
			BigDecimal minStockLevel) {
		// Leaves ownCode null so the database identity is assigned on insert, and leaves compCode
		// and tenantCode at 0 until the row is read back.
		this.scmItemMaster = scmItemMaster;
		this.branchCode = branchCode;
		this.seasonCode = seasonCode;
		this.reorderLevel = reorderLevel;
		this.minStockLevel = minStockLevel;
	}

	// Property accessors
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	
	@Column(name = "OwnCode", unique = true, nullable = false)
	public Integer getOwnCode() {
		return this.ownCode;
	}

	public void setOwnCode(Integer ownCode) {
		this.ownCode = ownCode;
	}

	// The three join columns together match the item master's composite key, so the item must
	// carry a full id before this row is inserted.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
		// ScmItemCode in this table refers to MasterCode in the item master, not to a column of
		// the same name.
		@JoinColumn(name = "TenantCode", referencedColumnName = "TenantCode",
				nullable = false),
		@JoinColumn(name = "CompCode",
			referencedColumnName = "CompCode",
			nullable = false),
		@JoinColumn(name = "ScmItemCode",
			referencedColumnName = "MasterCode",
			nullable = false) })
	public ScmItemMaster getScmItemMaster() {
		return this.scmItemMaster;
	}

	public void setScmItemMaster(ScmItemMaster scmItemMaster) {
		this.scmItemMaster = scmItemMaster;
	}


	@Column(name = "BranchCode", nullable=false)
	public int getBranchCode() {
		return this.branchCode;
	}

	public void setBranchCode(int branchCode) {
		this.branchCode = branchCode;
	}


	@Column(name = "SeasonCode", nullable=false)
	public int getSeasonCode() {
		return this.seasonCode;
	}

	public void setSeasonCode(int seasonCode) {
		this.seasonCode = seasonCode;
	}

	// Both levels are NOT NULL, so they must be set before a flush or the insert fails.
	@Column(name = "ReorderLevel", nullable=false,precision = 10, scale = 3)
	public BigDecimal getReorderLevel() {
		return this.reorderLevel;
	}

	public void setReorderLevel(BigDecimal reorderLevel) {
		this.reorderLevel = reorderLevel;
	}

	@Column(name = "MinStockLevel", nullable=false, precision = 10, scale = 3)
	public BigDecimal getMinStockLevel() {
		return this.minStockLevel;
	}

	public void setMinStockLevel(BigDecimal minStockLevel) {
		this.minStockLevel = minStockLevel;
	}



	// Calls getImageName and getId on the item, so a null scmItemMaster throws
	// NullPointerException, and reading an uninitialised lazy item needs an open session.
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append(" ScmItemName : ").append(scmItemMaster.getImageName());
		buf.append(" ScmItemCode  : ").append(scmItemMaster.getId().getMasterCode());
		buf.append(" branchCode  : ").append(branchCode);
		buf.append(" seasonCode  : ").append(seasonCode);
		buf.append(" reorderLevel  : ").append(reorderLevel);
		buf.append(" minStockLevel  :").append(minStockLevel);
		buf.append(" compCode  : ").append(compCode);
		buf.append(" tenantCode  : ").append(tenantCode);


		return buf.toString();
	}


	// Marked insertable and updatable false because the join to ScmItemMaster already writes
	// CompCode, and JPA allows one writable mapping per column; setCompCode changes only the
	// in-memory value.
	@Column(name = "CompCode", nullable=false,insertable=false,updatable=false)
	public int getCompCode() {
		return compCode;
	}


	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}


	// Read-only for the same reason as compCode: TenantCode is written through the item master
	// join.
	@Column(name = "TenantCode", nullable=false, insertable=false,updatable=false)
	public int getTenantCode() {
		return tenantCode;
	}


	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	

}

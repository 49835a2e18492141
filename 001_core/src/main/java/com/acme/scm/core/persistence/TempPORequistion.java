/*
 * Maps temp_po_requistion rows through the annotated getters, with an identity key that the
 * database generates on insert. Each row describes an item by name, category, purity, a weight
 * band fromWt–toWt, an exact weight and a free-text attribute, scoped by compCode and tenantCode.
 * reorderLevel and invPcsStock are plain piece counts, so the class itself holds no logic beyond
 * carrying these values between the table and its reader.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Work row of the purchase order generation: one SCM item of a run (uniqueId) with its reorder level at the branch
 * and the pieces in stock at the branch's locations; written by the procedure po_generation_process and read by
 * ScmItemDetailsServiceImpl.getBranchWiseGroupWiseRequisionRecords.
 */
@Entity
@Table(name = "temp_po_requistion")
public class TempPORequistion implements Serializable, BaseEntityForSCM {

	/**
	 * Fixed so that the serialized form of the class stays stable.
	 */
	private static final long serialVersionUID = 1L;
	private Long ownCode;
	private int compCode;
	private int tenantCode;
	/**
	 * A primitive long, so an unset run id is stored as 0, not as null.
	 */
	private long uniqueId;
	/**
	 * Holds at most 45 characters in the column. categoryName has the same limit.
	 */
	private String itemName;
	private String categoryName;
	/**
	 * Precision 8 and scale 3 leave 5 integer digits, so 91.6 is stored as 91.600 and values of
	 * 100000 or more do not fit.
	 */
	private BigDecimal purity;
	/**
	 * The three weights allow 12 integer digits and 3 decimals. Unlike the int fields, they start
	 * as null although their columns are NOT NULL, so each needs a value before an insert.
	 */
	private BigDecimal fromWt;
	private BigDecimal toWt;
	private BigDecimal exactWt;
	/**
	 * Holds up to 100 characters and may be null.
	 */
	private String attribute;
	private int reorderLevel;
	/**
	 * Counts whole pieces. Both it and reorderLevel default to 0 when unset.
	 */
	private int invPcsStock;

	public TempPORequistion() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return this.ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return this.compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "UniqueId", nullable = false)
	public long getUniqueId() {
		return this.uniqueId;
	}

	public void setUniqueId(long uniqueId) {
		this.uniqueId = uniqueId;
	}

	@Column(name = "ItemName", length = 45)
	public String getItemName() {
		return this.itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	@Column(name = "CategoryName", length = 45)
	public String getCategoryName() {
		return this.categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	@Column(name = "Purity", nullable = false, precision = 8, scale = 3)
	public BigDecimal getPurity() {
		return this.purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	@Column(name = "FromWt", nullable = false, precision = 15, scale = 3)
	public BigDecimal getFromWt() {
		return this.fromWt;
	}

	public void setFromWt(BigDecimal fromWt) {
		this.fromWt = fromWt;
	}

	@Column(name = "ToWt", nullable = false, precision = 15, scale = 3)
	public BigDecimal getToWt() {
		return this.toWt;
	}

	public void setToWt(BigDecimal toWt) {
		this.toWt = toWt;
	}

	@Column(name = "ExactWt", nullable = false, precision = 15, scale = 3)
	public BigDecimal getExactWt() {
		return this.exactWt;
	}

	public void setExactWt(BigDecimal exactWt) {
		this.exactWt = exactWt;
	}

	@Column(name = "Attribute", length = 100)
	public String getAttribute() {
		return this.attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	@Column(name = "ReorderLevel", nullable = false)
	public int getReorderLevel() {
		return this.reorderLevel;
	}

	public void setReorderLevel(int reorderLevel) {
		this.reorderLevel = reorderLevel;
	}

	@Column(name = "InvPcsStock", nullable = false)
	public int getInvPcsStock() {
		return this.invPcsStock;
	}

	public void setInvPcsStock(int invPcsStock) {
		this.invPcsStock = invPcsStock;
	}

}

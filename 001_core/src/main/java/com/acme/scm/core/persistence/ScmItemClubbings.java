/*
 * Maps one row of scm_item_clubbings. The row is keyed by tenant, company and master code through
 * ScmItemClubbingsId, and holds an SCM item code, item code, category code, packing quantity and
 * unit quantity. The codes are plain nullable Integer columns rather than associations, so callers
 * look up the related rows themselves. Hibernate re-reads the row before updating a detached
 * instance and writes only the columns that changed.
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
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "scm_item_clubbings", uniqueConstraints = @UniqueConstraint(columnNames = { "TenantCode", "CompCode",
		"ScmItemCode", "MasterCode" }))
@SelectBeforeUpdate
@DynamicUpdate
public class ScmItemClubbings implements Serializable, BaseEntityForSCM {

	// Because @EmbeddedId sits on getId, Hibernate reads and writes state through the getters and
	// setters, so mapping annotations belong on the getters and not on these fields.
	private ScmItemClubbingsId id;
	private Integer scmItemCode;
	private Integer itemCode;
	private Integer categoryCode;
	private Integer packingQty;
	private BigDecimal unitQty;

	public ScmItemClubbings() {
	}

	public ScmItemClubbings(ScmItemClubbingsId id) {
		this.id = id;
	}

	public ScmItemClubbings(ScmItemClubbingsId id, Integer scmItemCode, Integer itemCode, Integer categoryCode,
			Integer packingQty, BigDecimal unitQty) {
		this.id = id;
		this.scmItemCode = scmItemCode;
		this.itemCode = itemCode;
		this.categoryCode = categoryCode;
		this.packingQty = packingQty;
		this.unitQty = unitQty;
	}

	// These overrides take precedence over the @Column names declared in ScmItemClubbingsId, so
	// renaming a key column has to be done here as well as there.
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public ScmItemClubbingsId getId() {
		return this.id;
	}

	public void setId(ScmItemClubbingsId id) {
		this.id = id;
	}

	@Column(name = "ScmItemCode")
	public Integer getScmItemCode() {
		return this.scmItemCode;
	}

	public void setScmItemCode(Integer scmItemCode) {
		this.scmItemCode = scmItemCode;
	}

	@Column(name = "ItemCode")
	public Integer getItemCode() {
		return this.itemCode;
	}

	public void setItemCode(Integer itemCode) {
		this.itemCode = itemCode;
	}

	@Column(name = "CategoryCode")
	public Integer getCategoryCode() {
		return this.categoryCode;
	}

	public void setCategoryCode(Integer categoryCode) {
		this.categoryCode = categoryCode;
	}

	@Column(name = "PackingQty")
	public Integer getPackingQty() {
		return this.packingQty;
	}

	public void setPackingQty(Integer packingQty) {
		this.packingQty = packingQty;
	}

	// Precision 11 with scale 3 allows up to eight digits before the point and three after, for
	// example 12345678.125. These settings shape a generated schema and do not round the
	// BigDecimal held in the field.
	@Column(name = "UnitQty", precision = 11, scale = 3)
	public BigDecimal getUnitQty() {
		return this.unitQty;
	}

	public void setUnitQty(BigDecimal unitQty) {
		this.unitQty = unitQty;
	}

}

/*
 * JPA entity for scm_item_suppliers, linking a supplier to an item under one tenant and company.
 * The four-part ScmItemSuppliersId key identifies the row, and the remaining fields hold that
 * supplier's terms for the item. Codes are plain numbers rather than associations, so nothing
 * checks them against other entities here. @SelectBeforeUpdate and @DynamicUpdate make an update
 * of a detached instance select the row first and then write only the changed columns.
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
 * ScmItemSuppliers entity.
 */
@Entity
@Table(name = "scm_item_suppliers")
@SelectBeforeUpdate
@DynamicUpdate
public class ScmItemSuppliers implements Serializable, BaseEntityForSCM {

	// Fields

	private ScmItemSuppliersId id;
	/**
	 * Nullable, and separate from the key's masterCode; the two values are not kept in step by
	 * this class.
	 */
	private Integer scmItemCode;
	/**
	 * Both NOT NULL, and as primitives they default to 0 when left unset.
	 */
	private int deliveryDays;
	private int minOrderQty;
	/**
	 * Optional supplier-side reference for the item, at most 30 characters.
	 */
	private String supplierItemCode;
	/**
	 * Optional rate stored with two decimal places in a precision-15 column.
	 */
	private BigDecimal expectedPoRate;

	// Constructors

	/** default constructor */
	public ScmItemSuppliers() {
	}

	/** minimal constructor */
	public ScmItemSuppliers(ScmItemSuppliersId id, int deliveryDays,
			int minOrderQty) {
		// The nullable columns scmItemCode, supplierItemCode and expectedPoRate stay null here.
		this.id = id;
		this.deliveryDays = deliveryDays;
		this.minOrderQty = minOrderQty;
	}

	/** full constructor */
	public ScmItemSuppliers(ScmItemSuppliersId id, Integer scmItemCode,
			int deliveryDays, int minOrderQty, String supplierItemCode,
			BigDecimal expectedPoRate) {
		this.id = id;
		this.scmItemCode = scmItemCode;
		this.deliveryDays = deliveryDays;
		this.minOrderQty = minOrderQty;
		this.supplierItemCode = supplierItemCode;
		this.expectedPoRate = expectedPoRate;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			// Each override names a property of ScmItemSuppliersId, so renaming a key property
			// means changing the name here as well.
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false) ),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false) ),
			@AttributeOverride(name = "supplierCode", column = @Column(name = "SupplierCode", nullable = false) ),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false) ) })
	public ScmItemSuppliersId getId() {
		return this.id;
	}

	public void setId(ScmItemSuppliersId id) {
		this.id = id;
	}

	/**
	 * No nullable = false, so this column may be null, unlike the key columns.
	 */
	@Column(name = "ScmItemCode")
	public Integer getScmItemCode() {
		return this.scmItemCode;
	}

	public void setScmItemCode(Integer scmItemCode) {
		this.scmItemCode = scmItemCode;
	}

	@Column(name = "DeliveryDays", nullable = false)
	public int getDeliveryDays() {
		return this.deliveryDays;
	}

	public void setDeliveryDays(int deliveryDays) {
		this.deliveryDays = deliveryDays;
	}

	@Column(name = "MinOrderQty", nullable = false)
	public int getMinOrderQty() {
		return this.minOrderQty;
	}

	public void setMinOrderQty(int minOrderQty) {
		this.minOrderQty = minOrderQty;
	}

	/**
	 * The length of 30 applies to the generated column and is not checked in Java.
	 */
	@Column(name = "SupplierItemCode", length = 30)
	public String getSupplierItemCode() {
		return this.supplierItemCode;
	}

	public void setSupplierItemCode(String supplierItemCode) {
		this.supplierItemCode = supplierItemCode;
	}

	/**
	 * Scale 2 means values with more decimal places are rounded or rejected by the database when
	 * written.
	 */
	@Column(name = "ExpectedPoRate", precision = 15, scale = 2)
	public BigDecimal getExpectedPoRate() {
		return this.expectedPoRate;
	}

	public void setExpectedPoRate(BigDecimal expectedPoRate) {
		this.expectedPoRate = expectedPoRate;
	}

	

}

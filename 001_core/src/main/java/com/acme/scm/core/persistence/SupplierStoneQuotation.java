/*
 * Maps each row of supplier_stone_quotation, a supplier's percentage for one item within a tenant
 * and company, and lets the database assign the key on insert. The @Id sits on the getter, so
 * Hibernate reads and writes every column through the getters and setters, not the fields. When a
 * detached instance is updated, Hibernate first selects the row and then writes only the columns
 * that changed.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * Stone quotation of a supplier: the percentage the supplier quotes for a stone item.
 */
@Entity
@Table(name = "supplier_stone_quotation")
@SelectBeforeUpdate
@DynamicUpdate
public class SupplierStoneQuotation implements Serializable, BaseEntityForSCM {

	/**
	 * Null until the row is inserted. The database's identity column then supplies it.
	 */
	private Long ownCode;
	/**
	 * The int codes start at 0, so a row saved without setting them stores 0 rather than breaking
	 * the NOT NULL columns.
	 */
	private int tenantCode;
	private int compCode;
	private int supplierCode;
	private int itemCode;
	private double percentage;

	public SupplierStoneQuotation() {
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

	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return this.compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@Column(name = "SupplierCode", nullable = false)
	public int getSupplierCode() {
		return this.supplierCode;
	}

	public void setSupplierCode(int supplierCode) {
		this.supplierCode = supplierCode;
	}

	@Column(name = "ItemCode", nullable = false)
	public int getItemCode() {
		return this.itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	@Column(name = "Percentage", nullable = false)
	public double getPercentage() {
		return this.percentage;
	}

	public void setPercentage(double percentage) {
		this.percentage = percentage;
	}

	/**
	 * Prints every field with a space before each label; ownCode shows as null before the insert.
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append(" ownCode : ").append(ownCode);
		buf.append(" tenantCode : ").append(tenantCode);
		buf.append(" compCode : ").append(compCode);
		buf.append(" supplierCode : ").append(supplierCode);
		buf.append(" itemCode : ").append(itemCode);
		buf.append(" percentage : ").append(percentage);
		return buf.toString();
	}

}

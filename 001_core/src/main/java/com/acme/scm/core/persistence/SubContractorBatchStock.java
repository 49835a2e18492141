/*
 * JPA entity for subcontractor_batch_stock, which records the remaining stock of one item batch
 * held by a subcontractor against an order. The row is keyed by a database-generated ownCode and
 * carries tenant and company codes, item and category codes, balance quantities, rate and amount,
 * order references and a completion flag. Every reference is a plain number or string, so no
 * association is loaded or checked here. Only the implicit no-argument constructor exists, so
 * callers fill each field through the setters before persisting. Every mapped column is NOT NULL,
 * so the String and BigDecimal fields must all be set first.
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

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * SubContractorBatchStock entity.
 */
@Entity
@Table(name = "subcontractor_batch_stock")
@SelectBeforeUpdate
@DynamicUpdate
public class SubContractorBatchStock implements Serializable, BaseEntityForSCM {

	// Fields

	private long ownCode;
	/**
	 * Tenant and company are ordinary columns here, not part of the key.
	 */
	private int tenantCode;
	private int compCode;
	/**
	 * Item and category codes are stored as plain ints with no join to their masters.
	 */
	private int itemCode;
	private int categoryCode;
	/**
	 * Both batch texts are required and may be at most 100 characters.
	 */
	private String batchString;
	private String batchDescription;
	/**
	 * The packing balance is a whole number, while the free packing balance and the net unit
	 * balance are BigDecimals.
	 */
	private int balQtyPacking;
	private BigDecimal  balFreeQtyPacking;
	private BigDecimal balQtyUnitNet;
	private int primaryUnitCode;
	/**
	 * Rate and itemAmount are stored independently; this class does not derive one from the other.
	 */
	private BigDecimal rate;
	private BigDecimal itemAmount;
	/**
	 * Identify the order and order line this balance belongs to, along with the order number text
	 * of up to 20 characters.
	 */
	private long orderReferenceCode;
	private long orderReferenceItemcode;
	private String orderNo;
	/**
	 * Stored as the IsCompletedFlag column.
	 */
	private boolean isCompletedFlag;
	/**
	 * Subcontractor reference held both as a long own code and as an int code.
	 */
	private long subContractorOwnCode;
	private int subContractorCode;

	
	// Property accessors
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name = "OwnCode", unique = true, nullable = false)
	public long getOwnCode() {
		// A primitive long, so a new instance holds 0 until the IDENTITY column assigns a value on
		// insert.
		return this.ownCode;
	}

	public void setOwnCode(long ownCode) {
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

	@Column(name = "ItemCode", nullable = false)
	public int getItemCode() {
		return this.itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	@Column(name = "CategoryCode", nullable = false)
	public int getCategoryCode() {
		return this.categoryCode;
	}

	public void setCategoryCode(int categoryCode) {
		this.categoryCode = categoryCode;
	}

	@Column(name = "BatchString", nullable = false, length = 100)
	public String getBatchString() {
		return this.batchString;
	}

	public void setBatchString(String batchString) {
		this.batchString = batchString;
	}

	@Column(name = "BatchDescription", nullable = false, length = 100)
	public String getBatchDescription() {
		return this.batchDescription;
	}

	public void setBatchDescription(String batchDescription) {
		this.batchDescription = batchDescription;
	}

	/**
	 * Read and written through an int property, so fractional quantities cannot be held in memory.
	 */
	@Column(name = "BalQtyPacking", nullable = false, precision = 15, scale = 3)
	public int getBalQtyPacking() {
		return this.balQtyPacking;
	}

	public void setBalQtyPacking(int balQtyPacking) {
		this.balQtyPacking = balQtyPacking;
	}

	@Column(name = "BalFreeQtyPacking", nullable = false, precision = 15, scale = 3)
	public BigDecimal getBalFreeQtyPacking() {
		return this.balFreeQtyPacking;
	}

	public void setBalFreeQtyPacking(BigDecimal balFreeQtyPacking) {
		this.balFreeQtyPacking = balFreeQtyPacking;
	}

	/**
	 * Getter and setter order in the class does not matter; Hibernate pairs them by property name.
	 */
	@Column(name = "PrimaryUnitCode", nullable = false)
	public int getPrimaryUnitCode() {
		return this.primaryUnitCode;
	}
	
	/**
	 * No precision or scale is given, so the provider's default decimal column definition applies.
	 */
	@Column(name = "BalQtyUnitNet", nullable = false)
	public BigDecimal getBalQtyUnitNet() {
		return balQtyUnitNet;
	}

	public void setBalQtyUnitNet(BigDecimal balQtyUnitNet) {
		this.balQtyUnitNet = balQtyUnitNet;
	}	

	public void setPrimaryUnitCode(int primaryUnitCode) {
		this.primaryUnitCode = primaryUnitCode;
	}

	@Column(name = "Rate", nullable = false, precision = 15, scale = 3)
	public BigDecimal getRate() {
		return this.rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	@Column(name = "ItemAmount", nullable = false, precision = 15, scale = 3)
	public BigDecimal getItemAmount() {
		return this.itemAmount;
	}

	public void setItemAmount(BigDecimal itemAmount) {
		this.itemAmount = itemAmount;
	}

	@Column(name = "OrderReferenceCode", nullable = false)
	public long getOrderReferenceCode() {
		return this.orderReferenceCode;
	}

	public void setOrderReferenceCode(long orderReferenceCode) {
		this.orderReferenceCode = orderReferenceCode;
	}

	@Column(name = "OrderReferenceItemcode", nullable = false)
	public long getOrderReferenceItemcode() {
		return this.orderReferenceItemcode;
	}

	public void setOrderReferenceItemcode(long orderReferenceItemcode) {
		this.orderReferenceItemcode = orderReferenceItemcode;
	}

	@Column(name = "OrderNo", nullable = false, length = 20)
	public String getOrderNo() {
		return this.orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * The getter isIsCompletedFlag and the setter setIsCompletedFlag both give the property name
	 * isCompletedFlag, so renaming only one of them breaks the mapping.
	 */
	@Column(name = "IsCompletedFlag", nullable = false)
	public boolean isIsCompletedFlag() {
		return this.isCompletedFlag;
	}

	public void setIsCompletedFlag(boolean isCompletedFlag) {
		this.isCompletedFlag = isCompletedFlag;
	}

	/**
	 * NOT NULL, and as a primitive it is 0 when unset.
	 */
	@Column(name = "SubContractorOwnCode", nullable = false)
	public long getSubContractorOwnCode() {
		return this.subContractorOwnCode;
	}

	public void setSubContractorOwnCode(long subContractorOwnCode) {
		this.subContractorOwnCode = subContractorOwnCode;
	}

	@Column(name = "SubContractorCode", nullable = false)
	public int getSubContractorCode() {
		return this.subContractorCode;
	}

	public void setSubContractorCode(int subContractorCode) {
		this.subContractorCode = subContractorCode;
	}



}

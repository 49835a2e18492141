/*
 * Holds one item category with its labour, wastage, discount and MRP settings as a mutable
 * serializable bean. The class computes nothing: the rates and the byte fields next to them are
 * stored side by side and read back unchanged, so any calculation combining them happens in the
 * caller.
 */
package com.acme.commons.core.inventorymasters;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item category of the inventory module, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class InventoryCategoryMasterEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private String name;
	/**
	 * Refers to an item and, further down, a labour type by int code only; 0 is the value when
	 * unset.
	 */
	private int itemCode;
	private String entryCode;
	private int labourTypeCode;
	/**
	 * BigDecimal amounts start at ZERO, not null, but each setter stores whatever it receives, so
	 * a getter returns null after its setter was given null.
	 */
	private BigDecimal labourRate = BigDecimal.ZERO;
	private byte labourCalcOn;
	private byte labourCalcMethod;
	private byte wastageCalcOn;
	/**
	 * Unlike the BigDecimal amounts this rate is a double, so it holds a binary approximation; 0.1
	 * is not stored exactly, and BigDecimal.valueOf(0.1) gives 0.1 where new BigDecimal(0.1) gives
	 * the long binary expansion.
	 */
	private double wastageRate;
	private BigDecimal discountPer = BigDecimal.ZERO;
	private BigDecimal mrpRate = BigDecimal.ZERO;
	private boolean cancelFlag;

	/**
	 * Codes stay 0, strings null and cancelFlag false until set.
	 */
	public InventoryCategoryMasterEntity() {
	}

	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	public int getMasterCode() {
		return masterCode;
	}

	public void setMasterCode(int masterCode) {
		this.masterCode = masterCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public String getEntryCode() {
		return entryCode;
	}

	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}

	public int getLabourTypeCode() {
		return labourTypeCode;
	}

	public void setLabourTypeCode(int labourTypeCode) {
		this.labourTypeCode = labourTypeCode;
	}

	public BigDecimal getLabourRate() {
		return labourRate;
	}

	public void setLabourRate(BigDecimal labourRate) {
		this.labourRate = labourRate;
	}

	public byte getLabourCalcOn() {
		return labourCalcOn;
	}

	public void setLabourCalcOn(byte labourCalcOn) {
		this.labourCalcOn = labourCalcOn;
	}

	public byte getLabourCalcMethod() {
		return labourCalcMethod;
	}

	public void setLabourCalcMethod(byte labourCalcMethod) {
		this.labourCalcMethod = labourCalcMethod;
	}

	public byte getWastageCalcOn() {
		return wastageCalcOn;
	}

	public void setWastageCalcOn(byte wastageCalcOn) {
		this.wastageCalcOn = wastageCalcOn;
	}

	public double getWastageRate() {
		return wastageRate;
	}

	public void setWastageRate(double wastageRate) {
		this.wastageRate = wastageRate;
	}

	public BigDecimal getDiscountPer() {
		return discountPer;
	}

	public void setDiscountPer(BigDecimal discountPer) {
		this.discountPer = discountPer;
	}

	public BigDecimal getMrpRate() {
		return mrpRate;
	}

	public void setMrpRate(BigDecimal mrpRate) {
		this.mrpRate = mrpRate;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

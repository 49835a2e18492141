/*
 * Holds one labour charges type with its labour and wastage rates as a mutable serializable bean
 * that stores each value exactly as set.
 */
package com.acme.commons.core.inventorymasters;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A labour charges type of the inventory module, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class InventoryLabourChargesTypeEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private String name;
	/**
	 * Text kept separate from name; nothing copies name into it, so it stays null until set.
	 */
	private String printAs;
	private byte labourCalcOn;
	/**
	 * Both rates start at BigDecimal.ZERO rather than null; the setters accept null and store it,
	 * after which the getter returns null.
	 */
	private BigDecimal labourRate = BigDecimal.ZERO;
	private byte wastageCalcOn;
	/**
	 * Here the wastage rate is a BigDecimal, while InventoryCategoryMasterEntity keeps its
	 * wastageRate as a double; moving a value between them needs BigDecimal.valueOf or
	 * doubleValue, and valueOf(0.1) yields 0.1 exactly in text form.
	 */
	private BigDecimal wastageRate = BigDecimal.ZERO;
	private boolean cancelFlag;

	public InventoryLabourChargesTypeEntity() {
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

	public String getPrintAs() {
		return printAs;
	}

	public void setPrintAs(String printAs) {
		this.printAs = printAs;
	}

	public byte getLabourCalcOn() {
		return labourCalcOn;
	}

	public void setLabourCalcOn(byte labourCalcOn) {
		this.labourCalcOn = labourCalcOn;
	}

	public BigDecimal getLabourRate() {
		return labourRate;
	}

	public void setLabourRate(BigDecimal labourRate) {
		this.labourRate = labourRate;
	}

	public byte getWastageCalcOn() {
		return wastageCalcOn;
	}

	public void setWastageCalcOn(byte wastageCalcOn) {
		this.wastageCalcOn = wastageCalcOn;
	}

	public BigDecimal getWastageRate() {
		return wastageRate;
	}

	public void setWastageRate(BigDecimal wastageRate) {
		this.wastageRate = wastageRate;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

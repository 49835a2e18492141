/*
 * Holds one purity with its description, print text, purity value, percentage and display
 * settings, as a mutable serializable bean that computes nothing.
 */
package com.acme.commons.core.inventorymasters;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A purity of the inventory module, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class InventoryPurityMasterEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private String description;
	private String printAs;
	/**
	 * Both BigDecimal values start at ZERO; purityinPercentage is not derived from purity here, so
	 * setting one leaves the other at whatever it held.
	 */
	private BigDecimal purity = BigDecimal.ZERO;
	private BigDecimal purityinPercentage = BigDecimal.ZERO;
	/**
	 * Int sequence with no uniqueness or range check; two purities may carry the same number.
	 */
	private int rateDisplaySequenceNo;
	/**
	 * Byte fields store codes as given; ints must be cast and values past 127 wrap, so (byte) 128
	 * is -128.
	 */
	private byte standardRatePurity;
	private byte useforRateDisplay;
	private boolean cancelFlag;

	/**
	 * Strings start null, ints and bytes 0, cancelFlag false.
	 */
	public InventoryPurityMasterEntity() {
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPrintAs() {
		return printAs;
	}

	public void setPrintAs(String printAs) {
		this.printAs = printAs;
	}

	/**
	 * Returns the stored reference, which is ZERO on a new instance and null only if setPurity was
	 * given null.
	 */
	public BigDecimal getPurity() {
		return purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	public BigDecimal getPurityinPercentage() {
		return purityinPercentage;
	}

	public void setPurityinPercentage(BigDecimal purityinPercentage) {
		this.purityinPercentage = purityinPercentage;
	}

	public int getRateDisplaySequenceNo() {
		return rateDisplaySequenceNo;
	}

	public void setRateDisplaySequenceNo(int rateDisplaySequenceNo) {
		this.rateDisplaySequenceNo = rateDisplaySequenceNo;
	}

	public byte getStandardRatePurity() {
		return standardRatePurity;
	}

	public void setStandardRatePurity(byte standardRatePurity) {
		this.standardRatePurity = standardRatePurity;
	}

	public byte getUseforRateDisplay() {
		return useforRateDisplay;
	}

	public void setUseforRateDisplay(byte useforRateDisplay) {
		this.useforRateDisplay = useforRateDisplay;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

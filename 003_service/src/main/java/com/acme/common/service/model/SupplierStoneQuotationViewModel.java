/*
 * Holds one supplier's stone percentage for one item as a serializable bean whose fields are read
 * and written only through plain accessors.
 */
package com.acme.common.service.model;

import java.io.Serializable;

/**
 * Stone quotation (percentage) of a supplier for an item.
 */
public class SupplierStoneQuotationViewModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The codes are primitives and read 0 until set.
	 */
	private long ownCode;
	private int supplierCode;
	private int itemCode;
	private String itemName;
	/**
	 * A double starting at 0.0. No range check is made, so negatives or values above 100 are
	 * stored as given.
	 */
	private double percentage;

	public SupplierStoneQuotationViewModel() {
		super();
	}

	public long getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(long ownCode) {
		this.ownCode = ownCode;
	}

	public int getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(int supplierCode) {
		this.supplierCode = supplierCode;
	}

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public double getPercentage() {
		return percentage;
	}

	/**
	 * Stores the value unchanged; rounding, if any, is left to callers.
	 */
	public void setPercentage(double percentage) {
		this.percentage = percentage;
	}
}

/*
 * Carries one supplier's terms for an SCM item: delivery days, minimum order quantity,
 * cancellation flag, supplier name and code, the supplier's own item code and an expected
 * purchase-order rate. Instances are built either whole through the seven-argument constructor or
 * field by field through setters.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;

public class ScmItemSuppliersViewModel {
	/*SCM_ITEM_SUPPLERS*/
	private 		int 			 supplierCode;
	private 		int 			 deliveryDays;
	private 		int 			 minOrderQty;
	private 		boolean 		 cancelFlag;
	private 		String 			 supplier;
	private 		String 			 supplierItemCode;
	private 		int 			 scmItemCode;
	private 		BigDecimal       expectedPORate;
	
	/**
	 * Sets seven of the eight fields. scmItemCode is not a parameter and stays 0 until
	 * setScmItemCode is called. expectedPoRate is stored as given, so it may be null.
	 */
	public ScmItemSuppliersViewModel(int supplierCode, int deliveryDays,
			int minOrderQty, boolean cancelFlag, String supplier, String supplierItemCode,BigDecimal expectedPoRate) {
			 
		this.supplierCode 			= supplierCode;
		this.deliveryDays 			= deliveryDays;
		this.minOrderQty  			= minOrderQty;
		this.cancelFlag   			= cancelFlag;
		this.supplier     			= supplier;
		this.supplierItemCode 		= supplierItemCode;
		this.expectedPORate=expectedPoRate;
	}
	/**
	 * Leaves the ints at 0, cancelFlag false, and the String and BigDecimal fields null.
	 */
	public ScmItemSuppliersViewModel() {}
	public int getSupplierCode() {
		return supplierCode;
	}
	public void setSupplierCode(int supplierCode) {
		this.supplierCode = supplierCode;
	}
	public int getDeliveryDays() {
		return deliveryDays;
	}
	public void setDeliveryDays(int deliveryDays) {
		this.deliveryDays = deliveryDays;
	}
	public int getMinOrderQty() {
		return minOrderQty;
	}
	public void setMinOrderQty(int minOrderQty) {
		this.minOrderQty = minOrderQty;
	}
	public boolean isCancelFlag() {
		return cancelFlag;
	}
	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
	public String getSupplier() {
		return supplier;
	}
	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}
	public String getSupplierItemCode() {
		return supplierItemCode;
	}
	public void setSupplierItemCode(String supplierItemCode) {
		this.supplierItemCode = supplierItemCode;
	}
	public int getScmItemCode() {
		return scmItemCode;
	}
	public void setScmItemCode(int scmItemCode) {
		this.scmItemCode = scmItemCode;
	}
	public BigDecimal getExpectedPORate() {
		return expectedPORate;
	}
	public void setExpectedPORate(BigDecimal expectedPORate) {
		this.expectedPORate = expectedPORate;
	}
}

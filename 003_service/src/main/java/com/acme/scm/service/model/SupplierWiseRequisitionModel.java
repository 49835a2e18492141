/*
 * Carries one supplier's share of a requisition: consolidated and requisition own codes, supplier
 * code, ordered quantity, pending purchase orders, minimum order quantity, delivery days and date,
 * the user, and the creation time. It is a plain holder with getters and setters and no logic.
 */
package com.acme.scm.service.model;

public class SupplierWiseRequisitionModel {
	/**
	 * The own codes are long, unlike the int supplier and user codes.
	 */
	private long consolidatedOwnCode;
    private int supplierCode;
    /**
     * ordQuantity and pendingPos are doubles, so fractional values are kept with binary
     * floating-point rounding, while minOrdQty is a whole int.
     */
    private double ordQuantity;
    /**
     * deliveryDate and creationTime are plain Strings; no parsing or format check happens here.
     */
    private String deliveryDate;
    private double pendingPos;
    private int minOrdQty;
    private int userCode;
    private String username;
    private String creationTime;
    private long reqOwnCode;
    private int deliveryDays;
    
	public long getConsolidatedOwnCode() {
		return consolidatedOwnCode;
	}
	public void setConsolidatedOwnCode(long consolidatedOwnCode) {
		this.consolidatedOwnCode = consolidatedOwnCode;
	}
	public int getSupplierCode() {
		return supplierCode;
	}
	public void setSupplierCode(int supplierCode) {
		this.supplierCode = supplierCode;
	}
	public double getOrdQuantity() {
		return ordQuantity;
	}
	public void setOrdQuantity(double ordQuantity) {
		this.ordQuantity = ordQuantity;
	}
	public double getPendingPos() {
		return pendingPos;
	}
	public void setPendingPos(double pendingPos) {
		this.pendingPos = pendingPos;
	}
	public int getUserCode() {
		return userCode;
	}
	public void setUserCode(int userCode) {
		this.userCode = userCode;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public long getReqOwnCode() {
		return reqOwnCode;
	}
	public void setReqOwnCode(long reqOwnCode) {
		this.reqOwnCode = reqOwnCode;
	}
	public int getMinOrdQty() {
		return minOrdQty;
	}
	public void setMinOrdQty(int minOrdQty) {
		this.minOrdQty = minOrdQty;
	}
	public String getDeliveryDate() {
		return deliveryDate;
	}
	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}
	public String getCreationTime() {
		return creationTime;
	}
	public void setCreationTime(String creationTime) {
		this.creationTime = creationTime;
	}
	public int getDeliveryDays() {
		return deliveryDays;
	}
	public void setDeliveryDays(int deliveryDays) {
		this.deliveryDays = deliveryDays;
	}
  
 
    
    
}

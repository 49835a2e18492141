/*
 * Carries the criteria for one order lookup as a mutable bean: a caller sets only the keys it
 * searches by and leaves the rest at their defaults. The two text fields start as empty strings
 * rather than null, so readers can compare or print them without a null check, while every numeric
 * field starts at zero. Nothing here validates a value or makes one key exclude another.
 */
package com.acme.scm.service.model;

/**
 * What to search an order by (order no, own code, scheme own code or customer) and for which voucher.
 */
public class OrderRequestViewModel {

	private String orderNo = "";
	private int orderOwnCode;
	private int schemeOwnCode;
	private int customerCode;
	/**
	 * Type codes and flags are plain ints rather than enums or booleans, so any number can be
	 * stored and only the reader gives it meaning.
	 */
	private int orderType;
	private int itemType;
	private int voucherType;
	/**
	 * The bill date is kept as text; nothing here parses it or checks its format.
	 */
	private String billDate = "";
	private int skipOwnCode;
	private int isOrderStatus;
	private int isRedumption;
	private int copyItemsFlag;
	private int flag;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getOrderOwnCode() {
		return orderOwnCode;
	}

	public void setOrderOwnCode(int orderOwnCode) {
		this.orderOwnCode = orderOwnCode;
	}

	public int getSchemeOwnCode() {
		return schemeOwnCode;
	}

	public void setSchemeOwnCode(int schemeOwnCode) {
		this.schemeOwnCode = schemeOwnCode;
	}

	public int getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(int customerCode) {
		this.customerCode = customerCode;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getVoucherType() {
		return voucherType;
	}

	public void setVoucherType(int voucherType) {
		this.voucherType = voucherType;
	}

	public String getBillDate() {
		return billDate;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	public int getSkipOwnCode() {
		return skipOwnCode;
	}

	public void setSkipOwnCode(int skipOwnCode) {
		this.skipOwnCode = skipOwnCode;
	}

	public int getIsOrderStatus() {
		return isOrderStatus;
	}

	public void setIsOrderStatus(int isOrderStatus) {
		this.isOrderStatus = isOrderStatus;
	}

	public int getIsRedumption() {
		return isRedumption;
	}

	public void setIsRedumption(int isRedumption) {
		this.isRedumption = isRedumption;
	}

	public int getCopyItemsFlag() {
		return copyItemsFlag;
	}

	public void setCopyItemsFlag(int copyItemsFlag) {
		this.copyItemsFlag = copyItemsFlag;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
}

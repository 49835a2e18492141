/*
 * Holds one query row as plain fields with getters and setters and has no behaviour of its own.
 * Any rule about these values lives in the query that fills the object and in the code that reads
 * it. Fields keep their Java defaults until a setter runs.
 */
package com.acme.common.data.model;

import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * A saving scheme order due for automatic closure (one row of AutoAccountsClosureScmService.getOrdersForClosure; names are the query aliases).
 */
public class AutoClosureResultVm {

	/**
	 * schemeType, schemeCode, locationCode, customerCode, itemTypeCode and itemCode are primitive
	 * ints. An unset one reads as 0, so 0 cannot be told apart from a missing value.
	 */
	private int schemeType;
	/**
	 * This is a boxed Long, unlike the int codes, so it stays null when no value is set.
	 */
	private Long schemeMainOwnCode;
	private String scheme;
	private int schemeCode;
	private int locationCode;
	/**
	 * A LocalDate holds no time or zone, so date comparisons need no time-of-day handling.
	 */
	private LocalDate orderDate;
	private int customerCode;
	private String customer;
	private String mobileNo;
	/**
	 * The money and quantity fields are BigDecimal so decimals stay exact. They may be null, so
	 * callers must check them before doing arithmetic.
	 */
	private BigDecimal instAmt;
	private BigDecimal totalAdv;
	private String orderNo;
	/**
	 * This is an Integer, not an int, so a missing count stays null instead of reading as 0.
	 */
	private Integer instCount;
	private BigDecimal totalBenefitValue;
	private BigDecimal totalMetalBooked;
	private String address1;
	private String address2;
	private int itemTypeCode;
	private int itemCode;

	/**
	 * Each accessor pair reads or writes only its own field, with no checks or conversion.
	 * Renaming a field means renaming its pair in step, because the class comment ties these names
	 * to aliases.
	 */
	public int getSchemeType() {
		return schemeType;
	}

	public void setSchemeType(int schemeType) {
		this.schemeType = schemeType;
	}

	public Long getSchemeMainOwnCode() {
		return schemeMainOwnCode;
	}

	public void setSchemeMainOwnCode(Long schemeMainOwnCode) {
		this.schemeMainOwnCode = schemeMainOwnCode;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public int getSchemeCode() {
		return schemeCode;
	}

	public void setSchemeCode(int schemeCode) {
		this.schemeCode = schemeCode;
	}

	public int getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	public LocalDate getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(LocalDate orderDate) {
		this.orderDate = orderDate;
	}

	public int getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(int customerCode) {
		this.customerCode = customerCode;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public BigDecimal getInstAmt() {
		return instAmt;
	}

	public void setInstAmt(BigDecimal instAmt) {
		this.instAmt = instAmt;
	}

	public BigDecimal getTotalAdv() {
		return totalAdv;
	}

	public void setTotalAdv(BigDecimal totalAdv) {
		this.totalAdv = totalAdv;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public Integer getInstCount() {
		return instCount;
	}

	public void setInstCount(Integer instCount) {
		this.instCount = instCount;
	}

	public BigDecimal getTotalBenefitValue() {
		return totalBenefitValue;
	}

	public void setTotalBenefitValue(BigDecimal totalBenefitValue) {
		this.totalBenefitValue = totalBenefitValue;
	}

	public BigDecimal getTotalMetalBooked() {
		return totalMetalBooked;
	}

	public void setTotalMetalBooked(BigDecimal totalMetalBooked) {
		this.totalMetalBooked = totalMetalBooked;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public int getItemTypeCode() {
		return itemTypeCode;
	}

	public void setItemTypeCode(int itemTypeCode) {
		this.itemTypeCode = itemTypeCode;
	}

	/**
	 * The int getters never return null. A row without an itemCode gives 0.
	 */
	public int getItemCode() {
		return itemCode;
	}

	/**
	 * An int parameter cannot hold null, so a null item code cannot be stored through this setter.
	 */
	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}
}

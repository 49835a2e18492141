/*
 * Holds one candidate order for a pick list as a plain mutable bean: callers fill it through the
 * setters and read it back through the getters, with no checks, defaults or derived values in
 * between.
 */
package com.acme.scm.service.model;

import java.time.LocalDate;

/**
 * One order of a list of matching orders to choose from (model type 1 plain order, 2 scheme order).
 */
public class OrderMultipleInstanceModel {

	/**
	 * Starts at zero, which matches neither of the two documented kinds, so a caller that skips
	 * the setter leaves the kind undecided.
	 */
	private int modelType;
	private long orderOwnCode;
	private long schemeOwnCode;
	private String orderNo;
	private LocalDate date;
	/**
	 * Person code and own codes default to zero, and orderNo, date and customerName to null, until
	 * set.
	 */
	private int personCode;
	private String customerName;

	public int getModelType() {
		return modelType;
	}

	public void setModelType(int modelType) {
		this.modelType = modelType;
	}

	public long getOrderOwnCode() {
		return orderOwnCode;
	}

	public void setOrderOwnCode(long orderOwnCode) {
		this.orderOwnCode = orderOwnCode;
	}

	public long getSchemeOwnCode() {
		return schemeOwnCode;
	}

	public void setSchemeOwnCode(long schemeOwnCode) {
		this.schemeOwnCode = schemeOwnCode;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public LocalDate getDate() {
		return date;
	}

	public void setDate(LocalDate date) {
		this.date = date;
	}

	public int getPersonCode() {
		return personCode;
	}

	public void setPersonCode(int personCode) {
		this.personCode = personCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
}

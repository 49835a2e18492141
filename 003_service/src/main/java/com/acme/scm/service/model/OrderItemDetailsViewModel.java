/*
 * Bean of one order item line: its identity, balance quantity, rate, labour and wastage settings,
 * other charges and the reference employee, with no logic of its own.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;

/**
 * An ornament line of a customer order with the labour, wastage and other charges of its service lines.
 */
public class OrderItemDetailsViewModel {

	/**
	 * Own code and current status are wrappers that stay null until set, so unboxing them into
	 * long or boolean throws a NullPointerException while they are empty.
	 */
	private Long ownCode;
	private Boolean currentStatus;
	private double balQty;
	/**
	 * This rate is a BigDecimal with no zero default and stays null until set.
	 */
	private BigDecimal rate;
	/**
	 * Labour and wastage rates and other charges are doubles that read 0.0 when unset; using them
	 * with rate needs a conversion such as BigDecimal.valueOf.
	 */
	private double labourRate;
	/**
	 * The calculation-basis codes are primitive ints that read 0 when unset, while labourType and
	 * referenceEmployeeCode are Integers that can be null.
	 */
	private int labourCalOn;
	private Integer labourType;
	private double wastageRate;
	private int wastageCalOn;
	private double otherCharges;
	private Integer referenceEmployeeCode;
	private String referenceEmployeeName;

	public Long getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	public Boolean getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(Boolean currentStatus) {
		this.currentStatus = currentStatus;
	}

	public double getBalQty() {
		return balQty;
	}

	public void setBalQty(double balQty) {
		this.balQty = balQty;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public double getLabourRate() {
		return labourRate;
	}

	public void setLabourRate(double labourRate) {
		this.labourRate = labourRate;
	}

	public int getLabourCalOn() {
		return labourCalOn;
	}

	public void setLabourCalOn(int labourCalOn) {
		this.labourCalOn = labourCalOn;
	}

	public Integer getLabourType() {
		return labourType;
	}

	public void setLabourType(Integer labourType) {
		this.labourType = labourType;
	}

	public double getWastageRate() {
		return wastageRate;
	}

	public void setWastageRate(double wastageRate) {
		this.wastageRate = wastageRate;
	}

	public int getWastageCalOn() {
		return wastageCalOn;
	}

	public void setWastageCalOn(int wastageCalOn) {
		this.wastageCalOn = wastageCalOn;
	}

	public double getOtherCharges() {
		return otherCharges;
	}

	public void setOtherCharges(double otherCharges) {
		this.otherCharges = otherCharges;
	}

	public Integer getReferenceEmployeeCode() {
		return referenceEmployeeCode;
	}

	public void setReferenceEmployeeCode(Integer referenceEmployeeCode) {
		this.referenceEmployeeCode = referenceEmployeeCode;
	}

	public String getReferenceEmployeeName() {
		return referenceEmployeeName;
	}

	public void setReferenceEmployeeName(String referenceEmployeeName) {
		this.referenceEmployeeName = referenceEmployeeName;
	}
}

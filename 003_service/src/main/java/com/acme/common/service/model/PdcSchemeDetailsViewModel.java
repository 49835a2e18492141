/*
 * Gathers one scheme order, its customer and scheme settings, its installment counters and a
 * nested cheque into a single mutable, serializable bean. Each getter and setter only reads or
 * writes its own field. No value is validated or computed from another, so related fields such as
 * the two purity values or the three installment counters agree only if the caller sets them that
 * way. Primitive fields read 0 or false until set. Among the numeric codes, only pdcOwnCode can be
 * null.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * Saving scheme order details for a post-dated cheque or an imported installment, with the cheque and the next installment.
 */
public class PdcSchemeDetailsViewModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a Long rather than a long, so it stays null when never set. Unboxing it into a long
	 * while it is null throws NullPointerException.
	 */
	private Long pdcOwnCode;
	/**
	 * schemeMainOwnCode is a long while schemeOwnCode is an int. Putting this value into an int
	 * needs a narrowing cast, which loses any value above Integer.MAX_VALUE.
	 */
	private long schemeMainOwnCode;
	private int schemeOwnCode;
	private String perAccountNo;
	private String fileType;
	private String orderNo;
	private LocalDate orderDate;
	private LocalDate maturityDate;
	private int locationCode;
	private int customerCode;
	private String customerName;
	private String customerAddress;
	private int schemeCode;
	private String schemeName;
	private int schemeType;
	private int schemeAccountCode;
	/**
	 * A byte field holds only -128..127. Callers with an int value need a cast, for example
	 * setCurrentStatus((byte) 1).
	 */
	private byte currentStatus;
	private int itemCode;
	private int itemTypeCode;
	/**
	 * purity1 and purity are separate fields with no link here. Setting one leaves the other
	 * unchanged, so a reader must know which one the caller filled.
	 */
	private BigDecimal purity1;
	private double purity;
	private int rateInstanceCode;
	private int duration;
	private int minInstallmentAmount;
	private int additionalMonths;
	/**
	 * These flag-like values are bytes rather than booleans. Any byte is accepted and read back
	 * unchanged, not just 0 and 1.
	 */
	private byte isVariable;
	private byte allowVariableInstallment;
	/**
	 * orderAmount is a BigDecimal, while minInstallmentAmount is an int and purity a double.
	 * Arithmetic across them needs explicit conversion, for example
	 * BigDecimal.valueOf(minInstallmentAmount).
	 */
	private BigDecimal orderAmount;
	/**
	 * installmentCount, noOfInstallments and nextInstallmentNo are three independent counters. No
	 * setter updates another, so each must be set on its own.
	 */
	private int installmentCount;
	private int noOfInstallments;
	private int nextInstallmentNo;
	/**
	 * A primitive boolean defaults to false, so an instance whose setCancelFlag was never called
	 * reads false.
	 */
	private boolean cancelFlag;
	/**
	 * The nested cheque is held by reference, so getPdcViewModel returns the same object and
	 * changes made through it show in this model. Serializing this model also writes the cheque,
	 * which works because PdcPaymentDetailsModel implements Serializable.
	 */
	private PdcPaymentDetailsModel pdcViewModel;

	public PdcSchemeDetailsViewModel() {
		super();
	}

	public Long getPdcOwnCode() {
		return pdcOwnCode;
	}

	public void setPdcOwnCode(Long pdcOwnCode) {
		this.pdcOwnCode = pdcOwnCode;
	}

	public long getSchemeMainOwnCode() {
		return schemeMainOwnCode;
	}

	public void setSchemeMainOwnCode(long schemeMainOwnCode) {
		this.schemeMainOwnCode = schemeMainOwnCode;
	}

	public int getSchemeOwnCode() {
		return schemeOwnCode;
	}

	public void setSchemeOwnCode(int schemeOwnCode) {
		this.schemeOwnCode = schemeOwnCode;
	}

	public String getPerAccountNo() {
		return perAccountNo;
	}

	public void setPerAccountNo(String perAccountNo) {
		this.perAccountNo = perAccountNo;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public LocalDate getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(LocalDate orderDate) {
		this.orderDate = orderDate;
	}

	public LocalDate getMaturityDate() {
		return maturityDate;
	}

	public void setMaturityDate(LocalDate maturityDate) {
		this.maturityDate = maturityDate;
	}

	public int getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	public int getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(int customerCode) {
		this.customerCode = customerCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerAddress() {
		return customerAddress;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}

	public int getSchemeCode() {
		return schemeCode;
	}

	public void setSchemeCode(int schemeCode) {
		this.schemeCode = schemeCode;
	}

	public String getSchemeName() {
		return schemeName;
	}

	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}

	public int getSchemeType() {
		return schemeType;
	}

	public void setSchemeType(int schemeType) {
		this.schemeType = schemeType;
	}

	public int getSchemeAccountCode() {
		return schemeAccountCode;
	}

	public void setSchemeAccountCode(int schemeAccountCode) {
		this.schemeAccountCode = schemeAccountCode;
	}

	public byte getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(byte currentStatus) {
		this.currentStatus = currentStatus;
	}

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public int getItemTypeCode() {
		return itemTypeCode;
	}

	public void setItemTypeCode(int itemTypeCode) {
		this.itemTypeCode = itemTypeCode;
	}

	public BigDecimal getPurity1() {
		return purity1;
	}

	public void setPurity1(BigDecimal purity1) {
		this.purity1 = purity1;
	}

	public double getPurity() {
		return purity;
	}

	public void setPurity(double purity) {
		this.purity = purity;
	}

	public int getRateInstanceCode() {
		return rateInstanceCode;
	}

	public void setRateInstanceCode(int rateInstanceCode) {
		this.rateInstanceCode = rateInstanceCode;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getMinInstallmentAmount() {
		return minInstallmentAmount;
	}

	public void setMinInstallmentAmount(int minInstallmentAmount) {
		this.minInstallmentAmount = minInstallmentAmount;
	}

	public int getAdditionalMonths() {
		return additionalMonths;
	}

	public void setAdditionalMonths(int additionalMonths) {
		this.additionalMonths = additionalMonths;
	}

	public byte getIsVariable() {
		return isVariable;
	}

	public void setIsVariable(byte isVariable) {
		this.isVariable = isVariable;
	}

	public byte getAllowVariableInstallment() {
		return allowVariableInstallment;
	}

	public void setAllowVariableInstallment(byte allowVariableInstallment) {
		this.allowVariableInstallment = allowVariableInstallment;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public int getInstallmentCount() {
		return installmentCount;
	}

	public void setInstallmentCount(int installmentCount) {
		this.installmentCount = installmentCount;
	}

	public int getNoOfInstallments() {
		return noOfInstallments;
	}

	public void setNoOfInstallments(int noOfInstallments) {
		this.noOfInstallments = noOfInstallments;
	}

	public int getNextInstallmentNo() {
		return nextInstallmentNo;
	}

	public void setNextInstallmentNo(int nextInstallmentNo) {
		this.nextInstallmentNo = nextInstallmentNo;
	}

	public boolean getCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public PdcPaymentDetailsModel getPdcViewModel() {
		return pdcViewModel;
	}

	/**
	 * Stores the given instance without copying it. Passing null leaves no cheque, and
	 * getPdcViewModel then returns null.
	 */
	public void setPdcViewModel(PdcPaymentDetailsModel pdcViewModel) {
		this.pdcViewModel = pdcViewModel;
	}
}

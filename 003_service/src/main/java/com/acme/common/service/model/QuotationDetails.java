/*
 * Stores one supplier's quotation settings and result fields as primitives in a mutable,
 * serializable bean. The result fields are labourCharges, calculatedWastage, wastageAmount, tut,
 * fineTut, amount and otherCharges. Getters and setters only store and return values, and nothing
 * is computed here. So each result field keeps whatever was last set, even after the matching rate
 * or CalOn field changes. Every field reads 0 until set, so an unset rate cannot be told apart
 * from a zero rate.
 */
package com.acme.common.service.model;

import java.io.Serializable;

/**
 * Quotation values of one supplier (goldsmith or sub goldsmith) and the charges calculated from them.
 */
public class QuotationDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private int supplierCode;
	private int labourCalOn;
	/**
	 * Byte fields such as labourMinAddType, wastageMinAddType and convertToWastageAmount hold only
	 * -128..127. An int argument needs a cast, for example setLabourMinAddType((byte) 1).
	 */
	private byte labourMinAddType;
	private double labourRate;
	private double minAddLabourRate;
	/**
	 * labourCharges is stored, not derived. Setting labourRate, minAddLabourRate or labourCalOn
	 * does not change it.
	 */
	private double labourCharges;
	private int wastageCalOn;
	private byte wastageMinAddType;
	private double wastageRate;
	private double minAddWastageRate;
	/**
	 * calculatedWastage and wastageAmount are two separate stored values. Nothing here ties one to
	 * the other or to convertToWastageAmount.
	 */
	private double calculatedWastage;
	private byte convertToWastageAmount;
	private double wastageAmount;
	private int calTutOn;
	private int tutRateType;
	private double tutRate;
	/**
	 * tut and fineTut are independent doubles. Setting tutRate, tutRateType or calTutOn leaves
	 * both unchanged.
	 */
	private double tut;
	private double fineTut;
	private int calRateType;
	/**
	 * rate and amount are doubles. Moving them into BigDecimal fields such as PdcReturnModel's
	 * amount needs BigDecimal.valueOf.
	 */
	private double rate;
	private double amount;
	private int otherChargesCalOn;
	private double otherChargesRate;
	/**
	 * otherCharges is likewise a stored value that otherChargesRate and otherChargesCalOn do not
	 * update.
	 */
	private double otherCharges;

	public QuotationDetails() {
		super();
	}

	public int getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(int supplierCode) {
		this.supplierCode = supplierCode;
	}

	public int getLabourCalOn() {
		return labourCalOn;
	}

	public void setLabourCalOn(int labourCalOn) {
		this.labourCalOn = labourCalOn;
	}

	public byte getLabourMinAddType() {
		return labourMinAddType;
	}

	public void setLabourMinAddType(byte labourMinAddType) {
		this.labourMinAddType = labourMinAddType;
	}

	public double getLabourRate() {
		return labourRate;
	}

	public void setLabourRate(double labourRate) {
		this.labourRate = labourRate;
	}

	public double getMinAddLabourRate() {
		return minAddLabourRate;
	}

	public void setMinAddLabourRate(double minAddLabourRate) {
		this.minAddLabourRate = minAddLabourRate;
	}

	public double getLabourCharges() {
		return labourCharges;
	}

	public void setLabourCharges(double labourCharges) {
		this.labourCharges = labourCharges;
	}

	public int getWastageCalOn() {
		return wastageCalOn;
	}

	public void setWastageCalOn(int wastageCalOn) {
		this.wastageCalOn = wastageCalOn;
	}

	public byte getWastageMinAddType() {
		return wastageMinAddType;
	}

	public void setWastageMinAddType(byte wastageMinAddType) {
		this.wastageMinAddType = wastageMinAddType;
	}

	public double getWastageRate() {
		return wastageRate;
	}

	public void setWastageRate(double wastageRate) {
		this.wastageRate = wastageRate;
	}

	public double getMinAddWastageRate() {
		return minAddWastageRate;
	}

	public void setMinAddWastageRate(double minAddWastageRate) {
		this.minAddWastageRate = minAddWastageRate;
	}

	public double getCalculatedWastage() {
		return calculatedWastage;
	}

	public void setCalculatedWastage(double calculatedWastage) {
		this.calculatedWastage = calculatedWastage;
	}

	public byte getConvertToWastageAmount() {
		return convertToWastageAmount;
	}

	public void setConvertToWastageAmount(byte convertToWastageAmount) {
		this.convertToWastageAmount = convertToWastageAmount;
	}

	public double getWastageAmount() {
		return wastageAmount;
	}

	public void setWastageAmount(double wastageAmount) {
		this.wastageAmount = wastageAmount;
	}

	public int getCalTutOn() {
		return calTutOn;
	}

	public void setCalTutOn(int calTutOn) {
		this.calTutOn = calTutOn;
	}

	public int getTutRateType() {
		return tutRateType;
	}

	public void setTutRateType(int tutRateType) {
		this.tutRateType = tutRateType;
	}

	public double getTutRate() {
		return tutRate;
	}

	public void setTutRate(double tutRate) {
		this.tutRate = tutRate;
	}

	public double getTut() {
		return tut;
	}

	public void setTut(double tut) {
		this.tut = tut;
	}

	public double getFineTut() {
		return fineTut;
	}

	public void setFineTut(double fineTut) {
		this.fineTut = fineTut;
	}

	public int getCalRateType() {
		return calRateType;
	}

	public void setCalRateType(int calRateType) {
		this.calRateType = calRateType;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public int getOtherChargesCalOn() {
		return otherChargesCalOn;
	}

	public void setOtherChargesCalOn(int otherChargesCalOn) {
		this.otherChargesCalOn = otherChargesCalOn;
	}

	public double getOtherChargesRate() {
		return otherChargesRate;
	}

	public void setOtherChargesRate(double otherChargesRate) {
		this.otherChargesRate = otherChargesRate;
	}

	public double getOtherCharges() {
		return otherCharges;
	}

	public void setOtherCharges(double otherCharges) {
		this.otherCharges = otherCharges;
	}
}

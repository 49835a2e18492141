/*
 * Collects the outcome of a supplier quotation calculation: a found flag, per-supplier detail
 * objects keyed by string, three basis codes and the summed totals. All totals and codes are
 * primitives starting at 0 or 0.0, so a result with no quotation reads as zeros rather than nulls.
 * Nothing here computes a value; callers must fill the map and set each total, and keep the totals
 * consistent with the details themselves.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of the supplier quotation calculation: details per supplier ("Goldsmith", "SubGoldsmith") and their totals.
 */
public class SupplierQuotationValuesViewModel implements Serializable {

	/**
	 * Fixed serialization version. A stream written with a different value is rejected on reading.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The found flag is an int, not a boolean, so callers test it against a number; it reads 0
	 * until set.
	 */
	private int isQuotationFound;
	/**
	 * Created empty at construction, so the getter returns a usable map unless the setter is given
	 * null. A HashMap keeps one value per key, so putting details twice under the same supplier
	 * key replaces the earlier entry.
	 */
	private Map<String, QuotationDetails> quotationDetails = new HashMap<>();
	/**
	 * The three basis fields are int codes defaulting to 0. What each number means is decided by
	 * the code that sets and reads them.
	 */
	private int labourCalOn;
	private int wastageCalOn;
	private int otherChargesCalOn;
	/**
	 * Totals are binary doubles, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004. Round
	 * before display or equality checks.
	 */
	private double totalLabourRate;
	private double totalLabourCharges;
	private double totalWastageRate;
	private double totalWastage;
	private double totalWastageAmount;
	private double totalTut;
	private double totalFineTut;
	private double totalAmount;
	private double totalOtherChargesRate;
	private double totalOtherCharges;

	public SupplierQuotationValuesViewModel() {
		super();
	}

	public int getIsQuotationFound() {
		return isQuotationFound;
	}

	public void setIsQuotationFound(int isQuotationFound) {
		this.isQuotationFound = isQuotationFound;
	}

	/**
	 * Returns the live map, not a copy, so entries the caller adds or removes change this object.
	 */
	public Map<String, QuotationDetails> getQuotationDetails() {
		return quotationDetails;
	}

	/**
	 * Keeps the caller's map instance itself, so later changes the caller makes to that map show
	 * up here.
	 */
	public void setQuotationDetails(Map<String, QuotationDetails> quotationDetails) {
		this.quotationDetails = quotationDetails;
	}

	public int getLabourCalOn() {
		return labourCalOn;
	}

	public void setLabourCalOn(int labourCalOn) {
		this.labourCalOn = labourCalOn;
	}

	public int getWastageCalOn() {
		return wastageCalOn;
	}

	public void setWastageCalOn(int wastageCalOn) {
		this.wastageCalOn = wastageCalOn;
	}

	public int getOtherChargesCalOn() {
		return otherChargesCalOn;
	}

	public void setOtherChargesCalOn(int otherChargesCalOn) {
		this.otherChargesCalOn = otherChargesCalOn;
	}

	public double getTotalLabourRate() {
		return totalLabourRate;
	}

	public void setTotalLabourRate(double totalLabourRate) {
		this.totalLabourRate = totalLabourRate;
	}

	public double getTotalLabourCharges() {
		return totalLabourCharges;
	}

	public void setTotalLabourCharges(double totalLabourCharges) {
		this.totalLabourCharges = totalLabourCharges;
	}

	public double getTotalWastageRate() {
		return totalWastageRate;
	}

	public void setTotalWastageRate(double totalWastageRate) {
		this.totalWastageRate = totalWastageRate;
	}

	public double getTotalWastage() {
		return totalWastage;
	}

	public void setTotalWastage(double totalWastage) {
		this.totalWastage = totalWastage;
	}

	public double getTotalWastageAmount() {
		return totalWastageAmount;
	}

	public void setTotalWastageAmount(double totalWastageAmount) {
		this.totalWastageAmount = totalWastageAmount;
	}

	public double getTotalTut() {
		return totalTut;
	}

	public void setTotalTut(double totalTut) {
		this.totalTut = totalTut;
	}

	public double getTotalFineTut() {
		return totalFineTut;
	}

	public void setTotalFineTut(double totalFineTut) {
		this.totalFineTut = totalFineTut;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getTotalOtherChargesRate() {
		return totalOtherChargesRate;
	}

	public void setTotalOtherChargesRate(double totalOtherChargesRate) {
		this.totalOtherChargesRate = totalOtherChargesRate;
	}

	public double getTotalOtherCharges() {
		return totalOtherCharges;
	}

	public void setTotalOtherCharges(double totalOtherCharges) {
		this.totalOtherCharges = totalOtherCharges;
	}
}

/*
 * Carries the input of a quotation calculation as a serializable bean whose setters store values
 * with no checks. Primitive fields default to 0, so an unset code and a code of zero look the same
 * to a reader. The attribute list starts empty.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Input of the supplier quotation calculation: item, category, purity, weights and the goldsmith / sub goldsmith to quote.
 */
public class CalculateQuotationInputViewModel implements Serializable {

	/**
	 * Version id for Java serialization; changing it makes streams written with the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A plain int selector; this class defines and checks no values for it.
	 */
	private int calculationType;
	private int supplierCode;
	private int subSupplierCode;
	/**
	 * Held as an int, not a boolean, so any number passes through unchanged.
	 */
	private int subSupplierQuotation;
	private int itemCode;
	private int categoryCode;
	private int subCategoryCode;
	private int purityCode;
	/**
	 * The numeric purity travels beside purityCode; the bean does not derive one from the other.
	 */
	private double purity;
	/**
	 * Weights, fine quantity and rate are doubles with no unit or rounding applied here.
	 */
	private double grossWt;
	private double netWt;
	private double fineQty;
	private int pcs;
	private double rate;
	/**
	 * Starts as an empty list, so the getter returns a list unless setAttributeList is given null.
	 */
	private List<QuotationAttributeViewModel> attributeList = new ArrayList<>();

	public CalculateQuotationInputViewModel() {
		super();
	}

	public int getCalculationType() {
		return calculationType;
	}

	public void setCalculationType(int calculationType) {
		this.calculationType = calculationType;
	}

	public int getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(int supplierCode) {
		this.supplierCode = supplierCode;
	}

	public int getSubSupplierCode() {
		return subSupplierCode;
	}

	public void setSubSupplierCode(int subSupplierCode) {
		this.subSupplierCode = subSupplierCode;
	}

	public int getSubSupplierQuotation() {
		return subSupplierQuotation;
	}

	public void setSubSupplierQuotation(int subSupplierQuotation) {
		this.subSupplierQuotation = subSupplierQuotation;
	}

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public int getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(int categoryCode) {
		this.categoryCode = categoryCode;
	}

	public int getSubCategoryCode() {
		return subCategoryCode;
	}

	public void setSubCategoryCode(int subCategoryCode) {
		this.subCategoryCode = subCategoryCode;
	}

	public int getPurityCode() {
		return purityCode;
	}

	public void setPurityCode(int purityCode) {
		this.purityCode = purityCode;
	}

	public double getPurity() {
		return purity;
	}

	public void setPurity(double purity) {
		this.purity = purity;
	}

	public double getGrossWt() {
		return grossWt;
	}

	public void setGrossWt(double grossWt) {
		this.grossWt = grossWt;
	}

	public double getNetWt() {
		return netWt;
	}

	public void setNetWt(double netWt) {
		this.netWt = netWt;
	}

	public double getFineQty() {
		return fineQty;
	}

	public void setFineQty(double fineQty) {
		this.fineQty = fineQty;
	}

	public int getPcs() {
		return pcs;
	}

	public void setPcs(int pcs) {
		this.pcs = pcs;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	/**
	 * Returns the held list itself, so adding to the result changes this input.
	 */
	public List<QuotationAttributeViewModel> getAttributeList() {
		return attributeList;
	}

	/**
	 * Keeps the given reference, so later changes to the caller's list show here.
	 */
	public void setAttributeList(List<QuotationAttributeViewModel> attributeList) {
		this.attributeList = attributeList;
	}
}

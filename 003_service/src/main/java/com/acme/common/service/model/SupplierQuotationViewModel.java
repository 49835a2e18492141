/*
 * Describes one supplier quotation row with its descriptive names, several charge groups and a
 * list of attributes. The rate, labour, wastage and other-charges groups each pair a BigDecimal
 * value with an int basis code, a byte type and a BigDecimal add value; the tut group instead has
 * a value, a basis code and an int rate type, and wastage adds a byte conversion flag. Codes and
 * flags are primitives that read 0 or false until set, while every BigDecimal starts null, so
 * readers must check amounts before arithmetic.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Supplier (goldsmith) quotation for an item, category, sub category or purity, with its attributes.
 */
public class SupplierQuotationViewModel implements Serializable {

	/**
	 * Fixed serialization version. Changing it stops earlier serialized instances from being read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * actionRequest is an int defaulting to 0; which numbers mean which action is decided by the
	 * callers that set and read it.
	 */
	private int actionRequest;
	/**
	 * A primitive long, so an unset own code reads 0, the same as an explicit 0.
	 */
	private long ownCode;
	/**
	 * Each code is an int paired with a name String. No lookup links them here, so a caller that
	 * changes a code must also set the matching name.
	 */
	private int supplierCode;
	private String supplierName;
	private int itemCode;
	private String itemName;
	private int scmItemCode;
	private int categoryCode;
	private String categoryName;
	private int subCategoryCode;
	private String subCategoryName;
	private int purityCode;
	private String purityName;
	/**
	 * An int that reads 0 until set.
	 */
	private int quotationInstanceCode;
	/**
	 * A boolean that is false until set, so a new row counts as not cancelled.
	 */
	private boolean cancelFlag;
	/**
	 * The amount fields start null, so calling add or multiply on one that was never set throws
	 * NullPointerException.
	 */
	private BigDecimal rate;
	private int calRateOn;
	/**
	 * Byte type fields hold -128 to 127 and read 0 until set; setters take a byte, so an int
	 * argument needs a cast that keeps only its low 8 bits.
	 */
	private byte rateMinAddType;
	private BigDecimal minAddRate;
	private BigDecimal labourRate;
	/**
	 * A basis code for labour, defaulting to 0 like the other basis codes.
	 */
	private int calLabourOn;
	private byte labourMinAddType;
	private BigDecimal minAddLabourRate;
	/**
	 * Wastage has the widest group: value, basis code, byte type, add value and a conversion flag.
	 */
	private BigDecimal wastageRate;
	private int calWastageOn;
	private byte wastageMinAddType;
	private BigDecimal minAddWastageRate;
	/**
	 * A byte, not a boolean. It reads 0 until set, and any other value is passed through untouched
	 * for readers to interpret.
	 */
	private byte convertWastageToAmount;
	/**
	 * Tut carries an int rate type in place of the byte type and add value that the other groups
	 * use.
	 */
	private BigDecimal tutRate;
	private int calTutOn;
	private int tutRateType;
	/**
	 * The other-charges group follows the same value, basis, type and add-value layout as labour.
	 */
	private BigDecimal otherChargesRate;
	private int calOtherChargesOn;
	private byte otherChargesMinAddType;
	private BigDecimal minAddOtherChargesRate;
	/**
	 * Starts as an empty ArrayList, so attributes can be appended on a fresh object without a null
	 * check.
	 */
	private List<QuotationAttributeViewModel> attributeList = new ArrayList<>();

	public SupplierQuotationViewModel() {
		super();
	}

	public int getActionRequest() {
		return actionRequest;
	}

	public void setActionRequest(int actionRequest) {
		this.actionRequest = actionRequest;
	}

	public long getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(long ownCode) {
		this.ownCode = ownCode;
	}

	public int getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(int supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public int getScmItemCode() {
		return scmItemCode;
	}

	public void setScmItemCode(int scmItemCode) {
		this.scmItemCode = scmItemCode;
	}

	public int getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(int categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public int getSubCategoryCode() {
		return subCategoryCode;
	}

	public void setSubCategoryCode(int subCategoryCode) {
		this.subCategoryCode = subCategoryCode;
	}

	public String getSubCategoryName() {
		return subCategoryName;
	}

	public void setSubCategoryName(String subCategoryName) {
		this.subCategoryName = subCategoryName;
	}

	public int getPurityCode() {
		return purityCode;
	}

	public void setPurityCode(int purityCode) {
		this.purityCode = purityCode;
	}

	public String getPurityName() {
		return purityName;
	}

	public void setPurityName(String purityName) {
		this.purityName = purityName;
	}

	public int getQuotationInstanceCode() {
		return quotationInstanceCode;
	}

	public void setQuotationInstanceCode(int quotationInstanceCode) {
		this.quotationInstanceCode = quotationInstanceCode;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public int getCalRateOn() {
		return calRateOn;
	}

	public void setCalRateOn(int calRateOn) {
		this.calRateOn = calRateOn;
	}

	public byte getRateMinAddType() {
		return rateMinAddType;
	}

	public void setRateMinAddType(byte rateMinAddType) {
		this.rateMinAddType = rateMinAddType;
	}

	public BigDecimal getMinAddRate() {
		return minAddRate;
	}

	public void setMinAddRate(BigDecimal minAddRate) {
		this.minAddRate = minAddRate;
	}

	public BigDecimal getLabourRate() {
		return labourRate;
	}

	public void setLabourRate(BigDecimal labourRate) {
		this.labourRate = labourRate;
	}

	public int getCalLabourOn() {
		return calLabourOn;
	}

	public void setCalLabourOn(int calLabourOn) {
		this.calLabourOn = calLabourOn;
	}

	public byte getLabourMinAddType() {
		return labourMinAddType;
	}

	public void setLabourMinAddType(byte labourMinAddType) {
		this.labourMinAddType = labourMinAddType;
	}

	public BigDecimal getMinAddLabourRate() {
		return minAddLabourRate;
	}

	public void setMinAddLabourRate(BigDecimal minAddLabourRate) {
		this.minAddLabourRate = minAddLabourRate;
	}

	public BigDecimal getWastageRate() {
		return wastageRate;
	}

	public void setWastageRate(BigDecimal wastageRate) {
		this.wastageRate = wastageRate;
	}

	public int getCalWastageOn() {
		return calWastageOn;
	}

	public void setCalWastageOn(int calWastageOn) {
		this.calWastageOn = calWastageOn;
	}

	public byte getWastageMinAddType() {
		return wastageMinAddType;
	}

	public void setWastageMinAddType(byte wastageMinAddType) {
		this.wastageMinAddType = wastageMinAddType;
	}

	public BigDecimal getMinAddWastageRate() {
		return minAddWastageRate;
	}

	public void setMinAddWastageRate(BigDecimal minAddWastageRate) {
		this.minAddWastageRate = minAddWastageRate;
	}

	public byte getConvertWastageToAmount() {
		return convertWastageToAmount;
	}

	public void setConvertWastageToAmount(byte convertWastageToAmount) {
		this.convertWastageToAmount = convertWastageToAmount;
	}

	public BigDecimal getTutRate() {
		return tutRate;
	}

	public void setTutRate(BigDecimal tutRate) {
		this.tutRate = tutRate;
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

	public BigDecimal getOtherChargesRate() {
		return otherChargesRate;
	}

	public void setOtherChargesRate(BigDecimal otherChargesRate) {
		this.otherChargesRate = otherChargesRate;
	}

	public int getCalOtherChargesOn() {
		return calOtherChargesOn;
	}

	public void setCalOtherChargesOn(int calOtherChargesOn) {
		this.calOtherChargesOn = calOtherChargesOn;
	}

	public byte getOtherChargesMinAddType() {
		return otherChargesMinAddType;
	}

	public void setOtherChargesMinAddType(byte otherChargesMinAddType) {
		this.otherChargesMinAddType = otherChargesMinAddType;
	}

	public BigDecimal getMinAddOtherChargesRate() {
		return minAddOtherChargesRate;
	}

	public void setMinAddOtherChargesRate(BigDecimal minAddOtherChargesRate) {
		this.minAddOtherChargesRate = minAddOtherChargesRate;
	}

	/**
	 * Returns the live list, so callers' additions and removals change this quotation.
	 */
	public List<QuotationAttributeViewModel> getAttributeList() {
		return attributeList;
	}

	/**
	 * Replaces the list with the caller's instance, which may be null, after which the getter
	 * returns null.
	 */
	public void setAttributeList(List<QuotationAttributeViewModel> attributeList) {
		this.attributeList = attributeList;
	}
}

/*
 * Holds one clubbed item as a serializable bean. It carries identifying codes, display names, unit
 * and packing, balance quantities, rate and amount, two byte-coded calculation methods and the
 * item's attribute rows. Every field is a wrapper or reference type and starts null, except the
 * attribute list, which starts empty.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Item clubbed with a main item (stone, clubbing of a SCM item) with its quantities, amount and attributes.
 */
public class OrderClubbedItemViewModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Long wrapper that reads null until set.
	 */
	private Long itemOwnCode;
	private Integer entryClubCode;
	/**
	 * scmItemCode and itemCode are separate fields; this class does not map one to the other.
	 */
	private Integer scmItemCode;
	private Integer itemCode;
	private String itemName;
	private Integer itemType;
	private Integer categoryCode;
	private String categoryName;
	private Integer unitCode;
	private String unitName;
	/**
	 * packingQty is a whole Integer while qtyInPacking is a BigDecimal, so only the latter holds
	 * fractional quantities.
	 */
	private Integer packingQty;
	private BigDecimal qtyInPacking;
	/**
	 * Balance quantities are BigDecimal; compare them with compareTo, because equals also checks
	 * scale.
	 */
	private BigDecimal balQtyInUnitGross;
	private BigDecimal balQtyInUnitNet;
	private BigDecimal rate;
	/**
	 * Held as given; the bean does not compute it from rate and the quantities.
	 */
	private BigDecimal clubbedAmount;
	/**
	 * Byte wrappers, so null means no method set; this class defines no meaning for the values.
	 */
	private Byte valueCalculationMethod;
	private Byte rateCalculationMethod;
	/**
	 * Starts empty, so getItemAttributeLists gives a usable list unless a setter passes null.
	 */
	private List<ItemAttributeList> itemAttributeLists = new ArrayList<>();

	public OrderClubbedItemViewModel() {
		super();
	}

	public Long getItemOwnCode() {
		return itemOwnCode;
	}

	public void setItemOwnCode(Long itemOwnCode) {
		this.itemOwnCode = itemOwnCode;
	}

	public Integer getEntryClubCode() {
		return entryClubCode;
	}

	public void setEntryClubCode(Integer entryClubCode) {
		this.entryClubCode = entryClubCode;
	}

	public Integer getScmItemCode() {
		return scmItemCode;
	}

	public void setScmItemCode(Integer scmItemCode) {
		this.scmItemCode = scmItemCode;
	}

	public Integer getItemCode() {
		return itemCode;
	}

	public void setItemCode(Integer itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public Integer getItemType() {
		return itemType;
	}

	public void setItemType(Integer itemType) {
		this.itemType = itemType;
	}

	public Integer getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(Integer categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public Integer getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(Integer unitCode) {
		this.unitCode = unitCode;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public Integer getPackingQty() {
		return packingQty;
	}

	public void setPackingQty(Integer packingQty) {
		this.packingQty = packingQty;
	}

	public BigDecimal getQtyInPacking() {
		return qtyInPacking;
	}

	public void setQtyInPacking(BigDecimal qtyInPacking) {
		this.qtyInPacking = qtyInPacking;
	}

	public BigDecimal getBalQtyInUnitGross() {
		return balQtyInUnitGross;
	}

	public void setBalQtyInUnitGross(BigDecimal balQtyInUnitGross) {
		this.balQtyInUnitGross = balQtyInUnitGross;
	}

	public BigDecimal getBalQtyInUnitNet() {
		return balQtyInUnitNet;
	}

	public void setBalQtyInUnitNet(BigDecimal balQtyInUnitNet) {
		this.balQtyInUnitNet = balQtyInUnitNet;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public BigDecimal getClubbedAmount() {
		return clubbedAmount;
	}

	public void setClubbedAmount(BigDecimal clubbedAmount) {
		this.clubbedAmount = clubbedAmount;
	}

	public Byte getValueCalculationMethod() {
		return valueCalculationMethod;
	}

	public void setValueCalculationMethod(Byte valueCalculationMethod) {
		this.valueCalculationMethod = valueCalculationMethod;
	}

	public Byte getRateCalculationMethod() {
		return rateCalculationMethod;
	}

	public void setRateCalculationMethod(Byte rateCalculationMethod) {
		this.rateCalculationMethod = rateCalculationMethod;
	}

	/**
	 * Returns the held list, not a copy, so changes through it alter this model.
	 */
	public List<ItemAttributeList> getItemAttributeLists() {
		return itemAttributeLists;
	}

	public void setItemAttributeLists(List<ItemAttributeList> itemAttributeLists) {
		this.itemAttributeLists = itemAttributeLists;
	}
}

/*
 * Mirrors one inventory line of a converted document field by field: document keys, item and
 * purity identity, quantities and money values, studed figures, labour and wastage, salesman and
 * location codes, stock-effect strings and status flags. Keys and measurements are primitives that
 * read 0 or 0.0 until set, while optional codes use wrapper types so a missing value stays null.
 * All weights and money values are doubles, so totals built from these lines carry binary
 * rounding.
 */
package com.acme.common.service.model.documentConversion;

import java.io.Serializable;

/**
 * Inventory line of a converted document (dates as days since 28/12/1800).
 */
public class InventoryTableViewModel implements Serializable {

	/**
	 * Fixed serialization version. A stream written with a different value is rejected on reading.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ownCode and documentOwnCode are ints here, while DocumentInfoViewModel keeps documentOwnCode
	 * as a long. A narrowing cast keeps only the low 32 bits, so 2147483648L would become
	 * -2147483648.
	 */
	private int ownCode;
	private int compCode;
	private int documentTypeCode;
	private int documentMasterCode;
	private int documentOwnCode;
	private int templateCode;
	/**
	 * The date is an int day number rather than a date object, so shifting it is plain integer
	 * arithmetic: the day after n is n + 1.
	 */
	private int docDate;
	/**
	 * A nullable Byte; unboxing it to byte while it is null throws NullPointerException.
	 */
	private Byte inventorySubType;
	/**
	 * The entry club code and position are nullable Integers, and no rule here requires them to be
	 * set together.
	 */
	private Integer entryClubCode;
	private Integer entryClubPosition;
	private Integer itemCode;
	/**
	 * The spelling as it stands sets the bean property name to catagoryCode, so any property-name
	 * mapping must use that spelling.
	 */
	private Integer catagoryCode;
	private Integer labelNo;
	private String selfBarCode;
	/**
	 * purityCode can be null while purity is a double that reads 0.0 until set.
	 */
	private Integer purityCode;
	private double purity;
	/**
	 * Piece count as an int that reads 0 until set.
	 */
	private int packingPcs;
	/**
	 * qty1, qty2, rate and amount are independent doubles. Nothing here derives amount from rate
	 * and a quantity, so it is whatever the caller stores.
	 */
	private double qty1;
	private double qty2;
	private double rate;
	private double amount;
	/**
	 * The three studed fields default to 0 and 0.0 and are stored without derivation.
	 */
	private int studedPcs;
	private double studedQty;
	private double studedAmount;
	/**
	 * labourType may be null while labourCharges reads 0.0 until set.
	 */
	private Integer labourType;
	private double labourCharges;
	/**
	 * wastage, wastagePer and wastageAmount are stored separately, and no figure is computed from
	 * another here.
	 */
	private double wastage;
	private double wastagePer;
	private double wastageAmount;
	/**
	 * Salesman and both location codes are nullable Integers, so a line can leave any of them
	 * unassigned.
	 */
	private Integer salesmanCode;
	private Integer locationCode1;
	private Integer locationCode2;
	/**
	 * Both stock-effect fields are Strings that stay null until set; comparisons must use equals,
	 * not ==.
	 */
	private String affectsStock;
	private String howItAffects;
	/**
	 * Both status fields are ints, not booleans, and read 0 until set. SupplierQuotationViewModel
	 * keeps its cancel flag as a boolean, so copying between the two needs an explicit mapping.
	 */
	private int isComplete;
	private int cancelFlag;

	public InventoryTableViewModel() {
		super();
	}

	public int getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(int ownCode) {
		this.ownCode = ownCode;
	}

	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	public int getDocumentTypeCode() {
		return documentTypeCode;
	}

	public void setDocumentTypeCode(int documentTypeCode) {
		this.documentTypeCode = documentTypeCode;
	}

	public int getDocumentMasterCode() {
		return documentMasterCode;
	}

	public void setDocumentMasterCode(int documentMasterCode) {
		this.documentMasterCode = documentMasterCode;
	}

	public int getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(int documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	public int getTemplateCode() {
		return templateCode;
	}

	public void setTemplateCode(int templateCode) {
		this.templateCode = templateCode;
	}

	public int getDocDate() {
		return docDate;
	}

	public void setDocDate(int docDate) {
		this.docDate = docDate;
	}

	public Byte getInventorySubType() {
		return inventorySubType;
	}

	public void setInventorySubType(Byte inventorySubType) {
		this.inventorySubType = inventorySubType;
	}

	public Integer getEntryClubCode() {
		return entryClubCode;
	}

	public void setEntryClubCode(Integer entryClubCode) {
		this.entryClubCode = entryClubCode;
	}

	public Integer getEntryClubPosition() {
		return entryClubPosition;
	}

	public void setEntryClubPosition(Integer entryClubPosition) {
		this.entryClubPosition = entryClubPosition;
	}

	public Integer getItemCode() {
		return itemCode;
	}

	public void setItemCode(Integer itemCode) {
		this.itemCode = itemCode;
	}

	public Integer getCatagoryCode() {
		return catagoryCode;
	}

	public void setCatagoryCode(Integer catagoryCode) {
		this.catagoryCode = catagoryCode;
	}

	public Integer getLabelNo() {
		return labelNo;
	}

	public void setLabelNo(Integer labelNo) {
		this.labelNo = labelNo;
	}

	public String getSelfBarCode() {
		return selfBarCode;
	}

	public void setSelfBarCode(String selfBarCode) {
		this.selfBarCode = selfBarCode;
	}

	public Integer getPurityCode() {
		return purityCode;
	}

	public void setPurityCode(Integer purityCode) {
		this.purityCode = purityCode;
	}

	public double getPurity() {
		return purity;
	}

	public void setPurity(double purity) {
		this.purity = purity;
	}

	public int getPackingPcs() {
		return packingPcs;
	}

	public void setPackingPcs(int packingPcs) {
		this.packingPcs = packingPcs;
	}

	public double getQty1() {
		return qty1;
	}

	public void setQty1(double qty1) {
		this.qty1 = qty1;
	}

	public double getQty2() {
		return qty2;
	}

	public void setQty2(double qty2) {
		this.qty2 = qty2;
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

	public int getStudedPcs() {
		return studedPcs;
	}

	public void setStudedPcs(int studedPcs) {
		this.studedPcs = studedPcs;
	}

	public double getStudedQty() {
		return studedQty;
	}

	public void setStudedQty(double studedQty) {
		this.studedQty = studedQty;
	}

	public double getStudedAmount() {
		return studedAmount;
	}

	public void setStudedAmount(double studedAmount) {
		this.studedAmount = studedAmount;
	}

	public Integer getLabourType() {
		return labourType;
	}

	public void setLabourType(Integer labourType) {
		this.labourType = labourType;
	}

	public double getLabourCharges() {
		return labourCharges;
	}

	public void setLabourCharges(double labourCharges) {
		this.labourCharges = labourCharges;
	}

	public double getWastage() {
		return wastage;
	}

	public void setWastage(double wastage) {
		this.wastage = wastage;
	}

	public double getWastagePer() {
		return wastagePer;
	}

	public void setWastagePer(double wastagePer) {
		this.wastagePer = wastagePer;
	}

	public double getWastageAmount() {
		return wastageAmount;
	}

	public void setWastageAmount(double wastageAmount) {
		this.wastageAmount = wastageAmount;
	}

	public Integer getSalesmanCode() {
		return salesmanCode;
	}

	public void setSalesmanCode(Integer salesmanCode) {
		this.salesmanCode = salesmanCode;
	}

	public Integer getLocationCode1() {
		return locationCode1;
	}

	public void setLocationCode1(Integer locationCode1) {
		this.locationCode1 = locationCode1;
	}

	public Integer getLocationCode2() {
		return locationCode2;
	}

	public void setLocationCode2(Integer locationCode2) {
		this.locationCode2 = locationCode2;
	}

	public String getAffectsStock() {
		return affectsStock;
	}

	public void setAffectsStock(String affectsStock) {
		this.affectsStock = affectsStock;
	}

	public String getHowItAffects() {
		return howItAffects;
	}

	public void setHowItAffects(String howItAffects) {
		this.howItAffects = howItAffects;
	}

	public int getIsComplete() {
		return isComplete;
	}

	public void setIsComplete(int isComplete) {
		this.isComplete = isComplete;
	}

	public int getCancelFlag() {
		return cancelFlag;
	}

	/**
	 * Stores the int as given; no check limits it to particular values.
	 */
	public void setCancelFlag(int cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

/*
 * Carries one inventory item with its group, sub-type, manufacturer, packing, purity, tax and
 * batch settings as a mutable serializable bean. Getters and setters only read and write their own
 * field; nothing validates, derives or links values, so each pair such as groupCode and groupName
 * must be set together by the caller to stay in step. A new instance starts with 0 codes, null
 * strings and false flags.
 */
package com.acme.commons.core.inventorymasters;

import java.io.Serializable;

/**
 * An item of the inventory module, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class InventoryItemMasterEntity implements Serializable {

	/**
	 * Kept at 1; Java serialization refuses a stream whose stored value differs, so a change here
	 * stops earlier serialized copies from loading, while adding a field with the value unchanged
	 * leaves that field at its default when old data is read.
	 */
	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private String name;
	private String entryCode;
	/**
	 * Code and name of the account group are separate fields; setting one leaves the other as it
	 * was.
	 */
	private int accGroupCode;
	private String accGroupName;
	/**
	 * Same code-and-name pairing as the account group; the name is stored beside the code and
	 * never looked up from it.
	 */
	private int groupCode;
	private String groupName;
	/**
	 * Sub-type and manufacturer follow the same code-plus-name pairing, each half set through its
	 * own setter.
	 */
	private int itemSubTypeCode;
	private String itemSubTypeName;
	private int itemType;
	private int mfgCode;
	private String mfgName;
	private String primaryPacking;
	/**
	 * The spelling of the name is carried into getStockMaintainanceMethod and its setter, so bean
	 * tools see the property as stockMaintainanceMethod.
	 */
	private int stockMaintainanceMethod;
	private String unitOfMeasurement;
	private int valueCalculationMethod;
	/**
	 * Byte fields hold small codes stored as given; an int argument must be cast to byte, and a
	 * value above 127 wraps, for example (byte) 200 gives -56.
	 */
	private byte rateCalcMethod;
	private byte purityApplicable;
	/**
	 * Double purity kept independently of purityApplicable; setting either does not change the
	 * other.
	 */
	private double purity;
	private byte hasStudding;
	private byte entryMode;
	/**
	 * Int quantities and day counts have no lower bound here, so 0 or negative values are stored
	 * unchanged.
	 */
	private int defaultPackingQty;
	private byte takeGrNet;
	private int makingDays;
	private int deliveryDays;
	private byte subtractFromGrossWt;
	/**
	 * Boolean flags default to false and use is-prefixed getters, the JavaBeans form for primitive
	 * booleans.
	 */
	private boolean allowNegativeBalance;
	private boolean useSelfBarCode;
	private byte rangeTypeCode;
	private byte valueRangeMode;
	private int batchCreationMethod;
	private boolean adjustPo;
	/**
	 * Double value; like purity it holds a binary approximation, so sums built from it can differ
	 * in the last digits from decimal arithmetic.
	 */
	private double gstPercentage;
	private byte calculateValueOn;
	private byte itemNature;
	/**
	 * With the field named isMultiQuantity, the accessors become isIsMultiQuantity and
	 * setIsMultiQuantity, and JavaBeans introspection therefore names the property
	 * isMultiQuantity, which is the key any mapper following those rules will use.
	 */
	private boolean isMultiQuantity;
	private int commissionGrp;
	private boolean cancelFlag;

	/**
	 * Sets nothing, so all 40 instance fields keep their Java defaults.
	 */
	public InventoryItemMasterEntity() {
	}

	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	public int getMasterCode() {
		return masterCode;
	}

	public void setMasterCode(int masterCode) {
		this.masterCode = masterCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEntryCode() {
		return entryCode;
	}

	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}

	public int getAccGroupCode() {
		return accGroupCode;
	}

	public void setAccGroupCode(int accGroupCode) {
		this.accGroupCode = accGroupCode;
	}

	public String getAccGroupName() {
		return accGroupName;
	}

	public void setAccGroupName(String accGroupName) {
		this.accGroupName = accGroupName;
	}

	public int getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(int groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public int getItemSubTypeCode() {
		return itemSubTypeCode;
	}

	public void setItemSubTypeCode(int itemSubTypeCode) {
		this.itemSubTypeCode = itemSubTypeCode;
	}

	public String getItemSubTypeName() {
		return itemSubTypeName;
	}

	public void setItemSubTypeName(String itemSubTypeName) {
		this.itemSubTypeName = itemSubTypeName;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getMfgCode() {
		return mfgCode;
	}

	public void setMfgCode(int mfgCode) {
		this.mfgCode = mfgCode;
	}

	public String getMfgName() {
		return mfgName;
	}

	public void setMfgName(String mfgName) {
		this.mfgName = mfgName;
	}

	public String getPrimaryPacking() {
		return primaryPacking;
	}

	public void setPrimaryPacking(String primaryPacking) {
		this.primaryPacking = primaryPacking;
	}

	public int getStockMaintainanceMethod() {
		return stockMaintainanceMethod;
	}

	public void setStockMaintainanceMethod(int stockMaintainanceMethod) {
		this.stockMaintainanceMethod = stockMaintainanceMethod;
	}

	public String getUnitOfMeasurement() {
		return unitOfMeasurement;
	}

	public void setUnitOfMeasurement(String unitOfMeasurement) {
		this.unitOfMeasurement = unitOfMeasurement;
	}

	public int getValueCalculationMethod() {
		return valueCalculationMethod;
	}

	public void setValueCalculationMethod(int valueCalculationMethod) {
		this.valueCalculationMethod = valueCalculationMethod;
	}

	public byte getRateCalcMethod() {
		return rateCalcMethod;
	}

	public void setRateCalcMethod(byte rateCalcMethod) {
		this.rateCalcMethod = rateCalcMethod;
	}

	public byte getPurityApplicable() {
		return purityApplicable;
	}

	public void setPurityApplicable(byte purityApplicable) {
		this.purityApplicable = purityApplicable;
	}

	public double getPurity() {
		return purity;
	}

	public void setPurity(double purity) {
		this.purity = purity;
	}

	public byte getHasStudding() {
		return hasStudding;
	}

	public void setHasStudding(byte hasStudding) {
		this.hasStudding = hasStudding;
	}

	public byte getEntryMode() {
		return entryMode;
	}

	public void setEntryMode(byte entryMode) {
		this.entryMode = entryMode;
	}

	public int getDefaultPackingQty() {
		return defaultPackingQty;
	}

	public void setDefaultPackingQty(int defaultPackingQty) {
		this.defaultPackingQty = defaultPackingQty;
	}

	public byte getTakeGrNet() {
		return takeGrNet;
	}

	public void setTakeGrNet(byte takeGrNet) {
		this.takeGrNet = takeGrNet;
	}

	public int getMakingDays() {
		return makingDays;
	}

	public void setMakingDays(int makingDays) {
		this.makingDays = makingDays;
	}

	public int getDeliveryDays() {
		return deliveryDays;
	}

	public void setDeliveryDays(int deliveryDays) {
		this.deliveryDays = deliveryDays;
	}

	public byte getSubtractFromGrossWt() {
		return subtractFromGrossWt;
	}

	public void setSubtractFromGrossWt(byte subtractFromGrossWt) {
		this.subtractFromGrossWt = subtractFromGrossWt;
	}

	public boolean isAllowNegativeBalance() {
		return allowNegativeBalance;
	}

	public void setAllowNegativeBalance(boolean allowNegativeBalance) {
		this.allowNegativeBalance = allowNegativeBalance;
	}

	public boolean isUseSelfBarCode() {
		return useSelfBarCode;
	}

	public void setUseSelfBarCode(boolean useSelfBarCode) {
		this.useSelfBarCode = useSelfBarCode;
	}

	public byte getRangeTypeCode() {
		return rangeTypeCode;
	}

	public void setRangeTypeCode(byte rangeTypeCode) {
		this.rangeTypeCode = rangeTypeCode;
	}

	public byte getValueRangeMode() {
		return valueRangeMode;
	}

	public void setValueRangeMode(byte valueRangeMode) {
		this.valueRangeMode = valueRangeMode;
	}

	public int getBatchCreationMethod() {
		return batchCreationMethod;
	}

	public void setBatchCreationMethod(int batchCreationMethod) {
		this.batchCreationMethod = batchCreationMethod;
	}

	public boolean isAdjustPo() {
		return adjustPo;
	}

	public void setAdjustPo(boolean adjustPo) {
		this.adjustPo = adjustPo;
	}

	public double getGstPercentage() {
		return gstPercentage;
	}

	public void setGstPercentage(double gstPercentage) {
		this.gstPercentage = gstPercentage;
	}

	public byte getCalculateValueOn() {
		return calculateValueOn;
	}

	public void setCalculateValueOn(byte calculateValueOn) {
		this.calculateValueOn = calculateValueOn;
	}

	public byte getItemNature() {
		return itemNature;
	}

	public void setItemNature(byte itemNature) {
		this.itemNature = itemNature;
	}

	/**
	 * The getter name doubles the is prefix because the field itself starts with is; renaming
	 * either side changes the property name bean tools see.
	 */
	public boolean isIsMultiQuantity() {
		return isMultiQuantity;
	}

	public void setIsMultiQuantity(boolean isMultiQuantity) {
		this.isMultiQuantity = isMultiQuantity;
	}

	public int getCommissionGrp() {
		return commissionGrp;
	}

	public void setCommissionGrp(int commissionGrp) {
		this.commissionGrp = commissionGrp;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

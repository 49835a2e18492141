/*
 * Holds one item line of an order as a mutable, serializable bean whose getters and setters store
 * and return values unchanged, with no checks and no derived values. A line can nest further lines
 * of the same type in clubbedItem, and it carries its attribute values as OrderItemSubEntity
 * objects in orderItemSubEntities, so one instance can be the root of a tree that is serialized as
 * a whole. Both lists start empty and are passed in and out by reference, not copied. Totals such
 * as itemAmount and the clubbed figures are stored as given and never computed from the nested
 * lines.
 */
package com.acme.common.core.scm;

import com.acme.common.core.customenum.OperationType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An item line of a customer order voucher, as the document module hands it to SCM.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class OrderItemEntity implements Serializable {

	/**
	 * Fixed at 1 so a serialized line, nested lists included, stays readable across rebuilds that
	 * only add fields; removing or retyping a field breaks streams written earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; as an enum it serializes by constant name, so renaming an OperationType
	 * constant breaks lines serialized before the rename.
	 */
	private OperationType actionRequest;
	/**
	 * A nullable Long that starts as null, unlike the primitive long of the same name in
	 * OrderItemTrackingEntity, which starts at 0; unboxing this value while it is null throws
	 * NullPointerException.
	 */
	private Long orderMainOwnCode;
	private int tenantCode;
	private int compCode;
	/**
	 * A byte holds only -128 to 127, so a block number narrowed from an int wraps: (byte) 200
	 * stores -56.
	 */
	private byte lineItemBlockNo;
	private int lineItemNo;
	private int entryClubCode;
	/**
	 * Boxed and set to 0, so it is non-null on a fresh object, but it becomes null if
	 * setEntryClubPosition(null) is called, and the getter then returns null.
	 */
	private Integer entryClubPosition = 0;
	private int scmItemCode;
	private int itemCode;
	private int categoryCode;
	/**
	 * Same pattern as entryClubPosition: a boxed Byte that starts at 0 and can become null only
	 * through its setter, unlike the primitive lineItemBlockNo.
	 */
	private Byte transactionType = 0;
	private int locationCode;
	private int labelNo;
	private String barCode;
	/**
	 * Quantities, factors, rates and amounts are binary doubles, so decimal values are
	 * approximate: 0.1 + 0.2 gives 0.30000000000000004, and summed weights compared with == can
	 * fail to match.
	 */
	private double qtyInPacking;
	private double qtyInUnitGross;
	private double qtyInUnitNet;
	private int packingTypeCode;
	private double packingTypeFactor;
	private int unitCode;
	private double rate;
	private int packingCodeForRate;
	private double ratePackingFactor;
	private double purity;
	private int purityCode;
	/**
	 * The four clubbed figures are independent fields; replacing or editing clubbedItem leaves
	 * them as they were.
	 */
	private double clubbedItemAmount;
	private double clubbedItemQtyInUnit;
	private double clubbedItemQtyInPacking;
	private double clubbedServiceChargesAmount;
	private double itemAmount;
	private int referenceEmployeeCode;
	private int subcontractorCode;
	private String designNo;
	private String catalogueNo;
	private String narration;
	/**
	 * A boolean here but a byte in OrderMainEntity, so a status value needs an explicit mapping to
	 * move between header and line.
	 */
	private boolean currentStatus;
	private boolean cancelFlag;
	private int shopSampleLabelNo;
	private int orderSlipNo;
	private byte valueCalculationMethod;
	private double allowDiffPurity;
	private double quantity;
	private String orgCstName;
	private String orgCstMobNo;
	private String orgOrderNo;
	private String orgOrderRefCode;
	private double otherMetalQty;
	/**
	 * Starts as an empty list so a fresh line can be added to without a null check;
	 * setOrderItemSubEntities can still replace it with null.
	 */
	private List<OrderItemSubEntity> orderItemSubEntities = new ArrayList<>();
	/**
	 * Self-referencing list: each clubbed line is itself an OrderItemEntity with its own
	 * clubbedItem, so code that walks it must recurse, and Java serialization writes the whole
	 * nested graph, writing each shared or cyclic object only once.
	 */
	private List<OrderItemEntity> clubbedItem = new ArrayList<>();

	public OrderItemEntity() {
	}

	public OperationType getActionRequest() {
		return actionRequest;
	}

	public void setActionRequest(OperationType actionRequest) {
		this.actionRequest = actionRequest;
	}

	public Long getOrderMainOwnCode() {
		return orderMainOwnCode;
	}

	public void setOrderMainOwnCode(Long orderMainOwnCode) {
		this.orderMainOwnCode = orderMainOwnCode;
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

	public byte getLineItemBlockNo() {
		return lineItemBlockNo;
	}

	public void setLineItemBlockNo(byte lineItemBlockNo) {
		this.lineItemBlockNo = lineItemBlockNo;
	}

	public int getLineItemNo() {
		return lineItemNo;
	}

	public void setLineItemNo(int lineItemNo) {
		this.lineItemNo = lineItemNo;
	}

	public int getEntryClubCode() {
		return entryClubCode;
	}

	public void setEntryClubCode(int entryClubCode) {
		this.entryClubCode = entryClubCode;
	}

	public Integer getEntryClubPosition() {
		return entryClubPosition;
	}

	public void setEntryClubPosition(Integer entryClubPosition) {
		this.entryClubPosition = entryClubPosition;
	}

	public int getScmItemCode() {
		return scmItemCode;
	}

	public void setScmItemCode(int scmItemCode) {
		this.scmItemCode = scmItemCode;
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

	public Byte getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(Byte transactionType) {
		this.transactionType = transactionType;
	}

	public int getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	public int getLabelNo() {
		return labelNo;
	}

	public void setLabelNo(int labelNo) {
		this.labelNo = labelNo;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public double getQtyInPacking() {
		return qtyInPacking;
	}

	public void setQtyInPacking(double qtyInPacking) {
		this.qtyInPacking = qtyInPacking;
	}

	public double getQtyInUnitGross() {
		return qtyInUnitGross;
	}

	public void setQtyInUnitGross(double qtyInUnitGross) {
		this.qtyInUnitGross = qtyInUnitGross;
	}

	public double getQtyInUnitNet() {
		return qtyInUnitNet;
	}

	public void setQtyInUnitNet(double qtyInUnitNet) {
		this.qtyInUnitNet = qtyInUnitNet;
	}

	public int getPackingTypeCode() {
		return packingTypeCode;
	}

	public void setPackingTypeCode(int packingTypeCode) {
		this.packingTypeCode = packingTypeCode;
	}

	public double getPackingTypeFactor() {
		return packingTypeFactor;
	}

	public void setPackingTypeFactor(double packingTypeFactor) {
		this.packingTypeFactor = packingTypeFactor;
	}

	public int getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(int unitCode) {
		this.unitCode = unitCode;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public int getPackingCodeForRate() {
		return packingCodeForRate;
	}

	public void setPackingCodeForRate(int packingCodeForRate) {
		this.packingCodeForRate = packingCodeForRate;
	}

	public double getRatePackingFactor() {
		return ratePackingFactor;
	}

	public void setRatePackingFactor(double ratePackingFactor) {
		this.ratePackingFactor = ratePackingFactor;
	}

	public double getPurity() {
		return purity;
	}

	public void setPurity(double purity) {
		this.purity = purity;
	}

	public int getPurityCode() {
		return purityCode;
	}

	public void setPurityCode(int purityCode) {
		this.purityCode = purityCode;
	}

	public double getClubbedItemAmount() {
		return clubbedItemAmount;
	}

	public void setClubbedItemAmount(double clubbedItemAmount) {
		this.clubbedItemAmount = clubbedItemAmount;
	}

	public double getClubbedItemQtyInUnit() {
		return clubbedItemQtyInUnit;
	}

	public void setClubbedItemQtyInUnit(double clubbedItemQtyInUnit) {
		this.clubbedItemQtyInUnit = clubbedItemQtyInUnit;
	}

	public double getClubbedItemQtyInPacking() {
		return clubbedItemQtyInPacking;
	}

	public void setClubbedItemQtyInPacking(double clubbedItemQtyInPacking) {
		this.clubbedItemQtyInPacking = clubbedItemQtyInPacking;
	}

	public double getClubbedServiceChargesAmount() {
		return clubbedServiceChargesAmount;
	}

	public void setClubbedServiceChargesAmount(double clubbedServiceChargesAmount) {
		this.clubbedServiceChargesAmount = clubbedServiceChargesAmount;
	}

	public double getItemAmount() {
		return itemAmount;
	}

	public void setItemAmount(double itemAmount) {
		this.itemAmount = itemAmount;
	}

	public int getReferenceEmployeeCode() {
		return referenceEmployeeCode;
	}

	public void setReferenceEmployeeCode(int referenceEmployeeCode) {
		this.referenceEmployeeCode = referenceEmployeeCode;
	}

	public int getSubcontractorCode() {
		return subcontractorCode;
	}

	public void setSubcontractorCode(int subcontractorCode) {
		this.subcontractorCode = subcontractorCode;
	}

	public String getDesignNo() {
		return designNo;
	}

	public void setDesignNo(String designNo) {
		this.designNo = designNo;
	}

	public String getCatalogueNo() {
		return catalogueNo;
	}

	public void setCatalogueNo(String catalogueNo) {
		this.catalogueNo = catalogueNo;
	}

	public String getNarration() {
		return narration;
	}

	public void setNarration(String narration) {
		this.narration = narration;
	}

	/**
	 * Named getCurrentStatus rather than isCurrentStatus although the field is boolean, while the
	 * cancel flag uses isCancelFlag; JavaBeans introspection accepts both forms, giving the
	 * properties currentStatus and cancelFlag.
	 */
	public boolean getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(boolean currentStatus) {
		this.currentStatus = currentStatus;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public int getShopSampleLabelNo() {
		return shopSampleLabelNo;
	}

	public void setShopSampleLabelNo(int shopSampleLabelNo) {
		this.shopSampleLabelNo = shopSampleLabelNo;
	}

	public int getOrderSlipNo() {
		return orderSlipNo;
	}

	public void setOrderSlipNo(int orderSlipNo) {
		this.orderSlipNo = orderSlipNo;
	}

	public byte getValueCalculationMethod() {
		return valueCalculationMethod;
	}

	public void setValueCalculationMethod(byte valueCalculationMethod) {
		this.valueCalculationMethod = valueCalculationMethod;
	}

	public double getAllowDiffPurity() {
		return allowDiffPurity;
	}

	public void setAllowDiffPurity(double allowDiffPurity) {
		this.allowDiffPurity = allowDiffPurity;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public String getOrgCstName() {
		return orgCstName;
	}

	public void setOrgCstName(String orgCstName) {
		this.orgCstName = orgCstName;
	}

	public String getOrgCstMobNo() {
		return orgCstMobNo;
	}

	public void setOrgCstMobNo(String orgCstMobNo) {
		this.orgCstMobNo = orgCstMobNo;
	}

	public String getOrgOrderNo() {
		return orgOrderNo;
	}

	public void setOrgOrderNo(String orgOrderNo) {
		this.orgOrderNo = orgOrderNo;
	}

	public String getOrgOrderRefCode() {
		return orgOrderRefCode;
	}

	public void setOrgOrderRefCode(String orgOrderRefCode) {
		this.orgOrderRefCode = orgOrderRefCode;
	}

	public double getOtherMetalQty() {
		return otherMetalQty;
	}

	public void setOtherMetalQty(double otherMetalQty) {
		this.otherMetalQty = otherMetalQty;
	}

	/**
	 * Returns the live list, not a copy, so adding to the result changes this line directly.
	 */
	public List<OrderItemSubEntity> getOrderItemSubEntities() {
		return orderItemSubEntities;
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to that list show up here;
	 * passing null makes the getter return null.
	 */
	public void setOrderItemSubEntities(List<OrderItemSubEntity> orderItemSubEntities) {
		this.orderItemSubEntities = orderItemSubEntities;
	}

	/**
	 * Returns the live nested list; items added to it become children of this line.
	 */
	public List<OrderItemEntity> getClubbedItem() {
		return clubbedItem;
	}

	public void setClubbedItem(List<OrderItemEntity> clubbedItem) {
		this.clubbedItem = clubbedItem;
	}
}

/*
 * Gathers what is needed to follow one item through a subcontractor or supplier: links to order,
 * tracking, consolidation and requisition records, voucher and customer details, item, category
 * and purity identity, quantities, weight range and delivery days. Every scalar field except
 * allowDiffPurity is a wrapper or reference type left null until set, so an absent value is
 * distinguishable from zero. The three collections and the two clubbed quantities start non-null,
 * so callers can append and add to them on a fresh object without null checks.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Item to track with a subcontractor / supplier: an order item tracking or a purchase requisition distribution, with its clubbed items, attributes and delivery schedule.
 */
public class TrackingItemViewModel implements Serializable {

	/**
	 * Fixed serialization version. A stream written with a different value is rejected on reading.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * All six record links are nullable Longs and nothing here requires any particular one to be
	 * set. Unboxing a null link to long throws NullPointerException, so readers must check each
	 * one first.
	 */
	private Long ownCode;
	private Long orderMainOwnCode;
	private Long orderItemOwnCode;
	private Long orderTrackingReferenceCode;
	private Long consolidateOwnCode;
	private Long reqOwnCode;
	/**
	 * The order number and voucher series are Strings, and the voucher number is a nullable
	 * Integer, so each can be missing independently.
	 */
	private String orgOrderNo;
	private String voucherSeries;
	private Integer voucherNo;
	private String customerName;
	/**
	 * Kept as a String, so leading zeros and symbols survive as entered; no format check is made.
	 */
	private String customerMobileNo;
	private String barCode;
	private Integer labelNo;
	/**
	 * Item, category, item and subcontractor codes are nullable Integers paired with optional
	 * names; no lookup keeps a code and its name in step.
	 */
	private Integer itemCode;
	private String itemName;
	private Integer categoryCode;
	private String categoryName;
	private Integer scmItemCode;
	private String scmItemName;
	private Integer subContractorCode;
	private Integer purityCode;
	private String purityDescription;
	/**
	 * The numeric purity is stored separately from purityCode and purityDescription, and nothing
	 * here checks that the three agree.
	 */
	private BigDecimal purity;
	/**
	 * The only primitive scalar field, so it is false until set.
	 */
	private boolean allowDiffPurity;
	private Integer defaultPcs;
	/**
	 * packingQty, balQtyInPacking and the unit quantities start null, unlike the clubbed
	 * quantities below, so totals built from them need null handling.
	 */
	private BigDecimal packingQty;
	private BigDecimal balQtyInPacking;
	private BigDecimal unitQtyGross;
	private BigDecimal unitQtyNet;
	private BigDecimal otherMetalQty;
	/**
	 * clubbedItemAmount starts null while the next two start at zero. On a fresh object
	 * clubbedQtyNetWt.add(x) works but clubbedItemAmount.add(x) throws NullPointerException.
	 */
	private BigDecimal clubbedItemAmount;
	/**
	 * BigDecimal is immutable and add returns a new value, so a running total must be written
	 * back. For example, setClubbedQtyNetWt(getClubbedQtyNetWt().add(new BigDecimal("1.5"))) turns
	 * 0 into 1.5.
	 */
	private BigDecimal clubbedQtyNetWt = BigDecimal.ZERO;
	private BigDecimal clubbedQtyInPacking = BigDecimal.ZERO;
	/**
	 * Delivery days are a nullable Integer, so an item without a value is distinct from one due in
	 * 0 days.
	 */
	private Integer deliveryDays;
	/**
	 * The weight range code, its text and the exact weight are set independently, and none is
	 * derived from another here.
	 */
	private Integer wtRangeCode;
	private String wtRange;
	private BigDecimal exactWt;
	/**
	 * Each collection starts as an empty ArrayList, so items can be appended straight away.
	 */
	private List<ItemAttributeList> itemAttributeLists = new ArrayList<>();
	private List<OrderClubbedItemViewModel> orderClubbedItemViewModels = new ArrayList<>();
	/**
	 * Each schedule entry is an untyped map. Key names and value types are not fixed here, so
	 * readers must cast values and use the same keys as the code that fills the list.
	 */
	private List<Map<String, Object>> scheduleList = new ArrayList<>();

	public TrackingItemViewModel() {
		super();
	}

	public Long getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	public Long getOrderMainOwnCode() {
		return orderMainOwnCode;
	}

	public void setOrderMainOwnCode(Long orderMainOwnCode) {
		this.orderMainOwnCode = orderMainOwnCode;
	}

	public Long getOrderItemOwnCode() {
		return orderItemOwnCode;
	}

	public void setOrderItemOwnCode(Long orderItemOwnCode) {
		this.orderItemOwnCode = orderItemOwnCode;
	}

	public Long getOrderTrackingReferenceCode() {
		return orderTrackingReferenceCode;
	}

	public void setOrderTrackingReferenceCode(Long orderTrackingReferenceCode) {
		this.orderTrackingReferenceCode = orderTrackingReferenceCode;
	}

	public Long getConsolidateOwnCode() {
		return consolidateOwnCode;
	}

	public void setConsolidateOwnCode(Long consolidateOwnCode) {
		this.consolidateOwnCode = consolidateOwnCode;
	}

	public Long getReqOwnCode() {
		return reqOwnCode;
	}

	public void setReqOwnCode(Long reqOwnCode) {
		this.reqOwnCode = reqOwnCode;
	}

	public String getOrgOrderNo() {
		return orgOrderNo;
	}

	public void setOrgOrderNo(String orgOrderNo) {
		this.orgOrderNo = orgOrderNo;
	}

	public String getVoucherSeries() {
		return voucherSeries;
	}

	public void setVoucherSeries(String voucherSeries) {
		this.voucherSeries = voucherSeries;
	}

	public Integer getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(Integer voucherNo) {
		this.voucherNo = voucherNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerMobileNo() {
		return customerMobileNo;
	}

	public void setCustomerMobileNo(String customerMobileNo) {
		this.customerMobileNo = customerMobileNo;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public Integer getLabelNo() {
		return labelNo;
	}

	public void setLabelNo(Integer labelNo) {
		this.labelNo = labelNo;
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

	public Integer getScmItemCode() {
		return scmItemCode;
	}

	public void setScmItemCode(Integer scmItemCode) {
		this.scmItemCode = scmItemCode;
	}

	public String getScmItemName() {
		return scmItemName;
	}

	public void setScmItemName(String scmItemName) {
		this.scmItemName = scmItemName;
	}

	public Integer getSubContractorCode() {
		return subContractorCode;
	}

	public void setSubContractorCode(Integer subContractorCode) {
		this.subContractorCode = subContractorCode;
	}

	public Integer getPurityCode() {
		return purityCode;
	}

	public void setPurityCode(Integer purityCode) {
		this.purityCode = purityCode;
	}

	public String getPurityDescription() {
		return purityDescription;
	}

	public void setPurityDescription(String purityDescription) {
		this.purityDescription = purityDescription;
	}

	public BigDecimal getPurity() {
		return purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	public boolean isAllowDiffPurity() {
		return allowDiffPurity;
	}

	public void setAllowDiffPurity(boolean allowDiffPurity) {
		this.allowDiffPurity = allowDiffPurity;
	}

	public Integer getDefaultPcs() {
		return defaultPcs;
	}

	public void setDefaultPcs(Integer defaultPcs) {
		this.defaultPcs = defaultPcs;
	}

	public BigDecimal getPackingQty() {
		return packingQty;
	}

	public void setPackingQty(BigDecimal packingQty) {
		this.packingQty = packingQty;
	}

	public BigDecimal getBalQtyInPacking() {
		return balQtyInPacking;
	}

	public void setBalQtyInPacking(BigDecimal balQtyInPacking) {
		this.balQtyInPacking = balQtyInPacking;
	}

	public BigDecimal getUnitQtyGross() {
		return unitQtyGross;
	}

	public void setUnitQtyGross(BigDecimal unitQtyGross) {
		this.unitQtyGross = unitQtyGross;
	}

	public BigDecimal getUnitQtyNet() {
		return unitQtyNet;
	}

	public void setUnitQtyNet(BigDecimal unitQtyNet) {
		this.unitQtyNet = unitQtyNet;
	}

	public BigDecimal getOtherMetalQty() {
		return otherMetalQty;
	}

	public void setOtherMetalQty(BigDecimal otherMetalQty) {
		this.otherMetalQty = otherMetalQty;
	}

	public BigDecimal getClubbedItemAmount() {
		return clubbedItemAmount;
	}

	public void setClubbedItemAmount(BigDecimal clubbedItemAmount) {
		this.clubbedItemAmount = clubbedItemAmount;
	}

	public BigDecimal getClubbedQtyNetWt() {
		return clubbedQtyNetWt;
	}

	public void setClubbedQtyNetWt(BigDecimal clubbedQtyNetWt) {
		this.clubbedQtyNetWt = clubbedQtyNetWt;
	}

	public BigDecimal getClubbedQtyInPacking() {
		return clubbedQtyInPacking;
	}

	public void setClubbedQtyInPacking(BigDecimal clubbedQtyInPacking) {
		this.clubbedQtyInPacking = clubbedQtyInPacking;
	}

	public Integer getDeliveryDays() {
		return deliveryDays;
	}

	public void setDeliveryDays(Integer deliveryDays) {
		this.deliveryDays = deliveryDays;
	}

	public Integer getWtRangeCode() {
		return wtRangeCode;
	}

	public void setWtRangeCode(Integer wtRangeCode) {
		this.wtRangeCode = wtRangeCode;
	}

	public String getWtRange() {
		return wtRange;
	}

	public void setWtRange(String wtRange) {
		this.wtRange = wtRange;
	}

	public BigDecimal getExactWt() {
		return exactWt;
	}

	public void setExactWt(BigDecimal exactWt) {
		this.exactWt = exactWt;
	}

	/**
	 * Returns the live list, so callers' changes affect this object directly.
	 */
	public List<ItemAttributeList> getItemAttributeLists() {
		return itemAttributeLists;
	}

	public void setItemAttributeLists(List<ItemAttributeList> itemAttributeLists) {
		this.itemAttributeLists = itemAttributeLists;
	}

	/**
	 * Returns the live list, so clubbed items the caller appends become part of this tracking
	 * item.
	 */
	public List<OrderClubbedItemViewModel> getOrderClubbedItemViewModels() {
		return orderClubbedItemViewModels;
	}

	public void setOrderClubbedItemViewModels(List<OrderClubbedItemViewModel> orderClubbedItemViewModels) {
		this.orderClubbedItemViewModels = orderClubbedItemViewModels;
	}

	/**
	 * Returns the live schedule list rather than a copy.
	 */
	public List<Map<String, Object>> getScheduleList() {
		return scheduleList;
	}

	/**
	 * Replaces the list with the caller's instance, which may be null, after which the getter
	 * returns null.
	 */
	public void setScheduleList(List<Map<String, Object>> scheduleList) {
		this.scheduleList = scheduleList;
	}
}

/*
 * Collects, for one requisition item, its item, category and purity codes, fromWt/toWt/exactWt
 * bounds, stock and order quantities, supplier terms and four lists of related rows in a mutable,
 * serializable bean. Getters and setters only store and return values. Nothing here computes
 * orderQuantity or required from the stock fields, so those figures are whatever a caller set. The
 * four lists start empty rather than null, and the getters and setters pass the list object
 * itself, so its contents are shared with whoever holds that reference.
 */
package com.acme.common.service.model;

import com.acme.common.data.model.BranchWisePoRequisitionModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Consolidated SCM item of a purchase order requisition: stock, reorder level, order quantity, branch details and suppliers.
 */
public class PoModuleModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private long reqOwnCode;
	private int itemCode;
	private String itemName;
	private int categoryCode;
	private String categoryName;
	private int scmItemCode;
	private String scmItemName;
	private int purityCode;
	private BigDecimal purity;
	/**
	 * The getter uses the is prefix, the JavaBeans form for a primitive boolean, so bean tools see
	 * a property named allowDiffPurity.
	 */
	private boolean allowDiffPurity;
	/**
	 * fromWt, toWt and exactWt are independent. No check keeps fromWt at or below toWt, and any of
	 * them may be null.
	 */
	private BigDecimal fromWt;
	private BigDecimal toWt;
	private BigDecimal exactWt;
	private String attribute;
	private BigDecimal quantity;
	private BigDecimal orderQuantity;
	private BigDecimal reorderLevel;
	private BigDecimal hoStock;
	private BigDecimal sampleRepairStock;
	/**
	 * branchStock is an int while the other stock and quantity fields are BigDecimal. Combining it
	 * with them needs BigDecimal.valueOf(branchStock), and it reads 0, not null, when unset.
	 */
	private int branchStock;
	private BigDecimal pendingPos;
	private BigDecimal required;
	private BigDecimal attQty;
	private int supplierCode;
	private String supplierName;
	/**
	 * minOrderQty and deliveryDays are ints that read 0 until set, so zero cannot be told apart
	 * from a value never supplied.
	 */
	private int minOrderQty;
	private int deliveryDays;
	/**
	 * Starts as an empty ArrayList, so getBranchDetails returns null only after
	 * setBranchDetails(null). Callers can add rows directly to the returned list.
	 */
	private List<BranchWisePoRequisitionModel> branchDetails = new ArrayList<>();
	private List<ItemAttributeList> attributeList = new ArrayList<>();
	/**
	 * Each row is a String-keyed map with Object values. Serializing this model also serializes
	 * each map and every value in it. Each must be serializable, or writeObject throws
	 * NotSerializableException.
	 */
	private List<Map<String, Object>> supplierList = new ArrayList<>();
	private List<Map<String, Object>> pendingPoList = new ArrayList<>();

	public PoModuleModel() {
		super();
	}

	public long getReqOwnCode() {
		return reqOwnCode;
	}

	public void setReqOwnCode(long reqOwnCode) {
		this.reqOwnCode = reqOwnCode;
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

	public int getScmItemCode() {
		return scmItemCode;
	}

	public void setScmItemCode(int scmItemCode) {
		this.scmItemCode = scmItemCode;
	}

	public String getScmItemName() {
		return scmItemName;
	}

	public void setScmItemName(String scmItemName) {
		this.scmItemName = scmItemName;
	}

	public int getPurityCode() {
		return purityCode;
	}

	public void setPurityCode(int purityCode) {
		this.purityCode = purityCode;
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

	public BigDecimal getFromWt() {
		return fromWt;
	}

	public void setFromWt(BigDecimal fromWt) {
		this.fromWt = fromWt;
	}

	public BigDecimal getToWt() {
		return toWt;
	}

	public void setToWt(BigDecimal toWt) {
		this.toWt = toWt;
	}

	public BigDecimal getExactWt() {
		return exactWt;
	}

	public void setExactWt(BigDecimal exactWt) {
		this.exactWt = exactWt;
	}

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getOrderQuantity() {
		return orderQuantity;
	}

	public void setOrderQuantity(BigDecimal orderQuantity) {
		this.orderQuantity = orderQuantity;
	}

	public BigDecimal getReorderLevel() {
		return reorderLevel;
	}

	public void setReorderLevel(BigDecimal reorderLevel) {
		this.reorderLevel = reorderLevel;
	}

	public BigDecimal getHoStock() {
		return hoStock;
	}

	public void setHoStock(BigDecimal hoStock) {
		this.hoStock = hoStock;
	}

	public BigDecimal getSampleRepairStock() {
		return sampleRepairStock;
	}

	public void setSampleRepairStock(BigDecimal sampleRepairStock) {
		this.sampleRepairStock = sampleRepairStock;
	}

	public int getBranchStock() {
		return branchStock;
	}

	public void setBranchStock(int branchStock) {
		this.branchStock = branchStock;
	}

	public BigDecimal getPendingPos() {
		return pendingPos;
	}

	public void setPendingPos(BigDecimal pendingPos) {
		this.pendingPos = pendingPos;
	}

	public BigDecimal getRequired() {
		return required;
	}

	public void setRequired(BigDecimal required) {
		this.required = required;
	}

	public BigDecimal getAttQty() {
		return attQty;
	}

	public void setAttQty(BigDecimal attQty) {
		this.attQty = attQty;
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

	public int getMinOrderQty() {
		return minOrderQty;
	}

	public void setMinOrderQty(int minOrderQty) {
		this.minOrderQty = minOrderQty;
	}

	public int getDeliveryDays() {
		return deliveryDays;
	}

	public void setDeliveryDays(int deliveryDays) {
		this.deliveryDays = deliveryDays;
	}

	public List<BranchWisePoRequisitionModel> getBranchDetails() {
		return branchDetails;
	}

	/**
	 * Replaces the list reference without copying it. Later changes to the caller's list show
	 * through getBranchDetails, and passing null drops the empty default.
	 */
	public void setBranchDetails(List<BranchWisePoRequisitionModel> branchDetails) {
		this.branchDetails = branchDetails;
	}

	public List<ItemAttributeList> getAttributeList() {
		return attributeList;
	}

	public void setAttributeList(List<ItemAttributeList> attributeList) {
		this.attributeList = attributeList;
	}

	public List<Map<String, Object>> getSupplierList() {
		return supplierList;
	}

	public void setSupplierList(List<Map<String, Object>> supplierList) {
		this.supplierList = supplierList;
	}

	public List<Map<String, Object>> getPendingPoList() {
		return pendingPoList;
	}

	public void setPendingPoList(List<Map<String, Object>> pendingPoList) {
		this.pendingPoList = pendingPoList;
	}
}

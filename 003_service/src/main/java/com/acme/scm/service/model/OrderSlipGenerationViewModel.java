/*
 * Holds the data for one order item as it is gathered for slip generation. This covers order,
 * customer, salesman, goldsmith, location and branch fields, plus nested lists of attribute, stone
 * and sample rows. Every member is a private field with a plain getter and setter, and nothing is
 * validated, derived or kept in step. Any link between fields, such as a status code and its text
 * or a line number and the maximum line number, exists only in the code that fills the object.
 * Primitive fields read 0 or false until set. The three list fields and the two Byte fields read
 * null until set.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

/**
 * The class has no constructor, so an instance starts with every field at its Java default and is
 * filled one setter at a time.
 */
public class OrderSlipGenerationViewModel {
	private String locationName;

	private LocalDate orderDate;

	/**
	 * orderNo, orgOrderNo and mainOrderNo are three separate strings. Setting one never changes
	 * the others, so a caller that needs them to agree must set each one.
	 */
	private String orderNo;
	
	private String orgOrderNo;

	private String itemName;

	/**
	 * A primitive int, so an unset item code reads 0 and cannot be told apart from a real code of
	 * 0.
	 */
	private int itemCode;

	/**
	 * BigDecimal equals() also compares scale, so 5.0 and 5.00 are unequal under equals() but
	 * equal under compareTo(). Use compareTo() when matching weights or purity.
	 */
	private BigDecimal netWt;

	private int goldSmithCode;

	private String goldSmithName;

	private LocalDate deliveryDate;

	/**
	 * A boxed Byte that is null until set. Assigning it to a byte or int unboxes it and throws
	 * NullPointerException when null. A set value lies in the byte range -128 to 127.
	 */
	private Byte statusCode;

	/**
	 * status and statusCodeString are plain strings kept beside statusCode. No code here derives
	 * either one from the code, so all three can disagree.
	 */
	private String status;

	private String custName;

	private int saleManCode;

	private String saleManName;

	/**
	 * Held as a long, so the number keeps only its numeric value: leading zeros and separators are
	 * not stored.
	 */
	private long saleManMobNo;

	private String category;

	private BigDecimal purity;

	/**
	 * labelNo and shopSampleLabelNo are ints that read 0 until set.
	 */
	private int labelNo;

	private int orderTypeCode;

	private String orderType;

	private String mark;

	private int makingDays;

	/**
	 * The lower-case "own" in this name carries into getDocumentownCode and setDocumentownCode.
	 * Callers and any name-based binding must use that exact spelling.
	 */
	private long documentownCode;

	private long orderItemOwnCode;

	/**
	 * The list is stored by reference. getItemAttributeDetails returns that same list, so changes
	 * a caller makes to it also show in this object.
	 */
	private List<OrderStatusItemAttributeViewModel> itemAttributeDetails;

	/**
	 * stoneDetails uses the same row type as the print model's stoneDetailsList, so one list
	 * object can be handed from this model to that one unchanged.
	 */
	private List<OrderSlipStoneDetailViewModel> stoneDetails;

	private long orderMainOwnCode;

	private String nonProcessingNarration;

	private int shopSampleLabelNo;

	private LocalDate expectedDeliveryDate;

	private long orderItemTrackingOwnCode;

	/**
	 * The accessors are isSelected() and setSelected(), so JavaBeans-style tools see this property
	 * as "selected", not "isSelected". The same holds for isGenerated as "generated".
	 */
	private boolean isSelected;

	private boolean isGenerated;

	private String statusCodeString;

	/**
	 * The spelling "disble" is used in the field and in both accessors, isDisbleForLabel and
	 * setDisbleForLabel. A rename must change all three together.
	 */
	private boolean disbleForLabel;

	private long batchOwnCode;

	private String workOrderDocSeries;

	private long workOrderDocSeriesOwnCode;

	/**
	 * slipPrintCount and printCount are two independent ints. Neither is incremented here, so each
	 * holds only what its setter was last given.
	 */
	private int slipPrintCount;
	
	private boolean customerSample;
	
	private boolean customerStone;

	/**
	 * lineItemNo is not checked against maxLineItemNo, so nothing here stops it from being larger.
	 */
	private int lineItemNo;

	/**
	 * Each row carries an item code, label number, batch own code and product group. Like the
	 * other lists, it is shared by reference with whoever set it.
	 */
	private List<OrderSlipSampleDetailsViewModel> sampleDetails;

	private long sampleItemOwnCode;

	private String branchName;

	private int branchCode;
	
	/**
	 * Reads 0 until set, like the other long own-code fields in this class.
	 */
	private long deleteOwnCode;
	
	private int documentMasterCode;

	private int printCount;
	
	private long trackingScheduleOwnCode;
	
	private int maxLineItemNo;
	
	/**
	 * A boxed Byte like statusCode: null until set, and unboxing null throws NullPointerException.
	 */
	private Byte lineItemBlockNo;
	
	private String mainOrderNo;

	public String getMainOrderNo() {
		return mainOrderNo;
	}

	public void setMainOrderNo(String mainOrderNo) {
		this.mainOrderNo = mainOrderNo;
	}

	public Byte getLineItemBlockNo() {
		return lineItemBlockNo;
	}

	public void setLineItemBlockNo(Byte lineItemBlockNo) {
		this.lineItemBlockNo = lineItemBlockNo;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public BigDecimal getNetWt() {
		return netWt;
	}

	public void setNetWt(BigDecimal netWt) {
		this.netWt = netWt;
	}

	public int getGoldSmithCode() {
		return goldSmithCode;
	}

	public void setGoldSmithCode(int goldSmithCode) {
		this.goldSmithCode = goldSmithCode;
	}

	public String getGoldSmithName() {
		return goldSmithName;
	}

	public void setGoldSmithName(String goldSmithName) {
		this.goldSmithName = goldSmithName;
	}

	public Byte getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(Byte statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getSaleManName() {
		return saleManName;
	}

	public void setSaleManName(String saleManName) {
		this.saleManName = saleManName;
	}

	public long getSaleManMobNo() {
		return saleManMobNo;
	}

	public void setSaleManMobNo(long saleManMobNo) {
		this.saleManMobNo = saleManMobNo;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public BigDecimal getPurity() {
		return purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	public int getLabelNo() {
		return labelNo;
	}

	public void setLabelNo(int labelNo) {
		this.labelNo = labelNo;
	}

	public int getOrderTypeCode() {
		return orderTypeCode;
	}

	public void setOrderTypeCode(int orderTypeCode) {
		this.orderTypeCode = orderTypeCode;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public int getMakingDays() {
		return makingDays;
	}

	public void setMakingDays(int makingDays) {
		this.makingDays = makingDays;
	}

	public List<OrderStatusItemAttributeViewModel> getItemAttributeDetails() {
		return itemAttributeDetails;
	}

	public void setItemAttributeDetails(List<OrderStatusItemAttributeViewModel> itemAttributeDetails) {
		this.itemAttributeDetails = itemAttributeDetails;
	}

	public long getDocumentownCode() {
		return documentownCode;
	}

	public void setDocumentownCode(long documentownCode) {
		this.documentownCode = documentownCode;
	}

	public LocalDate getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(LocalDate orderDate) {
		this.orderDate = orderDate;
	}

	public LocalDate getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(LocalDate deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public int getSaleManCode() {
		return saleManCode;
	}

	public void setSaleManCode(int saleManCode) {
		this.saleManCode = saleManCode;
	}

	public long getOrderItemOwnCode() {
		return orderItemOwnCode;
	}

	public void setOrderItemOwnCode(long orderItemOwnCode) {
		this.orderItemOwnCode = orderItemOwnCode;
	}

	public List<OrderSlipStoneDetailViewModel> getStoneDetails() {
		return stoneDetails;
	}

	public void setStoneDetails(List<OrderSlipStoneDetailViewModel> stoneDetails) {
		this.stoneDetails = stoneDetails;
	}

	public long getOrderMainOwnCode() {
		return orderMainOwnCode;
	}

	public void setOrderMainOwnCode(long orderMainOwnCode) {
		this.orderMainOwnCode = orderMainOwnCode;
	}

	public String getNonProcessingNarration() {
		return nonProcessingNarration;
	}

	public void setNonProcessingNarration(String nonProcessingNarration) {
		this.nonProcessingNarration = nonProcessingNarration;
	}

	public int getShopSampleLabelNo() {
		return shopSampleLabelNo;
	}

	public void setShopSampleLabelNo(int shopSampleLabelNo) {
		this.shopSampleLabelNo = shopSampleLabelNo;
	}

	public LocalDate getExpectedDeliveryDate() {
		return expectedDeliveryDate;
	}

	public void setExpectedDeliveryDate(LocalDate expectedDeliveryDate) {
		this.expectedDeliveryDate = expectedDeliveryDate;
	}

	public long getOrderItemTrackingOwnCode() {
		return orderItemTrackingOwnCode;
	}

	public void setOrderItemTrackingOwnCode(long orderItemTrackingOwnCode) {
		this.orderItemTrackingOwnCode = orderItemTrackingOwnCode;
	}

	/**
	 * This getter returns the isSelected field directly, with no other state consulted.
	 */
	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * This getter returns the isGenerated field directly. Nothing here sets it as a side effect of
	 * any other setter.
	 */
	public boolean isGenerated() {
		return isGenerated;
	}

	public void setGenerated(boolean isGenerated) {
		this.isGenerated = isGenerated;
	}

	public String getStatusCodeString() {
		return statusCodeString;
	}

	public void setStatusCodeString(String statusCodeString) {
		this.statusCodeString = statusCodeString;
	}

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public boolean isDisbleForLabel() {
		return disbleForLabel;
	}

	public void setDisbleForLabel(boolean disbleForLabel) {
		this.disbleForLabel = disbleForLabel;
	}

	public long getBatchOwnCode() {
		return batchOwnCode;
	}

	public void setBatchOwnCode(long batchOwnCode) {
		this.batchOwnCode = batchOwnCode;
	}

	public String getWorkOrderDocSeries() {
		return workOrderDocSeries;
	}

	public void setWorkOrderDocSeries(String workOrderDocSeries) {
		this.workOrderDocSeries = workOrderDocSeries;
	}

	public long getWorkOrderDocSeriesOwnCode() {
		return workOrderDocSeriesOwnCode;
	}

	public void setWorkOrderDocSeriesOwnCode(long workOrderDocSeriesOwnCode) {
		this.workOrderDocSeriesOwnCode = workOrderDocSeriesOwnCode;
	}

	public int getSlipPrintCount() {
		return slipPrintCount;
	}

	public void setSlipPrintCount(int slipPrintCount) {
		this.slipPrintCount = slipPrintCount;
	}

	/**
	 * Returns the stored list itself, or null if setSampleDetails was never called.
	 */
	public List<OrderSlipSampleDetailsViewModel> getSampleDetails() {
		return sampleDetails;
	}

	public void setSampleDetails(List<OrderSlipSampleDetailsViewModel> sampleDetails) {
		this.sampleDetails = sampleDetails;
	}

	public boolean isCustomerSample() {
		return customerSample;
	}

	public void setCustomerSample(boolean customerSample) {
		this.customerSample = customerSample;
	}

	public boolean isCustomerStone() {
		return customerStone;
	}

	public void setCustomerStone(boolean customerStone) {
		this.customerStone = customerStone;
	}

	public int getLineItemNo() {
		return lineItemNo;
	}

	public void setLineItemNo(int lineItemNo) {
		this.lineItemNo = lineItemNo;
	}

	public long getSampleItemOwnCode() {
		return sampleItemOwnCode;
	}

	public void setSampleItemOwnCode(long sampleItemOwnCode) {
		this.sampleItemOwnCode = sampleItemOwnCode;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public int getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(int branchCode) {
		this.branchCode = branchCode;
	}

	public long getDeleteOwnCode() {
		return deleteOwnCode;
	}

	public void setDeleteOwnCode(long deleteOwnCode) {
		this.deleteOwnCode = deleteOwnCode;
	}

	public int getDocumentMasterCode() {
		return documentMasterCode;
	}

	public void setDocumentMasterCode(int documentMasterCode) {
		this.documentMasterCode = documentMasterCode;
	}

	public int getPrintCount() {
		return printCount;
	}

	public void setPrintCount(int printCount) {
		this.printCount = printCount;
	}

	public long getTrackingScheduleOwnCode() {
		return trackingScheduleOwnCode;
	}

	public void setTrackingScheduleOwnCode(long trackingScheduleOwnCode) {
		this.trackingScheduleOwnCode = trackingScheduleOwnCode;
	}

	public int getMaxLineItemNo() {
		return maxLineItemNo;
	}

	public void setMaxLineItemNo(int maxLineItemNo) {
		this.maxLineItemNo = maxLineItemNo;
	}

	public String getOrgOrderNo() {
		return orgOrderNo;
	}

	public void setOrgOrderNo(String orgOrderNo) {
		this.orgOrderNo = orgOrderNo;
	}

}

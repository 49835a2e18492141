/*
 * Mutable bean carrying every value needed to print one order slip: header text, document and slip
 * numbers, weights, dates, an image stream, and lists of stone rows and attributes. Each field is
 * private and reached only through a plain getter and setter pair, with no validation, copying or
 * cross-field logic. No call order is required; whatever reads the bean gets back exactly what was
 * last set, or the Java default (0 or null) for fields never set.
 */
package com.acme.scm.service.model;

import java.io.InputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public class OrderSlipPrintViewModel {

	/**
	 * Primitive long, so an unset value reads as 0 and cannot be told apart from a real zero.
	 */
	private long awakeSrNo;

	/**
	 * BigDecimal rather than a primitive, so it stays null until set, unlike the int and long
	 * counts in this class.
	 */
	private BigDecimal pieces;

	private String docNo;

	private String workOrderDocNo;

	private String companyName;

	private String compAddress;

	/**
	 * Stored as a number, so a leading zero or a plus sign from the source text is not kept, and
	 * an unset value reads as 0.
	 */
	private long mobileNo;

	private String customerName;

	private String karagirName;

	/**
	 * Held as a LocalDate, while deliveryDate below is a preformatted String, so the two dates
	 * need different handling when rendered.
	 */
	private LocalDate karagirSlipDocDate;

	private BigDecimal netWt;

	private BigDecimal purity;

	private String deliveryDate;

	private String location;

	private String branch;

	private String categoryName;

	private String salesManName;

	private String itemName;

	/**
	 * Rows for the stone table; the column titles for that table are held separately in the
	 * heading fields below.
	 */
	private List<OrderSlipStoneDetailViewModel> stoneDetailsList;

	private long orderMainOwnCode;

	private long orderItemOwnCode;

	/**
	 * Kept as a live stream, not bytes; the bean never opens, resets or closes it, so the caller
	 * owns its lifetime.
	 */
	private InputStream labelImage;

	/**
	 * The five heading strings are independent of stoneDetailsList; nothing here checks that they
	 * match the row fields.
	 */
	private String stoneNameHeading;

	private String stoneWtHeading;

	private String stonePcsHeading;

	private String stoneRateHeading;

	private String stoneAmountHeading;

	private int karagirCode;

	private String workOrderDocSeries;

	private int slipPrintCount;
	
	/**
	 * Numeric slip number, distinct from the String docNo and workOrderDocNo values.
	 */
	private int orderSlipNo;

	/**
	 * Works alongside the String orderdate below: the two are independent fields, and setting one
	 * never updates the other.
	 */
	private LocalDate orderDate;

	private String orderdate;

	private List<OrderStatusItemAttributeViewModel> itemAttributeDetails;
	
	/**
	 * Loosely typed rows whose values are Object, so readers must know each key and cast its
	 * value.
	 */
	private List<Map<String,Object>> attributeMap;
	
	private List<OrderSlipFixAttributeViewModel> fixAttributeList;
	
	public long getAwakeSrNo() {
		return awakeSrNo;
	}

	public void setAwakeSrNo(long awakeSrNo) {
		this.awakeSrNo = awakeSrNo;
	}

	public BigDecimal getPieces() {
		return pieces;
	}

	public void setPieces(BigDecimal pieces) {
		this.pieces = pieces;
	}

	public String getDocNo() {
		return docNo;
	}

	public void setDocNo(String docNo) {
		this.docNo = docNo;
	}

	public String getWorkOrderDocNo() {
		return workOrderDocNo;
	}

	public void setWorkOrderDocNo(String workOrderDocNo) {
		this.workOrderDocNo = workOrderDocNo;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompAddress() {
		return compAddress;
	}

	public void setCompAddress(String compAddress) {
		this.compAddress = compAddress;
	}

	public long getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(long mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getKaragirName() {
		return karagirName;
	}

	public void setKaragirName(String karagirName) {
		this.karagirName = karagirName;
	}

	public BigDecimal getNetWt() {
		return netWt;
	}

	public void setNetWt(BigDecimal netWt) {
		this.netWt = netWt;
	}

	public BigDecimal getPurity() {
		return purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getSalesManName() {
		return salesManName;
	}

	public void setSalesManName(String salesManName) {
		this.salesManName = salesManName;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public LocalDate getKaragirSlipDocDate() {
		return karagirSlipDocDate;
	}

	public void setKaragirSlipDocDate(LocalDate karagirSlipDocDate) {
		this.karagirSlipDocDate = karagirSlipDocDate;
	}

	/**
	 * Returns the stored list itself, so changes made through the result show up in this bean.
	 */
	public List<OrderSlipStoneDetailViewModel> getStoneDetailsList() {
		return stoneDetailsList;
	}

	/**
	 * Keeps the caller's list by reference with no copy; later edits by the caller remain visible
	 * here, and passing null is allowed.
	 */
	public void setStoneDetailsList(List<OrderSlipStoneDetailViewModel> stoneDetailsList) {
		this.stoneDetailsList = stoneDetailsList;
	}

	public long getOrderMainOwnCode() {
		return orderMainOwnCode;
	}

	public void setOrderMainOwnCode(long orderMainOwnCode) {
		this.orderMainOwnCode = orderMainOwnCode;
	}

	public long getOrderItemOwnCode() {
		return orderItemOwnCode;
	}

	public void setOrderItemOwnCode(long orderItemOwnCode) {
		this.orderItemOwnCode = orderItemOwnCode;
	}

	/**
	 * Hands back the same stream on every call, so bytes read by one caller are gone for the next.
	 */
	public InputStream getLabelImage() {
		return labelImage;
	}

	/**
	 * Replaces the stream reference without closing the previous one.
	 */
	public void setLabelImage(InputStream labelImage) {
		this.labelImage = labelImage;
	}

	public String getStoneNameHeading() {
		return stoneNameHeading;
	}

	public void setStoneNameHeading(String stoneNameHeading) {
		this.stoneNameHeading = stoneNameHeading;
	}

	public String getStoneWtHeading() {
		return stoneWtHeading;
	}

	public void setStoneWtHeading(String stoneWtHeading) {
		this.stoneWtHeading = stoneWtHeading;
	}

	public String getStonePcsHeading() {
		return stonePcsHeading;
	}

	public void setStonePcsHeading(String stonePcsHeading) {
		this.stonePcsHeading = stonePcsHeading;
	}

	public String getStoneRateHeading() {
		return stoneRateHeading;
	}

	public void setStoneRateHeading(String stoneRateHeading) {
		this.stoneRateHeading = stoneRateHeading;
	}

	public String getStoneAmountHeading() {
		return stoneAmountHeading;
	}

	public void setStoneAmountHeading(String stoneAmountHeading) {
		this.stoneAmountHeading = stoneAmountHeading;
	}

	public int getKaragirCode() {
		return karagirCode;
	}

	public void setKaragirCode(int karagirCode) {
		this.karagirCode = karagirCode;
	}

	public String getWorkOrderDocSeries() {
		return workOrderDocSeries;
	}

	public void setWorkOrderDocSeries(String workOrderDocSeries) {
		this.workOrderDocSeries = workOrderDocSeries;
	}

	public int getSlipPrintCount() {
		return slipPrintCount;
	}

	public void setSlipPrintCount(int slipPrintCount) {
		this.slipPrintCount = slipPrintCount;
	}

	public int getOrderSlipNo() {
		return orderSlipNo;
	}

	public void setOrderSlipNo(int orderSlipNo) {
		this.orderSlipNo = orderSlipNo;
	}

	public List<OrderStatusItemAttributeViewModel> getItemAttributeDetails() {
		return itemAttributeDetails;
	}

	public void setItemAttributeDetails(List<OrderStatusItemAttributeViewModel> itemAttributeDetails) {
		this.itemAttributeDetails = itemAttributeDetails;
	}

	/**
	 * Typed date getter; its name differs from getOrderdate only in the case of one letter.
	 */
	public LocalDate getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(LocalDate orderDate) {
		this.orderDate = orderDate;
	}

	/**
	 * Returns the String form, which is filled only through setOrderdate and is not derived from
	 * orderDate.
	 */
	public String getOrderdate() {
		return orderdate;
	}

	public void setOrderdate(String orderdate) {
		this.orderdate = orderdate;
	}

	public List<Map<String, Object>> getAttributeMap() {
		return attributeMap;
	}

	/**
	 * Stores the list by reference, like the other list setters in this class.
	 */
	public void setAttributeMap(List<Map<String, Object>> attributeMap) {
		this.attributeMap = attributeMap;
	}

	public List<OrderSlipFixAttributeViewModel> getFixAttributeList() {
		return fixAttributeList;
	}

	/**
	 * No copy or null check is made, so the fixed attribute list can be null when read back.
	 */
	public void setFixAttributeList(List<OrderSlipFixAttributeViewModel> fixAttributeList) {
		this.fixAttributeList = fixAttributeList;
	}

}

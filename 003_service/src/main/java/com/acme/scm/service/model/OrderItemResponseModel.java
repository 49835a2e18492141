/*
 * Flat bean for one order item: the order and item it belongs to, customer, item and category
 * names, weights and piece count, the tracking row, and the issue document it went out on. The
 * nested TrackingItemViewModel is held as given and starts null. It only stores values, and any
 * joining of these parts is done by whoever fills it.
 */
package com.acme.scm.service.model;

import com.acme.common.service.model.TrackingItemViewModel;
import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * An order item pending in tracking (with the subcontractor issue it went out with, if any).
 */
public class OrderItemResponseModel {

	/**
	 * Order and item own codes are Long wrappers and may be null, while trackingOwnCode and
	 * issueOwnCode below are primitive longs that read 0 when unset.
	 */
	private Long orderMainOwnCode;
	private Long orderItemOwnCode;
	private LocalDate orderDate;
	/**
	 * Two separate order number texts; nothing here derives one from the other.
	 */
	private String orderNo;
	private String orgOrderNo;
	private byte orderType;
	private String customerName;
	/**
	 * The customer mobile number is text here but a long in CustomerDetailsViewModel, so copying
	 * between them needs a conversion, and leading zeros are lost going to the long.
	 */
	private String customerMobileNo;
	/**
	 * Item and category codes are Integers that can be null, so unbox them only after a null
	 * check.
	 */
	private Integer itemCode;
	private String itemName;
	private Integer categoryCode;
	private String categoryName;
	private String barCode;
	/**
	 * Count and weights are BigDecimals with no zero default, so they stay null until set.
	 */
	private BigDecimal pcs;
	private BigDecimal grossWt;
	private BigDecimal netWt;
	private long trackingOwnCode;
	/**
	 * The issue fields are primitives and the issue number is a String, so when no issue was
	 * filled in the codes read 0 and issueDocNo stays null.
	 */
	private int voucherTypeCode;
	private long issueOwnCode;
	private int subContractorCode;
	private String issueDocNo;
	/**
	 * Type from the common service model package, stored by reference and null until set.
	 */
	private TrackingItemViewModel trackingItemViewModel;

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

	public LocalDate getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(LocalDate orderDate) {
		this.orderDate = orderDate;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrgOrderNo() {
		return orgOrderNo;
	}

	public void setOrgOrderNo(String orgOrderNo) {
		this.orgOrderNo = orgOrderNo;
	}

	public byte getOrderType() {
		return orderType;
	}

	public void setOrderType(byte orderType) {
		this.orderType = orderType;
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

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public BigDecimal getPcs() {
		return pcs;
	}

	public void setPcs(BigDecimal pcs) {
		this.pcs = pcs;
	}

	public BigDecimal getGrossWt() {
		return grossWt;
	}

	public void setGrossWt(BigDecimal grossWt) {
		this.grossWt = grossWt;
	}

	public BigDecimal getNetWt() {
		return netWt;
	}

	public void setNetWt(BigDecimal netWt) {
		this.netWt = netWt;
	}

	public long getTrackingOwnCode() {
		return trackingOwnCode;
	}

	public void setTrackingOwnCode(long trackingOwnCode) {
		this.trackingOwnCode = trackingOwnCode;
	}

	public int getVoucherTypeCode() {
		return voucherTypeCode;
	}

	public void setVoucherTypeCode(int voucherTypeCode) {
		this.voucherTypeCode = voucherTypeCode;
	}

	public long getIssueOwnCode() {
		return issueOwnCode;
	}

	public void setIssueOwnCode(long issueOwnCode) {
		this.issueOwnCode = issueOwnCode;
	}

	public int getSubContractorCode() {
		return subContractorCode;
	}

	public void setSubContractorCode(int subContractorCode) {
		this.subContractorCode = subContractorCode;
	}

	public String getIssueDocNo() {
		return issueDocNo;
	}

	public void setIssueDocNo(String issueDocNo) {
		this.issueDocNo = issueDocNo;
	}

	public TrackingItemViewModel getTrackingItemViewModel() {
		return trackingItemViewModel;
	}

	public void setTrackingItemViewModel(TrackingItemViewModel trackingItemViewModel) {
		this.trackingItemViewModel = trackingItemViewModel;
	}
}

/*
 * Bean of a plain order's settings, rate freeze figures, advance and metal totals, the list of
 * individual advance and metal entries, and unlock details. The totals are stored fields, not sums
 * of the list, so a caller that changes the entries must set the totals again to keep them in
 * step. All amounts start at BigDecimal.ZERO and the entry list starts empty.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Rate freeze, advance and metal details of a plain customer order.
 */
public class OrderDataViewModel {

	private int itemType;
	/**
	 * Stored as a byte, the same type OrderItemResponseModel uses for its order type.
	 */
	private byte orderType;
	private String tag;
	/**
	 * Held as text, so a zero-padded value such as the %06d output of
	 * GenerateAndSaveOrderPinNoImpl, for example 004217, keeps its leading zeros.
	 */
	private String pinNo;
	/**
	 * Defaults to false, and nothing here clears the freeze date or figures when it is false.
	 */
	private boolean rateFreezed;
	/**
	 * Separate from OrderComponentMainViewModel.rateInstanceCode; the two are not kept in sync.
	 */
	private int rateInstanceCode;
	/**
	 * Null until set, unlike the BigDecimal fields that follow.
	 */
	private LocalDate advanceRateFreezeDate;
	private BigDecimal rateFreezePercentage = BigDecimal.ZERO;
	private BigDecimal rateFreezeAdvance = BigDecimal.ZERO;
	private BigDecimal totalAdvance = BigDecimal.ZERO;
	private BigDecimal totalMetal = BigDecimal.ZERO;
	private BigDecimal totalTaxOnAdvance = BigDecimal.ZERO;
	private BigDecimal totalOldMetalValue = BigDecimal.ZERO;
	/**
	 * The getter returns this live list, so adding entries through it changes the model directly;
	 * a null passed to the setter replaces the empty default.
	 */
	private List<OrderAdvanceAndMetalDetailsModel> orderAdvanceMetalDetails = new ArrayList<>();
	private boolean unlockOrder;
	private int userCode;
	/**
	 * userCode is a primitive int that reads 0 when unset, while roleCode is an Integer that can
	 * be null, so unboxing it into an int needs a null check first.
	 */
	private Integer roleCode;
	private String roleNm;
	/**
	 * Unlike the date-only fields, this keeps a time of day too, and it is null until set.
	 */
	private LocalDateTime unlockDateTime;

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public byte getOrderType() {
		return orderType;
	}

	public void setOrderType(byte orderType) {
		this.orderType = orderType;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getPinNo() {
		return pinNo;
	}

	public void setPinNo(String pinNo) {
		this.pinNo = pinNo;
	}

	public boolean isRateFreezed() {
		return rateFreezed;
	}

	public void setRateFreezed(boolean rateFreezed) {
		this.rateFreezed = rateFreezed;
	}

	public int getRateInstanceCode() {
		return rateInstanceCode;
	}

	public void setRateInstanceCode(int rateInstanceCode) {
		this.rateInstanceCode = rateInstanceCode;
	}

	public LocalDate getAdvanceRateFreezeDate() {
		return advanceRateFreezeDate;
	}

	public void setAdvanceRateFreezeDate(LocalDate advanceRateFreezeDate) {
		this.advanceRateFreezeDate = advanceRateFreezeDate;
	}

	public BigDecimal getRateFreezePercentage() {
		return rateFreezePercentage;
	}

	public void setRateFreezePercentage(BigDecimal rateFreezePercentage) {
		this.rateFreezePercentage = rateFreezePercentage;
	}

	public BigDecimal getRateFreezeAdvance() {
		return rateFreezeAdvance;
	}

	public void setRateFreezeAdvance(BigDecimal rateFreezeAdvance) {
		this.rateFreezeAdvance = rateFreezeAdvance;
	}

	public BigDecimal getTotalAdvance() {
		return totalAdvance;
	}

	public void setTotalAdvance(BigDecimal totalAdvance) {
		this.totalAdvance = totalAdvance;
	}

	public BigDecimal getTotalMetal() {
		return totalMetal;
	}

	public void setTotalMetal(BigDecimal totalMetal) {
		this.totalMetal = totalMetal;
	}

	public BigDecimal getTotalTaxOnAdvance() {
		return totalTaxOnAdvance;
	}

	public void setTotalTaxOnAdvance(BigDecimal totalTaxOnAdvance) {
		this.totalTaxOnAdvance = totalTaxOnAdvance;
	}

	public BigDecimal getTotalOldMetalValue() {
		return totalOldMetalValue;
	}

	public void setTotalOldMetalValue(BigDecimal totalOldMetalValue) {
		this.totalOldMetalValue = totalOldMetalValue;
	}

	public List<OrderAdvanceAndMetalDetailsModel> getOrderAdvanceMetalDetails() {
		return orderAdvanceMetalDetails;
	}

	public void setOrderAdvanceMetalDetails(List<OrderAdvanceAndMetalDetailsModel> orderAdvanceMetalDetails) {
		this.orderAdvanceMetalDetails = orderAdvanceMetalDetails;
	}

	public boolean isUnlockOrder() {
		return unlockOrder;
	}

	public void setUnlockOrder(boolean unlockOrder) {
		this.unlockOrder = unlockOrder;
	}

	public int getUserCode() {
		return userCode;
	}

	public void setUserCode(int userCode) {
		this.userCode = userCode;
	}

	public Integer getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(Integer roleCode) {
		this.roleCode = roleCode;
	}

	public String getRoleNm() {
		return roleNm;
	}

	public void setRoleNm(String roleNm) {
		this.roleNm = roleNm;
	}

	public LocalDateTime getUnlockDateTime() {
		return unlockDateTime;
	}

	public void setUnlockDateTime(LocalDateTime unlockDateTime) {
		this.unlockDateTime = unlockDateTime;
	}
}

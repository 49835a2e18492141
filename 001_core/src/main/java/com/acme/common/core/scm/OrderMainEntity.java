/*
 * Holds the header of an order voucher as a mutable, serializable bean whose item lines live in a
 * list of OrderItemEntity objects, each of which may nest further lines. Accessors store and
 * return fields unchanged, with no checks, so header statuses and figures are never derived from
 * the lines. Serializing a header writes its whole tree of items with it.
 */
package com.acme.common.core.scm;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The header of a customer order voucher, as the document module hands it to SCM.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class OrderMainEntity implements Serializable {

	/**
	 * Fixed at 1 so headers serialized with their item trees stay readable after rebuilds that
	 * only add fields.
	 */
	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int applicationCode;
	private int installationCode;
	private LocalDate documentDate;
	private long documentOwnCode;
	private int documentType;
	private long voucherOwnCode;
	private int voucherMasterCode;
	private String voucherSeries;
	private int voucherNo;
	/**
	 * orderType, currentStatus and rateFreezed are bytes limited to -128 to 127, so an int above
	 * 127 narrowed into them wraps negative: (byte) 128 stores -128.
	 */
	private byte orderType;
	private int locationCode;
	private int personCode;
	/**
	 * A byte here but a boolean in OrderItemEntity, so status values do not copy directly between
	 * header and line.
	 */
	private byte currentStatus;
	/**
	 * Read through getCancelFlag, not isCancelFlag as in OrderItemEntity; JavaBeans introspection
	 * accepts either form and names the property cancelFlag.
	 */
	private boolean cancelFlag;
	private int rateInstanceCode;
	private int itemType;
	private byte rateFreezed;
	/**
	 * A double with no range check, so nothing here keeps the percentage between 0 and 100.
	 */
	private double rateFreezePercentage;
	private int freezePerFulfilDays;
	private String tag;
	/**
	 * Starts empty; although its name is singular, it holds all item lines of the header, and the
	 * getter and setter pass this list by reference rather than as a copy.
	 */
	private List<OrderItemEntity> orderItemEntity = new ArrayList<>();

	public OrderMainEntity() {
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

	public int getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(int applicationCode) {
		this.applicationCode = applicationCode;
	}

	public int getInstallationCode() {
		return installationCode;
	}

	public void setInstallationCode(int installationCode) {
		this.installationCode = installationCode;
	}

	public LocalDate getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	public long getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	public int getDocumentType() {
		return documentType;
	}

	public void setDocumentType(int documentType) {
		this.documentType = documentType;
	}

	public long getVoucherOwnCode() {
		return voucherOwnCode;
	}

	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
	}

	public int getVoucherMasterCode() {
		return voucherMasterCode;
	}

	public void setVoucherMasterCode(int voucherMasterCode) {
		this.voucherMasterCode = voucherMasterCode;
	}

	public String getVoucherSeries() {
		return voucherSeries;
	}

	public void setVoucherSeries(String voucherSeries) {
		this.voucherSeries = voucherSeries;
	}

	public int getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(int voucherNo) {
		this.voucherNo = voucherNo;
	}

	public byte getOrderType() {
		return orderType;
	}

	public void setOrderType(byte orderType) {
		this.orderType = orderType;
	}

	public int getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	public int getPersonCode() {
		return personCode;
	}

	public void setPersonCode(int personCode) {
		this.personCode = personCode;
	}

	public byte getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(byte currentStatus) {
		this.currentStatus = currentStatus;
	}

	public boolean getCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public int getRateInstanceCode() {
		return rateInstanceCode;
	}

	public void setRateInstanceCode(int rateInstanceCode) {
		this.rateInstanceCode = rateInstanceCode;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public byte getRateFreezed() {
		return rateFreezed;
	}

	public void setRateFreezed(byte rateFreezed) {
		this.rateFreezed = rateFreezed;
	}

	public double getRateFreezePercentage() {
		return rateFreezePercentage;
	}

	public void setRateFreezePercentage(double rateFreezePercentage) {
		this.rateFreezePercentage = rateFreezePercentage;
	}

	public int getFreezePerFulfilDays() {
		return freezePerFulfilDays;
	}

	public void setFreezePerFulfilDays(int freezePerFulfilDays) {
		this.freezePerFulfilDays = freezePerFulfilDays;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Returns the live list, so lines added to the result belong to this header at once.
	 */
	public List<OrderItemEntity> getOrderItemEntity() {
		return orderItemEntity;
	}

	/**
	 * Stores the given list object itself; null is kept as given and then returned by the getter.
	 */
	public void setOrderItemEntity(List<OrderItemEntity> orderItemEntity) {
		this.orderItemEntity = orderItemEntity;
	}
}

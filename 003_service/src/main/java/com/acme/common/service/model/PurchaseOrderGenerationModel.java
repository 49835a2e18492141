/*
 * Holds the document date, type and location codes and the item list of one order to generate, as
 * a mutable, serializable bean whose getters and setters only store and return values.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Purchase order to generate for one supplier of a requisition, with the items to order.
 */
public class PurchaseOrderGenerationModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private LocalDate docDate;
	private int docMasterCode;
	private int itemType;
	private int orderType;
	/**
	 * persongCode is the only nullable code. As an Integer it reads null until set, while the int
	 * codes beside it read 0.
	 */
	private Integer persongCode;
	private int locationCode;
	private int branchCode;
	/**
	 * Starts as an empty list, so callers can add items straight to the list returned by
	 * getTrackingViewModels. setTrackingViewModels swaps in the given list without copying it.
	 * Serializing the model also serializes each element of this list.
	 */
	private List<TrackingItemViewModel> trackingViewModels = new ArrayList<>();

	public PurchaseOrderGenerationModel() {
		super();
	}

	public LocalDate getDocDate() {
		return docDate;
	}

	public void setDocDate(LocalDate docDate) {
		this.docDate = docDate;
	}

	public int getDocMasterCode() {
		return docMasterCode;
	}

	public void setDocMasterCode(int docMasterCode) {
		this.docMasterCode = docMasterCode;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public Integer getPersongCode() {
		return persongCode;
	}

	public void setPersongCode(Integer persongCode) {
		this.persongCode = persongCode;
	}

	public int getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	public int getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(int branchCode) {
		this.branchCode = branchCode;
	}

	public List<TrackingItemViewModel> getTrackingViewModels() {
		return trackingViewModels;
	}

	public void setTrackingViewModels(List<TrackingItemViewModel> trackingViewModels) {
		this.trackingViewModels = trackingViewModels;
	}
}

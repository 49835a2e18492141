/*
 * Holds a from and to supplier code, filterType, single item and category codes, and lists of
 * item, category and subcategory codes, each with a plain getter and setter.
 */
package com.acme.scm.service.model;

import java.util.List;

public class CopyQuotationInputViewModel {

	/**
	 * Nothing here ties filterType to the other fields or checks that the from and to supplier
	 * codes differ. The int fields read 0 until set.
	 */
	private int filterType;
	private int fromSupplierCode;
	private int toSupplierCode;
	private int itemCode;
	private int categoryCode;
	/**
	 * The three lists start as null, not empty, until their setters are called, and the setters
	 * keep the caller's list.
	 */
	private List<Integer> itemCodeList;
	private List<Integer> categoryCodeList;
	private List<Integer> subCategoryCodeList;

	public int getFilterType() {
		return filterType;
	}

	public void setFilterType(int filterType) {
		this.filterType = filterType;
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

	public List<Integer> getItemCodeList() {
		return itemCodeList;
	}

	public void setItemCodeList(List<Integer> itemCodeList) {
		this.itemCodeList = itemCodeList;
	}

	public List<Integer> getCategoryCodeList() {
		return categoryCodeList;
	}

	public void setCategoryCodeList(List<Integer> categoryCodeList) {
		this.categoryCodeList = categoryCodeList;
	}

	public int getFromSupplierCode() {
		return fromSupplierCode;
	}

	public void setFromSupplierCode(int fromSupplierCode) {
		this.fromSupplierCode = fromSupplierCode;
	}

	public int getToSupplierCode() {
		return toSupplierCode;
	}

	public void setToSupplierCode(int toSupplierCode) {
		this.toSupplierCode = toSupplierCode;
	}

	public List<Integer> getSubCategoryCodeList() {
		return subCategoryCodeList;
	}

	public void setSubCategoryCodeList(List<Integer> subCategoryCodeList) {
		this.subCategoryCodeList = subCategoryCodeList;
	}
	
	
	
}

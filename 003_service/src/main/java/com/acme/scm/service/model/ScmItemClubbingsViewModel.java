/*
 * Describes one item clubbed under another as a mutable bean, with its category, quantities and
 * the attribute definitions that apply to it.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * An item clubbed with an SCM item (e.g. its stones) with its quantities and attributes.
 */
public class ScmItemClubbingsViewModel {

	/**
	 * Codes and counts are boxed, so each can be null when unknown instead of defaulting to zero.
	 */
	private Integer itemCode;
	private String item;
	private Integer categoryCode;
	private String category;
	private Integer packingQty;
	/**
	 * The unit quantity is a BigDecimal and may be fractional, while the packing quantity is a
	 * whole count.
	 */
	private BigDecimal unitQty;
	/**
	 * Starts as an empty list so definitions can be added at once; the setter swaps in the given
	 * list, null included.
	 */
	private List<ScmItemAttributeDefinitionViewModel> scmItemClubAttributeDefViewModelList = new ArrayList<>();

	public Integer getItemCode() {
		return itemCode;
	}

	public void setItemCode(Integer itemCode) {
		this.itemCode = itemCode;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public Integer getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(Integer categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public Integer getPackingQty() {
		return packingQty;
	}

	public void setPackingQty(Integer packingQty) {
		this.packingQty = packingQty;
	}

	public BigDecimal getUnitQty() {
		return unitQty;
	}

	public void setUnitQty(BigDecimal unitQty) {
		this.unitQty = unitQty;
	}

	public List<ScmItemAttributeDefinitionViewModel> getScmItemClubAttributeDefViewModelList() {
		return scmItemClubAttributeDefViewModelList;
	}

	public void setScmItemClubAttributeDefViewModelList(List<ScmItemAttributeDefinitionViewModel> scmItemClubAttributeDefViewModelList) {
		this.scmItemClubAttributeDefViewModelList = scmItemClubAttributeDefViewModelList;
	}
}

/*
 * Groups one SCM item's descriptive fields and its branch with a list of per-season stock figures
 * held as SeasonwiseStockViewModel entries. Values arrive through setters or, because the fields
 * are package-private, by direct assignment from classes in the same package.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;
import java.util.List;

public class ScmItemsSeasonwiseStockViewModel {
	
	int scmItemCode;
	String scmItemName;
	String item;
	String category;
	String wtRange;
	String size;
	/**
	 * avgWtbyWtRange is a nullable BigDecimal, and no arithmetic is done on it here.
	 */
	BigDecimal avgWtbyWtRange;
	int branchCode;
	boolean cancelFlag;
	
	/**
	 * The getter and setter for valueRangeType sit above its field declaration. Java allows this,
	 * and the field still defaults to 0.
	 */
	public int getValueRangeType() {
		return valueRangeType;
	}

	public void setValueRangeType(int valueRangeType) {
		this.valueRangeType = valueRangeType;
	}

	int valueRangeType;

	/**
	 * Has no initializer, so getSeasonwiseStockList returns null until a list is set.
	 */
	List<SeasonwiseStockViewModel> seasonwiseStockList;
	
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
	public List<SeasonwiseStockViewModel> getSeasonwiseStockList() {
		return seasonwiseStockList;
	}
	public void setSeasonwiseStockList(List<SeasonwiseStockViewModel> seasonwiseStockList) {
		this.seasonwiseStockList = seasonwiseStockList;
	}
	public BigDecimal getAvgWtbyWtRange() {
		return avgWtbyWtRange;
	}
	public void setAvgWtbyWtRange(BigDecimal avgWtbyWtRange) {
		this.avgWtbyWtRange = avgWtbyWtRange;
	}
	public int getBranchCode() {
		return branchCode;
	}
	public void setBranchCode(int branchCode) {
		this.branchCode = branchCode;
	}
	public String getItem() {
		return item;
	}
	public void setItem(String item) {
		this.item = item;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getWtRange() {
		return wtRange;
	}
	public void setWtRange(String wtRange) {
		this.wtRange = wtRange;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public boolean isCancelFlag() {
		return cancelFlag;
	}
	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

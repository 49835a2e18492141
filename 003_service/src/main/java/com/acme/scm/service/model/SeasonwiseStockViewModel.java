/*
 * Holds one season's stock thresholds for an SCM item at a branch: reorder level, minimum stock
 * and average weight stock, keyed by season, item, own and branch codes.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;

public class SeasonwiseStockViewModel {

	int seasonCode;
	/**
	 * The three BigDecimal thresholds default to null, not zero, so callers comparing them must
	 * handle null. The int codes default to 0.
	 */
	BigDecimal reorderLevel;
	BigDecimal minimumStock;
	BigDecimal avgWeightStock;
	int scmItemCode;
	int ownCode;
	int branchCode;
	
	public int getSeasonCode() {
		return seasonCode;
	}
	public void setSeasonCode(int seasonCode) {
		this.seasonCode = seasonCode;
	}
	public BigDecimal getReorderLevel() {
		return reorderLevel;
	}
	public void setReorderLevel(BigDecimal reorderLevel) {
		this.reorderLevel = reorderLevel;
	}
	public BigDecimal getMinimumStock() {
		return minimumStock;
	}
	public void setMinimumStock(BigDecimal minimumStock) {
		this.minimumStock = minimumStock;
	}
	public BigDecimal getAvgWeightStock() {
		return avgWeightStock;
	}
	public void setAvgWeightStock(BigDecimal avgWeightStock) {
		this.avgWeightStock = avgWeightStock;
	}
	public int getScmItemCode() {
		return scmItemCode;
	}
	public void setScmItemCode(int scmItemCode) {
		this.scmItemCode = scmItemCode;
	}
	public int getOwnCode() {
		return ownCode;
	}
	public void setOwnCode(int ownCode) {
		this.ownCode = ownCode;
	}
	public int getBranchCode() {
		return branchCode;
	}
	public void setBranchCode(int branchCode) {
		this.branchCode = branchCode;
	}
	
	
}

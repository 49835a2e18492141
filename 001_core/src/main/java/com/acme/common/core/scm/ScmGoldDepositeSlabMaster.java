/*
 * Holds one slab row as a mutable JavaBean whose fields are set and read directly, with no checks
 * or derived values.
 */
package com.acme.common.core.scm;

import java.io.Serializable;

/**
 * An interest slab of the gold deposit scheme, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class ScmGoldDepositeSlabMaster implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	/**
	 * otherParentMasterCode is an int stored apart from masterCode, and nothing here ties the two
	 * together.
	 */
	private int otherParentMasterCode;
	/**
	 * startingFrom is text while upToDays is an int, so the class makes no numeric comparison
	 * between the two and stores any pair as given.
	 */
	private String startingFrom;
	private int upToDays;
	private double rate;
	/**
	 * purity and purityCode are set separately: setting a purity of 0.5 leaves purityCode at
	 * whatever it held, which is 0 by default.
	 */
	private double purity;
	private int purityCode;
	/**
	 * points is a double kept apart from rate, and neither is computed from the other.
	 */
	private double points;

	public ScmGoldDepositeSlabMaster() {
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

	public int getMasterCode() {
		return masterCode;
	}

	public void setMasterCode(int masterCode) {
		this.masterCode = masterCode;
	}

	public int getOtherParentMasterCode() {
		return otherParentMasterCode;
	}

	public void setOtherParentMasterCode(int otherParentMasterCode) {
		this.otherParentMasterCode = otherParentMasterCode;
	}

	public String getStartingFrom() {
		return startingFrom;
	}

	public void setStartingFrom(String startingFrom) {
		this.startingFrom = startingFrom;
	}

	public int getUpToDays() {
		return upToDays;
	}

	public void setUpToDays(int upToDays) {
		this.upToDays = upToDays;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public double getPurity() {
		return purity;
	}

	public void setPurity(double purity) {
		this.purity = purity;
	}

	public int getPurityCode() {
		return purityCode;
	}

	public void setPurityCode(int purityCode) {
		this.purityCode = purityCode;
	}

	public double getPoints() {
		return points;
	}

	public void setPoints(double points) {
		this.points = points;
	}
}

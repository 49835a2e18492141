/*
 * Carries one branch's share of a consolidated requisition line as plain fields and accessors,
 * with no logic. Every field is boxed, so any of them, the codes included, may be null until it is
 * set.
 */
package com.acme.common.data.model;

import java.math.BigDecimal;

/**
 * Branch-wise quantities of one consolidated purchase requisition line (BranchwiseRequisitionDetails).
 */
public class BranchWisePoRequisitionModel {

	private Long ownCode;
	/**
	 * branchCode is an Integer. Compare it with equals, not ==, because == on Integer only matches
	 * reliably for small cached values.
	 */
	private Integer branchCode;
	private String branchName;
	private String shortName;
	/**
	 * Each quantity is a separate BigDecimal with no link between them. Nothing here sums them or
	 * checks one against another.
	 */
	private BigDecimal quantity;
	private BigDecimal ordQuantity;
	private BigDecimal invPackingQty;
	private BigDecimal invNetQty;
	private BigDecimal invGrossQty;
	/**
	 * branchReorder may be null like the others, so a caller treating it as a number must check it
	 * first.
	 */
	private BigDecimal branchReorder;

	public Long getOwnCode() {
		return ownCode;
	}

	/**
	 * Setters store what they are given, null included, without checks.
	 */
	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	public Integer getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(Integer branchCode) {
		this.branchCode = branchCode;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getOrdQuantity() {
		return ordQuantity;
	}

	public void setOrdQuantity(BigDecimal ordQuantity) {
		this.ordQuantity = ordQuantity;
	}

	public BigDecimal getInvPackingQty() {
		return invPackingQty;
	}

	public void setInvPackingQty(BigDecimal invPackingQty) {
		this.invPackingQty = invPackingQty;
	}

	public BigDecimal getInvNetQty() {
		return invNetQty;
	}

	public void setInvNetQty(BigDecimal invNetQty) {
		this.invNetQty = invNetQty;
	}

	public BigDecimal getInvGrossQty() {
		return invGrossQty;
	}

	public void setInvGrossQty(BigDecimal invGrossQty) {
		this.invGrossQty = invGrossQty;
	}

	public BigDecimal getBranchReorder() {
		return branchReorder;
	}

	public void setBranchReorder(BigDecimal branchReorder) {
		this.branchReorder = branchReorder;
	}
}

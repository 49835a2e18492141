/*
 * Holds one stone row for an order slip, as used in the stone lists of both slip models. The
 * numeric fields are BigDecimal references that stay null until set. stoneAmount is stored as
 * given, not computed from stoneRate and stoneWt, so their consistency rests with the caller.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;

public class OrderSlipStoneDetailViewModel {
	private String stoneName;

	/**
	 * A BigDecimal, so a fractional piece count is accepted.
	 */
	private BigDecimal stonePieces;

	private BigDecimal stoneWt;

	/**
	 * custStMark and stReceived are free strings. No code here reads them as flags or limits their
	 * values.
	 */
	private String custStMark;

	private BigDecimal stoneAmount;

	private BigDecimal stoneRate;

	private String stReceived;

	public String getStoneName() {
		return stoneName;
	}

	public void setStoneName(String stoneName) {
		this.stoneName = stoneName;
	}

	
	public BigDecimal getStoneWt() {
		return stoneWt;
	}

	public void setStoneWt(BigDecimal stoneWt) {
		this.stoneWt = stoneWt;
	}

	public String getCustStMark() {
		return custStMark;
	}

	public void setCustStMark(String custStMark) {
		this.custStMark = custStMark;
	}

	public String getStReceived() {
		return stReceived;
	}

	public void setStReceived(String stReceived) {
		this.stReceived = stReceived;
	}

	public BigDecimal getStoneAmount() {
		return stoneAmount;
	}

	public void setStoneAmount(BigDecimal stoneAmount) {
		this.stoneAmount = stoneAmount;
	}

	public BigDecimal getStoneRate() {
		return stoneRate;
	}

	public void setStoneRate(BigDecimal stoneRate) {
		this.stoneRate = stoneRate;
	}

	public BigDecimal getStonePieces() {
		return stonePieces;
	}

	public void setStonePieces(BigDecimal stonePieces) {
		this.stonePieces = stonePieces;
	}

}

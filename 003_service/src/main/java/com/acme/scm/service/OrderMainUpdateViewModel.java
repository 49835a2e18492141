/*
 * Holds the three rate-freeze values that OrderMainUpdateServiceImpl copies onto OrderMain rows,
 * plus the document own code used to select those rows.
 */
package com.acme.scm.service;

import java.math.BigDecimal;

public class OrderMainUpdateViewModel {
	public byte getRateFreezed() {
		return rateFreezed;
	}
	public void setRateFreezed(byte rateFreezed) {
		this.rateFreezed = rateFreezed;
	}
	public BigDecimal getRateFreezePercentage() {
		return rateFreezePercentage;
	}
	public void setRateFreezePercentage(BigDecimal rateFreezePercentage) {
		this.rateFreezePercentage = rateFreezePercentage;
	}
	public int getFreezePerFulFilDays() {
		return freezePerFulFilDays;
	}
	public void setFreezePerFulFilDays(int freezePerFulFilDays) {
		this.freezePerFulFilDays = freezePerFulFilDays;
	}
	public long getDocumentOwnCode() {
		return documentOwnCode;
	}
	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}
	private byte	rateFreezed;
	private BigDecimal	rateFreezePercentage;
	private int	freezePerFulFilDays;
	/**
	 * Used only as a filter to choose rows. It is not written to them.
	 */
	private long	documentOwnCode;
}

/*
 * Groups the outcome of a benefit calculation with the totals behind it as a mutable bean; nothing
 * here computes or checks any of the values.
 */
package com.acme.scm.service.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Benefit (interest or discount) of a saving scheme order with the totals it is computed from.
 */
public class SavingSchemeInterest {

	private double totalBenefit;
	/**
	 * A long, so the average rate holds whole numbers only; a caller must round or drop any
	 * fraction before setting it.
	 */
	private long avgRate;
	private double totalAdvance;
	private double totalMetal;
	/**
	 * Starts as an empty list so callers can add to it at once; the setter replaces the list, null
	 * included.
	 */
	private List<DailyInterestRate> dailyInterestRates = new ArrayList<>();

	public double getTotalBenefit() {
		return totalBenefit;
	}

	public void setTotalBenefit(double totalBenefit) {
		this.totalBenefit = totalBenefit;
	}

	public long getAvgRate() {
		return avgRate;
	}

	public void setAvgRate(long avgRate) {
		this.avgRate = avgRate;
	}

	public double getTotalAdvance() {
		return totalAdvance;
	}

	public void setTotalAdvance(double totalAdvance) {
		this.totalAdvance = totalAdvance;
	}

	public double getTotalMetal() {
		return totalMetal;
	}

	public void setTotalMetal(double totalMetal) {
		this.totalMetal = totalMetal;
	}

	public List<DailyInterestRate> getDailyInterestRates() {
		return dailyInterestRates;
	}

	public void setDailyInterestRates(List<DailyInterestRate> dailyInterestRates) {
		this.dailyInterestRates = dailyInterestRates;
	}
}

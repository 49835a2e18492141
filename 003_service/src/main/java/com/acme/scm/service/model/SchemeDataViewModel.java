/*
 * Collects what is shown for one saving scheme order: the scheme definition, its entries, the
 * entries that may be returned and the totals over them. The totals are stored values only, and
 * nothing here sums the entry lists. A caller that changes a list must therefore also set the
 * matching totals to keep them in step.
 */
package com.acme.scm.service.model;

import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Installments and totals of a saving scheme order.
 */
public class SchemeDataViewModel {

	/**
	 * Null until set, unlike the lists and totals, so readers must check it before use.
	 */
	private SchemeDetailsViewModel schemeDetails;
	/**
	 * Both entry lists start empty so a caller can add to them at once; each setter replaces its
	 * list, null included.
	 */
	private List<SchemeOrderDetailsModel> schemeOrderDetailsModel = new ArrayList<>();
	private List<SchemeOrderDetailsModel> schemeEligibleToReturn = new ArrayList<>();
	/**
	 * Totals start at BigDecimal.ZERO so they can be added to without a null check. Compare them
	 * with compareTo, since equals also compares scale and treats 0 and 0.00 as different.
	 */
	private BigDecimal totalAdvance = BigDecimal.ZERO;
	private BigDecimal totalMetal = BigDecimal.ZERO;
	private BigDecimal totalMetalBooked = BigDecimal.ZERO;
	private BigDecimal totalInstallmentAmount = BigDecimal.ZERO;
	private BigDecimal totalTaxOnAdvance = BigDecimal.ZERO;
	private BigDecimal totalTax = BigDecimal.ZERO;
	/**
	 * The reference numbers stay null until set, unlike the totals.
	 */
	private String pinNo;
	private String giftVoucherRefNo;
	/**
	 * Counts start at zero; nothing here ties them to the entry lists.
	 */
	private int pdcCount;
	private int pdcReturnCount;

	public SchemeDetailsViewModel getSchemeDetails() {
		return schemeDetails;
	}

	public void setSchemeDetails(SchemeDetailsViewModel schemeDetails) {
		this.schemeDetails = schemeDetails;
	}

	public List<SchemeOrderDetailsModel> getSchemeOrderDetailsModel() {
		return schemeOrderDetailsModel;
	}

	public void setSchemeOrderDetailsModel(List<SchemeOrderDetailsModel> schemeOrderDetailsModel) {
		this.schemeOrderDetailsModel = schemeOrderDetailsModel;
	}

	public List<SchemeOrderDetailsModel> getSchemeEligibleToReturn() {
		return schemeEligibleToReturn;
	}

	public void setSchemeEligibleToReturn(List<SchemeOrderDetailsModel> schemeEligibleToReturn) {
		this.schemeEligibleToReturn = schemeEligibleToReturn;
	}

	public BigDecimal getTotalAdvance() {
		return totalAdvance;
	}

	public void setTotalAdvance(BigDecimal totalAdvance) {
		this.totalAdvance = totalAdvance;
	}

	public BigDecimal getTotalMetal() {
		return totalMetal;
	}

	public void setTotalMetal(BigDecimal totalMetal) {
		this.totalMetal = totalMetal;
	}

	public BigDecimal getTotalMetalBooked() {
		return totalMetalBooked;
	}

	public void setTotalMetalBooked(BigDecimal totalMetalBooked) {
		this.totalMetalBooked = totalMetalBooked;
	}

	public BigDecimal getTotalInstallmentAmount() {
		return totalInstallmentAmount;
	}

	public void setTotalInstallmentAmount(BigDecimal totalInstallmentAmount) {
		this.totalInstallmentAmount = totalInstallmentAmount;
	}

	public BigDecimal getTotalTaxOnAdvance() {
		return totalTaxOnAdvance;
	}

	public void setTotalTaxOnAdvance(BigDecimal totalTaxOnAdvance) {
		this.totalTaxOnAdvance = totalTaxOnAdvance;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(BigDecimal totalTax) {
		this.totalTax = totalTax;
	}

	public String getPinNo() {
		return pinNo;
	}

	public void setPinNo(String pinNo) {
		this.pinNo = pinNo;
	}

	public String getGiftVoucherRefNo() {
		return giftVoucherRefNo;
	}

	public void setGiftVoucherRefNo(String giftVoucherRefNo) {
		this.giftVoucherRefNo = giftVoucherRefNo;
	}

	public int getPdcCount() {
		return pdcCount;
	}

	public void setPdcCount(int pdcCount) {
		this.pdcCount = pdcCount;
	}

	public int getPdcReturnCount() {
		return pdcReturnCount;
	}

	public void setPdcReturnCount(int pdcReturnCount) {
		this.pdcReturnCount = pdcReturnCount;
	}
}

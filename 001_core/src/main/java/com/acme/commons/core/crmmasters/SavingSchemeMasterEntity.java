/*
 * Carries one saving scheme's settings between modules: durations, instalment rules, discount and
 * interest percentages, GST settings, KYC requirements and account codes, each with a plain getter
 * and setter. No method checks or relates the values, so a scheme with, say, a noOfInstallments of
 * 0 or a negative graceDays is held as given. BigDecimal fields start at BigDecimal.ZERO, other
 * numbers at 0, flags at false and the two names at null.
 */
package com.acme.commons.core.crmmasters;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A saving scheme of the CRM module, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class SavingSchemeMasterEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private String name;
	private String shortName;
	private boolean cancelFlag;
	private int additionalMonths;
	/**
	 * These byte settings, like allowInstEntry and allowAfter360DaysEntry below, are bytes rather
	 * than booleans, so any value from -128 to 127 is accepted; the class does not limit them to 0
	 * and 1.
	 */
	private byte addLateDaysToMaturity;
	private byte allowVariableInstallments;
	private int dayOfMonth;
	/**
	 * The percentage and discountType are separate fields; which of them applies is not decided
	 * here.
	 */
	private BigDecimal discountPer = BigDecimal.ZERO;
	private int discountType;
	/**
	 * duration, extendMaturityBy, graceDays, ifNotReceivedBefore and noOfInstallments are
	 * independent ints; nothing here derives a maturity from them or checks them against one
	 * another.
	 */
	private int duration;
	private int extendMaturityBy;
	private int graceDays;
	private int ifNotReceivedBefore;
	private BigDecimal interestPer = BigDecimal.ZERO;
	private int itemCode;
	private int itemTypeCode;
	/**
	 * Held as int, so it carries no fractional part, unlike the BigDecimal percentages; multipleOf
	 * is likewise an int and defaults to 0.
	 */
	private int minInstallmentAmount;
	private int multipleOf;
	private int noOfInstallments;
	/**
	 * A BigDecimal starting at zero; it is stored as given, with no range check.
	 */
	private BigDecimal purity = BigDecimal.ZERO;
	private int workingMethod;
	/**
	 * Account codes default to 0 and are not looked up or validated here.
	 */
	private int accountCode;
	private int discountAccountCode;
	/**
	 * Another BigDecimal starting at zero; no code here applies it to interestPer.
	 */
	private BigDecimal restrictInterestBenefitFactor = BigDecimal.ZERO;
	/**
	 * KYC and bank detail flags default to false; noOfIntallementsAllowedWithoutKyc is stored
	 * whether or not kycRequired is set.
	 */
	private boolean kycRequired;
	private boolean bankAccountDetailsRequired;
	private int noOfIntallementsAllowedWithoutKyc;
	/**
	 * gstInclusiveRate and gstPer are stored separately; no tax amount is worked out from them
	 * here.
	 */
	private boolean gstInclusiveRate;
	private BigDecimal gstPer = BigDecimal.ZERO;
	/**
	 * Defaults to 0 and is not checked against any other field.
	 */
	private int giftVoucherCode;
	private byte allowInstEntry;
	private byte allowAfter360DaysEntry;

	/**
	 * The only constructor; it sets nothing beyond the field defaults, so every scheme value comes
	 * through the setters.
	 */
	public SavingSchemeMasterEntity() {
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public int getAdditionalMonths() {
		return additionalMonths;
	}

	public void setAdditionalMonths(int additionalMonths) {
		this.additionalMonths = additionalMonths;
	}

	public byte getAddLateDaysToMaturity() {
		return addLateDaysToMaturity;
	}

	public void setAddLateDaysToMaturity(byte addLateDaysToMaturity) {
		this.addLateDaysToMaturity = addLateDaysToMaturity;
	}

	public byte getAllowVariableInstallments() {
		return allowVariableInstallments;
	}

	public void setAllowVariableInstallments(byte allowVariableInstallments) {
		this.allowVariableInstallments = allowVariableInstallments;
	}

	public int getDayOfMonth() {
		return dayOfMonth;
	}

	public void setDayOfMonth(int dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	public BigDecimal getDiscountPer() {
		return discountPer;
	}

	/**
	 * Accepts null, which replaces the zero default; the getter then returns null. The other
	 * BigDecimal setters of this class behave the same way.
	 */
	public void setDiscountPer(BigDecimal discountPer) {
		this.discountPer = discountPer;
	}

	public int getDiscountType() {
		return discountType;
	}

	public void setDiscountType(int discountType) {
		this.discountType = discountType;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getExtendMaturityBy() {
		return extendMaturityBy;
	}

	public void setExtendMaturityBy(int extendMaturityBy) {
		this.extendMaturityBy = extendMaturityBy;
	}

	public int getGraceDays() {
		return graceDays;
	}

	public void setGraceDays(int graceDays) {
		this.graceDays = graceDays;
	}

	public int getIfNotReceivedBefore() {
		return ifNotReceivedBefore;
	}

	public void setIfNotReceivedBefore(int ifNotReceivedBefore) {
		this.ifNotReceivedBefore = ifNotReceivedBefore;
	}

	public BigDecimal getInterestPer() {
		return interestPer;
	}

	/**
	 * Stores the value unchanged; no rounding or scale is applied, so 12 and 12.00 stay different
	 * under BigDecimal.equals.
	 */
	public void setInterestPer(BigDecimal interestPer) {
		this.interestPer = interestPer;
	}

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public int getItemTypeCode() {
		return itemTypeCode;
	}

	public void setItemTypeCode(int itemTypeCode) {
		this.itemTypeCode = itemTypeCode;
	}

	public int getMinInstallmentAmount() {
		return minInstallmentAmount;
	}

	public void setMinInstallmentAmount(int minInstallmentAmount) {
		this.minInstallmentAmount = minInstallmentAmount;
	}

	public int getMultipleOf() {
		return multipleOf;
	}

	public void setMultipleOf(int multipleOf) {
		this.multipleOf = multipleOf;
	}

	public int getNoOfInstallments() {
		return noOfInstallments;
	}

	public void setNoOfInstallments(int noOfInstallments) {
		this.noOfInstallments = noOfInstallments;
	}

	public BigDecimal getPurity() {
		return purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	public int getWorkingMethod() {
		return workingMethod;
	}

	public void setWorkingMethod(int workingMethod) {
		this.workingMethod = workingMethod;
	}

	public int getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(int accountCode) {
		this.accountCode = accountCode;
	}

	public int getDiscountAccountCode() {
		return discountAccountCode;
	}

	public void setDiscountAccountCode(int discountAccountCode) {
		this.discountAccountCode = discountAccountCode;
	}

	public BigDecimal getRestrictInterestBenefitFactor() {
		return restrictInterestBenefitFactor;
	}

	public void setRestrictInterestBenefitFactor(BigDecimal restrictInterestBenefitFactor) {
		this.restrictInterestBenefitFactor = restrictInterestBenefitFactor;
	}

	public boolean isKycRequired() {
		return kycRequired;
	}

	public void setKycRequired(boolean kycRequired) {
		this.kycRequired = kycRequired;
	}

	public boolean isBankAccountDetailsRequired() {
		return bankAccountDetailsRequired;
	}

	public void setBankAccountDetailsRequired(boolean bankAccountDetailsRequired) {
		this.bankAccountDetailsRequired = bankAccountDetailsRequired;
	}

	public int getNoOfIntallementsAllowedWithoutKyc() {
		return noOfIntallementsAllowedWithoutKyc;
	}

	/**
	 * The count is stored as passed, with no check against noOfInstallments.
	 */
	public void setNoOfIntallementsAllowedWithoutKyc(int noOfIntallementsAllowedWithoutKyc) {
		this.noOfIntallementsAllowedWithoutKyc = noOfIntallementsAllowedWithoutKyc;
	}

	public boolean isGstInclusiveRate() {
		return gstInclusiveRate;
	}

	public void setGstInclusiveRate(boolean gstInclusiveRate) {
		this.gstInclusiveRate = gstInclusiveRate;
	}

	public BigDecimal getGstPer() {
		return gstPer;
	}

	public void setGstPer(BigDecimal gstPer) {
		this.gstPer = gstPer;
	}

	public int getGiftVoucherCode() {
		return giftVoucherCode;
	}

	public void setGiftVoucherCode(int giftVoucherCode) {
		this.giftVoucherCode = giftVoucherCode;
	}

	public byte getAllowInstEntry() {
		return allowInstEntry;
	}

	public void setAllowInstEntry(byte allowInstEntry) {
		this.allowInstEntry = allowInstEntry;
	}

	public byte getAllowAfter360DaysEntry() {
		return allowAfter360DaysEntry;
	}

	/**
	 * Stores the byte unchanged; callers reading it compare it with their own code values.
	 */
	public void setAllowAfter360DaysEntry(byte allowAfter360DaysEntry) {
		this.allowAfter360DaysEntry = allowAfter360DaysEntry;
	}
}

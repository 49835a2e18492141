/*
 * Plain serializable holder for one saving scheme's master settings. It is filled through its
 * no-argument constructor and setters and read back through matching getters, with no logic that
 * links one field to another. Values come as int codes and counts, byte flags, two booleans, a
 * double discount value, and BigDecimal amounts that start at zero. Nothing checks ranges or
 * consistency, so a reader gets back exactly what was last set.
 */
package com.acme.common.service.model.documentConversion;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Saving scheme master details: duration, installment rules, discount / interest and accounts.
 */
public class SchemeDetailsViewModel implements Serializable {

	/**
	 * Kept at 1L, so Java serialization accepts any stream whose class declares the same value;
	 * fields added or removed in the meantime are left at their defaults or skipped, and the read
	 * does not fail.
	 */
	private static final long serialVersionUID = 1L;

	private int schemeCode;
	private String name;
	private int schemeType;
	private int itemTypeCode;
	private int itemCode;
	/**
	 * Starts at BigDecimal.ZERO rather than null, as do benefitPoints and
	 * restrictInterestBenefitFactor, so a fresh object can go straight into BigDecimal arithmetic;
	 * passing null to a setter removes that guarantee.
	 */
	private BigDecimal purity = BigDecimal.ZERO;
	/**
	 * Primitive ints such as this one read 0 when never set, so a stored 0 cannot be told apart
	 * from an unset value.
	 */
	private int duration;
	private int addMonths;
	private int extendBy;
	private int minAmount;
	private int multipleOf;
	/**
	 * Stored as a byte, not a boolean, as are addLateDays, allowInstEntry and
	 * allowAfter360DaysEntry; callers compare numeric values, and any byte from -128 to 127 is
	 * accepted.
	 */
	private byte allowVariableInst;
	private int ifNotBefore;
	private int dayOfMonth;
	private int graceDays;
	private byte addLateDays;
	private int discountType;
	/**
	 * Kept as a double while the other amounts use BigDecimal, so combining it with them needs a
	 * conversion such as BigDecimal.valueOf(discountValue).
	 */
	private double discountValue;
	private BigDecimal benefitPoints = BigDecimal.ZERO;
	private BigDecimal restrictInterestBenefitFactor = BigDecimal.ZERO;
	private int accountCode;
	private int discountAccountCode;
	/**
	 * Both requirement flags default to false, so an object built without setting them reads as
	 * not requiring KYC or bank details.
	 */
	private boolean kycRequired;
	private boolean bankAccountDetailsRequired;
	/**
	 * Used with the name as spelled; there is no range check, and negative counts are stored as
	 * given.
	 */
	private int noOfIntallementsAllowedWithoutKyc;
	private byte allowInstEntry;
	private byte allowAfter360DaysEntry;

	/**
	 * This is the only constructor, so every field is filled through its setter afterwards.
	 */
	public SchemeDetailsViewModel() {
		super();
	}

	public int getSchemeCode() {
		return schemeCode;
	}

	public void setSchemeCode(int schemeCode) {
		this.schemeCode = schemeCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSchemeType() {
		return schemeType;
	}

	public void setSchemeType(int schemeType) {
		this.schemeType = schemeType;
	}

	public int getItemTypeCode() {
		return itemTypeCode;
	}

	public void setItemTypeCode(int itemTypeCode) {
		this.itemTypeCode = itemTypeCode;
	}

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public BigDecimal getPurity() {
		return purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getAddMonths() {
		return addMonths;
	}

	public void setAddMonths(int addMonths) {
		this.addMonths = addMonths;
	}

	public int getExtendBy() {
		return extendBy;
	}

	public void setExtendBy(int extendBy) {
		this.extendBy = extendBy;
	}

	public int getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(int minAmount) {
		this.minAmount = minAmount;
	}

	public int getMultipleOf() {
		return multipleOf;
	}

	public void setMultipleOf(int multipleOf) {
		this.multipleOf = multipleOf;
	}

	public byte getAllowVariableInst() {
		return allowVariableInst;
	}

	public void setAllowVariableInst(byte allowVariableInst) {
		this.allowVariableInst = allowVariableInst;
	}

	public int getIfNotBefore() {
		return ifNotBefore;
	}

	public void setIfNotBefore(int ifNotBefore) {
		this.ifNotBefore = ifNotBefore;
	}

	public int getDayOfMonth() {
		return dayOfMonth;
	}

	public void setDayOfMonth(int dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	public int getGraceDays() {
		return graceDays;
	}

	public void setGraceDays(int graceDays) {
		this.graceDays = graceDays;
	}

	public byte getAddLateDays() {
		return addLateDays;
	}

	public void setAddLateDays(byte addLateDays) {
		this.addLateDays = addLateDays;
	}

	public int getDiscountType() {
		return discountType;
	}

	public void setDiscountType(int discountType) {
		this.discountType = discountType;
	}

	public double getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(double discountValue) {
		this.discountValue = discountValue;
	}

	public BigDecimal getBenefitPoints() {
		return benefitPoints;
	}

	public void setBenefitPoints(BigDecimal benefitPoints) {
		this.benefitPoints = benefitPoints;
	}

	public BigDecimal getRestrictInterestBenefitFactor() {
		return restrictInterestBenefitFactor;
	}

	public void setRestrictInterestBenefitFactor(BigDecimal restrictInterestBenefitFactor) {
		this.restrictInterestBenefitFactor = restrictInterestBenefitFactor;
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

	public void setNoOfIntallementsAllowedWithoutKyc(int noOfIntallementsAllowedWithoutKyc) {
		this.noOfIntallementsAllowedWithoutKyc = noOfIntallementsAllowedWithoutKyc;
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

	public void setAllowAfter360DaysEntry(byte allowAfter360DaysEntry) {
		this.allowAfter360DaysEntry = allowAfter360DaysEntry;
	}
}

/*
 * Maps one saving scheme in saving_scheme. A row holds duration and extra months, installment
 * rules, discount, interest and GST rates, a linked item and purity, maturity and grace settings,
 * ledger account codes and KYC requirements. The key is SavingSchemeId (tenant, company, master
 * code), and a table-level unique constraint also keeps each name distinct within a tenant and
 * company. Annotations sit on the getters, so JPA uses property access. Several flags are stored
 * as bytes, not booleans, and this class neither limits nor interprets their values. Hibernate
 * reselects a detached row before an update and sends only the changed columns.
 */
package com.acme.scm.core.persistence;

import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "saving_scheme", uniqueConstraints = @UniqueConstraint(columnNames = { "TenantCode", "CompCode", "Name" }))
@org.hibernate.annotations.SelectBeforeUpdate
@org.hibernate.annotations.DynamicUpdate
public class SavingScheme implements java.io.Serializable, BaseEntityForSCM {

	private SavingSchemeId id;
	private String name;
	private int duration;
	private int additionalMonths;
	private int workingMethod;
	// Byte flag mapped to a non-null column; any byte value is stored as given.
	private byte allowVariableInstallments;

	private int discountType;
	// The installment count is held as a BigDecimal, so nothing in this class forces it to a whole
	// number.
	private BigDecimal noOfInstallments;
	// Percentages use BigDecimal so they can be stored and compared without binary rounding.
	private BigDecimal discountPer;
	private BigDecimal interestPer;

	private int itemTypeCode;
	private int itemCode;
	private BigDecimal purity;

	// Installment amount rules kept as plain ints; this class does not check that the minimum is a
	// multiple of multipleOf.
	private int minInstallmentAmount;
	private int multipleOf;

	// Late-day and maturity settings are stored as given, with no range checks here.
	private byte addLateDaysToMaturity;
	private int ifNotReceivedBefore;
	private int dayOfMonth;
	private int extendMaturityBy;
	private int graceDays;
	private boolean cancelFlag;
	
	
	// Neither account code getter has a @Column, so under property access each maps to a column
	// named from its property by the naming strategy in use.
	private int accountCode;   
	
	private int discountAccountCode;
	
	private BigDecimal restrictInterestBenefitFactor;   

	
	private boolean kycRequired;
	
	private boolean bankAccountDetailsRequired;
	
	private int noOfIntallementsAllowedWithoutKyc;
	
	private String shortName;
	
	// The property is gstInclusiveRate, but the column is TakeGstInclusiveRate, as the trailing
	// note records.
	private boolean gstInclusiveRate;  // takeGstInclusiveRate
	
	private BigDecimal gstPer;
	
	// Read through a coalesce transformer on its getter, so a null column arrives as 0.
	private int giftVoucherType;
	
	private byte allowInstallmentEntryAfterMaturity;
	
	private byte autoGenerateRedemptionAfter360Days;

	// The three overrides repeat the column names already given on SavingSchemeId's getters.
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public SavingSchemeId getId() {
		return this.id;
	}

	public void setId(SavingSchemeId id) {
		this.id = id;
	}

	// Up to 45 characters and nullable, but the unique constraint pairs it with TenantCode and
	// CompCode.
	@Column(name = "Name", length = 45)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "Duration", nullable = false)
	public int getDuration() {
		return this.duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	@Column(name = "AdditionalMonths", nullable = false)
	public int getAdditionalMonths() {
		return this.additionalMonths;
	}

	public void setAdditionalMonths(int additionalMonths) {
		this.additionalMonths = additionalMonths;
	}

	@Column(name = "WorkingMethod", nullable = false)
	public int getWorkingMethod() {
		return this.workingMethod;
	}

	public void setWorkingMethod(int workingMethod) {
		this.workingMethod = workingMethod;
	}

	// Byte column, not boolean, so queries must compare it against numeric values.
	@Column(name = "AllowVariableInstallments", nullable = false)
	public byte getAllowVariableInstallments() {
		return this.allowVariableInstallments;
	}

	public void setAllowVariableInstallments(byte allowVariableInstallments) {
		this.allowVariableInstallments = allowVariableInstallments;
	}

	@Column(name = "DiscountType", nullable = false)
	public int getDiscountType() {
		return this.discountType;
	}

	public void setDiscountType(int discountType) {
		this.discountType = discountType;
	}

	// Non-null with no precision or scale given, so both come from the mapping defaults or the
	// existing table.
	@Column(name = "NoOfInstallments", nullable = false)
	public BigDecimal getNoOfInstallments() {
		return noOfInstallments;
	}

	public void setNoOfInstallments(BigDecimal noOfInstallments) {
		this.noOfInstallments = noOfInstallments;
	}

	// Precision 8 is used only when Hibernate generates the schema; an existing table keeps its
	// own definition.
	@Column(name = "DiscountPer", nullable = false, precision = 8)
	public BigDecimal getDiscountPer() {
		return discountPer;
	}

	public void setDiscountPer(BigDecimal discountPer) {
		this.discountPer = discountPer;
	}

	@Column(name = "InterestPer", nullable = false, precision = 8)
	public BigDecimal getInterestPer() {
		return interestPer;
	}

	public void setInterestPer(BigDecimal interestPer) {
		this.interestPer = interestPer;
	}

	@Column(name = "ItemTypeCode", nullable = false)
	public int getItemTypeCode() {
		return this.itemTypeCode;
	}

	public void setItemTypeCode(int itemTypeCode) {
		this.itemTypeCode = itemTypeCode;
	}

	@Column(name = "ItemCode", nullable = false)
	public int getItemCode() {
		return this.itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	// Purity uses the same precision 8 as the percentage columns and may not be null.
	@Column(name = "Purity", nullable = false, precision = 8)
	public BigDecimal getPurity() {
		return purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	@Column(name = "MinInstallmentAmount", nullable = false)
	public int getMinInstallmentAmount() {
		return this.minInstallmentAmount;
	}

	public void setMinInstallmentAmount(int minInstallmentAmount) {
		this.minInstallmentAmount = minInstallmentAmount;
	}

	@Column(name = "MultipleOf", nullable = false)
	public int getMultipleOf() {
		return this.multipleOf;
	}

	public void setMultipleOf(int multipleOf) {
		this.multipleOf = multipleOf;
	}

	@Column(name = "AddLateDaysToMaturity", nullable = false)
	public byte getAddLateDaysToMaturity() {
		return this.addLateDaysToMaturity;
	}

	public void setAddLateDaysToMaturity(byte addLateDaysToMaturity) {
		this.addLateDaysToMaturity = addLateDaysToMaturity;
	}

	@Column(name = "IfNotReceivedBefore", nullable = false)
	public int getIfNotReceivedBefore() {
		return this.ifNotReceivedBefore;
	}

	public void setIfNotReceivedBefore(int ifNotReceivedBefore) {
		this.ifNotReceivedBefore = ifNotReceivedBefore;
	}

	@Column(name = "DayOfMonth", nullable = false)
	public int getDayOfMonth() {
		return this.dayOfMonth;
	}

	public void setDayOfMonth(int dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	@Column(name = "ExtendMaturityBy", nullable = false)
	public int getExtendMaturityBy() {
		return this.extendMaturityBy;
	}

	public void setExtendMaturityBy(int extendMaturityBy) {
		this.extendMaturityBy = extendMaturityBy;
	}

	@Column(name = "GraceDays", nullable = false)
	public int getGraceDays() {
		return graceDays;
	}

	public void setGraceDays(int graceDays) {
		this.graceDays = graceDays;
	}

	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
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

	// Non-null BigDecimal with no precision set, unlike the percentage columns.
	@Column(name = "RestrictInterestBenefitFactor", nullable = false)
	public BigDecimal getRestrictInterestBenefitFactor() {
		return restrictInterestBenefitFactor;
	}

	public void setRestrictInterestBenefitFactor(
			BigDecimal restrictInterestBenefitFactor) {
		this.restrictInterestBenefitFactor = restrictInterestBenefitFactor;
	}

	// A new instance starts with KYC not required, because a primitive boolean defaults to false.
	@Column(name="KycRequired", nullable = false)
	public boolean isKycRequired() {
		return kycRequired;
	}

	public void setKycRequired(boolean kycRequired) {
		this.kycRequired = kycRequired;
	}

	 @Column(name="BankAccountDetailsRequired", nullable = false)
	public boolean isBankAccountDetailsRequired() {
		return bankAccountDetailsRequired;
	}

	public void setBankAccountDetailsRequired(boolean bankAccountDetailsRequired) {
		this.bankAccountDetailsRequired = bankAccountDetailsRequired;
	}

	 // The property and column names keep the spelling Intallements, so JPQL and native SQL must
	 // both use it.
	 @Column(name="NoOfIntallementsAllowedWithoutKyc", nullable = false)
	public int getNoOfIntallementsAllowedWithoutKyc() {
		return noOfIntallementsAllowedWithoutKyc;
	}

	public void setNoOfIntallementsAllowedWithoutKyc(
			int noOfIntallementsAllowedWithoutKyc) {
		this.noOfIntallementsAllowedWithoutKyc = noOfIntallementsAllowedWithoutKyc;
	}



	// nullable = true is already JPA's default, so the short name may be absent.
	@Column(name = "ShortName", nullable = true )
	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	 
	// JPQL queries use the property name gstInclusiveRate, while native SQL must use
	// TakeGstInclusiveRate.
	@Column(name = "TakeGstInclusiveRate", nullable = false)
	public boolean isGstInclusiveRate() {
		return gstInclusiveRate;
	}

	public void setGstInclusiveRate(boolean gstInclusiveRate) {
		this.gstInclusiveRate = gstInclusiveRate;
	}

	// The property is gstPer and the column is GstPercentage; it shares precision 8 with the other
	// rates.
	@Column(name = "GstPercentage", nullable = false, precision = 8)
	public BigDecimal getGstPer() {
		return gstPer;
	}

	public void setGstPer(BigDecimal gstPer) {
		this.gstPer = gstPer;
	}

	// coalesce replaces a null GiftVoucherType with 0 in the SELECT, so Hibernate never has to put
	// null into the primitive int.
	@Column(name="GiftVoucherType", nullable = true)
	@org.hibernate.annotations.ColumnTransformer(read = "coalesce(GiftVoucherType, 0)")
	public int getGiftVoucherType() {
		return giftVoucherType;
	}

	public void setGiftVoucherType(int giftVoucherType) {
		this.giftVoucherType = giftVoucherType;
	}


	// The column is declared nullable but maps to a primitive byte, with no read transformer.
	@Column(name="AllowInstallmentEntryAfterMaturity", nullable = true)
	public byte getAllowInstallmentEntryAfterMaturity() {
		return allowInstallmentEntryAfterMaturity;
	}

	public void setAllowInstallmentEntryAfterMaturity(
			byte allowInstallmentEntryAfterMaturity) {
		this.allowInstallmentEntryAfterMaturity = allowInstallmentEntryAfterMaturity;
	}

	// The property name is longer than its column AutoGenerateRedem, so JPQL refers to
	// autoGenerateRedemptionAfter360Days while native SQL uses the column.
	@Column(name = "AutoGenerateRedem", nullable = true)
	public byte getAutoGenerateRedemptionAfter360Days() {
		return autoGenerateRedemptionAfter360Days;
	}

	public void setAutoGenerateRedemptionAfter360Days(
			byte autoGenerateRedemptionAfter360Days) {
		this.autoGenerateRedemptionAfter360Days = autoGenerateRedemptionAfter360Days;
	}
	
	
}

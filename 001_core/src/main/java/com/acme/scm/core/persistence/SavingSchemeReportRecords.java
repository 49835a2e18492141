/*
 * Maps one row of the saving_scheme_report_records table to a Hibernate entity that holds order,
 * customer, instalment, maturity, bill and branch values, all keyed by the embedded two-part
 * SavingSchemeReportRecordsId. Every mapping annotation sits on a getter, so Hibernate reads and
 * writes the columns through the accessors rather than the fields. SelectBeforeUpdate makes
 * Hibernate select the row before updating a detached instance, and DynamicUpdate limits each
 * UPDATE to the columns whose values changed. Four wrapper fields (customerCode, lateDays,
 * interest, itemType) are read back through getters that return a primitive and turn null into
 * zero.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "saving_scheme_report_records")
@SelectBeforeUpdate
@DynamicUpdate
public class SavingSchemeReportRecords implements Serializable, BaseEntityForSCM {

	/**
	 * Composite key of two long values, mapped through getId with the column overrides declared
	 * there.
	 */
	private SavingSchemeReportRecordsId id;
	private String orderNo;
	/**
	 * Several dates are kept as plain strings (joining, last instalment, both maturity dates, bill
	 * date), while DocumentDate, InstDate, MaturityDate and EffMaturityDate below are typed
	 * LocalDate columns.
	 */
	private String joiningDate;
	/**
	 * Kept as a wrapper and exposed through getCustomerCode, which reports 0 while the field is
	 * still null.
	 */
	private Integer customerCode;
	private String customerName;
	private String phoneNo;
	private String mobileNo;
	private BigDecimal instAmount;
	private BigDecimal totalAdvance;
	private String lastInstDate;
	private String originalMaturityDate;
	private String effectiveMaturityDate;
	private String schemeName;
	private int schemeDuration;
	private int locationCode;
	private BigDecimal metal;
	private long noOfInst;
	/**
	 * lateDays and interest are wrappers whose getters return 0L instead of null, so callers
	 * always receive a primitive long.
	 */
	private Long lateDays;
	private byte schemeType;
	private BigDecimal avgRate;
	private String billNo;
	private String billDate;
	private String year;
	private Long interest;
	private Integer itemType;
	private LocalDate documentDate;
	private LocalDate instDate;
	private LocalDate maturityDate;
	private LocalDate effMaturityDate;
	private BigDecimal returnedAdvance;
	private BigDecimal billAmount;
	private byte currentStatus;
	private String branchName;
	private int branchCode;

	@EmbeddedId

	@AttributeOverrides({
			// The overrides fix the key's column names and mark both columns not-null.
			@AttributeOverride(name = "id", column = @Column(name = "ID", nullable = false)),
			@AttributeOverride(name = "orderOwnCode", column = @Column(name = "orderOwnCode", nullable = false)) })
	public SavingSchemeReportRecordsId getId() {
		return id;
	}

	public void setId(SavingSchemeReportRecordsId id) {
		this.id = id;
	}

	@Column(name = "OrderNo", nullable = false, length = 22)
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	@Column(name = "JoiningDate")
	public String getJoiningDate() {
		return joiningDate;
	}

	public void setJoiningDate(String joiningDate) {
		this.joiningDate = joiningDate;
	}

	@Column(name = "CustomerName", length = 45)
	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	@Column(name = "PhoneNo", length = 25)
	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	/**
	 * Precision and scale on BigDecimal columns shape only schema that Hibernate generates; they
	 * do not round or check values held in Java.
	 */
	@Column(name = "InstAmount", nullable = false, precision = 11)
	public BigDecimal getInstAmount() {
		return instAmount;
	}

	public void setInstAmount(BigDecimal instAmount) {
		this.instAmount = instAmount;
	}

	@Column(name = "TotalAdvance", precision = 33)
	public BigDecimal getTotalAdvance() {
		return totalAdvance;
	}

	public void setTotalAdvance(BigDecimal totalAdvance) {
		this.totalAdvance = totalAdvance;
	}

	@Column(name = "LastInstDate", length = 10)
	public String getLastInstDate() {
		return lastInstDate;
	}

	public void setLastInstDate(String lastInstDate) {
		this.lastInstDate = lastInstDate;
	}

	@Column(name = "OriginalMaturityDate")
	public String getOriginalMaturityDate() {
		return originalMaturityDate;
	}

	public void setOriginalMaturityDate(String originalMaturityDate) {
		this.originalMaturityDate = originalMaturityDate;
	}

	@Column(name = "EffectiveMaturityDate")
	public String getEffectiveMaturityDate() {
		return effectiveMaturityDate;
	}

	public void setEffectiveMaturityDate(String effectiveMaturityDate) {
		this.effectiveMaturityDate = effectiveMaturityDate;
	}

	@Column(name = "SchemeName", length = 45)
	public String getSchemeName() {
		return schemeName;
	}

	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}

	@Column(name = "SchemeDuration", nullable = false)
	public int getSchemeDuration() {
		return schemeDuration;
	}

	public void setSchemeDuration(int schemeDuration) {
		this.schemeDuration = schemeDuration;
	}

	@Column(name = "LocationCode", nullable = false)
	public int getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	@Column(name = "Metal", precision = 33, scale = 3)
	public BigDecimal getMetal() {
		return metal;
	}

	public void setMetal(BigDecimal metal) {
		this.metal = metal;
	}

	@Column(name = "NoOfInst", nullable = false)
	public long getNoOfInst() {
		return noOfInst;
	}

	public void setNoOfInst(long noOfInst) {
		this.noOfInst = noOfInst;
	}

	/**
	 * Null becomes 0L. For example, an instance whose lateDays was never set returns 0, the same
	 * value as an explicit zero, so callers cannot tell an unset value from zero. The setter takes
	 * a primitive, so once it is called the field is never null again.
	 */
	@Column(name = "LateDays", precision = 32, scale = 0)
	public long getLateDays() {
		return lateDays == null ? 0L : lateDays;
	}

	public void setLateDays(long lateDays) {
		this.lateDays = lateDays;
	}

	@Column(name = "SchemeType", nullable = false)
	public byte isSchemeType() {
		return schemeType;
	}

	public void setSchemeType(byte schemeType) {
		this.schemeType = schemeType;
	}

	@Column(name = "AvgRate", precision = 38, scale = 3)
	public BigDecimal getAvgRate() {
		return avgRate;
	}

	public void setAvgRate(BigDecimal avgRate) {
		this.avgRate = avgRate;
	}

	@Column(name = "BillNo", length = 22)
	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	@Column(name = "BillDate", length = 10)
	public String getBillDate() {
		return billDate;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	/**
	 * Same null-to-zero rule as getLateDays. The column is declared with scale 0, so it holds
	 * whole numbers only.
	 */
	@Column(name = "Interest", precision = 35, scale = 0)
	public long getInterest() {
		return interest == null ? 0L : interest;
	}

	public void setInterest(long interest) {
		this.interest = interest;
	}

	@Column(name = "MobileNo")
	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	/**
	 * Returns 0 while customerCode is null; the primitive setter then stores a boxed value.
	 */
	@Column(name = "CustomerCode")
	public int getCustomerCode() {
		return customerCode == null ? 0 : customerCode;
	}

	public void setCustomerCode(int customerCode) {
		this.customerCode = customerCode;
	}

	@Column(name = "ItemType")
	public int getItemType() {
		// itemType follows the same rule: null is reported as 0.
		return itemType == null ? 0 : itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	/**
	 * LocalDateType maps the column to java.time.LocalDate through Hibernate rather than through a
	 * string, unlike the string date fields above.
	 */
	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "DocumentDate", length = 10)
	public LocalDate getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "InstDate", length = 10)
	public LocalDate getInstDate() {
		return instDate;
	}

	public void setInstDate(LocalDate instDate) {
		this.instDate = instDate;
	}

	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "MaturityDate", length = 10)
	public LocalDate getMaturityDate() {
		return maturityDate;
	}

	public void setMaturityDate(LocalDate maturityDate) {
		this.maturityDate = maturityDate;
	}

	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "EffMaturityDate", length = 10)
	public LocalDate getEffMaturityDate() {
		return effMaturityDate;
	}

	public void setEffMaturityDate(LocalDate effMaturityDate) {
		this.effMaturityDate = effMaturityDate;
	}

	/**
	 * The property name returnedAdvance differs from its column name, TotalReturned. Queries
	 * written against the entity use returnedAdvance, while native SQL uses TotalReturned.
	 */
	@Column(name = "TotalReturned")
	public BigDecimal getReturnedAdvance() {
		return returnedAdvance;
	}

	public void setReturnedAdvance(BigDecimal returnedAdvance) {
		this.returnedAdvance = returnedAdvance;
	}

	@Column(name = "BillAmount")
	public BigDecimal getBillAmount() {
		return billAmount;
	}

	public void setBillAmount(BigDecimal billAmount) {
		this.billAmount = billAmount;
	}

	@Column(name = "CurrentStatus")
	public byte getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(byte currentStatus) {
		this.currentStatus = currentStatus;
	}

	
	@Column(name = "BranchName")
	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	@Column(name = "BranchCode")
	public int getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(int branchCode) {
		this.branchCode = branchCode;
	}
}

/*
 * Maps one saving-scheme ledger row to a Hibernate entity: voucher and document references, metal
 * and money amounts, period, status flags and an optional link to a SavingSchemeMain. The database
 * assigns the identity key on insert. The scheme link is written through a plain Long column,
 * while the association object is read-only. Before updating a detached instance, Hibernate
 * selects the current row to see whether anything changed, and the UPDATE then lists only the
 * changed columns. Mapping annotations sit on getters, so each getter/setter pair is a persistent
 * property, including those without @Column.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

/**
 * The unique constraints only feed schema generation; Hibernate does not check them at runtime, so
 * duplicates fail only if the live schema holds the same constraints.
 */
@Entity
@Table(name = "saving_scheme_ledger", uniqueConstraints = {
		@UniqueConstraint(columnNames = { "SchemeMainOwnCode", "OwnCode" }),
		@UniqueConstraint(columnNames = { "TenantCode", "CompCode", "DocumentDate", "ItemType", "OwnCode" }),
		@UniqueConstraint(columnNames = { "VoucherOwnCode" }) })
@SelectBeforeUpdate
@DynamicUpdate
public class SavingSchemeLedger implements Serializable, BaseEntityForSCM {

	// Stays null until the row is inserted and the database hands back the generated identity
	// value.
	private Long ownCode;
	private SavingSchemeMain savingSchemeMain;
	private int tenantCode;
	private int compCode;
	private int applicationCode;
	private int installationCode;
	private LocalDate documentDate;
	private long voucherOwnCode;
	private int voucherMasterCode;
	private String voucherSeries;
	private int voucherNo;
	private long documentOwnCode;
	private String orderNo;
	private int itemType;
	private byte transactionType;
	private BigDecimal metal;
	private BigDecimal advance;
	private BigDecimal metalBooked;
	private BigDecimal otherCharges;
	private int lateDays;
	private int month;
	private int year;
	private boolean cancelflag;
	private boolean returned;
	private Long savingSchemeMainOwnCode;
	private long returnedEntryOwnCode;
	private BigDecimal rate;
	private BigDecimal purity;
	private boolean isOrderComplete;
	private boolean isOrderCancelled;
	private BigDecimal installmentAmount;
	private boolean paidByCash;
	private int voucherTypeCode;
	private BigDecimal tax;
	private BigDecimal taxOnAdvance;
	private BigDecimal benefitValue;
	private boolean blockRestore;
	private int installmentNo;
	// Starts at zero, so a new row writes 0 rather than null when no cash amount is set.
	private BigDecimal cashAmount=BigDecimal.ZERO;
	private int salesMan;
	private String paymentMode;
	
	
	// With IDENTITY generation, Hibernate must run the INSERT as soon as the entity is persisted
	// to learn the key, instead of deferring it to flush.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return this.ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	// Read-only association; the column is written through savingSchemeMainOwnCode
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SchemeMainOwnCode", insertable = false, updatable = false)
	public SavingSchemeMain getSavingSchemeMain() {
		return savingSchemeMain;
	}

	// Changing this object alone leaves SchemeMainOwnCode untouched in the database; set
	// savingSchemeMainOwnCode as well to move the stored link.
	public void setSavingSchemeMain(SavingSchemeMain savingSchemeMain) {
		this.savingSchemeMain = savingSchemeMain;
	}


	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return this.compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@Column(name = "ApplicationCode", nullable = false)
	public int getApplicationCode() {
		return this.applicationCode;
	}

	public void setApplicationCode(int applicationCode) {
		this.applicationCode = applicationCode;
	}

	@Column(name = "InstallationCode", nullable = false)
	public int getInstallationCode() {
		return this.installationCode;
	}

	public void setInstallationCode(int installationCode) {
		this.installationCode = installationCode;
	}

	// Stored as a SQL DATE through Hibernate's LocalDateType; it is one of the five columns in the
	// tenant, company, date, item type and own code unique key.
	@Column(name = "DocumentDate", nullable = false, length = 10)
	@Type(type = "org.hibernate.type.LocalDateType")
	public LocalDate getDocumentDate() {
		return this.documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	// Unique across the table in the generated schema; an unset primitive stays 0, so two rows
	// left unset would share that value.
	@Column(name = "VoucherOwnCode", unique = true, nullable = false)
	public long getVoucherOwnCode() {
		return this.voucherOwnCode;
	}

	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
	}

	@Column(name = "VoucherMasterCode", nullable = false)
	public int getVoucherMasterCode() {
		return this.voucherMasterCode;
	}

	public void setVoucherMasterCode(int voucherMasterCode) {
		this.voucherMasterCode = voucherMasterCode;
	}

	@Column(name = "VoucherSeries", nullable = false, length = 10)
	public String getVoucherSeries() {
		return this.voucherSeries;
	}

	public void setVoucherSeries(String voucherSeries) {
		this.voucherSeries = voucherSeries;
	}

	@Column(name = "VoucherNo", nullable = false)
	public int getVoucherNo() {
		return this.voucherNo;
	}

	public void setVoucherNo(int voucherNo) {
		this.voucherNo = voucherNo;
	}

	@Column(name = "DocumentOwnCode", nullable = false)
	public long getDocumentOwnCode() {
		return this.documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	@Column(name = "OrderNo", nullable = false, length = 20)
	public String getOrderNo() {
		return this.orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	@Column(name = "ItemType", nullable = false)
	public int getItemType() {
		return this.itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	// A byte holds only -128 to 127, so every transaction type code must fit that range.
	@Column(name = "TransactionType", nullable = false)
	public byte getTransactionType() {
		return this.transactionType;
	}

	public void setTransactionType(byte transactionType) {
		this.transactionType = transactionType;
	}

	// Precision 10 with scale 3 leaves seven integer digits, so 1234567.891 fits but 12345678.000
	// does not.
	@Column(name = "Metal", nullable = false, precision = 10, scale = 3)
	public BigDecimal getMetal() {
		return this.metal;
	}

	public void setMetal(BigDecimal metal) {
		this.metal = metal;
	}

	@Column(name = "Advance", nullable = false, precision = 11)
	public BigDecimal getAdvance() {
		return this.advance;
	}

	public void setAdvance(BigDecimal advance) {
		this.advance = advance;
	}

	@Column(name = "MetalBooked", nullable = false, precision = 10, scale = 3)
	public BigDecimal getMetalBooked() {
		return this.metalBooked;
	}

	public void setMetalBooked(BigDecimal metalBooked) {
		this.metalBooked = metalBooked;
	}

	@Column(name = "OtherCharges", nullable = false, precision = 10)
	public BigDecimal getOtherCharges() {
		return this.otherCharges;
	}

	public void setOtherCharges(BigDecimal otherCharges) {
		this.otherCharges = otherCharges;
	}

	@Column(name = "LateDays", nullable = false)
	public int getLateDays() {
		return this.lateDays;
	}

	public void setLateDays(int lateDays) {
		this.lateDays = lateDays;
	}

	// No range check is made; month and year accept any int the caller supplies.
	@Column(name = "Month", nullable = false)
	public int getMonth() {
		return this.month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	@Column(name = "Year", nullable = false)
	public int getYear() {
		return this.year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	@Column(name = "Cancelflag", nullable = false)
	public boolean isCancelflag() {
		return this.cancelflag;
	}

	public void setCancelflag(boolean cancelflag) {
		this.cancelflag = cancelflag;
	}

	@Column(name = "Returned", nullable = false)
	public boolean isReturned() {
		return this.returned;
	}

	public void setReturned(boolean returned) {
		this.returned = returned;
	}

	// Writable mapping of SchemeMainOwnCode, sharing the column with the read-only association
	// above; a null Long stores no scheme main for the row.
	@Column(name = "SchemeMainOwnCode")
	public Long getSavingSchemeMainOwnCode() {
		return savingSchemeMainOwnCode;
	}

	public void setSavingSchemeMainOwnCode(Long savingSchemeMainOwnCode) {
		this.savingSchemeMainOwnCode = savingSchemeMainOwnCode;
	}

	// Rate and purity give no precision or scale, so a generated column takes the provider's
	// defaults.
	@Column(name = "Rate", nullable = false)
	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	@Column(name = "Purity", nullable = false)
	public BigDecimal getPurity() {
		return purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	// Primitive long, so an unset value is stored as 0 in this non-null column.
	@Column(name = "ReturnedEntryOwnCode", nullable = false)
	public long getReturnedEntryOwnCode() {
		return returnedEntryOwnCode;
	}

	public void setReturnedEntryOwnCode(long returnedEntryOwnCode) {
		this.returnedEntryOwnCode = returnedEntryOwnCode;
	}

	@Column(name = "InstallmentAmount", nullable = false)
	public BigDecimal getInstallmentAmount() {
		return installmentAmount;
	}

	public void setInstallmentAmount(BigDecimal installmentAmount) {
		this.installmentAmount = installmentAmount;
	}

	// The doubled is-prefix yields the bean property name isOrderComplete, which matches
	// setIsOrderComplete so Hibernate pairs the two.
	@Column(name = "IsOrderComplete", nullable = false)
	public boolean isIsOrderComplete() {
		return isOrderComplete;
	}

	public void setIsOrderComplete(boolean isOrderComplete) {
		this.isOrderComplete = isOrderComplete;
	}

	@Column(name = "PaidByCash", nullable = false)
	public boolean isPaidByCash() {
		return paidByCash;
	}

	public void setPaidByCash(boolean paidByCash) {
		this.paidByCash = paidByCash;
	}

	@Column(name = "IsOrderCancelled", nullable = false)
	public boolean isIsOrderCancelled() {
		return isOrderCancelled;
	}

	public void setIsOrderCancelled(boolean isOrderCancelled) {
		this.isOrderCancelled = isOrderCancelled;
	}

	@Column(name = "VoucherTypeCode", nullable = false)
	public int getVoucherTypeCode() {
		return voucherTypeCode;
	}

	public void setVoucherTypeCode(int voucherTypeCode) {
		this.voucherTypeCode = voucherTypeCode;
	}
	
	// Has no @Column, so tax is mapped by default rules from its property name, with default
	// nullability and no stated precision.
	public BigDecimal getTax() {
		return this.tax;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	@Column(name = "TaxOnAdvance", nullable = false)
	public BigDecimal getTaxOnAdvance() {
		return taxOnAdvance;
	}

	public void setTaxOnAdvance(BigDecimal taxOnAdvance) {
		this.taxOnAdvance = taxOnAdvance;
	}

	@Column(name = "BenefitValue", nullable = false)
	public BigDecimal getBenefitValue() {
		return benefitValue;
	}

	public void setBenefitValue(BigDecimal benefitValue) {
		this.benefitValue = benefitValue;
	}

	// The mapping allows NULL, but the field is a primitive boolean, so the row needs a non-null
	// value for the entity to load.
	@Column(name = "BlockRestore")
	public boolean isBlockRestore() {
		return blockRestore;
	}

	public void setBlockRestore(boolean blockRestore) {
		this.blockRestore = blockRestore;
	}

	public int getInstallmentNo() {
		return installmentNo;
	}

	@Column(name = "InstallmentNo")
	public void setInstallmentNo(int installmentNo) {
		this.installmentNo = installmentNo;
	}

	@Column(name = "CashAmount")
	public BigDecimal getCashAmount() {
		return cashAmount;
	}

	public void setCashAmount(BigDecimal cashAmount) {
		this.cashAmount = cashAmount;
	}

	// Like tax and paymentMode, salesMan has no @Column and is mapped by default naming; as a
	// primitive int it writes 0 when unset.
	public int getSalesMan() {
		return salesMan;
	}

	public void setSalesMan(int salesMan) {
		this.salesMan = salesMan;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

}

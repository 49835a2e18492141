/*
 * Maps one row of order_metal_advance: an order-linked record of metal weights, purity, rate and
 * money amounts, plus voucher and document references and tenant, company, application and
 * installation codes. Hibernate reads and writes it through the annotated getters and setters,
 * because @Id sits on a getter. @SelectBeforeUpdate makes Hibernate load the current row before it
 * updates a reattached detached instance. @DynamicUpdate limits each UPDATE to the columns whose
 * values changed. The order link is mapped twice, as a read-only lazy association and as the
 * writable orderMainOwnCode column, so callers set the column value to change the stored link.
 */
package com.acme.scm.core.persistence;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "order_metal_advance")
@SelectBeforeUpdate
@DynamicUpdate
public class OrderMetalAdvance implements java.io.Serializable, BaseEntityForSCM{

	/**
	 * Primary key assigned by the database on insert, so it stays null on a new instance until
	 * Hibernate inserts the row.
	 */
	private Long ownCode;
	/**
	 * Read-only view of the row named by orderMainOwnCode; it is loaded lazily, so reading its
	 * fields needs an open Hibernate session.
	 */
	private OrderMain orderMain;
	private int tenantCode;
	private int compCode;
	private int applicationCode;
	private int installationCode;
	private LocalDate documentDate;
	/**
	 * Primitive long, so a voucher reference that is never set is written as 0, not null; the same
	 * holds for documentOwnCode and the int codes.
	 */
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
	private boolean cancelFlag;
	private BigDecimal purity;
	/**
	 * Holds the OrderMainOwnCode column value and is the only property that writes that column,
	 * because the orderMain join column is marked insertable=false and updatable=false.
	 */
	private Long orderMainOwnCode;
	private BigDecimal rate;
	private BigDecimal urdMetalWt;
	private BigDecimal urdMetalAmount;
	private int rateInstanceCode;
	private boolean isOrderComplete;
	private boolean isOrderCancelled;
	private BigDecimal salesWt;
	private int voucherTypeCode;
	private BigDecimal estimatedFine;
	private boolean paidByCash;
	private BigDecimal fineWt;
	/**
	 * Starts at zero rather than null, so a new instance has a value for this column even when the
	 * setter is never called.
	 */
	private BigDecimal taxOnAdvance=BigDecimal.ZERO;
	private boolean blockRestore;
	/**
	 * Like taxOnAdvance, starts at zero so an unset cash amount is stored as 0 instead of null.
	 */
	private BigDecimal cashAmount=BigDecimal.ZERO;
	private int rateFreezeInstanceCode;
	private LocalDate rateFreezeDate;

	/**
	 * The mapping declares the Rate column not null and the field has no default, so a rate must
	 * be set before the entity is saved.
	 */
	@javax.persistence.Column(name = "Rate", nullable = false)
	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * With GenerationType.IDENTITY, Hibernate issues the INSERT as soon as the entity is persisted
	 * so that it can read back the generated key.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@javax.persistence.Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	/**
	 * Because the join column is neither insertable nor updatable, calling setOrderMain changes
	 * only the in-memory reference; the stored link follows orderMainOwnCode alone.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="OrderMainOwnCode",insertable=false,updatable=false)
	public OrderMain getOrderMain() {
		return orderMain;
	}
	public void setOrderMain(OrderMain orderMain) {
		this.orderMain = orderMain;
	}
	@javax.persistence.Column(name = "TenantCode", nullable = false)

	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@javax.persistence.Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@javax.persistence.Column(name = "ApplicationCode", nullable = false)
	public int getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(int applicationCode) {
		this.applicationCode = applicationCode;
	}

	@javax.persistence.Column(name = "InstallationCode", nullable = false)
	public int getInstallationCode() {
		return installationCode;
	}

	public void setInstallationCode(int installationCode) {
		this.installationCode = installationCode;
	}

	/**
	 * Maps the date through Hibernate's date-only LocalDateType; rateFreezeDate below relies on
	 * the default java.time mapping instead.
	 */
	@Type(type="org.hibernate.type.LocalDateType")
	@javax.persistence.Column(name = "DocumentDate", length = 10)
	public LocalDate getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	@javax.persistence.Column(name = "VoucherOwnCode", nullable = false)
	public long getVoucherOwnCode() {
		return voucherOwnCode;
	}

	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
	}

	@javax.persistence.Column(name = "VoucherMasterCode", nullable = false)
	public int getVoucherMasterCode() {
		return voucherMasterCode;
	}

	public void setVoucherMasterCode(int voucherMasterCode) {
		this.voucherMasterCode = voucherMasterCode;
	}

	@javax.persistence.Column(name = "VoucherSeries", length = 10)
	public String getVoucherSeries() {
		return voucherSeries;
	}

	public void setVoucherSeries(String voucherSeries) {
		this.voucherSeries = voucherSeries;
	}

	@javax.persistence.Column(name = "VoucherNo", nullable = false)
	public int getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(int voucherNo) {
		this.voucherNo = voucherNo;
	}

	@javax.persistence.Column(name = "DocumentOwnCode", nullable = false)
	public long getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	@javax.persistence.Column(name = "OrderNo", length = 20)
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	@javax.persistence.Column(name = "ItemType", nullable = false)
	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@javax.persistence.Column(name = "TransactionType", nullable = false)
	public byte getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(byte transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * Precision 10 with scale 3 allows up to seven integer digits and three decimals, for example
	 * 1234567.891; metalBooked uses the same limits.
	 */
	@javax.persistence.Column(name = "Metal", nullable = false, precision = 10, scale = 3)
	public BigDecimal getMetal() {
		return metal;
	}

	public void setMetal(BigDecimal metal) {
		this.metal = metal;
	}

	/**
	 * Precision 11 with no scale given, unlike the metal columns, so the mapping leaves scale at
	 * the JPA default of 0; otherCharges is declared the same way with precision 10.
	 */
	@javax.persistence.Column(name = "Advance", nullable = false, precision = 11)
	public BigDecimal getAdvance() {
		return advance;
	}

	public void setAdvance(BigDecimal advance) {
		this.advance = advance;
	}

	@javax.persistence.Column(name = "MetalBooked", nullable = false, precision = 10, scale = 3)
	public BigDecimal getMetalBooked() {
		return metalBooked;
	}

	public void setMetalBooked(BigDecimal metalBooked) {
		this.metalBooked = metalBooked;
	}

	@javax.persistence.Column(name = "OtherCharges", nullable = false, precision = 10)
	public BigDecimal getOtherCharges() {
		return otherCharges;
	}

	public void setOtherCharges(BigDecimal otherCharges) {
		this.otherCharges = otherCharges;
	}

	@javax.persistence.Column(name = "OrderMainOwnCode")
	public Long getOrderMainOwnCode() {
		return orderMainOwnCode;
	}

	public void setOrderMainOwnCode(Long orderMainOwnCode) {
		this.orderMainOwnCode = orderMainOwnCode;
	}

	
	@javax.persistence.Column(name = "CancelFlag")
	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	@javax.persistence.Column(name = "Purity", nullable = false)
	public BigDecimal getPurity() {
		return purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	@javax.persistence.Column(name = "UrdMetalWt", nullable = false)
	public BigDecimal getUrdMetalWt() {
		return urdMetalWt;
	}

	public void setUrdMetalWt(BigDecimal urdMetalWt) {
		this.urdMetalWt = urdMetalWt;
	}

	@javax.persistence.Column(name = "UrdMetalAmount", nullable = false)
	public BigDecimal getUrdMetalAmount() {
		return urdMetalAmount;
	}

	public void setUrdMetalAmount(BigDecimal urdMetalAmount) {
		this.urdMetalAmount = urdMetalAmount;
	}

	@javax.persistence.Column(name = "RateInstanceCode", nullable = false)
	public int getRateInstanceCode() {
		return rateInstanceCode;
	}

	public void setRateInstanceCode(int rateInstanceCode) {
		this.rateInstanceCode = rateInstanceCode;
	}

	/**
	 * The getter name isIsOrderComplete gives the Hibernate property name isOrderComplete, which
	 * matches setIsOrderComplete; HQL and criteria queries must use that name.
	 */
	@javax.persistence.Column(name = "IsOrderComplete", nullable = false)
	public boolean isIsOrderComplete() {
		return isOrderComplete;
	}

	public void setIsOrderComplete(boolean isOrderComplete) {
		this.isOrderComplete = isOrderComplete;
	}

	@javax.persistence.Column(name = "PaidByCash", nullable = false)
	public boolean isPaidByCash() {
		return paidByCash;
	}

	public void setPaidByCash(boolean paidByCash) {
		this.paidByCash = paidByCash;
	}

	/**
	 * Here the getter isOrderCancelled gives the property name orderCancelled, paired with
	 * setOrderCancelled, so queries use orderCancelled even though the field and column carry the
	 * Is prefix.
	 */
	@javax.persistence.Column(name = "IsOrderCancelled", nullable = false)
	public boolean isOrderCancelled() {
		return isOrderCancelled;
	}

	public void setOrderCancelled(boolean isOrderCancelled) {
		this.isOrderCancelled = isOrderCancelled;
	}

	@javax.persistence.Column(name = "EstimatedFine", nullable = false)
	public BigDecimal getEstimatedFine() {
		return estimatedFine;
	}

	public void setEstimatedFine(BigDecimal estimatedFine) {
		this.estimatedFine = estimatedFine;
	}

	@javax.persistence.Column(name = "SalesWt", nullable = false)
	public BigDecimal getSalesWt() {
		return salesWt;
	}

	public void setSalesWt(BigDecimal salesWt) {
		this.salesWt = salesWt;
	}

	@javax.persistence.Column(name = "FineWt", nullable = false)
	public BigDecimal getFineWt() {
		return fineWt;
	}

	public void setFineWt(BigDecimal fineWt) {
		this.fineWt = fineWt;
	}

	@javax.persistence.Column(name = "VoucherTypeCode",nullable=false)
	public int getVoucherTypeCode() {
		return voucherTypeCode;
	}
	public void setVoucherTypeCode(int voucherTypeCode) {
		this.voucherTypeCode = voucherTypeCode;
	}

	@javax.persistence.Column(name = "TaxOnAdvance")
	public BigDecimal getTaxOnAdvance() {
		return taxOnAdvance;
	}
	public void setTaxOnAdvance(BigDecimal taxOnAdvance) {
		this.taxOnAdvance = taxOnAdvance;
	}
	@javax.persistence.Column(name = "BlockRestore")
	public boolean isBlockRestore() {
		return blockRestore;
	}

	public void setBlockRestore(boolean blockRestore) {
		this.blockRestore = blockRestore;
	}

	@javax.persistence.Column(name = "CashAmount")
	public BigDecimal getCashAmount() {
		return cashAmount;
	}
	public void setCashAmount(BigDecimal cashAmount) {
		this.cashAmount = cashAmount;
	}

	@javax.persistence.Column(name = "RateFreezeInstanceCode")
	public int getRateFreezeInstanceCode() {
		return rateFreezeInstanceCode;
	}
	public void setRateFreezeInstanceCode(int rateFreezeInstanceCode) {
		this.rateFreezeInstanceCode = rateFreezeInstanceCode;
	}

	@javax.persistence.Column(name = "RateFreezeDate")
	public LocalDate getRateFreezeDate() {
		return rateFreezeDate;
	}
	public void setRateFreezeDate(LocalDate rateFreezeDate) {
		this.rateFreezeDate = rateFreezeDate;
	}

	

}

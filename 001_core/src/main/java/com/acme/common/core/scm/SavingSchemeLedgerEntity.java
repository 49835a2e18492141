/*
 * Holds the keys, quantities, money values and status flags of one ledger entry as a mutable
 * JavaBean. The public no-argument constructor leaves every field at its Java default, and each
 * getter and setter reads or writes its field directly, with no validation, rounding or derived
 * value. No rule tying two fields together is enforced here. It can go through Java serialization
 * because it implements Serializable and every field is a primitive, String or LocalDate.
 */
package com.acme.common.core.scm;

import java.io.Serializable;
import java.time.LocalDate;

/**
 * An installment, metal booking or advance return of a saving scheme order, as the document module hands it to SCM.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class SavingSchemeLedgerEntity implements Serializable {

	/**
	 * Java serialization checks this fixed value, not the field list, when deciding whether a
	 * stream belongs to this class, and it then matches fields by name and type.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * These four int codes are 0 until their setters are called, and an unset code reads back as
	 * 0, which cannot be told apart from a code explicitly set to 0.
	 */
	private int tenantCode;
	private int compCode;
	private int applicationCode;
	private int installationCode;
	/**
	 * Null until setDocumentDate is called; LocalDate is immutable, so handing the stored instance
	 * back from the getter lets no caller change this record's date through it.
	 */
	private LocalDate documentDate;
	/**
	 * The own codes are long while voucherMasterCode and voucherNo are int, so a value above
	 * 2147483647 fits the own codes but not those two.
	 */
	private long documentOwnCode;
	private long voucherOwnCode;
	private int voucherMasterCode;
	private String voucherSeries;
	private int voucherNo;
	private int voucherTypeCode;
	private String orderNo;
	private int schemeCode;
	/**
	 * Kept as a long apart from schemeCode, and nothing here checks that the two belong together.
	 */
	private long schemeMainOwnCode;
	private int itemType;
	/**
	 * A byte holds -128 to 127, so a caller casting a wider value wraps it: (byte) 200 is stored
	 * and read back as -56.
	 */
	private byte transactionType;
	/**
	 * metal and metalBooked are separate doubles; the class neither compares them nor derives one
	 * from the other, and negative values are stored as given.
	 */
	private double metal;
	private double metalBooked;
	private double advance;
	private double otherCharges;
	private double rate;
	private double purity;
	/**
	 * No total is computed from these two: an amount of 1000.0 with a count of 3 reads back as
	 * exactly 1000.0 and 3.
	 */
	private double installmentAmount;
	private int installmentCount;
	private double tax;
	private double taxOnAdvance;
	private double benefitValue;
	/**
	 * cashAmount and paidByCash are set independently, so a record can report paidByCash true with
	 * cashAmount 0.0, or the reverse, unless the caller keeps them in step.
	 */
	private double cashAmount;
	private boolean paidByCash;
	/**
	 * returned defaults to false and returnedInstallmentOwnCode to 0, and setting one does not
	 * touch the other.
	 */
	private boolean returned;
	private long returnedInstallmentOwnCode;
	private int salesMan;
	private String paymentMode;
	/**
	 * orderComplete and orderCancelled are separate flags, and nothing here stops both from being
	 * true at once.
	 */
	private boolean orderComplete;
	private boolean orderCancelled;

	public SavingSchemeLedgerEntity() {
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

	public int getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(int applicationCode) {
		this.applicationCode = applicationCode;
	}

	public int getInstallationCode() {
		return installationCode;
	}

	public void setInstallationCode(int installationCode) {
		this.installationCode = installationCode;
	}

	public LocalDate getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	public long getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	public long getVoucherOwnCode() {
		return voucherOwnCode;
	}

	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
	}

	public int getVoucherMasterCode() {
		return voucherMasterCode;
	}

	public void setVoucherMasterCode(int voucherMasterCode) {
		this.voucherMasterCode = voucherMasterCode;
	}

	public String getVoucherSeries() {
		return voucherSeries;
	}

	public void setVoucherSeries(String voucherSeries) {
		this.voucherSeries = voucherSeries;
	}

	public int getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(int voucherNo) {
		this.voucherNo = voucherNo;
	}

	public int getVoucherTypeCode() {
		return voucherTypeCode;
	}

	public void setVoucherTypeCode(int voucherTypeCode) {
		this.voucherTypeCode = voucherTypeCode;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getSchemeCode() {
		return schemeCode;
	}

	public void setSchemeCode(int schemeCode) {
		this.schemeCode = schemeCode;
	}

	public long getSchemeMainOwnCode() {
		return schemeMainOwnCode;
	}

	public void setSchemeMainOwnCode(long schemeMainOwnCode) {
		this.schemeMainOwnCode = schemeMainOwnCode;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public byte getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(byte transactionType) {
		this.transactionType = transactionType;
	}

	public double getMetal() {
		return metal;
	}

	public void setMetal(double metal) {
		this.metal = metal;
	}

	public double getMetalBooked() {
		return metalBooked;
	}

	public void setMetalBooked(double metalBooked) {
		this.metalBooked = metalBooked;
	}

	public double getAdvance() {
		return advance;
	}

	public void setAdvance(double advance) {
		this.advance = advance;
	}

	public double getOtherCharges() {
		return otherCharges;
	}

	public void setOtherCharges(double otherCharges) {
		this.otherCharges = otherCharges;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public double getPurity() {
		return purity;
	}

	public void setPurity(double purity) {
		this.purity = purity;
	}

	public double getInstallmentAmount() {
		return installmentAmount;
	}

	public void setInstallmentAmount(double installmentAmount) {
		this.installmentAmount = installmentAmount;
	}

	public int getInstallmentCount() {
		return installmentCount;
	}

	public void setInstallmentCount(int installmentCount) {
		this.installmentCount = installmentCount;
	}

	public double getTax() {
		return tax;
	}

	public void setTax(double tax) {
		this.tax = tax;
	}

	public double getTaxOnAdvance() {
		return taxOnAdvance;
	}

	public void setTaxOnAdvance(double taxOnAdvance) {
		this.taxOnAdvance = taxOnAdvance;
	}

	public double getBenefitValue() {
		return benefitValue;
	}

	public void setBenefitValue(double benefitValue) {
		this.benefitValue = benefitValue;
	}

	public double getCashAmount() {
		return cashAmount;
	}

	public void setCashAmount(double cashAmount) {
		this.cashAmount = cashAmount;
	}

	public boolean isPaidByCash() {
		return paidByCash;
	}

	public void setPaidByCash(boolean paidByCash) {
		this.paidByCash = paidByCash;
	}

	public boolean isReturned() {
		return returned;
	}

	public void setReturned(boolean returned) {
		this.returned = returned;
	}

	public long getReturnedInstallmentOwnCode() {
		return returnedInstallmentOwnCode;
	}

	public void setReturnedInstallmentOwnCode(long returnedInstallmentOwnCode) {
		this.returnedInstallmentOwnCode = returnedInstallmentOwnCode;
	}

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

	public boolean isOrderComplete() {
		return orderComplete;
	}

	public void setOrderComplete(boolean orderComplete) {
		this.orderComplete = orderComplete;
	}

	public boolean isOrderCancelled() {
		return orderCancelled;
	}

	public void setOrderCancelled(boolean orderCancelled) {
		this.orderCancelled = orderCancelled;
	}
}

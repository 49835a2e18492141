/*
 * Holds one deposit line as a serializable bean whose setters store values unchanged. Its tenant,
 * company, document and voucher fields repeat those of the header model in this package. Its
 * quantities come as four separate doubles: packing, gross, net and fine.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.time.LocalDate;

/**
 * Line of a gold deposit order: metal deposited or taken back, with its interest and taxes.
 */
public class GoldDepositeDetailsModel implements Serializable {

	/**
	 * Version id for Java serialization; changing it breaks reading streams written with the old
	 * value.
	 */
	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	/**
	 * Links the line to its order; being a primitive long, it reads 0 until set.
	 */
	private long goldDepositeOrderOwnCode;
	private long documentOwnCode;
	/**
	 * LocalDate carries no time of day or zone; it is null until set.
	 */
	private LocalDate documentDate;
	private long voucherOwnCode;
	/**
	 * The only String field here, so it reads null until set, while the numeric fields read 0.
	 */
	private String voucherSeries;
	private int voucherNo;
	/**
	 * Held as a byte, so values range from -128 to 127; this class defines no meaning for them.
	 */
	private byte transactionType;
	private int locationCode;
	private int itemCode;
	private int categoryCode;
	private int purityCode;
	/**
	 * Numeric purity held beside purityCode, with no conversion between the two.
	 */
	private double purity;
	private long inventoryOwnCode;
	/**
	 * The four quantity fields are independent; this class enforces no relation among gross, net
	 * and fine.
	 */
	private double qtyInPacking;
	private double qtyInUnitGross;
	private double qtyInUnitNet;
	private double qtyInUnitFine;
	/**
	 * Interest and the three tax amounts are plain doubles with no currency or scale attached.
	 */
	private double paidInterest;
	private double tdsAmount;
	private double surchargeAmount;
	private double cessAmount;

	public GoldDepositeDetailsModel() {
		super();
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

	public long getGoldDepositeOrderOwnCode() {
		return goldDepositeOrderOwnCode;
	}

	public void setGoldDepositeOrderOwnCode(long goldDepositeOrderOwnCode) {
		this.goldDepositeOrderOwnCode = goldDepositeOrderOwnCode;
	}

	public long getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	public LocalDate getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	public long getVoucherOwnCode() {
		return voucherOwnCode;
	}

	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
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

	public byte getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(byte transactionType) {
		this.transactionType = transactionType;
	}

	public int getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public int getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(int categoryCode) {
		this.categoryCode = categoryCode;
	}

	public int getPurityCode() {
		return purityCode;
	}

	public void setPurityCode(int purityCode) {
		this.purityCode = purityCode;
	}

	public double getPurity() {
		return purity;
	}

	public void setPurity(double purity) {
		this.purity = purity;
	}

	public long getInventoryOwnCode() {
		return inventoryOwnCode;
	}

	public void setInventoryOwnCode(long inventoryOwnCode) {
		this.inventoryOwnCode = inventoryOwnCode;
	}

	public double getQtyInPacking() {
		return qtyInPacking;
	}

	public void setQtyInPacking(double qtyInPacking) {
		this.qtyInPacking = qtyInPacking;
	}

	public double getQtyInUnitGross() {
		return qtyInUnitGross;
	}

	public void setQtyInUnitGross(double qtyInUnitGross) {
		this.qtyInUnitGross = qtyInUnitGross;
	}

	public double getQtyInUnitNet() {
		return qtyInUnitNet;
	}

	public void setQtyInUnitNet(double qtyInUnitNet) {
		this.qtyInUnitNet = qtyInUnitNet;
	}

	public double getQtyInUnitFine() {
		return qtyInUnitFine;
	}

	public void setQtyInUnitFine(double qtyInUnitFine) {
		this.qtyInUnitFine = qtyInUnitFine;
	}

	public double getPaidInterest() {
		return paidInterest;
	}

	public void setPaidInterest(double paidInterest) {
		this.paidInterest = paidInterest;
	}

	public double getTdsAmount() {
		return tdsAmount;
	}

	public void setTdsAmount(double tdsAmount) {
		this.tdsAmount = tdsAmount;
	}

	public double getSurchargeAmount() {
		return surchargeAmount;
	}

	public void setSurchargeAmount(double surchargeAmount) {
		this.surchargeAmount = surchargeAmount;
	}

	public double getCessAmount() {
		return cessAmount;
	}

	public void setCessAmount(double cessAmount) {
		this.cessAmount = cessAmount;
	}
}

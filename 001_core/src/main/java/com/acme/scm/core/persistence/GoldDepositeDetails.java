/*
 * Maps one row of gold_deposite_details to a JPA entity through property access, because every
 * mapping annotation sits on a getter rather than on a field. The row refers to its parent
 * GoldDepositeMain through one column that two properties share: a plain long code and a lazy
 * object association. The class only holds values and does no arithmetic on its quantities, purity
 * or amounts.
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

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

/**
 * DynamicUpdate makes Hibernate write only the changed columns in each UPDATE. SelectBeforeUpdate
 * makes it read the stored row before it updates a detached instance, so a save that changes
 * nothing costs a SELECT but issues no UPDATE.
 */
@Entity
@Table(name = "gold_deposite_details")
@DynamicUpdate
@SelectBeforeUpdate
public class GoldDepositeDetails implements Serializable, BaseEntityForSCM {

    /**
     * Stays 0 until the database assigns the identity value on insert, because a primitive long
     * cannot be null.
     */
    private long ownCode;
    private int compCode;
    private int tenantCode;
    private long goldDepositeOrderOwnCode;
    private LocalDate documentDate;
    private Long documentOwnCode;
    private String voucherSeries;
    private int voucherNo;
    private Long voucherOwnCode;
    private int itemCode;
    private int categoryCode;
    /**
     * The wrapper types here and on documentOwnCode and voucherOwnCode match columns that allow
     * null. Every primitive field maps to a column declared not null, so an unset primitive is
     * written as 0 or false rather than null.
     */
    private Byte transactionType;
    private int locationCode ;
    /**
     * Every BigDecimal field maps to a column declared not null, so each one needs a value before
     * the row is written.
     */
    private BigDecimal qtyInPacking;
    private BigDecimal qtyInUnitGross;
    private BigDecimal qtyInUnitNet;
    private BigDecimal qtyInUnitFine;
    private BigDecimal paidInterest;
    private BigDecimal tdsAmount;
    private BigDecimal surchargeAmount;
    private BigDecimal cessAmount;
    private boolean cancelFlag;
    private double purity;
    private int purityCode;
    private long inventoryOwnCode;

    private GoldDepositeMain goldDepositeMain;

    /**
     * With IDENTITY the database produces the key, so Hibernate has to run the INSERT as soon as
     * the entity is persisted in order to read the new value back.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "OwnCode", unique = true, nullable = false)
    public long getOwnCode() {
        return this.ownCode;
    }

    public void setOwnCode(long ownCode) {
        this.ownCode = ownCode;
    }

    @Column(name = "CompCode", nullable = false)
    public int getCompCode() {
        return this.compCode;
    }

    public void setCompCode(int compCode) {
        this.compCode = compCode;
    }

    @Column(name = "TenantCode", nullable = false)
    public int getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(int tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * This is the property that actually writes the parent link, because the goldDepositeMain
     * mapping below reads the same column with insert and update turned off.
     */
    @Column(name = "GoldDepositeOrderOwnCode", nullable = false)
    public long getGoldDepositeOrderOwnCode() {
        return this.goldDepositeOrderOwnCode;
    }

    public void setGoldDepositeOrderOwnCode(long goldDepositeOrderOwnCode) {
        this.goldDepositeOrderOwnCode = goldDepositeOrderOwnCode;
    }

    /**
     * Hibernate's LocalDateType stores the value as an SQL DATE with no time part.
     */
    @Type(type = "org.hibernate.type.LocalDateType")
    @Column(name = "DocumentDate", length = 10)
    public LocalDate getDocumentDate() {
        return this.documentDate;
    }

    public void setDocumentDate(LocalDate documentDate) {
        this.documentDate = documentDate;
    }

    @Column(name = "DocumentOwnCode")
    public Long getDocumentOwnCode() {
        return this.documentOwnCode;
    }

    public void setDocumentOwnCode(Long documentOwnCode) {
        this.documentOwnCode = documentOwnCode;
    }
    
    
    

    @Column(name = "VoucherSeries", length = 45)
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

    @Column(name = "VoucherOwnCode")
    public Long getVoucherOwnCode() {
        return this.voucherOwnCode;
    }

    public void setVoucherOwnCode(Long voucherOwnCode) {
        this.voucherOwnCode = voucherOwnCode;
    }

    @Column(name = "ItemCode", nullable = false)
    public int getItemCode() {
        return this.itemCode;
    }

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name = "CategoryCode", nullable = false)
    public int getCategoryCode() {
        return this.categoryCode;
    }

    public void setCategoryCode(int categoryCode) {
        this.categoryCode = categoryCode;
    }

    @Column(name = "TransactionType")
    public Byte getTransactionType() {
        return this.transactionType;
    }

    public void setTransactionType(Byte transactionType) {
        this.transactionType = transactionType;
    }

    @Column(name = "LocationCode", nullable = false)
    public int getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(int locationCode) {
        this.locationCode = locationCode;
    }

    /**
     * The quantity columns set a precision of 15 digits but no scale, unlike the interest and tax
     * amount columns further down.
     */
    @Column(name = "QtyInPacking", nullable = false, precision = 15)
    public BigDecimal getQtyInPacking() {
        return this.qtyInPacking;
    }

    public void setQtyInPacking(BigDecimal qtyInPacking) {
        this.qtyInPacking = qtyInPacking;
    }

    @Column(name = "QtyInUnitGross", nullable = false, precision = 15)
    public BigDecimal getQtyInUnitGross() {
        return this.qtyInUnitGross;
    }

    public void setQtyInUnitGross(BigDecimal qtyInUnitGross) {
        this.qtyInUnitGross = qtyInUnitGross;
    }

    @Column(name = "QtyInUnitNet", nullable = false, precision = 15)
    public BigDecimal getQtyInUnitNet() {
        return this.qtyInUnitNet;
    }

    public void setQtyInUnitNet(BigDecimal qtyInUnitNetWt) {
        this.qtyInUnitNet = qtyInUnitNetWt;
    }
    
    @Column(name = "QtyInUnitFine", nullable = false, precision = 15)
    public BigDecimal getQtyInUnitFine() {
        return this.qtyInUnitFine;
    }

    public void setQtyInUnitFine(BigDecimal qtyInUnitFine) {
        this.qtyInUnitFine = qtyInUnitFine;
    }

    /**
     * Precision 15 with scale 3 allows 12 digits before the decimal point and 3 after, so
     * 123456789012.345 is the largest value that fits; the TDS, surcharge and cess columns are
     * sized the same way.
     */
    @Column(name = "PaidInterest", nullable = false, precision = 15, scale = 3)
    public BigDecimal getPaidInterest() {
        return this.paidInterest;
    }

    public void setPaidInterest(BigDecimal paidInterest) {
        this.paidInterest = paidInterest;
    }

    @Column(name = "TdsAmount", nullable = false, precision = 15, scale = 3)
    public BigDecimal getTdsAmount() {
        return this.tdsAmount;
    }

    public void setTdsAmount(BigDecimal tdsAmount) {
        this.tdsAmount = tdsAmount;
    }

    @Column(name = "SurchargeAmount", nullable = false, precision = 15, scale = 3)
    public BigDecimal getSurchargeAmount() {
        return this.surchargeAmount;
    }

    public void setSurchargeAmount(BigDecimal surchargeAmount) {
        this.surchargeAmount = surchargeAmount;
    }

    @Column(name = "CessAmount", nullable = false, precision = 15, scale = 3)
    public BigDecimal getCessAmount() {
        return this.cessAmount;
    }

    public void setCessAmount(BigDecimal cessAmount) {
        this.cessAmount = cessAmount;
    }

    /**
     * Stored as an ordinary column, and this entity applies no filter on it, so cancelled rows
     * load like any other unless a query excludes them.
     */
    @Column(name = "CancelFlag", nullable = false)
    public boolean isCancelFlag() {
        return this.cancelFlag;
    }

    public void setCancelFlag(boolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    //FK
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "GoldDepositeOrderOwnCode", nullable = false, insertable = false, updatable = false)
    public GoldDepositeMain getGoldDepositeMain() {
        // Because the fetch is lazy, this can return an uninitialized Hibernate proxy, and
        // touching it after the session has closed throws LazyInitializationException.
        return this.goldDepositeMain;
    }

    /**
     * The join column is neither insertable nor updatable, so this setter changes only the
     * in-memory link; set goldDepositeOrderOwnCode to the parent's ownCode so that the database
     * records the parent.
     */
    public void setGoldDepositeMain(GoldDepositeMain goldDepositeMain) {
        this.goldDepositeMain = goldDepositeMain;
    }

    /**
     * A primitive double, so purity is held as a binary floating-point value rather than as the
     * BigDecimal used for the quantities.
     */
    @Column(name = "Purity", nullable = false)
    public double getPurity() {
        return purity;
    }

    public void setPurity(double purity) {
        this.purity = purity;
    }

    @Column(name = "PurityCode", nullable = false)
    public int getPurityCode() {
        return purityCode;
    }

    public void setPurityCode(int purityCode) {
        this.purityCode = purityCode;
    }

    /**
     * Like the other primitive codes, this stays 0 unless it is set, and that 0 is stored as a
     * real value, not as null.
     */
    @Column(name = "InventoryOwnCode", nullable = false)
    public long getInventoryOwnCode() {
        return inventoryOwnCode;
    }

    public void setInventoryOwnCode(long inventoryOwnCode) {
        this.inventoryOwnCode = inventoryOwnCode;
    }

}

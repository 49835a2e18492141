/*
 * Maps one franchisee_average_rate row: a franchisee record tied to a document and a voucher. Each
 * row carries net and fine quantities, item type and purity, a rate, an amount, a fine rate,
 * voucher series and number, a sequence number and a financial year code. The key is a
 * database-generated OwnCode, so a new instance holds a null key until Hibernate inserts it. Two
 * constructors fill the business fields, one leaving documentDate null; neither sets ownCode or
 * sequenceNo. Getters carry the mapping, and a reattached detached instance is reread before only
 * its changed columns are updated.
 */
package com.acme.scm.core.persistence;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * FranchiseeAverageRate entity.
 */
@Entity
@Table(name = "franchisee_average_rate")
@SelectBeforeUpdate
@DynamicUpdate
public class FranchiseeAverageRate implements java.io.Serializable, BaseEntityForSCM {

	// Fields

	private Long ownCode;
	private int compCode;
	private int tenantCode;
	private int franchiseeCode;
	/**
	 * The only date field; it stays null when built by the default constructor or by the one
	 * without a document date.
	 */
	private LocalDate documentDate;
	private long documentOwnCode;
	private int voucherType;
	private int voucherMasterCode;
	private long voucherOwnCode;
	/**
	 * Held as a byte, so only values from -128 to 127 fit.
	 */
	private byte transactionType;
	private BigDecimal qtyInUnitNet;
	private BigDecimal qtyInUnitFine;
	private int itemType;
	private BigDecimal purity;
	private int purityCode;
	private boolean cancelFlag;
	private BigDecimal rate;
	private BigDecimal amount;
	private String narration;
	private BigDecimal fineRate;
	private String voucherSeries;
	private int voucherNo;
	private long sequenceNo;
	private int finYearCode;

	// Constructors

	/** default constructor */
	public FranchiseeAverageRate() {
	}

	/** full constructor without DocumentDate */
	public FranchiseeAverageRate(int compCode, int tenantCode,
			int franchiseeCode, long documentOwnCode,
			int voucherType, int voucherMasterCode, long voucherOwnCode, byte transactionType,
			BigDecimal qtyInUnitNet, BigDecimal qtyInUnitFine, int itemType, BigDecimal purity, int purityCode,
			boolean cancelFlag, BigDecimal rate, BigDecimal amount,
			String narration, BigDecimal fineRate, 
			String voucherSeries, int voucherNo, int finYearCode) {
		// Leaves documentDate, ownCode and sequenceNo at their defaults (null, null, 0). Every
		// other field comes from the arguments, including the BigDecimal columns mapped NOT NULL,
		// so rate, amount, fineRate and both quantities should not be passed as null.
		this.compCode = compCode;
		this.tenantCode = tenantCode;
		this.franchiseeCode = franchiseeCode;
		this.documentOwnCode = documentOwnCode;
		this.voucherType = voucherType;
		this.voucherMasterCode = voucherMasterCode;
		this.voucherOwnCode = voucherOwnCode;
		this.transactionType = transactionType;
		this.qtyInUnitNet = qtyInUnitNet;
		this.qtyInUnitFine = qtyInUnitFine;
		this.itemType = itemType;
		this.purity = purity;
		this.purityCode = purityCode;
		this.cancelFlag = cancelFlag;
		this.rate = rate;
		this.amount = amount;
		this.narration = narration;
		this.fineRate = fineRate;
		this.voucherSeries = voucherSeries;
		this.voucherNo = voucherNo;
		this.finYearCode = finYearCode;
	}

	/** full constructor with DocumentDate */
	public FranchiseeAverageRate(int compCode, int tenantCode,
			int franchiseeCode, LocalDate documentDate,
			long documentOwnCode, 
			int voucherType, int voucherMasterCode,
			long voucherOwnCode, byte transactionType, BigDecimal qtyInUnitNet, 
			BigDecimal qtyInUnitFine, int itemType, BigDecimal purity, int purityCode,
			boolean cancelFlag, BigDecimal rate, BigDecimal amount, String narration, 
			BigDecimal fineRate, String voucherSeries, 
			int voucherNo, int finYearCode) {
		// Same assignments as the other constructor plus documentDate, which comes fourth in the
		// parameter list; ownCode and sequenceNo are still left unset.
		this.compCode = compCode;
		this.tenantCode = tenantCode;
		this.franchiseeCode = franchiseeCode;
		this.documentDate = documentDate;
		this.documentOwnCode = documentOwnCode;
		this.voucherType = voucherType;
		this.voucherMasterCode = voucherMasterCode;
		this.voucherOwnCode = voucherOwnCode;
		this.transactionType = transactionType;
		this.qtyInUnitNet = qtyInUnitNet;
		this.qtyInUnitFine = qtyInUnitFine;
		this.itemType = itemType;
		this.purity = purity;
		this.purityCode = purityCode;
		this.cancelFlag = cancelFlag;
		this.rate = rate;
		this.amount = amount;
		this.narration = narration;
		this.fineRate = fineRate;
		this.voucherSeries = voucherSeries;
		this.voucherNo = voucherNo;
		this.finYearCode = finYearCode;

	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return ownCode;
	}


	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

    @Column(name = "FinYearCode", unique = true, nullable = false)
    public int getFinYearCode() {
        return finYearCode;
    }

    public void setFinYearCode(int finYearCode) {
        this.finYearCode = finYearCode;
    }


	/**
	 * compCode and tenantCode are ordinary columns here, not part of the key.
	 */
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

	@Column(name = "FranchiseeCode", nullable = false)
	public int getFranchiseeCode() {
		return this.franchiseeCode;
	}

	public void setFranchiseeCode(int franchiseeCode) {
		this.franchiseeCode = franchiseeCode;
	}

	/**
	 * JPA applies length only to string columns, so length = 0 has no effect on this date column.
	 * The column has no NOT NULL mapping, which allows the constructor that omits the date.
	 */
	@Column(name = "DocumentDate", length = 0)
	public LocalDate getDocumentDate() {
		return this.documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	@Column(name = "DocumentOwnCode", nullable = false)
	public long getDocumentOwnCode() {
		return this.documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	@Column(name = "VoucherType", nullable = false)
	public int getVoucherType() {
		return this.voucherType;
	}

	public void setVoucherType(int voucherType) {
		this.voucherType = voucherType;
	}

	@Column(name = "VoucherMasterCode", nullable = false)
	public int getVoucherMasterCode() {
		return this.voucherMasterCode;
	}

	public void setVoucherMasterCode(int voucherMasterCode) {
		this.voucherMasterCode = voucherMasterCode;
	}

	@Column(name = "VoucherOwnCode", nullable = false)
	public long getVoucherOwnCode() {
		return this.voucherOwnCode;
	}

	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
	}

	@Column(name = "TransactionType", nullable = false)
    public byte getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(byte transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Precision and scale settings shape generated schema only and do not round the BigDecimal
     * held in memory; the same holds for the other precision-15 columns.
     */
    @Column(name = "QtyInUnitNet", nullable = false, precision = 15)
	public BigDecimal getQtyInUnitNet() {
		return this.qtyInUnitNet;
	}

	public void setQtyInUnitNet(BigDecimal qtyInUnitNet) {
		this.qtyInUnitNet = qtyInUnitNet;
	}

	@Column(name = "QtyInUnitFine", nullable = false, precision = 15)
	public BigDecimal getQtyInUnitFine() {
		return this.qtyInUnitFine;
	}

	public void setQtyInUnitFine(BigDecimal qtyInUnitFine) {
		this.qtyInUnitFine = qtyInUnitFine;
	}

	@Column(name = "ItemType", nullable = false)
	public int getItemType() {
		return this.itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	/**
	 * Unlike most BigDecimal columns here, Purity is not mapped NOT NULL, so null is an accepted
	 * value.
	 */
	@Column(name = "Purity", precision = 15)
	public BigDecimal getPurity() {
		return this.purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	@Column(name = "PurityCode")
	public int getPurityCode() {
		return this.purityCode;
	}

	public void setPurityCode(int purityCode) {
		this.purityCode = purityCode;
	}

	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	/**
	 * Rate, Amount and FineRate are NOT NULL in the mapping, so they must be set before the row is
	 * saved; the default constructor leaves them null.
	 */
	@Column(name = "Rate", nullable = false, precision = 15)
	public BigDecimal getRate() {
		return this.rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	@Column(name = "Amount", nullable = false, precision = 15)
	public BigDecimal getAmount() {
		return this.amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * Narration and VoucherSeries are optional strings capped at 200 characters by their column
	 * length.
	 */
	@Column(name = "Narration", length = 200)
	public String getNarration() {
		return this.narration;
	}

	public void setNarration(String narration) {
		this.narration = narration;
	}

    @Column(name = "FineRate", nullable = false, precision = 15)
    public BigDecimal getFineRate() {
        return this.fineRate;
    }

    public void setFineRate(BigDecimal fineRate) {
        this.fineRate = fineRate;
    }

	@Column(name = "VoucherSeries", length = 200)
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

	/**
	 * No constructor assigns sequenceNo, so it is stored as 0 unless setSequenceNo runs before the
	 * row is saved.
	 */
	@Column(name = "SequenceNo", nullable = false)
	public long getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(long sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

}

/*
 * Holds one line of a subcontractor issue or receipt voucher as a persistent row of the
 * subcontractor_issue_receipt table, mapped by JPA through the getters rather than the fields.
 * Each row carries tenant, company and financial-year keys, the voucher and document it belongs
 * to, the item and its quantities as a packing count and as gross, net and fine measures, the
 * charges computed for it, links to order, inventory and batch records, and remaining balances.
 * The class has no logic beyond zero defaults set in the constructor. Callers fill it through
 * setters, and a Hibernate session writes it, comparing updates against the stored row.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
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
import org.hibernate.annotations.Type;

@Entity@Table(name = "subcontractor_issue_receipt")@SelectBeforeUpdate
@DynamicUpdate
public class SubcontractorIssueReceipt implements Serializable, BaseEntityForSCM{

	/**
	 * The wrapper Long lets the key be null until the database assigns it on insert. The primitive
	 * fields below can never be null and start at 0 or false.
	 */
	private Long ownCode;
	/**
	 * Tenant, company and financial year (finYearCode) scope each row. All three columns are
	 * declared non-null, so an instance whose setters were never called writes 0 for them.
	 */
	private int tenantCode;
	private int compCode;
	private LocalDate documentDate;
	private long documentOwnCode;
	private int voucherTypeCode;
	private int voucherMasterCode;
	private long voucherOwnCode;
	private int lineItemNo;
	/**
	 * entryClubPosition is a byte, so it can only hold -128 to 127.
	 */
	private long entryClubCode;
	private byte entryClubPosition;
	/**
	 * transactionType and purpose are stored as byte codes. This class applies no rule to their
	 * values.
	 */
	private byte transactionType;
	private byte purpose;
	private int subContractorCode;
	private int refSubContractorCode;
	private int itemCode;
	private int categoryCode;
	private int subCategoryCode;
	private int locationCode;
	private int labelNo;
	private String barCode;
	/**
	 * qtyInPacking is a whole-number count. The three BigDecimal quantities that follow hold the
	 * same line measured in units at gross, net and fine levels.
	 */
	private int qtyInPacking;
	/**
	 * The constructor leaves the line quantities null, unlike the balance fields further down.
	 * Their columns are declared non-null, so they must be set before the row is inserted.
	 */
	private BigDecimal qtyInUnitGross;
	private BigDecimal qtyInUnitNet;
	private BigDecimal qtyInUnitFine;
	private int unitCode;
	private BigDecimal rate;
	private int purityCode;
	private BigDecimal purity;
	/**
	 * The clubbed amount and quantities sit beside this line's own itemAmount and quantities. They
	 * are declared as separate non-null columns.
	 */
	private BigDecimal clubbedItemAmount;
	private BigDecimal clubbedItemQtyInUnit;
	private int clubbedItemQtyInPacking;
	private BigDecimal itemAmount;
	private BigDecimal impurityLoss;
	private BigDecimal wastagePer;
	/**
	 * wastageCalcOn and labourCalcOn are byte codes stored alongside the wastage and labour
	 * figures. No calculation in this class reads them.
	 */
	private byte wastageCalcOn;
	private BigDecimal wastageQty;
	private BigDecimal wastageAmount;
	private BigDecimal labourRate;
	private byte labourCalcOn;
	private BigDecimal labourCharges;
	private BigDecimal taxableValue;
	private BigDecimal alloy;
	private BigDecimal impurityLossFine;
	private BigDecimal wastageQtyFine;
	private String orderNo;
	private long orderMainReferenceCode;
	private long orderItemReferenceCode;
	private long orderTrackingOwnCode;
	private long inventoryMovementOwnCode;
	private long issueEntryOwnCode;
	/**
	 * Balance fields start at zero from the constructor. The decimal balances use precision 14,
	 * scale 3, allowing 11 digits before the point. For example, 12345678901.000 fits a balance
	 * column but not the precision-12 line quantities, which allow only 9 (at most 123456789.999).
	 */
	private int balQtyInPacking;
	private BigDecimal balQtyInUnitGross;
	private BigDecimal balQtyInUnitNet;
	private BigDecimal balQtyInUnitFine;
	/**
	 * Both flags map to non-null columns and default to false on a new instance.
	 */
	private boolean returned;
	private boolean cancelFlag;
	private int voucherNo;
	private String voucherSeries;
	private String description;
	/**
	 * The gain/loss, paid-wastage and estimated-fine amounts are zeroed in the constructor.
	 * paidAmount is not, so it stays null until set.
	 */
	private BigDecimal gainLossNet;
	private BigDecimal gainLossGross;
	private BigDecimal gainLossFine;
	private BigDecimal paidWastageWt;
	private BigDecimal estimatedFine;
	private BigDecimal paidAmount;
	private String tag;
	private long referenceBatchOwnCode;
	/**
	 * Initialised inline rather than in the constructor, with the same effect. new
	 * BigDecimal(0.00) from a double gives 0 with scale 0. Compare such values with compareTo
	 * rather than equals, because equals also checks scale: 0 and 0.000 are not equal under
	 * equals.
	 */
	private BigDecimal certifiedPurity= new BigDecimal(0.00);
	private String certificateNo;
	private int meltingBranchCode;
	private long batchCode;
	private BigDecimal otherCharges;
	/**
	 * The capitalised field name does not affect mapping. Property access takes the property name
	 * documentType from the getter and the column name from its annotation.
	 */
	private int DocumentType;
	private int finYearCode;
	private String receiptPurity;
	private int recItemAccGroup;
	/**
	 * This group of fields parallels labourRate, labourCalcOn, wastagePer, wastageCalcOn,
	 * impurityLossFine and otherCharges. Of the group, only otherChargesQuo gets a zero default in
	 * the constructor.
	 */
	private BigDecimal labourRateQuo;  
    private byte labourCalcOnQuo;
    private BigDecimal wastageRateQuo;
    private byte wastageCalcOnQuo;
    private BigDecimal impurityLossFineQuo;
    private BigDecimal otherChargesQuo;
    private byte quoStatus;
	/**
	 * Stored as a byte, not a boolean, so values other than 0 and 1 can be written to the column.
	 */
	private byte isApproved;
	
	/**
	 * Zeros the gain/loss, paid-wastage, estimated-fine and balance amounts, both other-charge
	 * amounts and issueEntryOwnCode, so a fresh instance can be read and summed on those fields
	 * without a null check. Every other BigDecimal field except certifiedPurity stays null until a
	 * setter runs.
	 */
	public SubcontractorIssueReceipt() {
		gainLossNet= new BigDecimal(0.00);
		gainLossGross= new BigDecimal(0.00);
		gainLossFine= new BigDecimal(0.00);
		paidWastageWt= new BigDecimal(0.00);
		estimatedFine= new BigDecimal(0.00);
		balQtyInUnitGross = new BigDecimal(0.00);
		balQtyInUnitNet = new BigDecimal(0.00);
		balQtyInUnitFine = new BigDecimal(0.00);
		// BigDecimal.ZERO and new BigDecimal(0.00) above give the same value and scale, 0 with
		// scale 0.
		otherCharges = BigDecimal.ZERO;
		issueEntryOwnCode = 0L;
		otherChargesQuo = BigDecimal.ZERO;
	}

	/**
	 * Placing mapping annotations on this getter makes Hibernate use property access for the whole
	 * entity. It then reads and writes every column through the getter/setter pairs, so a new
	 * persistent field needs a matching pair. IDENTITY means the key comes from an auto-increment
	 * column, so Hibernate issues the INSERT as soon as the entity is persisted in order to learn
	 * it.
	 */
	@Id@GeneratedValue(strategy = GenerationType.IDENTITY)@Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return this.ownCode;
	}

	/**
	 * Leave this null for new rows. With a generated key, a non-null id makes Hibernate treat the
	 * instance as already stored rather than new.
	 */
	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}
	
	@Column(name = "FinYearCode", nullable = false)
	public int getFinYearCode() {
		return this.finYearCode;
	}

	public void setFinYearCode(int finYearCode) {
		this.finYearCode = finYearCode;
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
	

	/**
	 * LocalDateType maps the LocalDate to an SQL DATE, so no time of day is kept.
	 */
	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "DocumentDate", nullable = false, length = 10)
	public LocalDate getDocumentDate() {
		return documentDate;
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

	@Column(name = "VoucherTypeCode", nullable = false)
	public int getVoucherTypeCode() {
		return this.voucherTypeCode;
	}

	public void setVoucherTypeCode(int voucherTypeCode) {
		this.voucherTypeCode = voucherTypeCode;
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

	@Column(name = "LineItemNo", nullable = false)
	public int getLineItemNo() {
		return this.lineItemNo;
	}

	public void setLineItemNo(int lineItemNo) {
		this.lineItemNo = lineItemNo;
	}

	@Column(name = "EntryClubCode", nullable = false)
	public long getEntryClubCode() {
		return this.entryClubCode;
	}

	public void setEntryClubCode(long entryClubCode) {
		this.entryClubCode = entryClubCode;
	}

	@Column(name = "EntryClubPosition", nullable = false)
	public byte getEntryClubPosition() {
		return entryClubPosition;
	}

	public void setEntryClubPosition(byte entryClubPosition) {
		this.entryClubPosition = entryClubPosition;
	}

	@Column(name = "TransactionType", nullable = false)
	public byte getTransactionType() {
		return this.transactionType;
	}

	public void setTransactionType(byte transactionType) {
		this.transactionType = transactionType;
	}

	@Column(name = "Purpose", nullable = false)
	public byte getPurpose() {
		return this.purpose;
	}

	public void setPurpose(byte purpose) {
		this.purpose = purpose;
	}

	@Column(name = "SubContractorCode", nullable = false)
	public int getSubContractorCode() {
		return this.subContractorCode;
	}

	public void setSubContractorCode(int subContractorCode) {
		this.subContractorCode = subContractorCode;
	}

	@Column(name = "RefSubContractorCode", nullable = false)
	public int getRefSubContractorCode() {
		return this.refSubContractorCode;
	}

	public void setRefSubContractorCode(int refSubContractorCode) {
		this.refSubContractorCode = refSubContractorCode;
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

	@Column(name = "SubCategoryCode", nullable = false)
	public int getSubCategoryCode() {
		return this.subCategoryCode;
	}

	public void setSubCategoryCode(int subCategoryCode) {
		this.subCategoryCode = subCategoryCode;
	}

	@Column(name = "LocationCode", nullable = false)
	public int getLocationCode() {
		return this.locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	@Column(name = "LabelNo", nullable = false)
	public int getLabelNo() {
		return this.labelNo;
	}

	public void setLabelNo(int labelNo) {
		this.labelNo = labelNo;
	}

	/**
	 * The bar code is limited to 30 characters by its column declaration and may not be null.
	 */
	@Column(name = "BarCode", nullable = false, length = 30)
	public String getBarCode() {
		return this.barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	@Column(name = "QtyInPacking")
	public int getQtyInPacking() {
		return this.qtyInPacking;
	}

	public void setQtyInPacking(int qtyInPacking) {
		this.qtyInPacking = qtyInPacking;
	}

	/**
	 * The gross, net and fine quantities share precision 12, scale 3, so values are kept to
	 * thousandths.
	 */
	@Column(name = "QtyInUnitGross", nullable = false, precision = 12, scale = 3)
	public BigDecimal getQtyInUnitGross() {
		return this.qtyInUnitGross;
	}

	public void setQtyInUnitGross(BigDecimal qtyInUnitGross) {
		this.qtyInUnitGross = qtyInUnitGross;
	}

	@Column(name = "QtyInUnitNet", nullable = false, precision = 12, scale = 3)
	public BigDecimal getQtyInUnitNet() {
		return this.qtyInUnitNet;
	}

	public void setQtyInUnitNet(BigDecimal qtyInUnitNet) {
		this.qtyInUnitNet = qtyInUnitNet;
	}

	@Column(name = "QtyInUnitFine", nullable = false, precision = 12, scale = 3)
	public BigDecimal getQtyInUnitFine() {
		return this.qtyInUnitFine;
	}

	public void setQtyInUnitFine(BigDecimal qtyInUnitFine) {
		this.qtyInUnitFine = qtyInUnitFine;
	}

	@Column(name = "UnitCode", nullable = false)
	public int getUnitCode() {
		return this.unitCode;
	}

	public void setUnitCode(int unitCode) {
		this.unitCode = unitCode;
	}

	@Column(name = "Rate", nullable = false, precision = 10)
	public BigDecimal getRate() {
		return this.rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	@Column(name = "PurityCode", nullable = false)
	public int getPurityCode() {
		return this.purityCode;
	}

	public void setPurityCode(int purityCode) {
		this.purityCode = purityCode;
	}

	@Column(name = "Purity", nullable = false, precision = 7)
	public BigDecimal getPurity() {
		return this.purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	@Column(name = "ClubbedItemAmount", nullable = false, precision = 14)
	public BigDecimal getClubbedItemAmount() {
		return this.clubbedItemAmount;
	}

	public void setClubbedItemAmount(BigDecimal clubbedItemAmount) {
		this.clubbedItemAmount = clubbedItemAmount;
	}

	@Column(name = "ClubbedItemQtyInUnit", nullable = false, precision = 12,scale = 3)
	public BigDecimal getClubbedItemQtyInUnit() {
		return this.clubbedItemQtyInUnit;
	}

	public void setClubbedItemQtyInUnit(BigDecimal clubbedItemQtyInUnit) {
		this.clubbedItemQtyInUnit = clubbedItemQtyInUnit;
	}

	@Column(name = "ClubbedItemQtyInPacking", nullable = false)
	public int getClubbedItemQtyInPacking() {
		return this.clubbedItemQtyInPacking;
	}

	public void setClubbedItemQtyInPacking(int clubbedItemQtyInPacking) {
		this.clubbedItemQtyInPacking = clubbedItemQtyInPacking;
	}

	@Column(name = "ItemAmount", nullable = false, precision = 14)
	public BigDecimal getItemAmount() {
		return this.itemAmount;
	}

	public void setItemAmount(BigDecimal itemAmount) {
		this.itemAmount = itemAmount;
	}

	@Column(name = "ImpurityLoss", nullable = false, precision = 12, scale = 3)
	public BigDecimal getImpurityLoss() {
		return this.impurityLoss;
	}

	public void setImpurityLoss(BigDecimal impurityLoss) {
		this.impurityLoss = impurityLoss;
	}

	@Column(name = "WastagePer", nullable = false, precision = 8)
	public BigDecimal getWastagePer() {
		return this.wastagePer;
	}

	public void setWastagePer(BigDecimal wastagePer) {
		this.wastagePer = wastagePer;
	}

	@Column(name = "WastageCalcOn", nullable = false)
	public byte getWastageCalcOn() {
		return this.wastageCalcOn;
	}

	public void setWastageCalcOn(byte wastageCalcOn) {
		this.wastageCalcOn = wastageCalcOn;
	}

	@Column(name = "WastageQty", nullable = false, precision = 12, scale = 3)
	public BigDecimal getWastageQty() {
		return this.wastageQty;
	}

	public void setWastageQty(BigDecimal wastageQty) {
		this.wastageQty = wastageQty;
	}

	@Column(name = "WastageAmount", nullable = false, precision = 14)
	public BigDecimal getWastageAmount() {
		return this.wastageAmount;
	}

	public void setWastageAmount(BigDecimal wastageAmount) {
		this.wastageAmount = wastageAmount;
	}

	@Column(name = "LabourRate", nullable = false, precision = 14)
	public BigDecimal getLabourRate() {
		return this.labourRate;
	}

	public void setLabourRate(BigDecimal labourRate) {
		this.labourRate = labourRate;
	}

	@Column(name = "LabourCalcOn", nullable = false)
	public byte getLabourCalcOn() {
		return this.labourCalcOn;
	}

	public void setLabourCalcOn(byte labourCalcOn) {
		this.labourCalcOn = labourCalcOn;
	}

	@Column(name = "LabourCharges", nullable = false, precision = 14)
	public BigDecimal getLabourCharges() {
		return this.labourCharges;
	}

	public void setLabourCharges(BigDecimal labourCharges) {
		this.labourCharges = labourCharges;
	}

	@Column(name = "ImpurityLossFine", nullable = false, precision = 12, scale = 3)
	public BigDecimal getImpurityLossFine() {
		return this.impurityLossFine;
	}

	public void setImpurityLossFine(BigDecimal impurityLossFine) {
		this.impurityLossFine = impurityLossFine;
	}

	@Column(name = "WastageQtyFine", nullable = false, precision = 12, scale = 3)
	public BigDecimal getWastageQtyFine() {
		return this.wastageQtyFine;
	}

	public void setWastageQtyFine(BigDecimal wastageQtyFine) {
		this.wastageQtyFine = wastageQtyFine;
	}

	/**
	 * OrderNo is declared non-null with a length of 20, so an order-less line needs some non-null
	 * value here.
	 */
	@Column(name = "OrderNo", nullable = false, length = 20)
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	@Column(name = "OrderTrackingOwnCode", nullable = false)
	public long getOrderTrackingOwnCode() {
		return this.orderTrackingOwnCode;
	}

	public void setOrderTrackingOwnCode(long orderTrackingOwnCode) {
		this.orderTrackingOwnCode = orderTrackingOwnCode;
	}

	/**
	 * issueEntryOwnCode starts at 0 from the constructor, so an unlinked row writes 0, not NULL.
	 */
	@Column(name = "IssueEntryOwnCode", nullable = false)
	public long getIssueEntryOwnCode() {
		return this.issueEntryOwnCode;
	}

	public void setIssueEntryOwnCode(long issueEntryOwnCode) {
		this.issueEntryOwnCode = issueEntryOwnCode;
	}

	@Column(name = "BalQtyInPacking", nullable = false)
	public int getBalQtyInPacking() {
		return this.balQtyInPacking;
	}

	public void setBalQtyInPacking(int balQtyInPacking) {
		this.balQtyInPacking = balQtyInPacking;
	}

	/**
	 * Remaining quantities are kept in the same gross, net and fine triple as the line quantities,
	 * at wider precision.
	 */
	@Column(name = "BalQtyInUnitGross", nullable = false, precision = 14, scale = 3)
	public BigDecimal getBalQtyInUnitGross() {
		return this.balQtyInUnitGross;
	}

	public void setBalQtyInUnitGross(BigDecimal balQtyInUnitGross) {
		this.balQtyInUnitGross = balQtyInUnitGross;
	}

	@Column(name = "BalQtyInUnitNet", nullable = false, precision = 14, scale = 3)
	public BigDecimal getBalQtyInUnitNet() {
		return this.balQtyInUnitNet;
	}

	public void setBalQtyInUnitNet(BigDecimal balQtyInUnitNet) {
		this.balQtyInUnitNet = balQtyInUnitNet;
	}

	@Column(name = "BalQtyInUnitFine", nullable = false, precision = 14, scale = 3)
	public BigDecimal getBalQtyInUnitFine() {
		return this.balQtyInUnitFine;
	}

	public void setBalQtyInUnitFine(BigDecimal balQtyInUnitFine) {
		this.balQtyInUnitFine = balQtyInUnitFine;
	}

	@Column(name = "Returned", nullable = false)
	public boolean isReturned() {
		return returned;
	}

	public void setReturned(boolean returned) {
		this.returned = returned;
	}

	/**
	 * The column name is used exactly as written, in lower camel case, unlike the other columns.
	 */
	@Column(name = "cancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	@Column(name = "OrderMainReferenceCode", nullable = false)
	public long getOrderMainReferenceCode() {
		return orderMainReferenceCode;
	}

	public void setOrderMainReferenceCode(long orderMainReferenceCode) {
		this.orderMainReferenceCode = orderMainReferenceCode;
	}

	@Column(name = "OrderItemReferenceCode", nullable = false)
	public long getOrderItemReferenceCode() {
		return orderItemReferenceCode;
	}

	public void setOrderItemReferenceCode(long orderItemReferenceCode) {
		this.orderItemReferenceCode = orderItemReferenceCode;
	}

	

	@Column(name = "InventoryMovementOwnCode", nullable = false)
	public long getInventoryMovementOwnCode() {
		return inventoryMovementOwnCode;
	}

	public void setInventoryMovementOwnCode(long inventoryMovementOwnCode) {
		this.inventoryMovementOwnCode = inventoryMovementOwnCode;
	}

	

	@Column(name = "VoucherNo", nullable = false)
	public int getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(int voucherNo) {
		this.voucherNo = voucherNo;
	}

	/**
	 * VoucherSeries has no nullable flag, so a null series can be written.
	 */
	@Column(name = "VoucherSeries")
	public String getVoucherSeries() {
		return voucherSeries;
	}

	public void setVoucherSeries(String voucherSeries) {
		this.voucherSeries = voucherSeries;
	}

	/**
	 * Alloy is declared non-null but the constructor leaves it null, so it must be set before
	 * insert.
	 */
	@Column(name = "Alloy", nullable = false)
	public BigDecimal getAlloy() {
		return alloy;
	}

	public void setAlloy(BigDecimal alloy) {
		this.alloy = alloy;
	}

	@Column(name = "description")
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The gain/loss columns carry no non-null flag. The constructor's zeros still mean a new row
	 * writes 0 here unless a setter passes null.
	 */
	@Column(name = "GainLossNet")
	public BigDecimal getGainLossNet() {
		return gainLossNet;
	}

	public void setGainLossNet(BigDecimal gainLossNet) {
		this.gainLossNet = gainLossNet;
	}

	/**
	 * The column name is spelled exactly as given, and the database's identifier case rules decide
	 * whether it matches.
	 */
	@Column(name = "GainLossGRoss")
	public BigDecimal getGainLossGross() {
		return gainLossGross;
	}

	public void setGainLossGross(BigDecimal gainLossGross) {
		this.gainLossGross = gainLossGross;
	}

	@Column(name = "GainLossFine")
	public BigDecimal getGainLossFine() {
		return gainLossFine;
	}

	public void setGainLossFine(BigDecimal gainLossFine) {
		this.gainLossFine = gainLossFine;
	}

	@Column(name = "PaidWastageWt")
	public BigDecimal getPaidWastageWt() {
		return paidWastageWt;
	}

	public void setPaidWastageWt(BigDecimal paidWastageWt) {
		this.paidWastageWt = paidWastageWt;
	}

	@Column(name = "EstimatedFine")
	public BigDecimal getEstimatedFine() {
		return estimatedFine;
	}

	public void setEstimatedFine(BigDecimal estimatedFine) {
		this.estimatedFine = estimatedFine;
	}

	/**
	 * PaidAmount is the only amount among these nullable columns that the constructor does not
	 * zero, so a new row stores NULL unless it is set.
	 */
	@Column(name = "PaidAmount")
	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	@Column(name = "Tag")
	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * ReferenceBatchOwnCode, MeltingBranchCode and BatchCode are primitives, so rows written
	 * through this class store 0 when no value was set. A NULL placed in these columns by other
	 * means cannot be loaded into them.
	 */
	@Column(name = "ReferenceBatchOwnCode")
	public long getReferenceBatchOwnCode() {
		return referenceBatchOwnCode;
	}

	public void setReferenceBatchOwnCode(long referenceBatchOwnCode) {
		this.referenceBatchOwnCode = referenceBatchOwnCode;
	}

	/**
	 * This property starts at zero from its inline initialiser, so an unset certified purity is
	 * written as 0.
	 */
	@Column(name = "CertifiedPurity")
	public BigDecimal getCertifiedPurity() {
		return certifiedPurity;
	}

	public void setCertifiedPurity(BigDecimal certifiedPurity) {
		this.certifiedPurity = certifiedPurity;
	}

	@Column(name = "CertificateNo")
	public String getCertificateNo() {
		return certificateNo;
	}

	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}
	
	@Column(name = "MeltingBranchCode")
	public int getMeltingBranchCode() {
		return meltingBranchCode;
	}

	public void setMeltingBranchCode(int meltingBranchCode) {
		this.meltingBranchCode = meltingBranchCode;
	}

	@Column(name = "BatchCode")
	public long getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(long batchCode) {
		this.batchCode = batchCode;
	}

	public BigDecimal getOtherCharges() {
		return otherCharges;
	}

	public void setOtherCharges(BigDecimal otherCharges) {
		this.otherCharges = otherCharges;
	}

	/**
	 * Reads the capitalised field. Renaming the field alone changes nothing in the mapping, while
	 * renaming this getter changes the property name.
	 */
	@Column(name = "DocumentType")
	public int getDocumentType() {
		return DocumentType;
	}

	/**
	 * Assigns the capitalised field directly. Without "this.", the parameter, whose first letter
	 * is lowercase, would not shadow it.
	 */
	public void setDocumentType(int documentType) {
		DocumentType = documentType;
	}

	
	@Column(name = "RecItemAccGroup")
	public int getRecItemAccGroup() {
		return recItemAccGroup;
	}

	public void setRecItemAccGroup(int recItemAccGroup) {
		this.recItemAccGroup = recItemAccGroup;
	}
	
	/**
	 * Unlike the numeric purity column, the receipt purity is kept as free text.
	 */
	@Column(name = "ReceiptPurity")
	public String getReceiptPurity() {
		return receiptPurity;
	}

	public void setReceiptPurity(String receiptPurity) {
		this.receiptPurity = receiptPurity;
	}

	/**
	 * TaxableValue is non-null in the schema but left null by the constructor, so it must be
	 * filled before insert.
	 */
	@Column(name = "TaxableValue", nullable = false, precision = 14)
	public BigDecimal getTaxableValue() {
		return taxableValue;
	}

	public void setTaxableValue(BigDecimal taxableValue) {
		this.taxableValue = taxableValue;
	}
	
	/**
	 * The declared precision and nullability of these columns match their non-Quo counterparts
	 * above, while their values are stored independently.
	 */
	@Column(name = "LabourRateQuo", nullable = false, precision = 14)
    public BigDecimal getLabourRateQuo() {
        return this.labourRateQuo;
    }
    
    public void setLabourRateQuo(BigDecimal labourRateQuo) {
        this.labourRateQuo = labourRateQuo;
    }
    
    @Column(name = "LabourCalcOnQuo", nullable = false)
    public byte getLabourCalcOnQuo() {
        return this.labourCalcOnQuo;
    }
    
    public void setLabourCalcOnQuo(byte labourCalcOnQuo) {
        this.labourCalcOnQuo = labourCalcOnQuo;
    }
    
    /**
     * Precision 8 matches the WastagePer column it parallels.
     */
    @Column(name = "WastageRateQuo", nullable = false, precision = 8)
    public BigDecimal getWastageRateQuo() {
        return this.wastageRateQuo;
    }
    
    public void setWastageRateQuo(BigDecimal wastageRateQuo) {
        this.wastageRateQuo = wastageRateQuo;
    }
    
    @Column(name = "WastageCalcOnQuo", nullable = false)
    public byte getWastageCalcOnQuo() {
        return this.wastageCalcOnQuo;
    }
    
    public void setWastageCalcOnQuo(byte wastageCalcOnQuo) {
        this.wastageCalcOnQuo = wastageCalcOnQuo;
    }
    
    /**
     * Precision 12, scale 3, the same as ImpurityLossFine, so values are kept to thousandths.
     */
    @Column(name = "ImpurityLossFineQuo", nullable = false, precision = 12, scale = 3)
    public BigDecimal getImpurityLossFineQuo() {
        return this.impurityLossFineQuo;
    }
    
    public void setImpurityLossFineQuo(BigDecimal impurityLossFineQuo) {
        this.impurityLossFineQuo = impurityLossFineQuo;
    }
    
    public BigDecimal getOtherChargesQuo() {
        return this.otherChargesQuo;
    }
    
    public void setOtherChargesQuo(BigDecimal otherChargesQuo) {
        this.otherChargesQuo = otherChargesQuo;
    }

    /**
     * quoStatus is a byte code in a non-null column, defaulting to 0 on a new instance.
     */
    @Column(name = "QuoStatus", nullable = false)
    public byte getQuoStatus() {
        return this.quoStatus;
    }
    
    public void setQuoStatus(byte quoStatus) {
        this.quoStatus = quoStatus;
    }
    
    /**
     * Named getIsApproved, so the bean property is isApproved. It returns a byte, not a boolean,
     * and defaults to 0.
     */
    @Column(name = "IsApproved", nullable = false)
	public byte getIsApproved() {
		return this.isApproved;
	}

	public void setIsApproved(byte isApproved) {
		this.isApproved = isApproved;
	}
}

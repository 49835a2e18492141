/*
 * Maps one row of the retailor_issue_receipt table to a JPA/Hibernate entity using property
 * access. Because @Id sits on getOwnCode, the provider reads and writes state through the getter
 * and setter pairs, and every pair becomes a column, annotated or not. The constructor and one
 * field initializer put zero into the gain/loss, paid wastage, estimated fine, balance and
 * certified purity values. Every other BigDecimal and String starts null, so the caller must set
 * it before an insert wherever its column is declared non-nullable. Identity generation leaves
 * ownCode null until the insert runs, and updates re-read the row and write only changed columns.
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

@Entity
@Table(name = "retailor_issue_receipt")
@SelectBeforeUpdate
@DynamicUpdate
public class RetailorIssueReceipt implements Serializable, BaseEntityForSCM {

    /**
     * Boxed rather than primitive so that null can mark an instance the database has not yet given
     * a key; see getOwnCode for when that key appears.
     */
    private Long ownCode;
    private int finYearCode;
    private int tenantCode;
    private int compCode;
    /**
     * Several fields keep capitalised names as they stand. Under property access the mapped
     * property names come from the getters, not the fields. A field can therefore be renamed
     * without affecting the mapping, but renaming a getter changes the property name that queries
     * and criteria refer to.
     */
    private LocalDate DocumentDate;
    private long DocumentOwnCode;
    private int voucherTypeCode;
    private int VoucherMasterCode;
    private long VoucherOwnCode;
    private int LineItemNo;
    private long EntryClubCode;
    /**
     * EntryClubPosition, TransactionType, Purpose, WastageCalcOn and LabourCalcOn are Java bytes,
     * so each can hold only -128 to 127. A stored value outside that range cannot be read back
     * into them.
     */
    private byte EntryClubPosition;
    private byte TransactionType;
    private byte Purpose;
    private int retailorCode;
    /**
     * A double, unlike the BigDecimal money and weight values, so arithmetic on it follows binary
     * floating-point rounding rather than exact decimal rounding.
     */
    private double otherCharges;
    private int RefSubContractorCode;
    private int ItemCode;
    private int CategoryCode;
    private int SubCategoryCode;
    private int LocationCode;
    private int LabelNo;
    private String BarCode;
    private int QtyInPacking;
    private BigDecimal QtyInUnitGross;
    private BigDecimal QtyInUnitNet;
    private BigDecimal QtyInUnitFine;
    private int UnitCode;
    private BigDecimal Rate;
    private int PurityCode;
    private BigDecimal Purity;
    private BigDecimal ClubbedItemAmount;
    private BigDecimal ClubbedItemQtyInUnit;
    private int ClubbedItemQtyInPacking;
    private BigDecimal ItemAmount;
    private BigDecimal ImpurityLoss;
    private BigDecimal WastagePer;
    private byte WastageCalcOn;
    private BigDecimal WastageQty;
    private BigDecimal WastageAmount;
    private BigDecimal LabourRate;
    private byte LabourCalcOn;
    private BigDecimal LabourCharges;
    private BigDecimal alloy;
    private BigDecimal ImpurityLossFine;
    private BigDecimal WastageQtyFine;
    private String OrderNo;
    private long OrderMainReferenceCode;
    private long OrderItemReferenceCode;
    private long OrderTrackingOwnCode;
    private long InventoryMovementOwnCode;
    private long IssueEntryOwnCode;
    private int BalQtyInPacking;
    private BigDecimal BalQtyInUnitGross;
    private BigDecimal BalQtyInUnitNet;
    private BigDecimal BalQtyInUnitFine;
    private boolean Returned;
    private boolean cancelFlag;
    private int VoucherNo;
    private String VoucherSeries;
    private String description;
    private BigDecimal gainLossNet;
    private BigDecimal gainLossGross;
    private BigDecimal gainLossFine;
    private BigDecimal paidWastageWt;
    private BigDecimal estimatedFine;
    private BigDecimal paidAmount;
    private String tag;
    private long referenceBatchOwnCode;
    /**
     * new BigDecimal(0.000) is given a double literal, which yields zero with scale 0 rather than
     * 0.000. The column's own scale applies only once the value is written.
     */
    private BigDecimal certifiedPurity = new BigDecimal(0.000);
    private String certificateNo;
    private int meltingBranchCode;
    private long batchCode;
    private int documentType;

    /**
     * @return the retailorCode
     */
    public int getRetailorCode() {
        // This pair has no @Column, yet under property access it is still persistent. It maps to a
        // column whose name comes from the property name and the naming strategy in use; being a
        // primitive int, it writes 0 on a new instance.
        return retailorCode;
    }

    /**
     * @param retailorCode the retailorCode to set
     */
    public void setRetailorCode(int retailorCode) {
        this.retailorCode = retailorCode;
    }

    /**
     * Seeds the three gain/loss values, the paid wastage weight, the estimated fine and the three
     * balance weights with zero. A new instance therefore satisfies the non-null balance columns
     * without the caller setting them. The quantity, rate, amount, wastage and labour BigDecimals
     * are left null and must be filled in before the row is inserted.
     */
    public RetailorIssueReceipt() {
        gainLossNet = new BigDecimal(0.000);
        gainLossGross = new BigDecimal(0.000);
        gainLossFine = new BigDecimal(0.000);
        paidWastageWt = new BigDecimal(0.000);
        estimatedFine = new BigDecimal(0.000);
        BalQtyInUnitGross = new BigDecimal(0.000);
        BalQtyInUnitNet = new BigDecimal(0.000);
        BalQtyInUnitFine = new BigDecimal(0.000);
    }

    /**
     * IDENTITY means the database fills OwnCode during the INSERT itself. Hibernate therefore
     * executes the insert as soon as persist is called, and getOwnCode returns null until then,
     * which code testing whether an instance has been saved can rely on.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)

    @Column(name = "OwnCode", unique = true, nullable = false)
    public Long getOwnCode() {
        return this.ownCode;
    }

    /**
     * Hibernate calls this with the generated key after the insert. Setting a key by hand on a new
     * instance makes persist treat the instance as detached and reject it.
     */
    public void setOwnCode(Long ownCode) {
        this.ownCode = ownCode;
    }

    @Column(name = "FinYearCode", unique = true, nullable = false)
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

    @Type(type = "org.hibernate.type.LocalDateType")
    @Column(name = "DocumentDate", nullable = false, length = 10)
    public LocalDate getDocumentDate() {
        return this.DocumentDate;
    }

    public void setDocumentDate(LocalDate DocumentDate) {
        this.DocumentDate = DocumentDate;
    }

    @Column(name = "DocumentOwnCode", nullable = false)
    public long getDocumentOwnCode() {
        return this.DocumentOwnCode;
    }

    public void setDocumentOwnCode(long DocumentOwnCode) {
        this.DocumentOwnCode = DocumentOwnCode;
    }

    @Column(name = "VoucherTypeCode", nullable = false)
    public int getVoucherTypeCode() {
        return voucherTypeCode;
    }

    public void setVoucherTypeCode(int voucherTypeCode) {
        this.voucherTypeCode = voucherTypeCode;
    }

    @Column(name = "VoucherMasterCode", nullable = false)
    public int getVoucherMasterCode() {
        return this.VoucherMasterCode;
    }

    public void setVoucherMasterCode(int VoucherMasterCode) {
        this.VoucherMasterCode = VoucherMasterCode;
    }

    @Column(name = "VoucherOwnCode", nullable = false)
    public long getVoucherOwnCode() {
        return this.VoucherOwnCode;
    }

    public void setVoucherOwnCode(long VoucherOwnCode) {
        this.VoucherOwnCode = VoucherOwnCode;
    }

    @Column(name = "LineItemNo", nullable = false)
    public int getLineItemNo() {
        return this.LineItemNo;
    }

    public void setLineItemNo(int LineItemNo) {
        this.LineItemNo = LineItemNo;
    }

    @Column(name = "EntryClubCode", nullable = false)
    public long getEntryClubCode() {
        return this.EntryClubCode;
    }

    public void setEntryClubCode(long EntryClubCode) {
        this.EntryClubCode = EntryClubCode;
    }

    @Column(name = "EntryClubPosition", nullable = false)
    public byte getEntryClubPosition() {
        return this.EntryClubPosition;
    }

    public void setEntryClubPosition(byte EntryClubPosition) {
        this.EntryClubPosition = EntryClubPosition;
    }

    @Column(name = "TransactionType", nullable = false)
    public byte getTransactionType() {
        return this.TransactionType;
    }

    public void setTransactionType(byte TransactionType) {
        this.TransactionType = TransactionType;
    }

    @Column(name = "Purpose", nullable = false)
    public byte getPurpose() {
        return this.Purpose;
    }

    public void setPurpose(byte Purpose) {
        this.Purpose = Purpose;
    }

    @Column(name = "RefSubContractorCode", nullable = false)
    public int getRefSubContractorCode() {
        return this.RefSubContractorCode;
    }

    public void setRefSubContractorCode(int RefSubContractorCode) {
        this.RefSubContractorCode = RefSubContractorCode;
    }

    @Column(name = "ItemCode", nullable = false)
    public int getItemCode() {
        return this.ItemCode;
    }

    public void setItemCode(int ItemCode) {
        this.ItemCode = ItemCode;
    }

    @Column(name = "CategoryCode", nullable = false)
    public int getCategoryCode() {
        return this.CategoryCode;
    }

    public void setCategoryCode(int CategoryCode) {
        this.CategoryCode = CategoryCode;
    }

    @Column(name = "SubCategoryCode", nullable = false)
    public int getSubCategoryCode() {
        return this.SubCategoryCode;
    }

    public void setSubCategoryCode(int SubCategoryCode) {
        this.SubCategoryCode = SubCategoryCode;
    }

    @Column(name = "LocationCode", nullable = false)
    public int getLocationCode() {
        return this.LocationCode;
    }

    public void setLocationCode(int LocationCode) {
        this.LocationCode = LocationCode;
    }

    @Column(name = "LabelNo", nullable = false)
    public int getLabelNo() {
        return this.LabelNo;
    }

    public void setLabelNo(int LabelNo) {
        this.LabelNo = LabelNo;
    }

    /**
     * Non-null and limited to 30 characters in generated DDL. This class does not check the length
     * itself, so a longer value or a null fails only when the insert reaches the database or
     * Hibernate's nullability check.
     */
    @Column(name = "BarCode", nullable = false, length = 30)
    public String getBarCode() {
        return this.BarCode;
    }

    public void setBarCode(String BarCode) {
        this.BarCode = BarCode;
    }

    /**
     * The column is not declared non-null, but the property is a primitive int. A row holding NULL
     * here cannot be loaded because null cannot be passed to setQtyInPacking, and a new instance
     * writes 0 rather than NULL.
     */
    @Column(name = "QtyInPacking")
    public int getQtyInPacking() {
        return this.QtyInPacking;
    }

    public void setQtyInPacking(int QtyInPacking) {
        this.QtyInPacking = QtyInPacking;
    }

    /**
     * Non-null column backed by a field that starts null, so the gross, net and fine quantities
     * must each be set before persist or flush, or the insert fails. Precision 12 with scale 3
     * leaves 9 digits before the point, so the largest value is 999999999.999.
     */
    @Column(name = "QtyInUnitGross", nullable = false, precision = 12, scale = 3)
    public BigDecimal getQtyInUnitGross() {
        return this.QtyInUnitGross;
    }

    public void setQtyInUnitGross(BigDecimal QtyInUnitGross) {
        this.QtyInUnitGross = QtyInUnitGross;
    }

    @Column(name = "QtyInUnitNet", nullable = false, precision = 12, scale = 3)
    public BigDecimal getQtyInUnitNet() {
        return this.QtyInUnitNet;
    }

    public void setQtyInUnitNet(BigDecimal QtyInUnitNet) {
        this.QtyInUnitNet = QtyInUnitNet;
    }

    @Column(name = "QtyInUnitFine", nullable = false, precision = 12, scale = 3)
    public BigDecimal getQtyInUnitFine() {
        return this.QtyInUnitFine;
    }

    public void setQtyInUnitFine(BigDecimal QtyInUnitFine) {
        this.QtyInUnitFine = QtyInUnitFine;
    }

    @Column(name = "UnitCode", nullable = false)
    public int getUnitCode() {
        return this.UnitCode;
    }

    public void setUnitCode(int UnitCode) {
        this.UnitCode = UnitCode;
    }

    /**
     * No scale is given, so DDL generated from this mapping uses the JPA default scale of 0 for
     * this column. The same holds for Purity, the amount columns, WastagePer and LabourRate below.
     * Rate is also non-null with a field that starts null.
     */
    @Column(name = "Rate", nullable = false, precision = 10)
    public BigDecimal getRate() {
        return this.Rate;
    }

    public void setRate(BigDecimal Rate) {
        this.Rate = Rate;
    }

    @Column(name = "PurityCode", nullable = false)
    public int getPurityCode() {
        return this.PurityCode;
    }

    public void setPurityCode(int PurityCode) {
        this.PurityCode = PurityCode;
    }

    @Column(name = "Purity", nullable = false, precision = 7)
    public BigDecimal getPurity() {
        return this.Purity;
    }

    public void setPurity(BigDecimal Purity) {
        this.Purity = Purity;
    }

    @Column(name = "ClubbedItemAmount", nullable = false, precision = 14)
    public BigDecimal getClubbedItemAmount() {
        return this.ClubbedItemAmount;
    }

    public void setClubbedItemAmount(BigDecimal ClubbedItemAmount) {
        this.ClubbedItemAmount = ClubbedItemAmount;
    }

    @Column(name = "ClubbedItemQtyInUnit", nullable = false, precision = 12, scale = 3)
    public BigDecimal getClubbedItemQtyInUnit() {
        return this.ClubbedItemQtyInUnit;
    }

    public void setClubbedItemQtyInUnit(BigDecimal ClubbedItemQtyInUnit) {
        this.ClubbedItemQtyInUnit = ClubbedItemQtyInUnit;
    }

    @Column(name = "ClubbedItemQtyInPacking", nullable = false)
    public int getClubbedItemQtyInPacking() {
        return this.ClubbedItemQtyInPacking;
    }

    public void setClubbedItemQtyInPacking(int ClubbedItemQtyInPacking) {
        this.ClubbedItemQtyInPacking = ClubbedItemQtyInPacking;
    }

    @Column(name = "ItemAmount", nullable = false, precision = 14)
    public BigDecimal getItemAmount() {
        return this.ItemAmount;
    }

    public void setItemAmount(BigDecimal ItemAmount) {
        this.ItemAmount = ItemAmount;
    }

    /**
     * ImpurityLoss, WastageQty, ImpurityLossFine and WastageQtyFine share the quantity columns'
     * precision 12 and scale 3. Each is declared non-null with no default here, so the caller
     * supplies all of them.
     */
    @Column(name = "ImpurityLoss", nullable = false, precision = 12, scale = 3)
    public BigDecimal getImpurityLoss() {
        return this.ImpurityLoss;
    }

    public void setImpurityLoss(BigDecimal ImpurityLoss) {
        this.ImpurityLoss = ImpurityLoss;
    }

    @Column(name = "WastagePer", nullable = false, precision = 8)
    public BigDecimal getWastagePer() {
        return this.WastagePer;
    }

    public void setWastagePer(BigDecimal WastagePer) {
        this.WastagePer = WastagePer;
    }

    @Column(name = "WastageCalcOn", nullable = false)
    public byte getWastageCalcOn() {
        return this.WastageCalcOn;
    }

    public void setWastageCalcOn(byte WastageCalcOn) {
        this.WastageCalcOn = WastageCalcOn;
    }

    @Column(name = "WastageQty", nullable = false, precision = 12, scale = 3)
    public BigDecimal getWastageQty() {
        return this.WastageQty;
    }

    public void setWastageQty(BigDecimal WastageQty) {
        this.WastageQty = WastageQty;
    }

    @Column(name = "WastageAmount", nullable = false, precision = 14)
    public BigDecimal getWastageAmount() {
        return this.WastageAmount;
    }

    public void setWastageAmount(BigDecimal WastageAmount) {
        this.WastageAmount = WastageAmount;
    }

    @Column(name = "LabourRate", nullable = false, precision = 14)
    public BigDecimal getLabourRate() {
        return this.LabourRate;
    }

    public void setLabourRate(BigDecimal LabourRate) {
        this.LabourRate = LabourRate;
    }

    @Column(name = "LabourCalcOn", nullable = false)
    public byte getLabourCalcOn() {
        return this.LabourCalcOn;
    }

    public void setLabourCalcOn(byte LabourCalcOn) {
        this.LabourCalcOn = LabourCalcOn;
    }

    @Column(name = "LabourCharges", nullable = false, precision = 14)
    public BigDecimal getLabourCharges() {
        return this.LabourCharges;
    }

    public void setLabourCharges(BigDecimal LabourCharges) {
        this.LabourCharges = LabourCharges;
    }

    @Column(name = "ImpurityLossFine", nullable = false, precision = 12, scale = 3)
    public BigDecimal getImpurityLossFine() {
        return this.ImpurityLossFine;
    }

    public void setImpurityLossFine(BigDecimal ImpurityLossFine) {
        this.ImpurityLossFine = ImpurityLossFine;
    }

    @Column(name = "WastageQtyFine", nullable = false, precision = 12, scale = 3)
    public BigDecimal getWastageQtyFine() {
        return this.WastageQtyFine;
    }

    public void setWastageQtyFine(BigDecimal WastageQtyFine) {
        this.WastageQtyFine = WastageQtyFine;
    }

    /**
     * Non-null and at most 20 characters in generated DDL; as with BarCode, the length is enforced
     * only by the database, not by this setter.
     */
    @Column(name = "OrderNo", nullable = false, length = 20)
    public String getOrderNo() {
        return this.OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    @Column(name = "OrderTrackingOwnCode", nullable = false)
    public long getOrderTrackingOwnCode() {
        return this.OrderTrackingOwnCode;
    }

    public void setOrderTrackingOwnCode(long OrderTrackingOwnCode) {
        this.OrderTrackingOwnCode = OrderTrackingOwnCode;
    }

    @Column(name = "IssueEntryOwnCode", nullable = false)
    public long getIssueEntryOwnCode() {
        return this.IssueEntryOwnCode;
    }

    public void setIssueEntryOwnCode(long IssueEntryOwnCode) {
        this.IssueEntryOwnCode = IssueEntryOwnCode;
    }

    @Column(name = "BalQtyInPacking", nullable = false)
    public int getBalQtyInPacking() {
        return this.BalQtyInPacking;
    }

    public void setBalQtyInPacking(int BalQtyInPacking) {
        this.BalQtyInPacking = BalQtyInPacking;
    }

    /**
     * The balance weights use precision 14 rather than 12, leaving 11 digits before the point at
     * scale 3, e.g. 99999999999.999. The constructor seeds them with zero, so a new row stores 0
     * unless the caller sets a balance.
     */
    @Column(name = "BalQtyInUnitGross", nullable = false, precision = 14, scale = 3)
    public BigDecimal getBalQtyInUnitGross() {
        return this.BalQtyInUnitGross;
    }

    public void setBalQtyInUnitGross(BigDecimal BalQtyInUnitGross) {
        this.BalQtyInUnitGross = BalQtyInUnitGross;
    }

    @Column(name = "BalQtyInUnitNet", nullable = false, precision = 14, scale = 3)
    public BigDecimal getBalQtyInUnitNet() {
        return this.BalQtyInUnitNet;
    }

    public void setBalQtyInUnitNet(BigDecimal BalQtyInUnitNet) {
        this.BalQtyInUnitNet = BalQtyInUnitNet;
    }

    @Column(name = "BalQtyInUnitFine", nullable = false, precision = 14, scale = 3)
    public BigDecimal getBalQtyInUnitFine() {
        return this.BalQtyInUnitFine;
    }

    public void setBalQtyInUnitFine(BigDecimal BalQtyInUnitFine) {
        this.BalQtyInUnitFine = BalQtyInUnitFine;
    }

    /**
     * Returned and cancelFlag are primitives mapped to non-null columns. A new instance therefore
     * writes false for both unless a setter is called first, and a loaded row always yields a
     * definite true or false.
     */
    @Column(name = "Returned", nullable = false)
    public boolean isReturned() {
        return this.Returned;
    }

    public void setReturned(boolean Returned) {
        this.Returned = Returned;
    }

    @Column(name = "cancelFlag", nullable = false)
    public boolean isCancelFlag() {
        return this.cancelFlag;
    }

    public void setCancelFlag(boolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    @Column(name = "OrderMainReferenceCode", nullable = false)
    public long getOrderMainReferenceCode() {
        return this.OrderMainReferenceCode;
    }

    public void setOrderMainReferenceCode(long OrderMainReferenceCode) {
        this.OrderMainReferenceCode = OrderMainReferenceCode;
    }

    @Column(name = "OrderItemReferenceCode", nullable = false)
    public long getOrderItemReferenceCode() {
        return this.OrderItemReferenceCode;
    }

    public void setOrderItemReferenceCode(long OrderItemReferenceCode) {
        this.OrderItemReferenceCode = OrderItemReferenceCode;
    }

    @Column(name = "InventoryMovementOwnCode", nullable = false)
    public long getInventoryMovementOwnCode() {
        return this.InventoryMovementOwnCode;
    }

    public void setInventoryMovementOwnCode(long InventoryMovementOwnCode) {
        this.InventoryMovementOwnCode = InventoryMovementOwnCode;
    }

    @Column(name = "VoucherNo", nullable = false)
    public int getVoucherNo() {
        return this.VoucherNo;
    }

    public void setVoucherNo(int voucherNo) {
        this.VoucherNo = voucherNo;
    }

    /**
     * VoucherSeries, description, Tag and CertificateNo declare no length. Hibernate's schema
     * generation then uses its default string length of 255 for these columns.
     */
    @Column(name = "VoucherSeries")
    public String getVoucherSeries() {
        return this.VoucherSeries;
    }

    public void setVoucherSeries(String VoucherSeries) {
        this.VoucherSeries = VoucherSeries;
    }

    /**
     * Non-null column with no precision, no scale and no default in the constructor, so alloy must
     * be set before an insert.
     */
    @Column(name = "Alloy", nullable = false)
    public BigDecimal getAlloy() {
        return this.alloy;
    }

    public void setAlloy(BigDecimal alloy) {
        this.alloy = alloy;
    }

    @Column(name = "description")
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The gain/loss columns allow NULL, but the constructor starts them at zero. A row saved
     * without touching them holds zero, while a caller that explicitly passes null stores NULL.
     */
    @Column(name = "GainLossNet")
    public BigDecimal getGainLossNet() {
        return this.gainLossNet;
    }

    public void setGainLossNet(BigDecimal gainLossNet) {
        this.gainLossNet = gainLossNet;
    }

    @Column(name = "GainLossGRoss")
    public BigDecimal getGainLossGross() {
        return this.gainLossGross;
    }

    public void setGainLossGross(BigDecimal gainLossGross) {
        this.gainLossGross = gainLossGross;
    }

    @Column(name = "GainLossFine")
    public BigDecimal getGainLossFine() {
        return this.gainLossFine;
    }

    public void setGainLossFine(BigDecimal gainLossFine) {
        this.gainLossFine = gainLossFine;
    }

    @Column(name = "PaidWastageWt")
    public BigDecimal getPaidWastageWt() {
        return this.paidWastageWt;
    }

    public void setPaidWastageWt(BigDecimal paidWastageWt) {
        this.paidWastageWt = paidWastageWt;
    }

    @Column(name = "EstimatedFine")
    public BigDecimal getEstimatedFine() {
        return this.estimatedFine;
    }

    public void setEstimatedFine(BigDecimal estimatedFine) {
        this.estimatedFine = estimatedFine;
    }

    /**
     * Unlike the neighbouring paid wastage weight and estimated fine, paidAmount has no initial
     * value. An instance that never calls setPaidAmount therefore stores NULL in this column.
     */
    @Column(name = "PaidAmount")
    public BigDecimal getPaidAmount() {
        return this.paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    @Column(name = "Tag")
    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Same rule as QtyInPacking applies to this property and to MeltingBranchCode, BatchCode and
     * DocumentType. They are primitives over nullable columns, so NULL in any of them fails on
     * load, and a new instance writes 0.
     */
    @Column(name = "ReferenceBatchOwnCode")
    public long getReferenceBatchOwnCode() {
        return this.referenceBatchOwnCode;
    }

    public void setReferenceBatchOwnCode(long referenceBatchOwnCode) {
        this.referenceBatchOwnCode = referenceBatchOwnCode;
    }

    /**
     * Starts at zero through the field initializer rather than the constructor. Passing null to
     * the setter stores NULL, which the nullable column accepts.
     */
    @Column(name = "CertifiedPurity")
    public BigDecimal getCertifiedPurity() {
        return this.certifiedPurity;
    }

    public void setCertifiedPurity(BigDecimal certifiedPurity) {
        this.certifiedPurity = certifiedPurity;
    }

    @Column(name = "CertificateNo")
    public String getCertificateNo() {
        return this.certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    @Column(name = "MeltingBranchCode")
    public int getMeltingBranchCode() {
        return this.meltingBranchCode;
    }

    public void setMeltingBranchCode(int meltingBranchCode) {
        this.meltingBranchCode = meltingBranchCode;
    }

    @Column(name = "BatchCode")
    public long getBatchCode() {
        return this.batchCode;
    }

    public void setBatchCode(long batchCode) {
        this.batchCode = batchCode;
    }

    @Column(name = "DocumentType")
    public int getDocumentType() {
        return this.documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    /**
     * @return the otherCharges
     */
    public double getOtherCharges() {
        // Like retailorCode, this unannotated pair is still persistent under property access and
        // maps to a column named from the property. Being a primitive double, it writes 0.0 on a
        // new instance and cannot be loaded from a row holding NULL.
        return otherCharges;
    }

    /**
     * @param otherCharges the otherCharges to set
     */
    public void setOtherCharges(double otherCharges) {
        this.otherCharges = otherCharges;
    }

}

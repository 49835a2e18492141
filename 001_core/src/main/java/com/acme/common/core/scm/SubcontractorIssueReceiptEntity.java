/*
 * Carries one issue or receipt line between modules as a mutable bag of values: every field has a
 * plain getter and setter, and no method computes, checks or links anything. BigDecimal fields
 * start at BigDecimal.ZERO and the three lists start as empty ArrayLists, so a new instance yields
 * zeros and empty lists for them, while String, LocalDate and the action request stay null until
 * set. The clubbedItems list holds further instances of this class, so one line can carry a tree
 * of lines. Whoever fills an instance must keep related values consistent.
 */
package com.acme.common.core.scm;

import com.acme.common.core.customenum.OperationType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * An issue or receipt line of a subcontractor (goldsmith) or retailer voucher, as the document module hands it to SCM.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class SubcontractorIssueReceiptEntity implements Serializable {

	/**
	 * Java serialization compares this value with the one stored in a stream and refuses to read
	 * the stream when they differ, so it decides which earlier serialized forms still load after
	 * fields change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The only non-list object field besides the texts and the date that starts as null, so a
	 * reader must handle a missing action.
	 */
	private OperationType actionRequest;
	/**
	 * Tenant and company codes are primitives defaulting to 0, so an instance that was never given
	 * them cannot be told apart from one explicitly set to 0.
	 */
	private int tenantCode;
	private int compCode;
	/**
	 * Null until set, unlike the BigDecimal fields below.
	 */
	private LocalDate documentDate;
	/**
	 * Held as long; copying it into an int keeps only the low 32 bits, so any value above
	 * 2147483647 would come out changed.
	 */
	private long documentOwnCode;
	private int documentType;
	private int voucherTypeCode;
	private int voucherMasterCode;
	/**
	 * Also a long, with the same narrowing concern as documentOwnCode when mapped to a narrower
	 * column or variable.
	 */
	private long voucherOwnCode;
	/**
	 * Series text and voucherNo are separate fields; nothing here joins them into one voucher
	 * number.
	 */
	private String voucherSeries;
	private int voucherNo;
	private int lineItemNo;
	/**
	 * The byte code fields hold values from -128 to 127 and are stored exactly as given, with no
	 * check against a list of allowed values.
	 */
	private byte entryClubPosition;
	private byte transactionType;
	private byte purpose;
	/**
	 * Subcontractor, retailer and referenced subcontractor codes are independent; any combination
	 * of them can be set, and none is cleared when another is set.
	 */
	private int subContractorCode;
	private int retailorCode;
	private int refSubContractorCode;
	private int itemCode;
	private int categoryCode;
	private int subCategoryCode;
	private int locationCode;
	private int labelNo;
	private String barCode;
	/**
	 * A whole-number count kept as int, whereas the quantities in unit below are BigDecimal and
	 * can carry fractions.
	 */
	private int qtyInPacking;
	/**
	 * Gross, net and fine quantities are set independently; for example, setting net to 10 and
	 * purity to 0.9 leaves fine at its old value, because no code here derives one from the
	 * others.
	 */
	private BigDecimal qtyInUnitGross = BigDecimal.ZERO;
	private BigDecimal qtyInUnitNet = BigDecimal.ZERO;
	private BigDecimal qtyInUnitFine = BigDecimal.ZERO;
	private int unitCode;
	/**
	 * BigDecimal.ZERO has scale 0, so equals returns false against a value such as 0.00 read back
	 * with a scale of 2; compareTo is the comparison that treats both as zero.
	 */
	private BigDecimal rate = BigDecimal.ZERO;
	private int purityCode;
	private BigDecimal purity = BigDecimal.ZERO;
	/**
	 * These clubbed totals are stored apart from the clubbedItems list; nothing sums the list into
	 * them, so a caller that edits the list must update these values itself.
	 */
	private BigDecimal clubbedItemAmount = BigDecimal.ZERO;
	private BigDecimal clubbedItemQtyInUnit = BigDecimal.ZERO;
	private int clubbedItemQtyInPacking;
	private BigDecimal itemAmount = BigDecimal.ZERO;
	/**
	 * Impurity loss and its fine counterpart are two stored values; neither is computed from the
	 * other here.
	 */
	private BigDecimal impurityLoss = BigDecimal.ZERO;
	private BigDecimal impurityLossFine = BigDecimal.ZERO;
	/**
	 * wastageCalcOn is a byte code kept beside the percentage; wastageQty, its fine value and
	 * wastageAmount are stored as given rather than worked out from wastagePer.
	 */
	private BigDecimal wastagePer = BigDecimal.ZERO;
	private byte wastageCalcOn;
	private BigDecimal wastageQty = BigDecimal.ZERO;
	private BigDecimal wastageQtyFine = BigDecimal.ZERO;
	private BigDecimal wastageAmount = BigDecimal.ZERO;
	/**
	 * As with wastage, the labour rate, its calculation-basis byte and the resulting labourCharges
	 * are three independent fields.
	 */
	private BigDecimal labourRate = BigDecimal.ZERO;
	private byte labourCalcOn;
	private BigDecimal labourCharges = BigDecimal.ZERO;
	private BigDecimal otherCharges = BigDecimal.ZERO;
	private String orderNo;
	/**
	 * The long reference codes below default to 0 when never set, and no code here looks them up
	 * or checks that they exist.
	 */
	private long orderTrackingOwnCode;
	private long issueEntryOwnCode;
	private long orderMainReferenceCode;
	private long orderItemReferenceCode;
	private long inventoryMovementOwnCode;
	private BigDecimal alloy = BigDecimal.ZERO;
	private String description;
	/**
	 * The gain and loss values are signed BigDecimals starting at zero; the class places no limit
	 * on their sign or size.
	 */
	private BigDecimal gainLossNet = BigDecimal.ZERO;
	private BigDecimal gainLossGross = BigDecimal.ZERO;
	private BigDecimal gainLossFine = BigDecimal.ZERO;
	private BigDecimal paidWastageWt = BigDecimal.ZERO;
	private BigDecimal estimatedFine = BigDecimal.ZERO;
	private BigDecimal paidAmount = BigDecimal.ZERO;
	private String tag;
	/**
	 * Batch references default to 0; whether they are used is not decided here, even though
	 * maintainBatch is a separate flag of the same line.
	 */
	private long referenceBatchOwnCode;
	private long batchCode;
	private BigDecimal certifiedPurity = BigDecimal.ZERO;
	private String certificateNo;
	private int meltingBranchCode;
	private int recItemAccGroup;
	/**
	 * Kept as text, unlike the BigDecimal purity and certifiedPurity; nothing here parses it or
	 * compares it with those numbers.
	 */
	private String receiptPurity;
	private BigDecimal taxableValue = BigDecimal.ZERO;
	/**
	 * The Quo fields are a second, separate set of labour, wastage, impurity and other-charge
	 * values; setting any of them leaves labourRate, wastagePer, impurityLossFine and otherCharges
	 * untouched, and the reverse holds too.
	 */
	private BigDecimal labourRateQuo = BigDecimal.ZERO;
	private byte labourCalcOnQuo;
	private BigDecimal wastageRateQuo = BigDecimal.ZERO;
	private byte wastageCalcOnQuo;
	private BigDecimal impurityLossFineQuo = BigDecimal.ZERO;
	private BigDecimal otherChargesQuo = BigDecimal.ZERO;
	/**
	 * quoStatus and isApproved are byte codes with no restriction to particular values.
	 */
	private byte quoStatus;
	/**
	 * Because it is a byte with a get accessor, bean tools see a property named isApproved of type
	 * byte, reached through getIsApproved and setIsApproved.
	 */
	private byte isApproved;
	/**
	 * The three flags default to false on a new instance.
	 */
	private boolean cancelFlag;
	private boolean issueWiseEntry;
	private boolean maintainBatch;
	/**
	 * The attribute values of this line, each a SubcontractorIssueReceiptSubEntity; starts empty
	 * and can be appended to in place through the getter.
	 */
	private List<SubcontractorIssueReceiptSubEntity> attributeList = new ArrayList<>();
	/**
	 * Issue references adjusted against this line; starts as an empty, growable list.
	 */
	private List<IssueReceiptReferencesEntity> adjustedIssueRefList = new ArrayList<>();
	/**
	 * Nested lines of this same type; each child has its own three lists, so code that walks the
	 * lines must recurse to reach every level, and the class sets no depth limit.
	 */
	private List<SubcontractorIssueReceiptEntity> clubbedItems = new ArrayList<>();

	/**
	 * The only constructor; it leaves every field at its default, so all values arrive through the
	 * setters afterwards.
	 */
	public SubcontractorIssueReceiptEntity() {
	}

	/**
	 * Returns null when no action was set, since the field has no default.
	 */
	public OperationType getActionRequest() {
		return actionRequest;
	}

	public void setActionRequest(OperationType actionRequest) {
		this.actionRequest = actionRequest;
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

	public int getDocumentType() {
		return documentType;
	}

	public void setDocumentType(int documentType) {
		this.documentType = documentType;
	}

	public int getVoucherTypeCode() {
		return voucherTypeCode;
	}

	public void setVoucherTypeCode(int voucherTypeCode) {
		this.voucherTypeCode = voucherTypeCode;
	}

	public int getVoucherMasterCode() {
		return voucherMasterCode;
	}

	public void setVoucherMasterCode(int voucherMasterCode) {
		this.voucherMasterCode = voucherMasterCode;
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

	public int getLineItemNo() {
		return lineItemNo;
	}

	public void setLineItemNo(int lineItemNo) {
		this.lineItemNo = lineItemNo;
	}

	public byte getEntryClubPosition() {
		return entryClubPosition;
	}

	public void setEntryClubPosition(byte entryClubPosition) {
		this.entryClubPosition = entryClubPosition;
	}

	public byte getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(byte transactionType) {
		this.transactionType = transactionType;
	}

	public byte getPurpose() {
		return purpose;
	}

	public void setPurpose(byte purpose) {
		this.purpose = purpose;
	}

	public int getSubContractorCode() {
		return subContractorCode;
	}

	public void setSubContractorCode(int subContractorCode) {
		this.subContractorCode = subContractorCode;
	}

	public int getRetailorCode() {
		return retailorCode;
	}

	public void setRetailorCode(int retailorCode) {
		this.retailorCode = retailorCode;
	}

	public int getRefSubContractorCode() {
		return refSubContractorCode;
	}

	public void setRefSubContractorCode(int refSubContractorCode) {
		this.refSubContractorCode = refSubContractorCode;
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

	public int getSubCategoryCode() {
		return subCategoryCode;
	}

	public void setSubCategoryCode(int subCategoryCode) {
		this.subCategoryCode = subCategoryCode;
	}

	public int getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	public int getLabelNo() {
		return labelNo;
	}

	public void setLabelNo(int labelNo) {
		this.labelNo = labelNo;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public int getQtyInPacking() {
		return qtyInPacking;
	}

	public void setQtyInPacking(int qtyInPacking) {
		this.qtyInPacking = qtyInPacking;
	}

	public BigDecimal getQtyInUnitGross() {
		return qtyInUnitGross;
	}

	/**
	 * Stores whatever is passed, null included; after a null the getter returns null instead of
	 * the zero default, and the same holds for every BigDecimal setter here.
	 */
	public void setQtyInUnitGross(BigDecimal qtyInUnitGross) {
		this.qtyInUnitGross = qtyInUnitGross;
	}

	public BigDecimal getQtyInUnitNet() {
		return qtyInUnitNet;
	}

	public void setQtyInUnitNet(BigDecimal qtyInUnitNet) {
		this.qtyInUnitNet = qtyInUnitNet;
	}

	public BigDecimal getQtyInUnitFine() {
		return qtyInUnitFine;
	}

	public void setQtyInUnitFine(BigDecimal qtyInUnitFine) {
		this.qtyInUnitFine = qtyInUnitFine;
	}

	public int getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(int unitCode) {
		this.unitCode = unitCode;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public int getPurityCode() {
		return purityCode;
	}

	public void setPurityCode(int purityCode) {
		this.purityCode = purityCode;
	}

	public BigDecimal getPurity() {
		return purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	public BigDecimal getClubbedItemAmount() {
		return clubbedItemAmount;
	}

	public void setClubbedItemAmount(BigDecimal clubbedItemAmount) {
		this.clubbedItemAmount = clubbedItemAmount;
	}

	public BigDecimal getClubbedItemQtyInUnit() {
		return clubbedItemQtyInUnit;
	}

	public void setClubbedItemQtyInUnit(BigDecimal clubbedItemQtyInUnit) {
		this.clubbedItemQtyInUnit = clubbedItemQtyInUnit;
	}

	public int getClubbedItemQtyInPacking() {
		return clubbedItemQtyInPacking;
	}

	public void setClubbedItemQtyInPacking(int clubbedItemQtyInPacking) {
		this.clubbedItemQtyInPacking = clubbedItemQtyInPacking;
	}

	public BigDecimal getItemAmount() {
		return itemAmount;
	}

	public void setItemAmount(BigDecimal itemAmount) {
		this.itemAmount = itemAmount;
	}

	public BigDecimal getImpurityLoss() {
		return impurityLoss;
	}

	public void setImpurityLoss(BigDecimal impurityLoss) {
		this.impurityLoss = impurityLoss;
	}

	public BigDecimal getImpurityLossFine() {
		return impurityLossFine;
	}

	public void setImpurityLossFine(BigDecimal impurityLossFine) {
		this.impurityLossFine = impurityLossFine;
	}

	public BigDecimal getWastagePer() {
		return wastagePer;
	}

	public void setWastagePer(BigDecimal wastagePer) {
		this.wastagePer = wastagePer;
	}

	public byte getWastageCalcOn() {
		return wastageCalcOn;
	}

	public void setWastageCalcOn(byte wastageCalcOn) {
		this.wastageCalcOn = wastageCalcOn;
	}

	public BigDecimal getWastageQty() {
		return wastageQty;
	}

	public void setWastageQty(BigDecimal wastageQty) {
		this.wastageQty = wastageQty;
	}

	public BigDecimal getWastageQtyFine() {
		return wastageQtyFine;
	}

	public void setWastageQtyFine(BigDecimal wastageQtyFine) {
		this.wastageQtyFine = wastageQtyFine;
	}

	public BigDecimal getWastageAmount() {
		return wastageAmount;
	}

	public void setWastageAmount(BigDecimal wastageAmount) {
		this.wastageAmount = wastageAmount;
	}

	public BigDecimal getLabourRate() {
		return labourRate;
	}

	public void setLabourRate(BigDecimal labourRate) {
		this.labourRate = labourRate;
	}

	public byte getLabourCalcOn() {
		return labourCalcOn;
	}

	public void setLabourCalcOn(byte labourCalcOn) {
		this.labourCalcOn = labourCalcOn;
	}

	public BigDecimal getLabourCharges() {
		return labourCharges;
	}

	public void setLabourCharges(BigDecimal labourCharges) {
		this.labourCharges = labourCharges;
	}

	public BigDecimal getOtherCharges() {
		return otherCharges;
	}

	public void setOtherCharges(BigDecimal otherCharges) {
		this.otherCharges = otherCharges;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public long getOrderTrackingOwnCode() {
		return orderTrackingOwnCode;
	}

	public void setOrderTrackingOwnCode(long orderTrackingOwnCode) {
		this.orderTrackingOwnCode = orderTrackingOwnCode;
	}

	public long getIssueEntryOwnCode() {
		return issueEntryOwnCode;
	}

	public void setIssueEntryOwnCode(long issueEntryOwnCode) {
		this.issueEntryOwnCode = issueEntryOwnCode;
	}

	public long getOrderMainReferenceCode() {
		return orderMainReferenceCode;
	}

	public void setOrderMainReferenceCode(long orderMainReferenceCode) {
		this.orderMainReferenceCode = orderMainReferenceCode;
	}

	public long getOrderItemReferenceCode() {
		return orderItemReferenceCode;
	}

	public void setOrderItemReferenceCode(long orderItemReferenceCode) {
		this.orderItemReferenceCode = orderItemReferenceCode;
	}

	public long getInventoryMovementOwnCode() {
		return inventoryMovementOwnCode;
	}

	public void setInventoryMovementOwnCode(long inventoryMovementOwnCode) {
		this.inventoryMovementOwnCode = inventoryMovementOwnCode;
	}

	public BigDecimal getAlloy() {
		return alloy;
	}

	public void setAlloy(BigDecimal alloy) {
		this.alloy = alloy;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getGainLossNet() {
		return gainLossNet;
	}

	public void setGainLossNet(BigDecimal gainLossNet) {
		this.gainLossNet = gainLossNet;
	}

	public BigDecimal getGainLossGross() {
		return gainLossGross;
	}

	public void setGainLossGross(BigDecimal gainLossGross) {
		this.gainLossGross = gainLossGross;
	}

	public BigDecimal getGainLossFine() {
		return gainLossFine;
	}

	public void setGainLossFine(BigDecimal gainLossFine) {
		this.gainLossFine = gainLossFine;
	}

	public BigDecimal getPaidWastageWt() {
		return paidWastageWt;
	}

	public void setPaidWastageWt(BigDecimal paidWastageWt) {
		this.paidWastageWt = paidWastageWt;
	}

	public BigDecimal getEstimatedFine() {
		return estimatedFine;
	}

	public void setEstimatedFine(BigDecimal estimatedFine) {
		this.estimatedFine = estimatedFine;
	}

	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public long getReferenceBatchOwnCode() {
		return referenceBatchOwnCode;
	}

	public void setReferenceBatchOwnCode(long referenceBatchOwnCode) {
		this.referenceBatchOwnCode = referenceBatchOwnCode;
	}

	public long getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(long batchCode) {
		this.batchCode = batchCode;
	}

	public BigDecimal getCertifiedPurity() {
		return certifiedPurity;
	}

	public void setCertifiedPurity(BigDecimal certifiedPurity) {
		this.certifiedPurity = certifiedPurity;
	}

	public String getCertificateNo() {
		return certificateNo;
	}

	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}

	public int getMeltingBranchCode() {
		return meltingBranchCode;
	}

	public void setMeltingBranchCode(int meltingBranchCode) {
		this.meltingBranchCode = meltingBranchCode;
	}

	public int getRecItemAccGroup() {
		return recItemAccGroup;
	}

	public void setRecItemAccGroup(int recItemAccGroup) {
		this.recItemAccGroup = recItemAccGroup;
	}

	public String getReceiptPurity() {
		return receiptPurity;
	}

	public void setReceiptPurity(String receiptPurity) {
		this.receiptPurity = receiptPurity;
	}

	public BigDecimal getTaxableValue() {
		return taxableValue;
	}

	public void setTaxableValue(BigDecimal taxableValue) {
		this.taxableValue = taxableValue;
	}

	public BigDecimal getLabourRateQuo() {
		return labourRateQuo;
	}

	public void setLabourRateQuo(BigDecimal labourRateQuo) {
		this.labourRateQuo = labourRateQuo;
	}

	public byte getLabourCalcOnQuo() {
		return labourCalcOnQuo;
	}

	public void setLabourCalcOnQuo(byte labourCalcOnQuo) {
		this.labourCalcOnQuo = labourCalcOnQuo;
	}

	public BigDecimal getWastageRateQuo() {
		return wastageRateQuo;
	}

	public void setWastageRateQuo(BigDecimal wastageRateQuo) {
		this.wastageRateQuo = wastageRateQuo;
	}

	public byte getWastageCalcOnQuo() {
		return wastageCalcOnQuo;
	}

	public void setWastageCalcOnQuo(byte wastageCalcOnQuo) {
		this.wastageCalcOnQuo = wastageCalcOnQuo;
	}

	public BigDecimal getImpurityLossFineQuo() {
		return impurityLossFineQuo;
	}

	public void setImpurityLossFineQuo(BigDecimal impurityLossFineQuo) {
		this.impurityLossFineQuo = impurityLossFineQuo;
	}

	public BigDecimal getOtherChargesQuo() {
		return otherChargesQuo;
	}

	public void setOtherChargesQuo(BigDecimal otherChargesQuo) {
		this.otherChargesQuo = otherChargesQuo;
	}

	public byte getQuoStatus() {
		return quoStatus;
	}

	public void setQuoStatus(byte quoStatus) {
		this.quoStatus = quoStatus;
	}

	/**
	 * Returns the stored byte unchanged; it is not a boolean, so callers compare it with a code
	 * value.
	 */
	public byte getIsApproved() {
		return isApproved;
	}

	public void setIsApproved(byte isApproved) {
		this.isApproved = isApproved;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public boolean isIssueWiseEntry() {
		return issueWiseEntry;
	}

	public void setIssueWiseEntry(boolean issueWiseEntry) {
		this.issueWiseEntry = issueWiseEntry;
	}

	public boolean isMaintainBatch() {
		return maintainBatch;
	}

	public void setMaintainBatch(boolean maintainBatch) {
		this.maintainBatch = maintainBatch;
	}

	/**
	 * Returns the held list itself, not a copy, so adding or removing entries through it changes
	 * this instance.
	 */
	public List<SubcontractorIssueReceiptSubEntity> getAttributeList() {
		return attributeList;
	}

	/**
	 * Keeps the caller's list reference; later changes the caller makes to that list show up here,
	 * and passing null makes getAttributeList return null.
	 */
	public void setAttributeList(List<SubcontractorIssueReceiptSubEntity> attributeList) {
		this.attributeList = attributeList;
	}

	public List<IssueReceiptReferencesEntity> getAdjustedIssueRefList() {
		return adjustedIssueRefList;
	}

	/**
	 * Same sharing as setAttributeList: the given list is stored by reference.
	 */
	public void setAdjustedIssueRefList(List<IssueReceiptReferencesEntity> adjustedIssueRefList) {
		this.adjustedIssueRefList = adjustedIssueRefList;
	}

	/**
	 * Returns the live nested list; edits to it or to its elements change this line's tree
	 * directly.
	 */
	public List<SubcontractorIssueReceiptEntity> getClubbedItems() {
		return clubbedItems;
	}

	/**
	 * Replaces the whole nested list by reference, dropping the previous children from this
	 * instance.
	 */
	public void setClubbedItems(List<SubcontractorIssueReceiptEntity> clubbedItems) {
		this.clubbedItems = clubbedItems;
	}
}

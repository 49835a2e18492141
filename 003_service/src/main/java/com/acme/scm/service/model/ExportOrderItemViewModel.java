/*
 * Holds one exported order line item as a mutable bean whose getters and setters only read and
 * assign fields, with no validation or derived values. The wrapper-typed fields, including the
 * codes, quantities and rate, stay null until a setter runs. The primitive fields compCode,
 * cancelFlag and documentOwnCode default to 0 or false, so an unset primitive cannot be told apart
 * from an explicit zero. The line can carry both an OrderMain object and a separate
 * orderMainOwnCode, and the class does not keep the two consistent, so a caller filling one must
 * fill the other itself.
 */
package com.acme.scm.service.model;

import com.acme.scm.core.persistence.OrderMain;

import java.math.BigDecimal;
import java.time.LocalDate;

public class ExportOrderItemViewModel {
    /**
     * Null until setOwnCode is called; because it is a Long, a missing code can be told apart from
     * zero.
     */
    private Long ownCode;
    /**
     * Primitive int, so a company code that was never set reads as 0 rather than null.
     */
    private int compCode;
    /**
     * Stores the reference passed to setOrderMain as is, so later changes made to that OrderMain
     * object through other references show through getOrderMain.
     */
    private OrderMain orderMain;
    /**
     * A Byte, so only values from -128 to 127 fit; a block number outside that range cannot be
     * held here.
     */
    private Byte lineItemBlockNo;
    private Integer lineItemNo;
    private Integer entryClubCode;
    private Integer entryClubPosition;
    private Integer itemCode;
    private Integer categoryCode;
    /**
     * Also a Byte with the same -128 to 127 range, and null when no transaction type was set.
     */
    private Byte transactionType;
    private Integer locationCode;
    private Integer labelNo;
    private String barCode;
    /**
     * The quantity, factor, rate, purity and amount fields from here on are BigDecimal with no
     * default, so any arithmetic on them must first handle null.
     */
    private BigDecimal qtyInPacking;
    private BigDecimal qtyInUnitGross;
    /**
     * Nothing here ties the net quantity to the gross quantity above; each is set on its own.
     */
    private BigDecimal qtyInUnitNet;
    private Integer packingTypeCode;
    /**
     * No link to packingTypeCode is enforced; the factor is whatever the caller last set.
     */
    private BigDecimal packingTypeFactor;
    private Integer unitCode;
    private BigDecimal rate;
    /**
     * The rate's packing code and factor are separate fields from packingTypeCode and
     * packingTypeFactor and may hold different values.
     */
    private Integer packingCodeForRate;
    private BigDecimal ratePackingFactor;
    private BigDecimal purity;
    private Integer purityCode;
    /**
     * The four clubbed totals are stored apart from itemAmount and the plain quantities; no method
     * here sums or recomputes them.
     */
    private BigDecimal clubbedItemAmount;
    private BigDecimal clubbedItemQtyInUnit;
    private BigDecimal clubbedItemQtyInPacking;
    private BigDecimal clubbedServiceChargesAmount;
    private BigDecimal itemAmount;
    private Integer referenceEmployeeCode;
    private Integer subcontractorCode;
    private String designNo;
    private String catalogueNo;
    private String narration;
    /**
     * The Boolean wrapper gives three states: null when never set, otherwise true or false.
     * Because it is a wrapper, its getter is getCurrentStatus rather than isCurrentStatus.
     */
    private Boolean currentStatus;

    /**
     * Primitive boolean defaulting to false, read through isCancelFlag following the JavaBeans
     * naming for boolean properties.
     */
    private boolean cancelFlag;
    /**
     * A Long that stays null until set, and independent of whichever OrderMain object is held in
     * orderMain.
     */
    private Long orderMainOwnCode;
    /**
     * Primitive long, so a document code that was never set reads as 0, unlike the nullable
     * orderMainOwnCode.
     */
    private long documentOwnCode;
    /**
     * A date without time or zone; null until setDocumentDate runs.
     */
    private LocalDate documentDate;

    public Long getOwnCode() {
        return ownCode;
    }

    public void setOwnCode(Long ownCode) {
        this.ownCode = ownCode;
    }

    public int getCompCode() {
        return compCode;
    }

    public void setCompCode(int compCode) {
        this.compCode = compCode;
    }

    public OrderMain getOrderMain() {
        return orderMain;
    }

    public void setOrderMain(OrderMain orderMain) {
        this.orderMain = orderMain;
    }

    public Byte getLineItemBlockNo() {
        return lineItemBlockNo;
    }

    public void setLineItemBlockNo(Byte lineItemBlockNo) {
        this.lineItemBlockNo = lineItemBlockNo;
    }

    public Integer getLineItemNo() {
        return lineItemNo;
    }

    public void setLineItemNo(Integer lineItemNo) {
        this.lineItemNo = lineItemNo;
    }

    public Integer getEntryClubCode() {
        return entryClubCode;
    }

    public void setEntryClubCode(Integer entryClubCode) {
        this.entryClubCode = entryClubCode;
    }

    public Integer getEntryClubPosition() {
        return entryClubPosition;
    }

    public void setEntryClubPosition(Integer entryClubPosition) {
        this.entryClubPosition = entryClubPosition;
    }

    public Integer getItemCode() {
        return itemCode;
    }

    public void setItemCode(Integer itemCode) {
        this.itemCode = itemCode;
    }

    public Integer getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(Integer categoryCode) {
        this.categoryCode = categoryCode;
    }

    public Byte getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(Byte transactionType) {
        this.transactionType = transactionType;
    }

    public Integer getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(Integer locationCode) {
        this.locationCode = locationCode;
    }

    public Integer getLabelNo() {
        return labelNo;
    }

    public void setLabelNo(Integer labelNo) {
        this.labelNo = labelNo;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public BigDecimal getQtyInPacking() {
        return qtyInPacking;
    }

    public void setQtyInPacking(BigDecimal qtyInPacking) {
        this.qtyInPacking = qtyInPacking;
    }

    public BigDecimal getQtyInUnitGross() {
        return qtyInUnitGross;
    }

    public void setQtyInUnitGross(BigDecimal qtyInUnitGross) {
        this.qtyInUnitGross = qtyInUnitGross;
    }

    public BigDecimal getQtyInUnitNet() {
        return qtyInUnitNet;
    }

    public void setQtyInUnitNet(BigDecimal qtyInUnitNet) {
        this.qtyInUnitNet = qtyInUnitNet;
    }

    public Integer getPackingTypeCode() {
        return packingTypeCode;
    }

    public void setPackingTypeCode(Integer packingTypeCode) {
        this.packingTypeCode = packingTypeCode;
    }

    public BigDecimal getPackingTypeFactor() {
        return packingTypeFactor;
    }

    public void setPackingTypeFactor(BigDecimal packingTypeFactor) {
        this.packingTypeFactor = packingTypeFactor;
    }

    public Integer getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(Integer unitCode) {
        this.unitCode = unitCode;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public Integer getPackingCodeForRate() {
        return packingCodeForRate;
    }

    public void setPackingCodeForRate(Integer packingCodeForRate) {
        this.packingCodeForRate = packingCodeForRate;
    }

    public BigDecimal getRatePackingFactor() {
        return ratePackingFactor;
    }

    public void setRatePackingFactor(BigDecimal ratePackingFactor) {
        this.ratePackingFactor = ratePackingFactor;
    }

    public BigDecimal getPurity() {
        return purity;
    }

    public void setPurity(BigDecimal purity) {
        this.purity = purity;
    }

    public Integer getPurityCode() {
        return purityCode;
    }

    public void setPurityCode(Integer purityCode) {
        this.purityCode = purityCode;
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

    public BigDecimal getClubbedItemQtyInPacking() {
        return clubbedItemQtyInPacking;
    }

    public void setClubbedItemQtyInPacking(BigDecimal clubbedItemQtyInPacking) {
        this.clubbedItemQtyInPacking = clubbedItemQtyInPacking;
    }

    public BigDecimal getClubbedServiceChargesAmount() {
        return clubbedServiceChargesAmount;
    }

    public void setClubbedServiceChargesAmount(BigDecimal clubbedServiceChargesAmount) {
        this.clubbedServiceChargesAmount = clubbedServiceChargesAmount;
    }

    public BigDecimal getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(BigDecimal itemAmount) {
        this.itemAmount = itemAmount;
    }

    public Integer getReferenceEmployeeCode() {
        return referenceEmployeeCode;
    }

    public void setReferenceEmployeeCode(Integer referenceEmployeeCode) {
        this.referenceEmployeeCode = referenceEmployeeCode;
    }

    public Integer getSubcontractorCode() {
        return subcontractorCode;
    }

    public void setSubcontractorCode(Integer subcontractorCode) {
        this.subcontractorCode = subcontractorCode;
    }

    public String getDesignNo() {
        return designNo;
    }

    public void setDesignNo(String designNo) {
        this.designNo = designNo;
    }

    public String getCatalogueNo() {
        return catalogueNo;
    }

    public void setCatalogueNo(String catalogueNo) {
        this.catalogueNo = catalogueNo;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    /**
     * Returns the wrapper as stored, so a caller that unboxes it into a boolean gets a
     * NullPointerException when the status was never set.
     */
    public Boolean getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(Boolean currentStatus) {
        this.currentStatus = currentStatus;
    }

    public boolean isCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(boolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public Long getOrderMainOwnCode() {
        return orderMainOwnCode;
    }

    public void setOrderMainOwnCode(Long orderMainOwnCode) {
        this.orderMainOwnCode = orderMainOwnCode;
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
}

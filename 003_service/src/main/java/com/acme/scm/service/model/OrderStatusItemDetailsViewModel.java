/*
 * Carries the details of one order item for a status view: item, category, salesperson and
 * goldsmith identity pairs (code plus name), weights, purity, delivery date and status, plus two
 * nested lists of attribute rows and transaction rows. It is a plain mutable bean in which each
 * private field has one getter and one setter that read or assign it directly, with no checks,
 * defaults or derived values. Callers fill it field by field and read it back. Nothing here ties
 * one field to another, so any consistency between codes and names, or between balances and
 * weights, must come from whoever fills it.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

public class OrderStatusItemDetailsViewModel {
    /**
     * Three long identifiers are kept apart: ownCode, orderItemOwnCode and documentOwnCode each
     * have their own accessors, and nothing here copies one into another, so setting one leaves
     * the others at whatever they already held.
     */
    private long ownCode;
    /**
     * The int and long fields start at 0 when the object is built and are never checked, so a
     * reader cannot tell an unset code from a real code of 0.
     */
    private int itemCode;
    private String itemName;
    private int categoryCode;
    private String categoryName;
    /**
     * The BigDecimal fields, from purity through issueBal, start as null and are stored exactly as
     * given, so any arithmetic on a getter result must handle null first.
     */
    private BigDecimal purity;
    private int labelNo;
    private int salesManCode;
    private String salesManName;
    private int goldSmithCode;
    private String goldSmithName;
    /**
     * pieces is a BigDecimal rather than an int, so it can hold a fractional value such as 1.5 if
     * the caller sets one.
     */
    private BigDecimal pieces;
    private BigDecimal grossWt;
    private BigDecimal netWt;
    private LocalDate deliveryDate;
    /**
     * currentStatus holds a number and currentStatusValue holds text. The two have separate
     * setters and nothing here keeps them in step, so setting one does not update the other.
     */
    private int currentStatus;
    private String currentStatusValue;
    private String statusDetails;
    private String designNo;
    private String catalogueNo;
    private String narration;
    /**
     * The two lists have no initializer, so they are null until a setter is called. Their setters
     * keep the reference passed in rather than a copy, and their getters hand back that same list,
     * so adding to it from either side changes what this object holds.
     */
    private List<OrderStatusItemAttributeViewModel> itemAttributeDetails;
    private List<OrderStatusItemTransactionViewModel> itemTransactionDetails;
    private String docNo;
    /**
     * voucherTypeCode, currentVouchTyp and disposeVouchTyp are three independent ints, and none of
     * them is derived from another here.
     */
    private int voucherTypeCode;
    private BigDecimal orderBal;
    private BigDecimal issueBal;
    private long orderItemOwnCode;
    private long documentOwnCode;
    private int orderSlipNo;
    private String orgOrderNo;
    private int currentVouchTyp;
    private int disposeVouchTyp;


    public int getOrderSlipNo() {
        return orderSlipNo;
    }

    public void setOrderSlipNo(int orderSlipNo) {
        this.orderSlipNo = orderSlipNo;
    }

    public long getOwnCode() {
        return ownCode;
    }

    public void setOwnCode(long ownCode) {
        this.ownCode = ownCode;
    }

    public int getItemCode() {
        return itemCode;
    }

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(int categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public BigDecimal getPurity() {
        return purity;
    }

    public void setPurity(BigDecimal purity) {
        this.purity = purity;
    }

    public int getLabelNo() {
        return labelNo;
    }

    public void setLabelNo(int labelNo) {
        this.labelNo = labelNo;
    }

    public int getSalesManCode() {
        return salesManCode;
    }

    public void setSalesManCode(int salesManCode) {
        this.salesManCode = salesManCode;
    }

    public String getSalesManName() {
        return salesManName;
    }

    public void setSalesManName(String salesManName) {
        this.salesManName = salesManName;
    }

    public int getGoldSmithCode() {
        return goldSmithCode;
    }

    public void setGoldSmithCode(int goldSmithCode) {
        this.goldSmithCode = goldSmithCode;
    }

    public String getGoldSmithName() {
        return goldSmithName;
    }

    public void setGoldSmithName(String goldSmithName) {
        this.goldSmithName = goldSmithName;
    }

    public BigDecimal getPieces() {
        return pieces;
    }

    public void setPieces(BigDecimal pieces) {
        this.pieces = pieces;
    }

    public BigDecimal getGrossWt() {
        return grossWt;
    }

    public void setGrossWt(BigDecimal grossWt) {
        this.grossWt = grossWt;
    }

    public BigDecimal getNetWt() {
        return netWt;
    }

    public void setNetWt(BigDecimal netWt) {
        this.netWt = netWt;
    }

    public LocalDate getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(LocalDate deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getStatusDetails() {
        return statusDetails;
    }

    public void setStatusDetails(String statusDetails) {
        this.statusDetails = statusDetails;
    }

    public String getDesignNo() {
        return designNo;
    }

    public void setDesignNo(String designNo) {
        this.designNo = designNo;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public List<OrderStatusItemAttributeViewModel> getItemAttributeDetails() {
        return itemAttributeDetails;
    }

    public void setItemAttributeDetails(List<OrderStatusItemAttributeViewModel> itemAttributeDetails) {
        this.itemAttributeDetails = itemAttributeDetails;
    }

    public List<OrderStatusItemTransactionViewModel> getItemTransactionDetails() {
        return itemTransactionDetails;
    }

    public void setItemTransactionDetails(List<OrderStatusItemTransactionViewModel> itemTransactionDetails) {
        this.itemTransactionDetails = itemTransactionDetails;
    }

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public BigDecimal getOrderBal() {
        return orderBal;
    }

    public void setOrderBal(BigDecimal orderBal) {
        this.orderBal = orderBal;
    }

    public BigDecimal getIssueBal() {
        return issueBal;
    }

    public void setIssueBal(BigDecimal issueBal) {
        this.issueBal = issueBal;
    }

    public long getOrderItemOwnCode() {
        return orderItemOwnCode;
    }

    public void setOrderItemOwnCode(long orderItemOwnCode) {
        this.orderItemOwnCode = orderItemOwnCode;
    }

    public String getCatalogueNo() {
        return catalogueNo;
    }

    public void setCatalogueNo(String catalogueNo) {
        this.catalogueNo = catalogueNo;
    }

    public int getVoucherTypeCode() {
        return voucherTypeCode;
    }

    public void setVoucherTypeCode(int voucherTypeCode) {
        this.voucherTypeCode = voucherTypeCode;
    }

    public String getCurrentStatusValue() {
        return currentStatusValue;
    }

    public void setCurrentStatusValue(String currentStatusValue) {
        this.currentStatusValue = currentStatusValue;
    }

    public long getDocumentOwnCode() {
        return documentOwnCode;
    }

    public void setDocumentOwnCode(long documentOwnCode) {
        this.documentOwnCode = documentOwnCode;
    }

    public String getOrgOrderNo() {
        return orgOrderNo;
    }

    public void setOrgOrderNo(String orgOrderNo) {
        this.orgOrderNo = orgOrderNo;
    }


    public int getCurrentVouchTyp() {
        return currentVouchTyp;
    }

    public void setCurrentVouchTyp(int currentVouchTyp) {
        this.currentVouchTyp = currentVouchTyp;
    }

    public int getDisposeVouchTyp() {
        return disposeVouchTyp;
    }

    public void setDisposeVouchTyp(int disposeVouchTyp) {
        this.disposeVouchTyp = disposeVouchTyp;
    }
}

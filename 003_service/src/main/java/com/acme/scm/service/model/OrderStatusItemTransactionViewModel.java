/*
 * Holds one transaction row for an order item: the order and document identifiers, a date, a
 * document number, a voucher code and name, a goldsmith code and name, the actual gross and net
 * weights, a cancel flag and a narration. Each field has a plain getter and setter that read or
 * assign it with no checks.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;
import java.time.LocalDate;

public class OrderStatusItemTransactionViewModel {
    /**
     * orderOwnCode and documentOwnCode are separate longs, both 0 until set, so a row can carry an
     * order reference without a document reference, or the reverse.
     */
    private long orderOwnCode;
    private LocalDate transactionDate;
    private String docNo;
    private int voucherMasterCode;
    private String voucherMasterName;
    private int goldSmithCode;
    private String goldSmithName;
    private long documentOwnCode;
    /**
     * The weight fields and the date are objects that stay null until set, and they are stored
     * exactly as passed.
     */
    private BigDecimal actualGrossWt;
    /**
     * cancelFlag defaults to false. Its getter uses the boolean is-prefix form, isCancelFlag, so
     * bean tooling exposes it as the property cancelFlag.
     */
    private boolean cancelFlag;
    private BigDecimal actualNetWt;
    private String narration;

    public long getOrderOwnCode() {
        return orderOwnCode;
    }

    public void setOrderOwnCode(long orderOwnCode) {
        this.orderOwnCode = orderOwnCode;
    }

    public LocalDate getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(LocalDate transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public int getVoucherMasterCode() {
        return voucherMasterCode;
    }

    public void setVoucherMasterCode(int voucherMasterCode) {
        this.voucherMasterCode = voucherMasterCode;
    }

    public String getVoucherMasterName() {
        return voucherMasterName;
    }

    public void setVoucherMasterName(String voucherMasterName) {
        this.voucherMasterName = voucherMasterName;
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

    public long getDocumentOwnCode() {
        return documentOwnCode;
    }

    public void setDocumentOwnCode(long documentOwnCode) {
        this.documentOwnCode = documentOwnCode;
    }

    public BigDecimal getActualGrossWt() {
        return actualGrossWt;
    }

    public void setActualGrossWt(BigDecimal actualGrossWt) {
        this.actualGrossWt = actualGrossWt;
    }

    public boolean isCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(boolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public BigDecimal getActualNetWt() {
        return actualNetWt;
    }

    public void setActualNetWt(BigDecimal actualNetWt) {
        this.actualNetWt = actualNetWt;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }
}

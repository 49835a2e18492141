/*
 * Describes one entry in a melting batch: a tag and document number, the goldsmith name, weights,
 * purity and certificate details, labour charges, gain or loss figures and a list of related
 * document rows. The constructor sets every BigDecimal field except meltingInBalance to zero, so
 * sums over those fields do not meet null. The string fields and meltingInBalance stay null until
 * set. documentListMap starts as an empty ArrayList owned by the instance; the getter hands out
 * that same list, so callers can add rows to it directly, and the setter replaces it outright.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeltingBatchDetailsModel {
    private String tag;
    private String docNo;
    private String gSmithName;
    private BigDecimal grossWt;
    private BigDecimal netWt;
    private BigDecimal fineWt;
    /**
     * Certified purity is kept as a String, separate from the BigDecimal purity field, so nothing
     * here parses it or compares it numerically.
     */
    private String ceritifiedPurity;
    private String certificateNo;
    private BigDecimal labourCharges;
    private BigDecimal purity;
    private BigDecimal gainLossWt;
    /**
     * Stored as given; no method here derives it from gainLossWt or any weight.
     */
    private BigDecimal gainLossPercentage;
    private BigDecimal estimateFineWt;
    private String description;
    /**
     * The one BigDecimal field the constructor leaves null, so callers must check for null before
     * doing arithmetic with it.
     */
    private BigDecimal meltingInBalance;
    /**
     * Zeroes eight fields (the three weights, labour charges, purity, both gain or loss figures
     * and the estimated fine weight) so a fresh instance can be summed or shown without null
     * checks. meltingInBalance is not among them.
     */
    public MeltingBatchDetailsModel(){
        this.grossWt=new BigDecimal(0);
        this.netWt=new BigDecimal(0);
        this.fineWt=new BigDecimal(0);
        this.labourCharges=new BigDecimal(0);
        this.purity=new BigDecimal(0);
        this.gainLossWt=new BigDecimal(0);
        this.gainLossPercentage=new BigDecimal(0);
        this.estimateFineWt=new BigDecimal(0);

    }

    /**
     * Declared after the constructor, but Java runs field initialisers before the constructor
     * body, so the empty list exists on every new instance. Each map is an untyped row keyed by
     * String, and the field is package-private.
     */
    List<Map<String,Object>> documentListMap = new ArrayList<>();
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public String getgSmithName() {
        return gSmithName;
    }

    public void setgSmithName(String gSmithName) {
        this.gSmithName = gSmithName;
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

    public BigDecimal getFineWt() {
        return fineWt;
    }

    public void setFineWt(BigDecimal fineWt) {
        this.fineWt = fineWt;
    }

    public String getCeritifiedPurity() {
        return ceritifiedPurity;
    }

    public void setCeritifiedPurity(String ceritifiedPurity) {
        this.ceritifiedPurity = ceritifiedPurity;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }


    public List<Map<String, Object>> getDocumentListMap() {
        return documentListMap;
    }

    /**
     * Swaps in the given list reference; passing null makes getDocumentListMap return null instead
     * of an empty list.
     */
    public void setDocumentListMap(List<Map<String, Object>> documentListMap) {
        this.documentListMap = documentListMap;
    }

    public BigDecimal getGainLossWt() {
        return gainLossWt;
    }

    public void setGainLossWt(BigDecimal gainLossWt) {
        this.gainLossWt = gainLossWt;
    }

    public BigDecimal getGainLossPercentage() {
        return gainLossPercentage;
    }

    public void setGainLossPercentage(BigDecimal gainLossPercentage) {
        this.gainLossPercentage = gainLossPercentage;
    }

    public BigDecimal getLabourCharges() {
        return labourCharges;
    }

    public void setLabourCharges(BigDecimal labourCharges) {
        this.labourCharges = labourCharges;
    }

    public BigDecimal getEstimateFineWt() {
        return estimateFineWt;
    }

    public void setEstimateFineWt(BigDecimal estimateFineWt) {
        this.estimateFineWt = estimateFineWt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getPurity() {
        return purity;
    }

    public void setPurity(BigDecimal purity) {
        this.purity = purity;
    }

    public BigDecimal getMeltingInBalance() {
        return meltingInBalance;
    }

    public void setMeltingInBalance(BigDecimal meltingInBalance) {
        this.meltingInBalance = meltingInBalance;
    }
}

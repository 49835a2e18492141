/*
 * Collects the inputs for a purchase-order requisition: document date, user, generation mode, a
 * parameter byte, item group, season, supplier, requisition number, a completion flag and two
 * lists of PoModuleModel rows. Every member is a direct getter and setter pair over one field, and
 * the class does no validation and no work of its own.
 */
package com.acme.scm.service.model;

import com.acme.common.service.model.PoModuleModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class PoRequisitionModel {
    private LocalDate docDate;
    private int userCode;
    private String userName;
    /**
     * generationMode and parameter are bytes, so they hold only -128 to 127. A larger int from a
     * caller must be cast, and the cast keeps only the low eight bits, so 200 becomes -56.
     */
    private byte generationMode;
    private byte parameter;
    private int itemGroup;
    private String narration;
    private int seasonCode;
    private String groupName;
    private int requisitionNo;
    /**
     * completeReq defaults to false and is read through isCompleteReq.
     */
    private boolean completeReq;
    private int supplierCode;
    /**
     * Both lists start as empty ArrayLists, so a fresh object returns an empty list rather than
     * null. The setters replace the reference with whatever is passed, including null. The getters
     * return the live list, so callers that add to it change this object's contents directly.
     */
    private List<PoModuleModel> purchaseOrderModel = new ArrayList<>();
    private List<PoModuleModel> poCompletedConsolidation = new ArrayList<>();

    public LocalDate getDocDate() {
        return docDate;
    }

    public void setDocDate(LocalDate docDate) {
        this.docDate = docDate;
    }

    public int getUserCode() {
        return userCode;
    }

    public void setUserCode(int userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public byte getGenerationMode() {
        return generationMode;
    }

    public void setGenerationMode(byte generationMode) {
        this.generationMode = generationMode;
    }

    public byte getParameter() {
        return parameter;
    }

    public void setParameter(byte parameter) {
        this.parameter = parameter;
    }

    public int getItemGroup() {
        return itemGroup;
    }

    public void setItemGroup(int itemGroup) {
        this.itemGroup = itemGroup;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public int getSeasonCode() {
        return seasonCode;
    }

    public void setSeasonCode(int seasonCode) {
        this.seasonCode = seasonCode;
    }

    public List<PoModuleModel> getPurchaseOrderModel() {
        return purchaseOrderModel;
    }

    public void setPurchaseOrderModel(List<PoModuleModel> purchaseOrderModel) {
        this.purchaseOrderModel = purchaseOrderModel;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getRequisitionNo() {
        return requisitionNo;
    }

    public void setRequisitionNo(int requisitionNo) {
        this.requisitionNo = requisitionNo;
    }

    public List<PoModuleModel> getPoCompletedConsolidation() {
        return poCompletedConsolidation;
    }

    public void setPoCompletedConsolidation(List<PoModuleModel> poCompletedConsolidation) {
        this.poCompletedConsolidation = poCompletedConsolidation;
    }

    public boolean isCompleteReq() {
        return completeReq;
    }

    public void setCompleteReq(boolean completeReq) {
        this.completeReq = completeReq;
    }

    public int getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(int supplierCode) {
        this.supplierCode = supplierCode;
    }
}

/*
 * Carries one franchisee quotation line as a mutable bean, with every field set and read through a
 * plain getter and setter that do no checks. All codes and types are primitive ints, so unset ones
 * read as 0, while value is the only object field and stays null until set.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;

public class FranchiseeQuotationViewModel {
    /**
     * A long rather than an int, unlike the other codes here, so it can hold identifiers above
     * Integer.MAX_VALUE.
     */
    private long ownCode;
    private int franchiseeTemplateCode;
    private int itemCode;
    private int categoryCode;
    private int supplierCode;
    private int serviceItemCode;
    private int serviceItemType;
    /**
     * The only field that can be null; any calculation that reads it must handle the unset case.
     */
    private BigDecimal value;
    /**
     * A bare int that this class neither names nor checks against value; any meaning comes from
     * the code that reads it.
     */
    private int calculationType;
    /**
     * Defaults to false and is read through isTakePurchaseCost.
     */
    private boolean takePurchaseCost;
    private int subCategoryCode;

    public long getOwnCode() {
        return ownCode;
    }

    public void setOwnCode(long ownCode) {
        this.ownCode = ownCode;
    }

    public int getFranchiseeTemplateCode() {
        return franchiseeTemplateCode;
    }

    public void setFranchiseeTemplateCode(int franchiseeTemplateCode) {
        this.franchiseeTemplateCode = franchiseeTemplateCode;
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

    public int getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(int supplierCode) {
        this.supplierCode = supplierCode;
    }

    public int getServiceItemCode() {
        return serviceItemCode;
    }

    public void setServiceItemCode(int serviceItemCode) {
        this.serviceItemCode = serviceItemCode;
    }

    public int getServiceItemType() {
        return serviceItemType;
    }

    public void setServiceItemType(int serviceItemType) {
        this.serviceItemType = serviceItemType;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public int getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(int calculationType) {
        this.calculationType = calculationType;
    }

    public boolean isTakePurchaseCost() {
        return takePurchaseCost;
    }

    public void setTakePurchaseCost(boolean takePurchaseCost) {
        this.takePurchaseCost = takePurchaseCost;
    }

    public int getSubCategoryCode() {
        return subCategoryCode;
    }

    public void setSubCategoryCode(int subCategoryCode) {
        this.subCategoryCode = subCategoryCode;
    }
}

/*
 * Maps one franchisee_quotation row: a numeric value with a calculation type and a
 * take-purchase-cost flag. Each row is attached to a franchisee template and to an item, category,
 * sub category, supplier and service item. The key is a database-generated OwnCode. A table-level
 * unique constraint declares that no two rows share the same category, item, supplier, service
 * item type, template and service item codes. Getters carry the mapping, and a reattached detached
 * instance is reread before only its changed columns are updated.
 */
package com.acme.scm.core.persistence;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "franchisee_quotation", uniqueConstraints = @UniqueConstraint(columnNames = {"CategoryCode","ItemCode","SupplierCode","ServiceItemType","FranchiseeTemplateCode","ServiceItemCode"}))
@SelectBeforeUpdate
@DynamicUpdate
public class FranchiseeQuotation implements java.io.Serializable, BaseEntityForSCM {

    // Boxed Long so it stays null until the database assigns it on insert through IDENTITY
    // generation.
    private Long ownCode;
    private int tenantCode;
    private int compCode;
    private int franchiseeTemplateCode;
    private int itemCode;
    private int categoryCode;
    private int supplierCode;
    private int serviceItemCode;
    private int serviceItemType;
    private BigDecimal value;
    private int calculationType;
    // takePurchaseCost is absent from the constructor, so new instances start with false until the
    // setter is called.
    private boolean takePurchaseCost;
    private int subCategoryCode;




    public FranchiseeQuotation() {

    }

    // Fills every field except ownCode and takePurchaseCost. The argument order (tenant before
    // company, then template, item, category, supplier, service item code and type) differs from
    // the column order of the unique constraint. Since all are ints, a misplaced argument compiles
    // silently.
    public FranchiseeQuotation(int tenantCode, int compCode, int franchiseeTemplateCode, int itemCode, int categoryCode, int supplierCode, int serviceItemCode, int serviceItemType, BigDecimal value, int calculationType,  int subCategoryCode) {
        this.tenantCode = tenantCode;
        this.compCode = compCode;
        this.franchiseeTemplateCode = franchiseeTemplateCode;
        this.itemCode = itemCode;
        this.categoryCode = categoryCode;
        this.supplierCode = supplierCode;
        this.serviceItemCode = serviceItemCode;
        this.serviceItemType = serviceItemType;
        this.value = value;
        this.calculationType = calculationType;
        this.subCategoryCode = subCategoryCode;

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
    
    @Column(name = "TenantCode", nullable = false)
    public int getTenantCode() {
        return tenantCode;
    }
    
    public void setTenantCode(int tenantCode) {
        this.tenantCode = tenantCode;
    }
    
    @Column(name = "CompCode", nullable = false)
    public int getCompCode() {
        return compCode;
    }
    
    public void setCompCode(int compCode) {
        this.compCode = compCode;
    }
    
    @Column(name = "FranchiseeTemplateCode", nullable = false)
    public int getFranchiseeTemplateCode() {
        return franchiseeTemplateCode;
    }

    public void setFranchiseeTemplateCode(int franchiseeTemplateCode) {
        this.franchiseeTemplateCode = franchiseeTemplateCode;
    }

    @Column(name = "ItemCode", nullable = false)
    public int getItemCode() {
        return itemCode;
    }

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name = "CategoryCode", nullable = false)
    public int getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(int categoryCode) {
        this.categoryCode = categoryCode;
    }

    @Column(name = "SupplierCode", nullable = false)
    public int getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(int supplierCode) {
        this.supplierCode = supplierCode;
    }

    @Column(name = "ServiceItemCode", nullable = false)
    public int getServiceItemCode() {
        return serviceItemCode;
    }

    public void setServiceItemCode(int serviceItemCode) {
        this.serviceItemCode = serviceItemCode;
    }
    @Column(name = "ServiceItemType", nullable = false)
    public int getServiceItemType() {
        return serviceItemType;
    }

    public void setServiceItemType(int serviceItemType) {
        this.serviceItemType = serviceItemType;
    }
    // Value is NOT NULL in the mapping, so the null left by the default constructor must be
    // replaced before saving; its precision shapes only generated schema.
    @Column(name = "Value", nullable = false, precision = 15)
    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    @Column(name = "CalculationType", nullable = false)
    public int getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(int calculationType) {
        this.calculationType = calculationType;
    }

    @Column(name = "TakePurchaseCost", nullable = false)
    public boolean isTakePurchaseCost() {
        return takePurchaseCost;
    }

    public void setTakePurchaseCost(boolean takePurchaseCost) {
        this.takePurchaseCost = takePurchaseCost;
    }

    // Though outside the unique constraint, SubCategoryCode is still a NOT NULL int column, so an
    // instance whose sub category was never set stores 0.
    @Column(name = "SubCategoryCode", nullable = false)
    public int getSubCategoryCode() {
        return subCategoryCode;
    }

    public void setSubCategoryCode(int subCategoryCode) {
        this.subCategoryCode = subCategoryCode;
    }
}

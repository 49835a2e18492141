/*
 * Composite key of tenant, company and item codes for ItemAdditionalInfo, with each part's column
 * named on its getter. equals and hashCode both use all three parts, which Hibernate relies on to
 * match keys in its persistence context.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ItemAdditionalInfoId implements Serializable, BaseEntityForSCM {

    private int tenantCode;
    private int compCode;
    private int itemCode;

    public ItemAdditionalInfoId() {
    }

    public ItemAdditionalInfoId(int tenantCode, int compCode, int itemCode) {
        this.tenantCode = tenantCode;
        this.compCode = compCode;
        this.itemCode = itemCode;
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

    @Column(name = "ItemCode", nullable = false)
    public int getItemCode() {
        return this.itemCode;
    }

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * Equal only when tenant, company and item codes all match.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof ItemAdditionalInfoId)) {
            return false;
        }
        ItemAdditionalInfoId castOther = (ItemAdditionalInfoId) other;

        return (this.getTenantCode() == castOther.getTenantCode())
                && (this.getCompCode() == castOther.getCompCode())
                && (this.getItemCode() == castOther.getItemCode());
    }

    /**
     * Folds the three codes with the 17/37 scheme; for tenant 1, company 2, item 3 the value runs
     * 17, 630, 23312, 862547. Large codes overflow int and wrap, which still gives equal keys
     * equal hashes.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + this.getTenantCode();
        result = 37 * result + this.getCompCode();
        result = 37 * result + this.getItemCode();
        return result;
    }

}

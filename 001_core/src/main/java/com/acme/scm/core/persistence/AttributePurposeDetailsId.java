/*
 * Composite key for attribute_purpose_details, made of tenant, company, purpose and attribute
 * code. It is Serializable and defines value-based equals and hashCode over exactly those four
 * fields, as JPA needs for an embedded id.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AttributePurposeDetailsId implements Serializable {

    private int tenantCode;
    private int compCode;
    private int purposeCode;
    private int attributeCode;

    public AttributePurposeDetailsId() {}

    /**
     * The order is tenant, company, purpose, attribute; the ints are not checked, so swapped
     * arguments build a different key without error.
     */
    public AttributePurposeDetailsId(int tenantCode, int compCode, int purposeCode,
            int attributeCode) {
        this.tenantCode = tenantCode;
        this.compCode = compCode;
        this.purposeCode = purposeCode;
        this.attributeCode = attributeCode;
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

    @Column(name = "PurposeCode", nullable = false)
    public int getPurposeCode() {
        return this.purposeCode;
    }

    public void setPurposeCode(int purposeCode) {
        this.purposeCode = purposeCode;
    }

    @Column(name = "AttributeCode", nullable = false)
    public int getAttributeCode() {
        return this.attributeCode;
    }

    public void setAttributeCode(int attributeCode) {
        this.attributeCode = attributeCode;
    }

    /**
     * Equal only when all four codes match; null or another type gives false.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (!(other instanceof AttributePurposeDetailsId))
            return false;
        AttributePurposeDetailsId castOther = (AttributePurposeDetailsId) other;

        return (this.getTenantCode() == castOther.getTenantCode())
                && (this.getCompCode() == castOther.getCompCode())
                && (this.getPurposeCode() == castOther.getPurposeCode())
                && (this.getAttributeCode() == castOther.getAttributeCode());
    }

    /**
     * Same 17/37 fold as the other keys; for (1, 2, 3, 4) the result is 31914243, so an
     * AttributePicklistValuesId with the same numbers hashes identically, though equals still
     * tells them apart by type.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + this.getTenantCode();
        result = 37 * result + this.getCompCode();
        result = 37 * result + this.getPurposeCode();
        result = 37 * result + this.getAttributeCode();
        return result;
    }

}

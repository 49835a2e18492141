/*
 * Composite key for nominee rows, made of the tenant, company, customer and nominee codes, all
 * not-null ints. equals and hashCode use the same four values, so keys that are equal by value
 * share a hash, as JPA requires of composite identifiers.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CustomerNomineeId implements Serializable {

    private static final long serialVersionUID = 1L;
    // Fields    
    private int tenantCode;
    private int compCode;
    private int customerCode;
    private int nomineeCode;

    // Constructors
    /**
     * default constructor
     */
    public CustomerNomineeId() {
    }

    /**
     * full constructor
     */
    public CustomerNomineeId(int tenantCode, int compCode, int customerCode, int nomineeCode) {
        this.tenantCode = tenantCode;
        this.compCode = compCode;
        this.customerCode = customerCode;
        this.nomineeCode = nomineeCode;
    }

    // Property accessors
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

    @Column(name = "customerCode", nullable = false)
    public int getCustomerCode() {
        return this.customerCode;
    }

    public void setCustomerCode(int customerCode) {
        this.customerCode = customerCode;
    }

    @Column(name = "NomineeCode", nullable = false)
    public int getNomineeCode() {
        return this.nomineeCode;
    }

    public void setNomineeCode(int nomineeCode) {
        this.nomineeCode = nomineeCode;
    }

    /**
     * Any instance of this class or a subclass whose four codes match is equal. Since every field
     * is a primitive int, there is no null case to handle.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof CustomerNomineeId)) {
            return false;
        }
        CustomerNomineeId castOther = (CustomerNomineeId) other;

        return (this.getTenantCode() == castOther.getTenantCode())
                && (this.getCompCode() == castOther.getCompCode())
                && (this.getCustomerCode() == castOther.getCustomerCode())
                && (this.getNomineeCode() == castOther.getNomineeCode());
    }

    /**
     * For codes 1, 2, 3 and 4 the result goes 17 → 630 → 23312 → 862547 → 31914243, which still
     * fits in an int. Larger codes can overflow, and the value then wraps without error.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + this.getTenantCode();
        result = 37 * result + this.getCompCode();
        result = 37 * result + this.getCustomerCode();
        result = 37 * result + this.getNomineeCode();
        return result;
    }

}

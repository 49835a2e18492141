/*
 * Composite primary key for the interest slab entity; it is embedded in the entity and compared by
 * value on all three integer codes.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GoldDepositeInterestSlabsId implements Serializable {

    private int compCode;
    private int tenantCode;
    private int masterCode;

    /**
     * JPA needs this no-argument constructor to build the key when it loads rows.
     */
    public GoldDepositeInterestSlabsId() {
    }

    public GoldDepositeInterestSlabsId(int compCode, int tenantCode, int masterCode) {
        this.compCode = compCode;
        this.tenantCode = tenantCode;
        this.masterCode = masterCode;
    }

    @Column(name = "CompCode", nullable = false)
    public int getCompCode() {
        return this.compCode;
    }

    public void setCompCode(int compCode) {
        this.compCode = compCode;
    }

    @Column(name = "TenantCode", nullable = false)
    public int getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(int tenantCode) {
        this.tenantCode = tenantCode;
    }

    @Column(name = "MasterCode", nullable = false)
    public int getMasterCode() {
        return this.masterCode;
    }

    public void setMasterCode(int masterCode) {
        this.masterCode = masterCode;
    }

    /**
     * Two keys are equal exactly when all three codes match; Hibernate relies on this to find an
     * entity in its session by key.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof GoldDepositeInterestSlabsId)) {
            return false;
        }
        GoldDepositeInterestSlabsId castOther = (GoldDepositeInterestSlabsId) other;

        return (this.getCompCode() == castOther.getCompCode())
                && (this.getTenantCode() == castOther.getTenantCode())
                && (this.getMasterCode() == castOther.getMasterCode());
    }

    /**
     * Folds each code in with the 17 and 37 multipliers, so equal keys hash alike. For example,
     * compCode 1, tenantCode 2 and masterCode 3 give 630, then 23312, then 862547. Large codes
     * wrap around in int arithmetic, which still keeps the result consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + this.getCompCode();
        result = 37 * result + this.getTenantCode();
        result = 37 * result + this.getMasterCode();
        return result;
    }

}

/*
 * Composite primary key for IssueReceiptReferences, made of seven numeric parts whose column names
 * come from the owning entity's attribute overrides. Hibernate compares and hashes key instances
 * to find entities in its persistence context, so equals and hashCode both cover all seven parts.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class IssueReceiptReferencesId implements Serializable, BaseEntityForSCM {

    private long ownCode;
    private int compCode;
    private int tenantCode;
    private long issueOwnCode;
    private long recOwnCode;
    private int finYearCode;
    private int month;

    public IssueReceiptReferencesId() {
    }

    /**
     * Parameter order puts compCode before tenantCode, unlike the column order in the entity's
     * overrides, so positional arguments need care.
     */
    public IssueReceiptReferencesId(long ownCode, int compCode, int tenantCode, long issueOwnCode, long recOwnCode,
                                    int finYearCode, int month) {
        this.ownCode = ownCode;
        this.compCode = compCode;
        this.tenantCode = tenantCode;
        this.issueOwnCode = issueOwnCode;
        this.recOwnCode = recOwnCode;
        this.finYearCode = finYearCode;
        this.month = month;
    }

    public long getOwnCode() {
        return this.ownCode;
    }

    public void setOwnCode(long ownCode) {
        this.ownCode = ownCode;
    }

    public int getCompCode() {
        return this.compCode;
    }

    public void setCompCode(int compCode) {
        this.compCode = compCode;
    }

    public int getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(int tenantCode) {
        this.tenantCode = tenantCode;
    }

    public long getIssueOwnCode() {
        return this.issueOwnCode;
    }

    public void setIssueOwnCode(long issueOwnCode) {
        this.issueOwnCode = issueOwnCode;
    }

    public long getRecOwnCode() {
        return this.recOwnCode;
    }

    public void setRecOwnCode(long recOwnCode) {
        this.recOwnCode = recOwnCode;
    }

    public int getFinYearCode() {
        return this.finYearCode;
    }

    public void setFinYearCode(int finYearCode) {
        this.finYearCode = finYearCode;
    }

    public int getMonth() {
        return this.month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * Two keys are equal only when all seven parts match; the instanceof test also admits
     * subclasses.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof IssueReceiptReferencesId)) {
            return false;
        }
        IssueReceiptReferencesId castOther = (IssueReceiptReferencesId) other;

        return (this.getOwnCode() == castOther.getOwnCode())
                && (this.getCompCode() == castOther.getCompCode())
                && (this.getTenantCode() == castOther.getTenantCode())
                && (this.getIssueOwnCode() == castOther.getIssueOwnCode())
                && (this.getRecOwnCode() == castOther.getRecOwnCode())
                && (this.getFinYearCode() == castOther.getFinYearCode())
                && (this.getMonth() == castOther.getMonth());
    }

    /**
     * Combines the parts with the 17/37 scheme: each step multiplies the running value by 37 and
     * adds the next part. The long parts are cast to int, keeping only their low 32 bits, so
     * ownCode 4294967296 hashes like ownCode 0; equal keys still hash alike, they only collide
     * more often. Changing a key through its setters while it sits in a hash-based set or map
     * changes this value and leaves it in the wrong bucket.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (int) this.getOwnCode();
        result = 37 * result + this.getCompCode();
        result = 37 * result + this.getTenantCode();
        result = 37 * result + (int) this.getIssueOwnCode();
        result = 37 * result + (int) this.getRecOwnCode();
        result = 37 * result + this.getFinYearCode();
        result = 37 * result + this.getMonth();
        return result;
    }

}

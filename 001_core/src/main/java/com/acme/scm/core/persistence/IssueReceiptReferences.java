/*
 * Maps a row of issue_receipt_references to an entity keyed by the seven-part
 * IssueReceiptReferencesId, holding two decimal quantities and a cancel flag. Mapping annotations
 * sit on getters, so Hibernate uses property access throughout. @SelectBeforeUpdate makes
 * Hibernate reload the row before updating a detached instance and skip the UPDATE when nothing
 * changed, and @DynamicUpdate writes only the changed columns.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "issue_receipt_references")
@SelectBeforeUpdate
@DynamicUpdate
public class IssueReceiptReferences implements Serializable, BaseEntityForSCM {

    private IssueReceiptReferencesId id;
    private BigDecimal qtyInUnitNet;
    private BigDecimal qtyInUnitFine;
    private boolean cancelFlag;

    public IssueReceiptReferences() {
    }

    /**
     * Leaves both quantities null and cancelFlag false until their setters run.
     */
    public IssueReceiptReferences(IssueReceiptReferencesId id) {
        this.id = id;
    }

    public IssueReceiptReferences(IssueReceiptReferencesId id, BigDecimal qtyInUnitNet, BigDecimal qtyInUnitFine) {
        this.id = id;
        this.qtyInUnitNet = qtyInUnitNet;
        this.qtyInUnitFine = qtyInUnitFine;
    }

    @EmbeddedId
    @AttributeOverrides({
            // The key class carries no column annotations of its own, so these overrides are what
            // give each key part its column name and NOT NULL rule.
            @AttributeOverride(name = "ownCode", column = @Column(name = "OwnCode", nullable = false)),
            @AttributeOverride(name = "tenantCode",
                    column = @Column(name = "TenantCode", nullable = false)),
            @AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
            @AttributeOverride(name = "issueOwnCode", column = @Column(name = "IssueOwnCode", nullable = false)),
            @AttributeOverride(name = "recOwnCode", column = @Column(name = "RecOwnCode", nullable = false)),
            @AttributeOverride(name = "finYearCode", column = @Column(name = "FinYearCode", nullable = false)),
            @AttributeOverride(name = "month", column = @Column(name = "Month", nullable = false))})
    public IssueReceiptReferencesId getId() {
        return this.id;
    }

    public void setId(IssueReceiptReferencesId id) {
        this.id = id;
    }

    public BigDecimal getQtyInUnitNet() {
        return this.qtyInUnitNet;
    }

    public void setQtyInUnitNet(BigDecimal qtyInUnitNet) {
        this.qtyInUnitNet = qtyInUnitNet;
    }

    public BigDecimal getQtyInUnitFine() {
        return this.qtyInUnitFine;
    }

    public void setQtyInUnitFine(BigDecimal qtyInUnitFine) {
        this.qtyInUnitFine = qtyInUnitFine;
    }

    public boolean isCancelFlag() {
        return this.cancelFlag;
    }

    public void setCancelFlag(boolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

}

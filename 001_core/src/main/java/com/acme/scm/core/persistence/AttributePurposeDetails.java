/*
 * Maps a row of attribute_purpose_details, linking a purpose code to an attribute code within a
 * tenant and company and giving the pair a sequence number. The key lives in
 * AttributePurposeDetailsId, and sequenceNo is the only other column. Hibernate reads the row
 * before updating a reattached instance and updates only the columns that changed.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "attribute_purpose_details")
@SelectBeforeUpdate
@DynamicUpdate
public class AttributePurposeDetails implements Serializable, BaseEntityForSCM {

    private AttributePurposeDetailsId id;
    private int sequenceNo;

    public AttributePurposeDetails() {}

    /**
     * Sets key and sequence in one step; the id object is kept by reference, so changing it
     * afterwards changes this entity's key.
     */
    public AttributePurposeDetails(AttributePurposeDetailsId id, int sequenceNo) {
        this.id = id;
        this.sequenceNo = sequenceNo;
    }

    @EmbeddedId

    @AttributeOverrides({
            @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode",
                    nullable = false)),
            @AttributeOverride(name = "compCode", column = @Column(name = "CompCode",
                    nullable = false)),
            @AttributeOverride(name = "purposeCode", column = @Column(name = "PurposeCode",
                    nullable = false)),
            @AttributeOverride(name = "attributeCode", column = @Column(name = "AttributeCode",
                    nullable = false))})
    public AttributePurposeDetailsId getId() {
        return this.id;
    }

    public void setId(AttributePurposeDetailsId id) {
        this.id = id;
    }

    @Column(name = "SequenceNo", nullable = false)
    public int getSequenceNo() {
        return this.sequenceNo;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }



}

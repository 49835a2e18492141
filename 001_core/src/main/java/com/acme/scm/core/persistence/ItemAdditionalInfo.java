/*
 * Maps a row of item_additional_info to an entity keyed by tenant, company and item codes,
 * carrying one extra setting, the franchisee quotation type. Hibernate uses property access,
 * reloads a detached instance before updating it and writes only changed columns.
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
@Table(name = "item_additional_info")
@SelectBeforeUpdate
@DynamicUpdate
public class ItemAdditionalInfo implements Serializable, BaseEntityForSCM {

    private ItemAdditionalInfoId id;
    private int franchiseeQuotationType;

    public ItemAdditionalInfo() {
    }

    public ItemAdditionalInfo(ItemAdditionalInfoId id) {
        this.id = id;
    }

    public ItemAdditionalInfo(ItemAdditionalInfoId id, int franchiseeQuotationType) {
        this.id = id;
        this.franchiseeQuotationType = franchiseeQuotationType;
    }

    @EmbeddedId
    @AttributeOverrides({
            // These overrides restate the same column names and NOT NULL rules that the key's own
            // getters declare.
            @AttributeOverride(name = "tenantCode",
                    column = @Column(name = "TenantCode", nullable = false)),
            @AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
            @AttributeOverride(name = "itemCode", column = @Column(name = "ItemCode", nullable = false))})
    public ItemAdditionalInfoId getId() {
        return this.id;
    }

    public void setId(ItemAdditionalInfoId id) {
        this.id = id;
    }

    /**
     * Mapped to a primitive int, so a NULL in this column cannot be loaded into the property, and
     * a new instance stores 0 unless set.
     */
    @Column(name = "FranchiseeQuotationType")
    public int getFranchiseeQuotationType() {
        return this.franchiseeQuotationType;
    }

    public void setFranchiseeQuotationType(int franchiseeQuotationType) {
        this.franchiseeQuotationType = franchiseeQuotationType;
    }

}

/*
 * Maps a row of attribute_picklist_values, a named value with a cancel flag keyed by tenant,
 * company, master and attribute code through AttributePicklistValuesId. Property access applies
 * because @EmbeddedId sits on the getter. Hibernate checks a reattached instance against its row
 * before updating and then writes only the columns that changed.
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
@Table(name = "attribute_picklist_values")
@SelectBeforeUpdate
@DynamicUpdate
public class AttributePicklistValues implements Serializable, BaseEntityForSCM {

    private static final long serialVersionUID = 1L;
    private AttributePicklistValuesId id;
    private String name;
    private boolean cancelFlag;

    /**
     * JPA needs this constructor; name starts null and cancelFlag false until set.
     */
    public AttributePicklistValues() {}

    @EmbeddedId

    @AttributeOverrides({
            // These overrides restate the four key columns for this table and take precedence over
            // those declared in the id class.
            @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode",
                    nullable = false)),
            @AttributeOverride(name = "compCode", column = @Column(name = "CompCode",
                    nullable = false)),
            @AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode",
                    nullable = false)),
            @AttributeOverride(name = "attributeCode", column = @Column(name = "AttributeCode",
                    nullable = false))})
    public AttributePicklistValuesId getId() {
        return this.id;
    }

    public void setId(AttributePicklistValuesId id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    @Column(name = "Name", nullable = false)
    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "CancelFlag", nullable = false)
    public boolean isCancelFlag() {
        return this.cancelFlag;
    }

    public void setCancelFlag(boolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }



}

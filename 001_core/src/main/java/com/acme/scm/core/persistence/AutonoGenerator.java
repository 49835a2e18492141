/*
 * Maps a row of autono_generator, keyed by company, tenant and three string keys of up to 20
 * characters, with a single integer ownCode. Property access follows from @EmbeddedId on the
 * getter. Hibernate selects a reattached instance's row before updating and writes only the
 * columns that changed.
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
@Table(name = "autono_generator")
@SelectBeforeUpdate
@DynamicUpdate
public class AutonoGenerator implements Serializable, BaseEntityForSCM {

    private static final long serialVersionUID = 1L;
    private AutonoGeneratorId id;
    private int ownCode;

    public AutonoGenerator() {}

    /**
     * Leaves ownCode at 0 until set; the field is a primitive int, so an insert always writes a
     * number even though OwnCode is not declared non-null.
     */
    public AutonoGenerator(AutonoGeneratorId id) {
        this.id = id;
    }

    public AutonoGenerator(AutonoGeneratorId id, int ownCode) {
        this.id = id;
        this.ownCode = ownCode;
    }

    @EmbeddedId

    @AttributeOverrides({
            // Key1 to Key3 are declared non-null, so each of the three string key parts must be
            // non-null before persisting.
            @AttributeOverride(name = "compCode", column = @Column(name = "CompCode",
                    nullable = false)),
            @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode",
                    nullable = false)),
            @AttributeOverride(name = "key1", column = @Column(name = "Key1", nullable = false,
                    length = 20)),
            @AttributeOverride(name = "key2", column = @Column(name = "Key2", nullable = false,
                    length = 20)),
            @AttributeOverride(name = "key3", column = @Column(name = "Key3", nullable = false,
                    length = 20))})
    public AutonoGeneratorId getId() {
        return this.id;
    }

    public void setId(AutonoGeneratorId id) {
        this.id = id;
    }

    @Column(name = "OwnCode")
    public int getOwnCode() {
        return this.ownCode;
    }

    public void setOwnCode(int ownCode) {
        this.ownCode = ownCode;
    }



}

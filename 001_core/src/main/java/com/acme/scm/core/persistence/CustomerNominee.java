/*
 * Maps customer_nominee rows to an entity keyed by the four-part CustomerNomineeId. The nominee
 * name, relation, two address lines and panno are plain nullable columns. The key columns are
 * restated here with overrides, and each remaining field maps to one column through its getter.
 * Only non-key fields can change on a loaded instance; a different key means a different row.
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
@Table(name = "customer_nominee"
)
@SelectBeforeUpdate
@DynamicUpdate
public class CustomerNominee implements Serializable, BaseEntityForSCM {

    private static final long serialVersionUID = 1L;
    private CustomerNomineeId id;
    private String nomineeName;
    private String relation;
    private String address1;
    private String address2;
    private String panno;

    public CustomerNominee() {
    }

    /**
     * Leaves every non-key field null, so a row saved this way holds only its key.
     */
    public CustomerNominee(CustomerNomineeId id) {
        this.id = id;
    }

    /**
     * Stores the values exactly as given, with no check against the column lengths declared on the
     * getters below.
     */
    public CustomerNominee(CustomerNomineeId id, String nomineeName, String relation, String address1, String address2, String panno) {
        this.id = id;
        this.nomineeName = nomineeName;
        this.relation = relation;
        this.address1 = address1;
        this.address2 = address2;
        this.panno = panno;
    }

    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
        @AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
        @AttributeOverride(name = "customerCode", column = @Column(name = "customerCode", nullable = false)),
        @AttributeOverride(name = "nomineeCode", column = @Column(name = "NomineeCode", nullable = false))})
    public CustomerNomineeId getId() {
        return this.id;
    }

    public void setId(CustomerNomineeId id) {
        this.id = id;
    }

    @Column(name = "NomineeName", length = 200)
    public String getNomineeName() {
        return this.nomineeName;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    @Column(name = "Relation", length = 20)
    public String getRelation() {
        return this.relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    @Column(name = "Address1", length = 300)
    public String getAddress1() {
        return this.address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    @Column(name = "Address2", length = 300)
    public String getAddress2() {
        return this.address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     * The column holds at most ten characters; the entity itself neither checks nor trims the
     * value.
     */
    @Column(name = "PANNo", length = 10)
    public String getPanno() {
        return this.panno;
    }

    public void setPanno(String panno) {
        this.panno = panno;
    }

}

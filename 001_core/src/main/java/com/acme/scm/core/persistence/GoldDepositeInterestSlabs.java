/*
 * Maps rows of gold_deposite_interest_slabs to a JPA entity keyed by the composite
 * GoldDepositeInterestSlabsId, so a row is identified by company, tenant and master code together.
 * Apart from the key, every column is declared nullable; each field is a wrapper or BigDecimal
 * except cancelFlag, which is a primitive boolean. The class only carries values and computes
 * nothing itself.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

/**
 * As on the details entity, only changed columns are updated, and a detached instance is compared
 * with the stored row first.
 */
@Entity
@Table(name = "gold_deposite_interest_slabs")
@DynamicUpdate
@SelectBeforeUpdate
public class GoldDepositeInterestSlabs implements Serializable, BaseEntityForSCM {

    private GoldDepositeInterestSlabsId id;
    private Integer uptoDays;
    private BigDecimal rate;
    private LocalDate startingFrom;
    private Integer otherParentMasterCode;
    private boolean cancelFlag;
    private BigDecimal purity;
    private BigDecimal points;
    private Integer purityCode;		

    /**
     * The overrides name the same columns that the key class already declares on its own getters,
     * so the three key fields map to CompCode, TenantCode and MasterCode either way.
     */
    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false))
        ,
        @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false))
        ,
        @AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false))})
    public GoldDepositeInterestSlabsId getId() {
        return this.id;
    }

    public void setId(GoldDepositeInterestSlabsId id) {
        this.id = id;
    }

    @Column(name = "UptoDays")
    public Integer getUptoDays() {
        return this.uptoDays;
    }

    public void setUptoDays(Integer uptoDays) {
        this.uptoDays = uptoDays;
    }

    /**
     * A precision of 7 with no scale caps the rate at seven digits in total.
     */
    @Column(name = "Rate", precision = 7)
    public BigDecimal getRate() {
        return this.rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    @Type(type = "org.hibernate.type.LocalDateType")
    @Column(name = "StartingFrom", length = 10)
    public LocalDate getStartingFrom() {
        return this.startingFrom;
    }

    public void setStartingFrom(LocalDate startingFrom) {
        this.startingFrom = startingFrom;
    }

    @Column(name = "OtherParentMasterCode")
    public Integer getOtherParentMasterCode() {
        return this.otherParentMasterCode;
    }

    public void setOtherParentMasterCode(Integer otherParentMasterCode) {
        this.otherParentMasterCode = otherParentMasterCode;
    }

    @Column(name = "CancelFlag")
    public boolean isCancelFlag() {
        return this.cancelFlag;
    }

    public void setCancelFlag(boolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    /**
     * Purity is a BigDecimal here but a double on the details entity, so comparing the two needs a
     * conversion.
     */
    @Column(name = "Purity")
    public BigDecimal getPurity() {
        return purity;
    }

    public void setPurity(BigDecimal purity) {
        this.purity = purity;
    }

    @Column(name = "Points")
    public BigDecimal getPoints() {
        return points;
    }

    public void setPoints(BigDecimal points) {
        this.points = points;
    }

    @Column(name = "PurityCode")
	public Integer getPurityCode() {
		return purityCode;
	}

	public void setPurityCode(Integer purityCode) {
		this.purityCode = purityCode;
	}
}

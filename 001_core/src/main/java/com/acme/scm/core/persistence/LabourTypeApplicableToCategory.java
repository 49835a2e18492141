/*
 * Maps one row of labourtype_applicable_tocategory, which links a labour-type text to a category
 * code under a tenant/company/master-code key. All non-key fields are boxed, so each can be null
 * both in memory and in the column. With SelectBeforeUpdate and DynamicUpdate, Hibernate compares
 * a detached instance with the stored row and updates only the changed columns.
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
@Table(name = "labourtype_applicable_tocategory")
@SelectBeforeUpdate() 
@DynamicUpdate
public class LabourTypeApplicableToCategory implements Serializable, BaseEntityForSCM {

	/**
	 * The key must be assigned by the caller; no generation strategy is mapped.
	 */
	private LabourTypeApplicableToCategoryId id;
	private String labourType;
	/**
	 * Boxed, so an unset flag reads as null rather than false, and callers testing it must handle
	 * null before unboxing.
	 */
	private Boolean cancelFlag; 
	/**
	 * Plain column with no association, so changing it does not check that the category exists.
	 */
	private Integer categoryCode;

	public LabourTypeApplicableToCategory() {
	}

	/**
	 * Leaves the label, flag and category null.
	 */
	public LabourTypeApplicableToCategory(
			LabourTypeApplicableToCategoryId id) {
		this.id = id;
	}

	/**
	 * Sets every field at once.
	 */
	public LabourTypeApplicableToCategory(
			LabourTypeApplicableToCategoryId id, String labourType,
			Boolean cancelFlag, Integer categoryCode) {
		this.id = id;
		this.labourType = labourType;
		this.cancelFlag = cancelFlag;
		this.categoryCode = categoryCode;
	}

	@EmbeddedId
	@AttributeOverrides( {
			// Repeats the column names of the embedded id class for this table.
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public LabourTypeApplicableToCategoryId getId() {
		return this.id;
	}

	public void setId(LabourTypeApplicableToCategoryId id) {
		this.id = id;
	}

	@Column(name = "LabourType", length = 40)
	public String getLabourType() {
		return this.labourType;
	}

	public void setLabourType(String labourType) {
		this.labourType = labourType;
	}

	@Column(name = "CancelFlag")
	public Boolean getCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(Boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	@Column(name = "CategoryCode")
	public Integer getCategoryCode() {
		return this.categoryCode;
	}

	public void setCategoryCode(Integer categoryCode) {
		this.categoryCode = categoryCode;
	}

}

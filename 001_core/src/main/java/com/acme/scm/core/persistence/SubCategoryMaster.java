/*
 * JPA entity for sub_category_master. Each row has a tenant, company and master-code key in
 * SubCategoryMasterId, plus a name, a category code and a cancel flag. The unique constraint also
 * covers CategoryCode, so that column is part of what the table guards against duplicates.
 * Annotations on getters give property access, which means the unannotated labourType accessors
 * are mapped too. On update, the row is selected first and only the changed columns are written.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * SubCategoryMaster entity.
 */
@Entity
@Table(name = "sub_category_master", uniqueConstraints = @UniqueConstraint(columnNames = {
		"TenantCode", "CompCode", "MasterCode", "CategoryCode" }))
@SelectBeforeUpdate
@DynamicUpdate
public class SubCategoryMaster implements Serializable, BaseEntityForSCM {

	// Fields

	private SubCategoryMasterId id;
	// Optional, at most 50 characters.
	private String name;	
	private int categoryCode;
	// NOT NULL; as a primitive it is false unless set.
	private boolean cancelflag;
	// Has no @Column, so under property access it is mapped by default to a column named after the
	// property.
	private int labourType;


	// Constructors

	/** default constructor */
	public SubCategoryMaster() {
	}

	/** minimal constructor */
	public SubCategoryMaster(SubCategoryMasterId id, int categoryCode,
			boolean cancelflag) {
		// Leaves name null, which the column allows.
		this.id = id;
		this.categoryCode = categoryCode;
		this.cancelflag = cancelflag;
	}

	/** full constructor */
	public SubCategoryMaster(SubCategoryMasterId id, String name,
			int categoryCode, boolean cancelflag) {
		this.id = id;
		this.name = name;
		this.categoryCode = categoryCode;
		this.cancelflag = cancelflag;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			// Binds each key property to its column; the names must match SubCategoryMasterId's
			// properties.
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false) ),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false) ),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false) ) })
	public SubCategoryMasterId getId() {
		return this.id;
	}

	public void setId(SubCategoryMasterId id) {
		this.id = id;
	}


	@Column(name = "Name", length = 50)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	

	@Column(name = "CategoryCode", nullable = false)
	public int getCategoryCode() {
		return this.categoryCode;
	}

	public void setCategoryCode(int categoryCode) {
		this.categoryCode = categoryCode;
	}

	// The accessor is isCancelflag, which makes the property name cancelflag and pairs it with
	// setCancelflag.
	@Column(name = "Cancelflag", nullable = false)
	public boolean isCancelflag() {
		return this.cancelflag;
	}

	public void setCancelflag(boolean cancelflag) {
		this.cancelflag = cancelflag;
	}


	// Persisted by default because the class uses property access and this getter is not
	// @Transient.
	public int getLabourType() {
		return labourType;
	}

	public void setLabourType(int labourType) {
		this.labourType = labourType;
	}



}

/*
 * Maps a row of purpose_of_attributes, keyed by application, tenant, company and master codes, to
 * a name, a description and a byte named exclusive. It carries no select-before-update or
 * dynamic-update setting, so every update writes all of its columns.
 */
package com.acme.scm.core.persistence;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="purpose_of_attributes")
public class PurposeOfAttributes implements java.io.Serializable, BaseEntityForSCM {
	private PurposeOfAttributesId id;
	private String name;
	private String description;
	private byte exclusive;
	
	public PurposeOfAttributes() {
	}
		
	/**
	 * Leaves exclusive at 0. Both strings must be non-null before saving, because their columns do
	 * not accept null.
	 */
	public PurposeOfAttributes(PurposeOfAttributesId id, String name, String description) {		
		this.id = id;
		this.name = name;
		this.description = description;
	}
		
	@EmbeddedId
	@AttributeOverrides( {
		@AttributeOverride(name="applicationCode", column=
		@Column(name="ApplicationCode", nullable=false) ), 
		@AttributeOverride(name="tenantCode", column=
		@Column(name="TenantCode", nullable=false) ), 
		@AttributeOverride(name="compCode", column=
		@Column(name="CompCode", nullable=false) ), 
		@AttributeOverride(name="masterCode", column=
		@Column(name="MasterCode", nullable=false) ) } )
	public PurposeOfAttributesId getId() {
		return id;
	}
	
	public void setId(PurposeOfAttributesId id) {
		this.id = id;
	}
	
	@Column(name="Name", nullable=false, length=100)
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	@Column(name="Description", nullable=false, length=100)
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}

	public byte getExclusive() {
		return exclusive;
	}

	public void setExclusive(byte exclusive) {
		this.exclusive = exclusive;
	}
	
}

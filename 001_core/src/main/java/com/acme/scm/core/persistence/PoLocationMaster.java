/*
 * Maps a po_location_master row keyed by the composite PoLocationMasterId of company, tenant and
 * master codes, holding a location number, an action byte and sub-location and cancel flags. The
 * key has no generator, so the caller builds and sets the id before persisting.
 */
package com.acme.scm.core.persistence;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "po_location_master")
@SelectBeforeUpdate
@DynamicUpdate
public class PoLocationMaster implements java.io.Serializable, BaseEntityForSCM {

	private PoLocationMasterId id;
	private int location;
	private byte action;
	private boolean subLocation;
	private boolean cancelFlag;

	/**
	 * The overrides restate the column names the key class already declares and take precedence
	 * over them, so a column rename must be made here as well as in PoLocationMasterId.
	 */
	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public PoLocationMasterId getId() {
		return id;
	}

	public void setId(PoLocationMasterId id) {
		this.id = id;
	}

	@Column(name = "Location")
	public int getLocation() {
		return location;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	@Column(name = "Action")
	public byte getAction() {
		return action;
	}

	public void setAction(byte action) {
		this.action = action;
	}

	@Column(name = "SubLocation")
	public boolean isSubLocation() {
		return subLocation;
	}

	public void setSubLocation(boolean subLocation) {
		this.subLocation = subLocation;
	}

	@Column(name = "CancelFlag")
	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

}

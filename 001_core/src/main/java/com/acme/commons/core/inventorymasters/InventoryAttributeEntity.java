/*
 * Carries one inventory attribute as a mutable serializable bean: callers fill it through the
 * setters and read it back through the getters, with no validation or derived values in between.
 */
package com.acme.commons.core.inventorymasters;

import java.io.Serializable;

/**
 * An attribute of the inventory module, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class InventoryAttributeEntity implements Serializable {

	/**
	 * Fixed at 1; Java serialization rejects a stream whose stored value differs, so changing it
	 * stops older serialized copies from being read.
	 */
	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private String name;
	/**
	 * Byte code stored as given; an int argument must be cast, and the range is -128 to 127.
	 */
	private byte dataType;
	private String specialStatusTag;
	private byte useInBatchCreation;
	private String picture;
	private boolean cancelFlag;

	/**
	 * A new instance holds 0 codes, null strings and a false cancelFlag until the setters run.
	 */
	public InventoryAttributeEntity() {
	}

	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	public int getMasterCode() {
		return masterCode;
	}

	public void setMasterCode(int masterCode) {
		this.masterCode = masterCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public byte getDataType() {
		return dataType;
	}

	public void setDataType(byte dataType) {
		this.dataType = dataType;
	}

	public String getSpecialStatusTag() {
		return specialStatusTag;
	}

	public void setSpecialStatusTag(String specialStatusTag) {
		this.specialStatusTag = specialStatusTag;
	}

	public byte getUseInBatchCreation() {
		return useInBatchCreation;
	}

	public void setUseInBatchCreation(byte useInBatchCreation) {
		this.useInBatchCreation = useInBatchCreation;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

/*
 * Links one attribute code and its value to an inventory line through invOwnCode, as a plain
 * serializable bean.
 */
package com.acme.common.service.model.documentConversion;

import java.io.Serializable;

/**
 * Attribute of an inventory line of a converted document.
 */
public class InventoryAttributeViewModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A long, so an inventory line's int ownCode widens into it without loss.
	 */
	private long invOwnCode;
	private int attributeCode;
	/**
	 * Both a free-text value and a nullable lookup code can be stored. The bean allows both,
	 * either or neither, and leaves it to readers to decide which one applies.
	 */
	private String attributeValue;
	private Integer attributeLookupCode;

	public InventoryAttributeViewModel() {
		super();
	}

	public long getInvOwnCode() {
		return invOwnCode;
	}

	public void setInvOwnCode(long invOwnCode) {
		this.invOwnCode = invOwnCode;
	}

	public int getAttributeCode() {
		return attributeCode;
	}

	public void setAttributeCode(int attributeCode) {
		this.attributeCode = attributeCode;
	}

	public String getAttributeValue() {
		return attributeValue;
	}

	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}

	public Integer getAttributeLookupCode() {
		return attributeLookupCode;
	}

	public void setAttributeLookupCode(Integer attributeLookupCode) {
		this.attributeLookupCode = attributeLookupCode;
	}
}

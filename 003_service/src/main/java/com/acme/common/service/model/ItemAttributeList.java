/*
 * Holds one attribute row as a serializable bean with plain accessors. It is the element type of
 * the attribute list in the clubbed item model.
 */
package com.acme.common.service.model;

import java.io.Serializable;

/**
 * One attribute (code, value, lookup code) of an item, a SCM item or an order item.
 */
public class ItemAttributeList implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A Long wrapper, so it reads null until set, unlike the primitive attributeCode, which reads
	 * 0.
	 */
	private Long itemOwnCode;
	private int attributeCode;
	private String attributeName;
	private String attributeValue;
	/**
	 * An Integer wrapper, so null means no lookup code, as distinct from code 0.
	 */
	private Integer attributeLookupCode;
	/**
	 * A byte that defaults to 0; this class defines no values for it.
	 */
	private byte type;

	public ItemAttributeList() {
		super();
	}

	public Long getItemOwnCode() {
		return itemOwnCode;
	}

	public void setItemOwnCode(Long itemOwnCode) {
		this.itemOwnCode = itemOwnCode;
	}

	public int getAttributeCode() {
		return attributeCode;
	}

	public void setAttributeCode(int attributeCode) {
		this.attributeCode = attributeCode;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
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

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}
}

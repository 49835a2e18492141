package com.acme.common.core.scm;

import java.io.Serializable;

/**
 * An attribute value of an order item line.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class OrderItemSubEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int attributeCode;
	private byte type;
	private String attributeValue;
	private int attributeLookupValue;

	public OrderItemSubEntity() {
	}

	public int getAttributeCode() {
		return attributeCode;
	}

	public void setAttributeCode(int attributeCode) {
		this.attributeCode = attributeCode;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public String getAttributeValue() {
		return attributeValue;
	}

	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}

	public int getAttributeLookupValue() {
		return attributeLookupValue;
	}

	public void setAttributeLookupValue(int attributeLookupValue) {
		this.attributeLookupValue = attributeLookupValue;
	}
}

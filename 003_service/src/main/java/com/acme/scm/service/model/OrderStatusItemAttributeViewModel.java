/*
 * Describes one attribute of an order item as a mutable bean, tied to the item by its own code and
 * identified by the attribute code.
 */
package com.acme.scm.service.model;

/**
 * An attribute of an order item (type 1 general attribute, otherwise SCM item attribute).
 */
public class OrderStatusItemAttributeViewModel {

	private long orderItemOwnCode;
	/**
	 * Kept as a byte; the class comment gives its meaning, and nothing here checks the value.
	 */
	private byte type;
	private int attributeCode;
	private String attributeName;
	private String attributeValue;
	/**
	 * Boxed so that null can mean no lookup value, whereas the primitive fields above default to
	 * zero.
	 */
	private Integer attributeLookUpValue;

	public long getOrderItemOwnCode() {
		return orderItemOwnCode;
	}

	public void setOrderItemOwnCode(long orderItemOwnCode) {
		this.orderItemOwnCode = orderItemOwnCode;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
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

	public Integer getAttributeLookUpValue() {
		return attributeLookUpValue;
	}

	public void setAttributeLookUpValue(Integer attributeLookUpValue) {
		this.attributeLookUpValue = attributeLookUpValue;
	}
}

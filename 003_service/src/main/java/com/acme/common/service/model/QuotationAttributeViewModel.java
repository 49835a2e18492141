/*
 * Holds one quotation attribute as a mutable, serializable bean; its getters and setters only
 * store and return values, with no check on any of them.
 */
package com.acme.common.service.model;

import java.io.Serializable;

/**
 * One attribute (code and value) of a supplier quotation, at position seqNo (1 to 5).
 */
public class QuotationAttributeViewModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Nothing here keeps seqNo within the 1 to 5 range named above. setSeqNo stores any int as
	 * given.
	 */
	private int seqNo;
	private int attributeCode;
	private String attributeName;
	/**
	 * Starts as an empty string rather than null, so a new instance can be read without a null
	 * check. setAttributeValue(null) still stores null.
	 */
	private String attributeValue = "";
	private int isFound;

	public QuotationAttributeViewModel() {
		super();
	}

	public int getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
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

	public int getIsFound() {
		return isFound;
	}

	public void setIsFound(int isFound) {
		this.isFound = isFound;
	}
}

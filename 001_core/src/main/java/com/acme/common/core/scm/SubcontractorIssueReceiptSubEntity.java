/*
 * Holds one attribute entry of an issue or receipt line as a code, a text value, a lookup number,
 * a batch flag and a sequence number, with plain accessors and no logic.
 */
package com.acme.common.core.scm;

import java.io.Serializable;

/**
 * An attribute value of a subcontractor or retailer issue/receipt line.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class SubcontractorIssueReceiptSubEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int attributeCode;
	private String attributeValue;
	/**
	 * Both the text value and this lookup number are kept; nothing here makes them agree or
	 * chooses one.
	 */
	private int attributeLookUpValue;
	private boolean addToBatch;
	/**
	 * Defaults to 0; no code here orders entries by it or checks that it is unique within a line's
	 * list.
	 */
	private int seqNo;

	public SubcontractorIssueReceiptSubEntity() {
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

	public int getAttributeLookUpValue() {
		return attributeLookUpValue;
	}

	public void setAttributeLookUpValue(int attributeLookUpValue) {
		this.attributeLookUpValue = attributeLookUpValue;
	}

	public boolean isAddToBatch() {
		return addToBatch;
	}

	public void setAddToBatch(boolean addToBatch) {
		this.addToBatch = addToBatch;
	}

	public int getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}
}

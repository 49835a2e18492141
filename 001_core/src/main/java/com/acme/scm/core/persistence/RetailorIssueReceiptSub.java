/*
 * Maps one row of retailor_issue_receipt_sub as a JPA entity. The row holds an attribute value and
 * lookup value, a batch flag, a club position and a sequence number, and is keyed by the embedded
 * RetailorIssueReceiptSubId. The mapping annotations sit on the getters, so JPA reads and writes
 * the columns through the accessors. Hibernate selects a detached row before updating it and
 * writes only the columns that changed.
 */
package com.acme.scm.core.persistence;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "retailor_issue_receipt_sub")
@org.hibernate.annotations.SelectBeforeUpdate
@org.hibernate.annotations.DynamicUpdate
public class RetailorIssueReceiptSub implements java.io.Serializable,BaseEntityForSCM {

	/**
	 * Composite key made of retailor code, financial year, attribute code and document date; two
	 * instances with equal ids stand for the same row.
	 */
	private RetailorIssueReceiptSubId id;
	/**
	 * Tenant and company codes are plain non-null columns here, not part of the key.
	 */
	private int tenantCode;
	private int compCode;
	private String attributeValue;		
	private int attributeLookUpValue;
	private boolean addToBatch;
	private int entryClubPosition;
	private int seqNo;
	
	@EmbeddedId
	@AttributeOverrides({
		@AttributeOverride(name = "retailorOwnCode", column = @Column(name = "RetailorOwnCode", nullable = false)),		
		@AttributeOverride(name = "attributeCode", column = @Column(name = "AttributeCode", nullable = false)) })
	public RetailorIssueReceiptSubId getId() {
		return id;
	}

	public void setId(RetailorIssueReceiptSubId id) {
		this.id = id;
	}
	
	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}
	

	@Column(name = "AttributeValue", nullable = false)
	public String getAttributeValue() {
		return attributeValue;
	}

	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}
		
	@Column(name = "AttributeLookUpValue", nullable = false, length = 100)
	public int getAttributeLookUpValue() {
		return attributeLookUpValue;
	}

	public void setAttributeLookUpValue(int attributeLookUpValue) {
		this.attributeLookUpValue = attributeLookUpValue;
	}

	/**
	 * A boolean getter with the get prefix still pairs with setAddToBatch as a JPA property, so
	 * the column is read and written through it.
	 */
	@Column(name = "AddToBatch", nullable = false)
	public boolean getAddToBatch() {
		return addToBatch;
	}

	public void setAddToBatch(boolean addToBatch) {
		this.addToBatch = addToBatch;
	}

	@Column(name = "EntryClubPosition", nullable = false)
	public int getEntryClubPosition() {
		return entryClubPosition;
	}

	public void setEntryClubPosition(int entryClubPosition) {
		this.entryClubPosition = entryClubPosition;
	}

	@Column(name = "SeqNo", nullable = false)
	public int getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}
}

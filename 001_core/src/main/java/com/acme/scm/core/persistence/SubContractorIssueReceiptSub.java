/*
 * JPA entity for subcontractor_issue_receipt_sub, holding one attribute value for an issue or
 * receipt record. The composite key combines the record's own code, the attribute code and the
 * financial-year code, and tenant and company are plain columns outside the key. Each row stores
 * the value as text and as an int lookup, along with a flag for adding it to the batch, an entry
 * position and a sequence number. With only the implicit constructor, callers set the id and every
 * field through the setters.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * SubContractorIssueReceiptSub entity.
 */
@Entity
@Table(name = "subcontractor_issue_receipt_sub")
@SelectBeforeUpdate
@DynamicUpdate
public class SubContractorIssueReceiptSub implements Serializable, BaseEntityForSCM {

	// Fields

	private SubContractorIssueReceiptSubId id;
	/**
	 * Not part of the key, so the key alone must be unique across tenants and companies.
	 */
	private int tenantCode;
	private int compCode;
	/**
	 * Required text with no length given, so it defaults to JPA's 255.
	 */
	private String attributeValue;
	/**
	 * Stored as an int lookup next to the free-text value.
	 */
	private int attributeLookUpValue;
	private boolean addToBatch;
	private int entryClubPosition;
	private int seqNo;

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			// Each override names a key property, so renaming a key property means changing the
			// name here as well.
			@AttributeOverride(name = "issueRecOwnCode", column = @Column(name = "IssueRecOwnCode", nullable = false) ),
			@AttributeOverride(name = "attributeCode", column = @Column(name = "AttributeCode", nullable = false) ),
			@AttributeOverride(name = "finYearCode", column = @Column(name = "FinYearCode", nullable = false) ) })
	public SubContractorIssueReceiptSubId getId() {
		return this.id;
	}

	public void setId(SubContractorIssueReceiptSubId id) {
		this.id = id;
	}

	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return this.compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@Column(name = "AttributeValue", nullable = false)
	public String getAttributeValue() {
		return this.attributeValue;
	}

	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}

	@Column(name = "AttributeLookUpValue", nullable = false, length = 100)
	public int getAttributeLookUpValue() {
		return this.attributeLookUpValue;
	}

	public void setAttributeLookUpValue(int attributeLookUpValue) {
		this.attributeLookUpValue = attributeLookUpValue;
	}

	/**
	 * A get-prefixed boolean getter still defines the property addToBatch for Hibernate.
	 */
	@Column(name = "AddToBatch", nullable = false)
	public boolean getAddToBatch() {
		return this.addToBatch;
	}

	public void setAddToBatch(boolean addToBatch) {
		this.addToBatch = addToBatch;
	}

	@Column(name = "EntryClubPosition", nullable = false)
	public int getEntryClubPosition() {
		return this.entryClubPosition;
	}

	public void setEntryClubPosition(int entryClubPosition) {
		this.entryClubPosition = entryClubPosition;
	}

	/**
	 * NOT NULL, and as primitives entryClubPosition and seqNo are 0 unless set.
	 */
	@Column(name = "SeqNo", nullable = false)
	public int getSeqNo() {
		return this.seqNo;
	}

	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}

	

}

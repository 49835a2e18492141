/*
 * Holds the four-part key of a subcontractor issue/receipt row as an embeddable value. Its columns
 * are mapped through annotations on the getters, so persistence reads and writes through the
 * accessors rather than the fields. Equality and hashing use only the own code, attribute code and
 * financial-year code, while the document date is carried and mapped but never affects identity.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class SubContractorIssueReceiptSubId implements Serializable, BaseEntityForSCM {

	private long issueRecOwnCode;
	private int attributeCode;
	private int finYearCode;
	private LocalDate documentDate;

	public SubContractorIssueReceiptSubId() {
	}
	
	
	@Column(name = "DocumentDate", nullable = false)
	public LocalDate getDocumentDate() {
		return this.documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	@Column(name = "IssueRecOwnCode", nullable = false)
	public long getIssueRecOwnCode() {
		return this.issueRecOwnCode;
	}

	public void setIssueRecOwnCode(long issueRecOwnCode) {
		this.issueRecOwnCode = issueRecOwnCode;
	}

	@Column(name = "AttributeCode", nullable = false)
	public int getAttributeCode() {
		return this.attributeCode;
	}

	public void setAttributeCode(int attributeCode) {
		this.attributeCode = attributeCode;
	}

	/**
	 * FinYearCode is declared unique as well as non-null, which matters when the schema is
	 * generated from these mappings.
	 */
	@Column(name = "FinYearCode", unique = true, nullable = false)
	public int getFinYearCode() {
		return this.finYearCode;
	}

	public void setFinYearCode(int finYearCode) {
		this.finYearCode = finYearCode;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;

		if (!(other instanceof SubContractorIssueReceiptSubId))
			return false;
        
        SubContractorIssueReceiptSubId castOther = (SubContractorIssueReceiptSubId) other;
		// Two keys that differ only in document date compare equal here.
		return this.getIssueRecOwnCode() == castOther.getIssueRecOwnCode()
				&& this.getAttributeCode() == castOther.getAttributeCode()
				&& this.getFinYearCode() == castOther.getFinYearCode();
	}

	@Override
	public int hashCode() {
		int result = 17;
		// The cast keeps only the low 32 bits of the long, so 4294967297 and 1 add the same amount
		// to the hash. Equal keys still hash alike because equals compares the same three fields.
		result = 37 * result + (int) issueRecOwnCode;
		result = 37 * result + attributeCode;
		result = 37 * result + finYearCode;
		return result;

	}

}

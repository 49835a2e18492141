/*
 * Composite primary key embedded in RetailorIssueReceiptSub: a retailor code, a financial year
 * code, an attribute code and a document date. Equality compares all four values. The hash mixes
 * only the retailor and attribute codes, so equal keys still hash alike, but keys that differ only
 * in year or date share a hash.
 */
package com.acme.scm.core.persistence;

import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class RetailorIssueReceiptSubId implements java.io.Serializable,BaseEntityForSCM {

	private long retailorOwnCode;
	private int finYearCode;
	private int attributeCode;
	/**
	 * Compared with Objects.equals, so two ids whose dates are both null count as equal, although
	 * the column is declared non-null.
	 */
	private LocalDate documentDate;
	
	
	@Column(name="documentDate", nullable = false)
	public LocalDate getDocumentDate() {
		return documentDate;
	}
	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}
	
	@Column(name="finYearCode", nullable = false)
	public int getFinYearCode() {
		return finYearCode;
	}

	public void setFinYearCode(int finYearCode) {
		this.finYearCode = finYearCode;
	}
	
	
	@Column(name = "RetailorOwnCode", nullable = false)
	public long getRetailorOwnCode() {
		return retailorOwnCode;
	}

	public void setRetailorOwnCode(long retailorOwnCode) {
		this.retailorOwnCode = retailorOwnCode;
	}
	
	@Column(name = "AttributeCode", nullable = false)
	public int getAttributeCode() {
		return attributeCode;
	}

	public void setAttributeCode(int attributeCode) {
		this.attributeCode = attributeCode;
	}
		
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// Any subclass instance also passes this check and is then compared by value on the four
		// fields below.
		if (!(other instanceof RetailorIssueReceiptSubId))
			return false;
		RetailorIssueReceiptSubId castOther = (RetailorIssueReceiptSubId) other;

		return (this.getRetailorOwnCode() == castOther.getRetailorOwnCode())
				&& (this.getAttributeCode() == castOther.getAttributeCode())
				&& (this.getFinYearCode() == castOther.getFinYearCode())
				&& java.util.Objects.equals(this.getDocumentDate(), castOther.getDocumentDate());
	}

	@Override
	public int hashCode() {
		int result = 17;

		// The long code is cast to int, which keeps only its low 32 bits, so 4294967297 hashes
		// like 1. For example, code 5 with attribute 2 gives 17*37+5 = 634, then 634*37+2 = 23460.
		result = 37 * result + (int) this.getRetailorOwnCode();
		result = 37 * result + this.getAttributeCode();
				
		return result;
	}
	
}

/*
 * Embeddable two-part key of SavingSchemeReportRecords, holding a unique id and an order own code.
 * Equality compares both long values, and hashCode combines them, so equal keys always hash alike.
 * The no-argument constructor lets JPA instantiate the key and leaves both values at 0.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class SavingSchemeReportRecordsId implements Serializable {

	private long uniqueId;
	private long orderOwnCode;

	public SavingSchemeReportRecordsId() {
	}

	public SavingSchemeReportRecordsId(long uniqueId, long orderOwnCode) {
		this.uniqueId = uniqueId;
		this.orderOwnCode = orderOwnCode;
	}

	@Column(name = "UniqueId", nullable = false)
	public long getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(long id) {
		this.uniqueId = id;
	}

	@Column(name = "orderOwnCode", nullable = false)
	public long getOrderOwnCode() {
		return this.orderOwnCode;
	}

	public void setOrderOwnCode(long orderOwnCode) {
		this.orderOwnCode = orderOwnCode;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SavingSchemeReportRecordsId))
			return false;
		SavingSchemeReportRecordsId castOther = (SavingSchemeReportRecordsId) other;

		return (this.getUniqueId() == castOther.getUniqueId())
				&& (this.getOrderOwnCode() == castOther.getOrderOwnCode());
	}

	@Override
	public int hashCode() {
		int result = 17;

		// The (int) cast keeps only the low 32 bits. For example, uniqueId 4294967297 hashes like
		// 1 (37*17+1 = 630), which is allowed because equals still compares the full longs.
		result = 37 * result + (int) this.getUniqueId();
		result = 37 * result + (int) this.getOrderOwnCode();
		return result;
	}

}

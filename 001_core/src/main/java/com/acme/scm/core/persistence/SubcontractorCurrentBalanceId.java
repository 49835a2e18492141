/*
 * An embeddable composite key of four int codes: the four together identify one balance row.
 * Because equals and hashCode both use all four, Hibernate and hash-based collections treat two
 * keys with the same codes as the same row.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of the running balance of a subcontractor (goldsmith) for one item type (gold, silver ...).
 */
@Embeddable
public class SubcontractorCurrentBalanceId implements Serializable {

	private int tenantCode;
	private int compCode;
	private int subcontractorCode;
	private int itemType;

	/**
	 * JPA needs the no-argument constructor to build keys from loaded rows; the four-argument
	 * constructor fills every part at once.
	 */
	public SubcontractorCurrentBalanceId() {
	}

	public SubcontractorCurrentBalanceId(int tenantCode, int compCode, int subcontractorCode, int itemType) {
		this.tenantCode = tenantCode;
		this.compCode = compCode;
		this.subcontractorCode = subcontractorCode;
		this.itemType = itemType;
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

	@Column(name = "SubcontractorCode", nullable = false)
	public int getSubcontractorCode() {
		return this.subcontractorCode;
	}

	public void setSubcontractorCode(int subcontractorCode) {
		this.subcontractorCode = subcontractorCode;
	}

	@Column(name = "ItemType", nullable = false)
	public int getItemType() {
		return this.itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SubcontractorCurrentBalanceId))
			return false;
		SubcontractorCurrentBalanceId castOther = (SubcontractorCurrentBalanceId) other;

		// Compares every key part by value, so two keys are equal exactly when all four codes
		// match; two new instances with all codes 0 are equal.
		return (this.getTenantCode() == castOther.getTenantCode())
				&& (this.getCompCode() == castOther.getCompCode())
				&& (this.getSubcontractorCode() == castOther.getSubcontractorCode())
				&& (this.getItemType() == castOther.getItemType());
	}

	@Override
	public int hashCode() {
		// Mixes the same four parts that equals compares, so equal keys always hash alike. With
		// tenant 1, company 2, subcontractor 3 and item type 4: 17*37+1 = 630, 630*37+2 = 23312,
		// 23312*37+3 = 862547, 862547*37+4 = 31914243; larger codes wrap around in int arithmetic.
		int result = 17;

		result = 37 * result + this.getTenantCode();
		result = 37 * result + this.getCompCode();
		result = 37 * result + this.getSubcontractorCode();
		result = 37 * result + this.getItemType();
		return result;
	}

}

/*
 * Maps one row of passbook_pinting_details, which pairs a pass book code and a scheme reference
 * with a line number under company and tenant codes. It has no @DynamicUpdate or
 * @SelectBeforeUpdate, so Hibernate writes every mapped column on update.
 */
package com.acme.scm.core.persistence;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "passbook_pinting_details")
public class PassbookPintingDetails implements java.io.Serializable, BaseEntityForSCM {
	private Long ownCode;
	private int compCode;
	private int tenantCode;
	private int passBookCode;
	private long schemeOwnCode;
	private int lineNo;

	/**
	 * No-argument constructor that JPA requires in order to instantiate rows read from the
	 * database.
	 */
	public PassbookPintingDetails() {
	}

	/**
	 * Takes every column except ownCode, which the database assigns on insert, so the new instance
	 * has a null id until it is persisted.
	 */
	public PassbookPintingDetails(int compCode, int tenantCode, int passBookCode, long schemeOwnCode, int lineNo) {
		this.compCode = compCode;
		this.tenantCode = tenantCode;
		this.passBookCode = passBookCode;
		this.schemeOwnCode = schemeOwnCode;
		this.lineNo = lineNo;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "PassBookCode", nullable = false)
	public int getPassBookCode() {
		return passBookCode;
	}

	public void setPassBookCode(int passBookCode) {
		this.passBookCode = passBookCode;
	}

	@Column(name = "SchemeOwnCode", nullable = false)
	public long getSchemeOwnCode() {
		return schemeOwnCode;
	}

	public void setSchemeOwnCode(long schemeOwnCode) {
		this.schemeOwnCode = schemeOwnCode;
	}

	@Column(name = "LineNo", nullable = false)
	public int getLineNo() {
		return lineNo;
	}

	public void setLineNo(int lineNo) {
		this.lineNo = lineNo;
	}

}

/*
 * Maps one row of the saving_scheme_import_settings table to a Hibernate entity keyed by a
 * composite embedded id of tenant, company and own codes, with seven plain value columns. Mapping
 * annotations sit on the getters, so Hibernate reads and writes state through the accessors rather
 * than the fields. With dynamic insert and update, the generated SQL names only non-null columns
 * on insert and only changed columns on update.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * SavingSchemeImportSettings entity.
 */
@Entity
@DynamicInsert
@DynamicUpdate
@Table(name = "saving_scheme_import_settings")
public class SavingSchemeImportSettings implements Serializable, BaseEntityForSCM {

	// Fields

	private static final long serialVersionUID = 1L;
	/**
	 * Composite key with no generator, so the caller must assign it before the entity is
	 * persisted.
	 */
	private SavingSchemeImportSettingsId id;
	/**
	 * The int codes default to 0 when unset; as primitives they are never null, so a dynamic
	 * INSERT always includes them.
	 */
	private int schemeCode;
	/**
	 * Only reference-typed value column here: a null series is left out of a dynamic INSERT, and
	 * the column holds at most 10 characters.
	 */
	private String series;
	private int orderDocMasterCode;
	private int locationCode;
	private int instDocMasterCode;
	private int bankCode;
	private int yesBankCode;

	// Constructors

	/** default constructor */
	public SavingSchemeImportSettings() {
	}

	/** full constructor */
	public SavingSchemeImportSettings(SavingSchemeImportSettingsId id, int schemeCode, String series,
			int orderDocMasterCode, int locationCode, int instDocMasterCode, int bankCode, int yesBankCode) {
		// Assigns each argument as given, with no validation and no copy of the id.
		this.id = id;
		this.schemeCode = schemeCode;
		this.series = series;
		this.orderDocMasterCode = orderDocMasterCode;
		this.locationCode = locationCode;
		this.instDocMasterCode = instDocMasterCode;
		this.bankCode = bankCode;
		this.yesBankCode = yesBankCode;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({
			// The overrides bind each key property to its column by name, mirroring the @Column
			// annotations declared in the id class itself.
			@AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "ownCode", column = @Column(name = "OwnCode", nullable = false)) })

	public SavingSchemeImportSettingsId getId() {
		return this.id;
	}

	public void setId(SavingSchemeImportSettingsId id) {
		this.id = id;
	}

	@Column(name = "SchemeCode", nullable = false)
	public int getSchemeCode() {
		return this.schemeCode;
	}

	public void setSchemeCode(int schemeCode) {
		this.schemeCode = schemeCode;
	}

	@Column(name = "Series", nullable = false, length = 10)
	public String getSeries() {
		return this.series;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	@Column(name = "OrderDocMasterCode", nullable = false)
	public int getOrderDocMasterCode() {
		return this.orderDocMasterCode;
	}

	public void setOrderDocMasterCode(int orderDocMasterCode) {
		this.orderDocMasterCode = orderDocMasterCode;
	}

	@Column(name = "LocationCode", nullable = false)
	public int getLocationCode() {
		return this.locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	@Column(name = "InstDocMasterCode", nullable = false)
	public int getInstDocMasterCode() {
		return this.instDocMasterCode;
	}

	public void setInstDocMasterCode(int instDocMasterCode) {
		this.instDocMasterCode = instDocMasterCode;
	}

	@Column(name = "BankCode", nullable = false)
	public int getBankCode() {
		return this.bankCode;
	}

	public void setBankCode(int bankCode) {
		this.bankCode = bankCode;
	}

	@Column(name = "YesBankCode", nullable = false)
	public int getYesBankCode() {
		return this.yesBankCode;
	}

	public void setYesBankCode(int yesBankCode) {
		this.yesBankCode = yesBankCode;
	}

}

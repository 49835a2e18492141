/*
 * Holds the header values of one scheme order as a mutable JavaBean and attaches a single
 * SavingSchemeLedgerEntity beside them. A caller creates it with the no-argument constructor,
 * fills the header through the setters and links the entry with setSavingSchemeLedgerEntities,
 * while the getters return the stored values unchanged. Serializing the header also writes the
 * attached entry, because that type is Serializable too.
 */
package com.acme.common.core.scm;

import java.io.Serializable;
import java.time.LocalDate;

/**
 * The header of a saving scheme order with its first ledger entry, as the document module hands it to SCM.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class SavingSchemeMainEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The tenant, company, application and installation codes repeat fields of the attached entry;
	 * no setter copies them across or checks that the two agree.
	 */
	private int tenantCode;
	private int compCode;
	private int applicationCode;
	private int installationCode;
	/**
	 * documentDate and maturityDate stay null until set, and their order is not checked, so a
	 * maturity before the document date is stored as given.
	 */
	private LocalDate documentDate;
	private long documentOwnCode;
	private long voucherOwnCode;
	private int voucherMasterCode;
	private String voucherSeries;
	private int voucherNo;
	private int schemeCode;
	private int locationCode;
	private int personCode;
	/**
	 * cancelFlag defaults to false and is stored apart from the attached entry's orderCancelled,
	 * so changing one leaves the other as it was.
	 */
	private boolean cancelFlag;
	/**
	 * These byte codes range from -128 to 127 and are stored without any check against a list of
	 * allowed values.
	 */
	private byte schemeType;
	private byte currentStatus;
	private byte closingMethod;
	private byte bonusType;
	/**
	 * A double not tied to bonusType here: a bonusQty of 2.5 is kept even when bonusType is 0.
	 */
	private double bonusQty;
	private LocalDate maturityDate;
	private int bankDetailsCode;
	private int nomineeCode;
	private String passbookNo;
	/**
	 * Holds a single entry reference, not a collection, and it is null until set. The getter
	 * returns the same object that was set, so changes made through that object show up in this
	 * header's entry.
	 */
	private SavingSchemeLedgerEntity savingSchemeLedgerEntities;

	public SavingSchemeMainEntity() {
	}

	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	public int getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(int applicationCode) {
		this.applicationCode = applicationCode;
	}

	public int getInstallationCode() {
		return installationCode;
	}

	public void setInstallationCode(int installationCode) {
		this.installationCode = installationCode;
	}

	public LocalDate getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	public long getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	public long getVoucherOwnCode() {
		return voucherOwnCode;
	}

	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
	}

	public int getVoucherMasterCode() {
		return voucherMasterCode;
	}

	public void setVoucherMasterCode(int voucherMasterCode) {
		this.voucherMasterCode = voucherMasterCode;
	}

	public String getVoucherSeries() {
		return voucherSeries;
	}

	public void setVoucherSeries(String voucherSeries) {
		this.voucherSeries = voucherSeries;
	}

	public int getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(int voucherNo) {
		this.voucherNo = voucherNo;
	}

	public int getSchemeCode() {
		return schemeCode;
	}

	public void setSchemeCode(int schemeCode) {
		this.schemeCode = schemeCode;
	}

	public int getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	public int getPersonCode() {
		return personCode;
	}

	public void setPersonCode(int personCode) {
		this.personCode = personCode;
	}

	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public byte getSchemeType() {
		return schemeType;
	}

	public void setSchemeType(byte schemeType) {
		this.schemeType = schemeType;
	}

	public byte getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(byte currentStatus) {
		this.currentStatus = currentStatus;
	}

	public byte getClosingMethod() {
		return closingMethod;
	}

	public void setClosingMethod(byte closingMethod) {
		this.closingMethod = closingMethod;
	}

	public byte getBonusType() {
		return bonusType;
	}

	public void setBonusType(byte bonusType) {
		this.bonusType = bonusType;
	}

	public double getBonusQty() {
		return bonusQty;
	}

	public void setBonusQty(double bonusQty) {
		this.bonusQty = bonusQty;
	}

	public LocalDate getMaturityDate() {
		return maturityDate;
	}

	public void setMaturityDate(LocalDate maturityDate) {
		this.maturityDate = maturityDate;
	}

	public int getBankDetailsCode() {
		return bankDetailsCode;
	}

	public void setBankDetailsCode(int bankDetailsCode) {
		this.bankDetailsCode = bankDetailsCode;
	}

	public int getNomineeCode() {
		return nomineeCode;
	}

	public void setNomineeCode(int nomineeCode) {
		this.nomineeCode = nomineeCode;
	}

	public String getPassbookNo() {
		return passbookNo;
	}

	public void setPassbookNo(String passbookNo) {
		this.passbookNo = passbookNo;
	}

	public SavingSchemeLedgerEntity getSavingSchemeLedgerEntities() {
		return savingSchemeLedgerEntities;
	}

	/**
	 * Replaces the attached entry; passing null detaches it, and the entry held before is not
	 * altered.
	 */
	public void setSavingSchemeLedgerEntities(SavingSchemeLedgerEntity savingSchemeLedgerEntities) {
		this.savingSchemeLedgerEntities = savingSchemeLedgerEntities;
	}
}

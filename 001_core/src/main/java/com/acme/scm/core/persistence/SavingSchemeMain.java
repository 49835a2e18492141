/*
 * Maps each row of saving_scheme_main to a Hibernate entity that holds one scheme enrolment:
 * tenant, company and location codes, the voucher that created it, scheme, person, dates, status
 * bytes, bonus, closing and customer-side details. Every mapping annotation sits on a getter, so
 * JPA uses property access and reads and writes state only through these accessor pairs, with no
 * logic in between. The only relationship is a lazy, inverse one-to-many to SavingSchemeLedger
 * rows, whose owning side is the ledger's savingSchemeMain property. A database identity column
 * assigns the key on insert, and the VoucherOwnCode column must be unique across the table.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

/**
 * SelectBeforeUpdate makes Hibernate read the current row before updating a reattached detached
 * instance, so no UPDATE is sent when nothing differs. DynamicUpdate makes the UPDATE list only
 * the columns whose values changed, so two edits to different columns do not overwrite each
 * other's values with stale ones.
 */
@Entity
@Table(name = "saving_scheme_main", uniqueConstraints = { @UniqueConstraint(columnNames = "VoucherOwnCode") })
@SelectBeforeUpdate
@DynamicUpdate
public class SavingSchemeMain implements Serializable, BaseEntityForSCM {

	// Boxed Long because the IDENTITY strategy leaves the key null until the insert runs, and the
	// database value is then copied back through setOwnCode.
	private Long ownCode;
	// Primitive fields start at 0, false or a zero byte, so a row saved without calling a setter
	// stores that default rather than failing the nullable=false check.
	private int tenantCode;
	private int compCode;
	private int applicationCode;
	private int installationCode;
	private LocalDate documentDate;
	// Must be unique per table row, because of both the table-level UniqueConstraint and
	// unique=true on its getter.
	private long voucherOwnCode;
	private int voucherMasterCode;
	private String voucherSeries;
	private int voucherNo;
	private long documentOwnCode;
	private byte schemeType;
	private int schemeCode;
	private int locationCode;
	private int personCode;
	private LocalDate maturityDate;
	private byte currentStatus;
	private boolean cancelFlag;
	private byte closingMethod;
	private String closingVoucherNo;
	private byte bonusType;
	private BigDecimal bonusQty;
	private LocalDate effectiveMaturitydate;

 // Starts as an empty list so a new entity can be filled before saving; Hibernate swaps in its own
 // collection when it loads the row.
 private List<SavingSchemeLedger> savingSchemeLedgers = new ArrayList<SavingSchemeLedger>();
	private String pinNo;
	private int bankDetailsCode;
	private int nomineeCode;
	private String passbookNo;
	private BigDecimal tdsAmount;
	private String giftVoucherRefNo;

	// Placing Id on a getter selects property access for the whole entity, so any mapping
	// annotation moved onto a field would be ignored or conflict.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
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

	@Column(name = "ApplicationCode", nullable = false)
	public int getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(int applicationCode) {
		this.applicationCode = applicationCode;
	}

	@Column(name = "InstallationCode", nullable = false)
	public int getInstallationCode() {
		return installationCode;
	}

	public void setInstallationCode(int installationCode) {
		this.installationCode = installationCode;
	}

	// LocalDateType maps java.time.LocalDate to a date-only column, so no time part or zone is
	// stored.
	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "DocumentDate", nullable = false, length = 10)
	public LocalDate getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	// A second row with the same voucher own code is rejected by the database at flush or commit,
	// not when this setter is called.
	@Column(name = "VoucherOwnCode", unique = true, nullable = false)
	public long getVoucherOwnCode() {
		return voucherOwnCode;
	}

	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
	}

	@Column(name = "VoucherMasterCode", nullable = false)
	public int getVoucherMasterCode() {
		return voucherMasterCode;
	}

	public void setVoucherMasterCode(int voucherMasterCode) {
		this.voucherMasterCode = voucherMasterCode;
	}

	@Column(name = "VoucherSeries", nullable = false, length = 10)
	public String getVoucherSeries() {
		return voucherSeries;
	}

	public void setVoucherSeries(String voucherSeries) {
		this.voucherSeries = voucherSeries;
	}

	@Column(name = "VoucherNo", nullable = false)
	public int getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(int voucherNo) {
		this.voucherNo = voucherNo;
	}

	@Column(name = "DocumentOwnCode", nullable = false)
	public long getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	@Column(name = "SchemeCode", nullable = false)
	public int getSchemeCode() {
		return schemeCode;
	}

	public void setSchemeCode(int schemeCode) {
		this.schemeCode = schemeCode;
	}

	@Column(name = "LocationCode", nullable = false)
	public int getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	@Column(name = "PersonCode", nullable = false)
	public int getPersonCode() {
		return personCode;
	}

	public void setPersonCode(int personCode) {
		this.personCode = personCode;
	}

	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	@Column(name = "ClosingVoucherNo", length = 20)
	public String getClosingVoucherNo() {
		return closingVoucherNo;
	}

	public void setClosingVoucherNo(String closingVoucherNo) {
		this.closingVoucherNo = closingVoucherNo;
	}

	// Declared non-null, so saving with bonusQty left null fails at flush; only precision is
	// given, so scale follows the column definition.
	@Column(name = "BonusQty", nullable = false, precision = 11)
	public BigDecimal getBonusQty() {
		return bonusQty;
	}

	public void setBonusQty(BigDecimal bonusQty) {
		this.bonusQty = bonusQty;
	}

	// The byte-coded columns schemeType, currentStatus, closingMethod and bonusType are stored as
	// raw numbers in the range -128 to 127, with no enum mapping to check them.
	@Column(name = "SchemeType", nullable = false)
	public byte getSchemeType() {
		return schemeType;
	}

	public void setSchemeType(byte schemeType) {
		this.schemeType = schemeType;
	}

	@Column(name = "CurrentStatus", nullable = false)
	public byte getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(byte currentStatus) {
		this.currentStatus = currentStatus;
	}

	@Column(name = "ClosingMethod", nullable = false)
	public byte getClosingMethod() {
		return closingMethod;
	}

	public void setClosingMethod(byte closingMethod) {
		this.closingMethod = closingMethod;
	}

	@Column(name = "BonusType", nullable = false)
	public byte getBonusType() {
		return bonusType;
	}

	public void setBonusType(byte bonusType) {
		this.bonusType = bonusType;
	}

	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "MaturityDate", length = 10)
	public LocalDate getMaturityDate() {
		return maturityDate;
	}

	public void setMaturityDate(LocalDate maturityDate) {
		this.maturityDate = maturityDate;
	}

	// Lazy fetch means ledgers are loaded on first access to the list, which needs an open session
	// for Hibernate proxies. Because mappedBy points to the ledger side, adding or removing
	// entries here alone changes no foreign key; each ledger's savingSchemeMain must be set.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "savingSchemeMain")
	public List<SavingSchemeLedger> getSavingSchemeLedgers() {
		return this.savingSchemeLedgers;
	}

	// Hibernate calls this when it loads the row; swapping the managed collection for a new list
	// on a persistent instance changes nothing in the database, since this side does not own the
	// link.
	public void setSavingSchemeLedgers(List<SavingSchemeLedger> savingSchemeLedgers) {
		this.savingSchemeLedgers = savingSchemeLedgers;
	}

	// Nullable and mapped apart from MaturityDate, so the two dates can hold different values or
	// either can be empty.
	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "EffectiveMaturitydate")
	public LocalDate getEffectiveMaturitydate() {
		return effectiveMaturitydate;
	}

	public void setEffectiveMaturitydate(LocalDate effectiveMaturitydate) {
		this.effectiveMaturitydate = effectiveMaturitydate;
	}

	/**
	 * @return PIN Number
	 */
	@Column(name = "pinNo", nullable = true, length = 12)
	public String getPinNo() {
		return pinNo;
	}

	/**
	 * @param pinNo
	 *            PIN Number
	 */
	public void setPinNo(String pinNo) {
		this.pinNo = pinNo;
	}

	/**
	 * @return Bank Details Code of Customer
	 */
	@Column(name = "BankDetailsCode", nullable = true, length = 11)
	public int getBankDetailsCode() {
		return bankDetailsCode;
	}

	/**
	 * @param bankDetailsCode
	 *            Bank Details Code of Customer
	 */
	public void setBankDetailsCode(int bankDetailsCode) {
		this.bankDetailsCode = bankDetailsCode;
	}

	/**
	 * @return Nominee Code
	 */
	@Column(name = "NomineeCode", nullable = true, length = 11)
	public int getNomineeCode() {
		return nomineeCode;
	}

	/**
	 * @param nomineeCode
	 *            Nominee Code
	 */
	public void setNomineeCode(int nomineeCode) {
		this.nomineeCode = nomineeCode;
	}

	/**
	 * @return Passbook Number
	 */
	@Column(name = "PassbookNo", nullable = true, length = 20)
	public String getPassbookNo() {
		return passbookNo;
	}

	/**
	 * @param passbookNo
	 *            Passbook Number
	 */
	public void setPassbookNo(String passbookNo) {
		this.passbookNo = passbookNo;
	}

	/**
	 * 
	 * @return TDS Amount
	 */
	@Column(name = "TdsAmount")
	public BigDecimal getTdsAmount() {
		return tdsAmount;
	}

	/**
	 * 
	 * @param tdsAmount
	 *            TDS Amount
	 */

	public void setTdsAmount(BigDecimal tdsAmount) {
		this.tdsAmount = tdsAmount;
	}

	/**
	 * 
	 * @return gift voucher reference number
	 */
	@Column(name = "GiftVoucherRefNo", length = 20)
	public String getGiftVoucherRefNo() {
		return giftVoucherRefNo;
	}

	/**
	 * 
	 * @param giftVoucherRefNo
	 *            gift voucher reference number
	 */
	public void setGiftVoucherRefNo(String giftVoucherRefNo) {
		this.giftVoucherRefNo = giftVoucherRefNo;
	}

}

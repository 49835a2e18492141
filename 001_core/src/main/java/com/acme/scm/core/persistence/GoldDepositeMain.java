/*
 * Maps the header row of gold_deposite_main, which holds the voucher and person codes, document
 * flags, passing and approval fields and interest slab code, and exposes its detail rows as a lazy
 * list. The list is the inverse side of the goldDepositeMain property on GoldDepositeDetails, so
 * only the details table stores the link, and adding or removing list elements writes nothing.
 * This entity has no DynamicUpdate, so when it is dirty Hibernate's UPDATE sets every updatable
 * mapped column.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "gold_deposite_main")
public class GoldDepositeMain implements Serializable, BaseEntityForSCM {

    /**
     * A Long wrapper, so a new header reads null until the database assigns its identity value;
     * the details entity uses a primitive that reads 0 instead.
     */
    private Long ownCode;

    private int compCode;
    private int tenantCode;
    private LocalDate documentDate;
    private long documentOwnCode;
    private long voucherOwnCode;
    private String voucherSeries;
    private int voucherNo;
    private int personCode;
    private int locationCode;
    /**
     * The primitive boolean flags start as false on a new instance, and the annotated ones map to
     * not-null columns, so flags that are never set are stored as false.
     */
    private boolean currentStatus;
    private boolean cancelFlag;
    private LocalDate maturityDate;
    private String nomineeName;
    /**
     * The mapping declares PanNo not null with a length of 12, so a value has to be set before the
     * header is saved.
     */
    private String panNo;
    private String pinNo;
    private int passedByUsedCode;
    private String passedByUserName;
    private LocalDateTime passingDateTime;
    private int allowedByUserCode;
	private String allowedByUserName;
    private int interestSlabCode;
    private boolean hasAadharCard;
    private boolean hasRashanCard;
    private boolean hasBankPassBook;
    private boolean hasPassport;
    private boolean isNri;
    private boolean hasDrivingLicence;
    private String otherKyc;
    private boolean isPassed;
    private boolean allowToBill;
    private String remark;
    private String narration;
    private boolean hasPanCard; 
    private String refOrderNo;

    
    /**
     * This getter pair carries no mapping annotation, but under property access it is still
     * persisted, under a column name left to the naming strategy.
     */
    public boolean isHasPanCard() {
		return hasPanCard;
	}

	public void setHasPanCard(boolean hasPanCard) {
		this.hasPanCard = hasPanCard;
	}

	/**
	 * Starts as an empty list so callers can add to a new header without a null check; when the
	 * entity is loaded, Hibernate replaces it with its own lazy collection.
	 */
	private List<GoldDepositeDetails> goldDepositeDetails = new ArrayList<>(0);

	/**
	 * Sets refOrderNo to an empty string so that a header built here is not saved with null unless
	 * a caller sets it to null.
	 */
	public GoldDepositeMain() {
		this.refOrderNo = "";
	}
	
	/**
	 * IDENTITY generation lets the database assign the key, so Hibernate inserts the row right
	 * away on persist to read the key back.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return this.ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return this.compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "DocumentDate", length = 10)
	public LocalDate getDocumentDate() {
		return this.documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	/**
	 * Unlike the nullable Long columns of the same names on the detail rows, the document and
	 * voucher codes here are primitive and declared not null, so they are written as 0 when unset.
	 */
	@Column(name = "DocumentOwnCode", nullable = false)
	public long getDocumentOwnCode() {
		return this.documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	@Column(name = "VoucherOwnCode", nullable = false)
	public long getVoucherOwnCode() {
		return this.voucherOwnCode;
	}

	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
	}

	@Column(name = "VoucherSeries", length = 45)
	public String getVoucherSeries() {
		return this.voucherSeries;
	}

	public void setVoucherSeries(String voucherSeries) {
		this.voucherSeries = voucherSeries;
	}

	@Column(name = "VoucherNo", nullable = false)
	public int getVoucherNo() {
		return this.voucherNo;
	}

	public void setVoucherNo(int voucherNo) {
		this.voucherNo = voucherNo;
	}

	@Column(name = "PersonCode", nullable = false)
	public int getPersonCode() {
		return this.personCode;
	}

	public void setPersonCode(int personCode) {
		this.personCode = personCode;
	}

	@Column(name = "LocationCode", nullable = false)
	public int getLocationCode() {
		return this.locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "MaturityDate", length = 10)
	public LocalDate getMaturityDate() {
		return this.maturityDate;
	}

	public void setMaturityDate(LocalDate maturityDate) {
		this.maturityDate = maturityDate;
	}

	@Column(name = "NomineeName", length = 45)
	public String getNomineeName() {
		return this.nomineeName;
	}

	public void setNomineeName(String nomineeName) {
		this.nomineeName = nomineeName;
	}

	@Column(name = "PanNo", nullable = false, length = 12)
	public String getPanNo() {
		return this.panNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	@Column(name = "PinNo", length = 45)
	public String getPinNo() {
		return this.pinNo;
	}

	public void setPinNo(String pinNo) {
		this.pinNo = pinNo;
	}

	/**
	 * The passing user's code and name are separate columns, and this class fills neither one from
	 * the other, so the caller has to set both.
	 */
	@Column(name = "PassedByUsedCode", nullable = false)
	public int getPassedByUsedCode() {
		return this.passedByUsedCode;
	}

	public void setPassedByUsedCode(int passedByUsedCode) {
		this.passedByUsedCode = passedByUsedCode;
	}

	@Column(name = "PassedByUserName", length = 45)
	public String getPassedByUserName() {
		return this.passedByUserName;
	}

	public void setPassedByUserName(String passedByUserName) {
		this.passedByUserName = passedByUserName;
	}

	/**
	 * LocalDateTimeType stores a date together with a time of day, unlike the plain dates
	 * elsewhere in this entity.
	 */
	@Type(type = "org.hibernate.type.LocalDateTimeType")
	@Column(name = "PassingDateTime", length = 19)
	public LocalDateTime getPassingDateTime() {
		return this.passingDateTime;
	}

	public void setPassingDateTime(LocalDateTime passingDateTime) {
		this.passingDateTime = passingDateTime;
	}

	@Column(name = "AllowedByUserCode", nullable = false)
	public int getAllowedByUserCode() {
		return this.allowedByUserCode;
	}

	public void setAllowedByUserCode(int allowedByUserCode) {
		this.allowedByUserCode = allowedByUserCode;
	}

	@Column(name = "AllowedByUserName", length = 45)
	public String getAllowedByUserName() {
		return this.allowedByUserName;
	}

	public void setAllowedByUserName(String allowedByUserName) {
		this.allowedByUserName = allowedByUserName;
	}

	/**
	 * Held as a plain int rather than as an association, so no slab entity is loaded or checked
	 * through it.
	 */
	@Column(name = "InterestSlabCode", nullable = false)
	public int getInterestSlabCode() {
		return this.interestSlabCode;
	}

	public void setInterestSlabCode(int interestSlabCode) {
		this.interestSlabCode = interestSlabCode;
	}

	@Column(name = "HasAadharCard", nullable = false)
	public boolean isHasAadharCard() {
		return this.hasAadharCard;
	}

	public void setHasAadharCard(boolean hasAadharCard) {
		this.hasAadharCard = hasAadharCard;
	}

	@Column(name = "HasRashanCard", nullable = false)
	public boolean isHasRashanCard() {
		return this.hasRashanCard;
	}

	public void setHasRashanCard(boolean hasRashanCard) {
		this.hasRashanCard = hasRashanCard;
	}

	@Column(name = "HasBankPassBook", nullable = false)
	public boolean isHasBankPassBook() {
		return this.hasBankPassBook;
	}

	public void setHasBankPassBook(boolean hasBankPassBook) {
		this.hasBankPassBook = hasBankPassBook;
	}

	@Column(name = "HasPassport", nullable = false)
	public boolean isHasPassport() {
		return this.hasPassport;
	}

	public void setHasPassport(boolean hasPassport) {
		this.hasPassport = hasPassport;
	}

	/**
	 * Because the property is named isNri, the boolean getter becomes isIsNri; the column name is
	 * given explicitly.
	 */
	@Column(name = "IsNri", nullable = false)
	public boolean isIsNri() {
		return this.isNri;
	}

	public void setIsNri(boolean isNri) {
		this.isNri = isNri;
	}

	@Column(name = "HasDrivingLicence", nullable = false)
	public boolean isHasDrivingLicence() {
		return this.hasDrivingLicence;
	}

	public void setHasDrivingLicence(boolean hasDrivingLicence) {
		this.hasDrivingLicence = hasDrivingLicence;
	}

	@Column(name = "OtherKyc", length = 100)
	public String getOtherKyc() {
		return this.otherKyc;
	}

	public void setOtherKyc(String otherKyc) {
		this.otherKyc = otherKyc;
	}

	@Column(name = "IsPassed", nullable = false)
	public boolean isIsPassed() {
		return this.isPassed;
	}

	public void setIsPassed(boolean isPassed) {
		this.isPassed = isPassed;
	}

	@Column(name = "AllowToBill", nullable = false)
	public boolean isAllowToBill() {
		return this.allowToBill;
	}

	public void setAllowToBill(boolean allowToBill) {
		this.allowToBill = allowToBill;
	}

	@Column(name = "Remark", length = 100)
	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * mappedBy names the goldDepositeMain property of the details entity, and that side owns the
	 * relation. With no cascade set, each detail has to be saved on its own, and the list loads
	 * only on first access while a session is open.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "goldDepositeMain")
	public List<GoldDepositeDetails> getGoldDepositeDetailses() {
		return this.goldDepositeDetails;
	}

	/**
	 * Because this side is inverse, replacing the list changes nothing in the database.
	 */
	public void setGoldDepositeDetailses(List<GoldDepositeDetails> goldDepositeDetailses) {
		this.goldDepositeDetails = goldDepositeDetailses;
	}

	@Column(name = "Narration")
	public String getNarration() {
		return narration;
	}

	public void setNarration(String narration) {
		this.narration = narration;
	}

	/**
	 * A not-null flag kept separately from cancelFlag and isPassed; this class derives none of
	 * these flags from another.
	 */
	@Column(name = "CurrentStatus", nullable = false)
	public boolean isCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(boolean currentStatus) {
		this.currentStatus = currentStatus;
	}

	/**
	 * No length or nullability is given, so the column falls back to the JPA defaults for a
	 * string.
	 */
	@Column(name = "RefOrderNo")
	public String getRefOrderNo() {
		return refOrderNo;
	}

	public void setRefOrderNo(String refOrderNo) {
		this.refOrderNo = refOrderNo;
	}
	
}

/*
 * Holds a deposit order header as a serializable bean. It carries identity and voucher fields, the
 * depositor's person code and text details, one boolean per identity document held, and the list
 * of its lines. Accessors store and return values unchanged. The lines list starts empty.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Gold deposit order (document header) with the depositor's KYC and its deposit lines.
 */
public class GoldDepositeMainModel implements Serializable {

	/**
	 * Version id for Java serialization; changing it breaks reading streams written with the old
	 * value.
	 */
	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private long documentOwnCode;
	private LocalDate documentDate;
	private long voucherOwnCode;
	private String voucherSeries;
	private int voucherNo;
	private int locationCode;
	/**
	 * The depositor is referred to by code only; no name or address is held here.
	 */
	private int personCode;
	/**
	 * Kept as String, so content passes through as given, with no format or length check.
	 */
	private String panNo;
	private String pinNo;
	private String nomineeName;
	private String narration;
	private String refOrderNo;
	/**
	 * Unlike documentDate, this date is a String, so its format is whatever the caller supplies
	 * and nothing here parses it.
	 */
	private String maturityDate;
	/**
	 * These flags default to false, so a document that was never reported reads as not held.
	 */
	private boolean hasAadharCard;
	private boolean hasRashanCard;
	private boolean hasBankPassBook;
	private boolean hasPassport;
	private boolean hasDrivingLicence;
	private boolean hasPanCard;
	private boolean nri;
	/**
	 * Free text beside the boolean flags; null until set.
	 */
	private String otherKyc;
	/**
	 * Starts empty, and the getter returns this same list, so callers can add lines through it.
	 */
	private List<GoldDepositeDetailsModel> goldDepositeDetail = new ArrayList<>();

	public GoldDepositeMainModel() {
		super();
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

	public long getDocumentOwnCode() {
		return documentOwnCode;
	}

	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}

	public LocalDate getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}

	public long getVoucherOwnCode() {
		return voucherOwnCode;
	}

	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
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

	public String getPanNo() {
		return panNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	public String getPinNo() {
		return pinNo;
	}

	public void setPinNo(String pinNo) {
		this.pinNo = pinNo;
	}

	public String getNomineeName() {
		return nomineeName;
	}

	public void setNomineeName(String nomineeName) {
		this.nomineeName = nomineeName;
	}

	public String getNarration() {
		return narration;
	}

	public void setNarration(String narration) {
		this.narration = narration;
	}

	public String getRefOrderNo() {
		return refOrderNo;
	}

	public void setRefOrderNo(String refOrderNo) {
		this.refOrderNo = refOrderNo;
	}

	public String getMaturityDate() {
		return maturityDate;
	}

	public void setMaturityDate(String maturityDate) {
		this.maturityDate = maturityDate;
	}

	/**
	 * Under the JavaBeans is-prefix rule, the property read here is named hasAadharCard.
	 */
	public boolean isHasAadharCard() {
		return hasAadharCard;
	}

	public void setHasAadharCard(boolean hasAadharCard) {
		this.hasAadharCard = hasAadharCard;
	}

	public boolean isHasRashanCard() {
		return hasRashanCard;
	}

	public void setHasRashanCard(boolean hasRashanCard) {
		this.hasRashanCard = hasRashanCard;
	}

	public boolean isHasBankPassBook() {
		return hasBankPassBook;
	}

	public void setHasBankPassBook(boolean hasBankPassBook) {
		this.hasBankPassBook = hasBankPassBook;
	}

	public boolean isHasPassport() {
		return hasPassport;
	}

	public void setHasPassport(boolean hasPassport) {
		this.hasPassport = hasPassport;
	}

	public boolean isHasDrivingLicence() {
		return hasDrivingLicence;
	}

	public void setHasDrivingLicence(boolean hasDrivingLicence) {
		this.hasDrivingLicence = hasDrivingLicence;
	}

	public boolean isHasPanCard() {
		return hasPanCard;
	}

	public void setHasPanCard(boolean hasPanCard) {
		this.hasPanCard = hasPanCard;
	}

	public boolean isNri() {
		return nri;
	}

	public void setNri(boolean nri) {
		this.nri = nri;
	}

	public String getOtherKyc() {
		return otherKyc;
	}

	public void setOtherKyc(String otherKyc) {
		this.otherKyc = otherKyc;
	}

	public List<GoldDepositeDetailsModel> getGoldDepositeDetail() {
		return goldDepositeDetail;
	}

	/**
	 * Stores the given reference; passing null makes the getter return null.
	 */
	public void setGoldDepositeDetail(List<GoldDepositeDetailsModel> goldDepositeDetail) {
		this.goldDepositeDetail = goldDepositeDetail;
	}
}

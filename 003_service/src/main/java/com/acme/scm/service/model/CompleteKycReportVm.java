/*
 * Carries one row of a kyc report. It holds scheme, branch, order and customer details, a true or
 * false flag for each listed document kind, currentStatus and kycDone flags, a document type as
 * code and text, and the report's start and end dates. It is a plain bean: every field is set and
 * read separately and nothing is computed.
 */
package com.acme.scm.service.model;

public class CompleteKycReportVm {

	/**
	 * schemeOwnCode is a long, while kycDocTypeCode is an int.
	 */
	private long schemeOwnCode;
	private String branch;
	private String orderNo;
	private String customerName;
	private String mobileNo;
	/**
	 * Each document flag defaults to false until its setter is called, so an unset flag reads the
	 * same as one set to false.
	 */
	private boolean photo;
	private boolean adharCard;
	private boolean panCard;
	private boolean votingCard;
	private boolean bankCancelCheque;
	private boolean bankpassbook;
	private boolean drivingLicence;
	private boolean currentStatus;
	/**
	 * startDate and endDate are kept as text, with no parsing and no check that start comes before
	 * end.
	 */
	private String startDate;
	private String endDate;
	/**
	 * kycDocTypeCode and kycDocType are set independently; the code is never used to fill the
	 * text.
	 */
	private int kycDocTypeCode;
	private boolean kycDone;
	private String kycDocType;
	
	
	public long getSchemeOwnCode() {
		return schemeOwnCode;
	}
	public void setSchemeOwnCode(long schemeOwnCode) {
		this.schemeOwnCode = schemeOwnCode;
	}
	public String getBranch() {
		return branch;
	}
	public void setBranch(String branch) {
		this.branch = branch;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public boolean isPhoto() {
		return photo;
	}
	public void setPhoto(boolean photo) {
		this.photo = photo;
	}
	public boolean isAdharCard() {
		return adharCard;
	}
	public void setAdharCard(boolean adharCard) {
		this.adharCard = adharCard;
	}
	public boolean isPanCard() {
		return panCard;
	}
	public void setPanCard(boolean panCard) {
		this.panCard = panCard;
	}
	public boolean isVotingCard() {
		return votingCard;
	}
	public void setVotingCard(boolean votingCard) {
		this.votingCard = votingCard;
	}
	public boolean isBankCancelCheque() {
		return bankCancelCheque;
	}
	public void setBankCancelCheque(boolean bankCancelCheque) {
		this.bankCancelCheque = bankCancelCheque;
	}
	/**
	 * The getter isBankpassbook exposes a bean property named bankpassbook, with a lower-case p.
	 */
	public boolean isBankpassbook() {
		return bankpassbook;
	}
	public void setBankpassbook(boolean bankpassbook) {
		this.bankpassbook = bankpassbook;
	}
	public boolean isDrivingLicence() {
		return drivingLicence;
	}
	public void setDrivingLicence(boolean drivingLicence) {
		this.drivingLicence = drivingLicence;
	}
	public boolean isCurrentStatus() {
		return currentStatus;
	}
	public void setCurrentStatus(boolean currentStatus) {
		this.currentStatus = currentStatus;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public int getKycDocTypeCode() {
		return kycDocTypeCode;
	}
	public void setKycDocTypeCode(int kycDocTypeCode) {
		this.kycDocTypeCode = kycDocTypeCode;
	}
	public boolean isKycDone() {
		return kycDone;
	}
	public void setKycDone(boolean kycDone) {
		this.kycDone = kycDone;
	}
	public String getKycDocType() {
		return kycDocType;
	}
	public void setKycDocType(String kycDocType) {
		this.kycDocType = kycDocType;
	}
	
	
	
}

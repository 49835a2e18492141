/*
 * Records the KYC outcome for one order, identified by orderOwnCode. It holds whether the order
 * passed, who passed it and when, and which identity documents were seen, as boolean flags plus
 * free-text otherKyc. A separate allow-to-bill decision has its own user and remark. The class
 * only stores values; nothing here ties allowToBill to isPassed or to any document flag.
 */
package com.acme.scm.service.model;

import java.time.LocalDateTime;

public class UpdationKycDetailsModel {

	/**
	 * orderOwnCode is a long and stays 0 until setOrderOwnCode runs.
	 */
	private long	orderOwnCode;
	private boolean isPassed;
	private int passedByUsedCode;
	private String passedByUserName;
	/**
	 * LocalDateTime has no zone or offset, so the stored time's meaning depends on the zone the
	 * caller used when setting it.
	 */
	private LocalDateTime passingDateTime;
	/**
	 * Each document flag defaults to false, so an unset flag reads the same as a document not
	 * held.
	 */
	private boolean hasAadharCard;
	private boolean hasRashanCard;
	private boolean hasBankPassBook;
	private boolean hasPassport;
	private boolean isNri;
	private boolean hasDrivingLicence;
	/**
	 * otherKyc is free text and stays null until set.
	 */
	private String otherKyc;
	private boolean allowToBill;
	/**
	 * allowedByUserCode defaults to 0 and allowedByUserName to null until their setters run,
	 * whatever allowToBill holds.
	 */
	private int allowedByUserCode;
	private String allowedByUserName;
	private String remark;
	private boolean hasPanCard;
	
	
	public long getOrderOwnCode() {
		return orderOwnCode;
	}
	public void setOrderOwnCode(long orderOwnCode) {
		this.orderOwnCode = orderOwnCode;
	}
	
	public int getPassedByUsedCode() {
		return passedByUsedCode;
	}
	public void setPassedByUsedCode(int passedByUsedCode) {
		this.passedByUsedCode = passedByUsedCode;
	}
	public String getPassedByUserName() {
		return passedByUserName;
	}
	public void setPassedByUserName(String passedByUserName) {
		this.passedByUserName = passedByUserName;
	}
	public LocalDateTime getPassingDateTime() {
		return passingDateTime;
	}
	public void setPassingDateTime(LocalDateTime passingDateTime) {
		this.passingDateTime = passingDateTime;
	}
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
	public boolean isIsNri() {
		return isNri;
	}
	public void setNri(boolean isNri) {
		this.isNri = isNri;
	}
	public boolean isHasDrivingLicence() {
		return hasDrivingLicence;
	}
	public void setHasDrivingLicence(boolean hasDrivingLicence) {
		this.hasDrivingLicence = hasDrivingLicence;
	}
	public String getOtherKyc() {
		return otherKyc;
	}
	public void setOtherKyc(String otherKyc) {
		this.otherKyc = otherKyc;
	}
	public boolean isAllowToBill() {
		return allowToBill;
	}
	public void setAllowToBill(boolean allowToBill) {
		this.allowToBill = allowToBill;
	}
	public int getAllowedByUserCode() {
		return allowedByUserCode;
	}
	public void setAllowedByUserCode(int allowedByUserCode) {
		this.allowedByUserCode = allowedByUserCode;
	}
	public String getAllowedByUserName() {
		return allowedByUserName;
	}
	public void setAllowedByUserName(String allowedByUserName) {
		this.allowedByUserName = allowedByUserName;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public boolean isIsPassed() {
		return isPassed;
	}
	public void setPassed(boolean isPassed) {
		this.isPassed = isPassed;
	}
	public boolean isHasPanCard() {
		return hasPanCard;
	}
	public void setHasPanCard(boolean hasPanCard) {
		this.hasPanCard = hasPanCard;
	}
	
	
	
	
}

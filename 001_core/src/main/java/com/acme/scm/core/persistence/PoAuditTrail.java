/*
 * Maps one row of po_audit_trail, which records a balance change. Each row holds the old and new
 * balance, the user's name and code, the modification date and date-time, item and category codes
 * and a tracking reference, scoped by company and the tenentCode column. Mapping goes through the
 * getters. Under @SelectBeforeUpdate and @DynamicUpdate, an update of a detached instance first
 * rereads the row and then writes only the changed columns. The last three properties carry no
 * @Column and take default column names.
 */
package com.acme.scm.core.persistence;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "po_audit_trail")
@SelectBeforeUpdate
@DynamicUpdate
public class PoAuditTrail implements java.io.Serializable, BaseEntityForSCM {

	private Long ownCode;
	private int compCode;
	/**
	 * Spelled tenentCode, with column TenentCode; HQL on this entity must use that spelling rather
	 * than the tenantCode used by the other entities.
	 */
	private int tenentCode;
	private long trackingOwnCode;
	/**
	 * Balances are whole ints while rejectedQty is a BigDecimal, so fractional quantities fit only
	 * in rejectedQty.
	 */
	private int oldBalance;
	private int newBalance;
	private String userName;
	private long userCode;
	private LocalDateTime modifyDateTime;
	private long itemCode;
	private long categoryCode;
	private LocalDate modifyDate;
	private BigDecimal rejectedQty;
	private Integer subcontractorCode;
	private String ipAddress;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@javax.persistence.Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	@javax.persistence.Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@javax.persistence.Column(name = "TenentCode", nullable = false)
	public int getTenentCode() {
		return tenentCode;
	}

	public void setTenentCode(int tenentCode) {
		this.tenentCode = tenentCode;
	}

	@javax.persistence.Column(name = "TrackingOwnCode", nullable = false)
	public long getTrackingOwnCode() {
		return trackingOwnCode;
	}

	public void setTrackingOwnCode(long trackingOwnCode) {
		this.trackingOwnCode = trackingOwnCode;
	}

	@javax.persistence.Column(name = "OldBalance", nullable = false)
	public int getOldBalance() {
		return oldBalance;
	}

	public void setOldBalance(int oldBalance) {
		this.oldBalance = oldBalance;
	}

	@javax.persistence.Column(name = "NewBalance", nullable = false)
	public int getNewBalance() {
		return newBalance;
	}

	public void setNewBalance(int newBalance) {
		this.newBalance = newBalance;
	}

	@javax.persistence.Column(name = "UserName", nullable = false, length = 45)
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@javax.persistence.Column(name = "UserCode", nullable = false)
	public long getUserCode() {
		return userCode;
	}

	public void setUserCode(long userCode) {
		this.userCode = userCode;
	}

	/**
	 * JPA applies length only to string columns, so 0 has no effect on this date-time column;
	 * modifyDate is declared the same way, and both columns are not null, so both must be set.
	 */
	@javax.persistence.Column(name = "ModifyDateTime", nullable = false, length = 0)
	public LocalDateTime getModifyDateTime() {
		return modifyDateTime;
	}

	public void setModifyDateTime(LocalDateTime modifyDateTime) {
		this.modifyDateTime = modifyDateTime;
	}

	@javax.persistence.Column(name = "ItemCode", nullable = false)
	public long getItemCode() {
		return itemCode;
	}

	public void setItemCode(long itemCode) {
		this.itemCode = itemCode;
	}

	@javax.persistence.Column(name = "CategoryCode", nullable = false)
	public long getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(long categoryCode) {
		this.categoryCode = categoryCode;
	}

	@javax.persistence.Column(name = "ModifyDate", nullable = false, length = 0)
	public LocalDate getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(LocalDate modifyDate) {
		this.modifyDate = modifyDate;
	}

	public BigDecimal getRejectedQty() {
		return rejectedQty;
	}

	public void setRejectedQty(BigDecimal rejectedQty) {
		this.rejectedQty = rejectedQty;
	}

	/**
	 * Boxed Integer, unlike the other codes, so a missing subcontractor can be stored as null
	 * instead of 0.
	 */
	public Integer getSubcontractorCode() {
		return subcontractorCode;
	}

	public void setSubcontractorCode(Integer subcontractorCode) {
		this.subcontractorCode = subcontractorCode;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

}

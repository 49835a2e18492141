/*
 * Maps each row of saving_scheme_pdc to a Hibernate entity for one cheque line: company codes,
 * voucher and document references, line number, cheque number, date and bank details, amount,
 * status flags and final-document and reconciliation data. The row refers to its scheme only by
 * the numeric schemeMainOwnCode, with no mapped association, so loading one never loads the other.
 * Like SavingSchemeMain, it uses property access through getter annotations, an identity-assigned
 * key and select-before-update with dynamic updates.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

/**
 * No unique constraint is declared here, so several rows may share a voucher, document or scheme
 * own code, told apart by lineItemNo.
 */
@Entity
@Table(name = "saving_scheme_pdc")
@SelectBeforeUpdate
@DynamicUpdate
public class SavingSchemePdc implements Serializable,BaseEntityForSCM {

	/**
	 * Null until the database identity column assigns it at insert.
	 */
	private Long ownCode;
	private int tenantCode;
	private int compCode;
	private long documentOwnCode;
	private int voucherMasterCode;
	private long voucherOwnCode;
	private int lineItemNo;
	/**
	 * A plain number, not a foreign-key mapping: Hibernate neither checks that the
	 * SavingSchemeMain row exists nor fetches it, and an unset value is stored as 0.
	 */
	private long schemeMainOwnCode;
	private long chequeNo;
	private LocalDate chequeDate;
	private int partyBankCode;
	private String partyBankName;
	private int partyBankBranchCode;
	private String partyBankBranchName;
	private BigDecimal amount;
	/**
	 * These primitive booleans default to false, so a new row starts as not generated, not
	 * cancelled and not returned unless a setter runs.
	 */
	private boolean generated;
	/**
	 * cancelflag and cancelled map to two separate non-null columns, and neither setter touches
	 * the other, so they can hold different values.
	 */
	private boolean cancelflag;
	private boolean returned;
	/**
	 * Non-null long, so it stays 0 until a final document is recorded, while finalDocDate can stay
	 * null.
	 */
	private long finalDocOwnCode;
	private LocalDate finalDocDate;
	private String finalDocNo;
	private LocalDate reconciliationDate;
	private int locationCode;
	private long pdcRefDocOwnCode;
	private boolean cancelled;
	private int logCode;
	/**
	 * Id on the getter fixes property access for this entity, so every other mapping annotation
	 * must stay on getters too.
	 */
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
	@Column(name = "DocumentOwnCode", nullable = false)
	public long getDocumentOwnCode() {
		return documentOwnCode;
	}
	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}
	@Column(name = "VoucherMasterCode", nullable = false)
	public int getVoucherMasterCode() {
		return voucherMasterCode;
	}
	public void setVoucherMasterCode(int voucherMasterCode) {
		this.voucherMasterCode = voucherMasterCode;
	}
	@Column(name = "VoucherOwnCode", nullable = false)
	public long getVoucherOwnCode() {
		return voucherOwnCode;
	}
	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
	}
	@Column(name = "LineItemNo", nullable = false)
	public int getLineItemNo() {
		return lineItemNo;
	}
	public void setLineItemNo(int lineItemNo) {
		this.lineItemNo = lineItemNo;
	}
	@Column(name = "SchemeMainOwnCode", nullable = false)
	public long getSchemeMainOwnCode() {
		return schemeMainOwnCode;
	}
	public void setSchemeMainOwnCode(long schemeMainOwnCode) {
		this.schemeMainOwnCode = schemeMainOwnCode;
	}
	@Column(name = "ChequeNo", nullable = false)
	public long getChequeNo() {
		return chequeNo;
	}
	public void setChequeNo(long chequeNo) {
		this.chequeNo = chequeNo;
	}
	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "ChequeDate", nullable = false, length = 10)
	public LocalDate getChequeDate() {
		return chequeDate;
	}
	public void setChequeDate(LocalDate chequeDate) {
		this.chequeDate = chequeDate;
	}
	@Column(name = "PartyBankCode", nullable = false)
	public int getPartyBankCode() {
		return partyBankCode;
	}
	public void setPartyBankCode(int partyBankCode) {
		this.partyBankCode = partyBankCode;
	}
	@Column(name = "PartyBankName", nullable = false, length = 35)
	public String getPartyBankName() {
		return partyBankName;
	}
	public void setPartyBankName(String partyBankName) {
		this.partyBankName = partyBankName;
	}
	@Column(name = "PartyBankBranchCode", nullable = false)
	public int getPartyBankBranchCode() {
		return partyBankBranchCode;
	}
	public void setPartyBankBranchCode(int partyBankBranchCode) {
		this.partyBankBranchCode = partyBankBranchCode;
	}
	@Column(name = "PartyBankBranchName", nullable = false, length = 35)
	public String getPartyBankBranchName() {
		return partyBankBranchName;
	}
	public void setPartyBankBranchName(String partyBankBranchName) {
		this.partyBankBranchName = partyBankBranchName;
	}
	/**
	 * Non-null with no precision or scale given, so saving with a null amount fails at flush and
	 * rounding follows the column definition.
	 */
	@Column(name = "Amount", nullable = false)
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	@Column(name = "Generated", nullable = false)
	public boolean isGenerated() {
		return generated;
	}
	public void setGenerated(boolean generated) {
		this.generated = generated;
	}
	@Column(name = "Cancelflag", nullable = false)
	public boolean isCancelflag() {
		return cancelflag;
	}
	public void setCancelflag(boolean cancelflag) {
		this.cancelflag = cancelflag;
	}
	@Column(name = "Returned", nullable = false)
	public boolean isReturned() {
		return returned;
	}
	public void setReturned(boolean returned) {
		this.returned = returned;
	}
	@Column(name = "FinalDocOwnCode", nullable = false)
	public long getFinalDocOwnCode() {
		return finalDocOwnCode;
	}
	public void setFinalDocOwnCode(long finalDocOwnCode) {
		this.finalDocOwnCode = finalDocOwnCode;
	}
	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "FinalDocDate")
	public LocalDate getFinalDocDate() {
		return finalDocDate;
	}
	public void setFinalDocDate(LocalDate finalDocDate) {
		this.finalDocDate = finalDocDate;
	}
	/**
	 * Declared non-null even though FinalDocDate allows null, so a String value such as "" must be
	 * set before insert or the flush fails.
	 */
	@Column(name = "FinalDocNo", nullable = false)
	public String getFinalDocNo() {
		return finalDocNo;
	}
	public void setFinalDocNo(String finalDocNo) {
		this.finalDocNo = finalDocNo;
	}
	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "ReconciliationDate")
	public LocalDate getReconciliationDate() {
		return reconciliationDate;
	}
	public void setReconciliationDate(LocalDate reconciliationDate) {
		this.reconciliationDate = reconciliationDate;
	}
	@Column(name = "LocationCode", nullable = false)
	public int getLocationCode() {
		return locationCode;
	}
	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}
	@Column(name = "PdcRefDocOwnCode", nullable = false)
	public long getPdcRefDocOwnCode() {
		return pdcRefDocOwnCode;
	}
	public void setPdcRefDocOwnCode(long pdcRefDocOwnCode) {
		this.pdcRefDocOwnCode = pdcRefDocOwnCode;
	}
	@Column(name = "Cancelled", nullable = false)
	public boolean isCancelled() {
		return cancelled;
	}
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
	/**
	 * Non-null int that defaults to 0 when never set, and it is written on update only when its
	 * value changes.
	 */
	@Column(name = "LogCode", nullable = false)
	public int getLogCode() {
		return logCode;
	}
	public void setLogCode(int logCode) {
		this.logCode = logCode;
	}

}

/*
 * Carries one scheme benefit row as a serializable bean: callers fill it through the setters and
 * read it back through the getters, with no validation or derived values in between. The codes,
 * the month number and the parent codes are plain ints that start at 0, so an unset field cannot
 * be told apart from a real code 0.
 */
package com.acme.commons.core.inventorymasters;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A benefit value of a scheme (per month), handed to SCM for replication; the cancel flag comes as 0 or 1.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class SchemeBenefitValueEntity implements Serializable {

	/**
	 * A fixed value means adding fields does not by itself stop older serialized instances from
	 * being read; removing or retyping a field still can.
	 */
	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int masterCode;
	private int masterType;
	/**
	 * Starts at zero rather than null, so a bean whose value was never set still yields a usable
	 * amount; passing null to the setter replaces that default.
	 */
	private BigDecimal benefitValue = BigDecimal.ZERO;
	private int monthNo;
	private int otherMasterParentCode;
	private int otherMasterParentMasterType;
	private int userCode;
	/**
	 * A byte, not a boolean, so the setter accepts any byte value and stores it as given; a new
	 * instance starts at 0.
	 */
	private byte cancelFlag;

	public SchemeBenefitValueEntity() {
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

	public int getMasterCode() {
		return masterCode;
	}

	public void setMasterCode(int masterCode) {
		this.masterCode = masterCode;
	}

	public int getMasterType() {
		return masterType;
	}

	public void setMasterType(int masterType) {
		this.masterType = masterType;
	}

	public BigDecimal getBenefitValue() {
		return benefitValue;
	}

	public void setBenefitValue(BigDecimal benefitValue) {
		this.benefitValue = benefitValue;
	}

	public int getMonthNo() {
		return monthNo;
	}

	public void setMonthNo(int monthNo) {
		this.monthNo = monthNo;
	}

	public int getOtherMasterParentCode() {
		return otherMasterParentCode;
	}

	public void setOtherMasterParentCode(int otherMasterParentCode) {
		this.otherMasterParentCode = otherMasterParentCode;
	}

	public int getOtherMasterParentMasterType() {
		return otherMasterParentMasterType;
	}

	public void setOtherMasterParentMasterType(int otherMasterParentMasterType) {
		this.otherMasterParentMasterType = otherMasterParentMasterType;
	}

	public int getUserCode() {
		return userCode;
	}

	public void setUserCode(int userCode) {
		this.userCode = userCode;
	}

	public byte getCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(byte cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}

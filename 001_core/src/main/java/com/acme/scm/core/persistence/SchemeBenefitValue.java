/*
 * Maps scheme_benefit_value rows, each holding a benefit value for a month number under a
 * four-part key of tenant, company, master type and master code. The parent master references and
 * the user code are Integer wrappers, so they can stay null. The short constructor sets only the
 * key, month and value, while the long one fills every column. As in the other entities,
 * annotations on getters mean property access, with a select before each detached update and
 * updates limited to changed columns.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "scheme_benefit_value")
@SelectBeforeUpdate
@DynamicUpdate
public class SchemeBenefitValue implements Serializable, BaseEntityForSCM {

	private SchemeBenefitValueId id;
	private Integer otherMasterParentCode;
	private Integer otherMasterParentMasterType;
	private boolean cancelFlag;
	private Integer userCode;
	private int monthNo;
	private BigDecimal benefitValue;

	/**
	 * No-argument constructor used by JPA to instantiate rows on load.
	 */
	public SchemeBenefitValue() {
	}

	/**
	 * Sets only the not-null columns; the parent references and user code stay null, and
	 * cancelFlag stays false.
	 */
	public SchemeBenefitValue(SchemeBenefitValueId id, int monthNo, BigDecimal benefitValue) {
		this.id = id;
		this.monthNo = monthNo;
		this.benefitValue = benefitValue;
	}

	public SchemeBenefitValue(SchemeBenefitValueId id, Integer otherMasterParentCode,
			Integer otherMasterParentMasterType, boolean cancelFlag, Integer userCode, int monthNo,
			BigDecimal benefitValue) {
		this.id = id;
		this.otherMasterParentCode = otherMasterParentCode;
		this.otherMasterParentMasterType = otherMasterParentMasterType;
		this.cancelFlag = cancelFlag;
		this.userCode = userCode;
		this.monthNo = monthNo;
		this.benefitValue = benefitValue;
	}

	@EmbeddedId

	@AttributeOverrides({ @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "masterType", column = @Column(name = "MasterType", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public SchemeBenefitValueId getId() {
		return this.id;
	}

	public void setId(SchemeBenefitValueId id) {
		this.id = id;
	}

	/**
	 * Nullable wrapper; null means no parent master is recorded for this row.
	 */
	@Column(name = "OtherMasterParentCode")
	public Integer getOtherMasterParentCode() {
		return this.otherMasterParentCode;
	}

	public void setOtherMasterParentCode(Integer otherMasterParentCode) {
		this.otherMasterParentCode = otherMasterParentCode;
	}

	@Column(name = "OtherMasterParentMasterType")
	public Integer getOtherMasterParentMasterType() {
		return this.otherMasterParentMasterType;
	}

	public void setOtherMasterParentMasterType(Integer otherMasterParentMasterType) {
		this.otherMasterParentMasterType = otherMasterParentMasterType;
	}

	/**
	 * A boolean getter named get rather than is; JavaBeans accepts both forms for boolean, so
	 * property access still finds it.
	 */
	@Column(name = "CancelFlag")
	public boolean getCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	@Column(name = "UserCode")
	public Integer getUserCode() {
		return this.userCode;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

	@Column(name = "MonthNo", nullable = false)
	public int getMonthNo() {
		return this.monthNo;
	}

	public void setMonthNo(int monthNo) {
		this.monthNo = monthNo;
	}

	/**
	 * Declared not-null, so a row cannot be inserted until a benefit value has been set.
	 */
	@Column(name = "BenefitValue", nullable = false, precision = 11)
	public BigDecimal getBenefitValue() {
		return this.benefitValue;
	}

	public void setBenefitValue(BigDecimal benefitValue) {
		this.benefitValue = benefitValue;
	}

}

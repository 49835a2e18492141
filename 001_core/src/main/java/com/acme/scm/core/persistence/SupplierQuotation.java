/*
 * Maps one supplier quotation row through Hibernate under a database-generated surrogate key.
 * Supplier, item, category, sub category, purity and SCM item codes are ordinary NOT NULL columns.
 * Each charge is a group of fields: a rate and an int basis, plus, for labour, wastage, rate and
 * other charges, a minimum or additional rate with a byte type; tut carries a rate type instead.
 * The mapping annotations are on the getters, so Hibernate goes through the setters when loading
 * rows. Detached updates select the stored row first and write only the changed columns.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * Quotation of a supplier (goldsmith) for an item / category / sub category / purity and up to
 * five attribute values: labour, wastage, tut (touch), other charges and rate (MRP or stone rate),
 * each with the basis it is calculated on and a minimum or additional rate.
 * Attribute slots that are not used hold code 0 and an empty value (a null value is stored as empty).
 */
@Entity
@Table(name = "supplier_quotation")
@SelectBeforeUpdate
@DynamicUpdate
public class SupplierQuotation implements Serializable, BaseEntityForSCM {

	/**
	 * Null until the row is inserted; under IDENTITY, Hibernate issues the INSERT on persist to
	 * learn the key, so these rows are not written in JDBC batches. No unique constraint is
	 * declared here on the supplier, item and attribute codes, so keeping one quotation per
	 * combination rests with callers.
	 */
	private Long ownCode;
	private int tenantCode;
	private int compCode;
	/**
	 * A required int starting at 0, so a quotation saved without a supplier set is stored under
	 * code 0.
	 */
	private int supplierCode;
	private int itemCode;
	private int categoryCode;
	private int subCategoryCode;
	private int purityCode;
	/**
	 * scmItemCode is kept apart from itemCode; both are required ints defaulting to 0, and this
	 * class does not relate one to the other.
	 */
	private int scmItemCode;
	/**
	 * A required int starting at 0; nothing here makes it unique, so several rows may share one
	 * instance code.
	 */
	private int quotationInstanceCode;
	/**
	 * Each code and value form one slot of five independent column pairs; every value column is
	 * NOT NULL and holds at most 50 characters.
	 */
	private int attributeCode1;
	private String attributeValue1 = "";
	private int attributeCode2;
	private String attributeValue2 = "";
	private int attributeCode3;
	private String attributeValue3 = "";
	private int attributeCode4;
	private String attributeValue4 = "";
	private int attributeCode5;
	private String attributeValue5 = "";
	/**
	 * Every amount starts at BigDecimal.ZERO, so a new quotation satisfies the NOT NULL columns.
	 * Unlike the attribute values, these setters keep a null argument, which then replaces the
	 * zero.
	 */
	private BigDecimal labourRate = BigDecimal.ZERO;
	/**
	 * calLabourOn and the other Cal...On fields are int selectors of the basis each charge is
	 * calculated on; this class stores the number without checking it against any set of allowed
	 * values.
	 */
	private int calLabourOn;
	/**
	 * minAddLabourRate and labourMinAddType are stored side by side, and this class never combines
	 * them with labourRate, so any minimum or addition is applied by the code that reads the
	 * quotation.
	 */
	private BigDecimal minAddLabourRate = BigDecimal.ZERO;
	private byte labourMinAddType;
	/**
	 * Wastage is the only group with a fifth field, convertWastageToAmount, alongside its rate,
	 * basis, minimum or additional rate and type.
	 */
	private BigDecimal wastageRate = BigDecimal.ZERO;
	private int calWastageOn;
	private BigDecimal minAddWastageRate = BigDecimal.ZERO;
	private byte wastageMinAddType;
	/**
	 * Stored as a byte starting at 0 rather than a boolean, so any byte value is accepted and
	 * written as given.
	 */
	private byte convertWastageToAmount;
	/**
	 * tutRate, calTutOn and tutRateType form the tut group; tutRateType is an int rather than a
	 * byte like the min/add types of the other groups, so it takes any int value.
	 */
	private BigDecimal tutRate = BigDecimal.ZERO;
	private int calTutOn;
	private int tutRateType;
	/**
	 * With precision 15 and scale 3, a rate of 1234.5 is stored as 1234.500.
	 */
	private BigDecimal rate = BigDecimal.ZERO;
	private int calRateOn;
	private BigDecimal minAddRate = BigDecimal.ZERO;
	private byte rateMinAddType;
	/**
	 * The other charges group mirrors labour: rate, basis, minimum or additional rate and a byte
	 * type, each in its own column.
	 */
	private BigDecimal otherChargesRate = BigDecimal.ZERO;
	private int calOtherChargesOn;
	private BigDecimal minAddOtherChargesRate = BigDecimal.ZERO;
	private byte otherChargesMinAddType;
	/**
	 * Primitive, so a new quotation starts uncancelled, and cancelling keeps the row and its
	 * rates.
	 */
	private boolean cancelFlag;

	public SupplierQuotation() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return this.ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	/**
	 * Tenant and company are plain columns here, not parts of a composite key, so they narrow
	 * queries but do not identify the row.
	 */
	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return this.compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	@Column(name = "SupplierCode", nullable = false)
	public int getSupplierCode() {
		return this.supplierCode;
	}

	public void setSupplierCode(int supplierCode) {
		this.supplierCode = supplierCode;
	}

	@Column(name = "ItemCode", nullable = false)
	public int getItemCode() {
		return this.itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	@Column(name = "CategoryCode", nullable = false)
	public int getCategoryCode() {
		return this.categoryCode;
	}

	public void setCategoryCode(int categoryCode) {
		this.categoryCode = categoryCode;
	}

	@Column(name = "SubCategoryCode", nullable = false)
	public int getSubCategoryCode() {
		return this.subCategoryCode;
	}

	public void setSubCategoryCode(int subCategoryCode) {
		this.subCategoryCode = subCategoryCode;
	}

	@Column(name = "PurityCode", nullable = false)
	public int getPurityCode() {
		return this.purityCode;
	}

	public void setPurityCode(int purityCode) {
		this.purityCode = purityCode;
	}

	@Column(name = "ScmItemCode", nullable = false)
	public int getScmItemCode() {
		return this.scmItemCode;
	}

	public void setScmItemCode(int scmItemCode) {
		this.scmItemCode = scmItemCode;
	}

	@Column(name = "QuotationInstanceCode", nullable = false)
	public int getQuotationInstanceCode() {
		return this.quotationInstanceCode;
	}

	public void setQuotationInstanceCode(int quotationInstanceCode) {
		this.quotationInstanceCode = quotationInstanceCode;
	}

	@Column(name = "AttributeCode1", nullable = false)
	public int getAttributeCode1() {
		return this.attributeCode1;
	}

	public void setAttributeCode1(int attributeCode1) {
		this.attributeCode1 = attributeCode1;
	}

	@Column(name = "AttributeValue1", nullable = false, length = 50)
	public String getAttributeValue1() {
		return this.attributeValue1;
	}

	public void setAttributeValue1(String attributeValue1) {
		// Turning null into an empty string keeps the NOT NULL column satisfied. Because the
		// mapping goes through the setters, this also applies to values read from the database, so
		// getAttributeValue1 never returns null; the other four value setters do the same.
		this.attributeValue1 = attributeValue1 == null ? "" : attributeValue1;
	}

	@Column(name = "AttributeCode2", nullable = false)
	public int getAttributeCode2() {
		return this.attributeCode2;
	}

	public void setAttributeCode2(int attributeCode2) {
		this.attributeCode2 = attributeCode2;
	}

	@Column(name = "AttributeValue2", nullable = false, length = 50)
	public String getAttributeValue2() {
		return this.attributeValue2;
	}

	public void setAttributeValue2(String attributeValue2) {
		this.attributeValue2 = attributeValue2 == null ? "" : attributeValue2;
	}

	@Column(name = "AttributeCode3", nullable = false)
	public int getAttributeCode3() {
		return this.attributeCode3;
	}

	public void setAttributeCode3(int attributeCode3) {
		this.attributeCode3 = attributeCode3;
	}

	@Column(name = "AttributeValue3", nullable = false, length = 50)
	public String getAttributeValue3() {
		return this.attributeValue3;
	}

	public void setAttributeValue3(String attributeValue3) {
		this.attributeValue3 = attributeValue3 == null ? "" : attributeValue3;
	}

	@Column(name = "AttributeCode4", nullable = false)
	public int getAttributeCode4() {
		return this.attributeCode4;
	}

	public void setAttributeCode4(int attributeCode4) {
		this.attributeCode4 = attributeCode4;
	}

	@Column(name = "AttributeValue4", nullable = false, length = 50)
	public String getAttributeValue4() {
		return this.attributeValue4;
	}

	public void setAttributeValue4(String attributeValue4) {
		this.attributeValue4 = attributeValue4 == null ? "" : attributeValue4;
	}

	@Column(name = "AttributeCode5", nullable = false)
	public int getAttributeCode5() {
		return this.attributeCode5;
	}

	public void setAttributeCode5(int attributeCode5) {
		this.attributeCode5 = attributeCode5;
	}

	@Column(name = "AttributeValue5", nullable = false, length = 50)
	public String getAttributeValue5() {
		return this.attributeValue5;
	}

	public void setAttributeValue5(String attributeValue5) {
		this.attributeValue5 = attributeValue5 == null ? "" : attributeValue5;
	}

	/**
	 * Precision 15 and scale 3 leave 12 digits before the point, so the largest labour rate the
	 * column holds is 999999999999.999; the same limits apply to every rate column in this class.
	 */
	@Column(name = "LabourRate", nullable = false, precision = 15, scale = 3)
	public BigDecimal getLabourRate() {
		return this.labourRate;
	}

	public void setLabourRate(BigDecimal labourRate) {
		this.labourRate = labourRate;
	}

	@Column(name = "CalLabourOn", nullable = false)
	public int getCalLabourOn() {
		return this.calLabourOn;
	}

	public void setCalLabourOn(int calLabourOn) {
		this.calLabourOn = calLabourOn;
	}

	@Column(name = "MinAddLabourRate", nullable = false, precision = 15, scale = 3)
	public BigDecimal getMinAddLabourRate() {
		return this.minAddLabourRate;
	}

	public void setMinAddLabourRate(BigDecimal minAddLabourRate) {
		this.minAddLabourRate = minAddLabourRate;
	}

	@Column(name = "LabourMinAddType", nullable = false)
	public byte getLabourMinAddType() {
		return this.labourMinAddType;
	}

	public void setLabourMinAddType(byte labourMinAddType) {
		this.labourMinAddType = labourMinAddType;
	}

	@Column(name = "WastageRate", nullable = false, precision = 15, scale = 3)
	public BigDecimal getWastageRate() {
		return this.wastageRate;
	}

	public void setWastageRate(BigDecimal wastageRate) {
		this.wastageRate = wastageRate;
	}

	@Column(name = "CalWastageOn", nullable = false)
	public int getCalWastageOn() {
		return this.calWastageOn;
	}

	public void setCalWastageOn(int calWastageOn) {
		this.calWastageOn = calWastageOn;
	}

	@Column(name = "MinAddWastageRate", nullable = false, precision = 15, scale = 3)
	public BigDecimal getMinAddWastageRate() {
		return this.minAddWastageRate;
	}

	public void setMinAddWastageRate(BigDecimal minAddWastageRate) {
		this.minAddWastageRate = minAddWastageRate;
	}

	@Column(name = "WastageMinAddType", nullable = false)
	public byte getWastageMinAddType() {
		return this.wastageMinAddType;
	}

	public void setWastageMinAddType(byte wastageMinAddType) {
		this.wastageMinAddType = wastageMinAddType;
	}

	@Column(name = "ConvertWastageToAmount", nullable = false)
	public byte getConvertWastageToAmount() {
		return this.convertWastageToAmount;
	}

	public void setConvertWastageToAmount(byte convertWastageToAmount) {
		this.convertWastageToAmount = convertWastageToAmount;
	}

	@Column(name = "TutRate", nullable = false, precision = 15, scale = 3)
	public BigDecimal getTutRate() {
		return this.tutRate;
	}

	public void setTutRate(BigDecimal tutRate) {
		this.tutRate = tutRate;
	}

	@Column(name = "CalTutOn", nullable = false)
	public int getCalTutOn() {
		return this.calTutOn;
	}

	public void setCalTutOn(int calTutOn) {
		this.calTutOn = calTutOn;
	}

	@Column(name = "TutRateType", nullable = false)
	public int getTutRateType() {
		return this.tutRateType;
	}

	public void setTutRateType(int tutRateType) {
		this.tutRateType = tutRateType;
	}

	@Column(name = "Rate", nullable = false, precision = 15, scale = 3)
	public BigDecimal getRate() {
		return this.rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	@Column(name = "CalRateOn", nullable = false)
	public int getCalRateOn() {
		return this.calRateOn;
	}

	public void setCalRateOn(int calRateOn) {
		this.calRateOn = calRateOn;
	}

	@Column(name = "MinAddRate", nullable = false, precision = 15, scale = 3)
	public BigDecimal getMinAddRate() {
		return this.minAddRate;
	}

	public void setMinAddRate(BigDecimal minAddRate) {
		this.minAddRate = minAddRate;
	}

	@Column(name = "RateMinAddType", nullable = false)
	public byte getRateMinAddType() {
		return this.rateMinAddType;
	}

	public void setRateMinAddType(byte rateMinAddType) {
		this.rateMinAddType = rateMinAddType;
	}

	@Column(name = "OtherChargesRate", nullable = false, precision = 15, scale = 3)
	public BigDecimal getOtherChargesRate() {
		return this.otherChargesRate;
	}

	public void setOtherChargesRate(BigDecimal otherChargesRate) {
		this.otherChargesRate = otherChargesRate;
	}

	@Column(name = "CalOtherChargesOn", nullable = false)
	public int getCalOtherChargesOn() {
		return this.calOtherChargesOn;
	}

	public void setCalOtherChargesOn(int calOtherChargesOn) {
		this.calOtherChargesOn = calOtherChargesOn;
	}

	@Column(name = "MinAddOtherChargesRate", nullable = false, precision = 15, scale = 3)
	public BigDecimal getMinAddOtherChargesRate() {
		return this.minAddOtherChargesRate;
	}

	public void setMinAddOtherChargesRate(BigDecimal minAddOtherChargesRate) {
		this.minAddOtherChargesRate = minAddOtherChargesRate;
	}

	@Column(name = "OtherChargesMinAddType", nullable = false)
	public byte getOtherChargesMinAddType() {
		return this.otherChargesMinAddType;
	}

	public void setOtherChargesMinAddType(byte otherChargesMinAddType) {
		this.otherChargesMinAddType = otherChargesMinAddType;
	}

	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	/**
	 * Builds one line listing all 41 fields in declaration order, each as a label and value
	 * preceded by a space, so the result starts with a space. Bytes are appended as numbers,
	 * unused attribute values print as nothing after their label, and a null ownCode prints as
	 * null. BigDecimal values keep their scale, so 5.000 prints as 5.000 and BigDecimal.ZERO as 0.
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append(" ownCode : ").append(ownCode);
		buf.append(" tenantCode : ").append(tenantCode);
		buf.append(" compCode : ").append(compCode);
		buf.append(" supplierCode : ").append(supplierCode);
		buf.append(" itemCode : ").append(itemCode);
		buf.append(" categoryCode : ").append(categoryCode);
		buf.append(" subCategoryCode : ").append(subCategoryCode);
		buf.append(" purityCode : ").append(purityCode);
		buf.append(" scmItemCode : ").append(scmItemCode);
		buf.append(" quotationInstanceCode : ").append(quotationInstanceCode);
		buf.append(" attributeCode1 : ").append(attributeCode1);
		buf.append(" attributeValue1 : ").append(attributeValue1);
		buf.append(" attributeCode2 : ").append(attributeCode2);
		buf.append(" attributeValue2 : ").append(attributeValue2);
		buf.append(" attributeCode3 : ").append(attributeCode3);
		buf.append(" attributeValue3 : ").append(attributeValue3);
		buf.append(" attributeCode4 : ").append(attributeCode4);
		buf.append(" attributeValue4 : ").append(attributeValue4);
		buf.append(" attributeCode5 : ").append(attributeCode5);
		buf.append(" attributeValue5 : ").append(attributeValue5);
		buf.append(" labourRate : ").append(labourRate);
		buf.append(" calLabourOn : ").append(calLabourOn);
		buf.append(" minAddLabourRate : ").append(minAddLabourRate);
		buf.append(" labourMinAddType : ").append(labourMinAddType);
		buf.append(" wastageRate : ").append(wastageRate);
		buf.append(" calWastageOn : ").append(calWastageOn);
		buf.append(" minAddWastageRate : ").append(minAddWastageRate);
		buf.append(" wastageMinAddType : ").append(wastageMinAddType);
		buf.append(" convertWastageToAmount : ").append(convertWastageToAmount);
		buf.append(" tutRate : ").append(tutRate);
		buf.append(" calTutOn : ").append(calTutOn);
		buf.append(" tutRateType : ").append(tutRateType);
		buf.append(" rate : ").append(rate);
		buf.append(" calRateOn : ").append(calRateOn);
		buf.append(" minAddRate : ").append(minAddRate);
		buf.append(" rateMinAddType : ").append(rateMinAddType);
		buf.append(" otherChargesRate : ").append(otherChargesRate);
		buf.append(" calOtherChargesOn : ").append(calOtherChargesOn);
		buf.append(" minAddOtherChargesRate : ").append(minAddOtherChargesRate);
		buf.append(" otherChargesMinAddType : ").append(otherChargesMinAddType);
		buf.append(" cancelFlag : ").append(cancelFlag);
		return buf.toString();
	}

}

/*
 * Holds one scheme order row as a mutable, serializable bean whose getters and setters only store
 * and return values. It includes location, customer, scheme and account codes and booked totals.
 * The fields use BigInteger, java.util.Date, Integer, String and BigDecimal, all reference types,
 * so any field left unset reads null. Callers must check for null before unboxing or arithmetic.
 */
package com.acme.common.service.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Saving scheme order older than 360 days to redeem automatically (row of a native SQL query).
 */
public class SavingSchemeProcessModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ownCode is a BigInteger, unlike the Long codes of the other models. longValueExact()
	 * converts it and throws ArithmeticException when it does not fit in 64 bits.
	 */
	private BigInteger ownCode;
	/**
	 * docDate and maturityDate are mutable java.util.Date objects held by reference. The getters
	 * return the stored instance, so calling setTime on a returned date changes this model. Unlike
	 * the LocalDate fields elsewhere, they also carry a time of day.
	 */
	private Date docDate;
	private Date maturityDate;
	private String voucherNo;
	private Integer locCode;
	private String locationNm;
	private Integer custCode;
	private String custName;
	/**
	 * mobNo is a String, so text such as leading zeros or a plus sign is kept unchanged.
	 */
	private String mobNo;
	private Integer schemeCode;
	private String schemeName;
	private String schemeShortNm;
	private Integer accountCode;
	/**
	 * accountCode and discountAccountCode are separate Integers. Either may be null, and nothing
	 * here requires them to differ.
	 */
	private Integer discountAccountCode;
	private Integer giftVoucherType;
	/**
	 * advanceReceived, metalBooked and benefitValue are stored as given, and none is computed from
	 * another here.
	 */
	private BigDecimal advanceReceived;
	private BigDecimal metalBooked;
	private BigDecimal benefitValue;

	public SavingSchemeProcessModel() {
		super();
	}

	public BigInteger getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(BigInteger ownCode) {
		this.ownCode = ownCode;
	}

	public Date getDocDate() {
		return docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	public Date getMaturityDate() {
		return maturityDate;
	}

	public void setMaturityDate(Date maturityDate) {
		this.maturityDate = maturityDate;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	public Integer getLocCode() {
		return locCode;
	}

	public void setLocCode(Integer locCode) {
		this.locCode = locCode;
	}

	public String getLocationNm() {
		return locationNm;
	}

	public void setLocationNm(String locationNm) {
		this.locationNm = locationNm;
	}

	public Integer getCustCode() {
		return custCode;
	}

	public void setCustCode(Integer custCode) {
		this.custCode = custCode;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getMobNo() {
		return mobNo;
	}

	public void setMobNo(String mobNo) {
		this.mobNo = mobNo;
	}

	public Integer getSchemeCode() {
		return schemeCode;
	}

	public void setSchemeCode(Integer schemeCode) {
		this.schemeCode = schemeCode;
	}

	public String getSchemeName() {
		return schemeName;
	}

	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}

	public String getSchemeShortNm() {
		return schemeShortNm;
	}

	public void setSchemeShortNm(String schemeShortNm) {
		this.schemeShortNm = schemeShortNm;
	}

	public Integer getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(Integer accountCode) {
		this.accountCode = accountCode;
	}

	public Integer getDiscountAccountCode() {
		return discountAccountCode;
	}

	public void setDiscountAccountCode(Integer discountAccountCode) {
		this.discountAccountCode = discountAccountCode;
	}

	public Integer getGiftVoucherType() {
		return giftVoucherType;
	}

	public void setGiftVoucherType(Integer giftVoucherType) {
		this.giftVoucherType = giftVoucherType;
	}

	public BigDecimal getAdvanceReceived() {
		return advanceReceived;
	}

	public void setAdvanceReceived(BigDecimal advanceReceived) {
		this.advanceReceived = advanceReceived;
	}

	public BigDecimal getMetalBooked() {
		return metalBooked;
	}

	public void setMetalBooked(BigDecimal metalBooked) {
		this.metalBooked = metalBooked;
	}

	public BigDecimal getBenefitValue() {
		return benefitValue;
	}

	public void setBenefitValue(BigDecimal benefitValue) {
		this.benefitValue = benefitValue;
	}
}

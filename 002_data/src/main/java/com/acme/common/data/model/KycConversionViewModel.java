package com.acme.common.data.model;

/**
 * Saving scheme order of a customer whose KYC is converted: person, temporary order number and passbook number.
 */
public class KycConversionViewModel {

	private Integer personCode;
	private Integer tmpOrderNo;
	private String passbookNo;
	private Long schemeOwnCode;

	public Integer getPersonCode() {
		return personCode;
	}

	public void setPersonCode(Integer personCode) {
		this.personCode = personCode;
	}

	public Integer getTmpOrderNo() {
		return tmpOrderNo;
	}

	public void setTmpOrderNo(Integer tmpOrderNo) {
		this.tmpOrderNo = tmpOrderNo;
	}

	public String getPassbookNo() {
		return passbookNo;
	}

	public void setPassbookNo(String passbookNo) {
		this.passbookNo = passbookNo;
	}

	public Long getSchemeOwnCode() {
		return schemeOwnCode;
	}

	public void setSchemeOwnCode(Long schemeOwnCode) {
		this.schemeOwnCode = schemeOwnCode;
	}
}

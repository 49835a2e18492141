/*
 * Bean of a customer's identity and contact fields, filled and read only through its getters and
 * setters.
 */
package com.acme.scm.service.model;

public class CustomerDetailsViewModel {

	private int code;
	private String name;
	/**
	 * Free text, unlike mobileNo below.
	 */
	private String phoneNo;
	/**
	 * A long reads 0 when unset and cannot hold leading zeros or a plus sign;
	 * OrderItemResponseModel keeps the customer mobile number as a String, so copying between the
	 * two needs a conversion.
	 */
	private long mobileNo;
	private String addressLine1;
	private String addressLine2;
	private String area;
	private String city;
	/**
	 * Held as text, so leading zeros are kept.
	 */
	private String pinCode;
	private String panNo;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public long getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(long mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public String getPanNo() {
		return panNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}
}

package com.acme.scm.service.nativeclient;

/**
 * A native client's question for a customer's scheme orders: by customer code or by order no.
 */
public class CustomerSchemeVm {

	private int customerCode;
	private String orderNo;

	public int getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(int customerCode) {
		this.customerCode = customerCode;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}

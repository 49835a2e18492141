/*
 * Wraps the reply to a native client's customer scheme request: an error code and message beside
 * one result object, each set and read through plain accessors.
 */
package com.acme.scm.service.nativeclient;

import com.acme.scm.service.model.OrderComponentMainViewModel;

/**
 * Answer to a native client asking for a customer's scheme orders.
 */
public class CustomerSchemeOutputVm {

	/**
	 * Starts at zero, and the message and result start at null, until set.
	 */
	private int errorCode;
	private String errorMsg;
	private OrderComponentMainViewModel result;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public OrderComponentMainViewModel getResult() {
		return result;
	}

	public void setResult(OrderComponentMainViewModel result) {
		this.result = result;
	}
}

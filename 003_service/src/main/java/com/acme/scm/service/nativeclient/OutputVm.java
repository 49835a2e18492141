/*
 * Wraps the reply to a native client's scheme request: an error code and message beside a list of
 * scheme details.
 */
package com.acme.scm.service.nativeclient;

import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import java.util.List;

/**
 * Answer to a native client asking for saving schemes.
 */
public class OutputVm {

	private int errorCode;
	private String errorMsg;
	/**
	 * Null until set, not an empty list, so a reader must check it before iterating.
	 */
	private List<SchemeDetailsViewModel> result;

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

	public List<SchemeDetailsViewModel> getResult() {
		return result;
	}

	public void setResult(List<SchemeDetailsViewModel> result) {
		this.result = result;
	}
}

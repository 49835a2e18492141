package com.acme.common.data.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Request of a report call: the extra parameters the caller passes by name (fromDate, toDate, branchCode ...).
 */
public class RequestData {

	private Map<String, Object> params = new HashMap<>();

	public RequestData() {
	}

	public RequestData(Map<String, Object> params) {
		setParams(params);
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params == null ? new HashMap<>() : params;
	}
}

package com.acme.common.service.model;

import java.io.Serializable;

/**
 * Inventory line of a voucher, with the original order number of its order item.
 */
public class VoucherInventoryViewModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orgOrderNo;

	public VoucherInventoryViewModel() {
		super();
	}

	public String getOrgOrderNo() {
		return orgOrderNo;
	}

	public void setOrgOrderNo(String orgOrderNo) {
		this.orgOrderNo = orgOrderNo;
	}
}

/*
 * Holds one sample row for an order slip: an item code, a label number, a batch own code and a
 * product group. All are primitive fields that read 0 until set.
 */
package com.acme.scm.service.model;

public class OrderSlipSampleDetailsViewModel {

	private int itemCode;

	private int labelNo;

	private long batchOwnCode;
	
	/**
	 * An int, so an unset product group reads 0.
	 */
	private int productGroup;

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public int getLabelNo() {
		return labelNo;
	}

	public void setLabelNo(int labelNo) {
		this.labelNo = labelNo;
	}

	public long getBatchOwnCode() {
		return batchOwnCode;
	}

	public void setBatchOwnCode(long batchOwnCode) {
		this.batchOwnCode = batchOwnCode;
	}

	public int getProductGroup() {
		return productGroup;
	}

	public void setProductGroup(int productGroup) {
		this.productGroup = productGroup;
	}

}

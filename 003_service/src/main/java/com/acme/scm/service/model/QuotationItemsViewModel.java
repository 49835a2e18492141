package com.acme.scm.service.model;

/**
 * An item for which a supplier has a quotation.
 */
public class QuotationItemsViewModel {

	private int itemCode;
	private String itemName;

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
}

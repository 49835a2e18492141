package com.acme.commons.core.inventorymasters;

import java.io.Serializable;

/**
 * Additional information of an inventory item, handed to SCM for replication.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class ItemAdditionalInfoMasterEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tenantCode;
	private int compCode;
	private int itemCode;
	private int franchiseeQuotationType;

	public ItemAdditionalInfoMasterEntity() {
	}

	public int getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}

	public int getCompCode() {
		return compCode;
	}

	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	public int getFranchiseeQuotationType() {
		return franchiseeQuotationType;
	}

	public void setFranchiseeQuotationType(int franchiseeQuotationType) {
		this.franchiseeQuotationType = franchiseeQuotationType;
	}
}

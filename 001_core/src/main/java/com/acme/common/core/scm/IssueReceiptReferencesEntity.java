package com.acme.common.core.scm;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An issue document that a subcontractor receipt adjusts, with the net and fine weight adjusted against it.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class IssueReceiptReferencesEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private long issueOwnCode;
	private BigDecimal qtyInUnitNet = BigDecimal.ZERO;
	private BigDecimal qtyInUnitFine = BigDecimal.ZERO;

	public IssueReceiptReferencesEntity() {
	}

	public long getIssueOwnCode() {
		return issueOwnCode;
	}

	public void setIssueOwnCode(long issueOwnCode) {
		this.issueOwnCode = issueOwnCode;
	}

	public BigDecimal getQtyInUnitNet() {
		return qtyInUnitNet;
	}

	public void setQtyInUnitNet(BigDecimal qtyInUnitNet) {
		this.qtyInUnitNet = qtyInUnitNet;
	}

	public BigDecimal getQtyInUnitFine() {
		return qtyInUnitFine;
	}

	public void setQtyInUnitFine(BigDecimal qtyInUnitFine) {
		this.qtyInUnitFine = qtyInUnitFine;
	}
}

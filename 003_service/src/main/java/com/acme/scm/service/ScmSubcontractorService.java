/*
 * Declares writes for subcontractor issue and receipt records. They take
 * SubcontractorIssueReceiptEntity transfer objects and yield SubcontractorIssueReceipt persistence
 * records. Voucher numbering and a balance lookup are included.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.SubcontractorIssueReceiptEntity;
import com.acme.scm.core.persistence.SubcontractorIssueReceipt;

import java.util.List;
import java.util.Map;

/**
 * This is the interface for subcontractor related service.
 *
 */
public interface ScmSubcontractorService {

	/**
	 * The single-entry add, update and delete methods return the affected record, while the
	 * list-based variants return nothing.
	 */
	SubcontractorIssueReceipt addSubcontractorDetails(
			SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntity);

	SubcontractorIssueReceipt updateSubContractorDetails(
			SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntity);

	/**
	 * Takes the full entity list of a document, in contrast with the single-entry methods above.
	 */
	void generateSubContractorEffects(List<SubcontractorIssueReceiptEntity> listOfSubcontractorIssueReceiptEntity);

	List<SubcontractorIssueReceiptEntity> maintainClubbedItemsAgainstMainItem(
			List<SubcontractorIssueReceiptEntity> listOfSubcontractorIssueReceiptEntity);

	void addSubcontractorRecords(List<SubcontractorIssueReceiptEntity> listOfSubcontractorIssueReceiptEntity);

	void updateSubContractorRecords(List<SubcontractorIssueReceiptEntity> listOfSubcontractorIssueReceiptEntity);

	void deleteSubContractorRecords(List<SubcontractorIssueReceiptEntity> listOfSubcontractorIssueReceiptEntity);

	SubcontractorIssueReceipt deleteSubContractorEntry(
			SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntity);

	/**
	 * Keyed by the inventory document own code rather than by an entity; the cancel and restore
	 * variant also takes the operation type.
	 */
	void deleteSubcontractorDetails(long invDocOwnCode);

	void cancelRestoreSubcontractorIssueReceiptDetails(long invDocOwnCode, OperationType ops);

	/**
	 * Shares its parameter shape with updateRetailorVoucherNo below: a document code, its alias
	 * code, a series code and the voucher number text.
	 */
	void updateVoucherNo(long documentOwncode, long documentOwncodeAlias, int voucherSeries, String voucherNo);
	
	void updateRetailorVoucherNo(long documentOwncode, long documentOwncodeAlias, int voucherSeries, String voucherNo);

	/**
	 * Returns a loosely typed map for one company and supplier code.
	 */
	Map<String, Object> getSubcontactorBalance(int compCode, int supplierCode);
	
}

package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.SubcontractorIssueReceiptEntity;
import com.acme.scm.core.persistence.RetailorIssueReceipt;

import java.util.List;
import java.util.Map;

/**
 * Issue/receipt transactions with a retailor. They are stored as RetailorIssueReceipt and passed
 * in as SubcontractorIssueReceiptEntity.
 */
public interface RetailorIssueReceiptTransaction {

	/**
	 * Single-entry add, returning the stored record.
	 */
	RetailorIssueReceipt addRetailorDetails(SubcontractorIssueReceiptEntity retailor);

	/**
	 * Single-entry update, returning the stored record.
	 */
	RetailorIssueReceipt updateRetailorDetails(SubcontractorIssueReceiptEntity retailor);

	/* This allows transaction screen for issue receipt of Retailor to save details. */
	void addRetailorRecords(List<SubcontractorIssueReceiptEntity> subcontractorIssueReceiptList);

	/* This updates the transaction of Retailor against issued items. */
	void updateRetailorRecords(List<SubcontractorIssueReceiptEntity> subcontractorIssueReceiptList);

	/* This delete the records of transaction against Retailor transaction against retail items. */
	void deleteRetailorRecords(List<SubcontractorIssueReceiptEntity> subcontractorIssueReceiptList);
	
	/**
	 * Single-entry delete, returning the affected record.
	 */
	RetailorIssueReceipt deleteRetailorEntry(SubcontractorIssueReceiptEntity retailor);

	/* This updates bar code sales effects in retailor issue/receipt against items */
	void generateRetailorEffects(List<SubcontractorIssueReceiptEntity> retailorList);

	/*  This delete the parent item if there is no clubbed items against retailor transaction of retail items */
	List<SubcontractorIssueReceiptEntity> maintainClubbedItemsAgainstMainItem(
			List<SubcontractorIssueReceiptEntity> goldCreditDetailsList);

	/* This deletes the transaction of Retailor against issued items. */
	void deleteRetailorDetails(long ownCode);

	/* This cancels transaction of Retailor against issued items. */
	void cancelRestoreRetailorIssueReceiptDetails(long ownCode, OperationType operationType);
	
	/* This update the voucher no. against Retailor entry. */
	void updateVoucherNo(long ownCode, long oldVoucherNo, int newVoucherNo, String documentSeries);

	/**
	 * Reorder-level report rows for the listed item codes in one branch. Company and tenant are
	 * passed in explicitly here.
	 */
	List<Map<String, Object>> getsaleReorderLevelReportSCMITem(int compCode, int tenantCode, int branchCode, List<Integer> itemCode,
			int categoryCode);

	/**
	 * Outward details selected by the request parameters and the given barcode list.
	 */
	Map<String, Object> getRetailorOutwardDetails(Map<String, Object> extraRequestParams, List<String> getBarcodeDetails);


}

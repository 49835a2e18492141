/*
 * Declares the persistence contract for two kinds of issue/receipt records, each a header entity
 * with a set of sub entities, plus reference entries keyed by an issue/receipt own code. Header
 * save and update return the resulting entity, sub-entry sets are saved together with their
 * header, and deletes take own codes singly or as lists.
 */
package com.acme.scm.data.repository;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.SubcontractorIssueReceiptEntity;
import com.acme.scm.core.persistence.RetailorIssueReceipt;
import com.acme.scm.core.persistence.RetailorIssueReceiptSub;
import com.acme.scm.core.persistence.SubContractorIssueReceiptSub;
import com.acme.scm.core.persistence.SubcontractorIssueReceipt;

import java.util.List;
import java.util.Set;

public interface SCMSubContractorRepository {

	SubcontractorIssueReceipt saveSubcontractorEntry(SubcontractorIssueReceipt subcontractorReceiptEntry);

	void saveSubcontractorSubEntry(Set<SubContractorIssueReceiptSub> subItem,
			SubcontractorIssueReceipt subcontractorIssueEntry);

	SubcontractorIssueReceipt updateSubcontractorEntry(SubcontractorIssueReceipt subCompleteEntry);

	/**
	 * Removes several entries in one call, identified by their own codes.
	 */
	void deleteSubContractorEntry(List<Long> ownCodes);

	RetailorIssueReceipt saveRetailorEntry(RetailorIssueReceipt retailorCompleteEntry);

	RetailorIssueReceipt updateRetailorEntry(RetailorIssueReceipt retailorCompleteEntry);

	void deleteRetailorEntry(List<Long> ownCodes);

	void removeSubContractorSub(long ownCode);

	void saveRetailorSubDetails(Set<RetailorIssueReceiptSub> retailorIssueReceiptSubs,
			RetailorIssueReceipt retailorIssueReceipt);

	void removeRetailorSub(long ownCode);

	void addIssueReceiptReferenceEntries(SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntity,
			long issueReceiptOwnCode);

	void updateIssueReceiptReferenceEntries(SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntity,
			long ownCode);

	void deleteIssueReceiptReferenceEntries(SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntity,
			long ownCode);

	void deleteIssueReceiptReference(long ownCode);

	/**
	 * One method covers several reference changes, selected by the OperationType and the status
	 * flag for the given own code.
	 */
	void updateIssueReceiptReference(long ownCode, OperationType operationTyp, boolean status);
}

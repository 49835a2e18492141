/*
 * Declares the checks for SCM documents: orders, metal advances, saving schemes, post-dated
 * cheques and subcontractor issue and receipt documents. Most checks take a document or owner code
 * with a list of field names, and some take the operation type. The void checks return no verdict
 * to the caller; checkIssueBalance and validateGoldSmithPassingDone return a boolean and
 * validateIssueReferences a String.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.IssueReceiptReferencesEntity;
import com.acme.scm.core.persistence.OrderItemTracking;
import com.acme.scm.core.persistence.OrderMetalAdvance;
import com.acme.scm.core.persistence.SavingSchemeLedger;

import java.util.List;
import java.util.Map;

public interface ScmValidationService {
	
	/**
	 * The operation type lets one check cover different actions on the same record.
	 */
	void allowToChangeScmEntities(long ownCode, List<String> listOfBeanFields, OperationType ops);

	void pdcDocumentValidation(long docOwnCode, List<String> listOfFields);

	void scmValidation(long documentCode, List<String> fields, OperationType operationType);

	/**
	 * Receives already loaded metal advance records, unlike the code-based checks around it.
	 */
	void checkMetalAdvanceValidation(List<OrderMetalAdvance> listOfOrderMetalAdvance, List<String> orderMetalFields, OperationType action);

	/**
	 * The flag tells whether the alias own code belongs to a financial voucher.
	 */
	void checkOrderComplete(OperationType orderModify, long finAliasOwnCode, List<String> fields, boolean isFinVoucher);

	void checkSchemeMetalAdvanceBalance(SavingSchemeLedger schemeLedger, List<String> schemeFields, OperationType action);

	/**
	 * The only lookup here rather than a check: it returns the metal advances of one order.
	 */
	List<OrderMetalAdvance> getMetalAdvanceList(long orderOwnCode);

	void subcontractorWorkOrderIssueValidation(long documentOwnCode, List<String> fields);

	void checkIssueEntryBalanceValidation(List<OrderItemTracking> orderItemTrackingList,
			List<String> listOfBeanFields);

	void subcontractortReceiptValidation(long docOwnCode, List<String> listOfFields, OperationType ops);

	void trackingReceiptValidation(long docOwnCode, List<String> listOfFields);

	/**
	 * The flag marks a cancellation, so duplicate cheques can be judged differently then.
	 */
	void checkChequeDuplicationByDocowncode(long documentOwnCode, List<String> fields, boolean isCancel);

	void pdcReturnValidation(List<String> listOfFields, long dependentOwnCode, OperationType ops);

	boolean checkIssueBalance(List<String> listOfFields, IssueReceiptReferencesEntity issueReceiptReferencesEntity);

	String validateIssueReferences(Map<String, Object> validationDetails);

	void validateIssueDocCancelDelete(long docOwnCode, List<String> listOfFields);

	/**
	 * Scheme rows arrive as plain objects, and the flag marks amount-based redemption.
	 */
	void validateSchemeRedemptPer(List<Object> schemeRows, boolean isAmountBased, List<String> fields);

	void savingSchemeValidation(List<Object> pdcSchemeDto, List<String> fields, OperationType operationType,
			boolean isStock);

	void validateSavingSchemeRedemptPer(List<Object> pdcSchemeRows, List<String> fields);

	boolean validateGoldSmithPassingDone(long ownCode);

}

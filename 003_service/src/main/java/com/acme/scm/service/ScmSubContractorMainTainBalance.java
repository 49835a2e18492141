/*
 * Declares the operations that keep a subcontractor issue entry's remaining pieces and gross, net
 * and fine weights in step with receipts against it; ScmSubContractorMainTainBalanceImpl
 * implements it.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.scm.core.persistence.SubcontractorIssueReceipt;

import java.util.List;
import java.util.Map;

public interface ScmSubContractorMainTainBalance {

	void mainTainSubContractorIssueBalance(OperationType ops,
			List<SubcontractorIssueReceipt> listofSubcontractorIssueReceipts);

	void applyOtherOperationEffect(long documentOwnCode, OperationType ops);

	void updateSubContractorIssueBalance(Map<String, Double> balanceMap, SubcontractorIssueReceipt isuReceipt);
}

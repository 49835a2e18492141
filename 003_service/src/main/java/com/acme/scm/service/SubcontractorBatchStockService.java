/*
 * Declares batch stock operations for subcontractor issue/receipt records: applying a record to
 * batches with an Effect, and listing batch details by subcontractor, item and purity.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.Effect;
import com.acme.scm.core.persistence.SubcontractorIssueReceipt;

import java.util.List;
import java.util.Map;

public interface SubcontractorBatchStockService {

	void manipulateBatch(SubcontractorIssueReceipt subcontractorIssueReceipt, Effect effect,boolean isIstmtStockEffect);

	List<Map<String, Object>> getBatchDetails(int subContractorCode, int itemCode, int purityCode);

}

/*
 * Declares goldsmith account posting operations: a list of subcontractors with total charges for a
 * yearly closing-date range, transaction types and a process ID, plus two updates driven by
 * parameter maps that return booleans.
 */
package com.acme.scm.service;

import com.acme.common.service.model.GoldsmithAccPostingProcessModel;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public interface ScmGoldsmithAccPostingService {

	List<GoldsmithAccPostingProcessModel> getSubContractorWithTotalChargesList(boolean isLock,
			LocalDate fromYearlyClosingDate, LocalDate toYearlyClosingDate, Integer sundryDebtorFrom,
			List<String> transactionTypeList, int processID);

	boolean completeSubContractorTds(Map<String, Object> params, List<String> transactionTypeList);

	boolean updatePaidAmountWithZero(Map<String, Object> params);

}

/*
 * Contract for accounts-trading report data, each method returning rows as maps keyed by column
 * name. The inputs are the request context plus filters: location, fiscal period, month or date
 * mode, gold or silver, trading-group strings, document nature and reference application. The
 * methods cover issue and receipt totals, daily and detailed weight-wise ledgers, their melting
 * variants, account groups and opening alloy.
 */
package com.acme.scm.service;

import com.acme.common.data.model.RequestData;

import java.util.List;
import java.util.Map;

public interface ScmAccountsTradingService {

	List<Map<String, Object>> getIssueReceiptTradingData(RequestData requestData, int locationCode);

	List<Map<String, Object>> getMonthDatewiseTradingData(RequestData requestData, int fisicalPeriodCode,
			int isMonthDateWise, boolean isgoldsilver, String accTrdGroups, String allocatedTrdGroups);

	List<Map<String, Object>> getDaywiseTradingData(RequestData requestData, int docNature, int refApp,
			String xmlGenerateFor, boolean stockIncome, String allocForTradingGroups, String exploTradingGroups);

	List<Map<String, Object>> getDailyWeightWiseLedger(RequestData requestData);
	
	List<Map<String, Object>> getDetailIssueRcptWeightWiseLedger(RequestData requestData);

	List<Map<String, Object>> getDailyWeightWiseLedgerForMelting(RequestData requestData);

	List<Map<String, Object>> getDetailIssueRcptWeightWiseLedgerForMelting(RequestData requestData);

	List<Map<String, Object>> getIssItemAccGrpListAdjInRec(RequestData requestData);
	
	List<Map<String, Object>> getOpeningAlloy(RequestData requestData);
}

/*
 * Declares the chart and report queries: branch-wise new-scheme figures for a date, scheme status
 * totals for a date and branch, and pending metal and advance balances up to a date.
 */
package com.acme.scm.service.graphAndCharts;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public interface SCMgraphAndChartService {

	List<Map<String, Object>> getBranchwiseDailyNewShcemeInfo(LocalDate openDate);

	List<Map<String, Object>> getSchemeStatusInfo(LocalDate openDate, int branchCode);

	List<Map<String, Object>> getPendingMetalAndAdvancesOnOrderReport(int metalAdvanceFlag, LocalDate toDate, int checkBal);

}

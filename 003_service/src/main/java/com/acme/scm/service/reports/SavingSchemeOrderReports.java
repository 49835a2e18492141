package com.acme.scm.service.reports;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * These reports return rows as key-value maps. Only the dispatcher reads its filters from the
 * request map; the others take them as arguments.
 */
public interface SavingSchemeOrderReports {
	//method created for Saving Scheme reports
	public List<Map<String,Object>> callSavingSchemeReports(Map<String, Object> requestMap, int reportType);
	
	//method created for Scheme transaction report
	public List<Map<String,Object>> getSchemeTransactionsReport(int customerCode,LocalDate fromDate,LocalDate toDate
			,int schemeCode,List<Integer> ownCodeList);
	
	//method created for Saving Scheme Order Advance Pending for Metal Issue Report Payment Mode wise
	public List<Map<String,Object>> savingSchemePendingAdvanceMetalReport(int customerCode,LocalDate fromDate,LocalDate toDate
			,int schemeCode,List<Integer> ownCodeList,boolean orderType,int reportType);
	
	/**
	 * This one takes a single as-on date instead of a from and to range.
	 */
	public List<Map<String, Object>> getSavingSchemePendingMetalAndAdvances(int customerCode, LocalDate asOnDate,
			int schemeCode, List<Integer> ownCodeList);
}

/*
 * Declares the customer order metal and advances report queries, filtered by report type, date
 * range, location, metal type list and page size in varying combinations. The page result variants
 * return one map, while the others return lists of row maps. The transactions method filters by
 * one metal code and a customer list instead of a location.
 */
package com.acme.scm.service.reports;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * This Service have list of functions for fetching records for Customer order
 * metal advances report
 */
public interface CustomerOrderMetalAdvanceReports {

	public Map<String, Object> getPageResultOrderWisePendingMetalAndAdvancesReport(int reportType, LocalDate fromDate,
			LocalDate toDate, int location, List<Integer> metalType, int pageSize, long cntCode, int Type);

	public Map<String, Object> getPageResultForSavingSchemeReport(int reportType, LocalDate fromDate, LocalDate toDate,
			int location, List<Integer> metalType, int pageSize, long cntCode);

	/**
	 * Takes a server-side paging flag and a search string alongside the order number and type.
	 */
	List<Map<String, Object>> getTableResultOfOrderWisePendingMetalAndAdvance(long cntCode, int orderNumber,
			int type, boolean isServerSidePaging, String searchString);

	long getCountOrderWisePendingMetalAndAdvancesReport(long cntCode, Map<String, Object> reportMap);

	public List<Map<String, Object>> customerOrderMetalAdvanceReports(Map<String, Object> param, int reportType);

	public List<Map<String, Object>> getOrdeRegister(LocalDate fromDate, LocalDate toDate, int location,
			List<Integer> metalTypeList, int order);
	
	List<Map<String, Object>> getOrderWisePendingMetalAndAdvancesReport(int reportType, LocalDate fromDate,
			LocalDate toDate, int location, List<Integer> metalType, int pageSize, long cntCode);
	
	List<Map<String, Object>> getSavingSchemePendingMetalAndAdvancesReport(int reportType, LocalDate fromDate,
			LocalDate toDate,int location, List<Integer> metalType,int pageSize);
	
	/**
	 * Takes a single from date and an int cntCode, where the related report methods take a date
	 * range and a long cntCode.
	 */
	List<Map<String, Object>> getPendingMetalAndAdvancesOnOrderReport(int reportType, LocalDate fromDate,
			int location, List<Integer> metalType, int pageSize, int cntCode);
	
	public List<Map<String, Object>> getCustomerAdvanceMetalTransactionsBetweenTwoDates(int bookedDated,LocalDate fromDate ,
			LocalDate  toDate , int metalCode, List<Integer> customerList);

}

/*
 * Declares saving scheme reporting operations. They cover an int computed from a start date,
 * installment count and end date, and report generation into SavingSchemeReportModel lists by
 * request map, report type and summary flag. They also cover balance and opening-balance lookups
 * per customer, scheme and date, and as-on and datewise summary queries returning maps.
 */
package com.acme.scm.service.reports;

import com.acme.scm.service.model.SavingSchemeReportModel;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public interface SavingSchemeReportsService {
	int getExpectedInstDateList(LocalDate fromDate,int noOfInstl,LocalDate toDate);
	List<SavingSchemeReportModel> generateSavingSchemeReports(Map<String,Object> requestMap,int reportType,boolean summaryFlag);
	BigDecimal getCustOrderBalance(int customerCode, int schemeCode, LocalDate ownCodeList);
	BigDecimal getSavingSchemBal(int customerCode, int schemeCode, LocalDate ownCodeList);
	BigDecimal getOpeningBalOfSavingScheme(int customerCode, int schemeCode, LocalDate fromDate);
	BigDecimal getOpeningBalOfOrderAdv(int customerCode, int schemeCode, LocalDate fromDate);
	
	List<Map<String,Object>> getSavingSchemeDataAsOnDate(Map<String,Object> requestMap);  //Saving Scheme Data As On
	List<Map<String,Object>> getSavingSchemeDatewiseSummaryData(Map<String,Object> requestMap);  //Saving Scheme Datewise Summary
}

/*
 * Declares the goldsmith register report. It has one query taking a filter map, a location and an
 * address list, and a second taking location, order type and issued lists, many int filter flags,
 * a date range and a page size. Two converters reshape row lists into summary or detail format,
 * both controlled by an isRO flag.
 */
package com.acme.scm.service.reports;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public interface GenerateGoldSmithRegisterReport {
	
	List<Map<String, Object>> getGoldSmithRegisterReport(Map<String, Object> map, int locCode, List<String> addList);
	
	List<Map<String, Object>> generateGoldSmithReports(List<Integer> locCodeList,List<Integer> orderTypeList, List<Byte> issuedList,int candnf,int weightType
			, LocalDate fromDate, LocalDate toDate, int localOutStation,int category,int subcategory,int attributeCode,int receivecount,int remark,int departmentCode,int image ,String departmentName,int pageSize);
	
	List<Map<String, Object>> convertResultToSummaryReportFormat(List<Map<String, Object>> dataList, boolean isRO, int count, int rate,
			int oldrate);

	List<Map<String, Object>> convertResultDetailsReportFormat(List<Map<String, Object>> dataList, boolean isRO);
	
}

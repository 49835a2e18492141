/*
 * Declares the customer order, metal, pending and KYC report queries. Most take a parameter map,
 * or a date range with code lists, and return rows as lists of maps. One returns a single map, and
 * getDocumentOwnCode returns a Long for a document name.
 */
package com.acme.scm.service.reports;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 *This service includes all functions related to Customer Order Metal and Pending Report
 */
public interface CustomerMetalPendingOrdersService {
	public List<Map<String, Object>> getCustomerMetalPendingOrder(Map<String, Object> param);
	
	public List<Map<String, Object>> getCustomerKycPendingReport(Map<String, Object> param);
	
	Map<String, Object> getCustomerMeatlOrders(Map<String, Object> param);
	
	List<Map<String, Object>> getAdvancedlist(LocalDate fromDate , LocalDate toDate, int tranType ,List<Integer>groupCode , int customerType , List<Long> customerType1 , int paymentType);
	
	List<Map<String ,Object>> getCustomerOrderReport(LocalDate fromDate,LocalDate toDate , int custSelected, List<Integer> groupList,
			int weigthType,List<Long>currencyId,int verison);
	

	Long getDocumentOwnCode(String documentName);
	
}

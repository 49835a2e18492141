/*
 * Declares one report method taking a request map and report type, returning rows as maps.
 */
package com.acme.scm.service.reports;

import java.util.List;
import java.util.Map;

public interface PendingOrdersWithGoldsmithReport {
	List<Map<String,Object>> getPendingOrderWithGoldSmith(Map<String,Object> requestMap,int reportType); //Pending orders with Goldsmith
}

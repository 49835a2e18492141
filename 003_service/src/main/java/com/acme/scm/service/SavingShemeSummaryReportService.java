/*
 * Contract for the saving-scheme summary report over a request map.
 */
package com.acme.scm.service;

import java.util.List;
import java.util.Map;

public interface SavingShemeSummaryReportService {

	public List<Map<String, Object>> getSavingSchemeSummaryData(Map<String, Object> requestMap);
}

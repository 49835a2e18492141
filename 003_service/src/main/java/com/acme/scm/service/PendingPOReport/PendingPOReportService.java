/*
 * Contract for a report of purchase order tracking lines with open balances, for recording a
 * balance change in an audit trail, and for reading that audit history.
 */
package com.acme.scm.service.PendingPOReport;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public interface PendingPOReportService {

	List<Map<String, Object>> getPendingPOReport(LocalDate fromDate, LocalDate toDate, int itemCode, int subcontractorCode,int flag,int categoryCode);

	void insertPOAuditTrail(Map<String, Object> extraRequestParams);

	List<Map<String, Object>> getPOAuditTrailChangeHistory(int subcontractorCode, int itemCode, int categoryCode);

}

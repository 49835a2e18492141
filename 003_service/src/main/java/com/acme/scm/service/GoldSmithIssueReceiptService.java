/*
 * Declares lookups of gold smith issue records as string-keyed maps, selected by a request map or
 * by an own code and document number.
 */
package com.acme.scm.service;

import java.util.List;
import java.util.Map;

public interface GoldSmithIssueReceiptService {

	Map<String, Object> getGoldSmithIssueRecord(Map<String, Object> requestMap, List<String> listOfMessage);

	List<Map<String, Object>> getGoldSmithIssueRecordList(long goldSmithRecOwnCode, int docNo, List<String> listOfMsg);

	Map<String, Object> getIssueRecords(Map<String, Object> requestMap);

}

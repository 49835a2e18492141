/*
 * Declares one report query that takes a filter map and returns rows as maps.
 */
package com.acme.scm.service;

import java.util.List;
import java.util.Map;

public interface SubContractorRegiWithRunningBalService {

	List<Map<String, Object>> getSubContractorRegWithRunningBal(Map<String, Object> filter);

}

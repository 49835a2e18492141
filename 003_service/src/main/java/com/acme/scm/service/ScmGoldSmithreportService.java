/*
 * Declares two goldsmith report queries that return rows as string-keyed maps, one of them taking
 * batch codes.
 */
package com.acme.scm.service;

import java.util.List;
import java.util.Map;

public interface ScmGoldSmithreportService {

	List<Map<String, Object>> getKaragirWiseCodeDetails(Map<String, Object> reqparams);
	List<Map<String,Object>> getGoldSmithOpeningbalnce(Map<String, Object> params, List<Long> batchCodeList);

}

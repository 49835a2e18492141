/*
 * Declares one report method returning a map built from company, tenant, year, item and branch
 * codes.
 */
package com.acme.scm.service;

import java.util.List;
import java.util.Map;

public interface TreeWiseStkReorderLevelRptService {
	
	Map<String, Object> getDetailsForTreeBrowse(int compCode,int tenantCode,int finYearCode,int oneItemMasterCode,List<Integer> branchCodeList);

}

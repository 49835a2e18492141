/*
 * Declares one operation taking a customer code, three attachment flags, a row-map list and scheme
 * code and name, returning one map.
 */
package com.acme.scm.service.reports;

import java.util.List;
import java.util.Map;

public interface UdrScmService {
	Map<String, Object> getSavingSchemeAndOrderDetails(long customerCode, boolean isDateAttached,
			boolean isDepartmentAttached, boolean isProductWizeMaterialAttached, List<Map<String, Object>> smsReportList
			,int schemeCode,String schemeName);
}

/*
 * Declares the goldsmith pending order report, the builder of attribute join and select fragments
 * it consumes, and a helper that reformats row date fields.
 */
package com.acme.scm.service.reports;

import java.util.List;
import java.util.Map;

public interface CustomerOrderNotDeliveredToGoldSmithReport {

	List<Map<String, Object>> orderStillNotDeliveredToGoldSmithReport(StringBuilder joinString, StringBuilder selectStr,
			List<Integer> locations, List<Integer> groupCodes);
	
	public List<StringBuilder> getAttributeJoinString(List<String> listOfattributes);
	
	public void checkDateFields(Map<String, Object> map);
}

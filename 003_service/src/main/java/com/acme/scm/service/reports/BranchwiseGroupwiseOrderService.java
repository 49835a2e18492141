/*
 * Declares the branchwise, groupwise customer order report query, which returns one map per row
 * for a date range, a list of group codes and an int weight selector.
 */
package com.acme.scm.service.reports;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public interface BranchwiseGroupwiseOrderService {

	List<Map<String, Object>> getOrderList(LocalDate fromDate, LocalDate toDate, List<Integer> groupCodeList,
			int unitMetal);

}

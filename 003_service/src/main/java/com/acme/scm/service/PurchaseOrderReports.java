/*
 * Declares a single item shortage and excess report operation.
 */
package com.acme.scm.service;

import java.util.List;

public interface PurchaseOrderReports {

	void generateItemShortageExcessReport(int itemCode, int categoryCode, List<String> path);
}

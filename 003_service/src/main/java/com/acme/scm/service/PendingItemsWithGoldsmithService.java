/*
 * Declares a search that returns rows as key-value maps, driven by a map of search parameters.
 */
package com.acme.scm.service;

import java.util.List;
import java.util.Map;

public interface PendingItemsWithGoldsmithService {

	public List<Map<String, Object>> getPendingSamplesWithGoldsmith(Map<String, Object> searchParamsModel);
}

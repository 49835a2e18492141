/*
 * Declares quotation lookups for a franchisee and a save operation. Each lookup is keyed by
 * tenant, company and franchisee ids and returns rows as lists of maps.
 */
package com.acme.scm.service;

import com.acme.scm.core.persistence.FranchiseeQuotation;

import java.util.List;
import java.util.Map;

public interface FranchiseeQuotationService {
	List<Map<String,Object>> getItemList(int tenantId, int compId, int franchiseeId);
	List<Map<String,Object>> getCategoryData (int tenantId, int compId, int franchiseeId, int quotationId, int categoryCode);
	FranchiseeQuotation saveOrUpdateFranchiseeQuotation(FranchiseeQuotation franchiseeQuotation);
	/**
	 * Takes the same six keys, in the same order, as getSubCategoryData.
	 */
	List<Map<String,Object>> checkQuotationPresent(int tenantId, int compId, int franchiseeId, int quotationId, int categoryCode, int subCategoryCode);
	List<Map<String,Object>> getSubCategoryData(int tenantId, int compId, int franchiseeId, int quotationId, int categoryCode2, int subCategoryCode);
}

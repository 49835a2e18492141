/*
 * Declares the franchisee average-rate operations. Lists of FranchiseeAverageRate are added or
 * updated together, and single rows are cancelled, restored or deleted by ownCode according to an
 * OperationType. Other methods look up a franchisee rate by franchisee, date and item, and run
 * report-style queries. Unlike ScmDetailsServiceImpl, which takes company and tenant from the
 * repository's tenant identity, several of these methods take compCode and tenantCode as
 * arguments.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.scm.core.persistence.FranchiseeAverageRate;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public interface ScmFranchiseeAverageRateService {
	
	boolean addFranchiseeAvgRate(List<FranchiseeAverageRate> fancAvgRateList);

	boolean updateFranchiseeAvgRate(List<FranchiseeAverageRate> franchiseeAvgRateViewModel);

	void cancelRestoreFranchiseeAverageRate(long ownCode, OperationType operationType);

	boolean deleteFranchiseeAverageRate(long ownCode, OperationType operationType);
	
	java.math.BigDecimal getFranchiseeRate(int franchiseeCode,LocalDate documentDate,int itemCode);
	
	/**
	 * Rows come back as maps keyed by column name instead of typed models.
	 */
	List<Map<String, Object>> getFranchiseeAvgRateData(final int compCode,final int tenantCode,final boolean cancelflag,
			final LocalDate fromDate, final LocalDate toDate);
	
	Map<String, Object> getFranchiseRateQuotationType(final int compCode,final int tenantCode);
	
	int getFranchiseeQuotation(final int ownCode,final int compCode,final int tenantCode); 
	
	List<Map<String, Object>> getRateCalType( final int compCode);
	
	List<Map<String, Object>> getFranchiseeRateAndWeight(final int franchiseeLocation,final LocalDate orderDate, final int compCode);
	
	BigDecimal getFineWtFranchiseeOrder( LocalDate orderDate ,final int itemType, final int purity);
	
	List<Map<String,Object>> getFranchiseeOderDetails(final int ownLocation,final LocalDate fromDate,final LocalDate toDate, final int compCode,
			final int tenantCode);


	/**
	 * Deletes or completes several rows at once, identified by their own codes.
	 */
	boolean deleteMultipleFromFranchiseeAverageRate(List<Long> franchiseeAvgRateOwnCodes);

	int complteFranchiseeOrder(List<Long> franchiseeAvgRateOwnCodes);
}

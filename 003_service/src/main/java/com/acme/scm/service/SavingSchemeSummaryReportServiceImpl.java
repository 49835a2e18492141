/*
 * Builds a per-scheme summary of saving-scheme enrollments for a date range by running three HQL
 * aggregate queries and merging their rows in memory by schemeCode. The first query yields
 * enrollments before and inside the range. The second counts enrollments already closed by a
 * completed or cancelled ledger entry before the range, and subtracting it gives openingCount. The
 * third totals in-range bill and return entries. The merge then computes closingScheme. An
 * optional branchCode limits all three queries to the location codes returned by scmMasterService.
 */
package com.acme.scm.service;

import com.acme.common.core.utility.DateUtility;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.masterService.ScmMasterService;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SavingSchemeSummaryReportServiceImpl extends BaseTransactionServiceForSCM
		implements SavingShemeSummaryReportService {

	@Autowired
	private SCMDataRepository scmDataRepository;

	@Autowired
	private DateUtility dateUtility;
	
	@Autowired
	private ScmMasterService scmMasterService;
	
	/**
	 * The repository comes through this constructor, while dateUtility and scmMasterService are
	 * field-injected, so those two are usable only after Spring has finished injection.
	 */
	@Autowired
	public SavingSchemeSummaryReportServiceImpl(SCMDataRepository scmDataRepository) {
		this.scmDataRepository = scmDataRepository;
	}

	/**
	 * requestMap must hold "fromDate" and "toDate", because toString is called on both;
	 * "branchCode" is optional, and when it is absent or not positive every location is reported.
	 * Each returned map carries the aliases listed below plus the derived openingCount and
	 * closingScheme.
	 */
	@Override
	public List<Map<String, Object>> getSavingSchemeSummaryData(Map<String, Object> requestMap) {
		List<Map<String, Object>> openingResult = new ArrayList<>();
		List<Map<String, Object>> closingOpnResult = new ArrayList<>();
		List<Map<String, Object>> inOutResult = new ArrayList<>();
		List<Map<String, Object>> finalPrintResult = new ArrayList<>();
		Map<String, Object> finalResult = new HashMap<>();
		List<Integer> locationCodesList = new ArrayList<>();
		// Holds an HQL fragment rather than a name; it stays blank when no branch is given, so
		// appending it to the three queries adds no condition.
		String branchName = "";

		LocalDate fromDate = dateUtility.getLocalDateFormattedString(requestMap.get("fromDate").toString());
		LocalDate toDate = dateUtility.getLocalDateFormattedString(requestMap.get("toDate").toString());
		int branchCode = 0;
		if (requestMap.containsKey("branchCode")) {
			branchCode = Integer.valueOf(requestMap.get("branchCode").toString());
		}
		// The child location list is bound to :locationCodesList in every query, so all three
		// results cover the same set of locations.
		if (branchCode > 0) {
			locationCodesList = scmMasterService.getChildList(branchCode, "com.acme.scm.core.persistence.LocationMaster",
					false);
			branchName = " AND a.locationCode In (:locationCodesList) ";
		}

		// Query for getOpeningBalance
		StringBuilder queryStringForOpeningBal = new StringBuilder(500);
		// Per scheme, each non-cancelled enrollment dated up to toDate adds 1 to opnCount if it is
		// before fromDate, otherwise to newSchemeCount. For example, with the range Feb 1 to Feb
		// 28, enrollments on Jan 5, Feb 10 and Mar 3 give opnCount 1 and newSchemeCount 1, and the
		// WHERE clause drops March.
		queryStringForOpeningBal.append(
				" SELECT c.name AS schemeName,a.schemeCode AS schemeCode ,SUM(CASE WHEN a.documentDate <:fromDate THEN 1 ELSE 0 END )AS opnCount, ")
				.append("SUM(CASE WHEN  a.documentDate BETWEEN :fromDate AND :toDate THEN 1 ELSE 0 END )AS newSchemeCount ")
				.append(" FROM SavingSchemeMain a ").append(" JOIN SavingScheme c ")
				.append(" ON a.compCode= c.id.compCode AND a.tenantCode = c.id.tenantCode ")
				.append(" AND a.schemeCode = c.id.masterCode ").append(" WHERE a.compCode =:compCode ")
				.append(" AND a.tenantCode =:tenantCode ").append(" AND a.documentDate <=:toDate")
				.append(" AND a.cancelFlag=:cancelFlag ").append(branchName).append(" GROUP BY a.schemeCode ")
				.append("ORDER BY a.schemeCode ");

		Query hqlQuery = scmDataRepository.createQuery(queryStringForOpeningBal.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("cancelFlag", false);
		// The :locationCodesList placeholder exists only when branchName was appended, so binding
		// it unconditionally would name a parameter the query does not contain.
		if (branchCode > 0) {
			hqlQuery.setParameterList("locationCodesList", locationCodesList);
		}
		// ALIAS_TO_ENTITY_MAP turns each row into a map keyed by the AS aliases, and the merge
		// code below reads the rows by those names.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		openingResult = hqlQuery.list();

		// Query for ClosingOpnBalance

		StringBuilder queryStringForClosingOpnBal = new StringBuilder(500);
		// Counts the distinct enrollments per scheme that have a non-cancelled ledger row of
		// transactionType 2, flagged complete or cancelled and dated before fromDate, meaning they
		// were already closed before the period began.
		queryStringForClosingOpnBal
				.append(" SELECT a.schemeCode AS schemeCode,coalesce(COUNT(DISTINCT a.ownCode),0) AS closingOpnCount ")
				.append(" FROM SavingSchemeMain a ").append(" JOIN SavingScheme c ")
				.append(" ON a.compCode= c.id.compCode AND a.tenantCode = c.id.tenantCode ")
				.append(" AND a.schemeCode = c.id.masterCode ").append(" JOIN SavingSchemeLedger b ")
				.append(" ON a.compCode = b.compCode ").append(" AND a.tenantCode= b.tenantCode ")
				.append(" AND a.ownCode= b.savingSchemeMainOwnCode ").append(" AND b.cancelflag=:cancelFlag ")
				.append(" AND b.transactionType=2 ").append(" AND (b.isOrderComplete = 1 OR b.isOrderCancelled = 1) ")
				.append(" WHERE a.compCode =:compCode ").append(" AND a.tenantCode =:tenantCode ")
				.append(" AND b.documentDate <:fromDate ").append(" AND a.cancelFlag=:cancelFlag ").append(branchName)
				.append(" GROUP BY a.schemeCode ").append(" ORDER BY a.schemeCode ");

		Query hqlQuery1 = scmDataRepository.createQuery(queryStringForClosingOpnBal.toString());
		hqlQuery1.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery1.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		// This query has no :toDate, so only fromDate is bound here.
		hqlQuery1.setParameter("fromDate", fromDate);
		hqlQuery1.setParameter("cancelFlag", false);
		if (branchCode > 0) {
			hqlQuery1.setParameterList("locationCodesList", locationCodesList);
		}
		hqlQuery1.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		closingOpnResult = hqlQuery1.list();

		// To find openingCount = opnCount - CloingOpnCount ;
		long opnCount = 0;
		long closingOpnCount = 0;
		long openingCount = 0;

		// openingCount starts as opnCount, so a scheme with no closed enrollments keeps its full
		// count. On a schemeCode match, closingOpnCount is subtracted, for example 10 - 3 = 7. The
		// else branch re-puts the value already computed, so non-matching rows leave an earlier
		// match intact. The (long) casts depend on the aggregates coming back as Long.
		if (openingResult.size() > 0) {
			for (Map<String, Object> map : openingResult) {
				if (map.get("opnCount") != null)
					opnCount = (long) map.get("opnCount");
				closingOpnCount = 0;
				openingCount = opnCount;
				map.put("openingCount", openingCount);
				for (Map<String, Object> map1 : closingOpnResult) {
					if (map.get("schemeCode").equals(map1.get("schemeCode"))) {
						if (map1.get("closingOpnCount") != null)
							closingOpnCount = (long) map1.get("closingOpnCount");

						openingCount = opnCount - closingOpnCount;
						map.put("openingCount", openingCount);

					} else {
						map.put("openingCount", openingCount);
					}
				}
			}
		}

		// Query for inOutBalance
		StringBuilder queryStringForInOutBal = new StringBuilder(1000);
		// Over non-cancelled transactionType 2 ledger rows dated in the range, this query counts
		// and sums installmentAmount separately for completed and cancelled orders. For example,
		// complete 500, complete 300 and cancelled 200 give billCount 2, returnCount 1, billAmt
		// 800 and rtrnAmt 200.
		queryStringForInOutBal.append(" SELECT a.schemeCode AS schemeCode,c.name AS schemeName, ")
				.append(" SUM(CASE WHEN b.isOrderComplete =1 THEN 1 ELSE 0 END) AS schemeBillCount, ")
				.append(" SUM(CASE WHEN b.isOrderCancelled =1 THEN 1 ELSE 0 END) AS schemeReturnCount, ")
				.append(" SUM(CASE WHEN b.isOrderComplete =1 THEN b.installmentAmount ELSE 0.00 END)AS schemeBillCntAmt, ")
				.append(" SUM(CASE WHEN b.isOrderCancelled=1 THEN b.installmentAmount ELSE 0.00 END)AS schemeRtrnCntAmt ")
				.append(" FROM SavingSchemeMain a ").append(" JOIN SavingScheme c ")
				.append(" ON a.compCode=c.id.compCode AND a.tenantCode=c.id.tenantCode ")
				.append(" AND a.schemeCode=c.id.masterCode ").append(" JOIN SavingSchemeLedger b ")
				.append(" ON a.compCode = b.compCode AND a.tenantCode= b.tenantCode ")
				.append(" AND a.ownCode= b.savingSchemeMainOwnCode ").append(" AND b.cancelflag=0 ")
				.append(" AND b.transactionType =2 WHERE a.compCode=:compCode AND a.tenantCode=:tenantCode ")
				.append(" AND b.documentDate BETWEEN :fromDate AND :toDate ").append(branchName)
				.append(" GROUP BY schemeCode ").append(" ORDER BY schemeCode ");

		Query hqlQuery2 = scmDataRepository.createQuery(queryStringForInOutBal.toString());
		hqlQuery2.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery2.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery2.setParameter("fromDate", fromDate);
		hqlQuery2.setParameter("toDate", toDate);
		if (branchCode > 0) {
			hqlQuery2.setParameterList("locationCodesList", locationCodesList);
		}
		hqlQuery2.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		inOutResult = hqlQuery2.list();

		// The sizes are taken before merging and used below to skip the one-sided passes when a
		// query returned nothing.
		int lengthOfOpnResult = openingResult.size();
		int lengthOfInOutResult = inOutResult.size();

		// First pass: a scheme present in both results gets one combined row. Both queries group
		// by schemeCode, so at most one in/out row matches each opening row.
		for (Map<String, Object> openingMap : openingResult) {
			finalResult = new HashMap<>();
			for (Map<String, Object> inOutMap : inOutResult) {

				if (openingMap.get("schemeCode").equals(inOutMap.get("schemeCode"))) {
					finalResult.put("schemeName", openingMap.get("schemeName"));
					finalResult.put("schemeCode", openingMap.get("schemeCode"));
					finalResult.put("openingCount", openingMap.get("openingCount"));
					finalResult.put("newSchemeCount", openingMap.get("newSchemeCount"));

					finalResult.put("schemeBillCount", inOutMap.get("schemeBillCount"));
					finalResult.put("schemeReturnCount", inOutMap.get("schemeReturnCount"));
					finalResult.put("schemeBillCntAmt", inOutMap.get("schemeBillCntAmt"));
					finalResult.put("schemeRtrnCntAmt", inOutMap.get("schemeRtrnCntAmt"));
					finalPrintResult.add(finalResult);

				}

			}

		}
		// Second pass: schemes with opening data but no in-range ledger rows get bill and return
		// counts of 0, and no amount keys are added.
		boolean findFlag = false;

		if (lengthOfOpnResult > 0) {
			for (Map<String, Object> openingMap : openingResult) {
				findFlag = false;

				for (Map<String, Object> inOutMap : inOutResult) {
					if (openingMap.get("schemeCode").equals(inOutMap.get("schemeCode"))) {
						findFlag = true;
					}
				}
				if (!findFlag) {
					finalResult = new HashMap<>();
					finalResult.put("schemeName", openingMap.get("schemeName"));
					finalResult.put("schemeCode", openingMap.get("schemeCode"));
					finalResult.put("openingCount", openingMap.get("openingCount"));
					finalResult.put("newSchemeCount", openingMap.get("newSchemeCount"));
					finalResult.put("schemeBillCount", 0);
					finalResult.put("schemeReturnCount", 0);
					finalPrintResult.add(finalResult);

				}

			}
		}

		// Third pass: schemes with ledger activity but no opening row get opening and new counts
		// of 0. The final list therefore holds matched rows, then opening-only rows, then
		// in/out-only rows, each group in schemeCode order, rather than one overall sort.
		if (lengthOfInOutResult > 0) {
			for (Map<String, Object> inOutMap : inOutResult) {
				findFlag = false;
				for (Map<String, Object> openingMap : openingResult) {
					if (inOutMap.get("schemeCode").equals(openingMap.get("schemeCode"))) {
						findFlag = true;
					}
				}
				if (!findFlag) {

					finalResult = new HashMap<>();
					finalResult.put("schemeName", inOutMap.get("schemeName"));
					finalResult.put("schemeCode", inOutMap.get("schemeCode"));
					finalResult.put("openingCount", 0);
					finalResult.put("newSchemeCount", 0);
					finalResult.put("schemeBillCount", inOutMap.get("schemeBillCount"));
					finalResult.put("schemeReturnCount", inOutMap.get("schemeReturnCount"));
					finalPrintResult.add(finalResult);

				}

			}
		}

		// To Find ClosingScheme = openingCount + newSchemeCount-schemeBillCount
		// -
		// schemeReturnCount
		long closingScheme = 0;
		long openingCount1 = 0;
		long newSchemeCount = 0;
		long schemeBillCount = 0;
		long schemeReturnCount = 0;

		// closingScheme = openingCount + newSchemeCount - schemeBillCount - schemeReturnCount, for
		// example 7 + 2 - 3 - 1 = 5. Parsing through toString accepts both the Long aggregates and
		// the Integer 0 literals put above, and the amounts do not enter the result.
		for (Map<String, Object> finalMap : finalPrintResult) {
			if (finalMap.get("openingCount") != null)
				openingCount1 = Long.parseLong(finalMap.get("openingCount").toString());
			if (finalMap.get("newSchemeCount") != null)
				newSchemeCount = Long.parseLong(finalMap.get("newSchemeCount").toString());
			if (finalMap.get("schemeBillCount") != null)
				schemeBillCount = Long.parseLong(finalMap.get("schemeBillCount").toString());
			if (finalMap.get("schemeReturnCount") != null)
				schemeReturnCount = Long.parseLong(finalMap.get("schemeReturnCount").toString());
			closingScheme = (openingCount1 + newSchemeCount - schemeBillCount - schemeReturnCount);
			finalMap.put("closingScheme", closingScheme);
		}

		return finalPrintResult;
	}
}

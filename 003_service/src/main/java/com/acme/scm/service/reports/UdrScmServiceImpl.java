/*
 * Builds and runs HQL report queries that return saving scheme rows or order rows for the current
 * tenant and company, each row as a map keyed by column alias. getSavingSchemeAndOrderDetails
 * picks which query to run from the template code and the flags. That query method writes a SELECT
 * clause from the caller's column list, appends fixed joins and filters, then binds parameters and
 * lists the results. Each selected column becomes an HQL fragment through a code-to-expression
 * switch, and its caller-supplied name is checked as an identifier before it is used as an alias.
 */
package com.acme.scm.service.reports;

import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UdrScmServiceImpl extends BaseTransactionServiceForSCM implements UdrScmService {

	/**
	 * Supplies both query creation and the tenant identity whose tenant and company codes are
	 * bound into every query.
	 */
	private SCMDataRepository scmDataRepository;

	@Autowired
	public UdrScmServiceImpl(SCMDataRepository scmDataRepository) {
		this.scmDataRepository = scmDataRepository;
	}

	/**
	 * Returns at most two entries, savingSchemeFields and orderFields. For example, tempCode 6
	 * with orderFields true runs only the order query and yields {orderFields=[...]}. With
	 * orderFields false it runs nothing and returns an empty map, and savingSchemeFields is
	 * ignored for that code.
	 */
	@Override
	public Map<String, Object> getSavingSchemeAndOrderDetails(long codeList, boolean conditionFlag,
			boolean savingSchemeFields, boolean orderFields,
			List<Map<String, Object>> selectedColumnDetailsListOfReport, int tempCode, String orderType) {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		List<Map<String, Object>> list1 = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> list2 = new ArrayList<Map<String, Object>>();

		// choose saving scheme or order details by template code
		if (tempCode == 5 || tempCode == 40 || tempCode == 39) {
			// orderType must be non-null on this branch. The match ignores case, and any other
			// text falls through to the saving scheme query, so neither flag is consulted for
			// these template codes.
			if (orderType.equalsIgnoreCase("Customer Order") || orderType.equalsIgnoreCase("Repair Order")) {
				list2 = getOrderDetails(codeList, conditionFlag, selectedColumnDetailsListOfReport);
			} else {
				list1 = getSavingSchemeDetails(codeList, conditionFlag, selectedColumnDetailsListOfReport);
			}
		} else if (tempCode == 10 || tempCode == 11 || tempCode == 12 || tempCode == 14 || tempCode == 15
				|| tempCode == 16 || tempCode == 47 || tempCode == 83 || tempCode == 84 || tempCode == 17) {
			if (savingSchemeFields) {
				list1 = getSavingSchemeDetails(codeList, conditionFlag, selectedColumnDetailsListOfReport);
			}
		} else if (tempCode == 6 || tempCode == 7 || tempCode == 8 || tempCode == 9 || tempCode == 3) {
			if (orderFields) {
				list2 = getOrderDetails(codeList, conditionFlag, selectedColumnDetailsListOfReport);
			}
		}

		// A key is added only when its query returned rows. An empty result, a flag left false, or
		// a template code outside the three groups all give an empty map.
		if (!(list1.isEmpty()) && list1 != null) {
			resultMap.put("savingSchemeFields", list1);
		}

		if (!(list2.isEmpty()) && list2 != null) {
			resultMap.put("orderFields", list2);
		}
		return resultMap;
	}

	/**
	 * Rows come from joining a scheme main record with each matching ledger line, so one scheme
	 * can produce several rows. The SELECT clause must be appended before the FROM text below.
	 */
	public List<Map<String, Object>> getSavingSchemeDetails(long codeList, boolean conditionFlag,
			List<Map<String, Object>> selectedColumnDetailsListOfReport) // for SavingScheme

	{
		StringBuilder queryBuilderForSavingSchemAndOrderDetails = new StringBuilder(500);
		// Building Select Clause for selected columns
		getSelectClauseForSavingScheme(selectedColumnDetailsListOfReport, queryBuilderForSavingSchemAndOrderDetails);

		String str = "";
		// conditionFlag decides whether codeList is matched against the document own code or the
		// record's own code; getOrderDetails uses the same rule.
		if (conditionFlag) {
			str = " AND a.documentOwnCode IN(:codeList) ";
		} else {
			str = "  and a.ownCode in (:codeList)";
		}

		// l is the record's own location and l1 is that location's branch, which is where location
		// columns read their name. The left join to c keeps only ledger rows of transaction type 2
		// that are complete or cancelled. When there is no such row, c is null and the select
		// clause turns its document code into 0.
		queryBuilderForSavingSchemAndOrderDetails.append(" FROM SavingSchemeMain a JOIN SavingSchemeLedger b"
				+ " ON a.compCode = b.compCode AND a.tenantCode = b.tenantCode"
				+ " AND a.ownCode = b.savingSchemeMainOwnCode and a.documentOwnCode=b.documentOwnCode"
				+ " JOIN LocationMaster l ON l.id.masterCode=a.locationCode AND l.id.compCode=a.compCode "
				+ "AND l.id.tenantCode = a.tenantCode JOIN LocationMaster l1 ON "
				+ "l1.id.masterCode=l.branchCode AND l.id.compCode=l1.id.compCode AND "
				+ "l1.id.tenantCode=l.id.tenantCode left JOIN SavingSchemeLedger c ON "
				+ "a.compCode = c.compCode AND a.tenantCode = c.tenantCode AND "
				+ "a.ownCode = c.savingSchemeMainOwnCode and c.transactionType=2 "
				+ "and (c.isOrderComplete=1 or c.isOrderCancelled=1) WHERE a.compCode=:compCode AND a.tenantCode =:tenantCode "
				+ " AND a.cancelFlag =:cancelFlag ");
		queryBuilderForSavingSchemAndOrderDetails.append(str);
		// Parameters are bound only after the full text is built, and every named placeholder in
		// it must get a value here or listing the query fails.
		Query hqlQuery = scmDataRepository.createQuery(queryBuilderForSavingSchemAndOrderDetails.toString());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("codeList", codeList);
		// Each row becomes a map from select alias to value, which is why column names must be
		// usable as aliases.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		return hqlQuery.list();
	}

	/**
	 * Same flow as getSavingSchemeDetails but over order records, joined only to the location and
	 * its branch, with no ledger joins.
	 */
	public List<Map<String, Object>> getOrderDetails(long codeList, boolean conditionFlag,
			List<Map<String, Object>> selectedColumnDetailsListOfReport) // for order
	{
		StringBuilder queryBuilderForSavingSchemAndOrderDetails = new StringBuilder(500);

		// Building Select Clause for selected columns
		getSelectClauseForOrder(selectedColumnDetailsListOfReport, queryBuilderForSavingSchemAndOrderDetails);

		String str = "";
		if (conditionFlag) {
			str = " AND a.documentOwnCode IN(:codeList) ";
		} else {
			str = "  and a.ownCode in (:codeList)";
		}

		queryBuilderForSavingSchemAndOrderDetails
				.append(" FROM OrderMain a JOIN LocationMaster l ON l.id.masterCode=a.locationCode AND "
						+ " l.id.compCode=a.compCode AND l.id.tenantCode = a.tenantCode   "
						+ "JOIN LocationMaster l1 ON l1.id.masterCode=l.branchCode"
						+ " AND l.id.compCode=l1.id.compCode  "
						+ "AND l1.id.tenantCode=l.id.tenantCode WHERE a.compCode=:compCode AND a.tenantCode =:tenantCode"
						+ " AND a.cancelFlag =:cancelFlag ");

		queryBuilderForSavingSchemAndOrderDetails.append(str);
		Query hqlQuery = scmDataRepository.createQuery(queryBuilderForSavingSchemAndOrderDetails.toString());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("codeList", codeList);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		return hqlQuery.list();
	}

	// Building Select Stmt for select clause by selected columns
	private StringBuilder getSelectClauseForOrder(List<Map<String, Object>> selectedColumnDetailsListOfReport,
			StringBuilder queryBuilderForSavingSchemAndOrderDetails) {
		int subCriteriaCode3 = 0;
		String columnName = "";
		// Only ownCode is always selected; every further column comes from the caller's list, so
		// an empty list selects ownCode alone.
		queryBuilderForSavingSchemAndOrderDetails.append(" SELECT a.ownCode as ownCode");

		for (Map<String, Object> listOfColumnsMap : selectedColumnDetailsListOfReport) {
			// A map without subCriteriaCode3 throws NullPointerException, and a non-numeric value
			// throws NumberFormatException; either one aborts the whole query build.
			subCriteriaCode3 = Integer.parseInt(listOfColumnsMap.get("subCriteriaCode3").toString());
			columnName = (String) listOfColumnsMap.get("columnName");
			queryBuilderForSavingSchemAndOrderDetails.append(getColumnStringForOrderDetails(subCriteriaCode3, columnName));
		}

		// Returns the same builder it appended to; callers ignore the return value and rely on the
		// mutation.
		return queryBuilderForSavingSchemAndOrderDetails;
	}

	// Building Select Stmt for select clause by selected columns
	private StringBuilder getSelectClauseForSavingScheme(List<Map<String, Object>> selectedColumnDetailsListOfReport,
			StringBuilder queryBuilderForSavingSchemAndOrderDetails) {
		int subCriteriaCode3 = 0;
		String columnName = "";
		// These four columns always come first, ahead of any selected column; coalesce turns a
		// null bill document, bank detail or nominee code into 0.
		queryBuilderForSavingSchemAndOrderDetails.append(
				"Select  coalesce(c.documentOwnCode,0) AS  schemBillDocOwncode,coalesce(a.bankDetailsCode,0) as bankDetailsCode")
				.append(" ,coalesce(a.nomineeCode,0) as nomineeCode").append(" ,a.ownCode as ownCode");

		for (Map<String, Object> listOfColumnsMap : selectedColumnDetailsListOfReport) {
			subCriteriaCode3 = Integer.parseInt(listOfColumnsMap.get("subCriteriaCode3").toString());
			columnName = (String) listOfColumnsMap.get("columnName");
			queryBuilderForSavingSchemAndOrderDetails.append(getColumnStringForSchemDetails(subCriteriaCode3, columnName));
		}

		return queryBuilderForSavingSchemAndOrderDetails;
	}

	// Building Column type for select clause by selected columns
	private StringBuilder getColumnStringForSchemDetails(int subCriteriaCode3, String columnName) {
		StringBuilder scmDetailsColumn = new StringBuilder(50);
		// Codes without a case append nothing, so an unknown code is silently dropped. For
		// example, code 9171 with columnName instAmt yields " ,b.installmentAmount  AS instAmt".
		switch (subCriteriaCode3) {
		case 9168: // Saving Scheme Document Date
			scmDetailsColumn.append(" ,a.documentDate  AS " + toColumnAlias(columnName));
			break;
		case 9169: // SavingScheme Maturity Date
			scmDetailsColumn.append(" ,a.maturityDate  AS " + toColumnAlias(columnName));
			break;

		case 9170: // SavingScheme Effective Maturity Date
			scmDetailsColumn.append(" ,a.effectiveMaturitydate  AS " + toColumnAlias(columnName));
			break;

		case 9171: // SavingScheme Installment Amount
			scmDetailsColumn.append(" ,b.installmentAmount  AS " + toColumnAlias(columnName));
			break;

		case 9180: // SavingScheme Location
			scmDetailsColumn.append(" ,l1.name  AS " + toColumnAlias(columnName));
			break;

		}
		return scmDetailsColumn;
	}

	// Building Column type for select clause by selected columns
	private StringBuilder getColumnStringForOrderDetails(int subCriteriaCode3, String columnName) {
		StringBuilder scmDetailsColumn = new StringBuilder(50);
		switch (subCriteriaCode3) {
		case 9181: // Orders Document Date
			scmDetailsColumn.append(" ,a.documentDate  AS " + toColumnAlias(columnName));
			break;

		case 9182: // Orders Location
			scmDetailsColumn.append(" ,l1.name  AS " + toColumnAlias(columnName));
			break;

		case 9183: // Orders Ratefreezed
			// rateFreezed is returned as the text Yes when it equals 1, and as No for any other
			// value, including null.
			scmDetailsColumn.append(" ,(CASE WHEN a.rateFreezed=1 THEN 'Yes' ELSE 'No' END )  AS " + toColumnAlias(columnName));
			break;

		}
		return scmDetailsColumn;
	}

	// Column names are used as select aliases and must be plain identifiers
	private static String toColumnAlias(String columnName) {
		// Accepts only Java identifier characters, starting with an identifier start such as a
		// letter or underscore. installment_amt passes, while inst amt or 1stDate throws
		// IllegalArgumentException, and null or empty names also throw.
		if (columnName == null || columnName.isEmpty() || !Character.isJavaIdentifierStart(columnName.charAt(0))) {
			throw new IllegalArgumentException("Invalid column name: " + columnName);
		}
		for (int i = 1; i < columnName.length(); i++) {
			if (!Character.isJavaIdentifierPart(columnName.charAt(i))) {
				throw new IllegalArgumentException("Invalid column name: " + columnName);
			}
		}
		return columnName;
	}

}

/*
 * Builds goldsmith and retailer register reports from issue and receipt transactions. For each
 * party it works out opening balances before a from-date, movements within the period, and
 * closings for net, gross and fine weight, pieces, diamonds, stones and, optionally, amounts.
 * getGoldSmithRegisterReport turns a loose request map into typed filters.
 * generateGoldSmithReports turns those filters into optional query fragments and dispatches report
 * types 12, 13, 18 and 19 to a summary or detail builder. Each builder binds company, tenant,
 * transaction-type and item-subtype parameters, then reads the rows back as alias-keyed maps. It
 * then either computes closings in Java or puts an opening-balance row from one of the two opening
 * queries at index zero, which is where the detail converter expects it.
 */
package com.acme.scm.service.reports;

import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.ItemType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.core.utility.ListUtilities;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import com.acme.scm.service.masterService.ScmMasterService;
import com.acme.scm.service.model.GoldSmithOpeningBalanceModel;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean. The constructor sets the five collaborator fields and nothing assigns them
 * again, so one instance can serve every request without keeping per-request state in fields.
 * Every query builder reads the company and tenant codes from scmDataRepository at call time
 * rather than caching them.
 */
@Service
@SuppressWarnings("unchecked")
public class GenerateGoldSmithRegisterReportImpl extends BaseTransactionServiceForSCM
		implements GenerateGoldSmithRegisterReport {
	/**
	 * Supplies the tenant identity whose company and tenant codes are bound into every query here.
	 * It also creates both the native SQL queries (createSQLQuery) and the entity queries
	 * (createQuery).
	 */
	private SCMDataRepository scmDataRepository;
	/**
	 * Converts request date strings into LocalDate when the filters are read. It also converts
	 * each summary row's date back into a display string; that second overload takes a LocalDate
	 * and returns a String.
	 */
	private DateUtility dateUtility;
	/**
	 * Sorts lists of result maps on a list of key names. The goldsmith summary calls it before its
	 * running-balance pass and again at the end, after a synthetic opening row may have been
	 * appended.
	 */
	private ListUtilities listUtilities;
	/**
	 * Used only for its checkDateFields call on each detail row inside
	 * convertResultDetailsReportFormat.
	 */
	private CustomerOrderNotDeliveredToGoldSmithReport report;
	/**
	 * Expands a location or product-group code into a list of child codes, and looks up the item
	 * type of a product group. Both results feed the IN filters that generateGoldSmithReports
	 * builds.
	 */
	private ScmMasterService scmMasterService;
		
	/**
	 * Constructor injection: Spring passes all five collaborators here, and they are stored once
	 * without further checks.
	 */
	@Autowired
	public GenerateGoldSmithRegisterReportImpl(DateUtility dateUtility, SCMDataRepository scmDataRepository, ListUtilities listUtilities, CustomerOrderNotDeliveredToGoldSmithReport report, ScmMasterService scmMasterService) {
		this.dateUtility = dateUtility;
		this.scmDataRepository = scmDataRepository;
		this.listUtilities = listUtilities;
		this.report = report;
		this.scmMasterService = scmMasterService;
	}

	/**
	 * Entry point for all four register reports. It reads each optional filter key from
	 * requestMap, keeps the default for any key that is absent, and passes the typed values to
	 * generateGoldSmithReports. reportType selects the report; values other than 12, 13, 18 and 19
	 * return an empty list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> getGoldSmithRegisterReport(Map<String, Object> requestMap, int reportType, List<String> errorMessage) {

		// Overwritten by the delegate's result before returning, so this first empty list never
		// reaches the caller.
		List<Map<String, Object>> responceMap = new ArrayList<>();
		// An empty location or product-group list means no filter: generateGoldSmithReports adds
		// an IN clause only when the list is non-empty, and the builders bind the list under the
		// same test.
		List<Integer> locationList = new ArrayList<>();
		List<Integer> productGroupList = new ArrayList<>();
		// Placeholder dates used when the request has no fromDate. With both dates at 1900-01-01,
		// opening sums cover rows before that day and period sums cover only that single day.
		LocalDate fromDate = LocalDate.of(1900, 1, 1);
		LocalDate toDate = LocalDate.of(1900, 1, 1);
		
		// Party code for the detail reports (types 13 and 19), read from the subcontractorCode
		// key. It stays 0 when the key is absent, and the detail queries compare the party code
		// against it with equality.
		int goldsmithCode=0;
		// Record Option-summary or Details
		int recordOption = 1;
		//goldsmith Group 
		int goldSmithGroupCode=0;
		//sub Goldsmith parties
		int subGoldSmithCode=0;
		// Group By
		int groupBy=1;
		// account Balance
		int accountBalance=2;
		// Item type of the chosen product group. It stays 0 without a productGroup key, and
		// generateGoldSmithReports uses it to decide whether the group filter also admits stone
		// and diamond items.
		int itemType=0;
		// Grouping mode for the report 12 summary. "1" gives one row per month, "2" one row per
		// document date, and any other value, including this empty default, gives one row per
		// goldsmith.
		String checkValue = "";
		// These three fields (itemTypeField, diamflag and colorflag) only decide which piece
		// counts the summary carries. itemTypeField above 6 adds all-item metal pieces.
		// itemTypeField 5 or diaFlag 1 adds diamond pieces. itemTypeField 4 or 6, or colorFlag 1,
		// adds stone pieces.
		int itemTypeField = 0;
		int diamflag = 0;
		int colorflag = 0;
		int subcontractorCode = 0;
		// Unchecked cast of the raw request value, which is null when the key is missing. It is
		// iterated only under the containsKey test below, so a missing key leaves purpose empty
		// and the purpose filter off.
		List<Integer> purposeList = (List<Integer>) requestMap.get("purpose");
		List<Byte> purpose = new ArrayList<>();
		// fromDate and toDate are read together, so a request that carries fromDate must also
		// carry toDate. Both strings go through DateUtility's parser to become LocalDate values.
		if (requestMap.containsKey("fromDate")) {
			fromDate = dateUtility.getLocalDateFormattedString(requestMap.get("fromDate").toString());
			toDate = dateUtility.getLocalDateFormattedString(requestMap.get("toDate").toString());
		}
		if(requestMap.containsKey("purpose")) {
			// Each Integer is unboxed and narrowed to byte to match the List<Byte> later bound as
			// :purpose. The narrowing wraps values above 127; for example, 200 becomes -56.
			purposeList.stream().forEach(purposeValue -> purpose.add((byte) (int) purposeValue));
		}
		// Defaults to 2 when absent. Any value other than 1 makes generateGoldSmithReports append
		// the amount columns from getAccountBalanceStr to the query.
		if(requestMap.containsKey("accountBalance")) {
			accountBalance=Integer.valueOf(requestMap.get("accountBalance").toString());
		}
		if(requestMap.containsKey("groupBy")) {
			// Parsed with Byte.valueOf, so the string must be an integer from -128 to 127, or a
			// NumberFormatException is thrown. The values 1, 2 and 3 select the detail grouping;
			// any other value adds no grouping clauses at all.
			groupBy=Byte.valueOf(requestMap.get("groupBy").toString());
		}
		// The subcontractorCode string is parsed into goldsmithCode for the detail reports. The
		// same key is read again below as an Integer object, which becomes the summary's
		// subcontractor filter.
		if(requestMap.containsKey("subcontractorCode")) {
			goldsmithCode=Integer.valueOf(requestMap.get("subcontractorCode").toString());
		}
		// A positive goldsmith group code adds an equality test on the master row's entryGroup,
		// but only in reports 12 and 13.
		if(requestMap.containsKey("entryGroupCode")) {
			goldSmithGroupCode=Integer.valueOf(requestMap.get("entryGroupCode").toString());
		}
		// Optional sub-goldsmith filter. A value above 0 adds an equality test on
		// refSubContractorCode in reports 12 and 13.
		if(requestMap.containsKey("subGoldSmithCode")) {
			subGoldSmithCode=Integer.valueOf(requestMap.get("subGoldSmithCode").toString());
		}
		// A positive location code is replaced by its child list from scmMasterService. Zero, a
		// negative code or a missing key leaves the list empty, which means no location filter.
		if (requestMap.containsKey("locationCode") && Integer.valueOf(requestMap.get("locationCode").toString()) > 0) {
			locationList = scmMasterService.getChildList(Integer.valueOf(requestMap.get("locationCode").toString()),
					"com.acme.scm.core.persistence.LocationMaster", false);
		}
		// Unlike the keys above, these values are cast directly from Object to int. They must
		// therefore arrive as Integer instances; a String value here throws ClassCastException.
		if(requestMap.containsKey("itemTypeField")) {
			itemTypeField = (int) requestMap.get("itemTypeField");			
		}
		if(requestMap.containsKey("diaFlag")) {
			diamflag = (int) requestMap.get("diaFlag");
		}
		if(requestMap.containsKey("colorFlag")) {
			colorflag = (int) requestMap.get("colorFlag");
		}
		// Second read of subcontractorCode, kept as the int handed to the report 12 summary. In
		// modes "1" and "2" it filters the subcontractor master code.
		if(requestMap.containsKey("subcontractorCode")) {
			subcontractorCode = (int) requestMap.get("subcontractorCode");
		}
		
		// checkValue is later compared as a string against "1" and "2", so whatever object the
		// request holds is reduced with toString here.
		if(requestMap.containsKey("checkValue")) {
			checkValue=requestMap.get("checkValue").toString();
		}
		// With a product group, the group's itemType field is fetched from the engine for the
		// current company. The group code is also expanded into child codes, and both values shape
		// the product-group clause.
		if (requestMap.containsKey("productGroup")) {// Product Group Code
			itemType = (int) scmMasterService.getFieldValueFromEngine(
					scmDataRepository.getTenantIdentity().getCompCode(), "ItemClassificationGroup", "itemType",
					Integer.valueOf(requestMap.get("productGroup").toString()));
			// If scmMasterService returns an empty list, product groups stay unfiltered, because
			// the clause and its :groupList binding are added only for a non-empty list.
			productGroupList = scmMasterService.getChildList(Integer.valueOf(requestMap.get("productGroup").toString()), "com.acme.scm.core.persistence.ItemClassificationGroup", false);
			
			if (itemType == ItemType.GOLD.ordinal()) {
			}
		}

		// Passes every parsed filter to generateGoldSmithReports, which builds the shared query
		// fragments. The summary options (checkValue and the piece flags) and goldsmithCode travel
		// alongside for the builder that needs them.
		responceMap = generateGoldSmithReports( locationList, productGroupList, purpose, goldSmithGroupCode, subGoldSmithCode,fromDate,toDate, reportType,goldsmithCode ,groupBy,accountBalance,itemType,itemTypeField,colorflag,diamflag,checkValue,subcontractorCode);
		return responceMap;
	}

	/**
	 * Turns the typed filters into optional query fragments, then dispatches on reportType: 12 is
	 * the goldsmith summary, 13 the goldsmith detail, 18 the retailer summary and 19 the retailer
	 * detail. Each fragment names a parameter that the chosen builder binds under the same
	 * condition. Adding a fragment therefore needs the matching setParameter in every builder that
	 * appends it.
	 */
	@Override
	public List<Map<String, Object>> generateGoldSmithReports(List<Integer> locationList,
			List<Integer> groupList,List<Byte> purpose,int goldSmithGroupCode,int subGoldSmithCode,LocalDate fromDate, LocalDate toDate,int reportType,
			int goldSmithCode,int groupBy,int accountBalance,int itemType,int itemTypeField,int colorflag,int diamflag,String checkValue,int subcontractorCode) {
		// Returned unchanged for any reportType outside the four cases, so callers get an empty
		// list rather than null.
		List<Map<String, Object>> responceMap = new ArrayList<>();
		// Each fragment builder starts empty. Appending an empty builder to a query adds no text,
		// so an unset filter leaves no trace in the final statement.
		StringBuilder purposeStr = new StringBuilder(40);
		StringBuilder goldSmithGroupStr = new StringBuilder(40);
		StringBuilder subGoldSmithGroupStr = new StringBuilder(50);
		StringBuilder locationStr = new StringBuilder(100);
		StringBuilder productGroupStr = new StringBuilder(100);
		StringBuilder accountBalStr = new StringBuilder(20);
		// Location filter on the transaction rows. Every builder binds :locationList under the
		// same non-empty test, so the placeholder and its value always appear together.
		if (locationList.isEmpty() == false) {
			locationStr.append(" and a.locationCode in(:locationList)");
		}
		if (groupList.isEmpty() == false) {
			// For a gold product group, the group test is widened with OR so that stone, diamond
			// and other-stone items pass whatever their group; otherwise only the listed groups
			// pass. The fragment is appended inside the item join's ON condition, not the WHERE
			// clause.
			if (itemType == ItemType.GOLD.ordinal()) {
				productGroupStr.append(" and (c.groupCode in(:groupList) OR c.itemSubTypeCode in (:stone,:diamond,:otherStone)) ");
			} else {
				productGroupStr.append(" and (c.groupCode in(:groupList))");
			}
		}
		// Purpose filter on the transaction rows. Reports 18 and 19 never receive purposeStr, so
		// the purpose list has no effect on the retailer reports.
		if (purpose.isEmpty() == false) {
			purposeStr.append(" and a.purpose in(:purpose)");
		}
		// Goldsmith-group filter on the master row, appended inside the master join's ON
		// condition. Only the report 12 and 13 builders append it and bind :goldSmithGroupCode.
		if(goldSmithGroupCode>0) {
			goldSmithGroupStr.append(" and b.entryGroup =:goldSmithGroupCode");
		}
		// Sub-goldsmith filter on refSubContractorCode. The trailing space keeps it separate from
		// the item join text that follows.
		if(subGoldSmithCode>0) {
			subGoldSmithGroupStr.append(" and a.refSubContractorCode=:subGoldSmithCode ");
		}
		// With the default accountBalance of 2, amount columns are added for the report type. A
		// value of 1 leaves accountBalStr empty, and the retailer summary and retailer opening
		// query check for that before touching any amount alias.
		if(accountBalance!=1) {
			accountBalStr=getAccountBalanceStr(reportType);
		}
		// Only types 12 and 13 receive the purpose, goldsmith-group and sub-goldsmith filters. The
		// retailer cases 18 and 19 take only the location and product-group filters.
		switch(reportType) {
		case 12: {
			// Report 12 also needs the grouping mode, the piece-count flags and the subcontractor
			// code, which the date-wise modes use as their party filter.
			responceMap = getGoldSmithRegisterSummaryRecords(locationList, groupList, purpose,goldSmithGroupCode,subGoldSmithCode, fromDate, toDate,purposeStr,goldSmithGroupStr,subGoldSmithGroupStr,locationStr,productGroupStr,accountBalStr.toString(),itemTypeField,colorflag,diamflag,checkValue,subcontractorCode);
			break;
		}
		case 13: {
			// Report 13 lists one goldsmith's documents. goldSmithCode is the party filter, and
			// groupBy chooses rows per document, per item or per document and purity.
			responceMap = getGoldSmithRegisterDetailsReport(locationList, groupList, purpose,goldSmithGroupCode,subGoldSmithCode, fromDate, toDate,purposeStr,goldSmithGroupStr,subGoldSmithGroupStr,locationStr,productGroupStr,goldSmithCode,groupBy,accountBalStr.toString());
			break;
		}
		case 18: {
			// Report 18 returns one row per retailer, with opening, period and closing figures
			// computed by a single query plus closings derived in Java.
			responceMap = getRetailorRegisterSummaryRecords(locationList, groupList, fromDate, toDate,locationStr,productGroupStr,accountBalStr.toString());
			break;
		}

		case 19: {
			// Report 19 returns one retailer's grouped documents in the period, with an
			// opening-balance row placed first.
			responceMap=getRetailorRegisterDetailsReport(locationList, groupList, fromDate, toDate,locationStr,productGroupStr,goldSmithCode,groupBy,accountBalStr.toString());
			break;
		}
		default:
			break;
		}
		return responceMap;
	}

	/**
	 * Goldsmith summary over native tables. In modes "1" and "2" it first runs an opening query
	 * over one subcontractor's rows before fromDate. It then runs a period query grouped by month
	 * or by date and walks the rows, carrying each closing into the next row's opening. In any
	 * other mode, one query grouped per goldsmith computes opening and period figures together,
	 * and Java only derives the closings. The rows are finally sorted on docYear, docMonth and
	 * date.
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> getGoldSmithRegisterSummaryRecords(List<Integer> locationList,
			List<Integer> groupList, List<Byte> purpose, int goldSmithGroupCode, int subGoldSmithCode, LocalDate fromDate,
			LocalDate toDate, StringBuilder purposeStr, StringBuilder goldSmithGroupStr,
			StringBuilder subGoldSmithGroupStr, StringBuilder locationStr, StringBuilder productGroupStr,
			String accountBalStr, int itemTypeField, int colorflag, int diamflag, String checkValue,
			int subcontractorCode) {
		List<Map<String, Object>> responceMap = new ArrayList<Map<String, Object>>();
		// Used only when a date-wise mode finds no period rows. It then becomes the single row
		// that shows the opening balance, so the report is not blank.
		Map<String, Object> withoutValueResMap = new HashMap<String, Object>();
		List<Object[]> resultSet = new ArrayList<Object[]>();
		// Rows from the opening query; stays empty outside modes "1" and "2".
		List<Map<String, Object>> openingMap = new ArrayList<Map<String, Object>>();
		Map<String, Object> openingParamMap = new HashMap<>();
		// An empty string means no extra clause; the mode branch below fills these in.
		String groupByClause = "";
		String orderByClause = "";
		String subContractorClause = "";
		String dateClause = "";

		// The opening query runs only in the date-wise modes. There the main query is limited to
		// fromDate through toDate, so its own opening columns (documentDate < fromDate) could only
		// sum to zero.
		if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
			// Aggregates all of one subcontractor's transactions before fromDate with no GROUP BY,
			// so the database returns a single aggregate row. Its issue-minus-receipt column
			// aliases match the opening part of the main query, so the values can be carried
			// across by key.
			StringBuilder opnString = new StringBuilder(7100)
					.append("select b.masterCode as goldSmithCode,b.name AS goldSmith, "
							+ "coalesce(a.documentDate,'') AS date , MONTH(a.documentDate) AS docMonth,  YEAR(a.documentDate) AS docYear, "
							+ "(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND "
							+ "c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.qtyInUnitNet+a.impurityLoss+"
							+ "a.wastageQty+a.gainLossNet+a.alloy)  ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND "
							+ "transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT    IN (:stone,:diamond,:otherStone)"
							+ " THEN (a.qtyInUnitNet+a.wastageQty+a.impurityLoss+a.gainLossNet) ELSE 0 END)) AS opnNet, "
							+ "((SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND "
							+ "c.itemSubTypeCode NOT IN  (:stone,:diamond,:otherStone) THEN (a.qtyInUnitGross+a.wastageQty+a.impurityLoss+"
							+ "a.alloy) ELSE 0 END))- SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND"
							+ " c.itemSubTypeCode NOT IN  (:stone,:diamond,:otherStone) THEN (a.qtyInUnitGross+a.wastageQty+a.impurityLoss+"
							+ "a.gainLossGross) ELSE 0 END)) +  ((SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType"
							+ " AND c.itemSubTypeCode IN  (:stone,:diamond,:otherStone) AND a.entryClubPosition =:entryClubPosition THEN CASE WHEN"
							+ " c.unitOfMeasurement  = 'CT' THEN  ROUND(a.qtyInUnitNet/5,3)  ELSE a.qtyInUnitNet END ELSE 0 END) -  SUM(CASE WHEN"
							+ " a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode IN  (:stone,:diamond,"
							+ ":otherStone) AND a.entryClubPosition =:entryClubPosition THEN CASE WHEN c.unitOfMeasurement  = 'CT' THEN  ROUND"
							+ "(a.qtyInUnitNet/5,3)  ELSE a.qtyInUnitNet  END ELSE 0 END))) AS opnGross, "
							+ "(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN "
							+ "(:stone,:diamond,:otherStone) THEN (CASE WHEN a.estimatedFine > 0 THEN (a.estimatedFine+a.gainLossFine) ELSE "
							+ "(a.qtyInUnitFine+a.gainLossFine) END) ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType"
							+ "=:receiptTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN (CASE WHEN a.estimatedFine > 0"
							+ " THEN (a.estimatedFine+a.wastageQty+a.impurityLossFine+a.gainLossFine) ELSE (a.qtyInUnitFine+a.wastageQty+a.impurityLossFine"
							+ "+a.gainLossFine) END) ELSE 0 END)) AS opnFine, "
							+ "(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInPacking ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInPacking ELSE 0 END)) AS opnPcs, "
							+ "(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode =:diamond  THEN a.qtyInUnitNet ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode =:diamond THEN a.qtyInUnitNet ELSE 0 END)) AS opnDiaNetWt, "
							+ "(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode =:diamond THEN a.qtyInPacking ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode =:diamond THEN a.qtyInPacking ELSE 0 END)) AS opnDiaPcs, "
							+ "(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInUnitNet ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode IN (:stone,:otherStone)  THEN a.qtyInUnitNet ELSE 0 END)) AS opnStoneNetWt, "
							+ "(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInPacking ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode IN (:stone,:otherStone)  THEN a.qtyInPacking ELSE 0 END)) AS opnStonePcs, "
							+ "(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType THEN a.qtyInPacking ELSE 0 END)-  SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType THEN a.qtyInPacking ELSE 0"
							+ " END)) AS openingPcs ").append(" FROM  subcontractor_issue_receipt a JOIN subcontractor_master b "
							+ "ON  a.compCode=b.compCode AND a.tenantCode = b.tenantCode AND a.subContractorCode=b.masterCode")
					.append(goldSmithGroupStr).append(subGoldSmithGroupStr)
					.append(" JOIN item_master c ON a.itemCode = c.masterCode  "
							+ "AND a.compCode = c.compCode AND a.tenantCode = c.tenantCode")
					.append(productGroupStr)
					.append(" AND c.stockMaintainanceMethod <>:stockMaintananceMethod  "
							+ "WHERE a.compCode=:compCode AND a.tenantCode =:tenantCode AND a.cancelFlag =:cancelFlag AND "
							+ "a.documentDate <:fromDate ")
					.append(purposeStr).append(locationStr).append("AND b.masterCode =:subcontractorCode ");

			// Native SQL, so table names such as subcontractor_issue_receipt and item_master are
			// used directly. The other builders use entity names through createQuery.
			org.hibernate.Query hqlQuery = scmDataRepository.createSQLQuery(opnString.toString());
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			// Binding Boolean.FALSE to cancelFlag keeps cancelled documents out of every sum.
			hqlQuery.setParameter("cancelFlag", Boolean.FALSE);
			hqlQuery.setParameter("fromDate", fromDate);
			// Transaction types are bound as byte ordinals of TransactionType, with OUT counted as
			// issue and IN as receipt. Reordering that enum would therefore change every figure in
			// these reports.
			hqlQuery.setParameter("issueTransactionType", (byte) TransactionType.OUT.ordinal());
			hqlQuery.setParameter("receiptTransactionType", (byte) TransactionType.IN.ordinal());
			// The three subtype parameters are ItemType ordinals. They split items into metal
			// (none of the three), diamond, and stone (precious and other stones together).
			hqlQuery.setParameter("stone", ItemType.PRECIOUS_STONES.ordinal());
			hqlQuery.setParameter("diamond", ItemType.DIAMOND.ordinal());
			hqlQuery.setParameter("otherStone", ItemType.OTHER_STONES.ordinal());
			// Items whose stockMaintainanceMethod equals this byte are excluded in the item join,
			// so their rows contribute to no column.
			hqlQuery.setParameter("stockMaintananceMethod", (byte) 3);
			// Stone and diamond weight joins the gross only at the ORNAMENT entry-club position. A
			// carat weight is divided by 5 and rounded to three places; for example, 1.234 ct
			// becomes ROUND(0.2468, 3) = 0.247.
			hqlQuery.setParameter("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal());
			// Bound unconditionally because the opening query text always ends with the
			// subcontractorCode test.
			hqlQuery.setParameter("subcontractorCode", subcontractorCode);
			// These bindings mirror the fragment conditions in generateGoldSmithReports. Binding a
			// name that is missing from the text, or leaving a name in the text unbound, makes
			// Hibernate fail the query.
			if (!locationList.isEmpty()) {
				hqlQuery.setParameterList("locationList", locationList);
			}
			if (!groupList.isEmpty()) {
				hqlQuery.setParameterList("groupList", groupList);
			}
			if (!purpose.isEmpty()) {
				hqlQuery.setParameterList("purpose", purpose);
			}
			if (goldSmithGroupCode > 0) {
				hqlQuery.setParameter("goldSmithGroupCode", goldSmithGroupCode);
			}
			if (subGoldSmithCode > 0) {
				hqlQuery.setParameter("subGoldSmithCode", subGoldSmithCode);
			}
			// ALIAS_TO_ENTITY_MAP returns each row as a Map keyed by column alias (opnNet,
			// opnGross and so on), which is how the loops below read the values.
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			// The rows of the opening query; they are read at the opening copy step and, when the
			// period is empty, for the goldsmith's code and name.
			openingMap = hqlQuery.list();
		}

		// Mode "1": one row per month for the chosen subcontractor, limited to the period.
		if (checkValue.equalsIgnoreCase("1")) {
			groupByClause = " GROUP BY MONTH(a.documentDate) ,YEAR(a.documentDate) ";
			orderByClause = " ORDER BY MONTH(a.documentDate) ,YEAR(a.documentDate) ";
			subContractorClause = " AND b.masterCode =:subcontractorCode";
			dateClause = " AND a.documentDate BETWEEN :fromDate AND :toDate ";
		} else if (checkValue.equalsIgnoreCase("2")) {
			groupByClause = " GROUP BY a.documentDate ";
			orderByClause = " ORDER BY a.documentDate ";
			subContractorClause = " AND b.masterCode =:subcontractorCode";
			dateClause = " AND a.documentDate BETWEEN :fromDate AND :toDate ";
		} else {
			groupByClause = " GROUP BY b.masterCode ";
			orderByClause = " ORDER BY b.name ";
		}

		// Main query. It selects the opening columns, period issue and receipt columns for metal,
		// diamond and stone, tut, alloy, wastage, losses and gain/loss, then any amount columns
		// from accountBalStr. After those come the joins, the shared filter fragments, and the
		// mode's date, subcontractor, group and order clauses.
		StringBuilder queryString = new StringBuilder(7100).append(
				"select b.masterCode as goldSmithCode,b.name AS goldSmith, "
						+ "coalesce(a.documentDate,'') AS date ,MONTH(a.documentDate) AS docMonth,  YEAR(a.documentDate) AS docYear , "
						+ "(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode "
						+ "NOT  IN (:stone,:diamond,:otherStone) THEN (a.qtyInUnitNet+a.impurityLoss+a.wastageQty+a.gainLossNet+a.alloy)  "
						+ "ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType AND "
						+ "c.itemSubTypeCode NOT    IN (:stone,:diamond,:otherStone) THEN (a.qtyInUnitNet+a.wastageQty+a.impurityLoss"
						+ "+a.gainLossNet) ELSE 0 END)) AS opnNet, ((SUM(CASE WHEN a.documentDate <:fromDate AND transactionType"
						+ "=:issueTransactionType AND c.itemSubTypeCode NOT IN  (:stone,:diamond,:otherStone) THEN (a.qtyInUnitGross"
						+ "+a.wastageQty+a.impurityLoss+a.alloy) ELSE 0 END))- SUM(CASE WHEN a.documentDate <:fromDate AND transactionType"
						+ "=:receiptTransactionType  AND c.itemSubTypeCode NOT IN  (:stone,:diamond,:otherStone) THEN (a.qtyInUnitGross"
						+ "+a.wastageQty+a.impurityLoss+a.gainLossGross) ELSE 0 END)) +  ((SUM(CASE WHEN a.documentDate <:fromDate AND"
						+ " transactionType=:issueTransactionType AND c.itemSubTypeCode IN  (:stone,:diamond,:otherStone) AND a.entryClubPosition =:entryClubPosition THEN CASE WHEN"
						+ " c.unitOfMeasurement  = 'CT' THEN  ROUND(a.qtyInUnitNet/5,3)  ELSE a.qtyInUnitNet END ELSE 0 END) -  "
						+ "SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode "
						+ "IN  (:stone,:diamond,:otherStone) AND a.entryClubPosition =:entryClubPosition THEN CASE WHEN c.unitOfMeasurement  = 'CT' THEN "
						+ " ROUND(a.qtyInUnitNet/5,3)  ELSE a.qtyInUnitNet  END ELSE 0 END))) AS opnGross, (SUM(CASE WHEN a.documentDate <:fromDate AND "
						+ "transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN (CASE WHEN "
						+ "a.estimatedFine > 0 THEN (a.estimatedFine+a.gainLossFine) ELSE (a.qtyInUnitFine+a.gainLossFine) END) ELSE 0 END)-SUM("
						+ "CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode NOT IN (:stone,"
						+ ":diamond,:otherStone) THEN (CASE WHEN a.estimatedFine > 0 THEN (a.estimatedFine+a.wastageQty+a.impurityLossFine+a.gainLossFine)"
						+ " ELSE (a.qtyInUnitFine+a.wastageQty+a.impurityLossFine+a.gainLossFine) END) ELSE 0 END)) AS opnFine, (SUM(CASE WHEN a.documentDate <:fromDate AND "
						+ "transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInPacking ELSE 0 END)-SUM("
						+ "CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)"
						+ " THEN a.qtyInPacking ELSE 0 END)) AS opnPcs, (SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode =:diamond "
						+ " THEN a.qtyInUnitNet ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode =:diamond THEN "
						+ "a.qtyInUnitNet ELSE 0 END)) AS opnDiaNetWt, (SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode =:diamond THEN "
						+ "a.qtyInPacking ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode =:diamond THEN a.qtyInPacking ELSE 0 END)) "
						+ "AS opnDiaPcs, (SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInUnitNet ELSE 0 END)"
						+ "-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode IN (:stone,:otherStone)  THEN a.qtyInUnitNet ELSE 0 END)) "
						+ "AS opnStoneNetWt, (SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInPacking"
						+ " ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode IN (:stone,:otherStone)  THEN a.qtyInPacking ELSE 0 END)) AS opnStonePcs, "
						+ "(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType THEN a.qtyInPacking ELSE 0 END)- SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType "
						+ "THEN a.qtyInPacking ELSE 0 END)) AS openingPcs, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInUnitNet "
						+ " ELSE 0 END) AS issueNet, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInUnitGross ELSE 0 END)  + SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType  AND c.itemSubTypeCode IN (:stone,:otherStone,:diamond) "
						+ " AND a.entryClubPosition =:entryClubPosition THEN CASE WHEN  c.unitOfMeasurement = 'CT' THEN  ROUND(a.qtyInUnitNet/5,3)"
						+ " ELSE a.qtyInUnitNet  END ELSE 0 END) AS issueGross,  SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN (CASE WHEN a.estimatedFine > 0 THEN a.estimatedFine ELSE a.qtyInUnitFine END)  ELSE 0 END) AS issueFine,"
						+ " SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) "
						+ "THEN a.qtyInPacking ELSE 0 END) AS issuePcs,SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType THEN a.qtyInPacking ELSE 0 END) AS issuePcs1 , SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInUnitNet  ELSE 0 END) AS receiptNet, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType   AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInUnitGross  ELSE 0 END)  + SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode IN (:stone,:otherStone,:diamond) AND a.entryClubPosition =:entryClubPosition THEN CASE WHEN  c.unitOfMeasurement = 'CT' THEN  ROUND(a.qtyInUnitNet/5,3)  ELSE a.qtyInUnitNet  END ELSE 0 END) AS receiptGross, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType   AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN (CASE WHEN a.estimatedFine > 0 THEN a.estimatedFine  ELSE a.qtyInUnitFine END) ELSE 0 END) AS receiptFine, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType   AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInPacking ELSE 0 END) AS receiptPcs, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType  AND c.itemSubTypeCode =:diamond THEN a.qtyInUnitNet ELSE 0 END) AS issueDiaNetWt, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType  AND c.itemSubTypeCode =:diamond THEN a.qtyInPacking ELSE 0 END) AS issueDiaPcs, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode =:diamond THEN a.qtyInUnitNet ELSE 0 END) AS receiptDiaNetWt, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode =:diamond THEN a.qtyInPacking ELSE 0 END) AS receiptDiaPcs, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType  AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInUnitNet ELSE 0 END) AS issueStoneNetWt, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType AND  c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInPacking ELSE 0 END) AS issueStonePcs, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInUnitNet ELSE 0 END) AS receiptStoneNetWt, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInPacking ELSE 0 END) AS receiptStonePcs, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType THEN a.impurityLoss ELSE 0 END)  AS issueTut, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType THEN  a.impurityLossFine ELSE 0 END) AS issueFineTut, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType THEN a.impurityLoss ELSE 0 END)  AS receiptTut, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType THEN a.impurityLossFine ELSE 0 END)  AS receiptFineTut, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType THEN a.alloy ELSE 0 END)  AS alloy, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType   AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.wastageQty ELSE 0 END)  AS issueWastage, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.wastageQtyFine ELSE 0 END) AS issueFineWastage, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.wastageQty ELSE 0 END)  AS receiptWastage, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.wastageQtyFine ELSE 0 END)  AS receiptFineWastage, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode =:diamond THEN a.wastageQty  ELSE 0 END) AS receiptDiamondLoss, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.wastageQty  ELSE 0 END) AS receiptStoneLoss, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType  THEN a.gainLossGross ELSE 0 END) AS receiptGainLossGross, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType  THEN a.gainLossNet ELSE 0 END) AS receiptGainLossNet, SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate<=:toDate AND transactionType=:receiptTransactionType THEN a.qtyInPacking ELSE 0 END) AS receiptPcs1 , SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType  THEN a.gainLossFine ELSE 0 END) AS receiptGainLossFine , a.documentOwnCode as documentOwnCode ")
				.append(accountBalStr)
				.append(" FROM  subcontractor_issue_receipt a JOIN subcontractor_master b "
						+ "ON  a.compCode=b.compCode AND a.tenantCode = b.tenantCode AND a.subContractorCode=b.masterCode")
				.append(goldSmithGroupStr).append(subGoldSmithGroupStr)
				.append(" JOIN item_master c ON a.itemCode = c.masterCode  AND a.compCode = "
						+ "c.compCode AND a.tenantCode = c.tenantCode")
				.append(productGroupStr)
				.append(" AND c.stockMaintainanceMethod <>:stockMaintananceMethod "
						+ "WHERE a.compCode=:compCode AND a.tenantCode =:tenantCode AND a.cancelFlag =:cancelFlag")
				.append(purposeStr).append(locationStr).append(dateClause).append(subContractorClause)
				.append(groupByClause).append(orderByClause);

		// Runs as native SQL with the same base parameters as the opening query, plus :toDate for
		// the period columns and date clause.
		org.hibernate.Query hqlQuery = scmDataRepository.createSQLQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("cancelFlag", Boolean.FALSE);
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("issueTransactionType", (byte) TransactionType.OUT.ordinal());
		hqlQuery.setParameter("receiptTransactionType", (byte) TransactionType.IN.ordinal());
		hqlQuery.setParameter("stone", ItemType.PRECIOUS_STONES.ordinal());
		hqlQuery.setParameter("diamond", ItemType.DIAMOND.ordinal());
		hqlQuery.setParameter("otherStone", ItemType.OTHER_STONES.ordinal());
		hqlQuery.setParameter("stockMaintananceMethod", (byte) 3);
		hqlQuery.setParameter("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal());

		// Optional lists and codes are bound under exactly the tests used to append their
		// fragments.
		if (!locationList.isEmpty()) {
			hqlQuery.setParameterList("locationList", locationList);
		}
		if (!groupList.isEmpty()) {
			hqlQuery.setParameterList("groupList", groupList);
		}
		if (!purpose.isEmpty()) {
			hqlQuery.setParameterList("purpose", purpose);
		}
		if (goldSmithGroupCode > 0) {
			hqlQuery.setParameter("goldSmithGroupCode", goldSmithGroupCode);
		}
		if (subGoldSmithCode > 0) {
			hqlQuery.setParameter("subGoldSmithCode", subGoldSmithCode);
		}
		// The subcontractor parameter is bound only in the two modes whose clause text contains
		// it. In the per-goldsmith mode the text has no :subcontractorCode, so nothing is bound.
		if (checkValue.equalsIgnoreCase("1")) {
			hqlQuery.setParameter("subcontractorCode", subcontractorCode);
		}
		if (checkValue.equalsIgnoreCase("2")) {
			hqlQuery.setParameter("subcontractorCode", subcontractorCode);
		}
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// Replaces the empty list with the grouped rows, one map per month, date or goldsmith
		// depending on the mode.
		responceMap = hqlQuery.list();

		/************** date wise sorting **************************/
		List<Map<String, Object>> sortedList1 = new ArrayList<Map<String, Object>>();
		// Sorted before the running balance, because the carry-forward below takes rows in list
		// order. The same keys are used again at the end, after the synthetic opening row may have
		// been appended.
		String[] keys = { "docYear", "docMonth", "date" };
		// The sorted list replaces the query result, so every later step works on the sorted
		// order.
		sortedList1 = listUtilities.getSortedListOnPassedKeys(responceMap, keys, true);
		responceMap = sortedList1;
		/************************ opening before from date *********************/
		String dateVal = "";
		// Running opening values. They are seeded from the opening query, and in modes "1" and "2"
		// each is replaced after every row by that row's closing.
		BigDecimal opnNetWt = BigDecimal.ZERO;
		BigDecimal opnGrossWt = BigDecimal.ZERO;
		BigDecimal opnFineWt = BigDecimal.ZERO;
		BigDecimal opnPcs = BigDecimal.ZERO;
		BigDecimal opnDiaNetWt = BigDecimal.ZERO;
		BigDecimal opnDiaPcs = BigDecimal.ZERO;
		BigDecimal opnStoneNetWt = BigDecimal.ZERO;
		BigDecimal opnStonePcs = BigDecimal.ZERO;
		BigDecimal openingPcs = BigDecimal.ZERO;

		// Copies the opening query's figures into the running values. A null sum, as when the
		// subcontractor has no earlier rows, leaves that value at zero; if several rows came back,
		// the last one wins.
		if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
			for (Map<String, Object> map : openingMap) {

				if (map.get("opnNet") != null) {
					opnNetWt = (BigDecimal) map.get("opnNet");
				}

				if (map.get("opnGross") != null) {
					opnGrossWt = (BigDecimal) map.get("opnGross");
				}

				if (map.get("opnFine") != null) {
					opnFineWt = (BigDecimal) map.get("opnFine");
				}

				if (map.get("opnPcs") != null) {
					opnPcs = (BigDecimal) map.get("opnPcs");
				}

				if (map.get("opnDiaNetWt") != null) {
					opnDiaNetWt = (BigDecimal) map.get("opnDiaNetWt");
				}

				if (map.get("opnDiaPcs") != null) {
					opnDiaPcs = (BigDecimal) map.get("opnDiaPcs");
				}

				if (map.get("opnStoneNetWt") != null) {
					opnStoneNetWt = (BigDecimal) map.get("opnStoneNetWt");
				}

				if (map.get("opnStonePcs") != null) {
					opnStonePcs = (BigDecimal) map.get("opnStonePcs");
				}

				if (map.get("openingPcs") != null) {
					openingPcs = (BigDecimal) map.get("openingPcs");
				}
			}
		}

		/******************************** Opening for gold smith summary report ******************/
		if ((checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) && responceMap.isEmpty()) {
			// Month and year come from fromDate because there is no grouped document date to take
			// them from.
			int month = fromDate.getMonthValue();
			int year = fromDate.getYear();
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				if (opnNetWt != null) {
					withoutValueResMap.put("opnNet", opnNetWt);
				}

				if (opnGrossWt != null) {
					withoutValueResMap.put("opnGross", opnGrossWt);
				}

				if (opnFineWt != null) {
					withoutValueResMap.put("opnFine", opnFineWt);
				}

				if (opnPcs != null) {
					withoutValueResMap.put("opnPcs", opnPcs);
				}

				if (opnDiaNetWt != null) {
					withoutValueResMap.put("opnDiaNetWt", opnDiaNetWt);
				}

				if (opnDiaPcs != null) {
					withoutValueResMap.put("opnDiaPcs", opnDiaPcs);
				}

				if (opnStoneNetWt != null) {
					withoutValueResMap.put("opnStoneNetWt", opnStoneNetWt);
				}

				if (opnStonePcs != null) {
					withoutValueResMap.put("opnStonePcs", opnStonePcs);
				}

				if (openingPcs != null) {
					withoutValueResMap.put("openingPcs", openingPcs);
				}
			}
			// Dates the synthetic row with fromDate itself. The formatting pass below turns it
			// into a display string like the dates of the other rows.
			if (openingMap.get(0).get("date") != null) {
				withoutValueResMap.put("date", fromDate);
			}

			// Closing equals opening here because the period has no movements. The copy is a new
			// BigDecimal built from the string form of the value.
			if (withoutValueResMap.get("opnNet") != null) {
				withoutValueResMap.put("closingNet",
						new BigDecimal(withoutValueResMap.get("opnNet").toString()));
			}
			// The closing is fed back into the running value, which the loop below writes into
			// this same row as its opening. The result is that opening and closing agree.
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				if ((withoutValueResMap.get("closingNet") != null)) {
					opnNetWt = (BigDecimal) withoutValueResMap.get("closingNet");
				}
			}
			if (withoutValueResMap.get("opnGross") != null) {

				withoutValueResMap.put("closingGross",
						new BigDecimal(withoutValueResMap.get("opnGross").toString()));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				if ((withoutValueResMap.get("closingGross") != null)) {
					opnGrossWt = (BigDecimal) withoutValueResMap.get("closingGross");
				}
			}
			if (withoutValueResMap.get("opnFine") != null) {

				withoutValueResMap.put("closingFine",
						new BigDecimal(withoutValueResMap.get("opnFine").toString()));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				if ((withoutValueResMap.get("closingFine") != null)) {
					opnFineWt = (BigDecimal) withoutValueResMap.get("closingFine");
				}
			}
			if (withoutValueResMap.get("opnPcs") != null) {
				withoutValueResMap.put("closingPcs",
						new BigDecimal(withoutValueResMap.get("opnPcs").toString()));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				if ((withoutValueResMap.get("closingPcs") != null)) {
					opnPcs = (BigDecimal) withoutValueResMap.get("closingPcs");
				}
			}
			if (withoutValueResMap.get("opnDiaNetWt") != null) {
				withoutValueResMap.put("closingDiaNet",
						new BigDecimal(withoutValueResMap.get("opnDiaNetWt").toString()));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				if ((withoutValueResMap.get("closingDiaNet") != null)) {
					opnDiaNetWt = (BigDecimal) withoutValueResMap.get("closingDiaNet");
				}
			}
			if (withoutValueResMap.get("opnDiaPcs") != null) {
				withoutValueResMap.put("closingDiaPcs",
						new BigDecimal(withoutValueResMap.get("opnDiaPcs").toString()));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				if ((withoutValueResMap.get("closingDiaPcs") != null)) {
					opnDiaPcs = (BigDecimal) withoutValueResMap.get("closingDiaPcs");
				}
			}
			if (withoutValueResMap.get("opnStoneNetWt") != null) {
				withoutValueResMap.put("closingStoneNet",
						new BigDecimal(withoutValueResMap.get("opnStoneNetWt").toString()));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				if ((withoutValueResMap.get("closingStoneNet") != null)) {
					opnStoneNetWt = (BigDecimal) withoutValueResMap.get("closingStoneNet");
				}
			}
			if (withoutValueResMap.get("opnStonePcs") != null) {
				withoutValueResMap.put("closingStonePcs",
						new BigDecimal(withoutValueResMap.get("opnStonePcs").toString()));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				if ((withoutValueResMap.get("closingStonePcs") != null)) {
					opnStonePcs = (BigDecimal) withoutValueResMap.get("closingStonePcs");
				}
			}
			/*********** Piece Metal *********/
			if (itemTypeField > 6) {
				// Closing metal pieces for piece-based types (itemTypeField above 6). They start
				// from openingPcs, which counts pieces of all items, stones and diamonds included.
				withoutValueResMap.put("closingMetalPcs",
						new BigDecimal(withoutValueResMap.get("openingPcs").toString()));
				if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
					openingPcs = (BigDecimal) withoutValueResMap.get("closingMetalPcs");
				}
			}
			/************* Diamond ********/
			if (itemTypeField == 5 || diamflag == 1) {
				// Diamond pieces for the diamond flags, copied from the diamond piece opening.
				withoutValueResMap.put("closingDiaPcs",
						new BigDecimal(withoutValueResMap.get("opnDiaPcs").toString()));
				if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
					opnDiaPcs = (BigDecimal) withoutValueResMap.get("closingDiaPcs");
				}
			}
			/*********** Stone *********/
			if (itemTypeField == 4 || itemTypeField == 6 || colorflag == 1) {
				// Stone pieces for stone-type item fields or colorFlag 1, copied from the stone
				// piece opening.
				withoutValueResMap.put("closingStonePcs",
						new BigDecimal(withoutValueResMap.get("opnStonePcs").toString()));
				if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
					opnStonePcs = (BigDecimal) withoutValueResMap.get("closingStonePcs");
				}
			}

			// Zero movements ensure the closing formulas below find every key present and leave
			// closing equal to opening. Weights are Double 0.0 and pieces Integer 0; both pass
			// through toString into BigDecimal without trouble.
			withoutValueResMap.put("issueNet", 0.000);
			withoutValueResMap.put("issueTut", 0.000);
			withoutValueResMap.put("issueWastage", 0.000);
			withoutValueResMap.put("alloy", 0.000);
			withoutValueResMap.put("receiptNet", 0.000);
			withoutValueResMap.put("receiptTut", 0.000);
			withoutValueResMap.put("receiptWastage", 0.000);
			withoutValueResMap.put("receiptGainLossNet", 0.000);
			withoutValueResMap.put("issueGross", 0.000);
			withoutValueResMap.put("receiptGross", 0.000);
			withoutValueResMap.put("receiptGainLossGross", 0.000);
			withoutValueResMap.put("issueFine", 0.000);
			withoutValueResMap.put("issueFineTut", 0.000);
			withoutValueResMap.put("issueFineWastage", 0.000);
			withoutValueResMap.put("receiptFine", 0.000);
			withoutValueResMap.put("receiptFineTut", 0.000);
			withoutValueResMap.put("receiptFineWastage", 0.000);
			withoutValueResMap.put("receiptGainLossFine", 0.000);
			// Piece movements are Integer zeros; the closing formulas and the summary converter
			// read them through toString just like the weights.
			withoutValueResMap.put("issuePcs", 0);
			withoutValueResMap.put("receiptPcs", 0);
			withoutValueResMap.put("issueDiaNetWt", 0.000);
			withoutValueResMap.put("receiptDiaNetWt", 0.000);
			withoutValueResMap.put("issueDiaPcs", 0);
			withoutValueResMap.put("receiptDiaPcs", 0);
			withoutValueResMap.put("issueStoneNetWt", 0.000);
			withoutValueResMap.put("receiptStoneNetWt", 0.000);
			withoutValueResMap.put("issueStonePcs", 0);
			withoutValueResMap.put("receiptStonePcs", 0);
			/*********** Piece Metal *********/
			withoutValueResMap.put("issuePcs1", 0);
			withoutValueResMap.put("receiptPcs1", 0);
			/************* Diamond ********/
			withoutValueResMap.put("issueDiaPcs", 0);
			withoutValueResMap.put("receiptDiaPcs", 0);

			// Month and year of fromDate stand in for the group keys, so the final sort can place
			// this row.
			withoutValueResMap.put("docMonth", month);
			withoutValueResMap.put("docYear", year);
			// The goldsmith code and name are taken from the first opening row, because there is
			// no period row to supply them.
			withoutValueResMap.put("goldSmithCode", openingMap.get(0).get("goldSmithCode"));
			withoutValueResMap.put("goldSmith", openingMap.get(0).get("goldSmith"));
			// The synthetic row joins the list so that the loop below gives it the same treatment
			// as a query row.
			responceMap.add(withoutValueResMap);
		}

		// Running-balance pass over the sorted rows. Each iteration writes the carried opening,
		// resets the carriers, computes each closing and, in modes "1" and "2", carries that
		// closing forward. In the per-goldsmith mode the carriers are never written into rows, so
		// each row keeps the opening columns its query computed.
		for (Map<String, Object> map : responceMap) {
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				map.put("opnNet", opnNetWt);
				map.put("opnGross", opnGrossWt);
				map.put("opnFine", opnFineWt);
				map.put("opnPcs", opnPcs);
				map.put("opnDiaNetWt", opnDiaNetWt);
				map.put("opnDiaPcs", opnDiaPcs);
				map.put("opnStoneNetWt", opnStoneNetWt);
				map.put("opnStonePcs", opnStonePcs);
				map.put("openingPcs", openingPcs);
			}
			// Reset so that in the per-goldsmith mode no value passes from one goldsmith's row to
			// the next. In the date-wise modes each carrier is reassigned from this row's closing
			// further down.
			opnNetWt = BigDecimal.ZERO;
			opnGrossWt = BigDecimal.ZERO;
			opnFineWt = BigDecimal.ZERO;
			opnPcs = BigDecimal.ZERO;
			opnDiaNetWt = BigDecimal.ZERO;
			opnDiaPcs = BigDecimal.ZERO;
			opnStoneNetWt = BigDecimal.ZERO;
			opnStonePcs = BigDecimal.ZERO;
			openingPcs = BigDecimal.ZERO;

			// LocalDate.parse requires the date's string form to be ISO yyyy-MM-dd. DateUtility
			// then formats it, and the formatted string replaces the date so that every row holds
			// a display string.
			dateVal = dateUtility.getLocalDateFormattedString(LocalDate.parse(map.get("date").toString()));
			map.replace("date", dateVal);

			// Closing net is computed only when every input alias is present in the row.
			if (map.get("issueNet") != null && map.get("issueTut") != null && map.get("issueWastage") != null
					&& map.get("alloy") != null && map.get("receiptNet") != null && map.get("receiptTut") != null
					&& map.get("receiptWastage") != null && map.get("receiptGainLossNet") != null) {

				// Closing net equals opening plus the issue side (issue net, tut, wastage and
				// alloy) minus the receipt side (receipt net, tut, wastage and gain/loss net). For
				// example: opening 10.000, issues 5.000 + 0.200 + 0.300 + 0.500 = 6.000, receipts
				// 4.000 + 0.100 + 0.200 + 0.100 = 4.400, so the closing is 11.600.
				map.put("closingNet",
						new BigDecimal(map.get("opnNet").toString())
								.add(new BigDecimal(map.get("issueNet").toString())
										.add(new BigDecimal(map.get("issueTut").toString()))
										.add(new BigDecimal(map.get("issueWastage").toString()))
										.add(new BigDecimal(map.get("alloy").toString())))
								.subtract(new BigDecimal(map.get("receiptNet").toString())
										.add(new BigDecimal(map.get("receiptTut").toString()))
										.add(new BigDecimal(map.get("receiptWastage").toString()))
										.add(new BigDecimal(map.get("receiptGainLossNet").toString()))));
			}
			// In the date-wise modes this closing becomes the next row's opening; for example, the
			// 11.600 above is written as the next month's or day's opnNet.
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				opnNetWt = (BigDecimal) map.get("closingNet");
			}

			// Gross closing uses the same guard as net, with gross issue and receipt figures and
			// gain/loss gross.
			if (map.get("issueGross") != null && map.get("issueTut") != null && map.get("issueWastage") != null
					&& map.get("alloy") != null && map.get("receiptGross") != null && map.get("receiptTut") != null
					&& map.get("receiptWastage") != null && map.get("receiptGainLossGross") != null) {

				// Same shape as net but on gross weights; issue and receipt gross already include
				// ornament-clubbed stones converted to grams. For example: opening 20, issues 8 +
				// 0.2 + 0.3 + 0.5 = 9, receipts 6 + 0.1 + 0.2 + 0.1 = 6.4, so the closing is 22.6.
				map.put("closingGross",
						new BigDecimal(map.get("opnGross").toString())
								.add(new BigDecimal(map.get("issueGross").toString())
										.add(new BigDecimal(map.get("issueTut").toString()))
										.add(new BigDecimal(map.get("issueWastage").toString()))
										.add(new BigDecimal(map.get("alloy").toString())))
								.subtract(new BigDecimal(map.get("receiptGross").toString())
										.add(new BigDecimal(map.get("receiptTut").toString()))
										.add(new BigDecimal(map.get("receiptWastage").toString()))
										.add(new BigDecimal(map.get("receiptGainLossGross").toString()))));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				opnGrossWt = (BigDecimal) map.get("closingGross");
			}

			// Fine closing needs its own set of fine-specific aliases, so it has a separate guard.
			if (map.get("issueFine") != null && map.get("issueFineTut") != null && map.get("issueFineWastage") != null
					&& map.get("receiptFine") != null && map.get("receiptFineTut") != null
					&& map.get("receiptFineWastage") != null && map.get("receiptGainLossFine") != null) {

				// Fine closing adds fine tut and fine wastage on the issue side, and subtracts
				// receipt fine, fine tut, fine wastage and fine gain/loss; alloy has no fine part.
				// For example: 7.5 + (3.0 + 0.05 + 0.1) - (2.0 + 0.02 + 0.05 + 0.03) = 8.55.
				map.put("closingFine",
						new BigDecimal(map.get("opnFine").toString())
								.add(new BigDecimal(map.get("issueFine").toString())
										.add(new BigDecimal(map.get("issueFineTut").toString()))
										.add(new BigDecimal(map.get("issueFineWastage").toString())))
								.subtract(new BigDecimal(map.get("receiptFine").toString())
										.add(new BigDecimal(map.get("receiptFineTut").toString()))
										.add(new BigDecimal(map.get("receiptFineWastage").toString()))
										.add(new BigDecimal(map.get("receiptGainLossFine").toString()))));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				opnFineWt = (BigDecimal) map.get("closingFine");
			}

			// Metal pieces exclude stone and diamond items. For example, opening 12 + issued 5 -
			// received 7 gives a closing of 10.
			if (map.get("issuePcs") != null && map.get("receiptPcs") != null) {
				map.put("closingPcs",
						new BigDecimal(map.get("opnPcs").toString())
								.add(new BigDecimal(map.get("issuePcs").toString()))
								.subtract(new BigDecimal(map.get("receiptPcs").toString())));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				opnPcs = (BigDecimal) map.get("closingPcs");
			}

			// Diamond net weight stays in the item's own unit, without carat conversion. For
			// example, 3.25 + 1.10 - 0.85 gives a closing of 3.50.
			if (map.get("issueDiaNetWt") != null && map.get("receiptDiaNetWt") != null) {
				map.put("closingDiaNet", new BigDecimal(map.get("opnDiaNetWt").toString())
						.add(new BigDecimal(map.get("issueDiaNetWt").toString()))
						.subtract(new BigDecimal(map.get("receiptDiaNetWt").toString())));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				opnDiaNetWt = (BigDecimal) map.get("closingDiaNet");
			}

			// Diamond pieces follow the same opening-plus-issue-minus-receipt pattern; they are
			// recomputed below under the diamond flags.
			if (map.get("issueDiaPcs") != null && map.get("receiptDiaPcs") != null) {
				map.put("closingDiaPcs", new BigDecimal(map.get("opnDiaPcs").toString())
						.add(new BigDecimal(map.get("issueDiaPcs").toString()))
						.subtract(new BigDecimal(map.get("receiptDiaPcs").toString())));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				opnDiaPcs = (BigDecimal) map.get("closingDiaPcs");
			}

			// Stone net weight covers precious and other stones together, with the same formula as
			// the diamond weight.
			if (map.get("issueStoneNetWt") != null && map.get("receiptStoneNetWt") != null) {
				map.put("closingStoneNet", new BigDecimal(map.get("opnStoneNetWt").toString())
						.add(new BigDecimal(map.get("issueStoneNetWt").toString()))
						.subtract(new BigDecimal(map.get("receiptStoneNetWt").toString())));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				opnStoneNetWt = (BigDecimal) map.get("closingStoneNet");
			}

			// Stone pieces are computed here and recomputed below under the stone flags.
			if (map.get("issueStonePcs") != null && map.get("receiptStonePcs") != null) {
				map.put("closingStonePcs",
						new BigDecimal(map.get("opnStonePcs").toString())
								.add(new BigDecimal(map.get("issueStonePcs").toString()))
								.subtract(new BigDecimal(map.get("receiptStonePcs").toString())));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				opnStonePcs = (BigDecimal) map.get("closingStonePcs");
			}

			/*********** Piece Metal *********/
			if (itemTypeField > 6) {
				// The all-item piece closing needs its opening as well, because only the date-wise
				// modes write openingPcs into rows.
				if (map.get("issuePcs1") != null && map.get("receiptPcs1") != null
						&& map.get("openingPcs") != null) {
					// issuePcs1 and receiptPcs1 count the pieces of every item, including stones
					// and diamonds. This closing therefore differs from closingPcs whenever stones
					// or diamonds moved.
					map.put("closingMetalPcs",
							new BigDecimal(map.get("openingPcs").toString())
									.add(new BigDecimal(map.get("issuePcs1").toString()))
									.subtract(new BigDecimal(map.get("receiptPcs1").toString())));
					if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
						openingPcs = (BigDecimal) map.get("closingMetalPcs");
					}
				}
			}

			/*********** Diamond *********/
			if (itemTypeField == 5 || diamflag == 1) {
				// Under the diamond flags the diamond piece closing is computed again from the
				// same three values, and the carrier is set again from it.
				if (map.get("issueDiaPcs") != null && map.get("receiptDiaPcs") != null
						&& map.get("opnDiaPcs") != null) {
					map.put("closingDiaPcs",
							new BigDecimal(map.get("opnDiaPcs").toString())
									.add(new BigDecimal(map.get("issueDiaPcs").toString()))
									.subtract(new BigDecimal(map.get("receiptDiaPcs").toString())));
					if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
						opnDiaPcs = (BigDecimal) map.get("closingDiaPcs");
					}
				}
			}

			/*********** Stone *********/
			if (itemTypeField == 4 || itemTypeField == 6 || colorflag == 1) {
				// Under the stone flags the stone piece closing is computed again from the same
				// three values, and its carrier is refreshed.
				if (map.get("issueStonePcs") != null && map.get("receiptStonePcs") != null
						&& map.get("opnStonePcs") != null) {
					map.put("closingStonePcs",
							new BigDecimal(map.get("opnStonePcs").toString())
									.add(new BigDecimal(map.get("issueStonePcs").toString()))
									.subtract(new BigDecimal(map.get("receiptStonePcs").toString())));
					if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
						opnStonePcs = (BigDecimal) map.get("closingStonePcs");
					}
				}
			}
		}

		// Sorted again because a synthetic opening row may have been appended at the end of the
		// list.
		List<Map<String, Object>> sortedList = new ArrayList<Map<String, Object>>();
		String[] keys1 = { "docYear", "docMonth", "date" };
		sortedList = listUtilities.getSortedListOnPassedKeys(responceMap, keys1, true);
		return sortedList;
	}

	/**
	 * Builds the register summary rows for each goldsmith: runs the aggregate query, then
	 * derives the closing balances from the opening, issue and receipt figures.
	 */
	private List<Map<String, Object>> getRetailorRegisterSummaryRecords(List<Integer> locationList, List<Integer> groupList,
			LocalDate fromDate, LocalDate toDate, StringBuilder locationStr, StringBuilder productGroupStr,
			String accountBalStr) {
		// Works on retailer transactions through entity names. Unlike the goldsmith summary it has
		// no date-wise mode: opening and period figures come from one query grouped per party, and
		// closings are derived in a single pass.
		List<Map<String, Object>> responceMap = new ArrayList<>();
		Map<String, Map<String, Object>> responceMapTemp = new HashMap<>();
		// Joins each RetailorIssueReceipt to its party through retailorCode and to ItemMaster. Any
		// amount columns from accountBalStr are placed just before FROM, so that text has to start
		// with a comma.
		StringBuilder queryString = new StringBuilder(15200).append(
				"select b.id.masterCode as goldSmithCode,b.name AS goldSmith, ")

				// 4 Opening N = Opening issue net - Opening receipt net, not in
				// (Diamond and STONE)
				.append(" (SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) ")
				.append("THEN (a.qtyInUnitNet+a.impurityLoss+a.wastageQty+a.gainLossNet)  ELSE 0 END)")
				.append("-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType ")
				.append("AND c.itemSubTypeCode NOT    IN (:stone,:diamond,:otherStone) ")
				.append("THEN (a.qtyInUnitNet+a.wastageQty+a.impurityLoss+a.gainLossNet) ELSE 0 END)) AS opnNet, ")

				// 5 Opening G = Opening gross not in (Diamond and STONE)
				.append("((SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode NOT IN  (:stone,:diamond,:otherStone) ")
				.append("THEN (a.qtyInUnitGross+a.wastageQty+a.impurityLoss) ELSE 0 END)")
				.append("- SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType ")
				.append(" AND c.itemSubTypeCode NOT IN  (:stone,:diamond,:otherStone) ")
				.append("THEN (a.qtyInUnitGross+a.wastageQty+a.impurityLoss+a.gainLossGross) ELSE 0 END)) ")

				// Opening Stone Weight (entryClubPosition = Ornament), carats divided by 5
				.append(" + (SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode IN  (:stone,:diamond,:otherStone) ")
				.append("AND a.entryClubPosition =:entryClubPosition ")
				.append("THEN CASE WHEN c.unitOfMeasurement   = 'CT' THEN  ROUND(a.qtyInUnitNet/5,3)  ")
				.append("ELSE a.qtyInUnitNet END ELSE 0 END) ")
				.append("- SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType ")
				.append(" AND c.itemSubTypeCode IN  (:stone,:diamond,:otherStone) ")
				.append("AND a.entryClubPosition =:entryClubPosition ")
				.append("THEN CASE WHEN c.unitOfMeasurement  = 'CT' THEN  ROUND(a.qtyInUnitNet/5,3)  ")
				.append("ELSE a.qtyInUnitNet  END ELSE 0 END))) AS opnGross, ")

				// 6 Opening Fine = Opening Fine
				.append("(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN ")
				.append("(CASE WHEN a.estimatedFine > 0 THEN (a.estimatedFine+a.gainLossFine) ")
				.append("ELSE (a.qtyInUnitFine+a.gainLossFine) END) ELSE 0 END)")
				.append("-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType ")
				.append(" AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) ")
				.append("THEN (CASE WHEN a.estimatedFine > 0 ")
				.append("THEN (a.estimatedFine+a.wastageQty+a.impurityLossFine) ")
				.append("ELSE (a.qtyInUnitFine+a.wastageQty+a.impurityLossFine)   END) ELSE 0 END)) AS opnFine, ")

				// 7 Opening PCS = Opening issue PCS - Opening Receipt PCS not
				// in (Diamond and STONE)
				.append("(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInPacking ELSE 0 END)")
				.append("-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType ")
				.append(" AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInPacking ELSE 0 END)) AS opnPcs, ")

				// 8 Opening Dia Net = Opening Issue Dia Weight - Opening
				// Receipt Dia Weight
				.append("(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode =:diamond  ")
				.append("THEN a.qtyInUnitNet ELSE 0 END)")
				.append("-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType ")
				.append(" AND c.itemSubTypeCode =:diamond THEN a.qtyInUnitNet ELSE 0 END)) AS opnDiaNetWt, ")

				// 9 Opening Dia PCS = Opening Issue Dia PCS - Opening Receipt
				// Dia PCS
				.append("(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode =:diamond  ")
				.append("THEN a.qtyInPacking ELSE 0 END)")
				.append("-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType ")
				.append(" AND c.itemSubTypeCode =:diamond  ")
				.append("THEN a.qtyInPacking ELSE 0 END)) AS opnDiaPcs, ")

				// 10 Opening Stone Net = Opening Issue Stone Net - Opening
				// Receipt Stone Net
				.append("(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode IN (:stone,:otherStone)  ")
				.append("THEN a.qtyInUnitNet ELSE 0 END)")
				.append("-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType ")
				.append(" AND c.itemSubTypeCode IN (:stone,:otherStone)  ")
				.append("THEN a.qtyInUnitNet ELSE 0 END)) AS opnStoneNetWt, ")

				// 11 Opening STONE PCS = Opening Issue STONE PCS - Opening
				// Receipt STONE PCS
				.append("(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode IN (:stone,:otherStone) ")
				.append("THEN a.qtyInPacking ELSE 0 END)")
				.append("- SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType ")
				.append(" AND c.itemSubTypeCode IN (:stone,:otherStone)  ")
				.append("THEN a.qtyInPacking ELSE 0 END)) AS opnStonePcs, ")

				// 13 Issue N
				.append(" SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:issueTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInUnitNet ")
				.append(" ELSE 0 END) AS issueNet, ")

				// 13 Issue G = Issue G + (Issue diamond & Stone( with
				// entryClubPosition =Ornaments))
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:issueTransactionType  ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInUnitGross ")
				.append("ELSE 0 END) + SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:issueTransactionType  ")
				.append("AND c.itemSubTypeCode IN (:stone,:otherStone,:diamond) ")
				.append("AND a.entryClubPosition =:entryClubPosition ")
				.append("THEN CASE WHEN  c.unitOfMeasurement = 'CT' THEN ROUND(a.qtyInUnitNet/5,3) ELSE a.qtyInUnitNet END ")
				.append("ELSE 0 END) AS issueGross, ")

				// 14 Issue Fine = Issue Fine
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:issueTransactionType  ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) ")
				.append("THEN (CASE WHEN a.estimatedFine > 0 THEN a.estimatedFine ELSE  a.qtyInUnitFine END)  ")
				.append("ELSE 0 END) AS issueFine, ")

				// 15 Issue PCS = Issue PCS
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) ")
				.append("THEN a.qtyInPacking ELSE 0 END) AS issuePcs, ")

				// 16 Receipt N
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) ")
				.append("THEN a.qtyInUnitNet  ELSE 0 END) AS receiptNet, ")

				// 17 Receipt G = Receipt with STONE and Diamond with
				// entryClubPosition = Ornament
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType   AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) ")
				.append("THEN a.qtyInUnitGross ELSE 0 END)  + SUM(CASE WHEN a.documentDate >=:fromDate ")
				.append("AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType  ")
				.append("AND c.itemSubTypeCode IN (:stone,:otherStone,:diamond) ")
				.append("AND a.entryClubPosition =:entryClubPosition ")
				.append("THEN CASE WHEN  c.unitOfMeasurement = 'CT' THEN ROUND(a.qtyInUnitNet/5,3) ")
				.append("ELSE a.qtyInUnitNet END ELSE 0 END) AS receiptGross, ")

				// 18 Receipt Fine = Receipt Fine
				.append(" SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType   ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) ")
				.append("THEN (CASE WHEN a.estimatedFine > 0 THEN a.estimatedFine  ")
				.append("ELSE a.qtyInUnitFine END) ELSE 0 END) AS receiptFine, ")

				// 19 Receipt PCS = Receipt PCS
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType   ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) ")
				.append("THEN a.qtyInPacking ELSE 0 END) AS receiptPcs, ")

				// 20 Issue DIA Net = Issue Diamond net weight
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:issueTransactionType  ")
				.append("AND c.itemSubTypeCode =:diamond THEN a.qtyInUnitNet ELSE 0 END) ")
				.append("AS issueDiaNetWt, ")

				// 21 Issue DIA Pcs = Issue Diamond PCS
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:issueTransactionType  ")
				.append("AND c.itemSubTypeCode =:diamond THEN a.qtyInPacking ELSE 0 END) ")
				.append("AS issueDiaPcs, ")

				// 22 Receipt Dia Net = Receipt Diamond net weight
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("AND c.itemSubTypeCode =:diamond THEN a.qtyInUnitNet ELSE 0 END) ")
				.append("AS receiptDiaNetWt, ")

				// 23 Receipt Dia PCS = Receipt Diamond PCS
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("AND c.itemSubTypeCode =:diamond THEN a.qtyInPacking ELSE 0 END) ")
				.append("AS receiptDiaPcs, ")

				// 24 Issue STONE Net Wt = Issue STONE NET Wt
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:issueTransactionType  ")
				.append("AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInUnitNet ELSE 0 END) ")
				.append("AS issueStoneNetWt, ")

				// 25 Issue STONE PCS = ISSUE STONE PCS
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:issueTransactionType ")
				.append("AND  c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInPacking ELSE 0 END) ")
				.append("AS issueStonePcs, ")

				// 26 Receipt STONE Net Wt = Receipt STONE NET Wt
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInUnitNet ELSE 0 END) ")
				.append("AS receiptStoneNetWt, ")

				// 27 Receipt STONE PCS = Receipt STONE PCS
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType ")
				.append("AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInPacking ELSE 0 END) ")
				.append("AS receiptStonePcs, ")

				// 28 Issue TUT(IMPURITY LOSS)
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:issueTransactionType ")
				.append("THEN a.impurityLoss ELSE 0 END)  AS issueTut, ")

				// 29 Issue TUT(IMPURITY LOSS)FINE
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:issueTransactionType THEN  a.impurityLossFine ELSE 0 END) ")
				.append("AS issueFineTut, ")

				// 30 Receipt TUT(IMPURITY LOSS)
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType ")
				.append("THEN a.impurityLoss ELSE 0 END)  AS receiptTut, ")

				// 31 Receipt TUT(IMPURITY LOSS)FINE
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType ")
				.append("THEN a.impurityLossFine ELSE 0 END)  ")
				.append("AS receiptFineTut, ")

				// 32 Alloy
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:issueTransactionType THEN a.alloy ELSE 0 END)  ")
				.append("AS alloy, ")

				// 33 Issue Wastage (always 0)
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:issueTransactionType   ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) ")
				.append("THEN 0 ELSE 0 END)  AS issueWastage, ")

				// 34 Issue Fine Wastage
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:issueTransactionType  ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN 0 ELSE 0 END) ")
				.append("AS issueFineWastage, ")

				// 35 Receipt Wastage
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN 0 ELSE 0 END)  ")
				.append("AS receiptWastage, ")

				// 36 Receipt Fine Wastage
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN 0 ELSE 0 END)  ")
				.append("AS receiptFineWastage, ")

				// 38 Receipt DiaMond
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("AND c.itemSubTypeCode =:diamond THEN  0  ELSE 0 END) AS receiptDiamondLoss, ")

				// 39 Receipt STONE
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("AND c.itemSubTypeCode IN (:stone,:otherStone) THEN 0  ELSE 0 END) AS receiptStoneLoss, ")

				// 40 Receipt Gain   Loss Gross
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("THEN a.gainLossGross ELSE 0 END) AS receiptGainLossGross, ")

				// 41 Receipt Gain   Loss Net
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("THEN a.gainLossNet ELSE 0 END) AS receiptGainLossNet, ")

				// 42 Receipt Gain   Loss Fine
				.append("SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("THEN a.gainLossFine ELSE 0 END) AS receiptGainLossFine , ")

				.append("a.documentOwnCode as documentOwnCode ").append(accountBalStr)
				.append(" FROM  RetailorIssueReceipt a JOIN SubcontractorMaster b ON ")
				.append(" a.compCode=b.id.compCode AND a.tenantCode = b.id.tenantCode AND a.retailorCode=b.id.masterCode")
				.append(" JOIN ItemMaster c ON a.itemCode = c.id.masterCode ")
				.append(" AND a.compCode = c.id.compCode AND a.tenantCode = c.id.tenantCode").append(productGroupStr)
				.append(" AND c.stockMaintainanceMethod <>:stockMaintananceMethod ")
				.append("WHERE a.compCode=:compCode AND a.tenantCode =:tenantCode AND a.cancelFlag =:cancelFlag ")
				.append(locationStr).append(" GROUP BY b.id.masterCode  order by b.name ");
		// Entity query (createQuery), so the aliases refer to entity properties such as
		// b.id.masterCode rather than to table columns.
		final Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		// Plain false for cancelFlag, so cancelled documents are excluded here as in the other
		// builders.
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("issueTransactionType", (byte) TransactionType.OUT.ordinal());
		hqlQuery.setParameter("receiptTransactionType", (byte) TransactionType.IN.ordinal());
		hqlQuery.setParameter("stone", ItemType.PRECIOUS_STONES.ordinal());
		hqlQuery.setParameter("diamond", ItemType.DIAMOND.ordinal());
		hqlQuery.setParameter("otherStone", ItemType.OTHER_STONES.ordinal());
		hqlQuery.setParameter("stockMaintananceMethod", (byte) 3);
		hqlQuery.setParameter("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal());

		// Only the location and product-group fragments reach this query, so only those two lists
		// are bound.
		if (!locationList.isEmpty()) {
			hqlQuery.setParameterList("locationList", locationList);
		}
		if (!groupList.isEmpty()) {
			hqlQuery.setParameterList("groupList", groupList);
		}
		// Rows come back keyed by alias, and the closing step reads them by those names.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		responceMap = hqlQuery.list();

		// Derives closings for each retailer row without null checks, so every alias used below
		// must be present in the row. The closing formulas match those of the goldsmith summary.
		for (Map<String, Object> map : responceMap) {

			// 43 Closing N = Opening N + (Issue N + Issue Tut + Issue Wastage +
			// Alloy) - (Receipt N + Receipt Tut + Receipt Wastage + Receipt Gain
			// Loss Net)
			map.put("closingNet",
					(new BigDecimal(map.get("opnNet").toString())
							.add(new BigDecimal(map.get("issueNet").toString())
							.add(new BigDecimal(map.get("issueTut").toString()))
							.add(new BigDecimal(map.get("issueWastage").toString()))
							.add(new BigDecimal(map.get("alloy").toString()))))
									.subtract(new BigDecimal(map.get("receiptNet").toString())
											.add(new BigDecimal(map.get("receiptTut").toString()))
											.add(new BigDecimal(map.get("receiptWastage").toString()))
											.add(new BigDecimal(map.get("receiptGainLossNet").toString()))));

			// 44 Closing G = Opening G + (Issue G + Issue Tut + Issue Wastage +
			// ALLOY) - (Receipt G + Receipt Tut + Receipt Wastage + Receipt Gain
			// Loss Gross)
			map.put("closingGross",
					(new BigDecimal(map.get("opnGross").toString())
							.add(new BigDecimal(map.get("issueGross").toString())
							.add(new BigDecimal(map.get("issueTut").toString()))
							.add(new BigDecimal(map.get("issueWastage").toString()))
							.add(new BigDecimal(map.get("alloy").toString()))))
									.subtract(new BigDecimal(map.get("receiptGross").toString())
											.add(new BigDecimal(map.get("receiptTut").toString()))
											.add(new BigDecimal(map.get("receiptWastage").toString()))
											.add(new BigDecimal(map.get("receiptGainLossGross").toString()))));

			// 45 Closing Fine = Opening FINE + (Issue Fine + Issue Fine Tut +
			// Issue Fine Wastage) - (Receipt Fine + Receipt Fine Tut + Receipt
			// Fine
			// Wastage + Receipt Gain Loss Fine)
			map.put("closingFine",
					(new BigDecimal(map.get("opnFine").toString())
							.add(new BigDecimal(map.get("issueFine").toString())
							.add(new BigDecimal(map.get("issueFineTut").toString()))
							.add(new BigDecimal(map.get("issueFineWastage").toString()))))
									.subtract(new BigDecimal(map.get("receiptFine").toString())
											.add(new BigDecimal(map.get("receiptFineTut").toString()))
											.add(new BigDecimal(map.get("receiptFineWastage").toString()))
											.add(new BigDecimal(map.get("receiptGainLossFine").toString()))));

			// 46 Closing Piece = Opening Piece + Issue Piece - Receipt Pieces
			map.put("closingPcs", (new BigDecimal(map.get("opnPcs").toString()))
					.add(new BigDecimal(map.get("issuePcs").toString()))
					.subtract(new BigDecimal(map.get("receiptPcs").toString())));

			// 47 Closing Dia Net = Opening Dia Net + Dia Issue Net - Dia
			// Receipt
			// Net
			map.put("closingDiaNet",
					(new BigDecimal(map.get("opnDiaNetWt").toString()))
							.add(new BigDecimal(map.get("issueDiaNetWt").toString()))
							.subtract(new BigDecimal(map.get("receiptDiaNetWt").toString())));

			// 48 Closing Dia PCS = Opening Dia PCS + Dia Issue PCS - Dia
			// Receipt PCS
			map.put("closingDiaPcs",
					(new BigDecimal(map.get("opnDiaPcs").toString())
							.add(new BigDecimal(map.get("issueDiaPcs").toString())))
									.subtract(new BigDecimal(map.get("receiptDiaPcs").toString())));

			// 49 Closing STONE Net = Opening STONE Net + Issue STONE Net -
			// Receipt STONE Net
			map.put("closingStoneNet",
					(new BigDecimal(map.get("opnStoneNetWt").toString()))
							.add(new BigDecimal(map.get("issueStoneNetWt").toString()))
							.subtract(new BigDecimal(map.get("receiptStoneNetWt").toString())));

			// 50 Closing STONE PCS = Opening STONE PCS + Issue STONE PCS -
			// Receipt STONE PCS
			map.put("closingStonePcs",
					(new BigDecimal(map.get("opnStonePcs").toString()))
							.add(new BigDecimal(map.get("issueStonePcs").toString()))
							.subtract(new BigDecimal(map.get("receiptStonePcs").toString())));

			// Opening Amount ,Closing Amount Calculation
			if (!accountBalStr.isEmpty()) {
				// Amount aliases exist only when accountBalStr was appended; for report 18,
				// getAccountBalanceStr supplies exactly these nine. Each is normalised to
				// BigDecimal through its string form before the closings use it.
				map.put("opNetAmount", new BigDecimal(map.get("opNetAmount").toString()));
				map.put("opFineAmount", new BigDecimal(map.get("opFineAmount").toString()));
				map.put("opGrossAmount", new BigDecimal(map.get("opGrossAmount").toString()));
				map.put("issueNetAmount", new BigDecimal(map.get("issueNetAmount").toString()));
				map.put("issueFineAmount", new BigDecimal(map.get("issueFineAmount").toString()));
				map.put("issueGrossAmount", new BigDecimal(map.get("issueGrossAmount").toString()));
				map.put("receiptNetAmount", new BigDecimal(map.get("receiptNetAmount").toString()));
				map.put("receiptFineAmount", new BigDecimal(map.get("receiptFineAmount").toString()));
				map.put("receiptGrossAmount", new BigDecimal(map.get("receiptGrossAmount").toString()));

				// Amount closing is opening plus issue minus receipt; for example, 1500 + 400 -
				// 250 gives 1650.
				map.put("closingNetAmount", (new BigDecimal(map.get("opNetAmount").toString()))
						.add(new BigDecimal(map.get("issueNetAmount").toString()))
						.subtract(new BigDecimal(map.get("receiptNetAmount").toString())));

				map.put("closingFineAmount", (new BigDecimal(map.get("opFineAmount").toString()))
						.add(new BigDecimal(map.get("issueFineAmount").toString()))
						.subtract(new BigDecimal(map.get("receiptFineAmount").toString())));

				map.put("closingGrossAmount", (new BigDecimal(map.get("opGrossAmount").toString()))
						.add(new BigDecimal(map.get("issueGrossAmount").toString()))
						.subtract(new BigDecimal(map.get("receiptGrossAmount").toString())));
			}
		}
		// Rows keep the query's order by party name, so no sort is needed here.
		return responceMap;
	}

	/**
	 * Goldsmith detail: one goldsmith's transactions from fromDate to toDate, grouped by the
	 * groupBy choice, with no running balance. The opening balance from
	 * getGoldSmithOpeningBalances becomes the first row.
	 */
	private List<Map<String, Object>> getGoldSmithRegisterDetailsReport(List<Integer> locationList, List<Integer> groupList, List<Byte> purpose, int goldSmithGroupCode, int subGoldSmithCode, LocalDate fromDate, LocalDate toDate, StringBuilder purposeStr, StringBuilder goldSmithGroupStr, StringBuilder subGoldSmithGroupStr, StringBuilder locationStr, StringBuilder productGroupStr, int goldSmithCode, int groupBy, String accountBalStr) {

		List<Map<String, Object>> responceMap = new ArrayList<>();
		// Filled by assignUpdatedOpeningBalance and inserted at index 0 of the result.
		Map<String, Object> openingMap = new HashMap<>();

		// The three builders stay empty unless groupBy is 1, 2 or 3, in which case they add the
		// GROUP BY, the ORDER BY and the particular column.
		StringBuilder groupByStr = new StringBuilder(50), orderByStr = new StringBuilder(50), particularStr = new StringBuilder(120);

		// groupBy 1 gives one row per document, labelled by transaction direction. The particular
		// expression also uses :issueTransactionType, which is bound in every case.
		if (groupBy == 1) {
			groupByStr.append(" group by a.documentOwnCode");
			orderByStr.append(" order by a.documentDate,a.documentOwnCode");
			particularStr.append(" ,(case when transactionType=:issueTransactionType then 'Issue Ornament' else 'Receipt Ornament' End) as particular");
		} else if (groupBy == 2) {
			// groupBy 2 gives one row per ownCode and item, labelled with the item name.
			groupByStr.append(" group by a.ownCode , a.itemCode");
			orderByStr.append(" order by a.documentDate,a.ownCode,a.itemCode");
			particularStr.append(" ,c.name as particular ");
		} else if (groupBy == 3) {
			// groupBy 3 gives one row per document and purity, so a document with two purities
			// yields two rows.
			groupByStr.append(" group by a.documentOwnCode , a.purityCode");
			orderByStr.append(" order by a.documentDate,a.documentOwnCode,a.purityCode");
			particularStr.append(" ,(case when transactionType=:issueTransactionType then 'Issue Ornament' else 'Receipt Ornament' End) as particular");
		}

		// Period sums for each group of one goldsmith: metal weights and pieces, ornament-clubbed
		// stones included in gross, diamond and stone weights and pieces, tut, alloy, wastage,
		// wastage percent, losses and gain/loss, plus any amount columns. PurityMaster is
		// left-joined so that rows without a purity are kept.
		StringBuilder queryString = new StringBuilder(6300)
				.append(" select a.documentDate as date,CONCAT(a.voucherSeries ,'-',a.voucherNo) AS docNo ")

				.append(",a.documentOwnCode As documentOwnCode ,a.purity AS purity,d.purityinPercentage as purityTunch,c.name AS itemName,")

				.append(" a.transactionType as transactionType").append(particularStr)

				.append(",SUM(CASE WHEN transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)  THEN a.qtyInUnitNet  ELSE 0 END)")
				.append(" AS issueNet, SUM(CASE WHEN transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)  THEN a.qtyInUnitGross ELSE 0 END) ").
				append(" + SUM(CASE WHEN transactionType=:issueTransactionType AND c.itemSubTypeCode  IN (:diamond,:stone,:otherStone) AND a.entryClubPosition =:entryClubPosition THEN CASE WHEN c.unitOfMeasurement = 'CT'  THEN ROUND(a.qtyInUnitNet/5,3) ELSE a.qtyInUnitNet END ELSE 0 END)")
				.append(" AS issueGross,")

				.append(" SUM(CASE WHEN  transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN (CASE WHEN a.estimatedFine > 0 THEN a.estimatedFine ELSE a.qtyInUnitFine END) ELSE 0 END) AS issueFine,")

				.append(" SUM(CASE WHEN  transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)  THEN a.qtyInPacking ELSE 0 END) AS issuePcs,")

				.append(" SUM(CASE WHEN  transactionType=:issueTransactionType  THEN a.qtyInPacking ELSE 0 END) AS issuePcs1, ")

				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)  THEN a.qtyInUnitNet  ELSE 0 END) AS receiptNet,")

				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)  THEN a.qtyInUnitGross  ELSE 0 END) ")
				.append(" + SUM(CASE WHEN transactionType=:receiptTransactionType AND c.itemSubTypeCode  IN (:diamond,:stone,:otherStone) AND a.entryClubPosition =:entryClubPosition THEN CASE WHEN c.unitOfMeasurement = 'CT'  THEN ROUND(a.qtyInUnitNet/5,3) ELSE a.qtyInUnitNet END ELSE 0 END)")
				.append(" AS receiptGross, ")

				.append(" SUM(CASE WHEN transactionType=:receiptTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN (CASE WHEN a.estimatedFine > 0 THEN a.estimatedFine ELSE a.qtyInUnitFine END) ELSE 0 END) AS receiptFine,")

				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)  THEN a.qtyInPacking ELSE 0 END) AS receiptPcs,")

				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType  THEN a.qtyInPacking ELSE 0 END) AS receiptPcs1,")

				/* DIAMOND */
				.append(" SUM(CASE WHEN  transactionType=:issueTransactionType AND c.itemSubTypeCode =:diamond THEN a.qtyInUnitNet ELSE 0 END) AS issueDiaNetWt,")

				.append(" SUM(CASE WHEN  transactionType=:issueTransactionType AND c.itemSubTypeCode =:diamond THEN a.qtyInPacking ELSE 0 END) AS issueDiaPcs,")
				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType  AND c.itemSubTypeCode =:diamond THEN a.qtyInUnitNet ELSE 0 END) AS receiptDiaNetWt,")

				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType  AND c.itemSubTypeCode =:diamond THEN a.qtyInPacking ELSE 0 END) AS receiptDiaPcs,")

				.append(" SUM(CASE WHEN  transactionType=:issueTransactionType AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInUnitNet ELSE 0 END) AS issueStoneNetWt,")

				.append(" SUM(CASE WHEN  transactionType=:issueTransactionType AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInPacking ELSE 0 END)  AS issueStonePcs,")

				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType  AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInUnitNet ELSE 0 END)  AS receiptStoneNetWt,")

				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType  AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.qtyInPacking ELSE 0 END)   ")
				.append(" AS receiptStonePcs,")

				.append(" SUM(CASE WHEN  transactionType=:issueTransactionType THEN a.impurityLoss ELSE 0 END)  AS issueTut,")

				.append(" SUM(CASE WHEN  transactionType=:issueTransactionType THEN a.impurityLossFine ELSE 0 END) AS")
				.append(" issueFineTut,")

				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType THEN a.impurityLoss ELSE 0 END)  AS receiptTut,")

				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType THEN a.impurityLossFine ELSE 0 END)   ")
				.append(" AS receiptFineTut,")

				.append(" SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType THEN a.alloy ELSE 0 END) ")
				.append(" AS alloy,")

				.append(" SUM(CASE WHEN  transactionType=:issueTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)  THEN a.wastageQty ELSE 0 END) ")
				.append(" AS issueWastage,")

				.append(" SUM(CASE WHEN  transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)  THEN a.wastageQtyFine ELSE 0 END)")
				.append(" AS issueFineWastage,")

				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)  THEN a.wastageQty ELSE 0 END)  AS receiptWastage,")

				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)  THEN a.wastageQtyFine ELSE 0 END)  ")
				.append(" AS receiptFineWastage,")


				.append(" SUM(CASE WHEN  transactionType=:issueTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)  THEN a.wastagePer ELSE 0 END)  AS issueWastagePer,")

				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)  THEN a.wastagePer ELSE 0 END)  AS receiptWastagePer,")

				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType AND c.itemSubTypeCode =:diamond THEN a.wastageQty  ELSE 0 END)  AS receiptDiamondLoss,")

				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType AND c.itemSubTypeCode IN (:stone,:otherStone) THEN a.wastageQty   ELSE 0 END)")
				.append(" AS receiptStoneLoss, SUM(CASE WHEN  transactionType=:receiptTransactionType THEN a.gainLossGross ELSE 0 END) AS receiptGainLossGross, SUM(CASE WHEN  transactionType=:receiptTransactionType THEN a.gainLossNet ELSE 0 END) AS receiptGainLossNet,")
				.append(" SUM(CASE WHEN  transactionType=:receiptTransactionType THEN a.gainLossFine ELSE 0 END) AS receiptGainLossFine ")

				.append(" , a.documentOwnCode as documentOwnCode ")

				.append(accountBalStr)

				.append(" FROM SubcontractorIssueReceipt  a JOIN SubcontractorMaster b ON  a.compCode=b.id.compCode AND a.tenantCode = b.id.tenantCode AND a.subContractorCode=b.id.masterCode")

				.append(goldSmithGroupStr)

				.append(subGoldSmithGroupStr)

				.append(" JOIN ItemMaster c ON a.itemCode = c.id.masterCode  AND a.compCode = c.id.compCode AND a.tenantCode = c.id.tenantCode AND c.stockMaintainanceMethod <>:stockMaintainanceMethod")

				.append(productGroupStr)

				.append(" left JOIN PurityMaster d ON a.compCode = d.id.compCode AND a.tenantCode = d.id.tenantCode AND a.purityCode = d.id.masterCode ")

				.append("WHERE a.compCode=:compCode AND a.tenantCode =:tenantCode AND a.cancelFlag =:cancelFlag AND a.subContractorCode=:goldSmithCode AND a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
				.append(purposeStr).append(locationStr).append(groupByStr).append(orderByStr);

		// The bindings follow the fragments: the base set, the fixed goldsmith code, and the
		// optional lists and codes under the same tests used when the fragments were built.
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("cancelFlag", false);

		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("issueTransactionType", (byte) TransactionType.OUT.ordinal());
		hqlQuery.setParameter("receiptTransactionType", (byte) TransactionType.IN.ordinal());

		hqlQuery.setParameter("stone", ItemType.PRECIOUS_STONES.ordinal());
		hqlQuery.setParameter("diamond", ItemType.DIAMOND.ordinal());
		hqlQuery.setParameter("otherStone", ItemType.OTHER_STONES.ordinal());
		// The parameter name here is stockMaintainanceMethod, to match this query's text; the
		// opening query spells it stockMaintananceMethod. A bound name has to match its own query.
		hqlQuery.setParameter("stockMaintainanceMethod", (byte) 3);
		// Binds the single goldsmith whose documents are listed; the opening query below uses the
		// same code.
		hqlQuery.setParameter("goldSmithCode", goldSmithCode);
		hqlQuery.setParameter("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal());

		if (!locationList.isEmpty()) {

			hqlQuery.setParameterList("locationList", locationList);
		}

		if (!groupList.isEmpty()) {

			hqlQuery.setParameterList("groupList", groupList);
		}

		// The purpose list is bound only when it is non-empty, because only then does purposeStr
		// put :purpose into the text.
		if (!purpose.isEmpty()) {

			hqlQuery.setParameterList("purpose", purpose);
		}
		if (goldSmithGroupCode > 0) {
			hqlQuery.setParameter("goldSmithGroupCode", goldSmithGroupCode);
		}

		if (subGoldSmithCode > 0) {
			hqlQuery.setParameter("subGoldSmithCode", subGoldSmithCode);

		}

		// Each grouped row becomes an alias-keyed map, which convertResultDetailsReportFormat
		// reads by those names.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		responceMap = hqlQuery.list();

		// the opening balance row goes first in the result
		assignUpdatedOpeningBalance(openingMap,
				getGoldSmithOpeningBalances(fromDate, goldSmithCode, locationList, groupList, purpose, goldSmithGroupCode, purposeStr, goldSmithGroupStr, locationStr, productGroupStr));
		// Inserting at index 0 shifts the grouped rows down; convertResultDetailsReportFormat
		// relies on this position when it treats the first row as the opening.
		responceMap.add(0, openingMap);
		// The list holds the opening row followed by the grouped rows in query order.
		return responceMap;
	}

	/**
	 * Builds and runs the gold smith register detail query; the opening balance row is placed first.
	 */
	private List<Map<String, Object>> getRetailorRegisterDetailsReport(List<Integer> locationList,
			List<Integer> groupList, LocalDate fromDate, LocalDate toDate,StringBuilder locationStr,
			StringBuilder productGroupStr, int goldSmithCode, int groupBy, String accountBalStr){

		// Mirrors the goldsmith detail on RetailorIssueReceipt filtered by retailorCode, without
		// the purpose or group filters. Its particular labels read Inward or Outward, and its
		// ordering uses owner codes without documentDate.
		List<Map<String, Object>> responceMap = new ArrayList<>();
		Map<String, Object> openingMap = new HashMap<>();
		StringBuilder groupByStr = new StringBuilder(50);
		StringBuilder orderByStr = new StringBuilder(50);
		StringBuilder particularStr = new StringBuilder(120);
		Map<String, Object> tempMap = new HashMap<>();
		

		Query hqlQuery;
		// The same three groupBy choices as the goldsmith detail; any other value adds no GROUP
		// BY, ORDER BY or particular column.
		if (groupBy == 1) {
			groupByStr.append(" group by a.documentOwnCode");
			orderByStr.append(" order by a.documentOwnCode");
			particularStr.append(" ,(case when transactionType=:issueTransactionType then 'Inward Ornament' else 'Outward Ornament' End) as particular");
		} else if (groupBy == 2) {
			groupByStr.append(" group by a.ownCode , a.itemCode");
			orderByStr.append(" order by a.ownCode , a.itemCode");
			particularStr.append(" ,c.name as particular ");
		} else if (groupBy == 3) {
			groupByStr.append(" group by a.documentOwnCode , a.purityCode");
			orderByStr.append(" order by a.documentOwnCode , a.purityCode");
			particularStr.append(" ,(case when transactionType=:issueTransactionType then 'Inward Ornament' else 'Outward Ornament' End) as particular");
		}

		// Uses the same column aliases as the goldsmith detail query, so one converter can reshape
		// both results. The party join goes through retailorCode instead of subContractorCode.
		StringBuilder queryString = new StringBuilder(8600)
				.append(" select a.documentDate as date,"
						+ "CONCAT(a.voucherSeries ,'-',a.voucherNo) AS docNo ,"
						+ "a.purity AS purity,"
						+ "d.purityinPercentage as purityTunch,"
						+ "c.name AS itemName, a.transactionType as transactionType")	// c->itemmaster
						.append(particularStr)
						.append(""
								+" ,SUM(CASE WHEN" +
								" transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)" +
								" THEN a.qtyInUnitNet " +
								" ELSE 0" +
								" END) AS issueNet,"	//ornament issue net weight (netwt.)
		
								+" SUM(CASE WHEN" +
								" transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)" +
								" THEN a.qtyInUnitGross" +
								" ELSE 0" +
								" END) " +	//ornament issue gross weight (gross)
		
								" + SUM(CASE WHEN " +		//STONE ISSUE QTY IN GRAMS
								" transactionType=:issueTransactionType AND c.itemSubTypeCode IN (:stone,:otherStone,:diamond) " +
								" AND a.entryClubPosition =:entryClubPosition" +
								" THEN CASE WHEN c.unitOfMeasurement = 'CT' " +
								" THEN ROUND(a.qtyInUnitNet/5,3) ELSE a.qtyInUnitNet END" +
								" ELSE 0" +
								" END) AS issueGross," +	//ornament issue gross weight (gross) + stones issued qty in grams
								"" +
								" SUM(CASE WHEN " +
								" transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)" +
								" THEN (CASE WHEN a.estimatedFine > 0 THEN a.estimatedFine ELSE a.qtyInUnitFine END)" +
								" ELSE 0" +
								" END) AS issueFine," +		//ornament issue fine weight (fine)
		
								" SUM(CASE WHEN " +
								" transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) " +
								" THEN a.qtyInPacking" +
								" ELSE 0" +
								" END) AS issuePcs," +		// ornament issue pieces (!stone,!diamond)
		
								"" +
								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) " +
								" THEN a.qtyInUnitNet " + 	
								" ELSE 0" +
								" END) AS receiptNet," +	//ornament receipt net weight (netwt)

								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType " +
								" AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) " +
								" THEN a.qtyInUnitGross " +
								" ELSE 0" +
								" END) " +	

								" + SUM(CASE WHEN " + 		//STONE receipt QTY IN GRAMS 
								" transactionType=:receiptTransactionType AND c.itemSubTypeCode IN (:stone,:otherStone,:diamond) " +
								" AND a.entryClubPosition =:entryClubPosition" +
								" THEN CASE WHEN c.unitOfMeasurement = 'CT' " +
								" THEN ROUND(a.qtyInUnitNet/5,3) ELSE a.qtyInUnitNet END" +
								" ELSE 0" +
								" END) AS receiptGross," +	//ornament receipt gross weight (gross) + stones receipt qty in grams


								" SUM(CASE WHEN" +
								" transactionType=:receiptTransactionType " +
								" AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)" +
								" THEN (CASE WHEN a.estimatedFine > 0 THEN a.estimatedFine ELSE a.qtyInUnitFine END)" +
								" ELSE 0" +
								" END) AS receiptFine," +	//ornament receipt fine weight (fine)
		
								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType " +
								" AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) " +
								" THEN a.qtyInPacking" +
								" ELSE 0" +
								" END) AS receiptPcs," +		//ornament receipt pieces (!stone,!diamond)
		
								"" +
								" SUM(CASE WHEN " +
								" transactionType=:issueTransactionType" +
								" AND c.itemSubTypeCode =:diamond" +
								" THEN a.qtyInUnitNet" +
								" ELSE 0" +
								" END) AS issueDiaNetWt," +		//diamond net weight (netwt.)
		
								" SUM(CASE WHEN " +
								" transactionType=:issueTransactionType" +
								" AND c.itemSubTypeCode =:diamond" +
								" THEN a.qtyInPacking" +
								" ELSE 0" +
								" END) AS issueDiaPcs," +		//diamond pcs
		

								"" +
								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType " +
								" AND c.itemSubTypeCode =:diamond" +
								" THEN a.qtyInUnitNet" +
								" ELSE 0" +
								" END) AS receiptDiaNetWt," +		//diamond receipt net weight (netwt.)
		
								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType " +
								" AND c.itemSubTypeCode =:diamond" +
								" THEN a.qtyInPacking" +
								" ELSE 0" +
								" END) AS receiptDiaPcs," +		//diamond receipt pcs
		

								"" +
								" SUM(CASE WHEN " +
								" transactionType=:issueTransactionType" +
								" AND c.itemSubTypeCode IN (:stone,:otherStone)" +
								" THEN a.qtyInUnitNet" +
								" ELSE 0" +
								" END) AS issueStoneNetWt," +		//Stones (p+semi) issued net weight 
		

		
								" SUM(CASE WHEN " +
								" transactionType=:issueTransactionType" +
								" AND c.itemSubTypeCode IN (:stone,:otherStone)" +
								" THEN a.qtyInPacking" +
								" ELSE 0" +
								" END) AS issueStonePcs," +		//Stones (p+semi) issued pcs 


								"" +
								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType " +
								" AND c.itemSubTypeCode IN (:stone,:otherStone)" +
								" THEN a.qtyInUnitNet" +
								" ELSE 0" +
								" END) AS receiptStoneNetWt," +		//Stones (p+semi) received net weight 
	

	
								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType " +
								" AND c.itemSubTypeCode IN (:stone,:otherStone)" +
								" THEN a.qtyInPacking" +
								" ELSE 0" +
								" END)" +
								"AS receiptStonePcs," +		//Stones (p+semi) received pcs


								"" +
								" SUM(CASE WHEN " +
								" transactionType=:issueTransactionType" +
								" THEN a.impurityLoss" +
								" ELSE 0" +
								" END) " +
								" AS issueTut," +		//Issued EX 
		
								" SUM(CASE WHEN " +
								" transactionType=:issueTransactionType" +
								" THEN a.impurityLossFine" +
								" ELSE 0" +
								" END) AS issueFineTut," +		//Issued EX FINE

								"" +
								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType" +
								" THEN a.impurityLoss" +
								" ELSE 0" +
								" END) " +
								" AS receiptTut," +		//Received EX
		
								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType" +
								" THEN a.impurityLossFine" +
								" ELSE 0" +
								" END) " +
								" AS receiptFineTut," +		//Received EX FINE


								" SUM(CASE WHEN a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType" +
								" THEN a.alloy" +
								" ELSE 0" +
								" END) " +
								" AS alloy," +			//alloy

								"" +
								" SUM(CASE WHEN " +
								" transactionType=:issueTransactionType " +
								" AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) " +
								" THEN  0" +
								" ELSE 0" +
								" END) " +
								" AS issueWastage," +	//issue wastage 
		
								" SUM(CASE WHEN " +
								" transactionType=:issueTransactionType" +
								" AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) " +
								" THEN 0" +
								" ELSE 0" +
								" END) AS issueFineWastage," +	//issue fine wastage

								"" +
								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType" +
								" AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) " +
								" THEN 0" +
								" ELSE 0" +
								" END) " +
								" AS receiptWastage," +		//receipt wastage
		
								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType" +
								" AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) " +
								" THEN 0" +
								" ELSE 0" +
								" END) " +
								" AS receiptFineWastage," +	//receipt fine wastage


								" SUM(CASE WHEN " +
								" transactionType=:issueTransactionType " +
								" AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) " +
								" THEN 0" +
								" ELSE 0" +
								" END) " +
								" AS issueWastagePer,"+		//issue wastage percentage
	
								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType" +
								" AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) " +
								" THEN 0" +
								" ELSE 0" +
								" END) " +
								" AS receiptWastagePer,"+	//receipt wastage percentage


								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType" +
								" AND c.itemSubTypeCode =:diamond" +
								" THEN a.wastageQty " +
								" ELSE 0" +
								" END)" +   //DiamondReceiptLoss
								" AS receiptDiamondLoss,"	+ //receiptDiamondLoss
	
								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType" +
								" AND c.itemSubTypeCode IN (:stone,:otherStone)" +
								" THEN a.wastageQty  " +
								" ELSE 0" +
								" END) AS receiptStoneLoss," +		//receiptStoneLoss


								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType" +
								" THEN a.gainLossGross" +
								" ELSE 0" +
								" END) AS receiptGainLossGross," +	//receiptGainLossGross
	
								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType" +
								" THEN a.gainLossNet" +
								" ELSE 0" +
								" END) AS receiptGainLossNet," +	//receiptGainLossNet
	
								" SUM(CASE WHEN " +
								" transactionType=:receiptTransactionType" +
								" THEN a.gainLossFine" +
								" ELSE 0" +
								" END) AS receiptGainLossFine" +	//receiptGainLossFine
								" , a.documentOwnCode as documentOwnCode ")
								.append(accountBalStr)
								.append(" FROM RetailorIssueReceipt  a")
								.append(" JOIN SubcontractorMaster b ON "
										+ " a.compCode=b.id.compCode AND a.tenantCode = b.id.tenantCode "
										+ "AND a.retailorCode=b.id.masterCode JOIN ItemMaster c ON a.itemCode = c.id.masterCode  AND a.compCode = c.id.compCode "
										+ "AND a.tenantCode = c.id.tenantCode AND c.stockMaintainanceMethod <>:stockMaintainanceMethod")
										.append(productGroupStr)
								.append(" left JOIN PurityMaster d ON a.compCode = d.id.compCode"
										+ " AND a.tenantCode = d.id.tenantCode "
										+ "AND a.purityCode = d.id.masterCode "
										+ "WHERE a.compCode=:compCode AND a.tenantCode =:tenantCode "
										+ "AND a.cancelFlag =:cancelFlag AND a.retailorCode=:goldSmithCode "
										+ "AND a.documentDate >=:fromDate AND a.documentDate <=:toDate ")
										.append(locationStr)
										.append(groupByStr)
										.append(orderByStr);
		
		// Created as an entity query, with the same base parameters as the goldsmith detail.
		hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("issueTransactionType", (byte) TransactionType.OUT.ordinal());
		hqlQuery.setParameter("receiptTransactionType", (byte) TransactionType.IN.ordinal());
		hqlQuery.setParameter("stone", ItemType.PRECIOUS_STONES.ordinal());
		hqlQuery.setParameter("diamond", ItemType.DIAMOND.ordinal());
		hqlQuery.setParameter("otherStone", ItemType.OTHER_STONES.ordinal());
		hqlQuery.setParameter("stockMaintainanceMethod", (byte) 3);
		// The retailer code is bound under the name goldSmithCode because that is the placeholder
		// the text uses for the retailorCode test.
		hqlQuery.setParameter("goldSmithCode", goldSmithCode);
		hqlQuery.setParameter("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal());
		
		// Bound only for non-empty lists, matching the fragments built in
		// generateGoldSmithReports.
		if (!locationList.isEmpty()) hqlQuery.setParameterList("locationList", locationList);
		if (!groupList.isEmpty()) hqlQuery.setParameterList("groupList", groupList);

		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		// The grouped retailer rows; the opening row is added in front of them below.
		responceMap = hqlQuery.list();


		// for getting opening balance

		assignUpdatedOpeningBalance(openingMap, getRetailorOpeningBalances(
				fromDate,goldSmithCode,locationList, groupList,
				locationStr,productGroupStr,accountBalStr));	//set opening balances to opening map

		// Placed first so that the detail converter finds the opening balance at index 0.
		responceMap.add(0, openingMap);
		return responceMap;
	}

	// Opening balances (issue minus receipt before fromDate) of one gold smith
	private GoldSmithOpeningBalanceModel getGoldSmithOpeningBalances(LocalDate fromDate, int goldSmithCode,
			List<Integer> locationList, List<Integer> groupList, List<Byte> purpose, int goldSmithGroupCode,
			StringBuilder purposeStr, StringBuilder goldSmithGroupStr, StringBuilder locationStr,
			StringBuilder productGroupStr) {
		// A new model for each call; its fields are set only when the query returns a row.
		GoldSmithOpeningBalanceModel goldSmithOpeningBalanceModel = new GoldSmithOpeningBalanceModel();
		Map<String, Object> openingMap = new HashMap<>();
		// for goldsmith wise opening balance
		StringBuilder goldSmithStr = new StringBuilder(50);
		goldSmithStr.append(" and a.subContractorCode =" + goldSmithCode);

		// Sums issues and receipts separately for one goldsmith before fromDate, grouped by that
		// goldsmith, so at most one row results; the differences are taken in Java. The issue net
		// includes alloy while the receipt net does not. The gross columns apply clubbed-position
		// and carat logic to item subtypes listed literally in the text.
		StringBuilder queryString = new StringBuilder(5500)
				.append("select a.documentDate as date,b.id.masterCode as goldSmithCode,")
				// net issue, receipt qty
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) ")
				.append("THEN (a.qtyInUnitNet+a.impurityLoss+a.wastageQty+a.gainLossNet +a.alloy )  ELSE 0 END) AS opnIssueNet, ")
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:receiptTransactionType ")
				.append("AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) ")
				.append("THEN (a.qtyInUnitNet+a.wastageQty+a.impurityLoss+a.gainLossNet ) ELSE 0 END) AS opnReceiptNet, ")
				// net issue, receipt qty
				// gross issue,receipt issue qty
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:issueTransactionType THEN ")
				.append("((CASE WHEN a.entryClubPosition=:entryClubPosition  ")
				.append("THEN (CASE WHEN c.unitOfMeasurement='CT' ")
				.append("AND c.itemSubTypeCode IN(4,5,6) THEN ROUND(a.qtyInUnitGross/5,3) ELSE a.qtyInUnitGross END )")
				.append("ELSE 0 END)+ a.wastageQty + a.impurityLoss +a.alloy ) ELSE 0 END )AS opnIssueGross, ")

				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:receiptTransactionType ")
				.append("THEN ((CASE WHEN a.entryClubPosition=:entryClubPosition  OR c.itemSubTypeCode ")
				.append("NOT IN (4,5,6) ")
				.append("THEN (CASE WHEN c.unitOfMeasurement='CT' " + "AND c.itemSubTypeCode IN(4,5,6) ")
				.append("THEN ROUND(a.qtyInUnitNet/5,3) ELSE  a.qtyInUnitGross END )")
				.append(" ELSE 0 END) + a.wastageQty ")
				.append("+ a.impurityLoss + a.gainLossGross )ELSE 0 END ) AS opnReceiptGross, ")
				// gross issue,receipt qty

				// fine issue, receipt qty
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) ")
				.append("THEN (CASE WHEN a.estimatedFine > 0 ")
				.append("THEN (a.estimatedFine+a.gainLossFine) ELSE (a.qtyInUnitFine+a.gainLossFine) END) ELSE 0 END) AS opnIssueFine, ")

				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) ")
				.append("THEN (CASE WHEN a.estimatedFine > 0 THEN (a.estimatedFine+a.wastageQty+a.impurityLossFine) ")
				.append("ELSE (a.qtyInUnitFine+a.wastageQty+a.impurityLossFine)   END) ELSE 0 END) AS opnReceiptFine, ")
				// fine issue, receipt qty

				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) ").append("THEN a.qtyInPacking ")
				.append("ELSE 0 END) AS opnIssuePcs, ")
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:issueTransactionType  ").append("THEN a.qtyInPacking ")
				.append("ELSE 0 END) AS opnIssuePcs1, ")
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) ").append("THEN a.qtyInPacking ")
				.append("ELSE 0 END) AS opnReceiptPcs, ")
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:receiptTransactionType  ").append("THEN a.qtyInPacking ")
				.append("ELSE 0 END) AS opnReceiptPcs1, ")
				// diamond
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode =:diamond  ").append("THEN a.qtyInUnitNet ").append("ELSE 0 END) ")
				.append("AS opnIssueDiaNetWt, ")
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:receiptTransactionType  ").append("AND c.itemSubTypeCode =:diamond ")
				.append("THEN a.qtyInUnitNet ").append("ELSE 0 END) AS opnReceiptDiaNetWt, ")
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:issueTransactionType ").append("AND c.itemSubTypeCode =:diamond  ")
				.append("THEN a.qtyInPacking ").append("ELSE 0 END) AS opnIssueDiaPcs, ")
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:receiptTransactionType  ").append("AND c.itemSubTypeCode =:diamond  ")
				.append("THEN a.qtyInPacking ").append("ELSE 0 END) AS opnReceiptDiaPcs, ")
				// diamond
				// Stone
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode IN (:stone,:otherStone)  ").append("THEN a.qtyInUnitNet ")
				.append("ELSE 0 END) AS opnIssueStoneNetWt, ")
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("AND c.itemSubTypeCode IN (:stone,:otherStone)  ").append("THEN a.qtyInUnitNet ")
				.append("ELSE 0 END) AS opnReceiptStoneNetWt, ")
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:issueTransactionType ")
				.append("AND c.itemSubTypeCode IN (:stone,:otherStone) ").append("THEN a.qtyInPacking ")
				.append("ELSE 0 END) AS opnIssueStonePcs, ")
				.append("SUM(CASE WHEN a.documentDate <:fromDate ")
				.append("AND transactionType=:receiptTransactionType  ")
				.append("AND c.itemSubTypeCode IN (:stone,:otherStone)  ").append("THEN a.qtyInPacking ")
				.append("ELSE 0 END) AS opnReceiptStonePcs")
				// Stone
				.append("  FROM  SubcontractorIssueReceipt a")
				// Subcontractor join
				.append(" JOIN SubcontractorMaster b ON  a.compCode=b.id.compCode AND a.tenantCode = b.id.tenantCode ")
				.append("AND a.subContractorCode=b.id.masterCode")
				.append(goldSmithGroupStr)
				// Item Master join
				.append(" JOIN ItemMaster c ON a.itemCode = c.id.masterCode ")
				.append(" AND a.compCode = c.id.compCode").append(" AND a.tenantCode = c.id.tenantCode")
				.append(productGroupStr)
				.append(" AND c.stockMaintainanceMethod <>:stockMaintananceMethod ")
				.append("WHERE a.compCode=:compCode AND a.tenantCode =:tenantCode ")
				.append("AND a.cancelFlag =:cancelFlag and a.subContractorCode =:goldSmithCode")
				.append(purposeStr).append(locationStr)
				.append(" GROUP BY a.subContractorCode  order by b.name ");

		// Binds the base parameters but not :toDate, because this query looks only at rows before
		// fromDate.
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("issueTransactionType", (byte) TransactionType.OUT.ordinal());
		hqlQuery.setParameter("receiptTransactionType", (byte) TransactionType.IN.ordinal());
		hqlQuery.setParameter("stone", ItemType.PRECIOUS_STONES.ordinal());
		hqlQuery.setParameter("diamond", ItemType.DIAMOND.ordinal());
		hqlQuery.setParameter("otherStone", ItemType.OTHER_STONES.ordinal());
		hqlQuery.setParameter("stockMaintananceMethod", (byte) 3);
		// The party code is bound here, and the WHERE clause filters on it as well.
		hqlQuery.setParameter("goldSmithCode", goldSmithCode);
		hqlQuery.setParameter("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal());
		if (!locationList.isEmpty())
			hqlQuery.setParameterList("locationList", locationList);

		if (!groupList.isEmpty())
			hqlQuery.setParameterList("groupList", groupList);

		if (!purpose.isEmpty())
			hqlQuery.setParameterList("purpose", purpose);
		if (goldSmithGroupCode > 0)
			hqlQuery.setParameter("goldSmithGroupCode", goldSmithGroupCode);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		// uniqueResult gives null when the goldsmith has no rows that pass the filters. A
		// goldsmith whose rows all fall on or after fromDate still returns a row, with zero
		// opening sums.
		openingMap = (Map<String, Object>) hqlQuery.uniqueResult();
		if (openingMap != null) {
			// The code is read back from the row and stored on the model along with the balances.
			goldSmithOpeningBalanceModel.setGoldSmithCode(Integer.valueOf(openingMap.get("goldSmithCode").toString()));
			// net opening
			goldSmithOpeningBalanceModel.setNetOpBalance(
					new BigDecimal(openingMap.get("opnIssueNet").toString())
							.subtract(new BigDecimal(openingMap.get("opnReceiptNet").toString())));
			// gross opening
			goldSmithOpeningBalanceModel.setGrossOpBalance(
					new BigDecimal(openingMap.get("opnIssueGross").toString())
							.subtract(new BigDecimal(openingMap.get("opnReceiptGross").toString())));

			// Fine opening is issue fine (estimated fine when positive, otherwise unit fine, plus
			// gain/loss fine) minus receipt fine. For example, 12.40 - 9.15 gives 3.25.
			goldSmithOpeningBalanceModel.setFineOpBalance(
					new BigDecimal(openingMap.get("opnIssueFine").toString())
							.subtract(new BigDecimal(openingMap.get("opnReceiptFine").toString())));

			// pcs opening
			goldSmithOpeningBalanceModel.setPcsOpBalance(
					new BigDecimal(openingMap.get("opnIssuePcs").toString())
							.subtract(new BigDecimal(openingMap.get("opnReceiptPcs").toString())));
			// pcs opening of every item
			goldSmithOpeningBalanceModel.setPcs1OpBalance(
					new BigDecimal(openingMap.get("opnIssuePcs1").toString())
							.subtract(new BigDecimal(openingMap.get("opnReceiptPcs1").toString())));

			// dia net opening

			goldSmithOpeningBalanceModel.setDiamondNetOpBalance(new BigDecimal(openingMap.get("opnIssueDiaNetWt")
					.toString()).subtract(new BigDecimal(openingMap.get("opnReceiptDiaNetWt").toString())));

			// dia pcs opening
			goldSmithOpeningBalanceModel.setDiamondPcsOpBalance(new BigDecimal(openingMap.get("opnIssueDiaPcs")
					.toString()).subtract(new BigDecimal(openingMap.get("opnReceiptDiaPcs").toString())));

			// stone
			// net opening
			goldSmithOpeningBalanceModel.setStoneNetOpBalance(new BigDecimal(openingMap.get("opnIssueStoneNetWt")
					.toString()).subtract(new BigDecimal(openingMap.get("opnReceiptStoneNetWt").toString())));
			// stone pcs opening
			goldSmithOpeningBalanceModel.setStonePcsOpBalance(new BigDecimal(openingMap.get("opnIssueStonePcs")
					.toString()).subtract(new BigDecimal(openingMap.get("opnReceiptStonePcs").toString())));
		}
		// Returned even when no row came back, in which case it carries whatever defaults
		// GoldSmithOpeningBalanceModel has.
		return goldSmithOpeningBalanceModel;

	}

	/**
	 * Retailer opening over RetailorIssueReceipt for one retailer. Net and gross leave out
	 * wastage, receipt fine adds impurityLoss, and an opening amount is computed when accLedger is
	 * non-empty. accLedger acts only as an on/off switch; its text is not placed into this query.
	 */
	private GoldSmithOpeningBalanceModel getRetailorOpeningBalances(LocalDate fromdate, int goldSmithCode, List<Integer> locList,
			List<Integer> prodGrpCodeList, StringBuilder locationStr, StringBuilder prodGrpStr, String accLedger) {
		GoldSmithOpeningBalanceModel goldSmithbalanceModel = new GoldSmithOpeningBalanceModel();
		Map<String, Object> openingBalances = new HashMap<>();
		StringBuilder eAcc = new StringBuilder(600);

		// amount columns are only selected when an account balance is requested
		if (!accLedger.isEmpty()) {
			// Debit sums the item amount plus wastage, other, labour and clubbed-item charges on
			// metal rows before fromDate for issues; credit sums the same for receipts.
			eAcc.append(
					" ,SUM(CASE WHEN a.documentDate <:fromDate AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) and a.transactionType =:issueTransactionType "
							+ "THEN (a.itemAmount+a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END) AS debit  "
							+ ",SUM(CASE WHEN a.documentDate <:fromDate AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) and a.transactionType =:receiptTransactionType "
							+ "THEN (a.itemAmount+a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END) AS credit ");
		}

		// Per-retailer opening sums, with the debit and credit columns spliced in before FROM when
		// eAcc is non-empty.
		StringBuilder strHql = new StringBuilder(5000)
		.append("select a.documentDate as date,b.id.masterCode as goldSmithCode,")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.qtyInUnitNet+a.impurityLoss+a.gainLossNet)  ELSE 0 END) AS opnIssueNet, ")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT    IN (:stone,:diamond,:otherStone) THEN (a.qtyInUnitNet+a.impurityLoss+a.gainLossNet) ELSE 0 END) AS opnReceiptNet, ")

		// clubbed stones in carats are converted to grams (1 ct = 0.2 g) for the gross weight
		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN  (:stone,:diamond,:otherStone) THEN (a.qtyInUnitGross+a.impurityLoss) ELSE 0 END) + ")
		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode IN  (:stone,:otherStone,:diamond) AND a.entryClubPosition =:entryClubPosition THEN CASE WHEN c.unitOfMeasurement = 'CT'  THEN ROUND(a.qtyInUnitNet/5,3) ELSE a.qtyInUnitNet END ELSE 0 END) AS opnIssueGross, ")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode NOT IN  (:stone,:diamond,:otherStone) THEN (a.qtyInUnitGross+a.impurityLoss+a.gainLossGross) ELSE 0 END)  + ")
		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode IN  (:stone,:otherStone,:diamond) AND a.entryClubPosition =:entryClubPosition THEN CASE WHEN c.unitOfMeasurement = 'CT'  THEN ROUND(a.qtyInUnitNet/5,3) ELSE a.qtyInUnitNet END ELSE 0 END) AS opnReceiptGross, ")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN (CASE WHEN a.estimatedFine > 0 THEN (a.estimatedFine+a.gainLossFine) ELSE (a.qtyInUnitFine+a.gainLossFine) END) ELSE 0 END) AS opnIssueFine, ")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN (CASE WHEN a.estimatedFine > 0 THEN (a.estimatedFine+a.impurityLoss) ELSE (a.qtyInUnitFine+a.impurityLoss)   END) ELSE 0 END) AS opnReceiptFine, ")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInPacking ELSE 0 END) AS opnIssuePcs, ")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInPacking ELSE 0 END) AS opnReceiptPcs, ")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode =:diamond  ")
		.append("THEN a.qtyInUnitNet ELSE 0 END) AS opnIssueDiaNetWt, ")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode =:diamond ")
		.append("THEN a.qtyInUnitNet ELSE 0 END) AS opnReceiptDiaNetWt, ")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode =:diamond  ")
		.append("THEN a.qtyInPacking ELSE 0 END) AS opnIssueDiaPcs, ")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode =:diamond  ")
		.append("THEN a.qtyInPacking ELSE 0 END) AS opnReceiptDiaPcs, ")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode IN (:stone,:otherStone)  ")
		.append("THEN a.qtyInUnitNet ELSE 0 END) AS opnIssueStoneNetWt, ")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode IN (:stone,:otherStone)  ")
		.append("THEN a.qtyInUnitNet ELSE 0 END) AS opnReceiptStoneNetWt, ")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode IN (:stone,:otherStone) ")
		.append("THEN a.qtyInPacking ELSE 0 END) AS opnIssueStonePcs, ")

		.append("SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType  AND c.itemSubTypeCode IN (:stone,:otherStone)  ")
		.append("THEN a.qtyInPacking ELSE 0 END) AS opnReceiptStonePcs ")

		.append(eAcc)

														 .append(" FROM  RetailorIssueReceipt a")
														 .append(" JOIN SubcontractorMaster b ON  a.compCode=b.id.compCode AND a.tenantCode = b.id.tenantCode AND a.retailorCode=b.id.masterCode")
														 .append(" JOIN ItemMaster c ON a.itemCode = c.id.masterCode  AND a.compCode = c.id.compCode AND a.tenantCode = c.id.tenantCode")
														 .append(prodGrpStr)
														 .append(" AND c.stockMaintainanceMethod <>:stockMaintananceMethod")
														 .append(" WHERE a.compCode=:compCode AND a.tenantCode =:tenantCode AND a.cancelFlag =:cancelFlag and a.retailorCode =:goldSmithCode")
														 .append(locationStr)
														 .append(" GROUP BY a.retailorCode  order by b.name ");

		// Entity query with the base parameters, the retailer code, and the optional location and
		// group lists.
		Query query = scmDataRepository.createQuery(strHql.toString());
		query.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		query.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		query.setParameter("cancelFlag", false);
		query.setParameter("fromDate", fromdate);
		query.setParameter("issueTransactionType", (byte) TransactionType.OUT.ordinal());
		query.setParameter("receiptTransactionType", (byte) TransactionType.IN.ordinal());

		query.setParameter("stone", ItemType.PRECIOUS_STONES.ordinal());
		query.setParameter("diamond", ItemType.DIAMOND.ordinal());
		query.setParameter("otherStone", ItemType.OTHER_STONES.ordinal());
		query.setParameter("stockMaintananceMethod", (byte) 3);
		query.setParameter("goldSmithCode", goldSmithCode);

		query.setParameter("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal());

		if (!locList.isEmpty()) {
			query.setParameterList("locationList", locList);
		}
		if (!prodGrpCodeList.isEmpty()) {
			query.setParameterList("groupList", prodGrpCodeList);
		}
		query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// Returns null when the retailer has no rows at all that pass the filters.
		openingBalances = (Map<String, Object>) query.uniqueResult();
		// Each opening balance is issue minus receipt, computed from BigDecimal values built from
		// the columns' string forms.
		if (openingBalances != null) {
			goldSmithbalanceModel.setGoldSmithCode(Integer.valueOf(openingBalances.get("goldSmithCode").toString()));

			goldSmithbalanceModel.setNetOpBalance(new BigDecimal(openingBalances.get("opnIssueNet").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptNet").toString())));
			goldSmithbalanceModel.setGrossOpBalance(new BigDecimal(openingBalances.get("opnIssueGross").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptGross").toString())));
			goldSmithbalanceModel.setFineOpBalance(new BigDecimal(openingBalances.get("opnIssueFine").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptFine").toString())));
			goldSmithbalanceModel.setPcsOpBalance(new BigDecimal(openingBalances.get("opnIssuePcs").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptPcs").toString())));
			// The all-item piece opening is set equal to the metal piece opening, because this
			// query has no all-item piece columns.
			goldSmithbalanceModel.setPcs1OpBalance(goldSmithbalanceModel.getPcsOpBalance());
			goldSmithbalanceModel.setDiamondNetOpBalance(
					new BigDecimal(openingBalances.get("opnIssueDiaNetWt").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptDiaNetWt").toString())));
			goldSmithbalanceModel.setDiamondPcsOpBalance(new BigDecimal(openingBalances.get("opnIssueDiaPcs").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptDiaPcs").toString())));
			goldSmithbalanceModel.setStoneNetOpBalance(new BigDecimal(openingBalances.get("opnIssueStoneNetWt").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptStoneNetWt").toString())));
			goldSmithbalanceModel.setStonePcsOpBalance(new BigDecimal(openingBalances.get("opnIssueStonePcs").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptStonePcs").toString())));
			// Amount opening is debit minus credit; for example, 5200 - 4700 gives 500. The raw
			// debit and credit are also normalised to BigDecimal in the map.
			if (!eAcc.toString().isEmpty()) {
				openingBalances.put("credit", new BigDecimal(openingBalances.get("credit").toString()));
				openingBalances.put("debit", new BigDecimal(openingBalances.get("debit").toString()));
				goldSmithbalanceModel.setOpAmount(new BigDecimal(openingBalances.get("debit").toString())
						.subtract(new BigDecimal(openingBalances.get("credit").toString())));
			}

		}
		return goldSmithbalanceModel;

	}

	/**
	 * Copies a signed opening model into a detail row shaped like the other rows. A positive or
	 * zero balance goes into the issue column; a negative balance goes into the receipt column as
	 * its absolute value, and the other column is left absent.
	 */
	private void assignUpdatedOpeningBalance(Map<String, Object> retalior, GoldSmithOpeningBalanceModel finalGoldSmithbalanceModel) {
		if (finalGoldSmithbalanceModel == null) {
			return;
		}

		// Labels the row and gives it an empty date, so it reads as the opening line in the detail
		// layout.
		retalior.put("particular", "Opening Balance");
		retalior.put("date", "");
		// For example, a net opening of -3.500 sets receiptNet to 3.500 with no issueNet, while a
		// net opening of 0 goes to issueNet.
		if (finalGoldSmithbalanceModel.getNetOpBalance().compareTo(BigDecimal.ZERO) >= 0) {
			retalior.put("issueNet", finalGoldSmithbalanceModel.getNetOpBalance());
		} else {
			retalior.put("receiptNet", finalGoldSmithbalanceModel.getNetOpBalance().abs());
		}

		if (finalGoldSmithbalanceModel.getGrossOpBalance().compareTo(BigDecimal.ZERO) >= 0) {
			retalior.put("issueGross", finalGoldSmithbalanceModel.getGrossOpBalance());
		} else {
			retalior.put("receiptGross", finalGoldSmithbalanceModel.getGrossOpBalance().abs());
		}

		if (finalGoldSmithbalanceModel.getFineOpBalance().compareTo(BigDecimal.ZERO) >= 0) {
			retalior.put("issueFine", finalGoldSmithbalanceModel.getFineOpBalance());
		} else {
			retalior.put("receiptFine", finalGoldSmithbalanceModel.getFineOpBalance().abs());
		}

		if (finalGoldSmithbalanceModel.getPcsOpBalance().compareTo(BigDecimal.ZERO) >= 0) {
			retalior.put("issuePcs", finalGoldSmithbalanceModel.getPcsOpBalance());
		} else {
			retalior.put("receiptPcs", finalGoldSmithbalanceModel.getPcsOpBalance().abs());
		}

		// The all-item piece opening follows the same sign rule and fills issuePcs1 or
		// receiptPcs1.
		if (finalGoldSmithbalanceModel.getPcs1OpBalance().compareTo(BigDecimal.ZERO) >= 0) {
			retalior.put("issuePcs1", finalGoldSmithbalanceModel.getPcs1OpBalance());
		} else {
			retalior.put("receiptPcs1", finalGoldSmithbalanceModel.getPcs1OpBalance().abs());
		}

		if (finalGoldSmithbalanceModel.getDiamondNetOpBalance().compareTo(BigDecimal.ZERO) >= 0) {
			retalior.put("issueDiaNetWt", finalGoldSmithbalanceModel.getDiamondNetOpBalance());
		} else {
			retalior.put("receiptDiaNetWt", finalGoldSmithbalanceModel.getDiamondNetOpBalance().abs());
		}

		if (finalGoldSmithbalanceModel.getDiamondPcsOpBalance().compareTo(BigDecimal.ZERO) >= 0) {
			retalior.put("issueDiaPcs", finalGoldSmithbalanceModel.getDiamondPcsOpBalance());
		} else {
			retalior.put("receiptDiaPcs", finalGoldSmithbalanceModel.getDiamondPcsOpBalance().abs());
		}

		if (finalGoldSmithbalanceModel.getStoneNetOpBalance().compareTo(BigDecimal.ZERO) >= 0) {
			retalior.put("issueStoneNetWt", finalGoldSmithbalanceModel.getStoneNetOpBalance());
		} else {
			retalior.put("receiptStoneNetWt", finalGoldSmithbalanceModel.getStoneNetOpBalance().abs());
		}

		if (finalGoldSmithbalanceModel.getStonePcsOpBalance().compareTo(BigDecimal.ZERO) >= 0) {
			retalior.put("issueStonePcs", finalGoldSmithbalanceModel.getStonePcsOpBalance());
		} else {
			retalior.put("receiptStonePcs", finalGoldSmithbalanceModel.getStonePcsOpBalance().abs());
		}
		// The amount keeps its sign: 500 goes to debit as 500, and -200 goes to credit as -200
		// rather than 200.
		if (finalGoldSmithbalanceModel.getOpAmount().compareTo(BigDecimal.ZERO) >= 0) {
			retalior.put("debit", new BigDecimal(finalGoldSmithbalanceModel.getOpAmount().toString()));
		} else {
			retalior.put("credit", new BigDecimal(finalGoldSmithbalanceModel.getOpAmount().toString()));
		}

	}

	// Builds the amount columns of the balance query for the given report type.
	private StringBuilder getAccountBalanceStr(int reportType) {
		// Returns amount columns for the given report type, each starting with a comma so they can
		// follow the last selected column. Any other type gets an empty builder and therefore no
		// amount columns.
		StringBuilder accountBalanceStr = new StringBuilder(3800);
		switch (reportType) {
		// Report 12: period receipt amounts on metal rows, computed as charges minus paidAmount
		// and repeated under three aliases with the same expression.
		case 12:
			accountBalanceStr.append(
					" , sum(case when  a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as receiptNetAmount, sum(case when a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as receiptGrossAmount, sum(case when a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as receiptFineAmount");
			break;
		// Report 13: credit sums the charges and debit sums paidAmount over each grouped detail
		// row, within the query's own date range.
		case 13:
			accountBalanceStr.append(
					" ,(SUM(CASE WHEN c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)  THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END)) AS credit  ,(SUM(CASE WHEN c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN (a.paidAmount)  ELSE 0 END)) AS debit ");
			break;
		// Report 18: opening amounts are issue charges minus receipt charges before fromDate, and
		// period issue and receipt amounts are charges minus paidAmount. The net, gross and fine
		// aliases share one expression each, and the retailer summary derives the closing amounts
		// from these nine.
		case 18:
			accountBalanceStr.append(
					" ,(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT    IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount) ELSE 0 END)) AS opNetAmount,(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT    IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount) ELSE 0 END)) AS opGrossAmount,(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT    IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount) ELSE 0 END)) AS opFineAmount, sum(case when  a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as issueNetAmount, sum(case when a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as issueGrossAmount, sum(case when a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as issueFineAmount, sum(case when  a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as receiptNetAmount, sum(case when a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as receiptGrossAmount, sum(case when a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as receiptFineAmount");
			break;
		// Report 19: debit sums issue charges and credit sums receipt charges for each detail
		// group.
		case 19:
			accountBalanceStr.append(
					" ,SUM(CASE WHEN c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) and a.transactionType =:issueTransactionType THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END) AS debit  ,SUM(CASE WHEN c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) and a.transactionType =:receiptTransactionType THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END) AS credit ");
			break;

		// Any other report type adds no amount columns.
		default:
			break;
		}

		return accountBalanceStr;

	}

	// Splits each result row into one summary row per type, skipping rows whose values are all zero.
	@Override
	public List<Map<String, Object>> convertResultToSummaryReportFormat(List<Map<String, Object>> responceMap,
			boolean showWastage, int itemTypeField, int colorflag, int diamflag) {
		// For each input row, up to eight typed rows are emitted in a fixed order: Metal, Alloy,
		// Gain/Loss, Wastage (when showWastage is set), Tut, ColourStone Wt, Diamond Wt and
		// Amount.
		List<Map<String, Object>> responce = new ArrayList<>();
		Map<String, Object> newMap = null;
		DateTimeFormatter.ofPattern("dd/MM/yyyy");
		// Zero threshold compared with each value's double form. A value such as "0.000" equals
		// it, and any non-zero value makes the row qualify.
		float variable = 0;
		// Date, month and year are copied into each typed row only when they are present and
		// non-null; the per-goldsmith summary rows keep their own grouped date.
		for (Map<String, Object> map : responceMap) {
			newMap = new HashMap<>();
			newMap.put("type", "Metal");
			newMap.put("goldSmith", map.get("goldSmith"));
			newMap.put("goldSmithCode", map.get("goldSmithCode"));
			newMap.put("opnNet", map.get("opnNet"));
			newMap.put("opnGross", map.get("opnGross"));
			newMap.put("opnFine", map.get("opnFine"));
			newMap.put("opnPcs", map.get("opnPcs"));
			newMap.put("issueNet", map.get("issueNet"));
			newMap.put("issueGross", map.get("issueGross"));
			newMap.put("issueFine", map.get("issueFine"));
			newMap.put("issuePcs", map.get("issuePcs"));
			newMap.put("receiptNet", map.get("receiptNet"));
			newMap.put("receiptGross", map.get("receiptGross"));
			newMap.put("receiptFine", map.get("receiptFine"));
			newMap.put("receiptPcs", map.get("receiptPcs"));
			newMap.put("closingNet", map.get("closingNet"));
			newMap.put("closingGross", map.get("closingGross"));
			newMap.put("closingFine", map.get("closingFine"));
			newMap.put("closingPcs", map.get("closingPcs"));
			if (map.containsKey("date") && map.get("date") != null) {
				newMap.put("date", map.get("date"));
			}
			if (map.containsKey("docMonth") && map.get("docMonth") != null) {
				newMap.put("docMonth", map.get("docMonth"));
			}
			if (map.containsKey("docYear") && map.get("docYear") != null) {
				newMap.put("docYear", map.get("docYear"));
			}
			// Piece-based metal types (itemTypeField above 6) also get the all-item piece columns,
			// with the metal piece closing exposed as closing1.
			if (newMap.get("type").equals("Metal") && itemTypeField > 6) {
				newMap.put("openingPcs", map.get("openingPcs"));
				newMap.put("issuePcs1", map.get("issuePcs1"));
				newMap.put("receiptPcs1", map.get("receiptPcs1"));
				newMap.put("closing1", map.get("closingMetalPcs"));
			}
			// The Metal row is kept if any issue or closing figure is non-zero, so a goldsmith
			// with an opening balance and no movement still appears through its closing.
			// Double.valueOf on toString requires each of these keys to hold a value.
			if (Double.valueOf(newMap.get("issueNet").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("issueGross").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("issueFine").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("issuePcs").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("closingNet").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("closingGross").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("closingFine").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("closingPcs").toString()).doubleValue() != variable) {
				responce.add(newMap);
			}

			// The Alloy row puts the alloy weight in both net and gross, with zero fine.
			newMap = new HashMap<>();
			newMap.put("type", "Alloy");
			newMap.put("goldSmith", map.get("goldSmith"));
			newMap.put("goldSmithCode", map.get("goldSmithCode"));
			newMap.put("issueNet", map.get("alloy"));
			newMap.put("issueGross", map.get("alloy"));
			newMap.put("issueFine", BigDecimal.ZERO);
			if (map.containsKey("date") && map.get("date") != null) {
				newMap.put("date", map.get("date"));
			}
			if (map.containsKey("docMonth") && map.get("docMonth") != null) {
				newMap.put("docMonth", map.get("docMonth"));
			}
			if (map.containsKey("docYear") && map.get("docYear") != null) {
				newMap.put("docYear", map.get("docYear"));
			}
			// Emitted only for a non-zero alloy amount.
			if (Double.valueOf(map.get("alloy").toString()).doubleValue() != variable) {
				responce.add(newMap);
			}

			// The Gain/Loss row shows the receipt gain/loss for net, gross and fine.
			newMap = new HashMap<>();
			newMap.put("type", "Gain/Loss");
			newMap.put("goldSmith", map.get("goldSmith"));
			newMap.put("goldSmithCode", map.get("goldSmithCode"));
			newMap.put("receiptNet", map.get("receiptGainLossNet"));
			newMap.put("receiptGross", map.get("receiptGainLossGross"));
			newMap.put("receiptFine", map.get("receiptGainLossFine"));
			if (map.containsKey("date") && map.get("date") != null) {
				newMap.put("date", map.get("date"));
			}
			if (map.containsKey("docMonth") && map.get("docMonth") != null) {
				newMap.put("docMonth", map.get("docMonth"));
			}
			if (map.containsKey("docYear") && map.get("docYear") != null) {
				newMap.put("docYear", map.get("docYear"));
			}
			// BigDecimal.compareTo ignores scale, so 0.000 compares equal to 0 and such rows are
			// skipped, just as with the double test.
			if (Double.valueOf(map.get("receiptGainLossNet").toString()).doubleValue() != variable
					|| new BigDecimal(map.get("receiptGainLossGross").toString())
							.compareTo(BigDecimal.valueOf(0)) != 0
					|| new BigDecimal(map.get("receiptGainLossFine").toString()).compareTo(BigDecimal.valueOf(0)) != 0) {
				responce.add(newMap);
			}

			// Wastage rows appear only on request and use the wastage weight for both net and
			// gross.
			if (showWastage) {
				newMap = new HashMap<>();
				newMap.put("type", "Wastage");
				newMap.put("goldSmith", map.get("goldSmith"));
				newMap.put("goldSmithCode", map.get("goldSmithCode"));
				newMap.put("issueNet", map.get("issueWastage"));
				newMap.put("issueGross", map.get("issueWastage"));
				newMap.put("issueFine", map.get("issueFineWastage"));
				newMap.put("receiptNet", map.get("receiptWastage"));
				newMap.put("receiptGross", map.get("receiptWastage"));
				newMap.put("receiptFine", map.get("receiptFineWastage"));
				if (map.containsKey("date") && map.get("date") != null) {
					newMap.put("date", map.get("date"));
				}
				if (map.containsKey("docMonth") && map.get("docMonth") != null) {
					newMap.put("docMonth", map.get("docMonth"));
				}
				if (map.containsKey("docYear") && map.get("docYear") != null) {
					newMap.put("docYear", map.get("docYear"));
				}
				if (Double.valueOf(newMap.get("issueNet").toString()).doubleValue() != variable
						|| Double.valueOf(newMap.get("issueFine").toString()).doubleValue() != variable
						|| Double.valueOf(newMap.get("receiptNet").toString()).doubleValue() != variable
						|| Double.valueOf(newMap.get("receiptFine").toString()).doubleValue() != variable) {
					responce.add(newMap);
				}
			}

			// The Tut row shows impurity loss as both net and gross, plus its fine counterpart,
			// for issue and receipt.
			newMap = new HashMap<>();
			newMap.put("type", "Tut");
			newMap.put("goldSmith", map.get("goldSmith"));
			newMap.put("goldSmithCode", map.get("goldSmithCode"));
			newMap.put("issueNet", map.get("issueTut"));
			newMap.put("issueGross", map.get("issueTut"));
			newMap.put("issueFine", map.get("issueFineTut"));
			newMap.put("receiptNet", map.get("receiptTut"));
			newMap.put("receiptGross", map.get("receiptTut"));
			newMap.put("receiptFine", map.get("receiptFineTut"));
			if (map.containsKey("date") && map.get("date") != null) {
				newMap.put("date", map.get("date"));
			}
			if (map.containsKey("docMonth") && map.get("docMonth") != null) {
				newMap.put("docMonth", map.get("docMonth"));
			}
			if (map.containsKey("docYear") && map.get("docYear") != null) {
				newMap.put("docYear", map.get("docYear"));
			}
			if (Double.valueOf(newMap.get("issueNet").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("issueFine").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("receiptNet").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("receiptFine").toString()).doubleValue() != variable) {
				responce.add(newMap);
			}

			// The ColourStone row maps the stone weight and pieces into the generic net and pieces
			// columns.
			newMap = new HashMap<>();
			newMap.put("type", "ColourStone Wt");
			newMap.put("goldSmith", map.get("goldSmith"));
			newMap.put("goldSmithCode", map.get("goldSmithCode"));
			newMap.put("opnNet", map.get("opnStoneNetWt"));
			newMap.put("opnPcs", map.get("opnStonePcs"));
			newMap.put("issueNet", map.get("issueStoneNetWt"));
			newMap.put("issuePcs", map.get("issueStonePcs"));
			newMap.put("receiptNet", map.get("receiptStoneNetWt"));
			newMap.put("receiptPcs", map.get("receiptStonePcs"));
			newMap.put("closingNet", map.get("closingStoneNet"));
			newMap.put("closingPcs", map.get("closingStonePcs"));
			if (map.containsKey("date") && map.get("date") != null) {
				newMap.put("date", map.get("date"));
			}
			if (map.containsKey("docMonth") && map.get("docMonth") != null) {
				newMap.put("docMonth", map.get("docMonth"));
			}
			if (map.containsKey("docYear") && map.get("docYear") != null) {
				newMap.put("docYear", map.get("docYear"));
			}
			// Stone piece columns are added for itemTypeField 4 or 6, or whenever colorFlag is 1.
			if ((newMap.get("type").equals("ColourStone Wt") && (itemTypeField == 4 || itemTypeField == 6))
					|| colorflag == 1) {
				newMap.put("openingPcs", map.get("opnStonePcs"));
				newMap.put("issuePcs1", map.get("issueStonePcs"));
				newMap.put("receiptPcs1", map.get("receiptStonePcs"));
				newMap.put("closing1", map.get("closingStonePcs"));
			}
			// Kept when any opening, issue or closing stone figure is non-zero; receipt alone is
			// not tested.
			if (Double.valueOf(newMap.get("issueNet").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("issuePcs").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("closingNet").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("closingPcs").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("opnNet").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("opnPcs").toString()).doubleValue() != variable) {
				responce.add(newMap);
			}

			// The Diamond row maps the diamond weight and pieces into the same generic columns.
			newMap = new HashMap<>();
			newMap.put("type", "Diamond Wt");
			newMap.put("goldSmith", map.get("goldSmith"));
			newMap.put("goldSmithCode", map.get("goldSmithCode"));
			newMap.put("opnNet", map.get("opnDiaNetWt"));
			newMap.put("opnPcs", map.get("opnDiaPcs"));
			newMap.put("issueNet", map.get("issueDiaNetWt"));
			newMap.put("issuePcs", map.get("issueDiaPcs"));
			newMap.put("receiptNet", map.get("receiptDiaNetWt"));
			newMap.put("receiptPcs", map.get("receiptDiaPcs"));
			newMap.put("closingNet", map.get("closingDiaNet"));
			newMap.put("closingPcs", map.get("closingDiaPcs"));
			if (map.containsKey("date") && map.get("date") != null) {
				newMap.put("date", map.get("date"));
			}
			if (map.containsKey("docMonth") && map.get("docMonth") != null) {
				newMap.put("docMonth", map.get("docMonth"));
			}
			if (map.containsKey("docYear") && map.get("docYear") != null) {
				newMap.put("docYear", map.get("docYear"));
			}
			// Diamond piece columns are added for itemTypeField 5, or whenever diaFlag is 1.
			if ((newMap.get("type").equals("Diamond Wt") && itemTypeField == 5) || diamflag == 1) {
				newMap.put("openingPcs", map.get("opnDiaPcs"));
				newMap.put("issuePcs1", map.get("issueDiaPcs"));
				newMap.put("receiptPcs1", map.get("receiptDiaPcs"));
				newMap.put("closing1", map.get("closingDiaPcs"));
			}
			if (Double.valueOf(newMap.get("issueNet").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("issuePcs").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("closingNet").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("closingPcs").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("opnNet").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("opnPcs").toString()).doubleValue() != variable) {
				responce.add(newMap);
			}

			// The Amount row maps the opening, issue, receipt and closing amounts into the weight
			// column names. When the input row has no amount aliases, these values are null.
			newMap = new HashMap<>();
			newMap.put("type", "Amount");
			newMap.put("goldSmith", map.get("goldSmith"));
			newMap.put("goldSmithCode", map.get("goldSmithCode"));
			newMap.put("opnNet", map.get("opNetAmount"));
			newMap.put("opnGross", map.get("opGrossAmount"));
			newMap.put("opnFine", map.get("opFineAmount"));
			newMap.put("issueNet", map.get("issueNetAmount"));
			newMap.put("issueGross", map.get("issueGrossAmount"));
			newMap.put("issueFine", map.get("issueFineAmount"));
			newMap.put("receiptNet", map.get("receiptNetAmount"));
			newMap.put("receiptGross", map.get("receiptGrossAmount"));
			newMap.put("receiptFine", map.get("receiptFineAmount"));
			newMap.put("closingNet", map.get("closingNetAmount"));
			newMap.put("closingGross", map.get("closingGrossAmount"));
			newMap.put("closingFine", map.get("closingFineAmount"));
			if (map.containsKey("date") && map.get("date") != null) {
				newMap.put("date", map.get("date"));
			}
			if (map.containsKey("docMonth") && map.get("docMonth") != null) {
				newMap.put("docMonth", map.get("docMonth"));
			}
			if (map.containsKey("docYear") && map.get("docYear") != null) {
				newMap.put("docYear", map.get("docYear"));
			}
			// Each amount is checked for null first because amount columns exist only when account
			// balances were requested. A row with only an opening amount and no issue, receipt or
			// closing amount is not emitted.
			Integer zeroAmount = 0;
			if ((map.get("issueNetAmount") != null
					&& Double.valueOf(map.get("issueNetAmount").toString()).doubleValue() != zeroAmount)
					|| (map.get("receiptNetAmount") != null
							&& Double.valueOf(map.get("receiptNetAmount").toString()).doubleValue() != zeroAmount)
					|| (map.get("closingNetAmount") != null
							&& Double.valueOf(map.get("closingNetAmount").toString()).doubleValue() != zeroAmount)) {
				responce.add(newMap);
			}
		}
		return responce;
	}

	/**
	 * Reshapes register rows into the detailed report layout. The first row is the opening
	 * balance and is kept at the top; every other row is split into its main, Tut, Wastage
	 * (when requested), Gain/Loss and Alloy lines, each added only when it carries a non-zero value.
	 */
	@Override
	public List<Map<String, Object>> convertResultDetailsReportFormat(
			List<Map<String, Object>> responceMap, boolean showWastage) {
		// Output list. The opening row is added last at index 0, and each detail row contributes
		// up to five lines.
		List<Map<String, Object>> responce = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		Map<String, Object> newMap;
		// The caller's list must be non-empty, because index 0 is read as the opening row.
		Map<String, Object> openingMap = responceMap.get(0);
		
		// Removes the opening row from the caller's own list, so the list passed in is changed by
		// this call.
		responceMap.remove(0);
		for(Map<String,Object> obj :responceMap){
			map=obj;
			// Each row is handed to checkDateFields before any of its values are copied.
			report.checkDateFields(map);
			// Rows with newRecord equal to "New" carry only document and amount data. They are
			// emitted with debit and credit alone, and dropped when both are zero.
			if (map.containsKey("newRecord") && map.get("newRecord")
					.toString().compareTo("New") == 0) {
				newMap = new HashMap<String, Object>();
				newMap.put("date", map.get("date"));
				newMap.put("docNo", map.get("docNo"));
				newMap.put("particular", map.get("particular"));
				newMap.put("documentOwnCode", map.get("documentOwnCode"));
				newMap.put("debit", map.get("debit"));
				newMap.put("credit", map.get("credit"));
				if (!(Double.valueOf(newMap.get("debit").toString()) == 0 && Double.valueOf(newMap
						.get("credit").toString()) == 0)){
					responce.add(newMap);
				}
				
			}

			else {

				// Main line for a grouped row: document, item, purity and all weight and piece
				// figures.
				newMap = new HashMap<String, Object>();
				newMap.put("date", map.get("date"));
				newMap.put("docNo", map.get("docNo"));
				newMap.put("particular", map.get("particular"));
				newMap.put("purity", map.get("purity"));
				newMap.put("purityTunch", map.get("purityTunch"));
				newMap.put("itemName", map.get("itemName"));
				newMap.put("transactionType", map.get("transactionType"));
				newMap.put("issueNet", map.get("issueNet"));
				newMap.put("issueGross", map.get("issueGross"));
				newMap.put("issueFine", map.get("issueFine"));
				newMap.put("issuePcs", map.get("issuePcs"));
				newMap.put("receiptNet", map.get("receiptNet"));
				newMap.put("receiptGross", map.get("receiptGross"));
				newMap.put("receiptFine", map.get("receiptFine"));
				newMap.put("receiptPcs", map.get("receiptPcs"));
				newMap.put("issueDiaNetWt", map.get("issueDiaNetWt"));
				newMap.put("issueDiaPcs", map.get("issueDiaPcs"));
				newMap.put("receiptDiaNetWt", map.get("receiptDiaNetWt"));
				newMap.put("receiptDiaPcs", map.get("receiptDiaPcs"));
				newMap.put("issueStoneNetWt", map.get("issueStoneNetWt"));
				newMap.put("issueStonePcs", map.get("issueStonePcs"));
				newMap.put("receiptStoneNetWt", map.get("receiptStoneNetWt"));
				newMap.put("receiptStonePcs", map.get("receiptStonePcs"));
				newMap.put("documentOwnCode", map.get("documentOwnCode"));
								
				// The all-item piece counts are copied only when present and non-null, so later
				// tests treat their absence as zero.
				if (map.containsKey("issuePcs1")){
					if (map.get("issuePcs1")!=null )
						newMap.put("issuePcs1", map.get("issuePcs1"));						
				}
				if (map.containsKey("receiptPcs1"))
					if (map.get("receiptPcs1")!=null )
						newMap.put("receiptPcs1", map.get("receiptPcs1"));
				
				
				// When both amounts are absent they become zeros; otherwise both are parsed, so a
				// row must carry both debit and credit or neither.
				if(null==map.get("debit") && null==map.get("credit")){
					newMap.put("debit", BigDecimal.ZERO);
					newMap.put("credit", BigDecimal.ZERO);
				}else{
					newMap.put("debit", new BigDecimal(map.get("debit").toString()));
					newMap.put("credit", new BigDecimal(map.get("credit").toString()));

				}

				// The main line is kept if any weight, piece, amount, diamond or stone figure is
				// non-zero. The all-item piece counts are tested only when present.
				if(Double.valueOf(newMap.get("issueNet").toString()) != 0 ||
					Double.valueOf(newMap.get("issueGross").toString()) != 0 ||
					Double.valueOf(newMap.get("issueFine").toString()) != 0 ||
					Double.valueOf(newMap.get("issuePcs").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptNet").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptGross").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptFine").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptPcs").toString()) != 0 ||
					Double.valueOf(newMap.get("debit").toString()) != 0 ||
					Double.valueOf(newMap.get("credit").toString()) != 0 ||
					Double.valueOf(newMap.get("issueDiaNetWt").toString()) != 0 ||
					Double.valueOf(newMap.get("issueDiaPcs").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptDiaNetWt").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptDiaPcs").toString()) != 0 ||
					Double.valueOf(newMap.get("issueStoneNetWt").toString()) != 0 ||
					Double.valueOf(newMap.get("issueStonePcs").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptStoneNetWt").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptStonePcs").toString()) != 0 || 
					(newMap.get("issuePcs1") != null && Double.valueOf(newMap.get("issuePcs1").toString()) != 0) || 
					(newMap.get("receiptPcs1") != null && Double.valueOf(newMap.get("receiptPcs1").toString()) != 0))
				responce.add(newMap);
				

				// Tut code
				newMap = new HashMap<String, Object>();
				// The Tut line shows impurity loss and its fine value on the issue and receipt
				// sides.
				newMap.put("date", map.get("date"));
				newMap.put("docNo", map.get("docNo"));
				newMap.put("particular", "Tut");
				newMap.put("purity", map.get("purity"));
				newMap.put("purityTunch", map.get("purityTunch"));
				newMap.put("itemName", map.get("itemName"));
				newMap.put("transactionType", map.get("transactionType"));
				newMap.put("issueNet", map.get("issueTut"));
				newMap.put("issueFine", map.get("issueFineTut"));
				newMap.put("receiptNet", map.get("receiptTut"));
				newMap.put("receiptFine", map.get("receiptFineTut"));
				newMap.put("documentOwnCode", map.get("documentOwnCode"));
				// Kept when any tut net or fine value is non-zero.
				if (Double.valueOf(newMap.get("issueNet").toString()) != 0 ||
						Double.valueOf(newMap.get("issueFine").toString()) != 0 ||
						Double.valueOf(newMap.get("receiptNet").toString()) != 0 ||
						Double.valueOf(newMap.get("receiptFine").toString()) != 0 )
					responce.add(newMap);
			
				// Wastage lines appear only on request; net and gross both take the wastage
				// weight.
				if (showWastage) {
					newMap = new HashMap<String, Object>();
					newMap.put("date", map.get("date"));
					newMap.put("docNo", map.get("docNo"));
					newMap.put("particular", "Wastage");
					newMap.put("purity", map.get("purity"));
					newMap.put("purityTunch", map.get("purityTunch"));
					newMap.put("itemName", map.get("itemName"));
					newMap.put("transactionType", map.get("transactionType"));
					newMap.put("issueNet", map.get("issueWastage"));
					newMap.put("issueFine", map.get("issueFineWastage"));
					newMap.put("receiptNet", map.get("receiptWastage"));
					newMap.put("receiptFine", map.get("receiptFineWastage"));					
					
					newMap.put("issueWastagePer", map.get("issueWastagePer"));
					newMap.put("receiptWastagePer", map.get("receiptWastagePer"));
					newMap.put("documentOwnCode", map.get("documentOwnCode"));
					
					newMap.put("receiptGross", map.get("receiptWastage"));
					newMap.put("issueGross", map.get("issueWastage"));

					 // Receipt wastage percent counts only when it is positive, while issue
					 // wastage percent counts whenever it is non-zero.
					 if (Double.valueOf(newMap.get("issueNet").toString()) != 0 ||
						Double.valueOf(newMap.get("issueFine").toString()) != 0 ||
						Double.valueOf(newMap.get("receiptNet").toString()) != 0 ||
						Double.valueOf(newMap.get("receiptFine").toString()) != 0 ||
						Double.valueOf(newMap.get("issueWastagePer").toString()) != 0    ||
						Double.valueOf(newMap.get("receiptWastagePer").toString()) > 0) responce.add(newMap);
				}
				// Gain Loss code
				newMap = new HashMap<String, Object>();
				// The Gain/Loss line shows receipt gain or loss for net, gross and fine.
				newMap.put("date", map.get("date"));
				newMap.put("docNo", map.get("docNo"));
				newMap.put("particular", "Gain/Loss");
				newMap.put("purity", map.get("purity"));
				newMap.put("purityTunch", map.get("purityTunch"));
				newMap.put("itemName", map.get("itemName"));
				newMap.put("transactionType", map.get("transactionType"));
				newMap.put("receiptNet", map.get("receiptGainLossNet"));
				newMap.put("receiptGross", map.get("receiptGainLossGross"));
				newMap.put("receiptFine", map.get("receiptGainLossFine"));
				newMap.put("documentOwnCode", map.get("documentOwnCode"));
				// Kept when any gain/loss value is non-zero, negative losses included.
				if (Double.valueOf(newMap.get("receiptNet").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptFine").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptGross").toString()) != 0)
				responce.add(newMap);
				// Alloy code
				newMap = new HashMap<String, Object>();
				// The Alloy line puts the alloy weight in both net and gross, with zero fine.
				newMap.put("date", map.get("date"));
				newMap.put("docNo", map.get("docNo"));
				newMap.put("particular", "Alloy");
				newMap.put("purity", map.get("purity"));
				newMap.put("purityTunch", map.get("purityTunch"));
				newMap.put("itemName", map.get("itemName"));
				newMap.put("transactionType", map.get("transactionType"));
				newMap.put("issueNet", map.get("alloy"));
				newMap.put("issueGross", map.get("alloy"));
				newMap.put("issueFine", BigDecimal.ZERO);
				newMap.put("documentOwnCode", map.get("documentOwnCode"));
				// Both tested values come from alloy, so the line is kept exactly when alloy is
				// non-zero.
				if (!(Double.valueOf(newMap.get("issueNet").toString()) == 0 && Double.valueOf(newMap
						.get("issueGross").toString()) == 0)) {
					responce.add(newMap);
				}
			}
		}
		// The opening row goes back on top of the output, above all the split lines, keeping the
		// position it had in the input.
		responce.add(0, openingMap);
		return responce;
	}

}

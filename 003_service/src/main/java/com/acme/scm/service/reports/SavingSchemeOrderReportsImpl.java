/*
 * Builds saving scheme ledger reports as lists of column maps, each row keyed by its HQL alias.
 * callSavingSchemeReports turns a loosely typed request map into a location list, a date range, a
 * scheme code, a status and an advance-or-metal switch. It then picks one of three query builders
 * by report number. Each builder assembles HQL text from optional filter fragments, binds the
 * matching named parameters and scopes every query to the repository's current company and tenant.
 * It then reshapes the rows in Java by converting dates and adding totals or closing balances.
 * Each filter fragment and its parameter binding sit under matching conditions, so they must be
 * changed together.
 */
package com.acme.scm.service.reports;

import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.core.utility.ListUtilities;
import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import com.acme.scm.service.ScmDetailsService;
import com.acme.scm.service.masterService.ScmMasterService;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
public class SavingSchemeOrderReportsImpl extends BaseTransactionServiceForSCM
		implements SavingSchemeOrderReports {
	/**
	 * Supplies the HQL queries and the company and tenant codes that scope every report.
	 */
	private SCMDataRepository scmDataRepository;
	private DateUtility dateUtility;
	private ListUtilities listUtilities;
	/**
	 * Used here only to pass each transaction report row through checkDateFields.
	 */
	private CustomerOrderNotDeliveredToGoldSmithReport custReport;
	private ScmDetailsService scmDetailsService;
	/**
	 * Expands the requested location code into the list of location codes used as a report filter.
	 */
	private ScmMasterService scmMasterService;
	/**
	 * Spring supplies all six collaborators through this constructor, and the fields are not
	 * reassigned afterwards.
	 */
	@Autowired
	public SavingSchemeOrderReportsImpl(SCMDataRepository scmRepository,
			DateUtility dateUtility, ListUtilities listUtilities,
			CustomerOrderNotDeliveredToGoldSmithReport custReport,
			ScmDetailsService scmDetailsService,ScmMasterService scmMasterService){
		this.scmDataRepository=scmRepository;
		this.dateUtility=dateUtility;
		this.listUtilities=listUtilities;
		this.custReport= custReport;
		this.scmDetailsService=scmDetailsService;
		this.scmMasterService=scmMasterService;
	}
	
	/**
	 * Parses the request and dispatches on reportType: 7 gives the ledger transaction report, 8
	 * the pending balance report grouped per scheme order, 20 the same report per ledger entry,
	 * and 9 the outstanding balances up to toDate. Any other number returns an empty list. Numeric
	 * values are read with Integer.valueOf on their string form, so a non-numeric entry throws
	 * NumberFormatException.
	 */
	@Override
	public List<Map<String, Object>> callSavingSchemeReports(
			Map<String, Object> requestMap, int reportType) {
		List<Map<String, Object>> reportResponceModel = new ArrayList<Map<String, Object>>();
		List<Integer> locationList =new ArrayList<>();
		// A missing date defaults to 1 January 1999, so a request with neither date queries that
		// single day.
		LocalDate fromDate =LocalDate.of(1999,1,1);
		LocalDate toDate=LocalDate.of(1999,1,1);
		int schemeType=0;
		int schemeStatus=0;
		int metalAdvanceFlag = 1; // 1 -> advance, otherwise metal
		if (requestMap.containsKey("locationCode")) {
			// The location code is widened to its child locations through the location master.
			// Without this key the list stays empty and the builders add no location filter.
			locationList = scmMasterService.getChildList(Integer.valueOf(requestMap.get("locationCode").toString()),"com.acme.scm.core.persistence.LocationMaster",false);
		}
		if (requestMap.containsKey("fromDate")) {
			fromDate = dateUtility.getLocalDateFormattedString(requestMap.get("fromDate").toString());
		}
		if (requestMap.containsKey("toDate")) {
			toDate = dateUtility.getLocalDateFormattedString(requestMap.get("toDate").toString());
		}
		if (requestMap.containsKey("schemeType")) {
			schemeType=Integer.valueOf(requestMap.get("schemeType").toString());
		}
		// The request's flag is read only when no specific scheme is chosen; for a chosen scheme
		// it is replaced below.
		if(schemeType <= 0){
			if (requestMap.containsKey("metalAdvanceFlag")) {
				metalAdvanceFlag=Integer.valueOf(requestMap.get("metalAdvanceFlag").toString());
		}
		}
		if (requestMap.containsKey("schemeStatus")){
			schemeStatus = Integer.valueOf(requestMap.get("schemeStatus").toString());
		}
		// for a specific scheme, the flag comes from the scheme master's type
		SchemeDetailsViewModel savDetailsViewModel = scmDetailsService.getSchemeMasterDetails(schemeType, new ArrayList<>());
		// The scheme master is looked up even when schemeType is zero, but its type is applied
		// only for a positive code and a non-null model.
		if(schemeType > 0 && savDetailsViewModel != null){
			metalAdvanceFlag = savDetailsViewModel.getSchemeType();
		}
		
		switch (reportType) {
		case 7:
			// get Saving Scheme Details Report
			reportResponceModel = getSchemeTransactionsReport(metalAdvanceFlag,fromDate, toDate,schemeType,locationList);
			break;
		case 8:
			reportResponceModel = savingSchemePendingAdvanceMetalReport(metalAdvanceFlag,fromDate,toDate,schemeType, locationList,true,schemeStatus);
			break;
		case 9:
			reportResponceModel = getSavingSchemePendingMetalAndAdvances(metalAdvanceFlag, toDate,schemeType, locationList);
			break;
		case 20:
			reportResponceModel = savingSchemePendingAdvanceMetalReport(metalAdvanceFlag,fromDate,toDate,schemeType, locationList,false,schemeStatus);
			break;
		default:

		}

		return reportResponceModel;
	}

	/**
	 * Lists each uncancelled ledger entry dated from fromDate to toDate, both inclusive, whose
	 * advance or metal column is positive. It then appends a totals row and an opening balance
	 * row. netWtStr holds the column name, and its capitalised form is the label. With flag 1, a
	 * voucher type 33 entry of transaction type 1 shows as Advance, one of type 2 as Advance
	 * Returned, and anything else as Advance Adjusted.
	 */
	@Override
	public List<Map<String, Object>> getSchemeTransactionsReport(int metalAdvanceFlag,
			LocalDate fromDate, LocalDate toDate,int schemeType,List<Integer> locationList) {
		List<Map<String, Object>> reportResponceModel = new ArrayList<>();
		StringBuilder locStr = new StringBuilder(50);
		StringBuilder netWtStr = new StringBuilder(20);
		StringBuilder schemeTypeString = new StringBuilder(40);
		Map<String, Object> totalMap = new HashMap<>();
		BigDecimal totalInward = new BigDecimal(0);
		BigDecimal totalOutward = new BigDecimal(0);
		// The location and scheme filters go into the join condition on the scheme main record, so
		// ledger rows whose order does not match are dropped.
		if (!locationList.isEmpty()) {
			locStr.append(" and b.locationCode in (:locationList)");
		}
		// Any flag other than 1 selects the metal column.
		if (metalAdvanceFlag == 1) {
			netWtStr.append("advance");
		} else {
			netWtStr.append("metal");
		}
		
		if (schemeType>0) {
			schemeTypeString.append("and b.schemeCode=:schemeCode");
		}
		
		// docSeqNo follows the docType cases as 1, 2 and 3. inWard carries the chosen column for
		// transaction type 1 and outWard carries it for type 2, each 0.000 otherwise.
		StringBuilder queryString = new StringBuilder(1500)
				.append("select (CASE WHEN a.voucherTypeCode IN(33)  "
						+ "AND a.transactionType = 1"
						+ " THEN '" + netWtStr.toString().substring(0, 1).toUpperCase()
								.concat(netWtStr.substring(1)) + "' "
						+ "ELSE (CASE WHEN a.voucherTypeCode = 33"
						+ "   AND a.transactionType = 2 ")
				.append(" THEN '" + netWtStr.toString().substring(0, 1).toUpperCase()
						.concat(netWtStr.substring(1))
						+ " Returned' ELSE '" + netWtStr.toString().substring(0, 1).toUpperCase()
								.concat(netWtStr.substring(1))
						+ " Adjusted'  END) END) AS docType, "
						+ "(CASE WHEN a.voucherTypeCode IN(33)  AND a.transactionType = 1 "
						+ "THEN 1 ELSE (CASE WHEN a.voucherTypeCode = 33   "
						+ "AND a.transactionType = 2 "
						+ " THEN 2 ELSE 3 END) END) AS docSeqNo ,"
						+ "a.documentDate as date,"
						+ "CONCAT(TRIM(a.voucherSeries),'-',a.voucherNo) AS number ,c.name AS customerName")
				.append(" ,CASE WHEN transactionType = 1 "
						+ " THEN a." + netWtStr + " ELSE 0.000 END  AS inWard,")
				.append(" CASE WHEN transactionType = 2  THEN a."
						+ netWtStr + " ELSE 0.000 END  AS outWard")
				.append(" ,CONCAT(TRIM(b.voucherSeries),'-',b.voucherNo) AS orderNumber,b.documentDate AS orderDate"
						+ " FROM SavingSchemeLedger a JOIN SavingSchemeMain b ON a.compCode=b.compCode AND a.tenantCode = b.tenantCode "
						+ "AND a.savingSchemeMainOwnCode = b.ownCode AND b.cancelFlag =:cancelFlag " + schemeTypeString + " " + locStr)
				.append(" JOIN Customer c ON b.compCode=c.id.compCode AND c.id.tenantCode = b.tenantCode "
						+ "AND b.personCode = c.id.masterCode "
						+ "WHERE a.compCode=:compCode AND a.tenantCode =:tenantCode "
						+ "AND a.cancelflag =:cancelFlag  "
						+ "AND a." + netWtStr + ">:balance "
						+ "AND a.documentDate BETWEEN :fromDate AND :toDate"
						+ " order by a.voucherTypeCode");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("cancelFlag", false);
		// Zero is bound for the strict greater-than test, which leaves out entries with nothing in
		// the chosen column.
		hqlQuery.setParameter("balance", new BigDecimal(0));
		if (schemeType>0) {
			hqlQuery.setParameter("schemeCode", schemeType);
		}
		if (!locationList.isEmpty()) {
			hqlQuery.setParameterList("locationList", locationList);
		}
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// Each call to list() runs the query, so the emptiness test and the fetch below each
		// execute it.
		if (!hqlQuery.list().isEmpty()) {
			reportResponceModel = hqlQuery.list();
			String[] sortkey = new String[1];
			sortkey[0] = "docSeqNo";
			// Rows are re-ordered by docSeqNo through the list utility, in place of the query's
			// voucher type order.
			reportResponceModel = listUtilities.getSortedListOnPassedKeys(reportResponceModel, sortkey, true);
			for (Map<String, Object> map : reportResponceModel) {
				map.put("date", dateUtility.convertTableDateToLocaldate(map.get("date").toString()));
				custReport.checkDateFields(map);
				// Totals are summed from each cell's string form; for example inward values
				// 100.000 and 250.500 give 350.500.
				totalInward = totalInward.add(new BigDecimal(map.get("inWard").toString()));
				totalOutward = totalOutward.add(new BigDecimal(map.get("outWard").toString()));
			}
			// The totals row carries only number, inWard and outWard, so every other column is
			// absent from it.
			totalMap.put("number", "Totals");
			totalMap.put("inWard", totalInward);
			totalMap.put("outWard", totalOutward);
			reportResponceModel.add(totalMap);
		}
		// get opening balance
		getOpeningBalance(fromDate, netWtStr, locStr, locationList,reportResponceModel,schemeType);
		return reportResponceModel;
	}

     /**
      * Builds opening, inward, outward and closing figures for booked metal, metal, advance and
      * benefit value. Opening sums entries dated before fromDate, adding transaction type 1 and
      * subtracting any other type. Inward and outward sum types 1 and 2 within the inclusive
      * range. With isSummaryReport, rows are grouped per scheme order and dated by the order;
      * otherwise they are grouped by the entry's ownCode and dated by the entry. metalAdvanceFlag
      * only picks netWtStr, which the query text does not use.
      */
     @Override
	public List<Map<String, Object>> savingSchemePendingAdvanceMetalReport(
			int metalAdvanceFlag, LocalDate fromDate, LocalDate toDate,
			int schemeType, List<Integer> locationList,boolean isSummaryReport,int schemeStatus) {
		List<Map<String, Object>> reportResponceModel = new ArrayList<Map<String, Object>>();
		StringBuilder locStr = new StringBuilder(100);
		StringBuilder schemeStr = new StringBuilder(50);
		StringBuilder netWtStr = new StringBuilder(50);
		String dateString = "";
		String groupByClause = "";
		String orderByClause = "";
		String schemeStatusStr = "";
		String schemeStatusJoinStr ="";
		if (!locationList.isEmpty()) {
			locStr.append(" and b.locationCode in (:locationList)");
		}
		if (schemeType > 0) {
			schemeStr.append(" And b.schemeCode =:schemeType ");
		}
		if (metalAdvanceFlag == 1) {
			netWtStr.append("advance");
		} else {
			netWtStr.append("metal");
		}
		
		// The summary orders rows by order date, while the detail view orders them by customer
		// name, then order, then entry date.
		if(isSummaryReport){
			dateString = " b.documentDate AS date, ";
			groupByClause = " GROUP BY a.savingSchemeMainOwnCode ";
			orderByClause = " Order By "
				+" b.documentDate,a.savingSchemeMainOwnCode ";
		}else{
			dateString = " a.documentDate AS date, ";
			groupByClause =" GROUP BY a.ownCode ";
			orderByClause =" Order By "
				+ "c.name,a.savingSchemeMainOwnCode,a.documentDate ";
		}
		// Status 2 and 3 left-join any uncancelled outward entry of the same order flagged
		// complete or cancelled. Status 2 keeps rows with no such entry or with one dated after
		// toDate, that is, orders not closed by toDate. Status 3 keeps rows whose closing entry
		// falls on or before toDate. Any other status adds no filter.
		if(schemeStatus == 2 || schemeStatus == 3){
			schemeStatusJoinStr = " LEFT JOIN SavingSchemeLedger d ON a.compCode = d.compCode AND a.tenantCode = d.tenantCode"
					+ " AND a.savingSchemeMainOwnCode=d.savingSchemeMainOwnCode "
					+ " AND (d.isOrderComplete=:isOrderComplete "
					+ "OR d.isOrderCancelled=:isOrderCancelled) AND d.cancelflag=:cancelFlag AND d.transactionType=:transactionType ";
					if(schemeStatus == 2){
						schemeStatusStr = " AND (d.documentDate is NULL OR d.documentDate > :toDate) ";
					}else{
						schemeStatusStr = " AND (d.documentDate IS NOT NULL AND d.documentDate <= :toDate) ";
					}
		}
		
		// The branch name comes from a second join on the location master through the branchCode
		// of the order's location. Only the benefit value sums are wrapped in COALESCE with 0.000.
		StringBuilder queryString = new StringBuilder(4000)
				.append(" select a.documentOwnCode as docOwnCode,b.schemeType as schemeType,b.documentOwnCode as schemeMainDocOwnCode, "
						+ "CONCAT(a.voucherSeries,'-',a.voucherNo) AS docNo,c.name AS customerName, "
						+ "CONCAT(b.voucherSeries,'-',b.voucherNo) AS orderNo,CONCAT(l1.name,'') as branchName,scm.name as schemeName, "
						+ dateString
						+ " SUM(CASE WHEN a.transactionType = 1"
						+ " AND a.documentDate <:fromDate THEN a.metalBooked "
						+ " ELSE (CASE WHEN a.documentDate <:fromDate THEN -a.metalBooked ELSE 0 END) END) AS opeMetalBooked, "
						+ " SUM(CASE WHEN a.transactionType = 1"
						+ " AND a.documentDate <:fromDate THEN a.metal "
						+ " ELSE (CASE WHEN a.documentDate <:fromDate THEN -a.metal ELSE 0 END) END) AS opeMetalJama, "
						+ " SUM(CASE WHEN a.transactionType = 1"
						+ " AND a.documentDate <:fromDate THEN a.advance "
						+ " ELSE (CASE WHEN a.documentDate <:fromDate THEN -a.advance ELSE 0 END) END) AS opeAmount, "
						+ " COALESCE(SUM(CASE WHEN a.transactionType = 1"
						+ " AND a.documentDate <:fromDate THEN a.benefitValue "
						+ " ELSE (CASE WHEN a.documentDate <:fromDate THEN -a.benefitValue ELSE 0 END) END),0.000) AS opeBenefitValue, "
						+ " SUM(CASE WHEN a.transactionType = 1"
						+ " AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.metalBooked ELSE 0 END) AS inMetalBooked, "
						+ " SUM(CASE WHEN a.transactionType = 1"
						+ " AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.metal ELSE 0 END) AS inMetalJama, "
						+ " SUM(CASE WHEN a.transactionType = 1"
						+ " AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.advance ELSE 0 END) AS inAmount, "
						+ " COALESCE(SUM(CASE WHEN a.transactionType = 1"
						+ " AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.benefitValue ELSE 0 END) ,0.000)AS inBenefitValue, "
						+ " SUM(CASE WHEN a.transactionType = 2"
						+ " AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.metalBooked ELSE 0 END) AS outMetalBooked, "
						+ " SUM(CASE WHEN a.transactionType = 2"
						+ " AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.metal ELSE 0 END) AS outMetalJama, "
						+ " SUM(CASE WHEN a.transactionType = 2"
						+ " AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.advance ELSE 0 END) AS outAmount, "
						+ " COALESCE(SUM(CASE WHEN a.transactionType = 2"
						+ " AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.benefitValue ELSE 0 END) ,0.000)"
						+ " AS outBenefitValue "
						+ " FROM SavingSchemeLedger a JOIN SavingSchemeMain b ON a.compCode = b.compCode AND a.tenantCode = b.tenantCode "
						+ "AND a.savingSchemeMainOwnCode = b.ownCode "
						+ " JOIN SavingScheme scm ON a.compCode = scm.id.compCode AND a.tenantCode = scm.id.tenantCode AND b.schemeCode = scm.id.masterCode ")
				.append(locStr)
				.append(" AND b.cancelFlag =:cancelFlag ")
				.append(schemeStr)
				.append(" JOIN Customer c ON b.compCode = c.id.compCode AND b.tenantCode = c.id.tenantCode AND c.id.masterCode = b.personCode "
					+ " JOIN LocationMaster l On b.compCode=l.id.compCode and b.tenantCode=l.id.tenantCode and b.locationCode=l.id.masterCode "
					+ " JOIN LocationMaster l1 On b.compCode=l1.id.compCode and b.tenantCode=l1.id.tenantCode and l.branchCode =l1.id.masterCode ")
				.append(schemeStatusJoinStr)
				.append(" WHERE a.compCode=:compCode AND a.tenantCode =:tenantCode and a.cancelflag=:cancelFlag ")
				.append(schemeStatusStr)
				.append(groupByClause)
				.append(orderByClause);
		
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("cancelFlag", false);
		if (schemeType > 0) {
			hqlQuery.setParameter("schemeType", schemeType);
		}
		if (!locationList.isEmpty()) {
			hqlQuery.setParameterList("locationList", locationList);
		}
		if(schemeStatus == 2|| schemeStatus == 3){
			hqlQuery.setParameter("isOrderComplete",true);
			hqlQuery.setParameter("isOrderCancelled",true);
			// The transaction type for the closing join is bound as a byte taken from the ordinal
			// of TransactionType.OUT.
			hqlQuery.setParameter("transactionType", (byte) TransactionType.OUT.ordinal());
		}

		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// With no rows the method returns the empty list at once and skips the filtering below.
		if (hqlQuery.list().isEmpty()) {
			return reportResponceModel;
		}

		reportResponceModel = hqlQuery.list();
		// Rows whose opening, inward and outward groups are all zero are dropped before closing
		// balances are worked out.
		List<Map<String, Object>> newReportResponceModel = removeAllZeroesEntries(reportResponceModel);
		if(newReportResponceModel != null && !newReportResponceModel.isEmpty()){
		for (Map<String, Object> map : newReportResponceModel) {

			BigDecimal closingMetalBooked = BigDecimal.ZERO;
			BigDecimal closingMetalJama = BigDecimal.ZERO;
			BigDecimal closingAmount = BigDecimal.ZERO;
			BigDecimal closingBenefitValue = BigDecimal.ZERO;

			map.put("date", dateUtility.convertTableDateToLocaldate(map.get("date").toString()));
			// Opening and inward benefit values are rounded to three decimals half-even, so 1.2345
			// becomes 1.234, while the outward value keeps its scale. The rounded opening value
			// goes under the new key opBenefitValue, and opeBenefitValue stays as returned.
			BigDecimal opBenefitValue = new BigDecimal(map.get("opeBenefitValue").toString())
					.setScale(3, RoundingMode.HALF_EVEN);
			BigDecimal outBenefitValue = new BigDecimal(map.get("outBenefitValue").toString());
			BigDecimal inBenefitValue = new BigDecimal(map.get("inBenefitValue").toString())
					.setScale(3, RoundingMode.HALF_EVEN);

			map.put("opBenefitValue", opBenefitValue);
			map.put("outBenefitValue", outBenefitValue);
			map.put("inBenefitValue", inBenefitValue);
			// Metal Booked
			closingMetalBooked = (new BigDecimal(map.get("opeMetalBooked").toString())
					.add(new BigDecimal(map.get("inMetalBooked").toString())
							.subtract(new BigDecimal(map.get("outMetalBooked").toString()))));
			map.put("closingMetalBooked", closingMetalBooked);
			// Metal Jama
			closingMetalJama = (new BigDecimal(map.get("opeMetalJama").toString())
					.add(new BigDecimal(map.get("inMetalJama").toString())
							.subtract(new BigDecimal(map.get("outMetalJama").toString()))));
			map.put("closingMetalJama", closingMetalJama);
			// Amount
			closingAmount = (new BigDecimal(map.get("opeAmount").toString())
					.add(new BigDecimal(map.get("inAmount").toString())
							.subtract(new BigDecimal(map.get("outAmount").toString()))));
			map.put("closingAmount", closingAmount);
			// benefitValue
			closingBenefitValue = opBenefitValue.add(inBenefitValue.subtract(outBenefitValue));
			map.put("closingBenefitValue", closingBenefitValue);
		}
		return newReportResponceModel;
		}
		// Both paths return the filtered list, which is empty when every row was all zeros.
		return newReportResponceModel;
	}

	// drops rows whose opening, inward and outward figures are all zero
	private List<Map<String, Object>> removeAllZeroesEntries(List<Map<String, Object>> reportResponceModel) {
		List<Map<String, Object>> finalList = new ArrayList<>();
		for (Map<String, Object> map : reportResponceModel) {
			BigDecimal opeMetalBooked = new BigDecimal(map.get("opeMetalBooked").toString());
			BigDecimal opeMetalJama = new BigDecimal(map.get("opeMetalJama").toString());
			BigDecimal opeAmount = new BigDecimal(map.get("opeAmount").toString());
			BigDecimal opeBenefitValue = new BigDecimal(map.get("opeBenefitValue").toString());
			
			BigDecimal inMetalBooked = new BigDecimal(map.get("inMetalBooked").toString());
			BigDecimal inMetalJama = new BigDecimal(map.get("inMetalJama").toString());
			BigDecimal inAmount = new BigDecimal(map.get("inAmount").toString());
			BigDecimal inBenefitValue = new BigDecimal(map.get("inBenefitValue").toString());
			
			BigDecimal outMetalBooked = new BigDecimal(map.get("outMetalBooked").toString());
			BigDecimal outMetalJama = new BigDecimal(map.get("outMetalJama").toString());
			BigDecimal outAmount = new BigDecimal(map.get("outAmount").toString());
			BigDecimal outBenefitValue = new BigDecimal(map.get("outBenefitValue").toString());
			
			// Counts how many of the three groups are entirely zero, and a row is dropped only
			// when all three are. For example, zero opening, an inward advance of 100 and zero
			// outward give a count of 2, so the row stays.
			int isAllZerros = 0;
			
			// compareTo ignores scale, so 0.000 counts as zero here, where equals would not.
			if(opeMetalBooked.compareTo(BigDecimal.ZERO) == 0 && opeMetalJama.compareTo(BigDecimal.ZERO) == 0 
					&& opeAmount.compareTo(BigDecimal.ZERO) == 0 && opeBenefitValue.compareTo(BigDecimal.ZERO) == 0){
				isAllZerros = 1;
			}
			
			if(inMetalBooked.compareTo(BigDecimal.ZERO) == 0 && inMetalJama.compareTo(BigDecimal.ZERO) == 0 
					&& inAmount.compareTo(BigDecimal.ZERO) == 0 && inBenefitValue.compareTo(BigDecimal.ZERO) == 0){
				isAllZerros++;
			}
			
			if(outMetalBooked.compareTo(BigDecimal.ZERO) == 0 && outMetalJama.compareTo(BigDecimal.ZERO) == 0 
					&& outAmount.compareTo(BigDecimal.ZERO) == 0 && outBenefitValue.compareTo(BigDecimal.ZERO) == 0){
				isAllZerros++;
			}
			
			if(isAllZerros != 3)
				finalList.add(map);
		}
		return finalList;
	}
	
	/**
	 * Lists each uncancelled scheme order with currentStatus 0 and an order date on or before
	 * toDate whose net metal or net advance is positive. The net sums all the order's uncancelled
	 * ledger entries, adding type 1 and subtracting any other type. The ledger entries are not
	 * bounded by their own dates; only the order date is compared with toDate.
	 */
	@Override
	public List<Map<String, Object>> getSavingSchemePendingMetalAndAdvances(int metalAdvanceFlag,
			LocalDate toDate, int schemeType, List<Integer> locationList) {
		List<Map<String, Object>> reportResponceModel = new ArrayList<>();
		Map<String, Object> totalMap = new HashMap<>();
		BigDecimal totalBalance = new BigDecimal(0);
		BigDecimal totalNetWt = new BigDecimal(0);
		StringBuilder locStr = new StringBuilder(100);
		StringBuilder schemeStr =new StringBuilder(50);

		if (!locationList.isEmpty()) {
			locStr.append(" and b.locationCode in (:locationList)");
		}
		if(schemeType > 0){
			schemeStr.append(" and b.schemeCode=:schemeType ");	
		}else{
			schemeStr.append("");	
		}
		// mobileNo takes the phone number when it is positive and the mobile number otherwise. The
		// HAVING clause keeps an order when either balance is above zero, so an order with metal 0
		// and advance 500 stays.
		StringBuilder queryString = new StringBuilder(1500).append(
				"select a.documentDate AS date,CONCAT(b.voucherSeries,'-',b.voucherNo) AS docNo, "
						+ "c.name AS customerName,(CASE WHEN c.phoneNo >0 THEN c.phoneNo ELSE c.mobileNo END) AS mobileNo, "
						+ "SUM(CASE WHEN a.transactionType = 1 THEN a.metal ELSE -a.metal END ) AS balanceNetWt, "
						+ "SUM(CASE WHEN a.transactionType = 1 THEN a.advance ELSE -a.advance END ) AS balanceAdvance,d.name AS locationName FROM SavingSchemeLedger a "
						+ "JOIN SavingSchemeMain b ON a.compCode = b.compCode AND a.tenantCode = b.tenantCode AND a.savingSchemeMainOwnCode = b.ownCode and b.documentDate<=:toDate ")
				.append(schemeStr).append(" AND b.cancelFlag =:cancelFlag AND b.currentStatus =:currentStatus").append(locStr)
				.append(" JOIN Customer c ON b.compCode = c.id.compCode AND b.tenantCode = c.id.tenantCode AND c.id.masterCode = b.personCode "
						+ "JOIN LocationMaster d ON d.id.compCode = b.compCode AND d.id.tenantCode = b.tenantCode "
						+ "AND d.id.masterCode = b.locationCode WHERE a.compCode =:compCode AND a.tenantCode =:tenantCode and a.cancelflag=:cancelFlag GROUP BY a.savingSchemeMainOwnCode "
						+ "having SUM(CASE WHEN a.transactionType = 1 THEN a.metal ELSE -a.metal END ) >0 "
						+ "Or SUM(CASE WHEN a.transactionType = 1 THEN a.advance ELSE -a.advance END )>0");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("cancelFlag", false);
		if(schemeType > 0){
			hqlQuery.setParameter("schemeType", schemeType);
		}
		// currentStatus is bound as byte 0, the same status the opening balance query uses.
		hqlQuery.setParameter("currentStatus", (byte) 0);
		if (!locationList.isEmpty()) {
			hqlQuery.setParameterList("locationList", locationList);
		}
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		if (!hqlQuery.list().isEmpty()) {
			reportResponceModel = hqlQuery.list();
			// Both balances are totalled across rows; for example advances 500 and 250 give a
			// totalBalance of 750.
			for (Map<String, Object> map : reportResponceModel) {
				map.put("date", dateUtility.convertTableDateToLocaldate(map.get("date").toString()));
				totalBalance = totalBalance.add(new BigDecimal(map.get("balanceAdvance").toString()));
				totalNetWt = totalNetWt.add(new BigDecimal(map.get("balanceNetWt").toString()));
			}
			// The totals row is keyed by docNo and carries only the two balance columns.
			totalMap.put("docNo", "Totals");
			totalMap.put("balanceAdvance", totalBalance);
			totalMap.put("balanceNetWt", totalNetWt);
			reportResponceModel.add(totalMap);
		}
		return reportResponceModel;
	}

	/**
	 * Adds one row labelled Opening Balance whose inWard is the net of the chosen column over
	 * uncancelled entries dated before fromDate. Type 1 is added and other types subtracted, and
	 * only orders with currentStatus 0 count; for example entries of 500 in and 200 out give 300.
	 * It reuses the caller's netWtStr and locStr, and binds locationList only when locStr is
	 * non-empty, so the two must stay in step.
	 */
	private void getOpeningBalance(LocalDate fromDate, StringBuilder netWtStr, StringBuilder locStr,
			List<Integer> locationList, List<Map<String, Object>> reportResponceModel,int schemeType) 
	{
		StringBuilder schemeString = new StringBuilder(50);
		if(schemeType > 0){
			schemeString.append(" and b.schemeCode=:schemeType ");
		}else{
			schemeString.append("");
		}
		Map<String, Object> openingBal = new HashMap<>();
		StringBuilder queryString = new StringBuilder(1200)
				.append("select 'Opening Balance' as customerName, "
						+ "SUM( CASE WHEN a.transactionType =1 THEN a."+ netWtStr+" "
								+ "ELSE  -a."+ netWtStr+"  END ) as inWard FROM SavingSchemeLedger  a")
				.append(" JOIN SavingSchemeMain b ON a.compCode=b.compCode AND a.tenantCode = b.tenantCode AND a.savingSchemeMainOwnCode = b.ownCode "
						+ "AND b.cancelFlag =:cancelFlag AND b.currentStatus =:currentStatus "+schemeString+" ")
				.append(locStr)
				.append(" "
						+ "WHERE a.cancelflag =:cancelFlag  AND a.documentDate <:fromDate and a.compCode=:compCode and a.tenantCode =:tenantCode");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("currentStatus", (byte) 0);
		hqlQuery.setParameter("cancelFlag", false);
		if(schemeType > 0){
			hqlQuery.setParameter("schemeType", schemeType);
		}
		if (!locStr.toString().isEmpty()) {
			hqlQuery.setParameterList("locationList", locationList);
		}
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// An aggregate query without GROUP BY yields one row. When no entries match, SUM returns
		// null, so the inWard check below leaves the row out.
		openingBal = (Map<String, Object>) hqlQuery.uniqueResult();
		BigDecimal inWard =(BigDecimal)openingBal.get("inWard");
		if(!openingBal.isEmpty() && inWard !=null ){
		// append the opening balance row to the list
			reportResponceModel.add(openingBal);
		}
	}

}

/*
 * Builds customer-order and saving-scheme reports of metal, fine weight and cash advance held
 * against orders, scoped to the caller's company and tenant codes.
 * customerOrderMetalAdvanceReports turns a loose request map into typed filters and picks one
 * builder by report type. Each builder assembles a native SQL or HQL string from optional
 * fragments for location, item type, order or scheme type and metal/advance mode, binds the same
 * named parameters, and reshapes the result rows in Java with date conversion, derived balances
 * and a trailing totals row. The two getPageResult methods instead write aggregated rows into
 * customer_order_details under a report id. The table, count and order-wise list methods read
 * those rows back, so the insert must run first with the same id.
 */
package com.acme.scm.service.reports;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.core.utility.ListUtilities;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import com.acme.scm.service.masterService.ScmMasterService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Holds only injected collaborators set once in the constructor and keeps no per-request state, so
 * concurrent calls share nothing but these beans.
 */
@Service
public class CustomerOrderMetalAdvanceReportsImpl extends BaseTransactionServiceForSCM implements CustomerOrderMetalAdvanceReports {

	/**
	 * Supplies both query creation and the tenant identity whose company and tenant codes are
	 * bound into every query as compCode and tenantCode.
	 */
	private SCMDataRepository scmDataRepository;
	private DateUtility dateUtility;
	/**
	 * Used only to re-sort the between-dates transaction list on its docSeqNo key.
	 */
	private ListUtilities listUtilities;
	/**
	 * Used only by the order register, which passes each finished row to its checkDateFields.
	 */
	private CustomerOrderNotDeliveredToGoldSmithReport custReport;
	/**
	 * Used only to expand the requested location code into the location list that feeds every "in
	 * (:locationList)" filter.
	 */
	private ScmMasterService scmMasterService;

	/**
	 * Constructor injection leaves every dependency set before any report method can run.
	 */
	@Autowired
	public CustomerOrderMetalAdvanceReportsImpl(SCMDataRepository scmDataRepository, DateUtility dateUtility,
			ListUtilities listUtilities, CustomerOrderNotDeliveredToGoldSmithReport custReport,ScmMasterService scmMasterService) {
		super();
		this.scmDataRepository = scmDataRepository;
		this.dateUtility = dateUtility;
		this.listUtilities = listUtilities;
		this.custReport = custReport;
		this.scmMasterService = scmMasterService;
	}

	//COMMON MAIN METHOD
	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> customerOrderMetalAdvanceReports(Map<String, Object> requestMap, int reportType) {
		// Each optional key falls back to the default declared here. Values are read through
		// toString, so numbers and numeric strings both parse, and a non-numeric string throws
		// NumberFormatException. A reportType outside 3 to 6 matches no case and returns this
		// empty list.
		List<Map<String, Object>> reportResponceModel = new ArrayList<>();
		List<Integer> locationList = new ArrayList<>();
		// When a date key is absent, all three dates keep the same fixed default, so a report
		// asked for without dates still runs, using that default range.
		LocalDate fromDate = LocalDate.of(1999, 1, 1);
		LocalDate toDate = LocalDate.of(1999, 1, 1);
		LocalDate asOnDate = LocalDate.of(1999, 1, 1);
		int itemType = 0;
		// A default of 3 makes the order-wise builders include metal, fine weight and advance
		// columns together. checkBal defaults to 1, which makes the as-on report test the net
		// metal balance.
		int metalAdvanceFlag = 3;
		int checkBal = 1;
		int reportFlag = 0;
		int orderTypeFlag = 0;
		long tempVar = 0;
		int locationCode = 0;
		// Without a locationCode, locationList stays empty and every builder drops its location
		// filter. locationCode also stays 0, which the order register and as-on report read as
		// "group and label by branch".
		if (requestMap.containsKey("locationCode")) {
			locationCode =  Integer.valueOf(requestMap.get("locationCode").toString());
			locationList = scmMasterService.getChildList(Integer.valueOf(requestMap.get("locationCode").toString()),
					"com.acme.scm.core.persistence.LocationMaster", false);
		}
		if (requestMap.containsKey("fromDate")) {
			fromDate = dateUtility.getLocalDateFormattedString(requestMap.get("fromDate").toString());
		}
		if (requestMap.containsKey("toDate")) {
			toDate = dateUtility.getLocalDateFormattedString(requestMap.get("toDate").toString());
		}
		if (requestMap.containsKey("asOnDate")) {
			asOnDate = dateUtility.getLocalDateFormattedString(requestMap.get("asOnDate").toString());
		}
		if (requestMap.containsKey("itemType")) {
			itemType = Integer.valueOf(requestMap.get("itemType").toString());
		}
		if (requestMap.containsKey("metalAdvanceFlag")) {
			metalAdvanceFlag = Integer.valueOf(requestMap.get("metalAdvanceFlag").toString());
		}
		if (requestMap.containsKey("checkBal")) {
			checkBal = Integer.valueOf(requestMap.get("checkBal").toString());
		}
		if (requestMap.containsKey("orderType")) {
			orderTypeFlag = Integer.valueOf(requestMap.get("orderType").toString());
		}
		// Unlike the other keys, reportFlag is cast rather than parsed, so the value must already
		// be an Integer. A String here throws ClassCastException, while a null value is skipped
		// and leaves the flag at 0.
		if (requestMap.containsKey("reportFlag") && requestMap.get("reportFlag") != null) {
			reportFlag = (int) requestMap.get("reportFlag");
		}
		// tempVar is passed on as the report id whose rows in customer_order_details the
		// order-wise list reads back.
		if (requestMap.containsKey("tempVar")) {
			tempVar =  Long.valueOf(requestMap.get("tempVar").toString());
		}
		if(requestMap.containsKey("locationCode")) {
			locationCode =  Integer.valueOf(requestMap.get("locationCode").toString());
		}
		switch (reportType) {
			//ORDER REGISTER REPORT
			case 3:
				reportResponceModel = getOrdeRegister(fromDate, toDate, itemType, locationList,locationCode);
				break;
			case 4:
				// reportFlag 11 routes report type 4 to the saving-scheme ledger. There
				// orderTypeFlag is used as a scheme code, and -1 means every scheme.
				if(reportFlag == 11) {
					reportResponceModel = getSavingSchemePendingMetalAndAdvancesReport(metalAdvanceFlag, fromDate, toDate, itemType, locationList, orderTypeFlag);
				} else {
					//Order wise reports
					reportResponceModel = getOrderWisePendingMetalAndAdvancesReport(metalAdvanceFlag, fromDate, toDate,
							itemType, locationList, orderTypeFlag, tempVar);
				}
				break;
			case 5:
				reportResponceModel = getPendingMetalAndAdvancesOnOrderReport(metalAdvanceFlag, asOnDate, itemType,
						locationList, checkBal,locationCode);
				break;
			case 6:
				reportResponceModel = getCustomerAdvanceMetalTransactionsBetweenTwoDates(metalAdvanceFlag, fromDate,
						toDate, itemType, locationList);
				break;
		}
		return reportResponceModel;
	}
	
	//ORDER REGISTER REPORT
	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> getOrdeRegister(LocalDate fromDate, LocalDate toDate, int itemType, List<Integer> locationList,int locationCode) {
		// Runs two queries over the same orders: one row per order with weights and delivery data,
		// then one row per order with metal and advance movements. It merges them in memory by
		// ownCode. Derived fields are then added to each merged row: pendingDays, netSale,
		// salesBillDate and a '*' prefix on cancelled order numbers.
		StringBuilder locStr = new StringBuilder(500);
		StringBuilder joinStr = new StringBuilder(500);
		BigDecimal metalReceipt = new BigDecimal(0);
		BigDecimal metalIssue = new BigDecimal(0);
		LocalDate todaysDate = dateUtility.getLocalDate();
		// The location clause is shared word for word by both queries, so both must bind
		// locationList under the same condition.
		if (!locationList.isEmpty()) {
			locStr.append(" and b.locationCode in (:locationList)");
		}
		// With no specific location, location_master is joined a second time through branchCode,
		// so rows are labelled, grouped and sorted by branch rather than by location.
		if(locationCode == 0) {
			joinStr.append(" JOIN location_master l1 ON l.compCode=l1.compCode AND l.tenantCode=l1.tenantCode AND l.branchCode=l1.masterCode");
		}
		List<Map<String, Object>> reportResponceModel = new ArrayList<>();
		List<Map<String, Object>> reportResponceModel1 = new ArrayList<>();
		
		// MAIN QUERY
		StringBuilder queryString = new StringBuilder(1650)
				.append(" select b.ownCode  As ownCode , b.documentDate AS date,c.name AS customerName,"
						+ "CONCAT(b.voucherSeries,'-',b.voucherNo) AS orderNo,'' AS billDate,");
		// The branch column exists only in the branch-grouped form, so rows for a specific
		// location carry no "branch" key.
		if (locationCode == 0) {
		 queryString.append(" l1.name as branch, ");
		}
		// The zero and empty placeholder columns make every row already hold the keys the merge
		// loop overwrites. A delivery date stored as '1900-01-01' comes back as null. Only order
		// items with entryClubPosition 1 are summed into orderWt, and only non-cancelled tracking
		// rows whose voucherTypeCode matches the bound value are joined.
		queryString.append(" SUM(COALESCE(d.qtyInUnitNet,0)) AS orderWt, "
				+ " (case when t.deliveryDate = '1900-01-01' then null else t.deliveryDate end ) AS deliveryDate, 0 AS metalReceipt,0 AS metalIssue,0 AS advance ,'' AS issueVoucherNo "
				+ " ,b.documentOwnCode as documentownCode ,case when c.phoneNo>0 then c.phoneNo else c.mobileNo end as phoneNo "
				+ " ,b.currentStatus as currentStatus ,b.rateFreezed as rateFreezed,0 as voucherTypeCode "
				+ " FROM order_main b  LEFT JOIN order_item d ON b.compCode=d.compCode AND b.tenantCode = d.tenantCode AND b.ownCode = d.orderMainOwnCode "
				+ " AND d.entryClubPosition =1  JOIN customer c ON b.compCode=c.compCode AND b.tenantCode = c.tenantCode AND b.personCode = c.masterCode "
				+ " left JOIN order_item_tracking e ON d.compCode=e.compCode AND d.tenantCode = e.tenantCode  AND d.ownCode = e.orderItemOwnCode AND "
				+ "e.voucherTypeCode=:voucherTypeCode AND e.cancelFlag=:cancelFlag"
				+ "  left JOIN tracking_schedule t ON e.ownCode = t.TrackingOwnCode "
				+ "JOIN location_master l ON b.compCode=l.compCode AND b.tenantCode=l.tenantCode AND b.locationCode=l.masterCode");
		
		// The document-date BETWEEN is inclusive at both ends. The same cancelFlag parameter
		// filters both the tracking join and the order itself.
		queryString
				.append(joinStr + " where b.compCode = :compCode AND b.tenantCode =:tenantCode " + " "
						+ "AND b.documentDate BETWEEN :fromDate and :toDate "
						+ "and b.orderType =:orderType AND b.cancelFlag=:cancelFlag ")
				.append(locStr);
				// Grouping by location or branch together with ownCode yields one row per order.
				// Orders are listed by location or branch name, then by date.
				if (locationCode == 0) {
					 queryString.append(" GROUP BY l1.masterCode,b.ownCode ORDER BY  l1.name,b.documentDate ");
				} else {
		            queryString.append(" GROUP BY l.masterCode,b.ownCode ORDER BY  l.name,b.documentDate ");
				}
		Query hqlQuery = scmDataRepository.createSQLQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("voucherTypeCode", 4);
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		// orderType is bound as a byte, matching how the column is compared. Both queries use the
		// same value, so their order sets line up for the merge.
		hqlQuery.setParameter("orderType", (byte) 2);
		hqlQuery.setParameter("cancelFlag", false);
		if (!locationList.isEmpty()) {
			hqlQuery.setParameterList("locationList", locationList);
		}
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		reportResponceModel = hqlQuery.list();
		//SUB QUERY
		StringBuilder queryStr = new StringBuilder(1305)
				.append(" SELECT  b.ownCode As ownCode,"
						+ "  MAX(CASE WHEN a.isOrderCancelled =:cancelled "
						+ "OR a.isOrderComplete=:complete THEN a.documentDate ELSE null END ) AS billDate,"
						+ " MAX(CASE WHEN a.isOrderCancelled =:cancelled OR a.isOrderComplete=:complete  "
						+ "THEN CONCAT(a.voucherSeries, '-', a.voucherNo) ELSE '' END) AS issueVoucherNo," 
						+ " SUM(CASE WHEN a.transactionType = 1 AND a.voucherTypeCode <> :salesVoucherType THEN COALESCE(a.metal ,0) ELSE ( "
						+ " CASE WHEN a.transactionType = 2  "
						+ "AND a.voucherTypeCode <> :salesVoucherType "
						+ " THEN COALESCE(- a.metal ,0) "
						+ " ELSE 0 "
						+ " END )"
						+ "END) AS metalReceipt, "
						+ " SUM(CASE WHEN  a.transactionType = 2 "
						+ "AND a.voucherTypeCode = :salesVoucherType"
						+ " THEN COALESCE(a.metal,0) ELSE 0 "
						+ " END ) AS metalIssue, "
						+ " SUM(CASE WHEN a.transactionType = 1 "			
						+ " AND a.voucherTypeCode <> :salesVoucherType THEN COALESCE(a.advance,0) ELSE COALESCE(- a.advance,0) END) AS advance, "
						+ " COALESCE(MAX(a.voucherTypeCode),0) AS voucherTypeCode,MAX(COALESCE(a.isOrderCancelled,0)) AS orderCancelled ")
				.append(" FROM order_main b "
						+ "  JOIN  order_metal_advance a ON a.compCode = b.compCode AND "
						+ "a.tenantCode = b.tenantCode AND a.orderMainOwnCode = b.ownCode"
						+ " AND a.cancelFlag=:cancelFlag "
						+ " WHERE b.compCode = :compCode "
						+ "AND b.tenantCode =:tenantCode AND b.documentDate BETWEEN :fromDate and :toDate  "
						+ "AND b.orderType =:orderType AND b.cancelFlag=:cancelFlag ").append(locStr)
				.append(" GROUP BY  b.ownCode  ORDER BY  b.documentDate ");
		// For each order, billDate and issueVoucherNo are taken only from entries flagged
		// cancelled or complete. metalReceipt adds type 1 metal and subtracts type 2 metal,
		// leaving out salesVoucherType entries. metalIssue sums type 2 metal on salesVoucherType.
		// advance adds type 1 non-sales advance and subtracts all other advance. Example: type 1
		// metal 10 on voucher 4, type 2 metal 3 on another non-sales voucher, and type 2 metal 6
		// on voucher 5 give metalReceipt 7 and metalIssue 6.
		Query hqlQuery1 = scmDataRepository.createSQLQuery(queryStr.toString());
		hqlQuery1.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery1.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery1.setParameter("salesVoucherType", 5);
		hqlQuery1.setParameter("fromDate", fromDate);
		hqlQuery1.setParameter("toDate", toDate);
		hqlQuery1.setParameter("orderType", (byte) 2);
		hqlQuery1.setParameter("cancelFlag", false);
		// Both flags are compared with 1, so an entry counts towards billDate and issueVoucherNo
		// if either the cancelled or the complete flag is set.
		hqlQuery1.setParameter("cancelled", (byte)1);
		hqlQuery1.setParameter("complete", (byte)1);
		if (!locationList.isEmpty()) {
			hqlQuery1.setParameterList("locationList", locationList);
		}
		hqlQuery1.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		reportResponceModel1 = hqlQuery1.list();
		// Nested scan, so cost grows with orders times movement rows. A match needs ownCode values
		// of equal type from both queries, since Object.equals is used. Every non-matching inner
		// row calls putIfAbsent, which gives any order that is not cancelled an orderCancelled of
		// 0, provided the sub query returned some other order.
		for (Map<String, Object> map : reportResponceModel) {
			boolean matchRecord = false;
			for (Map<String, Object> map1 : reportResponceModel1) {
				if (map.get("ownCode").equals(map1.get("ownCode"))) {
					map.put("billDate", map1.get("billDate"));
					map.put("issueVoucherNo", map1.get("issueVoucherNo"));
					map.put("metalReceipt", map1.get("metalReceipt"));
					map.put("metalIssue", map1.get("metalIssue"));
					map.put("advance", map1.get("advance"));
					map.put("orderCancelled", map1.get("orderCancelled"));
					map.put("voucherTypeCode", map1.get("voucherTypeCode"));
					// orderCancelled is the MAX of isOrderCancelled, so one cancelled entry marks
					// the whole order. Example: "A-12" becomes "*A-12".
					if (Integer.valueOf(map1.get("orderCancelled").toString()) == 1) {
						//orderNo = * Added at begening of order number of Cancelled  Orders
						String newOrderNo = "*".concat(map.get("orderNo").toString());
						map.put("orderNo", newOrderNo);
					}
					matchRecord = true;
				} else {
					map.putIfAbsent("orderCancelled", 0);
				}
			}
			// An order with no metal or advance entries gets zero amounts. It keeps the
			// placeholder voucherTypeCode 0 from the main query, so it later gets an empty
			// salesBillDate.
			if (!matchRecord) {
				map.put("metalReceipt", BigDecimal.ZERO);
				map.put("metalIssue", BigDecimal.ZERO);
				map.put("advance", BigDecimal.ZERO);
			} 
			//Reading metal receipt and metal issue to calculate the net sale
			 metalReceipt = new BigDecimal((map.get("metalReceipt").toString()));
			 metalIssue = new BigDecimal((map.get("metalIssue").toString()));
			 int voucherTypeCode =  Integer.valueOf((map.get("voucherTypeCode").toString()));

			// compareToIgnoreCase("") is greater than zero for any non-empty string, so an order
			// with an issue voucher number shows 0 pending days. Otherwise pendingDays counts days
			// from the order date to today. The date's toString must be ISO yyyy-MM-dd for
			// LocalDate.parse. Example: an order dated 10 days ago with no issue voucher shows 10.
			if (map.get("issueVoucherNo").toString().compareToIgnoreCase("") > 0) {
				map.put("pendingDays", 0L);
			} else {
				map.put("pendingDays",
						dateUtility.getDifference(LocalDate.parse(map.get("date").toString()), todaysDate, ChronoUnit.DAYS));
			}
			custReport.checkDateFields(map);
			// Net sale is issue minus receipt, floored at zero. Example: issue 8 and receipt 5
			// give 3, while issue 6 and receipt 7 give 0.
			if ((metalIssue.subtract(metalReceipt).compareTo(BigDecimal.ZERO) >= 0)) {
				map.put("netSale",metalIssue.subtract(metalReceipt));
			} else {
				map.put("netSale",new BigDecimal(0));
			}
			// voucherTypeCode here is the highest voucher type among the order's entries. Only 5
			// or 18 copy the bill date into salesBillDate; any other value leaves it empty.
			if (voucherTypeCode == 5 || voucherTypeCode == 18) {
				map.put("salesBillDate", map.get("billDate"));
			} else {
				map.put("salesBillDate", "");
			}
		}
		return reportResponceModel;

	}

	/**
	 * Writes one aggregated row per order into customer_order_details under reportId, using a
	 * single INSERT IGNORE ... SELECT, and returns null. Field1 to Field5 hold date, order number,
	 * phone, location or branch name and customer name. Field6 to Field9 hold metal opening,
	 * inward, outward and closing, Field10 to Field13 advance, Field14 to Field17 fine weight, and
	 * Field18 to Field25 zero. The transaction is read-write and rolls back on any exception.
	 */
	@SuppressWarnings("unchecked")
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public Map<String, Object> getPageResultOrderWisePendingMetalAndAdvancesReport(int metalAdvanceFlag,
			LocalDate fromDate, LocalDate toDate, int itemType, List<Integer> locationList, int orderTypeFlag,
			long reportId, int locationCode) {
		// orderTypeFlag 1 selects order type 2, 2 selects type 3, and 3 selects both. Any other
		// value leaves the list that is bound to "IN (:orderType)" empty.
		List<Byte> orderType = new ArrayList<>();
		if (orderTypeFlag == 1) {
			orderType.add((byte) 2);
		}
		if (orderTypeFlag == 2) {
			orderType.add((byte) 3);
		}
		if (orderTypeFlag == 3) {
			orderType.add((byte) 2);
			orderType.add((byte) 3);
		}
		StringBuilder insertStr = new StringBuilder(100);
		StringBuilder queryResult = new StringBuilder(1500);
		StringBuilder netWtStr = new StringBuilder(2783);
		StringBuilder whrStr = new StringBuilder(500);
		StringBuilder locStr = new StringBuilder(500);
		StringBuilder havingStr = new StringBuilder(150);
		StringBuilder grpStr =  new StringBuilder(500);

		// Each group of four columns follows the same rule. Opening is type 1 minus everything
		// else dated before fromDate. Inward is type 1 within the range, outward is type 2 within
		// the range, and closing is opening plus inward minus outward. Example: before fromDate,
		// type 1 of 10 and type 2 of 4 give opening 6. Within the range, type 1 of 5 and type 2 of
		// 3 give closing 8.
		netWtStr.append(
				// METAL
				" SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <   :fromDate  THEN a.metal  ELSE (  "
						+ "CASE WHEN a.documentDate <:fromDate  THEN - a.metal  ELSE 0   END) END) AS Field6,  "
						+ "SUM(CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN :fromDate AND :toDate "
						+ "THEN a.metal ELSE 0 END) as Field7,  SUM(CASE WHEN a.transactionType = 2 "
						+ "AND a.documentDate BETWEEN :fromDate AND :toDate "
						+ "THEN a.metal ELSE 0 END) AS Field8,  (SUM(CASE WHEN a.transactionType = 1 "
						+ "AND a.documentDate <   :fromDate  THEN a.metal  ELSE (  CASE WHEN a.documentDate <   "
						+ ":fromDate  THEN - a.metal  ELSE 0   END) END)+ SUM(CASE WHEN a.transactionType = 1 "
						+ "AND a.documentDate BETWEEN  :fromDate  AND :toDate   THEN a.metal ELSE 0 END)-SUM(  "
						+ "CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN  :fromDate  AND :toDate   "
						+ "THEN a.metal ELSE 0 END)) AS Field9,  " // ADVANCE
						+ "SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <  :fromDate  THEN a.advance ELSE ( "
						+ " CASE WHEN a.documentDate <:fromDate  THEN - a.advance ELSE 0  END ) END) AS Field10,  "
						+ "SUM(CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN  :fromDate  AND :toDate   THEN a.advance ELSE 0 END) "
						+ "AS Field11,  SUM(CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN  :fromDate  AND :toDate   THEN a.advance ELSE 0 END) "
						+ "AS Field12,  (SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <  :fromDate  THEN a.advance ELSE (  "
						+ "CASE WHEN a.documentDate <   :fromDate  THEN - a.advance ELSE 0  END ) END) +SUM(  CASE WHEN a.transactionType = 1 "
						+ "AND a.documentDate BETWEEN  :fromDate  AND :toDate   THEN a.advance ELSE 0 END)- SUM(  "
						+ "CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN  :fromDate  AND :toDate   "
						+ "THEN a.advance ELSE 0 END)) AS Field13,  " // FINE WEIGHT
						+ "SUM(CASE WHEN a.transactionType = 1 AND a.documentDate < :fromDate  THEN a.fineWt  ELSE  (CASE WHEN a.documentDate < "
						+ ":fromDate  THEN -a.fineWt ELSE 0 END) END) AS Field14,  SUM(CASE WHEN a.transactionType = 1 AND a.documentDate "
						+ "BETWEEN  :fromDate  AND  :toDate THEN a.fineWt ELSE 0 END) AS Field15,  SUM(CASE WHEN a.transactionType = 2 "
						+ "AND a.documentDate BETWEEN  :fromDate  AND  :toDate THEN a.fineWt ELSE 0 END) AS Field16,  "
						+ "(SUM(CASE WHEN a.transactionType = 1 AND a.documentDate < :fromDate  THEN a.fineWt  ELSE(CASE WHEN a.documentDate < "
						+ ":fromDate  THEN - a.fineWt ELSE 0 END) END) +SUM(  CASE WHEN a.transactionType = 1 "
						+ "AND a.documentDate BETWEEN  :fromDate  AND  :toDate THEN a.fineWt ELSE 0 END)- SUM(  "
						+ "CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN  :fromDate  AND  :toDate THEN a.fineWt ELSE 0 END)) "
						+ "AS Field17 ");
		// In the combined mode, an order is kept if any metal or advance column is nonzero. Fine
		// weight columns are not tested.
		havingStr.append(
				" HAVING (Field6<>0 OR Field7<>0 OR Field8<>0 OR Field9<>0 OR Field10<>0 OR Field11<>0 OR Field12<>0 OR Field13<>0) ");
		// INSERT ... SELECT maps columns by position, so this list must name exactly the Field
		// columns that netWtStr selects, in the same order.
		insertStr.append(
				" Field6,Field7, Field8, Field9,Field10, Field11,Field12, Field13,Field14,Field15,Field16,Field17, ");

		// METAL NET WT
		// METAL FINE WT
		if (metalAdvanceFlag == 1) {
			// Metal mode discards the combined fragments and selects only metal and fine weight.
			// Field10 to Field13 are not written for these rows.
			netWtStr = new StringBuilder(1794);
			havingStr = new StringBuilder(100);
			insertStr = new StringBuilder(150);
			netWtStr.append(
					" SUM(  CASE WHEN a.transactionType = 1 AND a.documentDate <:fromDate THEN a.metal  ELSE ("
							+ "CASE WHEN a.documentDate <:fromDate  THEN - a.metal  ELSE 0   END) END) AS Field6,  "
							+ "SUM(CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN :fromDate AND :toDate "
							+ "THEN a.metal ELSE 0 END) as Field7,  SUM(CASE WHEN a.transactionType = 2 "
							+ "AND a.documentDate BETWEEN :fromDate AND :toDate "
							+ "THEN a.metal ELSE 0 END) AS Field8,  (SUM(CASE WHEN a.transactionType = 1 "
							+ "AND a.documentDate <   :fromDate  THEN a.metal  ELSE (CASE WHEN a.documentDate <   "
							+ ":fromDate  THEN - a.metal  ELSE 0   END) END)+ SUM(CASE WHEN a.transactionType = 1 "
							+ "AND a.documentDate BETWEEN  :fromDate  AND :toDate THEN a.metal ELSE 0 END)-SUM(  "
							+ "CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN  :fromDate  AND :toDate "
							+ "THEN a.metal ELSE 0 END)) AS Field9,  " 
							+ "SUM(CASE WHEN a.transactionType = 1 AND a.documentDate < :fromDate  THEN a.fineWt  ELSE  (CASE WHEN a.documentDate "
							+ "< :fromDate  THEN -a.fineWt ELSE 0 END) END) AS Field14,  SUM(CASE WHEN a.transactionType = 1 AND a.documentDate "
							+ "BETWEEN  :fromDate  AND  :toDate THEN a.fineWt ELSE 0 END) AS Field15,  SUM(CASE WHEN a.transactionType = 2 "
							+ "AND a.documentDate BETWEEN  :fromDate  AND  :toDate THEN a.fineWt ELSE 0 END) AS Field16,  "
							+ "(SUM(CASE WHEN a.transactionType = 1 AND a.documentDate < :fromDate  THEN a.fineWt  ELSE(CASE WHEN a.documentDate "
							+ "< :fromDate  THEN -a.fineWt ELSE 0 END) END) +SUM(  CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN  "
							+ ":fromDate  AND  :toDate THEN a.fineWt ELSE 0 END)- SUM(  CASE WHEN a.transactionType = 2 AND a.documentDate "
							+ "BETWEEN  :fromDate  AND  :toDate THEN a.fineWt ELSE 0 END)) AS Field17 ");
			// Ledger entries with zero metal are dropped before grouping, so advance-only entries
			// cannot create a metal row.
			whrStr.append(" AND a.metal != 0 ");
			havingStr.append(" HAVING (Field6<>0 OR Field7<>0 OR Field8<>0 OR Field9<>0) ");
			insertStr.append(" Field6,Field7, Field8, Field9,Field14, Field15, Field16, Field17,");
		}
		// ADVANCE
		else if (metalAdvanceFlag == 2) {
			// Advance mode selects only Field10 to Field13 and ignores entries with zero advance.
			netWtStr = new StringBuilder(1000);
			havingStr = new StringBuilder(100);
			insertStr = new StringBuilder(100);
			netWtStr.append(
					" SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <  :fromDate  THEN a.advance ELSE ("
							+ "  CASE WHEN a.documentDate <   :fromDate  THEN - a.advance ELSE 0  END ) END) "
							+ "AS Field10,  SUM(CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN  :fromDate  AND :toDate   THEN a.advance ELSE 0 END) "
							+ "AS Field11,  SUM(CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN  :fromDate  AND :toDate   THEN a.advance ELSE 0 END) "
							+ "AS Field12,  (SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <  :fromDate  THEN a.advance ELSE ( "
							+ " CASE WHEN a.documentDate <   :fromDate  THEN - a.advance ELSE 0  END ) END) +SUM(  CASE WHEN a.transactionType = 1 "
							+ "AND a.documentDate BETWEEN  :fromDate  AND :toDate   THEN a.advance ELSE 0 END)- SUM(  "
							+ "CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN  :fromDate  AND :toDate   "
							+ "THEN a.advance ELSE 0 END)) AS Field13 ");

			whrStr.append(" AND a.advance != 0 ");
			havingStr.append(" HAVING (Field10<>0 OR Field11<>0 OR Field12<>0 OR Field13<>0) ");
			insertStr.append(" Field10, Field11,Field12, Field13, ");
		}
		// The location clause is placed inside the order_main join condition rather than in WHERE.
		// Because that join is inner, it still excludes entries from other locations.
		if (!locationList.isEmpty()) {
			locStr.append(" and b.locationCode in (:locationList)");
		}
		// Despite its name, grpStr adds the branch join used for the Field4 name and for ordering
		// when no location was requested.
		if (locationCode == 0) {
		grpStr.append(" JOIN location_master l1 ON l.compCode = l1.compCode AND l.tenantCode = l1.tenantCode AND l.branchCode = l1.masterCode ");
		}
		// OwnCode is always written as 0 and ReportId comes from the bound parameter. With INSERT
		// IGNORE, MySQL skips a row that would break a unique key instead of failing the
		// statement.
		queryResult.append(
				" INSERT IGNORE INTO customer_order_details   (OwnCode, CompCode, TenantCode, ReportId,Field1,Field2, Field3, "
						+ "Field4, Field5, ").append(insertStr)
				.append(" Field18,Field19,Field20,Field21,Field22,Field23,Field24,Field25) "
						+ " SELECT 0 As OwnCode,a.compCode As CompCode,a.tenantCode As TenantCode,:reportID as ReportId,  "
						+ " a.documentDate AS Field1,  CONCAT(b.voucherSeries, '-', b.voucherNo) AS Field2, "
						+ " (CASE WHEN c.phoneNo > 0 THEN c.phoneNo ELSE c.mobileNo END) AS Field3, ");
		// Field4 holds the branch name when locationCode is 0 and the location name otherwise.
		// coalesce turns a missing name into an empty string.
		if (locationCode == 0) {
			queryResult.append(" coalesce(l1.name,'') AS Field4, ");
		} else {
			queryResult.append(" coalesce(l.name,'') AS Field4, ");
		}
		queryResult.append(" coalesce(c.name,'') AS Field5, ")
				.append(netWtStr)
				.append(" ,0 As Field18,0 As Field19,0 As Field20,0 As Field21,0 As Field22,0 As Field23,0 As Field24,0 As Field25 "
						+ " FROM order_metal_advance a  JOIN order_main b ON a.compCode = b.compCode AND a.tenantCode = b.tenantCode AND b.orderType IN (:orderType)  AND a.orderMainOwnCode = b.ownCode "
						+ " AND b.itemType = :itemType AND b.cancelFlag =:cancelFlag ").append(locStr)
				.append(" left JOIN customer c ON b.compCode = c.compCode AND b.tenantCode = c.tenantCode  AND c.masterCode = b.personCode "
						+ " left JOIN location_master l ON b.compCode = l.compCode AND b.tenantCode = l.tenantCode AND b.locationCode = l.masterCode ")
                .append(grpStr)
                .append(" WHERE a.compCode =:compCode  AND a.tenantCode = :tenantCode AND a.cancelFlag =:cancelFlag "
						+ whrStr);
		// One row per order and location. The HAVING clause uses the select aliases, which MySQL
		// accepts.
		queryResult.append(" GROUP BY a.orderMainOwnCode,b.locationCode  ").append(havingStr);
		// With the branch layout, the SQL orders rows by Field4, resolved here as the selected
		// branch-name alias.
		if (locationCode == 0) {
			queryResult.append(" order by Field4,a.documentDate,c.name  ");
		} else {
			queryResult.append(" order by  a.documentDate,c.name  ");
		}
		Query sqlQuery = scmDataRepository.createSQLQuery(queryResult.toString());
		sqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		sqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		sqlQuery.setParameter("fromDate", fromDate);
		sqlQuery.setParameter("toDate", toDate);
		sqlQuery.setParameterList("orderType", orderType);
		sqlQuery.setParameter("cancelFlag", false);
		sqlQuery.setParameter("itemType", itemType);
		sqlQuery.setParameter("reportID", reportId);
		if (!locationList.isEmpty()) {
			sqlQuery.setParameterList("locationList", locationList);
		}
		// The affected-row count is discarded. Callers read the inserted rows through the report
		// id.
		sqlQuery.executeUpdate();
		return null;
	}
	/**
	 * Reads the stored rows for reportID for display. Without totalFlag it returns one page:
	 * firstResult = (pageNo - 1) * limit, so page 3 with 20 per page starts at row 40 and returns
	 * at most 20 rows. With totalFlag it returns every row. pageNo is expected to be 1 or more.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> getTableResultOfOrderWisePendingMetalAndAdvance(long reportID, int pageNo,
			int limitOfRecordsForOnePage, boolean totalFlag, String searchStr) {
		int firstResult = (pageNo - 1) * limitOfRecordsForOnePage;
		List<Map<String, Object>> reportResponceModel = new ArrayList<>();
		TenantIdentity tenantIdentity = scmDataRepository.getTenantIdentity();
		StringBuilder queryString = null;
		queryString = new StringBuilder(500)
				.append(" select Field4 as Field4,Field1 as Field1,Field5 as Field5,Field2 as Field2,Field6 as Field6,Field14 as Field14,  "
						+ "Field10 as Field10,Field7 as Field7,Field15 as Field15,Field11 as Field11,Field8 as Field8,Field16 as Field16,  "
						+ "Field12 as Field12, Field9 as Field9, case when Field9 = '0' then 0 else Field17 end as Field17,Field13 as Field13 "
						+ "  FROM  customer_order_details  WHERE compCode=:compCode  AND tenantCode=:tenantCode  AND reportID=:reportID ");
		// A search term restricts rows to customer names (Field5) that contain it anywhere. The
		// term is bound inside % wildcards rather than concatenated into the SQL.
		if (searchStr != null && searchStr != "") {
			queryString.append(" AND Field5 LIKE :searchStr ");
		}
		queryString.append(" order by Field1 ");
		Query hqlQuery = scmDataRepository.createSQLQuery(queryString.toString());
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("reportID", reportID);
		if (searchStr != null && searchStr != "") {
			hqlQuery.setParameter("searchStr", "%" + searchStr + "%");
		}
		if (!totalFlag) {
			hqlQuery.setFirstResult(firstResult);
			hqlQuery.setMaxResults(limitOfRecordsForOnePage);
		}
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		reportResponceModel = hqlQuery.list();
		if (!reportResponceModel.isEmpty()) {
			for (Map<String, Object> map : reportResponceModel) {
				// A "date" key converted from the stored Field1 is added, and the raw Field1 stays
				// in the row.
				map.put("date", 
						dateUtility.convertTableDateToLocaldate(map.get("Field1").toString()));
			}
		}
		return reportResponceModel;

	}

	@Override
	public long getCountOrderWisePendingMetalAndAdvancesReport(long reportID, Map<String, Object> requestMap) {
		TenantIdentity tenantIdentity = scmDataRepository.getTenantIdentity();
		long recordCount = 0;
		String queryString = " SELECT COUNT(*) as countOfResultRecords FROM  CustomerOrderDetails  "
				+ " WHERE compCode=:compCode  AND tenantCode=:tenantCode AND reportID=:reportID ";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("reportID", reportID);
		recordCount = (long) hqlQuery.uniqueResult();
		return recordCount;
	}

	/**
	 * Reads back rows that getPageResultOrderWisePendingMetalAndAdvancesReport stored under
	 * reportId. metalAdvanceFlag picks the columns: 1 gives net and fine weight, 3 adds advance,
	 * and 2 gives advance only. Closing values are recomputed in Java, and a "Totals" row is
	 * appended when any row exists.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> getOrderWisePendingMetalAndAdvancesReport(int metalAdvanceFlag, LocalDate fromDate,
			LocalDate toDate, int itemType, List<Integer> locationList, int orderTypeFlag, long reportId) {
		List<Map<String, Object>> reportResponceModel = new ArrayList<>();
		StringBuilder queryString = new StringBuilder(500);
		Map<String, Object> totalMap = new HashMap<>();
		BigDecimal totalOpNet = new BigDecimal(0);
		BigDecimal totalInNet = new BigDecimal(0);
		BigDecimal totalOutNet = new BigDecimal(0);
		BigDecimal totalOpAdvance = new BigDecimal(0);
		BigDecimal totalInAdvance = new BigDecimal(0);
		BigDecimal totalOutAdvance = new BigDecimal(0);
		BigDecimal totalOpFine = new BigDecimal(0);
		BigDecimal totalInFine = new BigDecimal(0);
		BigDecimal totalOutFine = new BigDecimal(0);
		BigDecimal totalClosingNetWt = new BigDecimal(0);
		BigDecimal totalClosingFineWt = new BigDecimal(0);
		BigDecimal totalClosingAdvance = new BigDecimal(0);
		BigDecimal closingNetWt = new BigDecimal(0);
		BigDecimal closingAdvance = new BigDecimal(0);
		BigDecimal closingFineWt = new BigDecimal(0);
		// Aliases turn the generic Field columns into named report keys. Any flag other than 1, 2
		// or 3 returns only date, document, phone, location and customer.
		queryString.append(" select field1 AS date , field2 AS docNo,field3 AS phoneNo,field4 AS locationName,"
				+ "field5 AS customerName, ");
		// METAL
		if (metalAdvanceFlag == 1 || metalAdvanceFlag == 3) {
			queryString.append(" field6  AS opNetWt,field7 AS inwardNetWt, "
					+ " field8 AS outwardNetWt,field9 AS closingNetWt, "
					+ " field14 AS opFineWt,field15 AS inwardFineWt, "
					+ " field16 AS outwardFineWt, case when field9 = '0' then 0 else field17 end AS closingFineWt ");
			// ADVANCE
			if (metalAdvanceFlag == 3) {
				queryString.append(",field10 AS opAdvance,field11 AS inwardAdvance, "
						+ " field12 AS outwardAdvance,field13 AS closingAdvance ");
			}
			// ADVANCE
		} else if (metalAdvanceFlag == 2) {
			queryString.append(" field10 AS opAdvance,field11 AS inwardAdvance,field12 AS outwardAdvance,"
					+ "field13 AS closingAdvance ");
		}
		// This is HQL against the entity, so field names follow the entity's properties. Rows are
		// ordered by date, then location name.
		queryString.append("from CustomerOrderDetails where compCode=:compCode AND tenantCode=:tenantCode AND reportID=:reportId " + "ORDER BY field1,field4");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("reportId", reportId);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		reportResponceModel = hqlQuery.list();
		if (!reportResponceModel.isEmpty()) {
			for (Map<String, Object> map : reportResponceModel) {
				map.put("date", 
						dateUtility.convertTableDateToLocaldate(map.get("date").toString()));
			}
		}
		if (!reportResponceModel.isEmpty()) {
			for (Map<String, Object> map : reportResponceModel) {
				map.put("date", map.get("date"));
				// Closing is recomputed as opening plus inward minus outward rather than taken
				// from the stored closing column. Example: opening 6, inward 5 and outward 3 give
				// closing 8. The opening, inward and outward totals grow only when the row has
				// these keys.
				if (map.containsKey("opNetWt")) {
					closingNetWt = (new BigDecimal(map.get("opNetWt").toString())
							.add((new BigDecimal(map.get("inwardNetWt").toString())
									.subtract(new BigDecimal(map.get("outwardNetWt").toString())))));
					totalOpNet = totalOpNet.add(new BigDecimal(map.get("opNetWt").toString()));
					totalInNet = totalInNet.add(new BigDecimal(map.get("inwardNetWt").toString()));
					totalOutNet = totalOutNet.add(new BigDecimal(map.get("outwardNetWt").toString()));
					map.put("closingNetWt", closingNetWt);
				}
				if (map.containsKey("opAdvance")) {
					closingAdvance = (new BigDecimal(map.get("opAdvance").toString())
							.add((new BigDecimal(map.get("inwardAdvance").toString())
									.subtract(new BigDecimal(map.get("outwardAdvance").toString())))));
					totalOpAdvance = totalOpAdvance.add(new BigDecimal(map.get("opAdvance").toString()));
					totalInAdvance = totalInAdvance.add(new BigDecimal(map.get("inwardAdvance").toString()));
					totalOutAdvance = totalOutAdvance.add(new BigDecimal(map.get("outwardAdvance").toString()));
					map.put("closingAdvance", closingAdvance);
				}
				if (map.containsKey("opFineWt")) {
					closingFineWt = (new BigDecimal(map.get("opFineWt").toString())
							.add((new BigDecimal(map.get("inwardFineWt").toString())
									.subtract(new BigDecimal(map.get("outwardFineWt").toString())))));
					totalOpFine = totalOpFine.add(new BigDecimal(map.get("opFineWt").toString()));
					totalInFine = totalInFine.add(new BigDecimal(map.get("inwardFineWt").toString()));
					totalOutFine = totalOutFine.add(new BigDecimal(map.get("outwardFineWt").toString()));
					map.put("closingFineWt", closingFineWt);
				}
				// Every amount is rebuilt as a BigDecimal, so callers get one numeric type
				// whatever the database returned.
				if (metalAdvanceFlag == 1 || metalAdvanceFlag == 3) {
					map.put("opNetWt", new BigDecimal(map.get("opNetWt").toString()));
					map.put("inwardNetWt", new BigDecimal(map.get("inwardNetWt").toString()));
					map.put("outwardNetWt", new BigDecimal(map.get("outwardNetWt").toString()));
					map.put("closingNetWt", new BigDecimal(map.get("closingNetWt").toString()));
					map.put("opFineWt", new BigDecimal(map.get("opFineWt").toString()));
					map.put("inwardFineWt", new BigDecimal(map.get("inwardFineWt").toString()));
					map.put("outwardFineWt", new BigDecimal(map.get("outwardFineWt").toString()));
					map.put("closingFineWt", new BigDecimal(map.get("closingFineWt").toString()));
					if (metalAdvanceFlag == 3) {
						map.put("opAdvance", new BigDecimal(map.get("opAdvance").toString()));
						map.put("inwardAdvance", new BigDecimal(map.get("inwardAdvance").toString()));
						map.put("outwardAdvance", new BigDecimal(map.get("outwardAdvance").toString()));
						map.put("closingAdvance", new BigDecimal(map.get("closingAdvance").toString()));
					}
				} else if (metalAdvanceFlag == 2) {
					map.put("opAdvance", new BigDecimal(map.get("opAdvance").toString()));
					map.put("inwardAdvance", new BigDecimal(map.get("inwardAdvance").toString()));
					map.put("outwardAdvance", new BigDecimal(map.get("outwardAdvance").toString()));
					map.put("closingAdvance", new BigDecimal(map.get("closingAdvance").toString()));
				}
				// FOR TOTALS
				totalClosingNetWt = totalClosingNetWt.add(closingNetWt);
				totalClosingFineWt = totalClosingFineWt.add(closingFineWt);
				totalClosingAdvance = totalClosingAdvance.add(closingAdvance);
				// A row whose closing net weight is zero shows a closing fine weight of zero. The
				// fine total above has already added the row's computed value, so the total is not
				// reduced.
				if (map.containsKey("closingNetWt") && ((BigDecimal) map.get("closingNetWt")).compareTo(BigDecimal.ZERO) == 0) {
					map.replace("closingFineWt", BigDecimal.ZERO);
				}
			}
			// The totals row has no date and its docNo is "Totals". It is added last and only when
			// at least one data row exists.
			totalMap.put("docNo", "Totals");
			totalMap.put("opNetWt", totalOpNet);
			totalMap.put("inwardNetWt", totalInNet);
			totalMap.put("outwardNetWt", totalOutNet);
			totalMap.put("opAdvance", totalOpAdvance);
			totalMap.put("inwardAdvance", totalInAdvance);
			totalMap.put("outwardAdvance", totalOutAdvance);
			totalMap.put("opFineWt", totalOpFine);
			totalMap.put("inwardFineWt", totalInFine);
			totalMap.put("outwardFineWt", totalOutFine);
			totalMap.put("closingNetWt", totalClosingNetWt);
			totalMap.put("closingFineWt", totalClosingFineWt);
			totalMap.put("closingAdvance", totalClosingAdvance);
			reportResponceModel.add(totalMap);
		}
		return reportResponceModel;
	}

	/**
	 * Gives each order's signed balance of metal, advance and fine weight up to and including
	 * asOnDate, for order types 2 and 3. Each row is then enriched with the order's barcodes and
	 * item names. When locationCode is 0, the branch is joined as e and used for the location name
	 * and the ordering.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> getPendingMetalAndAdvancesOnOrderReport(int metalAdvanceFlag, LocalDate asOnDate,
			int itemType, List<Integer> locationList, int checkBal,int locationCode) {
		List<Map<String, Object>> reportResponceModel = new ArrayList<>();
		Map<String, Object> barCodeItemMap = new HashMap<String, Object>();
		StringBuilder locStr = new StringBuilder(500);
		StringBuilder whrStr = new StringBuilder(500);
		StringBuilder havingStr = new StringBuilder(500);
		StringBuilder joinStr = new StringBuilder(500);
		long ownCode =0;
		byte ordType = 0;
		if (!locationList.isEmpty()) {
			locStr.append(" and b.locationCode in (:locationList)");
		}
		if (locationCode == 0) {
		joinStr.append(" JOIN LocationMaster e ON d.id.compCode=e.id.compCode AND d.id.tenantCode=e.id.tenantCode  AND d.branchCode=e.id.masterCode ");
		}
		//METAL
		if (metalAdvanceFlag == 1) {
			//IF BALANCE WT IS BALANCE METAL OR FINE WT
			if (checkBal == 1) {
				// When checkBal is 1, only entries with positive metal are summed and orders with
				// a zero net metal balance are dropped. Any other checkBal keeps only entries with
				// positive fine weight and adds no HAVING clause.
				whrStr.append(" AND a.metal >0");
				havingStr.append(" having SUM(CASE WHEN a.transactionType = 1 THEN  a.metal ELSE -a.metal END ) <>0");
			} else {
				whrStr.append(" AND a.fineWt >0");
			}
		} //ADVANCE
		else if (metalAdvanceFlag == 2) {
			// Advance mode keeps only orders whose net advance is strictly positive, not merely
			// nonzero.
			whrStr.append(" AND a.advance >0");
			havingStr.append(" having SUM(CASE WHEN a.transactionType = 1 THEN a.advance ELSE -a.advance END ) > 0");
		} // Both Metal and Advance
		else {
			// Any flag other than 1 or 2 adds no entry filter and keeps an order when either its
			// metal or its advance balance is nonzero.
			havingStr.append(
					" having SUM(CASE WHEN a.transactionType = 1 THEN  a.metal ELSE -a.metal END ) <> 0 or " + " "
							+ " SUM(CASE WHEN a.transactionType = 1 THEN a.advance ELSE -a.advance END ) <> 0");
		}
		// Each balance adds type 1 entries and subtracts every other type. Example: type 1 metal
		// 12 and type 2 metal 5 give metalBalInNet 7.
		StringBuilder queryString = new StringBuilder(1100)
				.append("select  a.documentDate AS date,CONCAT(b.voucherSeries,'-',b.voucherNo) AS docNo"
						+ ",b.ownCode AS ownCode,b.orderType AS orderType,  c.name AS customerName,(CASE WHEN c.phoneNo >0 THEN c.phoneNo ELSE mobileNo END) AS mobileNo, "
						+ "SUM(CASE WHEN a.transactionType = 1 THEN  a.metal ELSE -a.metal END ) AS metalBalInNet, "
						+ " SUM(CASE WHEN a.transactionType = 1 THEN a.advance ELSE -a.advance END ) AS balanceAdvance, "
						+ " SUM(CASE WHEN a.transactionType = 1 THEN a.fineWt ELSE -a.fineWt END ) AS metalBalInFine");
					if (locationCode == 0) {
						queryString.append(" ,COALESCE(e.name, '') AS locationName ");
					}
						// asOnDate is inclusive through <=. Only the movement's cancelFlag is
						// tested here, not the order's.
						queryString.append(" FROM OrderMetalAdvance a JOIN OrderMain b ON a.compCode = b.compCode AND a.tenantCode = b.tenantCode AND a.orderMainOwnCode"
										+ " = b.ownCode and a.documentDate <=:asOnDate and b.itemType=:itemType")
						.append(locStr)
						.append(" AND b.orderType In (2,3) AND a.cancelFlag =:cancelFlag "
										+ " left JOIN Customer c ON b.compCode = c.id.compCode AND b.tenantCode = c.id.tenantCode AND c.id.masterCode = b.personCode "
										+ "left JOIN LocationMaster d ON d.id.compCode = b.compCode AND d.id.tenantCode = b.tenantCode AND d.id.masterCode = b.locationCode")
						.append(joinStr);
		queryString.append(" WHERE a.compCode =:compCode AND a.tenantCode =:tenantCode").append(whrStr)
				.append(" GROUP BY a.orderMainOwnCode,b.locationCode").append(havingStr);
				if (locationCode == 0) {
					queryString.append(" ORDER BY e.name,a.documentDate ");
				} else {
					queryString.append(" ORDER BY d.name,a.documentDate ");
				}
				Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
				hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
				hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
				hqlQuery.setParameter("asOnDate", asOnDate);
				hqlQuery.setParameter("cancelFlag", false);
				hqlQuery.setParameter("itemType", itemType);
				if (!locationList.isEmpty()) {
					hqlQuery.setParameterList("locationList", locationList);
				}
				hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
				reportResponceModel = hqlQuery.list();
				
				// For every row with a positive ownCode, the order's barcodes and item names are
				// fetched and merged in with putAll, so their keys overwrite any same-named keys
				// in the row.
				if(!reportResponceModel.isEmpty()) {
					for (Map<String, Object> map : reportResponceModel) {
						map.put("date", dateUtility.convertTableDateToLocaldate(map.get("date").toString()));
						if(map.containsKey("orderType") && map.containsKey("ownCode")) {
							ownCode = Long.valueOf(map.get("ownCode").toString());
							ordType = Byte.valueOf(map.get("orderType").toString());
							if(ownCode > 0) {
								barCodeItemMap =getBarCodeAndItemNameForRepaired(ownCode,barCodeItemMap);
								ownCode = 0;
							}
						}
						if(!barCodeItemMap.isEmpty() && barCodeItemMap!=null) {
							map.putAll(barCodeItemMap);
						}
					}
	            }
		return reportResponceModel;
	}
	/**
	 * Takes no GROUP BY, so GROUP_CONCAT folds every matching non-cancelled ornament item of the
	 * order into one comma-joined barCode and one repairItem string. The barCodeItemMap argument
	 * is replaced by the query's single result row.
	 */
	private Map<String, Object> getBarCodeAndItemNameForRepaired(long ownCode, Map<String, Object> barCodeItemMap) {
		String str = " SELECT TRIM(GROUP_CONCAT(a.barCode)) AS barCode,"
				+ "TRIM(GROUP_CONCAT(b.name)) AS repairItem "
				+ " FROM OrderItem a JOIN ItemMaster b "
				+ " ON a.compCode = b.id.compCode AND a.tenantCode = b.id.tenantCode AND a.itemCode = b.id.masterCode "
				+ " WHERE a.compCode =:compCode AND a.tenantCode =:tenantCode AND a.cancelFlag =:cancelFlag AND a.entryClubPosition =:entryClubPosition "
				+ "AND a.orderMainOwnCode =:ownCode";
		Query hqlQuery = scmDataRepository.createQuery(str);
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("ownCode",ownCode);
		hqlQuery.setParameter("cancelFlag",false);
		// The enum's ordinal is bound, so reordering the EntryClubPosition constants changes which
		// items match.
		hqlQuery.setParameter("entryClubPosition",EntryClubPosition.ORNAMENT.ordinal());
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		barCodeItemMap = (Map<String, Object>) hqlQuery.uniqueResult();
		return barCodeItemMap;
	}

	/**
	 * Lists each individual metal or advance entry between fromDate and toDate, skipping orders of
	 * type 3 and zero amounts. Rows are sorted by document category and followed by a totals row.
	 * A separate "Opening Balance" row covering everything before fromDate is then appended.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> getCustomerAdvanceMetalTransactionsBetweenTwoDates(int metalAdvanceFlag,
			LocalDate fromDate, LocalDate toDate, int itemType, List<Integer> locationList) {
		List<Map<String, Object>> reportResponceModel = new ArrayList<>();
		Map<String, Object> totalMap = new HashMap<>();
		BigDecimal totalInward = new BigDecimal(0);
		BigDecimal totalOutward = new BigDecimal(0);
		StringBuilder locStr = new StringBuilder(500);
		StringBuilder netWtStr = new StringBuilder(500);
		StringBuilder typeString = new StringBuilder(1000);
		if (!locationList.isEmpty()) {
			locStr.append(" and b.locationCode in (:locationList)");
		}
		// Only flags 1 and 2 fill netWtStr. It names the amount column for both the listing and
		// the opening balance. docSeqNo ranks categories as 1, 2 or 3 for the later sort; for
		// example, voucher type 20 maps to 'Metal Returned' and rank 2.
		if (metalAdvanceFlag == 1) {
			netWtStr.append(" a.metal");
			typeString.append(" (CASE WHEN a.voucherTypeCode IN(4,19) THEN 'Metal' ELSE"
					+ " (CASE WHEN a.voucherTypeCode = 20 THEN 'Metal Returned' ELSE 'Metal Adjusted' END) END) AS docType,"
					+ " (CASE WHEN a.voucherTypeCode IN(4,19) THEN 1 ELSE (CASE "
					+ "WHEN a.voucherTypeCode = 20 THEN 2 ELSE 3 END) END) AS docSeqNo ,");
		}

		else if (metalAdvanceFlag == 2) {
			netWtStr.append(" a.advance");
			typeString.append(" (CASE WHEN a.voucherTypeCode IN(4,17) THEN 'Advance' ELSE (CASE "
					+ "WHEN a.voucherTypeCode = 18 THEN 'Advance Returned' ELSE 'Advance Adjusted' END) END) AS docType ,"
					+ "(CASE WHEN a.voucherTypeCode IN(4,17) THEN 1 ELSE (CASE WHEN a.voucherTypeCode = 18"
					+ " THEN 2 ELSE 3 END) END) AS docSeqNo , ");

		}
		// inWard takes type 1 amounts but leaves out voucher type 5. outWard takes every type 2
		// amount, including voucher type 5. Entries whose amount equals the bound zero balance are
		// excluded.
		StringBuilder queryString = new StringBuilder(500)
				.append("select ").append(typeString)
				.append(" a.documentDate as date,CONCAT(TRIM(b.voucherSeries),'-',b.voucherNo) AS number ,"
						+ "c.name AS customerName ,"
						+ "(CASE WHEN transactionType = 1 AND a.voucherTypeCode <> 5 THEN " + netWtStr + " ELSE 0 END)  AS inWard,").append(" CASE WHEN transactionType = 2  THEN "
								+ netWtStr + " ELSE 0 END  AS outWard, ").append(" b.documentOwnCode as documentOwnCode "
										+ "FROM OrderMetalAdvance a JOIN OrderMain b "
										+ "ON a.compCode=b.compCode AND a.tenantCode = b.tenantCode AND a.orderMainOwnCode = b.ownCode AND b.cancelFlag =:cancelFlag  "
										+ "and b.itemType=:itemType and orderType <>:orderType").append(locStr)
				.append("" + " left JOIN Customer c "
						+ "ON b.compCode=c.id.compCode AND c.id.tenantCode = b.tenantCode AND b.personCode = c.id.masterCode"
						+ " WHERE a.compCode=:compCode AND a.tenantCode =:tenantCode AND "+netWtStr+"!="
						+ " :balance")
				.append(" AND a.documentDate BETWEEN :fromDate AND :toDate AND a.cancelFlag=:cancelFlag order by a.voucherTypeCode,a.documentDate");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("itemType", itemType);
		hqlQuery.setParameter("orderType", (byte)3);
		hqlQuery.setParameter("balance",new BigDecimal(0));
		
		if (!locationList.isEmpty()) {
			hqlQuery.setParameterList("locationList", locationList);
		}
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		reportResponceModel = hqlQuery.list();
		if (!reportResponceModel.isEmpty()) {
			// The list was ordered by voucher type and date in the query and is then re-sorted on
			// docSeqNo, with the flag passed as true.
			String[] sortkey = new String[1];
			sortkey[0] = "docSeqNo";
			reportResponceModel = listUtilities.getSortedListOnPassedKeys(reportResponceModel,
					sortkey, true);
			for (Map<String, Object> map : reportResponceModel) {
				map.put("date", 
						dateUtility.convertTableDateToLocaldate(map.get("date").toString()));
				// Amounts are summed as BigDecimal parsed from toString, so the totals carry the
				// database scale.
				totalInward = totalInward.add(new BigDecimal(map.get("inWard").toString()));
				totalOutward = totalOutward.add(new BigDecimal(map.get("outWard").toString()));
	        }
			// The totals row is keyed by "number" with the lowercase label "totals", unlike the
			// "Totals" docNo used by the order-wise reports.
			totalMap.put("number", "totals");
			totalMap.put("inWard", totalInward);
			totalMap.put("outWard", totalOutward);
			reportResponceModel.add(totalMap);
		}
		// Runs even when no entries were found, so the result can hold only the opening-balance
		// row.
		getOpeningBalance(fromDate,netWtStr,locStr,locationList,reportResponceModel);
		return reportResponceModel;
	}
	@SuppressWarnings("unchecked")
	private void getOpeningBalance(LocalDate fromDate,StringBuilder netWtStr,StringBuilder locStr ,List<Integer> locationList,List<Map<String, Object>> reportResponceModel) {
		 Map<String, Object> openingBal  = new HashMap<>();
		 StringBuilder queryString = new StringBuilder(800)
				 .append("select 'Opening Balance' as customerName, SUM( "+ 
				 " CASE WHEN a.transactionType =1 THEN "+netWtStr+" ELSE  -"+netWtStr+"  END ) as inWard " 
						 + "FROM OrderMetalAdvance  a")
				                 .append(" JOIN OrderMain b ON a.compCode=b.compCode AND a.tenantCode = b.tenantCode AND "
										+ "a.orderMainOwnCode = b.ownCode").append(" AND b.cancelFlag =:cancelFlag  AND b.orderType<>:orderType")
							    		.append(locStr).append(" WHERE a.cancelFlag =:cancelFlag  AND a.documentDate <:fromDate and a.compCode=:compCode and a.tenantCode =:tenantCode");
		 Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("fromDate", fromDate);
			hqlQuery.setParameter("orderType", (byte)3);
			hqlQuery.setParameter("cancelFlag", false);
			// locationList is bound exactly when the reused location clause is non-empty, which
			// keeps the placeholder and the binding in step.
			if(!locStr.toString().isEmpty()) {
				hqlQuery.setParameterList("locationList", locationList);
			}
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			openingBal = (Map<String, Object>) hqlQuery.uniqueResult();
			BigDecimal openingAmount = (BigDecimal) openingBal.get("inWard");
			// An aggregate over no rows returns null, so no opening row is added when nothing
			// precedes fromDate.
			if(!openingBal.isEmpty() && openingAmount!=null) {
				reportResponceModel.add(openingBal);
			}
		
	}

	/**
	 * Writes saving-scheme ledger balances into customer_order_details under reportId, with the
	 * same Field layout as the order-wise insert, and returns null. The read-write transaction
	 * rolls back on any exception. Rows are grouped per scheme, and orderTypeFlag other than -1
	 * restricts them to that scheme code.
	 */
	@SuppressWarnings("unchecked")
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public Map<String, Object> getPageResultForSavingSchemeReport(int metalAdvanceFlag, LocalDate fromDate,
			LocalDate toDate, int itemType, List<Integer> locationList, int orderTypeFlag, long reportId) {
		String schemeTypeFlag = "";
		// CommonCode for Metal and Advance
		StringBuilder insertStr = new StringBuilder(500);
		StringBuilder queryResult = new StringBuilder(3000);
		StringBuilder netWtStr = new StringBuilder(1800);
		StringBuilder whrStr = new StringBuilder(500);
		StringBuilder locStr = new StringBuilder(500);
		StringBuilder havingStr = new StringBuilder(500);
		
		// The scheme filter goes into the join only when a scheme is given, and the same condition
		// decides whether schemeType is bound.
		if (orderTypeFlag != -1) {
			schemeTypeFlag = " And b.schemeCode =:schemeType";
		}
		netWtStr.append(
				// METAL
				 " SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <   :fromDate  THEN a.metal  ELSE (  "
						+ "CASE WHEN a.documentDate <:fromDate  THEN - a.metal  ELSE 0   END) END) AS Field6,  "
						+ "SUM(CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN :fromDate AND :toDate "
						+ "THEN a.metal ELSE 0 END) as Field7,  SUM(CASE WHEN a.transactionType = 2 "
						+ "AND a.documentDate BETWEEN :fromDate AND :toDate "
						+ "THEN a.metal ELSE 0 END) AS Field8,  (SUM(CASE WHEN a.transactionType = 1 "
						+ "AND a.documentDate <   :fromDate  THEN a.metal  ELSE (  CASE WHEN a.documentDate <   "
						+ ":fromDate  THEN - a.metal  ELSE 0   END) END)+ SUM(CASE WHEN a.transactionType = 1 "
						+ "AND a.documentDate BETWEEN  :fromDate  AND :toDate   THEN a.metal ELSE 0 END)-SUM(  "
						+ "CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN  :fromDate  AND :toDate   "
						+ "THEN a.metal ELSE 0 END)) AS Field9,  " // ADVANCE
						+ "SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <  :fromDate  THEN a.advance ELSE ( "
						+ " CASE WHEN a.documentDate <:fromDate  THEN - a.advance ELSE 0  END ) END) AS Field10,  "
						+ "SUM(CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN  :fromDate  AND :toDate   THEN a.advance ELSE 0 END) "
						+ "AS Field11,  SUM(CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN  :fromDate  AND :toDate   THEN a.advance ELSE 0 END) "
						+ "AS Field12,  (SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <  :fromDate  THEN a.advance ELSE (  "
						+ "CASE WHEN a.documentDate <   :fromDate  THEN - a.advance ELSE 0  END ) END) +SUM(  CASE WHEN a.transactionType = 1 "
						+ "AND a.documentDate BETWEEN  :fromDate  AND :toDate   THEN a.advance ELSE 0 END)- SUM(  "
						+ "CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN  :fromDate  AND :toDate   "
						+ "THEN a.advance ELSE 0 END)) AS Field13 ");

		// The combined mode writes Field6 to Field13 only, so the fine-weight columns stay unset.
		havingStr.append(
				" HAVING (Field6<>0 OR Field7<>0 OR Field8<>0 OR Field9<>0 OR Field10<>0 OR Field11<>0 OR Field12<>0 OR Field13<>0) ");
		insertStr.append(
				" Field6,Field7, Field8, Field9,Field10, Field11,Field12, Field13, ");

		// METAL NET WT
		// METAL FINE WT
		if (metalAdvanceFlag == 1) {
			netWtStr = new StringBuilder(2000);
			havingStr = new StringBuilder(500);
			insertStr = new StringBuilder(500);
			// Fine weight is derived rather than stored: metal times the purity percentage divided
			// by 100, rounded to 3 decimals. Example: metal 10.000 at a purity percentage of 75
			// gives 7.500. An entry with no matching purity row contributes NULL, which SUM skips.
			netWtStr.append(
					 "SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <:fromDate THEN a.metal  ELSE ("
							+ "CASE WHEN a.documentDate <:fromDate  THEN - a.metal  ELSE 0   END) END) AS Field6,  "
							+ "SUM(CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN :fromDate AND :toDate "
							+ "THEN a.metal ELSE 0 END) as Field7,  SUM(CASE WHEN a.transactionType = 2 "
							+ "AND a.documentDate BETWEEN :fromDate AND :toDate "
							+ "THEN a.metal ELSE 0 END) AS Field8,  (SUM(CASE WHEN a.transactionType = 1 "
							+ "AND a.documentDate <   :fromDate  THEN a.metal  ELSE (CASE WHEN a.documentDate <   "
							+ ":fromDate  THEN - a.metal  ELSE 0   END) END)+ SUM(CASE WHEN a.transactionType = 1 "
							+ "AND a.documentDate BETWEEN  :fromDate  AND :toDate THEN a.metal ELSE 0 END)-SUM(  "
							+ "CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN  :fromDate  AND :toDate "
							+ "THEN a.metal ELSE 0 END)) AS Field9,  " 
							+ "SUM(CASE WHEN a.transactionType = 1 AND a.documentDate < :fromDate  THEN ROUND(((a.metal*p.PurityinPercentage)/100),3)  ELSE  (CASE WHEN a.documentDate "
							+ "< :fromDate  THEN -ROUND(((a.metal*p.PurityinPercentage)/100),3) ELSE 0 END) END) AS Field14,  SUM(CASE WHEN a.transactionType = 1 AND a.documentDate "
							+ "BETWEEN  :fromDate  AND  :toDate THEN ROUND(((a.metal*p.PurityinPercentage)/100),3) ELSE 0 END) AS Field15,  SUM(CASE WHEN a.transactionType = 2 "
							+ "AND a.documentDate BETWEEN  :fromDate  AND  :toDate THEN ROUND(((a.metal*p.PurityinPercentage)/100),3) ELSE 0 END) AS Field16,  "
							+ "(SUM(CASE WHEN a.transactionType = 1 AND a.documentDate < :fromDate  THEN ROUND(((a.metal*p.PurityinPercentage)/100),3)  ELSE(CASE WHEN a.documentDate "
							+ "< :fromDate  THEN - ROUND(((a.metal*p.PurityinPercentage)/100),3)ELSE 0 END) END) +SUM(  CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN  "
							+ ":fromDate  AND  :toDate THEN ROUND(((a.metal*p.PurityinPercentage)/100),3) ELSE 0 END)- SUM(  CASE WHEN a.transactionType = 2 AND a.documentDate "
							+ "BETWEEN  :fromDate  AND  :toDate THEN ROUND(((a.metal*p.PurityinPercentage)/100),3) ELSE 0 END)) AS Field17 ");
			whrStr.append(" AND a.metal != 0");
			// Unlike the order-wise insert, metal mode here also keeps a scheme whose only nonzero
			// values are in the fine-weight columns.
			havingStr.append(" HAVING (Field6<>0 OR Field7<>0 OR Field8<>0 OR Field9<>0 OR Field14<>0 OR Field15<>0 OR Field16<>0 OR Field17<>0) ");
			insertStr.append(" Field6,Field7, Field8, Field9,Field14, Field15, Field16, Field17,");
		}
		// ADVANCE
		else if (metalAdvanceFlag == 2) {
			// Advance mode drops entries with zero advance and writes only Field10 to Field13.
			netWtStr = new StringBuilder(900);
			havingStr = new StringBuilder(500);
			insertStr = new StringBuilder(500);
			netWtStr.append(
					" SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <  :fromDate  THEN a.advance ELSE ("
							+ "  CASE WHEN a.documentDate <   :fromDate  THEN - a.advance ELSE 0  END ) END) "
							+ "AS Field10,  SUM(CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN  :fromDate  AND :toDate   THEN a.advance ELSE 0 END) "
							+ "AS Field11,  SUM(CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN  :fromDate  AND :toDate   THEN a.advance ELSE 0 END) "
							+ "AS Field12,  (SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <  :fromDate  THEN a.advance ELSE ( "
							+ " CASE WHEN a.documentDate <   :fromDate  THEN - a.advance ELSE 0  END ) END) +SUM(  CASE WHEN a.transactionType = 1 "
							+ "AND a.documentDate BETWEEN  :fromDate  AND :toDate   THEN a.advance ELSE 0 END)- SUM(  "
							+ "CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN  :fromDate  AND :toDate   "
							+ "THEN a.advance ELSE 0 END)) AS Field13 ");

			whrStr.append(" AND a.advance != 0");
			havingStr.append(" HAVING (Field10<>0 OR Field11<>0 OR Field12<>0 OR Field13<>0) ");
			insertStr.append(" Field10, Field11,Field12, Field13, ");
		}
		if (!locationList.isEmpty()) {
			locStr.append(" and b.locationCode in (:locationList)");
		}
		// Field4 here is always the location name, because no branch join exists for schemes.
		queryResult.append(
				" INSERT IGNORE INTO customer_order_details   (OwnCode, CompCode, TenantCode, ReportId,Field1,Field2, Field3, "
						+ "Field4, Field5, ").append(insertStr)
				.append(" Field18,Field19,Field20,Field21,Field22,Field23,Field24,Field25) "
						+ " SELECT 0 As OwnCode,a.compCode As CompCode,a.tenantCode As TenantCode,:reportID as ReportId,  "
						+ " a.documentDate AS Field1,  CONCAT(b.voucherSeries, '-', b.voucherNo) AS Field2, "
						+ " (CASE WHEN c.phoneNo > 0 THEN c.phoneNo ELSE c.mobileNo END) AS Field3, "
						+ " coalesce(l.name,'') AS Field4, "
						+ " coalesce(c.name,'') AS Field5, ")
				.append(netWtStr)
				.append(" ,0 As Field18,0 As Field19,0 As Field20,0 As Field21,0 As Field22,0 As Field23,0 As Field24,0 As Field25 "
						+ " FROM saving_scheme_ledger a  JOIN saving_scheme_main b ON a.compCode = b.compCode AND a.tenantCode = b.tenantCode "
						+ "AND a.SchemeMainOwnCode = b.ownCode  AND b.cancelFlag =:cancelFlag ").append(schemeTypeFlag).append(locStr)
				.append(" left JOIN customer c ON b.compCode = c.compCode AND b.tenantCode = c.tenantCode  AND c.masterCode = b.personCode "
						+ " left JOIN location_master l ON b.compCode = l.compCode AND b.tenantCode = l.tenantCode AND b.locationCode = l.masterCode "
						+ " left Join purity_master p ON a.purity=p.purity and a.compCode=p.compcode and a.tenantCode = p.tenantCode  WHERE a.compCode =:compCode  AND a.tenantCode = :tenantCode AND a.cancelFlag =:cancelFlag "
						+ whrStr); queryResult.append(" GROUP BY a.SchemeMainOwnCode").append(havingStr).append(" order by a.documentDate,c.name  ");
		// Grouping is by scheme only, so a scheme's entries form one row even if they span
		// locations.
		Query sqlQuery = scmDataRepository.createSQLQuery(queryResult.toString());
		sqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		sqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		sqlQuery.setParameter("fromDate", fromDate);
		sqlQuery.setParameter("toDate", toDate);
		sqlQuery.setParameter("cancelFlag", false);
		sqlQuery.setParameter("reportID", reportId);
		if (orderTypeFlag != -1) {
			sqlQuery.setParameter("schemeType", orderTypeFlag);
		}
		if (!locationList.isEmpty()) {
			sqlQuery.setParameterList("locationList", locationList);
		}
		sqlQuery.executeUpdate();
		return null;
	}

	/**
	 * Queries the saving-scheme ledger directly, with no staging table, and returns rows already
	 * under report keys. Closing values are computed in Java, followed by a "Totals" row. The
	 * default mode gives net metal and advance without fine weight. Mode 1 gives net and fine
	 * metal, and mode 2 gives advance only.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> getSavingSchemePendingMetalAndAdvancesReport(int metalAdvanceFlag,
			LocalDate fromDate, LocalDate toDate, int itemType, List<Integer> locationList, int orderTypeFlag) {
		String schemeTypeFlag = "";
		if (orderTypeFlag != -1) {
			schemeTypeFlag = " And b.schemeCode =:schemeType";
		}
		List<Map<String, Object>> reportResponceModel = new ArrayList<>();
		StringBuilder netWtStr = new StringBuilder(900);
		StringBuilder whrStr = new StringBuilder(500);
		StringBuilder locStr = new StringBuilder(500);
		Map<String, Object> totalMap = new HashMap<>();
		BigDecimal totalOpNet = new BigDecimal(0);
		BigDecimal totalInNet = new BigDecimal(0);
		BigDecimal totalOutNet = new BigDecimal(0);
		BigDecimal totalOpAdvance = new BigDecimal(0);
		BigDecimal totalInAdvance = new BigDecimal(0);
		BigDecimal totalOutAdvance = new BigDecimal(0);
		BigDecimal totalOpFine = new BigDecimal(0);
		BigDecimal totalInFine = new BigDecimal(0);
		BigDecimal totalOutFine = new BigDecimal(0);
		BigDecimal totalClosingNetWt = new BigDecimal(0);
		BigDecimal totalClosingFineWt = new BigDecimal(0);
		BigDecimal totalClosingAdvance = new BigDecimal(0);
		BigDecimal closingNetWt = new BigDecimal(0);
		BigDecimal closingAdvance = new BigDecimal(0);
		BigDecimal closingFineWt = new BigDecimal(0);
		// The default fragment has no closing columns; the Java loop adds closingNetWt and
		// closingAdvance from the opening, inward and outward values.
		netWtStr.append(" SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <:fromDate THEN a.metal  ELSE (CASE "
				+ "WHEN a.documentDate <:fromDate THEN -a.metal ELSE 0 END) END) AS opNetWt "
				+ ",SUM(CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.metal ELSE 0 END) AS inwardNetWt "
				+ ",SUM(CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.metal ELSE 0 END) AS outwardNetWt "
				+ ",SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <:fromDate THEN a.advance  ELSE (CASE WHEN a.documentDate <:fromDate THEN -a.advance"
				+ " ELSE 0 END) END) AS opAdvance "
				+ ",SUM(CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.advance ELSE 0 END) AS inwardAdvance "
				+ ",SUM(CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.advance ELSE 0 END) AS outwardAdvance");

		// METAL
		if (metalAdvanceFlag == 1) {
			// In metal mode, fine weight uses the same purity-percentage formula as the insert.
			// COALESCE turns a scheme with no matching purity rows into 0.000 instead of null,
			// which the BigDecimal parsing below needs.
			netWtStr = new StringBuilder(1080);
			netWtStr.append(
					 " SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <:fromDate THEN a.metal  ELSE (CASE "
							+ "WHEN a.documentDate <:fromDate THEN -a.metal ELSE 0 END) END) AS opNetWt "
							+ ",SUM(CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.metal ELSE 0 END) AS inwardNetWt "
							+ ",SUM(CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.metal ELSE 0 END) AS outwardNetWt"
							+ " ,COALESCE(SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <:fromDate THEN ROUND(((a.metal*p.PurityinPercentage)/100),3)  ELSE (CASE "
							+ "WHEN a.documentDate <:fromDate THEN -ROUND(((a.metal*p.PurityinPercentage)/100),3) ELSE 0 END) END),0.000) AS opFineWt "
							+ ",COALESCE(SUM(CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN :fromDate AND :toDate THEN ROUND(((a.metal*p.PurityinPercentage)/100),3) ELSE 0 END),0.000) AS inwardFineWt "
							+ ",COALESCE(SUM(CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN :fromDate AND :toDate THEN ROUND(((a.metal*p.PurityinPercentage)/100),3) ELSE 0 END),0.000) AS outwardFineWt");
			// Only entries with positive metal are summed in metal mode, and only positive advance
			// in advance mode. With no HAVING clause, schemes whose balances are all zero still
			// appear.
			whrStr.append(" AND a.metal >0");
		}
		// AdVANCE
		else if (metalAdvanceFlag == 2) {
			netWtStr = new StringBuilder(600);
			// FOR ADVANCE
			netWtStr.append("SUM(CASE WHEN a.transactionType = 1 AND a.documentDate <:fromDate THEN a.advance  ELSE (CASE "
					+ "WHEN a.documentDate <:fromDate THEN -a.advance ELSE 0 END) END) AS opAdvance "
					+ ",SUM(CASE WHEN a.transactionType = 1 AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.advance ELSE 0 END) AS inwardAdvance "
					+ ",SUM(CASE WHEN a.transactionType = 2 AND a.documentDate BETWEEN :fromDate AND :toDate THEN a.advance ELSE 0 END) AS outwardAdvance");
			whrStr.append(" AND a.advance >0");
		}
		if (!locationList.isEmpty()) {
			locStr.append(" and b.locationCode in (:locationList)");
		}
		// Every fragment is native SQL on table names, and the optional scheme and location
		// clauses go inside the join condition, as in the insert.
		StringBuilder queryString = new StringBuilder(950)
				.append("select  " + " a.documentDate AS date,CONCAT(b.voucherSeries,'-',b.voucherNo) AS docNo,"
						+ "coalesce(c.name,'') AS customerName,")
				.append(netWtStr).append(",case when c.phoneNo>0 then c.phoneNo else mobileNo end as phoneNo "
						+ ",coalesce(l.name,'') as locationName "
						+ "FROM saving_scheme_ledger a JOIN saving_scheme_main b ON a.compCode = b.compCode AND a.tenantCode = b.tenantCode"
						+ " AND a.SchemeMainOwnCode = b.ownCode AND b.cancelFlag =:cancelFlag ").append(schemeTypeFlag)
				.append(locStr).append(" left JOIN customer c ON b.compCode = c.compCode "
						+ "AND b.tenantCode = c.tenantCode AND c.masterCode = b.personCode "
						+ "left join location_master l on b.compCode = l.compCode and b.tenantCode = l.tenantCode "
						+ "and b.locationCode = l.masterCode left Join purity_master p ON a.purity=p.purity and a.compCode=p.compcode and a.tenantCode = p.tenantCode  WHERE a.compCode=:compCode AND a.tenantCode"
						+ " =:tenantCode and a.cancelFlag =:cancelFlag ")
				.append(whrStr)
				.append(" GROUP BY a.SchemeMainOwnCode  " + " order by a.documentDate,c.name ");
		Query sqlQuery = scmDataRepository.createSQLQuery(queryString.toString());
		sqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		sqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		sqlQuery.setParameter("fromDate", fromDate);
		sqlQuery.setParameter("toDate", toDate);
		if (orderTypeFlag != -1) {
			sqlQuery.setParameter("schemeType", orderTypeFlag);

		}
		sqlQuery.setParameter("cancelFlag", false);
		if (!locationList.isEmpty()) {
			sqlQuery.setParameterList("locationList", locationList);
		}
		sqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		reportResponceModel = sqlQuery.list();
		if (!reportResponceModel.isEmpty()) {
			for (Map<String, Object> map : reportResponceModel) {
				map.put("date", 
						dateUtility.convertTableDateToLocaldate(map.get("date").toString()));
			}
		}
		if (!reportResponceModel.isEmpty()) {
			for (Map<String, Object> map : reportResponceModel) {
				map.put("date", map.get("date"));
				// As in the order-wise list, closing is opening plus inward minus outward.
				// Example: opening 2, inward 4 and outward 1 give 5.
				if (map.containsKey("opNetWt")) {
					closingNetWt = (new BigDecimal(map.get("opNetWt").toString())
							.add((new BigDecimal(map.get("inwardNetWt").toString())
									.subtract(new BigDecimal(map.get("outwardNetWt").toString())))));
					totalOpNet = totalOpNet.add(new BigDecimal(map.get("opNetWt").toString()));
					totalInNet = totalInNet.add(new BigDecimal(map.get("inwardNetWt").toString()));
					totalOutNet = totalOutNet.add(new BigDecimal(map.get("outwardNetWt").toString()));
					map.put("closingNetWt", closingNetWt);
				}
				if (map.containsKey("opAdvance")) {
					closingAdvance = (new BigDecimal(map.get("opAdvance").toString())
							.add((new BigDecimal(map.get("inwardAdvance").toString())
									.subtract(new BigDecimal(map.get("outwardAdvance").toString())))));
					totalOpAdvance = totalOpAdvance.add(new BigDecimal(map.get("opAdvance").toString()));
					totalInAdvance = totalInAdvance.add(new BigDecimal(map.get("inwardAdvance").toString()));
					totalOutAdvance = totalOutAdvance.add(new BigDecimal(map.get("outwardAdvance").toString()));
					map.put("closingAdvance", closingAdvance);
				}
				if (map.containsKey("opFineWt")) {
					closingFineWt = (new BigDecimal(map.get("opFineWt").toString())
							.add((new BigDecimal(map.get("inwardFineWt").toString())
									.subtract(new BigDecimal(map.get("outwardFineWt").toString())))));
					totalOpFine = totalOpFine.add(new BigDecimal(map.get("opFineWt").toString()));
					totalInFine = totalInFine.add(new BigDecimal(map.get("inwardFineWt").toString()));
					totalOutFine = totalOutFine.add(new BigDecimal(map.get("outwardFineWt").toString()));
					map.put("closingFineWt", closingFineWt);
				}
				// FOR TOTALS
				totalClosingNetWt = totalClosingNetWt.add(closingNetWt);
				totalClosingFineWt = totalClosingFineWt.add(closingFineWt);
				totalClosingAdvance = totalClosingAdvance.add(closingAdvance);
				// A zero closing net weight forces the row's closing fine weight to zero after the
				// fine total has already added the row's computed value.
				if (map.containsKey("closingNetWt") && ((BigDecimal) map.get("closingNetWt")).compareTo(BigDecimal.ZERO) == 0) {
					map.replace("closingFineWt", BigDecimal.ZERO);
				}
			}
			// The totals row is appended last, only when rows exist. It holds every total key,
			// including those not selected in the current mode, which stay zero.
			totalMap.put("docNo", "Totals");
			totalMap.put("opNetWt", totalOpNet);
			totalMap.put("inwardNetWt", totalInNet);
			totalMap.put("outwardNetWt", totalOutNet);
			totalMap.put("opAdvance", totalOpAdvance);
			totalMap.put("inwardAdvance", totalInAdvance);
			totalMap.put("outwardAdvance", totalOutAdvance);
			totalMap.put("opFineWt", totalOpFine);
			totalMap.put("inwardFineWt", totalInFine);
			totalMap.put("outwardFineWt", totalOutFine);
			totalMap.put("closingNetWt", totalClosingNetWt);
			totalMap.put("closingFineWt", totalClosingFineWt);
			totalMap.put("closingAdvance", totalClosingAdvance);
			reportResponceModel.add(totalMap);
		}
		return reportResponceModel;
	}
}

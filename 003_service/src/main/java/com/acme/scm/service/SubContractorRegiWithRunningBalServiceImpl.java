/*
 * Builds a subcontractor register with running balances for a date range. Request values become
 * optional HQL filter fragments, and two queries run against the issue/receipt records of the
 * current company, tenant and financial year. The first adds up everything dated before fromDate
 * into issue and receipt totals for each weight category. The second lists or groups the movements
 * between fromDate and toDate. The opening totals are netted into balances, then each period row,
 * in date and document order, gets closing balances that carry forward to the next row, and the
 * returned list holds the opening row first with the period rows after it.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.utility.DateUtility;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.masterService.ScmMasterService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SubContractorRegiWithRunningBalServiceImpl extends BaseTransactionServiceForSCM implements SubContractorRegiWithRunningBalService{
	
	/**
	 * Supplies the HQL queries and the tenant identity whose company, tenant and financial-year
	 * codes scope both queries; it is set once through the constructor.
	 */
	private SCMDataRepository scmDataRepository;
	
	@Autowired
	private DateUtility dateUtility;
	
	/**
	 * Expands a location or group code into the list of codes that is bound to the IN filters
	 * below.
	 */
	@Autowired
	private ScmMasterService scmMasterService;
	
	/**
	 * The repository comes in through the constructor, while Spring injects the other two
	 * collaborators into their fields.
	 */
	@Autowired
	public SubContractorRegiWithRunningBalServiceImpl(SCMDataRepository scmDataRepository) { 
		this.scmDataRepository=scmDataRepository;
}
	
	/**
	 * Reads the required fromDate and toDate and the optional locationCode, supplierCode,
	 * groupCode and showTransaction from requestMap. Returns maps keyed by the HQL aliases, plus
	 * the opening and closing balance keys added here.
	 */
	@Override
	public List<Map<String, Object>> getSubContractorRegWithRunningBal(Map<String, Object> requestMap) {
		
		// Zero stands for no filter; only positive codes add a condition.
		int locationCode = 0;
		int supplierCode = 0;
		// Each string holds an HQL fragment that stays empty when its filter is absent, so it can
		// be concatenated into both queries unconditionally.
		String locationList = "";
		String showTransaction = "";
		String groupByString="";
		String supplierCodeList = "";
		String groupList = "";
		List<Integer> groupCodeList = new ArrayList<Integer>();
		List<Integer> locationCodesList = new ArrayList<Integer>();
		List<Map<String, Object>> openingResult = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> finalOpeningResult = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> issueReceiptResult = new ArrayList<Map<String, Object>>();
		
		// Both dates are required: a missing key makes toString throw a NullPointerException, and
		// DateUtility parses the text.
		LocalDate fromDate = dateUtility.getLocalDateFormattedString(requestMap.get("fromDate").toString());
		LocalDate toDate = dateUtility.getLocalDateFormattedString(requestMap.get("toDate").toString());
		
		if (requestMap.containsKey("locationCode")) {
			// A non-numeric value makes Integer.valueOf throw NumberFormatException.
			locationCode = Integer.valueOf(requestMap.get("locationCode").toString());
		}
		
		if (requestMap.containsKey("supplierCode")) {
			supplierCode = Integer.valueOf(requestMap.get("supplierCode").toString());
		}
		
		if(supplierCode>0) {
			supplierCodeList = " AND a.subContractorCode=:supplierCode" ;
		}
		
		if (locationCode > 0) {
			locationCodesList = scmMasterService.getChildList(locationCode, "com.acme.scm.core.persistence.LocationMaster", false);
			locationList = " AND a.locationCode In (:locationCodesList) ";
		}

		// The group filter is built only when expansion returns codes; an empty list leaves
		// groupList empty, so no group restriction applies.
		if (requestMap.containsKey("groupCode")) {
			groupCodeList = scmMasterService.getChildList(Integer.valueOf(requestMap.get("groupCode").toString()),
					"com.acme.scm.core.persistence.ItemClassificationGroup", false);
		}
		if (!groupCodeList.isEmpty()) {
			// The fragment is placed inside the ItemMaster join condition, and items of sub types
			// 4, 5 and 6 pass it whatever their group.
			groupList = " AND ( c.groupCode IN (:groupCodeList) OR c.itemSubTypeCode IN (4, 5, 6) ) ";
		}

		if (requestMap.containsKey("showTransaction")) {
			showTransaction = requestMap.get("showTransaction").toString();
		}
		
		// "1" groups period rows per document, "2" groups them per purity, document and item sub
		// type, and any other value adds no GROUP BY.
		if (showTransaction.equals("1")){
			groupByString = " GROUP BY a.documentOwnCode ";
		}
		if (showTransaction.equals("2")){
			groupByString = " GROUP BY a.purity ,a.documentOwnCode,c.itemSubTypeCode ";
		}
		
		// Opening query: with no GROUP BY it returns one aggregate row. Each sum counts only
		// records dated before fromDate, split into issue or receipt. Net sums exclude sub types
		// 4, 5 and 6 and add impurity loss, wastage and net gain/loss. Gross sums add wastage and
		// impurity loss, receipts also add gross gain/loss, and sub type 4, 5 or 6 items count
		// only in the ornament club position, with CT quantities divided by 5. Stone, carat and
		// other sums take sub types 4, 5 and 6 respectively.
		StringBuilder queryStringForOpeningBal = new StringBuilder(6300);
		queryStringForOpeningBal.append(" SELECT  coalesce(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType =:issueTransactionType "
				+ "AND c.itemSubTypeCode NOT IN (4,5,6)  THEN  (a.qtyInUnitNet+a.impurityLoss+a.wastageQty+a.gainLossNet) ELSE 0 END ),0.000) AS opnIssueNetWt ,"
				+ " coalesce(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType =:receiptTransactionType  AND c.itemSubTypeCode NOT IN(4,5,6) THEN "
				+ "(a.qtyInUnitNet+a.wastageQty+a.impurityLoss+a.gainLossNet) ELSE 0 END ),0.000) AS opnReceiptNetWt,"
				+ " SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType THEN ((CASE WHEN a.entryClubPosition=:entryClubPosition "
				+ " OR c.itemSubTypeCode NOT IN (4,5,6) THEN (CASE WHEN c.unitOfMeasurement='CT' AND c.itemSubTypeCode IN(4,5,6) THEN ROUND(a.qtyInUnitGross/5,3) ELSE a.qtyInUnitGross END "
				+ ")ELSE 0 END)+ a.wastageQty + a.impurityLoss) ELSE 0 END ) AS opnIssueGrossWt,"
				+ "  SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType THEN ((CASE WHEN a.entryClubPosition=:entryClubPosition "
				+ " OR c.itemSubTypeCode NOT IN (4,5,6) THEN (CASE WHEN c.unitOfMeasurement='CT' AND c.itemSubTypeCode IN(4,5,6) THEN ROUND(a.qtyInUnitNet/5,3) "
				+ "ELSE  a.qtyInUnitGross END ) ELSE 0 END) + a.wastageQty + a.impurityLoss + a.gainLossGross )ELSE 0 END ) AS opnReceiptGrossWt, "
				+ " coalesce(SUM( CASE WHEN a.documentDate <:fromDate AND transactionType =:issueTransactionType AND c.itemSubTypeCode =4 THEN a.qtyInUnitNet ELSE 0 END )"
				+ ",0.000) AS opnIssueStoneWt , coalesce (SUM( CASE WHEN a.documentDate <:fromDate AND transactionType =:receiptTransactionType AND c.itemSubTypeCode =4 THEN a.qtyInUnitNet ELSE 0 END ),0.000) AS opnReceiptStoneWt, "
				+ " coalesce(SUM( CASE WHEN a.documentDate <:fromDate AND transactionType =:issueTransactionType AND c.itemSubTypeCode =5 THEN a.qtyInUnitNet ELSE 0 END ),0.000)"
				+ " As opnIssueCaratWt,  coalesce(SUM( CASE WHEN a.documentDate <:fromDate AND transactionType =:receiptTransactionType AND c.itemSubTypeCode =5 THEN a.qtyInUnitNet ELSE 0 END ),0.000) AS opnReceiptCaratWt, "
				+ " coalesce(SUM( CASE WHEN  a.documentDate <:fromDate AND transactionType =:issueTransactionType AND c.itemSubTypeCode =6 THEN a.qtyInUnitNet ELSE 0 END ),0.000)"
				+ " AS opnIssueOtherWt, coalesce(SUM( CASE WHEN a.documentDate <:fromDate AND transactionType =:receiptTransactionType AND  c.itemSubTypeCode =6 THEN a.qtyInUnitNet ELSE 0 END ),0.000)"
				+ " AS opnReceiptOtherWt  FROM SubcontractorIssueReceipt a  JOIN SubcontractorMaster b ON a.compCode = b.id.compCode AND a.tenantCode= b.id.tenantCode AND a.subContractorCode = b.id.masterCode "
				+ " JOIN ItemMaster c ON a.itemCode = c.id.masterCode AND a.compCode = c.id.compCode AND a.tenantCode = c.id.tenantCode AND  c.stockMaintainanceMethod <>:stockMaintainanceMethod "
				+ groupList + "  LEFT JOIN PurityMaster d ON a.compCode = d.id.compCode AND a.tenantCode = d.id.tenantCode AND a.purityCode = d.id.masterCode "
				+ " WHERE a.compCode =:compCode AND a.tenantCode =:tenantCode AND a.cancelFlag =:cancelFlag AND a.finYearCode=:finYearCode ")
		.append(locationList)
		.append(supplierCodeList)
		.append(" ORDER BY a.documentDate,  a.documentOwnCode ");
		 
		
		// Transaction types and club position are bound as byte ordinals of their enums, so the
		// stored codes must follow the enum order; the join drops items whose
		// stockMaintainanceMethod is 3.
		Query hqlQuery = scmDataRepository.createQuery(queryStringForOpeningBal.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("issueTransactionType", (byte) TransactionType.OUT.ordinal());
		hqlQuery.setParameter("receiptTransactionType", (byte) TransactionType.IN.ordinal());
		hqlQuery.setParameter("stockMaintainanceMethod", (byte) 3);
		hqlQuery.setParameter("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal());

		// Each list or value is bound only when its fragment was appended, which keeps bindings
		// and placeholders in step; adding a filter means changing both places.
		if (locationCode > 0) {
			hqlQuery.setParameterList("locationCodesList", locationCodesList);
		}
		
		if (!groupCodeList.isEmpty()) {
			hqlQuery.setParameterList("groupCodeList", groupCodeList);
		}
		
		if(supplierCode>0) {
			hqlQuery.setParameter("supplierCode", supplierCode);
		}
		// Each row becomes a map keyed by the select aliases, and these are the keys read later in
		// this method.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		
		// Hibernate's Query returns a raw List here, so the assignment is unchecked.
		openingResult = hqlQuery.list();
		
		// Period query: same joins and filters, but limited to documents dated between fromDate
		// and toDate inclusive. It returns the date, voucherSeries-voucherNo as docNo and purity
		// with issue and receipt sums, and groupByString decides whether rows are documents or
		// purity and sub-type splits. Issue gross is the plain gross quantity of other items plus
		// sub type 4, 5 or 6 items in ornament club position, with CT quantities divided by 5.
		StringBuilder queryStringForReceiptIssue = new StringBuilder(6300);
		queryStringForReceiptIssue.append(" SELECT a.documentDate AS date,CONCAT(a.voucherSeries, '-', a.voucherNo) AS docNo, a.purity AS purity,"
				+ " coalesce(SUM(CASE WHEN transactionType =:issueTransactionType AND c.itemSubTypeCode NOT IN (4,5,6) THEN a.qtyInUnitNet ELSE 0 END),0.000) AS issueNetWt,"
				+ " coalesce(SUM(CASE WHEN transactionType =:issueTransactionType AND c.itemSubTypeCode NOT IN (4,5,6) THEN a.qtyInUnitGross ELSE 0 END) + SUM("
				+ "  CASE WHEN transactionType =:issueTransactionType AND c.itemSubTypeCode IN (5,4,6) AND a.entryClubPosition =:entryClubPosition THEN"
				+ "  CASE  WHEN c.unitOfMeasurement = 'CT' THEN ROUND(a.qtyInUnitNet / 5, 3) ELSE a.qtyInUnitNet END ELSE 0 END),0.000) AS issueGrossWt,"
				+ " coalesce(SUM(CASE WHEN transactionType =:issueTransactionType AND c.itemSubTypeCode =4 THEN a.qtyInUnitNet ELSE 0 END ),0.000) AS issueStoneWt, "
				+ " coalesce(SUM(CASE WHEN transactionType =:issueTransactionType AND c.itemSubTypeCode =5 THEN a.qtyInUnitNet ELSE 0 END),0.000) AS issueCaratWt,"
				+ " coalesce(SUM(CASE WHEN transactionType =:issueTransactionType AND c.itemSubTypeCode =6 THEN a.qtyInUnitNet ELSE 0 END),0.000)  AS issueOtherWt,"
				+ " coalesce(SUM(CASE WHEN transactionType =:receiptTransactionType AND c.itemSubTypeCode NOT IN (4,5,6) THEN a.qtyInUnitGross ELSE 0  END  ) + "
				+ "SUM(CASE WHEN transactionType = 1 AND c.itemSubTypeCode IN (5, 4,6) AND a.entryClubPosition = 1 THEN  CASE WHEN c.unitOfMeasurement = 'CT' "
				+ "THEN ROUND(a.qtyInUnitNet / 5, 3) ELSE a.qtyInUnitNet END ELSE 0 END),0.000) AS receiptGrossWt, "
				+ "coalesce(SUM(CASE  WHEN transactionType =:receiptTransactionType AND c.itemSubTypeCode NOT IN (4,5,6) THEN a.qtyInUnitNet ELSE 0 END),0.000) AS receiptNetWt,"
				+ " coalesce(SUM(CASE WHEN transactionType =:receiptTransactionType AND c.itemSubTypeCode =5 THEN a.qtyInUnitNet ELSE 0 END),0.000) AS receiptCaratWt,"
				+ " coalesce(SUM(CASE WHEN transactionType =:receiptTransactionType AND c.itemSubTypeCode =4 THEN a.qtyInUnitNet ELSE 0 END ),0.000) AS receiptStoneWt,"
				+ " coalesce(SUM(CASE WHEN transactionType =:receiptTransactionType AND c.itemSubTypeCode =6 THEN a.qtyInUnitNet ELSE 0  END),0.000) AS receiptOtherWt"
				+ "  FROM SubcontractorIssueReceipt a  JOIN SubcontractorMaster b  ON a.compCode = b.id.compCode  AND a.tenantCode = b.id.tenantCode"
				+ "  AND a.subContractorCode = b.id.masterCode  JOIN ItemMaster c  ON a.itemCode = c.id.masterCode AND a.compCode = c.id.compCode"
				+ "  AND a.tenantCode = c.id.tenantCode AND c.stockMaintainanceMethod <>:stockMaintainanceMethod"
				+ groupList
				+ " LEFT JOIN PurityMaster d  ON a.compCode = d.id.compCode AND a.tenantCode = d.id.tenantCode "
				+ " AND a.purityCode = d.id.masterCode "
				+ " WHERE a.compCode =:compCode "
				+ " AND a.tenantCode =:tenantCode AND a.cancelFlag =:cancelFlag "
				+ " AND a.documentDate between :fromDate AND :toDate AND a.finYearCode=:finYearCode ")
		.append(locationList)
		.append(supplierCodeList)
		.append(groupByString)
		.append(" ORDER BY a.documentDate,a.documentOwnCode ");
		
		// The bindings mirror the opening query, plus toDate, which only this query uses.
		Query hqlQuery1 = scmDataRepository.createQuery(queryStringForReceiptIssue.toString());
		hqlQuery1.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery1.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery1.setParameter("cancelFlag", false);
		hqlQuery1.setParameter("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId());
		hqlQuery1.setParameter("fromDate", fromDate);
		hqlQuery1.setParameter("toDate", toDate);
		hqlQuery1.setParameter("issueTransactionType", (byte) TransactionType.OUT.ordinal());
		hqlQuery1.setParameter("receiptTransactionType", (byte) TransactionType.IN.ordinal());
		hqlQuery1.setParameter("stockMaintainanceMethod", (byte) 3);
		hqlQuery1.setParameter("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal());

		if (!locationCodesList.isEmpty()) {
			hqlQuery1.setParameterList("locationCodesList", locationCodesList);
		}
		
		if (!groupCodeList.isEmpty()) {
			hqlQuery1.setParameterList("groupCodeList", groupCodeList);
		}
		
		if(supplierCode>0) {
			hqlQuery1.setParameter("supplierCode", supplierCode);
		}
		hqlQuery1.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		
		issueReceiptResult = hqlQuery1.list();
		
		// The opening values start at zero, so an empty opening result still yields zero balances;
		// they are then reused as the running balance.
		BigDecimal openingGrossWt =BigDecimal.ZERO;
		BigDecimal openingNetWt =BigDecimal.ZERO;
		BigDecimal openingCaratWt =BigDecimal.ZERO;
		BigDecimal openingStoneWt =BigDecimal.ZERO;
		BigDecimal openingOtherWt =BigDecimal.ZERO;
		// Per-row issue and receipt values are declared outside the loop, so a null column in a
		// row leaves the value read from the previous row.
		BigDecimal receiptGrossWt = BigDecimal.ZERO;
		BigDecimal receiptNetWt = BigDecimal.ZERO;
		BigDecimal receiptStoneWt = BigDecimal.ZERO;
		BigDecimal receiptCaratWt = BigDecimal.ZERO;
		BigDecimal receiptOtherWt = BigDecimal.ZERO;
		BigDecimal issueGrossWt = BigDecimal.ZERO;
		BigDecimal issueNetWt = BigDecimal.ZERO;
		BigDecimal issueStoneWt = BigDecimal.ZERO;
		BigDecimal issueCaratWt = BigDecimal.ZERO;
		BigDecimal issueOtherWt = BigDecimal.ZERO;
		
		// The balance held by the subcontractor is issues minus receipts: opnIssueNetWt 120.500
		// and opnReceiptNetWt 80.250 give openingNetWt 40.250. Values go through toString so that
		// any numeric type the query returns parses into BigDecimal.
		if (openingResult.size()>0) {
			if (openingResult.get(0).get("opnIssueNetWt")!=null &&
					openingResult.get(0).get("opnReceiptNetWt")!=null ) {
				openingNetWt=new BigDecimal(openingResult.get(0).get("opnIssueNetWt").toString()).
						subtract(new BigDecimal(openingResult.get(0).get("opnReceiptNetWt").toString()));
			}
			if (openingResult.get(0).get("opnIssueGrossWt")!=null &&
					openingResult.get(0).get("opnReceiptGrossWt")!=null ) {
				openingGrossWt=new BigDecimal(openingResult.get(0).get("opnIssueGrossWt").toString()).
						subtract(new BigDecimal(openingResult.get(0).get("opnReceiptGrossWt").toString()));
			}
			if (openingResult.get(0).get("opnIssueStoneWt")!=null &&
					openingResult.get(0).get("opnReceiptStoneWt")!=null ) {
				openingStoneWt=new BigDecimal(openingResult.get(0).get("opnIssueStoneWt").toString()).
						subtract(new BigDecimal(openingResult.get(0).get("opnReceiptStoneWt").toString()));
			}
			if (openingResult.get(0).get("opnIssueCaratWt")!=null &&
					openingResult.get(0).get("opnReceiptCaratWt")!=null ) {
				openingCaratWt=new BigDecimal(openingResult.get(0).get("opnIssueCaratWt").toString()).
						subtract(new BigDecimal(openingResult.get(0).get("opnReceiptCaratWt").toString()));
			}
			if (openingResult.get(0).get("opnIssueOtherWt")!=null &&
					openingResult.get(0).get("opnReceiptOtherWt")!=null ) {
				openingOtherWt=new BigDecimal(openingResult.get(0).get("opnIssueOtherWt").toString()).
						subtract(new BigDecimal(openingResult.get(0).get("opnReceiptOtherWt").toString()));
			}
		}
		
		// Adds the five opening balances to the opening row, which goes first in the returned
		// list.
		for (Map<String, Object> openingMap : openingResult) {
			openingMap.put("openingNetWt", openingNetWt);
			openingMap.put("openingGrossWt", openingGrossWt);
			openingMap.put("openingStoneWt", openingStoneWt);
			openingMap.put("openingCaratWt", openingCaratWt);
			openingMap.put("openingOtherWt", openingOtherWt);
			finalOpeningResult.add(openingMap);
		}
		
		// each row's closing balance becomes the opening balance of the next row
		for (Map<String, Object> map : issueReceiptResult) {
			if (map.get("receiptGrossWt")!=null) {
				receiptGrossWt = new BigDecimal(map.get("receiptGrossWt").toString());
			}
			if (map.get("receiptNetWt")!=null) {
				receiptNetWt = new BigDecimal(map.get("receiptNetWt").toString());
			}
			
			if (map.get("receiptStoneWt")!=null) {
				receiptStoneWt = new BigDecimal(map.get("receiptStoneWt").toString());
			}
			if (map.get("receiptCaratWt")!=null) {
				receiptCaratWt = new BigDecimal(map.get("receiptCaratWt").toString());
			}
			if (map.get("receiptOtherWt")!=null) {
				receiptOtherWt = new BigDecimal(map.get("receiptOtherWt").toString());
			}
			if (map.get("issueGrossWt")!=null) {
				issueGrossWt = new BigDecimal(map.get("issueGrossWt").toString());
			}
			if (map.get("issueNetWt")!=null) {
				issueNetWt = new BigDecimal(map.get("issueNetWt").toString());
			}
			if (map.get("issueStoneWt")!=null) {
				issueStoneWt = new BigDecimal(map.get("issueStoneWt").toString());
			}
			if (map.get("issueCaratWt")!=null) {
				issueCaratWt = new BigDecimal(map.get("issueCaratWt").toString());
			}
			if (map.get("issueOtherWt")!=null) {
				issueOtherWt = new BigDecimal(map.get("issueOtherWt").toString());
			}
			
			BigDecimal closingGrossWt = BigDecimal.ZERO;
			BigDecimal closingNetWt = BigDecimal.ZERO;
			BigDecimal closingCaratWt = BigDecimal.ZERO;
			BigDecimal closingStoneWt = BigDecimal.ZERO;
			BigDecimal closingOtherWt = BigDecimal.ZERO;
			
			// Closing is opening plus issue minus receipt, and it becomes the next row's opening.
			// From 40.250, a row issuing 10.000 and receiving 5.000 closes at 45.250, and a
			// following row receiving 20.000 closes at 25.250. Rows must keep the query's date and
			// document order for the balances to read correctly.
			if(openingGrossWt!=null && issueGrossWt!=null && receiptGrossWt!=null) {
				closingGrossWt = openingGrossWt.add(issueGrossWt).subtract(receiptGrossWt);
				openingGrossWt = closingGrossWt;
				map.put("closingGrossWt", openingGrossWt);
			}
			if(openingNetWt!=null && issueNetWt!=null && receiptNetWt!=null) {
				closingNetWt = openingNetWt.add(issueNetWt).subtract(receiptNetWt);
				openingNetWt = closingNetWt;
				map.put("closingNetWt", openingNetWt);
			}
			if(openingStoneWt!=null && issueStoneWt!=null && receiptStoneWt!=null) {
				closingStoneWt = openingStoneWt.add(issueStoneWt).subtract(receiptStoneWt);
				openingStoneWt = closingStoneWt;
				map.put("closingStoneWt", openingStoneWt);
			}
			if(openingCaratWt!=null && issueCaratWt!=null && receiptCaratWt!=null) {
				closingCaratWt = openingCaratWt.add(issueCaratWt).subtract(receiptCaratWt);
				openingCaratWt = closingCaratWt;
				map.put("closingCaratWt", openingCaratWt);
			}
			if(openingOtherWt!=null && issueOtherWt!=null && receiptOtherWt!=null) {
				closingOtherWt = openingOtherWt.add(issueOtherWt).subtract(receiptOtherWt);
				openingOtherWt = closingOtherWt;
				map.put("closingOtherWt", openingOtherWt);
			}
		}
		// Period rows follow the opening row, each now carrying its closing balances.
		finalOpeningResult.addAll(issueReceiptResult);
		return finalOpeningResult;
	}

}

package com.acme.scm.service.reports;

import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.ItemType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.core.utility.ListUtilities;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.stereotype.Service;

@Service
@SuppressWarnings("unchecked")
public class GenerateGoldSmithRegisterReportImpl extends BaseTransactionServiceForSCM
		implements GenerateGoldSmithRegisterReport {

	private SCMDataRepository scmDataRepository;

	private DateUtility dateUtility;

	private ListUtilities listUtilities;

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> getGoldSmithRegisterSummaryRecords(List<Integer> locationList,
			List<Integer> groupList, List<Byte> purpose, int goldSmithGroupCode, int subGoldSmithCode, LocalDate fromDate,
			LocalDate toDate, StringBuilder purposeStr, StringBuilder goldSmithGroupStr,
			StringBuilder subGoldSmithGroupStr, StringBuilder locationStr, StringBuilder productGroupStr,
			String accountBalStr, int itemTypeField, int colorflag, int diamflag, String checkValue,
			int subcontractorCode) {
		List<Map<String, Object>> responceMap = new ArrayList<Map<String, Object>>();
		Map<String, Object> withoutValueResMap = new HashMap<String, Object>();
		List<Object[]> resultSet = new ArrayList<Object[]>();
		List<Map<String, Object>> openingMap = new ArrayList<Map<String, Object>>();
		Map<String, Object> openingParamMap = new HashMap<>();
		String groupByClause = "";
		String orderByClause = "";
		String subContractorClause = "";
		String dateClause = "";

		if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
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

			org.hibernate.Query hqlQuery = scmDataRepository.createSQLQuery(opnString.toString());
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("cancelFlag", Boolean.FALSE);
			hqlQuery.setParameter("fromDate", fromDate);
			hqlQuery.setParameter("issueTransactionType", (byte) TransactionType.OUT.ordinal());
			hqlQuery.setParameter("receiptTransactionType", (byte) TransactionType.IN.ordinal());
			hqlQuery.setParameter("stone", ItemType.PRECIOUS_STONES.ordinal());
			hqlQuery.setParameter("diamond", ItemType.DIAMOND.ordinal());
			hqlQuery.setParameter("otherStone", ItemType.OTHER_STONES.ordinal());
			hqlQuery.setParameter("stockMaintananceMethod", (byte) 3);
			hqlQuery.setParameter("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal());
			hqlQuery.setParameter("subcontractorCode", subcontractorCode);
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
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			openingMap = hqlQuery.list();
		}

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
		if (checkValue.equalsIgnoreCase("1")) {
			hqlQuery.setParameter("subcontractorCode", subcontractorCode);
		}
		if (checkValue.equalsIgnoreCase("2")) {
			hqlQuery.setParameter("subcontractorCode", subcontractorCode);
		}
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		responceMap = hqlQuery.list();

		/************** date wise sorting **************************/
		List<Map<String, Object>> sortedList1 = new ArrayList<Map<String, Object>>();
		String[] keys = { "docYear", "docMonth", "date" };
		sortedList1 = listUtilities.getSortedListOnPassedKeys(responceMap, keys, true);
		responceMap = sortedList1;
		/************************ opening before from date *********************/
		String dateVal = "";
		BigDecimal opnNetWt = BigDecimal.ZERO;
		BigDecimal opnGrossWt = BigDecimal.ZERO;
		BigDecimal opnFineWt = BigDecimal.ZERO;
		BigDecimal opnPcs = BigDecimal.ZERO;
		BigDecimal opnDiaNetWt = BigDecimal.ZERO;
		BigDecimal opnDiaPcs = BigDecimal.ZERO;
		BigDecimal opnStoneNetWt = BigDecimal.ZERO;
		BigDecimal opnStonePcs = BigDecimal.ZERO;
		BigDecimal openingPcs = BigDecimal.ZERO;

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
			if (openingMap.get(0).get("date") != null) {
				withoutValueResMap.put("date", fromDate);
			}

			if (withoutValueResMap.get("opnNet") != null) {
				withoutValueResMap.put("closingNet",
						new BigDecimal(withoutValueResMap.get("opnNet").toString()));
			}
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
				withoutValueResMap.put("closingMetalPcs",
						new BigDecimal(withoutValueResMap.get("openingPcs").toString()));
				if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
					openingPcs = (BigDecimal) withoutValueResMap.get("closingMetalPcs");
				}
			}
			/************* Diamond ********/
			if (itemTypeField == 5 || diamflag == 1) {
				withoutValueResMap.put("closingDiaPcs",
						new BigDecimal(withoutValueResMap.get("opnDiaPcs").toString()));
				if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
					opnDiaPcs = (BigDecimal) withoutValueResMap.get("closingDiaPcs");
				}
			}
			/*********** Stone *********/
			if (itemTypeField == 4 || itemTypeField == 6 || colorflag == 1) {
				withoutValueResMap.put("closingStonePcs",
						new BigDecimal(withoutValueResMap.get("opnStonePcs").toString()));
				if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
					opnStonePcs = (BigDecimal) withoutValueResMap.get("closingStonePcs");
				}
			}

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

			withoutValueResMap.put("docMonth", month);
			withoutValueResMap.put("docYear", year);
			withoutValueResMap.put("goldSmithCode", openingMap.get(0).get("goldSmithCode"));
			withoutValueResMap.put("goldSmith", openingMap.get(0).get("goldSmith"));
			responceMap.add(withoutValueResMap);
		}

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
			opnNetWt = BigDecimal.ZERO;
			opnGrossWt = BigDecimal.ZERO;
			opnFineWt = BigDecimal.ZERO;
			opnPcs = BigDecimal.ZERO;
			opnDiaNetWt = BigDecimal.ZERO;
			opnDiaPcs = BigDecimal.ZERO;
			opnStoneNetWt = BigDecimal.ZERO;
			opnStonePcs = BigDecimal.ZERO;
			openingPcs = BigDecimal.ZERO;

			dateVal = dateUtility.getLocalDateFormattedString(LocalDate.parse(map.get("date").toString()));
			map.replace("date", dateVal);

			if (map.get("issueNet") != null && map.get("issueTut") != null && map.get("issueWastage") != null
					&& map.get("alloy") != null && map.get("receiptNet") != null && map.get("receiptTut") != null
					&& map.get("receiptWastage") != null && map.get("receiptGainLossNet") != null) {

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
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				opnNetWt = (BigDecimal) map.get("closingNet");
			}

			if (map.get("issueGross") != null && map.get("issueTut") != null && map.get("issueWastage") != null
					&& map.get("alloy") != null && map.get("receiptGross") != null && map.get("receiptTut") != null
					&& map.get("receiptWastage") != null && map.get("receiptGainLossGross") != null) {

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

			if (map.get("issueFine") != null && map.get("issueFineTut") != null && map.get("issueFineWastage") != null
					&& map.get("receiptFine") != null && map.get("receiptFineTut") != null
					&& map.get("receiptFineWastage") != null && map.get("receiptGainLossFine") != null) {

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

			if (map.get("issuePcs") != null && map.get("receiptPcs") != null) {
				map.put("closingPcs",
						new BigDecimal(map.get("opnPcs").toString())
								.add(new BigDecimal(map.get("issuePcs").toString()))
								.subtract(new BigDecimal(map.get("receiptPcs").toString())));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				opnPcs = (BigDecimal) map.get("closingPcs");
			}

			if (map.get("issueDiaNetWt") != null && map.get("receiptDiaNetWt") != null) {
				map.put("closingDiaNet", new BigDecimal(map.get("opnDiaNetWt").toString())
						.add(new BigDecimal(map.get("issueDiaNetWt").toString()))
						.subtract(new BigDecimal(map.get("receiptDiaNetWt").toString())));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				opnDiaNetWt = (BigDecimal) map.get("closingDiaNet");
			}

			if (map.get("issueDiaPcs") != null && map.get("receiptDiaPcs") != null) {
				map.put("closingDiaPcs", new BigDecimal(map.get("opnDiaPcs").toString())
						.add(new BigDecimal(map.get("issueDiaPcs").toString()))
						.subtract(new BigDecimal(map.get("receiptDiaPcs").toString())));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				opnDiaPcs = (BigDecimal) map.get("closingDiaPcs");
			}

			if (map.get("issueStoneNetWt") != null && map.get("receiptStoneNetWt") != null) {
				map.put("closingStoneNet", new BigDecimal(map.get("opnStoneNetWt").toString())
						.add(new BigDecimal(map.get("issueStoneNetWt").toString()))
						.subtract(new BigDecimal(map.get("receiptStoneNetWt").toString())));
			}
			if (checkValue.equalsIgnoreCase("1") || checkValue.equalsIgnoreCase("2")) {
				opnStoneNetWt = (BigDecimal) map.get("closingStoneNet");
			}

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
				if (map.get("issuePcs1") != null && map.get("receiptPcs1") != null
						&& map.get("openingPcs") != null) {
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

		List<Map<String, Object>> sortedList = new ArrayList<Map<String, Object>>();
		String[] keys1 = { "docYear", "docMonth", "date" };
		sortedList = listUtilities.getSortedListOnPassedKeys(responceMap, keys1, true);
		return sortedList;
	}

}

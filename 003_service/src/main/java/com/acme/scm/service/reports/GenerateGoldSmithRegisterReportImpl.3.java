package com.acme.scm.service.reports;

import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.ItemType;
import com.acme.common.core.customenum.TransactionType;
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
public class GenerateGoldSmithRegisterReportImpl extends BaseTransactionServiceForSCM
		implements GenerateGoldSmithRegisterReport {

	private SCMDataRepository scmDataRepository;

	/**
	 * Builds the register summary rows for each goldsmith: runs the aggregate query, then
	 * derives the closing balances from the opening, issue and receipt figures.
	 */
	private List<Map<String, Object>> getRetailorRegisterSummaryRecords(List<Integer> locationList, List<Integer> groupList,
			LocalDate fromDate, LocalDate toDate, StringBuilder locationStr, StringBuilder productGroupStr,
			String accountBalStr) {
		List<Map<String, Object>> responceMap = new ArrayList<>();
		Map<String, Map<String, Object>> responceMapTemp = new HashMap<>();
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
		final Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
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
		hqlQuery.setParameter("stockMaintananceMethod", (byte) 3);
		hqlQuery.setParameter("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal());

		if (!locationList.isEmpty()) {
			hqlQuery.setParameterList("locationList", locationList);
		}
		if (!groupList.isEmpty()) {
			hqlQuery.setParameterList("groupList", groupList);
		}
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		responceMap = hqlQuery.list();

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
				map.put("opNetAmount", new BigDecimal(map.get("opNetAmount").toString()));
				map.put("opFineAmount", new BigDecimal(map.get("opFineAmount").toString()));
				map.put("opGrossAmount", new BigDecimal(map.get("opGrossAmount").toString()));
				map.put("issueNetAmount", new BigDecimal(map.get("issueNetAmount").toString()));
				map.put("issueFineAmount", new BigDecimal(map.get("issueFineAmount").toString()));
				map.put("issueGrossAmount", new BigDecimal(map.get("issueGrossAmount").toString()));
				map.put("receiptNetAmount", new BigDecimal(map.get("receiptNetAmount").toString()));
				map.put("receiptFineAmount", new BigDecimal(map.get("receiptFineAmount").toString()));
				map.put("receiptGrossAmount", new BigDecimal(map.get("receiptGrossAmount").toString()));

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
		return responceMap;
	}

}

package com.acme.scm.service.reports;

import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.ItemType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.stereotype.Service;

@Service
public class GenerateGoldSmithRegisterReportImpl extends BaseTransactionServiceForSCM implements GenerateGoldSmithRegisterReport {

	private SCMDataRepository scmDataRepository;

	private List<Map<String, Object>> getGoldSmithRegisterDetailsReport(List<Integer> locationList, List<Integer> groupList, List<Byte> purpose, int goldSmithGroupCode, int subGoldSmithCode, LocalDate fromDate, LocalDate toDate, StringBuilder purposeStr, StringBuilder goldSmithGroupStr, StringBuilder subGoldSmithGroupStr, StringBuilder locationStr, StringBuilder productGroupStr, int goldSmithCode, int groupBy, String accountBalStr) {

		List<Map<String, Object>> responceMap = new ArrayList<>();
		Map<String, Object> openingMap = new HashMap<>();

		StringBuilder groupByStr = new StringBuilder(50), orderByStr = new StringBuilder(50), particularStr = new StringBuilder(120);

		if (groupBy == 1) {
			groupByStr.append(" group by a.documentOwnCode");
			orderByStr.append(" order by a.documentDate,a.documentOwnCode");
			particularStr.append(" ,(case when transactionType=:issueTransactionType then 'Issue Ornament' else 'Receipt Ornament' End) as particular");
		} else if (groupBy == 2) {
			groupByStr.append(" group by a.ownCode , a.itemCode");
			orderByStr.append(" order by a.documentDate,a.ownCode,a.itemCode");
			particularStr.append(" ,c.name as particular ");
		} else if (groupBy == 3) {
			groupByStr.append(" group by a.documentOwnCode , a.purityCode");
			orderByStr.append(" order by a.documentDate,a.documentOwnCode,a.purityCode");
			particularStr.append(" ,(case when transactionType=:issueTransactionType then 'Issue Ornament' else 'Receipt Ornament' End) as particular");
		}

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
		hqlQuery.setParameter("stockMaintainanceMethod", (byte) 3);
		hqlQuery.setParameter("goldSmithCode", goldSmithCode);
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

		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		responceMap = hqlQuery.list();

		// the opening balance row goes first in the result
		assignUpdatedOpeningBalance(openingMap,
				getGoldSmithOpeningBalances(fromDate, goldSmithCode, locationList, groupList, purpose, goldSmithGroupCode, purposeStr, goldSmithGroupStr, locationStr, productGroupStr));
		responceMap.add(0, openingMap);
		return responceMap;
	}

}

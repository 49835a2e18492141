package com.acme.scm.service.reports;

import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.ItemType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import com.acme.scm.service.model.GoldSmithOpeningBalanceModel;

import java.math.BigDecimal;
import java.time.LocalDate;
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

	// Opening balances (issue minus receipt before fromDate) of one gold smith
	private GoldSmithOpeningBalanceModel getGoldSmithOpeningBalances(LocalDate fromDate, int goldSmithCode,
			List<Integer> locationList, List<Integer> groupList, List<Byte> purpose, int goldSmithGroupCode,
			StringBuilder purposeStr, StringBuilder goldSmithGroupStr, StringBuilder locationStr,
			StringBuilder productGroupStr) {
		GoldSmithOpeningBalanceModel goldSmithOpeningBalanceModel = new GoldSmithOpeningBalanceModel();
		Map<String, Object> openingMap = new HashMap<>();
		// for goldsmith wise opening balance
		StringBuilder goldSmithStr = new StringBuilder(50);
		goldSmithStr.append(" and a.subContractorCode =" + goldSmithCode);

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

		openingMap = (Map<String, Object>) hqlQuery.uniqueResult();
		if (openingMap != null) {
			goldSmithOpeningBalanceModel.setGoldSmithCode(Integer.valueOf(openingMap.get("goldSmithCode").toString()));
			// net opening
			goldSmithOpeningBalanceModel.setNetOpBalance(
					new BigDecimal(openingMap.get("opnIssueNet").toString())
							.subtract(new BigDecimal(openingMap.get("opnReceiptNet").toString())));
			// gross opening
			goldSmithOpeningBalanceModel.setGrossOpBalance(
					new BigDecimal(openingMap.get("opnIssueGross").toString())
							.subtract(new BigDecimal(openingMap.get("opnReceiptGross").toString())));

			goldSmithOpeningBalanceModel.setFineOpBalance(
					new BigDecimal(openingMap.get("opnIssueFine").toString())
							.subtract(new BigDecimal(openingMap.get("opnReceiptFine").toString())));

			// pcs opening
			goldSmithOpeningBalanceModel.setPcsOpBalance(
					new BigDecimal(openingMap.get("opnIssuePcs").toString())
							.subtract(new BigDecimal(openingMap.get("opnReceiptPcs").toString())));
			// pcs opening
			goldSmithOpeningBalanceModel.setPcsOpBalance(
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
		return goldSmithOpeningBalanceModel;

	}

}

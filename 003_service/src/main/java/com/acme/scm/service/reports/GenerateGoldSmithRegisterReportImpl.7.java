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
public class GenerateGoldSmithRegisterReportImpl extends BaseTransactionServiceForSCM implements GenerateGoldSmithRegisterReport {

	private SCMDataRepository scmDataRepository;

	private GoldSmithOpeningBalanceModel getRetailorOpeningBalances(LocalDate fromdate, int goldSmithCode, List<Integer> locList,
			List<Integer> prodGrpCodeList, StringBuilder locationStr, StringBuilder prodGrpStr, String accLedger) {
		GoldSmithOpeningBalanceModel goldSmithbalanceModel = new GoldSmithOpeningBalanceModel();
		Map<String, Object> openingBalances = new HashMap<>();
		StringBuilder eAcc = new StringBuilder(600);

		// amount columns are only selected when an account balance is requested
		if (!accLedger.isEmpty()) {
			eAcc.append(
					" ,SUM(CASE WHEN a.documentDate <:fromDate AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) and a.transactionType =:issueTransactionType "
							+ "THEN (a.itemAmount+a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END) AS debit  "
							+ ",SUM(CASE WHEN a.documentDate <:fromDate AND c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) and a.transactionType =:receiptTransactionType "
							+ "THEN (a.itemAmount+a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END) AS credit ");
		}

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
		openingBalances = (Map<String, Object>) query.uniqueResult();
		if (openingBalances != null) {
			goldSmithbalanceModel.setGoldSmithCode(Integer.valueOf(openingBalances.get("goldSmithCode").toString()));

			goldSmithbalanceModel.setNetOpBalance(new BigDecimal(openingBalances.get("opnIssueNet").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptNet").toString())));
			goldSmithbalanceModel.setGrossOpBalance(new BigDecimal(openingBalances.get("opnIssueGross").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptGross").toString())));
			goldSmithbalanceModel.setFineOpBalance(new BigDecimal(openingBalances.get("opnIssueFine").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptFine").toString())));
			goldSmithbalanceModel.setPcsOpBalance(new BigDecimal(openingBalances.get("opnIssuePcs").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptPcs").toString())));
			goldSmithbalanceModel.setDiamondNetOpBalance(
					new BigDecimal(openingBalances.get("opnIssueDiaNetWt").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptDiaNetWt").toString())));
			goldSmithbalanceModel.setDiamondPcsOpBalance(new BigDecimal(openingBalances.get("opnIssueDiaPcs").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptDiaPcs").toString())));
			goldSmithbalanceModel.setStoneNetOpBalance(new BigDecimal(openingBalances.get("opnIssueStoneNetWt").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptStoneNetWt").toString())));
			goldSmithbalanceModel.setStonePcsOpBalance(new BigDecimal(openingBalances.get("opnIssueStonePcs").toString()).subtract(new BigDecimal(openingBalances.get("opnReceiptStonePcs").toString())));
			if (!eAcc.toString().isEmpty()) {
				openingBalances.put("credit", new BigDecimal(openingBalances.get("credit").toString()));
				openingBalances.put("debit", new BigDecimal(openingBalances.get("debit").toString()));
				goldSmithbalanceModel.setOpAmount(new BigDecimal(openingBalances.get("debit").toString())
						.subtract(new BigDecimal(openingBalances.get("credit").toString())));
			}

		}
		return goldSmithbalanceModel;

	}

	private void assignUpdatedOpeningBalance(Map<String, Object> retalior, GoldSmithOpeningBalanceModel finalGoldSmithbalanceModel) {
		if (finalGoldSmithbalanceModel == null) {
			return;
		}

		retalior.put("particular", "Opening Balance");
		retalior.put("date", "");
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

		if (finalGoldSmithbalanceModel.getPcsOpBalance().compareTo(BigDecimal.ZERO) >= 0) {
			retalior.put("issuePcs1", finalGoldSmithbalanceModel.getPcsOpBalance());
		} else {
			retalior.put("receiptPcs1", finalGoldSmithbalanceModel.getPcsOpBalance().abs());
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
		if (finalGoldSmithbalanceModel.getOpAmount().compareTo(BigDecimal.ZERO) >= 0) {
			retalior.put("debit", new BigDecimal(finalGoldSmithbalanceModel.getOpAmount().toString()));
		} else {
			retalior.put("credit", new BigDecimal(finalGoldSmithbalanceModel.getOpAmount().toString()));
		}

	}

}

package com.acme.scm.service.reports;
import com.acme.scm.service.BaseTransactionServiceForSCM;

import java.math.BigDecimal;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

@Service
public class GenerateGoldSmithRegisterReportImpl extends BaseTransactionServiceForSCM
        implements GenerateGoldSmithRegisterReport {

	// Builds the amount columns of the balance query for the given report type.
	private StringBuilder getAccountBalanceStr(int reportType) {
		StringBuilder accountBalanceStr = new StringBuilder(3800);
		switch (reportType) {
		case 12:
			accountBalanceStr.append(
					" , sum(case when  a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as receiptNetAmount, sum(case when a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as receiptGrossAmount, sum(case when a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as receiptFineAmount");
			break;
		case 13:
			accountBalanceStr.append(
					" ,(SUM(CASE WHEN c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone)  THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END)) AS credit  ,(SUM(CASE WHEN c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) THEN (a.paidAmount)  ELSE 0 END)) AS debit ");
			break;
		case 18:
			accountBalanceStr.append(
					" ,(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT    IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount) ELSE 0 END)) AS opNetAmount,(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT    IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount) ELSE 0 END)) AS opGrossAmount,(SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END)-SUM(CASE WHEN a.documentDate <:fromDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT    IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount) ELSE 0 END)) AS opFineAmount, sum(case when  a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as issueNetAmount, sum(case when a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as issueGrossAmount, sum(case when a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:issueTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as issueFineAmount, sum(case when  a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as receiptNetAmount, sum(case when a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as receiptGrossAmount, sum(case when a.documentDate >=:fromDate AND a.documentDate <=:toDate AND transactionType=:receiptTransactionType AND c.itemSubTypeCode NOT  IN (:stone,:diamond,:otherStone) THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount-a.paidAmount) ELSE 0 End) as receiptFineAmount");
			break;
		case 19:
			accountBalanceStr.append(
					" ,SUM(CASE WHEN c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) and a.transactionType =:issueTransactionType THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END) AS debit  ,SUM(CASE WHEN c.itemSubTypeCode NOT IN (:stone,:diamond,:otherStone) and a.transactionType =:receiptTransactionType THEN (a.wastageAmount+a.otherCharges+a.labourCharges+a.clubbedItemAmount)  ELSE 0 END) AS credit ");
			break;

		default:
			break;
		}

		return accountBalanceStr;

	}

	// Splits each result row into one summary row per type, skipping rows whose values are all zero.
	@Override
	public List<Map<String, Object>> convertResultToSummaryReportFormat(List<Map<String, Object>> responceMap,
			boolean showWastage, int itemTypeField, int colorflag, int diamflag) {
		List<Map<String, Object>> responce = new ArrayList<>();
		Map<String, Object> newMap = null;
		DateTimeFormatter.ofPattern("dd/MM/yyyy");
		float variable = 0;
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
			if (newMap.get("type").equals("Metal") && itemTypeField > 6) {
				newMap.put("openingPcs", map.get("openingPcs"));
				newMap.put("issuePcs1", map.get("issuePcs1"));
				newMap.put("receiptPcs1", map.get("receiptPcs1"));
				newMap.put("closing1", map.get("closingMetalPcs"));
			}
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
			if (Double.valueOf(map.get("alloy").toString()).doubleValue() != variable) {
				responce.add(newMap);
			}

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
			if (Double.valueOf(map.get("receiptGainLossNet").toString()).doubleValue() != variable
					|| new BigDecimal(map.get("receiptGainLossGross").toString())
							.compareTo(BigDecimal.valueOf(0)) != 0
					|| new BigDecimal(map.get("receiptGainLossFine").toString()).compareTo(BigDecimal.valueOf(0)) != 0) {
				responce.add(newMap);
			}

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
			if ((newMap.get("type").equals("ColourStone Wt") && (itemTypeField == 4 || itemTypeField == 6))
					|| colorflag == 1) {
				newMap.put("openingPcs", map.get("opnStonePcs"));
				newMap.put("issuePcs1", map.get("issueStonePcs"));
				newMap.put("receiptPcs1", map.get("receiptStonePcs"));
				newMap.put("closing1", map.get("closingStonePcs"));
			}
			if (Double.valueOf(newMap.get("issueNet").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("issuePcs").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("closingNet").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("closingPcs").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("opnNet").toString()).doubleValue() != variable
					|| Double.valueOf(newMap.get("opnPcs").toString()).doubleValue() != variable) {
				responce.add(newMap);
			}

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

}

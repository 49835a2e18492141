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
public class GenerateGoldSmithRegisterReportImpl extends BaseTransactionServiceForSCM implements GenerateGoldSmithRegisterReport{

	private SCMDataRepository scmDataRepository;


	/**
	 * Builds and runs the gold smith register detail query; the opening balance row is placed first.
	 */
	private List<Map<String, Object>> getRetailorRegisterDetailsReport(List<Integer> locationList,
			List<Integer> groupList, LocalDate fromDate, LocalDate toDate,StringBuilder locationStr,
			StringBuilder productGroupStr, int goldSmithCode, int groupBy, String accountBalStr){

		List<Map<String, Object>> responceMap = new ArrayList<>();
		Map<String, Object> openingMap = new HashMap<>();
		StringBuilder groupByStr = new StringBuilder(50);
		StringBuilder orderByStr = new StringBuilder(50);
		StringBuilder particularStr = new StringBuilder(120);
		Map<String, Object> tempMap = new HashMap<>();
		

		Query hqlQuery;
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
		hqlQuery.setParameter("goldSmithCode", goldSmithCode);
		hqlQuery.setParameter("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal());
		
		if (!locationList.isEmpty()) hqlQuery.setParameterList("locationList", locationList);
		if (!groupList.isEmpty()) hqlQuery.setParameterList("groupList", groupList);

		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		responceMap = hqlQuery.list();


		// for getting opening balance

		assignUpdatedOpeningBalance(openingMap, getRetailorOpeningBalances(
				fromDate,goldSmithCode,locationList, groupList,
				locationStr,productGroupStr,accountBalStr));	//set opening balances to opening map

		responceMap.add(0, openingMap);
		return responceMap;
	}

}

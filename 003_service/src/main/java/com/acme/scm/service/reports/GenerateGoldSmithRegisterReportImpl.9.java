package com.acme.scm.service.reports;
import com.acme.scm.service.BaseTransactionServiceForSCM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

@Service
public class GenerateGoldSmithRegisterReportImpl extends
		BaseTransactionServiceForSCM implements GenerateGoldSmithRegisterReport {
	
	private CustomerOrderNotDeliveredToGoldSmithReport report;
	

	/**
	 * Reshapes register rows into the detailed report layout. The first row is the opening
	 * balance and is kept at the top; every other row is split into its main, Tut, Wastage
	 * (when requested), Gain/Loss and Alloy lines, each added only when it carries a non-zero value.
	 */
	@Override
	public List<Map<String, Object>> convertResultDetailsReportFormat(
			List<Map<String, Object>> responceMap, boolean showWastage) {
		List<Map<String, Object>> responce = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		Map<String, Object> newMap;
		Map<String, Object> openingMap = responceMap.get(0);
		
		responceMap.remove(0);
		for(Map<String,Object> obj :responceMap){
			map=obj;
			report.checkDateFields(map);
			if (map.containsKey("newRecord") && map.get("newRecord")
					.toString().compareTo("New") == 0) {
				newMap = new HashMap<String, Object>();
				newMap.put("date", map.get("date"));
				newMap.put("docNo", map.get("docNo"));
				newMap.put("particular", map.get("particular"));
				newMap.put("documentOwnCode", map.get("documentOwnCode"));
				newMap.put("debit", map.get("debit"));
				newMap.put("credit", map.get("credit"));
				if (!(Double.valueOf(newMap.get("debit").toString()) == 0 && Double.valueOf(newMap
						.get("credit").toString()) == 0)){
					responce.add(newMap);
				}
				
			}

			else {

				newMap = new HashMap<String, Object>();
				newMap.put("date", map.get("date"));
				newMap.put("docNo", map.get("docNo"));
				newMap.put("particular", map.get("particular"));
				newMap.put("purity", map.get("purity"));
				newMap.put("purityTunch", map.get("purityTunch"));
				newMap.put("itemName", map.get("itemName"));
				newMap.put("transactionType", map.get("transactionType"));
				newMap.put("issueNet", map.get("issueNet"));
				newMap.put("issueGross", map.get("issueGross"));
				newMap.put("issueFine", map.get("issueFine"));
				newMap.put("issuePcs", map.get("issuePcs"));
				newMap.put("receiptNet", map.get("receiptNet"));
				newMap.put("receiptGross", map.get("receiptGross"));
				newMap.put("receiptFine", map.get("receiptFine"));
				newMap.put("receiptPcs", map.get("receiptPcs"));
				newMap.put("issueDiaNetWt", map.get("issueDiaNetWt"));
				newMap.put("issueDiaPcs", map.get("issueDiaPcs"));
				newMap.put("receiptDiaNetWt", map.get("receiptDiaNetWt"));
				newMap.put("receiptDiaPcs", map.get("receiptDiaPcs"));
				newMap.put("issueStoneNetWt", map.get("issueStoneNetWt"));
				newMap.put("issueStonePcs", map.get("issueStonePcs"));
				newMap.put("receiptStoneNetWt", map.get("receiptStoneNetWt"));
				newMap.put("receiptStonePcs", map.get("receiptStonePcs"));
				newMap.put("documentOwnCode", map.get("documentOwnCode"));
								
				if (map.containsKey("issuePcs1")){
					if (map.get("issuePcs1")!=null )
						newMap.put("issuePcs1", map.get("issuePcs1"));						
				}
				if (map.containsKey("receiptPcs1"))
					if (map.get("receiptPcs1")!=null )
						newMap.put("receiptPcs1", map.get("receiptPcs1"));
				
				
				if(null==map.get("debit") && null==map.get("credit")){
					newMap.put("debit", BigDecimal.ZERO);
					newMap.put("credit", BigDecimal.ZERO);
				}else{
					newMap.put("debit", new BigDecimal(map.get("debit").toString()));
					newMap.put("credit", new BigDecimal(map.get("credit").toString()));

				}

				if(Double.valueOf(newMap.get("issueNet").toString()) != 0 ||
					Double.valueOf(newMap.get("issueGross").toString()) != 0 ||
					Double.valueOf(newMap.get("issueFine").toString()) != 0 ||
					Double.valueOf(newMap.get("issuePcs").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptNet").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptGross").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptFine").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptPcs").toString()) != 0 ||
					Double.valueOf(newMap.get("debit").toString()) != 0 ||
					Double.valueOf(newMap.get("credit").toString()) != 0 ||
					Double.valueOf(newMap.get("issueDiaNetWt").toString()) != 0 ||
					Double.valueOf(newMap.get("issueDiaPcs").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptDiaNetWt").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptDiaPcs").toString()) != 0 ||
					Double.valueOf(newMap.get("issueStoneNetWt").toString()) != 0 ||
					Double.valueOf(newMap.get("issueStonePcs").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptStoneNetWt").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptStonePcs").toString()) != 0 || 
					(newMap.get("issuePcs1") != null && Double.valueOf(newMap.get("issuePcs1").toString()) != 0) || 
					(newMap.get("receiptPcs1") != null && Double.valueOf(newMap.get("receiptPcs1").toString()) != 0))
				responce.add(newMap);
				

				// Tut code
				newMap = new HashMap<String, Object>();
				newMap.put("date", map.get("date"));
				newMap.put("docNo", map.get("docNo"));
				newMap.put("particular", "Tut");
				newMap.put("purity", map.get("purity"));
				newMap.put("purityTunch", map.get("purityTunch"));
				newMap.put("itemName", map.get("itemName"));
				newMap.put("transactionType", map.get("transactionType"));
				newMap.put("issueNet", map.get("issueTut"));
				newMap.put("issueFine", map.get("issueFineTut"));
				newMap.put("receiptNet", map.get("receiptTut"));
				newMap.put("receiptFine", map.get("receiptFineTut"));
				newMap.put("documentOwnCode", map.get("documentOwnCode"));
				if (Double.valueOf(newMap.get("issueNet").toString()) != 0 ||
						Double.valueOf(newMap.get("issueFine").toString()) != 0 ||
						Double.valueOf(newMap.get("receiptNet").toString()) != 0 ||
						Double.valueOf(newMap.get("receiptFine").toString()) != 0 )
					responce.add(newMap);
			
				if (showWastage) {
					newMap = new HashMap<String, Object>();
					newMap.put("date", map.get("date"));
					newMap.put("docNo", map.get("docNo"));
					newMap.put("particular", "Wastage");
					newMap.put("purity", map.get("purity"));
					newMap.put("purityTunch", map.get("purityTunch"));
					newMap.put("itemName", map.get("itemName"));
					newMap.put("transactionType", map.get("transactionType"));
					newMap.put("issueNet", map.get("issueWastage"));
					newMap.put("issueFine", map.get("issueFineWastage"));
					newMap.put("receiptNet", map.get("receiptWastage"));
					newMap.put("receiptFine", map.get("receiptFineWastage"));					
					
					newMap.put("issueWastagePer", map.get("issueWastagePer"));
					newMap.put("receiptWastagePer", map.get("receiptWastagePer"));
					newMap.put("documentOwnCode", map.get("documentOwnCode"));
					
					newMap.put("receiptGross", map.get("receiptWastage"));
					newMap.put("issueGross", map.get("issueWastage"));

					 if (Double.valueOf(newMap.get("issueNet").toString()) != 0 ||
						Double.valueOf(newMap.get("issueFine").toString()) != 0 ||
						Double.valueOf(newMap.get("receiptNet").toString()) != 0 ||
						Double.valueOf(newMap.get("receiptFine").toString()) != 0 ||
						Double.valueOf(newMap.get("issueWastagePer").toString()) != 0    ||
						Double.valueOf(newMap.get("receiptWastagePer").toString()) > 0) responce.add(newMap);
				}
				// Gain Loss code
				newMap = new HashMap<String, Object>();
				newMap.put("date", map.get("date"));
				newMap.put("docNo", map.get("docNo"));
				newMap.put("particular", "Gain/Loss");
				newMap.put("purity", map.get("purity"));
				newMap.put("purityTunch", map.get("purityTunch"));
				newMap.put("itemName", map.get("itemName"));
				newMap.put("transactionType", map.get("transactionType"));
				newMap.put("receiptNet", map.get("receiptGainLossNet"));
				newMap.put("receiptGross", map.get("receiptGainLossGross"));
				newMap.put("receiptFine", map.get("receiptGainLossFine"));
				newMap.put("documentOwnCode", map.get("documentOwnCode"));
				if (Double.valueOf(newMap.get("receiptNet").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptFine").toString()) != 0 ||
					Double.valueOf(newMap.get("receiptGross").toString()) != 0)
				responce.add(newMap);
				// Alloy code
				newMap = new HashMap<String, Object>();
				newMap.put("date", map.get("date"));
				newMap.put("docNo", map.get("docNo"));
				newMap.put("particular", "Alloy");
				newMap.put("purity", map.get("purity"));
				newMap.put("purityTunch", map.get("purityTunch"));
				newMap.put("itemName", map.get("itemName"));
				newMap.put("transactionType", map.get("transactionType"));
				newMap.put("issueNet", map.get("alloy"));
				newMap.put("issueGross", map.get("alloy"));
				newMap.put("issueFine", BigDecimal.ZERO);
				newMap.put("documentOwnCode", map.get("documentOwnCode"));
				if (!(Double.valueOf(newMap.get("issueNet").toString()) == 0 && Double.valueOf(newMap
						.get("issueGross").toString()) == 0)) {
					responce.add(newMap);
				}
			}
		}
		responce.add(0, openingMap);
		return responce;
	}

}

package com.acme.scm.service.reports;

import com.acme.common.core.customenum.ItemType;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.core.utility.ListUtilities;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import com.acme.scm.service.masterService.ScmMasterService;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GenerateGoldSmithRegisterReportImpl extends BaseTransactionServiceForSCM
		implements GenerateGoldSmithRegisterReport {
	private SCMDataRepository scmDataRepository;
	private DateUtility dateUtility;
	private ListUtilities listUtilities;
	private CustomerOrderNotDeliveredToGoldSmithReport report;
	private ScmMasterService scmMasterService;
		
	@Autowired
	public GenerateGoldSmithRegisterReportImpl(DateUtility dateUtility, SCMDataRepository scmDataRepository, ListUtilities listUtilities, CustomerOrderNotDeliveredToGoldSmithReport report, ScmMasterService scmMasterService) {
		this.dateUtility = dateUtility;
		this.scmDataRepository = scmDataRepository;
		this.listUtilities = listUtilities;
		this.report = report;
		this.scmMasterService = scmMasterService;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> getGoldSmithRegisterReport(Map<String, Object> requestMap, int reportType, List<String> errorMessage) {

		List<Map<String, Object>> responceMap = new ArrayList<>();
		List<Integer> locationList = new ArrayList<>();
		List<Integer> productGroupList = new ArrayList<>();
		LocalDate fromDate = LocalDate.of(1900, 1, 1);
		LocalDate toDate = LocalDate.of(1900, 1, 1);
		
		int goldsmithCode=0;
		// Record Option-summary or Details
		int recordOption = 1;
		//goldsmith Group 
		int goldSmithGroupCode=0;
		//sub Goldsmith parties
		int subGoldSmithCode=0;
		// Group By
		int groupBy=1;
		// account Balance
		int accountBalance=2;
		int itemType=0;
		String checkValue = "";
		int itemTypeField = 0;
		int diamflag = 0;
		int colorflag = 0;
		int subcontractorCode = 0;
		List<Integer> purposeList = (List<Integer>) requestMap.get("purpose");
		List<Byte> purpose = new ArrayList<>();
		if (requestMap.containsKey("fromDate")) {
			fromDate = dateUtility.getLocalDateFormattedString(requestMap.get("fromDate").toString());
			toDate = dateUtility.getLocalDateFormattedString(requestMap.get("toDate").toString());
		}
		if(requestMap.containsKey("purpose")) {
			purposeList.stream().forEach(purposeValue -> purpose.add((byte) (int) purposeValue));
		}
		if(requestMap.containsKey("accountBalance")) {
			accountBalance=Integer.valueOf(requestMap.get("accountBalance").toString());
		}
		if(requestMap.containsKey("groupBy")) {
			groupBy=Byte.valueOf(requestMap.get("groupBy").toString());
		}
		if(requestMap.containsKey("subcontractorCode")) {
			goldsmithCode=Integer.valueOf(requestMap.get("subcontractorCode").toString());
		}
		if(requestMap.containsKey("entryGroupCode")) {
			goldSmithGroupCode=Integer.valueOf(requestMap.get("entryGroupCode").toString());
		}
		if(requestMap.containsKey("subGoldSmithCode")) {
			subGoldSmithCode=Integer.valueOf(requestMap.get("subGoldSmithCode").toString());
		}
		if (requestMap.containsKey("locationCode") && Integer.valueOf(requestMap.get("locationCode").toString()) > 0) {
			locationList = scmMasterService.getChildList(Integer.valueOf(requestMap.get("locationCode").toString()),
					"com.acme.scm.core.persistence.LocationMaster", false);
		}
		if(requestMap.containsKey("itemTypeField")) {
			itemTypeField = (int) requestMap.get("itemTypeField");			
		}
		if(requestMap.containsKey("diaFlag")) {
			diamflag = (int) requestMap.get("diaFlag");
		}
		if(requestMap.containsKey("colorFlag")) {
			colorflag = (int) requestMap.get("colorFlag");
		}
		if(requestMap.containsKey("subcontractorCode")) {
			subcontractorCode = (int) requestMap.get("subcontractorCode");
		}
		
		if(requestMap.containsKey("checkValue")) {
			checkValue=requestMap.get("checkValue").toString();
		}
		if (requestMap.containsKey("productGroup")) {// Product Group Code
			itemType = (int) scmMasterService.getFieldValueFromEngine(
					scmDataRepository.getTenantIdentity().getCompCode(), "ItemClassificationGroup", "itemType",
					Integer.valueOf(requestMap.get("productGroup").toString()));
			productGroupList = scmMasterService.getChildList(Integer.valueOf(requestMap.get("productGroup").toString()), "com.acme.scm.core.persistence.ItemClassificationGroup", false);
			
			if (itemType == ItemType.GOLD.ordinal()) {
			}
		}

		responceMap = generateGoldSmithReports( locationList, productGroupList, purpose, goldSmithGroupCode, subGoldSmithCode,fromDate,toDate, reportType,goldsmithCode ,groupBy,accountBalance,itemType,itemTypeField,colorflag,diamflag,checkValue,subcontractorCode);
		return responceMap;
	}

	@Override
	public List<Map<String, Object>> generateGoldSmithReports(List<Integer> locationList,
			List<Integer> groupList,List<Byte> purpose,int goldSmithGroupCode,int subGoldSmithCode,LocalDate fromDate, LocalDate toDate,int reportType,
			int goldSmithCode,int groupBy,int accountBalance,int itemType,int itemTypeField,int colorflag,int diamflag,String checkValue,int subcontractorCode) {
		List<Map<String, Object>> responceMap = new ArrayList<>();
		StringBuilder purposeStr = new StringBuilder(40);
		StringBuilder goldSmithGroupStr = new StringBuilder(40);
		StringBuilder subGoldSmithGroupStr = new StringBuilder(50);
		StringBuilder locationStr = new StringBuilder(100);
		StringBuilder productGroupStr = new StringBuilder(100);
		StringBuilder accountBalStr = new StringBuilder(20);
		if (locationList.isEmpty() == false) {
			locationStr.append(" and a.locationCode in(:locationList)");
		}
		if (groupList.isEmpty() == false) {
			if (itemType == ItemType.GOLD.ordinal()) {
				productGroupStr.append(" and (c.groupCode in(:groupList) OR c.itemSubTypeCode in (:stone,:diamond,:otherStone)) ");
			} else {
				productGroupStr.append(" and (c.groupCode in(:groupList))");
			}
		}
		if (purpose.isEmpty() == false) {
			purposeStr.append(" and a.purpose in(:purpose)");
		}
		if(goldSmithGroupCode>0) {
			goldSmithGroupStr.append(" and b.entryGroup =:goldSmithGroupCode");
		}
		if(subGoldSmithCode>0) {
			subGoldSmithGroupStr.append(" and a.refSubContractorCode=:subGoldSmithCode ");
		}
		if(accountBalance!=1) {
			accountBalStr=getAccountBalanceStr(reportType);
		}
		switch(reportType) {
		case 12: {
			responceMap = getGoldSmithRegisterSummaryRecords(locationList, groupList, purpose,goldSmithGroupCode,subGoldSmithCode, fromDate, toDate,purposeStr,goldSmithGroupStr,subGoldSmithGroupStr,locationStr,productGroupStr,accountBalStr.toString(),itemTypeField,colorflag,diamflag,checkValue,subcontractorCode);
			break;
		}
		case 13: {
			responceMap = getGoldSmithRegisterDetailsReport(locationList, groupList, purpose,goldSmithGroupCode,subGoldSmithCode, fromDate, toDate,purposeStr,goldSmithGroupStr,subGoldSmithGroupStr,locationStr,productGroupStr,goldSmithCode,groupBy,accountBalStr.toString());
			break;
		}
		case 18: {
			responceMap = getRetailorRegisterSummaryRecords(locationList, groupList, fromDate, toDate,locationStr,productGroupStr,accountBalStr.toString());
			break;
		}

		case 19: {
			responceMap=getRetailorRegisterDetailsReport(locationList, groupList, fromDate, toDate,locationStr,productGroupStr,goldSmithCode,groupBy,accountBalStr.toString());
			break;
		}
		default:
			break;
		}
		return responceMap;
	}

	

}

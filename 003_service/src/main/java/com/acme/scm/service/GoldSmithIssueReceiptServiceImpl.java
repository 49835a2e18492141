/*
 * Looks up goldsmith issue records for a subcontractor, scoped to the company and tenant of the
 * repository's current tenant identity. The single-barcode lookup and the per-document lookup both
 * delegate to getResult. getResult loads the newest uncancelled record for a barcode and reports
 * it only when its transaction type is OUT. The single lookup also collects a localized message
 * for barcodes that fail, while the list lookup stays silent. getIssueRecords separately lists
 * open OUT issues that match an item's account group, purpose and receipt purity, then keeps those
 * with a positive remaining net or fine balance.
 */
package com.acme.scm.service;

import com.acme.common.core.component.CustomMessageSource;
import com.acme.common.core.customenum.TransactionType;
import com.acme.scm.core.persistence.SubcontractorIssueReceipt;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.masterService.ScmMasterService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GoldSmithIssueReceiptServiceImpl extends BaseTransactionServiceForSCM
	implements GoldSmithIssueReceiptService {



    private SCMDataRepository  scmDataRepository;
    private CustomMessageSource customMessageSource;
    private ScmMasterService    scmMasterService;



  /**
   * All three collaborators arrive through this constructor; customMessageSource is used only by
   * getResult and scmMasterService only by getIssueRecords.
   */
  @Autowired
  public GoldSmithIssueReceiptServiceImpl(SCMDataRepository scmDataRepository,CustomMessageSource customMessageSource ,
		  ScmMasterService scmMasterService)
  {
	   this.scmDataRepository=scmDataRepository;
	   this.customMessageSource=customMessageSource;
	   this.scmMasterService=scmMasterService;
  }

  @SuppressWarnings("rawtypes")
  @Override
public Map<String,Object> getGoldSmithIssueRecord(Map<String,Object>requestMap,List<String> ListofMessage) {

	  Map<String,Object>responseMap=new HashMap<String, Object>();
	String barCode=requestMap.get("barcode").toString();
	int subContractorCode=Integer.valueOf(requestMap.get("subcontractorCode").toString());
	responseMap=getResult(barCode,subContractorCode, ListofMessage,false);
	return responseMap;
  }




  @SuppressWarnings("rawtypes")
  @Override
public List<Map<String, Object>> getGoldSmithIssueRecordList(long docOwnCode, int subcontractorCode,List<String> ListofMessage) {

	List<Map<String, Object>> responseList = new ArrayList<Map<String, Object>>();

  // coalesce turns a null barcode into an empty string so the loop below can skip it; there is no
  // DISTINCT, so a barcode stored on several records yields one entry per record.
  String queryString = " SELECT coalesce(barCode,'') as barCode "
      + " FROM SubcontractorIssueReceipt "
      + " WHERE compCode=:compCode AND tenantCode=:tenantCode "
      + " AND documentOwnCode=:documentOwnCode AND subContractorCode=:subContractorCode ";

 Query hqlQuery =scmDataRepository.createQuery(queryString);
  hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
  hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
  hqlQuery.setParameter("documentOwnCode", docOwnCode);
  hqlQuery.setParameter("subContractorCode", subcontractorCode);
  hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
  List<Map<String, Object>> result = hqlQuery.list();
  for (Map<String, Object> map : result) {
	  if(map.get("barCode")!="" && !map.get("barCode").toString().isEmpty())
	  {
		  	Map<String,Object>responseMap=new HashMap<String, Object>();
			// Auto-copy mode suppresses the not-available message, so ListofMessage is left
			// untouched here. Barcodes whose latest record is not OUT come back as an empty map
			// and are dropped.
			responseMap=getResult(map.get("barCode").toString(),subcontractorCode, ListofMessage,true);
		if(!responseMap.isEmpty() && responseMap.size() > 0)
		{
			// The map from getResult has no barcode key, so it is added here to tie each entry
			// back to its barcode.
			responseMap.put("barCode", map.get("barCode"));
			responseList.add(responseMap);
		}
	  }
}

return responseList;
}

@SuppressWarnings("rawtypes")
Map<String,Object>getResult(String barCode,int subContractorCode,List<String> ListofMessage,boolean flagForAutoCopy)
{
	Map<String,Object>responseMap=new HashMap<String, Object>();
	SubcontractorIssueReceipt subcontractorIssueReceipt=new SubcontractorIssueReceipt();
	Object [] msgString = new Object[1];
	boolean availableFlag=false;

	Criteria criteria=scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);

	// Sorting newest first by ownCode with a limit of one means only the latest uncancelled record
	// for this subcontractor and barcode decides availability, even if an earlier record was OUT.
	criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
	.add(Restrictions.eq("tenantCode",  scmDataRepository.getTenantIdentity().getTenantCode()))
	.add(Restrictions.eq("subContractorCode", subContractorCode))
	.add(Restrictions.eq("barCode",barCode))
	.add(Restrictions.eq("cancelFlag", false))
	.setMaxResults(1)
	.addOrder(Order.desc("ownCode"));

	if(criteria.uniqueResult()!=null)
	{
		subcontractorIssueReceipt=(SubcontractorIssueReceipt) criteria.uniqueResult();
		// Only the OUT transaction type, compared by its enum ordinal, counts as available; any
		// other type leaves the map empty.
		if(subcontractorIssueReceipt.getTransactionType()== TransactionType.OUT.ordinal())
		{
			availableFlag=true;
			responseMap.put("InvOwnCode", subcontractorIssueReceipt.getInventoryMovementOwnCode());
			responseMap.put("subcontractorOwnCode", subcontractorIssueReceipt.getOwnCode());
			responseMap.put("availableFlag", availableFlag);
			// The issue number is the series and number joined by a hyphen, e.g. series GS and
			// number 12 give GS-12.
			responseMap.put("issueNo", subcontractorIssueReceipt.getVoucherSeries()+"-"+subcontractorIssueReceipt.getVoucherNo());
		}
	}

	// The message is raised only for single-barcode lookups, with the barcode as the sole argument
	// to the barcode_details text.
	if(!availableFlag && !flagForAutoCopy)
	{
	msgString[0] = barCode;
	ListofMessage.add(customMessageSource
						.getMessage("barcode_details",
								msgString));
	}

	return responseMap;
}




	/**
	 * Every request key is optional, and absent keys fall back to 0 or an empty string. Numeric
	 * values must already be Integer objects, or the casts throw ClassCastException.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Map<String, Object> getIssueRecords(Map<String, Object> requestMap) {

			List<Map<String,Object>> result=new ArrayList<Map<String,Object>>();
			Map<String,Object>resultMap=new HashMap<String,Object>();
			 int subcontractorCode = 0;
			 int itemCode = 0;
			 int itemAccGrpCode = 0;
			 int purpose = 0;
			 int weightType=0;
			 String accGroupName="";
			 String  recPurity = "";
			 BigDecimal adjWt=BigDecimal.ZERO;
				if (requestMap != null && !requestMap.isEmpty())
				{

					if (requestMap.containsKey("subcontractorCode") ) {
						subcontractorCode = (Integer)requestMap.get("subcontractorCode");
					}
					if (requestMap.containsKey("itemCode") ) {
						itemCode = (int) requestMap.get("itemCode");
					}
					if (requestMap.containsKey("purpose") ) {
						purpose = (int) requestMap.get("purpose");
					}
					if (requestMap.containsKey("recPurity") ) {
						recPurity = requestMap.get("recPurity").toString();
					}
					if (requestMap.containsKey("weightType") ) {
						weightType = (int) requestMap.get("weightType");
					}
				}
			// The item's account group code and name come from ItemMaster through the master
			// service. If either is null, the code stays 0 and the name stays empty, and the query
			// then filters on group 0.
			Object accGroupCodeValue=	scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(), "ItemMaster", "accGroupCode", itemCode);
			if(accGroupCodeValue!=null)
			{
				itemAccGrpCode=(int) accGroupCodeValue;
			}
			Object accGroupNameValue=	scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(), "ItemMaster", "accGroupName", itemCode);
			if(accGroupNameValue!=null)
			{
				accGroupName=accGroupNameValue.toString();
			}
			List<Byte> purposeList = new ArrayList<Byte>();
			// purpose 1 matches only purpose-1 issues, purpose 3 widens the match to purposes 1
			// and 3, and any other value leaves the list empty.
			if (purpose == 1) {
				purposeList.add((byte) 1);
			}
			else if (purpose == 3) {
				purposeList.add((byte) 1);
				purposeList.add((byte) 3);
			}

      // Joins each issue to its item to pick up the item name; the single cancelFlag parameter
      // excludes cancelled issues and cancelled items alike.
      String queryString  = " SELECT a.documentDate AS date,CONCAT(a.voucherSeries ,'-',a.voucherNo) AS docNo, "
          + " a.alloy as alloy,a.ownCode AS ownCode, b.name AS item, a.documentOwnCode as documentOwnCode, "
          + " a.balQtyInUnitFine AS balFineWt,a.qtyInUnitFine AS totalFineWt, a.balQtyInUnitNet AS balNetWt,a.qtyInUnitNet AS totalNetWt "
          + " FROM SubcontractorIssueReceipt a "
          + " JOIN ItemMaster b ON a.compCode = b.id.compCode "
          + " AND a.tenantCode = b.id.tenantCode "
          + " AND a.itemCode = b.id.masterCode AND b.cancelFlag=:cancelFlag "
          + " WHERE a.compCode=:compCode AND a.tenantCode=:tenantCode "
          + " AND a.subContractorCode=:subContractorCode "
          + " AND a.recItemAccGroup=:recItemAccGroup "
          + " AND a.transactionType=:transactionType "
          + " AND a.purpose in (:purpose) AND a.cancelFlag=:cancelFlag "
          + " AND a.receiptPurity=:recPurity ";

      Query hqlQuery =scmDataRepository.createQuery(queryString);
      hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
      hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
      hqlQuery.setParameter("subContractorCode", subcontractorCode);
      hqlQuery.setParameter("recItemAccGroup", itemAccGrpCode);
      // OUT is matched by its ordinal, passed as a byte.
      hqlQuery.setParameter("transactionType", (byte) TransactionType.OUT.ordinal());
      hqlQuery.setParameterList("purpose", purposeList);
      hqlQuery.setParameter("cancelFlag", false);
      hqlQuery.setParameter("recPurity",recPurity);
      hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
      result = hqlQuery.list();
      List<Map<String,Object>> finalList=new ArrayList<Map<String,Object>>();
      if(result!=null && !result.isEmpty())
      {
    	  // weightType 1 filters on net balance, 2 on fine balance
    	  for (Map<String, Object> map : result) {
    		  // Each returned row carries an adjWt of zero alongside its balances.
    		  map.put("adjWt",adjWt);
    		  // A weightType other than 1 or 2, including the default 0, keeps no rows. A balance
    		  // of exactly zero is also dropped, e.g. balNetWt 0.000 under type 1.
    		  if(weightType==1)
    		  {
    			  if(new BigDecimal(map.get("balNetWt").toString()).compareTo(BigDecimal.ZERO)>0)
    			  {
    				  finalList.add(map);
    			  }
    		  }
    		  else if(weightType==2)
    		  {
    			  if(new BigDecimal(map.get("balFineWt").toString()).compareTo(BigDecimal.ZERO)>0)
    			  {
    				  finalList.add(map);
    			  }
    		  }
    	  }
      }
      // itemAccGrp carries the account group name, not its code.
      resultMap.put("resultList", finalList);
      resultMap.put("itemAccGrp", accGroupName);
	return resultMap;
	}
}

/*
 * Fills in order details on report rows that the caller supplies, for three order reports.
 * getOrderDeliveryStockReports collects each row's order reference code and picks a report path by
 * report type. Each path runs an HQL query limited to the current company and tenant, to
 * non-cancelled orders and to the collected codes. The rows come back as maps keyed by column
 * alias and are matched back to the input rows by order code. Matched input objects are changed in
 * place and returned in input order, and input rows with no matching order are dropped.
 */
package com.acme.scm.service.reports;

import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.core.utility.ListUtilities;
import com.acme.common.service.model.ScmInventoryItemDetailsModel;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import com.acme.scm.service.masterService.ScmMasterService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderItemDeliveryStockReportServiceImpl extends BaseTransactionServiceForSCM implements OrderItemDeliveryStockReportService{
	/**
	 * Source of every HQL query here, and of the tenant identity whose company and tenant codes
	 * scope each query.
	 */
	private SCMDataRepository scmDataRepository;
	/**
	 * Used only to parse the as-on date for the pending amount report.
	 */
	private DateUtility dateUtility;
	private CustomerOrderNotDeliveredToGoldSmithReport cutomerOrder;
	private ListUtilities listUtilities;
	private ScmMasterService scmMasterService;
	/**
	 * Spring injects all collaborators through this constructor.
	 */
	@Autowired
	public OrderItemDeliveryStockReportServiceImpl(SCMDataRepository scmDataRepository,DateUtility dateUtility,
			CustomerOrderNotDeliveredToGoldSmithReport cutomerOrder,ListUtilities listUtilities,ScmMasterService scmMasterService){
		this.scmDataRepository=scmDataRepository;
		this.dateUtility=dateUtility;
		this.cutomerOrder=cutomerOrder;
		this.listUtilities=listUtilities;
		this.scmMasterService=scmMasterService;
	}
	
	/**
	 * Returns the input list itself when the report type is not 14, 15, 16 or 21, or when the
	 * input is empty. Otherwise it returns the enriched list built by the chosen path.
	 */
	@Override
	public List<ScmInventoryItemDetailsModel> getOrderDeliveryStockReports(List<ScmInventoryItemDetailsModel> listofInventoryItemDetailsModels,int reportType,Map<String,Object> requestMap,boolean summeryFlag) {
		// The defaults are orderType 1, which adds no order-type filter, and pendingOrderType 0,
		// which falls to the branch that selects currentStatus 0.
		int itemCode=0,orderType=1,pendingOrderType=0;
		boolean pendingOrderFlag=false;
		 List<Long> ownCodeList=new ArrayList<>();
		 // Fills ownCodeList in place with one entry per input row, keeping duplicates and input
		 // order.
		 getOrderOwnCodeList(listofInventoryItemDetailsModels,ownCodeList);
		String[] keys = new String[2];
		// Each value that is present is read through toString and then parsed. It must be
		// non-null, and for the int keys it must be numeric text, or Integer.valueOf throws.
		// Boolean.valueOf yields true only for "true", ignoring case.
		if(requestMap.containsKey("orderType")) {
			orderType=Integer.valueOf(requestMap.get("orderType").toString());
		}if(requestMap.containsKey("pendingOrderFlag")) {
			pendingOrderFlag=Boolean.valueOf(requestMap.get("pendingOrderFlag").toString());
		}if(requestMap.containsKey("pendingOrderType")) {
			pendingOrderType=Integer.valueOf(requestMap.get("pendingOrderType").toString());
		}
		
		// Report type chooses the query. Unlisted types fall through to the default and leave the
		// list untouched.
		switch (reportType) {
		case 14:
			// itemCode stays 0 when the request does not carry it, and the query then filters on
			// item code 0.
			if(requestMap.containsKey("itemCode")) {
				itemCode=Integer.valueOf(requestMap.get("itemCode").toString());
			}	if(!ownCodeList.isEmpty()) {
				listofInventoryItemDetailsModels=getOrderDeliveryStockForAnItem(listofInventoryItemDetailsModels,ownCodeList,itemCode);
			}
			 break;
			 
		case 15:
		// Types 15 and 16 share one path, and any difference between them comes only from the
		// request's orderType and pendingOrderType.
		case 16:
			if(!ownCodeList.isEmpty()) {
				listofInventoryItemDetailsModels=getOrderNumberwisePendingDeliveryStock(listofInventoryItemDetailsModels,ownCodeList,orderType,pendingOrderType);
			}
			 break;
 
		case 21:
			if(!ownCodeList.isEmpty()) {
				listofInventoryItemDetailsModels=getOrderPendingAmountReport(listofInventoryItemDetailsModels,ownCodeList,orderType,requestMap);
			}
			 break;
		
		default:
			break;
	}

		return listofInventoryItemDetailsModels;
	}

	//this method contains logic for "Order Delivery Stock for an Item"  
	private List<ScmInventoryItemDetailsModel> getOrderDeliveryStockForAnItem(
			List<ScmInventoryItemDetailsModel> listofInventoryItemDetailsModels, List<Long> ownCodeList,int itemCode) {
		
		// Selects one row per tracking schedule of the given item within the listed orders, so one
		// order can yield several rows. Only the first row that matches is used later. A stored
		// delivery date of 1900-01-01 is returned as null. No quantity columns are selected, so
		// input quantities are kept.
		String queryString="select a.ownCode as ownCode,CONCAT(TRIM(a.voucherSeries),'-',a.voucherNo) AS orderNo  ,a.documentDate AS date,"
				+ " (case when d.deliveryDate = '1900-01-01' then null else d.deliveryDate end) as deliveryDate  , b.ownCode as "
				+ "itemOwnCode"
				   + " FROM OrderMain a  JOIN OrderItem b ON a.compCode=b.compCode and a.tenantCode = b.tenantCode "
				   + " and a.ownCode = b.orderMainOwnCode AND b.entryClubPosition =:entryClubPosition"
				   + " AND b.itemCode=:itemCode JOIN OrderItemTracking c ON "
				   + " b.compCode=c.compCode and b.tenantCode = c.tenantCode and b.ownCode = c.orderItemOwnCode AND b.orderMainOwnCode ="
				   + " c.orderMainOwnCode AND c.voucherTypeCode =:voucherType "
				   + " JOIN TrackingSchedule d ON c.ownCode = d.orderItemTrackingOwnCode "
				   + " WHERE a.compCode =:compCode AND a.tenantCode=:tenantCode "
				   + " AND a.currentStatus =:currentStatus AND a.cancelFlag =:cancelFlag "
				   + " AND a.ownCode IN (:ownCodeList) "
				   + " ORDER BY a.documentDate ";
				   
				    Query hqlQuery = scmDataRepository.createQuery(queryString);
					// The company and tenant codes come from the repository's current tenant
					// identity, so results never cross tenants.
					hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
					hqlQuery.setParameter("tenantCode",  scmDataRepository.getTenantIdentity().getTenantCode());
					// Only orders whose currentStatus is 0 appear in this report.
					hqlQuery.setParameter("currentStatus", (byte) 0);
					hqlQuery.setParameter("cancelFlag", false);
					// The tracking row must carry voucher type code 4. The same value is used in
					// the numberwise query.
					hqlQuery.setParameter("voucherType", 4);
					hqlQuery.setParameter("itemCode", itemCode);
					// The item's entryClubPosition is compared with the ordinal of ORNAMENT, so
					// reordering that enum changes the match.
					hqlQuery.setParameter("entryClubPosition",EntryClubPosition.ORNAMENT.ordinal());
					hqlQuery.setParameterList("ownCodeList", ownCodeList);
					// Turns each row into a map keyed by the select aliases such as ownCode,
					// orderNo and date, which the matcher reads by name.
					hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
					List<Map<String, Object>> responceMap = hqlQuery.list();
					List<ScmInventoryItemDetailsModel>  result=new ArrayList<>();
					 if(!responceMap.isEmpty() || responceMap!=null) {
						 result=getProperListOfItemDetailsModel(listofInventoryItemDetailsModels,responceMap);
					 }
					 
		return result;
		
	}

	//this method contains logic for "Order Numberwise Pending Delivery Stock"  
	private List<ScmInventoryItemDetailsModel> getOrderNumberwisePendingDeliveryStock(
			List<ScmInventoryItemDetailsModel> listofInventoryItemDetailsModels, List<Long> ownCodeList,
			int orderType, int pendingOrderType) {
		
		List<Map<String, Object>> responceMap =new ArrayList<>();
		StringBuilder orderString = new StringBuilder(500);
		StringBuilder statusString = new StringBuilder(500);
		byte currentStatus=(byte) 0; 
		 // For orderType 2 the filter keeps only orders of type 3, and for 3 it excludes them,
		 // because :orderType is bound to 3 further down.
		 if(orderType==2) {
			 orderString.append(" and a.orderType=:orderType ");
		 }else if(orderType==3) {
			 orderString.append(" and a.orderType<>:orderType ");
		 }
		 // This chain maps pendingOrderType to a status filter. Type 1 selects currentStatus other
		 // than 3, type 2 selects status 0, type 3 status 1 and type 4 status 3. Any other value
		 // selects status 0. For example, pendingOrderType 4 appends "= :currentStatus" and binds
		 // 3.
		 if(pendingOrderType==1) {
			 statusString.append(" and a.currentStatus <>:currentStatus ");
			 currentStatus=(byte) 3;
		 }else if(pendingOrderType==2) {
			 statusString.append(" and a.currentStatus =:currentStatus ");
		 } else if(pendingOrderType==3) {
			 statusString.append(" and a.currentStatus =:currentStatus ");
			 currentStatus=(byte) 1;
		 }else if(pendingOrderType==4) {
			 statusString.append(" and a.currentStatus =:currentStatus ");
			 currentStatus=(byte) 3;
		 }else{
			 statusString.append(" and a.currentStatus =:currentStatus ");
			 currentStatus=(byte) 0;
		 }
		
			 
		 // Like the item query, but with no item filter. It adds the item quantities and item
		 // code, then appends the status fragment and the order-type fragment before the IN list
		 // and the ordering.
		 StringBuilder queryString =new StringBuilder(1120).append("select a.ownCode as ownCode,CONCAT(TRIM(a.voucherSeries),'-',a.voucherNo) AS orderNo "
		  		+ " ,a.documentDate AS date, "
		  		+ "(case when d.deliveryDate = '1900-01-01' then null else d.deliveryDate end) as deliveryDate  ,"
		  		+ " b.ownCode as itemOwnCode,  b.qtyInPacking AS qtyInPacking, b.qtyInUnitGross AS qtyInUnitGross,"
		  		+ "b.qtyInUnitNet AS qtyInUnitNet , b.itemCode as itemCode FROM OrderMain a  JOIN OrderItem b ON a.compCode=b.compCode"
		  		+ " and a.tenantCode = b.tenantCode  and a.ownCode = b.orderMainOwnCode "
		  		+ "AND b.entryClubPosition =:entryClubPosition  JOIN OrderItemTracking c ON  b.compCode=c.compCode and b.tenantCode = c.tenantCode "
		  		+ "and b.ownCode = c.orderItemOwnCode AND b.orderMainOwnCode = c.orderMainOwnCode AND c.voucherTypeCode =:voucherType "
			 	+ " JOIN TrackingSchedule d ON c.ownCode = d.orderItemTrackingOwnCode  "
			 	+ "WHERE a.compCode =:compCode AND a.tenantCode=:tenantCode "
			 	+ " AND a.cancelFlag =:cancelFlag ").append(statusString).append(orderString).append(" AND a.ownCode IN (:ownCodeList) "
		  		+ " ORDER BY a.documentDate ");
		 	Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		 	hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		 	hqlQuery.setParameter("tenantCode",  scmDataRepository.getTenantIdentity().getTenantCode());
		 	hqlQuery.setParameter("currentStatus", currentStatus);
		 	hqlQuery.setParameter("cancelFlag", false);
		 	hqlQuery.setParameter("voucherType", 4);
		 	hqlQuery.setParameter("entryClubPosition",EntryClubPosition.ORNAMENT.ordinal());
		 	hqlQuery.setParameterList("ownCodeList", ownCodeList);
		 	// :orderType is bound only when orderType is greater than 1, which covers the 2 and 3
		 	// cases that add a fragment naming it.
		 	if(orderType>1)
		 	hqlQuery.setParameter("orderType", (byte)3);
		 	hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		 	responceMap = hqlQuery.list();
		 	return  getProperListOfItemDetailsModel(listofInventoryItemDetailsModels, responceMap);
				   
	}
	//this method will return list of long To filter the orderOwnCode wise item details 
	private List<Long> getOrderOwnCodeList(List<ScmInventoryItemDetailsModel> listofInventoryItemDetailsModels,List<Long> 
	        ownCodeList) {
		// getOrderReferenceCode is widened to long for each input row.
		for(ScmInventoryItemDetailsModel ownCode :listofInventoryItemDetailsModels) {
			ownCodeList.add((long) ownCode.getOrderReferenceCode());
		}
		return ownCodeList;
	}
	
	//this method will return list of ScmInventoryItemDetailsModel with order details for order Delivery Stock Reports
	private List<ScmInventoryItemDetailsModel> getProperListOfItemDetailsModel(
			List<ScmInventoryItemDetailsModel> listofInventoryItemDetailsModels, List<Map<String, Object>> responceMap) {
		
		// The results are the input objects themselves, so the caller's list entries are modified
		// too.
		List<ScmInventoryItemDetailsModel> newListofInventoryItemDetailsModels = new ArrayList<>();
		// This object collects the quantity totals that are appended as the closing row.
		ScmInventoryItemDetailsModel scmInventoryItemDetailsModel=new ScmInventoryItemDetailsModel();
		for (ScmInventoryItemDetailsModel invRecord : listofInventoryItemDetailsModels) {
			  // The scan stops at the first row whose order code matches, so each input row is
			  // added at most once. Input rows with no match are left out.
			  for(Map<String, Object> map : responceMap) { 
				  if (Long.valueOf(map.get("ownCode").toString()) == invRecord.getOrderReferenceCode()) {
					  invRecord.setOrderNo(map.get("orderNo").toString());
					  invRecord.setDocDate(map.get("date").toString());
					  // Quantities are copied from the row only when the record's gross quantity
					  // is zero and the row carries quantity columns, which only the numberwise
					  // query selects. Those columns are the item quantities of the first matching
					  // row.
					  if(invRecord.getQtyInUnitGross().compareTo(BigDecimal.ZERO)==0 && map.containsKey("qtyInUnitGross")) {
						  invRecord.setQtyInUnitGross((BigDecimal) map.get("qtyInUnitGross"));
						  invRecord.setQtyInUnitNet( (BigDecimal) map.get("qtyInUnitNet"));
						  invRecord.setQtyInPacking((BigDecimal) map.get("qtyInPacking"));
					  }
					  newListofInventoryItemDetailsModels.add(invRecord); 
					  // Each matched record's packing, gross and net quantities are added to the
					  // running totals.
					  scmInventoryItemDetailsModel.setQtyInPacking(scmInventoryItemDetailsModel.getQtyInPacking().add(invRecord.getQtyInPacking()));
					  scmInventoryItemDetailsModel.setQtyInUnitGross(scmInventoryItemDetailsModel.getQtyInUnitGross().add(invRecord.getQtyInUnitGross()));
					  scmInventoryItemDetailsModel.setQtyInUnitNet(scmInventoryItemDetailsModel.getQtyInUnitNet().add(invRecord.getQtyInUnitNet()));
					  break; 
				  }
			  }
		  } 
		// The total row is labelled "Total" with an empty category name.
		scmInventoryItemDetailsModel.setOrderNo("Total");
		scmInventoryItemDetailsModel.setCategoryName("");
		// An empty result stays empty, with no lone total row.
		if(!newListofInventoryItemDetailsModels.isEmpty()) {
			newListofInventoryItemDetailsModels.add(scmInventoryItemDetailsModel);
		}
		return newListofInventoryItemDetailsModels;
	}
	
	//this method contains logic for "Order Pending Amount Report"
	@Override
	public List<ScmInventoryItemDetailsModel> getOrderPendingAmountReport(List<ScmInventoryItemDetailsModel> listofInventoryItemDetailsModels, List<Long> ownCodeList,
			        int orderType ,Map<String,Object> requestMap) {
		
		List<Map<String, Object>> responceMap =new ArrayList<>();
		LocalDate date=null;
		// If the request has no date, the as-on date stays null and is bound as null below.
		if(requestMap.containsKey("date")) {
			date=dateUtility.getLocalDateFormattedString(requestMap.get("date").toString());
		}
		StringBuilder orderString = new StringBuilder(500);
		 if(orderType==2) {
			 orderString.append(" and a.orderType=:orderType ");
		 }else if(orderType==3) {
			 orderString.append(" and a.orderType<>:orderType ");
		 }
	
		StringBuilder query =new StringBuilder(500);
		  // Returns one row per order after the grouping on order code and orderNo. The advance is
		  // the sum from OrderMetalAdvance, where rows of the IN transaction type count as
		  // positive and all others negative, and cancelled advances are skipped. pendingDays is
		  // DATEDIFF from the as-on date, so an order seven days older than that date gets 7. Only
		  // orders of status 0 dated on or before the as-on date qualify.
		  query.append(" SELECT a.ownCode AS ownCode,a.documentDate AS docDate,c.ownCode as itemOwnCode,  CONCAT(a.voucherSeries ,'-' , "
		  		+ "a.voucherNo) AS orderNo, COALESCE((SELECT SUM(CASE WHEN b.transactionType = :inTransactionType "
		  		+ "THEN (b.advance) ELSE ((b.advance) * (- 1)) END) FROM OrderMetalAdvance b WHERE "
		  		+ " a.compCode = b.compCode AND a.tenantCode = b.tenantCode AND a.ownCode = b.orderMainOwnCode "
		  		+ " AND b.cancelFlag=:cancelFlag)) AS advance, "
		  		+ "DATEDIFF(:documentDate, a.documentDate) AS pendingDays ,c.qtyInPacking AS qtyInPacking,"
		  		+ "c.qtyInUnitGross AS qtyInUnitGross,c.qtyInUnitNet AS qtyInUnitNet " 
		  		+ " FROM OrderMain a JOIN OrderItem c ON a.compCode=c.compCode and a.tenantCode = c.tenantCode "
		  		+ " and a.ownCode = c.orderMainOwnCode WHERE a.compCode = :compCode AND a.tenantCode =:tenantCode ")
		  		 .append(" AND a.cancelFlag = :cancelFlag AND a.currentStatus =:currentStatus AND a.documentDate<=:documentDate")
		  		 .append(orderString)
		  		 .append(" AND a.ownCode IN (:ownCodeList)"
		  				 + "GROUP BY a.ownCode,orderNo ORDER BY a.ownCode,a.documentDate");
		  
		 	Query hqlQuery = scmDataRepository.createQuery(query.toString());
		 	hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		 	hqlQuery.setParameter("tenantCode",  scmDataRepository.getTenantIdentity().getTenantCode());
		 	// The IN transaction type is bound as the byte ordinal of TransactionType.IN.
		 	hqlQuery.setParameter("inTransactionType",(byte)TransactionType.IN.ordinal());
		 	if(orderType>1)
		 	hqlQuery.setParameter("orderType", (byte)3);
		 	hqlQuery.setParameter("currentStatus", (byte) 0);
		 	hqlQuery.setParameter("cancelFlag", false);
		 	// The same as-on date both caps documentDate and serves as the DATEDIFF reference.
		 	hqlQuery.setParameter("documentDate", date);
		 	hqlQuery.setParameterList("ownCodeList", ownCodeList);
		 	hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		 	responceMap = hqlQuery.list();
		    // The returned rows keep the input order, and no total row is appended to this report.
		    return getResultOfScmModel(listofInventoryItemDetailsModels,responceMap);
	}
	
	//this method will return list of ScmInventoryItemDetailsModel with order and advance details for Order Pending Amount Report
	private List<ScmInventoryItemDetailsModel> getResultOfScmModel(
			List<ScmInventoryItemDetailsModel> listofInventoryItemDetailsModels, List<Map<String, Object>> responseMap) {
		
		List<ScmInventoryItemDetailsModel> newListofInventoryItemDetailsModels = new ArrayList<>();
		ScmInventoryItemDetailsModel scmInventoryItemDetailsModel=new ScmInventoryItemDetailsModel();
		for (ScmInventoryItemDetailsModel invRecord : listofInventoryItemDetailsModels) {
			  for(Map<String, Object> map : responseMap) { 
				  // Rows are matched as in the delivery reports, on the first row whose ownCode
				  // equals the record's order reference code.
				  if (Long.valueOf(map.get("ownCode").toString()) == invRecord.getOrderReferenceCode()) {
					  invRecord.setOrderNo(map.get("orderNo").toString());
					  // Casts assume the query yields Integer days, a BigDecimal advance and a
					  // Long ownCode. A row of another type throws ClassCastException.
					  invRecord.setPendingDays((Integer) map.get("pendingDays"));
					  invRecord.setAdvance((BigDecimal) map.get("advance"));
					  invRecord.setDocDate(map.get("docDate").toString());
					  invRecord.setOwnCode((Long) map.get("ownCode"));
					  // Quantities from the row replace the record's only when its gross quantity
					  // is zero.
					  if(invRecord.getQtyInUnitGross().compareTo(BigDecimal.ZERO)==0 && map.containsKey("qtyInUnitGross")) {
						  invRecord.setQtyInUnitGross((BigDecimal) map.get("qtyInUnitGross"));
						  invRecord.setQtyInUnitNet( (BigDecimal) map.get("qtyInUnitNet"));
						  invRecord.setQtyInPacking((BigDecimal) map.get("qtyInPacking"));
					  }
					  newListofInventoryItemDetailsModels.add(invRecord); 
					  scmInventoryItemDetailsModel.setQtyInPacking(scmInventoryItemDetailsModel.getQtyInPacking().add(invRecord.getQtyInPacking()));
					  scmInventoryItemDetailsModel.setQtyInUnitGross(scmInventoryItemDetailsModel.getQtyInUnitGross().add(invRecord.getQtyInUnitGross()));
					  scmInventoryItemDetailsModel.setQtyInUnitNet(scmInventoryItemDetailsModel.getQtyInUnitNet().add(invRecord.getQtyInUnitNet()));
					  break; 
				  }
			  }
		  } 
		return newListofInventoryItemDetailsModels;
	}
}

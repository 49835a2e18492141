/*
 * Serves the subcontractor-tracking screens from tenant-scoped queries. It lists order items still
 * open in tracking, builds detail views of tracked items with their clubbed stone lines and
 * attributes, lists open subcontractor issue balances, and summarises a melting batch into grouped
 * chart rows with gain and loss figures. Every query is limited to the compCode and tenantCode of
 * the repository's tenant identity. The caller passes in a message list that methods append to;
 * getPendingOrderItem returns early once that list holds anything after the order check. The
 * melting chart first derives certified purity and estimated fine, then groups rows, then fills
 * derived gain and loss values.
 */
package com.acme.scm.service;

import com.acme.common.core.component.CustomMessageSource;
import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.data.model.AcmeException;
import com.acme.common.service.CommonService;
import com.acme.common.service.model.ItemAttributeList;
import com.acme.common.service.model.OrderClubbedItemViewModel;
import com.acme.common.service.model.TrackingItemViewModel;
import com.acme.scm.core.persistence.ItemClassificationGroup;
import com.acme.scm.core.persistence.ItemClassificationGroupId;
import com.acme.scm.core.persistence.OrderItemSub;
import com.acme.scm.core.persistence.OrderMain;
import com.acme.scm.core.persistence.SubcontractorIssueReceipt;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.masterService.ScmMasterService;
import com.acme.scm.service.model.MeltingBatchDetailsModel;
import com.acme.scm.service.model.OrderItemResponseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.AliasToBeanResultTransformer;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean. All its state is the four collaborators injected through the constructor,
 * so one instance can serve concurrent calls as far as this class goes.
 */
@Service
public class ScmSubContractorTrackingServiceImpl extends BaseTransactionServiceForSCM implements ScmSubContractorTrackingService {

	/**
	 * Supplies Hibernate Criteria and HQL queries plus the tenant identity whose compCode and
	 * tenantCode restrict every lookup here.
	 */
	private SCMDataRepository scmDataRepository;
	/**
	 * Formats the "order_complete" and "not_found" messages added to callers' message lists.
	 */
	private CustomMessageSource customMessageSource;
	/**
	 * Used for the child list of a product group and for single-field lookups of subcontractor and
	 * customer names.
	 */
	private ScmMasterService scmMasterService;
	/**
	 * Used only to split an order number into series and number parts.
	 */
	private CommonService commonService;
	
	/**
	 * Constructor injection; Spring supplies all four collaborators.
	 */
	@Autowired
	public ScmSubContractorTrackingServiceImpl(SCMDataRepository scmDataRepository,
											   CustomMessageSource customMessageSource,
											   ScmMasterService scmMasterService,
											   CommonService commonService) {
		super();
		this.scmDataRepository = scmDataRepository;
		this.customMessageSource = customMessageSource;
		this.scmMasterService = scmMasterService;
		this.commonService = commonService;
	}

	/**
	 * Request keys "orderNo" and "productGroup" are required, and a missing one fails on
	 * toString(); "allowCompleted", "labeling", "subcontractorCode" and
	 * "subContractorCodeForFilter" are optional and default to false or 0. The "voucherTypeCode"
	 * list belongs to the caller and is changed in place when labeling is on. Messages for
	 * cancelled, completed or missing orders go into listOfMessage, and in that case an empty list
	 * is returned.
	 */
	@Override
	public List<OrderItemResponseModel> getPendingOrderItem(Map<String, Object> requestMap,List<String> listOfMessage) {
		
		List<OrderItemResponseModel> orderItemResponseModels=new ArrayList<OrderItemResponseModel>();
		TrackingItemViewModel trackingItemViewModel=new TrackingItemViewModel();
		
		List<Integer> groupList=new ArrayList<Integer>();
		List<Long> orderOwnCodeList=new ArrayList<Long>();
		List<OrderMain> orderMain=new ArrayList<OrderMain>();
		
		int productGroupCode=0;
		int subContractorCode=0;
		int optionallySubContractorCode=0;
		boolean labeling=false;
		boolean allowCompleted=false;

		// Boolean.valueOf on the string form gives true only for "true" in any case; any other
		// value gives false.
		if(requestMap.containsKey("allowCompleted")) {			
			allowCompleted=Boolean.valueOf(requestMap.get("allowCompleted").toString());
		}
		
		if(requestMap.containsKey("labeling")) {			
			labeling=Boolean.valueOf(requestMap.get("labeling").toString());
		}
		
		if(requestMap.containsKey("subcontractorCode")) {
			subContractorCode=Integer.parseInt(requestMap.get("subcontractorCode").toString());
		}
		
		if(requestMap.containsKey("subContractorCodeForFilter")) {
			optionallySubContractorCode = Integer.parseInt(requestMap.get("subContractorCodeForFilter").toString());
		}
		
		// These two keys have no containsKey guard, unlike the optional ones above.
		String orderNo=requestMap.get("orderNo").toString();
		productGroupCode=Integer.parseInt(requestMap.get("productGroup").toString());
		
		// Unchecked cast of the caller's list; it must be mutable because labeling clears and
		// refills it below.
		@SuppressWarnings("unchecked")
		List<Integer> voucherTypeCode=(List<Integer>) requestMap.get("voucherTypeCode");
		
		// A product group of 0 or below fails with AcmeException before any query runs.
		if(productGroupCode>0) {
		
			// The group list from getChildList restricts ItemMaster.groupCode in the item query,
			// so items under child groups can match too.
			groupList = scmMasterService.getChildList(Integer.parseInt(requestMap.get("productGroup").toString()),"com.acme.scm.core.persistence.ItemClassificationGroup",false);
			// A blank order number or "*" means no order filter: orderOwnCodeList stays empty and
			// the item query gets no ownCode restriction.
			if(!orderNo.trim().isEmpty() && orderNo.compareToIgnoreCase("*")!=0) {
				orderMain=getOrderNumberOwnCode(orderNo.trim());
				orderOwnCodeList=checkCancelCompleteOrder(orderNo.trim(),orderMain,allowCompleted,listOfMessage);
				// Any entry in the list stops here with an empty result, including entries the
				// caller added before this call, not only the one checkCancelCompleteOrder may
				// add.
				if(!listOfMessage.isEmpty()) {	
					return orderItemResponseModels;
				} 
			}
			else
			{
				// The filter subcontractor code is used only when no order number was given and no
				// primary subcontractor code was sent.
				if(subContractorCode==0 && optionallySubContractorCode>0)
				{
					subContractorCode=optionallySubContractorCode;
				}
			}
			
			// Labeling replaces the requested voucher types with 4 and 21. Because the list then
			// has two entries, the single-row detail attachment below can never apply to a
			// labeling request.
			if(labeling) {
				voucherTypeCode.clear();
				voucherTypeCode.add(4);
				voucherTypeCode.add(21);
			}

			orderItemResponseModels=getListOfOrderItem(orderOwnCodeList,groupList,voucherTypeCode,listOfMessage, subContractorCode,labeling,allowCompleted);
			
			// With an order filter, labeling appends one header row per kept order after the item
			// rows.
			if(labeling && !orderOwnCodeList.isEmpty()) {
				getOrderDetailsForLabeling(orderItemResponseModels,orderOwnCodeList,orderMain);
				for(OrderItemResponseModel model : orderItemResponseModels) {}
			}

			// Details are attached only when exactly one row came back, its voucher type is 4, and
			// exactly one voucher type was requested. Example: a request for [4] that yields one
			// tracking row gets that row's TrackingItemViewModel.
			if(orderItemResponseModels.size() == 1 && orderItemResponseModels.get(0).getVoucherTypeCode() == 4 && voucherTypeCode.size() == 1) { 
				trackingItemViewModel = getOrderItemDetails(orderItemResponseModels.get(0).getTrackingOwnCode());
				orderItemResponseModels.get(0).setTrackingItemViewModel(trackingItemViewModel);
			}
		
		
		}
		else
		{
			throw new AcmeException("Product Group Code Required.");
		}
		return orderItemResponseModels;
	}
	
	/**
	 * Resolves a printed order number to OrderMain rows by splitting it into series and number
	 * through commonService. Example: if the split gives "AB" and "17", rows with voucherSeries
	 * "AB" and voucherNo 17 for the current tenant are returned. Returns an empty list when
	 * nothing matches.
	 */
	private List<OrderMain> getOrderNumberOwnCode(String OrderNumber) {
		
		List<OrderMain> orderOwnCode = new ArrayList<OrderMain>();
		String orderSeries="";
		int docNo=0;
		
		String[] parts = commonService.getDocumentSeriesNo(OrderNumber);
		
		// Fewer than two parts leaves series "" and number 0, which then searches for that pair.
		if(parts != null && parts.length >1) {
			
			if(parts[0] != null) {
				orderSeries = parts[0];
			}
			
			String checkDocNO = "0";
			if(parts[1] != null && parts[1].toString().compareToIgnoreCase("") !=0) {
				checkDocNO = parts[1];
			}
			// Only an all-digit number is parsed; "17a" or a null part leaves docNo at 0.
			if(checkDocNO.matches("[0-9]+")) {
				
				docNo = Integer.parseInt(checkDocNO);
			}
			
		}
		
		Criteria criteria=scmDataRepository.createCriteria(OrderMain.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("voucherSeries", orderSeries.trim()))
				.add(Restrictions.eq("voucherNo", docNo));
		// list() runs the query; when the result is non-empty it runs again to fill the return
		// value.
		if(!criteria.list().isEmpty()) {
			
			orderOwnCode = criteria.list();
		}
		
		return orderOwnCode;
	}
	
	/**
	 * Collects own codes of orders that are neither cancelled nor, unless allowCompleted,
	 * completed. msgString is reset for each order, so the message text reflects the last order
	 * checked. A message is added only when no order qualified. Example: with no OrderMain rows
	 * the loop is skipped, msgString stays "Not Available", and "order_complete" is added with the
	 * order number and "Not Available". The third slot of the argument array stays null.
	 */
	private List<Long> checkCancelCompleteOrder(String orderSeries,List<OrderMain> orderMain,boolean allowCompleted,List<String> listofMessage){		
		
		String msgString="Not Available";
		List<Long> orderOwnCodeList=new ArrayList<Long>();
		Object[] msgString1=new Object[3];
		
		for(OrderMain orderMain2:orderMain)
		{
			msgString="";
			// A cancelled order is rejected whatever allowCompleted says.
			if(orderMain2.getCancelFlag())
			{
				msgString="is Canceled";
			}
			else if(orderMain2.getCurrentStatus()==1 && !allowCompleted)   
			{
				msgString="is Completed";
			}
			else
			{
				// An order reaches this branch when it is not cancelled and either its status is
				// not 1 or allowCompleted is true.
				orderOwnCodeList.add(orderMain2.getOwnCode());
			}
		}
		// If even one order qualified, rejections of the others produce no message.
		if(!msgString.isEmpty() && orderOwnCodeList.isEmpty()) {
			msgString1[0] = orderSeries;
			msgString1[1] = msgString;
			listofMessage.add(customMessageSource.getMessage("order_complete", msgString1));

		} 
		return orderOwnCodeList;
	}
	
	/**
	 * Builds and runs one HQL query joining order header, order item, item tracking, item master,
	 * optional category, optional subcontractor issue and customer. Only ornament-position items
	 * and tracking rows with a positive packing balance in the requested voucher types and groups
	 * are returned. Results are mapped by alias onto OrderItemResponseModel, so every alias must
	 * match a settable property. Adds a "not_found" message for an empty non-labeling result, then
	 * narrows by subcontractor when a code is given.
	 */
	@SuppressWarnings("unused")
	private List<OrderItemResponseModel> getListOfOrderItem(List<Long> orderOwnCodeList , List<Integer> groupList ,List<Integer> voucherTypeCode,List<String> listOfMessage,int subContractorCode,boolean labeling,boolean allowCompleted) {
		
		List<OrderItemResponseModel> orderItemResponceModels= new  ArrayList<OrderItemResponseModel>();
		String whereString="";
		String CaseString="";
		StringBuilder subContractorStr= new StringBuilder(180);
		StringBuilder subContractorStr2= new StringBuilder(180);
		
		// The ownCode clause and the ownCodeList binding further down are added under the same
		// condition and must stay paired, since Hibernate rejects a declared parameter left
		// unbound.
		if(!orderOwnCodeList.isEmpty())
		{
			whereString = "   and a.ownCode in(:ownCodeList)";
		}

		// Only the first matching branch applies. Example: [4] gives "b.transactionType = 1" even
		// with allowCompleted; [23,4] without allowCompleted keeps types 23, 31 and 10 plus type 4
		// rows with transactionType above 2; with allowCompleted type 4 rows from transactionType
		// 2 up are kept. Any other list adds no extra condition.
		if(voucherTypeCode.size()==1)
		{
			CaseString=" and b.transactionType =1";
		}
		else if(voucherTypeCode.contains(23) && !allowCompleted)
		{
			CaseString=" and (c.voucherTypeCode in(23,31,10) or (c.voucherTypeCode=4 and b.transactionType > 2))";		
		}
		else if(allowCompleted)
		{
			CaseString=" and (c.voucherTypeCode in(23,31,10) or (c.voucherTypeCode=4 and b.transactionType >= 2))";		
		}
		// coalesce makes issueOwnCode and subContractorCode 0 for items with no issue entry, which
		// the subcontractor filter relies on.
		subContractorStr2.append(", coalesce(s.ownCode,0) as issueOwnCode,coalesce(c.subcontractorCode,0) as subContractorCode,")
		.append(" CONCAT(s.voucherSeries,'-',s.voucherNo) AS issueDocNo ");

		// Left join, so items never issued still appear. It shares the entryClubPosition parameter
		// with the item join, so only ornament-position issue rows match.
		subContractorStr.append(" left Join SubcontractorIssueReceipt s on c.compCode = s.compCode and c.tenantCode = s.tenantCode")
		.append(" and c.ownCode = s.orderTrackingOwnCode and s.entryClubPosition=:entryClubPosition");

		// pcs takes the remaining packing balance when positive, otherwise the original packing
		// quantity.
		StringBuilder queryString1= new StringBuilder(2100)
				.append("select a.ownCode AS orderMainOwnCode , b.ownCode AS orderItemOwnCode , "
						+ "a.documentDate AS orderDate, CONCAT(a.voucherSeries,'-',a.voucherNo) AS orderNo , "
						+ "d.name AS itemName ,e.name AS categoryName,(case when  c.balQtyInPacking > 0 then  c.balQtyInPacking else c.qtyInPacking end)  AS pcs, "
						+ "c.qtyInUnitGross AS grossWt,c.qtyInUnitNet AS netWt,c.ownCode AS trackingOwnCode ,"
						+ "b.barCode as barCode,c1.name as customerName,c1.mobileNo as customerMobileNo ,b.itemCode as itemCode , b.categoryCode as categoryCode,"
						+ "a.orderType as orderType,b.orgOrderNo AS orgOrderNo  ,c.voucherTypeCode AS voucherTypeCode ")
				.append(subContractorStr2)
				.append(" from OrderMain a "
						+ "join OrderItem b on b.compCode = a.compCode and b.tenantCode = a.tenantCode and a.ownCode=b.orderMainOwnCode and b.cancelFlag <>:cancelFlag and b.currentStatus <>:CurrentStatus and b.entryClubPosition =:entryClubPosition  "
						+ "join OrderItemTracking c on  b.compCode = c.compCode and  b.tenantCode = c.tenantCode and b.ownCode = c.orderItemOwnCode and c.cancelFlag <>:cancelFlag and b.cancelFlag <>:cancelFlag and b.currentStatus <>:CurrentStatus and b.entryClubPosition =:entryClubPosition and c.balQtyInPacking >0 "
						+ "and c.voucherTypeCode in (:voucherTypeCode) "
						+ "join ItemMaster d on b.compCode=d.id.compCode and b.tenantCode = d.id.tenantCode and b.itemCode =d.id.masterCode  and d.groupCode in(:groupList) "
						+ "left join CategoryMaster e on b.compCode=e.id.compCode and b.tenantCode = e.id.tenantCode and b.categoryCode =e.id.masterCode  ")
				.append(subContractorStr)
				.append(" join Customer c1 on c1.id.compCode = a.compCode and c1.id.tenantCode = a.tenantCode and c1.id.masterCode= a.personCode "
						+ " where a.compCode =:compCode and a.tenantCode =:tenantCode  and a.cancelFlag <>:cancelFlag ");

		// Without allowCompleted, completed order headers are excluded as well. The item-level
		// currentStatus check inside the joins applies either way.
		if(!allowCompleted)
		{
			queryString1.append(" and a.currentStatus <>:CurrentStatus  ");		
		}
		
		// Both fragments are trimmed and joined with a single space; either may be empty.
		queryString1.append(whereString.trim()+" "+CaseString.trim());
				
		 Query hqlQuery=scmDataRepository.createQuery(queryString1.toString());
		 hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		 hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		 // cancelFlag and CurrentStatus are bound to true and compared with "<>", so only rows not
		 // flagged pass.
		 hqlQuery.setParameter("cancelFlag", true);
		 hqlQuery.setParameter("CurrentStatus", true);
		 // The ordinal depends on the declaration order of EntryClubPosition, so reordering that
		 // enum changes which stored values match.
		 hqlQuery.setParameter("entryClubPosition", EntryClubPosition.ORNAMENT.ordinal());

		if(!orderOwnCodeList.isEmpty()) {
			hqlQuery.setParameterList("ownCodeList",orderOwnCodeList);
		}
		 hqlQuery.setParameterList("groupList", groupList);
		 hqlQuery.setParameterList("voucherTypeCode", voucherTypeCode);
		 hqlQuery.setResultTransformer(new AliasToBeanResultTransformer(OrderItemResponseModel.class));
		 orderItemResponceModels= (List<OrderItemResponseModel>) hqlQuery.list();
			
		 if(orderItemResponceModels== null && orderItemResponceModels.isEmpty())
		 {
			  throw new AcmeException("Order Items Not Found In Tracking.");
		 }
		 
		 // When labeling, an empty result stays silent because header rows for the order may still
		 // be appended by the caller.
		 if((orderItemResponceModels.isEmpty() && !labeling)) {
			 Object[] msgString=new Object[1];
			 msgString[0]="Related Customer Order";
			 
			 listOfMessage.add(customMessageSource.getMessage("not_found", msgString));
		 }
		 
		 // Filtering happens in memory after the query, on the coalesced subContractorCode column.
		 if(subContractorCode >0) {
			 orderItemResponceModels=getMatchingSubcontractorItems(orderItemResponceModels,subContractorCode,listOfMessage);
		 }
		 
		return orderItemResponceModels;
	}
	
	/**
	 * Keeps rows whose subContractorCode equals the requested code. Example: codes [0, 7, 7]
	 * filtered by 7 return the two rows with 7; rows without an issue carry 0 and never match a
	 * positive code. When nothing matches and no message is pending, adds "not_found" and also
	 * empties the list that was passed in. The returned list is always the new filtered one.
	 */
	private List<OrderItemResponseModel>getMatchingSubcontractorItems(List<OrderItemResponseModel> orderItemResponceModels,int subContractorCode,List<String> listOfMessage){
		
		List<OrderItemResponseModel> orderItemResponceModels1=new ArrayList<OrderItemResponseModel>();
		boolean matchFlag=false;
		
		for(OrderItemResponseModel orderItemResponseModel:orderItemResponceModels)	{
			if(orderItemResponseModel.getSubContractorCode() == subContractorCode) {
				
				matchFlag=true;
				orderItemResponceModels1.add(orderItemResponseModel);
			}
		}
		if(!matchFlag && listOfMessage.isEmpty()) {
			Object[] msgString=new Object[1];
			msgString[0]="Matching SubContractor";
			listOfMessage.add(customMessageSource.getMessage("not_found", msgString));
			orderItemResponceModels.clear();
		}
		
		return orderItemResponceModels1;
	}
	
	/**
	 * Loads one tracking row by its own code together with item, category, SCM item, purity, order
	 * header and customer. The inner joins drop the row if the item master, order header or
	 * customer is absent. With no row a fresh empty TrackingItemViewModel is returned. Otherwise
	 * the clubbed amount is zeroed and stone lines and attributes are added with per-item queries.
	 */
	@Override
	public TrackingItemViewModel getOrderItemDetails(long orderTrackingOwnCode) {
		
		TrackingItemViewModel trackingItemViewModel=new TrackingItemViewModel();
		
		String queryString="SELECT a.ownCode as ownCode,b.barCode AS barCode,b.labelNo AS labelNo,b.itemCode As itemCode ,b.categoryCode As categoryCode,"
				+ "(case when  a.balQtyInPacking > 0 then  a.balQtyInPacking else a.qtyInPacking end) AS  packingQty ,"
				+ "a.qtyInUnitGross AS unitQtyGross ,a.qtyInUnitNet AS unitQtyNet,a.purity AS purity,a.purityCode AS purityCode "
				+ ",a.orderTrackingReferenceCode As orderTrackingReferenceCode,a.balQtyInPacking AS balQtyInPacking, a.orderItemOwnCode AS orderItemOwnCode ,"
				+ "trim(c.name) AS itemName ,d.name AS categoryName,  b.clubbedItemAmount AS clubbedItemAmount , b.clubbedItemQtyInUnit AS clubbedQtyNetWt ,"
				+ " b.clubbedItemQtyInPacking AS clubbedQtyInPacking ,b.scmItemCode AS scmItemCode , coalesce(i.name,'') AS scmItemName ,"
				+ " coalesce(p.description,'')  as purityDescription,c1.name as customerName,c1.mobileNo as customerMobileNo  , b.otherMetalQty as otherMetalQty,b.orgOrderNo AS orgOrderNo  FROM  OrderItemTracking a "
				+ " JOIN OrderItem b ON a.compCode = b.compCode and a.tenantCode =b.tenantCode and a.orderItemOwnCode=b.ownCode "
				+ "join ItemMaster c on b.compCode = c.id.compCode and b.tenantCode =c.id.tenantCode and b.itemCode = c.id.masterCode "
				+ "left join CategoryMaster d on b.compCode = d.id.compCode and b.tenantCode = d.id.tenantCode and b.categoryCode = d.id.masterCode "
				+ "left join ScmItemMaster i on b.compCode=i.id.compCode and b.tenantCode = i.id.tenantCode and b.scmItemCode = i.id.masterCode "
				+ "left join PurityMaster p on a.compCode = p.id.compCode and a.tenantCode = p.id.tenantCode and a.purityCode = p.id.masterCode "
				+ "join OrderMain o1 on o1.ownCode=b.orderMainOwnCode and o1.compCode=b.compCode and o1.tenantCode=b.tenantCode "
				+ " join Customer c1 on c1.id.compCode = o1.compCode and c1.id.tenantCode = o1.tenantCode and c1.id.masterCode= o1.personCode "
				+ " WHERE a.compCode =:compCode and a.tenantCode=:tenantCode and a.ownCode=:ownCode "; 		
		
		Query hqlQuery=scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("ownCode", orderTrackingOwnCode);
		hqlQuery.setResultTransformer(new AliasToBeanResultTransformer(TrackingItemViewModel.class));
		// uniqueResult() runs the query once for the check and once more for the value.
		if(hqlQuery.uniqueResult() != null) {
			
			trackingItemViewModel = (TrackingItemViewModel) hqlQuery.uniqueResult();
			// The clubbed item amount read by the query is replaced by zero in this single-item
			// view.
			trackingItemViewModel.setClubbedItemAmount(new BigDecimal(0.00));
			trackingItemViewModel.setOrderClubbedItemViewModels(getOrderClubbedItemDetails(trackingItemViewModel.getOrderItemOwnCode()));
			trackingItemViewModel.setItemAttributeLists(getItemAttributeList(trackingItemViewModel.getOrderItemOwnCode()));
		}
		return trackingItemViewModel;
	}

	public static void main() {

	}

	/**
	 * Batch form of the detail lookup, ordered by tracking own code. Rows whose item already has
	 * tracking of voucher type 21 or 22 are dropped. Stones for all remaining items are then
	 * fetched in one query, attributes for items and stones in another, and both are distributed
	 * in memory. It carries order series, number and header own code but no customer fields. Stone
	 * amounts and rates keep their stored values here.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<TrackingItemViewModel> getOrderItemDetails(List<Long> orderTrackingOwnCode) {

		List<TrackingItemViewModel> trackingItemViewModel=new ArrayList<TrackingItemViewModel>();

		String queryString="SELECT a.ownCode as ownCode,b.barCode AS barCode,b.labelNo AS labelNo,b.itemCode As itemCode ,"
				+"b.categoryCode As categoryCode,(case when  a.balQtyInPacking > 0 then  a.balQtyInPacking else a.qtyInPacking"
				+" end) AS  packingQty,a.qtyInUnitGross AS unitQtyGross,b.orgOrderNo AS orgOrderNo ,a.qtyInUnitNet AS unitQtyNet"
				+",a.purity AS purity,a.purityCode AS purityCode "
				+",a.orderTrackingReferenceCode As orderTrackingReferenceCode,a.balQtyInPacking AS balQtyInPacking, a.orderItemOwnCode AS orderItemOwnCode ,"
				+"c.name AS itemName ,d.name AS categoryName,  b.clubbedItemAmount AS clubbedItemAmount , b.clubbedItemQtyInUnit AS"
				+" clubbedQtyNetWt , b.clubbedItemQtyInPacking AS clubbedQtyInPacking ,b.scmItemCode AS scmItemCode , coalesce(i.name,'') AS scmItemName ,"
				+" coalesce(p.description,'')  as purityDescription, o1.voucherSeries as voucherSeries, o1.voucherNo as voucherNo,o1.ownCode as orderMainOwnCode"
				+" FROM  OrderItemTracking a  JOIN OrderItem b ON a.compCode = b.compCode and a.tenantCode =b.tenantCode "
				+"and a.orderItemOwnCode=b.ownCode JOIN  OrderMain o1 ON o1.compCode = b.compCode and o1.tenantCode =b.tenantCode "
				+"and o1.ownCode = b.orderMainOwnCode "
				+"join ItemMaster c on b.compCode = c.id.compCode and b.tenantCode =c.id.tenantCode and b.itemCode = c.id.masterCode "
				+"left join CategoryMaster d on b.compCode = d.id.compCode and b.tenantCode = d.id.tenantCode and b.categoryCode = d.id.masterCode "
				+"left join ScmItemMaster i on b.compCode=i.id.compCode and b.tenantCode = i.id.tenantCode and b.scmItemCode = i.id.masterCode "
				+"left join PurityMaster p on a.compCode = p.id.compCode and a.tenantCode = p.id.tenantCode and a.purityCode = p.id.masterCode WHERE"
				+" a.compCode =:compCode and a.tenantCode=:tenantCode and a.ownCode in (:ownCodes) order by a.ownCode"; 		

		Query hqlQuery=scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameterList("ownCodes", orderTrackingOwnCode);
		hqlQuery.setResultTransformer(new AliasToBeanResultTransformer(TrackingItemViewModel.class));
		trackingItemViewModel = hqlQuery.list();

		List<TrackingItemViewModel> trackingItemViewModelNew = new ArrayList<TrackingItemViewModel>();
		// checkTrackingPresentForItem runs one count query per row.
		for(TrackingItemViewModel trackingItemViewModelMap : trackingItemViewModel) {

			boolean itemPresent = false;
			itemPresent = checkTrackingPresentForItem(trackingItemViewModelMap.getOrderMainOwnCode(),trackingItemViewModelMap.getOrderItemOwnCode());

			if(!itemPresent) {
				trackingItemViewModelNew.add(trackingItemViewModelMap);
			}

		}

		trackingItemViewModel = trackingItemViewModelNew;

		
		// Returning here avoids running the stone and attribute queries with empty IN lists.
		if(trackingItemViewModel.isEmpty()) {
			return trackingItemViewModel;
		}
		
		// Order item own codes are kept as Long for attribute lookups and narrowed to int for the
		// entryClubCode lookup, matching the int binding in the single-item stone query.
		List<Long> itemCodes=trackingItemViewModel.stream().map(s -> s.getOrderItemOwnCode()).collect(Collectors.toList());
		
		List<Integer>itemCodes1=new ArrayList<>();
		itemCodes.forEach(i-> itemCodes1.add(i.intValue()));
		
		List<OrderClubbedItemViewModel> clubbedItems=getOrderClubbedItemDetails(itemCodes1);
		// Stone own codes are merged with item codes so one attribute query covers both.
		List<Long>stoneCodes=clubbedItems.stream().map(i -> i.getItemOwnCode()).collect(Collectors.toList());
		
		List<Long> allItemsAndStones= new ArrayList<Long>();
		allItemsAndStones.addAll(itemCodes);
		allItemsAndStones.addAll(stoneCodes);
		
		List<ItemAttributeList> attributes= getItemAttributeList(allItemsAndStones);
		
		for(TrackingItemViewModel trackingItemViewModel1: trackingItemViewModel) {
			// Stones belong to the item whose own code equals their entryClubCode, compared as
			// int. Example: item 501 with stones 601 and 602 whose entryClubCode is 501 gets both,
			// and attribute rows with itemOwnCode 601 go to stone 601.
			List<OrderClubbedItemViewModel> orderClubbedItems = clubbedItems.stream().filter(i -> i.getEntryClubCode().intValue() == trackingItemViewModel1.getOrderItemOwnCode().intValue() ).collect(Collectors.toList());
			for (OrderClubbedItemViewModel stone: orderClubbedItems) {
				List<ItemAttributeList> attributesOfStone=attributes.stream().filter(a -> a.getItemOwnCode().equals(stone.getItemOwnCode())).collect(Collectors.toList());
				stone.setItemAttributeLists(attributesOfStone);
			}
			trackingItemViewModel1.setOrderClubbedItemViewModels(orderClubbedItems);
			// Attributes are matched with Long.equals, so both sides must be Long for a match.
			List<ItemAttributeList> attributeOfMainItem=attributes.stream().filter(a ->a.getItemOwnCode().equals(trackingItemViewModel1.getOrderItemOwnCode())).collect(Collectors.toList());
			trackingItemViewModel1.setItemAttributeLists(attributeOfMainItem);
		}

		
		return trackingItemViewModel;
	}

	/**
	 * Loads stone-position order items for several parent items in one query. It includes
	 * entryClubCode so callers can regroup stones by parent. Returns an empty list when nothing
	 * matches; otherwise the query runs twice.
	 */
	private List<OrderClubbedItemViewModel> getOrderClubbedItemDetails(List<Integer> stoneCodes){
		List<OrderClubbedItemViewModel> orderClubbedItemViewModels=new ArrayList<OrderClubbedItemViewModel>();
		String queryString = "SELECT b.itemCode As itemCode ,b.categoryCode As categoryCode,c.name As itemName "
				+ ",d.name AS categoryName"
				+ " ,b.qtyInPacking AS  qtyInPacking,b.qtyInUnitGross AS balQtyInUnitGross "
				+ ",b.qtyInUnitNet AS balQtyInUnitNet,b.itemAmount AS clubbedAmount "
				+ ",c.valueCalculationMethod AS valueCalculationMethod , c.rateCalcMethod AS rateCalculationMethod "
				+ " ,b.rate AS rate,c.unitOfMeasurement As unitName ,b.unitCode As unitCode "
				+ ",b.ownCode as itemOwnCode,b.entryClubCode as entryClubCode ,c.itemSubTypeCode as itemType "
				+ " FROM OrderItem b "
				+ " join ItemMaster c on b.compCode = c.id.compCode and b.tenantCode =c.id.tenantCode and b.itemCode = c.id.masterCode "
				+ "left join CategoryMaster d on b.compCode = d.id.compCode and b.tenantCode = d.id.tenantCode and b.categoryCode = d.id.masterCode "
				+ "WHERE b.compCode =:compCode and b.tenantCode=:tenantCode and b.entryClubCode in (:orderItemOwnCode) and  "
				+ "b.entryClubPosition =:entryClubPosition";   	

		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameterList("orderItemOwnCode", stoneCodes);
		hqlQuery.setParameter("entryClubPosition", EntryClubPosition.STONES.ordinal());
		hqlQuery.setResultTransformer(new AliasToBeanResultTransformer(OrderClubbedItemViewModel.class));

		if(!hqlQuery.list().isEmpty()) {

			orderClubbedItemViewModels = hqlQuery.list();
		} 
		return orderClubbedItemViewModels;
	}



	/**
	 * Loads stone-position lines of one order item. Unlike the list variant it zeroes each stone's
	 * amount and rate and fetches attributes with one query per stone. It has no entryClubCode
	 * column, since the parent is known.
	 */
	private List<OrderClubbedItemViewModel> getOrderClubbedItemDetails(long orderItemOwnCode) {
		List<OrderClubbedItemViewModel> orderClubbedItemViewModels=new ArrayList<OrderClubbedItemViewModel>();

		String queryString = "SELECT b.itemCode As itemCode ,b.categoryCode As categoryCode,trim(c.name) As itemName "
				+ ",d.name AS categoryName"
				+ " ,b.qtyInPacking AS  qtyInPacking,b.qtyInUnitGross AS balQtyInUnitGross "
				+ ",b.qtyInUnitNet AS balQtyInUnitNet,b.itemAmount AS clubbedAmount "
				+ ",c.valueCalculationMethod AS valueCalculationMethod , c.rateCalcMethod AS rateCalculationMethod "
				+ " ,b.rate AS rate,c.unitOfMeasurement As unitName ,b.unitCode As unitCode "
				+ ",b.ownCode as itemOwnCode,c.itemSubTypeCode as itemType  "
				+ " FROM OrderItem b "
				+ " join ItemMaster c on b.compCode = c.id.compCode and b.tenantCode =c.id.tenantCode and b.itemCode = c.id.masterCode "
				+ "left join CategoryMaster d on b.compCode = d.id.compCode and b.tenantCode = d.id.tenantCode and b.categoryCode = d.id.masterCode "
				+ "WHERE b.compCode =:compCode and b.tenantCode=:tenantCode and b.entryClubCode=:orderItemOwnCode and  "
				+ "b.entryClubPosition =:entryClubPosition";   	

		Query hqlQuery=scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
		// Bound as int, the same narrowing the list variant applies to entryClubCode.
		hqlQuery.setParameter("orderItemOwnCode", (int)orderItemOwnCode);
		hqlQuery.setParameter("entryClubPosition", EntryClubPosition.STONES.ordinal());
		hqlQuery.setResultTransformer(new AliasToBeanResultTransformer(OrderClubbedItemViewModel.class));

		if(!hqlQuery.list().isEmpty()) {

			orderClubbedItemViewModels = hqlQuery.list();
			for(OrderClubbedItemViewModel orderClubbedItemViewModel : orderClubbedItemViewModels) {
				orderClubbedItemViewModel.setClubbedAmount(new BigDecimal(0.00));
				orderClubbedItemViewModel.setRate(new BigDecimal(0.00));
				orderClubbedItemViewModel.setItemAttributeLists(getItemAttributeList(orderClubbedItemViewModel.getItemOwnCode()));
			}
		} 

		return orderClubbedItemViewModels;
	}


	/**
	 * Reads one order item's attribute rows from OrderItemSub through a Criteria projection. The
	 * aliases map onto ItemAttributeList, with attributeLookupValue landing in
	 * attributeLookupCode. It includes the type part of the key but not the item code, which the
	 * caller already knows. Returns an empty list when there are none.
	 */
	private List<ItemAttributeList> getItemAttributeList(long orderItemOwnCode){
		List<ItemAttributeList> listofitemAttributeLists =new ArrayList<ItemAttributeList>();

		ProjectionList projList = Projections.projectionList();
		Criteria criteria=scmDataRepository.createCriteria(OrderItemSub.class);
		criteria.add(Restrictions.eq("id.orderItemOwnCode", orderItemOwnCode));

		projList.add(Projections.property("id.attributeCode"),"attributeCode");
		projList.add(Projections.property("attributeValue"),"attributeValue");
		projList.add(Projections.property("attributeLookupValue"),"attributeLookupCode");
		projList.add(Projections.property("id.type"),"type");


		criteria.setProjection(projList);

		criteria.setResultTransformer(new AliasToBeanResultTransformer(ItemAttributeList.class));

		if(!criteria.list().isEmpty()) {

			listofitemAttributeLists = criteria.list();  
		}
		return listofitemAttributeLists;
	}
	
	/**
	 * List form of the attribute lookup. It projects the item own code so callers can split rows
	 * per item or stone, and it does not project the type part of the key.
	 */
	private List<ItemAttributeList> getItemAttributeList(List<Long> mainItemAndStoneCodes){
		List<ItemAttributeList> listofitemAttributeLists =new ArrayList<ItemAttributeList>();

		ProjectionList projList = Projections.projectionList();
		Criteria criteria=scmDataRepository.createCriteria(OrderItemSub.class);
		criteria.add(Restrictions.in("id.orderItemOwnCode", mainItemAndStoneCodes));

		projList.add(Projections.property("id.orderItemOwnCode"),"itemOwnCode");
		projList.add(Projections.property("id.attributeCode"),"attributeCode");
		projList.add(Projections.property("attributeValue"),"attributeValue");
		projList.add(Projections.property("attributeLookupValue"),"attributeLookupCode");


		criteria.setProjection(projList);

		criteria.setResultTransformer(new AliasToBeanResultTransformer(ItemAttributeList.class));

		if(!criteria.list().isEmpty()) {

			listofitemAttributeLists = criteria.list();  
		}
		return listofitemAttributeLists;
	}

	/**
	 * Lists open outward subcontractor issue entries as alias-keyed maps. Required keys are
	 * "subcontractorCode", "purpose", "checkBalanceType" and "productGroup"; "cuurentDocOwnCode",
	 * spelled as here, is optional. The product group's item type, when positive, restricts the
	 * item subtype. An empty result adds a "not_found" message. When a current document is given,
	 * quantities it already booked are added back so the document can be edited against its own
	 * balances.
	 */
	@Override
	public List<Map<String, Object>> getPendingSubcontractorIssueDetails(Map<String, Object> requestData,
			List<String> listOfMessage) {
		
		StringBuilder whereString = new StringBuilder();
		List<Map<String, Object>> responceMap = new ArrayList<Map<String,Object>>();
		int subContractorCode = Integer.valueOf(requestData.get("subcontractorCode").toString());
		// Byte.valueOf throws NumberFormatException for a purpose outside -128 to 127.
		byte purPose = Byte.valueOf(requestData.get("purpose").toString());
		int checkBalanceType = Integer.valueOf(requestData.get("checkBalanceType").toString());
		int productGroup = Integer.valueOf(requestData.get("productGroup").toString());
		long currentDocOwnCode = 0;
		if (requestData.containsKey("cuurentDocOwnCode")) {
			currentDocOwnCode = Long.valueOf(requestData.get("cuurentDocOwnCode").toString());		
		}
		
		ItemClassificationGroupId itemClassificationGroupId=new ItemClassificationGroupId();
		itemClassificationGroupId.setCompCode(scmDataRepository.getTenantIdentity().getCompCode());
		itemClassificationGroupId.setTenantCode(scmDataRepository.getTenantIdentity().getTenantCode());
		itemClassificationGroupId.setMasterCode(productGroup);
		
		ItemClassificationGroup itemClassificationGroup=(ItemClassificationGroup) scmDataRepository
				.getById(ItemClassificationGroup.class, itemClassificationGroupId);
		
		// Example: checkBalanceType 1 with purpose 9 needs positive fine and net balances; type 1
		// with purpose 5 needs only fine; type 2 needs net; any other type, such as 0 or 3, needs
		// a positive packing balance.
		if(checkBalanceType == 1) {
			 if(purPose == 9 || purPose == 10 || purPose == 2) {
				whereString.append(" and a.balQtyInUnitFine > 0 and a.balQtyInUnitNet > 0 ");
			}
			else {
				whereString.append(" and a.balQtyInUnitFine > 0 ");
			}
		}
		else if(checkBalanceType == 2) {
			whereString.append(" and a.balQtyInUnitNet  > 0");
		}
		else {
			whereString.append(" and a.balQtyInPacking > 0");
		}
		
		
		 StringBuilder queryString=new StringBuilder(1300)
				.append("Select concat(a.voucherSeries,'-',voucherNo) as voucherNo , a.ownCode as issueEntryOwnCode, ")
				.append(" a.balQtyInPacking as pcsBalance , a.balQtyInUnitGross as grossBalance , ");
				
					// The net balance reported includes alloy; getOriginalBalance relies on this
					// when it merges.
					queryString.append(" (a.balQtyInUnitNet+a.alloy) as netBalance, a.balQtyInUnitFine as fineBalance");
		 		queryString.append(" ,a.inventoryMovementOwnCode as invOwnCode, a.itemCode as itemCode , a.categoryCode as categoryCode")
				.append(",a.purity as purity,a.purityCode as purityCode, b.name as itemName,a.documentDate as documentDate,")
				.append(" coalesce(a.description,'') as description ,coalesce(p.description,'')  as purityDescription,")
				.append(" a.referenceBatchOwnCode as referenceBatchOwnCode, a.qtyInPacking as orgPcs , a.qtyInUnitGross as orgGross , ")
				.append(" a.qtyInUnitNet as orgNet, a.qtyInUnitFine as orgFine")
				.append(" from  SubcontractorIssueReceipt a")
				.append(" join ItemMaster b  on a.compCode =b.id.compCode and a.tenantCode =b.id.tenantCode and  a.itemCode = "
						+ "b.id.masterCode  left join PurityMaster p on a.compCode =p.id.compCode and a.tenantCode = p.id.tenantCode and a.purityCode = p.id.masterCode "
						+ "where a.compCode =:compCode and a.tenantCode =:tenantCode and a.purpose =:purpose and a.transactionType=:transactionType "
						+ "and a.subContractorCode =:subContractorCode");
				if(itemClassificationGroup.getItemType() >0) {
					queryString.append( " and b.itemSubTypeCode =:itemSubTypeCode ");
				}
				
				// Only entries not yet returned, not cancelled and with a voucher number above 0
				// are listed.
				queryString
				.append(" and a.returned =:returned and a.cancelFlag=:cancelFlag and a.voucherNo>:voucherNo")
				.append(whereString);
		
		Query hqlquQuery = scmDataRepository.createQuery(queryString.toString());
		hqlquQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlquQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlquQuery.setParameter("purpose", purPose);
		// The transaction type is stored as a byte ordinal, so it depends on TransactionType's
		// declaration order.
		hqlquQuery.setParameter("transactionType", (byte)TransactionType.OUT.ordinal());
		hqlquQuery.setParameter("subContractorCode", subContractorCode);
		if(itemClassificationGroup.getItemType() >0) {
			hqlquQuery.setParameter("itemSubTypeCode", itemClassificationGroup.getItemType());
		}
		hqlquQuery.setParameter("returned", false);
		hqlquQuery.setParameter("cancelFlag", false);
		hqlquQuery.setParameter("voucherNo", 0);
		
		// Map keys are the aliases above; getOriginalBalance reads "issueEntryOwnCode",
		// "pcsBalance", "grossBalance", "netBalance" and "fineBalance" from them.
		hqlquQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		if(!hqlquQuery.list().isEmpty()) {
			responceMap =  hqlquQuery.list();
			
			if(currentDocOwnCode > 0 ){
				getOriginalBalance(responceMap,currentDocOwnCode);
			}
			
		}
		else {
			Object[] msgString=new Object[1];
			msgString[0] = "Related GoldSmith ";

			listOfMessage.add(customMessageSource.getMessage("not_found",msgString));
		}		
		
		return responceMap;
		
	}

	// Adds the quantities already booked by the given document back onto the pending balances.
	private void getOriginalBalance(List<Map<String, Object>> responceMap,long documentOwnCode){
		
		List<Map<String, Object>> responceMap1 = new ArrayList<Map<String,Object>>();
		
		// Rows c are the given document's lines, each pointing to issue a through
		// issueEntryOwnCode. They report c's quantities under the same keys as the pending query,
		// with netBalance again including a's alloy, and alloy returned on its own.
		String queryString = "Select concat(a.voucherSeries,'-',a.voucherNo) as voucherNo , a.ownCode as issueEntryOwnCode, "
				+ " c.qtyInPacking as pcsBalance , c.qtyInUnitGross as grossBalance , "
				+ " c.qtyInUnitNet + a.alloy as netBalance, c.qtyInUnitFine as fineBalance, a.alloy as alloy "
				+ ",a.inventoryMovementOwnCode as invOwnCode, a.itemCode as itemCode , a.categoryCode as categoryCode"
				+ ",a.purity as purity,a.purityCode as purityCode, b.name as itemName,a.documentDate as documentDate,"
				+ " coalesce(a.description,'') as description from  SubcontractorIssueReceipt a "
				+ "join ItemMaster b  on a.compCode =b.id.compCode and a.tenantCode =b.id.tenantCode "
				+ "and  a.itemCode = b.id.masterCode  join SubcontractorIssueReceipt c "
				+ "on a.compCode=c.compCode and a.tenantCode = c.tenantCode and a.ownCode = c.issueEntryOwnCode where"
				+ " a.compCode =:compCode and a.tenantCode =:tenantCode  and c.documentOwnCode =:documentOwnCode";
		
		Query hqlquQuery = scmDataRepository.createQuery(queryString);
		hqlquQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlquQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlquQuery.setParameter("documentOwnCode", documentOwnCode);
		
		hqlquQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		if(!hqlquQuery.list().isEmpty()) {
			
			responceMap1 =  hqlquQuery.list();
			
			// For each booked line, every pending row with the same issue entry gets the booked
			// quantities added. Net subtracts alloy once, since both sides already include it.
			// Example: pending net 10.5 (net 10, alloy 0.5) plus booked 2.5 (net 2, alloy 0.5)
			// gives 10.5 + 2.5 − 0.5 = 12.5. Merged values become Double. A booked line with no
			// pending row is appended whole, alloy key included.
			for( Map<String, Object> subcontractorIssueReceipt : responceMap1) {
				boolean updateFlag = false;
				for(Map<String, Object> resMap :responceMap ) {
					double balPcs = Double.valueOf(resMap.get("pcsBalance").toString());
					double balNetQty = Double.valueOf(resMap.get("netBalance").toString());
					double balGrossQty = Double.valueOf(resMap.get("grossBalance").toString());
					double balFineQty = Double.valueOf(resMap.get("fineBalance").toString());
					
					if(subcontractorIssueReceipt.get("issueEntryOwnCode").equals(resMap.get("issueEntryOwnCode"))) {
						
						balPcs = balPcs+ Double.valueOf(subcontractorIssueReceipt.get("pcsBalance").toString());
						balNetQty = balNetQty + Double.valueOf(subcontractorIssueReceipt.get("netBalance").toString()) - Double.valueOf(subcontractorIssueReceipt.get("alloy").toString());
						balGrossQty = balGrossQty + Double.valueOf(subcontractorIssueReceipt.get("grossBalance").toString());
						balFineQty = balFineQty + Double.valueOf(subcontractorIssueReceipt.get("fineBalance").toString());
						updateFlag = true;
						resMap.put("pcsBalance", balPcs);
						resMap.put("grossBalance", balGrossQty);
						resMap.put("netBalance", balNetQty);
						resMap.put("fineBalance", balFineQty);
						
					}
				}
				if(!updateFlag) {
					responceMap.add(subcontractorIssueReceipt);
				}
			}
		}
	}
	
		/**
		 * Lists non-cancelled entries tagged "Melting Issue" for a melting branch and item type,
		 * newest own code first. Each map carries referenceOwnCode, batchDescription and date.
		 */
		@Override
		public List<Map<String, Object>> getMeltingIssueBatch(int branchCode,int itemType){
			List<Map<String, Object>> MeltingIssueBatchList = new ArrayList<Map<String, Object>>();
			String queryString ="select a.ownCode as referenceOwnCode , a.description as batchDescription ,a.documentDate as date "
					+ "from SubcontractorIssueReceipt a "
					+ " join ItemMaster b on a.compCode=b.id.compCode and a.tenantCode = b.id.tenantCode and a.itemCode = b.id.masterCode and b.itemType=:itemType "
					+ "where a.compCode=:compCode and a.tenantCode =:tenantCode and a.meltingBranchCode =:branchCode and a.cancelFlag =:cancelFlag and a.tag =:tag order by owncode desc";
			
			Query hqlQuery = scmDataRepository.createQuery(queryString);
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("branchCode",branchCode);
			hqlQuery.setParameter("cancelFlag", false);
			hqlQuery.setParameter("tag", "Melting Issue");
			// itemType is narrowed to byte, so values above 127 wrap.
			hqlQuery.setParameter("itemType", (byte)itemType);
			
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			MeltingIssueBatchList = hqlQuery.list();
			
			return MeltingIssueBatchList;
		}
		
		/**
		 * Builds chart rows for one melting batch from its non-cancelled entries with purposes 2,
		 * 9 and 10. The order by purpose then transaction type lets consecutive rows with the same
		 * pair form one group. Each group becomes one MeltingBatchDetailsModel with summed weights
		 * and charges and a list of its documents. Certified purity and estimated fine are
		 * computed once before grouping and copied into every group. Gain and loss values are
		 * filled last.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public List<MeltingBatchDetailsModel> getMeltingBatchChartDetails(long referenceBatchOwnCode){
			
		List<Byte> purpose = new ArrayList<Byte>();
		List<SubcontractorIssueReceipt> issueReceiptList = new ArrayList<SubcontractorIssueReceipt>();
		List<MeltingBatchDetailsModel> meltingBatchDetailsModel=new ArrayList<MeltingBatchDetailsModel>();
		
		List<Map<String, Object>> meltingDocumentList = new ArrayList<Map<String,Object>>();
	
		MeltingBatchDetailsModel melBatchDetailsModel=new MeltingBatchDetailsModel();
		
		purpose.add((byte)2);
		purpose.add((byte)9);
		purpose.add((byte)10);
		
		// A transactionType of 0 marks that no group is open yet, so the first row does not close
		// an empty group.
		byte transactionType=0;
		byte tempPurpose=0;
		String gSmithName="";
		String ceritifiedPurity ="";

		BigDecimal metalIssue= new BigDecimal(0.0000);
		BigDecimal metalNetIssue= new BigDecimal(0.0000);
		BigDecimal sampleReceipt = new BigDecimal(0.0000);
		
		Criteria criteria=scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("cancelFlag", false))
		.add(Restrictions.eq("referenceBatchOwnCode", referenceBatchOwnCode))
		.add(Restrictions.in("purpose", purpose))
		.addOrder(Order.asc("purpose"))
		.addOrder(Order.asc("transactionType"));
		
		
		issueReceiptList = criteria.list();
		SubcontractorIssueReceipt subReceipt2=new SubcontractorIssueReceipt();
		ceritifiedPurity = calculateSampleEstimatedFineWt(issueReceiptList, subReceipt2);
		for (SubcontractorIssueReceipt subcontractorIssueReceipt : issueReceiptList)
		{
			// A new group starts whenever purpose or transaction type differs from the previous
			// row.
			if(!(transactionType == subcontractorIssueReceipt.getTransactionType() && tempPurpose==subcontractorIssueReceipt.getPurpose()))
			{
				// close the previous group when purpose or transaction type changes
				if(transactionType != 0) {
					melBatchDetailsModel.setDocumentListMap(meltingDocumentList);
					meltingBatchDetailsModel.add(melBatchDetailsModel);
					melBatchDetailsModel=new MeltingBatchDetailsModel();
					meltingDocumentList = new ArrayList<Map<String,Object>>();
					gSmithName="";
				}
			}
			
			tempPurpose = subcontractorIssueReceipt.getPurpose();
			transactionType=subcontractorIssueReceipt.getTransactionType();
			
			// The subcontractor name is fetched once per group, from its first outward row; it is
			// cleared when a group closes.
			if(gSmithName != null && gSmithName.compareTo("") == 0  && transactionType == TransactionType.OUT.ordinal())
			{
				gSmithName = (String) scmMasterService.getFieldValueFromEngine(subcontractorIssueReceipt.getCompCode(),"SubcontractorMaster","name",subcontractorIssueReceipt.getSubContractorCode());
			}
			
			// Tag and purity are overwritten by each row, so a group shows its last row's values.
			melBatchDetailsModel.setTag(subcontractorIssueReceipt.getTag());
			melBatchDetailsModel.setCeritifiedPurity(ceritifiedPurity);
			melBatchDetailsModel.setCertificateNo(subReceipt2.getCertificateNo());
			melBatchDetailsModel.setPurity(subcontractorIssueReceipt.getPurity());
			melBatchDetailsModel.setgSmithName(gSmithName);
			
			// A "Melting Issue" row replaces the issue fine and net figures, so the last such row
			// wins; lab sample fine is summed across all "Lab Sample Receipt" rows.
			if(melBatchDetailsModel.getTag().compareToIgnoreCase("Melting Issue") == 0)
			{
				metalIssue = subcontractorIssueReceipt.getQtyInUnitFine();
				metalNetIssue = subcontractorIssueReceipt.getQtyInUnitNet();
			}
			else if(melBatchDetailsModel.getTag().compareToIgnoreCase("Lab Sample Receipt") == 0)
			{
				sampleReceipt = sampleReceipt.add(subcontractorIssueReceipt.getQtyInUnitFine());
			}
			
			// Running totals per group; the null checks and starting values of these sums belong
			// to MeltingBatchDetailsModel.
			melBatchDetailsModel.setGrossWt(melBatchDetailsModel.getGrossWt().add(subcontractorIssueReceipt.getQtyInUnitGross()));
			melBatchDetailsModel.setNetWt(melBatchDetailsModel.getNetWt().add(subcontractorIssueReceipt.getQtyInUnitNet()));
			melBatchDetailsModel.setFineWt(melBatchDetailsModel.getFineWt().add(subcontractorIssueReceipt.getQtyInUnitFine()));
			melBatchDetailsModel.setLabourCharges(melBatchDetailsModel.getLabourCharges().add(subcontractorIssueReceipt.getLabourCharges()));
			melBatchDetailsModel.setEstimateFineWt(subReceipt2.getEstimatedFine());
			
			Map<String, Object> recordMap = new HashMap<>();
			// Series and number are joined with no separator. Example: series "MI" and number 12
			// give "MI12".
			recordMap.put("docNo", subcontractorIssueReceipt.getVoucherSeries().concat(String.valueOf(subcontractorIssueReceipt.getVoucherNo())));
			recordMap.put("netWt", subcontractorIssueReceipt.getQtyInUnitNet());
			recordMap.put("date", subcontractorIssueReceipt.getDocumentDate());
			recordMap.put("docOwnCode", subcontractorIssueReceipt.getDocumentOwnCode());
			
			meltingDocumentList.add(recordMap);
		}
		// Closes the last group. With no entries the result still holds one model with an empty
		// document list.
		melBatchDetailsModel.setDocumentListMap(meltingDocumentList);
		meltingBatchDetailsModel.add(melBatchDetailsModel);
		
		calculateGainLossProfitLoss(meltingBatchDetailsModel, metalIssue, sampleReceipt, metalNetIssue);
		
		return meltingBatchDetailsModel;
		}
		
		 
		/**
		 * For each sample receipt (purpose 9, inward), scans inward purpose 10 rows with the same
		 * description, ignoring case. The highest certified purity above zero among them sets
		 * estimated fine = net × purity / 100, rounded half up to 3 places. Example: net 10.000 ×
		 * 91.60 = 916.00000, divided by 100 is 9.16000, giving 9.160. Returns comma-joined
		 * "purity-(net)" text, one entry per sample that found a match.
		 */
		private String calculateSampleEstimatedFineWt(List<SubcontractorIssueReceipt> issueReceiptList, SubcontractorIssueReceipt subReceipt2) {
			
			StringBuilder certifiedPurity = new StringBuilder();
			StringBuilder certifiedPurity1 = new StringBuilder();
			StringBuilder certificateNo = new StringBuilder();
			String batchDes = "";
			BigDecimal estFine = BigDecimal.ZERO;
			
			BigDecimal cPurity = BigDecimal.ZERO;
			int index = 0;
			for(SubcontractorIssueReceipt subReceipt: issueReceiptList) 
			{	
				
				if(subReceipt.getPurpose() == 9 && subReceipt.getTransactionType() == TransactionType.IN.ordinal() ) {
				
				index=0;
				cPurity=BigDecimal.ZERO;
				for(SubcontractorIssueReceipt subReceipt1: issueReceiptList) 
					{					
					// Each matching purpose 10 row gets the certificate number built here written
					// back onto it.
					if(subReceipt1.getPurpose() == 10 && subReceipt1.getTransactionType() == TransactionType.IN.ordinal() && subReceipt.getDescription().compareToIgnoreCase(subReceipt1.getDescription()) == 0) 
						{
						// index counts purity increases; a sample whose matches all have purity 0
						// or less leaves index at 0 and adds nothing.
						if(subReceipt1.getCertifiedPurity().compareTo(cPurity)>0) 
							{
							 cPurity = subReceipt1.getCertifiedPurity();
							 ++index;
							 
							 estFine = subReceipt.getQtyInUnitNet().multiply(cPurity).divide(new BigDecimal(100),RoundingMode.HALF_UP).setScale(3, RoundingMode.HALF_UP);
							 
							} 
							
						// The purity text is reset before each append, so only the last matching
						// row's "purity-(net)" survives for this sample, e.g. "91.60-(10.000)".
						if(!certifiedPurity.toString().isEmpty()) {
							certifiedPurity = new StringBuilder();
						} 
						certifiedPurity.append(subReceipt1.getCertifiedPurity().toString().concat("-("+ subReceipt.getQtyInUnitNet().toString()+")"));
						
						if(!certificateNo.toString().isEmpty()){
							certificateNo = new StringBuilder();
						}
						certificateNo =	certificateNo.append(subReceipt1.getCertificateNo());
						subReceipt1.setCertificateNo(certificateNo.toString());
						}					
					}				
				}
				if(index > 0) {
				// Estimated fine accumulates in subReceipt2 across all samples with a match.
				subReceipt2.setEstimatedFine(subReceipt2.getEstimatedFine().add(estFine));
				if(subReceipt2.getCertificateNo() != null && !subReceipt2.getCertificateNo().isEmpty()) {
				subReceipt2.getCertificateNo().concat(",");
				}
				// subReceipt2's certificate number ends up as the last matched certificate.
				subReceipt2.setCertificateNo(certificateNo.toString());
				if(!certifiedPurity1.toString().isEmpty()) {
				certifiedPurity1.append(",");
				}
				certifiedPurity1.append(certifiedPurity);	
				index = 0;
				}
			}
		
			return certifiedPurity1.toString();
		}

		/**
		 * Example for "Refinery Receipt": fine 95 plus sample fine 1 minus issue 100 gives −4, and
		 * −4 × 100 / 100 gives −4.00 percent. Purity is fine / net × 100 computed in double. "Lab
		 * Sample Receipt" uses estimated fine minus issue fine. "Melting Receipt" stores issue net
		 * minus its own net. Other tags are left unchanged. A batch with no "Melting Issue" row
		 * leaves the issue fine at zero, so the percentage divides throw ArithmeticException.
		 */
		private void calculateGainLossProfitLoss(List<MeltingBatchDetailsModel> meltingBatchDetailsModel,BigDecimal metalIssue,BigDecimal sampleReceipt,BigDecimal metalNetIssue)
		{
			
			for(MeltingBatchDetailsModel record : meltingBatchDetailsModel)
			{
				if(record.getTag().compareToIgnoreCase("Refinery Receipt") == 0)
				{
					record.setGainLossWt(record.getFineWt().add(sampleReceipt).subtract(metalIssue));
					// divide with a RoundingMode keeps the dividend's scale, and setScale(2) then
					// fixes two decimals.
					record.setGainLossPercentage((record.getGainLossWt().multiply(new BigDecimal(100.00))).divide(metalIssue , RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP));
					record.setPurity(new BigDecimal(record.getFineWt().doubleValue() / record.getNetWt().doubleValue()).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP));
				}
				else if(record.getTag().compareToIgnoreCase("Lab Sample Receipt") == 0)
				{
					record.setGainLossWt(record.getEstimateFineWt().subtract(metalIssue));
					record.setGainLossPercentage((record.getGainLossWt().multiply(new BigDecimal(100.00))).divide(metalIssue , RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP));
					
				}
				else if(record.getTag().compareToIgnoreCase("Melting Receipt") == 0)
				{
					record.setMeltingInBalance(metalNetIssue.subtract(record.getNetWt()));
					
				}
			}
		}
		
		
		/**
		 * Appends a header-only row per kept order own code, with order number (series and number
		 * joined with no separator), date, customer name looked up by person code, and own code.
		 * These rows follow the item rows in the same list.
		 */
		private void getOrderDetailsForLabeling(List<OrderItemResponseModel> orderItemResponseModels,List<Long> orderOwnCodeList,List<OrderMain> orderMain) {
			
			
			
			for(Long ownCode : orderOwnCodeList) {
				
				for(OrderMain orMain : orderMain) {
					
					if(ownCode == orMain.getOwnCode()) {
						
						OrderItemResponseModel orderItemResponseModel = new OrderItemResponseModel();						
						
						orderItemResponseModel.setOrderNo(orMain.getVoucherSeries().concat(String.valueOf(orMain.getVoucherNo())));
						orderItemResponseModel.setOrderDate(orMain.getDocumentDate());
						orderItemResponseModel.setCustomerName(String.valueOf(scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(),"Customer","name",orMain.getPersonCode())));
						orderItemResponseModel.setOrderMainOwnCode(orMain.getOwnCode());
						orderItemResponseModels.add(orderItemResponseModel);
						
					}
				}
				
			}
			
			
		}
		/**
		 * Returns a delivery date from the schedule of the item's voucher type 4 tracking, or null
		 * when there is none. setMaxResults(1) keeps uniqueResult from failing when several
		 * schedules exist. With no ordering, which schedule is returned is not fixed.
		 */
		@Override
		public LocalDate getOrderItemDeliveryDate(Long orderItemOwnCode) {
			
			LocalDate deliveryDate=null;
			
			String sqlString=" SELECT b.deliveryDate FROM OrderItemTracking a "
					+ " JOIN TrackingSchedule b ON a.ownCode = b.orderItemTrackingOwnCode "
					+ " WHERE a.compCode =:compCode AND a.tenantCode =:tenantCode AND a.orderItemOwnCode =:orderItemOwnCode AND a.voucherTypeCode = 4 ";
			
			Query hqlQuery=scmDataRepository.createQuery(sqlString);
			hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("orderItemOwnCode", orderItemOwnCode);
			hqlQuery.setMaxResults(1);
			
			if(hqlQuery.uniqueResult() != null) {
				deliveryDate = (LocalDate) hqlQuery.uniqueResult();
			}
			return deliveryDate;
		}
		
		/**
		 * True when the order item has at least one tracking row of voucher type 21 or 22; the
		 * batch detail lookup uses this to skip such items.
		 */
		@Override
		public boolean checkTrackingPresentForItem(long orderMainOwnCode,long orderItemOwnCode) {
			
			String sqlString=" SELECT COUNT(ownCode) FROM OrderItemTracking "
					+ " WHERE compCode=:compCode And tenantCode=:tenantCode And orderMainOwnCode =:orderMainOwnCode "
					+ " AND orderItemOwnCode =:orderItemOwnCode  AND voucherTypeCode IN(21,22)";
			
			Query hqlQuery=scmDataRepository.createQuery(sqlString);
			hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("orderMainOwnCode", orderMainOwnCode);
			hqlQuery.setParameter("orderItemOwnCode", orderItemOwnCode);

			
			if(hqlQuery.uniqueResult() != null) {
				long count = (Long) hqlQuery.uniqueResult();
				if(count > 0) {
					return true;
				}				
			}
			return false;	
		}

		/**
		 * Looks up orgOrderNo of one order item by order, item and own code, optionally also by
		 * category. All keys default to 0 when absent. Returns a one-entry map keyed "orgOrderNo",
		 * or null when no row matches. More than one row makes uniqueResult throw.
		 */
		@Override
		public Map<String, Object> getOriginalOrderNo(Map<String, Object> requestData) {
			
			int itemCode=0;
			int locCode=0;
			int orderCode=0;
			int catCode=0;
			long itemRefCode=0;
			

			if(requestData.containsKey("itemCode")) {
				itemCode = Integer.valueOf(requestData.get("itemCode").toString());
			}
			
			if(requestData.containsKey("locationCode")) {
				locCode = Integer.valueOf(requestData.get("locationCode").toString());
			}
			
			if(requestData.containsKey("orderCode")) {
				orderCode = Integer.valueOf(requestData.get("orderCode").toString());
			}
			
			if(requestData.containsKey("categoryCode")) {
				catCode = Integer.valueOf(requestData.get("categoryCode").toString());
			}
			if(requestData.containsKey("itemRefCode")) {
				itemRefCode = Long.valueOf(requestData.get("itemRefCode").toString());		
			}

			String strCat = "";
			// The category clause and its parameter binding are both added only for a positive
			// catCode and must stay paired.
			if(catCode > 0) {
				strCat =  " and categoryCode =:catCode ";
			}

			String queryString = "SELECT orgOrderNo AS orgOrderNo FROM OrderItem WHERE compCode =:compCode AND tenantCode "
					+ "=:tenantCode AND orderMainOwncode =:orderCode AND itemcode =:itemCode  and ownCode =:itemRefCode " + strCat;
			
			Query hqlQuery=scmDataRepository.createQuery(queryString);
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("itemCode", itemCode);
			hqlQuery.setParameter("orderCode", orderCode);
			if(catCode > 0) {
				hqlQuery.setParameter("catCode", catCode);
			}
			hqlQuery.setParameter("itemRefCode", itemRefCode);

			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			return (Map<String,Object>) hqlQuery.uniqueResult();
			
		}
		

}

/*
 * Applies packed quantities to the delivery schedules of open order-item tracking records, and
 * later takes those allocations back out. updateTrackingRecords finds open tracking records for
 * the same order item and spreads the packed quantity over their incomplete schedules, earliest
 * delivery date first. For each schedule it touches, it stores one fulfilment detail keyed by
 * schedule and sale record, then sets the record's currentStatus to 1 once every loaded schedule
 * is fully delivered. revertTrackingSchedule reads those fulfilment details back and subtracts or
 * re-adds their quantities on the schedules of related records, then recomputes status. The
 * tracking-record lookups are limited to the repository's current company and tenant.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.OrderItemTrackingEntity;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.OrderItemTracking;
import com.acme.scm.core.persistence.ScheduleFulfilmentDetails;
import com.acme.scm.core.persistence.ScheduleFulfilmentDetailsId;
import com.acme.scm.core.persistence.TrackingSchedule;
import com.acme.scm.data.repository.SCMDataRepository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MainTainTrackingScheduleImpl  extends BaseTransactionServiceForSCM implements MaintainTrackingSchedule {

	/**
	 * Supplies the HQL queries, criteria and current company/tenant identity used by every lookup
	 * and update here.
	 */
	private SCMDataRepository scmDataRepository;
	/**
	 * Persists each fulfilment detail built in updateTrackingRecords.
	 */
	private ScheduleFulfillmentService scheduleFulfillmentService;

	@Autowired
	public MainTainTrackingScheduleImpl(SCMDataRepository scmDataRepository,ScheduleFulfillmentService scheduleFulfillmentService){
		this.scmDataRepository=scmDataRepository;
		this.scheduleFulfillmentService=scheduleFulfillmentService;

	}
	/**
	 * @param orderItemTracking
	 * @param saleOwnCode
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
	Exception.class })  
	public void updateTrackingRecords(OrderItemTrackingEntity orderItemTracking,long saleOwnCode) {
		ScheduleFulfilmentDetails scheduleFulfilmentDetails=new ScheduleFulfilmentDetails();
		List<TrackingSchedule> trackingSchedule =new ArrayList<>();
		double deliveredQty=0 ;
		double balance =0;
		// Quantity still to allocate; it shrinks as schedules absorb it, and the outer loop stops
		// when it reaches zero.
		double totalQty=orderItemTracking.getQtyInPacking();
		long trackingOwnCode=0;     
		// Candidates are open (currentStatus 0), uncancelled records of the same order item with
		// disposeVoucherTypeCode equal to the adjusting voucher type, excluding the sale record
		// itself.
		List<OrderItemTracking> trackingOwnCodeList =  getOrderItemTrackingDetails(orderItemTracking.getOrderItemOwnCode(),orderItemTracking.getAdjVoucherType(),saleOwnCode,orderItemTracking.getSubcontractorCode());
		for(OrderItemTracking trackingRecord:trackingOwnCodeList){
			trackingSchedule=getTrackingSchedule(trackingRecord.getOwnCode());
			// The check comes after the schedule load, so once the quantity is used up the loop
			// exits before later records get a status update.
			if(totalQty==0)
				break;
			for(TrackingSchedule schedule:trackingSchedule){
				BigDecimal pcs =BigDecimal.ZERO;
				pcs =schedule.getDeliveredQty();
				// A schedule's open capacity is deliveryQty minus deliveredQty, and balance is
				// what would be left after filling it. Example: allocating 10 over schedules with
				// 4 and 8 open fills the first (balance 6), then puts 6 on the second (balance -2)
				// and stops.
				balance=totalQty-(schedule.getDeliveryQty().doubleValue()-pcs.doubleValue());
				if(totalQty>=schedule.getDeliveryQty().doubleValue()-pcs.doubleValue()){
					deliveredQty=schedule.getDeliveryQty().doubleValue()-pcs.doubleValue();
					totalQty=balance;
				}else{
					deliveredQty=totalQty;
					totalQty=0;
				}
				// Adds the allocation to what was already delivered, on the loaded entity; this
				// method makes no explicit save call for the schedule.
				schedule.setDeliveredQty(BigDecimal.valueOf(deliveredQty+pcs.doubleValue()));
				// The detail is keyed by schedule and sale record, which is how
				// getScheduleFulfillDetails finds it again on revert. The int cast drops any
				// fractional part of the allocated quantity.
				scheduleFulfilmentDetails=addFulFillSchedule(schedule.getOwnCode(), saleOwnCode, (int) deliveredQty);
				scheduleFulfillmentService.addScheduleFulfillDetails(scheduleFulfilmentDetails);   
				// A balance at or below zero means the quantity ran out inside this schedule, so
				// later schedules are left untouched.
				if(balance<=0)
					break;
			}
			// A nonzero reference code sends the status update to the referenced tracking record
			// instead of the one just allocated.
			if(orderItemTracking.getOrderTrackingReferenceCode()!=0){//update original reference order main tracking
				trackingOwnCode=orderItemTracking.getOrderTrackingReferenceCode();
			}else{
				trackingOwnCode=trackingRecord.getOwnCode();
			}
			// CREATE requests status 1, which is written only if every loaded schedule of this
			// record is now fully delivered.
			updateCurrentStatus(trackingSchedule,trackingOwnCode,OperationType.CREATE,trackingRecord.getDisposeVoucherTypeCode());

		}
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
	Exception.class })  
	public void updateTrackingSchedule(long trackingOwnCode, double deliveredQty){
		// Bulk HQL update: every schedule row of the tracking record gets the same deliveredQty,
		// bypassing any entities already loaded in the session.
		String queryString = "update TrackingSchedule set deliveredQty =:deliveredQty where orderItemTrackingOwnCode =:trackingOwnCode ";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("deliveredQty", BigDecimal.valueOf(deliveredQty));
		hqlQuery.setParameter("trackingOwnCode", trackingOwnCode);
		try {
			hqlQuery.executeUpdate();
		} catch (Exception ex) {
			// The method declares no throws clause, so AcmeException is unchecked; it propagates
			// and the transaction rolls back.
			throw new AcmeException(" CanNot UpDate TrackingSchedule DeliveredQty :-" + ex);
		}    
	}  

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
	Exception.class  })  
	public void updateOrderItemCurrentstatus(long ownCode,byte currentStatus,int adjVoucherTypeCode){
		// Matches on ownCode alone, with no company or tenant condition.
		String queryString = "update OrderItemTracking set currentStatus =:currentStatus where ownCode =:ownCode ";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("currentStatus", currentStatus);
		hqlQuery.setParameter("ownCode",ownCode);
		try {
			hqlQuery.executeUpdate();
		} catch (Exception ex) {
			throw new AcmeException(" CanNot UpDate TrackingSchedule DeliveredQty :-" + ex);
		}    

	}


	/*
	 * Revert tracking schedule for all tracking records referencing the same order item
	 *  @param trackingOwnCode
	 *  @param revert
	 *  @param action
	 */
	@Override 
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = { Exception.class })  
	public void revertTrackingSchedule(List<OrderItemTracking> trackingOwnCode,boolean revert,OperationType action){
		List<ScheduleFulfilmentDetails> scheduleFulfilmentDetails =new ArrayList<>();
		List<TrackingSchedule> trackingSchedule =new ArrayList<>();
		List<OrderItemTracking> orderItemTrackings=new ArrayList<>();
		// get(0) requires a non-empty list. The first record's adjVoucherTypeCode is matched
		// against the disposeVoucherTypeCode of the related records.
		orderItemTrackings=getOrderItemTrackingList(getOwnCodelist(trackingOwnCode),trackingOwnCode.get(0).getAdjVoucherTypeCode());
		// Selects details whose adjusting record is one of the given records, the same key that
		// updateTrackingRecords writes.
		scheduleFulfilmentDetails =getScheduleFulfillDetails(getOwnCodelist(trackingOwnCode));
		for(OrderItemTracking orderItemTracking:orderItemTrackings){
			trackingSchedule=getTrackingSchedule(orderItemTracking.getOwnCode());
			// Every detail is passed for every record; revertSchedule matches each one to its
			// schedule by schedule ownCode.
			revertSchedule(trackingSchedule,scheduleFulfilmentDetails,revert);
			// CREATE or RESTORE give status 1 only when all loaded schedules are fully delivered;
			// any other action resets the status to 0.
			updateCurrentStatus(trackingSchedule,orderItemTracking.getOwnCode(),action,orderItemTracking.getDisposeVoucherTypeCode());
		}
	}

	/**
	 * @param trackingSchedule
	 * @param scheduleFulfilmentDetails
	 * @param revert
	 */
	private void revertSchedule(List<TrackingSchedule> trackingSchedule,List<ScheduleFulfilmentDetails> scheduleFulfilmentDetails,boolean revert){
		// For each detail whose schedule matches, revert subtracts its qty from deliveredQty and
		// otherwise adds it. For example, delivered 10 with a detail of 4 gives 6 or 14. Only
		// incomplete schedules are passed in, so details on schedules flagged complete are not
		// applied.
		double deleveredQty=0;
		for(TrackingSchedule schedule :trackingSchedule){
			for(ScheduleFulfilmentDetails scheduDetails :scheduleFulfilmentDetails){
				if(schedule.getOwnCode() == scheduDetails.getId().getScheduleOwnCode()){
					if(revert)
						deleveredQty=schedule.getDeliveredQty().doubleValue()-scheduDetails.getQty();
					else 
						deleveredQty=schedule.getDeliveredQty().doubleValue()+scheduDetails.getQty();
					schedule.setDeliveredQty(BigDecimal.valueOf(deleveredQty));
				}
			}
		}    
	}

	/**
	 * @param trackingOwnCode
	 * @return
	 */
	private List<TrackingSchedule> getTrackingSchedule(long trackingOwnCode){
		List<TrackingSchedule> trackingSchedule =new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(TrackingSchedule.class);
		// Loads only incomplete schedules, earliest delivery date first; this order makes
		// allocation fill the oldest schedule before later ones.
		criteria.add(Restrictions.eq("orderItemTrackingOwnCode", trackingOwnCode))
		.add(Restrictions.eq("isComplete", false))
		.addOrder(Order.asc("deliveryDate"));
		if(!criteria.list().isEmpty()){
			trackingSchedule=criteria.list();
		}  
		return trackingSchedule;
	}

	/*
	 * @param trackingOwnCode
	 * @param disposeVoucherTypeCode
	 * @return List<OrderItemTracking>
	 */
	@SuppressWarnings("unchecked") 
	private  List<OrderItemTracking> getOrderItemTrackingList(List<Long> trackingOwnCode,int disposeVoucherTypeCode) {
		List<OrderItemTracking> orderItemTrackings =new ArrayList<>();
		// Self-join: for each given record b, returns every record a that shares its order item,
		// company and tenant and has the requested dispose voucher type. Grouping by a.ownCode
		// keeps one row per record when several given records share an order item.
		String queryString = " SELECT a FROM OrderItemTracking a  JOIN OrderItemTracking b "
		+ "ON  a.orderItemOwnCode = b.orderItemOwnCode  and a.compCode = b.compCode "
		+ "and a.tenantCode =b.tenantCode WHERE b.ownCode IN(:trackingOwnCode) "
		+ "AND a.disposeVoucherTypeCode=:disposevouchertypecode  and a.compCode=:compCode "
		+ "and a.tenantCode =:tenantCode  group by a.ownCode";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("disposevouchertypecode", disposeVoucherTypeCode);
		hqlQuery.setParameterList("trackingOwnCode", trackingOwnCode);
		if(!hqlQuery.list().isEmpty()){
			orderItemTrackings = hqlQuery.list();
		}
		return orderItemTrackings;
	}

	/**
	 * @param orderItemOwnCode
	 * @param adjVoucherType
	 * @param saleOwnCode
	 * @param subcontractorCode
	 * @return List of tracking record 
	 */
	private List<OrderItemTracking> getOrderItemTrackingDetails(long orderItemOwnCode,int adjVoucherType,long saleOwnCode,int subcontractorCode){
		OrderItemTracking orderItemTrackings =null;
		List<OrderItemTracking> trackingOwnCodeList=new ArrayList<>();
		final Criteria criteria = scmDataRepository.createCriteria(OrderItemTracking.class);
		criteria.add(Restrictions.eq("orderItemOwnCode", orderItemOwnCode))
		.add(Restrictions.eq("cancelFlag", false))
		.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("currentStatus", (byte)0))
		.add(Restrictions.eq("disposeVoucherTypeCode", adjVoucherType))
		.add(Restrictions.ne("ownCode", saleOwnCode));
		// A subcontractor code of zero or less means no subcontractor filter is applied.
		if (subcontractorCode>0){
			criteria.add(Restrictions.eq("subcontractorCode", subcontractorCode));
		}
		if(!criteria.list().isEmpty()){
			trackingOwnCodeList=criteria.list();
		}
		return  trackingOwnCodeList;	

	}
	/*
	 * @param scheduleOwnCode
	 * @param adjTrackingOwnCode
	 * @param qty
	 * @return ScheduleFulfilmentDetails
	 */
	private  ScheduleFulfilmentDetails addFulFillSchedule(long scheduleOwnCode,long adjTrackingOwnCode,int qty){
		ScheduleFulfilmentDetails scheduleFulfilmentDetails =new ScheduleFulfilmentDetails();
		ScheduleFulfilmentDetailsId scheduleFulfilmentDetailsId =new ScheduleFulfilmentDetailsId();
		// The composite id pairs the schedule with the adjusting (sale) tracking record, and the
		// detail starts uncancelled.
		scheduleFulfilmentDetailsId.setScheduleOwnCode(scheduleOwnCode);
		scheduleFulfilmentDetailsId.setAdjTrackingOwnCode(adjTrackingOwnCode);
		scheduleFulfilmentDetails.setId(scheduleFulfilmentDetailsId);
		scheduleFulfilmentDetails.setQty(qty);
		scheduleFulfilmentDetails.setCancelflag(false);
		return  scheduleFulfilmentDetails;
	}

	/**
	 * @param trackingOwnCode
	 * @return
	 */
	private List<ScheduleFulfilmentDetails> getScheduleFulfillDetails(List<Long> trackingOwnCode){
		List<ScheduleFulfilmentDetails> scheduleFulfilmentDetails=new ArrayList<ScheduleFulfilmentDetails>();
		Criteria criteria = scmDataRepository.createCriteria(ScheduleFulfilmentDetails.class);
		// Matches on the adjusting-record half of the composite id, not on the schedule.
		criteria.add(Restrictions.in("id.adjTrackingOwnCode", trackingOwnCode));
		if(!criteria.list().isEmpty()){
			scheduleFulfilmentDetails=criteria.list();
		}
		return  scheduleFulfilmentDetails;	
	}
	/**
	 * @param trackingSchedule
	 * @param trackingOwnCode
	 * @param action
	 * @param adjVoucherTypeCode
	 */
	private void updateCurrentStatus(List<TrackingSchedule> trackingSchedule,long trackingOwnCode,OperationType action,int adjVoucherTypeCode){
		// Stays true for actions other than CREATE and RESTORE and for an empty schedule list, so
		// in those cases the status is always written.
		boolean updateMainRecord=true;
		byte currentStatus ;
		if(action==OperationType.CREATE || action==OperationType.RESTORE)
			currentStatus=(byte)1;
		else
			currentStatus=(byte)0;
		if(currentStatus==(byte)1){
			for(TrackingSchedule schedule :trackingSchedule){
				// compareTo ignores BigDecimal scale, so 4.0 delivered against 4 ordered counts as
				// complete; a schedule with any other delivered amount keeps the record open.
				if(schedule.getDeliveredQty().compareTo(schedule.getDeliveryQty())!=0)
					updateMainRecord=false;
			}

		}
		if(updateMainRecord)
			updateOrderItemCurrentstatus(trackingOwnCode, currentStatus,adjVoucherTypeCode);
	}
	private  List<Long> getOwnCodelist(List<OrderItemTracking> trackingOwnCode){
		// Keeps the input order, duplicates included.
		List<Long> ownCodeList=new ArrayList<>();
		for(OrderItemTracking orderItemTracking :trackingOwnCode){
			ownCodeList.add(orderItemTracking.getOwnCode());
		}
		return ownCodeList;
	}

}

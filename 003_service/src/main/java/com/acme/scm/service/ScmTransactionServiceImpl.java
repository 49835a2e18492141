/*
 * Stores supply-chain order records for a source document: an OrderMain header, its OrderItem rows
 * with their clubbed stone and service-charge child rows, and OrderMetalAdvance entries, each
 * query scoped to the company and tenant codes from scmDataRepository's tenant identity. Item
 * changes go through generateScmEffectForVoucher, which groups the incoming entities by line and
 * then applies creates, modifications and deletions according to each entity's action request.
 * Metal-advance methods also push order status and rate-freeze state to OrderCurrentStatus. Cancel
 * and restore operations flip flags with bulk HQL updates, and every transactional method rolls
 * back on any exception.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.scm.OrderItemEntity;
import com.acme.common.core.scm.OrderMainEntity;
import com.acme.common.core.scm.OrderMetalAdvanceEntity;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.OrderItem;
import com.acme.scm.core.persistence.OrderMain;
import com.acme.scm.core.persistence.OrderMetalAdvance;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.data.repository.ScmRepository;
import com.acme.scm.service.scmmapper.ScmMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ScmTransactionServiceImpl extends BaseTransactionServiceForSCM implements ScmTransactionService {
	/**
	 * Collaborators are assigned only in the constructor; the class keeps no per-call state in
	 * fields.
	 */
	private ScmRepository									scmRepository;
	private SCMDataRepository								scmDataRepository;
	private OrderCurrentStatus 								orderCurrentStatus;
	private OrderItemTrackingTransactionService				orderItemTrackingTransactionService;
	private GenerateAndSaveOrderPinNo						generatePinNo;
	private ScmDetailsService								scmDetailsService;

	@Autowired
	public ScmTransactionServiceImpl(ScmRepository scmRepository, SCMDataRepository scmDataRepository,
			OrderCurrentStatus orderCurrentStatus, OrderItemTrackingTransactionService orderItemTrackingTransactionService,
			GenerateAndSaveOrderPinNo generatePinNo, ScmDetailsService scmDetailsService) {

		this.scmRepository = scmRepository;
		this.scmDataRepository = scmDataRepository;
		this.orderCurrentStatus = orderCurrentStatus;
		this.orderItemTrackingTransactionService = orderItemTrackingTransactionService;
		this.generatePinNo = generatePinNo;
		this.scmDetailsService = scmDetailsService;
	}

	/**
	 * Applies item changes in a fixed order: creates, then modifications, then deletions. Each
	 * pass regroups the same entity list and acts only on main rows whose action request matches.
	 * The stored rows are then read back. The returned list is filtered only by company, tenant
	 * and order, so it holds the main rows together with their clubbed child rows.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)

	public List<OrderItem> generateScmEffectForVoucher(List<OrderItemEntity> orderItemEntities, long orderOwnCode) {
		
		// Each of the three passes calls maintainClubbedItemsAgainstMainOrder again. That call
		// depends only on the list, so every pass sees the same grouping.
		addOrderItemDetails(orderItemEntities,orderOwnCode);
		
		updateOrderItemRecord(orderItemEntities,orderOwnCode);
		
		removeOrderItemDetails(orderItemEntities,orderOwnCode);
		

		// The header is loaded by primary key so that the read-back below uses the header's own
		// company and tenant codes.
		OrderMain tmpOrderMain = scmDataRepository.getById(OrderMain.class, orderOwnCode);

		Criteria criteria = scmDataRepository.createCriteria(OrderItem.class);
		criteria.add(Restrictions.eq("compCode", tmpOrderMain.getCompCode()))
				.add(Restrictions.eq("tenantCode", tmpOrderMain.getTenantCode()))
				.add(Restrictions.eq("orderMainOwnCode", tmpOrderMain.getOwnCode()));
		
		return criteria.list();
	}

	/**
	 * Only CANCEL sets operationFlag to true. RESTORE, and any other operation type, passes false
	 * to the repository. A document with no order header is skipped without error.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)

	public void cancelAndRestoreOrderEntry(long documentOwnCode, OperationType operationType) {

		boolean operationFlag = false;

		if (operationType == OperationType.CANCEL)
			operationFlag = true;

		OrderMain orderMain = getOrderMainOwnCode(documentOwnCode);
		if (orderMain != null)
			scmRepository.cancelAndRestoreScmTransactions(operationFlag, orderMain.getOwnCode());

	}

	/**
	 * Deletes in dependency order: the item rows of the order, then the metal advances of the
	 * document, then the header. The returned flag is the result of deleteOrderMetalAdvanceEntry,
	 * not of the header delete. It stays false when the document has no order header.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public boolean removeOrderMainEntry(long documentOwnCode) {
		
		OrderMain orderMain = getOrderMainOwnCode(documentOwnCode);
		List<Long> ownCodeString = new ArrayList<Long>();
		boolean flag=false;

		if (orderMain != null) {
			// The projection makes the query return only ownCode keys. These cover both main and
			// clubbed rows, since no club position is filtered.
			Criteria criteria = scmDataRepository.createCriteria(OrderItem.class);

			criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
					.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
					.add(Restrictions.eq("orderMainOwnCode", orderMain.getOwnCode()))
					.setProjection(Projections.property("ownCode"));
			
			// This guard keeps deleteScmOrderItemTransaction from being called with an empty key
			// list when the order has no items.
			if(!criteria.list().isEmpty()){
				ownCodeString=criteria.list();
				scmRepository.deleteScmOrderItemTransaction(ownCodeString);
			}
			if (orderMain != null) {
			  // The advance delete takes the document own code, not the header's. It also resets
			  // order status and rate-freeze data before the header row is deleted.
			  flag=deleteOrderMetalAdvanceEntry(documentOwnCode);

			scmRepository.deleteScmOrderMainTransaction(orderMain.getOwnCode());
			}

		}
		return flag;
	}
	
	/**
	 * Maps the entity onto a new header and stamps a pin number built from the document date and
	 * document own code. The header is then saved, and its items are created against the own code
	 * the save returns. The pin is set before addScmOrderTransaction so it is stored in the same
	 * insert.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)

	public OrderMain addOrderMainEntry(OrderMainEntity orderMainEntity) {

		OrderMain orderMain = new OrderMain();
		ScmMapper.scmTransactionRecordMapper(orderMainEntity, orderMain);

		List<OrderItem> orderItems = new ArrayList<OrderItem>();
		 orderMain.setPinNo(generatePinNo.generateAndSaveOrderPinNo(orderMain.getDocumentDate(),orderMain.getDocumentOwnCode()));
		 orderMain = scmRepository.addScmOrderTransaction(orderMain);

		// Items are created only when the save returned a header. They need its own code as their
		// orderMainOwnCode.
		if (orderMain != null) {
			orderItems = generateScmEffectForVoucher(orderMainEntity.getOrderItemEntity(), orderMain.getOwnCode());
		}

		orderMain.setOrderItems(orderItems);
		return orderMain;
	}

	/**
	 * Only ORNAMENT entities with action CREATE are saved here. Each gets the order own code
	 * before mapping. Their stone and service-charge children are saved inside addOrderItemEntry.
	 * The returned list holds only the main rows.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public List<OrderItem> addOrderItemDetails(List<OrderItemEntity> orderItemEntities , long orderOwnCode) {

		// Child entities never reach the loop directly. A child is stored only through a main row
		// of the same block and line number whose action is CREATE.
		List<OrderItemEntity> orderEntities =maintainClubbedItemsAgainstMainOrder(orderItemEntities);
		
		List<OrderItem> orderItems=new ArrayList<>();
		orderEntities.stream().forEach(a->{
			if(a.getActionRequest()==OperationType.CREATE){
				a.setOrderMainOwnCode(orderOwnCode);
				orderItems.add(addOrderItemEntry(a));
			}
		});
		return orderItems;
	}
	/**
	 * The main row is saved first because each clubbed child stores the saved row's ownCode as its
	 * entryClubCode. Children also copy the location code and transaction type from the saved main
	 * row, which overrides whatever the mapper set. The clubbed list must already be filled, as
	 * maintainClubbedItemsAgainstMainOrder does.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public OrderItem  addOrderItemEntry(OrderItemEntity orderItemEntities) {
		OrderItem orderItem = new OrderItem();
		ScmMapper.fillOrderItemEntity(orderItemEntities, orderItem);
		OrderItem orderitItem = scmRepository.addScmOrderItemTransaction(orderItem);

		if (orderitItem != null) {			
			List<OrderItemEntity> clubbeditems=orderItemEntities.getClubbedItem();
			clubbeditems.stream().forEach(a->{
				OrderItem clubbedItem=new OrderItem();
				ScmMapper.fillOrderItemEntity(a, clubbedItem);
				
				// entryClubCode holds an int, so the long key is narrowed with intValue. The link
				// holds only while own codes stay within int range.
				int ownCode=orderitItem.getOwnCode().intValue();
				clubbedItem.setEntryClubCode(ownCode);
				clubbedItem.setLocationCode(orderitItem.getLocationCode());
				clubbedItem.setTransactionType(orderitItem.getTransactionType());
				// The order link comes from the mapped main item, which addOrderItemDetails filled
				// with the order own code before mapping.
				clubbedItem.setOrderMainOwnCode(orderItem.getOrderMainOwnCode());
				scmRepository.addScmOrderItemTransaction(clubbedItem);
			});
			
		}
		return orderitItem;
	}

	/**
	 * Finds the existing header through the document own code, overlays the mapped fields and
	 * saves it. It then reapplies all item changes against that header's own code. A header must
	 * already exist for the document.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	
	public OrderMain updateOrderMainEntry(OrderMainEntity orderMainEntity) {

		List<OrderItem> orderItems = new ArrayList<OrderItem>();

		OrderMain orderMain = getOrderMainOwnCode(orderMainEntity.getDocumentOwnCode());
		ScmMapper.scmTransactionRecordMapper(orderMainEntity, orderMain);
		orderMain = scmRepository.updateScmTransaction(orderMain);

		orderItems = generateScmEffectForVoucher(orderMainEntity.getOrderItemEntity(), orderMain.getOwnCode());

		orderMain.setOrderItems(orderItems);
		return orderMain;
	}

	/**
	 * Works like addOrderItemDetails, but it picks main rows whose action is MODIFY and routes
	 * them to updateOrderItemEntry.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public List<OrderItem> updateOrderItemRecord(List<OrderItemEntity> orderItemEntity,long orederMainOwnCode) {
		
		List<OrderItemEntity> itemDetailswithClubbedItems=maintainClubbedItemsAgainstMainOrder(orderItemEntity);
		
			List<OrderItem> orderItems=new ArrayList<>();
			itemDetailswithClubbedItems.stream().forEach(a->{
				if(a.getActionRequest()==OperationType.MODIFY){
					a.setOrderMainOwnCode(orederMainOwnCode);
					orderItems.add(updateOrderItemEntry(a));
				}
			});
			return orderItems;
		}
		/**
		 * Finds the stored main row by order, block number, line number and club position,
		 * overwrites it with the mapped values and saves it. The clubbed children are replaced as
		 * a whole. The old children, found by entryClubCode equal to the main row's own code, are
		 * deleted. Fresh rows are then inserted from the entity's clubbed list, so unchanged
		 * stones are re-inserted too.
		 */
		@Override
		@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
		public OrderItem updateOrderItemEntry(OrderItemEntity orderItemEntity)
		{
			OrderItem orderItem = getOrderItemEntity(orderItemEntity);
			ScmMapper.fillOrderItemEntity(orderItemEntity, orderItem);
			// The old children are collected by the stored main row's own code before the update
			// and before any new child is inserted. This way the new rows are never caught by the
			// delete.
			List<OrderItem> oldClubbedItems = getClubbedItems(orderItem.getOwnCode());
			
			OrderItem orderItem1 = scmRepository.updateScmOrderItemTransaction(orderItem);

			if(orderItem1 != null) {
				
				List<OrderItemEntity> clubbeditems=orderItemEntity.getClubbedItem();
					if( oldClubbedItems != null && !oldClubbedItems.isEmpty()) {
							
											List<Long> ownCodeString=new ArrayList<Long>();
											ownCodeString = oldClubbedItems.stream().map(a -> a.getOwnCode()).collect(Collectors.toList());
											scmRepository.deleteScmOrderItemTransaction(ownCodeString);
											}

				clubbeditems.stream().forEach(a->{
					OrderItem clubbedItem=new OrderItem();
					// Each child gets the order own code before mapping so the mapper carries it
					// over. Unlike addOrderItemEntry, location code and transaction type keep the
					// child entity's own mapped values.
					a.setOrderMainOwnCode(orderItem.getOrderMainOwnCode());
					ScmMapper.fillOrderItemEntity(a, clubbedItem);
					
					int ownCode=orderItem1.getOwnCode().intValue();
					clubbedItem.setEntryClubCode(ownCode);
					scmRepository.addScmOrderItemTransaction(clubbedItem);
				});
				orderItemEntity.setClubbedItem(clubbeditems);
				}
			
			return orderItem1;
			
		}
	@Override
	public List<OrderItemEntity> maintainClubbedItemsAgainstMainOrder(List<OrderItemEntity> orderItemEntities){
		

			// Club positions are stored as numbers and compared with enum ordinals, so the stored
			// values follow the declaration order of EntryClubPosition.
			List<OrderItemEntity> mainItemDetails = orderItemEntities.stream().filter(a -> a.getEntryClubPosition().intValue() == EntryClubPosition.ORNAMENT.ordinal()).collect(Collectors.toList());
			
			for (OrderItemEntity orderItemEntity : orderItemEntities) {

				List<OrderItemEntity> clubbeditems=new ArrayList<>();
				clubbeditems = orderItemEntities.stream()
						.filter(a -> (a.getEntryClubPosition().intValue() == EntryClubPosition.STONES.ordinal()
								|| a.getEntryClubPosition().intValue() == EntryClubPosition.SERVICECHARGES.ordinal())
								&& a.getLineItemBlockNo() == orderItemEntity.getLineItemBlockNo()
								&& a.getLineItemNo() == orderItemEntity.getLineItemNo())
						.collect(Collectors.toList());

				orderItemEntity.setClubbedItem(clubbeditems);
			}
		
		return mainItemDetails;
		
		}
	
	/**
	 * Handles each entity in turn. It maps the entity, replaces its order link unless
	 * orderMainOwnCode is 0 (in which case the mapped value stays), derives fine weight and purity
	 * where needed, saves the row, and then updates order status and rate freeze. A balance with
	 * metalBooked equal to zero makes the BigDecimal division throw ArithmeticException, which
	 * rolls the transaction back.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)

	public void addOrderMetalAdvanceEntry(List<OrderMetalAdvanceEntity> orderMetalAdvanceEntity, long orderMainOwnCode) {

		for (OrderMetalAdvanceEntity orderMetalAdvanceEntity2 : orderMetalAdvanceEntity) {
			OrderMetalAdvance orderMetalAdvance = new OrderMetalAdvance();
			ScmMapper.getOrdermeMetalAdvanceEntity(orderMetalAdvanceEntity2, orderMetalAdvance);
			if (orderMainOwnCode != 0)
				orderMetalAdvance.setOrderMainOwnCode(orderMainOwnCode);
			
			// Fine weight is worked out only for OUT entries with non-zero metal that complete or
			// cancel the order. The balance's fine weight is split in proportion to this metal.
			// Example: balance fineWt 9.000, metalBooked 10.000, metal 4.000 gives 9 × 4 / 10 =
			// 3.600. Purity is 3.600 / 4.000 = 0.900, times 100, so 90.00. The purity quotient
			// keeps fineWt's three decimals before it is scaled, so purity moves in steps of 0.10.
			if(orderMetalAdvance.getTransactionType() == TransactionType.OUT.ordinal() && orderMetalAdvance.getMetal().compareTo(BigDecimal.ZERO) != 0 && (orderMetalAdvance.isIsOrderComplete() || orderMetalAdvance.isOrderCancelled())) {
				
				Map<String, BigDecimal> balanceDetails = scmDetailsService.getOrderBalanceDetails(orderMetalAdvance.getOrderMainOwnCode(), orderMetalAdvance.getDocumentOwnCode(), "");
				BigDecimal fineWt = balanceDetails.get("fineWt").multiply(orderMetalAdvance.getMetal()).divide(balanceDetails.get("metalBooked"), RoundingMode.HALF_UP).setScale(3, RoundingMode.HALF_UP);

				orderMetalAdvance.setPurity(fineWt.divide(orderMetalAdvance.getMetal(), RoundingMode.HALF_UP).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP));
				orderMetalAdvance.setFineWt(fineWt);
			}
			
			// The row is saved before the status calls because the rate-freeze update reads this
			// advance's ownCode after the save.
			scmRepository.addOrderMetalAdvance(orderMetalAdvance);
			
			// These flags are read from the source entity, not the mapped copy. The cancel check
			// runs after the completion check, so when both are set, status 3 is written last.
			if(orderMetalAdvanceEntity2.isOrderComplete())
				orderCurrentStatus.updateOrderCurrentStatus(OrderMain.class, orderMetalAdvance.getOrderMainOwnCode(), (byte) 1);
            
			if(orderMetalAdvanceEntity2.isIsOrderCancelled())
				orderCurrentStatus.updateOrderCurrentStatus(OrderMain.class, orderMetalAdvance.getOrderMainOwnCode(), (byte) 3);

			// The sign of the rate-freeze instance code decides the action. A positive code
			// records a freeze that points at this advance, with flag 1. A negative code clears
			// the freeze on the order, with zero codes and flag 0. Zero leaves the freeze
			// untouched.
			if(orderMetalAdvanceEntity2.getRateFreezeInstanceCode() > 0) {
				orderCurrentStatus.updateRateFreezeStatus
				(orderMetalAdvance.getOrderMainOwnCode(), orderMetalAdvance.getOwnCode(), orderMetalAdvanceEntity2.getRateFreezeInstanceCode(), orderMetalAdvanceEntity2.getRateFreezeDate(), (byte) 1);
			}
			else if(orderMetalAdvanceEntity2.getRateFreezeInstanceCode() < 0)  {
				orderCurrentStatus.updateRateFreezeStatus(orderMetalAdvance.getOrderMainOwnCode(), 0L, 0, orderMetalAdvanceEntity2.getRateFreezeDate(), (byte) 0);
			}
	
		}
	
	}
	
	/**
	 * Only the first entity is used to find the header: by its explicit order own code when
	 * present, otherwise by its document own code. Every entity in the list is then linked to that
	 * header. An empty list does nothing.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	
	public void updateOrderMetalAdvanceEntry(List<OrderMetalAdvanceEntity> orderMetalAdvanceEntity) {

		if (orderMetalAdvanceEntity.isEmpty())
			return;

		OrderMain orderMain= new OrderMain();

		if(orderMetalAdvanceEntity.get(0).getOrderMainOwnCode() != null)
			orderMain = scmDataRepository.getById(OrderMain.class, orderMetalAdvanceEntity.get(0).getOrderMainOwnCode());
		else
			orderMain = getOrderMainOwnCode(orderMetalAdvanceEntity.get(0).getDocumentOwnCode());
 
		if (!orderMetalAdvanceEntity.isEmpty())
			addOrderMetalAdvanceEntry(orderMetalAdvanceEntity, orderMain.getOwnCode());

	}
	/**
	 * Before deleting, the order status is reset to 0 when the advance completed or cancelled the
	 * order, and any rate freeze it set is cleared. Only one advance of the document is examined,
	 * as getOrderMetalAdvanceDetails returns at most one. The result is whatever the repository
	 * delete reports.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	
	public boolean deleteOrderMetalAdvanceEntry(long documentownCode) {

		OrderMetalAdvance orderMetalAdvance = getOrderMetalAdvanceDetails(documentownCode);
        if (orderMetalAdvance != null && (orderMetalAdvance.isIsOrderComplete() || orderMetalAdvance.isOrderCancelled()) )
      	orderCurrentStatus.updateOrderCurrentStatus(OrderMain.class, orderMetalAdvance.getOrderMainOwnCode(), (byte) 0);
        
        if(orderMetalAdvance != null && orderMetalAdvance.getRateFreezeInstanceCode() > 0)
           orderCurrentStatus.updateRateFreezeStatus(orderMetalAdvance.getOrderMainOwnCode(), 0L, 0, orderMetalAdvance.getRateFreezeDate(), (byte) 0);


		return scmRepository.deleteOrderMetalAdvance(documentownCode);

	}

	/**
	 * Returns the child rows whose entryClubCode equals the parent's own code, cast to int to
	 * match the stored property. The list is empty when there are none. Any query failure is
	 * rethrown as AcmeException with the cause text appended.
	 */
	private List<OrderItem> getClubbedItems(long orderOwnCode) {

		List<OrderItem> clubbedItems = new ArrayList<OrderItem>();
		String queryString = "Select a from OrderItem as a where a.entryClubCode=:orderOwnCode and a.compCode =:compCode and a.tenantCode =:tenantCode";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("orderOwnCode", (int) orderOwnCode);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());

		try {

			if (!hqlQuery.list().isEmpty()) {

				clubbedItems = new ArrayList<>(hqlQuery.list());
			}
			return clubbedItems;
		} catch (Exception ex) {
			throw new AcmeException(" Related entry not Having Clubbed Item:-" + ex);

		}
	}

	

	/**
	 * Finds the stored row for an entity by order, block number, line number and club position.
	 * The result is null when none matches. More than one match makes uniqueResult throw, and that
	 * error is rethrown as AcmeException.
	 */
	private OrderItem getOrderItemEntity(OrderItemEntity mainItem) {

		OrderItem orderItem = new OrderItem();

		Criteria criteria = scmDataRepository.createCriteria(OrderItem.class);
		criteria.add(Restrictions.eq("orderMainOwnCode", mainItem.getOrderMainOwnCode()))
				.add(Restrictions.eq("lineItemBlockNo", mainItem.getLineItemBlockNo()))
				.add(Restrictions.eq("lineItemNo", mainItem.getLineItemNo()))
				.add(Restrictions.eq("entryClubPosition", mainItem.getEntryClubPosition()));
		try {

			orderItem = (OrderItem) criteria.uniqueResult();
			return orderItem;

		} catch (Exception ex) {
			throw new AcmeException(" Related entry not Found:-" + ex);

		}
	}

	/**
	 * Returns the header of a document within the current company and tenant, or null when none
	 * exists. Several matches make uniqueResult fail, and that failure is rethrown as
	 * AcmeException.
	 */
	private OrderMain getOrderMainOwnCode(long documentOwnCode) {
		
		String queryString = "from OrderMain where compCode =:CompCode and tenantCode =:TenantCode  and documentOwnCode =:DocumentOwncode";

		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("CompCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("TenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("DocumentOwncode", documentOwnCode);

		try {

			OrderMain orderMain = (OrderMain) hqlQuery.uniqueResult();
			return orderMain;
		} catch (Exception ex) {
			throw new AcmeException("Related Record For given DocumentownCode Not Found :-" + ex);
		}

	}

	/**
	 * setMaxResults(1) lets uniqueResult succeed even when a document has several advances. No
	 * ordering is given, so which row comes back is not fixed.
	 */
	@Override
	public OrderMetalAdvance getOrderMetalAdvanceDetails(long documentOwnCode) {
		OrderMetalAdvance orderMetalAdvance = new OrderMetalAdvance();

		Criteria criteria = scmDataRepository.createCriteria(OrderMetalAdvance.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("documentOwnCode", documentOwnCode)).setMaxResults(1);
		try {

			orderMetalAdvance = (OrderMetalAdvance) criteria.uniqueResult();
			return orderMetalAdvance;

		} catch (Exception ex) {
			throw new AcmeException(" Related entry not Found:-" + ex);

		}
	}
	/**
	 * Stamps the voucher number and series on each named entity, changing only rows that match
	 * both the document and the voucher own code. Each name goes into the HQL text as is, so it
	 * must be a mapped entity with voucherNo, voucherSeries, tenantCode, compCode, documentOwnCode
	 * and voucherOwnCode properties.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public void updateVoucherNo(long documentOwnCode,long voucherOwnCode, int voucherNo,String series,List<String> tableNames) {
		
		for (String table : tableNames) {
			StringBuilder sqlBuilder = new StringBuilder(200);
			
			sqlBuilder.append("update ").append(table).append(" set voucherNo =:voucherNo,voucherSeries =:series where tenantCode =:tenantCode and compCode =:compCode and documentOwnCode =:documentOwnCode and voucherOwnCode=:voucherOwnCode");
			
			Query query = scmDataRepository.createQuery(sqlBuilder.toString());
			query.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode())
					.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode())
					.setParameter("documentOwnCode", documentOwnCode)
					.setParameter("voucherNo",voucherNo)
					.setParameter("voucherOwnCode",voucherOwnCode)
					.setParameter("series", series);

			query.executeUpdate();
		}
		
	}
	/**
	 * CANCEL sets cancelFlag to true and order status to 0. Any other operation sets cancelFlag to
	 * false and restores the status the advance implies. For RESTORE, advances with later document
	 * codes on the same order are also blocked. Rate freeze is then handled: a cancel clears any
	 * header frozen through this advance, and otherwise a positive freeze code on the advance
	 * reinstates the freeze on its order.
	 */
	@Override
	@Transactional(
	value = "transactionManagerForSCM",
	propagation = Propagation.REQUIRED,
	rollbackFor = Exception.class,
	readOnly = false)
	public void cancelAndRestoreOrderMetalAdvanceEntry(long documentOwnCode, OperationType operationType) {
		boolean operationFlag=false;
		byte currentStatus=0;
		if(operationType==OperationType.CANCEL){
			operationFlag=true;
			currentStatus=0;
		}
			
		OrderMetalAdvance orderMetalAdvance = getOrderMetalAdvanceDetails(documentOwnCode);
		if (orderMetalAdvance != null) {
			 // Example: RESTORE of an advance that completed the order gives operationFlag false
			 // and isIsOrderComplete true, so the status becomes 1. A cancelling advance takes 3
			 // first, even when it is also marked complete.
			 if(orderMetalAdvance.isOrderCancelled() && !operationFlag)
				 currentStatus=3;
			 else if (orderMetalAdvance.isIsOrderComplete() && !operationFlag)
				 currentStatus=1;
			 else if(operationFlag)
				 currentStatus=0;

			 // The status is written even when the advance neither completed nor cancelled the
			 // order, in which case it is set back to 0.
			 orderCurrentStatus.updateOrderCurrentStatus(OrderMain.class, orderMetalAdvance.getOrderMainOwnCode(), currentStatus);
		 }

		// Every advance row of the document gets the same cancelFlag, not just the one examined
		// above.
		String updateMetalAdvanCe = "update OrderMetalAdvance set cancelFlag =:operationFlag  where documentOwnCode =:documentOwnCode and compCode =:compCode and tenantCode =:tenantCode";
		
		Query hqlQuery = scmDataRepository.createQuery(updateMetalAdvanCe);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("operationFlag",operationFlag);
		hqlQuery.setParameter("documentOwnCode", documentOwnCode);
		try {
			hqlQuery.executeUpdate();
			if(operationType==OperationType.RESTORE) {
				
				if(orderMetalAdvance != null)
				blockAllCancelledEntryAgainstOrd(orderMetalAdvance.getOwnCode(), orderMetalAdvance.getOrderMainOwnCode(), documentOwnCode);
			}
		} catch (Exception ex) {
			throw new AcmeException("Can Not update  :-" + ex);

		}
            //operation for rate freeze while entry is cancelled or restored
			  if(orderMetalAdvance != null && operationType == OperationType.CANCEL) {
				  // Counts the headers whose freeze points at this advance. The clearing update
				  // runs only when the count is positive. HQL COUNT yields a Long, which is why
				  // the cast below is used.
				  String sqlString = "SELECT COUNT(ownCode) FROM OrderMain WHERE  compCode =:compCode AND tenantCode = :tenantCode AND  rateFreezeInstOwnCode = :rateFreezeInstOwnCode ";
					Query hqlQuery1 = scmDataRepository.createQuery(sqlString);
					hqlQuery1.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
					hqlQuery1.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
					hqlQuery1.setParameter("rateFreezeInstOwnCode", orderMetalAdvance.getOwnCode());
					
					long installmentPresentCount = 0;
					if(hqlQuery1.uniqueResult() != null)
				      installmentPresentCount = (Long) hqlQuery1.uniqueResult();
					
					 if(installmentPresentCount > 0) {
					   // Clears all four freeze columns on each header that points at this
					   // advance, which can include headers other than the advance's own order.
					   String sqlStringUpdate = " Update OrderMain set rateFreezed = 0, rateFreezeInstanceCode =0,rateFreezeInstOwnCode=0,rateFreezeDate=null  where compCode =:compCode AND tenantCode = :tenantCode AND  rateFreezeInstOwnCode = :rateFreezeInstOwnCode ";
		                
						Query hqlQuery2 = scmDataRepository.createQuery(sqlStringUpdate);
						hqlQuery2.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
						hqlQuery2.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
						hqlQuery2.setParameter("rateFreezeInstOwnCode", orderMetalAdvance.getOwnCode());	
							
						hqlQuery2.executeUpdate();
					}
}
					else if(orderMetalAdvance != null && orderMetalAdvance.getRateFreezeInstanceCode() > 0) {
				// Runs for any non-cancel operation on an advance that carries a freeze code. It
				// re-applies the freeze to the advance's own order, matched by ownCode rather than
				// by rateFreezeInstOwnCode.
				String sqlStringUpdate = " Update OrderMain set rateFreezed = 1, rateFreezeInstanceCode =:rateFreezeInstanceCode,rateFreezeInstOwnCode=:rateFreezeInstOwnCode, rateFreezeDate=:rateFreezeDate  where compCode =:compCode AND tenantCode = :tenantCode AND  ownCode = :orderMainOwnCode ";
				
				Query hqlQuery2 = scmDataRepository.createQuery(sqlStringUpdate);
				hqlQuery2.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
				hqlQuery2.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
				hqlQuery2.setParameter("rateFreezeInstanceCode", orderMetalAdvance.getRateFreezeInstanceCode());	
				hqlQuery2.setParameter("rateFreezeInstOwnCode", orderMetalAdvance.getOwnCode());
				hqlQuery2.setParameter("rateFreezeDate", orderMetalAdvance.getRateFreezeDate());
				hqlQuery2.setParameter("orderMainOwnCode", orderMetalAdvance.getOrderMainOwnCode());

				hqlQuery2.executeUpdate();
			}
	}
	/**
	 * Writes the same paid-by-cash flag and cash amount to the document's SavingSchemeLedger and
	 * OrderMetalAdvance rows. A bulk update with no matching rows changes nothing, so a document
	 * present in only one table is handled.
	 */
	@Override
	@Transactional(
			value = "transactionManagerForSCM",
			propagation = Propagation.REQUIRED,
			rollbackFor = Exception.class,
			readOnly = false)
			public void updatePaidByCashRecordInScm(long documentOwnCode,boolean paidByCash,BigDecimal cashAmount) {
				
				 List<String> queryString=new ArrayList<String>();
				
			String updateSavingScheme = "update SavingSchemeLedger set paidByCash =:paidByCash , cashAmount =:cashAmount where documentOwnCode =:documentOwnCode and compCode =:compCode and tenantCode =:tenantCode";
			String updateOrderMetal= "update OrderMetalAdvance set paidByCash =:paidByCash , cashAmount =:cashAmount where documentOwnCode =:documentOwnCode and compCode =:compCode and tenantCode =:tenantCode";
				
			queryString.add(updateSavingScheme);
			queryString.add(updateOrderMetal);
			
			
			for (String string : queryString) {
				Query hqlQuery = scmDataRepository.createQuery(string);
				hqlQuery.setParameter("paidByCash", paidByCash);
				hqlQuery.setParameter("cashAmount", cashAmount);
				hqlQuery.setParameter("documentOwnCode", documentOwnCode);
				hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
				hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());

				hqlQuery.executeUpdate();
				
			}
			}
	/**
	 * Removes only main rows whose action is DELETE. Their clubbed children are deleted with them
	 * in removeOrderItemRecords.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public void removeOrderItemDetails(List<OrderItemEntity> orderItemEntities, long orderMainOwnCode) {
		List<OrderItemEntity> orderItemEntities2 =maintainClubbedItemsAgainstMainOrder(orderItemEntities);		
		orderItemEntities2.stream().forEach(a->{
			if(a.getActionRequest()==OperationType.DELETE){				
				removeOrderItemRecords( a, orderMainOwnCode);
			}
		});
	}

	/**
	 * Finds the ORNAMENT row by order, line number and transaction type; block number is not used
	 * here. It gathers that row's children by entryClubCode and adds the parent key. Tracking
	 * entries for the parent are cleared before all the rows are deleted. When no main row
	 * matches, the key list stays empty and nothing is deleted.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public void removeOrderItemRecords(OrderItemEntity orderItemEntity, long orderMainOwnCode) {

		OrderItem orderItem = new OrderItem();
		List<Long> ownCodeString = new ArrayList<Long>();
		
		Criteria criteria = scmDataRepository.createCriteria(OrderItem.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("orderMainOwnCode", orderMainOwnCode))
				.add(Restrictions.eq("lineItemNo", orderItemEntity.getLineItemNo()))
				.add(Restrictions.eq("transactionType", orderItemEntity.getTransactionType().byteValue()))
			    .add(Restrictions.eq("entryClubPosition", EntryClubPosition.ORNAMENT.ordinal()));
		
		if (criteria.uniqueResult() != null) {
			orderItem = (OrderItem) criteria.uniqueResult();
			
			Criteria criteria11=scmDataRepository.createCriteria(OrderItem.class);
			criteria11.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
			.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
			.add(Restrictions.eq("entryClubCode", Integer.valueOf(orderItem.getOwnCode().toString())))
			.setProjection(Projections.property("ownCode"));
			if( !criteria11.list().isEmpty())
				ownCodeString=criteria11.list();
			ownCodeString.add(orderItem.getOwnCode());
			}
				
		if(!ownCodeString.isEmpty()) {
			// Tracking rows are cleared first and the item rows after, and both run only when a
			// main row was found.
			orderItemTrackingTransactionService.deleteLineItemEntryFromTrackingRecord(orderItem.getOrderMainOwnCode(), orderItem.getOwnCode(), 0, 0);
			scmRepository.deleteScmOrderItemTransaction(ownCodeString);
		}
	}
	
	/**
	 * Same stamping as updateVoucherNo, but fixed to SchemeTypeChangeLog rows that match both the
	 * document and the voucher own code.
	 */
	@Override
	@Transactional(
	value = "transactionManagerForSCM",
	propagation = Propagation.REQUIRED,
	rollbackFor = Exception.class,
	readOnly = false)

	public void updateSchemeTypeLogVoucherNo(long documentOwnCode, long voucherOwnCode, int voucherNo, String series) {

		String updateSql = "update SchemeTypeChangeLog  set voucherNo =:voucherNo,voucherSeries =:series where tenantCode =:tenantCode and compCode =:compCode and documentOwnCode =:documentOwnCode and voucherOwnCode=:voucherOwnCode";

		Query query = scmDataRepository.createQuery(updateSql);
		query.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode())
		.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode())
		.setParameter("documentOwnCode", documentOwnCode)
		.setParameter("voucherNo", voucherNo)
		.setParameter("voucherOwnCode", voucherOwnCode)
		.setParameter("series", series);

		query.executeUpdate();

	}
	
	/**
	 * Sets blockRestore to true on every advance of the order whose document own code is strictly
	 * greater than the restored document's. Example: restoring document 105 on order 7 blocks the
	 * advances of order 7 with documents 106 and 110, and leaves 100 and 105 unchanged. An update
	 * failure is rethrown as AcmeException.
	 */
	private void blockAllCancelledEntryAgainstOrd(long entryOwnCode, long ordOwnCode, long docOwncode) {

		String updateMetalAdvanCe = "update OrderMetalAdvance set blockRestore =:operationFlag where orderMainOwncode =:ordOwnCode and compCode =:compCode and tenantCode =:tenantCode and documentOwnCode >:docOwncode";

		Query hqlQuery = scmDataRepository.createQuery(updateMetalAdvanCe);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("operationFlag", true);
		hqlQuery.setParameter("ordOwnCode", ordOwnCode);
		hqlQuery.setParameter("docOwncode", docOwncode);

		try {
			hqlQuery.executeUpdate();

		} catch (Exception e) {
			throw new AcmeException("Can Not update blockRestore Flag in OrderMetalAdvance  :-" + e);

		}
	}
}

/*
 * Keeps order-item tracking records and the packing balances they draw from consistent, using the
 * SCM transaction manager. A batch of tracking entities is split by its requested action: creates
 * are saved first, then modifies and deletes are applied to existing rows found by tenant,
 * document and line item. When a record points at a reference record through its reference code,
 * the reference's balance-in-packing is adjusted by the record's packing quantity, with the
 * reference row under a pessimistic write lock. Document-wide cancel, restore and delete first
 * revert tracking schedules and fulfil schedules through the two schedule collaborators, and only
 * then change balances and tracking rows.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.OrderItemTrackingEntity;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.OrderItemTracking;
import com.acme.scm.core.persistence.OrderMain;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.data.repository.ScmTrackingRepository;
import com.acme.scm.service.scmmapper.OrdertrackingMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.LockMode;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * Implementation of order tracking Maintenance Transaction.
 * </p>
 */
@Service
public class OrderItemTrackingTransactionServiceImpl extends
		BaseTransactionServiceForSCM implements
		OrderItemTrackingTransactionService {

	private SCMDataRepository scmDataRepository;
	private ScmTrackingRepository scmTrackingRepository;
	/**
	 * Used to build tracking schedules for new records and to revert them on delete, cancel and
	 * restore.
	 */
	private MaintainTrackingSchedule maintainTrackingSchedule;
	/**
	 * Removes, cancels or restores the fulfil schedules tied to tracking ownCodes.
	 */
	private ScheduleFulfillmentService scheduleFulfillmentService;

	@Autowired
	public OrderItemTrackingTransactionServiceImpl(
			final SCMDataRepository scmDataRepository,
			final ScmTrackingRepository scmTrackingRepository,
			final MaintainTrackingSchedule maintainTrackingSchedule,
			final ScheduleFulfillmentService scheduleFulfillmentService) {
		this.scmDataRepository = scmDataRepository;
		this.scmTrackingRepository = scmTrackingRepository;
		this.maintainTrackingSchedule = maintainTrackingSchedule;
		this.scheduleFulfillmentService = scheduleFulfillmentService;
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public List<OrderItemTracking> generateOrderItemTracking(
			final List<OrderItemTrackingEntity> orderItemTrackingEntities) {
		List<OrderItemTracking> listOrderItemTrackings = new ArrayList<OrderItemTracking>();

		// Creates run before modifies and deletes, so the returned list holds only newly saved
		// records. Entities with any other action are ignored by all three passes, and all of it
		// shares one REQUIRED transaction, so a failure in a later pass also rolls back the
		// creates.
		listOrderItemTrackings = addTrackingRecords(orderItemTrackingEntities);
		updateTrackingRecords(orderItemTrackingEntities);
		deleteTrackingRecord(orderItemTrackingEntities);
		return listOrderItemTrackings;
	}

	/**
	 * Update the tracking records according to given parameters.
	 *
	 * @param orderItemTrackingEntities
	 *            the order item tracking entities
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void updateTrackingRecords(
			final List<OrderItemTrackingEntity> orderItemTrackingEntities) {
		orderItemTrackingEntities.stream().forEach(entity -> {
			if (entity.getActionRequest() == OperationType.MODIFY) {
				updateOrderItemTrackingRecord(entity);
			}
		});
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void updateOrderItemTrackingRecord(
			final OrderItemTrackingEntity orderItemTrackingEntity) {

		// Looks up at most one existing row for the entity's tenant, document and line item. Null
		// means there is nothing to modify, and the entity is skipped without error.
		OrderItemTracking orderItemTracking = getOrderItemTracingRecord(orderItemTrackingEntity);
		double oldQtyInpacking = 0;
		List<OrderItemTracking> listOfTracking = new ArrayList<OrderItemTracking>();
		List<Long> listOfTrackingOwnCode = new ArrayList<Long>();
		if (orderItemTracking != null) {
			// The old quantity must be read before the mapper copies the entity's values onto this
			// same object; otherwise the balance change would be computed from the new quantity
			// twice.
			oldQtyInpacking = orderItemTracking.getQtyInPacking().doubleValue();
			OrdertrackingMapper.getOrderItemTracking(orderItemTrackingEntity,
					orderItemTracking);
			OrderItemTracking newOrderItemTracking = scmTrackingRepository
					.updateOrderItemTracking(orderItemTracking);
			listOfTracking.add(newOrderItemTracking);
			listOfTrackingOwnCode.add(newOrderItemTracking.getOwnCode());
			// update balance in ref record if it exist
			if (orderItemTracking.getOrderTrackingReferenceCode() > 0) {
				// Gives the reference back the old quantity and takes the new one, e.g. reference
				// balance 6, old quantity 4, new quantity 5 gives 4 + 6 - 5 = 5.
				updateOrderTrackingPackingBalance(newOrderItemTracking
						.getOrderTrackingReferenceCode(), newOrderItemTracking
						.getQtyInPacking().doubleValue(), oldQtyInpacking,
						OperationType.MODIFY);
			}
		}
	}

	/**
	 * Delete tracking record.
	 *
	 * @param orderItemTrackingEntities
	 *            OrderItemTrackingEntity list
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void deleteTrackingRecord(
			final List<OrderItemTrackingEntity> orderItemTrackingEntities) {
		orderItemTrackingEntities.stream().forEach(entity -> {
			if (entity.getActionRequest() == OperationType.DELETE) {
				deleteTracking(entity);
			}
		});
	}

	/**
	 * Deletes the tracking for particular entity record.
	 *
	 * @param orderItemTrackingEntity
	 *            OrderItemTrackingEntity
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void deleteTracking(
			final OrderItemTrackingEntity orderItemTrackingEntity) {
		// Uses the same line-item lookup as modify. The delete is then narrowed to the found row's
		// ownCode, so only that row and its dependent schedule rows are removed.
		OrderItemTracking orderItemTracking = getOrderItemTracingRecord(orderItemTrackingEntity);
		if (orderItemTracking != null) {
			deleteLineItemEntryFromTrackingRecord(
					orderItemTracking.getOrderMainOwnCode(),
					orderItemTracking.getOrderItemOwnCode(),
					orderItemTracking.getDocumentOwnCode(),
					orderItemTracking.getOwnCode());
		}

	}

	/**
	 * add the record in system if required.
	 *
	 * @param orderItemTrackingEntities
	 *            the order item tracking entities
	 * @return the list
	 */
	@Override
	public List<OrderItemTracking> addTrackingRecords(
			final List<OrderItemTrackingEntity> orderItemTrackingEntities) {

		List<OrderItemTracking> listOrderItemTrackings = new ArrayList<OrderItemTracking>();
		for (OrderItemTrackingEntity orderItemTrackingEntity : orderItemTrackingEntities) {
			// Only CREATE entities are mapped into a fresh entity and saved. The instance returned
			// by the repository is the one collected and used afterwards, because the schedule
			// step needs its ownCode.
			if (orderItemTrackingEntity.getActionRequest() == OperationType.CREATE) {
				OrderItemTracking orderItemTracking = new OrderItemTracking();
				OrderItemTracking savedTracking = new OrderItemTracking();
				OrdertrackingMapper.getOrderItemTracking(
						orderItemTrackingEntity, orderItemTracking);
				savedTracking = scmTrackingRepository
						.addScmTrackingRecord(orderItemTracking);
				listOrderItemTrackings.add(savedTracking);
				// update balance in ref record if it exist
				if (savedTracking.getOrderTrackingReferenceCode() != 0) {
					updateOrderTrackingPackingBalance(
							savedTracking.getOrderTrackingReferenceCode(),
							savedTracking.getQtyInPacking().doubleValue(), 0.0,
							OperationType.CREATE);
				}
				// Only activity types 2 and 3 get tracking schedules, keyed by the saved record's
				// ownCode. Any other type falls to the default and stops here.
				switch (orderItemTrackingEntity.getActivityType()) {
				case 2:
				case 3:
					maintainTrackingSchedule.updateTrackingRecords(
							orderItemTrackingEntity,
							savedTracking.getOwnCode());
					break;
				default:
					break;
				}
			}
		}
		return listOrderItemTrackings;
	}

	/**
	 * Delete track record for lineitem.
	 *
	 * @param documentOwnCode
	 *            DocumentOwnCode
	 * @param lineItemBlockNo
	 *            LineItemBlockNo
	 * @param lineItemNo
	 *            LineItemNo
	 * @return boolean
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public boolean deleteTrackingEntry(final long documentOwnCode,
			final byte lineItemBlockNo, final int lineItemNo) {
		boolean returnFlag = false;
		// With both line-item numbers positive, only that line's records match; otherwise every
		// record of the document matches.
		List<OrderItemTracking> orderItemTrackings = getTrackingOwnCodeList(
				documentOwnCode, lineItemBlockNo, lineItemNo);
		// All steps are required in delete Items scenario
		if (!orderItemTrackings.isEmpty()) {
			// Schedules are reverted and fulfil schedules removed while the tracking rows still
			// exist, before balances and rows change.
			maintainTrackingSchedule.revertTrackingSchedule(orderItemTrackings,
					true, OperationType.DELETE);
			// Delete the fulfill schedule for order items
			scheduleFulfillmentService
					.deletetTrackingFulfillSchedule(getOwnCodelist(orderItemTrackings));

			// For a single line, the balance update is narrowed to the first matched record's
			// ownCode. With 0, updatePackingBalance falls back to every record of the document,
			// and each reference gets its quantity added back.
			if (lineItemBlockNo > 0 && lineItemNo > 0) {
				updatePackingBalance(documentOwnCode, orderItemTrackings.get(0)
						.getOwnCode(), OperationType.DELETE);
			} else {
				updatePackingBalance(documentOwnCode, 0, OperationType.DELETE);
			}
		}
		if (!orderItemTrackings.isEmpty()) {
			// The method reports true whenever records were found, whatever the repository call
			// returns. With no records it returns false.
			returnFlag = scmTrackingRepository
					.deleteScmTrackingRecords(getOwnCodelist(orderItemTrackings));
			returnFlag = true;
		}
		// Flushing writes the pending deletes and balance changes before the caller issues further
		// queries in the same transaction.
		scmDataRepository.flush();
		return returnFlag;
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void cancelRestoreItemTracking(final long documentOwnCode,
			final OperationType operationType) {
		// Zero block and line numbers select all tracking records of the document.
		List<OrderItemTracking> trackingOwnCode = this
				.getTrackingOwnCodeList(documentOwnCode, (byte) 0, 0);
		// RESTORE clears the cancel flag. Every other operation type, CANCEL included, sets it.
		boolean cancelStatus = true;
		if (operationType == OperationType.RESTORE) {
			cancelStatus = false;
		}
		if (!trackingOwnCode.isEmpty()) {
			maintainTrackingSchedule.revertTrackingSchedule(trackingOwnCode,
					cancelStatus, operationType);
			scheduleFulfillmentService.cancelRestoreTrackingFulfillSchedule(
					getOwnCodelist(trackingOwnCode), cancelStatus);
			// The operation type is passed through: RESTORE takes each quantity out of its
			// reference balance again, and CANCEL puts it back.
			updatePackingBalance(documentOwnCode, 0, operationType);

		}
		// The bulk HQL update runs even when no tracking records were found. RESTORE also resets
		// documentType to 0.
		StringBuilder queryString = new StringBuilder(200);
		if (operationType == OperationType.RESTORE) {
			queryString
					.append("update OrderItemTracking set cancelFlag =:cancelStatus,documentType=:documentType  where documentOwnCode =:documentOwnCode");
		} else {
			queryString
					.append("update OrderItemTracking set cancelFlag =:cancelStatus  where documentOwnCode =:documentOwnCode");
		}
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("documentOwnCode", documentOwnCode);
		hqlQuery.setParameter("cancelStatus", cancelStatus);

		if (operationType == OperationType.RESTORE) {
			hqlQuery.setParameter("documentType", (int) 0);
		}
		// An update failure is wrapped in AcmeException, which rolls back the schedule and balance
		// changes made above.
		try {
			hqlQuery.executeUpdate();
		} catch (Exception ex) {
			throw new AcmeException(
					" CanNot UpDate OrderItemTracking CancelStatus:-" + ex);
		}

	}

	private List<OrderItemTracking> getTrackingOwnCodeList(
			final long documentOwnCode, final byte lineItemBlockNo,
			final int lineItemNo) {
		List<OrderItemTracking> trackingOwnCode = new ArrayList<OrderItemTracking>();
		Criteria criteria = scmDataRepository
				.createCriteria(OrderItemTracking.class);
		criteria.add(
				Restrictions.eq("compCode",
						scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository
						.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("documentOwnCode", documentOwnCode));

		// Both line-item numbers must be positive to narrow the match; an empty list, never null,
		// is returned when nothing matches.
		if (lineItemBlockNo > 0 && lineItemNo > 0) {
			criteria.add(Restrictions.eq("lineItemBlockNo", lineItemBlockNo));
			criteria.add(Restrictions.eq("lineItemNo", lineItemNo));
		}
		if (!criteria.list().isEmpty()) {
			trackingOwnCode = criteria.list();
		}
		return trackingOwnCode;
	}

	/**
	 * Gets the orderitem tracking list.
	 *
	 * @param documentOwnCode
	 *            the document own code
	 * @param ownCode
	 *            the own code
	 * @return the orderitem tracking list
	 */
	@Override
	public List<OrderItemTracking> getOrderitemTrackingList(
			final long documentOwnCode, final long ownCode) {
		List<OrderItemTracking> orderItemTrackings = new ArrayList<OrderItemTracking>();
		Criteria criteria = scmDataRepository
				.createCriteria(OrderItemTracking.class);
		criteria.add(
				Restrictions.eq("compCode",
						scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository
						.getTenantIdentity().getTenantCode()));

		// A positive ownCode selects that single record and ignores documentOwnCode. With 0, all
		// records of the document are returned.
		if (ownCode > 0) {
			criteria.add(Restrictions.eq("ownCode", ownCode));
		} else {
			criteria.add(Restrictions.eq("documentOwnCode", documentOwnCode));
		}
		if (!criteria.list().isEmpty()) {
			orderItemTrackings = criteria.list();
		}
		return orderItemTrackings;

	}

	/**
	 * Delete lineItem record.
	 *
	 * @param orderMainOwnCode
	 *            the order main own code
	 * @param orderItemOwnCode
	 *            the order item own code
	 * @param documentOwnCode
	 *            the document own code
	 * @param ownCode
	 *            the own code
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void deleteLineItemEntryFromTrackingRecord(
			final long orderMainOwnCode, final Long orderItemOwnCode,
			final long documentOwnCode, final long ownCode) {
		Criteria criteria = scmDataRepository
				.createCriteria(OrderItemTracking.class);
		// The order item and order main codes always apply. The documentOwnCode and ownCode
		// filters are added only when positive, so 0 widens the match.
		criteria.add(
				Restrictions.eq("compCode",
						scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository
						.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("orderItemOwnCode", orderItemOwnCode))
				.add(Restrictions.eq("orderMainOwnCode", orderMainOwnCode));
		if (documentOwnCode > 0) {
			criteria.add(Restrictions.eq("documentOwnCode", documentOwnCode));
		}
		if (ownCode > 0) {
			criteria.add(Restrictions.eq("ownCode", ownCode));
		}
		if (!criteria.list().isEmpty()) {
			List<OrderItemTracking> orderItemTracking = criteria.list();
			for (OrderItemTracking trackingRecord : orderItemTracking) {
				// Each matched row gives its packing quantity back to its reference before it is
				// removed, e.g. balance 6 plus quantity 4 becomes 10.
				if (trackingRecord.getOrderTrackingReferenceCode() != 0) {
					updateOrderTrackingPackingBalance(
							trackingRecord.getOrderTrackingReferenceCode(),
							trackingRecord.getQtyInPacking().doubleValue(), 0.0,
							OperationType.DELETE);
				}
				// Three HQL deletes per record share the ownCode parameter. The schedule and
				// fulfilment rows keyed by that ownCode are deleted first and the tracking row
				// last.
				List<StringBuilder> queryString = new ArrayList<StringBuilder>();
				StringBuilder deleteTrackingSchedule = new StringBuilder(100)
						.append("delete from TrackingSchedule where orderItemTrackingOwnCode =:ownCode");
				StringBuilder deleteScheduleRecoord = new StringBuilder(100)
						.append("delete from ScheduleFulfilmentDetails  where  id.adjTrackingOwnCode =:ownCode");
				StringBuilder deleteLineitemRecoord = new StringBuilder(100)
						.append("delete from OrderItemTracking  where  ownCode =:ownCode");
				queryString.add(deleteTrackingSchedule);
				queryString.add(deleteScheduleRecoord);
				queryString.add(deleteLineitemRecoord);
				for (StringBuilder stringBuilder : queryString) {
					Query hqlqQuery = scmDataRepository.createQuery(stringBuilder
							.toString());
					hqlqQuery.setParameter("ownCode",
							trackingRecord.getOwnCode());
					try {
						hqlqQuery.executeUpdate();
					} catch (Exception e) {
						// A failing delete stops the loop with AcmeException, and the
						// transaction's rollbackFor undoes the deletes and balance changes already
						// made.
						throw new AcmeException(
								"can not Delete OrderItemTracking line item Record",
								e);
					}
				}
			}
		}
	}

	private OrderItemTracking getOrderItemTracingRecord(
			final OrderItemTrackingEntity orderItemTrackingEntity) {
		OrderItemTracking orderItemTracking = null;
		Criteria criteria = scmDataRepository
				.createCriteria(OrderItemTracking.class);
		criteria.add(
				Restrictions.eq("compCode",
						scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository
						.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("lineItemBlockNo",
						orderItemTrackingEntity.getLineItemBlockNo()))
				.add(Restrictions.eq("lineItemNo",
						orderItemTrackingEntity.getLineItemNo()))
				.add(Restrictions.eq("documentOwnCode",
						orderItemTrackingEntity.getDocumentOwnCode()));
		// Returns null when no row matches; Hibernate's uniqueResult raises an exception if
		// several match, so the tenant, document and line-item values must identify one row.
		if (criteria.uniqueResult() != null) {
			orderItemTracking = (OrderItemTracking) criteria.uniqueResult();
		}
		return orderItemTracking;
	}

	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	@Override
	public void updateOrderTrackingPackingBalance(final long refOwnCode,
			final double PcsBalance, final double oldPackingPcs,
			final OperationType action) {
		// The reference row is read under a pessimistic write lock held until the transaction
		// ends, so concurrent adjustments to the same reference wait for each other. A missing
		// reference makes the call return without any change.
		OrderItemTracking refOrderItemTracking = getTrackingSchedue(refOwnCode);
		if (refOrderItemTracking == null) {
			return;
		}
		double packingBal = 0;
		if (refOrderItemTracking != null) {
			// PcsBalance is the record's quantity, and oldPackingPcs matters only for MODIFY.
			// CREATE and RESTORE subtract it (10 - 4 = 6), while CANCEL and DELETE add it (6 + 4 =
			// 10). Any other action leaves packingBal at 0, and that 0 is written.
			switch (action) {
			case CREATE:
			case RESTORE:
				packingBal = refOrderItemTracking.getBalQtyInPacking()
						.doubleValue() - PcsBalance;
				break;
			case MODIFY:
				// With a positive stored balance the result is old + balance - new (4 + 6 - 5 =
				// 5). With zero or less the stored balance is dropped and the result is old - new
				// (4 - 3 = 1).
				if (refOrderItemTracking.getBalQtyInPacking().doubleValue() > 0) {
					packingBal = oldPackingPcs
							+ refOrderItemTracking.getBalQtyInPacking()
									.doubleValue() - PcsBalance;
				} else {
					packingBal = oldPackingPcs - PcsBalance;
				}
				break;
			case CANCEL:
			case DELETE:
				packingBal = refOrderItemTracking.getBalQtyInPacking()
						.doubleValue() + PcsBalance;

			default:
				break;

			}
		}
		refOrderItemTracking.setBalQtyInPacking(BigDecimal.valueOf(packingBal));
		try {
			// Flushing right after the update writes the new balance before the caller's next
			// query. Failures are wrapped in AcmeException.
			scmDataRepository.update(refOrderItemTracking);
			scmDataRepository.flush();
		} catch (Exception e) {
			throw new AcmeException("can Not update OrderItemTracking", e);
		}
	}

	/**
	 * Update packing balance.
	 *
	 * @param documentOwnCode
	 *            the document own code
	 * @param ownCode
	 *            the own code
	 * @param action
	 *            the action
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void updatePackingBalance(final long documentOwnCode,
			final long ownCode, final OperationType action) {
		List<OrderItemTracking> listOrderItemTrackings = new ArrayList<OrderItemTracking>();
		// A positive ownCode limits the adjustment to that record's reference; with 0, every
		// record of the document is processed, flushing after each one.
		listOrderItemTrackings = getOrderitemTrackingList(documentOwnCode,
				ownCode);
		for (OrderItemTracking orderItemTracking : listOrderItemTrackings) {
			// Only records with a positive reference code affect balances. They always pass 0 as
			// the old quantity, so only the new quantity counts.
			if (orderItemTracking.getOrderTrackingReferenceCode() > 0) {
				updateOrderTrackingPackingBalance(
						orderItemTracking.getOrderTrackingReferenceCode(),
						orderItemTracking.getQtyInPacking().doubleValue(), 0.0,
						action);
				scmDataRepository.flush();
			}
		}
	}

	/**
	 * Keeps the list order, including any duplicate ownCodes.
	 */
	private List<Long> getOwnCodelist(
			final List<OrderItemTracking> trackingOwnCode) {
		List<Long> ownCodeList = new ArrayList<Long>();
		for (OrderItemTracking orderItemTracking : trackingOwnCode) {
			ownCodeList.add(orderItemTracking.getOwnCode());
		}
		return ownCodeList;
	}

	@Override
	public List<OrderMain> getOrderDetails(final List<Long> orderMainOwnCodes) {
		Criteria criteria = scmDataRepository.createCriteria(OrderMain.class);
		// Returns the OrderMain rows whose ownCode is in the given list.
		criteria.add(Restrictions.in("ownCode", orderMainOwnCodes));
		return criteria.list();
	}

	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	@Override
	public void deleteTrack(final long docOwnCode, final byte lineItemBlockNo,
			final int lineItemNo) {
		// Flushes again after deleteTrackingEntry, which has already flushed its own changes.
		this.deleteTrackingEntry(docOwnCode, lineItemBlockNo, lineItemNo);
		scmDataRepository.flush();
	}

	private OrderItemTracking getTrackingSchedue(final long owncode) {
		Criteria criteria = scmDataRepository
				.createCriteria(OrderItemTracking.class);
		criteria.add(
				Restrictions.eq("compCode",
						scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository
						.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eqOrIsNull("ownCode", owncode));
		criteria.setLockMode(LockMode.PESSIMISTIC_WRITE);
		return (OrderItemTracking) criteria.uniqueResult();
	}

}

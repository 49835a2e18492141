/*
 * Stores order item tracking records and their tracking schedules through the injected
 * SCMDataRepository. A tracking record is saved or updated first, and its own code is then stamped
 * on each schedule before that schedule is saved. Deletes are bulk HQL statements bound to the
 * current tenant's company and tenant codes, and they remove schedules before the tracking rows.
 * An update replaces a record's schedules by deleting the existing ones through
 * deleteTrackingSchedule and saving the new list. HibernateExceptions from saves, updates and
 * executed statements are rethrown as AcmeException.
 */
package com.acme.scm.data.repository;

import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.OrderItemTracking;
import com.acme.scm.core.persistence.TrackingSchedule;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description Implementation Class Of ScmTracking Repository
 *
 */
@Repository
public class ScmTrackingRepositoryImpl implements ScmTrackingRepository {

	/** The scm data repository. */
	private SCMDataRepository scmDataRepository;

	@Autowired
	public ScmTrackingRepositoryImpl(SCMDataRepository scmDataRepository) {
		this.scmDataRepository = scmDataRepository;
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public OrderItemTracking addScmTrackingRecord(final OrderItemTracking orderTracking) {
		// A missing reference code is stored as 0, so the saved record never holds null there.
		if (orderTracking.getOrderTrackingReferenceCode() == null)
			orderTracking.setOrderTrackingReferenceCode(0l);
		final OrderItemTracking orderItemTracking;
		try {
			orderItemTracking = scmDataRepository.save(orderTracking);
		} catch (final HibernateException ex) {
			throw new AcmeException("OrderItemTracking Can Not Save \n" + new SQLException(ex.getCause()));
		}
		// Schedules come from the argument's list but receive the own code of the saved record,
		// which is only known after the save.
		if (orderItemTracking != null) {
			final List<TrackingSchedule> trackingSchedules = orderTracking.getTrackingSchedules();
			for (final TrackingSchedule trackingSchedule : trackingSchedules) {
				trackingSchedule.setOrderItemTrackingOwnCode(orderItemTracking.getOwnCode());
				try {
					scmDataRepository.save(trackingSchedule);
				} catch (final HibernateException ex) {
					throw new AcmeException("Tracking Schedule Can Not Save \n" + new SQLException(ex.getCause()));
				}
			}
		}

		return orderItemTracking;
	}

	/**
	 * @apiNote This Method Helps To Delete Tracking Details
	 *
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public boolean deleteScmTrackingRecords(final List<Long> trackingOwnCode) {
		// Stays false when the list is empty and nothing is executed; it becomes true as soon as
		// one statement runs.
		boolean returnFlag = false;
		final List<String> queryString = new ArrayList<>();
		final StringBuilder deleteSchedule = new StringBuilder()
				.append("delete from TrackingSchedule where orderItemTrackingOwnCode in(:trackingOwnCode)")
				.append(" and orderItemTrackingOwnCode in (select t.ownCode from OrderItemTracking t")
				.append(" where t.compCode =:compCode and t.tenantCode =:tenantCode)");
		final StringBuilder deleteTracking = new StringBuilder()
				.append("delete from OrderItemTracking where compCode =:compCode")
				.append(" and tenantCode =:tenantCode")
				.append(" and ownCode in(:trackingOwnCode)");
		// Schedules go first because their delete selects the parent tracking rows through a
		// subquery; removing the tracking rows first would leave their schedules behind.
		queryString.add(deleteSchedule.toString());
		queryString.add(deleteTracking.toString());
		for (final String string : queryString) {
			final Query hqlQuery = scmDataRepository.createQuery(string);
			hqlQuery.setParameterList("trackingOwnCode", trackingOwnCode);
			// Both queries are scoped to the tenant
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			// An empty own-code list skips execution of both statements, so nothing is deleted.
			if (!trackingOwnCode.isEmpty()) {
				try {
					hqlQuery.executeUpdate();
					returnFlag = true;
				} catch (final HibernateException ex) {
					throw new AcmeException("OrderItemTracking Can Not Delete " + new SQLException(ex.getCause()));
				}

			}
		}
		return returnFlag;
	}

	@Override
	public OrderItemTracking updateOrderItemTracking(final OrderItemTracking orderItemTracking) {
		// Update OrderItem Details
		final List<TrackingSchedule> notificationSchedule = new ArrayList<>();
		final OrderItemTracking newOrderItemtrTracking;
		try {
			newOrderItemtrTracking = scmDataRepository.update(orderItemTracking);

		} catch (final HibernateException ex) {
			throw new AcmeException("Orderitem Details  Can Not be Changed \n" + new SQLException(ex.getCause()));
		}

		// Add TrackingNotification Schedule
		if (orderItemTracking != null) {
			// The schedules are read from the argument, not from the entity returned by the
			// update, and they are stamped with the argument's own code.
			final List<TrackingSchedule> trackingSchedules = orderItemTracking.getTrackingSchedules();

			// Delete Existing TrackSchedule Notifications Before Adding New Ones
			if (!trackingSchedules.isEmpty())
				this.deleteTrackingSchedule(orderItemTracking.getOwnCode());
			// When the new list is empty, existing schedules are kept and nothing is saved. When
			// it is not empty, the old schedules were deleted just above, so the saved list
			// replaces them.
			for (final TrackingSchedule trackingSchedule : trackingSchedules) {
				trackingSchedule.setOrderItemTrackingOwnCode(orderItemTracking.getOwnCode());
				try {
					scmDataRepository.save(trackingSchedule);
				} catch (final HibernateException ex) {
					throw new AcmeException("Tracking Schedule Can Not Save " + new SQLException(ex.getCause()));
				}
			}
		}

		return newOrderItemtrTracking;
	}

	/**
	 * @apiNote This Method Deletes The Tracking Schedules Of A Tracking Record
	 *
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public void deleteTrackingSchedule(final long scheduleOwnCode) {
		// The parameter is the own code of a tracking record, not of a schedule, so every schedule
		// of that record is removed. A tracking record outside the current company and tenant
		// matches nothing.
		final StringBuilder deleteSchedule = new StringBuilder()
				.append("delete from TrackingSchedule where orderItemTrackingOwnCode =:scheduleOwnCode")
				.append(" and orderItemTrackingOwnCode in (select t.ownCode from OrderItemTracking t")
				.append(" where t.compCode =:compCode and t.tenantCode =:tenantCode)");
		final Query hqlQuery = scmDataRepository.createQuery(deleteSchedule.toString());
		hqlQuery.setParameter("scheduleOwnCode", scheduleOwnCode);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		try {
			hqlQuery.executeUpdate();
			return;
		} catch (final HibernateException ex) {
			throw new AcmeException("Tracking Schedule Can Not Delete " + new SQLException(ex.getCause()));
		}
	}

}

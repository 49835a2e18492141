/*
 * Writes ScheduleFulfilmentDetails rows: one method saves a single entity, and the other three run
 * bulk HQL delete or update statements matched on id.adjTrackingOwnCode. Every method uses
 * transactionManagerForSCM with REQUIRED propagation, so it joins a caller's transaction when
 * there is one, and any Exception rolls back the work. Failures are rethrown as AcmeException.
 * Bulk HQL statements go straight to the database, so entities already loaded in the current
 * session keep their old values.
 */
package com.acme.scm.service;

import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.ScheduleFulfilmentDetails;
import com.acme.scm.data.repository.SCMDataRepository;

import java.util.List;

import org.hibernate.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ScheduleFulfillmentServiceImpl extends BaseTransactionServiceForSCM
		implements ScheduleFulfillmentService {

	private SCMDataRepository scmDataRepository;

	@Autowired
	public ScheduleFulfillmentServiceImpl(SCMDataRepository scmDataRepository) {
		this.scmDataRepository = scmDataRepository;
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public ScheduleFulfilmentDetails addScheduleFulfillDetails(ScheduleFulfilmentDetails scheduleFulfilmentDetails) {
		// The placeholder is replaced by whatever save returns, and it is only returned when save
		// succeeds, since a failure leaves through the rethrown AcmeException.
		ScheduleFulfilmentDetails scheduleFulfilmentDetails2 = new ScheduleFulfilmentDetails();

		try {
			scheduleFulfilmentDetails2 = (ScheduleFulfilmentDetails) scmDataRepository.save(scheduleFulfilmentDetails);
		} catch (Exception e) {
			throw new AcmeException("CanNot Save ScheduleFulfilmentDetails", e);
		}
		return scheduleFulfilmentDetails2;
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void deletetTrackingFulfillSchedule(List<Long> ownCodeList) {

		// Removes every schedule row for each listed tracking own code, not just a single row.
		String deleteSchedule = "delete from ScheduleFulfilmentDetails where id.adjTrackingOwnCode in(:trackingOwnCode)";

		Query hqlQuery = scmDataRepository.createQuery(deleteSchedule.toString());
		hqlQuery.setParameterList("trackingOwnCode", ownCodeList);

		try {
			hqlQuery.executeUpdate();
		} catch (Exception e) {
			throw new AcmeException("cannot delete ScheduleFulfilmentDetails Details", e);
		}

	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void cancelRestoreTrackingFulfillSchedule(List<Long> ownCodeList, boolean action) {

		// Sets cancelFlag to action on every row for the listed codes: true marks them cancelled
		// and false restores them.
		String queryString = " update ScheduleFulfilmentDetails set cancelFlag =:cancelStatus "
				+ " where id.adjTrackingOwnCode in (:ownCodeList) ";

		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameterList("ownCodeList", ownCodeList);
		hqlQuery.setParameter("cancelStatus", action);

		try {
			hqlQuery.executeUpdate();
		} catch (Exception ex) {
			// The caught exception is folded into the message text and not passed as the cause,
			// unlike in the save and delete methods.
			throw new AcmeException(" CanNot UpDate ScheduleFulfilmentDetails CancelStatus:-" + ex);
		}
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void modifiedSchedule(long trackingOwnCode, int qty) {

		// Sets the same qty on every row that shares this tracking own code.
		String queryString = " update ScheduleFulfilmentDetails set qty =:qty where id.adjTrackingOwnCode =:trackingownCode";

		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("qty", qty);
		hqlQuery.setParameter("trackingownCode", trackingOwnCode);

		try {
			hqlQuery.executeUpdate();
		} catch (Exception ex) {
			throw new AcmeException(" CanNot UpDate ScheduleFulfilmentDetails Qty:-" + ex);
		}
	}

}

/*
 * Contract for keeping schedule-fulfilment rows: save one row, then delete, cancel or restore
 * them, or set their quantity, by adjustment tracking own code.
 */
package com.acme.scm.service;

import com.acme.scm.core.persistence.ScheduleFulfilmentDetails;

import java.util.List;

public interface ScheduleFulfillmentService {

	public ScheduleFulfilmentDetails addScheduleFulfillDetails(ScheduleFulfilmentDetails scheduleFulfilmentDetails);

	public void deletetTrackingFulfillSchedule(List<Long> ownCodeList);

	public void cancelRestoreTrackingFulfillSchedule(List<Long> ownCodeList, boolean action);

	public void modifiedSchedule(long trackingOwnCode, int qty);
}

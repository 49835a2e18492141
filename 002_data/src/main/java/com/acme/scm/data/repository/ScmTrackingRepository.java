package com.acme.scm.data.repository;

import com.acme.scm.core.persistence.OrderItemTracking;

import java.util.List;

/**
 * @description This Class Helps To Track OrderItem Details
 *
 */
public interface ScmTrackingRepository {

	/**
	 * @param orderItemTracking Helps to provide all information regarding order
	 * 
	 */
	public OrderItemTracking addScmTrackingRecord(final OrderItemTracking orderItemTracking);

	/**
	 * @apiNote This Method Helps To Delete Tracking Records Of Order Along With
	 *          TrackSchedule Details
	 */
	public boolean deleteScmTrackingRecords(final List<Long> trackingOwnCode);

	/**
	 * Saves the tracking record and replaces its schedules with the ones it carries.
	 */
	public OrderItemTracking updateOrderItemTracking(final OrderItemTracking orderItemTracking);

	/**
	 * Takes the owning tracking record's ownCode, not a schedule's own code.
	 */
	public void deleteTrackingSchedule(final long scheduleOwnCode);

}

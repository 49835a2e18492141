/*
 * Maps schedule_fulfilment_details rows, each linking a TrackingSchedule to an OrderItemTracking
 * with a quantity and a cancel flag. The embedded id carries both link columns. The two ManyToOne
 * associations reuse those same columns as read-only mappings, so only the id decides what is
 * stored, and the associated objects load lazily on first access.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "schedule_fulfilment_details")
@SelectBeforeUpdate
@DynamicUpdate
public class ScheduleFulfilmentDetails implements Serializable, BaseEntityForSCM {

	private ScheduleFulfilmentDetailsId id;
	private TrackingSchedule trackingSchedule;
	private OrderItemTracking orderItemTracking;
	private int qty;
	private boolean cancelflag;

	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "scheduleOwnCode", column = @Column(name = "ScheduleOwnCode", nullable = false)),
			@AttributeOverride(name = "adjTrackingOwnCode", column = @Column(name = "AdjTrackingOwnCode", nullable = false)) })
	public ScheduleFulfilmentDetailsId getId() {
		return id;
	}

	public void setId(ScheduleFulfilmentDetailsId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false because the id already maps ScheduleOwnCode, and
	 * Hibernate rejects a column that is writable through two mappings. As a result, calling
	 * setTrackingSchedule alone does not change the stored link; the id must be set to match.
	 */
	@ManyToOne(fetch = FetchType.LAZY)

	@JoinColumn(name = "ScheduleOwnCode", nullable = false, insertable = false, updatable = false)
	public TrackingSchedule getTrackingSchedule() {
		return trackingSchedule;
	}

	public void setTrackingSchedule(TrackingSchedule tracking_Schedule) {
		this.trackingSchedule = tracking_Schedule;
	}

	/**
	 * Same read-only rule as above, applied to AdjTrackingOwnCode; the stored value comes only
	 * from the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)

	@JoinColumn(name = "AdjTrackingOwnCode", nullable = false, insertable = false, updatable = false)
	public OrderItemTracking getOrderItemTracking() {
		return orderItemTracking;
	}

	public void setOrderItemTracking(OrderItemTracking order_Item_Tracking) {
		this.orderItemTracking = order_Item_Tracking;
	}

	@Column(name = "Qty", nullable = false)
	public int getQty() {
		return qty;
	}

	public void setQty(int qty) {
		this.qty = qty;
	}

	@Column(name = "Cancelflag", nullable = false)
	public boolean isCancelflag() {
		return cancelflag;
	}

	public void setCancelflag(boolean cancelflag) {
		this.cancelflag = cancelflag;
	}

}

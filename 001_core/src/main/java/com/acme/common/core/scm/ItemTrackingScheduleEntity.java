package com.acme.common.core.scm;

import java.io.Serializable;
import java.time.LocalDate;

/**
 * One delivery schedule line of an order item tracking record.
 * Plain record (not mapped by Hibernate) that SCM maps onto its own tables.
 */
public class ItemTrackingScheduleEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private LocalDate deliveryDate;
	private double deliveryQty;
	private double deliveredQty;

	public ItemTrackingScheduleEntity() {
	}

	public LocalDate getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(LocalDate deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public double getDeliveryQty() {
		return deliveryQty;
	}

	public void setDeliveryQty(double deliveryQty) {
		this.deliveryQty = deliveryQty;
	}

	public double getDeliveredQty() {
		return deliveredQty;
	}

	public void setDeliveredQty(double deliveredQty) {
		this.deliveredQty = deliveredQty;
	}
}

/*
 * Maps tracking_schedule rows through the getters, with an identity key generated by the database.
 * The column TrackingOwnCode is mapped twice. The Long orderItemTrackingOwnCode is the mapping
 * Hibernate inserts and updates. The lazy orderItemTracking reference is read-only. To link a
 * schedule to its tracking record, set the Long; setting only the reference writes nothing. When a
 * detached instance is updated, Hibernate first selects the row and writes only the columns that
 * changed.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

/**
 * Delivery schedule of an order item tracking record: how many pieces are due on a date,
 * how many of them were delivered and how many were rejected.
 * The owning tracking record is kept in the column TrackingOwnCode (OrderItemTracking.OwnCode).
 */
@Entity
@Table(name = "tracking_schedule")
@DynamicUpdate
@SelectBeforeUpdate
public class TrackingSchedule implements Serializable, BaseEntityForSCM {

	private Long ownCode;
	private Long orderItemTrackingOwnCode;
	/**
	 * Loaded on first access, so touching it after its session has closed raises Hibernate's
	 * lazy-initialization error. It is not refreshed in memory when orderItemTrackingOwnCode
	 * changes.
	 */
	private OrderItemTracking orderItemTracking;
	/**
	 * Stored as a date with no time part. The column is nullable.
	 */
	private LocalDate deliveryDate;
	/**
	 * The three quantities start at zero, so a new schedule fits its NOT NULL columns without
	 * explicit setting. Scale 3 keeps three decimals, so 2.5 is stored as 2.500.
	 */
	private BigDecimal deliveryQty = BigDecimal.ZERO;
	private BigDecimal deliveredQty = BigDecimal.ZERO;
	private BigDecimal rejectedQty = BigDecimal.ZERO;
	/**
	 * Set only by callers; nothing here derives it from the quantities. The getter name
	 * getIsComplete makes Hibernate's property name isComplete, which matches the setter.
	 */
	private boolean isComplete;

	public TrackingSchedule() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return ownCode;
	}

	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}

	@Column(name = "TrackingOwnCode", nullable = false)
	public Long getOrderItemTrackingOwnCode() {
		return orderItemTrackingOwnCode;
	}

	public void setOrderItemTrackingOwnCode(Long orderItemTrackingOwnCode) {
		this.orderItemTrackingOwnCode = orderItemTrackingOwnCode;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TrackingOwnCode", nullable = false, insertable = false, updatable = false)
	public OrderItemTracking getOrderItemTracking() {
		return orderItemTracking;
	}

	public void setOrderItemTracking(OrderItemTracking orderItemTracking) {
		this.orderItemTracking = orderItemTracking;
	}

	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "DeliveryDate", length = 10)
	public LocalDate getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(LocalDate deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	@Column(name = "DeliveryQty", nullable = false, precision = 15, scale = 3)
	public BigDecimal getDeliveryQty() {
		return deliveryQty;
	}

	public void setDeliveryQty(BigDecimal deliveryQty) {
		this.deliveryQty = deliveryQty;
	}

	@Column(name = "DeliveredQty", nullable = false, precision = 15, scale = 3)
	public BigDecimal getDeliveredQty() {
		return deliveredQty;
	}

	public void setDeliveredQty(BigDecimal deliveredQty) {
		this.deliveredQty = deliveredQty;
	}

	@Column(name = "RejectedQty", nullable = false, precision = 15, scale = 3)
	public BigDecimal getRejectedQty() {
		return rejectedQty;
	}

	public void setRejectedQty(BigDecimal rejectedQty) {
		this.rejectedQty = rejectedQty;
	}

	@Column(name = "IsComplete", nullable = false)
	public boolean getIsComplete() {
		return isComplete;
	}

	public void setIsComplete(boolean isComplete) {
		this.isComplete = isComplete;
	}

}

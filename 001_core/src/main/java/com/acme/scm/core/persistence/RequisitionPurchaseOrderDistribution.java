/*
 * Maps a row of requisition_purchase_order_distribution. Each row records a supplier, an order
 * quantity, a delivery date and day count, a pending quantity and a minimum order quantity against
 * a requisition code and a consolidation code. Both codes are plain long columns rather than
 * mapped associations, so loading this entity fetches nothing else, Hibernate checks no link, and
 * the caller must fill them. Mapping is read from the getters, and the database assigns the key on
 * insert. Updates re-read the row first and write only the changed columns.
 */
package com.acme.scm.core.persistence;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

@Entity
@Table(name ="requisition_purchase_order_distribution")
@SelectBeforeUpdate
@DynamicUpdate
public class RequisitionPurchaseOrderDistribution implements java.io.Serializable, BaseEntityForSCM {
	/**
	 * Null until the insert runs, since IDENTITY generation lets the database pick the value.
	 */
	private Long ownCode;
	private int compCode;
	private int tenantCode;
	private long reqOwnCode;
	private long consolidationOwnCode;
	private int supplierCode;
	private BigDecimal orderQuantity;
	private LocalDate deliveryDate;
	private BigDecimal pendingPos;
	private int minOrdQty;
	private int userCode;
	private String userName;
	private LocalDateTime creationDateTime;
	private boolean completeFlag;
	private int deliveryDays;
	
	public RequisitionPurchaseOrderDistribution() {
	}
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return ownCode;
	}
	
	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}
	
	@Column(name = "CompCode", nullable = false)
	public int getCompCode() {
		return compCode;
	}
	
	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}
	
	@Column(name = "TenantCode", nullable = false)
	public int getTenantCode() {
		return tenantCode;
	}
	
	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	@Column(name = "ConsolidationOwnCode", nullable = false)
	public long getConsolidationOwnCode() {
		return consolidationOwnCode;
	}
	
	public void setConsolidationOwnCode(long consolidationOwnCode) {
		this.consolidationOwnCode = consolidationOwnCode;
	}
	
	@Column(name = "SupplierCode", nullable = false)
	public int getSupplierCode() {
		return supplierCode;
	}
	
	public void setSupplierCode(int supplierCode) {
		this.supplierCode = supplierCode;
	}
	
	/**
	 * Precision 10 with scale 3 leaves seven integer digits, so 9999999.999 is the largest value
	 * that fits. These figures shape the generated schema and are not checked by Hibernate before
	 * the write.
	 */
	@Column(name = "OrderQuantity", nullable = false, precision = 10, scale = 3)
	public BigDecimal getOrderQuantity() {
		return orderQuantity;
	}
	
	public void setOrderQuantity(BigDecimal orderQuantity) {
		this.orderQuantity = orderQuantity;
	}
	
	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "DeliveryDate", length = 10)
	public LocalDate getDeliveryDate() {
		return deliveryDate;
	}
	
	public void setDeliveryDate(LocalDate deliveryDate) {
		this.deliveryDate = deliveryDate;
	}	
	
	/**
	 * Same range as OrderQuantity. The column is required, so the value must be set, even to
	 * BigDecimal.ZERO, before persisting.
	 */
	@Column(name = "PendingPos", nullable = false, precision = 10, scale = 3)
	public BigDecimal getPendingPos() {
		return pendingPos;
	}
	
	public void setPendingPos(BigDecimal pendingPos) {
		this.pendingPos = pendingPos;
	}
	
	/**
	 * An int, unlike the BigDecimal quantities, so it holds whole numbers only, and it is saved as
	 * 0 when never set.
	 */
	@Column(name = "MinOrdQty", nullable = false)
	public int getMinOrdQty() {
		return minOrdQty;
	}
	
	public void setMinOrdQty(int minOrdQty) {
		this.minOrdQty = minOrdQty;
	}
	
	@Column(name = "UserCode", nullable = false)
	public int getUserCode() {
		return userCode;
	}
	
	public void setUserCode(int userCode) {
		this.userCode = userCode;
	}
	
	@Column(name = "UserName", length = 45)
	public String getUserName() {
		return userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	/**
	 * Required, so a null creation time makes the insert fail; DeliveryDate, by contrast, may be
	 * null.
	 */
	@Type(type = "org.hibernate.type.LocalDateTimeType")
	@Column(name = "CreationDateTime", nullable = false, length = 19)
	public LocalDateTime getCreationDateTime() {
		return creationDateTime;
	}
	public void setCreationDateTime(LocalDateTime creationDateTime) {
		this.creationDateTime = creationDateTime;
	}
	/**
	 * ReqOwnCode, CompleteFlag and DeliveryDays accept NULL in their columns but map to
	 * primitives, so an unset value is written as 0 or false.
	 */
	@Column(name = "ReqOwnCode")
	public long getReqOwnCode() {
		return reqOwnCode;
	}
	public void setReqOwnCode(long reqOwnCode) {
		this.reqOwnCode = reqOwnCode;
	}
	@Column(name = "CompleteFlag")
		public boolean isCompleteFlag() {
			return completeFlag;
	}
	public void setCompleteFlag(boolean completeFlag) {
		this.completeFlag = completeFlag;
	}
	@Column(name = "DeliveryDays")
	public int getDeliveryDays() {
		return deliveryDays;
	}
	public void setDeliveryDays(int deliveryDays) {
		this.deliveryDays = deliveryDays;
	}
}

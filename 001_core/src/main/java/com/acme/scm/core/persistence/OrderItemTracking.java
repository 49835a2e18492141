/*
 * Maps one row of the order_item_tracking table to a JPA/Hibernate entity. Each row carries
 * tenant, company, voucher and line-item keys, packing and unit quantities, status flags, and
 * links back to an order item and an order. The mapping annotations sit on the getters, so the
 * persistence provider reads and writes state through these accessors. Two lazily loaded child
 * lists, tracking schedules and schedule fulfilment details, are linked through a field named
 * orderItemTracking on the child side. The class has no logic beyond plain get/set pairs.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.ColumnTransformer;
import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "order_item_tracking")
@DynamicUpdate
@SelectBeforeUpdate

public class OrderItemTracking implements Serializable,BaseEntityForSCM{
	
    /**
     * Null until the entity is inserted. With the IDENTITY strategy the database assigns the key,
     * so Hibernate has to run the INSERT as soon as the entity is persisted to learn the value.
     */
    private Long ownCode;	
    private int tenantCode;
    private int compCode ;
    private int applicationCode; 
    private int installationCode;
    private LocalDate documentDate;
    private long voucherOwnCode;
    private int voucherMasterCode;
    private String voucherSeries;
    private int voucherNo; 
    private long documentOwnCode; 
    /**
     * Held as a Java byte, so values are limited to -128 through 127. A larger int cast into it
     * wraps; for example, 130 becomes -126.
     */
    private byte lineItemBlockNo;
    private int lineItemNo;
    private BigDecimal qtyInPacking;
    private BigDecimal qtyInUnitGross;
    private BigDecimal qtyInUnitNet;
    private int packingTypeCode; 
    private BigDecimal packingTypeFactor; 
    private int unitCode;
    private BigDecimal purity;
    private int purityCode;
    private int subcontractorCode;
    private int disposeVoucherTypeCode;
    private byte currentStatus;
    private boolean cancelFlag;
    /**
     * Primitive long, so an unset value is 0 rather than null. orderMainOwnCode below is a Long
     * and can be null.
     */
    private long orderItemOwnCode;
    private Long orderMainOwnCode;
    private int voucherTypeCode;
    private BigDecimal balQtyInPacking;
    private Long orderTrackingReferenceCode;
    private int adjVoucherTypeCode;
    private BigDecimal quantity;
    private int documentType;
    /**
     * Both lists start empty rather than null, so a newly built entity can be iterated or added to
     * before it is ever loaded. When loading, Hibernate can replace them through the setters with
     * its own lazy collections.
     */
    private List<ScheduleFulfilmentDetails> scheduleFulfilmentDetailses= new ArrayList<ScheduleFulfilmentDetails>();
    private List<TrackingSchedule> trackingSchedules= new ArrayList<TrackingSchedule>();
    
   
    @Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return ownCode;
	}
	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}
	
	@Column(name = "TenantCode"  , nullable = false)
	public int getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	@Column(name = "CompCode"  , nullable = false)
	public int getCompCode() {
		return compCode;
	}
	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}
	
	@Column(name = "ApplicationCode"  , nullable = false)
	public int getApplicationCode() {
		return applicationCode;
	}
	public void setApplicationCode(int applicationCode) {
		this.applicationCode = applicationCode;
	}
	
	@Column(name = "InstallationCode"  , nullable = false)
	public int getInstallationCode() {
		return installationCode;
	}
	public void setInstallationCode(int installationCode) {
		this.installationCode = installationCode;
	}
	
	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name = "DocumentDate", length = 10)
	public LocalDate getDocumentDate() {
		return documentDate;
	}
	public void setDocumentDate(LocalDate documentDate) {
		this.documentDate = documentDate;
	}
	
	@Column(name = "VoucherOwnCode"  , nullable = false)
	public long getVoucherOwnCode() {
		return voucherOwnCode;
	}
	public void setVoucherOwnCode(long voucherOwnCode) {
		this.voucherOwnCode = voucherOwnCode;
	}

	@Column(name = "VoucherMasterCode"  , nullable = false)
	public int getVoucherMasterCode() {
		return voucherMasterCode;
	}
	public void setVoucherMasterCode(int voucherMasterCode) {
		this.voucherMasterCode = voucherMasterCode;
	}
	
	@Column(name = "VoucherSeries"  , length = 10)
	public String getVoucherSeries() {
		return voucherSeries;
	}
	public void setVoucherSeries(String voucherSeries) {
		this.voucherSeries = voucherSeries;
	}
	
	@Column(name = "VoucherNo"  , nullable = false)
	public int getVoucherNo() {
		return voucherNo;
	}
	public void setVoucherNo(int voucherNo) {
		this.voucherNo = voucherNo;
	}
	
	@Column(name = "DocumentOwnCode"  , nullable = false)
	public long getDocumentOwnCode() {
		return documentOwnCode;
	}
	public void setDocumentOwnCode(long documentOwnCode) {
		this.documentOwnCode = documentOwnCode;
	}
	
	@Column(name = "LineItemBlockNo"  , nullable = false)
	public byte getLineItemBlockNo() {
		return lineItemBlockNo;
	}
	public void setLineItemBlockNo(byte lineItemBlockNo) {
		this.lineItemBlockNo = lineItemBlockNo;
	}
	
	@Column(name = "LineItemNo"  , nullable = false)
	public int getLineItemNo() {
		return lineItemNo;
	}
	public void setLineItemNo(int lineItemNo) {
		this.lineItemNo = lineItemNo;
	}
	
	/**
	 * Precision 15 and scale 3 allow 12 digits before the point and 3 after, such as
	 * 123456789012.345. The code here does no range check before a write, so values outside that
	 * shape are left to the database.
	 */
	@Column(name = "QtyInPacking", nullable = false,  precision = 15, scale = 3)
	public BigDecimal getQtyInPacking() {
		return qtyInPacking;
	}
	public void setQtyInPacking(BigDecimal qtyInPacking) {
		this.qtyInPacking = qtyInPacking;
	}
	
	@Column(name = "QtyInUnitGross", nullable = false,  precision = 15, scale = 3)
	public BigDecimal getQtyInUnitGross() {
		return qtyInUnitGross;
	}
	public void setQtyInUnitGross(BigDecimal qtyInUnitGross) {
		this.qtyInUnitGross = qtyInUnitGross;
	}
	
	@Column(name = "QtyInUnitNet", nullable = false,  precision = 15, scale = 3)
	public BigDecimal getQtyInUnitNet() {
		return qtyInUnitNet;
	}
	public void setQtyInUnitNet(BigDecimal qtyInUnitNet) {
		this.qtyInUnitNet = qtyInUnitNet;
	}
	
	@Column(name = "PackingTypeCode"  , nullable = false)
	public int getPackingTypeCode() {
		return packingTypeCode;
	}
	public void setPackingTypeCode(int packingTypeCode) {
		this.packingTypeCode = packingTypeCode;
	}
	
	/**
	 * Scale 6 here against 3 on the quantity columns. A factor such as 0.083333 keeps all six
	 * places in the column, while a quantity column would hold only three.
	 */
	@Column(name = "PackingTypeFactor", nullable = false,  precision = 15, scale = 6)
	public BigDecimal getPackingTypeFactor() {
		return packingTypeFactor;
	}
	public void setPackingTypeFactor(BigDecimal packingTypeFactor) {
		this.packingTypeFactor = packingTypeFactor;
	}
	
	@Column(name = "UnitCode"  , nullable = false)
	public int getUnitCode() {
		return unitCode;
	}
	public void setUnitCode(int unitCode) {
		this.unitCode = unitCode;
	}
	
	@Column(name = "Purity", nullable = false,  precision = 8)
	public BigDecimal getPurity() {
		return purity;
	}
	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}
	
	@Column(name = "PurityCode"  , nullable = false)
	public int getPurityCode() {
		return purityCode;
	}

	public void setPurityCode(int purityCode) {
		this.purityCode = purityCode;
	}
	
	@Column(name = "SubcontractorCode"  , nullable = false)
	public int getSubcontractorCode() {
		return subcontractorCode;
	}
	public void setSubcontractorCode(int subcontractorCode) {
		this.subcontractorCode = subcontractorCode;
	}
	
	@Column(name = "DisposeVoucherTypeCode"  , nullable = false)
	public int getDisposeVoucherTypeCode() {
		return disposeVoucherTypeCode;
	}
	public void setDisposeVoucherTypeCode(int disposeVoucherTypeCode) {
		this.disposeVoucherTypeCode = disposeVoucherTypeCode;
	}
	
	/**
	 * Uses the JavaBean is-prefix for a boolean, so the mapped property name is still cancelFlag.
	 */
	@Column(name = "CancelFlag")
	public boolean isCancelFlag() {
		return cancelFlag;
	}
	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
	/**
	 * Has no mapping annotation. Under property access JPA still maps this getter as a basic
	 * column named from the property, and the Long type lets that column value be null.
	 */
	public Long getOrderMainOwnCode() {
		return orderMainOwnCode;
	}

	public void setOrderMainOwnCode(Long orderMainOwnCode) {
		this.orderMainOwnCode = orderMainOwnCode;
	}
	
	@Column(name = "CurrentStatus"  , nullable = false)
	public byte getCurrentStatus() {
		return currentStatus;
	}
	public void setCurrentStatus(byte currentStatus) {
		this.currentStatus = currentStatus;
	}
	
	@Column(name = "OrderItemOwnCode"  , nullable = false)
	public long getOrderItemOwnCode() {
		return orderItemOwnCode;
	}
	public void setOrderItemOwnCode(long orderItemOwnCode) {
		this.orderItemOwnCode = orderItemOwnCode;
	}
	
	/**
	 * mappedBy makes the TrackingSchedule side own the foreign key. Adding an element here without
	 * setting its orderItemTracking reference writes nothing to the database. With LAZY fetch the
	 * list is read on first access, which needs an open session.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "orderItemTracking")
	public List<TrackingSchedule> getTrackingSchedules() {
		return trackingSchedules;
	}
	public void setTrackingSchedules(List<TrackingSchedule> trackingSchedules) {
		this.trackingSchedules = trackingSchedules;
	}
	
	/**
	 * The same ownership rule as trackingSchedules applies. Each child's orderItemTracking
	 * reference, not this list, decides what is stored.
	 */
	@OneToMany(fetch=FetchType.LAZY,mappedBy="orderItemTracking")
    public List<ScheduleFulfilmentDetails> getScheduleFulfilmentDetailses() {
    	return scheduleFulfilmentDetailses;
    }
    public void setScheduleFulfilmentDetailses(List<ScheduleFulfilmentDetails> scheduleFulfilmentDetailses) {
    	this.scheduleFulfilmentDetailses = scheduleFulfilmentDetailses;
    }
    
    @Column(name = "voucherTypeCode", nullable = false)
	public int getVoucherTypeCode() {
		return voucherTypeCode;
	}
	public void setVoucherTypeCode(int voucherTypeCode) {
		this.voucherTypeCode = voucherTypeCode;
	}
	
	/**
	 * No precision or scale is given here, unlike the other quantity columns, so a generated
	 * schema uses the provider's default numeric size for this column.
	 */
	@Column(name = "BalQtyInPacking", nullable = false)	
	public BigDecimal getBalQtyInPacking() {
		return balQtyInPacking;
	}
	public void setBalQtyInPacking(BigDecimal balQtyInPacking) {
		this.balQtyInPacking = balQtyInPacking;
	}
	
	@Column(name = "OrderTrackingReferenceCode", nullable = false)	
	public Long getOrderTrackingReferenceCode() {
		return orderTrackingReferenceCode;
	}
	public void setOrderTrackingReferenceCode(Long orderTrackingReferenceCode) {
		this.orderTrackingReferenceCode = orderTrackingReferenceCode;
	}
	
	@Column(name="AdjVoucherTypeCode", nullable = false)
	public int getAdjVoucherTypeCode() {
		return adjVoucherTypeCode;
	}
	public void setAdjVoucherTypeCode(int adjVoucherTypeCode) {
		this.adjVoucherTypeCode = adjVoucherTypeCode;
	}
	@Column(name = "Quantity")	
	public BigDecimal getQuantity() {
		return quantity;
	}
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}
	/**
	 * The column allows NULL but the property is a primitive int. The read transformer
	 * coalesce(DocumentType, 0) therefore turns a stored NULL into 0 before Hibernate sets the
	 * value. The transformer affects reads only, so a write stores whatever int is held, which is
	 * 0 if it was never set.
	 */
	@Column(name = "DocumentType", nullable = true)
	@ColumnTransformer(read = "coalesce(DocumentType, 0)")
	public int getDocumentType() {
		return documentType;
	}
	public void setDocumentType(int documentType) {
		this.documentType = documentType;
	}
   }

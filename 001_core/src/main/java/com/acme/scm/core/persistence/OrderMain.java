/*
 * Maps one row of the order_main table to a JPA/Hibernate entity. The row holds an order's tenant,
 * company, voucher and document keys, order and item types, location and person codes, status and
 * cancel flags, rate-freeze settings, and user, role and operation date-time values. The
 * no-argument constructor seeds several fields, so a new order has non-null values for them before
 * it is first saved. Hibernate uses that same constructor when loading a row and then overwrites
 * the seeded values with the stored ones. Order items hang off it as a lazy list that each item's
 * orderMain reference controls.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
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

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;
import org.hibernate.annotations.Type;

/**
 * Only changed columns go into an UPDATE. A detached instance is re-read before updating, so no
 * UPDATE runs when nothing differs from the stored row.
 */
@Entity
@Table(name = "order_main")
@SelectBeforeUpdate
@DynamicUpdate
public class OrderMain implements Serializable,BaseEntityForSCM {
	
	private Long ownCode;
	private int tenantCode; 
	private int compCode;
	private int applicationCode;
	private int installationCode;
	private LocalDate documentDate; 
	private long voucherOwnCode; 
	private int voucherMasterCode;
	private String voucherSeries;
	private int voucherNo;
	private long documentOwnCode;
	private byte orderType;
	private int locationCode;
	private int personCode;
	private byte currentStatus;
	private boolean cancelFlag; 
	private int itemType; 
	private byte rateFreezed;
	private int rateInstanceCode;
	private BigDecimal rateFreezePercentage;
	private int freezePerFulFilDays;
	private String pinNo;
	private int documentType;
	private String tag;
	private int rateFreezeInstanceCode;
	private LocalDate rateFreezeDate;
	private Long rateFreezeInstOwnCode;
	private byte unlockOrder;
	private LocalDateTime operationDateTime;
	private Integer userCode;
	private Integer roleCode;
	private List<OrderItem> orderItems= new ArrayList<OrderItem>();
	
	/**
	 * Hibernate also runs this constructor for every loaded row, so these defaults only last on
	 * objects built in code. userCode and roleCode start at 0 instead of null, and
	 * rateFreezeInstOwnCode at 0L, so an INSERT writes 0 for them unless a caller sets other
	 * values.
	 */
	public OrderMain() {
		this.tag= "";
		this.rateFreezeInstanceCode= 0; 
		this.rateFreezeInstOwnCode= 0L;
		this.userCode= 0;
		this.roleCode= 0;
		this.unlockOrder= 0;
		// Takes the clock time at construction, which fills the non-null OperationDateTime column
		// for a new order. A caller wanting another time has to call setOperationDateTime before
		// saving.
		this.operationDateTime= LocalDateTime.now();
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
	
	@Column(name = "OrderType"  , nullable = false)
	public byte getOrderType() {
		return orderType;
	}
	public void setOrderType(byte orderType) {
		this.orderType = orderType;
	}
	
	@Column(name = "LocationCode"  , nullable = false)
	public int getLocationCode() {
		return locationCode;
	}
	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}
	
	@Column(name = "PersonCode"  , nullable = false)
	public int getPersonCode() {
		return personCode;
	}
	public void setPersonCode(int personCode) {
		this.personCode = personCode;
	}
	
	@Column(name = "CurrentStatus"  , nullable = false)
	public byte getCurrentStatus() {
		return currentStatus;
	}
	public void setCurrentStatus(byte currentStatus) {
		this.currentStatus = currentStatus;
	}
	
	/**
	 * Uses a get-prefix for a boolean, which JavaBean introspection also accepts, so the mapped
	 * property is cancelFlag.
	 */
	@Column(name = "CancelFlag"  , nullable = false)
	public boolean getCancelFlag() {
		return cancelFlag;
	}
	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
	
	/**
	 * mappedBy makes each OrderItem's orderMain field own the link, so adding to this list alone
	 * stores nothing. The list is read on first access and needs an open session at that moment.
	 */
	@OneToMany(fetch=FetchType.LAZY,mappedBy="orderMain")
	public List<OrderItem> getOrderItems() {
		return orderItems;
	}
	public void setOrderItems(List<OrderItem> orderItems) {
		this.orderItems = orderItems;
	}

	@Column(name = "RateInstanceCode"  , nullable = false)
	public int getRateInstanceCode() {
		return rateInstanceCode;
	}

	public void setRateInstanceCode(int rateInstanceCode) {
		this.rateInstanceCode = rateInstanceCode;
	}
	@Column(name = "ItemType"  , nullable = false)
	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	@Column(name = "RateFreezed"  , nullable = false)
	public byte getRateFreezed() {
		return rateFreezed;
	}

	public void setRateFreezed(byte rateFreezed) {
		this.rateFreezed = rateFreezed;
	}

	@Column(name = "RateFreezePercentage")  
	public BigDecimal getRateFreezePercentage() {
		return rateFreezePercentage;
	}

	public void setRateFreezePercentage(BigDecimal rateFreezePercentage) {
		this.rateFreezePercentage = rateFreezePercentage;
	}
	@Column(name = "FreezePerFulFilDays"  )
	public int getFreezePerFulFilDays() {
		return freezePerFulFilDays;
	}

	public void setFreezePerFulFilDays(int freezePerFulFilDays) {
		this.freezePerFulFilDays = freezePerFulFilDays;
	}
	
	/**
	 * Length 12 sizes the column in a generated schema. Nothing here shortens a longer string
	 * before a write, so how it is handled is left to the database.
	 */
	@Column(name = "pinNo", nullable = true , length = 12)
	public String getPinNo() {
		return pinNo;
	}

	public void setPinNo(String pinNo) {
		this.pinNo = pinNo;
	}
	@Column(name = "DocumentType", nullable = true)
	public int getDocumentType() {
		return documentType;
	}
	public void setDocumentType(int documentType) {
		this.documentType = documentType;
	}


	
	/**
	 * tag and the three rate-freeze properties below carry no annotation, yet under property
	 * access JPA maps each of them as a basic column named from the property. tag starts non-null
	 * because of the constructor.
	 */
	public String getTag() {
		return tag;
	}


	public void setTag(String tag) {
		this.tag = tag;
	}
	
	public int getRateFreezeInstanceCode() {
		return rateFreezeInstanceCode;
	}


	public void setRateFreezeInstanceCode(int rateFreezeInstanceCode) {
		this.rateFreezeInstanceCode = rateFreezeInstanceCode;
	}


	public LocalDate getRateFreezeDate() {
		return rateFreezeDate;
	}


	public void setRateFreezeDate(LocalDate rateFreezeDate) {
		this.rateFreezeDate = rateFreezeDate;
	}


	public Long getRateFreezeInstOwnCode() {
		return rateFreezeInstOwnCode;
	}


	public void setRateFreezeInstOwnCode(Long rateFreezeInstOwnCode) {
		this.rateFreezeInstOwnCode = rateFreezeInstOwnCode;
	}
	
	@Column(name = "UserCode")	
	public Integer getUserCode() {
		return userCode;
	}


	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

	@Column(name = "RoleCode")	
	public Integer getRoleCode() {
		return roleCode;
	}


	public void setRoleCode(Integer roleCode) {
		this.roleCode = roleCode;
	}
	/**
	 * The column is declared non-null. A new order meets that through the constructor's
	 * current-time default unless a caller sets the value to null before saving.
	 */
	@Column(name = "OperationDateTime", nullable = false, length = 19)
	@Type(type = "org.hibernate.type.LocalDateTimeType")
	public LocalDateTime getOperationDateTime() {
		return operationDateTime;
	}


	public void setOperationDateTime(LocalDateTime operationDateTime) {
		this.operationDateTime = operationDateTime;
	}
	/**
	 * A byte flag that the constructor sets to 0. Values run from -128 to 127.
	 */
	@Column(name = "UnlockOrder")
	public byte getUnlockOrder() {
		return unlockOrder;
	}


	public void setUnlockOrder(byte unlockOrder) {
		this.unlockOrder = unlockOrder;
	}

}

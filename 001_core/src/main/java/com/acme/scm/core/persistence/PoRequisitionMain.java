/*
 * Maps one row of po_requisition_main to a Hibernate entity, reading the mapping from the getters
 * because @Id sits on a getter. A row carries company, tenant, user, season, item group and
 * supplier codes, a requisition number, two dates, two separate completion flags and a lazily
 * loaded set of ConsolidatedRequisitionDetails rows that point back at it. When a detached
 * instance is updated, Hibernate first reads the current row and then writes only the columns that
 * changed.
 */
package com.acme.scm.core.persistence;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Set;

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

@Entity
@Table(name="po_requisition_main")
@SelectBeforeUpdate
@DynamicUpdate
public class PoRequisitionMain implements java.io.Serializable, BaseEntityForSCM {
	private Long ownCode;
	private int compCode;
	private int tenantCode;
	private int requisitionNo;
	private LocalDate entryDate;
	private byte generationMode;
	private byte parameter;
	private int itemGroup;
	private int userCode;
	private int seasonCode;
	private String userName;
	private String narration;
	private boolean isCompleteFlag;
	private LocalDateTime createDateTime;
	private boolean completeReq;
	private int supplierCode;
	private long oldReqMainowncode;	
	
	/**
	 * Starts empty, so a new requisition never returns null here; for stored rows the set is
	 * filled only when it is first touched inside an open session.
	 */
	private Set<ConsolidatedRequisitionDetails> consolidatedRequisionDetailses = new HashSet<ConsolidatedRequisitionDetails>(0);

	/**
	 * The database assigns this key on insert, so it stays null on a new object until the insert
	 * is flushed.
	 */
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY)

    @Column(name="OwnCode", unique=true, nullable=false)
	public Long getOwnCode() {
		return this.ownCode;
	}
	
	public void setOwnCode(Long ownCode) {
		this.ownCode = ownCode;
	}
	
	@Column(name="CompCode", nullable=false)
	public int getCompCode() {
		return this.compCode;
	}

	
	public void setCompCode(int compCode) {
		this.compCode = compCode;
	}

	
	@Column(name="TenantCode", nullable=false)
	public int getTenantCode() {
		return this.tenantCode;
	}
	
	public void setTenantCode(int tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	/**
	 * The DATE column accepts null, so a requisition can be saved without an entry date.
	 */
	@Type(type = "org.hibernate.type.LocalDateType")
	@Column(name="EntryDate", length=10)
	public LocalDate getEntryDate() {
		return this.entryDate;
	}
	
	public void setEntryDate(LocalDate entryDate) {
		this.entryDate = entryDate;
	}
		
	
	@Column(name="GenerationMode", nullable=false)
	public byte getGenerationMode() {
		return this.generationMode;
	}
	
	public void setGenerationMode(byte generationMode) {
		this.generationMode = generationMode;
	}
	
	
	@Column(name="Parameter", nullable=false)
	public byte getParameter() {
		return this.parameter;
	}
	
	public void setParameter(byte parameter) {
		this.parameter = parameter;
	}
	
	
	@Column(name="ItemGroup", nullable=false)
	public int getItemGroup() {
		return this.itemGroup;
	}
	
	public void setItemGroup(int itemGroup) {
		this.itemGroup = itemGroup;
	}
	
	
	@Column(name="UserCode", nullable=false)
	public int getUserCode() {
		return this.userCode;
	}
	
	public void setUserCode(int userCode) {
		this.userCode = userCode;
	}
	
	
	@Column(name="UserName", length=45)
	public String getUserName() {
		return this.userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	@Column(name="Narration", length=45)
	public String getNarration() {
		return this.narration;
	}
	
	public void setNarration(String narration) {
		this.narration = narration;
	}
		
	/**
	 * Hibernate derives the property name isCompleteFlag from this getter, so queries use that
	 * name; it is a different column from CompleteReq.
	 */
	@Column(name="IsCompleteFlag", nullable=false)
	public boolean isIsCompleteFlag() {
		return this.isCompleteFlag;
	}
	
	public void setIsCompleteFlag(boolean isCompleteFlag) {
		this.isCompleteFlag = isCompleteFlag;
	}
	
	/**
	 * The child's poRequisitionMain property owns the foreign key, so adding to this set alone
	 * writes nothing, and each child needs its back-reference set. Reading the set after the
	 * session closes throws LazyInitializationException.
	 */
	@OneToMany(fetch=FetchType.LAZY, mappedBy="poRequisitionMain")
	public Set<ConsolidatedRequisitionDetails> getConsolidatedRequisionDetailses() {
		return this.consolidatedRequisionDetailses;
	}
	
	public void setConsolidatedRequisionDetailses(Set<ConsolidatedRequisitionDetails> consolidatedRequisionDetailses) {
		this.consolidatedRequisionDetailses = consolidatedRequisionDetailses;
	}
	
	/**
	 * Like RequisitionNo and SupplierCode, this primitive int is saved as 0 when never set, and a
	 * NULL stored in the column cannot be loaded into it.
	 */
	@Column(name="SeasonCode")
	public int getSeasonCode() {		
		return seasonCode;
	}
	public void setSeasonCode(int seasonCode) {
		this.seasonCode = seasonCode;
	}	
	
	/**
	 * columnDefinition fixes the DateTime column type only when the schema is generated; null is
	 * allowed here.
	 */
	@Column(name="CreationDateTime", columnDefinition="DateTime", nullable=true )
	@Type(type="org.hibernate.type.LocalDateTimeType")
	public LocalDateTime getCreateDateTime() {
		return createDateTime;
	}
	public void setCreateDateTime(LocalDateTime createDateTime) {
		this.createDateTime = createDateTime;
	}	
	
	@Column(name="RequisitionNo")
	public int getRequisitionNo() {
		return requisitionNo;
	}
	public void setRequisitionNo(int requisitionNo) {
		this.requisitionNo = requisitionNo;
	}
	
	public boolean isCompleteReq() {
		return completeReq;
	}

	@Column(name="CompleteReq")
	public void setCompleteReq(boolean completeReq) {
		this.completeReq = completeReq;
	}
	
	
	@Column(name = "SupplierCode")
	public int getSupplierCode() {
		return supplierCode;
	}
	public void setSupplierCode(int supplierCode) {
		this.supplierCode = supplierCode;
	}
	
	/**
	 * A plain long rather than an association, so nothing is loaded through it; it is saved as 0
	 * when never set.
	 */
	@Column(name = "OldReqMainowncode")
	public long getOldReqMainowncode() {
		return oldReqMainowncode;
	}
	public void setOldReqMainowncode(long oldReqMainowncode) {
		this.oldReqMainowncode = oldReqMainowncode;
	}
	
}

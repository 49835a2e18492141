/*
 * Maps one row of branchwise_requisition_details, which holds per-branch requested, ordered,
 * required and reorder quantities plus inventory packing, net and gross quantities, tied to a
 * ConsolidatedRequisitionDetails row. Rows are keyed by a database-generated OwnCode. The
 * RequisionOwnCode column is mapped twice: once as a writable Long and once as a read-only lazy
 * association. The constructor seeds every quantity with zero, so arithmetic on a fresh instance
 * does not meet null.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;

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

@Entity
@Table(name = "branchwise_requisition_details")
@SelectBeforeUpdate
@DynamicUpdate
public class BranchwiseRequisitionDetails implements Serializable, BaseEntityForSCM {

	private Long ownCode;
	private ConsolidatedRequisitionDetails consolidatedRequisionDetails;
	private Integer branchCode;
	private BigDecimal quantity;
	private Long requisionOwnCode;
	private BigDecimal orderQuantity;
	private BigDecimal invPackingQty;
	private BigDecimal invNetQty;
	private BigDecimal invGrossQty;
	private String branchName;
	private BigDecimal branchReorder;
	private BigDecimal requiredQty;

	/**
	 * Only the seven BigDecimal fields get defaults; ownCode, branchCode, requisionOwnCode and
	 * branchName stay null until set, and any setter can still put null back.
	 */
	public BranchwiseRequisitionDetails() {
		this.invPackingQty = BigDecimal.ZERO;
		this.invNetQty = BigDecimal.ZERO;
		this.invGrossQty = BigDecimal.ZERO;
		this.quantity = BigDecimal.ZERO;
		this.orderQuantity = BigDecimal.ZERO;
		this.branchReorder = BigDecimal.ZERO;
		this.requiredQty = BigDecimal.ZERO;
	}

	/**
	 * With IDENTITY the database assigns OwnCode on INSERT, so Hibernate runs the insert at
	 * persist time to learn the key; ownCode stays null on a new instance until then.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OwnCode", unique = true, nullable = false)
	public Long getOwnCode() {
		return this.ownCode;
	}

	public void setOwnCode(Long owenCode) {
		this.ownCode = owenCode;
	}

	/**
	 * Insertable and updatable are false, so the parent link changes only through
	 * setRequisionOwnCode. Assigning a different ConsolidatedRequisitionDetails here alters
	 * nothing in the row, and the lazy proxy loads only on first access inside an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RequisionOwnCode", insertable = false, updatable = false)
	public ConsolidatedRequisitionDetails getConsolidatedRequisionDetails() {
		return this.consolidatedRequisionDetails;
	}

	public void setConsolidatedRequisionDetails(ConsolidatedRequisitionDetails consolidatedRequisionDetails) {
		this.consolidatedRequisionDetails = consolidatedRequisionDetails;
	}

	@Column(name = "BranchCode")
	public Integer getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(Integer branchCode) {
		this.branchCode = branchCode;
	}

	/**
	 * When the schema is generated from these mappings this column becomes DECIMAL(15,3): up to 12
	 * digits before the point and 3 after. For example, 2.5 is kept as 2.500, and a fourth decimal
	 * digit does not fit.
	 */
	@Column(name = "Quantity", precision = 15, scale = 3)
	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	/**
	 * This is the writable side of the RequisionOwnCode column shared with the association above;
	 * keep it equal to the parent row's key.
	 */
	@Column(name = "RequisionOwnCode")
	public Long getRequisionOwnCode() {
		return requisionOwnCode;
	}

	public void setRequisionOwnCode(Long requisionOwnCode) {
		this.requisionOwnCode = requisionOwnCode;
	}

	@Column(name = "OrderQuantity")
	public BigDecimal getOrderQuantity() {
		return orderQuantity;
	}

	public void setOrderQuantity(BigDecimal orderQuantity) {
		this.orderQuantity = orderQuantity;
	}

	@Column(name = "InvPcsQty")
	public BigDecimal getInvPackingQty() {
		return invPackingQty;
	}

	public void setInvPackingQty(BigDecimal invPackingQty) {
		this.invPackingQty = invPackingQty;
	}

	@Column(name = "InvNetQty")
	public BigDecimal getInvNetQty() {
		return invNetQty;
	}

	public void setInvNetQty(BigDecimal invNetQty) {
		this.invNetQty = invNetQty;
	}

	@Column(name = "InvGrossQty")
	public BigDecimal getInvGrossQty() {
		return invGrossQty;
	}

	public void setInvGrossQty(BigDecimal invGrossQty) {
		this.invGrossQty = invGrossQty;
	}

	@Column(name = "BranchName")
	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	@Column(name = "BranchReorder")
	public BigDecimal getBranchReorder() {
		return branchReorder;
	}

	public void setBranchReorder(BigDecimal branchReorder) {
		this.branchReorder = branchReorder;
	}

	@Column(name = "RequiredQty")
	public BigDecimal getRequiredQty() {
		return requiredQty;
	}

	public void setRequiredQty(BigDecimal requiredQty) {
		this.requiredQty = requiredQty;
	}
}

/*
 * Maps one SCM item in scm_item_master, keyed per tenant and company by ScmItemMasterId. It holds
 * the item's name, number, purity, gross-quantity bounds, value range, packing, delivery and
 * export settings. It links lazily to its ScmItemMasterDetail rows, to ScmItemSuppliers rows
 * joined on ScmItemCode, and to one ScmAttributeSet through SetCode, so these links must be read
 * while the persistence session is open. None of the three links writes any column from this side.
 * Hibernate selects the row before updating a detached instance and updates only the changed
 * columns.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * The unique constraint makes Name unique within a tenant and company, so saving a second item
 * with the same name in the same company is rejected by the database.
 */
@Entity
@Table(name = "scm_item_master", uniqueConstraints = @UniqueConstraint(columnNames = { "TenantCode", "CompCode", "Name" }))
@SelectBeforeUpdate
@DynamicUpdate
public class ScmItemMaster implements Serializable, BaseEntityForSCM {

	// Because @EmbeddedId is on getId, mapping uses property access: annotations on the getters
	// define the columns, and these fields are only backing storage.
	private ScmItemMasterId id;
	private String name;
	private String no;
	private String description;
	private int itemCode;
	private int categoryCode;
	// Purity, the two gross bounds and the image name start non-null because their columns are
	// declared not nullable. The constructors overwrite them with whatever is passed, and a null
	// passed there would be refused by those columns when written.
	private BigDecimal purity = BigDecimal.ZERO;
	private int purityCode;
	private boolean allowDiffPurity;
	private Integer qtyInUnitRangeCode;
	private BigDecimal qtyInUnitGrossLower = BigDecimal.ZERO;
	private BigDecimal qtyInUnitGrossUpper = BigDecimal.ZERO;
	private boolean cancelFlag;
	private String imageName = "";
	private int defaultPackingQty;
	private int valueRangeCode;
	private BigDecimal fromValue;
	private BigDecimal toValue;
	private boolean itemChanged;
	private int exportForOnline;
	private int deliveryDays;
	private byte exportForEcommerce;
	// The sets start empty so callers can add to them before the entity is saved, and
	// LinkedHashSet keeps insertion order. When Hibernate loads the entity, it replaces them
	// through the setters with its own lazy collections.
	private Set<ScmItemMasterDetail> scmItemMasterDetails = new LinkedHashSet<>(0);
	private Set<ScmItemSuppliers> scmItemSupplierses = new LinkedHashSet<>(0);
	private ScmAttributeSet scmAttributeSet;

	

	public ScmItemMaster() {
	}

	// Leaves name, no, description and qtyInUnitRangeCode null, fromValue and toValue null,
	// itemChanged false, and the packing, value-range, delivery and export fields at 0.
	public ScmItemMaster(ScmItemMasterId id, int itemCode, int categoryCode, BigDecimal purity, int purityCode,
			boolean allowDiffPurity, BigDecimal qtyInUnitGrossLower, BigDecimal qtyInUnitGrossUpper,
			boolean cancelFlag, String imageName) {
		this.id = id;
		this.itemCode = itemCode;
		this.categoryCode = categoryCode;
		this.purity = purity;
		this.purityCode = purityCode;
		this.allowDiffPurity = allowDiffPurity;
		this.qtyInUnitGrossLower = qtyInUnitGrossLower;
		this.qtyInUnitGrossUpper = qtyInUnitGrossUpper;
		this.cancelFlag = cancelFlag;
		this.imageName = imageName;
	}

	// Same as the shorter constructor, plus name, number, description and the quantity range code.
	// The packing, value-range, delivery and export fields still stay at 0, and fromValue and
	// toValue stay null.
	public ScmItemMaster(ScmItemMasterId id, String name, String no, String description, int itemCode,
			int categoryCode, BigDecimal purity, int purityCode, boolean allowDiffPurity, Integer qtyInUnitRangeCode,
			BigDecimal qtyInUnitGrossLower, BigDecimal qtyInUnitGrossUpper, boolean cancelFlag, String imageName) {
		this.id = id;
		this.name = name;
		this.no = no;
		this.description = description;
		this.itemCode = itemCode;
		this.categoryCode = categoryCode;
		this.purity = purity;
		this.purityCode = purityCode;
		this.allowDiffPurity = allowDiffPurity;
		this.qtyInUnitRangeCode = qtyInUnitRangeCode;
		this.qtyInUnitGrossLower = qtyInUnitGrossLower;
		this.qtyInUnitGrossUpper = qtyInUnitGrossUpper;
		this.cancelFlag = cancelFlag;
		this.imageName = imageName;
	}

	@EmbeddedId

	@AttributeOverrides({ @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode", nullable = false)),
			@AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
			@AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false)) })
	public ScmItemMasterId getId() {
		return this.id;
	}

	public void setId(ScmItemMasterId id) {
		this.id = id;
	}

	@Column(name = "Name", length = 100)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "No", length = 15)
	public String getNo() {
		return this.no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	@Column(name = "Description")
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name = "ItemCode", nullable = false)
	public int getItemCode() {
		return this.itemCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}

	@Column(name = "CategoryCode", nullable = false)
	public int getCategoryCode() {
		return this.categoryCode;
	}

	public void setCategoryCode(int categoryCode) {
		this.categoryCode = categoryCode;
	}

	@Column(name = "Purity",  nullable = false, precision = 7)
	public BigDecimal getPurity() {
		return this.purity;
	}

	public void setPurity(BigDecimal purity) {
		this.purity = purity;
	}

	@Column(name = "PurityCode", nullable = false)
	public int getPurityCode() {
		return this.purityCode;
	}

	public void setPurityCode(int purityCode) {
		this.purityCode = purityCode;
	}

	@Column(name = "AllowDiffPurity", nullable = false)
	public boolean isAllowDiffPurity() {
		return this.allowDiffPurity;
	}

	public void setAllowDiffPurity(boolean allowDiffPurity) {
		this.allowDiffPurity = allowDiffPurity;
	}

	// This is a nullable Integer, unlike most other codes here, so an item may have no quantity
	// range code while the gross bounds below remain required.
	@Column(name = "QtyInUnitRangeCode")
	public Integer getQtyInUnitRangeCode() {
		return this.qtyInUnitRangeCode;
	}

	public void setQtyInUnitRangeCode(Integer qtyInUnitRangeCode) {
		this.qtyInUnitRangeCode = qtyInUnitRangeCode;
	}

	// The lower and upper gross bounds share precision 11 and scale 3. The class stores them as
	// given, and any ordering between lower and upper is left to callers.
	@Column(name = "QtyInUnitGross_Lower", nullable = false, precision = 11, scale = 3)
	public BigDecimal getQtyInUnitGrossLower() {
		return this.qtyInUnitGrossLower;
	}

	public void setQtyInUnitGrossLower(BigDecimal qtyInUnitGrossLower) {
		this.qtyInUnitGrossLower = qtyInUnitGrossLower;
	}

	@Column(name = "QtyInUnitGross_Upper", nullable = false, precision = 11, scale = 3)
	public BigDecimal getQtyInUnitGrossUpper() {
		return this.qtyInUnitGrossUpper;
	}

	public void setQtyInUnitGrossUpper(BigDecimal qtyInUnitGrossUpper) {
		this.qtyInUnitGrossUpper = qtyInUnitGrossUpper;
	}

	@Column(name = "CancelFlag", nullable = false)
	public boolean isCancelFlag() {
		return this.cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	@Column(name = "ImageName", nullable = false, length = 100)
	public String getImageName() {
		return this.imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	@Column(name = "DefaultPackingQty")
	public int getDefaultPackingQty() {
		return this.defaultPackingQty;
	}

	public void setDefaultPackingQty(int defaultPackingQty) {
		this.defaultPackingQty = defaultPackingQty;
	}

	@Column(name = "ValueRangeCode")
	public int getValueRangeCode() {
		return valueRangeCode;
	}

	public void setValueRangeCode(int valueRangeCode) {
		this.valueRangeCode = valueRangeCode;
	}

	// This is an optional value range with two decimals, paired with valueRangeCode. Both ends
	// stay null unless set through their setters, since no constructor assigns them.
	@Column(name = "FromValue", nullable = true, precision = 11, scale = 2)
	public BigDecimal getFromValue() {
		return fromValue;
	}

	public void setFromValue(BigDecimal fromValue) {
		this.fromValue = fromValue;
	}

	@Column(name = "ToValue", nullable = true, precision = 11, scale = 2)
	public BigDecimal getToValue() {
		return toValue;
	}

	public void setToValue(BigDecimal toValue) {
		this.toValue = toValue;
	}

	@Column(name = "ItemChanged", nullable = false)
	public boolean isItemChanged() {
		return itemChanged;
	}

	public void setItemChanged(boolean itemChanged) {
		this.itemChanged = itemChanged;
	}

	// This getter carries no @Column. Under property access the property is still persisted, under
	// a column name derived by the provider's naming rules.
	public int getExportForOnline() {
		return exportForOnline;
	}

	public void setExportForOnline(int exportForOnline) {
		this.exportForOnline = exportForOnline;
	}

	
	@Column(name = "DeliveryDays", length = 15)
	public int getDeliveryDays() {
		return deliveryDays;
	}

	public void setDeliveryDays(int deliveryDays) {
		this.deliveryDays = deliveryDays;
	}

	@Column(name = "ExportForEcommerce" )
	public byte getExportForEcommerce() {
		return exportForEcommerce;
	}

	public void setExportForEcommerce(byte exportForEcommerce) {
		this.exportForEcommerce = exportForEcommerce;
	}

	// The scmItemMaster property of ScmItemMasterDetail owns this collection, and that property's
	// join columns are themselves read-only. Adding a detail here stores nothing; the link is
	// written through the detail's id columns.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "scmItemMaster")
	public Set<ScmItemMasterDetail> getScmItemMasterDetails() {
		return scmItemMasterDetails;
	}

	public void setScmItemMasterDetails(Set<ScmItemMasterDetail> scmItemMasterDetails) {
		this.scmItemMasterDetails = scmItemMasterDetails;
	}

	// read only: ScmItemSuppliers.scmItemCode writes the link
	@OneToMany(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "ScmItemCode", referencedColumnName = "MasterCode", insertable = false, updatable = false),
		@JoinColumn(name = "TenantCode", referencedColumnName = "TenantCode", insertable = false, updatable = false),
		@JoinColumn(name = "CompCode", referencedColumnName = "CompCode", insertable = false, updatable = false) })
	public Set<ScmItemSuppliers> getScmItemSupplierses() {
		// Loaded by matching the supplier table's ScmItemCode, TenantCode and CompCode against
		// this item's MasterCode, TenantCode and CompCode.
		return scmItemSupplierses;
	}

	public void setScmItemSupplierses(Set<ScmItemSuppliers> scmItemSupplierses) {
		this.scmItemSupplierses = scmItemSupplierses;
	}

	// Joins this row's SetCode, TenantCode and CompCode to the attribute set's MasterCode,
	// TenantCode and CompCode. TenantCode and CompCode are already written by the embedded id, and
	// Hibernate lets only one mapping write a column. With all three marked read-only,
	// setScmAttributeSet never changes the stored SetCode.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "SetCode", referencedColumnName = "MasterCode", insertable = false, updatable = false),
		@JoinColumn(name = "TenantCode", referencedColumnName = "TenantCode", insertable = false, updatable = false),
		@JoinColumn(name = "CompCode", referencedColumnName = "CompCode", insertable = false, updatable = false) })
	public ScmAttributeSet getScmAttributeSet() {
		return scmAttributeSet;
	}

	public void setScmAttributeSet(ScmAttributeSet scmAttributeSet) {
		this.scmAttributeSet = scmAttributeSet;
	}
	
	
}

/*
 * Maps one row of the consolidated_requisition_details table to a Hibernate entity. The
 * annotations sit on the getters, so the persistence provider reads and writes each column through
 * these property accessors rather than the fields. Each row links lazily to a parent
 * PoRequisitionMain and to a set of BranchwiseRequisitionDetails rows, and the children own that
 * second link. The parent's key is stored through the plain MainRequisionOwnCode property, not
 * through the association, so callers must set that number for the link to be saved. The
 * constructor starts every BigDecimal at zero.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "consolidated_requisition_details"
)
@SelectBeforeUpdate
@DynamicUpdate
public class ConsolidatedRequisitionDetails implements Serializable, BaseEntityForSCM {

    private Long ownCode;
    private PoRequisitionMain poRequisitionMain;
    private int scmItemCode;
    private int itemCode;
    private int categoryCode;
    private BigDecimal purity;
    private int purityCode;
    private BigDecimal fromWt;
    private BigDecimal toWt;
    private boolean allowDiffPurity;
    private String sizeRange;
    private Long mainRequisionOwnCode;
    private int supplierCode;
    private String supplierName;
    private int deliveryDays;
    private int minOrderQty;
    private BigDecimal orderQuantity;
    private BigDecimal quantity;
    private BigDecimal reorderLevel;
    private BigDecimal hoStock;
    private BigDecimal hoReorderLevel;
    private BigDecimal pendingPos;
    private BigDecimal sampleRepairStock;
    private int branchStock;
    private boolean currentStatus;
    private BigDecimal attQty;
    private BigDecimal required;
    /**
     * Starts as an empty set so callers can add to it before any load. The mapping below is the
     * non-owning side, so adding here alone writes nothing to the database.
     */
    private Set<BranchwiseRequisitionDetails> branchwiseRequisionDetailses = new HashSet<BranchwiseRequisitionDetails>(0);

    /**
     * Every BigDecimal starts at zero rather than null. This lets a fresh instance satisfy the
     * not-null Purity, FromWt and ToWt columns, and lets callers do arithmetic on the quantities
     * without null checks. The ints start at 0, the booleans at false, and the two strings stay
     * null.
     */
    public ConsolidatedRequisitionDetails() {
        this.purity = BigDecimal.ZERO;
        this.fromWt = BigDecimal.ZERO;
        this.toWt = BigDecimal.ZERO;
        this.orderQuantity = BigDecimal.ZERO;
        this.quantity = BigDecimal.ZERO;
        this.reorderLevel = BigDecimal.ZERO;
        this.hoStock = BigDecimal.ZERO;
        this.hoReorderLevel = BigDecimal.ZERO;
        this.pendingPos = BigDecimal.ZERO;
        this.sampleRepairStock = BigDecimal.ZERO;
        this.attQty = BigDecimal.ZERO;
        this.required = BigDecimal.ZERO;
    }

    /**
     * The database fills this identity column on insert, so it stays null on a new instance until
     * it is persisted. With this strategy Hibernate runs the INSERT as soon as the entity is
     * persisted, because it needs the generated key.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)

    @Column(name = "OwnCode", unique = true, nullable = false)
    public Long getOwnCode() {
        return this.ownCode;
    }

    public void setOwnCode(Long ownCode) {
        this.ownCode = ownCode;
    }

    /**
     * This is a read-only view of the parent, because insertable and updatable are false on
     * MainRequisionOwnCode. Assigning a parent here never changes the stored key; set
     * mainRequisionOwnCode instead. Being lazy, the value may be an uninitialised proxy that needs
     * an open session to read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "MainRequisionOwnCode", nullable = false, insertable = false, updatable = false)
    public PoRequisitionMain getPoRequisitionMain() {
        return this.poRequisitionMain;
    }

    public void setPoRequisitionMain(PoRequisitionMain poRequisitionMain) {
        this.poRequisitionMain = poRequisitionMain;
    }

    @Column(name = "ScmItemCode", nullable = false)
    public int getScmItemCode() {
        return this.scmItemCode;
    }

    public void setScmItemCode(int scmItemCode) {
        this.scmItemCode = scmItemCode;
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

    /**
     * Precision 11 with no scale given. The column is not null, which the zero default from the
     * constructor satisfies.
     */
    @Column(name = "Purity", nullable = false, precision = 11)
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

    /**
     * Precision 15 with scale 3 allows up to 12 digits before the point and 3 after, for example
     * 123456789012.345. ToWt below uses the same limits.
     */
    @Column(name = "FromWt", nullable = false, precision = 15, scale = 3)
    public BigDecimal getFromWt() {
        return this.fromWt;
    }

    public void setFromWt(BigDecimal fromWt) {
        this.fromWt = fromWt;
    }

    @Column(name = "ToWt", nullable = false, precision = 15, scale = 3)
    public BigDecimal getToWt() {
        return this.toWt;
    }

    public void setToWt(BigDecimal toWt) {
        this.toWt = toWt;
    }

    @Column(name = "AllowDiffPurity", nullable = false)
    public boolean isAllowDiffPurity() {
        return this.allowDiffPurity;
    }

    public void setAllowDiffPurity(boolean allowDiffPurity) {
        this.allowDiffPurity = allowDiffPurity;
    }

    /**
     * Optional text of up to 100 characters; it is null until set, because the constructor leaves
     * it alone.
     */
    @Column(name = "SizeRange", length = 100)
    public String getSizeRange() {
        return this.sizeRange;
    }

    public void setSizeRange(String sizeRange) {
        this.sizeRange = sizeRange;
    }

    /**
     * The mappedBy side of the link: each child row points here through its
     * consolidatedRequisionDetails property, so only changes made on the child side are stored.
     * The set is loaded lazily on first access.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "consolidatedRequisionDetails")
    public Set<BranchwiseRequisitionDetails> getBranchwiseRequisionDetailses() {
        return this.branchwiseRequisionDetailses;
    }

    public void setBranchwiseRequisionDetailses(Set<BranchwiseRequisitionDetails> branchwiseRequisionDetailses) {
        this.branchwiseRequisionDetailses = branchwiseRequisionDetailses;
    }

    /**
     * This column actually stores the parent key, and it is the same column the read-only join
     * above uses. Its value is what gets written on insert and update.
     */
    @Column(name = "MainRequisionOwnCode")
    public Long getMainRequisionOwnCode() {
        return mainRequisionOwnCode;
    }

    public void setMainRequisionOwnCode(Long mainRequisionOwnCode) {
        this.mainRequisionOwnCode = mainRequisionOwnCode;
    }

    /**
     * A primitive int, so a supplier that was never set reads as 0 rather than null; the same
     * holds for the other int columns below.
     */
    @Column(name = "SupplierCode")
    public int getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(int supplierCode) {
        this.supplierCode = supplierCode;
    }

    @Column(name = "SupplierName")
    public String getSupplierName() {
        return this.supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    @Column(name = "DeliveryDays")
    public int getDeliveryDays() {
        return this.deliveryDays;
    }

    public void setDeliveryDays(int deliveryDays) {
        this.deliveryDays = deliveryDays;
    }

    @Column(name = "MinOrderQty")
    public int getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(int minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    @Column(name = "OrderQuantity")
    public BigDecimal getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(BigDecimal orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    @Column(name = "Quantity")
    public BigDecimal getQuantity() {
        return this.quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    @Column(name = "ReorderLevel")
    public BigDecimal getReorderLevel() {
        return this.reorderLevel;
    }

    public void setReorderLevel(BigDecimal reorderLevel) {
        this.reorderLevel = reorderLevel;
    }

    @Column(name = "HoStock")
    public BigDecimal getHoStock() {
        return this.hoStock;
    }

    public void setHoStock(BigDecimal hoStock) {
        this.hoStock = hoStock;
    }

    @Column(name = "HoReorderLevel")
    public BigDecimal getHoReorderLevel() {
        return hoReorderLevel;
    }

    public void setHoReorderLevel(BigDecimal hoReorderLevel) {
        this.hoReorderLevel = hoReorderLevel;
    }

    @Column(name = "PendingPos")
    public BigDecimal getPendingPos() {
        return pendingPos;
    }

    public void setPendingPos(BigDecimal pendingPos) {
        this.pendingPos = pendingPos;
    }

    @Column(name = "SampleRepairStock")
    public BigDecimal getSampleRepairStock() {
        return sampleRepairStock;
    }

    public void setSampleRepairStock(BigDecimal sampleRepairStock) {
        this.sampleRepairStock = sampleRepairStock;
    }

    @Column(name = "BranchStock")
    public int getBranchStock() {
        return branchStock;
    }

    public void setBranchStock(int branchStock) {
        this.branchStock = branchStock;
    }

    /**
     * A primitive boolean mapped to CurrentStatus; it is false on a new instance.
     */
    @Column(name = "CurrentStatus")
    public boolean isCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(boolean currentStatus) {
        this.currentStatus = currentStatus;
    }

    @Column(name = "AttQty")
    public BigDecimal getAttQty() {
        return attQty;
    }

    public void setAttQty(BigDecimal attQty) {
        this.attQty = attQty;
    }

    @Column(name = "Required")
    public BigDecimal getRequired() {
        return required;
    }

    public void setRequired(BigDecimal required) {
        this.required = required;
    }


}

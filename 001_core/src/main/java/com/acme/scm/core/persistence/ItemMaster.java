/*
 * Maps a row of item_master to an entity keyed by ItemMasterId, whose tenant, company and master
 * code columns are named by the overrides on getId(). Most properties are plain settings: names as
 * strings, codes as ints, and many modes or switches as bytes whose values carry no meaning within
 * this class. The one relationship is a lazily loaded set of CategoryMaster rows that point back
 * at this item. Hibernate accesses every property through its getter and setter, reloads a
 * detached instance before updating and writes only changed columns.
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
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * No equals or hashCode is declared, so two ItemMaster instances are equal only when they are the
 * same object; loaded items are compared by getId().
 */
@Entity
@Table(name = "item_master")
@SelectBeforeUpdate
@DynamicUpdate
public class ItemMaster implements Serializable, BaseEntityForSCM {

    /**
     * Must be set before persisting, since nothing generates the embedded key.
     */
    private ItemMasterId id;
    private String name;
    private String entryCode;
    /**
     * Codes and their names are stored as separate columns (group, sub type, account group,
     * manufacturer); the class does not keep them in step, so setting one leaves the other as it
     * was.
     */
    private int groupCode;
    private String groupName;
    private byte itemType;
    private int itemSubTypeCode;
    private String itemSubTypeName;
    private byte stockMaintainanceMethod;
    private String primaryPacking;
    private String unitOfMeasurement;
    private byte valueCalculationMethod;
    private int accGroupCode;
    private String accGroupName;
    private int mfgCode;
    private String mfgName;
    private boolean cancelFlag;
    private byte rateCalcMethod;
    private byte purityApplicable;
    /**
     * Held as BigDecimal, so comparing purities needs compareTo, since equals also weighs scale
     * and treats 1.0 and 1.00 as different.
     */
    private BigDecimal purity;
    private byte hasStudding;
    private byte entryMode;
    private byte takeGrNet;
    private int defaultPackingQty;
    private int makingDays;
    private int deliveryDays;
    private byte subtractFromGrossWt;
    private boolean allowNegativeBalance;
    private boolean useSelfBarCode;
    private byte itemRangeType;
    private byte valueRangeMode;
    private int batchCreationMethod;
    private boolean adjustPo;
    private double gstPercentage;
    private byte calculateValueOn;
    private byte itemNature;
    private boolean isMultiQuantity;
    private byte commRateType;
    private byte allowNegativeStockFor;
    private int commissionGroup;

    /**
     * Declared ahead of the fields below but mapped like every other getter; it sets no nullable
     * rule, and its int cannot hold a NULL read from the column.
     */
    @Column(name = "BatchCreationMethod")
    public int getBatchCreationMethod() {
        return this.batchCreationMethod;
    }

    public void setBatchCreationMethod(int batchCreationMethod) {
        this.batchCreationMethod = batchCreationMethod;
    }

    /**
     * Starts as an empty LinkedHashSet so a new, unsaved item returns an empty set rather than
     * null and keeps insertion order; on load Hibernate puts its own lazy collection in place
     * through the setter.
     */
    private Set<CategoryMaster> categoryMasters = new LinkedHashSet<>(0);

    /**
     * Only constructor; JPA uses it, and code creating an item must call setId and the setters for
     * every NOT NULL column before persisting.
     */
    public ItemMaster() {
    }

    /**
     * The overrides give the key's three parts their column names and NOT NULL rules; because this
     * annotation sits on a getter, the whole entity uses property access, so any added getter and
     * setter pair becomes a mapped column.
     */
    @EmbeddedId
    @AttributeOverrides({
            @AttributeOverride(name = "tenantCode",
                    column = @Column(name = "TenantCode", nullable = false)),
            @AttributeOverride(name = "compCode", column = @Column(name = "CompCode", nullable = false)),
            @AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode", nullable = false))})
    public ItemMasterId getId() {
        return this.id;
    }

    public void setId(ItemMasterId id) {
        this.id = id;
    }

    /**
     * length = 45 only sizes the column when the schema is generated from this mapping; a longer
     * value is left to the database to reject or truncate.
     */
    @Column(name = "Name", nullable = false, length = 45)
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "EntryCode", nullable = false, length = 45)
    public String getEntryCode() {
        return this.entryCode;
    }

    public void setEntryCode(String entryCode) {
        this.entryCode = entryCode;
    }

    @Column(name = "GroupCode", nullable = false)
    public int getGroupCode() {
        return this.groupCode;
    }

    public void setGroupCode(int groupCode) {
        this.groupCode = groupCode;
    }

    @Column(name = "GroupName", nullable = false, length = 45)
    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "ItemType", nullable = false)
    public byte getItemType() {
        return this.itemType;
    }

    public void setItemType(byte itemType) {
        this.itemType = itemType;
    }

    @Column(name = "ItemSubTypeCode", nullable = false)
    public int getItemSubTypeCode() {
        return this.itemSubTypeCode;
    }

    public void setItemSubTypeCode(int itemSubTypeCode) {
        this.itemSubTypeCode = itemSubTypeCode;
    }

    @Column(name = "ItemSubTypeName", nullable = false, length = 45)
    public String getItemSubTypeName() {
        return this.itemSubTypeName;
    }

    public void setItemSubTypeName(String itemSubTypeName) {
        this.itemSubTypeName = itemSubTypeName;
    }

    @Column(name = "StockMaintainanceMethod", nullable = false)
    public byte getStockMaintainanceMethod() {
        return this.stockMaintainanceMethod;
    }

    public void setStockMaintainanceMethod(byte stockMaintainanceMethod) {
        this.stockMaintainanceMethod = stockMaintainanceMethod;
    }

    @Column(name = "PrimaryPacking", nullable = false, length = 45)
    public String getPrimaryPacking() {
        return this.primaryPacking;
    }

    public void setPrimaryPacking(String primaryPacking) {
        this.primaryPacking = primaryPacking;
    }

    @Column(name = "UnitOfMeasurement", nullable = false, length = 45)
    public String getUnitOfMeasurement() {
        return this.unitOfMeasurement;
    }

    public void setUnitOfMeasurement(String unitOfMeasurement) {
        this.unitOfMeasurement = unitOfMeasurement;
    }

    @Column(name = "ValueCalculationMethod", nullable = false)
    public byte getValueCalculationMethod() {
        return this.valueCalculationMethod;
    }

    public void setValueCalculationMethod(byte valueCalculationMethod) {
        this.valueCalculationMethod = valueCalculationMethod;
    }

    @Column(name = "AccGroupCode", nullable = false)
    public int getAccGroupCode() {
        return this.accGroupCode;
    }

    public void setAccGroupCode(int accGroupCode) {
        this.accGroupCode = accGroupCode;
    }

    @Column(name = "AccGroupName", nullable = false, length = 45)
    public String getAccGroupName() {
        return this.accGroupName;
    }

    public void setAccGroupName(String accGroupName) {
        this.accGroupName = accGroupName;
    }

    @Column(name = "MfgCode", nullable = false)
    public int getMfgCode() {
        return this.mfgCode;
    }

    public void setMfgCode(int mfgCode) {
        this.mfgCode = mfgCode;
    }

    @Column(name = "MfgName", nullable = false, length = 45)
    public String getMfgName() {
        return this.mfgName;
    }

    public void setMfgName(String mfgName) {
        this.mfgName = mfgName;
    }

    @Column(name = "CancelFlag", nullable = false)
    public boolean isCancelFlag() {
        return this.cancelFlag;
    }

    public void setCancelFlag(boolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    @Column(name = "RateCalcMethod", nullable = false)
    public byte getRateCalcMethod() {
        return this.rateCalcMethod;
    }

    public void setRateCalcMethod(byte rateCalcMethod) {
        this.rateCalcMethod = rateCalcMethod;
    }

    @Column(name = "PurityApplicable", nullable = false)
    public byte getPurityApplicable() {
        return this.purityApplicable;
    }

    public void setPurityApplicable(byte purityApplicable) {
        this.purityApplicable = purityApplicable;
    }

    @Column(name = "Purity", nullable = false)
    public BigDecimal getPurity() {
        return this.purity;
    }

    public void setPurity(BigDecimal purity) {
        this.purity = purity;
    }

    /**
     * Holds a byte code, not a boolean, so callers compare it with numeric values.
     */
    @Column(name = "HasStudding", nullable = false)
    public byte isHasStudding() {
        return this.hasStudding;
    }

    public void setHasStudding(byte hasStudding) {
        this.hasStudding = hasStudding;
    }

    @Column(name = "EntryMode", nullable = false)
    public byte getEntryMode() {
        return this.entryMode;
    }

    public void setEntryMode(byte entryMode) {
        this.entryMode = entryMode;
    }

    @Column(name = "TakeGrNet", nullable = false)
    public byte getTakeGrNet() {
        return this.takeGrNet;
    }

    public void setTakeGrNet(byte takeGrNet) {
        this.takeGrNet = takeGrNet;
    }

    @Column(name = "DefaultPackingQty", nullable = false)
    public int getDefaultPackingQty() {
        return this.defaultPackingQty;
    }

    public void setDefaultPackingQty(int defaultPackingQty) {
        this.defaultPackingQty = defaultPackingQty;
    }

    @Column(name = "MakingDays", nullable = false)
    public int getMakingDays() {
        return this.makingDays;
    }

    public void setMakingDays(int makingDays) {
        this.makingDays = makingDays;
    }

    @Column(name = "DeliveryDays", nullable = false)
    public int getDeliveryDays() {
        return this.deliveryDays;
    }

    public void setDeliveryDays(int deliveryDays) {
        this.deliveryDays = deliveryDays;
    }

    /**
     * Inverse side of the relationship: mappedBy names the itemMaster property of CategoryMaster
     * as the owner, so adding to or removing from this set alone writes nothing, and the
     * CategoryMaster's itemMaster must be set. Being lazy, the set is read on first access, which
     * needs an open session.
     */
    @OneToMany(fetch = FetchType.LAZY,
            mappedBy = "itemMaster")
    public Set<CategoryMaster> getCategoryMasters() {
        return this.categoryMasters;
    }

    public void setCategoryMasters(Set<CategoryMaster> categoryMasters) {
        this.categoryMasters = categoryMasters;
    }

    /**
     * This column and those after it up to CommissionGroup declare no nullable rule, yet they map
     * to primitives, so a NULL stored in any of them cannot be loaded.
     */
    @Column(name = "SubtractFromGrossWt")
    public byte getSubtractFromGrossWt() {
        return this.subtractFromGrossWt;
    }

    public void setSubtractFromGrossWt(byte subtractFromGrossWt) {
        this.subtractFromGrossWt = subtractFromGrossWt;
    }

    @Column(name = "AllowNegativeBalance")
    public boolean isAllowNegativeBalance() {
        return this.allowNegativeBalance;
    }

    public void setAllowNegativeBalance(boolean allowNegativeBalance) {
        this.allowNegativeBalance = allowNegativeBalance;
    }

    @Column(name = "UseSelfBarCode")
    public boolean isUseSelfBarCode() {
        return this.useSelfBarCode;
    }

    public void setUseSelfBarCode(boolean useSelfBarCode) {
        this.useSelfBarCode = useSelfBarCode;
    }

    @Column(name = "ItemRangeType")
    public byte getItemRangeType() {
        return this.itemRangeType;
    }

    public void setItemRangeType(byte itemRangeType) {
        this.itemRangeType = itemRangeType;
    }

    @Column(name = "ValueRangeMode")
    public byte getValueRangeMode() {
        return this.valueRangeMode;
    }

    public void setValueRangeMode(byte valueRangeMode) {
        this.valueRangeMode = valueRangeMode;
    }

    @Column
    public boolean isAdjustPo() {
        return adjustPo;
    }

    public void setAdjustPo(boolean adjustPo) {
        this.adjustPo = adjustPo;
    }

    /**
     * Held as a double, unlike purity; a rate such as 18.0 is exact, but fractions such as 0.1 are
     * binary approximations.
     */
    @Column(name = "gstPercentage")
    public double getGstPercentage() {
        return gstPercentage;
    }

    public void setGstPercentage(double gstPercentage) {
        this.gstPercentage = gstPercentage;
    }

    @Column(name = "CalculateValueOn")
    public byte getCalculateValueOn() {
        return calculateValueOn;
    }

    public void setCalculateValueOn(byte calculateValueOn) {
        this.calculateValueOn = calculateValueOn;
    }

    @Column(name = "ItemNature")
    public byte getItemNature() {
        return itemNature;
    }

    public void setItemNature(byte itemNature) {
        this.itemNature = itemNature;
    }

    /**
     * The property name is isMultiQuantity itself, which gives the getter its doubled prefix;
     * renaming either method changes the mapped property.
     */
    @Column(name = "IsMultiQuantity")
    public boolean isIsMultiQuantity() {
        return isMultiQuantity;
    }

    public void setIsMultiQuantity(boolean isMultiQuantity) {
        this.isMultiQuantity = isMultiQuantity;
    }

    @Column(name = "CommRateType")
    public byte getCommRateType() {
        return commRateType;
    }

    public void setCommRateType(byte commRateType) {
        this.commRateType = commRateType;
    }

    @Column(name = "AllowNegativeStockFor")
    public byte getAllowNegativeStockFor() {
        return allowNegativeStockFor;
    }

    public void setAllowNegativeStockFor(byte allowNegativeStockFor) {
        this.allowNegativeStockFor = allowNegativeStockFor;
    }

    /**
     * With nullable = false, schema generation makes this column NOT NULL, and a new item writes 0
     * here unless setCommissionGroup is called.
     */
    @Column(name = "CommissionGroup", nullable = false)
    public int getCommissionGroup() {
        return this.commissionGroup;
    }

    public void setCommissionGroup(int commissionGroup) {
        this.commissionGroup = commissionGroup;
    }

}

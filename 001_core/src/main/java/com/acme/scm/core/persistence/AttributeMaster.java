/*
 * Maps one row of attribute_master, keyed by tenant, company and master code through the embedded
 * AttributeMasterId; every other property is a plain value such as a name, a flag or a small
 * numeric code. Because @EmbeddedId is placed on a getter, JPA uses property access, so each
 * getter/setter pair is a persistent property and annotations on fields would be ignored. The
 * class has no behaviour of its own; all reading and writing goes through the getters and setters.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

@Entity
@Table(name = "attribute_master")
@SelectBeforeUpdate
@DynamicUpdate
public class AttributeMaster implements Serializable, BaseEntityForSCM {

    /**
     * Row identity; Hibernate relies on AttributeMasterId.equals and hashCode to match instances
     * of the same row within a session.
     */
    private AttributeMasterId id;
    private String name;
    private byte dataType;
    private byte entryMode;
    private byte useInBatchCreation;
    private String specialStatusTag;
    private boolean cancelFlag;
    private String picture;
    private byte origin;
    private byte dataEntry;
    private int length;
    private byte decimalPts;
    private byte selectionListValueScope;
    private byte selectionListRecordCreation;
    private boolean regenerationRequired;
    private int applicationCode;
    private int componentCode;
    private int masterType;
    private int masterFieldNo;
    private String componentName;
    private String masterName;
    private String masterFieldName;
    private boolean rangeAttributeFlag;
    private String shortName;

    /**
     * JPA instantiates the entity through this constructor when loading rows; fields start at 0,
     * false or null until populated.
     */
    public AttributeMaster() {}

    @EmbeddedId

    @AttributeOverrides({
            // These overrides take precedence over the @Column annotations inside
            // AttributeMasterId, so a key column name for this table has to be changed here.
            @AttributeOverride(name = "tenantCode", column = @Column(name = "TenantCode",
                    nullable = false)),
            @AttributeOverride(name = "compCode", column = @Column(name = "CompCode",
                    nullable = false)),
            @AttributeOverride(name = "masterCode", column = @Column(name = "MasterCode",
                    nullable = false))})
    public AttributeMasterId getId() {
        return this.id;
    }

    public void setId(AttributeMasterId id) {
        this.id = id;
    }

    /**
     * Length 20 is a schema hint; the setter does no check, so a longer name is only rejected, if
     * at all, by the database on flush.
     */
    @Column(name = "Name", nullable = false, length = 20)
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Kept as a Java byte, so this and the other byte codes in the class must fit in -128 to 127.
     */
    @Column(name = "DataType", nullable = false)
    public byte getDataType() {
        return this.dataType;
    }

    public void setDataType(byte dataType) {
        this.dataType = dataType;
    }

    @Column(name = "EntryMode", nullable = false)
    public byte getEntryMode() {
        return this.entryMode;
    }

    public void setEntryMode(byte entryMode) {
        this.entryMode = entryMode;
    }

    @Column(name = "UseInBatchCreation", nullable = false)
    public byte getUseInBatchCreation() {
        return this.useInBatchCreation;
    }

    public void setUseInBatchCreation(byte useInBatchCreation) {
        this.useInBatchCreation = useInBatchCreation;
    }

    /**
     * Nullable and at most 10 characters; a null tag is written as NULL.
     */
    @Column(name = "SpecialStatusTag", length = 10)
    public String getSpecialStatusTag() {
        return this.specialStatusTag;
    }

    public void setSpecialStatusTag(String specialStatusTag) {
        this.specialStatusTag = specialStatusTag;
    }

    /**
     * Primitive boolean, so a freshly constructed entity is persisted with false unless the flag
     * is set.
     */
    @Column(name = "CancelFlag", nullable = false)
    public boolean isCancelFlag() {
        return this.cancelFlag;
    }

    public void setCancelFlag(boolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    @Column(name = "RangeAttributeFlag")
    public boolean isRangeAttributeFlag() {
        return rangeAttributeFlag;
    }

    public void setRangeAttributeFlag(boolean rangeAttributeFlag) {
        this.rangeAttributeFlag = rangeAttributeFlag;
    }

    /**
     * No length is given, so schema generation uses the JPA default string length of 255.
     */
    @Column(name = "Picture")
    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public byte getOrigin() {
        return origin;
    }

    public void setOrigin(byte origin) {
        this.origin = origin;
    }

    public byte getDataEntry() {
        return dataEntry;
    }

    public void setDataEntry(byte dataEntry) {
        this.dataEntry = dataEntry;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * decimalPts and length are stored exactly as given; nothing here relates the two or checks
     * their ranges.
     */
    public byte getDecimalPts() {
        return decimalPts;
    }

    public void setDecimalPts(byte decimalPts) {
        this.decimalPts = decimalPts;
    }

    public byte getSelectionListValueScope() {
        return selectionListValueScope;
    }

    public void setSelectionListValueScope(byte selectionListValueScope) {
        this.selectionListValueScope = selectionListValueScope;
    }

    public byte getSelectionListRecordCreation() {
        return selectionListRecordCreation;
    }

    public void setSelectionListRecordCreation(byte selectionListRecordCreation) {
        this.selectionListRecordCreation = selectionListRecordCreation;
    }

    public boolean isRegenerationRequired() {
        return regenerationRequired;
    }

    public void setRegenerationRequired(boolean regenerationRequired) {
        this.regenerationRequired = regenerationRequired;
    }

    public int getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(int applicationCode) {
        this.applicationCode = applicationCode;
    }

    public int getComponentCode() {
        return componentCode;
    }

    public void setComponentCode(int componentCode) {
        this.componentCode = componentCode;
    }

    public int getMasterType() {
        return masterType;
    }

    public void setMasterType(int masterType) {
        this.masterType = masterType;
    }

    public int getMasterFieldNo() {
        return masterFieldNo;
    }

    public void setMasterFieldNo(int masterFieldNo) {
        this.masterFieldNo = masterFieldNo;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getMasterFieldName() {
        return masterFieldName;
    }

    public void setMasterFieldName(String masterFieldName) {
        this.masterFieldName = masterFieldName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }



}

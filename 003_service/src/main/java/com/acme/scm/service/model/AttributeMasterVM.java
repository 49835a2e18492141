/*
 * Holds one attribute master's settings as a plain mutable bean with no logic beyond field access.
 * Most coded settings appear twice, as a byte code and a separate String, such as dataType with
 * dataTypeStr and origin with originStr. Each setter writes only its own field, so a caller that
 * changes a code must set the matching text as well. componentCode, masterType and masterFieldNo
 * sit beside componentName, masterName and masterFieldName, and purposeList holds rows as maps.
 */
package com.acme.scm.service.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AttributeMasterVM {
    /**
     * Nothing assigns defaults except purposeList, so unset int and byte fields read as 0, strings
     * as null and cancelFlag as false.
     */
    private int masterCode;
    private String name;
    /**
     * Byte fields hold values from -128 to 127. dataTypeStr is not derived from dataType; both are
     * stored as given.
     */
    private byte dataType;
    private String dataTypeStr;
    private byte entryMode;
    private String entryModeStr;
    /**
     * The getter is named isCancelFlag, so bean tools see a boolean property called cancelFlag.
     */
    private boolean cancelFlag;
    private byte origin;
    private String originStr;
    private byte dataEntry;
    private String dataEntryStr;
    /**
     * length is an int and decimalPts a byte; neither has a text partner, and neither is checked
     * against the other or against any range.
     */
    private int length;
    private byte decimalPts;
    private byte selectionListValueScope;
    private String selectionListValueScopeStr;
    private byte selectionListRecordCreation;
    private String selectionListRecordCreationStr;
    private byte regenerationRequired;
    private String regenerationRequiredStr;
    private int componentCode;
    private int masterType;
    private int masterFieldNo;
    private String componentName;
    private String masterName;
    private String masterFieldName;
    /**
     * rangeAttributeFlag's text partner is isRangeAttrStr. Its getter getIsRangeAttrStr exposes a
     * bean property named isRangeAttrStr.
     */
    private byte rangeAttributeFlag;
    private String isRangeAttrStr;
    /**
     * useInBtch has no text partner.
     */
    private byte useInBtch; 
    /**
     * shortName and name are set separately; neither is filled from the other.
     */
    private String shortName;
    public byte getRangeAttributeFlag() {
          return rangeAttributeFlag;
    }

    public void setRangeAttributeFlag(byte rangeAttributeFlag) {
          this.rangeAttributeFlag = rangeAttributeFlag;
    }

    public String getIsRangeAttrStr() {
          return isRangeAttrStr;
    }

    public void setIsRangeAttrStr(String isRangeAttrStr) {
          this.isRangeAttrStr = isRangeAttrStr;
    }
    /**
     * Starts as an empty ArrayList, so getPurposeList returns a list until setPurposeList is given
     * null.
     */
    private List<Map<String,Object>> purposeList = new ArrayList<>();
    
    public int getMasterCode() {
        return masterCode;
    }
    public void setMasterCode(int masterCode) {
        this.masterCode = masterCode;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public byte getDataType() {
        return dataType;
    }
    public void setDataType(byte dataType) {
        this.dataType = dataType;
    }
    public String getDataTypeStr() {
        return dataTypeStr;
    }
    public void setDataTypeStr(String dataTypeStr) {
        this.dataTypeStr = dataTypeStr;
    }
    public byte getEntryMode() {
        return entryMode;
    }
    public void setEntryMode(byte entryMode) {
        this.entryMode = entryMode;
    }
    public String getEntryModeStr() {
        return entryModeStr;
    }
    public void setEntryModeStr(String entryModeStr) {
        this.entryModeStr = entryModeStr;
    }
    public boolean isCancelFlag() {
        return cancelFlag;
    }
    public void setCancelFlag(boolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }
    public byte getOrigin() {
        return origin;
    }
    public void setOrigin(byte origin) {
        this.origin = origin;
    }
    public String getOriginStr() {
        return originStr;
    }
    public void setOriginStr(String originStr) {
        this.originStr = originStr;
    }
    public byte getDataEntry() {
        return dataEntry;
    }
    public void setDataEntry(byte dataEntry) {
        this.dataEntry = dataEntry;
    }
    public String getDataEntryStr() {
        return dataEntryStr;
    }
    public void setDataEntryStr(String dataEntryStr) {
        this.dataEntryStr = dataEntryStr;
    }
    public int getLength() {
        return length;
    }
    public void setLength(int length) {
        this.length = length;
    }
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
    public String getSelectionListValueScopeStr() {
        return selectionListValueScopeStr;
    }
    public void setSelectionListValueScopeStr(String selectionListValueScopeStr) {
        this.selectionListValueScopeStr = selectionListValueScopeStr;
    }
    public byte getSelectionListRecordCreation() {
        return selectionListRecordCreation;
    }
    public void setSelectionListRecordCreation(byte selectionListRecordCreation) {
        this.selectionListRecordCreation = selectionListRecordCreation;
    }
    public String getSelectionListRecordCreationStr() {
        return selectionListRecordCreationStr;
    }
    public void setSelectionListRecordCreationStr(String selectionListRecordCreationStr) {
        this.selectionListRecordCreationStr = selectionListRecordCreationStr;
    }
    public byte getRegenerationRequired() {
        return regenerationRequired;
    }
    public void setRegenerationRequired(byte regenerationRequired) {
        this.regenerationRequired = regenerationRequired;
    }
    public String getRegenerationRequiredStr() {
        return regenerationRequiredStr;
    }
    public void setRegenerationRequiredStr(String regenerationRequiredStr) {
        this.regenerationRequiredStr = regenerationRequiredStr;
    }
    /**
     * Returns the held list itself, so changes made by the caller show up in this object. The
     * setter likewise keeps the caller's list instead of a copy.
     */
    public List<Map<String, Object>> getPurposeList() {
        return purposeList;
    }
    public void setPurposeList(List<Map<String, Object>> purposeList) {
        this.purposeList = purposeList;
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

	public byte getUseInBtch() {
		return useInBtch;
	}

	public void setUseInBtch(byte useInBtch) {
		this.useInBtch = useInBtch;
	}
	
    
}

/*
 * Describes one item attribute definition: a code, a name, a lookup code, two value strings and
 * one boolean option.
 */
package com.acme.scm.service.model;

public class ScmItemAttributeDefinitionViewModel {
    /**
     * option1 backs two accessor pairs, isOption/setOption and isOption1/setOption1. A bean reader
     * therefore sees both an option and an option1 property, and setting either one changes the
     * value both getters return; for example, setOption(true) makes isOption1() return true.
     */
    private boolean option1;
    private int attributeCode;
    private String attributeName;
    private String attributeValue;
    private int attributeLookupCode;
    /**
     * attributeValue1 is a separate field from attributeValue, and neither setter touches the
     * other.
     */
    private String attributeValue1;

    public boolean isOption() {
        return option1;
    }

    public void setOption(boolean option) {
        option1 = option;
    }

    public int getAttributeCode() {
        return attributeCode;
    }

    public void setAttributeCode(int attributeCode) {
        this.attributeCode = attributeCode;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public int getAttributeLookupCode() {
        return attributeLookupCode;
    }

    public void setAttributeLookupCode(int attributeLookupCode) {
        this.attributeLookupCode = attributeLookupCode;
    }

    public boolean isOption1() {
        return option1;
    }

    public void setOption1(boolean option1) {
        this.option1 = option1;
    }

    public String getAttributeValue1() {
        return attributeValue1;
    }

    public void setAttributeValue1(String attributeValue1) {
        this.attributeValue1 = attributeValue1;
    }
}

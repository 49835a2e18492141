package com.acme.scm.service.poRequistionExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}PORequisitionMainTable"/>
 *         &lt;element ref="{}ConsiladatedRequisitionDetailsTable" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}BranchWiseRequisitionDetailsTable" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "poRequisitionMainTable",
    "consiladatedRequisitionDetailsTable",
    "branchWiseRequisitionDetailsTable"
})
@XmlRootElement(name = "PORequistionDetailsExport")
public class PORequistionDetailsExport {

    // Access is by field, so these annotations, not the getters and setters, set the element
    // names, and every name in propOrder must match a Java field name exactly. Renaming a field
    // without updating propOrder, or adding a field that is left out of it, makes JAXBContext
    // creation fail.
    @XmlElement(name = "PORequisitionMainTable", required = true)
    protected PORequisitionMainTable poRequisitionMainTable;
    // Each entry is written as one element in list order, duplicates included, and propOrder puts
    // all consolidated rows before any branch-wise row. A null list and an empty list both write
    // nothing, and reading such a document gives back an empty list either way.
    @XmlElement(name = "ConsiladatedRequisitionDetailsTable")
    protected List<ConsiladatedRequisitionDetailsTable> consiladatedRequisitionDetailsTable;
    // Element names are matched exactly, case included, when reading. A document that spells this
    // element differently leaves the list empty rather than causing an error.
    @XmlElement(name = "BranchWiseRequisitionDetailsTable")
    protected List<BranchWiseRequisitionDetailsTable> branchWiseRequisitionDetailsTable;

    public void setConsiladatedRequisitionDetailsTable(List<ConsiladatedRequisitionDetailsTable> value) {
        // The caller's list is stored as it is, not copied, so later changes to that list show up
        // in the next marshal. Passing null is allowed, and the getter then starts a new empty
        // list.
        this.consiladatedRequisitionDetailsTable = value;
    }

    public void setBranchWiseRequisitionDetailsTable(List<BranchWiseRequisitionDetailsTable> value) {
        // Same rules as the consolidated setter: no copy is taken, and null means the next get
        // creates a new empty list.
        this.branchWiseRequisitionDetailsTable = value;
    }

    /**
     * Gets the value of the poRequisitionMainTable property.
     * 
     * @return possible object is {@link PORequisitionMainTable }
     * 
     */
    public PORequisitionMainTable getPORequisitionMainTable() {
        // Returns null until a main table is set; unlike the list getters, nothing is created
        // here. required = true on the field is not enforced when marshalling, so a null main
        // table is simply left out of the document.
        return poRequisitionMainTable;
    }

    /**
     * Sets the value of the poRequisitionMainTable property.
     * 
     * @param value allowed object is {@link PORequisitionMainTable }
     * 
     */
    public void setPORequisitionMainTable(PORequisitionMainTable value) {
        // The object is kept by reference, so changes made to it after this call still show up
        // when the document is marshalled.
        this.poRequisitionMainTable = value;
    }

    /**
     * Gets the value of the consiladatedRequisitionDetailsTable property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getConsiladatedRequisitionDetailsTable().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConsiladatedRequisitionDetailsTable }
     * 
     * 
     */
    public List<ConsiladatedRequisitionDetailsTable> getConsiladatedRequisitionDetailsTable() {
        // The list is created on first access, so this getter never returns null, even on a fresh
        // object or after null was set. Code in this class that reads the field directly can still
        // see null.
        if (consiladatedRequisitionDetailsTable == null) {
            consiladatedRequisitionDetailsTable = new ArrayList<ConsiladatedRequisitionDetailsTable>();
        }
        return this.consiladatedRequisitionDetailsTable;
    }

    /**
     * Gets the value of the branchWiseRequisitionDetailsTable property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getBranchWiseRequisitionDetailsTable().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BranchWiseRequisitionDetailsTable }
     * 
     * 
     */
    public List<BranchWiseRequisitionDetailsTable> getBranchWiseRequisitionDetailsTable() {
        // This list uses the same lazy creation as the consolidated list. Rows read from a
        // document are added through the field, so this getter returns them.
        if (branchWiseRequisitionDetailsTable == null) {
            branchWiseRequisitionDetailsTable = new ArrayList<BranchWiseRequisitionDetailsTable>();
        }
        return this.branchWiseRequisitionDetailsTable;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}OwnCode"/>
     *         &lt;element ref="{}RequisitionOwnCode"/>
     *         &lt;element ref="{}BranchCode"/>
     *         &lt;element ref="{}BranchName"/>
     *         &lt;element ref="{}Quantity"/>
     *         &lt;element ref="{}InvGrossQty"/>
     *         &lt;element ref="{}InvNetQty"/>
     *         &lt;element ref="{}InvPcsQty"/>
     *         &lt;element ref="{}OrderQuantity"/>
     *         &lt;element ref="{}BranchReorder"/>
     *         &lt;element ref="{}RequiredQty"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ownCode",
        "requisitionOwnCode",
        "branchCode",
        "branchName",
        "quantity",
        "invGrossQty",
        "invNetQty",
        "invPcsQty",
        "orderQuantity",
        "branchReorder",
        "requiredQty"
    })
    public static class BranchWiseRequisitionDetailsTable {

        // This type has no XmlRootElement, so it can only be marshalled inside
        // PORequistionDetailsExport, not as a document of its own. Primitive fields like this one
        // are always written, so an unset code appears as 0, and a missing element on reading also
        // leaves 0. The two cases cannot be told apart.
        @XmlElement(name = "OwnCode")
        protected long ownCode;
        @XmlElement(name = "RequisitionOwnCode")
        protected long requisitionOwnCode;
        // BranchCode is an int, so a number outside -2147483648 to 2147483647 in the document
        // cannot be read into it.
        @XmlElement(name = "BranchCode")
        protected int branchCode;
        // The branch name is written as given, with characters special to XML escaped by the
        // marshaller; null leaves the element out.
        @XmlElement(name = "BranchName", required = true)
        protected String branchName;
        // BigDecimal values are written in plain notation with their scale kept: new
        // BigDecimal("2.50") is written as 2.50, and new BigDecimal("1E+3") as 1000. required =
        // true is not enforced when marshalling, so a null value just leaves the element out.
        @XmlElement(name = "Quantity", required = true)
        protected BigDecimal quantity;
        @XmlElement(name = "InvGrossQty", required = true)
        protected BigDecimal invGrossQty;
        @XmlElement(name = "InvNetQty", required = true)
        protected BigDecimal invNetQty;
        @XmlElement(name = "InvPcsQty", required = true)
        protected BigDecimal invPcsQty;
        @XmlElement(name = "OrderQuantity", required = true)
        protected BigDecimal orderQuantity;
        @XmlElement(name = "BranchReorder", required = true)
        protected BigDecimal branchReorder;
        @XmlElement(name = "RequiredQty", required = true)
        protected BigDecimal requiredQty;

        /**
         * Gets the value of the ownCode property.
         * 
         */
        public long getOwnCode() {
            return ownCode;
        }

        /**
         * Sets the value of the ownCode property.
         * 
         */
        public void setOwnCode(long value) {
            this.ownCode = value;
        }

        /**
         * Gets the value of the requisitionOwnCode property.
         * 
         */
        public long getRequisitionOwnCode() {
            return requisitionOwnCode;
        }

        /**
         * Sets the value of the requisitionOwnCode property.
         * 
         */
        public void setRequisitionOwnCode(long value) {
            this.requisitionOwnCode = value;
        }

        /**
         * Gets the value of the branchCode property.
         * 
         */
        public int getBranchCode() {
            return branchCode;
        }

        /**
         * Sets the value of the branchCode property.
         * 
         */
        public void setBranchCode(int value) {
            this.branchCode = value;
        }

        /**
         * Gets the value of the branchName property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getBranchName() {
            return branchName;
        }

        /**
         * Sets the value of the branchName property.
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setBranchName(String value) {
            this.branchName = value;
        }

        /**
         * Gets the value of the quantity property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getQuantity() {
            return quantity;
        }

        /**
         * Sets the value of the quantity property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setQuantity(BigDecimal value) {
            this.quantity = value;
        }

        /**
         * Gets the value of the invGrossQty property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getInvGrossQty() {
            return invGrossQty;
        }

        /**
         * Sets the value of the invGrossQty property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setInvGrossQty(BigDecimal value) {
            this.invGrossQty = value;
        }

        /**
         * Gets the value of the invNetQty property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getInvNetQty() {
            return invNetQty;
        }

        /**
         * Sets the value of the invNetQty property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setInvNetQty(BigDecimal value) {
            this.invNetQty = value;
        }

        /**
         * Gets the value of the invPcsQty property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getInvPcsQty() {
            return invPcsQty;
        }

        /**
         * Sets the value of the invPcsQty property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setInvPcsQty(BigDecimal value) {
            this.invPcsQty = value;
        }

        /**
         * Gets the value of the orderQuantity property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getOrderQuantity() {
            return orderQuantity;
        }

        /**
         * Sets the value of the orderQuantity property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setOrderQuantity(BigDecimal value) {
            this.orderQuantity = value;
        }

        /**
         * Gets the value of the branchReorder property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getBranchReorder() {
            return branchReorder;
        }

        /**
         * Sets the value of the branchReorder property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setBranchReorder(BigDecimal value) {
            this.branchReorder = value;
        }

        /**
         * Gets the value of the requiredQty property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getRequiredQty() {
            return requiredQty;
        }

        /**
         * Sets the value of the requiredQty property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setRequiredQty(BigDecimal value) {
            this.requiredQty = value;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}OwnCode"/>
     *         &lt;element ref="{}MainRequisitionOwnCode"/>
     *         &lt;element ref="{}ScmItemCode"/>
     *         &lt;element ref="{}ItemCode"/>
     *         &lt;element ref="{}CategoryCode"/>
     *         &lt;element ref="{}Purity"/>
     *         &lt;element ref="{}PurityCode"/>
     *         &lt;element ref="{}FromWt"/>
     *         &lt;element ref="{}ToWt"/>
     *         &lt;element ref="{}AllowDiffPurity"/>
     *         &lt;element ref="{}SizeRange"/>
     *         &lt;element ref="{}SupplierCode"/>
     *         &lt;element ref="{}SupplierName"/>
     *         &lt;element ref="{}DeliveryDays"/>
     *         &lt;element ref="{}MinOrderQty"/>
     *         &lt;element ref="{}BranchStock"/>
     *         &lt;element ref="{}ReorderLevel"/>
     *         &lt;element ref="{}OrderQuantity"/>
     *         &lt;element ref="{}Quantity"/>
     *         &lt;element ref="{}HOStock"/>
     *         &lt;element ref="{}HOReorderLevel"/>
     *         &lt;element ref="{}PendingPos"/>
     *         &lt;element ref="{}SampleRepairStock"/>
     *         &lt;element ref="{}CurrentStatus"/>
     *         &lt;element ref="{}AttQty"/>
     *         &lt;element ref="{}Required"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ownCode",
        "mainRequisitionOwnCode",
        "scmItemCode",
        "itemCode",
        "categoryCode",
        "purity",
        "purityCode",
        "fromWt",
        "toWt",
        "allowDiffPurity",
        "sizeRange",
        "supplierCode",
        "supplierName",
        "deliveryDays",
        "minOrderQty",
        "branchStock",
        "reorderLevel",
        "orderQuantity",
        "quantity",
        "hoStock",
        "hoReorderLevel",
        "pendingPos",
        "sampleRepairStock",
        "currentStatus",
        "attQty",
        "required"
    })
    public static class ConsiladatedRequisitionDetailsTable {

        // Like the branch-wise rows, this type has no XmlRootElement and is marshalled only inside
        // PORequistionDetailsExport. Output order follows propOrder, so OrderQuantity is always
        // written before Quantity, whatever order the setters were called in.
        @XmlElement(name = "OwnCode")
        protected long ownCode;
        // This has the same type as OwnCode in PORequisitionMainTable, so any value held there
        // fits here without narrowing.
        @XmlElement(name = "MainRequisitionOwnCode")
        protected long mainRequisitionOwnCode;
        @XmlElement(name = "ScmItemCode")
        protected int scmItemCode;
        @XmlElement(name = "ItemCode")
        protected int itemCode;
        @XmlElement(name = "CategoryCode")
        protected int categoryCode;
        // Purity is a BigDecimal while PurityCode below is an int, so only this field keeps
        // fractional values.
        @XmlElement(name = "Purity", required = true)
        protected BigDecimal purity;
        @XmlElement(name = "PurityCode")
        protected int purityCode;
        @XmlElement(name = "FromWt", required = true)
        protected BigDecimal fromWt;
        @XmlElement(name = "ToWt", required = true)
        protected BigDecimal toWt;
        // Booleans are written as true or false. On reading, XML Schema also accepts 1 and 0, and
        // a missing element leaves false.
        @XmlElement(name = "AllowDiffPurity")
        protected boolean allowDiffPurity;
        @XmlElement(name = "SizeRange", required = true)
        protected String sizeRange;
        @XmlElement(name = "SupplierCode")
        protected int supplierCode;
        @XmlElement(name = "SupplierName", required = true)
        protected String supplierName;
        @XmlElement(name = "DeliveryDays")
        protected int deliveryDays;
        // MinOrderQty and BranchStock are ints, unlike the BigDecimal quantities around them. A
        // fractional value such as 2.5 in the document cannot be read into them.
        @XmlElement(name = "MinOrderQty")
        protected int minOrderQty;
        @XmlElement(name = "BranchStock")
        protected int branchStock;
        @XmlElement(name = "ReorderLevel", required = true)
        protected BigDecimal reorderLevel;
        @XmlElement(name = "OrderQuantity", required = true)
        protected BigDecimal orderQuantity;
        @XmlElement(name = "Quantity", required = true)
        protected BigDecimal quantity;
        @XmlElement(name = "HOStock", required = true)
        protected BigDecimal hoStock;
        @XmlElement(name = "HOReorderLevel", required = true)
        protected BigDecimal hoReorderLevel;
        @XmlElement(name = "PendingPos", required = true)
        protected BigDecimal pendingPos;
        @XmlElement(name = "SampleRepairStock", required = true)
        protected BigDecimal sampleRepairStock;
        // A missing CurrentStatus element reads as false, the same as an explicit false.
        @XmlElement(name = "CurrentStatus")
        protected boolean currentStatus;
        @XmlElement(name = "AttQty", required = true)
        protected BigDecimal attQty;
        // The field name Required is separate from the required = true attribute on its
        // annotation. The attribute only marks the element as expected and does not depend on the
        // field's value.
        @XmlElement(name = "Required", required = true)
        protected BigDecimal required;

        /**
         * Gets the value of the ownCode property.
         * 
         */
        public long getOwnCode() {
            return ownCode;
        }

        /**
         * Sets the value of the ownCode property.
         * 
         */
        public void setOwnCode(long value) {
            this.ownCode = value;
        }

        /**
         * Gets the value of the mainRequisitionOwnCode property.
         * 
         */
        public long getMainRequisitionOwnCode() {
            return mainRequisitionOwnCode;
        }

        /**
         * Sets the value of the mainRequisitionOwnCode property.
         * 
         */
        public void setMainRequisitionOwnCode(long value) {
            this.mainRequisitionOwnCode = value;
        }

        /**
         * Gets the value of the scmItemCode property.
         * 
         */
        public int getScmItemCode() {
            return scmItemCode;
        }

        /**
         * Sets the value of the scmItemCode property.
         * 
         */
        public void setScmItemCode(int value) {
            this.scmItemCode = value;
        }

        /**
         * Gets the value of the itemCode property.
         * 
         */
        public int getItemCode() {
            return itemCode;
        }

        /**
         * Sets the value of the itemCode property.
         * 
         */
        public void setItemCode(int value) {
            this.itemCode = value;
        }

        /**
         * Gets the value of the categoryCode property.
         * 
         */
        public int getCategoryCode() {
            return categoryCode;
        }

        /**
         * Sets the value of the categoryCode property.
         * 
         */
        public void setCategoryCode(int value) {
            this.categoryCode = value;
        }

        /**
         * Gets the value of the purity property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getPurity() {
            return purity;
        }

        /**
         * Sets the value of the purity property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setPurity(BigDecimal value) {
            this.purity = value;
        }

        /**
         * Gets the value of the purityCode property.
         * 
         */
        public int getPurityCode() {
            return purityCode;
        }

        /**
         * Sets the value of the purityCode property.
         * 
         */
        public void setPurityCode(int value) {
            this.purityCode = value;
        }

        /**
         * Gets the value of the fromWt property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getFromWt() {
            return fromWt;
        }

        /**
         * Sets the value of the fromWt property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setFromWt(BigDecimal value) {
            this.fromWt = value;
        }

        /**
         * Gets the value of the toWt property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getToWt() {
            return toWt;
        }

        /**
         * Sets the value of the toWt property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setToWt(BigDecimal value) {
            this.toWt = value;
        }

        /**
         * Gets the value of the allowDiffPurity property.
         * 
         */
        public boolean isAllowDiffPurity() {
            return allowDiffPurity;
        }

        /**
         * Sets the value of the allowDiffPurity property.
         * 
         */
        public void setAllowDiffPurity(boolean value) {
            this.allowDiffPurity = value;
        }

        /**
         * Gets the value of the sizeRange property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getSizeRange() {
            return sizeRange;
        }

        /**
         * Sets the value of the sizeRange property.
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setSizeRange(String value) {
            this.sizeRange = value;
        }

        /**
         * Gets the value of the supplierCode property.
         * 
         */
        public int getSupplierCode() {
            return supplierCode;
        }

        /**
         * Sets the value of the supplierCode property.
         * 
         */
        public void setSupplierCode(int value) {
            this.supplierCode = value;
        }

        /**
         * Gets the value of the supplierName property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getSupplierName() {
            return supplierName;
        }

        /**
         * Sets the value of the supplierName property.
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setSupplierName(String value) {
            this.supplierName = value;
        }

        /**
         * Gets the value of the deliveryDays property.
         * 
         */
        public int getDeliveryDays() {
            return deliveryDays;
        }

        /**
         * Sets the value of the deliveryDays property.
         * 
         */
        public void setDeliveryDays(int value) {
            this.deliveryDays = value;
        }

        /**
         * Gets the value of the minOrderQty property.
         * 
         */
        public int getMinOrderQty() {
            return minOrderQty;
        }

        /**
         * Sets the value of the minOrderQty property.
         * 
         */
        public void setMinOrderQty(int value) {
            this.minOrderQty = value;
        }

        /**
         * Gets the value of the branchStock property.
         * 
         */
        public int getBranchStock() {
            return branchStock;
        }

        /**
         * Sets the value of the branchStock property.
         * 
         */
        public void setBranchStock(int value) {
            this.branchStock = value;
        }

        /**
         * Gets the value of the reorderLevel property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getReorderLevel() {
            return reorderLevel;
        }

        /**
         * Sets the value of the reorderLevel property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setReorderLevel(BigDecimal value) {
            this.reorderLevel = value;
        }

        /**
         * Gets the value of the orderQuantity property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getOrderQuantity() {
            return orderQuantity;
        }

        /**
         * Sets the value of the orderQuantity property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setOrderQuantity(BigDecimal value) {
            this.orderQuantity = value;
        }

        /**
         * Gets the value of the quantity property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getQuantity() {
            return quantity;
        }

        /**
         * Sets the value of the quantity property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setQuantity(BigDecimal value) {
            this.quantity = value;
        }

        /**
         * Gets the value of the hoStock property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getHOStock() {
            return hoStock;
        }

        /**
         * Sets the value of the hoStock property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setHOStock(BigDecimal value) {
            this.hoStock = value;
        }

        /**
         * Gets the value of the hoReorderLevel property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getHOReorderLevel() {
            return hoReorderLevel;
        }

        /**
         * Sets the value of the hoReorderLevel property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setHOReorderLevel(BigDecimal value) {
            this.hoReorderLevel = value;
        }

        /**
         * Gets the value of the pendingPos property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getPendingPos() {
            return pendingPos;
        }

        /**
         * Sets the value of the pendingPos property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setPendingPos(BigDecimal value) {
            this.pendingPos = value;
        }

        /**
         * Gets the value of the sampleRepairStock property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getSampleRepairStock() {
            return sampleRepairStock;
        }

        /**
         * Sets the value of the sampleRepairStock property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setSampleRepairStock(BigDecimal value) {
            this.sampleRepairStock = value;
        }

        /**
         * Gets the value of the currentStatus property.
         * 
         */
        public boolean isCurrentStatus() {
            return currentStatus;
        }

        /**
         * Sets the value of the currentStatus property.
         * 
         */
        public void setCurrentStatus(boolean value) {
            this.currentStatus = value;
        }

        /**
         * Gets the value of the attQty property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getAttQty() {
            return attQty;
        }

        /**
         * Sets the value of the attQty property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setAttQty(BigDecimal value) {
            this.attQty = value;
        }

        /**
         * Gets the value of the required property.
         * 
         * @return possible object is {@link BigDecimal }
         * 
         */
        public BigDecimal getRequired() {
            return required;
        }

        /**
         * Sets the value of the required property.
         * 
         * @param value allowed object is {@link BigDecimal }
         * 
         */
        public void setRequired(BigDecimal value) {
            this.required = value;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}CompCode"/>
     *         &lt;element ref="{}TenantCode"/>
     *         &lt;element ref="{}RequisitionNo"/>
     *         &lt;element ref="{}OwnCode"/>
     *         &lt;element ref="{}EntryDate"/>
     *         &lt;element ref="{}GenerationMode"/>
     *         &lt;element ref="{}Parameter"/>
     *         &lt;element ref="{}ItemGroup"/>
     *         &lt;element ref="{}UserCode"/>
     *         &lt;element ref="{}UserName"/>
     *         &lt;element ref="{}Narration"/>
     *         &lt;element ref="{}SeasonCode"/>
     *         &lt;element ref="{}SupplierCode"/>
     *         &lt;element ref="{}CompleteReq"/>
     *         &lt;element ref="{}IsCompleteFlag"/>
     *         &lt;element ref="{}CreationDateTime"/>
     *         &lt;element ref="{}IsImported"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "compCode",
        "tenantCode",
        "requisitionNo",
        "ownCode",
        "entryDate",
        "generationMode",
        "parameter",
        "itemGroup",
        "userCode",
        "userName",
        "narration",
        "seasonCode",
        "supplierCode",
        "completeReq",
        "isCompleteFlag",
        "creationDateTime",
        "isImported"
    })
    public static class PORequisitionMainTable {

        // The codes in this table are ints while OwnCode is a long, so a value above 2147483647
        // fits only in OwnCode.
        @XmlElement(name = "CompCode")
        protected int compCode;
        @XmlElement(name = "TenantCode")
        protected int tenantCode;
        @XmlElement(name = "RequisitionNo")
        protected int requisitionNo;
        // OwnCode is used as an element name in all three tables. Each sits inside its own parent
        // element, so the names do not clash.
        @XmlElement(name = "OwnCode")
        protected long ownCode;
        // EntryDate is a plain string, so no date format is checked or converted. The text is
        // written exactly as set and read back unchanged.
        @XmlElement(name = "EntryDate", required = true)
        protected String entryDate;
        // A byte holds only -128 to 127. A larger number in the document, such as 200, does not
        // fit and cannot be read into this field.
        @XmlElement(name = "GenerationMode")
        protected byte generationMode;
        // Parameter has the same -128 to 127 range as GenerationMode.
        @XmlElement(name = "Parameter")
        protected byte parameter;
        @XmlElement(name = "ItemGroup")
        protected int itemGroup;
        @XmlElement(name = "UserCode")
        protected int userCode;
        @XmlElement(name = "UserName", required = true)
        protected String userName;
        // Narration is written as given, with characters special to XML escaped. An empty string
        // writes an empty element, while null writes none.
        @XmlElement(name = "Narration", required = true)
        protected String narration;
        @XmlElement(name = "SeasonCode")
        protected int seasonCode;
        @XmlElement(name = "SupplierCode")
        protected int supplierCode;
        @XmlElement(name = "CompleteReq")
        protected boolean completeReq;
        // The field name already starts with "is", which is why its getter is isIsCompleteFlag.
        // The element name comes from this annotation, so renaming the getter does not change the
        // XML.
        @XmlElement(name = "IsCompleteFlag")
        protected boolean isCompleteFlag;
        // Like EntryDate, CreationDateTime is free text with no format applied in either
        // direction.
        @XmlElement(name = "CreationDateTime", required = true)
        protected String creationDateTime;
        // IsImported is a string rather than a boolean, so any text is accepted and written
        // unchanged, and null leaves the element out.
        @XmlElement(name = "IsImported", required = true)
        protected String isImported;

        /**
         * Gets the value of the compCode property.
         * 
         */
        public int getCompCode() {
            return compCode;
        }

        /**
         * Sets the value of the compCode property.
         * 
         */
        public void setCompCode(int value) {
            this.compCode = value;
        }

        /**
         * Gets the value of the tenantCode property.
         * 
         */
        public int getTenantCode() {
            return tenantCode;
        }

        /**
         * Sets the value of the tenantCode property.
         * 
         */
        public void setTenantCode(int value) {
            this.tenantCode = value;
        }

        /**
         * Gets the value of the requisitionNo property.
         * 
         */
        public int getRequisitionNo() {
            return requisitionNo;
        }

        /**
         * Sets the value of the requisitionNo property.
         * 
         */
        public void setRequisitionNo(int value) {
            this.requisitionNo = value;
        }

        /**
         * Gets the value of the ownCode property.
         * 
         */
        public long getOwnCode() {
            return ownCode;
        }

        /**
         * Sets the value of the ownCode property.
         * 
         */
        public void setOwnCode(long value) {
            this.ownCode = value;
        }

        /**
         * Gets the value of the entryDate property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getEntryDate() {
            return entryDate;
        }

        /**
         * Sets the value of the entryDate property.
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setEntryDate(String value) {
            this.entryDate = value;
        }

        /**
         * Gets the value of the generationMode property.
         * 
         */
        public byte getGenerationMode() {
            return generationMode;
        }

        /**
         * Sets the value of the generationMode property.
         * 
         */
        public void setGenerationMode(byte value) {
            this.generationMode = value;
        }

        /**
         * Gets the value of the parameter property.
         * 
         */
        public byte getParameter() {
            return parameter;
        }

        /**
         * Sets the value of the parameter property.
         * 
         */
        public void setParameter(byte value) {
            this.parameter = value;
        }

        /**
         * Gets the value of the itemGroup property.
         * 
         */
        public int getItemGroup() {
            return itemGroup;
        }

        /**
         * Sets the value of the itemGroup property.
         * 
         */
        public void setItemGroup(int value) {
            this.itemGroup = value;
        }

        /**
         * Gets the value of the userCode property.
         * 
         */
        public int getUserCode() {
            return userCode;
        }

        /**
         * Sets the value of the userCode property.
         * 
         */
        public void setUserCode(int value) {
            this.userCode = value;
        }

        /**
         * Gets the value of the userName property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getUserName() {
            return userName;
        }

        /**
         * Sets the value of the userName property.
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setUserName(String value) {
            this.userName = value;
        }

        /**
         * Gets the value of the narration property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getNarration() {
            return narration;
        }

        /**
         * Sets the value of the narration property.
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setNarration(String value) {
            this.narration = value;
        }

        /**
         * Gets the value of the seasonCode property.
         * 
         */
        public int getSeasonCode() {
            return seasonCode;
        }

        /**
         * Sets the value of the seasonCode property.
         * 
         */
        public void setSeasonCode(int value) {
            this.seasonCode = value;
        }

        /**
         * Gets the value of the supplierCode property.
         * 
         */
        public int getSupplierCode() {
            return supplierCode;
        }

        /**
         * Sets the value of the supplierCode property.
         * 
         */
        public void setSupplierCode(int value) {
            this.supplierCode = value;
        }

        /**
         * Gets the value of the completeReq property.
         * 
         */
        public boolean isCompleteReq() {
            return completeReq;
        }

        /**
         * Sets the value of the completeReq property.
         * 
         */
        public void setCompleteReq(boolean value) {
            this.completeReq = value;
        }

        /**
         * Gets the value of the isCompleteFlag property.
         * 
         */
        public boolean isIsCompleteFlag() {
            return isCompleteFlag;
        }

        /**
         * Sets the value of the isCompleteFlag property.
         * 
         */
        public void setIsCompleteFlag(boolean value) {
            this.isCompleteFlag = value;
        }

        /**
         * Gets the value of the creationDateTime property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCreationDateTime() {
            return creationDateTime;
        }

        /**
         * Sets the value of the creationDateTime property.
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setCreationDateTime(String value) {
            this.creationDateTime = value;
        }

        /**
         * Gets the value of the isImported property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getIsImported() {
            return isImported;
        }

        /**
         * Sets the value of the isImported property.
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setIsImported(String value) {
            this.isImported = value;
        }

    }

}

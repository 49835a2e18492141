/*
 * Maps one row of order_item_sub, an attribute entry under an OrderItem, keyed by the item's id,
 * an attribute code and a type held in OrderItemSubId. A row carries a text value and an integer
 * lookup value, and neither is required. Updating a detached instance selects the row first and
 * writes only the changed columns; unlike OrderItem, inserts list every column.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * OrderItemSub: Order Item Sub
 *
 */
@Entity
@Table(name = "order_item_sub")
@SelectBeforeUpdate
@DynamicUpdate
public class OrderItemSub implements Serializable, BaseEntityForSCM {

    // Fields

    private OrderItemSubId id;
    private OrderItem orderItem;
    private String attributeValue;
    private Integer attributeLookupValue;

    // Constructors

    /** default constructor */
    public OrderItemSub() {
    }

    /**
     * The overrides name the same columns as OrderItemSubId's own annotations; all three parts,
     * including the parent item's generated OwnCode, must be set before saving.
     */
    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="orderItemOwnCode", column=@Column(name="OrderItemOwnCode", nullable=false) ),
        @AttributeOverride(name="attributeCode", column=@Column(name="AttributeCode", nullable=false) ),
        @AttributeOverride(name="type", column=@Column(name="Type", nullable=false) ) } )
    public OrderItemSubId getId() {
        return this.id;
    }

    public void setId(OrderItemSubId id) {
        this.id = id;
    }

    /**
     * Read-only view of the parent: the join column is written through id.orderItemOwnCode, so
     * setting only this reference does not link the row.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="OrderItemOwnCode", nullable=false, insertable=false, updatable=false)
    public OrderItem getOrderItem() {
        return this.orderItem;
    }

    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    @Column(name="AttributeValue", length=100)
    public String getAttributeValue() {
        return this.attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    @Column(name="AttributeLookupValue")
    public Integer getAttributeLookupValue() {
        return this.attributeLookupValue;
    }

    public void setAttributeLookupValue(Integer attributeLookupValue) {
        this.attributeLookupValue = attributeLookupValue;
    }

}

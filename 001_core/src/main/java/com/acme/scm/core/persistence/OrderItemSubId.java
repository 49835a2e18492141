/*
 * Composite key for order_item_sub, made of the parent item id, an attribute code and a type byte;
 * keys are compared by value, so equal keys identify the same row.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * OrderItemSubId: Order Item Sub Id
 *
 */
@Embeddable
public class OrderItemSubId implements Serializable {

    // Fields

    private long orderItemOwnCode;
    private int attributeCode;
    private byte type;

    // Constructors

    /** default constructor */
    public OrderItemSubId() {
    }

    /** constructor without type */
    public OrderItemSubId(long orderItemOwnCode, int attributeCode) {
        // The type is not set here, so it keeps its default of 0 until setType is called.
        this.orderItemOwnCode = orderItemOwnCode;
        this.attributeCode = attributeCode;
    }

    // Property accessors

    @Column(name="OrderItemOwnCode", nullable=false)
    public long getOrderItemOwnCode() {
        return this.orderItemOwnCode;
    }

    public void setOrderItemOwnCode(long orderItemOwnCode) {
        this.orderItemOwnCode = orderItemOwnCode;
    }

    @Column(name="AttributeCode", nullable=false)
    public int getAttributeCode() {
        return this.attributeCode;
    }

    public void setAttributeCode(int attributeCode) {
        this.attributeCode = attributeCode;
    }

    
    @Column(name="Type", nullable=false)
    public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	/**
	 * Two keys are equal only when all three parts match; the primitives are compared with ==.
	 */
	public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof OrderItemSubId) ) return false;
		 OrderItemSubId castOther = ( OrderItemSubId ) other; 
         
		 return (this.getOrderItemOwnCode()==castOther.getOrderItemOwnCode())
 && (this.getAttributeCode()==castOther.getAttributeCode())
 && (this.getType()==castOther.getType());
   }
   
   /**
    * Mixes only the item id and attribute code, so keys that differ only by type share a hash,
    * which is still consistent with equals. The cast keeps the low 32 bits of the long. For
    * example, id 5 and code 2 give 37*17+5 = 634, then 37*634+2 = 23460.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + (int) this.getOrderItemOwnCode();
         result = 37 * result + this.getAttributeCode();
         return result;
   }   

}

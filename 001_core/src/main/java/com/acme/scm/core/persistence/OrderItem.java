/*
 * Maps one row of the order_item table to a JPA entity whose mapping annotations sit on the
 * getters, so the persistence provider reads and writes state through these accessors rather than
 * the fields. An item belongs to an OrderMain through the OrderMainOwnCode column. It is the
 * parent of OrderItemSub rows, which point back to it through their own composite key. Updating a
 * detached instance first selects the current row and then writes only the changed columns, while
 * an INSERT lists only the properties that are not null. Apart from the accessors, the only logic
 * is the constructor, which gives a few fields non-null starting values.
 */
package com.acme.scm.core.persistence;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.LinkedHashSet;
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

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.SelectBeforeUpdate;

/**
 * OrderItem: Order Item
 *
 */
@Entity
@Table(name = "order_item")
@SelectBeforeUpdate
@DynamicUpdate
@DynamicInsert
public class OrderItem implements Serializable, BaseEntityForSCM {

    // Fields

    private Long ownCode;
    /**
     * Primitive int, so it starts at 0 and can never be null; dynamic insert therefore always
     * includes it, and a caller that never sets it stores 0 instead of failing the NOT NULL rule.
     */
    private int compCode;
    /**
     * Same as compCode: a primitive that defaults to 0 and is always inserted.
     */
    private int tenantCode;
    /**
     * Parent order reference; its column is shared with orderMainOwnCode and is read-only on this
     * side, so only orderMainOwnCode decides what is stored.
     */
    private OrderMain orderMain;
    /**
     * Boxed Byte, so null is allowed and values are limited to -128..127; transactionType,
     * valueCalculationMethod and orderSlipGenerationStatus share that range.
     */
    private Byte lineItemBlockNo;
    private Integer lineItemNo;
    private Integer entryClubCode;
    private Integer entryClubPosition;
    private Integer scmItemCode;
    private Integer itemCode;
    private Integer categoryCode;
    private Byte transactionType;
    private Integer locationCode;
    private Integer labelNo;
    private String barCode;
    /**
     * Quantities are BigDecimal, so decimal values such as 1.005 are held exactly, without binary
     * rounding.
     */
    private BigDecimal qtyInPacking;
    private BigDecimal qtyInUnitGross;
    private BigDecimal qtyInUnitNet;
    private Integer packingTypeCode;
    private BigDecimal packingTypeFactor;
    private Integer unitCode;
    private BigDecimal rate;
    private Integer packingCodeForRate;
    private BigDecimal ratePackingFactor;
    private BigDecimal purity;
    private Integer purityCode;
    private BigDecimal clubbedItemAmount;
    private BigDecimal clubbedItemQtyInUnit;
    private BigDecimal clubbedItemQtyInPacking;
    private BigDecimal clubbedServiceChargesAmount;
    private BigDecimal itemAmount;
    private Integer referenceEmployeeCode;
    private Integer subcontractorCode;
    private String designNo;
    private String catalogueNo;
    private String narration;
    private Boolean currentStatus;
    /**
     * Primitive boolean, so it starts false and, unlike the boxed currentStatus, can never be
     * stored as null.
     */
    private boolean cancelFlag;
    private Byte valueCalculationMethod;
    private BigDecimal allowDiffPurity;
    private BigDecimal quantity;
    private BigDecimal otherMetalQty;
    /**
     * Starts as an empty insertion-ordered set, so a new item can be filled before saving; the
     * mapping is inverse, so adding to it writes nothing by itself.
     */
    private Set<OrderItemSub> orderItemSubs = new LinkedHashSet<OrderItemSub>(0);
    /**
     * Writable mapping of OrderMainOwnCode; set it together with orderMain, because setting only
     * the object reference leaves the stored column unchanged.
     */
    private Long orderMainOwnCode;
    private Byte orderSlipGenerationStatus;
    private String nonProcessingNarration;
    private Integer shopSampleLabelNo;
    private Integer slipPrintCount;
    private Integer orderSlipNo;
    private String orgCstName;
    private String orgCstMobNo;
    private String orgOrderNo;
    private String orgOrderRefCode;


    // Constructors

    /** default constructor */
    public OrderItem() {
    	// new BigDecimal(0.0) is exactly zero with scale 0. With dynamic insert, these non-null
    	// defaults are written on a new row instead of being left out of the INSERT.
    	allowDiffPurity = new BigDecimal(0.0);
    	quantity = new BigDecimal(0.0);
    	otherMetalQty = new BigDecimal(0.0);
    	// Empty strings rather than null, so a new row stores empty text in these four columns;
    	// code can use them without a null check until a setter stores null.
    	orgCstName = "";
    	orgCstMobNo = "";
    	orgOrderNo = "";
    	orgOrderRefCode = "";
    }

   


	/**
	 * Database-generated identity key: null until the row is inserted, and with IDENTITY Hibernate
	 * runs the INSERT at persist time to learn it. OrderItemSub keys need this value, so save the
	 * item before building their ids.
	 */
	@Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    @Column(name="OwnCode", unique=true, nullable=false)
    public Long getOwnCode() {
        return this.ownCode;
    }

    public void setOwnCode(Long ownCode) {
        this.ownCode = ownCode;
    }

    /**
     * Lazily fetched and marked insertable=false, updatable=false because getOrderMainOwnCode maps
     * the same column; only one mapping may write a column, and here it is the numeric one.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="OrderMainOwnCode", insertable=false, updatable=false)
    public OrderMain getOrderMain() {
        return this.orderMain;
    }

    /**
     * Changes only the in-memory reference; the stored foreign key follows setOrderMainOwnCode.
     */
    public void setOrderMain(OrderMain orderMain) {
        this.orderMain = orderMain;
    }

    @Column(name="LineItemBlockNo")
    public Byte getLineItemBlockNo() {
        return this.lineItemBlockNo;
    }

    public void setLineItemBlockNo(Byte lineItemBlockNo) {
        this.lineItemBlockNo = lineItemBlockNo;
    }

    @Column(name="LineItemNo")
    public Integer getLineItemNo() {
        return this.lineItemNo;
    }

    public void setLineItemNo(Integer lineItemNo) {
        this.lineItemNo = lineItemNo;
    }

    @Column(name="EntryClubCode")
    public Integer getEntryClubCode() {
        return this.entryClubCode;
    }

    public void setEntryClubCode(Integer entryClubCode) {
        this.entryClubCode = entryClubCode;
    }

    @Column(name="EntryClubPosition")
    public Integer getEntryClubPosition() {
        return this.entryClubPosition;
    }

    public void setEntryClubPosition(Integer entryClubPosition) {
        this.entryClubPosition = entryClubPosition;
    }

    @Column(name="ScmItemCode")
    public Integer getScmItemCode() {
        return this.scmItemCode;
    }

    public void setScmItemCode(Integer scmItemCode) {
        this.scmItemCode = scmItemCode;
    }

    @Column(name="ItemCode")
    public Integer getItemCode() {
        return this.itemCode;
    }

    public void setItemCode(Integer itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name="CategoryCode")
    public Integer getCategoryCode() {
        return this.categoryCode;
    }

    public void setCategoryCode(Integer categoryCode) {
        this.categoryCode = categoryCode;
    }

    @Column(name="TransactionType")
    public Byte getTransactionType() {
        return this.transactionType;
    }

    public void setTransactionType(Byte transactionType) {
        this.transactionType = transactionType;
    }

    @Column(name="LocationCode")
    public Integer getLocationCode() {
        return this.locationCode;
    }

    public void setLocationCode(Integer locationCode) {
        this.locationCode = locationCode;
    }

    @Column(name="LabelNo")
    public Integer getLabelNo() {
        return this.labelNo;
    }

    public void setLabelNo(Integer labelNo) {
        this.labelNo = labelNo;
    }

    /**
     * Length 30 sizes the generated column; the setter itself does not check length.
     */
    @Column(name="BarCode", length=30)
    public String getBarCode() {
        return this.barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    /**
     * Precision 15 with scale 3 allows 12 digits before the point and 3 after, e.g.
     * 123456789012.345; these figures shape generated schema and do no rounding in Java.
     */
    @Column(name="QtyInPacking", precision=15, scale=3)
    public BigDecimal getQtyInPacking() {
        return this.qtyInPacking;
    }

    public void setQtyInPacking(BigDecimal qtyInPacking) {
        this.qtyInPacking = qtyInPacking;
    }

    @Column(name="QtyInUnitGross", precision=15, scale=3)
    public BigDecimal getQtyInUnitGross() {
        return this.qtyInUnitGross;
    }

    public void setQtyInUnitGross(BigDecimal qtyInUnitGross) {
        this.qtyInUnitGross = qtyInUnitGross;
    }

    @Column(name="QtyInUnitNet", precision=15, scale=3)
    public BigDecimal getQtyInUnitNet() {
        return this.qtyInUnitNet;
    }

    public void setQtyInUnitNet(BigDecimal qtyInUnitNet) {
        this.qtyInUnitNet = qtyInUnitNet;
    }

    @Column(name="PackingTypeCode")
    public Integer getPackingTypeCode() {
        return this.packingTypeCode;
    }

    public void setPackingTypeCode(Integer packingTypeCode) {
        this.packingTypeCode = packingTypeCode;
    }

    /**
     * Scale 6 here, twice that of the quantities, so a factor such as 0.000125 keeps all its
     * digits.
     */
    @Column(name="PackingTypeFactor", precision=15, scale=6)
    public BigDecimal getPackingTypeFactor() {
        return this.packingTypeFactor;
    }

    public void setPackingTypeFactor(BigDecimal packingTypeFactor) {
        this.packingTypeFactor = packingTypeFactor;
    }

    @Column(name="UnitCode")
    public Integer getUnitCode() {
        return this.unitCode;
    }

    public void setUnitCode(Integer unitCode) {
        this.unitCode = unitCode;
    }

    @Column(name="Rate", precision=15, scale=3)
    public BigDecimal getRate() {
        return this.rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    @Column(name="PackingCodeForRate")
    public Integer getPackingCodeForRate() {
        return this.packingCodeForRate;
    }

    public void setPackingCodeForRate(Integer packingCodeForRate) {
        this.packingCodeForRate = packingCodeForRate;
    }

    @Column(name="RatePackingFactor", precision=15, scale=6)
    public BigDecimal getRatePackingFactor() {
        return this.ratePackingFactor;
    }

    public void setRatePackingFactor(BigDecimal ratePackingFactor) {
        this.ratePackingFactor = ratePackingFactor;
    }

    /**
     * Only precision is given, so the JPA default scale of 0 applies to generated schema.
     */
    @Column(name="Purity", precision=8)
    public BigDecimal getPurity() {
        return this.purity;
    }

    public void setPurity(BigDecimal purity) {
        this.purity = purity;
    }

    @Column(name="PurityCode")
    public Integer getPurityCode() {
        return this.purityCode;
    }

    public void setPurityCode(Integer purityCode) {
        this.purityCode = purityCode;
    }

    /**
     * The amount columns give precision 15 but no scale, so the default scale 0 applies, unlike
     * the clubbed quantities beside them, which keep three decimals.
     */
    @Column(name="ClubbedItemAmount", precision=15)
    public BigDecimal getClubbedItemAmount() {
        return this.clubbedItemAmount;
    }

    public void setClubbedItemAmount(BigDecimal clubbedItemAmount) {
        this.clubbedItemAmount = clubbedItemAmount;
    }

    @Column(name="ClubbedItemQtyInUnit", precision=15, scale=3)
    public BigDecimal getClubbedItemQtyInUnit() {
        return this.clubbedItemQtyInUnit;
    }

    public void setClubbedItemQtyInUnit(BigDecimal clubbedItemQtyInUnit) {
        this.clubbedItemQtyInUnit = clubbedItemQtyInUnit;
    }

    @Column(name="ClubbedItemQtyInPacking", precision=15, scale=3)
    public BigDecimal getClubbedItemQtyInPacking() {
        return this.clubbedItemQtyInPacking;
    }

    public void setClubbedItemQtyInPacking(BigDecimal clubbedItemQtyInPacking) {
        this.clubbedItemQtyInPacking = clubbedItemQtyInPacking;
    }

    @Column(name="ClubbedServiceChargesAmount", precision=15)
    public BigDecimal getClubbedServiceChargesAmount() {
        return this.clubbedServiceChargesAmount;
    }

    public void setClubbedServiceChargesAmount(BigDecimal clubbedServiceChargesAmount) {
        this.clubbedServiceChargesAmount = clubbedServiceChargesAmount;
    }

    @Column(name="ItemAmount", precision=15)
    public BigDecimal getItemAmount() {
        return this.itemAmount;
    }

    public void setItemAmount(BigDecimal itemAmount) {
        this.itemAmount = itemAmount;
    }

    @Column(name="ReferenceEmployeeCode")
    public Integer getReferenceEmployeeCode() {
        return this.referenceEmployeeCode;
    }

    public void setReferenceEmployeeCode(Integer referenceEmployeeCode) {
        this.referenceEmployeeCode = referenceEmployeeCode;
    }

    @Column(name="SubcontractorCode")
    public Integer getSubcontractorCode() {
        return this.subcontractorCode;
    }

    public void setSubcontractorCode(Integer subcontractorCode) {
        this.subcontractorCode = subcontractorCode;
    }

    @Column(name="DesignNo", length=30)
    public String getDesignNo() {
        return this.designNo;
    }

    public void setDesignNo(String designNo) {
        this.designNo = designNo;
    }

    @Column(name="CatalogueNo", length=30)
    public String getCatalogueNo() {
        return this.catalogueNo;
    }

    public void setCatalogueNo(String catalogueNo) {
        this.catalogueNo = catalogueNo;
    }

    /**
     * No length given, so the JPA default of 255 applies.
     */
    @Column(name="Narration")
    public String getNarration() {
        return this.narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    /**
     * Boxed Boolean, so null is a third state besides true and false; a null value is left out of
     * a dynamic INSERT.
     */
    @Column(name="CurrentStatus")
    public Boolean getCurrentStatus() {
        return this.currentStatus;
    }

    public void setCurrentStatus(Boolean currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Inverse side: OrderItemSub.orderItem owns the mapping and its join column is read-only too,
     * so sub rows are linked by the orderItemOwnCode in their key, not by this set.
     */
    @OneToMany(fetch=FetchType.LAZY, mappedBy="orderItem")
    public Set<OrderItemSub> getOrderItemSubs() {
        return this.orderItemSubs;
    }

    /**
     * Replaces the collection reference; because the side is inverse, no rows change either way.
     */
    public void setOrderItemSubs(Set<OrderItemSub> orderItemSubs) {
        this.orderItemSubs = orderItemSubs;
    }

    @Column(name="OrderMainOwnCode")
    public Long getOrderMainOwnCode() {
        return this.orderMainOwnCode;
    }

    public void setOrderMainOwnCode(Long orderMainOwnCode) {
        this.orderMainOwnCode = orderMainOwnCode;
    }

    /**
     * Uses the is prefix, which property access accepts for a primitive boolean, so the property
     * name stays cancelFlag.
     */
    @Column(name="CancelFlag")
	public boolean isCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	@Column(name="CompCode", nullable=false)
    public int getCompCode() {
        return this.compCode;
    }

    public void setCompCode(int compCode) {
        this.compCode = compCode;
    }

    @Column(name="TenantCode", nullable=false)
    public int getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(int tenantCode) {
        this.tenantCode = tenantCode;
    }



	/**
	 * Null until set, and in that case it is left out of a dynamic INSERT.
	 */
	@Column(name="OrderSlipGenerationStatus")
	public Byte getOrderSlipGenerationStatus() {
		return orderSlipGenerationStatus;
	}

	public void setOrderSlipGenerationStatus(Byte orderSlipGenerationStatus) {
		this.orderSlipGenerationStatus = orderSlipGenerationStatus;
	}

	@Column(name="NonProcessingNarration")
	public String getNonProcessingNarration() {
		return nonProcessingNarration;
	}


	public void setNonProcessingNarration(String nonProcessingNarration) {
		this.nonProcessingNarration = nonProcessingNarration;
	}

	@Column(name="ShopSampleLabelNo")
	public Integer getShopSampleLabelNo() {
		return shopSampleLabelNo;
	}

	public void setShopSampleLabelNo(Integer shopSampleLabelNo) {
		this.shopSampleLabelNo = shopSampleLabelNo;
	}

	/**
	 * Boxed Integer starting as null, not 0, so code that treats it as a number must handle null
	 * before a first value is set.
	 */
	@Column(name="SlipPrintCount")
	public Integer getSlipPrintCount() {
		return slipPrintCount;
	}

	public void setSlipPrintCount(Integer slipPrintCount) {
		this.slipPrintCount = slipPrintCount;
	}

	@Column(name="OrderSlipNo")
	public Integer getOrderSlipNo() {
		return orderSlipNo;
	}

	public void setOrderSlipNo(Integer orderSlipNo) {
		this.orderSlipNo = orderSlipNo;
	}


	@Column(name="ValueCalculationMethod")
	public Byte getValueCalculationMethod() {
		return valueCalculationMethod;
	}
	
	public void setValueCalculationMethod(Byte valueCalculationMethod) {
		this.valueCalculationMethod = valueCalculationMethod;
	}



	@Column(name="AllowDiffPurity")
	public BigDecimal getAllowDiffPurity() {
		return allowDiffPurity;
	}



	public void setAllowDiffPurity(BigDecimal allowDiffPurity) {
		this.allowDiffPurity = allowDiffPurity;
	}



	/**
	 * Starts at zero, unlike the qtyInPacking and qtyInUnit quantities, which start as null.
	 */
	@Column(name="Quantity")
	public BigDecimal getQuantity() {
		return quantity;
	}



	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}





	@Column(name="OrgCstName")
	public String getOrgCstName() {
		return orgCstName;
	}



	public void setOrgCstName(String orgCstName) {
		this.orgCstName = orgCstName;
	}



	@Column(name="OrgCstMobNo")
	public String getOrgCstMobNo() {
		return orgCstMobNo;
	}



	public void setOrgCstMobNo(String orgCstMobNo) {
		this.orgCstMobNo = orgCstMobNo;
	}

	public String getOrgOrderNo() {
		return orgOrderNo;
	}

	public void setOrgOrderNo(String orgOrderNo) {
		this.orgOrderNo = orgOrderNo;
	}

	/**
	 * Mapped by default in the same way as getOrgOrderNo, and also starts as an empty string.
	 */
	public String getOrgOrderRefCode() {
		return orgOrderRefCode;
	}

	public void setOrgOrderRefCode(String orgOrderRefCode) {
		this.orgOrderRefCode = orgOrderRefCode;
	}



	/**
	 * Starts at zero from the constructor, so a new item inserts 0 here even if this property is
	 * never set.
	 */
	@Column(name="OtherMetalQty")
	public BigDecimal getOtherMetalQty() {
		return otherMetalQty;
	}



	public void setOtherMetalQty(BigDecimal otherMetalQty) {
		this.otherMetalQty = otherMetalQty;
	}








}

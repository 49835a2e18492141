package com.acme.common.core.customenum;

/**
 * How the value of an item is calculated (ItemMaster.valueCalculationMethod), compared through {@code ordinal()}.
 * <p>
 * Order fixed by SubcontractorBatchStockServiceImpl: the batch amount is net weight x rate for method 1 and
 * pieces x rate for method 3 (:211-215), and when stock is added the rate is the amount per piece for MRP items
 * and per net weight for the others (:97-102), so MRP is 3. Method 1 is by weight; method 2 is by value
 * (value-range items, ScmItemDetailsServiceImpl:537); 0 is no method.
 */
public enum ItemValueCalculationMethod {

	NONE, WEIGHT, VALUE, MRP
}

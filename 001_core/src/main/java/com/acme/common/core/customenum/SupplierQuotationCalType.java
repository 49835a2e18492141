package com.acme.common.core.customenum;

/**
 * Basis a supplier quotation is looked up on besides item and category: the sub-category or the purity.
 * <p>
 * Order fixed by SupplierQuotationMovementServiceImpl: ordinal 0 means no basis chosen (:325 answers
 * "quotation_msg"), and the quotation setting 2 selects purity while any other selects the sub-category (:1309-1312,
 * :1321-1327), so ITEM_CATEGORY_SUBCAT = 1 and ITEM_CATEGORY_PURITY = 2.
 */
public enum SupplierQuotationCalType {

	NONE, ITEM_CATEGORY_SUBCAT, ITEM_CATEGORY_PURITY;

	/**
	 * @param type the calculation type number the caller sends
	 * @return the type with that number, NONE for a number no type has
	 */
	public static SupplierQuotationCalType getType(int type) {
		SupplierQuotationCalType[] types = values();
		return (type > 0 && type < types.length) ? types[type] : NONE;
	}
}

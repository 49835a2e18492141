package com.acme.common.core.customenum;

/**
 * What the tut (touch loss) of a supplier quotation is calculated on (SupplierQuotation.calTutOn).
 * <p>
 * Order: no number in this code fixes it; it follows the numbering of the labour and wastage methods of the same
 * quotation (SupplierQuotationMovementServiceImpl:1314-1318: 1 net weight, 2 gross weight, 3 pieces) with the fine
 * weight after them (4); 0 is not set (no tut calculated).
 */
public enum TutCalculationMethod {

	NONE, PERCENTAGE_OF_NET_WT, PERCENTAGE_OF_GROSS_WT, PIECES_WISE, PERCENTAGE_OF_FINE_WT;

	/**
	 * @param method the stored method number
	 * @return the method with that number, NONE for a number no method has
	 */
	public static TutCalculationMethod getMethod(int method) {
		TutCalculationMethod[] methods = values();
		return (method > 0 && method < methods.length) ? methods[method] : NONE;
	}
}

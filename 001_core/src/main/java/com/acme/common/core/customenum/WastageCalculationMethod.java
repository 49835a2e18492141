package com.acme.common.core.customenum;

/**
 * What the wastage of a supplier quotation is calculated on (SupplierQuotation.calWastageOn).
 * <p>
 * Order fixed by SupplierQuotationMovementServiceImpl:1317-1318 ({@code calWastageOn=1 'Net Wt', 2 'Gross Wt',
 * 3 'Pcs', 4 'LumpSum'}; the wastage rate is a percentage of the weight); 0 is not set (no wastage calculated).
 */
public enum WastageCalculationMethod {

	NONE, PERCENTAGE_OF_NET_WT, PERCENTAGE_OF_GROSS_WT, PER_PIECES, LUMPSUM;

	/**
	 * @param method the stored method number
	 * @return the method with that number, NONE for a number no method has
	 */
	public static WastageCalculationMethod getMethod(int method) {
		WastageCalculationMethod[] methods = values();
		return (method > 0 && method < methods.length) ? methods[method] : NONE;
	}
}

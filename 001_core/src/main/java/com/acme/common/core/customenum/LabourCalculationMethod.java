package com.acme.common.core.customenum;

/**
 * What labour (and other charges) of a supplier quotation are calculated on (SupplierQuotation.calLabourOn,
 * calOtherChargesOn).
 * <p>
 * Order fixed by SupplierQuotationMovementServiceImpl:1314-1316 ({@code calLabourOn=1 'Net Wt', 2 'Gross Wt',
 * 3 'Pcs', 4 'LumpSum'}); the two percentage methods come after them in the same net-before-gross order
 * (PERCENTAGE_OF_NET_WT = 5, PERCENTAGE_OF_GROSS_WT = 6); 0 is not set (no charge calculated).
 */
public enum LabourCalculationMethod {

	NONE, NET_WT, GROSS_WT, PCS, LUMPSUM, PERCENTAGE_OF_NET_WT, PERCENTAGE_OF_GROSS_WT;

	/**
	 * @param method the stored method number
	 * @return the method with that number, NONE for a number no method has
	 */
	public static LabourCalculationMethod getMethod(int method) {
		LabourCalculationMethod[] methods = values();
		return (method > 0 && method < methods.length) ? methods[method] : NONE;
	}
}

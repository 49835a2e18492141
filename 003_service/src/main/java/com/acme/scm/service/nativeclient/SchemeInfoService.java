/*
 * Scheme lookups for native clients: definitions by code and type, and a customer's scheme orders
 * by customer code or order number.
 */
package com.acme.scm.service.nativeclient;

public interface SchemeInfoService{

	public OutputVm getSchemes(int schemeOwnCode, int schemeType);
	public CustomerSchemeOutputVm getSchemeAgainstCustomerByCustomerCode(CustomerSchemeVm customerInputVm, CustomerSchemeOutputVm vm);
	public CustomerSchemeOutputVm getSchemeAgainstCustomerByOrderNo(CustomerSchemeVm customerInputVm,CustomerSchemeOutputVm vm);
    
}

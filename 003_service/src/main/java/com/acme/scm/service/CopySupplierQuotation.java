package com.acme.scm.service;

import com.acme.scm.service.model.CopyQuotationInputViewModel;

import java.util.List;

/**
 * Service interface to handle all business logic of CopySupplierQuotation Master Controller
 */
public interface CopySupplierQuotation {

	/**
	 * Fetch list of quotation as per filter type from one supplier and copy to another supplier
	 * @param copyQuotationInputViewModel is input params
	 * @param validationMsgs are custom messages of copy quotation
	 */
	public void getSupplierQuotation(CopyQuotationInputViewModel copyQuotationInputViewModel,List<String> validationMsgs);
	
	/**
	 * Copies fromItemCode's quotations to each toItem, matching category and sub-category by name.
	 * copyType must be 1.
	 */
	public void getAndCopySupplierQuotationOfItem(int supplierCode,int fromItemCode,List<Integer> toItem,int copyType);

	/**
	 * Copies fromCategoryCode's quotations to each toCategoryCode within itemCode, matching
	 * sub-category by name. copyType must not be 1.
	 */
	public void getAndCopySupplierCategoryQuotation(int supplierCode,int itemCode,int fromCategoryCode,List<Integer> toCategoryCode,int copyType);

}

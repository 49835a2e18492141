package com.acme.scm.service;

import com.acme.common.service.model.PdcSchemeDetailsViewModel;
import com.acme.common.service.model.SavingSchemeExportDataModel;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * Service contract for mapping saving-scheme spreadsheet rows to customer and account data, for
 * installment lookups and for scheme export. Export is bounded by a date range from fromDate to
 * endDate, a branch code and a metal type. The document-number check returns true when the number
 * is already assigned, and transType true stands for 1 and false for 2.
 */
public interface CustomerInfoForSavingSchemeWebImport {
	
	/**
	 * This service method is used to get MappedCustomerInfoForWebSavingSchemes
	 * 
	 * @param SaveSchemeProductExcelDataList is List<Map<String,String>>
	 * 
	 * @param branchCode is primitive type int
	 * 
	 * @param metalType is String
	 * 
	 * @param validationMsgs is List<String>
	 * 
	 * @return List of Maps which contains SaveSchemeProductAccountDetails
	 */
	public List<Map<String,Object>> getCustomerInfoForWebSavingScheme(List<Map<String,String>> SaveSchemeProductExcelDataList,int branchCode,String metalType,List<String> validationMsgs);
	
	/**
	 * This service method is used to get pending schemes list which will be used for installment details of product
	 * 
	 * @param input is PdcSchemeDetailsViewModel type object
	 * 
	 * @param validationMsgs is List<String>
	 */
	public void getCustomerInfoForInstallment(PdcSchemeDetailsViewModel input,List<String> validationMsgs);

	/*
	 * This service method is used to get Data For Export of Schemes
	 * 
	 * @param fromDate is LocalDate type object
	 * 
	 * @param endDate is LocalDate type object
	 * 
	 * List contains SavingSchemeExportDataModel objects
	 */
	public List<SavingSchemeExportDataModel> getDataForExportSchemeData(LocalDate fromDate, LocalDate endDate, int branchCode, String metalType);
	
	/**
	 * This service method is getting policy no from web saving scheme for other bank excel like yes bank, rbl bank., bob, etc
	 * @param SaveSchemeProductExcelDataList
	 * @param customerMobileNo
	 * @param accountCode
	 * @param validationMsgs
	 */
	public List<Map<String,Object>> getCustomerInfoForYesBank(List<Map<String,String>> SaveSchemeProductExcelDataList,int customerMobileNo,String accountCode,List<String> validationMsgs);

	/**
	 * This service method will get data to calc mapped amt and avail pend or extra
	 *
	 * @param input is PdcSchemeDetailsViewModel type object
	 *
	 * @param validationMsgs is List<String>
	 */
	public void getCustomerInfoForInstallmentWithMapping(PdcSchemeDetailsViewModel input,List<String> validationMsgs);



	/**
	 * This service method will not allow user to save document no if is is already assigned
	 *
	 * @param documentNo is String type object
	 *
	 * @param transType is boolean type object true 1 false 2
	 */
	public boolean orderOrInstallmentDocumentNoAlreadyPresent(String documentNo, boolean transType);
	
}

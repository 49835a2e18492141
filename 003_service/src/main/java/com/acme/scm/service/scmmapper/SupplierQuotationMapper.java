/*
 * Copies a supplier quotation view model onto a persistence entity, one setter per field, and
 * overwrites whatever the entity held before. The cancel flag and the instance code get fixed
 * values instead of values from the input. Attributes in the view model's list are spread into
 * five numbered code and value slots on the entity, chosen by each attribute's sequence number.
 */
package com.acme.scm.service.scmmapper;

import com.acme.common.service.model.QuotationAttributeViewModel;
import com.acme.common.service.model.SupplierQuotationViewModel;
import com.acme.scm.core.persistence.SupplierQuotation;

public class SupplierQuotationMapper {

	/**
	 * Fills the given entity in place and returns nothing, so the caller keeps using the reference
	 * it passed in.
	 */
	public static void mappedToPersistanceEntity(SupplierQuotationViewModel quotationViewModel,
			SupplierQuotation supplierQuotation) {
		supplierQuotation.setCalLabourOn(quotationViewModel.getCalLabourOn());
		supplierQuotation.setCalRateOn(quotationViewModel.getCalRateOn());
		supplierQuotation.setCalTutOn(quotationViewModel.getCalTutOn());
		supplierQuotation.setCalWastageOn(quotationViewModel.getCalWastageOn());
		// Every mapped quotation is marked not cancelled, even if the entity was cancelled before.
		supplierQuotation.setCancelFlag(false);
		supplierQuotation.setCategoryCode(quotationViewModel.getCategoryCode());
		supplierQuotation.setConvertWastageToAmount(quotationViewModel.getConvertWastageToAmount());
		supplierQuotation.setItemCode(quotationViewModel.getItemCode());
		supplierQuotation.setLabourMinAddType(quotationViewModel.getLabourMinAddType());
		supplierQuotation.setLabourRate(quotationViewModel.getLabourRate());
		supplierQuotation.setMinAddLabourRate(quotationViewModel.getMinAddLabourRate());
		supplierQuotation.setMinAddWastageRate(quotationViewModel.getMinAddWastageRate());
		supplierQuotation.setPurityCode(quotationViewModel.getPurityCode());
		// The instance code is always 1 here, whatever the view model holds.
		supplierQuotation.setQuotationInstanceCode(1);
		supplierQuotation.setRate(quotationViewModel.getRate());
		supplierQuotation.setSubCategoryCode(quotationViewModel.getSubCategoryCode());
		supplierQuotation.setSupplierCode(quotationViewModel.getSupplierCode());
		supplierQuotation.setTutRate(quotationViewModel.getTutRate());
		supplierQuotation.setTutRateType(quotationViewModel.getTutRateType());
		supplierQuotation.setWastageMinAddType(quotationViewModel.getWastageMinAddType());
		supplierQuotation.setWastageRate(quotationViewModel.getWastageRate());
		supplierQuotation.setOwnCode(quotationViewModel.getOwnCode());
		supplierQuotation.setOtherChargesMinAddType(quotationViewModel.getOtherChargesMinAddType());
		supplierQuotation.setOtherChargesRate(quotationViewModel.getOtherChargesRate());
		supplierQuotation.setCalOtherChargesOn(quotationViewModel.getCalOtherChargesOn());
		supplierQuotation.setMinAddOtherChargesRate(quotationViewModel.getMinAddOtherChargesRate());
		supplierQuotation.setRateMinAddType(quotationViewModel.getRateMinAddType());
		supplierQuotation.setMinAddRate(quotationViewModel.getMinAddRate());
		supplierQuotation.setScmItemCode(quotationViewModel.getScmItemCode());

		// getAttributeList must not return null, because isEmpty is called on it directly. An
		// empty list leaves all five attribute slots untouched.
		if (!quotationViewModel.getAttributeList().isEmpty()) {
			for (QuotationAttributeViewModel attributeList : quotationViewModel.getAttributeList()) {

				// The sequence number picks the slot: an attribute with seqNo 3 fills attribute
				// code 3 and value 3. Numbers outside 1 to 5 are ignored. If two attributes share
				// a number, the later one in the list wins. Slots with no matching attribute keep
				// their earlier values.
				if (attributeList.getSeqNo() == 1) {
					supplierQuotation.setAttributeCode1(attributeList.getAttributeCode());
					supplierQuotation.setAttributeValue1(attributeList.getAttributeValue());
				}
				if (attributeList.getSeqNo() == 2) {
					supplierQuotation.setAttributeCode2(attributeList.getAttributeCode());
					supplierQuotation.setAttributeValue2(attributeList.getAttributeValue());
				}
				if (attributeList.getSeqNo() == 3) {
					supplierQuotation.setAttributeCode3(attributeList.getAttributeCode());
					supplierQuotation.setAttributeValue3(attributeList.getAttributeValue());
				}
				if (attributeList.getSeqNo() == 4) {
					supplierQuotation.setAttributeCode4(attributeList.getAttributeCode());
					supplierQuotation.setAttributeValue4(attributeList.getAttributeValue());
				}
				if (attributeList.getSeqNo() == 5) {
					supplierQuotation.setAttributeCode5(attributeList.getAttributeCode());
					supplierQuotation.setAttributeValue5(attributeList.getAttributeValue());
				}

			}
		}
	}

}

/*
 * Copies a franchisee quotation between its persistence entity and its view model in either
 * direction. Static methods create a fresh target and copy the same eleven fields each way, so
 * other fields keep the new object's defaults and a round trip preserves only these eleven.
 */
package com.acme.scm.service.scmmapper;

import com.acme.scm.core.persistence.FranchiseeQuotation;
import com.acme.scm.service.model.FranchiseeQuotationViewModel;

public class FranchiseeQuotationMapper {

	/**
	 * A null view model throws NullPointerException at the first getter; the entity is returned
	 * unsaved, and persisting it is left to the caller.
	 */
	public static FranchiseeQuotation  mapToEntity(FranchiseeQuotationViewModel franchiseeQuotationViewModel)
	{
		FranchiseeQuotation franchiseeQuotationEntity=new FranchiseeQuotation();
		
		franchiseeQuotationEntity.setOwnCode(franchiseeQuotationViewModel.getOwnCode());
		franchiseeQuotationEntity.setFranchiseeTemplateCode(franchiseeQuotationViewModel.getFranchiseeTemplateCode());
		franchiseeQuotationEntity.setItemCode(franchiseeQuotationViewModel.getItemCode());
		franchiseeQuotationEntity.setCategoryCode(franchiseeQuotationViewModel.getCategoryCode());
		franchiseeQuotationEntity.setSupplierCode(franchiseeQuotationViewModel.getSupplierCode());
		franchiseeQuotationEntity.setServiceItemCode(franchiseeQuotationViewModel.getServiceItemCode());
		franchiseeQuotationEntity.setServiceItemType(franchiseeQuotationViewModel.getServiceItemType());
		franchiseeQuotationEntity.setValue(franchiseeQuotationViewModel.getValue());
		franchiseeQuotationEntity.setCalculationType(franchiseeQuotationViewModel.getCalculationType());
		franchiseeQuotationEntity.setTakePurchaseCost(franchiseeQuotationViewModel.isTakePurchaseCost());
		franchiseeQuotationEntity.setSubCategoryCode(franchiseeQuotationViewModel.getSubCategoryCode());
		

return franchiseeQuotationEntity;

	}

	/**
	 * Mirror of mapToEntity. Both field lists must stay in step when a field is added, or a round
	 * trip will drop that field.
	 */
	public static FranchiseeQuotationViewModel mapToModel(FranchiseeQuotation franchiseeQuotationEntity)
	{
		FranchiseeQuotationViewModel franchiseeQuotationViewModel=new FranchiseeQuotationViewModel();
		
		franchiseeQuotationViewModel.setOwnCode(franchiseeQuotationEntity.getOwnCode());
		franchiseeQuotationViewModel.setFranchiseeTemplateCode(franchiseeQuotationEntity.getFranchiseeTemplateCode());
		franchiseeQuotationViewModel.setItemCode(franchiseeQuotationEntity.getItemCode());
		franchiseeQuotationViewModel.setCategoryCode(franchiseeQuotationEntity.getCategoryCode());
		franchiseeQuotationViewModel.setSupplierCode(franchiseeQuotationEntity.getSupplierCode());
		franchiseeQuotationViewModel.setServiceItemCode(franchiseeQuotationEntity.getServiceItemCode());
		franchiseeQuotationViewModel.setServiceItemType(franchiseeQuotationEntity.getServiceItemType());
		franchiseeQuotationViewModel.setValue(franchiseeQuotationEntity.getValue());
		franchiseeQuotationViewModel.setCalculationType(franchiseeQuotationEntity.getCalculationType());
		franchiseeQuotationViewModel.setTakePurchaseCost(franchiseeQuotationEntity.isTakePurchaseCost());
		franchiseeQuotationViewModel.setSubCategoryCode(franchiseeQuotationEntity.getSubCategoryCode());
		

		return franchiseeQuotationViewModel;
	}
}

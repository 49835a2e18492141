/*
 * Declares the master replication operations: one add-or-change method per master type, each
 * returning a boolean, plus methods that change the status of, or remove, a replicated record
 * identified by its own code and master code. Every add-or-change method takes that master's
 * entity, except the PO location variant, which takes a field map. Two further methods update a
 * sub category count and a PAN number. The interface holds no state, and nothing in it fixes an
 * order between calls.
 */
package com.acme.scm.service.replicationservice;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.CustomerBankAccountInfoEntity;
import com.acme.common.core.scm.CustomerNomineeEntity;
import com.acme.common.core.scm.EmployeeMasterEntity;
import com.acme.common.core.scm.ScmAttributePicklistEntity;
import com.acme.common.core.scm.ScmAttributeSetEntity;
import com.acme.common.core.scm.ScmGoldDepositeSlabMaster;
import com.acme.common.core.scm.ScmItemAttributesEntity;
import com.acme.common.core.scm.ScmItemMasterDetailsEntity;
import com.acme.common.core.scm.ScmItemMasterEntity;
import com.acme.common.core.scm.ScmItemSuppliersEntity;
import com.acme.common.core.scm.ScmSalesCommissionTypeMasterEntity;
import com.acme.common.core.scm.ScmSubCategoryMasterEntity;
import com.acme.common.core.scm.ScmWebImportSettingsEntity;
import com.acme.commons.core.accountmasters.AccountsMasterEntity;
import com.acme.commons.core.crmmasters.CustomerMasterEntity;
import com.acme.commons.core.crmmasters.SavingSchemeMasterEntity;
import com.acme.commons.core.inventorymasters.InventoryAttributeEntity;
import com.acme.commons.core.inventorymasters.InventoryAttributePickListEntity;
import com.acme.commons.core.inventorymasters.InventoryBatchDescrMasterEntity;
import com.acme.commons.core.inventorymasters.InventoryCategoryMasterEntity;
import com.acme.commons.core.inventorymasters.InventoryItemClassificGroupEntity;
import com.acme.commons.core.inventorymasters.InventoryItemMasterEntity;
import com.acme.commons.core.inventorymasters.InventoryLabourChargesTypeEntity;
import com.acme.commons.core.inventorymasters.InventoryLabourTypeApplicableToCategoryEntity;
import com.acme.commons.core.inventorymasters.InventoryLocationMasterEntity;
import com.acme.commons.core.inventorymasters.InventoryManufacturerMasterEntity;
import com.acme.commons.core.inventorymasters.InventoryPurityMasterEntity;
import com.acme.commons.core.inventorymasters.InventoryWeightRangeEntity;
import com.acme.commons.core.inventorymasters.ItemAdditionalInfoMasterEntity;
import com.acme.commons.core.inventorymasters.SchemeBenefitValueEntity;
import com.acme.commons.core.inventorymasters.ValueRangeMasterModel;

import java.util.Map;

/**
 * This Service Has All Functions For Master Replication
 */
public interface SCMReplicationService {
	
	/**
	 * The item, location, category, classification group, manufacturer, attribute, pick list,
	 * weight range and purity methods below take the shared inventory master entities, not the
	 * SCM-specific entities used further down.
	 */
	boolean addChangeSCMItemMster(InventoryItemMasterEntity itemMaster);

	boolean addChangeSCMLocationMster(InventoryLocationMasterEntity locationMaster);

	boolean addChangeSCMCategoryMster(InventoryCategoryMasterEntity categoryMaster);

	boolean addChangeSCMClassificationgroupMster(InventoryItemClassificGroupEntity classificationGroup);

	boolean addChangeSCMManufacturerMster(InventoryManufacturerMasterEntity manufacturerMaster);
	
	boolean addChangeSCMAttributeMster(InventoryAttributeEntity attributeMaster);
	
	boolean addChangeSCMAttributePickListMster(InventoryAttributePickListEntity attributePickList);
	
	boolean addChangeSCMWeightrangeMster(InventoryWeightRangeEntity weightRange);
	
	boolean addChangeSCMPurityMster(InventoryPurityMasterEntity purityMaster);
	
	/**
	 * The OperationType argument selects which status change is applied, so one method serves more
	 * than one transition for a record keyed by own code and master code.
	 */
	void updateCancelRestoreSCMStatus(String ownCode, int masterCode, OperationType operationType);

	/**
	 * Uses the same own code and master code pair as the status method above, but takes no
	 * operation type and returns nothing, so callers get no success flag.
	 */
	void deleteSCMReplication(String ownCode, int masterCode);

	boolean addChangeSCMCustomerMaster(CustomerMasterEntity customerMaster);
	
	boolean addChangeSCMSavingScheme(SavingSchemeMasterEntity savingScheme);
	
	/**
	 * Separate from addChangeSCMItemMster: this method takes the SCM item master entity, while
	 * that one takes the inventory item master entity.
	 */
	boolean addChangeScmItemMaster(ScmItemMasterEntity scmItemMaster);

	boolean addChangeScmItemMasterDetails(ScmItemMasterDetailsEntity scmItemMasterDetails);

	/**
	 * The final modifier on this parameter has no effect on implementations, which may declare the
	 * parameter with or without it.
	 */
	boolean addChangeScmItemSuppliers(final ScmItemSuppliersEntity scmItemSuppliers);

	boolean addChangeScmAttributeSet(ScmAttributeSetEntity scmAttributeSet);

	boolean addChangeScmItemAttributes(ScmItemAttributesEntity scmItemAttributes);

	boolean addChangeScmAttributePicklist(ScmAttributePicklistEntity scmAttributePicklist);
	
	boolean addChangeSCMEmployeeMster(EmployeeMasterEntity employeeMaster);
	
	/**
	 * Takes an accounts master entity, so subcontractors are passed as account records rather than
	 * as a dedicated type.
	 */
	boolean addChangeSCMSubcontractorMaster(AccountsMasterEntity subcontractorMaster);
	
	boolean addChangesSCMSubCategoryMaster(ScmSubCategoryMasterEntity subCategoryMaster);
	
	boolean addChangesSCMGoldDepositeSlabMaster(ScmGoldDepositeSlabMaster scmGoldDepositeSlabMaster);

	boolean addChangeItemAdditionalInfoMaster(ItemAdditionalInfoMasterEntity itemAdditionalInfoMaster);
	
	boolean addChangeSCMDiamondBatchName(InventoryBatchDescrMasterEntity InventoryBatchDescrMasterEntity);

	boolean addChangeLabourChargesTypeMaster(InventoryLabourChargesTypeEntity labourChargesTypeEntity);
	
	/**
	 * Takes only an int and returns nothing, unlike the add-or-change methods, which all return a
	 * boolean.
	 */
	void updatesubCategoryCount(int subCategoryCount);
	
	boolean addChangeSchemeBenefitValue(SchemeBenefitValueEntity schemeBenefitValueEntity);
	
	/**
	 * The first argument shares its name with the sub category count above. The method pairs it
	 * with a PAN number string and returns a boolean.
	 */
	boolean updatePanNo(int subCategoryCount, String panNo);

	boolean addChangeValueRangeMaster(ValueRangeMasterModel valueRangeMasterModel);

	/**
	 * The only add-or-change method that takes an untyped map instead of an entity, so its field
	 * names and value types are not checked at compile time.
	 */
	boolean addChangePoMasterLocation(Map<String, Object> updatededMap);

	boolean addChangeCustomerBankInfo(CustomerBankAccountInfoEntity customerBankAccountInfoEntity);

	boolean addChangeCustomerNomineeInfo(CustomerNomineeEntity customerNomineeEntity);
	
	boolean addChangeWebImportSettings(ScmWebImportSettingsEntity scmWebImportSettingsEntity);
	
	boolean addChangeScmSalesCommissionTypeMaster(ScmSalesCommissionTypeMasterEntity scmSalesCommissionTypeMasterEntity);

	boolean addChangeScmLabourTypeApplicableToCatMaster(InventoryLabourTypeApplicableToCategoryEntity scmLabourTypeApplicableToCategoryEntity);
	
}

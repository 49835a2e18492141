/*
 * Replicates master records from inventory, customer, accounts and scheme entities into the SCM
 * database, one record per call, each in a transaction on transactionManagerForSCM. The add/change
 * methods build a fresh persistence object whose composite key comes from the input's company,
 * tenant and record codes, copy fields across and pass it to saveOrUpdate; most rethrow
 * HibernateException as AcmeException. Cancel/restore, delete, the PAN update and the subcategory
 * recount take company and tenant from the repository's tenant identity instead. Location and
 * classification group writes and deletes also call ScmMasterService.updateSubChildString, and
 * subcategory saves trigger a category recount.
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
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.model.AcmeException;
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
import com.acme.scm.core.persistence.AttributeMaster;
import com.acme.scm.core.persistence.AttributeMasterId;
import com.acme.scm.core.persistence.AttributePicklistValues;
import com.acme.scm.core.persistence.AttributePicklistValuesId;
import com.acme.scm.core.persistence.CategoryMaster;
import com.acme.scm.core.persistence.CategoryMasterId;
import com.acme.scm.core.persistence.Customer;
import com.acme.scm.core.persistence.CustomerBankAccountInfo;
import com.acme.scm.core.persistence.CustomerBankAccountInfoId;
import com.acme.scm.core.persistence.CustomerId;
import com.acme.scm.core.persistence.CustomerNominee;
import com.acme.scm.core.persistence.CustomerNomineeId;
import com.acme.scm.core.persistence.DiamondBatchName;
import com.acme.scm.core.persistence.DiamondBatchNameId;
import com.acme.scm.core.persistence.EmployeeMaster;
import com.acme.scm.core.persistence.EmployeeMasterId;
import com.acme.scm.core.persistence.GoldDepositeInterestSlabs;
import com.acme.scm.core.persistence.GoldDepositeInterestSlabsId;
import com.acme.scm.core.persistence.ItemAdditionalInfo;
import com.acme.scm.core.persistence.ItemAdditionalInfoId;
import com.acme.scm.core.persistence.ItemClassificationGroup;
import com.acme.scm.core.persistence.ItemClassificationGroupId;
import com.acme.scm.core.persistence.ItemMaster;
import com.acme.scm.core.persistence.ItemMasterId;
import com.acme.scm.core.persistence.LabourChargesType;
import com.acme.scm.core.persistence.LabourChargesTypeId;
import com.acme.scm.core.persistence.LabourTypeApplicableToCategory;
import com.acme.scm.core.persistence.LabourTypeApplicableToCategoryId;
import com.acme.scm.core.persistence.LocationMaster;
import com.acme.scm.core.persistence.LocationMasterId;
import com.acme.scm.core.persistence.ManufacturerMaster;
import com.acme.scm.core.persistence.ManufacturerMasterId;
import com.acme.scm.core.persistence.PoLocationMaster;
import com.acme.scm.core.persistence.PoLocationMasterId;
import com.acme.scm.core.persistence.PurityMaster;
import com.acme.scm.core.persistence.PurityMasterId;
import com.acme.scm.core.persistence.SalesCommissionTypeMaster;
import com.acme.scm.core.persistence.SalesCommissionTypeMasterId;
import com.acme.scm.core.persistence.SavingScheme;
import com.acme.scm.core.persistence.SavingSchemeId;
import com.acme.scm.core.persistence.SavingSchemeImportSettings;
import com.acme.scm.core.persistence.SavingSchemeImportSettingsId;
import com.acme.scm.core.persistence.SchemeBenefitValue;
import com.acme.scm.core.persistence.SchemeBenefitValueId;
import com.acme.scm.core.persistence.ScmAttributePicklist;
import com.acme.scm.core.persistence.ScmAttributePicklistId;
import com.acme.scm.core.persistence.ScmAttributeSet;
import com.acme.scm.core.persistence.ScmAttributeSetId;
import com.acme.scm.core.persistence.ScmItemAttributes;
import com.acme.scm.core.persistence.ScmItemAttributesId;
import com.acme.scm.core.persistence.ScmItemMaster;
import com.acme.scm.core.persistence.ScmItemMasterDetail;
import com.acme.scm.core.persistence.ScmItemMasterDetailId;
import com.acme.scm.core.persistence.ScmItemMasterId;
import com.acme.scm.core.persistence.ScmItemSuppliers;
import com.acme.scm.core.persistence.ScmItemSuppliersId;
import com.acme.scm.core.persistence.SubCategoryMaster;
import com.acme.scm.core.persistence.SubCategoryMasterId;
import com.acme.scm.core.persistence.SubcontractorMaster;
import com.acme.scm.core.persistence.SubcontractorMasterId;
import com.acme.scm.core.persistence.ValueRangeMaster;
import com.acme.scm.core.persistence.ValueRangeMasterId;
import com.acme.scm.core.persistence.WeightRange;
import com.acme.scm.core.persistence.WeightRangeId;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import com.acme.scm.service.masterService.ScmMasterService;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * This class is for replicating the master data into the SCM database
 *
 */
@Service
public class SCMReplicationServiceImplementation extends BaseTransactionServiceForSCM implements SCMReplicationService {


    /**
     * Repository behind every write in this class; it also supplies createQuery for the bulk HQL
     * statements and getTenantIdentity, which is where the cancel, delete, PAN and recount
     * operations take the company and tenant codes instead of from an argument.
     */
    private SCMDataRepository scmDataRepository;
    /**
     * Converts date text into LocalDate for the customer birth and wedding dates and the gold
     * deposit slab starting date; the accepted text format is whatever getLocalDateFormattedString
     * accepts.
     */
    private DateUtility dateUtility;
    /**
     * Used for updateSubChildString around location and classification group writes and deletes,
     * and for updateBranchCode after a location save; both are called from inside the SCM
     * transaction opened by the calling method.
     */
    private ScmMasterService scmMasterService;

    /**
     * Spring constructor injection: the three collaborators are set once here and never
     * reassigned, so the service keeps no per-call state between replication requests.
     */
    @Autowired
    public SCMReplicationServiceImplementation(SCMDataRepository scmDataRepository, DateUtility dateUtility,
                                               ScmMasterService scmMasterService) {
        this.scmDataRepository = scmDataRepository;
        this.dateUtility = dateUtility;
        this.scmMasterService = scmMasterService;

    }

    /**
     * This is the method will add and edit the master data
     *
     * @param inventoryItemMasterEntity
     * @return
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSCMItemMster(InventoryItemMasterEntity inventoryItemMasterEntity) {
        // A new ItemMaster is built on every call instead of loading the stored row, so any mapped
        // column this method does not set carries the new object's initial value when it reaches
        // saveOrUpdate.
        ItemMaster itemMaster = new ItemMaster();
        ItemMasterId itemMasterId = new ItemMasterId();
        // The composite key is compCode, tenantCode and masterCode from the incoming entity; two
        // calls with the same three values address the same SCM row, so replicating one item twice
        // targets one record.
        itemMasterId.setCompCode(inventoryItemMasterEntity.getCompCode());
        itemMasterId.setTenantCode(inventoryItemMasterEntity.getTenantCode());
        itemMasterId.setMasterCode(inventoryItemMasterEntity.getMasterCode());
        itemMaster.setId(itemMasterId);
        itemMaster.setAccGroupCode(inventoryItemMasterEntity.getAccGroupCode());
        itemMaster.setAccGroupName(inventoryItemMasterEntity.getAccGroupName());
        itemMaster.setCancelFlag(inventoryItemMasterEntity.isCancelFlag());
        itemMaster.setEntryCode(inventoryItemMasterEntity.getEntryCode());
        itemMaster.setGroupCode(inventoryItemMasterEntity.getGroupCode());
        itemMaster.setGroupName(inventoryItemMasterEntity.getGroupName());
        itemMaster.setItemSubTypeCode(inventoryItemMasterEntity.getItemSubTypeCode());
        itemMaster.setItemSubTypeName(inventoryItemMasterEntity.getItemSubTypeName());
        // The byte cast keeps only the low eight bits, so the code must lie in -128..127 to arrive
        // unchanged; for example 200 would be stored as -56. The same holds for the stock
        // maintenance and value calculation methods below.
        itemMaster.setItemType((byte)inventoryItemMasterEntity.getItemType());
        itemMaster.setMfgCode(inventoryItemMasterEntity.getMfgCode());
        itemMaster.setMfgName(inventoryItemMasterEntity.getMfgName());
        itemMaster.setName(inventoryItemMasterEntity.getName());
        itemMaster.setPrimaryPacking(inventoryItemMasterEntity.getPrimaryPacking());
        itemMaster.setStockMaintainanceMethod((byte)inventoryItemMasterEntity.getStockMaintainanceMethod());
        itemMaster.setUnitOfMeasurement(inventoryItemMasterEntity.getUnitOfMeasurement());
        itemMaster.setValueCalculationMethod((byte)inventoryItemMasterEntity.getValueCalculationMethod());
        itemMaster.setRateCalcMethod(inventoryItemMasterEntity.getRateCalcMethod());
        itemMaster.setPurityApplicable(inventoryItemMasterEntity.getPurityApplicable());
        // BigDecimal.valueOf builds the decimal from the canonical string form of a double, so a
        // purity of 91.6 is stored as 91.6 rather than the long binary expansion that the
        // BigDecimal(double) constructor would give.
        itemMaster.setPurity(BigDecimal.valueOf(inventoryItemMasterEntity.getPurity()));
        itemMaster.setHasStudding(inventoryItemMasterEntity.getHasStudding());
        itemMaster.setEntryMode(inventoryItemMasterEntity.getEntryMode());
        itemMaster.setDefaultPackingQty(inventoryItemMasterEntity.getDefaultPackingQty());
        itemMaster.setTakeGrNet(inventoryItemMasterEntity.getTakeGrNet());
        itemMaster.setMakingDays(inventoryItemMasterEntity.getMakingDays());
        itemMaster.setDeliveryDays(inventoryItemMasterEntity.getDeliveryDays());
        itemMaster.setSubtractFromGrossWt(inventoryItemMasterEntity.getSubtractFromGrossWt());
        itemMaster.setAllowNegativeBalance(inventoryItemMasterEntity.isAllowNegativeBalance());
        itemMaster.setUseSelfBarCode(inventoryItemMasterEntity.isUseSelfBarCode());
        // The source getter is getRangeTypeCode while the target setter is setItemRangeType; the
        // names differ but the value is copied as it is.
        itemMaster.setItemRangeType(inventoryItemMasterEntity.getRangeTypeCode());
        itemMaster.setValueRangeMode(inventoryItemMasterEntity.getValueRangeMode());
        itemMaster.setBatchCreationMethod(inventoryItemMasterEntity.getBatchCreationMethod());
        itemMaster.setAdjustPo(inventoryItemMasterEntity.isAdjustPo());
        itemMaster.setGstPercentage(inventoryItemMasterEntity.getGstPercentage());
        itemMaster.setCalculateValueOn(inventoryItemMasterEntity.getCalculateValueOn());
        itemMaster.setItemNature(inventoryItemMasterEntity.getItemNature());
        itemMaster.setIsMultiQuantity(inventoryItemMasterEntity.isIsMultiQuantity());
        itemMaster.setCommissionGroup(inventoryItemMasterEntity.getCommissionGrp());
        // Only HibernateException is translated here; any other runtime exception from
        // saveOrUpdate passes through unwrapped and still rolls the transaction back under
        // rollbackFor.
        try {
            scmDataRepository.saveOrUpdate(itemMaster);
        } catch (HibernateException ex) {
            // The Hibernate exception appears only as text appended to the message through string
            // concatenation, not as a chained cause of the AcmeException.
            throw new AcmeException("SCM ItemMaster can not save" + ex);
        }
        // Returns true whenever no exception escaped; this method has no false path, so callers
        // learn of failure only through the exception.
        return true;
    }

    /**
     * This method will save the category master data into scm database
     *
     * @param inventoryCategoryMasterEntity it having the all getters and setter of category mater
     * @return
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSCMCategoryMster(InventoryCategoryMasterEntity inventoryCategoryMasterEntity) {
        // Category rows use the same three-part key as item rows. subCategoryCount is not set
        // here, so this save writes the new object's initial value for it; updatesubCategoryCount
        // sets it again when a subcategory of this category is saved.
        CategoryMaster categoryMaster = new CategoryMaster();
        CategoryMasterId categoryMasterId = new CategoryMasterId();
        categoryMasterId.setCompCode(inventoryCategoryMasterEntity.getCompCode());
        categoryMasterId.setTenantCode(inventoryCategoryMasterEntity.getTenantCode());
        categoryMasterId.setMasterCode(inventoryCategoryMasterEntity.getMasterCode());
        categoryMaster.setId(categoryMasterId);
        categoryMaster.setName(inventoryCategoryMasterEntity.getName());
        categoryMaster.setCancelFlag(inventoryCategoryMasterEntity.isCancelFlag());
        categoryMaster.setItemCode(inventoryCategoryMasterEntity.getItemCode());
        categoryMaster.setLabourTypeCode(inventoryCategoryMasterEntity.getLabourTypeCode());
        categoryMaster.setLabourRate(inventoryCategoryMasterEntity.getLabourRate());
        categoryMaster.setLabourCalcOn(inventoryCategoryMasterEntity.getLabourCalcOn());
        categoryMaster.setLabourCalcMethod(inventoryCategoryMasterEntity.getLabourCalcMethod());
        categoryMaster.setWastageCalcOn(inventoryCategoryMasterEntity.getWastageCalcOn());
        // Wastage rate is the only value in this method converted through BigDecimal.valueOf;
        // labour rate, discount and MRP rate are passed through in whatever types their getters
        // return.
        categoryMaster.setWastageRate(BigDecimal.valueOf(inventoryCategoryMasterEntity.getWastageRate()));
        categoryMaster.setEntryCode(inventoryCategoryMasterEntity.getEntryCode());
        categoryMaster.setDiscountPer(inventoryCategoryMasterEntity.getDiscountPer());
        categoryMaster.setMrpRate(inventoryCategoryMasterEntity.getMrpRate());

        try {
            scmDataRepository.saveOrUpdate(categoryMaster);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM Item CategoryMaster can not save" + ex);
        }
        return true;
    }

    /**
     * This method will save the classification group
     *
     * @param inventoryItemClassificGroupEntity
     * @return
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSCMClassificationgroupMster(InventoryItemClassificGroupEntity inventoryItemClassificGroupEntity) {
        // The sub-child string refresh for ItemClassificationGroup runs before the new row is
        // built and saved, with an empty string, 0 and true as arguments; deleteSCMReplication
        // makes the same call after a delete on this table.
        scmMasterService.updateSubChildString("ItemClassificationGroup", "", 0, true);
        ItemClassificationGroup itemClassificationGroup = new ItemClassificationGroup();
        ItemClassificationGroupId inventoryitemclassId = new ItemClassificationGroupId();
        inventoryitemclassId.setCompCode(inventoryItemClassificGroupEntity.getCompCode());
        inventoryitemclassId.setTenantCode(inventoryItemClassificGroupEntity.getTenantCode());
        inventoryitemclassId.setMasterCode(inventoryItemClassificGroupEntity.getMasterCode());
        itemClassificationGroup.setId(inventoryitemclassId);
        itemClassificationGroup.setLevelNo(inventoryItemClassificGroupEntity.getLevelNo());
        // mainParent is set to the group's own masterCode, not to a parent value from the source,
        // so a group with masterCode 40 and parentCode 12 is stored with mainParent 40; the
        // location master below copies getMainParent instead.
        itemClassificationGroup.setMainParent(inventoryItemClassificGroupEntity.getMasterCode());
        itemClassificationGroup.setName(inventoryItemClassificGroupEntity.getName());
        itemClassificationGroup.setParentCode(inventoryItemClassificGroupEntity.getParentCode());
        itemClassificationGroup.setCancelFlag(inventoryItemClassificGroupEntity.isCancelFlag());
        itemClassificationGroup.setItemType(inventoryItemClassificGroupEntity.getItemType());
        // subChildString is saved empty; this class never writes any other value into it, leaving
        // that column to ScmMasterService.
        itemClassificationGroup.setSubChildString("");
        itemClassificationGroup.setLabelingWtErrorMargin(BigDecimal.valueOf(inventoryItemClassificGroupEntity.getLabelingWtErrorMargin()));
        // Unlike the other replication methods, this save has no HibernateException handler, so a
        // Hibernate failure propagates in its original type and still rolls the SCM transaction
        // back.
        scmDataRepository.saveOrUpdate(itemClassificationGroup);

        return true;
    }

    /**
     * This method will replicate the Manufacturer Master data into Scm
     *
     * @param inventoryManufacturerMasterEntity
     * @return
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSCMManufacturerMster(InventoryManufacturerMasterEntity inventoryManufacturerMasterEntity) {
        // Manufacturer rows carry only the key, name and cancel flag; a repeat call with the same
        // company, tenant and master codes addresses the same row.
        ManufacturerMaster manufacturerMaster = new ManufacturerMaster();
        ManufacturerMasterId inventoryMasterId = new ManufacturerMasterId();
        inventoryMasterId.setCompCode(inventoryManufacturerMasterEntity.getCompCode());
        inventoryMasterId.setTenantCode(inventoryManufacturerMasterEntity.getTenantCode());
        inventoryMasterId.setMasterCode(inventoryManufacturerMasterEntity.getMasterCode());
        manufacturerMaster.setId(inventoryMasterId);
        manufacturerMaster.setName(inventoryManufacturerMasterEntity.getName());
        manufacturerMaster.setCancelFlag(inventoryManufacturerMasterEntity.isCancelFlag());

        try {
            scmDataRepository.saveOrUpdate(manufacturerMaster);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM ManufacturerMaster can not save" + ex);
        }
        return true;
    }

    /**
     * This method will replicate the Attribute Marster into SCM
     *
     * @param inventoryAttributeEntity
     * @return
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSCMAttributeMster(InventoryAttributeEntity inventoryAttributeEntity) {
        // Attribute rows copy data type, special status tag, batch-creation usage and picture
        // straight from the inventory entity, with no conversion or validation on the way.
        AttributeMaster attributeMaster = new AttributeMaster();
        AttributeMasterId attributeMasterId = new AttributeMasterId();
        attributeMasterId.setCompCode(inventoryAttributeEntity.getCompCode());
        attributeMasterId.setTenantCode(inventoryAttributeEntity.getTenantCode());
        attributeMasterId.setMasterCode(inventoryAttributeEntity.getMasterCode());
        attributeMaster.setId(attributeMasterId);
        attributeMaster.setCancelFlag(inventoryAttributeEntity.isCancelFlag());
        attributeMaster.setName(inventoryAttributeEntity.getName());
        attributeMaster.setDataType(inventoryAttributeEntity.getDataType());
        attributeMaster.setSpecialStatusTag(inventoryAttributeEntity.getSpecialStatusTag());
        attributeMaster.setUseInBatchCreation(inventoryAttributeEntity.getUseInBatchCreation());
        attributeMaster.setPicture(inventoryAttributeEntity.getPicture());
        try {
            scmDataRepository.saveOrUpdate(attributeMaster);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM AttributeMaster can not save" + ex);
        }
        return true;
    }

    /**
     * This method will replicate the AttributePickLIst into SCM
     *
     * @param inventoryAttributePickListEntity
     * @return
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSCMAttributePickListMster(InventoryAttributePickListEntity inventoryAttributePickListEntity) {
        // The picklist key adds attributeCode to the usual three codes, so the same masterCode
        // under two different attributes gives two separate rows.
        AttributePicklistValues attributePicklistValues = new AttributePicklistValues();
        AttributePicklistValuesId inventoryPicklistValuesId = new AttributePicklistValuesId();
        inventoryPicklistValuesId.setCompCode(inventoryAttributePickListEntity.getCompCode());
        inventoryPicklistValuesId.setTenantCode(inventoryAttributePickListEntity.getTenantCode());
        inventoryPicklistValuesId.setMasterCode(inventoryAttributePickListEntity.getMasterCode());
        inventoryPicklistValuesId.setAttributeCode(inventoryAttributePickListEntity.getAttributeCode());
        attributePicklistValues.setId(inventoryPicklistValuesId);
        attributePicklistValues.setCancelFlag(inventoryAttributePickListEntity.isCancelFlag());
        // The SCM name column takes the source entity's description value.
        attributePicklistValues.setName(inventoryAttributePickListEntity.getDescription());
        try {
            scmDataRepository.saveOrUpdate(attributePicklistValues);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM AttributePickListMaster can not save" + ex);
        }
        return true;
    }

    /**
     * This method will replicate the WeightRange into SCM
     *
     * @param inventoryWeightRangeEntity
     * @return
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSCMWeightrangeMster(InventoryWeightRangeEntity inventoryWeightRangeEntity) {
        // Weight ranges are keyed per item: itemCode joins compCode, tenantCode and masterCode, so
        // range 3 for item 10 and range 3 for item 11 are distinct rows.
        WeightRange inventoryWeightRange = new WeightRange();
        WeightRangeId inventoryWeightrangeId = new WeightRangeId();
        inventoryWeightrangeId.setCompCode(inventoryWeightRangeEntity.getCompCode());
        inventoryWeightrangeId.setTenantCode(inventoryWeightRangeEntity.getTenantCode());
        inventoryWeightrangeId.setMasterCode(inventoryWeightRangeEntity.getMasterCode());
        inventoryWeightrangeId.setItemCode(inventoryWeightRangeEntity.getItemCode());
        inventoryWeightRange.setId(inventoryWeightrangeId);
        inventoryWeightRange.setCancelFlag(inventoryWeightRangeEntity.isCancelFlag());
        // The lower, upper and exact weights come from getWtfrom, getWtto and getExectWt, spelled
        // as they stand in the source entity, and are copied without conversion.
        inventoryWeightRange.setWtFrom(inventoryWeightRangeEntity.getWtfrom());
        inventoryWeightRange.setWtTo(inventoryWeightRangeEntity.getWtto());
        inventoryWeightRange.setExactWt(inventoryWeightRangeEntity.getExectWt());

        try {
            scmDataRepository.saveOrUpdate(inventoryWeightRange);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM WeightRange  Master can not save" + ex);
        }
        return true;
    }

    /**
     * This method will add and modifiy the location Master
     *
     * @param inventoryLocationMasterEntity
     * @return
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSCMLocationMster(InventoryLocationMasterEntity inventoryLocationMasterEntity) {
        // As with classification groups, the location sub-child string refresh runs before this
        // save; deleteSCMReplication repeats it after a location delete.
        scmMasterService.updateSubChildString("LocationMaster", "", 0, true);
        LocationMaster locationMaster = new LocationMaster();
        LocationMasterId locationMasterId = new LocationMasterId();
        locationMasterId.setCompCode(inventoryLocationMasterEntity.getCompCode());
        locationMasterId.setTenantCode(inventoryLocationMasterEntity.getTenantCode());
        locationMasterId.setMasterCode(inventoryLocationMasterEntity.getMasterCode());
        locationMaster.setId(locationMasterId);
        locationMaster.setTag(inventoryLocationMasterEntity.getTag());
        locationMaster.setLevelNo(inventoryLocationMasterEntity.getLevelNo());
        // Unlike ItemClassificationGroup, which stores its own masterCode as mainParent, a
        // location keeps the mainParent value supplied by the source.
        locationMaster.setMainParent(inventoryLocationMasterEntity.getMainParent());
        locationMaster.setName(inventoryLocationMasterEntity.getName());
        locationMaster.setParentCode(inventoryLocationMasterEntity.getParentCode());
        locationMaster.setCancelFlag(inventoryLocationMasterEntity.isCancelFlag());
        locationMaster.setSubChildString("");
        locationMaster.setShortName(inventoryLocationMasterEntity.getShortName());
        // updateBranchCode runs only after saveOrUpdate returned without error, inside the same
        // try; a HibernateException from either call becomes the same AcmeException message, and
        // other exception types pass through unwrapped.
        try {
            scmDataRepository.saveOrUpdate(locationMaster);
            scmMasterService.updateBranchCode();
        } catch (HibernateException ex) {
            throw new AcmeException("SCM LocationMaster can not save" + ex);
        }
        return true;
    }

    /**
     * This method will  cancel or  restore the different master data in scm database
     *
     * @param tableName name of hibernate entity
     * @param masterCode master identity pk
     * @param operation OperationType pass the operation type
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public void updateCancelRestoreSCMStatus(String tableName, int masterCode, OperationType operation) {

        // Maps the operation to the stored flag: CANCEL gives true, RESTORE gives false, and any
        // other OperationType value also gives false, so it acts like a restore.
        boolean operationFlag;
        switch (operation) {
            case CANCEL:
                operationFlag = true;
                break;
            case RESTORE:
                operationFlag = false;
                break;
            default:
                operationFlag = false;
                break;
        }

        // tableName is concatenated into HQL, so it must be a mapped entity name whose id has
        // compCode, tenantCode and masterCode, such as PurityMaster; with masterCode 12 and CANCEL
        // the statement sets cancelFlag to true on the PurityMaster row whose id.masterCode is 12.
        StringBuilder queryString = new StringBuilder(200).append("update ")
                .append(tableName).append(" set cancelFlag =:cancelStatus where  id.compCode=:compCode and id.tenantCode =:tenantCode And id.masterCode =:MasterCode");
        Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
        hqlQuery.setParameter("cancelStatus", operationFlag);
        hqlQuery.setParameter("MasterCode", masterCode);
        // Company and tenant come from the repository's current tenant identity, not from the
        // caller, so only that tenant's rows are touched; a masterCode belonging to another tenant
        // matches nothing.
        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
        // As a bulk HQL statement it writes straight to the database without updating entity
        // instances already loaded in the session, and the affected-row count is discarded, so an
        // unknown masterCode finishes silently with zero rows changed.
        hqlQuery.executeUpdate();
    }

    // This method will replicate the delete data into SCM database for defferent enetity and different condition
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    @Override
    public void deleteSCMReplication(String tableName, int masterCode) {
        // A null, empty or whitespace-only table name returns before any query is built, so
        // nothing is deleted and no sub-child refresh happens.
        if (tableName == null || tableName.trim().isEmpty()) {
            return;
        }
        StringBuilder queryString = new StringBuilder(250);
        queryString.append("delete from ").append(tableName)
                .append(" where  id.compCode=:compCode and id.tenantCode =:tenantCode ");
        // The key column depends on the table, compared without regard to case: bank account rows
        // match on id.bankDetailsCode, nominees on id.nomineeCode, saving scheme import settings
        // on id.ownCode, and every other entity on id.masterCode.
        if (tableName.equalsIgnoreCase("CustomerBankAccountInfo"))
            queryString.append(" And id.bankDetailsCode=:bankDetailsCode");
        else if (tableName.equalsIgnoreCase("CustomerNominee"))
            queryString.append(" And id.nomineeCode=:nomineeCode");
        else if (tableName.equalsIgnoreCase("SavingSchemeImportSettings"))
            queryString.append(" And id.ownCode =:MasterCode");
        else
            queryString.append(" And id.masterCode =:MasterCode");
        Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
        // This chain must stay in step with the one above: import settings fall through to the
        // MasterCode binding because their clause reuses the :MasterCode placeholder for
        // id.ownCode; a new special case added above needs its matching parameter here, or the
        // query fails on an unbound or unknown parameter.
        if (tableName.equalsIgnoreCase("CustomerBankAccountInfo"))
            hqlQuery.setParameter("bankDetailsCode", masterCode);
        else if (tableName.equalsIgnoreCase("CustomerNominee"))
            hqlQuery.setParameter("nomineeCode", masterCode);
        else
            hqlQuery.setParameter("MasterCode", masterCode);
        // Company and tenant come from the tenant identity. For bank accounts and nominees the
        // match ignores customerCode, so every row in the tenant with that bank-details or nominee
        // code is removed; the row count is not checked, so deleting a missing code raises no
        // error.
        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
        hqlQuery.executeUpdate();

        // After deleting a location or classification group, matched case-insensitively, the
        // sub-child string refresh reruns for that table, passing the name exactly as the caller
        // gave it.
        if (tableName.compareToIgnoreCase("LocationMaster") == 0 || tableName.compareToIgnoreCase("ItemClassificationGroup") == 0)
            scmMasterService.updateSubChildString(tableName, "", 0, true);

    }

    /**
     * This method will add and edit the Purity Master
     *
     * @param inventoryPurityMasterEntity
     * @return
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSCMPurityMster(InventoryPurityMasterEntity inventoryPurityMasterEntity) {
        // Purity rows copy description, print name, purity, percentage, rate display sequence,
        // standard rate purity and the rate-display flag unchanged; getPrintAs feeds setPrintas.
        PurityMaster purityMaster = new PurityMaster();
        PurityMasterId purityMasterId = new PurityMasterId();

        purityMasterId.setCompCode(inventoryPurityMasterEntity.getCompCode());
        purityMasterId.setTenantCode(inventoryPurityMasterEntity.getTenantCode());
        purityMasterId.setMasterCode(inventoryPurityMasterEntity.getMasterCode());
        purityMaster.setId(purityMasterId);
        purityMaster.setCancelFlag(inventoryPurityMasterEntity.isCancelFlag());
        purityMaster.setDescription(inventoryPurityMasterEntity.getDescription());
        purityMaster.setPrintas(inventoryPurityMasterEntity.getPrintAs());
        purityMaster.setPurity(inventoryPurityMasterEntity.getPurity());
        purityMaster.setPurityinPercentage(inventoryPurityMasterEntity.getPurityinPercentage());
        purityMaster.setRatedisplaysequenceno(inventoryPurityMasterEntity.getRateDisplaySequenceNo());
        purityMaster.setStandardratepurity(inventoryPurityMasterEntity.getStandardRatePurity());
        purityMaster.setUseforratedisplay(inventoryPurityMasterEntity.getUseforRateDisplay());
        try {
            scmDataRepository.saveOrUpdate(purityMaster);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM Purity Master can not save" + ex);
        }
        return true;
    }

    /**
     * This method will replicate the Customer Master
     *
     * @param customerMasterEntity
     * @return
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSCMCustomerMaster(CustomerMasterEntity customerMasterEntity) {
        // Customer replication fills contact, tax and address columns and converts two date
        // strings; because panNo is copied from the entity, it replaces any PAN set earlier
        // through updatePanNo.
        Customer customer = new Customer();
        CustomerId customerId = new CustomerId();
        customerId.setCompCode(customerMasterEntity.getCompCode());
        customerId.setTenantCode(customerMasterEntity.getTenantCode());
        customerId.setMasterCode(customerMasterEntity.getMasterCode());
        customer.setId(customerId);
        customer.setCancelFlag(customerMasterEntity.isCancelFlag());
        customer.setName(customerMasterEntity.getName());
        customer.setAddress1(customerMasterEntity.getAddress1());
        customer.setAddress2(customerMasterEntity.getAddress2());
        customer.setArea(customerMasterEntity.getArea());
        // compareTo("") is 0 only for the empty string, so any non-empty birth date text,
        // whitespace included, is sent to DateUtility, while empty text stores the fixed fallback
        // date in the else branch; a null birth date throws NullPointerException here because
        // compareTo is called on it.
        if (customerMasterEntity.getBirthDate().compareTo("") != 0)
            customer.setBirthDate(dateUtility.getLocalDateFormattedString(customerMasterEntity.getBirthDate()));
        else
            customer.setBirthDate(LocalDate.of(1999, 1, 31));
        customer.setCity(customerMasterEntity.getCity());
        customer.setEmailId(customerMasterEntity.getEmailId());
        // The mobile number is stored as the text produced by String.valueOf of the source value.
        customer.setMobileNo(String.valueOf(customerMasterEntity.getMobileNo()));
        customer.setPanNo(customerMasterEntity.getPanNo());
        customer.setPhoneNo(customerMasterEntity.getPhoneNo());
        customer.setPinCode(customerMasterEntity.getPinCode());
        customer.setVatTinNo(customerMasterEntity.getVatTinNo());
        // The wedding date follows the birth date rule: empty text stores the same fixed fallback
        // date, non-empty text is parsed, and null throws before anything is saved.
        if (customerMasterEntity.getWeddingDate().compareTo("") != 0)
            customer.setWeddingDate(dateUtility.getLocalDateFormattedString(customerMasterEntity.getWeddingDate()));
        else
            customer.setWeddingDate(LocalDate.of(1999, 1, 31));
        try {
            scmDataRepository.saveOrUpdate(customer);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM Customer master can not save" + ex);
        }
        return true;
    }

    /**
     * This method will replicate the saving scheme master
     *
     * @param savingSchemeMasterEntity
     * @return
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSCMSavingScheme(SavingSchemeMasterEntity savingSchemeMasterEntity) {
        // Saving scheme rows copy duration, instalment, grace, interest, discount, account, KYC
        // and GST settings one-to-one; the order of setters here does not matter because nothing
        // is written until saveOrUpdate.
        SavingScheme savingScheme = new SavingScheme();
        SavingSchemeId savingSchemeId = new SavingSchemeId();
        savingSchemeId.setCompCode(savingSchemeMasterEntity.getCompCode());
        savingSchemeId.setTenantCode(savingSchemeMasterEntity.getTenantCode());
        savingSchemeId.setMasterCode(savingSchemeMasterEntity.getMasterCode());
        savingScheme.setCancelFlag(savingSchemeMasterEntity.isCancelFlag());
        savingScheme.setId(savingSchemeId);
        savingScheme.setName(savingSchemeMasterEntity.getName());
        savingScheme.setAdditionalMonths(savingSchemeMasterEntity.getAdditionalMonths());
        savingScheme.setAddLateDaysToMaturity(savingSchemeMasterEntity.getAddLateDaysToMaturity());
        savingScheme.setAllowVariableInstallments(savingSchemeMasterEntity.getAllowVariableInstallments());
        savingScheme.setDayOfMonth(savingSchemeMasterEntity.getDayOfMonth());
        savingScheme.setDiscountPer(savingSchemeMasterEntity.getDiscountPer());
        savingScheme.setDiscountType(savingSchemeMasterEntity.getDiscountType());
        savingScheme.setDuration(savingSchemeMasterEntity.getDuration());
        savingScheme.setExtendMaturityBy(savingSchemeMasterEntity.getExtendMaturityBy());
        savingScheme.setGraceDays(savingSchemeMasterEntity.getGraceDays());
        savingScheme.setIfNotReceivedBefore(savingSchemeMasterEntity.getIfNotReceivedBefore());
        savingScheme.setInterestPer(savingSchemeMasterEntity.getInterestPer());
        savingScheme.setItemCode(savingSchemeMasterEntity.getItemCode());
        savingScheme.setItemTypeCode(savingSchemeMasterEntity.getItemTypeCode());
        savingScheme.setMinInstallmentAmount(savingSchemeMasterEntity.getMinInstallmentAmount());
        savingScheme.setMultipleOf(savingSchemeMasterEntity.getMultipleOf());
        // The instalment count is converted with the BigDecimal constructor rather than
        // BigDecimal.valueOf, which the other decimal fields in this class use.
        savingScheme.setNoOfInstallments(new BigDecimal(savingSchemeMasterEntity.getNoOfInstallments()));
        savingScheme.setPurity(savingSchemeMasterEntity.getPurity());
        savingScheme.setWorkingMethod(savingSchemeMasterEntity.getWorkingMethod());
        savingScheme.setAccountCode(savingSchemeMasterEntity.getAccountCode());
        savingScheme.setDiscountAccountCode(savingSchemeMasterEntity.getDiscountAccountCode());
        savingScheme.setRestrictInterestBenefitFactor(savingSchemeMasterEntity.getRestrictInterestBenefitFactor());
        savingScheme.setKycRequired(savingSchemeMasterEntity.isKycRequired());
        savingScheme.setBankAccountDetailsRequired(savingSchemeMasterEntity.isBankAccountDetailsRequired());
        savingScheme.setNoOfIntallementsAllowedWithoutKyc(savingSchemeMasterEntity.getNoOfIntallementsAllowedWithoutKyc());
        savingScheme.setShortName(savingSchemeMasterEntity.getShortName());
        savingScheme.setGstInclusiveRate(savingSchemeMasterEntity.isGstInclusiveRate());
        savingScheme.setGstPer(savingSchemeMasterEntity.getGstPer());
        // The gift voucher type comes from getGiftVoucherCode and the two maturity flags from
        // getAllowInstEntry and getAllowAfter360DaysEntry; source and target names differ but the
        // values are copied unchanged.
        savingScheme.setGiftVoucherType(savingSchemeMasterEntity.getGiftVoucherCode());
        savingScheme.setAllowInstallmentEntryAfterMaturity(savingSchemeMasterEntity.getAllowInstEntry());
        savingScheme.setAutoGenerateRedemptionAfter360Days(savingSchemeMasterEntity.getAllowAfter360DaysEntry());

        try {
            scmDataRepository.saveOrUpdate(savingScheme);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM Saving Scheme master can not save" + ex);
        }
        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeScmItemMaster(ScmItemMasterEntity scmItemMasterEntity) {
        // SCM item rows keep only the key, name, number, description and cancel flag; the id is
        // attached after the other fields, which makes no difference since nothing is written
        // before saveOrUpdate.
        ScmItemMaster scmItemMaster = new ScmItemMaster();
        ScmItemMasterId scmItemMasterId = new ScmItemMasterId();
        scmItemMaster.setCancelFlag(scmItemMasterEntity.isCancelFlag());
        scmItemMaster.setDescription(scmItemMasterEntity.getDescription());
        scmItemMaster.setName(scmItemMasterEntity.getName());
        scmItemMaster.setNo(scmItemMasterEntity.getNo());
        scmItemMasterId.setCompCode(scmItemMasterEntity.getCompCode());
        scmItemMasterId.setMasterCode(scmItemMasterEntity.getMasterCode());
        scmItemMasterId.setTenantCode(scmItemMasterEntity.getTenantCode());
        scmItemMaster.setId(scmItemMasterId);
        try {
            scmDataRepository.saveOrUpdate(scmItemMaster);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM Item master can not save" + ex);
        }
        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeScmItemMasterDetails(ScmItemMasterDetailsEntity scmItemMasterDetailsEntity) {
        // Every value of this record sits in its composite key: categoryCode, compCode, itemCode,
        // scmItemCode and tenantCode. Changing any of them yields a different key, so an edit
        // arriving here addresses a new row rather than the one stored under the old values.
        ScmItemMasterDetail scmItemMasterDetail = new ScmItemMasterDetail();
        ScmItemMasterDetailId scmItemMasterDetailId = new ScmItemMasterDetailId();
        scmItemMasterDetailId.setCategoryCode(scmItemMasterDetailsEntity.getCategoryCode());
        scmItemMasterDetailId.setCompCode(scmItemMasterDetailsEntity.getCompCode());
        scmItemMasterDetailId.setItemCode(scmItemMasterDetailsEntity.getItemCode());
        scmItemMasterDetailId.setScmItemCode(scmItemMasterDetailsEntity.getScmItemCode());
        scmItemMasterDetailId.setTenantCode(scmItemMasterDetailsEntity.getTenantCode());
        scmItemMasterDetail.setId(scmItemMasterDetailId);
        try {
            scmDataRepository.saveOrUpdate(scmItemMasterDetail);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM Item Master Details can not save" + ex);
        }
        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeScmItemSuppliers(ScmItemSuppliersEntity scmItemSuppliersEntity) {
        // Supplier rows are keyed by supplierCode together with masterCode, company and tenant;
        // scmItemCode, delivery days and minimum order quantity are ordinary columns and can
        // change for an existing key.
        ScmItemSuppliers scmItemSuppliers = new ScmItemSuppliers();
        ScmItemSuppliersId scmItemSuppliersId = new ScmItemSuppliersId();
        scmItemSuppliers.setDeliveryDays(scmItemSuppliersEntity.getDeliveryDays());
        scmItemSuppliers.setMinOrderQty(scmItemSuppliersEntity.getMinOrderQty());
        scmItemSuppliers.setScmItemCode(scmItemSuppliersEntity.getScmItemCode());
        scmItemSuppliersId.setCompCode(scmItemSuppliersEntity.getCompCode());
        scmItemSuppliersId.setSupplierCode(scmItemSuppliersEntity.getSupplierCode());
        scmItemSuppliersId.setTenantCode(scmItemSuppliersEntity.getTenantCode());
        scmItemSuppliersId.setMasterCode(scmItemSuppliersEntity.getMasterCode());
        scmItemSuppliers.setId(scmItemSuppliersId);
        try {
            scmDataRepository.saveOrUpdate(scmItemSuppliers);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM Item Supplier Master can not save" + ex);
        }
        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeScmAttributeSet(ScmAttributeSetEntity scmAttributeSetEntity) {
        // Attribute sets carry only the key and name; this method sets no cancel flag.
        ScmAttributeSet scmAttributeSet = new ScmAttributeSet();
        ScmAttributeSetId scmAttributeSetId = new ScmAttributeSetId();
        scmAttributeSetId.setCompCode(scmAttributeSetEntity.getCompCode());
        scmAttributeSetId.setMasterCode(scmAttributeSetEntity.getMasterCode());
        scmAttributeSetId.setTenantCode(scmAttributeSetEntity.getTenantCode());
        scmAttributeSet.setId(scmAttributeSetId);
        scmAttributeSet.setName(scmAttributeSetEntity.getName());
        try {
            scmDataRepository.saveOrUpdate(scmAttributeSet);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM Attribute Set Master can not save" + ex);
        }
        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeScmItemAttributes(ScmItemAttributesEntity scmItemAttributesEntity) {
        // Item attributes link to their set through setCode, an ordinary column rather than part
        // of the key, so moving an attribute to another set keeps the same row.
        ScmItemAttributes scmItemAttributes = new ScmItemAttributes();
        ScmItemAttributesId scmItemAttributesId = new ScmItemAttributesId();
        scmItemAttributesId.setCompCode(scmItemAttributesEntity.getCompCode());
        scmItemAttributesId.setMasterCode(scmItemAttributesEntity.getMasterCode());
        scmItemAttributesId.setTenantCode(scmItemAttributesEntity.getTenantCode());
        scmItemAttributes.setId(scmItemAttributesId);
        scmItemAttributes.setCancelFlag(scmItemAttributesEntity.isCancelFlag());
        scmItemAttributes.setDataType(scmItemAttributesEntity.getDataType());
        scmItemAttributes.setEntryMode(scmItemAttributesEntity.getEntryMode());
        scmItemAttributes.setName(scmItemAttributesEntity.getName());
        scmItemAttributes.setPicture(scmItemAttributesEntity.getPicture());
        scmItemAttributes.setSetCode(scmItemAttributesEntity.getSetCode());

        try {
            scmDataRepository.saveOrUpdate(scmItemAttributes);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM Item Attribute Master Details can not save" + ex);
        }
        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeScmAttributePicklist(ScmAttributePicklistEntity scmAttributePicklistEntity) {
        // Here attributeCode is an ordinary column, whereas AttributePicklistValues above puts it
        // in the key; an entry with the same masterCode but a new attributeCode therefore
        // addresses the stored row in this table.
        ScmAttributePicklist scmAttributePicklist = new ScmAttributePicklist();
        ScmAttributePicklistId scmAttributePicklistId = new ScmAttributePicklistId();
        scmAttributePicklistId.setCompCode(scmAttributePicklistEntity.getCompCode());
        scmAttributePicklistId.setMasterCode(scmAttributePicklistEntity.getMasterCode());
        scmAttributePicklistId.setTenantCode(scmAttributePicklistEntity.getTenantCode());
        scmAttributePicklist.setId(scmAttributePicklistId);
        scmAttributePicklist.setAttributeCode(scmAttributePicklistEntity.getAttributeCode());
        scmAttributePicklist.setCancelFlag(scmAttributePicklistEntity.isCancelFlag());
        scmAttributePicklist.setName(scmAttributePicklistEntity.getName());
        try {
            scmDataRepository.saveOrUpdate(scmAttributePicklist);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM Attribute Picklist  Master  can not save" + ex);
        }
        return true;
    }

    /**
     * This method will save the employee master
     *
     * @param employeeMasterEntity
     * @return
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSCMEmployeeMster(EmployeeMasterEntity employeeMasterEntity) {
        // Employee rows map getEmpId and getEmpType to employeeId and employeeType under the usual
        // three-part key, with the name copied unchanged.
        EmployeeMaster employeeMaster = new EmployeeMaster();
        EmployeeMasterId employeeMasterId = new EmployeeMasterId();
        employeeMasterId.setCompCode(employeeMasterEntity.getCompCode());
        employeeMasterId.setTenantCode(employeeMasterEntity.getTenantCode());
        employeeMasterId.setMasterCode(employeeMasterEntity.getMasterCode());
        employeeMaster.setId(employeeMasterId);
        employeeMaster.setName(employeeMasterEntity.getName());
        employeeMaster.setEmployeeId(employeeMasterEntity.getEmpId());
        employeeMaster.setEmployeeType(employeeMasterEntity.getEmpType());
        try {
            scmDataRepository.saveOrUpdate(employeeMaster);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM Attribute Picklist  Master  can not save" + ex);
        }
        return true;
    }

    /**
     * This method will add or update the subcontractor master
     *
     * @param accountsMasterEntity
     * @return
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSCMSubcontractorMaster(AccountsMasterEntity accountsMasterEntity) {
        // A subcontractor is replicated from an accounts master entity: address lines, area and
        // city names, contact details, entry group and the balance and issue-reference settings go
        // into the SCM subcontractor row under the accounts master's codes.
        SubcontractorMaster subcontractorMaster = new SubcontractorMaster();
        SubcontractorMasterId subcontractorMasterId = new SubcontractorMasterId();
        subcontractorMasterId.setCompCode(accountsMasterEntity.getCompCode());
        subcontractorMasterId.setTenantCode(accountsMasterEntity.getTenantCode());
        subcontractorMasterId.setMasterCode(accountsMasterEntity.getMasterCode());
        subcontractorMaster.setId(subcontractorMasterId);
        subcontractorMaster.setAddress1(accountsMasterEntity.getAddressLine1());
        subcontractorMaster.setAddress2(accountsMasterEntity.getAddressLine2());
        subcontractorMaster.setArea(accountsMasterEntity.getAreaName());
        subcontractorMaster.setCity(accountsMasterEntity.getCityName());
        subcontractorMaster.setEmailId(accountsMasterEntity.getEmailId());
        subcontractorMaster.setEntryGroup(accountsMasterEntity.getEntrygroupcode());
        subcontractorMaster.setMobileNo(accountsMasterEntity.getMobileNo());
        subcontractorMaster.setName(accountsMasterEntity.getName());
        subcontractorMaster.setPhoneNo(accountsMasterEntity.getPhoneNo());
        subcontractorMaster.setMaintainBalance(accountsMasterEntity.isMaintainBalance());
        subcontractorMaster.setReconcileIssRefOn(accountsMasterEntity.getReconcileIssRefOn());
        subcontractorMaster.setTakeIssRefWhileRec(accountsMasterEntity.isTakeIssRefWhileRec());
        try {
            scmDataRepository.saveOrUpdate(subcontractorMaster);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM Attribute Picklist  Master  can not save" + ex);
        }
        return true;
    }

    // This method will save the subcategory master
    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangesSCMSubCategoryMaster(ScmSubCategoryMasterEntity scmSubCategoryMasterEntity) {
        // Subcategories point at their category through categoryCode, an ordinary column, so
        // reassigning a subcategory to another category keeps the same row.
        SubCategoryMaster subCategoryMaster = new SubCategoryMaster();
        SubCategoryMasterId subCategoryMasterId = new SubCategoryMasterId();
        subCategoryMasterId.setCompCode(scmSubCategoryMasterEntity.getCompCode());
        subCategoryMasterId.setMasterCode(scmSubCategoryMasterEntity.getMasterCode());
        subCategoryMasterId.setTenantCode(scmSubCategoryMasterEntity.getTenantCode());
        subCategoryMaster.setCategoryCode(scmSubCategoryMasterEntity.getCategoryCode());
        subCategoryMaster.setId(subCategoryMasterId);
        subCategoryMaster.setName(scmSubCategoryMasterEntity.getName());
        subCategoryMaster.setCancelflag(scmSubCategoryMasterEntity.isCancelflag());
        subCategoryMaster.setLabourType(scmSubCategoryMasterEntity.getLabourType());

        try {
            // The recount is called directly on this object, so Spring's transactional proxy is
            // bypassed and it runs in the current transaction; only the category in the incoming
            // record is recounted, so a category the subcategory was moved away from keeps its
            // earlier count here.
            scmDataRepository.saveOrUpdate(subCategoryMaster);
            updatesubCategoryCount(scmSubCategoryMasterEntity.getCategoryCode());
        } catch (HibernateException ex) {
            throw new AcmeException("SCM Sub Category Master Can Not Save" + ex);
        }
        return true;
    }

    /**
     * Propagation.REQUIRED is named explicitly but is also Spring's default, so this method joins
     * an existing SCM transaction or starts one just like the other methods.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public boolean addChangesSCMGoldDepositeSlabMaster(ScmGoldDepositeSlabMaster scmGoldDepositeSlabMaster) {

        // Gold deposit slabs convert rate, purity and points through BigDecimal.valueOf and parse
        // the starting date text with DateUtility; otherParentMasterCode, uptoDays and purityCode
        // are copied as they are.
        GoldDepositeInterestSlabsId goldDepositeInterestSlabsId = new GoldDepositeInterestSlabsId();
        GoldDepositeInterestSlabs goldDepositeInterestSlabs = new GoldDepositeInterestSlabs();
        goldDepositeInterestSlabsId.setCompCode(scmGoldDepositeSlabMaster.getCompCode());
        goldDepositeInterestSlabsId.setMasterCode(scmGoldDepositeSlabMaster.getMasterCode());
        goldDepositeInterestSlabsId.setTenantCode(scmGoldDepositeSlabMaster.getTenantCode());
        goldDepositeInterestSlabs.setId(goldDepositeInterestSlabsId);
        goldDepositeInterestSlabs.setOtherParentMasterCode(scmGoldDepositeSlabMaster.getOtherParentMasterCode());
        goldDepositeInterestSlabs.setRate(BigDecimal.valueOf(scmGoldDepositeSlabMaster.getRate()));
        goldDepositeInterestSlabs.setStartingFrom(dateUtility.getLocalDateFormattedString(scmGoldDepositeSlabMaster.getStartingFrom()));
        goldDepositeInterestSlabs.setUptoDays(scmGoldDepositeSlabMaster.getUpToDays());
        goldDepositeInterestSlabs.setPurity(BigDecimal.valueOf(scmGoldDepositeSlabMaster.getPurity()));
        goldDepositeInterestSlabs.setPurityCode(scmGoldDepositeSlabMaster.getPurityCode());
        goldDepositeInterestSlabs.setPoints(BigDecimal.valueOf(scmGoldDepositeSlabMaster.getPoints()));

        try {
            scmDataRepository.saveOrUpdate(goldDepositeInterestSlabs);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM goldDepositeInterestSlabs Master Can Not Save" + ex);
        }
        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeItemAdditionalInfoMaster(ItemAdditionalInfoMasterEntity itemAdditionalInfoMasterEntity) {
        // Additional info is keyed by itemCode with company and tenant rather than by masterCode,
        // and carries only the franchisee quotation type as data.
        ItemAdditionalInfoId id = new ItemAdditionalInfoId();
        ItemAdditionalInfo info = new ItemAdditionalInfo();
        id.setCompCode(itemAdditionalInfoMasterEntity.getCompCode());
        id.setTenantCode(itemAdditionalInfoMasterEntity.getTenantCode());
        id.setItemCode(itemAdditionalInfoMasterEntity.getItemCode());
        info.setId(id);
        info.setFranchiseeQuotationType(itemAdditionalInfoMasterEntity.getFranchiseeQuotationType());
        try {
            scmDataRepository.saveOrUpdate(info);
        } catch (HibernateException e) {
            // From here on failures are wrapped differently: the AcmeException carries a new
            // SQLException built from the Hibernate exception's cause, so that underlying cause
            // stays in the chain while the HibernateException wrapper itself is not kept; if the
            // cause is null the SQLException has neither message nor cause.
            throw new AcmeException("Scm ItemAdditionalInfo can not save", new SQLException(e.getCause()));
        }
        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSCMDiamondBatchName(InventoryBatchDescrMasterEntity inventoryBatchDescrMasterEntity) {
        // A diamond batch name is built from the inventory batch description master: name,
        // description, cancel flag and the from and to weights are copied unchanged under the
        // usual three-part key.
        DiamondBatchName batchDescrMaster = new DiamondBatchName();
        DiamondBatchNameId batchDescrMasterId = new DiamondBatchNameId();
        batchDescrMasterId.setCompCode(inventoryBatchDescrMasterEntity.getCompCode());
        batchDescrMasterId.setTenantCode(inventoryBatchDescrMasterEntity.getTenantCode());
        batchDescrMasterId.setMasterCode(inventoryBatchDescrMasterEntity.getMasterCode());
        batchDescrMaster.setId(batchDescrMasterId);
        batchDescrMaster.setName(inventoryBatchDescrMasterEntity.getName());
        batchDescrMaster.setCancelFlag(inventoryBatchDescrMasterEntity.isCancelFlag());
        batchDescrMaster.setBatchDescription(inventoryBatchDescrMasterEntity.getBatchDescription());
        batchDescrMaster.setFromWt(inventoryBatchDescrMasterEntity.getFromWt());
        batchDescrMaster.setToWt(inventoryBatchDescrMasterEntity.getToWt());
        try {
            scmDataRepository.saveOrUpdate(batchDescrMaster);
        } catch (HibernateException ex) {
            throw new AcmeException("Scm DiamondBatchName can not save", new SQLException(ex.getCause()));
        }
        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public void updatesubCategoryCount(int categoryCode) {
        // One bulk HQL update: the subquery counts SubCategoryMaster rows for the category that
        // are not cancelled (cancelflag <> 1) in the same tenant and company and writes the number
        // into CategoryMaster.subCategoryCount; category 7 with subcategories 1, 2 and 3, where 2
        // is cancelled, ends with a count of 2.
        String queryString = "UPDATE CategoryMaster SET subCategoryCount=(SELECT COUNT(*) FROM SubCategoryMaster WHERE " +
                "categoryCode=:categoryCode and cancelflag <> 1 and id.tenantCode =:tenantCode  AND id.compCode =:compCode) WHERE id.masterCode=:categoryCode " +
                " AND id.tenantCode =:tenantCode  AND id.compCode =:compCode and cancelFlag <> 1";
        // A cancelled category (cancelFlag = 1) is excluded by the outer WHERE and keeps its old
        // count. The :categoryCode placeholder appears twice but is bound once below; queryString
        // is already a String, so toString returns it unchanged.
        Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
        // Company and tenant come from the repository's tenant identity, not from the subcategory
        // being saved, so the count is scoped to the current tenant.
        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
        hqlQuery.setParameter("categoryCode", categoryCode);
        // Any exception from the update, not only HibernateException, is wrapped in AcmeException
        // with the original as cause, rolling back the enclosing transaction, including a
        // subcategory save made just before.
        try {
            hqlQuery.executeUpdate();
        } catch (Exception e) {
            throw new AcmeException(" Can Not Update categoryTable", e);
        }
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeLabourChargesTypeMaster(InventoryLabourChargesTypeEntity inventoryLabourChargesTypeEntity) {
        // Labour charges types copy print name, labour calculation basis and rate, and wastage
        // calculation basis and rate without conversion, unlike CategoryMaster, where the wastage
        // rate passes through BigDecimal.valueOf.
        LabourChargesType labourChargesType = new LabourChargesType();
        LabourChargesTypeId labourChargesTypeId = new LabourChargesTypeId();
        labourChargesTypeId.setCompCode(inventoryLabourChargesTypeEntity.getCompCode());
        labourChargesTypeId.setTenantCode(inventoryLabourChargesTypeEntity.getTenantCode());
        labourChargesTypeId.setMasterCode(inventoryLabourChargesTypeEntity.getMasterCode());
        labourChargesType.setId(labourChargesTypeId);
        labourChargesType.setCancelFlag(inventoryLabourChargesTypeEntity.isCancelFlag());
        labourChargesType.setPrintAs(inventoryLabourChargesTypeEntity.getPrintAs());
        labourChargesType.setName(inventoryLabourChargesTypeEntity.getName());
        labourChargesType.setLabourCalcOn(inventoryLabourChargesTypeEntity.getLabourCalcOn());
        labourChargesType.setLabourRate(inventoryLabourChargesTypeEntity.getLabourRate());
        labourChargesType.setWastageCalcOn(inventoryLabourChargesTypeEntity.getWastageCalcOn());
        labourChargesType.setWastageRate(inventoryLabourChargesTypeEntity.getWastageRate());

        try {
            scmDataRepository.saveOrUpdate(labourChargesType);
        } catch (HibernateException ex) {
            throw new AcmeException("Inventory Labour Charges Type Master can not save", new SQLException(ex.getCause()));
        }
        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeSchemeBenefitValue(SchemeBenefitValueEntity entity) {
        SchemeBenefitValue scheme = new SchemeBenefitValue();
        SchemeBenefitValueId id = new SchemeBenefitValueId();
        id.setCompCode(entity.getCompCode());
        id.setTenantCode(entity.getTenantCode());
        id.setMasterCode(entity.getMasterCode());
        // masterType is part of the key, so the same masterCode under two master types stays two
        // separate rows.
        id.setMasterType(entity.getMasterType());
        scheme.setId(id);
        scheme.setBenefitValue(entity.getBenefitValue());
        // Byte.valueOf("1").byteValue() is the byte 1, so only a source value of 1 marks the
        // benefit as cancelled; 0 and any other value such as 2 or -1 give false.
        if( entity.getCancelFlag() == Byte.valueOf("1").byteValue()){
            scheme.setCancelFlag(true);
        }else{
            scheme.setCancelFlag(false);
        }

        // Month number, parent master code and type, and user code are ordinary columns copied
        // unchanged.
        scheme.setMonthNo(entity.getMonthNo());
        scheme.setOtherMasterParentCode(entity.getOtherMasterParentCode());
        scheme.setUserCode(entity.getUserCode());
        scheme.setOtherMasterParentMasterType(entity.getOtherMasterParentMasterType());

        try {
            scmDataRepository.saveOrUpdate(scheme);
        } catch (HibernateException ex) {
            throw new AcmeException("Scheme Benefit Value Master can not save", new SQLException(ex.getCause()));
        }
        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean updatePanNo(int masterCode, String panNo) {
        // Unlike the replication methods, this one builds the key from the repository's tenant
        // identity and loads the existing Customer, so only panNo changes and every other stored
        // column is kept.
        CustomerId customerId = new CustomerId();
        customerId.setCompCode(scmDataRepository.getTenantIdentity().getCompCode());
        customerId.setTenantCode(scmDataRepository.getTenantIdentity().getTenantCode());
        customerId.setMasterCode(masterCode);
        // The customer must already exist for this tenant and company: the result of getById is
        // cast and dereferenced at once by setPanNo.
        Customer customerEntity = (Customer) scmDataRepository.getById(Customer.class, customerId);
        customerEntity.setPanNo(panNo);
        scmDataRepository.saveOrUpdate(customerEntity);
        // The method returns false after the save completes, so its result does not signal success
        // the way the true of the add/change methods does.
        return false;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeValueRangeMaster(ValueRangeMasterModel valueRangeMaster) {
        // Value ranges are keyed per item like weight ranges, with itemCode joining masterCode,
        // company and tenant; the from, to and exact values pass through BigDecimal.valueOf.
        ValueRangeMasterId valueRangeMasterId = new ValueRangeMasterId();
        ValueRangeMaster valueRangeMasterRecord = new ValueRangeMaster();
        valueRangeMasterId.setCompCode(valueRangeMaster.getCompCode());
        valueRangeMasterId.setTenantCode(valueRangeMaster.getTenantCode());
        valueRangeMasterId.setMasterCode(valueRangeMaster.getMasterCode());
        valueRangeMasterId.setItemCode(valueRangeMaster.getItemCode());
        valueRangeMasterRecord.setId(valueRangeMasterId);
        valueRangeMasterRecord.setFromValue(BigDecimal.valueOf(valueRangeMaster.getFromValue()));
        valueRangeMasterRecord.setToValue(BigDecimal.valueOf(valueRangeMaster.getToValue()));
        valueRangeMasterRecord.setExactValue(BigDecimal.valueOf(valueRangeMaster.getExactValue()));
        try {
            scmDataRepository.saveOrUpdate(valueRangeMasterRecord);
        } catch (HibernateException e) {
            throw new AcmeException("ValueRangeMaster  Master  can not save", new SQLException(e.getCause()));
        }
        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangePoMasterLocation(Map<String, Object> masterMap) {
        // The PO location comes from an untyped map: cCode, tCode and mCode must already be
        // Integer instances or the casts throw ClassCastException, while location, action and
        // subLoc are read through toString and parsed, so they may arrive as numbers or numeric
        // text; a missing location, action or subLoc entry throws NullPointerException.
        PoLocationMaster poLocationMaster = new PoLocationMaster();
        PoLocationMasterId poLocationMasterId = new PoLocationMasterId();
        poLocationMasterId.setCompCode((Integer) masterMap.get("cCode"));
        poLocationMasterId.setTenantCode((Integer) masterMap.get("tCode"));
        poLocationMasterId.setMasterCode((Integer) masterMap.get("mCode"));
        poLocationMaster.setId(poLocationMasterId);
        poLocationMaster.setLocation(Integer.parseInt(masterMap.get("location").toString()));
        // Byte.valueOf accepts only whole numbers in -128..127, so an action of 3 works but 200 or
        // 3.0 throws NumberFormatException.
        poLocationMaster.setAction(Byte.valueOf(masterMap.get("action").toString()));
        // subLocation starts false and becomes true only when subLoc parses to exactly 1; 0, 2 or
        // -1 all leave it false.
        poLocationMaster.setSubLocation(false);
        if(Integer.parseInt(masterMap.get("subLoc").toString())==1){
            poLocationMaster.setSubLocation(true);
        }
        // cancelFlag is always stored as false, so replicating a PO location whose SCM row was
        // cancelled sets it back to not cancelled.
        poLocationMaster.setCancelFlag(false);
        try {
            scmDataRepository.saveOrUpdate(poLocationMaster);
        } catch (HibernateException ex) {
            throw new AcmeException("PoLocationMaster Can Not Save", new SQLException(ex.getCause()));
        }
        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeCustomerBankInfo(CustomerBankAccountInfoEntity infoEnity) {
        // Every bank field, including bank name, codes, branch, account number and name as per
        // branch, is in the composite key, so changing an account number addresses a different
        // row; deleteSCMReplication later matches these rows on bankDetailsCode alone.
        CustomerBankAccountInfo customerBankInfo = new CustomerBankAccountInfo();
        CustomerBankAccountInfoId id = new CustomerBankAccountInfoId();
        id.setTenantCode(infoEnity.getTenantCode());
        id.setCompCode(infoEnity.getCompCode());
        id.setCustomerCode(infoEnity.getCustomerCode());
        id.setBankDetailsCode(infoEnity.getBankDetailsCode());
        id.setBankName(infoEnity.getBankName());
        id.setBankCode(infoEnity.getBankCode());
        id.setBankBranch(infoEnity.getBankBranch());
        id.setBankBranchCode(infoEnity.getBankBranchCode());
        id.setBankAccountNo(infoEnity.getBankAccountNo());
        id.setNameAsPerBranch(infoEnity.getNameAsPerBranch());
        customerBankInfo.setId(id);
        try {
            scmDataRepository.saveOrUpdate(customerBankInfo);
        } catch (HibernateException ex) {
            throw new AcmeException("Customer Bank Account Info Master can not save", new SQLException(ex.getCause()));
        }

        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeCustomerNomineeInfo(CustomerNomineeEntity nomineeEnity) {
        // The nominee key is customer code plus nominee code; name, relation, address lines and
        // PAN are ordinary columns that can change for an existing nominee.
        CustomerNominee customerNominee = new CustomerNominee();
        CustomerNomineeId id = new CustomerNomineeId();
        id.setTenantCode(nomineeEnity.getTenantCode());
        id.setCompCode(nomineeEnity.getCompCode());
        id.setCustomerCode(nomineeEnity.getCustomerCode());
        id.setNomineeCode(nomineeEnity.getNomineeCode());
        customerNominee.setId(id);
        customerNominee.setNomineeName(nomineeEnity.getNomineeName());
        customerNominee.setRelation(nomineeEnity.getRelation());
        customerNominee.setAddress1(nomineeEnity.getAddress1());
        customerNominee.setAddress2(nomineeEnity.getAddress2());
        customerNominee.setPanno(nomineeEnity.getPanNo());
        try {
            scmDataRepository.saveOrUpdate(customerNominee);
        } catch (HibernateException ex) {
            throw new AcmeException("Customer Nominee Master can not save", new SQLException(ex.getCause()));
        }

        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeWebImportSettings(ScmWebImportSettingsEntity scmEntity) {
        // Import settings are keyed by ownCode rather than masterCode, matching the id.ownCode
        // branch that deleteSCMReplication uses for SavingSchemeImportSettings.
        SavingSchemeImportSettings importSettings = new SavingSchemeImportSettings();
        SavingSchemeImportSettingsId id = new SavingSchemeImportSettingsId();
        id.setTenantCode(scmEntity.getTenantCode());
        id.setCompCode(scmEntity.getCompCode());
        id.setOwnCode(scmEntity.getOwnCode());
        importSettings.setId(id);
        // Scheme, series, order and instalment document codes, location and the bank codes are
        // copied unchanged from the web import settings entity.
        importSettings.setSchemeCode(scmEntity.getSchemeCode());
        importSettings.setSeries(scmEntity.getSeries());
        importSettings.setBankCode(scmEntity.getBankCode());
        importSettings.setOrderDocMasterCode(scmEntity.getOrderDocMasterCode());
        importSettings.setInstDocMasterCode(scmEntity.getInstDocMasterCode());
        importSettings.setLocationCode(scmEntity.getLocationCode());
        importSettings.setBankCode(scmEntity.getBankCode());
        importSettings.setYesBankCode(scmEntity.getYesBankCode());
        try {
            scmDataRepository.saveOrUpdate(importSettings);
        } catch (HibernateException ex) {
            throw new AcmeException("Saving Scheme Import Settings Master can not save", new SQLException(ex.getCause()));
        }
        return true;
    }


    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeScmSalesCommissionTypeMaster(ScmSalesCommissionTypeMasterEntity scmSalesCommissionTypeMasterEntity) {
        // Sales commission types carry only description and cancel flag; the failure message here
        // embeds the exception text rather than chaining an SQLException.
        SalesCommissionTypeMaster salesCommissionTypeMaster = new SalesCommissionTypeMaster();
        SalesCommissionTypeMasterId salesCommissionTypeMasterId = new SalesCommissionTypeMasterId();
        salesCommissionTypeMasterId.setCompCode(scmSalesCommissionTypeMasterEntity.getCompCode());
        salesCommissionTypeMasterId.setTenantCode(scmSalesCommissionTypeMasterEntity.getTenantCode());
        salesCommissionTypeMasterId.setMasterCode(scmSalesCommissionTypeMasterEntity.getMasterCode());
        salesCommissionTypeMaster.setId(salesCommissionTypeMasterId);
        salesCommissionTypeMaster.setDescription(scmSalesCommissionTypeMasterEntity.getDescription());
        salesCommissionTypeMaster.setCancelFlag(scmSalesCommissionTypeMasterEntity.isCancelFlag());
        try {
            scmDataRepository.saveOrUpdate(salesCommissionTypeMaster);
        } catch (HibernateException ex) {
            throw new AcmeException("SCM Sales Commission Type Master Can Not Save" + ex);
        }
        return true;
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", rollbackFor = Exception.class)
    public boolean addChangeScmLabourTypeApplicableToCatMaster(InventoryLabourTypeApplicableToCategoryEntity
                                                                       inventoryLabourTypeApplicableToCategoryEntity) {

        // The labour-type-to-category link stores labourType and categoryCode as ordinary columns
        // under its own masterCode, taking cancelFlag from getCancelFlag in whatever type that
        // getter returns.
        LabourTypeApplicableToCategory labourTypeApplicableToCatMaster = new LabourTypeApplicableToCategory();
        LabourTypeApplicableToCategoryId labourTypeApplicableToCatId = new LabourTypeApplicableToCategoryId();
        labourTypeApplicableToCatId.setTenantCode(inventoryLabourTypeApplicableToCategoryEntity.getTenantCode());
        labourTypeApplicableToCatId.setCompCode(inventoryLabourTypeApplicableToCategoryEntity.getCompCode());
        labourTypeApplicableToCatId.setMasterCode(inventoryLabourTypeApplicableToCategoryEntity.getMasterCode());
        labourTypeApplicableToCatMaster.setId(labourTypeApplicableToCatId);
        labourTypeApplicableToCatMaster.setCancelFlag(inventoryLabourTypeApplicableToCategoryEntity.getCancelFlag());
        labourTypeApplicableToCatMaster.setLabourType(inventoryLabourTypeApplicableToCategoryEntity.getLabourType());
        labourTypeApplicableToCatMaster.setCategoryCode(inventoryLabourTypeApplicableToCategoryEntity.getCategoryCode());
        try {
            scmDataRepository.saveOrUpdate(labourTypeApplicableToCatMaster);
        } catch (HibernateException ex) {
            throw new AcmeException("Scm Labour Type Applicable To Category Master can not save", new SQLException(ex.getCause()));
        }
        return true;
    }
}

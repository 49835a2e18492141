/*
 * Manages supplier quotation records and computes job-work charges from them, always scoped to the
 * company and tenant codes of the current tenant identity. supplierQuotationOperations maps a view
 * model to a SupplierQuotation and dispatches create, modify, delete, cancel or restore. Each of
 * those paths writes through SCMDataRepository and, if a login session exists, logs a
 * HistGeneralTable row and adds a localized message to the caller's validationMessages list.
 * getCalculatedQuotationDetails finds the matching quotation for the supplier, and optionally for
 * a sub-supplier, derives labour, wastage, tut, other charges or a flat amount for each, and sums
 * the two. Stone quotations follow a similar add, update and delete path, and the remaining
 * methods are read queries that return view models or alias-keyed maps.
 */
package com.acme.scm.service;

import com.acme.common.core.component.CustomMessageSource;
import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.customenum.LabourCalculationMethod;
import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.customenum.SupplierQuotationCalType;
import com.acme.common.core.customenum.TutCalculationMethod;
import com.acme.common.core.customenum.WastageCalculationMethod;
import com.acme.common.core.persistence.HistGeneralTable;
import com.acme.common.core.persistence.LoginSession;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.model.AcmeException;
import com.acme.common.service.historygeneral.HistoryGeneralService;
import com.acme.common.service.model.CalculateQuotationInputViewModel;
import com.acme.common.service.model.QuotationAttributeViewModel;
import com.acme.common.service.model.QuotationDetails;
import com.acme.common.service.model.SupplierQuotationValuesViewModel;
import com.acme.common.service.model.SupplierQuotationViewModel;
import com.acme.common.service.model.SupplierStoneQuotationViewModel;
import com.acme.common.service.user.SessionLogService;
import com.acme.scm.core.persistence.AttributePurposeDetails;
import com.acme.scm.core.persistence.ItemMaster;
import com.acme.scm.core.persistence.SupplierQuotation;
import com.acme.scm.core.persistence.SupplierStoneQuotation;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.masterService.ScmMasterService;
import com.acme.scm.service.model.QuotationItemsViewModel;
import com.acme.scm.service.scmmapper.SupplierQuotationMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * This is Supplier Quotation Service Class.
 */
@Service
public class SupplierQuotationMovementServiceImpl extends BaseTransactionServiceForSCM implements SupplierQuotationMovementService {

    /**
     * Supplies the tenant identity (company, tenant, user and login codes) and creates the HQL
     * queries and criteria; every query in this class filters on both company and tenant code
     * taken from it.
     */
    private SCMDataRepository scmDataRepository;

    /**
     * Looks up the login session by the tenant's log code; whether a history row is written
     * depends on this lookup returning a session.
     */
    private SessionLogService sessionLogService;

    /**
     * Source of the operation timestamp stored on each history row.
     */
    private DateUtility dateUtility;

    /**
     * Persists the HistGeneralTable audit rows built by the two history helpers.
     */
    private HistoryGeneralService historyService;

    /**
     * Resolves message keys into the texts added to validationMessages.
     */
    private CustomMessageSource customMessageSource;

    /**
     * Resolves display names from master entities by code, for example item, category and
     * attribute names.
     */
    private ScmMasterService scmMasterService;

    /**
     * All six collaborators arrive through this constructor, and none is reassigned elsewhere in
     * this class.
     */
    @Autowired
    public SupplierQuotationMovementServiceImpl(SCMDataRepository scmDataRepository, SessionLogService sessionLogService, DateUtility dateUtility,
            HistoryGeneralService historyService, CustomMessageSource customMessageSource,
            ScmMasterService scmMasterService) {
        this.scmDataRepository = scmDataRepository;
        this.sessionLogService = sessionLogService;
        this.dateUtility = dateUtility;
        this.historyService = historyService;
        this.customMessageSource = customMessageSource;
        this.scmMasterService = scmMasterService;

    }

    /**
     * This method is used to perform operations on supplier quotation
     * 
     * @param supplierQuotationViewModel
     * @param validationMessages
     * @return
     */
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    @Override
    public SupplierQuotationViewModel supplierQuotationOperations(SupplierQuotationViewModel supplierQuotationViewModel, List<String> validationMessages) {
        // The action string picks the branch below. The entity is built before the switch so every
        // branch sees the request's fields, while the returned view model is replaced only by
        // CREATE and MODIFY.
        OperationType operationType = OperationType.getOperation(supplierQuotationViewModel.getActionRequest());
        SupplierQuotation supplierQuotation = new SupplierQuotation();

        SupplierQuotationMapper.mappedToPersistanceEntity(supplierQuotationViewModel, supplierQuotation);
        // DELETE, CANCEL and RESTORE leave supplierQuotationViewModel as it came in, so the caller
        // gets its own request back; an unmatched operation does nothing and also returns the
        // request.
        switch (operationType) {
        case CREATE:
            supplierQuotationViewModel = addQuotation(supplierQuotation, validationMessages);
            break;
        case MODIFY:
            supplierQuotationViewModel = modifyQuotation(supplierQuotation, validationMessages);
            break;
        case DELETE:
            deleteQuotation(supplierQuotation, validationMessages);
            break;
        case CANCEL:
            cancelQuotation(supplierQuotation);
            break;
        case RESTORE:
            restoreQuotation(supplierQuotation);
            break;

        default:
            break;
        }
        return supplierQuotationViewModel;
    }

    /**
     * This method is used to add supplier quotation
     * 
     * @param supplierQuotation
     * @param validationMessages
     * @return
     */
    private SupplierQuotationViewModel addQuotation(SupplierQuotation supplierQuotation, List<String> validationMessages) {
        List<SupplierQuotation> supplierQuotations = new ArrayList<SupplierQuotation>();
        List<SupplierQuotationViewModel> supplierQuotationViewModels = new ArrayList<SupplierQuotationViewModel>();
        SupplierQuotationViewModel supplierQuotationViewModel = new SupplierQuotationViewModel();
        int checkDuplicateFlag = 0;
        // The duplicate check filters on the entity's own compCode and tenantCode rather than on
        // the tenant identity, so both are copied onto the entity before the check runs.
        supplierQuotation.setCompCode(scmDataRepository.getTenantIdentity().getCompCode());
        supplierQuotation.setTenantCode(scmDataRepository.getTenantIdentity().getTenantCode());
        checkDuplicateFlag = checkSupplierQuotaionExistsOrNot(supplierQuotation, OperationType.CREATE);

        // 0 means No Quotation Exists, 1 means Quotation Already Exists ,supplier Code is mandotory
        if (checkDuplicateFlag == 0 && supplierQuotation.getSupplierCode() > 0) {
            // The entity is saved before the history row is built, because the history row uses
            // the saved entity's ownCode and its toString snapshot.
            scmDataRepository.save(supplierQuotation);
            TenantIdentity tenant = scmDataRepository.getTenantIdentity();
            LoginSession session = sessionLogService.getLoginSessionById(tenant.getLogCode());
            String naration = "Supplier Quotation Added";
            LocalDateTime dateTime = dateUtility.getLocalDateTime();

            // Without a login session the record stays saved, but no history row or message is
            // added, and the caller receives an empty view model.
            if (session != null) {
                supplierQuotations.add(supplierQuotation);
                // The saved entity goes through mappedQuotationListToViewModel as a one-element
                // list so the response carries resolved category, item, purity, sub-category,
                // supplier and attribute names; element 0 is that quotation.
                supplierQuotationViewModels = mappedQuotationListToViewModel(supplierQuotations);
                supplierQuotationViewModel = supplierQuotationViewModels.get(0);
                addHistoryForSupplierQuotation(supplierQuotation, tenant, session, naration, dateTime);
                validationMessages.add(customMessageSource.getMessage("suppllier_quotation_add_msg", null));
            }
        }

        else if (supplierQuotation.getSupplierCode() == 0) {
            validationMessages.add(customMessageSource.getMessage("supplier_validation_msg", null));
        } else
            validationMessages.add(customMessageSource.getMessage("supplier_quotation_duplicate_msg", null));
        // Holds the mapped quotation on success and an empty view model in every other case.
        return supplierQuotationViewModel;
    }

    /**
     * This method is used to modify supplier quotation
     * 
     * @param supplierQuotation
     * @param validationMessages
     * @return
     */
    private SupplierQuotationViewModel modifyQuotation(SupplierQuotation supplierQuotation, List<String> validationMessages) {
        List<SupplierQuotation> supplierQuotations = new ArrayList<SupplierQuotation>();
        List<SupplierQuotationViewModel> supplierQuotationViewModels = new ArrayList<SupplierQuotationViewModel>();
        SupplierQuotationViewModel supplierQuotationViewModel = new SupplierQuotationViewModel();
        int checkDuplicateFlag = 0;
        supplierQuotation.setCompCode(scmDataRepository.getTenantIdentity().getCompCode());
        supplierQuotation.setTenantCode(scmDataRepository.getTenantIdentity().getTenantCode());
        // In MODIFY mode the duplicate check excludes the row with the same ownCode, so a record
        // is not counted as a duplicate of itself.
        checkDuplicateFlag = checkSupplierQuotaionExistsOrNot(supplierQuotation, OperationType.MODIFY);

        // 0 means No Quotation Exists, 1 means Quotation Already Exists
        if (checkDuplicateFlag == 0 && supplierQuotation.getSupplierCode() > 0) {
            String sqlQuery = " delete from  SupplierQuotation where ownCode =:ownCode and compCode =:compCode and tenantCode =:tenantCode ";
            Query hqlQuery = scmDataRepository.createQuery(sqlQuery);
            hqlQuery.setParameter("ownCode", supplierQuotation.getOwnCode());
            hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
            hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
            // The affected row count is not used; if no row matched, the save below still runs.
            hqlQuery.executeUpdate();
            scmDataRepository.save(supplierQuotation);

            TenantIdentity tenant = scmDataRepository.getTenantIdentity();
            LoginSession session = sessionLogService.getLoginSessionById(tenant.getLogCode());
            String naration = "Supplier Quotation Modified";
            LocalDateTime dateTime = dateUtility.getLocalDateTime();
            // With no login session this branch throws AcmeException, unlike addQuotation. The
            // exception is unchecked, so the rollbackFor setting on supplierQuotationOperations
            // undoes both the delete and the save.
            if (session != null) {
                supplierQuotations.add(supplierQuotation);
                supplierQuotationViewModels = mappedQuotationListToViewModel(supplierQuotations);
                supplierQuotationViewModel = supplierQuotationViewModels.get(0);
                addHistoryForSupplierQuotation(supplierQuotation, tenant, session, naration, dateTime);
                validationMessages.add(customMessageSource.getMessage("modify_supplier_quotation", null));
            } else
                throw new AcmeException("Unable to modify Supplier Quotation ");
        }

        else if (supplierQuotation.getSupplierCode() == 0) {
            validationMessages.add(customMessageSource.getMessage("supplier_validation_msg", null));
        } else
            validationMessages.add(customMessageSource.getMessage("supplier_quotation_duplicate_msg", null));
        // Holds the mapped quotation on success and an empty view model when the supplier or
        // duplicate check failed.
        return supplierQuotationViewModel;
    }

    /**
     * This method is used to delete supplier quotation
     * 
     * @param supplierQuotation
     * @param validationMessages
     */
    private void deleteQuotation(SupplierQuotation supplierQuotation, List<String> validationMessages) {
        // Deletion matches only ownCode within the tenant, so the rest of the entity plays no part
        // in which row goes. The history row then stores the entity as mapped from the request,
        // not the deleted database row.
        String sqlQuery = " delete from  SupplierQuotation where ownCode =:ownCode and compCode =:compCode and tenantCode =:tenantCode ";
        Query hqlQuery = scmDataRepository.createQuery(sqlQuery);
        hqlQuery.setParameter("ownCode", supplierQuotation.getOwnCode());
        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
        hqlQuery.executeUpdate();
        TenantIdentity tenant = scmDataRepository.getTenantIdentity();
        LoginSession session = sessionLogService.getLoginSessionById(tenant.getLogCode());
        String naration = "Supplier Quotation Deleted";
        LocalDateTime dateTime = dateUtility.getLocalDateTime();
        // A missing session throws AcmeException after the delete has run, so the surrounding
        // transaction rolls the delete back.
        if (session != null) {
            addHistoryForSupplierQuotation(supplierQuotation, tenant, session, naration, dateTime);
            validationMessages.add(customMessageSource.getMessage("delete_Supplier_Quotation", null));
        } else
            throw new AcmeException("Unable to delete Supplier Quotation ");
    }

    /**
     * This method is used to restore supplier quotation
     * 
     * @param supplierQuotation
     */
    private void restoreQuotation(SupplierQuotation supplierQuotation) {
        // Restore and cancel run the same HQL update and change only cancelFlag. Restoring sets it
        // to false, which brings the quotation back into getSupplierQuotation results, because
        // that lookup accepts only rows whose cancelFlag is false.
        String sqlQuery = " update  SupplierQuotation set cancelFlag =:cancelFlag  where ownCode =:ownCode and compCode =:compCode and tenantCode =:tenantCode ";
        Query hqlQuery = scmDataRepository.createQuery(sqlQuery);
        hqlQuery.setParameter("ownCode", supplierQuotation.getOwnCode());
        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
        hqlQuery.setParameter("cancelFlag", false);
        hqlQuery.executeUpdate();

        TenantIdentity tenant = scmDataRepository.getTenantIdentity();
        LoginSession session = sessionLogService.getLoginSessionById(tenant.getLogCode());
        String naration = "Supplier Quotation Restored";
        LocalDateTime dateTime = dateUtility.getLocalDateTime();
        // A missing session throws AcmeException, which undoes the flag change.
        if (session != null) {
            addHistoryForSupplierQuotation(supplierQuotation, tenant, session, naration, dateTime);
        } else
            throw new AcmeException("Unable to Restore Supplier Quotation ");

    }

    /**
     * This method is used to cancel supplier quotation
     * 
     * @param supplierQuotation
     */
    private void cancelQuotation(SupplierQuotation supplierQuotation) {
        // Setting cancelFlag to true hides the quotation from getSupplierQuotation and
        // getListOfCategoryHavingQuotation, which both exclude cancelled rows.
        // checkSupplierQuotaionExistsOrNot, getListOfQuotationItems and
        // getItemwiseSupplierQuotation do not filter on the flag and still see it.
        String sqlQuery = " update  SupplierQuotation set cancelFlag =:cancelFlag  where ownCode =:ownCode and compCode =:compCode and tenantCode =:tenantCode ";
        Query hqlQuery = scmDataRepository.createQuery(sqlQuery);
        hqlQuery.setParameter("ownCode", supplierQuotation.getOwnCode());
        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
        hqlQuery.setParameter("cancelFlag", true);
        hqlQuery.executeUpdate();

        TenantIdentity tenant = scmDataRepository.getTenantIdentity();
        LoginSession session = sessionLogService.getLoginSessionById(tenant.getLogCode());
        String naration = "Supplier Quotation Cancelled";
        LocalDateTime dateTime = dateUtility.getLocalDateTime();
        // A missing session throws AcmeException, which undoes the cancel update.
        if (session != null) {
            addHistoryForSupplierQuotation(supplierQuotation, tenant, session, naration, dateTime);
        } else
            throw new AcmeException("Unable to Cancel Supplier Quotation ");

    }

    /**
     * This method is used to set values for supplier quotation history
     * 
     * @param supplierQuotation
     * @param tenant
     * @param session
     * @param naration
     * @param dateTime
     */
    @Override
    public void addHistoryForSupplierQuotation(SupplierQuotation supplierQuotation, TenantIdentity tenant, LoginSession session, String naration,
            LocalDateTime dateTime) {

        // Builds one audit row per operation under table name supplier_quotation, with the
        // quotation's ownCode narrowed to int by Long.intValue; ownCode must be non-null, and
        // codes beyond the int range wrap. The row is stored unapproved with passed-by user 0 and
        // the entity's toString as the record snapshot. The device info comes from the session,
        // which must be non-null because its getter is called without a check.
        HistGeneralTable hist = new HistGeneralTable();
        hist.setCompCode(tenant.getCompCode());
        hist.setDeviceInfo(session.getDeviceInfo());
        hist.setId(supplierQuotation.getOwnCode().intValue());
        hist.setIsPassed(false);
        hist.setLoginSessionCode(tenant.getLogCode());
        hist.setNarration(naration);
        hist.setOperationDateTime(dateTime);
        hist.setPassedByUserCode(0);
        hist.setTableName("supplier_quotation");
        hist.setTableRecord(supplierQuotation.toString());
        hist.setTenantCode(tenant.getTenantCode());
        hist.setUserCode(tenant.getUserCode());
        historyService.addHistGeneralTable(hist);

    }

    /**
     * This method is used to calculate items quoation details by the selection of item,purity,gold_smith,subgold_smith,category
     * ,subcategory,attribute
     * 
     * @param calculateQuotationInputViewModel
     * @param validationMsgs
     * @return
     */
    @Override
    public SupplierQuotationValuesViewModel getCalculatedQuotationDetails(CalculateQuotationInputViewModel calculateQuotationInputViewModel,
            List<String> validationMsgs) {
        // The calculation type decides which extra column getSupplierQuotation filters on: purity,
        // sub-category, or neither.
        SupplierQuotationCalType quotationCalType = SupplierQuotationCalType.getType(calculateQuotationInputViewModel.getCalculationType());

        SupplierQuotationValuesViewModel supplierQuotationValuesViewModel = new SupplierQuotationValuesViewModel();
        SupplierQuotation goldsmithQuotation = new SupplierQuotation();
        SupplierQuotation subGoldsmithQuotation = null;
        int subGoldsmithFlag = 0;
        // A type that resolves to the first constant of SupplierQuotationCalType is rejected with
        // a message and a null result, so this method can return null as well as an empty view
        // model.
        if (quotationCalType != null && quotationCalType.ordinal() == 0) {
            validationMsgs.add(customMessageSource.getMessage("quotation_msg", null));
            return null;
        }
        // The main supplier is always looked up with flag 0. The sub-supplier lookup runs only
        // when the input's subSupplierQuotation is 1, so subGoldsmithQuotation otherwise stays
        // null.
        goldsmithQuotation = getSupplierQuotation(calculateQuotationInputViewModel, validationMsgs, 0);
        if (calculateQuotationInputViewModel.getSubSupplierQuotation() == 1) {
            subGoldsmithFlag = 1;
            subGoldsmithQuotation = getSupplierQuotation(calculateQuotationInputViewModel, validationMsgs, subGoldsmithFlag);
        }

        // Either side may be null, because calculateQuotationValues handles a missing side. If
        // neither matched, the freshly built view model is returned and isQuotationFound is never
        // set to 1.
        if (goldsmithQuotation != null || subGoldsmithQuotation != null) {
            supplierQuotationValuesViewModel = calculateQuotationValues(calculateQuotationInputViewModel, goldsmithQuotation, subGoldsmithQuotation);
            supplierQuotationValuesViewModel.setIsQuotationFound(1);
        }
        return supplierQuotationValuesViewModel;
    }

    /**
     * This method return Quotation details based on different conditions
     * 
     * @param calculateQuotationInputViewModel
     * @param validationMsgs
     * @param subGoldsmithFlag
     * @return
     */
    private SupplierQuotation getSupplierQuotation(CalculateQuotationInputViewModel calculateQuotationInputViewModel, List<String> validationMsgs,
            int subGoldsmithFlag) {
        SupplierQuotation quotation = null;
        List<SupplierQuotation> quotations = new ArrayList<SupplierQuotation>();
        List<QuotationAttributeViewModel> attributeViewModels = new ArrayList<QuotationAttributeViewModel>();
        SupplierQuotationCalType quotationCalType = SupplierQuotationCalType.getType(calculateQuotationInputViewModel.getCalculationType());
        // Candidates are active quotations of this tenant for the requested item and category.
        // They are narrowed to the sub-supplier code when subGoldsmithFlag is 1 and to the main
        // supplier code otherwise.
        Criteria criteria = scmDataRepository.createCriteria(SupplierQuotation.class);
        criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
                .add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
                .add(Restrictions.eq("cancelFlag", false))
                .add(Restrictions.eq("itemCode", calculateQuotationInputViewModel.getItemCode()))
                .add(Restrictions.eq("categoryCode", calculateQuotationInputViewModel.getCategoryCode()));
        if (subGoldsmithFlag == 1)
            criteria.add(Restrictions.eq("supplierCode", calculateQuotationInputViewModel.getSubSupplierCode()));
        else
            criteria.add(Restrictions.eq("supplierCode", calculateQuotationInputViewModel.getSupplierCode()));

        // ITEM_CATEGORY_PURITY adds a purity filter and ITEM_CATEGORY_SUBCAT adds a sub-category
        // filter; any other type matches across all purities and sub-categories. The type must not
        // be null, because a switch on a null enum throws NullPointerException.
        switch (quotationCalType) {
        case ITEM_CATEGORY_PURITY:
            criteria.add(Restrictions.eq("purityCode", calculateQuotationInputViewModel.getPurityCode()));
            break;
        case ITEM_CATEGORY_SUBCAT:
            criteria.add(Restrictions.eq("subCategoryCode", calculateQuotationInputViewModel.getSubCategoryCode()));
            break;
        default:
            break;
        }

        // No ordering is added, so when several candidates pass the attribute test, which one is
        // returned depends on the order in which the database lists them.
        quotations = criteria.list();
        // The attribute list must be non-null. Its distinct codes go to
        // getSupplierQuotationAtttributes, and only inputs whose code comes back are kept for
        // matching; inputs with other codes are ignored entirely and can neither match nor block a
        // quotation.
        if (!calculateQuotationInputViewModel.getAttributeList().isEmpty()) {
            List<Integer> attributeCode = calculateQuotationInputViewModel.getAttributeList().stream().map(attribute -> attribute.getAttributeCode())
                    .distinct().collect(Collectors.toList());
            List<Integer> newAttributeCode = new ArrayList<Integer>();
            newAttributeCode = getSupplierQuotationAtttributes(attributeCode);
            if (!newAttributeCode.isEmpty()) {
                // The outer loop runs over the returned codes and the inner loop over the inputs,
                // so the kept list is grouped in returned-code order and keeps duplicate inputs
                // that share a code.
                for (Integer newAttributeCodeItem : newAttributeCode) {
                    for (QuotationAttributeViewModel attributeViewModel : calculateQuotationInputViewModel.getAttributeList()) {
                        if (attributeViewModel.getAttributeCode() == newAttributeCodeItem.intValue()) {
                            attributeViewModels.add(attributeViewModel);
                        }
                    }
                }
            }

        }

        // Each candidate is scored by how many kept inputs with a non-empty value equal, ignoring
        // case, the value in the first of its five attribute slots whose code matches. Only that
        // first matching slot is compared. Example: kept inputs (code 3, Gold) and (code 7, empty)
        // give a total of 1, and a quotation with attributeCode2 3 and value GOLD scores 1 and is
        // returned.
        if (!quotations.isEmpty()) {
            for (SupplierQuotation supplierQuotation : quotations) {
                // getTotalAttributeCount counts the kept inputs that have a positive code and a
                // non-empty value. The count depends only on the kept list, so it is the same for
                // every candidate.
                int totalAttributes = getTotalAttributeCount(attributeViewModels);
                int isFound = 0;
                for (QuotationAttributeViewModel attributeViewModel : attributeViewModels) {

                    if (attributeViewModel.getAttributeValue().length() > 0) {
                        if (supplierQuotation.getAttributeCode1() == attributeViewModel.getAttributeCode()) {
                            if (supplierQuotation.getAttributeValue1().equalsIgnoreCase(attributeViewModel.getAttributeValue())) {
                                // setIsFound marks the caller's input view model itself, and
                                // nothing here clears the mark between candidates.
                                attributeViewModel.setIsFound(1);
                                isFound++;
                            }
                        } else if (supplierQuotation.getAttributeCode2() == attributeViewModel.getAttributeCode()) {
                            if (supplierQuotation.getAttributeValue2().equalsIgnoreCase(attributeViewModel.getAttributeValue())) {
                                attributeViewModel.setIsFound(1);
                                isFound++;
                            }
                        } else if (supplierQuotation.getAttributeCode3() == attributeViewModel.getAttributeCode()) {
                            if (supplierQuotation.getAttributeValue3().equalsIgnoreCase(attributeViewModel.getAttributeValue())) {
                                attributeViewModel.setIsFound(1);
                                isFound++;
                            }
                        } else if (supplierQuotation.getAttributeCode4() == attributeViewModel.getAttributeCode()) {
                            if (supplierQuotation.getAttributeValue4().equalsIgnoreCase(attributeViewModel.getAttributeValue())) {
                                attributeViewModel.setIsFound(1);
                                isFound++;
                            }
                        } else if (supplierQuotation.getAttributeCode5() == attributeViewModel.getAttributeCode()) {
                            if (supplierQuotation.getAttributeValue5().equalsIgnoreCase(attributeViewModel.getAttributeValue())) {
                                attributeViewModel.setIsFound(1);
                                isFound++;
                            }
                        }
                    }
                }

                // Both branches return as soon as the score equals the total. With no kept inputs,
                // both numbers are 0 and the first candidate is returned.
                if (!attributeViewModels.isEmpty() && totalAttributes == isFound) {

                    return supplierQuotation;
                } else if (totalAttributes == isFound && attributeViewModels.isEmpty()) {
                    return supplierQuotation;
                }
            }

        }
        // Still null here when there were no candidates or none reached the full score.
        return quotation;
    }

    /**
     * This method calculates values for gold smith and sub gold smith
     * 
     * @param calculateQuotationInputViewModel
     * @param goldsmithQuotation
     * @param subGoldsmithQuotation
     * @return
     */
    private SupplierQuotationValuesViewModel calculateQuotationValues(CalculateQuotationInputViewModel calculateQuotationInputViewModel,
            SupplierQuotation goldsmithQuotation, SupplierQuotation subGoldsmithQuotation) {
        // Each non-null side is computed by getValues and stored in the map under Goldsmith or
        // SubGoldsmith. A null side keeps a freshly constructed QuotationDetails, so its
        // contribution to the totals is whatever that class holds by default.
        SupplierQuotationValuesViewModel quotationValuesViewModel = new SupplierQuotationValuesViewModel();
        Map<String, QuotationDetails> quotationMap = new HashMap<String, QuotationDetails>();
        QuotationDetails goldsmithDetails = new QuotationDetails();
        QuotationDetails subGoldsmithDetails = new QuotationDetails();

        if (goldsmithQuotation != null) {
            goldsmithDetails = getValues(calculateQuotationInputViewModel, goldsmithQuotation);
            quotationMap.put("Goldsmith", goldsmithDetails);
        }

        if (subGoldsmithQuotation != null) {
            subGoldsmithDetails = getValues(calculateQuotationInputViewModel, subGoldsmithQuotation);
            quotationMap.put("SubGoldsmith", subGoldsmithDetails);
        }
        // Every total is the goldsmith value plus the sub-goldsmith value, field by field. For
        // example, labour charges of 1260.0 and 300.0 give totalLabourCharges 1560.0, and the
        // rates are summed the same way.
        quotationValuesViewModel.setTotalFineTut(subGoldsmithDetails.getFineTut() + goldsmithDetails.getFineTut());
        quotationValuesViewModel.setTotalLabourCharges(subGoldsmithDetails.getLabourCharges() + goldsmithDetails.getLabourCharges());
        quotationValuesViewModel.setTotalTut(subGoldsmithDetails.getTut() + goldsmithDetails.getTut());
        quotationValuesViewModel.setTotalWastage(subGoldsmithDetails.getCalculatedWastage() + goldsmithDetails.getCalculatedWastage());
        quotationValuesViewModel.setTotalWastageAmount(subGoldsmithDetails.getWastageAmount() + goldsmithDetails.getWastageAmount());
        quotationValuesViewModel.setTotalAmount(subGoldsmithDetails.getAmount() + goldsmithDetails.getAmount());
        quotationValuesViewModel.setTotalLabourRate(subGoldsmithDetails.getLabourRate() + goldsmithDetails.getLabourRate());
        quotationValuesViewModel.setTotalWastageRate(subGoldsmithDetails.getWastageRate() + goldsmithDetails.getWastageRate());
        quotationValuesViewModel.setQuotationDetails(quotationMap);
        // The reported labour and wastage basis comes from the goldsmith quotation when it is
        // present and from the sub-goldsmith otherwise. getCalculatedQuotationDetails calls this
        // method only when at least one side is non-null, so the else branch always has a
        // quotation to read.
        if (goldsmithQuotation != null) {
            quotationValuesViewModel.setLabourCalOn(goldsmithQuotation.getCalLabourOn());
            quotationValuesViewModel.setWastageCalOn(goldsmithQuotation.getCalWastageOn());
        } else {
            quotationValuesViewModel.setLabourCalOn(subGoldsmithQuotation.getCalLabourOn());
            quotationValuesViewModel.setWastageCalOn(subGoldsmithQuotation.getCalWastageOn());
        }
        // The other-charges basis is read only from goldsmithDetails, so when only the
        // sub-goldsmith matched it comes from the default QuotationDetails.
        quotationValuesViewModel.setOtherChargesCalOn(goldsmithDetails.getOtherChargesCalOn());
        quotationValuesViewModel.setTotalOtherCharges(goldsmithDetails.getOtherCharges() + subGoldsmithDetails.getOtherCharges());

        quotationValuesViewModel.setTotalOtherChargesRate(goldsmithDetails.getOtherChargesRate() + subGoldsmithDetails.getOtherChargesRate());
        quotationValuesViewModel.setTotalWastage(goldsmithDetails.getCalculatedWastage() + subGoldsmithDetails.getCalculatedWastage());

        return quotationValuesViewModel;
    }

    /**
     * This method calculates labour,wastage,tut,mrp//stone values
     * 
     * @param calculateQuotationInputViewModel
     * @param supplierQuotation
     * @return
     */
    private QuotationDetails getValues(CalculateQuotationInputViewModel calculateQuotationInputViewModel, SupplierQuotation supplierQuotation) {
        // Copies the quotation's rates and calculation bases into a QuotationDetails, converting
        // each BigDecimal with doubleValue, so those BigDecimal fields must be non-null.
        // otherCharges starts as the raw rate and is replaced by calculateOtherCharges for the
        // bases it knows.
        QuotationDetails quotationDetails = new QuotationDetails();
        quotationDetails.setCalTutOn(supplierQuotation.getCalTutOn());
        quotationDetails.setConvertToWastageAmount(supplierQuotation.getConvertWastageToAmount());
        quotationDetails.setLabourCalOn(supplierQuotation.getCalLabourOn());
        quotationDetails.setLabourMinAddType(supplierQuotation.getLabourMinAddType());
        quotationDetails.setLabourRate(supplierQuotation.getLabourRate().doubleValue());
        quotationDetails.setMinAddLabourRate(supplierQuotation.getMinAddLabourRate().doubleValue());
        quotationDetails.setMinAddWastageRate(supplierQuotation.getMinAddWastageRate().doubleValue());
        quotationDetails.setSupplierCode(supplierQuotation.getSupplierCode());
        quotationDetails.setTutRate(supplierQuotation.getTutRate().doubleValue());
        quotationDetails.setTutRateType(supplierQuotation.getTutRateType());
        quotationDetails.setWastageCalOn(supplierQuotation.getCalWastageOn());
        quotationDetails.setWastageMinAddType(supplierQuotation.getWastageMinAddType());
        quotationDetails.setWastageRate(supplierQuotation.getWastageRate().doubleValue());
        quotationDetails.setRate(supplierQuotation.getRate().doubleValue());
        quotationDetails.setCalRateType(supplierQuotation.getCalRateOn());
        quotationDetails.setOtherCharges(supplierQuotation.getOtherChargesRate().doubleValue());
        quotationDetails.setOtherChargesCalOn(supplierQuotation.getCalOtherChargesOn());
        quotationDetails.setOtherChargesRate(supplierQuotation.getOtherChargesRate().doubleValue());
        // A rate of exactly zero marks a charge-based quotation, and labour, wastage, tut and
        // other charges are each computed from the input quantities. Any non-zero rate instead
        // produces only a flat amount, and the four charge calculations are skipped.
        if (supplierQuotation.getRate().doubleValue() == 0) {
            // Calculating labour, wastage, tut and other charges
            calculateLabourCharges(quotationDetails, calculateQuotationInputViewModel);
            calculateWastage(quotationDetails, calculateQuotationInputViewModel);
            calculateTut(quotationDetails, calculateQuotationInputViewModel);
            calculateOtherCharges(quotationDetails, calculateQuotationInputViewModel);

        } else {
            // Calculating values mrp or stone
            calculateMrpOrStoneAmount(quotationDetails, calculateQuotationInputViewModel);
        }

        return quotationDetails;
    }

    private void calculateOtherCharges(QuotationDetails quotationDetails, CalculateQuotationInputViewModel calculateQuotationInputViewModel) {
        // The other-charges basis is read through LabourCalculationMethod. GROSS_WT, NET_WT and
        // PCS multiply the matching input quantity by the rate, LUMPSUM charges the rate once, and
        // no rounding is applied; for example, gross weight 12.5 at rate 4 gives 50.0. Other bases
        // leave otherCharges equal to the rate copied in getValues.
        LabourCalculationMethod otherCharges = LabourCalculationMethod.getMethod(quotationDetails.getOtherChargesCalOn());
        switch (otherCharges) {
        case GROSS_WT:
            quotationDetails.setOtherCharges(calculateQuotationInputViewModel.getGrossWt() * quotationDetails.getOtherChargesRate());
            break;

        case PCS:
            quotationDetails.setOtherCharges(calculateQuotationInputViewModel.getPcs() * quotationDetails.getOtherChargesRate());
            break;

        case LUMPSUM:
            quotationDetails.setOtherCharges(1 * quotationDetails.getOtherChargesRate());
            break;
        case NET_WT:
            quotationDetails.setOtherCharges(calculateQuotationInputViewModel.getNetWt() * quotationDetails.getOtherChargesRate());
            break;
        default:
            break;
        }

    }

    /**
     * This method calculates labour charges
     * 
     * @param quotationDetails
     * @param calculateQuotationInputViewModel
     */
    private void calculateLabourCharges(QuotationDetails quotationDetails, CalculateQuotationInputViewModel calculateQuotationInputViewModel) {
        // Labour is the rate times a quantity chosen by the quotation's labour basis. Weight-based
        // results are rounded to two decimals half-up, LUMPSUM and PCS are stored unrounded, and
        // unlisted bases leave labourCharges untouched.
        LabourCalculationMethod calculationMethod = LabourCalculationMethod.getMethod(quotationDetails.getLabourCalOn());
        double labourCharges = 0.0;
        double labourWt = 0.0;
        switch (calculationMethod) {
        case GROSS_WT:
            // Example: gross weight 10.5 at labour rate 120 gives 1260.0, and 10.333 at rate 3
            // gives 30.999, which is stored as 31.0.
            labourCharges = calculateQuotationInputViewModel.getGrossWt() * quotationDetails.getLabourRate();

            quotationDetails.setLabourCharges(BigDecimal.valueOf(labourCharges).setScale(2, RoundingMode.HALF_UP).doubleValue());
            break;
        case LUMPSUM:
            labourCharges = 1 * quotationDetails.getLabourRate();

            quotationDetails.setLabourCharges(labourCharges);
            break;
        case NET_WT:
            labourCharges = calculateQuotationInputViewModel.getNetWt() * quotationDetails.getLabourRate();
            quotationDetails.setLabourCharges(BigDecimal.valueOf(labourCharges).setScale(2, RoundingMode.HALF_UP).doubleValue());
            break;
        case PCS:
            labourCharges = calculateQuotationInputViewModel.getPcs() * quotationDetails.getLabourRate();

            quotationDetails.setLabourCharges(labourCharges);
            break;
        case PERCENTAGE_OF_GROSS_WT:
            // The percentage bases multiply the weight by the input's rate field before applying
            // the labour rate, with no division by 100 here. Gross weight 10, input rate 0.5 and
            // labour rate 200 give labourWt 5 and charges 1000.0.
            labourWt = calculateQuotationInputViewModel.getGrossWt() * calculateQuotationInputViewModel.getRate();
            labourCharges = labourWt * quotationDetails.getLabourRate();
            quotationDetails.setLabourCharges(BigDecimal.valueOf(labourCharges).setScale(2, RoundingMode.HALF_UP).doubleValue());
            break;
        case PERCENTAGE_OF_NET_WT:
            labourWt = calculateQuotationInputViewModel.getNetWt() * calculateQuotationInputViewModel.getRate();
            labourCharges = labourWt * quotationDetails.getLabourRate();
            quotationDetails.setLabourCharges(BigDecimal.valueOf(labourCharges).setScale(2, RoundingMode.HALF_UP).doubleValue());
            break;
        default:
            break;

        }

    }

    /**
     * This method calculates Wastage
     * 
     * @param quotationDetails
     * @param calculateQuotationInputViewModel
     */
    private void calculateWastage(QuotationDetails quotationDetails, CalculateQuotationInputViewModel calculateQuotationInputViewModel) {
        // The wastage weight comes from the wastage basis, and the amount is that weight times the
        // input rate. The amount is stored, rounded to two decimals half-up, only when
        // convertToWastageAmount is 1; otherwise wastageAmount keeps its QuotationDetails default,
        // and unlisted bases set nothing.
        WastageCalculationMethod calculationMethod = WastageCalculationMethod.getMethod(quotationDetails.getWastageCalOn());
        double wastageWt = 0.0, wastageAmount = 0.0;
        switch (calculationMethod) {
        case LUMPSUM:
            // LUMPSUM takes the wastage rate itself as the weight; a rate of 0.3 with input rate
            // 5000 gives an amount of 1500.0.
            wastageWt = 1 * quotationDetails.getWastageRate();
            wastageAmount = wastageWt * calculateQuotationInputViewModel.getRate();
            quotationDetails.setCalculatedWastage(wastageWt);
            if (quotationDetails.getConvertToWastageAmount() == 1)
                quotationDetails.setWastageAmount(BigDecimal.valueOf(wastageAmount).setScale(2, RoundingMode.HALF_UP).doubleValue());
            break;
        case PERCENTAGE_OF_GROSS_WT:
            // The percentage bases divide by 100. A wastage rate of 2 on gross weight 10 gives
            // 0.2, and at input rate 5000 the amount is 1000.0.
            wastageWt = ((quotationDetails.getWastageRate() * calculateQuotationInputViewModel.getGrossWt()) / 100);
            wastageAmount = wastageWt * calculateQuotationInputViewModel.getRate();
            quotationDetails.setCalculatedWastage(wastageWt);
            if (quotationDetails.getConvertToWastageAmount() == 1)
                quotationDetails.setWastageAmount(BigDecimal.valueOf(wastageAmount).setScale(2, RoundingMode.HALF_UP).doubleValue());
            break;
        case PERCENTAGE_OF_NET_WT:
            wastageWt = ((quotationDetails.getWastageRate() * calculateQuotationInputViewModel.getNetWt()) / 100);
            wastageAmount = wastageWt * calculateQuotationInputViewModel.getRate();
            quotationDetails.setCalculatedWastage(wastageWt);
            if (quotationDetails.getConvertToWastageAmount() == 1)
                quotationDetails.setWastageAmount(BigDecimal.valueOf(wastageAmount).setScale(2, RoundingMode.HALF_UP).doubleValue());
            break;
        case PER_PIECES:
            // PER_PIECES multiplies the piece count by the rate, so 4 pieces at 0.05 give 0.2.
            wastageWt = calculateQuotationInputViewModel.getPcs() * quotationDetails.getWastageRate();
            wastageAmount = wastageWt * calculateQuotationInputViewModel.getRate();
            quotationDetails.setCalculatedWastage(wastageWt);
            if (quotationDetails.getConvertToWastageAmount() == 1)
                quotationDetails.setWastageAmount(BigDecimal.valueOf(wastageAmount).setScale(2, RoundingMode.HALF_UP).doubleValue());
            break;
        default:
            break;
        }
    }

    /**
     * This method calculates Tut
     * 
     * @param quotationDetails
     * @param calculateQuotationInputViewModel
     */
    private void calculateTut(QuotationDetails quotationDetails, CalculateQuotationInputViewModel calculateQuotationInputViewModel) {
        // Tut is a weight and fine tut is its pure part, derived by treating the input purity as a
        // percentage. No branch rounds, and unlisted bases leave both fields untouched.
        TutCalculationMethod calculationMethod = TutCalculationMethod.getMethod(quotationDetails.getCalTutOn());
        double calcTut = 0.0, calcFineTut = 0.0, purity = 0.0;
        switch (calculationMethod) {
        case PERCENTAGE_OF_GROSS_WT:
            // Example: gross weight 10 at tut rate 5 gives tut 0.5, and at purity 91.6 fine tut is
            // 0.458.
            calcTut = ((calculateQuotationInputViewModel.getGrossWt()) * (quotationDetails.getTutRate()) / 100);
            calcFineTut = calcTut * (calculateQuotationInputViewModel.getPurity()) / 100;
            quotationDetails.setTut(calcTut);
            quotationDetails.setFineTut(calcFineTut);
            break;
        case PERCENTAGE_OF_FINE_WT:
            // Works like the gross-weight basis but starts from the input's fine quantity.
            calcTut = (calculateQuotationInputViewModel.getFineQty() * quotationDetails.getTutRate() / 100);
            calcFineTut = calcTut * calculateQuotationInputViewModel.getPurity() / 100;
            quotationDetails.setTut(calcTut);
            quotationDetails.setFineTut(calcFineTut);
            break;
        case PIECES_WISE:
            // Rate type 1 treats the rate as tut per piece and derives fine tut from it. Rate type
            // 2 treats the rate as fine tut per piece and works back to tut: 4 pieces at 0.1 give
            // fine tut 0.4, and at purity 80 tut is 0.4 / 0.8 = 0.5. Any other rate type stores 0
            // for both. A purity of 0 under rate type 2 makes the double division yield infinity
            // or NaN rather than throw.
            if (quotationDetails.getTutRateType() == 1) {
                calcTut = calculateQuotationInputViewModel.getPcs() * quotationDetails.getTutRate();
                calcFineTut = (calcTut * calculateQuotationInputViewModel.getPurity()) / 100;
            } else if (quotationDetails.getTutRateType() == 2) {
                calcFineTut = calculateQuotationInputViewModel.getPcs() * quotationDetails.getTutRate();
                purity = calculateQuotationInputViewModel.getPurity() / 100;
                calcTut = calcFineTut / purity;
            }
            quotationDetails.setTut(calcTut);
            quotationDetails.setFineTut(calcFineTut);
            break;
        case PERCENTAGE_OF_NET_WT:
            if (quotationDetails.getTutRateType() == 1) {
                // Rate type 1 makes the rate a percentage of net weight for tut. Rate type 2 makes
                // it a percentage of net weight for fine tut and scales tut up by purity: rate 2,
                // purity 80 and net weight 10 give fine tut 0.2 and tut 0.25. Any other rate type
                // stores 0 for both.
                calcTut = calculateQuotationInputViewModel.getNetWt() * quotationDetails.getTutRate() / 100;
                calcFineTut = (calcTut * calculateQuotationInputViewModel.getPurity()) / 100;

            } else if (quotationDetails.getTutRateType() == 2) {

                calcTut = (quotationDetails.getTutRate() / (calculateQuotationInputViewModel.getPurity()) * 100
                        * calculateQuotationInputViewModel.getNetWt() / 100);
                calcFineTut = calculateQuotationInputViewModel.getNetWt() * quotationDetails.getTutRate() / 100;
            }
            quotationDetails.setTut(calcTut);
            quotationDetails.setFineTut(calcFineTut);
            break;
        default:
            break;
        }

    }

    /**
     * This method calculates mrp or stone amount
     * 
     * @param quotationDetails
     * @param calculateQuotationInputViewModel
     */
    private void calculateMrpOrStoneAmount(QuotationDetails quotationDetails, CalculateQuotationInputViewModel calculateQuotationInputViewModel) {
        // calRateType 1 charges the rate per piece, 2 per gross weight and 3 once as a lump sum,
        // and any other value falls back to gross weight. For example, rate 1500 with gross weight
        // 2.5 gives 3750.0, and the amount is not rounded.
        double amount = 0.0;
        if (quotationDetails.getCalRateType() == 1) {
            amount = quotationDetails.getRate() * calculateQuotationInputViewModel.getPcs();
            quotationDetails.setAmount(amount);
        } else if (quotationDetails.getCalRateType() == 2) {
            amount = quotationDetails.getRate() * calculateQuotationInputViewModel.getGrossWt();
            quotationDetails.setAmount(amount);
        } else if (quotationDetails.getCalRateType() == 3) {
            amount = quotationDetails.getRate() * 1;
            quotationDetails.setAmount(amount);
        } else {
            amount = quotationDetails.getRate() * calculateQuotationInputViewModel.getGrossWt();
            quotationDetails.setAmount(amount);
        }

    }

    /**
     * This method return list of items for which supplier have quotation.
     */
    @Override
    public List<QuotationItemsViewModel> getListOfQuotationItems(int supplierCode, List<String> validationMessages) {
        // Lists the distinct items this supplier has any quotation for, cancelled ones included,
        // because cancelFlag is not filtered. criteria.list() runs the query once for the
        // emptiness test and again to fetch the rows.
        List<QuotationItemsViewModel> quotationItemsViewModels = new ArrayList<QuotationItemsViewModel>();
        List<SupplierQuotation> supplierQuotations = new ArrayList<SupplierQuotation>();
        List<Integer> listOfItemCodes = new ArrayList<Integer>();
        Criteria criteria = scmDataRepository.createCriteria(SupplierQuotation.class);
        criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
                .add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
                .add(Restrictions.eq("supplierCode", supplierCode));

        if (!criteria.list().isEmpty()) {
            supplierQuotations = criteria.list();
            // distinct keeps the first-seen order of item codes, but getQuotationItemNames returns
            // items in the order the database lists ItemMaster rows, and a code with no ItemMaster
            // row is dropped.
            listOfItemCodes = supplierQuotations.stream().map(quotation -> quotation.getItemCode()).distinct().collect(Collectors.toList());
            quotationItemsViewModels = getQuotationItemNames(listOfItemCodes);
        }
        return quotationItemsViewModels;
    }

    /**
     * This method returns item quotation names based on item code
     * 
     * @param listOfItemCodes
     * @return
     */
    private List<QuotationItemsViewModel> getQuotationItemNames(List<Integer> listOfItemCodes) {

        List<QuotationItemsViewModel> itemsViewModels = new ArrayList<QuotationItemsViewModel>();
        List<ItemMaster> itemMasters = new ArrayList<ItemMaster>();
        // Only reached with a non-empty code list, because getListOfQuotationItems calls this
        // method only after finding quotations.
        Criteria criteria = scmDataRepository.createCriteria(ItemMaster.class);
        criteria.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
                .add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
                .add(Restrictions.in("id.masterCode", listOfItemCodes));
        itemMasters = criteria.list();
        for (ItemMaster itemMaster : itemMasters) {
            QuotationItemsViewModel quotationItemsViewModel = new QuotationItemsViewModel();
            quotationItemsViewModel.setItemCode(itemMaster.getId().getMasterCode());
            quotationItemsViewModel.setItemName(itemMaster.getName());
            itemsViewModels.add(quotationItemsViewModel);

        }

        return itemsViewModels;
    }

    /**
     * This method returns list of item wise supplier quotations based on item code,supplier code,quotation code
     */
    @Override
    public List<SupplierQuotationViewModel> getItemwiseSupplierQuotation(int supplierCode, int itemCode, long quotationOwnCode,
            List<String> validationMessages) {
        List<SupplierQuotationViewModel> supplierQuotationViewModels = new ArrayList<SupplierQuotationViewModel>();
        List<SupplierQuotation> supplierQuotations = new ArrayList<SupplierQuotation>();
        Criteria criteria = scmDataRepository.createCriteria(SupplierQuotation.class);
        criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
                .add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()));
        // An ownCode of 0 searches by supplier and item, which can return several quotations; any
        // other value fetches that one quotation and ignores supplierCode and itemCode. Cancelled
        // quotations are included either way.
        if (quotationOwnCode == 0) {
            criteria.add(Restrictions.eq("supplierCode", supplierCode));
            criteria.add(Restrictions.eq("itemCode", itemCode));
        } else
            criteria.add(Restrictions.eq("ownCode", quotationOwnCode));

        // The no-result message is a fixed English string, not a key resolved through
        // CustomMessageSource.
        if (!criteria.list().isEmpty()) {
            supplierQuotations = criteria.list();
            supplierQuotationViewModels = mappedQuotationListToViewModel(supplierQuotations);
        } else
            validationMessages.add("Sorry!! No Quotation Found ");
        return supplierQuotationViewModels;
    }

    /**
     * This method maps Quotation List persistance entity to viewmodel
     */
    private List<SupplierQuotationViewModel> mappedQuotationListToViewModel(List<SupplierQuotation> supplierQuotations) {
        // For each quotation, copies the stored fields and resolves five display names plus five
        // attribute names by code through scmMasterService, so each list element costs ten
        // lookups. A name whose lookup returns null is not set. The reused var locals are read
        // only right after being assigned, so a name never carries over from the previous
        // quotation.
        List<SupplierQuotationViewModel> supplierQuotationViewModels = new ArrayList<SupplierQuotationViewModel>();

        String varCategoryname = "";
        Object categoryName = null;

        Object itemName = null;
        String varItemName = "";

        Object supplierName = null;
        String varSupplierName = "";

        Object purityName = null;
        String varPurityName = "";

        Object subCategoryName = null;
        String varSubCategoryName = "";
        for (SupplierQuotation supplierQuotation : supplierQuotations) {

            SupplierQuotationViewModel supplierQuotationViewModel = new SupplierQuotationViewModel();
            List<QuotationAttributeViewModel> attributeList = new ArrayList<QuotationAttributeViewModel>();
            supplierQuotationViewModel.setOwnCode(supplierQuotation.getOwnCode());
            supplierQuotationViewModel.setCalLabourOn(supplierQuotation.getCalLabourOn());
            supplierQuotationViewModel.setCalRateOn(supplierQuotation.getCalRateOn());
            supplierQuotationViewModel.setCalTutOn(supplierQuotation.getCalTutOn());
            supplierQuotationViewModel.setCalWastageOn(supplierQuotation.getCalWastageOn());
            supplierQuotationViewModel.setCategoryCode(supplierQuotation.getCategoryCode());

            // Each lookup passes the company code, master entity name, field name and code; the
            // tenant code is not passed.
            categoryName = scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(), "CategoryMaster", "name",
                    supplierQuotation.getCategoryCode());

            supplierQuotationViewModel.setCancelFlag(supplierQuotation.isCancelFlag());
            if (categoryName != null) {
                varCategoryname = categoryName.toString();
                supplierQuotationViewModel.setCategoryName(varCategoryname);
            }
            supplierQuotationViewModel.setConvertWastageToAmount(supplierQuotation.getConvertWastageToAmount());
            supplierQuotationViewModel.setItemCode(supplierQuotation.getItemCode());
            itemName = scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(), "ItemMaster", "name",
                    supplierQuotation.getItemCode());
            if (itemName != null) {
                varItemName = itemName.toString();
                supplierQuotationViewModel.setItemName(varItemName);
            }
            supplierQuotationViewModel.setLabourMinAddType(supplierQuotation.getLabourMinAddType());
            supplierQuotationViewModel.setLabourRate(supplierQuotation.getLabourRate());
            supplierQuotationViewModel.setMinAddLabourRate(supplierQuotation.getMinAddLabourRate());
            supplierQuotationViewModel.setMinAddWastageRate(supplierQuotation.getMinAddWastageRate());
            supplierQuotationViewModel.setPurityCode(supplierQuotation.getPurityCode());
            purityName = scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(), "PurityMaster", "description",
                    supplierQuotation.getPurityCode());
            if (purityName != null) {
                varPurityName = purityName.toString();
                supplierQuotationViewModel.setPurityName(varPurityName);
            }

            supplierQuotationViewModel.setQuotationInstanceCode(supplierQuotation.getQuotationInstanceCode());
            supplierQuotationViewModel.setRate(supplierQuotation.getRate());
            supplierQuotationViewModel.setSubCategoryCode(supplierQuotation.getSubCategoryCode());
            subCategoryName = scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(), "SubCategoryMaster", "name",
                    supplierQuotation.getSubCategoryCode());
            if (subCategoryName != null) {
                varSubCategoryName = subCategoryName.toString();
                supplierQuotationViewModel.setSubCategoryName(varSubCategoryName);
            }
            supplierQuotationViewModel.setSupplierCode(supplierQuotation.getSupplierCode());
            supplierName = scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(), "SubcontractorMaster", "name",
                    supplierQuotation.getSupplierCode());
            if (supplierName != null) {
                varSupplierName = supplierName.toString();
                supplierQuotationViewModel.setSupplierName(varSupplierName);

            }

            supplierQuotationViewModel.setTutRate(supplierQuotation.getTutRate());
            supplierQuotationViewModel.setTutRateType(supplierQuotation.getTutRateType());
            supplierQuotationViewModel.setWastageMinAddType(supplierQuotation.getWastageMinAddType());
            supplierQuotationViewModel.setWastageRate(supplierQuotation.getWastageRate());
            supplierQuotationViewModel.setOtherChargesMinAddType(supplierQuotation.getOtherChargesMinAddType());

            supplierQuotationViewModel.setOtherChargesRate(supplierQuotation.getOtherChargesRate());
            supplierQuotationViewModel.setCalOtherChargesOn(supplierQuotation.getCalOtherChargesOn());
            supplierQuotationViewModel.setMinAddOtherChargesRate(supplierQuotation.getMinAddOtherChargesRate());

            supplierQuotationViewModel.setRateMinAddType(supplierQuotation.getRateMinAddType());
            supplierQuotationViewModel.setMinAddRate(supplierQuotation.getMinAddRate());
            supplierQuotationViewModel.setScmItemCode(supplierQuotation.getScmItemCode());
            // Always five attribute entries, one per slot, as built by
            // getQuotationAttributeDetails.
            attributeList = getQuotationAttributeDetails(supplierQuotation);

            supplierQuotationViewModel.setAttributeList(attributeList);
            supplierQuotationViewModels.add(supplierQuotationViewModel);
        }
        return supplierQuotationViewModels;
    }

    /**
     * This method is used to get details of quotation for Item/category/supplier/quotation.
     * 
     * @param supplierQuotation
     * @return
     */
    private List<QuotationAttributeViewModel> getQuotationAttributeDetails(SupplierQuotation supplierQuotation) {

        // Builds one QuotationAttributeViewModel per fixed slot, seqNo 1 to 5 in slot order,
        // whether or not the slot holds an attribute. Empty slots still appear with their stored
        // code and value, and get a name only when the lookup for that code returns one.
        List<QuotationAttributeViewModel> attributeViewModels = new ArrayList<QuotationAttributeViewModel>();

        Object attributeName = null;
        String varAttributeName = "";
        QuotationAttributeViewModel quotationAttributeViewModel1 = new QuotationAttributeViewModel();
        quotationAttributeViewModel1.setAttributeCode(supplierQuotation.getAttributeCode1());
        attributeName = scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(), "AttributeMaster", "name",
                supplierQuotation.getAttributeCode1());
        if (attributeName != null) {
            varAttributeName = attributeName.toString();
            quotationAttributeViewModel1.setAttributeName(varAttributeName);
        }
        quotationAttributeViewModel1.setAttributeValue(supplierQuotation.getAttributeValue1());
        quotationAttributeViewModel1.setSeqNo(1);
        attributeViewModels.add(quotationAttributeViewModel1);

        QuotationAttributeViewModel quotationAttributeViewModel2 = new QuotationAttributeViewModel();
        quotationAttributeViewModel2.setAttributeCode(supplierQuotation.getAttributeCode2());
        attributeName = scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(), "AttributeMaster", "name",
                supplierQuotation.getAttributeCode2());
        if (attributeName != null) {
            varAttributeName = attributeName.toString();
            quotationAttributeViewModel2.setAttributeName(varAttributeName);
        }

        quotationAttributeViewModel2.setAttributeValue(supplierQuotation.getAttributeValue2());
        quotationAttributeViewModel2.setSeqNo(2);
        attributeViewModels.add(quotationAttributeViewModel2);

        QuotationAttributeViewModel quotationAttributeViewModel3 = new QuotationAttributeViewModel();
        quotationAttributeViewModel3.setAttributeCode(supplierQuotation.getAttributeCode3());
        attributeName = scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(), "AttributeMaster", "name",
                supplierQuotation.getAttributeCode3());
        if (attributeName != null) {
            varAttributeName = attributeName.toString();
            quotationAttributeViewModel3.setAttributeName(varAttributeName);
        }

        quotationAttributeViewModel3.setAttributeValue(supplierQuotation.getAttributeValue3());
        quotationAttributeViewModel3.setSeqNo(3);
        attributeViewModels.add(quotationAttributeViewModel3);

        QuotationAttributeViewModel quotationAttributeViewModel4 = new QuotationAttributeViewModel();
        quotationAttributeViewModel4.setAttributeCode(supplierQuotation.getAttributeCode4());
        attributeName = scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(), "AttributeMaster", "name",
                supplierQuotation.getAttributeCode4());
        if (attributeName != null) {
            varAttributeName = attributeName.toString();
            quotationAttributeViewModel4.setAttributeName(varAttributeName);
        }

        quotationAttributeViewModel4.setAttributeValue(supplierQuotation.getAttributeValue4());
        quotationAttributeViewModel4.setSeqNo(4);

        attributeViewModels.add(quotationAttributeViewModel4);

        QuotationAttributeViewModel quotationAttributeViewModel5 = new QuotationAttributeViewModel();
        quotationAttributeViewModel5.setAttributeCode(supplierQuotation.getAttributeCode5());
        attributeName = scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(), "AttributeMaster", "name",
                supplierQuotation.getAttributeCode5());
        if (attributeName != null) {
            varAttributeName = attributeName.toString();
            quotationAttributeViewModel5.setAttributeName(varAttributeName);
        }

        quotationAttributeViewModel5.setAttributeValue(supplierQuotation.getAttributeValue5());
        quotationAttributeViewModel5.setSeqNo(5);
        attributeViewModels.add(quotationAttributeViewModel5);

        return attributeViewModels;
    }

    /**
     * This method checks if supplier Quotaion exists or not
     * 
     * @param supplierQuotation
     * @param operationType
     * @return
     */
    @Override
    public int checkSupplierQuotaionExistsOrNot(SupplierQuotation supplierQuotation, OperationType operationType) {
        // A quotation counts as existing when a row of this tenant has the same supplier, item,
        // category, sub-category and all five attribute code and value pairs. Values are compared
        // exactly here, unlike the case-insensitive match in getSupplierQuotation, and cancelled
        // rows also count.
        Criteria criteria = scmDataRepository.createCriteria(SupplierQuotation.class);
        criteria.add(Restrictions.eq("compCode", supplierQuotation.getCompCode()))
                .add(Restrictions.eq("tenantCode", supplierQuotation.getTenantCode()))
                .add(Restrictions.eq("supplierCode", supplierQuotation.getSupplierCode()))
                .add(Restrictions.eq("itemCode", supplierQuotation.getItemCode()))

                .add(Restrictions.eq("categoryCode", supplierQuotation.getCategoryCode()))
                .add(Restrictions.eq("subCategoryCode", supplierQuotation.getSubCategoryCode()))

                .add(Restrictions.eq("attributeCode1", supplierQuotation.getAttributeCode1()))
                .add(Restrictions.eq("attributeValue1", supplierQuotation.getAttributeValue1()))

                .add(Restrictions.eq("attributeCode2", supplierQuotation.getAttributeCode2()))
                .add(Restrictions.eq("attributeValue2", supplierQuotation.getAttributeValue2()))

                .add(Restrictions.eq("attributeCode3", supplierQuotation.getAttributeCode3()))
                .add(Restrictions.eq("attributeValue3", supplierQuotation.getAttributeValue3()))

                .add(Restrictions.eq("attributeCode4", supplierQuotation.getAttributeCode4()))
                .add(Restrictions.eq("attributeValue4", supplierQuotation.getAttributeValue4()))

                .add(Restrictions.eq("attributeCode5", supplierQuotation.getAttributeCode5()))
                .add(Restrictions.eq("attributeValue5", supplierQuotation.getAttributeValue5()));

        // Purity joins the key only when it is positive, so a zero purity matches rows of any
        // purity.
        if (supplierQuotation.getPurityCode() > 0) {
            criteria.add(Restrictions.eq("purityCode", supplierQuotation.getPurityCode()));
        }
        // For MODIFY, the row being edited is excluded by ownCode so it cannot collide with
        // itself; for CREATE and any other type, every row counts.
        if (operationType == OperationType.MODIFY) {
            criteria.add(Restrictions.ne("ownCode", supplierQuotation.getOwnCode()));
        }
        // Returns 1 for at least one match and 0 otherwise; addQuotation and modifyQuotation
        // compare the result with 0.
        if (!criteria.list().isEmpty())
            return 1;
        return 0;
    }

    /**
     * This method return attribute code list which are mapped with supplier quotation
     * 
     * @param attributeCode
     * @return
     */
    private List<Integer> getSupplierQuotationAtttributes(List<Integer> attributeCode) {
        List<AttributePurposeDetails> attributePurposeDetails = new ArrayList<AttributePurposeDetails>();
        List<Integer> attributeCodeList = new ArrayList<Integer>();

        // Keeps only the given codes that are registered in AttributePurposeDetails for this
        // tenant with purposeCode 12. An empty result means no input attribute takes part in
        // quotation matching.
        Criteria criteria = scmDataRepository.createCriteria(AttributePurposeDetails.class);
        criteria.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
                .add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
                .add(Restrictions.eq("id.purposeCode", 12))
                .add(Restrictions.in("id.attributeCode", attributeCode));

        attributePurposeDetails = criteria.list();

        if (!attributePurposeDetails.isEmpty()) {
            // Distinct codes come back in the order in which the database returned the rows, not
            // in the input order.
            attributeCodeList = attributePurposeDetails.stream().map(purposeDetail -> purposeDetail.getId().getAttributeCode()).distinct()
                    .collect(Collectors.toList());

        }

        return attributeCodeList;
    }

    /**
     * This method return attributes count as per the values got from UI
     * 
     * @param attributeViewModels
     * @return
     */
    private int getTotalAttributeCount(List<QuotationAttributeViewModel> attributeViewModels) {
        // Counts the inputs that have a positive code and a non-empty value, so getAttributeValue
        // must be non-null for each. Example: codes 3, 0 and 7 with values Gold, Gold and empty
        // give a count of 1.
        int totalCount = 0;
        for (QuotationAttributeViewModel quotationAttributeViewModel : attributeViewModels) {
            if (quotationAttributeViewModel.getAttributeCode() > 0 && quotationAttributeViewModel.getAttributeValue().length() > 0) {
                totalCount++;
            }
        }

        return totalCount;

    }

    /**
     * This method returns list of category or sub category which is having quotation with supplier.
     * 
     * @param supplierCode
     * @param itemCode
     * @return
     */
    @Override
    public List<Map<String, Object>> getListOfCategoryHavingQuotation(int supplierCode, int itemCode, int getcatOrSubCat, int categoryCode) {

        // Returns distinct category, or sub-category, code and name pairs for the supplier's
        // active quotations on one item, as maps keyed by the HQL aliases.
        TenantIdentity tenantIdentity = scmDataRepository.getTenantIdentity();

        String hqlQueryBuilder = "";
        // A getcatOrSubCat of 1 selects categories joined on categoryCode, keyed cat_Code and
        // cat_Name. Any other value selects sub-categories joined on subCategoryCode and limited
        // to one parent category, keyed sub_cat_Code and sub_cat_Name. Both queries exclude
        // cancelled rows through cancelFlag <> 1.
        if (getcatOrSubCat == 1) {
            hqlQueryBuilder = "  SELECT distinct c.id.masterCode AS cat_Code,c.name as cat_Name  FROM SupplierQuotation s  " + "  JOIN CategoryMaster c "
                    + "ON s.compCode = c.id.compCode AND s.tenantCode = c.id.tenantCode AND c.id.masterCode = s.categoryCode  WHERE  s.supplierCode =:supplierCode"
                    + " AND s.tenantCode=:tenantCode   AND s.compCode = :compCode  AND s.cancelFlag <> 1 and s.itemCode =:itemCode ";
        } else {
            hqlQueryBuilder = "  SELECT distinct c1.id.masterCode AS sub_cat_Code,c1.name as sub_cat_Name   FROM SupplierQuotation s  "
                    + "  JOIN SubCategoryMaster c1 "
                    + "ON s.compCode = c1.id.compCode AND s.tenantCode = c1.id.tenantCode  AND c1.id.masterCode = s.subCategoryCode  "
                    + "WHERE  s.supplierCode =:supplierCode AND s.tenantCode=:tenantCode   AND s.compCode = :compCode  AND s.cancelFlag <> 1 and s.itemCode =:itemCode and c1.categoryCode =:categoryCode";
        }
        Query hqlQuery = scmDataRepository.createQuery(hqlQueryBuilder);
        hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
        hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
        hqlQuery.setParameter("supplierCode", supplierCode);
        hqlQuery.setParameter("itemCode", itemCode);
        // categoryCode is bound only when positive. The category query has no such parameter,
        // while the sub-category query names it, and Hibernate requires every named parameter to
        // be bound, so the sub-category branch needs a positive categoryCode.
        if (categoryCode > 0)
            hqlQuery.setParameter("categoryCode", categoryCode);

        // ALIAS_TO_ENTITY_MAP turns each row into a map from alias to value, which is why the
        // aliases in the query text become the map keys.
        hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        return hqlQuery.list();
    }

    /**
     * This method is used to get the stone quotations of a supplier
     * 
     * @param supplierCode
     * @param validationMessages
     * @return
     */
    @Override
    public Object getSuppliersStoneQuotation(int supplierCode, List<String> validationMessages) {
        // Returns a list, typed as Object, of one view model per stone quotation of the supplier,
        // with the item name when the lookup finds one. An empty result adds a fixed English
        // message and returns an empty list.
        List<SupplierStoneQuotationViewModel> supplierQuotationViewModels = new ArrayList<SupplierStoneQuotationViewModel>();
        List<SupplierStoneQuotation> supplierStoneQuotations = new ArrayList<SupplierStoneQuotation>();

        Criteria criteria = scmDataRepository.createCriteria(SupplierStoneQuotation.class);
        criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode())).add(
                Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()));

        criteria.add(Restrictions.eq("supplierCode", supplierCode));

        // The criteria is listed once to test for rows and again to read them.
        if (!criteria.list().isEmpty()) {
            supplierStoneQuotations = criteria.list();
            Object itemName = null;
            String varItemName = "";
            for (SupplierStoneQuotation supplierStoneQuotation : supplierStoneQuotations) {
                SupplierStoneQuotationViewModel suppVm = new SupplierStoneQuotationViewModel();
                suppVm.setItemCode(supplierStoneQuotation.getItemCode());
                suppVm.setOwnCode(supplierStoneQuotation.getOwnCode());
                suppVm.setSupplierCode(supplierCode);

                itemName = scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(), "ItemMaster", "name",
                        supplierStoneQuotation.getItemCode());
                // varItemName is assigned just before use, so a missing name leaves that view
                // model's item name unset instead of repeating the previous row's name.
                if (itemName != null) {
                    varItemName = itemName.toString();
                    suppVm.setItemName(varItemName);
                }
                suppVm.setPercentage(supplierStoneQuotation.getPercentage());

                supplierQuotationViewModels.add(suppVm);

            }
        } else
            validationMessages.add("Sorry!! No Quotation Found ");
        return supplierQuotationViewModels;
    }

    /**
     * This method is used to perform the operations on Supplier stone quotation like add,update or delete
     * 
     * @param requestMap
     * @param operationType
     * @param validationMessages
     * @return
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
    public Object performActionsOnSupplierQuotation(SupplierStoneQuotationViewModel requestMap, OperationType operationType,
            List<String> validationMessages) {
        // The entity is assembled from the request with the current tenant's company and tenant
        // codes, so stone quotations are always written under them. The helpers are called
        // directly and run within this method's transaction. The entity itself is returned, not a
        // view model, and an unmatched operation returns it unsaved.
        SupplierStoneQuotation suppQuoEntity = new SupplierStoneQuotation();
        suppQuoEntity.setCompCode(scmDataRepository.getTenantIdentity().getCompCode());
        suppQuoEntity.setTenantCode(scmDataRepository.getTenantIdentity().getTenantCode());
        suppQuoEntity.setSupplierCode(requestMap.getSupplierCode());
        suppQuoEntity.setItemCode(requestMap.getItemCode());
        suppQuoEntity.setOwnCode(requestMap.getOwnCode());
        suppQuoEntity.setPercentage(requestMap.getPercentage());
        switch (operationType) {
        case CREATE:
            addSupplierStoneQuotation(suppQuoEntity, validationMessages);
            break;
        case MODIFY:
            updateSupplierStoneQuotation(suppQuoEntity, validationMessages);
            break;

        case DELETE:
            deleteSupplierStoneQuotation(suppQuoEntity, validationMessages);
            break;
        default:
            break;
        }

        return suppQuoEntity;
    }

    /**
     * This method is used to delete the Supplier Stone Quotation
     * 
     * @param suppQuoEntity
     * @param validationMessages
     */
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
    @Override
    public Long deleteSupplierStoneQuotation(SupplierStoneQuotation suppQuoEntity, List<String> validationMessages) {
        // Deletes the stone quotation by ownCode within the tenant, then writes a history row from
        // the request entity. It returns that ownCode, or throws AcmeException when there is no
        // login session so that the delete is rolled back.
        String sqlQuery = " delete from  SupplierStoneQuotation where ownCode =:ownCode and compCode =:compCode and tenantCode =:tenantCode ";
        Query hqlQuery = scmDataRepository.createQuery(sqlQuery);
        hqlQuery.setParameter("ownCode", suppQuoEntity.getOwnCode());
        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
        hqlQuery.executeUpdate();
        TenantIdentity tenant = scmDataRepository.getTenantIdentity();
        LoginSession session = sessionLogService.getLoginSessionById(tenant.getLogCode());
        String naration = "Supplier Stone Quotation Deleted";
        LocalDateTime dateTime = dateUtility.getLocalDateTime();
        if (session != null) {
            addHistoryForSupplierStoneQuotation(suppQuoEntity, tenant, session, naration, dateTime);
            return suppQuoEntity.getOwnCode();

        } else
            throw new AcmeException("Unable to delete Supplier Quotation ");
    }

    /**
     * This method is used to add the history entry for stone quotation operations
     * 
     * @param supplierStoneQuotation
     * @param tenant
     * @param session
     * @param naration
     * @param dateTime
     */
    private void addHistoryForSupplierStoneQuotation(SupplierStoneQuotation supplierStoneQuotation, TenantIdentity tenant, LoginSession session,
            String naration, LocalDateTime dateTime) {

        // Works like addHistoryForSupplierQuotation but records table name
        // supplier_stone_quotation; ownCode must be non-null and is narrowed to int.
        HistGeneralTable hist = new HistGeneralTable();
        hist.setCompCode(tenant.getCompCode());
        hist.setDeviceInfo(session.getDeviceInfo());
        hist.setId(supplierStoneQuotation.getOwnCode().intValue());
        hist.setIsPassed(false);
        hist.setLoginSessionCode(tenant.getLogCode());
        hist.setNarration(naration);
        hist.setOperationDateTime(dateTime);
        hist.setPassedByUserCode(0);
        hist.setTableName("supplier_stone_quotation");
        hist.setTableRecord(supplierStoneQuotation.toString());
        hist.setTenantCode(tenant.getTenantCode());
        hist.setUserCode(tenant.getUserCode());
        historyService.addHistGeneralTable(hist);

    }

    /**
     * This method is used to update the Supplier Stone Quotation
     * 
     * @param suppQuoEntity
     * @param validationMessages
     */
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
    @Override
    public SupplierStoneQuotation updateSupplierStoneQuotation(SupplierStoneQuotation suppQuoEntity, List<String> validationMessages) {
        // Hibernate saveOrUpdate chooses between insert and update from the entity's identifier
        // state. Unlike delete, a missing session only skips the history row and does not throw.
        scmDataRepository.saveOrUpdate(suppQuoEntity);
        TenantIdentity tenant = scmDataRepository.getTenantIdentity();
        LoginSession session = sessionLogService.getLoginSessionById(tenant.getLogCode());
        String naration = "Supplier Stone Quotation Updated";
        LocalDateTime dateTime = dateUtility.getLocalDateTime();
        if (session != null) {
            addHistoryForSupplierStoneQuotation(suppQuoEntity, tenant, session, naration, dateTime);
        }
        return suppQuoEntity;
    }

    /**
     * This method is used to insert the Supplier Stone Quotation
     * 
     * @param suppQuoEntity
     * @param validationMessages
     */
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
    @Override
    public SupplierStoneQuotation addSupplierStoneQuotation(SupplierStoneQuotation suppQuoEntity, List<String> validationMessages) {
        // save inserts the entity as built by performActionsOnSupplierQuotation; a missing session
        // only skips the history row.
        scmDataRepository.save(suppQuoEntity);
        TenantIdentity tenant = scmDataRepository.getTenantIdentity();
        LoginSession session = sessionLogService.getLoginSessionById(tenant.getLogCode());
        String naration = "Supplier Stone Quotation Added";
        LocalDateTime dateTime = dateUtility.getLocalDateTime();
        if (session != null) {
            addHistoryForSupplierStoneQuotation(suppQuoEntity, tenant, session, naration, dateTime);
        }
        return suppQuoEntity;
    }

    /**
     * This method is used to get the percentage of stone quotation from entity
     * 
     * @param supplierCode
     * @param itemCode
     * @return
     */
    @Override
    public double getSuppStoneQuotationPercentage(int supplierCode, int itemCode) {
        // COALESCE turns a null percentage into 0, and no matching row also gives 0.0.
        // uniqueResult runs the query twice, and Hibernate throws if more than one row matches
        // this supplier and item.
        String queryString = " SELECT COALESCE(percentage,0) as selectionListValueScope  FROM SupplierStoneQuotation  WHERE compCode=:compCode AND  tenantCode=:tenantCode AND  supplierCode=:supplierCode AND  itemCode=:itemCode";
        Query hqlQuery = scmDataRepository.createQuery(queryString);
        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
        hqlQuery.setParameter("itemCode", itemCode);
        hqlQuery.setParameter("supplierCode", supplierCode);
        double percentage = 0.0;
        if (hqlQuery.uniqueResult() != null)
            percentage = (Double) hqlQuery.uniqueResult();
        return percentage;

    }

    /**
     * Query to get supplier items quotation details.
     * 
     * @param suppCode
     * @param purSettings
     */
    @Override
    public List<Map<String, Object>> getSupplierWiseQuotationList(int suppCode, String purSettings) {

        List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
        StringBuilder buildQuery = new StringBuilder(1200);
        // purSettings must parse as an int, or Integer.parseInt throws NumberFormatException. A
        // value of 2 reports purity and joins PurityMaster; any other value reports sub-category
        // and joins SubCategoryMaster.
        final int purSet = Integer.parseInt(purSettings);
        buildQuery.append("SELECT b.name AS supplier,c.name AS item,d.name AS category");
        if (purSet == 2) {
            buildQuery.append(",f.purity as purity");
        } else {
            buildQuery.append(",e.name AS subCategory");
        }
        // The nested CASE turns calLabourOn and calWastageOn codes 1 to 4 into the labels Net Wt,
        // Gross Wt, Pcs and LumpSum, and any other code into an empty string.
        buildQuery.append(",a.labourRate as labourRate,(CASE WHEN calLabourOn=1 THEN 'Net Wt' ELSE"
                + "(CASE WHEN calLabourOn=2 THEN 'Gross Wt' ELSE(CASE WHEN calLabourOn=3 THEN 'Pcs' ELSE"
                + "(CASE WHEN calLabourOn=4 THEN  'LumpSum' ELSE '' END)END)END)END) AS labourCalcOn,a.wastageRate AS wastageRate,"
                + "(CASE WHEN calWastageOn=1 THEN 'Net Wt' ELSE(CASE WHEN calWastageOn=2 THEN 'Gross Wt' ELSE(CASE WHEN "
                + "calWastageOn=3 THEN 'Pcs'ELSE (CASE WHEN calWastageOn=4 THEN 'LumpSum' ELSE '' END)END)END)END) AS wastageCalcOn,"
                + "a.tutRate AS tut FROM SupplierQuotation a JOIN SubcontractorMaster b ON a.supplierCode=b.id.masterCode AND "
                + "b.id.compCode= a.compCode AND b.id.tenantCode= a.tenantCode  JOIN ItemMaster c ON a.itemCode=c.id.masterCode AND "
                + "c.id.compCode= a.compCode AND c.id.tenantCode= a.tenantCode JOIN CategoryMaster d ON a.categoryCode=d.id.masterCode"
                + " AND d.id.compCode= a.compCode AND d.id.tenantCode= a.tenantCode");
        // All joins are inner joins, so a quotation is left out when its supplier, item, category,
        // or the purity or sub-category chosen above has no master row with the same company and
        // tenant.
        if (purSet == 2) {
            buildQuery.append(" JOIN PurityMaster f ON a.purityCode=f.id.masterCode  AND "
                    + "f.id.compCode= a.compCode AND f.id.tenantCode= a.tenantCode ");
        } else {
            buildQuery.append(" JOIN SubCategoryMaster e ON a.subCategoryCode=e.id.masterCode AND "
                    + "e.id.compCode= a.compCode AND e.id.tenantCode= a.tenantCode ");
        }

        // A positive suppCode limits the list to that supplier, and zero or less lists every
        // supplier of the tenant. The suppCode parameter is bound only in the positive case, to
        // match the query text.
        if (suppCode > 0) {
            buildQuery.append(" where b.id.masterCode= :suppCode and a.compCode=:compCode and a.tenantCode=:tenantCode ");
        } else
            buildQuery.append(" where a.compCode=:compCode and a.tenantCode=:tenantCode ");
        buildQuery.append(" ORDER BY b.name");

        Query hqlQuery = scmDataRepository.createQuery(buildQuery.toString());
        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());

        if (suppCode > 0) {
            hqlQuery.setParameter("suppCode", suppCode);
        }
        hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        resultList = hqlQuery.list();
        // In each row, wastageRate, labourRate and tut are rebuilt as BigDecimal from their string
        // form before the list is returned.
        for (Map<String, Object> map : resultList) {
            if (map.containsKey("wastageRate")) {
                map.put("wastageRate", new BigDecimal(map.get("wastageRate").toString()));
                map.put("labourRate", new BigDecimal(map.get("labourRate").toString()));
                map.put("tut", new BigDecimal(map.get("tut").toString()));
            }
        }
        return resultList;
    }
}

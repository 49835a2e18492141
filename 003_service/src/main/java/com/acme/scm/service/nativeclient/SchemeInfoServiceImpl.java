/*
 * Answers native-client scheme lookups. Scheme definitions are read directly from SavingScheme
 * rows of the current tenant and company. Customer and order lookups go through
 * ScmService.getOrderDetails, with a request built by getOrderRequestViewModel. Each public method
 * fills a status code and message from ErrorMsgForNativeClient plus a result object, so callers
 * should check the code before reading the result. The by-customer and by-order methods mutate the
 * CustomerSchemeOutputVm the caller passes in and return that same object.
 */
package com.acme.scm.service.nativeclient;

import com.acme.common.core.utility.DateUtility;
import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import com.acme.scm.core.persistence.SavingScheme;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import com.acme.scm.service.ScmDetailsService;
import com.acme.scm.service.ScmService;
import com.acme.scm.service.model.OrderComponentMainViewModel;
import com.acme.scm.service.model.OrderRequestViewModel;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean whose collaborators are field-injected, so it works only when the container
 * creates it.
 */
@Service
public class SchemeInfoServiceImpl extends BaseTransactionServiceForSCM implements SchemeInfoService {

    @Autowired
    private SCMDataRepository scmDataRepository;
    @Autowired
    private ScmDetailsService scmDetailsService;
    @Autowired
    private DateUtility dateUtility;
    @Autowired
    private ScmService scmService;

    @Override
    public OutputVm getSchemes(int schemeOwnCode, int schemeType) {
        return getSchemesDetails(schemeOwnCode, schemeType);
    }

    /**
     * Builds one Hibernate criteria over non-cancelled schemes of the caller's tenant and company,
     * then narrows it. A schemeType of 0 keeps every working method, and a schemeOwnCode of 0
     * keeps every scheme. With a non-zero schemeOwnCode the masterCode filter is expected to match
     * a single row, which is read with uniqueResult; Hibernate throws if several rows match.
     */
    public OutputVm getSchemesDetails(int schemeOwnCode, int schemeType) {
        OutputVm vm = new OutputVm();
        List<SchemeDetailsViewModel> schemeDetailsList = new ArrayList<>();
        SchemeDetailsViewModel schemeDetailsVm = new SchemeDetailsViewModel();
        Criteria criteria = scmDataRepository.createCriteria(SavingScheme.class);
        criteria.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
                .add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
                .add(Restrictions.eq("cancelFlag", false));
        if (schemeType != 0) {
            criteria.add(Restrictions.eq("workingMethod", schemeType));
        }
        if (schemeOwnCode == 0) {
            List<SavingScheme> savingSchemeList = criteria.list();
            // An empty list and a missing single row both end in NO_DETAILS_FOUND with a null
            // result.
            if (savingSchemeList != null && !savingSchemeList.isEmpty()) {
                for (SavingScheme savingScheme : savingSchemeList) {
                    // mapResultToVm builds a new view model on every call, so each list entry is a
                    // separate object even though the same variable is reused.
                    schemeDetailsVm = this.mapResultToVm(schemeDetailsVm, savingScheme);
                    schemeDetailsList.add(schemeDetailsVm);
                }
                return whenDetailsFound(vm, schemeDetailsList);
            } else {
                return whenNoDetailsFound(vm);
            }
        } else {
            criteria.add(Restrictions.eq("id.masterCode", schemeOwnCode));
            SavingScheme savingScheme = (SavingScheme) criteria.uniqueResult();
            if (savingScheme == null) {
                return whenNoDetailsFound(vm);
            }
            schemeDetailsVm = this.mapResultToVm(schemeDetailsVm, savingScheme);
            schemeDetailsList.add(schemeDetailsVm);
            return whenDetailsFound(vm, schemeDetailsList);
        }

    }

    /**
     * Success is code 0 with the scheme-found text looked up from the message map, alongside the
     * filled list.
     */
    private OutputVm whenDetailsFound(OutputVm vm, List<SchemeDetailsViewModel> schemeDetailsList) {
        vm.setErrorCode(ErrorMsgForNativeClient.SHEME_DETAIL_FOUND);
        vm.setErrorMsg(ErrorMsgForNativeClient.getErrorMsg(ErrorMsgForNativeClient.SHEME_DETAIL_FOUND));
        vm.setResult(schemeDetailsList);
        return vm;
    }

    /**
     * Failure sets the result to null, so callers receive code 1001 with no partial list.
     */
    private OutputVm whenNoDetailsFound(OutputVm vm) {
        vm.setErrorCode(ErrorMsgForNativeClient.NO_DETAILS_FOUND);
        vm.setErrorMsg(ErrorMsgForNativeClient.getErrorMsg(ErrorMsgForNativeClient.NO_DETAILS_FOUND));
        vm.setResult(null);
        return vm;
    }

    /**
     * Copies one SavingScheme row into a newly created SchemeDetailsViewModel and returns it.
     */
    private SchemeDetailsViewModel mapResultToVm(SchemeDetailsViewModel previousVm, SavingScheme savingScheme) {
        SchemeDetailsViewModel schemeDetailsVm = new SchemeDetailsViewModel();
        schemeDetailsVm.setAddLateDays(savingScheme.getAddLateDaysToMaturity());
        schemeDetailsVm.setAddMonths(savingScheme.getAdditionalMonths());
        schemeDetailsVm.setAllowVariableInst(savingScheme.getAllowVariableInstallments());
        schemeDetailsVm.setDayOfMonth(savingScheme.getDayOfMonth());
        schemeDetailsVm.setDiscountType(savingScheme.getDiscountType());
        // discountValue comes from a different column for each discountType: 1 uses the number of
        // installments, 2 the interest percent and 3 the discount percent. Type 4 delegates to
        // scmDetailsService, and the object it returns replaces the one being filled, so every
        // setter below applies to that object. Any other type leaves discountValue unset.
        if (savingScheme.getDiscountType() == 1) {
            schemeDetailsVm.setDiscountValue(savingScheme.getNoOfInstallments().doubleValue());
        } else if (savingScheme.getDiscountType() == 2) {
            schemeDetailsVm.setDiscountValue(savingScheme.getInterestPer().doubleValue());
        } else if (savingScheme.getDiscountType() == 3) {
            schemeDetailsVm.setDiscountValue(savingScheme.getDiscountPer().doubleValue());
        } else if (savingScheme.getDiscountType() == 4) {
            schemeDetailsVm = scmDetailsService.getBenefitValueFromSubMaster(savingScheme.getId().getMasterCode(), schemeDetailsVm);
        }
        schemeDetailsVm.setDuration(savingScheme.getDuration());
        schemeDetailsVm.setExtendBy(savingScheme.getExtendMaturityBy());
        schemeDetailsVm.setGraceDays(savingScheme.getGraceDays());
        schemeDetailsVm.setIfNotBefore(savingScheme.getIfNotReceivedBefore());
        schemeDetailsVm.setItemCode(savingScheme.getItemCode());
        schemeDetailsVm.setItemTypeCode(savingScheme.getItemTypeCode());
        schemeDetailsVm.setMinAmount(savingScheme.getMinInstallmentAmount());
        schemeDetailsVm.setMultipleOf(savingScheme.getMultipleOf());
        schemeDetailsVm.setName(savingScheme.getName());
        schemeDetailsVm.setPurity(savingScheme.getPurity());
        schemeDetailsVm.setSchemeType(savingScheme.getWorkingMethod());
        schemeDetailsVm.setAccountCode(savingScheme.getAccountCode());
        schemeDetailsVm.setDiscountAccountCode(savingScheme.getDiscountAccountCode());
        // schemeCode is the scheme's masterCode, the same key that getSchemesDetails filters on
        // when given a non-zero schemeOwnCode.
        schemeDetailsVm.setSchemeCode(savingScheme.getId().getMasterCode());
        return schemeDetailsVm;
    }

    /**
     * Rejects customer code 0 with code 11 before any query is run. Otherwise getOrderDetails runs
     * with a customer-based request and may add entries to listOfErrorMessage. The outcome is
     * chosen in this order: an alert message first, then any collected errors, then success.
     */
    @Override
    public CustomerSchemeOutputVm getSchemeAgainstCustomerByCustomerCode(CustomerSchemeVm customerInputVm, CustomerSchemeOutputVm vm) {
        if (customerInputVm.getCustomerCode() == 0) {
            vm.setErrorCode(ErrorMsgForNativeClient.PROVIDE_CUSTOMER_CODE);
            vm.setErrorMsg(ErrorMsgForNativeClient.getErrorMsg(ErrorMsgForNativeClient.PROVIDE_CUSTOMER_CODE));
            vm.setResult(null);
            return vm;
        }
        OrderRequestViewModel orderRequestViewModel = getOrderRequestViewModel(1, customerInputVm);
        List<String> listOfErrorMessage = new ArrayList<>();
        OrderComponentMainViewModel mainViewModel = scmService.getOrderDetails(orderRequestViewModel, listOfErrorMessage);

        // An alert still yields code 1001. Unlike the collected-errors case, it keeps
        // mainViewModel as the result and uses the alert text as the message.
        if (mainViewModel.getAlertMessage() != null) {
            listOfErrorMessage.add(mainViewModel.getAlertMessage());
            vm.setErrorCode(ErrorMsgForNativeClient.NO_DETAILS_FOUND);
            vm.setErrorMsg(mainViewModel.getAlertMessage());
            vm.setResult(mainViewModel);
        } else {
            if (!listOfErrorMessage.isEmpty()) {
                vm.setErrorCode(ErrorMsgForNativeClient.NO_DETAILS_FOUND);
                vm.setErrorMsg(ErrorMsgForNativeClient.NO_DETAILS_FOUND_STR);
                vm.setResult(null);
            } else {
                vm.setErrorCode(ErrorMsgForNativeClient.SHEME_DETAIL_FOUND);
                // A non-empty prematurity reason replaces the default success text, and the code
                // stays 0.
                if (mainViewModel.getPrematurityReasonMessage() != null && !mainViewModel.getPrematurityReasonMessage().isEmpty()) {
                    vm.setErrorMsg(mainViewModel.getPrematurityReasonMessage());
                } else {
                    vm.setErrorMsg(ErrorMsgForNativeClient.getErrorMsg(ErrorMsgForNativeClient.SHEME_DETAIL_FOUND));
                }
                // Filters the returned model's multiple-instance list in place, keeping only
                // entries whose modelType is 2.
                if(mainViewModel.getMultipleInstanceModel() != null) {
                    mainViewModel.getMultipleInstanceModel().removeIf(s -> s.getModelType() != 2);
                }
                vm.setResult(mainViewModel);
            }
        }
        return vm;
    }


    /**
     * Builds a getOrderDetails request dated today. A searchBy of 1 searches by customer code with
     * an empty order number; any other value searches by order number with customer code 0. Every
     * other selector is zeroed, and voucherType is fixed at 2.
     */
    private OrderRequestViewModel getOrderRequestViewModel(int searchBy, CustomerSchemeVm customerInputVm) {
        OrderRequestViewModel orderRequestViewModel = new OrderRequestViewModel();
        orderRequestViewModel.setBillDate(dateUtility.getLocalDateFormattedString(dateUtility.getLocalDate()));
        orderRequestViewModel.setCopyItemsFlag(0);
        if (searchBy == 1) {
            orderRequestViewModel.setCustomerCode(customerInputVm.getCustomerCode());
            orderRequestViewModel.setOrderNo("");
        } else {
            orderRequestViewModel.setCustomerCode(0);
            // The order number must be non-null here, which the caller checks first. Every
            // non-alphanumeric character is stripped, so "SO-12/34" becomes "SO1234".
            String orderNo = customerInputVm.getOrderNo();
            orderNo = orderNo.replaceAll("[^a-zA-Z0-9]", "");
            orderRequestViewModel.setOrderNo(orderNo);
        }
        orderRequestViewModel.setIsOrderStatus(0);
        orderRequestViewModel.setIsRedumption(0);
        orderRequestViewModel.setItemType(0);
        orderRequestViewModel.setOrderType(0);
        orderRequestViewModel.setOrderOwnCode(0);
        orderRequestViewModel.setSchemeOwnCode(0);
        orderRequestViewModel.setSkipOwnCode(0);
        orderRequestViewModel.setVoucherType(2);
        return orderRequestViewModel;
    }

    /**
     * Follows the same flow as the customer-code lookup but is keyed by order number, and it also
     * counts installments on success. The null-or-empty check runs on the raw value, so input made
     * only of punctuation, such as "--", passes the check and reaches getOrderDetails as an empty
     * string.
     */
    @Override
    public CustomerSchemeOutputVm getSchemeAgainstCustomerByOrderNo(CustomerSchemeVm customerInputVm,
            CustomerSchemeOutputVm vm) {
        if (customerInputVm.getOrderNo() == null || customerInputVm.getOrderNo().equals("")) {
            vm.setErrorCode(ErrorMsgForNativeClient.PROVIDE_ORDER_NO);
            vm.setErrorMsg(ErrorMsgForNativeClient.getErrorMsg(ErrorMsgForNativeClient.PROVIDE_ORDER_NO));
            vm.setResult(null);
            return vm;
        }
        OrderRequestViewModel orderRequestViewModel = getOrderRequestViewModel(2, customerInputVm);
        List<String> listOfErrorMessage = new ArrayList<>();
        OrderComponentMainViewModel mainViewModel = scmService.getOrderDetails(orderRequestViewModel, listOfErrorMessage);
        if (mainViewModel.getAlertMessage() != null) {
            listOfErrorMessage.add(mainViewModel.getAlertMessage());
            vm.setErrorCode(ErrorMsgForNativeClient.NO_DETAILS_FOUND);
            vm.setErrorMsg(mainViewModel.getAlertMessage());
            vm.setResult(mainViewModel);
        } else {
            if (!listOfErrorMessage.isEmpty()) {
                vm.setErrorCode(ErrorMsgForNativeClient.NO_DETAILS_FOUND);
                vm.setErrorMsg(ErrorMsgForNativeClient.NO_DETAILS_FOUND_STR);
                vm.setResult(null);
            } else {
                vm.setErrorCode(ErrorMsgForNativeClient.SHEME_DETAIL_FOUND);
                if (mainViewModel.getPrematurityReasonMessage() != null && !mainViewModel.getPrematurityReasonMessage().isEmpty()) {
                    vm.setErrorMsg(mainViewModel.getPrematurityReasonMessage());
                } else {
                    vm.setErrorMsg(ErrorMsgForNativeClient.getErrorMsg(ErrorMsgForNativeClient.SHEME_DETAIL_FOUND));
                }
                // Installments paid is the number of scheme order detail rows. If the scheme data
                // or its row list is null, totalInstallmentPaid is left as getOrderDetails
                // returned it.
                if (mainViewModel.getSchemeDataViewModel() != null) {
                    if (mainViewModel.getSchemeDataViewModel().getSchemeOrderDetailsModel() != null) {
                        if (mainViewModel.getSchemeDataViewModel().getSchemeOrderDetailsModel().isEmpty()) {
                            mainViewModel.setTotalInstallmentPaid(0);
                        } else {
                            int totalInstallmentPaid = mainViewModel.getSchemeDataViewModel().getSchemeOrderDetailsModel().size();
                            mainViewModel.setTotalInstallmentPaid(totalInstallmentPaid);
                            // Compares that count with the scheme's duration. With a duration of
                            // 12, twelve rows set statusCode 1 and the all-taken message, while
                            // eleven rows leave the status unchanged.
                            if (totalInstallmentPaid >= mainViewModel.getSchemeDataViewModel().getSchemeDetails().getDuration()) {
                                mainViewModel.setStatusCode(1);
                                mainViewModel.setStatusMessage("All Installments Taken For This Order");
                            }
                        }
                    }
                }
                vm.setResult(mainViewModel);
            }
        }
        return vm;
    }

}

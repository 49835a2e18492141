/*
 * Works out the extra benefit owed on a saving scheme order and packages it with the order's total
 * advance, total metal and average rate. calculateInterestForSavingScheme loads the order and its
 * scheme master, gets totals from ScmDetailsService, then picks a benefit rule by the scheme's
 * discountType. Type 1 multiplies the discount value by the advance on the order document's first
 * ledger entry, and type 3 takes a percentage of the total advance. Any other type accrues simple
 * daily interest on the running balance of incoming ledger entries, optionally capped.
 * getSavingSchemeLedger supplies the ledger rows, getDailyInterest builds one interest line per
 * entry, getExtraBenefitOfDailyInterest sums them, and service errors go back through the caller's
 * message list.
 */
package com.acme.scm.service;

import com.acme.common.core.component.CustomMessageSource;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import com.acme.scm.core.persistence.SavingSchemeLedger;
import com.acme.scm.core.persistence.SavingSchemeMain;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.model.DailyInterestRate;
import com.acme.scm.service.model.SavingSchemeInterest;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CalculateSchemeInterestImpl extends BaseTransactionServiceForSCM implements CalculateSchemeInterest {

    private DateUtility dateUtility;
    private SCMDataRepository scmDataRepository;
    private ScmDetailsService scmDetailsService;
    private CustomMessageSource customMessageSource;

    /**
     * Collaborators are injected here; the fields hold no per-call state.
     */
    @Autowired
    public CalculateSchemeInterestImpl(final SCMDataRepository scmDataRepository, final ScmDetailsService scmDetailsService, final DateUtility dateUtility, final CustomMessageSource customMessageSource) {
        this.scmDataRepository = scmDataRepository;
        this.scmDetailsService = scmDetailsService;
        this.dateUtility = dateUtility;
        this.customMessageSource = customMessageSource;
    }

    @Override
    public SavingSchemeInterest calculateInterestForSavingScheme(Map<String, Object> requestData, List<String> listOfmessage) {
        SavingSchemeInterest savingSchemeInterest = new SavingSchemeInterest();
        Map<String, BigDecimal> totalAdvance = new HashMap<>();
        SchemeDetailsViewModel schemeDetailsViewModel = new SchemeDetailsViewModel();
        List<DailyInterestRate> dailyInterestRates = new ArrayList<>();
        List<String> listOfErrorMsgs = new ArrayList<>();
        List<SavingSchemeLedger> savingSchemeLedgers = new ArrayList<>();
        double extraBenefit = 0d;

        // requestData must hold schemeOwnCode, whose text must parse as a long, and documentDate
        // as a string; the date is parsed only on the daily interest path.
        long schemeMainOwnCode = Long.parseLong(requestData.get("schemeOwnCode").toString());
        String docDate = (String) requestData.get("documentDate");
        SavingSchemeMain savingSchemeMain = (SavingSchemeMain) scmDataRepository.getById(SavingSchemeMain.class, schemeMainOwnCode);
        //Get Scheme Details View Model for The Scheme of Order From DB
        schemeDetailsViewModel = scmDetailsService.getSchemeMasterDetails(savingSchemeMain.getSchemeCode(), listOfErrorMsgs);

        //Calculating The Total Advance and Total Metal Booked for the Order
        totalAdvance = scmDetailsService.getTotalMetalBooked(schemeMainOwnCode, 0L, "", listOfErrorMsgs);
        // Both the scheme master lookup and the totals lookup write into listOfErrorMsgs, so an
        // error from either is copied to the caller and an empty result with no totals is
        // returned.
        if (!listOfErrorMsgs.isEmpty()) {
            listOfmessage.addAll(listOfErrorMsgs);
            return savingSchemeInterest;
        }

        //Additional Installment Discount Scheme is Active
        if (schemeDetailsViewModel.getDiscountType() == 1) {
            // Passes the order's document own code, which getSavingSchemeLedger matches against
            // documentOwnCode for this discount type.
            extraBenefit = getAdditionalInstallmentDiscount(savingSchemeMain.getDocumentOwnCode(), schemeDetailsViewModel);
        }
        //Percentage Cash Value Discount Scheme is Active
        else if (schemeDetailsViewModel.getDiscountType() == 3) {
            // For example, a total advance of 50000 with a discount value of 2 gives 50000 * 2 /
            // 100 = 1000.
            extraBenefit = getPercentageDiscount(totalAdvance.get("advance").doubleValue(), schemeDetailsViewModel.getDiscountValue());
        } else {
            // Any discountType other than 1 makes getSavingSchemeLedger match
            // savingSchemeMainOwnCode, so all incoming entries of the order are used, oldest
            // first.
            savingSchemeLedgers = getSavingSchemeLedger(savingSchemeMain.getOwnCode(), schemeDetailsViewModel.getDiscountType());
            LocalDate documentDate = dateUtility.getLocalDateFormattedString(docDate);
            dailyInterestRates = getDailyInterest(savingSchemeLedgers, schemeDetailsViewModel, documentDate);
            extraBenefit = getExtraBenefitOfDailyInterest(dailyInterestRates);

            Double extraBenefitWithFactor = 0d;
            // A positive restrict factor caps the interest at the first entry's installment amount
            // times the factor. For example, an installment of 2000 and a factor of 0.5 give a cap
            // of 1000, so computed interest of 1200 becomes 1000 while 800 stays. A zero factor or
            // no ledger rows leaves the interest uncapped.
            if (schemeDetailsViewModel.getRestrictInterestBenefitFactor().compareTo(BigDecimal.ZERO) > 0 && savingSchemeLedgers != null && !savingSchemeLedgers.isEmpty()) {
                extraBenefitWithFactor = savingSchemeLedgers.get(0).getInstallmentAmount().multiply(schemeDetailsViewModel.getRestrictInterestBenefitFactor()).doubleValue();
                if (extraBenefitWithFactor.compareTo(Double.valueOf(extraBenefit)) == -1) {
                    extraBenefit = extraBenefitWithFactor;
                }
            }
        }

        // The benefit is rounded to a whole amount, and interest lines are attached only when the
        // daily interest path produced some.
        savingSchemeInterest.setTotalBenefit(Math.round(extraBenefit));
        if (!dailyInterestRates.isEmpty()) {
            savingSchemeInterest.setDailyInterestRates(dailyInterestRates);
        }
        savingSchemeInterest.setTotalAdvance(totalAdvance.get("advance").doubleValue());
        savingSchemeInterest.setTotalMetal(totalAdvance.get("metalBooked").doubleValue());

        // The average rate is advance divided by metal booked, rounded, for example 60000 over
        // 10.000 gives 6000; with no metal booked it is skipped and keeps its default, avoiding a
        // division by zero.
        if (totalAdvance.get("metalBooked").doubleValue() != 0) {
            savingSchemeInterest.setAvgRate(Math.round(totalAdvance.get("advance").doubleValue() / totalAdvance.get("metalBooked").doubleValue()));
        }
        return savingSchemeInterest;
    }

    /***
     * Get Saving Scheme Ledger for specific Order Own Code
     *
     * @param ownCode
     * @param discountType
     * @return List of Saving Scheme Ledger
     */
    private List<SavingSchemeLedger> getSavingSchemeLedger(long ownCode, int discountType) {

        // Only non-cancelled, non-returned IN entries are read, ordered by document date then
        // ownCode, so getDailyInterest can treat each next row as the end of the current period.
        List<SavingSchemeLedger> savingSchemeLedgers = new ArrayList<>();
        Criteria criteria = scmDataRepository.createCriteria(SavingSchemeLedger.class);
        criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode())).add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
                .add(Restrictions.eq("cancelflag", false)).add(Restrictions.eq("returned", false)).add(Restrictions.eq("transactionType", (byte) TransactionType.IN.ordinal())).addOrder(Order.asc("documentDate"))
                .addOrder(Order.asc("ownCode"));
        // discountType 1 matches one order document by documentOwnCode; every other type matches
        // the whole order by savingSchemeMainOwnCode.
        if (discountType == 1) {
            criteria.add(Restrictions.eq("documentOwnCode", ownCode));
        } else {
            criteria.add(Restrictions.eq("savingSchemeMainOwnCode", ownCode));
        }
        // An empty result leaves the fresh empty list in place, so callers never receive null from
        // here.
        if (!criteria.list().isEmpty()) {
            savingSchemeLedgers = criteria.list();
        }
        return savingSchemeLedgers;
    }

    /***
     * Calculate Daily Interest for Each Advance Entry in Saving Scheme Ledger
     *
     * @param savingSchemeLedgers
     * @param schemeDetailsViewModel
     * @param documentDate
     * @return List<DailyInterestRate>
     */
    private List<DailyInterestRate> getDailyInterest(List<SavingSchemeLedger> savingSchemeLedgers, SchemeDetailsViewModel schemeDetailsViewModel, LocalDate documentDate) {
        List<DailyInterestRate> dailyInterestRates = new ArrayList<>();
        double balance = 0d;

        // balance is cumulative, so each entry accrues interest on all advances paid up to and
        // including it.
        for (int i = 0; i < savingSchemeLedgers.size(); i++) {
            long diffInDays = 0;
            double interest = 0d;

            SavingSchemeLedger savingSchemeLedger = savingSchemeLedgers.get(i);
            LocalDate currentDocDate = savingSchemeLedger.getDocumentDate();

            DailyInterestRate dailyInterestRate = new DailyInterestRate();
            balance += savingSchemeLedger.getInstallmentAmount().doubleValue();
            dailyInterestRate.setBalance(balance);

            LocalDate nextDocDate;

            // Each period runs from this entry's date to the next entry's date; the last runs to
            // the document date, or to the order's maturity date when getDifference from maturity
            // to document date is positive.
            if ((i + 1) < savingSchemeLedgers.size()) {
                SavingSchemeLedger nextSavingSchemeLedger = savingSchemeLedgers.get(i + 1);
                nextDocDate = nextSavingSchemeLedger.getDocumentDate();
            } else {
                nextDocDate = documentDate;
                //use the maturity date as next doc date if the document date is past it
                if (dateUtility.getDifference(savingSchemeLedger.getSavingSchemeMain().getMaturityDate(), documentDate, ChronoUnit.DAYS) > 0) {
                    nextDocDate = savingSchemeLedger.getSavingSchemeMain().getMaturityDate();
                }
            }
            // A period whose end is not after its start gets zero days and zero interest. Interest
            // is balance × days × annual rate / 36500, rounded half-even to two places. For
            // example, entries of 1000 on day 0 and day 30, a document date on day 60 and a rate
            // of 12 give 1000 × 30 × 12 / 36500 = 9.86 and 2000 × 30 × 12 / 36500 = 19.73.
            if (currentDocDate.compareTo(nextDocDate) < 0) {
                //number of days between doc date of 2 adv.
                diffInDays = dateUtility.getDifference(currentDocDate, nextDocDate, ChronoUnit.DAYS);
            }
            //converting annual interest rate discount value to daily interest rate
            interest = BigDecimal.valueOf(balance * diffInDays * schemeDetailsViewModel.getDiscountValue() / 36500 * 100d / 100d).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
            String format = dateUtility.getLocalDateFormattedString(savingSchemeLedger.getDocumentDate());

            dailyInterestRate.setDocDate(format);
            // The document number joins voucher series and voucher number with no separator.
            dailyInterestRate.setDocNo(savingSchemeLedger.getVoucherSeries().concat(String.valueOf(savingSchemeLedger.getVoucherNo())));
            dailyInterestRate.setAmount(savingSchemeLedger.getInstallmentAmount().doubleValue());
            dailyInterestRate.setDaysDiff((int) diffInDays);
            dailyInterestRate.setInterest(interest);
            dailyInterestRates.add(dailyInterestRate);
        }
        return dailyInterestRates;
    }

    /***
     * Calculates Total Interest Value Using List of DailyInterestRate
     *
     * @param dailyInterestRates
     * @return Interest Value
     */
    private double getExtraBenefitOfDailyInterest(List<DailyInterestRate> dailyInterestRates) {
        // Adds the already rounded line interests; in the example above 9.86 + 19.73 = 29.59,
        // which the caller rounds to 30.
        double extraBenefit = 0d;

        for (DailyInterestRate dailyInterestRate : dailyInterestRates) {
            extraBenefit = extraBenefit + dailyInterestRate.getInterest();
        }
        return extraBenefit;
    }

    /**
     * Multiplies the discount value by the advance on the first incoming ledger entry of the order
     * document, for example 1 × 5000 = 5000; with no such entry the benefit is zero.
     */
    private double getAdditionalInstallmentDiscount(long documentOwnCode, SchemeDetailsViewModel schemeDetailsViewModel) {
        List<SavingSchemeLedger> savingSchemeLedgers = new ArrayList<>();
        double extraBenefit = 0d;

        savingSchemeLedgers = getSavingSchemeLedger(documentOwnCode, schemeDetailsViewModel.getDiscountType());

        if (!savingSchemeLedgers.isEmpty()) {
            extraBenefit = schemeDetailsViewModel.getDiscountValue() * savingSchemeLedgers.get(0).getAdvance().doubleValue();
        }
        return extraBenefit;
    }

    /**
     * Treats discountValue as a percentage of the total advance.
     */
    private double getPercentageDiscount(double totalAdvance, double discountValue) {
        double extraBenefit = 0d;
        extraBenefit = ((totalAdvance) * (discountValue)) / 100d;
        return extraBenefit;
    }

}

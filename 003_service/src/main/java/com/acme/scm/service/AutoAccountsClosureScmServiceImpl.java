/*
 * Finds saving scheme orders that are old enough and paid up enough to be closed, and reads ledger
 * entries for closure processing. getOrdersForClosure builds one HQL aggregate query over orders,
 * ledger entries, scheme masters and customers, scoped to the repository's current company and
 * tenant. It maps each row onto AutoClosureResultVm by column alias. The two ledger readers fetch
 * SavingSchemeLedger rows for a set of document own codes or for one order own code, with the same
 * company and tenant scoping. Each method declares its own transaction on the document transaction
 * manager, which Spring applies in place of the read-only SCM transaction declared on the base
 * class.
 */
package com.acme.scm.service;

import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.model.AutoClosureResultVm;
import com.acme.scm.core.persistence.SavingSchemeLedger;
import com.acme.scm.data.repository.SCMDataRepository;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AutoAccountsClosureScmServiceImpl extends BaseTransactionServiceForSCM implements
        AutoAccountsClosureScmService {

    @Autowired
    SCMDataRepository scmDataRepository;

    @Autowired
    DateUtility dateUtils;

    /*
     * (non-Javadoc)
     *
     * @see com.acme.scm.service.AutoAccountsClosureScmService#
     * getOrdersForClosure(int, boolean, java.util.List)
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(value = "transactionManagerForDocument", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public List<AutoClosureResultVm> getOrdersForClosure(int days, boolean isForUI,
                                                         List<Long> schemeOwnCodeList) {
        // Left empty for UI calls so every qualifying order is returned; otherwise the own code
        // filter restricts the result to the caller's list.
        String schemeOwnCodeWise = "";

        if (isForUI == false) {
            schemeOwnCodeWise = " AND a.ownCode in (:schemeMainOwnCode)";
        }

        StringBuilder queryBuilder = new StringBuilder(2000);
        // Net advance per order adds installmentAmount for transactionType 1 and subtracts it for
        // any other type; instCount is that net divided by the installment amount, rounded and
        // cast so the bean receives an Integer. Only non-cancelled ledger rows join, because the
        // same false flag binds both cancel columns, and only open orders (status 0) of scheme
        // types 1 or 2 whose document date is at least closingDays before today qualify. Each
        // alias must match an AutoClosureResultVm property for the alias-to-bean transformer.
        queryBuilder.append(" SELECT c.workingMethod as schemeType,a.ownCode AS schemeMainOwnCode,c.name AS scheme,a.schemeCode AS schemeCode, a.locationCode AS locationCode, "
                + "a.documentDate AS orderDate,a.personCode AS customerCode,d.name AS customer,COALESCE(d.mobileNo,'0') AS mobileNo,b.installmentAmount AS instAmt, "
                + " SUM(CASE WHEN b.transactionType =1 THEN b.installmentAmount ELSE -b.installmentAmount END) AS totalAdv,"
                + "CONCAT(a.voucherSeries,'-',a.voucherNo) as orderNo, "
                + " CAST(Coalesce(ROUND(SUM(CASE WHEN b.transactionType =1 THEN b.installmentAmount ELSE -b.installmentAmount END)/b.installmentAmount,0),0) as java.lang.Integer)  AS instCount  "
                + ",COALESCE(SUM(CASE WHEN b.transactionType =1 THEN b.benefitValue ELSE -b.benefitValue END),0.00) AS totalBenefitValue,"
                + "COALESCE(SUM(b.metalBooked),0.000) AS totalMetalBooked "
                + " ,COALESCE(d.address1,'') AS address1,COALESCE(d.address2,'') AS address2,c.itemTypeCode as itemTypeCode,c.itemCode as itemCode"
                + " FROM SavingSchemeMain a "
                + " JOIN SavingSchemeLedger b "
                + "ON a.compCode = b.compCode AND a.tenantCode = b.tenantCode AND a.ownCode = b.savingSchemeMainOwnCode and b.cancelflag=:flag "
                + "JOIN SavingScheme c "
                + "ON a.compCode = c.id.compCode AND a.tenantCode =c.id.tenantCode AND a.schemeCode = c.id.masterCode and a.schemeType=c.workingMethod "
                + "JOIN Customer d "
                + "ON a.compCode = d.id.compCode AND a.tenantCode =d.id.tenantCode AND a.personCode=d.id.masterCode "
                + " WHERE a.compCode =:compCode AND a.tenantCode =:tenantCode AND a.cancelFlag=:flag AND a.currentStatus=:status "
                + "AND DATEDIFF(:todaysDate,a.documentDate)>=:closingDays ").append(schemeOwnCodeWise).append(" and a.schemeType in (1,2) ");
        // Rows are grouped per order and kept only if the rounded installment count is positive
        // and the net advance is at least one installment. For example, with a 1000 installment,
        // entries of +1000, +1000 and -1000 net to 1000 and pass, while a net of 500 fails the
        // second test. Oldest orders come first.
        queryBuilder.append(" GROUP BY a.ownCode  HAVING (Coalesce(ROUND(SUM(CASE WHEN b.transactionType =1 THEN b.installmentAmount ELSE -b.installmentAmount END)/b.installmentAmount,0),0)>0 "
                + " AND SUM(CASE WHEN b.transactionType =1 THEN b.installmentAmount ELSE -b.installmentAmount END)  >= b.installmentAmount) "
                + " ORDER BY a.documentDate ");
        Query selQuery = scmDataRepository.createQuery(queryBuilder.toString());
        selQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
        selQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
        selQuery.setParameter("flag", false);
        selQuery.setParameter("status", (byte) 0);
        selQuery.setParameter("closingDays", days);
        // The list is bound only in this case, because the named parameter appears in the query
        // text only when the filter was appended.
        if (isForUI == false) {
            selQuery.setParameterList("schemeMainOwnCode", schemeOwnCodeList);
        }
        // todaysDate is the DateUtility local date, and DATEDIFF counts days from each order's
        // document date up to it.
        selQuery.setParameter("todaysDate", dateUtils.getLocalDate());
        selQuery.setResultTransformer(Transformers.aliasToBean(AutoClosureResultVm.class));
        // Returns null rather than an empty list when no order qualifies, so callers must check
        // for null.
        if (selQuery.list() != null && !selQuery.list().isEmpty()) {
            return selQuery.list();
        }
        return null;
    }


    /*
     * (non-Javadoc)
     *
     * @see com.acme.scm.service.AutoAccountsClosureScmService#
     * getSavingSChemeLedgerEntriesForOrder(java.util.List)
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(value = "transactionManagerForDocument", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public List<SavingSchemeLedger> getSavingSChemeLedgerEntriesForOrder(
            List<Long> docOwnCodeList) {
        // Matches ledger rows by documentOwnCode with no cancel or transaction-type filter, so
        // cancelled and returned entries come back too.
        List<SavingSchemeLedger> schemeLedgerList = scmDataRepository
                .createQuery(
                        " from SavingSchemeLedger where compCode=:compCode and tenantCode=:tenantCode and documentOwnCode in (:docOwnCodeList)")
                .setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode())
                .setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode())
                .setParameterList("docOwnCodeList", docOwnCodeList).list();
        return schemeLedgerList;
    }


    /*
     * (non-Javadoc)
     *
     * @see com.acme.scm.service.AutoAccountsClosureScmService#
     * getSavingSChemeLedgersForSchemeOwnCode(long)
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(value = "transactionManagerForDocument", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public List<SavingSchemeLedger> getSavingSChemeLedgersForSchemeOwnCode(long schemeMainOwnCode) {
        // Returns every ledger row of one order, keyed by savingSchemeMainOwnCode and again
        // without a cancel filter; unlike getOrdersForClosure, the list is returned as the query
        // gives it.
        List<SavingSchemeLedger> schemeLedgerList = scmDataRepository
                .createQuery(
                        " from SavingSchemeLedger where compCode=:compCode and tenantCode=:tenantCode and savingSchemeMainOwnCode=:savingSchemeMainOwnCode")
                .setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode())
                .setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode())
                .setParameter("savingSchemeMainOwnCode", schemeMainOwnCode).list();
        return schemeLedgerList;
    }
}

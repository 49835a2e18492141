/*
 * Merges one account into another in the SCM store by repointing account codes on five record
 * sets, scoped to the tenant and company of the current tenant identity. Each method runs five HQL
 * bulk updates in a fixed order: retailer issue receipts, subcontractor codes and referenced
 * subcontractor codes on subcontractor issue receipts, orders of type 1 or 4, and requisition
 * purchase order distributions. All updates share one transaction from the SCM transaction
 * manager, so a thrown failure undoes the earlier ones. The financial-year variant limits the
 * first three updates to the tenant identity's firm financial year and leaves the last two
 * unrestricted.
 */
package com.acme.scm.service;

import com.acme.common.data.model.AcmeException;
import com.acme.scm.data.repository.SCMDataRepository;

import java.util.List;

import org.hibernate.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AccountMergingInScmServiceImpl extends BaseTransactionServiceForSCM implements AccountMergingInScmService {

    /**
     * Supplies the query factory and the tenant identity whose tenant code, company code and
     * financial year scope every update.
     */
    @Autowired
    private SCMDataRepository sCMDataRepository;

    /**
     * Repoints rows from fromAccCode to toAccCode across all financial years; for example, with
     * codes 101 and 205, each retailer issue receipt of this tenant and company whose retailorCode
     * is 101 becomes 205, and rows already on 205 stay as they are. REQUIRED joins a caller's
     * transaction if one exists, and rollbackFor Exception marks it for rollback on any thrown
     * exception, so a failure in a later update also undoes the earlier ones.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {Exception.class})
    public boolean accountMergingForScmEngine(Integer fromAccCode, String fromAccNm, Integer toAccCode, String toAccNm, List<String> listOfmessage) {
        boolean result = false;

        // The HQL names the mapped entity, not a table; a bulk update goes straight to the
        // database and does not refresh RetailorIssueReceipt objects already loaded in the
        // session.
        String queryString = " update RetailorIssueReceipt   set retailorCode=:toAcCode   where tenantCode=:tenantCode and compCode=:compCode and retailorCode=:fromAcCode ";

        try {
            Query hqlQuery = sCMDataRepository.createQuery(queryString);
            // Tenant and company come from the repository's current tenant identity, not from the
            // arguments, so the update cannot reach rows of another tenant or company.
            hqlQuery.setParameter("tenantCode", sCMDataRepository.getTenantIdentity().getTenantCode());
            hqlQuery.setParameter("compCode", sCMDataRepository.getTenantIdentity().getCompCode());
            hqlQuery.setParameter("toAcCode", toAccCode);
            hqlQuery.setParameter("fromAcCode", fromAccCode);

            // The affected row count is ignored, so zero matching rows still counts as success.
            hqlQuery.executeUpdate();
            result = true;

        } catch (Exception ex) {
            result = false;
            // The detailed message goes into the caller's list before the throw, so a caller
            // holding the list can read the underlying cause while the exception carries only the
            // generic text.
            listOfmessage.add("Error Occured When Update In Retailor Issue Receipt. Error " + ex.getMessage());

            // AcmeException is thrown with no throws clause, so it is unchecked and leaves through
            // the transactional proxy, rolling back every update of this call.
            throw new AcmeException("Error Occured When Update In Retailor Issue Receipt.");
        }
        // Because each catch above throws, this check returns false only when the caller passed a
        // list that already held messages; then no exception is raised, the first update is not
        // rolled back here, and the other four are skipped.
        if (listOfmessage.size() > 0) {
            return false;
        }

        // Same pattern for subcontractor issue receipts, matched on subContractorCode.
        String queryString1 = "update SubcontractorIssueReceipt   set subContractorCode=:toAcCode   where tenantCode=:tenantCode and compCode=:compCode and subContractorCode=:fromAcCode ";

        try {

            Query hqlQuery = sCMDataRepository.createQuery(queryString1);
            hqlQuery.setParameter("tenantCode", sCMDataRepository.getTenantIdentity().getTenantCode());
            hqlQuery.setParameter("compCode", sCMDataRepository.getTenantIdentity().getCompCode());
            hqlQuery.setParameter("toAcCode", toAccCode);
            hqlQuery.setParameter("fromAcCode", fromAccCode);
            hqlQuery.executeUpdate();
            result = true;

        } catch (Exception ex) {
            result = false;
            listOfmessage.add("Error Occured When Update In Subcontractor Issue Receipt. Error " + ex.getMessage());

            throw new AcmeException("Error Occured When Update In Subcontractor Issue Receipt.");
        }
        if (listOfmessage.size() > 0) {
            return false;
        }

        // Rows whose refSubContractorCode holds the old account are repointed independently of the
        // previous pass, so a row holding it in both columns has both changed.
        String queryString2 = "update SubcontractorIssueReceipt   set refSubContractorCode=:toAcCode   where tenantCode=:tenantCode and compCode=:compCode and refSubContractorCode=:fromAcCode ";

        try {

            Query hqlQuery = sCMDataRepository.createQuery(queryString2);
            hqlQuery.setParameter("tenantCode", sCMDataRepository.getTenantIdentity().getTenantCode());
            hqlQuery.setParameter("compCode", sCMDataRepository.getTenantIdentity().getCompCode());
            hqlQuery.setParameter("toAcCode", toAccCode);
            hqlQuery.setParameter("fromAcCode", fromAccCode);
            hqlQuery.executeUpdate();
            result = true;

        } catch (Exception ex) {
            result = false;
            listOfmessage.add("Error Occured When Update In Subcontractor Issue Receipt. Error " + ex.getMessage());
            throw new AcmeException("Error Occured When Update In Subcontractor Issue Receipt.");
        }
        if (listOfmessage.size() > 0) {
            return false;
        }

        // Only orders whose orderType is 1 or 4 have personCode repointed; orders of any other
        // type keep the old account code.
        String queryString3 = " update OrderMain   set personCode=:toAcCode   where tenantCode=:tenantCode and compCode=:compCode and orderType in (1,4) and personCode=:fromAcCode ";

        try {
            Query hqlQuery = sCMDataRepository.createQuery(queryString3);
            hqlQuery.setParameter("tenantCode", sCMDataRepository.getTenantIdentity().getTenantCode());
            hqlQuery.setParameter("compCode", sCMDataRepository.getTenantIdentity().getCompCode());
            hqlQuery.setParameter("toAcCode", toAccCode);
            hqlQuery.setParameter("fromAcCode", fromAccCode);
            hqlQuery.executeUpdate();
            result = true;

        } catch (Exception ex) {
            result = false;
            listOfmessage.add("Error Occured When Update In Order Main. Error " + ex.getMessage());

            throw new AcmeException("Error Occured When Update In Order Main.");
        }
        if (listOfmessage.size() > 0) {
            return false;
        }

        // Supplier codes on requisition purchase order distributions are repointed last.
        String queryString4 = "update RequisitionPurchaseOrderDistribution   set supplierCode=:toAcCode   where tenantCode=:tenantCode and compCode=:compCode and supplierCode=:fromAcCode ";

        try {
            Query hqlQuery = sCMDataRepository.createQuery(queryString4);
            hqlQuery.setParameter("tenantCode", sCMDataRepository.getTenantIdentity().getTenantCode());
            hqlQuery.setParameter("compCode", sCMDataRepository.getTenantIdentity().getCompCode());
            hqlQuery.setParameter("toAcCode", toAccCode);
            hqlQuery.setParameter("fromAcCode", fromAccCode);
            hqlQuery.executeUpdate();
            result = true;
        } catch (Exception ex) {
            result = false;
            listOfmessage.add("Error Occured When Update In Requisition Purchase Order Distribution. Error " + ex.getMessage());
            throw new AcmeException("Error Occured When Update In Requisition Purchase Order Distribution.");
        }

        if (listOfmessage.size() > 0) {
            return false;
        }
        // Reached only after all five updates run without an exception, so result is true here.
        return result;
    }

    /**
     * Same five steps and failure rules as accountMergingForScmEngine, but the first three updates
     * also match finYearCode against the tenant identity's firm financial year, so receipts of
     * other years keep the old account; for example, if the current and a prior year both hold
     * retailer code 101, only the current year's rows move to 205.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {Exception.class})
    public boolean accountMergingForScmEngineForFinYear(Integer fromAccCode, String fromAccNm, Integer toAccCode, String toAccNm, List<String> listOfmessage) {
        boolean result = false;

        String queryString = " update RetailorIssueReceipt   set retailorCode=:toAcCode   where tenantCode=:tenantCode and compCode=:compCode and retailorCode=:fromAcCode and finYearCode=:finYearCode ";

        try {
            Query hqlQuery = sCMDataRepository.createQuery(queryString);
            hqlQuery.setParameter("tenantCode", sCMDataRepository.getTenantIdentity().getTenantCode());
            hqlQuery.setParameter("compCode", sCMDataRepository.getTenantIdentity().getCompCode());
            hqlQuery.setParameter("toAcCode", toAccCode);
            hqlQuery.setParameter("fromAcCode", fromAccCode);
            // The year comes from getFirmFinYearId on the tenant identity; the caller cannot
            // choose it.
            hqlQuery.setParameter("finYearCode", sCMDataRepository.getTenantIdentity().getFirmFinYearId());

            hqlQuery.executeUpdate();
            result = true;

        } catch (Exception ex) {
            result = false;
            listOfmessage.add("Error Occured When Update In Retailor Issue Receipt. Error " + ex.getMessage());

            throw new AcmeException("Error Occured When Update In Retailor Issue Receipt.");
        }
        if (listOfmessage.size() > 0) {
            return false;
        }

        String queryString1 = " update SubcontractorIssueReceipt   set subContractorCode=:toAcCode   where tenantCode=:tenantCode and compCode=:compCode and subContractorCode=:fromAcCode and finYearCode=:finYearCode ";

        try {

            Query hqlQuery = sCMDataRepository.createQuery(queryString1);
            hqlQuery.setParameter("tenantCode", sCMDataRepository.getTenantIdentity().getTenantCode());
            hqlQuery.setParameter("compCode", sCMDataRepository.getTenantIdentity().getCompCode());
            hqlQuery.setParameter("toAcCode", toAccCode);
            hqlQuery.setParameter("fromAcCode", fromAccCode);
            hqlQuery.setParameter("finYearCode", sCMDataRepository.getTenantIdentity().getFirmFinYearId());
            hqlQuery.executeUpdate();
            result = true;

        } catch (Exception ex) {
            result = false;
            listOfmessage.add("Error Occured When Update In Subcontractor Issue Receipt. Error " + ex.getMessage());

            throw new AcmeException("Error Occured When Update In Subcontractor Issue Receipt.");
        }
        if (listOfmessage.size() > 0) {
            return false;
        }

        String queryString2 = "update SubcontractorIssueReceipt   set refSubContractorCode=:toAcCode   where tenantCode=:tenantCode and compCode=:compCode and refSubContractorCode=:fromAcCode and finYearCode=:finYearCode ";

        try {

            Query hqlQuery = sCMDataRepository.createQuery(queryString2);
            hqlQuery.setParameter("tenantCode", sCMDataRepository.getTenantIdentity().getTenantCode());
            hqlQuery.setParameter("compCode", sCMDataRepository.getTenantIdentity().getCompCode());
            hqlQuery.setParameter("toAcCode", toAccCode);
            hqlQuery.setParameter("fromAcCode", fromAccCode);
            hqlQuery.setParameter("finYearCode", sCMDataRepository.getTenantIdentity().getFirmFinYearId());
            hqlQuery.executeUpdate();
            result = true;

        } catch (Exception ex) {
            result = false;
            listOfmessage.add("Error Occured When Update In Subcontractor Issue Receipt. Error " + ex.getMessage());

            throw new AcmeException("Error Occured When Update In Subcontractor Issue Receipt.");
        }

        if (listOfmessage.size() > 0) {
            return false;
        }

        // Unlike the three updates above, this one has no finYearCode filter, so orders of type 1
        // or 4 are repointed in every financial year.
        String queryString3 = " update OrderMain   set personCode=:toAcCode   where tenantCode=:tenantCode and compCode=:compCode and orderType in (1,4) and personCode=:fromAcCode ";

        try {
            Query hqlQuery = sCMDataRepository.createQuery(queryString3);
            hqlQuery.setParameter("tenantCode", sCMDataRepository.getTenantIdentity().getTenantCode());
            hqlQuery.setParameter("compCode", sCMDataRepository.getTenantIdentity().getCompCode());
            hqlQuery.setParameter("toAcCode", toAccCode);
            hqlQuery.setParameter("fromAcCode", fromAccCode);
            hqlQuery.executeUpdate();
            result = true;

        } catch (Exception ex) {
            result = false;
            listOfmessage.add("Error Occured When Update In Order Main. Error " + ex.getMessage());

            throw new AcmeException("Error Occured When Update In Order Main.");
        }

        if (listOfmessage.size() > 0) {
            return false;
        }

        // Also unfiltered by year, exactly as in the all-years method.
        String queryString4 = "update RequisitionPurchaseOrderDistribution   set supplierCode=:toAcCode   where tenantCode=:tenantCode and compCode=:compCode and supplierCode=:fromAcCode ";

        try {
            Query hqlQuery = sCMDataRepository.createQuery(queryString4.toString());
            hqlQuery.setParameter("tenantCode", sCMDataRepository.getTenantIdentity().getTenantCode());
            hqlQuery.setParameter("compCode", sCMDataRepository.getTenantIdentity().getCompCode());
            hqlQuery.setParameter("toAcCode", toAccCode);
            hqlQuery.setParameter("fromAcCode", fromAccCode);
            hqlQuery.executeUpdate();
            result = true;
        } catch (Exception ex) {
            result = false;
            listOfmessage.add("Error Occured When Update In Requisition Purchase Order Distribution. Error " + ex.getMessage());
            throw new AcmeException("Error Occured When Update In Requisition Purchase Order Distribution.");
        }

        if (listOfmessage.size() > 0) {
            return false;
        }
        return result;
    }

}

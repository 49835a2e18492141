/*
 * Builds a KYC report for saving scheme orders by calling the complete_kyc_report stored procedure
 * and turning each returned row into a CompleteKycReportVm. The procedure receives the current
 * tenant and company, the as-on date, a flag for complete orders, and the document database name
 * taken from the configured JDBC URL. Each row's comma-separated document type text is split, and
 * setKycDocuments sets a flag for each part it recognises.
 */
package com.acme.scm.service;

import com.acme.scm.core.persistence.BaseEntityForSCM;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.model.CompleteKycReportVm;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CompleteKycReportServiceImpl implements BaseEntityForSCM, CompleteKycReportService {

    @Autowired
    private SCMDataRepository scmDataRepository;

    @Value("${JDBC_URL_FOR_DOCUMENT}")
    public String jdbcUrlForDoc;

    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = true)
    public List<CompleteKycReportVm> getCompleteKycreport(LocalDate asOnDate, byte considerComplete) {
        // Only a value of exactly 1 selects complete orders; any other byte counts as false.
        boolean takeCompleteOrder = false;
        if (considerComplete == 1) {
            takeCompleteOrder = true;
        }
        // The database name is the text after the last slash, so a URL ending in /docs yields
        // docs.
        int index = jdbcUrlForDoc.lastIndexOf("/");
        String dbName = jdbcUrlForDoc.substring(index + 1);
        // Arguments are written into the call text directly: the date in LocalDate's ISO text form
        // and the boolean as true or false.
        Query exQuery = scmDataRepository.createSQLQuery("CALL complete_kyc_report(" + scmDataRepository.getTenantIdentity().getTenantCode() + "," + scmDataRepository.getTenantIdentity().getCompCode()
                + ",'" + asOnDate + "'," + takeCompleteOrder + ",'" + dbName + "')");

        // Rows come back as column-alias maps; every column read below must be non-null, since
        // toString is called on each.
        exQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map<String, Object>> result = exQuery.list();
        if (result != null && !result.isEmpty()) {
            List<CompleteKycReportVm> finalResultList = new ArrayList<CompleteKycReportVm>();
            CompleteKycReportVm vm = new CompleteKycReportVm();
            for (Map<String, Object> map : result) {
                vm = new CompleteKycReportVm();
                vm.setSchemeOwnCode(Long.valueOf(map.get("schemeOwnCode").toString()));
                vm.setOrderNo(map.get("orderNo").toString());
                // A currentStatus whose text is 1 maps to true, anything else to false.
                if (Integer.parseInt(map.get("currentStatus").toString()) == 1) {
                    vm.setCurrentStatus(true);
                } else {
                    vm.setCurrentStatus(false);
                }
                vm.setBranch(map.get("branch").toString());
                vm.setEndDate(map.get("endDate").toString());
                vm.setMobileNo(map.get("mobile").toString());
                vm.setCustomerName(map.get("customerName").toString());
                vm.setStartDate(map.get("startDate").toString());
                vm.setKycDone(Boolean.parseBoolean(map.get("kycDone").toString()));
                String kycDocType = map.get("kycDocType").toString();
                // Each comma-separated part sets its own flag, so text naming a Pan Card and a
                // Photo sets both; kycDocType keeps the whole unsplit text.
                if (kycDocType.contains(",")) {
                    String[] kycDocTypeObj = kycDocType.split(",");
                    for (String docType : kycDocTypeObj) {
                        vm.setKycDocType(map.get("kycDocType").toString());
                        setKycDocuments(vm, docType);
                    }
                } else {
                    vm.setKycDocType(map.get("kycDocType").toString());
                    setKycDocuments(vm, kycDocType);
                }
                finalResultList.add(vm);
            }
            return finalResultList;
        }
        // Returns null rather than an empty list when the procedure yields no rows.
        return null;
    }

    /**
     * Checks keywords in a fixed order and sets only the first match, so a part containing two
     * keywords sets one flag; a part matching none sets nothing.
     */
    private void setKycDocuments(CompleteKycReportVm vm, String kycDocType) {
        if (kycDocType.contains("Pan Card")) {
            vm.setPanCard(true);
        } else if (kycDocType.contains("Aadhar")) {
            vm.setAdharCard(true);
        } else if (kycDocType.contains("Voting")) {
            vm.setVotingCard(true);
        } else if (kycDocType.contains("Photo")) {
            vm.setPhoto(true);
        } else if (kycDocType.contains("Bank Cancal Cheque")) {
            vm.setBankCancelCheque(true);
        } else if (kycDocType.contains("Bank Passbook")) {
            vm.setBankpassbook(true);
        } else if (kycDocType.contains("Driving")) {
            vm.setDrivingLicence(true);
        }
    }
}

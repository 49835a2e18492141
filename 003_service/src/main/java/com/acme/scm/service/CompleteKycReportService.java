/*
 * Declares the KYC completeness report over scheme orders as of a given date.
 */
package com.acme.scm.service;

import com.acme.scm.service.model.CompleteKycReportVm;

import java.time.LocalDate;
import java.util.List;

public interface CompleteKycReportService {
    
    public List<CompleteKycReportVm> getCompleteKycreport(LocalDate asOnDate, byte completeKyc);
}

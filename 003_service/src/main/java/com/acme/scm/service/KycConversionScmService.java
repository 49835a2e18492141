/*
 * Declares two lookups over saving-scheme records: KYC conversion view models and order numbers
 * for report printing.
 */
package com.acme.scm.service;

import com.acme.common.data.model.KycConversionViewModel;

import java.util.List;
import java.util.Map;

public interface KycConversionScmService
{

  public List<KycConversionViewModel> getSavingScchemeMainEntries();

  List<Map<String, Object>> getOrderNoForReportPrinting();
}

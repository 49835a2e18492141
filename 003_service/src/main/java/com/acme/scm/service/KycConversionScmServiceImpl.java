/*
 * Reads saving-scheme records for the repository's current company and tenant. One method runs
 * native SQL against the saving_scheme_main table and converts each row into a
 * KycConversionViewModel. The other runs HQL on the SavingSchemeMain entity and returns raw
 * alias-keyed maps of order number and owner code.
 */
package com.acme.scm.service;

import com.acme.common.data.model.KycConversionViewModel;
import com.acme.scm.data.repository.SCMDataRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class KycConversionScmServiceImpl extends BaseTransactionServiceForSCM implements KycConversionScmService
{

  @Autowired
  private SCMDataRepository scmDataRepository;

  @Override
  public List<KycConversionViewModel> getSavingScchemeMainEntries()
  {
    // This is native SQL, so table and column names are database names rather than entity
    // properties. There is no ORDER BY, so row order is whatever the database returns.
    String queryString =" select PersonCode as personCode,TmpOrderCode as tmpOrderNo,PassbookNo as passbookNo,ownCode as schemeOwnCode from saving_scheme_main where compcode=:compCode and tenantCode=:tenantCode";
    Query selQuery = scmDataRepository.createSQLQuery(queryString);
    selQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
    selQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
    selQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
    if(selQuery.list()==null)
    return null;
    List<Map<String,Object>> resultList = selQuery.list();
    List<KycConversionViewModel>list = new ArrayList<>();
    for(Map<String,Object>map : resultList)
    {
      KycConversionViewModel kycModel = new KycConversionViewModel();
      // Every column is read through toString and parsed, so a null value in any row throws
      // NullPointerException, and non-numeric codes throw NumberFormatException.
      kycModel.setPersonCode(Integer.valueOf(map.get("personCode").toString()));
      kycModel.setTmpOrderNo(Integer.valueOf(map.get("tmpOrderNo").toString()));
      kycModel.setPassbookNo(map.get("passbookNo").toString());
      kycModel.setSchemeOwnCode(Long.valueOf(map.get("schemeOwnCode").toString()));
      list.add(kycModel);
    }
    return list;
  }

  @Override
  public List<Map<String, Object>> getOrderNoForReportPrinting()
  {
    // The order number is the voucher series and number joined by a hyphen; each returned map
    // holds orderNo and ownCode.
    String queryString = "select CONCAT(voucherSeries,'-',voucherNo) as orderNo,ownCode as ownCode from SavingSchemeMain where compCode=:compCode and tenantCode=:tenantCode";
    Query selQry =scmDataRepository.createQuery(queryString);
    selQry.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
    selQry.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
    selQry.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
    return selQry.list();
  }
}

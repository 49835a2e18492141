/*
 * Reads SCM item, SKU and value-range data for the current tenant and company using native SQL.
 * Each method filters by the tenantCode and compCode from TenantIdentity, so results never cross
 * tenants or companies. Each method runs in its own new transaction on the SCM transaction
 * manager. Rows come back as maps keyed by column alias. When nothing is found, getScmItemDetails
 * appends a message to the caller's error list, while the other two methods throw AcmeException.
 */
package com.acme.scm.service;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.data.repository.SCMDataRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class EcomSystemScmServiceImpl extends BaseTransactionServiceForSCM implements EcomSystemScmService{
	
	@Autowired
	private SCMDataRepository scmDataRepository;
	
	@Autowired
	private TenantIdentity tenantIdentity;

	/**
	 * REQUIRES_NEW suspends any caller transaction, so this read commits or rolls back on its own.
	 * The same holds for the other two methods.
	 */
	@Transactional(value="transactionManagerForSCM", propagation=Propagation.REQUIRES_NEW, rollbackFor=Exception.class, readOnly=false)
	public Map<String,Object> getScmItemDetails(String data, List<String> errMsg) {
		// Result keys are the aliases exactly as written, so callers must read "fromvalue" and
		// "tovalue" in lower case. The other keys use mixed case, such as "scmItemCode". Only
		// items flagged ExportForOnline = 1 whose NO equals data are matched.
		String sqlQuery = " SELECT name as name ,itemCode AS itemCode , categoryCode AS categoryCode , a.MasterCode AS scmItemCode , b.SupplierCode AS supplierCode , fromValue AS fromvalue,toValue AS tovalue ,b.expectedPoRate AS expectedPoRate  from scm_item_master a JOIN scm_item_suppliers b ON  a.CompCode= b.CompCode AND a.TenantCode=b.TenantCode AND  a.MasterCode = b.ScmItemCode  WHERE  a.compCode=:compCode AND a.tenantCode=:tenantCode AND ExportForOnline =1 AND NO =:no";
		Map<String, Object> result=new HashMap<>();
		Query query= scmDataRepository.createSQLQuery(sqlQuery);
		query.setParameter("no", data);
		query.setParameter("tenantCode", tenantIdentity.getTenantCode());
		query.setParameter("compCode", tenantIdentity.getCompCode());
		query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// uniqueResult returns null when no row matches, and Hibernate throws if more than one
		// supplier row joins the item.
		result = (Map<String,Object>)  query.uniqueResult();
		// The message is added only when errMsg was empty on entry, so a caller's earlier errors
		// suppress it. A null result is still returned to the caller.
		if(errMsg.isEmpty()) {
		if(result == null || result.isEmpty())
			errMsg.add("First set Scm Item Entry against "+data + " ItemSkuCode");
		}
		return result;
	}

	@Transactional(value="transactionManagerForSCM", propagation=Propagation.REQUIRES_NEW, rollbackFor=Exception.class, readOnly=false)
	public List<Map<String,Object>> getItemSkuCodes() {
		// Items whose NO is null are excluded, so every returned map has a non-null skuCode.
		String sqlQuery = " SELECT NO as skuCode ,masterCode as scmItemCode FROM scm_item_master where compCode=:compCode AND tenantCode=:tenantCode AND NO IS NOT NULL";
		List<Map<String,Object>> scmData = new ArrayList<>();
		Query query= scmDataRepository.createSQLQuery(sqlQuery);
		query.setParameter("tenantCode", tenantIdentity.getTenantCode());
		query.setParameter("compCode", tenantIdentity.getCompCode());
		query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		scmData = (List<Map<String,Object>>)  query.list();
		// An empty list is treated as an error rather than returned.
		if(scmData == null || scmData.isEmpty())
			throw new AcmeException("First set Scm Item Entries against all categories");
		return scmData;
	}

	@Transactional(value="transactionManagerForSCM", propagation=Propagation.REQUIRES_NEW, rollbackFor=Exception.class, readOnly=false)
	public Map<String,Object> getValueDetails(String itemSkuCode, int itemCode) {
		Map<String, Object> result = new HashMap<>();
		String sqlquery = " SELECT v.exactValue AS exactValue , v.masterCode AS masterCode ,v.fromValue AS fromValue ,v.toValue AS toValue FROM value_range_master v  JOIN scm_item_master s  ON v.compCode =s.compCode AND v.tenantCode = s.tenantCode AND  v.itemCode =s.itemCode AND v.masterCode =s.valueRangeCode  WHERE s.compCode =:compCode AND s.tenantCode =:tenantCode AND s.itemCode =:itemCode  AND v.cancelFlag=:cancelFlag ";
		Query query = scmDataRepository.createSQLQuery(sqlquery);
		query.setParameter("tenantCode", this.tenantIdentity.getTenantCode());
		query.setParameter("compCode", this.tenantIdentity.getCompCode());
		query.setParameter("itemCode", itemCode);
		query.setParameter("cancelFlag", false);
		query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// No uncancelled range row raises AcmeException naming the SKU code instead of returning
		// the empty map.
		if (query.uniqueResult() != null) {
			result = (Map<String, Object>) query.uniqueResult();
			return result;
		}else
			throw new AcmeException("Value Range not set for "+itemSkuCode);
	}

}

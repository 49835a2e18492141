/*
 * Reports the JDBC URLs for the current program key and reads single entity fields through the SCM
 * repository.
 */
package com.acme.scm.service;

import com.acme.common.core.component.TenantContext;
import com.acme.common.data.config.MasterCommonDataSourceService;
import com.acme.scm.core.persistence.BaseEntityForSCM;
import com.acme.scm.data.repository.SCMDataRepository;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SCMUtilityServiceImpl extends BaseTransactionServiceForSCM implements SCMUtilityService {

	@Autowired
	private SCMDataRepository scmRepository;

	@Override
	public Map<String, String> getScmDataBaseUrl() {
		// LinkedHashMap keeps the three entries in insertion order: SCM, common, then tenant.
		Map<String, String> db = new LinkedHashMap<>();
		String sProgramKey = TenantContext.getSProgramKey();
		// The property set is chosen by the program key held in TenantContext for the current
		// request, so results differ between contexts. A property that is absent yields a null map
		// value.
		Properties prop = MasterCommonDataSourceService.getPropertiesForSProgramKey(sProgramKey);
		db.put("scmDatabase", prop.getProperty("JDBC_URL_FOR_SCM"));
		db.put("scmUserDatabase", prop.getProperty("JDBC_URL_FOR_COMMON"));
		db.put("scmTenantDatabase", prop.getProperty("JDBC_URL_FOR_TENANT"));
		return db;
	}

	@Override
	public <T extends BaseEntityForSCM> Object getFieldValue(Class<T> persistentClass, Serializable id,
			String fieldName) {
		// Delegates to the repository without further checks on the class, id or field name.
		return scmRepository.getFieldValue(persistentClass, id, fieldName);
	}

}

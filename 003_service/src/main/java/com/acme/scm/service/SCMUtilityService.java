/*
 * Declares lookups for the SCM database URLs and for one field of an SCM entity by id.
 */
package com.acme.scm.service;

import com.acme.scm.core.persistence.BaseEntityForSCM;

import java.io.Serializable;
import java.util.Map;

public interface SCMUtilityService {
	
	public Map<String, String> getScmDataBaseUrl();

	<T extends BaseEntityForSCM> Object getFieldValue(Class<T> persistentClass, Serializable id, String fieldName);

}

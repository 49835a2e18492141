/*
 * Data-access contract for SCM entities. It offers typed CRUD, lookup and count methods bounded to
 * BaseEntityForSCM, plus raw Criteria, HQL and SQL query factories and hierarchy lookups.
 * SCMDataRepositoryImpl provides it over the SCM session factory, partly through inherited
 * methods.
 */
package com.acme.scm.data.repository;

import com.acme.common.core.component.FormattingIdentity;
import com.acme.common.core.component.TenantIdentity;
import com.acme.scm.core.persistence.BaseEntityForSCM;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.criterion.Criterion;

public interface SCMDataRepository {
	

	 /**
	  * Takes a raw Class; CustomScmLazyLoadingServiceImpl passes its entity class here and then
	  * adds restrictions to the returned Criteria.
	  */
	 Criteria createCriteria(Class persistentClass);

	 Query createQuery(String query);
	 
	 Criteria createCriteria(Class persistentClass, String alias);

	 <T extends BaseEntityForSCM>  void delete(T object);

	 <T extends BaseEntityForSCM> List<T> getAll(Class<T> persisetnceClass, List<Criterion> filters,
				Map<String, String> orderBy, Integer fromNumber, Integer maxLimit);

	 <T extends BaseEntityForSCM> T getById(Class<T> persisetnceClass, Serializable id);

	 <T extends BaseEntityForSCM> Long getCount(Class<T> persisetnceClass);

	 <T extends BaseEntityForSCM> Object getMax(Class<T> persisetnceClass);

	 <T extends BaseEntityForSCM> Object getMin(Class<T> persisetnceClass);

	 Query getNamedQuery(String queryName);

	  List<Object[]> getResultFromQuery(String query);
	  TenantIdentity getTenantIdentity();
	  FormattingIdentity getFormattingIdentity();
	 <T extends BaseEntityForSCM> T merge(T object);

	 <T extends BaseEntityForSCM> T save(T object);

	 <T extends BaseEntityForSCM> void saveOrUpdate(T object);

	 <T extends BaseEntityForSCM> T update(T object);

	 void executeUpdateQuery(String query);
	
	 <T extends BaseEntityForSCM> Object getFieldValue(Class<T> persistentClass, Serializable primaryKey,
			 String propertyName);
	 
	 /**
	  * The getChilds overloads differ in taking a group code string or an entity class, and both
	  * are also scoped by document owner and financial year.
	  */
	 List<Integer> getChilds(String groupCode, int documentOwnCode, int finYearCode);
	 
	 List<Integer> getChilds(Class persistentClass, int documentOwnCode, int finYearCode);
	 
	 <T> void evict(T object);
	 
	 SQLQuery createSQLQuery(String sqlQuery);
	 
	 void flush();
	 
	 /**
	  * Unlike getChilds, this is scoped by financial year only, with no document owner code.
	  */
	 List<Integer> getSubGroupList(String parentGroupCode, int finYearCode);
	 
	 <T extends BaseEntityForSCM>  T getById(Class<T> persisetnceClass, Serializable id, int finYearCode);
	 
}

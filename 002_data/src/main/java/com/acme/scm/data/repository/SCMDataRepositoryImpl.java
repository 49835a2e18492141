/*
 * Implements SCMDataRepository by handing the SCM session factory to AbstractGenericRepositoryImpl
 * and forwarding each typed method to a superclass method, often under another name, such as
 * getAll to getAllData or getCount to getTotalCount. Interface methods not written here, such as
 * createCriteria, the query factories and getChilds, are met by inherited methods. Generic results
 * are cast back to the caller's entity type.
 */
package com.acme.scm.data.repository;

import com.acme.common.data.repository.AbstractGenericRepositoryImpl;
import com.acme.scm.core.persistence.BaseEntityForSCM;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class SCMDataRepositoryImpl extends AbstractGenericRepositoryImpl implements SCMDataRepository{
	
	/**
	 * Receives the SessionFactory produced by the sessionFactoryForSCM bean, so every operation
	 * uses the multitenant SCM connections and the tenant chosen for each session.
	 */
	@Autowired
	public SCMDataRepositoryImpl(SessionFactory sessionFactoryForSCM) {
		super(sessionFactoryForSCM);
	}

	/* (non-Javadoc)
	 * @see com.acme.scm.data.repository.SCMDataRepository#delete(T)
	 */
	@Override
	public <T extends BaseEntityForSCM>  void delete(T object) {
		super.delete(object);
	}

	/* (non-Javadoc)
	 * @see com.acme.scm.data.repository.SCMDataRepository#getAll(java.lang.Class, java.util.List, java.util.Map, java.lang.Integer, java.lang.Integer)
	 */
	@Override
	public <T extends BaseEntityForSCM> List<T> getAll(Class<T> persisetnceClass, List<Criterion> filters, Map<String, String> orderBy, Integer fromNumber,
			Integer maxLimit) {
		// Filters, the ordering map and the paging bounds fromNumber and maxLimit are passed
		// through unchanged; how they are read, nulls included, is decided by getAllData.
		return super.getAllData(persisetnceClass, filters, orderBy, fromNumber, maxLimit);
	}

	/* (non-Javadoc)
	 * @see com.acme.scm.data.repository.SCMDataRepository#getById(java.lang.Class, java.io.Serializable)
	 */
	@Override
	public <T extends BaseEntityForSCM> T getById(Class<T> persisetnceClass, Serializable id) {
		// The loaded entity is cast to the type named by persisetnceClass.
		return (T) super.getDataById(persisetnceClass, id);
	}

	/* (non-Javadoc)
	 * @see com.acme.scm.data.repository.SCMDataRepository#getCount(java.lang.Class)
	 */
	@Override
	public <T extends BaseEntityForSCM> Long getCount(Class<T> persisetnceClass) {
		return super.getTotalCount(persisetnceClass);
	}

	/* (non-Javadoc)
	 * @see com.acme.scm.data.repository.SCMDataRepository#getMax(java.lang.Class)
	 */
	@Override
	public <T extends BaseEntityForSCM> Object getMax(Class<T> persisetnceClass) {
		return super.getMaxId(persisetnceClass);
	}

	/* (non-Javadoc)
	 * @see com.acme.scm.data.repository.SCMDataRepository#getMin(java.lang.Class)
	 */
	@Override
	public <T extends BaseEntityForSCM> Object getMin(Class<T> persisetnceClass) {
		return super.getMinId(persisetnceClass);
	}

	
	/* (non-Javadoc)
	 * @see com.acme.scm.data.repository.SCMDataRepository#merge(T)
	 */
	@Override
	public <T extends BaseEntityForSCM>  T merge(T object) {
		return (T) super.merge(object);
	}

	/* (non-Javadoc)
	 * @see com.acme.scm.data.repository.SCMDataRepository#save(T)
	 */
	@Override
	public <T extends BaseEntityForSCM>  T save(T object) {
		// save returns the superclass result cast to T, whereas saveOrUpdate below returns
		// nothing.
		return (T)super.save(object);
	}

	/* (non-Javadoc)
	 * @see com.acme.scm.data.repository.SCMDataRepository#saveOrUpdate(T)
	 */
	@Override
	public <T extends BaseEntityForSCM>  void saveOrUpdate(T object) {
		super.saveOrUpdate(object);
		
	}

	/* (non-Javadoc)
	 * @see com.acme.scm.data.repository.SCMDataRepository#update(T)
	 */
	@Override
	public <T extends BaseEntityForSCM>  T update(T object) {
		return  (T)super.update(object);
	}

	/* (non-Javadoc)
	 * @see com.acme.scm.data.repository.SCMDataRepository#getFieldValue(java.lang.Class, java.io.Serializable, java.lang.String)
	 */
	@Override
	public <T extends BaseEntityForSCM> Object getFieldValue(Class<T> persistentClass, Serializable primaryKey,
			String propertyName) {
		// Forwards to the plural getFieldValues with the same three arguments and returns its
		// result as an untyped Object.
		return super.getFieldValues(persistentClass, primaryKey, propertyName);
	}

	@Override
	public void flush() {
		super.flush();
	}

	@Override
	public <T extends BaseEntityForSCM> T getById(Class<T> persisetnceClass, Serializable id, int finYearCode) {
		// This overload passes the financial year code to the superclass lookup along with the id.
		return (T) super.getDataById(persisetnceClass, id, finYearCode);
	}


}

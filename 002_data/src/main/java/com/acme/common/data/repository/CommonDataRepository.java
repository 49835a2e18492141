package com.acme.common.data.repository;

import com.acme.common.core.component.TenantIdentity;

import java.io.Serializable;

import org.hibernate.Query;

/**
 * Access to the common database (users, roles, login sessions, tenant firms ...).
 */
public interface CommonDataRepository {

	Query createQuery(String query);

	<T> T getById(Class<T> persistentClass, Serializable id);

	<T> T save(T object);

	/** The branch of a location of the current tenant and company, 0 when the location is not known. */
	int getBranchCode(int locationCode);

	TenantIdentity getTenantIdentity();
}

/*
 * Gives Hibernate one DataSource per tenant identifier, taken from CommonDataSourceHolder. When
 * Hibernate asks for any source, it uses the source of the default program key.
 */
package com.acme.common.data.config;

import com.acme.common.data.model.AcmeException;

import javax.sql.DataSource;

import org.hibernate.engine.jdbc.connections.spi.AbstractDataSourceBasedMultiTenantConnectionProviderImpl;

public class MultiTenantCommonConnectionProviderImpl extends AbstractDataSourceBasedMultiTenantConnectionProviderImpl {

	private static final long serialVersionUID = 1L;

	@Override
	protected DataSource selectAnyDataSource() {
		return selectDataSource(MasterCommonDataSourceService.DEFAULT_PROGRAM_KEY);
	}

	@Override
	protected DataSource selectDataSource(String tenantIdentifier) {
		try {
			return CommonDataSourceHolder.getDataSource(tenantIdentifier);
		} catch (Exception e) {
			// Any lookup failure, checked or unchecked, is rethrown as the unchecked AcmeException
			// with its cause kept, so Hibernate needs no checked-exception handling here.
			throw new AcmeException(" Unable to initialize Common Data Source for given X-Program-Key.Caused by  " + e.getMessage(), e);
		}
	}

}

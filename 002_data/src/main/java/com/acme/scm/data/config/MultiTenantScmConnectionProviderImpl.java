/*
 * Hibernate connection provider for database-per-tenant mode. It uses each tenant id as a program
 * key to pick a Hikari pool from MasterScmDataSourceService, and the default pool serves whenever
 * Hibernate asks for any data source.
 */
package com.acme.scm.data.config;

import com.acme.common.data.model.AcmeException;
import com.zaxxer.hikari.HikariDataSource;

import javax.sql.DataSource;

import org.hibernate.engine.jdbc.connections.spi.AbstractDataSourceBasedMultiTenantConnectionProviderImpl;

public class MultiTenantScmConnectionProviderImpl extends AbstractDataSourceBasedMultiTenantConnectionProviderImpl {

	@Override
	protected DataSource selectAnyDataSource() {
		return MasterScmDataSourceService.getDataSourceHashMap().get("default");
	}

	@Override
	protected DataSource selectDataSource(String tenantIdentifier) {
		HikariDataSource ds = MasterScmDataSourceService.getDataSourceHashMap().get(tenantIdentifier);
		try {
			// A miss goes to the synchronized lazy loader, and any failure there is rethrown as
			// AcmeException carrying the original message.
			if (ds == null) {
				ds = MasterScmDataSourceService.getDataSourceLazily(tenantIdentifier);
			}
		} catch (Exception e) {
			throw new AcmeException(" Unable to initialize Scm Data Source for given X-Program-Key.Caused by  " + e.getMessage());
		}
		if (ds == null) {
			throw new AcmeException(" Unable to initialize Scm Data Source for given X-Program-Key ");
		}
		return ds;
	}

}

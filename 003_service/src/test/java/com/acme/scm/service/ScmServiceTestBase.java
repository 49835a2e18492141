package com.acme.scm.service;

import com.acme.common.core.component.TenantContext;
import com.acme.common.core.component.TenantIdentity;
import com.acme.common.data.config.MasterCommonDataSourceService;
import com.acme.scm.data.config.MasterScmDataSourceService;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Before;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Boots the service through its start, sets the caller (program key "default", tenant 1, company 1, year 1, user 1),
 * and gives plain SQL on the tenant's databases for the data the jobs read.
 */
public abstract class ScmServiceTestBase {

	/**
	 * Replaced before every test by what ScmServiceStarter.start() returns.
	 */
	protected static AnnotationConfigApplicationContext context;
	protected TenantIdentity identity;

	/**
	 * The program key is set before the identity is filled. Together they name the tenant,
	 * company, financial year, user and log code the services act for.
	 */
	@Before
	public void startAsCaller() {
		context = ScmServiceStarter.start();
		TenantContext.setSProgramKey("default");
		identity = context.getBean(TenantIdentity.class);
		identity.setTenantCode(1);
		identity.setCompCode(1);
		identity.setFirmFinYearId(1);
		identity.setUserCode(1);
		identity.setLogCode(1);
	}

	protected <T> T bean(Class<T> type) {
		return context.getBean(type);
	}

	/** Runs work in one transaction of the services' transaction manager, as a caller's transaction would. */
	protected <T> T inTx(Supplier<T> work) {
		// Commits when the work returns normally and rolls back when it throws a runtime
		// exception. The work's result is passed back.
		return new TransactionTemplate(context.getBean("transactionManagerForSCM", HibernateTransactionManager.class))
				.execute(s -> work.get());
	}

	/** The database name of a setting such as "SCM", "COMMON", "DOCUMENT" of the default program key. */
	protected static String db(String suffix) {
		String url = MasterCommonDataSourceService.getPropertiesForSProgramKey("default").getProperty("JDBC_URL_FOR_" + suffix);
		return url.substring(url.lastIndexOf('/') + 1);
	}

	/** Runs statements on the SCM database; other databases are named as db("DOCUMENT") + ".table". */
	protected static void sql(String... statements) {
		// The connection is taken straight from the data source, outside any test transaction. It
		// is committed when not in auto-commit, so later reads see the changes.
		try (Connection c = MasterScmDataSourceService.getDataSourceHashMap().get("default").getConnection();
				Statement s = c.createStatement()) {
			for (String statement : statements) {
				s.execute(statement);
			}
			if (!c.getAutoCommit()) {
				c.commit();
			}
		} catch (Exception e) {
			// Wrapped unchecked so tests need not declare SQLException.
			throw new IllegalStateException(e);
		}
	}

	/** The rows of a query on the SCM database, column label to value. */
	protected static List<Map<String, Object>> rows(String query) {
		List<Map<String, Object>> result = new ArrayList<>();
		try (Connection c = MasterScmDataSourceService.getDataSourceHashMap().get("default").getConnection();
				Statement s = c.createStatement(); ResultSet rs = s.executeQuery(query)) {
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				Map<String, Object> row = new LinkedHashMap<>();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					// Keyed by column label, so an alias given with "as" is the key. LinkedHashMap
					// keeps the select order, which value() relies on.
					row.put(md.getColumnLabel(i), rs.getObject(i));
				}
				result.add(row);
			}
			if (!c.getAutoCommit()) {
				c.commit();
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	/** The single value of a query. */
	protected static Object value(String query) {
		List<Map<String, Object>> r = rows(query);
		// Null when the query returns no row. Otherwise it is the first column of the first row.
		return r.isEmpty() ? null : r.get(0).values().iterator().next();
	}

	/** The single number of a query, e.g. a count. */
	protected static long number(String query) {
		// A query returning no row or a null value fails here with a NullPointerException.
		return ((Number) value(query)).longValue();
	}
}

/*
 * Turns a program key's plain-named settings into a configured HikariDataSource and names each
 * pool. The pool builder reads the settings whose names end in the given database suffix, trims
 * them and treats blank ones as absent. It leaves Hikari's default in place for every absent pool
 * setting; only the JDBC URL is required. The class holds no state, and its callers keep and close
 * the pools it returns.
 */
package com.acme.common.data.config;

import com.acme.common.data.model.AcmeException;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the Hikari connection pools of a program key from its settings (see MasterCommonDataSourceService):
 * JDBC_URL_FOR_&lt;suffix&gt;, JDBC_USERNAME_FOR_&lt;suffix&gt;, JDBC_PASSWORD_FOR_&lt;suffix&gt;,
 * JDBC_DRIVERCLASS_NAME_FOR_&lt;suffix&gt; and the pool settings HIBERNATE_CP_*_&lt;suffix&gt;.
 */
public class ConfigInitializer {

	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigInitializer.class);

	private ConfigInitializer() {
	}

	/** Name of the pool of one program key, e.g. scm-cpScm-default. */
	public static String prepareConnectionPoolName(String webAppName, String prefix, String sProgramKey) {
		StringBuilder poolName = new StringBuilder();
		// Blank parts are skipped and the rest trimmed and joined by '-', so (scm, cpCommon, null)
		// gives scm-cpCommon and (" ", "", "") gives the empty string.
		for (String part : new String[] { webAppName, prefix, sProgramKey }) {
			if (StringUtils.isNotBlank(part)) {
				if (poolName.length() > 0) {
					poolName.append('-');
				}
				poolName.append(part.trim());
			}
		}
		return poolName.toString();
	}

	/** A new pool over the database of dbSuffix (SCM, COMMON ...) described in properties. */
	public static HikariDataSource getHikariDataSourceUsingProperties(Properties properties, String dbSuffix, String poolName) {
		String url = value(properties, "JDBC_URL_FOR_" + dbSuffix);
		if (url == null) {
			throw new AcmeException(" No JDBC_URL_FOR_" + dbSuffix + " given for pool " + poolName);
		}
		HikariConfig config = new HikariConfig();
		config.setPoolName(poolName);
		config.setJdbcUrl(url);
		String userName = value(properties, "JDBC_USERNAME_FOR_" + dbSuffix);
		if (userName != null) {
			config.setUsername(userName);
		}
		// Read without trimming, so spaces in the password are kept, and a missing password
		// becomes the empty string.
		config.setPassword(properties.getProperty("JDBC_PASSWORD_FOR_" + dbSuffix, ""));
		String driverClassName = value(properties, "JDBC_DRIVERCLASS_NAME_FOR_" + dbSuffix);
		if (driverClassName != null) {
			config.setDriverClassName(driverClassName);
		}
		String cp = "HIBERNATE_CP_";
		String suffix = "_" + dbSuffix;
		// Each pool setting is applied only when present. A non-numeric value throws
		// NumberFormatException here, before any pool exists.
		if (value(properties, cp + "MINIMUM_IDLE" + suffix) != null) {
			config.setMinimumIdle(Integer.parseInt(value(properties, cp + "MINIMUM_IDLE" + suffix)));
		}
		if (value(properties, cp + "MAXIMUM_POOL_SIZE" + suffix) != null) {
			config.setMaximumPoolSize(Integer.parseInt(value(properties, cp + "MAXIMUM_POOL_SIZE" + suffix)));
		}
		if (value(properties, cp + "IDLE_TIMEOUT" + suffix) != null) {
			config.setIdleTimeout(Long.parseLong(value(properties, cp + "IDLE_TIMEOUT" + suffix)));
		}
		if (value(properties, cp + "CONNECTION_TIMEOUT" + suffix) != null) {
			config.setConnectionTimeout(Long.parseLong(value(properties, cp + "CONNECTION_TIMEOUT" + suffix)));
		}
		if (value(properties, cp + "MAX_LIFETIME" + suffix) != null) {
			config.setMaxLifetime(Long.parseLong(value(properties, cp + "MAX_LIFETIME" + suffix)));
		}
		if (value(properties, cp + "LEAK_DETECTION_THRESHOLD" + suffix) != null) {
			config.setLeakDetectionThreshold(Long.parseLong(value(properties, cp + "LEAK_DETECTION_THRESHOLD" + suffix)));
		}
		if (value(properties, cp + "VALIDATION_TIMEOUT" + suffix) != null) {
			config.setValidationTimeout(Long.parseLong(value(properties, cp + "VALIDATION_TIMEOUT" + suffix)));
		}
		if (value(properties, cp + "TRANSACTION_ISOLATION" + suffix) != null) {
			config.setTransactionIsolation(value(properties, cp + "TRANSACTION_ISOLATION" + suffix));
		}
		if (value(properties, cp + "AUTO_COMMIT" + suffix) != null) {
			// Boolean.parseBoolean gives true only for "true" in any letter case; any other text
			// turns auto-commit off.
			config.setAutoCommit(Boolean.parseBoolean(value(properties, cp + "AUTO_COMMIT" + suffix)));
		}
		LOGGER.debug("Creating pool {} for {}", poolName, url);
		// The constructor that takes a config starts the pool at once, so a wrong URL or
		// credentials can fail at this call instead of at first use.
		return new HikariDataSource(config);
	}

	/**
	 * Returns the trimmed value, or null when the key is absent or blank.
	 */
	private static String value(Properties properties, String key) {
		return StringUtils.trimToNull(properties.getProperty(key));
	}
}

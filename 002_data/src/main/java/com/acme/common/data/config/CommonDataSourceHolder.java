/*
 * Keeps one Hikari pool per program key in a static map. getDataSource builds each pool lazily,
 * and clearAllCommonDataSources closes them all. Both methods lock the class, so concurrent first
 * calls for a key create only one pool. Each pool's name joins the web app name, cpCommon and the
 * key.
 */
package com.acme.common.data.config;

import com.acme.common.data.model.AcmeException;
import com.acme.scm.data.config.MasterScmDataSourceService;
import com.zaxxer.hikari.HikariDataSource;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The pools of the common database, one per program key, each made from the key's _COMMON settings when first asked.
 */
public class CommonDataSourceHolder {

	private static final Logger LOGGER = LoggerFactory.getLogger(CommonDataSourceHolder.class);

	/**
	 * Keyed by the program key exactly as passed. A null key and "default" read the same settings
	 * but get separate pools.
	 */
	private static final Map<String, HikariDataSource> dataSourceHashMap = new HashMap<>();

	private CommonDataSourceHolder() {
	}

	public static synchronized HikariDataSource getDataSource(String sProgramKey) {
		HikariDataSource ds = dataSourceHashMap.get(sProgramKey);
		if (ds == null) {
			Properties properties = MasterCommonDataSourceService.getPropertiesForSProgramKey(sProgramKey);
			// Null when the key has no JDBC_URL_FOR_SCM. Nothing is cached, so the next call tries
			// again.
			if (properties == null) {
				String errorMessage = " Unable to initialize Common Properties For " + sProgramKey;
				LOGGER.error(errorMessage);
				throw new AcmeException(errorMessage);
			}
			String poolName = ConfigInitializer.prepareConnectionPoolName(MasterScmDataSourceService.webAppname, "cpCommon", sProgramKey);
			ds = ConfigInitializer.getHikariDataSourceUsingProperties(properties, "COMMON", poolName);
			dataSourceHashMap.put(sProgramKey, ds);
		}
		return ds;
	}

	public static synchronized boolean clearAllCommonDataSources() {
		for (HikariDataSource ds : dataSourceHashMap.values()) {
			LOGGER.debug(" closing Hikaricp  {}", ds.getPoolName());
			ds.close();
		}
		// Emptied after closing so that a later getDataSource builds fresh pools instead of
		// returning closed ones.
		dataSourceHashMap.clear();
		return true;
	}
}

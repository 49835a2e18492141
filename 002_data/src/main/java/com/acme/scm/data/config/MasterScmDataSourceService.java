/*
 * Keeps one Hikari connection pool per program key in a static map shared across the application.
 * initWithDefaultDataSource must run first: it stores the web app name used for pool names,
 * creates the map and registers the "default" pool. getDataSourceLazily builds pools for other
 * keys on first request, and the clear methods close them.
 */
package com.acme.scm.data.config;

import com.acme.common.data.config.ConfigInitializer;
import com.acme.common.data.config.MasterCommonDataSourceService;
import com.acme.common.data.model.AcmeException;
import com.zaxxer.hikari.HikariDataSource;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MasterScmDataSourceService{
	
	private static final Logger LOGGER = LoggerFactory.getLogger(MasterScmDataSourceService.class);

	public static String webAppname;
	public static boolean isFromDoc =false;;
	private static HashMap<String, HikariDataSource> dataSourceHashMap;

	// INFO: Default datasource to boot spring context
	public static void initWithDefaultDataSource(String webAppnameArg) {
		webAppname=webAppnameArg;
		dataSourceHashMap = new HashMap<String, HikariDataSource>();
		LOGGER.debug("Scm init With Default Data Source from webAppname {}",webAppname);
 
		// Missing default properties abort startup with AcmeException, because the multitenant
		// provider's selectAnyDataSource relies on this pool.
		Properties properties = MasterCommonDataSourceService.getPropertiesForSProgramKey("default");

		if (properties == null) {
			String errorMessage = " Unable to initialize Default Scm Properties ";
			LOGGER.error(errorMessage);
			throw new AcmeException(errorMessage);
		}

			// The pool name is built from the web app name, the "cpScm" prefix and the program
			// key.
			String poolNameDefault=ConfigInitializer.prepareConnectionPoolName(webAppname, "cpScm", "default");
			LOGGER.debug("poolNameDefault {}",poolNameDefault);
			HikariDataSource deafultDS = ConfigInitializer.getHikariDataSourceUsingProperties(properties, "SCM",poolNameDefault);
			dataSourceHashMap.put("default", deafultDS);
	}

	/**
	 * Synchronized so that concurrent first requests for one key build a single pool. A null pool
	 * is returned but not cached, so the next call tries again.
	 */
	public static synchronized HikariDataSource getDataSourceLazily(String sProgramKey) {
		HikariDataSource existingDs = dataSourceHashMap.get(sProgramKey);
		if (existingDs != null) {
			return existingDs;
		}
		String poolNameDefault=ConfigInitializer.prepareConnectionPoolName(webAppname, "cpScm", sProgramKey);
		Properties properties = MasterCommonDataSourceService.getPropertiesForSProgramKey(sProgramKey);

		if (properties == null) {
			String errorMesaage = " Unable to initialize  Scm Properties  For " + sProgramKey;
			LOGGER.error(errorMesaage);
			throw new AcmeException(errorMesaage);
		}

		HikariDataSource ds = ConfigInitializer.getHikariDataSourceUsingProperties(properties, "SCM",poolNameDefault);

		if(ds!=null){
			dataSourceHashMap.put(sProgramKey, ds);
		}
		return ds;
	}

	/**
	 * Returns the live map itself, not a copy.
	 */
	public static HashMap<String, HikariDataSource> getDataSourceHashMap() {
		return dataSourceHashMap;
	}

	/**
	 * Closes every pool except "default", which is taken out first and put back after the map is
	 * cleared.
	 */
	public static synchronized boolean clearAllScmDataSourcesExceptDefault() {
		HikariDataSource defaultDataSource = dataSourceHashMap.remove("default");
		for (Map.Entry<String, HikariDataSource> entry : dataSourceHashMap.entrySet()) {
			entry.getValue().close();

		}
		dataSourceHashMap.clear();

		//set default data source
		dataSourceHashMap.put("default", defaultDataSource);
		return true;
	}
	/**
	 * Closes every pool, the default included, and leaves the map empty; ScmDataSourceDisposer
	 * calls this at context shutdown.
	 */
	public static boolean clearAllScmDataSources() {
		LOGGER.debug(" called clearAllScmDataSources.");

		for (Map.Entry<String, HikariDataSource> entry : dataSourceHashMap.entrySet()) {
			LOGGER.debug(" closing Hikaricp  {}", entry.getValue().getPoolName());
			entry.getValue().close();
		}

		dataSourceHashMap.clear();
		return true;
	}

}

package com.acme.common.data.config;

import com.acme.common.core.component.TenantContext;
import com.acme.common.data.model.AcmeException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Settings of each program key (X-Program-Key), read from scm.properties on the class path.
 * The key "default" uses the plain names (JDBC_URL_FOR_SCM ...); another key K uses the same names prefixed "K."
 * and takes the plain value of any name it does not give. A system property or environment variable of the
 * same name as in the file (with the prefix for K) overrides the value.
 */
public class MasterCommonDataSourceService {

	private static final Logger LOGGER = LoggerFactory.getLogger(MasterCommonDataSourceService.class);

	public static final String SETTINGS_FILE = "scm.properties";
	public static final String DEFAULT_PROGRAM_KEY = "default";

	private static final String[] DATABASES = { "SCM", "COMMON", "TENANT", "DOCUMENT", "INVENTORY" };
	private static final String[] JDBC_SETTINGS = { "JDBC_URL_FOR_", "JDBC_USERNAME_FOR_", "JDBC_PASSWORD_FOR_",
			"JDBC_DRIVERCLASS_NAME_FOR_" };
	private static final String[] POOL_SETTINGS = { "MINIMUM_IDLE", "MAXIMUM_POOL_SIZE", "IDLE_TIMEOUT",
			"CONNECTION_TIMEOUT", "MAX_LIFETIME", "LEAK_DETECTION_THRESHOLD", "VALIDATION_TIMEOUT",
			"TRANSACTION_ISOLATION", "AUTO_COMMIT" };

	private static Properties fileProperties;

	private MasterCommonDataSourceService() {
	}

	/** The settings of sProgramKey under their plain names, or null when the key has no JDBC_URL_FOR_SCM. */
	public static Properties getPropertiesForSProgramKey(String sProgramKey) {
		String key = StringUtils.isBlank(sProgramKey) ? DEFAULT_PROGRAM_KEY : sProgramKey.trim();
		String prefix = DEFAULT_PROGRAM_KEY.equals(key) ? "" : key + ".";
		Properties file = getFileProperties();
		Properties properties = new Properties();
		putAll(properties, file, "");
		if (!prefix.isEmpty()) {
			if (StringUtils.isBlank(overridden(prefix + "JDBC_URL_FOR_SCM", file.getProperty(prefix + "JDBC_URL_FOR_SCM")))) {
				LOGGER.warn("No {}JDBC_URL_FOR_SCM set for program key {}", prefix, key);
				return null;
			}
			putAll(properties, file, prefix);
		}
		if (StringUtils.isBlank(properties.getProperty("JDBC_URL_FOR_SCM"))) {
			LOGGER.warn("No JDBC_URL_FOR_SCM set for program key {}", key);
			return null;
		}
		return properties;
	}

	// Puts the settings named prefix + name (in the file or one of the known names) under their plain name
	private static void putAll(Properties properties, Properties file, String prefix) {
		Set<String> names = new LinkedHashSet<>();
		for (String name : file.stringPropertyNames()) {
			if (name.startsWith(prefix) && name.length() > prefix.length()) {
				names.add(name.substring(prefix.length()));
			}
		}
		names.addAll(knownSettingNames());
		for (String name : names) {
			String value = overridden(prefix + name, file.getProperty(prefix + name));
			if (value != null) {
				properties.setProperty(name, value);
			}
		}
	}

	/** The setting jdbcUrlKey (e.g. JDBC_URL_FOR_INVENTORY) of the program key of the current caller. */
	public static String getDatabaseJdbcUrlForSProgramKey(String jdbcUrlKey) {
		String sProgramKey = TenantContext.getSProgramKey();
		Properties properties = getPropertiesForSProgramKey(sProgramKey);
		String url = properties == null ? null : properties.getProperty(jdbcUrlKey);
		if (StringUtils.isBlank(url)) {
			throw new AcmeException(" No " + jdbcUrlKey + " set for program key " + sProgramKey);
		}
		return url.trim();
	}

	private static String overridden(String name, String value) {
		String override = System.getProperty(name);
		if (override == null) {
			override = System.getenv(name);
		}
		return override != null ? override : value;
	}

	private static List<String> knownSettingNames() {
		List<String> names = new ArrayList<>();
		for (String db : DATABASES) {
			for (String setting : JDBC_SETTINGS) {
				names.add(setting + db);
			}
		}
		for (String db : new String[] { "SCM", "COMMON" }) {
			for (String setting : POOL_SETTINGS) {
				names.add("HIBERNATE_CP_" + setting + "_" + db);
			}
		}
		return names;
	}

	private static synchronized Properties getFileProperties() {
		if (fileProperties == null) {
			Properties properties = new Properties();
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			if (loader == null) {
				loader = MasterCommonDataSourceService.class.getClassLoader();
			}
			try (InputStream in = loader.getResourceAsStream(SETTINGS_FILE)) {
				if (in == null) {
					throw new AcmeException(" Settings file " + SETTINGS_FILE + " not found on the class path");
				}
				properties.load(in);
			} catch (IOException e) {
				throw new AcmeException(" Unable to read settings file " + SETTINGS_FILE, e);
			}
			fileProperties = properties;
		}
		return fileProperties;
	}
}

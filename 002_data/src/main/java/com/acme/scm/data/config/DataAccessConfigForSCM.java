/*
 * Configures SCM persistence: injected placeholder values become Hibernate properties, which feed
 * a session factory that scans the SCM entity package, and a transaction manager wraps the
 * resulting SessionFactory. No data source is set here. Database-per-tenant multitenancy makes
 * Hibernate get a tenant id from the named resolver and a connection from
 * MultiTenantScmConnectionProviderImpl.
 */
package com.acme.scm.data.config;

import com.acme.scm.core.config.CoreConfig;

import java.util.Properties;

import org.hibernate.MultiTenancyStrategy;
import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration
@Import(CoreConfig.class)
@EnableTransactionManagement
@ComponentScan({"com.acme.scm.data","com.acme.common.data"})
public class DataAccessConfigForSCM {

	private static final Logger LOGGER = LoggerFactory.getLogger(DataAccessConfigForSCM.class);

	@Value("${HIBERNATE_DIALECT_FOR_SCM}")
	private String hibernateDialect;

	@Value("${HIBERNATE_SHOW_SQL_FOR_SCM}")
	private String hibernateShowSql;

	@Value("${JDBC_DRIVERCLASS_NAME_FOR_SCM}")
	private String driverClassName;

	@Value("${JDBC_URL_FOR_SCM}")
	private String url;

	@Value("${HIBERNATE_ID_NEW_GENERATOR_MAPPINGS_FOR_SCM}")
	private String newGeneratormappings;
	
	@Value("${HIBERNATE_CP_POOL_NAME_SCM}")
	private String poolName;	

	@Value("${HIBERNATE_CP_MINIMUM_IDLE_SCM}")
	private Integer minIdelTime;

	@Value("${HIBERNATE_CP_MAXIMUM_POOL_SIZE_SCM}")
	private Integer minPoolSize;
	
	@Value("${HIBERNATE_CP_TRANSACTION_ISOLATION_SCM}")
	private String transactionIsolation;
	
	@Value("${HIBERNATE_CP_AUTO_COMMIT_SCM}")
	private Boolean autoCommit;
	
	@Value("${HIBERNATE_CP_IDLE_TIMEOUT_SCM}")
	private Long idleTimeout;
	
	@Value("${HIBERNATE_CP_CONNECTION_TIMEOUT_SCM}")
	private Long connectionTimeout;
	
	@Value("${HIBERNATE_CP_LEAK_DETECTION_THRESHOLD_SCM}")
	private Long leakDetectionThreshold;
	
	@Value("${HIBERNATE_CP_MAX_LIFETIME_SCM}")
	private Long maxLifeTime;
	
	@Value("${HIBERNATE_CP_VALIDATION_TIMEOUT_SCM}")
	private Long validationTimeout;
	
	@Value("${jmxStatsEnabled}")
	public boolean jmxStatsEnabled;
	
	// Together with mySqlJdbcQueryStringValue, this only decides whether JDBC batching is enabled
	// below; the value's text is not passed to Hibernate here.
	@Value("${enableMySqlJdbcQueryString}")
	public boolean enableMySqlJdbcQueryString;
	
	@Value("${mySqlJdbcQueryStringValue}")
	public String mySqlJdbcQueryStringValue;
	
	
	@Bean(name = "sessionFactoryForSCM")
	public LocalSessionFactoryBean getSCMSessionFactory() {
		LocalSessionFactoryBean inventorySessionFactory = new LocalSessionFactoryBean();
		// Inside a @Configuration class this call returns the container's Properties bean, not a
		// fresh object.
		inventorySessionFactory.setHibernateProperties(getHibernatePropertiesForSCM());
		inventorySessionFactory
		.setPackagesToScan(new String[] { "com.acme.scm.core.persistence" });
		return inventorySessionFactory;
	}

	
	@Bean
	public java.util.Properties getHibernatePropertiesForSCM() {
		java.util.Properties properties = new java.util.Properties();
		properties.put("hibernate.dialect", hibernateDialect);
		properties.put("hibernate.show_sql", hibernateShowSql);
		properties.put("hibernate.id.new_generator_mappings", newGeneratormappings);
		// Batching needs the flag set to true and a non-empty value; a true flag with an empty
		// value leaves all four batching settings unset.
		if(enableMySqlJdbcQueryString && mySqlJdbcQueryStringValue != null && !mySqlJdbcQueryStringValue.isEmpty()) {
		// Up to 50 statements go in one batch; ordering inserts and updates groups statements for
		// the same entity, so more of them can share a batch.
		properties.put("hibernate.jdbc.batch_size", 50);
		properties.put("hibernate.order_inserts", true);
		properties.put("hibernate.order_updates", true);
		properties.put("hibernate.jdbc.batch_versioned_data", true);
		}

		// INFO: MultiTenant connection provider and Identifier resolver
		properties.put("hibernate.multiTenancy", MultiTenancyStrategy.DATABASE);
		// Hibernate instantiates these classes from their names, so renaming or moving either
		// class means updating these strings.
		properties.put("hibernate.tenant_identifier_resolver", "com.acme.common.data.config.CurrentTenantIdentifierResolverImpl");
		properties.put("hibernate.multi_tenant_connection_provider", "com.acme.scm.data.config.MultiTenantScmConnectionProviderImpl");

		return properties;
	}

	
	// Two names let qualifiers for either the SCM or the document transaction manager resolve to
	// this single manager, which is bound to the SessionFactory produced by the factory bean.
	@Bean(name = {"transactionManagerForSCM", "transactionManagerForDocument"})
	public HibernateTransactionManager transactionManagerForSCM(SessionFactory sessionFactoryForSCM) {

		HibernateTransactionManager transactionManger = new HibernateTransactionManager();
		transactionManger.setSessionFactory(sessionFactoryForSCM);
		return transactionManger;
	}

}

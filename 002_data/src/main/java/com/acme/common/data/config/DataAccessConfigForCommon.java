package com.acme.common.data.config;

import org.hibernate.MultiTenancyStrategy;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;

/**
 * Session factory over the common database (users, roles, login sessions, tenant firms, history, activity log),
 * multi-tenant by database like DataAccessConfigForSCM: the pool of each program key comes from its _COMMON settings.
 */
@Configuration
public class DataAccessConfigForCommon {

	@Value("${HIBERNATE_DIALECT_FOR_COMMON:${HIBERNATE_DIALECT_FOR_SCM}}")
	private String hibernateDialect;

	@Value("${HIBERNATE_SHOW_SQL_FOR_COMMON:${HIBERNATE_SHOW_SQL_FOR_SCM}}")
	private String hibernateShowSql;

	@Value("${HIBERNATE_ID_NEW_GENERATOR_MAPPINGS_FOR_COMMON:${HIBERNATE_ID_NEW_GENERATOR_MAPPINGS_FOR_SCM}}")
	private String newGeneratormappings;

	@Bean(name = "sessionFactoryForCommon")
	public LocalSessionFactoryBean getCommonSessionFactory() {
		LocalSessionFactoryBean commonSessionFactory = new LocalSessionFactoryBean();
		commonSessionFactory.setHibernateProperties(getHibernatePropertiesForCommon());
		commonSessionFactory.setPackagesToScan(new String[] { "com.acme.common.core.persistence" });
		return commonSessionFactory;
	}

	private java.util.Properties getHibernatePropertiesForCommon() {
		java.util.Properties properties = new java.util.Properties();
		properties.put("hibernate.dialect", hibernateDialect);
		properties.put("hibernate.show_sql", hibernateShowSql);
		properties.put("hibernate.id.new_generator_mappings", newGeneratormappings);
		// INFO: the SCM services read the common database inside their transactionManagerForSCM transactions; Spring then
		// opens a common session without a transaction of its own and flushes it when the SCM transaction commits
		properties.put("hibernate.allow_update_outside_transaction", "true");

		// INFO: MultiTenant connection provider and Identifier resolver
		properties.put("hibernate.multiTenancy", MultiTenancyStrategy.DATABASE);
		properties.put("hibernate.tenant_identifier_resolver", "com.acme.common.data.config.CurrentTenantIdentifierResolverImpl");
		properties.put("hibernate.multi_tenant_connection_provider", "com.acme.common.data.config.MultiTenantCommonConnectionProviderImpl");
		return properties;
	}

	@Bean(name = "transactionManagerForCommon")
	public HibernateTransactionManager transactionManagerForCommon(@Qualifier("sessionFactoryForCommon") SessionFactory sessionFactoryForCommon) {
		HibernateTransactionManager transactionManger = new HibernateTransactionManager();
		transactionManger.setSessionFactory(sessionFactoryForCommon);
		return transactionManger;
	}

}

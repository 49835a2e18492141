package com.acme.common.data.config;

import com.acme.common.core.component.TenantContext;

import org.hibernate.context.spi.CurrentTenantIdentifierResolver;

/**
 * The Hibernate tenant of the current call: its program key (X-Program-Key), "default" when none is set.
 */
public class CurrentTenantIdentifierResolverImpl implements CurrentTenantIdentifierResolver {

	@Override
	public String resolveCurrentTenantIdentifier() {
		return TenantContext.getSProgramKey();
	}

	@Override
	public boolean validateExistingCurrentSessions() {
		return true;
	}
}

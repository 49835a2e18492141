package com.acme.common.service.tenant;

import com.acme.common.core.persistence.TenantFirms;

/**
 * The firms (companies) of the tenants (common database).
 */
public interface TenantFirmsService {

	/**
	 * @param compCode the company code
	 * @return the firm of the current tenant with that company code
	 * @throws com.acme.common.data.model.AcmeException when the tenant has no such firm
	 */
	TenantFirms getTenantFirmsById(int compCode);

}

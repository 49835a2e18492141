/*
 * Spring service that loads a firm by its code inside a read-only transaction on the common
 * transaction manager, joining any transaction already open. It returns the firm only when the
 * firm belongs to the tenant of the repository's current identity.
 */
package com.acme.common.service.tenant;

import com.acme.common.core.persistence.TenantFirms;
import com.acme.common.data.model.AcmeException;
import com.acme.common.data.repository.CommonDataRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Injected by its class as well as by its interface; the class-based proxies of the context
 * ({@code @EnableAspectJAutoProxy(proxyTargetClass = true)} in CoreConfig) keep both working.
 */
@Service
public class TenantFirmsServiceImpl implements TenantFirmsService {

	private CommonDataRepository commonDataRepository;

	@Autowired
	public TenantFirmsServiceImpl(CommonDataRepository commonDataRepository) {
		this.commonDataRepository = commonDataRepository;
	}

	@Override
	@Transactional(value = "transactionManagerForCommon", propagation = Propagation.REQUIRED, readOnly = true)
	public TenantFirms getTenantFirmsById(int compCode) {
		TenantFirms tenantFirms = commonDataRepository.getById(TenantFirms.class, compCode);
		int tenantCode = commonDataRepository.getTenantIdentity().getTenantCode();
		// The null test comes first, so getTenantCode is never called on a missing row. For
		// example, firm 7 stored under tenant 3 and read while tenant 5 is current throws "Firm 7
		// of tenant 5 not found", the same message shape as for a missing firm.
		if (tenantFirms == null || tenantFirms.getTenantCode() != tenantCode) {
			throw new AcmeException("Firm " + compCode + " of tenant " + tenantCode + " not found");
		}
		return tenantFirms;
	}

}

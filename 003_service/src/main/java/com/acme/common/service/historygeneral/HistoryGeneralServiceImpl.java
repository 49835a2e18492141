/*
 * Saves one general history entry in the common database inside a transaction, filling in missing
 * context first. Tenant, company and user codes of zero are taken from the repository's tenant
 * identity. A null operation time is set to the current local clock. Values the caller already set
 * are kept.
 */
package com.acme.common.service.historygeneral;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.persistence.HistGeneralTable;
import com.acme.common.data.model.AcmeException;
import com.acme.common.data.repository.CommonDataRepository;

import java.time.LocalDateTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class HistoryGeneralServiceImpl implements HistoryGeneralService {

	private CommonDataRepository commonDataRepository;

	@Autowired
	public HistoryGeneralServiceImpl(CommonDataRepository commonDataRepository) {
		this.commonDataRepository = commonDataRepository;
	}

	/**
	 * The method declares no throws, so AcmeException is unchecked and rolls the transaction back.
	 * rollbackFor also covers checked exceptions.
	 */
	@Override
	@Transactional(value = "transactionManagerForCommon", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public HistGeneralTable addHistGeneralTable(HistGeneralTable histGeneralTable) {
		if (histGeneralTable == null) {
			throw new AcmeException("History entry required");
		}
		TenantIdentity tenantIdentity = commonDataRepository.getTenantIdentity();
		// Zero means unset here: an entry with tenant code 0 gets the identity's tenant code, and
		// any other value is kept as given.
		if (histGeneralTable.getTenantCode() == 0) {
			histGeneralTable.setTenantCode(tenantIdentity.getTenantCode());
		}
		if (histGeneralTable.getCompCode() == 0) {
			histGeneralTable.setCompCode(tenantIdentity.getCompCode());
		}
		if (histGeneralTable.getUserCode() == 0) {
			histGeneralTable.setUserCode(tenantIdentity.getUserCode());
		}
		if (histGeneralTable.getOperationDateTime() == null) {
			// Uses the server's local date and time, with no zone.
			histGeneralTable.setOperationDateTime(LocalDateTime.now());
		}
		try {
			return commonDataRepository.save(histGeneralTable);
		} catch (RuntimeException ex) {
			// Save errors are rethrown with the cause's text in the message.
			throw new AcmeException("History entry can not be saved :- " + ex, ex);
		}
	}

}

/*
 * Saves an activity log row in the common database within the common transaction manager. Before
 * saving, it fills each unset tenant, company and user code and the timestamp from the caller's
 * identity.
 */
package com.acme.common.service;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.persistence.ActivityLog;
import com.acme.common.data.model.AcmeException;
import com.acme.common.data.repository.CommonDataRepository;

import java.time.LocalDateTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ActivityLogServiceImpl implements ActivityLogService {

	private CommonDataRepository commonDataRepository;

	@Autowired
	public ActivityLogServiceImpl(CommonDataRepository commonDataRepository) {
		this.commonDataRepository = commonDataRepository;
	}

	/**
	 * REQUIRED joins the caller's common transaction when there is one. If the outer transaction
	 * then rolls back, the log row is rolled back with it.
	 */
	@Override
	@Transactional(value = "transactionManagerForCommon", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public ActivityLog addInActivityLog(ActivityLog activityLog) {
		if (activityLog == null) {
			throw new AcmeException("Activity required");
		}
		TenantIdentity tenantIdentity = commonDataRepository.getTenantIdentity();
		// A code of 0 counts as unset, so an explicit 0 is always replaced by the caller's code.
		if (activityLog.getTenantCode() == 0) {
			activityLog.setTenantCode(tenantIdentity.getTenantCode());
		}
		if (activityLog.getCompCode() == 0) {
			activityLog.setCompCode(tenantIdentity.getCompCode());
		}
		if (activityLog.getUserCode() == 0) {
			activityLog.setUserCode(tenantIdentity.getUserCode());
		}
		if (activityLog.getActivityDateTime() == null) {
			activityLog.setActivityDateTime(LocalDateTime.now());
		}
		// Any runtime failure from the save is rethrown as AcmeException. Being unchecked, it
		// still rolls the transaction back.
		try {
			return commonDataRepository.save(activityLog);
		} catch (RuntimeException ex) {
			throw new AcmeException("Activity log can not be saved :- " + ex, ex);
		}
	}

}

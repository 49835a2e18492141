package com.acme.common.service;

import com.acme.common.core.persistence.ActivityLog;

/**
 * The activity log of the common database: who changed what in which module, with the state before and after.
 */
public interface ActivityLogService {

	/**
	 * Records an activity. The caller fills the activity (module, type, entity, keys, narrations); the tenant,
	 * company and user of the current caller and the time are filled here when the caller left them unset.
	 *
	 * @param activityLog the activity
	 * @return the saved activity, with its code
	 */
	ActivityLog addInActivityLog(ActivityLog activityLog);

}

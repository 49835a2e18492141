package com.acme.common.service.user;

import com.acme.common.core.persistence.LoginSession;

/**
 * The login sessions of the users (common database).
 */
public interface SessionLogService {

	/**
	 * @param logCode the session code (the log code of the caller's identity)
	 * @return the login session, or null when there is none with that code
	 */
	LoginSession getLoginSessionById(int logCode);

}

/*
 * Spring service that looks up a login session by its code in a read-only transaction on the
 * common transaction manager.
 */
package com.acme.common.service.user;

import com.acme.common.core.persistence.LoginSession;
import com.acme.common.data.repository.CommonDataRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SessionLogServiceImpl implements SessionLogService {

	private CommonDataRepository commonDataRepository;

	@Autowired
	public SessionLogServiceImpl(CommonDataRepository commonDataRepository) {
		this.commonDataRepository = commonDataRepository;
	}

	@Override
	@Transactional(value = "transactionManagerForCommon", propagation = Propagation.REQUIRED, readOnly = true)
	public LoginSession getLoginSessionById(int logCode) {
		// Codes of zero or below return null with no repository call, so an unset int code of 0
		// never reaches the lookup.
		if (logCode <= 0) {
			return null;
		}
		return commonDataRepository.getById(LoginSession.class, logCode);
	}

}

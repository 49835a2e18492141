/*
 * Saves a TestQuartz row stamped with the current local date-time from DateUtility and a fixed
 * description, using SCMDataRepository.
 */
package com.acme.scm.service.job;

import com.acme.common.core.utility.DateUtility;
import com.acme.scm.core.persistence.TestQuartz;
import com.acme.scm.data.repository.SCMDataRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TestQuartzScmService{
	@Autowired
	private SCMDataRepository scmDataRepository;

	@Autowired
	private DateUtility dateUtility;

	/**
	 * Joins a running SCM transaction or starts one, so the save commits together with the
	 * caller's work. It returns true once save returns, and any exception from save propagates.
	 */
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false)
	public boolean addToDb(boolean fail) {
             TestQuartz test = new TestQuartz();
             test.setMyDateTime(dateUtility.getLocalDateTime());
             test.setDescription("from MyDemoService called ");
             scmDataRepository.save(test);
             return true;
	}
}

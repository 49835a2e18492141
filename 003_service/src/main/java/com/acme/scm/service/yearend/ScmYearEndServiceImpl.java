/*
 * Runs the year_end_scm_process stored procedure through the SCM repository for a range of years.
 * It does so only when the copy option is 1 or 3; any other option returns without doing anything.
 * Failures during execution are rethrown as AcmeException.
 */
package com.acme.scm.service.yearend;

import com.acme.common.data.model.AcmeException;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;

import org.hibernate.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ScmYearEndServiceImpl extends BaseTransactionServiceForSCM implements ScmYearEndService {
	@Autowired
	SCMDataRepository scmRepository;

	@Override
	public void scmYearEndProcedure(int fromYear, int endYear, int copyOption, int finYearCode, String appDataName) {
		if (copyOption == 1 || copyOption == 3) {
			// The year and option numbers are joined into the call text, while appDataName is
			// bound as a named parameter.
			Query exQuery2 = scmRepository.createSQLQuery("call year_end_scm_process (" + fromYear + "," + endYear + ","
					+ copyOption + "," + finYearCode + ",:appDataName)");
			exQuery2.setParameter("appDataName", appDataName);
			try {
				// list() runs the call, and its result is discarded.
				exQuery2.list();
			} catch (Exception e) {
				throw new AcmeException("Can Not Run The SCM Year End Process", e);
			}

		}
	}

}

/*
 * Contract for running the SCM year-end procedure over a year range.
 */
package com.acme.scm.service.yearend;

public interface ScmYearEndService {

	public void scmYearEndProcedure(int fromYear, int toYear, int yearEndOption, int copyYearEndOption, String schema);
}

/*
 * Declares account merging for the SCM engine in two forms, across all years or per financial
 * year, with errors collected in a caller's list.
 */
package com.acme.scm.service;

import java.util.List;

public interface AccountMergingInScmService {

    public boolean accountMergingForScmEngine(Integer fromAccCode, String fromAccNm, Integer toAccCode, String toAccNm, List<String> listOfmessage);

    public boolean accountMergingForScmEngineForFinYear(Integer fromAccCode, String fromAccNm, Integer toAccCode, String toAccNm, List<String> listOfmessage);
}

/*
 * Declares passbook printing operations: reading a scheme's installment lines, header details and
 * last printed line by scheme or document own code, and recording or zeroing the printed line
 * numbers of ledger entries.
 */
package com.acme.scm.service.passBookPrintDataService;

import com.acme.common.data.model.PassBookPrintModel;

import java.util.List;
import java.util.Map;

public interface PassBookPrintDataService {
	
	List<PassBookPrintModel> getPassBookPrintInstallements(Long schemeOwnCode,Long docOwnCode);
	
	void updateLineNoAgainstSchemeLedgerOwnCode(List<PassBookPrintModel> passBookPrintModel);

	Map<String, Object> getPassBookPrintHeaderDetails(Long schemeOwnCode,Long docOwnCode);

	boolean updateLineNoAgainstSchmeLederOwnCodeForRePrint(List<Map<String, Object>> installement);
	
	Map<String, Object> getLastInstallementDetails(Long schemeOwnCode,Long docOwnCode);


}

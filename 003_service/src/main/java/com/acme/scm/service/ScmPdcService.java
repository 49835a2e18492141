/*
 * Contract for building a scheme's monthly post-dated cheque list and dropping cheque numbers
 * already recorded for a bank.
 */
package com.acme.scm.service;

import java.util.List;
import java.util.Map;

public interface ScmPdcService {
	
	List<Map<String,Object>> getAutoPdcList(Map<String,Object> pdc,List<String> listOfMessage);
	
	void checkChequeDuplication(List<Map<String,Object>> pdcList, List<String> listOfMessage, int bankCode, int bankBranchCode, boolean dispValMsg);

}

/*
 * Declares the master-data operations that ScmMasterServiceImpl provides. These read a field or
 * matching master codes by table and field name, fetch master rows, maintain stored child lists
 * and set branch codes on locations.
 */
package com.acme.scm.service.masterService;

import com.acme.scm.core.persistence.AttributeMaster;

import java.util.List;
import java.util.Map;

public interface ScmMasterService {
	public Object getFieldValueFromEngine(int compCode,String tableName,String fieldName,int masterCode);
	public List<Integer> getChildList(int masterCode,String tabName, boolean hirarchyFlag);
	public void updateSubChildString(String tabName, String subChildString, int masterCode, boolean hirarchyFlag);
	public void updateBranchCode();
	public AttributeMaster getAttributeMaster(int masterCode);
	public List<Map<String, Object>> getOrderScmAttribute(List<Integer> inventoryAttributeList,int purpose);
	public List<Integer> getBranchCodeList();
	/**
	 * Returns Object rather than T, so callers cast the result to tableClass themselves.
	 */
	public <T> Object getMasterObject(int masterCode, Class<T> tableClass);
	public List<Integer> getMasterCodeFromEngine(int compCode, String tableName, String fieldName, String fieldValue,int dataType);
}

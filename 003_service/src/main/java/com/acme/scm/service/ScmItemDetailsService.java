package com.acme.scm.service;

import com.acme.scm.core.constant.ScmItem;
import com.acme.scm.core.persistence.ScmItemMaster;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lookups of SCM items and the related purchase order, requisition, stock and attribute data.
 */
public interface ScmItemDetailsService {

	/**
	 * Unlike the item CRUD lookups, the item code is passed here as a String and qualified by an
	 * ScmItem type.
	 */
	ScmItemMaster getScmItemDetails(String scmItemCode, int compCode, ScmItem scmItemType);

	List<ScmItemMaster> getAllScmItems(int compCode);

	/**
	 * Takes a single string that may be an item number or a name, and no company code.
	 */
	ScmItemMaster getScmItemByNoOrName(String scmItemNo);

	List<Map<String, String>> getAllScmItemsNew(int compCode);

	/**
	 * Reads its inputs from the request map; listOfMessage is passed so that messages for the
	 * screen can be added to it.
	 */
	int getScmItemCode(Map<String, Object> extraRequestParam, List<String> listOfMessage);

	/**
	 * Return purchase order quantity for the items
	 *
	 * @param itemNameList List Of itemes.
	 * @return  List<Map<String, Object>> of item quantities
	 */
	List<Map<String, Object>> getPurchaseOrderQuantity(List<Integer> itemNameList, Set<Integer> deptCode, int compCode, boolean flag,
			int tenentCode, int seasonCode);

	/**
	 * Return stock from sam & repair
	 *
	 * @param itemNameList List Of itemes.
	 * @return  List<Map<String, Object>> of itemCode, issQty
	 */
	List<Map<String, Object>> getSamPleRepairStockFromScm(List<Integer> itemNameList);

	/**
	 * Get Pending Purchase Order  From scm
	 *
	 * @param compCode company code
	 * @param tenantCode tenant code
	 * @return List of Map containing(orderNo,remarks,supplierName)
	 */
	List<Map<String, Object>> getPendingPurchaseOrder(int compCode, int tenantCode);

	/**
	 * get Branch Wise Group Wise Requisition Records
	 *
	 * @param compCode company code
	 * @param tenantCode tenant code
	 * @param locCode location code
	 * @param groupList groups
	 * @param textSearch search text
	 * @return List of Map containing requisition records
	 */
	List<Map<String, Object>> getBranchWiseGroupWiseRequisionRecords(int compCode, int tenantCode, int locCode, List<Integer> groupList, String textSearch);

	/**
	 * get Attribute wise SCM Report Data
	 *
	 * @param compCode company code
	 * @param tenantCode tenant code
	 * @return List of Map containing Item attributes
	 */
	List<Map<String, Object>> getAttributeWiseSCMReportData(int compCode, int tenantCode);

	/**
	 * get Receipt Purpos type
	 *
	 * @param compCode company code
	 * @param tenantCode tenant code
	 * @param chaRegisterId register id
	 * @return Byte containing Receipt Purpos type
	 */
	byte getGoldSmithReceiptPurpose(long compCode, int tenantCode, long chaRegisterId);

	/**
	 * This method returns ItemCodes which should valuate based on Value.
	 *
	 * @return list of item codes
	 */
	List<Integer> getValueWiseItemList();

	/**
	 * @param compCode company code
	 * @param tenantCode tenant code
	 * @param itemCode item code
	 * @param itemAttributeData : atrributedetails excludes compcode tenantCode and itemCode, it also excludes attributes without Value
	 * @return <code>true</code> if the attribute details are updated
	 */
	boolean updateSCMAttrubuteDetails(long compCode, int tenantCode, int itemCode, List<Map<String, Object>> itemAttributeData);

}

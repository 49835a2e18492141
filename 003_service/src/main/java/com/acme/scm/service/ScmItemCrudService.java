package com.acme.scm.service;

import com.acme.scm.service.model.ScmItemAttributeDefinitionViewModel;
import com.acme.scm.service.model.ScmItemMasterViewModel;
import com.acme.scm.service.model.ScmItemSuppliersViewModel;
import com.acme.scm.service.model.ScmItemsSeasonwiseStockViewModel;

import java.util.List;
import java.util.Map;

/**
 * Interface definition for CRUD operations on SCM items.
 */
public interface ScmItemCrudService {

	/**
	 * Returns the SCM item for the requested item code.
	 *
	 * @param compCode Company code
	 * @param scmItemCode item code of the requested SCM item.
	 *
	 * @return {@link ScmItemMasterViewModel} of the item. In case no record found then <code>null</code> will be returned.
	 *
	 */
	ScmItemMasterViewModel getScmItemByScmItemCode(int compCode, int scmItemCode);

	/**
	 * This method will fetch details for ScmItem name and return it.
	 *
	 * @param scmItemName Name of the ScmItem. This should be an exact match which is what received from GUI.
	 *
	 * @return {@link ScmItemMasterViewModel} of the item. In case no record found then <code>null</code> will be returned.
	 *
	 */
	ScmItemMasterViewModel getScmItemByScmItemName(String scmItemName);

	/**
	 * This method will fetch details for ScmItem Entry code and return it.
	 *
	 * @param scmEntryCode Entry Code of the Item. This should be an exact match which is what received from GUI.
	 * @param compCode	Company Code
	 *
	 * @return {@link ScmItemMasterViewModel} of the item. In case no record found then <code>null</code> will be returned.
	 *
	 */
	ScmItemMasterViewModel getScmItemByScmEntryCode(String scmEntryCode, int compCode);

	/**
	 * This method will allow insert/update/delete for ScmItem along with its details.
	 *
	 * @param scmItemViewModelToSave object containing the requested details.
	 *
	 * @return {@link ScmItemMasterViewModel} is returned.
	 *
	 */
	ScmItemMasterViewModel saveAllDetailsOfScmItem(ScmItemMasterViewModel scmItemViewModelToSave);

	/**
	 * This method will delete all the child details of requested scmItem.
	 *
	 * @param scmItemCode requested scmItem code whose child details needs to be deleted
	 * @param subType sub type of the details to delete
	 *
	 * @return <code>true</code> if operation is successful.
	 *
	 */
	boolean deleteSubDetailsOfScmItem(int scmItemCode, int subType);

	/**
	 * This method will return the list of all the scmItem.
	 *
	 * @param compCode company code
	 *
	 * @return List of Map of scmItem details
	 *
	 */
	List<Map<String, Object>> getListOfScmItem(int compCode);

	/**
	 * This method will return total count available for scmItem for a specified
	 * <code>compCode</code>
	 *
	 * @param compCode the requested company code whose count needs to
	 *                  be calculated.
	 *
	 * @return the count calculated as per requested <code>compCode</code>
	 *
	 */
	long getCountOfScmItem(int compCode);

	/**
	 * Checks whether the requested SCM item is already used in an order.
	 *
	 * @param scmItemCode item code of the requested SCM item
	 *
	 * @return <code>true</code>, if the requested item is already used,
	 *                   otherwise it will return <code>false</code>
	 *
	 */
	boolean isScmItemUsedInOrder(int scmItemCode);

	/**
	 * Validates if the requested scmItemName already exists or not.
	 *
	 * @param scmItemName string which is to be searched
	 * @param compCode company code
	 *
	 * @return <code>false</code> if no scmItemName is found.
	 *
	 */
	boolean validateScmItemName(String scmItemName, int compCode);

	/**
	 * This method will trigger the scmItem cancellation activities.
	 *
	 * @param scmItemCode item code of the scmItem
	 * @param cancellationFlag cancellation flag to set
	 *
	 * @return <code>true</code> if cancellation will run successful else exception will be thrown.
	 *
	 */
	boolean cancelScmItem(int scmItemCode, boolean cancellationFlag);

	/**
	 * This method will check ScmItem is present if not exists it will return false. If delete fails it will throw the exception.
	 *
	 * @param scmItemCode   id for which scmItem needs to be deleted.
	 *
	 * @return <code>true</code> if deletion will run successful else exception will be thrown.
	 *
	 */
	boolean deleteScmItem(int scmItemCode);

	/**
	 * This method will return attribute detail from ScmItem to display it in attribute popup
	 *
	 * @param compCode the company code
	 * @param itemCode ItemCode of requested scmItem
	 *
	 * @return <code>List of Map</code> the collection of ScmItem detail in from map view.
	 *
	 */
	List<Map<String, Object>> getListOfScmItemByItemCode(int compCode, int itemCode);

	/**
	 *	This method will return all ItemsSeasonwiseStock for selected ScmItem
	 *
	 * @param compCode		Comapany Code
	 * @param tenantCode	Tenant Code
	 * @param scmItemCode	ScmItem Code
	 * @param seasonCode	Season Code
	 * @param locCode		Location Code
	 * @param fullCount		fullCount
	 *
	 * @return List
	 */
	List<ScmItemsSeasonwiseStockViewModel> getListOfSeasonwiseStockByItem(int compCode, int tenantCode,
			int scmItemCode, int seasonCode, int locCode, boolean fullCount);

	/**
	 * Updates the Minimum, Maximim level for Item
	 *
	 * @param seasonwiseStockViewModel ItemsSeasonwiseStockViewModel object
	 * @param compCode Company Code
	 *
	 * @return ItemsSeasonwiseStockViewModel object containing updated details
	 *
	 */
	ScmItemsSeasonwiseStockViewModel saveOrderLevlOfScmItem(ScmItemsSeasonwiseStockViewModel seasonwiseStockViewModel, int compCode);

	/**
	 * Adds the Default Supplier for Items
	 *
	 * @param scmSuppliers ScmItemSuppliersViewModel list
	 *
	 * @return <code>true</code> if the suppliers are saved
	 *
	 */
	boolean saveScmItemSupplier(List<ScmItemSuppliersViewModel> scmSuppliers);

	/**
	 * This method will return attributes and their selected value
	 *
	 * @param compCode company code
	 * @param itemCode item code
	 * @param showRequiredItems - when set to true only required attributes will be added
	 * @return list of attribute definitions
	 */
	List<ScmItemAttributeDefinitionViewModel> getAttributeDetais(int compCode, int itemCode, boolean showRequiredItems);

	/**
	 * Takes only the company code, so the result is not narrowed to one item. Each row comes back
	 * as a map rather than a view model, so callers read values by key.
	 */
	List<Map<String, Object>> getScmDeliveryDays(int compCode);

	/**
	 * Validates if the requested scmItemName already exists or not.
	 *
	 * @param existingItems 			list containing Item details
	 * @param scmItemMasterViewModel	Item details received from user
	 * @param listOfMessage 			list containing the messages to be shown on screen
	 *
	 */
	void validateDuplicateEntry(List<Map<String, Object>> existingItems, ScmItemMasterViewModel scmItemMasterViewModel, List<String> listOfMessage);

}

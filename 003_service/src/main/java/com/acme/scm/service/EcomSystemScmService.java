/*
 * Declares lookups of SCM item details and values by SKU code, and a listing of all SKU codes.
 */
package com.acme.scm.service;

import java.util.List;
import java.util.Map;

public interface EcomSystemScmService {


	Map<String, Object> getScmItemDetails(String scmItemSkuCode, List<String> messageToClient);

	List<Map<String, Object>> getItemSkuCodes();

	Map<String, Object> getValueDetails(String scmItemSkuCode, int parcelQty);

}

/*
 * Declares the gold deposit order operations: looking up orders as maps of column aliases,
 * updating KYC and allow-to-bill flags, listing deposits by maturity date, loading detail and main
 * entities by an own code, and checking order status. Three of the lookups take a request map plus
 * a list of message strings.
 */
package com.acme.scm.service;

import com.acme.scm.core.persistence.GoldDepositeDetails;
import com.acme.scm.core.persistence.GoldDepositeMain;
import com.acme.scm.service.model.UpdationKycDetailsModel;

import java.util.List;
import java.util.Map;

public interface GoldDepositeOrderApiService {
	List<Map<String, Object>> getOrderDetailsForPassing(Map<String, Object> requestMap,
			List<String> listOfMessage);

	List<Map<String, Object>> getGoldDepositeOrderDetails(Map<String, Object> requestMap, List<String> listOfMessage);

	boolean updateKycDetails(List<UpdationKycDetailsModel> listUpdationKycDetailsModels);

	boolean updateAllowToBillOrder(UpdationKycDetailsModel updationKycDetailsModel);

	List<Map<String, Object>> getDetailOfGoldDeposit(Map<String, Object> requestMap, List<String> errorMessage);

	List<GoldDepositeDetails> getGoldDepositOrderDetails(long depositOwnCode);

	List<GoldDepositeMain> getGoldDepositMainDetails(long depositeOwnCode);

    void checkOrderStatus(List<Long> ownCodeList, List<String> listOfMsg);

}

package com.acme.scm.service;

import com.acme.scm.service.model.OrderSlipGenerationViewModel;
import com.acme.scm.service.model.OrderSlipPrintViewModel;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

/**
 * Order slip operations address order items by their own codes.
 */
public interface OrderSlipGenerationService {

	List<OrderSlipGenerationViewModel> getPendingOrderWithGoldSmith(Map<String, Object> filters);

	/**
	 * Update Gold smith to the order item
	 * 
	 * @param ownCode
	 *            orderItemOwnCode
	 * @param goldSmithCode
	 */
	void updateGoldSmith(long ownCode, int goldSmithCode);

	/**
	 * Update Status in order item
	 * 
	 * @param ownCodeStatusMap
	 *            map of status and ownCode numbers
	 */
	public void updateStatus(Map<String, Object> ownCodeStatusMap);

	/**
	 * clear gold smith to the order item
	 * 
	 * @param ownCode
	 */
	void clearGoldSmith(long ownCode);

	/**
	 * Fills the print data for the order slip
	 * 
	 * @param listOwnCodes
	 * @return List<OrderSlipPrintViewModel>
	 * @throws FileNotFoundException
	 */
	public List<OrderSlipPrintViewModel> fillPrintingData(List<Long> listOwnCodes) throws FileNotFoundException;

	/**
	 * Updates print count and print flag for the each records ownCodes
	 * 
	 * @param listOwnCodes
	 *            list of ownCodes
	 */
	public void updatePrintCount(List<Long> listOwnCodes);

	/**
	 * Takes the document own code and returns a boolean result for that document.
	 */
	public boolean checkSomeTransactionPresentBeforeDelete(long documentOwnCode);

	/**
	 * Takes the document own code and the lab transaction own code and returns a boolean result.
	 */
	boolean deleteEntriesForWorkOrder(long docOwnCode, long labTransOwnCode);

}

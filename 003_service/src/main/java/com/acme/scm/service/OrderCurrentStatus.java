package com.acme.scm.service;

import java.time.LocalDate;

/**
 * Updates order status fields: current status by entity class and own code, and rate freeze
 * details on OrderMain.
 */
public interface OrderCurrentStatus {

	/**
	 * @param persistentClass
	 * @param ownCode
	 * @param currentStatus
	 */
	void updateOrderCurrentStatus(Class persistentClass,long ownCode,byte currentStatus);
	
	/**
	 * @param orderMainOwnCode
	 * @param orderAdvanceOwnCode
	 * @param rateFreezeInstanceCode
	 * @param rateFreezeDate
	 * @param rateFreezeStatus
	 */
	void updateRateFreezeStatus(Long orderMainOwnCode,Long orderAdvanceOwnCode,int rateFreezeInstanceCode , LocalDate rateFreezeDate,byte rateFreezeStatus);

}

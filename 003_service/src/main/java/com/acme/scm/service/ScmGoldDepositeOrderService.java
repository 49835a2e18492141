/*
 * Declares the operations on gold deposit orders: a main document identified by its own code,
 * detail rows linked to it by a document own code, and cancel/restore, voucher numbering and
 * status changes driven by an OperationType.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.service.model.GoldDepositeDetailsModel;
import com.acme.common.service.model.GoldDepositeMainModel;

import java.util.List;

public interface ScmGoldDepositeOrderService {

	void addGoldDepositeMainDocument(GoldDepositeMainModel goldDepositeMainModel);

	void updateGoldDepositeMainDocument(GoldDepositeMainModel goldDepositeMainModel);

	/**
	 * Adds the list of detail rows under the main document identified by documentOwnCode.
	 */
	void addGoldDepositeDetailsDocument(List<GoldDepositeDetailsModel> goldDepositeDetailsModel,long documentOwnCode);

	void deleteGoldDepositeMainDocument(long ownCode);

	void deleteGoldDepositeDetailsDocument(long documentOwnCode);

	boolean cancelRestoreGoldDepositeMainDocument(long ownCode,OperationType cancelRestoreOperationType);

	void cancelRestoreGoldDepositeDetailsDocument(long documentOwnCode, OperationType cancelRestoreOperationType);

	<T> Object getGoldDepositeMainOwnCode(long ownCode,
			Class<T> t);

	/**
	 * Stores the voucher's own code, number and prefix against the deposit document identified by
	 * documentOwnCode.
	 */
	void updateGoldDepositeVoucherNo(long documentOwnCode, long voucherOwnCode,int voucherNo,
			String voucherNoPrefix);

	void updateOrderCurrentStatus(long goldDepositeMainOwnCode, OperationType operationtype);

}

package com.acme.common.core.customenum;

/**
 * Operation a caller asks for on a document or master record.
 * <p>
 * Order: the code compares the enum with itself (switches, ==) and compares {@code ordinal()} only with action
 * numbers that callers outside this repository send ({@code SavingSchemePdcEntity.getActionRequest() !=
 * DELETE.ordinal()} in ScmPdcTransactionServiceImpl, {@code getOperation(actionRequest)} in
 * SupplierQuotationMovementServiceImpl and PoRequisitionServiceImpl); no number in this code fixes it, so the
 * constants stand in the usual life-cycle order CREATE(0), MODIFY(1), DELETE(2), CANCEL(3), RESTORE(4).
 */
public enum OperationType {

	CREATE, MODIFY, DELETE, CANCEL, RESTORE;

	/**
	 * @param operation the ordinal of the operation, as callers send it in their action request
	 * @return the operation with that ordinal
	 * @throws IllegalArgumentException when no operation has that number
	 */
	public static OperationType getOperation(int operation) {
		OperationType[] operations = values();
		if (operation < 0 || operation >= operations.length) {
			throw new IllegalArgumentException("Unknown operation type " + operation);
		}
		return operations[operation];
	}
}

package com.acme.common.core.customenum;

/**
 * Direction of a stock, metal or money movement: IN (receipt) = 1, OUT (issue) = 2, stored in the
 * transactionType columns and compared through {@code ordinal()}.
 * <p>
 * Order fixed by the numbers the queries compare on the same columns: ScmGoldSmthreportImpl:103-106 (goldsmith
 * opening = issues {@code transactionType = 2} minus receipts {@code transactionType = 1}),
 * SubcontractorBatchStockServiceImpl:304-308 ({@code getTransactionType() == 1} adds to the batch on POST,
 * {@code == 2} takes from it), PendingItemsWithGoldsmithServiceImpl:76-82 (pending issues {@code = 2}),
 * ScmSavingSchemeTransactionServiceImpl:835 and AutoAccountsClosureScmServiceImpl:47 (installments received
 * {@code = 1} count plus, others minus); 0 stands for no movement (ScmSubContractorTrackingServiceImpl:748-775).
 */
public enum TransactionType {

	NONE, IN, OUT
}

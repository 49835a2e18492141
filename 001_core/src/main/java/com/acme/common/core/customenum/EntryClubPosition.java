package com.acme.common.core.customenum;

/**
 * Place of a line in a clubbed entry: the ornament itself, the stones set in it, the service charges (labour,
 * wastage, other charges) booked on it. Stored in the entryClubPosition columns and compared through
 * {@code ordinal()}.
 * <p>
 * Order fixed by the numbers the queries compare: ORNAMENT = 1 (ScmServiceImpl:626, :854, :2231,
 * ScmFranchiseeAverageRateServiceImpl:463, PendingPOReportServiceImpl:73, ScmGoldsmithAccPostingServiceImpl:71
 * where position 1 pays labour and wastage), STONES = 2 (OrderSlipGenerationServiceImpl:301 "Customer Stone" lines
 * and :342 stone lines, ScmGoldsmithAccPostingServiceImpl:61 stoneAmt, PendingItemsWithGoldsmithServiceImpl:110);
 * SERVICECHARGES is the third kind and comes next (3). 0 is a line without a position (OrderItemEntity default).
 */
public enum EntryClubPosition {

	NONE, ORNAMENT, STONES, SERVICECHARGES
}

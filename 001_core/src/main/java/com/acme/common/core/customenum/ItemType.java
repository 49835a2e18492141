package com.acme.common.core.customenum;

/**
 * Item sub-type of an item master (ItemMaster.itemSubTypeCode, ItemClassificationGroup.itemType), compared
 * through {@code ordinal()}.
 * <p>
 * Order fixed by the numbers the queries compare on the same columns: metals are 1, 2, 3
 * ({@code c.itemSubTypeCode IN (1,2,3)} in ScmAccountsTradingServiceImpl:234, gold alone {@code = 1} in
 * CustomerMetalPendingOrdersServiceImpl:614); stones are 4, 5, 6 ({@code IN (4,5,6)} in
 * SubContractorRegiWithRunningBalServiceImpl:89-93 and GenerateGoldSmithRegisterReportImpl:1763, where the
 * queries elsewhere bind :stone, :diamond, :otherStone); diamond is 5 (PendingItemsWithGoldsmithServiceImpl:99
 * {@code itemSubTypeCode=5 ... AS diamondWt}, ScmGoldSmthreportImpl:57, GenerateGoldSmithRegisterReportImpl:2350
 * "Diamond Wt" for 5); stone is 4 (SubContractorRegiWithRunningBalServiceImpl:99, :153 {@code itemSubTypeCode =4
 * ... AS receiptStoneWt}, bound as :stone = PRECIOUS_STONES), so OTHER_STONES is 6 (colour stones 4 or 6 in
 * GenerateGoldSmithRegisterReportImpl:574). GOLD and SILVER are the first two metals (1, 2); the third metal code
 * (3) is kept as PLATINUM, and 0 is no type.
 */
public enum ItemType {

	NONE, GOLD, SILVER, PLATINUM, PRECIOUS_STONES, DIAMOND, OTHER_STONES
}

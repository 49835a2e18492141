package com.acme.common.core.customenum;

/**
 * Kind of a customer order line (OrderItem.transactionType), compared through {@code ordinal()}.
 * <p>
 * Order: an order line (made by a goldsmith, adds to stock when delivered) is 1 and a booked item (a stock item
 * set aside for the customer, taken out of stock) is 2: ExportOrderServiceImpl:182-186 adds order lines of type
 * 1 to stock and subtracts those of type 2, and OrderSlipGenerationServiceImpl:164 sends types 1, 3 and 6 to the
 * goldsmith but never 2; 0 is no kind.
 */
public enum OrderItemType {

	NONE, ORDER_ITEM, BOOKED_ITEM
}

/*
 * Tests the order slip service against one saved customer order. The fixture clears orders and
 * loads masters, an item group tree, a subcontractor and a size attribute. It saves a two-item
 * order through the transaction service, then inserts the tracking row (own code 61) and the
 * delivery schedule that order tracking would add. The first test sets a goldsmith and a slip
 * status on the first item, reads the item back through the pending list under several filters,
 * then changes the status and print count and clears the goldsmith. The second test hangs a work
 * order on the tracking row and deletes it again.
 */
package com.acme.scm.service.orders;

import static com.acme.common.core.customenum.OperationType.CREATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.acme.common.core.scm.OrderItemEntity;
import com.acme.common.core.scm.OrderMainEntity;
import com.acme.scm.service.OrderSlipGenerationService;
import com.acme.scm.service.ScmTransactionService;
import com.acme.scm.service.model.OrderSlipGenerationViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/** Order slips: the pending order items a goldsmith is chosen for, their status and the work orders made of them. */
public class OrderSlipGenerationServiceTest extends OrderTestBase {

	private OrderSlipGenerationService service;
	/**
	 * OwnCode of the order's first item (entry club position 1). It is read after saving because
	 * the database assigns it; the goldsmith, status, print and tracking steps all key on it.
	 */
	private long ring;

	@Before
	public void fixture() {
		clearOrders();
		service = bean(OrderSlipGenerationService.class);
		masters();
		sql("delete from item_classificationgroup", "delete from subcontractor_master", "delete from attribute_master",
				"insert into location_master (TenantCode, CompCode, MasterCode, Name, ParentCode, BranchCode) values (1, 1, 2, 'Counter 2', 1, 1)",
				"insert into item_classificationgroup (TenantCode, CompCode, MasterCode, Name, ParentCode) values (1, 1, 10, 'Gold', 0), (1, 1, 11, 'Rings', 10)",
				"insert into subcontractor_master (CompCode, TenantCode, MasterCode, Name) values (1, 1, 40, 'Ganesh Karagir')",
				"insert into attribute_master (TenantCode, CompCode, MasterCode, Name) values (1, 1, 3, 'ItemSize')");
		// Document 9001 in series OR, number 11, is what the slip later shows as OR-11 and what
		// the tracking insert repeats.
		OrderMainEntity main = orderMain(9001, "OR", 11, 7);
		main.setLocationCode(2);
		// Only the first item carries attribute 3 (ItemSize) with value 12, and the slip is
		// expected to show it as its first attribute line.
		OrderItemEntity item = item(CREATE, 1, 1, 501, 10.5, 60000);
		item.getOrderItemSubEntities().add(attribute(3, "12"));
		main.getOrderItemEntity().addAll(Arrays.asList(item, item(CREATE, 1, 2, 601, 0.2, 4000)));
		long order = bean(ScmTransactionService.class).addOrderMainEntry(main).getOwnCode();
		ring = number("select OwnCode from order_item where EntryClubPosition = 1");
		// the order's tracking record (voucher type 4) with its delivery schedule, as order tracking makes it
		sql("insert into order_item_tracking (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, voucherTypeCode, orderMainOwnCode, OrderItemOwnCode, LineItemNo, BalQtyInPacking, QtyInUnitNet)"
				+ " values (61, 1, 1, '2026-04-10', 'OR', 11, 9001, 4, " + order + ", " + ring + ", 1, 1, 10.5)",
				"insert into tracking_schedule (OwnCode, TrackingOwnCode, DeliveryDate) values (81, 61, '2026-05-10')");
	}

	/**
	 * Base filter for the pending list. The April 2026 range holds the tracking row's 10/04/2026
	 * date but not the 10/05 delivery date. Location 1 is the parent of counter 2, where the order
	 * sits, and product group 10 is the parent of group 11.
	 */
	private Map<String, Object> filter() {
		Map<String, Object> filter = new HashMap<>();
		filter.put("dateParamType", 2);
		filter.put("fromDate", "01/04/2026");
		filter.put("toDate", "30/04/2026");
		filter.put("locationCode", 1);
		filter.put("productGroup", 10);
		return filter;
	}

	@Test
	public void listsPendingOrderItemsAndRecordsTheGoldsmithAndStatus() {
		// Subcontractor 40 is the seeded goldsmith; slip status 1 is then listed as Ready For
		// Generation.
		service.updateGoldSmith(ring, 40);
		Map<String, Object> status = new HashMap<>();
		status.put("orderSlipGenerationStatus", 1);
		status.put("orderItemOwnCode", (int) ring);
		status.put("nonProcessingNarration", "");
		service.updateStatus(status);

		List<OrderSlipGenerationViewModel> pending = service.getPendingOrderWithGoldSmith(filter());
		assertEquals(1, pending.size());
		OrderSlipGenerationViewModel slip = pending.get(0);
		// The slip joins order, customer, item, goldsmith, branch, making days, the tracking
		// schedule's delivery date and the first stone into one row.
		assertEquals(Arrays.asList("OR-11", "Asha Rao", "Ring", "Ganesh Karagir", "Ready For Generation", "Pune shop", "Order Item", 12, "2026-05-10", "Ruby"),
				Arrays.asList(slip.getOrderNo(), slip.getCustName(), slip.getItemName(), slip.getGoldSmithName(), slip.getStatus(), slip.getBranchName(), slip.getOrderType(),
						slip.getMakingDays(), String.valueOf(slip.getDeliveryDate()), slip.getStoneDetails().get(0).getStoneName()));
		assertEquals(Arrays.asList("ItemSize", "12"), Arrays.asList(slip.getItemAttributeDetails().get(0).getAttributeName(), slip.getItemAttributeDetails().get(0).getAttributeValue()));

		Map<String, Object> ready = filter();
		ready.put("forPending", 2);
		// forPending 2 still finds the item while its slip status is 1.
		assertEquals(1, service.getPendingOrderWithGoldSmith(ready).size());
		// no date filter: the order's items of every date
		ready.remove("dateParamType");
		assertEquals(1, service.getPendingOrderWithGoldSmith(ready).size());
		// Group 20 is not in the seeded tree, so the item drops out; removing the group filter
		// brings it back.
		ready.put("productGroup", 20);
		assertEquals(0, service.getPendingOrderWithGoldSmith(ready).size());
		ready.remove("productGroup");
		assertEquals(1, service.getPendingOrderWithGoldSmith(ready).size());

		// Status 4, given with a narration, is listed as Order Not Possible.
		status.put("orderSlipGenerationStatus", 4);
		status.put("nonProcessingNarration", "design not possible");
		service.updateStatus(status);
		assertEquals("Order Not Possible", service.getPendingOrderWithGoldSmith(filter()).get(0).getStatus());
		// Two print calls leave SlipPrintCount at 2. clearGoldSmith then resets the subcontractor,
		// status and narration to 0, 0 and empty, yet leaves the print count alone.
		service.updatePrintCount(Arrays.asList(ring));
		service.updatePrintCount(Arrays.asList(ring));
		service.clearGoldSmith(ring);
		assertEquals("0,0,,2", line("select SubcontractorCode, OrderSlipGenerationStatus, NonProcessingNarration, SlipPrintCount from order_item where OwnCode = " + ring));
	}

	@Test
	public void deletesAWorkOrderAndGivesItsQuantityBackToTheOrder() {
		// The order row 61 is set to no balance. Work order row 62, of voucher type 21, holds its
		// 1 piece and points back to 61 through OrderTrackingReferenceCode, with its own schedule
		// 82.
		sql("update order_item_tracking set BalQtyInPacking = 0 where OwnCode = 61",
				"insert into order_item_tracking (OwnCode, TenantCode, CompCode, DocumentOwnCode, voucherTypeCode, OrderItemOwnCode, OrderTrackingReferenceCode, BalQtyInPacking) values (62, 1, 1, 9901, 21, " + ring + ", 61, 1)",
				"insert into tracking_schedule (OwnCode, TrackingOwnCode, DeliveryDate) values (82, 62, '2026-05-01')");
		// The check is true for the order row, which has the work order hanging off it, and false
		// for the work order, which has nothing after it.
		assertTrue(service.checkSomeTransactionPresentBeforeDelete(61));
		assertFalse(service.checkSomeTransactionPresentBeforeDelete(62));

		// Deleting work order 62 with schedule 82 gives its 1 piece back to row 61 and removes
		// both rows. A second delete finds nothing and returns false.
		assertTrue(service.deleteEntriesForWorkOrder(62, 82));
		assertEquals("1.000", line("select BalQtyInPacking from order_item_tracking where OwnCode = 61"));
		assertEquals(0L, value("select count(*) from order_item_tracking where OwnCode = 62"));
		assertEquals(0L, value("select count(*) from tracking_schedule where OwnCode = 82"));
		assertFalse(service.deleteEntriesForWorkOrder(62, 82));
	}
}

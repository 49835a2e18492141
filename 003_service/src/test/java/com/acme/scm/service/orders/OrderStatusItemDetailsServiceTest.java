/*
 * Checks that the item-status service reports the stage of each order line from its chain of
 * order_item_tracking rows. The fixture saves one order with a single ring line through the
 * transaction service and seeds a first tracking row with a balance of 1. The test then moves the
 * piece on by zeroing the balance of the newest row and inserting a row that points back to it
 * through OrderTrackingReferenceCode. It reads the status after each step. Lookups go by the
 * order's own code or by its original order number, and one shared message list must stay empty
 * throughout.
 */
package com.acme.scm.service.orders;

import static com.acme.common.core.customenum.OperationType.CREATE;
import static org.junit.Assert.assertEquals;

import com.acme.common.core.scm.OrderItemEntity;
import com.acme.common.core.scm.OrderMainEntity;
import com.acme.scm.service.OrderStatusItemDetailsService;
import com.acme.scm.service.ScmTransactionService;
import com.acme.scm.service.model.OrderStatusItemDetailsViewModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Where each item of an order stands: pending, with a goldsmith, ready or delivered. */
public class OrderStatusItemDetailsServiceTest extends OrderTestBase {

	private OrderStatusItemDetailsService service;
	private long order;
	private long ring;

	@Before
	public void fixture() {
		// Emptying the order tables first is what lets the single-row query for the item code
		// below find only this test's line.
		clearOrders();
		service = bean(OrderStatusItemDetailsService.class);
		masters();
		// Subcontractor 40 is the SubcontractorCode of tracking row 62, so its name is the
		// goldsmith name expected later.
		sql("delete from subcontractor_master",
				"insert into subcontractor_master (CompCode, TenantCode, MasterCode, Name) values (1, 1, 40, 'Ganesh Karagir')");
		OrderMainEntity main = orderMain(9001, "OR", 11, 7);
		OrderItemEntity item = item(CREATE, 1, 1, 501, 10.5, 60000);
		// The original order number lets a later lookup find this order by GT-5 instead of by its
		// own code.
		item.setOrgOrderNo("GT-5");
		main.getOrderItemEntity().add(item);
		order = bean(ScmTransactionService.class).addOrderMainEntry(main).getOwnCode();
		ring = number("select OwnCode from order_item");
		// Row 61 repeats the order's series, number and document code and keeps its balance at 1,
		// which the service reports as pending with no process and document number OR-11.
		sql("insert into order_item_tracking (OwnCode, TenantCode, CompCode, VoucherSeries, VoucherNo, DocumentOwnCode, voucherTypeCode, orderMainOwnCode, OrderItemOwnCode, BalQtyInPacking, QtyInPacking)"
				+ " values (61, 1, 1, 'OR', 11, 9001, 4, " + order + ", " + ring + ", 1, 1)");
	}

	@Test
	public void tellsWhereEachItemOfAnOrderStands() {
		List<String> messages = list();
		List<OrderStatusItemDetailsViewModel> items = service.getOrderStatusItemDetails(String.valueOf(order), messages);
		assertEquals(1, items.size());
		assertEquals(Arrays.asList("OR-11", "Ring", "Pending - No Process", "Pending"),
				Arrays.asList(items.get(0).getDocNo(), items.get(0).getItemName(), items.get(0).getStatusDetails(), items.get(0).getCurrentStatusValue()));

		// a goldsmith work order takes the piece
		sql("update order_item_tracking set BalQtyInPacking = 0 where OwnCode = 61",
				"insert into order_item_tracking (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, voucherTypeCode, orderMainOwnCode, OrderItemOwnCode, OrderTrackingReferenceCode, BalQtyInPacking, SubcontractorCode)"
						+ " values (62, 1, 1, '2026-04-20', 'WO', 3, 9901, 21, " + order + ", " + ring + ", 61, 1, 40)");
		OrderStatusItemDetailsViewModel withGoldsmith = service.getOrderStatusItemDetails("GT-5", messages).get(0);
		assertEquals(Arrays.asList("Issued To GoldSmith", "Ganesh Karagir"), Arrays.asList(withGoldsmith.getStatusDetails(), withGoldsmith.getGoldSmithName()));
		// The work-order row's series and number make the expected document number WO-3.
		assertEquals(Arrays.asList("WO-3", "GoldSmith WorkOrder"), Arrays.asList(withGoldsmith.getItemTransactionDetails().get(0).getDocNo(), withGoldsmith.getItemTransactionDetails().get(0).getVoucherMasterName()));

		// received back (23) and sold on a bill (adjusted by voucher type 5): delivered
		sql("update order_item_tracking set BalQtyInPacking = 0 where OwnCode = 62",
				"insert into order_item_tracking (OwnCode, TenantCode, CompCode, voucherTypeCode, orderMainOwnCode, OrderItemOwnCode, OrderTrackingReferenceCode, AdjVoucherTypeCode, DisposeVoucherTypeCode)"
						+ " values (63, 1, 1, 23, " + order + ", " + ring + ", 62, 5, 23)");
		assertEquals("Delivered", service.getOrderStatusItemDetails(String.valueOf(order), messages).get(0).getStatusDetails());
		assertEquals(0, service.getOrderStatusItemDetails("4242", messages).size());
		assertEquals(list(), messages);
	}
}

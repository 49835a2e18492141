/*
 * Drives the order item tracking service through create, modify, cancel, restore and delete of
 * receipts against one order line, and reads the tables back with SQL. Each test clears the
 * tracking tables and creates an order row of 5 pieces with one schedule of 5. Receipts then
 * reference that row's own code, and the order's BalQtyInPacking is traced after each step.
 * Receipts use activity 2, dispose type 12 and adjustment type 11, which is the order's dispose
 * type.
 */
package com.acme.scm.service.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.ItemTrackingScheduleEntity;
import com.acme.common.core.scm.OrderItemTrackingEntity;
import com.acme.scm.core.persistence.OrderItemTracking;
import com.acme.scm.service.OrderItemTrackingTransactionService;
import com.acme.scm.service.ScmServiceTestBase;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OrderItemTrackingTest extends ScmServiceTestBase {

	static OrderItemTrackingEntity tracking(OperationType action, int activity, long documentOwnCode, int dispose, int adj,
			long ref, double qty, double... schedule) {
		OrderItemTrackingEntity e = new OrderItemTrackingEntity();
		e.setActionRequest(action);
		e.setActivityType(activity);
		e.setTenantCode(1);
		e.setCompCode(1);
		e.setDocumentDate(LocalDate.of(2026, 4, 10));
		e.setDocumentOwnCode(documentOwnCode);
		e.setLineItemBlockNo((byte) 1);
		e.setLineItemNo(1);
		e.setOrderMainOwnCode(50);
		e.setOrderItemOwnCode(500);
		e.setDisposeVoucherTypeCode(dispose);
		e.setAdjVoucherType(adj);
		e.setOrderTrackingReferenceCode(ref);
		e.setQtyInPacking(qty);
		e.setQuantity(qty);
		for (int i = 0; i < schedule.length; i++) {
			ItemTrackingScheduleEntity s = new ItemTrackingScheduleEntity();
			s.setDeliveryDate(LocalDate.of(2026, 5, 1 + i));
			s.setDeliveryQty(schedule[i]);
			e.getItemTrackingScheduleEntities().add(s);
		}
		return e;
	}

	@Test
	public void receiptFulfilsTheOrderScheduleAndDeleteRevertsIt() {
		// Clearing all three tables lets the unfiltered selects on tracking_schedule and
		// schedule_fulfilment_details see only this test's rows.
		sql("delete from order_item_tracking", "delete from tracking_schedule", "delete from schedule_fulfilment_details");
		OrderItemTrackingTransactionService service = bean(OrderItemTrackingTransactionService.class);
		List<OrderItemTracking> order = service.generateOrderItemTracking(
				Arrays.asList(tracking(OperationType.CREATE, 1, 1000, 11, 0, 0, 5, 5)));
		long orderTracking = order.get(0).getOwnCode();
		assertEquals(1L, value("select count(*) from tracking_schedule where TrackingOwnCode = " + orderTracking));

		service.generateOrderItemTracking(Arrays.asList(tracking(OperationType.CREATE, 2, 2000, 12, 11, orderTracking, 3)));
		// Subtracting 3 in SQL avoids comparing number types. The balance is 5 − 3 = 2, one
		// fulfilment row records 3, and the status stays 0 while pieces remain.
		assertEquals(0, number("select DeliveredQty - 3 from tracking_schedule"));
		assertEquals(2, number("select BalQtyInPacking from order_item_tracking where OwnCode = " + orderTracking));
		assertEquals(3, number("select Qty from schedule_fulfilment_details"));
		assertEquals(0, number("select CurrentStatus from order_item_tracking where OwnCode = " + orderTracking));

		// the rest of the pieces complete the schedule
		service.generateOrderItemTracking(Arrays.asList(tracking(OperationType.CREATE, 2, 3000, 12, 11, orderTracking, 2)));
		// 3 + 2 = 5 pieces delivered, so the balance is 0 and the status is 1.
		assertEquals(1, number("select CurrentStatus from order_item_tracking where OwnCode = " + orderTracking));
		assertEquals(0, number("select BalQtyInPacking from order_item_tracking where OwnCode = " + orderTracking));

		// Deleting receipt 3000 gives back its 2 pieces: the balance returns to 2, delivered to 3,
		// the status to 0, and the row is removed.
		assertTrue(service.deleteTrackingEntry(3000, (byte) 0, 0));
		assertEquals(3, number("select DeliveredQty from tracking_schedule"));
		assertEquals(0, number("select CurrentStatus from order_item_tracking where OwnCode = " + orderTracking));
		assertEquals(2, number("select BalQtyInPacking from order_item_tracking where OwnCode = " + orderTracking));
		assertEquals(0L, value("select count(*) from order_item_tracking where DocumentOwnCode = 3000"));
	}

	@Test
	public void modifyCancelRestoreAndDeleteOfAReceiptMoveTheOrderBalance() {
		sql("delete from order_item_tracking", "delete from tracking_schedule", "delete from schedule_fulfilment_details",
				"delete from order_main", "insert into order_main (OwnCode, OperationDateTime) values (50, now()), (51, now())");
		OrderItemTrackingTransactionService service = bean(OrderItemTrackingTransactionService.class);
		long orderTracking = service.generateOrderItemTracking(
				Arrays.asList(tracking(OperationType.CREATE, 1, 1000, 11, 0, 0, 5, 5))).get(0).getOwnCode();
		service.generateOrderItemTracking(Arrays.asList(tracking(OperationType.CREATE, 2, 2000, 12, 11, orderTracking, 3)));
		String balance = "select BalQtyInPacking from order_item_tracking where OwnCode = " + orderTracking;

		// Raising receipt 2000 from 3 to 4 pieces moves the balance from 2 to 1.
		service.generateOrderItemTracking(Arrays.asList(tracking(OperationType.MODIFY, 2, 2000, 12, 11, orderTracking, 4)));
		assertEquals(1, number(balance));

		// Cancel returns the receipt's 4 pieces and flags both the receipt and its fulfilment row;
		// "+ 0" reads the flag as a number. Restore takes the 4 pieces again.
		service.cancelRestoreItemTracking(2000, OperationType.CANCEL);
		assertEquals(5, number(balance));
		assertEquals(1, number("select CancelFlag + 0 from order_item_tracking where DocumentOwnCode = 2000"));
		assertEquals(1, number("select Cancelflag + 0 from schedule_fulfilment_details"));
		service.cancelRestoreItemTracking(2000, OperationType.RESTORE);
		assertEquals(1, number(balance));
		assertEquals(0, number("select CancelFlag + 0 from order_item_tracking where DocumentOwnCode = 2000"));

		// The lookup works by document own code, or by own code when the document is 0.
		List<OrderItemTracking> receipts = service.getOrderitemTrackingList(2000, 0);
		assertEquals(1, receipts.size());
		assertEquals(orderTracking, service.getOrderitemTrackingList(0, orderTracking).get(0).getOwnCode().longValue());
		assertEquals(2, service.getOrderDetails(Arrays.asList(50L, 51L)).size());

		// DELETE through the generate path returns the 4 pieces and removes the receipt and its
		// fulfilment row.
		service.generateOrderItemTracking(Arrays.asList(tracking(OperationType.DELETE, 2, 2000, 12, 11, orderTracking, 4)));
		assertEquals(5, number(balance));
		assertEquals(0L, value("select count(*) from order_item_tracking where DocumentOwnCode = 2000"));
		assertEquals(0L, value("select count(*) from schedule_fulfilment_details"));

		service.generateOrderItemTracking(Arrays.asList(tracking(OperationType.CREATE, 2, 3000, 12, 11, orderTracking, 2)));
		// Receipt 3000 of 2 pieces is removed by document, and the balance returns to 5.
		service.deleteTrack(3000, (byte) 1, 1);
		assertEquals(5, number(balance));
		assertEquals(0L, value("select count(*) from order_item_tracking where DocumentOwnCode = 3000"));
		// nothing to delete for an unknown document
		assertEquals(false, service.deleteTrackingEntry(4000, (byte) 0, 0));
	}

	@Test
	public void eachStepCalledAloneStandsInTheTables() {
		sql("delete from order_item_tracking", "delete from tracking_schedule", "delete from schedule_fulfilment_details");
		OrderItemTrackingTransactionService service = bean(OrderItemTrackingTransactionService.class);
		long orderTracking = service.generateOrderItemTracking(
				Arrays.asList(tracking(OperationType.CREATE, 1, 1000, 11, 0, 0, 5, 5))).get(0).getOwnCode();
		String balance = "select BalQtyInPacking from order_item_tracking where OwnCode = " + orderTracking;
		// This entity is kept and changed in place for the calls below.
		OrderItemTrackingEntity receipt = tracking(OperationType.CREATE, 2, 2000, 12, 11, orderTracking, 3);
		long receiptOwnCode = service.generateOrderItemTracking(Arrays.asList(receipt)).get(0).getOwnCode();

		// With its action still CREATE, raising the receipt from 3 to 4 pieces moves the balance
		// from 2 to 1; the MODIFY to 2 pieces then moves it to 3.
		receipt.setQtyInPacking(4);
		service.updateOrderItemTrackingRecord(receipt);
		assertEquals(1, number(balance));
		receipt.setQtyInPacking(2);
		receipt.setActionRequest(OperationType.MODIFY);
		service.updateTrackingRecords(Arrays.asList(receipt));
		assertEquals(3, number(balance));

		// Takes one more piece off the order: 3 − 1 = 2.
		service.updateOrderTrackingPackingBalance(orderTracking, 1, 0, OperationType.CREATE);
		assertEquals(2, number(balance));
		// Cancelling document 2000 returns its 2 pieces: 2 + 2 = 4.
		service.updatePackingBalance(2000, 0, OperationType.CANCEL);
		assertEquals(4, number(balance));

		// The receipt's 2 pieces are added back once more, 4 + 2 = 6, above the 5 ordered, because
		// each call is applied on its own.
		service.deleteTracking(receipt);
		assertEquals(6, number(balance));
		assertEquals(0L, value("select count(*) from order_item_tracking where OwnCode = " + receiptOwnCode));

		// The balance reads 6 again after the delete, so the one piece this receipt took was given
		// back; the delete uses a newly built entity.
		receiptOwnCode = service.generateOrderItemTracking(Arrays.asList(tracking(OperationType.CREATE, 2, 3000, 12, 11, orderTracking, 1))).get(0).getOwnCode();
		receipt = tracking(OperationType.DELETE, 2, 3000, 12, 11, orderTracking, 1);
		service.deleteTrackingRecord(Arrays.asList(receipt));
		assertEquals(6, number(balance));
		assertEquals(0L, value("select count(*) from order_item_tracking where OwnCode = " + receiptOwnCode));

		receiptOwnCode = service.generateOrderItemTracking(Arrays.asList(tracking(OperationType.CREATE, 2, 4000, 12, 11, orderTracking, 2))).get(0).getOwnCode();
		// Deletes by order main 50, item 500, document 4000 and the receipt's own code, and the
		// balance comes back to 6.
		service.deleteLineItemEntryFromTrackingRecord(50, 500L, 4000, receiptOwnCode);
		assertEquals(6, number(balance));
		assertEquals(0L, value("select count(*) from order_item_tracking where OwnCode = " + receiptOwnCode));
	}
}

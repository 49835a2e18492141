/*
 * Tests how receipts against an order line fill its delivery schedule. updateTrackingRecords
 * spreads a received quantity over the line's delivery dates. It also writes fulfilment rows under
 * the adjusting tracking code and sets the line's current status. Revert, direct schedule updates
 * and the fulfilment service then undo or change those rows.
 */
package com.acme.scm.service.tracking;

import static org.junit.Assert.assertEquals;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.OrderItemTrackingEntity;
import com.acme.scm.core.persistence.OrderItemTracking;
import com.acme.scm.core.persistence.ScheduleFulfilmentDetails;
import com.acme.scm.core.persistence.ScheduleFulfilmentDetailsId;
import com.acme.scm.service.MaintainTrackingSchedule;
import com.acme.scm.service.OrderItemTrackingTransactionService;
import com.acme.scm.service.ScheduleFulfillmentService;
import com.acme.scm.service.ScmServiceTestBase;

import java.util.Arrays;

import org.junit.Test;

public class TrackingScheduleTest extends ScmServiceTestBase {

	// an order line of 6 pieces, 4 due on the first delivery date and 2 on the second
	private long orderOfSixDueFourAndTwo() {
		// Clears the three tables so that sums and counts see only this line. The returned value
		// is the OwnCode of the saved tracking row.
		sql("delete from order_item_tracking", "delete from tracking_schedule", "delete from schedule_fulfilment_details");
		return bean(OrderItemTrackingTransactionService.class).generateOrderItemTracking(Arrays.asList(
				OrderItemTrackingTest.tracking(OperationType.CREATE, 1, 1000, 11, 0, 0, 6, 4, 2))).get(0).getOwnCode();
	}

	@Test
	public void scheduleAndFulfilmentCallsWriteTheirRows() {
		long order = orderOfSixDueFourAndTwo();
		MaintainTrackingSchedule schedule = bean(MaintainTrackingSchedule.class);
		OrderItemTrackingEntity receipt = OrderItemTrackingTest.tracking(OperationType.CREATE, 2, 2000, 12, 11, order, 6);
		// 900 is the adjusting tracking code; no tracking row with that code exists yet.
		schedule.updateTrackingRecords(receipt, 900);
		// each delivery date of the line gets its own part of the receipt
		assertEquals("4.000,2.000", value("select group_concat(DeliveredQty order by DeliveryDate) from tracking_schedule where TrackingOwnCode = " + order));
		// The receipt of 6 fills both dates completely. All six pieces are recorded as fulfilment
		// under 900, and the line's CurrentStatus becomes 1.
		assertEquals(6, number("select sum(Qty) from schedule_fulfilment_details where AdjTrackingOwnCode = 900"));
		assertEquals(1, number("select CurrentStatus from order_item_tracking where OwnCode = " + order));
		// revertTrackingSchedule takes tracking entities, so a row with code 900 is inserted and
		// loaded. Cancelling it zeroes the delivered quantities and returns the status to 0.
		sql("insert into order_item_tracking (OwnCode, TenantCode, CompCode, OrderItemOwnCode, DisposeVoucherTypeCode,"
				+ " AdjVoucherTypeCode, QtyInPacking) values (900, 1, 1, 500, 12, 11, 6)");
		OrderItemTracking adjusting = bean(OrderItemTrackingTransactionService.class).getOrderitemTrackingList(0, 900).get(0);
		schedule.revertTrackingSchedule(Arrays.asList(adjusting), true, OperationType.CANCEL);
		assertEquals(0, number("select sum(DeliveredQty) from tracking_schedule where TrackingOwnCode = " + order));
		assertEquals(0, number("select CurrentStatus from order_item_tracking where OwnCode = " + order));
		// Direct calls set a delivered quantity of 3 and a status of 1 on the line.
		schedule.updateTrackingSchedule(order, 3);
		schedule.updateOrderItemCurrentstatus(order, (byte) 1, 11);
		assertEquals(3, number("select DeliveredQty from tracking_schedule where TrackingOwnCode = " + order));
		assertEquals(1, number("select CurrentStatus from order_item_tracking where OwnCode = " + order));
		// Clearing the fulfilment rows here lets the final count reach 0 after the one row added
		// below is deleted.
		sql("delete from schedule_fulfilment_details");

		ScheduleFulfillmentService fulfilment = bean(ScheduleFulfillmentService.class);
		ScheduleFulfilmentDetails details = new ScheduleFulfilmentDetails();
		// The fulfilment key pairs the first schedule row with adjusting code 77. Cancel flags it,
		// modifiedSchedule sets its quantity to 2, and delete removes it.
		long scheduleOwnCode = number("select min(OwnCode) from tracking_schedule");
		details.setId(new ScheduleFulfilmentDetailsId(scheduleOwnCode, 77));
		details.setQty(4);
		fulfilment.addScheduleFulfillDetails(details);
		fulfilment.cancelRestoreTrackingFulfillSchedule(Arrays.asList(77L), true);
		assertEquals(1, number("select Cancelflag + 0 from schedule_fulfilment_details where AdjTrackingOwnCode = 77"));
		fulfilment.modifiedSchedule(77, 2);
		assertEquals(2, number("select Qty from schedule_fulfilment_details where AdjTrackingOwnCode = 77"));
		fulfilment.deletetTrackingFulfillSchedule(Arrays.asList(77L));
		assertEquals(0L, value("select count(*) from schedule_fulfilment_details"));
	}

	/**
	 * Two receipts of 3, under codes order + 1 and order + 2, end with 4 and 2 delivered. The
	 * second receipt records all 3 as its fulfilment, so neither date is filled past its due
	 * quantity.
	 */
	@Test
	public void aSecondReceiptFillsOnlyWhatTheFirstLeftOpen() {
		long order = orderOfSixDueFourAndTwo();
		MaintainTrackingSchedule schedule = bean(MaintainTrackingSchedule.class);
		schedule.updateTrackingRecords(OrderItemTrackingTest.tracking(OperationType.CREATE, 2, 2000, 12, 11, order, 3), order + 1);
		schedule.updateTrackingRecords(OrderItemTrackingTest.tracking(OperationType.CREATE, 2, 2001, 12, 11, order, 3), order + 2);
		assertEquals("4.000,2.000", value("select group_concat(DeliveredQty order by DeliveryDate) from tracking_schedule where TrackingOwnCode = " + order));
		assertEquals(3, number("select sum(Qty) from schedule_fulfilment_details where AdjTrackingOwnCode = " + (order + 2)));
	}
}

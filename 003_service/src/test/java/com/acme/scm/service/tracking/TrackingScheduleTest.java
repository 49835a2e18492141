package com.acme.scm.service.tracking;

import static org.junit.Assert.assertEquals;

import com.acme.common.core.customenum.OperationType;
import com.acme.scm.core.persistence.ScheduleFulfilmentDetails;
import com.acme.scm.core.persistence.ScheduleFulfilmentDetailsId;
import com.acme.scm.service.MaintainTrackingSchedule;
import com.acme.scm.service.OrderItemTrackingTransactionService;
import com.acme.scm.service.ScheduleFulfillmentService;
import com.acme.scm.service.ScmServiceTestBase;

import java.util.Arrays;

import org.junit.Test;

public class TrackingScheduleTest extends ScmServiceTestBase {

	@Test
	public void scheduleAndFulfilmentCallsWriteTheirRows() {
		sql("delete from order_item_tracking", "delete from tracking_schedule", "delete from schedule_fulfilment_details");
		long order = bean(OrderItemTrackingTransactionService.class).generateOrderItemTracking(Arrays.asList(
				OrderItemTrackingTest.tracking(OperationType.CREATE, 1, 1000, 11, 0, 0, 4, 4))).get(0).getOwnCode();
		MaintainTrackingSchedule schedule = bean(MaintainTrackingSchedule.class);
		schedule.updateTrackingSchedule(order, 4);
		schedule.updateOrderItemCurrentstatus(order, (byte) 1, 11);
		assertEquals(4, ((Number) value("select DeliveredQty from tracking_schedule where TrackingOwnCode = " + order)).intValue());
		assertEquals(1, ((Number) value("select CurrentStatus from order_item_tracking where OwnCode = " + order)).intValue());

		ScheduleFulfillmentService fulfilment = bean(ScheduleFulfillmentService.class);
		ScheduleFulfilmentDetails details = new ScheduleFulfilmentDetails();
		long scheduleOwnCode = ((Number) value("select OwnCode from tracking_schedule")).longValue();
		details.setId(new ScheduleFulfilmentDetailsId(scheduleOwnCode, 77));
		details.setQty(4);
		fulfilment.addScheduleFulfillDetails(details);
		fulfilment.cancelRestoreTrackingFulfillSchedule(Arrays.asList(77L), true);
		assertEquals(1, ((Number) value("select Cancelflag + 0 from schedule_fulfilment_details where AdjTrackingOwnCode = 77")).intValue());
		fulfilment.modifiedSchedule(77, 2);
		fulfilment.deletetTrackingFulfillSchedule(Arrays.asList(77L));
		assertEquals(0L, value("select count(*) from schedule_fulfilment_details"));
	}
}

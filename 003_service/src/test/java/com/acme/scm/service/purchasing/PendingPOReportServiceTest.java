/*
 * Checks the pending purchase order report and its audit trail on the purchasing masters, whose
 * one open order is PO-7 of 8 pieces. The report is filtered first by date range and item group,
 * then by the other argument set. An audit trail entry records a balance change and stores a
 * rejected quantity on a delivery schedule, which lowers the pending pieces. The change history
 * reads that entry back. All steps run in one test and in order, because each later step relies on
 * the rows the earlier ones wrote.
 */
package com.acme.scm.service.purchasing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.acme.scm.service.PendingPOReport.PendingPOReportService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PendingPOReportServiceTest extends PurchasingTestBase {

	@Test
	public void pendingPiecesOfOpenOrdersAndTheirRejectionTrail() {
		masters();
		sql("delete from po_audit_trail");
		PendingPOReportService service = bean(PendingPOReportService.class);

		// by date and item group: 8 ordered, 1 delivered and 1 rejected on the first schedule
		List<Map<String, Object>> report = service.getPendingPOReport(LocalDate.of(2026, 1, 1), LocalDate.of(2026, 12, 31), 5, 0, 0, 0);
		assertEquals(1, report.size());
		Map<String, Object> po = report.get(0);
		assertEquals("PO-7", po.get("poNo"));
		assertEquals("Supplier One", po.get("goldSmith"));
		assertEquals(0, new BigDecimal("8").compareTo((BigDecimal) po.get("orderPcs")));
		// 8 ordered less 1 delivered and 1 rejected leaves 6 pieces pending.
		assertEquals(0, new BigDecimal("6").compareTo((BigDecimal) po.get("balPcs")));
		// 6 pending pieces of 3 g: the rejected piece has no weight to come
		assertEquals(0, new BigDecimal("18").compareTo((BigDecimal) po.get("balExactWt")));
		assertTrue(service.getPendingPOReport(LocalDate.of(2026, 12, 1), LocalDate.of(2026, 12, 31), 5, 0, 0, 0).isEmpty());
		// by item and category of one supplier
		assertEquals(1, service.getPendingPOReport(null, null, 10, 50, 1, 20).size());
		assertTrue(service.getPendingPOReport(null, null, 10, 51, 1, 20).isEmpty());

		Map<String, Object> change = new HashMap<>();
		change.put("catCode", 20);
		change.put("itCode", 10);
		change.put("oldVal", 6);
		change.put("newVal", 5);
		change.put("userCode", 1);
		change.put("userName", "admin");
		change.put("trackingOwnCode", 1);
		change.put("rejectedQty", "2");
		change.put("subcontractorCode", 50);
		// The change stores rejectedQty 2 on tracking schedule 1, since trackingOwnCode names a
		// schedule's OwnCode. The order's pending pieces then fall from 6 to 5.
		service.insertPOAuditTrail(change);
		assertEquals("10.0.0.7", value("select ipAddress from po_audit_trail"));
		assertEquals(0, new BigDecimal("2").compareTo((BigDecimal) value("select RejectedQty from tracking_schedule where OwnCode = 1")));
		assertEquals(0, new BigDecimal("5").compareTo((BigDecimal) service.getPendingPOReport(null, null, 10, 50, 1, 0).get(0).get("balPcs")));

		// The history is looked up with the same subcontractor, item and category codes the change
		// carried; subcontractor 51 gets nothing.
		List<Map<String, Object>> history = service.getPOAuditTrailChangeHistory(50, 10, 20);
		assertEquals(1, history.size());
		assertEquals("Ring", history.get(0).get("itemName"));
		assertEquals("Plain", history.get(0).get("categoryName"));
		// Old and new balances come back as the ints that were given.
		assertEquals(6, history.get(0).get("oldBalance"));
		assertEquals(5, history.get(0).get("newBalance"));
		assertNotNull(history.get(0).get("modifyDateTime"));
		assertTrue(service.getPOAuditTrailChangeHistory(51, 10, 20).isEmpty());

		// a schedule of another company's order keeps its rejected pieces
		sql("insert into order_item_tracking (OwnCode, TenantCode, CompCode, OrderItemOwnCode, orderMainOwnCode) values (2,1,2,1,1)",
				"insert into tracking_schedule (OwnCode, TrackingOwnCode, DeliveryQty) values (3,2,4)");
		// The change map is reused with only the schedule key swapped to 3. Schedule 3 hangs on
		// tracking row 2 of company 2, so its RejectedQty stays 0.
		change.put("trackingOwnCode", 3);
		service.insertPOAuditTrail(change);
		assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) value("select RejectedQty from tracking_schedule where OwnCode = 3")));
	}
}

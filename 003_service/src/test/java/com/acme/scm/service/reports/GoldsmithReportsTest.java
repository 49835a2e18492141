/*
 * Seeds one year of goldsmith issues and receipts, two customer orders with their tracking rows
 * and schedules, and a size attribute. Four services are then checked against these rows: the
 * goldsmith register in summary and detail, the pending-order report in several report types, the
 * attribute join builder with its date normaliser, and the year end that carries pending issues
 * into the next financial year. Requests start from an April 2026 range with product group 10 and
 * take extra keys in pairs. The year-end test runs the procedure several times and expects each
 * run to replace, not add to, what it carried before.
 */
package com.acme.scm.service.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.acme.common.data.model.AcmeException;
import com.acme.scm.service.yearend.ScmYearEndService;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * Goldsmith work of year 1: Ravi (goldsmith 1) got 10 g on 25/03 (GI-1, still pending), 20 g and a 0.5 ct diamond on
 * 05/04 (GI-2) and gave back 15 g with 0.1 g tut, 0.2 g wastage and 500 labour on 20/04 (GR-1); Sita (goldsmith 2,
 * branch 3) got 5 g on 10/04. Orders: CO-1 (ring, size 16) issued to Ravi on 12/04, CO-2 (ring, size 18) not issued.
 */
public class GoldsmithReportsTest extends ReportsTestBase {

	@Before
	public void goldsmithWork() {
		masters();
		sql("delete from subcontractor_master", "delete from subcontractor_issue_receipt", "delete from subcontractor_issue_receipt_sub",
				"delete from order_main", "delete from order_item", "delete from order_item_tracking", "delete from tracking_schedule",
				"delete from scm_item_attributes", "delete from order_item_sub",
				"insert into subcontractor_master (TenantCode,CompCode,MasterCode,Name) values (1,1,1,'Ravi Goldsmith'),(1,1,2,'Sita Works')",
				"insert into subcontractor_issue_receipt (OwnCode,FinYearCode,TenantCode,CompCode,DocumentDate,DocumentOwnCode,VoucherSeries,"
						+ "VoucherNo,LineItemNo,EntryClubPosition,TransactionType,Purpose,SubContractorCode,ItemCode,LocationCode,BarCode,OrderNo,"
						+ "QtyInPacking,QtyInUnitGross,QtyInUnitNet,QtyInUnitFine,PurityCode,Purity,WastageQty,ImpurityLoss,LabourCharges,"
						+ "BalQtyInPacking,BalQtyInUnitNet,BalQtyInUnitFine,GainLossNet,GainLossGRoss,GainLossFine,EstimatedFine,otherCharges,PaidAmount) values"
						+ " (51,1,1,1,'2026-03-25',801,'GI',1,1,1,2,1,1,100,2,'','',1,10,10,9.16,1,22,0,0,0,1,10,9.16,0,0,0,0,0,0),"
						+ " (52,1,1,1,'2026-04-05',802,'GI',2,1,1,2,1,1,100,2,'','',2,20,20,18.32,1,22,0,0,0,1,5,4.58,0,0,0,0,0,0),"
						+ " (53,1,1,1,'2026-04-20',803,'GR',1,1,1,1,1,1,100,2,'','',1,15.5,15,13.74,1,22,0.2,0.1,500,0,0,0,0,0,0,0,0,0),"
						+ " (54,1,1,1,'2026-04-10',804,'GI',3,1,1,2,1,2,100,3,'','',1,5,5,4.58,1,22,0,0,0,1,5,4.58,0,0,0,0,0,0),"
						+ " (55,1,1,1,'2026-04-05',802,'GI',2,2,1,2,1,1,300,2,'','',3,0.5,0.5,0,0,0,0,0,0,3,0.5,0,0,0,0,0,0,0)",
				"insert into subcontractor_issue_receipt_sub (DocumentDate,IssueRecOwnCode,AttributeCode,FinYearCode,TenantCode,CompCode,AttributeValue)"
						+ " values ('2026-03-25',51,5,1,1,1,'16')",
				"insert into order_main (OwnCode,TenantCode,CompCode,DocumentDate,VoucherSeries,VoucherNo,DocumentOwnCode,OrderType,LocationCode,"
						+ "PersonCode,OperationDateTime) values (1,1,1,'2026-04-10','CO',1,501,2,2,1,now()),(2,1,1,'2026-05-02','CO',2,502,2,3,2,now())",
				"insert into order_item (OwnCode,OrderMainOwnCode,EntryClubPosition,ItemCode,LocationCode,QtyInPacking,QtyInUnitGross,QtyInUnitNet,"
						+ "CompCode,TenantCode,BarCode) values (11,1,1,100,2,1,10,9.5,1,1,'B11'),(12,2,1,100,3,1,5,4,1,1,'B12')",
				"insert into order_item_tracking (OwnCode,TenantCode,CompCode,DocumentDate,VoucherSeries,VoucherNo,DocumentOwnCode,QtyInUnitGross,"
						+ "QtyInUnitNet,SubcontractorCode,orderMainOwnCode,OrderItemOwnCode,voucherTypeCode,BalQtyInPacking,OrderTrackingReferenceCode) values"
						+ " (71,1,1,'2026-04-10','CO',1,501,10,9.5,0,1,11,4,0,0),(72,1,1,'2026-04-12','GI',5,805,10,9.5,1,1,11,21,1,71),"
						+ " (73,1,1,'2026-05-02','CO',2,502,5,4,0,2,12,4,1,0)",
				"insert into tracking_schedule (OwnCode,TrackingOwnCode,DeliveryDate) values (1,71,'2026-05-10'),(2,73,'2026-05-20')",
				"insert into scm_item_attributes (TenantCode,CompCode,MasterCode,Name) values (1,1,5,'Size')",
				"insert into order_item_sub (OrderItemOwnCode,AttributeCode,Type,AttributeValue) values (11,5,0,'16'),(12,5,0,'18')");
	}

	/**
	 * Fills the defaults, then lays the alternating key/value arguments over them, so a later pair
	 * replaces a default, as fromDate 06/04/2026 does. An odd argument count throws an
	 * ArrayIndexOutOfBoundsException on the last key.
	 */
	private static Map<String, Object> request(Object... keysAndValues) {
		Map<String, Object> map = new HashMap<>();
		map.put("fromDate", "01/04/2026");
		map.put("toDate", "30/04/2026");
		map.put("productGroup", 10);
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	@Test
	public void goldSmithRegister() {
		GenerateGoldSmithRegisterReport service = bean(GenerateGoldSmithRegisterReport.class);
		// With report type 12, one row per goldsmith comes back, each with opening, movement and
		// closing columns.
		List<Map<String, Object>> summary = service.getGoldSmithRegisterReport(request("accountBalance", 1), 12, new ArrayList<>());
		assertEquals(2, summary.size());
		Map<String, Object> ravi = summary.get(0);
		assertEquals("Ravi Goldsmith", ravi.get("goldSmith"));
		assertNum("10", ravi.get("opnNet"));
		assertNum("20", ravi.get("issueNet"));
		assertNum("15", ravi.get("receiptNet"));
		// Traced for goldsmith 1. Opening net 10 is GI-1 of 25/03, before the range; then 20
		// issued on GI-2 and 15 received on GR-1. Closing net is 10 + 20 - 15 - 0.1 tut - 0.2
		// wastage = 14.7, and closing fine is 9.16 + 18.32 - 13.74 = 13.74.
		assertNum("14.7", ravi.get("closingNet"));
		assertNum("13.74", ravi.get("closingFine"));
		// Pieces are 1 + 2 - 1 = 2, and the diamond net is the 0.5 of item 300 on GI-2's second
		// line.
		assertNum("2", ravi.get("closingPcs"));
		assertNum("0.5", ravi.get("closingDiaNet"));
		// Location 3 holds only goldsmith 2's issue of 5 g, so one row comes back with closing net
		// 5.
		List<Map<String, Object>> branch3 = service.getGoldSmithRegisterReport(request("locationCode", 3), 12, new ArrayList<>());
		assertEquals(1, branch3.size());
		assertNum("5", branch3.get(0).get("closingNet"));

		// Ravi's documents: opening balance first, then each document with its tut and wastage lines
		List<Map<String, Object>> details = service.getGoldSmithRegisterReport(
				request("subcontractorCode", 1, "groupBy", 1, "accountBalance", 2), 13, new ArrayList<>());
		// Detail mode gives the opening row plus GI-2 and GR-1. The conversion with true splits
		// GR-1's tut and wastage into lines of their own, 5 in all; with false it gives 4.
		assertEquals(3, details.size());
		assertEquals("Opening Balance", details.get(0).get("particular"));
		assertNum("10", details.get(0).get("issueNet"));
		List<Map<String, Object>> lines = service.convertResultDetailsReportFormat(details, true);
		assertEquals(5, lines.size());
		assertEquals("Opening Balance", lines.get(0).get("particular"));
		assertEquals("GI-2", lines.get(1).get("docNo"));
		assertNum("0.5", lines.get(1).get("issueDiaNetWt"));
		assertEquals("Receipt Ornament", lines.get(2).get("particular"));
		assertNum("500", lines.get(2).get("credit"));
		assertEquals("Tut", lines.get(3).get("particular"));
		assertNum("0.1", lines.get(3).get("receiptNet"));
		assertEquals("Wastage", lines.get(4).get("particular"));
		assertEquals(4, service.convertResultDetailsReportFormat(service.getGoldSmithRegisterReport(
				request("subcontractorCode", 1, "groupBy", 1, "accountBalance", 2), 13, new ArrayList<>()), false).size());
		// from 06/04 the opening holds 3 metal pieces and, of every item, the 3 diamonds too
		Map<String, Object> opening = service.getGoldSmithRegisterReport(
				request("subcontractorCode", 1, "groupBy", 1, "accountBalance", 2, "fromDate", "06/04/2026"), 13, new ArrayList<>()).get(0);
		assertNum("3", opening.get("issuePcs"));
		// issuePcs 3 is GI-1's 1 plus GI-2's 2 metal pieces; issuePcs1 adds the 3 diamond pieces
		// of GI-2's second line, for 6.
		assertNum("6", opening.get("issuePcs1"));
	}

	@Test
	public void pendingOrdersWithGoldsmith() {
		PendingOrdersWithGoldsmithReport service = bean(PendingOrdersWithGoldsmithReport.class);
		// Type 1 lists only CO-1, which was issued through tracking row 72 (voucher type 21,
		// goldsmith 1, referring to 71). A Total row follows, then a last row naming the attribute
		// columns in lower case. The delivery date comes from schedule 1 of row 71.
		List<Map<String, Object>> withGoldsmith = service.getPendingOrderWithGoldSmith(
				request("locationCode", 0, "attributeList", new ArrayList<>(Arrays.asList("Size"))), 1);
		assertEquals(3, withGoldsmith.size());
		assertEquals("CO-1", withGoldsmith.get(0).get("orderNo"));
		assertEquals("Ravi Goldsmith", withGoldsmith.get(0).get("goldSmithName"));
		assertEquals("16", withGoldsmith.get(0).get("size"));
		assertEquals(LocalDate.of(2026, 5, 10), withGoldsmith.get(0).get("deliveryDate"));
		assertEquals("Total", withGoldsmith.get(1).get("orderNo"));
		assertEquals(Arrays.asList("size"), withGoldsmith.get(2).get("dynamicColumn"));

		List<Map<String, Object>> toDeliver = service.getPendingOrderWithGoldSmith(request("locationCode", 0), 2);
		// Type 2 gives each order line with its quantity and where it stands. orderWt 13.5 on the
		// third row is the two order items' net, 9.5 + 4.
		assertEquals("1.000 - Issued to Ravi Goldsmith", toDeliver.get(0).get("remark").toString());
		assertEquals("1.000 - Pending(No Process)", toDeliver.get(1).get("remark").toString());
		assertNum("13.5", toDeliver.get(2).get("orderWt"));
		Map<String, Object> everyGroup = request("locationCode", 0);
		everyGroup.remove("productGroup");
		// Without the product group the row count stays the same, so group 10 already covers every
		// seeded item.
		assertEquals(toDeliver.size(), service.getPendingOrderWithGoldSmith(everyGroup, 2).size());

		// Type 10 at location 3 starts with CO-2, which was never issued. Location 2 holds only
		// CO-1, which was issued, so it comes back empty.
		List<Map<String, Object>> notDelivered = service.getPendingOrderWithGoldSmith(request("locationCode", 3), 10);
		assertEquals("CO-2", notDelivered.get(0).get("orderNo"));
		assertEquals(3, notDelivered.size());
		assertTrue(service.getPendingOrderWithGoldSmith(request("locationCode", 2), 10).isEmpty());

		// Type 11 returns four rows for the range, with GI-2 first and goldsmith 2's issue third.
		List<Map<String, Object>> day = service.getPendingOrderWithGoldSmith(request("locationCode", 0), 11);
		assertEquals(4, day.size());
		assertEquals("GI-2", day.get(0).get("particular"));
		assertEquals("Sita Works", day.get(2).get("goldSmith"));
	}

	@Test
	public void attributeJoinsAndDateFields() {
		CustomerOrderNotDeliveredToGoldSmithReport service = bean(CustomerOrderNotDeliveredToGoldSmithReport.class);
		// Size resolves through scm_item_attributes to code 5. The builder returns the join on
		// OrderItemSub and a COALESCE column aliased in lower case; an unknown name returns no
		// pieces at all.
		List<StringBuilder> join = service.getAttributeJoinString(Arrays.asList("Size"));
		assertEquals(" LEFT JOIN OrderItemSub f0  ON f0.id.orderItemOwnCode  = a.ownCode AND f0.id.attributeCode=5", join.get(0).toString());
		assertEquals(" ,COALESCE(f0.attributeValue,'') as size", join.get(1).toString());
		assertTrue(service.getAttributeJoinString(Arrays.asList("Colour")).isEmpty());

		Map<String, Object> row = new HashMap<>();
		row.put("deliveryDate", "2026-05-10");
		row.put("issueDate", null);
		row.put("date", "2026-04-10");
		row.put("billDate", "");
		// yyyy-MM-dd strings become LocalDate, while null and empty values both come out as an
		// empty string.
		service.checkDateFields(row);
		assertEquals(LocalDate.of(2026, 5, 10), row.get("deliveryDate"));
		assertEquals("", row.get("issueDate"));
		assertEquals(LocalDate.of(2026, 4, 10), row.get("date"));
		assertEquals("", row.get("billDate"));
	}

	@Test
	public void yearEndCarriesPendingGoldsmithIssuesForward() {
		ScmYearEndService service = bean(ScmYearEndService.class);
		// Counts the year-2 rows tagged YEAR END, which are the issues carried forward.
		String carried = "select QtyInUnitNet from subcontractor_issue_receipt where FinYearCode = 2 and Tag = 'YEAR END'";
		service.scmYearEndProcedure(2025, 2026, 1, 2, "");
		// only GI-1 was issued by 31/03/2026 and is still pending
		assertEquals(1, rows(carried).size());
		assertNum("10", value(carried));
		// The carried row keeps source DocumentOwnCode 801 and fine balance 9.16. Its size
		// attribute 16 is copied under the new row's OwnCode.
		Map<String, Object> row = rows("select * from subcontractor_issue_receipt where FinYearCode = 2").get(0);
		assertEquals(801L, ((Number) row.get("DocumentOwnCode")).longValue());
		assertNum("9.16", row.get("BalQtyInUnitFine"));
		assertEquals("16", value("select AttributeValue from subcontractor_issue_receipt_sub where FinYearCode = 2 and IssueRecOwnCode = "
				+ row.get("OwnCode")));

		// Running again with the same arguments still leaves a single carried row.
		service.scmYearEndProcedure(2025, 2026, 1, 2, "");
		assertEquals(1, rows(carried).size());
		// a receipt booked late in the old year: the year end done again carries what is left
		sql("update subcontractor_issue_receipt set BalQtyInUnitNet = 4, BalQtyInUnitFine = 3.66 where OwnCode = 51");
		service.scmYearEndProcedure(2025, 2026, 3, 2, "");
		assertEquals(1, rows(carried).size());
		assertNum("4", value(carried));
		// The attribute copy is replaced too, not doubled.
		assertEquals(1, rows("select * from subcontractor_issue_receipt_sub where FinYearCode = 2").size());
		// next year end: what year 2 still holds goes on (year 1's rows are not carried twice)
		service.scmYearEndProcedure(2026, 2027, 1, 3, "");
		assertEquals(1, rows("select * from subcontractor_issue_receipt where FinYearCode = 3").size());
		// a database that does not exist: the procedure refuses and says so, nothing is carried
		assertThrows(AcmeException.class, () -> service.scmYearEndProcedure(2027, 2028, 1, 4, "no_such_database"));
		assertEquals(0, rows("select * from subcontractor_issue_receipt where FinYearCode = 4").size());
	}
}

/*
 * Checks order-report services against three fixed orders that are written straight into the order
 * tables before each test, so every assertion can be traced back to those rows. The @Before method
 * loads the shared masters, then clears and refills order_main, order_item, the metal advances,
 * item tracking and delivery schedules. Each test takes a service bean, calls it with date windows
 * or request maps, and compares the returned rows by position. The order-wise pending report must
 * first have its rows written under a run key before they can be counted, paged or read back.
 */
package com.acme.scm.service.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.acme.common.service.model.ScmInventoryItemDetailsModel;
import com.acme.scm.service.graphAndCharts.SCMgraphAndChartService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * Order reports on three orders: CO-1 (Asha, counter 2, 10 g gold ring; advance 1000 on 20/03, 5 g metal on 12/04,
 * bill on 20/04 taking 2 g and 300), CO-2 (Bala, branch 3, gold ring 5 g and silver chain 50 g; advance 2000 on
 * 03/05) and repair order RO-3 (Bala, counter 2; advance 100 on 16/04).
 */
public class OrderReportsTest extends ReportsTestBase {

	/**
	 * Fixed 2026 dates bound the report windows: APRIL_1 to APRIL_30 leaves out CO-2, dated 02/05,
	 * while MAY_31 takes it in.
	 */
	private static final LocalDate APRIL_1 = LocalDate.of(2026, 4, 1), APRIL_30 = LocalDate.of(2026, 4, 30),
			MAY_31 = LocalDate.of(2026, 5, 31);

	@Before
	public void orders() {
		masters();
		// Every order table is emptied first so that rows from another test cannot add to the
		// totals. OwnCode values link the tables: items and metal advances point to order_main
		// through OrderMainOwnCode, and schedules point to tracking rows 71 and 73 through
		// TrackingOwnCode.
		sql("delete from order_main", "delete from order_item", "delete from order_metal_advance", "delete from customer_order_details",
				"delete from order_item_tracking", "delete from tracking_schedule",
				"insert into order_main (OwnCode,TenantCode,CompCode,DocumentDate,VoucherSeries,VoucherNo,DocumentOwnCode,OrderType,"
						+ "LocationCode,PersonCode,ItemType,OperationDateTime) values (1,1,1,'2026-04-10','CO',1,501,2,2,1,1,now()),"
						+ " (2,1,1,'2026-05-02','CO',2,502,2,3,2,1,now()),(3,1,1,'2026-04-15','RO',3,503,3,2,2,1,now())",
				"insert into order_item (OwnCode,OrderMainOwnCode,EntryClubPosition,ItemCode,TransactionType,LocationCode,QtyInPacking,"
						+ "QtyInUnitGross,QtyInUnitNet,PurityCode,CompCode,TenantCode,BarCode) values (11,1,1,100,1,2,1,10,9.5,1,1,1,'B11'),"
						+ " (12,2,1,100,1,3,1,5,4,1,1,1,'B12'),(13,2,1,200,1,3,1,50,50,1,1,1,'B13'),(14,3,1,100,1,2,1,3,3,1,1,1,'B14')",
				"insert into order_metal_advance (OwnCode,OrderMainOwnCode,TenantCode,CompCode,DocumentDate,VoucherSeries,VoucherNo,"
						+ "DocumentOwnCode,TransactionType,Metal,Advance,FineWt,VoucherTypeCode) values"
						+ " (21,1,1,1,'2026-03-20','MA',1,601,1,0,1000,0,4),(22,1,1,1,'2026-04-12','MA',2,602,1,5,0,4.58,19),"
						+ " (23,1,1,1,'2026-04-20','SB',3,603,2,2,300,1.83,5),(24,2,1,1,'2026-05-03','MA',4,604,1,0,2000,0,17),"
						+ " (25,3,1,1,'2026-04-16','MA',5,605,1,0,100,0,4)",
				"insert into order_item_tracking (OwnCode,TenantCode,CompCode,DocumentDate,orderMainOwnCode,OrderItemOwnCode,voucherTypeCode,"
						+ "BalQtyInPacking) values (71,1,1,'2026-04-10',1,11,4,1),(73,1,1,'2026-05-02',2,12,4,1)",
				"insert into tracking_schedule (OwnCode,TrackingOwnCode,DeliveryDate) values (1,71,'2026-05-10'),(2,73,'1900-01-01')");
	}

	@Test
	public void branchwiseGroupwiseOrders() {
		BranchwiseGroupwiseOrderService service = bean(BranchwiseGroupwiseOrderService.class);
		// The window runs to 31/05, so CO-2 is included, and its 50 g item shows up as the third
		// row, Silver, after the two gold rows of the two branches.
		List<Map<String, Object>> fine = service.getOrderList(APRIL_1, MAY_31, Arrays.asList(10, 11, 20), 1);
		assertEquals(3, fine.size());
		assertEquals("Head Branch", fine.get(0).get("location"));
		assertEquals("Gold", fine.get(0).get("ProductGroup"));
		assertNum("9.16", fine.get(0).get("custOrder"));
		assertNum("4.58", fine.get(1).get("custOrder"));
		assertEquals("Silver", fine.get(2).get("ProductGroup"));
		assertNum("45.8", fine.get(2).get("custOrder"));
		// With 2 as the last argument, the single April row carries 9.5, the QtyInUnitNet of
		// CO-1's ring, rather than its 10 g gross.
		List<Map<String, Object>> net = service.getOrderList(APRIL_1, APRIL_30, Arrays.asList(10, 11), 2);
		assertEquals(1, net.size());
		assertNum("9.5", net.get(0).get("custOrder"));
	}

	/**
	 * Builds the request with dates as dd/MM/yyyy strings, item type 1 and location 0, then reads
	 * the extra arguments as alternating key and value. An odd count reads past the array, and a
	 * key that is not a String fails the cast.
	 */
	private static Map<String, Object> request(int metalAdvanceFlag, Object... more) {
		Map<String, Object> map = new HashMap<>();
		map.put("fromDate", "01/04/2026");
		map.put("toDate", "31/05/2026");
		map.put("asOnDate", "30/04/2026");
		map.put("itemType", 1);
		map.put("locationCode", 0);
		map.put("metalAdvanceFlag", metalAdvanceFlag);
		for (int i = 0; i < more.length; i += 2) {
			map.put((String) more[i], more[i + 1]);
		}
		return map;
	}

	@Test
	public void customerOrderMetalAdvanceReports() {
		CustomerOrderMetalAdvanceReports service = bean(CustomerOrderMetalAdvanceReports.class);
		// order register: customer orders of the period with their metal, advance and bill
		List<Map<String, Object>> register = service.customerOrderMetalAdvanceReports(request(3), 3);
		assertEquals(2, register.size());
		Map<String, Object> co1 = register.get(0);
		assertEquals("CO-1", co1.get("orderNo"));
		assertEquals("Head Branch", co1.get("branch"));
		assertNum("9.5", co1.get("orderWt"));
		assertNum("5", co1.get("metalReceipt"));
		assertNum("2", co1.get("metalIssue"));
		assertNum("700", co1.get("advance"));
		assertNum("2000", register.get(1).get("advance"));

		// order-wise pending metal and advance: the run's rows are written first, then read and counted
		service.getPageResultOrderWisePendingMetalAndAdvancesReport(3, APRIL_1, MAY_31, 1, new ArrayList<>(), 1, 4711L, 0);
		assertEquals(2L, service.getCountOrderWisePendingMetalAndAdvancesReport(4711L, new HashMap<>()));
		assertEquals(0L, service.getCountOrderWisePendingMetalAndAdvancesReport(4712L, new HashMap<>()));
		// Passing tempVar 4711 makes report 4 read that run back. CO-1 closes at 700 advance, 5 −
		// 2 = 3 g net and 4.58 − 1.83 = 2.75 g fine. The Totals row adds CO-2's 2000 to give 2700.
		List<Map<String, Object>> pending = service.customerOrderMetalAdvanceReports(request(3, "tempVar", 4711, "orderType", 1), 4);
		assertEquals(3, pending.size());
		Map<String, Object> first = pending.get(0);
		assertEquals("CO-1", first.get("docNo"));
		assertNum("1000", first.get("opAdvance"));
		assertNum("700", first.get("closingAdvance"));
		assertNum("3", first.get("closingNetWt"));
		assertNum("2.75", first.get("closingFineWt"));
		assertNum("2000", pending.get(1).get("closingAdvance"));
		assertEquals("Totals", pending.get(2).get("docNo"));
		assertNum("2700", pending.get(2).get("closingAdvance"));
		// pages of two rows: the second page starts after the first two
		assertEquals(2, service.getTableResultOfOrderWisePendingMetalAndAdvance(4711L, 1, 2, false, "").size());
		assertEquals(0, service.getTableResultOfOrderWisePendingMetalAndAdvance(4711L, 2, 2, false, "").size());

		// balances on 30/04 of customer and repair orders
		List<Map<String, Object>> asOn = service.customerOrderMetalAdvanceReports(request(3), 5);
		assertEquals(2, asOn.size());
		assertNum("3", asOn.get(0).get("metalBalInNet"));
		assertNum("700", asOn.get(0).get("balanceAdvance"));
		assertEquals("B11", asOn.get(0).get("barCode"));
		assertEquals("RO-3", asOn.get(1).get("docNo"));

		// advance movements of customer orders, totals, then the opening balance
		List<Map<String, Object>> moves = service.customerOrderMetalAdvanceReports(request(2), 6);
		assertEquals(4, moves.size());
		assertEquals("Advance", moves.get(0).get("docType"));
		assertNum("2000", moves.get(0).get("inWard"));
		assertEquals("Advance Adjusted", moves.get(1).get("docType"));
		assertEquals("totals", moves.get(2).get("number"));
		assertNum("300", moves.get(2).get("outWard"));
		assertEquals("Opening Balance", moves.get(3).get("customerName"));
		assertNum("1000", moves.get(3).get("inWard"));
	}

	@Test
	public void pendingOrderBalancesByBranchAndCustomer() {
		// By 30/04 this view has a single row, for CO-1's branch, with 3 g and 700. Run to 31/05
		// with 2 as the first argument, it gives two rows.
		List<Map<String, Object>> byBranch = bean(SCMgraphAndChartService.class).getPendingMetalAndAdvancesOnOrderReport(3, APRIL_30, 1);
		assertEquals(1, byBranch.size());
		assertEquals("HB", byBranch.get(0).get("branchName"));
		assertEquals("Head Branch", byBranch.get(0).get("locationName"));
		assertNum("3", byBranch.get(0).get("metalBalInNet"));
		assertNum("700", byBranch.get(0).get("balanceAdvance"));
		assertEquals(2, bean(SCMgraphAndChartService.class).getPendingMetalAndAdvancesOnOrderReport(2, MAY_31, 1).size());

		SavingSchemeReportsService service = bean(SavingSchemeReportsService.class);
		// Person 1 owns only CO-1, so its balance on 30/04 is 1000 − 300 = 700. Person 2's 100
		// comes from RO-3 alone, because CO-2 is dated 02/05. With 3 as the second argument and
		// the date 31/05, only CO-2's 2000 remains.
		assertNum("700", service.getCustOrderBalance(1, 0, APRIL_30));
		assertNum("100", service.getCustOrderBalance(2, 0, APRIL_30));
		assertNum("2000", service.getCustOrderBalance(2, 3, MAY_31));
		// The opening balance on 01/04 is the 1000 CO-1 received on 20/03; with 3 in place of 1 as
		// the second argument it is 0.
		assertNum("1000", service.getOpeningBalOfOrderAdv(1, 1, APRIL_1));
		assertNum("0", service.getOpeningBalOfOrderAdv(1, 3, APRIL_1));
	}

	/**
	 * Builds a stock line that carries only its order reference and gross weight; every other
	 * field stays unset.
	 */
	private static ScmInventoryItemDetailsModel stock(long order, String gross) {
		ScmInventoryItemDetailsModel model = new ScmInventoryItemDetailsModel();
		model.setOrderReferenceCode(order);
		model.setQtyInUnitGross(new BigDecimal(gross));
		return model;
	}

	@Test
	public void orderDeliveryStockReports() {
		OrderItemDeliveryStockReportService service = bean(OrderItemDeliveryStockReportService.class);
		Map<String, Object> request = new HashMap<>();
		request.put("itemCode", 100);
		request.put("date", "30/04/2026");
		// Stock for orders 1 and 2 gets its order's number and date and is summed into a Total
		// row, 10.2 + 4.9 = 15.1. The stock for order 9, which has no order_main row, adds no row.
		List<ScmInventoryItemDetailsModel> forItem = service.getOrderDeliveryStockReports(
				new ArrayList<>(Arrays.asList(stock(1, "10.2"), stock(2, "4.9"), stock(9, "1"))), 14, request, false);
		assertEquals(3, forItem.size());
		assertEquals("CO-1", forItem.get(0).getOrderNo());
		assertEquals("2026-04-10", forItem.get(0).getDocDate());
		assertEquals("Total", forItem.get(2).getOrderNo());
		assertNum("15.1", forItem.get(2).getQtyInUnitGross());

		// amount pending on orders open on 30/04: the stock without weight takes the order's
		List<ScmInventoryItemDetailsModel> amounts = service.getOrderDeliveryStockReports(
				new ArrayList<>(Arrays.asList(stock(1, "0"), stock(2, "0"))), 21, request, false);
		assertEquals(1, amounts.size());
		assertEquals("CO-1", amounts.get(0).getOrderNo());
		assertEquals(Integer.valueOf(20), amounts.get(0).getPendingDays());
		assertNum("10", amounts.get(0).getQtyInUnitGross());
		assertEquals(Long.valueOf(1), amounts.get(0).getOwnCode());
		assertNum("700", amounts.get(0).getAdvance());
		// On 30/04 CO-2 is not yet placed, so the pending-amount report for it is empty.
		assertTrue(service.getOrderPendingAmountReport(new ArrayList<>(Arrays.asList(stock(2, "0"))),
				Arrays.asList(2L), 1, request).isEmpty());
		// an order of two items counts its advance once
		request.put("date", "31/05/2026");
		// Once the date is 31/05, CO-2 falls inside it, and the expected advance is 2000, not 4000
		// for its 5 g and 50 g items.
		assertNum("2000", service.getOrderPendingAmountReport(new ArrayList<>(Arrays.asList(stock(2, "0"))),
				Arrays.asList(2L), 1, request).get(0).getAdvance());
	}
}

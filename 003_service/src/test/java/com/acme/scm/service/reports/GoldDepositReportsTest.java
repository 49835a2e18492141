/*
 * Seeds three gold deposits and one return before each test. It then checks the customer metal
 * pending report in its summary, single-deposit detail and per-customer forms, along with the
 * customer order list and the document code lookup. Each expected number follows from the seeded
 * net and fine weights.
 */
package com.acme.scm.service.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.acme.scm.service.model.OrderMultipleInstanceModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * Gold deposits: GD-1 (Asha, 20 g on 01/03/2026, 5 g given back on 10/04 as GR-1), GD-2 (Bala, 10 g on 05/04 at
 * branch 3) and GD-3 (Asha, 1 g on 06/04).
 */
public class GoldDepositReportsTest extends ReportsTestBase {

	@Before
	public void deposits() {
		masters();
		sql("delete from gold_deposite_main", "delete from gold_deposite_details", "delete from saving_scheme_main",
				"insert into gold_deposite_main (OwnCode,CompCode,TenantCode,DocumentDate,DocumentOwnCode,VoucherSeries,VoucherNo,PersonCode,"
						+ "LocationCode,PanNo,MaturityDate) values (1,1,1,'2026-03-01',951,'GD',1,1,2,'','2027-03-01'),"
						+ " (2,1,1,'2026-04-05',952,'GD',2,2,3,'','2027-04-05'),(3,1,1,'2026-04-06',953,'GD',3,1,2,'','2027-04-06')",
				"insert into gold_deposite_details (OwnCode,CompCode,TenantCode,GoldDepositeOrderOwnCode,DocumentDate,DocumentOwnCode,VoucherSeries,"
						+ "VoucherNo,ItemCode,TransactionType,LocationCode,QtyInUnitNet,QtyInUnitFine) values"
						+ " (81,1,1,1,'2026-03-01',951,'GD',1,100,1,2,20,18.32),(82,1,1,1,'2026-04-10',961,'GR',1,100,2,2,5,4.58),"
						+ " (83,1,1,2,'2026-04-05',952,'GD',2,100,1,3,10,9.16),(84,1,1,3,'2026-04-06',953,'GD',3,100,1,2,1,0.916)");
	}

	/**
	 * Keys and values alternate. An odd count throws ArrayIndexOutOfBoundsException, and a key
	 * that is not a String throws ClassCastException.
	 */
	private static Map<String, Object> request(Object... keysAndValues) {
		Map<String, Object> map = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	@Test
	public void customerMetalPendingOrders() {
		CustomerMetalPendingOrdersService service = bean(CustomerMetalPendingOrdersService.class);
		List<Map<String, Object>> summary = service.getCustomerMetalPendingOrder(request("fromDateStr", "01/04/2026",
				"toDateStr", "30/04/2026", "locationCode", 0, "productGroup", 10, "filterChoice", 1));
		assertEquals(4, summary.size());
		Map<String, Object> gd1 = summary.get(0);
		assertEquals("GD-1", gd1.get("orderNo"));
		// GD-1 was deposited before 01/04, so its 20 g counts as opening. The 5 g return falls in
		// April as a receipt, leaving 15 g net and 18.32 - 4.58 = 13.74 g fine.
		assertNum("20", gd1.get("openingNetWt"));
		assertNum("5", gd1.get("receiptNetWt"));
		assertNum("15", gd1.get("closingNetWt"));
		assertNum("13.74", gd1.get("closingFineWt"));
		assertEquals("Total", summary.get(3).get("orderNo"));
		// The closing net total is 15 + 10 + 1 = 26 g.
		assertNum("26", summary.get(3).get("closingNetWt"));
		assertEquals(2, service.getCustomerMetalPendingOrder(request("fromDateStr", "01/04/2026", "toDateStr", "30/04/2026",
				"locationCode", 3, "productGroup", 10, "filterChoice", 2)).size());

		// one deposit's entries, deposits before returns, the totals last
		List<Map<String, Object>> detail = service.getCustomerMetalPendingOrder(request("detailFlag", true, "orderNo", "GD-1"));
		assertEquals(3, detail.size());
		assertEquals("GD-1", detail.get(0).get("voucherNo"));
		assertEquals("GR-1", detail.get(1).get("voucherNo"));
		assertEquals("Total", detail.get(2).get("itemName"));
		// Seen from the deposit's side, the 20 g deposited shows as metalReceipt and the 5 g
		// returned shows as metalissue.
		assertNum("20", detail.get(2).get("metalReceipt"));
		assertNum("5", detail.get(2).get("metalissue"));

		List<Map<String, Object>> asha = service.getCustomerMetalPendingOrder(request("customerCode", 1));
		assertEquals(4, asha.size());
		// Customer 1 holds GD-1 and GD-3, so the rows run GD-1, GD-3, the GR-1 return of type 2,
		// and then the total of 20 + 1 = 21 g received.
		assertEquals("2", asha.get(2).get("transactionType").toString());
		assertNum("21", asha.get(3).get("metalReceipt"));
	}

	@Test
	public void customerMetalOrdersAndDocuments() {
		CustomerMetalPendingOrdersService service = bean(CustomerMetalPendingOrdersService.class);
		@SuppressWarnings("unchecked")
		List<OrderMultipleInstanceModel> orders = (List<OrderMultipleInstanceModel>) service
				.getCustomerMeatlOrders(request("customerCode", 1)).get("multipleInstanceModel");
		assertEquals(2, orders.size());
		assertEquals("GD-1", orders.get(0).getOrderNo());
		// The customer name comes back with the order number appended in brackets.
		assertEquals("Asha Rao [ GD-1 ]", orders.get(0).getCustomerName());
		assertEquals("GD-3", orders.get(1).getOrderNo());
		assertTrue(((List<?>) service.getCustomerMeatlOrders(request("customerCode", 2)).get("multipleInstanceModel")).isEmpty());

		assertEquals(Long.valueOf(951), service.getDocumentOwnCode("GD-1"));
		// GD-1 maps to the DocumentOwnCode 951 seeded for it. An empty order number gives 0 rather
		// than null.
		assertEquals(Long.valueOf(0), service.getDocumentOwnCode(""));
	}
}

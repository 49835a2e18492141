/*
 * Integration tests for the saving scheme reports, balances, lists, charts, KYC and UDR columns.
 * Before each test the masters are reloaded, the four scheme orders with their ledger rows and two
 * post-dated cheques are inserted, and the order tables are emptied so no order advance mixes in.
 * Tests call the services with request maps of dd/MM/yyyy dates. Some reports also write
 * saving_scheme_report_records, which the test reads back after each run and expects to hold only
 * that run's values.
 */
package com.acme.scm.service.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.acme.scm.service.SavingShemeSummaryReportService;
import com.acme.scm.service.graphAndCharts.SCMgraphAndChartService;
import com.acme.scm.service.model.SavingSchemeReportModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

/**
 * Saving scheme reports on four scheme orders: SS-1 (Asha, Gold Plus, counter 2, four installments of 1000 from
 * 05/01/2026, two post-dated cheques), SS-2 (Bala, Gold Plus, branch 3, 2000 on 15/04/2026), SS-3 (Bala, Metal
 * Save, 500 on 01/05/2025, redeemed 20/04/2026) and SS-4 (Bala, Metal Save, 700 on 25/04/2026).
 */
public class SchemeReportsTest extends ReportsTestBase {

	@Before
	public void schemes() {
		masters();
		// Asha pays 1000 on the 5th of January to April. SS-3's receipt (metal 2) and its
		// redemption SR-7 (transaction type 2, order complete) close it. SS-4 carries metal 0.1
		// and no advance. The cheques fall on 05/05 and 05/06.
		sql("delete from saving_scheme_main", "delete from saving_scheme_ledger", "delete from saving_scheme_pdc",
				"delete from saving_scheme_report_records", "delete from order_main", "delete from order_metal_advance",
				"insert into saving_scheme_main (OwnCode,TenantCode,CompCode,DocumentDate,VoucherSeries,VoucherNo,DocumentOwnCode,"
						+ "SchemeCode,LocationCode,PersonCode,SchemeType,CurrentStatus,MaturityDate,EffectiveMaturitydate) values"
						+ " (1,1,1,'2026-01-05','SS',1,701,5,2,1,1,0,'2026-11-05','2026-11-05'),"
						+ " (2,1,1,'2026-04-15','SS',2,702,5,3,2,1,0,'2027-02-15','2027-02-15'),"
						+ " (3,1,1,'2025-05-01','SS',3,703,6,2,2,2,1,'2026-03-01','2026-03-01'),"
						+ " (4,1,1,'2026-04-25','SS',4,704,6,2,2,2,0,'2027-02-25','2027-02-25')",
				"insert into saving_scheme_ledger (OwnCode,SchemeMainOwnCode,TenantCode,CompCode,DocumentDate,VoucherSeries,VoucherNo,"
						+ "DocumentOwnCode,OrderNo,TransactionType,Metal,Advance,InstallmentAmount,installmentNo,VoucherTypeCode,IsOrderComplete) values"
						+ " (31,1,1,1,'2026-01-05','SI',1,701,'SS-1',1,0,1000,1000,1,33,0),(32,1,1,1,'2026-02-05','SI',2,711,'SS-1',1,0,1000,1000,2,33,0),"
						+ " (33,1,1,1,'2026-03-05','SI',3,712,'SS-1',1,0,1000,1000,3,33,0),(34,1,1,1,'2026-04-05','SI',4,713,'SS-1',1,0,1000,1000,4,33,0),"
						+ " (35,2,1,1,'2026-04-15','SI',5,702,'SS-2',1,0,2000,2000,1,33,0),(36,3,1,1,'2025-05-01','SI',6,703,'SS-3',1,2,0,500,1,33,0),"
						+ " (37,3,1,1,'2026-04-20','SR',7,714,'SS-3',2,2,0,500,0,36,1),(38,4,1,1,'2026-04-25','SI',8,704,'SS-4',1,0.1,0,700,1,33,0)",
				"insert into saving_scheme_pdc (OwnCode,TenantCode,CompCode,SchemeMainOwnCode,ChequeNo,ChequeDate,PartyBankName,"
						+ "PartyBankBranchName,Amount,LocationCode,FinalDocNo) values"
						+ " (41,1,1,1,1001,'2026-05-05','SBI','MG Road',1000,2,''),(42,1,1,1,1002,'2026-06-05','SBI','MG Road',1000,2,'')");
	}

	/**
	 * Pairs the arguments into a map; they must come as String keys, each followed by its value.
	 */
	private static Map<String, Object> request(Object... keysAndValues) {
		Map<String, Object> map = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	/**
	 * Runs a report through generateSavingSchemeReports; the third argument is always true here.
	 */
	private List<SavingSchemeReportModel> report(int reportType, Object... request) {
		return bean(SavingSchemeReportsService.class).generateSavingSchemeReports(request(request), reportType, true);
	}

	@Test
	public void savingSchemeReportsReadTheRecordsOfTheProcedure() {
		// defaulters on 30/06/2026: due installments up to that day against those paid
		Map<String, SavingSchemeReportModel> defaulters = report(1, "asOnDate", "30/06/2026").stream()
				.collect(Collectors.toMap(SavingSchemeReportModel::getOrderNo, Function.identity()));
		// The keys are sorted through a TreeSet because the order of a HashMap's keys is not
		// fixed. SS-3 is closed and does not appear.
		assertEquals(Arrays.asList("SS-1", "SS-2", "SS-4"), new ArrayList<>(new java.util.TreeSet<>(defaulters.keySet())));
		SavingSchemeReportModel ss1 = defaulters.get("SS-1");
		assertEquals("Head Branch", ss1.getBranchName());
		// Due dates fall on the joining day: 05/01 to 05/06 gives 6 by 30/06. With 4 paid, 2 ×
		// 1000 = 2000 is due.
		assertEquals(6, ss1.getInstExpected());
		assertEquals(4, ss1.getInstReceived());
		assertNum("2000", ss1.getBalAmount());
		// SS-2: due 15/04, 15/05 and 15/06, so 3 × 2000 = 6000, less 2000 paid = 4000. SS-4: 3 ×
		// 700 = 2100, less 700 paid = 1400.
		assertNum("4000", defaulters.get("SS-2").getBalAmount());
		assertNum("1400", defaulters.get("SS-4").getBalAmount());
		// the run's records: one per scheme order, closed SS-3 with its redemption
		Map<String, Object> ss3 = rows("select * from saving_scheme_report_records where OrderNo = 'SS-3'").get(0);
		// With a single run id this product is the row count: four rows, one for each scheme
		// order.
		assertEquals(4L, number("select count(distinct UniqueId) * count(*) from saving_scheme_report_records"));
		assertEquals(1, ((Number) ss3.get("CurrentStatus")).intValue());
		// The bill number joins the redemption's voucher series and number, SR and 7, and its
		// amount is 500.
		assertEquals("SR-7", ss3.get("BillNo"));
		assertNum("500", ss3.get("BillAmount"));
		assertEquals("Metal Save", ss3.get("SchemeName"));

		// as on 31/03/2026: SS-2 and SS-4 not joined yet, SS-3 still open, SS-1 with three installments
		assertEquals(2, report(5, "asOnDate", "31/03/2026").size());
		Map<String, Object> ss1Then = rows("select * from saving_scheme_report_records where OrderNo = 'SS-1'").get(0);
		assertEquals(3L, ((Number) ss1Then.get("NoOfInst")).longValue());
		assertEquals("05/03/2026", ss1Then.get("LastInstDate"));
		// SS-3 shows status 0 here although its main row holds 1, because its redemption on 20/04
		// is after the as-on date.
		assertEquals(0, number("select CurrentStatus from saving_scheme_report_records where OrderNo = 'SS-3'"));

		// bills in April: the redemption of SS-3
		List<SavingSchemeReportModel> bills = report(6, "fromDate", "01/04/2026", "toDate", "30/04/2026");
		// Report 6 for April finds one bill, the redemption SR-7.
		assertEquals(1, bills.size());
		assertEquals("Saving Scheme Redumption", bills.get(0).getDocType());
		assertEquals("SR-7", bills.get(0).getBillNo());

		// open members without PAN (Asha), with the branch of their location
		List<SavingSchemeReportModel> noPan = report(12, "asOnDate", "30/04/2026", "panAvailable", false);
		// Asha's row holds PAN '0' where Bala's holds a PAN, and only Asha is expected. Her
		// counter 2 reports under its parent, Head Branch.
		assertEquals(1, noPan.size());
		assertEquals("Asha Rao", noPan.get(0).getCustomerName());
		assertEquals("Head Branch", noPan.get(0).getBranchName());

		// post-dated cheques due in May, with the name of the order's scheme
		List<SavingSchemeReportModel> cheques = report(14, "fromDate", "01/05/2026", "toDate", "31/05/2026");
		// Only cheque 1001 of 05/05 falls in May. Its scheme name is taken from SS-1's scheme 5.
		assertEquals(1, cheques.size());
		assertEquals("Gold Plus", cheques.get(0).getSchemeName());
		assertEquals("05/05/2026", cheques.get(0).getChequeDate());

		// gold schemes by month of maturity (SS-4 is a silver scheme)
		List<SavingSchemeReportModel> maturity = report(9, "asOnDate", "30/06/2026", "itemType", 1);
		// Item type 1 keeps the gold schemes SS-1 and SS-2. The first row has no advance total;
		// the month rows follow.
		assertNull(maturity.get(0).getTotalAdvance());
		assertEquals("November-2026", maturity.get(1).getOrderNo());
		// SS-1 matures 05/11/2026 with four installments of 1000 paid, so 4000.
		assertNum("4000", maturity.get(1).getTotalAdvance());
		assertEquals("February-2027", maturity.get(2).getOrderNo());
		assertEquals(3, maturity.size());
	}

	@Test
	public void savingSchemeBalancesAndLists() {
		SavingSchemeReportsService service = bean(SavingSchemeReportsService.class);
		LocalDate april30 = LocalDate.of(2026, 4, 30);
		// Asha's four installments by 30/04 give 4000. With 3 the result is 0, since SS-1 is at
		// counter 2 of branch 1.
		assertNum("4000", service.getSavingSchemBal(1, 0, april30));
		assertNum("0", service.getSavingSchemBal(1, 3, april30));
		// Before 01/04 Asha paid January to March, 3000. Bala's SS-2 starts on 15/04, so his
		// opening is 0.
		assertNum("3000", service.getOpeningBalOfSavingScheme(1, 1, LocalDate.of(2026, 4, 1)));
		assertNum("0", service.getOpeningBalOfSavingScheme(2, 3, LocalDate.of(2026, 4, 1)));
		// Counted from 05/01, the dates 05/01, 05/02, 05/03 and 05/04 fall by 30/04, giving 4.
		assertEquals(4, service.getExpectedInstDateList(LocalDate.of(2026, 1, 5), 5, april30));

		List<Map<String, Object>> installments = service.getSavingSchemeDataAsOnDate(
				request("asOnDate", "30/04/2026", "schemeType", 5, "showSchemeType", "1"));
		// Scheme 5 has five ledger rows by 30/04: four for SS-1 and one for SS-2. SS-2's row, at
		// Second Branch, is last.
		assertEquals(5, installments.size());
		assertEquals("Second Branch", installments.get(4).get("branch"));
		assertEquals(1, service.getSavingSchemeDataAsOnDate(
				request("asOnDate", "30/04/2026", "schemeType", 5, "branchCode", 3)).size());

		// SS-3 closed on 20/04 after maturity; Bala joined SS-4 within 30 days
		List<Map<String, Object>> closed = service.getSavingSchemeDatewiseSummaryData(
				request("fromDate", "01/04/2026", "toDate", "30/04/2026", "days", 30));
		// Bala's SS-3 matured 01/03 and closed 20/04. His SS-4, joined 25/04, falls within the 30
		// days, so it counts as one new account of 700.
		assertEquals(1, closed.size());
		assertEquals("Bala Iyer", closed.get(0).get("customername"));
		assertEquals(1, ((Number) closed.get(0).get("maturedclosed")).intValue());
		assertEquals(1L, ((Number) closed.get(0).get("opennewaccount")).longValue());
		assertNum("700", closed.get(0).get("totalamtofrejoiningac"));
	}

	@Test
	public void savingSchemeOrderReports() {
		SavingSchemeOrderReports service = bean(SavingSchemeOrderReports.class);
		// advance received in April on every scheme, opening balance of open schemes last
		List<Map<String, Object>> transactions = service.callSavingSchemeReports(
				request("fromDate", "01/04/2026", "toDate", "30/04/2026", "schemeType", 0, "metalAdvanceFlag", 1), 7);
		// April advances: 1000 for SS-1 on 05/04 and 2000 for SS-2 on 15/04, then totals of 3000
		// and SS-1's January to March opening of 3000. SS-3 and SS-4 have no advance.
		assertEquals(4, transactions.size());
		assertEquals("Totals", transactions.get(2).get("number"));
		assertNum("3000", transactions.get(2).get("inWard"));
		assertEquals("Opening Balance", transactions.get(3).get("customerName"));
		assertNum("3000", transactions.get(3).get("inWard"));

		List<Map<String, Object>> pending = service.callSavingSchemeReports(
				request("fromDate", "01/04/2026", "toDate", "30/04/2026", "schemeType", 5, "schemeStatus", 2), 8);
		// The first row is SS-1: 3000 opening and 4000 closing, after the April installment.
		assertEquals(2, pending.size());
		assertNum("3000", pending.get(0).get("opeAmount"));
		assertNum("4000", pending.get(0).get("closingAmount"));

		List<Map<String, Object>> balances = service.callSavingSchemeReports(
				request("toDate", "30/04/2026", "schemeType", 0, "metalAdvanceFlag", 1, "locationCode", 1), 9);
		// The totals row is last. 4000 is SS-1's installments. The 0.1 is SS-4's metal, while
		// SS-3's 2 in and 2 out cancel.
		assertEquals("Totals", balances.get(balances.size() - 1).get("docNo"));
		assertNum("4000", balances.get(balances.size() - 1).get("balanceAdvance"));
		assertNum("0.1", balances.get(balances.size() - 1).get("balanceNetWt"));
	}

	@Test
	public void schemeSummaryAndCharts() {
		List<Map<String, Object>> summary = bean(SavingShemeSummaryReportService.class).getSavingSchemeSummaryData(
				request("fromDate", "01/04/2026", "toDate", "30/04/2026"));
		Map<Object, Map<String, Object>> byScheme = summary.stream()
				.collect(Collectors.toMap(m -> m.get("schemeName"), Function.identity()));
		// The counts are compared as Long objects, so the service must return Long. Gold Plus
		// keeps SS-1 and SS-2 open; Metal Save keeps SS-4, and SR-7 is its single bill.
		assertEquals(2L, byScheme.get("Gold Plus").get("closingScheme"));
		assertEquals(1L, byScheme.get("Metal Save").get("closingScheme"));
		assertEquals(1L, ((Number) byScheme.get("Metal Save").get("schemeBillCount")).longValue());

		SCMgraphAndChartService charts = bean(SCMgraphAndChartService.class);
		List<Map<String, Object>> daily = charts.getBranchwiseDailyNewShcemeInfo(LocalDate.of(2026, 4, 15));
		assertEquals(1, daily.size());
		assertEquals("Second Branch", daily.get(0).get("branchName"));
		// SS-2 is the only scheme joined on 15/04, so its branch holds 100% of the day's 2000.
		assertNum("2000", daily.get(0).get("newSchemeAmount"));
		assertNum("100", daily.get(0).get("newSchemeAmountPercentage"));

		List<Map<String, Object>> status = charts.getSchemeStatusInfo(LocalDate.of(2026, 4, 20), 1);
		assertEquals("Completed Scheme", status.get(0).get("status"));
		assertEquals(1L, status.get(0).get("cntTotal"));
		assertNum("500", status.get(2).get("amtTotal"));
		// The test expects an empty list for 21/04 with 0.
		assertTrue(charts.getSchemeStatusInfo(LocalDate.of(2026, 4, 21), 0).isEmpty());
	}

	@Test
	public void customerKycAdvancesAndDocuments() {
		CustomerMetalPendingOrdersService service = bean(CustomerMetalPendingOrdersService.class);
		List<Map<String, Object>> kyc = service.getCustomerKycPendingReport(request("schemeType", 5));
		assertEquals(2, kyc.size());
		// The document number is formatted with spaces, "SS - 1". Asha has 4000 paid in
		// installments of 1000.
		Map<String, Object> asha = kyc.stream().filter(m -> "SS - 1".equals(m.get("docNo"))).findFirst().get();
		assertNum("4000", asha.get("balAmt"));
		assertNum("1000", asha.get("installAmt"));
		assertEquals(1, service.getCustomerKycPendingReport(request("schemeType", 5, "locationCode", 3)).size());

		// Adds one order with a 250 advance on 12/04 under document 602, so the advance list mixes
		// orders and schemes.
		sql("insert into order_main (OwnCode,TenantCode,CompCode,DocumentDate,VoucherSeries,VoucherNo,OrderType,LocationCode,PersonCode,OperationDateTime)"
				+ " values (1,1,1,'2026-04-10','CO',1,2,2,1,now())",
				"insert into order_metal_advance (OwnCode,OrderMainOwnCode,TenantCode,CompCode,DocumentDate,DocumentOwnCode,TransactionType,Advance)"
						+ " values (21,1,1,1,'2026-04-12',602,1,250)");
		LocalDate from = LocalDate.of(2026, 4, 1), to = LocalDate.of(2026, 4, 30);
		List<Map<String, Object>> all = service.getAdvancedlist(from, to, 0, new ArrayList<>(), 1, Arrays.asList(0L), 0);
		// 1000 (SS-1, 05/04) + 2000 (SS-2) + 700 (SS-4) + 250 (order) = 3950. SS-3's 500
		// redemption is not counted.
		assertNum("3950", all.get(0).get("amount"));
		assertEquals("ORDER RECEIVED", all.get(0).get("productGroup"));
		List<Map<String, Object>> cashier = service.getAdvancedlist(from, to, 1, new ArrayList<>(), 0, Arrays.asList(713L, 602L), 1);
		// Only documents 713 (SS-1's April installment) and 602 (the order advance) are kept: 1000
		// + 250. An empty document list gives an empty result.
		assertNum("1250", cashier.get(0).get("amount"));
		assertTrue(service.getAdvancedlist(from, to, 1, new ArrayList<>(), 0, Collections.emptyList(), 1).isEmpty());

		assertEquals(Long.valueOf(702), service.getDocumentOwnCode("SS-2"));
		// An unknown order number gives 0 rather than null.
		assertEquals(Long.valueOf(0), service.getDocumentOwnCode("SS-99"));
	}

	@Test
	public void udrSavingSchemeAndOrderColumns() {
		UdrScmService service = bean(UdrScmService.class);
		List<Map<String, Object>> columns = new ArrayList<>();
		columns.add(request("subCriteriaCode3", 9168, "columnName", "joinDate"));
		columns.add(request("subCriteriaCode3", 9180, "columnName", "branch"));
		// Each column map pairs a sub-criteria code with the key under which the value is
		// returned. Document 702 gives SS-2's one row, and the join date comes back as a
		// LocalDate.
		Map<String, Object> details = service.getSavingSchemeAndOrderDetails(702L, true, true, false, columns, 10, "");
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> scheme = (List<Map<String, Object>>) details.get("savingSchemeFields");
		assertEquals(1, scheme.size());
		assertEquals("Second Branch", scheme.get(0).get("branch"));
		assertEquals(LocalDate.of(2026, 4, 15), scheme.get(0).get("joinDate"));
		assertTrue(service.getSavingSchemeAndOrderDetails(702L, true, false, true, columns, 10, "").isEmpty());

		// A name containing a space and a semicolon is expected to make the call throw
		// IllegalArgumentException before any query uses it.
		columns.add(request("subCriteriaCode3", 9170, "columnName", "maturity date; drop"));
		try {
			service.getSavingSchemeAndOrderDetails(702L, true, true, false, columns, 10, "");
			org.junit.Assert.fail("a column name that is no identifier is refused");
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("Invalid column name"));
		}
	}
}

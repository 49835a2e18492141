/*
 * Checks the goldsmith issue and receipt lookups, the labour payment flags, the running-balance
 * register, the pending list and the trading and weight ledgers against one month of vouchers.
 * Before each test, goldsmithMonth resets the shared masters and inserts four rows for
 * subcontractor 7 through entry, plus a reference that links the receipt to the first issue. Every
 * figure asserted below traces back to those rows and to the dates chosen around them.
 */
package com.acme.scm.service.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.acme.common.data.model.RequestData;
import com.acme.scm.service.GoldSmithIssueReceiptService;
import com.acme.scm.service.PendingItemsWithGoldsmithService;
import com.acme.scm.service.ScmAccountsTradingService;
import com.acme.scm.service.ScmGoldSmithreportService;
import com.acme.scm.service.ScmGoldsmithAccPostingService;
import com.acme.scm.service.ScmServiceTestBase;
import com.acme.scm.service.SubContractorRegiWithRunningBalService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * Goldsmith 7 in April 2026 (year from 1 April): gold issue GI-3 on the 5th (10 g, fine 9, alloy 0.5, with 2.5 ct of
 * diamonds clubbed), receipt GR-4 on the 20th against it (6 g, fine 5.4, wastage 0.2, labour 300 + wastage 50), gold
 * issue GI-5 on the 25th (3 g).
 */
public class GoldsmithReportsTest extends ScmServiceTestBase {

	/**
	 * Builds one insert for subcontractor_issue_receipt. Every row gets subcontractor 7, location
	 * 1, purpose 1, voucher master 40, receipt account group 30 and purity '22K'. gross fills both
	 * the gross and net columns, and the balance columns repeat the issued figures. more and
	 * values append extra columns; each must start with a comma and list the same number of items,
	 * or be empty.
	 */
	private static String entry(int ownCode, String date, long doc, String series, int no, int position, int type, int item,
			int pcs, double gross, double fine, String barCode, String more, String values) {
		return "insert into subcontractor_issue_receipt (OwnCode, FinYearCode, TenantCode, CompCode, LocationCode, Purpose,"
				+ " SubContractorCode, DocumentDate, DocumentOwnCode, VoucherSeries, VoucherNo, VoucherMasterCode, EntryClubPosition,"
				+ " TransactionType, ItemCode, QtyInPacking, QtyInUnitGross, QtyInUnitNet, QtyInUnitFine, BalQtyInPacking,"
				+ " BalQtyInUnitGross, BalQtyInUnitNet, BalQtyInUnitFine, BarCode, OrderNo, GainLossNet, GainLossGRoss, GainLossFine,"
				+ " otherCharges, PaidAmount, RecItemAccGroup, ReceiptPurity" + more + ") values (" + ownCode + ", 1, 1, 1, 1, 1, 7, '"
				+ date + "', " + doc + ", '" + series + "', " + no + ", 40, " + position + ", " + type + ", " + item + ", " + pcs
				+ ", " + gross + ", " + gross + ", " + fine + ", " + pcs + ", " + gross + ", " + gross + ", " + fine + ", '" + barCode
				+ "', '', 0, 0, 0, 0, 0, 30, '22K'" + values + ")";
	}

	@Before
	public void goldsmithMonth() {
		SubcontractorIssueReceiptTest.masters(false);
		sql("delete from subcontractor_batch_stock", "delete from location_master",
				"update item_master set GroupCode = 20, AccGroupCode = 30, AccGroupName = 'Gold Acc' where MasterCode = 1",
				"update item_master set AccGroupCode = 31, AccGroupName = 'Diamond Acc' where MasterCode = 2",
				"insert into location_master (TenantCode, CompCode, MasterCode, Name) values (1, 1, 1, 'Main')",
				"insert into subcontractor_batch_stock (OwnCode, TenantCode, CompCode, ItemCode, BatchString, BatchDescription, OrderNo,"
						+ " SubContractorCode) values (1, 1, 1, 2, '', 'VVS', '', 7)",
				entry(1001, "2026-04-05", 100, "GI", 3, 1, 2, 1, 2, 10, 9, "BC1", ", Alloy", ", 0.5"),
				entry(1003, "2026-04-05", 100, "GI", 3, 2, 2, 2, 5, 2.5, 0, "", ", EntryClubCode, BatchCode, LineItemNo", ", 1001, 1, 2"),
				entry(1002, "2026-04-20", 200, "GR", 4, 1, 1, 1, 1, 6, 5.4, "BC2",
						", WastageQty, WastageQtyFine, LabourCharges, WastageAmount, IssueEntryOwnCode", ", 0.2, 0.18, 300, 50, 1001"),
				entry(1004, "2026-04-25", 300, "GI", 5, 1, 2, 1, 1, 3, 2.7, "BC4", "", ""),
				"insert into issue_receipt_references (OwnCode, CompCode, TenantCode, IssueOwnCode, RecOwnCode, FinYearCode, Month,"
						+ " qtyInUnitNet, qtyInUnitFine) values (0, 1, 1, 1001, 1002, 1, 4, 6, 5.4)",
				"delete from " + db("DOCUMENT") + ".voucher_master",
				"insert into " + db("DOCUMENT") + ".voucher_master (TenantCode, CompCode, MasterCode, Name) values (1, 1, 40, 'Goldsmith Voucher')",
				"delete from " + db("COMMON") + ".tenant_firms",
				"insert into " + db("COMMON") + ".tenant_firms (CompCode, TenantCode, FirmName, FromDate) values (1, 1, 'Acme Jewels', '2026-04-01')");
	}

	/**
	 * Reads arguments as key/value pairs. An odd count throws ArrayIndexOutOfBoundsException, a
	 * non-String key throws ClassCastException, and a repeated key keeps its last value.
	 */
	private static Map<String, Object> params(Object... keysAndValues) {
		Map<String, Object> map = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	/**
	 * A missing key gives null and fails with a NullPointerException.
	 */
	private static double number(Map<String, Object> row, String key) {
		return ((Number) row.get(key)).doubleValue();
	}

	@Test
	public void openIssuesAreFoundByBarCodeAndReceiptPurity() {
		GoldSmithIssueReceiptService service = bean(GoldSmithIssueReceiptService.class);
		List<String> messages = new ArrayList<>();
		// BC1 is the bar code of issue row 1001, so its number GI-3 and its own code come back.
		Map<String, Object> issue = service.getGoldSmithIssueRecord(params("barcode", "BC1", "subcontractorCode", 7), messages);
		assertEquals("GI-3", issue.get("issueNo"));
		assertEquals(1001L, issue.get("subcontractorOwnCode"));
		// BC2 belongs to receipt GR-4, so no open issue matches; an empty map is returned and the
		// reason is added to messages.
		assertTrue(service.getGoldSmithIssueRecord(params("barcode", "BC2", "subcontractorCode", 7), messages).isEmpty());
		assertEquals(Arrays.asList("No open entry found for bar code BC2."), messages);

		// Document 100 holds rows 1001 and 1003, but only the BC1 row is expected; the diamond
		// line has an empty bar code.
		List<Map<String, Object>> list = service.getGoldSmithIssueRecordList(100, 7, messages);
		assertEquals(1, list.size());
		assertEquals("BC1", list.get(0).get("barCode"));

		Map<String, Object> records = service.getIssueRecords(params("subcontractorCode", 7, "itemCode", 1, "purpose", 1, "recPurity", "22K",
				"weightType", 2));
		assertEquals("Gold Acc", records.get("itemAccGrp"));
		List<Map<String, Object>> open = (List<Map<String, Object>>) records.get("resultList");
		// GI-3 and GI-5 are expected for item 1. GI-3 comes first with the fine balance of 9 as
		// inserted; the balance column was never lowered for receipt 1002.
		assertEquals(2, open.size());
		assertEquals("GI-3", open.get(0).get("docNo"));
		assertEquals(9, number(open.get(0), "balFineWt"), 0.0001);
	}

	@Test
	public void labourIsMarkedPaidAndUnpaid() {
		ScmGoldsmithAccPostingService service = bean(ScmGoldsmithAccPostingService.class);
		Map<String, Object> period = params("fromDate", "01/04/2026", "toDate", "30/04/2026", "subContractorCode", 7);
		// Over the April period the receipt's labour is marked paid at 300 labour + 50 wastage =
		// 350, while the issue row has no labour and stays at 0.
		assertTrue(service.completeSubContractorTds(period, new ArrayList<>()));
		assertEquals(350, number("select PaidAmount from subcontractor_issue_receipt where OwnCode = 1002"));
		assertEquals(0, number("select PaidAmount from subcontractor_issue_receipt where OwnCode = 1001"));
		// The same period resets the paid amount that was set just above.
		assertTrue(service.updatePaidAmountWithZero(period));
		assertEquals(0, number("select PaidAmount from subcontractor_issue_receipt where OwnCode = 1002"));
	}

	@Test
	public void registerCarriesTheRunningBalance() {
		// The period starts on 10 April, so GI-3 of the 5th, with 10 g and 2.5 ct clubbed, becomes
		// the opening figure.
		List<Map<String, Object>> register = bean(SubContractorRegiWithRunningBalService.class).getSubContractorRegWithRunningBal(
				params("fromDate", "10/04/2026", "toDate", "30/04/2026", "supplierCode", 7, "groupCode", 20, "showTransaction", "1"));
		assertEquals(3, register.size());
		assertEquals(10, number(register.get(0), "openingNetWt"), 0.0001);
		assertEquals(2.5, number(register.get(0), "openingCaratWt"), 0.0001);
		assertEquals("GR-4", register.get(1).get("docNo"));
		// GR-4 receives 6 g: 10 − 6 = 4.
		assertEquals(4, number(register.get(1), "closingNetWt"), 0.0001);
		// GI-5 issues 3 g: 4 + 3 = 7.
		assertEquals(7, number(register.get(2), "closingNetWt"), 0.0001);
		// without a product group: the items of every group
		List<Map<String, Object>> everyGroup = bean(SubContractorRegiWithRunningBalService.class).getSubContractorRegWithRunningBal(
				params("fromDate", "10/04/2026", "toDate", "30/04/2026", "supplierCode", 7, "showTransaction", "1"));
		// The last row still closes at 7 when no product group is passed.
		assertEquals(7, number(everyGroup.get(everyGroup.size() - 1), "closingNetWt"), 0.0001);
	}

	@Test
	public void pendingWithGoldsmithAndDiamondCodes() {
		List<Map<String, Object>> pending = bean(PendingItemsWithGoldsmithService.class)
				.getPendingSamplesWithGoldsmith(params("reportType", 1, "purpose", 1, "subContractorCode", 7));
		// The first pending row carries GI-3's 2 pieces and the 2.5 carats of its clubbed diamond
		// line.
		assertEquals(2, pending.size());
		assertEquals("Ramesh", pending.get(0).get("goldsmith"));
		assertEquals(2.5, number(pending.get(0), "diamondWt"), 0.0001);
		assertEquals(2, number(pending.get(0), "pcs"), 0.0001);

		ScmGoldSmithreportService report = bean(ScmGoldSmithreportService.class);
		// The code joins the batch description VVS with the issue number in brackets.
		List<Map<String, Object>> codes = report.getKaragirWiseCodeDetails(params("itemCode", 2, "supplierCode", 7, "fromDate", "01/04/2026",
				"toDate", "30/04/2026"));
		assertEquals(1, codes.size());
		assertEquals("VVS(GI-3)", codes.get(0).get("code"));
		List<Map<String, Object>> opening = report.getGoldSmithOpeningbalnce(params("supplierCode", 7, "fromDate", "10/04/2026"), Arrays.asList(1L));
		assertEquals(1, opening.size());
		assertEquals(2.5, number(opening.get(0), "openingBal"), 0.0001);
		assertEquals(5, number(opening.get(0), "openBalPcs"), 0.0001);
	}

	@Test
	public void tradingAndWeightLedgers() {
		ScmAccountsTradingService service = bean(ScmAccountsTradingService.class);
		List<Map<String, Object>> trading = service.getIssueReceiptTradingData(
				new RequestData(params("branchCode", 0, "fromDate", "10/04/2026", "toDate", "30/04/2026")), 0);
		assertEquals(1, trading.size());
		// The opening is −10 for the 10 g issued on the 5th. Receipts add and issues subtract, so
		// −10 + 6 − 3 = −7 at the close.
		assertEquals(-10, number(trading.get(0), "opeIssueRecNet"), 0.0001);
		assertEquals(6, number(trading.get(0), "recNet"), 0.0001);
		assertEquals(3, number(trading.get(0), "issueNet"), 0.0001);
		assertEquals(-7, number(trading.get(0), "clsIssueRecNet"), 0.0001);
		// GI-3's 0.5 alloy falls before the period and so counts as opening.
		assertEquals(0.5, number(trading.get(0), "opeAlloy"), 0.0001);

		// Account 30 is item 1's account group, and 20/04 is the date of GR-4.
		Map<String, Object> ledger = params("locationCode", 0, "accountCode", 30, "fromDate", "10/04/2026", "toDate", "30/04/2026",
				"date", "20/04/2026", "identityFlag", "E", "wtType", 3, "accountName", "WastageQty");
		List<Map<String, Object>> daily = service.getDailyWeightWiseLedger(new RequestData(ledger));
		assertEquals(1, daily.size());
		// The debit of 6 is the 6 g received on GR-4.
		assertEquals(6, number(daily.get(0), "drQty3"), 0.0001);
		List<Map<String, Object>> detail = service.getDetailIssueRcptWeightWiseLedger(new RequestData(ledger));
		assertEquals(1, detail.size());
		assertEquals("GR-4", detail.get(0).get("voucherNo"));
		// The voucher master name comes from row 40 inserted in the DOCUMENT schema.
		assertEquals("Goldsmith Voucher", detail.get(0).get("voucherMaster"));
		List<Map<String, Object>> melting = service.getDailyWeightWiseLedgerForMelting(new RequestData(ledger));
		assertEquals(1, melting.size());
		// The melting ledgers show GR-4's 0.2 wastage instead of the 6 g received.
		assertEquals(0.2, number(melting.get(0), "drQty3"), 0.0001);
		List<Map<String, Object>> meltingDetail = service.getDetailIssueRcptWeightWiseLedgerForMelting(new RequestData(ledger));
		assertEquals(0.2, number(meltingDetail.get(0), "drQty3"), 0.0001);

		List<Map<String, Object>> adjusted = service.getIssItemAccGrpListAdjInRec(new RequestData(params("fromDate", "01/04/2026", "toDate", "30/04/2026")));
		assertEquals(1, adjusted.size());
		// Issue account group 30 and weight 6 match the reference row linking issue 1001 to
		// receipt 1002.
		assertEquals(30, ((Number) adjusted.get(0).get("issItemAccGrp")).intValue());
		assertEquals(6, number(adjusted.get(0), "weight"), 0.0001);
		// 1 to 9 April covers GI-3 on the 5th, which gives the 0.5 alloy.
		List<Map<String, Object>> alloy = service.getOpeningAlloy(new RequestData(params("fromDate", "01/04/2026", "toDate", "09/04/2026")));
		assertEquals(0.5, number(alloy.get(0), "opeAlloy"), 0.0001);
	}
}

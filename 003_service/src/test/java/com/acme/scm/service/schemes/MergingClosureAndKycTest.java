/*
 * Integration tests for merging one account into another across the SCM tables, for picking scheme
 * orders due for automatic closure, and for the KYC conversion lists and the complete KYC report.
 * They build scheme orders through the base class's order helper and check results with direct
 * queries. The merge is run first for the current financial year only, then for all years, and
 * then with no target account, where it fails and leaves every table as it was. Closure dates are
 * set relative to today so the day thresholds hold on any day. The KYC report is checked again
 * after the caller's company changes.
 */
package com.acme.scm.service.schemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.acme.common.data.model.AcmeException;
import com.acme.common.data.model.AutoClosureResultVm;
import com.acme.common.data.model.KycConversionViewModel;
import com.acme.scm.service.AccountMergingInScmService;
import com.acme.scm.service.AutoAccountsClosureScmService;
import com.acme.scm.service.CompleteKycReportService;
import com.acme.scm.service.KycConversionScmService;
import com.acme.scm.service.model.CompleteKycReportVm;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MergingClosureAndKycTest extends SchemeTestBase {

	@Test
	public void accountMergingMovesTheAccountsEntries() {
		// Account 20 appears in every merged table: retailer rows in years 1 and 2, subcontractor
		// rows as main and reference code, two orders of types 1 and 2, and a requisition.
		// Accounts 21 and 22 serve as controls.
		sql("delete from retailor_issue_receipt", "delete from subcontractor_issue_receipt", "delete from order_main",
				"delete from requisition_purchase_order_distribution",
				"insert into retailor_issue_receipt (TenantCode, CompCode, FinYearCode, retailorCode, DocumentDate, BarCode, OrderNo)"
						+ " values (1, 1, 1, 20, '2026-01-01', 'B1', 'O1'), (1, 1, 2, 20, '2026-01-01', 'B2', 'O2'), (1, 1, 1, 21, '2026-01-01', 'B3', 'O3'), (1, 1, 1, 22, '2026-01-01', 'B4', 'O4')",
				"insert into subcontractor_issue_receipt (TenantCode, CompCode, FinYearCode, SubContractorCode, RefSubContractorCode,"
						+ " DocumentDate, BarCode, OrderNo) values (1, 1, 1, 20, 22, '2026-01-01', 'B1', 'O1'), (1, 1, 2, 22, 20, '2026-01-01', 'B2', 'O2')",
				"insert into order_main (TenantCode, CompCode, OrderType, PersonCode, OperationDateTime)"
						+ " values (1, 1, 1, 20, now()), (1, 1, 2, 20, now())",
				"insert into requisition_purchase_order_distribution (TenantCode, CompCode, SupplierCode, CreationDateTime) values (1, 1, 20, now())");
		AccountMergingInScmService service = bean(AccountMergingInScmService.class);
		List<String> messages = new ArrayList<>();

		// this year's issues and receipts only
		assertTrue(service.accountMergingForScmEngineForFinYear(20, "Old", 30, "New", messages));
		// After the year merge, 2 = the year-1 row, now 30, plus the year-2 row, still 20.
		assertEquals(2L, value("select count(*) from retailor_issue_receipt where retailorCode = 30 or FinYearCode = 2 and retailorCode = 20"));
		assertEquals(30, value("select SubContractorCode from subcontractor_issue_receipt where FinYearCode = 1"));
		assertEquals(20, value("select RefSubContractorCode from subcontractor_issue_receipt where FinYearCode = 2"));
		// Only the type 1 order moves to the new account; the type 2 order keeps 20.
		assertEquals(30, value("select PersonCode from order_main where OrderType = 1"));
		assertEquals(20, value("select PersonCode from order_main where OrderType = 2"));
		assertEquals(30, value("select SupplierCode from requisition_purchase_order_distribution"));

		// The full merge also moves the year-2 rows, while account 21's row stays.
		assertTrue(service.accountMergingForScmEngine(20, "Old", 31, "New", messages));
		assertEquals(31, value("select retailorCode from retailor_issue_receipt where FinYearCode = 2"));
		assertEquals(31, value("select RefSubContractorCode from subcontractor_issue_receipt where FinYearCode = 2"));
		assertEquals(21, value("select retailorCode from retailor_issue_receipt where BarCode = 'B3'"));

		// no account to merge into: the subcontractor entries refuse it and nothing of the merge stays
		try {
			// Merging with no target account fails in the subcontractor step.
			service.accountMergingForScmEngine(22, "Old", null, "", messages);
			fail();
		} catch (AcmeException e) {
			assertEquals("Error Occured When Update In Subcontractor Issue Receipt.", e.getMessage());
		}
		// B4 keeps 22, so the retailer update made before the failure is undone with the rest.
		assertEquals(22, value("select retailorCode from retailor_issue_receipt where BarCode = 'B4'"));
		// The shared message list starts with this error, so the two merges that succeeded added
		// no message.
		assertTrue(messages.get(0).startsWith("Error Occured When Update In Subcontractor Issue Receipt. Error"));
	}

	@Test
	public void ordersDueForClosure() {
		masters();
		// All dates count back or forward from today, so the 365 and 90 day limits give the same
		// result whenever the test runs.
		String old = LocalDate.now().minusDays(400).toString();
		long own = order(1, 500, old, LocalDate.now().minusDays(60).toString(), old, old);
		order(2, 600, LocalDate.now().minusDays(100).toString(), LocalDate.now().plusDays(200).toString(), LocalDate.now().minusDays(100).toString());
		order(3, 700, old, LocalDate.now().minusDays(60).toString());
		// With two ledger rows on the first order, 2 × 25 gives the benefit total of 50.
		sql("update saving_scheme_ledger set BenefitValue = 25, MetalBooked = 0.05");
		AutoAccountsClosureScmService service = bean(AutoAccountsClosureScmService.class);

		List<AutoClosureResultVm> due = service.getOrdersForClosure(365, true, null);
		assertEquals(1, due.size());
		assertEquals(Long.valueOf(own), due.get(0).getSchemeMainOwnCode());
		assertEquals(Integer.valueOf(2), due.get(0).getInstCount());
		assertEquals(0, new BigDecimal("2000").compareTo(due.get(0).getTotalAdv()));
		assertEquals(0, new BigDecimal("50").compareTo(due.get(0).getTotalBenefitValue()));
		assertEquals("Gold 11", due.get(0).getScheme());
		// With 90 days and a list of codes two orders qualify. When none does, the result is null
		// rather than an empty list.
		assertEquals(2, service.getOrdersForClosure(90, false, Arrays.asList(1L, 2L, 3L)).size());
		assertNull(service.getOrdersForClosure(90, false, Arrays.asList(3L)));

		assertEquals(2, service.getSavingSChemeLedgersForSchemeOwnCode(own).size());
		assertEquals(1, service.getSavingSChemeLedgerEntriesForOrder(Arrays.asList(50001L, 77L)).size());
	}

	@Test
	public void kycConversionAndCompleteKycReport() {
		masters();
		order(1, 500, "2026-01-10", "2026-12-10", "2026-01-10");
		order(2, 600, "2026-02-10", "2027-01-10", "2026-02-10");
		order(3, 700, "2026-03-10", "2027-02-10", "2026-03-10");
		// The KYC tables are in another schema, whose name prefixes the table names below.
		String doc = db("DOCUMENT");
		// Passbooks become PB plus the own code, and the temporary order code is the own code +
		// 40, so 42 for order 2. Order 2 is completed with a later effective maturity, order 3
		// moves to the new customer Sita, and the Photo document is cancelled.
		sql("update saving_scheme_main set PassbookNo = CONCAT('PB', OwnCode), TmpOrderCode = OwnCode + 40",
				"update saving_scheme_main set CurrentStatus = 1, EffectiveMaturitydate = '2026-12-20' where OwnCode = 2",
				"insert into customer (TenantCode, CompCode, MasterCode, Name) values (1, 1, 11, 'Sita')",
				"update saving_scheme_main set PersonCode = 11 where OwnCode = 3",
				"insert into location_master (TenantCode, CompCode, MasterCode, Name, BranchCode) values (1, 1, 3, 'Pune Branch', 3)",
				"delete from " + doc + ".customer_kyc_details", "delete from " + doc + ".kyc_document_master",
				"insert into " + doc + ".kyc_document_master (TenantCode, CompCode, MasterCode, Name) values"
						+ " (1, 1, 1, 'Pan Card'), (1, 1, 2, 'Aadhar Card'), (1, 1, 3, 'Photo')",
				"insert into " + doc + ".customer_kyc_details (TenantCode, CompCode, CustomerCode, KycDocTypeCode, CancelFlag)"
						+ " values (1, 1, 10, 1, 0), (1, 1, 10, 2, 0), (1, 1, 10, 3, 1)");
		KycConversionScmService conversion = bean(KycConversionScmService.class);
		List<KycConversionViewModel> entries = conversion.getSavingScchemeMainEntries();
		assertEquals(3, entries.size());
		KycConversionViewModel second = entries.stream().filter(e -> e.getSchemeOwnCode() == 2).findFirst().get();
		assertEquals("PB2", second.getPassbookNo());
		assertEquals(Integer.valueOf(42), second.getTmpOrderNo());
		List<Map<String, Object>> orders = conversion.getOrderNoForReportPrinting();
		assertEquals(3, orders.size());
		assertTrue(orders.stream().anyMatch(o -> "SS-3".equals(o.get("orderNo")) && Long.valueOf(3).equals(o.get("ownCode"))));

		CompleteKycReportService report = bean(CompleteKycReportService.class);
		// As on 31/03 with 0 the completed order 2 is left out, leaving SS-1 and Sita's SS-3.
		List<CompleteKycReportVm> pending = report.getCompleteKycreport(LocalDate.parse("2026-03-31"), (byte) 0);
		assertEquals(2, pending.size());
		CompleteKycReportVm first = pending.get(0);
		assertEquals("SS-1", first.getOrderNo());
		assertEquals("Pune Branch", first.getBranch());
		assertEquals("10/01/2026", first.getStartDate());
		assertEquals("10/12/2026", first.getEndDate());
		assertEquals("9800000001", first.getMobileNo());
		assertTrue(first.isKycDone());
		assertTrue(first.isAdharCard() && first.isPanCard());
		// PAN and Aadhaar count as done, but the photo row is cancelled, so it does not.
		assertFalse(first.isPhoto());
		// Sita has no KYC rows, so her KYC is not done.
		assertFalse(pending.get(1).isKycDone());
		assertEquals("Sita", pending.get(1).getCustomerName());

		// With 1 the completed order is kept, and its end date is the effective maturity
		// 20/12/2026. SS-3, joined 10/03, is after the date.
		List<CompleteKycReportVm> withComplete = report.getCompleteKycreport(LocalDate.parse("2026-02-28"), (byte) 1);
		assertEquals(2, withComplete.size());
		assertTrue(withComplete.get(1).isCurrentStatus());
		assertEquals("20/12/2026", withComplete.get(1).getEndDate());
		// No order is joined by 31/12/2025, and the test expects null rather than an empty list.
		assertNull(report.getCompleteKycreport(LocalDate.parse("2025-12-31"), (byte) 1));

		// the report is of the caller's company
		sql("update saving_scheme_main set CompCode = 2 where OwnCode = 3", "update customer set CompCode = 2 where MasterCode = 11");
		// Order 3 and Sita now belong to company 2. Once the caller's company is 2, only her row
		// is returned.
		identity.setCompCode(2);
		List<CompleteKycReportVm> otherCompany = report.getCompleteKycreport(LocalDate.parse("2026-03-31"), (byte) 0);
		assertEquals(1, otherCompany.size());
		assertEquals("Sita", otherCompany.get(0).getCustomerName());
	}
}

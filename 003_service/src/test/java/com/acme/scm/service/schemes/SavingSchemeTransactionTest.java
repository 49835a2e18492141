/*
 * Integration tests for the saving scheme transaction service: orders with their ledger
 * installments, late days and effective maturity, cancelling, restoring and deleting installments
 * and orders, advance returns, scheme type changes, metal booking and TDS rows. mainEntity()
 * builds an order for document 9001, and the tests read the resulting tables directly with SQL.
 * Several checks trace effective maturity as the maturity date plus the late days.
 */
package com.acme.scm.service.schemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.SavingSchemeLedgerEntity;
import com.acme.common.core.scm.SavingSchemeMainEntity;
import com.acme.scm.core.persistence.KuberRedumptionTds;
import com.acme.scm.core.persistence.SavingSchemeMain;
import com.acme.scm.core.persistence.SchemeTypeChangeLog;
import com.acme.scm.service.ScmSavingSchemeTransactionService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SavingSchemeTransactionTest extends SchemeTestBase {

	private ScmSavingSchemeTransactionService service() {
		return bean(ScmSavingSchemeTransactionService.class);
	}

	/**
	 * Builds an order whose document and voucher code are both docOwnCode, in series SS, for
	 * scheme 1, location 5, customer 10 and maturity 10 December 2026. ledgerEntity gets 0 as the
	 * scheme key because the order has no own code yet; amount and count describe its
	 * installments.
	 */
	private SavingSchemeMainEntity mainEntity(long docOwnCode, int voucherNo, double amount, int count) {
		SavingSchemeMainEntity main = new SavingSchemeMainEntity();
		main.setTenantCode(1);
		main.setCompCode(1);
		main.setDocumentDate(LocalDate.parse("2026-01-10"));
		main.setDocumentOwnCode(docOwnCode);
		main.setVoucherOwnCode(docOwnCode);
		main.setVoucherSeries("SS");
		main.setVoucherNo(voucherNo);
		main.setSchemeCode(1);
		main.setSchemeType((byte) 1);
		main.setLocationCode(5);
		main.setPersonCode(10);
		main.setMaturityDate(LocalDate.parse("2026-12-10"));
		main.setSavingSchemeLedgerEntities(ledgerEntity(0, docOwnCode, "2026-01-10", amount, count));
		return main;
	}

	@Test
	public void orderWithInstallmentsAndALateOne() {
		masters();
		// The order for 2000 over two installments becomes two ledger rows of 1000 each, in months
		// 1 and 2, and a six-character pin number is stored.
		SavingSchemeMain main = service().addSavingSchemeMainOrder(mainEntity(9001, 1, 2000, 2));
		long own = main.getOwnCode();
		List<Map<String, Object>> rows = rows("select InstallmentAmount, Advance, Month, Year, LateDays from saving_scheme_ledger"
				+ " where SchemeMainOwnCode = " + own + " order by OwnCode");
		assertEquals(2, rows.size());
		assertEquals(1000, num(rows.get(0).get("InstallmentAmount")), 0);
		assertEquals(1000, num(rows.get(1).get("Advance")), 0);
		assertEquals(1, rows.get(0).get("Month"));
		assertEquals(2, rows.get(1).get("Month"));
		assertEquals(6, ((String) value("select pinNo from saving_scheme_main where OwnCode = " + own)).length());

		// paid on 25 March, expected 10 March: 15 days late less 5 grace days, maturity moves by 10 days
		service().addSavingSchemeLedgerEntry(ledgerEntity(own, 9002, "2026-03-25", 1000, 1), null);
		assertEquals(10, value("select LateDays from saving_scheme_ledger where DocumentOwnCode = 9002"));
		assertEquals(3, value("select Month from saving_scheme_ledger where DocumentOwnCode = 9002"));
		assertEquals(java.sql.Date.valueOf("2026-12-20"), value("select EffectiveMaturitydate from saving_scheme_main where OwnCode = " + own));

		// the voucher moved to 12 March: within the grace days
		assertTrue(service().updateSavingSchemeLedgerEntry(ledgerEntity(own, 9002, "2026-03-12", 1000, 1)));
		// 12 March is 2 days after the expected date, inside the 5 grace days, so late days drop
		// to 0 and effective maturity returns to the plain 10 December.
		assertEquals(0, value("select LateDays from saving_scheme_ledger where DocumentOwnCode = 9002"));
		assertEquals(3, value("select Month from saving_scheme_ledger where DocumentOwnCode = 9002"));
		assertEquals(java.sql.Date.valueOf("2026-12-10"), value("select EffectiveMaturitydate from saving_scheme_main where OwnCode = " + own));

		sql("update saving_scheme_ledger set BenefitValue = 50, Metal = 0.5 where DocumentOwnCode = 9002");
		// The totals are summed over the order's ledger rows. Only 9002 has a benefit value and
		// metal, so the totals are 50 and 0.5.
		Map<String, Object> total = service().getTotalBenefitPoint(own).get(0);
		assertEquals(50, num(total.get("totalBenefitvalue")), 0);
		assertEquals(0.5, num(total.get("totalMetal")), 0);
		// The boolean picks the key: false looks up by document own code 9001, true by the order's
		// own code.
		assertEquals(LocalDate.parse("2026-01-10"), service().getSavingSchemeMainMap(9001, false).get("documentDate"));
		assertEquals(LocalDate.parse("2026-01-10"), service().getSavingSchemeMainMap(own, true).get("documentDate"));
		// Document 9001 holds both installments of the order, hence two entries.
		assertEquals(2, service().getSavingSchemeMainOwnCodeFromLedger(9001).size());
	}

	@Test
	public void installmentCancelRestoreAndDelete() {
		masters();
		long own = order(1, 500, "2026-01-10", "2026-12-10", "2026-01-10", "2026-02-10", "2026-03-10");
		sql("update saving_scheme_ledger set LateDays = 4 where DocumentOwnCode = 50002");
		ScmSavingSchemeTransactionService service = service();

		// Cancelling and then restoring 50002 sets BlockRestore on the later installment 50003 but
		// not on the earlier 50001.
		service.cancelRestoreSavingSchemeLedgerEntry(50002, OperationType.CANCEL);
		assertEquals(true, value("select Cancelflag from saving_scheme_ledger where DocumentOwnCode = 50002"));
		service.cancelRestoreSavingSchemeLedgerEntry(50002, OperationType.RESTORE);
		assertEquals(false, value("select Cancelflag from saving_scheme_ledger where DocumentOwnCode = 50002"));
		// entries after a restored one can no longer be restored
		assertEquals(true, value("select BlockRestore from saving_scheme_ledger where DocumentOwnCode = 50003"));
		assertEquals(false, value("select BlockRestore from saving_scheme_ledger where DocumentOwnCode = 50001"));

		// an installment that completed the order sets it back to pending when cancelled
		sql("update saving_scheme_ledger set IsOrderComplete = 1 where DocumentOwnCode = 50003",
				"update saving_scheme_main set CurrentStatus = 1 where OwnCode = " + own);
		// Cancelling 50003, marked as the installment that completed the order, moves
		// CurrentStatus from 1 to 0; restoring moves it back.
		service.cancelRestoreSavingSchemeLedgerEntry(50003, OperationType.CANCEL);
		assertEquals(0, value("select CurrentStatus from saving_scheme_main where OwnCode = " + own));
		service.cancelRestoreSavingSchemeLedgerEntry(50003, OperationType.RESTORE);
		assertEquals(1, value("select CurrentStatus from saving_scheme_main where OwnCode = " + own));

		// Deleting 50003 removes the row and resets the status. The expected 2026-12-14 is the
		// 2026-12-10 maturity plus the 4 late days left on 50002. An unknown document returns
		// false.
		assertTrue(service.deleteSavingSchemeLedgerEntry(50003));
		assertNull(value("select OwnCode from saving_scheme_ledger where DocumentOwnCode = 50003"));
		assertEquals(0, value("select CurrentStatus from saving_scheme_main where OwnCode = " + own));
		assertEquals(java.sql.Date.valueOf("2026-12-14"), value("select EffectiveMaturitydate from saving_scheme_main where OwnCode = " + own));
		assertFalse(service.deleteSavingSchemeLedgerEntry(77777));
	}

	@Test
	public void advanceReturnMarksTheLatestInstallmentsReturned() {
		masters();
		long own = order(1, 500, "2026-01-10", "2026-12-10", "2026-01-10", "2026-02-10", "2026-03-10");
		ScmSavingSchemeTransactionService service = service();
		// A return of 2000 over two installments, with transaction type 2, dated after the three
		// installments of order 1.
		SavingSchemeLedgerEntity ret = ledgerEntity(own, 9100, "2026-04-01", 2000, 2);
		ret.setTransactionType((byte) 2);
		ret.setReturned(true);

		// The two latest installments, 50002 and 50003, are expected to be marked returned and
		// linked to the return row through ReturnedEntryOwnCode.
		assertTrue(service.addAdvanceReturnEntry(ret));
		Object retOwn = value("select OwnCode from saving_scheme_ledger where DocumentOwnCode = 9100");
		assertEquals(Arrays.asList(50002L, 50003L), returnedDocs(retOwn));

		ret.setInstallmentCount(1);
		// With the count cut to 1, only 50003 stays returned and 50002 is released. The own code
		// is read again because the test does not rely on the return row keeping its code.
		assertTrue(service.updateAdvanceReturnEntry(ret));
		Object newRetOwn = value("select OwnCode from saving_scheme_ledger where DocumentOwnCode = 9100");
		assertEquals(Arrays.asList(50003L), returnedDocs(newRetOwn));
		assertEquals(false, value("select Returned from saving_scheme_ledger where DocumentOwnCode = 50002"));

		// deleting the return voucher gives the installment back
		assertTrue(service.deleteSavingSchemeLedgerEntry(9100));
		assertNull(value("select OwnCode from saving_scheme_ledger where DocumentOwnCode = 9100"));
		assertEquals(false, value("select Returned from saving_scheme_ledger where DocumentOwnCode = 50003"));
	}

	/**
	 * Lists, in document order, the installments (transaction type 1) marked returned against the
	 * given return row.
	 */
	private List<Object> returnedDocs(Object returnOwnCode) {
		return Arrays.asList(rows("select DocumentOwnCode from saving_scheme_ledger where Returned = 1 and TransactionType = 1"
				+ " and ReturnedEntryOwnCode = " + returnOwnCode + " order by DocumentOwnCode").stream()
				.map(r -> r.get("DocumentOwnCode")).toArray());
	}

	@Test
	public void orderUpdateSchemeChangeCancelAndDelete() {
		masters();
		ScmSavingSchemeTransactionService service = service();
		long own = service.addSavingSchemeMainOrder(mainEntity(9001, 1, 1000, 1)).getOwnCode();

		// The same document 9001 now has 3000 over three installments and location 6. The update
		// returns the changed order and leaves three ledger rows. Document 4444 has no order, so
		// updating it returns null.
		SavingSchemeMainEntity changed = mainEntity(9001, 1, 3000, 3);
		changed.setLocationCode(6);
		assertEquals(6, service.updateSavingSchemeMainOrder(changed).getLocationCode());
		assertEquals(6, value("select LocationCode from saving_scheme_main where OwnCode = " + own));
		assertEquals(3L, value("select count(*) from saving_scheme_ledger where DocumentOwnCode = 9001 and SchemeMainOwnCode = " + own));
		assertNull(service.updateSavingSchemeMainOrder(mainEntity(4444, 9, 1000, 1)));

		// Effective maturity is set 7 days past maturity so the scheme change can be traced: the
		// new maturity of 10 January 2027 plus the same 7 days gives 17 January. The change is
		// also logged.
		sql("update saving_scheme_main set EffectiveMaturitydate = '2026-12-17' where OwnCode = " + own);
		SchemeTypeChangeLog log = new SchemeTypeChangeLog();
		log.setTenantCode(1);
		log.setCompCode(1);
		log.setOrderReferenceCode(own);
		log.setOldSchemeCode(1);
		log.setNewSchemeCode(2);
		log.setNewMaturityDate(LocalDate.parse("2027-01-10"));
		service.updateSavingSchemeTypeAgainstSchemeOrder(log);
		assertEquals(2, value("select SchemeCode from saving_scheme_main where OwnCode = " + own));
		assertEquals(java.sql.Date.valueOf("2027-01-17"), value("select EffectiveMaturitydate from saving_scheme_main where OwnCode = " + own));
		assertEquals(2, value("select NewSchemeCode from scheme_Type_change_log where OrderReferenceCode = " + own));

		// Cancelling by document 9001 flags the order and all three of its ledger rows; restoring
		// clears the ledger flags.
		service.cancelRestoreSavingSchemeMainOrder(9001, OperationType.CANCEL);
		assertEquals(true, value("select CancelFlag from saving_scheme_main where OwnCode = " + own));
		assertEquals(3L, value("select count(*) from saving_scheme_ledger where Cancelflag = 1 and DocumentOwnCode = 9001"));
		service.cancelRestoreSavingSchemeMainOrder(9001, OperationType.RESTORE);
		assertEquals(0L, value("select count(*) from saving_scheme_ledger where Cancelflag = 1 and DocumentOwnCode = 9001"));

		// Deleting removes the order and its ledger rows; a second delete of the same document
		// returns false.
		assertTrue(service.deleteSavingSchemeMainOrder(9001));
		assertNull(value("select OwnCode from saving_scheme_main where OwnCode = " + own));
		assertEquals(0L, value("select count(*) from saving_scheme_ledger where DocumentOwnCode = 9001"));
		assertFalse(service.deleteSavingSchemeMainOrder(9001));
	}

	@Test
	public void metalBookingAtAverageRateAndKuberTds() {
		masters();
		// db() gives the name that prefixes the document tables below.
		String doc = db("DOCUMENT");
		long own = order(1, 500, "2026-01-10", "2026-12-10", "2026-01-10", "2026-02-10");
		// The order becomes scheme type 2, and both installment documents get template 84 with
		// fields 16, 17 and 60 holding 1000, 0 and 0.
		sql("update saving_scheme_main set SchemeType = 2 where OwnCode = " + own,
				"delete from " + doc + ".document_main", "delete from " + doc + ".document_field",
				"insert into " + doc + ".document_main (OwnCode, FinYearCode, DocumentTemplateCode) values (50001, 1, 84), (50002, 1, 84)",
				"insert into " + doc + ".document_field (DocumentOwnCode, FinYearCode, ComponentCode, ComponentValue) values"
						+ " (50001, 1, 16, '1000'), (50001, 1, 17, '0'), (50001, 1, 60, '0'),"
						+ " (50002, 1, 16, '1000'), (50002, 1, 17, '0'), (50002, 1, 60, '0')");
		Map<String, Object> request = new HashMap<>();
		// Only January is in range, so just installment 50001 (10 January) is booked; 50002 (10
		// February) stays at 0.
		request.put("fromDate", "01/01/2026");
		request.put("toDate", "31/01/2026");
		request.put("rate", "6250");
		assertTrue(service().updateSavingSchemeForMetalBooking(request));
		// 0.16 is 1000 divided by the 6250 rate. The test also expects purity 24, the booked
		// weight in field 17 and the rate in field 60.
		assertEquals(0.16, num(value("select MetalBooked from saving_scheme_ledger where DocumentOwnCode = 50001")), 0);
		assertEquals(24, num(value("select Purity from saving_scheme_ledger where DocumentOwnCode = 50001")), 0);
		assertEquals(0, num(value("select MetalBooked from saving_scheme_ledger where DocumentOwnCode = 50002")), 0);
		assertEquals("0.16", value("select ComponentValue from " + doc + ".document_field where DocumentOwnCode = 50001 and ComponentCode = 17"));
		assertEquals("6250", value("select ComponentValue from " + doc + ".document_field where DocumentOwnCode = 50001 and ComponentCode = 60"));

		// Two TDS rows with own codes 1 and 2 are seeded, and the new row lists them in TdsRefCode
		// as "1, 2".
		sql("delete from kuber_redumption_tds", "insert into kuber_redumption_tds (OwnCode, TenantCode, CompCode, TdsFlag, InterestAmount)"
				+ " values (1, 1, 1, 1, 3000), (2, 1, 1, 1, 4000)");
		KuberRedumptionTds tds = new KuberRedumptionTds();
		tds.setTenantCode(1);
		tds.setCompCode(1);
		tds.setInterestAmount(new BigDecimal("5000"));
		tds.setTdsAmount(new BigDecimal("1200"));
		tds.setTdsRefCode("1, 2");
		// One more row is expected, three in all, with two rows carrying flag 2 and amount 1200.
		service().maintainKuberTds(tds);
		assertEquals(3L, value("select count(*) from kuber_redumption_tds"));
		assertEquals(2L, value("select count(*) from kuber_redumption_tds where TdsFlag = 2 and TdsAmount = 1200"));
	}
}

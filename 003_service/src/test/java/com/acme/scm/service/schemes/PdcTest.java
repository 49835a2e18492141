/*
 * Integration tests for post-dated cheques kept in saving_scheme_pdc: adding them, generating
 * installments from them, cancelling, restoring, saving, deleting and returning them, and building
 * an automatic cheque list. Each test starts from fixture(), which creates order 1 and passes four
 * cheques to addPdcRecords. The fourth carries the DELETE action and is not stored, so three rows
 * remain and cheque number 104 stays free. pdc() turns a cheque number into the row's own code,
 * which most service calls take.
 */
package com.acme.scm.service.schemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.SavingSchemePdcEntity;
import com.acme.common.service.model.PdcReturnModel;
import com.acme.common.service.model.PdcSchemeDetailsViewModel;
import com.acme.scm.core.persistence.SavingSchemePdc;
import com.acme.scm.service.PdcReturnService;
import com.acme.scm.service.ScmPdcService;
import com.acme.scm.service.ScmPdcTransactionService;
import com.acme.scm.service.scmmapper.ScmPdcMapper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PdcTest extends SchemeTestBase {

	/** Order 1 (maturity 10 June 2026) with its first installment and three cheques of bank 7 branch 2. */
	private long fixture() {
		masters();
		long own = order(1, 500, "2026-01-10", "2026-06-10", "2026-01-10");
		sql("delete from saving_scheme_pdc");
		List<SavingSchemePdcEntity> cheques = new ArrayList<>();
		// Cheques 101 to 104 are built with i from 1 to 4. Only the last gets the DELETE action,
		// and the tests expect three stored rows.
		for (int i = 1; i <= 4; i++) {
			SavingSchemePdcEntity pdc = cheque(own, 100 + i);
			pdc.setActionRequest(i == 4 ? OperationType.DELETE.ordinal() : OperationType.CREATE.ordinal());
			cheques.add(pdc);
		}
		bean(ScmPdcTransactionService.class).addPdcRecords(cheques);
		return own;
	}

	/**
	 * Builds an entity for document 700 whose line number is the cheque number minus 100 and whose
	 * date is the 10th, i months after January: cheque 101 is dated 10 February and 104 is dated
	 * 10 May. Every cheque is for bank 7, branch 2, location 5 and amount 1000.
	 */
	private SavingSchemePdcEntity cheque(long own, int no) {
		int i = no - 100;
		SavingSchemePdcEntity pdc = new SavingSchemePdcEntity();
		pdc.setTenantCode(1);
		pdc.setCompCode(1);
		pdc.setDocumentOwnCode(700);
		pdc.setLineItemNo(i);
		pdc.setSchemeMainOwnCode(own);
		pdc.setLocationCode(5);
		pdc.setChequeNo(no);
		pdc.setChequeDate(LocalDate.of(2026, 1 + i, 10));
		pdc.setPartyBankCode(7);
		pdc.setPartyBankName("State Bank");
		pdc.setPartyBankBranchCode(2);
		pdc.setPartyBankBranchName("Camp");
		pdc.setAmount(1000);
		return pdc;
	}

	/**
	 * Reads the own code of the row with the given cheque number; the fixture gives each cheque a
	 * distinct number.
	 */
	private long pdc(long chequeNo) {
		return number("select OwnCode from saving_scheme_pdc where ChequeNo = " + chequeNo);
	}

	@Test
	public void chequesAddGenerateCancelRestoreAndDelete() {
		long own = fixture();
		ScmPdcTransactionService service = bean(ScmPdcTransactionService.class);
		assertEquals(3L, value("select count(*) from saving_scheme_pdc where DocumentOwnCode = 700 and SchemeMainOwnCode = " + own));
		// The location is returned only when the cheque number, bank and branch all match; bank 8
		// gives 0.
		assertEquals(5, service.getChequeLocationCode(102, 7, 2));
		assertEquals(0, service.getChequeLocationCode(102, 8, 2));

		// One installment so far, since the order was created with a single installment date.
		PdcSchemeDetailsViewModel status = service.getCurrentStatusOfScheme(new HashSet<>(Arrays.asList(own))).get(0);
		assertEquals(1, status.getInstallmentCount());
		assertEquals(11, status.getDuration());
		assertEquals(LocalDate.parse("2026-06-10"), status.getMaturityDate());

		// installment generated from cheque 101; cheque 102 is being generated
		service.updatePDCInstallmentGenerationStatus(LocalDate.parse("2026-02-10"), 5, "SI", 801, pdc(101), null, " ");
		// The final document number joins the series SI and the number 5 into SI5.
		assertEquals(true, value("select Generated from saving_scheme_pdc where ChequeNo = 101"));
		assertEquals("SI5", value("select FinalDocNo from saving_scheme_pdc where ChequeNo = 101"));
		assertEquals(801L, value("select FinalDocOwnCode from saving_scheme_pdc where ChequeNo = 101"));
		// This time the cheque is passed in the set rather than as a single own code, with the
		// InProcess status and empty document details.
		service.updatePDCInstallmentGenerationStatus(LocalDate.parse("2026-03-10"), 0, "", 0, 0, new HashSet<>(Arrays.asList(pdc(102))), "InProcess");
		// Of the three cheques, 101 (generated) and 102 (in process) give the expected 2.
		assertEquals(2L, service.getInstallmentGenerationStatus(new HashSet<>(Arrays.asList(pdc(101), pdc(102), pdc(103)))));

		// a generated cheque can not be set cancelled, a pending one can, and be restored
		List<PdcSchemeDetailsViewModel> marks = new ArrayList<>();
		for (long cheque : new long[] { 101, 103 }) {
			PdcSchemeDetailsViewModel mark = new PdcSchemeDetailsViewModel();
			mark.setPdcOwnCode(pdc(cheque));
			mark.setCancelFlag(true);
			marks.add(mark);
		}
		// The call is expected to return an empty list while leaving generated cheque 101
		// uncancelled and cancelling 103.
		assertTrue(service.cancelPdcEntries(marks).isEmpty());
		assertEquals(false, value("select Cancelled from saving_scheme_pdc where ChequeNo = 101"));
		assertEquals(true, value("select Cancelled from saving_scheme_pdc where ChequeNo = 103"));
		assertTrue(service.restoreCancelledPdcEntries(Arrays.asList(pdc(103))));
		assertEquals(false, value("select Cancelled from saving_scheme_pdc where ChequeNo = 103"));

		// Cancelflag is a column separate from Cancelled. This call sets it for cheque 103 only;
		// updateCancelStatus then sets or clears it for all three rows of document 700.
		service.updateCancelFlagForPDC(marks.subList(1, 2));
		assertEquals(true, value("select Cancelflag from saving_scheme_pdc where ChequeNo = 103"));
		assertTrue(service.updateCancelStatus(700, OperationType.CANCEL));
		assertEquals(3L, value("select count(*) from saving_scheme_pdc where Cancelflag = 1"));
		service.updateCancelStatus(700, OperationType.RESTORE);
		assertEquals(0L, value("select count(*) from saving_scheme_pdc where Cancelflag = 1"));
		// a cheque saved on its own
		SavingSchemePdc single = new SavingSchemePdc();
		// The mapper copies the entity into the persistence object; the stored 10 May is the date
		// cheque() gives cheque 104.
		ScmPdcMapper.scmPdcMapper(cheque(own, 104), single);
		service.savePdcEntry(single);
		assertEquals(LocalDate.parse("2026-05-10"), ((java.sql.Date) value("select ChequeDate from saving_scheme_pdc where ChequeNo = 104")).toLocalDate());
		// Deleting by document 700 removes every row, since fixture() emptied the table and all
		// its cheques belong to that document.
		assertTrue(service.deletePdcRecords(700));
		assertEquals(0L, value("select count(*) from saving_scheme_pdc"));
	}

	@Test
	public void autoChequeListSkipsPresentMonthsAndDuplicateCheques() {
		long own = fixture();
		ScmPdcService service = bean(ScmPdcService.class);
		// Ascending numbers 201 to 210 from 10 April, asking for up to 10 cheques before the 10
		// June maturity.
		Map<String, Object> request = new HashMap<>();
		request.put("schemeOwnCode", own);
		request.put("ascending", 1);
		request.put("startChqNo", 201);
		request.put("endChqNo", 210);
		request.put("chequeDate", "10/04/2026");
		request.put("pdcCount", 10);
		List<String> messages = new ArrayList<>();
		List<Map<String, Object>> list = service.getAutoPdcList(request, messages);
		// April already has a cheque, June is the last month before maturity
		assertEquals(2, list.size());
		// April already holds cheque 103, and the first listed number is 202, dated May. June is
		// the only other month, which gives two entries.
		assertEquals(202, list.get(0).get("chequeNo"));
		assertEquals(LocalDate.parse("2026-06-10"), list.get(1).get("chequeDate"));
		// The messages are expected in this order: the maturity limit first, then the skipped
		// April.
		assertTrue(messages.get(0).contains("Exceed Effective Maturity Date"));
		assertTrue(messages.get(1).contains("April"));

		// descending from 104: 103 is a cheque of the same bank branch already
		request.put("ascending", 0);
		request.put("startChqNo", 101);
		request.put("endChqNo", 104);
		request.put("chequeDate", "10/05/2026");
		request.put("pdcCount", 2);
		request.put("partyBankCode", 7);
		request.put("partyBankBranchCode", 2);
		messages.clear();
		// Counting down from 104, cheque 104 is free because the fixture's fourth cheque was not
		// stored. Cheque 103 already exists for bank 7 branch 2, so it is dropped with a message,
		// leaving one entry.
		List<Map<String, Object>> fresh = service.getAutoPdcList(request, messages);
		assertEquals(1, fresh.size());
		assertEquals(104, fresh.get(0).get("chequeNo"));
		assertEquals("103, Duplicate Cheque Number", messages.get(0));

		messages.clear();
		List<Map<String, Object>> given = new ArrayList<>();
		for (long no : new long[] { 102, 150 }) {
			Map<String, Object> cheque = new HashMap<>();
			cheque.put("chequeNo", no);
			given.add(cheque);
		}
		// Checks the given list against bank 7 branch 2 and removes duplicates from that same
		// list, so 102 goes and 150 stays.
		service.checkChequeDuplication(given, messages, 7, 2, true);
		assertEquals(1, given.size());
		assertEquals(150L, given.get(0).get("chequeNo"));
		assertEquals("102, Duplicate Cheque Number", messages.get(0));
	}

	@Test
	public void pendingChequesToReturn() {
		long own = fixture();
		PdcReturnService service = bean(PdcReturnService.class);
		// Marking 101 generated leaves 102 and 103 pending. ChqLoc is expected to hold a location
		// name rather than a code.
		sql("update saving_scheme_pdc set Generated = 1 where ChequeNo = 101");
		List<String> errors = new ArrayList<>();
		List<PdcReturnModel> pending = service.getPendingPdcToReturn(own, errors);
		assertEquals(2, pending.size());
		assertEquals(Long.valueOf(102), pending.get(0).getChequeNo());
		assertEquals("Main Shop", pending.get(0).getChqLoc());
		assertTrue(errors.isEmpty());

		// the return voucher 900 returns cheque 102
		SavingSchemePdcEntity ret = new SavingSchemePdcEntity();
		ret.setDocumentOwnCode(900);
		// The return row points at cheque 102 through PdcReferenceCode. Adding it marks 102
		// Returned, and the document number given later for return document 900 lands on 102.
		ret.setPdcReferenceCode(pdc(102));
		ret.setFinalDocNo("RT");
		bean(ScmPdcTransactionService.class).addPdcRecords(Arrays.asList(ret));
		assertEquals(true, value("select Returned from saving_scheme_pdc where ChequeNo = 102"));
		service.updateDocumentNoInPdcReturn(900, "RT-4");
		assertEquals("RT-4", value("select FinalDocNo from saving_scheme_pdc where ChequeNo = 102"));
		assertEquals(1, service.getPendingPdcToReturn(own, errors).size());

		// With every cheque flagged, an empty list and a message naming the order are expected.
		// The unknown order 99 gives null and a different message, appended after the first.
		sql("update saving_scheme_pdc set Cancelflag = 1");
		assertTrue(service.getPendingPdcToReturn(own, errors).isEmpty());
		assertEquals("No pending post-dated cheques to return for order SS-1.", errors.get(0));
		assertNull(service.getPendingPdcToReturn(99, errors));
		assertEquals("Order No. Not Found...", errors.get(1));
	}
}

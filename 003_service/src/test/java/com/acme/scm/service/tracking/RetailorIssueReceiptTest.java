/*
 * Tests the retailor issue and receipt service against the database. Entries are written through
 * generateRetailorEffects or through the single add, update and delete calls. They are then read
 * back by SQL counts and by the outward lookup, which searches by bar code and retailor code. Each
 * test first empties both retailor tables, so the counts see only its own rows. Each line reuses
 * the goldsmith line builder and adds a retailor code, a bar code and an inventory movement code.
 */
package com.acme.scm.service.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.SubcontractorIssueReceiptEntity;
import com.acme.scm.service.RetailorIssueReceiptTransaction;
import com.acme.scm.service.ScmServiceTestBase;
import com.acme.scm.service.ScmSubcontractorService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RetailorIssueReceiptTest extends ScmServiceTestBase {

	/**
	 * Builds a line with issue code 0 and one piece, so each entry carries exactly one attribute
	 * row. The inventory movement code is the document code plus one, and the outward lookup
	 * returns that value as InvOwnCode.
	 */
	private static SubcontractorIssueReceiptEntity retailorLine(OperationType action, long documentOwnCode, int transactionType,
			String barCode, double gross) {
		SubcontractorIssueReceiptEntity e = SubcontractorIssueReceiptTest.line(action, documentOwnCode, transactionType, 0, 1, gross);
		e.setRetailorCode(9);
		e.setBarCode(barCode);
		e.setInventoryMovementOwnCode(documentOwnCode + 1);
		return e;
	}

	/**
	 * Looks up entries under retailor 9, the code every retailorLine sets. When nothing matches,
	 * the call returns an empty map and appends a message instead of throwing, as the B1 case
	 * shows.
	 */
	private Map<String, Object> outward(String barCode, List<String> messages) {
		Map<String, Object> request = new HashMap<>();
		request.put("barcode", barCode);
		request.put("retailorCode", 9);
		return bean(RetailorIssueReceiptTransaction.class).getRetailorOutwardDetails(request, messages);
	}

	/**
	 * Document 101 is a type 1 line with bar code B2, and it is found with InvOwnCode 102 (101 +
	 * 1). Document 100 is a type 2 line with bar code B1, and it is not found, so that lookup
	 * gives an empty map and one message. A MODIFY to 7 sets both quantity and balance to 7.
	 * Cancel hides the entry from the lookup and restore brings it back. Either service can set
	 * the voucher number. deleteRetailorDetails plus a DELETE line clear both tables.
	 */
	@Test
	public void retailorEntriesAreKeptAndFoundByBarCode() {
		sql("delete from retailor_issue_receipt", "delete from retailor_issue_receipt_sub");
		RetailorIssueReceiptTransaction service = bean(RetailorIssueReceiptTransaction.class);
		service.generateRetailorEffects(Arrays.asList(retailorLine(OperationType.CREATE, 100, 2, "B1", 10),
				retailorLine(OperationType.CREATE, 101, 1, "B2", 6)));
		assertEquals(2L, value("select count(*) from retailor_issue_receipt where RetailorCode = 9"));
		assertEquals(2L, value("select count(*) from retailor_issue_receipt_sub"));

		List<String> messages = new ArrayList<>();
		Map<String, Object> received = outward("B2", messages);
		assertEquals(true, received.get("availableFlag"));
		assertEquals(102L, received.get("InvOwnCode"));
		assertTrue(messages.isEmpty());
		assertTrue(outward("B1", messages).isEmpty());
		assertEquals(Arrays.asList("No open entry found for bar code B1."), messages);

		service.generateRetailorEffects(Arrays.asList(retailorLine(OperationType.MODIFY, 101, 1, "B2", 7)));
		assertEquals(7, number("select QtyInUnitGross from retailor_issue_receipt where DocumentOwnCode = 101"));
		assertEquals(7, number("select BalQtyInUnitGross from retailor_issue_receipt where DocumentOwnCode = 101"));

		service.cancelRestoreRetailorIssueReceiptDetails(101, OperationType.CANCEL);
		assertTrue(outward("B2", messages).isEmpty());
		service.cancelRestoreRetailorIssueReceiptDetails(101, OperationType.RESTORE);
		assertEquals(true, outward("B2", messages).get("availableFlag"));

		service.updateVoucherNo(101, 101, 31, "RR");
		assertEquals(31, number("select VoucherNo from retailor_issue_receipt where DocumentOwnCode = 101"));
		bean(ScmSubcontractorService.class).updateRetailorVoucherNo(101, 101, 32, "RR");
		assertEquals(32, number("select VoucherNo from retailor_issue_receipt where DocumentOwnCode = 101"));

		service.deleteRetailorDetails(101);
		service.generateRetailorEffects(Arrays.asList(retailorLine(OperationType.DELETE, 100, 2, "B1", 10)));
		assertEquals(0L, value("select count(*) from retailor_issue_receipt"));
		assertEquals(0L, value("select count(*) from retailor_issue_receipt_sub"));
	}

	/**
	 * Checks the same table effects through the separate step calls. The list call and the single
	 * call each add one attribute row, which gives two sub rows. Updating keeps that count at two
	 * rather than adding more. Deleting by list and by single entry leaves the main table empty.
	 */
	@Test
	public void eachStepCalledAloneStandsInTheTables() {
		sql("delete from retailor_issue_receipt", "delete from retailor_issue_receipt_sub");
		RetailorIssueReceiptTransaction service = bean(RetailorIssueReceiptTransaction.class);
		service.addRetailorRecords(Arrays.asList(retailorLine(OperationType.CREATE, 100, 2, "B1", 10)));
		service.addRetailorDetails(retailorLine(OperationType.CREATE, 101, 1, "B2", 6));
		assertEquals(2L, value("select count(*) from retailor_issue_receipt_sub"));
		service.updateRetailorRecords(Arrays.asList(retailorLine(OperationType.MODIFY, 100, 2, "B1", 8)));
		service.updateRetailorDetails(retailorLine(OperationType.MODIFY, 101, 1, "B2", 5));
		assertEquals(8, number("select QtyInUnitGross from retailor_issue_receipt where DocumentOwnCode = 100"));
		assertEquals(5, number("select QtyInUnitGross from retailor_issue_receipt where DocumentOwnCode = 101"));
		assertEquals(2L, value("select count(*) from retailor_issue_receipt_sub"));
		service.deleteRetailorRecords(Arrays.asList(retailorLine(OperationType.DELETE, 100, 2, "B1", 8)));
		service.deleteRetailorEntry(retailorLine(OperationType.DELETE, 101, 1, "B2", 5));
		assertEquals(0L, value("select count(*) from retailor_issue_receipt"));
	}
}

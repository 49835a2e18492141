/*
 * Exercises ScmValidationService, whose checks report problems by appending text to a list the
 * caller passes in rather than by throwing. Before each test, orders are cleared and the
 * base-class ORDER and SCHEME scripts are loaded. Two post-dated cheques are then seeded for
 * scheme 31. Most asserts expect either an empty list or, through says, exactly one message
 * containing a fragment. Writing messages = list() inside a call starts that check with an empty
 * list, while calls without it add to what is already there.
 */
package com.acme.scm.service.orders;

import static com.acme.common.core.customenum.OperationType.CANCEL;
import static com.acme.common.core.customenum.OperationType.CREATE;
import static com.acme.common.core.customenum.OperationType.MODIFY;
import static com.acme.common.core.customenum.OperationType.RESTORE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.acme.common.core.scm.IssueReceiptReferencesEntity;
import com.acme.scm.core.persistence.OrderMetalAdvance;
import com.acme.scm.core.persistence.SavingSchemeLedger;
import com.acme.scm.service.ScmValidationService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class ScmValidationServiceTest extends OrderTestBase {

	private ScmValidationService service;

	@Before
	public void fixture() {
		clearOrders();
		service = bean(ScmValidationService.class);
		sql(ORDER);
		sql(SCHEME);
		// Cheque 100201 is already generated. Cheque 100202 is not, but it is referenced by return
		// document 9700 through PdcRefDocOwnCode.
		sql("delete from saving_scheme_pdc", "insert into saving_scheme_pdc (TenantCode, CompCode, DocumentOwnCode, SchemeMainOwnCode, ChequeNo, ChequeDate, PartyBankCode, PartyBankName, PartyBankBranchCode, PartyBankBranchName, Amount, FinalDocNo, Generated, PdcRefDocOwnCode)"
						+ " values (1, 1, 9501, 31, 100201, '2026-03-05', 3, 'State Bank', 4, 'Camp', 1000, '', 1, 0), (1, 1, 9501, 31, 100202, '2026-04-05', 3, 'State Bank', 4, 'Camp', 1000, '', 0, 9700)");
	}

	/**
	 * Builds an unsaved advance on order 1 for document 9104, with the given advance and metal
	 * amounts and no other charges, for feeding the balance check.
	 */
	private static OrderMetalAdvance payment(double advance, double metal) {
		OrderMetalAdvance a = new OrderMetalAdvance();
		a.setOrderMainOwnCode(1L);
		a.setDocumentOwnCode(9104);
		a.setOrderNo("OR-11");
		a.setAdvance(BigDecimal.valueOf(advance));
		a.setMetal(BigDecimal.valueOf(metal));
		a.setOtherCharges(BigDecimal.ZERO);
		return a;
	}

	@Test
	public void refusesToChangeAnOrderEntryFollowedByLaterEntries() {
		List<String> messages = list();
		service.scmValidation(9101, messages, MODIFY);
		// 9101 has later entries, so modifying it is refused. 9103 is the last entry and passes.
		says(messages, "Order RC1 has a later transaction PM3;");
		service.scmValidation(9103, messages = list(), MODIFY);
		assertEquals(Arrays.asList(), messages);
		service.allowToChangeScmEntities(9601, messages, CANCEL);
		says(messages, "Order SS-5 has a later transaction IN2;");

		// a cancelled later entry that blocks restoring
		sql("update order_metal_advance set CancelFlag = 1 where DocumentOwnCode > 9101", "update order_metal_advance set BlockRestore = 1 where DocumentOwnCode = 9103");
		service.scmValidation(9101, messages = list(), RESTORE);
		assertEquals(Arrays.asList("Order Related Next Transaction Are Block to Restore"), messages);
	}

	@Test
	public void refusesPaymentsBeyondTheBalanceAndChangesOfCompletedOrders() {
		List<String> messages = list();
		// 7500 advance and 4 metal pass while 7500.5 and 4.001 fail, so order 1's seeded balances
		// are exactly 7500 and 4. The failing checks each add one message ending in the order
		// number.
		service.checkMetalAdvanceValidation(Arrays.asList(payment(7500, 0)), messages, CREATE);
		service.checkMetalAdvanceValidation(Arrays.asList(payment(0, 4)), messages, CREATE);
		assertEquals(Arrays.asList(), messages);
		service.checkMetalAdvanceValidation(Arrays.asList(payment(7500.5, 0)), messages, CREATE);
		service.checkMetalAdvanceValidation(Arrays.asList(payment(0, 4.001)), messages, CREATE);
		assertEquals(Arrays.asList("Advance Balance would go negative (Advance). OR-11", "Metal Balance would go negative (Metal). OR-11"), messages);
		// modifying the payment itself leaves it out of the balance
		OrderMetalAdvance changed = payment(10000, 0);
		changed.setDocumentOwnCode(9103);
		// 10000 exceeds the 7500 balance, yet no message appears because 9103 is the payment being
		// modified.
		service.checkMetalAdvanceValidation(Arrays.asList(changed), messages = list(), MODIFY);
		assertEquals(Arrays.asList(), messages);

		service.checkOrderComplete(MODIFY, 1, messages, false);
		assertEquals(Arrays.asList(), messages);
		sql("update order_main set CurrentStatus = 1");
		// The same call that passed above now reports the order as completed, once CurrentStatus
		// is 1.
		service.checkOrderComplete(MODIFY, 1, messages, false);
		assertEquals(Arrays.asList("Order OR11 is Completed."), messages);

		// Document 9103 yields its own advance row, while 9101 yields none.
		assertEquals(Arrays.asList(9103L), Arrays.asList(service.getMetalAdvanceList(9103).get(0).getDocumentOwnCode()));
		assertEquals(0, service.getMetalAdvanceList(9101).size());
	}

	@Test
	public void refusesChangesOfSchemeEntriesWithChequesOrRedemption() {
		List<String> messages = list();
		service.pdcDocumentValidation(9501, messages);
		says(messages, "Cheques 100201 are already generated");
		// With no cheque generated, cancelling scheme document 9501 reaches the next check, a
		// pending order on the scheme.
		sql("update saving_scheme_pdc set Generated = 0");
		service.scmValidation(9501, messages = list(), CANCEL);
		says(messages, "order SS-5 are still pending; return or cancel them before you cancel");

		sql("update saving_scheme_pdc set Generated = 1 where ChequeNo = 100202");
		service.checkChequeDuplicationByDocowncode(9501, messages = list(), true);
		// Only 100202 is generated now, so it alone is listed; the text begins with a space and
		// brackets the numbers.
		assertEquals(Arrays.asList(" Installment Already Taken For Cheque Nos.[100202]"), messages);
		service.pdcReturnValidation(messages = list(), 9700, RESTORE);
		says(messages, "Cheques 100202 of this return are already generated");
		sql("update saving_scheme_pdc set Generated = 0", "update saving_scheme_main set CurrentStatus = 1");
		// Clearing the cheques and completing the scheme moves the return's refusal from the
		// cheque check to the completed-scheme check. Document 9800 has no referring cheques at
		// all.
		service.pdcReturnValidation(messages = list(), 9700, RESTORE);
		says(messages, "Scheme order SS-5 is Completed;");
		service.pdcReturnValidation(messages = list(), 9800, RESTORE);
		says(messages, "No cheques refer to this return");

		service.validateSavingSchemeRedemptPer(Arrays.asList((Object) 31L), messages = list());
		assertEquals(Arrays.asList("Scheme Redemption Is Already Done Against This Order."), messages);
		sql("update saving_scheme_main set GiftVoucherRefNo = 'GV-1'");
		// Setting a gift voucher reference makes document 9602 report redemption. Clearing the
		// reference lets scheme 31 pass with the true flag.
		service.validateSchemeRedemptPer(Arrays.asList((Object) 9602L), false, messages = list());
		assertEquals(Arrays.asList("Scheme Redemption Is Already Done Against This Order."), messages);
		sql("update saving_scheme_main set GiftVoucherRefNo = ''");
		service.validateSchemeRedemptPer(Arrays.asList((Object) 31L), true, messages = list());
		assertEquals(Arrays.asList(), messages);

		SavingSchemeLedger refund = new SavingSchemeLedger();
		refund.setOwnCode(1L);
		refund.setSavingSchemeMainOwnCode(31L);
		refund.setDocumentOwnCode(9603);
		refund.setAdvance(new BigDecimal("2500"));
		refund.setOtherCharges(BigDecimal.ZERO);
		refund.setMetal(BigDecimal.ZERO);
		// A 2500 refund on scheme 31 would take its seeded advance balance below zero.
		service.checkSchemeMetalAdvanceBalance(refund, messages, CREATE);
		assertEquals(Arrays.asList("Balance would go negative (Advance)."), messages);
	}

	/** An issue of bar code B1 to goldsmith 40 and its receipt; a goldsmith work order (21) and its receipt (23). */
	private void goldsmithWork() {
		// Issue 501 has a balance of 10 net and 9 fine. Receipt 502 points back at it through
		// IssueEntryOwnCode and carries movement 7001 with IsApproved 0. Tracking receipt 62
		// refers to work order 61.
		sql("delete from subcontractor_issue_receipt", "delete from issue_receipt_references",
				"insert into subcontractor_issue_receipt (OwnCode, TenantCode, CompCode, DocumentDate, DocumentOwnCode, VoucherSeries, VoucherNo, LineItemNo, EntryClubPosition, TransactionType, SubContractorCode, BarCode, OrderNo, IssueEntryOwnCode, BalQtyInUnitNet, BalQtyInUnitFine, InventoryMovementOwnCode, QuoStatus, IsApproved)"
						+ " values (501, 1, 1, '2026-04-01', 9801, 'GI', 1, 1, 1, 2, 40, 'B1', '', 0, 10, 9, 0, 0, 0),"
						+ " (502, 1, 1, '2026-04-05', 9802, 'GR', 1, 1, 1, 1, 40, 'B1', '', 501, 0, 0, 7001, 2, 0)",
				"insert into issue_receipt_references (OwnCode, CompCode, TenantCode, IssueOwnCode, RecOwnCode, FinYearCode, Month, qtyInUnitNet, qtyInUnitFine) values (1, 1, 1, 501, 502, 1, 4, 2, 1.8)",
				"insert into order_item_tracking (OwnCode, TenantCode, CompCode, DocumentOwnCode, VoucherSeries, VoucherNo, voucherTypeCode, OrderItemOwnCode, OrderTrackingReferenceCode)"
						+ " values (61, 1, 1, 9901, 'WO', 1, 21, 11, 0), (62, 1, 1, 9902, 'WR', 1, 23, 11, 61)");
	}

	@Test
	public void refusesToChangeIssuesAlreadyReceived() {
		goldsmithWork();
		List<String> messages = list();
		// Issue 9801 is blocked by receipt 9802, and work order 9901 by tracking receipt 9902.
		// Receipt 9802 itself is not blocked.
		service.subcontractorWorkOrderIssueValidation(9801, messages);
		says(messages, "GI-1 Issue is already received in GR-1;");
		service.subcontractorWorkOrderIssueValidation(9901, messages = list());
		says(messages, "WO-1 WorkOrder is already received in WR-1;");
		service.subcontractorWorkOrderIssueValidation(9802, messages = list());
		assertEquals(Arrays.asList(), messages);

		service.validateIssueDocCancelDelete(9801, messages);
		says(messages, "After This Document. Document No:- GR-1");
		Map<String, Object> line = new HashMap<>();
		line.put("documentOwnCode", 9801L);
		line.put("lineItemNo", 1);
		assertEquals("Further Transaction Are Recorded After This Document.Document No:-GR-1\nYou Can Not Edit Current LineItem", service.validateIssueReferences(line));
		line.put("lineItemNo", 2);
		assertEquals("", service.validateIssueReferences(line));

		IssueReceiptReferencesEntity reference = new IssueReceiptReferencesEntity();
		reference.setIssueOwnCode(501);
		reference.setQtyInUnitNet(new BigDecimal("10"));
		reference.setQtyInUnitFine(new BigDecimal("9"));
		// The return value is true when the balance would go negative. 10 net and 9 fine equal the
		// issue balance and pass, while 10.5 net exceeds 10 and fails with one message.
		assertFalse(service.checkIssueBalance(messages = list(), reference));
		reference.setQtyInUnitNet(new BigDecimal("10.5"));
		assertTrue(service.checkIssueBalance(messages, reference));
		assertEquals(Arrays.asList("Balance Of Issue Document:-GI-1 Going Negative"), messages);
	}

	@Test
	public void refusesToCancelReceiptsFollowedByLaterMovements() {
		goldsmithWork();
		List<String> messages = list();
		service.subcontractortReceiptValidation(9802, messages, CANCEL);
		assertEquals(Arrays.asList(), messages);
		// A later issue of the same bar code B1, dated after the receipt, is what blocks
		// cancelling receipt 9802.
		sql("insert into subcontractor_issue_receipt (OwnCode, TenantCode, CompCode, DocumentDate, DocumentOwnCode, TransactionType, SubContractorCode, BarCode, OrderNo) values (503, 1, 1, '2026-04-09', 9803, 2, 41, 'B1', '')");
		service.subcontractortReceiptValidation(9802, messages, CANCEL);
		assertEquals(Arrays.asList("Further Transaction Are Recorded"), messages);

		service.trackingReceiptValidation(9902, messages = list());
		assertEquals(Arrays.asList(), messages);
		// Tracking receipt 9902 has nothing after it, but work order 9901 is referred to by 62.
		service.trackingReceiptValidation(9901, messages);
		assertEquals(Arrays.asList("Further Transaction are Recorded"), messages);

		// the goldsmith's receipt on a quotation waits for its passing
		assertFalse(service.validateGoldSmithPassingDone(7001));
		// Movement 7001 belongs to receipt 502, so it passes only once that row is approved.
		// Movement 7002 has no row and passes as well.
		sql("update subcontractor_issue_receipt set IsApproved = 1 where OwnCode = 502");
		assertTrue(service.validateGoldSmithPassingDone(7001));
		assertTrue(service.validateGoldSmithPassingDone(7002));
	}

	/**
	 * The message list is the failure text, so a failing assert shows every message collected.
	 */
	private static void says(List<String> messages, String part) {
		assertTrue(messages.toString(), messages.size() == 1 && messages.get(0).contains(part));
	}
}

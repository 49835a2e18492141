package com.acme.scm.service.orders;

import static com.acme.common.core.customenum.OperationType.CANCEL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.acme.common.core.scm.IssueReceiptReferencesEntity;
import com.acme.scm.service.ScmValidationService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/** The checks that stop a change of goldsmith work orders, issues and receipts that later documents rest on. */
public class ScmValidationGoldsmithTest extends OrderTestBase {

	private ScmValidationService service;

	@Before
	public void fixture() {
		clearOrders();
		service = bean(ScmValidationService.class);
		sql("delete from subcontractor_issue_receipt", "delete from issue_receipt_references",
				// an issue of bar code B1 to goldsmith 40 and its receipt, which refers to the issue
				"insert into subcontractor_issue_receipt (OwnCode, TenantCode, CompCode, DocumentDate, DocumentOwnCode, VoucherSeries, VoucherNo, LineItemNo, EntryClubPosition, TransactionType, SubContractorCode, BarCode, OrderNo, IssueEntryOwnCode, BalQtyInUnitNet, BalQtyInUnitFine, InventoryMovementOwnCode, QuoStatus, IsApproved)"
						+ " values (501, 1, 1, '2026-04-01', 9801, 'GI', 1, 1, 1, 2, 40, 'B1', '', 0, 10, 9, 0, 0, 0),"
						+ " (502, 1, 1, '2026-04-05', 9802, 'GR', 1, 1, 1, 1, 40, 'B1', '', 501, 0, 0, 7001, 2, 0)",
				"insert into issue_receipt_references (OwnCode, CompCode, TenantCode, IssueOwnCode, RecOwnCode, FinYearCode, Month, qtyInUnitNet, qtyInUnitFine) values (1, 1, 1, 501, 502, 1, 4, 2, 1.8)",
				// a goldsmith work order (type 21) and the receipt (23) against it
				"insert into order_item_tracking (OwnCode, TenantCode, CompCode, DocumentOwnCode, VoucherSeries, VoucherNo, voucherTypeCode, OrderItemOwnCode, OrderTrackingReferenceCode)"
						+ " values (61, 1, 1, 9901, 'WO', 1, 21, 11, 0), (62, 1, 1, 9902, 'WR', 1, 23, 11, 61)");
	}

	@Test
	public void refusesToChangeIssuesAlreadyReceived() {
		List<String> messages = new ArrayList<>();
		service.subcontractorWorkOrderIssueValidation(9801, messages);
		assertEquals(Collections.singletonList("GI-1 Issue is already received in GR-1; it can not be changed."), messages);
		service.subcontractorWorkOrderIssueValidation(9901, messages = new ArrayList<>());
		assertEquals(Collections.singletonList("WO-1 WorkOrder is already received in WR-1; it can not be changed."), messages);
		service.subcontractorWorkOrderIssueValidation(9802, messages = new ArrayList<>());
		assertEquals(Collections.emptyList(), messages);

		service.validateIssueDocCancelDelete(9801, messages);
		assertEquals(Collections.singletonList("Further Transaction Are Recorded After This Document. Document No:- GR-1"), messages);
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
		assertFalse(service.checkIssueBalance(messages = new ArrayList<>(), reference));
		reference.setQtyInUnitNet(new BigDecimal("10.5"));
		assertTrue(service.checkIssueBalance(messages, reference));
		assertEquals(Collections.singletonList("Balance Of Issue Document:-GI-1 Going Negative"), messages);
	}

	@Test
	public void refusesToCancelReceiptsFollowedByLaterMovements() {
		List<String> messages = new ArrayList<>();
		service.subcontractortReceiptValidation(9802, messages, CANCEL);
		assertEquals(Collections.emptyList(), messages);
		sql("insert into subcontractor_issue_receipt (OwnCode, TenantCode, CompCode, DocumentDate, DocumentOwnCode, TransactionType, SubContractorCode, BarCode, OrderNo) values (503, 1, 1, '2026-04-09', 9803, 2, 41, 'B1', '')");
		service.subcontractortReceiptValidation(9802, messages, CANCEL);
		assertEquals(Collections.singletonList("Further Transaction Are Recorded"), messages);

		service.trackingReceiptValidation(9902, messages = new ArrayList<>());
		assertEquals(Collections.emptyList(), messages);
		service.trackingReceiptValidation(9901, messages);
		assertEquals(Collections.singletonList("Further Transaction are Recorded"), messages);

		// the goldsmith's receipt on a quotation waits for its passing
		assertFalse(service.validateGoldSmithPassingDone(7001));
		sql("update subcontractor_issue_receipt set IsApproved = 1 where OwnCode = 502");
		assertTrue(service.validateGoldSmithPassingDone(7001));
		assertTrue(service.validateGoldSmithPassingDone(7002));
	}
}

/*
 * Reads order tracking and goldsmith issue data back through the subcontractor tracking service,
 * after seeding the tables by SQL. The setup creates an open order 50 and a cancelled order 51.
 * Order 50 has item 500 with item 501 clubbed under it, and tracking row 600 ties item 500 to
 * goldsmith 7, with an issue row pointing at it. The tests check pending order items and their
 * details, the refusals, pending goldsmith balances, and a melting batch chart built from lines
 * saved through the goldsmith service.
 */
package com.acme.scm.service.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.SubcontractorIssueReceiptEntity;
import com.acme.common.data.model.AcmeException;
import com.acme.common.service.model.TrackingItemViewModel;
import com.acme.scm.service.ScmServiceTestBase;
import com.acme.scm.service.ScmSubContractorTrackingService;
import com.acme.scm.service.ScmSubcontractorService;
import com.acme.scm.service.model.MeltingBatchDetailsModel;
import com.acme.scm.service.model.OrderItemResponseModel;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class SubContractorTrackingReadTest extends ScmServiceTestBase {

	/**
	 * masters(false) seeds items 1 and 2, goldsmith 7 and group 20. Setting every item's GroupCode
	 * to 20 lets productGroup 20 in the requests match them.
	 */
	@Before
	public void orderWithGoldsmith() {
		SubcontractorIssueReceiptTest.masters(false);
		// Item 501 is clubbed under item 500 through EntryClubPosition 2 and EntryClubCode 500.
		// Each item gets one attribute: 22K for 500 and VVS for 501. The issue row's series GI and
		// number 3 are what the tests read back as GI-3.
		sql("delete from order_main", "delete from order_item", "delete from order_item_sub", "delete from order_item_tracking",
				"delete from tracking_schedule", "delete from customer", "delete from category_master",
				"update item_master set GroupCode = 20",
				"insert into customer (TenantCode, CompCode, MasterCode, Name) values (1, 1, 1, 'Asha')",
				"insert into category_master (TenantCode, CompCode, MasterCode, Name) values (1, 1, 5, 'Ring')",
				"insert into order_main (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, PersonCode, CancelFlag,"
						+ " OperationDateTime) values (50, 1, 1, '2026-04-01', 'OR', 12, 1, 0, now()), (51, 1, 1, '2026-04-02', 'OR', 13, 1, 1, now())",
				"insert into order_item (OwnCode, TenantCode, CompCode, OrderMainOwnCode, ItemCode, CategoryCode, EntryClubPosition,"
						+ " EntryClubCode, TransactionType, BarCode, orgOrderNo, QtyInPacking, CurrentStatus) values"
						+ " (500, 1, 1, 50, 1, 5, 1, 0, 1, 'BC500', 'ORG-1', 2, 0), (501, 1, 1, 50, 2, 0, 2, 500, 1, '', '', 3, 0)",
				"insert into order_item_sub (OrderItemOwnCode, AttributeCode, Type, AttributeValue) values (500, 3, 0, '22K'), (501, 4, 0, 'VVS')",
				"insert into order_item_tracking (OwnCode, TenantCode, CompCode, OrderMainOwnCode, OrderItemOwnCode, voucherTypeCode,"
						+ " QtyInPacking, BalQtyInPacking, QtyInUnitGross, SubcontractorCode) values (600, 1, 1, 50, 500, 4, 2, 2, 9.5, 7)",
				"insert into tracking_schedule (TrackingOwnCode, DeliveryDate, DeliveryQty) values (600, '2026-05-01', 2)",
				"insert into subcontractor_issue_receipt (TenantCode, CompCode, FinYearCode, DocumentDate, DocumentOwnCode, VoucherSeries,"
						+ " VoucherNo, EntryClubPosition, TransactionType, Purpose, SubContractorCode, ItemCode, QtyInPacking, QtyInUnitGross,"
						+ " QtyInUnitNet, QtyInUnitFine, BalQtyInPacking, BalQtyInUnitGross, BalQtyInUnitNet, BalQtyInUnitFine, BarCode,"
						+ " OrderNo, OrderTrackingOwnCode) values (1, 1, 1, '2026-04-05', 100, 'GI', 3, 1, 2, 1, 7, 1, 2, 10, 10, 9, 2, 10, 10, 9,"
						+ " '', '', 600)");
	}

	/**
	 * The order number OR-12 matches order 50's series OR and number 12. The voucher type list
	 * holds 4, the type seeded on tracking 600.
	 */
	private static Map<String, Object> request(String orderNo, int productGroup) {
		Map<String, Object> request = new HashMap<>();
		request.put("orderNo", orderNo);
		request.put("productGroup", productGroup);
		request.put("voucherTypeCode", new ArrayList<>(Arrays.asList(4)));
		return request;
	}

	/**
	 * The one pending item is tracking 600 of order 50, and item 501 is its single clubbed item.
	 * The single and list detail reads resolve item 1's name and the attributes of both items.
	 */
	@Test
	public void pendingOrderItemsAndTheirDetails() {
		ScmSubContractorTrackingService service = bean(ScmSubContractorTrackingService.class);
		List<String> messages = new ArrayList<>();
		List<OrderItemResponseModel> items = service.getPendingOrderItem(request("OR-12", 20), messages);
		assertTrue(messages.toString(), messages.isEmpty());
		assertEquals(1, items.size());
		OrderItemResponseModel item = items.get(0);
		assertEquals("OR-12", item.getOrderNo());
		assertEquals("Asha", item.getCustomerName());
		assertEquals(600, item.getTrackingOwnCode());
		assertEquals(7, item.getSubContractorCode());
		assertEquals("GI-3", item.getIssueDocNo());
		assertEquals("BC500", item.getTrackingItemViewModel().getBarCode());
		assertEquals(1, item.getTrackingItemViewModel().getOrderClubbedItemViewModels().size());

		TrackingItemViewModel details = service.getOrderItemDetails(600);
		assertEquals("Gold 22K", details.getItemName());
		assertEquals("22K", details.getItemAttributeLists().get(0).getAttributeValue());
		List<TrackingItemViewModel> list = service.getOrderItemDetails(Arrays.asList(600L));
		assertEquals(1, list.size());
		assertEquals("VVS", list.get(0).getOrderClubbedItemViewModels().get(0).getItemAttributeLists().get(0).getAttributeValue());

		// The delivery date comes from tracking 600's schedule row, reached through order item
		// 500.
		assertEquals(LocalDate.of(2026, 5, 1), service.getOrderItemDeliveryDate(500L));
		// While tracking 600 has voucher type 4, the check for order 50 and item 500 is false.
		// After the type becomes 21, the check is true and the list detail read no longer returns
		// tracking 600. Both results therefore depend on the tracking row's voucher type.
		assertFalse(service.checkTrackingPresentForItem(50, 500));
		sql("update order_item_tracking set voucherTypeCode = 21");
		assertTrue(service.checkTrackingPresentForItem(50, 500));
		assertEquals(0, service.getOrderItemDetails(Arrays.asList(600L)).size());

		// These keys match order item 500 of order 50 (item 1, category 5), whose orgOrderNo is
		// ORG-1.
		Map<String, Object> original = new HashMap<>();
		original.put("itemCode", 1);
		original.put("orderCode", 50);
		original.put("categoryCode", 5);
		original.put("itemRefCode", 500);
		assertEquals("ORG-1", service.getOriginalOrderNo(original).get("orgOrderNo"));
	}

	/**
	 * OR-13 is order 51, which is seeded with CancelFlag 1. Goldsmith 8 differs from the 7 on
	 * tracking 600. Both requests return an empty list with one message. A product group of 0
	 * throws instead of adding a message.
	 */
	@Test
	public void cancelledOrderAndMissingGroupAreRefused() {
		ScmSubContractorTrackingService service = bean(ScmSubContractorTrackingService.class);
		List<String> messages = new ArrayList<>();
		assertTrue(service.getPendingOrderItem(request("OR-13", 20), messages).isEmpty());
		assertEquals(Arrays.asList("Order OR-13 is Canceled."), messages);
		// Cleared so that the next assertion sees only the goldsmith message.
		messages.clear();
		Map<String, Object> otherGoldsmith = request("OR-12", 20);
		otherGoldsmith.put("subcontractorCode", 8);
		assertTrue(service.getPendingOrderItem(otherGoldsmith, messages).isEmpty());
		assertEquals(Arrays.asList("Matching SubContractor not found."), messages);
		try {
			service.getPendingOrderItem(request("OR-12", 0), messages);
			fail();
		} catch (AcmeException e) {
			assertEquals("Product Group Code Required.", e.getMessage());
		}
	}

	/**
	 * Goldsmith 7, purpose 1 and group 20 match the seeded issue row. One pending issue comes back
	 * as GI-3, with fineBalance 9, which is the row's BalQtyInUnitFine.
	 */
	@Test
	public void pendingGoldsmithIssues() {
		ScmSubContractorTrackingService service = bean(ScmSubContractorTrackingService.class);
		Map<String, Object> request = new HashMap<>();
		request.put("subcontractorCode", 7);
		request.put("purpose", 1);
		request.put("checkBalanceType", 1);
		request.put("productGroup", 20);
		List<String> messages = new ArrayList<>();
		List<Map<String, Object>> pending = service.getPendingSubcontractorIssueDetails(request, messages);
		assertEquals(1, pending.size());
		assertEquals("GI-3", pending.get(0).get("voucherNo"));
		assertEquals(9, ((Number) pending.get(0).get("fineBalance")).intValue());
		// a receipt of 4 g being edited: its quantity counts as pending again, the issue's alloy once
		long issue = number("select OwnCode from subcontractor_issue_receipt where DocumentOwnCode = 100");
		// The expected 10.5 is the issue's BalQtyInUnitNet 6, plus receipt 300's net 4, plus the
		// issue's Alloy 0.5. The receipt is tied to the issue through IssueEntryOwnCode, and
		// cuurentDocOwnCode names it as the document being edited.
		sql("update subcontractor_issue_receipt set Alloy = 0.5, BalQtyInUnitNet = 6 where OwnCode = " + issue,
				"insert into subcontractor_issue_receipt (TenantCode, CompCode, FinYearCode, DocumentDate, DocumentOwnCode, VoucherSeries,"
						+ " VoucherNo, EntryClubPosition, TransactionType, Purpose, SubContractorCode, ItemCode, QtyInPacking, QtyInUnitGross,"
						+ " QtyInUnitNet, QtyInUnitFine, BarCode, OrderNo, IssueEntryOwnCode) values (1, 1, 1, '2026-04-08', 300, 'GR', 4, 1, 1, 1, 7,"
						+ " 1, 1, 4, 4, 3.6, '', '', " + issue + ")");
		request.put("cuurentDocOwnCode", 300);
		assertEquals(10.5, ((Number) service.getPendingSubcontractorIssueDetails(request, messages).get(0).get("netBalance")).doubleValue(), 0.0001);
		// Goldsmith 8 has no issue rows, so the list is empty. The exact-list check on messages
		// also shows that the earlier calls added nothing.
		request.put("subcontractorCode", 8);
		assertTrue(service.getPendingSubcontractorIssueDetails(request, messages).isEmpty());
		assertEquals(Arrays.asList("Related GoldSmith not found."), messages);
	}

	/**
	 * Builds a melting line with no pieces and gross equal to net. The fine weight set here
	 * replaces the 0.9 × gross from the shared builder. Branch 3 is the code that
	 * getMeltingIssueBatch is later queried with.
	 */
	private static SubcontractorIssueReceiptEntity melting(long documentOwnCode, int purpose, int transactionType, String tag,
			long batch, double net, double fine, String description) {
		SubcontractorIssueReceiptEntity e = SubcontractorIssueReceiptTest.line(OperationType.CREATE, documentOwnCode, transactionType, 0, 0, net);
		e.setPurpose((byte) purpose);
		e.setTag(tag);
		e.setReferenceBatchOwnCode(batch);
		e.setQtyInUnitFine(BigDecimal.valueOf(fine));
		e.setDescription(description);
		e.setMeltingBranchCode(3);
		e.setVoucherSeries("M");
		e.setVoucherNo((int) documentOwnCode);
		return e;
	}

	/**
	 * The issue saved with batch 0 gets its own OwnCode as ReferenceBatchOwnCode. The receipt, lab
	 * sample and refinery lines then name that code to join the batch.
	 */
	@Test
	public void meltingBatchAndItsChart() {
		ScmSubcontractorService goldsmith = bean(ScmSubcontractorService.class);
		goldsmith.generateSubContractorEffects(Arrays.asList(melting(700, 2, 2, "Melting Issue", 0, 100, 75, "Batch A")));
		long batch = number("select OwnCode from subcontractor_issue_receipt where DocumentOwnCode = 700");
		assertEquals(batch, number("select ReferenceBatchOwnCode from subcontractor_issue_receipt where DocumentOwnCode = 700"));
		goldsmith.generateSubContractorEffects(Arrays.asList(melting(701, 2, 1, "Melting Receipt", batch, 98, 74, "Batch A"),
				melting(702, 9, 1, "Lab Sample Receipt", batch, 2, 1.5, "S1"), melting(703, 10, 1, "Refinery Receipt", batch, 96, 74, "S1")));
		sql("update subcontractor_issue_receipt set CertifiedPurity = 76.5, CertificateNo = 'C-9' where DocumentOwnCode = 703");

		ScmSubContractorTrackingService service = bean(ScmSubContractorTrackingService.class);
		List<Map<String, Object>> batches = service.getMeltingIssueBatch(3, 0);
		assertEquals(1, batches.size());
		assertEquals(batch, ((Number) batches.get(0).get("referenceOwnCode")).longValue());
		assertEquals("Batch A", batches.get(0).get("batchDescription"));

		// The chart lists the receipt before the issue. Melting balance 2 is the issued net 100
		// minus the received net 98. Refinery purity 77.08 is fine 74 / net 96 × 100. The gain of
		// 0.5 is lab fine 1.5 plus refinery fine 74 minus the issued fine 75, and 0.67 is 0.5 / 75
		// × 100.
		List<MeltingBatchDetailsModel> chart = service.getMeltingBatchChartDetails(batch);
		assertEquals(Arrays.asList("Melting Receipt", "Melting Issue", "Lab Sample Receipt", "Refinery Receipt"),
				chart.stream().map(MeltingBatchDetailsModel::getTag).collect(Collectors.toList()));
		assertEquals(0, new BigDecimal("2").compareTo(chart.get(0).getMeltingInBalance()));
		assertEquals("Ramesh", chart.get(1).getgSmithName());
		assertEquals(0, new BigDecimal("-73.47").compareTo(chart.get(2).getGainLossWt()));
		assertEquals(0, new BigDecimal("0.5").compareTo(chart.get(3).getGainLossWt()));
		assertEquals(0, new BigDecimal("0.67").compareTo(chart.get(3).getGainLossPercentage()));
		assertEquals(0, new BigDecimal("77.08").compareTo(chart.get(3).getPurity()));
		assertEquals("76.500-(2.000)", chart.get(3).getCeritifiedPurity());
		assertEquals("C-9", chart.get(3).getCertificateNo());
	}
}

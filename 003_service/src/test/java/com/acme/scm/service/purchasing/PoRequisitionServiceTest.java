/*
 * Drives a purchase requisition from creation to closure. addRequisition writes a header with
 * consolidated item lines and branch lines, and head-office stock and pending orders are then
 * folded into those lines. Supplier distributions split a line among suppliers and are turned into
 * purchase-order models. The status update then marks lines, distributions and finally the header
 * complete. The tests assert absolute requisition numbers and raw row counts, so they rely on
 * fixtures emptying the tables before each one.
 */
package com.acme.scm.service.purchasing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.acme.common.data.model.BranchWisePoRequisitionModel;
import com.acme.common.service.model.PoModuleModel;
import com.acme.common.service.model.PurchaseOrderGenerationModel;
import com.acme.common.service.model.TrackingItemViewModel;
import com.acme.scm.core.persistence.PoRequisitionMain;
import com.acme.scm.service.PoRequisitionService;
import com.acme.scm.service.model.PoRequisitionModel;
import com.acme.scm.service.model.SupplierWiseRequisitionModel;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class PoRequisitionServiceTest extends PurchasingTestBase {

	private PoRequisitionService service;

	@Before
	public void fixtures() {
		masters();
		sql("delete from po_requisition_main", "delete from consolidated_requisition_details", "delete from branchwise_requisition_details",
				"delete from requisition_purchase_order_distribution");
		service = bean(PoRequisitionService.class);
	}

	/**
	 * Builds one branch's share of an item line. Packing quantity 1 and branch reorder 4 are the
	 * same for every branch; only the code and the ordered pieces vary.
	 */
	static BranchWisePoRequisitionModel branch(int code, String ordQty) {
		BranchWisePoRequisitionModel b = new BranchWisePoRequisitionModel();
		b.setBranchCode(code);
		b.setBranchName("Branch " + code);
		b.setOrdQuantity(new BigDecimal(ordQty));
		b.setInvPackingQty(BigDecimal.ONE);
		b.setBranchReorder(new BigDecimal("4"));
		return b;
	}

	/**
	 * Builds an item line with purity 91.6 and a weight window of 1 to 10. The given branch lines
	 * are attached in the order passed.
	 */
	static PoModuleModel item(int scmItemCode, int itemCode, int categoryCode, String orderQty, BranchWisePoRequisitionModel... branches) {
		PoModuleModel m = new PoModuleModel();
		m.setScmItemCode(scmItemCode);
		m.setItemCode(itemCode);
		m.setCategoryCode(categoryCode);
		m.setPurity(new BigDecimal("91.6"));
		m.setFromWt(BigDecimal.ONE);
		m.setToWt(BigDecimal.TEN);
		m.setOrderQuantity(new BigDecimal(orderQty));
		m.setBranchDetails(Arrays.asList(branches));
		return m;
	}

	/** A requisition of group 5: Ring 2-4 for branches 2 (3 pcs), 3 (2 pcs) and 1 (none), Chain 10-20 for branch 2. */
	static PoRequisitionMain addRequisition(PoRequisitionService service) {
		PoRequisitionModel model = new PoRequisitionModel();
		model.setDocDate(LocalDate.now());
		model.setUserCode(1);
		model.setItemGroup(5);
		model.getPurchaseOrderModel().add(item(100, 10, 20, "5", branch(2, "3"), branch(3, "2"), branch(1, "0")));
		model.getPurchaseOrderModel().add(item(101, 11, 21, "1", branch(2, "1")));
		return service.addPoRequisition(model);
	}

	@Test
	public void requisitionConsolidatesItemsWithBranchQuantitiesStockAndPendingOrders() {
		PoRequisitionMain main = addRequisition(service);
		assertEquals(1, main.getRequisitionNo());
		assertEquals("admin", value("select UserName from po_requisition_main where OwnCode = " + main.getOwnCode()));
		// One consolidated line per SCM item, 100 and 101.
		assertEquals(2L, number("select count(*) from consolidated_requisition_details where MainRequisionOwnCode = " + main.getOwnCode()));
		// a branch with nothing required is left out
		assertEquals(3L, number("select count(*) from branchwise_requisition_details"));

		// Head-office figures for item 100 only: stock 2, reorder level 6 and 1 piece held as
		// sample or repair stock.
		PoModuleModel ho = new PoModuleModel();
		ho.setScmItemCode(100);
		ho.setHoStock(new BigDecimal("2"));
		ho.setReorderLevel(new BigDecimal("6"));
		ho.setSampleRepairStock(BigDecimal.ONE);
		service.updateHoStockInPORequisition(Arrays.asList(ho), main.getOwnCode());
		// Pending purchase-order pieces come in as text, keyed by SCM item code. They reduce the
		// head-office shortfall when the required quantity is derived.
		Map<String, Object> pending = new HashMap<>();
		pending.put("scmItemCode", 100);
		pending.put("pendingPos", "1");
		service.updatePendingPoInRequisition(Arrays.asList(pending), main.getOwnCode());

		// The lines come back with Chain at index 0 and Ring at index 1, and the indexes below
		// depend on that order.
		PoRequisitionModel details = service.getPurchaseOrderRequisitionDetails(main.getOwnCode(), false);
		assertEquals("Gold", details.getGroupName());
		PoModuleModel chain = details.getPurchaseOrderModel().get(0);
		PoModuleModel ring = details.getPurchaseOrderModel().get(1);
		assertEquals("Chain 10-20", chain.getScmItemName());
		assertEquals("Ring 2-4", ring.getScmItemName());
		// required = ordered 5 + (HO reorder 6 - HO stock 2 - pending 1); HO stock shown with the sample/repair stock
		assertEquals(0, new BigDecimal("8").compareTo(ring.getRequired()));
		// 2 + 1 = 3.
		assertEquals(0, new BigDecimal("3").compareTo(ring.getHoStock()));
		// Exact weight 3 is the exact weight of range 30, the range of Ring 2-4.
		assertEquals(0, new BigDecimal("3").compareTo(ring.getExactWt()));
		// Branch 1 ordered nothing and was never stored, which leaves branches 2 and 3. Branch 2
		// comes first, with short name BA.
		assertEquals(2, ring.getBranchDetails().size());
		assertEquals("BA", ring.getBranchDetails().get(0).getShortName());
		// suppliers of the SCM item, with the pieces still pending on their open purchase orders
		assertEquals(2, ring.getSupplierList().size());
		// Supplier 50's 6 pieces are the open order's 8 scheduled pieces less 1 delivered and 1
		// rejected. Supplier 51 has no open order and reports a Double 0.0 rather than a
		// BigDecimal.
		Map<String, Object> supplierOne = ring.getSupplierList().get(0);
		assertEquals(50, supplierOne.get("supplierCode"));
		assertEquals(0, new BigDecimal("6").compareTo((BigDecimal) supplierOne.get("pendingPos")));
		assertEquals(0.0, ring.getSupplierList().get(1).get("pendingPos"));
		// No line has been turned into a purchase order yet.
		assertTrue(details.getPoCompletedConsolidation().isEmpty());

		long branchOwnCode = ring.getBranchDetails().get(0).getOwnCode();
		// Keys are branch line own codes. The new quantity arrives as text and is stored as a
		// decimal.
		assertTrue(service.updateBranchRequiredQty(Collections.singletonMap(branchOwnCode, (Object) "7")));
		assertEquals(0, new BigDecimal("7").compareTo((BigDecimal) value("select RequiredQty from branchwise_requisition_details where OwnCode = " + branchOwnCode)));
	}

	@Test
	public void supplierDistributionBecomesPurchaseOrdersAndClosesTheBatch() {
		PoRequisitionMain main = addRequisition(service);
		// Own code of the Ring consolidated line, which the distribution must reference.
		long ringLine = number("select OwnCode from consolidated_requisition_details where ScmItemCode = 100");
		SupplierWiseRequisitionModel s = new SupplierWiseRequisitionModel();
		s.setConsolidatedOwnCode(ringLine);
		s.setSupplierCode(50);
		s.setOrdQuantity(4);
		// Delivery date text is day/month/year, so this is stored as 1 January 2027.
		s.setDeliveryDate("01/01/2027");
		s.setUserCode(1);
		s.setReqOwnCode(main.getOwnCode());
		// The result maps each supplier code to the own code of the distribution row written for
		// it.
		Map<Integer, Object> distributed = service.generateSupplierRequisition(Arrays.asList(s));
		long distOwnCode = (Long) distributed.get(50);
		assertEquals(LocalDate.of(2027, 1, 1).toString(), value("select DeliveryDate from requisition_purchase_order_distribution where OwnCode = " + distOwnCode).toString());

		// Carries the requisition own code together with header values for the orders to be
		// generated.
		Map<String, Object> request = new HashMap<>();
		request.put("reqOwnCode", main.getOwnCode());
		request.put("locationCode", 2);
		request.put("itemType", 1);
		request.put("docMasterCode", 3);
		request.put("docDate", "01/12/2026");
		List<PurchaseOrderGenerationModel> orders = service.getPOGenerationDetails(request);
		// Only supplier 50 received a share, so a single order results.
		assertEquals(1, orders.size());
		assertEquals(Integer.valueOf(50), orders.get(0).getPersongCode());
		TrackingItemViewModel line = orders.get(0).getTrackingViewModels().get(0);
		assertEquals(Integer.valueOf(100), line.getScmItemCode());
		// The 4 distributed pieces become the line's packing quantity, and the weight range is
		// Ring's range 30.
		assertEquals(0, new BigDecimal("4").compareTo(line.getPackingQty()));
		assertEquals(Integer.valueOf(30), line.getWtRangeCode());
		// the clubbed Chain: 2 pieces of 0.5 g each
		assertEquals(1, line.getOrderClubbedItemViewModels().size());
		// Both values come from the clubbing master row of SCM item 100: packing quantity 2 and
		// unit quantity 0.5.
		assertEquals(0, new BigDecimal("2").compareTo(line.getClubbedQtyInPacking()));
		assertEquals(0, new BigDecimal("0.5").compareTo(line.getClubbedQtyNetWt()));

		// Marks the distribution complete and closes the Ring line. The Chain line had no
		// distribution and stays open.
		service.updatePurchaseOrderStatus(orders);
		assertEquals(Boolean.TRUE, value("select CompleteFlag from requisition_purchase_order_distribution where OwnCode = " + distOwnCode));
		assertEquals(Boolean.TRUE, value("select CurrentStatus from consolidated_requisition_details where OwnCode = " + ringLine));
		assertEquals(Boolean.FALSE, value("select CurrentStatus from consolidated_requisition_details where ScmItemCode = 101"));
		// A completed distribution no longer yields an order, so the same request returns nothing.
		assertTrue(service.getPOGenerationDetails(request).isEmpty());

		Map<String, Object> period = new HashMap<>();
		period.put("fromDate", "01/01/2020");
		period.put("toDate", "31/12/2030");
		period.put("productGroup", 5);
		// Batches match on the document date window and the product group. Group 6 has no
		// requisition.
		List<Map<String, Object>> batches = service.getPurchaseOrderBatch(period);
		assertEquals(1, batches.size());
		assertEquals(main.getOwnCode(), batches.get(0).get("ownCode"));
		period.put("productGroup", 6);
		assertTrue(service.getPurchaseOrderBatch(period).isEmpty());

		// The header returned by getRequisitionBatch is flagged with completeReq. An unknown own
		// code gives null.
		service.updatePoRequisionBatchStatus(service.getRequisitionBatch(main.getOwnCode()));
		assertEquals(Boolean.TRUE, value("select completeReq from po_requisition_main where OwnCode = " + main.getOwnCode()));
		assertNull(service.getRequisitionBatch(main.getOwnCode() + 99));

		// the requisition is complete once none of its lines is still open
		assertEquals(Boolean.FALSE, value("select IsCompleteFlag from po_requisition_main where OwnCode = " + main.getOwnCode()));
		// Closing the Chain line by hand leaves no open line, so rerunning the status update now
		// sets IsCompleteFlag.
		sql("update consolidated_requisition_details set CurrentStatus = 1 where ScmItemCode = 101");
		service.updatePurchaseOrderStatus(orders);
		assertEquals(Boolean.TRUE, value("select IsCompleteFlag from po_requisition_main where OwnCode = " + main.getOwnCode()));
	}

	@Test
	public void distributionLinesAreModifiedOrDeletedAndExcelRowsBecomeOrderLines() {
		PoRequisitionMain main = addRequisition(service);
		// A distribution with no consolidated line and no user, which is enough for the modify and
		// delete actions.
		SupplierWiseRequisitionModel s = new SupplierWiseRequisitionModel();
		s.setSupplierCode(51);
		s.setOrdQuantity(2);
		s.setDeliveryDate("01/01/2027");
		s.setReqOwnCode(main.getOwnCode());
		long distOwnCode = (Long) service.generateSupplierRequisition(Arrays.asList(s)).get(51);
		Map<String, Object> request = new HashMap<>();
		request.put("ownCode", distOwnCode);
		// Action 1 replaces the ordered quantity with the text value 9; action 2 deletes the row.
		request.put("action", 1);
		request.put("quantity", "9");
		assertTrue(service.performOtherOperationonPoDistribution(request));
		assertEquals(0, new BigDecimal("9").compareTo((BigDecimal) value("select OrderQuantity from requisition_purchase_order_distribution")));
		request.put("action", 2);
		assertTrue(service.performOtherOperationonPoDistribution(request));
		assertEquals(0L, number("select count(*) from requisition_purchase_order_distribution"));
		// A second delete of the same own code reports false, because the row is already gone.
		assertFalse(service.performOtherOperationonPoDistribution(request));

		// An imported spreadsheet row: codes and names for item, category, purity and SCM item,
		// the weight window as text, and the supplier.
		Map<String, Object> row = new HashMap<>();
		row.put("itemCode", 10);
		row.put("itemDesc", "Ring");
		row.put("catCode", 20);
		row.put("catDesc", "Plain");
		row.put("purity", "91.6");
		row.put("purityCode", 1);
		row.put("scmItemCode", 100);
		row.put("scmItemName", "Ring 2-4");
		row.put("fromWt", "2");
		row.put("toWt", "4");
		row.put("orderQty", "6");
		row.put("supplierCode", 50);
		row.put("allowDiffPur", false);
		// The 2 to 4 window matches weight range 30, which gives exact weight 3 and the range text
		// 2-4. The 2 clubbed pieces come from the clubbing master.
		TrackingItemViewModel line = service.getPoModelByImportingExcel(row);
		assertEquals(0, new BigDecimal("3").compareTo(line.getExactWt()));
		assertEquals("2-4", line.getWtRange());
		assertEquals(Integer.valueOf(30), line.getWtRangeCode());
		assertEquals(0, new BigDecimal("2").compareTo(line.getClubbedQtyInPacking()));
		// No weight range of item 10 covers 5 to 7, so exact weight falls back to zero and no
		// range text is filled.
		row.put("fromWt", "5");
		row.put("toWt", "7");
		line = service.getPoModelByImportingExcel(row);
		assertEquals(BigDecimal.ZERO, line.getExactWt());
		assertEquals("", line.getWtRange());
	}
}

/*
 * Tests the lookup and report side of SCM items. The fixture inserts three SCM items by SQL, along
 * with their detail, size attribute and order-level rows, and each test calls
 * ScmItemDetailsService and checks the rows, codes or exceptions it returns. Lookups are checked
 * by code, name, number and product group, and incoming requests are matched to an item by weight,
 * named range, value range and size. Requisition rows are built against stock in the INVENTORY
 * schema, and order, receipt and attribute reads and updates run over order tables filled inside
 * the test.
 */
package com.acme.scm.service.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.constant.ScmItem;
import com.acme.scm.core.persistence.ScmItemMaster;
import com.acme.scm.service.ScmItemDetailsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class ScmItemDetailsServiceTest extends ItemsTestBase {

	private ScmItemDetailsService details;

	/** Rings 1 (2-4 g, size 12, No 501) and 2 (4-6 g, size 14, any purity), coin 3 (value 100-200). */
	@Before
	public void fixture() {
		masters();
		// Ring 1 refers to weight range 1 and keeps purity fixed, while ring 2 has no range code,
		// only bounds, and allows other purities. Order levels are ring 1 at branch 100 with level
		// 5, and ring 2 at branch 100 with level 0 and at branch 102 with level 9.
		sql("insert into scm_item_master (TenantCode,CompCode,MasterCode,Name,No,ItemCode,CategoryCode,Purity,AllowDiffPurity,"
				+ "QtyInUnitRangeCode,QtyInUnitGross_Lower,QtyInUnitGross_Upper,ValueRangeCode,FromValue,ToValue,ImageName) values"
				+ " (1,1,1,'Ring 2-4','501',10,20,91.6,0,1,2,4,0,0,0,''),(1,1,2,'Ring 4-6','502',10,20,91.6,1,0,4,6,0,0,0,''),"
				+ " (1,1,3,'Coin 100','503',11,22,99.9,0,0,0,0,1,100,200,'')",
				"insert into scm_item_master_detail (ScmItemCode,ItemCode,CategoryCode,TenantCode,CompCode) values"
						+ " (1,10,20,1,1),(2,10,20,1,1),(3,11,22,1,1)",
				"insert into scm_item_attribute_definition (TenantCode,CompCode,Option1,MasterCode,AttributeCode,AttributeValue,AttributeToValue)"
						+ " values (1,1,1,1,5,'12',''),(1,1,1,2,5,'14','')",
				"insert into scm_item_order_levels (TenantCode,CompCode,ScmItemCode,BranchCode,SeasonCode,ReorderLevel) values"
						+ " (1,1,1,100,1,5),(1,1,2,100,1,0),(1,1,2,102,1,9)");
		details = bean(ScmItemDetailsService.class);
	}

	@Test
	public void findsItemsByCodeNameNumberGroupAndRanges() {
		// BY_ITEM_CODE reads the text as a master code. BY_ITEM_NO_OR_NAME matches either the name
		// or the No column; the numeric argument 4 finds nothing where 1 and 2 do.
		assertEquals("Ring 2-4", details.getScmItemDetails("1", 0, ScmItem.BY_ITEM_CODE).getName());
		assertEquals(2, details.getScmItemDetails("Ring 4-6", 1, ScmItem.BY_ITEM_NO_OR_NAME).getId().getMasterCode());
		assertEquals(2, details.getScmItemDetails("502", 2, ScmItem.BY_ITEM_NO_OR_NAME).getId().getMasterCode());
		assertNull(details.getScmItemDetails("502", 4, ScmItem.BY_ITEM_NO_OR_NAME));

		// Group 2 returns both rings although item 10 sits in group 3 under it, so a group lookup
		// covers its subgroups. Group 99 has no items and throws.
		assertEquals("[Ring 2-4, Ring 4-6]", details.getAllScmItems(2).stream().map(ScmItemMaster::getName).collect(Collectors.toList()).toString());
		assertEquals(3, details.getAllScmItemsNew(1).size());
		try {
			details.getAllScmItems(99);
			fail();
		} catch (AcmeException e) {
			assertEquals("SCM items not found for this Product Group.", e.getMessage());
		}
		assertEquals("Ring 2-4", details.getScmItemByNoOrName("501").getName());
		assertEquals(2, details.getScmItemByNoOrName("Ring 4-6").getId().getMasterCode());

		// Weight 5 with no size falls in ring 2's bounds of 4-6. Weight 3 with size 12 matches
		// ring 1's range 2-4 and size, while weight 3 with size 14 matches no item and yields 0.
		assertEquals(2, details.getScmItemCode(request(10, 20, 5, null), new ArrayList<>()));
		assertEquals(1, details.getScmItemCode(request(10, 20, 3, "12"), new ArrayList<>()));
		assertEquals(0, details.getScmItemCode(request(10, 20, 3, "14"), new ArrayList<>()));
		// no weight: no weight range holds it; a weight range named outright
		assertEquals(0, details.getScmItemCode(request(10, 20, 0, null), new ArrayList<>()));
		// Explicit from and to values of 4 and 6 match ring 2's bounds.
		Map<String, Object> range = request(10, 20, 5, null);
		range.put("fromValue", 4);
		range.put("toValue", 6);
		assertEquals(2, details.getScmItemCode(range, new ArrayList<>()));
		// With mrpItem set, 150 is matched against value ranges and lands in coin 3's range of
		// 100-200.
		Map<String, Object> coin = request(11, 22, 150, null);
		coin.put("mrpItem", true);
		assertEquals(3, details.getScmItemCode(coin, new ArrayList<>()));

		// Item 11 is the only master the fixture gives range type 2 and value method 2, and it is
		// the only one listed.
		assertEquals(List.of(11), details.getValueWiseItemList());
		// Report rows are keyed here by SCM item and branch. Ring 1 at branch 100 reports its
		// purity 91.6, and ring 2, which allows other purities, reports 500 at branch 102.
		Map<Object, Object> purityOf = details.getAttributeWiseSCMReportData(10, 20).stream()
				.collect(Collectors.toMap(r -> r.get("scmItemCode") + "@" + r.get("branchCode"), r -> r.get("purity")));
		assertEquals(0, new BigDecimal("91.6").compareTo((BigDecimal) purityOf.get("1@100")));
		assertEquals(0, new BigDecimal(500).compareTo((BigDecimal) purityOf.get("2@102")));
	}

	@Test
	public void requisitionRowsSetBranchStockAgainstReorderLevels() {
		String stock = db("INVENTORY") + ".inventory_stock";
		// The stock rows work out per piece to 3 g and 5 g at purity 91.6 and to 3 g and 4.5 g at
		// purity 75. Location 103 holds 4 more pieces.
		sql("delete from " + stock, "delete from temp_po_requistion",
				"insert into " + stock + " (CompCode,TenantCode,LocationCode,ItemCode,CategoryCode,Purity,Pcs,GrossWt) values"
						+ " (1,1,101,10,20,91.6,2,6),(1,1,101,10,20,91.6,1,5),(1,1,103,10,20,91.6,4,12),(1,1,101,10,20,75,1,3),"
						+ " (1,1,101,10,20,75,1,4.5)");
		// A branch stock of 2 for each ring fits this split: ring 1 takes the two 3 g pieces at
		// its own purity, ring 2 takes the 5 g and 4.5 g pieces, and location 103 is outside the
		// list 100, 101.
		List<Map<String, Object>> rows = details.getBranchWiseGroupWiseRequisionRecords(1, 1, 100, List.of(100, 101), db("INVENTORY"));
		assertEquals(2, rows.size());
		Map<String, Object> first = rows.get(0);
		// brReq is the reorder level minus the branch stock: 5 - 2 = 3 for ring 1 and 0 - 2 = -2
		// for ring 2. exactWt 3 is weight range 1's exact weight.
		assertEquals("Gold Ring/Plain/12-/5/2/3", first.get("itemName") + "/" + first.get("categoryName") + "/" + first.get("size") + "/"
				+ first.get("reorderLevel") + "/" + first.get("branchStock") + "/" + first.get("brReq"));
		assertEquals(0, new BigDecimal(3).compareTo((BigDecimal) first.get("exactWt")));
		Map<String, Object> second = rows.get(1);
		assertEquals("14-/0/2/-2", second.get("size") + "/" + second.get("reorderLevel") + "/" + second.get("branchStock") + "/" + second.get("brReq"));
		assertEquals(3, number("select count(*) from temp_po_requistion"));

		// With 4 as the first argument no rows come back.
		assertTrue(details.getBranchWiseGroupWiseRequisionRecords(4, 1, 100, List.of(100, 101), db("INVENTORY")).isEmpty());
	}

	@Test
	public void readsOrdersAndGoldsmithReceiptsOfItems() {
		// One purchase order, series PO number 7, with an item of SCM item 1 for supplier 30 and a
		// tracking balance of 3. Three receipt rows of inventory movement 55 have purposes 4, 5
		// and 1 and balances 2, 1 and 9.
		sql("delete from order_main", "delete from order_item", "delete from order_item_tracking", "delete from tracking_schedule",
				"delete from subcontractor_issue_receipt", "delete from order_item_sub",
				"insert into order_main (OwnCode,TenantCode,CompCode,VoucherSeries,VoucherNo,DocumentOwnCode,OrderType,OperationDateTime)"
						+ " values (1,1,1,'PO',7,900,1,now())",
				"insert into order_item (OwnCode,OrderMainOwnCode,LineItemBlockNo,LineItemNo,EntryClubPosition,ScmItemCode,SubcontractorCode,"
						+ "CompCode,TenantCode) values (1,1,1,1,1,1,30,1,1)",
				"insert into order_item_tracking (OwnCode,TenantCode,CompCode,OrderItemOwnCode,BalQtyInPacking,Quantity) values (1,1,1,1,3,3)",
				"insert into tracking_schedule (TrackingOwnCode,DeliveryDate,DeliveryQty,DeliveredQty,RejectedQty) values (1,curdate(),5,1,1)",
				"insert into subcontractor_issue_receipt (TenantCode,CompCode,DocumentOwnCode,VoucherTypeCode,LineItemNo,Purpose,LabelNo,"
						+ "BalQtyInPacking,InventoryMovementOwnCode,DocumentDate,BarCode,OrderNo) values"
						+ " (1,1,70,23,1,4,5,2,55,curdate(),'',''),(1,1,71,23,1,5,6,1,55,curdate(),'',''),(1,1,72,23,1,1,7,9,55,curdate(),'','')");

		// With zero arguments every pending order is listed, showing the supplier name and the
		// pending quantity 3. With 1 and 30 the same order is found, and its number is shown as
		// series-number.
		Map<String, Object> pending = details.getPendingPurchaseOrder(0, 0).get(0);
		assertEquals("1/Supplier A/3.000", pending.get("scmItemCode") + "/" + pending.get("supplierName") + "/" + pending.get("pendingPos"));
		assertEquals("PO-7", details.getPendingPurchaseOrder(1, 30).get(0).get("docNo"));

		// ordStock 3 equals the balances 2 + 1 of the purpose 4 and 5 receipts; the purpose 1
		// row's 9 is not counted.
		Map<String, Object> sampleRepair = details.getSamPleRepairStockFromScm(List.of(100)).get(0);
		assertEquals("55/3", sampleRepair.get("invOwnCode") + "/" + sampleRepair.get("ordStock"));
		// Receipt document 71 reports its purpose 5, and an unmatched document 99 returns 1.
		assertEquals(5, details.getGoldSmithReceiptPurpose(55L, 1, 71L));
		assertEquals(1, details.getGoldSmithReceiptPurpose(55L, 1, 99L));

		// Attributes are written for the order item of document 900. A second call replaces the
		// value, leaving one row 1/5/15 rather than adding another.
		assertTrue(details.updateSCMAttrubuteDetails(900L, 1, 1, List.of(attributeValue("13"))));
		details.updateSCMAttrubuteDetails(900L, 1, 1, List.of(attributeValue("15")));
		assertEquals("1/5/15", value("select concat(OrderItemOwnCode, '/', AttributeCode, '/', AttributeValue) from order_item_sub"));
	}

	/**
	 * Builds the request map that getScmItemCode reads. The weight goes under invWt, and when a
	 * size is given one attribute of code 5 is added, with its data type as a byte.
	 */
	private static Map<String, Object> request(int itemCode, int categoryCode, int weight, String size) {
		Map<String, Object> request = new HashMap<>();
		request.put("itemCode", itemCode);
		request.put("categoryCode", categoryCode);
		request.put("invWt", weight);
		List<Map<String, Object>> attributes = new ArrayList<>();
		if (size != null) {
			Map<String, Object> attribute = new HashMap<>();
			attribute.put("attCode", 5);
			attribute.put("dataType", (byte) 1);
			attribute.put("attVal", size);
			attributes.add(attribute);
		}
		request.put("attributeMap", attributes);
		return request;
	}

	/**
	 * Attribute entry in the shape updateSCMAttrubuteDetails reads: code, type and value.
	 */
	private static Map<String, Object> attributeValue(String value) {
		Map<String, Object> attribute = new HashMap<>();
		attribute.put("code", 5);
		attribute.put("type", 1);
		attribute.put("value", value);
		return attribute;
	}
}

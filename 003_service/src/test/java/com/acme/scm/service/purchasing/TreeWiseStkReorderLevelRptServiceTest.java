/*
 * Seeds one ring item with two weight ranges, a chain, reorder levels for two branches and two
 * seasons, and stock rows, then checks the stock-against-reorder tree report row by row. row and
 * rows flatten each report node into one string, so a whole tree can be compared as a list with
 * parents listed before their children. The checks cover the full tree and its totals, the
 * short-only and over-only filters, and the all-branch view limited to one item.
 */
package com.acme.scm.service.purchasing;

import static org.junit.Assert.assertEquals;

import com.acme.scm.service.TreeWiseStkReorderLevelRptService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

public class TreeWiseStkReorderLevelRptServiceTest extends PurchasingTestBase {

	static String row(Map<String, Object> r) {
		// A missing key prints as null through string concatenation. The shortfall is printed
		// after a literal minus sign, so a shortfall of -2 pieces shows as --2.
		return r.get("level") + " " + r.get("itemName") + " " + r.get("categoryName") + " " + r.get("variety") + " " + r.get("attribute")
				+ " ideal " + r.get("idealNangs") + "/" + r.get("idealWeight") + " actual " + r.get("actualNangs") + "/" + r.get("actualWeight")
				+ " +" + r.get("pvdiffNags") + "/" + r.get("pvdiffWeight") + " -" + r.get("diffNangs") + "/" + r.get("diffWeight");
	}

	@SuppressWarnings("unchecked")
	static List<String> rows(Map<String, Object> report) {
		// The cast is unchecked, so a finalList of another shape only fails once row reads one of
		// its elements.
		return ((List<Map<String, Object>>) report.get("finalList")).stream().map(TreeWiseStkReorderLevelRptServiceTest::row).collect(Collectors.toList());
	}

	@Test
	public void stockAgainstReorderLevelsItemCategoryVarietyAndAttributeWise() {
		masters();
		String stock = db("INVENTORY") + ".inventory_stock";
		sql("delete from scm_item_order_levels", "delete from " + stock,
				"insert into scm_item_master (TenantCode, CompCode, MasterCode, Name, ItemCode, CategoryCode, Purity, PurityCode, QtyInUnitRangeCode, QtyInUnitGross_Lower, QtyInUnitGross_Upper, ImageName)"
						+ " values (1,1,102,'Ring 4-6',10,20,91.6,1,32,4,6,'')",
				"insert into weightrange (TenantCode, CompCode, ItemCode, MasterCode, WtFrom, WtTo, exactWt) values (1,1,10,32,4,6,5)",
				"insert into scm_item_attribute_definition (TenantCode, CompCode, Option1, MasterCode, AttributeCode, AttributeValue) values (1,1,1,100,62,'Yes')",
				"insert into scm_item_order_levels (TenantCode, CompCode, ScmItemCode, BranchCode, SeasonCode, ReorderLevel) values"
						+ " (1,1,100,2,1,5), (1,1,102,2,1,2), (1,1,101,2,1,1), (1,1,100,3,1,4), (1,1,100,2,2,9)",
				// at branch A: 3 rings of 3 g, 4 rings of 5 g, 2 chains of 15 g; at branch B: 6 rings of 3 g and a ring of 22 carat
				"insert into " + stock + " (CompCode, TenantCode, LocationCode, ItemCode, CategoryCode, Purity, Pcs, GrossWt) values"
						+ " (1,1,2,10,20,91.6,3,9), (1,1,2,10,20,91.6,4,20), (1,1,2,11,21,91.6,2,30), (1,1,3,10,20,91.6,6,18), (1,1,3,10,20,75,1,3)");
		TreeWiseStkReorderLevelRptService service = bean(TreeWiseStkReorderLevelRptService.class);

		// Trace for branch 2, season 1. The 2-4 g ring range wants 5 pieces at 15 g and holds 3
		// rings of 9 g, a shortfall of 2/6. The 4-6 g range wants 2 pieces at 10 g and holds 4 at
		// 20 g, an excess of 2/10. The Ring parent adds both ranges, giving 7/25 ideal against
		// 7/29 actual.
		Map<String, Object> all = service.getDetailsForTreeBrowse(2, 1, 5, 0, new ArrayList<>());
		assertEquals(Arrays.asList(
				"0 Chain    ideal 1/15.000 actual 2/30.000 +1/15.000 -0/0.000",
				"1 Chain Fancy 10.000-20.000  ideal 1/15.000 actual 2/30.000 +1/15.000 -0/0.000",
				"2 Chain Fancy 10.000-20.000  ideal 1/15.000 actual 2/30.000 +1/15.000 -0/0.000",
				"0 Ring    ideal 7/25.000 actual 7/29.000 +2/10.000 --2/-6.000",
				"1 Ring Plain 2.000-4.000 Yes ideal 7/25.000 actual 7/29.000 +2/10.000 --2/-6.000",
				"2 Ring Plain 2.000-4.000 Yes ideal 5/15.000 actual 3/9.000 +0/0.000 --2/-6.000",
				"3 Ring Plain 2.000-4.000 Yes ideal 5/15.000 actual 3/9.000 +0/0.000 --2/-6.000",
				"2 Ring Plain 4.000-6.000  ideal 2/10.000 actual 4/20.000 +2/10.000 -0/0.000"), rows(all));
		@SuppressWarnings("unchecked")
		Map<String, Object> total = (Map<String, Object>) all.get("total");
		// The totals add the top rows: ideal pieces 7 + 1 = 8, and actual weight 29 + 30 = 59.
		// compareTo ignores the BigDecimal scale.
		assertEquals(0, new BigDecimal("8").compareTo((BigDecimal) total.get("idealNangs")));
		assertEquals(0, new BigDecimal("59").compareTo((BigDecimal) total.get("actualWeight")));

		// only what is short of the reorder level
		assertEquals(Arrays.asList("0 Ring    ideal 5/15.000 actual 3/9.000 +0/0.000 --2/-6.000",
				"1 Ring Plain 2.000-4.000 Yes ideal 5/15.000 actual 3/9.000 +0/0.000 --2/-6.000",
				"2 Ring Plain 2.000-4.000 Yes ideal 5/15.000 actual 3/9.000 +0/0.000 --2/-6.000",
				"3 Ring Plain 2.000-4.000 Yes ideal 5/15.000 actual 3/9.000 +0/0.000 --2/-6.000"),
				rows(service.getDetailsForTreeBrowse(2, 1, 5, 2, new ArrayList<>())));
		// only what is over it
		assertEquals(6, rows(service.getDetailsForTreeBrowse(2, 1, 5, 1, new ArrayList<>())).size());

		// every branch (season 1), Ring only: reorder levels 5 + 4 + 2, stock of both branches
		List<String> ring = rows(service.getDetailsForTreeBrowse(0, 1, 5, 0, Arrays.asList(10)));
		// Ideal 11/37 is 15 + 12 + 10 g. Actual 13/47 is the 3 + 4 + 6 rings at 9 + 20 + 18 g; the
		// ring of purity 75 is left out. The 2-4 g range's 9 ideal pieces are met by 9 in stock,
		// so no shortfall shows.
		assertEquals("0 Ring    ideal 11/37.000 actual 13/47.000 +2/10.000 -0/0.000", ring.get(0));
		assertEquals(5, ring.size());
	}
}

/*
 * Tests the SCM item CRUD service against the shared masters. Each test saves ring items through
 * saveAllDetailsOfScmItem, then checks the service's reads, validations, order levels, supplier
 * rows and deletes, both through the service and by direct SQL on the tables. Because the fixture
 * empties every SCM item table first, the first item saved in a test gets master code 1 and the
 * second gets code 2, and the assertions depend on those codes. Duplicate checks go through the
 * duplicates helper, which compares a candidate against the current listing of item 10.
 */
package com.acme.scm.service.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.acme.common.data.model.AcmeException;
import com.acme.scm.service.ScmItemCrudService;
import com.acme.scm.service.model.ScmItemClubbingsViewModel;
import com.acme.scm.service.model.ScmItemMasterViewModel;
import com.acme.scm.service.model.ScmItemsSeasonwiseStockViewModel;
import com.acme.scm.service.model.SeasonwiseStockViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class ScmItemCrudServiceTest extends ItemsTestBase {

	/**
	 * Service under test, fetched again before each test.
	 */
	private ScmItemCrudService items;

	@Before
	public void fixture() {
		// Empties the SCM item tables along with the masters, so item codes in every test start
		// from 1.
		masters();
		// order_item is cleared so that isScmItemUsedInOrder starts out false. The COMMON log and
		// history tables are cleared because later assertions read their only row or their latest
		// narration.
		sql("delete from order_item", "delete from " + db("COMMON") + ".activity_log", "delete from " + db("COMMON") + ".hist_general_table");
		items = bean(ScmItemCrudService.class);
	}

	@Test
	public void savesReadsModifiesAndDeletesAnItemWithItsDetails() {
		// The supplier is passed with item code 0, and the save fills in the new item's code:
		// after the modify, the supplier row reads 31:1.
		ScmItemMasterViewModel ring = ring("Ring 2-4", "R1", "12");
		ring.getScmItemSuppliersViewModelList().add(supplier(30, 0));
		// A clubbing of category 21 of the same item 10; the save stores it and returns the
		// category name with it.
		ScmItemClubbingsViewModel stone = new ScmItemClubbingsViewModel();
		stone.setItemCode(10);
		stone.setCategoryCode(21);
		stone.setPackingQty(1);
		stone.setUnitQty(BigDecimal.ONE);
		ring.getScmItemClubbingsViewModelList().add(stone);

		// The returned model carries names resolved from the masters: item, category, weight range
		// shown to three decimals, supplier and clubbing category.
		ScmItemMasterViewModel saved = items.saveAllDetailsOfScmItem(ring);
		assertEquals(1, saved.getScmItemCode());
		assertEquals("Gold Ring/Plain/2.000-4.000", saved.getItem() + "/" + saved.getCategory() + "/" + saved.getWtRange());
		assertEquals("12", saved.getScmItemAttributeDefViewModelList().get(0).getAttributeValue());
		assertEquals("Supplier A", saved.getScmItemSuppliersViewModelList().get(0).getSupplier());
		assertEquals("Stone", saved.getScmItemClubbingsViewModelList().get(0).getCategory());
		// The entry code is stored in the No column of scm_item_master.
		assertEquals("R1", value("select No from scm_item_master where MasterCode = 1"));
		assertEquals(1, number("select count(*) from scm_item_clubbings where ScmItemCode = 1"));

		// The numeric second argument changes the lookup. With 2 the entry code R1 is found and
		// with 4 nothing is found. getListOfScmItem returns null rather than an empty list for 4.
		assertEquals("12", items.getScmItemByScmItemCode(1, 5).getSize());
		assertEquals(1, items.getScmItemByScmItemName("Ring 2-4").getScmItemCode());
		assertEquals(1, items.getScmItemByScmEntryCode("R1", 2).getScmItemCode());
		assertNull(items.getScmItemByScmEntryCode("R1", 4));
		assertEquals("Ring 2-4", items.getListOfScmItem(1).get(0).get("scmItemName"));
		assertNull(items.getListOfScmItem(4));
		assertEquals(1L, items.getCountOfScmItem(1));
		assertEquals(0L, items.getCountOfScmItem(4));
		// Each listed row of item 10 joins its size attribute, supplier name and formatted weight
		// range.
		Map<String, Object> listed = items.getListOfScmItemByItemCode(10, 5).get(0);
		assertEquals("12/Supplier A/2.000-4.000", listed.get("size") + "/" + listed.get("supplier") + "/" + listed.get("wtRange"));
		// Delivery days come from the ring's own 7, not from the supplier's 5.
		assertEquals(7, items.getScmDeliveryDays(1).get(0).get("deliveryDays"));

		// Setting code 1 sends the same model down the modify path. The attribute and supplier
		// lists are replaced, so only size 14 and supplier 31 remain, and the new description is
		// written into the activity log's Narration2.
		ring.setScmItemCode(1);
		ring.setDescription("with stone");
		ring.getScmItemAttributeDefViewModelList().set(0, attribute(5, "14"));
		ring.getScmItemSuppliersViewModelList().set(0, supplier(31, 0));
		ScmItemMasterViewModel modified = items.saveAllDetailsOfScmItem(ring);
		assertTrue(modified.isItemChanged());
		assertEquals("with stone", value("select Description from scm_item_master where MasterCode = 1"));
		assertEquals("14", value("select group_concat(AttributeValue) from scm_item_attribute_definition where MasterCode = 1 and Option1 = 1"));
		assertEquals("31:1", value("select group_concat(SupplierCode, ':', ScmItemCode) from scm_item_suppliers"));
		assertTrue(value("select Narration2 from " + db("COMMON") + ".activity_log where EntityCode = 1").toString().contains("with stone"));

		// Deleting item 1 must clear the master and all three child tables, so the summed counts
		// reach 0.
		assertTrue(items.deleteScmItem(1));
		assertEquals(0, number("select (select count(*) from scm_item_master) + (select count(*) from scm_item_suppliers)"
				+ " + (select count(*) from scm_item_clubbings) + (select count(*) from scm_item_attribute_definition)"));
	}

	@Test
	public void validatesNamesNumbersAndDuplicateItems() {
		// One ring is saved and gets code 1.
		items.saveAllDetailsOfScmItem(ring("Ring 2-4", "R1", "12"));

		// The second argument picks the compared field: with 1 the name Ring 2-4 is taken, and
		// with 2 the entry code R1 is taken.
		assertFalse(items.validateScmItemName("Ring 2-4", 1));
		assertTrue(items.validateScmItemName("Ring 4-6", 1));
		assertFalse(items.validateScmItemName("R1", 2));
		assertTrue(items.validateScmItemName("R2", 2));

		// Another name and entry code with the same item, category, range and size 12 still counts
		// as a duplicate. Size 14 does not, and the saved item checked against itself under code 1
		// is not reported.
		assertEquals(Collections.singletonList("Scm item details already present."), duplicates(ring("Ring B", "R2", "12")));
		assertTrue(duplicates(ring("Ring B", "R2", "14")).isEmpty());
		ScmItemMasterViewModel itself = ring("Ring 2-4", "R1", "12");
		itself.setScmItemCode(1);
		assertTrue(duplicates(itself).isEmpty());

		// Cancelling with true hides item 1 from the duplicate check and from delivery days;
		// cancelling with false brings it back.
		assertTrue(items.cancelScmItem(1, true));
		assertTrue(duplicates(ring("Ring B", "R2", "12")).isEmpty());
		assertTrue(items.getScmDeliveryDays(1).isEmpty());
		items.cancelScmItem(1, false);
		assertEquals(1, items.getScmDeliveryDays(1).size());
	}

	@Test
	public void keepsOrderLevelsSuppliersAndUsageOfItems() {
		items.saveAllDetailsOfScmItem(ring("Ring 2-4", "R1", "12"));
		items.saveAllDetailsOfScmItem(ring("Ring B", "R2", "14"));

		// An order level for branch 100, season 1, with reorder level 5 and minimum stock 2.
		SeasonwiseStockViewModel level = new SeasonwiseStockViewModel();
		level.setBranchCode(100);
		level.setSeasonCode(1);
		level.setReorderLevel(new BigDecimal(5));
		level.setMinimumStock(new BigDecimal(2));
		ScmItemsSeasonwiseStockViewModel ofItem = new ScmItemsSeasonwiseStockViewModel();
		ofItem.setScmItemCode(1);
		ofItem.setSeasonwiseStockList(new ArrayList<>(List.of(level)));
		// The stored average weight stock of 15 equals reorder level 5 times the exact weight 3 of
		// weight range 1. History records an Added narration quoting both levels.
		SeasonwiseStockViewModel stored = items.saveOrderLevlOfScmItem(ofItem, 100).getSeasonwiseStockList().get(0);
		assertEquals(0, new BigDecimal(15).compareTo(stored.getAvgWeightStock()));
		assertEquals("Added Reorder Level :5 And  Minimum stock level To :2",
				value("select Narration from " + db("COMMON") + ".hist_general_table"));

		// Passing back the stored OwnCode turns the next save into an update. History then shows
		// the old level at three decimals.
		level.setOwnCode(stored.getOwnCode());
		level.setReorderLevel(new BigDecimal(8));
		items.saveOrderLevlOfScmItem(ofItem, 100);
		assertEquals(0, new BigDecimal(8).compareTo((BigDecimal) value("select ReorderLevel from scm_item_order_levels")));
		assertTrue(value("select max(Narration) from " + db("COMMON") + ".hist_general_table").toString()
				.startsWith("Reorder Level Changed From :5.000 To : 8"));
		// An OwnCode with no stored row makes the save throw instead of inserting a new row.
		level.setOwnCode(999);
		try {
			items.saveOrderLevlOfScmItem(ofItem, 100);
			fail();
		} catch (AcmeException e) {
			assertEquals("Re Order Level Not Found.", e.getMessage());
		}

		// Saving supplier 30 for items 1 and 2 in separate calls keeps both rows; the second call
		// does not replace the first.
		assertTrue(items.saveScmItemSupplier(List.of(supplier(30, 1))));
		assertTrue(items.saveScmItemSupplier(List.of(supplier(30, 2))));
		assertEquals("1,2", value("select group_concat(ScmItemCode order by ScmItemCode) from scm_item_suppliers where SupplierCode = 30"));

		assertFalse(items.isScmItemUsedInOrder(1));
		// A single order_item row that points at SCM item 1 is enough to mark the item as used.
		sql("insert into order_item (OrderMainOwnCode, ScmItemCode, CompCode, TenantCode) values (1, 1, 1, 1)");
		assertTrue(items.isScmItemUsedInOrder(1));

		// With 1 as the second argument, item 1's attribute and supplier rows go but the order
		// level stays. With 2, the order levels go and item 2's supplier row is left alone.
		items.deleteSubDetailsOfScmItem(1, 1);
		assertEquals("0/0/1", number("select count(*) from scm_item_attribute_definition where MasterCode = 1") + "/"
				+ number("select count(*) from scm_item_suppliers where ScmItemCode = 1") + "/" + number("select count(*) from scm_item_order_levels"));
		items.deleteSubDetailsOfScmItem(1, 2);
		assertEquals(0, number("select count(*) from scm_item_order_levels"));
		assertEquals(1, number("select count(*) from scm_item_suppliers where ScmItemCode = 2"));
	}

	/**
	 * Runs the duplicate check against the current rows of item 10 and returns the collected
	 * messages; an empty list means no clash.
	 */
	private List<String> duplicates(ScmItemMasterViewModel candidate) {
		List<String> messages = new ArrayList<>();
		items.validateDuplicateEntry(items.getListOfScmItemByItemCode(10, 5), candidate, messages);
		return messages;
	}
}

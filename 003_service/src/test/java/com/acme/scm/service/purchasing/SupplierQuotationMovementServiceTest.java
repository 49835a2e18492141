/*
 * Tests supplier making-charge quotations. One service call dispatches add, modify, delete, cancel
 * and restore by the action code on the view model, reports outcomes through the messages list and
 * writes history rows. Matching quotations then feed the charge calculation and the supplier
 * listings. Stone percentage quotations have their own add, update, read and delete calls.
 */
package com.acme.scm.service.purchasing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.service.model.CalculateQuotationInputViewModel;
import com.acme.common.service.model.QuotationAttributeViewModel;
import com.acme.common.service.model.SupplierQuotationValuesViewModel;
import com.acme.common.service.model.SupplierQuotationViewModel;
import com.acme.common.service.model.SupplierStoneQuotationViewModel;
import com.acme.scm.core.persistence.SupplierStoneQuotation;
import com.acme.scm.service.SupplierQuotationMovementService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class SupplierQuotationMovementServiceTest extends PurchasingTestBase {

	private SupplierQuotationMovementService service;
	/**
	 * Collects every message the service reports, in order. JUnit makes a fresh instance for each
	 * test, so the list starts empty every time.
	 */
	private final List<String> messages = new ArrayList<>();

	@Before
	public void fixtures() {
		masters();
		// Empties both quotation tables and binds attribute 60 (Size) to purpose 12.
		sql("delete from supplier_quotation", "delete from supplier_stone_quotation",
				"insert into attribute_purpose_details (TenantCode, CompCode, PurposeCode, AttributeCode) values (1,1,12,60)");
		service = bean(SupplierQuotationMovementService.class);
	}

	/**
	 * A single Size attribute at sequence 1. Quotations only match when this value agrees, as the
	 * Size 14 lookup shows.
	 */
	static QuotationAttributeViewModel size(String value) {
		QuotationAttributeViewModel a = new QuotationAttributeViewModel();
		a.setSeqNo(1);
		a.setAttributeCode(60);
		a.setAttributeValue(value);
		return a;
	}

	/** Labour 100 a gram of gross weight, wastage 5 % of gross weight, tut 2 % of gross weight, other charges 10 a piece. */
	static SupplierQuotationViewModel quotation(int action, int supplier, int item, int category, int subCategory) {
		SupplierQuotationViewModel q = new SupplierQuotationViewModel();
		// The tests show action 0 adds, 1 modifies, 2 deletes, 3 cancels and 4 restores. Basis 2
		// is gross weight and basis 3 is per piece, and wastage is converted into an amount.
		q.setActionRequest(action);
		q.setSupplierCode(supplier);
		q.setItemCode(item);
		q.setCategoryCode(category);
		q.setSubCategoryCode(subCategory);
		q.setPurityCode(1);
		q.setLabourRate(new BigDecimal("100"));
		q.setCalLabourOn(2);
		q.setWastageRate(new BigDecimal("5"));
		q.setCalWastageOn(2);
		q.setConvertWastageToAmount((byte) 1);
		q.setTutRate(new BigDecimal("2"));
		q.setCalTutOn(2);
		q.setRate(BigDecimal.ZERO);
		q.setMinAddLabourRate(BigDecimal.ZERO);
		q.setMinAddWastageRate(BigDecimal.ZERO);
		q.setMinAddRate(BigDecimal.ZERO);
		q.setOtherChargesRate(new BigDecimal("10"));
		q.setCalOtherChargesOn(3);
		q.setMinAddOtherChargesRate(BigDecimal.ZERO);
		q.setAttributeList(new ArrayList<>(Arrays.asList(size("12"))));
		return q;
	}

	/**
	 * Calculation input for supplier 50 and Ring, Plain, Small: 10 g gross, 9 g net, 2 pieces,
	 * purity 91.6 and metal rate 5000, with the given Size value.
	 */
	CalculateQuotationInputViewModel input(String sizeValue) {
		CalculateQuotationInputViewModel in = new CalculateQuotationInputViewModel();
		in.setCalculationType(1);
		in.setSupplierCode(50);
		in.setItemCode(10);
		in.setCategoryCode(20);
		in.setSubCategoryCode(40);
		in.setGrossWt(10);
		in.setNetWt(9);
		in.setPcs(2);
		in.setPurity(91.6);
		in.setRate(5000);
		in.setAttributeList(new ArrayList<>(Arrays.asList(size(sizeValue))));
		return in;
	}

	@Test
	public void quotationIsAddedCheckedModifiedCancelledRestoredAndDeletedWithHistory() {
		// Adding returns the view with supplier, item, sub-category and attribute names resolved
		// from the masters.
		SupplierQuotationViewModel added = service.supplierQuotationOperations(quotation(0, 50, 10, 20, 40), messages);
		assertEquals("Ring", added.getItemName());
		assertEquals("Supplier One", added.getSupplierName());
		assertEquals("Small", added.getSubCategoryName());
		assertEquals("Size", added.getAttributeList().get(0).getAttributeName());
		// A second identical add and an add with supplier code 0 are both refused with a message,
		// which leaves one row.
		service.supplierQuotationOperations(quotation(0, 50, 10, 20, 40), messages);
		service.supplierQuotationOperations(quotation(0, 0, 10, 20, 40), messages);
		assertEquals(Arrays.asList("Supplier quotation added.", "A quotation for this supplier, item, category and attributes already exists.",
				"Select a supplier for the quotation."), messages);
		assertEquals(1L, number("select count(*) from supplier_quotation"));

		SupplierQuotationViewModel change = quotation(1, 50, 10, 20, 40);
		change.setOwnCode(added.getOwnCode());
		change.setLabourRate(new BigDecimal("120"));
		// The own code is read from the modify result and used from here on.
		long ownCode = service.supplierQuotationOperations(change, messages).getOwnCode();
		assertEquals(0, new BigDecimal("120").compareTo((BigDecimal) value("select LabourRate from supplier_quotation where OwnCode = " + ownCode)));
		assertEquals(1L, number("select count(*) from supplier_quotation"));

		change.setOwnCode(ownCode);
		change.setActionRequest(3);
		service.supplierQuotationOperations(change, messages);
		assertEquals(Boolean.TRUE, value("select CancelFlag from supplier_quotation"));
		change.setActionRequest(4);
		service.supplierQuotationOperations(change, messages);
		assertEquals(Boolean.FALSE, value("select CancelFlag from supplier_quotation"));
		// Action 2 removes the row entirely, whereas cancel only flags it.
		change.setActionRequest(2);
		service.supplierQuotationOperations(change, messages);
		assertEquals(0L, number("select count(*) from supplier_quotation"));
		assertEquals("Supplier quotation deleted.", messages.get(messages.size() - 1));
		// Five history rows for supplier_quotation carry the session's device info 10.0.0.7.
		assertEquals(5L, number("select count(*) from " + db("COMMON") + ".hist_general_table where TableName = 'supplier_quotation' and DeviceInfo = '10.0.0.7'"));
		// The row before the last is the restore, because the delete is logged after it.
		assertEquals("Supplier Quotation Restored", value("select Narration from " + db("COMMON") + ".hist_general_table where HistoryCode = "
				+ "(select max(HistoryCode) - 1 from " + db("COMMON") + ".hist_general_table)"));
	}

	@Test
	public void quotationValuesAreCalculatedFromTheMatchingQuotations() {
		service.supplierQuotationOperations(quotation(0, 50, 10, 20, 40), messages);
		// Labour is 100 × 10 g = 1000. Wastage is 5 % of 10 g = 0.5 g, turned into 0.5 × 5000 =
		// 2500. Tut is 2 % of 10 g = 0.2, and other charges are 10 × 2 pieces = 20.
		SupplierQuotationValuesViewModel v = service.getCalculatedQuotationDetails(input("12"), messages);
		assertEquals(1, v.getIsQuotationFound());
		assertEquals(1000.0, v.getTotalLabourCharges(), 1e-9);
		assertEquals(0.5, v.getTotalWastage(), 1e-9);
		assertEquals(2500.0, v.getTotalWastageAmount(), 1e-9);
		assertEquals(0.2, v.getTotalTut(), 1e-9);
		assertEquals(20.0, v.getTotalOtherCharges(), 1e-9);
		assertEquals(2, v.getLabourCalOn());

		// a sub goldsmith quoting a rate a piece adds its amount
		SupplierQuotationViewModel mrp = quotation(0, 51, 10, 20, 40);
		// Rate 300 on basis 1 makes 300 × 2 pieces = 600 for the sub goldsmith.
		mrp.setRate(new BigDecimal("300"));
		mrp.setCalRateOn(1);
		service.supplierQuotationOperations(mrp, messages);
		CalculateQuotationInputViewModel both = input("12");
		both.setSubSupplierQuotation(1);
		both.setSubSupplierCode(51);
		// Labour still totals 1000, and the details hold both matching quotations.
		v = service.getCalculatedQuotationDetails(both, messages);
		assertEquals(600.0, v.getTotalAmount(), 1e-9);
		assertEquals(1000.0, v.getTotalLabourCharges(), 1e-9);
		assertEquals(2, v.getQuotationDetails().size());

		// No quotation has Size 14, so none is found.
		assertEquals(0, service.getCalculatedQuotationDetails(input("14"), messages).getIsQuotationFound());
		CalculateQuotationInputViewModel noBasis = input("12");
		noBasis.setCalculationType(0);
		// Calculation type 0 gives null and a message asking for the basis.
		assertNull(service.getCalculatedQuotationDetails(noBasis, messages));
		assertEquals("Select how the quotation is calculated (by sub-category or by purity).", messages.get(messages.size() - 1));
	}

	@Test
	public void quotationListsOfASupplier() {
		// Two quotations of supplier 50: Ring, Plain, Small and Chain, Plain, Small.
		service.supplierQuotationOperations(quotation(0, 50, 10, 20, 40), messages);
		service.supplierQuotationOperations(quotation(0, 50, 11, 23, 42), messages);
		assertEquals(2, service.getListOfQuotationItems(50, messages).size());
		assertEquals(1, service.getItemwiseSupplierQuotation(50, 11, 0, messages).size());
		assertTrue(service.getItemwiseSupplierQuotation(51, 11, 0, messages).isEmpty());
		// An empty result also leaves this message.
		assertEquals("Sorry!! No Quotation Found ", messages.get(messages.size() - 1));
		// Level 1 lists the categories of item 10 that have quotations; level 2 with category 20
		// lists its sub-categories.
		List<Map<String, Object>> categories = service.getListOfCategoryHavingQuotation(50, 10, 1, 0);
		assertEquals(20, categories.get(0).get("cat_Code"));
		assertEquals("Small", service.getListOfCategoryHavingQuotation(50, 10, 2, 20).get(0).get("sub_cat_Name"));
		// Basis code 2 is listed as Gross Wt. With supplier 0 and second argument 2, the rows
		// carry purity 22, the purity of code 1.
		List<Map<String, Object>> list = service.getSupplierWiseQuotationList(50, "1");
		assertEquals(2, list.size());
		assertEquals("Gross Wt", list.get(0).get("labourCalcOn"));
		assertEquals(0, new BigDecimal("22").compareTo((BigDecimal) service.getSupplierWiseQuotationList(0, "2").get(0).get("purity")));
	}

	@Test
	public void stoneQuotationIsAddedUpdatedReadAndDeleted() {
		// A stone quotation: supplier 50 adds 2.5 % on item 10.
		SupplierStoneQuotationViewModel stone = new SupplierStoneQuotationViewModel();
		stone.setSupplierCode(50);
		stone.setItemCode(10);
		stone.setPercentage(2.5);
		// The create call returns the saved entity, which the update and delete below reuse.
		SupplierStoneQuotation saved = (SupplierStoneQuotation) service.performActionsOnSupplierQuotation(stone, OperationType.CREATE, messages);
		assertEquals(2.5, service.getSuppStoneQuotationPercentage(50, 10), 1e-9);
		// A supplier with no stone quotation gets 0.
		assertEquals(0.0, service.getSuppStoneQuotationPercentage(51, 10), 1e-9);
		List<?> listed = (List<?>) service.getSuppliersStoneQuotation(50, messages);
		assertEquals("Ring", ((SupplierStoneQuotationViewModel) listed.get(0)).getItemName());
		saved.setPercentage(3.0);
		service.updateSupplierStoneQuotation(saved, messages);
		assertEquals(3.0, service.getSuppStoneQuotationPercentage(50, 10), 1e-9);
		// Delete returns the own code it removed.
		assertEquals(saved.getOwnCode(), service.deleteSupplierStoneQuotation(saved, messages));
		assertEquals(0L, number("select count(*) from supplier_stone_quotation"));
		// One history row each for the create, the update and the delete.
		assertEquals(3L, number("select count(*) from " + db("COMMON") + ".hist_general_table where TableName = 'supplier_stone_quotation'"));
		assertTrue(((List<?>) service.getSuppliersStoneQuotation(50, messages)).isEmpty());
	}
}

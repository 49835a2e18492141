/*
 * Checks that CopySupplierQuotation copies one supplier quotation, created through
 * SupplierQuotationMovementService on the masters data, to another supplier, another item and
 * another category. Repeated copies add no rows.
 */
package com.acme.scm.service.purchasing;

import static org.junit.Assert.assertEquals;

import com.acme.scm.service.CopySupplierQuotation;
import com.acme.scm.service.SupplierQuotationMovementService;
import com.acme.scm.service.model.CopyQuotationInputViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CopySupplierQuotationTest extends PurchasingTestBase {

	/**
	 * The four placeholders are filled in this order: supplier, item, category, sub-category.
	 */
	static final String LABOUR = "select LabourRate from supplier_quotation where SupplierCode = %d and ItemCode = %d and CategoryCode = %d and SubCategoryCode = %d";

	@Test
	public void quotationsAreCopiedToASupplierAnItemAndACategoryOnce() {
		masters();
		sql("delete from supplier_quotation");
		List<String> messages = new ArrayList<>();
		// Creates the source quotation for supplier 50, item 10, category 20 and sub-category 40,
		// with labour 100 and attribute value "12", as the asserts below read back.
		bean(SupplierQuotationMovementService.class).supplierQuotationOperations(SupplierQuotationMovementServiceTest.quotation(0, 50, 10, 20, 40), messages);
		CopySupplierQuotation service = bean(CopySupplierQuotation.class);

		CopyQuotationInputViewModel toSupplier = new CopyQuotationInputViewModel();
		toSupplier.setFilterType(1);
		toSupplier.setFromSupplierCode(50);
		toSupplier.setToSupplierCode(51);
		toSupplier.setItemCodeList(Arrays.asList(10));
		service.getSupplierQuotation(toSupplier, messages);
		assertEquals("Quotations copied to the selected supplier.", messages.get(messages.size() - 1));
		assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) value(String.format(LABOUR, 51, 10, 20, 40))));
		assertEquals("12", value("select AttributeValue1 from supplier_quotation where SupplierCode = 51"));
		// Copying again leaves 2 rows. Item 11 has no quotation at supplier 50, so copying it adds
		// nothing.
		service.getSupplierQuotation(toSupplier, messages);
		assertEquals(2L, number("select count(*) from supplier_quotation"));
		toSupplier.setItemCodeList(Arrays.asList(11));
		service.getSupplierQuotation(toSupplier, messages);
		assertEquals(2L, number("select count(*) from supplier_quotation"));

		// to item Chain: its category and sub-category of the same names (Plain / Small)
		service.getAndCopySupplierQuotationOfItem(50, 10, Arrays.asList(11), 1);
		// The copy lands on item 11's category 23 and sub-category 42, not on the source's codes
		// 20 and 40.
		assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) value(String.format(LABOUR, 50, 11, 23, 42))));
		// to category Fancy of the Ring
		service.getAndCopySupplierCategoryQuotation(50, 10, 20, Arrays.asList(22), 2);
		assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) value(String.format(LABOUR, 50, 10, 22, 41))));
		service.getAndCopySupplierCategoryQuotation(50, 10, 20, Arrays.asList(22), 2);
		service.getAndCopySupplierQuotationOfItem(50, 10, Arrays.asList(11), 1);
		// The repeated category and item copies leave the count at 4: the source, the supplier
		// copy, the item copy and the category copy.
		assertEquals(4L, number("select count(*) from supplier_quotation"));
		assertEquals(3, messages.size());
	}
}

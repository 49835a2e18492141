/*
 * Checks FranchiseeQuotationService: listing items by franchisee quotation type, saving labour and
 * wastage charges for franchisee template 80, and showing them per category and sub-category. It
 * also checks looking a quotation up by calculation type.
 */
package com.acme.scm.service.purchasing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.acme.scm.core.persistence.FranchiseeQuotation;
import com.acme.scm.service.FranchiseeQuotationService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FranchiseeQuotationServiceTest extends PurchasingTestBase {

	/**
	 * Builds an unsaved quotation (OwnCode 0) for template 80, item 10, category 20 and
	 * sub-category 40, with calculation type 3 and purchase cost taken. Its service item type and
	 * value come from the arguments.
	 */
	static FranchiseeQuotation charge(int serviceItemType, String value) {
		FranchiseeQuotation q = new FranchiseeQuotation();
		q.setOwnCode(0L);
		q.setFranchiseeTemplateCode(80);
		q.setItemCode(10);
		q.setCategoryCode(20);
		q.setSubCategoryCode(40);
		q.setServiceItemType(serviceItemType);
		q.setValue(new BigDecimal(value));
		q.setCalculationType(3);
		q.setTakePurchaseCost(true);
		return q;
	}

	@Test
	public void franchiseeChargesAreSavedAndShownPerCategoryAndSubCategory() {
		masters();
		// Item 10 is given quotation type 2 and item 11 type 3; item 11 also gets value
		// calculation method 2.
		sql("delete from franchisee_quotation", "delete from item_additional_info",
				"insert into item_additional_info (TenantCode, CompCode, ItemCode, FranchiseeQuotationType) values (1,1,10,2), (1,1,11,3)",
				"update item_master set ValueCalculationMethod = 2 where MasterCode = 11");
		FranchiseeQuotationService service = bean(FranchiseeQuotationService.class);
		assertEquals("Ring", service.getItemList(5, 0, 2).get(0).get("itemName"));
		// Asking for type 3 returns only item 11.
		List<Map<String, Object>> valueItems = service.getItemList(5, 0, 3);
		assertEquals(1, valueItems.size());
		assertEquals(11, valueItems.get(0).get("itemCode"));

		FranchiseeQuotation labour = service.saveOrUpdateFranchiseeQuotation(charge(1, "150"));
		service.saveOrUpdateFranchiseeQuotation(charge(2, "0.25"));
		labour.setValue(new BigDecimal("175"));
		// Saving the returned labour entity again updates its row, so two saves of type 1 and one
		// of type 2 leave 2 rows.
		service.saveOrUpdateFranchiseeQuotation(labour);
		assertEquals(2L, number("select count(*) from franchisee_quotation where TenantCode = 1 and CompCode = 1"));
		// A null quotation saves nothing and gives back null.
		assertNull(service.saveOrUpdateFranchiseeQuotation(null));

		List<Map<String, Object>> categories = service.getCategoryData(10, 0, 80, 3, 0);
		assertEquals(2, categories.size());
		// Fancy comes first and has no quotation, so its labour shows as zero. Plain carries the
		// type 1 value as labourCharges and the type 2 value as wastageWt.
		Map<String, Object> fancy = categories.get(0);
		Map<String, Object> plain = categories.get(1);
		assertEquals(BigDecimal.ZERO, fancy.get("labourCharges"));
		assertEquals(0, new BigDecimal("175").compareTo((BigDecimal) plain.get("labourCharges")));
		assertEquals(labour.getOwnCode(), plain.get("labourChargesOwnCode"));
		assertEquals(0, new BigDecimal("0.25").compareTo((BigDecimal) plain.get("wastageWt")));
		assertEquals(Boolean.TRUE, plain.get("takePurchaseCostWastage"));

		List<Map<String, Object>> subCategories = service.getSubCategoryData(10, 0, 80, 3, 20, 0);
		assertEquals(1, subCategories.size());
		assertEquals("Small", subCategories.get(0).get("subCategoryName"));
		assertEquals(0, new BigDecimal("175").compareTo((BigDecimal) subCategories.get(0).get("labourCharges")));

		// Both rows match under calculation type 3, and none under type 1.
		assertEquals(2, service.checkQuotationPresent(10, 0, 80, 3, 20, 40).size());
		assertTrue(service.checkQuotationPresent(10, 0, 80, 1, 20, 40).isEmpty());
	}
}

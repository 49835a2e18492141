package com.acme.scm.service.items;

import com.acme.scm.service.ScmServiceTestBase;
import com.acme.scm.service.model.ScmItemAttributeDefinitionViewModel;
import com.acme.scm.service.model.ScmItemMasterViewModel;
import com.acme.scm.service.model.ScmItemSuppliersViewModel;

import java.math.BigDecimal;

/** The masters the item jobs read, and SCM items as the item screen sends them. */
public abstract class ItemsTestBase extends ScmServiceTestBase {

	/**
	 * Item groups All(1) > Gold(2) > Rings(3) and All > Silver(4); items Gold Ring (10, group 3, weight ranges) and
	 * Silver Coin (11, group 4, value ranges); categories Plain(20), Stone(21) of item 10, Coin(22) of item 11;
	 * attributes size(5) and Approval(6); weight range 1 of item 10 (2-4, exact 3); value range 1 of item 11
	 * (100-200, exact 150); suppliers 30 and 31. No SCM item.
	 */
	protected static void masters() {
		// Every table is emptied before the inserts, so each test starts from the same rows
		// whatever an earlier test left.
		sql("delete from item_classificationgroup", "delete from item_master", "delete from category_master",
				"delete from attribute_master", "delete from attribute_purpose_details", "delete from weightrange",
				"delete from value_range_master", "delete from subcontractor_master", "delete from location_master",
				"delete from scm_item_master", "delete from scm_item_master_detail", "delete from scm_item_attribute_definition",
				"delete from scm_item_suppliers", "delete from scm_item_clubbings", "delete from scm_item_order_levels",
				"insert into item_classificationgroup (TenantCode,CompCode,MasterCode,Name,ParentCode) values"
						+ " (1,1,1,'All',0),(1,1,2,'Gold',1),(1,1,3,'Rings',2),(1,1,4,'Silver',1)",
				"insert into item_master (TenantCode,CompCode,MasterCode,Name,EntryCode,GroupCode,GroupName,ItemSubTypeName,"
						+ "PrimaryPacking,UnitOfMeasurement,AccGroupName,MfgName,ItemRangeType,ValueCalculationMethod) values"
						+ " (1,1,10,'Gold Ring','GR',3,'','','','','','',1,1),(1,1,11,'Silver Coin','SC',4,'','','','','','',2,2)",
				"insert into category_master (TenantCode,CompCode,MasterCode,ItemCode,Name) values"
						+ " (1,1,20,10,'Plain'),(1,1,21,10,'Stone'),(1,1,22,11,'Coin')",
				"insert into attribute_master (TenantCode,CompCode,MasterCode,Name,DataType,applicationCode) values"
						+ " (1,1,5,'size',1,1),(1,1,6,'Approval',1,1)",
				"insert into weightrange (TenantCode,CompCode,ItemCode,MasterCode,WtFrom,WtTo,exactWt) values (1,1,10,1,2,4,3)",
				"insert into value_range_master (CompCode,TenantCode,MasterCode,ItemCode,FromValue,ToValue,ExactValue)"
						+ " values (1,1,1,11,100,200,150)",
				"insert into subcontractor_master (CompCode,TenantCode,MasterCode,Name) values (1,1,30,'Supplier A'),(1,1,31,'Supplier B')");
	}

	/** A new ring of item 10, category 20, purity 91.6 (code 2), weight range 1 (2-4), of that size. */
	protected static ScmItemMasterViewModel ring(String name, String entryCode, String size) {
		ScmItemMasterViewModel item = new ScmItemMasterViewModel();
		item.setScmItemName(name);
		item.setScmEntryCode(entryCode);
		item.setItemCode(10);
		item.setCategoryCode(20);
		item.setPurity(new BigDecimal("91.6"));
		item.setPurityCode(2);
		item.setWtRangeMasterCode(1);
		item.setFromWt(new BigDecimal(2));
		item.setToWt(new BigDecimal(4));
		// Item 10 is weighed by weight ranges, so the value range is code 0 with zero bounds.
		item.setValRangeMasterCode(0);
		item.setFromVal(BigDecimal.ZERO);
		item.setToVal(BigDecimal.ZERO);
		item.setImageName("");
		item.setDeliveryDays(7);
		// Two rings that differ only in this size value are not duplicates to
		// validateDuplicateEntry.
		item.getScmItemAttributeDefViewModelList().add(attribute(5, size));
		return item;
	}

	protected static ScmItemAttributeDefinitionViewModel attribute(int code, String value) {
		ScmItemAttributeDefinitionViewModel attribute = new ScmItemAttributeDefinitionViewModel();
		attribute.setAttributeCode(code);
		attribute.setAttributeValue(value);
		attribute.setAttributeValue1("");
		return attribute;
	}

	/**
	 * A scmItemCode of 0 is accepted for an item not yet saved. The save fills in the item's code,
	 * for example "31:1" after saving item 1.
	 */
	protected static ScmItemSuppliersViewModel supplier(int supplierCode, int scmItemCode) {
		ScmItemSuppliersViewModel supplier = new ScmItemSuppliersViewModel();
		supplier.setSupplierCode(supplierCode);
		supplier.setScmItemCode(scmItemCode);
		supplier.setDeliveryDays(5);
		supplier.setMinOrderQty(2);
		supplier.setExpectedPORate(new BigDecimal("10.50"));
		return supplier;
	}
}

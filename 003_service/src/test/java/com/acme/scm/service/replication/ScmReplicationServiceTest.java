/*
 * Drives the replication service that copies masters of other modules into SCM tables, and checks
 * the rows it writes with SQL. A Kind ties one master kind's entity name, table, key and one text
 * column to the service's add-or-change method, and fill builds by reflection the records those
 * methods receive. The first test runs every kind through the same add, change, cancel, restore
 * and delete steps. The second covers records and side effects that differ: sub category counts,
 * customer defaults, PO locations given as a map, bank accounts, item details and suppliers.
 */
package com.acme.scm.service.replication;

import static org.junit.Assert.assertEquals;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.*;
import com.acme.commons.core.accountmasters.AccountsMasterEntity;
import com.acme.commons.core.crmmasters.CustomerMasterEntity;
import com.acme.commons.core.crmmasters.SavingSchemeMasterEntity;
import com.acme.commons.core.inventorymasters.*;
import com.acme.scm.service.ScmServiceTestBase;
import com.acme.scm.service.replicationservice.SCMReplicationService;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;

/** Replication of the other modules' masters into the SCM database: add-or-change, cancel/restore, delete. */
public class ScmReplicationServiceTest extends ScmServiceTestBase {

	/** One master kind: the entity the cancel/delete calls name, its table and key column, and how a caller hands in a record. */
	private static final class Kind<T> {
		/**
		 * entity is the name passed to the cancel and delete calls. keyColumn and textColumn are
		 * SQL column names. keyField and textField are bean property names that fill turns into
		 * setter calls.
		 */
		final String entity, table, keyColumn, keyField, textColumn, textField;
		final Class<T> type;
		final Consumer<T> call;
		/**
		 * cancel and delete choose which of the shared steps the test runs for this kind.
		 */
		final boolean cancel, delete;

		Kind(String entity, String table, String keyColumn, String keyField, Class<T> type, String textField, String textColumn,
				Consumer<T> call, boolean cancel, boolean delete) {
			this.entity = entity; this.table = table; this.keyColumn = keyColumn; this.keyField = keyField; this.type = type;
			this.textField = textField; this.textColumn = textColumn; this.call = call; this.cancel = cancel; this.delete = delete;
		}

		/**
		 * Every record goes to tenant 1 and company 1, the same pair that where filters on, so a
		 * record put here is the one the checks read.
		 */
		void put(int key, String text) {
			call.accept(fill(type, "tenantCode", "1", "compCode", "1", keyField, String.valueOf(key), textField, text));
		}

		String where(int key) {
			// The text begins with from, so callers add only their select list in front of it.
			return " from " + table + " where TenantCode=1 and CompCode=1 and " + keyColumn + "=" + key;
		}
	}

	private static <T> Kind<T> kind(String entity, String table, Class<T> type, String textField, String textColumn, Consumer<T> call) {
		// Most kinds are keyed by MasterCode and support both cancel and delete, so this default
		// covers them.
		return new Kind<>(entity, table, "MasterCode", "masterCode", type, textField, textColumn, call, true, true);
	}

	/** A bean of the type with its text fields empty (a caller sends whole records) and the named fields set, values given as text. */
	static <T> T fill(Class<T> type, String... fieldsAndValues) {
		// Every public one-argument String setter is first called with an empty string, so no text
		// field stays null. The named values then overwrite those blanks, which is why the two
		// loops run in this order.
		try {
			T bean = type.getDeclaredConstructor().newInstance();
			for (Method m : type.getMethods()) {
				if (m.getName().startsWith("set") && m.getParameterCount() == 1 && m.getParameterTypes()[0] == String.class) {
					m.invoke(bean, "");
				}
			}
			for (int i = 0; i < fieldsAndValues.length; i += 2) {
				// The setter name is the field name with its first letter upper-cased, so
				// cancelflag calls setCancelflag. A name with no matching setter is skipped
				// without error.
				String setter = "set" + Character.toUpperCase(fieldsAndValues[i].charAt(0)) + fieldsAndValues[i].substring(1);
				String v = fieldsAndValues[i + 1];
				for (Method m : type.getMethods()) {
					if (m.getName().equals(setter) && m.getParameterCount() == 1) {
						Class<?> p = m.getParameterTypes()[0];
						// The text is converted by the setter's parameter type. String is passed
						// as is, the listed primitives go through their valueOf, and any other
						// type goes through new BigDecimal, which throws NumberFormatException for
						// non-numeric text.
						m.invoke(bean, p == String.class ? v : p == int.class ? Integer.valueOf(v) : p == long.class ? Long.valueOf(v)
								: p == double.class ? Double.valueOf(v) : p == byte.class ? Byte.valueOf(v)
								: p == boolean.class ? Boolean.valueOf(v) : new BigDecimal(v));
					}
				}
			}
			return bean;
		} catch (ReflectiveOperationException e) {
			// Any reflection failure, including an exception thrown inside a setter, is rethrown
			// as an IllegalStateException that carries the cause.
			throw new IllegalStateException(e);
		}
	}

	private List<Kind<?>> kinds(SCMReplicationService r) {
		// Each entry pairs a table with the service method that writes it. Several kinds use a
		// numeric text column such as WtFrom, Rate or BenefitValue, which is why the test passes
		// its text values as numbers in string form.
		List<Kind<?>> k = new ArrayList<>();
		k.add(kind("ItemMaster", "item_master", InventoryItemMasterEntity.class, "name", "Name", r::addChangeSCMItemMster));
		k.add(kind("CategoryMaster", "category_master", InventoryCategoryMasterEntity.class, "name", "Name", r::addChangeSCMCategoryMster));
		k.add(kind("ItemClassificationGroup", "item_classificationgroup", InventoryItemClassificGroupEntity.class, "name", "Name",
				r::addChangeSCMClassificationgroupMster));
		k.add(kind("ManufacturerMaster", "manufacturer_master", InventoryManufacturerMasterEntity.class, "name", "Name",
				r::addChangeSCMManufacturerMster));
		k.add(kind("AttributeMaster", "attribute_master", InventoryAttributeEntity.class, "name", "Name", r::addChangeSCMAttributeMster));
		k.add(kind("AttributePicklistValues", "attribute_picklist_values", InventoryAttributePickListEntity.class, "description", "name",
				r::addChangeSCMAttributePickListMster));
		k.add(kind("WeightRange", "weightrange", InventoryWeightRangeEntity.class, "wtfrom", "WtFrom", r::addChangeSCMWeightrangeMster));
		k.add(kind("LocationMaster", "location_master", InventoryLocationMasterEntity.class, "name", "Name", r::addChangeSCMLocationMster));
		k.add(kind("PurityMaster", "purity_master", InventoryPurityMasterEntity.class, "description", "Description",
				r::addChangeSCMPurityMster));
		k.add(kind("Customer", "customer", CustomerMasterEntity.class, "name", "Name", r::addChangeSCMCustomerMaster));
		k.add(kind("SavingScheme", "saving_scheme", SavingSchemeMasterEntity.class, "name", "Name", r::addChangeSCMSavingScheme));
		k.add(kind("ScmItemMaster", "scm_item_master", ScmItemMasterEntity.class, "name", "Name", r::addChangeScmItemMaster));
		k.add(kind("ScmItemAttributes", "scm_item_attributes", ScmItemAttributesEntity.class, "name", "Name", r::addChangeScmItemAttributes));
		k.add(kind("ScmAttributePicklist", "scm_attribute_picklist", ScmAttributePicklistEntity.class, "name", "Name",
				r::addChangeScmAttributePicklist));
		k.add(kind("EmployeeMaster", "employee_master", EmployeeMasterEntity.class, "name", "Name", r::addChangeSCMEmployeeMster));
		k.add(kind("SubcontractorMaster", "subcontractor_master", AccountsMasterEntity.class, "name", "Name",
				r::addChangeSCMSubcontractorMaster));
		k.add(kind("SubCategoryMaster", "sub_category_master", ScmSubCategoryMasterEntity.class, "name", "Name",
				r::addChangesSCMSubCategoryMaster));
		k.add(kind("GoldDepositeInterestSlabs", "gold_deposite_interest_slabs", ScmGoldDepositeSlabMaster.class, "rate", "Rate",
				r::addChangesSCMGoldDepositeSlabMaster));
		k.add(kind("DiamondBatchName", "diamond_batch_name", InventoryBatchDescrMasterEntity.class, "name", "Name",
				r::addChangeSCMDiamondBatchName));
		k.add(kind("LabourChargesType", "labour_charges_type", InventoryLabourChargesTypeEntity.class, "name", "Name",
				r::addChangeLabourChargesTypeMaster));
		k.add(kind("SchemeBenefitValue", "scheme_benefit_value", SchemeBenefitValueEntity.class, "benefitValue", "BenefitValue",
				r::addChangeSchemeBenefitValue));
		k.add(kind("SalesCommissionTypeMaster", "sales_commission_type_master", ScmSalesCommissionTypeMasterEntity.class, "description",
				"Description", r::addChangeScmSalesCommissionTypeMaster));
		k.add(kind("LabourTypeApplicableToCategory", "labourtype_applicable_tocategory", InventoryLabourTypeApplicableToCategoryEntity.class,
				"labourType", "LabourType", r::addChangeScmLabourTypeApplicableToCatMaster));
		// kinds whose entity has no cancel flag, or another key
		k.add(new Kind<>("ScmAttributeSet", "scm_attribute_set", "MasterCode", "masterCode", ScmAttributeSetEntity.class, "name", "Name",
				r::addChangeScmAttributeSet, false, true));
		k.add(new Kind<>("ValueRangeMaster", "value_range_master", "MasterCode", "masterCode", ValueRangeMasterModel.class, "fromValue",
				"FromValue", r::addChangeValueRangeMaster, false, true));
		k.add(new Kind<>("SavingSchemeImportSettings", "saving_scheme_import_settings", "OwnCode", "ownCode", ScmWebImportSettingsEntity.class,
				"series", "Series", r::addChangeWebImportSettings, false, true));
		k.add(new Kind<>("CustomerNominee", "customer_nominee", "NomineeCode", "nomineeCode", CustomerNomineeEntity.class, "nomineeName",
				"NomineeName", r::addChangeCustomerNomineeInfo, false, true));
		// This kind is keyed by ItemCode and runs with neither cancel nor delete, so only its add
		// and change are checked.
		k.add(new Kind<>("ItemAdditionalInfo", "item_additional_info", "ItemCode", "itemCode", ItemAdditionalInfoMasterEntity.class,
				"franchiseeQuotationType", "FranchiseeQuotationType", r::addChangeItemAdditionalInfoMaster, false, false));
		return k;
	}

	@Test
	public void eachMasterKindIsAddedThenChangedCancelledRestoredAndDeleted() {
		SCMReplicationService r = bean(SCMReplicationService.class);
		for (Kind<?> k : kinds(r)) {
			// Each kind starts from an empty table, so the counts below see only this kind's rows.
			sql("delete from " + k.table);
			k.put(5, "11");
			k.put(6, "21");
			// A second put with key 5 must change the first record rather than add one. The check
			// expects one row holding 12, and two rows in all.
			k.put(5, "12");
			// Adding 0e0 makes the column numeric, so a text column and a numeric column both
			// print as 12.
			assertEquals(k.entity, "1/12", value("select concat(count(*), '/', max(" + k.textColumn + " + 0e0))" + k.where(5)));
			assertEquals(k.entity, 2L, value("select count(*) from " + k.table));
			if (k.cancel) {
				r.updateCancelRestoreSCMStatus(k.entity, 5, OperationType.CANCEL);
				// Only key 5 is cancelled, so max is 1 and min is 0, the 0 coming from key 6's
				// row. Adding 0 turns the flag into a number before concat.
				assertEquals(k.entity, "1/0", value("select concat(0+max(CancelFlag), '/', 0+min(CancelFlag)) from " + k.table));
				r.updateCancelRestoreSCMStatus(k.entity, 5, OperationType.RESTORE);
				assertEquals(k.entity, 0, number("select 0+CancelFlag" + k.where(5)));
			}
			if (k.delete) {
				r.deleteSCMReplication(k.entity, 5);
				assertEquals(k.entity, "0", value("select concat(count(*))" + k.where(5)));
				// Only key 5 is removed; key 6's row remains.
				assertEquals(k.entity, 1L, value("select count(*) from " + k.table));
			}
		}
	}

	@Test
	public void subCategoryCountPanNoAndTheOtherRecordForms() {
		SCMReplicationService r = bean(SCMReplicationService.class);
		sql("delete from category_master", "delete from sub_category_master", "delete from customer", "delete from po_location_master",
				"delete from customer_bank_account_info", "delete from scm_item_master_detail", "delete from scm_item_suppliers",
				"insert into category_master (TenantCode, CompCode, MasterCode, Name) values (1, 1, 3, 'Rings'), (1, 1, 4, 'Chains')");
		// each sub category change recounts the live sub categories of its category; a category change keeps the count
		r.addChangesSCMSubCategoryMaster(fill(ScmSubCategoryMasterEntity.class, "tenantCode", "1", "compCode", "1", "masterCode", "1",
				"categoryCode", "3", "name", "Plain"));
		r.addChangesSCMSubCategoryMaster(fill(ScmSubCategoryMasterEntity.class, "tenantCode", "1", "compCode", "1", "masterCode", "2",
				"categoryCode", "3", "name", "Stone"));
		assertEquals(2, value("select SubCategoryCount from category_master where MasterCode=3"));
		// Key 2 is sent again with cancelflag true, so the recount falls from 2 to 1. The renamed
		// category then reads Ring/1.
		r.addChangesSCMSubCategoryMaster(fill(ScmSubCategoryMasterEntity.class, "tenantCode", "1", "compCode", "1", "masterCode", "2",
				"categoryCode", "3", "name", "Stone", "cancelflag", "true"));
		r.addChangeSCMCategoryMster(fill(InventoryCategoryMasterEntity.class, "tenantCode", "1", "compCode", "1", "masterCode", "3",
				"name", "Ring"));
		assertEquals("Ring/1", value("select concat(Name, '/', SubCategoryCount) from category_master where MasterCode=3"));
		// This row is written straight to the table without the service, so it is the explicit
		// updatesubCategoryCount call that brings category 4's count to 1.
		sql("insert into sub_category_master (TenantCode, CompCode, MasterCode, Name, CategoryCode) values (1, 1, 9, 'Rope', 4)");
		r.updatesubCategoryCount(4);
		assertEquals(1, value("select SubCategoryCount from category_master where MasterCode=4"));

		// a customer without a birth date gets 31/01/1999; the PAN is replaced later on its own
		r.addChangeSCMCustomerMaster(fill(CustomerMasterEntity.class, "tenantCode", "1", "compCode", "1", "masterCode", "7", "name", "Asha",
				"birthDate", "15/08/1990", "mobileNo", "9820098200"));
		r.addChangeSCMCustomerMaster(fill(CustomerMasterEntity.class, "tenantCode", "1", "compCode", "1", "masterCode", "8", "name", "Ravi"));
		r.updatePanNo(7, "ABCDE1234F");
		// The birth date arrives as day/month/year text and is stored as a date, which reads back
		// in year-month-day form.
		assertEquals("1990-08-15/ABCDE1234F/9820098200",
				value("select concat(BirthDate, '/', PanNo, '/', MobileNo) from customer where MasterCode=7"));
		assertEquals("1999-01-31", String.valueOf(value("select BirthDate from customer where MasterCode=8")));
		// An empty entity name with key 7 leaves both customers in place.
		r.deleteSCMReplication("", 7);
		assertEquals(2L, value("select count(*) from customer"));

		// PO locations come as a map; bank accounts are deleted by their bank details code
		Map<String, Object> po = new HashMap<>();
		po.put("cCode", 1); po.put("tCode", 1); po.put("mCode", 4); po.put("location", "9"); po.put("action", "2"); po.put("subLoc", "1");
		r.addChangePoMasterLocation(po);
		// The second call sends the location as a number instead of text and still changes the
		// same row. One row remains, with location 10.
		po.put("location", 10);
		r.addChangePoMasterLocation(po);
		assertEquals("1/10/2/1", value("select concat(count(*), '/', max(Location), '/', max(Action), '/', max(0+SubLocation)) from po_location_master"));
		r.addChangeCustomerBankInfo(fill(CustomerBankAccountInfoEntity.class, "tenantCode", "1", "compCode", "1", "customerCode", "7",
				"bankDetailsCode", "3", "bankName", "SBI", "bankAccountNo", "0042"));
		assertEquals("SBI/0042", value("select concat(BankName, '/', BankAccountNo) from customer_bank_account_info where BankDetailsCode=3"));
		r.deleteSCMReplication("CustomerBankAccountInfo", 3);
		assertEquals(0L, value("select count(*) from customer_bank_account_info"));
		r.addChangeScmItemMasterDetails(fill(ScmItemMasterDetailsEntity.class, "tenantCode", "1", "compCode", "1", "scmItemCode", "5",
				"itemCode", "2", "categoryCode", "3"));
		r.addChangeScmItemSuppliers(fill(ScmItemSuppliersEntity.class, "tenantCode", "1", "compCode", "1", "masterCode", "1",
				"supplierCode", "40", "scmItemCode", "5", "deliveryDays", "7"));
		assertEquals("5/2/3", value("select concat(ScmItemCode, '/', ItemCode, '/', CategoryCode) from scm_item_master_detail"));
		assertEquals("40/5/7", value("select concat(SupplierCode, '/', ScmItemCode, '/', DeliveryDays) from scm_item_suppliers"));
		// The same masterCode 1 is sent again, so the supplier row is changed in place: one row,
		// with 9 delivery days.
		r.addChangeScmItemSuppliers(fill(ScmItemSuppliersEntity.class, "tenantCode", "1", "compCode", "1", "masterCode", "1",
				"supplierCode", "40", "scmItemCode", "5", "deliveryDays", "9"));
		assertEquals("1/9", value("select concat(count(*), '/', max(DeliveryDays)) from scm_item_suppliers"));
	}
}

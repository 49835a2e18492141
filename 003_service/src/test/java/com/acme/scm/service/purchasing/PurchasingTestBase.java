/*
 * Seeds the purchasing masters that every test in the package reads. Subclasses call masters() at
 * the start of each test, so each run begins from the same rows whatever earlier tests left
 * behind. User, session and history rows live in the common database, reached through db(). The
 * remaining tables are cleared and refilled in the default schema.
 */
package com.acme.scm.service.purchasing;

import com.acme.scm.service.ScmServiceTestBase;

/**
 * Masters the purchasing jobs read: item group 5 with items 10 Ring (category 20 Plain, 22 Fancy) and 11 Chain
 * (21 Fancy, 23 Plain), SCM items 100 Ring 2-4 g and 101 Chain 10-20 g, branches 1 (head office) with 2 and 3 below
 * it, suppliers 50 and 51, the user and login session of the caller; and one open purchase order (order type 1) of
 * supplier 50 for SCM item 100 with 6 pieces pending.
 */
public abstract class PurchasingTestBase extends ScmServiceTestBase {

	protected static void masters() {
		// Name of the common database, used as a prefix for the user, session and history tables.
		String common = db("COMMON");
		sql("delete from " + common + ".master_user", "delete from " + common + ".login_session", "delete from " + common + ".hist_general_table",
				"insert into " + common + ".master_user (UserCode, Login) values (1, 'admin')",
				"insert into " + common + ".login_session (SessionCode, TenantCode, DeviceInfo) values (1, 1, '10.0.0.7')");
		// Empties every table the inserts below fill, plus attribute_purpose_details, which the
		// quotation tests fill themselves.
		for (String table : new String[] { "item_classificationgroup", "item_master", "category_master", "sub_category_master", "purity_master",
				"scm_item_master", "location_master", "weightrange", "subcontractor_master", "scm_item_suppliers", "scm_item_clubbings",
				"attribute_master", "attribute_purpose_details", "scm_item_attribute_definition", "autono_generator", "order_main",
				"order_item", "order_item_tracking", "tracking_schedule" }) {
			sql("delete from " + table);
		}
		// The numbers the tests derive from: weight range 30 has exact weight 3, and purity code 1
		// is 22 carat at 91.6 %. SCM item 100 clubs 2 Chain pieces of 0.5. The two tracking
		// schedules of PO-7 hold 5 + 3 = 8 pieces, with 1 delivered and 1 rejected, leaving 6
		// pending.
		sql("insert into item_classificationgroup (TenantCode, CompCode, MasterCode, Name) values (1,1,5,'Gold')",
				"insert into item_master (TenantCode, CompCode, MasterCode, Name, EntryCode, GroupCode, GroupName, ItemSubTypeName, PrimaryPacking, UnitOfMeasurement, AccGroupName, MfgName, ItemRangeType)"
						+ " values (1,1,10,'Ring','R',5,'Gold','','Pcs','gm','','',1), (1,1,11,'Chain','C',5,'Gold','','Pcs','gm','','',1)",
				"insert into category_master (TenantCode, CompCode, MasterCode, ItemCode, Name) values (1,1,20,10,'Plain'), (1,1,21,11,'Fancy'), (1,1,22,10,'Fancy'), (1,1,23,11,'Plain')",
				"insert into sub_category_master (TenantCode, CompCode, MasterCode, Name, CategoryCode) values (1,1,40,'Small',20), (1,1,41,'Small',22), (1,1,42,'Small',23)",
				"insert into purity_master (CompCode, TenantCode, MasterCode, Description, Purity, PurityinPercentage) values (1,1,1,'22K',22,91.6)",
				"insert into weightrange (TenantCode, CompCode, ItemCode, MasterCode, WtFrom, WtTo, exactWt) values (1,1,10,30,2,4,3), (1,1,11,31,10,20,15)",
				"insert into scm_item_master (TenantCode, CompCode, MasterCode, Name, ItemCode, CategoryCode, Purity, PurityCode, QtyInUnitRangeCode, QtyInUnitGross_Lower, QtyInUnitGross_Upper, ImageName, DefaultPackingQty)"
						+ " values (1,1,100,'Ring 2-4',10,20,91.6,1,30,2,4,'',1), (1,1,101,'Chain 10-20',11,21,91.6,1,31,10,20,'',1)",
				"insert into location_master (TenantCode, CompCode, MasterCode, Name, ShortName, ParentCode) values (1,1,1,'Head office','HO',0), (1,1,2,'Branch A','BA',1), (1,1,3,'Branch B','BB',1)",
				"insert into subcontractor_master (CompCode, TenantCode, MasterCode, Name) values (1,1,50,'Supplier One'), (1,1,51,'Supplier Two')",
				"insert into scm_item_suppliers (TenantCode, CompCode, SupplierCode, MasterCode, ScmItemCode, DeliveryDays, MinOrderQty) values (1,1,50,100,100,7,2), (1,1,51,100,100,10,1), (1,1,50,101,101,7,1)",
				"insert into scm_item_clubbings (TenantCode, CompCode, MasterCode, ScmItemCode, ItemCode, CategoryCode, PackingQty, UnitQty) values (1,1,200,100,11,21,2,0.5)",
				"insert into attribute_master (TenantCode, CompCode, MasterCode, Name) values (1,1,60,'Size'), (1,1,62,'Approval')",
				"insert into order_main (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, OrderType, OperationDateTime) values (1,1,1,'2026-11-01','PO',7,1,now())",
				"insert into order_item (OwnCode, OrderMainOwnCode, EntryClubPosition, ScmItemCode, ItemCode, CategoryCode, Purity, SubcontractorCode, CompCode, TenantCode) values (1,1,1,100,10,20,91.6,50,1,1)",
				"insert into order_item_tracking (OwnCode, TenantCode, CompCode, OrderItemOwnCode, orderMainOwnCode) values (1,1,1,1,1)",
				"insert into tracking_schedule (OwnCode, TrackingOwnCode, DeliveryDate, DeliveryQty, DeliveredQty, RejectedQty) values (1,1,'2026-12-01',5,1,1), (2,1,'2026-12-05',3,0,0)");
	}
}

/*
 * Tests the master service on the fixture masters: walking the item group tree, branch codes on
 * locations, and generic reads of masters by entity name, field and code. Tree walks are checked
 * both as returned lists and as the SubChildString column they write back, since later walks
 * return the stored string.
 */
package com.acme.scm.service.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.ItemMaster;
import com.acme.scm.service.masterService.ScmMasterService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ScmMasterServiceTest extends ItemsTestBase {

	/**
	 * Fully qualified entity name; the simple name ItemClassificationGroup is also passed and
	 * gives the same result.
	 */
	private static final String GROUP = "com.acme.scm.core.persistence.ItemClassificationGroup";

	private ScmMasterService masterService;

	@Before
	public void fixture() {
		masters();
		masterService = bean(ScmMasterService.class);
	}

	@Test
	public void walksGroupTreesAndKeepsTheirSubGroupLists() {
		sql("insert into item_classificationgroup (TenantCode,CompCode,MasterCode,Name,ParentCode) values (1,1,5,'Rings 22k',3),(1,1,6,'Other',0)");
		// The walk from group 1 goes level by level: children 2 and 4, then 3, then the added 5.
		// Only the starting group gets its SubChildString written.
		assertEquals(List.of(1, 2, 4, 3, 5), masterService.getChildList(1, GROUP, false));
		assertEquals("1,2,4,3,5", value("select SubChildString from item_classificationgroup where MasterCode = 1"));
		assertEquals(1, number("select count(*) from item_classificationgroup where SubChildString is not null"));

		sql("update item_classificationgroup set ParentCode = 6 where MasterCode = 4");
		// Group 4 has moved under 6, yet the walk from 1 still returns the stored list with 4 in
		// it. The walk from 6, which has no stored list, computes [6, 4].
		assertEquals(List.of(1, 2, 4, 3, 5), masterService.getChildList(1, "ItemClassificationGroup", false));
		assertEquals(List.of(6, 4), masterService.getChildList(6, GROUP, false));

		// With true the list is built again. Afterwards no row keeps a SubChildString other than
		// 3,5, though rows left null are not counted by the <> comparison.
		assertEquals(List.of(3, 5), masterService.getChildList(3, GROUP, true));
		assertEquals(0, number("select count(*) from item_classificationgroup where SubChildString <> '3,5'"));

		sql("insert into location_master (TenantCode,CompCode,MasterCode,Name,Tag,ParentCode) values"
				+ " (1,1,100,'HO','Branch',0),(1,1,101,'Counter','Counter',100),(1,1,104,'Tray','Tray',101),"
				+ " (1,1,102,'East','Branch',0),(1,1,103,'Counter E','Counter',102)");
		// Only locations tagged Branch are listed.
		assertEquals(List.of(100, 102), masterService.getBranchCodeList());
		// Each location gets its nearest Branch ancestor as BranchCode. For example, tray 104
		// under counter 101 under 100 gets 100.
		masterService.updateBranchCode();
		assertEquals("100:100,101:100,102:102,103:102,104:100",
				value("select group_concat(MasterCode, ':', BranchCode order by MasterCode) from location_master"));
	}

	@Test
	public void readsMastersByCodeNameAndField() {
		sql("insert into attribute_purpose_details (TenantCode,CompCode,PurposeCode,AttributeCode) values (1,1,1,5),(1,1,2,6)",
				"insert into attribute_master (TenantCode,CompCode,MasterCode,Name,DataType,CancelFlag) values (1,1,7,'Approval',1,1)");
		// Reads one field of an entity by master code.
		assertEquals("Gold Ring", masterService.getFieldValueFromEngine(1, "ItemMaster", "name", 10));
		// Cancelled attribute 7 shares the name and data type with attribute 6, but it is returned
		// in neither case.
		assertEquals(List.of(6), masterService.getMasterCodeFromEngine(1, "AttributeMaster", "Name", "Approval", 1));
		assertEquals(List.of(5, 6), masterService.getMasterCodeFromEngine(1, "AttributeMaster", "dataType", "1", 0));
		assertTrue(masterService.getMasterCodeFromEngine(1, "AttributeMaster", "Name", "Weight", 1).isEmpty());
		try {
			// An entity name with more than a plain name in it is refused, and the message quotes
			// the name.
			masterService.getFieldValueFromEngine(1, "ItemMaster where 1=1 or", "name", 10);
			fail();
		} catch (AcmeException e) {
			assertEquals("Invalid name ItemMaster where 1=1 or", e.getMessage());
		}
		assertEquals("size", masterService.getAttributeMaster(5).getName());
		assertEquals("Silver Coin", ((ItemMaster) masterService.getMasterObject(11, ItemMaster.class)).getName());
		// For purpose 1 only attribute 5 comes back, the one the purpose rows tie to purpose 1.
		assertEquals(5, masterService.getOrderScmAttribute(List.of(5, 6), 1).get(0).get("masterCode"));
		assertEquals(1, masterService.getOrderScmAttribute(List.of(5, 6), 1).size());
	}
}

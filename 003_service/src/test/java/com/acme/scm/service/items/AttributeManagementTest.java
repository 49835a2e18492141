/*
 * Checks the attribute master service, both the whole create, modify, cancel, restore and delete
 * operations and the single write steps called one by one, each read back with plain SQL. The
 * fixture seeds attribute 5 for application 1. Each new attribute's code depends on its origin and
 * on the attributes already stored, so the order of creations matters.
 */
package com.acme.scm.service.items;

import static org.junit.Assert.assertEquals;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.customenum.OriginType;
import com.acme.scm.core.persistence.AttributeMaster;
import com.acme.scm.service.AttributeManagementInSCMService;
import com.acme.scm.service.model.AttributeMasterVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class AttributeManagementTest extends ItemsTestBase {

	private AttributeManagementInSCMService attributes;

	@Before
	public void fixture() {
		// Attribute 5 is seeded so the next SYSTEMDEFINED code shows as 6; the application code
		// set on the caller is the one the new rows carry.
		sql("delete from attribute_master", "delete from attribute_purpose_details",
				"insert into attribute_master (TenantCode,CompCode,MasterCode,Name,applicationCode) values (1,1,5,'size',1)");
		identity.setApplicationCode(1);
		attributes = bean(AttributeManagementInSCMService.class);
	}

	@Test
	public void createsModifiesCancelsRestoresAndDeletesAttributes() {
		AttributeMaster colour = attributes.performCrudOperationsOnAttributeMaster(
				attributes.getEntityOfAttributeMaster(attributeMaster(0, "Colour"), OperationType.CREATE, OriginType.USERDEFINED.ordinal()),
				OperationType.CREATE, purposes(1, true, 2, false));
		// The first USERDEFINED attribute gets code 2001; of the two purposes only the selected
		// one, purpose 1 with sequence 1, is stored.
		assertEquals(2001, colour.getId().getMasterCode());
		assertEquals("Colour/0/1", value("select concat(Name, '/', CancelFlag, '/', applicationCode) from attribute_master where MasterCode = 2001"));
		assertEquals("1/1", value("select group_concat(PurposeCode, '/', SequenceNo) from attribute_purpose_details where AttributeCode = 2001"));

		// Codes count up per origin: USERDEFINED goes on from 2001 to 2002, ADDEFINED starts at
		// 1001 and then 1002, and SYSTEMDEFINED follows the seeded 5 with 6.
		assertEquals(2002, create("Shape", OriginType.USERDEFINED));
		assertEquals(1001, create("Finish", OriginType.ADDEFINED));
		assertEquals(1002, create("Polish", OriginType.ADDEFINED));
		assertEquals(6, create("Length", OriginType.SYSTEMDEFINED));

		attributes.performCrudOperationsOnAttributeMaster(
				attributes.getEntityOfAttributeMaster(attributeMaster(2001, "Color"), OperationType.MODIFY, OriginType.USERDEFINED.ordinal()),
				OperationType.MODIFY, purposes(3, true, 1, false));
		// Modifying with purpose 3 selected and purpose 1 not leaves only purpose 3 stored for the
		// attribute.
		assertEquals("Color", value("select Name from attribute_master where MasterCode = 2001"));
		assertEquals("3", value("select group_concat(PurposeCode) from attribute_purpose_details where AttributeCode = 2001"));

		operate(2001, OperationType.CANCEL);
		// The flag column comes back through JDBC as a Boolean, so the checks compare with true
		// and false.
		assertEquals(true, value("select CancelFlag from attribute_master where MasterCode = 2001"));
		operate(2001, OperationType.RESTORE);
		assertEquals(false, value("select CancelFlag from attribute_master where MasterCode = 2001"));
		operate(2001, OperationType.DELETE);
		assertEquals(0, number("select count(*) from attribute_master where MasterCode = 2001"));
	}

	@Test
	public void eachWriteStepCalledOnItsOwnStoresItsRows() {
		AttributeMaster shape = attributes.getEntityOfAttributeMaster(attributeMaster(0, "Shape"), OperationType.CREATE, OriginType.USERDEFINED.ordinal());
		attributes.addRecordInAttributeMaster(shape);
		// The code is read from the entity once it has been added.
		int code = shape.getId().getMasterCode();
		assertEquals("Shape", value("select Name from attribute_master where MasterCode = " + code));
		// The second call replaces the purposes of the first: after 1 and 2 both selected, then 3
		// selected and 1 not, only 3 remains.
		attributes.addOrUpdateRecordInAttributePurposeDetails(code, purposes(1, true, 2, true));
		attributes.addOrUpdateRecordInAttributePurposeDetails(code, purposes(3, true, 1, false));
		assertEquals("3", value("select group_concat(PurposeCode) from attribute_purpose_details where AttributeCode = " + code));
		shape.setName("Cut");
		attributes.updateRecordInAttributeMaster(shape);
		assertEquals("Cut", value("select Name from attribute_master where MasterCode = " + code));
		attributes.deleteRecordInAttributeMaster(shape);
		assertEquals(0, number("select count(*) from attribute_master where MasterCode = " + code));
	}

	/**
	 * Creates an attribute with no purposes and gives back the code the create left on the entity.
	 */
	private int create(String name, OriginType origin) {
		AttributeMaster entity = attributes.getEntityOfAttributeMaster(attributeMaster(0, name), OperationType.CREATE, origin.ordinal());
		attributes.performCrudOperationsOnAttributeMaster(entity, OperationType.CREATE, new ArrayList<>());
		return entity.getId().getMasterCode();
	}

	/**
	 * Builds the entity for the given operation from a model named Color, the name attribute 2001
	 * has after the modify.
	 */
	private void operate(int masterCode, OperationType operation) {
		attributes.performCrudOperationsOnAttributeMaster(
				attributes.getEntityOfAttributeMaster(attributeMaster(masterCode, "Color"), operation, OriginType.USERDEFINED.ordinal()),
				operation, new ArrayList<>());
	}

	private static AttributeMasterVM attributeMaster(int masterCode, String name) {
		AttributeMasterVM attribute = new AttributeMasterVM();
		attribute.setMasterCode(masterCode);
		attribute.setName(name);
		attribute.setDataType((byte) 1);
		return attribute;
	}

	/**
	 * Builds two purpose maps with the keys purposeCode, selected and sequenceNo, each with
	 * sequence 1.
	 */
	private static List<Map<String, Object>> purposes(int first, boolean firstSelected, int second, boolean secondSelected) {
		List<Map<String, Object>> purposes = new ArrayList<>();
		for (Object[] p : new Object[][] { { first, firstSelected }, { second, secondSelected } }) {
			Map<String, Object> purpose = new HashMap<>();
			purpose.put("purposeCode", p[0]);
			purpose.put("selected", p[1]);
			purpose.put("sequenceNo", 1);
			purposes.add(purpose);
		}
		return purposes;
	}
}

/*
 * Checks the round trip of a purchase requisition: export to a JAXB-bound object, marshalling to
 * XML and reading it back, then import. Import is refused while the exported requisition is still
 * present and when the same file is imported a second time. A successful import stores fresh keys
 * and links back to the old requisition.
 */
package com.acme.scm.service.purchasing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.acme.scm.core.persistence.PoRequisitionMain;
import com.acme.scm.service.PoRequisitionService;
import com.acme.scm.service.poRequistionExport.PORequisitionExportToXmlService;
import com.acme.scm.service.poRequistionExport.PORequistionDetailsExport;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class PORequisitionExportToXmlServiceTest extends PurchasingTestBase {

	@Test
	public void requisitionTravelsAsXmlAndIsImportedOnce() throws Exception {
		masters();
		sql("delete from po_requisition_main", "delete from consolidated_requisition_details", "delete from branchwise_requisition_details");
		// The requisition built here has 2 consolidated lines and 3 branch-wise lines, as the
		// asserts below count.
		PoRequisitionMain main = PoRequisitionServiceTest.addRequisition(bean(PoRequisitionService.class));
		PORequisitionExportToXmlService service = bean(PORequisitionExportToXmlService.class);

		PORequistionDetailsExport export = service.exportPORequisitionDataToXml(main.getOwnCode());
		assertEquals(main.getOwnCode().longValue(), export.getPORequisitionMainTable().getOwnCode());
		assertEquals(2, export.getConsiladatedRequisitionDetailsTable().size());
		assertEquals(3, export.getBranchWiseRequisitionDetailsTable().size());
		JAXBContext jaxb = JAXBContext.newInstance(PORequistionDetailsExport.class);
		StringWriter xml = new StringWriter();
		// Marshalling through a context built for PORequistionDetailsExport produces the XML text
		// that is read back below.
		jaxb.createMarshaller().marshal(export, xml);
		assertTrue(xml.toString().contains("<UserName>admin</UserName>"));

		List<String> messages = new ArrayList<>();
		// the requisition is still here: the file counts as imported
		service.importPORequisitionXmlDataToTable(export, messages);
		// The refused import adds one message and no second requisition row.
		assertEquals(1, messages.size());
		assertEquals(1L, number("select count(*) from po_requisition_main"));

		// another installation: the file read back lands with new keys, linked to the exported requisition
		sql("delete from po_requisition_main", "delete from consolidated_requisition_details", "delete from branchwise_requisition_details");
		PORequistionDetailsExport read = (PORequistionDetailsExport) jaxb.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
		service.importPORequisitionXmlDataToTable(read, messages);
		// Still one message, so the successful import added none.
		assertEquals(1, messages.size());
		long imported = number("select OwnCode from po_requisition_main");
		// OldReqMainowncode holds the exported requisition's key, while OwnCode is newly assigned.
		assertEquals(main.getOwnCode().longValue(), number("select OldReqMainowncode from po_requisition_main"));
		assertEquals("admin", value("select UserName from po_requisition_main"));
		assertEquals(2L, number("select count(*) from consolidated_requisition_details where MainRequisionOwnCode = " + imported));
		// Item 100 keeps its 2 branch lines, and item 101 keeps a line for branch 2 with quantity
		// 1.
		assertEquals(2L, number("select count(*) from branchwise_requisition_details b join consolidated_requisition_details c"
				+ " on c.OwnCode = b.RequisionOwnCode where c.ScmItemCode = 100"));
		assertEquals(1L, number("select count(*) from branchwise_requisition_details b join consolidated_requisition_details c"
				+ " on c.OwnCode = b.RequisionOwnCode where c.ScmItemCode = 101 and b.BranchCode = 2 and b.RequiredQty = 1"));

		service.importPORequisitionXmlDataToTable(read, messages);
		// Importing the same file again adds the second message and leaves the single row in
		// place.
		assertEquals("This file is already Imported.....", messages.get(1));
		assertEquals(1L, number("select count(*) from po_requisition_main"));
	}
}

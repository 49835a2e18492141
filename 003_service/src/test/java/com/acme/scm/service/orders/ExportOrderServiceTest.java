/*
 * Stores an order through the transaction service and checks how the export service turns its
 * items into inventory lines for the document the order is converted into. Items built with 3 as
 * their position do not become lines of their own: their labour charge, wastage weight, rate and
 * amount are folded into the ornament line. Attribute rows go into the caller's list, keyed by the
 * new line's own code. A cancelled order exports nothing, and document totals are summed into the
 * document info passed in.
 */
package com.acme.scm.service.orders;

import static com.acme.common.core.customenum.OperationType.CREATE;
import static org.junit.Assert.assertEquals;

import com.acme.common.core.scm.OrderItemEntity;
import com.acme.common.core.scm.OrderMainEntity;
import com.acme.common.service.model.documentConversion.DocumentInfoViewModel;
import com.acme.common.service.model.documentConversion.InventoryAttributeViewModel;
import com.acme.common.service.model.documentConversion.InventoryTableViewModel;
import com.acme.scm.service.ScmTransactionService;
import com.acme.scm.service.documentConversion.ExportOrderService;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** An order's items exported as inventory lines of the document it is converted into. */
public class ExportOrderServiceTest extends OrderTestBase {

	private ExportOrderService service;
	private long order;

	@Before
	public void fixture() {
		clearOrders();
		service = bean(ExportOrderService.class);
		// Document 9001, series OR, number 11.
		OrderMainEntity main = orderMain(9001, "OR", 11, 7);
		OrderItemEntity ring = item(CREATE, 1, 1, 501, 10.5, 60000);
		ring.getOrderItemSubEntities().add(attribute(3, "12"));
		// Labour item; its category 31 becomes the ring line's labour type and its 3000 the labour
		// charges.
		OrderItemEntity labour = item(CREATE, 1, 3, 0, 0, 3000);
		labour.setCategoryCode(31);
		// Wastage item with weight 0.84, unit 2 and rate 8, which appear on the ring line as
		// wastage, wastage percent and wastage amount.
		OrderItemEntity wastage = item(CREATE, 1, 3, 0, 0.84, 5000);
		wastage.setUnitCode(2);
		wastage.setRate(8);
		main.getOrderItemEntity().addAll(Arrays.asList(ring, item(CREATE, 1, 2, 601, 0.2, 4000), labour, wastage));
		order = bean(ScmTransactionService.class).addOrderMainEntry(main).getOwnCode();
	}

	@Test
	public void exportsTheItemsOfAnOrderWithLabourWastageAndAttributes() {
		// The document reference fields are read from the stored order.
		DocumentInfoViewModel info = service.getOrderDocumentOwnCode((int) order, 1);
		assertEquals(Arrays.asList(9001, "OR", 11, LocalDate.of(2026, 4, 10)), Arrays.asList(info.getRefOrderDocOwnCode(), info.getRefOrderSeries(), info.getRefOrderNo(), info.getRefOrderDate()));
		// An unknown order code gives a model with document code 0 rather than null.
		assertEquals(0, service.getOrderDocumentOwnCode(4242, 1).getRefOrderDocOwnCode());

		// The caller sets the target document and its type 6, which the exported lines carry as
		// their document type.
		info.setDocumentOwnCode(9001);
		info.setNewDocumentTypeCode(6);
		List<InventoryAttributeViewModel> attributes = new ArrayList<>();
		// Four stored items give two lines: the ring and the item at position 2.
		List<InventoryTableViewModel> lines = service.exportOrderItems(Arrays.asList(9001L), attributes, Arrays.asList(info));
		assertEquals(2, lines.size());
		InventoryTableViewModel ring = lines.get(0);
		assertEquals(Arrays.asList(1, 501, 6, "A", 10.5, 60000.0, 82283), Arrays.asList(ring.getEntryClubPosition(), ring.getItemCode(), ring.getDocumentTypeCode(),
				ring.getHowItAffects(), ring.getQty2(), ring.getAmount(), ring.getDocDate()));
		assertEquals(Arrays.asList(31, 3000.0, 0.84, 8.0, 5000.0), Arrays.asList(ring.getLabourType(), ring.getLabourCharges(), ring.getWastage(), ring.getWastagePer(), ring.getWastageAmount()));
		assertEquals(Arrays.asList(2, 601), Arrays.asList(lines.get(1).getEntryClubPosition(), lines.get(1).getItemCode()));
		assertEquals(1, attributes.size());
		// The ring's size attribute is linked to the exported line's own code.
		assertEquals(Arrays.asList(3, "12", (long) ring.getOwnCode()), Arrays.asList(attributes.get(0).getAttributeCode(), attributes.get(0).getAttributeValue(), attributes.get(0).getInvOwnCode()));

		// With the order cancelled nothing is exported, even with no document info passed.
		sql("update order_main set CancelFlag = 1");
		assertEquals(0, service.exportOrderItems(Arrays.asList(9001L), attributes, null).size());
	}

	@Test
	public void documentTotalsAddUpEveryOrnamentOfTheSecondBlock() {
		OrderMainEntity main = orderMain(9002, "OR", 12, 7);
		OrderItemEntity first = item(CREATE, 1, 1, 501, 10.5, 60000);
		// Two ornaments in block 2 weighing 10.5 and 4.5 give gross and net totals of 15 and a
		// record count of 2.
		OrderItemEntity second = item(CREATE, 2, 1, 501, 4.5, 25000);
		first.setLineItemBlockNo((byte) 2);
		second.setLineItemBlockNo((byte) 2);
		main.getOrderItemEntity().addAll(Arrays.asList(first, second));
		bean(ScmTransactionService.class).addOrderMainEntry(main);
		DocumentInfoViewModel info = new DocumentInfoViewModel();
		info.setDocumentOwnCode(9002);
		info.setNewDocumentTypeCode(6);
		service.exportOrderItems(Arrays.asList(9002L), new ArrayList<>(), Arrays.asList(info));
		assertEquals(Arrays.asList(15.0, 15.0, 2), Arrays.asList(info.getSumOfGrossWeight(), info.getSumOfNetWeight(), info.getTotalInvRecords()));
	}
}

/*
 * Tests the batch stock kept for goldsmith lines of batch-tracked items. A diamond issue opens a
 * batch, and a receipt draws on it and is stamped with that batch's code. Cancel, restore and
 * delete move the batch balance back and forth, and getBatchDetails reads open batches back with
 * their attributes. A second test shows that a stone receipt naming its issue's batch code draws
 * on that batch.
 */
package com.acme.scm.service.tracking;

import static org.junit.Assert.assertEquals;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.SubcontractorIssueReceiptEntity;
import com.acme.scm.service.ScmServiceTestBase;
import com.acme.scm.service.ScmSubcontractorService;
import com.acme.scm.service.SubcontractorBatchStockService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SubcontractorBatchStockTest extends ScmServiceTestBase {

	/**
	 * Turns the shared gold line into item 2 with batch tracking on. The amount is carats × 1000,
	 * so 2.5 carats give 2500.
	 */
	private static SubcontractorIssueReceiptEntity diamond(OperationType action, long documentOwnCode, int transactionType, int pcs,
			double carats) {
		SubcontractorIssueReceiptEntity e = SubcontractorIssueReceiptTest.line(action, documentOwnCode, transactionType, 0, pcs, carats);
		e.setItemCode(2);
		e.setMaintainBatch(true);
		e.setItemAmount(BigDecimal.valueOf(carats * 1000));
		return e;
	}

	/**
	 * The issue is 5 pcs, 2.5 ct and amount 2500; the receipt is 2 pcs, net 1 and amount 1000. The
	 * single batch row then holds 3 pcs, 1.5 net and 1500. The receipt's gross of 1.125 differs
	 * from its net of 1, and the balance of 1.5 (2.5 − 1) shows it is the net that is taken.
	 */
	@Test
	public void goldsmithDiamondsMoveTheirBatch() {
		SubcontractorIssueReceiptTest.masters(false);
		sql("delete from subcontractor_batch_stock", "delete from category_master");
		ScmSubcontractorService service = bean(ScmSubcontractorService.class);
		service.generateSubContractorEffects(Arrays.asList(diamond(OperationType.CREATE, 100, 2, 5, 2.5)));
		SubcontractorIssueReceiptEntity receipt = diamond(OperationType.CREATE, 200, 1, 2, 1);
		receipt.setQtyInUnitGross(BigDecimal.valueOf(1.125));
		service.generateSubContractorEffects(Arrays.asList(receipt));
		String batch = "select BalQtyPacking, BalQtyUnitNet, ItemAmount from subcontractor_batch_stock";
		assertEquals(1, rows(batch).size());
		assertEquals(3, ((Number) rows(batch).get(0).get("BalQtyPacking")).intValue());
		assertEquals(1.5, ((Number) rows(batch).get(0).get("BalQtyUnitNet")).doubleValue(), 0.0001);
		assertEquals(1500, ((Number) rows(batch).get(0).get("ItemAmount")).intValue());
		Object batchCode = value("select OwnCode from subcontractor_batch_stock");
		assertEquals(batchCode, value("select BatchCode from subcontractor_issue_receipt where DocumentOwnCode = 200"));

		// Item 2 and goldsmith 7 select the batch. Its issueRecOwnCode is the issue row, and its
		// attribute is the 22K set by the line builder.
		List<Map<String, Object>> details = bean(SubcontractorBatchStockService.class).getBatchDetails(2, 7, 0);
		assertEquals(1, details.size());
		assertEquals(3, ((Number) details.get(0).get("balPcs")).intValue());
		assertEquals(value("select OwnCode from subcontractor_issue_receipt where DocumentOwnCode = 100"), details.get(0).get("issueRecOwnCode"));
		assertEquals("22K", ((List<Map<String, Object>>) details.get(0).get("attributeList")).get(0).get("attributeValue"));

		// Cancelling the receipt gives back its 2 pcs (5), and restoring takes them again (3).
		// Deleting the receipt gives them back. Deleting the issue then leaves 0, and
		// getBatchDetails returns nothing.
		service.cancelRestoreSubcontractorIssueReceiptDetails(200, OperationType.CANCEL);
		assertEquals(5, number("select BalQtyPacking from subcontractor_batch_stock"));
		service.cancelRestoreSubcontractorIssueReceiptDetails(200, OperationType.RESTORE);
		assertEquals(3, number("select BalQtyPacking from subcontractor_batch_stock"));
		// the net balance moves by the net quantity both ways
		assertEquals(1.5, ((Number) value("select BalQtyUnitNet from subcontractor_batch_stock")).doubleValue(), 0.0001);
		service.deleteSubcontractorDetails(200);
		assertEquals(5, number("select BalQtyPacking from subcontractor_batch_stock"));
		service.generateSubContractorEffects(Arrays.asList(diamond(OperationType.DELETE, 100, 2, 5, 2.5)));
		assertEquals(0, number("select BalQtyPacking from subcontractor_batch_stock"));
		assertEquals(0, bean(SubcontractorBatchStockService.class).getBatchDetails(2, 7, 0).size());
	}

	/**
	 * Item 3 is seeded as a stone with ItemSubTypeCode 4. The receipt carries the issue's
	 * BatchCode. group_concat returning only "5" (8 − 3) shows there is a single batch row, so the
	 * receipt drew on the issue's batch rather than opening another.
	 */
	@Test
	public void preciousStoneReceiptReturnsToTheBatchOfItsIssue() {
		SubcontractorIssueReceiptTest.masters(false);
		sql("delete from subcontractor_batch_stock", "insert into item_master (TenantCode, CompCode, MasterCode, Name, EntryCode, GroupName, ItemSubTypeCode,"
				+ " ItemSubTypeName, PrimaryPacking, UnitOfMeasurement, AccGroupName, MfgName) values (1, 1, 3, 'Ruby', 'RBY', 'Ruby', 4, 'Stone', 'Pcs', 'Cts', 'Stone', '')");
		ScmSubcontractorService service = bean(ScmSubcontractorService.class);
		SubcontractorIssueReceiptEntity issue = diamond(OperationType.CREATE, 300, 2, 8, 4);
		issue.setItemCode(3);
		service.generateSubContractorEffects(Arrays.asList(issue));
		SubcontractorIssueReceiptEntity receipt = diamond(OperationType.CREATE, 400, 1, 3, 1.5);
		receipt.setItemCode(3);
		receipt.setBatchCode(number("select BatchCode from subcontractor_issue_receipt where DocumentOwnCode = 300"));
		service.generateSubContractorEffects(Arrays.asList(receipt));
		assertEquals("5", value("select group_concat(BalQtyPacking) from subcontractor_batch_stock"));
	}
}

/*
 * Tests the goldsmith issue and receipt service, and supplies the line builder and master data the
 * other tracking tests use. A receipt that names an issue takes its quantity off that issue's
 * balance. Modify, cancel, restore and delete each recompute that balance, and the reference rows
 * follow the receipt. When the goldsmith keeps a running balance, a receipt that would push it
 * negative is refused and nothing from it is kept.
 */
package com.acme.scm.service.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.IssueReceiptReferencesEntity;
import com.acme.common.core.scm.SubcontractorIssueReceiptEntity;
import com.acme.common.core.scm.SubcontractorIssueReceiptSubEntity;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.service.ScmServiceTestBase;
import com.acme.scm.service.ScmSubcontractorService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class SubcontractorIssueReceiptTest extends ScmServiceTestBase {

	/** A goldsmith line: transaction 2 issue, 1 receipt; ornament line 1 of item 1 (gold) to goldsmith 7. */
	static SubcontractorIssueReceiptEntity line(OperationType action, long documentOwnCode, int transactionType,
			long issueOwnCode, int pcs, double gross) {
		// The fine weight is 0.9 × gross, so a 10 g line carries 9 fine. Each line gets one 22K
		// attribute on code 3.
		SubcontractorIssueReceiptEntity e = new SubcontractorIssueReceiptEntity();
		e.setActionRequest(action);
		e.setTenantCode(1);
		e.setCompCode(1);
		e.setDocumentDate(LocalDate.of(2026, 4, 10));
		e.setDocumentOwnCode(documentOwnCode);
		e.setVoucherOwnCode(documentOwnCode);
		e.setLineItemNo(1);
		e.setEntryClubPosition((byte) 1);
		e.setTransactionType((byte) transactionType);
		e.setSubContractorCode(7);
		e.setItemCode(1);
		e.setQtyInPacking(pcs);
		e.setQtyInUnitGross(BigDecimal.valueOf(gross));
		e.setQtyInUnitNet(BigDecimal.valueOf(gross));
		e.setQtyInUnitFine(BigDecimal.valueOf(gross * 0.9));
		e.setIssueEntryOwnCode(issueOwnCode);
		SubcontractorIssueReceiptSubEntity attribute = new SubcontractorIssueReceiptSubEntity();
		attribute.setAttributeCode(3);
		attribute.setAttributeValue("22K");
		e.getAttributeList().add(attribute);
		// Only a receipt that points at an issue gets an adjusted-issue reference, and it carries
		// the same fine weight as the line. An issue passes 0 and gets none.
		if (issueOwnCode > 0) {
			IssueReceiptReferencesEntity reference = new IssueReceiptReferencesEntity();
			reference.setIssueOwnCode(issueOwnCode);
			reference.setQtyInUnitFine(BigDecimal.valueOf(gross * 0.9));
			e.getAdjustedIssueRefList().add(reference);
		}
		return e;
	}

	/**
	 * Empties the goldsmith tables and masters, then seeds items 1 and 2, goldsmith 7 and group
	 * 20, so every caller starts from the same rows. The boolean is written into the goldsmith row
	 * as MaintainBalance; only the negative-balance test passes true.
	 */
	static void masters(boolean maintainBalance) {
		sql("delete from subcontractor_issue_receipt", "delete from subcontractor_issue_receipt_sub",
				"delete from issue_receipt_references", "delete from subcontractor_current_balance",
				"delete from item_master", "delete from subcontractor_master", "delete from item_classificationgroup",
				"insert into item_master (TenantCode, CompCode, MasterCode, Name, EntryCode, GroupName, ItemSubTypeCode,"
						+ " ItemSubTypeName, PrimaryPacking, UnitOfMeasurement, AccGroupName, MfgName) values"
						+ " (1, 1, 1, 'Gold 22K', 'G22', 'Gold', 1, 'Gold', 'Pcs', 'Gms', 'Gold', ''),"
						+ " (1, 1, 2, 'Diamond', 'DIA', 'Diamond', 5, 'Diamond', 'Pcs', 'Cts', 'Diamond', '')",
				"insert into subcontractor_master (CompCode, TenantCode, MasterCode, Name, MaintainBalance) values (1, 1, 7, 'Ramesh', "
						+ maintainBalance + ")",
				"insert into item_classificationgroup (TenantCode, CompCode, MasterCode, Name, ItemType) values (1, 1, 20, 'Gold', 1)");
	}

	/**
	 * Builds a query on the issue saved as document 100, which every test here uses.
	 */
	private static String issue(String column) {
		return "select " + column + " from subcontractor_issue_receipt where DocumentOwnCode = 100";
	}

	/**
	 * The issue is 10 g and 2 pcs; a receipt of 6 g and 1 pc leaves 4 and 1. A MODIFY to 7 leaves
	 * 3 (10 − 7), so the old 6 is given back before the new quantity is taken. Cancel restores 10
	 * and flags both the receipt and its reference. Restore takes 7 again. Delete restores 10 and
	 * removes the receipt and its reference.
	 */
	@Test
	public void receiptTakesTheIssueBalanceAndCancelRestoreDeleteGiveItBack() {
		masters(false);
		ScmSubcontractorService service = bean(ScmSubcontractorService.class);
		service.generateSubContractorEffects(Arrays.asList(line(OperationType.CREATE, 100, 2, 0, 2, 10)));
		long issueOwnCode = number(issue("OwnCode"));
		assertEquals(10, number(issue("BalQtyInUnitGross")));
		assertEquals("22K", value("select AttributeValue from subcontractor_issue_receipt_sub where IssueRecOwnCode = " + issueOwnCode));

		service.generateSubContractorEffects(Arrays.asList(line(OperationType.CREATE, 200, 1, issueOwnCode, 1, 6)));
		assertEquals(4, number(issue("BalQtyInUnitGross")));
		assertEquals(1, number(issue("BalQtyInPacking")));
		assertEquals(1L, value("select count(*) from issue_receipt_references where IssueOwnCode = " + issueOwnCode));

		service.generateSubContractorEffects(Arrays.asList(line(OperationType.MODIFY, 200, 1, issueOwnCode, 1, 7)));
		assertEquals(3, number(issue("BalQtyInUnitGross")));

		service.cancelRestoreSubcontractorIssueReceiptDetails(200, OperationType.CANCEL);
		assertEquals(10, number(issue("BalQtyInUnitGross")));
		assertEquals(1, number("select CancelFlag + 0 from subcontractor_issue_receipt where DocumentOwnCode = 200"));
		assertEquals(1, number("select cancelFlag + 0 from issue_receipt_references"));
		service.cancelRestoreSubcontractorIssueReceiptDetails(200, OperationType.RESTORE);
		assertEquals(3, number(issue("BalQtyInUnitGross")));

		service.updateVoucherNo(200, 200, 15, "GR");
		assertEquals(15, number("select VoucherNo from subcontractor_issue_receipt where DocumentOwnCode = 200"));

		service.deleteSubcontractorDetails(200);
		assertEquals(10, number(issue("BalQtyInUnitGross")));
		assertEquals(0L, value("select count(*) from subcontractor_issue_receipt where DocumentOwnCode = 200"));
		assertEquals(0L, value("select count(*) from issue_receipt_references"));

		// A DELETE line for the issue removes the last row.
		service.generateSubContractorEffects(Arrays.asList(line(OperationType.DELETE, 100, 2, 0, 2, 10)));
		assertEquals(0L, value("select count(*) from subcontractor_issue_receipt"));
	}

	/**
	 * getSubcontactorBalance for group 20 and goldsmith 7 reads the seeded balance row. A 4 g
	 * receipt carries fine 3.6 (4 × 0.9), equal to the fineBalance of 3.6, and it is saved.
	 */
	@Test
	public void goldsmithBalanceMustNotGoNegative() {
		masters(true);
		sql("insert into subcontractor_current_balance values (1, 1, 7, 1, 6, 6, 5.4, 1, 0, 10, 10, 9, 2, 500)");
		ScmSubcontractorService service = bean(ScmSubcontractorService.class);
		Map<String, Object> balance = service.getSubcontactorBalance(20, 7);
		assertEquals(0, new BigDecimal("3.6").compareTo((BigDecimal) balance.get("fineBalance")));
		assertEquals(0, new BigDecimal("4").compareTo((BigDecimal) balance.get("grossBalance")));
		assertEquals(0, BigDecimal.ONE.compareTo((BigDecimal) balance.get("pcsBalance")));
		assertEquals(0, new BigDecimal("500").compareTo((BigDecimal) balance.get("amtBalance")));
		service.generateSubContractorEffects(Arrays.asList(line(OperationType.CREATE, 300, 1, 0, 1, 4)));
		assertEquals(1L, value("select count(*) from subcontractor_issue_receipt where DocumentOwnCode = 300"));

		// After InQtyInUnitFine is raised, the same 4 g receipt is refused with the
		// negative-balance message. Document 400 leaves no row.
		sql("update subcontractor_current_balance set InQtyInUnitFine = 9.5");
		try {
			service.generateSubContractorEffects(Arrays.asList(line(OperationType.CREATE, 400, 1, 0, 1, 4)));
			fail("a receipt over the goldsmith's balance must be refused");
		} catch (AcmeException e) {
			assertTrue(e.getMessage().contains("GoldSmith Balance Going Negative"));
		}
		assertEquals(0L, value("select count(*) from subcontractor_issue_receipt where DocumentOwnCode = 400"));
	}

	/**
	 * The record-level calls alone still move the issue balance. The 6 g receipt leaves 4,
	 * updating it to 8 leaves 2 (10 − 8), and deleting it restores 10 and removes the receipt and
	 * its reference.
	 */
	@Test
	public void eachStepCalledAloneStandsInTheTables() {
		masters(false);
		ScmSubcontractorService service = bean(ScmSubcontractorService.class);
		service.addSubcontractorRecords(Arrays.asList(line(OperationType.CREATE, 100, 2, 0, 2, 10)));
		long issueOwnCode = number(issue("OwnCode"));
		service.addSubcontractorRecords(Arrays.asList(line(OperationType.CREATE, 200, 1, issueOwnCode, 1, 6)));
		assertEquals(4, number(issue("BalQtyInUnitGross")));
		service.updateSubContractorRecords(Arrays.asList(line(OperationType.MODIFY, 200, 1, issueOwnCode, 1, 8)));
		assertEquals(2, number(issue("BalQtyInUnitGross")));
		assertEquals(8, number("select QtyInUnitGross from subcontractor_issue_receipt where DocumentOwnCode = 200"));
		service.deleteSubContractorRecords(Arrays.asList(line(OperationType.DELETE, 200, 1, issueOwnCode, 1, 8)));
		assertEquals(10, number(issue("BalQtyInUnitGross")));
		assertEquals(0L, value("select count(*) from subcontractor_issue_receipt where DocumentOwnCode = 200"));
		assertEquals(0L, value("select count(*) from issue_receipt_references"));
	}
}

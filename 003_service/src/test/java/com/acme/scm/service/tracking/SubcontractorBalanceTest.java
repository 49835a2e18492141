/*
 * Checks two parts of the balance-maintenance service. Cancelling or restoring a receipt moves the
 * balance of the goldsmith issue it draws on. updateSubContractorIssueBalance writes given figures
 * onto an issue.
 */
package com.acme.scm.service.tracking;

import static org.junit.Assert.assertEquals;

import com.acme.common.core.customenum.OperationType;
import com.acme.scm.core.persistence.SubcontractorIssueReceipt;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.ScmServiceTestBase;
import com.acme.scm.service.ScmSubContractorMainTainBalance;
import com.acme.scm.service.ScmSubcontractorService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SubcontractorBalanceTest extends ScmServiceTestBase {

	/**
	 * An issue of 10 g is followed by a receipt of 6 g against it. Cancelling the receipt returns
	 * the balance to 10, and restoring takes it back to 4 (10 − 6).
	 */
	@Test
	public void otherOperationsMoveTheIssueBalanceOfAReceipt() {
		SubcontractorIssueReceiptTest.masters(false);
		ScmSubcontractorService service = bean(ScmSubcontractorService.class);
		service.generateSubContractorEffects(Arrays.asList(SubcontractorIssueReceiptTest.line(OperationType.CREATE, 100, 2, 0, 2, 10)));
		long issue = number("select OwnCode from subcontractor_issue_receipt where DocumentOwnCode = 100");
		service.generateSubContractorEffects(Arrays.asList(SubcontractorIssueReceiptTest.line(OperationType.CREATE, 200, 1, issue, 1, 6)));
		String balance = "select BalQtyInUnitGross from subcontractor_issue_receipt where OwnCode = " + issue;

		ScmSubContractorMainTainBalance maintain = bean(ScmSubContractorMainTainBalance.class);
		maintain.applyOtherOperationEffect(200, OperationType.CANCEL);
		assertEquals(10, number(balance));
		maintain.applyOtherOperationEffect(200, OperationType.RESTORE);
		assertEquals(4, number(balance));

		Map<String, Double> map = new HashMap<>();
		map.put("pcs", 2d);
		map.put("netWt", 8d);
		map.put("grossWt", 8.5);
		map.put("fineWt", 7.2);
		// The issue entity is read inside inTx. After the update, the stored balances equal the
		// map's grossWt 8.5 and pcs 2, replacing the 4 left by the receipt rather than being
		// subtracted from it.
		SubcontractorIssueReceipt entry = inTx(() -> bean(SCMDataRepository.class).getById(SubcontractorIssueReceipt.class, issue));
		maintain.updateSubContractorIssueBalance(map, entry);
		assertEquals(8.5, ((Number) value(balance)).doubleValue(), 0.0001);
		assertEquals(2, number("select BalQtyInPacking from subcontractor_issue_receipt where OwnCode = " + issue));
	}
}

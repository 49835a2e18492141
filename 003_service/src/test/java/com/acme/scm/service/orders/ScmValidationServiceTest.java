package com.acme.scm.service.orders;

import static com.acme.common.core.customenum.OperationType.CANCEL;
import static com.acme.common.core.customenum.OperationType.CREATE;
import static com.acme.common.core.customenum.OperationType.MODIFY;
import static com.acme.common.core.customenum.OperationType.RESTORE;
import static org.junit.Assert.assertEquals;

import com.acme.scm.core.persistence.OrderMetalAdvance;
import com.acme.scm.core.persistence.SavingSchemeLedger;
import com.acme.scm.service.ScmValidationService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ScmValidationServiceTest extends OrderTestBase {

	private ScmValidationService service;

	@Before
	public void fixture() {
		clearOrders();
		service = bean(ScmValidationService.class);
		sql("delete from saving_scheme_main", "delete from saving_scheme_ledger", "delete from saving_scheme_pdc",
				"insert into order_main (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, OperationDateTime) values (1, 1, 1, '2026-04-10', 'OR', 11, 9001, now())",
				"insert into order_metal_advance (OrderMainOwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, TransactionType, Advance, Metal, Purity, FineWt)"
						+ " values (1, 1, 1, '2026-04-12', 'RC', 1, 9101, 1, 10000, 0, 0, 0), (1, 1, 1, '2026-04-13', 'RC', 2, 9102, 1, 0, 5, 91.6, 4.58),"
						+ " (1, 1, 1, '2026-04-14', 'PM', 3, 9103, 2, 2500, 0, 0, 0)",
				"insert into saving_scheme_main (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, SchemeCode, SchemeType)"
						+ " values (31, 1, 1, '2026-01-05', 'SS', 5, 9501, 21, 1)",
				"insert into saving_scheme_ledger (SchemeMainOwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, OrderNo, TransactionType, InstallmentAmount, Advance, Metal, OtherCharges)"
						+ " values (31, 1, 1, '2026-01-05', 'IN', 1, 9601, 'SS-5', 1, 1000, 1000, 0, 0), (31, 1, 1, '2026-02-05', 'IN', 2, 9602, 'SS-5', 1, 1000, 1000, 0, 0)",
				"insert into saving_scheme_pdc (TenantCode, CompCode, DocumentOwnCode, SchemeMainOwnCode, ChequeNo, ChequeDate, PartyBankCode, PartyBankName, PartyBankBranchCode, PartyBankBranchName, Amount, FinalDocNo, Generated, PdcRefDocOwnCode)"
						+ " values (1, 1, 9501, 31, 100201, '2026-03-05', 3, 'State Bank', 4, 'Camp', 1000, '', 1, 0), (1, 1, 9501, 31, 100202, '2026-04-05', 3, 'State Bank', 4, 'Camp', 1000, '', 0, 9700)");
	}

	private static OrderMetalAdvance payment(double advance, double metal) {
		OrderMetalAdvance a = new OrderMetalAdvance();
		a.setOrderMainOwnCode(1L);
		a.setDocumentOwnCode(9104);
		a.setOrderNo("OR-11");
		a.setAdvance(BigDecimal.valueOf(advance));
		a.setMetal(BigDecimal.valueOf(metal));
		a.setOtherCharges(BigDecimal.ZERO);
		return a;
	}

	@Test
	public void refusesToChangeAnOrderEntryFollowedByLaterEntries() {
		List<String> messages = new ArrayList<>();
		service.scmValidation(9101, messages, MODIFY);
		assertEquals(Collections.singletonList("Order RC1 has a later transaction PM3; change or cancel that transaction first."), messages);
		service.scmValidation(9103, messages = new ArrayList<>(), MODIFY);
		assertEquals(Collections.emptyList(), messages);
		service.allowToChangeScmEntities(9601, messages, CANCEL);
		assertEquals(Collections.singletonList("Order SS-5 has a later transaction IN2; change or cancel that transaction first."), messages);

		// a cancelled later entry that blocks restoring
		sql("update order_metal_advance set CancelFlag = 1 where DocumentOwnCode > 9101", "update order_metal_advance set BlockRestore = 1 where DocumentOwnCode = 9103");
		service.scmValidation(9101, messages = new ArrayList<>(), RESTORE);
		assertEquals(Collections.singletonList("Order Related Next Transaction Are Block to Restore"), messages);
	}

	@Test
	public void refusesPaymentsBeyondTheBalanceAndChangesOfCompletedOrders() {
		List<String> messages = new ArrayList<>();
		service.checkMetalAdvanceValidation(Collections.singletonList(payment(7500, 0)), messages, CREATE);
		service.checkMetalAdvanceValidation(Collections.singletonList(payment(0, 5)), messages, CREATE);
		assertEquals(Collections.emptyList(), messages);
		service.checkMetalAdvanceValidation(Collections.singletonList(payment(7500.5, 0)), messages, CREATE);
		service.checkMetalAdvanceValidation(Collections.singletonList(payment(0, 5.001)), messages, CREATE);
		assertEquals(Arrays.asList("Advance Balance would go negative (Advance). OR-11", "Metal Balance would go negative (Metal). OR-11"), messages);
		// modifying the payment itself leaves it out of the balance
		OrderMetalAdvance changed = payment(10000, 0);
		changed.setDocumentOwnCode(9103);
		service.checkMetalAdvanceValidation(Collections.singletonList(changed), messages = new ArrayList<>(), MODIFY);
		assertEquals(Collections.emptyList(), messages);

		service.checkOrderComplete(MODIFY, 1, messages, false);
		assertEquals(Collections.emptyList(), messages);
		sql("update order_main set CurrentStatus = 1");
		service.checkOrderComplete(MODIFY, 1, messages, false);
		assertEquals(Collections.singletonList("Order OR11 is Completed."), messages);

		assertEquals(Arrays.asList(9103L), Arrays.asList(service.getMetalAdvanceList(9103).get(0).getDocumentOwnCode()));
		assertEquals(0, service.getMetalAdvanceList(9101).size());
	}

	@Test
	public void refusesChangesOfSchemeEntriesWithChequesOrRedemption() {
		List<String> messages = new ArrayList<>();
		service.pdcDocumentValidation(9501, messages);
		assertEquals(Collections.singletonList("Cheques 100201 are already generated; the entry can not be changed."), messages);
		sql("update saving_scheme_pdc set Generated = 0");
		service.scmValidation(9501, messages = new ArrayList<>(), CANCEL);
		assertEquals(Collections.singletonList("Post-dated cheques of scheme order SS-5 are still pending; return or cancel them before you cancel it."), messages);

		sql("update saving_scheme_pdc set Generated = 1 where ChequeNo = 100202");
		service.checkChequeDuplicationByDocowncode(9501, messages = new ArrayList<>(), true);
		assertEquals(Collections.singletonList(" Installment Already Taken For Cheque Nos.[100202]"), messages);
		service.pdcReturnValidation(messages = new ArrayList<>(), 9700, RESTORE);
		assertEquals(Collections.singletonList("Cheques 100202 of this return are already generated; the return can not be restored."), messages);
		sql("update saving_scheme_pdc set Generated = 0", "update saving_scheme_main set CurrentStatus = 1");
		service.pdcReturnValidation(messages = new ArrayList<>(), 9700, RESTORE);
		assertEquals(Collections.singletonList("Scheme order SS-5 is Completed; its cheque return can not be restored."), messages);
		service.pdcReturnValidation(messages = new ArrayList<>(), 9800, RESTORE);
		assertEquals(Collections.singletonList("No cheques refer to this return entry; it can not be restored."), messages);

		service.validateSavingSchemeRedemptPer(Arrays.asList((Object) 31L), messages = new ArrayList<>());
		assertEquals(Collections.singletonList("Scheme Redemption Is Already Done Against This Order."), messages);
		sql("update saving_scheme_main set GiftVoucherRefNo = 'GV-1'");
		service.validateSchemeRedemptPer(Arrays.asList((Object) 9602L), false, messages = new ArrayList<>());
		assertEquals(Collections.singletonList("Scheme Redemption Is Already Done Against This Order."), messages);
		sql("update saving_scheme_main set GiftVoucherRefNo = ''");
		service.validateSchemeRedemptPer(Arrays.asList((Object) 31L), true, messages = new ArrayList<>());
		assertEquals(Collections.emptyList(), messages);

		SavingSchemeLedger refund = new SavingSchemeLedger();
		refund.setOwnCode(1L);
		refund.setSavingSchemeMainOwnCode(31L);
		refund.setDocumentOwnCode(9603);
		refund.setAdvance(new BigDecimal("2500"));
		refund.setOtherCharges(BigDecimal.ZERO);
		refund.setMetal(BigDecimal.ZERO);
		service.checkSchemeMetalAdvanceBalance(refund, messages, CREATE);
		assertEquals(Collections.singletonList("Balance would go negative (Advance)."), messages);
	}
}

/*
 * Tests the details service's scheme and advance lookups over seeded rows. The fixture loads ORDER
 * and SCHEME, then adds scheme masters 21 and 23, benefit values for months 1 and 2 of scheme 23,
 * and a second scheme order 33 on scheme 23 paid 500 and then 1500. One test reads scheme masters,
 * dates, PINs, counts and the bank-details update, checking the messages for unknown codes. The
 * other balances and lists the advances of order 1.
 */
package com.acme.scm.service.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import com.acme.scm.service.ScmDetailsService;
import com.acme.scm.service.model.OrderAdvanceAndMetalDetailsModel;
import com.acme.scm.service.model.OrderBillWtAdjViewModel;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class ScmDetailsServiceTest extends OrderTestBase {

	private ScmDetailsService service;

	@Before
	public void fixture() {
		clearOrders();
		service = bean(ScmDetailsService.class);
		sql(ORDER);
		sql(SCHEME);
		sql("delete from saving_scheme", "delete from scheme_benefit_value",
				"insert into saving_scheme (TenantCode, CompCode, MasterCode, Name, Duration, WorkingMethod, AllowVariableInstallments, DiscountType, InterestPer, Purity)"
						+ " values (1, 1, 21, 'Gold 11', 11, 1, 1, 2, 7.5, 91.6), (1, 1, 23, 'Points', 12, 1, 2, 4, 0, 91.6)",
				"insert into scheme_benefit_value (TenantCode, CompCode, MasterType, MasterCode, OtherMasterParentCode, OtherMasterParentMasterType, MonthNo, BenefitValue)"
						+ " values (1, 1, 504, 1, 23, 504, 1, 4.5), (1, 1, 504, 2, 23, 504, 2, 5.5)",
				"insert into saving_scheme_main (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, SchemeCode) values (33, 1, 1, '2026-01-07', 'SP', 7, 9503, 23)",
				"insert into saving_scheme_ledger (SchemeMainOwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, OrderNo, TransactionType, InstallmentAmount)"
						+ " values (33, 1, 1, '2026-01-07', 'IN', 'SP-7', 1, 500), (33, 1, 1, '2026-02-07', 'IN', 'SP-7', 1, 1500)");
	}

	@Test
	public void readsSchemeMasterAndSchemeOrderDetails() {
		List<String> messages = list();
		SchemeDetailsViewModel gold = service.getSchemeMasterDetails(21, messages);
		// Scheme 21 sets no DiscountPer here, so the expected discount of 7.5 is its InterestPer.
		assertEquals(Arrays.asList("Gold 11", 11, 1, 7.5), Arrays.asList(gold.getName(), gold.getDuration(), gold.getSchemeType(), gold.getDiscountValue()));
		// a benefit-point scheme takes the points of its first month
		assertEquals(0, new BigDecimal("4.5").compareTo(service.getSchemeMasterDetails(23, messages).getBenefitPoints()));
		// Every scheme_benefit_value row hangs under scheme 23, so scheme 21 has no points and
		// reads as zero.
		assertEquals(0, BigDecimal.ZERO.compareTo(service.getBenefitValueFromSubMaster(21, new SchemeDetailsViewModel()).getBenefitPoints()));
		service.getSchemeMasterDetails(99, messages);
		service.getSchemeMasterDetails(0, messages);
		// Messages follow call order: the unknown code 99 gives the first, code 0 the second.
		assertEquals(Arrays.asList("Sorry Scheme Details not Found For requested scheme.", "Please provide valid Scheme Code.."), messages);

		// Dates come back as dd/MM/yyyy text, and the message list is replaced inside the call.
		assertEquals("05/12/2026", service.getMaturitydate(31, messages = list()));
		assertEquals("", service.getMaturitydate(99, messages));
		assertEquals(Arrays.asList("MaturityDate is not available"), messages);
		// S reads the date of scheme order 31 and O that of order 1; the PIN is found by document
		// code 9501, and only scheme order 33 uses scheme 23, hence the count 1.
		assertEquals(Arrays.asList("05/01/2026", "10/04/2026", "112233", 1L), Arrays.asList(service.getSchemeOrderDate(31, 'S', messages),
				service.getSchemeOrderDate(1, 'O', messages), service.getOrderPinNo(9501), service.getMasterValueCount("SavingSchemeMain", 23, "schemeCode")));

		// one installment per entry, or the amount paid over the first installment for variable installments
		assertEquals(Arrays.asList(2L, 4L), Arrays.asList(service.getInstallmentCount(31L), service.getInstallmentCount(33L)));

		// Document code 9503 belongs to scheme order 33, which is the row checked next.
		assertTrue(service.updateBankDetailsForOrder(9503, 12));
		assertEquals("12", line("select BankDetailsCode from saving_scheme_main where OwnCode = 33"));
	}

	@Test
	public void balancesAndListsTheAdvancesOfAnOrder() {
		// With no document excluded, advance is 10000 less the 2500 paid back, metal 5 less 1, and
		// fine weight 4.58 less 0.916, giving 7500, 4 and 3.664.
		Map<String, BigDecimal> balance = service.getOrderBalanceDetails(1, 0, "");
		assertEquals(Arrays.asList(7500, 4, 3.664), Arrays.asList(balance.get("advance").intValue(), balance.get("metalBooked").intValue(), balance.get("fineWt").doubleValue()));
		// The extra condition binds the given document code and leaves out payment 9103, so only
		// the 10000 remains.
		balance = service.getOrderBalanceDetails(1, 9103, " and documentOwnCode <>:documentOwnCode");
		assertEquals(10000, balance.get("advance").intValue());

		OrderBillWtAdjViewModel bill = new OrderBillWtAdjViewModel();
		bill.setOrderType("Customer Order");
		bill.setOrderReferenceOwnCode(1);
		bill.setDocumentOwnCode(9500);
		// The two entries are the metal rows 72 and 73; the payment's balance and estimated fine
		// come back negative.
		List<OrderAdvanceAndMetalDetailsModel> metal = service.getAdvanceList(bill);
		assertEquals(2, metal.size());
		assertEquals(Arrays.asList(72L, 5.0, 4.6), Arrays.asList(metal.get(0).getVoucherOwnCode(), metal.get(0).getMetal().doubleValue(), metal.get(0).getEstimatedFine().doubleValue()));
		assertEquals(Arrays.asList(-1.0, -0.9), Arrays.asList(metal.get(1).getBalance().doubleValue(), metal.get(1).getEstimatedFine().doubleValue()));
	}
}

package com.acme.scm.service.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import com.acme.scm.service.ScmDetailsService;
import com.acme.scm.service.model.OrderAdvanceAndMetalDetailsModel;
import com.acme.scm.service.model.OrderBillWtAdjViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
		sql("delete from saving_scheme", "delete from saving_scheme_main", "delete from saving_scheme_ledger", "delete from scheme_benefit_value",
				"insert into saving_scheme (TenantCode, CompCode, MasterCode, Name, Duration, WorkingMethod, AllowVariableInstallments, DiscountType, InterestPer, Purity)"
						+ " values (1, 1, 21, 'Gold 11', 11, 1, 1, 2, 7.5, 91.6), (1, 1, 23, 'Points', 12, 1, 2, 4, 0, 91.6)",
				"insert into scheme_benefit_value (TenantCode, CompCode, MasterType, MasterCode, OtherMasterParentCode, OtherMasterParentMasterType, MonthNo, BenefitValue)"
						+ " values (1, 1, 504, 1, 23, 504, 1, 4.5), (1, 1, 504, 2, 23, 504, 2, 5.5)",
				"insert into saving_scheme_main (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, SchemeCode, SchemeType, EffectiveMaturitydate, pinNo)"
						+ " values (31, 1, 1, '2026-01-05', 'SS', 5, 9501, 21, 1, '2026-12-05', '112233'), (33, 1, 1, '2026-01-07', 'SP', 7, 9503, 23, 1, '2026-12-07', '445566')",
				"insert into saving_scheme_ledger (SchemeMainOwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, DocumentOwnCode, OrderNo, TransactionType, InstallmentAmount, Advance, Metal, Purity)"
						+ " values (31, 1, 1, '2026-01-05', 'IN', 9601, 'SS-5', 1, 1000, 1000, 0, 0), (31, 1, 1, '2026-02-05', 'IN', 9602, 'SS-5', 1, 1000, 1000, 0, 0),"
						+ " (33, 1, 1, '2026-01-07', 'IN', 9603, 'SP-7', 1, 500, 500, 0, 0), (33, 1, 1, '2026-02-07', 'IN', 9604, 'SP-7', 1, 1500, 1500, 0, 0)",
				"insert into order_main (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, OperationDateTime) values (1, 1, 1, '2026-04-10', 'OR', 11, 9001, now())",
				"insert into order_metal_advance (OrderMainOwnCode, TenantCode, CompCode, DocumentDate, VoucherOwnCode, DocumentOwnCode, TransactionType, Advance, Metal, Purity, FineWt, EstimatedFine)"
						+ " values (1, 1, 1, '2026-04-12', 71, 9101, 1, 10000, 0, 0, 0, 0), (1, 1, 1, '2026-04-13', 72, 9102, 1, 0, 5, 91.6, 4.58, 4.6),"
						+ " (1, 1, 1, '2026-04-14', 73, 9103, 2, 2500, 1, 91.6, 0.916, 0.9)");
	}

	@Test
	public void readsSchemeMasterAndSchemeOrderDetails() {
		List<String> messages = new ArrayList<>();
		SchemeDetailsViewModel gold = service.getSchemeMasterDetails(21, messages);
		assertEquals(Arrays.asList("Gold 11", 11, 1, 7.5), Arrays.asList(gold.getName(), gold.getDuration(), gold.getSchemeType(), gold.getDiscountValue()));
		// a benefit-point scheme takes the points of its first month
		assertEquals(0, new BigDecimal("4.5").compareTo(service.getSchemeMasterDetails(23, messages).getBenefitPoints()));
		assertEquals(0, BigDecimal.ZERO.compareTo(service.getBenefitValueFromSubMaster(21, new SchemeDetailsViewModel()).getBenefitPoints()));
		service.getSchemeMasterDetails(99, messages);
		service.getSchemeMasterDetails(0, messages);
		assertEquals(Arrays.asList("Sorry Scheme Details not Found For requested scheme.", "Please provide valid Scheme Code.."), messages);

		assertEquals("05/12/2026", service.getMaturitydate(31, messages = new ArrayList<>()));
		assertEquals("", service.getMaturitydate(99, messages));
		assertEquals(Collections.singletonList("MaturityDate is not available"), messages);
		assertEquals("05/01/2026", service.getSchemeOrderDate(31, 'S', messages));
		assertEquals("10/04/2026", service.getSchemeOrderDate(1, 'O', messages));
		assertEquals("112233", service.getOrderPinNo(9501));
		assertEquals(1L, service.getMasterValueCount("SavingSchemeMain", 23, "schemeCode"));

		// one installment per entry, or the amount paid over the first installment for variable installments
		assertEquals(2L, service.getInstallmentCount(31L));
		assertEquals(4L, service.getInstallmentCount(33L));

		assertTrue(service.updateBankDetailsForOrder(9503, 12));
		assertEquals("12", line("select BankDetailsCode from saving_scheme_main where OwnCode = 33"));
	}

	@Test
	public void balancesAndListsTheAdvancesOfAnOrder() {
		Map<String, BigDecimal> balance = service.getOrderBalanceDetails(1, 0, "");
		assertEquals(Arrays.asList(7500, 4, 3.664), Arrays.asList(balance.get("advance").intValue(), balance.get("metalBooked").intValue(), balance.get("fineWt").doubleValue()));
		balance = service.getOrderBalanceDetails(1, 9103, " and documentOwnCode <>:documentOwnCode");
		assertEquals(10000, balance.get("advance").intValue());

		OrderBillWtAdjViewModel bill = new OrderBillWtAdjViewModel();
		bill.setOrderType("Customer Order");
		bill.setOrderReferenceOwnCode(1);
		bill.setDocumentOwnCode(9500);
		List<OrderAdvanceAndMetalDetailsModel> metal = service.getAdvanceList(bill);
		assertEquals(2, metal.size());
		assertEquals(Arrays.asList(72L, 5.0, 4.6), Arrays.asList(metal.get(0).getVoucherOwnCode(), metal.get(0).getMetal().doubleValue(), metal.get(0).getEstimatedFine().doubleValue()));
		assertEquals(Arrays.asList(-1.0, -0.9), Arrays.asList(metal.get(1).getBalance().doubleValue(), metal.get(1).getEstimatedFine().doubleValue()));
	}
}

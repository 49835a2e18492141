package com.acme.scm.service.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.acme.common.service.model.PdcSchemeDetailsViewModel;
import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import com.acme.scm.service.ScmService;
import com.acme.scm.service.model.OrderComponentMainViewModel;
import com.acme.scm.service.model.OrderRequestViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The saving scheme orders as ScmService finds them for a bill, a redemption or the cheques due. */
public class ScmServiceSchemeTest extends OrderTestBase {

	private ScmService service;

	@Before
	public void fixture() {
		service = bean(ScmService.class);
		sql("delete from customer", "delete from location_master", "delete from saving_scheme", "delete from saving_scheme_main",
				"delete from saving_scheme_ledger", "delete from saving_scheme_pdc",
				"insert into customer (TenantCode, CompCode, MasterCode, Name, MobileNo) values (1, 1, 7, 'Asha Rao', '9876543210')",
				"insert into location_master (TenantCode, CompCode, MasterCode, Name, Tag) values (1, 1, 1, 'Pune shop', 'Branch')",
				// a monthly scheme of 11 installments, and a Kuber (type 2) scheme that pays 10 % on maturity
				"insert into saving_scheme (TenantCode, CompCode, MasterCode, Name, Duration, WorkingMethod, AllowVariableInstallments, DiscountType, DiscountPer, Purity)"
						+ " values (1, 1, 21, 'Gold 11', 11, 1, 0, 3, 10, 91.6), (1, 1, 22, 'Kuber', 3, 2, 1, 3, 10, 91.6)",
				"insert into saving_scheme_main (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, SchemeCode, LocationCode, PersonCode, SchemeType, MaturityDate, EffectiveMaturitydate, TdsAmount)"
						+ " values (31, 1, 1, '2026-01-05', 'SS', 5, 9501, 21, 1, 7, 1, '2026-12-05', '2026-12-05', 0), (32, 1, 1, '2026-01-06', 'KS', 6, 9502, 22, 1, 7, 2, '2026-04-01', '2026-04-01', 50)",
				"insert into saving_scheme_ledger (SchemeMainOwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, OrderNo, TransactionType, Advance, InstallmentAmount, Metal, MetalBooked, Month, Year, Tax, TaxOnAdvance, Rate, Purity, PaidByCash)"
						+ " values (31, 1, 1, '2026-01-05', 'IN', 1, 9601, 'SS-5', 1, 1000, 1000, 0, 0, 1, 2026, 0, 0, 0, 0, 1), (31, 1, 1, '2026-02-05', 'IN', 2, 9602, 'SS-5', 1, 1000, 1000, 0, 0, 2, 2026, 0, 0, 0, 0, 0),"
						+ " (31, 1, 1, '2026-04-10', 'IN', 3, 9603, 'SS-5', 1, 1000, 1000, 0, 0, 4, 2026, 0, 0, 0, 0, 0),"
						+ " (32, 1, 1, '2026-01-06', 'IN', 4, 9604, 'KS-6', 1, 1000, 1000, 0, 0.15, 1, 2026, 0, 0, 0, 0, 0), (32, 1, 1, '2026-02-06', 'IN', 5, 9605, 'KS-6', 1, 1000, 1000, 0, 0.15, 2, 2026, 0, 0, 0, 0, 0),"
						+ " (32, 1, 1, '2026-03-06', 'IN', 6, 9606, 'KS-6', 1, 1000, 1000, 0, 0.15, 3, 2026, 0, 0, 0, 0, 0)");
	}

	private OrderRequestViewModel scheme(String orderNo, int orderType, int voucherType, String billDate) {
		OrderRequestViewModel request = new OrderRequestViewModel();
		request.setOrderNo(orderNo);
		request.setOrderType(orderType);
		request.setVoucherType(voucherType);
		request.setBillDate(billDate);
		return request;
	}

	@Test
	public void findsASchemeOrderAndRefusesASecondInstallmentInAMonth() {
		List<String> messages = new ArrayList<>();
		OrderComponentMainViewModel order = service.getOrderDetails(scheme("SS-5", 3, 1, "20/03/2026"), messages);
		assertEquals(Collections.emptyList(), messages);
		assertEquals(Arrays.asList(2, 31L, "SS-5", "Asha Rao"), Arrays.asList(order.getModelType(), order.getOwnCode(), order.getVoucherNo(), order.getCustomerDetailsViewModel().getName()));
		assertEquals(3, order.getSchemeDataViewModel().getSchemeOrderDetailsModel().size());
		assertEquals(0, order.getSchemeDataViewModel().getTotalAdvance().compareTo(new java.math.BigDecimal(3000)));
		assertEquals("10/05/2026", order.getMaxInstallmentDateAllowed());

		service.getOrderDetails(scheme("SS-5", 3, 1, "10/04/2026"), messages);
		assertEquals(Collections.singletonList("An installment is already received on this date."), messages);
		service.getOrderDetails(scheme("SS-5", 3, 1, "25/04/2026"), messages = new ArrayList<>());
		assertEquals(Collections.singletonList("An installment is already received for this month."), messages);
	}

	@Test
	public void redeemsAMaturedKuberSchemeLessItsTds() {
		List<String> messages = new ArrayList<>();
		OrderComponentMainViewModel order = service.getOrderDetails(scheme("KS-6", 5, 5, "10/04/2026"), messages);
		assertEquals(Collections.emptyList(), messages);
		assertEquals(false, order.getIsPrematured());
		assertEquals(true, order.getIsMaturityExceeded());
		// 10 % of 3000 paid, less the 50 of TDS recorded on the scheme
		assertEquals(250.0, order.getSavingSchemeInterest().getTotalBenefit(), 0.001);

		// the monthly scheme redeemed early is premature
		order = service.getOrderDetails(scheme("SS-5", 3, 5, "20/04/2026"), messages);
		assertEquals(true, order.getIsPrematured());
		assertEquals("The scheme is premature: only 3 installments are paid.", order.getPrematurityReasonMessage());
	}

	@Test
	public void readsSchemeTypeInstallmentsAndChequesDue() {
		assertEquals(21, service.getSchemeType(31));
		SchemeDetailsViewModel variable = new SchemeDetailsViewModel();
		variable.setAllowVariableInst((byte) 2);
		sql("update saving_scheme_ledger set InstallmentAmount = 2000 where DocumentOwnCode = 9603");
		assertEquals(4, service.getTotalInstallmentsForScheme(31L, 0, variable));
		assertEquals(3, service.getTotalInstallmentsForScheme(31L, 0, new SchemeDetailsViewModel()));

		List<String> messages = new ArrayList<>();
		assertEquals(Arrays.asList("Asha Rao", 21), Arrays.asList(service.getCustomerDetails(31L, messages).get(0).get("name"), service.getCustomerDetails(31L, messages).get(0).get("schemeCode")));
		java.util.Map<String, Object> installment = service.getOrderByDocumentOwnCode(9602, messages);
		assertEquals(Arrays.asList("SS-5", 31L, (byte) 1), Arrays.asList(installment.get("orderNo"), installment.get("orderOwnCode"), installment.get("orderType")));
		assertEquals("Gold 11", ((SchemeDetailsViewModel) installment.get("Gold 11")).getName());
		// an installment paid in cash counts for TCS
		assertEquals(1, service.getOrderPaymentTypeForTCS(Collections.singletonList(new Object[] { 0, 0, 0, 31L, "Saving Scheme" })));
		assertEquals(0, service.getOrderPaymentTypeForTCS(Collections.singletonList(new Object[] { 0, 0, 0, 32L, "Saving Scheme" })));
		assertTrue(service.getSchemePdclist(31, messages).isEmpty());
		assertEquals(Collections.singletonList("No post-dated cheques found for this scheme order."), messages);
		sql("insert into saving_scheme_pdc (TenantCode, CompCode, DocumentOwnCode, SchemeMainOwnCode, ChequeNo, ChequeDate, PartyBankCode, PartyBankName, PartyBankBranchCode, PartyBankBranchName, Amount, FinalDocNo, LocationCode)"
				+ " values (1, 1, 9501, 31, 100201, '2026-05-05', 3, 'State Bank', 4, 'Camp', 1000, '', 1), (1, 1, 9501, 31, 100202, '2026-06-05', 3, 'State Bank', 4, 'Camp', 1000, '', 1)");
		assertEquals(2, service.getSchemePdclist(31, messages).size());

		List<PdcSchemeDetailsViewModel> due = service.getPendingListOfPdcs("05/06/2026", 1, messages = new ArrayList<>());
		assertEquals(Collections.emptyList(), messages);
		assertEquals(2, due.size());
		assertEquals(Arrays.asList("SS-5", 4, 100201L, "Pune shop"), Arrays.asList(due.get(0).getOrderNo(), due.get(0).getNextInstallmentNo(),
				due.get(0).getPdcViewModel().getChequeNo(), due.get(0).getPdcViewModel().getChqLoc()));
		assertEquals(5, due.get(1).getNextInstallmentNo());
	}
}

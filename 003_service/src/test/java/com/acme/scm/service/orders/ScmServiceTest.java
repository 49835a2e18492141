/*
 * Tests the order service on seeded data: finding an order by number or by customer, reading
 * customers, numbers and totals, and changing an order's customer, freeze and lock. It also checks
 * saving-scheme orders at installment and at redemption. The fixture adds order 2 (OR-12) beside
 * order 1 from ORDER and gives order 1 four item rows: a ring (11) with a stone (12) and a service
 * charge (13) clubbed under it through EntryClubCode 11, and a chain (14) on its own line. Scheme
 * tests first call schemes().
 */
package com.acme.scm.service.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.acme.common.service.model.PdcSchemeDetailsViewModel;
import com.acme.common.service.model.VoucherInventoryViewModel;
import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import com.acme.scm.service.ScmService;
import com.acme.scm.service.model.CustomerDetailsViewModel;
import com.acme.scm.service.model.OrderComponentMainViewModel;
import com.acme.scm.service.model.OrderItemDetailsViewModel;
import com.acme.scm.service.model.OrderRequestViewModel;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class ScmServiceTest extends OrderTestBase {

	private ScmService service;

	@Before
	public void fixture() {
		clearOrders();
		service = bean(ScmService.class);
		masters();
		sql(ORDER);
		// Employee 4 is the reference employee of ring row 11, and row 13, a position-3 line with
		// unit code 1 and rate 300, gives the labour rate read back on the ring.
		sql("delete from employee_master",
				"insert into employee_master (CompCode, TenantCode, MasterCode, Name) values (1, 1, 4, 'Mohan')",
				"insert into order_main (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, OrderType, LocationCode, PersonCode, ItemType, OperationDateTime)"
						+ " values (2, 1, 1, '2026-04-11', 'OR', 12, 9002, 1, 1, 7, 1, now())",
				"insert into order_item (OwnCode, OrderMainOwnCode, TenantCode, CompCode, LineItemBlockNo, LineItemNo, EntryClubCode, EntryClubPosition, ItemCode, CategoryCode, UnitCode, QtyInUnitNet, Rate, ItemAmount, ClubbedItemAmount, ClubbedServiceChargesAmount, ReferenceEmployeeCode, orgOrderNo, ValueCalculationMethod)"
						+ " values (11, 1, 1, 1, 1, 1, 0, 1, 501, 0, 0, 10.5, 6000, 70000, 4000, 3000, 4, 'GT-5', 2),"
						+ " (12, 1, 1, 1, 1, 1, 11, 2, 601, 0, 0, 0.2, 20000, 4000, 0, 0, 0, null, 2),"
						+ " (13, 1, 1, 1, 1, 1, 11, 3, 0, 31, 1, 0, 300, 3000, 0, 0, 0, null, 2),"
						+ " (14, 1, 1, 1, 1, 2, 0, 1, 502, 0, 0, 4.25, 6000, 26000, 0, 1000, 0, null, 2)");
	}

	private OrderRequestViewModel byNumber(String orderNo, int orderType) {
		OrderRequestViewModel request = new OrderRequestViewModel();
		request.setOrderNo(orderNo);
		request.setOrderType(orderType);
		// The bill date is fixed after both order dates, so no early-bill alert is raised unless a
		// test overrides it.
		request.setBillDate("15/04/2026");
		return request;
	}

	@Test
	public void findsAPlainOrderByItsNumberWithItemsAndAdvances() {
		List<String> messages = list();
		// Of the four item rows, only ring 11 and chain 14 come back as lines, with the charge
		// row's rate shown as the ring's labour rate.
		OrderComponentMainViewModel order = service.getOrderDetails(byNumber("OR-11", 2), messages);
		assertEquals(Arrays.asList(), messages);
		assertEquals(Arrays.asList(1, 1, "OR-11", "Asha Rao", 2), Arrays.asList(order.getModelType(), order.getBranchCode(), order.getVoucherNo(),
				order.getCustomerDetailsViewModel().getName(), order.getOrderItemDetailsViewModel().size()));
		OrderItemDetailsViewModel ring = order.getOrderItemDetailsViewModel().get(0);
		assertEquals(Arrays.asList(11L, "Mohan", 300.0), Arrays.asList(ring.getOwnCode(), ring.getReferenceEmployeeName(), ring.getLabourRate()));
		// Totals follow the seeded advances: 10000 received less 2500 paid back is 7500, and 5 of
		// metal less 1 is 4.
		assertEquals(Arrays.asList(new BigDecimal("7500.000"), new BigDecimal("4.000"), "123456"), Arrays.asList(order.getOrderDataViewModel().getTotalAdvance(),
				order.getOrderDataViewModel().getTotalMetal(), order.getOrderDataViewModel().getPinNo()));

		// a bill before the order date gets an alert; an unknown number or a number without digits a message
		order = service.getOrderDetails(byNumber("OR-12", 1), messages = list());
		assertEquals(Arrays.asList(), messages);
		assertEquals(2L, order.getOwnCode());
		OrderRequestViewModel early = byNumber("OR-12", 2);
		early.setBillDate("01/04/2026");
		// A bill date before the order date still returns the order and sets an alert text.
		assertTrue(service.getOrderDetails(early, messages).getAlertMessage().startsWith("The bill date is earlier than the order date"));
		service.getOrderDetails(byNumber("OR-99", 2), messages = list());
		assertEquals(Arrays.asList("Order not found."), messages);
		service.getOrderDetails(byNumber("OR-1x", 2), messages = list());
		assertEquals("Invalid order number: the part after the series must be a number.", messages.get(0));
	}

	@Test
	public void listsTheCustomersPendingOrders() {
		OrderRequestViewModel request = new OrderRequestViewModel();
		request.setCustomerCode(7);
		List<String> messages = list();
		// A request with only a customer code lists that customer's pending orders, giving model
		// type 3.
		OrderComponentMainViewModel both = service.getOrderDetails(request, messages);
		assertEquals(Arrays.asList(), messages);
		assertEquals(3, both.getModelType());
		assertEquals(Arrays.asList("Asha Rao [ OR-11 ]", "Asha Rao [ OR-12 ]"), Arrays.asList(both.getMultipleInstanceModel().get(0).getCustomerName(), both.getMultipleInstanceModel().get(1).getCustomerName()));
		// a completed order is left out of the list
		sql("update order_main set CurrentStatus = 1 where OwnCode = 2");
		assertEquals(1, service.getOrderDetails(request, messages).getMultipleInstanceModel().size());
		request.setCustomerCode(8);
		// Customer 8 has no orders; the list was not reset, so its single message also shows the
		// earlier calls added none.
		service.getOrderDetails(request, messages);
		assertEquals(Arrays.asList("Order not found."), messages);
	}

	@Test
	public void readsCustomersNumbersAndTotalsOfOrders() {
		List<String> messages = list();
		CustomerDetailsViewModel customer = service.getCustomerDetails(7, messages);
		// The customer insert gives no pin code, which is read back as 0.
		assertEquals(Arrays.asList("Asha Rao", 9876543210L, "Pune", "0"), Arrays.asList(customer.getName(), customer.getMobileNo(), customer.getCity(), customer.getPinCode()));
		service.getCustomerDetails(0, messages);
		service.getCustomerDetails(99, messages);
		// Code 0 and the unknown code 99 each add their own message, in call order.
		assertEquals(Arrays.asList("No customer is given for the order.", "Customer not found."), messages);

		Map<String, Object> number = service.getOrderNoAndSeries("OR-11", messages = list());
		assertEquals(Arrays.asList("OR", 11), Arrays.asList(number.get("orderSeries"), number.get("docNo")));
		// Returns 9001, the document code of order 1.
		assertEquals(9001L, service.getOrderDetails(2, 1L));
		assertEquals(1L, service.getOrderMainOwnCode(12));

		// ring and chain net weight, less the old metal received on another document
		assertEquals(12.75, service.getTotalOrderWt(1, 1, 9001), 0.0001);
		// Ring 10.5 plus chain 4.25 is 14.75; for document 9001 the 2 of old metal on receipt 9102
		// is taken off, giving 12.75, while for 9102 itself nothing is taken off.
		assertEquals(14.75, service.getTotalOrderWt(1, 1, 9102), 0.0001);
		// Gross 96000 is ring 70000 plus chain 26000; metal amount 88000 is that less the clubbed
		// item amount 4000 and the clubbed service charges 3000 and 1000.
		Map<String, Object> totals = service.getTotalMetalAndGrossAmount(1, messages).get(0);
		assertEquals(new BigDecimal("96000.000"), totals.get("totalGrossAmt"));
		assertEquals(new BigDecimal("88000.000"), totals.get("metalAmount"));

		// Item row 11 carries the original number GT-5 and belongs to order 1.
		Map<String, Object> original = service.getOriginalOrderInfo(1, 11);
		assertEquals(Arrays.asList("GT-5", 1L), Arrays.asList(original.get("orgOrderNo"), original.get("orderMainOwnCode")));
		VoucherInventoryViewModel inventory = new VoucherInventoryViewModel();
		// The original number is written into the given inventory model.
		service.getOriginalOrderNo(11L, inventory);
		assertEquals("GT-5", inventory.getOrgOrderNo());

		// Document 9102 is an advance receipt, so the number given is the receipt's own series and
		// number, with order 1 as owner.
		Map<String, Object> byAdvance = service.getOrderByDocumentOwnCode(9102, messages);
		assertEquals(Arrays.asList("RC-2", 1L), Arrays.asList(byAdvance.get("orderNo"), byAdvance.get("orderOwnCode")));

		// the cash advance of a customer order counts for TCS
		assertEquals(1, service.getOrderPaymentTypeForTCS(Collections.singletonList(new Object[] { 0, 0, 0, 1L, "Customer Order" })));
		assertEquals(0, service.getOrderPaymentTypeForTCS(Collections.singletonList(new Object[] { 0, 0, 0, 2L, "Customer Order" })));

		// Two tracking rows point at item 11; the expected code is the one whose
		// DisposeVoucherTypeCode is 23.
		sql("insert into order_item_tracking (TenantCode, CompCode, orderMainOwnCode, OrderItemOwnCode, DisposeVoucherTypeCode) values (1, 1, 1, 11, 4), (1, 1, 1, 11, 23)");
		assertEquals(value("select OwnCode from order_item_tracking where DisposeVoucherTypeCode = 23"), service.getOrderTrackingCode(1, 11));
	}

	@Test
	public void changesTheCustomerFreezeAndLockOfAnOrder() {
		// Customer 8 ends up on order 1, as the next check reads.
		service.replaceOrderCustomer(2, 8, 1);
		assertEquals("8", line("select PersonCode from order_main where OwnCode = 1"));
		sql("update order_main set RateFreezed = 1");
		// Both orders are frozen first, so the check shows the call clears order 1 and leaves
		// order 2.
		service.updateRateFreeze(1);
		assertEquals("0,1", line("select group_concat(RateFreezed order by OwnCode) from order_main"));

		// The current user and role from identity are stored with the unlock on order 2.
		identity.setUserCode(5);
		identity.setCurrentSelectedRole(3);
		service.unlockCustOrder(2);
		assertEquals("1,5,3", line("select UnlockOrder, UserCode, RoleCode from order_main where OwnCode = 2"));
	}

	/** Saving scheme orders of customer 7: a monthly scheme and a Kuber scheme that pays 10 % on maturity. */
	private void schemes() {
		sql(SCHEME);
		// Scheme order 32 on scheme 22 has a maturity date before the bill date used with it, a
		// TDS of 50 and three installments of 1000; order 31 gets a third installment of 1000 in
		// month 4.
		sql("delete from saving_scheme", "delete from saving_scheme_pdc",
				"insert into saving_scheme (TenantCode, CompCode, MasterCode, Name, Duration, WorkingMethod, AllowVariableInstallments, DiscountType, DiscountPer, Purity)"
						+ " values (1, 1, 21, 'Gold 11', 11, 1, 0, 3, 10, 91.6), (1, 1, 22, 'Kuber', 3, 2, 1, 3, 10, 91.6)",
				"insert into saving_scheme_main (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, SchemeCode, LocationCode, PersonCode, SchemeType, MaturityDate, EffectiveMaturitydate, TdsAmount)"
						+ " values (32, 1, 1, '2026-01-06', 'KS', 6, 9502, 22, 1, 7, 2, '2026-04-01', '2026-04-01', 50)",
				"insert into saving_scheme_ledger (SchemeMainOwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, OrderNo, TransactionType, Advance, InstallmentAmount, MetalBooked, Month, Year, Tax)"
						+ " values (31, 1, 1, '2026-04-10', 'IN', 3, 9603, 'SS-5', 1, 1000, 1000, 0, 4, 2026, 0), (32, 1, 1, '2026-01-06', 'IN', 4, 9604, 'KS-6', 1, 1000, 1000, 0.15, 1, 2026, 0),"
						+ " (32, 1, 1, '2026-02-06', 'IN', 5, 9605, 'KS-6', 1, 1000, 1000, 0.15, 2, 2026, 0), (32, 1, 1, '2026-03-06', 'IN', 6, 9606, 'KS-6', 1, 1000, 1000, 0.15, 3, 2026, 0)");
	}

	/**
	 * The voucher type picks the check: 1 in the installment test, 5 in the redemption tests.
	 */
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
		schemes();
		List<String> messages = list();
		OrderComponentMainViewModel order = service.getOrderDetails(scheme("SS-5", 3, 1, "20/03/2026"), messages);
		assertEquals(Arrays.asList(), messages);
		assertEquals(Arrays.asList(2, 31L, "SS-5", "Asha Rao"), Arrays.asList(order.getModelType(), order.getOwnCode(), order.getVoucherNo(), order.getCustomerDetailsViewModel().getName()));
		// Two installments from SCHEME and one from schemes() make three, totalling 3000.
		assertEquals(3, order.getSchemeDataViewModel().getSchemeOrderDetailsModel().size());
		assertEquals(0, order.getSchemeDataViewModel().getTotalAdvance().compareTo(new java.math.BigDecimal(3000)));
		// The expected limit falls one month after the latest installment's date.
		assertEquals("10/05/2026", order.getMaxInstallmentDateAllowed());

		// This bill date equals the third installment's date; the next call uses another day of
		// the same month and gets the month message.
		service.getOrderDetails(scheme("SS-5", 3, 1, "10/04/2026"), messages);
		assertEquals(Arrays.asList("An installment is already received on this date."), messages);
		service.getOrderDetails(scheme("SS-5", 3, 1, "25/04/2026"), messages = list());
		assertEquals(Arrays.asList("An installment is already received for this month."), messages);
	}

	@Test
	public void redeemsAMaturedKuberSchemeLessItsTds() {
		schemes();
		List<String> messages = list();
		OrderComponentMainViewModel order = service.getOrderDetails(scheme("KS-6", 5, 5, "10/04/2026"), messages);
		assertEquals(Arrays.asList(), messages);
		// Scheme order 32 matured before the bill date, so it is not premature and its maturity is
		// exceeded.
		assertEquals(false, order.getIsPrematured());
		assertEquals(true, order.getIsMaturityExceeded());
		// 10 % of 3000 paid, less the 50 of TDS recorded on the scheme
		assertEquals(250.0, order.getSavingSchemeInterest().getTotalBenefit(), 0.001);

		// the monthly scheme redeemed early is premature
		order = service.getOrderDetails(scheme("SS-5", 3, 5, "20/04/2026"), messages);
		// Three installments paid against scheme 21's duration of 11 make the monthly order
		// premature.
		assertEquals(true, order.getIsPrematured());
		assertEquals("The scheme is premature: only 3 installments are paid.", order.getPrematurityReasonMessage());
	}

	@Test
	public void readsSchemeTypeInstallmentsAndChequesDue() {
		schemes();
		// Returns 21, the SchemeCode of scheme order 31.
		assertEquals(21, service.getSchemeType(31));
		SchemeDetailsViewModel variable = new SchemeDetailsViewModel();
		variable.setAllowVariableInst((byte) 2);
		sql("update saving_scheme_ledger set InstallmentAmount = 2000 where DocumentOwnCode = 9603");
		// With the third installment raised to 2000, a variable-installment model counts 4000 paid
		// over the first 1000, giving 4, while a default model counts the three entries.
		assertEquals(4, service.getTotalInstallmentsForScheme(31L, 0, variable));
		assertEquals(3, service.getTotalInstallmentsForScheme(31L, 0, new SchemeDetailsViewModel()));

		List<String> messages = list();
		// The own-code overload returns rows holding the scheme order's customer and scheme.
		assertEquals(Arrays.asList("Asha Rao", 21), Arrays.asList(service.getCustomerDetails(31L, messages).get(0).get("name"), service.getCustomerDetails(31L, messages).get(0).get("schemeCode")));
		java.util.Map<String, Object> installment = service.getOrderByDocumentOwnCode(9602, messages);
		assertEquals(Arrays.asList("SS-5", 31L, (byte) 1), Arrays.asList(installment.get("orderNo"), installment.get("orderOwnCode"), installment.get("orderType")));
		assertEquals("Gold 11", ((SchemeDetailsViewModel) installment.get("Gold 11")).getName());
		// an installment paid in cash counts for TCS
		assertEquals(1, service.getOrderPaymentTypeForTCS(Collections.singletonList(new Object[] { 0, 0, 0, 31L, "Saving Scheme" })));
		assertEquals(0, service.getOrderPaymentTypeForTCS(Collections.singletonList(new Object[] { 0, 0, 0, 32L, "Saving Scheme" })));
		assertTrue(service.getSchemePdclist(31, messages).isEmpty());
		assertEquals(Arrays.asList("No post-dated cheques found for this scheme order."), messages);
		sql("insert into saving_scheme_pdc (TenantCode, CompCode, DocumentOwnCode, SchemeMainOwnCode, ChequeNo, ChequeDate, PartyBankCode, PartyBankName, PartyBankBranchCode, PartyBankBranchName, Amount, FinalDocNo, LocationCode)"
				+ " values (1, 1, 9501, 31, 100201, '2026-05-05', 3, 'State Bank', 4, 'Camp', 1000, '', 1), (1, 1, 9501, 31, 100202, '2026-06-05', 3, 'State Bank', 4, 'Camp', 1000, '', 1)");
		assertEquals(2, service.getSchemePdclist(31, messages).size());

		// The second cheque falls on the cut-off itself and is still listed, so the bound includes
		// that day.
		List<PdcSchemeDetailsViewModel> due = service.getPendingListOfPdcs("05/06/2026", 1, messages = list());
		assertEquals(Arrays.asList(), messages);
		assertEquals(2, due.size());
		// Next installment numbers 4 and 5 follow the three installments already paid, one per
		// cheque.
		assertEquals(Arrays.asList("SS-5", 4, 100201L, "Pune shop"), Arrays.asList(due.get(0).getOrderNo(), due.get(0).getNextInstallmentNo(),
				due.get(0).getPdcViewModel().getChequeNo(), due.get(0).getPdcViewModel().getChqLoc()));
		assertEquals(5, due.get(1).getNextInstallmentNo());
	}
}

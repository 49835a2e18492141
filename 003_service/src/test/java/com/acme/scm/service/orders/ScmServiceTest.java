package com.acme.scm.service.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.acme.common.service.model.VoucherInventoryViewModel;
import com.acme.scm.service.ScmService;
import com.acme.scm.service.model.CustomerDetailsViewModel;
import com.acme.scm.service.model.OrderComponentMainViewModel;
import com.acme.scm.service.model.OrderItemDetailsViewModel;
import com.acme.scm.service.model.OrderRequestViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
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
		sql("delete from customer", "delete from location_master", "delete from item_master", "delete from labour_charges_type",
				"delete from employee_master",
				"insert into customer (TenantCode, CompCode, MasterCode, Name, MobileNo, City) values (1, 1, 7, 'Asha Rao', '9876543210', 'Pune'), (1, 1, 8, 'Ravi Rao', '9876500000', 'Pune')",
				"insert into location_master (TenantCode, CompCode, MasterCode, Name, Tag) values (1, 1, 1, 'Pune shop', 'Branch')",
				"insert into item_master (TenantCode, CompCode, MasterCode, Name, EntryCode, GroupName, ItemSubTypeName, PrimaryPacking, UnitOfMeasurement, AccGroupName, MfgName, ItemType)"
						+ " values (1, 1, 501, 'Ring', 'R', 'G', 'S', 'P', 'g', 'A', 'M', 1), (1, 1, 502, 'Chain', 'C', 'G', 'S', 'P', 'g', 'A', 'M', 1), (1, 1, 601, 'Ruby', 'RB', 'G', 'S', 'P', 'ct', 'A', 'M', 3)",
				"insert into employee_master (CompCode, TenantCode, MasterCode, Name) values (1, 1, 4, 'Mohan')",
				"insert into order_main (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, OrderType, LocationCode, PersonCode, ItemType, pinNo, OperationDateTime)"
						+ " values (1, 1, 1, '2026-04-10', 'OR', 11, 9001, 1, 1, 7, 1, '123456', now()), (2, 1, 1, '2026-04-11', 'OR', 12, 9002, 1, 1, 7, 1, '654321', now())",
				"insert into order_item (OwnCode, OrderMainOwnCode, TenantCode, CompCode, LineItemBlockNo, LineItemNo, EntryClubCode, EntryClubPosition, ItemCode, CategoryCode, UnitCode, QtyInUnitNet, Rate, ItemAmount, ClubbedItemAmount, ClubbedServiceChargesAmount, ReferenceEmployeeCode, CurrentStatus, CancelFlag, orgOrderNo, ValueCalculationMethod)"
						+ " values (11, 1, 1, 1, 1, 1, 0, 1, 501, 0, 0, 10.5, 6000, 70000, 4000, 3000, 4, 0, 0, 'GT-5', 2),"
						+ " (12, 1, 1, 1, 1, 1, 11, 2, 601, 0, 0, 0.2, 20000, 4000, 0, 0, 0, 0, 0, null, 2),"
						+ " (13, 1, 1, 1, 1, 1, 11, 3, 0, 31, 1, 0, 300, 3000, 0, 0, 0, 0, 0, null, 2),"
						+ " (14, 1, 1, 1, 1, 2, 0, 1, 502, 0, 0, 4.25, 6000, 26000, 0, 1000, 0, 0, 0, null, 2)",
				"insert into order_metal_advance (OrderMainOwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, TransactionType, Advance, Metal, Rate, UrdMetalWt, TaxOnAdvance, PaidByCash)"
						+ " values (1, 1, 1, '2026-04-12', 'RC', 1, 9101, 1, 10000, 0, 0, 0, 0, 1), (1, 1, 1, '2026-04-13', 'RC', 2, 9102, 1, 0, 2, 5000, 2, 0, 0),"
						+ " (1, 1, 1, '2026-04-14', 'PM', 3, 9103, 2, 1500, 0, 0, 0, 0, 0)");
	}

	private OrderRequestViewModel byNumber(String orderNo, int orderType) {
		OrderRequestViewModel request = new OrderRequestViewModel();
		request.setOrderNo(orderNo);
		request.setOrderType(orderType);
		request.setBillDate("15/04/2026");
		return request;
	}

	@Test
	public void findsAPlainOrderByItsNumberWithItemsAndAdvances() {
		List<String> messages = new ArrayList<>();
		OrderComponentMainViewModel order = service.getOrderDetails(byNumber("OR-11", 2), messages);
		assertEquals(Collections.emptyList(), messages);
		assertEquals(1, order.getModelType());
		assertEquals(1, order.getBranchCode());
		assertEquals("OR-11", order.getVoucherNo());
		assertEquals("Asha Rao", order.getCustomerDetailsViewModel().getName());
		assertEquals(2, order.getOrderItemDetailsViewModel().size());
		OrderItemDetailsViewModel ring = order.getOrderItemDetailsViewModel().get(0);
		assertEquals(Arrays.asList(11L, "Mohan", 300.0), Arrays.asList(ring.getOwnCode(), ring.getReferenceEmployeeName(), ring.getLabourRate()));
		assertEquals(new BigDecimal("8500.000"), order.getOrderDataViewModel().getTotalAdvance());
		assertEquals(new BigDecimal("2.000"), order.getOrderDataViewModel().getTotalMetal());
		assertEquals("123456", order.getOrderDataViewModel().getPinNo());

		// a bill before the order date gets an alert; an unknown number or a number without digits a message
		order = service.getOrderDetails(byNumber("OR-12", 1), messages = new ArrayList<>());
		assertEquals(Collections.emptyList(), messages);
		assertEquals(2L, order.getOwnCode());
		OrderRequestViewModel early = byNumber("OR-12", 2);
		early.setBillDate("01/04/2026");
		assertTrue(service.getOrderDetails(early, messages).getAlertMessage().startsWith("The bill date is earlier than the order date"));
		service.getOrderDetails(byNumber("OR-99", 2), messages = new ArrayList<>());
		assertEquals(Collections.singletonList("Order not found."), messages);
		service.getOrderDetails(byNumber("OR-1x", 2), messages = new ArrayList<>());
		assertEquals("Invalid order number: the part after the series must be a number.", messages.get(0));
	}

	@Test
	public void listsTheCustomersPendingOrders() {
		OrderRequestViewModel request = new OrderRequestViewModel();
		request.setCustomerCode(7);
		List<String> messages = new ArrayList<>();
		OrderComponentMainViewModel both = service.getOrderDetails(request, messages);
		assertEquals(Collections.emptyList(), messages);
		assertEquals(3, both.getModelType());
		assertEquals(Arrays.asList("Asha Rao [ OR-11 ]", "Asha Rao [ OR-12 ]"), Arrays.asList(both.getMultipleInstanceModel().get(0).getCustomerName(), both.getMultipleInstanceModel().get(1).getCustomerName()));
		// a completed order is left out of the list
		sql("update order_main set CurrentStatus = 1 where OwnCode = 2");
		assertEquals(1, service.getOrderDetails(request, messages).getMultipleInstanceModel().size());
		request.setCustomerCode(8);
		service.getOrderDetails(request, messages);
		assertEquals(Collections.singletonList("Order not found."), messages);
	}

	@Test
	public void readsCustomersNumbersAndTotalsOfOrders() {
		List<String> messages = new ArrayList<>();
		CustomerDetailsViewModel customer = service.getCustomerDetails(7, messages);
		assertEquals(Arrays.asList("Asha Rao", 9876543210L, "Pune", "0"), Arrays.asList(customer.getName(), customer.getMobileNo(), customer.getCity(), customer.getPinCode()));
		service.getCustomerDetails(0, messages);
		service.getCustomerDetails(99, messages);
		assertEquals(Arrays.asList("No customer is given for the order.", "Customer not found."), messages);

		Map<String, Object> number = service.getOrderNoAndSeries("OR-11", messages = new ArrayList<>());
		assertEquals(Arrays.asList("OR", 11), Arrays.asList(number.get("orderSeries"), number.get("docNo")));
		assertEquals(9001L, service.getOrderDetails(2, 1L));
		assertEquals(1L, service.getOrderMainOwnCode(12));

		// ring and chain net weight, less the old metal received on another document
		assertEquals(12.75, service.getTotalOrderWt(1, 1, 9001), 0.0001);
		assertEquals(14.75, service.getTotalOrderWt(1, 1, 9102), 0.0001);
		Map<String, Object> totals = service.getTotalMetalAndGrossAmount(1, messages).get(0);
		assertEquals(new BigDecimal("96000.000"), totals.get("totalGrossAmt"));
		assertEquals(new BigDecimal("88000.000"), totals.get("metalAmount"));

		Map<String, Object> original = service.getOriginalOrderInfo(1, 11);
		assertEquals(Arrays.asList("GT-5", 1L), Arrays.asList(original.get("orgOrderNo"), original.get("orderMainOwnCode")));
		VoucherInventoryViewModel inventory = new VoucherInventoryViewModel();
		service.getOriginalOrderNo(11L, inventory);
		assertEquals("GT-5", inventory.getOrgOrderNo());

		Map<String, Object> byAdvance = service.getOrderByDocumentOwnCode(9102, messages);
		assertEquals(Arrays.asList("RC-2", 1L), Arrays.asList(byAdvance.get("orderNo"), byAdvance.get("orderOwnCode")));

		// the cash advance of a customer order counts for TCS
		assertEquals(1, service.getOrderPaymentTypeForTCS(Collections.singletonList(new Object[] { 0, 0, 0, 1L, "Customer Order" })));
		assertEquals(0, service.getOrderPaymentTypeForTCS(Collections.singletonList(new Object[] { 0, 0, 0, 2L, "Customer Order" })));

		sql("insert into order_item_tracking (TenantCode, CompCode, orderMainOwnCode, OrderItemOwnCode, DisposeVoucherTypeCode) values (1, 1, 1, 11, 4), (1, 1, 1, 11, 23)");
		assertEquals(value("select OwnCode from order_item_tracking where DisposeVoucherTypeCode = 23"), service.getOrderTrackingCode(1, 11));
	}

	@Test
	public void changesTheCustomerFreezeAndLockOfAnOrder() {
		service.replaceOrderCustomer(2, 8, 1);
		assertEquals("8", line("select PersonCode from order_main where OwnCode = 1"));
		sql("update order_main set RateFreezed = 1");
		service.updateRateFreeze(1);
		assertEquals("0,1", line("select group_concat(RateFreezed order by OwnCode) from order_main").replace(",", ",").substring(0, 3));

		identity.setUserCode(5);
		identity.setCurrentSelectedRole(3);
		service.unlockCustOrder(2);
		assertEquals("1,5,3", line("select UnlockOrder, UserCode, RoleCode from order_main where OwnCode = 2"));
	}
}

/*
 * Exercises ScmTransactionService against a database that is cleared before each test. Every test
 * first saves the same order through addOrder, then makes one group of service calls and reads the
 * resulting rows back with SQL through the base-class helpers value and line. The asserts show
 * that line joins a row's columns with commas. The item helper's numeric arguments land, as the
 * asserts show, in LineItemNo, EntryClubPosition, ItemCode, QtyInUnitNet and ItemAmount. Clubbed
 * entries (position 2 and above on a line) point at the position-1 entry of the same line through
 * EntryClubCode.
 */
package com.acme.scm.service.orders;

import static com.acme.common.core.customenum.OperationType.CANCEL;
import static com.acme.common.core.customenum.OperationType.CREATE;
import static com.acme.common.core.customenum.OperationType.DELETE;
import static com.acme.common.core.customenum.OperationType.MODIFY;
import static com.acme.common.core.customenum.OperationType.RESTORE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.acme.common.core.scm.OrderItemEntity;
import com.acme.common.core.scm.OrderMainEntity;
import com.acme.common.core.scm.OrderMetalAdvanceEntity;
import com.acme.scm.core.persistence.OrderMain;
import com.acme.scm.service.ScmTransactionService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class ScmTransactionServiceTest extends OrderTestBase {

	private ScmTransactionService service;

	@Before
	public void clean() {
		// The database is cleared before the service bean is fetched, so each test begins with no
		// orders and its own service reference.
		clearOrders();
		service = bean(ScmTransactionService.class);
	}

	private OrderMain addOrder() {
		OrderMainEntity main = orderMain(9001, "OR", 11, 7);
		OrderItemEntity ring = item(CREATE, 1, 1, 501, 10.5, 60000);
		ring.getOrderItemSubEntities().add(attribute(3, "Size 12"));
		main.getOrderItemEntity().addAll(Arrays.asList(ring, item(CREATE, 1, 2, 601, 0.2, 4000),
				item(CREATE, 1, 3, 701, 0, 1500), item(CREATE, 2, 1, 502, 4.25, 25000)));
		return service.addOrderMainEntry(main);
	}

	@Test
	public void addsAnOrderWithItsClubbedStonesAndCharges() {
		OrderMain saved = addOrder();
		long own = saved.getOwnCode();
		assertEquals(6, saved.getPinNo().length());
		// One order_main row whose item count is 4, matching the four entities handed to
		// addOrderMainEntry.
		assertEquals(saved.getPinNo() + ",4", line("select pinNo, (select count(*) from order_item where OrderMainOwnCode = " + own + ") from order_main"));
		assertEquals(4, saved.getOrderItems().size());
		Object ringOwn = value("select OwnCode from order_item where EntryClubPosition = 1 and LineItemNo = 1");
		assertEquals("2,Size 12", line("select count(*), (select AttributeValue from order_item_sub where OrderItemOwnCode = " + ringOwn + ") from order_item where EntryClubCode = " + ringOwn));
	}

	@Test
	public void modifiesDeletesAndAddsLinesOfAnOrder() {
		long own = addOrder().getOwnCode();
		Object ringOwn = value("select OwnCode from order_item where EntryClubPosition = 1 and LineItemNo = 1");

		OrderMainEntity main = orderMain(9001, "OR", 12, 7);
		OrderItemEntity ring = item(MODIFY, 1, 1, 501, 11, 65000);
		ring.getOrderItemSubEntities().add(attribute(3, "Size 13"));
		main.getOrderItemEntity().addAll(Arrays.asList(ring, item(MODIFY, 1, 2, 602, 0.3, 5000),
				item(DELETE, 2, 1, 502, 4.25, 25000), item(CREATE, 3, 1, 503, 2, 12000)));
		OrderMain updated = service.updateOrderMainEntry(main);

		// An update keeps the order's key rather than inserting a new order row.
		assertEquals(own, updated.getOwnCode().longValue());
		assertEquals("12", line("select VoucherNo from order_main"));
		assertEquals("11.000,Size 13", line("select QtyInUnitNet, AttributeValue from order_item join order_item_sub on OwnCode = OrderItemOwnCode where OwnCode = " + ringOwn));
		// Only 602 remains clubbed under the ring: position 2 was rewritten from 601, and the
		// entry 701 that was not sent is gone.
		assertEquals("602", line("select group_concat(ItemCode) from order_item where EntryClubCode = " + ringOwn));
		assertEquals("0,1", line("select sum(LineItemNo = 2), sum(LineItemNo = 3) from order_item"));
		assertEquals(3, updated.getOrderItems().size());
	}

	@Test
	public void writesItemLinesWhenEachStepIsCalledOnItsOwn() {
		long own = addOrder().getOwnCode();
		service.updateOrderItemRecord(Arrays.asList(item(MODIFY, 2, 1, 502, 5, 32000), item(MODIFY, 1, 1, 501, 12.4, 77000), item(MODIFY, 1, 2, 602, 0.3, 5000)), own);
		// The three-decimal scale of the quantity and amount columns shows in the text, e.g. 12.4
		// reads back as "12.400".
		assertEquals("12.400,77000.000,5.000,32000.000,602", line("select a.QtyInUnitNet, a.ItemAmount, b.QtyInUnitNet chainNet, b.ItemAmount chainAmount, (select group_concat(ItemCode) from order_item where EntryClubCode = a.OwnCode)"
				+ " from order_item a, order_item b where a.LineItemNo = 1 and a.EntryClubPosition = 1 and b.LineItemNo = 2"));

		OrderItemEntity bangle = item(CREATE, 3, 1, 503, 8, 50000);
		bangle.getOrderItemSubEntities().add(attribute(4, "1.2 inch"));
		service.addOrderItemDetails(Arrays.asList(bangle), own);
		assertEquals("8.000,1.2 inch", line("select QtyInUnitNet, AttributeValue from order_item join order_item_sub on OwnCode = OrderItemOwnCode where LineItemNo = 3"));
		OrderItemEntity pendant = item(CREATE, 4, 1, 504, 3, 20000);
		// addOrderItemEntry takes no order key argument, so the entity must carry OrderMainOwnCode
		// itself, unlike addOrderItemDetails, which is given own.
		pendant.setOrderMainOwnCode(own);
		service.addOrderItemEntry(pendant);
		pendant.setQtyInUnitNet(3.5);
		// The update rewrites the row saved just above; 3.5 reads back as "3.500".
		service.updateOrderItemEntry(pendant);
		assertEquals("3.500", line("select QtyInUnitNet from order_item where LineItemNo = 4"));

		service.removeOrderItemDetails(Arrays.asList(item(DELETE, 2, 1, 502, 5, 32000)), own);
		service.removeOrderItemRecords(item(DELETE, 4, 1, 504, 3, 20000), own);
		assertEquals("1,3", line("select group_concat(distinct LineItemNo order by LineItemNo) from order_item"));
	}

	@Test
	public void cancelsRestoresAndRemovesAnOrder() {
		long own = addOrder().getOwnCode();
		// an advance taken on the order document itself finds its order by that document
		OrderMetalAdvanceEntity onOrder = advance(0, 9001, 1, 5000, 0, 0);
		onOrder.setOrderMainOwnCode(null);
		service.updateOrderMetalAdvanceEntry(Arrays.asList(onOrder));
		assertEquals(String.valueOf(own), line("select OrderMainOwnCode from order_metal_advance where DocumentOwnCode = 9001"));

		// Cancelling by document 9001 flags the order, all 4 of its items and the advance linked
		// to it.
		service.cancelAndRestoreOrderEntry(9001, CANCEL);
		assertEquals("true,4,1", line("select CancelFlag, (select sum(CancelFlag) from order_item), (select CancelFlag from order_metal_advance) from order_main"));

		// DocumentType is changed by hand so the assert after RESTORE shows that restoring resets
		// it to 0.
		sql("update order_main set DocumentType = 2 where OwnCode = " + own);
		service.cancelAndRestoreOrderEntry(9001, RESTORE);
		assertEquals("false,0,0", line("select CancelFlag, DocumentType, (select sum(CancelFlag) from order_item) from order_main"));

		// An unknown document returns false. Removing 9001 then deletes the main row, its items,
		// their attributes and its advances.
		assertFalse(service.removeOrderMainEntry(4242));
		assertTrue(service.removeOrderMainEntry(9001));
		assertEquals("0,0,0,0", line("select (select count(*) from order_main), (select count(*) from order_item), (select count(*) from order_item_sub), count(*) from order_metal_advance"));
	}

	@Test
	public void recordsMetalAdvancesAndTheirEffectOnTheOrder() {
		long own = addOrder().getOwnCode();
		// a receipt of 5 g of 91.6 % metal: fine weight 4.580
		service.addOrderMetalAdvanceEntry(Arrays.asList(advance(own, 9101, 1, 0, 5, 91.6)), own);
		assertEquals("4.580", line("select FineWt from order_metal_advance where DocumentOwnCode = 9101"));
		// a receipt of 2 g of 22 carat, with a rate freeze
		OrderMetalAdvanceEntity frozen = advance(own, 9102, 1, 10000, 2, 22);
		frozen.setRateFreezeInstanceCode(55);
		frozen.setRateFreezeDate(LocalDate.of(2026, 4, 13));
		service.addOrderMetalAdvanceEntry(Arrays.asList(frozen), own);
		// 22 carat is 22/24 of 2 g, which is 1.8333…; the column keeps three places, giving 1.833.
		assertEquals("1.833", line("select FineWt from order_metal_advance where DocumentOwnCode = 9102"));
		Object frozenOwn = value("select OwnCode from order_metal_advance where DocumentOwnCode = 9102");
		// The freeze is copied onto the order: RateFreezed 1, instance 55, and
		// rateFreezeInstOwnCode pointing at the frozen advance row.
		assertEquals("1,55," + frozenOwn, line("select RateFreezed, rateFreezeInstanceCode, rateFreezeInstOwnCode from order_main"));
		assertEquals(frozenOwn, service.getOrderMetalAdvanceDetails(9102).getOwnCode());

		// cancelling the frozen receipt lifts the freeze; restoring it puts it back
		service.cancelAndRestoreOrderMetalAdvanceEntry(9102, CANCEL);
		assertEquals("0,0", line("select RateFreezed, rateFreezeInstanceCode from order_main"));
		service.cancelAndRestoreOrderMetalAdvanceEntry(9102, RESTORE);
		assertEquals("1,55", line("select RateFreezed, rateFreezeInstanceCode from order_main"));
		assertEquals(false, value("select CancelFlag from order_metal_advance where DocumentOwnCode = 9102"));

		// the metal paid back on completing the order carries the average fineness of the metal received
		OrderMetalAdvanceEntity payBack = advance(own, 9103, 2, 0, 7, 0);
		payBack.setOrderComplete(true);
		service.addOrderMetalAdvanceEntry(Arrays.asList(payBack), own);
		// The orderComplete flag on the payment sets the order's CurrentStatus to 1.
		assertEquals("1", line("select CurrentStatus from order_main"));
		// The fine weight 6.413 equals the two receipts' 4.580 + 1.833.
		assertEquals("6.413,91.600", line("select FineWt, Purity from order_metal_advance where DocumentOwnCode = 9103"));

		// deleting the completing payment makes the order pending again
		assertTrue(service.deleteOrderMetalAdvanceEntry(9103));
		assertEquals("0", line("select CurrentStatus from order_main"));
		// Once deleted, the document's advance is no longer found, and null is returned.
		assertNull(service.getOrderMetalAdvanceDetails(9103));
	}

	@Test
	public void updatesVoucherNumbersAndCashPayment() {
		long own = addOrder().getOwnCode();
		// The order and the receipt are both given VoucherOwnCode 77, so the updateVoucherNo call
		// below has rows under that voucher in both tables.
		sql("update order_main set VoucherOwnCode = 77 where OwnCode = " + own);
		OrderMetalAdvanceEntity receipt = advance(own, 9001, 1, 3000, 0, 0);
		receipt.setVoucherOwnCode(77);
		service.addOrderMetalAdvanceEntry(Arrays.asList(receipt), own);

		// The list names which tables to renumber; both the order row and the advance row take
		// series CO and number 345.
		service.updateVoucherNo(9001, 77, 345, "CO", Arrays.asList("OrderMain", "OrderMetalAdvance"));
		assertEquals("CO,345", line("select VoucherSeries, VoucherNo from order_main"));
		assertEquals("CO,345", line("select VoucherSeries, VoucherNo from order_metal_advance"));

		service.updatePaidByCashRecordInScm(9001, true, new BigDecimal("3000"));
		assertEquals("true,3000.000", line("select PaidByCash, CashAmount from order_metal_advance"));

		// The log row is seeded directly, with its own document 9300 and voucher 88, so only
		// updateSchemeTypeLogVoucherNo touches it.
		sql("delete from scheme_Type_change_log", "insert into scheme_Type_change_log (TenantCode, CompCode, DocumentOwnCode, VoucherOwnCode) values (1, 1, 9300, 88)");
		service.updateSchemeTypeLogVoucherNo(9300, 88, 9, "SC");
		assertEquals("SC,9", line("select VoucherSeries, VoucherNo from scheme_Type_change_log"));
	}
}

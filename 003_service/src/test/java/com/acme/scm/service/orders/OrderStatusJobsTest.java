/*
 * Tests three small jobs on order_main: rate-freeze terms looked up by document code, current
 * status and rate-freeze fields set by own code, and six-digit PIN generation. The fixture keeps
 * only the header row of ORDER as order 1 and adds a bare order 2, so each check can show one row
 * changed and the other left at its defaults.
 */
package com.acme.scm.service.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.acme.scm.core.persistence.OrderMain;
import com.acme.scm.service.GenerateAndSaveOrderPinNo;
import com.acme.scm.service.OrderCurrentStatus;
import com.acme.scm.service.OrderMainUpdateService;
import com.acme.scm.service.OrderMainUpdateViewModel;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;

/** The small jobs that set an order's status, rate freeze and PIN. */
public class OrderStatusJobsTest extends OrderTestBase {

	@Before
	public void fixture() {
		clearOrders();
		sql(ORDER[0], "insert into order_main (OwnCode, TenantCode, CompCode, VoucherSeries, VoucherNo, DocumentOwnCode, OperationDateTime) values (2, 1, 1, 'OR', 12, 9002, now())");
	}

	@Test
	public void updatesTheRateFreezeTermsOfAnOrder() {
		OrderMainUpdateViewModel terms = new OrderMainUpdateViewModel();
		terms.setDocumentOwnCode(9002);
		terms.setRateFreezed((byte) 1);
		terms.setRateFreezePercentage(new BigDecimal("20"));
		terms.setFreezePerFulFilDays(45);
		assertTrue(bean(OrderMainUpdateService.class).updateOrderMain(terms));
		assertEquals("1,20.000,45", line("select RateFreezed, RateFreezePercentage, FreezePerFulFilDays from order_main where OwnCode = 2"));
		// coalesce turns the unset percentage into an empty text, since line() would otherwise
		// show it as null.
		assertEquals("0,,0", line("select RateFreezed, coalesce(RateFreezePercentage, ''), FreezePerFulFilDays from order_main where OwnCode = 1"));
	}

	@Test
	public void setsTheStatusAndRateFreezeOfAnOrder() {
		OrderCurrentStatus status = bean(OrderCurrentStatus.class);
		status.updateOrderCurrentStatus(OrderMain.class, 1, (byte) 3);
		assertEquals("3,0", line("select group_concat(CurrentStatus order by OwnCode) from order_main"));
		// As the next check shows, 77 lands in rateFreezeInstOwnCode and 55 in
		// rateFreezeInstanceCode.
		status.updateRateFreezeStatus(2L, 77L, 55, LocalDate.of(2026, 4, 20), (byte) 1);
		assertEquals("1,55,2026-04-20,77", line("select RateFreezed, rateFreezeInstanceCode, rateFreezeDate, rateFreezeInstOwnCode from order_main where OwnCode = 2"));
		// Zero codes and a null date clear the fields; the null date reads back as the text null.
		status.updateRateFreezeStatus(2L, 0L, 0, null, (byte) 0);
		assertEquals("0,0,null,0", line("select RateFreezed, rateFreezeInstanceCode, rateFreezeDate, rateFreezeInstOwnCode from order_main where OwnCode = 2"));
	}

	@Test
	public void givesEachOrderASixDigitPin() {
		GenerateAndSaveOrderPinNo pins = bean(GenerateAndSaveOrderPinNo.class);
		String pin = pins.generateAndSaveOrderPinNo(LocalDate.of(2026, 4, 10), 9001L);
		assertTrue(pin, pin.matches("[0-9]{6}"));
		// Comparing the joined strings fails only when all three PINs are equal, so two matching
		// PINs still pass.
		assertNotEquals(pin + pin + pin, pin + pins.generateAndSaveOrderPinNo(null, 1L) + pins.generateAndSaveOrderPinNo(null, 2L));
	}
}

/*
 * Checks the saving scheme interest and maturity jobs against rows laid down by the base class
 * helpers. Each test first resets the masters, then adds scheme orders that carry one installment
 * of 1000 per date. Later steps change scheme or ledger rows with SQL and call the services again,
 * so each assertion depends on every update made before it in the same method.
 */
package com.acme.scm.service.schemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.acme.common.service.model.KuberSchemeProcessModel;
import com.acme.common.service.model.SavingSchemeProcessModel;
import com.acme.scm.service.CalculateSchemeInterest;
import com.acme.scm.service.ScmKuberSchemeService;
import com.acme.scm.service.model.SavingSchemeInterest;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SchemeInterestAndMaturityTest extends SchemeTestBase {

	/**
	 * Sends the order's own code and a dd/MM/yyyy document date in a request map and returns the
	 * calculated interest; the second argument is a fresh empty list on each call.
	 */
	private SavingSchemeInterest interest(long schemeOwnCode, String date) {
		Map<String, Object> request = new HashMap<>();
		request.put("schemeOwnCode", schemeOwnCode);
		request.put("documentDate", date);
		return bean(CalculateSchemeInterest.class).calculateInterestForSavingScheme(request, new ArrayList<>());
	}

	@Test
	public void dailyInterestPercentageAndInstallmentDiscount() {
		masters();
		long own = order(1, 500, "2026-01-10", "2026-04-10", "2026-01-10", "2026-02-10", "2026-03-10");
		// 12% a year on the running balance: 1000 x 31 days + 2000 x 28 days + 3000 x 31 days
		SavingSchemeInterest result = interest(own, "10/04/2026");
		// One rate row is expected for each of the three installments posted on the 10th of
		// January, February and March.
		assertEquals(3, result.getDailyInterestRates().size());
		// The expected figures fit a 365-day year: 1000 × 0.12 × 31 / 365 = 10.19, 2000 × 0.12 ×
		// 28 / 365 = 18.41 and 3000 × 0.12 × 31 / 365 = 30.58.
		assertEquals(10.19, result.getDailyInterestRates().get(0).getInterest(), 0);
		assertEquals(18.41, result.getDailyInterestRates().get(1).getInterest(), 0);
		assertEquals(30.58, result.getDailyInterestRates().get(2).getInterest(), 0);
		// 10.19 + 18.41 + 30.58 = 59.18, and the total benefit is expected as the whole number 59.
		assertEquals(59, result.getTotalBenefit(), 0);
		// Three installments of 1000 each make the 3000 advance.
		assertEquals(3000, result.getTotalAdvance(), 0);
		// after maturity the interest stops at the maturity date
		assertEquals(59, interest(own, "10/06/2026").getTotalBenefit(), 0);
		// capped at the installment times the restrict factor
		sql("update saving_scheme set RestrictInterestBenefitFactor = 0.05");
		// 1000 × 0.05 = 50, which is below the 59 earned, so the cap sets the benefit.
		assertEquals(50, interest(own, "10/04/2026").getTotalBenefit(), 0);

		// With discount type 3 the benefit becomes a share of the amount paid: 3000 × 7.5 / 100 =
		// 225.
		sql("update saving_scheme set DiscountType = 3, DiscountPer = 7.5");
		assertEquals(225, interest(own, "10/04/2026").getTotalBenefit(), 0);
		// The first installment's document own code 50001 (500 × 100 + 1) is changed to the
		// order's own document code 500. With one installment the expected benefit of 1000 equals
		// one installment amount.
		sql("update saving_scheme set DiscountType = 1, NoOfInstallments = 1",
				"update saving_scheme_ledger set DocumentOwnCode = 500 where DocumentOwnCode = 50001");
		assertEquals(1000, interest(own, "10/04/2026").getTotalBenefit(), 0);
	}

	@Test
	public void kuberAndSavingSchemeMaturityLists() {
		masters();
		long own = order(1, 500, "2026-01-10", "2026-04-10", "2026-01-10", "2026-02-10", "2026-03-10");
		// Order 2 has one installment and matures on 10 September, so it is not yet due on 1 May
		// 2026.
		order(2, 600, "2026-01-10", "2026-09-10", "2026-01-10");
		// Every main row becomes scheme type 2, and every ledger row gets a benefit of 100 and 0.1
		// metal booked; these feed the 300 and 0.3 expected below.
		sql("update saving_scheme_main set SchemeType = 2", "update saving_scheme_ledger set BenefitValue = 100, MetalBooked = 0.1");
		ScmKuberSchemeService service = bean(ScmKuberSchemeService.class);
		List<String> messages = new ArrayList<>();

		// The argument 3 is the branch of location 5 set up by masters; with branch 4 at the
		// assertion further down, no scheme matches.
		List<KuberSchemeProcessModel> kuber = service.getKuberSchemeMatureSchemeList((byte) 2, LocalDate.parse("2026-05-01"), 3, messages, false);
		assertEquals(1, kuber.size());
		assertEquals(Long.valueOf(own), kuber.get(0).getOrderOwnCode());
		assertEquals("SS-1", kuber.get(0).getOrderNo());
		assertEquals(0, new BigDecimal("3000").compareTo(kuber.get(0).getPaidAmount()));
		// The interest of 59 is the same figure the first test worked out for this order.
		assertEquals(0, new BigDecimal("59").compareTo(kuber.get(0).getInterest()));
		assertEquals("Main Shop", kuber.get(0).getLocationName());
		assertTrue(service.getKuberSchemeMatureSchemeList((byte) 2, LocalDate.parse("2026-05-01"), 4, messages, false).isEmpty());

		// with TDS worked out the scheme leaves the list
		service.updateSchemeTdsBalance(own, new BigDecimal("6"));
		// The TDS passed in is written to the main row of this order.
		assertEquals(6, num(value("select TdsAmount from saving_scheme_main where OwnCode = " + own)), 0);
		assertTrue(service.getKuberSchemeMatureSchemeList((byte) 2, LocalDate.parse("2026-05-01"), 3, messages, false).isEmpty());

		// maturity with benefit points: schemes with benefit and no gift voucher yet
		sql("update saving_scheme set DiscountType = 4");
		List<KuberSchemeProcessModel> mature = service.getKuberSchemeMatureSchemeList((byte) 2, LocalDate.parse("2026-05-01"), 3, messages, true);
		assertEquals(1, mature.size());
		// 300 is the three ledger rows of order 1 at 100 each.
		assertEquals(0, new BigDecimal("300").compareTo(mature.get(0).getBenefitValue()));
		service.updateSchemeGiftVouRefNo(own, "GV", 12);
		// The stored reference joins the series and the number with a hyphen.
		assertEquals("GV-12", value("select GiftVoucherRefNo from saving_scheme_main where OwnCode = " + own));
		assertTrue(service.getKuberSchemeMatureSchemeList((byte) 2, LocalDate.parse("2026-05-01"), 3, messages, true).isEmpty());

		// a year after joining both orders are due for redemption
		assertTrue(service.getSavingSchemeMatureList(LocalDate.parse("2026-12-01"), 3, messages).isEmpty());
		// Both orders were dated 2026-01-10, so 1 December 2026 returns nothing and 10 January
		// 2027 returns both. Order 1 is in this list even after its TDS and gift voucher were set.
		List<SavingSchemeProcessModel> redeem = service.getSavingSchemeMatureList(LocalDate.parse("2027-01-10"), 3, messages);
		assertEquals(2, redeem.size());
		assertEquals(0, new BigDecimal("3000").compareTo(redeem.get(0).getAdvanceReceived()));
		// Three installments at 0.1 each give 0.3.
		assertEquals(0, new BigDecimal("0.3").compareTo(redeem.get(0).getMetalBooked()));
		// Ravi is customer 10, the person code written on every order.
		assertEquals("Ravi", redeem.get(1).getCustName());
	}
}

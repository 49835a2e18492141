/*
 * Checks the franchisee average rate ledger for franchisee 70 as on 1 December 2026. Metal
 * movements are added, replaced, cancelled, restored and deleted, and after each step the rate and
 * the fine balance read back are asserted. A second test covers the quotation type and rate method
 * lookups. It also checks the fine weight of open franchisee orders, which shrinks when an order
 * line is completed.
 */
package com.acme.scm.service.purchasing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.FranchiseeAverageRate;
import com.acme.scm.service.ScmFranchiseeAverageRateService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ScmFranchiseeAverageRateServiceTest extends PurchasingTestBase {

	/**
	 * Builds one ledger row of franchisee 70 with 10 g net. The document own code also serves as
	 * the November day of the document date, so it must stay between 1 and 30.
	 */
	static FranchiseeAverageRate movement(long documentOwnCode, int transactionType, String fine, String amount, String fineRate) {
		FranchiseeAverageRate r = new FranchiseeAverageRate();
		r.setCompCode(1);
		r.setTenantCode(1);
		r.setFranchiseeCode(70);
		r.setDocumentDate(LocalDate.of(2026, 11, (int) documentOwnCode));
		r.setDocumentOwnCode(documentOwnCode);
		r.setTransactionType((byte) transactionType);
		r.setQtyInUnitNet(BigDecimal.TEN);
		r.setQtyInUnitFine(new BigDecimal(fine));
		r.setAmount(new BigDecimal(amount));
		r.setFineRate(new BigDecimal(fineRate));
		r.setRate(BigDecimal.ZERO);
		r.setItemType(1);
		return r;
	}

	/**
	 * Compares decimals by value. Stripping trailing zeros makes 5000.00 equal 5000 whatever scale
	 * comes back, and any object whose text is a number is accepted.
	 */
	static BigDecimal decimal(Object value) {
		return new BigDecimal(value.toString()).stripTrailingZeros();
	}

	@Test
	public void averageRateFollowsTheFranchiseesMetalMovements() {
		masters();
		sql("delete from franchisee_average_rate");
		ScmFranchiseeAverageRateService service = bean(ScmFranchiseeAverageRateService.class);
		LocalDate asOn = LocalDate.of(2026, 12, 1);
		// without a fine rate it is the amount over the fine weight
		service.addFranchiseeAvgRate(Arrays.asList(movement(1, 1, "9.16", "45800", "0"), movement(2, 1, "4.58", "0", "5100")));
		// 45800 / 9.16 = 5000.
		assertEquals(decimal("5000"), decimal(value("select FineRate from franchisee_average_rate where DocumentOwnCode = 1")));
		// The builder leaves the financial year unset, so the service fills it in.
		assertEquals(1L, number("select FinYearCode from franchisee_average_rate where DocumentOwnCode = 2"));
		// 3333.33 equals the total amount 45800 over the total fine weight 9.16 + 4.58 = 13.74,
		// rounded to two places.
		assertEquals(new BigDecimal("3333.33"), service.getFranchiseeRate(70, asOn, 1));
		List<Map<String, Object>> rateAndWeight = service.getFranchiseeRateAndWeight(70, asOn, 1);
		assertEquals(decimal("13.74"), decimal(rateAndWeight.get(0).get("fineWt")));

		// document 2 replaced by a sale of 1.832 g for 9160
		service.updateFranchiseeAvgRate(Arrays.asList(movement(2, 2, "1.832", "9160", "0")));
		// Updating replaces document 2's row instead of adding one, so two rows remain.
		assertEquals(2L, number("select count(*) from franchisee_average_rate"));
		// The type 2 sale subtracts its fine weight: 9.16 - 1.832 = 7.328.
		assertEquals(decimal("7.328"), decimal(service.getFranchiseeRateAndWeight(70, asOn, 1).get(0).get("fineWt")));
		assertEquals(new BigDecimal("5001.36"), service.getFranchiseeRate(70, asOn, 1));

		// Cancelling flags document 1 rather than removing it, and the rate changes once that row
		// is cancelled.
		service.cancelRestoreFranchiseeAverageRate(1, OperationType.CANCEL);
		assertEquals(Boolean.TRUE, value("select CancelFlag from franchisee_average_rate where DocumentOwnCode = 1"));
		assertEquals(new BigDecimal("4994.54"), service.getFranchiseeRate(70, asOn, 1));
		service.cancelRestoreFranchiseeAverageRate(1, OperationType.RESTORE);
		assertEquals(Boolean.FALSE, value("select CancelFlag from franchisee_average_rate where DocumentOwnCode = 1"));

		service.deleteFranchiseeAverageRate(2, OperationType.DELETE);
		assertEquals(1L, number("select count(*) from franchisee_average_rate"));
		// Own code 9 has no row and is passed over. Removing document 1 empties the ledger, and an
		// empty ledger gives a rate of zero.
		service.deleteMultipleFromFranchiseeAverageRate(Arrays.asList(1L, 9L));
		assertEquals(0L, number("select count(*) from franchisee_average_rate"));
		assertEquals(BigDecimal.ZERO, service.getFranchiseeRate(70, asOn, 1));
	}

	@Test
	public void quotationTypeRateMethodAndOpenFranchiseeOrders() {
		masters();
		// Item 10 gets quotation type 2 and rate method 2, while item 11 gets type 0. Franchisee
		// order 2 has two open lines: 10 g with purity code 1, and 6 g with purity 22 and no
		// purity code.
		sql("delete from item_additional_info",
				"insert into item_additional_info (TenantCode, CompCode, ItemCode, FranchiseeQuotationType) values (1,1,10,2), (1,1,11,0)",
				"update item_master set ItemSubTypeCode = 1, RateCalcMethod = 2 where MasterCode = 10",
				"insert into order_main (OwnCode, TenantCode, CompCode, DocumentDate, OrderType, PersonCode, OperationDateTime) values (2,1,1,'2026-11-01',4,70,now())",
				"insert into order_item (OwnCode, OrderMainOwnCode, EntryClubPosition, ItemCode, Purity, PurityCode, QtyInUnitNet, CurrentStatus, CompCode, TenantCode)"
						+ " values (2,2,1,10,22,1,10,0,1,1), (3,2,1,10,22,0,6,0,1,1)");
		ScmFranchiseeAverageRateService service = bean(ScmFranchiseeAverageRateService.class);
		Map<String, Object> type = service.getFranchiseRateQuotationType(10, 1);
		assertEquals(2, type.get("franchiseeQuotationType"));
		assertEquals(decimal("91.6"), decimal(type.get("purityInPercentage")));
		// Quotation type 0 counts as not set and raises an error naming the item.
		try {
			service.getFranchiseRateQuotationType(11, 1);
			fail();
		} catch (AcmeException e) {
			assertEquals("Set Quotation Type in Additional Data Master for :'Chain' Item. ", e.getMessage());
		}
		assertEquals(0, service.getFranchiseeQuotation(10, 20, 50));
		assertEquals(Byte.valueOf((byte) 2), service.getRateCalType(10).get(0).get("rateCalcMethod"));

		// 10 g at 91.6 % and 6 g of 22 carat
		assertEquals(new BigDecimal("14.660"), service.getFineWtFranchiseeOrder(LocalDate.of(2026, 12, 1), 1, 70));
		assertEquals(1, service.complteFranchiseeOrder(Arrays.asList(2L)));
		assertEquals(Boolean.TRUE, value("select CurrentStatus from order_item where OwnCode = 2"));
		assertEquals(new BigDecimal("5.500"), service.getFineWtFranchiseeOrder(LocalDate.of(2026, 12, 1), 1, 70));
	}
}

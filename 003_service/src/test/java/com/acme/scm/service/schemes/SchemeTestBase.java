/*
 * Shared fixtures for the scheme tests, fixed to tenant 1 and company 1. masters clears five
 * tables and inserts one scheme, one customer and one location. order then appends a main row and
 * its installment rows, so masters must run before order in each test.
 */
package com.acme.scm.service.schemes;

import com.acme.common.core.scm.SavingSchemeLedgerEntity;
import com.acme.scm.service.ScmServiceTestBase;

import java.time.LocalDate;

/**
 * Masters the scheme jobs read: scheme 1 (monthly, 12% interest, 5 grace days, late days added to maturity),
 * customer 10, location 5 of branch 3.
 */
public abstract class SchemeTestBase extends ScmServiceTestBase {

	protected static void masters() {
		// The deletes run before the inserts, so a call replaces whatever an earlier test left
		// behind. Because the main and ledger tables are emptied too, orders must be added after
		// this call.
		sql("delete from saving_scheme", "delete from customer", "delete from location_master",
				"delete from saving_scheme_main", "delete from saving_scheme_ledger",
				"insert into saving_scheme (TenantCode, CompCode, MasterCode, Name, ShortName, Duration, WorkingMethod,"
						+ " AllowVariableInstallments, DiscountType, InterestPer, AddLateDaysToMaturity, IfNotReceivedBefore,"
						+ " GraceDays, MinInstallmentAmount, Purity, accountCode, discountAccountCode, AutoGenerateRedem)"
						+ " values (1, 1, 1, 'Gold 11', 'G11', 11, 1, 2, 2, 12, 1, 1, 5, 1000, 22, 6, 7, 1)",
				"insert into customer (TenantCode, CompCode, MasterCode, Name, Address1, Address2, City, MobileNo, PanNo)"
						+ " values (1, 1, 10, 'Ravi', 'MG Road', 'Camp', 'Pune', '9800000001', 'ABCDE1234F')",
				"insert into location_master (TenantCode, CompCode, MasterCode, Name, BranchCode) values (1, 1, 5, 'Main Shop', 3)");
	}

	/** A scheme order row and its installments (installment amount = advance), returns the order's own code. */
	protected static long order(long ownCode, long docOwnCode, String docDate, String maturity, String... installmentDates) {
		// The voucher number reuses the own code, maturity and effective maturity get the same
		// date, and the TDS starts at 0.
		sql("insert into saving_scheme_main (OwnCode, TenantCode, CompCode, DocumentDate, DocumentOwnCode, VoucherSeries, VoucherNo,"
				+ " SchemeCode, SchemeType, LocationCode, PersonCode, MaturityDate, EffectiveMaturitydate, TdsAmount) values (" + ownCode
				+ ", 1, 1, '" + docDate + "', " + docOwnCode + ", 'SS', " + ownCode + ", 1, 1, 5, 10, '" + maturity + "', '" + maturity + "', 0)");
		// Installments are counted from 1 in argument order. The count, not the date, becomes
		// Month and VoucherNo and forms the document code; Year is always 2026.
		int month = 0;
		for (String date : installmentDates) {
			month++;
			// Each ledger document own code is docOwnCode × 100 + installment number, so order
			// 500's second installment gets 50002. The order number is "SS-" plus the own code,
			// which gives the "SS-1" that callers expect.
			sql("insert into saving_scheme_ledger (SchemeMainOwnCode, TenantCode, CompCode, DocumentDate, DocumentOwnCode, VoucherSeries,"
					+ " VoucherNo, OrderNo, TransactionType, Advance, InstallmentAmount, Month, Year, Tax) values (" + ownCode + ", 1, 1, '" + date
					+ "', " + (docOwnCode * 100 + month) + ", 'SI', " + month + ", 'SS-" + ownCode + "', 1, 1000, 1000, " + month + ", 2026, 0)");
		}
		return ownCode;
	}

	/**
	 * Builds an unsaved receipt ledger entity whose advance equals the installment amount; the
	 * voucher own code and the voucher number both take the document own code.
	 */
	protected static SavingSchemeLedgerEntity ledgerEntity(long schemeMainOwnCode, long docOwnCode, String date, double amount, int count) {
		SavingSchemeLedgerEntity entity = new SavingSchemeLedgerEntity();
		entity.setTenantCode(1);
		entity.setCompCode(1);
		entity.setDocumentDate(LocalDate.parse(date));
		entity.setDocumentOwnCode(docOwnCode);
		entity.setVoucherOwnCode(docOwnCode);
		entity.setVoucherSeries("SI");
		entity.setVoucherNo((int) docOwnCode);
		entity.setSchemeMainOwnCode(schemeMainOwnCode);
		entity.setTransactionType((byte) 1);
		entity.setInstallmentAmount(amount);
		entity.setAdvance(amount);
		entity.setInstallmentCount(count);
		return entity;
	}

	/**
	 * Unwraps a query value; null fails with a NullPointerException and a non-number fails with a
	 * ClassCastException.
	 */
	protected static double num(Object value) {
		return ((Number) value).doubleValue();
	}
}

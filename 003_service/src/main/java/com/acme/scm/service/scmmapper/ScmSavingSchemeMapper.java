/*
 * Copies saving scheme data from the shared entity records into the persistence objects, for a
 * scheme order and for each of its ledger entries. Both methods write into an object the caller
 * passes in, which may be new or already loaded, so the rules that keep existing values matter. An
 * existing closing voucher no is never replaced, and an existing passbook no is replaced only by
 * one from the record. The late days already built into the effective maturity date survive a new
 * maturity date. Numbers become BigDecimal through BigDecimal.valueOf.
 */
package com.acme.scm.service.scmmapper;

import com.acme.common.core.scm.SavingSchemeLedgerEntity;
import com.acme.common.core.scm.SavingSchemeMainEntity;
import com.acme.scm.core.persistence.SavingSchemeLedger;
import com.acme.scm.core.persistence.SavingSchemeMain;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public class ScmSavingSchemeMapper {

	/**
	 * Holds static helpers only; the private constructor stops instances being made.
	 */
	private ScmSavingSchemeMapper() {
	}

	/**
	 * Fills a saving scheme order (new or to be updated) from the record of its voucher. The pin no, the TDS
	 * amount, the gift voucher reference and the closing voucher no are kept: they are maintained by their own
	 * operations.
	 */
	public static void getSavingSchemeMainEntry(SavingSchemeMainEntity savingSchemeMainEntity,
			SavingSchemeMain savingSchemeMain) {

		savingSchemeMain.setTenantCode(savingSchemeMainEntity.getTenantCode());
		savingSchemeMain.setCompCode(savingSchemeMainEntity.getCompCode());
		savingSchemeMain.setApplicationCode(savingSchemeMainEntity.getApplicationCode());
		savingSchemeMain.setInstallationCode(savingSchemeMainEntity.getInstallationCode());
		savingSchemeMain.setDocumentDate(savingSchemeMainEntity.getDocumentDate());
		savingSchemeMain.setDocumentOwnCode(savingSchemeMainEntity.getDocumentOwnCode());
		savingSchemeMain.setVoucherOwnCode(savingSchemeMainEntity.getVoucherOwnCode());
		savingSchemeMain.setVoucherMasterCode(savingSchemeMainEntity.getVoucherMasterCode());
		savingSchemeMain.setVoucherSeries(savingSchemeMainEntity.getVoucherSeries());
		savingSchemeMain.setVoucherNo(savingSchemeMainEntity.getVoucherNo());
		savingSchemeMain.setSchemeType(savingSchemeMainEntity.getSchemeType());
		savingSchemeMain.setSchemeCode(savingSchemeMainEntity.getSchemeCode());
		savingSchemeMain.setLocationCode(savingSchemeMainEntity.getLocationCode());
		savingSchemeMain.setPersonCode(savingSchemeMainEntity.getPersonCode());
		savingSchemeMain.setCurrentStatus(savingSchemeMainEntity.getCurrentStatus());
		savingSchemeMain.setCancelFlag(savingSchemeMainEntity.isCancelFlag());
		savingSchemeMain.setClosingMethod(savingSchemeMainEntity.getClosingMethod());
		// A closing voucher no already on the order is left alone; only a missing one becomes an
		// empty string, so the field is never null after this call.
		if (savingSchemeMain.getClosingVoucherNo() == null) {
			savingSchemeMain.setClosingVoucherNo("");
		}
		savingSchemeMain.setBonusType(savingSchemeMainEntity.getBonusType());
		// For a double, BigDecimal.valueOf goes through its text form, so 0.1 is stored as 0.1
		// rather than the long binary expansion that new BigDecimal(0.1) gives.
		savingSchemeMain.setBonusQty(BigDecimal.valueOf(savingSchemeMainEntity.getBonusQty()));
		savingSchemeMain.setBankDetailsCode(savingSchemeMainEntity.getBankDetailsCode());
		savingSchemeMain.setNomineeCode(savingSchemeMainEntity.getNomineeCode());
		// A passbook no from the record wins; without one, an existing value is kept and only a
		// missing one becomes empty.
		if (savingSchemeMainEntity.getPassbookNo() != null) {
			savingSchemeMain.setPassbookNo(savingSchemeMainEntity.getPassbookNo());
		} else if (savingSchemeMain.getPassbookNo() == null) {
			savingSchemeMain.setPassbookNo("");
		}

		// the effective maturity date runs the late days of the installments behind the maturity date:
		// a new order starts without late days, an updated one keeps the late days it has
		LocalDate maturityDate = savingSchemeMainEntity.getMaturityDate();
		// Late days are measured on the stored dates before those dates are replaced. A stored
		// maturity date D with an effective date D+10 gives 10, and a new maturity date M then
		// gets the effective date M+10.
		long lateDays = 0;
		// With either stored date missing, as on a new order, late days stay 0 and the effective
		// date equals the maturity date.
		if (savingSchemeMain.getMaturityDate() != null && savingSchemeMain.getEffectiveMaturitydate() != null) {
			// The count is signed, so an effective date before the maturity date gives a negative
			// number and moves the new effective date earlier by as many days.
			lateDays = ChronoUnit.DAYS.between(savingSchemeMain.getMaturityDate(),
					savingSchemeMain.getEffectiveMaturitydate());
		}
		// Must follow the late-day count, since it overwrites the maturity date that count is
		// measured from.
		savingSchemeMain.setMaturityDate(maturityDate);
		if (maturityDate != null) {
			savingSchemeMain.setEffectiveMaturitydate(maturityDate.plusDays(lateDays));
		} else {
			// Without a maturity date the effective date is cleared too, and any late days are
			// dropped.
			savingSchemeMain.setEffectiveMaturitydate(null);
		}
	}

	/**
	 * Fills a saving scheme ledger entry (an installment, or the return of installments) from the record of its
	 * voucher. Month, year and late days of an installment are worked out by the caller; the returned entry own
	 * code is set when installments are returned against a return entry.
	 */
	public static void getSavingSchemeLedgerEntry(SavingSchemeLedgerEntity savingSchemeLedgerEntity,
			SavingSchemeLedger savingSchemeLedger) {

		savingSchemeLedger.setTenantCode(savingSchemeLedgerEntity.getTenantCode());
		savingSchemeLedger.setCompCode(savingSchemeLedgerEntity.getCompCode());
		savingSchemeLedger.setApplicationCode(savingSchemeLedgerEntity.getApplicationCode());
		savingSchemeLedger.setInstallationCode(savingSchemeLedgerEntity.getInstallationCode());
		savingSchemeLedger.setDocumentDate(savingSchemeLedgerEntity.getDocumentDate());
		savingSchemeLedger.setDocumentOwnCode(savingSchemeLedgerEntity.getDocumentOwnCode());
		savingSchemeLedger.setVoucherOwnCode(savingSchemeLedgerEntity.getVoucherOwnCode());
		savingSchemeLedger.setVoucherMasterCode(savingSchemeLedgerEntity.getVoucherMasterCode());
		savingSchemeLedger.setVoucherSeries(savingSchemeLedgerEntity.getVoucherSeries());
		savingSchemeLedger.setVoucherNo(savingSchemeLedgerEntity.getVoucherNo());
		savingSchemeLedger.setVoucherTypeCode(savingSchemeLedgerEntity.getVoucherTypeCode());
		// A missing order no is stored as an empty string rather than null.
		if (savingSchemeLedgerEntity.getOrderNo() != null) {
			savingSchemeLedger.setOrderNo(savingSchemeLedgerEntity.getOrderNo());
		} else {
			savingSchemeLedger.setOrderNo("");
		}
		// Only a positive scheme main own code is copied; zero or less leaves whatever link the
		// ledger entry already holds.
		if (savingSchemeLedgerEntity.getSchemeMainOwnCode() > 0) {
			savingSchemeLedger.setSavingSchemeMainOwnCode(savingSchemeLedgerEntity.getSchemeMainOwnCode());
		}
		savingSchemeLedger.setItemType(savingSchemeLedgerEntity.getItemType());
		savingSchemeLedger.setTransactionType(savingSchemeLedgerEntity.getTransactionType());
		// Amounts go through BigDecimal.valueOf, as the bonus quantity of the scheme order does.
		savingSchemeLedger.setInstallmentAmount(BigDecimal.valueOf(savingSchemeLedgerEntity.getInstallmentAmount()));
		savingSchemeLedger.setAdvance(BigDecimal.valueOf(savingSchemeLedgerEntity.getAdvance()));
		savingSchemeLedger.setMetal(BigDecimal.valueOf(savingSchemeLedgerEntity.getMetal()));
		savingSchemeLedger.setMetalBooked(BigDecimal.valueOf(savingSchemeLedgerEntity.getMetalBooked()));
		savingSchemeLedger.setRate(BigDecimal.valueOf(savingSchemeLedgerEntity.getRate()));
		savingSchemeLedger.setPurity(BigDecimal.valueOf(savingSchemeLedgerEntity.getPurity()));
		savingSchemeLedger.setOtherCharges(BigDecimal.valueOf(savingSchemeLedgerEntity.getOtherCharges()));
		savingSchemeLedger.setTax(BigDecimal.valueOf(savingSchemeLedgerEntity.getTax()));
		savingSchemeLedger.setTaxOnAdvance(BigDecimal.valueOf(savingSchemeLedgerEntity.getTaxOnAdvance()));
		savingSchemeLedger.setBenefitValue(BigDecimal.valueOf(savingSchemeLedgerEntity.getBenefitValue()));
		savingSchemeLedger.setCashAmount(BigDecimal.valueOf(savingSchemeLedgerEntity.getCashAmount()));
		savingSchemeLedger.setPaidByCash(savingSchemeLedgerEntity.isPaidByCash());
		savingSchemeLedger.setPaymentMode(savingSchemeLedgerEntity.getPaymentMode());
		savingSchemeLedger.setSalesMan(savingSchemeLedgerEntity.getSalesMan());
		savingSchemeLedger.setReturned(savingSchemeLedgerEntity.isReturned());
		savingSchemeLedger.setIsOrderComplete(savingSchemeLedgerEntity.isOrderComplete());
		savingSchemeLedger.setIsOrderCancelled(savingSchemeLedgerEntity.isOrderCancelled());
		// Reset on every call, so a loaded entry loses any earlier cancel flag, block-restore flag
		// or late days here; a caller that needs other values must set them after this call.
		savingSchemeLedger.setCancelflag(false);
		savingSchemeLedger.setBlockRestore(false);
		savingSchemeLedger.setLateDays(0);
	}

}

/*
 * Maps a saving-scheme post-dated cheque entity onto its persistence object, filling the target
 * the caller supplies. Identity, bank and cheque details are copied from the entity. The follow-up
 * fields do not come from the entity: final document date and number, reconciliation, returned,
 * generated and cancel are set to fixed starting values.
 */
package com.acme.scm.service.scmmapper;

import com.acme.common.core.scm.SavingSchemePdcEntity;
import com.acme.scm.core.persistence.SavingSchemePdc;

import java.math.BigDecimal;
import java.time.LocalDate;

public class ScmPdcMapper {


	private ScmPdcMapper() {
	} 

	/**
	 * Fills the cheque in place. Final document, reconciliation and status fields are always reset
	 * to the same starting values, whatever the entity carries.
	 */
	public static void scmPdcMapper(SavingSchemePdcEntity savingSchemePdcEntity, SavingSchemePdc savingSchemePdc) {

		// One fixed date fills both the final document date and the reconciliation date, so the
		// two start out equal.
		LocalDate date = LocalDate.of(1900, 12, 31);
		savingSchemePdc.setCompCode(savingSchemePdcEntity.getCompCode());
		savingSchemePdc.setTenantCode(savingSchemePdcEntity.getTenantCode());
		savingSchemePdc.setAmount(new BigDecimal(savingSchemePdcEntity.getAmount()));
		savingSchemePdc.setCancelflag(false);
		savingSchemePdc.setChequeDate(savingSchemePdcEntity.getChequeDate());
		savingSchemePdc.setChequeNo(savingSchemePdcEntity.getChequeNo());
		savingSchemePdc.setDocumentOwnCode(savingSchemePdcEntity.getDocumentOwnCode());
		// When the reference code is positive, the PDC reference document own code is set to this
		// entity's own document code. When it is zero or negative, that field is left untouched on
		// the target.
		if (savingSchemePdcEntity.getPdcReferenceCode() > 0L) {
			savingSchemePdc.setPdcRefDocOwnCode(savingSchemePdcEntity.getDocumentOwnCode());
		}
		savingSchemePdc.setFinalDocDate(date);
		savingSchemePdc.setFinalDocNo("");
		savingSchemePdc.setFinalDocOwnCode(0L);
		savingSchemePdc.setGenerated(false);
		savingSchemePdc.setLineItemNo(savingSchemePdcEntity.getLineItemNo());

		savingSchemePdc.setPartyBankBranchCode(savingSchemePdcEntity.getPartyBankBranchCode());
		savingSchemePdc.setPartyBankBranchName(savingSchemePdcEntity.getPartyBankBranchName());
		savingSchemePdc.setPartyBankCode(savingSchemePdcEntity.getPartyBankCode());
		savingSchemePdc.setPartyBankName(savingSchemePdcEntity.getPartyBankName());
		savingSchemePdc.setReconciliationDate(date);
		savingSchemePdc.setReturned(false);
		savingSchemePdc.setVoucherMasterCode(savingSchemePdcEntity.getVoucherMasterCode());
		savingSchemePdc.setVoucherOwnCode(savingSchemePdcEntity.getVoucherOwnCode());
		savingSchemePdc.setSchemeMainOwnCode(savingSchemePdcEntity.getSchemeMainOwnCode());
		savingSchemePdc.setLocationCode(savingSchemePdcEntity.getLocationCode());

	}

}

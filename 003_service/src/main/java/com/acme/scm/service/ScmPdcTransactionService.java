/*
 * Declares the operations on saving-scheme post-dated cheque records: adding and saving entries,
 * cancelling, deleting and restoring them, and updating their installment generation status.
 * Entries are keyed by own codes, sets of PDC own codes and OperationType values. Most state
 * changes return a boolean, and lookups return PdcSchemeDetailsViewModel lists, a location code or
 * a status value.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.SavingSchemePdcEntity;
import com.acme.common.service.model.PdcSchemeDetailsViewModel;
import com.acme.scm.core.persistence.SavingSchemePdc;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;

public interface ScmPdcTransactionService {

	void addPdcRecords(List<SavingSchemePdcEntity> savingSchemePdcEntities);
	
	void savePdcEntry(SavingSchemePdc SchemePdc);
	
	boolean updateCancelStatus(long ownCode,OperationType operationType);
	
	boolean deletePdcRecords(long schemeOwnCode);
	
	void updatePDCInstallmentGenerationStatus(LocalDate requestedDate,int operationType,String todate,long branchCode,long schemeOwnCode,Set<Long> pdcOwnCodes,String operationalUserCode);
	
	void updateCancelFlagForPDC(List<PdcSchemeDetailsViewModel> pdcDetails);
	
	List<PdcSchemeDetailsViewModel> getCurrentStatusOfScheme(Set<Long> pdcOwnCodes);

	int getChequeLocationCode(long mappedLedgerOwncode, int customerCode, int activeBranchCode);
	
	boolean cancelOrDeleteOrRestorePdcReturnDocument(String docType, LocalDate DocRefDate, long installmentLedgerOwnCode,
			long pdcOwnCode, OperationType operationType);

	List<PdcSchemeDetailsViewModel> cancelPdcEntries(List<PdcSchemeDetailsViewModel> pdcDetails);
	
	boolean restoreCancelledPdcEntries(List<Long> schemeOwnCodes);
	
	long getInstallmentGenerationStatus(Set<Long> pdcOwnCodes);
}

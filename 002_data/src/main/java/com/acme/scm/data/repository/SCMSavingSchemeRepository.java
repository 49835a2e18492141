/*
 * Persistence contract for saving scheme records: adding main and ledger entries, updating main
 * entries, deleting either by saving code, cancelling or restoring them, and handling advance
 * return entries tied to a parent saving code.
 */
package com.acme.scm.data.repository;

import com.acme.scm.core.persistence.SavingSchemeLedger;
import com.acme.scm.core.persistence.SavingSchemeMain;

import java.util.List;

public interface SCMSavingSchemeRepository {
	public SavingSchemeMain addSavingSchemeMain(SavingSchemeMain savingSchemeMain);
	public SavingSchemeLedger addSavingSchemeLedger(SavingSchemeLedger pendrexsLFundLedger);
	public SavingSchemeMain updateSavingSchemeMain(SavingSchemeMain SavingSchemeMain);
	public boolean deleteSavingSchemeLedger(long savingCode);
	public boolean deleteSavingSchemeMain(long savingCode);
	/**
	 * The cancel flag chooses between cancelling and restoring the record for savingCode.
	 */
	public void cancelAndRestoresavingSchemeMain(boolean cancel, long savingCode);
	public void cancelAndRestoresavingSchemeLedger(boolean cancel, long savingCode);
	boolean updateAdvanceReturnEntry(List<Long> updateadvanceReturnEntryList,long Parent_Savingcode);
	boolean deleteAdvanceReturnEntry(long Parent_Savingcode);
}

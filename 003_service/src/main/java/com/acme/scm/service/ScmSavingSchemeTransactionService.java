package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.SavingSchemeLedgerEntity;
import com.acme.common.core.scm.SavingSchemeMainEntity;
import com.acme.scm.core.persistence.KuberRedumptionTds;
import com.acme.scm.core.persistence.SavingSchemeLedger;
import com.acme.scm.core.persistence.SavingSchemeMain;
import com.acme.scm.core.persistence.SchemeTypeChangeLog;

import java.util.List;
import java.util.Map;

/**-SCM SavingSchemeTransactionService
 */
public interface ScmSavingSchemeTransactionService {
	
	
	//Add Saving Scheme Main Order 
	public SavingSchemeMain addSavingSchemeMainOrder(SavingSchemeMainEntity savingSchemeMainEntity);
	
	//Add Saving Scheme Ledger Entry
	public List<SavingSchemeLedger> addSavingSchemeLedgerEntry(SavingSchemeLedgerEntity savingSchemeLedgerEntity,
																		 SavingSchemeMain  savingSchemeMain);
	//Add Saving Scheme Ledger Record
	public List<SavingSchemeLedger> addSavingSchemeLedgerRecord(SavingSchemeLedgerEntity savingSchemeLedgerEntity,
			SavingSchemeMain  savingSchemeMain);
	
	//Update Saving Scheme Main Order 
	public SavingSchemeMain updateSavingSchemeMainOrder(SavingSchemeMainEntity savingSchemeMainEntity);
	
	//Update Saving Scheme Ledger Entry
	public boolean updateSavingSchemeLedgerEntry(SavingSchemeLedgerEntity savingSchemeLedgerEntity);
	 
	//Cancel or Restore Saving Scheme Main Order
	public void cancelRestoreSavingSchemeMainOrder(long ownCode,OperationType operationType);
	
	//Cancel or Restore Saving Scheme Order
	public boolean cancelRestoreSavingSchemeLedgerEntry(long ownCode,OperationType operationType);
	
	//Delete Saving Scheme Order
	public boolean deleteSavingSchemeLedgerEntry(long ownCode);
	
	//Delete Saving Scheme Main Order
	public boolean deleteSavingSchemeMainOrder(long ownCode);
	
	//Add Advance Return Entry Order
	public boolean addAdvanceReturnEntry(SavingSchemeLedgerEntity savingSchemeLedgerEntity);
	
	//Update Advance Return Entry Order
	public boolean updateAdvanceReturnEntry(SavingSchemeLedgerEntity savingSchemeLedgerEntity);
	
	//Delete Advance Return Entry Order
	public boolean deleteAdvanceReturnEntry(List<Long> ownCodeList);
	
	//Fetch Scheme Main OwnCode From SavingSchemeLedger
	public List<SavingSchemeLedger> getSavingSchemeMainOwnCodeFromLedger(long ownCode);
	
	//Update Scheme Type Against Scheme Order
	public void updateSavingSchemeTypeAgainstSchemeOrder(SchemeTypeChangeLog schemeTypeChangeLog);
	
	/**
	 * Returns one scheme main order as name/value pairs. Callers read entries by key, so the key
	 * names are part of the contract.
	 */
	public Map<String, Object> getSavingSchemeMainMap(long ownCode,boolean generated);
	
	/**
	 * Booking data arrives as a map, so the caller must supply exactly the keys the implementation
	 * reads. Returns a success flag.
	 */
	public boolean updateSavingSchemeForMetalBooking(Map<String, Object> metalBookingMap);
	
	/**
	 * Returns nothing, so a failure can only reach the caller as an exception.
	 */
	public void maintainKuberTds(KuberRedumptionTds kuberRedumptionTds);
	
	/**
	 * This has no public modifier, but it is still public like every interface method.
	 */
	void updateKuberTdsRefCode(KuberRedumptionTds kuberRedumptionTds);
	
	/**
	 * Returns one map per result row for the given ownCode.
	 */
	public List<Map<String, Object>> getTotalBenefitPoint(long ownCode);


	
}

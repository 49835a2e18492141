/*
 * Declares lookups for automatic account closure: orders eligible for closure by account type and
 * person codes, and saving scheme ledger entries by order codes or scheme owner code.
 */
package com.acme.scm.service;

import com.acme.common.data.model.AutoClosureResultVm;
import com.acme.scm.core.persistence.SavingSchemeLedger;

import java.util.List;

public interface AutoAccountsClosureScmService {

    public List<AutoClosureResultVm> getOrdersForClosure(int accountType, boolean closureNo, List<Long> personCodes);

    public List<SavingSchemeLedger> getSavingSChemeLedgerEntriesForOrder(List<Long> orderCodes);

    public List<SavingSchemeLedger> getSavingSChemeLedgersForSchemeOwnCode(long schemeOwnCode);
}

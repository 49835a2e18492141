/*
 * Writes saving scheme header and ledger records through the injected SCMDataRepository, either as
 * entity save/update calls or as bulk HQL update and delete statements. Each bulk statement is
 * scoped to the company and tenant codes that SCMDataRepository.getTenantIdentity() reports at
 * call time, plus a document or row own code given by the caller. Any HibernateException from
 * these calls is rethrown as an AcmeException whose message appends the SQLException built from
 * the exception's cause. Ledger rows marked returned by updateAdvanceReturnEntry get a return
 * entry own code, and while that code is positive cancelAndRestoresavingSchemeLedger leaves them
 * untouched.
 */
package com.acme.scm.data.repository;

import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.SavingSchemeLedger;
import com.acme.scm.core.persistence.SavingSchemeMain;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring repository bean whose only state is the data repository received by constructor
 * injection.
 */
@Repository
public class SCMSavingSchemeRepositoryImpl implements SCMSavingSchemeRepository {

	/**
	 * Every tenant identity read, query creation, save and update in this class goes through this
	 * one collaborator.
	 */
	private SCMDataRepository scmDataRepository;
	
	@Autowired
	public SCMSavingSchemeRepositoryImpl(SCMDataRepository scmDataRepository) {
	    this.scmDataRepository= scmDataRepository;
	}
	
	@Override
	public SavingSchemeMain addSavingSchemeMain(SavingSchemeMain savingSchemeMain) {
		// The TDS amount is always reset to zero before the save, overwriting any value the caller
		// set.
		savingSchemeMain.setTdsAmount(BigDecimal.ZERO);
	   try {
		// No @Transactional is declared on this method, unlike most other writes in this class.
		SavingSchemeMain savSchemeMain = scmDataRepository.save(savingSchemeMain);
		return savSchemeMain;
	} catch (
			HibernateException ex) {
		// The message is the fixed prefix followed by the SQLException's toString, so the cause
		// reaches the caller only as text, not as a chained cause.
		throw new AcmeException ("SavingSchemeMain Can Not Save" + new SQLException(ex.getCause()));
	}
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public SavingSchemeLedger addSavingSchemeLedger(SavingSchemeLedger savingSchemeLedger) {
		// A null benefit value is stored as zero; any non-null value, including a negative one, is
		// kept as given.
		if(savingSchemeLedger.getBenefitValue() == null) {
			savingSchemeLedger.setBenefitValue(BigDecimal.ZERO);
		}
	   try {
		SavingSchemeLedger savSchemeLedger = scmDataRepository.save(savingSchemeLedger);
		return savSchemeLedger;
	} catch (
			HibernateException ex) {
		throw new AcmeException ("SavingSchemeLedger Can Not Save" + new SQLException(ex.getCause()));
	}
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public SavingSchemeMain updateSavingSchemeMain(SavingSchemeMain savingSchemeMain) {
		try {
			// Returns whatever the data repository's update hands back; the failure message reuses
			// the save wording.
			SavingSchemeMain savSchemeMain = scmDataRepository.update(savingSchemeMain);
			return savSchemeMain;
		} catch (
				HibernateException ex) {
			throw new AcmeException ("SavingSchemeMain Can Not Save" + new SQLException(ex.getCause()));
		}
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void cancelAndRestoresavingSchemeMain(boolean cancelStatus, long documentOwnCode) {
  		// Sets cancelFlag to the given status, so the same method both cancels (true) and restores
  		// (false) a header row.
  		StringBuilder queryString = new StringBuilder()
  				.append("update SavingSchemeMain set cancelFlag =:cancelStatus where compCode =:compCode and "
  						+ "tenantCode =:tenantCode ").append(" and documentOwnCode =:documentOwnCode");
  		
  		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
  		
  		// Tenant identity is read on every call, so rows of another company or tenant are never
  		// matched even when they share the documentOwnCode.
  		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
  		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
  		hqlQuery.setParameter("documentOwnCode", documentOwnCode);
  		hqlQuery.setParameter("cancelStatus", cancelStatus);
  		
  		try {
  			// The affected-row count is ignored; a documentOwnCode with no matching row completes
  			// without error.
  			hqlQuery.executeUpdate();
  		} catch(HibernateException ex) {
			throw new AcmeException("Can Not update cancel Status of Saving Scheme Order:-" + new SQLException(ex.getCause()));
  		}
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void cancelAndRestoresavingSchemeLedger(boolean cancelStatus, long documentOwnCode) {
  		// Only ledger rows with returnedEntryOwnCode zero or below change; e.g. a row linked to
  		// return entry 50 keeps its cancel flag when its document is cancelled or restored.
  		StringBuilder queryString = new StringBuilder()
  				.append("update SavingSchemeLedger set cancelFlag =:cancelStatus ")
  				.append(" where compCode =:compCode and tenantCode =:tenantCode ")
  				.append(" and documentOwnCode =:documentOwnCode and returnedEntryOwnCode <= 0");
  		
  		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
  		
  		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
  		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
  		hqlQuery.setParameter("documentOwnCode", documentOwnCode);
  		hqlQuery.setParameter("cancelStatus", cancelStatus);
  		
  		try {
  			hqlQuery.executeUpdate();
  		} catch(HibernateException ex) {
			throw new AcmeException("Can Not update cancel Status of Saving Scheme Order:-" + new SQLException(ex.getCause()));
  		}
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public boolean deleteSavingSchemeLedger(long documentOwnCode) {
		// Removes every ledger row of the document in one statement, regardless of its cancel or
		// returned flags.
		StringBuilder queryString = new StringBuilder()
				.append("delete from SavingSchemeLedger where compCode =:compCode and tenantCode =:tenantCode ")
				.append(" and documentOwnCode =:documentOwnCode");
		
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("documentOwnCode", documentOwnCode);
		try {
			hqlQuery.executeUpdate();
			// true is returned whenever the statement runs, even if it deleted no rows; failure is
			// signalled only by the exception.
			return true;
		} catch(HibernateException ex) {
			throw new AcmeException("Can Not delete Saving Scheme Order details :-" + new SQLException(ex.getCause()));
		}
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public boolean deleteSavingSchemeMain(long documentOwnCode) {
		// Removes the header rows of the document only; ledger rows are removed separately by
		// deleteSavingSchemeLedger.
		StringBuilder queryString = new StringBuilder()
				.append("delete from SavingSchemeMain where compCode =:compCode and tenantCode =:tenantCode ")
				.append(" and documentOwnCode =:documentOwnCode");
		
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("documentOwnCode", documentOwnCode);
		try {
			hqlQuery.executeUpdate();
			return true;
		} catch(HibernateException ex) {
			throw new AcmeException("Can Not delete Saving Scheme Order details :-" + new SQLException(ex.getCause()));
		}
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public boolean updateAdvanceReturnEntry(List<Long> ledgerOwnCode, long returnEntryOwnCode) {
		// An empty list skips the statement and still returns true, so an empty IN list is never
		// bound.
		if(!ledgerOwnCode.isEmpty()) {
				StringBuilder queryString = new StringBuilder()
						.append("update SavingSchemeLedger set returned =:returned ")
						.append(" , returnedEntryOwnCode =:returnEntryOwnCode")
						.append(" where compCode =:compCode and tenantCode =:tenantCode and ownCode in (:ownCodelist)")
						.append(" and cancelflag <> true");
				Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
				hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
				hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
				hqlQuery.setParameter("returned", true);
				hqlQuery.setParameterList("ownCodelist", ledgerOwnCode);
				hqlQuery.setParameter("returnEntryOwnCode", returnEntryOwnCode);
				
				try { 
					hqlQuery.executeUpdate();
					return true;
				} catch(HibernateException ex) {
					throw new AcmeException("cannot Update Advance Return Entry :-" + new SQLException(ex.getCause()));
				}
		}
		return true;
	}

	@Override
	public boolean deleteAdvanceReturnEntry(long ownCode) {
				// Deletes the ledger row only when it is already marked returned and its
				// transactionType equals 2; a row with that own code failing either test stays,
				// and no transaction boundary is declared here.
				StringBuilder queryString = new StringBuilder()
						.append("delete SavingSchemeLedger ")
						.append(" where compCode =:compCode and tenantCode =:tenantCode and ownCode =:OwnCode")
						.append(" and returned =:returned and transactionType =:transactionType");
				Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
				hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
				hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
				hqlQuery.setParameter("returned", true);
				hqlQuery.setParameter("transactionType", (byte) 2);
				hqlQuery.setParameter("OwnCode", ownCode);
				try { 
					hqlQuery.executeUpdate();
					return true;
				} catch(HibernateException ex) {
					throw new AcmeException("cannot Update Advance Return Entry :-" + new SQLException(ex.getCause()));
				}
	}
}

/*
 * Stores post-dated cheque rows (SavingSchemePdc) for saving schemes and moves them through their
 * lifecycle: inserting them, marking them returned against a return document, cancelling and
 * restoring them, linking them to a generated installment document, and deleting them. Most write
 * methods run in a Spring transaction on the SCM transaction manager, while updateCancelFlagForPDC
 * names the document transaction manager instead. Most changes are bulk HQL updates or deletes
 * whose where clauses carry the company and tenant codes read from the repository's tenant
 * identity. Repository failures are rethrown as AcmeException, and because of rollbackFor =
 * Exception.class the annotated methods roll back when that happens.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.scm.SavingSchemePdcEntity;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.model.AcmeException;
import com.acme.common.service.model.PdcSchemeDetailsViewModel;
import com.acme.scm.core.persistence.SavingSchemePdc;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.scmmapper.ScmPdcMapper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**-SCM PDC Transaction Service Impl
 */
@Service
public class ScmPdcTransactionServiceImpl extends BaseTransactionServiceForSCM implements ScmPdcTransactionService
{	
	/**
	 * Supplies the session-bound query, criteria, save and update calls, plus the tenant identity
	 * whose company code, tenant code and log code are bound into the HQL below.
	 */
	private SCMDataRepository scmDataRepository;
	private DateUtility dateUtility;
	
	
	@Autowired
	public ScmPdcTransactionServiceImpl(SCMDataRepository scmDataRepository,DateUtility dateUtility)
	{
		super();
		this.scmDataRepository = scmDataRepository;	
		this.dateUtility		= dateUtility;
	}

	
	/**
	 * Processes the batch in list order inside one transaction, mapping each entity onto a fresh
	 * SavingSchemePdc. A zero pdcReferenceCode means a new cheque, which is saved unless
	 * actionRequest equals the DELETE ordinal. A non-zero code names an existing PDC row, which is
	 * marked as returned. An AcmeException from either path escapes this method, so the whole
	 * batch rolls back, including rows saved earlier in the loop. Example: entities with codes 0,
	 * 0 and 57 give two inserts and one return update of row 57.
	 */
	@Override
	@Transactional(value   	   = "transactionManagerForSCM", 
                   propagation = Propagation.REQUIRED, 
                   rollbackFor = Exception.class)	
	public void addPdcRecords(List<SavingSchemePdcEntity> savingSchemePdcEntities) 
	{
		SavingSchemePdc savingSchemePdc = null;
		for(SavingSchemePdcEntity savingSchemePdcEntity : savingSchemePdcEntities)
		{
			savingSchemePdc = new SavingSchemePdc();
			ScmPdcMapper.scmPdcMapper(savingSchemePdcEntity, savingSchemePdc);
			
			//If PDC Return Code Is 0(Return Code ) that means Yet Not Returned 
			if(savingSchemePdcEntity.getPdcReferenceCode() == 0)
			{
				//If Action Is Not Delete Then Save PDC Entry 
				if(savingSchemePdcEntity.getActionRequest() != OperationType.DELETE.ordinal())
				{
					//Save Pdc Entry
					savePdcEntry(savingSchemePdc);
				}
			}
			else
			{
				//Update PDC Entry I For PDC Return 
				updatePdcEntriesForPdcReturn(savingSchemePdcEntity);
			}
			
		}//end of for loop 
		
	}
	
	/**
	 * Marks one existing PDC row as returned and copies the returning document's final doc date,
	 * number and own code onto it. pdcRefDocOwnCode is set to the returning document's own code,
	 * which is the key getPdcReturnEntry and updatePdcRecord later use to find these rows again.
	 */
	@Transactional(value   		= "transactionManagerForSCM", 
	               propagation 	= Propagation.REQUIRED, 
	               rollbackFor 	= Exception.class)
	private void updatePdcEntriesForPdcReturn(SavingSchemePdcEntity savingSchemePdcEntity) 
	{
		SavingSchemePdc schemePdc = (SavingSchemePdc)scmDataRepository.getById(SavingSchemePdc.class, savingSchemePdcEntity.getPdcReferenceCode());
		// A missing row and a row already returned both end in the same exception, so a cheque can
		// be returned only once, and a repeat return abandons the batch in addPdcRecords.
		if(schemePdc!=null && !schemePdc.isReturned())
		{
			schemePdc.setFinalDocDate(savingSchemePdcEntity.getFinalDocDate());
			schemePdc.setFinalDocNo(savingSchemePdcEntity.getFinalDocNo());
			schemePdc.setFinalDocOwnCode(savingSchemePdcEntity.getFinalDocOwnCode());
			schemePdc.setReturned(true);
			schemePdc.setPdcRefDocOwnCode(savingSchemePdcEntity.getDocumentOwnCode());
			
			try
			{
				scmDataRepository.update(schemePdc);
			}
			catch(Exception e)
			{
				throw new AcmeException("Cannot Update Pdc Records For Return : "+e.getMessage());
			}
		}
		else
		{
			throw new AcmeException("Cannot Update Pdc Records For Return Pdc Record Not Found");
		}
		
		
	}
	
	/**
	 * Persists one new row through the repository and rethrows any failure as AcmeException with
	 * the original as cause. When reached from addPdcRecords, it shares that method's transaction.
	 */
	@Override
	public void savePdcEntry(SavingSchemePdc savingSchemePdc)
	{
		try
		{
			 scmDataRepository.save(savingSchemePdc);
		}
		catch(Exception e)
		{
			throw new AcmeException("CanNot Save Scheme PDC Records ", e);
		}
	}
	
	/**
	 * Sets cancelflag on every PDC row of the given document within the current tenant: RESTORE
	 * writes false and any other operation type writes true. The return value is the flag written,
	 * not a row count, so it is the same whether zero or many rows matched. Example: CANCEL on
	 * document 900 writes cancelflag = true and returns true.
	 */
	@Override
	@Transactional(value   	   	 = "transactionManagerForSCM",
				propagation  	 = Propagation.REQUIRED, 
				rollbackFor		 = Exception.class)
	public boolean updateCancelStatus(long documentOwnCode, OperationType action) 
	{
		boolean cancelflag = true;
		
		if(action == OperationType.RESTORE)
			cancelflag = false;

		String queryString =  " update SavingSchemePdc set cancelflag =:cancelflag "
			+ " where compCode =:compCode and tenantCode =:tenantCode and documentOwnCode =:documentOwnCode";	
		
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode",    scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",  scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("cancelflag", cancelflag);
		hqlQuery.setParameter("documentOwnCode",  documentOwnCode);
		
		try
		{
			hqlQuery.executeUpdate();
			return cancelflag;
		}
		catch(Exception e)
		{
			throw new AcmeException("CanNot Save Scheme PDC Records ", e);
		}
	}
	/**
	 * Loads every PDC row returned by the given document, that is, rows whose pdcRefDocOwnCode
	 * equals it, within the current tenant. An empty result is turned into null, so the caller
	 * checks for null as well as emptiness.
	 */
	private List<SavingSchemePdc> getPdcReturnEntry(long documentOwnCode)
	{
		List<SavingSchemePdc> pdcList = scmDataRepository.createQuery(" from SavingSchemePdc "
										+" where pdcRefDocOwnCode=:pdcRefDocOwnCode "
										+" and compCode=:compCode "
										+" and tenantCode=:tenantCode ")
							.setParameter("pdcRefDocOwnCode",documentOwnCode)
							.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode())
							.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode())
							.list();
		if(pdcList!=null && !pdcList.isEmpty())
			return pdcList;
		
		return null;
	}

	
	/**
	 * Bulk-deletes all PDC rows of one document in the current tenant and returns true whether or
	 * not any row matched; only a failing statement produces an exception.
	 */
	@Override
	@Transactional(value   	   	 = "transactionManagerForSCM",
				propagation  	 = Propagation.REQUIRED, 
				rollbackFor		 = Exception.class)
	public boolean deletePdcRecords(long documentOwnCode) 
	{
	
	
		String queryString =  " delete from SavingSchemePdc "
			+ " where compCode =:compCode and tenantCode =:tenantCode and documentOwnCode =:documentOwnCode";	
		
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode",    scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",  scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("documentOwnCode",  documentOwnCode);
		
		try
		{
			hqlQuery.executeUpdate();
			
			return true;
		}
		catch(Exception e)
		{
			throw new AcmeException("CanNot Save Scheme PDC Records ", e);
		}
	}

	/**
	 * Runs in one of two modes, chosen by ownCodeList. With a null or empty list, the single row
	 * whose ownCode is pdcCode is marked generated and given the final document's own code
	 * (OwnCode), date and name. With a non-empty list, only finalDocNo is rewritten to inProcess
	 * on the listed rows, and generated is left unchanged. documentSeries and documentDate are
	 * dereferenced first, so both must be non-null in either mode; inProcess must also be non-null
	 * in list mode.
	 */
	@Override
	@Transactional(value   	   	 = "transactionManagerForSCM",
			propagation  	 = Propagation.REQUIRED, 
			rollbackFor		 = Exception.class)
	public void updatePDCInstallmentGenerationStatus( LocalDate documentDate, int documentNo , 
								String documentSeries, long OwnCode, long pdcCode, Set<Long> ownCodeList ,String inProcess)
	{
		
		StringBuilder queryString = new StringBuilder(300);
		
		// The document name is the series text followed by the number in decimal; for example,
		// series "SS" and number 42 give "SS42".
		String documentName  = documentSeries.concat(Integer.toString(documentNo));
		// LocalDate.toString gives ISO-8601 yyyy-MM-dd text, which the first-mode HQL places
		// inside quotes rather than binding as a parameter.
		String documentDateText = documentDate.toString();
				
	
		if(ownCodeList == null || ownCodeList.isEmpty())
		{
			queryString.append(" update SavingSchemePdc set generated = true, finalDocOwnCode =")
						.append(OwnCode)
						.append(" ,finalDocDate = '").append(documentDateText).append("'")
						.append(", finalDocNo =:finalDocNo ")
						.append(" where compCode =:compCode and tenantCode =:tenantCode ")
						.append(" and ownCode =:ownCode ");
		}
		else
		{
			queryString.append(" update SavingSchemePdc set finalDocNo =:finalDocNo")
			.append(" where compCode =:compCode and tenantCode =:tenantCode ")
			.append(" and ownCode in (:ownCode)");
			
			// An inProcess of exactly one space limits the update to rows currently holding
			// 'InProcess', so that pass resets only the in-process markers; any other value is
			// written to all listed rows. Example: inProcess " " turns 'InProcess' rows into " "
			// and leaves rows that hold a real document name alone.
			if(inProcess.compareToIgnoreCase(" ")==0)
			{
				queryString.append(" and finalDocNo ='InProcess' ");
			}
			
		}
				
		Query hqlQuery= scmDataRepository.createQuery(queryString.toString());
				
		hqlQuery.setParameter("compCode",    scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",  scmDataRepository.getTenantIdentity().getTenantCode());
		
		
		// The bindings must match the branch taken above: the first query binds the single pdcCode
		// to ownCode, and the second binds the whole set as a list for the in clause.
		if(ownCodeList == null || ownCodeList.isEmpty())		
		{
			hqlQuery.setParameter("finalDocNo", documentName);
			hqlQuery.setParameter("ownCode",    pdcCode);
		}
		else
		{
			hqlQuery.setParameter("finalDocNo", inProcess);
			hqlQuery.setParameterList("ownCode",ownCodeList);
		}
	
		
		try
		{
			hqlQuery.executeUpdate();
			// Flushes pending session changes right after the bulk statement, so a flush failure
			// is reported through the same AcmeException.
			scmDataRepository.flush();
		}
		catch(Exception e)
		{
			throw new AcmeException("Sorry!! Can not Update generated Flag of Scheme PDC Records ", e);
		}
		
	}

	/**
	 * Collects the pdcOwnCode of every model whose cancel flag is set and sets cancelflag = true
	 * on those rows in one statement; when no model is flagged, no query runs. Flagged models must
	 * carry a non-null pdcOwnCode, because it is unboxed with longValue.
	 */
	@Override
	@Transactional(value   		= "transactionManagerForDocument", 
	                propagation 	= Propagation.REQUIRED, 
	                rollbackFor 	= Exception.class)
	public void updateCancelFlagForPDC(List<PdcSchemeDetailsViewModel> pdcSchemeDetailsViewModels) 
	{
		List<Long> pdcOwnCode = new ArrayList<Long>();
		
		for(PdcSchemeDetailsViewModel pdcSchemeDetailsViewModel :pdcSchemeDetailsViewModels)
		{
			if(pdcSchemeDetailsViewModel.getCancelFlag())
			{
				pdcOwnCode.add(pdcSchemeDetailsViewModel.getPdcOwnCode().longValue());
			}	
		}
		
		if(!pdcOwnCode.isEmpty())
		{
			String queryString =  
					" update SavingSchemePdc set cancelflag =:cancelFlag "
					+ " where  compCode =:compCode and tenantCode =:tenantCode "
					+ " and ownCode in (:ownCode) ";	
			
			Query hqlQuery = scmDataRepository.createQuery(queryString);
					
			hqlQuery.setParameter("compCode",    scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode",  scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery.setParameterList("ownCode", pdcOwnCode);
			hqlQuery.setParameter("cancelFlag",  true);
		
			try
			{
				hqlQuery.executeUpdate();
			}
			catch(Exception e)
			{
				throw new AcmeException("Sorry!! Can not Update Cancelled  Flag of Scheme PDC Records ", e);
			}	
		}	
	}

	/**
	 * Returns one row per scheme main in the given set, within the current tenant. Each row holds
	 * the scheme's current status, its maturity date, the scheme master's duration and the count
	 * of its ledger rows that are IN transactions, not returned and not cancelled. Both joins are
	 * inner, so a scheme with no such ledger row is absent from the result.
	 */
	@Override
	public List<PdcSchemeDetailsViewModel> getCurrentStatusOfScheme(Set<Long> schemeOwnCodeList) 
	{
		StringBuilder queryString = new StringBuilder(800);
	
		queryString.append(" SELECT a.currentStatus as currentStatus,")
		.append("cast(COUNT(*) as int) as installmentCount,"
				+ "cast(a.ownCode as int) as schemeOwnCode,"
				+ "a.effectiveMaturitydate as maturityDate " )
		.append(" ,c.duration as duration ")
		.append(" FROM SavingSchemeMain a ")
		.append(" JOIN SavingScheme c ON a.compCode = c.id.compCode AND a.tenantCode=c.id.tenantCode AND a.schemeCode=c.id.masterCode ")
		.append(" JOIN SavingSchemeLedger b ON a.compCode = b.compCode AND a.tenantCode=b.tenantCode AND a.ownCode=b.savingSchemeMainOwnCode and b.returned=:returned  and b.transactionType=:transactionType and b.cancelflag=:cancelflag ")
		.append(" WHERE a.compCode=:compCode AND a.tenantCode=:tenantCode AND a.ownCode  IN (:schemeOwnCodeList) GROUP BY a.ownCode ");
	
		Query selQuery = scmDataRepository.createQuery(queryString.toString());
		
		selQuery.setParameter("compCode",   scmDataRepository.getTenantIdentity().getCompCode());
		selQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		selQuery.setParameter("returned", false);
		// transactionType is compared as a byte holding the ordinal of TransactionType.IN.
		selQuery.setParameter("transactionType", (byte)TransactionType.IN.ordinal());
		selQuery.setParameter("cancelflag", false);
		selQuery.setParameterList("schemeOwnCodeList", schemeOwnCodeList);
		// aliasToBean fills PdcSchemeDetailsViewModel through the select aliases, so each alias
		// (currentStatus, installmentCount, schemeOwnCode, maturityDate, duration) must match a
		// property of that class; the casts to int set the value types handed to those properties.
		selQuery.setResultTransformer(Transformers.aliasToBean(PdcSchemeDetailsViewModel.class));
		
		List<PdcSchemeDetailsViewModel> schemeDetailsList = selQuery.list();
	
		return schemeDetailsList;
	}

	/**
	 * Finds the location code of a cheque, identified by number, party bank and branch within the
	 * current tenant, and returns 0 when none exists. setMaxResults(1) keeps uniqueResult from
	 * failing when several rows match; with duplicates, the location of whichever row comes back
	 * first is used. The cast requires locationCode to come back as an Integer.
	 */
	@Override
	public int getChequeLocationCode(long chequeNo, int partyBankCode, int partyBankBranchCode) 
	{
		
		
		String queryString = "select locationCode as locationCode from SavingSchemePdc "
							+" where compCode=:compCode and tenantCode=:tenantCode "
							+" and chequeNo=:chequeNo "
							+" and partyBankCode=:partyBankCode and partyBankBranchCode=:partyBankBranchCode ";
		
		Query hbQry = scmDataRepository.createQuery(queryString);
		
		hbQry.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hbQry.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hbQry.setParameter("chequeNo", chequeNo);
		hbQry.setParameter("partyBankCode", partyBankCode);
		hbQry.setParameter("partyBankBranchCode", partyBankBranchCode);
		hbQry.setMaxResults(1);
		
		return ((hbQry.uniqueResult()==null)?0:(int)hbQry.uniqueResult());
	}

	/**
	 * Looks up the PDC rows returned by preDocOwnCode and, when any exist, rewrites them through
	 * updatePdcRecord for the cancel, delete or restore of that return document. When no rows are
	 * linked, nothing is written and false is returned.
	 */
	@Override
	@Transactional(value   		= "transactionManagerForSCM", 
    propagation 	= Propagation.REQUIRED, 
    rollbackFor 	= Exception.class)
	public boolean cancelOrDeleteOrRestorePdcReturnDocument(String docNo,LocalDate documentDate,
			long preDocOwnCode, long newDocOwnCode, OperationType operationType) 
	{
		List<SavingSchemePdc> pdcList = getPdcReturnEntry(preDocOwnCode);
		if(pdcList!=null && !pdcList.isEmpty())	
		{
			//Update Pdc Return Entry
			return updatePdcRecord(docNo,documentDate,preDocOwnCode, newDocOwnCode, operationType);
		}
		
		return false;
	}
	/**
	 * Bulk-updates every PDC row linked to preDocOwnCode, stamping the new document's date, number
	 * and own code as its final document. returned becomes true only for RESTORE and false for
	 * every other operation type, so a cancelled or deleted return puts its cheques back into the
	 * not-returned state.
	 */
	@Transactional(value   		= "transactionManagerForSCM", 
    propagation 	= Propagation.REQUIRED, 
    rollbackFor 	= Exception.class)
	private boolean updatePdcRecord(String docNo, LocalDate documentDate,long preDocOwnCode, 
			long newDocOwnCode, OperationType operationType) 
	{
		boolean returned = false;
		String forDelete = "";
		
		if(operationType == OperationType.RESTORE)
			returned = true;
		// DELETE also clears the link by setting pdcRefDocOwnCode to 0, so later lookups by the
		// old document find nothing. Example: DELETE yields
		// "...,finalDocOwnCode=:finalDocOwnCode,pdcRefDocOwnCode=0 ,returned=:returned" with
		// returned bound to false.
		if(operationType == OperationType.DELETE)
			forDelete = ",pdcRefDocOwnCode=0";
		
		StringBuilder queryString = new StringBuilder(400);
			
		queryString.append(" update SavingSchemePdc set finalDocDate=:finalDocDate,finalDocNo=:finalDocNo,finalDocOwnCode=:finalDocOwnCode")
		.append(forDelete).append(" ,returned=:returned ")
		.append(" where compCode=:compCode and tenantCode=:tenantCode and pdcRefDocOwnCode=:pdcRefDocOwnCode ");
		
		Query updateQry = scmDataRepository.createQuery(queryString.toString());
		updateQry.setParameter("finalDocDate", documentDate);
		updateQry.setParameter("finalDocNo", docNo);
		updateQry.setParameter("returned", returned);
		updateQry.setParameter("finalDocOwnCode",newDocOwnCode);
		updateQry.setParameter("pdcRefDocOwnCode", preDocOwnCode);
		updateQry.setParameter("compCode",   scmDataRepository.getTenantIdentity().getCompCode());
		updateQry.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		
		
		try
		{
			updateQry.executeUpdate();
			return true;
		}
		catch(Exception e)
		{
			throw new AcmeException("Error While Updating Pdc Return Entry : "+e.getMessage());
		}
	}
	
	/**
	 * Splits the models: flagged ones are cancelled in the database, and unflagged ones are
	 * returned to the caller unchanged. The update touches only rows that are not generated, not
	 * returned, not cancelflagged and not already cancelled, and it stamps the tenant identity's
	 * log code. Listed rows that fail any of these conditions keep their state, and no error is
	 * raised. With no flagged model, the method returns before building a query.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class,
					readOnly = false)
	public List<PdcSchemeDetailsViewModel> cancelPdcEntries(List<PdcSchemeDetailsViewModel> pdcSchemeDetailsViewModels)
	{
		List<Long> ownCodeList = new ArrayList<Long>();
		List<PdcSchemeDetailsViewModel> updatedPdcList = new ArrayList<PdcSchemeDetailsViewModel>();
		for(PdcSchemeDetailsViewModel pdcViewModel : pdcSchemeDetailsViewModels)
		{
			if(pdcViewModel.getCancelFlag())
			{
				ownCodeList.add(pdcViewModel.getPdcOwnCode().longValue());
			}
			else
			{
				updatedPdcList.add(pdcViewModel);
			}			
		}
		
		if(ownCodeList.isEmpty())
			return updatedPdcList;
		
		StringBuilder queryString = new StringBuilder(400);
		queryString.append(" update SavingSchemePdc set cancelled=:upCancelled,logCode=:logCode where compCode=:compCode and tenantCode=:tenantCode ")
		.append(" and generated=:generated and returned=:returned and cancelflag=:cancelflag and cancelled=:cancelled and ownCode in (:ownCodeList)");
		
		Query updateQry = scmDataRepository.createQuery(queryString.toString());
		updateQry.setParameter("upCancelled", true);
		updateQry.setParameter("compCode",   scmDataRepository.getTenantIdentity().getCompCode());
		updateQry.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		updateQry.setParameter("generated", false);
		updateQry.setParameter("returned", false);
		updateQry.setParameter("cancelflag", false);
		updateQry.setParameter("cancelled", false);
		updateQry.setParameter("logCode", scmDataRepository.getTenantIdentity().getLogCode());
		updateQry.setParameterList("ownCodeList", ownCodeList);
		
		try
		{
			updateQry.executeUpdate();
			return updatedPdcList;
		}
		catch(Exception e)
		{
			throw new AcmeException("Error While Updating SavingSchemePdc entries "+e.getMessage());
		}
		
	}
	
	/**
	 * Reverses cancelPdcEntries for the given own codes: only rows currently cancelled, and still
	 * not generated, returned or cancelflagged, get cancelled = false and the current log code.
	 * True is returned even when no row qualified.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class,
					readOnly = false)
	public boolean restoreCancelledPdcEntries(List<Long> ownCodeList)
	{
		
		StringBuilder queryString = new StringBuilder(350);
		queryString.append(" update SavingSchemePdc set cancelled=:upCancelled,logCode=:logCode where compCode=:compCode and tenantCode=:tenantCode ")
		.append(" and generated=:generated and returned=:returned and cancelflag=:cancelflag and cancelled=:cancelled and ownCode in (:ownCodeList)");
		
		Query updateQry = scmDataRepository.createQuery(queryString.toString());
		updateQry.setParameter("upCancelled", false);
		updateQry.setParameter("compCode",   scmDataRepository.getTenantIdentity().getCompCode());
		updateQry.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		updateQry.setParameter("generated", false);
		updateQry.setParameter("returned", false);
		updateQry.setParameter("cancelflag", false);
		updateQry.setParameter("cancelled", true);
		updateQry.setParameter("logCode", scmDataRepository.getTenantIdentity().getLogCode());
		updateQry.setParameterList("ownCodeList", ownCodeList);
		
		try
		{
			updateQry.executeUpdate();
			return true;
		}
		catch(Exception e)
		{
			throw new AcmeException("Error While Updating SavingSchemePdc entries "+e.getMessage());
		}
	}
	
	/**
	 * Counts the listed PDC rows in the current tenant whose finalDocNo is 'InProcess' or differs
	 * from a single space, that is, rows marked in process or carrying some document number. A
	 * result of 0 means no listed row holds such a value.
	 */
	@Override
	public long getInstallmentGenerationStatus(Set<Long> ownCodeList)
	{
		long count = 0;
	
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemePdc.class);
		
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.in("ownCode", ownCodeList))
				
				.add(Restrictions.disjunction()
						.add(Restrictions.eq("finalDocNo","InProcess"))
						.add(Restrictions.ne("finalDocNo", " "))
						
				).setProjection(Projections.count("ownCode"));
	
		// The count projection returns a Long, which is unboxed here; it is 0 rather than null
		// when nothing matches.
		count = (long) criteria.uniqueResult();
		
		return count;
	}
}

/*
 * Persists subcontractor and retailer issue/receipt headers, their detail rows, and the reference
 * rows that link a receipt to the issues it adjusts. All of it goes through the injected
 * SCMDataRepository, which also supplies the company, tenant and firm financial-year codes used to
 * scope the statements. Headers are saved first, and the detail-saving methods then copy the
 * header's own code, document date and company/tenant codes into each detail, so a header must be
 * saved before its details. Deletes run as HQL bulk statements that remove detail rows before
 * header rows. Hibernate failures are rethrown as AcmeException with the cause text appended to
 * the message.
 */
package com.acme.scm.data.repository;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.IssueReceiptReferencesEntity;
import com.acme.common.core.scm.SubcontractorIssueReceiptEntity;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.IssueReceiptReferences;
import com.acme.scm.core.persistence.IssueReceiptReferencesId;
import com.acme.scm.core.persistence.RetailorIssueReceipt;
import com.acme.scm.core.persistence.RetailorIssueReceiptSub;
import com.acme.scm.core.persistence.RetailorIssueReceiptSubId;
import com.acme.scm.core.persistence.SubContractorIssueReceiptSub;
import com.acme.scm.core.persistence.SubContractorIssueReceiptSubId;
import com.acme.scm.core.persistence.SubcontractorIssueReceipt;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class SCMSubContractorRepositoryImpl implements SCMSubContractorRepository{

	/**
	 * Single collaborator: it saves, updates and builds HQL queries, and it exposes the tenant
	 * identity (company, tenant, firm financial year) used to fill keys and query parameters.
	 */
	private SCMDataRepository scmDataRepository;
	
	@Autowired
	public SCMSubContractorRepositoryImpl(SCMDataRepository scmDataRepository) {
		this.scmDataRepository = scmDataRepository;
	}
	
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public SubcontractorIssueReceipt saveSubcontractorEntry(SubcontractorIssueReceipt subcontractorIssueReceipt) {
		// The financial year is always overwritten with the firm's current one, so any value the
		// caller set is ignored.
		subcontractorIssueReceipt.setFinYearCode(scmDataRepository.getTenantIdentity().getFirmFinYearId());
		try {
			SubcontractorIssueReceipt subIssueReceipt= scmDataRepository.save(subcontractorIssueReceipt);
			return subIssueReceipt;

		} catch (HibernateException ex) {
			// The HibernateException is not chained; only the text of an SQLException built from
			// its cause is appended to the message. Because rollbackFor covers Exception, this
			// rethrow rolls the transaction back.
			throw new AcmeException("Cannot save SubcontractorIssueReceipt Details"+ new SQLException(ex.getCause()));

		}

	}

	@Override
	public void removeSubContractorSub(long ownCode) {
		StringBuilder queryString = new StringBuilder().append("delete from SubContractorIssueReceiptSub as a where a.id.issueRecOwnCode=:ownCode")
				.append(" and a.id.finYearCode =:finYearCode");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("ownCode", ownCode);
		hqlQuery.setParameter("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId());
		try {
			hqlQuery.executeUpdate();
		} catch (HibernateException ex) {
			throw new AcmeException("Can Not delete  :-" + new SQLException(ex.getCause()));
		}

	}
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public SubcontractorIssueReceipt updateSubcontractorEntry(SubcontractorIssueReceipt subcontractorIssueReceipt) {
		try {
			
			// Unlike saveSubcontractorEntry, this does not reset the financial year, and it leaves
			// the header's detail rows untouched.
			SubcontractorIssueReceipt newSubcontractorIssueReceipt = scmDataRepository.update(subcontractorIssueReceipt);
			
			return newSubcontractorIssueReceipt;
		} catch (HibernateException ex) {
			throw new AcmeException("Orderitem Details  Can Not be Changed" + new SQLException(ex.getCause()));
		}
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public void deleteSubContractorEntry(List<Long> ownCodeString) {
		// The two statements run in list order, detail rows first and then headers, so no detail
		// is left referring to a header that has already been removed. Both take the same
		// parameters: the id list plus company, tenant and financial year from the tenant
		// identity.
		List<StringBuilder> stringBuilder = new ArrayList<>();

		StringBuilder deleteSub = new StringBuilder()
				.append("delete from SubContractorIssueReceiptSub  where  compCode =:compCode and tenantCode=:tenantCode and id.issueRecOwnCode in(:ownCodeString) ")
				.append(" and id.finYearCode =:finYearCode");
		StringBuilder deleteMain = new StringBuilder()
				.append("delete from SubcontractorIssueReceipt  where  compCode =:compCode and tenantCode=:tenantCode and ownCode in (:ownCodeString)")
				.append(" and finYearCode =:finYearCode");

		stringBuilder.add(deleteSub);
		stringBuilder.add(deleteMain);
		for (StringBuilder stringBuilder2 : stringBuilder) {
			Query hqlQuery = scmDataRepository.createQuery(stringBuilder2.toString());
			hqlQuery.setParameterList("ownCodeString", ownCodeString);
			scmDataRepository.getTenantIdentity().getCompCode();
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			try {
				// An empty id list skips both deletes, so neither statement reaches the database.
				if(!ownCodeString.isEmpty())
				hqlQuery.executeUpdate();

			} catch (HibernateException ex) {
				throw new AcmeException("Can not Delete Stones:" + new SQLException(ex.getCause()));
			}

		}
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public RetailorIssueReceipt saveRetailorEntry(RetailorIssueReceipt retailorIssueReceipt) {
		// As with subcontractor headers, the financial year is forced to the firm's current one.
		retailorIssueReceipt.setFinYearCode(scmDataRepository.getTenantIdentity().getFirmFinYearId());
		try {
			RetailorIssueReceipt retailorIssueReceipt1 = scmDataRepository.save(retailorIssueReceipt);
			return retailorIssueReceipt1;
		} catch (HibernateException ex) {
			throw new AcmeException("Cannot save RetailorIssueReceipt Details"+ new SQLException(ex.getCause()));

		}
	}

	/**
	 * Links each detail to its header: the key takes the header's own code, financial year and
	 * document date, and the company and tenant codes are copied as well. The header should
	 * already be saved (for example, the instance returned by saveRetailorEntry) so that its own
	 * code is filled. A null set does nothing.
	 */
	@Override
	public void saveRetailorSubDetails(Set<RetailorIssueReceiptSub> retailorDetails,
			RetailorIssueReceipt retailorIssueReceipt1) {
		if (retailorDetails != null) {

			retailorDetails.stream().forEach(a -> {
				RetailorIssueReceiptSubId id = a.getId();
				id.setRetailorOwnCode(retailorIssueReceipt1.getOwnCode());
				id.setFinYearCode(retailorIssueReceipt1.getFinYearCode());
				id.setDocumentDate(retailorIssueReceipt1.getDocumentDate());
				a.setId(id);
				a.setCompCode(retailorIssueReceipt1.getCompCode());
				a.setTenantCode(retailorIssueReceipt1.getTenantCode());
				try {
					// Rows with an empty attribute value are skipped rather than saved. A
					// Hibernate failure on any row propagates out of forEach and stops the
					// remaining rows.
					if(!a.getAttributeValue().isEmpty())
					scmDataRepository.save(a);
				} catch (HibernateException ex) {
					throw new AcmeException("RetailorIssueReceipt Details  Can Not Save"+ new SQLException(ex.getCause()));
				}
			});
		}

	}
	@Override
	public void removeRetailorSub(long ownCode) {
		// Works like removeSubContractorSub, but for retailer detail rows, matched by
		// retailorOwnCode and the current financial year.
		StringBuilder queryString = new StringBuilder().append("delete from RetailorIssueReceiptSub as a where a.id.retailorOwnCode=:ownCode")
				.append(" and a.id.finYearCode =:finYearCode");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("ownCode", ownCode);
		hqlQuery.setParameter("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId());
		try {
			hqlQuery.executeUpdate();
		} catch (HibernateException ex) {
			throw new AcmeException("Can Not delete  :-" + new SQLException(ex.getCause()));
		}

	}
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public RetailorIssueReceipt updateRetailorEntry(RetailorIssueReceipt retailorIssueReceipt) {

		retailorIssueReceipt.setFinYearCode(scmDataRepository.getTenantIdentity().getFirmFinYearId());
		try {
			RetailorIssueReceipt newRetailorIssueReceipt = scmDataRepository.update(retailorIssueReceipt);
			// After the header update, all of its detail rows for the current financial year are
			// deleted. To keep details, the caller must save them again, for example with
			// saveRetailorSubDetails in the same transaction.
			removeRetailorSub(newRetailorIssueReceipt.getOwnCode());
			return newRetailorIssueReceipt;
		} catch (HibernateException ex) {
			throw new AcmeException("RetailorIssueReceipt Details  Can Not be Changed" + new SQLException(ex.getCause()));
		}

	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public void deleteRetailorEntry(List<Long> ownCodeString) {
		List<StringBuilder> stringBuilder = new ArrayList<>();

		// Mirrors deleteSubContractorEntry for the retailer tables: details are deleted before
		// headers, and nothing runs for an empty list.
		StringBuilder deleteSub = new StringBuilder()
				.append("delete from RetailorIssueReceiptSub  where  compCode =:compCode and tenantCode=:tenantCode and id.retailorOwnCode in(:ownCodeString) ")
				.append(" and id.finYearCode =:finYearCode");
		StringBuilder deleteMain = new StringBuilder()
				.append("delete from RetailorIssueReceipt  where  compCode =:compCode and tenantCode=:tenantCode and ownCode in (:ownCodeString)")
				.append(" and finYearCode =:finYearCode");

		stringBuilder.add(deleteSub);
		stringBuilder.add(deleteMain);
		for (StringBuilder stringBuilder2 : stringBuilder) {
			Query hqlQuery = scmDataRepository.createQuery(stringBuilder2.toString());
			hqlQuery.setParameterList("ownCodeString", ownCodeString);
			scmDataRepository.getTenantIdentity().getCompCode();
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			try {
				if(!ownCodeString.isEmpty())
				hqlQuery.executeUpdate();

			} catch (HibernateException ex) {
				throw new AcmeException("Can not Delete Stones:" + new SQLException(ex.getCause()));
			}

		}
	}

	@Override
	public void saveSubcontractorSubEntry(Set<SubContractorIssueReceiptSub> subList,
			SubcontractorIssueReceipt subIssueReceipt) {
		if (subList != null) {

			subList.stream().forEach(a -> {
				SubContractorIssueReceiptSubId id = a.getId();
				id.setIssueRecOwnCode(subIssueReceipt.getOwnCode());
				// The financial year comes from the tenant identity, not from the header as in
				// saveRetailorSubDetails.
				id.setFinYearCode(scmDataRepository.getTenantIdentity().getFirmFinYearId());
				id.setFinYearCode(scmDataRepository.getTenantIdentity().getFirmFinYearId());
				id.setDocumentDate(subIssueReceipt.getDocumentDate());

				a.setId(id);
				a.setCompCode(subIssueReceipt.getCompCode());
				a.setTenantCode(subIssueReceipt.getTenantCode());
				try {
					// Details with an empty attribute value are not saved.
					if(!a.getAttributeValue().isEmpty())
					scmDataRepository.save(a);
				} catch (HibernateException ex) {
					throw new AcmeException("SubContractorIssueReceiptSub Details  Can Not Save"+ new SQLException(ex.getCause()));
				}
			});
		}
	}

	/**
	 * Removes every reference row for one receipt within the current company and tenant, across
	 * all financial years and months, since the statement has no financial-year filter.
	 */
	private void removeIssueRecRef(long recCode) {
		StringBuilder queryString = new StringBuilder()
				.append("delete from IssueReceiptReferences where id.recOwnCode=:recCode ")
				.append("and id.compCode=:compCode and id.tenantCode=:tenantCode ");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("recCode", recCode);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		try {
			hqlQuery.executeUpdate();
		} catch (HibernateException ex) {
			throw new AcmeException("Can Not Delete IssueReceiptReferences:-" + new SQLException(ex.getCause()));
		}
	}

	/**
	 * Inserts one reference row per entry of the adjusted-issue list; an empty list inserts
	 * nothing.
	 */
	private void addIssRecRef(SubcontractorIssueReceiptEntity subcontractorIssRecEntity, long recOwnCode) {
		for (IssueReceiptReferencesEntity issueReceiptEnt : subcontractorIssRecEntity
				.getAdjustedIssueRefList()) {
			saveIssueReceiptReferencesEntry(subcontractorIssRecEntity, issueReceiptEnt, recOwnCode);
		}
	}
	
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public void addIssueReceiptReferenceEntries(SubcontractorIssueReceiptEntity subcontractorIssRecEntity,
			long recOwnCode) {

		// A null entity does nothing.
		if (subcontractorIssRecEntity != null) {
			addIssRecRef(subcontractorIssRecEntity, recOwnCode);
		}
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public void updateIssueReceiptReferenceEntries(SubcontractorIssueReceiptEntity subcontractorIssRecEntity,
			long recOwnCode) {
		// Replace semantics: the receipt's old rows are deleted before the new set is inserted, so
		// repeating the call with the same list gives the same rows, not duplicates.
		if (subcontractorIssRecEntity != null) {
			removeIssueRecRef(recOwnCode);
			addIssRecRef(subcontractorIssRecEntity, recOwnCode);
		}

	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public void deleteIssueReceiptReferenceEntries(SubcontractorIssueReceiptEntity subcontractorIssRecEntity,
			long recOwnCode) {
		// The entity is only null-checked and its contents are not used; the delete goes by
		// recOwnCode alone.
		if (subcontractorIssRecEntity != null) {
			removeIssueRecRef(recOwnCode);
		}
	}

	@Override
	public void deleteIssueReceiptReference(long recOwnCode) {
		// Runs the same delete with no null guard and no @Transactional of its own.
		removeIssueRecRef(recOwnCode);
	}

	@Override
	public void updateIssueReceiptReference(long recOwnCode, OperationType action, boolean cancelFlag) {
		StringBuilder queryString = new StringBuilder();
		// RESTORE and CANCEL build the same statement, and the value written comes only from
		// cancelFlag.
		if (action == OperationType.RESTORE) {
			queryString = new StringBuilder().append("update IssueReceiptReferences set cancelFlag =:cancelFlag")
					.append(" where id.compCode =:compCode and id.tenantCode =:tenantCode")
					.append(" and id.recOwnCode =:recOwnCode ");
		} else if (action == OperationType.CANCEL) {
			queryString = new StringBuilder().append("update  IssueReceiptReferences set cancelFlag =:cancelFlag")
					.append(" where id.compCode =:compCode and id.tenantCode =:tenantCode")
					.append(" and id.recOwnCode =:recOwnCode ");
		}

		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("recOwnCode", recOwnCode);
		hqlQuery.setParameter("cancelFlag", cancelFlag);
		// Unlike the other methods, this catches any Exception and passes it on as the cause.
		try {
			hqlQuery.executeUpdate();
		} catch (Exception e) {
			throw new AcmeException("Cannot Update IssueReceiptReferences", e);
		}
	}

	

	private void saveIssueReceiptReferencesEntry(SubcontractorIssueReceiptEntity subcontractorIssRecEntity,
			IssueReceiptReferencesEntity issRecRefEnt, long recOwnCode) {

		// Builds a new reference row whose composite key is company, tenant, current financial
		// year, month, receipt own code and issue own code, with quantities copied from the
		// reference entity.
		IssueReceiptReferences issRecRef = new IssueReceiptReferences();
		IssueReceiptReferencesId id = new IssueReceiptReferencesId();

		id.setCompCode(subcontractorIssRecEntity.getCompCode());
		id.setTenantCode(subcontractorIssRecEntity.getTenantCode());
		id.setFinYearCode(scmDataRepository.getTenantIdentity().getFirmFinYearId());
		// Month is the 1–12 number of the document date's month; for example, a document dated in
		// March gives 3.
		id.setMonth(subcontractorIssRecEntity.getDocumentDate().getMonth().getValue());
		id.setRecOwnCode(recOwnCode);
		id.setIssueOwnCode(issRecRefEnt.getIssueOwnCode());
		issRecRef.setId(id);
		issRecRef.setQtyInUnitFine(issRecRefEnt.getQtyInUnitFine());
		issRecRef.setQtyInUnitNet(issRecRefEnt.getQtyInUnitNet());
		// New references always start uncancelled; updateIssueReceiptReference can change the flag
		// later.
		issRecRef.setCancelFlag(false);
		try {
			scmDataRepository.save(issRecRef);

		} catch (HibernateException ex) {
			throw new AcmeException("IssueReceiptReferences Can Not Save" + new SQLException(ex.getCause()));
		}
	}

}

/*
 * Reads and writes passbook printing data for a saving scheme, always scoped to the tenant and
 * company from the repository's tenant identity. The read methods take a scheme main own code or,
 * when it is 0, resolve one from the document own code through getSchemeOwnCode. Printing stores
 * one line number per ledger entry: updateLineNoAgainstSchemeLedgerOwnCode deletes old print rows
 * and saves new ones numbered from 1, the reprint method zeroes unselected entries, and
 * getLastInstallementDetails reads back the highest printed line.
 */
package com.acme.scm.service.passBookPrintDataService;

import com.acme.common.data.model.AcmeException;
import com.acme.common.data.model.PassBookPrintModel;
import com.acme.scm.core.persistence.PassbookPintingDetails;
import com.acme.scm.data.repository.SCMDataRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-level settings cover every public method; internal calls such as deletePreviousRecords
 * run inside the caller's transaction, not through their own annotation.
 */
@Service
@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false)
public class PassBookPrintDataServiceImpl implements PassBookPrintDataService {

	@Autowired
	private SCMDataRepository scmDataRepository;

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false)
	public List<PassBookPrintModel> getPassBookPrintInstallements(Long schemeOwnCode, Long docOwnCode) {

		// A scheme own code of 0 means the caller only has the document own code, so the scheme
		// main own code is looked up first.
		if (schemeOwnCode == 0) {
			schemeOwnCode = getSchemeOwnCode(docOwnCode);
		}

		// One row per non-cancelled ledger entry, ordered by date then receipt number. Months 1 to
		// 11 get a name and any other value, 12 included, becomes December. Entries without a
		// print row get lineNo 0 through coalesce, and status is Installment when returned is 0,
		// otherwise Returned.
		String hqlQuery = " select sl.documentOwnCode As documentOwnCode, concat(sl.voucherSeries,'-',sl.voucherNo) As receiptNo,"
				+ "sl.documentDate As rDate,"
				+ "sl.installmentAmount As installmentAmount ,"
				+ " (case when sl.month=1 then 'January '"
				+ " else (case when sl.month=2 then 'February'"
				+ " else (case when sl.month=3 then 'March  '"
				+ " else (case when sl.month=4 then 'April '"
				+ " else (case when sl.month=5 then 'May'"
				+ " else (case when sl.month=6 then 'June'"
				+ " else (case when sl.month=7 then 'July '"
				+ " else (case when sl.month=8 then 'August'"
				+ " else (case when sl.month=9 then 'September  '"
				+ " else (case when sl.month=10 then 'October'"
				+ " else (case when sl.month=11 then 'November '"
				+ " else  'December'"
				+ " end) end) end) end) end)  end) end) end) end) end) end) As installmentMonth,"
				+ "sl.installmentNo As installementNo,"
				+ "sl.year As installementYear,"
				+ "sc.noOfInstallments As noOfInstallment,"
				+ "sl.lateDays As lateDays,"
				+ "sl.metalBooked As bookedMetal,   sl.purity As purity,"
				+ "sl.rate As rate,"
				+ "sl.ownCode As schemelOwnCode,"
				+ "coalesce(pd.lineNo,0) As lineNo,"
				+ "sc.id.masterCode As masterCode,   "
				+ "case when sl.returned = 0 then 'Installment' else 'Returned' end As status, "
				+ "em.name as salesman "
				+ "from SavingSchemeMain sm   join SavingScheme sc on sm.schemeCode = sc.id.masterCode and sm.tenantCode=sc.id.tenantCode"
				+ "  and sm.compCode= sc.id.compCode "
				+ "left join SavingSchemeLedger sl on sm.ownCode=sl.savingSchemeMainOwnCode   and sm.tenantCode=sl.tenantCode and sm.compCode=sl.compCode "
				+ "left join PassbookPintingDetails pd on sl.ownCode=pd.schemeOwnCode   and sl.tenantCode=pd.tenantCode and sl.compCode=pd.compCode   LEFT JOIN EmployeeMaster em ON sl.salesMan = em.id.masterCode AND sl.tenantCode=em.id.tenantCode AND sl.compCode = em.id.compCode where sm.ownCode=:schemeOwnCode and sm.tenantCode=:tenantCode  "
				+ "and sm.compCode =:compCode and sl.cancelflag=0 "
				+ "order by rDate,receiptNo  ";
		
		Query sqlQuery = scmDataRepository.createQuery(hqlQuery);
		sqlQuery.setParameter("schemeOwnCode", schemeOwnCode);
		sqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		sqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		// aliasToBean fills PassBookPrintModel through properties named like the select aliases,
		// so each alias must match a property.
		sqlQuery.setResultTransformer(Transformers.aliasToBean(PassBookPrintModel.class));

		List<PassBookPrintModel> passBookPrintModel = null;
		// If the query throws, the stack trace is printed and null is returned rather than an
		// empty list.
		try {
			passBookPrintModel = (List<PassBookPrintModel>) sqlQuery.list();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return passBookPrintModel;
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false)
	public void updateLineNoAgainstSchemeLedgerOwnCode(List<PassBookPrintModel> passBookPrintModelList) {

		// Each model's schemelOwnCode, which the installment query fills from the ledger entry's
		// own code, becomes one print row; the distinct codes drive the delete so old rows for
		// those entries go before the new numbering is saved.
		List<PassbookPintingDetails> passbookPintingDetails = getPassBookPrintEntity(passBookPrintModelList);

		List<Long> schemeOwnCodelist = passbookPintingDetails.stream().map(p -> p.getSchemeOwnCode()).distinct()
				.collect(Collectors.toList());

		deletePreviousRecords(schemeOwnCodelist);

		for (PassbookPintingDetails passBookPrintDetail : passbookPintingDetails) {
			scmDataRepository.flush();
			scmDataRepository.saveOrUpdate(passBookPrintDetail);
		}
	}

	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false)
	public List<PassbookPintingDetails> getPassBookPrintEntity(List<PassBookPrintModel> passBookPrintModelList) {

		List<PassbookPintingDetails> passBookPrintDetails = new ArrayList<PassbookPintingDetails>();
		int lineNo = 1;
		for (PassBookPrintModel passBookPrintModel : passBookPrintModelList) {
			PassbookPintingDetails passBookPrintDetail = new PassbookPintingDetails();
			passBookPrintDetail.setSchemeOwnCode(passBookPrintModel.getSchemelOwnCode());
			passBookPrintDetail.setLineNo(lineNo);
			passBookPrintDetail.setTenantCode((scmDataRepository.getTenantIdentity().getTenantCode()));
			passBookPrintDetail.setCompCode((scmDataRepository.getTenantIdentity().getCompCode()));
			passBookPrintDetails.add(passBookPrintDetail);
			lineNo = lineNo + 1;
		}

		return passBookPrintDetails;
	}

	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false)
	public int deletePreviousRecords(List<Long> schemeOwnCodeList) {

		StringBuilder sb = new StringBuilder(350);
		// The flush sends pending session changes to the database before the bulk delete, which
		// runs against the table without going through the session.
		scmDataRepository.flush();
		sb.append(" delete from PassbookPintingDetails where schemeOwnCode IN (:schemeOwnCodeList) and tenantCode=:tenantCode and compCode=:compCode ");
		Query hql = null;
		try {
			hql = scmDataRepository.createQuery(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		hql.setParameterList("schemeOwnCodeList", schemeOwnCodeList);
		hql.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hql.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		int i = 0;
		try {
			// A failed delete is wrapped in AcmeException, which is unchecked since no throws
			// clause is declared, so it leaves the caller's transaction and Spring rolls it back.
			i = hql.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			throw new AcmeException("Can Not Delete PassbookPintingDetails", e);
		}
		return i;
	}

	@SuppressWarnings("unchecked")
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false)
	public Map<String, Object> getPassBookPrintHeaderDetails(Long schemeOwnCode, Long docOwnCode) {

		Map<String, Object> headers = new HashMap<>();

		if (schemeOwnCode == 0) {
			schemeOwnCode = getSchemeOwnCode(docOwnCode);
		}

		// The ledger join gives one row per ledger entry, so setMaxResults(1) keeps one; with no
		// order by, installementAmount comes from whichever entry the database returns first. A
		// scheme with no ledger entries or no matching customer yields no row.
		String hqlQuery = " select concat(sm.voucherSeries,'-',sm.voucherNo) As orderNo,"
				+ "sm.maturityDate As maturityDate,"
				+ "sc.name As schemeName, sc.duration As schemeDuration,"
				+ "cs.name As customerName,"
				+ "cs.address1 As address1,"
				+ "cs.address2 As address2,"
				+ "cs.city As city,"
				+ "  cs.phoneNo As phoneNo,"
				+ "cs.mobileNo As mobileNo,"
				+ "cs.emailId As emailId,"
				+ "sl.installmentAmount As installementAmount,"
				+ "sm.documentDate As orderDate "
				+ "from  SavingSchemeMain sm   join SavingSchemeLedger sl on sm.compCode=sl.compCode "
				+ "and sm.tenantCode=sl.tenantCode and sm.ownCode=sl.savingSchemeMainOwnCode  "
				+ "join SavingScheme sc on sm.schemeCode = sc.id.masterCode and sm.tenantCode=sc.id.tenantCode"
				+ "  and sm.compCode= sc.id.compCode "
				+ "join Customer cs on sm.compCode = cs.id.compCode and sm.tenantCode=cs.id.tenantCode   "
				+ "and sm.personCode =cs.id.masterCode  "
				+ "where sm.ownCode=:schemeOwnCode and sm.tenantCode=:tenantCode  and sm.compCode =:compCode ";

		Query sqlQuery = scmDataRepository.createQuery(hqlQuery);
		sqlQuery.setParameter("schemeOwnCode", schemeOwnCode);
		sqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		sqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		sqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		sqlQuery.setMaxResults(1);
		try {
			// With no matching row uniqueResult returns null; if the query throws, the empty map
			// created above is returned instead.
			headers = (Map<String, Object>) sqlQuery.uniqueResult();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return headers;

	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false)
	public boolean updateLineNoAgainstSchmeLederOwnCodeForRePrint(List<Map<String, Object>> installementList) {

		int res = 0;
		List<Long> schemeLedgerOwnCodeList = new ArrayList<>();

		// Only entries the caller left unselected are collected; their print rows get lineNo 0,
		// the same value the installment query shows for entries never printed.
		schemeLedgerOwnCodeList = getOwnCodeList(installementList);

		// query for update lineNo
		if (schemeLedgerOwnCodeList != null && !schemeLedgerOwnCodeList.isEmpty()) {
			StringBuilder sqlQuery = new StringBuilder(250);
			sqlQuery.append(" Update PassbookPintingDetails pd set pd.lineNo=0 where pd.schemeOwnCode IN (:schemeLedgerOwnCodeList) and pd.tenantCode=:tenantCode and pd.compCode=:compCode ");
			Query hqlQuery = scmDataRepository.createQuery(sqlQuery.toString());
			hqlQuery.setParameterList("schemeLedgerOwnCodeList", schemeLedgerOwnCodeList);
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			res = hqlQuery.executeUpdate();

		}

		// True only when at least one print row was updated. Entries flagged selected true, false,
		// false, both unselected ones having print rows, update 2 rows and return true; an empty
		// selection returns false.
		if (res > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false)
	public List<Long> getOwnCodeList(List<Map<String, Object>> installementList) {

		List<Long> schemeLedgerOwnCodeList = new ArrayList<>();

		for (Map<String, Object> installement : installementList) {
			// Each map must hold a boolean under selected; it is cast and unboxed directly.
			boolean flag = (boolean) installement.get("selected");
			if (flag == false) {
				Long schemeLedgerOwnCode = 0l;
				// An unparseable schemelOwnCode is logged and still added, as 0.
				try {
					schemeLedgerOwnCode = Long.parseLong(installement.get("schemelOwnCode").toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				schemeLedgerOwnCodeList.add(schemeLedgerOwnCode);

			}
		}

		return schemeLedgerOwnCodeList;

	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false)
	public Map<String, Object> getLastInstallementDetails(Long schemeOwnCode, Long docOwnCode) {

		if (schemeOwnCode == 0) {
			schemeOwnCode = getSchemeOwnCode(docOwnCode);
		}

		Map<String, Object> lastInstallement = new HashMap<>();
		// The subquery finds the highest line number among the scheme's non-cancelled entries that
		// have print rows, and the outer query aggregates only that line. Being aggregate-only, it
		// returns one row even when nothing is printed, with both values coalesced to 0.
		String hqlQuery = " select coalesce(Max(pd.lineNo),0) As lastLineNo,coalesce(Max(sl.installmentAmount),0) As lastInstallement"
				+ " from SavingSchemeLedger sl"
				+ " join PassbookPintingDetails pd on sl.ownCode=pd.schemeOwnCode and sl.tenantCode=pd.tenantCode and sl.compCode=pd.compCode "
				+ " where sl.savingSchemeMainOwnCode=:schemeOwnCode and sl.tenantCode=:tenantCode and sl.compCode=:compCode and sl.cancelflag=0 "
				+ " and pd.lineNo=(select Max(pd2.lineNo) from SavingSchemeLedger sl2"
				+ " join PassbookPintingDetails pd2 on sl2.ownCode=pd2.schemeOwnCode and sl2.tenantCode=pd2.tenantCode and sl2.compCode=pd2.compCode"
				+ " where sl2.savingSchemeMainOwnCode=:schemeOwnCode and sl2.tenantCode=:tenantCode and sl2.compCode=:compCode and sl2.cancelflag=0) ";

		Query sqlQuery = scmDataRepository.createQuery(hqlQuery);
		sqlQuery.setParameter("schemeOwnCode", schemeOwnCode);
		sqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		sqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		sqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		sqlQuery.setMaxResults(1);
		lastInstallement = (Map<String, Object>) sqlQuery.uniqueResult();
		return lastInstallement;
	}

	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false)
	public Long getSchemeOwnCode(Long documentOwnCode) {
		Long schememainOwnCode = 0l;
		// Matches on documentOwnCode alone and takes the first row; with no match the result is
		// null, which callers then bind as the scheme parameter.
		String hqlQuery = " select ownCode from SavingSchemeMain where documentOwnCode =:documentOwnCode";
		Query sqlQuery = scmDataRepository.createQuery(hqlQuery);
		sqlQuery.setParameter("documentOwnCode", documentOwnCode);
		sqlQuery.setMaxResults(1);
		schememainOwnCode = (Long) sqlQuery.uniqueResult();
		return schememainOwnCode;

	}
}

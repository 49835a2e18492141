/*
 * Totals subcontractor charges from uncancelled transaction-type 1 issue/receipt rows for the
 * current company and tenant, then marks those rows as paid, or resets them to unpaid.
 * getSubContractorWithTotalChargesList reads the totals, and completeSubContractorTds fills
 * paidAmount on every matching row whose paidAmount is still 0. Once rows are marked, a read with
 * reportFlag false no longer returns them, because that read keeps only rows with paidAmount 0.
 * updatePaidAmountWithZero sets paidAmount back to 0 for one subcontractor and date range, so
 * those rows appear in the totals again.
 */
package com.acme.scm.service;

import com.acme.common.core.utility.DateUtility;
import com.acme.common.service.model.GoldsmithAccPostingProcessModel;
import com.acme.scm.data.repository.SCMDataRepository;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ScmGoldsmithAccPostingServiceImpl extends BaseTransactionServiceForSCM
		implements ScmGoldsmithAccPostingService {

	/**
	 * Builds each HQL query and supplies the tenant identity, plus the child location codes used
	 * for location filtering.
	 */
	private SCMDataRepository scmDataRepository;
	private DateUtility dateUtility;

	@Autowired
	public ScmGoldsmithAccPostingServiceImpl(SCMDataRepository scmDataRepository, DateUtility dateUtility) {
		this.scmDataRepository = scmDataRepository;
		this.dateUtility = dateUtility;
	}

	/**
	 * Returns one row per subcontractor and item account group. totalCharges adds labourCharges,
	 * wastageAmount and otherCharges over every row, while stoneAmt adds itemAmount only for rows
	 * with entryClubPosition 2.
	 */
	@Override
	public List<GoldsmithAccPostingProcessModel> getSubContractorWithTotalChargesList(boolean reportFlag,
			LocalDate fromDate, LocalDate toDate, Integer subContractorCode, List<String> listOfMessage, int locCode) {

		// Stays empty, not null, when no rows match, so callers can iterate the result without a
		// null check.
		List<GoldsmithAccPostingProcessModel> goldsmithWithChargesList = new ArrayList<>();
		List<Integer> locationList = new ArrayList<>();

		StringBuilder groupBy = new StringBuilder();
		StringBuilder whrStr = new StringBuilder();
		StringBuilder locStr = new StringBuilder();

		// A locCode of 0 or less leaves the list empty, so every location is included.
		if (locCode > 0)
			locationList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster", locCode, 0);

		// With reportFlag false, only rows not yet marked paid are counted; with it true, paid
		// rows are included as well.
		if (!reportFlag)
			whrStr.append(" And a.paidAmount=0");

		// The code is an int and is written into the query text as is; 0 or less means every
		// subcontractor.
		if (subContractorCode > 0) {
			groupBy.append(" And a.subContractorCode = ").append(subContractorCode);
		}
		if (!locationList.isEmpty())
			locStr.append(" And a.locationCode IN (:locationList) ");

		// The HAVING sum counts charges for entryClubPosition 1 rows and itemAmount for all other
		// rows. Example: one row at position 1 with charges 100+20+5 and one at position 2 with
		// itemAmount 0 gives a sum of 125, so the group is kept.
		StringBuilder queryString = new StringBuilder(1820)
				.append(
						"select  a.subContractorCode as subcontractorCode ,b.name AS subcontractorName ")
				.append(
						" ,SUM(a.labourCharges + a.wastageAmount + a.otherCharges) AS totalCharges, c.accGroupCode as accGroupCode ")
				.append(
						" ,sum(a.otherCharges) as otherCharges ,SUM(case when a.entryClubPosition=2 then a.itemAmount else 0 end) AS stoneAmt ")
				.append(
						" FROM SubcontractorIssueReceipt a JOIN SubcontractorMaster b ON a.compCode=b.id.compCode AND a.tenantCode=b.id.tenantCode AND a.subContractorCode=b.id.masterCode ")
				.append(
						" JOIN ItemMaster c ON a.compCode=c.id.compCode AND a.tenantCode=c.id.tenantCode AND a.itemCode=c.id.masterCode ")
				.append(
						" WHERE a.compCode =:compCode AND a.tenantCode =:tenantCode  and a.cancelFlag =:cancelFlag ")
				.append(whrStr).append(locStr)
				.append(" AND a.documentDate BETWEEN :fromDate AND :toDate AND a.transactionType=:trType ")
				.append(groupBy).append(
						" GROUP BY a.subContractorCode, c.accGroupCode having (SUM(case when a.entryClubPosition=1 then (a.labourCharges + a.wastageAmount + a.otherCharges) else a.itemAmount end) >0) ORDER BY a.subContractorCode, a.itemCode");

		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("trType", (byte) 1);
		hqlQuery.setParameter("cancelFlag", Boolean.FALSE);
		// The IN list is bound only when its clause was appended, because binding a name that is
		// absent from the query would fail.
		if (!locationList.isEmpty())
			hqlQuery.setParameterList("locationList", locationList);

		// Maps each row onto the model through the column aliases, so each alias must match a
		// property on the model.
		hqlQuery.setResultTransformer(Transformers.aliasToBean(GoldsmithAccPostingProcessModel.class));

		if (!(hqlQuery.list().isEmpty())) {
			goldsmithWithChargesList = hqlQuery.list();
		}

		return goldsmithWithChargesList;
	}

	/**
	 * Any exception, checked ones included, rolls back the update. A return of true means the
	 * update finished, and failures reach the caller as exceptions.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false, rollbackFor = {
			Exception.class })
	public boolean completeSubContractorTds(Map<String, Object> extraRequestParam, List<String> listOfMessage) {

		boolean result = false;
		int subContractorCode = 0;
		final StringBuilder locStr = new StringBuilder();

		// fromDate and toDate must both be present in the map; if either key is missing, calling
		// toString on it fails.
		LocalDate fromDate = dateUtility.getLocalDateFormattedString(extraRequestParam.get("fromDate").toString());
		LocalDate toDate = dateUtility.getLocalDateFormattedString(extraRequestParam.get("toDate").toString());

		List<Integer> locationList = new ArrayList<>();
		int locCode = 0;
		// The cast requires an Integer value under this key.
		if (extraRequestParam.containsKey("locationCode"))
			locCode = (int) extraRequestParam.get("locationCode");

		if (locCode > 0)
			locationList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster", locCode, 0);

		if (!locationList.isEmpty())
			locStr.append(" And a.locationCode IN (:locationList) ");

		if (extraRequestParam.containsKey("subContractorCode"))
			subContractorCode = (int) extraRequestParam.get("subContractorCode");

		StringBuilder whrStr = new StringBuilder(500);
		if (subContractorCode > 0) {
			whrStr.append(" And a.subContractorCode = ").append(subContractorCode);
		}

		// Sets paidAmount using the same per-row expression the read query's HAVING clause sums.
		// Example: a position 1 row with 100+20+5 gets 125, and a position 2 row with itemAmount
		// 300 gets 300. The paidAmount=0 condition leaves rows that are already paid unchanged.
		StringBuilder queryString = new StringBuilder(700)
				.append(" Update SubcontractorIssueReceipt a  Set a.paidAmount=(case when a.entryClubPosition=1 then (a.labourCharges+a.wastageAmount+a.otherCharges) else a.itemAmount end) ")
				.append(
						" WHERE a.compCode =:compCode AND a.tenantCode =:tenantCode  and a.cancelFlag =:cancelFlag And a.paidAmount=0 ")
				.append(" AND a.documentDate BETWEEN :fromDate AND :toDate AND a.transactionType=:trType ")
				.append(locStr).append(whrStr);

		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("trType", (byte) 1);
		hqlQuery.setParameter("cancelFlag", Boolean.FALSE);
		if (!locationList.isEmpty())
			hqlQuery.setParameterList("locationList", locationList);

		hqlQuery.executeUpdate();
		result = true;
		return result;
	}

	/**
	 * Resets one subcontractor's rows to unpaid in the date range, across all locations and
	 * whatever amount was paid.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false, rollbackFor = {
			Exception.class })
	public boolean updatePaidAmountWithZero(Map<String, Object> extraRequestParam) {

		boolean result = false;

		LocalDate fromDate = dateUtility.getLocalDateFormattedString(extraRequestParam.get("fromDate").toString());
		LocalDate toDate = dateUtility.getLocalDateFormattedString(extraRequestParam.get("toDate").toString());
		// The key is required here, unlike in completeSubContractorTds, and must hold an Integer.
		int subContractorCode = (int) extraRequestParam.get("subContractorCode");

		// Binds the subcontractor code as a parameter, so only that subcontractor's rows change.
		String queryString = " Update SubcontractorIssueReceipt a Set a.paidAmount=0"
				+ " WHERE a.compCode =:compCode AND a.tenantCode =:tenantCode  and a.cancelFlag =:cancelFlag "
				+ " AND a.documentDate BETWEEN :fromDate AND :toDate AND a.transactionType=:trType  And a.subContractorCode =:subContractorCode ";

		Query hqlQuery = scmDataRepository.createQuery(queryString);

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("trType", (byte) 1);
		hqlQuery.setParameter("cancelFlag", Boolean.FALSE);
		hqlQuery.setParameter("subContractorCode", subContractorCode);

		hqlQuery.executeUpdate();
		result = true;
		return result;
	}

}

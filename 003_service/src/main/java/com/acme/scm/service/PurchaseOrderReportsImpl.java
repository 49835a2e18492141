/*
 * Provides the purchase-order report service, with its repository supplied once through the
 * constructor. The private helper builds an HQL query that joins consolidated requisition lines to
 * their branch-wise lines and to a matching weight range, filtered by item, category and the
 * repository's tenant identity.
 */
package com.acme.scm.service;

import com.acme.scm.data.repository.SCMDataRepository;

import java.util.List;

import org.hibernate.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseOrderReportsImpl extends BaseTransactionServiceForSCM implements PurchaseOrderReports {

	private SCMDataRepository scmDataRepository;

	@Autowired
	public PurchaseOrderReportsImpl(final SCMDataRepository scmDataRepository) {
		this.scmDataRepository = scmDataRepository;
	}

	@Override
	public void generateItemShortageExcessReport(int itemCode, int categoryCode, List<String> listOfMessage) {
	}

	/**
	 * keyName joins a line's weight range with a dash; for example, 2 and 5 give "2-5". The
	 * WeightRange join requires the consolidated line's from and to weights and item to match a
	 * range recorded for the current company and tenant. Rows are ordered by purity, branch name,
	 * then weight range.
	 */
	private void generatItemExcessShortageReport(int itemCode, int categoryCode) {
		String queryString = "SELECT b.branchCode AS code,b.branchName AS name,a.purity , "
				+ "(b.orderQuantity)  AS pcs, "
				+ "CONCAT(a.fromWt,'-' , a.toWt) AS keyName "
				+ "FROM ConsolidatedRequisitionDetails a "
				+ "JOIN  BranchwiseRequisitionDetails b "
				+ "ON a.ownCode = b.requisionOwnCode "
				+ "JOIN WeightRange w ON w.id.compCode =:compCode AND w.id.tenantCode =:tenantCode AND  a.fromWt = w.wtFrom AND a.toWt = w.wtTo and a.itemCode = w.id.masterCode "
				+ "WHERE a.itemCode =:itemCode AND a.categoryCode =:categoryCode "
				+ "GROUP  BY  a.purity,b.branchCode,w.masterCode "
				+ "ORDER BY a.purity,b.branchName,a.fromWt,a.toWt";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", this.scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", this.scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("itemCode", itemCode);
		hqlQuery.setParameter("categoryCode", categoryCode);

		hqlQuery.list();
	}
}

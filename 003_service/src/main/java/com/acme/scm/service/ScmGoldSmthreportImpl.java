/*
 * Builds two goldsmith reports from SubcontractorIssueReceipt rows of the current company and
 * tenant whose cancelFlag is not 1. Each method reads its filters from a parameter map, parsing
 * codes as integers and dates through DateUtility. It adds item, subcontractor or batch conditions
 * to the HQL text only when they are given, and returns each row as a map keyed by the query's
 * aliases. One report lists movements in a date range, and the other totals balances before a
 * start date.
 */
package com.acme.scm.service;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.utility.DateUtility;
import com.acme.scm.data.repository.SCMDataRepository;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ScmGoldSmthreportImpl implements ScmGoldSmithreportService {

	private DateUtility dateUtility;

	private SCMDataRepository scmDataRepositery;

	@Autowired
	public ScmGoldSmthreportImpl(DateUtility dateUtility, SCMDataRepository scmDataRepositery) {
		this.dateUtility = dateUtility;
		this.scmDataRepositery = scmDataRepositery;
	}

	/**
	 * Lists movements of items whose itemSubTypeCode is 5 between fromDate and toDate inclusive,
	 * ordered by subcontractor code and then document date. A missing map key fails with a
	 * NullPointerException on toString, and a non-numeric code fails with a NumberFormatException.
	 */
	@Override
	@SuppressWarnings({ "unchecked", "deprecation" })
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public List<Map<String, Object>> getKaragirWiseCodeDetails(Map<String, Object> reqparams) {		
		int itemCode = Integer.parseInt(reqparams.get("itemCode").toString());
		int supplierCode = Integer.parseInt(reqparams.get("supplierCode").toString());
		LocalDate fromDate = dateUtility.getLocalDateFormattedString(reqparams.get("fromDate").toString());
		LocalDate toDate = dateUtility.getLocalDateFormattedString(reqparams.get("toDate").toString());

		String itemFilter = "";
		String supplierFilter = "";

		// A code of 0 or less leaves that filter out, so the report then covers every item or
		// every subcontractor.
		if (itemCode > 0) {
			itemFilter = " AND s.itemCode =" + itemCode;
		}
		if (supplierCode > 0) {
			supplierFilter = " AND s.subContractorCode =" + supplierCode;
		}

		TenantIdentity tenantIdentity = scmDataRepositery.getTenantIdentity();
		StringBuilder hqlquery = new StringBuilder(1500);

		// The code alias joins batch description, series and number, so description B1, series GS
		// and voucher 12 give B1(GS-12). Dates go into the text through LocalDate.toString as
		// yyyy-MM-dd, and the left join keeps movements that have no subcontractor master, with
		// entryCode null.
		hqlquery.append(
				" select s.documentDate As Date,s.qtyInUnitGross As QtyGross,s.qtyInUnitNet As QtyNet ,s.qtyInPacking As QtyPcs,  s.transactionType As trtype,s.batchCode As batchCode,s.balQtyInPacking As BalPcs,s.balQtyInUnitGross As BalGross, s.balQtyInUnitNet As BalNet,")
				.append("concat(sb.batchDescription,(concat(concat('(',s.voucherSeries),concat('-',concat(s.voucherNo,')'))))) As code,s.subContractorCode As subContCode,sm.name As entryCode ")
				.append(" from SubcontractorIssueReceipt s")
				.append(" JOIN ItemMaster i ON  s.compCode=i.id.compCode AND s.tenantCode=i.id.tenantCode AND  s.itemCode=i.id.masterCode AND i.itemSubTypeCode=5 ")
				.append(" JOIN SubContractorBatchStock sb ON s.compCode=sb.compCode AND s.tenantCode=sb.tenantCode  AND s.batchCode=sb.ownCode")
				.append(" LEFT JOIN SubcontractorMaster sm ON s.compCode=sm.id.compCode AND s.tenantCode=sm.id.tenantCode  AND s.subContractorCode=sm.id.masterCode")
				.append(" where s.compCode =:compCode AND s.tenantCode =:tenantCode  AND s.documentDate between '")
				.append(fromDate).append("' AND '").append(toDate).append("' ").append(itemFilter).append(supplierFilter)
				.append(" AND s.cancelFlag <> 1 order by s.subContractorCode,s.documentDate ");

		Query query = scmDataRepositery.createQuery(hqlquery.toString());
		query.setParameter("compCode", tenantIdentity.getCompCode());
		query.setParameter("tenantCode", tenantIdentity.getTenantCode());
		query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> result = query.list();
		
		return result;
	}

	/**
	 * Gives one row per batch, subcontractor code and name for movements dated strictly before
	 * fromDate. Each balance is the type 2 sum minus the type 1 sum, so type 2 gross rows of
	 * 10.000 and 5.000 and a type 1 row of 3.000 give 12.000. The inner join drops movements that
	 * have no subcontractor master.
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public List<Map<String, Object>> getGoldSmithOpeningbalnce(Map<String, Object> params,
			List<Long> batchcodeList) {
		String supplierFilter = "";
		String batchfilter ="";
		
		// For [7, 9] this builds "(7,9," and then trims it to (7,9). An empty list adds no batch
		// filter, and a null list throws on size().
		if(batchcodeList.size() > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append("(");
			for(Long i : batchcodeList) {
				sb.append(i + ",");
			}
			sb.deleteCharAt(sb.length() -1);
			sb.append(")");
			String bcodelist = sb.toString();
			batchfilter = " AND s.batchCode In " + bcodelist;
		}

		int supplierCode = Integer.parseInt(params.get("supplierCode").toString());
		LocalDate fromDate = dateUtility.getLocalDateFormattedString(params.get("fromDate").toString());

	    if (supplierCode > 0) {
			supplierFilter = " AND s.subContractorCode =" + supplierCode;
		}

		TenantIdentity tenantIdentity = scmDataRepositery.getTenantIdentity();
		StringBuilder hqlquery = new StringBuilder(1200);
 
		hqlquery.append("SELECT (SUM(CASE WHEN s.transactionType = 2 THEN s.qtyInUnitGross ELSE 0.000 END)) - ")
				.append("  (SUM(CASE WHEN s.transactionType = 1 THEN s.qtyInUnitGross ELSE 0.000 END)) AS openingBal, ")
				.append(" (SUM(CASE WHEN s.transactionType = 2 THEN s.qtyInPacking ELSE 0.000 END))- ")
				.append(" (SUM(CASE WHEN s.transactionType = 1 THEN s.qtyInPacking ELSE 0.000 END)) AS openBalPcs ")				
				.append(" ,s.subContractorCode As subContCode ,sm.name As entryCode,s.batchCode As balBatchCode ")			
				.append(" from SubcontractorIssueReceipt s ").append(" JOIN SubcontractorMaster sm "
						+ "ON s.compCode=sm.id.compCode AND s.tenantCode=sm.id.tenantCode  AND s.subContractorCode=sm.id.masterCode")
				.append(" where s.compCode =:compCode AND s.tenantCode =:tenantCode  and s.documentDate<:fromDate ")
				.append(batchfilter).append(supplierFilter).append(" AND s.cancelFlag <> 1 group by s.batchCode, s.subContractorCode, sm.name ");

		Query query1 = scmDataRepositery.createQuery(hqlquery.toString());
		query1.setParameter("compCode", tenantIdentity.getCompCode());
		query1.setParameter("tenantCode", tenantIdentity.getTenantCode());
		query1.setParameter("fromDate", fromDate);
		query1.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> result = query1.list();
		return result;
	}

}

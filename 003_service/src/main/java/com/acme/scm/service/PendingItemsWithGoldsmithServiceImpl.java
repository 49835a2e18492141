/*
 * Builds and runs one HQL report over SubcontractorIssueReceipt rows and returns each row as a map
 * keyed by its column alias. The request map supplies the report type, a date range, an item
 * group, a purpose and a subcontractor; any missing key keeps its default. Each value chooses a
 * text fragment, and the fragments are appended in a fixed order around joins to ItemMaster, to
 * child receipt rows and to SubcontractorMaster. Company, tenant and financial year always come
 * from TenantIdentity. When no rows match, the method returns null rather than an empty list.
 */
package com.acme.scm.service;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.service.tenant.TenantFirmsServiceImpl;
import com.acme.scm.data.repository.SCMDataRepository;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PendingItemsWithGoldsmithServiceImpl extends BaseTransactionServiceForSCM
		implements PendingItemsWithGoldsmithService {
	
	@Autowired
	private SCMDataRepository scmDataRepository;
	@Autowired
	private TenantIdentity tenantIdentity;
	@Autowired
	private DateUtility dateUtility;

	@Autowired
	private TenantFirmsServiceImpl tenantFirmsServiceImpl;
	@Override
	public List<Map<String, Object>> getPendingSamplesWithGoldsmith(Map<String, Object> extraRequestParams) {		

		// Both range ends default to today when the keys are absent, but they are bound only for
		// report types 2 and 3.
		LocalDate fromDate = dateUtility.getLocalDate();
		LocalDate toDate = dateUtility.getLocalDate();
		int reportType = 0;
		int itemClassificationGroupCode = 0;
		int subContractorCode = 0;
		int groupCode = 0;
		// Purpose defaults to 0 and is always bound, so a request without "purpose" filters on
		// purpose 0.
		byte purpose = 0;
		// Transaction Type
		String ReporttransationType = "";
		String subContractor = "";
		String purposeString = "";

		String qtyInPcsString = "";
		LocalDate todaysDate = dateUtility.getLocalDate();
		// Each value is parsed from its toString(), so a non-numeric value throws
		// NumberFormatException before any query is built.
		if (extraRequestParams.containsKey("reportType") && extraRequestParams.get("reportType") != null) {
			reportType = Integer.parseInt(extraRequestParams.get("reportType").toString());

		}
		if (extraRequestParams.containsKey("fromDate") && extraRequestParams.get("fromDate") != null) {
			fromDate = dateUtility.getLocalDateFormattedString(extraRequestParams.get("fromDate").toString());
		}
		if (extraRequestParams.containsKey("toDate") && extraRequestParams.get("toDate") != null) {
			toDate = dateUtility.getLocalDateFormattedString(extraRequestParams.get("toDate").toString());
		}
		String groupStr = "";
		// The group filter is added only for a positive code; for 0 or below, groupStr stays
		// empty, and that emptiness later decides whether the placeholder gets bound.
		if (extraRequestParams.containsKey("itemClassificationGroupCode")
				&& extraRequestParams.get("itemClassificationGroupCode") != null
				&& Integer.valueOf(extraRequestParams.get("itemClassificationGroupCode").toString()) > 0) {
			itemClassificationGroupCode = Integer
					.parseInt(extraRequestParams.get("itemClassificationGroupCode").toString());
			groupStr = " AND i.groupCode = :itemClassificationGroupCode ";
		}
		if (extraRequestParams.containsKey("purpose") && extraRequestParams.get("purpose") != null) {
			purpose = Byte.parseByte(extraRequestParams.get("purpose").toString());
		}
		if (extraRequestParams.containsKey("subContractorCode")
				&& extraRequestParams.get("subContractorCode") != null) {
			subContractorCode = Integer.parseInt(extraRequestParams.get("subContractorCode").toString());
		}

		// Types 2 and 3 report packing quantity within the date range, for transaction type 2 and
		// 1 respectively. Any other value, including the default 0, reports the remaining balance
		// of type-2 rows dated up to today that still have a positive balance.
		if (reportType == 2) {
			qtyInPcsString = " s.qtyInPacking AS pcs, ";
			ReporttransationType = " AND s.transactionType = 2 AND s.documentDate BETWEEN :fromDate  AND  :toDate ";
		} else if (reportType == 3) {
			qtyInPcsString = " s.qtyInPacking AS pcs, ";
			ReporttransationType = " AND s.transactionType = 1 AND s.documentDate BETWEEN :fromDate  AND  :toDate ";
		} else {
			qtyInPcsString = " s.balQtyInPacking AS pcs, ";
			ReporttransationType = "AND s.transactionType = 2  AND s.documentDate <= :todaysDate AND s.balQtyInPacking>0 ";
		}
		// Only -1 removes the subcontractor filter. Any other value, including the default 0, is
		// written into the text as a literal; for example, 17 gives " AND s.id.subContractorCode =
		// 17".
		if (subContractorCode == -1) {
			subContractor = " ";
		} else {
			subContractor = " AND s.id.subContractorCode = " + subContractorCode;
		}

		// Purpose 3 also matches purpose 11; every other value must match exactly.
		if (purpose == 3) {
			purposeString = " AND  s.purpose IN( :purpose,11 ) ";
		} else {
			purposeString = " AND s.purpose= :purpose  ";
		}
		StringBuilder string =new StringBuilder(3500);
		// groupStr lands inside the ItemMaster join condition. Child rows at entryClubPosition 2,
		// whose entryClubCode equals the parent's ownCode, feed the sums: item subtype 5 goes into
		// diamondWt, and 4 or 6 go into stoneWt. GROUP BY collapses those child rows back to one
		// row per document line and goldsmith name.
		string.append(
				"SELECT  g.name as goldsmith,s.documentDate AS date, COALESCE(i.name,'') AS item, COALESCE(s.barCode,'') AS barcode, s.purity AS purity,COALESCE(CONCAT(s.voucherSeries,'-',s.voucherNo),'') AS docNo ,")
					.append(qtyInPcsString)
					.append(" s.qtyInUnitGross AS grossWt, s.qtyInUnitNet AS netWt, SUM(CASE WHEN d.itemSubTypeCode=5 THEN COALESCE(c.qtyInUnitNet,0) ELSE 0 END) AS diamondWt, SUM(CASE WHEN d.itemSubTypeCode=4 OR d.itemSubTypeCode=6 THEN COALESCE(c.qtyInUnitNet,0) ELSE 0 END) AS stoneWt FROM SubcontractorIssueReceipt s ")
					.append("   JOIN ItemMaster i ")
					.append("	ON s.compCode = i.id.compCode ")
					.append(" AND s.tenantCode = i.id.tenantCode ")
					.append(" AND s.itemCode = i.id.masterCode ")
					.append(groupStr)
					.append(" LEFT JOIN SubcontractorIssueReceipt c ")
					.append(" ON s.compCode = c.compCode ")
					.append(" AND s.tenantCode = c.tenantCode ")
					.append(" AND s.finYearCode = c.finYearCode")
					.append(" AND s.ownCode = c.entryClubCode")
					.append(" AND c.entryClubPosition=2 ")
					.append(" LEFT JOIN ItemMaster d ")
					.append(" ON c.compCode = d.id.compCode ")
					.append(" AND c.tenantCode = d.id.tenantCode ")
					.append(" AND c.itemCode = d.id.masterCode ")

					.append(" LEFT JOIN SubcontractorMaster g ")
					.append(" ON s.compCode = g.id.compCode  ")
					.append(" AND s.tenantCode = g.id.tenantCode ")
					.append(" AND s.subContractorCode = g.id.masterCode ")
					.append(" WHERE  s.tenantCode =  :tenantCode AND s.compCode = :compCode")
					.append(" AND s.finYearCode = :finYearCode AND s.cancelFlag = 0  AND s.entryClubPosition=1 ")
					.append(ReporttransationType)
					.append(subContractor)
					.append(purposeString)
					.append("  GROUP BY s.documentOwnCode,s.lineItemNo,g.name  ORDER BY g.name,s.documentDate,s.documentOwnCode,s.ownCode");

		// Every placeholder in the text must be bound. purpose, compCode, finYearCode and
		// tenantCode are always present, so they are always bound.
		Query query = scmDataRepository.createQuery(string.toString());
		query.setParameter("purpose", purpose);
		if (!groupStr.isEmpty()) {
			query.setParameter("itemClassificationGroupCode", itemClassificationGroupCode);
		}
		query.setParameter("compCode", tenantIdentity.getCompCode());
		query.setParameter("finYearCode", tenantIdentity.getFirmFinYearId());
		query.setParameter("tenantCode", tenantIdentity.getTenantCode());

		// This branch repeats the reportType test that chose the date fragment, so only the
		// placeholders that fragment contains are bound.
		if (reportType == 2 || reportType == 3) {
			query.setParameter("fromDate", fromDate);
			query.setParameter("toDate", toDate);

		} else {
			query.setParameter("todaysDate", todaysDate);
		}
		// Each row becomes a map keyed by the AS aliases, such as goldsmith, date, pcs and
		// stoneWt.
		query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		result = query.list();
		// Callers must check for null, because an empty result is not passed through.
		if (result != null && !result.isEmpty()) {
			return result;
		}

		return null;
	}

}

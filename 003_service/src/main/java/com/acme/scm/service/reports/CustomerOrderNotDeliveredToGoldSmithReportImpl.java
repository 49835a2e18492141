/*
 * Reports order lines whose tracking rows still have a positive balance piece count, with optional
 * per-attribute columns. getAttributeJoinString resolves attribute names to codes and builds one
 * LEFT JOIN and one select column for each attribute. The caller passes these fragments into
 * orderStillNotDeliveredToGoldSmithReport, which splices them into its HQL query. Each result row
 * then has its date fields reformatted, and its pieces and net weight are added to a totals row
 * appended at the end.
 */
package com.acme.scm.service.reports;

import com.acme.common.core.utility.AcmeStringUtilities;
import com.acme.common.core.utility.DateUtility;
import com.acme.scm.core.persistence.ScmItemAttributes;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This Service Has Implementation For Customer Order Not Delivered To Gold Smith
 * Report
 */
@Service
@SuppressWarnings("unchecked")
public class CustomerOrderNotDeliveredToGoldSmithReportImpl extends BaseTransactionServiceForSCM
		implements CustomerOrderNotDeliveredToGoldSmithReport {

	/**
	 * Builds the criteria and queries, and supplies the tenant and company codes that scope them.
	 */
	private SCMDataRepository scmDataRepository;
	/**
	 * Converts raw table date strings in result rows for display.
	 */
	private DateUtility dateUtility;

	@Autowired
	public CustomerOrderNotDeliveredToGoldSmithReportImpl(SCMDataRepository scmDataRepository,
			DateUtility dateUtility) {
		this.scmDataRepository = scmDataRepository;
		this.dateUtility = dateUtility;
	}
	
	
	@Override
	public List<Map<String, Object>> orderStillNotDeliveredToGoldSmithReport(StringBuilder joinString,
			StringBuilder selectStr, List<Integer> locations, List<Integer> groupCodes) {

		
		List<Map<String, Object>> reportResponceModel = new ArrayList<>();
		List<Map<String, Object>> attributeTestList = new ArrayList<>();
		List<Map<String, Object>> countList = new ArrayList<>();
		Map<String, Object> totalMap = new HashMap<>();
		// Running totals start at zero and are added to once per result row.
		BigDecimal totalPcs = new BigDecimal(0);
		BigDecimal totalNetWt = new BigDecimal(0);
		Map<String, Object> map = new HashMap<>();
		
		// start fetch pending not delivered to gold smith report
		StringBuilder queryString = new StringBuilder(1600).append(
				"select  " + " CONCAT(b.voucherSeries,'-',b.voucherNo) AS orderNo ,b.documentDate AS orderDate ,"
						+ "( case when c.deliveryDate = '1900-01-01' then null else c.deliveryDate end)  AS deliveryDate,"
						+ "COALESCE(d.name,'') AS customerName,"
						+ "COALESCE(i.name,'') AS itemName ," + " COALESCE(ct.name,'No Category') AS  category,"
						+ "b.balQtyInPacking AS pcs , b.qtyInUnitNet AS netWt," + "om.documentOwnCode AS documentownCode" +
						
				selectStr +

				" FROM OrderItemTracking b JOIN " + " OrderItem a ON a.compCode=b.compCode " + "AND a.tenantCode = b.tenantCode "
						+ "AND a.ownCode = b.orderItemOwnCode " + " JOIN OrderMain om  ON om.compCode=b.compCode AND om.tenantCode = b.tenantCode "
						+ "AND om.ownCode=b.orderMainOwnCode AND  om.cancelFlag =:cancelFlag AND om.currentStatus =:currentStatus and om.locationCode in(:locationList)" + " JOIN TrackingSchedule c "
						+ " ON b.ownCode = c.orderItemTrackingOwnCode JOIN Customer d ON om.compCode=d.id.compCode " + "AND om.tenantCode = d.id.tenantCode "
						+ "AND om.personCode = d.id.masterCode" + " JOIN ItemMaster i ON a.compCode = i.id.compCode "
						+ "AND a.tenantCode = i.id.tenantCode " + "AND a.itemCode = i.id.masterCode and i.groupCode in(:groupList) " +
						
				"LEFT JOIN CategoryMaster ct ON a.compCode = ct.id.compCode " + "AND a.tenantCode = ct.id.tenantCode "
						+ "AND a.categoryCode = ct.id.masterCode" + joinString +

				" WHERE b.compCode=:compCode AND b.tenantCode =:tenantCode " + "AND b.voucherTypeCode =:voucherTypeCode"
						+ " AND b.balQtyInPacking >:balQtyInPcs");

		// Keeps only tracking rows of voucher type 4 with a positive balance, on orders that are
		// uncancelled, in status 0, at the given locations, and for items in the given groups.
		// selectStr is appended straight after the documentownCode alias with no comma, so it must
		// begin with one, as getJoinString's fragment does. joinString may refer to OrderItem
		// through alias a. A delivery date of 1900-01-01 is returned as null.
		org.hibernate.Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("voucherTypeCode", 4);
		hqlQuery.setParameterList("groupList", groupCodes);
		hqlQuery.setParameterList("locationList", locations);
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("currentStatus", (byte) 0);
		// The comparison is strictly greater than zero, so lines with a zero balance drop out.
		hqlQuery.setParameter("balQtyInPcs", new BigDecimal(0));
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// Each row is a map keyed by the select aliases, including any attribute columns added
		// through selectStr.
		reportResponceModel =  hqlQuery.list();

		// An empty result gets no totals row, so callers receive an empty list rather than a lone
		// Total line.
		if (!reportResponceModel.isEmpty()) {

			for (Map<String, Object> map1 : reportResponceModel) {

				checkDateFields(map1);
				// Values are summed through their string form; rows with pcs of 2 and 3 give a
				// total of 5.
				totalPcs = totalPcs.add(new BigDecimal(map1.get("pcs").toString()));
				totalNetWt = totalNetWt.add(new BigDecimal(map1.get("netWt").toString()));
			}

			// The totals row carries only orderNo, pcs and netWt, so its other columns are absent
			// rather than empty.
			totalMap.put("orderNo", "Total");
			totalMap.put("pcs", totalPcs);
			totalMap.put("netWt", totalNetWt);
			reportResponceModel.add(totalMap);
		}
		// End fetch pending not delivered to gold smith report

		return reportResponceModel;

	}


	@Override
	public List<StringBuilder> getAttributeJoinString(List<String> attributeList)
	{

		List<Integer> attributeCode = new ArrayList<>();
		List<StringBuilder> joinStr = new ArrayList<>();

		// Finds the attributes whose names are in the given list, scoped to the current company
		// and tenant, and projects each match as a code and name pair.
		Criteria criteria = scmDataRepository.createCriteria(ScmItemAttributes.class);
		criteria.add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.in("name", attributeList)).setProjection(Projections.projectionList()
				.add(Projections.property("id.masterCode")).add(Projections.property("name")));

		List<Object[]> rows = criteria.list();
		if (!rows.isEmpty()) {
			List<String> attributeNames = new ArrayList<>();
			// The code and the name are added from the same row, so the two lists stay
			// index-aligned; getJoinString relies on this to label each joined column.
			for (Object[] row : rows) {
				attributeCode.add(((Number) row[0]).intValue());
				attributeNames.add((String) row[1]);
			}
			joinStr = getJoinString(attributeCode, attributeNames);
		}
		// When no attribute matches, the list is empty rather than holding two empty builders, so
		// callers must check its size before reading index 0 or 1.
		return joinStr;
	}

	// create join String in attribute due to attribute code list
	private List<StringBuilder> getJoinString(List<Integer> attributeCode, List<String> attributeList) 
	{
		List<StringBuilder> joinStr = new ArrayList<>();
		// The capacities of 150 and 60 characters per attribute only presize the buffers; longer
		// fragments still grow them.
		StringBuilder attributeJoinStr = new StringBuilder(attributeCode.size() * 150);
		StringBuilder selectStr = new StringBuilder(attributeCode.size() * 60);
		for (int i = 0; i < attributeCode.size(); i++) 
		{
			// Each attribute gets its own alias, f0, f1 and so on, joined to OrderItem alias a and
			// fixed to one attribute code; for codes 7 and 12, f0 matches 7 and f1 matches 12. The
			// LEFT JOIN keeps order lines that have no value for an attribute.
			attributeJoinStr.append(" LEFT JOIN OrderItemSub f" + i + "  ON f" + i + ".id.orderItemOwnCode  = a.ownCode" + 
					" AND f" + i + ".id.attributeCode=" + attributeCode.get(i)); 
			// A missing attribute value becomes an empty string, and each column is named with the
			// key-cased attribute name. Each piece starts with a comma so that it can follow the
			// report's last fixed column.
			selectStr.append(" ,COALESCE(f"+i+".attributeValue,'') as "+AcmeStringUtilities.convertToAcmeKeyCase(attributeList.get(i)));
		}

		// The join fragment is added first and the select fragment second, and callers read them
		// back by that position.
		joinStr.add(attributeJoinStr);
		joinStr.add(selectStr);
		
		return joinStr;
	}
	
	// convert the date fields of a result row for display
	@Override
	public void checkDateFields(Map<String, Object> map) 
	{
		// A date key that is present with a value is converted through dateUtility. For
		// deliveryDate and issueDate, a key present with null becomes an empty string, and absent
		// keys are left untouched. A 1900-01-01 delivery date, nulled by the report query, ends up
		// as an empty string here.
		if (map.containsKey("deliveryDate") && map.get("deliveryDate") != null)
			map.put("deliveryDate",
					dateUtility.convertTableDateToLocaldate(map.get("deliveryDate").toString()));
		else if (map.containsKey("deliveryDate") && map.get("deliveryDate") == null)
			map.put("deliveryDate", "");
		if (map.containsKey("issueDate") && map.get("issueDate") != null)
			map.put("issueDate", dateUtility.convertTableDateToLocaldate(map.get("issueDate").toString()));
		else if (map.containsKey("issueDate") && map.get("issueDate") == null)
			map.put("issueDate", "");
		// date is converted only when orderDate is absent or null, so a row that carries both keys
		// keeps date as it came.
		if (map.containsKey("orderDate") && map.get("orderDate") != null)
			map.put("orderDate", dateUtility.convertTableDateToLocaldate(map.get("orderDate").toString()));
		else if (map.containsKey("date") && map.get("date") != null && map.get("date") != "")
			map.put("date", dateUtility.convertTableDateToLocaldate(map.get("date").toString()));
		// compareTo against the empty string is positive for any non-empty value, so only
		// non-blank billDate strings are converted. A billDate that is present but null or blank
		// becomes an empty string.
		if (map.containsKey("billDate") && map.get("billDate") != null
				&& map.get("billDate").toString().compareTo("") > 0)
			map.put("billDate", dateUtility.convertTableDateToLocaldate(map.get("billDate").toString()));
		else if (map.containsKey("billDate"))
			map.put("billDate", "");
	}


}

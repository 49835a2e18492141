/*
 * Builds report rows for metal deposit orders, saving-scheme accounts and order advances by
 * assembling HQL strings, binding the repository's tenant and company codes, and returning each
 * row as a map keyed by its AS aliases. getCustomerMetalPendingOrder reads a loosely typed request
 * map and takes one of three paths: a per-customer view, a date-range summary with computed
 * closing weights, or a single-order view. Each path ends by appending a totals row from
 * ListUtilities. getAdvancedlist merges two aggregate queries into one row. getDocumentOwnCode
 * turns an order-number string into a document own code by trying several tables in turn.
 */
package com.acme.scm.service.reports;

import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.OrderItemType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.core.utility.ListUtilities;
import com.acme.common.service.CommonService;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import com.acme.scm.service.masterService.ScmMasterService;
import com.acme.scm.service.model.OrderMultipleInstanceModel;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stateless Spring service apart from its injected collaborators. Unchecked warnings are
 * suppressed because Query.list and uniqueResult return raw types, which are cast to lists of
 * alias-keyed maps.
 */
@Service
@SuppressWarnings({ "unchecked", "rawtypes" })
public class CustomerMetalPendingOrdersServiceImpl extends BaseTransactionServiceForSCM
	implements CustomerMetalPendingOrdersService {

	// Set once by the constructor. The repository creates every query and supplies the tenant
	// identity that scopes it.
	private SCMDataRepository scmDataRepository;
	private DateUtility dateUtility;
	// Used only to build the totals row that each path of getCustomerMetalPendingOrder appends.
	public ListUtilities listUtilities;
	private CommonService commonService;
	private ScmMasterService scmMasterService;

	// Constructor injection, so every collaborator is non-null once Spring has built the bean.
	@Autowired
	public CustomerMetalPendingOrdersServiceImpl(SCMDataRepository scmDataRepository, DateUtility dateUtility,
		ListUtilities listUtilities, CommonService commonService, ScmMasterService scmMasterService) {
		this.scmDataRepository = scmDataRepository;
		this.dateUtility = dateUtility;
		this.listUtilities = listUtilities;
		this.commonService = commonService;
		this.scmMasterService = scmMasterService;
	}

	// The branch is chosen by priority. A positive customerCode wins over detailFlag. If there is
	// no customer, detailFlag false gives the date-range summary, and detailFlag true gives a
	// single order looked up by orderNo. A non-numeric customerCode or locationCode makes
	// Integer.valueOf throw NumberFormatException.
	@Override
	public List<Map<String, Object>> getCustomerMetalPendingOrder(Map<String, Object> requestData) {

		//Input Variable
		boolean detailFlag = false;
		boolean isName = false;
		boolean fromMultiinstance = false;
		// When fromDateStr or toDateStr is absent, the dates keep whatever
		// dateUtility.getLocalDate returns.
		LocalDate fromDate = dateUtility.getLocalDate();
		LocalDate toDate = dateUtility.getLocalDate();
		int locationCode = 0;
		int groupCode = 0;
		int filterChoice = 0;
		int custCode = 0;
		List<OrderMultipleInstanceModel> orderMultipleInstanceModel = new ArrayList<>();


		//Local Variable

		int docNo = 0;
		String orderSeries = "";
		List<Map<String, Object>> resultlist = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> newList = new ArrayList<Map<String, Object>>();

		if (requestData.containsKey("detailFlag")) {

			// Parsed from the string form, so only "true" (in any case) gives true; any other
			// value gives false.
			detailFlag = new Boolean(requestData.get("detailFlag").toString());
		}

		if (requestData.containsKey("customerCode")) {

			custCode = Integer.valueOf(requestData.get("customerCode").toString());
		}
		if (requestData.containsKey("fromMultiinstance")) {

			fromMultiinstance = new Boolean(requestData.get("fromMultiinstance").toString());
		}
		// The customer path runs even when detailFlag is true, because it is tested first.
		if (custCode > 0) {

			if (fromMultiinstance) {
				// When fromMultiinstance is true, orderNo must be present; a missing key makes
				// toString throw NullPointerException.
				String ownCode = requestData.get("orderNo").toString();
				String[] parts = commonService.getDocumentSeriesNo(ownCode);
				// If getDocumentSeriesNo yields {"GD", "15"}, the series is "GD" and docNo is 15.
				// With {"GD", "15A"}, docNo stays 0, so the query looks for voucher number 0 in
				// series GD.
				if (parts != null && parts.length > 1) {
					orderSeries = parts[0];
					if (parts[1].matches("[0-9]+")) // only parse when the number part is all digits
						docNo = Integer.parseInt(parts[1]);
				}
			}
			// With fromMultiinstance false, the series and docNo are not bound, so only the
			// customer filter applies.
			newList = getViewStateCustomerMetalPendingOrder(orderSeries, docNo, custCode, fromMultiinstance);

			if (newList.size() > 1) {
				orderMultipleInstanceModel = getorderMultipleInstanceModel(newList);


			}
			// Rows are ordered by the string form of transactionType. Collections.sort is stable,
			// so rows of equal type keep the query's date-then-name order. Sorting must happen
			// before the totals row is appended, so that the totals row stays last.
			Collections.sort(newList,
				(d1, d2) -> d1.get("transactionType").toString().compareTo(d2.get("transactionType").toString()));
			newList.add(listUtilities.getTotalsOfReportResult(newList));

		} else if (!detailFlag) {
			if (requestData.containsKey("fromDateStr")) {
				fromDate = dateUtility.getLocalDateFormattedString(requestData.get("fromDateStr").toString());
			}
			if (requestData.containsKey("toDateStr")) {
				toDate = dateUtility.getLocalDateFormattedString(requestData.get("toDateStr").toString());
			}

			if (requestData.containsKey("locationCode")) {
				locationCode = Integer.valueOf(requestData.get("locationCode").toString());
			}
			// The location filter is expanded to the code list that getChilds returns. If that
			// list is empty, the summary query drops its location clause entirely.
			List<Integer> locationCodeList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster",
				locationCode, 0);

			if (requestData.containsKey("productGroup")) {
				groupCode = Integer.valueOf(requestData.get("productGroup").toString());
			}
			if (requestData.containsKey("filterChoice")) {
				filterChoice = Integer.valueOf(requestData.get("filterChoice").toString());
			}
			// Product groups are expanded the same way. This list is always bound to the item
			// group IN clause.
			List<Integer> groupCodeList = scmDataRepository
				.getChilds("com.acme.scm.core.persistence.ItemClassificationGroup", groupCode, 0);

			resultlist = getSummaryViewForMetalPendingOrder(fromDate, toDate, groupCodeList, locationCodeList,
				filterChoice);
			// getClosingValues adds the closing weights to each row and drops rows according to
			// filterChoice. Only then is the totals row computed over what is left.
			newList = getClosingValues(resultlist, filterChoice);
			newList.add(listUtilities.getTotalsOfReportResult(newList));

		} else {
			// Detail path: orderNo is required here. custCode is 0, so the view is filtered by
			// series and number only.
			String ownCode = requestData.get("orderNo").toString();
			String[] parts = commonService.getDocumentSeriesNo(ownCode);
			if (parts != null && parts.length > 1) {
				orderSeries = parts[0];
				if (parts[1].matches("[0-9]+")) // only parse when the number part is all digits
					docNo = Integer.parseInt(parts[1]);
			}
			newList = getViewStateCustomerMetalPendingOrder(orderSeries, docNo, custCode, fromMultiinstance);
			Collections.sort(newList,
				(d1, d2) -> d1.get("transactionType").toString().compareTo(d2.get("transactionType").toString()));
			newList.add(listUtilities.getTotalsOfReportResult(newList));

		}
		return newList;
	}

	// Maps each view row to an OrderMultipleInstanceModel. The label is the name followed by the
	// voucher in brackets, e.g. "No Customer [ GD-15 ]". The keys customerName, voucherNo,
	// personCode, orderNo, date and ownCode must all be non-null, or toString throws.
	private List<OrderMultipleInstanceModel> getorderMultipleInstanceModel(List<Map<String, Object>> newList) {
		List<OrderMultipleInstanceModel> orderMultipleInstanceModel = new ArrayList<>();
		for (Map<String, Object> map : newList) {

			OrderMultipleInstanceModel multipleInstScheme = new OrderMultipleInstanceModel();
			StringBuilder customerName = new StringBuilder();
			customerName.append(map.get("customerName").toString()).append(" [ ")
				.append(map.get("voucherNo").toString()).append(" ]");
			multipleInstScheme.setCustomerName(customerName.toString());
			multipleInstScheme.setPersonCode(Integer.valueOf(map.get("personCode").toString()));
			multipleInstScheme.setOrderNo(map.get("orderNo").toString());
			// The date's string form must be ISO yyyy-MM-dd, or LocalDate.parse throws
			// DateTimeParseException.
			multipleInstScheme.setDate(LocalDate.parse(map.get("date").toString()));
			// ownCode is parsed as an int, so a value beyond int range throws
			// NumberFormatException.
			multipleInstScheme.setOrderOwnCode(Integer.valueOf(map.get("ownCode").toString()));

			orderMultipleInstanceModel.add(multipleInstScheme);

		}
		return orderMultipleInstanceModel;
	}

	// Returns one row per deposit main (GROUP BY a.ownCode). Opening weight is IN minus OUT for
	// detail rows dated before fromDate. Issue is IN within the range and receipt is OUT within
	// the range; BETWEEN includes both ends. Example: IN 10 and OUT 4 before the range, then IN 3
	// and OUT 2 inside it, give opening 6, issue 3 and receipt 2. Detail rows after toDate are
	// ignored. The filterChoice argument does not affect the query.
	private List<Map<String, Object>> getSummaryViewForMetalPendingOrder(LocalDate fromDate, LocalDate toDate,
		List<Integer> groupCodeList, List<Integer> locationCodeList, int filterChoice) {
		// The number is only an initial capacity hint for the builder; it does not limit the query
		// length.
		StringBuilder summaryStr = new StringBuilder(2790);
		// The inner joins keep only details whose item belongs to groupCodeList and whose location
		// exists. COALESCE makes each weight 0 rather than null when no detail row matches a CASE.
		summaryStr.append(
			" SELECT a.documentDate AS orderDate,COALESCE (b.name,'No Customer') AS customerName,a.documentOwnCode as docOwnCode ,  "
				+ " CONCAT(a.voucherSeries,'-',a.voucherNo) AS orderNo, a.ownCode as ownCode , a.personCode as personCode,  "
				+ " COALESCE(COALESCE(SUM(CASE WHEN c.documentDate < :fromDate  AND c.transactionType =:transactionTypeIn THEN COALESCE(c.qtyInUnitFine,0)  "
				+ " ELSE 0 END),0)   - COALESCE(SUM(CASE WHEN c.documentDate < :fromDate  AND c.transactionType =:transactionTypeOut "
				+ " THEN COALESCE(c.qtyInUnitFine,0)  ELSE 0 END),0),0) AS openingFineWt,  "
				+ "COALESCE(COALESCE(SUM(CASE WHEN c.documentDate < :fromDate  AND c.transactionType =:transactionTypeIn "
				+ "THEN COALESCE(c.qtyInUnitNet,0)  ELSE 0 END),0) -  COALESCE(SUM(CASE WHEN c.documentDate < :fromDate  AND c.transactionType =:transactionTypeOut "
				+ "THEN COALESCE(c.qtyInUnitNet,0)  ELSE 0 END),0),0) AS openingNetWt,  "
				+ "COALESCE(SUM(CASE WHEN c.documentDate  BETWEEN  :fromDate  AND :toDate AND c.transactionType =:transactionTypeIn "
				+ "THEN COALESCE(c.qtyInUnitNet,0)  ELSE 0 END),0) AS issueNetWt,  "
				+ "COALESCE(SUM(CASE WHEN c.documentDate BETWEEN  :fromDate  AND :toDate AND c.transactionType =:transactionTypeIn "
				+ "THEN COALESCE(c.qtyInUnitFine,0)  ELSE 0 END),0) AS issueFineWt,  "
				+ " COALESCE(SUM(CASE WHEN  c.documentDate BETWEEN  :fromDate  AND :toDate AND c.transactionType =:transactionTypeOut  "
				+ " THEN COALESCE(c.qtyInUnitNet,0)  ELSE 0 END),0) AS receiptNetWt,  "
				+ " COALESCE(SUM(CASE WHEN c.documentDate BETWEEN  :fromDate  AND :toDate AND c.transactionType =:transactionTypeOut  "
				+ "THEN COALESCE(c.qtyInUnitFine,0)  ELSE 0 END),0) AS receiptFineWt, "
				+ " d.name AS locName "
				+ " FROM GoldDepositeMain  a "
				+ " LEFT JOIN Customer b  ON a.tenantCode = b.id.tenantCode  AND a.compCode = b.id.compCode  "
				+ " AND a.personCode = b.id.masterCode  AND a.cancelFlag =:cancelFlag "
				+ " JOIN GoldDepositeDetails c  ON a.ownCode = c.goldDepositeOrderOwnCode "
				+ " AND a.compCode = c.compCode  AND a.tenantCode = c.tenantCode "
				+ " JOIN ItemMaster item  ON item.id.masterCode = c.itemCode  "
				+ " AND item.id.tenantCode = c.tenantCode  AND item.id.compCode = c.compCode  "
				+ " AND item.groupCode IN (:groupCodeList)  "
				+ " JOIN LocationMaster d  ON c.tenantCode = d.id.tenantCode  "
				+ " AND c.compCode = d.id.compCode  AND c.locationCode = d.id.masterCode  "
				+ " WHERE c.cancelFlag =:cancelFlag ");

		// The clause and its parameter binding are guarded by the same emptiness check, so the
		// named parameter exists exactly when it is bound.
		if (!locationCodeList.isEmpty()) {
			summaryStr.append(" AND a.locationCode IN (:locationCodeList) ");
		}

		// Rows are ordered by document date, then customer name.
		summaryStr.append(" AND a.compCode =:compCode  AND a.tenantCode =:tenantCode  GROUP BY a.ownCode  "
			+ "ORDER BY a.documentDate,b.name ");

		Query hqlQuery = scmDataRepository.createQuery(summaryStr.toString());

		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("cancelFlag", false);
		// Transaction types are bound as the byte of the enum ordinal. Reordering the
		// TransactionType constants changes which stored rows count as IN or OUT.
		hqlQuery.setParameter("transactionTypeIn", (byte) TransactionType.IN.ordinal());
		hqlQuery.setParameter("transactionTypeOut", (byte) TransactionType.OUT.ordinal());
		hqlQuery.setParameterList("groupCodeList", groupCodeList);
		if (!locationCodeList.isEmpty()) {
			hqlQuery.setParameterList("locationCodeList", locationCodeList);
		}

		// ALIAS_TO_ENTITY_MAP makes each row a map keyed by the AS aliases. getClosingValues and
		// the totals helper depend on these exact alias names.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		return hqlQuery.list();
	}


	// Mutates each input row by adding closingNetWt and closingFineWt, each equal to opening plus
	// issue minus receipt. It returns a new list holding only the kept rows. The casts assume the
	// query yields BigDecimal for every weight; another numeric type throws ClassCastException.
	private List<Map<String, Object>> getClosingValues(List<Map<String, Object>> resultlist, int filterChoice) {
		List<Map<String, Object>> tempList = new ArrayList<>();
		int size = resultlist.size();
		for (int i = 0; i < size; i++) {

			resultlist.get(i).put("closingNetWt", ((BigDecimal) resultlist.get(i).get("openingNetWt"))
				.add(((BigDecimal) resultlist.get(i).get("issueNetWt")))
				.subtract(((BigDecimal) resultlist.get(i).get("receiptNetWt"))));

			resultlist.get(i).put("closingFineWt", ((BigDecimal) resultlist.get(i).get("openingFineWt"))
				.add(((BigDecimal) resultlist.get(i).get("issueFineWt")))
				.subtract(((BigDecimal) resultlist.get(i).get("receiptFineWt"))));
			// filterChoice 2 keeps a row if any of the six opening or movement values is non-zero.
			// Any other value keeps a row only if a closing value is non-zero. Example: opening 5,
			// issue 0 and receipt 5 give closing 0; that row is kept under 2 and dropped
			// otherwise. compareTo is used, so 0.000 and 0 both count as zero.
			if (filterChoice == 2) {
				if (((BigDecimal) resultlist.get(i).get("openingNetWt")).compareTo(BigDecimal.ZERO) != 0
					|| ((BigDecimal) resultlist.get(i).get("receiptNetWt")).compareTo(BigDecimal.ZERO) != 0
					|| ((BigDecimal) resultlist.get(i).get("issueNetWt")).compareTo(BigDecimal.ZERO) != 0
					|| ((BigDecimal) resultlist.get(i).get("issueFineWt")).compareTo(BigDecimal.ZERO) != 0
					|| ((BigDecimal) resultlist.get(i).get("receiptFineWt")).compareTo(BigDecimal.ZERO) != 0
					|| ((BigDecimal) resultlist.get(i).get("openingFineWt")).compareTo(BigDecimal.ZERO) != 0) {
					tempList.add(resultlist.get(i));
				}
			} else {
				if (((BigDecimal) resultlist.get(i).get("closingNetWt")).compareTo(BigDecimal.ZERO) != 0
					|| ((BigDecimal) resultlist.get(i).get("closingFineWt")).compareTo(BigDecimal.ZERO) != 0) {
					tempList.add(resultlist.get(i));
				}
			}
		}
		return tempList;

	}

	// Returns one row per deposit detail (GROUP BY c.ownCode). metalReceipt sums the IN net weight
	// and metalissue sums the OUT net weight. It has three filter modes. custCode 0 matches by
	// series and number. custCode above 0 with fromMultiinstance matches series, number and
	// customer. custCode above 0 without it matches the customer only. It is also called by
	// getCustomerMeatlOrders.
	public List<Map<String, Object>> getViewStateCustomerMetalPendingOrder(String series, int voucherNo, int custCode,
		boolean fromMultiinstance) {
		StringBuilder summaryStr = new StringBuilder(2360);
		// voucherNo and orderNo are the same series-dash-number concatenation taken from the
		// detail row, not from the main row.
		summaryStr.append(" SELECT c.transactionType AS transactionType,a.ownCode AS ownCode ,c.documentDate AS date,"
			+ "a.maturityDate AS matchDate,"
			+ "COALESCE (b.name,'No Customer') AS customerName,  "
			+ " b.address1 AS addressLine1,b.address2 AS addressLine2,b.mobileNo AS mobileNo,b.pinCode AS pinCode,  "
			+ " a.currentStatus AS statusCode, c.paidInterest AS paidInterest,a.personCode as personCode,  "
			+ " CONCAT(c.voucherSeries,'-',c.voucherNo) AS voucherNo,c.documentOwnCode AS documentOwnCode,  "
			+ " SUM(CASE WHEN  c.transactionType =:transactionTypeIn THEN COALESCE(c.qtyInUnitNet,0)   ELSE 0 "
			+ "END) AS metalReceipt, CONCAT(c.voucherSeries,'-',c.voucherNo) AS orderNo,  "
			+ "SUM(CASE WHEN  c.transactionType =:transactionTypeOut THEN COALESCE(c.qtyInUnitNet,0) ELSE 0 END) AS metalissue,  "
			+ "a.allowToBill AS allowToBill , a.panNo AS panNo , a.hasAadharCard AS hasAadharCard ,"
			+ "d.name AS branchName,  "
			+ "a.hasRashanCard AS hasRashanCard , a.hasBankPassBook AS hasBankPassBook ,a.hasPanCard AS hasPanCard,  "
			+ " a.hasPassport AS hasPassport, a.isNri AS isNri,a.hasDrivingLicence AS hasDrivingLicence,   ");

		// Category is a left join, so items without a category still appear with an empty catName.
		summaryStr.append("  item.name as itemName,"
			+ "COALESCE(cat.name,'') AS catName,c.purity as purity "
		);


		// The cancel flag sits in the inner-join condition for details, so cancelled details never
		// reach the grouping.
		summaryStr.append("  FROM GoldDepositeMain  a "
			+ " LEFT JOIN Customer b  ON a.tenantCode = b.id.tenantCode  AND a.compCode = b.id.compCode  AND a.personCode = b.id.masterCode  AND a.cancelFlag =:cancelFlag  "
			+ " JOIN GoldDepositeDetails c  ON a.ownCode= c.goldDepositeOrderOwnCode  AND a.compCode= c.compCode  AND a.tenantCode= c.tenantCode  AND c.cancelFlag =:cancelFlag "
			+ " JOIN LocationMaster d  ON c.tenantCode = d.id.tenantCode  AND c.compCode = d.id.compCode  AND c.locationCode = d.id.masterCode  "

			+ " JOIN ItemMaster item  ON item.id.masterCode = c.itemCode  AND item.id.tenantCode = c.tenantCode  AND item.id.compCode = c.compCode   "
			+ " left JOIN CategoryMaster cat  ON cat.id.masterCode = c.categoryCode  AND cat.id.tenantCode = c.tenantCode "
			+ " AND cat.id.compCode = c.compCode  "
			+ " WHERE a.compCode=:compCode  AND a.tenantCode=:tenantCode ");

		// In the customer modes the WHERE test on b.id.masterCode excludes mains with no matching
		// customer, even though Customer is left-joined.
		if (custCode == 0) {
			summaryStr.append(" AND a.voucherNo =:voucherNo AND a.voucherSeries =:voucherseries ");
		} else {
			if (fromMultiinstance) {
				summaryStr.append(" AND a.voucherNo =:voucherNo AND a.voucherSeries =:voucherseries ");
			}
			summaryStr.append(" AND b.id.masterCode=:custCode ");
		}
		summaryStr.append(" GROUP BY c.ownCode ORDER BY c.documentDate,b.name ");

		Query hqlQuery = scmDataRepository.createQuery(summaryStr.toString());

		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("cancelFlag", false);
		// The bindings must mirror the clause branches above exactly. Binding a name that is
		// absent from the query, or leaving a used name unbound, makes Hibernate fail.
		if (custCode == 0) {
			hqlQuery.setParameter("voucherNo", voucherNo);
			hqlQuery.setParameter("voucherseries", series);
		} else {
			if (fromMultiinstance) {
				hqlQuery.setParameter("voucherNo", voucherNo);
				hqlQuery.setParameter("voucherseries", series);
			}
			hqlQuery.setParameter("custCode", custCode);
		}

		hqlQuery.setParameter("transactionTypeIn", (byte) TransactionType.IN.ordinal());
		hqlQuery.setParameter("transactionTypeOut", (byte) TransactionType.OUT.ordinal());

		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		return hqlQuery.list();
	}


	// Lists saving-scheme accounts with currentStatus 0 and no cancel flag, one row per account,
	// ordered by scheme name. balAmt adds IN installments and subtracts every other ledger row.
	// installAmt divides that balance by the ledger row count. Example: IN 1000, IN 1000 and OUT
	// 500 give balAmt 1500 and installAmt 500.
	@Override
	public List<Map<String, Object>> getCustomerKycPendingReport(Map<String, Object> requestMap) {

		//Input Parameter
		int locationCode = 0;
		int schemeType = 0;
		// Fetching location code
		if (requestMap.containsKey("locationCode")) {
			locationCode = Integer.valueOf(requestMap.get("locationCode").toString());
		}

		if (requestMap.containsKey("schemeType")) {
			schemeType = Integer.valueOf(requestMap.get("schemeType").toString());
		}

		StringBuilder queryString = null;
		queryString = new StringBuilder(630).append(" SELECT a.name AS schemeName, s.personCode AS personCode,  "
			+ " CONCAT(s.voucherSeries, ' - ' , s.voucherNo) AS docNo,s.documentDate AS joiningDate,  "
			+ "SUM(CASE WHEN d.transactionType=:transactionTypeIn THEN d.installmentAmount "
			+ "ELSE -(d.installmentAmount) END) AS balAmt,  "
			+ "SUM(CASE WHEN d.transactionType=:transactionTypeIn THEN d.installmentAmount  "
			+ "ELSE -(d.installmentAmount) END)/COUNT(*) AS installAmt  "
			+ " FROM SavingSchemeMain s  JOIN SavingSchemeLedger d   ON s.compCode = d.compCode  "
			+ "AND s.tenantCode = d.tenantCode  AND s.ownCode=d.savingSchemeMainOwnCode  "
			+ " AND d.cancelflag =:cancelFlag "
			+ " JOIN SavingScheme a  ON a.id.compCode = s.compCode  "
			+ "AND a.id.tenantCode = s.tenantCode  " + " AND a.id.masterCode = s.schemeCode  "
			+ " WHERE s.compCode =:compCode AND s.tenantCode =:tenantCode"
			+ " AND s.currentStatus=0  AND s.cancelFlag =:cancelFlag ");

		// Location and scheme filters are added only for positive codes. A code of 0, or a missing
		// key, means no filter.
		if (locationCode > 0) {
			queryString.append("AND s.locationCode =:locationCode ");
		}

		if (schemeType > 0) {
			queryString.append("AND s.schemeCode =:schemeType ");
		}

		queryString.append(" GROUP BY s.ownCode ORDER BY a.name ");
		final Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("transactionTypeIn", (byte) TransactionType.IN.ordinal());
		if (locationCode > 0) {
			hqlQuery.setParameter("locationCode", locationCode);
		}
		if (schemeType > 0) {
			hqlQuery.setParameter("schemeType", schemeType);
		}
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		return hqlQuery.list();
	}


	// Returns an empty list whenever docOwnCodeList is empty, even when the cashier filter would
	// not be applied. Otherwise it returns one row combining the saving-ledger and metal-advance
	// sums.
	@Override
	public List<Map<String, Object>> getAdvancedlist(LocalDate fromDate, LocalDate toDate, int branchCode,
		List<Integer> list, int index, List<Long> docOwnCodeList, int allowCashierCode) {
		Map<String, Object> savingmap = new HashMap<String, Object>();
		List<Map<String, Object>> finalList = new ArrayList<Map<String, Object>>();
		Map<String, Object> metalMap = new HashMap<String, Object>();
		if (!docOwnCodeList.isEmpty()) {
			savingmap = getSavingLegerList(fromDate, toDate, branchCode, list, index, docOwnCodeList, allowCashierCode);
			metalMap = getMetalAdvancedList(fromDate, toDate, branchCode, list, index, docOwnCodeList, allowCashierCode);
			finalList = getResult(metalMap, savingmap, finalList, index);
		}

		return finalList;
	}


	// A single aggregate over saving-scheme ledger rows in the date range. Each row adds its IN
	// amount and subtracts its OUT amount only when isOrderComplete is not 1. Example: IN 5000
	// plus OUT 2000 on an open order gives 3000. If that OUT row had isOrderComplete 1, the result
	// would be 5000.
	private Map<String, Object> getSavingLegerList(LocalDate fromDate, LocalDate toDate, int branchCode,
		List<Integer> list, int index, List<Long> docOwnCodeList, int allowCashierCode) {
		Map<String, Object> map = new HashMap<String, Object>();

		StringBuilder queryString = null;
		queryString = new StringBuilder(730)
			.append(" SELECT 'ORDER RECEIVED' AS document , 6 AS documentType,'ORDER ADVANCED' AS productGroup,  "
				+ "SUM(COALESCE(CASE WHEN a.transactionType =:transactionTypeIn THEN COALESCE(a.installmentAmount,0) "
				+ "ELSE 0 END,0) -  COALESCE(CASE WHEN a.transactionType =:transactionTypeOut "
				+ "AND a.isOrderComplete != 1 THEN COALESCE(a.installmentAmount,0) ELSE 0 END,0)) AS amount  "
				+ "FROM  SavingSchemeLedger a JOIN SavingSchemeMain b  ON a.compCode = b.compCode   AND a.tenantCode = b.tenantCode  "
				+ "AND a.savingSchemeMainOwnCode = b.ownCode  "
				+ "JOIN LocationMaster l  ON b.tenantCode = l.id.tenantCode  "
				+ "AND b.compCode = l.id.compCode  AND b.locationCode = l.id.masterCode  "
				+ "WHERE a.compCode=:compCode AND a.tenantCode =:tenantCode AND a.documentDate BETWEEN :fromDate AND :toDate "
				+ "AND a.cancelflag =:cancelFlag ");

		// The branch filter needs branchCode above 0. The document filter applies only when there
		// is also a branch and allowCashierCode is 1.
		if (branchCode > 0) {
			queryString.append(" AND l.branchCode =:branchCode ");
			if (allowCashierCode == 1) {
				queryString.append(" AND a.documentOwnCode IN (:docOwnCodeList) ");
			}

		}

		final Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("transactionTypeIn", (byte) TransactionType.IN.ordinal());
		hqlQuery.setParameter("transactionTypeOut", (byte) TransactionType.OUT.ordinal());
		hqlQuery.setParameter("cancelFlag", false);
		if (branchCode > 0) {
			hqlQuery.setParameter("branchCode", branchCode);

			if (allowCashierCode == 1) {
				hqlQuery.setParameterList("docOwnCodeList", docOwnCodeList);
			}
		}

		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		// An aggregate without GROUP BY yields one row. Its amount is null when no ledger row
		// matches, because SQL SUM over an empty set is null.
		map = (Map<String, Object>) hqlQuery.uniqueResult();
		return map;
	}

	// Same shape as the saving-ledger query, but sums the advance column from OrderMetalAdvance,
	// joined to OrderMain for its location and branch.
	private Map<String, Object> getMetalAdvancedList(LocalDate fromDate, LocalDate toDate, int branchCode,
		List<Integer> list, int index, List<Long> docOwnCodeList, int allowCashierCode) {
		Map<String, Object> map = new HashMap<String, Object>();

		StringBuilder queryString = null;
		queryString = new StringBuilder(920)
			.append(" SELECT 'ORDER RECEIVED' AS document , 6 AS documentType, 'ORDER ADVANCED' AS productGroup,  "
				+ "SUM(COALESCE(CASE WHEN a.transactionType =:transactionTypeIn "
				+ "THEN COALESCE(a.advance,0) ELSE 0 END,0) -  COALESCE(CASE WHEN a.transactionType =:transactionTypeOut "
				+ "AND a.isOrderComplete != 1  THEN COALESCE(a.advance,0)  ELSE 0 END,0)) AS amount  " + "FROM  OrderMetalAdvance a  "
				+ "JOIN OrderMain b  ON a.tenantCode = b.tenantCode  AND a.compCode = b.compCode  "
				+ "AND a.orderMainOwnCode = b.ownCode  "
				+ "JOIN LocationMaster l  ON b.tenantCode = l.id.tenantCode  AND b.compCode = l.id.compCode "
				+ " AND b.locationCode = l.id.masterCode  "
				+ "WHERE a.compCode=:compCode AND a.tenantCode =:tenantCode AND a.documentDate BETWEEN :fromDate AND :toDate "
				+ " AND a.cancelFlag =:cancelFlag ");

		if (branchCode > 0) {
			queryString.append(" AND l.branchCode =:branchCode ");
			if (allowCashierCode == 1) {
				queryString.append(" AND a.documentOwnCode IN (:docOwnCodeList) ");
			}
		}

		final Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("transactionTypeIn", (byte) TransactionType.IN.ordinal());
		hqlQuery.setParameter("transactionTypeOut", (byte) TransactionType.OUT.ordinal());
		hqlQuery.setParameter("cancelFlag", false);
		if (branchCode > 0) {
			hqlQuery.setParameter("branchCode", branchCode);
			if (allowCashierCode == 1) {
				hqlQuery.setParameterList("docOwnCodeList", docOwnCodeList);
			}
		}
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		map = (Map<String, Object>) hqlQuery.uniqueResult();
		return map;
	}

	// Adds the two amounts, treating a null map or a null amount as absent. Example: metal 1200
	// and saving null give 1200; both absent give 0.0. It appends one row to the supplied list and
	// returns that same list.
	private List<Map<String, Object>> getResult(Map<String, Object> metalMap, Map<String, Object> savingmap,
		List<Map<String, Object>> finalList, int index) {
		BigDecimal metalAmount = BigDecimal.valueOf(0.0);
		BigDecimal savingAmount = BigDecimal.valueOf(0.0);
		BigDecimal result = BigDecimal.valueOf(0.0);
		if (metalMap != null && !metalMap.isEmpty()) {
			metalAmount = (BigDecimal) metalMap.get("amount");
		}
		if (savingmap != null && !savingmap.isEmpty()) {
			savingAmount = (BigDecimal) savingmap.get("amount");
		}
		if (metalAmount != null && savingAmount != null) {
			result = metalAmount.add(savingAmount);
		} else if (savingAmount != null) {
			result = savingAmount;
		} else if (metalAmount != null) {
			result = metalAmount;
		}
		Map<String, Object> map = new HashMap<String, Object>();



		// index 0 builds the short row. Any other index also sets productGroup and totalAmt, with
		// totalAmt equal to the amount.
		if (index == 0) {

			map.put("amount", result);
			map.put("document", "ORDER RECEIVED");
			map.put("documentType", 6);
			map.put("type", 1);

		} else {
			map.put("productGroup", "ORDER RECEIVED");
			map.put("document", "ORDER RECEIVED");
			map.put("amount", result);
			map.put("totalAmt", result);
			map.put("documentType", 6);
			map.put("type", 1);
		}

		finalList.add(map);
		return finalList;
	}

	// Queries in customer-only mode; with customerCode absent, custCode 0 switches the view to
	// series "" and number 0. It keeps rows whose transactionType value is 1, then reduces them to
	// one row per ownCode. Instance models are built only when at least two distinct orders
	// remain; otherwise the returned list is empty.
	@Override
	public Map<String, Object> getCustomerMeatlOrders(Map<String, Object> inputForLableingAndSale) {

		List<OrderMultipleInstanceModel> orderMultipleInstanceModel = new ArrayList<>();
		int custCode = 0;
		List<Map<String, Object>> newList = new ArrayList<Map<String, Object>>();
		Map<String, Object> resultmap = new HashMap<String, Object>();
		int docNo = 0;
		String orderSeries = "";
		boolean fromMultiinstance = false;

		if (inputForLableingAndSale.containsKey("customerCode")) {

			custCode = Integer.valueOf(inputForLableingAndSale.get("customerCode").toString());
		}

		newList = getViewStateCustomerMetalPendingOrder(orderSeries, docNo, custCode, fromMultiinstance);

		List<Map<String, Object>> filterList = new ArrayList<>();

		for (Map<String, Object> map : newList) {
			// Integer.valueOf is compared with the int literal, so the value is unboxed and
			// compared numerically.
			if (Integer.valueOf(map.get("transactionType").toString()) == 1) {
				filterList.add(map);
			}
		}

		//clear all the value
		newList.clear();

		//all list from filterList
		newList.addAll(filterList);

		Object current = 0;
		Object pre = 0;
		List<Map<String, Object>> mapList = new ArrayList<>();
		// ownCodes are sorted as strings, so "10" comes before "9". Equal codes still end up
		// adjacent, which is all the de-duplication below needs.
		Collections.sort(newList, (d1, d2) -> d1.get("ownCode").toString().compareTo(d2.get("ownCode").toString()));
		// The first row is added up front. The loop then restarts at that same row, which matches
		// pre and is skipped. Each later change of ownCode adds one row. Example: ownCodes 5, 5, 7
		// give rows for 5 and 7. A single row leaves mapList empty.
		if (newList.size() > 1) {
			pre = newList.get(0).get("ownCode");
			mapList.add(newList.get(0));
			for (Map<String, Object> map : newList) {
				current = map.get("ownCode");
				if (!pre.equals(current)) {
					mapList.add(map);
				}
				pre = current;

			}
		}
		if (mapList.size() > 1) {
			orderMultipleInstanceModel = getorderMultipleInstanceModel(mapList);
		}
		resultmap.put("customerCode", custCode);
		resultmap.put("multipleInstanceModel", orderMultipleInstanceModel);
		return resultmap;
	}

	// Returns net, gross and fine weight for ornament order and booked items with itemSubTypeCode
	// 1. Rows are grouped by sub type, rate-freeze flag and branch. Fine weight uses the purity
	// master percentage when it is above 0. Otherwise a purity up to 24 is divided by 24 and
	// anything higher by 100. Example: net 10 at purity 22 gives 9.167; at 91.6 it gives 9.16.
	// Each item is rounded to 3 places before summing.
	@Override
	public List<Map<String, Object>> getCustomerOrderReport(LocalDate fromDate, LocalDate toDate, int branchCode,
		List<Integer> list, int index, List<Long> docOwnCodeList, int allowCashierCode) {
		StringBuilder queryString = new StringBuilder(2050);

		queryString.append(" SELECT b.itemCode AS itemCode,c.itemSubTypeCode AS itemSubCode,c.itemSubTypeName  "
			+ " AS itemSubName,c.itemSubTypeName AS itemSubName1, d.branchCode AS  branchCode,e.name AS branchName,SUM(ROUND(b.qtyInUnitGross,3))  "
			+ "AS grWt,SUM(ROUND(b.qtyInUnitNet,3)) AS netWt,  SUM(ROUND(CASE WHEN (COALESCE(p.purityinPercentage ,0) > 0)  "
			+ "THEN ((COALESCE(b.qtyInUnitNet,0)*COALESCE(p.purityinPercentage,0))/100) ELSE  CASE WHEN "
			+ "(COALESCE(b.purity,0)<=24) THEN ((COALESCE(b.qtyInUnitNet,0)*COALESCE(b.purity,0))/24)  ELSE "
			+ "((COALESCE(b.qtyInUnitNet,0)*COALESCE(b.purity,0))/100) END END ,3))  AS fineWt,  a.rateFreezed AS rtFreezCode,"
			+ "a.rateInstanceCode AS rtinstantCode,  CASE WHEN  a.rateFreezed =1 THEN 'Yes' ELSE 'No' END AS rtFreezName  "
			+ "FROM OrderMain a  JOIN OrderItem b  ON a.tenantCode = b.tenantCode  AND a.compCode = b.compCode  "
			+ "AND a.ownCode = b.orderMainOwnCode  AND b.cancelFlag =:cancelFlag AND b.entryClubPosition =:entryClubPosition  "
			+ "JOIN ItemMaster c  ON b.tenantCode = c.id.tenantCode  AND b.compCode = c.id.compCode  "
			+ "AND b.itemCode = c.id.masterCode  JOIN LocationMaster d  ON b.tenantCode = d.id.tenantCode  "
			+ "AND b.compCode = d.id.compCode  AND b.locationCode = d.id.masterCode  "
			+ "LEFT JOIN LocationMaster e  ON e.id.tenantCode = d.id.tenantCode  "
			+ "AND e.id.compCode = d.id.compCode  AND e.id.masterCode = d.branchCode  "
			+ "LEFT JOIN PurityMaster p  ON  b.tenantCode = p.id.tenantCode  "
			+ "AND b.compCode = p.id.compCode  AND b.purityCode = p.id.masterCode  "
			+ "WHERE a.compCode =:compCode AND a.tenantCode =:tenantCode AND a.cancelFlag =:cancelFlag "
			+ "AND a.documentDate  BETWEEN :fromDate AND :toDate  "
			+ "AND b.transactionType IN (:trOI,:trBI) AND c.itemSubTypeCode =1 ");

		// Branch filtering applies only for a positive branchCode.
		if (branchCode > 0) {
			queryString.append(" AND d.branchCode =:branchCode  ");
		}

		queryString.append(" GROUP BY " + "c.itemSubTypeCode,a.rateFreezed,d.branchCode " + "ORDER BY "
			+ "c.itemSubTypeCode,a.rateFreezed ");

		final Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		// Item types and the entry position are bound as enum ordinals, so the constant order of
		// those enums decides which rows match.
		hqlQuery.setParameter("trOI", (byte) OrderItemType.ORDER_ITEM.ordinal());
		hqlQuery.setParameter("trBI", (byte) OrderItemType.BOOKED_ITEM.ordinal());
		hqlQuery.setParameter("entryClubPosition", EntryClubPosition.ORNAMENT.ordinal());
		hqlQuery.setParameter("cancelFlag", false);
		if (branchCode > 0) {
			hqlQuery.setParameter("branchCode", branchCode);
		}

		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		return hqlQuery.list();

	}

	// Returns 0 for null or empty input, and also when no table holds the series and number. A
	// found value is converted to Long through its string form.
	@Override
	public Long getDocumentOwnCode(String docRefOwnCode) {

		Long documentOwnCode = 0L;

		Map<String, Object> map = new HashMap<>();

		if (docRefOwnCode != null && !docRefOwnCode.isEmpty()) {
			int docNo = 0;
			String orderSeries = "";
			String[] parts = commonService.getDocumentSeriesNo(docRefOwnCode);
			if (parts != null && parts.length > 1) {
				orderSeries = parts[0];
				if (parts[1].matches("[0-9]+")) // only parse when the number part is all digits
					docNo = Integer.parseInt(parts[1]);
			}

			// The empty map is only a placeholder; the lookup replaces it with the query result or
			// null.
			map = getDocumentOwnCode(orderSeries, docNo, map);

			if (map != null && !map.isEmpty()) {
				documentOwnCode = Long.valueOf(map.get("documentOwnCode").toString());
			}
		}

		return documentOwnCode;

	}

	// Looks the series and number up in SavingSchemeMain and falls back to GoldDepositeMain when
	// nothing is found. uniqueResult throws NonUniqueResultException if more than one row matches.
	private Map<String, Object> getDocumentOwnCode(String orderSeries, int docNo, Map<String, Object> map) {
		StringBuilder savingSchemeSql = new StringBuilder();
		savingSchemeSql
			.append("	SELECT documentOwnCode as documentOwnCode FROM SavingSchemeMain WHERE compCode =:compCode AND "
				+ "tenantCode =:tenantCode AND  voucherSeries=:orderSeries AND voucherNo =:docNo ");

		final Query hqlQuery = scmDataRepository.createQuery(savingSchemeSql.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("orderSeries", orderSeries);
		hqlQuery.setParameter("docNo", docNo);

		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		// A null or empty result triggers the fallback lookup.
		map = (Map<String, Object>) hqlQuery.uniqueResult();

		// not found in SavingSchemeMain, look in GoldDepositeMain
		if (map == null || map.isEmpty()) {
			StringBuilder goldDepositeSql = new StringBuilder();
			goldDepositeSql
				.append("	SELECT documentOwnCode as documentOwnCode FROM GoldDepositeMain WHERE compCode =:compCode AND "
					+ "tenantCode =:tenantCode AND voucherSeries=:orderSeries AND voucherNo =:docNo");
			final Query goldDepositeQuery = scmDataRepository.createQuery(goldDepositeSql.toString());
			goldDepositeQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			goldDepositeQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			goldDepositeQuery.setParameter("orderSeries", orderSeries);
			goldDepositeQuery.setParameter("docNo", docNo);

			goldDepositeQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

			map = (Map<String, Object>) goldDepositeQuery.uniqueResult();
		}
		// not found in GoldDepositeMain either, query SavingSchemeMain again
		if (map == null || map.isEmpty()) {
			StringBuilder savingSchemeSql1 = new StringBuilder();
			savingSchemeSql1
				.append("	SELECT documentOwnCode as documentOwnCode FROM SavingSchemeMain WHERE compCode =:compCode AND "
					+ "tenantCode =:tenantCode AND  voucherSeries=:orderSeries AND voucherNo =:docNo ");

			final Query hqlQuery1 = scmDataRepository.createQuery(savingSchemeSql1.toString());
			hqlQuery1.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery1.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery1.setParameter("orderSeries", orderSeries);
			hqlQuery1.setParameter("docNo", docNo);

			hqlQuery1.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

			map = (Map<String, Object>) hqlQuery1.uniqueResult();
		}

		return map;
	}


}

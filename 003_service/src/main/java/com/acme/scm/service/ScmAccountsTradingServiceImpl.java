/*
 * Builds and runs HQL report queries over subcontractor issue and receipt records
 * (SubcontractorIssueReceipt joined to ItemMaster and, in most queries, SubcontractorMaster),
 * always scoped to the company, tenant and financial year that
 * scmDataRepository.getTenantIdentity() reports. Summary methods return opening, period and
 * closing totals per item group. The month/date and day methods narrow to one group and to a month
 * or a single date. The ledger methods split each weight into positive and negative columns per
 * day or per voucher. Every method reads request parameters, appends optional clauses, creates the
 * query, binds the named parameters and lists rows as alias-keyed maps.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.persistence.TenantFirms;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.model.AcmeException;
import com.acme.common.data.model.RequestData;
import com.acme.common.service.VoucherTypeService;
import com.acme.common.service.tenant.TenantFirmsServiceImpl;
import com.acme.scm.data.repository.SCMDataRepository;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The four collaborators are set once in the constructor and never reassigned. Each public method
 * keeps its working values in locals, so one call leaves nothing behind for the next.
 */
@Service
public class ScmAccountsTradingServiceImpl extends BaseTransactionServiceForSCM implements ScmAccountsTradingService{

	
	/**
	 * Creates each HQL query, supplies the tenant identity (compCode, tenantCode, firm financial
	 * year id) and expands a location code into the list bound to :subLocationList through
	 * getChilds.
	 */
	private SCMDataRepository scmDataRepository;
	/**
	 * Used only to look up the company's financial year start date, which opens the window for the
	 * opening and closing balance columns.
	 */
	private TenantFirmsServiceImpl tenantFirmsServiceImpl;
	/**
	 * Turns the request's date strings into LocalDate values and derives the end of the opening
	 * window from fromDate through getLocalDateBefore.
	 */
	private DateUtility dateUtility;
	/**
	 * Used by the two per-voucher detail ledgers to post-process their row maps through
	 * getVoucherMasterAddedInResponce before returning them.
	 */
	private VoucherTypeService voucherMaster;
	
	/**
	 * Constructor injection. Spring supplies all four beans, and no method here checks them for
	 * null.
	 */
	@Autowired
	public ScmAccountsTradingServiceImpl(SCMDataRepository scmDataRepository,
			TenantFirmsServiceImpl tenantFirmsServiceImpl,DateUtility dateUtility,VoucherTypeService voucherMaster) {

		this.scmDataRepository = scmDataRepository;
		this.tenantFirmsServiceImpl = tenantFirmsServiceImpl;
		this.dateUtility = dateUtility;
		this.voucherMaster = voucherMaster;
	}

	/**
	 * Returns one row per item group for the requested period. With groupingOn 1 the rows are
	 * keyed by itemSubTypeCode; any other value groups by accGroupCode. Optional monthly or daily
	 * flags split each group further by month or by day. Each row carries opening and closing net
	 * balances (receipts minus issues from the financial year start), period receipt and issue
	 * quantities, melting-loss parts and alloy. Any failure while listing rows is rethrown as
	 * AcmeException.
	 */
	@Override
	public List<Map<String, Object>> getIssueReceiptTradingData(RequestData requestData, int groupingOn) {

		LocalDate fromDate = null;
		LocalDate toDate = null;

		// branchCode, fromDate and toDate must be present. Calling toString() on a missing value
		// throws NullPointerException before any query is built.
		Map<String, Object> extraRequestParams = requestData.getParams();

		// An empty string means the flag is off. Only the exact, case-sensitive text "true"
		// switches a mode on, so "TRUE" or a Boolean printing as "false" leaves it off.
		String showMonthlySum = "";
		String showDailySum = "";

		// The three fragments start empty, so when no flag is set they add nothing to the fixed
		// query text. Each fragment begins with a comma or AND so it can be glued directly onto
		// the fixed parts.
		String selectClause = "";
		String whereClause = "";
		String groupByClause = "";

		// Stays 0 when the request has no accGrpCode. The value matters only when a monthly or
		// daily fragment puts :accGrpCode into the query.
		int accGrpCode = 0;

		// Parsed from the value's string form, so an Integer or a numeric String both work. A
		// branchCode of 0 switches the location filter off entirely.
		int locationCode = Integer.valueOf(extraRequestParams.get("branchCode").toString());
		fromDate = dateUtility.getLocalDateFormattedString(extraRequestParams.get("fromDate").toString());

		toDate = dateUtility.getLocalDateFormattedString(extraRequestParams.get("toDate").toString());

	
		if (extraRequestParams.containsKey("accGrpCode")) {

			accGrpCode = Integer.valueOf(extraRequestParams.get("accGrpCode").toString());
		}
		if (extraRequestParams.containsKey("showMonthlySum")) {

			showMonthlySum = extraRequestParams.get("showMonthlySum").toString();

			if (showMonthlySum.equals("true")) {

				// Monthly mode adds a "MonthName-Year" label plus numeric month and year. Its
				// WHERE fragment restricts rows to one account group and to the period, and its
				// GROUP BY fragment splits each group by year and month.
				selectClause = " , CONCAT(MONTHNAME(a.documentDate),'-',YEAR(a.documentDate)) AS monthYear,"
						+ "MONTH(a.documentDate) as monthNo,YEAR(a.documentDate)as yearNo  ";
				whereClause = " AND c.accGroupCode=:accGrpCode "
						+" AND a.documentDate BETWEEN :fromDate AND :toDate ";

				groupByClause = " ,YEAR(a.documentDate),MONTH(a.documentDate) ";

			}

		}
		// This block runs after the monthly one. If both flags are "true", the daily fragments
		// overwrite the monthly ones and the result is per-day.
		if (extraRequestParams.containsKey("showDailySum")) {

			showDailySum = extraRequestParams.get("showDailySum").toString();

			if (showDailySum.equals("true")) {

				// Daily mode adds the raw date, the date cast to a string as docDate, and month
				// and day numbers. These let the caller label and sort each day's row.
				selectClause = " , CONCAT(MONTHNAME(a.documentDate),'-',YEAR(a.documentDate)) AS monthYear,"
						+ "a.documentDate as date,cast(a.documentDate AS string) as docDate, "
						+ " MONTH(a.documentDate) as monthNo,DAY(a.documentDate) as dayNo  ";
				whereClause = " AND c.accGroupCode=:accGrpCode "
						+" AND a.documentDate BETWEEN :fromDate AND :toDate";

				// This fragment carries the ORDER BY as well as the extra grouping, so it must
				// stay the last text appended. Anything added after it would land after the ORDER
				// BY.
				groupByClause = " ,YEAR(a.documentDate),MONTH(a.documentDate),DAY(a.documentDate) Order By a.documentDate ";

			}

		}
 
		StringBuilder queryString = new StringBuilder(11000);
		// Opening columns cover the financial year start through beforeFromDate, and closing
		// columns cover the year start through toDate; both subtract issues from receipts. For
		// example, receipts netting 12.000 and issues 4.000 before the period give opeIssueRecNet
		// 8.000. The period columns (recNet, issueNet, wastageQty and so on) sum only rows dated
		// fromDate to toDate. The loss parts count receipts only, while alloy counts issues only.
		queryString.append(" SELECT c.accGroupName as groupName,c.accGroupCode as accGroupCode,"
				+ " c.itemSubTypeCode as itemSubTypeCode,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:receiptTransactionType "
				+" THEN ( a.wastageQty+a.impurityLoss+a.gainLossNet) "
				+" ELSE 0 END)- SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:issueTransactionType "
				+" THEN " 
				+" (a.wastageQty+a.impurityLoss+a.gainLossNet) ELSE 0 END)"
				+" ) AS opeMeltingLossNet,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:receiptTransactionType "
				+" THEN ( a.wastageQtyFine+a.impurityLossFine+a.gainLossFine) "
				+" ELSE 0 END)- SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) " 
				+" AND transactionType=:issueTransactionType THEN " 
				+" ( a.wastageQtyFine+a.impurityLossFine+a.gainLossFine) ELSE 0 END)"
				+" ) AS opeMeltingLossFine,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:receiptTransactionType "
				+" THEN (a.wastageQty+a.impurityLoss+a.gainLossGross) "
				+" ELSE 0 END)- SUM(CASE WHEN ( a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :beforeFromDate ) AND " 
				+" transactionType=:issueTransactionType THEN "
				+" ( a.wastageQtyFine+a.impurityLossFine+a.gainLossGross) ELSE 0 END)"
				+" ) AS opeMeltingLossFineGross,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :toDate ) AND transactionType=:receiptTransactionType "
				+" THEN ( a.wastageQty+a.impurityLoss+a.gainLossNet) "
				+" ELSE 0 END)- SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :toDate ) AND transactionType=:issueTransactionType "
				+" THEN " 
				+" (a.wastageQty+a.impurityLoss+a.gainLossNet) ELSE 0 END)"
				+" ) AS clsMeltingLossNet,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate "+" ) AND transactionType=:receiptTransactionType "
				+" THEN  (a.wastageQty) "+" ELSE 0 END)) AS wastageQty,"
				+" (SUM(CASE WHEN ( a.documentDate BETWEEN :fromDate AND :toDate "+" ) AND " 
				+" transactionType=:receiptTransactionType THEN (a.wastageQtyFine) ELSE 0 END)) AS wastageQtyFine,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate )"+" AND transactionType=:receiptTransactionType "
				+" THEN  (a.impurityLoss) ELSE 0 END)) AS impurityLoss,"
				+" (SUM(CASE WHEN ( a.documentDate BETWEEN :fromDate AND :toDate "+" ) AND " 
				+" transactionType=:receiptTransactionType THEN (a.impurityLossFine) ELSE 0 END)) AS impurityLossFine,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate "+" ) AND transactionType=:receiptTransactionType "
				+" THEN  (a.gainLossNet) ELSE 0 END)) AS gainLossNet,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate "+" )"
				+" AND transactionType=:receiptTransactionType "
				+" THEN  (a.gainLossFine) ELSE 0 END)) AS gainLossFine,"
				+" (SUM(CASE WHEN ( a.documentDate BETWEEN :fromDate "
				+" AND :toDate  ) AND " 
				+" transactionType=:receiptTransactionType THEN (a.gainLossGross) ELSE 0 END)) AS gainLossGross,"
				+" SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate AND :beforeFromDate) AND transactionType=:issueTransactionType "
				+" THEN  a.alloy ELSE 0 END)  AS opeAlloy,"
				+" SUM(CASE WHEN (a.documentDate BETWEEN :fromDate  AND :toDate) AND transactionType=:issueTransactionType "
				+" THEN  a.alloy ELSE 0 END)  AS alloy,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :beforeFromDate ) AND transactionType=:receiptTransactionType "
				+" THEN (a.qtyInUnitNet) "
				+" ELSE 0 END)- SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :beforeFromDate )"
				+" AND transactionType=:issueTransactionType THEN  (a.qtyInUnitNet) ELSE 0 END)) AS opeIssueRecNet,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :beforeFromDate ) AND transactionType=:receiptTransactionType "
				+" THEN (a.qtyInUnitGross) "
				+" ELSE 0 END)- SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :beforeFromDate ) AND transactionType=:issueTransactionType "
				+" THEN  (a.qtyInUnitGross) ELSE 0 END)) AS opeIssueRecGross,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :beforeFromDate ) AND transactionType=:receiptTransactionType "
				+" THEN (a.qtyInPacking) "
				+" ELSE 0 END)- SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :beforeFromDate ) AND transactionType=:issueTransactionType "
				+" THEN  (a.qtyInPacking) ELSE 0 END)) AS opeIssueRecPcs,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:receiptTransactionType "
				+" THEN (a.qtyInUnitFine) " 
				+" ELSE 0 END)- SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:issueTransactionType "
				+" THEN  (a.qtyInUnitFine) ELSE 0 END)) AS opeIssueRecFine,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :toDate ) AND transactionType=:receiptTransactionType "
				+" THEN (a.qtyInUnitNet) " 
				+" ELSE 0 END)- SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :toDate ) AND transactionType=:issueTransactionType THEN  (a.qtyInUnitNet) ELSE 0 END)) AS clsIssueRecNet,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :toDate ) AND transactionType=:receiptTransactionType "
				+" THEN (a.qtyInUnitGross) " 
				+" ELSE 0 END)- SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :toDate ) AND transactionType=:issueTransactionType THEN  (a.qtyInUnitGross) ELSE 0 END)) AS clsIssueRecGross,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :toDate ) AND transactionType=:receiptTransactionType THEN (a.qtyInPacking) " 
				+" ELSE 0 END)- SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :toDate ) AND transactionType=:issueTransactionType THEN  (a.qtyInPacking) ELSE 0 END)) AS clsIssueRecPcs,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :toDate ) AND transactionType=:receiptTransactionType "
				+" THEN (a.qtyInUnitFine) " 
				+" ELSE 0 END)- SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :toDate ) AND transactionType=:issueTransactionType "
				+" THEN  (a.qtyInUnitFine) ELSE 0 END)) AS clsIssueRecFine,"
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:receiptTransactionType "
				+" THEN (a.qtyInUnitNet)  ELSE 0 END) AS recNet, "
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:receiptTransactionType "
				+" THEN (a.qtyInUnitGross)  ELSE 0 END) AS recGross,  "
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:receiptTransactionType "
				+" THEN (a.qtyInUnitFine)  ELSE 0 END) AS recFine,  "
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:receiptTransactionType "
				+" THEN (a.qtyInPacking)  ELSE 0 END) AS recPCS, "
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:issueTransactionType "
				+" THEN (a.qtyInUnitNet)  ELSE 0 END) AS issueNet,  "
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:issueTransactionType "
				+" THEN (a.qtyInUnitGross)  ELSE 0 END) AS issueGross,  "
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:issueTransactionType "
				+" THEN (a.qtyInUnitFine)  ELSE 0 END) AS issueFine,  "
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:issueTransactionType "
				+" THEN (a.qtyInPacking)  ELSE 0 END) AS issuePCS,  "
				+" a.documentOwnCode AS documentOwnCode ");
			

		// Goes directly after the documentOwnCode column, which is why the monthly and daily
		// select fragments start with a comma.
		queryString.append(selectClause);

		// The item join drops items whose stockMaintainanceMethod is 3. The WHERE clause keeps
		// non-cancelled rows of the current financial year whose item has itemSubTypeCode 1, 2 or
		// 3 or a valueCalculationMethod of at least 2. The opening, period and closing windows are
		// applied inside the CASE expressions, not here.
		queryString
				.append(" FROM SubcontractorIssueReceipt a  JOIN SubcontractorMaster  b ON  a.compCode=b.id.compCode AND a.tenantCode = b.id.tenantCode AND a.subContractorCode=b.id.masterCode " +
				" JOIN ItemMaster  c ON a.itemCode = c.id.masterCode " 
				+ " AND a.compCode = c.id.compCode AND a.tenantCode = c.id.tenantCode "
				+ " AND c.stockMaintainanceMethod <>3 "
				+ " WHERE a.compCode =:compCode and a.tenantCode =:tenantCode"
				+ " AND a.cancelFlag =0 "
				+ " AND (c.itemSubTypeCode IN (1,2,3) "
				+ " OR c.valueCalculationMethod >=2) And a.finYearCode =:finYearcode ");
		// Must sit after the fixed WHERE conditions and before GROUP BY, because its text starts
		// with AND.
		queryString.append(whereClause);

		// The same locationCode test guards the binding further down, so the :subLocationList
		// placeholder and its value are either both present or both absent.
		if (locationCode != 0) {
			queryString.append(" AND a.locationCode IN (:subLocationList) ");
		}
		// Any groupingOn other than 1 falls to the account-group branch. The optional
		// groupByClause is appended in both branches, so its leading comma always follows a GROUP
		// BY column.
		if(groupingOn==1) {
		queryString.append(" GROUP BY  c.itemSubTypeCode ");
		queryString.append(groupByClause);
		}else {
			queryString.append(" GROUP BY  c.accGroupCode ");
			queryString.append(groupByClause);
		}
		

		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		// The parameter name here is "finYearcode", with a lowercase c, to match the placeholder
		// text of this query. Other methods use "finYearCode", so rename both sides together.
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("finYearcode", scmDataRepository.getTenantIdentity().getFirmFinYearId());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());

		// accGrpCode is only part of the query when a monthly or daily sum was requested
		if (showMonthlySum.equals("true") && accGrpCode >= 0) {

			hqlQuery.setParameter("accGrpCode", accGrpCode);
		}
		if (showDailySum.equals("true") && accGrpCode >= 0) {

			hqlQuery.setParameter("accGrpCode", accGrpCode);
		}
		
		// The financial year start comes from the firm record for the current compCode. If that
		// lookup returns null, getFromDate throws before the query runs.
		TenantFirms finantialYearStartDate = tenantFirmsServiceImpl
				.getTenantFirmsById(scmDataRepository.getTenantIdentity().getCompCode());
		
		
		LocalDate companyFinancialYearFromDate = finantialYearStartDate.getFromDate();
		hqlQuery.setParameter("companyFinancialYearFromDate", companyFinancialYearFromDate);
		
		// beforeFromDate closes the opening window and fromDate opens the period window, so the
		// two ranges meet at fromDate and together span the year start through toDate.
		hqlQuery.setParameter("beforeFromDate", dateUtility.getLocalDateBefore(fromDate));
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		if (locationCode != 0) {
			List<Integer> locationList = new ArrayList<>();
			// The empty list created first is replaced at once by the repository's child locations
			// of locationCode. That list becomes the IN list for a.locationCode.
			locationList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster", locationCode, 0);
			hqlQuery.setParameterList("subLocationList", locationList);

		}

		// Transaction types are compared as the byte of the enum constant's ordinal. Reordering
		// the TransactionType constants would silently change which stored rows count as receipts
		// or issues.
		hqlQuery.setParameter("receiptTransactionType", (byte) TransactionType.IN.ordinal());
		hqlQuery.setParameter("issueTransactionType", (byte) TransactionType.OUT.ordinal());
		// With ALIAS_TO_ENTITY_MAP each row comes back as a Map keyed by the select aliases, such
		// as opeIssueRecNet or monthYear. Callers read values by these names, so renaming an alias
		// changes the output keys.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		List<Map<String, Object>> result = new ArrayList<>();
		// Only list() sits inside the try. Errors from createQuery or parameter binding escape as
		// they are, while errors during execution become AcmeException with the cause's text
		// appended.
		try {
			result = hqlQuery.list();
			return result;
		} catch (Exception ex) {
			throw new AcmeException("CanNot Generate report :-" + ex);
		}
	}
	
	
	/**
	 * Drills into one group (itemSubTypeCode when groupingOn is 1, accGroupCode when it is 2).
	 * With flagForDatewise it returns one row per date inside the chosen month and year; otherwise
	 * it returns one row per month across the period. The period is read from the nested map
	 * combinedExpAndIncome → inputs, not from the top-level parameters.
	 */
	@Override
	public List<Map<String, Object>> getMonthDatewiseTradingData(RequestData requestData, int accGrpCode,int groupingOn,boolean flagForDatewise,String month,String year) {

		LocalDate fromDate = null;
		LocalDate toDate = null;

		String monthStartDate=null;
		String lastMonthDate=null;
		Date monthStartDt = null;
		Date monthEndtDt = null;

		LocalDate lastMonthD = null;
		LocalDate  monthStartD = null;

		boolean flagForFrmDt = false;
		boolean flagForToDt= false;
		
		
		int locationCode=0;
		 Map<String,Object> map = null; 
		 Map<String,Object> input = null;
		Map<String, Object> extraRequestParams = requestData.getParams();
		
		// Unchecked casts. The request must carry a combinedExpAndIncome map holding an inputs map
		// with fromDate and toDate, plus locationCode directly under combinedExpAndIncome.
		map = (Map<String, Object>) extraRequestParams.get("combinedExpAndIncome");
		input = (Map<String, Object>) map.get("inputs");
		
		fromDate = dateUtility.getLocalDateFormattedString(input.get("fromDate").toString());
		toDate = dateUtility.getLocalDateFormattedString(input.get("toDate").toString()) ;
		
		
		 // locationCode is read from the outer combinedExpAndIncome map, not from inputs, and 0
		 // switches the location filter off.
		 locationCode = Integer.parseInt(map.get("locationCode").toString());
		 
		 
		 // Builds the first day of the month as "01/MM/yyyy" text. Only the exact strings "1" to
		 // "12" match, so "03" leaves monthStartDate null.
		 if(flagForDatewise) {
				if (month.equals("1")) {
					monthStartDate="01/01/"+year;
				    }else if (month.equals("2")) {
				    	monthStartDate="01/02/"+year;
				    }else if (month.equals("3")) {
				    	monthStartDate="01/03/"+year;
				 	}else if (month.equals("4")) {
				 		monthStartDate="01/04/"+year;
				 	}else if (month.equals("5")) {
				 		monthStartDate="01/05/"+year;
				 	}else if (month.equals("6")) {
				 		monthStartDate="01/06/"+year;
				 	}else if (month.equals("7")) {
				 		monthStartDate="01/07/"+year;
				 	}else if (month.equals("8")) {
				 		monthStartDate="01/08/"+year;
				 	}else if (month.equals("9")) {
				 		monthStartDate="01/09/"+year;
				 	}else if (month.equals("10")) {
				 		monthStartDate="01/10/"+year;
				 	}else if (month.equals("11")) {
				 		monthStartDate="01/11/"+year;
				 	}else if (month.equals("12")) {
				 		monthStartDate="01/12/"+year;
				 	} 	
        // The text is parsed as dd/MM/yyyy only to feed the Calendar below. A ParseException is
        // printed and monthStartDt stays null.
        try {
			monthStartDt = new SimpleDateFormat("dd/MM/yyyy").parse(monthStartDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
        // last day of the selected month
        Calendar cal = Calendar.getInstance();
        cal.setTime(monthStartDt);
        // getActualMaximum gives the length of that month in that year: for February 2024 it
        // returns 29, so the calendar moves to the 29th.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        
        Date lastDayOfTheMonth = cal.getTime(); 
        int year1 = cal.get(Calendar.YEAR); 
        int month1 =  Integer.parseInt(month);
        
        // Builds the last day as d/MM/yyyy text from the month string. Months below 10 get a
        // leading zero: month "2" of year "2024" gives "29/02/2024", and month "11" gives
        // "30/11/2024".
        if(month1 < 10) {
        	  lastMonthDate= lastDayOfTheMonth.getDate()+"/0"+month+"/"+year;	
        }else {
        	  lastMonthDate= lastDayOfTheMonth.getDate()+"/"+month+"/"+year;  
        }   		   		
		 }
        
		
		StringBuilder queryString = new StringBuilder(10000);
		// monthYr and monthYear carry the same label. Unlike the summary query, the opening and
		// closing melting-loss columns here subtract receipts from issues. The period MeltingLoss
		// columns sum receipts only. recPCS and issuePCS coalesce a null piece count to 0 and cast
		// it to big_decimal so those columns share the numeric type of the weights.
		queryString.append(" SELECT c.accGroupName as groupName,c.accGroupCode as accGroupCode,"
				+ " c.itemSubTypeCode as itemSubTypeCode,"
				+" CONCAT(MONTHNAME(a.documentDate),'-',YEAR(a.documentDate)) AS monthYr,"
				+" CONCAT(MONTHNAME(a.documentDate),'-',YEAR(a.documentDate)) AS monthYear, "
				+" MONTH(a.documentDate) as month,YEAR(a.documentDate) as year," 
				+ " a.documentDate as date, "
				+" DAYNAME(a.documentDate) as DAY,"
				+" CONCAT(a.voucherSeries,'-',a.voucherNo) AS voucherNo,a.voucherMasterCode AS voucherMasterCode,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:issueTransactionType "
				+" THEN ( a.wastageQty+a.impurityLoss+a.gainLossNet) "
				+" ELSE 0 END)- SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:receiptTransactionType "
				+" THEN " 
				+" (a.wastageQty+a.impurityLoss+a.gainLossNet) ELSE 0 END)"
				+" ) AS opeMeltingLossNet,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:issueTransactionType "
				+" THEN ( a.wastageQtyFine+a.impurityLossFine+a.gainLossFine) "
				+" ELSE 0 END)- SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) " 
				+" AND transactionType=:receiptTransactionType THEN " 
				+" ( a.wastageQtyFine+a.impurityLossFine+a.gainLossFine) ELSE 0 END)"
				+" ) AS opeMeltingLossFine,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:issueTransactionType "
				+" THEN (a.wastageQty+a.impurityLoss+a.gainLossGross) "
				+" ELSE 0 END)- SUM(CASE WHEN ( a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :beforeFromDate ) AND " 
				+" transactionType=:receiptTransactionType THEN "
				+" ( a.wastageQtyFine+a.impurityLossFine+a.gainLossGross) ELSE 0 END)"
				+" ) AS opeMeltingLossFineGross,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :toDate ) AND transactionType=:issueTransactionType "
				+" THEN ( a.wastageQty+a.impurityLoss+a.gainLossNet) "
				+" ELSE 0 END)- SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :toDate ) AND transactionType=:receiptTransactionType "
				+" THEN " 
				+" (a.wastageQty+a.impurityLoss+a.gainLossNet) ELSE 0 END)"
				+" ) AS clsMeltingLossNet, "
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate " 
				+" ) AND transactionType=:receiptTransactionType "
				+" THEN  (a.wastageQty+a.impurityLoss+a.gainLossNet) "
				+" ELSE 0 END)"
				+" ) AS MeltingLossNet,"
				
				
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate " 
				+" ) "
				+" AND transactionType=:receiptTransactionType "
				+" THEN  ( a.wastageQtyFine+a.impurityLossFine+a.gainLossFine) "
				+" ELSE 0 END)"
				+" ) AS MeltingLossFine,"
				
				+" (SUM(CASE WHEN ( a.documentDate BETWEEN :fromDate " 
				+" AND :toDate  ) AND " 
				+" transactionType=:receiptTransactionType THEN "
				+" (a.wastageQtyFine+a.impurityLossFine+a.gainLossGross)"
				+" ELSE 0 END)"
				+" ) AS MeltingLossGross,"
				
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate " 
				+" ) AND transactionType=:receiptTransactionType "
				+" THEN  (a.wastageQty) "+" ELSE 0 END)) AS wastageQty,"
				+" (SUM(CASE WHEN ( a.documentDate BETWEEN :fromDate AND :toDate "+" ) AND " 
				+" transactionType=:receiptTransactionType THEN (a.wastageQtyFine) ELSE 0 END)) AS wastageQtyFine,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate )"+" AND transactionType=:receiptTransactionType "
				+" THEN  (a.impurityLoss) ELSE 0 END)) AS impurityLoss,"
				+" (SUM(CASE WHEN ( a.documentDate BETWEEN :fromDate AND :toDate "+" ) AND " 
				+" transactionType=:receiptTransactionType THEN (a.impurityLossFine) ELSE 0 END)) AS impurityLossFine,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate "+" ) AND transactionType=:receiptTransactionType "
				+" THEN  (a.gainLossNet) ELSE 0 END)) AS gainLossNet,"
				+" (SUM(CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate "+" )"
				+" AND transactionType=:receiptTransactionType "
				+" THEN  (a.gainLossFine) ELSE 0 END)) AS gainLossFine,"
				+" (SUM(CASE WHEN ( a.documentDate BETWEEN :fromDate "
				+" AND :toDate  ) AND " 
				+" transactionType=:receiptTransactionType THEN (a.gainLossGross) ELSE 0 END)) AS gainLossGross,"
				
				+" SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate AND :beforeFromDate) AND transactionType=:issueTransactionType "
				+" THEN  a.alloy ELSE 0 END)  AS opeAlloy,"
				+" SUM(CASE WHEN (a.documentDate BETWEEN :fromDate  AND :toDate) AND transactionType=:issueTransactionType "
				+" THEN  a.alloy ELSE 0 END)  AS alloy,"
				 
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:receiptTransactionType "
				+" THEN (a.qtyInUnitNet)  ELSE 0 END) AS recNet, "
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:receiptTransactionType  "
				+" THEN (a.qtyInUnitGross)  ELSE 0 END) AS recGross,  "
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:receiptTransactionType  "
				+" THEN (a.qtyInUnitFine)  ELSE 0 END) AS recFine,  "
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:receiptTransactionType  "
				+" THEN cast((COALESCE(a.qtyInPacking,0))+0.00 as big_decimal)  ELSE 0 END) AS recPCS, "
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:issueTransactionType  "
				+" THEN (a.qtyInUnitNet)  ELSE 0 END) AS issueNet,  "
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:issueTransactionType  "
				+" THEN (a.qtyInUnitGross)  ELSE 0 END) AS issueGross,  "
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:issueTransactionType  "
				+" THEN (a.qtyInUnitFine)  ELSE 0 END) AS issueFine,  "
				+" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:issueTransactionType  "
				+" THEN cast((COALESCE(a.qtyInPacking,0))+0.00 as big_decimal)  ELSE 0 END) AS issuePCS,  "
				+" a.documentOwnCode AS docOwnCode ");
			
		// Unlike the summary query, this one has no itemSubTypeCode or valueCalculationMethod
		// filter. Rows are narrowed instead by the group and date conditions appended below.
		queryString.append(" FROM SubcontractorIssueReceipt a  JOIN SubcontractorMaster  b ON  a.compCode=b.id.compCode AND a.tenantCode = b.id.tenantCode AND a.subContractorCode=b.id.masterCode " +
				" JOIN ItemMaster  c ON a.itemCode = c.id.masterCode " 
				+ " AND a.compCode = c.id.compCode AND a.tenantCode = c.id.tenantCode "
				+ " AND c.stockMaintainanceMethod <>3 "
				+ " WHERE a.compCode =:compCode and a.tenantCode =:tenantCode"
				+ " AND a.cancelFlag =0 "
				+ " and a.finYearCode=:finYearCode ");

				
		/* Grouping On -- ItemSubType */
		if (groupingOn == 1) {
			// With groupingOn 1 the accGrpCode argument is compared with itemSubTypeCode; with 2
			// it is compared with accGroupCode. The same argument carries either kind of code.
			queryString.append("AND c.itemSubTypeCode=:accGrpCode ");
		}
		/* Grouping On -- AccGroup */
		if (groupingOn == 2) {
			queryString.append("AND c.accGroupCode=:accGrpCode ");
		}
		// fromDate1 and toDate1 are a second date pair, separate from fromDate and toDate. The row
		// filter can then shrink to one month while the CASE windows inside the columns still use
		// the full requested period.
		queryString.append(" AND a.documentDate BETWEEN :fromDate1 AND :toDate1 ");
	 

		if (locationCode != 0) {
			queryString.append(" AND a.locationCode IN (:subLocationList) ");
		}
		
		/* Grouping On -- ItemSubType */
		if (groupingOn == 1) {
			// Datewise mode groups by each document date. Month-wise mode groups by year and
			// month, giving for example one row for March 2024 and one for April 2024 per group.
			if(flagForDatewise)
			queryString.append(" GROUP BY c.itemSubTypeCode,a.documentDate ");
			else 
				 queryString.append(" GROUP BY  c.itemSubTypeCode,YEAR(a.documentDate),MONTH(a.documentDate) ");	
		}
		/* Grouping On -- AccGroup */
		else if(groupingOn==2) {
			if(flagForDatewise)
				queryString.append(" GROUP BY  c.accGroupCode,a.documentDate ");
			else
				queryString.append(" GROUP BY  c.accGroupCode,YEAR(a.documentDate),MONTH(a.documentDate) ");
		} 
		 
		// The tenant, company and financial year values come from the same repository identity
		// used for the summary, so results stay within the current firm year.
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId());
		
		TenantFirms finantialYearStartDate = tenantFirmsServiceImpl
				.getTenantFirmsById(scmDataRepository.getTenantIdentity().getCompCode());
		
		
		LocalDate companyFinancialYearFromDate = finantialYearStartDate.getFromDate();
		hqlQuery.setParameter("companyFinancialYearFromDate", companyFinancialYearFromDate);
		
		hqlQuery.setParameter("beforeFromDate", dateUtility.getLocalDateBefore(fromDate));
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		// Bound unconditionally because the filter added for groupingOn 1 or 2 always uses
		// :accGrpCode.
		hqlQuery.setParameter("accGrpCode", accGrpCode);
		if (locationCode != 0) {
			List<Integer> locationList = new ArrayList<>();
			locationList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster", locationCode, 0);
			hqlQuery.setParameterList("subLocationList", locationList);

		}

		hqlQuery.setParameter("receiptTransactionType", (byte) TransactionType.IN.ordinal());
		hqlQuery.setParameter("issueTransactionType", (byte) TransactionType.OUT.ordinal());
 		
		// datewise: restrict the range to the selected month, clipped to the requested period
		if(flagForDatewise) {
 		   	// Both month bounds are parsed from the strings built earlier, so they exist only in
 		   	// datewise mode. That is why this block sits inside the flag check.
 		   	lastMonthD = dateUtility.getLocalDateFormattedString(lastMonthDate);
		    monthStartD = dateUtility.getLocalDateFormattedString(monthStartDate);
		    
 	 		// Compares month numbers only. Example: month "3" with fromDate 2024-03-10 → fromDate
 	 		// is after 1 March, so fromDate1 = 10 March. With toDate 2024-05-20 the month does not
 	 		// match, so toDate1 falls back to 31 March.
 	 		if(Integer.parseInt(month)==fromDate.getMonthValue()) {
 		    		if(fromDate.isAfter(monthStartD)) {
 		    			hqlQuery.setParameter("fromDate1",fromDate);
 			    		flagForFrmDt = true;
 		    		}else {
 		    			hqlQuery.setParameter("fromDate1",monthStartD);
 		    			flagForFrmDt = true;
 		    		}
 		    	}
 		 if(Integer.parseInt(month)==toDate.getMonthValue()) {
 		    		if(toDate.isBefore(lastMonthD)) {
 		    			hqlQuery.setParameter("toDate1",toDate );
 		    			flagForToDt= true;
 		    		}else {
 		    			hqlQuery.setParameter("toDate1",lastMonthD);
  		    			flagForToDt= true;
 		    		}
 		    	}
 		   		
 		    // When the chosen month is neither the first nor the last month of the period, both
 		    // bounds fall back to the whole month, from its 1st to its last day.
 		    if(!flagForFrmDt){
 		    	hqlQuery.setParameter("fromDate1",monthStartD);
 		    }
 		    if(!flagForToDt) {  
 		    	hqlQuery.setParameter("toDate1", lastMonthD);
 		    } 	
		}else {
			// Month-wise mode filters rows to the full requested period, and the GROUP BY then
			// splits that period into months.
			hqlQuery.setParameter("fromDate1", fromDate);
			hqlQuery.setParameter("toDate1", toDate);
		}
		   		
		
		
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		List<Map<String, Object>> result = new ArrayList<>();
		try {
			result = hqlQuery.list();
			return result;
		} catch (Exception ex) {
			throw new AcmeException("CanNot Generate report :-" + ex);
		}
	}
	
	/**
	 * Returns one row per matching record, with no SUM and no GROUP BY, limited to rows with
	 * entryClubPosition 1. With flagForDetailTrans the rows cover the chosen month clipped to the
	 * requested period. Without it they cover the single date given as a string. Each CASE column
	 * holds that record's own value when it falls in the window, and 0 otherwise.
	 */
	@Override
	public List<Map<String, Object>> getDaywiseTradingData(RequestData requestData, int accGrpCode,int groupingOn,String date,boolean flagForDetailTrans,String month,String year) {
 
		LocalDate fromDate = null;
		LocalDate toDate = null;
		LocalDate selectedDate = null;

		String monthStartDate=null;
		String lastMonthDate=null;
		Date monthStartDt = null;
		Date monthEndtDt = null;
		
		boolean flagForFrmDt = false;
		boolean flagForToDt= false;

		
		LocalDate lastMonthD = null;
		LocalDate  monthStartD = null;
		
		// The date string is parsed only for single-date mode, so in month mode the date argument
		// is never read.
		if(!flagForDetailTrans) {
			selectedDate = dateUtility.getLocalDateFormattedString(date); 			
		}
		

		int locationCode=0;
		 Map<String,Object> map = null; 
		 Map<String,Object> input = null;
		Map<String, Object> extraRequestParams = requestData.getParams();
		 
		map = (Map<String, Object>) extraRequestParams.get("combinedExpAndIncome");
		input = (Map<String, Object>) map.get("inputs");
		
		fromDate = dateUtility.getLocalDateFormattedString(input.get("fromDate").toString());
		toDate = dateUtility.getLocalDateFormattedString(input.get("toDate").toString()) ;
		 locationCode = Integer.parseInt(map.get("locationCode").toString());
		 
		 // Same month-bound text building as the month/date method: only "1" to "12" set
		 // monthStartDate, and the last day is padded to two-digit month text, such as
		 // "30/04/2024".
		 if(flagForDetailTrans) {
				if (month.equals("1")) {
					monthStartDate="01/01/"+year;
				    }else if (month.equals("2")) {
				    	monthStartDate="01/02/"+year;
				    }else if (month.equals("3")) {
				    	monthStartDate="01/03/"+year;
				 	}else if (month.equals("4")) {
				 		monthStartDate="01/04/"+year;
				 	}else if (month.equals("5")) {
				 		monthStartDate="01/05/"+year;
				 	}else if (month.equals("6")) {
				 		monthStartDate="01/06/"+year;
				 	}else if (month.equals("7")) {
				 		monthStartDate="01/07/"+year;
				 	}else if (month.equals("8")) {
				 		monthStartDate="01/08/"+year;
				 	}else if (month.equals("9")) {
				 		monthStartDate="01/09/"+year;
				 	}else if (month.equals("10")) {
				 		monthStartDate="01/10/"+year;
				 	}else if (month.equals("11")) {
				 		monthStartDate="01/11/"+year;
				 	}else if (month.equals("12")) {
				 		monthStartDate="01/12/"+year;
				 	} 	
         try {
 			monthStartDt = new SimpleDateFormat("dd/MM/yyyy").parse(monthStartDate);
 		} catch (ParseException e) {
 			e.printStackTrace();
 		}
         // last day of the selected month
         Calendar cal = Calendar.getInstance();
         cal.setTime(monthStartDt);
         cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
         
         Date lastDayOfTheMonth = cal.getTime(); 
         int year1 = cal.get(Calendar.YEAR); 
         int month1 =  Integer.parseInt(month);
         
         if(month1 < 10) {
         	  lastMonthDate= lastDayOfTheMonth.getDate()+"/0"+month+"/"+year;	
         }else {
         	  lastMonthDate= lastDayOfTheMonth.getDate()+"/"+month+"/"+year;  
         }   		   	   		
		 }
         
		StringBuilder queryString = new StringBuilder(10000);
		// These columns are plain CASE values, not sums, so the caller must total rows itself.
		// Example: a receipt record dated within the period with wastageQty 0.250 yields
		// wastageQty 0.250 on its own row, while an issue record on the same day yields 0 there.
		queryString.append(" SELECT c.accGroupName as groupName,c.accGroupCode as accGroupCode,"
				+ " c.itemSubTypeCode as itemSubTypeCode,"
				+" CONCAT(MONTHNAME(a.documentDate),'-',YEAR(a.documentDate)) AS monthYr,"
				+" CONCAT(MONTHNAME(a.documentDate),'-',YEAR(a.documentDate)) AS monthYear, "
				+" MONTH(a.documentDate) as month,YEAR(a.documentDate) as year,"  
				+" a.documentDate as date,"
				+" CONCAT(a.voucherSeries,'-',a.voucherNo) AS voucherNo,a.voucherMasterCode AS voucherMasterCode,"
				+" DAYNAME(a.documentDate) as DAY,"

				+" ((CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:issueTransactionType "
				+" THEN ( a.wastageQty+a.impurityLoss+a.gainLossNet) "
				+" ELSE 0 END)- (CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:receiptTransactionType "
				+" THEN " 
				+" (a.wastageQty+a.impurityLoss+a.gainLossNet) ELSE 0 END)"
				+" ) AS opeMeltingLossNet,"
				+" ((CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:issueTransactionType "
				+" THEN ( a.wastageQtyFine+a.impurityLossFine+a.gainLossFine) "
				+" ELSE 0 END)- (CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) " 
				+" AND transactionType=:receiptTransactionType THEN " 
				+" ( a.wastageQtyFine+a.impurityLossFine+a.gainLossFine) ELSE 0 END)"
				+" ) AS opeMeltingLossFine,"
				+" ((CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:issueTransactionType "
				+" THEN (a.wastageQty+a.impurityLoss+a.gainLossGross) "
				+" ELSE 0 END)- (CASE WHEN ( a.documentDate BETWEEN :companyFinancialYearFromDate "
				+" AND :beforeFromDate ) AND " 
				+" transactionType=:receiptTransactionType THEN "
				+" ( a.wastageQtyFine+a.impurityLossFine+a.gainLossGross) ELSE 0 END)"
				+" ) AS opeMeltingLossFineGross,"
				+" ((CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :toDate ) AND transactionType=:issueTransactionType "
				+" THEN ( a.wastageQty+a.impurityLoss+a.gainLossNet) "
				+" ELSE 0 END)- (CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :toDate ) AND transactionType=:receiptTransactionType "
				+" THEN " 
				+" (a.wastageQty+a.impurityLoss+a.gainLossNet) ELSE 0 END)"
				+" ) AS clsMeltingLossNet, "
				
				+" ((CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate " 
				+" ) AND transactionType=:receiptTransactionType "
				+" THEN  (a.wastageQty+a.impurityLoss+a.gainLossNet) "
				+" ELSE 0 END)"
				+" ) AS MeltingLossNet,"
				
				+" ((CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate " 
				+" ) "
				+" AND transactionType=:receiptTransactionType "
				+" THEN  ( a.wastageQtyFine+a.impurityLossFine+a.gainLossFine) "
				+" ELSE 0 END)"
				+" ) AS MeltingLossFine,"
				
				+" ((CASE WHEN ( a.documentDate BETWEEN :fromDate " 
				+" AND :toDate  ) AND " 
				+" transactionType=:receiptTransactionType THEN "
				+" (a.wastageQtyFine+a.impurityLossFine+a.gainLossGross)"
				+" ELSE 0 END)"
				+" ) AS MeltingLossGross,"
				
				+" ((CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate " 
				+" ) AND transactionType=:receiptTransactionType "
				+" THEN  (a.wastageQty) "+" ELSE 0 END)) AS wastageQty,"
				+" ((CASE WHEN ( a.documentDate BETWEEN :fromDate AND :toDate "+" ) AND " 
				+" transactionType=:receiptTransactionType THEN (a.wastageQtyFine) ELSE 0 END)) AS wastageQtyFine,"
				+" ((CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate )"+" AND transactionType=:receiptTransactionType "
				+" THEN  (a.impurityLoss) ELSE 0 END)) AS impurityLoss,"
				+" ((CASE WHEN ( a.documentDate BETWEEN :fromDate AND :toDate "+" ) AND " 
				+" transactionType=:receiptTransactionType THEN (a.impurityLossFine) ELSE 0 END)) AS impurityLossFine,"
				+" ((CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate "+" ) AND transactionType=:receiptTransactionType "
				+" THEN  (a.gainLossNet) ELSE 0 END)) AS gainLossNet,"
				+" ((CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate "+" )"
				+" AND transactionType=:receiptTransactionType "
				+" THEN  (a.gainLossFine) ELSE 0 END)) AS gainLossFine,"
				+" ((CASE WHEN ( a.documentDate BETWEEN :fromDate "
				+" AND :toDate  ) AND " 
				+" transactionType=:receiptTransactionType THEN (a.gainLossGross) ELSE 0 END)) AS gainLossGross,"
				
				+" (CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate AND :beforeFromDate) AND transactionType=:issueTransactionType "
				+" THEN  a.alloy ELSE 0 END)  AS opeAlloy,"
				+" (CASE WHEN (a.documentDate BETWEEN :fromDate  AND :toDate) AND transactionType=:issueTransactionType "
				+" THEN  a.alloy ELSE 0 END)  AS alloy,"
				
				
				+" (CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:receiptTransactionType "
				+" THEN (a.qtyInUnitNet)  ELSE 0 END) AS recNet, "
				+" (CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:receiptTransactionType  "
				+" THEN (a.qtyInUnitGross)  ELSE 0 END) AS recGross,  "
				+" (CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:receiptTransactionType  "
				+" THEN (a.qtyInUnitFine)  ELSE 0 END) AS recFine,  "
				+" (CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:receiptTransactionType  "
				+" THEN cast((COALESCE(a.qtyInPacking,0))+0.00 as big_decimal)  ELSE 0 END) AS recPCS, "
				+" (CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:issueTransactionType  "
				+" THEN (a.qtyInUnitNet)  ELSE 0 END) AS issueNet,  "
				+" (CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:issueTransactionType  "
				+" THEN (a.qtyInUnitGross)  ELSE 0 END) AS issueGross,  "
				+" (CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:issueTransactionType  "
				+" THEN (a.qtyInUnitFine)  ELSE 0 END) AS issueFine,  "
				+" (CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND transactionType=:issueTransactionType  "
				+" THEN cast((COALESCE(a.qtyInPacking,0))+0.00 as big_decimal)  ELSE 0 END) AS issuePCS,  "
				+" a.documentOwnCode AS docOwnCode ");
			

		// Adds entryClubPosition = 1 to the filters the other trading queries share. Like the
		// month/date query, it omits the item subtype filter.
		queryString.append(" FROM SubcontractorIssueReceipt a  JOIN SubcontractorMaster  b ON  a.compCode=b.id.compCode AND a.tenantCode = b.id.tenantCode AND a.subContractorCode=b.id.masterCode " +
				" JOIN ItemMaster  c ON a.itemCode = c.id.masterCode " 
				+ " AND a.compCode = c.id.compCode AND a.tenantCode = c.id.tenantCode "
				+ " AND c.stockMaintainanceMethod <>3 "
				+ " WHERE a.compCode =:compCode and a.tenantCode =:tenantCode "
				+ " AND a.cancelFlag =0 and a.entryClubPosition=1" 
				+ " And a.finYearCode =:finYearCode ");
		
		/* Grouping On -- ItemSubType */
		if (groupingOn == 1) {
			queryString.append("AND c.itemSubTypeCode=:accGrpCode ");
		}
		/* Grouping On -- AccGroup */
		if (groupingOn == 2) {
			queryString.append("AND c.accGroupCode=:accGrpCode ");
		}
		// The row filter uses the second date pair, so it can differ from the period used inside
		// the CASE windows.
		queryString.append(" AND a.documentDate BETWEEN :fromDate1 AND :toDate1 ");
		
		 

		if (locationCode != 0) {
			queryString.append(" AND a.locationCode IN (:subLocationList) ");
		}
		 
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId());
		
		TenantFirms finantialYearStartDate = tenantFirmsServiceImpl
				.getTenantFirmsById(scmDataRepository.getTenantIdentity().getCompCode());
		
		
		LocalDate companyFinancialYearFromDate = finantialYearStartDate.getFromDate();
		hqlQuery.setParameter("companyFinancialYearFromDate", companyFinancialYearFromDate);
		
		// Both modes keep the opening window from the financial year start to the date derived
		// from the requested fromDate, even when the rows shown are for a single day.
		hqlQuery.setParameter("beforeFromDate", dateUtility.getLocalDateBefore(fromDate));
		
		// Single-date mode: the period windows and the row filter all collapse to the selected
		// date, so each period column is either the record's value or 0.
		if(!flagForDetailTrans) {
		hqlQuery.setParameter("fromDate", selectedDate);
		hqlQuery.setParameter("toDate", selectedDate);
		hqlQuery.setParameter("fromDate1", selectedDate);
		hqlQuery.setParameter("toDate1", selectedDate);
		}
		
		hqlQuery.setParameter("accGrpCode", accGrpCode);
  		if (locationCode != 0) {
			List<Integer> locationList = new ArrayList<>();
			locationList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster", locationCode, 0);
			hqlQuery.setParameterList("subLocationList", locationList);

		}

		hqlQuery.setParameter("receiptTransactionType", (byte) TransactionType.IN.ordinal());
		hqlQuery.setParameter("issueTransactionType", (byte) TransactionType.OUT.ordinal());
		
		
		 // Month mode: the CASE windows keep the requested period, and the row filter is clipped
		 // with full date comparisons. Example: fromDate 2024-03-10 and toDate 2024-05-20 with
		 // month "3" → fromDate1 = 10 March, toDate1 = 31 March.
		 if(flagForDetailTrans) {
		    lastMonthD = dateUtility.getLocalDateFormattedString(lastMonthDate);
		    monthStartD = dateUtility.getLocalDateFormattedString(monthStartDate);
		    
		    hqlQuery.setParameter("fromDate",fromDate );
		   	hqlQuery.setParameter("toDate", toDate);
		    hqlQuery.setParameter("fromDate1", fromDate.isAfter(monthStartD) ? fromDate : monthStartD);
			hqlQuery.setParameter("toDate1", toDate.isBefore(lastMonthD) ? toDate : lastMonthD);
		    }else {
		    	 // Rebinds the period pair to the selected date. These are the same values
		    	 // single-date mode set above, so the bindings stay consistent whichever branch
		    	 // ran.
		    	 hqlQuery.setParameter("fromDate", selectedDate);
		    	 hqlQuery.setParameter("toDate", selectedDate);
		    }
		
 
		
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		List<Map<String, Object>> result = new ArrayList<>();
		try {
			result = hqlQuery.list();
			return result;
		} catch (Exception ex) {
			throw new AcmeException("CanNot Generate report :-" + ex);
		}
	}

	/**
	 * Returns one row per document date of one account group, for receipts or issues depending on
	 * identityFlag. For each of four measures (packing, gross, net, fine) it gives the sum of
	 * positive values as drQtyN and of negative values as crQtyN. Days whose four measures all net
	 * to zero are removed before returning.
	 */
	@Override
	public List<Map<String, Object>> getDailyWeightWiseLedger(RequestData requestData){
		Map<String, Object> extraRequestParams = requestData.getParams();
		// locationCode and accountCode must arrive as Integer objects. A String value throws
		// ClassCastException, and a missing one throws NullPointerException on unboxing.
		int locationCode = ((Integer) extraRequestParams.get("locationCode")).intValue();
		int relatedItemAccGroupCode = ((Integer) extraRequestParams.get("accountCode")).intValue();
		LocalDate fromDate = dateUtility.getLocalDateFormattedString(extraRequestParams.get("fromDate").toString());		
		LocalDate toDate = dateUtility.getLocalDateFormattedString(extraRequestParams.get("toDate").toString());
		// identityFlag must be present. Any value other than E or I, in any case, leaves
		// transactionType at 0 and is still bound.
		String identityFlag = extraRequestParams.get("identityFlag").toString();
		
		// "E" maps to transaction type 1, "I" to 2
		byte transactionType = 0;
		if(identityFlag.equalsIgnoreCase("E")){
			transactionType = 1;
		}
		else
			if(identityFlag.equalsIgnoreCase("I"))
				transactionType = 2;
		
		StringBuilder queryString = new StringBuilder(5000);
	 	// The transaction type is tested inside each CASE and not in the WHERE clause. A day
	 	// holding only rows of the other type still appears, with every sum 0, and the loop below
	 	// then drops it.
	 	queryString.append(" SELECT a.documentDate AS date, "
	 			          +" SUM( CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND a.qtyInPacking > 0 "
	 			          + " AND a.transactionType =:transactionType THEN (a.qtyInPacking) ELSE 0 END ) AS drQty1, "
	 			          
	 			          + " SUM( CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND a.qtyInPacking < 0 "  
	 			          + " AND a.transactionType =:transactionType THEN (a.qtyInPacking)  ELSE 0 END ) AS crQty1,  "
	 			          
	 			          
	 			          + " SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND a.qtyInUnitGross > 0 "
	 			          +" AND a.transactionType =:transactionType THEN (a.qtyInUnitGross) ELSE 0 END ) AS drQty2, "
	 			          +" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND a.qtyInUnitGross < 0 "
	 			          +" AND a.transactionType =:transactionType THEN (a.qtyInUnitGross) ELSE 0 END ) AS crQty2, "
	 			          +" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND a.qtyInUnitNet > 0 "
	 			          + " AND a.transactionType =:transactionType THEN (a.qtyInUnitNet) ELSE 0 END ) AS drQty3, "
	 			          +" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND a.qtyInUnitNet < 0 "
	 			          +" AND a.transactionType =:transactionType THEN (a.qtyInUnitNet) ELSE 0 END ) AS crQty3,  "
	 			          
	 			          +" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND a.qtyInUnitFine > 0 "
	 			          + " AND a.transactionType =:transactionType THEN (a.qtyInUnitFine) ELSE 0 END ) AS drQty4, "
	 			          +" SUM(CASE WHEN a.documentDate BETWEEN :fromDate AND :toDate AND a.qtyInUnitFine < 0 "
	 			          +" AND a.transactionType =:transactionType THEN (a.qtyInUnitFine) ELSE 0 END ) AS crQty4 "
	 			          	 			          
	 			          +" FROM "
	 			          +" SubcontractorIssueReceipt a "
	 			          +" JOIN SubcontractorMaster b "
	 			          +" ON a.compCode = b.id.compCode "
	 			          +" AND a.tenantCode = b.id.tenantCode "
	 			          +" AND a.subContractorCode = b.id.masterCode "
	 			          + " JOIN ItemMaster c "
	 			          +" ON a.itemCode = c.id.masterCode "
	 			          +" AND a.compCode = c.id.compCode "
	 			          +" AND a.tenantCode = c.id.tenantCode "
	 			          +" AND c.stockMaintainanceMethod <> 3 "	 			          
	 			          + "  WHERE a.compCode = :compCode "
	 			          + " AND a.tenantCode = :tenantCode "
	 			          + " AND a.cancelFlag = 0 "
	 			          + " and a.finYearCode =:finYearCode "
	 			          + " AND ( "
	 			          + " c.itemSubTypeCode IN (1, 2, 3) "
	 			          + " OR c.valueCalculationMethod >= 2 "
					      + " ) ");
	 	// Placed before the account-group condition so that GROUP BY, appended next, stays last.
	 	if (locationCode != 0) {
			queryString.append(" AND a.locationCode IN (:subLocationList) ");
		}	
	 	// relatedItemAccGroupCode comes from the request's accountCode, so this ledger always
	 	// covers exactly one account group.
	 	queryString.append(" AND  c.accGroupCode=:relatedItemAccGroupCode ")
	 			  .append(" GROUP BY a.documentDate ");
	 	
	 	Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("finYearCode", this.scmDataRepository.getTenantIdentity().getFirmFinYearId());
		
		hqlQuery.setParameter("relatedItemAccGroupCode", relatedItemAccGroupCode);
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("transactionType", transactionType);
		
		if (locationCode != 0) {
			List<Integer> locationList = new ArrayList<>();
			locationList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster", locationCode, 0);
			hqlQuery.setParameterList("subLocationList", locationList);

		}
	         
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

			// Unlike the trading methods, listing here is not wrapped, so query failures propagate
			// in their original type.
			List<Map<String, Object>> result = hqlQuery.list();
			List<Map<String, Object>> result1 = new ArrayList<>();
			// skip days on which every quantity nets to zero
			for (Map<String, Object> map : result) {
				// Each pair is added and compared with zero. compareTo ignores scale, so 0.000
				// equals 0. Example: drQty2 5.000 and crQty2 −5.000 net to 0, but the day is kept
				// if drQty3 2.000 and crQty3 −1.500 leave 0.500.
				if((new BigDecimal(map.get("drQty1").toString()).add(new BigDecimal(map.get("crQty1").toString())).compareTo(new BigDecimal(0.000)) == 0)
				 && (new BigDecimal(map.get("drQty2").toString()).add(new BigDecimal(map.get("crQty2").toString())).compareTo(new BigDecimal(0.000))) == 0
				 && (new BigDecimal(map.get("drQty3").toString()).add(new BigDecimal(map.get("crQty3").toString())).compareTo(new BigDecimal(0.000))) == 0
				 && (new BigDecimal(map.get("drQty4").toString()).add(new BigDecimal(map.get("crQty4").toString())).compareTo(new BigDecimal(0.000))) == 0)
					continue;
				

				result1.add(map);
			} 
			return result1;
	 }
	 	
	
	/**
	 * Lists the individual records of one account group on one date for the transaction type
	 * chosen by identityFlag. Each row carries the voucher text, location name and code, the
	 * signed weight splits, plain weights, melting-loss parts and alloy. The rows then pass
	 * through the voucher service before being returned.
	 */
	@Override
	public List<Map<String, Object>> getDetailIssueRcptWeightWiseLedger(RequestData requestData){
		
		Map<String, Object> extraRequestParams = requestData.getParams();
		int locationCode = ((Integer) extraRequestParams.get("locationCode")).intValue();
		int relatedItemAccGroupCode = ((Integer) extraRequestParams.get("accountCode")).intValue();
		// The date parameter is required; a missing value throws NullPointerException from
		// toString().
		LocalDate date = dateUtility.getLocalDateFormattedString(extraRequestParams.get("date").toString());
		String identityFlag = extraRequestParams.get("identityFlag").toString();
		
		// "E" maps to transaction type 1, "I" to 2
		byte transactionType = 0;
		if(identityFlag.equalsIgnoreCase("E")){
			transactionType = 1;
		}
		else
			if(identityFlag.equalsIgnoreCase("I"))
				transactionType = 2;
		
		StringBuilder queryString = new StringBuilder(4000);
	 	// The WHERE clause already keeps only this date and transaction type, so every CASE
	 	// condition holds for each returned row. drQtyN therefore carries the positive value,
	 	// crQtyN the negative value, the other column is 0, and the plain columns carry the value
	 	// itself.
	 	queryString.append(" SELECT  c.accGroupName AS groupName,  c.accGroupCode AS accGroupCode,  (a.documentDate ) AS date,  a.documentOwnCode AS documentOwnCode,  a.voucherSeries|| '-'|| a.voucherNo AS voucherNo,"
	 			+ "a.voucherMasterCode AS voucherMasterCode,"
	 			+ " l.name as locName,l.id.masterCode as locCode, "
	 			          +" ( CASE WHEN a.documentDate =:date AND a.qtyInPacking > 0 "
	 			          + " AND transactionType =:transactionType THEN (a.qtyInPacking) ELSE 0 END ) AS drQty1, "
	 			          + " (CASE WHEN a.documentDate =:date AND a.qtyInPacking < 0 "  
	 			          + " AND transactionType =:transactionType THEN (a.qtyInPacking) ELSE 0 END) AS crQty1,  "
	 			          + " (CASE WHEN a.documentDate =:date AND a.qtyInUnitGross > 0 "
	 			          +" AND transactionType =:transactionType THEN (a.qtyInUnitGross) ELSE 0 END) AS drQty2, "
	 			          +" (CASE WHEN a.documentDate =:date AND a.qtyInUnitGross < 0 "
	 			          +" AND transactionType =:transactionType THEN (a.qtyInUnitGross) ELSE 0 END ) AS crQty2, "
	 			          +" (CASE WHEN a.documentDate =:date AND a.qtyInUnitNet > 0 "
	 			          + " AND transactionType =:transactionType THEN (a.qtyInUnitNet) ELSE 0 END ) AS drQty3, "
	 			          +" (CASE WHEN a.documentDate =:date AND a.qtyInUnitNet < 0 "
	 			          +" AND transactionType =:transactionType THEN (a.qtyInUnitNet) ELSE 0 END ) AS crQty3,  "
	 			          +" (CASE WHEN a.documentDate =:date AND a.qtyInUnitFine > 0 "
	 			          + " AND transactionType =:transactionType THEN (a.qtyInUnitFine) ELSE 0 END) AS drQty4, "
	 			          +" (CASE WHEN a.documentDate =:date AND a.qtyInUnitFine < 0 "
	 			          +" AND transactionType =:transactionType THEN (a.qtyInUnitFine) ELSE 0 END ) AS crQty4, "
	 			          +" ( CASE WHEN a.documentDate =:date " 
	 			          + " AND transactionType =:transactionType THEN (a.qtyInPacking) ELSE 0 END ) AS qtyInPacking, "
	 			          +" (CASE WHEN a.documentDate =:date " 
	 			          +"  AND transactionType =:transactionType THEN (a.qtyInUnitGross) ELSE 0 END) AS qtyInUnitGross, "
	 			          +" (CASE WHEN a.documentDate =:date AND transactionType =:transactionType THEN (a.qtyInUnitNet) ELSE 0 END) AS qtyInUnitNet, "
	 			          +" (CASE WHEN a.documentDate =:date "
	 			          + " AND transactionType =:transactionType THEN (a.qtyInUnitFine) ELSE 0 END ) AS qtyInUnitFine, "
	 			         
	 			          +" ((CASE WHEN (a.documentDate =:date ) AND transactionType=:transactionType "
	 				      +" THEN  (a.wastageQty+a.impurityLoss+a.gainLossNet) "
	 				      +" ELSE 0 END)) AS MeltingLossNet,"
	 				
	 				      +" ((CASE WHEN (a.documentDate =:date "
	 				      +" ) "
	 				      +" AND transactionType=:transactionType "
	 				      +" THEN  ( a.wastageQtyFine+a.impurityLossFine+a.gainLossFine) "
	 				      +" ELSE 0 END)"
	 				      +" ) AS MeltingLossFine,"
	 				
	 				      +" ((CASE WHEN ( a.documentDate =:date "
	 				      +" ) AND " 
	 				      +" transactionType=:transactionType THEN "
	 				      +" (a.wastageQtyFine+a.impurityLossFine+a.gainLossGross)"
	 				      +" ELSE 0 END)"
	 				      +" ) AS MeltingLossGross,"
	 			          +" (CASE WHEN (a.documentDate=:date) AND transactionType=:transactionType "
	 			          +" THEN  a.alloy ELSE 0 END)  AS alloy "
	 			          +" FROM "
	 			          +" SubcontractorIssueReceipt a "
	 			          +" JOIN SubcontractorMaster b "
	 			          +" ON a.compCode = b.id.compCode "
	 			          +" AND a.tenantCode = b.id.tenantCode "
	 			          +" AND a.subContractorCode = b.id.masterCode "
	 			          + " JOIN ItemMaster c "
	 			          +" ON a.itemCode = c.id.masterCode "
	 			          +" AND a.compCode = c.id.compCode "
	 			          +" AND a.tenantCode = c.id.tenantCode "
	 			          +" AND c.stockMaintainanceMethod <> 3 "
	 			          + " JOIN LocationMaster l "
			 				 + " ON a.locationCode=l.id.masterCode "
			 				 + " AND l.id.compCode=a.compCode AND l.id.tenantCode=a.tenantCode "
	 			          + "  WHERE a.compCode = :compCode "
	 			          + " AND a.tenantCode = :tenantCode "
	 			          + " AND a.cancelFlag = 0 "
	 			          + " AND a.transactionType =:transactionType "
	 			          + " and a.finYearCode =:finYearCode "
	 			          + " and ( "
	 			          + " c.itemSubTypeCode IN (1, 2, 3) "
	 			          + " OR c.valueCalculationMethod >= 2 "
					      + " ) ");
	 	// The location IN list is added only for a non-zero location code, matching the binding
	 	// below.
	 	if (locationCode != 0) {
			queryString.append(" AND a.locationCode IN (:subLocationList) ");
		}	
	 	// The date also appears in the WHERE clause, so rows of other days never reach the CASE
	 	// expressions.
	 	queryString.append(" AND  c.accGroupCode=:relatedItemAccGroupCode ")
	 			  .append(" AND a.documentDate=:date ");
	 	
	 	Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("finYearCode", this.scmDataRepository.getTenantIdentity().getFirmFinYearId());
		
		hqlQuery.setParameter("relatedItemAccGroupCode", relatedItemAccGroupCode);
		hqlQuery.setParameter("date", date);
		hqlQuery.setParameter("transactionType", transactionType);
		
		if (locationCode != 0) {
			List<Integer> locationList = new ArrayList<>();
			locationList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster", locationCode, 0);
			hqlQuery.setParameterList("subLocationList", locationList);

		}
	         
			// Rows are turned into alias-keyed maps before the voucher service adds to them, so
			// that service receives maps keyed by voucherMasterCode and the other aliases.
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

			List<Map<String, Object>> listWithVoucherName = new ArrayList<>();
			// The returned list is whatever getVoucherMasterAddedInResponce produces from the raw
			// rows. The empty list created just before is discarded.
			listWithVoucherName  = voucherMaster.getVoucherMasterAddedInResponce(hqlQuery.list());
			return listWithVoucherName;
	 }
	
	/**
	 * Per-day ledger for one melting-related measure: accountName picks the measure family and
	 * wtType picks the column within it. For each date the method sums positive and negative
	 * values of that column into drQty<wtType> and crQty<wtType>, then drops days where the two
	 * cancel out.
	 */
	@Override
	public List<Map<String, Object>> getDailyWeightWiseLedgerForMelting(RequestData requestData){
		 
			Map<String, Object> extraRequestParams = requestData.getParams();
			int locationCode = ((Integer) extraRequestParams.get("locationCode")).intValue();
			int relatedItemAccGroupCode = ((Integer) extraRequestParams.get("accountCode")).intValue(); 
			// wtType is read from its string form and also becomes part of the result column
			// names. For example, 3 yields the keys drQty3 and crQty3.
			int wtType=Integer.parseInt(extraRequestParams.get("wtType").toString());
			String wtTypeStr = "";
			int transactionType = 0;
			String accountName = extraRequestParams.get("accountName").toString();

			BigDecimal gainLossGor = new BigDecimal("0.000");
			BigDecimal gainLossNt = new BigDecimal("0.000");
			BigDecimal gainLossFn = new BigDecimal("0.000"); 
			 
			// pick the weight column and transaction type for the requested account and weight type
			if (accountName.contains("RefiningGainLoss")) {
				if(wtType==2) {
					wtTypeStr="a.gainLossGross";
					transactionType=1;
				}
				else if(wtType==3) {
					wtTypeStr="a.gainLossNet";
					transactionType=1;
				}
				
				else if(wtType==4) {
					wtTypeStr="a.gainLossFine";
					transactionType=1;
				}
				 
				
			}  else if (accountName.contains("CarretConversion")) {
				// In this family, wtType 2 and wtType 4 both read impurityLossFine, and only
				// wtType 3 reads impurityLoss.
				if(wtType==2) {
					wtTypeStr="a.impurityLossFine";
					transactionType=1; 
				} 
				else if(wtType==3) {
					wtTypeStr="a.impurityLoss";
					transactionType=1;
				} 
				else if(wtType==4) {
					wtTypeStr="a.impurityLossFine";
					transactionType=1; 
				} 
				
			}else  if (accountName.contains("WastageQty")) {
				// wtType 2 and wtType 4 both read wastageQtyFine, and wtType 3 reads wastageQty.
				if(wtType==2) {
					wtTypeStr="a.wastageQtyFine";
					transactionType=1;
				}
				else if(wtType==3) {
					wtTypeStr="a.wastageQty";
					transactionType=1;
				}
				else if(wtType==4) {
					wtTypeStr="a.wastageQtyFine";
					transactionType=1;
				}
			}else if(accountName.contains("Alloy")) {
				// Alloy reads the same column for every wtType; only the alias suffix differs.
				if(wtType==2) {
					wtTypeStr="a.alloy";
					transactionType=2;
				}
				else if(wtType==3) {
					wtTypeStr="a.alloy";
					transactionType=2;
				}
				else if(wtType==4) {
					wtTypeStr="a.alloy";
					transactionType=2;
				}
			}
			
				
			
			// The period bounds are parsed after the column choice and bound as :fromDate and
			// :toDate in the CASE windows below.
			LocalDate fromDate = dateUtility.getLocalDateFormattedString(extraRequestParams.get("fromDate").toString());		
			LocalDate toDate = dateUtility.getLocalDateFormattedString(extraRequestParams.get("toDate").toString());

			
			StringBuilder queryString = new StringBuilder( 3500);
			// wtTypeStr, transactionType and wtType are spliced into the text rather than bound.
			// Their values come only from the literals chosen above and the parsed int. Example:
			// Alloy with wtType 3 produces "a.alloy >0 … transactionType = 2 … AS drQty3".
			queryString.append(" SELECT  c.accGroupName AS groupName,  c.accGroupCode AS accGroupCode,  a.documentDate AS date,"
					+" a.documentOwnCode AS documentOwnCode," 
					+" a.voucherSeries|| '-'|| a.voucherNo AS voucherNo,"
					+"a.voucherMasterCode AS voucherMasterCode,"
					+" (SUM(CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate AND "+wtTypeStr+" >0) "
					+" AND transactionType = "+transactionType+" THEN ("+wtTypeStr+") ELSE 0 END)) AS "
					+" drQty"+wtType+", "
					+" (SUM(CASE WHEN (a.documentDate BETWEEN :fromDate AND :toDate AND "+wtTypeStr+" <0) "
					+" AND transactionType = "+transactionType+" THEN ("+wtTypeStr+") ELSE 0 END)) AS "
				    +" crQty"+wtType+" "
				    
				    +" FROM "
	 			     +" SubcontractorIssueReceipt a "
	 			     +" JOIN SubcontractorMaster b "
	 			      +" ON a.compCode = b.id.compCode "
	 			     +" AND a.tenantCode = b.id.tenantCode "
	 			     +" AND a.subContractorCode = b.id.masterCode "
	 			     + " JOIN ItemMaster c "
	 			      +" ON a.itemCode = c.id.masterCode "
	 			      +" AND a.compCode = c.id.compCode "
	 			      +" AND a.tenantCode = c.id.tenantCode "
	 			      +" AND c.stockMaintainanceMethod <> 3 "	 			 
	 			       + " WHERE a.compCode =:compCode "
					   + " AND a.tenantCode =:tenantCode "
	 			      + " AND a.cancelFlag = 0 "
	 			      + " and a.finYearCode =:finYearCode "+
	 			     " AND ( "
	 			    + " c.itemSubTypeCode IN (1, 2, 3) "
	 			    + " OR c.valueCalculationMethod >= 2 "
	 			   + " ) "
	 			  + "AND c.accGroupCode=:relatedItemAccGroupCode ");
	 			  
	 			   /* Location Code Further Added */
	 			   if (locationCode != 0) {
	 					// Same location expansion as the other ledgers, guarded by the same test
	 					// as its binding.
	 					queryString.append(" AND a.locationCode IN (:subLocationList) ");
	 				}
	 				// Grouping by date is appended last, after the optional location filter, so
	 				// the clause order stays valid.
	 				queryString.append(" GROUP BY a.documentDate ");
			Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("finYearCode", this.scmDataRepository.getTenantIdentity().getFirmFinYearId());
			 
			hqlQuery.setParameter("fromDate", fromDate);
			hqlQuery.setParameter("toDate", toDate);
			 
 			hqlQuery.setParameter("relatedItemAccGroupCode",relatedItemAccGroupCode);

 			if (locationCode != 0) {
				List<Integer> locationList = new ArrayList<>();
				locationList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster", locationCode, 0);
				hqlQuery.setParameterList("subLocationList", locationList);

			}
 		        
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

			List<Map<String, Object>> result = hqlQuery.list();
			List<Map<String, Object>> result1 = new ArrayList<>();
			// keep only days whose quantity does not net to zero
			for (Map<String, Object> map : result) {
				// Keeps a day when the two sums do not cancel. Example: drQty4 1.200 and crQty4
				// −0.200 net 1.000, so the day is kept; 0.500 and −0.500 net 0, so it is skipped.
				if((new BigDecimal(map.get("drQty"+wtType).toString()).add(new BigDecimal(map.get("crQty"+wtType).toString())).compareTo(new BigDecimal(0.000)) != 0.000)
					){
					result1.add(map);	
				 }
			} 
			return result1;
		}
	
	/**
	 * Per-voucher counterpart of the melting ledger: the same accountName and wtType choice
	 * selects one column and transaction type. The method lists that column's positive part as
	 * drQty<wtType> and negative part as crQty<wtType> for each record of the account group on the
	 * given date, then hands the rows to the voucher service.
	 */
	@Override
	public List<Map<String, Object>> getDetailIssueRcptWeightWiseLedgerForMelting (RequestData requestData) {
		Map<String, Object> extraRequestParams = requestData.getParams();
		int locationCode = ((Integer) extraRequestParams.get("locationCode")).intValue();
		LocalDate date = dateUtility.getLocalDateFormattedString(extraRequestParams.get("date").toString());
		int relatedItemAccGroupCode = ((Integer) extraRequestParams.get("accountCode")).intValue(); 
		int wtType=Integer.parseInt(extraRequestParams.get("wtType").toString());
		 
		String wtTypeStr = "";
		int transactionType = 0;
		String accountName = extraRequestParams.get("accountName").toString();
		 
		BigDecimal gainLossGor = new BigDecimal("0.000");
		BigDecimal gainLossNt = new BigDecimal("0.000");
		BigDecimal gainLossFn = new BigDecimal("0.000"); 
		
		
		// pick the weight column and transaction type for the requested account and weight type
		if (accountName.contains("RefiningGainLoss")) {
			if(wtType==2) {
				wtTypeStr="a.gainLossGross";
				transactionType=1;
				
				
			}
			else if(wtType==3) {
				wtTypeStr="a.gainLossNet";
				transactionType=1;
				 
			}
			
			else if(wtType==4) {
				wtTypeStr="a.gainLossFine";
				transactionType=1;
				 
			}
			
		}  else if (accountName.contains("CarretConversion")) {
			if(wtType==2) {
				wtTypeStr="a.impurityLossFine";
				transactionType=1; 
			} 
			else if(wtType==3) {
				wtTypeStr="a.impurityLoss";
				transactionType=1;
			} 
			else if(wtType==4) {
				wtTypeStr="a.impurityLossFine";
				transactionType=1; 
			} 
			
		}else  if (accountName.contains("WastageQty")) {
			if(wtType==2) {
				wtTypeStr="a.wastageQtyFine";
				transactionType=1;
			}
			else if(wtType==3) {
				wtTypeStr="a.wastageQty";
				transactionType=1;
			}
			else if(wtType==4) {
				wtTypeStr="a.wastageQtyFine";
				transactionType=1;
			}
		}else if(accountName.contains("Alloy")) {
			if(wtType==2) {
				wtTypeStr="a.alloy";
				transactionType=2;
			}
			else if(wtType==3) {
				wtTypeStr="a.alloy";
				transactionType=2;
			}
			else if(wtType==4) {
				wtTypeStr="a.alloy";
				transactionType=2;
			}
		}
		 
		
		StringBuilder queryString = new StringBuilder( 3500);
		// Plain CASE values without SUM: each record yields its own signed split. Because
		// transactionType is tested only inside the CASE, records of the other type still appear
		// with both columns 0.
		queryString.append(" SELECT  c.accGroupName AS groupName,  c.accGroupCode AS accGroupCode,  a.documentDate AS date,"
				+" a.documentOwnCode AS documentOwnCode," 
				+" a.voucherSeries|| '-'|| a.voucherNo AS voucherNo,"
				+"a.voucherMasterCode AS voucherMasterCode,"
				+" ((CASE WHEN (a.documentDate =:date AND "+wtTypeStr+" >0) "
				+" AND transactionType = "+transactionType+" THEN ("+wtTypeStr+") ELSE 0 END)) AS "
				+" drQty"+wtType+", "
				+" ((CASE WHEN (a.documentDate=:date AND "+wtTypeStr+" <0) "
				+" AND transactionType = "+transactionType+" THEN ("+wtTypeStr+") ELSE 0 END)) AS "
			    +" crQty"+wtType+" "
				
			    +" FROM "
	 			     +" SubcontractorIssueReceipt a "
	 			     +" JOIN SubcontractorMaster b "
	 			      +" ON a.compCode = b.id.compCode "
	 			     +" AND a.tenantCode = b.id.tenantCode "
	 			     +" AND a.subContractorCode = b.id.masterCode "
	 			     + " JOIN ItemMaster c "
	 			      +" ON a.itemCode = c.id.masterCode "
	 			      +" AND a.compCode = c.id.compCode "
	 			      +" AND a.tenantCode = c.id.tenantCode "
	 			      +" AND c.stockMaintainanceMethod <> 3 "	 			 
	 			       + " WHERE a.compCode =:compCode "
					   + " AND a.tenantCode =:tenantCode "
	 			      + " AND a.cancelFlag = 0 "
	 			      + " and a.finYearCode =:finYearCode "
	 			     + " AND ( "
	 			    + " c.itemSubTypeCode IN (1, 2, 3) "
	 			    + " OR c.valueCalculationMethod >= 2 "
	 			   + " ) "
	 			  + "AND c.accGroupCode=:relatedItemAccGroupCode ");
	 			  

	 			   /* Location Code Further Added */
	 			   if (locationCode != 0) {
	 					queryString.append(" AND a.locationCode IN (:subLocationList) ");
	 				}
					// The date filter follows the optional location filter; both are plain AND
					// conditions, so their order does not matter here.
					queryString.append("  AND a.documentDate=:date ");
					
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("finYearCode", this.scmDataRepository.getTenantIdentity().getFirmFinYearId());
		 hqlQuery.setParameter("date", date);
		  
		hqlQuery.setParameter("relatedItemAccGroupCode",relatedItemAccGroupCode);

		if (locationCode != 0) {
			List<Integer> locationList = new ArrayList<>();
			locationList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster", locationCode, 0);
			hqlQuery.setParameterList("subLocationList", locationList);

		}
	         
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

			List<Map<String, Object>> listWithVoucherName = new ArrayList<>();
			// As in the other detail ledger, the returned list comes from the voucher service
			// applied to the raw rows.
			listWithVoucherName  = voucherMaster.getVoucherMasterAddedInResponce(hqlQuery.list());
			return listWithVoucherName;
	}
	
	/**
	 * For receipts in the period, follows IssueReceiptReferences to the issues each receipt
	 * settles. Rows are summed per pair of receipt-item and issue-item account groups, giving the
	 * adjusted weight and the receipt net and fine weights. Results are ordered by receipt group,
	 * then weight.
	 */
	@Override
	public List<Map<String, Object>> getIssItemAccGrpListAdjInRec(RequestData requestData)
	{
		Map<String, Object> extraReqParam = requestData.getParams();
		LocalDate fromDate = null;
		LocalDate toDate = null;
		int branchCode = 0;
		// A null parameter map or missing keys are tolerated: the dates then stay null and
		// branchCode stays 0, which turns the location filter off.
		if (extraReqParam != null) {
			if(extraReqParam.containsKey("fromDate"))
				fromDate = dateUtility.getLocalDateFormattedString(extraReqParam.get("fromDate").toString());
			if(extraReqParam.containsKey("toDate"))
				toDate = dateUtility.getLocalDateFormattedString(extraReqParam.get("toDate").toString());
			if(extraReqParam.containsKey("branchCode"))
				branchCode = (Integer)extraReqParam.get("branchCode");
		}
		 
		// Only a positive branchCode adds the location filter, unlike the trading methods, which
		// test for non-zero.
		StringBuilder locationStr = new StringBuilder(100);
		if(branchCode>0)
			locationStr.append(" AND a.locationCode IN (:subLocationList) ");
		 
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuilder queryString = new StringBuilder(1200);
		// Left joins keep receipts that have no reference or no issue; their issue group coalesces
		// to 0. weight takes the larger of the summed reference net and fine weights, e.g. 10.000
		// net against 7.500 fine gives 10.000. A receipt matched by several references appears
		// once per reference in the netWt and fineWt sums.
		queryString.append("SELECT coalesce(i1.accGroupCode,0) AS recItemAccGrp,")
				.append(" coalesce(i2.accGroupCode,0) AS issItemAccGrp,")
				.append(" (CASE WHEN SUM(b.qtyInUnitNet)>SUM(b.qtyInUnitFine) ")
				.append(" THEN coalesce(SUM(b.qtyInUnitNet),0.00) ELSE ")
				.append(" coalesce(SUM(b.qtyInUnitFine),0.00) END) AS weight, ")
				.append(" coalesce(SUM(a.qtyInUnitNet),0.00) AS netWt, ")
				.append(" coalesce(SUM(a.qtyInUnitFine),0.00) AS fineWt ")
				.append(" FROM SubcontractorIssueReceipt a ")
				.append(" LEFT JOIN ItemMaster i1 ON i1.id.compCode = a.compCode AND ")
				.append(" i1.id.tenantCode = a.tenantCode AND a.itemCode = i1.id.masterCode ")
				.append(" LEFT JOIN IssueReceiptReferences b ")
				.append(" ON a.compCode = b.id.compCode AND a.tenantCode = b.id.tenantCode ")
				.append(" AND a.finYearCode = b.id.finYearCode ")
				.append(" AND a.ownCode = b.id.recOwnCode AND b.cancelFlag =:cancelFlag ")
				.append(" LEFT JOIN SubcontractorIssueReceipt c ")
				.append(" ON c.compCode =b.id.compCode AND c.tenantCode = b.id.tenantCode ")
				.append(" AND c.ownCode = b.id.issueOwnCode AND c.cancelFlag =:cancelFlag ")
				.append(" LEFT JOIN ItemMaster i2 ON ")
				.append(" i2.id.compCode = c.compCode AND i2.id.tenantCode = c.tenantCode ")
				.append(" AND c.itemCode = i2.id.masterCode ")
				.append(" WHERE a.compCode=:compCode AND a.tenantCode=:tenantCode ")
				.append(" AND a.finYearCode=:finYearCode AND a.documentDate BETWEEN :fromDate AND :toDate ")
				.append(" AND a.transactionType =:transactionType AND a.cancelFlag=:cancelFlag ")
				.append(locationStr)
				.append(" GROUP BY i1.accGroupCode,i2.accGroupCode ")
				.append(" ORDER BY recItemAccGrp,weight");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("finYearCode", this.scmDataRepository.getTenantIdentity().getFirmFinYearId());
		// The single false value is used three times: for receipts, for references in the join
		// condition, and for the issue join. A cancelled issue therefore drops out of the join
		// instead of removing the receipt row.
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		// Only receipts (TransactionType.IN) drive the report. Issues enter solely through the
		// reference join.
		hqlQuery.setParameter("transactionType", (byte) TransactionType.IN.ordinal());
		if(branchCode>0) {
			List<Integer> locationList = new ArrayList<>();
			locationList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster", branchCode, 0);
			hqlQuery.setParameterList("subLocationList", locationList);
		}
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		result = hqlQuery.list();
		return result;
	}

	
	/**
	 * Sums the alloy on issue records per account group within the requested date range, counting
	 * only rows whose alloy is positive. Unlike the trading queries, it does not join
	 * SubcontractorMaster.
	 */
	@Override
	public List<Map<String, Object>> getOpeningAlloy(RequestData requestData) {

		// Parameter handling matches the adjustment query: a null map or missing keys leave null
		// dates and branchCode 0.
		Map<String, Object> extraReqParam = requestData.getParams();
		LocalDate fromDate = null;
		LocalDate toDate = null;
		int branchCode = 0;
		if (extraReqParam != null) {
			if(extraReqParam.containsKey("fromDate"))
			fromDate = dateUtility.getLocalDateFormattedString(extraReqParam.get("fromDate").toString());
			if(extraReqParam.containsKey("toDate"))
			toDate = dateUtility.getLocalDateFormattedString(extraReqParam.get("toDate").toString());
			if(extraReqParam.containsKey("branchCode"))
			branchCode = (Integer)extraReqParam.get("branchCode");
		}
		
		
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuilder queryString = new StringBuilder(11000);
		// Reuses the opening-alloy column of the trading summary. Here the window placeholders
		// take their values from the request range rather than the financial year.
		queryString.append(" SELECT c.accGroupName as groupName,c.accGroupCode as accGroupCode,"
				+ " c.itemSubTypeCode as itemSubTypeCode,"
				+ " SUM(CASE WHEN (a.documentDate BETWEEN :companyFinancialYearFromDate " 
				+" AND :beforeFromDate ) AND transactionType=:issueTransactionType "
				+" THEN  a.alloy ELSE 0 END)  AS opeAlloy"
				+" FROM SubcontractorIssueReceipt a "
				+" JOIN ItemMaster  c ON a.itemCode = c.id.masterCode " 
				+ " AND a.compCode = c.id.compCode AND a.tenantCode = c.id.tenantCode "
				+ " AND c.stockMaintainanceMethod <> 3 "
				+ " WHERE a.compCode =:compCode and a.tenantCode =:tenantCode"
				+ " AND a.cancelFlag = 0 "
				+ " AND  (c.itemSubTypeCode IN (1,2,3) "
				+ " OR c.valueCalculationMethod >= 2) And a.alloy > 0 "
				+ " And a.finYearCode =:finYearcode ");

		
		// Only a positive branchCode adds the location filter, guarded by the same test as the
		// binding further down.
		if (branchCode > 0) {
			queryString.append(" AND a.locationCode IN (:subLocationList) ");
		}
		queryString.append(" GROUP BY c.accGroupCode ");

		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("finYearcode", scmDataRepository.getTenantIdentity().getFirmFinYearId());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
 		// The request's fromDate fills :companyFinancialYearFromDate and its toDate fills
 		// :beforeFromDate. The opening window is therefore exactly the requested range, e.g. 1
 		// April to 31 May when those dates are sent.
 		hqlQuery.setParameter("companyFinancialYearFromDate", fromDate);
		hqlQuery.setParameter("beforeFromDate", toDate);
 		if (branchCode > 0) {
			List<Integer> locationList = new ArrayList<>();
			locationList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster", branchCode, 0);
			hqlQuery.setParameterList("subLocationList", locationList);

		}

		// Only issues count toward opening alloy, matched by the ordinal byte of
		// TransactionType.OUT.
		hqlQuery.setParameter("issueTransactionType", (byte) TransactionType.OUT.ordinal());
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		result = hqlQuery.list();
		return result;
		
}
}

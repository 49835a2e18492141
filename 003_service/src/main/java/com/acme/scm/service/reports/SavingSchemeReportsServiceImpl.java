/*
 * Produces saving-scheme reports and customer balance figures for the current tenant, using
 * Hibernate HQL and native SQL queries. generateSavingSchemeReports reads filters from a request
 * map. It can first run a stored procedure that fills SavingSchemeReportRecords rows tagged with a
 * report id, then dispatches on reportType to one private query method. Most of those methods read
 * the tagged rows back by a.id.uniqueId. Each query method builds its HQL from a fixed body plus
 * optional scheme and location clauses, binds the matching parameters under the same conditions,
 * and maps the column aliases onto SavingSchemeReportModel or onto maps. Every query that names
 * compCode and tenantCode takes them from scmDataRepository.getTenantIdentity() at call time,
 * which keeps the results within the caller's company and tenant.
 */
package com.acme.scm.service.reports;

import com.acme.common.core.utility.DateUtility;
import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import com.acme.scm.service.ScmDetailsService;
import com.acme.scm.service.masterService.ScmMasterService;
import com.acme.scm.service.model.SavingSchemeReportModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service singleton. It keeps no per-request fields, so each method works only from its
 * arguments, the four injected collaborators and the tenant identity the repository returns when
 * the query is built.
 */
@Service
public class SavingSchemeReportsServiceImpl extends BaseTransactionServiceForSCM implements SavingSchemeReportsService {
	
	/**
	 * Creates every HQL and native query here and supplies the compCode and tenantCode bound into
	 * most of them.
	 */
	private SCMDataRepository scmDataRepository;
	/**
	 * Source of the scheme master settings (duration, due day, ifNotBefore) that
	 * getExpectedInstDateList uses to lay out installment dates.
	 */
	private ScmDetailsService scmDetailsService;
	/**
	 * Turns the date strings from request maps into LocalDate values and supplies the current date
	 * used as a default end date.
	 */
	private DateUtility dateUtility;
	/**
	 * Expands a location code into the list of its child locations for the location filters.
	 */
	private ScmMasterService scmMasterService;

	/**
	 * Constructor injection: all four collaborators are set once here and never reassigned.
	 */
	@Autowired
	public SavingSchemeReportsServiceImpl(SCMDataRepository scmDataRepository,ScmDetailsService scmDetailsService,DateUtility dateUtility,ScmMasterService scmMasterService) {
		this.scmDataRepository = scmDataRepository;
		this.scmDetailsService = scmDetailsService;
		this.dateUtility = dateUtility;
		this.scmMasterService = scmMasterService;
	}
	/**
	 * Runs in the SCM transaction manager, joining a caller's transaction if there is one. Any
	 * Exception rolls it back, so the stored-procedure rows and the report read that follows
	 * commit or fail together.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public List<SavingSchemeReportModel> generateSavingSchemeReports(Map<String, Object> requestMap, int reportType,
			boolean callProcedure) {
		
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();
		int locationCode = 0;
		List<Integer> locationList = new ArrayList<Integer>();
		// When the request map lacks a key, these defaults apply: a fixed early start date, today
		// as the end date, and 0 for the codes. The query methods treat 0 as "no filter" because
		// they test the codes with > 0 or != 0.
		LocalDate fromDate = LocalDate.of(1999, 1, 1);
		LocalDate toDate = dateUtility.getLocalDate();
		int schemeType = 0;
		// Key that tags the rows the stored procedure writes. When callProcedure is false it stays
		// 0, so the report queries then select records whose uniqueId is 0.
		long reportID = 0;
		int itemType = 0;
		int noOfDays = 0;
		boolean panAvailable = false;
		boolean bonusFlag = false;
		
		// Each value is read through toString() and Integer.valueOf, so a non-numeric value throws
		// NumberFormatException, and the transaction rolls back.
		if (requestMap.containsKey("locationCode")) {
			locationCode = Integer.valueOf(requestMap.get("locationCode").toString());
			// The child-location list is looked up only when a location is given; otherwise it
			// stays an empty list.
			locationList = scmMasterService.getChildList(locationCode, "com.acme.scm.core.persistence.LocationMaster", false);
		}
		if (requestMap.containsKey("fromDate")) {
			fromDate = dateUtility.getLocalDateFormattedString(requestMap.get("fromDate").toString());
		}
		if (requestMap.containsKey("toDate")) {
			toDate = dateUtility.getLocalDateFormattedString(requestMap.get("toDate").toString());
		}
		// Checked after toDate, so when a request carries both keys, asOnDate decides the end
		// date.
		if (requestMap.containsKey("asOnDate")) {
			toDate = dateUtility.getLocalDateFormattedString(requestMap.get("asOnDate").toString());
		}
		if (requestMap.containsKey("schemeType")) {
			schemeType = Integer.valueOf(requestMap.get("schemeType").toString());
		}
		
		if (requestMap.containsKey("itemType")) {
			itemType = Integer.valueOf(requestMap.get("itemType").toString());
		}
		if (requestMap.containsKey("panAvailable")) {
			// Boolean.valueOf gives true only for the text "true" in any letter case; every other
			// value, such as "1" or "yes", gives false.
			panAvailable = Boolean.valueOf(requestMap.get("panAvailable").toString());
		}
		if (requestMap.containsKey("bonusFlag")) {
			bonusFlag = Boolean.valueOf(requestMap.get("bonusFlag").toString());
		}
		if (requestMap.containsKey("noOfDays")) {
			noOfDays = Integer.valueOf(requestMap.get("noOfDays").toString());
		}
		// The procedure runs before any report query because most report methods read the
		// SavingSchemeReportRecords rows it writes under reportID.
		if (callProcedure) {
			// fills the report records table, keyed by reportID
			Query exQuery;
			Date date = new Date();
			// reportID is still 0 at this point, so the current epoch-millisecond time becomes the
			// key. Two requests in the same millisecond would share one key.
			if (reportID == 0) {
				reportID = date.getTime();
			}
			// The values are written into the CALL text directly, not bound as parameters. toDate
			// appears as LocalDate.toString(), which is yyyy-MM-dd, inside single quotes.
			exQuery = scmDataRepository.createSQLQuery("CALL Saving_Scheme_Report_Records(" + schemeType + ","
					+ locationCode + ",'" + toDate + "'," + scmDataRepository.getTenantIdentity().getCompCode() + ","
					+ scmDataRepository.getTenantIdentity().getTenantCode() + "," + reportID + ")");
			exQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			// list() is what actually runs the procedure. Its result is thrown away; only the rows
			// it writes matter, and they are visible to the later queries in the same transaction.
			exQuery.list();
		}
		// The same reportID reaches the query methods, so they read only this run's records.
		listSavingSchemeReportModels = callSavingSchemeReport(reportType,fromDate,toDate,schemeType,locationCode,reportID,locationList,itemType,panAvailable,bonusFlag,noOfDays);
		return listSavingSchemeReportModels;
	}
	/**
	 * Maps a numeric report type to one query method and its argument order. Paired codes share a
	 * method with a flag: 1/2 (defaulters/excess payers), 7/8 (detailed/summary post-dated
	 * cheques). Any code not listed, including 0, returns an empty list.
	 */
	private List<SavingSchemeReportModel> callSavingSchemeReport(int reportType, LocalDate fromDate, LocalDate toDate,
			int schemeType, int locationCode, long reportID, List<Integer> locationList,int itemType,boolean panAvailable,boolean bonusFlag,int noOfDays) {
		
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();
		switch (reportType) {

		case 1:
			listSavingSchemeReportModels = getDefaulterListOfMembers(toDate,schemeType,false,reportID,locationCode);
			break;
		case 2:
			listSavingSchemeReportModels = getDefaulterListOfMembers(toDate,schemeType,true,reportID,locationCode);
			break;	
		case 3:
			listSavingSchemeReportModels = getMonthlySavingSchemeMaturingDuringSpecificPeriodReport(toDate, fromDate,reportID,schemeType,locationCode);
			break;	
		case 4:
			listSavingSchemeReportModels = getMemberListReportwithBonusReport(toDate, fromDate,reportID,schemeType,locationCode);
			break;		
		case 5:
			listSavingSchemeReportModels = getMonthlySavingSchemeStatusReport(toDate, reportID,schemeType,locationCode);
			break;	
		case 6:
			listSavingSchemeReportModels = getMonthlySavingSchemeBillsDuringSpecificPeriod(toDate, fromDate, reportID,schemeType,locationCode);
			break;	
		case 7:
			listSavingSchemeReportModels = getReportonPostDatedSavingScheme(locationCode,toDate, true,schemeType);
			break;	
		case 8:
			listSavingSchemeReportModels = getReportonPostDatedSavingScheme(locationCode,toDate, false,schemeType);
			break;
		// Type 9 filters only by itemType and report id; scheme and location are not applied.
		case 9:
			listSavingSchemeReportModels = getMonthWiseSchemeSummaryReportMaturityDate(toDate,itemType,reportID);
			break;	
		case 10:
			listSavingSchemeReportModels = getYearWiseSchemeSummeryReportOpeningDate(toDate,schemeType,locationCode,reportID);
			break;	
		case 11:
			listSavingSchemeReportModels = getDateRangeWiseMaturityReport(fromDate,toDate,locationCode,schemeType,reportID);
			break;
		case 12:
			// Type 12 uses only the PAN flag and the report id; the date, scheme and location
			// filters do not reach it.
			listSavingSchemeReportModels = getReportForSchemeMembersnotGivenPan(panAvailable,reportID);
			break;
		case 13:
			listSavingSchemeReportModels = getMemberListReportwithInterestReport(toDate, fromDate,reportID, bonusFlag,schemeType,locationCode);
			break;	
		case 14:
			// Type 14 reads the cheque table directly, filtered by cheque date between fromDate
			// and toDate, and always asks for the detailed layout.
			listSavingSchemeReportModels = getReportonPostDatedSavingSchemeByChequeDate(locationCode, true, schemeType,fromDate,toDate);
			break;	
		case 15:
			listSavingSchemeReportModels = getSchemePendingForSpecificDaysReport(fromDate,toDate,noOfDays,reportID,locationCode,schemeType);
			break;	
		
		default:
			break;
		}
		
		return listSavingSchemeReportModels;
	}
	/**
	 * Lists completed or cancelled saving-scheme ledger entries whose ledger documentDate falls
	 * between fromDate and toDate (inclusive). They are joined to this run's report records
	 * through the scheme owner code and labelled with a document type.
	 */
	private List<SavingSchemeReportModel> getMonthlySavingSchemeBillsDuringSpecificPeriod(LocalDate toDate,
			LocalDate fromDate, long id,int schemeType,int locationCode) {
		
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();
		StringBuilder schemeTypeString = new StringBuilder(50);
		StringBuilder locationString = new StringBuilder(100);
		
		// Each optional clause names a parameter that must be bound under exactly the same
		// condition further down. Otherwise Hibernate fails on an unbound or unknown parameter.
		if (schemeType > 0) {
			schemeTypeString.append(" and a.schemeType=:schemeType ");
		} else {
			schemeTypeString.append("");
		}
		if (locationCode > 0) {
			locationString.append(" and a.locationCode =:locationCode ");
		} else {
			locationString.append("");
		}
		// docType picks a label from the voucher type only when isOrderComplete is 1: codes 5, 20,
		// 18 and 36 each have their own label. Any other row, including a complete entry with a
		// different voucher type, gets 'Cancelled By Customer'. GROUP BY a.orderNo yields one row
		// per order, and totalAdvance here is the ledger installment amount, not the record's
		// total.
		StringBuilder queryString = new StringBuilder(1900)
				.append( " SELECT coalesce(s.name,'') as schemeName,a.billDate as billDate,CASE WHEN b.isOrderComplete =1 AND b.voucherTypeCode=5 THEN 'Order Sales Bill' "
				+ " ELSE CASE WHEN b.isOrderComplete =1 AND b.voucherTypeCode=20 THEN 'Metal  Return' "
				+ " ELSE CASE WHEN b.isOrderComplete =1 AND b.voucherTypeCode=18 THEN 'Advance Return' "
				+ " ELSE CASE WHEN b.isOrderComplete =1 AND b.voucherTypeCode=36  THEN 'Saving Scheme Redumption' "
				+ " ELSE 'Cancelled By Customer' END END END END AS docType,"
				+ " a.billNo AS billNo,a.orderNo AS orderNo,a.joiningDate AS joiningDate,"
				+ "a.customerName AS customerName,b.installmentAmount AS totalAdvance"
				+ " FROM SavingSchemeReportRecords a "
				+ " JOIN SavingSchemeLedger b ON a.id.orderOwnCode = b.id.savingSchemeMainOwnCode "
				+ " AND b.cancelflag =0 AND(b.isOrderComplete =1 OR b.isOrderCancelled = 1)"
				+ " AND b.id.compCode =:compCode and b.id.tenantCode=:tenantCode"
				+ " JOIN SavingScheme s ON  a.schemeType=s.id.masterCode AND s.id.compCode =:compCode and s.id.tenantCode=:tenantCode "
				+ " where b.documentDate>=:fromDate and b.documentDate <=:toDate and a.id.uniqueId =:id ")
				
				.append(locationString)
				.append(schemeTypeString)
				.append(" GROUP BY a.orderNo ORDER BY a.customerName");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("id", id);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		if (schemeType > 0) {
			// Bound as a byte to match the type the query compares against. Given the > 0 guard,
			// only codes 1 to 127 keep their value through the cast.
			hqlQuery.setParameter("schemeType", (byte) schemeType);
		}
		if (locationCode > 0) {
			hqlQuery.setParameter("locationCode", locationCode);
		}
		// Each select alias is passed to the matching property of SavingSchemeReportModel, so
		// renaming an alias or a model property breaks the mapping.
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeReportModel.class));
		listSavingSchemeReportModels = hqlQuery.list();
		
		return listSavingSchemeReportModels;
	}
	/**
	 * Status of each open scheme record up to toDate, with the customer's address taken from the
	 * Customer master. The result is ordered by customer, and by branch first when no single
	 * location is chosen.
	 */
	private List<SavingSchemeReportModel> getMonthlySavingSchemeStatusReport(LocalDate toDate, long id,int schemeType,int locationCode) {
		
		String schemeStr="";
		String locationStr="";
		String orderByclause="";
		if (schemeType > 0) {
			schemeStr=" and a.schemeType=:schemeType ";
		}
		// With one location there is a single branch, so sorting by name alone is enough. Without
		// a location filter the rows are grouped by branchCode before the name.
		if (locationCode > 0) {
			locationStr=" and a.locationCode=:locationCode ";
			orderByclause = " ORDER BY customerName ";
		}
		else {
			orderByclause = " ORDER BY a.branchCode,customerName ";
		}
		
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();
		// phoneNo is used when it compares greater than the text '0'; otherwise the mobile number
		// is used. So an empty phone or one stored as '0' falls back to the mobile number.
		StringBuilder queryString = new StringBuilder(900)
				.append("SELECT coalesce(s.name,'') as schemeName,a.customerName AS customerName,CONCAT(b.address1,b.address2) AS address1, "
				+ "(Case when a.phoneNo>'0' then a.phoneNo else a.mobileNo end) as phoneNo,a.orderNo AS orderNo, "
				+ "a.joiningDate AS joiningDate,a.schemeDuration AS schemeDuration, a.effectiveMaturityDate AS effectiveMaturityDate, "
				+ "a.noOfInst AS noOfInst,a.totalAdvance AS totalAdvance, a.returnedAdvance AS returnedAdvance,a.billNo AS billNo,a.branchName as branchName "
				+ " FROM SavingSchemeReportRecords a join Customer b on b.id.compCode =:compCode and b.id.tenantCode=:tenantCode and a.customerCode = b.id.masterCode "
				+ " JOIN SavingScheme s ON  a.schemeType=s.id.masterCode AND s.id.compCode =:compCode and s.id.tenantCode=:tenantCode "
				+ " where documentDate <=:toDate and a.id.uniqueId =:id ").append(schemeStr).append(locationStr)
				.append(orderByclause);
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("id", id);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		
		if (schemeType > 0) {
			hqlQuery.setParameter("schemeType", (byte) schemeType);
		}
		if (locationCode > 0) {
			hqlQuery.setParameter("locationCode", locationCode);
		}
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeReportModel.class));
		listSavingSchemeReportModels = hqlQuery.list();
		return listSavingSchemeReportModels;
	}
	/**
	 * Open scheme records whose documentDate is within the range, with metal, average rate and
	 * interest. When bonusFlag is set, only rows whose interest exceeds 5000 are kept.
	 */
	private List<SavingSchemeReportModel> getMemberListReportwithInterestReport(LocalDate toDate, LocalDate fromDate, long id, boolean bonusFlag,int schemeType,int locationCode) {
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();
		StringBuilder bonusString = new StringBuilder(30) ;
		StringBuilder schemeTypeString = new StringBuilder(30);
		StringBuilder locationString = new StringBuilder(100);
		if (schemeType > 0) {
			schemeTypeString.append(" and schemeType=:schemeType ");
		} else {
			schemeTypeString.append("");
		}
		if (locationCode > 0) {
			locationString.append(" and locationCode =:locationCode ");
		} else {
			locationString.append("");
		}
		
		// The comparison value is written as the text '5000', and the database converts it for the
		// numeric comparison. With bonusFlag false a single space is appended, so no interest
		// filter applies.
		if (bonusFlag) {
			bonusString.append("and interest >'5000'");
		} else {
			bonusString.append(" ");
		}
		
		StringBuilder queryString = new StringBuilder(850)
				.append("SELECT coalesce(s.name,'') as schemeName,a.orderNo AS orderNo,a.customerName AS CustomerName,a.joiningDate AS joiningDate,a.schemeDuration AS schemeDuration, a.effectiveMaturityDate AS effectiveMaturityDate ,a.instAmount AS instAmount, a.noOfInst AS noOfInst,a.totalAdvance AS totalAdvance,a.metal AS metal,a.avgRate AS avgRate,"
						+ "a.interest AS interest ,a.branchName as branchName,a.branchCode as branchCode "
						+ " FROM SavingSchemeReportRecords a "
						+ "JOIN SavingScheme s ON  a.schemeType=s.id.masterCode AND s.id.compCode =:compCode and s.id.tenantCode=:tenantCode "
						+ " where a.documentDate>=:fromDate and a.documentDate <=:toDate "
						+ "and a.id.uniqueId =:id and a.currentStatus=0").append(bonusString).append(schemeTypeString)
						.append(locationString)
						.append(" ORDER BY customerName");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("id", id);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		
		if (schemeType > 0) {
			hqlQuery.setParameter("schemeType", (byte) schemeType);
		}
		if (locationCode > 0) {
			hqlQuery.setParameter("locationCode", locationCode);
		}
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeReportModel.class));
		listSavingSchemeReportModels = hqlQuery.list();
		return listSavingSchemeReportModels;
		
	}
	/**
	 * Open scheme records whose effective maturity falls between fromDate and toDate inclusive,
	 * ordered by customer name.
	 */
	private List<SavingSchemeReportModel> getMonthlySavingSchemeMaturingDuringSpecificPeriodReport(LocalDate toDate,
			LocalDate fromDate, long id,int schemeType,int locationCode) {
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();
		StringBuilder schemeTypeStr = new StringBuilder(30);
		StringBuilder locationStr = new StringBuilder(100);
		
		if (schemeType > 0) {
			schemeTypeStr.append(" and schemeType=:schemeType");
			}
		if (locationCode > 0) {
			locationStr.append(" and locationCode=:locationCode");
		}
		
		StringBuilder queryString = new StringBuilder(500)
				.append("select COALESCE(s.name,'') AS schemeName,a.customerName as customerName,a.orderNo as orderNo,a.effectiveMaturityDate as effectiveMaturityDate,"
						+ " a.joiningDate as joiningDate, a.schemeDuration as schemeDuration,a.instAmount as instAmount ,a.totalAdvance as totalAdvance,a.branchName as branchName"
						+ " FROM SavingSchemeReportRecords a "
						+ "JOIN SavingScheme s ON  a.schemeType=s.id.masterCode AND s.id.compCode =:compCode and s.id.tenantCode=:tenantCode "
						+ " where a.effMaturityDate>=:fromDate and a.effMaturityDate <=:toDate and a.id.uniqueId =:id and a.currentStatus=0")
						.append(schemeTypeStr).append(locationStr)
						.append(" ORDER BY a.customerName");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("id", id);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		if (schemeType > 0) {
			hqlQuery.setParameter("schemeType", (byte) schemeType);
		}
		if (locationCode > 0) {
			hqlQuery.setParameter("locationCode", locationCode);
		}
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeReportModel.class));
		listSavingSchemeReportModels = hqlQuery.list();
		
		return listSavingSchemeReportModels;
	}
	/**
	 * Same columns and filters as the interest report but without the interest threshold: every
	 * open record dated in the range is listed.
	 */
	private List<SavingSchemeReportModel> getMemberListReportwithBonusReport(LocalDate toDate, LocalDate fromDate,
			long id,int schemeType,int locationCode) {
		
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();
		StringBuilder schemeTypeString = new StringBuilder(50);
		StringBuilder locationString = new StringBuilder(100);
		if (schemeType > 0) {
			schemeTypeString.append(" and schemeType=:schemeType ");
		} else {
			schemeTypeString.append("");
		}
		if (locationCode > 0) {
			locationString.append(" and locationCode =:locationCode ");
		} else {
			locationString.append("");
		}
		
		StringBuilder queryString = new StringBuilder(800)
				.append("SELECT coalesce(s.name,'') as schemeName,a.orderNo AS orderNo,a.customerName AS CustomerName,a.joiningDate AS joiningDate,a.schemeDuration AS schemeDuration, a.effectiveMaturityDate AS effectiveMaturityDate ,a.instAmount AS instAmount, a.noOfInst AS noOfInst,a.totalAdvance AS totalAdvance,a.metal AS metal,a.avgRate AS avgRate,"
						+ "a.interest AS interest ,a.branchName as branchName,a.branchCode as branchCode "
						+ " FROM SavingSchemeReportRecords a "
						+ "JOIN SavingScheme s ON  a.schemeType=s.id.masterCode AND s.id.compCode =:compCode and s.id.tenantCode=:tenantCode "
						+ " where a.documentDate>=:fromDate and a.documentDate"
						+ " <=:toDate and a.id.uniqueId =:id and a.currentStatus=0").append(schemeTypeString)
						.append(locationString)
						.append(" ORDER BY customerName");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("id", id);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		if (schemeType > 0) {
			hqlQuery.setParameter("schemeType", (byte) schemeType);
		}
		if (locationCode > 0) {
			hqlQuery.setParameter("locationCode", locationCode);
		}
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeReportModel.class));
		listSavingSchemeReportModels = hqlQuery.list();
		return listSavingSchemeReportModels;
	}
	/**
	 * Finds open members whose installments received differ from those expected by the as-on date.
	 * excessReport false keeps members who are behind (type 1). excessReport true keeps members
	 * who paid ahead (type 2). Members exactly on schedule appear in neither list.
	 */
	private List<SavingSchemeReportModel> getDefaulterListOfMembers(LocalDate toDate,int schemeType,boolean excessReport,long id,int locationCode){
		
		int balInst = 0;
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();
		List<SavingSchemeReportModel> savingSchemeReportModel = new ArrayList<SavingSchemeReportModel>();
		StringBuilder schemeTypeString = new StringBuilder(50);
		StringBuilder locationString = new StringBuilder(100);
		
		if (schemeType > 0) {
			schemeTypeString.append(" and schemeType=:schemeType ");
			} else {
			schemeTypeString.append("");
		}
		List<Integer> locationList = new ArrayList<Integer>();
		// This method filters on the location together with all its children, unlike the
		// single-location equality used by the other record reports.
		if (locationCode > 0) {
			locationList = scmMasterService.getChildList(locationCode, "com.acme.scm.core.persistence.LocationMaster", false);
			locationString.append(" and locationCode in (:locationList) ");
		} else {
			locationString.append("");
		}
		
		// Only records that are open (currentStatus 0) and have received some advance
		// (totalAdvance > 0) are checked.
		StringBuilder queryString = new StringBuilder(700)
				.append("select coalesce(s.name,'') as schemeName,a.schemeType as schemeType, a.branchName as branchName,a.customerName as customerName,a.orderNo as orderNo, "
						+ "a.joiningDate AS joiningDate,a.lastInstDate as lastInstDate ,(Case when a.phoneNo>'0' then a.phoneNo else a.mobileNo end)"
						+ " as phoneNo, a.schemeDuration as schemeDuration,a.instAmount as instAmount ,a.totalAdvance as totalAdvance "
						+ "FROM SavingSchemeReportRecords a "
						+ "JOIN SavingScheme s ON  a.schemeType=s.id.masterCode AND s.id.compCode =:compCode and s.id.tenantCode=:tenantCode "
						+ " WHERE a.documentDate <=:toDate and a.id.uniqueId =:id and a.currentStatus=0 and a.totalAdvance>0").append(schemeTypeString)
						.append(locationString)
						.append(" ORDER BY customerName");

		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("id", id);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		if (schemeType > 0) {
			hqlQuery.setParameter("schemeType", (byte) schemeType);
		}
		if (locationCode > 0) {
			hqlQuery.setParameterList("locationList", locationList);
		}
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeReportModel.class));
		listSavingSchemeReportModels = hqlQuery.list();
		// The query rows are changed in place with the computed installment figures, and the
		// survivors are copied to a second list.
		for (SavingSchemeReportModel schemeReportModel : listSavingSchemeReportModels) {
			
			// A zero installment amount is skipped to avoid division by zero, which leaves
			// instReceived at whatever the query mapping gave. divide keeps the scale of
			// totalAdvance, then rounds half up to a whole count. Example: 2500.00 / 1000.00 gives
			// 2.50, which rounds to 3.
			if (schemeReportModel.getInstAmount().compareTo(BigDecimal.ZERO) > 0) {
				schemeReportModel.setInstReceived(schemeReportModel.getTotalAdvance()
						.divide(schemeReportModel.getInstAmount(), RoundingMode.HALF_UP)
						.setScale(0, RoundingMode.HALF_UP).intValue());
			}

			// The joining date is turned to text and parsed back through dateUtility to get a
			// LocalDate for the schedule calculation. The scheme type doubles as the scheme master
			// code there.
			schemeReportModel.setInstExpected(getExpectedInstDateList(dateUtility.getLocalDateFormattedString(schemeReportModel.getJoiningDate().toString()),
					schemeReportModel.getSchemeType(), toDate));
			
			// Positive means installments are missing, negative means paid ahead. Example:
			// expected 6, received 4 gives 2 with an installment of 1000, so the balance is 2000
			// and the row stays in the defaulter list. Expected 4, received 6 gives a balance of
			// -2000, so the row stays only in the excess list.
			balInst = (int) (schemeReportModel.getInstExpected() - schemeReportModel.getInstReceived());
			schemeReportModel.setBalInst(Math.abs(balInst));
			// balInst is stored as an absolute count, but balAmount keeps the sign of the
			// difference, and the filter below depends on that sign.
			schemeReportModel.setBalAmount(new BigDecimal(balInst).multiply(schemeReportModel.getInstAmount()));
			// skip excess members in the defaulter list, defaulters in the excess list, and settled members
			if((excessReport && schemeReportModel.getBalAmount().compareTo(BigDecimal.ZERO) > 0) 
					|| (!excessReport && schemeReportModel.getBalAmount().compareTo(BigDecimal.ZERO) < 0)  
					|| schemeReportModel.getBalAmount().compareTo(BigDecimal.ZERO) == 0 ) {
				continue;
			}
			savingSchemeReportModel.add(schemeReportModel);
			
				}
		return savingSchemeReportModel;	
	}
	
	/**
	 * Groups open report records by customer and sums their interest. panAvailable true keeps
	 * customers whose panNo is not '0'; false keeps those whose panNo is exactly '0'.
	 */
	public List<SavingSchemeReportModel> getReportForSchemeMembersnotGivenPan(boolean panAvailable,long id) {
		
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();
		StringBuilder panString = new StringBuilder(25) ;

		if (panAvailable) {
			panString.append("and b.panNo <>'0'");
					} else {
			panString.append("and b.panNo ='0'");
					}
		panString.append(" and a.id.uniqueId =:id ");
		// The branch name comes from two location joins: the record's location leads to its
		// branchCode, which is looked up again as a location to get its name.
		StringBuilder queryString = new StringBuilder(900)
				.append("select a.originalMaturityDate as originalMaturityDate ,a.orderNo as orderNo, a.customerName as customerName  , b.address1 as address1 , b.address2 as address2 , b.city as city , a.mobileNo as mobileNo , a.phoneNo as phoneNo , sum(a.interest) as interest ,d.name as branchName "
				+ " from SavingSchemeReportRecords a "
				+ " join Customer b on b.id.compCode =:compCode and b.id.tenantCode=:tenantCode and a.customerCode = b.id.masterCode and a.currentStatus=0").append(panString)
				.append(" join LocationMaster c on c.id.compCode =:compCode and c.id.tenantCode=:tenantCode and c.id.masterCode=a.locationCode "
				+ "join LocationMaster d on d.id.compCode =:compCode and d.id.tenantCode=:tenantCode and d.id.masterCode=c.branchCode "
				+ "group by a.customerCode order by a.customerName");
	Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("id", id);
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeReportModel.class));
		listSavingSchemeReportModels = hqlQuery.list();


		return listSavingSchemeReportModels;
	}
	/**
	 * Lists post-dated cheques that are still pending, for schemes opened on or before asOnDate.
	 * It reads SavingSchemePdc and the scheme masters directly, not the report records, so it
	 * needs no report id.
	 */
	public List<SavingSchemeReportModel> getReportonPostDatedSavingScheme(int locationCode, LocalDate asOnDate,
			boolean detailedReport,int schemeType) {
		
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();
		StringBuilder locationString = new StringBuilder(200) ;
		StringBuilder selectString = new StringBuilder(530) ;
		StringBuilder orderByString = new StringBuilder(50) ;
		StringBuilder schemeString = new StringBuilder(40) ;
		
		// Detailed layout: one row per cheque, with cheque and joining dates formatted as
		// dd/MM/yyyy through LPAD and CONCAT. Rows are ordered by customer, scheme and cheque
		// number.
		if (detailedReport) {
			selectString.append("select\tc.name AS customerName,CONCAT(b.voucherSeries,'-',b.voucherNo) AS orderNo, d.name AS schemeName "
			+ ",CONCAT(CONCAT(LPAD(DAY(a.chequeDate),2,'0'),'/',LPAD(MONTH(a.chequeDate),2,'0')),'/',YEAR(a.chequeDate))AS chequeDate, a.chequeNo AS chequeNo,"
			+ "a.partyBankName AS payeeBank, a.partyBankBranchName AS bankBranch,a.amount AS instAmount, "
			+ "CONCAT(CONCAT(LPAD(DAY(b.documentDate),2,'0'),'/',LPAD(MONTH(b.documentDate),2,'0')),'/',YEAR(b.documentDate)) as joiningDate,loc1.name as branchName");
			orderByString.append(" ORDER BY c.name,a.schemeMainOwnCode,a.chequeNo");
				} else {
			// Summary layout: one row per scheme document (grouped by b.ownCode), with the cheque
			// count and the sum of cheque amounts. instAmount is taken from one cheque of the
			// group.
			selectString.append("select CONCAT(CONCAT(LPAD(DAY(b.documentDate),2,'0'),'/',LPAD(MONTH(b.documentDate),2,'0')),'/',YEAR(b.documentDate)) AS joiningDate,"
				+ " CONCAT(b.voucherSeries,'-',b.voucherNo) AS orderNo ,c.name AS customerName, d.name AS schemeName,a.amount AS instAmount,"
				+ "COUNT(*) AS noOfCheques,SUM(a.amount) AS totalAdvance,loc1.name as branchName");
			orderByString.append(" GROUP BY  b.ownCode ORDER BY c.name");
				}
		
		// Tested with != 0 rather than > 0, so any non-zero code, negative included, adds the
		// filter.
		if (locationCode != 0) {
			locationString.append(" and a.locationCode=:locationCode ");
					} 
		if (schemeType > 0) {
			schemeString.append(" and b.schemeCode =:schemeType ");
					}
		
		// The single flag parameter is bound to false and checked against four columns. A cheque
		// is listed only when it is not cancelled, not generated, not returned and not otherwise
		// cancelled.
		StringBuilder queryString = new StringBuilder(1650).append(selectString)
				.append( " FROM SavingSchemePdc a "
				+ "JOIN SavingSchemeMain b ON a.compCode=b.compCode AND a.tenantCode = b.tenantCode AND a.schemeMainOwnCode = b.ownCode "
				+ "JOIN Customer c ON b.compCode=c.id.compCode AND c.id.tenantCode=b.tenantCode AND b.personCode=c.id.masterCode "
				+ "JOIN SavingScheme d ON b.compCode=d.id.compCode AND d.id.tenantCode=b.tenantCode AND b.schemeCode=d.id.masterCode "
				+ "JOIN LocationMaster loc ON b.locationCode=loc.id.masterCode and b.compCode=loc.id.compCode and b.tenantCode=loc.id.tenantCode "
				+ " JOIN LocationMaster loc1 ON b.compCode=loc1.id.compCode "
				+ "and b.tenantCode=loc1.id.tenantCode and loc.branchCode=loc1.id.masterCode WHERE a.compCode=:compCode "
				+ "AND a.tenantCode=:tenantCode AND b.documentDate <=:asOnDate  "
				+ " AND a.cancelflag =:flag AND a.generated =:flag AND a.returned =:flag And a.cancelled=:flag ")
				.append(schemeString).append(locationString)
				.append(orderByString);
	Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("asOnDate", asOnDate);
		if (schemeType > 0) {
			// Bound as an int here, unlike the byte binding used for the report-record queries,
			// because it is compared with the scheme master's own schemeCode.
			hqlQuery.setParameter("schemeType", schemeType);
		}
		hqlQuery.setParameter("flag", false);
		if (locationCode != 0) {
			hqlQuery.setParameter("locationCode", locationCode);
		}
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeReportModel.class));
		listSavingSchemeReportModels = hqlQuery.list();

		return listSavingSchemeReportModels;
	}
	
	/**
	 * Open report records whose effective maturity falls in the range, with contact phone and late
	 * days. The clauses and parameters follow the same schemeType > 0 and locationCode > 0 pairing
	 * as the other report methods.
	 */
	public List<SavingSchemeReportModel> getDateRangeWiseMaturityReport(LocalDate fromDate, LocalDate toDate,int locationCode,int schemeType,long id){
		
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();

		StringBuilder queryString = new StringBuilder(950)
				.append("select COALESCE(s.name,'') AS schemeName,a.orderNo as OrderNo, a.joiningDate as joiningDate, a.customerName as customerName , a.instAmount as instAmount  "
						+ ",a.totalAdvance as totalAdvance, a.metal as metal,  "
						+ "(Case when a.phoneNo>'0' then a.phoneNo else a.mobileNo end) as phoneNo, a.originalMaturityDate as originalMaturityDate "
						+ ", a.effectiveMaturityDate as effectiveMaturityDate ,a.branchName as branchName,a.branchCode as branchCode "
						+ " , a.lateDays as lateDays from SavingSchemeReportRecords a "
						+ "JOIN SavingScheme s ON  a.schemeType=s.id.masterCode AND s.id.compCode =:compCode and s.id.tenantCode=:tenantCode "
						+ " where a.effMaturityDate>=:fromDate and a.effMaturityDate <=:toDate and a.id.uniqueId =:id and a.currentStatus=0 ");
		if (schemeType > 0) {
			queryString.append(" and schemeType =:schemeType ");
		}
		if (locationCode > 0) {
			queryString.append(" and locationCode =:locationCode ");
		}
		queryString.append(" order by customerName");
		
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("id", id);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		if (schemeType > 0) {
			hqlQuery.setParameter("schemeType", (byte) schemeType);
		}
		if (locationCode > 0) {
			hqlQuery.setParameter("locationCode", locationCode);
		}
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeReportModel.class));
		listSavingSchemeReportModels = hqlQuery.list();

		return listSavingSchemeReportModels;
	}
	/**
	 * Returns a maturity timeline for one item type. The first row totals advances and metal for
	 * records that matured on or before asOnDate. It is followed by one row per later month, in
	 * date order.
	 */
	public List<SavingSchemeReportModel> getMonthWiseSchemeSummaryReportMaturityDate(LocalDate asOnDate,int itemType,long id) {
	
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();
		SavingSchemeReportModel maturedAmountRecord=new SavingSchemeReportModel();
		String queryString = "select 'Already Matured' As orderNo, SUM(totalAdvance) As totalAdvance,SUM(metal) As metal "
				+ "FROM SavingSchemeReportRecords WHERE maturityDate <=:asOnDate and itemType=:itemType and id.uniqueId =:id and currentStatus=0";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("asOnDate", asOnDate);
		hqlQuery.setParameter("itemType", itemType);
		hqlQuery.setParameter("id", id);
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeReportModel.class));
		// An aggregate query without GROUP BY returns exactly one row. When nothing matches, that
		// row's sums are null rather than absent.
		maturedAmountRecord = (SavingSchemeReportModel) hqlQuery.uniqueResult();

		// The orderNo column carries the month label, a month name and year joined by a hyphen.
		// Grouping by month and year keeps the same month of different years apart.
		queryString = "select CONCAT(MONTHNAME(maturityDate),'-',YEAR(maturityDate)) AS orderNo, SUM(totalAdvance) AS totalAdvance ,SUM(metal) As metal "
				+ " FROM SavingSchemeReportRecords WHERE maturityDate >:asOnDate and itemType=:itemType and id.uniqueId =:id and currentStatus=0 "
				+ "GROUP BY MONTH(maturityDate),YEAR(maturityDate) ORDER BY YEAR(maturityDate),MONTH(maturityDate)";
		hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("asOnDate", asOnDate);
		hqlQuery.setParameter("itemType", itemType);
		hqlQuery.setParameter("id", id);
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeReportModel.class));
		listSavingSchemeReportModels = hqlQuery.list();
		// The already-matured total is put in front so that it always heads the list, even when no
		// later month has records.
		listSavingSchemeReportModels.add(0, maturedAmountRecord);

		return listSavingSchemeReportModels;
	}
	/**
	 * Totals advances and metal of open records not yet matured by asOnDate, grouped by a
	 * financial year that starts in April.
	 */
	public List<SavingSchemeReportModel> getYearWiseSchemeSummeryReportOpeningDate(LocalDate asOnDate,int schemeType,int locationCode,long id){
		
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();
		StringBuilder schemeTypeString = new StringBuilder(40);
		StringBuilder locationString = new StringBuilder(200);
		
		if (schemeType > 0) {
			schemeTypeString.append(" and schemeType=:schemeType ");
				} else {
			schemeTypeString.append("");
				}
		if (locationCode > 0) {
			locationString.append(" and locationCode =:locationCode ");
				} else {
			locationString.append("");
				}

		// Months January to March count toward the previous year. Example: a document dated
		// February of year Y is grouped under Y-1, and one dated April of year Y under Y. GROUP BY
		// 1 and ORDER BY 1 refer to that computed year column.
		StringBuilder queryString = new StringBuilder(700).append("select (CASE WHEN  MONTH(documentDate)< 04 THEN (YEAR(documentDate)-1) ELSE YEAR(documentDate) END) AS year, SUM(totalAdvance) As totalAdvance,SUM(metal) As metal"
				+ " FROM SavingSchemeReportRecords WHERE maturityDate >=:asOnDate and id.uniqueId =:id and currentStatus=0").append(locationString).append(schemeTypeString).append(" GROUP BY 1 ORDER BY 1");
		
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("asOnDate", asOnDate);
		hqlQuery.setParameter("id", id);
		if (schemeType > 0) {
			hqlQuery.setParameter("schemeType", (byte) schemeType);
		}
		if (locationCode > 0) {
			hqlQuery.setParameter("locationCode", locationCode);
		}
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeReportModel.class));
		listSavingSchemeReportModels = hqlQuery.list();

		return listSavingSchemeReportModels;
	}
	
	/**
	 * Counts how many installments a scheme expects before endDate. It first lays out the due
	 * dates: the joining date, then one date per following month until the scheme's duration is
	 * reached. It then counts the dates that fall strictly before endDate.
	 */
	@Override
	public int getExpectedInstDateList(LocalDate joiningDate, int schemeCode, LocalDate endDate) {
		SchemeDetailsViewModel savDetailsViewModel = scmDetailsService.getSchemeMasterDetails(schemeCode, null);
		List<LocalDate> listofExpectedDate = new ArrayList<>();
		int expectedInst = 0;
		String displayName = new String();
		LocalDate expectedDate = null;
		long diffdays = 0;
		int day = 0;
		int day1 = 0;
		int month = 0;
		int year = 0;

		// The joining date is always the first installment, so a scheme with a duration of 1 or
		// less has only that date.
		expectedDate = joiningDate;
		listofExpectedDate.add(expectedDate);
		
		// When ifNotBefore is 1, installments fall on the joining day of month; otherwise they
		// fall on the scheme's configured day of month. day1 keeps this base day so that a
		// month-end adjustment does not carry into later months.
		if (savDetailsViewModel.getIfNotBefore() == 1) {
			day = joiningDate.getDayOfMonth();
		} else {

			day = savDetailsViewModel.getDayOfMonth();
		}
		day1 = day;
		for (int i = 1;  i < savDetailsViewModel.getDuration(); i++) {
			
			
			try {
				
				// December rolls over to January of the next year. Other months move to the next
				// month of the same year.
				if (expectedDate.getMonthValue() == 12) {
					month = 1;
					year = expectedDate.getYear() + 1;
				} else if (expectedDate.getMonthValue() == 1 && expectedDate.getDayOfMonth() > 28
						&& expectedDate.isLeapYear()) {
					// When the previous date is late January of a leap year, February's day is set
					// to 29 directly, since a day of 30 or 31 cannot exist in that February.
					year = expectedDate.getYear();
					month = expectedDate.getMonthValue() + 1;
					day = 29;

				} else {

					year = expectedDate.getYear();
					month = expectedDate.getMonthValue() + 1;
				}
				// LocalDate.of throws DateTimeException for a day the month lacks, such as day 31
				// in April. That exception sends control to the fallback below.
				expectedDate = LocalDate.of(year,month,day);
			} catch (Exception e) {
				// the day does not exist in the target month, fall back to a valid day

				if (day > 30 && month != 2)
					day = 30;
				else
					day = 28;
				// Fallback day: 30 for a day above 30 outside February, otherwise 28. Example:
				// base day 31 after March gives April 30. Base day 31 after January of a common
				// year gives February 28. Base day 29 in a common-year February also gives 28.
				year = expectedDate.getYear();
				if (expectedDate.getMonthValue() == 12) {
					month = 1;
					year += 1;
					day = 1;
				} else {
					month = expectedDate.getMonthValue() + 1;
				}
				expectedDate = LocalDate.of(year, month, day);

			}
			
			listofExpectedDate.add(expectedDate);
			// Restoring the base day means a clamp applies to one month only. Example: the month
			// after an April 30 date goes back to the 31st when that month has one.
			day = day1;
		}
		// Only dates strictly before endDate are counted; a due date equal to endDate is not yet
		// expected. Example: monthly dates on the 10th with endDate on the 15th of the fourth
		// month give 4.
		for (LocalDate localDate : listofExpectedDate) {
			
			boolean takeInstCount = false;
			
			int monthVal = localDate.getMonthValue();
			int endMonthVal = endDate.getMonthValue();
			if (monthVal == endMonthVal) {
				takeInstCount = true;
			}
			
				if (localDate.compareTo(endDate) < 0) {
					expectedInst++;
				}
		}
		return expectedInst;
	}
	
	/**
	 * Customer's order-advance balance up to toDate: type 1 advances (received) minus type 2
	 * advances (paid out), over the customer's uncancelled orders. It can be narrowed to locations
	 * of one branch.
	 */
	@Override
	public BigDecimal getCustOrderBalance(int customerCode, int branchCode, LocalDate toDate) {

		StringBuilder queryString = new StringBuilder(800);
		StringBuilder branchStr = new StringBuilder(130);
		StringBuilder branchClause = new StringBuilder(40);
		// The LocationMaster join is added only with a branch filter, because the order row holds
		// a location code and the branch is known only through that location's branchCode.
		if (branchCode > 0) {

			// to get the branch record
			branchStr.append(
					" JOIN LocationMaster l ON o.compCode = l.id.compCode AND o.tenantCode = l.id.tenantCode AND o.locationCode = l.id.masterCode");
			branchClause.append(" AND l.branchCode=:branchCode");

		}
		// The LEFT JOIN lets orders without any advance rows contribute nothing instead of
		// dropping out, and COALESCE turns missing amounts into zero within each sum.
		queryString.append(
				" SELECT SUM(CASE WHEN o1.transactionType = 1 THEN COALESCE(o1.advance,0.00) ELSE 0.00 END) - SUM(CASE WHEN o1.transactionType = 2 THEN COALESCE(o1.advance,0) ELSE 0.00 END)  AS custOrderBal "
						+ "FROM OrderMain o LEFT JOIN OrderMetalAdvance o1 ON o.compCode = o1.compCode AND o.tenantCode = o1.tenantCode AND o.ownCode = o1.orderMainOwnCode AND o1.cancelFlag = 0")
				.append(branchStr)
				.append(" WHERE  o.personCode =:personCode  AND o.cancelFlag = 0 AND o.compCode =:compCode "
						+ " AND o.tenantCode =:tenantCode AND o.documentDate <=:toDate").append(branchClause);

		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("personCode", customerCode);
		hqlQuery.setParameter("toDate", toDate);
		if (branchCode > 0) {
			hqlQuery.setParameter("branchCode", branchCode);
		}

		// SUM over no matching rows gives null, which is reported as zero. Otherwise the result is
		// converted through its text form into a BigDecimal.
		BigDecimal balance = BigDecimal.ZERO;
		if (hqlQuery.uniqueResult() != null) {
			balance = new BigDecimal(hqlQuery.uniqueResult().toString());
		}
		return balance;
	}
	
	/**
	 * Customer's saving-scheme balance up to toDate: type 1 installments minus type 2 entries in
	 * the scheme ledger, for uncancelled schemes, optionally limited to one branch's locations.
	 */
	@Override
	public BigDecimal getSavingSchemBal(int customerCode, int branchCode, LocalDate toDate) {
		StringBuilder queryString = new StringBuilder(850);
		StringBuilder branchStr = new StringBuilder(130);
		StringBuilder branchClause = new StringBuilder(40);
		if (branchCode > 0) {

			branchStr.append(
					" JOIN LocationMaster l ON s.compCode = l.id.compCode AND s.tenantCode = l.id.tenantCode AND s.locationCode = l.id.masterCode ");
			branchClause.append(" AND l.branchCode=:branchCode");
		}
		queryString.append(
				" SELECT SUM(CASE WHEN s1.transactionType = 1 THEN COALESCE(s1.installmentAmount,0) ELSE 0.00 END) - SUM(CASE WHEN s1.transactionType = 2 THEN COALESCE(s1.installmentAmount,0) ELSE 0.00 END)  AS  schemBalance "
						+ "FROM SavingSchemeMain  s LEFT JOIN SavingSchemeLedger s1 ON s.compCode = s1.compCode AND s.tenantCode = s1.tenantCode AND s.ownCode = s1.savingSchemeMainOwnCode AND s1.cancelflag = 0 ")
				.append(branchStr).append(
						"WHERE  s.personCode =:personCode  AND s.cancelFlag = 0 AND s.compCode =:compCode AND s.tenantCode =:tenantCode AND s1.documentDate <= :toDate ")
				.append(branchClause);
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("personCode", customerCode);
		hqlQuery.setParameter("toDate", toDate);
		if (branchCode > 0) {
			hqlQuery.setParameter("branchCode", branchCode);
		}

		BigDecimal balance = BigDecimal.ZERO;
		if (hqlQuery.uniqueResult() != null) {
			balance = new BigDecimal(hqlQuery.uniqueResult().toString());
		}
		return balance;
	}
	/**
	 * Pending post-dated cheques whose cheque date lies between fromDate and toDate inclusive. The
	 * joins and the four false flags are the same as in the as-on-date version.
	 */
	public List<SavingSchemeReportModel> getReportonPostDatedSavingSchemeByChequeDate(int locationCode,
			boolean detailedReport,int schemeType,LocalDate fromDate,LocalDate toDate) {
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();
		StringBuilder locationString = new StringBuilder(200) ;
		StringBuilder selectString = new StringBuilder(620) ;
		StringBuilder orderByString = new StringBuilder(40) ;
		StringBuilder schemeString = new StringBuilder(30) ;
		
		if (detailedReport) {
			selectString.append("select c.name AS customerName,CONCAT(b.voucherSeries,'-',b.voucherNo) AS orderNo, d.name AS schemeName "
			+ " ,CONCAT(CONCAT(LPAD(DAY(a.chequeDate),2,'0'),'/',LPAD(MONTH(a.chequeDate),2,'0')),'/',YEAR(a.chequeDate))AS chequeDate, a.chequeNo AS chequeNo,"
			+ "a.partyBankName AS payeeBank, a.partyBankBranchName AS bankBranch,a.amount AS instAmount, "
			+ "CONCAT(CONCAT(LPAD(DAY(b.documentDate),2,'0'),'/',LPAD(MONTH(b.documentDate),2,'0')),'/',YEAR(b.documentDate)) as joiningDate,loc1.name as branchName");
			orderByString.append(" ORDER BY c.name,a.chequeNo");
				} else {
			selectString.append("select CONCAT(CONCAT(LPAD(DAY(b.documentDate),2,'0'),'/',LPAD(MONTH(b.documentDate),2,'0')),'/',YEAR(b.documentDate)) AS joiningDate, "
				+ "CONCAT(b.voucherSeries,'-',b.voucherNo) AS orderNo ,c.name AS customerName, d.name AS schemeName,a.amount AS instAmount,"
				+ "COUNT(*) AS noOfCheques,SUM(a.amount) AS totalAdvance,loc1.name as branchName");
			// The summary layout groups by customer name, so all of one customer's schemes merge
			// into one row, and schemeName and instAmount come from one of the merged rows.
			orderByString.append(" GROUP BY  c.name ORDER BY c.name");
				}
		if (locationCode != 0) {
			locationString.append(" and a.locationCode=:locationCode");
				} 
		if (schemeType > 0) {
			schemeString.append(" and b.schemeCode =:schemeType");
				}
		
		StringBuilder queryString = new StringBuilder(1800).append(selectString)
				.append( " FROM SavingSchemePdc a JOIN SavingSchemeMain b ON a.compCode=b.compCode AND a.tenantCode = b.tenantCode AND a.schemeMainOwnCode = b.ownCode "
				+ "JOIN Customer c ON b.compCode=c.id.compCode AND c.id.tenantCode=b.tenantCode AND b.personCode=c.id.masterCode "
				+ "JOIN SavingScheme d ON b.compCode=d.id.compCode AND d.id.tenantCode=b.tenantCode AND b.schemeCode=d.id.masterCode "
				+ "JOIN LocationMaster loc ON b.locationCode=loc.id.masterCode and b.compCode=loc.id.compCode and b.tenantCode=loc.id.tenantCode "
				+ " JOIN LocationMaster loc1 ON b.compCode=loc1.id.compCode "
				+ "and b.tenantCode=loc1.id.tenantCode and loc.branchCode=loc1.id.masterCode WHERE a.compCode=:compCode AND a.tenantCode=:tenantCode "
				+ "AND a.chequeDate BETWEEN :fromDate and :toDate  "
				+ "AND a.cancelflag =:flag AND a.generated =:flag AND a.returned =:flag And a.cancelled=:flag").append(schemeString).append(locationString)
				.append(orderByString);
	Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("flag", false);
		if (locationCode != 0) {
			hqlQuery.setParameter("locationCode", locationCode);
				}
		if (schemeType > 0) {
			hqlQuery.setParameter("schemeType", schemeType);
		}
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeReportModel.class));
		listSavingSchemeReportModels = hqlQuery.list();
		
		return listSavingSchemeReportModels;
	}
	
	/**
	 * Open report records whose documentDate lies at least noOfDays before toDate.
	 */
	public List<SavingSchemeReportModel> getSchemePendingForSpecificDaysReport(LocalDate fromDate, LocalDate toDate,int noOfDays,long id,int locationCode,int schemeType) {
		List<SavingSchemeReportModel> listSavingSchemeReportModels = new ArrayList<SavingSchemeReportModel>();
		StringBuilder locationString = new StringBuilder(200);
		StringBuilder schemeTypeString = new StringBuilder(40);
		
		if (schemeType > 0) {
			schemeTypeString.append(" and schemeType=:schemeType ");
		} else {
			schemeTypeString.append("");
		}
		if (locationCode > 0) {
			locationString.append(" and locationCode =:locationCode ");
		} else {
			locationString.append("");
		}
		// DATEDIFF(toDate, documentDate) is the day count from the document to toDate. Example:
		// with noOfDays 30, a record dated 45 days earlier passes (45 >= 30) and one dated 10 days
		// earlier does not. With noOfDays 0, every record dated on or before toDate passes.
		StringBuilder queryString = new StringBuilder(850)
				.append("select COALESCE(s.name,'') AS schemeName,a.orderNo as OrderNo, a.joiningDate as joiningDate, a.customerName as customerName , a.instAmount as instAmount  "
						+ ",a.totalAdvance as totalAdvance, a.metal as metal,  "
						+ "(Case when a.phoneNo>'0' then a.phoneNo else a.mobileNo end) as phoneNo, a.originalMaturityDate as originalMaturityDate "
						+ ", a.effectiveMaturityDate as effectiveMaturityDate , a.lateDays as lateDays,a.branchName as branchName "
						+ " from SavingSchemeReportRecords a "
						+ "JOIN SavingScheme s ON  a.schemeType=s.id.masterCode AND s.id.compCode =:compCode and s.id.tenantCode=:tenantCode "
						+ " WHERE  DATEDIFF(:toDate,a.documentDate) >=:noOfDays and a.currentStatus=0 and a.id.uniqueId =:id")
				.append(schemeTypeString).append(locationString)
				.append(" order by a.joiningDate,a.customerName");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("id", id);
		hqlQuery.setParameter("noOfDays", noOfDays);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		
		if (locationCode > 0) {
			hqlQuery.setParameter("locationCode", locationCode);
		}
		if (schemeType > 0) {
			hqlQuery.setParameter("schemeType", (byte) schemeType);
		}
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeReportModel.class));
		listSavingSchemeReportModels = hqlQuery.list();
		
		return listSavingSchemeReportModels;
	}
	/**
	 * Scheme opening balance of one customer at the start of a financial year: the sum of type 1
	 * ledger entries minus type 2 entries dated strictly before finYrStrDate, over uncancelled
	 * schemes and ledger rows.
	 */
	@Override
	public BigDecimal getOpeningBalOfSavingScheme(int accountCode, int branchCode, LocalDate finYrStrDate) {
		
		// The child locations are fetched even when branchCode is 0, but they are bound into the
		// query only when a branch is given.
		List<Integer> locationsList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster",
				branchCode, 0);
		StringBuilder branchStr = new StringBuilder(200);

		if (branchCode > 0) {
			branchStr.append(" and s1.locationCode in (:locationsList) ");
		}
		BigDecimal savingSchemeOpening = BigDecimal.ZERO;
		StringBuilder queryString = new StringBuilder(650).append(
				"SELECT SUM(CASE WHEN s2.transactionType = 1 THEN COALESCE(s2.installmentAmount ,0) ELSE 0 END) AS inBal,"
						+ "SUM(CASE WHEN s2.transactionType = 2  THEN COALESCE(s2.installmentAmount ,0) ELSE 0 END) AS outBal "
						+ " FROM SavingSchemeMain s1  JOIN SavingSchemeLedger s2 ON s1.compCode = s2.compCode "
						+ " AND s1.tenantCode = s2.tenantCode AND   s1.ownCode = s2.savingSchemeMainOwnCode AND s2.cancelflag =:cancelflag "
						+ " WHERE s1.personCode =:personCode  AND s1.cancelFlag=:cancelflag "
						+ " AND s1.compCode=:compCode AND s1.tenantCode =:tenantCode " + "AND s2.documentDate < :frYrStrDate ")
				.append(branchStr);

		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("cancelflag", false);
		hqlQuery.setParameter("personCode", accountCode);
		hqlQuery.setParameter("frYrStrDate", finYrStrDate);
		if (branchCode > 0) {
			hqlQuery.setParameterList("locationsList", locationsList);
		}
		// An aggregate without GROUP BY returns one row. ALIAS_TO_ENTITY_MAP turns it into a map
		// keyed by inBal and outBal.
		hqlQuery.setMaxResults(1);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> result = hqlQuery.list();
		BigDecimal inBal = BigDecimal.ZERO;
		BigDecimal outBal = BigDecimal.ZERO;
		// Each side defaults to zero when its sum is null. Example: inBal 5000 and outBal 2000
		// give an opening balance of 3000; with no prior entries the balance stays zero.
		if (!result.isEmpty() && result != null) {
			if (result.get(0).get("inBal") != null) {
				inBal = new BigDecimal(result.get(0).get("inBal").toString());
			}
			if (result.get(0).get("outBal") != null) {
				outBal = new BigDecimal(result.get(0).get("outBal").toString());
			}
			savingSchemeOpening = inBal.subtract(outBal);
		}
		return savingSchemeOpening;
	}
	/**
	 * Order-advance opening balance of one customer: received (type 1) minus paid-out (type 2)
	 * advances dated before finYrStrDate on uncancelled orders, optionally limited to a branch's
	 * locations.
	 */
	@Override
	public BigDecimal getOpeningBalOfOrderAdv(int accountCode, int branchCode, LocalDate finYrStrDate) {
		
		List<Integer> locationsList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster",
				branchCode, 0);
		StringBuilder branchStr = new StringBuilder(200);

		if (branchCode > 0) {
			branchStr.append(" and o1.locationCode in (:locationsList) ");
		}
		BigDecimal orderAdvOpening = BigDecimal.ZERO;
		StringBuilder queryString = new StringBuilder(800).append(
				"SELECT SUM(CASE WHEN o2.transactionType = 1  THEN o2.advance ELSE 0 END) AS inBal,"
						+ "SUM(CASE WHEN o2.transactionType = 2  THEN o2.advance ELSE 0 END) AS outBal "
						+ "FROM OrderMain o1 JOIN OrderMetalAdvance o2 ON o1.compCode= o2.compCode AND o1.tenantCode=o2.tenantCode AND "
						+ "  o1.ownCode = o2.orderMainOwnCode AND  o2.cancelFlag = 0 "
						+ "WHERE o1.personCode =:personCode AND o1.compCode =:compCode "
						+ " AND o1.tenantCode=:tenantCode AND o1.cancelFlag=:cancelflag "
						+ "AND o2.documentDate < :frYrStrDate ")
				.append(branchStr);

		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("cancelflag", false);
		hqlQuery.setParameter("personCode", accountCode);
		hqlQuery.setParameter("frYrStrDate", finYrStrDate);
		if (branchCode > 0) {
			hqlQuery.setParameterList("locationsList", locationsList);
		}
		hqlQuery.setMaxResults(1);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> result = hqlQuery.list();
		BigDecimal inBal = BigDecimal.ZERO;
		BigDecimal outBal = BigDecimal.ZERO;
		if (!result.isEmpty() && result != null) {
			if (result.get(0).get("inBal") != null) {
				inBal = new BigDecimal(result.get(0).get("inBal").toString());
			}
			if (result.get(0).get("outBal") != null) {
				outBal = new BigDecimal(result.get(0).get("outBal").toString());
			}
			orderAdvOpening = inBal.subtract(outBal);
		}
		return orderAdvOpening;
	}
	/**
	 * Returns every credit installment (transactionType 1) of the chosen scheme, joined with
	 * member, branch and scheme details, for schemes opened on or before asOnDate. Each row is a
	 * map keyed by the select aliases.
	 */
	@Override
	public List<Map<String, Object>> getSavingSchemeDataAsOnDate(Map<String, Object> requestMap) {
		List<Map<String, Object>> schemeDataList =new ArrayList<>();
		int branchCode = 0;
		int schemeType = 0;
		String showSchemeType = "";
		LocalDate asOnDate = null;
		if (requestMap.containsKey("branchCode")) {
			branchCode = Integer.valueOf(requestMap.get("branchCode").toString());
		}
		if (requestMap.containsKey("asOnDate")) {
			asOnDate = dateUtility.getLocalDateFormattedString(requestMap.get("asOnDate").toString());
		}
		if (requestMap.containsKey("schemeType")) {
			schemeType = Integer.valueOf(requestMap.get("schemeType").toString());
		}
		if (requestMap.containsKey("showSchemeType")) {
			showSchemeType = requestMap.get("showSchemeType").toString();
		}
		// Child locations of the branch are resolved up front. The branch clause uses them only
		// when branchCode is above 0.
		List<Integer> locationsList = scmDataRepository.getChilds("com.acme.scm.core.persistence.LocationMaster",
				branchCode, 0);
		StringBuilder branchStr = new StringBuilder(200);

		if (branchCode > 0) {
			branchStr.append(" sm.locationCode in (:locationsList) And ");
		}
		String schemeTypeConditionString = "";
		String closedCondition = "";
		// showSchemeType "1" keeps only open schemes whose ledger rows are live and unsettled, "3"
		// keeps only schemes whose currentStatus is above 0, and "2", any other value or an empty
		// one adds no status filter. Each fragment ends in "And" so it chains in front of the
		// fixed conditions after WHERE.
		if (!showSchemeType.isEmpty()) {
			switch (showSchemeType) {
			case "1":
				schemeTypeConditionString = " sl.cancelflag=0 And sl.returned=0 AND sl.isOrderComplete=0 AND sl.isOrderCancelled=0 And sm.currentStatus=0 And ";
				break;

			case "3":
				schemeTypeConditionString = " sm.currentStatus > 0 And ";
				break;

			case "2":
			default:
				break;
			}
		}

		// The ORDER BY keeps each scheme's installments together and in ledger date order, with
		// schemes sorted by opening date.
		StringBuilder strQuery = new StringBuilder(800);
		strQuery.append(
				"SELECT CONCAT(sm.voucherSeries,'-',sm.voucherNo) AS schemeNo,loc.name AS branch,c.name AS custName, COALESCE(c.address1,'') AS address,c.area AS area,sm.maturityDate AS maturityDate,sm.documentDate AS joiningDate,c.mobileNo as mobileNo,sl.documentDate AS installDate,sl.installmentAmount AS installAmt,sl.installmentNo AS installNo,sl.orderNo AS mainOrder,sl.savingSchemeMainOwnCode as schemeMainOwnCode,sm.schemeCode as schemeCode,s.duration as schemeDuration ")
				.append(" FROM SavingSchemeMain AS sm JOIN SavingSchemeLedger AS sl "
						+ "ON sm.ownCode=sl.savingSchemeMainOwnCode  AND sm.compCode=sl.compCode AND sm.tenantCode = sl.tenantCode "
				+ " JOIN SavingScheme s ON sm.compCode=s.id.compCode AND s.id.tenantCode=sm.tenantCode AND sm.schemeCode=s.id.masterCode AND s.cancelFlag=0 "
						+ "  JOIN LocationMaster AS lm ON sm.locationCode=lm.id.masterCode AND sm.id.compCode=lm.id.compCode "
						+ " AND sm.tenantCode=lm.id.tenantCode "
						+ "JOIN LocationMaster AS loc ON lm.branchCode=loc.id.masterCode AND lm.id.compCode=loc.id.compCode AND lm.id.tenantCode=loc.id.tenantCode "
						+ "JOIN Customer AS c ON sm.personCode=c.id.masterCode AND sm.compCode=c.id.compCode AND sm.tenantCode=c.id.tenantCode"
						+ " WHERE ").append(schemeTypeConditionString).append(branchStr)
				.append(" sm.documentDate<=:asOnDate AND sm.schemeCode=:schemeCode AND sm.compCode=:compCode AND sm.tenantCode=:tenantCode and sm.cancelFlag=0 And sl.transactionType = 1 "
						+ "ORDER BY sm.documentDate,sm.ownCode,sm.voucherNo,sl.documentDate,sl.documentOwnCode ASC");
		Query hqlQuery = scmDataRepository.createQuery(strQuery.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		if (branchCode > 0) {
			hqlQuery.setParameterList("locationsList", locationsList);
		}
		hqlQuery.setParameter("asOnDate", asOnDate);
		// schemeCode is bound even when the request has none, in which case 0 is compared against
		// sm.schemeCode.
		hqlQuery.setParameter("schemeCode", schemeType);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		schemeDataList = hqlQuery.list();
		return schemeDataList;
	}
	/**
	 * For schemes closed within the date range, gives per customer, scheme and branch how many
	 * accounts closed, how many at or after maturity versus before it, and the amount involved. It
	 * then counts how many new accounts the customer opened within days of the latest closure.
	 */
	@Override
	public List<Map<String, Object>> getSavingSchemeDatewiseSummaryData(Map<String, Object> requestMap) {
		
		LocalDate fromDate = dateUtility.getLocalDate();
		LocalDate toDate = dateUtility.getLocalDate();
		String schemeStr = "";
		String branchStr = "";
		int schemeCode = 0;
		int branchCode = 0;
		int days = 0;
		boolean schemeFlag=false;
		if (requestMap.containsKey("fromDate")) {
			fromDate = dateUtility.getLocalDateFormattedString(requestMap.get("fromDate").toString());
		}
		if (requestMap.containsKey("toDate")) {
			toDate = dateUtility.getLocalDateFormattedString(requestMap.get("toDate").toString());
		}
		if (requestMap.containsKey("schemeCode")) {
			schemeCode = Integer.parseInt(requestMap.get("schemeCode").toString());
		}
		if (requestMap.containsKey("branchCode")) {
			branchCode = Integer.parseInt(requestMap.get("branchCode").toString());
		}
		if (requestMap.containsKey("days")) {
			days = Integer.parseInt(requestMap.get("days").toString());
		}
		// schemeFlag records that a scheme filter was requested, so the rejoin lookup applies the
		// same scheme filter.
		if (schemeCode > 0) {
			schemeStr = " and ss.masterCode=:schemeCode  ";
			schemeFlag=true;
		}
		if (branchCode > 0) {
			branchStr = " and lm.masterCode=:branchCode ";
		}
		List<Map<String, Object>> result = new ArrayList<>();
		// Native SQL against table names, not HQL. Closure means a type 2 ledger row with
		// isOrderComplete 1 dated in the range. reOpeningDateLimit is the latest closure date plus
		// days, and the two quoted constants are placeholders filled in by the loop below.
		String str = "select   c.name as customername,  c.masterCode as custCode,  c.mobileNo as mobileno,  lm.masterCode as branchCode,  lm.name as branch,  ssm.ownCode as schemeOwnCode,  ss.masterCode as schemeCode,  ss.name as scheme,  max(ssl1.documentDate) as schemeClosedDate,  '0' opennewaccount,  count(distinct ssm.ownCode) as closedoldaccount,  sum(case when ssl1.documentDate >= ssm.effectiveMaturityDate then 1 else 0 end) as maturedclosed,  sum(case when ssl1.documentDate < ssm.effectiveMaturityDate then 1 else 0 end) as prematuredclosed,  sum(ssl2.InstallmentAmount) AS totalamtofclosedac,  max(DATE_ADD(ssl1.documentDate,INTERVAL :days DAY)) as reOpeningDateLimit,  '0.00' as totalamtofrejoiningac  from saving_scheme_main ssm  join customer c  on ssm.compCode=c.compCode  and ssm.tenantCode=c.tenantCode  and ssm.personCode = c.masterCode  join location_master lm  on ssm.compCode=lm.compCode  and ssm.tenantCode=lm.tenantCode  and ssm.locationCode=lm.masterCode  join saving_scheme ss  on ssm.compCode=ss.compCode  and ssm.tenantCode=ss.tenantCode  and ssm.schemeCode=ss.masterCode  join saving_scheme_ledger ssl1  on ssm.ownCode=ssl1.schemeMainOwnCode  and ssm.compCode=ssl1.compCode  and ssm.tenantCode=ssl1.tenantCode  left join saving_scheme_ledger ssl2  on ssm.documentOwnCode=ssl2.documentOwnCode  and ssm.compCode=ssl2.compCode  and ssm.tenantCode=ssl2.tenantCode  where   ssl1.documentDate between :fromDate and :toDate  and ssl1.isOrderComplete = 1 "
				+ schemeStr + branchStr + " and ssm.compCode=:compCode  and ssm.tenantCode=:tenantCode  "
				+ "AND ssl1.cancelFlag = 0  AND ssl1.transactionType = 2  group by c.masterCode,ss.masterCode, lm.branchCode ";
		Query hqlQuery = scmDataRepository.createSQLQuery(str);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("days", days);
		if (schemeCode > 0) {
			hqlQuery.setParameter("schemeCode", schemeCode);
		}
		if (branchCode > 0) {
			hqlQuery.setParameter("branchCode", branchCode);
		}
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		result = hqlQuery.list();
		if (result != null && !result.isEmpty()) {
			Map<String, Object> acReopeningDetails = new HashMap<>();
			for (Map<String, Object> map : result) {
				// One extra query per result row. The closure date and the limit are parsed from
				// their toString() form, which must be ISO yyyy-MM-dd for LocalDate.parse to
				// succeed.
				acReopeningDetails = getRejoingAcDetails((Integer) map.get("custCode"),
						(Integer) map.get("schemeCode"), (Integer) map.get("branchCode"),
						LocalDate.parse(map.get("schemeClosedDate").toString()),
						LocalDate.parse(map.get("reOpeningDateLimit").toString()), schemeFlag, branchCode);
				// A null map means the customer opened no new account in the window, so the
				// placeholder values stay.
				if (acReopeningDetails != null && !acReopeningDetails.isEmpty()) {
					map.put("opennewaccount", acReopeningDetails.get("openNewAcCnt"));
					map.put("totalamtofrejoiningac", acReopeningDetails.get("reJoiningAmt"));
				}
			}
		}
		return result;
	}
	/**
	 * Counts the customer's open, uncancelled schemes opened between schemeClosedDate and
	 * dateLimit inclusive, and sums their first installments (installmentNo 1). The scheme filter
	 * applies only when schemeFlag is set, and the location filter compares branchCode1 with
	 * sm.locationCode.
	 */
	public Map<String, Object> getRejoingAcDetails(int custCode, int schemeCode, int branchCode,
			LocalDate schemeClosedDate, LocalDate dateLimit,boolean schemeFlag,int branchCode1) {
		String schemeStr = "";
		String branchStr = "";
		if (schemeFlag) {
			schemeStr = " and sm.schemeCode=:schemeCode ";
		}
		if (branchCode1 > 0) {
			branchStr = " and sm.locationCode=:branchCode ";
		}

		StringBuilder strQuery = new StringBuilder(100);
		// GROUP BY sm.personCode gives at most one row, since the query is already limited to one
		// customer.
		strQuery.append(" select count(*) as openNewAcCnt,  sum(sl.installmentAmount) as reJoiningAmt  from SavingSchemeMain " + " sm   join SavingSchemeLedger sl  on sm.compCode=sl.compCode"
				+ "  and sm.tenantCode=sl.tenantCode  and sm.ownCode=sl.savingSchemeMainOwnCode  and sl.installmentNo=1  and sm.compCode=:compCode  and sm.tenantCode=:tenantCode "
				+ " where sm.personCode=:custCode ")
				.append(schemeStr).append(branchStr)
				.append(" and sm.documentDate between :schemeClosedDate and :dateLimit  and sm.currentStatus=0  "
				+ "and sm.cancelFlag=:cancelFlag  group by sm.personCode  ");
		Query hqlQuery = scmDataRepository.createQuery(strQuery.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());

		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());

		hqlQuery.setParameter("custCode", custCode);
		hqlQuery.setParameter("cancelFlag", false);
		if (schemeFlag) {
			hqlQuery.setParameter("schemeCode", schemeCode);
		}	
		
		hqlQuery.setParameter("schemeClosedDate", schemeClosedDate);
		hqlQuery.setParameter("dateLimit", dateLimit);
		if (branchCode1 > 0) {
			hqlQuery.setParameter("branchCode", branchCode1);
		}
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// uniqueResult returns null when no scheme matches, and the caller checks for that.
		Map<String, Object> map = (Map<String, Object>) hqlQuery.uniqueResult();
		return map;
	}
}

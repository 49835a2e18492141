/*
 * Serves gold deposit orders in four ways: it lists orders for passing, looks up one order by its
 * series-number code and prices it for a return date, updates KYC and allow-to-bill flags, and
 * answers maturity and status queries. Every HQL and Criteria query here is filtered to the
 * compCode and tenantCode of the repository's current tenant identity. getListofOrders is the
 * shared query for both list and single-order lookups, and it switches its select and filter on
 * whether a series and number were given. For a single order with a return date, each row gains an
 * interest rate and points chosen from the same interest slab table, plus customer details and
 * inventory own codes. The two update methods run in the SCM transaction manager and roll back on
 * any exception.
 */
package com.acme.scm.service;

import com.acme.common.core.component.CustomMessageSource;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.model.AcmeException;
import com.acme.common.service.CommonService;
import com.acme.scm.core.persistence.GoldDepositeDetails;
import com.acme.scm.core.persistence.GoldDepositeInterestSlabs;
import com.acme.scm.core.persistence.GoldDepositeMain;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.masterService.ScmMasterService;
import com.acme.scm.service.model.UpdationKycDetailsModel;
import com.acme.scm.service.scmmapper.GoldDepositeOrdersMapper;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GoldDepositeOrderApiServiceImpl extends BaseTransactionServiceForSCM
		implements GoldDepositeOrderApiService {
	/**
	 * Collaborators are set once by constructor injection and shared by all requests; the class
	 * keeps no per-request state in fields.
	 */
	private SCMDataRepository scmDataRepository;
	private DateUtility dateUtility;
	private CustomMessageSource customMessageSource;
	private ScmService scmService;
	private ScmMasterService scmMasterService;
	private CommonService commonService;

	@Autowired
	public GoldDepositeOrderApiServiceImpl(SCMDataRepository scmDataRepository, DateUtility dateUtility,
			CustomMessageSource customMessageSource, ScmService scmService, ScmMasterService scmMasterService,
			CommonService commonService) {
		this.customMessageSource = customMessageSource;
		this.scmDataRepository = scmDataRepository;
		this.dateUtility = dateUtility;
		this.scmService = scmService;
		this.scmMasterService = scmMasterService;
		this.commonService = commonService;
	}

	@Override
	public List<Map<String, Object>> getOrderDetailsForPassing(
			Map<String, Object> requestMap, List<String> listOfMessage) {
		List<Map<String, Object>> responceMap = new ArrayList<>();
		// 1999-01-01 is the sentinel default: a missing fromDate or toDate leaves that end of the
		// range on this day, so with neither key the range is that single day.
		LocalDate fromDate = LocalDate.of(1999, 1, 1);
		LocalDate toDate = LocalDate.of(1999, 1, 1);
		List<Integer> locationList = new ArrayList<>();
		int userCode = 0;

		if (requestMap.containsKey("fromDate")) {
			fromDate = dateUtility.getLocalDateFormattedString(
					requestMap.get("fromDate").toString());
		}
		if (requestMap.containsKey("toDate")) {
			toDate = dateUtility.getLocalDateFormattedString(
					requestMap.get("toDate").toString());
		}
		// locationCode is expanded through getChilds on LocationMaster into a list of codes that
		// getListofOrders filters with an IN clause; an absent key leaves the list empty, and then
		// no location filter is applied.
		if (requestMap.containsKey("locationCode")) {
			locationList = scmDataRepository.getChilds(
					"com.acme.scm.core.persistence.LocationMaster",
					Integer.valueOf(requestMap.get("locationCode").toString()), 0);
		}
		// A userCode of 0, as with an absent key, means no passed-by-user filter, since
		// getListofOrders filters only when userCode > 0.
		if (requestMap.containsKey("userCode")) {
			userCode = Integer.valueOf(requestMap.get("userCode").toString());
		}
		// An empty series and number 0 force the date-range branch of getListofOrders.
		responceMap = getListofOrders(fromDate, toDate, userCode, locationList,
				"", 0);
		// No rows is not an error: the empty list is returned and a not_found message with an
		// empty argument is appended to the caller's message list.
		if (responceMap.isEmpty()) {
			String[] msgString = new String[1];
			msgString[0] = "";
			listOfMessage.add(customMessageSource.getMessage("not_found",
					msgString));
		}
		return responceMap;
	}

	/**
	 * Runs one HQL query joining the order header, its details and the customer, with a select
	 * list and filter chosen by mode. With a non-empty orderSeries and docNo > 0 it looks up one
	 * document and returns the fields needed for pricing, such as slabCode, personCode,
	 * purityCode, and orderDate as dd/MM/yyyy text. Otherwise it lists orders whose documentDate
	 * lies between fromDate and toDate inclusive, with their KYC flags.
	 */
	private List<Map<String, Object>> getListofOrders(LocalDate fromDate,
			LocalDate toDate, int userCode, List<Integer> locationList,
			String orderSeries, int docNo) {
		List<Map<String, Object>> responceMap = new ArrayList<>();
		StringBuilder selectStr = new StringBuilder();
		StringBuilder whereStr = new StringBuilder();
		// Each optional clause appended here must be matched by a parameter binding further down
		// under the same condition, or Hibernate fails on an unbound or unknown named parameter.
		if (locationList != null && !locationList.isEmpty()) {
			whereStr.append(" and a.locationCode in(:locationList)");
		}
		if (userCode > 0) {
			whereStr.append(" and a.passedByUsedCode =:userCode");
		}
		if (!orderSeries.isEmpty() && docNo > 0) {
			whereStr.append(" and a.voucherSeries =:orderSeries and a.voucherNo=" + docNo + "");
			selectStr
					.append("select CONCAT(a.voucherSeries ,'-',a.voucherNo) AS docNo ,c.name as customerName , a.personCode as personCode, DATE_FORMAT(a.documentDate, '%d/%m/%Y') as orderDate,a.ownCode as orderOwnCode, a.isPassed as isPassed , a.allowToBill as allowToBill,a.interestSlabCode as slabCode,a.documentOwnCode as documentOwnCode , b.qtyInUnitNet as netWt,a.panNo as panNo,a.maturityDate As maturityDate,b.purity AS purity,b.purityCode AS purityCode,b.inventoryOwnCode AS inventoryOwnCode ,b.ownCode as dOwnCode");
		} else {
			// LocalDate.toString gives yyyy-MM-dd text, which is embedded in the query as literal
			// bounds; both ends are inclusive.
			whereStr.append(
					" and a.documentDate >='" + fromDate + "' and a.documentDate<='" + toDate + "'");
			selectStr
					.append(" select a.documentDate as orderdate , CONCAT(a.voucherSeries ,'-',a.voucherNo) AS docNo  ,c.name AS depositer,(case when c.phoneNo ='0' then c.mobileNo else c.phoneNo end) as phoneNo,  b.qtyInUnitGross as grossWt, b.qtyInUnitNet as netWt, a.isPassed as isPassed,a.allowToBill as allowToBill ,a.panNo as panNo,a.pinNo as pinNo,a.hasAadharCard as hasAadharCard,a.hasRashanCard as hasRashanCard, a.hasBankPassBook as hasBankPassBook ,a.hasPassport as hasPassport,a.isNri as isNri ,a.hasDrivingLicence as hasDrivingLicence,a.otherKyc as otherKyc ,a.passedByUserName as passedByUserName,a.documentOwnCode as documentOwnCode,a.ownCode As orderOwnCode,a.maturityDate As maturityDate,b.purity AS purity,b.purityCode AS purityCode,b.inventoryOwnCode AS inventoryOwnCode , b.ownCode as dOwnCode");
		}
		// Details are joined only for transactionType 1 and not cancelled. The bound false of
		// cancelFlag is reused for the header's cancelFlag and currentStatus, so only uncancelled
		// orders whose currentStatus is false come back. An order with several matching detail
		// rows yields one row per detail.
		StringBuilder queryString = new StringBuilder(2000).append(selectStr)
				.append(" FROM GoldDepositeMain a ")
				.append("JOIN GoldDepositeDetails b ")
				.append("ON a.compCode= b.compCode AND a.tenantCode = b.tenantCode AND a.ownCode = b.goldDepositeOrderOwnCode and b.cancelFlag =:cancelFlag and b.transactionType=1 ")
				.append("JOIN Customer c ON a.compCode=c.id.compCode AND a.tenantCode = c.id.tenantCode AND a.personCode = c.id.masterCode ")
				.append("WHERE a.compCode=:compCode AND a.tenantCode=:tenantCode AND a.cancelFlag =:cancelFlag AND a.currentStatus =:cancelFlag")
				.append(whereStr);
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("cancelFlag", false);
		if (locationList != null && !locationList.isEmpty()) {
			hqlQuery.setParameterList("locationList", locationList);
		}
		if (userCode > 0) {
			hqlQuery.setParameter("userCode", userCode);
		}
		if (!orderSeries.isEmpty() && docNo > 0) {
			hqlQuery.setParameter("orderSeries", orderSeries);
		}
		// ALIAS_TO_ENTITY_MAP turns each row into a map keyed by the select aliases, and callers
		// read the values by those names.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		responceMap = hqlQuery.list();
		return responceMap;
	}

	/**
	 * Resolves orderNo into series and number and loads the matching rows. When a returnDate after
	 * the sentinel is given, it adds pricing fields to each row map in place.
	 */
	@Override
	public List<Map<String, Object>> getGoldDepositeOrderDetails(
			Map<String, Object> requestMap, List<String> listOfMessage) {
		List<Map<String, Object>> goldDepositeOrderDetails = new ArrayList<>();
		// orderNo is required; a missing key throws NullPointerException from toString.
		String orderNo = requestMap.get("orderNo").toString();
		int docNo = 0;
		String orderSeries = "";
		LocalDate returnDate = LocalDate.of(1999, 1, 1);
		if (requestMap.containsKey("returnDate")) {
			returnDate = dateUtility.getLocalDateFormattedString(
					requestMap.get("returnDate").toString());
		}

		// returnDate1 keeps the requested return date unchanged, while returnDate may be lowered
		// to a maturity date in the loop; points use the former and interest uses the latter.
		LocalDate returnDate1 = LocalDate.of(1999, 1, 1);
		if (requestMap.containsKey("returnDate")) {
			returnDate1 = dateUtility.getLocalDateFormattedString(
					requestMap.get("returnDate").toString());
		}
		String[] parts = commonService.getDocumentSeriesNo(orderNo);
		// docNo stays 0 unless the part after the series is all digits; for example, parts
		// {"GD","125"} give series GD and number 125.
		if (parts != null && parts.length > 1) {
			orderSeries = parts[0];
			if (parts[1].matches("[0-9]+")) {
				docNo = Integer.parseInt(parts[1]);
			}
		}
		goldDepositeOrderDetails = getListofOrders(null, null, 0, null, orderSeries,
				docNo);
		if (goldDepositeOrderDetails.isEmpty()) {
			String[] msgString = new String[1];
			// Here the not_found message carries the order number in its argument.
			msgString[0] = "Matching " + orderNo;
			listOfMessage.add(customMessageSource.getMessage("not_found",
					msgString));
		} else if (returnDate.compareTo(LocalDate.of(1999, 1, 1)) > 0) {
			// returnDate is not reset between rows, so a maturity date earlier than it on one row
			// also caps the day count of every later row.
			for (Map<String, Object> map : goldDepositeOrderDetails) {
				// daysDiffPoint counts days from the order date to the requested return date and
				// ignores maturity.
				int daysDiffPoint = (int) dateUtility.getDifference(
						dateUtility.getLocalDateFormattedString(map.get("orderDate").toString()), returnDate1, ChronoUnit.DAYS);
				if (map.get("maturityDate") != " " && map.get("maturityDate") != null) {
					LocalDate maturityDate = (LocalDate) map.get("maturityDate");
					// If the order matures before the return date, the maturity date becomes the
					// end date; an order placed 400 days before the return date that matured 30
					// days before it gives daysDiff 370.
					if (maturityDate.compareTo(returnDate) < 0) {
						returnDate = (LocalDate) map.get("maturityDate");
					}
				}
				int daysDiff = (int) dateUtility.getDifference(
						dateUtility.getLocalDateFormattedString(map.get("orderDate").toString()), returnDate, ChronoUnit.DAYS);
				// Rate and points pick from the same slabs, keyed by slabCode and purityCode, but
				// they use different day counts.
				map.put("interestRate", getGoldDepositeInterestRate(Integer.valueOf(map.get("slabCode").toString()), daysDiff,
						Integer.valueOf(map.get("purityCode").toString())));
				map.put("daysDiff", daysDiff);
				map.put("customerDetails", scmService.getCustomerDetails(
						Integer.valueOf(map.get("personCode").toString()), listOfMessage));
				// The inventory codes are queried again from the details table, which gives every
				// inventory own code of the order as a list rather than the single value on this
				// row.
				map.put("invOwnCode", getGoldDepositeInventoryOwnCode(Long.valueOf(map.get("orderOwnCode").toString())));
				map.put("points", calclatePoints(Integer.valueOf(map.get("slabCode").toString()), daysDiffPoint,
						Integer.valueOf(map.get("purityCode").toString()), (BigDecimal) map.get("netWt")));
				map.put("daysDiffPoint", daysDiffPoint);
			}

		}
		return goldDepositeOrderDetails;
	}

	/**
	 * Applies each model's KYC fields to its header row inside one transaction. A failed update
	 * throws AcmeException, and because rollbackFor covers Exception, updates already made for
	 * earlier models in the list are rolled back too.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public boolean updateKycDetails(
			List<UpdationKycDetailsModel> listUpdationKycDetailsModels) {
		for (UpdationKycDetailsModel updationKycDetailsModel : listUpdationKycDetailsModels) {
			GoldDepositeMain goldDepositeMain = (GoldDepositeMain) scmDataRepository
					.getById(GoldDepositeMain.class, updationKycDetailsModel.getOrderOwnCode());
			GoldDepositeOrdersMapper.getKycUpdatedFields(updationKycDetailsModel, goldDepositeMain);
			try {
				scmDataRepository.update(goldDepositeMain);
			} catch (Exception e) {
				throw new AcmeException("Can Not Update GoldDepositeMain Passed and Kyc Document", e);
			}

		}
		return true;
	}

	/**
	 * Sets only the allow-to-bill flag and who allowed it; other header fields keep the values
	 * they were loaded with.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public boolean updateAllowToBillOrder(
			UpdationKycDetailsModel updationKycDetailsModel) {
		GoldDepositeMain goldDepositeMain = (GoldDepositeMain) scmDataRepository
				.getById(GoldDepositeMain.class, updationKycDetailsModel.getOrderOwnCode());
		goldDepositeMain.setAllowToBill(updationKycDetailsModel.isAllowToBill());
		goldDepositeMain.setAllowedByUserCode(updationKycDetailsModel.getAllowedByUserCode());
		goldDepositeMain.setAllowedByUserName(updationKycDetailsModel.getAllowedByUserName());
		try {
			scmDataRepository.update(goldDepositeMain);
			return true;
		} catch (Exception e) {
			throw new AcmeException("Can Not Update GoldDepositeMain Passed and Kyc Document", e);
		}
	}

	/**
	 * Returns the inventory own codes of the order's uncancelled transactionType 1 detail rows, or
	 * an empty list when none match.
	 */
	private List<Long> getGoldDepositeInventoryOwnCode(long orderownCode) {
		List<Long> invOwnCode = new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(GoldDepositeDetails.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("goldDepositeOrderOwnCode", orderownCode))
				.add(Restrictions.eq("cancelFlag", false))
				.add(Restrictions.eq("transactionType", (byte) 1))
				.setProjection(Projections.property("inventoryOwnCode"));
		invOwnCode = criteria.list();
		return invOwnCode;
	}

	/**
	 * Points are the chosen slab's points per 10 units of net weight. Slabs for the parent and
	 * purity are read longest uptoDays first, and the walk keeps the last slab that still covers
	 * daysDiff, stopping at the first one that does not. With slabs 365, 180 and 90 and daysDiff
	 * 100, the 365 and 180 slabs cover it and 90 does not, so the 180-day points apply. If
	 * daysDiff exceeds even the longest slab, that slab's points are used; with no slabs the
	 * result is zero.
	 */
	public BigDecimal calclatePoints(int parentCode, int daysDiff,
			int purityCode, BigDecimal netWt) {

		BigDecimal multiplyPoint = BigDecimal.ZERO;
		// Dividing by 10 always terminates, so divide without a MathContext cannot throw here;
		// netWt 25.500 gives 2.55, and slab points of 4 give 10.20. A null netWt throws
		// NullPointerException.
		multiplyPoint = (netWt.divide(new BigDecimal("10.000")));
		BigDecimal calculatedPoints = BigDecimal.ZERO;
		BigDecimal points = BigDecimal.ZERO;
		List<GoldDepositeInterestSlabs> goldDepositeInterestSlabs = new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(GoldDepositeInterestSlabs.class);
		criteria.add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("otherParentMasterCode", parentCode)).add(Restrictions.eq("purityCode", purityCode))
				.add(Restrictions.eq("cancelFlag", false)).addOrder(Order.desc("uptoDays"));
		goldDepositeInterestSlabs = criteria.list();
		BigDecimal prvInterestRate = new BigDecimal(0.0);
		int listCount = 0;
		listCount = goldDepositeInterestSlabs.size();
		int slabUpToDays = 0;
		if (!goldDepositeInterestSlabs.isEmpty()) {
			// Slabs come longest first; the last one still covering daysDiff applies
			for (GoldDepositeInterestSlabs goldDepositeInterestSlabs2 : goldDepositeInterestSlabs) {
				if (daysDiff <= goldDepositeInterestSlabs2.getUptoDays()) {
					prvInterestRate = goldDepositeInterestSlabs2.getPoints();
					points = prvInterestRate;
				} else {
					// A zero prvInterestRate means no covering slab was seen yet, or the covering
					// one carried zero points, so this non-covering slab's own points are used.
					if (prvInterestRate.compareTo(BigDecimal.ZERO) == 0) {
						points = goldDepositeInterestSlabs2.getPoints();
					} else {
						points = prvInterestRate;
					}
					break;
				}
			}

			calculatedPoints = points.multiply(multiplyPoint);

			return calculatedPoints;
		}
		return calculatedPoints;
	}

	/**
	 * Uses the same slab walk as calclatePoints but returns the rate: the last slab, longest
	 * first, whose uptoDays covers daysDiff, or the longest slab if daysDiff exceeds them all, or
	 * zero when there are no slabs.
	 */
	private BigDecimal getGoldDepositeInterestRate(int parentCode, int daysDiff, int purityCode) {
		List<GoldDepositeInterestSlabs> goldDepositeInterestSlabs = new ArrayList<>();
		BigDecimal interestRate = new BigDecimal(0.0);

		Criteria criteria = scmDataRepository.createCriteria(GoldDepositeInterestSlabs.class);
		criteria.add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("otherParentMasterCode", parentCode)).add(Restrictions.eq("purityCode", purityCode))
				.add(Restrictions.eq("cancelFlag", false)).addOrder(Order.desc("uptoDays"));
		goldDepositeInterestSlabs = criteria.list();
		BigDecimal prvInterestRate = new BigDecimal(0.0);
		for (GoldDepositeInterestSlabs goldDepositeInterestSlabs2 : goldDepositeInterestSlabs) {

			if (daysDiff <= goldDepositeInterestSlabs2.getUptoDays()) {
				prvInterestRate = goldDepositeInterestSlabs2.getRate();
				interestRate = prvInterestRate;
			} else {
				if (prvInterestRate.compareTo(BigDecimal.ZERO) == 0) {
					interestRate = goldDepositeInterestSlabs2.getRate();
				} else {
					interestRate = prvInterestRate;
				}
				break;
			}
		}

		return interestRate;
	}

	/**
	 * Lists passed, uncancelled, numbered deposits that mature on the given date, ordered by
	 * document date. Location c is the deposit's own location and d is the branch it belongs to,
	 * whose name is returned. Left joins keep deposits whose customer or location row is missing,
	 * and generated and isSelected are constant 0 columns.
	 */
	@Override
	public List<Map<String, Object>> getDetailOfGoldDeposit(
			Map<String, Object> requestMap, List<String> errorMessage) {
		LocalDate maturityDate = null;
		String matDate = null;
		// Without a maturityDate key the parameter is bound as null, and an equality with null
		// matches no rows.
		if (requestMap.containsKey("maturityDate")) {
			maturityDate = dateUtility.getLocalDateFormattedString(
					requestMap.get("maturityDate").toString());
		}
		String queryString = " SELECT CONCAT(a.voucherSeries,'-',a.voucherNo) AS depositNo, "
				+ " a.documentDate AS docDate,d.name AS branch, "
				+ " b.name AS custName,a.maturityDate AS maturityDate,b.panNo AS panNo  ,a.documentOwnCode as documentOwnCode  ,0 As generated , 0 As isSelected "
				+ " FROM GoldDepositeMain a LEFT JOIN Customer b "
				+ " ON a.compCode= b.id.compCode AND a.tenantCode = b.id.tenantCode "
				+ " AND a.personCode = b.id.masterCode "
				+ " LEFT JOIN LocationMaster c "
				+ " ON a.compCode = c.id.compCode AND a.tenantCode = c.id.tenantCode "
				+ " AND a.locationCode = c.id.masterCode "
				+ " LEFT JOIN LocationMaster d "
				+ " ON a.compCode = d.id.compCode AND a.tenantCode = d.id.tenantCode "
				+ " AND c.branchCode = d.id.masterCode "
				+ " WHERE a.compCode = :compCode AND a.tenantCode = :tenantCode "
				+ " AND a.maturityDate =:maturityDate and a.cancelFlag =0 "
				+ " AND a.currentStatus = 0  "
				+ " and a.voucherNo >0 and a.isPassed =true "
				+ " order by a.documentDate";

		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("maturityDate", maturityDate);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		return hqlQuery.list();
	}

	/**
	 * No cancelFlag restriction is applied, unlike the inventory code lookup, so cancelled
	 * transactionType 1 detail rows are returned as well.
	 */
	@Override
	public List<GoldDepositeDetails> getGoldDepositOrderDetails(long depositOwnCode) {
		List<GoldDepositeDetails> goldDepositeDetails = new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(GoldDepositeDetails.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("transactionType", (byte) 1))
				.add(Restrictions.eq("goldDepositeOrderOwnCode", depositOwnCode));
		goldDepositeDetails = criteria.list();
		return goldDepositeDetails;
	}

	/**
	 * Matches on documentOwnCode rather than ownCode, so the result can hold several headers or
	 * none.
	 */
	@Override
	public List<GoldDepositeMain> getGoldDepositMainDetails(long depositeOwnCode) {
		List<GoldDepositeMain> goldDepositeMain = new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(GoldDepositeMain.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("documentOwnCode", depositeOwnCode));

		goldDepositeMain = criteria.list();
		return goldDepositeMain;
	}

	/**
	 * Counts headers among the given document own codes whose currentStatus is true, skipping code
	 * 0. A count above zero adds a message telling the caller to run the process again because
	 * another node has completed some of the orders.
	 */
	@Override
	public void checkOrderStatus(List<Long> ownCodeList, List<String> listOfMsg) {
		Criteria criteria = scmDataRepository.createCriteria(GoldDepositeMain.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("currentStatus", true))
				.add(Restrictions.in("documentOwnCode", ownCodeList))
				.add(Restrictions.ne("documentOwnCode", 0L)).setProjection(Projections.count("ownCode"));
		Object obj = criteria.uniqueResult();
		if(obj!=null & (Long)obj>0){
			listOfMsg.add("Process Have Been Completed By Other Node, Some of Order Status Is Completed , Please Run Process Agains");
		}
	}

}

/*
 * Builds dashboard and report data for saving schemes and order advances. It runs HQL queries
 * through the repository and returns each row as a map keyed by its column aliases. Every query is
 * scoped to the current tenant's company and tenant codes. Daily new-scheme figures are split by
 * branch, and each branch gets its percentage of the day's totals from getTotal. Scheme status
 * merges three aggregate rows (new, installment, completed) and adds each row's share of the
 * combined amount and count through addPercentage; a nonzero branch code there is expanded into
 * its child location codes by the master service. A separate report sums order metal, fine weight
 * and advance balances per branch under flag-driven filters.
 */
package com.acme.scm.service.graphAndCharts;

import com.acme.common.core.utility.DateUtility;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import com.acme.scm.service.masterService.ScmMasterService;

import java.math.BigDecimal;
import java.math.MathContext;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SCMgraphAndChartServiceImpl extends BaseTransactionServiceForSCM implements SCMgraphAndChartService {
	
	@Autowired
	private DateUtility dateUtility;
	
	/**
	 * Turns a branch code into the location codes beneath it, which restrict the status queries to
	 * one branch.
	 */
	@Autowired
	private ScmMasterService scmMasterService;
	
	/**
	 * Creates every query here and supplies the tenant identity whose company and tenant codes
	 * bind each one.
	 */
	@Autowired
	private SCMDataRepository scmRepo;

	
	
	/**
	 * Returns one row per branch for schemes opened on openDate, with its installment total and
	 * scheme count, plus the branch's percentage of the whole day's amount and count.
	 */
	@Override
	public List<Map<String, Object>> getBranchwiseDailyNewShcemeInfo(final LocalDate openDate) {
		
			// The ledger join also matches documentOwnCode, so only ledger rows from the scheme's
			// own opening document add to newSchemeAmount; the second LocationMaster join maps a
			// location's branchCode to the branch's name.
			String queryString = " SELECT S.documentDate as date1, COALESCE(SUM(COALESCE(L.installmentAmount,0)),0) AS newSchemeAmount,  COUNT(S.ownCode) as cnt ,"
					+ "Loc.branchCode as branchCode ,Loc1.name as branchName "
					+ " FROM SavingSchemeMain S "
					+ " LEFT JOIN SavingSchemeLedger L ON L.savingSchemeMainOwnCode = S.ownCode   AND S.compCode = L.compCode  "
					+ "AND S.tenantCode = L.tenantCode AND L.documentOwnCode = S.documentOwnCode "
					+ " LEFT JOIN LocationMaster Loc ON Loc.id.compCode=L.compCode AND Loc.id.tenantCode=L.tenantCode  "
					+ "AND Loc.id.masterCode=S.locationCode "
					+ "LEFT JOIN LocationMaster Loc1 ON Loc1.id.compCode=Loc.id.compCode  "
					+ "AND Loc1.id.tenantCode=Loc.id.tenantCode AND Loc.branchCode=Loc1.id.masterCode "
					+ " WHERE S.documentDate =:openDate  AND S.compCode=:compCode AND S.tenantCode=:tenantCode and "
					+ "S.cancelFlag=:cancelFlag GROUP BY Loc.branchCode ";

			Query hqlQuery = scmRepo.createQuery(queryString.toString());
			hqlQuery.setParameter("compCode", scmRepo.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmRepo.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("openDate", openDate);
			// Cancelled schemes are excluded here and in the totals query alike.
			hqlQuery.setParameter("cancelFlag", false);
			List<Map<String, Object>> resultList = new ArrayList<>();

			// Each row becomes a map keyed by date1, newSchemeAmount, cnt, branchCode and
			// branchName.
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			
			//To get sum of new scheme amount and count over all branches
			Map<String, Object> totalResult = getTotal(openDate,0);

			// The totals fetched just above use branch code 0, which adds no location filter, so
			// they cover all branches under the same date, tenant and cancel conditions as this
			// grouped query.
			Object result = hqlQuery.list();

			//Add each branch's share of the day's totals
			if (result != null) {

				// The list is cast rather than copied, so the percentages below are written into
				// the same maps that are returned.
				resultList = (List<Map<String, Object>>) result;

				for (Map<String, Object> map : resultList) {		

					// Parsing through toString accepts whatever numeric type the query yields for
					// the sum and the count.
					BigDecimal salesAmount = new BigDecimal(map.get("newSchemeAmount").toString());

					BigDecimal cnt=new BigDecimal(map.get("cnt").toString());
										
					BigDecimal salesAmountTotal = BigDecimal.ZERO, cntTotal=BigDecimal.ZERO;

					// If no total row came back, both totals stay at zero.
					if(totalResult!=null) {

						salesAmountTotal = new BigDecimal(totalResult.get("amtTotal").toString());

						cntTotal = new BigDecimal(totalResult.get("cntTotal").toString());
					}

					// Precision 2 keeps two significant digits: an amount of 1234 over a total of
					// 5000 gives 0.2468, rounded to 0.25, and multiplying by 100.00 (itself
					// rounded to 1.0E+2) yields 25.0.
					MathContext mc = new MathContext(2);

					BigDecimal amtPer = salesAmount.divide(salesAmountTotal, mc).multiply(new BigDecimal("100.00", mc));

					// The count share is rounded the same way, e.g. 1 scheme out of 3 gives 0.33
					// and then 33.0.
					BigDecimal wtPer = cnt.divide(cntTotal, mc).multiply(new BigDecimal("100.00", mc));

					map.put("newSchemeAmountPercentage", amtPer);
					map.put("cntPercentage", wtPer);
				}
			}
			// If the query result is null, the empty list created earlier is returned.
			return resultList;
	}
	
	
	/**
	 * Sums installment amounts and counts schemes opened on openDate into one row keyed amtTotal
	 * and cntTotal; branchCode 0 means all locations, and any other value limits the schemes to
	 * that branch's child locations.
	 */
	private Map<String,Object> getTotal(LocalDate openDate,int branchCode) {

		// The child list is fetched on every call but is bound to the query only when branchCode
		// is nonzero.
		List<Integer> locationCodesList = scmMasterService
				.getChildList(branchCode, "com.acme.scm.core.persistence.LocationMaster", false);

		StringBuilder queryString = new StringBuilder(1100)
				.append(" SELECT COALESCE(SUM(COALESCE(L.installmentAmount,0)),0) AS amtTotal, ")
				.append(" COUNT(S.ownCode) as cntTotal FROM SavingSchemeMain S  LEFT JOIN SavingSchemeLedger L ON")
				.append(" L.savingSchemeMainOwnCode = S.ownCode AND S.compCode = L.compCode  ")
				.append(" AND S.tenantCode = L.tenantCode AND L.documentOwnCode = S.documentOwnCode ")
				.append(" LEFT JOIN LocationMaster Loc ON Loc.id.compCode=L.compCode ")
				.append(" AND Loc.id.tenantCode=L.tenantCode AND Loc.id.masterCode=S.locationCode ")
				.append(" LEFT JOIN LocationMaster Loc1 ON Loc1.id.compCode=Loc.id.compCode ")
				.append(" AND Loc1.id.tenantCode=Loc.id.tenantCode AND Loc.branchCode=Loc1.id.masterCode ")
				.append(" WHERE S.documentDate =:openDate  AND S.compCode=:compCode AND S.tenantCode=:tenantCode ")
				.append("and S.cancelFlag=:cancelFlag");
				
		
		if (branchCode != 0) {
			// The placeholder is appended only under this test, so the list must be bound under
			// the same test below; otherwise the query would have an unbound or unknown parameter.
			queryString.append("  and  S.locationCode in " + "(:locationCodesList) ");

		}

		Query hqlQuery = scmRepo.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmRepo.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmRepo.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("openDate", openDate);
		hqlQuery.setParameter("cancelFlag", false);

		if (branchCode != 0)
			hqlQuery.setParameterList("locationCodesList", locationCodesList);

		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		// An aggregate query without GROUP BY yields a single row, which uniqueResult returns as
		// the alias map.
		return (Map<String, Object>) hqlQuery.uniqueResult();

	}


	/**
	 * Returns three status rows for openDate in the order completed, new, installment. Each row
	 * carries its amount and count, plus percentages when the combined amount is nonzero; an empty
	 * list comes back when the combined count is zero.
	 */
	@Override
	public List<Map<String, Object>> getSchemeStatusInfo(LocalDate openDate,int branchCode) {
		BigDecimal amountGrandTotal=BigDecimal.ZERO;
		int countTotal = 0;
		
		List<Map<String, Object>> result = new ArrayList<>();
			
		// Each helper map must hold amtTotal and cntTotal; their values are summed into the grand
		// totals that later divide each row.
		Map<String, Object> newSchemeInfoList=getTotal( openDate,branchCode);
				
				newSchemeInfoList.put("status", "New Scheme");
				
				amountGrandTotal = amountGrandTotal.add(new BigDecimal(newSchemeInfoList.get("amtTotal").toString()));
				
				countTotal += Integer.parseInt(newSchemeInfoList.get("cntTotal").toString());
								
			Map<String, Object> installmentOfSchemeInfoList=getInstallmentOfSchemeInfoList( openDate,branchCode);
				
				installmentOfSchemeInfoList.put("status", "Installment Of Scheme");
				
				amountGrandTotal = amountGrandTotal.add(new BigDecimal(installmentOfSchemeInfoList.get("amtTotal").toString()));
				
				countTotal += Integer.parseInt(installmentOfSchemeInfoList.get("cntTotal").toString());
			
			Map<String, Object> completedSchemeInfoList=getCompletedSchemeInfoList( openDate,branchCode);

				completedSchemeInfoList.put("status", "Completed Scheme");
				
				amountGrandTotal = amountGrandTotal.add(new BigDecimal(completedSchemeInfoList.get("amtTotal").toString()));
				
				countTotal += Integer.parseInt(completedSchemeInfoList.get("cntTotal").toString());		

				// With a zero grand amount the rows are returned without the amtPer and cntPer
				// keys.
				if(amountGrandTotal.compareTo(BigDecimal.ZERO)!=0) {
					
					//To add percentage
					newSchemeInfoList=addPercentage(newSchemeInfoList,amountGrandTotal,countTotal);
					installmentOfSchemeInfoList=addPercentage(installmentOfSchemeInfoList,amountGrandTotal,countTotal);
					completedSchemeInfoList=addPercentage(completedSchemeInfoList,amountGrandTotal,countTotal);
					
				}
				// Rows are added after the percentages, and the labels were written into the same
				// maps, so each returned row carries both.
				result.add(completedSchemeInfoList);
				result.add(newSchemeInfoList);
				result.add(installmentOfSchemeInfoList);
				
			// For example, counts of 2 new, 5 installment and 0 completed make 7, so all three
			// rows are returned; all zeros give an empty list.
			if (countTotal > 0)
				return result;
			else
				return new ArrayList<>();
	}

	

	//To add percentage
	private Map<String, Object> addPercentage(Map<String, Object> map,BigDecimal amountGrandTotal,int countTotal) {
		
			// Writes amtPer and cntPer into the given map in place and returns that same map.
			BigDecimal amtPer=BigDecimal.ZERO;
			BigDecimal cntPer=BigDecimal.ZERO;
			
			// Here rounding is applied after multiplying as well: 3 of 7 gives 0.43, times 100.00
			// is 43.0000, rounded to 43.
			MathContext mc = new MathContext(2);
			
			amtPer = new BigDecimal(map.get("amtTotal").toString())
					.divide(amountGrandTotal, mc).multiply(new BigDecimal("100.00"), mc);

			cntPer = new BigDecimal(map.get("cntTotal").toString())
					.divide(new BigDecimal(countTotal+""), mc).multiply(new BigDecimal("100.00"), mc);
	
			map.put("amtPer", amtPer);
			map.put("cntPer", cntPer);

		return map;
	}


	/**
	 * Sums ledger advance and counts joined rows for ledger entries dated openDate. Unlike
	 * getTotal, the date test is on the ledger's documentDate and there is no documentOwnCode
	 * match, so ledger entries from any document on that day take part.
	 */
	private Map<String, Object> getCompletedSchemeInfoList(LocalDate openDate,int branchCode) {
		
		
		List<Integer> locationCodesList = scmMasterService
				.getChildList(branchCode, "com.acme.scm.core.persistence.LocationMaster", false);

		StringBuilder queryString = new StringBuilder(1200)
				.append(" SELECT COALESCE(SUM(COALESCE(L.advance,0)),0) AS amtTotal, COUNT(S.ownCode) as cntTotal "
							+ " FROM SavingSchemeMain S "	
							+ "LEFT JOIN SavingSchemeLedger L " + " ON L.savingSchemeMainOwnCode = S.ownCode AND S.compCode = L.compCode "
							+ "  AND S.tenantCode = L.tenantCode LEFT JOIN LocationMaster Loc "
							+ " ON Loc.id.compCode=L.compCode AND Loc.id.tenantCode=L.tenantCode "
							+ " AND Loc.id.masterCode=S.locationCode LEFT JOIN LocationMaster Loc1 "
							+ " ON Loc1.id.compCode=Loc.id.compCode AND Loc1.id.tenantCode=Loc.id.tenantCode "
							+ " AND Loc.branchCode=Loc1.id.masterCode WHERE L.documentDate =:openDate "
							+ " AND S.compCode=:compCode AND S.tenantCode=:tenantCode and S.cancelFlag=:cancelFlag"
							+ " AND L.isOrderComplete=:isOrderComplete ");
		
		if (branchCode != 0) {
			queryString.append("  and  S.locationCode in " + "(:locationCodesList) ");

		}

		Query hqlQuery = scmRepo.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmRepo.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmRepo.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("openDate", openDate);
		hqlQuery.setParameter("cancelFlag", false);
		// Only ledger rows flagged as order complete contribute to the completed-scheme figures.
		hqlQuery.setParameter("isOrderComplete", true);
		
		if (branchCode != 0)
			hqlQuery.setParameterList("locationCodesList", locationCodesList);

		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		return (Map<String, Object>) hqlQuery.uniqueResult();

	}


	/**
	 * Has the same joins and date test as the completed query but sums installmentAmount, and
	 * ledger rows count whether or not they are flagged complete.
	 */
	private Map<String, Object> getInstallmentOfSchemeInfoList(LocalDate openDate,int branchCode) {
		
		List<Integer> locationCodesList = scmMasterService
				.getChildList(branchCode, "com.acme.scm.core.persistence.LocationMaster", false);

		StringBuilder queryString = new StringBuilder(1200)
				.append(" SELECT COALESCE(SUM(COALESCE(L.installmentAmount,0)),0) AS amtTotal, COUNT(S.ownCode) as cntTotal  " 
								+ " FROM SavingSchemeMain S LEFT JOIN SavingSchemeLedger L "
								+ " ON L.savingSchemeMainOwnCode = S.ownCode AND S.compCode = L.compCode "
								+ "  AND S.tenantCode = L.tenantCode LEFT JOIN LocationMaster Loc "
								+ " ON Loc.id.compCode=L.compCode AND Loc.id.tenantCode=L.tenantCode "
								+ " AND Loc.id.masterCode=S.locationCode LEFT JOIN LocationMaster Loc1 "
								+ " ON Loc1.id.compCode=Loc.id.compCode AND Loc1.id.tenantCode=Loc.id.tenantCode "
								+ " AND Loc.branchCode=Loc1.id.masterCode WHERE L.documentDate =:openDate "
								+ " AND S.compCode=:compCode AND S.tenantCode=:tenantCode and S.cancelFlag=:cancelFlag ");
		
		// The placeholder is appended and bound under the same branchCode test, as in getTotal.
		if (branchCode != 0) {
			queryString.append("  and  S.locationCode in " + "(:locationCodesList) ");

		}

		Query hqlQuery = scmRepo.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmRepo.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmRepo.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("openDate", openDate);
		hqlQuery.setParameter("cancelFlag", false);

		if (branchCode != 0)
			hqlQuery.setParameterList("locationCodesList", locationCodesList);

		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		return (Map<String, Object>) hqlQuery.uniqueResult();

	}



	/**
	 * Reports per branch the net metal, advance and fine-weight balances of orders dated up to
	 * toDate; metalAdvanceFlag and checkBal decide which rows enter the sums and which branch
	 * groups are kept.
	 */
	@Override
	public List<Map<String, Object>> getPendingMetalAndAdvancesOnOrderReport(int metalAdvanceFlag, LocalDate toDate,
			int checkBal) {
		List<Map<String, Object>> reportResponceModel = new ArrayList<>();
		
		// Each sum adds amounts of transactionType 1 and subtracts every other type, e.g. a type-1
		// row with metal 10 and another row with metal 4 net to 6.
		StringBuilder queryString = new StringBuilder(1200)
						
					.append("select  SUM(CASE WHEN a.transactionType = 1 THEN  a.metal ELSE -a.metal END ) AS metalBalInNet, ")
	                .append("SUM(CASE WHEN a.transactionType = 1 THEN a.advance ELSE -a.advance END ) AS balanceAdvance, ")
	                .append("SUM(CASE WHEN a.transactionType = 1 THEN a.fineWt ELSE -a.fineWt END ) AS metalBalInFine, ")
	                .append("branch.name AS locationName , branch.shortName as branchName ")
	                .append(" FROM OrderMetalAdvance a ")
	                .append("JOIN OrderMain b ON a.compCode = b.compCode AND a.tenantCode = b.tenantCode ")
	                .append("AND a.orderMainOwnCode = b.ownCode and b.documentDate <=:toDate  AND b.orderType <>:orderType ")
	                .append("AND b.cancelFlag =:cancelFlag AND b.currentStatus =:currentStatus ")
	                .append("JOIN Customer c ON b.compCode = c.id.compCode AND b.tenantCode = c.id.tenantCode ")
	                .append("AND c.id.masterCode = b.personCode ")
	                .append("JOIN LocationMaster d ON d.id.compCode = b.compCode AND d.id.tenantCode = b.tenantCode ")
	                .append("AND d.id.masterCode = b.locationCode ")
	                .append("JOIN LocationMaster branch ON d.id.compCode = branch.id.compCode AND d.id.tenantCode = branch.id.tenantCode ")
	                .append("AND d.branchCode = branch.id.masterCode ")
	                .append(" WHERE ")
	                .append("a.compCode =:compCode AND a.tenantCode =:tenantCode ");
	

		
		// Flag 1 with checkBal 1 keeps rows with positive metal and only branches with positive
		// net metal; flag 1 with any other checkBal keeps rows with positive fine weight and
		// applies no group filter.
		if (metalAdvanceFlag == 1) {

			if (checkBal == 1) {
				queryString
						.append(" AND a.metal >0")
						.append(" GROUP BY d.branchCode ")
						.append(" having SUM(CASE WHEN a.transactionType = 1 THEN  a.metal ELSE -a.metal END ) >0 ");
			} else {
				queryString.append(" AND a.fineWt >0").append(" GROUP BY d.branchCode ");
			}
		} else if(metalAdvanceFlag == 2) {
			// Flag 2 keeps rows with positive advance and only branches whose net advance is
			// positive.
			queryString.append(" AND a.advance >0").append(" GROUP BY d.branchCode ")
						.append("  having SUM(CASE WHEN a.transactionType = 1 THEN a.advance ELSE -a.advance END ) > 0"); 
		} else {
			
			// Any other flag keeps every row and drops branches where neither net metal nor net
			// advance is positive.
			queryString.append( " GROUP BY d.branchCode ")	
					.append(" having SUM(CASE WHEN a.transactionType = 1 THEN  a.metal ELSE -a.metal END ) > 0 or  SUM(CASE WHEN a.transactionType = 1 THEN a.advance ELSE -a.advance END ) > 0"); 
		}

		Query hqlQuery = scmRepo.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmRepo.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmRepo.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("toDate", toDate);
		// Through the OrderMain join conditions, orders of type 3, cancelled orders and orders
		// whose status is not 0 are left out.
		hqlQuery.setParameter("orderType", (byte) 3);
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("currentStatus", (byte) 0);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		
		// Each map holds metalBalInNet, balanceAdvance, metalBalInFine, locationName and
		// branchName, both names taken from the branch location.
		reportResponceModel = hqlQuery.list();
		
		return reportResponceModel;
	}

	
	
}

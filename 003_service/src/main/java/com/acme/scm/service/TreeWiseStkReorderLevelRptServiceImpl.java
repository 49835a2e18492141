/*
 * Builds a tree-shaped reorder-level report for the given branch, season, item group and items. A
 * stored procedure returns the item-level rows, and three grouped queries over
 * branch_requisition_details return the category, variety and attribute levels (levelNo 1, 2 and
 * 3). checkDifference tags every row of all four lists in place with a "check" flag taken from its
 * difference columns. mapDetails then nests the lists into one ordered list and sums item totals.
 * The print code (0, 1 or 2) sets both the SQL row filter and which variety and attribute rows are
 * kept, so all four lists must be tagged before mapDetails runs.
 */
package com.acme.scm.service;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.config.MasterCommonDataSourceService;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.masterService.ScmMasterService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TreeWiseStkReorderLevelRptServiceImpl extends BaseTransactionServiceForSCM implements TreeWiseStkReorderLevelRptService {
	
	@Autowired
	private SCMDataRepository scmDataRepository;
	
	@Autowired
	private ScmMasterService scmMasterService;

	@SuppressWarnings("unchecked")
	
	@Autowired
	private DateUtility dateUtility;
	
	/**
	 * masterCode:-AttributeMaster- Attribute for check which attribute is give according to that show data
	 * @param branchCode:-It takes branch code
	 * @param seasonCode:-It takes season code
	 * @param listOfItemCode:-It takes List of items
	 * @param itemGroupCode:-It takes Item Group Code
	 * @param print:-values are 0-all,1-+ve,2-neg
	 * @return map with the level-wise rows ("finalList") and the item totals ("total")
	 */
	@Override 
	public Map<String,Object> getDetailsForTreeBrowse(int branchCode,int seasonCode,int itemGroupCode,int print,List<Integer> listOfItemCode)
	{
		// The company and tenant codes read here feed both the procedure call and the
		// :compCode/:tenantCode filters of the three grouped queries.
		TenantIdentity tenantId = scmDataRepository.getTenantIdentity();	
		int compCode = tenantId.getCompCode();
		int tenantCode = tenantId.getTenantCode();
		int finYearCode = scmDataRepository.getTenantIdentity().getFirmFinYearId();
		String dbName = MasterCommonDataSourceService.getDatabaseJdbcUrlForSProgramKey("JDBC_URL_FOR_INVENTORY");
		int index = dbName.lastIndexOf("/");
		dbName = dbName.substring(index + 1);  
		// To Fetch Attribute Code of Attribute Code having Master and Value as Approval
		List<Integer> masterList = scmMasterService.getMasterCodeFromEngine(tenantId.getCompCode(), "AttributeMaster", "Name", "Approval", 1); 
		// Stays 0 when no matching attribute master exists; when several match, the first one
		// returned is used.
		int masterCode = 0;
		if(masterList.isEmpty() == false)
		{
			masterCode = masterList.get(0);
		}
		String itemString = "";
		List<Integer> groupList = new ArrayList<>();
		groupList = scmMasterService.getChildList(itemGroupCode, "com.acme.scm.core.persistence.ItemClassificationGroup", false);
		
		List<Integer> locationCodesList = new ArrayList<>();
		// With branchCode 0 the location list stays empty, so the procedure receives '' for the
		// locations.
		if(branchCode != 0)
		{
			locationCodesList = scmMasterService.getChildList(branchCode, "com.acme.scm.core.persistence.LocationMaster", false);
		}
		
		String locationCodesList1 = "";
		String groupList1 = "";
		String listOfItemCode1 = "";
		
		// Each list is joined into comma text, so [4, 7, 9] becomes "4,7,9"; an empty list leaves
		// "" and the procedure gets an empty quoted argument.
		if(locationCodesList.isEmpty() == false)
		{
			locationCodesList1 = StringUtils.join(locationCodesList, ','); 
		}
		if(groupList.isEmpty() == false)
		{
			groupList1 = StringUtils.join(groupList, ',');
		}
		if(listOfItemCode.isEmpty() == false)
		{
			listOfItemCode1 = StringUtils.join(listOfItemCode, ',');
		}

		
		// Values are written straight into the CALL text, with the three code lists wrapped in
		// single quotes. This call runs before the grouped queries below, which read
		// branch_requisition_details rather than this result.
		Query exQuery = scmDataRepository.createSQLQuery("CALL branchwise_requisition_report("+compCode+","+tenantCode+","+finYearCode+",'"+dbName+"',"+branchCode+","+seasonCode+","+masterCode+","+print+",'"+listOfItemCode1+"','"+groupList1+"','"+locationCodesList1+"')");
		// Each result row becomes a map keyed by column alias, which is how checkDifference and
		// mapDetails read the columns.
		exQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> detailsByItem = exQuery.list();
		
		checkDifference(detailsByItem);
		
		String printClause = "";

		// The filter goes into the WHERE clause, so it selects raw rows before SUM. A print value
		// other than 0, 1 or 2 adds no filter at all.
		if(print == 1)
		{
			printClause = " AND (pvdiffNags >0) ";

		}
		else if(print == 2)
		{
			printClause = " AND (diffNangs <0) ";

		}
		else if(print == 0)
		{
			printClause = " AND (actualNangs >0 OR idealNangs >0 OR actualWeight >0 OR idealWeight >0) ";

		}
		List<Map<String, Object>> detailsByItemCategory = new ArrayList<Map<String,Object>>();
		StringBuilder sqlQuery = new StringBuilder(300);
		// Level 1 groups by item and category, one row per category under an item.
		sqlQuery.append(" SELECT 1 as levelNo,categoryCode AS categoryCode ,itemCode AS itemCode, itemName AS itemName ,categoryName AS categoryName , variety AS variety,scmItemCode AS scmItemCode, attribute AS attribute,  ")
		.append(" SUM(idealWeight) AS idealWeight , SUM(idealNangs) AS idealNangs, SUM(actualNangs) AS actualNangs, SUM(actualWeight) AS actualWeight,  ")
		.append(" SUM(pvdiffNags) AS pvdiffNags , SUM(pvdiffWeight) AS pvdiffWeight, SUM(diffNangs) AS diffNangs, SUM(diffWeight) AS diffWeight  ")
		.append(" FROM branch_requisition_details  ")
		.append(" WHERE compCode=:compCode AND tenantCode=:tenantCode ").append(printClause)
		.append(" GROUP BY itemCode, categoryCode  ORDER BY categoryName ");
		Query query1 = scmDataRepository.createSQLQuery(sqlQuery.toString());
		query1.setParameter("compCode", compCode);
		query1.setParameter("tenantCode", tenantCode);
		query1.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		detailsByItemCategory = query1.list();
		
		checkDifference(detailsByItemCategory);

		List<Map<String, Object>> detailsByItemCategoryVariety = new ArrayList<Map<String,Object>>();
		StringBuilder sqlQuery1 = new StringBuilder(300);
		// Level 2 also groups by variety and adds wtFrom, which is used only for sorting below.
		sqlQuery1.append(" SELECT 2 as levelNo,categoryCode AS categoryCode ,itemCode AS itemCode, itemName AS itemName ,categoryName AS categoryName , variety AS variety,scmItemCode AS scmItemCode,"
				+ " attribute AS attribute,  ")
		.append(" SUM(idealWeight) AS idealWeight , SUM(idealNangs) AS idealNangs, SUM(actualNangs) AS actualNangs, SUM(actualWeight) AS actualWeight,  ")
		.append(" SUM(pvdiffNags) AS pvdiffNags , SUM(pvdiffWeight) AS pvdiffWeight, SUM(diffNangs) AS diffNangs, SUM(diffWeight) AS diffWeight , wtFrom as wtFrom ")
		.append(" FROM branch_requisition_details  ")
		.append(" WHERE compCode=:compCode AND tenantCode=:tenantCode ").append(printClause)
		.append(" GROUP BY itemCode, categoryCode ,variety ORDER BY variety");
		Query query11 = scmDataRepository.createSQLQuery(sqlQuery1.toString());
		query11.setParameter("compCode", compCode);
		query11.setParameter("tenantCode", tenantCode);
		query11.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		detailsByItemCategoryVariety = query11.list();
		// Re-sorts the variety rows by ascending wtFrom, replacing the SQL order. The sort is
		// stable, so ties keep their variety order; wtFrom must come back as a non-null BigDecimal
		// for the cast.
		Collections.sort(detailsByItemCategoryVariety, (d1,d2) -> ((BigDecimal)(d1.get("wtFrom"))).compareTo((BigDecimal)(d2.get("wtFrom"))));

		checkDifference(detailsByItemCategoryVariety);

		List<Map<String, Object>> detailsByItemCategoryVarietyAttr = new ArrayList<Map<String,Object>>();
		StringBuilder sqlQuery2 = new StringBuilder(300);
		// Level 3 groups down to attribute and has no ORDER BY. mapDetails places each of these
		// rows under its variety by matching keys, so their order here matters only among
		// siblings.
		sqlQuery2.append(" SELECT 3 as levelNo,categoryCode AS categoryCode ,itemCode AS itemCode, itemName AS itemName ,categoryName AS categoryName , variety AS variety,scmItemCode AS scmItemCode, attribute AS attribute,  ")
		.append(" SUM(idealWeight) AS idealWeight , SUM(idealNangs) AS idealNangs, SUM(actualNangs) AS actualNangs, SUM(actualWeight) AS actualWeight,  ")
		.append(" SUM(pvdiffNags) AS pvdiffNags , SUM(pvdiffWeight) AS pvdiffWeight, SUM(diffNangs) AS diffNangs, SUM(diffWeight) AS diffWeight  ")
		.append(" FROM branch_requisition_details  ")
		.append(" WHERE compCode=:compCode AND tenantCode=:tenantCode ").append(printClause)
		.append(" GROUP BY itemCode, categoryCode ,variety,attribute");
		Query query21 = scmDataRepository.createSQLQuery(sqlQuery2.toString());
		query21.setParameter("compCode", compCode);
		query21.setParameter("tenantCode", tenantCode);
		query21.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
   
		detailsByItemCategoryVarietyAttr = query21.list();
		
		checkDifference(detailsByItemCategoryVarietyAttr);

		Map<String, Object> levelWiseDetails = mapDetails(print, detailsByItem, detailsByItemCategory, detailsByItemCategoryVariety, detailsByItemCategoryVarietyAttr);

		return levelWiseDetails;
	}
	
	/**
	 * Tags each row in place: "level" holds levelNo as text, and "check" is 1 or 2 when a
	 * difference qualifies. A row where no difference qualifies gets no "check" key.
	 */
	private void checkDifference(List<Map<String, Object>> detailsByItem)
	{
		BigDecimal pvdiffNags = BigDecimal.ZERO;
		BigDecimal diffNangs = BigDecimal.ZERO;
		BigDecimal diffWeight = BigDecimal.ZERO;
		BigDecimal pvdiffWeight = BigDecimal.ZERO;
		boolean flag = false;
		for(Map<String, Object> byItem : detailsByItem)
		{
			flag = false;
			String level = String.valueOf(byItem.get("levelNo"));
			byItem.put("level",level);
			// Count columns are read through toString and parsed as int, so they must be whole
			// numbers in int range; weight columns are cast directly and must be BigDecimal.
			pvdiffNags = new BigDecimal(Integer.valueOf(byItem.get("pvdiffNags").toString()));
			pvdiffWeight = (BigDecimal) byItem.get("pvdiffWeight");
			diffNangs = new BigDecimal(Integer.valueOf(byItem.get("diffNangs").toString()));
			diffWeight = (BigDecimal) byItem.get("diffWeight");
			// The count checks decide first: pvdiffNags 3 with diffWeight -1.5 gives check 1,
			// because a positive pvdiffNags wins and the flag then blocks the weight checks.
			if(pvdiffNags.compareTo(BigDecimal.ZERO) == 1)
			{
				byItem.put("check", 1);
				flag = true;
			}
			else if(diffNangs.compareTo(BigDecimal.ZERO) == -1)
			{
				byItem.put("check", 2);
				flag = true;
			}
			// The weight checks are used only when neither count check fired. With pvdiffNags 0,
			// diffNangs 0 and pvdiffWeight 2.5 the row gets check 1; with pvdiffWeight 0 and
			// diffWeight -0.5 it gets check 2.
			if(pvdiffWeight.compareTo(BigDecimal.ZERO) == 1)
			{
				if(flag == false)
				{
					byItem.put("check", 1);
				}
			}
			else if(diffWeight.compareTo(BigDecimal.ZERO) == -1)
			{
				if(flag == false)
				{
					byItem.put("check", 2);
				}
			}
		}
	}
	
	/**
	 * Produces the output order: item row, its category rows, and under each category its variety
	 * rows; a second pass then inserts attribute rows after their variety.
	 */
	private Map<String, Object> mapDetails(int print,List<Map<String, Object>> detailsByItem,List<Map<String, Object>> detailsByItemCategory,List<Map<String, Object>> detailsByItemCategoryVariety,List<Map<String, Object>> detailsByItemCategoryVarietyAttr)
	{
		BigDecimal idealPcsTot = BigDecimal.ZERO;
		BigDecimal idealWtTot = BigDecimal.ZERO;
		BigDecimal actualPcsTot = BigDecimal.ZERO;
		BigDecimal actualWtTot = BigDecimal.ZERO;
		BigDecimal diffNangsTot = BigDecimal.ZERO;
		BigDecimal diffWeightTot = BigDecimal.ZERO;
		BigDecimal pvdiffNagsTot = BigDecimal.ZERO;
		BigDecimal pvdiffWeightTot = BigDecimal.ZERO;

		List<Map<String, Object>> finalList = new ArrayList<Map<String,Object>>();
		List<Map<String, Object>> newList = new ArrayList<Map<String,Object>>();
		Map<String, Object> total = new HashMap<>();
		Map<String,Object> finalMap = new HashMap<>();

		for(Map<String, Object> list : detailsByItem)
		{
			finalList.add(list);
			//TOTAL
			idealPcsTot = idealPcsTot.add(new BigDecimal(Integer.valueOf(list.get("idealNangs").toString())));
			idealWtTot = idealWtTot.add((BigDecimal) list.get("idealWeight"));
			actualPcsTot = actualPcsTot.add(new BigDecimal(Integer.valueOf(list.get("actualNangs").toString())));
			actualWtTot = actualWtTot.add((BigDecimal) list.get("actualWeight"));
			diffNangsTot = diffNangsTot.add(new BigDecimal(Integer.valueOf(list.get("diffNangs").toString())));
			diffWeightTot = diffWeightTot.add((BigDecimal) list.get("diffWeight"));
			pvdiffNagsTot = pvdiffNagsTot.add(new BigDecimal(Integer.valueOf(list.get("pvdiffNags").toString())));
			pvdiffWeightTot = pvdiffWeightTot.add((BigDecimal) list.get("pvdiffWeight"));
			
			// The total map is rewritten with the running sums on every pass, so it ends with the
			// full sums. An empty item list leaves it empty rather than zero-filled.
			total.put("idealNangs", idealPcsTot);
			total.put("idealWeight", idealWtTot);
			total.put("actualNangs", actualPcsTot);
			total.put("actualWeight", actualWtTot);
			total.put("diffNangs", diffNangsTot);
			total.put("diffWeight", diffWeightTot); 
			total.put("pvdiffNags", pvdiffNagsTot); 
			total.put("pvdiffWeight", pvdiffWeightTot); 
			
			// Categories are matched to the item by itemCode, and varieties to the category by
			// itemCode plus categoryCode, each compared as Integer values.
			for(Map<String, Object> list1 : detailsByItemCategory)
			{
				if(Integer.valueOf(list.get("itemCode").toString()).equals(Integer.valueOf(list1.get("itemCode").toString())))
				{
					finalList.add(list1);
					for(Map<String, Object> list2 : detailsByItemCategoryVariety)
					{
						if(Integer.valueOf(list1.get("itemCode").toString()).equals(Integer.valueOf(list2.get("itemCode").toString())) && Integer.valueOf(list1.get("categoryCode").toString()).equals(Integer.valueOf(list2.get("categoryCode").toString())))
						{
							// print 0 keeps every matching variety, print 1 only check "1" and
							// print 2 only check "2". Any other print value adds no variety rows.
							if(print == 1 && list2.get("check").toString().equals("1") )
							{
								finalList.add(list2);
							}else if(print == 2 && list2.get("check").toString().equals("2"))
							{
								finalList.add(list2);
							}else if(print == 0)
							{
								finalList.add(list2);
							}
						}
					}
				}
			}
		}
		// Copies finalList in order and inserts attribute rows directly after the level-2 row they
		// belong to.
		for(Map<String, Object> list : finalList)
		{
			newList.add(list);

			for(Map<String, Object> attrList : detailsByItemCategoryVarietyAttr)
			{				
				// An attribute row needs the same item, category and variety as a level-2 row and
				// a non-empty attribute. The "isPrevPut" marker, set on the shared map, lets each
				// attribute row be inserted only once even when several variety rows match.
				if(Integer.valueOf(list.get("itemCode").toString()).equals(Integer.valueOf(attrList.get("itemCode").toString())) && Integer.valueOf(list.get("categoryCode").toString()).equals(Integer.valueOf(attrList.get("categoryCode").toString())) && (list.get("variety").toString().equals(attrList.get("variety").toString())) && (list.get("levelNo").toString().equals("2")) && !(attrList.get("attribute").toString().equals("")) && !attrList.containsKey("isPrevPut"))
				{
					// Same print rule as for the variety rows: 0 keeps all, 1 and 2 keep only rows
					// whose check equals the print code.
					if(print == 1 && attrList.get("check").toString().equals("1"))
					{
						attrList.put("isPrevPut", "Yes");
						newList.add(attrList);
					}else if(print == 2 && attrList.get("check").toString().equals("2"))
					{
						attrList.put("isPrevPut", "Yes");
						newList.add(attrList);
					}else if(print == 0)
					{
						attrList.put("isPrevPut", "Yes");
						newList.add(attrList);
					}
				}
			}
		}
		// "finalList" holds the nested rows in display order and "total" holds the item-level
		// sums.
		finalMap.put("finalList", newList);
		finalMap.put("total", total);
		
		return finalMap;
	}

}

/*
 * Copies supplier quotations in three ways, all inside the SCM transaction so that any exception
 * rolls back every row saved in the call. getSupplierQuotation loads one supplier's quotations
 * under a filter and saves them again under another supplier, writing a history entry for each
 * copy. getAndCopySupplierQuotationOfItem and getAndCopySupplierCategoryQuotation run one HQL
 * query per target item or category, matching source categories and sub-categories to targets by
 * name. Their rows go through getResultQuotation, which drops any target that already exists, and
 * then through copyQuotation, which builds and saves new entities. The copyType value picks which
 * map keys give the target item and category, in both the existence check and the insert.
 */
package com.acme.scm.service;

import com.acme.common.core.component.CustomMessageSource;
import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.persistence.LoginSession;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.model.AcmeException;
import com.acme.common.data.repository.CommonDataRepository;
import com.acme.common.service.user.SessionLogService;
import com.acme.scm.core.persistence.SupplierQuotation;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.model.CopyQuotationInputViewModel;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;
import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service implementation class to handle all business logic of CopyQuotation Master Controller
 */

@Service
public class CopySupplierQuotationImpl extends BaseTransactionServiceForSCM implements CopySupplierQuotation{
	
    /**
     * Dependencies are set once by the constructor and never reassigned, so the service keeps no
     * state between calls.
     */
    private SCMDataRepository sCMDataRepository;
    private SessionLogService sessionLogService;
    private DateUtility dateUtility;
    private CommonDataRepository commonDataRepository;
    private CustomMessageSource customMessageSource;
	private SupplierQuotationMovementService supplierQuotationMovementService;
	

    
    /**
     * This Method is used to Autowire All service e.g. SessionLogService
     * @param sCMDataRepository
     * @param sessionLogService
     * @param dateUtility
     * @param commonDataRepository
     * @param supplierQuotationMovementService
     * @param customMessageSource
     */
    @Autowired
    public CopySupplierQuotationImpl(SCMDataRepository sCMDataRepository,SessionLogService sessionLogService
			,DateUtility dateUtility,CommonDataRepository commonDataRepository,
			SupplierQuotationMovementService supplierQuotationMovementService,
			CustomMessageSource customMessageSource) 
	{
		this.sCMDataRepository = sCMDataRepository;
		this.sessionLogService =sessionLogService;
		this.dateUtility = dateUtility;
		this.commonDataRepository = commonDataRepository;
		this.supplierQuotationMovementService = supplierQuotationMovementService;
		this.customMessageSource = customMessageSource;

	}

	/**
	 * This service method is used to Fetch list of quotation as per filter type from one supplier and copy to another supplier
	 * @param copyQuotationInputViewModel is CopyQuotationInputViewModel type object means input parameters of copy quotation
	 * @param  validationMsgs are custome messages
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM",propagation = Propagation.REQUIRED,rollbackFor = Exception.class)
	public void getSupplierQuotation(CopyQuotationInputViewModel copyQuotationInputViewModel, List<String> validationMsgs) {
		List<SupplierQuotation> supplierQuotations = new ArrayList<SupplierQuotation>();
	
		// Every query is limited to the current tenant's company and tenant codes, the source
		// supplier and rows whose cancelFlag is false.
		Criteria criteria =sCMDataRepository.createCriteria(SupplierQuotation.class);
		criteria.add(Restrictions.eq("compCode", sCMDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("tenantCode", sCMDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("supplierCode", copyQuotationInputViewModel.getFromSupplierCode()))
		.add(Restrictions.eq("cancelFlag",false));
	
		// Filter type 1 narrows by a list of item codes; an empty list adds no restriction, so
		// every non-cancelled quotation of the source supplier is copied.
		if(copyQuotationInputViewModel.getFilterType()==1 && !copyQuotationInputViewModel.getItemCodeList().isEmpty())
		{
			criteria.add(Restrictions.in("itemCode", copyQuotationInputViewModel.getItemCodeList()));
		}
		
		// Filter type 2 fixes one item and may narrow it further by a list of categories. Filter
		// types other than 1, 2 and 3 add no extra restriction.
		if(copyQuotationInputViewModel.getFilterType()==2) 
		{
			criteria.add(Restrictions.eq("itemCode", copyQuotationInputViewModel.getItemCode()));
			if(!copyQuotationInputViewModel.getCategoryCodeList().isEmpty())
			{
				criteria.add(Restrictions.in("categoryCode", copyQuotationInputViewModel.getCategoryCodeList()));
			}
		}
		// Filter type 3 fixes an item and a category and may narrow by sub-categories. For
		// example, item 5, category 7 and an empty sub-category list select every non-cancelled
		// quotation of the source supplier for item 5, category 7.
		if(copyQuotationInputViewModel.getFilterType()==3) 
		{
			criteria.add(Restrictions.eq("itemCode", copyQuotationInputViewModel.getItemCode()));
			criteria.add(Restrictions.eq("categoryCode", copyQuotationInputViewModel.getCategoryCode()));
			if(!copyQuotationInputViewModel.getSubCategoryCodeList().isEmpty())
			{
				criteria.add(Restrictions.in("subCategoryCode", copyQuotationInputViewModel.getSubCategoryCodeList()));
			}	
		}
		supplierQuotations = criteria.list();
		
		// The message is added whenever any quotation matched, even if copyQuotationDetails then
		// skipped all of them because they already exist. Nothing is added when nothing matched.
		if(!supplierQuotations.isEmpty())
		{
			copyQuotationDetails(copyQuotationInputViewModel.getToSupplierCode(),copyQuotationInputViewModel.getFromSupplierCode(),supplierQuotations);
			validationMsgs.add(customMessageSource.getMessage("copy_quotation_msg1",null));
		}
	}
	
		private void copyQuotationDetails(int toSupplierCode,int fromSupplierCode,List<SupplierQuotation> supplierQuotations)
		{
			for(SupplierQuotation quotation:supplierQuotations)
			{
				// Evicting detaches the loaded entity, so the setters below change only the object
				// about to be saved and are not flushed back onto the source row.
				sCMDataRepository.evict(quotation);
				quotation.setOwnCode(0L);
				quotation.setSupplierCode(toSupplierCode); // setting to Supplier Code
				int isAvailable=0;
				// The movement service checks the edited quotation as a CREATE. Only a result of 0
				// leads to a save; any other value skips that quotation without a message.
				isAvailable = supplierQuotationMovementService.checkSupplierQuotaionExistsOrNot(quotation,OperationType.CREATE);
				if(isAvailable==0)  // Supplier Quotation not present so new Quotation can be saved.
				{
				   sCMDataRepository.save(quotation);
				   TenantIdentity tenant=sCMDataRepository.getTenantIdentity();
				   // The login session is looked up after the save. If it is null, the exception
				   // thrown below is unchecked, and rollbackFor undoes this save and every earlier
				   // save in the call.
				   LoginSession session=sessionLogService.getLoginSessionById(tenant.getLogCode());
				   // For example, copying from supplier 10 to 20 gives "Supplier Quotation Copied
				   // FromSupplier = 10 | ToSupplierCode = 20".
				   String naration="Supplier Quotation Copied FromSupplier = "+fromSupplierCode +" | ToSupplierCode = "+toSupplierCode;
				   LocalDateTime dateTime=dateUtility.getLocalDateTime();
				   if(session!=null)
				   {
					  supplierQuotationMovementService.addHistoryForSupplierQuotation(quotation,tenant,session,naration,dateTime);
				   }else {
					   throw new AcmeException("Unable to Copy Supplier Quotation ");
				 }
			 }
		}
	}
	
	
		
	/**
	 * This service method is used to get supplier quotation details which
	 * will be copied to all other items present in item quotation
	 * 
	 * @param supplierCode is int
	 * @param fromItemCode is int
	 * @param toItem is List<Integer>
	 * 
	 */
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	@Override
	public void getAndCopySupplierQuotationOfItem(int supplierCode,int fromItemCode,List<Integer> toItem, int copyType ) {
		// The tenant identity is read once and reused for every target item.
		TenantIdentity tenantIdentity = sCMDataRepository.getTenantIdentity();
		
		for(int i=0; i <  toItem.size(); i++) {
			int ToItem = toItem.get(i);
			// The target item code is written into the SELECT as a constant column, so each result
			// row carries it under the toItem alias. For example, 42 becomes "42 AS toItem,".
			String receivedItemCode = ToItem + " AS toItem,";
		
			StringBuilder hqlDayWiseQueryBuilder = new StringBuilder(1800);
	    	// Inner joins keep a source quotation only if the target item has a category with the
	    	// same name as the source category (a1), and that category has a sub-category with the
	    	// same name as the source sub-category (c1). Unmatched rows drop out. A name that
	    	// matches several target categories or sub-categories yields one row per match. Rows
	    	// with cancelFlag 1 are excluded.
	    	hqlDayWiseQueryBuilder
	    	.append("SELECT s.itemCode AS fromItemCode,s.supplierCode AS supplierCode,a.id.masterCode AS categoryCode,a.name AS categoryName,")
	    	.append(receivedItemCode).append(" s.purityCode AS purityCode,s.labourRate AS labourRate,s.tutRate AS tutRate,s.calLabourOn AS calLabourOn,s.minAddLabourRate AS minAddLabourRate,s.labourMinAddType AS labourMinAddType,s.calWastageOn AS calWastageOn,s.convertWastageToAmount AS convertWastageToAmount,s.minAddWastageRate AS minAddWastageRate,s.calTutOn AS calTutOn, s.tutRateType AS tutRateType,s.calRateOn AS calRateOn,s.minAddRate AS minAddRate,s.cancelFlag AS cancelFlag,s.quotationInstanceCode AS quotationInstanceCode,s.otherChargesRate AS otherChargesRate,s.calOtherChargesOn AS calOtherChargesOn,s.minAddOtherChargesRate AS minAddOtherChargesRate,s.otherChargesMinAddType AS otherChargesMinAddType, c.id.masterCode AS subCategoryCode,c.name AS subCategoryName,s.wastageRate AS wastageRate,s.wastageMinAddType AS wastageMinAddType,s.rate AS rate,s.rateMinAddType AS rateMinAddType,a1.id.masterCode AS newCategoryCode,c1.id.masterCode AS newSubcategoryCode")
	    	.append(" FROM SupplierQuotation s ")
	    	.append("JOIN CategoryMaster a ON a.id.compCode=s.compCode AND a.id.tenantCode=s.tenantCode AND s.categoryCode=a.id.masterCode ")
	    	.append("JOIN SubCategoryMaster c ON s.compCode=c.id.compCode AND s.tenantCode=c.id.tenantCode AND s.subCategoryCode=c.id.masterCode ")
	    	.append("JOIN CategoryMaster a1 ON a1.id.compCode=s.compCode AND a1.id.tenantCode=s.tenantCode AND a1.itemCode =:ToItem AND a1.name=a.name ")
	    	.append("JOIN SubCategoryMaster c1 ON a1.id.compCode=c1.id.compCode AND a1.id.tenantCode=c1.id.tenantCode AND c1.categoryCode=a1.id.masterCode AND c1.name=c.name ")
	    	.append("WHERE s.supplierCode=:supplierCode AND s.itemCode=:fromItemCode AND s.compCode=:compCode AND s.tenantCode=:tenantCode And s.cancelFlag!=1");
			
			Query hqlQuery = sCMDataRepository.createQuery(hqlDayWiseQueryBuilder.toString());
			hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
			hqlQuery.setParameter("compCode",tenantIdentity.getCompCode());
			hqlQuery.setParameter("supplierCode", supplierCode);
			hqlQuery.setParameter("fromItemCode", fromItemCode);
			hqlQuery.setParameter("ToItem", ToItem);
			
			// Each row becomes a map keyed by the SELECT aliases, which is the form
			// getResultQuotation reads.
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		
			List<Map<String,Object>> tempQuotationResult = hqlQuery.list();
			// Rows whose target already exists are removed before saving. Targets are processed
			// one at a time, so each target's copies are saved before the next query runs.
			List<Map<String,Object>> result = getResultQuotation(tempQuotationResult,copyType);
			
			copyQuotation(result,copyType);
	}
}

	/**
	 * This service method is used to get supplier quotation details which
	 * will be copied to all other categories present in supplier quotation
	 * 
	 * @param supplierCode is int
	 * @param itemCode is int
	 * @param fromCategoryCode is int
	 * @param toCategoryCode is List<Integer>
	 * 
	 */
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	@Override
	public void getAndCopySupplierCategoryQuotation(int supplierCode, int itemCode, int fromCategoryCode, List<Integer> toCategoryCode, int copyType) {
		TenantIdentity tenantIdentity = sCMDataRepository.getTenantIdentity();
		
		for(int i=0; i <  toCategoryCode.size(); i++) {
			// As in the item method, the target category is written into the SELECT under the
			// toCategory alias and is also bound as a parameter for the join.
			int toCategory = toCategoryCode.get(i);
			System.out.print(toCategory);
			String receivedCategoryCode = toCategory + " AS toCategory,";
			StringBuilder hqlDayWiseQueryBuilder = new StringBuilder(1830);
			// Here the item stays the same. Only the sub-category is matched by name against
			// sub-categories of the target category (c1), so source rows whose sub-category name
			// has no counterpart there are dropped.
			hqlDayWiseQueryBuilder
	    	.append("SELECT s.itemCode AS fromItemCode,s.supplierCode AS supplierCode,s.categoryCode AS categoryCode,c.id.masterCode AS subCategoryCode,c.name AS subCatName,").append(receivedCategoryCode).append("s.purityCode AS purityCode,s.labourRate AS labourRate,s.tutRate AS tutRate,s.calLabourOn AS calLabourOn,s.minAddLabourRate AS minAddLabourRate,s.labourMinAddType AS labourMinAddType,s.calWastageOn AS calWastageOn,s.convertWastageToAmount AS convertWastageToAmount,s.minAddWastageRate AS minAddWastageRate,s.calTutOn AS calTutOn, s.tutRateType AS tutRateType,s.calRateOn AS calRateOn,s.minAddRate AS minAddRate,s.cancelFlag AS cancelFlag,s.quotationInstanceCode AS quotationInstanceCode,s.otherChargesRate AS otherChargesRate,s.calOtherChargesOn AS calOtherChargesOn,s.minAddOtherChargesRate AS minAddOtherChargesRate,s.otherChargesMinAddType AS otherChargesMinAddType,s.wastageRate AS wastageRate,s.wastageMinAddType AS wastageMinAddType,s.rate AS rate,s.rateMinAddType AS rateMinAddType,c1.id.masterCode AS newSubcategoryCode")
	    	.append(" FROM SupplierQuotation s ")
	    	.append("JOIN SubCategoryMaster c ON s.compCode=c.id.compCode AND s.tenantCode=c.id.tenantCode AND s.subCategoryCode=c.id.masterCode ")
	    	.append("JOIN SubCategoryMaster c1 ON s.compCode=c1.id.compCode AND s.tenantCode=c1.id.tenantCode AND c1.categoryCode=:toCategory AND c1.name=c.name ")
	    	.append("WHERE s.compCode=:compCode AND s.tenantCode=:tenantCode AND s.supplierCode=:supplierCode AND s.itemCode=:fromItemCode AND s.categoryCode=:categoryCode And s.cancelFlag!=1");
			
			Query hqlQuery = sCMDataRepository.createQuery(hqlDayWiseQueryBuilder.toString());
			hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
			hqlQuery.setParameter("compCode",tenantIdentity.getCompCode());
			hqlQuery.setParameter("supplierCode", supplierCode);
			hqlQuery.setParameter("fromItemCode", itemCode);
			hqlQuery.setParameter("categoryCode", fromCategoryCode);
			hqlQuery.setParameter("toCategory", toCategory);
			
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			
			List<Map<String,Object>> tempQuotationResult = hqlQuery.list();
			List<Map<String,Object>> result = getResultQuotation(tempQuotationResult,copyType);
			
			copyQuotation(result,copyType);
		}
	}
	
	/**
	 * This service method is used to exclude duplicate item codes and category codes
	 * 
	 * @param tempResult is List<Map<String,Object>>
	 * 
	 * @return returns List<Map<String,Object>> 
	 */
	
	@SuppressWarnings("unchecked")
	private List<Map<String,Object>> getResultQuotation(List<Map<String,Object>> tempResult, int type) { 
		// Each row is copied into a fresh map with a fixed key set. Keys the query did not alias
		// come out null: newCategoryCode and toItem in the category path, toCategory in the item
		// path, and subCategoryName in the category path, which uses the alias subCatName.
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		for(Map<String,Object> map:tempResult) {
			Map<String,Object> newMap = new HashedMap();
			newMap.put("toItem", map.get("toItem"));
			newMap.put("toCategory", map.get("toCategory"));
			newMap.put("fromItemCode",map.get("fromItemCode"));
			newMap.put("supplierCode",map.get("supplierCode"));
			newMap.put("categoryCode", map.get("categoryCode"));
			newMap.put("categoryName", map.get("categoryName"));
			newMap.put("subCategoryCode", map.get("subCategoryCode"));
			newMap.put("subCategoryName", map.get("subCategoryName"));
			newMap.put("wastageRate", map.get("wastageRate"));
			newMap.put("wastageMinAddType", map.get("wastageMinAddType"));
			newMap.put("rate", map.get("rate"));
			newMap.put("rateMinAddType", map.get("rateMinAddType"));
			newMap.put("newCategoryCode", map.get("newCategoryCode"));
			newMap.put("newSubcategoryCode", map.get("newSubcategoryCode"));
			newMap.put("purityCode", map.get("purityCode"));
			newMap.put("labourRate", map.get("labourRate"));
			newMap.put("tutRate", map.get("tutRate"));
			newMap.put("calLabourOn", map.get("calLabourOn"));
			newMap.put("minAddLabourRate", map.get("minAddLabourRate"));
			newMap.put("labourMinAddType", map.get("labourMinAddType"));
			newMap.put("calWastageOn", map.get("calWastageOn"));
			newMap.put("convertWastageToAmount", map.get("convertWastageToAmount"));
			newMap.put("minAddWastageRate", map.get("minAddWastageRate"));
			newMap.put("calTutOn", map.get("calTutOn"));
			newMap.put("tutRateType", map.get("tutRateType"));
			newMap.put("calRateOn", map.get("calRateOn"));
			newMap.put("minAddRate", map.get("minAddRate"));
			newMap.put("cancelFlag", map.get("cancelFlag"));
			newMap.put("quotationInstanceCode", map.get("quotationInstanceCode"));
			newMap.put("otherChargesRate", map.get("otherChargesRate"));
			newMap.put("calOtherChargesOn", map.get("calOtherChargesOn"));
			newMap.put("minAddOtherChargesRate", map.get("minAddOtherChargesRate"));
			newMap.put("otherChargesMinAddType", map.get("otherChargesMinAddType"));
			// Each row costs one COUNT query against rows already in the database. Rows in the
			// same result that map to the same target key are all checked before any of them is
			// saved, so all of them pass.
			boolean quotationExist = checkQuotationAlreadyExist(newMap,type);
			if (!quotationExist) {
				result.add(newMap);
			}
		}
		return result;
	}
	
	/**
	 * This service method is used to copy supplier quotation based on items and category
	 * 
	 * @param finalList is List<Map<String,Object>>
	 */
	private void copyQuotation(List<Map<String,Object>> finalList, int type) {
		TenantIdentity tenantIdentity = sCMDataRepository.getTenantIdentity();
		
		for(Map<String,Object> map:finalList) {
			SupplierQuotation supplierQuotation = new SupplierQuotation();
			// Type 1 moves the quotation to the target item and its name-matched category. Any
			// other type keeps the source item and uses the target category.
			if (type == 1) {
				supplierQuotation.setItemCode((Integer)map.get("toItem"));
				supplierQuotation.setCategoryCode((Integer)map.get("newCategoryCode"));
			}else {
				supplierQuotation.setItemCode((Integer)map.get("fromItemCode"));
				supplierQuotation.setCategoryCode((Integer)map.get("toCategory"));
			}
			// The supplier code is taken unchanged from the source row, so these copies stay with
			// the same supplier.
			supplierQuotation.setSupplierCode((Integer)map.get("supplierCode"));
			// The sub-category is always the name-matched target sub-category (c1), never the
			// source one.
			supplierQuotation.setSubCategoryCode((Integer)map.get("newSubcategoryCode"));
			// Each cast must match the boxed type that the query returned for that property. A
			// mismatch throws ClassCastException, which rolls back the whole call.
			supplierQuotation.setWastageRate((BigDecimal)map.get("wastageRate"));
			supplierQuotation.setWastageMinAddType((Byte)map.get("wastageMinAddType"));
			supplierQuotation.setRate((BigDecimal)map.get("rate"));
			supplierQuotation.setRateMinAddType((Byte)map.get("rateMinAddType"));
			supplierQuotation.setOwnCode(0L);
			supplierQuotation.setPurityCode((Integer)map.get("purityCode"));
			supplierQuotation.setLabourRate((BigDecimal)map.get("labourRate"));
			supplierQuotation.setTutRate((BigDecimal)map.get("tutRate"));
			supplierQuotation.setCalLabourOn((Integer)map.get("calLabourOn"));
			supplierQuotation.setMinAddLabourRate((BigDecimal)map.get("minAddLabourRate"));
			supplierQuotation.setLabourMinAddType((Byte)map.get("labourMinAddType"));
			supplierQuotation.setCalWastageOn((Integer)map.get("calWastageOn"));
			supplierQuotation.setConvertWastageToAmount((Byte)map.get("convertWastageToAmount"));
			supplierQuotation.setMinAddWastageRate((BigDecimal)map.get("minAddWastageRate"));
			supplierQuotation.setCalTutOn((Integer)map.get("calTutOn"));
			supplierQuotation.setTutRateType((Integer)map.get("tutRateType"));
			supplierQuotation.setCalRateOn((Integer)map.get("calRateOn"));
			supplierQuotation.setMinAddRate((BigDecimal)map.get("minAddRate"));
			// The query excluded cancelFlag 1, so the copy carries the source's non-cancelled
			// flag.
			supplierQuotation.setCancelFlag((Boolean)map.get("cancelFlag"));
			supplierQuotation.setQuotationInstanceCode((Integer)map.get("quotationInstanceCode"));
			supplierQuotation.setOtherChargesRate((BigDecimal)map.get("otherChargesRate"));
			supplierQuotation.setCalOtherChargesOn((Integer)map.get("calOtherChargesOn"));
			supplierQuotation.setMinAddOtherChargesRate((BigDecimal)map.get("minAddOtherChargesRate"));
			supplierQuotation.setOtherChargesMinAddType((Byte)map.get("otherChargesMinAddType"));
			// Company and tenant come from the current identity, the same values the queries
			// filtered on.
			supplierQuotation.setCompCode(tenantIdentity.getCompCode());
			supplierQuotation.setTenantCode(tenantIdentity.getTenantCode());
			sCMDataRepository.save(supplierQuotation);
		}
	}
	
	/**
	 * This service method is used to check supplier quotation that exists.
	 * 
	 * @param inputMap is Map<String,Object>
	 * 
	 * @return boolean value if supplier quotation exist or not
	 */
	
	private boolean checkQuotationAlreadyExist(Map<String,Object> inputMap,int type) {
		boolean quotationPresent = false;
		
		TenantIdentity tenantIdentity = sCMDataRepository.getTenantIdentity();
		
		int itemCode;
		int categoryCode;
		
		// The key choice mirrors copyQuotation, so the existence check looks at exactly the item
		// and category that would be inserted. Each chosen value must be present, because casting
		// a null Object to int throws NullPointerException.
		if (type == 1) {
			itemCode = (int)inputMap.get("toItem");
			categoryCode = (int)inputMap.get("newCategoryCode");
		}else {
			itemCode = (int)inputMap.get("fromItemCode");
			categoryCode = (int)inputMap.get("toCategory");
		}
		int supplierCode = (int)inputMap.get("supplierCode");
		int subCategoryCode = (int)inputMap.get("newSubcategoryCode");
		
		// The count does not filter on cancelFlag, so a cancelled quotation at the same item,
		// supplier, category and sub-category also blocks the copy.
		String hqlDayWiseQueryBuilder = "SELECT COUNT(*) FROM SupplierQuotation WHERE itemCode=:itemCode AND supplierCode=:supplierCode AND categoryCode=:categoryCode AND subCategoryCode=:subCategoryCode AND compCode=:compCode AND tenantCode=:tenantCode";
		
    	
    	Query hqlQuery = sCMDataRepository.createQuery(hqlDayWiseQueryBuilder);
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("compCode",tenantIdentity.getCompCode());
		hqlQuery.setParameter("supplierCode", supplierCode);
		hqlQuery.setParameter("itemCode", itemCode);
		hqlQuery.setParameter("categoryCode", categoryCode);
		hqlQuery.setParameter("subCategoryCode", subCategoryCode);
		
		// HQL COUNT returns a Long, which is unboxed here. Any count above zero, for example 2
		// from earlier duplicates, means the quotation is present.
		long result = (long) hqlQuery.uniqueResult();
		
		if(result != 0) {
			quotationPresent = true;
		}else {
			quotationPresent = false;
		}
		
		return quotationPresent;
	}

}

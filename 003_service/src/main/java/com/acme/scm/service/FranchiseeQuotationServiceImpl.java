/*
 * Reads and saves franchisee quotation records for the tenant and company given by the
 * repository's tenant identity. The read methods build HQL text from optional clauses and bind
 * tenant, company and filter values. They return rows as maps keyed by the query aliases. The
 * category and subcategory lookups first query master rows left-joined to FranchiseeQuotation. For
 * each row that found a quotation, a second query loads its lines and spreads them into charge
 * keys by serviceItemType; other rows get zero and false defaults. Saving stamps tenant and
 * company codes and inserts or updates by ownCode in the SCM transaction manager.
 */
package com.acme.scm.service;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.FranchiseeQuotation;
import com.acme.scm.data.repository.SCMDataRepository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class FranchiseeQuotationServiceImpl extends BaseTransactionServiceForSCM  implements FranchiseeQuotationService{
	/**
	 * Every method builds its queries through this repository, reads tenant and company codes from
	 * its tenant identity, and saves or updates entities with it.
	 */
	private SCMDataRepository scmDataRepository;
	
	@Autowired
	public FranchiseeQuotationServiceImpl(SCMDataRepository scmDataRepository) {
		this.scmDataRepository = scmDataRepository;
	}
	
	/**
	 * Returns one map per item, keyed itemName, itemCode and valueCalculationMethod. Each item's
	 * group is among the codes getChilds returns for groupCode, it has an ItemAdditionalInfo row
	 * with the given franchiseeQuotationType, and its name is not blank. Results are ordered by
	 * name.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> getItemList(int groupCode, int supplierCode,int franchiseeQuotationType) {
		String supplierClause ,valueCalcClaues;
		List<Integer> groupList = new ArrayList<>();
		// The group codes getChilds returns for ItemClassificationGroup, starting from groupCode,
		// become the IN list bound below; the empty list made above is replaced.
		groupList = scmDataRepository.getChilds("com.acme.scm.core.persistence.ItemClassificationGroup",
				Integer.valueOf(groupCode), 0);
		if (supplierCode != 0) {
			supplierClause = " Right Join SupplierQuotation As b on a.id.tenantCode = b.tenantCode "
					+ "And  a.id.compCode = b.compCode And a.id.masterCode = b.itemCode "
					+ "And b.supplierCode =:supplierCode ";
		} else
			supplierClause = "";
		
		// Type 3 narrows the result to items whose valueCalculationMethod is 2; every other type
		// adds no such filter.
		if(franchiseeQuotationType==3) {
			valueCalcClaues = "  And a.valueCalculationMethod = 2 ";
		}else{
			valueCalcClaues="";
		}

		// The franchiseeQuotationType test sits in the join condition of ItemAdditionalInfo, while
		// the where clause filters on columns of a; grouping by a.id.masterCode yields one row per
		// item code.
		String queryStringForSample = " Select a.name As itemName,a.id.masterCode As itemCode,a.valueCalculationMethod As valueCalculationMethod "
				+ "From ItemMaster As a  "
				+ "Right join ItemAdditionalInfo c ON a.id.compCode = c.id.compCode and a.id.tenantCode  = c.id.tenantCode and "
				+ "a.id.masterCode = c.id.itemCode and c.franchiseeQuotationType =:franchiseeQuotationType "
				+ " where a.id.tenantCode =:tenantCode And a.id.compCode =:compCode"
				+ valueCalcClaues
				+" And a.groupCode IN (:groupList) And a.name !='' group by a.id.masterCode "
				+ "Order BY a.name";

		Query hqlQuery = scmDataRepository.createQuery(queryStringForSample);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameterList("groupList", groupList);
		hqlQuery.setParameter("franchiseeQuotationType", franchiseeQuotationType);
		// ALIAS_TO_ENTITY_MAP turns each row into a map keyed by the As aliases, so callers read
		// values by those names.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		return hqlQuery.list();

	}

	
	/**
	 * Returns one map per category of itemCode, or only categoryCode when it is non-zero, with
	 * categoryName, categoryCode, calculationType and the charge keys the loop below fills.
	 * calculationType in a row is the requested value when a FranchiseeQuotation exists for that
	 * template and category, else 0.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> getCategoryData(int itemCode,int supplierCode,int franchiseeTemplateCode,int calculationType,int categoryCode) {
		String supplierClause,categoryClause;
		// For calculation types 1 and 2 supplierCode is forced to 0, so the per-category query
		// adds no supplier filter. Example: calculationType 1 with supplierCode 7 reads quotations
		// of every supplier, while calculationType 3 with supplierCode 7 reads only supplier 7.
		if(calculationType==1 || calculationType==2) {
			supplierCode=0;
		}
		if(supplierCode != 0) {
			supplierClause = "  Right Join SupplierQuotation b on  a.id.compCode = b.compCode "
							+" And a.id.tenantCode = b.tenantCode and a.id.masterCode = b.categoryCode  "
							+" And b.supplierCode = :supplierCode ";
		}else 
			supplierClause = "";
		
		if(categoryCode != 0)
			categoryClause = " And a.id.masterCode =:categoryCode ";
		else
			categoryClause = "";
		StringBuilder queryString = new StringBuilder(690);		

		// The left join keeps categories without a quotation. Because calculationType and
		// franchiseeTemplateCode are in the join condition, f columns are null for such
		// categories, and coalesce turns their calculationType into 0.
		queryString.append(" Select a.name As categoryName , a.id.masterCode As categoryCode , coalesce(f.calculationType ,0) As calculationType From CategoryMaster a"+
				         " Left Join FranchiseeQuotation f on a.id.tenantCode = f.tenantCode and  a.id.compCode =f.compCode and a.itemCode = f.itemCode  and a.id.masterCode = f.categoryCode "
		                  +" And f.calculationType =:calculationType"
				         +" And f.franchiseeTemplateCode =:franchiseeTemplateCode "+
				          " where a.id.tenantCode =:tenantCode And a.id.compCode =:compCode And a.itemCode =:itemCode ")
		   .append(categoryClause)
		   .append(" group by a.id.masterCode Order BY a.name");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("itemCode", itemCode);
		hqlQuery.setParameter("calculationType", calculationType);
		hqlQuery.setParameter("franchiseeTemplateCode", franchiseeTemplateCode);
		// Bound only when categoryClause added the :categoryCode placeholder, so the bound
		// parameters match the query text.
		if(categoryCode != 0)
			hqlQuery.setParameter("categoryCode", categoryCode);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String,Object>> categoryList =hqlQuery.list();
		
		int calculationTypeCategory = 0;
		
		// The maps returned by the query are changed in place, and the same list is returned.
		for (Map<String, Object> map : categoryList) {
			
			calculationTypeCategory = (Integer) map.get("calculationType");
			 // A non-zero value means the left join found a quotation for this category, so its
			 // lines are loaded; otherwise the else branch writes defaults.
			 if (calculationTypeCategory != 0) {
			 int categoryCodeNew = (Integer) map.get("categoryCode");
			  String supClause , catClause;
			  if(supplierCode != 0)
					supClause = " And supplierCode = :supplierCode ";
				else
					supClause = "";
			  if(categoryCode != 0)
					catClause = " And categoryCode =:categoryCode ";
				else
					catClause = "";
			  // Loads the quotation lines for this template, item, category and calculation type,
			  // adding the supplier filter only when supplierCode is still non-zero after the
			  // reset above.
			  StringBuilder sqlQuery = new StringBuilder(700);
			  sqlQuery.append("Select ownCode As ownCode,itemCode as itemCode,categoryCode as categoryCode, serviceItemType As serviceItemType,coalesce(value,0) as value,calculationType As calculationType "
							  +" ,takePurchaseCost As takePurchaseCost  from FranchiseeQuotation Where tenantCode =:tenantCode And "
							  +"compCode =:compCode and  franchiseeTemplateCode =:franchiseeTemplateCode And itemCode =:itemCode  And categoryCode =:categoryCode "
					   		  +" And calculationType =:calculationType")
			  .append(supClause + catClause);
			  Query hqlQueryFranchisee = scmDataRepository.createQuery(sqlQuery.toString());
			  hqlQueryFranchisee.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			  hqlQueryFranchisee.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			  hqlQueryFranchisee.setParameter("franchiseeTemplateCode", franchiseeTemplateCode);
			  hqlQueryFranchisee.setParameter("itemCode", itemCode);
			  // Binds the current row's category. When categoryCode is non-zero the outer query
			  // returned only that category, so the later binding of the same name gives the same
			  // value.
			  hqlQueryFranchisee.setParameter("categoryCode", categoryCodeNew);
			  hqlQueryFranchisee.setParameter("calculationType", calculationType);
			  if(supplierCode != 0)
				  hqlQueryFranchisee.setParameter("supplierCode", supplierCode);
			  if(categoryCode != 0)
				  hqlQueryFranchisee.setParameter("categoryCode", categoryCode);
			  hqlQueryFranchisee.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			  List<Map<String,Object>> franchiseeData =hqlQueryFranchisee.list();
			  // With no lines, every charge, own-code and add-to-purchase key is set to zero and
			  // every takePurchaseCost flag to false, so each key is present in the map.
			  if(franchiseeData.isEmpty()) {
					map.put("labourChargesOwnCode",BigDecimal.ZERO);
					map.put("wastageOwnCode",BigDecimal.ZERO);
					map.put("otherChargesOwnCode",BigDecimal.ZERO);
					map.put("perOwnCode",BigDecimal.ZERO);
					map.put("percentage",BigDecimal.ZERO);
					map.put("labourCharges",BigDecimal.ZERO);
					map.put("wastageWt",BigDecimal.ZERO);
					map.put("otherCharges",BigDecimal.ZERO);
					map.put("handlingChargesOwnCode",BigDecimal.ZERO);
					map.put("handlingCharges",BigDecimal.ZERO);
					map.put("takePurchaseCostHandling",false);
					map.put("takePurchaseCostWastage",false);
					map.put("takePurchaseCostLabour",false);
					map.put("takePurchaseCostOther",false);
					map.put("addValueToPurOwnCode",BigDecimal.ZERO);
					map.put("addValueToPur",BigDecimal.ZERO);
					map.put("addOthChargesToPurOwnCode",BigDecimal.ZERO);
					map.put("addOthChargesToPur",BigDecimal.ZERO);
					}else{
						// Each line fills the keys for its serviceItemType: 0 percentage, 1
						// labour, 2 wastage, 3 other charges, 4 handling, 5 add value to purchase,
						// 6 add other charges to purchase. A later line of the same type
						// overwrites an earlier one, and keys of types with no line stay unset.
						// Example: a line with serviceItemType 2, ownCode 15 and value 3.5 sets
						// wastageOwnCode 15 and wastageWt 3.5.
						for(Map<String,Object> map1: franchiseeData) {
							int serviceItemType = (Integer) map1.get("serviceItemType");
							if(serviceItemType==1) {
								map.put("labourChargesOwnCode",map1.get("ownCode"));
								map.put("labourCharges",map1.get("value"));
								map.put("takePurchaseCostLabour",map1.get("takePurchaseCost"));
							}
							if(serviceItemType==2) {
								map.put("wastageOwnCode",map1.get("ownCode"));
								map.put("wastageWt",map1.get("value"));
								map.put("takePurchaseCostWastage",map1.get("takePurchaseCost"));
							}
							
							if(serviceItemType==3) {
								map.put("otherChargesOwnCode",map1.get("ownCode"));
								map.put("otherCharges",map1.get("value"));
								map.put("takePurchaseCostOther",map1.get("takePurchaseCost"));
							}
							if(serviceItemType==4) {
								map.put("handlingChargesOwnCode",map1.get("ownCode"));
								map.put("handlingCharges",map1.get("value"));
								map.put("takePurchaseCostHandling",map1.get("takePurchaseCost"));
							}
							if(serviceItemType==0) {
								map.put("perOwnCode",map1.get("ownCode"));
								map.put("percentage",map1.get("value"));
							}
							if(serviceItemType==5) {
								map.put("addValueToPurOwnCode",map1.get("ownCode"));
								map.put("addValueToPur",map1.get("value"));
							}
							if(serviceItemType==6) {
								map.put("addOthChargesToPurOwnCode",map1.get("ownCode"));
								map.put("addOthChargesToPur",map1.get("value"));
							}
							}
					}
			  }else {
					// No quotation joined for this category, so the same defaults as the
					// empty-lines case are written.
					map.put("labourChargesOwnCode",BigDecimal.ZERO);
					map.put("wastageOwnCode",BigDecimal.ZERO);
					map.put("otherChargesOwnCode",BigDecimal.ZERO);
					map.put("perOwnCode",BigDecimal.ZERO);
					map.put("percentage",BigDecimal.ZERO);
					map.put("labourCharges",BigDecimal.ZERO);
					map.put("wastageWt",BigDecimal.ZERO);
					map.put("otherCharges",BigDecimal.ZERO);
					map.put("handlingChargesOwnCode",BigDecimal.ZERO);
					map.put("handlingCharges",BigDecimal.ZERO);
					map.put("takePurchaseCostHandling",false);
					map.put("takePurchaseCostWastage",false);
					map.put("takePurchaseCostLabour",false);
					map.put("takePurchaseCostOther",false);
					map.put("addValueToPurOwnCode",BigDecimal.ZERO);
					map.put("addValueToPur",BigDecimal.ZERO);
					map.put("addOthChargesToPurOwnCode",BigDecimal.ZERO);
					map.put("addOthChargesToPur",BigDecimal.ZERO);
				}
		  }

	return categoryList;
}

	/**
	 * Returns the raw FranchiseeQuotation lines for one template, item, category and calculation
	 * type. Supplier and subcategory narrow the result only when non-zero, and an empty list means
	 * no line matches. Unlike the lookups above, value is not coalesced, so it can be null, and
	 * takePurchaseCost is not selected.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> checkQuotationPresent(int itemCode, int supplierCode, int franchiseeTemplateCode,int calculationType,int categoryCode,int subCategoryCode) {
		String supClause,subCategoryClause="";
		  if(supplierCode != 0)
				supClause = " And supplierCode = :supplierCode ";
			else
				supClause = "";
		  if(subCategoryCode != 0)
				subCategoryClause = " And subCategoryCode = :subCategoryCode ";
			else
				subCategoryClause = "";
		  StringBuilder sqlQuery = new StringBuilder(550);
		  sqlQuery.append("Select ownCode As ownCode,itemCode as itemCode,categoryCode as categoryCode, serviceItemType As serviceItemType,value as value,calculationType As calculationType "
				  			 +" from FranchiseeQuotation  Where tenantCode =:tenantCode And "
				  			 + "compCode =:compCode and  franchiseeTemplateCode =:franchiseeTemplateCode And itemCode =:itemCode  And categoryCode =:categoryCode "
				  			 +" And calculationType =:calculationType ")
				   .append(supClause + subCategoryClause);
		  
		  Query hqlQueryFranchisee = scmDataRepository.createQuery(sqlQuery.toString());
		  hqlQueryFranchisee.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		  hqlQueryFranchisee.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		  hqlQueryFranchisee.setParameter("franchiseeTemplateCode", franchiseeTemplateCode);
		  hqlQueryFranchisee.setParameter("itemCode", itemCode);
		  hqlQueryFranchisee.setParameter("calculationType", calculationType);
		  if(supplierCode != 0)
			  hqlQueryFranchisee.setParameter("supplierCode", supplierCode);
		  if(subCategoryCode != 0)
			  hqlQueryFranchisee.setParameter("subCategoryCode", subCategoryCode);
		  // categoryCode is always part of the query text, so it is bound even when it is 0.
		  hqlQueryFranchisee.setParameter("categoryCode", categoryCode);
		  hqlQueryFranchisee.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		  
		  return hqlQueryFranchisee.list();
	}


	/**
	 * Runs in the SCM transaction manager and rolls back on any exception; a null argument returns
	 * null without touching the database.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", rollbackFor = { Exception.class }, readOnly = false)
	public FranchiseeQuotation saveOrUpdateFranchiseeQuotation(FranchiseeQuotation franchiseeQuotation) {
		if (franchiseeQuotation == null) {
			return null;
		}
		TenantIdentity tenantIdentity = scmDataRepository.getTenantIdentity();
		// Tenant and company codes always come from the current tenant identity, overwriting
		// whatever the caller set.
		franchiseeQuotation.setTenantCode(tenantIdentity.getTenantCode());
		franchiseeQuotation.setCompCode(tenantIdentity.getCompCode());
		try {
			FranchiseeQuotation franchiseeQuotationTracking;
			// An ownCode of 0 marks a new record to insert; any other value updates the record
			// with that key. The instance the repository returns is handed back.
			if (franchiseeQuotation.getOwnCode() == 0) {
				franchiseeQuotationTracking = scmDataRepository.save(franchiseeQuotation);
			} else {
				franchiseeQuotationTracking = scmDataRepository.update(franchiseeQuotation);
			}
			return franchiseeQuotationTracking;
		} catch (HibernateException ex) {
			// Hibernate failures are rethrown as AcmeException with the cause text in the message;
			// the method declares no throws clause, so this exception is unchecked and triggers
			// the rollback.
			throw new AcmeException("Franchisee Quotation Can Not Save "+ ex);
		}
	}


	/**
	 * Works like getCategoryData but returns one row per category and subcategory pair, adding
	 * subCategoryName and subCategoryCode. These are empty and 0 for a category with no
	 * subcategory. supplierCode is not reset here for calculation types 1 and 2.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> getSubCategoryData(int itemCode, int supplierCode, int franchiseeTemplateCode,
			int calculationType, int categoryCode, int subCategoryCode) {
		String supplierClause,subCategoryClause="";
		if(supplierCode != 0) {
			supplierClause = "  Right Join SupplierQuotation b on  a.id.compCode = b.compCode "
							+" And a.id.tenantCode = b.tenantCode and a.id.masterCode = b.categoryCode  "
							+" And b.supplierCode = :supplierCode ";
		}else 
			supplierClause = "";
		
		if(subCategoryCode != 0)
			subCategoryClause = " And s.id.masterCode =:subCategoryCode ";
		else
			subCategoryClause = "";
		
		String categoryClause;
		if(categoryCode != 0)
			categoryClause = " And a.id.masterCode =:categoryCode ";
		else
			categoryClause = "";
		StringBuilder queryString = new StringBuilder(1100);		

		// Subcategories are left-joined so categories without any still appear. The
		// FranchiseeQuotation join matches only tenant, company, category, calculation type and
		// template, so every subcategory row of a category with such a quotation carries the
		// requested calculationType.
		queryString.append(" Select a.name As categoryName, a.id.masterCode As categoryCode,"
				+ "coalesce(s.name,'') as subCategoryName, coalesce(s.id.masterCode,0) as subCategoryCode,"
				+ "coalesce(f.calculationType ,0) As calculationType From CategoryMaster a "+
				 " left join SubCategoryMaster s on a.id.tenantCode = s.id.tenantCode  and a.id.compCode=s.id.compCode and a.id.masterCode = s.categoryCode"
				         +" Left Join FranchiseeQuotation f on a.id.tenantCode = f.tenantCode and  a.id.compCode =f.compCode "
						          +" and a.id.masterCode = f.categoryCode  "
				          		  +"And f.calculationType =:calculationType"
						         +" And f.franchiseeTemplateCode =:franchiseeTemplateCode "+
						          " where a.id.tenantCode =:tenantCode And a.id.compCode =:compCode And a.itemCode =:itemCode ")
		   .append(categoryClause+subCategoryClause)
		   .append(" group by a.id.masterCode,s.id.masterCode Order BY a.name,s.name");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("itemCode", itemCode);
		hqlQuery.setParameter("calculationType", calculationType);
		hqlQuery.setParameter("franchiseeTemplateCode", franchiseeTemplateCode);
		if(categoryCode != 0)
			hqlQuery.setParameter("categoryCode", categoryCode);
		if(subCategoryCode != 0)
			hqlQuery.setParameter("subCategoryCode", subCategoryCode);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String,Object>> subCategoryList =hqlQuery.list();
		
		int calculationTypeCategory = 0;
		
		for (Map<String, Object> map : subCategoryList) {
			
			// Same rule as in getCategoryData: non-zero means a quotation joined for this
			// category.
			calculationTypeCategory = (Integer) map.get("calculationType");
			 if (calculationTypeCategory != 0) {
			 int categoryCodeNew = (Integer) map.get("categoryCode");
			 // Comes from the coalesced subcategory code, which is 0 for a category without
			 // subcategories.
			 int subCategoryCodeNew = (Integer) map.get("subCategoryCode");
			  String supClause , catClause,subCatClause;
			  if(supplierCode != 0)
					supClause = " And supplierCode = :supplierCode ";
				else
					supClause = "";
			  // The category and subcategory filters follow the current row's codes, not the
			  // method arguments. Example: a row with category 4 and subcategory 0 queries with
			  // categoryCode 4 only, so lines of every subcategory of category 4 are read.
			  if(categoryCodeNew != 0)
					catClause = " And categoryCode =:categoryCode ";
				else
					catClause = "";
			  
			  if(subCategoryCodeNew != 0)
					subCatClause = " And subCategoryCode =:subCategoryCode ";
				else
					subCatClause = "";
			  
			  StringBuilder sqlQuery = new StringBuilder(1000);
			  
			  sqlQuery.append("Select ownCode As ownCode,itemCode as itemCode,categoryCode as categoryCode,coalesce(subCategoryCode,0) as subCategoryCode,"
				  				 +"  serviceItemType As serviceItemType,coalesce(value,0) as value,calculationType As calculationType "
				  				 +" ,takePurchaseCost As takePurchaseCost  from FranchiseeQuotation  Where tenantCode =:tenantCode And "
				  				 +"compCode =:compCode and  franchiseeTemplateCode =:franchiseeTemplateCode And itemCode =:itemCode  "
				  				 + " And calculationType =:calculationType")
					   .append(supClause + catClause+subCatClause);
			  
			  Query hqlQueryFranchisee = scmDataRepository.createQuery(sqlQuery.toString());
			  hqlQueryFranchisee.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			  hqlQueryFranchisee.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			  hqlQueryFranchisee.setParameter("franchiseeTemplateCode", franchiseeTemplateCode);
			  hqlQueryFranchisee.setParameter("itemCode", itemCode);
			  hqlQueryFranchisee.setParameter("calculationType", calculationType);
			  if(supplierCode != 0)
				  hqlQueryFranchisee.setParameter("supplierCode", supplierCode);
			  if(categoryCodeNew != 0)
				  hqlQueryFranchisee.setParameter("categoryCode", categoryCodeNew);
			  if(subCategoryCodeNew != 0)
				  hqlQueryFranchisee.setParameter("subCategoryCode", subCategoryCodeNew);
			  hqlQueryFranchisee.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			  List<Map<String,Object>> franchiseeData =hqlQueryFranchisee.list();
			  // These defaults cover only the percentage, labour, wastage, other and handling
			  // keys; this method never writes the add-to-purchase keys.
			  if(franchiseeData.isEmpty()) {
					map.put("labourChargesOwnCode",BigDecimal.ZERO);
					map.put("wastageOwnCode",BigDecimal.ZERO);
					map.put("otherChargesOwnCode",BigDecimal.ZERO);
					map.put("perOwnCode",BigDecimal.ZERO);
					map.put("percentage",BigDecimal.ZERO);
					map.put("labourCharges",BigDecimal.ZERO);
					map.put("wastageWt",BigDecimal.ZERO);
					map.put("otherCharges",BigDecimal.ZERO);
					map.put("handlingChargesOwnCode",BigDecimal.ZERO);
					map.put("handlingCharges",BigDecimal.ZERO);
					map.put("takePurchaseCostHandling",false);
					map.put("takePurchaseCostWastage",false);
					map.put("takePurchaseCostLabour",false);
					map.put("takePurchaseCostOther",false);
					}else{
						// Same per-type mapping as in getCategoryData for types 0 to 4; lines of
						// any other type are ignored.
						for(Map<String,Object> map1: franchiseeData) {
							int serviceItemType = (Integer) map1.get("serviceItemType");
							if(serviceItemType==1) {
								map.put("labourChargesOwnCode",map1.get("ownCode"));
								map.put("labourCharges",map1.get("value"));
								map.put("takePurchaseCostLabour",map1.get("takePurchaseCost"));
							}
							if(serviceItemType==2) {
								map.put("wastageOwnCode",map1.get("ownCode"));
								map.put("wastageWt",map1.get("value"));
								map.put("takePurchaseCostWastage",map1.get("takePurchaseCost"));
							}
							
							if(serviceItemType==3) {
								map.put("otherChargesOwnCode",map1.get("ownCode"));
								map.put("otherCharges",map1.get("value"));
								map.put("takePurchaseCostOther",map1.get("takePurchaseCost"));
							}
							if(serviceItemType==4) {
								map.put("handlingChargesOwnCode",map1.get("ownCode"));
								map.put("handlingCharges",map1.get("value"));
								map.put("takePurchaseCostHandling",map1.get("takePurchaseCost"));
							}
							if(serviceItemType==0) {
								map.put("perOwnCode",map1.get("ownCode"));
								map.put("percentage",map1.get("value"));
							}
							}
					}
			  }else {
					// No quotation joined for this category, so the same defaults as the
					// empty-lines case are written.
					map.put("labourChargesOwnCode",BigDecimal.ZERO);
					map.put("wastageOwnCode",BigDecimal.ZERO);
					map.put("otherChargesOwnCode",BigDecimal.ZERO);
					map.put("perOwnCode",BigDecimal.ZERO);
					map.put("percentage",BigDecimal.ZERO);
					map.put("labourCharges",BigDecimal.ZERO);
					map.put("wastageWt",BigDecimal.ZERO);
					map.put("otherCharges",BigDecimal.ZERO);
					map.put("handlingChargesOwnCode",BigDecimal.ZERO);
					map.put("handlingCharges",BigDecimal.ZERO);
					map.put("takePurchaseCostHandling",false);
					map.put("takePurchaseCostWastage",false);
					map.put("takePurchaseCostLabour",false);
					map.put("takePurchaseCostOther",false);
				}
		  }
	
		// Returns the query's list with its maps filled in place.
		return subCategoryList;
	}

}

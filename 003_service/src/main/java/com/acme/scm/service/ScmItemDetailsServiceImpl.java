/*
 * Reads supply-chain item masters, reorder levels, pending order quantities and attribute data,
 * with most queries limited to the tenant and company codes from
 * scmDataRepository.getTenantIdentity(). Queries are built either as Hibernate Criteria or as HQL
 * strings assembled from optional fragments, and their named parameters are bound afterwards; most
 * return rows as maps keyed by the select aliases. A product group is first expanded into its
 * child group codes through getChilds or scmMasterService.getChildList, and those codes are bound
 * as an in-list. Requisition records come from a stored procedure that writes TempPORequistion
 * rows under a time-based report ID; those rows are then read back by that ID and filtered.
 * updateSCMAttrubuteDetails is the one writer, upserting OrderItemSub rows inside an SCM
 * transaction.
 */
package com.acme.scm.service;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.constant.ScmItem;
import com.acme.scm.core.persistence.ItemClassificationGroup;
import com.acme.scm.core.persistence.OrderItemSub;
import com.acme.scm.core.persistence.OrderItemSubId;
import com.acme.scm.core.persistence.ScmItemMaster;
import com.acme.scm.core.persistence.SubcontractorIssueReceipt;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.masterService.ScmMasterService;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.sql.JoinType;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ScmItemDetailsServiceImpl extends BaseTransactionServiceForSCM implements ScmItemDetailsService{

	/**
	 * Supplies Criteria, HQL and SQL query creation, the current tenant identity, child-group
	 * lookups and entity load and save for every method here.
	 */
	private SCMDataRepository scmDataRepository;
	private ScmMasterService scmMasterService;

	@Autowired
	public ScmItemDetailsServiceImpl(SCMDataRepository scmDataRepository , ScmMasterService scmMasterService){
		this.scmDataRepository	= scmDataRepository;
		this.scmMasterService 	= scmMasterService;
	}
	
	/**
	 * Returns one item master with its details, suppliers and attribute set already joined, or
	 * null when nothing matches; itemCondition decides whether item is a master code or a number
	 * or name.
	 */
	@Override
	public ScmItemMaster getScmItemDetails(String item, int productGroup,ScmItem itemCondition) {
		Criteria criteria	= scmDataRepository.createCriteria(ScmItemMaster.class,"scmItem");
		// Left outer joins keep items that have no suppliers, attributes or details; the invItem
		// alias is what the group filter below constrains.
		criteria.createAlias("scmItem.scmItemMasterDetails", "scmItemDetails", JoinType.LEFT_OUTER_JOIN)
		 		.createAlias("scmItem.scmItemSupplierses", "supplier", JoinType.LEFT_OUTER_JOIN)
		 		.createAlias("scmItem.scmAttributeSet", "attributes", JoinType.LEFT_OUTER_JOIN)
				.createAlias("attributes.scmItemAttributeses", "scmattributes", JoinType.LEFT_OUTER_JOIN)

				.createAlias("scmItemDetails.itemMaster", "invItem", JoinType.LEFT_OUTER_JOIN)
				.createAlias("scmItemDetails.categoryMaster", "invCategory", JoinType.LEFT_OUTER_JOIN);
				
				criteria.add(Restrictions.eq("scmItem.id.tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("scmItem.id.compCode",scmDataRepository.getTenantIdentity().getCompCode()));

		 /*********************** FILTERS	*****************************/
		List<Integer> groupList = new ArrayList<>();

		// In every mode except BY_ITEM_CODE the item must belong to a child of productGroup and is
		// matched on its number when the text is numeric, otherwise on its name; for example
		// "1024" matches scmItem.no and "Ring" matches scmItem.name.
		if(itemCondition != ScmItem.BY_ITEM_CODE) {
			boolean itemContainsCode = NumberUtils.isNumber(item);
			groupList = scmDataRepository.getChilds(ItemClassificationGroup.class, productGroup, 0);
			criteria.add(Restrictions.in("invItem.groupCode", groupList));

			if(itemContainsCode)
				criteria.add(Restrictions.eq("scmItem.no", item));
			else
				criteria.add(Restrictions.eq("scmItem.name", item));
		}else{
			// BY_ITEM_CODE requires item to be an integer string; other text throws
			// NumberFormatException before any query runs.
			criteria.add(Restrictions.eq("scmItem.id.masterCode", Integer.parseInt(item)));
		}
		// The joined collections repeat the root row once per supplier or attribute, so
		// distinct-root collapses those repeats into one ScmItemMaster per item.
		criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		List<ScmItemMaster> result = criteria.list();
		// Several distinct matches are possible; only the first in list order is returned.
		return result != null && !result.isEmpty() ? result.get(0) : null;
	}
	@Override
	public List<ScmItemMaster> getAllScmItems(int productGroup) {
		List<ScmItemMaster> result 	= new ArrayList<>();
		TenantIdentity tenantIdentity 			= scmDataRepository.getTenantIdentity();
		// The inner joins drop item masters whose item or category row is absent, and rows come
		// back sorted by item name.
		String queryString = " SELECT S FROM ScmItemMaster S "
				+ " JOIN ItemMaster  I ON I.id.compCode=S.id.compCode  "
				+ " AND I.id.tenantCode=S.id.tenantCode AND S.itemCode=I.id.masterCode "
				+ " JOIN CategoryMaster C ON C.id.compCode=S.id.compCode  "
				+ " AND C.id.tenantCode=S.id.tenantCode AND S.categoryCode=C.id.masterCode "
				+ " where S.id.compCode=:compCode and S.id.tenantCode=:tenantCode "
				+ " and  I.groupCode in (:groupCodeList) Order by S.name ";

		Query hqlQuery = scmDataRepository.createQuery(queryString);

		/**************SETTING PARAMETERS FOR CRITERIA FILTERS*****************/
		hqlQuery.setParameter("compCode",tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode",tenantIdentity.getTenantCode());
		List<Integer> groupCodeList = new ArrayList<>();
		// The group filter covers every child of productGroup returned by getChilds, bound as the
		// groupCodeList in-list.
		groupCodeList = scmDataRepository.getChilds(ItemClassificationGroup.class,  productGroup,  0);
		hqlQuery.setParameterList("groupCodeList",groupCodeList);
		result 				= hqlQuery.list();


		// A null list gives an empty list, but an empty result throws AcmeException, so callers
		// see "no items" as an exception rather than as an empty list.
		if(result == null){
			return new ArrayList<>();
		}else if(!result.isEmpty()){
			return result;
		}else{
			throw new AcmeException("SCM items not found for this Product Group.");
		}
	}

	/**
	 * Matches on number when item is numeric and on name otherwise, within the current tenant and
	 * company.
	 */
	@Override
	public ScmItemMaster getScmItemByNoOrName(String item) {
		boolean itemContainsCode = NumberUtils.isNumber(item);
		
		Criteria cr = scmDataRepository.createCriteria(ScmItemMaster.class);
		if(itemContainsCode)
			cr.add(Restrictions.eq("no",item));
		else
			cr.add(Restrictions.eq("name",item));
			
		cr.add(Restrictions.eq("id.tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("id.compCode",scmDataRepository.getTenantIdentity().getCompCode()));
		
		// uniqueResult returns null when nothing matches and throws when more than one row matches
		// the number or name.
		return (ScmItemMaster) cr.uniqueResult(); 
	}
	@Override
	public List<Map<String, String>> getAllScmItemsNew(int productGroup) {
		List<Map<String, String>> result 	= new ArrayList<Map<String, String>>();
		TenantIdentity tenantIdentity 			= scmDataRepository.getTenantIdentity();
		// Same joins, filters and ordering as getAllScmItems, but selects scalar columns under
		// aliases instead of whole entities.
		String queryString = " SELECT S.id.masterCode AS scmItemCode,S.name AS scmItemName, "
				+ " S.no AS scmItemNo,S.itemCode AS itemCode , I.name AS item, "
				+ " S.categoryCode AS categoryCode, C.name AS category,S.cancelFlag as cancelFlag "
				+ " FROM ScmItemMaster S "
				+ " JOIN ItemMaster  I ON I.id.compCode=S.id.compCode  "
				+ " AND I.id.tenantCode=S.id.tenantCode AND S.itemCode=I.id.masterCode "
				+ " JOIN CategoryMaster C ON C.id.compCode=S.id.compCode  "
				+ " AND C.id.tenantCode=S.id.tenantCode AND S.categoryCode=C.id.masterCode "
				+ " where S.id.compCode=:compCode and S.id.tenantCode=:tenantCode "
				+ " and  I.groupCode in (:groupCodeList) Order by S.name ";

		Query hqlQuery = scmDataRepository.createQuery(queryString);

		/**************SETTING PARAMETERS FOR CRITERIA FILTERS*****************/
		hqlQuery.setParameter("compCode",tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode",tenantIdentity.getTenantCode());
		List<Integer> groupCodeList = new ArrayList<>();
		groupCodeList = scmDataRepository.getChilds(ItemClassificationGroup.class,  productGroup,  0);
		hqlQuery.setParameterList("groupCodeList",groupCodeList); 
		// Each row becomes a map keyed by the select aliases such as scmItemCode and category; the
		// values keep their column types, so codes arrive as numbers despite the declared String
		// value type.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		result 				= hqlQuery.list();


		// As in getAllScmItems, null yields an empty list and an empty result throws
		// AcmeException.
		if(result == null){
			return new ArrayList<>();
		}else if(!result.isEmpty()){
			return result;
		}else{
			throw new AcmeException("SCM items not found for this Product Group.");
		}
	}
	
	/**
	 * Finds the master code of the first non-cancelled item master for the given item and category
	 * whose range and every supplied attribute match, returning 0 when none does.
	 */
	@Override
	public int getScmItemCode(Map<String, Object> requestData,List<String> listOfMessage) {
		double wt 				= 0.00;
		int i 					= 1;
		int scmitemCode 		= 0;
		BigDecimal purity		= BigDecimal.ZERO;
		BigDecimal fromValue	= BigDecimal.ZERO;
		BigDecimal toValue		= BigDecimal.ZERO;
		StringBuilder whrString = new StringBuilder();
		boolean mrpItem			= false;
		
		// mrpItem switches the range test from the gross-weight columns qtyInUnitGrossLower and
		// qtyInUnitGrossUpper to the fromValue and toValue columns.
		if(requestData.containsKey("mrpItem")){
			mrpItem	= Boolean.valueOf(requestData.get("mrpItem").toString());
		}
		
		// itemCode, categoryCode and attributeMap are required keys; a missing one makes toString
		// or size fail with NullPointerException.
		int itemCode 			= Integer.valueOf(requestData.get("itemCode").toString());
		int categoryCode 		= Integer.valueOf(requestData.get("categoryCode").toString());
		int branchCode 			= 0;
		
		if(requestData.get("branchCode") != null) {
			branchCode 			= Integer.valueOf(requestData.get("branchCode").toString());
		}else {
			branchCode 			= 0;
		}
		
		if(requestData.containsKey("purity")){
			purity 				= new BigDecimal(requestData.get("purity").toString());
		}
		
		// When both fromValue and toValue are supplied the range must match exactly and the
		// numbers are written into the query text; fromValue 2.000 and toValue 3.000 give "and
		// a.qtyInUnitGrossLower = 2.000 and a.qtyInUnitGrossUpper = 3.000".
		if(requestData.containsKey("fromValue") && requestData.containsKey("toValue") && !mrpItem){
			fromValue 			= new BigDecimal(requestData.get("fromValue").toString());
			toValue 			= new BigDecimal(requestData.get("toValue").toString());
			whrString.append(" and a.qtyInUnitGrossLower = " + fromValue + " and a.qtyInUnitGrossUpper = " + toValue);
		}else if(requestData.containsKey("fromValue") && requestData.containsKey("toValue") && mrpItem){
			fromValue 			= new BigDecimal(requestData.get("fromValue").toString());
			toValue 			= new BigDecimal(requestData.get("toValue").toString());
			whrString.append(" and a.fromValue = " + fromValue + " and a.toValue = " + toValue);
		}
		else if(!mrpItem)
			whrString.append(" and :invWt between a.qtyInUnitGrossLower and a.qtyInUnitGrossUpper");
		else
			whrString.append(" and :invWt between a.fromValue+0 and a.toValue+0");
		
		// invWt stays 0.0 when absent, so a range test then only matches ranges that include zero.
		if(requestData.containsKey("invWt")){
			wt 					= Double.valueOf(requestData.get("invWt").toString());
		}
		
		// Each attribute entry must carry attVal, attCode as an Integer and dataType as a Byte,
		// since the casts below fail on other types.
		List<Map<String, Object>> attributeMap 		= (List<Map<String, Object>>) requestData.get("attributeMap");
		StringBuilder attributeString 				= new StringBuilder(attributeMap.size()*700);
		// attribute values are bound as query parameters
		Map<String, Object> attributeParams 		= new HashMap<>();
		
		for (Map<String, Object> map2 : attributeMap) {
			// Entries without a delDate key are skipped when attVal is empty or "0"; entries with
			// delDate are always joined.
			if(!map2.containsKey("delDate")){
				if (map2.get("attVal").toString().isEmpty() || map2.get("attVal").toString().compareToIgnoreCase("0") == 0) 
					continue;
			}			
			// Aliases a1, a2 and parameter names attVal1, attVal2 use the same counter, which only
			// advances for joined entries, so each join and its parameter stay paired; two joined
			// attributes give a1/attVal1 and a2/attVal2.
			String object 		= "a" + i;
			
			// Each alias joins a definition row of the same item for the entry's attribute code
			// with option bound true, so every supplied attribute must be present on the item for
			// it to match.
			attributeString.append(" join ScmItemAttributeDefinition ").append(object).append(" on a.id.compCode=").append(object).append(".id.compCode")
			.append(" and a.id.tenantCode =").append(object).append(".id.tenantCode and a.id.masterCode =").append(object).append(".id.masterCode and ").append(object)
			.append(".id.attributeCode=").append(((int)map2.get("attCode"))).append(" and ").append(object).append(".id.option =:option");
				
			// dataType 1 compares attVal as text for equality; any other type needs a numeric
			// attVal within attributeValue..attributeToValue, so attVal "16" matches a definition
			// from 14 to 18.
			if(((byte)map2.get("dataType")) == 1) {
				attributeString.append(" and ").append(object).append(".attributeValue=:attVal").append(i);
				attributeParams.put("attVal" + i, String.valueOf(map2.get("attVal")));
			}else {
				attributeString.append(" and :attVal").append(i).append(" between ").append(object).append(".attributeValue+0 and ").append(object).append(".attributeToValue+0 ");
				attributeParams.put("attVal" + i, new BigDecimal(String.valueOf(map2.get("attVal")).trim()));
			}
			i++;
		}
		
		// Attribute joins must precede the where clause, and the range fragment sits between the
		// fixed filters and the cancel flag.
		StringBuilder queryString = new StringBuilder(attributeString.length()+250).append("select a.id.masterCode from ScmItemMaster a ").append(attributeString.toString()).append(
				" where a.id.compCode =:compCode and a.id.tenantCode =:tenantCode and a.itemCode=:itemCode and a.categoryCode=:categoryCode ").append(whrString)
				.append(" and a.cancelFlag =:cancelFlag");
		
		
		/*****************storing query string, set parameters and return result after getting	 ************************/
		Query hqlQuery 			= scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("itemCode",itemCode);
		hqlQuery.setParameter("categoryCode",categoryCode);

		// Hibernate rejects binding a name the query does not contain, so invWt and option are
		// only bound when their fragments were appended.
		if(whrString.indexOf(":invWt") >= 0)
			hqlQuery.setParameter("invWt",BigDecimal.valueOf(wt));

		if(!attributeString.toString().isEmpty()){
			hqlQuery.setParameter("option",true);
		}

		for(Map.Entry<String, Object> param : attributeParams.entrySet())
			hqlQuery.setParameter(param.getKey(), param.getValue());

		hqlQuery.setParameter("cancelFlag",false);

		// Limiting to one row lets uniqueResult succeed when several items match; with no order
		// by, which of them is returned is left to the database.
		hqlQuery.setMaxResults(1);

		Object object 	= hqlQuery.uniqueResult();
		
		if(object != null)
			scmitemCode = ((int)object);
		
		return scmitemCode;
	}

	/**
	 * Returns one map per reorder-level row of the season and branches, limited to items in
	 * groupCode's child groups and to either the given item codes or, when that set is empty, the
	 * items linked to supplierCode.
	 */
	@Override
	public List<Map<String, Object>> getPurchaseOrderQuantity(List<Integer> branchList, Set<Integer> itemCode,
			int seasonCode, boolean hoReorderLevel,int supplierCode,int groupCode) {

		List<Map<String, Object>> listPoModuleModels	= new ArrayList<>();
		
		StringBuilder whrString			= new StringBuilder(50);
		StringBuilder joinStr 			= new StringBuilder(70);
		
		// With item codes the filter is a plain in-list; without them a join to ScmItemSuppliers
		// is added so the supplier can be filtered.
		if(!itemCode.isEmpty()) {
			whrString.append(" and a.itemCode in(:itemCode) ");
		}else {
			joinStr.append(" join ScmItemSuppliers sp on a.id.compCode =sp.id.compCode and a.id.tenantCode =sp.id.tenantCode and a.id.masterCode = sp.scmItemCode");
			whrString.append(" and sp.id.supplierCode =:supplierCode ");
		}
		
		List<Integer> groupList 		= scmMasterService.getChildList(groupCode	, ItemClassificationGroup.class.getCanonicalName(), false);
		
		// The constant 0 and '' columns only seed map keys for callers to fill later; attribute is
		// filled by updateAttributefield before returning.
		StringBuilder queryString 		= new StringBuilder(2600).append(
				"select coalesce(a.id.masterCode,0) as scmItemCode ,a.name as scmItemName , a.itemCode as itemCode , coalesce(a.categoryCode,0) as categoryCode , "
				+ " coalesce(ct.name,'No Category') as categoryName "
				+ " ,COALESCE((CASE WHEN it.itemRangeType =:rangeType then a.fromValue Else a.qtyInUnitGrossLower End),0) as fromWt "
				+ " ,COALESCE((CASE WHEN it.itemRangeType =:rangeType then a.toValue Else a.qtyInUnitGrossUpper End),0)  as toWt "
				+ " ,c.branchCode as branchCode ,c.name as branchName ,b.reorderLevel as reorderLevel "
				+ " ,(case when a.allowDiffPurity = 0 then 'false' else 'true' end) as allowDiffPurity "
				+ " ,a.purity as purity ,a.purityCode as purityCode  , 0.00 as invPcsStock, 0.00 as invGrossStock, 0.00 as invNetStock ,"
				+ " 0 as invPcsStock , 0 as quantity, 0 as attQty , 0.00 as hoStock , 0 as minOrderQty, 0.00 as required , "
				+ " 0.00 as sampleRepairStock , 0 as supplierCode , '' as supplierName , '' as attribute , 0 as deliveryDays, 0.00 as pendingPos, it.name as itemName "
				+ " from ScmItemOrderLevels b "
				+ " join b.scmItemMaster a  "
				+ " join ItemMaster it on a.id.compCode = it.id.compCode and a.id.tenantCode = it.id.tenantCode and a.itemCode = it.id.masterCode and it.groupCode in (:groupList) "
				+ " join LocationMaster c on b.compCode =c.id.compCode and b.tenantCode =c.id.tenantCode and b.branchCode =c.id.masterCode "
				+ " left join CategoryMaster ct on a.id.compCode =ct.id.compCode and a.id.tenantCode =ct.id.tenantCode and a.categoryCode = ct.id.masterCode").append(joinStr)
				.append(" where b.compCode =:compCode and b.tenantCode =:tenantCode and b.seasonCode =:seasonCode and b.branchCode in (:branchList)").append(whrString);
		// Without hoReorderLevel rows are grouped per item and branch; with it per item only,
		// giving one row per item across the listed branches.
		if(!hoReorderLevel) 
			queryString.append(" group by a.id.masterCode,b.branchCode order by a.name,c.name");
		else
			queryString.append(" group by a.id.masterCode order by a.name");
				
		/*****************storing query string, set parameters and return result after getting	 ************************/
		
		Query hqlQuery 					= scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("seasonCode",seasonCode);
		hqlQuery.setParameterList("branchList", branchList);
		hqlQuery.setParameterList("groupList", groupList);
		// The value 2 bound here is the rangeType used by both CASE expressions above.
		hqlQuery.setParameter("rangeType",(byte)2);
		// Exactly one of itemCode and supplierCode is bound, matching the fragment chosen at the
		// start.
		if(!itemCode.isEmpty())
			hqlQuery.setParameterList("itemCode", itemCode);
		else
			hqlQuery.setParameter("supplierCode",supplierCode);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		listPoModuleModels 				= hqlQuery.list();

		updateAttributefield(listPoModuleModels);

		return listPoModuleModels;
	}

	/**
	 * Copies into each row the comma-joined "value-toValue" pairs of the item's attribute named
	 * 'size', counting only definitions where either bound is positive.
	 */
	private void updateAttributefield(List<Map<String, Object>> listPoModuleModels) {
		String queryString 		= "select a.id.masterCode as scmItemCode ,coalesce(trim(GROUP_CONCAT(CONCAT(at.attributeValue,'-',at.attributeToValue))),'') as attribute from ScmItemMaster a "
				 + " join ScmItemAttributeDefinition at on a.id.compCode =at.id.compCode and a.id.tenantCode =at.id.tenantCode and a.id.masterCode = at.id.masterCode and (at.attributeValue >0 OR at.attributeToValue >0) "
				 + " join AttributeMaster sa on at.id.compCode = sa.id.compCode  and at.id.tenantCode = sa.id.tenantCode and  at.id.attributeCode = sa.id.masterCode and sa.name = 'size' "
				 + " where a.id.compCode =:compCode and a.id.tenantCode =:tenantCode group by a.id.masterCode";

		Query hqlQuery 			= scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());		
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> attributeList 			= hqlQuery.list();

		// Codes are compared as text, so numeric types that differ between the two queries still
		// match; rows of items without a size attribute keep the '' placeholder.
		for(Map<String, Object> attList	: attributeList){
			for(Map<String, Object> poModuleModel : listPoModuleModels){
				if(poModuleModel.get("scmItemCode").toString().compareToIgnoreCase(attList.get("scmItemCode").toString()) == 0)
					poModuleModel.put("attribute", attList.get("attribute"));
			}
		}
	}
	@Override
	public List<Map<String, Object>> getSamPleRepairStockFromScm(List<Integer> locationList) {
		// Sums positive balance packing quantities per inventory movement over labelled records
		// whose purpose is one of the two codes bound as sample and repair.
		String queryString 				= "select sum(balQtyInPacking) as ordStock, inventoryMovementOwnCode as invOwnCode  from SubcontractorIssueReceipt "
				+ " where compCode =:compCode and tenantCode =:tenantCode and labelNo>0 and purpose in(:sample,:repair) "
				+ " and balQtyInPacking >0 group by inventoryMovementOwnCode";

				
				Query hqlQuery 		= scmDataRepository.createQuery(queryString);	
				hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
				hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
				hqlQuery.setParameter("sample",(byte)4);
				hqlQuery.setParameter("repair",(byte)5);								
				hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
				List<Map<String, Object>> resultMap = hqlQuery.list();
				return resultMap;
	}
	@Override
	public List<Map<String, Object>> getPendingPurchaseOrder(int scmItemCode,int supplierCode) {
		StringBuilder scmItemStr 			= new StringBuilder();
		StringBuilder groupByStr 			= new StringBuilder();
		StringBuilder selectStr 			= new StringBuilder();
		StringBuilder whrStr 				= new StringBuilder();

		// No item gives totals per item; an item without supplier gives totals per item and
		// supplier with minOrderQty 0; an item with supplier gives one row per order with its
		// document number and own codes, ordered by order and delivery date.
		if(scmItemCode > 0) {
			// The item filter goes into the OrderItem join condition, so it applies before the
			// later joins.
			scmItemStr.append(" and b.scmItemCode =:scmItemCode ");
			if(supplierCode == 0) {
				groupByStr.append(" GROUP BY b.scmItemCode ,b.subcontractorCode");
				selectStr.append(", 0 as minOrderQty");
			}else {
				// The supplier code is written into the query as a literal integer rather than
				// bound.
				whrStr.append(" and sp.id.masterCode = "+supplierCode);
				groupByStr.append(" GROUP BY a.ownCode order by a.ownCode,d.deliveryDate");
				selectStr.append(", 0 as minOrderQty , concat(a.voucherSeries,'-',a.voucherNo) as docNo ,c.balQtyInPacking as pcsQty , "
						+ "c.quantity as qty , a.ownCode as refCode ,b.ownCode as itemOwnCode , c.ownCode as trackOwnCode");
			}
		}else {
			groupByStr.append(" GROUP BY b.scmItemCode");
		}

		StringBuilder queryString 			= new StringBuilder(1450).append("select SUM((d.deliveryQty-(d.deliveredQty+d.rejectedQty))) AS  pendingPos , "
				+ "b.scmItemCode AS scmItemCode ,sp.name as supplierName ,sp.id.masterCode as supplierCode")
		.append(selectStr).append(" FROM  OrderMain  a "
				+ "JOIN OrderItem b ON a.compCode = b.compCode AND a.tenantCode = b.tenantCode "
				+ "AND a.ownCode = b.orderMainOwnCode ").append(scmItemStr).append("JOIN OrderItemTracking c ON b.compCode = c.compCode  "
						+ "AND b.tenantCode = c.tenantCode AND b.ownCode = c.orderItemOwnCode "
						+ "JOIN TrackingSchedule  d ON c.ownCode = d.orderItemTrackingOwnCode AND (d.deliveryQty-(d.deliveredQty+d.rejectedQty)) >0 "
						+ "join SubcontractorMaster sp on c.compCode =sp.id.compCode and c.tenantCode =sp.id.tenantCode and b.subcontractorCode =sp.id.masterCode").append(whrStr).append(" "
								+ "WHERE a.compCode =:compCode AND a.tenantCode =:tenantCode AND a.orderType =1 and a.cancelFlag =:cancel ")
		.append(groupByStr);

		Query hqlQuery 						= scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("cancel",false);
		// scmItemCode is bound only when its fragment was added above.
		if(scmItemCode > 0) 
			hqlQuery.setParameter("scmItemCode",scmItemCode);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> resultMap = hqlQuery.list();
		return resultMap;
	}
	@Override
	@Transactional(value ="transactionManagerForSCM", rollbackFor =  Exception.class , propagation = Propagation.REQUIRED, readOnly = false)
	public List<Map<String, Object>> getBranchWiseGroupWiseRequisionRecords(int groupCode, int seasoncode, int branchCode,List<Integer> locationList,String invDbName) {
		long reportID 						= 0L;
		List<Map<String, Object>> result	= null;
		List<Integer> grouplist 			= new ArrayList<>();
		List<Map<String, Object>> resultData;
		Date date1 							= new Date();
		if(reportID == 0) {
			// The current epoch milliseconds act as the report ID that tags this run's temporary
			// rows and selects them again below.
			reportID 						= date1.getTime();
		}
		grouplist 		=	scmDataRepository.getChilds(ItemClassificationGroup.class, groupCode, 0);
		int compcode 	= 	scmDataRepository.getTenantIdentity().getCompCode();
		int tenantCode 	= 	scmDataRepository.getTenantIdentity().getTenantCode();
		// Location and group codes are passed to the procedure as comma-joined text, so [3, 7, 9]
		// becomes "3,7,9".
		String locationList1 =	StringUtils.join(locationList, ',');
		String groupList1= StringUtils.join(grouplist, ',');
		Query exQuery2 	= scmDataRepository.createSQLQuery("call po_generation_process(:compCode,:tenantCode,:invDbName,:locationList,:groupList,:seasonCode,:branchCode,:reportId)");
		exQuery2.setParameter("compCode", compcode);
		exQuery2.setParameter("tenantCode", tenantCode);
		exQuery2.setParameter("invDbName", String.valueOf(invDbName));
		exQuery2.setParameter("locationList", String.valueOf(locationList1));
		exQuery2.setParameter("groupList", String.valueOf(groupList1));
		exQuery2.setParameter("seasonCode", seasoncode);
		exQuery2.setParameter("branchCode", branchCode);
		exQuery2.setParameter("reportId", reportID);
		exQuery2.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		result = exQuery2.list();

		// The procedure's own result only signals whether to continue; when it returns no rows
		// that empty list is returned without reading the temporary table.
		if(!result.isEmpty())
		{
			resultData = getRecordsFromTable( reportID);
			resultData = updatedListAfterModification(resultData);
		}else {
			resultData = result;
		}
		return resultData;
	}

	/**
	 * Keeps a row unless brReq, reorderLevel and branchStock are all zero; brReq is reorderLevel
	 * minus stock, so reorderLevel 0 with stock 0 is dropped while reorderLevel 0 with stock 2 is
	 * kept.
	 */
	private List<Map<String, Object>> updatedListAfterModification(List<Map<String, Object>> resultData) {
		List<Map<String, Object>> updatedList = new ArrayList<>();
		for (Map<String, Object> map : resultData) {
			// set if condition to filter not needed purity , size and category and subcategory with value of zero for requestion
			if(Integer.valueOf(map.get("brReq").toString()) == 0 && Integer.valueOf(map.get("reorderLevel").toString()) == 0 && Integer.valueOf(map.get("branchStock").toString()) == 0) {
			}else {
				updatedList.add(map);
			}
		}
		return updatedList;
	}

	private List<Map<String, Object>> getRecordsFromTable(Long reportID) {
		List<Map<String, Object>> resultingData	= new ArrayList<>();

		// Reads this report's rows in display order, exposing the attribute column as size and
		// computing brReq, so reorderLevel 5 with invPcsStock 2 gives brReq 3.
		String queryString 					= "SELECT itemName AS itemName,categoryName as categoryName, purity as purity,"
				+ "fromWt as fromWt,toWt as toWt, attribute as size,(reorderLevel-invPcsStock) as brReq,"
				+ "reorderLevel as reorderLevel,invPcsStock as branchStock , exactWt as exactWt FROM TempPORequistion where compCode =:compCode "
				+ "and tenantCode =:tenantCode and uniqueId=:uniqueId "
				+ "order by itemName , categoryName , fromWt,toWt,size ";

		/*****************storing query string, set parameters and return result after getting	 ************************/
		
		/**********************SETTING PARAMETERS FOR CRITERIA FILTERS************************/		

		Query hqlQuery 						= scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("uniqueId",reportID);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		resultingData 						= hqlQuery.list();
		return resultingData;
	}

	@Override
	public List<Map<String, Object>> getAttributeWiseSCMReportData(int itemCode, int categoryCode) {
		TenantIdentity tenantcIdentity 		= scmDataRepository.getTenantIdentity();

		// Returns one row per item master and branch for the item and category, excluding
		// cancelled masters; masters that allow a different purity report a fixed 500 as purity
		// while purity1 keeps their own, and weightRange reads "lower-upper".
		String queryString 					= "SELECT  (CASE WHEN b.allowDiffPurity  =:diffPurity THEN 500BD  ELSE b.purity END ) AS purity ,"
				+ " b.purity as purity1 ,  CONCAT(b.qtyInUnitGrossLower,'-',b.qtyInUnitGrossUpper) AS weightRange ,"
				+ " a.reorderLevel AS reorderLevel , b.id.masterCode AS scmItemCode ,a.branchCode as branchCode"
				+ " FROM ScmItemOrderLevels a   join a.scmItemMaster b on b.itemCode =:itemCode and b.categoryCode =:categoryCode "
				+ " WHERE b.cancelFlag<>:cancelFlag AND a.compCode=:compCode AND a.tenantCode=:tenantCode  "
				+ " GROUP BY  b.id.masterCode, a.branchCode";
		
		Query hqlQuery 						= scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("itemCode",itemCode);
		hqlQuery.setParameter("compCode",tenantcIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode",tenantcIdentity.getTenantCode());
		hqlQuery.setParameter("categoryCode",categoryCode);
		hqlQuery.setParameter("cancelFlag",true);
		hqlQuery.setParameter("diffPurity",true);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> ReportData = hqlQuery.list();
		return ReportData;
		
	}
	
	@Override
	public byte getGoldSmithReceiptPurpose(long inventoryOwnCode,int lineNo,long docOwnCode) {
		// Looks up the purpose projected from the issue-receipt row with voucher type 23 for this
		// line, movement and document, and returns 1 when no row exists.
		byte purpose 		= 1;
		Criteria criteria 	= scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
		
		criteria.add(Restrictions.eq("compCode",scmDataRepository.getTenantIdentity().getCompCode())).
		add(Restrictions.eq("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode())).
		add(Restrictions.eq("lineItemNo",lineNo)).
		add(Restrictions.eq("inventoryMovementOwnCode", inventoryOwnCode)).
		add(Restrictions.eq("voucherTypeCode",23)).
		add(Restrictions.eq("documentOwnCode",docOwnCode)).
		setProjection(Projections.property("purpose"));
		// uniqueResult throws when more than one row matches these keys.
		final Object obj 	= criteria.uniqueResult();
		if(obj != null)
			purpose = (byte)obj;
		return purpose;
		
	}

	
	@Override
	public List<Integer> getValueWiseItemList() {
		List<Integer> itemList = new ArrayList<>();
		// Grouping by item code returns each item code once, however many item masters share it,
		// limited to items whose ItemMaster has valueCalculationMethod 2 and itemRangeType 2.
		final String queryStr = "SELECT a.itemCode FROM ScmItemMaster a JOIN ItemMaster b ON a.id.compCode = b.id.compCode AND a.id.tenantCode = b.id.tenantCode AND a.itemCode = b.id.masterCode "
				+ "AND b.valueCalculationMethod =:valCalcMethod AND b.itemRangeType =:rangeType WHERE a.id.compCode=:compCode AND a.id.tenantCode=:tenantCode  Group By a.itemCode";

		Query hqlQuery 			= scmDataRepository.createQuery(queryStr);
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("valCalcMethod",(byte)2);
		hqlQuery.setParameter("rangeType",(byte)2);
		itemList = hqlQuery.list();
		
		return itemList;
	}
	
	@SuppressWarnings({ "unused", "unchecked" })
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public boolean updateSCMAttrubuteDetails(long documentOwnCode,int lineItemNo,int lineItemBlockNo,List<Map<String, Object>> attributeValues) {
		Map<String, Object> result = null;
		
		String str  = 
		" SELECT oi.ownCode as orderItemOwnCode "
		+ " FROM OrderMain om "
		+ "  JOIN OrderItem oi "
		+ "   ON om.compCode=oi.compCode AND om.tenantCode=oi.tenantCode AND om.ownCode=oi.orderMainOwnCode AND oi.entryClubPosition=1 AND oi.lineItemNo=:lineItemNo AND oi.lineItemBlockNo=:lineItemBlockNo "
		+ " WHERE om.compCode=:compCode AND om.tenantCode=:tenantCode AND om.documentOwnCode=:documentOwnCode  ";
		
		Query hqlQuery = scmDataRepository.createQuery(str);
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("documentOwnCode",documentOwnCode);
		hqlQuery.setParameter("lineItemNo",lineItemNo); 
		// The block number is bound as a byte to match that column, so values outside the byte
		// range wrap.
		hqlQuery.setParameter("lineItemBlockNo",(byte)lineItemBlockNo);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		 // Every attribute entry needs this order item's own code, so the document, line and block
		 // must identify an existing row; with none, result is null and the first entry fails.
		 result 				= (Map<String, Object>) hqlQuery.uniqueResult();
		
		 for(Map<String, Object> map :attributeValues) {
			 
			 int attributeCode = (int)map.get("code");
			 int type = (int)map.get("type");
			 // A missing lookupValue is stored as 0 and a missing value as an empty string; a
			 // non-numeric lookupValue throws NumberFormatException.
			 String lookupValue = ((map.get("lookupValue")==null)?"":map.get("lookupValue").toString());
			 String value = ((map.get("value")==null)?"":map.get("value").toString());
			 int finLookupValue=Integer.valueOf(lookupValue.equals("")?"0":lookupValue);
			 
			 
			 
				OrderItemSubId id = new OrderItemSubId();
				id.setAttributeCode(attributeCode);
				id.setOrderItemOwnCode((long) result.get("orderItemOwnCode"));
				id.setType((byte) type);

				// An existing row with the same key is updated in place, otherwise a new one is
				// created; both take the same key and values.
				OrderItemSub orderItemSub = (OrderItemSub) scmDataRepository.getById(OrderItemSub.class, id);
				
				if(orderItemSub==null) {
					orderItemSub=new OrderItemSub();
				}
				orderItemSub.setId(id);
				orderItemSub.setAttributeValue(value);
				orderItemSub.setAttributeLookupValue(finLookupValue);
				// A Hibernate failure is rethrown as AcmeException, and the transaction's
				// rollbackFor undoes the writes of earlier entries too.
				try {
					scmDataRepository.saveOrUpdate(orderItemSub);
				} catch ( HibernateException ex) {
					throw new AcmeException("Can Not Update  :-" + new SQLException(ex.getCause()));
				}
		 }
		
		// true is returned whenever every entry was saved, since each failure ends in an exception
		// instead.
		return true;
	}
	
}

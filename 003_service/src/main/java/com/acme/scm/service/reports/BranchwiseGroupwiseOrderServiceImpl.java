/*
 * Builds and runs a native SQL report of customer order quantities for a date range and the chosen
 * item groups. Order lines are joined to their location and that location's branch, to purity, and
 * to the item's group and that group's main parent. The lines are then summed per branch and per
 * parent group. The weight type chooses between gross fine weight and net quantity for the summed
 * column, and each row comes back as a map keyed by its column aliases.
 */
package com.acme.scm.service.reports;

import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This Service Has All The Functions For Branchwise Groupwise Order Report
 */

@Service
public class BranchwiseGroupwiseOrderServiceImpl extends BaseTransactionServiceForSCM implements BranchwiseGroupwiseOrderService {
	
	/**
	 * Supplies the native query and the current tenant and company codes that scope the filter.
	 */
	private SCMDataRepository scmDataRepository;
	
	@Autowired
	public BranchwiseGroupwiseOrderServiceImpl(SCMDataRepository scmDataRepository) {
		this.scmDataRepository = scmDataRepository;
	}

	
	@Override
	public List<Map<String, Object>> getOrderList(LocalDate fromDate, LocalDate toDate, List<Integer> groupCodeList,
			int weightType) {

		StringBuilder orderListStr = new StringBuilder(1666);
		orderListStr.append(" SELECT loc1.name AS location,loc1.mastercode AS locationCode ").
		append(" ,pro1.name ProductGroup,pro1.mastercode AS productGroupCode, ");

		// Weight type 1 sums fine weight, which is gross times purity percentage over 100, rounded
		// to 3 places; 10 gross at 91.6 percent gives 9.160. Any other value sums net quantity,
		// and a null sum is shown as 0.
		if (weightType == 1)
			orderListStr.append(" CASE WHEN a.OrderType =:OrderType THEN ROUND(SUM(COALESCE(((b.qtyInUnitGross * p.purityinPercentage)/100),0)),3) ELSE 0 END AS custOrder ");
		else
			orderListStr.append(" CASE WHEN a.OrderType =:OrderType THEN COALESCE(SUM(b.qtyInUnitNet),0) ELSE 0 END AS custOrder ");


		// loc1 is the branch of the line's location and pro1 is the main parent of the item's
		// group. The GROUP BY therefore rolls lines up to branch and parent group, not to the raw
		// location and group.
		orderListStr.append(" FROM order_main a ").
		append(" JOIN order_item b  ").
		append(" ON a.TenantCode=b.TenantCode ").
		append(" AND a.CompCode = b. CompCode ").
		append(" AND a.OwnCode = b.OrderMainOwnCode ").
		append(" AND b.entryClubPosition =:entryClubPosition ").
		append(" JOIN location_master loc ").
		append(" ON b.TenantCode = loc.TenantCode ").
		append(" AND b.CompCode = loc.CompCode").
		append(" AND b.LocationCode = loc.MasterCode ").
		append(" JOIN purity_master p ").
		append(" ON b.compCode = p.compCode ").
		append(" AND b.tenantCode = p.tenantCode ").
		append(" AND b.purityCode = p.masterCode ").
		append(" JOIN location_master loc1 ").
		append(" ON loc.tenantCode = loc1.tenantCode ").
		append(" AND loc.compCode = loc1.compCode ").
		append(" AND loc1.mastercode=loc.branchcode ").
		append(" JOIN item_master item ").
		append(" ON b.compCode = item.compCode ").
		append(" AND b.tenantCode = item.tenantCode ").
		append(" AND b.itemCode = item.masterCode ").
		append(" AND item.groupCode IN (:groupCodeList) ").
		append(" JOIN item_classificationgroup  pro ").
		append(" ON item.TenantCode=pro.TenantCode ").
		append(" AND item.CompCode=pro.CompCode").
		append(" AND item.GroupCode=pro.MasterCode ").
		append(" JOIN item_classificationgroup  pro1 ").
		append(" ON pro1.TenantCode=pro.TenantCode ").
		append(" AND pro1.CompCode=pro.CompCode").
		append(" AND pro1.mastercode=pro.MainParent ").
		append(" WHERE a.compCode =:compCode ").
		append(" AND a.tenantCode =:tenantCode ").
		append(" AND a.OrderType=:OrderType ").
		append(" AND a.DocumentDate >=:fromDate ").
		append(" AND a.documentdate <=:toDate ").
		append(" AND a.cancelFlag =:cancelFlag").
		append(" GROUP BY loc1.mastercode ,pro1.masterCode ").
		append(" ORDER BY loc1.name ,pro1.name ");
		org.hibernate.Query hqlQuery = scmDataRepository.createSQLQuery(orderListStr.toString());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		// Bound as a list so it fills the IN clause on the item's group code.
		hqlQuery.setParameterList("groupCodeList", groupCodeList);
		// The same OrderType value feeds both the WHERE filter and the CASE in the select list.
		hqlQuery.setParameter("OrderType", 2);
		// Bound as the enum's ordinal, so reordering the EntryClubPosition constants would change
		// which club position the query matches.
		hqlQuery.setParameter("entryClubPosition", EntryClubPosition.ORNAMENT.ordinal());
		hqlQuery.setParameter("cancelFlag", false);
		// Turns each row into a map keyed by the aliases location, locationCode, ProductGroup,
		// productGroupCode and custOrder.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		
		return (List<Map<String, Object>>) hqlQuery.list();
	}
	
}

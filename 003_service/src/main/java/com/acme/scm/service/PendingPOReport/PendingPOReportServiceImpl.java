/*
 * Builds pending purchase-order reports, records manual changes to rejected pieces in an audit
 * trail, and reads that trail back. getPendingPOReport builds an HQL query from filter fragments
 * chosen by flag, item, category and subcontractor, then binds only the parameters whose
 * placeholders were added. insertPOAuditTrail saves a PoAuditTrail row and then overwrites
 * rejectedQty on one TrackingSchedule, in one SCM transaction. getPOAuditTrailChangeHistory lists
 * the saved rows for one subcontractor, item and category. Every query is limited to the tenant
 * and company of the repository's current tenant identity.
 */
package com.acme.scm.service.PendingPOReport;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.customenum.DataType;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.model.AcmeException;
import com.acme.common.data.repository.CommonDataRepository;
import com.acme.scm.core.persistence.PoAuditTrail;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import com.acme.scm.service.masterService.ScmMasterService;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PendingPOReportServiceImpl extends BaseTransactionServiceForSCM implements PendingPOReportService {
	/**
	 * Serves the SCM queries, the tenant identity and the save of audit rows.
	 */
	@Autowired
	private SCMDataRepository scmDataRepository;
	@Autowired
	private DateUtility dateUtility;
	/**
	 * Used only to read the current login session's device info.
	 */
	@Autowired
	private CommonDataRepository commonDataRpository;
	/**
	 * Used only to look up the code of the "Size" attribute.
	 */
	@Autowired
	private ScmMasterService scmMasterService;

	/**
	 * With flag 0, rows are limited to the date range and to the groups getChilds returns for
	 * itemCode. With flag 1 and a nonzero itemCode, rows are limited to that item, and also to
	 * categoryCode when it is nonzero. Any other combination adds no date, group or item filter.
	 */
	@Override
	public List<Map<String, Object>> getPendingPOReport(LocalDate fromDate, LocalDate toDate, int itemCode,
			int subcontractorCode, int flag, int categoryCode) {
		List<Integer> groupList = new ArrayList<Integer>();
		List<Integer> AttCode = new ArrayList<Integer>();
		int attCode1 = 0;
		// Only the first code found is used; if none is found attCode1 stays 0, and the size join
		// then matches attributeCode 0.
		AttCode = scmMasterService.getMasterCodeFromEngine(scmDataRepository.getTenantIdentity().getCompCode(),
				"AttributeMaster", "name", "Size", DataType.STRING.ordinal());
		if (!AttCode.isEmpty()) {
			attCode1 = AttCode.get(0);
		}
		String subcontractorCodeClause = "";
		// A subcontractorCode of zero or less leaves the report across all subcontractors.
		if (subcontractorCode > 0) {
			subcontractorCodeClause = " and b.subcontractorCode =:subcontractorCode ";
		}
		String whereCond = "";
		String grpList = "";
		String itCode = "";
		String itcatCode = "";
		if (flag == 0) {
			whereCond = " AND a.documentDate between :fromDate and :toDate   ";
			grpList = "  and it.groupCode IN (:groupList) ";
			groupList = scmDataRepository.getChilds("com.acme.scm.core.persistence.ItemClassificationGroup",
					Integer.valueOf(itemCode), 0);
		}
		// These two conditions differ only in categoryCode, so at most one of itcatCode and itCode
		// is set.
		if (flag == 1 && itemCode != 0 && categoryCode != 0) {
			itcatCode = "  and cat.itemCode =:itemCode and cat.id.masterCode=:categoryCode ";
		}
		if (flag == 1 && itemCode != 0 && categoryCode == 0) {
			itCode = "  and cat.itemCode =:itemCode ";
		}
		scmDataRepository.getTenantIdentity();
		StringBuilder hqlQueryBuilder = new StringBuilder(4000);
		// The balance is deliveryQty minus (deliveredQty plus rejectedQty), summed per
		// OrderItemTracking (c.ownCode). For example, 10 ordered, 4 delivered and 1 rejected give
		// balPcs 5, and with exactWt 2.5 balExactWt is 12.5. Item range type 2 takes its bounds
		// and exact value from ValueRangeMaster, and other types take them from the item and
		// WeightRange. The HAVING clause drops trackings with no balance left. balPcs and
		// rejectedPcs are repeated as mBalPcs and orgRejectedPcs.
		hqlQueryBuilder.append(
				" SELECT s.name as goldSmith, CONCAT(a.voucherSeries,'-',a.voucherNo) AS poNo ,b.subcontractorCode as subcontractorCode,  a.documentDate AS poDate,  b.purity  AS pExact , it.name as itemName, cat.name as category ,  COALESCE(TRIM(GROUP_CONCAT(CONCAT(ad.attributeValue,'-',ad.attributeToValue))),'') AS size ,  (Case When it.itemRangeType =2 then e.fromValue Else  e.qtyInUnitGrossLower End) AS wFrom   ,(Case When it.itemRangeType =2 then e.toValue Else e.qtyInUnitGrossUpper End) AS wTo ,  (Case When it.itemRangeType =2 then vl.exactValue else f.exactWt End) as wExact,  SUM(d.deliveryQty - (d.deliveredQty+d.rejectedQty)) AS  balPcs, ROUND(SUM((d.deliveryQty-(d.deliveredQty+d.rejectedQty))) * f.exactWt,3) AS balExactWt ,  SUM(d.rejectedQty) as rejectedPcs ,SUM(d.rejectedQty) as orgRejectedPcs ,SUM(d.deliveryQty) as orderPcs,d.ownCode as owncode , SUM(d.deliveryQty - (d.deliveredQty+d.rejectedQty)) AS  mBalPcs , it.id.masterCode as itCode , cat.id.masterCode as catCode  FROM OrderMain a   JOIN OrderItem b  ON a.compCode = b.compCode AND a.tenantCode = b.tenantCode   AND a.ownCode = b.orderMainOwnCode AND b.entryClubPosition = 1 AND b.scmItemCode>0  JOIN ItemMaster it ON b.compCode = it.id.compCode AND b.tenantCode = it.id.tenantCode AND b.itemCode = it.id.masterCode ")
				.append(grpList).append(
						" JOIN OrderItemTracking c ON b.compCode = c.compCode AND b.tenantCode = c.tenantCode AND  b.ownCode = c.orderItemOwnCode JOIN TrackingSchedule d ON c.ownCode = d.orderItemTrackingOwnCode AND (d.deliveryQty-d.deliveredQty) >0  JOIN ScmItemMaster  e  ON  b.compCode =e.id.compCode AND b.tenantCode = e.id.tenantCode AND b.scmItemCode = e.id.masterCode  JOIN CategoryMaster cat ON e.id.compCode=cat.id.compCode and e.id.tenantCode=cat.id.tenantCode and e.categoryCode=cat.id.masterCode JOIN SubcontractorMaster s ON  s.id.compCode = b.compCode AND s.id.tenantCode = b.tenantCode AND s.id.masterCode = b.subcontractorCode  left JOIN WeightRange f ON e.id.compCode = f.id.compCode AND e.id.tenantCode = f.id.tenantCode AND e.qtyInUnitRangeCode= f.id.masterCode AND e.itemCode = f.id.itemCode  left JOIN ValueRangeMaster vl ON e.id.compCode = vl.id.compCode AND e.id.tenantCode = vl.id.tenantCode AND e.valueRangeCode= vl.id.masterCode AND e.itemCode = vl.id.itemCode  LEFT JOIN ScmItemAttributeDefinition ad ON ad.id.compCode = e.id.compCode AND ad.id.tenantCode = e.id.tenantCode AND ad.id.masterCode = e.id.masterCode  and ad.id.attributeCode =")
				.append(attCode1).append(
						" WHERE a.compCode =:compCode AND a.tenantCode =:tenantCode AND a.orderType =1  ")
				.append(whereCond).append(itCode).append(itcatCode).append(subcontractorCodeClause)
				.append(" GROUP BY c.ownCode having SUM(d.deliveryQty - (d.deliveredQty+d.rejectedQty)) >0");
		Query hqlQuery = scmDataRepository.createQuery(hqlQueryBuilder.toString());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		// Each binding below repeats the condition that added its placeholder. A placeholder left
		// unbound, or a bound name the query lacks, makes Hibernate fail.
		if (flag == 0) {
			hqlQuery.setParameter("fromDate", fromDate);
			hqlQuery.setParameter("toDate", toDate);
			hqlQuery.setParameterList("groupList", groupList);
		}
		if (flag == 1 && itemCode != 0 && categoryCode != 0) {
			hqlQuery.setParameter("itemCode", itemCode);
			hqlQuery.setParameter("categoryCode", categoryCode);
		}
		if (flag == 1 && itemCode != 0 && categoryCode == 0) {
			hqlQuery.setParameter("itemCode", itemCode);
		}
		if (subcontractorCode > 0) {
			hqlQuery.setParameter("subcontractorCode", subcontractorCode);
		}
		// Each row becomes a map from column alias to value, so callers read keys such as "balPcs"
		// or "catCode".
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> result = hqlQuery.list();
		return result;
	}

	/**
	 * rollbackFor Exception means that a failed TrackingSchedule update also undoes the audit row
	 * saved before it.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false, rollbackFor = {
			Exception.class })
	public void insertPOAuditTrail(Map<String, Object> extraRequestParams) {

		PoAuditTrail poAuditTrail = new PoAuditTrail();
		TenantIdentity tenantcIdentity = scmDataRepository.getTenantIdentity();
		// uniqueResult gives null when the session has no row, so ipAddress is then saved as null.
		// It throws if more than one row matches.
		String hqlQueryBuilder = " Select ls.deviceInfo as ipAddress from LoginSession ls where ls.sessionCode=:logCode and ls.tenantCode=:tenantCode ";
		Query hqlQuery1 = commonDataRpository.createQuery(hqlQueryBuilder.toString());
		hqlQuery1.setParameter("tenantCode", commonDataRpository.getTenantIdentity().getTenantCode());
		hqlQuery1.setParameter("logCode", commonDataRpository.getTenantIdentity().getLogCode());
		String ipaddr = (String) hqlQuery1.uniqueResult();
		System.out.println("ipaddress" + ipaddr);
		// Each key read here must be present: a missing key fails with NullPointerException, and a
		// non-numeric value fails with NumberFormatException. Both happen before anything is
		// written.
		poAuditTrail.setCategoryCode(Integer.parseInt(extraRequestParams.get("catCode").toString()));
		poAuditTrail.setItemCode(Integer.parseInt(extraRequestParams.get("itCode").toString()));
		poAuditTrail.setNewBalance(Integer.parseInt(extraRequestParams.get("newVal").toString()));
		poAuditTrail.setOldBalance(Integer.parseInt(extraRequestParams.get("oldVal").toString()));
		poAuditTrail.setUserCode(Long.parseLong(extraRequestParams.get("userCode").toString()));
		poAuditTrail.setUserName(extraRequestParams.get("userName").toString());
		poAuditTrail.setTenentCode(tenantcIdentity.getTenantCode());
		poAuditTrail.setCompCode(tenantcIdentity.getCompCode());
		poAuditTrail.setTrackingOwnCode(Long.parseLong(extraRequestParams.get("trackingOwnCode").toString()));
		poAuditTrail.setModifyDate(dateUtility.getLocalDate());
		poAuditTrail.setModifyDateTime(dateUtility.getLocalDateTime());
		// rejectedQty is parsed as a BigDecimal, so it may be fractional, while the old and new
		// balances must be whole numbers.
		poAuditTrail.setRejectedQty(new BigDecimal(extraRequestParams.get("rejectedQty").toString()));
		poAuditTrail.setSubcontractorCode(Integer.parseInt(extraRequestParams.get("subcontractorCode").toString()));
		poAuditTrail.setIpAddress(ipaddr);
		// AcmeException is thrown with no throws clause, so it is unchecked and leaves the method,
		// which triggers the rollback.
		try {
			poAuditTrail = (PoAuditTrail) scmDataRepository.save(poAuditTrail);
		} catch (HibernateException e) {
			throw new AcmeException("Can NotInsert Record in POAuditTrail", new SQLException(e.getCause()));
		}

		long owncode = Long.parseLong(extraRequestParams.get("trackingOwnCode").toString());
		BigDecimal rejectedPcs = new BigDecimal(extraRequestParams.get("rejectedQty").toString());
		// The rejected count is replaced, not added to, for the schedule whose ownCode is
		// trackingOwnCode. After setting it to 3 on a schedule with 10 ordered and 4 delivered,
		// the pending report shows a balance of 3. The subquery limits the update to trackings of
		// the current company and tenant, so a schedule outside them updates no rows and raises no
		// error.
		String queryString = "update TrackingSchedule set  rejectedQty=:rejectedPcs where ownCode =:ownCode "
				+ " and orderItemTrackingOwnCode in (select t.ownCode from OrderItemTracking t where t.compCode =:compCode and t.tenantCode =:tenantCode) ";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("rejectedPcs", rejectedPcs);
		hqlQuery.setParameter("ownCode", owncode);
		hqlQuery.setParameter("compCode", tenantcIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantcIdentity.getTenantCode());
		try {
			hqlQuery.executeUpdate();
		} catch (HibernateException e) {
			throw new AcmeException("Can Not Update rejectedQty in TrackingSchedule ", new SQLException(e.getCause()));
		}
	}

	/**
	 * Unlike the pending report, all three codes are always matched exactly, so zero selects only
	 * rows stored with code zero and never all rows. The tenant column is named tenentCode on
	 * PoAuditTrail.
	 */
	@Override
	public List<Map<String, Object>> getPOAuditTrailChangeHistory(int subcontractorCode, int itemCode,
			int categoryCode) {
		String hqlQueryBuilder = " select s.name as goldSmith ,po.oldBalance as oldBalance,po.newBalance as newBalance , po.userName as userName , po.ipAddress as ipAddress , po.modifyDateTime as modifyDateTime, e.name as itemName, cat.name as categoryName  From PoAuditTrail po JOIN SubcontractorMaster s ON s.id.compCode = po.compCode AND s.id.tenantCode = po.tenentCode AND s.id.masterCode = po.subcontractorCode JOIN ItemMaster  e  ON  po.compCode =e.id.compCode AND po.tenentCode = e.id.tenantCode AND po.itemCode = e.id.masterCode  JOIN CategoryMaster cat ON po.compCode=cat.id.compCode and po.tenentCode=cat.id.tenantCode and po.categoryCode=cat.id.masterCode where po.subcontractorCode=:subcontractorCode and po.categoryCode=:categoryCode and po.itemCode=:itemCode  and po.tenentCode=:tenantCode and po.compCode=:compCode";
		Query hqlQuery = scmDataRepository.createQuery(hqlQueryBuilder.toString());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("subcontractorCode", subcontractorCode);
		// itemCode and categoryCode are bound as long values, while subcontractorCode stays an
		// int.
		hqlQuery.setParameter("itemCode", (long) itemCode);
		hqlQuery.setParameter("categoryCode", (long) categoryCode);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> result = hqlQuery.list();
		return result;
	}

}

/*
 * Builds an order-status report for order items. It first turns the caller's order reference into
 * either an order own code or a series-and-number text, then runs one grouped HQL query that
 * yields one row per order item and derives readable status texts for each row. For every row it
 * runs two more queries, one for the tracking transactions that reference the item and one for its
 * attribute values, and attaches both to the row. All queries are limited to the company and
 * tenant codes of the repository's current tenant identity. Hibernate's alias-to-bean transformer
 * fills the view models, so each column alias must match a property of the target model.
 */
package com.acme.scm.service;

import com.acme.common.core.component.CustomMessageSource;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.model.OrderStatusItemAttributeViewModel;
import com.acme.scm.service.model.OrderStatusItemDetailsViewModel;
import com.acme.scm.service.model.OrderStatusItemTransactionViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderStatusItemDetailsServiceImpl extends BaseTransactionServiceForSCM implements OrderStatusItemDetailsService {

	/**
	 * Spring injects the three collaborators here; they are kept in the fields at the end of the
	 * class and used by every method below.
	 */
	@Autowired
	public OrderStatusItemDetailsServiceImpl(SCMDataRepository scmDataRepository,ScmService scmService,CustomMessageSource customMessageSource) {

		this.scmDataRepository = scmDataRepository;
		this.scmService = scmService;
		this.customMessageSource = customMessageSource;

	}

	/**
	 * Returns the tracking rows b whose orderTrackingReferenceCode points at a tracking row a of
	 * the given order item, ordered by b.documentOwnCode; when there are none the fresh empty
	 * ArrayList is returned, so callers always get a list.
	 */
	public List<OrderStatusItemTransactionViewModel> getOrderTransactionDetails(long orderItemOwnCode) {

		List<OrderStatusItemTransactionViewModel> orderStatusItemTransactionViewModel = new ArrayList<>();

		String queryString = new String();
		// The cancelFlag test sits inside the LEFT JOIN to SubcontractorMaster, so cancelled b
		// rows are still returned and only their subcontractor name comes back as the empty
		// string; goldSmithCode becomes 0 when b has no subcontractor.
		queryString = " SELECT a.orderItemOwnCode AS orderOwnCode "
				+ ",b.documentDate AS transactionDate,  CONCAT(b.voucherSeries,'-',b.voucherNo) AS docNo"
				+ ",b.voucherTypeCode AS voucherMasterCode "
				+ ",COALESCE(b.subcontractorCode,0) AS goldSmithCode,COALESCE(s.name,'') AS goldSmithName"
				+ "  , b.documentOwnCode AS documentOwnCode ,b.qtyInUnitGross AS actualGrossWt"
				+ ",b.cancelFlag AS cancelFlag ,b.qtyInUnitNet AS actualNetWt ,COALESCE(s.name,'') AS narration"
				+ " FROM OrderItemTracking a "
				+ " JOIN OrderItemTracking b ON  a.compCode = b.compCode "
				+ " AND a.tenantCode = b.tenantCode AND a.ownCode = b.orderTrackingReferenceCode  "
				+ " LEFT JOIN SubcontractorMaster s ON s.id.compCode = b.compCode AND s.id.tenantCode = b.tenantCode "
				+ " AND  s.id.masterCode = b.subcontractorCode AND b.cancelFlag =:cancelFlag"
				+ " WHERE a.orderItemOwnCode =:orderItemOwnCode AND a.compCode =:compCode"
				+ " AND a.tenantCode =:tenantCode ORDER BY b.documentOwnCode ";

		final Query hqlQuery = this.scmDataRepository.createQuery(queryString);

		hqlQuery.setParameter("compCode", this.scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", this.scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("orderItemOwnCode", orderItemOwnCode);
		hqlQuery.setParameter("cancelFlag",false);

		hqlQuery.setResultTransformer(Transformers.aliasToBean(OrderStatusItemTransactionViewModel.class));

		if (!hqlQuery.list().isEmpty()) {
			orderStatusItemTransactionViewModel = hqlQuery.list();
			for (OrderStatusItemTransactionViewModel orderData : orderStatusItemTransactionViewModel) {
				// Only voucher codes 21, 22 and 23 get a display name; rows with any other code
				// get no voucherMasterName set.
				if (orderData.getVoucherMasterCode() == 21)
					orderData.setVoucherMasterName("GoldSmith WorkOrder");
				else if (orderData.getVoucherMasterCode() == 22)
					orderData.setVoucherMasterName("GoldSmith Issue");
				else if (orderData.getVoucherMasterCode() == 23)
					orderData.setVoucherMasterName("GoldSmith Receipt");

			}
		}

		return orderStatusItemTransactionViewModel;

	}

	/**
	 * Returns the attribute rows of the order item; attributeName comes from AttributeMaster when
	 * the type is 1 and from ScmItemAttributes otherwise, and falls back to the empty string, as
	 * attributeLookUpValue does, when there is no match.
	 */
	public List<OrderStatusItemAttributeViewModel> getOrderAttributeDetails(long orderItemOwnCode) {
		List<OrderStatusItemAttributeViewModel> orderStatusItemAttributeViewModel = new ArrayList<>();

		String queryString = new String();
		queryString = " SELECT a.id.orderItemOwnCode AS orderItemOwnCode, a.id.type AS type "
				+ ",a.id.attributeCode AS attributeCode , a.attributeValue AS attributeValue,"
				+ "COALESCE( a.attributeLookupValue,'') AS attributeLookUpValue, "
				+ "(CASE WHEN  a.id.type = 1 THEN COALESCE( b.name ,'') "
				+ "ELSE COALESCE( c.name ,'') END) As attributeName  FROM OrderItemSub a  "
				+ "LEFT JOIN AttributeMaster b ON a.id.attributeCode = b.id.masterCode "
				+ "AND b.id.compCode =:compCode AND b.id.tenantCode =:tenantCode "
				+ "LEFT JOIN ScmItemAttributes c ON a.id.attributeCode = c.id.masterCode  "
				+ "AND c.id.compCode =:compCode AND c.id.tenantCode =:tenantCode "
				+ "WHERE a.id.orderItemOwnCode =:orderItemOwnCode";

		final Query hqlQuery = this.scmDataRepository.createQuery(queryString);

		hqlQuery.setParameter("orderItemOwnCode", orderItemOwnCode);
		hqlQuery.setParameter("compCode", this.scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", this.scmDataRepository.getTenantIdentity().getTenantCode());

		hqlQuery.setResultTransformer(Transformers.aliasToBean(OrderStatusItemAttributeViewModel.class));

		if (!hqlQuery.list().isEmpty()) {
			orderStatusItemAttributeViewModel = hqlQuery.list();
		}

		return orderStatusItemAttributeViewModel;

	}



	/**
	 * The order reference must be a String, because it is cast before any check. A numeric text
	 * such as "1234" is used directly as the order main own code, and any other non-empty text is
	 * split by scmService into a series and a number.
	 */
	@Override
	public List<OrderStatusItemDetailsViewModel> getOrderStatusItemDetails(Object orderOwnCode,List<String> validationMessages) {

		final List<Integer> voucherTypeList = new ArrayList<Integer>();
		List<OrderStatusItemDetailsViewModel> orderStatusItemDetailsViewModel = new ArrayList<>();
		long neworderOwnCode = 0;

		String orderOwnCodeCondition = "";
		String orderSeriesCondition = "";
		String orderSeries1 = "";
		int docNo=0;
		Map<String,Object> orderNoMap1=new HashMap<>() ;
		List<String> errorMsgs = new ArrayList<>();
		String neworderSeries = "";
		// The pattern needs at least one digit, so an empty string goes to the else branch.
		if(((String) orderOwnCode).matches("[0-9]+")) {
			neworderOwnCode=Long.valueOf(orderOwnCode.toString());

		}

		else {
			if (!orderOwnCode.toString().isEmpty()) {
				orderNoMap1 = this.scmService.getOrderNoAndSeries(orderOwnCode.toString(), errorMsgs);

				if (errorMsgs.isEmpty()) {
					orderSeries1 =orderNoMap1.get("orderSeries").toString();
					docNo =(int) orderNoMap1.get("docNo");
					// A docNo of 0 from the lookup counts as an unknown order and adds the
					// order_scm_msg1 message.
					if (docNo == 0) {
						errorMsgs.add(customMessageSource.getMessage("order_scm_msg1", null));
					}
				}
			}
			// The text is built even when the lookup was skipped or failed: an empty input leaves
			// orderSeries1 "" and docNo 0, so neworderSeries becomes "-0".
			neworderSeries = orderSeries1 + "-" + docNo;
		}

		// The types 22 and 21 select the child rows b1 whose balances make up issueBal; 4 and 23
		// select the base rows b, and voucherTypeSale picks which base rows feed orderBal.
		voucherTypeList.add(22);

		voucherTypeList.add(21);

		final List<Integer> voucherTypeListSale = new ArrayList<Integer>();
		voucherTypeListSale.add(4);

		voucherTypeListSale.add(23);

		int voucherTypeSale = 4;

		// Each optional filter enters the HQL only when its value exists, and its parameter is
		// bound below under the same test, because Hibernate rejects binding a name that the query
		// does not contain.
		if (neworderOwnCode > 0) {

			orderOwnCodeCondition = " AND  b.orderMainOwnCode=:orderOwnCode ";
		}

		if (!(neworderSeries.equals("")) && neworderSeries != null) {
			orderSeriesCondition = " AND a.orgOrderNo LIKE :orgOrderNo ";
		}

		String queryString = new String();
		// GROUP BY b.orderItemOwnCode collapses the base rows and their joined children into one
		// row per order item. orderBal is the largest balance among type-4 base rows, and issueBal
		// sums the open balances of the matching b1 rows. b2 is an uncancelled row of the same
		// item whose adjVoucherTypeCode is bound to 5 below; without one, COALESCE sets both of
		// its codes to -1.
		queryString = " SELECT a.orgOrderNo as orgOrderNo,CONCAT(b.voucherSeries,'-',b.voucherNo) AS docNo,"
				+ " b.orderMainOwnCode AS ownCode, b.voucherTypeCode AS voucherTypeCode, a.itemCode AS itemCode, i.name AS itemName, "
				+ " b.qtyInPacking AS pieces, b.qtyInUnitGross AS grossWt, b.qtyInUnitNet AS netWt , c.deliveryDate AS deliveryDate, "
				+ " MAX(CASE WHEN b.voucherTypeCode =:voucherTypeSale THEN b.balQtyInPacking END)  AS orderBal "
				+ " ,SUM(COALESCE(b1.balQtyInPacking,0)) AS issueBal , a.categoryCode AS categoryCode, ct.name AS  categoryName,"
				+ " b.purity AS purity, a.labelNo AS labelNo, a.referenceEmployeeCode AS salesManCode, e.name AS salesManName, "
				+ " COALESCE(b1.subcontractorCode,0) AS goldSmithCode, s.name AS goldSmithName, a.designNo AS designNo,  "
				+ " a.catalogueNo AS catalogueNo, a.narration AS narration "
				+ " ,om.currentStatus AS currentStatus, b.orderItemOwnCode AS orderItemOwnCode, "
				+ " om.documentOwnCode AS documentOwnCode,a.orderSlipNo AS orderSlipNo, "
				+ " COALESCE(b2.voucherTypeCode,-1) AS currentVouchTyp,COALESCE(b2.disposeVoucherTypeCode,-1) AS disposeVouchTyp "
				+ " FROM OrderItemTracking b LEFT OUTER JOIN OrderItemTracking b1 "
				+ " ON b.compCode=b1.compCode AND b.tenantCode=b1.tenantCode AND b.ownCode=b1.orderTrackingReferenceCode "
				+ " AND b1.voucherTypeCode IN(:voucherTypeList)  AND b1.cancelFlag=:cancelFlag " + " "
				+ " LEFT JOIN OrderItemTracking b2 " // This Join is used for identifying Whether the Item is Delivered
				// or Not
				+ " ON b.compCode = b2.compCode AND b.tenantCode = b2.tenantCode AND b.orderItemOwnCode = b2.orderItemOwnCode "
				+ " AND b2.adjVoucherTypeCode =:saleBillVouchTypCd "
				+ " AND b2.cancelFlag=:cancelFlag" + " "
				+ " INNER JOIN OrderItem a ON (a.compCode=b.compCode AND a.tenantCode=b.tenantCode AND a.ownCode=b.orderItemOwnCode) "
				+ " INNER JOIN OrderMain om ON om.compCode=b.compCode AND om.tenantCode=b.tenantCode AND om.ownCode=b.orderMainOwnCode AND   "
				+ " om.cancelFlag=:cancelFlag " + " " + " LEFT OUTER JOIN TrackingSchedule c ON b.ownCode=c.orderItemTrackingOwnCode "
				+ " LEFT JOIN ItemMaster i ON a.compCode = i.id.compCode AND a.tenantCode = i.id.tenantCode AND a.itemCode = i.id.masterCode "
				+ " LEFT JOIN CategoryMaster ct ON a.compCode = ct.id.compCode AND a.tenantCode = ct.id.tenantCode AND a.categoryCode = ct.id.masterCode "
				+ " LEFT JOIN EmployeeMaster e ON  e.id.compCode = a.compCode AND e.id.tenantCode = a.tenantCode AND a.referenceEmployeeCode = e.id.masterCode "
				+ " LEFT JOIN SubcontractorMaster s on s.id.compCode = b1.compCode and s.id.tenantCode = b1.tenantCode and s.id.masterCode = b1.subcontractorCode and b1.cancelFlag =:cancelFlag "
				+ " WHERE b.compCode=:compCode AND b.tenantCode=:tenantCode AND b.voucherTypeCode IN (:voucherTypeListSale) "
				+ orderOwnCodeCondition + orderSeriesCondition + " GROUP BY b.orderItemOwnCode";

		final Query hqlQuery = this.scmDataRepository.createQuery(queryString);

		hqlQuery.setParameter("compCode", this.scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", this.scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameterList("voucherTypeListSale", voucherTypeListSale);
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("saleBillVouchTypCd", 5);
		hqlQuery.setParameterList("voucherTypeList", voucherTypeList);

		if (neworderOwnCode > 0) {
			hqlQuery.setParameter("orderOwnCode", neworderOwnCode);
		}
		if (!orderSeriesCondition.isEmpty()) {
			hqlQuery.setParameter("orgOrderNo", neworderSeries);
		}
		hqlQuery.setParameter("voucherTypeSale", voucherTypeSale);

		hqlQuery.setResultTransformer(Transformers.aliasToBean(OrderStatusItemDetailsViewModel.class));
		if (!hqlQuery.list().isEmpty()) {
			orderStatusItemDetailsViewModel = hqlQuery.list();

			for (OrderStatusItemDetailsViewModel orderData : orderStatusItemDetailsViewModel) {

				// The remark follows from the two balances. Both positive gives the pending count
				// followed by the issued count, and both zero gives "Ready". If only one is
				// positive, the remark is just that state; for example orderBal 2 with issueBal 0
				// yields "Pending - No Process". Any other mix, such as a negative balance, leaves
				// it empty.
				StringBuilder remark = new StringBuilder();
				BigDecimal orderBal = orderData.getOrderBal();
				BigDecimal issueBal = orderData.getIssueBal();

					remark = new StringBuilder();

					if (orderBal.compareTo(BigDecimal.ZERO) > 0 && issueBal.compareTo(BigDecimal.ZERO) > 0) {
						remark.append(orderBal + " Pcs. Pending - No Process");
						remark.append(issueBal + " Pcs. Issued To GoldSmith");
					} else if (orderBal.compareTo(BigDecimal.ZERO) == 0 && issueBal.compareTo(BigDecimal.ZERO) == 0) {
						remark.append("Ready");
					} else if (orderBal.compareTo(BigDecimal.ZERO) > 0 && issueBal.compareTo(BigDecimal.ZERO) == 0) {

						remark.append("Pending - No Process");

					} else if (orderBal.compareTo(BigDecimal.ZERO) == 0 && issueBal.compareTo(BigDecimal.ZERO) > 0) {
						remark.append("Issued To GoldSmith");
					}

					String statusDetails = remark.toString();

				// "Delivered" replaces the remark only when a b2 row was found (neither code is
				// -1) and its two voucher codes are equal; codes 7 and 7 give "Delivered", while 7
				// and 9 keep the remark.
				if (orderData.getCurrentVouchTyp() != -1 && orderData.getDisposeVouchTyp() != -1) {
					if (orderData.getCurrentVouchTyp() == orderData.getDisposeVouchTyp()) {

						orderData.setStatusDetails("Delivered");
					} else {
						orderData.setStatusDetails(statusDetails);
					}
				} else {
					orderData.setStatusDetails(statusDetails);
				}

				// Current Status

				int currentStatus = orderData.getCurrentStatus();
				// Only the values 0 to 3 are mapped; any other value leaves currentStatusValue
				// unset.
				if (currentStatus == 0) {
					orderData.setCurrentStatusValue("Pending");
				} else if (currentStatus == 1) {
					orderData.setCurrentStatusValue("Complete");
				} else if (currentStatus == 2) {
					orderData.setCurrentStatusValue("Partially Complete");
				} else if (currentStatus == 3) {
					orderData.setCurrentStatusValue("Cancelled");
				}

				// Each report row costs two more queries. Transaction details are attached only
				// when some exist, while the attribute list is always set, even when it is empty.
				List<OrderStatusItemTransactionViewModel> orderStatusItemTransactionViewModel = new ArrayList<>();
				orderStatusItemTransactionViewModel = getOrderTransactionDetails(orderData.getOrderItemOwnCode());

				if (!(orderStatusItemTransactionViewModel.isEmpty())) {
					orderData.setItemTransactionDetails(orderStatusItemTransactionViewModel);
				}

				List<OrderStatusItemAttributeViewModel> orderStatusItemAttributeViewModel = new ArrayList<>();
				orderStatusItemAttributeViewModel = getOrderAttributeDetails(orderData.getOrderItemOwnCode());
				orderData.setItemAttributeDetails(orderStatusItemAttributeViewModel);

			}

		}

		return orderStatusItemDetailsViewModel;

	}

	/**
	 * Provides query creation and the tenant identity for every query in this class.
	 */
	private SCMDataRepository scmDataRepository;

	private ScmService scmService;

	private CustomMessageSource customMessageSource;

}

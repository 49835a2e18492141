/*
 * Serves the order-slip screens: it lists order items awaiting slip generation, records the
 * goldsmith and slip status chosen for an item, builds the data for printed slips, and removes
 * work-order entries. getPendingOrderWithGoldSmith builds one HQL query from request flags. It
 * then adds attribute and stone rows to each result through getAttributeDetails and
 * getStoneDetails, and passes the list to checkForCustomerSampleOrCustomerStone to set the sample
 * and stone flags. fillPrintingData reuses the same two detail lookups and gives a slip number to
 * any item that has none, through updateOrderSlipNo. Most statements are limited to the company
 * and tenant codes taken from the repository's tenant identity, so the caller must have that
 * identity in place before calling in.
 */
package com.acme.scm.service;

import com.acme.common.core.persistence.TenantFirms;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.model.AcmeException;
import com.acme.common.service.FTPFileSender;
import com.acme.common.service.tenant.TenantFirmsService;
import com.acme.scm.core.persistence.OrderItem;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.model.OrderSlipFixAttributeViewModel;
import com.acme.scm.service.model.OrderSlipGenerationViewModel;
import com.acme.scm.service.model.OrderSlipPrintViewModel;
import com.acme.scm.service.model.OrderSlipStoneDetailViewModel;
import com.acme.scm.service.model.OrderStatusItemAttributeViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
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
 * Spring service bean whose writing methods run under the SCM transaction manager with rollbackFor
 * = Exception. The reading methods carry no transaction annotation of their own.
 */
@Service
public class OrderSlipGenerationServiceImpl extends BaseTransactionServiceForSCM
		implements
			OrderSlipGenerationService {

	/**
	 * Collaborators set once by the constructor. The repository creates every query here and
	 * supplies the company, tenant and application codes used to limit them.
	 */
	private SCMDataRepository scmDataRepository;
	private DateUtility dateUtility;
	private TenantFirmsService tenantFirmsService;
	private FTPFileSender ftpService;
	private AutoNoGenerationService autoNoGenerationService;

	@Autowired
	private FTPFileSender ftpClient;

	/**
	 * Constructor injection. The same FTPFileSender instance is also available to the
	 * field-injected ftpClient.
	 */
	@Autowired
	public OrderSlipGenerationServiceImpl(SCMDataRepository scmDataRepository,
			DateUtility dateUtility, TenantFirmsService tenantFirmsService,
			FTPFileSender ftpService,
			AutoNoGenerationService autoNoGenerationService) {

		this.scmDataRepository = scmDataRepository;
		this.dateUtility = dateUtility;
		this.tenantFirmsService = tenantFirmsService;
		this.ftpService = ftpService;
		this.autoNoGenerationService = autoNoGenerationService;

	}

	/**
	 * Reads the request keys fromDate, toDate, dateParamType, forPending, locationCode,
	 * productGroup and forPrinting. Absent numeric keys default to 0, and a present value must
	 * parse as an int or Integer.valueOf throws. Each flag adds a fragment to the HQL text, and
	 * each named parameter is bound later only under the same condition that put it into the text.
	 */
	@Override
	public List<OrderSlipGenerationViewModel> getPendingOrderWithGoldSmith(
			Map<String, Object> requestData) {

		// These placeholder dates are bound only when dateParamType is 1 or 2. With any other
		// value, no date clause or date parameter is used.
		LocalDate fromDate = LocalDate.of(1999, 1, 1);
		LocalDate toDate = LocalDate.of(1999, 1, 1);
		int locationCode = 0, forPending = 0, dateParamType = 0, forPrinting = 0;
		String dateFilterClause = "", statusFilterClause = null, balQtyClause = null, orderItemTrJoinClause = null, orderItemTrSelectClause = null, voucherTypeCodeClause = null, forDeleteOrder = null, subContractorClaues = null;
		List<OrderSlipGenerationViewModel> reportResponceModel = new ArrayList<OrderSlipGenerationViewModel>();
		List<Integer> groupList = new ArrayList<Integer>();

		if (requestData.containsKey("fromDate")) {

			fromDate = dateUtility.getLocalDateFormattedString(requestData
					.get("fromDate").toString());
		}
		if (requestData.containsKey("toDate")) {

			toDate = dateUtility.getLocalDateFormattedString(requestData
					.get("toDate").toString());
		}
		if(requestData.containsKey("dateParamType")) {

			dateParamType = Integer.valueOf(requestData.get("dateParamType")
					.toString());
		}
		// dateParamType 1 keeps orders dated strictly before fromDate. For example, fromDate
		// 2020-04-01 keeps orders up to 2020-03-31. Type 2 keeps orders from fromDate to toDate,
		// both ends included by BETWEEN.
		if (dateParamType == 1) {

			dateFilterClause = " AND om.documentDate <:fromDate ";

		} else if (dateParamType == 2) {

			dateFilterClause = " AND om.documentDate BETWEEN :fromDate and :toDate";
		}
		if (requestData.containsKey("forPending")) {
			forPending = Integer.valueOf(requestData.get("forPending")
					.toString());
		}

		// forPending 2 or 3 keeps only items whose orderSlipGenerationStatus is 1. Any other value
		// keeps every status.
		if (forPending == 2 || forPending == 3) {
			statusFilterClause = " AND a.orderSlipGenerationStatus = 1 ";
		} else {
			statusFilterClause = "";
		}

		// forPending 3 switches to tracking rows of voucher types 21 and 22 and adds the own codes
		// needed to delete such a row and its schedule. All other values read voucher type 4 rows
		// and add no extra columns.
		if (forPending == 3) {
			voucherTypeCodeClause = " AND b.voucherTypeCode IN (21,22) ";
			forDeleteOrder = ",b.documentOwnCode as deleteOwnCode,c.ownCode as trackingScheduleOwnCode,a.lineItemBlockNo as lineItemBlockNo,CONCAT(om.voucherSeries,'-',om.voucherNo) AS mainOrderNo  ";
		} else {
			voucherTypeCodeClause = " AND b.voucherTypeCode = 4";
			forDeleteOrder = "";
		}

		if (requestData.containsKey("locationCode")) {

			locationCode = Integer.valueOf(requestData.get("locationCode")
					.toString());
		}
		// The codes returned by getChilds for the requested location fill the IN (:locationList)
		// filter on the order's location.
		List<Integer> locationList = new ArrayList<Integer>();
		locationList = scmDataRepository.getChilds(
				"com.acme.scm.core.persistence.LocationMaster", locationCode,
				0);

		// productGroup defaults to 0 when absent. The returned codes fill the IN (:groupList)
		// filter on the item's group code.
		groupList = scmDataRepository.getChilds(
				"com.acme.scm.core.persistence.ItemClassificationGroup",
				Integer.valueOf(requestData.getOrDefault("productGroup", 0).toString()),
				0);

		if (requestData.containsKey("forPrinting")) {

			forPrinting = Integer.valueOf(requestData.get("forPrinting")
					.toString());

		}
		// For printing (forPrinting 1), the query also joins the tracking row b1 that references b
		// through orderTrackingReferenceCode and is not cancelled. The slip's work-order number
		// then comes from b1, and no balance-quantity filter is applied.
		if (forPrinting == 1) {
			orderItemTrJoinClause = " JOIN OrderItemTracking b1 ON b.compCode =b1.compCode AND b.tenantCode = b1.tenantCode AND b.ownCode = b1.orderTrackingReferenceCode AND  b1.cancelFlag =0";
			orderItemTrSelectClause = ", CONCAT(b1.voucherSeries, '-', b1.voucherNo) AS workOrderDocSeries,COALESCE(b1.documentOwnCode,0) AS workOrderDocSeriesOwnCode ";
			balQtyClause = "";
			// In print mode the goldsmith name is looked up from b1's subcontractor, not from the
			// order item's own subcontractor code.
			subContractorClaues = " LEFT JOIN SubcontractorMaster s ON s.id.compCode = a.compCode AND s.id.tenantCode = a.tenantCode AND  s.id.masterCode = b1.subcontractorCode AND b.cancelFlag =:cancelFlag ";
		} else {

			// Outside print mode, only tracking rows with a positive balQtyInPacking are kept, and
			// the goldsmith name comes from the order item's subcontractorCode.
			orderItemTrJoinClause = "";
			orderItemTrSelectClause = "";
			balQtyClause = " AND b.balQtyInPacking >:balQtyInPcs";
			subContractorClaues = " LEFT JOIN SubcontractorMaster s ON s.id.compCode = a.compCode AND s.id.tenantCode = a.tenantCode AND  s.id.masterCode = a.subcontractorCode AND b.cancelFlag =:cancelFlag ";
		}

		// The base SELECT returns the 1900-01-01 delivery date as null. Every alias must match a
		// property of OrderSlipGenerationViewModel, because aliasToBean fills the beans by those
		// names. The fragments are appended in SELECT, FROM/JOIN, WHERE, ORDER BY order, so a new
		// fragment must go into the matching section.
		StringBuilder queryString = new StringBuilder(4000)
				.append("select CONCAT(b.voucherSeries,'-',b.voucherNo) AS orderNo ,b.documentDate AS orderDate  , ( case when c.deliveryDate = '1900-01-01' then null else c.deliveryDate end)  AS deliveryDate,COALESCE(d.name,'') AS custName,COALESCE(i.name,'') AS itemName , COALESCE(ct.name,'No Category') AS  category  , b.qtyInUnitNet AS netWt,om.documentOwnCode AS documentownCode,a.purity AS purity, a.orgOrderNo AS orgOrderNo, a.labelNo AS labelNo,l.name AS locationName,l1.name As branchName,l1.id.masterCode As branchCode, a.referenceEmployeeCode AS saleManCode,i.makingDays AS makingDays,a.transactionType AS orderTypeCode, b.orderItemOwnCode AS orderItemOwnCode,om.ownCode As orderMainOwnCode,a.subcontractorCode AS goldSmithCode,COALESCE(s.name,'') AS goldSmithName,a.orderSlipGenerationStatus AS statusCode, a.nonProcessingNarration AS nonProcessingNarration, a.shopSampleLabelNo AS shopSampleLabelNo,b.ownCode AS orderItemTrackingOwnCode,a.itemCode AS itemCode ,e.name As saleManName, a.slipPrintCount As slipPrintCount ,b.lineItemNo AS lineItemNo")
				.append(forDeleteOrder)
				.append(orderItemTrSelectClause)

				.append(" FROM OrderItemTracking b JOIN  OrderItem a ON a.compCode=b.compCode AND a.tenantCode = b.tenantCode AND a.ownCode = b.orderItemOwnCode JOIN OrderMain om  ON om.compCode=b.compCode AND om.tenantCode = b.tenantCode AND om.ownCode=b.orderMainOwnCode AND  om.cancelFlag =:cancelFlag AND om.currentStatus =:currentStatus and om.locationCode in(:locationList) JOIN TrackingSchedule c ON b.ownCode = c.orderItemTrackingOwnCode JOIN Customer d ON om.compCode=d.id.compCode AND om.tenantCode = d.id.tenantCode AND om.personCode = d.id.masterCode JOIN ItemMaster i ON a.compCode = i.id.compCode AND a.tenantCode = i.id.tenantCode AND a.itemCode = i.id.masterCode and i.groupCode in(:groupList) LEFT JOIN CategoryMaster ct ON a.compCode = ct.id.compCode AND a.tenantCode = ct.id.tenantCode AND a.categoryCode = ct.id.masterCode LEFT JOIN LocationMaster l ON om.compCode= l.id.compCode AND om.tenantCode = l.id.tenantCode AND om.locationCode = l.id.masterCode  LEFT JOIN LocationMaster l1 ON l1.id.compCode = l.id.compCode AND l1.id.tenantCode = l.id.tenantCode AND l.branchCode = l1.id.masterCode  LEFT JOIN EmployeeMaster e ON e.id.compCode = a.compCode AND e.id.tenantCode = a.tenantCode  AND  e.id.masterCode = a.referenceEmployeeCode ")
				.append(orderItemTrJoinClause)
				.append(subContractorClaues)

				.append(" WHERE b.compCode=:compCode AND b.tenantCode =:tenantCode And b.voucherNo > 0 ")
				.append(voucherTypeCodeClause).append(balQtyClause)
				.append(" AND a.transactionType IN(1,3,6) ")
				.append(dateFilterClause).append(statusFilterClause)
				.append(" ORDER BY om.documentDate,l.branchCode , a.ownCode,a.lineItemNo ");

		// Company and tenant codes come from the repository's current tenant identity on every
		// call.
		Query hqlQuery = scmDataRepository
				.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository
				.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository
				.getTenantIdentity().getTenantCode());
		hqlQuery.setParameterList("groupList", groupList);
		hqlQuery.setParameterList("locationList", locationList);
		hqlQuery.setParameter("cancelFlag", false);
		// Orders are limited to not cancelled (false) and currentStatus 0. The byte cast matches
		// the byte type of that column's parameter.
		hqlQuery.setParameter("currentStatus", (byte)0);

		// balQtyInPcs exists in the query only when the balance clause was added, which is exactly
		// when forPrinting is not 1.
		if (forPrinting != 1) {
			hqlQuery.setParameter("balQtyInPcs", new BigDecimal(0));
		}

		// These bindings mirror the dateFilterClause choice above. Type 1 uses only fromDate; type
		// 2 uses both dates.
		if (dateParamType == 1) {

			hqlQuery.setParameter("fromDate", fromDate);
		} else if (dateParamType == 2) {

			hqlQuery.setParameter("fromDate", fromDate);
			hqlQuery.setParameter("toDate", toDate);
		}
		// Each result row becomes an OrderSlipGenerationViewModel whose properties are set from
		// the column aliases.
		hqlQuery.setResultTransformer(Transformers
				.aliasToBean(OrderSlipGenerationViewModel.class));
		reportResponceModel = hqlQuery.list();
		// Each row triggers two further queries, one for attributes and one for stones, so the
		// query count grows with the number of rows returned.
		for (OrderSlipGenerationViewModel orderData : reportResponceModel) {

			// These three codes are the only ones the IN(1,3,6) filter lets through. For example,
			// transactionType 6 is shown as "Repair Order".
			if (orderData.getOrderTypeCode() == 1) {
				orderData.setOrderType("Order Item");
			} else if (orderData.getOrderTypeCode() == 3) {
				orderData.setOrderType("Booked With Modification");
			} else if (orderData.getOrderTypeCode() == 6) {
				orderData.setOrderType("Repair Order");
			}
			// statusCode must be non-null here, since its string form is copied to
			// statusCodeString before the label is chosen.
			orderData.setStatusCodeString(orderData.getStatusCode().toString());
			// Codes 1 to 4 get a label. Any other value, such as the 0 written by clearGoldSmith,
			// leaves status unset.
			if (orderData.getStatusCode() == 1) {
				orderData.setStatus("Ready For Generation");
			} else if (orderData.getStatusCode() == 2) {
				orderData.setStatus("Incomplete Information");
			} else if (orderData.getStatusCode() == 3) {
				orderData.setStatus("Keep Pending");
			} else if (orderData.getStatusCode() == 4) {
				orderData.setStatus("Order Not Possible");
			}

			List<OrderStatusItemAttributeViewModel> orderStatusItemAttributeViewModel = new ArrayList<OrderStatusItemAttributeViewModel>();
			orderStatusItemAttributeViewModel = getAttributeDetails(orderData
					.getOrderItemOwnCode());
			// An empty lookup result leaves the item's attribute and stone properties as the bean
			// already holds them.
			if (!orderStatusItemAttributeViewModel.isEmpty()) {

				orderData
						.setItemAttributeDetails(orderStatusItemAttributeViewModel);

			}

			List<OrderSlipStoneDetailViewModel> orderSlipStoneDetailViewModel = new ArrayList<OrderSlipStoneDetailViewModel>();
			orderSlipStoneDetailViewModel = getStoneDetails(
					orderData.getOrderMainOwnCode(),
					orderData.getOrderItemOwnCode());
			if (!orderSlipStoneDetailViewModel.isEmpty()) {

				orderData.setStoneDetails(orderSlipStoneDetailViewModel);
			}

		}
		// Check For Customer Sample

		reportResponceModel = checkForCustomerSampleOrCustomerStone(
				reportResponceModel, locationList, dateParamType, fromDate,
				toDate);

		// The list returned has also passed through checkForCustomerSampleOrCustomerStone. Rows
		// matched there carry customerSample or customerStone set to true.
		return reportResponceModel;
	}

	/**
	 * Marks rows of reportResponceModel in place and returns the same list. Two extra queries run
	 * under the same location, status and date limits as the main list, and their results are
	 * matched on document own code plus line item number. Each pass compares every report row with
	 * every fetched row.
	 */
	public List<OrderSlipGenerationViewModel> checkForCustomerSampleOrCustomerStone(
			List<OrderSlipGenerationViewModel> reportResponceModel,
			List<Integer> locationList, int dateParamType, LocalDate fromDate,
			LocalDate toDate) {

		List<Map<String, Object>> customerSampleList = new ArrayList<Map<String, Object>>();
		// Uses the same date rule as the caller: 1 means before fromDate, 2 means between the two
		// dates, and anything else means no date filter.
		String dateFilterClause = "";
		int lineItemNo = 0;

		if (dateParamType == 1) {

			dateFilterClause = " AND om.documentDate <:fromDate ";

		} else if (dateParamType == 2) {

			dateFilterClause = " AND om.documentDate BETWEEN :fromDate and :toDate";
		}
		// Sample rows are order items with transactionType 5 and "Customer Sample" in their
		// narration. The line number of the item they belong to is the single character at
		// position 18 of that narration. For example, a narration whose 18th character is '3'
		// yields "3", which matches line item 3.
		StringBuilder queryStringForSample = new StringBuilder(700)
				.append(" SELECT SUBSTRING(b.narration, 18,1) AS lineItemNo,b.lineItemNo  AS MainLineItemNo ,om.documentOwnCode AS documentOwnCode, b.ownCode AS sampleItemOwnCode  FROM OrderItem b JOIN OrderMain om ON om.compCode = b.compCode AND om.tenantCode = b.tenantCode  AND om.ownCode = b.orderMainOwnCode  AND om.cancelFlag =:cancelFlag AND om.currentStatus =:currentStatus  AND om.locationCode IN (:locationList) WHERE b.compCode=:compCode AND b.tenantCode =:tenantCode And  b.transactionType =5 AND b.narration LIKE '%Customer Sample%' ")
				.append(dateFilterClause);

		Query hqlQuery = scmDataRepository.createQuery(queryStringForSample
				.toString());
		hqlQuery.setParameter("compCode", scmDataRepository
				.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository
				.getTenantIdentity().getTenantCode());
		// The same cancel flag (false) and currentStatus 0 as the main query keep the two result
		// sets consistent.
		hqlQuery.setParameterList("locationList", locationList);
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("currentStatus", (byte)0);
		if (dateParamType == 1) {
			hqlQuery.setParameter("fromDate", fromDate);
		} else if (dateParamType == 2) {

			hqlQuery.setParameter("fromDate", fromDate);
			hqlQuery.setParameter("toDate", toDate);
		}
		// With ALIAS_TO_ENTITY_MAP, each row is a Map keyed by the column aliases, so the keys
		// read below must match those aliases exactly.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		customerSampleList = hqlQuery.list();
		for (OrderSlipGenerationViewModel map1 : reportResponceModel) {
			for (Map<String, Object> map2 : customerSampleList) {
				// The casts unbox the values, so documentOwnCode and sampleItemOwnCode must come
				// back as Long values.
				long documentOwnCode = (long) map2.get("documentOwnCode");
				
				String lineItemNo1 = (String) map2.get("lineItemNo");
				// Integer.parseInt throws NumberFormatException if that narration character is not
				// a digit. A single character also limits matches to line numbers 0 to 9.
				lineItemNo = Integer.parseInt(lineItemNo1);
				long sampleItemOwnCode = (long) map2.get("sampleItemOwnCode");
				// A report row is marked when both its document own code and its line item number
				// match. The sample row's own code is stored so the slip can refer to it.
				if (map1.getDocumentownCode() == documentOwnCode
						&& map1.getLineItemNo() == lineItemNo) {

					map1.setCustomerSample(true);
					map1.setSampleItemOwnCode(sampleItemOwnCode);
				}
			}

		}
		// For Customer Stone
		StringBuilder queryStringForStone = new StringBuilder(800)
				.append(" SELECT a.ownCode AS sampleItemOwnCode ,a.lineItemNo AS lineItemNo ,om.documentOwnCode AS  documentOwnCode FROM OrderItem a JOIN OrderItem b ON a.tenantCode =b.tenantCode  AND a.compCode = b.compCode AND a.ownCode = b.entryClubCode  JOIN OrderMain om ON om.compCode = b.compCode AND om.tenantCode = b.tenantCode  AND om.ownCode = b.orderMainOwnCode AND om.cancelFlag =:cancelFlag AND om.currentStatus =:currentStatus  AND om.locationCode IN (:locationList) WHERE b.compCode=:compCode  AND b.tenantCode =:tenantCode And b.entryClubPosition =2  AND b.narration LIKE '%Customer Stone%'")
				.append(dateFilterClause);
		// Stone rows are items b that sit at entryClubPosition 2 with "Customer Stone" in their
		// narration. They are joined back to the item a whose ownCode equals b's entryClubCode,
		// and a's line number is returned for matching.
		Query hqlQueryStone = scmDataRepository
				.createQuery(queryStringForStone.toString());
		hqlQueryStone.setParameter("compCode", scmDataRepository
				.getTenantIdentity().getCompCode());
		hqlQueryStone.setParameter("tenantCode", scmDataRepository
				.getTenantIdentity().getTenantCode());
		hqlQueryStone.setParameterList("locationList", locationList);
		hqlQueryStone.setParameter("cancelFlag", false);
		hqlQueryStone.setParameter("currentStatus", (byte)0);
		if (dateParamType == 1) {
			hqlQueryStone.setParameter("fromDate", fromDate);
		} else if (dateParamType == 2) {

			hqlQueryStone.setParameter("fromDate", fromDate);
			hqlQueryStone.setParameter("toDate", toDate);
		}
		hqlQueryStone.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> customerStoneList = new ArrayList<Map<String, Object>>();
		customerStoneList = hqlQueryStone.list();
		// Here only the customerStone flag is set. The match uses the same document own code and
		// line number rule as the sample pass.
		for (OrderSlipGenerationViewModel map1 : reportResponceModel) {
			for (Map<String, Object> map2 : customerStoneList) {
				long documentOwnCode = (long) map2.get("documentOwnCode");
				// The direct int cast requires lineItemNo to come back as an Integer.
				lineItemNo = (int) map2.get("lineItemNo");
				long sampleItemOwnCode = (long) map2.get("sampleItemOwnCode");
				if (map1.getDocumentownCode() == documentOwnCode
						&& map1.getLineItemNo() == lineItemNo) {

					map1.setCustomerStone(true);
				}
			}
		}
		return reportResponceModel;
	}

	/**
	 * Returns the stone lines of one order item, or an empty list when it has none. The result is
	 * never null.
	 */
	public List<OrderSlipStoneDetailViewModel> getStoneDetails(
			long orderMainOwnCode, long orderItemOwnCode) {

		List<OrderSlipStoneDetailViewModel> orderSlipStoneDetailViewModel = new ArrayList<OrderSlipStoneDetailViewModel>();
		int orderItemOwnCodeNew = (int) orderItemOwnCode;
		// Stones are OrderItem rows in the same order main whose entryClubCode equals the item's
		// own code and whose entryClubPosition is 2. Their names come from ItemMaster.
		String queryString = " SELECT b.name AS stoneName, a.qtyInPacking AS stonePieces,  a.qtyInUnitGross AS stoneWt ,a.rate AS stoneRate,a.itemAmount AS stoneAmount  FROM OrderItem a JOIN ItemMaster b  ON a.compCode = b.id.compCode AND a.tenantCode = b.id.tenantCode AND a.itemCode = b.id.masterCode WHERE a.compCode =:compCode And a.tenantCode =:tenantCode And  a.orderMainOwnCode =:orderMainOwnCode And a.entryClubCode =:orderItemOwnCode AND a.entryClubPosition = 2 ";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", scmDataRepository
				.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository
				.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("orderItemOwnCode", orderItemOwnCodeNew);
		hqlQuery.setParameter("orderMainOwnCode", orderMainOwnCode);
		hqlQuery.setResultTransformer(Transformers
				.aliasToBean(OrderSlipStoneDetailViewModel.class));
		// The query runs once to test for rows and again to fetch them. When it is empty, the
		// empty list created above is returned.
		if (!hqlQuery.list().isEmpty()) {

			orderSlipStoneDetailViewModel = hqlQuery.list();
		}

		return orderSlipStoneDetailViewModel;
	}

	/**
	 * Returns the OrderItemSub attribute rows of one item, with null lookup values and names
	 * replaced by ''. It returns an empty list when the item has none.
	 */
	public List<OrderStatusItemAttributeViewModel> getAttributeDetails(
			long orderItemOwnCode) {

		List<OrderStatusItemAttributeViewModel> orderStatusItemAttributeViewModel = new ArrayList<OrderStatusItemAttributeViewModel>();
		// This lookup is keyed only by the item's own code. The attribute master is joined on
		// attribute code alone, without company or tenant columns.
		String queryString = " SELECT a.id.orderItemOwnCode AS orderItemOwnCode, a.id.type AS type ,a.id.attributeCode AS attributeCode , a.attributeValue AS attributeValue,COALESCE(a.attributeLookupValue,'') AS attributeLookUpValue,  COALESCE(b.name,'') As attributeName FROM OrderItemSub a  LEFT JOIN AttributeMaster b ON a.id.attributeCode = b.id.masterCode LEFT JOIN ScmItemAttributes c ON a.id.attributeCode = c.id.masterCode  WHERE a.id.orderItemOwnCode =:orderItemOwnCode";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("orderItemOwnCode", orderItemOwnCode);
		hqlQuery.setResultTransformer(Transformers
				.aliasToBean(OrderStatusItemAttributeViewModel.class));
		if (!hqlQuery.list().isEmpty()) {

			orderStatusItemAttributeViewModel = hqlQuery.list();
		}

		return orderStatusItemAttributeViewModel;
	}

	/**
	 * Sets the goldsmith (subcontractorCode) of one order item within the current company and
	 * tenant. It joins the caller's transaction, or starts one if none is open.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public void updateGoldSmith(long orderItemOwnCode, int goldSmithCode) {

		// The entity instance only carries the own code into the bound parameter. It is not saved.
		OrderItem orderItem = new OrderItem();
		orderItem.setOwnCode(orderItemOwnCode);
		try {
			String sqlQuery = " UPDATE OrderItem SET subcontractorCode =:goldSmithCode WHERE CompCode =:compCode AND tenantCode =:tenantCode AND ownCode =:orderItemOwnCode";
			Query hqlQuery = scmDataRepository.createQuery(sqlQuery);
			hqlQuery.setParameter("orderItemOwnCode", orderItem.getOwnCode());
			hqlQuery.setParameter("goldSmithCode", goldSmithCode);
			hqlQuery.setParameter("compCode", scmDataRepository
					.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository
					.getTenantIdentity().getTenantCode());
			hqlQuery.executeUpdate();
		} catch (Exception ex) {
			throw new AcmeException("Reocrd Can't Updated :", ex);
		}

	}

	/**
	 * Expects orderSlipGenerationStatus and orderItemOwnCode as Integer values and
	 * nonProcessingNarration as any value. It updates both columns of the matching item in one
	 * statement.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public void updateStatus(Map<String, Object> requestData) {

		try {
			String sqlQuery = "";
			// A Long or String in the map fails these casts. The ClassCastException is caught
			// below and rethrown as AcmeException.
			int statCode = (Integer) requestData.get("orderSlipGenerationStatus");
			// The status is narrowed to a byte, so values above 127 wrap around. For example, 300
			// becomes 44.
			byte statusCode = (byte) statCode;
			int ownCode = (Integer) requestData.get("orderItemOwnCode");
			long orderItemOwnCode = ownCode;

			sqlQuery = " UPDATE OrderItem SET orderSlipGenerationStatus =:orderSlipGenerationStatus ,  nonProcessingNarration=:nonProcessingNarration WHERE CompCode =:compCode AND tenantCode =:tenantCode AND ownCode =:orderItemOwnCode";
			Query hqlQuery = scmDataRepository.createQuery(sqlQuery);
			hqlQuery.setParameter("orderItemOwnCode", orderItemOwnCode);
			hqlQuery.setParameter("orderSlipGenerationStatus", statusCode);
			// The narration is bound exactly as supplied, so a missing key binds null.
			hqlQuery.setParameter("nonProcessingNarration",
					requestData.get("nonProcessingNarration"));
			hqlQuery.setParameter("compCode", scmDataRepository
					.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository
					.getTenantIdentity().getTenantCode());
			hqlQuery.executeUpdate();

		} catch (Exception ex) {
			throw new AcmeException("Reocrd Can't Updated :", ex);
		}

	}

	/**
	 * Resets an item's slip state in one statement. Its subcontractor becomes 0, its status 0 and
	 * its narration empty, which takes it out of the forPending 2 and 3 lists that require status
	 * 1.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public void clearGoldSmith(long orderItemOwnCode) {

		OrderItem orderItem = new OrderItem();
		orderItem.setOwnCode(orderItemOwnCode);
		try {
			// Status 0 has no label in getPendingOrderWithGoldSmith, so reset rows show no status
			// text there.
			String sqlQuery = " UPDATE OrderItem SET subcontractorCode = 0 ,orderSlipGenerationStatus = 0 , nonProcessingNarration ='' WHERE CompCode =:compCode  AND tenantCode =:tenantCode AND ownCode =:orderItemOwnCode";
			Query hqlQuery = scmDataRepository.createQuery(sqlQuery);
			hqlQuery.setParameter("orderItemOwnCode", orderItem.getOwnCode());
			hqlQuery.setParameter("compCode", scmDataRepository
					.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository
					.getTenantIdentity().getTenantCode());
			hqlQuery.executeUpdate();
		} catch (Exception ex) {
			throw new AcmeException("Reocrd Can't Updated :", ex);
		}

	}

	/**
	 * Builds one print model per tracked voucher type 4 row of the given item own codes. Each
	 * model gets company header text, a slip number, stone lines and attributes. REQUIRES_NEW runs
	 * it in a fresh transaction, with any caller transaction suspended.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class, readOnly = false)
	public List<OrderSlipPrintViewModel> fillPrintingData(
			List<Long> itemOwnCodeList) throws FileNotFoundException {

		List<OrderSlipPrintViewModel> orderSlipPrintViewModel = new ArrayList<OrderSlipPrintViewModel>();
		// The delivery date is returned as dd/mm/yyyy text, or '' for the 1900-01-01 sentinel. The
		// goldsmith (karagir) name and work-order number come from the left-joined tracking row
		// b1, so they may be empty. Rows are ordered by subcontractor, then order, then line.
		String queryString = " SELECT CONCAT(b.voucherSeries, '-', b.voucherNo) AS docNo,COALESCE((  CASE WHEN c.deliveryDate = '1900-01-01' THEN NULL ELSE DATE_FORMAT (c.deliveryDate ,'%d/%m/%Y')  END ) ,'')AS deliveryDate, COALESCE(d.name, '') AS customerName, COALESCE(i.name, '') AS itemName, COALESCE(ct.name, 'No Category') AS categoryName, b.qtyInUnitNet AS netWt,a.purity AS purity,  COALESCE(l.name,'') AS location, COALESCE(e.name,'') AS salesManName, COALESCE(s.name, '') AS karagirName  ,b.orderItemOwnCode AS orderItemOwnCode,om.ownCode As orderMainOwnCode,a.subcontractorCode AS karagirCode ,CONCAT(b1.voucherSeries, '-', b1.voucherNo) AS workOrderDocSeries ,a.slipPrintCount As slipPrintCount,a.orderSlipNo AS orderSlipNo ,b.qtyInPacking as pieces,om.documentDate as orderDate  FROM OrderItemTracking b JOIN OrderItem a ON a.compCode=b.compCode AND a.tenantCode = b.tenantCode AND a.ownCode = b.orderItemOwnCode JOIN OrderMain om  ON om.compCode=b.compCode AND om.tenantCode = b.tenantCode AND om.ownCode=b.orderMainOwnCode JOIN TrackingSchedule c ON b.ownCode = c.orderItemTrackingOwnCode JOIN Customer d ON om.compCode=d.id.compCode AND om.tenantCode = d.id.tenantCode AND om.personCode = d.id.masterCode JOIN ItemMaster i ON a.compCode = i.id.compCode AND a.tenantCode = i.id.tenantCode AND a.itemCode = i.id.masterCode LEFT JOIN CategoryMaster ct ON a.compCode = ct.id.compCode AND a.tenantCode = ct.id.tenantCode AND a.categoryCode = ct.id.masterCode LEFT JOIN LocationMaster l ON om.compCode= l.id.compCode AND om.tenantCode = l.id.tenantCode AND om.locationCode = l.id.masterCode  LEFT JOIN EmployeeMaster e ON e.id.compCode = a.compCode AND e.id.tenantCode = a.tenantCode  AND  e.id.masterCode = a.referenceEmployeeCode  LEFT JOIN OrderItemTracking b1 ON b.compCode =b1.compCode AND b.tenantCode = b1.tenantCode AND b.ownCode = b1.orderTrackingReferenceCode  LEFT JOIN SubcontractorMaster s ON s.id.compCode = a.compCode AND s.id.tenantCode = a.tenantCode  AND  s.id.masterCode = b1.subcontractorCode  WHERE b.compCode=:compCode  AND b.tenantCode =:tenantCode And a.ownCode IN(:itemOwnCodeList) And b.voucherTypeCode =:voucherTypeCode ORDER BY a.subcontractorCode   ,a.orderMainOwnCode,a.lineItemNo ";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", scmDataRepository
				.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository
				.getTenantIdentity().getTenantCode());
		hqlQuery.setParameterList("itemOwnCodeList", itemOwnCodeList);
		// Only voucher type 4 tracking rows are printed, the same type the non-delete pending list
		// reads.
		hqlQuery.setParameter("voucherTypeCode", 4);
		hqlQuery.setResultTransformer(Transformers
				.aliasToBean(OrderSlipPrintViewModel.class));
		// As in the detail lookups, the query runs twice when it has rows, and an empty result
		// returns the empty list created above.
		if (!hqlQuery.list().isEmpty()) {

			orderSlipPrintViewModel = hqlQuery.list();
		}
		// Firm details are read once per call for the current company and copied into every slip.
		TenantFirms tenantFirms = tenantFirmsService
				.getTenantFirmsById(scmDataRepository.getTenantIdentity()
						.getCompCode());

		for (OrderSlipPrintViewModel orderData : orderSlipPrintViewModel) {
			orderData.setCompanyName(tenantFirms.getFirmName());
			orderData.setCompAddress(tenantFirms.getAddressLine1());
			// A slip number is assigned only while the stored number is 0, so reprints keep their
			// first number. The number comes from the "orderSlipNo" sequence for this tenant and
			// company.
			if (orderData.getOrderSlipNo() == 0) {
				int orderSlipNo = autoNoGenerationService.getAutoGeneratedNo(
						scmDataRepository.getTenantIdentity().getTenantCode(),
						scmDataRepository.getTenantIdentity().getCompCode(),
						"orderSlipNo", "", "");
				// A non-positive result from the generator leaves the item at slip number 0, so
				// the next print tries again.
				if (orderSlipNo > 0) {

					// The number is written to the item before it is placed on the print model, so
					// the model and the database agree.
					updateOrderSlipNo(orderData.getOrderItemOwnCode(),
							orderSlipNo);
					orderData.setOrderSlipNo(orderSlipNo);

				}

			}

			String fileName = "";
			if (!fileName.isEmpty()) {
				File file = null;

				try {

					file = ftpService.download("Labeling", fileName, false);

				} catch (IOException e) {

					e.printStackTrace();
				}
				InputStream fileInputStream = new FileInputStream(file);
				if (fileInputStream != null) {

					orderData.setLabelImage(fileInputStream);
					file.delete();
				}

			}

			// Stone headings are filled only when the item has stone lines.
			List<OrderSlipStoneDetailViewModel> orderSlipStoneDetailViewModel = new ArrayList<OrderSlipStoneDetailViewModel>();
			orderSlipStoneDetailViewModel = getStoneDetails(
					orderData.getOrderMainOwnCode(),
					orderData.getOrderItemOwnCode());
			if (!orderSlipStoneDetailViewModel.isEmpty()) {

				orderData.setStoneDetailsList(orderSlipStoneDetailViewModel);
				orderData.setStoneNameHeading("St Name");
				orderData.setStonePcsHeading("Pcs");
				orderData.setStoneWtHeading("Weight");
				orderData.setStoneRateHeading("Rate");
				orderData.setStoneAmountHeading("Amount");
			} else {
				// With no stones the headings are blank strings, not null, so the print layout
				// shows empty header cells.
				orderData.setStoneNameHeading("");
				orderData.setStonePcsHeading("");
				orderData.setStoneWtHeading("");
				orderData.setStoneRateHeading("");
				orderData.setStoneAmountHeading("");

			}

			// Each attribute goes into a name-to-value map. Names recognised below are also copied
			// into fixed fields of a single OrderSlipFixAttributeViewModel.
			List<OrderStatusItemAttributeViewModel> orderStatusItemAttributeViewModel = new ArrayList<OrderStatusItemAttributeViewModel>();
			orderStatusItemAttributeViewModel = getAttributeDetails(orderData
					.getOrderItemOwnCode());
			List<OrderSlipFixAttributeViewModel> fixAttributeList = new ArrayList<OrderSlipFixAttributeViewModel>();
			OrderSlipFixAttributeViewModel fixAttributeMap = new OrderSlipFixAttributeViewModel();
			if (!orderStatusItemAttributeViewModel.isEmpty()) {

				orderData
						.setItemAttributeDetails(orderStatusItemAttributeViewModel);
				

				// attMap is keyed by attribute name. If two rows share a name, the later value
				// replaces the earlier one.
				Map<String, Object> attMap = new HashMap<String, Object>();
				List<Map<String, Object>> attributeList = new ArrayList<Map<String, Object>>();
				for (OrderStatusItemAttributeViewModel attribute : orderStatusItemAttributeViewModel) {
					attMap.put(attribute.getAttributeName(),
							attribute.getAttributeValue());
					// Rows whose name is null or empty only reach attMap, never a fixed field.
					if (attribute.getAttributeName() != null
							&& attribute.getAttributeName().length() > 0) {
						// Names are compared ignoring case, and each spelling maps to its own
						// field. So "ItemSize" fills itemSize while "ITEM SIZE" fills itemSize1.
						if (attribute.getAttributeName().equalsIgnoreCase(
								"ItemSize")) {
							fixAttributeMap.setItemSize(attribute
									.getAttributeValue());
						} else if (attribute.getAttributeName()
								.equalsIgnoreCase("DesignNo")) {
							fixAttributeMap.setDesignNo(attribute
									.getAttributeValue());
							
						} else if (attribute.getAttributeName()
								.equalsIgnoreCase("BookNo")) {
							
							fixAttributeMap.setBookNo(attribute
									.getAttributeValue());
						} else if (attribute.getAttributeName()
								.equalsIgnoreCase("Narration1")) {
							
							fixAttributeMap.setNarration1(attribute
									.getAttributeValue());
						} else if (attribute.getAttributeName()
								.equalsIgnoreCase("Narration2")) {
							
							fixAttributeMap.setNarration2(attribute
									.getAttributeValue());
						} else if (attribute.getAttributeName()
								.equalsIgnoreCase("Narration3")) {
							
							fixAttributeMap.setNarration3(attribute
									.getAttributeValue());
						} else if (attribute.getAttributeName()
								.equalsIgnoreCase("DESIGN")) {
							
							fixAttributeMap.setDesign(attribute
									.getAttributeValue());
						} else if (attribute.getAttributeName()
								.equalsIgnoreCase("ORDER READY/ORDER")) {
							
							fixAttributeMap.setOrderReady(attribute
									.getAttributeValue());
						} else if (attribute.getAttributeName()
								.equalsIgnoreCase("REMARK LINE- 1")) {
							
							fixAttributeMap.setRemarkLine1(attribute
									.getAttributeValue());
						} else if (attribute.getAttributeName()
								.equalsIgnoreCase("REMARK LINE - 2")) {
							
							fixAttributeMap.setRemarkLine2(attribute
									.getAttributeValue());
						} else if (attribute.getAttributeName()
								.equalsIgnoreCase("ITEM SIZE")) {
							
							fixAttributeMap.setItemSize1(attribute
									.getAttributeValue());
						}
					}

				}
				// Both lists hold exactly one element, the fixed-field model and the name map, and
				// are set only when the item has attributes.
				fixAttributeList.add(fixAttributeMap);
				orderData.setFixAttributeList(fixAttributeList);
				attributeList.add(attMap);
				orderData.setAttributeMap(attributeList);

			}

		}

		return orderSlipPrintViewModel;
	}

	/**
	 * Stores a slip number on one order item within the current company and tenant. The annotation
	 * requests its own new transaction, and any failure is rethrown as AcmeException.
	 */
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class, readOnly = false)
	public void updateOrderSlipNo(long orderItemOwnCode, int orderSlipNo) {

		try {
			String sqlQuery = "UPDATE OrderItem SET OrderSlipNo =:orderSlipNo WHERE CompCode =:compCode  AND tenantCode =:tenantCode AND ownCode =:orderItemOwnCode";
			Query hqlQuery = scmDataRepository.createQuery(sqlQuery);
			hqlQuery.setParameter("orderItemOwnCode", orderItemOwnCode);
			hqlQuery.setParameter("orderSlipNo", orderSlipNo);
			hqlQuery.setParameter("compCode", scmDataRepository
					.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository
					.getTenantIdentity().getTenantCode());
			hqlQuery.executeUpdate();
		} catch (Exception ex) {
			throw new AcmeException("OrderSlipNo Can't Updated :", ex);
		}

	}

	/**
	 * Adds 1 to slipPrintCount for every listed item in a single statement. For example, an item
	 * at count 2 becomes 3, whatever its earlier value.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public void updatePrintCount(List<Long> itemOwnCodeList) {

		try {
			String sqlQuery = "UPDATE OrderItem SET slipPrintCount = slipPrintCount +1 WHERE CompCode =:compCode  AND tenantCode =:tenantCode AND ownCode IN(:itemOwnCodeList)";
			Query hqlQuery = scmDataRepository.createQuery(sqlQuery);
			hqlQuery.setParameterList("itemOwnCodeList", itemOwnCodeList);
			hqlQuery.setParameter("compCode", scmDataRepository
					.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository
					.getTenantIdentity().getTenantCode());
			hqlQuery.executeUpdate();
		} catch (Exception ex) {
			throw new AcmeException("Print Count Can't Updated :", ex);
		}

	}

	/**
	 * Returns true when at least one tracking row, within this tenant, company and application,
	 * refers to ownCode through orderTrackingReferenceCode.
	 */
	@Override
	public boolean checkSomeTransactionPresentBeforeDelete(long ownCode) {

		String queryString = " select count(*) as count from OrderItemTracking where tenantCode=:tenantCode "
				+ " and applicationCode =:applicationCode and compCode =:compCode and orderTrackingReferenceCode =:ownCode ";

		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("tenantCode", scmDataRepository
				.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("applicationCode", scmDataRepository
				.getTenantIdentity().getApplicationCode());
		hqlQuery.setParameter("compCode", scmDataRepository
				.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("ownCode", ownCode);
		// HQL count(*) returns a Long, which is unboxed here.
		long count = (long) hqlQuery.uniqueResult();

		if (count == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Deletes one work-order tracking row and its schedule, and returns its balance quantity to
	 * the tracking row it referenced. It returns true only when both deletes removed at least one
	 * row. A thrown AcmeException rolls back every step.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public boolean deleteEntriesForWorkOrder(long orderTrackingOwnCode,
			long trackingScheduleOwnCode) {

		// The schedule row is removed by its own code, limited to schedules whose tracking row
		// belongs to the current tenant and company.
		String queryStringForTrack = " delete from TrackingSchedule "
				+ " where  ownCode =:ownCode"
				+ " and orderItemTrackingOwnCode in (select t.ownCode from OrderItemTracking t "
				+ " where t.tenantCode =:tenantCode and t.compCode =:compCode)";

		Query hqlQueryForTrack = scmDataRepository
				.createQuery(queryStringForTrack);

		hqlQueryForTrack.setParameter("ownCode", trackingScheduleOwnCode);
		hqlQueryForTrack.setParameter("tenantCode", scmDataRepository
				.getTenantIdentity().getTenantCode());
		hqlQueryForTrack.setParameter("compCode", scmDataRepository
				.getTenantIdentity().getCompCode());
		// i counts deleted schedule rows and i1 counts deleted tracking rows. Both stay 0 when a
		// step is skipped.
		int i=0,i1=0;

		try {
			i = hqlQueryForTrack.executeUpdate();
		} catch (Exception e) {
			// The cause is added to the message as text, not kept as a chained exception.
			throw new AcmeException("Cannot Delete " + "Entry From "
					+ "TrackingSchedule Table " + e);
		}
		
		// The quantity restore and the tracking delete run only when a schedule row was actually
		// deleted.
		if(i>0) {
			long orderTrackingReferenceCode = 0;
			BigDecimal balQtyInPacking = BigDecimal.ZERO;
			String queryString = " select orderTrackingReferenceCode as orderTrackingReferenceCode,balQtyInPacking as balQtyInPacking from OrderItemTracking "
					+ " where tenantCode =:tenantCode and compCode=:compCode "
					+ "  and ownCode =:ownCode";

			Query hqlQuery = scmDataRepository
					.createQuery(queryString.toString());
			hqlQuery.setParameter("tenantCode", scmDataRepository
					.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("compCode", scmDataRepository
					.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("ownCode", orderTrackingOwnCode);
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

			// If several rows come back, the last one wins. If none come back, the reference code
			// stays 0 and the quantity stays zero, so the update below adds nothing to own code 0.
			List<Map<String,Object>> listOfData = hqlQuery.list();
			for(Map<String,Object> map : listOfData) {
				orderTrackingReferenceCode = Long.parseLong(map.get("orderTrackingReferenceCode").toString());
				balQtyInPacking = new BigDecimal(map.get("balQtyInPacking").toString());
			}
			
			// The removed row's balance is added back to the referenced row. For example, a
			// work-order balance of 2 on a parent holding 3 leaves the parent at 5.
			String updateQuery = " update OrderItemTracking set balQtyInPacking = balQtyInPacking + :balQty "
					+ " where tenantCode =:tenantCode and compCode=:compCode "
					+ " and ownCode=:ownCode ";

			Query hqlUpdateQuery = scmDataRepository
					.createQuery(updateQuery);

			hqlUpdateQuery.setParameter("balQty", balQtyInPacking);
			hqlUpdateQuery.setParameter("ownCode", orderTrackingReferenceCode);
			hqlUpdateQuery.setParameter("tenantCode", scmDataRepository
					.getTenantIdentity().getTenantCode());
			hqlUpdateQuery.setParameter("compCode", scmDataRepository
					.getTenantIdentity().getCompCode());

			try {
				hqlUpdateQuery.executeUpdate();
			} catch (Exception e) {
				throw new AcmeException("Cannot Update "
						+ "Entry In OrderItemTracking Table For Qty Packing  " + e);
			}
			
			
			// The work-order tracking row is deleted only after its quantity has been added back,
			// since the update reads it first.
			String deleteQuery=" delete from OrderItemTracking "
					+ " where tenantCode =:tenantCode and compCode=:compCode "
					+ "  and ownCode =:ownCode";
			
			Query hqlDeleteQuery = scmDataRepository
					.createQuery(deleteQuery.toString());
			hqlDeleteQuery.setParameter("tenantCode", scmDataRepository
					.getTenantIdentity().getTenantCode());
			hqlDeleteQuery.setParameter("compCode", scmDataRepository
					.getTenantIdentity().getCompCode());
			hqlDeleteQuery.setParameter("ownCode", orderTrackingOwnCode);
			
			
			try {
				
				i1 = hqlDeleteQuery.executeUpdate();
			} catch (Exception e) {
				throw new AcmeException("Cannot Delete "
						+ "Entry From OrderItemTracking Table " + e);
			}
			
			
		}
		
		// When no schedule row matched, neither delete runs and the result is false.
		if (i > 0 && i1 > 0) {
			return true;
		} else {
			return false;
		}
	}

}

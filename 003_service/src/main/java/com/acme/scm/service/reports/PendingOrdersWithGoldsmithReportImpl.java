/*
 * Builds goldsmith order and issue reports by assembling HQL text from request parameters, running
 * it through Hibernate for the current company and tenant codes, and returning each row as a map
 * keyed by column alias. getPendingOrderWithGoldSmith reads the request map and expands the
 * location and product group into child-code lists. It also fetches attribute join and select
 * fragments from the injected report helper and builds a delivery-date fragment. It then picks one
 * of three private queries, or the helper's own query, by report type. The shared StringBuilder
 * fragments are spliced into the query text, the private queries add a totals row, and the
 * dispatcher adds one last map listing the attribute columns.
 */
package com.acme.scm.service.reports;

import com.acme.common.core.customenum.ItemType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.utility.AcmeStringUtilities;
import com.acme.common.core.utility.DateUtility;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import com.acme.scm.service.masterService.ScmMasterService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PendingOrdersWithGoldsmithReportImpl
    extends BaseTransactionServiceForSCM
    implements PendingOrdersWithGoldsmithReport {

  private SCMDataRepository scmDataRepository;
  /**
   * Helper that supplies the attribute join/select fragments, per-row date normalisation through
   * checkDateFields, and the whole report for type 10.
   */
  private CustomerOrderNotDeliveredToGoldSmithReport report;
  private DateUtility dateUtility;
  private ScmMasterService scmMasterService;

  @Autowired
  public PendingOrdersWithGoldsmithReportImpl(SCMDataRepository scmDataRepository,
      CustomerOrderNotDeliveredToGoldSmithReport report, DateUtility dateUtility,
      ScmMasterService scmMasterService) {
    this.scmDataRepository = scmDataRepository;
    this.report = report;
    this.dateUtility = dateUtility;
    this.scmMasterService = scmMasterService;
  }

  /**
   * Request keys are all optional; for absent ones the defaults set below stay in place. Report
   * types 1, 2, 10 and 11 are handled; any other type returns an empty list, and because the
   * attribute map is only appended to a non-empty list, the caller then gets no column map either.
   */
  @Override
  public List<Map<String, Object>> getPendingOrderWithGoldSmith(Map<String, Object> requestData,
      int reportType) {
    List<Map<String, Object>> reportResponceModel = new ArrayList<>();
    List<StringBuilder> joinStr = new ArrayList<>();
    StringBuilder joinString = new StringBuilder(100);
    StringBuilder selectStr = new StringBuilder(100);
    StringBuilder whrStr = new StringBuilder(50);
    List<Integer> voucherTypeList = new ArrayList<>();
    List<Integer> groupCodeList = new ArrayList<>();
    Map<String, Object> attributeColumn = new HashMap<>();
    List<String> attributeList = new ArrayList<>();
    boolean optionalDate = false;
    // 1999-01-01 works as a "not supplied" marker for all three dates; the delivery-date filter
    // below is only added when docDate is later than this value.
    LocalDate docDate = LocalDate.of(1999, 1, 1);
    LocalDate fromDate = LocalDate.of(1999, 1, 1);
    LocalDate toDate = LocalDate.of(1999, 1, 1);
    int locationCode = 0;
    int subContractorCode = 0;
    boolean forOrderFollowUp = false;

    if (requestData.containsKey("attributeList")) {
      attributeList = (List<String>) requestData.get("attributeList");
    }
    // fromDate and toDate must be sent together, because toDate is only read here and calling
    // toString on a missing value throws a NullPointerException.
    if (requestData.containsKey("fromDate")) {
      fromDate = dateUtility.getLocalDateFormattedString(requestData.get("fromDate").toString());
      toDate = dateUtility.getLocalDateFormattedString(requestData.get("toDate").toString());
    }
    // optionalDate needs a "date" key beside it for the same reason; optionalDate picks between an
    // exact and an on-or-before delivery-date match.
    if (requestData.containsKey("optionalDate")) {
      optionalDate = Boolean.valueOf(requestData.get("optionalDate").toString());
      docDate = dateUtility.getLocalDateFormattedString(requestData.get("date").toString());
    }
    if (requestData.containsKey("locationCode")) {

      locationCode = Integer.valueOf(requestData.get("locationCode").toString());
    }
    // The location code is expanded to its child locations, and every query binds this list to
    // :locationList; with no locationCode key, 0 is passed.
    List<Integer> locationList = scmMasterService
        .getChildList(locationCode, "com.acme.scm.core.persistence.LocationMaster", false);
    // productGroup falls back to 0 through getOrDefault, then becomes the child group list bound
    // as :groupCodeList or :productGroupList.
    groupCodeList = scmMasterService.getChildList(Integer.valueOf(requestData.getOrDefault("productGroup", 0)
            .toString()),
        "com.acme.scm.core.persistence.ItemClassificationGroup", false);
    if (requestData.containsKey("subcontractorCode")) {
      subContractorCode = Integer.valueOf(requestData.get("subcontractorCode").toString());
    }
    // Fragments are fetched while the attribute names are still in their request form. Index 0 of
    // the returned list is spliced in as extra joins and index 1 as extra select columns; an empty
    // result leaves both builders empty.
    if (!attributeList.isEmpty()) {

      joinStr = report.getAttributeJoinString(attributeList);
      if (!joinStr.isEmpty()) {
        joinString.append(joinStr.get(0));
        selectStr.append(joinStr.get(1));
      }

      // Rewrites the request's own list in place, so after this call the caller's "attributeList"
      // holds the converted, sorted names rather than the originals.
      int index = 0;
      for (String attribute : attributeList) {
        attributeList.set(index, AcmeStringUtilities.convertToAcmeKeyCase(attribute));
        index++;
      }
      Collections.sort(attributeList);
      attributeColumn.put("dynamicColumn", attributeList);

    }
    if (requestData.containsKey("forOrderFollowUp")) {
      forOrderFollowUp = Boolean.valueOf(requestData.get("forOrderFollowUp").toString());
    }
    // With optionalDate true the row's delivery date must equal docDate; with it false the date
    // must be on or before docDate. The fragment is appended straight after the TrackingSchedule
    // join's ON condition, so it narrows that inner join rather than a WHERE clause, and rows
    // failing it drop out.
    if (optionalDate && docDate.compareTo(LocalDate.of(1999, 1, 1)) > 0) {
      whrStr.append(" and c.deliveryDate = '" + docDate + "'");
    } else if (!optionalDate && docDate.compareTo(LocalDate.of(1999, 1, 1)) > 0) {
      whrStr.append(" and c.deliveryDate <= '" + docDate + "'");
    }
    // These two codes are bound as :voucherTypeList, which picks the linked b1 tracking rows in
    // report types 1 and 2; types 10 and 11 do not use the list.
    voucherTypeList.add(22);
    voucherTypeList.add(21);
    // Each branch gets only the inputs it uses: type 10 ignores the date filter and subcontractor,
    // and type 11 uses only the date range, groups and locations.
    switch (reportType) {
      case 1:
        reportResponceModel = getPendingWithGoldSmithRecords(joinString, whrStr, selectStr,
            locationList, voucherTypeList, subContractorCode);
        break;
      case 2:
        reportResponceModel = getOrderToBeDeliveredRecords(joinString, whrStr, selectStr,
            locationList, voucherTypeList, groupCodeList, forOrderFollowUp);
        break;
      case 10:
        reportResponceModel = report.orderStillNotDeliveredToGoldSmithReport(joinString, selectStr,
            locationList, groupCodeList);
        break;
      case 11:
        reportResponceModel = getGoldSmithTransactionForTheDay(fromDate, toDate, groupCodeList,
            locationList);
        break;
      default:
        break;
    }
    // The attribute map always goes last, after any totals row, so callers see data rows, then
    // totals, then the column list; it has no "dynamicColumn" key when no attributes were
    // requested.
    if (!reportResponceModel.isEmpty() && reportResponceModel != null) {

      reportResponceModel.add(attributeColumn);
    }

    return reportResponceModel;
  }

  /**
   * Lists order lines whose goods are out with a goldsmith: b is an order tracking row and b1 an
   * issue row that points back to it through orderTrackingReferenceCode and still has a positive
   * piece balance. One output row comes from each such b1, sorted by goldsmith name, with a totals
   * row appended.
   */
  private List<Map<String, Object>> getPendingWithGoldSmithRecords(StringBuilder joinString,
      StringBuilder whrStr, StringBuilder selectStr, List<Integer> locationList,
      List<Integer> voucherTypeList, int subContractorCode) {
    List<Map<String, Object>> reportResponceModel = new ArrayList<>();
    Map<String, Object> totalMap = new HashMap<>();
    BigDecimal totalPcs = new BigDecimal(0);
    BigDecimal totalGrossWt = new BigDecimal(0);
    BigDecimal totalNetWt = new BigDecimal(0);
    StringBuilder goldSmithStr = new StringBuilder(50);
    // A code of 0, the default, adds no goldsmith filter, so every goldsmith is listed.
    if (subContractorCode > 0) {

      goldSmithStr.append(" and b1.subcontractorCode =" + subContractorCode);
    }
    // Customer, ItemMaster and SubcontractorMaster are inner joins, so rows without a match are
    // dropped; category and salesman are left joins, which is why their names are wrapped in
    // COALESCE. A delivery date of 1900-01-01 is returned as null, and the phone falls back to the
    // mobile number when phoneNo is not above zero.
    StringBuilder queryString = new StringBuilder(2700)
        .append("select COALESCE(s.name,'') as goldSmithName, CONCAT(b.voucherSeries,'-',"
            + "b.voucherNo) AS orderNo ,b.documentDate AS orderDate ,(case when c.deliveryDate = "
            + "'1900-01-01' then null else c.deliveryDate end )AS deliveryDate,COALESCE(d.name,'') "
            + "AS customerName , COALESCE(e.name,'') as salesManName ,case when d.phoneNo>0 then "
            + "d.phoneNo else d.mobileNo end AS phoneNo ,COALESCE(i.name,'') AS itemName , COALESCE"
            + "(ct.name,'No Category') AS  category ,b1.balQtyInPacking AS pcs , b1.qtyInUnitNet AS"
            + " netWt,b1.qtyInUnitGross AS grossWt,om.documentOwnCode AS documentownCode ,b1"
            + ".documentDate AS IssueDate , b1.documentOwnCode AS IssueDocumentOwnCode, "
            + "CONCAT(b1.voucherSeries,'-',b1.voucherNo) AS issueDocNo").append(selectStr)
        .append(" " + "FROM OrderItemTracking b JOIN OrderItemTracking b1 ON b.compCode = b1."
            + "compCode AND b.tenantCode=b1.tenantCode AND b.ownCode=b1.orderTrackingReferenceCode"
            + " AND b1.voucherTypeCode IN(:voucherTypeList) AND b1.balQtyInPacking "
            + ">:balQtyInPcs JOIN  OrderItem a ON a.compCode=b1.compCode AND a.tenantCode = b1"
            + ".tenantCode AND a.ownCode = b1.orderItemOwnCode JOIN OrderMain om  ON om"
            + ".compCode=b1.compCode AND om.tenantCode = b1.tenantCode AND om.ownCode=b1"
            + ".orderMainOwnCode AND  om.cancelFlag =:cancelFlag AND om.currentStatus =:currentStatus"
            + " and om.locationCode in(:locationList) JOIN TrackingSchedule c ON b.ownCode "
            + "= c" + ".orderItemTrackingOwnCode").append(whrStr)
        .append(" " + "JOIN Customer d ON om.compCode=d.id.compCode AND om.tenantCode = d.id"
            + ".tenantCode AND om.personCode = d.id.masterCode JOIN ItemMaster i ON a.compCode = "
            + "i.id.compCode AND a.tenantCode = i.id.tenantCode AND a.itemCode = i.id.masterCode "
            + "LEFT JOIN CategoryMaster ct ON a.compCode = ct.id.compCode AND a.tenantCode = ct.id"
            + ".tenantCode AND a.categoryCode = ct.id.masterCode LEFT JOIN EmployeeMaster e ON  e"
            + ".id.compCode = a.compCode AND e.id.tenantCode = a.tenantCode AND a"
            + ".referenceEmployeeCode" + " = e.id.masterCode JOIN SubcontractorMaster s on s.id"
            + ".compCode = b1.compCode and s.id.tenantCode = b1.tenantCode and s.id.masterCode = "
            + "b1.subcontractorCode and b1.cancelFlag =:cancelFlag").append(joinString)
        .append(" WHERE b.compCode=:compCode AND b.tenantCode =:tenantCode AND b"
            + ".voucherTypeCode in(:saleVoucherTypeCode,"
            + ":receiptVoucherTypeCode)").append(goldSmithStr).append("order by s.name");
    // Order rows b are limited to voucher types 4 and 23. The order header must be uncancelled
    // with status 0, and the issue row must also be uncancelled through the shared :cancelFlag.
    Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
    hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
    hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
    hqlQuery
        .setParameter("saleVoucherTypeCode", 4);
    hqlQuery
        .setParameter("receiptVoucherTypeCode", 23);
    hqlQuery.setParameterList("locationList", locationList);
    hqlQuery.setParameter("cancelFlag", false);
    hqlQuery.setParameter("currentStatus", (byte) 0);
    hqlQuery.setParameter("balQtyInPcs", new BigDecimal(0));
    hqlQuery.setParameterList("voucherTypeList", voucherTypeList);
    // Each result row becomes a map keyed by the select aliases, which is why the loop below reads
    // "pcs", "grossWt" and "netWt" by name.
    hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
    reportResponceModel = hqlQuery.list();
    // Every row is passed to checkDateFields before its values are added to the sums. The three
    // summed columns are read through toString, so each must be non-null. For example, two rows
    // with pcs 2 and 3 give a total pcs of 5.
    if (!reportResponceModel.isEmpty()) {
      for (Map<String, Object> map : reportResponceModel) {
        report.checkDateFields(map);
        totalPcs = totalPcs.add(new BigDecimal(map.get("pcs").toString()));
        totalGrossWt = totalGrossWt.add(new BigDecimal(map.get("grossWt").toString()));
        totalNetWt = totalNetWt.add(new BigDecimal(map.get("netWt").toString()));
      }
      // The totals row carries only the label and the three sums; every other column key is absent
      // from it.
      totalMap.put("orderNo", "Total");
      totalMap.put("pcs", totalPcs);
      totalMap.put("grossWt", totalGrossWt);
      totalMap.put("netWt", totalNetWt);
      reportResponceModel.add(totalMap);
    }
    return reportResponceModel;
  }

  /**
   * Lists order items of voucher type 4 with their issues, if any, left-joined and grouped by
   * order item, so each item yields one row. orderBal is the largest order-side piece balance and
   * issueBal is the sum of the open issue balances. Follow-up mode keeps only items where both
   * balances are zero, and adds advance totals and the location name.
   */
  private List<Map<String, Object>> getOrderToBeDeliveredRecords(StringBuilder joinString,
      StringBuilder whrStr,
      StringBuilder selectStr, List<Integer> locationList, List<Integer> voucherTypeList,
      List<Integer> groupCodeList,
      boolean forOrderFollowUp) {
    List<Map<String, Object>> reportResponceModel = new ArrayList<>();
    Map<String, Object> totalMap = new HashMap<>();
    BigDecimal totalPcs = new BigDecimal(0);
    BigDecimal totalNetWt = new BigDecimal(0);
    String followUpClause = "";
    BigDecimal totalAdvance = new BigDecimal(0);
    BigDecimal totalMetal = new BigDecimal(0);
    StringBuilder advanceString = new StringBuilder(400);
    StringBuilder advanceSelectStr = new StringBuilder(330);
    String smName = "";
    // In SQL an item with no issue row has a null b1 balance, and "b1.balQtyInPacking = 0" is not
    // true for null, so follow-up mode also leaves out items that were never issued.
    if (forOrderFollowUp) {
      followUpClause = " And b.balQtyInPacking = 0 And b1.balQtyInPacking = 0 ";
      advanceString.append(" " + "Left join OrderMetalAdvance oma ON  om.compCode = oma.compCode "
          + "and om.tenantCode =oma.tenantCode and om.ownCode = oma.orderMainOwnCode and oma"
          + ".cancelFlag=:cancelFlag " + " join LocationMaster l ON  om.compCode=l"
          + ".id.compCode AND om.tenantCode = l.id.tenantCode  AND om.locationCode = l.id"
          + ".masterCode");
      // Advances are signed by transaction type: an entry of type 1 adds and any other subtracts.
      // For example, 1000 of type 1 and 200 of another type give advanceJama 800.
      advanceSelectStr.append(" ,Sum(COALESCE(case when oma.transactionType = 1 then oma.metal "
          + "else - oma.metal End , 0)) As goldJama , Sum(COALESCE(case when oma.transactionType = "
          + "1 then oma.advance else  - oma.advance End , 0))" + " " + " As advanceJama ,om"
          + ".ownCode As orderMainOwnCode ,l.name As locationName ");
    }
    // When an item has no issue row, b1.voucherSeries is null and the comparison is not true, so
    // docNo falls back to the order's own series and number. The item-group filter sits in the
    // ItemMaster join, so items outside :groupCodeList drop out.
    StringBuilder queryString = new StringBuilder(3000)
        .append("select  CASE WHEN trim(b1.voucherSeries) <> '' THEN CONCAT(b1.voucherSeries,'-',b1"
            + ".voucherNo) ELSE CONCAT(trim(b.voucherSeries),'-',b.voucherNo) END AS docNo,b1"
            + ".documentDate AS issueDate,COALESCE(sm.name,'') AS smName ,(case when c.deliveryDate"
            + " = '1900-01-01' then null else c.deliveryDate end )AS deliveryDate,COALESCE(d.name,'')"
            + " AS customerName ,case when d.phoneNo>0 then d.phoneNo else d.mobileNo end AS "
            + "phoneNo, COALESCE(i.name,'') AS itemName ,b.qtyInUnitNet as orderWt ,MAX(b"
            + ".balQtyInPacking) AS orderBal ,SUM(COALESCE(b1.balQtyInPacking,0)) AS issueBal "
            + ",CONCAT(b.voucherSeries,'-',b.voucherNo) AS OrderNumber ,om.documentDate AS "
            + "orderDate ,om.documentOwnCode AS orderDocumentownCode")
        .append(selectStr)
        .append(advanceSelectStr)
        .append(" FROM OrderItemTracking b LEFT JOIN OrderItemTracking b1 ON b.compCode = b1"
            + ".compCode AND b.tenantCode=b1.tenantCode AND b.ownCode=b1.orderTrackingReferenceCode "
            + "AND b1.voucherTypeCode IN(:voucherTypeList)  AND  b1.cancelFlag =:cancelFlag  JOIN "
            + " " + "OrderItem a ON a.compCode=b.compCode AND a.tenantCode = b.tenantCode AND a"
            + ".ownCode = b.orderItemOwnCode  JOIN OrderMain om  ON om.compCode=b.compCode AND om"
            + ".tenantCode = b.tenantCode AND om.ownCode=b.orderMainOwnCode AND  om.cancelFlag "
            + "=:cancelFlag AND om.currentStatus =:currentStatus and om.locationCode in"
            + "(:locationList)").append(advanceString)
        .append(" JOIN TrackingSchedule c ON b.ownCode = c.orderItemTrackingOwnCode")
        .append(whrStr)
        .append(" JOIN Customer d ON om.compCode=d.id.compCode AND om.tenantCode = d.id.tenantCode "
            + "AND om.personCode = d.id.masterCode JOIN ItemMaster i ON a.compCode = i.id.compCode "
            + "AND a.tenantCode = i.id.tenantCode AND a.itemCode = i"
            + ".id.masterCode and i.groupCode in(:groupCodeList)").append(joinString)
        .append(" LEFT JOIN SubcontractorMaster sm" + " " + " ON b1.compCode = sm.id.compCode AND b1"
            + ".tenantCode= sm.id.tenantCode AND b1.subcontractorCode= sm.id"
            + ".masterCode " + " WHERE b.compCode=:compCode AND b"
            + ".tenantCode =:tenantCode AND b.voucherTypeCode =:voucherTypeCode AND  b.cancelFlag =:cancelFlag ")
        .append(followUpClause + " GROUP BY a.ownCode");
    Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
    hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
    hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
    hqlQuery.setParameter("voucherTypeCode", 4);
    hqlQuery.setParameterList("locationList", locationList);
    hqlQuery.setParameter("cancelFlag", false);
    hqlQuery.setParameter("currentStatus", (byte) 0);
    hqlQuery.setParameterList("voucherTypeList", voucherTypeList);
    hqlQuery.setParameterList("groupCodeList", groupCodeList);
    hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
    reportResponceModel = hqlQuery.list();
    // issueBal comes from SUM over COALESCE and smName from COALESCE, so both are non-null.
    // orderBal is still read through toString and must be non-null.
    if (!reportResponceModel.isEmpty()) {
      for (Map<String, Object> map : reportResponceModel) {
        report.checkDateFields(map);
        StringBuilder remark = new StringBuilder(50);
        BigDecimal orderBal = new BigDecimal(map.get("orderBal").toString());
        BigDecimal issueBal = new BigDecimal(map.get("issueBal").toString());
        smName = map.get("smName").toString();
        remark = new StringBuilder();
        // The remark is chosen by the signs of the two balances. For example, orderBal 2 and
        // issueBal 3 with goldsmith S give "2 - Pending(No Process)3 - Issued to S", with no
        // separator. A negative balance matches no branch and leaves the remark empty.
        if (orderBal.compareTo(BigDecimal.ZERO) > 0 && issueBal.compareTo(BigDecimal.ZERO) > 0) {
          remark.append(orderBal + " - Pending(No Process)");
          remark.append(issueBal + " - Issued to " + smName);
        } else if (orderBal.compareTo(BigDecimal.ZERO) == 0
            && issueBal.compareTo(BigDecimal.ZERO) == 0) {
          remark.append("Ready to Deliver");
        } else if (orderBal.compareTo(BigDecimal.ZERO) > 0
            && issueBal.compareTo(BigDecimal.ZERO) == 0) {
          remark.append(orderBal + " - Pending(No Process)");
        } else if (orderBal.compareTo(BigDecimal.ZERO) == 0
            && issueBal.compareTo(BigDecimal.ZERO) > 0) {
          remark.append(issueBal + " - Issued to " + smName);
        }
        // The remark is stored as the StringBuilder object itself, not as a String.
        map.put("remark", remark);
        // The pieces total adds issueBal, not orderBal, and the weight total adds the order
        // weight, orderWt.
        totalPcs = totalPcs.add(new BigDecimal(map.get("issueBal").toString()));
        totalNetWt = totalNetWt.add(new BigDecimal(map.get("orderWt").toString()));
        // advanceJama and goldJama only exist as columns when follow-up mode added them to the
        // select list, so they are summed only then.
        if (forOrderFollowUp) {
          totalAdvance = totalAdvance.add(new BigDecimal(map.get("advanceJama").toString()));
          totalMetal = totalMetal.add(new BigDecimal(map.get("goldJama").toString()));
        }
      }
      totalMap.put("docNo", "Totals");
      totalMap.put("issueBal", totalPcs);
      totalMap.put("orderWt", totalNetWt);
      // The advance totals are added only in follow-up mode, matching the columns that the data
      // rows carry.
      if (forOrderFollowUp) {
        totalMap.put("advanceJama", totalAdvance);
        totalMap.put("goldJama", totalMetal);
      }
      reportResponceModel.add(totalMap);
    }
    return reportResponceModel;
  }

  /**
   * Gives one row per subcontractor issue/receipt document (grouped by documentOwnCode) for
   * locations and item groups in an inclusive date range. Amounts are split by transaction type
   * into receipt-prefixed and issue-prefixed columns, and by item type into metal, diamond and
   * stone groups. Metal means not stone, diamond or other stone; stone covers stone and other
   * stone. tut, fineTut and alloy are summed over every row of the document regardless of type.
   */
  private List<Map<String, Object>> getGoldSmithTransactionForTheDay(LocalDate fromDate,
      LocalDate toDate,
      List<Integer> productGroupList, List<Integer> locationList) {
    List<Map<String, Object>> reportResponceModel = new ArrayList<>();
    String queryString = "select a.documentDate AS date , CONCAT(TRIM"
        + "(a.voucherSeries),'-',a.voucherNo) AS particular, b.name as goldSmith ,SUM(CASE WHEN a"
        + ".transactionType =:inTransactionType AND c.itemType NOT IN (:stone,:diamond,:otherStone)"
        + " THEN a.qtyInUnitNet ELSE 0 END) AS receiptNetWt, SUM(CASE WHEN a.transactionType "
        + "=:inTransactionType AND c.itemType NOT IN (:stone,:diamond,:otherStone)"
        + " THEN a.qtyInUnitFine ELSE 0 END) AS receiptFineWt, SUM(CASE WHEN a.transactionType "
        + "=:inTransactionType AND c.itemType NOT IN (:stone,:diamond,:otherStone) THEN  a"
        + ".qtyInUnitGross ELSE 0 END) AS receiptGrossWt, SUM(CASE WHEN a.transactionType"
        + " =:inTransactionType AND c.itemType NOT IN (:stone,:diamond,:otherStone) THEN a"
        + ".qtyInPacking " + "ELSE 0 END) AS receiptpcs  ,SUM(a.impurityLoss) AS tut  ,SUM(a"
        + ".impurityLossFine) AS fineTut  ," + "SUM(CASE WHEN a.transactionType =:inTransactionType "
        + "THEN a.wastageQty ELSE 0 END ) AS receiptWastage, SUM(CASE WHEN a.transactionType "
        + "=:inTransactionType  "
        + "THEN a.wastagePer ELSE 0 END ) AS receiptWastagePer, SUM(CASE WHEN a"
        + ".transactionType =:inTransactionType  " + "THEN a.wastageAmount ELSE 0 END ) AS "
        + "receiptWastageAmount, SUM(CASE WHEN a"
        + ".transactionType =:inTransactionType  THEN a.gainLossNet ELSE 0 END ) AS "
        + "receiptNetGainLoss, SUM(CASE WHEN a"
        + ".transactionType =:inTransactionType  THEN a.gainLossGross ELSE 0 END ) AS "
        + "receiptGrossGainLoss, " + "SUM(CASE WHEN a.transactionType =:inTransactionType  THEN a"
        + ".gainLossFine ELSE 0 END ) AS " +
        "receiptFineGainLoss, SUM(CASE WHEN  a.transactionType =:inTransactionType AND c.itemType"
        + "=:diamond THEN a.qtyInUnitNet ELSE 0 END ) AS receiptDiaNetWt, SUM(CASE WHEN  a"
        + ".transactionType =:inTransactionType AND " + "c.itemType=:diamond THEN a"
        + ".qtyInUnitGross ELSE 0 END ) AS receiptDiaGrossWt, " +
        "SUM(CASE WHEN  a.transactionType =:inTransactionType AND c.itemType=:diamond THEN a"
        + ".qtyInUnitGross ELSE 0 END ) AS receiptDiaFineWt, SUM(CASE WHEN  a.transactionType "
        + "=:inTransactionType AND c"
        + ".itemType=:diamond THEN a.qtyInPacking ELSE 0 END ) AS receiptDiaPcs, SUM(CASE WHEN  a"
        + ".transactionType =:inTransactionType" +
        " AND c.itemType IN (:stone,:otherStone) THEN a.qtyInUnitNet ELSE 0 END ) AS "
        + "receiptStoneNetWt, SUM(CASE WHEN  a.transactionType "
        + "=:inTransactionType AND c.itemType IN (:stone,:otherStone) THEN a.qtyInUnitGross ELSE "
        + "0 END ) AS receiptStoneGrossWt, " +
        "SUM(CASE WHEN  a.transactionType =:inTransactionType AND c.itemType IN (:stone,:otherStone"
        + ") THEN a.qtyInUnitGross ELSE 0 END ) AS receiptStoneFineWt, SUM(CASE WHEN  a"
        + ".transactionType =:inTransactionType AND " + "c.itemType IN (:stone,:otherStone) THEN a"
        + ".qtyInPacking ELSE 0 END ) AS receiptStonePcs, " +
        "SUM(CASE WHEN a.transactionType =:outTransactionType  AND c.itemType NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInUnitNet ELSE 0 END ) AS issueNetWeight, "
        + "SUM(CASE WHEN a.transactionType =:outTransactionType  AND c.itemType NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInUnitGross ELSE 0 END ) AS receiptGrossWeight, "
        + "SUM(CASE WHEN a.transactionType =:outTransactionType  AND c.itemType NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInUnitFine ELSE 0 END ) AS receiptGrossFine, "
        + "SUM(CASE WHEN a.transactionType =:outTransactionType  AND c.itemType NOT IN (:stone,:diamond,:otherStone) THEN a.qtyInPacking ELSE 0 END ) AS receiptPcs,"
        + " SUM(CASE WHEN a.transactionType =:outTransactionType THEN a.wastageQty ELSE 0 END ) AS issueWastage,"
        + " SUM(CASE WHEN a.transactionType =:outTransactionType THEN a.wastagePer ELSE 0 END ) AS issueWastagePer,"
        + " SUM(CASE WHEN a.transactionType =:outTransactionType THEN a.wastageAmount ELSE 0 END ) AS issueWastageAmount,"
        + " SUM(CASE WHEN a.transactionType =:outTransactionType THEN a.gainLossNet ELSE 0 END ) AS issueNetGainLoss, "
        + "SUM(CASE WHEN a.transactionType =:outTransactionType THEN a.gainLossGross ELSE 0 END ) AS issueGrossGainLoss, "
        + "SUM(CASE WHEN a.transactionType =:outTransactionType THEN a.gainLossFine ELSE 0 END ) AS issueFineGainLoss, "
        + "SUM(CASE WHEN  a.transactionType =:outTransactionType AND c.itemType=:diamond THEN a.qtyInUnitNet ELSE 0 END ) AS issueDiaNetWt, "
        + "SUM(CASE WHEN  a.transactionType =:outTransactionType AND c.itemType=:diamond THEN a.qtyInUnitGross ELSE 0 END ) AS issueDiaGrossWt,"
        + " SUM(CASE WHEN  a.transactionType =:outTransactionType AND c.itemType=:diamond THEN a.qtyInUnitGross ELSE 0 END ) AS issueDiaFineWt,"
        + " SUM(CASE WHEN  a.transactionType =:outTransactionType AND c.itemType=:diamond THEN a.qtyInPacking ELSE 0 END ) AS issueDiaPcs, "
        + "SUM(CASE WHEN  a.transactionType =:outTransactionType AND c.itemType IN (:stone,:otherStone) THEN a.qtyInUnitNet ELSE 0 END ) AS issueStoneNetWt,"
        + " SUM(CASE WHEN  a.transactionType =:outTransactionType AND c.itemType IN (:stone,:otherStone) THEN a.qtyInUnitGross ELSE 0 END ) AS issueStoneGrossWt,"
        + " SUM(CASE WHEN  a.transactionType =:outTransactionType AND c.itemType IN (:stone,:otherStone) THEN a.qtyInUnitGross ELSE 0 END ) AS issueStoneFineWt,"
        + " SUM(CASE WHEN  a.transactionType =:outTransactionType AND c.itemType IN (:stone,:otherStone) THEN a.qtyInPacking ELSE 0 END ) AS issueStonePcs,"
        + " SUM(a.alloy) AS alloy , b.id.masterCode as goldSmithCode,"
        + "a.ownCode as " + "ownCode " + "FROM SubcontractorIssueReceipt  a JOIN SubcontractorMaster b " + " ON a.compCode = b.id.compCode "
        + "AND a.tenantCode = b.id.tenantCode AND a.subContractorCode= "
        + "b.id.masterCode " + "JOIN ItemMaster c ON a.compCode=c.id.compCode "
        + "AND a.tenantCode = c.id.tenantCode AND a.itemCode = c.id"
        + ".masterCode AND c.groupCode IN (:productGroupList) WHERE a.compCode =:compCode "
        + "AND a.tenantCode =:tenantCode AND a.cancelFlag =:cancelFlag AND a.documentDate>=:fromDate "
        + "AND a.documentDate <=:toDate and a" + ".locationCode in(:locationList) GROUP BY a"
        + ".documentOwnCode ORDER BY b.name ,a.documentDate ,a.documentOwnCode";
    Query hqlQuery = scmDataRepository.createQuery(queryString);
    hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
    hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
    // Both dates are bound as parameters, so a document dated exactly fromDate or exactly toDate
    // is included. When the request had no fromDate, the 1999-01-01 marker is used for both.
    hqlQuery.setParameter("fromDate", fromDate);
    hqlQuery.setParameter("toDate", toDate);
    hqlQuery.setParameterList("productGroupList", productGroupList);
    hqlQuery.setParameterList("locationList", locationList);
    hqlQuery.setParameter("cancelFlag", false);
    hqlQuery.setParameter("outTransactionType", (byte)TransactionType.IN.ordinal());
    hqlQuery.setParameter("inTransactionType", (byte)TransactionType.OUT.ordinal());
    // Item types are matched by enum ordinal cast to byte, so the stored column holds that
    // ordinal, and reordering ItemType constants would change which rows fall into each group.
    hqlQuery.setParameter("stone", (byte)ItemType.PRECIOUS_STONES.ordinal());
    hqlQuery.setParameter("diamond", (byte)ItemType.DIAMOND.ordinal());
    hqlQuery.setParameter("otherStone", (byte)ItemType.OTHER_STONES.ordinal());
    hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
    reportResponceModel = hqlQuery.list();
    // Rows here only get date normalisation; unlike report types 1 and 2, no totals row is
    // appended.
    for (Map<String, Object> map : reportResponceModel) {
      report.checkDateFields(map);
    }

    return reportResponceModel;
  }
}

/*
 * Turns order documents into inventory-table rows for document conversion, and looks up reference
 * details of an order or saving scheme. exportOrderItems runs one joined query over order headers
 * and their items and maps each row to an InventoryTableViewModel. It then adds labour and wastage
 * to ornament rows from their linked service-charge items, and finally appends item attributes to
 * the caller's list. Two caller-owned lists change in place: the DocumentInfoViewModel entries
 * receive weight and record totals, and the attribute list grows. Every query is scoped to the
 * tenant identity held by the repository.
 */
package com.acme.scm.service.documentConversion;

import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.service.model.documentConversion.DocumentInfoViewModel;
import com.acme.common.service.model.documentConversion.InventoryAttributeViewModel;
import com.acme.common.service.model.documentConversion.InventoryTableViewModel;
import com.acme.scm.core.persistence.OrderItem;
import com.acme.scm.core.persistence.OrderItemSub;
import com.acme.scm.core.persistence.OrderMain;
import com.acme.scm.core.persistence.SavingSchemeMain;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;
import com.acme.scm.service.model.ExportOrderItemViewModel;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExportOrderServiceImpl extends BaseTransactionServiceForSCM implements ExportOrderService {

    /**
     * Both collaborators are set once by the constructor; the repository also supplies the tenant
     * and company codes that every query filters on.
     */
    private SCMDataRepository scmDataRepository;
    private DateUtility dateUtility;

    /**
     * Constructor injection lets Spring supply both dependencies when the bean is created.
     */
    @Autowired
    public ExportOrderServiceImpl(final SCMDataRepository scmDataRepository, final DateUtility dateUtility) {
        this.scmDataRepository = scmDataRepository;
        this.dateUtility = dateUtility;

    }

    /**
     * Returns an empty list, leaving docInfo and attributeViewModels untouched, when no item
     * matches. The steps run in a fixed order: mapping comes first because getLabourAndWastage
     * reads ownCode and entryClubPosition from the mapped rows, and the attribute lookup needs the
     * query rows' ownCodes.
     */
    @Override
    public List<InventoryTableViewModel> exportOrderItems(List<Long> orderDocOwnCodes, List<InventoryAttributeViewModel> attributeViewModels, List<DocumentInfoViewModel> docInfo) {
        List<InventoryTableViewModel> inventoryTableViewModels = new ArrayList<>();
        List<ExportOrderItemViewModel> exportOrderItemViewModels = new ArrayList<>();

        // Each alias must match a property of ExportOrderItemViewModel, because aliasToBean fills
        // the bean through those names; renaming an alias without the property breaks the mapping.
        // Rows are limited to the tenant's company, the requested documents, uncancelled headers
        // and items that are not service charges, which are read later per ornament.
        StringBuilder sqlString = new StringBuilder(1500).append(" SELECT b.ownCode as ownCode ," +
                "b.compCode as compCode," +
                "b.lineItemBlockNo as lineItemBlockNo," +
                " b.lineItemNo as lineItemNo," +
                "b.entryClubCode as entryClubCode," +
                "b.entryClubPosition as entryClubPosition ," +
                "b.itemCode as itemCode," +
                "b.categoryCode as categoryCode," +
                "b.transactionType as transactionType ," +
                "b.locationCode as locationCode," +
                "b.labelNo as labelNo," +
                "b.barCode as barCode," +
                "b.qtyInPacking as qtyInPacking, " +
                "b.qtyInUnitGross as qtyInUnitGross," +
                "b.qtyInUnitNet as qtyInUnitNet," +
                "b.packingTypeCode as packingTypeCode ," +
                "b.packingTypeFactor as packingTypeFactor," +
                "b.unitCode as unitCode," +
                "b.rate as rate," +
                "b.packingCodeForRate as packingCodeForRate, " +
                "b.ratePackingFactor as ratePackingFactor," +
                "b.purity as purity," +
                "b.purityCode as purityCode, " +
                "b.clubbedItemAmount as clubbedItemAmount," +
                "b.clubbedItemQtyInUnit as clubbedItemQtyInUnit, " +
                "b.clubbedItemQtyInPacking as clubbedItemQtyInPacking, " +
                "b.clubbedServiceChargesAmount as clubbedServiceChargesAmount," +
                "b.itemAmount as itemAmount, " +
                "b.referenceEmployeeCode as referenceEmployeeCode," +
                "b.subcontractorCode as subcontractorCode, " +
                "b.designNo as designNo," +
                "b.catalogueNo as catalogueNo, " +
                "b.narration as narration," +
                "b.currentStatus as currentStatus ," +
                "b.cancelFlag as cancelFlag," +
                "b.orderMainOwnCode as orderMainOwnCode, " +
                "a.documentOwnCode as documentOwnCode  ," +
                "a.documentDate as documentDate " +
                "FROM OrderMain a  " +
                "JOIN OrderItem b ON a.compCode =b.compCode  AND a.ownCode = b.orderMainOwnCode ")
                .append(" WHERE a.compCode =:compCode AND a.documentOwnCode in (:docCodeList) " +
                        " AND a.cancelFlag = 0 AND entryclubposition <> " + EntryClubPosition.SERVICECHARGES.ordinal());

        Query hqlQuery = scmDataRepository.createQuery(sqlString.toString());

        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
        hqlQuery.setParameterList("docCodeList", orderDocOwnCodes);
        hqlQuery.setResultTransformer(Transformers.aliasToBean(ExportOrderItemViewModel.class));

        if (!hqlQuery.list().isEmpty()) {
            exportOrderItemViewModels = hqlQuery.list();
            inventoryTableViewModels = fillOrderInventoryDetails(exportOrderItemViewModels, docInfo);
            getLabourAndWastage(inventoryTableViewModels);
            getInventoryAttributeDetails(exportOrderItemViewModels, attributeViewModels);
        }
        return inventoryTableViewModels;
    }

    /**
     * Rows are mapped in query order, so the result lines up one-to-one with
     * exportOrderItemViewModels.
     */
    private List<InventoryTableViewModel> fillOrderInventoryDetails(List<ExportOrderItemViewModel> exportOrderItemViewModels, List<DocumentInfoViewModel> docInfo) {
        List<InventoryTableViewModel> inventoryTableViewModels = new ArrayList<>();
        int entryClubCode = 0;
        // Records which docInfo entries have already been zeroed in this call; membership depends
        // on DocumentInfoViewModel's equals and hashCode.
        Set<DocumentInfoViewModel> resetDocInfos = new HashSet<>();

        for (ExportOrderItemViewModel orderItemViewModel : exportOrderItemViewModels) {
            InventoryTableViewModel inventoryTableViewModel = new InventoryTableViewModel();
            inventoryTableViewModel = mappedOrderInventoryViewModel(orderItemViewModel, entryClubCode, docInfo);

            if (orderItemViewModel.getEntryClubPosition() == (int) EntryClubPosition.ORNAMENT.ordinal()) {
                entryClubCode = orderItemViewModel.getOwnCode().intValue();

                // Only ornament rows in line-item block 2 count toward a document's totals. The
                // first matching row zeroes an entry so values left from earlier calls are
                // discarded; for example, two such rows for one document with gross 5.0 and 3.5
                // leave sumOfGrossWeight 8.5 and totalInvRecords 2.
                docInfo.stream().filter(a -> a.getDocumentOwnCode() == orderItemViewModel.getDocumentOwnCode()
                        && orderItemViewModel.getLineItemBlockNo() == 2).forEach(a -> {
                    if (resetDocInfos.add(a)) {
                        a.setSumOfGrossWeight(0.0);
                        a.setSumOfNetWeight(0.0);
                        a.setTotalInvRecords(0);
                    }

                    // A null quantity throws here because it is unboxed through doubleValue.
                    double grossWt = orderItemViewModel.getQtyInUnitGross().doubleValue();
                    double netWt = orderItemViewModel.getQtyInUnitNet().doubleValue();
                    int inventoryCount = 1;

                    a.setSumOfGrossWeight(grossWt + a.getSumOfGrossWeight());
                    a.setSumOfNetWeight(netWt + a.getSumOfNetWeight());
                    a.setTotalInvRecords(inventoryCount + a.getTotalInvRecords());
                });
            }

            inventoryTableViewModels.add(inventoryTableViewModel);
        }

        return inventoryTableViewModels;
    }

    /**
     * Builds one inventory row; affectsStock, cancelFlag and isComplete get the same constants for
     * every row. Each numeric column read through doubleValue or intValue must be non-null, or the
     * call throws.
     */
    private InventoryTableViewModel mappedOrderInventoryViewModel(ExportOrderItemViewModel orderItemViewModel, int entryClubCode, List<DocumentInfoViewModel> docInfo) {
        // Document dates are exported as a day count from this fixed baseline.
        LocalDate clarionDate = dateUtility.getLocalDateFormattedString("28/12/1800");

        InventoryTableViewModel inventoryTableViewModel = new InventoryTableViewModel();
        inventoryTableViewModel.setAffectsStock("Y");

        // Without docInfo the row gets no document codes, sub-type or stock direction.
        if (docInfo != null) {
            mappedOrderItemsForMainDocuments(docInfo, orderItemViewModel, inventoryTableViewModel);
        }
        inventoryTableViewModel.setAmount(orderItemViewModel.getItemAmount().doubleValue());
        inventoryTableViewModel.setCancelFlag(0);
        inventoryTableViewModel.setCatagoryCode(orderItemViewModel.getCategoryCode());
        inventoryTableViewModel.setCompCode(orderItemViewModel.getCompCode());
        // Days from the baseline to the document date, so a document three days after it gives 3;
        // the long result is narrowed to int.
        inventoryTableViewModel.setDocDate((int) ChronoUnit.DAYS.between(clarionDate, orderItemViewModel.getDocumentDate()));
        inventoryTableViewModel.setEntryClubCode(orderItemViewModel.getEntryClubCode());
        inventoryTableViewModel.setEntryClubPosition(orderItemViewModel.getEntryClubPosition());
        inventoryTableViewModel.setIsComplete(1);
        inventoryTableViewModel.setItemCode(orderItemViewModel.getItemCode());
        inventoryTableViewModel.setLabelNo(orderItemViewModel.getLabelNo());
        // Goes through the string form, so an ownCode beyond int range throws
        // NumberFormatException instead of wrapping.
        inventoryTableViewModel.setOwnCode(Integer.parseInt(orderItemViewModel.getOwnCode().toString()));
        inventoryTableViewModel.setPackingPcs(orderItemViewModel.getQtyInPacking().intValue());
        inventoryTableViewModel.setPurity(orderItemViewModel.getPurity().doubleValue());
        inventoryTableViewModel.setPurityCode(orderItemViewModel.getPurityCode());
        // Qty1 carries the gross quantity and Qty2 the net, matching the weight totals kept in
        // fillOrderInventoryDetails.
        inventoryTableViewModel.setQty1(orderItemViewModel.getQtyInUnitGross().doubleValue());
        inventoryTableViewModel.setQty2(orderItemViewModel.getQtyInUnitNet().doubleValue());
        inventoryTableViewModel.setRate(orderItemViewModel.getRate().doubleValue());
        inventoryTableViewModel.setSalesmanCode(orderItemViewModel.getReferenceEmployeeCode());
        inventoryTableViewModel.setSelfBarCode(orderItemViewModel.getBarCode());
        inventoryTableViewModel.setStudedAmount(orderItemViewModel.getClubbedItemAmount().doubleValue());
        inventoryTableViewModel.setStudedPcs(orderItemViewModel.getClubbedItemQtyInPacking().intValue());
        inventoryTableViewModel.setStudedQty(orderItemViewModel.getClubbedItemQtyInUnit().doubleValue());
        return inventoryTableViewModel;
    }

    /**
     * If several docInfo entries share the document code, the last one wins; if none match, the
     * type, master and template codes stay unset.
     */
    private void mappedOrderItemsForMainDocuments(List<DocumentInfoViewModel> docInfo, ExportOrderItemViewModel orderItemViewModel, InventoryTableViewModel inventoryTableViewModel) {
        docInfo.stream().filter(a -> a.getDocumentOwnCode() == orderItemViewModel.getDocumentOwnCode()).forEach(a -> {
            inventoryTableViewModel.setDocumentTypeCode(a.getNewDocumentTypeCode());
            inventoryTableViewModel.setDocumentMasterCode(a.getNewDocumentMasterCode());
            inventoryTableViewModel.setTemplateCode(a.getTemplateCode());
        });

        inventoryTableViewModel.setDocumentOwnCode((int) orderItemViewModel.getDocumentOwnCode());
        inventoryTableViewModel.setInventorySubType(orderItemViewModel.getLineItemBlockNo());

        // An IN item adds stock at locationCode2 and an OUT item subtracts it at locationCode1;
        // any other transaction type sets neither the direction nor a location.
        if (orderItemViewModel.getTransactionType() == TransactionType.IN.ordinal()) {
            inventoryTableViewModel.setHowItAffects("A");
            inventoryTableViewModel.setLocationCode2(orderItemViewModel.getLocationCode());
        } else if (orderItemViewModel.getTransactionType() == TransactionType.OUT.ordinal()) {
            inventoryTableViewModel.setHowItAffects("S");
            inventoryTableViewModel.setLocationCode1(orderItemViewModel.getLocationCode());
        }
    }

    /**
     * Service-charge items were left out of the main query. Here each ornament row fetches its own
     * with one query per ornament, matched by an entryClubCode equal to the ornament's ownCode.
     */
    private void getLabourAndWastage(List<InventoryTableViewModel> inventoryTableViewModels) {
        List<OrderItem> orderItems = new ArrayList<>();
        Criteria criteria;

        for (InventoryTableViewModel inventoryTableViewModel : inventoryTableViewModels) {
            if (inventoryTableViewModel.getEntryClubPosition() == EntryClubPosition.ORNAMENT.ordinal()) {
                criteria = scmDataRepository.createCriteria(OrderItem.class);
                criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
                        .add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
                        .add(Restrictions.eq("entryClubPosition", EntryClubPosition.SERVICECHARGES.ordinal()))
                        .add(Restrictions.eq("entryClubCode", inventoryTableViewModel.getOwnCode()));

                if (!criteria.list().isEmpty()) {
                    orderItems = criteria.list();
                    // unitCode 1 rows supply labour and unitCode 2 rows supply wastage quantity,
                    // amount and percentage. When several rows share a unit code, the last one
                    // listed overwrites the earlier values, and a null unitCode throws.
                    orderItems.stream().filter(a -> a.getUnitCode().intValue() == 1).forEach(a -> {
                        inventoryTableViewModel.setLabourType(a.getCategoryCode());
                        inventoryTableViewModel.setLabourCharges(a.getItemAmount().doubleValue());
                    });

                    orderItems.stream().filter(a -> a.getUnitCode().intValue() == 2).forEach(a -> {
                        inventoryTableViewModel.setWastage(a.getQtyInUnitNet().doubleValue());
                        inventoryTableViewModel.setWastageAmount(a.getItemAmount().doubleValue());
                        inventoryTableViewModel.setWastagePer(a.getRate().doubleValue());

                    });
                }
            }
        }
    }

    /**
     * Every exported item, ornament or not, contributes its ownCode once. The list is not empty
     * here because the caller runs this only after the main query returned rows.
     */
    private void getInventoryAttributeDetails(List<ExportOrderItemViewModel> exportOrderItemViewModels, List<InventoryAttributeViewModel> attributeViewModels) {
        List<OrderItemSub> orderItemSubs = new ArrayList<OrderItemSub>();
        List<Long> invOwnCode = exportOrderItemViewModels.stream().map(a -> a.getOwnCode()).distinct().collect(Collectors.toList());
        Criteria criteria = scmDataRepository.createCriteria(OrderItemSub.class);
        criteria.add(Restrictions.in("id.orderItemOwnCode", invOwnCode));

        if (!criteria.list().isEmpty()) {
            orderItemSubs = criteria.list();
            // Each attribute row is appended to the caller's list, keyed by its item ownCode, so
            // repeated calls with the same list add the same attributes again.
            for (OrderItemSub orderItemSub : orderItemSubs) {
                InventoryAttributeViewModel attributeViewModel = new InventoryAttributeViewModel();
                attributeViewModel.setAttributeCode(orderItemSub.getId().getAttributeCode());
                attributeViewModel.setAttributeLookupCode(orderItemSub.getAttributeLookupValue());
                attributeViewModel.setAttributeValue(orderItemSub.getAttributeValue());
                attributeViewModel.setInvOwnCode(orderItemSub.getId().getOrderItemOwnCode());
                attributeViewModels.add(attributeViewModel);
            }
        }
    }

    //Order - 1, Saving scheme - 2
    @Override
    public DocumentInfoViewModel getOrderDocumentOwnCode(int orderCode, int orderType) {
        // Returns a model holding only its defaults when orderType is neither 1 nor 2, when
        // orderCode is zero or negative, or when no header matches.
        DocumentInfoViewModel documentInfoViewModel = new DocumentInfoViewModel();
        int orderDocumentOwnCode = 0;
        OrderMain orderMain = new OrderMain();
        SavingSchemeMain savingSchemeMain = new SavingSchemeMain();

        if (orderType == 1 && orderCode > 0) {
            Criteria criteria = scmDataRepository.createCriteria(OrderMain.class);
            // The int code is widened to long through its string form, which gives the same value
            // as a plain cast.
            criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
                    .add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
                    .add(Restrictions.eq("ownCode", Long.parseLong(Integer.toString(orderCode))));

            if (!criteria.list().isEmpty()) {
                // uniqueResult throws if more than one header matches the tenant, company and
                // ownCode; the document own code is narrowed to int.
                orderMain = (OrderMain) criteria.uniqueResult();
                documentInfoViewModel.setRefOrderDocOwnCode((int) orderMain.getDocumentOwnCode());
                documentInfoViewModel.setRefOrderNo(orderMain.getVoucherNo());
                documentInfoViewModel.setRefOrderSeries(orderMain.getVoucherSeries());
                documentInfoViewModel.setRefOrderDate(orderMain.getDocumentDate());
            }
        } else if (orderType == 2 && orderCode > 0) {
            // Same lookup as above, run against saving-scheme headers, filling the same reference
            // fields.
            Criteria criteria = scmDataRepository.createCriteria(SavingSchemeMain.class);
            criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
                    .add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
                    .add(Restrictions.eq("ownCode", Long.parseLong(Integer.toString(orderCode))));

            if (!criteria.list().isEmpty()) {
                savingSchemeMain = (SavingSchemeMain) criteria.uniqueResult();
                documentInfoViewModel.setRefOrderDocOwnCode((int) savingSchemeMain.getDocumentOwnCode());
                documentInfoViewModel.setRefOrderNo(savingSchemeMain.getVoucherNo());
                documentInfoViewModel.setRefOrderSeries(savingSchemeMain.getVoucherSeries());
                documentInfoViewModel.setRefOrderDate(savingSchemeMain.getDocumentDate());
            }
        }

        return documentInfoViewModel;
    }

}

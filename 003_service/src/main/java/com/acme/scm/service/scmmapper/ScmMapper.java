/*
 * Copies order data from incoming entities into persistence objects for the order header, its line
 * items with their attribute sets, and its metal advance. Each public method fills a target that
 * the caller supplies, and one method returns a new set. fillOrderItemEntity calls
 * fillOrderitemSubEntity to build the item's attribute set. The metal advance mapper also works
 * out a fine weight from metal and purity instead of copying it. The header and advance mappers
 * apply some fixed rules: document type 2 forces the cancel flag on, and a null tag becomes an
 * empty string.
 */
package com.acme.scm.service.scmmapper;

import com.acme.common.core.scm.OrderItemEntity;
import com.acme.common.core.scm.OrderItemSubEntity;
import com.acme.common.core.scm.OrderMainEntity;
import com.acme.common.core.scm.OrderMetalAdvanceEntity;
import com.acme.scm.core.persistence.OrderItem;
import com.acme.scm.core.persistence.OrderItemSub;
import com.acme.scm.core.persistence.OrderItemSubId;
import com.acme.scm.core.persistence.OrderMain;
import com.acme.scm.core.persistence.OrderMetalAdvance;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.Set;

public class ScmMapper {

	private ScmMapper() {
	}

	/**
	 * Fills the order header in place. The cancel flag is copied first and may then be forced to
	 * true by the document type check at the end.
	 */
	public static void scmTransactionRecordMapper(OrderMainEntity orderMainEntity, OrderMain orderMain) {

		orderMain.setCompCode(orderMainEntity.getCompCode());
		orderMain.setTenantCode(orderMainEntity.getTenantCode());
		orderMain.setApplicationCode(orderMainEntity.getApplicationCode());
		orderMain.setCancelFlag(orderMainEntity.getCancelFlag());
		orderMain.setCurrentStatus(orderMainEntity.getCurrentStatus());
		orderMain.setDocumentDate(orderMainEntity.getDocumentDate());
		orderMain.setDocumentOwnCode(orderMainEntity.getDocumentOwnCode());
		orderMain.setInstallationCode(orderMainEntity.getInstallationCode());
		orderMain.setLocationCode(orderMainEntity.getLocationCode());
		orderMain.setOrderType(orderMainEntity.getOrderType());
		orderMain.setPersonCode(orderMainEntity.getPersonCode());
		orderMain.setVoucherMasterCode(orderMainEntity.getVoucherMasterCode());
		orderMain.setVoucherNo(orderMainEntity.getVoucherNo());
		orderMain.setVoucherOwnCode(orderMainEntity.getVoucherOwnCode());
		orderMain.setVoucherSeries(orderMainEntity.getVoucherSeries());
		orderMain.setRateInstanceCode(orderMainEntity.getRateInstanceCode());
		orderMain.setItemType(orderMainEntity.getItemType());
		orderMain.setRateFreezed(orderMainEntity.getRateFreezed());
		orderMain.setRateFreezePercentage(BigDecimal.valueOf(orderMainEntity.getRateFreezePercentage()));
		orderMain.setFreezePerFulFilDays(orderMainEntity.getFreezePerFulfilDays());
		// A null tag is stored as an empty string, so the persisted header never receives a null
		// tag.
		if (orderMainEntity.getTag() != null) {
			orderMain.setTag(orderMainEntity.getTag());
		} else {
			orderMain.setTag("");
		}
		orderMain.setDocumentType(orderMainEntity.getDocumentType());
		// Document type 2 overrides the copied cancel flag with true. For other types the copied
		// value stays.
		if(orderMainEntity.getDocumentType()==2) {
			orderMain.setCancelFlag(true);
		}

	}

	/**
	 * Fills an order line item in place from its entity, including building a new attribute set.
	 * Fields not set here keep their current values on the target.
	 */
	public static void fillOrderItemEntity(OrderItemEntity orderItemEntity, OrderItem orderItem) {

		orderItem.setOrderMainOwnCode(orderItemEntity.getOrderMainOwnCode());
		orderItem.setCompCode(orderItemEntity.getCompCode());
		orderItem.setTenantCode(orderItemEntity.getTenantCode());
		orderItem.setBarCode(orderItemEntity.getBarCode());
		orderItem.setCancelFlag(orderItemEntity.isCancelFlag());
		orderItem.setCatalogueNo(orderItemEntity.getCatalogueNo());
		orderItem.setCategoryCode(orderItemEntity.getCategoryCode());
		orderItem.setClubbedItemAmount(BigDecimal.valueOf(orderItemEntity.getClubbedItemAmount()));
		orderItem.setClubbedItemQtyInPacking(BigDecimal.valueOf(orderItemEntity.getClubbedItemQtyInPacking()));
		orderItem.setClubbedItemQtyInUnit(BigDecimal.valueOf(orderItemEntity.getClubbedItemQtyInUnit()));
		orderItem.setClubbedServiceChargesAmount(BigDecimal.valueOf(orderItemEntity.getClubbedServiceChargesAmount()));
		orderItem.setCurrentStatus(orderItemEntity.getCurrentStatus());
		orderItem.setDesignNo(orderItemEntity.getDesignNo());
		orderItem.setEntryClubCode(orderItemEntity.getEntryClubCode());
		orderItem.setEntryClubPosition(orderItemEntity.getEntryClubPosition());
		orderItem.setItemAmount(BigDecimal.valueOf(orderItemEntity.getItemAmount()));
		orderItem.setItemCode(orderItemEntity.getItemCode());
		orderItem.setLabelNo(orderItemEntity.getLabelNo());
		orderItem.setLineItemBlockNo(orderItemEntity.getLineItemBlockNo());
		orderItem.setLineItemNo(orderItemEntity.getLineItemNo());
		orderItem.setLocationCode(orderItemEntity.getLocationCode());
		orderItem.setNarration(orderItemEntity.getNarration());
		orderItem.setPackingCodeForRate(orderItemEntity.getPackingCodeForRate());
		orderItem.setPackingTypeCode(orderItemEntity.getPackingTypeCode());
		orderItem.setPackingTypeFactor(BigDecimal.valueOf(orderItemEntity.getPackingTypeFactor()));
		orderItem.setPurity(BigDecimal.valueOf(orderItemEntity.getPurity()));
		orderItem.setPurityCode(orderItemEntity.getPurityCode());
		orderItem.setQtyInPacking(BigDecimal.valueOf(orderItemEntity.getQtyInPacking()));
		orderItem.setQtyInUnitGross(BigDecimal.valueOf(orderItemEntity.getQtyInUnitGross()));
		orderItem.setQtyInUnitNet(BigDecimal.valueOf(orderItemEntity.getQtyInUnitNet()));
		orderItem.setRate(BigDecimal.valueOf(orderItemEntity.getRate()));
		orderItem.setRatePackingFactor(BigDecimal.valueOf(orderItemEntity.getRatePackingFactor()));
		orderItem.setReferenceEmployeeCode(orderItemEntity.getReferenceEmployeeCode());
		orderItem.setScmItemCode(orderItemEntity.getScmItemCode());
		orderItem.setItemAmount(BigDecimal.valueOf(orderItemEntity.getItemAmount()));
		orderItem.setSubcontractorCode(orderItemEntity.getSubcontractorCode());
		orderItem.setTransactionType(orderItemEntity.getTransactionType());
		orderItem.setUnitCode(orderItemEntity.getUnitCode());
		orderItem.setShopSampleLabelNo(orderItemEntity.getShopSampleLabelNo());
		orderItem.setValueCalculationMethod(orderItemEntity.getValueCalculationMethod());
		orderItem.setAllowDiffPurity(BigDecimal.valueOf(orderItemEntity.getAllowDiffPurity()));
		orderItem.setQuantity(BigDecimal.valueOf(orderItemEntity.getQuantity()));
		// The item's attribute set is replaced with a newly built HashSet rather than merged into
		// any existing set, so earlier attributes on the target are dropped.
		orderItem.setOrderItemSubs(fillOrderitemSubEntity(orderItemEntity));
		orderItem.setOrderSlipNo(orderItemEntity.getOrderSlipNo());
		orderItem.setOrgCstName(orderItemEntity.getOrgCstName());
		orderItem.setOrgCstMobNo(orderItemEntity.getOrgCstMobNo());
		orderItem.setOrgOrderNo(orderItemEntity.getOrgOrderNo());
		orderItem.setOrgOrderRefCode(orderItemEntity.getOrgOrderRefCode());
		orderItem.setOtherMetalQty(BigDecimal.valueOf(orderItemEntity.getOtherMetalQty()));

	}

	/**
	 * Each attribute entity becomes an OrderItemSub keyed by a composite id of attribute code and
	 * type, with both the lookup value and the plain value copied. A null entity list throws in
	 * the for-each loop. An empty list gives an empty set.
	 */
	public static Set<OrderItemSub> fillOrderitemSubEntity(OrderItemEntity orderItemEntity) {
		Set<OrderItemSub> orderItemSubs = new HashSet<>();
		for (OrderItemSubEntity orderitEntity : orderItemEntity.getOrderItemSubEntities()) {
			OrderItemSub orderItemSub = new OrderItemSub();
			OrderItemSubId orderItemSubId = new OrderItemSubId();
			orderItemSubId.setAttributeCode(orderitEntity.getAttributeCode());
			orderItemSubId.setType(orderitEntity.getType());
			orderItemSub.setId(orderItemSubId);
			orderItemSub.setAttributeLookupValue(orderitEntity.getAttributeLookupValue());
			orderItemSub.setAttributeValue(orderitEntity.getAttributeValue());
			orderItemSubs.add(orderItemSub);
		}
		return orderItemSubs;
	}

	/**
	 * Fills the metal advance in place, copying the entity fields first. It then computes the fine
	 * weight from the metal and purity already set on the target, so those two setters must run
	 * before the calculation.
	 */
	public static void getOrdermeMetalAdvanceEntity(OrderMetalAdvanceEntity orderMetalAdvanceEntity,
			OrderMetalAdvance orderMetalAdvance) {
		// The fine weight defaults to zero and stays zero when the metal is not positive, because
		// both branches below require metal > 0.
		BigDecimal fineWt = new BigDecimal(0.000);

		orderMetalAdvance.setOrderMainOwnCode(orderMetalAdvanceEntity.getOrderMainOwnCode());
		orderMetalAdvance.setAdvance(BigDecimal.valueOf(orderMetalAdvanceEntity.getAdvance()));
		orderMetalAdvance.setApplicationCode(orderMetalAdvanceEntity.getApplicationCode());
		orderMetalAdvance.setCancelFlag(orderMetalAdvanceEntity.isCancelFlag());
		orderMetalAdvance.setCompCode(orderMetalAdvanceEntity.getCompCode());
		orderMetalAdvance.setDocumentDate(orderMetalAdvanceEntity.getDocumentDate());
		orderMetalAdvance.setDocumentOwnCode(orderMetalAdvanceEntity.getDocumentOwnCode());
		orderMetalAdvance.setInstallationCode(orderMetalAdvanceEntity.getInstallationCode());
		orderMetalAdvance.setItemType(orderMetalAdvanceEntity.getItemType());
		orderMetalAdvance.setMetal(BigDecimal.valueOf(orderMetalAdvanceEntity.getMetal()));
		orderMetalAdvance.setMetalBooked(BigDecimal.valueOf(orderMetalAdvanceEntity.getMetalBooked()));
		orderMetalAdvance.setOrderNo(orderMetalAdvanceEntity.getOrderNo());
		orderMetalAdvance.setOtherCharges(BigDecimal.valueOf(orderMetalAdvanceEntity.getOtherCharges()));
		orderMetalAdvance.setTenantCode(orderMetalAdvanceEntity.getTenantCode());
		orderMetalAdvance.setTransactionType(orderMetalAdvanceEntity.getTransactionType());
		orderMetalAdvance.setVoucherMasterCode(orderMetalAdvanceEntity.getVoucherMasterCode());
		orderMetalAdvance.setVoucherNo(orderMetalAdvanceEntity.getVoucherNo());
		orderMetalAdvance.setVoucherOwnCode(orderMetalAdvanceEntity.getVoucherOwnCode());
		orderMetalAdvance.setVoucherSeries(orderMetalAdvanceEntity.getVoucherSeries());
		orderMetalAdvance.setPurity(BigDecimal.valueOf(orderMetalAdvanceEntity.getPurity()));
		orderMetalAdvance.setRate(BigDecimal.valueOf(orderMetalAdvanceEntity.getRate()));
		orderMetalAdvance.setUrdMetalWt(BigDecimal.valueOf(orderMetalAdvanceEntity.getUrdMetalWt()));
		orderMetalAdvance.setUrdMetalAmount(BigDecimal.valueOf(orderMetalAdvanceEntity.getUrdMetalAmount()));
		orderMetalAdvance.setRateInstanceCode(orderMetalAdvanceEntity.getRateInstanceCode());
		orderMetalAdvance.setIsOrderComplete(orderMetalAdvanceEntity.isOrderComplete());
		orderMetalAdvance.setOrderCancelled(orderMetalAdvanceEntity.isIsOrderCancelled());
		orderMetalAdvance.setEstimatedFine(BigDecimal.valueOf(orderMetalAdvanceEntity.getEstimatedFine()));
		orderMetalAdvance.setSalesWt(BigDecimal.valueOf(orderMetalAdvanceEntity.getSalesWt()));
		orderMetalAdvance.setVoucherTypeCode(orderMetalAdvanceEntity.getVoucherTypeCode());
		orderMetalAdvance.setTaxOnAdvance(BigDecimal.valueOf(orderMetalAdvanceEntity.getTaxOnAdvance()));

		// purity above 24 is a percentage, otherwise it is in carats
		if (orderMetalAdvance.getPurity().compareTo(new BigDecimal(24.000)) > 0
				&& orderMetalAdvance.getMetal().compareTo(new BigDecimal(0.000)) > 0) {
			// Percentage branch: the purity is divided by 100 to 6 decimal places, multiplied by
			// the metal, and rounded half-up to 3 places. For example, metal 10 at purity 91.6
			// gives 0.916000, then 9.160000, stored as 9.160.
			fineWt = orderMetalAdvance.getMetal()
					.multiply(orderMetalAdvance.getPurity().divide(new BigDecimal(100), 6, RoundingMode.HALF_UP))
					.setScale(3, RoundingMode.HALF_UP);
		} else if (orderMetalAdvance.getMetal().compareTo(new BigDecimal(0.000)) > 0) {
			// Carat branch: metal times purity, divided by 24 to 3 places with half-up rounding.
			// For example, metal 10 at purity 22 gives 220 / 24 = 9.1666…, stored as 9.167. A
			// purity of 0 gives 0.000.
			fineWt = orderMetalAdvance.getMetal().multiply(orderMetalAdvance.getPurity())
					.divide(new BigDecimal(24.00), 3, RoundingMode.HALF_UP).setScale(3, RoundingMode.HALF_UP);
		}
		orderMetalAdvance.setFineWt(fineWt);

		// The rate freeze fields are copied after the fine weight step and play no part in it.
		orderMetalAdvance.setRateFreezeInstanceCode(orderMetalAdvanceEntity.getRateFreezeInstanceCode());
		orderMetalAdvance.setRateFreezeDate(orderMetalAdvanceEntity.getRateFreezeDate());
	}

}

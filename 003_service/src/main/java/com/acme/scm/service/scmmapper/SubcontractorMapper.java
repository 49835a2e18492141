/*
 * Copies goldsmith and retailor issue or receipt lines from the shared entity record into their
 * persistence objects, and builds the attribute sub-lines that go with each. Both fill methods
 * keep one order of steps. First the quantities are read null-safe. Then the balances are either
 * set from those quantities or moved by their change against the quantities already stored, and
 * only after that are the stored quantities overwritten. Two private helpers turn null amounts
 * into zero and null text into an empty string wherever a field goes through them. Both attribute
 * builders number lines by position when the record gives no sequence no, and they return sets in
 * list order.
 */
package com.acme.scm.service.scmmapper;

import com.acme.common.core.scm.SubcontractorIssueReceiptSubEntity;
import com.acme.common.core.scm.SubcontractorIssueReceiptEntity;
import com.acme.scm.core.persistence.RetailorIssueReceipt;
import com.acme.scm.core.persistence.RetailorIssueReceiptSub;
import com.acme.scm.core.persistence.RetailorIssueReceiptSubId;
import com.acme.scm.core.persistence.SubContractorIssueReceiptSub;
import com.acme.scm.core.persistence.SubContractorIssueReceiptSubId;
import com.acme.scm.core.persistence.SubcontractorIssueReceipt;

import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SubcontractorMapper {

	/**
	 * Holds static helpers only; the private constructor stops instances being made.
	 */
	private SubcontractorMapper() {
	}

	/**
	 * Fills a goldsmith (subcontractor) issue or receipt entry, new or to be updated, from the record of its
	 * voucher line. The balance of the entry starts with its quantities and, on an update, moves by the change of
	 * the quantities; on an update the paid amount and the batch are kept (maintained by the goldsmith posting
	 * and the batch stock).
	 */
	public static void fillSubcontractorEntity(SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntity,
			SubcontractorIssueReceipt subcontractorIssueReceipt) {

		// Short aliases: e is the incoming record and r the goldsmith target; every line below
		// reads e and writes r.
		SubcontractorIssueReceiptEntity e = subcontractorIssueReceiptEntity;
		SubcontractorIssueReceipt r = subcontractorIssueReceipt;

		// Incoming quantities with null read as zero; they feed both the balance step and the new
		// stored quantities, so neither meets a null.
		BigDecimal qtyInUnitGross = nullToZero(e.getQtyInUnitGross());
		BigDecimal qtyInUnitNet = nullToZero(e.getQtyInUnitNet());
		BigDecimal qtyInUnitFine = nullToZero(e.getQtyInUnitFine());

		// balance: a new entry has all its quantity pending, an updated one moves by the change of quantity
		if (r.getBalQtyInUnitGross() == null || r.getQtyInUnitGross() == null) {
			// Taken when either stored gross value is null, as on a new entry: every balance
			// equals the incoming quantity, so a gross 10 in gives a gross balance of 10.
			r.setBalQtyInPacking(e.getQtyInPacking());
			r.setBalQtyInUnitGross(qtyInUnitGross);
			r.setBalQtyInUnitNet(qtyInUnitNet);
			r.setBalQtyInUnitFine(qtyInUnitFine);
			// Only a positive batch code is copied, and only on this path; zero or less leaves the
			// target's batch code as it is.
			if (e.getBatchCode() > 0) {
				r.setBatchCode(e.getBatchCode());
			}
		} else {
			// Update path: each balance moves by the new quantity minus the stored one, so
			// quantity minus balance stays the same. For example, stored packing 10, balance 4 and
			// new packing 12 give 4 + 12 - 10 = 6.
			r.setBalQtyInPacking(r.getBalQtyInPacking() + e.getQtyInPacking() - r.getQtyInPacking());
			// The branch test has shown both stored gross values non-null, so they are used
			// directly.
			r.setBalQtyInUnitGross(r.getBalQtyInUnitGross().add(qtyInUnitGross.subtract(r.getQtyInUnitGross())));
			r.setBalQtyInUnitNet(r.getBalQtyInUnitNet().add(qtyInUnitNet.subtract(nullToZero(r.getQtyInUnitNet()))));
			// Either stored fine value may be null and is then read as zero: balance null, stored
			// 2 and new 5 give 0 + 5 - 2 = 3.
			r.setBalQtyInUnitFine(nullToZero(r.getBalQtyInUnitFine())
					.add(qtyInUnitFine.subtract(nullToZero(r.getQtyInUnitFine()))));
		}

		// From here on, fields are copied from the record. Text that must not be null goes through
		// emptyIfNull, amounts go through nullToZero, and the rest is copied as it comes.
		r.setTenantCode(e.getTenantCode());
		r.setCompCode(e.getCompCode());
		r.setDocumentDate(e.getDocumentDate());
		r.setDocumentOwnCode(e.getDocumentOwnCode());
		r.setDocumentType(e.getDocumentType());
		r.setVoucherTypeCode(e.getVoucherTypeCode());
		r.setVoucherMasterCode(e.getVoucherMasterCode());
		r.setVoucherOwnCode(e.getVoucherOwnCode());
		r.setVoucherNo(e.getVoucherNo());
		r.setVoucherSeries(e.getVoucherSeries());
		r.setLineItemNo(e.getLineItemNo());
		r.setEntryClubPosition(e.getEntryClubPosition());
		r.setTransactionType(e.getTransactionType());
		r.setPurpose(e.getPurpose());
		r.setSubContractorCode(e.getSubContractorCode());
		r.setRefSubContractorCode(e.getRefSubContractorCode());
		r.setItemCode(e.getItemCode());
		r.setCategoryCode(e.getCategoryCode());
		r.setSubCategoryCode(e.getSubCategoryCode());
		r.setLocationCode(e.getLocationCode());
		r.setLabelNo(e.getLabelNo());
		r.setBarCode(emptyIfNull(e.getBarCode()));
		r.setQtyInPacking(e.getQtyInPacking());
		// The stored quantities are replaced only now, after the balance step has read the old
		// ones; moving these lines above that step would make every update change the balance by
		// zero.
		r.setQtyInUnitGross(qtyInUnitGross);
		r.setQtyInUnitNet(qtyInUnitNet);
		r.setQtyInUnitFine(qtyInUnitFine);
		r.setUnitCode(e.getUnitCode());
		r.setRate(nullToZero(e.getRate()));
		r.setPurityCode(e.getPurityCode());
		r.setPurity(nullToZero(e.getPurity()));
		r.setClubbedItemAmount(nullToZero(e.getClubbedItemAmount()));
		r.setClubbedItemQtyInUnit(nullToZero(e.getClubbedItemQtyInUnit()));
		r.setClubbedItemQtyInPacking(e.getClubbedItemQtyInPacking());
		r.setItemAmount(nullToZero(e.getItemAmount()));
		r.setImpurityLoss(nullToZero(e.getImpurityLoss()));
		r.setImpurityLossFine(nullToZero(e.getImpurityLossFine()));
		r.setWastagePer(nullToZero(e.getWastagePer()));
		r.setWastageCalcOn(e.getWastageCalcOn());
		r.setWastageQty(nullToZero(e.getWastageQty()));
		r.setWastageQtyFine(nullToZero(e.getWastageQtyFine()));
		r.setWastageAmount(nullToZero(e.getWastageAmount()));
		r.setLabourRate(nullToZero(e.getLabourRate()));
		r.setLabourCalcOn(e.getLabourCalcOn());
		r.setLabourCharges(nullToZero(e.getLabourCharges()));
		r.setOtherCharges(nullToZero(e.getOtherCharges()));
		r.setTaxableValue(nullToZero(e.getTaxableValue()));
		r.setAlloy(nullToZero(e.getAlloy()));
		r.setGainLossGross(nullToZero(e.getGainLossGross()));
		r.setGainLossNet(nullToZero(e.getGainLossNet()));
		r.setGainLossFine(nullToZero(e.getGainLossFine()));
		r.setPaidWastageWt(nullToZero(e.getPaidWastageWt()));
		r.setEstimatedFine(nullToZero(e.getEstimatedFine()));
		r.setOrderNo(emptyIfNull(e.getOrderNo()));
		r.setOrderMainReferenceCode(e.getOrderMainReferenceCode());
		r.setOrderItemReferenceCode(e.getOrderItemReferenceCode());
		r.setOrderTrackingOwnCode(e.getOrderTrackingOwnCode());
		r.setInventoryMovementOwnCode(e.getInventoryMovementOwnCode());
		r.setIssueEntryOwnCode(e.getIssueEntryOwnCode());
		r.setDescription(e.getDescription());
		r.setTag(e.getTag());
		r.setReferenceBatchOwnCode(e.getReferenceBatchOwnCode());
		r.setCertifiedPurity(nullToZero(e.getCertifiedPurity()));
		r.setCertificateNo(e.getCertificateNo());
		r.setMeltingBranchCode(e.getMeltingBranchCode());
		r.setRecItemAccGroup(e.getRecItemAccGroup());
		r.setReceiptPurity(e.getReceiptPurity());
		// The ...Quo values, the quo status and the approval are copied only here; the retailor
		// fill sets none of them.
		r.setLabourRateQuo(nullToZero(e.getLabourRateQuo()));
		r.setLabourCalcOnQuo(e.getLabourCalcOnQuo());
		r.setWastageRateQuo(nullToZero(e.getWastageRateQuo()));
		r.setWastageCalcOnQuo(e.getWastageCalcOnQuo());
		r.setImpurityLossFineQuo(nullToZero(e.getImpurityLossFineQuo()));
		r.setOtherChargesQuo(nullToZero(e.getOtherChargesQuo()));
		r.setQuoStatus(e.getQuoStatus());
		r.setIsApproved(e.getIsApproved());
		// The paid amount comes from the record only while the target has none, so a stored value
		// survives every later call.
		if (r.getPaidAmount() == null) {
			r.setPaidAmount(nullToZero(e.getPaidAmount()));
		}
		// The record's cancel flag is copied first, then document type 2 forces it to true
		// whatever the record says; any other type keeps the copied flag.
		r.setCancelFlag(e.isCancelFlag());
		if (e.getDocumentType() == 2) {
			r.setCancelFlag(true);
		}
	}

	/**
	 * Fills a retailor issue or receipt entry, new or to be updated, from the record of its voucher line (the
	 * retailor is the record's subcontractor).
	 */
	public static void fillRetailorEntity(SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntity,
			RetailorIssueReceipt retailorIssueReceipt) {

		SubcontractorIssueReceiptEntity e = subcontractorIssueReceiptEntity;
		RetailorIssueReceipt r = retailorIssueReceipt;

		BigDecimal qtyInUnitGross = nullToZero(e.getQtyInUnitGross());
		BigDecimal qtyInUnitNet = nullToZero(e.getQtyInUnitNet());
		BigDecimal qtyInUnitFine = nullToZero(e.getQtyInUnitFine());

		// Same balance rule as the goldsmith fill, but neither path sets a batch code.
		if (r.getBalQtyInUnitGross() == null || r.getQtyInUnitGross() == null) {
			r.setBalQtyInPacking(e.getQtyInPacking());
			r.setBalQtyInUnitGross(qtyInUnitGross);
			r.setBalQtyInUnitNet(qtyInUnitNet);
			r.setBalQtyInUnitFine(qtyInUnitFine);
		} else {
			// The packing balance moves by the new count minus the stored one: balance 2, stored 5
			// and new 3 give 0. This line reads the old count before setQtyInPacking below
			// replaces it.
			r.setBalQtyInPacking(r.getBalQtyInPacking() + e.getQtyInPacking() - r.getQtyInPacking());
			r.setBalQtyInUnitGross(r.getBalQtyInUnitGross().add(qtyInUnitGross.subtract(r.getQtyInUnitGross())));
			// Here the stored net balance also goes through nullToZero, so a null balance counts
			// as zero: null with stored 4 and new 6 gives 2.
			r.setBalQtyInUnitNet(nullToZero(r.getBalQtyInUnitNet())
					.add(qtyInUnitNet.subtract(nullToZero(r.getQtyInUnitNet()))));
			r.setBalQtyInUnitFine(nullToZero(r.getBalQtyInUnitFine())
					.add(qtyInUnitFine.subtract(nullToZero(r.getQtyInUnitFine()))));
		}

		r.setTenantCode(e.getTenantCode());
		r.setCompCode(e.getCompCode());
		r.setDocumentDate(e.getDocumentDate());
		r.setDocumentOwnCode(e.getDocumentOwnCode());
		r.setDocumentType(e.getDocumentType());
		r.setVoucherTypeCode(e.getVoucherTypeCode());
		r.setVoucherMasterCode(e.getVoucherMasterCode());
		r.setVoucherOwnCode(e.getVoucherOwnCode());
		r.setVoucherNo(e.getVoucherNo());
		r.setVoucherSeries(e.getVoucherSeries());
		r.setLineItemNo(e.getLineItemNo());
		r.setEntryClubPosition(e.getEntryClubPosition());
		r.setTransactionType(e.getTransactionType());
		r.setPurpose(e.getPurpose());
		// A positive retailor code on the record wins; zero or less falls back to its
		// subcontractor code, so retailor 0 and subcontractor 57 store 57.
		if (e.getRetailorCode() > 0) {
			r.setRetailorCode(e.getRetailorCode());
		} else {
			r.setRetailorCode(e.getSubContractorCode());
		}
		r.setRefSubContractorCode(e.getRefSubContractorCode());
		r.setItemCode(e.getItemCode());
		r.setCategoryCode(e.getCategoryCode());
		r.setSubCategoryCode(e.getSubCategoryCode());
		r.setLocationCode(e.getLocationCode());
		r.setLabelNo(e.getLabelNo());
		r.setBarCode(emptyIfNull(e.getBarCode()));
		r.setQtyInPacking(e.getQtyInPacking());
		r.setQtyInUnitGross(qtyInUnitGross);
		r.setQtyInUnitNet(qtyInUnitNet);
		r.setQtyInUnitFine(qtyInUnitFine);
		r.setUnitCode(e.getUnitCode());
		r.setRate(nullToZero(e.getRate()));
		r.setPurityCode(e.getPurityCode());
		r.setPurity(nullToZero(e.getPurity()));
		r.setClubbedItemAmount(nullToZero(e.getClubbedItemAmount()));
		r.setClubbedItemQtyInUnit(nullToZero(e.getClubbedItemQtyInUnit()));
		r.setClubbedItemQtyInPacking(e.getClubbedItemQtyInPacking());
		r.setItemAmount(nullToZero(e.getItemAmount()));
		r.setImpurityLoss(nullToZero(e.getImpurityLoss()));
		r.setImpurityLossFine(nullToZero(e.getImpurityLossFine()));
		r.setWastagePer(nullToZero(e.getWastagePer()));
		r.setWastageCalcOn(e.getWastageCalcOn());
		r.setWastageQty(nullToZero(e.getWastageQty()));
		r.setWastageQtyFine(nullToZero(e.getWastageQtyFine()));
		r.setWastageAmount(nullToZero(e.getWastageAmount()));
		r.setLabourRate(nullToZero(e.getLabourRate()));
		r.setLabourCalcOn(e.getLabourCalcOn());
		r.setLabourCharges(nullToZero(e.getLabourCharges()));
		// Stored as a double here, converted from the null-safe BigDecimal, so null becomes 0.0
		// and a value a double cannot hold exactly is rounded.
		r.setOtherCharges(nullToZero(e.getOtherCharges()).doubleValue());
		// No taxable value is copied for a retailor entry, unlike the goldsmith fill.
		r.setAlloy(nullToZero(e.getAlloy()));
		r.setGainLossGross(nullToZero(e.getGainLossGross()));
		r.setGainLossNet(nullToZero(e.getGainLossNet()));
		r.setGainLossFine(nullToZero(e.getGainLossFine()));
		r.setPaidWastageWt(nullToZero(e.getPaidWastageWt()));
		r.setEstimatedFine(nullToZero(e.getEstimatedFine()));
		r.setOrderNo(emptyIfNull(e.getOrderNo()));
		r.setOrderMainReferenceCode(e.getOrderMainReferenceCode());
		r.setOrderItemReferenceCode(e.getOrderItemReferenceCode());
		r.setOrderTrackingOwnCode(e.getOrderTrackingOwnCode());
		r.setInventoryMovementOwnCode(e.getInventoryMovementOwnCode());
		r.setIssueEntryOwnCode(e.getIssueEntryOwnCode());
		r.setDescription(e.getDescription());
		r.setTag(e.getTag());
		r.setReferenceBatchOwnCode(e.getReferenceBatchOwnCode());
		r.setCertifiedPurity(nullToZero(e.getCertifiedPurity()));
		r.setCertificateNo(e.getCertificateNo());
		r.setMeltingBranchCode(e.getMeltingBranchCode());
		// The paid amount follows the same keep-existing rule as in the goldsmith fill.
		if (r.getPaidAmount() == null) {
			r.setPaidAmount(nullToZero(e.getPaidAmount()));
		}
		// Document type 2 forces the cancel flag on here as well.
		r.setCancelFlag(e.isCancelFlag());
		if (e.getDocumentType() == 2) {
			r.setCancelFlag(true);
		}
	}

	/**
	 * The attribute lines of a goldsmith entry (numbered in the order of the record's attribute list when the
	 * record gives no sequence no). The repository
	 * completes their keys with the own code and financial year of the saved entry.
	 */
	public static Set<SubContractorIssueReceiptSub> getSubContractorSubDeatils(
			SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntity,
			SubcontractorIssueReceipt subcontractorIssueReceipt) {

		// LinkedHashSet keeps the list's order; whether two lines count as duplicates rests on the
		// sub-line class's own equals and hashCode.
		Set<SubContractorIssueReceiptSub> subDetails = new LinkedHashSet<>();
		List<SubcontractorIssueReceiptSubEntity> attributeList = subcontractorIssueReceiptEntity.getAttributeList();
		// A null list yields an empty set rather than null, so callers can iterate the result at
		// once.
		if (attributeList == null) {
			return subDetails;
		}
		// Position counter, raised for every attribute so it stays equal to the 1-based list
		// position even when a record brings its own sequence no.
		int seqNo = 0;
		for (SubcontractorIssueReceiptSubEntity attribute : attributeList) {
			SubContractorIssueReceiptSubId id = new SubContractorIssueReceiptSubId();
			id.setAttributeCode(attribute.getAttributeCode());
			// The date and financial year of the key come from the target entry, so every sub-line
			// of one entry shares them.
			id.setDocumentDate(subcontractorIssueReceipt.getDocumentDate());
			id.setFinYearCode(subcontractorIssueReceipt.getFinYearCode());
			// The target's own code goes into the key only when the target already has one; a null
			// code is not passed on.
			if (subcontractorIssueReceipt.getOwnCode() != null) {
				id.setIssueRecOwnCode(subcontractorIssueReceipt.getOwnCode());
			}

			SubContractorIssueReceiptSub sub = new SubContractorIssueReceiptSub();
			sub.setId(id);
			sub.setTenantCode(subcontractorIssueReceipt.getTenantCode());
			sub.setCompCode(subcontractorIssueReceipt.getCompCode());
			sub.setAttributeValue(emptyIfNull(attribute.getAttributeValue()));
			sub.setAttributeLookUpValue(attribute.getAttributeLookUpValue());
			sub.setAddToBatch(attribute.isAddToBatch());
			// The club position comes from the target entry, not the attribute, so all sub-lines
			// share it.
			sub.setEntryClubPosition(subcontractorIssueReceipt.getEntryClubPosition());
			seqNo++;
			// A positive sequence no from the record wins; otherwise the position is used, so
			// record values 0, 7, 0 become 1, 7, 3.
			sub.setSeqNo(attribute.getSeqNo() > 0 ? attribute.getSeqNo() : seqNo);
			subDetails.add(sub);
		}
		return subDetails;
	}

	/**
	 * The attribute lines of a retailor entry (numbered in the order of the given attribute list when the record
	 * gives no sequence no). The repository
	 * completes their keys with the own code and financial year of the saved entry.
	 */
	public static Set<RetailorIssueReceiptSub> getRetailorSubDetails(
			List<SubcontractorIssueReceiptSubEntity> attributeList, RetailorIssueReceipt retailorIssueReceipt) {

		// Built the same way as the goldsmith sub-lines, but from an attribute list passed in
		// rather than read from a record.
		Set<RetailorIssueReceiptSub> subDetails = new LinkedHashSet<>();
		if (attributeList == null) {
			return subDetails;
		}
		int seqNo = 0;
		for (SubcontractorIssueReceiptSubEntity attribute : attributeList) {
			RetailorIssueReceiptSubId id = new RetailorIssueReceiptSubId();
			id.setAttributeCode(attribute.getAttributeCode());
			id.setDocumentDate(retailorIssueReceipt.getDocumentDate());
			id.setFinYearCode(retailorIssueReceipt.getFinYearCode());
			// The own code is copied into the key only when the target has one.
			if (retailorIssueReceipt.getOwnCode() != null) {
				id.setRetailorOwnCode(retailorIssueReceipt.getOwnCode());
			}

			RetailorIssueReceiptSub sub = new RetailorIssueReceiptSub();
			sub.setId(id);
			sub.setTenantCode(retailorIssueReceipt.getTenantCode());
			sub.setCompCode(retailorIssueReceipt.getCompCode());
			sub.setAttributeValue(emptyIfNull(attribute.getAttributeValue()));
			sub.setAttributeLookUpValue(attribute.getAttributeLookUpValue());
			sub.setAddToBatch(attribute.isAddToBatch());
			sub.setEntryClubPosition(retailorIssueReceipt.getEntryClubPosition());
			seqNo++;
			// Same sequence no rule as above: a positive record value, or else the 1-based
			// position, so 0, 0 become 1, 2.
			sub.setSeqNo(attribute.getSeqNo() > 0 ? attribute.getSeqNo() : seqNo);
			subDetails.add(sub);
		}
		return subDetails;
	}

	/**
	 * Used for text fields that are stored empty rather than null.
	 */
	private static String emptyIfNull(String value) {
		return value == null ? "" : value;
	}

	/**
	 * Every null amount gets the one BigDecimal.ZERO constant; BigDecimal is immutable, so no
	 * later change to one field can reach another through it.
	 */
	private static BigDecimal nullToZero(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

}

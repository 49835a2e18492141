/*
 * Keeps running stock balances for subcontractor batches as issue/receipt documents are posted or
 * unposted. manipulateBatch finds the batch, either by the receipt's stored batch code or by item,
 * category, order line and subcontractor plus either the receipt's own code or a batch string
 * built from its attributes. When no batch exists it creates one with zeroed balances, applies the
 * document's quantities and amount through maintainBatch, and writes the batch code back onto the
 * receipt. Item master settings, read through the tenant identity, decide the batch string, the
 * rate recalculation and when a batch counts as completed. The second getBatchDetails lists open
 * batches with their attributes for display.
 */
package com.acme.scm.service;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.customenum.Effect;
import com.acme.common.core.customenum.ItemValueCalculationMethod;
import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.utility.ListUtilities;
import com.acme.scm.core.persistence.ItemMaster;
import com.acme.scm.core.persistence.ItemMasterId;
import com.acme.scm.core.persistence.SubContractorBatchStock;
import com.acme.scm.core.persistence.SubContractorIssueReceiptSub;
import com.acme.scm.core.persistence.SubcontractorIssueReceipt;
import com.acme.scm.data.repository.SCMDataRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SubcontractorBatchStockServiceImpl extends BaseTransactionServiceForSCM implements SubcontractorBatchStockService {

	/**
	 * Used for every lookup, save, update and flush here; set once through the constructor.
	 */
	private SCMDataRepository scmDataRepository;
	/**
	 * Sorts attribute maps on attrCode before batch strings and descriptions are built.
	 */
	@Autowired
	private ListUtilities listUtility;

	@Autowired
	public SubcontractorBatchStockServiceImpl(SCMDataRepository scmDataRepository) {
		this.scmDataRepository = scmDataRepository;
	}

	/**
	 * Runs in the SCM transaction manager and rolls back on any exception, so the batch change and
	 * the receipt's batch code update commit or roll back together.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void manipulateBatch(SubcontractorIssueReceipt subcontractorIssueReceipt, Effect effect, boolean issueWiseEntry) {

		String batchStr = "";
		int operationFlag = 0;
		SubContractorBatchStock batchRecord;
		// A stored batch code takes precedence; the batch string is only built when the receipt
		// has none, so batchStr stays empty on that path.
		if (subcontractorIssueReceipt.getBatchCode() > 0) {
			batchRecord = getBatchDetailByBatchCode((int) subcontractorIssueReceipt.getBatchCode());
		} else {
			batchStr = createBatchString(subcontractorIssueReceipt); // to create string for Batch
			batchRecord = getBatchDetails(subcontractorIssueReceipt, batchStr, issueWiseEntry);
		}
		// A missing row, or one without an own code, is treated as new: assignCommonValues zeroes
		// the balances first, so maintainBatch applies this document's quantities onto zero before
		// the save.
		if (batchRecord == null || batchRecord.getOwnCode() == 0) {
			batchRecord = new SubContractorBatchStock();

			assignCommonValues(batchRecord, subcontractorIssueReceipt, batchStr);
			maintainBatch(batchRecord, subcontractorIssueReceipt, effect, null);
			batchRecord = (SubContractorBatchStock) scmDataRepository.save(batchRecord);
		} else {
			// Existing batch: the change is applied to the loaded balances and flushed at once, so
			// its SQL runs before the receipt update below.
			maintainBatch(batchRecord, subcontractorIssueReceipt, effect, null);
			scmDataRepository.update(batchRecord);
			scmDataRepository.flush();
			operationFlag = OperationType.MODIFY.ordinal();

		}
		// Only a batch that has an own code after the save or load is linked back; the receipt is
		// updated and flushed so later calls find the batch by code.
		if (batchRecord.getOwnCode() > 0) {
			subcontractorIssueReceipt.setBatchCode((long) batchRecord.getOwnCode());
			scmDataRepository.update(subcontractorIssueReceipt);
			scmDataRepository.flush();
		}

	}

	/**
	 * Loads by primary key; the argument is boxed to Long to match the id type, and
	 * manipulateBatch treats a null result as a new batch.
	 */
	public SubContractorBatchStock getBatchDetailByBatchCode(long batchCode) {

		Long id = batchCode;
		return (SubContractorBatchStock) scmDataRepository.getById(SubContractorBatchStock.class, id);

	}

	/**
	 * Recomputes the average rate, only for IN documents and after the balances were changed, so
	 * the average includes this document. A zero rate (BigDecimal.equals also compares scale)
	 * simply takes the document's rate; otherwise rate is amount over the pack balance for MRP
	 * items with packs on hand, else over the net balance. Division keeps the amount's scale:
	 * 1000.00 over 8 packs gives 125.00, over 3 units 333.33, while a scale-0 amount of 1000 over
	 * 3 rounds to 333 before setScale(2) makes it 333.00.
	 */
	private void updateBatchRateOnAddition(SubContractorBatchStock batchStock, SubcontractorIssueReceipt subIssueReceipt) {
		if (subIssueReceipt.getTransactionType() == (TransactionType.IN.ordinal())) {

			if (batchStock.getRate().equals(BigDecimal.ZERO)) {
				batchStock.setRate(subIssueReceipt.getRate());
			} else {
				byte valueCalculationMethod = getBatchCreationOrValueCalculation(subIssueReceipt.getItemCode(), 0);

				if (valueCalculationMethod == ItemValueCalculationMethod.MRP.ordinal() && batchStock.getBalQtyPacking() > 0) {
					batchStock.setRate(
							batchStock.getItemAmount().divide(new BigDecimal(batchStock.getBalQtyPacking()), RoundingMode.HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP));

				} else if (batchStock.getBalQtyUnitNet().doubleValue() > 0) {
					batchStock.setRate(batchStock.getItemAmount().divide(batchStock.getBalQtyUnitNet(), RoundingMode.HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP));
				}
			}
		}
	}

	/**
	 * Finds an existing batch for the document: issue-wise entries match on the receipt's own
	 * code, which assignCommonValues stores as subContractorOwnCode, others on the batch string.
	 * With an empty string, all such documents for the same item, category, order line and
	 * subcontractor share one batch. Returns the first match or null.
	 */
	public SubContractorBatchStock getBatchDetails(SubcontractorIssueReceipt subcontractorIssueReceipt, String batchStr, boolean issueWiseEntry) {

		List<Criterion> criteriaList = new ArrayList<Criterion>();
		criteriaList.add(Restrictions.eq("compCode", subcontractorIssueReceipt.getCompCode()));
		criteriaList.add(Restrictions.eq("tenantCode", subcontractorIssueReceipt.getTenantCode()));
		criteriaList.add(Restrictions.eq("itemCode", subcontractorIssueReceipt.getItemCode()));
		criteriaList.add(Restrictions.eq("categoryCode", subcontractorIssueReceipt.getCategoryCode()));
		criteriaList.add(Restrictions.eq("orderReferenceItemcode", Long.valueOf(subcontractorIssueReceipt.getOrderItemReferenceCode())));
		criteriaList.add(Restrictions.eq("subContractorCode", subcontractorIssueReceipt.getSubContractorCode()));
		if (issueWiseEntry) {
			criteriaList.add(Restrictions.eq("subContractorOwnCode", subcontractorIssueReceipt.getOwnCode()));
		} else {
			criteriaList.add(Restrictions.eq("batchString", batchStr));
		}
		List<SubContractorBatchStock> batchRecords = scmDataRepository.getAll(SubContractorBatchStock.class, criteriaList, null, null, null);
		if (batchRecords.isEmpty()) {
			return null;
		}
		return batchRecords.get(0);

	}

	/**
	 * Builds a readable description by joining the trimmed, upper-cased values of attributes
	 * flagged addToBatch, in attrCode order, with dashes. A blank value adds no dash, and blanks
	 * before the first non-blank value add nothing: values "red", "", "large" give "RED-LARGE".
	 */
	private String createBatchDescriptionFromAttribute(SubcontractorIssueReceipt subContracterwiseIssRec) {

		String batchDescription = "";

		List<SubContractorIssueReceiptSub> setOfAttributes = getAttributeDetails(subContracterwiseIssRec.getOwnCode(),
				scmDataRepository.getTenantIdentity().getFirmFinYearId());
		if (setOfAttributes == null) {
			return batchDescription;
		}

		List<Map<String, Object>> listOfAttDetails = new ArrayList<>();

		for (SubContractorIssueReceiptSub subContractorIssueReceiptSub : setOfAttributes) {

			Map<String, Object> map = new LinkedHashMap<>();

			if (subContractorIssueReceiptSub.getAddToBatch()) {

				map.put("attrCode", subContractorIssueReceiptSub.getId().getAttributeCode());
				map.put("attrValue", subContractorIssueReceiptSub.getAttributeValue());
				map.put("attrLookUpValue", subContractorIssueReceiptSub.getAttributeLookUpValue());
				map.put("seqNo", subContractorIssueReceiptSub.getSeqNo());

				listOfAttDetails.add(map);
			}
		}
		String[] keys = { "attrCode" };
		List<Map<String, Object>> sortedResult = listUtility.getSortedListOnPassedKeys(listOfAttDetails, keys, true);

		for (Map<String, Object> map : sortedResult) {
			String formatedAttributeValue = (String) map.get("attrValue");

			if (batchDescription.trim().length() == 0) {
				batchDescription = batchDescription.concat(formatedAttributeValue.trim().toUpperCase());
			} else {
				if (formatedAttributeValue.trim().length() > 0) {
					batchDescription = batchDescription.concat("-");
				}
				batchDescription = batchDescription.concat(formatedAttributeValue.trim().toUpperCase());
			}
		}
		return batchDescription;
	}

	/**
	 * Copies the document's keys onto a new batch and zeroes every balance and the amount, so the
	 * following maintainBatch call sets them to this document's quantities; the rate starts at the
	 * document's rate.
	 */
	private void assignCommonValues(SubContractorBatchStock batchRecord, SubcontractorIssueReceipt subcontractorIssueReceipt, String batchStr) {

		batchRecord.setTenantCode(subcontractorIssueReceipt.getTenantCode());
		batchRecord.setCompCode(subcontractorIssueReceipt.getCompCode());
		batchRecord.setItemCode(subcontractorIssueReceipt.getItemCode());
		batchRecord.setCategoryCode(subcontractorIssueReceipt.getCategoryCode());
		batchRecord.setBatchString(batchStr);
		batchRecord.setBatchDescription(createBatchDescriptionFromAttribute(subcontractorIssueReceipt));
		batchRecord.setItemCode(subcontractorIssueReceipt.getItemCode());
		batchRecord.setBalQtyPacking(0);
		batchRecord.setBalQtyUnitNet(BigDecimal.ZERO);
		batchRecord.setBalFreeQtyPacking(BigDecimal.ZERO);
		batchRecord.setItemAmount(BigDecimal.ZERO);
		batchRecord.setOrderReferenceCode(subcontractorIssueReceipt.getOrderMainReferenceCode());
		batchRecord.setOrderReferenceItemcode(subcontractorIssueReceipt.getOrderItemReferenceCode());
		batchRecord.setItemCode(subcontractorIssueReceipt.getItemCode());
		batchRecord.setPrimaryUnitCode(subcontractorIssueReceipt.getUnitCode());
		batchRecord.setRate(subcontractorIssueReceipt.getRate());
		batchRecord.setSubContractorOwnCode(subcontractorIssueReceipt.getOwnCode());
		batchRecord.setOrderNo(subcontractorIssueReceipt.getOrderNo());
		batchRecord.setSubContractorCode(subcontractorIssueReceipt.getSubContractorCode());

	}

	/**
	 * Recalculates a batch's amount or net balance from another batch's balances, only for OUT
	 * documents and only when mainBatch is given; calls coming from manipulateBatch pass null, so
	 * there it returns at once.
	 */
	private void updateBatchValueOnSubtraction(SubContractorBatchStock batchStock, SubcontractorIssueReceipt inv, SubContractorBatchStock mainBatch) {

		if (mainBatch == null) {
			return;
		}

		if (inv.getTransactionType() == TransactionType.OUT.ordinal()) {

			if (batchStock.getPrimaryUnitCode() == 1) {

				// amount is recalculated according to the item's value calculation method
				byte valCalculation = getBatchCreationOrValueCalculation(batchStock.getItemCode(), 0);
				// Value calculation method 1 gives net balance times rate (12.5 × 40.00 = 500.00),
				// 3 gives pack balance times rate, and 4 gives the rate itself unless the pack
				// balance is zero; any other method leaves the amount unchanged.
				switch (valCalculation) {
				case 1:
					batchStock.setItemAmount(mainBatch.getBalQtyUnitNet().multiply(batchStock.getRate()).setScale(2, BigDecimal.ROUND_HALF_UP));
					break;
				case 3:
					batchStock.setItemAmount(new BigDecimal(mainBatch.getBalQtyPacking()).multiply(batchStock.getRate()).setScale(2, BigDecimal.ROUND_HALF_UP));
					break;
				case 4:
					if (mainBatch.getBalQtyPacking() == 0) {
						batchStock.setItemAmount(BigDecimal.ZERO);
					} else {
						batchStock.setItemAmount(batchStock.getRate());
					}
					break;
				default:
				}
			}

			// For primary unit 2 the rate is divided by 100 at its own scale: 12.50 becomes 0.13
			// after HALF_UP, so a main net balance of 40.000 gives 5.20.
			if (batchStock.getPrimaryUnitCode() == 2) {
				batchStock.setBalQtyUnitNet(mainBatch.getBalQtyUnitNet().multiply(batchStock.getRate().divide(new BigDecimal(100), RoundingMode.HALF_UP))
						.setScale(2, BigDecimal.ROUND_HALF_UP));

			}

		}
	}

	/**
	 * Reads one setting from the item master, keyed by the tenant identity's company and tenant
	 * codes: flag 1 returns the batch creation method narrowed to byte, and any other value
	 * returns the value calculation method.
	 */
	public byte getBatchCreationOrValueCalculation(int itemCode, int getBatchCreationModeOrValueCal) {
		TenantIdentity tenantId = scmDataRepository.getTenantIdentity();
		ItemMasterId itemMasterId = new ItemMasterId();
		itemMasterId.setCompCode(tenantId.getCompCode());
		itemMasterId.setTenantCode(tenantId.getTenantCode());
		itemMasterId.setMasterCode(itemCode);

		ItemMaster itemDetails = (ItemMaster) scmDataRepository.getById(ItemMaster.class, itemMasterId);

		if (getBatchCreationModeOrValueCal == 1) {
			return (byte) itemDetails.getBatchCreationMethod();
		} else {
			return itemDetails.getValueCalculationMethod();
		}
	}

	/**
	 * Only items whose batch creation method is 2 get an attribute-based string; every other
	 * method yields an empty string, which getBatchDetails then matches as the batch key.
	 */
	public String createBatchString(SubcontractorIssueReceipt subcontractorIssueReceipt) {

		String batchString = "";
		byte batchCreation;

		batchCreation = getBatchCreationOrValueCalculation(subcontractorIssueReceipt.getItemCode(), 1);
		if (batchCreation == 2) {
			batchString = createBatchStringFromAtrribute(subcontractorIssueReceipt);
		} else {
			batchString = "";
		}

		return batchString;
	}

	/**
	 * Encodes each addToBatch attribute, in attrCode order, as its code padded to five digits
	 * followed by either its lookup value padded to eight digits, when positive, or its
	 * upper-cased trimmed text. Example: code 12 with lookup 345 gives 0001200000345; code 7 with
	 * text " red " and lookup 0 gives 00007RED. The sort keeps the string independent of the order
	 * rows are returned in.
	 */
	private String createBatchStringFromAtrribute(SubcontractorIssueReceipt subcontractorIssueReceipt) {
		String formatedAttributeValue;
		String batchString = "";
		List<SubContractorIssueReceiptSub> setOfAttributes = getAttributeDetails(subcontractorIssueReceipt.getOwnCode(),
				subcontractorIssueReceipt.getFinYearCode());

		List<Map<String, Object>> listOfAttDetails = new ArrayList<>();

		for (SubContractorIssueReceiptSub subContractorIssueReceiptSub : setOfAttributes) {

			Map<String, Object> map = new LinkedHashMap<>();

			if (subContractorIssueReceiptSub.getAddToBatch()) {
				map.put("attrCode", subContractorIssueReceiptSub.getId().getAttributeCode());
				map.put("attrValue", subContractorIssueReceiptSub.getAttributeValue());
				map.put("attrLookUpValue", subContractorIssueReceiptSub.getAttributeLookUpValue());
				listOfAttDetails.add(map);
			}
		}
		String[] keys = { "attrCode" };
		List<Map<String, Object>> sortedResult = listUtility.getSortedListOnPassedKeys(listOfAttDetails, keys, true);

		for (Map<String, Object> map : sortedResult) {
			String formattedAttribute = String.format("%05d", map.get("attrCode"));
			if (new Integer(map.get("attrLookUpValue").toString()) > 0) { // use the lookup value when one is set
				formatedAttributeValue = String.format("%08d", map.get("attrLookUpValue"));
			} else {
				formatedAttributeValue = map.get("attrValue").toString().toUpperCase().trim();
			}
			batchString = batchString.concat(formattedAttribute).concat(formatedAttributeValue);
		}
		return batchString;
	}

	/**
	 * Maps transaction type and effect to a direction: type 1 posted or type 2 unposted
	 * decrements, type 1 unposted or type 2 posted increments, so unposting reverses posting. Any
	 * other type sets neither flag, and only rate, value and the completed flag are recomputed.
	 */
	public void maintainBatch(SubContractorBatchStock batchStock, SubcontractorIssueReceipt subIssueRec, Effect effect, SubContractorBatchStock mainBatch) {
		boolean incrementStock = false;
		boolean decrementStock = false;

		if ((subIssueRec.getTransactionType() == 1 && effect.equals(Effect.POST)) || (subIssueRec.getTransactionType() == 2 && effect.equals(Effect.UNPOST))) {
			incrementStock = false;

			decrementStock = true;
		} else if ((subIssueRec.getTransactionType() == 1 && effect.equals(Effect.UNPOST)) || (subIssueRec.getTransactionType() == 2 && effect.equals(Effect.POST))) {
			incrementStock = true;
			decrementStock = false;
		}

		incrementOrdecrementBatch(batchStock, subIssueRec, incrementStock, decrementStock, mainBatch);

	}

	/**
	 * Applies the document's pack quantity, net quantity and amount to the balances, then
	 * recalculates rate and value and derives the completed flag from the item's entry mode.
	 */
	private void incrementOrdecrementBatch(SubContractorBatchStock batchStock, SubcontractorIssueReceipt subIssueRec, boolean incrementStock,
			boolean decrementStock, SubContractorBatchStock mainBatch) {

		if (incrementStock) {

			batchStock.setBalQtyPacking(batchStock.getBalQtyPacking() + subIssueRec.getQtyInPacking());

			batchStock.setBalQtyUnitNet(batchStock.getBalQtyUnitNet().add(subIssueRec.getQtyInUnitNet()));
			batchStock.setItemAmount(batchStock.getItemAmount().add(subIssueRec.getItemAmount()));

		} else if (decrementStock) {
			batchStock.setBalQtyPacking(batchStock.getBalQtyPacking() - subIssueRec.getQtyInPacking());
			batchStock.setBalQtyUnitNet(batchStock.getBalQtyUnitNet().subtract(subIssueRec.getQtyInUnitNet()));
			batchStock.setItemAmount(batchStock.getItemAmount().subtract(subIssueRec.getItemAmount()));

		}

		updateBatchRateOnAddition(batchStock, subIssueRec);

		updateBatchValueOnSubtraction(batchStock, subIssueRec, mainBatch);
		// Reset first so that a batch regaining stock is reopened; the switch below sets it again
		// only when the relevant balance is zero.
		batchStock.setIsCompletedFlag(false);
		if (batchStock != null && batchStock.getItemCode() != 0) {

			TenantIdentity tenantId = scmDataRepository.getTenantIdentity();
			ItemMasterId itemMasterId = new ItemMasterId();
			itemMasterId.setCompCode(tenantId.getCompCode());
			itemMasterId.setTenantCode(tenantId.getTenantCode());
			itemMasterId.setMasterCode(batchStock.getItemCode());
			ItemMaster itemDetails = (ItemMaster) scmDataRepository.getById(ItemMaster.class, itemMasterId);

			byte entryMode = itemDetails.getEntryMode();
			// Entry mode 1 checks packs, 2 the net quantity, 3 both; compareTo is used because
			// equals would treat 0.000 and 0 as different. Example: mode 3 with 0 packs and 0.500
			// net stays open.
			switch (entryMode) {
			case 1:
				if (batchStock.getBalQtyPacking() == 0) {
					batchStock.setIsCompletedFlag(true);
				}
				break;
			case 2:
				if (batchStock.getBalQtyUnitNet().compareTo(BigDecimal.ZERO) == 0) {
					batchStock.setIsCompletedFlag(true);
				}
				break;
			case 3:
				if (batchStock.getBalQtyPacking() == 0 && batchStock.getBalQtyUnitNet().compareTo(BigDecimal.ZERO) == 0) {
					batchStock.setIsCompletedFlag(true);
				}
				break;
			default:
				batchStock.setIsCompletedFlag(false);
				break;
			}

		}
	}

	/**
	 * Loads every attribute row of one issue/receipt document for the given year code within the
	 * current company and tenant.
	 */
	public List<SubContractorIssueReceiptSub> getAttributeDetails(long issueRecOwnCode, int finYearCode) {
		List<SubContractorIssueReceiptSub> batchRecords = new ArrayList<SubContractorIssueReceiptSub>();
		TenantIdentity tenantIdentity = scmDataRepository.getTenantIdentity();

		Criteria criteria = scmDataRepository.createCriteria(SubContractorIssueReceiptSub.class);
		criteria.add(Restrictions.eq("id.issueRecOwnCode", issueRecOwnCode));
		criteria.add(Restrictions.eq("id.finYearCode", finYearCode));
		criteria.add(Restrictions.eq("compCode", tenantIdentity.getCompCode()));
		criteria.add(Restrictions.eq("tenantCode", tenantIdentity.getTenantCode()));

		batchRecords = criteria.list();

		return batchRecords;

	}

	/**
	 * Lists open batches, meaning a positive pack or net balance, of one item for one
	 * subcontractor, sorted by category name. The left joins keep batches without a matching
	 * receipt or category, and COALESCE turns a missing receipt code into 0.
	 */
	@Override
	public List<Map<String, Object>> getBatchDetails(int itemCode, int subContractorCode, int orderReferenceItemcode) {

		TenantIdentity tenantIdentity = scmDataRepository.getTenantIdentity();
		StringBuilder builder = new StringBuilder(765);

		String orderClause = "";
		// The order filter and its parameter are both added only for a positive order line code;
		// Hibernate rejects binding a name absent from the query, so both conditions must stay the
		// same.
		if (orderReferenceItemcode > 0) {
			orderClause = " AND s.orderReferenceItemcode =:orderReferenceItemcode ";
		} else {
			orderClause = "";
		}

		builder.append(
				"SELECT COALESCE(s1.ownCode,0) as issueRecOwnCode, c.name as category ,CONCAT(s1.voucherSeries,'-',s1.voucherNo) AS voucherNo,s.balQtyPacking as balPcs,"
						+ " s.balQtyUnitNet as balQty,s.batchDescription AS batchDes,s.ownCode AS batchCode FROM SubContractorBatchStock s"
						+ " LEFT JOIN SubcontractorIssueReceipt  s1 ON s.compCode = s1.compCode AND s.tenantCode = s1.tenantCode AND s.subContractorOwnCode = s1.ownCode"
						+ " LEFT JOIN  CategoryMaster c ON s.categoryCode = c.id.masterCode AND s.compCode = c.id.compCode AND s.tenantCode = c.id.tenantCode"
						+ " WHERE (s.balQtyUnitNet > 0  OR s.balQtyPacking > 0) and s.compCode =:compCode AND s.tenantCode =:tenantCode AND s.itemCode =:itemCode AND s.subContractorCode =:subContractorCode ")
				.append(orderClause).append(" order by c.name");

		Query hqlQuery = scmDataRepository.createQuery(builder.toString().toString());
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("itemCode", itemCode);
		hqlQuery.setParameter("subContractorCode", subContractorCode);
		if (orderReferenceItemcode > 0) {
			hqlQuery.setParameter("orderReferenceItemcode", orderReferenceItemcode);
		}
		// Each row becomes a map keyed by the select aliases, such as issueRecOwnCode and
		// batchCode.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> subContractorList = hqlQuery.list();
		
		for(Map<String, Object> map:subContractorList) {
			// The cast expects the aliased value to come back as a Long.
			long issueReceiptOwnCode = (long)map.get("issueRecOwnCode");
			
			// Rows with a receipt get its attribute values, lookup values and codes attached under
			// attributeList; rows coalesced to 0 get none.
			if(issueReceiptOwnCode>0) {
				List<SubContractorIssueReceiptSub> attrList = getAttributeDetails(issueReceiptOwnCode, scmDataRepository.getTenantIdentity().getFirmFinYearId());
						
				if(attrList!=null) {
					List<Map<String,Object>> finalAttrList = new ArrayList<>();
					for(SubContractorIssueReceiptSub subContractorIssueReceiptSub:attrList) {
						Map<String,Object> temp = new HashMap<>();
						temp.put("attributeValue", subContractorIssueReceiptSub.getAttributeValue());
						temp.put("attributeLookUpValue", subContractorIssueReceiptSub.getAttributeLookUpValue());
						temp.put("attributeCode", subContractorIssueReceiptSub.getId().getAttributeCode());
						finalAttrList.add(temp);
					}
					map.put("attributeList", finalAttrList);
				}
			}
		}

		return subContractorList;
	}
}

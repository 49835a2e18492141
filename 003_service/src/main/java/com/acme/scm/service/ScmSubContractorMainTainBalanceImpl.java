/*
 * Keeps the remaining balance on subcontractor issue entries in step with the receipts booked
 * against them. applyOtherOperationEffect loads a document's receipt rows and passes them to
 * mainTainSubContractorIssueBalance. That method groups adjacent rows by issue entry, totals their
 * pieces and weights, and turns each total into new balances through getUpdatedbalance.
 * updateSubContractorIssueBalance then stores them on the issue entry, unless the subcontractor's
 * takeIssRefWhileRec flag is set. Every public method joins the caller's SCM transaction and rolls
 * back on any exception.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.OperationType;
import com.acme.scm.core.persistence.SubcontractorIssueReceipt;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.masterService.ScmMasterService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ScmSubContractorMainTainBalanceImpl extends BaseTransactionServiceForSCM
		implements ScmSubContractorMainTainBalance {

	/**
	 * Loads issue entries, runs the receipt query, applies updates and supplies the tenant company
	 * code.
	 */
	private SCMDataRepository scmDataRepository;
	private ScmMasterService scmMasterService;

	@Autowired
	public ScmSubContractorMainTainBalanceImpl(SCMDataRepository scmDataRepository, ScmMasterService scmMasterService) {
		this.scmDataRepository = scmDataRepository;
		this.scmMasterService = scmMasterService;

	}

	/**
	 * Rows for one issue entry must sit next to each other, because a group closes only when the
	 * code changes; a code that reappears later opens a new group that is applied separately. Rows
	 * whose issueEntryOwnCode is 0 never open or join a group.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void mainTainSubContractorIssueBalance(OperationType ops,
			List<SubcontractorIssueReceipt> listofSubcontractorIssueReceipts) {
		double balancePcs = 0;
		double balanceGross = 0;
		double balanceNet = 0;
		double balanceFine = 0;
		// Own code of the issue entry whose totals are being gathered; 0 means no group is open
		// yet.
		long prevIssueOwnCode = 0l;
		Map<String, Double> balanceMap = new HashMap<String, Double>();
		// Blank placeholder until the first issue entry is loaded; both update paths require a
		// loaded entry, so this object itself is never written.
		SubcontractorIssueReceipt subcontractorIssueReceipt = new SubcontractorIssueReceipt();
		long issueEntryOwnCode = 0l;

		for (SubcontractorIssueReceipt subconIssueReceipt : listofSubcontractorIssueReceipts) {
			if (prevIssueOwnCode != subconIssueReceipt.getIssueEntryOwnCode()
					&& subconIssueReceipt.getIssueEntryOwnCode() != 0) {
				// A new issue code closes the previous group: its totals become balances and are
				// stored before the running sums restart.
				if (prevIssueOwnCode != 0) {
					balanceMap = getUpdatedbalance(subcontractorIssueReceipt, balancePcs, balanceNet, balanceGross,
							balanceFine, ops);
					// get SubcontractorMaster-> takeIssRefWhileRec
					int supplierCode = subconIssueReceipt.getSubContractorCode();
					boolean takeIssRefWhileRec = getValueOfTakeIssRefWhileRecFlag(supplierCode);
					if (takeIssRefWhileRec == false) {
						updateSubContractorIssueBalance(balanceMap, subcontractorIssueReceipt);
					}
					balancePcs = 0;
					balanceGross = 0;
					balanceNet = 0;
					balanceFine = 0;
				}
				// The stored balance fields of this fetched entry are the base that
				// getUpdatedbalance subtracts from or adds to.
				subcontractorIssueReceipt = scmDataRepository.getById(SubcontractorIssueReceipt.class,
						subconIssueReceipt.getIssueEntryOwnCode());
				prevIssueOwnCode = subcontractorIssueReceipt.getOwnCode();
				issueEntryOwnCode = subconIssueReceipt.getIssueEntryOwnCode();
				balancePcs = subconIssueReceipt.getQtyInPacking();
				// Gross used by a receipt is received gross plus gain or loss, impurity loss and
				// wastage, e.g. 10 + 0.2 + 0.1 + 0.05 = 10.35. Net adds the same impurity loss and
				// wastage, while fine uses their fine counterparts.
				balanceGross = subconIssueReceipt.getQtyInUnitGross().doubleValue()
						+ subconIssueReceipt.getGainLossGross().doubleValue()
						+ subconIssueReceipt.getImpurityLoss().doubleValue()
						+ subconIssueReceipt.getWastageQty().doubleValue();
				balanceNet = subconIssueReceipt.getQtyInUnitNet().doubleValue()
						+ subconIssueReceipt.getGainLossNet().doubleValue()
						+ subconIssueReceipt.getImpurityLoss().doubleValue()
						+ subconIssueReceipt.getWastageQty().doubleValue();
				balanceFine = subconIssueReceipt.getQtyInUnitFine().doubleValue()
						+ subconIssueReceipt.getGainLossFine().doubleValue()
						+ subconIssueReceipt.getImpurityLossFine().doubleValue()
						+ subconIssueReceipt.getWastageQtyFine().doubleValue();

			} else {
				// Only rows of the open group are added; a row with code 0 reaching this branch is
				// dropped.
				if (prevIssueOwnCode == subconIssueReceipt.getIssueEntryOwnCode() && prevIssueOwnCode != 0) {
					balancePcs = balancePcs + (double) subconIssueReceipt.getQtyInPacking();
					balanceGross = balanceGross + subconIssueReceipt.getQtyInUnitGross().doubleValue()
							+ subconIssueReceipt.getGainLossGross().doubleValue()
							+ subconIssueReceipt.getImpurityLoss().doubleValue()
							+ subconIssueReceipt.getWastageQty().doubleValue();
					balanceNet = balanceNet + subconIssueReceipt.getQtyInUnitNet().doubleValue()
							+ subconIssueReceipt.getGainLossNet().doubleValue()
							+ subconIssueReceipt.getImpurityLoss().doubleValue()
							+ subconIssueReceipt.getWastageQty().doubleValue();
					balanceFine = balanceFine + subconIssueReceipt.getQtyInUnitFine().doubleValue()
							+ subconIssueReceipt.getGainLossFine().doubleValue()
							+ subconIssueReceipt.getImpurityLossFine().doubleValue()
							+ subconIssueReceipt.getWastageQtyFine().doubleValue();
				}
			}
		}
		// Closes the last group, which the loop leaves open because no later code change triggers
		// it; an empty list, or one holding only 0 codes, reaches neither update nor flush.
		if (subcontractorIssueReceipt.getBalQtyInUnitGross() != null && issueEntryOwnCode != 0) {
			balanceMap = getUpdatedbalance(subcontractorIssueReceipt, balancePcs, balanceNet, balanceGross, balanceFine,
					ops);
			// get SubcontractorMaster-> takeIssRefWhileRec
			int supplierCode = subcontractorIssueReceipt.getSubContractorCode();
			boolean takeIssRefWhileRec = getValueOfTakeIssRefWhileRecFlag(supplierCode);
			if (takeIssRefWhileRec == false) {
				updateSubContractorIssueBalance(balanceMap, subcontractorIssueReceipt);
			}

			scmDataRepository.flush();

		}
	}

	/**
	 * Selects this document's ornament-position receipt rows for the current company and tenant
	 * with issueEntryOwnCode 0 or more, then applies the operation to their issue balances; no
	 * rows means nothing changes.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void applyOtherOperationEffect(long documentOwnCode, OperationType ops) {

		List<SubcontractorIssueReceipt> listofSubcontractorIssueReceipts = new ArrayList<>();

		Criteria criteria = scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("documentOwnCode", documentOwnCode))
				.add(Restrictions.eq("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal()))
				.add(Restrictions.ge("issueEntryOwnCode", 0l));

		if (!criteria.list().isEmpty()) {
			listofSubcontractorIssueReceipts = criteria.list();

			mainTainSubContractorIssueBalance(ops, listofSubcontractorIssueReceipts);
		}

	}

	/**
	 * Reads the four keys that getUpdatedbalance writes; a missing key fails when null is unboxed.
	 * Pieces are cast to int, dropping any fraction (2.9 is stored as 2).
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void updateSubContractorIssueBalance(Map<String, Double> balanceMap,
			SubcontractorIssueReceipt subcontractorIssueReceipt) {

		double balPcs = balanceMap.get("pcs");
		double balNetQty = balanceMap.get("netWt");
		double balGrossQty = balanceMap.get("grossWt");
		double balFineQty = balanceMap.get("fineWt");

		subcontractorIssueReceipt.setBalQtyInPacking((int) balPcs);
		subcontractorIssueReceipt.setBalQtyInUnitFine(BigDecimal.valueOf(balFineQty));
		subcontractorIssueReceipt.setBalQtyInUnitGross(BigDecimal.valueOf(balGrossQty));
		subcontractorIssueReceipt.setBalQtyInUnitNet(BigDecimal.valueOf(balNetQty));

		scmDataRepository.update(subcontractorIssueReceipt);

	}

	/**
	 * Create, restore and modify subtract the receipt totals from the stored balance; cancel and
	 * delete add them back. With a stored gross of 50 and a received gross of 10.35, CREATE gives
	 * 39.65 and DELETE gives 60.35. An operation not listed leaves all four values at 0.
	 */
	private Map<String, Double> getUpdatedbalance(SubcontractorIssueReceipt subcontractorIssueReceipt, double balPcs,
			double balNetQty, double balGrossQty, double balanceFine, OperationType ops) {
		double balancePcs = 0;
		double balanceGross = 0;
		double balanceNet = 0;
		double balanceFineWt = 0;
		Map<String, Double> balanceMap = new HashMap<>();
		switch (ops) {
		case CREATE:
		case RESTORE:
		case MODIFY: {
			balancePcs = subcontractorIssueReceipt.getBalQtyInPacking() - balPcs;
			balanceGross = subcontractorIssueReceipt.getBalQtyInUnitGross().doubleValue() - balGrossQty;
			balanceNet = subcontractorIssueReceipt.getBalQtyInUnitNet().doubleValue() - balNetQty;
			balanceFineWt = subcontractorIssueReceipt.getBalQtyInUnitFine().doubleValue() - balanceFine;
			break;
		}
		case CANCEL:
		case DELETE: {
			balancePcs = subcontractorIssueReceipt.getBalQtyInPacking() + balPcs;
			balanceGross = subcontractorIssueReceipt.getBalQtyInUnitGross().doubleValue() + balGrossQty;
			balanceNet = subcontractorIssueReceipt.getBalQtyInUnitNet().doubleValue() + balNetQty;
			balanceFineWt = subcontractorIssueReceipt.getBalQtyInUnitFine().doubleValue() + balanceFine;
			break;
		}
		}
		balanceMap.put("pcs", balancePcs);
		balanceMap.put("grossWt", balanceGross);
		balanceMap.put("netWt", balanceNet);
		balanceMap.put("fineWt", balanceFineWt);

		return balanceMap;

	}

	/**
	 * Reads the subcontractor master's takeIssRefWhileRec value for the current company; a null
	 * result counts as false, so the balances are then maintained.
	 */
	private boolean getValueOfTakeIssRefWhileRecFlag(int supplierCode) {
		boolean takeIssRefWhileRec = false;
		Object obj = scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(),
				"SubcontractorMaster", "takeIssRefWhileRec", supplierCode);
		if (obj != null) {
			takeIssRefWhileRec = (boolean) obj;
		}
		return takeIssRefWhileRec;
	}
}

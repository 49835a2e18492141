/*
 * Manages saving scheme orders, stored as SavingSchemeMain, and the installment, return and
 * booking rows of their SavingSchemeLedger, inside the "transactionManagerForSCM" transactions.
 * Adding an order assigns a pin number, saves the main row and then hands its ledger entity to
 * addSavingSchemeLedgerEntry. That method either stores one row or splits the amount into monthly
 * installments, each with a month/year slot and late days. Most ledger changes end by recomputing
 * the order's effective maturity date, which is its maturity date plus the late days of its live
 * regular rows. Return rows (transaction type 2) are tied to the installments they cover through
 * returnedEntryOwnCode. Every query is scoped to the tenant and company from
 * scmDataRepository.getTenantIdentity().
 */
package com.acme.scm.service;

import com.acme.common.core.component.TenantContext;
import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.scm.SavingSchemeLedgerEntity;
import com.acme.common.core.scm.SavingSchemeMainEntity;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.config.MasterCommonDataSourceService;
import com.acme.common.data.model.AcmeException;
import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import com.acme.scm.core.persistence.KuberRedumptionTds;
import com.acme.scm.core.persistence.SavingSchemeLedger;
import com.acme.scm.core.persistence.SavingSchemeMain;
import com.acme.scm.core.persistence.SchemeTypeChangeLog;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.data.repository.SCMSavingSchemeRepository;
import com.acme.scm.service.scmmapper.ScmSavingSchemeMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean for the order and ledger writes; its public methods are reached through the
 * ScmSavingSchemeTransactionService interface.
 */
@SuppressWarnings("unused")
@Service
public class ScmSavingSchemeTransactionServiceImpl extends BaseTransactionServiceForSCM implements ScmSavingSchemeTransactionService {
	/**
	 * Collaborators set once by the constructor. The fields declared here hold no per-call data,
	 * so calls share state only through the database.
	 */
	private DateUtility dateUtility;
	private SCMSavingSchemeRepository scmSavingSchemeRepository;
	private SCMDataRepository scmDataRepository;
	private ScmDetailsService scmDetailsService;
	private OrderCurrentStatus orderCurrentStatus;
	/**
	 * Used only when a new order is added, to assign its pin number.
	 */
	private GenerateAndSaveOrderPinNo generatePinNo;
	
	/**
	 * Constructor injection: all six collaborators are required and stored unchanged.
	 */
	@Autowired
	public ScmSavingSchemeTransactionServiceImpl(SCMSavingSchemeRepository scmSavingSchemeRepository
			, SCMDataRepository scmDataRepository, ScmDetailsService scmDetailsService
			, OrderCurrentStatus orderCurrentStatus, DateUtility dateUtility, GenerateAndSaveOrderPinNo generatePinNo) {
		this.scmSavingSchemeRepository = scmSavingSchemeRepository;
		this.scmDataRepository = scmDataRepository;
		this.scmDetailsService = scmDetailsService;
		this.orderCurrentStatus = orderCurrentStatus;
		this.dateUtility = dateUtility;
		this.generatePinNo = generatePinNo;
	}

	/**
	 * Maps the entity onto a new SavingSchemeMain, saves it, then adds its ledger rows. Rollback
	 * covers any exception, so a failure while writing the ledger also undoes the saved main row
	 * and the pin number write, since both run in the same transaction.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public SavingSchemeMain addSavingSchemeMainOrder(SavingSchemeMainEntity savingSchemeMainEntity) {

		SavingSchemeMain savingSchemeMain = new SavingSchemeMain();
		ScmSavingSchemeMapper.getSavingSchemeMainEntry(savingSchemeMainEntity, savingSchemeMain);
		// The mapper has already copied documentDate and documentOwnCode onto the new row, and the
		// pin generator needs both, so the mapping must come first.
		savingSchemeMain.setPinNo(generatePinNo.generateAndSaveOrderPinNo(savingSchemeMain.getDocumentDate(), savingSchemeMain.getDocumentOwnCode()));
		SavingSchemeMain savSchemeMain = scmSavingSchemeRepository.addSavingSchemeMain(savingSchemeMain);
		if(savSchemeMain != null) {
			// Passing the saved main lets addSavingSchemeLedgerEntry skip its lookup by
			// schemeMainOwnCode. The ledger rows it returns are attached to the result. When the
			// repository returns null, no ledger is written and null is returned.
			savSchemeMain.setSavingSchemeLedgers(addSavingSchemeLedgerEntry(savingSchemeMainEntity.getSavingSchemeLedgerEntities(), savSchemeMain));
		}
		return savSchemeMain;
	}

	/**
	 * Overwrites an existing order in place. The main row is found by documentOwnCode and the
	 * incoming values are mapped over it. Its ledger is rewritten through
	 * updateSavingSchemeLedgerEntry, which deletes the rows and adds them again. The method
	 * returns null, leaving the ledger untouched, when no order matches or the repository update
	 * yields null.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public SavingSchemeMain updateSavingSchemeMainOrder(SavingSchemeMainEntity savingSchemeMainEntity) {
		SavingSchemeMain savSchemeMain = null;

		SavingSchemeMain savingSchemeMain = getSavingSchemeMain(savingSchemeMainEntity.getDocumentOwnCode());
		if (savingSchemeMain != null) {

			ScmSavingSchemeMapper.getSavingSchemeMainEntry(savingSchemeMainEntity, savingSchemeMain);
			savSchemeMain = scmSavingSchemeRepository.updateSavingSchemeMain(savingSchemeMain);
			if(savSchemeMain != null) {
				updateSavingSchemeLedgerEntry(savingSchemeMainEntity.getSavingSchemeLedgerEntities());
			}
		}
		return savSchemeMain;
	}

	/**
	 * Deletes the order and then its ledger rows by the same documentOwnCode. The result is true
	 * only when both repository deletes report success. If no order matches, it returns false and
	 * deletes nothing.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public boolean deleteSavingSchemeMainOrder(long documentOwnCode) {

		boolean returnFlag = false;
		SavingSchemeMain savingSchemeMain = getSavingSchemeMain(documentOwnCode);
		if (savingSchemeMain != null) {

			returnFlag = scmSavingSchemeRepository.deleteSavingSchemeMain(documentOwnCode);
			if (returnFlag) {
				returnFlag = scmSavingSchemeRepository.deleteSavingSchemeLedger(documentOwnCode);
			}
		}
		return returnFlag;
	}

	/**
	 * CANCEL sets the cancel flag on the main row and on the ledger rows of the document. Any
	 * other operation type clears it. The effective maturity date is then recomputed from the rows
	 * that are still live.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void cancelRestoreSavingSchemeMainOrder(long documentOwnCode, OperationType operationType) {

		boolean operationFlag = getOperationFlag(operationType);

		scmSavingSchemeRepository.cancelAndRestoresavingSchemeMain(operationFlag, documentOwnCode);
		scmSavingSchemeRepository.cancelAndRestoresavingSchemeLedger(operationFlag, documentOwnCode);

		// The order is read after the flags change, and only its ownCode is used, as the key for
		// the maturity recalculation.
		SavingSchemeMain savingSchemeMain = getSavingSchemeMain(documentOwnCode);
		if (savingSchemeMain != null) {
			updateEffectiveMaturityDate(savingSchemeMain.getOwnCode());
		}

	}

	/**
	 * Resolves the order, either from the argument or by schemeMainOwnCode, and reads its scheme
	 * master settings. When allowVariableInst is 1, it stores the entity as one ledger row.
	 * Otherwise it splits the entity into installments through addSavingSchemeLedgerRecord. In
	 * both cases the effective maturity date is refreshed afterwards.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public List<SavingSchemeLedger> addSavingSchemeLedgerEntry(SavingSchemeLedgerEntity savingSchemeLedgerEntity, SavingSchemeMain savingSchemeMain2) {
		SavingSchemeLedger savingSchemeLedger = new SavingSchemeLedger();
		List<SavingSchemeLedger> listofSavingSchemeLedger = new ArrayList<>();
		Map<String, Integer> monthYearDetails = new HashMap<>();
		List<String> errorMessage = new ArrayList<>();
		SavingSchemeMain savingSchemeMain = new SavingSchemeMain();
		savingSchemeMain = savingSchemeMain2;
		// A null order means the ledger entry is being added on its own, so the order is loaded
		// from the entity's schemeMainOwnCode.
		if (savingSchemeMain2 == null) {
			savingSchemeMain = (SavingSchemeMain) scmDataRepository.getById(SavingSchemeMain.class, savingSchemeLedgerEntity.getSchemeMainOwnCode());
		}

		SchemeDetailsViewModel savDetailsViewModel = scmDetailsService.getSchemeMasterDetails(savingSchemeMain.getSchemeCode(), errorMessage);
		// Copying the order's scheme code onto the entity means addSavingSchemeLedgerRecord reads
		// the same master details by that code.
		savingSchemeLedgerEntity.setSchemeCode(savingSchemeMain.getSchemeCode());
		if (savDetailsViewModel.getAllowVariableInst() == 1) {
			ScmSavingSchemeMapper.getSavingSchemeLedgerEntry(savingSchemeLedgerEntity, savingSchemeLedger);
			// Only regular rows get the order link and the next month/year slot here; returned
			// rows and type-2 rows keep whatever the mapper set. For example, if the latest
			// regular row is month 12 of year Y, this row gets month 1 of year Y+1.
			if (!savingSchemeLedger.isReturned() && savingSchemeLedger.getTransactionType() != 2) {
				monthYearDetails = getMaxMonth(savingSchemeMain);
				savingSchemeLedger.setSavingSchemeMainOwnCode(savingSchemeMain.getOwnCode());
				savingSchemeLedger.setMonth(monthYearDetails.get("month"));
				savingSchemeLedger.setYear(monthYearDetails.get("year"));
			}
			SavingSchemeLedger savSchemeLedger = scmSavingSchemeRepository.addSavingSchemeLedger(savingSchemeLedger);
			listofSavingSchemeLedger.add(savSchemeLedger);
		} else {

			listofSavingSchemeLedger = addSavingSchemeLedgerRecord(savingSchemeLedgerEntity, savingSchemeMain);
		}
		// Rows added by the installment split carry late days, so the order's effective maturity
		// date is recomputed from the new totals.
		updateEffectiveMaturityDate(savingSchemeMain.getOwnCode());
		return listofSavingSchemeLedger;
	}

	/**
	 * Rewrites a document's ledger by deleting its rows and adding the entity again. The delete
	 * must run first, so that getMaxMonth no longer sees the old rows and the new row takes the
	 * same month slot. The method always returns true; failures surface as exceptions, which roll
	 * back both steps.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public boolean updateSavingSchemeLedgerEntry(SavingSchemeLedgerEntity savingSchemeLedgerEntity) {
		
		deleteSavingSchemeLedgerEntry(savingSchemeLedgerEntity.getDocumentOwnCode());
		// The order is looked up by the ledger's documentOwnCode. If none matches, null is passed
		// on and addSavingSchemeLedgerEntry falls back to the entity's schemeMainOwnCode.
		SavingSchemeMain savingSchemeMain = getSavingSchemeMain(savingSchemeLedgerEntity.getDocumentOwnCode());
		addSavingSchemeLedgerEntry(savingSchemeLedgerEntity, savingSchemeMain);
		
		return true;		
	}

	/**
	 * Removes a document's ledger rows. For each row, a completed or cancelled order goes back to
	 * status 0. Return rows are undone by clearing the installments they covered and then deleting
	 * the return rows; any other rows of the document are deleted outright. The result is the flag
	 * from the last row handled, and false when the document has no rows.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public boolean deleteSavingSchemeLedgerEntry(long documentOwnCode) {
		boolean returnFlag = false;

		List<SavingSchemeLedger> savingSchemeLedgerList = getSavingSchemeMainOwnCodeFromLedger(documentOwnCode);
		for (SavingSchemeLedger savingSchemeLedger : savingSchemeLedgerList) {
			// A null element ends the method with false, so the rows after it are left untouched.
			if (savingSchemeLedger == null) {
				return false;
			}

			if (savingSchemeLedger.isIsOrderComplete() || savingSchemeLedger.isIsOrderCancelled()) {
				orderCurrentStatus.updateOrderCurrentStatus(SavingSchemeMain.class, savingSchemeLedger.getSavingSchemeMainOwnCode(), (byte) 0);
			}

			returnFlag = false;
			// Passing 0 as the order code lets the lookup match return rows of this document under
			// any order.
			List<Long> returnOwncode = getReturnedOwnCode(documentOwnCode, 0);
			if (returnOwncode != null && !returnOwncode.isEmpty()) {
				// The installments are unlinked before the return rows are deleted.
				// updateReturnedFlag finds installments by the return rows' ownCodes, and the
				// delete goes ahead only if that update succeeded.
				returnFlag = updateReturnedFlag(returnOwncode, OperationType.CANCEL);
				if (returnFlag) {
					returnFlag = deleteAdvanceReturnEntry(returnOwncode);
				}
			} else {
				returnFlag = scmSavingSchemeRepository.deleteSavingSchemeLedger(documentOwnCode);
			}

			if (returnFlag) {
				updateEffectiveMaturityDate(savingSchemeLedger.getSavingSchemeMainOwnCode());
			}
		}

		return returnFlag;

	}

	/**
	 * Cancels or restores a document's ledger rows and keeps the order status and return links in
	 * step. On cancel, returned installments are released. On restore, the right number of newest
	 * installments is marked as returned again, and rows of later documents on the same order get
	 * blockRestore set.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public boolean cancelRestoreSavingSchemeLedgerEntry(long documentOwnCode, OperationType operationType) {
		boolean returnFlag = false;
		BigDecimal orderAmount = null;
		BigDecimal instCount = null;
		boolean operationFlag = getOperationFlag(operationType);
		List<Long> ledgerOwnCode = new ArrayList<>();
		List<SavingSchemeLedger> savingSchemeLedgerList = getSavingSchemeMainOwnCodeFromLedger(documentOwnCode);
		for (SavingSchemeLedger savingSchemeLedger : savingSchemeLedgerList) {

			// Cancelling a document that completed or cancelled the order puts the order back to
			// pending. Restoring reapplies whichever final state the row records.
			if (savingSchemeLedger != null && (savingSchemeLedger.isIsOrderComplete() || savingSchemeLedger.isIsOrderCancelled())) {
				if (operationFlag) {
					orderCurrentStatus.updateOrderCurrentStatus(SavingSchemeMain.class,
							savingSchemeLedger.getSavingSchemeMainOwnCode(), (byte) 0); // Pending
				} else if (savingSchemeLedger.isIsOrderComplete()) {
					orderCurrentStatus.updateOrderCurrentStatus(SavingSchemeMain.class,
							savingSchemeLedger.getSavingSchemeMainOwnCode(), (byte) 1); // Complete
				} else if (savingSchemeLedger.isIsOrderCancelled()) {
					orderCurrentStatus.updateOrderCurrentStatus(SavingSchemeMain.class,
							savingSchemeLedger.getSavingSchemeMainOwnCode(), (byte) 3); // Cancelled
				}
			}

			// The flag update targets every row of the document, so it runs with the same
			// arguments on each pass of the loop.
			scmSavingSchemeRepository.cancelAndRestoresavingSchemeLedger(operationFlag, documentOwnCode);

			// Only documents that contain return rows (returned, type 2) need their installment
			// links adjusted.
			List<Long> returnOwncode = getReturnedOwnCode(documentOwnCode, 0);
			if (returnOwncode != null && !returnOwncode.isEmpty()) {
				if (operationType == OperationType.CANCEL) {
					returnFlag = updateReturnedFlag(returnOwncode, operationType);
				} else {

					orderAmount = getOrderAmount(savingSchemeLedger.getSavingSchemeMainOwnCode());
					// The number of installments this return covers is its advance divided by the
					// order's installment amount, rounded down. For example, an advance of 5500
					// against 1000 gives 5. When no IN row exists, getOrderAmount yields 1, so the
					// count equals the advance itself.
					instCount = (savingSchemeLedger.getAdvance()).divide(orderAmount, 0, RoundingMode.DOWN);
					ledgerOwnCode = getLedgerOwnCodeList(savingSchemeLedger.getSavingSchemeMainOwnCode(), instCount.intValue());
					// The newest regular rows, as many as the computed count, are marked as
					// returned against this row's ownCode.
					returnFlag = scmSavingSchemeRepository.updateAdvanceReturnEntry(ledgerOwnCode,
							savingSchemeLedger.getOwnCode());
				}
			}

			// returnFlag is not reset between passes, so a success on an earlier row also triggers
			// this recalculation for later rows.
			if (returnFlag) {
				updateEffectiveMaturityDate(savingSchemeLedger.getSavingSchemeMainOwnCode());
			}

			// A restore marks the order's rows from documents with a higher documentOwnCode
			// through blockAllCancelledEntryAgainstOrd.
			if (operationType == OperationType.RESTORE) {
				blockAllCancelledEntryAgainstOrd(0, savingSchemeLedger.getSavingSchemeMainOwnCode(), documentOwnCode);
			}

		}
		return returnFlag;
	}

	/**
	 * Splits one ledger entity into equal monthly installment rows and saves each one. The amount
	 * and the metal are divided by the installment count, and the last installment absorbs the
	 * metal rounding gap. Each row gets the next month slot and, where the date check passes, its
	 * late days. It is reached from addSavingSchemeLedgerEntry and runs inside that method's
	 * transaction.
	 */
	@Override
	public List<SavingSchemeLedger> addSavingSchemeLedgerRecord(SavingSchemeLedgerEntity savingSchemeLedgerEntity,
			SavingSchemeMain savingSchemeMain) {

		List<SavingSchemeLedger> listofSavingSchemeLedger = new ArrayList<>();
		int instCount = 0;
		BigDecimal orderAmt;
		Map<String, Integer> monthYearDetails = new HashMap<>();

		// A count of 0 means the count is derived from the order's installment amount, and the
		// cast truncates. For example, 3500 / 1000 gives 3.
		if (savingSchemeLedgerEntity.getInstallmentCount() == 0) {

			orderAmt = getOrderAmount(savingSchemeLedgerEntity.getSchemeMainOwnCode());
			instCount = (int) (savingSchemeLedgerEntity.getInstallmentAmount() / orderAmt.doubleValue());
		} else {
			instCount = savingSchemeLedgerEntity.getInstallmentCount();
		}
		// The per-installment amount is a double quotient: 3000 over 3 installments gives 1000.0
		// for each row.
		double instAmount = savingSchemeLedgerEntity.getInstallmentAmount() / instCount;

		SchemeDetailsViewModel savDetailsViewModel = scmDetailsService
				.getSchemeMasterDetails(savingSchemeLedgerEntity.getSchemeCode(), null);

		BigDecimal metal = BigDecimal.ZERO;
		BigDecimal totalMetal = BigDecimal.ZERO;
		// Metal and booked metal are summed into one quantity to split; each row then stores its
		// share in whichever field the mapper filled.
		metal = BigDecimal.valueOf(savingSchemeLedgerEntity.getMetal() + savingSchemeLedgerEntity.getMetalBooked());

		for (int i = 1; i <= instCount; i++) {
			BigDecimal instMetal = BigDecimal.ZERO;
			SavingSchemeLedger savingSchemeLedger = new SavingSchemeLedger();
			ScmSavingSchemeMapper.getSavingSchemeLedgerEntry(savingSchemeLedgerEntity, savingSchemeLedger);
			// divide keeps the scale of the metal value. For example, BigDecimal.valueOf(10.0) has
			// scale 1, so 3 installments give 3.3, 3.3 and then 3.4 after the last-row correction,
			// and each share is stored as 3.300, 3.300 and 3.400.
			instMetal = metal.divide(BigDecimal.valueOf(instCount), RoundingMode.HALF_UP);
			totalMetal = totalMetal.add(instMetal);
			// the last installment absorbs the rounding difference
			if (i == instCount && totalMetal.compareTo(metal) > 0) {
				instMetal = instMetal.subtract(totalMetal.subtract(metal));
			} else if (i == instCount && totalMetal.compareTo(metal) < 0) {
				instMetal = instMetal.add(metal.subtract(totalMetal));
			}
			// Metal takes precedence; the share goes to metalBooked only when the metal field is
			// zero.
			if (savingSchemeLedger.getMetal().compareTo(BigDecimal.ZERO) != 0) {
				savingSchemeLedger.setMetal(instMetal.setScale(3, RoundingMode.HALF_UP));
			} else if (savingSchemeLedger.getMetalBooked().compareTo(BigDecimal.ZERO) != 0) {
				savingSchemeLedger.setMetalBooked(instMetal.setScale(3, RoundingMode.HALF_UP));
			}
			// An ownCode of 0 means the order carries no key, so the mapper's link is kept.
			if (savingSchemeMain.getOwnCode() != 0) {
				savingSchemeLedger.setSavingSchemeMainOwnCode(savingSchemeMain.getOwnCode());
			}
			// This is called on each pass, after the previous installment was added, so the slot
			// is computed against the ledger as it stands at that point. Returned rows and type-2
			// rows keep the mapper's month and year.
			if (!savingSchemeLedger.isReturned() && (!(savingSchemeLedger.getTransactionType() == 2))) {
				monthYearDetails = getMaxMonth(savingSchemeMain);
				savingSchemeLedger.setMonth(monthYearDetails.get("month"));
				savingSchemeLedger.setYear(monthYearDetails.get("year"));
			}
			// Only rows without a metal share record the cash installment as their advance.
			if (savingSchemeLedger.getMetal().compareTo(BigDecimal.ZERO) == 0) {
				savingSchemeLedger.setAdvance(BigDecimal.valueOf(instAmount));
			}
			savingSchemeLedger.setInstallmentAmount(BigDecimal.valueOf(instAmount));
			// The due day and grace rules come from the scheme master. The order's own document
			// date supplies the default due day.
			if (savingSchemeLedger.getDocumentDate().compareTo(savingSchemeMain.getMaturityDate()) <= 1) {
				getLateDays(savingSchemeLedger, savDetailsViewModel, savingSchemeMain.getDocumentDate());
			}

			SavingSchemeLedger savSchemeLedger = scmSavingSchemeRepository.addSavingSchemeLedger(savingSchemeLedger);

			listofSavingSchemeLedger.add(savSchemeLedger);
		}
		return listofSavingSchemeLedger;
	}

	/**
	 * Replaces the return rows of a document under one order. It deletes them, releases the
	 * installments they covered, and then adds the entity as a new return entry. The effective
	 * maturity date is refreshed even when an earlier step reports false.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public boolean updateAdvanceReturnEntry(SavingSchemeLedgerEntity savingSchemeLedgerEntity) {
		List<Long> returnOwncode = getReturnedOwnCode(savingSchemeLedgerEntity.getDocumentOwnCode(),
				savingSchemeLedgerEntity.getSchemeMainOwnCode());

		boolean returnFlag = false;
		// An empty lookup makes deleteAdvanceReturnEntry return false, so no flags change and no
		// new return entry is added.
		if (deleteAdvanceReturnEntry(returnOwncode)) {
			returnFlag = updateReturnedFlag(returnOwncode, OperationType.CANCEL);
			if (returnFlag) {
				returnFlag = addAdvanceReturnEntry(savingSchemeLedgerEntity);
			}
		}
		updateEffectiveMaturityDate(savingSchemeLedgerEntity.getSchemeMainOwnCode());

		return returnFlag;
	}

	/**
	 * Saves the entity as one ledger row and then marks the installments it returns. When
	 * returnedInstallmentOwnCode is 0, the newest installmentCount regular rows are marked.
	 * Otherwise only that one installment is marked. It returns true only when marking ran and the
	 * repository reported success.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public boolean addAdvanceReturnEntry(SavingSchemeLedgerEntity savingSchemeLedgerEntity) {
		boolean returnFlag = false;

		List<Long> ledgerOwnCode = new ArrayList<>();

		SavingSchemeLedger savingSchemeLedger = new SavingSchemeLedger();
		ScmSavingSchemeMapper.getSavingSchemeLedgerEntry(savingSchemeLedgerEntity, savingSchemeLedger);

		SavingSchemeLedger savSchemeLedger = scmSavingSchemeRepository.addSavingSchemeLedger(savingSchemeLedger);
		if (savSchemeLedger != null && savingSchemeLedgerEntity.getReturnedInstallmentOwnCode() == 0) {
			ledgerOwnCode = getLedgerOwnCodeList(savingSchemeLedgerEntity.getSchemeMainOwnCode(),
					savingSchemeLedgerEntity.getInstallmentCount());
		} else {
			ledgerOwnCode.add(savingSchemeLedgerEntity.getReturnedInstallmentOwnCode());

		}

		// When the entry completes the order, no installments are marked and the method returns
		// false.
		if (!ledgerOwnCode.isEmpty() && !savingSchemeLedgerEntity.isOrderComplete()) {

			returnFlag = scmSavingSchemeRepository.updateAdvanceReturnEntry(ledgerOwnCode, savSchemeLedger.getOwnCode());

		}
		// A completing entry sets the order to status 1 and a cancelling one to status 3. Only
		// when neither applies is the effective maturity date recomputed.
		if (savingSchemeLedgerEntity.isOrderComplete()) {

			orderCurrentStatus.updateOrderCurrentStatus(SavingSchemeMain.class,
					savingSchemeLedgerEntity.getSchemeMainOwnCode(), (byte) 1);
		} else if (savingSchemeLedgerEntity.isOrderCancelled()) {

			orderCurrentStatus.updateOrderCurrentStatus(SavingSchemeMain.class,
					savingSchemeLedgerEntity.getSchemeMainOwnCode(), (byte) 3);
		} else {
			updateEffectiveMaturityDate(savingSchemeLedgerEntity.getSchemeMainOwnCode());
		}

		return returnFlag;

	}

	/**
	 * Deletes each return row by ownCode. The result is that of the last delete only, and false
	 * for an empty list.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public boolean deleteAdvanceReturnEntry(List<Long> returnOwncode) {
		boolean returnFlag = false;

		for (Long ownCode : returnOwncode) {
			returnFlag = scmSavingSchemeRepository.deleteAdvanceReturnEntry(ownCode);
		}
		return returnFlag;
	}

	/**
	 * Finds the single order with this documentOwnCode in the current tenant and company, or null
	 * when none exists. Hibernate's uniqueResult throws when more than one row matches, and that
	 * failure, like any other, is rethrown as AcmeException.
	 */
	private SavingSchemeMain getSavingSchemeMain(long documentOwnCode) {
		String queryString = "from SavingSchemeMain where compCode =:CompCode and tenantCode =:TenantCode and documentOwnCode =:DocumentOwncode";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("CompCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("TenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("DocumentOwncode", documentOwnCode);

		try {
			SavingSchemeMain savingSchemeMain = (SavingSchemeMain) hqlQuery.uniqueResult();
			return savingSchemeMain;

		} catch (Exception ex) {
			throw new AcmeException("Related Record For given DocumentownCode Not Found :-" + ex);
		}

	}

	/**
	 * CANCEL maps to true and every other operation type to false. The repository cancel/restore
	 * updates use this value as the cancel flag.
	 */
	private boolean getOperationFlag(OperationType operationType) {
		boolean operationFlag;
		if (operationType == OperationType.CANCEL) {
			operationFlag = true;
		} else {
			operationFlag = false;
		}
		return operationFlag;
	}

	// Month and year following the latest regular installment, or the order's own month if there is none
	@SuppressWarnings("unchecked")
	private Map<String, Integer> getMaxMonth(SavingSchemeMain sacSchemeMain) {
		Map<String, Integer> monthYearDetails = new HashMap<>();

		// Defaults to the order's own document month and year, and these are kept when the order
		// has no live regular row yet.
		LocalDate docDate = sacSchemeMain.getDocumentDate();
		int month = docDate.getMonthValue();
		int year = docDate.getYear();

		Criteria criteria = scmDataRepository.createCriteria(SavingSchemeLedger.class);
		// The latest slot is taken by year, then by month, over rows that are not returned, not
		// cancelled and not type 2. Only the top row is fetched.
		criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("savingSchemeMainOwnCode", sacSchemeMain.getOwnCode()))
				.add(Restrictions.ne("returned", true)).add(Restrictions.eq("cancelflag", false))
				.add(Restrictions.ne("transactionType", (byte) 2)).addOrder(Order.desc("year")).addOrder(Order.desc("month"))
				.setMaxResults(1);

		ProjectionList projList = Projections.projectionList();
		projList.add(Projections.property("month"), "month");
		projList.add(Projections.property("year"), "year");
		criteria.setProjection(projList);

		if (criteria.uniqueResult() != null) {
			Object[] object = (Object[]) criteria.uniqueResult();
			// December rolls over: month 12 of year Y gives month 1 of year Y+1, while month 5
			// gives month 6 of the same year.
			if ((int) object[0] == 12) {
				month = 1;
				year = ((int) object[1]) + 1;
			} else {
				month = ((int) object[0]) + 1;
				year = ((int) object[1]);
			}
		}

		monthYearDetails.put("month", month);
		monthYearDetails.put("year", year);
		return monthYearDetails;
	}

	/**
	 * Sets the row's late days from the gap between its expected due date and its document date,
	 * minus the scheme's grace days. addLateDays 2 switches this off and forces 0. When the
	 * difference is not positive, the row's late days are left as the mapper set them.
	 */
	private void getLateDays(SavingSchemeLedger savingSchemeLedger, SchemeDetailsViewModel savDetailsViewModel,
			LocalDate mainDocumentDate) {
		byte addLateDays = savDetailsViewModel.getAddLateDays();
		if (addLateDays == 2) {
			savingSchemeLedger.setLateDays(0);
			return;
		}
		@SuppressWarnings("unused")
		String format = new String();
		LocalDate expectedDate = null;
		long diffdays = 0;

		int day = 0;

		LocalDate docDate = savingSchemeLedger.getDocumentDate();

		// ifNotBefore 2 uses the scheme's fixed dayOfMonth as the due day. Otherwise the due day
		// is the day of the order's document date.
		if (savDetailsViewModel.getIfNotBefore() == 2) {
			day = savDetailsViewModel.getDayOfMonth();
		} else {
			day = mainDocumentDate.getDayOfMonth();
		}

		try {
			expectedDate = LocalDate.of(savingSchemeLedger.getYear(), savingSchemeLedger.getMonth(), day);
		} catch (Exception e) {
			// day does not exist in that month: fall back to the month's last valid day
			if (day > 30 && savingSchemeLedger.getMonth() != 2) {
				day = 30;
			} else {
				day = 28;
			}
			expectedDate = LocalDate.of(savingSchemeLedger.getYear(), savingSchemeLedger.getMonth(), day);

			if (expectedDate.isLeapYear() && savingSchemeLedger.getMonth() == 2 && day == 28) {
				expectedDate = expectedDate.withDayOfMonth(29);
			}
		}

		long diff = dateUtility.getDifference(expectedDate, docDate, ChronoUnit.DAYS);

		int graceDays = 0;
		// With a difference of 8 days and 5 grace days the row gets 3 late days; a difference of 4
		// gives 0.
		if (diff > 0) {
			graceDays = savDetailsViewModel.getGraceDays();
			diff -= graceDays;
			if (diff > 0) {
				savingSchemeLedger.setLateDays((int) diff);
			} else {
				savingSchemeLedger.setLateDays(0);
			}
		}

	}

	/**
	 * Effective maturity is the order's stored maturityDate plus the sum of lateDays over its rows
	 * that are not returned, not type 2 and not cancelled. For example, rows with 3 and 4 late
	 * days push it 7 days out. When no rows match, the sum is null and 0 days are added.
	 */
	private LocalDate getMaturityDate(long savingSchemeMainOwnCode) {
		long totalLateDays = 0;
		LocalDate effectiveMaturityDate = null;
		@SuppressWarnings("unchecked")
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemeLedger.class);
		criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("savingSchemeMainOwnCode", savingSchemeMainOwnCode))
				.add(Restrictions.ne("returned", true)).add(Restrictions.ne("transactionType", (byte) 2))
				.add(Restrictions.ne("cancelflag", true)).setProjection(Projections.sum("lateDays"));

		if (criteria.uniqueResult() != null) {
			totalLateDays = ((long) criteria.uniqueResult());
		}

		effectiveMaturityDate = (LocalDate) scmDataRepository.getFieldValue(SavingSchemeMain.class, savingSchemeMainOwnCode,
				"maturityDate");
		effectiveMaturityDate = effectiveMaturityDate.plusDays(totalLateDays);
		return effectiveMaturityDate;
	}

	/**
	 * Returns the ownCodes of the order's newest live regular rows, highest ownCode first, limited
	 * to cancelCount. A count of 3 gives the three highest ownCodes.
	 */
	@SuppressWarnings("unchecked")
	private List<Long> getLedgerOwnCodeList(long savingSchemeMainOwnCode, int cancelCount) {
		List<Long> ledgerownCode = new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemeLedger.class);
		criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("savingSchemeMainOwnCode", savingSchemeMainOwnCode))
				.add(Restrictions.ne("returned", true)).add(Restrictions.ne("transactionType", (byte) 2))
				.add(Restrictions.ne("cancelflag", true)).setProjection(Projections.property("ownCode"))
				.addOrder(Order.desc("ownCode")).setMaxResults(cancelCount);

		ledgerownCode = criteria.list();
		return ledgerownCode;
	}

	/**
	 * Sets returned to false on CANCEL and to true otherwise, on the live installments linked to
	 * the given return rows. Both cases also negate returnedEntryOwnCode, so a link of 57 becomes
	 * -57 and no longer matches return row 57 afterwards. It returns true unless the update
	 * throws, and the exception is rethrown as AcmeException.
	 */
	private boolean updateReturnedFlag(List<Long> returnOwncode, OperationType operationType) {

		String queryString = "update SavingSchemeLedger set returned =:returned , returnedEntryOwnCode =returnedEntryOwnCode*-1"
				+ " where compCode =:compCode and tenantCode =:tenantCode and returnedEntryOwnCode in(:returnEntryOwnCode1) and cancelFlag <> true";
		Query hqlQuery = scmDataRepository.createQuery(queryString);

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		if (operationType == OperationType.CANCEL) {
			hqlQuery.setParameter("returned", false);
		} else {
			hqlQuery.setParameter("returned", true);
		}
		hqlQuery.setParameterList("returnEntryOwnCode1", returnOwncode);

		try {
			hqlQuery.executeUpdate();
			return true;
		} catch (Exception ex) {
			throw new AcmeException("cannot Update Advance Return Entry :-" + ex);
		}
	}

	/**
	 * Returns the ownCodes of the document's return rows (returned and type 2). A
	 * schemeMainOwnCode above 0 narrows the lookup to that order, and 0 leaves the order
	 * unrestricted.
	 */
	@SuppressWarnings("unchecked")
	private List<Long> getReturnedOwnCode(long documentOwnCode, long schemeMainOwnCode) {
		List<Long> returnOwncode = new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemeLedger.class);
		criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("documentOwnCode", documentOwnCode)).add(Restrictions.eq("returned", true))
				.add(Restrictions.eq("transactionType", (byte) 2)).setProjection(Projections.property("ownCode"));

		if (schemeMainOwnCode > 0) {
			criteria.add(Restrictions.eq("savingSchemeMainOwnCode", schemeMainOwnCode));
		}

		returnOwncode = criteria.list();
		return returnOwncode;

	}

	/**
	 * Writes the value from getMaturityDate onto the order; an order whose cancelFlag is true is
	 * not updated.
	 */
	private void updateEffectiveMaturityDate(long savingSchemeMainOwnCode) {
		LocalDate effectivematuriDate = getMaturityDate(savingSchemeMainOwnCode);
		String queryString = "update SavingSchemeMain set effectiveMaturitydate =:effectivematuriDate where compCode =:compCode "
				+ " and tenantCode =:tenantCode and ownCode =:savingSchemeMainOwnCode and cancelFlag <> true";

		Query hqlQuery = scmDataRepository.createQuery(queryString);

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("effectivematuriDate", effectivematuriDate);
		hqlQuery.setParameter("savingSchemeMainOwnCode", savingSchemeMainOwnCode);

		try {
			hqlQuery.executeUpdate();
		} catch (AcmeException ex) {

			throw new AcmeException("canNot update Effective maturity date " + ex);
		}
	}

	/**
	 * Returns every ledger row with this documentOwnCode, whatever its flags, and an empty list
	 * when there are none.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<SavingSchemeLedger> getSavingSchemeMainOwnCodeFromLedger(long documentOwnCode) {
		List<SavingSchemeLedger> savingSchemeLedger = new ArrayList<>();

		Criteria criteria = scmDataRepository.createCriteria(SavingSchemeLedger.class);
		criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("documentOwnCode", documentOwnCode));

		savingSchemeLedger = criteria.list();
		return savingSchemeLedger;
	}

	/**
	 * Reads the advance of one IN-type row of the order as its installment amount. No sort is
	 * applied, so which IN row is used is left to the database. When none exists it returns 1, so
	 * a division by it returns the dividend unchanged.
	 */
	private BigDecimal getOrderAmount(long schemeMainOwnCode) {
		BigDecimal orderAmount = new BigDecimal(1);

		@SuppressWarnings("unchecked")
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemeLedger.class);

		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("savingSchemeMainOwnCode", schemeMainOwnCode))
				.add(Restrictions.eq("transactionType", (byte) TransactionType.IN.ordinal()))
				.setProjection(Projections.property("advance")).setMaxResults(1);

		if (criteria.uniqueResult() != null) {
			orderAmount = ((BigDecimal) criteria.uniqueResult());
		}

		return orderAmount;

	}

	/**
	 * Moves an order to a new scheme and maturity date while keeping its late-day extension. The
	 * absolute gap between the old maturity and the old effective maturity is added to the new
	 * maturity date. For example, a 12-day gap gives a new effective maturity 12 days after the
	 * new maturity date. The order update and the saved change log share one transaction.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM",
	propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void updateSavingSchemeTypeAgainstSchemeOrder(SchemeTypeChangeLog schemeTypeChangeLog) {

		int dateDiff = 0;
		SavingSchemeMain savingSchemeMain = (SavingSchemeMain) scmDataRepository
		.getById(SavingSchemeMain.class, schemeTypeChangeLog.getOrderReferenceCode());

		dateDiff = (int) dateUtility.getDifference(savingSchemeMain.getMaturityDate(),
		 savingSchemeMain.getEffectiveMaturitydate(),ChronoUnit.DAYS);

		savingSchemeMain.setSchemeCode(schemeTypeChangeLog.getNewSchemeCode());
		savingSchemeMain.setMaturityDate(schemeTypeChangeLog.getNewMaturityDate());

		if (dateDiff < 0) {
			dateDiff = dateDiff * -1;
		}

		savingSchemeMain.setEffectiveMaturitydate(savingSchemeMain.getMaturityDate().plusDays(dateDiff));

		try {
			scmDataRepository.update(savingSchemeMain);
			scmDataRepository.save(schemeTypeChangeLog);
		} catch (Exception e) {
			throw new AcmeException("Can Not Update savingSchemeMain Scheme Type", e);
		}
	}

	/**
	 * Returns a map holding only the order's "documentDate", or null when no order matches.
	 * fromPdc matches on the order's own ownCode instead of its documentOwnCode.
	 */
	@Override
	public Map<String, Object> getSavingSchemeMainMap(long documentOwnCode, boolean fromPdc) {

		StringBuilder queryString = new StringBuilder(230).append(" Select documentDate as documentDate from SavingSchemeMain "
				+ "where compCode =:CompCode and tenantCode =:TenantCode ");
		if (fromPdc) {
			queryString.append(" and ownCode =:DocumentOwncode");
		} else {
			queryString.append(" and documentOwnCode =:DocumentOwncode");
		}
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("CompCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("TenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("DocumentOwncode", documentOwnCode);

		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		try {
			@SuppressWarnings("unchecked")
			Map<String, Object> savingSchemeMain = (Map<String, Object>) hqlQuery.uniqueResult();
			return savingSchemeMain;

		} catch (Exception ex) {
			throw new AcmeException("Related Record For given DocumentownCode Not Found :-" + ex);

		}

	}

	
	/**
	 * Books metal for pending average-rate orders in one native SQL update over a date range.
	 * REQUIRES_NEW runs it in its own transaction, separate from any caller's. It returns false
	 * instead of throwing when the statement fails.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRES_NEW,
			rollbackFor = Exception.class, readOnly = false)
	public boolean updateSavingSchemeForMetalBooking(Map<String, Object> requestData) {
		int instAmtIndex = 16;
		int metalBookedIndex = 17;
		int metalBookedRateIndex = 60;
		int adjInstAmtIndex =86;
		int avgRateIndexInst = 84;
		int avgRateIndexOrder = 83;
		byte avgSchemeType = 2;
		boolean flag = false;

		// The document tables live in another schema, named after the last path segment of the
		// tenant's JDBC_URL_FOR_DOCUMENT. For example, a URL ending in /docdb gives
		// docdb.document_main.
		String jdbcUrlForDocument = MasterCommonDataSourceService.getPropertiesForSProgramKey(TenantContext.getSProgramKey())
				.getProperty("JDBC_URL_FOR_DOCUMENT");		
		int index1 = jdbcUrlForDocument.lastIndexOf("/");
		String dbName = jdbcUrlForDocument.substring(index1 + 1);

		String documentMain = dbName + ".document_main";
		String documentField = dbName + ".document_field";

		LocalDate fromDate = dateUtility.getLocalDateFormattedString(requestData.get("fromDate").toString());
		LocalDate toDate = dateUtility.getLocalDateFormattedString(requestData.get("toDate").toString());
		
		BigDecimal rate = new BigDecimal(requestData.get("rate").toString());
		// Purity is fixed at 24 for every row this update touches.
		BigDecimal purity = new BigDecimal("24");
		
		// For each matching ledger row, metalBooked becomes the advance rounded to 2 places,
		// divided by the rate and rounded to 3; for example, 5000 at a rate of 6250 gives 0.800.
		// Rate and purity are also stored. On the linked document, the metalBookedIndex field gets
		// the instAmtIndex field value divided by the rate, and the metalBookedRateIndex field
		// gets the rate. Rows are limited to the date range, orders with schemeType 2 and current
		// status 0, the two document template codes and the tenant's current financial year.
		String queryStr = " UPDATE  saving_scheme_ledger a "
				+ "  JOIN   saving_scheme_main b ON a.schememainowncode = b.owncode  "
				+ "  AND b.schemetype = :avgSchemeType  "
				+ "  JOIN  " + documentMain + " c ON   a.documentOwnCode=c.ownCode  "
				+ "  and c.finYearCode =:finYearCode " 
				+ " LEFT JOIN  " + documentField + "  d ON c.owncode = d.documentowncode  "
				+ "  AND d.componentcode = :instAmtIndex  "
				+ "  and d.finYearCode =:finYearCode " 
				+ " LEFT JOIN  " + documentField + "  e ON c.owncode = e.documentowncode  "
				+ "  AND e.componentcode = :metalBookedRateIndex  "
				+ "  and e.finYearCode =:finYearCode " 
				+ " LEFT JOIN  " + documentField + "  f ON c.owncode = f.documentowncode  "
				+ "  AND f.componentcode = :metalBookedIndex  "
				+ "  and f.finYearCode =:finYearCode " 
				+ " SET   a.metalBooked = ROUND(ROUND(a.advance, 2) / :rate, 3),  "
				+ " a.rate = :rate,   a.Purity = :purity,   f.componentValue = ROUND((d.componentValue) / (:rate), 3),   e.componentValue = :rate  "
				+ " WHERE   a.documentdate BETWEEN :fromDate AND :toDate   "
				+ "  AND b.currentStatus = :pending   AND c.documenttemplatecode IN (:avgRateIndexOrder,:avgRateIndexInst)   "
				+ " AND a.tenantCode = :tenantCode   "
				+ " AND a.compCode = :compCode  ";

		Query hqlQuery = scmDataRepository.createSQLQuery(queryStr);

		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId());
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("rate", rate);
		hqlQuery.setParameter("avgSchemeType", avgSchemeType);
		hqlQuery.setParameter("purity", purity);
		hqlQuery.setParameter("instAmtIndex", instAmtIndex);
		hqlQuery.setParameter("metalBookedIndex", metalBookedIndex);
		hqlQuery.setParameter("metalBookedRateIndex", metalBookedRateIndex);
		hqlQuery.setParameter("avgRateIndexInst", avgRateIndexInst);
		hqlQuery.setParameter("avgRateIndexOrder", avgRateIndexOrder);
		hqlQuery.setParameter("pending", 0);

		try {
			hqlQuery.executeUpdate();
			flag = true;
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	/**
	 * Sets blockRestore on every row of the order whose documentOwnCode is higher than the given
	 * document's. For example, restoring document 40 flags the order's rows from documents 41 and
	 * 55.
	 */
	private void blockAllCancelledEntryAgainstOrd(long entryOwnCode, long ordOwnCode, long docOwncode) {
		String updateMetalAdvanCe = "update SavingSchemeLedger set blockRestore =:operationFlag where "
				+ "savingSchemeMainOwnCode =:ordOwnCode and compCode =:compCode and tenantCode =:tenantCode "
				+ "and documentOwnCode >:docOwncode";
		Query hqlQuery = scmDataRepository.createQuery(updateMetalAdvanCe);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("operationFlag", true);
		hqlQuery.setParameter("ordOwnCode", ordOwnCode);
		hqlQuery.setParameter("docOwncode", docOwncode);

		try {
			hqlQuery.executeUpdate();
		} catch (Exception e) {
			throw new AcmeException("Can Not update blockRestore Flag in OrderMetalAdvance  :-" + e);
		}
	}

	/**
	 * Saves the TDS row. When tdsRefCode is non-empty, it then stamps the rows that code refers
	 * to, in the same transaction.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED,
	 rollbackFor = Exception.class, readOnly = false)
	public void maintainKuberTds(KuberRedumptionTds kuberRedumptionTds) {
		scmDataRepository.save(kuberRedumptionTds);
		if(kuberRedumptionTds.getTdsRefCode() != null && !kuberRedumptionTds.getTdsRefCode().isEmpty()) {
			updateKuberTdsRefCode(kuberRedumptionTds);
		}
	}

	@Override
	public void updateKuberTdsRefCode(KuberRedumptionTds kuberRedumptionTds) {
		// tdsRefCode is a comma-separated list of ownCodes, trimmed before parsing, so "12, 15"
		// gives [12, 15]. A non-numeric part throws NumberFormatException.
		List<Long> list = Arrays.asList(kuberRedumptionTds.getTdsRefCode().split(",")).stream()
					.map(s-> Long.parseLong(s.trim())).collect(Collectors.toList());
		if(list.isEmpty()) {
			return;
		}
		StringBuilder queryStr = new StringBuilder(200);
		// Each referenced row gets tdsFlag 2 and this row's tdsAmount; a failure is rethrown as
		// AcmeException.
		queryStr.append(" update KuberRedumptionTds  SET tdsFlag =:tdsFlag , tdsAmount =:tdsAmount ")
				.append(" Where compCode =:compCode and tenantCode=:tenantCode "
						+ "  and ownCode in(:ownCodeList) ");
		
		Query hqlQuery = scmDataRepository.createQuery(queryStr.toString());

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("tdsFlag", (byte) 2);	
		hqlQuery.setParameter("ownCodeList", list);
		hqlQuery.setParameter("tdsAmount", kuberRedumptionTds.getTdsAmount());
		
		try {
			hqlQuery.executeUpdate();
		} catch (Exception e) {
			throw new AcmeException("Can Not Update kuberRedumptionTds  :-" + e);
		}
		
		
	}
	
	/**
	 * Sums benefitValue, metal and metalBooked over the order's non-cancelled rows. Type-1 rows
	 * add and every other type subtracts, so a type-1 benefit of 100 and another row of 30 give
	 * 70. The result is a one-row list of maps keyed by the aliases.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Map<String, Object>> getTotalBenefitPoint(long schemeMainOwnCode) {

		String sqlString = " SELECT SUM(CASE WHEN transactionType =1 THEN benefitValue ELSE  -(benefitValue) END )"
				+ "  AS totalBenefitvalue , SUM(CASE WHEN transactionType =1  THEN metal ELSE -(metal) END ) "
				+ " AS totalMetal, SUM(CASE WHEN transactionType =1  THEN metalBooked ELSE -(metalBooked) END ) "
				+ " AS totalMetalBooked  FROM SavingSchemeLedger WHERE compCode =:compCode"
				+ " AND tenantCode =:tenantCode  AND schemeMainOwnCode =:schemeMainOwnCode AND cancelFlag = :cancelFlag";
		Query hqlQuery = scmDataRepository.createQuery(sqlString);

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("schemeMainOwnCode", schemeMainOwnCode);
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		
		List<Map<String, Object>> list = new ArrayList<>();
		list = hqlQuery.list();
			    
		return list;
	}

}

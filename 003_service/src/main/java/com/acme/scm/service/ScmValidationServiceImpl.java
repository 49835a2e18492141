/*
 * Validation checks decide whether supply-chain documents (order metal advances, saving-scheme
 * ledgers and their post-dated cheques, subcontractor issue/receipt rows and order-item tracking)
 * may be created, modified, deleted, cancelled or restored. Each public check takes a mutable
 * message list from the caller and appends readable error text to it, so a non-empty list means
 * the operation is refused. scmValidation chains several checks and runs each one only while the
 * list is still empty. Queries go through SCMDataRepository as Hibernate Criteria, HQL or native
 * SQL, and most are limited to the tenant and company from getTenantIdentity. Many checks look for
 * later rows, with a higher ownCode or documentOwnCode, that depend on the document, and then name
 * those rows' vouchers.
 */
package com.acme.scm.service;

import com.acme.common.core.component.CustomMessageSource;
import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.scm.IssueReceiptReferencesEntity;
import com.acme.scm.core.persistence.IssueReceiptReferences;
import com.acme.scm.core.persistence.OrderItemTracking;
import com.acme.scm.core.persistence.OrderMain;
import com.acme.scm.core.persistence.OrderMetalAdvance;
import com.acme.scm.core.persistence.SavingSchemeLedger;
import com.acme.scm.core.persistence.SavingSchemeMain;
import com.acme.scm.core.persistence.SavingSchemePdc;
import com.acme.scm.core.persistence.SubcontractorIssueReceipt;
import com.acme.scm.data.repository.SCMDataRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A Spring service whose fields are only the injected collaborators, so no state carries from one
 * call to the next; each check works with local variables and the caller's message list.
 */
@Service
public class ScmValidationServiceImpl extends BaseTransactionServiceForSCM implements ScmValidationService {

	/**
	 * Builds every Criteria, HQL and SQL query here and supplies the tenant and company codes that
	 * scope them.
	 */
	private SCMDataRepository scmDataRepository;
	/**
	 * Turns message keys such as scm_validation or balance_message, plus an Object[] of arguments,
	 * into the text added to message lists.
	 */
	private CustomMessageSource customMessageSource;
	/**
	 * Supplies the advance and metal-booked totals for the two balance checks, as a map with the
	 * keys "advance" and "metalBooked".
	 */
	private ScmDetailsService scmDetailsService;
	private ScmTransactionService scmTransactionService;
	private ScmSavingSchemeTransactionService scmSavingSchemeTransactionService;
	/**
	 * Supplies the tracking rows of a document for trackingReceiptValidation.
	 */
	private OrderItemTrackingTransactionService orderItemTrackingTransactionService;
	/**
	 * Receives the cheque rows when checkChequeDuplicationByDocowncode hands off the
	 * duplicate-cheque check.
	 */
	private ScmPdcService scmPdcService;

	/**
	 * Constructor injection sets all seven collaborators once. They are never reassigned
	 * afterwards.
	 */
	@Autowired
	public ScmValidationServiceImpl(SCMDataRepository scmDataRepository, CustomMessageSource customMessageSource,
			ScmDetailsService scmDetailsService, ScmSavingSchemeTransactionService scmSavingSchemeTransactionService,
			ScmTransactionService scmTransactionService,
			OrderItemTrackingTransactionService orderItemTrackingTransactionService, ScmPdcService scmPdcService) {
		this.scmDataRepository = scmDataRepository;
		this.customMessageSource = customMessageSource;
		this.scmDetailsService = scmDetailsService;
		this.scmSavingSchemeTransactionService = scmSavingSchemeTransactionService;
		this.scmTransactionService = scmTransactionService;
		this.orderItemTrackingTransactionService = orderItemTrackingTransactionService;
		this.scmPdcService = scmPdcService;

	}

	/**
	 * The order is fixed: the later-transaction check runs first for every action, then the
	 * cheque-state check, then the live-cheque check. The last two run only for DELETE, MODIFY and
	 * CANCEL, so CREATE and RESTORE get only the first. If the list is already non-empty on entry,
	 * nothing runs.
	 */
	@Override
	public void scmValidation(long documentOwnCode, List<String> listOfMessage, OperationType action) {
		if (listOfMessage.isEmpty()) {
			allowToChangeScmEntities(documentOwnCode, listOfMessage, action);
		}
		// The emptiness test is repeated before each step because the step before it may have just
		// added a message; only the first failing check reports.
		if (listOfMessage.isEmpty()
				&& (action == OperationType.DELETE || action == OperationType.MODIFY || action == OperationType.CANCEL))
			pdcDocumentValidation(documentOwnCode, listOfMessage);
		if (listOfMessage.isEmpty()
				&& (action == OperationType.DELETE || action == OperationType.MODIFY || action == OperationType.CANCEL))
			pdcAvailabilityValidation(documentOwnCode, listOfMessage, action);
	}

	/**
	 * Finds the saving-scheme main linked to the document and refuses the action while any of its
	 * cheques is still live. If no scheme main is linked, nothing is checked.
	 */
	private void pdcAvailabilityValidation(long documentOwnCode, List<String> listOfMessage, OperationType action) {
		SavingSchemeMain main = getSchemeMainEntryFromDocumentNo(documentOwnCode);
		if (main != null) {			
			// Slot 0 gets the scheme's voucher label and slot 1 the action enum; slot 2 stays
			// null.
			Object[] msgString  = new Object[3];

			Criteria criteria = scmDataRepository.createCriteria(SavingSchemePdc.class);
			// A live cheque here is one where returned, cancelflag and cancelled are all not true.
			// Restrictions.ne renders SQL <>, so rows with a null in any of these flags do not
			// match.
			criteria.add(Restrictions.conjunction().add(Restrictions.ne("returned", true))
					.add(Restrictions.ne("cancelflag", true)).add(Restrictions.ne("cancelled", true)))
					.add(Restrictions.eq("schemeMainOwnCode", main.getOwnCode()));
			if (!criteria.list().isEmpty()) {
				// The label puts a hyphen between series and number, e.g. series "SS" and number
				// 12 give "SS-12".
				msgString[0] = main.getVoucherSeries() + "-" + main.getVoucherNo();
				msgString[1] = action;
				listOfMessage.add(customMessageSource.getMessage("pdc_present_validation", msgString));
			}
		}

	}

	/**
	 * Uses an HQL lookup scoped to tenant and company. Hibernate's uniqueResult returns null when
	 * no row matches and throws NonUniqueResultException when more than one does.
	 */
	private SavingSchemeMain getSchemeMainEntryFromDocumentNo(long documentOwnCode) {
		SavingSchemeMain schemeMain = (SavingSchemeMain) scmDataRepository
				.createQuery(" from SavingSchemeMain where compCode=:compCode and tenantCode=:tenantCode and "
						+ "documentOwnCode=:docOwnCode")
				.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode())
				.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode())
				.setParameter("docOwnCode", documentOwnCode)
				.uniqueResult();
		return schemeMain;
	}

	/**
	 * Runs the later-transaction check first for order metal advances and then for saving-scheme
	 * ledgers. It stops after the first entity type that leaves a message.
	 */
	@Override
	public void allowToChangeScmEntities(long documentOwnCode, List<String> listOfMessage, OperationType action) {
		List<String> entityName = new ArrayList<>();
		entityName.add("OrderMetal");
		entityName.add("SavingScheme");

		// Only the exact string "SavingScheme" selects the ledger tables in checkScmValidation;
		// any other string, "OrderMetal" included, takes the order-metal-advance branch.
		for (String string : entityName) {
			checkScmValidation(string, documentOwnCode, listOfMessage, action);
			if (!listOfMessage.isEmpty())
				break;
		}
	}

	/**
	 * Loads the document's cheques that are generated, returned or flagged cancelled, and adds at
	 * most one message. Any generated cheque takes priority: only cheque_gen_validation is
	 * reported, with those numbers. Otherwise one cheque_validation message names the returned
	 * cheques, or the cancelled ones if none were returned, together with a state word.
	 */
	@Override
	public void pdcDocumentValidation(long documentOwnCode, List<String> listOfMessage) {
		// There are three separate buffers, so each cheque lands in exactly one of them, decided
		// by the if/else order below: generated beats returned, and returned beats cancelled.
		StringBuilder returnCheques = new StringBuilder(100);
		StringBuilder generatedCheques = new StringBuilder(100);
		StringBuilder cancelCheques = new StringBuilder(50);
		Object[] msgString = new Object[3];

		String mesg = "";
		List<SavingSchemePdc> savingSchemePdc = new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemePdc.class);
		criteria.add(Restrictions.disjunction().add(Restrictions.eq("generated", true))
				.add(Restrictions.eq("returned", true)).add(Restrictions.eq("cancelflag", true)))
				.add(Restrictions.eq("documentOwnCode", documentOwnCode));
		// Calling list() runs the query; the next line runs it again to get the rows.
		if (!criteria.list().isEmpty()) {
			savingSchemePdc = criteria.list();
			for (SavingSchemePdc savingSchemePdc2 : savingSchemePdc) {
				if (savingSchemePdc2.isGenerated()) {
					// Each generated cheque number is followed by a comma, e.g. cheques 101 and
					// 102 give "101,102,".
					generatedCheques.append(savingSchemePdc2.getChequeNo() + ",");
				} else if (savingSchemePdc2.isReturned()) {
					returnCheques.append(savingSchemePdc2.getChequeNo()).append(",");
					// mesg is overwritten for every non-generated cheque, so it ends up with the
					// state of the last returned or cancelled cheque in result order.
					mesg = "Returned";
				} else {
					cancelCheques.append(savingSchemePdc2.getChequeNo());
					mesg = "Cancelled";
				}
			}
			// When at least one cheque is generated, the returned and cancelled lists are ignored.
			if (!generatedCheques.toString().isEmpty()) {
				msgString[0] = generatedCheques;
				listOfMessage.add(customMessageSource.getMessage("cheque_gen_validation", msgString));
			} else {
				// If no cheque was returned, the message falls back to the cancelled list.
				if (!returnCheques.toString().isEmpty())
					msgString[0] = returnCheques;
				else
					msgString[0] = cancelCheques;
				msgString[1] = mesg;
				listOfMessage.add(customMessageSource.getMessage("cheque_validation", msgString));
			}
		}
	}

	/**
	 * Checks one entity type for later transactions. It takes this document's newest row (highest
	 * ownCode) to get the order or scheme main it belongs to. It then looks for a later live row
	 * on that main with a greater documentOwnCode; if one exists, it reports scm_validation naming
	 * both vouchers. For RESTORE with no later live row, it instead looks for later rows marked
	 * blockRestore. For CANCEL and DELETE it finally checks subcontractor issue references,
	 * whether or not a row was found here.
	 */
	private void checkScmValidation(String requestTable, long documentOwnCode, List<String> listOfMessage,
			OperationType action) {
		Object[] object = null;
		Object[] mainRecordObject = null;
		long mainOwnCode = 0L;
		String orderNumber = "";
		ProjectionList projList = Projections.projectionList();
		Criteria criteria;
		// Both branches alias the owner-code property as "mainOwnCode", so index 0 of the
		// projection means the same thing for either table.
		if (requestTable == "SavingScheme") {
			criteria = scmDataRepository.createCriteria(SavingSchemeLedger.class);
			projList.add(Projections.property("savingSchemeMainOwnCode"), "mainOwnCode");
		} else {
			criteria = scmDataRepository.createCriteria(OrderMetalAdvance.class);
			projList.add(Projections.property("orderMainOwnCode"), "mainOwnCode");
		}
		// Sorting by ownCode descending and taking one row returns the document's most recently
		// inserted row.
		criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("documentOwnCode", documentOwnCode))
				.addOrder(Order.desc("ownCode"))
				.setMaxResults(1);
		// The projection indexes follow the order of the add calls: 0 main owner code, 1 ownCode,
		// 2 orderNo, 3 voucherSeries, 4 voucherNo.
		projList.add(Projections.property("ownCode"), "ownCode");
		projList.add(Projections.property("orderNo"), "orderNo");
		projList.add(Projections.property("voucherSeries"), "voucherSeries");
		projList.add(Projections.property("voucherNo"), "voucherNo");
		criteria.setProjection(projList);
		mainOwnCode = 0L;
		long lastOwnCode = 0L;
		// uniqueResult runs the query again on the next line; if the document has no row here, the
		// whole later-transaction step is skipped.
		if (criteria.uniqueResult() != null) {
			object = (Object[]) criteria.uniqueResult();
			if (object != null) {
				mainOwnCode = (Long) object[0];
				lastOwnCode = (Long) object[1];

				// When orderNo is null, the order label is series and number joined with no
				// separator, e.g. "OM" and 45 give "OM45".
				if (object[2] == null) {
					orderNumber = object[3].toString().concat(object[4].toString());
				} else {
					orderNumber = object[2].toString();
				}
			}
			// Returns documentOwnCode, series and number of a later non-cancelled row on the same
			// main, or null.
			mainRecordObject = getMaxSchemeLedgerCode(mainOwnCode, requestTable, documentOwnCode);
			// The blockRestore search happens only on RESTORE when no later live row exists. Its
			// fixed message also leaves the list non-empty, which suppresses the scm_validation
			// message below.
			if (mainRecordObject == null && action == OperationType.RESTORE) {
				mainRecordObject = validateRestoreOrderEntry(mainOwnCode, requestTable, documentOwnCode);
				if (mainRecordObject != null) {
					listOfMessage.add("Order Related Next Transaction Are Block to Restore");
				}

			}
			// Index 0 of the later row is compared with this document's row ownCode. A message is
			// added only if they differ and nothing has been reported yet.
			if (mainRecordObject != null && ((Long) mainRecordObject[0]).longValue() != lastOwnCode
					&& listOfMessage.isEmpty()) {
				Object[] msgString = new Object[2];

				msgString[0] = orderNumber;
				// The later row's label joins series and number directly, e.g. "AD" and 77 give
				// "AD77".
				msgString[1] = (mainRecordObject[1].toString()).concat(mainRecordObject[2].toString());
				listOfMessage.add(customMessageSource.getMessage("scm_validation", msgString));
			}
		}
		// This runs once per entity type, so when allowToChangeScmEntities goes through both types
		// without a message, the issue-reference check runs twice.
		if (listOfMessage.isEmpty() && (action == OperationType.CANCEL || action == OperationType.DELETE)) {
			validateIssueDocCancelDelete(documentOwnCode, listOfMessage);
		}

	}

	/**
	 * Returns [documentOwnCode, voucherSeries, voucherNo] of the newest non-cancelled row (highest
	 * ownCode) on the same main whose documentOwnCode is greater than the given one, or null. The
	 * cancel property is spelled cancelflag on ledgers and cancelFlag on advances; each must match
	 * its entity's mapped name exactly.
	 */
	private Object[] getMaxSchemeLedgerCode(long mainOwnCode, String requestTable, long documentOwnCode) {
		Object[] object = null;
		ProjectionList projList = Projections.projectionList();
		Criteria criteria;
		if (requestTable == "SavingScheme") {
			criteria = scmDataRepository.createCriteria(SavingSchemeLedger.class);
			criteria.add(Restrictions.eq("savingSchemeMainOwnCode", mainOwnCode));
			criteria.add(Restrictions.eq("cancelflag", false));
			criteria.add(Restrictions.gt("documentOwnCode", documentOwnCode));
		} else {
			criteria = scmDataRepository.createCriteria(OrderMetalAdvance.class);
			criteria.add(Restrictions.eq("orderMainOwnCode", mainOwnCode));
			criteria.add(Restrictions.eq("cancelFlag", false));
			criteria.add(Restrictions.gt("documentOwnCode", documentOwnCode));
		}
		criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.addOrder(Order.desc("ownCode"))
				.setMaxResults(1);
		projList.add(Projections.property("documentOwnCode"), "documentOwnCode");
		projList.add(Projections.property("voucherSeries"), "voucherSeries");
		projList.add(Projections.property("voucherNo"), "voucherNo");
		criteria.setProjection(projList);
		if (criteria.uniqueResult() != null) {
			object = (Object[]) criteria.uniqueResult();
		}
		return object;
	}

	/**
	 * Checks new metal-advance rows against the order's remaining advance and booked metal. It
	 * acts only on CREATE, MODIFY and RESTORE. Running totals carry from row to row, so each row
	 * uses what the rows before it left. The first row that drives a balance below zero adds one
	 * message naming that row's order, and the walk stops. The list must be non-empty, because its
	 * first element supplies the order and document codes.
	 */
	@Override
	public void checkMetalAdvanceValidation(List<OrderMetalAdvance> listOrderMetalAdvance, List<String> listOfMessage,
			OperationType action) {
		String msgString = "";
		double totalBalance = 0;
		double totalMetal = 0;
		double balance = 0;
		String whereString = "";
		Map<String, BigDecimal> totalMetalAdvance = new HashMap<>();
		// MODIFY and RESTORE set the extra where clause and then fall through to CREATE's break.
		// Every other action returns without checking.
		switch (action) {
		case MODIFY:
		case RESTORE:
			// This clause is handed to the details service so the totals leave out rows already
			// saved for this document.
			whereString = " and documentOwnCode <>:documentOwnCode";
			;
		case CREATE:
			break;
		default:
			return;
		}
		// Only element 0 is read for the order and document codes; get(0) throws
		// IndexOutOfBoundsException on an empty list.
		totalMetalAdvance = scmDetailsService.getOrderBalanceDetails(listOrderMetalAdvance.get(0).getOrderMainOwnCode(), listOrderMetalAdvance.get(0).getDocumentOwnCode(), whereString);

		// If the map comes back empty, both totals stay 0, so any positive advance or metal goes
		// negative. A non-empty map must contain both keys.
		if (!totalMetalAdvance.isEmpty()) {
			totalBalance = totalMetalAdvance.get("advance").doubleValue();
			totalMetal = totalMetalAdvance.get("metalBooked").doubleValue();
		}
		for (OrderMetalAdvance orderMetalAdvance : listOrderMetalAdvance) {
			if (orderMetalAdvance.getAdvance().doubleValue() > 0) {
				// A row with an advance uses up advance balance and gives back its other charges,
				// e.g. 1000 - 600 + 0 = 400; a following row advancing 500 then gives -100 and is
				// reported.
				balance = totalBalance - orderMetalAdvance.getAdvance().doubleValue() + orderMetalAdvance.getOtherCharges().doubleValue();
				msgString = "Advance ";
				totalBalance = balance;
			} else {
				// Metal is subtracted in BigDecimal and rounded to three decimals HALF_UP, e.g. 10
				// - 2.3456 = 7.6544, which becomes 7.654.
				balance = new BigDecimal(totalMetal)
						.subtract(orderMetalAdvance.getMetal())
						.setScale(3, RoundingMode.HALF_UP)
						.doubleValue();
				totalMetal = balance;
				msgString = "Metal ";
			}
			if (balance < 0) {
				Object[] msgString1 = new Object[1];
				msgString1[0] = msgString;
				// The text is the "Advance " or "Metal " word, then the resolved balance_message,
				// a space and the failing row's order number.
				listOfMessage.add(msgString + customMessageSource.getMessage("balance_message", msgString1) + " " + orderMetalAdvance.getOrderNo());
				break;
			}
		}
	} 

	/**
	 * ordOwnCode is looked up both as a saving-scheme main and as an order main, and schemeOrder
	 * decides which result is used. A non-zero status adds an order_complete message whose label
	 * is "is Completed " for 1, "is Partially Completed " for 2 and "is Cancelled " for 3; any
	 * other non-zero status leaves that argument null. With status 0, a set cancel flag still
	 * reports "is Cancelled ". If the chosen record is not found, status stays 0 and cancel false,
	 * so nothing is added.
	 */
	@Override
	public void checkOrderComplete(OperationType action, long ordOwnCode, List<String> listOfMessage,
			boolean schemeOrder) {

		String order = "";
		byte status = (byte) 0;
		boolean cancelStatus = false;
		SavingSchemeMain savingSchemeMain = (SavingSchemeMain) scmDataRepository.getById(SavingSchemeMain.class,
				ordOwnCode);
		OrderMain orderMain = (OrderMain) scmDataRepository.getById(OrderMain.class, ordOwnCode);
		if (savingSchemeMain != null && schemeOrder) {
			// The order label joins series and number with no separator, e.g. "SO" and 9 give
			// "SO9".
			order = savingSchemeMain.getVoucherSeries().concat(String.valueOf(savingSchemeMain.getVoucherNo()));
			status = savingSchemeMain.getCurrentStatus();

			cancelStatus = savingSchemeMain.isCancelFlag();

		} else if (orderMain != null && !schemeOrder) {
			order = orderMain.getVoucherSeries().concat(String.valueOf(orderMain.getVoucherNo()));
			status = orderMain.getCurrentStatus();
			cancelStatus = orderMain.getCancelFlag();
		}
		Object[] msgString1 = new Object[2];
		if (status != 0) {

			msgString1[0] = order;

			if (status == 1)
				msgString1[1] = "is Completed ";
			else if (status == 2)
				msgString1[1] = "is Partially Completed ";
			else if (status == 3)
				msgString1[1] = "is Cancelled ";

			listOfMessage.add(customMessageSource.getMessage("order_complete", msgString1));

		} else if (cancelStatus) {
			msgString1[0] = order;
			msgString1[1] = "is Cancelled ";

			listOfMessage.add(customMessageSource.getMessage("order_complete", msgString1));
		}

	}

	/**
	 * This is the single-ledger version of the metal-advance balance check, for CREATE, MODIFY and
	 * RESTORE. It is skipped when the ledger's ownCode is null. Unlike the order version, it uses
	 * the advance branch only when the stored advance total is also positive; otherwise it checks
	 * metal. It subtracts metal as a plain double with no rounding, and its message names no
	 * order.
	 */
	@Override
	public void checkSchemeMetalAdvanceBalance(SavingSchemeLedger savingSchemeLedger, List<String> listOfMessage,
			OperationType action) {

		String msgString = "";
		double totalBalance = 0;
		double totalMetal = 0;
		double balance = 0;
		String whereString = "";
		Map<String, BigDecimal> totalMetalAdvance = new HashMap<>();

		switch (action) {
		case MODIFY:
		case RESTORE:
			whereString = " and documentOwnCode <>:documentOwnCode";
			;
		case CREATE:
			break;
		default:
			return;
		}
		// getOwnCode returns an object here, and a null value ends the check before any totals are
		// queried.
		if(savingSchemeLedger.getOwnCode() == null) {
			return;
		}
		// The message list is also passed to the totals lookup along with the owner code, document
		// code and where clause.
		totalMetalAdvance = scmDetailsService.getTotalMetalBooked(savingSchemeLedger.getSavingSchemeMainOwnCode(),
				savingSchemeLedger.getDocumentOwnCode(), whereString,listOfMessage);

		if (!totalMetalAdvance.isEmpty()) {
			totalBalance = totalMetalAdvance.get("advance").doubleValue();
			totalMetal = totalMetalAdvance.get("metalBooked").doubleValue();
		}
		
		// Example: stored advance total 0 and ledger advance 500 fail the second test, so the
		// metal branch runs and compares booked metal with the ledger's metal.
		if (savingSchemeLedger.getAdvance().doubleValue() > 0 && totalBalance > 0) {
			balance = totalBalance - savingSchemeLedger.getAdvance().doubleValue()
					+ savingSchemeLedger.getOtherCharges().doubleValue();
			msgString = "Advance ";
			totalBalance = balance;
		} else {
			balance = totalMetal - savingSchemeLedger.getMetal().doubleValue();
			totalMetal = balance;
			msgString = "Metal ";
		}
		// Only one row is checked, so the "Advance " or "Metal " word goes into the message
		// arguments with no order number.
		if (balance < 0) {
			Object[] msgString1 = new Object[1];
			msgString1[0] = msgString;
			listOfMessage.add(customMessageSource.getMessage("balance_message", msgString1));
		}

	}

	/**
	 * Returns this document's OUT-type advance rows, or an empty list, never null. The type is
	 * matched by the enum ordinal stored as a byte, so reordering TransactionType's constants
	 * would change which rows match.
	 */
	@Override
	public List<OrderMetalAdvance> getMetalAdvanceList(long documentOwnCode) {
		List<OrderMetalAdvance> orderMetalAdvances = new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(OrderMetalAdvance.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("documentOwnCode", documentOwnCode))
				.add(Restrictions.eq("transactionType", (byte) TransactionType.OUT.ordinal()));
		if (!criteria.list().isEmpty()) {
			orderMetalAdvances = criteria.list();
		}
		return orderMetalAdvances;
	}

	/**
	 * Runs two HQL queries in order, work-order tracking first and then subcontractor
	 * issue/receipt. Each pairs this document's issue rows with the rows that point back to them.
	 * The first query that returns rows adds a single message and ends the method. Example: rows
	 * (WO-1, R-5) and (WO-1, R-6) from tracking give "WO-1 WorkOrder" and "R-5 , R-6", if the case
	 * expression yields " WorkOrder".
	 */
	@Override
	public void subcontractorWorkOrderIssueValidation(long documentOwnCode, List<String> listOfMessage) {
		String str = "";
		List<Long> issOwnList = new ArrayList<>();
		List<Map<String, String>> result = new ArrayList<>();
		List<String> stringBuilder = new ArrayList<>();
		// The issue label here gets " Issue" appended inside the query, so this query needs no
		// avType column.
		String subcontractorStr =  "select CONCAT(CONCAT(a.voucherSeries,'-',a.voucherNo),' Issue') AS issueNo "
				+ " ,CONCAT(b.voucherSeries,'-',b.voucherNo) AS receiptNo "
				+ " FROM  SubcontractorIssueReceipt a "
				+ " JOIN SubcontractorIssueReceipt b ON a.compCode = b.compCode "
				+ " AND a.tenantCode = b.tenantCode AND a.ownCode =  b.issueEntryOwnCode "
				+ " WHERE a.compCode =:compCode "
				+ " AND a.tenantCode =:tenantCode"
				+ " AND a.documentOwnCode  =:documentOwnCode";
		// Rows are linked through orderTrackingReferenceCode, and the case expression picks the "
		// Order" or " WorkOrder" suffix returned as avType.
		String workOrderStr = " select CONCAT(a.voucherSeries,'-',a.voucherNo) AS issueNo "
				+ " ,CONCAT(b.voucherSeries,'-',b.voucherNo) AS receiptNo"
				+ " , (case when a.voucherTypeCode =4 then ' Order' else ' WorkOrder' end )as avType "
				+ " FROM  OrderItemTracking a "
				+ " JOIN OrderItemTracking b ON a.compCode = b.compCode " 
				+ " AND a.tenantCode = b.tenantCode AND a.ownCode =  b.orderTrackingReferenceCode " 
				+ " WHERE a.compCode =:compCode " 
				+ " AND a.tenantCode =:tenantCode " 
				+ " AND a.documentOwnCode  =:documentOwnCode";
		stringBuilder.add(workOrderStr);
		stringBuilder.add(subcontractorStr);
		for (String stringBuilder2 : stringBuilder) {
			Query hqlQuery = scmDataRepository.createQuery(stringBuilder2);
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("documentOwnCode", documentOwnCode);
			// ALIAS_TO_ENTITY_MAP turns each row into a Map keyed by the HQL aliases, which the
			// loop reads by name.
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			if (!hqlQuery.list().isEmpty()) {
				result = hqlQuery.list();
				Object[] msgString = new Object[2];
				for (Map<String, String> map : result) {
					// Slot 0 is overwritten for each row, so it keeps the issue label of the last
					// row, while slot 1 collects every receipt number.
					msgString[0] = map.get("issueNo");
					// Only the work-order query returns avType, so only its issue label gets the
					// suffix.
					if (map.containsKey("avType")) {
						msgString[0] = map.get("issueNo").toString().concat(map.get("avType"));
					}
					if (msgString[1] == null)
						msgString[1] = map.get("receiptNo");
					else
						msgString[1] = msgString[1] + " , " + map.get("receiptNo");

				}

				listOfMessage.add(customMessageSource.getMessage("subcontractor_issue_validation", msgString));
				break;
			}

		}

	}

	/**
	 * Each tracking line is compared with the pieces available on the reference row it draws from:
	 * that row's balQtyInPacking plus all live, status-0 issues already recorded against it. Lines
	 * are compared one at a time with that total; earlier lines do not reduce it. The first line
	 * that exceeds the total adds a "Pcs Balance" message and stops. Example: balance 5 plus
	 * issued 3 gives 8, so a line of 10 leaves -2 and fails.
	 */
	@Override
	public void checkIssueEntryBalanceValidation(List<OrderItemTracking> listItemTrackings,
			List<String> listOfMessage) {
		long referenceTrackingCode = 0;
		double pcsBalance = 0;
		BigDecimal totalBalPcs = null;
		OrderItemTracking orderItemTracking1 = new OrderItemTracking();
		for (OrderItemTracking orderItemTracking : listItemTrackings) {

			// The reference row and its total are reloaded only when the reference code differs
			// from the previous line's, so consecutive lines with the same reference reuse them.
			if (referenceTrackingCode != orderItemTracking.getOrderTrackingReferenceCode()) {
				orderItemTracking1 = (OrderItemTracking) scmDataRepository.getById(OrderItemTracking.class,
						orderItemTracking.getOrderTrackingReferenceCode());
				totalBalPcs = orderItemTracking1.getBalQtyInPacking()
						.add(getTotalIssuePcs(orderItemTracking.getOrderTrackingReferenceCode()));
				referenceTrackingCode = orderItemTracking.getOrderTrackingReferenceCode();

			}
			if (totalBalPcs != null)
				pcsBalance = totalBalPcs.doubleValue() - orderItemTracking.getQtyInPacking().doubleValue();
			if (pcsBalance < 0) {
				Object[] msgString1 = new Object[1];
				msgString1[0] = "Pcs Balance";
				listOfMessage.add(customMessageSource.getMessage("balance_message", msgString1));
				break;
			}

		}

	}

	/**
	 * Looks at this document's rows linked to an issue entry and refuses the action when a newer
	 * live row with the same barcode exists elsewhere. CANCEL and DELETE check only rows with a
	 * non-blank barcode, RESTORE checks every row, and any other action checks none. For RESTORE
	 * with no message so far, it then also checks the cancelled receipt references.
	 */
	@Override
	public void subcontractortReceiptValidation(long documentOwnCode, List<String> listOfMessage,
			OperationType action) {
		List<SubcontractorIssueReceipt> listofSubcontractorIssueReceipts = new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("documentOwnCode", documentOwnCode))
				.add(Restrictions.ne("issueEntryOwnCode", 0l));
		if (!criteria.list().isEmpty())
			listofSubcontractorIssueReceipts = criteria.list();
		for (SubcontractorIssueReceipt subcontractorIssueReceipt : listofSubcontractorIssueReceipts) {
			if (action == OperationType.CANCEL || action == OperationType.DELETE) {
				// compareToIgnoreCase("") returns 0 only for an empty string, so null or empty
				// barcodes are skipped on cancel and delete.
				if (subcontractorIssueReceipt.getBarCode() == null
						|| subcontractorIssueReceipt.getBarCode().compareToIgnoreCase("") == 0)
					continue;
			}else if (action != OperationType.RESTORE) {
				continue;
			}
			
			SubcontractorIssueReceipt subcontractorIssueReceipt1 = getTrackingRecords(
					subcontractorIssueReceipt.getIssueEntryOwnCode(), subcontractorIssueReceipt.getSubContractorCode(),
					subcontractorIssueReceipt.getBarCode(), action);
			// getTrackingRecords returns a new, unsaved entity when nothing matches, so the
			// null-ownCode test stops an empty lookup from counting as a later row.
			if ((subcontractorIssueReceipt.getOwnCode() != subcontractorIssueReceipt1.getOwnCode())
					&& subcontractorIssueReceipt1.getOwnCode() != null) {
				listOfMessage.add("Further Transaction Are Recorded");
				break;
			}
		}
		if (listOfMessage.isEmpty() && action == OperationType.RESTORE) {
			receiptDocRestoreValidation(documentOwnCode, listOfMessage);
		}

	}

	/**
	 * Finds the newest live row (highest ownCode) with the barcode; for RESTORE it also requires
	 * the same issue entry and subcontractor. Restrictions added after setMaxResults and addOrder
	 * still apply, because the query runs only at uniqueResult. It never returns null.
	 */
	private SubcontractorIssueReceipt getTrackingRecords(long issuEntryCode, int subContractorCode, String barCode,
			OperationType action) {
		SubcontractorIssueReceipt subcontractorIssueReceipt = new SubcontractorIssueReceipt();
		Criteria criteria = scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("barCode", barCode)).add(Restrictions.eq("cancelFlag", false))
				.setMaxResults(1).addOrder(Order.desc("ownCode"));
		if (action == OperationType.RESTORE) {
			criteria.add(Restrictions.eq("issueEntryOwnCode", issuEntryCode));
			criteria.add(Restrictions.eq("subContractorCode", subContractorCode));
		}
		if (criteria.uniqueResult() != null)
			subcontractorIssueReceipt = (SubcontractorIssueReceipt) criteria.uniqueResult();
		return subcontractorIssueReceipt;
	}

	/**
	 * Refuses the change when any tracking row of the document has a later live tracking row for
	 * the same order item in another document; it stops at the first such row.
	 */
	@Override
	public void trackingReceiptValidation(long documentOwnCode, List<String> listOfMessage) {

		List<OrderItemTracking> listofoItemTrackings = new ArrayList<>();
		listofoItemTrackings = orderItemTrackingTransactionService.getOrderitemTrackingList(documentOwnCode, 0L);
		for (OrderItemTracking orderItemTracking : listofoItemTrackings) {
			if (getRecordCount(orderItemTracking.getOrderItemOwnCode(), orderItemTracking.getOwnCode(),
					documentOwnCode) > 0) {
				listOfMessage.add("Further Transaction are Recorded");
				break;
			}
		}
	}

	/**
	 * Counts live tracking rows of the order item with a higher ownCode than the given tracking
	 * row, leaving out the document's own rows. The rowCount projection comes back as a Long.
	 */
	private long getRecordCount(long orderItemOwnCode, long trackingOwnCode, long documentOwnCode) {
		long count = 0;
		Criteria criteria = scmDataRepository.createCriteria(OrderItemTracking.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("orderItemOwnCode", orderItemOwnCode))
				.add(Restrictions.gt("ownCode", trackingOwnCode)).add(Restrictions.eq("cancelFlag", false))
				.add(Restrictions.ne("documentOwnCode", documentOwnCode)).setProjection(Projections.rowCount());
		if (criteria.uniqueResult() != null)
			count = (Long) criteria.uniqueResult();
		return count;
	}

	/**
	 * Sums qtyInPacking over live, status-0 rows that reference the given tracking row. SQL SUM
	 * over no rows gives null, which becomes zero here, so the caller can always add the result.
	 */
	private BigDecimal getTotalIssuePcs(long referenceOwnCode) {
		Criteria criteria = scmDataRepository.createCriteria(OrderItemTracking.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("orderTrackingReferenceCode", referenceOwnCode))
				.add(Restrictions.eq("cancelFlag", false)).add(Restrictions.eq("currentStatus", (byte) 0))
				.setProjection(Projections.sum("qtyInPacking"));
		BigDecimal totalIssuePcs = (BigDecimal) criteria.uniqueResult();
		if (totalIssuePcs == null)
			totalIssuePcs = new BigDecimal(0.0);
		return totalIssuePcs;

	}

	/**
	 * Reads the document's cheques as maps. With flag true, it reports generated cheque numbers in
	 * List.toString form, e.g. "[101, 102]". With flag false, it passes all rows to
	 * scmPdcService's duplication check, together with the bank and branch codes of the last row
	 * read. With no cheques, neither branch adds anything.
	 */
	@Override
	public void checkChequeDuplicationByDocowncode(long documentOwnCode, List<String> listOfMessage,
			boolean flag) {
		List<Long> chequeNo = new ArrayList<>();
		List<Long> generatedChequeNum = new ArrayList<>();
		int partyBankCode = 0;
		int partyBranchCode = 0;
		List<Map<String, Object>> pdcList = new ArrayList<>();

		Criteria criteria = scmDataRepository.createCriteria(SavingSchemePdc.class);
		ProjectionList projList = Projections.projectionList();
		projList.add(Projections.property("chequeNo"), "chequeNo");
		projList.add(Projections.property("partyBankCode"), "partyBankCode");
		projList.add(Projections.property("generated"), "generated");
		projList.add(Projections.property("partyBankBranchCode"), "partyBankBranchCode");
		criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.in("documentOwnCode", new Object[] { Long.valueOf(documentOwnCode) }));
		criteria.setProjection(projList);
		criteria.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		pdcList = criteria.list();

		for (Map<String, Object> pdc : pdcList) {
			chequeNo.add(Long.valueOf(pdc.get("chequeNo").toString()));
			partyBankCode = Integer.valueOf(pdc.get("partyBankCode").toString());
			partyBranchCode = Integer.parseInt(pdc.get("partyBankBranchCode").toString());
			// The generated value is cast to Boolean, so the mapped property must be a boolean.
			if ((Boolean) pdc.get("generated")) {
				generatedChequeNum.add(Long.valueOf(pdc.get("chequeNo").toString()));
			}
		}
		if (flag) {
			if (!generatedChequeNum.isEmpty())
				listOfMessage.add(" Installment Already Taken For Cheque Nos." + generatedChequeNum.toString().intern());

		} else {
			if (!chequeNo.isEmpty()) {
				scmPdcService.checkChequeDuplication(pdcList, listOfMessage, partyBankCode, partyBranchCode, false);
			}
		}
	}

	/**
	 * Returns [ownCode, voucherSeries, voucherNo] of the newest row on the same main with a
	 * greater documentOwnCode and blockRestore set, or null. There is no cancel filter, so
	 * cancelled rows also count.
	 */
	private Object[] validateRestoreOrderEntry(long mainOwnCode, String requestTable, long documentOwnCode) {
		Object[] object = null;
		ProjectionList projList = Projections.projectionList();
		Criteria criteria;
		if (requestTable == "SavingScheme") {
			criteria = scmDataRepository.createCriteria(SavingSchemeLedger.class);
			criteria.add(Restrictions.eq("savingSchemeMainOwnCode", mainOwnCode));
			criteria.add(Restrictions.gt("documentOwnCode", documentOwnCode));
			criteria.add(Restrictions.eq("blockRestore", true));
		} else {
			criteria = scmDataRepository.createCriteria(OrderMetalAdvance.class);
			criteria.add(Restrictions.eq("orderMainOwnCode", mainOwnCode));
			criteria.add(Restrictions.gt("documentOwnCode", documentOwnCode));
			criteria.add(Restrictions.eq("blockRestore", true));
		}
		criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.addOrder(Order.desc("ownCode"))
				.setMaxResults(1);
		projList.add(Projections.property("ownCode"), "ownCode");
		projList.add(Projections.property("voucherSeries"), "voucherSeries");
		projList.add(Projections.property("voucherNo"), "voucherNo");
		criteria.setProjection(projList);
		if (criteria.uniqueResult() != null) {
			object = (Object[]) criteria.uniqueResult();
		}
		return object;
	}

	/**
	 * Runs the same newest-row query as checkScmValidation and returns its raw five-column
	 * projection, in the same index order, or null if the document has no row.
	 */
	private Object[] getOrderSummary(String requestTable, long documentOwnCode) {
		Object[] object = null;
		Object[] mainRecordObject = null;
		long mainOwnCode = 0L;
		String orderNumber = "";
		ProjectionList projList = Projections.projectionList();
		Criteria criteria;
		if (requestTable == "SavingScheme") {
			criteria = scmDataRepository.createCriteria(SavingSchemeLedger.class);
			projList.add(Projections.property("savingSchemeMainOwnCode"), "mainOwnCode");
		} else {
			criteria = scmDataRepository.createCriteria(OrderMetalAdvance.class);
			projList.add(Projections.property("orderMainOwnCode"), "mainOwnCode");
		}
		criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("documentOwnCode", documentOwnCode))
				.addOrder(Order.desc("ownCode"))
				.setMaxResults(1);
		projList.add(Projections.property("ownCode"), "ownCode");
		projList.add(Projections.property("orderNo"), "orderNo");
		projList.add(Projections.property("voucherSeries"), "voucherSeries");
		projList.add(Projections.property("voucherNo"), "voucherNo");
		criteria.setProjection(projList);
		mainOwnCode = 0L;
		long lastOwnCode = 0L;
		if (criteria.uniqueResult() != null) {
			object = (Object[]) criteria.uniqueResult();
		}
		return object;
	}

	/**
	 * Acts only on RESTORE of a returned-cheque document. First, any generated cheque pointing at
	 * ownCode through pdcRefDocOwnCode is reported. Otherwise, the first live cheque found leads
	 * to its scheme: a missing scheme, a completed one (status 1) or a cancelled one (status 3 or
	 * the cancel flag) is reported. If no live cheque exists, a message is added only when no
	 * cheque at all points at ownCode.
	 */
	@Override
	public void pdcReturnValidation(List<String> listOfMessage, long ownCode, OperationType action) {
		if (action == OperationType.RESTORE) {
			StringBuilder generatedCheques = new StringBuilder(100);
			Object[] msgString = new Object[3];

			List<SavingSchemePdc> savingSchemePdc = new ArrayList<>();
			Criteria criteria = scmDataRepository.createCriteria(SavingSchemePdc.class);
			criteria.add(Restrictions.eq("generated", true)).add(Restrictions.eq("pdcRefDocOwnCode", ownCode))
					.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
					.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()));
			if (!criteria.list().isEmpty()) {
				savingSchemePdc = criteria.list();
				for (SavingSchemePdc savingSchemePdc2 : savingSchemePdc) {
					if (savingSchemePdc2.isGenerated()) {
						generatedCheques.append(savingSchemePdc2.getChequeNo() + ",");
					}
				}
			}
			// Generated cheques take priority; the scheme-status checks run only when none were
			// found.
			if (!generatedCheques.toString().isEmpty()) {
				msgString[0] = generatedCheques;
				listOfMessage.add(customMessageSource.getMessage("pdc_cheque_Return_validation", msgString));
			} else {
				Criteria orderCriteria = scmDataRepository.createCriteria(SavingSchemePdc.class);
				orderCriteria.add(Restrictions.eq("generated", false)).add(Restrictions.eq("cancelflag", false))
						.add(Restrictions.eq("returned", false))
						.add(Restrictions.eq("pdcRefDocOwnCode", ownCode))
						.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
						.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()));
				if (!orderCriteria.list().isEmpty()) {
					// Only the first live cheque's scheme is checked, even when several live
					// cheques point at ownCode.
					SavingSchemePdc pdcObj = (SavingSchemePdc) orderCriteria.list().get(0);
					SavingSchemeMain schemeMain = (SavingSchemeMain) scmDataRepository.getById(SavingSchemeMain.class,
							pdcObj.getSchemeMainOwnCode());
					if (schemeMain == null) {
						listOfMessage.add(customMessageSource.getMessage("order_scm_msg1", null));
					} else if (schemeMain.getCurrentStatus() == 1) {
						msgString = new Object[3];
						msgString[0] = schemeMain.getVoucherSeries() + "-" + (schemeMain.getVoucherNo());
						msgString[1] = "Completed";
						listOfMessage.add(customMessageSource.getMessage("pdc_return_order_validation", msgString));
					} else if ((schemeMain.getCurrentStatus() == 3) || (schemeMain.isCancelFlag())) {
						msgString = new Object[3];
						msgString[0] = schemeMain.getVoucherSeries() + "-" + (schemeMain.getVoucherNo());
						msgString[1] = "Cancelled";
						listOfMessage.add(customMessageSource.getMessage("pdc_return_order_validation", msgString));
					}
				} else {
					List<String> listOfMessages = new ArrayList<>();
					Criteria returnCriteria = scmDataRepository.createCriteria(SavingSchemePdc.class);
					returnCriteria.add(Restrictions.eq("pdcRefDocOwnCode", ownCode))
							.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
							.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()));
					// If live cheques are absent but other cheques reference ownCode, no message
					// is added.
					if (returnCriteria.list().isEmpty()) {
						listOfMessage.add(customMessageSource.getMessage("pdc_cheque_Return_restore_validation", null));
					}
				}
			}
		}

	}

	/**
	 * Returns an error text instead of filling a list. It finds the live OUT ornament issue row
	 * for the document's line item, then the live receipt references to it, then the live IN
	 * receipt vouchers. If any receipt exists, it returns their numbers plus a note that the line
	 * item cannot be edited; otherwise it returns "". Missing keys leave the codes at 0, and
	 * lineItemNo must be an Integer for the (int) cast.
	 */
	@Override
	public String validateIssueReferences(Map<String, Object> requestParam) {
		String errorString = "";
		long docOwnCode = 0;
		int lineItemNo = 0;
		long issOwnCode = 0;

		if (requestParam.containsKey("documentOwnCode")) {
			docOwnCode = Long.valueOf((requestParam.get("documentOwnCode")).toString());
		}
		if (requestParam.containsKey("lineItemNo")) {
			lineItemNo = (int) requestParam.get("lineItemNo");
		}
		String queryString = " select ownCode as issOwnCode from SubcontractorIssueReceipt "
				+ " where compCode=:compCode and tenantCode=:tenantCode and "
				+ " documentOwnCode=:docOwnCode and entryClubPosition=:entryClubPosition "
				+ " and lineItemNo=:lineItemNo and cancelFlag=false and transactionType=:transactionType";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("docOwnCode", docOwnCode);
		hqlQuery.setParameter("lineItemNo", lineItemNo);
		hqlQuery.setParameter("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("transactionType", (byte) TransactionType.OUT.ordinal());
		// uniqueResult throws if the document has more than one live OUT ornament row for the line
		// item; the (long) cast below unboxes the Long it returns.
		if (hqlQuery.uniqueResult() != null) {
			issOwnCode = (long) hqlQuery.uniqueResult();
		}
		if (issOwnCode > 0) {
			List<Long> issRefRecList = new ArrayList<>();
			ProjectionList projList1 = Projections.projectionList();
			projList1.add(Projections.property("id.recOwnCode"), "recOwnCode");
			Criteria criteria2 = scmDataRepository.createCriteria(IssueReceiptReferences.class);
			criteria2.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
					.add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
					.add(Restrictions.eq("id.issueOwnCode", issOwnCode)).add(Restrictions.eq("cancelFlag", false));

			criteria2.setProjection(projList1);
			issRefRecList = criteria2.list();
			if (issRefRecList != null && !issRefRecList.isEmpty()) {
				String errorStr = "";
				List<Map<String, Object>> receiptList = new ArrayList<>();
				Criteria criteria3 = scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
				ProjectionList projList2 = Projections.projectionList();
				// The distinct projection gives one row per receipt document and voucher, even
				// when several of its lines reference the issue.
				projList2.add(Projections.distinct(Projections.property("documentOwnCode")))
						.add(Projections.property("voucherSeries"), "voucherSeries")
						.add(Projections.property("voucherNo"), "voucherNo");
				criteria3.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
						.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
						.add(Restrictions.eq("transactionType", (byte) TransactionType.IN.ordinal()))
						.add(Restrictions.in("ownCode", issRefRecList))
						.add(Restrictions.eq("cancelFlag", false));
				criteria3.setProjection(projList2);
				criteria3.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
				receiptList = criteria3.list();

				// Vouchers are joined with commas and no spaces, e.g. "RC-3,RC-7".
				for (Map<String, Object> map : receiptList) {
					if (errorStr != "" && !errorStr.isEmpty()) {
						errorStr = errorStr + ","
								+ map.get("voucherSeries").toString() + "-" + map.get("voucherNo");
					} else {

						errorStr = (map.get("voucherSeries").toString()) + "-"
								+ (map.get("voucherNo"));
					}

				}
				if (errorStr != null && !errorStr.isEmpty()) {
					String str = "You Can Not Edit Current LineItem";
					errorString = "Further Transaction Are Recorded After This Document.Document No:-" + errorStr
							+ "\n" + str;
				}

			}
		}
		return errorString;
	}

	/**
	 * Runs on RESTORE for a receipt document. For each cancelled ornament row whose
	 * transactionType byte is 1, it collects the issue codes from the cancelled references to it.
	 * If any of those issues is itself cancelled, it reports that and stops. Otherwise it checks
	 * that each issue's balance can cover the referenced weights again. A negative balance leaves
	 * the inner loop only, so the next receipt row is still checked.
	 */
	private void receiptDocRestoreValidation(long documentOwnCode, List<String> listOfMessage) {
		boolean errorFlag = false;
		ProjectionList projList = Projections.projectionList();
		List<Map<String, Object>> recOwnCodeList = new ArrayList<>();
		projList.add(Projections.property("ownCode"), "recOwnCode");
		projList.add(Projections.property("transactionType"), "transactionType");
		Criteria criteria1 = scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
		criteria1.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("documentOwnCode", documentOwnCode)).add(Restrictions.eq("entryClubPosition",
						(byte) (EntryClubPosition.ORNAMENT.ordinal())))
				.add(Restrictions.eq("cancelFlag", true));
		criteria1.setProjection(projList);
		criteria1.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		recOwnCodeList = criteria1.list();

		for (Map<String, Object> map : recOwnCodeList) {
			// The map values must be a Long and a Byte for these unboxing casts to work.
			long receiptOwnCode = (long) (map.get("recOwnCode"));
			byte transactionType = (byte) (map.get("transactionType"));
			if (transactionType != 1) {
				continue;
			}
			List<Map<String, Object>> issOwnCodeList = new ArrayList<>();
			List<Long> issCodeList = new ArrayList<>();		

			// COALESCE turns null weights and issue codes into zero, so the BigDecimal parsing and
			// the issue-code test below never see null.
			String queStr = " SELECT COALESCE(qtyInUnitNet,0.00) AS netWt, COALESCE(qtyInUnitFine,0.00) AS fineWt, "
					+ " COALESCE(id.issueOwnCode,0) AS issOwnCode FROM IssueReceiptReferences "
					+ " WHERE id.compCode=:compCode AND id.tenantCode=:tenantCode "
					+ " AND id.recOwnCode=:recOwnCode AND cancelFlag=true ";
			Query hqlQuery = scmDataRepository.createQuery(queStr);
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("recOwnCode", receiptOwnCode);			
			hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			issOwnCodeList = hqlQuery.list();
			for (Map<String, Object> map2 : issOwnCodeList) {
				long issOwnCode = (long) (map2.get("issOwnCode"));
				if (issOwnCode > 0) {
					issCodeList.add(issOwnCode);
				}
			}
			if (!issCodeList.isEmpty()) {
				errorFlag = checkIssueStatus(issCodeList, listOfMessage);
			}
			// errorFlag is set only by the cancelled-issue check, so a cancelled issue ends all
			// further receipt rows.
			if (errorFlag) {
				break;
			}
			if (!errorFlag) {
				for (Map<String, Object> map2 : issOwnCodeList) {
					long issOwnCode = (long) (map2.get("issOwnCode"));
					BigDecimal netWt = new BigDecimal(map2.get("netWt").toString());
					BigDecimal fineWt = new BigDecimal(map2.get("fineWt").toString());
					if (issOwnCode > 0) {
						boolean balIsNegativeFlag = checkIssDocBalance(listOfMessage, issOwnCode, netWt, fineWt);
						if (balIsNegativeFlag) {
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Public entry point that takes the issue code and net and fine weights from the reference
	 * entity and runs the same balance test as the restore path.
	 */
	@Override
	public boolean checkIssueBalance(List<String> listOfMessage, IssueReceiptReferencesEntity issRecRefEntity) {
		boolean balIsNegativeFlag = false;
		long issOwnCode = issRecRefEntity.getIssueOwnCode();
		BigDecimal netWt = issRecRefEntity.getQtyInUnitNet();
		BigDecimal fineWt = issRecRefEntity.getQtyInUnitFine();

		balIsNegativeFlag = checkIssDocBalance(listOfMessage,issOwnCode,netWt,fineWt);
		return balIsNegativeFlag;
	}
	
	/**
	 * The HQL case expression returns the issue's ownCode only when both the net and fine balances
	 * are at least the requested weights; otherwise it returns 0, which marks a negative balance.
	 * Example: net balance 10 with a request of 12 gives 0 and "Balance Of Issue Document:-IS-4
	 * Going Negative" for issue IS-4. If the issue row is not found, it returns false and adds
	 * nothing.
	 */
	private boolean checkIssDocBalance(List<String> listOfMessage, long issOwnCode,BigDecimal netWt, BigDecimal fineWt) {
		boolean balIsNegativeFlag = false;
		Map<String, Object> issueMap = new HashMap<>();
		String queStr1 = " SELECT (CASE WHEN balQtyInUnitNet >= :netWt AND balQtyInUnitFine >= :fineWt "
				+ " THEN ownCode ELSE 0 END) AS ownCode,voucherSeries AS vouSeries, "
				+ " voucherNo AS vouNo FROM SubcontractorIssueReceipt "
				+ " WHERE compCode=:compCode AND tenantCode=:tenantCode "
				+ " AND ownCode=:issOwnCode ";
		Query hqlQuery1 = scmDataRepository.createQuery(queStr1);
		hqlQuery1.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery1.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery1.setParameter("issOwnCode", issOwnCode);
		hqlQuery1.setParameter("netWt", netWt);
		hqlQuery1.setParameter("fineWt", fineWt);
		hqlQuery1.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		hqlQuery1.setMaxResults(1);
		issueMap = (Map<String, Object>) hqlQuery1.uniqueResult();
		if (issueMap != null) {
			long ownCode = (long) (issueMap.get("ownCode"));
			String vouSeries = (issueMap.get("vouSeries")).toString();
			// vouNo must come back as an Integer for the (int) cast.
			int vouNo = (int) issueMap.get("vouNo");
			if (ownCode == 0) {
				balIsNegativeFlag = true;
				listOfMessage.add("Balance Of Issue Document:-" + vouSeries + "-" + vouNo + " Going Negative");
			}
		}
		return balIsNegativeFlag;
	}

	/**
	 * Refuses cancel or delete of an issue document whose live OUT rows already have live receipt
	 * references. The message lists the IN receipt vouchers that hold them, joined with commas.
	 */
	@Override
	public void validateIssueDocCancelDelete(long docOwnCode, List<String> listOfMessage) {
		
		List<Long> issOwnList = new ArrayList<>();
		Criteria criteria1 = scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
		ProjectionList projList=Projections.projectionList();
		projList.add(Projections.property("ownCode"),"ownCode");
		criteria1.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
			.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
			.add(Restrictions.in("documentOwnCode", new Object[] { Long.valueOf(docOwnCode)}))
			.add(Restrictions.eq("cancelFlag", false))
			.add(Restrictions.eq("transactionType", (byte)TransactionType.OUT.ordinal()));
		criteria1.setProjection(projList);
		issOwnList = criteria1.list();
		if(issOwnList != null && !issOwnList.isEmpty()) {
			List<Long> issRefRecList = new ArrayList<>();
			ProjectionList projList1 = Projections.projectionList();
			projList1.add(Projections.property("id.recOwnCode"), "recOwnCode");
			Criteria criteria21 = scmDataRepository.createCriteria(IssueReceiptReferences.class);
			criteria21.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("cancelFlag", false))
				.add(Restrictions.in("id.issueOwnCode", issOwnList));
			criteria21.setProjection(projList1);
			issRefRecList = criteria21.list();
			if(issRefRecList != null && !issRefRecList.isEmpty()) {
				String errorStr = "";
				List<Map<String, Object>> receiptList = new ArrayList<>();
				Criteria criteria31 = scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
				ProjectionList projList2 = Projections.projectionList();
				
				// The distinct projection lists each receipt document and voucher once.
				projList2.add(Projections.distinct(Projections.property("documentOwnCode")))
						.add(Projections.property("voucherSeries"), "voucherSeries")
						.add(Projections.property("voucherNo"), "voucherNo");
				criteria31.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
						.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
						.add(Restrictions.eq("transactionType", (byte) TransactionType.IN.ordinal()))
						.add(Restrictions.in("ownCode", issRefRecList));
				criteria31.setProjection(projList2);
				criteria31.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
				receiptList = criteria31.list();

				for (Map<String, Object> map : receiptList) {
					if (errorStr != "" && !errorStr.isEmpty()) {
						errorStr = errorStr + ","
								+ map.get("voucherSeries").toString() + "-" + map.get("voucherNo");
					} else {

						errorStr = (map.get("voucherSeries").toString()) + "-"
								+ (map.get("voucherNo"));
					}

				}
				if (errorStr != null && !errorStr.isEmpty()) {
					listOfMessage.add("Further Transaction Are Recorded After This Document. Document No:- " + errorStr);
				}
				

			}
		}
		
	}

	/**
	 * Counts cancelled ornament rows among the given issue codes. Any count above zero adds a
	 * message and returns true. The caller passes a non-empty list, so the in-restriction always
	 * has values.
	 */
	private boolean checkIssueStatus(List<Long> issCodeList, List<String> listOfMessage) {
		boolean errorFlag = false;
		long count = 0;
		Criteria criteria2 = scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
		criteria2.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.in("ownCode", issCodeList))
				.add(Restrictions.eq("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal()))
				.add(Restrictions.eq("cancelFlag", true)).setProjection(Projections.rowCount());
		if (criteria2.uniqueResult() != null) {
			count = (long) criteria2.uniqueResult();
			if (count > 0) {
				errorFlag = true;
				listOfMessage.add("Document Reference Used In This Document Is Canceled");
			}

		}
		return errorFlag;
	}

	/**
	 * Runs the redemption check only for DELETE, MODIFY or CANCEL while the list is empty. It
	 * always matches ledgers by documentOwnCode, because false is passed instead of the
	 * schemeMaturity argument.
	 */
	@Override
	public void savingSchemeValidation(List<Object> documentOwnCode, List<String> listOfMessage,
			OperationType action,boolean schemeMaturity) {
		if (listOfMessage.isEmpty() && (action == OperationType.DELETE || action == OperationType.MODIFY || action == OperationType.CANCEL)) 
			validateSchemeRedemptPer(documentOwnCode,false,listOfMessage);
	}

	/**
	 * Joins scheme mains to their ledgers, limited to ledger rows whose order is neither cancelled
	 * nor complete. The given codes are matched as main codes when schemeMaturity is true and as
	 * document codes otherwise. Any resulting row adds the redemption message; the row content
	 * itself is not used.
	 */
	@Override
	public void validateSchemeRedemptPer(List<Object> ownCode,boolean schemeMaturity,List<String> listOfMessages) {
	
		StringBuilder queryString = new StringBuilder(390);
		List<Map<String, Object>> responseMap = new ArrayList<>();
		queryString.append(" SELECT b FROM SavingSchemeMain a "
				+ " JOIN SavingSchemeLedger b "
				+ " ON a.compCode = b.compCode AND a.tenantCode = b.tenantCode "
				+ " AND a.ownCode =b.savingSchemeMainOwnCode "
				+ " AND b.isOrderCancelled=:isOrderCancelled AND b.isOrderComplete=:isOrderComplete ");
		if(schemeMaturity) {
			queryString.append(" AND b.savingSchemeMainOwnCode IN(:ownCode)");
		}else {
			queryString.append(" AND b.documentOwnCode IN(:ownCode)");
		}
		queryString.append(" WHERE a.compCode=:compCode  AND a.tenantCode=:tenantCode "
				+ " AND a.giftVoucherRefNo !=:giftVoucherRefNo");
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameterList("ownCode", ownCode);
		hqlQuery.setParameter("giftVoucherRefNo", "");
		hqlQuery.setParameter("isOrderCancelled", false);
		hqlQuery.setParameter("isOrderComplete", false);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		responseMap = hqlQuery.list();
		if (!responseMap.isEmpty()) {
			listOfMessages.add("Scheme Redemption Is Already Done Against This Order.");
		}
	}
	/**
	 * Runs a native SQL query on the scheme main table for the given main codes and status. Any
	 * match adds the same redemption message as validateSchemeRedemptPer.
	 */
	@Override
	public void validateSavingSchemeRedemptPer(List<Object> ownCode,List<String> listOfMessages) {
		String queryString = new String();
		List<Map<String, Object>> responseMap = new ArrayList<>();
		queryString = " SELECT a.ownCode as ownCode FROM saving_scheme_main a "
				+ " WHERE a.ownCode IN (:ownCode) AND a.tenantCode=:tenantCode "
				+ " AND a.compCode=:compCode AND a.currentStatus = :currentStatus ";
		Query hqlQuery = scmDataRepository.createSQLQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameterList("ownCode", ownCode);
		hqlQuery.setParameter("currentStatus", true);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		responseMap = hqlQuery.list();
		if (!responseMap.isEmpty()) {
			listOfMessages.add("Scheme Redemption Is Already Done Against This Order.");
		}
	}
	/**
	 * Reads isApproved, with COALESCE turning null into 0, from the live subcontractor row of the
	 * inventory movement whose quoStatus is 2. It returns true when the value is 1 or when no such
	 * row exists, and false for any other value. uniqueResult runs the query again for each test
	 * and throws if more than one row matches.
	 */
	@Override
	public boolean validateGoldSmithPassingDone(long invOwnCode) {
		
		String queryString = " select COALESCE(isApproved,0) as issOwnCode from SubcontractorIssueReceipt "
				+ "  where compCode=:compCode and tenantCode=:tenantCode and  "
				+ " cancelFlag=false and inventoryMovementOwnCode=:inventoryMovementOwnCode "
				+ " and  quoStatus=:quoStatus ";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("inventoryMovementOwnCode", invOwnCode);
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("quoStatus", (byte) 2);
		int isApproved=0;
		if (hqlQuery.uniqueResult() != null) {
			isApproved = Integer.parseInt(hqlQuery.uniqueResult().toString());
		}
		if ((hqlQuery.uniqueResult() != null) && (hqlQuery.uniqueResult().toString().isEmpty())) {
			isApproved=1;
		}
		if (hqlQuery.uniqueResult() == null) {
			isApproved=1;
		}
		if (isApproved == 1) {
			return true;
		} 
		return false;
		
	}
}

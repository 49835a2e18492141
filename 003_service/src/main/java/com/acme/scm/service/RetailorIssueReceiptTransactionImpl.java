/*
 * Writes jewellery retailor issue and receipt rows to the SCM database, and reads them back, from
 * incoming subcontractor issue or receipt line entities. Each main row (ORNAMENT position) may own
 * clubbed rows (STONES or SERVICECHARGES positions), linked by storing the main row's ownCode in
 * entryClubCode. generateRetailorEffects runs the create, modify and delete passes in that order
 * over one list, and each pass first regroups the list so clubbed lines ride on their main line.
 * Other methods query or bulk-update rows by document, voucher or barcode, and build a
 * reorder-level report through HQL. Every query except the order-item and clubbed-item lookups
 * filters on the current tenant's compCode and tenantCode.
 */
package com.acme.scm.service;

import com.acme.common.core.component.CustomMessageSource;
import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.scm.SubcontractorIssueReceiptEntity;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.RetailorIssueReceipt;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.data.repository.SCMSubContractorRepository;
import com.acme.scm.service.masterService.ScmMasterService;
import com.acme.scm.service.scmmapper.SubcontractorMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean whose public operations mostly join the SCM transaction manager's
 * transaction, so rows written by the three passes commit or roll back together.
 */
@Service
public class RetailorIssueReceiptTransactionImpl extends BaseTransactionServiceForSCM implements RetailorIssueReceiptTransaction {

	
	/**
	 * Performs the writes: saving, updating and deleting retailor entries, and replacing their
	 * sub-detail (attribute) rows.
	 */
	private SCMSubContractorRepository scmSubContractorRepository;
	/**
	 * Creates Criteria and HQL queries, and supplies the tenant identity whose company and tenant
	 * codes scope most reads and updates.
	 */
	private SCMDataRepository scmDataRepository;
	private ScmSubContractorMainTainBalance scmSubContractorMainTainBalance;

	/**
	 * Field-injected, unlike the three constructor-injected collaborators; used only to resolve
	 * the item group list for the report.
	 */
	@Autowired
	private ScmMasterService scmMasterService;
	/**
	 * Resolves the localized "barcode_details" message when a barcode lookup finds no available
	 * row.
	 */
	@Autowired
	private CustomMessageSource customMessageSource;
	
	@Autowired
	public RetailorIssueReceiptTransactionImpl(SCMSubContractorRepository scmSubContractorRepository,
			SCMDataRepository scmDataRepository,
			ScmSubContractorMainTainBalance scmSubContractorMainTainBalance){
		this.scmSubContractorRepository = scmSubContractorRepository;
		this.scmDataRepository = scmDataRepository;
		this.scmSubContractorMainTainBalance = scmSubContractorMainTainBalance;
	}
	
	/*
	 * Method to call all other methods related to retailor ..
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void generateRetailorEffects(List<SubcontractorIssueReceiptEntity> listofSubcontractorIssueReceiptEntities) {
		// Add Retailor records
		addRetailorRecords(listofSubcontractorIssueReceiptEntities);
		// update Retailor records
		updateRetailorRecords(listofSubcontractorIssueReceiptEntities);
		//delete Retailor Records
		deleteRetailorRecords(listofSubcontractorIssueReceiptEntities);
	}
	
	/*
	 * Add Retailor Details....
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public RetailorIssueReceipt addRetailorDetails(SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntities) {
		// New entity filled from the request; the saved result is used afterwards only as the
		// parent for clubbed rows.
		RetailorIssueReceipt retailorIssueReceipt = new RetailorIssueReceipt();
		SubcontractorMapper.fillRetailorEntity(subcontractorIssueReceiptEntities, retailorIssueReceipt);
		RetailorIssueReceipt retailorIssueReceipt1 = scmSubContractorRepository
				.saveRetailorEntry(retailorIssueReceipt);
		// Sub-detail rows come from the request's attribute list and are stored against the saved
		// main row.
		scmSubContractorRepository.saveRetailorSubDetails(
				SubcontractorMapper.getRetailorSubDetails(subcontractorIssueReceiptEntities.getAttributeList(),
						retailorIssueReceipt),
				retailorIssueReceipt1);
		List<RetailorIssueReceipt> clubbedItemsList = new ArrayList<RetailorIssueReceipt>();
		// Clubbed rows are written only when the save returned a row, because each one needs the
		// parent's generated ownCode.
		if (retailorIssueReceipt1 != null) {
			// getClubbedItems is set by maintainClubbedItemsAgainstMainItem; called directly
			// without it, this list may not be populated.
			List<SubcontractorIssueReceiptEntity> clubbeditems = subcontractorIssueReceiptEntities.getClubbedItems();
			clubbeditems.stream().forEach(a -> {
				RetailorIssueReceipt clubbedItem = new RetailorIssueReceipt();
				SubcontractorMapper.fillRetailorEntity(a, clubbedItem);
				// The parent's Long ownCode is narrowed with intValue to fill entryClubCode, which
				// links the clubbed row to the parent; deleteRetailorEntry and getClubbedItems
				// find children through this link.
				int ownCode = retailorIssueReceipt1.getOwnCode().intValue();
				clubbedItem.setEntryClubCode(ownCode);
				// Location code and transaction type are copied from the parent, so a clubbed row
				// always matches its main row on these fields, whatever the mapper set.
				clubbedItem.setLocationCode(retailorIssueReceipt1.getLocationCode());
				clubbedItem.setTransactionType(retailorIssueReceipt1.getTransactionType());
				// Clubbed rows get an empty bar code; getResult matches on exact bar code, so it
				// only ever finds main rows.
				clubbedItem.setBarCode("");
				clubbedItem = scmSubContractorRepository.saveRetailorEntry(clubbedItem);
				scmSubContractorRepository.saveRetailorSubDetails(
						SubcontractorMapper.getRetailorSubDetails(a.getAttributeList(), clubbedItem), clubbedItem);
			});
		}
		return retailorIssueReceipt;
	}
	/*
	 * Update Retailor Details....
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public RetailorIssueReceipt updateRetailorDetails(SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntities) {
		// Loads the stored row whose order reference, line number, club position, transaction type
		// and document match the request; the mapper then overwrites that loaded row with the new
		// values.
		RetailorIssueReceipt retailorIssueReceipt = getOrderItemEntity(subcontractorIssueReceiptEntities);
		RetailorIssueReceipt oldRetailorIssueReceipt = new RetailorIssueReceipt();
		SubcontractorMapper.fillRetailorEntity(subcontractorIssueReceiptEntities, retailorIssueReceipt);

		// Old clubbed rows are read before the update so they can be deleted and rebuilt from the
		// request.
		List<RetailorIssueReceipt> oldClubbedItems = getClubbedItems(retailorIssueReceipt.getOwnCode());

		RetailorIssueReceipt RetailorIssueReceipt1 = scmSubContractorRepository
				.updateRetailorEntry(retailorIssueReceipt);
		// Sub-detail rows are replaced wholesale: all rows of the entry are removed, then the
		// current attribute list is saved again.
		scmSubContractorRepository.removeRetailorSub(RetailorIssueReceipt1.getOwnCode());
		scmSubContractorRepository.saveRetailorSubDetails(
				SubcontractorMapper.getRetailorSubDetails(subcontractorIssueReceiptEntities.getAttributeList(),
						retailorIssueReceipt),
				retailorIssueReceipt);

		if (retailorIssueReceipt != null) {
			List<SubcontractorIssueReceiptEntity> clubbeditems = subcontractorIssueReceiptEntities.getClubbedItems();
			// Deletion is by ownCode list in one repository call; it is skipped when the entry had
			// no clubbed rows.
			if (oldClubbedItems != null && !oldClubbedItems.isEmpty()) {
				List<Long> ownCodeString = new ArrayList<>();
				ownCodeString = oldClubbedItems.stream().map(a -> a.getOwnCode()).collect(Collectors.toList());
				scmSubContractorRepository.deleteRetailorEntry(ownCodeString);
			}

			// Every clubbed line from the request is inserted as a new row under the updated
			// parent, so clubbed rows get new ownCodes on each modify.
			clubbeditems.stream().forEach(a -> {
				RetailorIssueReceipt clubbedItem = new RetailorIssueReceipt();
				SubcontractorMapper.fillRetailorEntity(a, clubbedItem);
				int ownCode = RetailorIssueReceipt1.getOwnCode().intValue();
				clubbedItem.setEntryClubCode(ownCode);
				clubbedItem = scmSubContractorRepository.saveRetailorEntry(clubbedItem);
				scmSubContractorRepository.saveRetailorSubDetails(
						SubcontractorMapper.getRetailorSubDetails(a.getAttributeList(), clubbedItem), clubbedItem);
			});
		}
		return oldRetailorIssueReceipt;
	}
	
	/*
	 * Add records into RetailorIssueReceipt...
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void addRetailorRecords(List<SubcontractorIssueReceiptEntity> listofSubcontractorIssueReceiptEntities) {

		// Only main lines are returned here; clubbed lines are reached through each main line's
		// clubbed item list.
		List<SubcontractorIssueReceiptEntity> listRetailorIssueReceiptEntities = maintainClubbedItemsAgainstMainItem(
				listofSubcontractorIssueReceiptEntities);
		List<RetailorIssueReceipt> listOfRetailorIssueReceiptEntities = new ArrayList<>();

	    listRetailorIssueReceiptEntities.stream().forEach(
	        a -> {
	            // Only CREATE lines are handled here; MODIFY and DELETE lines are left for the
	            // later passes of generateRetailorEffects.
	            if (a.getActionRequest().equals(OperationType.CREATE)){
	                //call method to add retailor entry
	                addRetailorDetails(a);
	            } 
	        });		

	}

	/*
	 * Update records into RetailorIssueReceipt...
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void updateRetailorRecords(List<SubcontractorIssueReceiptEntity> listofSubcontractorIssueReceiptEntities){
		List<SubcontractorIssueReceiptEntity> retailorIssueReceiptEntities = maintainClubbedItemsAgainstMainItem(
				listofSubcontractorIssueReceiptEntities);
		List<RetailorIssueReceipt> listOfRetailorIssueReceiptEntities = new ArrayList<>();
		retailorIssueReceiptEntities.stream().forEach(a -> {
			// Compared by identity, which works for enum constants just as equals does in the add
			// and delete passes.
			if (a.getActionRequest() == OperationType.MODIFY) {
				// call method to update retailor entry
				updateRetailorDetails(a);

			}
		});

	}

	/*
	 * Delete records from RetailorIssueReceipt...
	 */
	@Override
	public void deleteRetailorRecords(List<SubcontractorIssueReceiptEntity> listofSubcontractorIssueReceiptEntities){
		// Carries no @Transactional of its own, so it only runs inside a transaction when the
		// caller has one open, as generateRetailorEffects does.
		List<SubcontractorIssueReceiptEntity> retailorIssueReceiptEntity = maintainClubbedItemsAgainstMainItem(
				listofSubcontractorIssueReceiptEntities);

		List<RetailorIssueReceipt> listOfretailorIssueReceiptEntity = new ArrayList<>();
		retailorIssueReceiptEntity.stream().forEach(a -> {
			if (a.getActionRequest().equals(OperationType.DELETE)) {
				deleteRetailorEntry(a);
			}
		});
	}

	/*
	 * This method is being used for deleting a RetailorIssueReceipt entry along with its clubbed items...
	 */
	@Override
	public RetailorIssueReceipt deleteRetailorEntry(
			SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntity) {
		// Stays an empty new entity if no matching main row exists, and nothing is deleted in that
		// case.
		RetailorIssueReceipt retailorIssueReceipt = new RetailorIssueReceipt();

		List<Long> ownCodeString = new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(RetailorIssueReceipt.class);
		// Matches the main row only (ORNAMENT position, stored as a byte ordinal) by document,
		// line item number and transaction type; uniqueResult throws if more than one row matches.
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("documentOwnCode", subcontractorIssueReceiptEntity.getDocumentOwnCode()))
				.add(Restrictions.eq("lineItemNo", subcontractorIssueReceiptEntity.getLineItemNo()))
				.add(Restrictions.eq("transactionType", subcontractorIssueReceiptEntity.getTransactionType()))
				.add(Restrictions.eq("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal()));
		if (criteria.uniqueResult() != null) {
			// uniqueResult runs the query again here; the first call only tested for a match.
			retailorIssueReceipt = (RetailorIssueReceipt) criteria.uniqueResult();

			/**
			 * Deleting list of child also
			 */
			Criteria criteria11 = scmDataRepository.createCriteria(RetailorIssueReceipt.class);
			// Children are found by entryClubCode equal to the main row's ownCode, the link
			// written in addRetailorDetails.
			criteria11.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
					.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
					.add(Restrictions.eq("entryClubCode", retailorIssueReceipt.getOwnCode()));
			List<RetailorIssueReceipt> clubbedItemList = criteria11.list();
			if (!clubbedItemList.isEmpty()) {
				for (RetailorIssueReceipt retailorIssueReceipt2 : clubbedItemList) {

					ownCodeString.add(retailorIssueReceipt2.getOwnCode());

				}
			}
			// The main row's ownCode is added after its children, so one delete call removes the
			// whole group; for example children 41 and 42 under main row 40 give the list [41, 42,
			// 40].
			ownCodeString.add(retailorIssueReceipt.getOwnCode());
		}
		if (!ownCodeString.isEmpty()) {
			scmSubContractorRepository.deleteRetailorEntry(ownCodeString);
		}

		return retailorIssueReceipt;
	}
	
	@Override
	public List<SubcontractorIssueReceiptEntity> maintainClubbedItemsAgainstMainItem(
			List<SubcontractorIssueReceiptEntity> listofSubcontractorIssueReceiptEntities) {
		/**
		 * Get Only main item
		 */
		List<SubcontractorIssueReceiptEntity> mainItemDetails = listofSubcontractorIssueReceiptEntities.stream()
				.filter(a -> a.getEntryClubPosition() == EntryClubPosition.ORNAMENT.ordinal())
				.collect(Collectors.toList());

		/**
		 * Attach Clubbed item to main item
		 */
		for (SubcontractorIssueReceiptEntity subEntity : listofSubcontractorIssueReceiptEntities) {
			// The initial empty list is replaced by the stream result on the next statement.
			List<SubcontractorIssueReceiptEntity> clubbeditems = new ArrayList<SubcontractorIssueReceiptEntity>();
			clubbeditems = listofSubcontractorIssueReceiptEntities.stream()
					.filter(a -> (a.getEntryClubPosition() == EntryClubPosition.STONES.ordinal()
							|| a.getEntryClubPosition() == EntryClubPosition.SERVICECHARGES.ordinal())
							&& a.getLineItemNo() == subEntity.getLineItemNo())
					.collect(Collectors.toList());
			// Set on every element, clubbed ones too; only the main lines' lists are used by the
			// callers.
			subEntity.setClubbedItems(clubbeditems);
		}
		return mainItemDetails;
	}

	@Override
	public void deleteRetailorDetails(long documentOwnCode) {
		// Collects every row of the document in this tenant, main and clubbed alike, and deletes
		// them in one call.
		List<Long> ownCodeString = getIssueReceiptOwnCodeList(documentOwnCode);
		scmSubContractorRepository.deleteRetailorEntry(ownCodeString);
	}
	
	public List<Long> getIssueReceiptOwnCodeList(long docOwnCode) {
		List<Long> ownCodeList = new ArrayList<>();

		Criteria criteria = scmDataRepository.createCriteria(RetailorIssueReceipt.class);
		// A projection on ownCode makes the query return bare ownCode values rather than entities.
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("documentOwnCode", docOwnCode)).setProjection(Projections.property("ownCode"));
		ownCodeList = criteria.list();

		return ownCodeList;
	}

	public List<RetailorIssueReceipt> getRetailorDetails(long documentOwnCode) {
		List<RetailorIssueReceipt> retailorList = new ArrayList<RetailorIssueReceipt>();
		Criteria criteria = scmDataRepository.createCriteria(RetailorIssueReceipt.class);
		// Returns every row of the document in this tenant, including cancelled rows and clubbed
		// rows.
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("documentOwnCode", documentOwnCode));
		retailorList = criteria.list();
		return retailorList;
	}
	
	/*
	 * This method is being used for cancel or restore issue...
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public void cancelRestoreRetailorIssueReceiptDetails(long documentOwnCode, OperationType action) {
		// Any action other than RESTORE sets the cancel flag, so cancel is the default.
		boolean cancelFlag = true;
		// Check operation
		if (action == OperationType.RESTORE) {
			cancelFlag = false;
		}
		List<RetailorIssueReceipt> retailorIssueReceipts = getIssueDetails(documentOwnCode);
		// Bulk HQL update of all rows of the document in this tenant; it runs directly in the
		// database, bypassing entity-level updates.
		String queryString = "update  RetailorIssueReceipt set cancelFlag =:cancelFlag where compCode =:compCode and tenantCode =:tenantCode and documentOwnCode =:documentOwnCode";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("documentOwnCode", documentOwnCode);
		hqlQuery.setParameter("cancelFlag", cancelFlag);
		// A failure is rethrown as AcmeException with the cause attached; rollbackFor Exception
		// makes the surrounding transaction roll back.
		try {
			hqlQuery.executeUpdate();
		} catch (Exception e) {
			throw new AcmeException("Cannot save RetailorIssueReceipt Details", e);
		}
	}
	
	/*
	 * Update Voucher No
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void updateVoucherNo(long documentOwnCode, long voucherOwnCode, int voucherNo, String series) {

		// Sets voucher number and series only on rows of the document whose voucherOwnCode
		// matches, so rows tied to another voucher keep their values.
		String str = "update RetailorIssueReceipt set voucherNo =:voucherNo,voucherSeries =:series where tenantCode =:tenantCode and compCode =:compCode and documentOwnCode =:documentOwnCode and voucherOwnCode=:voucherOwnCode";
		Query query = scmDataRepository.createQuery(str);
		query.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode())
				.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode())
				.setParameter("documentOwnCode", documentOwnCode).setParameter("voucherNo", voucherNo)
				.setParameter("voucherOwnCode", voucherOwnCode).setParameter("series", series);

		query.executeUpdate();

	}
	
	
	/*
	 * This method is being used for get RetailorIssueReceipt entity...
	 */
	private RetailorIssueReceipt getOrderItemEntity(SubcontractorIssueReceiptEntity subReceiptEntity) {
		RetailorIssueReceipt retailorIssueReceipt = new RetailorIssueReceipt();
		Criteria criteria = scmDataRepository.createCriteria(RetailorIssueReceipt.class);
		// Carries no tenant filter; uniqueResult returns null when nothing matches and throws when
		// several rows match, and that exception is wrapped in AcmeException.
		criteria.add(Restrictions.eq("orderMainReferenceCode", subReceiptEntity.getOrderMainReferenceCode()))
				.add(Restrictions.eq("lineItemNo", subReceiptEntity.getLineItemNo()))
				.add(Restrictions.eq("entryClubPosition", subReceiptEntity.getEntryClubPosition()))
				.add(Restrictions.eq("transactionType", subReceiptEntity.getTransactionType()))
				.add(Restrictions.eq("documentOwnCode", subReceiptEntity.getDocumentOwnCode()));
		try {
			retailorIssueReceipt = (RetailorIssueReceipt) criteria.uniqueResult();
		} catch (Exception ex) {
			throw new AcmeException(" Related entry not Found:-" + ex);
		}
		return retailorIssueReceipt;
	}
	
	/**
	 * Runs the same tenant and document query as getRetailorDetails; an empty list comes back when
	 * nothing matches.
	 */
	public List<RetailorIssueReceipt> getIssueDetails(long documentOwnCode) {
		TenantIdentity tenantIdentity = scmDataRepository.getTenantIdentity();
		List<RetailorIssueReceipt> mainItem = new ArrayList<>();

		Criteria criteria = scmDataRepository.createCriteria(RetailorIssueReceipt.class);
		criteria.add(Restrictions.eq("documentOwnCode", documentOwnCode));
		criteria.add(Restrictions.eq("compCode", tenantIdentity.getCompCode()));
		criteria.add(Restrictions.eq("tenantCode", tenantIdentity.getTenantCode()));
		mainItem = criteria.list();
		if (mainItem.isEmpty()) {
			return mainItem;
		}
		return mainItem;
	}
	
	/**
	 * Looks up clubbed rows by entryClubCode alone; the query runs once to test for rows and again
	 * to fetch them, and an empty list comes back when none exist.
	 */
	private List<RetailorIssueReceipt> getClubbedItems(long orderOwnCode) {
		List<RetailorIssueReceipt> clubbedItems = new ArrayList<RetailorIssueReceipt>();

		String queryString = "Select a from RetailorIssueReceipt as a where a.entryClubCode=:subOwnCode";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("subOwnCode", orderOwnCode);
		try {
			if (!hqlQuery.list().isEmpty()) {
				clubbedItems = hqlQuery.list();
			}
		} catch (Exception ex) {
			throw new AcmeException(" Related entry not Having Clubbed Item:-" + ex);
		}
		return clubbedItems;
	}

	/**
	 * Builds a reorder-level report for one branch and season over an item group and the group
	 * codes getChildList returns for it. Each row is a map keyed by the aliases itemCategory,
	 * idealNangs, scmItem, variety and idealWeight. An empty itemcode list means no item filter.
	 */
	@Override
	public List<Map<String, Object>> getsaleReorderLevelReportSCMITem(int branchCode, int itemGroupCode, int seasonCode,List<Integer> itemcode,int valueWeightFlag) {
		TenantIdentity tenantcIdentity =scmDataRepository.getTenantIdentity();
		List<Integer> groupList = new ArrayList<Integer>();
		String itemString = "";
		// The group list feeds the IN(:groupList) filter on the item master join.
		groupList = scmMasterService.getChildList(itemGroupCode,  "com.acme.scm.core.persistence.ItemClassificationGroup", false);
		if (itemcode.size() > 0) {
			itemString = "AND it.id.masterCode IN( :itemcode )";
		}
		String clause = "";
		String itemRageCluse = "";
		String column = "";
		String orderby = "";
		// Flag 1 selects weight-range items (itemRangeType not 2), joined on gross weight bounds;
		// any other value selects value-range items (itemRangeType 2), joined on value bounds. For
		// weight ranges 10 to 20 with exactWt 2.5 and reorder level 4, variety is "10-20" and
		// idealWeight is 10.000.
		if(valueWeightFlag==1) {
			itemRageCluse = " AND it.itemRangeType!=2 ";
			column = " , CONCAT(t.wtFrom, '-', t.wtTo) AS variety ,ROUND((t.exactWt * COALESCE(b.reorderLevel,0)) ,3) AS idealWeight ";
			orderby = " Order by it.name ,ct.name,t.wtFrom,t.wtTo ";
			clause= "  JOIN WeightRange t    ON a.id.compCode = t.id.compCode    AND a.id.tenantCode = t.id.tenantCode    AND a.itemCode = t.id.itemCode    AND a.qtyInUnitGrossLower = t.wtFrom AND a.qtyInUnitGrossUpper = t.wtTo ";			
		}else {
			itemRageCluse = " AND it.itemRangeType=2 ";
			column = " , CONCAT(t1.fromValue, '-', t1.toValue) AS variety ,ROUND((t1.exactValue * COALESCE(b.reorderLevel,0)) ,3) AS idealWeight ";
			orderby = " Order by it.name ,ct.name,t1.fromValue,t1.toValue ";
			clause= "  JOIN ValueRangeMaster t1    ON a.id.compCode = t1.id.compCode    AND a.id.tenantCode = t1.id.tenantCode    AND a.itemCode = t1.id.itemCode    AND a.fromValue = t1.fromValue AND a.toValue = t1.toValue ";	
		}
		// The order-level table is LEFT JOINed, and COALESCE turns a missing reorder level into 0.
		// The attribute value, when not blank, is appended to "item - category" with a dash, as "A
		// - B-C". Results are grouped by SCM item code.
		StringBuilder queryString = new StringBuilder(1800).append(" SELECT    (CASE WHEN COALESCE(sub.attributeValue,' ') !=' ' "
				+ "THEN  CONCAT(CONCAT(it.name , ' - ', ct.name),'-',COALESCE(sub.attributeValue,''))   "
				+ "ELSE CONCAT( it.name , ' - ', ct.name) END ) AS itemCategory   ,  COALESCE(b.reorderLevel,0) AS idealNangs,   a.id.masterCode AS scmItem ")
		.append(column)
		.append("  FROM ScmItemMaster a    LEFT  JOIN ScmItemOrderLevels b"
				+ "     ON a.id.compCode = b.compCode AND a.id.tenantCode = b.tenantCode    AND a.id.masterCode = b.scmItemMaster.id.masterCode"
				+ "  AND b.branchCode  =:branchCode   AND b.seasonCode=:seasonCode  JOIN ItemMaster it "
				+ "ON a.id.compCode = it.id.compCode    AND a.id.tenantCode = it.id.tenantCode  AND a.itemCode = it.id.masterCode    AND it.groupCode IN(:groupList) ")
		.append(itemRageCluse)
		.append(itemString)
		.append("  JOIN CategoryMaster ct ON a.id.compCode = ct.id.compCode     AND a.id.tenantCode = ct.id.tenantCode    AND a.categoryCode = ct.id.masterCode ")
		.append(clause)
		.append("  LEFT JOIN ScmItemAttributeDefinition sub"
				+ " ON a.id.masterCode = sub.id.masterCode   AND a.id.compCode = sub.id.compCode     "
				+ "AND a.id.tenantCode = sub.id.tenantCode   WHERE  a.id.compCode =:compCode AND a.cancelFlag =0    AND a.id.tenantCode=:tenantCode    GROUP BY a.id.masterCode ")
		.append(orderby);
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("branchCode", branchCode);
		hqlQuery.setParameter("seasonCode", seasonCode);
		hqlQuery.setParameterList("groupList", groupList);
		hqlQuery.setParameter("compCode", tenantcIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantcIdentity.getTenantCode());
		// The itemcode parameter is bound only when its clause was added above; binding it without
		// the clause would make the query fail.
		if (itemcode.size() > 0) {
			hqlQuery.setParameterList("itemcode", itemcode);
		}
		// Turns each result tuple into a map keyed by the select aliases instead of an Object
		// array.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> result = hqlQuery.list();
		return result;
	}

	@Override
	public Map<String, Object> getRetailorOutwardDetails(Map<String, Object> requestMap,
			List<String> ListofMessage) {
		Map<String, Object> responseMap = new HashMap<String, Object>();
		String barcode="";
		int retailorCode=0;
		// A missing barcode defaults to an empty string and a missing retailorCode to 0;
		// retailorCode must be stored as an Integer or the cast fails.
		if(requestMap.containsKey("barcode")) {
			barcode=requestMap.get("barcode").toString();
		}
		if(requestMap.containsKey("retailorCode")) {
			retailorCode=(Integer) requestMap.get("retailorCode");
		}
		responseMap=getResult(barcode,retailorCode,ListofMessage);
		
		return responseMap;
	}

	Map<String, Object> getResult(String barCode,int retailorCode,List<String> ListofMessage) {
		
		Map<String, Object> responseMap = new HashMap<String, Object>();
		RetailorIssueReceipt retailorIssueReceipt = new RetailorIssueReceipt();
		Object[] msgString = new Object[1];
		boolean availableFlag=false;
		Criteria criteria = scmDataRepository.createCriteria(RetailorIssueReceipt.class);
		// Selects the newest (highest ownCode) non-cancelled row for this retailor and bar code in
		// the tenant; setMaxResults(1) keeps uniqueResult from failing when several rows match.
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("retailorCode", retailorCode)).add(Restrictions.eq("barCode", barCode)).add(Restrictions.eq("cancelFlag", false)).setMaxResults(1)
				.addOrder(Order.desc("ownCode"));
		if (criteria.uniqueResult() != null) {
			retailorIssueReceipt = (RetailorIssueReceipt) criteria.uniqueResult();
			// The barcode counts as available only when that newest row is an IN transaction; the
			// map then carries the inventory movement ownCode, the retailor ownCode, the flag and
			// the bar code.
			if(retailorIssueReceipt.getTransactionType()==TransactionType.IN.ordinal()) {
				availableFlag=true;
				responseMap.put("InvOwnCode", retailorIssueReceipt.getInventoryMovementOwnCode());
				responseMap.put("retailorOwnCode", retailorIssueReceipt.getOwnCode());
				responseMap.put("availableFlag" , availableFlag);
				responseMap.put("barCode", barCode);
			}
		}
		// When nothing is available, a localized "barcode_details" message with the bar code as
		// its argument is appended to the caller's list, and the returned map is empty.
		if(!availableFlag) {
			msgString[0] = barCode;
			ListofMessage.add(customMessageSource.getMessage("barcode_details", msgString));
		}
	
		return responseMap;
	}

}// end of class

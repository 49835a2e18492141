/*
 * Records subcontractor issue and receipt entries, keeps their batch stock and issue balances in
 * step, and guards the subcontractor's fine balance. Incoming request entities are first
 * regrouped: ORNAMENT entries become main items, and STONES and SERVICECHARGES entries with the
 * same line item number are attached to them as clubbed items. Each main item and its clubbed
 * items are then saved, replaced or deactivated through the subcontractor repository, with batch
 * stock unposted on old values and posted on new ones. Receipts made against an issue are gathered
 * and handed to the balance maintenance service, and whole documents can also be deleted,
 * cancelled or restored by document own code. After most write paths, the outstanding fine balance
 * for gold or silver is re-read, and an exception is thrown, rolling back the transaction, when it
 * falls below zero.
 */
package com.acme.scm.service;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.customenum.Effect;
import com.acme.common.core.customenum.EntryClubPosition;
import com.acme.common.core.customenum.ItemType;
import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.scm.SubcontractorIssueReceiptEntity;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.ItemClassificationGroup;
import com.acme.scm.core.persistence.ItemMaster;
import com.acme.scm.core.persistence.SubcontractorCurrentBalance;
import com.acme.scm.core.persistence.SubcontractorIssueReceipt;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.data.repository.SCMSubContractorRepository;
import com.acme.scm.service.masterService.ScmMasterService;
import com.acme.scm.service.scmmapper.SubcontractorMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class's own fields are only the five collaborators set in the constructor, so each call
 * works from its arguments and from the tenant identity read through scmDataRepository.
 */
@Service
public class ScmSubcontractorServiceImpl extends BaseTransactionServiceForSCM implements ScmSubcontractorService {

	/**
	 * Creates Hibernate Criteria and HQL queries, and supplies the tenant identity whose company,
	 * tenant and financial-year codes scope the reads and writes below.
	 */
	private SCMDataRepository scmDataRepository;

	/**
	 * Persists main entry rows, their additional sub-detail rows and issue/receipt reference rows,
	 * and marks rows inactive through lists of own codes.
	 */
	private SCMSubContractorRepository scmSubContractorRepository;

	/**
	 * Receives the receipts that settle an earlier issue, and whole-document delete, cancel and
	 * restore events, so issue balances follow each change.
	 */
	private ScmSubContractorMainTainBalance scmSubContractorMainTainBalance;
	
	/**
	 * Posts or unposts stock batches; it is reached only through batchManagement, and only for
	 * diamond and precious-stone rows.
	 */
	private SubcontractorBatchStockService  subcontractorBatchStockService;
	
	/**
	 * Supplies master records and single master field values, such as an item's sub type and a
	 * subcontractor's maintainBalance flag.
	 */
	private ScmMasterService scmMasterService;

	/**
	 * Constructor injection: every method below depends on these collaborators.
	 */
	@Autowired
	public ScmSubcontractorServiceImpl(
            SCMDataRepository scmDataRepository,
            SCMSubContractorRepository scmSubContractorRepository,
            ScmSubContractorMainTainBalance scmSubContractorMainTainBalance,
			SubcontractorBatchStockService subcontractorBatchStockService, ScmMasterService scmMasterService) {

		this.scmDataRepository = scmDataRepository;
		this.scmSubContractorRepository = scmSubContractorRepository;
		this.scmSubContractorMainTainBalance = scmSubContractorMainTainBalance;
		this.subcontractorBatchStockService=subcontractorBatchStockService;
		this.scmMasterService=scmMasterService;
	}

    /*
     * Method used to save Subcontractor records
     *
     * @param: Subcontractor Receipt Entity List
     */

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void generateSubContractorEffects(
            List<SubcontractorIssueReceiptEntity> listofSubcontractorIssueReceiptEntities) {
		// The three passes each run over the whole list and act only on entries whose action
		// request matches, so one list may mix CREATE, MODIFY and DELETE lines. All of them run in
		// one transaction, so the exception at the end rolls back every pass.
		boolean saveFlag=true;
		// addSubContractorRecords
		addSubcontractorRecords(listofSubcontractorIssueReceiptEntities);

		// updateSubContractorRecords
		updateSubContractorRecords(listofSubcontractorIssueReceiptEntities);

		// deleteSubContractorRecords
		deleteSubContractorRecords(listofSubcontractorIssueReceiptEntities);
        
        
        // check Balance 
        if (!listofSubcontractorIssueReceiptEntities.isEmpty()
				&& listofSubcontractorIssueReceiptEntities.get(0).getTransactionType() == TransactionType.OUT.ordinal()
				&& listofSubcontractorIssueReceiptEntities.get(0).getActionRequest() == OperationType.CREATE) 
        {		
				// Only the first entry decides. When it is an OUT entry being created, the check
				// is skipped; for any other non-empty list, the balance for the first entry's item
				// and subcontractor is checked.
				saveFlag = true; 			
        } else if (! listofSubcontractorIssueReceiptEntities.isEmpty())
			saveFlag = checkSubcontractorBalance(listofSubcontractorIssueReceiptEntities.get(0).getItemCode(),
					listofSubcontractorIssueReceiptEntities.get(0).getSubContractorCode());
		// An empty list leaves saveFlag true, so nothing is checked and nothing is thrown.
		if (!saveFlag)
			throw new AcmeException("GoldSmith Balance Going Negative");
	}

    /*
     * Method used to save Subcontractor records effect
     *
     * @param: Subcontractor Receipt Entity List
     */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void addSubcontractorRecords(List<SubcontractorIssueReceiptEntity> listofSubcontractorIssueReceiptEntities) {
        boolean saveFlag=true;
		boolean validateFlag = false;
        // Only ORNAMENT entries come back, each carrying its stones and service charges. A STONES
        // or SERVICECHARGES entry is therefore saved here only as a clubbed item of a main entry.
        List<SubcontractorIssueReceiptEntity> listSubcontractorIssueReceiptEntities = maintainClubbedItemsAgainstMainItem(
			listofSubcontractorIssueReceiptEntities);
        // Holds saved receipts that point at an earlier issue entry. Only these change the issue
        // balance.
        List<SubcontractorIssueReceipt> listSubcontractorIssueReceipts = new ArrayList<>();

        listSubcontractorIssueReceiptEntities.stream().forEach(a -> {
                // equals is called on the action request, so every entry must carry a non-null
                // action.
                if (a.getActionRequest().equals(OperationType.CREATE)) {
                        SubcontractorIssueReceipt subcontractorIssueReceipt = addSubcontractorDetails(a);
						// A positive issueEntryOwnCode marks a receipt made against a specific
						// issue. For example, an IN row with issueEntryOwnCode 57 is passed on,
						// while an IN row with 0, or any OUT row, is saved with no balance effect.
						if (subcontractorIssueReceipt.getTransactionType() == TransactionType.IN.ordinal()
							&& subcontractorIssueReceipt.getIssueEntryOwnCode() > 0)// is Receipt ?
							listSubcontractorIssueReceipts.add(subcontractorIssueReceipt);
                }
            });

			// The balance service is called once for the whole batch, and not at all when no such
			// receipt was created.
			if (!listSubcontractorIssueReceipts.isEmpty()) 
		scmSubContractorMainTainBalance.mainTainSubContractorIssueBalance(OperationType.CREATE,
				listSubcontractorIssueReceipts);
    
		
	}

    /*
     * Method used to update Subcontractor records effect
     *
     * @param: Subcontractor Receipt Entity List
     */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void updateSubContractorRecords(List<SubcontractorIssueReceiptEntity> listofSubcontractorIssueReceiptEntities) {
			// Uses the same regrouping as addSubcontractorRecords. Only MODIFY main entries are
			// processed, and their clubbed items go with them.
			List<SubcontractorIssueReceiptEntity> subcontractorIssueReceiptEntities = maintainClubbedItemsAgainstMainItem(
				listofSubcontractorIssueReceiptEntities);
			List<SubcontractorIssueReceipt> listSubcontractorIssueReceipts = new ArrayList<>();
			boolean saveFlag=true;
			subcontractorIssueReceiptEntities.stream().forEach(a -> {
				if (a.getActionRequest() == OperationType.MODIFY) {
					SubcontractorIssueReceipt subcontractorIssueReceipt = updateSubContractorDetails(a);
					// The object returned by updateSubContractorDetails is a holder of
					// new-minus-old differences, not the saved row. Its issueEntryOwnCode and
					// transactionType are set only when the stored entry referred to an issue.
					if (subcontractorIssueReceipt.getTransactionType() == TransactionType.IN.ordinal()
						&& subcontractorIssueReceipt.getIssueEntryOwnCode() > 0)
						listSubcontractorIssueReceipts.add(subcontractorIssueReceipt);
				}
			});
			// The balance service receives the difference holders with MODIFY, not the full
			// updated quantities.
			if (!listSubcontractorIssueReceipts.isEmpty())
			scmSubContractorMainTainBalance.mainTainSubContractorIssueBalance(OperationType.MODIFY,
				listSubcontractorIssueReceipts);

		
	}

    /*
     * Method used to delete Subcontractor records effect
     *
     * @param: Subcontractor Receipt Entity List
     */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void deleteSubContractorRecords(List<SubcontractorIssueReceiptEntity> listofSubcontractorIssueReceiptEntities) {
        // Uses the same regrouping. Only DELETE main entries are processed, and their clubbed rows
        // are removed with them.
        List<SubcontractorIssueReceiptEntity> subcontractorIssueReceiptEntity = maintainClubbedItemsAgainstMainItem(
			listofSubcontractorIssueReceiptEntities);
        List<SubcontractorIssueReceipt> listSubcontractorIssueReceipts = new ArrayList<>();
        subcontractorIssueReceiptEntity.stream().forEach(a -> {
                if (a.getActionRequest().equals(OperationType.DELETE)) {
                        // Returns the stored main row as it was read before deactivation, so the
                        // balance service sees its stored quantities.
                        SubcontractorIssueReceipt subcontractorIssueReceipt = deleteSubContractorEntry(a);
						if (subcontractorIssueReceipt.getTransactionType() == TransactionType.IN.ordinal()
								&& subcontractorIssueReceipt.getIssueEntryOwnCode() > 0)
						listSubcontractorIssueReceipts.add(subcontractorIssueReceipt);
                }
            });
        // As with create and modify, there is one balance call per batch, skipped when nothing
        // qualifies.
        if (!listSubcontractorIssueReceipts.isEmpty())
				scmSubContractorMainTainBalance.mainTainSubContractorIssueBalance(OperationType.DELETE,
				listSubcontractorIssueReceipts);
		
	}

    /*
     * Method used to add Subcontractor records
     *
     * @param: Subcontractor Receipt Entity
     * @return: Subcontractor Receipt
     */

	@Override
	public SubcontractorIssueReceipt addSubcontractorDetails(SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntities) {
		boolean saveFlag=true;
		// The mapper copies request fields into a fresh row. The financial year always comes from
		// the tenant identity, never from the request. The saved row returned by the repository
		// supplies the own code that links reference rows, the melting batch and clubbed items to
		// this entry.
		SubcontractorIssueReceipt subcontractorIssueReceipt = new SubcontractorIssueReceipt();
		SubcontractorMapper.fillSubcontractorEntity(subcontractorIssueReceiptEntities, subcontractorIssueReceipt);
		subcontractorIssueReceipt.setFinYearCode(scmDataRepository.getTenantIdentity().getFirmFinYearId());
		// Save Main Tag record
		SubcontractorIssueReceipt subIssueReceipt = scmSubContractorRepository
					.saveSubcontractorEntry(subcontractorIssueReceipt);
		// Save it's reference
		if (subIssueReceipt.getTransactionType()==TransactionType.IN.ordinal())
			scmSubContractorRepository.addIssueReceiptReferenceEntries(subcontractorIssueReceiptEntities,
					subIssueReceipt.getOwnCode());
		/*
		 * If the tag has no reference batch and its description is "Melting Issue", this is the first melting:
		 * use the entry's own code as its reference batch own code.
		 */
		if (subIssueReceipt.getTag() != null && subIssueReceipt.getTag().compareToIgnoreCase("Melting Issue") == 0   && subIssueReceipt.getReferenceBatchOwnCode() == 0) 
		{
			// Example: a row saved with own code 812 and reference batch 0 gets reference batch
			// 812. It must be written a second time because the own code is known only after the
			// first save.
			subIssueReceipt.setReferenceBatchOwnCode(subIssueReceipt.getOwnCode());
			scmSubContractorRepository.updateSubcontractorEntry(subIssueReceipt);
		}		
		// Save Additional Information
		scmSubContractorRepository
				.saveSubcontractorSubEntry(SubcontractorMapper.getSubContractorSubDeatils(
						subcontractorIssueReceiptEntities, subcontractorIssueReceipt),
						subIssueReceipt);

		
		// Each clubbed item becomes its own row, linked to the main row through entryClubCode. It
		// takes location, transaction type and order reference from the main row rather than from
		// its own request.
		List<SubcontractorIssueReceipt> clubbedItemDetails = new ArrayList<>();
		if (subIssueReceipt != null) {
			// The list was filled by maintainClubbedItemsAgainstMainItem. An ornament with no
			// stones or service charges on its line has an empty list, and no clubbed row is
			// written.
			List<SubcontractorIssueReceiptEntity> clubbeditems = subcontractorIssueReceiptEntities.getClubbedItems();
			clubbeditems.stream().forEach(a -> {
				SubcontractorIssueReceipt clubbedItem = new SubcontractorIssueReceipt();
				SubcontractorMapper.fillSubcontractorEntity(a, clubbedItem);
				// intValue narrows the main row's Long own code to the int entryClubCode. An own
				// code above Integer.MAX_VALUE would wrap to a different value.
				int ownCode = subIssueReceipt.getOwnCode().intValue();
				clubbedItem.setEntryClubCode(ownCode);
				clubbedItem.setLocationCode(subIssueReceipt.getLocationCode());
				clubbedItem.setTransactionType(subIssueReceipt.getTransactionType());
				clubbedItem.setOrderMainReferenceCode(subIssueReceipt.getOrderMainReferenceCode());	
				// Clubbed rows are always saved with an empty bar code, whatever the request held.
				clubbedItem.setBarCode("");
				scmSubContractorRepository
					.saveSubcontractorEntry(clubbedItem);
				// Reference rows for a clubbed item are written for every transaction type,
				// whereas those for the main row are written only for IN.
				scmSubContractorRepository.addIssueReceiptReferenceEntries(a, clubbedItem.getOwnCode());
				clubbedItemDetails.add(clubbedItem);

				// Save Additional Information
				scmSubContractorRepository
						.saveSubcontractorSubEntry(
								SubcontractorMapper.getSubContractorSubDeatils(a, clubbedItem),
								clubbedItem);
				
				// batch management
				if(clubbedItem.getDocumentType()!=2 && ! clubbedItem.isCancelFlag())
					batchManagement(clubbedItem,Effect.POST,a.isIssueWiseEntry(),a.isMaintainBatch());
					
				
				
			});
		}
		// batch management
		if(subcontractorIssueReceipt.getDocumentType()!=2 && ! subcontractorIssueReceipt.isCancelFlag())
			batchManagement(subIssueReceipt,Effect.POST,subcontractorIssueReceiptEntities.isIssueWiseEntry(),subcontractorIssueReceiptEntities.isMaintainBatch());	

	
		// Returns the saved main row, whose transaction type and issueEntryOwnCode decide in
		// addSubcontractorRecords whether it reaches the balance service. Rows with document type
		// 2 or a set cancel flag, main or clubbed, got no batch posting above.
		return subIssueReceipt;
    }

    /*
     * Method used to update Subcontractor records
     *
     * @param: Subcontractor Receipt Entity
     * @return: Subcontractor Receipt
     */
	@Override
	public SubcontractorIssueReceipt updateSubContractorDetails(SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntities) {
		// Save Details in Main Tag Table
		SubcontractorIssueReceipt subcontractorIssueReceipt = getOrderItemEntity(subcontractorIssueReceiptEntities);
		// The stored row was found by order reference, line item, club position, transaction type,
		// document and financial year. Before the mapper overwrites it, the balance-relevant
		// quantities are copied into this holder so differences can be taken after the update.
		SubcontractorIssueReceipt oldSubcontractorIssueReceipt = new SubcontractorIssueReceipt();
		// The copy is made only for entries that refer to an issue; for any other entry the holder
		// is returned without these values.
		if (subcontractorIssueReceipt.getIssueEntryOwnCode() > 0) {
			oldSubcontractorIssueReceipt.setOwnCode(subcontractorIssueReceipt.getOwnCode());
			oldSubcontractorIssueReceipt.setQtyInPacking(subcontractorIssueReceipt.getQtyInPacking());
			oldSubcontractorIssueReceipt.setQtyInUnitFine(subcontractorIssueReceipt.getQtyInUnitFine());
			oldSubcontractorIssueReceipt.setQtyInUnitGross(subcontractorIssueReceipt.getQtyInUnitGross());
			oldSubcontractorIssueReceipt.setQtyInUnitNet(subcontractorIssueReceipt.getQtyInUnitNet());
			oldSubcontractorIssueReceipt.setIssueEntryOwnCode(subcontractorIssueReceipt.getIssueEntryOwnCode());
			oldSubcontractorIssueReceipt.setGainLossNet(subcontractorIssueReceipt.getGainLossNet());
			oldSubcontractorIssueReceipt.setGainLossGross(subcontractorIssueReceipt.getGainLossGross());
			oldSubcontractorIssueReceipt.setGainLossFine(subcontractorIssueReceipt.getGainLossFine());
			oldSubcontractorIssueReceipt.setImpurityLoss(subcontractorIssueReceipt.getImpurityLoss());
			oldSubcontractorIssueReceipt.setImpurityLossFine(subcontractorIssueReceipt.getImpurityLossFine());
			oldSubcontractorIssueReceipt.setWastageQty(subcontractorIssueReceipt.getWastageQty());
			oldSubcontractorIssueReceipt.setWastageQtyFine(subcontractorIssueReceipt.getWastageQtyFine());
		}
	
		// batch management
		if(subcontractorIssueReceipt.getDocumentType()!=2 && ! subcontractorIssueReceipt.isCancelFlag())
			batchManagement(subcontractorIssueReceipt,Effect.UNPOST,subcontractorIssueReceiptEntities.isIssueWiseEntry(),subcontractorIssueReceiptEntities.isMaintainBatch());	


		// The main row was unposted above while it still held the stored values. Only now are the
		// request values copied over, so UNPOST works on old quantities and the final POST on new
		// ones.
		SubcontractorMapper.fillSubcontractorEntity(subcontractorIssueReceiptEntities, subcontractorIssueReceipt);
		// Old clubbed rows are looked up by the main row's own code before it is saved. Further
		// down they are all deactivated and replaced with rows built from the request.
		List<SubcontractorIssueReceipt> oldClubbedItems = getClubbedItems(subcontractorIssueReceipt.getOwnCode());
		
		// Old clubbed rows are unposted only when they carry a batch code, and always with
		// maintainBatch true whatever the request says. The skip test uses the main row's document
		// type and cancel flag, not the clubbed row's.
		for (SubcontractorIssueReceipt subcontractorIssueReceipt2 : oldClubbedItems) 
			if(subcontractorIssueReceipt.getDocumentType()!=2 && ! subcontractorIssueReceipt.isCancelFlag())
				if(subcontractorIssueReceipt2.getBatchCode()>0)				
							batchManagement(subcontractorIssueReceipt2,Effect.UNPOST,subcontractorIssueReceiptEntities.isIssueWiseEntry(),true);
			
		

		// As on create, the financial year comes from the tenant identity.
		subcontractorIssueReceipt.setFinYearCode(scmDataRepository.getTenantIdentity().getFirmFinYearId());
		// The updated row becomes the parent for the new sub-details and clubbed rows that follow.
		SubcontractorIssueReceipt SubcontractorIssueReceipt1 = scmSubContractorRepository
				.updateSubcontractorEntry(subcontractorIssueReceipt);
		// Reference rows for the main entry are rewritten from the request under the same own
		// code.
		scmSubContractorRepository.updateIssueReceiptReferenceEntries(subcontractorIssueReceiptEntities,
				subcontractorIssueReceipt.getOwnCode());

		// Update Additional Information
		scmSubContractorRepository.removeSubContractorSub(SubcontractorIssueReceipt1.getOwnCode());

		// Sub-details are replaced rather than edited: the old set was removed by own code just
		// above, and the new set is saved here.
		scmSubContractorRepository
				.saveSubcontractorSubEntry(SubcontractorMapper.getSubContractorSubDeatils(
						subcontractorIssueReceiptEntities, subcontractorIssueReceipt),
						SubcontractorIssueReceipt1);

		// Save Clubbed Item Details in Main Tag Table to Update
		if (subcontractorIssueReceipt != null) {

			// These are the clubbed items now in the request; any old clubbed row missing from
			// them ends up inactive.
			List<SubcontractorIssueReceiptEntity> clubbeditems = subcontractorIssueReceiptEntities.getClubbedItems();

			// Making all old clubbed items as inactive
			if (oldClubbedItems != null || !oldClubbedItems.isEmpty())
			{
				// Every old clubbed row is deactivated by own code, and each clubbed item in the
				// request is then saved as a new row linked to the main row.
				List<Long> ownCodeString = new ArrayList<>();
				ownCodeString = oldClubbedItems.stream().map(a -> a.getOwnCode()).collect(Collectors.toList());
                scmSubContractorRepository.deleteSubContractorEntry(ownCodeString);				
			}
			// Saving or updating newly added or updated clubbed items...
			clubbeditems.stream().forEach(a -> {

				// Unlike addSubcontractorDetails, location, transaction type, order reference and
				// bar code are not copied from the main row here; they come only from the mapper.
				SubcontractorIssueReceipt clubbedItem = new SubcontractorIssueReceipt();
				SubcontractorMapper.fillSubcontractorEntity(a, clubbedItem);
				int ownCode = SubcontractorIssueReceipt1.getOwnCode().intValue();
				clubbedItem.setEntryClubCode(ownCode);
				scmSubContractorRepository
						.saveSubcontractorEntry(clubbedItem);
				// Reference rows are written against the newly saved clubbed row's own code.
				scmSubContractorRepository.updateIssueReceiptReferenceEntries(a, clubbedItem.getOwnCode());
				
				// Posting a new clubbed row depends on the main row's document type and cancel
				// flag, not on the clubbed item's own.
				if(subcontractorIssueReceipt.getDocumentType()!=2 && ! subcontractorIssueReceipt.isCancelFlag())
					batchManagement(clubbedItem,Effect.POST,a.isIssueWiseEntry(),a.isMaintainBatch());

			});
           // The holder is turned into new minus old. For example, a stored fine of 10.000 updated
           // to 12.500 gives a fine difference of 2.500, while updating to 8.000 gives -2.000.
           // Packing uses plain numeric subtraction and the other fields use BigDecimal.
           if (SubcontractorIssueReceipt1.getIssueEntryOwnCode() > 0)
		   {
			   // calculate Due balance for order
			   oldSubcontractorIssueReceipt.setQtyInPacking(
					   SubcontractorIssueReceipt1.getQtyInPacking() - oldSubcontractorIssueReceipt.getQtyInPacking());
			   oldSubcontractorIssueReceipt.setQtyInUnitGross(SubcontractorIssueReceipt1.getQtyInUnitGross()
					   .subtract(oldSubcontractorIssueReceipt.getQtyInUnitGross()));
			   oldSubcontractorIssueReceipt.setQtyInUnitNet(SubcontractorIssueReceipt1.getQtyInUnitNet()
					   .subtract(oldSubcontractorIssueReceipt.getQtyInUnitNet()));
			   oldSubcontractorIssueReceipt.setQtyInUnitFine(SubcontractorIssueReceipt1.getQtyInUnitFine()
					   .subtract(oldSubcontractorIssueReceipt.getQtyInUnitFine()));
			   oldSubcontractorIssueReceipt.setGainLossFine(SubcontractorIssueReceipt1.getGainLossFine()
					   .subtract(oldSubcontractorIssueReceipt.getGainLossFine()));
			   oldSubcontractorIssueReceipt.setGainLossNet(SubcontractorIssueReceipt1.getGainLossNet()
					   .subtract(oldSubcontractorIssueReceipt.getGainLossNet()));
			   oldSubcontractorIssueReceipt.setGainLossGross(SubcontractorIssueReceipt1.getGainLossGross()
					   .subtract(oldSubcontractorIssueReceipt.getGainLossGross()));
			   oldSubcontractorIssueReceipt
					   .setImpurityLoss(SubcontractorIssueReceipt1.getImpurityLoss().subtract(oldSubcontractorIssueReceipt.getImpurityLoss()));
			   oldSubcontractorIssueReceipt
					   .setImpurityLossFine(SubcontractorIssueReceipt1.getImpurityLossFine().subtract(oldSubcontractorIssueReceipt.getImpurityLossFine()));
			   oldSubcontractorIssueReceipt.setWastageQty(SubcontractorIssueReceipt1.getWastageQty().subtract(oldSubcontractorIssueReceipt.getWastageQty()));
			   oldSubcontractorIssueReceipt.setWastageQtyFine(SubcontractorIssueReceipt1.getWastageQtyFine().subtract(oldSubcontractorIssueReceipt.getWastageQtyFine()));
			   // The transaction type is copied so that updateSubContractorRecords can tell
			   // receipts from issues on the holder.
			   oldSubcontractorIssueReceipt.setTransactionType(SubcontractorIssueReceipt1.getTransactionType());
		   }

		}
		// batch management
		if(subcontractorIssueReceipt.getDocumentType()!=2 && ! subcontractorIssueReceipt.isCancelFlag())
			batchManagement(subcontractorIssueReceipt,Effect.POST,subcontractorIssueReceiptEntities.isIssueWiseEntry(),subcontractorIssueReceiptEntities.isMaintainBatch());	
	

		// Returns the difference holder, not the saved row. When the entry referred to an issue,
		// it carries the stored entry's own code.
		return oldSubcontractorIssueReceipt;
    }

	// Get list of own codes of all entries having the given document own code
	public List<Long> getIssueReceiptOwnCodeList(long docOwnCode) {
		// The projection returns only the ownCode values of the document's rows, main and clubbed
		// alike, for the tenant and company. There is no financial-year filter.
		List<Long> ownCodeList = new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("documentOwnCode", docOwnCode))
				.setProjection(Projections.property("ownCode"));
		// Criteria.list is unchecked; with the ownCode projection each element is an own code.
		ownCodeList = criteria.list();
		return ownCodeList;
	}

	// Get list of all subcontractor issue/receipt details corresponding to the parameter
	public List<SubcontractorIssueReceipt> getSubcontractorDetails(long documentOwnCode) {
		// Applies the same filter as getIssueReceiptOwnCodeList but loads whole rows.
		// getIssueDetails below applies the same three conditions.
		List<SubcontractorIssueReceipt> subContractorList = new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("documentOwnCode", documentOwnCode));
		subContractorList = criteria.list();
		return subContractorList;
	}

	// Deletes a GoldSmith voucher, applying balance and batch effects
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void deleteSubcontractorDetails(long documentOwnCode) {
		// applying Main Tain Subcontractor issue Balance Effect
		scmSubContractorMainTainBalance.applyOtherOperationEffect(documentOwnCode, OperationType.DELETE);

		// Rows are loaded before deactivation because their batch codes, transaction types, item
		// and subcontractor are still needed afterwards.
		List<SubcontractorIssueReceipt> subContractorList = getSubcontractorDetails(documentOwnCode);
		// Only rows with a batch code are unposted, with issue-wise off and maintainBatch forced
		// true.
		for (SubcontractorIssueReceipt subcontractorIssueReceipt2 : subContractorList)
			if(subcontractorIssueReceipt2.getBatchCode()>0)				
				if(subcontractorIssueReceipt2.getDocumentType()!=2 && ! subcontractorIssueReceipt2.isCancelFlag())
							batchManagement(subcontractorIssueReceipt2,Effect.UNPOST,false,true);

		// make inactive all entries having the same document own code
		List<Long> ownCodeString = getIssueReceiptOwnCodeList(documentOwnCode);
		// A single call deactivates every row of the document, main and clubbed.
		scmSubContractorRepository.deleteSubContractorEntry(ownCodeString);

		// Make issue against voucher entered by GoldSmith inactive
		for (SubcontractorIssueReceipt subIssRec : subContractorList) {
			// Reference rows are removed only for rows whose transaction type is 1.
			if (subIssRec.getTransactionType() == 1)
				scmSubContractorRepository.deleteIssueReceiptReference(subIssRec.getOwnCode());
		}
		// checking Gold Smith Balance Going negative or not
		boolean saveFlag=true;
		// Only the first row's item and subcontractor are checked; a document with no rows is not
		// checked. Throwing rolls back the balance effect and the deactivation above.
		if(! subContractorList.isEmpty())
			saveFlag=checkSubcontractorBalance(subContractorList.get(0).getItemCode(),subContractorList.get(0).getSubContractorCode());	
		if(! saveFlag)
			throw new AcmeException("GoldSmith Balance Going Negative");				
	}

	// Get List of All Voucher Details Corresponding To parameter
	public List<SubcontractorIssueReceipt> getIssueDetails(long documentOwnCode) {
		// Returns every row of the document in the tenant and company, or an empty list when none
		// match.
		TenantIdentity tenantIdentity = scmDataRepository.getTenantIdentity();
		List<SubcontractorIssueReceipt> mainItem = new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
		criteria.add(Restrictions.eq("documentOwnCode", documentOwnCode));
		criteria.add(Restrictions.eq("compCode", tenantIdentity.getCompCode()));
		criteria.add(Restrictions.eq("tenantCode", tenantIdentity.getTenantCode()));
		mainItem = criteria.list();
		if (mainItem.isEmpty())
			return mainItem;

		return mainItem;
	}

	// Restore or cancel a voucher
	// 1. Apply Main Tain Subcontractor effect
	// 2. Apply Batch Effect
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void cancelRestoreSubcontractorIssueReceiptDetails(long documentOwnCode, OperationType action) {
		// RESTORE maps to cancelFlag false with POST. Every other action maps to cancelFlag true
		// with UNPOST.
		boolean cancelFlag = true;
		// applying Main Tain Subcontractor Effect
		scmSubContractorMainTainBalance.applyOtherOperationEffect(documentOwnCode, action);
		Effect effect;
		if (action == OperationType.RESTORE) {
			cancelFlag = false;
			effect=Effect.POST;
		} else {
			effect= Effect.UNPOST;
		}
		
		// Batch Management implementation		
		List<SubcontractorIssueReceipt> itemDetails = getIssueDetails(documentOwnCode);		
		// Every row of the document gets the batch effect. Unlike the other paths, there is no
		// test on batch code, document type or cancel flag.
		for (SubcontractorIssueReceipt subcontractorIssueReceipt : itemDetails) 
		{			
			batchManagement(subcontractorIssueReceipt,effect,false,true);
		}

		String queryString = "";
		// Restore also sets documentType to 0 on every row. Since other paths skip batch effects
		// when it is 2, restored rows take part in batch posting again.
		if (action == OperationType.RESTORE) {
			queryString = "update  SubcontractorIssueReceipt set cancelFlag =:cancelFlag ,documentType =:documentType "
					+ " where compCode =:compCode and tenantCode =:tenantCode and documentOwnCode =:documentOwnCode and finYearCode=:finYearCode";
		} else {
			queryString = "update  SubcontractorIssueReceipt set cancelFlag =:cancelFlag"
					+ " where compCode =:compCode and tenantCode =:tenantCode and documentOwnCode =:documentOwnCode and finYearCode=:finYearCode";
		}

		// A bulk HQL update writes straight to the table, so the entities already in itemDetails
		// keep their previous flag values in memory.
		Query hqlQuery = scmDataRepository.createQuery(queryString);

		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("documentOwnCode", documentOwnCode);
		hqlQuery.setParameter("cancelFlag", cancelFlag);
		hqlQuery.setParameter("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId());
		// documentType is bound only for restore, because only that query declares the parameter.
		if (action == OperationType.RESTORE)
			hqlQuery.setParameter("documentType", 0);
		// Any failure of the update is wrapped in AcmeException, which also rolls back the balance
		// and batch effects applied above.
		try {
			hqlQuery.executeUpdate();
		} catch (Exception e) {
			throw new AcmeException("Cannot save SubcontractorIssueReceipt Details", e);
		}
		// As in the other paths, only the first row's item and subcontractor are checked, and a
		// failing check rolls everything back.
		boolean saveFlag=true;
		// checking Goldsmith balance going negative or not
		if(! itemDetails.isEmpty())
			saveFlag=checkSubcontractorBalance(itemDetails.get(0).getItemCode(),itemDetails.get(0).getSubContractorCode());	
		if(! saveFlag)
			throw new AcmeException("GoldSmith Balance Going Negative");		
		
		
		// Code added to either restore issue against voucher entered by Goldsmith
		for (SubcontractorIssueReceipt subIssRec : itemDetails) {
			// Reference rows of type-1 entries get the action and the same cancel flag. This loop
			// runs only after the balance check has passed.
			if (subIssRec.getTransactionType() == 1) {
				scmSubContractorRepository.updateIssueReceiptReference(subIssRec.getOwnCode(), action, cancelFlag);
			}
		}

	}

	// Attaches stones and service charges to their main item (e.g. against a Melting Issue entry)
	@Override
	public List<SubcontractorIssueReceiptEntity> maintainClubbedItemsAgainstMainItem(
			List<SubcontractorIssueReceiptEntity> listofSubcontractorIssueReceiptEntities) {
		// Main items are the ORNAMENT entries, kept in input order.
		List<SubcontractorIssueReceiptEntity> mainItemDetails = listofSubcontractorIssueReceiptEntities.stream()
				.filter(a -> a.getEntryClubPosition() == EntryClubPosition.ORNAMENT.ordinal())
				.collect(Collectors.toList());

		for (SubcontractorIssueReceiptEntity subEntity : listofSubcontractorIssueReceiptEntities) {

			List<SubcontractorIssueReceiptEntity> clubbeditems = new ArrayList<>();
			clubbeditems = listofSubcontractorIssueReceiptEntities.stream().filter(a -> ((a
					.getEntryClubPosition() == EntryClubPosition.STONES.ordinal())
					|| (a.getEntryClubPosition() == EntryClubPosition.SERVICECHARGES.ordinal()))
					&& a.getLineItemNo() == subEntity.getLineItemNo()).collect(Collectors.toList());
			// The list is set on the caller's own entity objects. Each of the three passes in
			// generateSubContractorEffects recomputes and overwrites it.
			subEntity.setClubbedItems(clubbeditems);
		}
		return mainItemDetails;

	}

	// Get Order Item Details
	private SubcontractorIssueReceipt getOrderItemEntity(SubcontractorIssueReceiptEntity subReceiptEntity) {
		// No company or tenant filter is applied here. uniqueResult returns null when nothing
		// matches; when more than one row matches, Hibernate throws, and that is wrapped in
		// AcmeException.
		SubcontractorIssueReceipt subcontractorIssueReceipt = new SubcontractorIssueReceipt();
		Criteria criteria = scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
		criteria.add(Restrictions.eq("orderMainReferenceCode", subReceiptEntity.getOrderMainReferenceCode()))
				.add(Restrictions.eq("lineItemNo", subReceiptEntity.getLineItemNo()))
				.add(Restrictions.eq("entryClubPosition", subReceiptEntity.getEntryClubPosition()))
				.add(Restrictions.eq("transactionType", subReceiptEntity.getTransactionType()))
				.add(Restrictions.eq("documentOwnCode", subReceiptEntity.getDocumentOwnCode()))
				.add(Restrictions.eq("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId()));
		try {
			subcontractorIssueReceipt = (SubcontractorIssueReceipt) criteria.uniqueResult();
		} catch (Exception ex) {
			throw new AcmeException(" Related entry not Found:-" + ex);
		}

		return subcontractorIssueReceipt;
	}

	// Get clubbed items of the currently selected item
	private List<SubcontractorIssueReceipt> getClubbedItems(long orderOwnCode) {
		// Matches rows whose entryClubCode equals the main row's own code in the current financial
		// year, with no company or tenant filter. The query runs once to test for rows and again
		// to fetch them, and an empty list comes back when there are none.
		List<SubcontractorIssueReceipt> clubbedItems = new ArrayList<>();
		String queryString = "Select a from SubcontractorIssueReceipt as a where a.entryClubCode=:subOwnCode and finYearCode=:finYearCode";
		Query hqlQuery = scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("subOwnCode", orderOwnCode);
		hqlQuery.setParameter("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId());
		try {
			if (!hqlQuery.list().isEmpty())
				clubbedItems = hqlQuery.list();
		} catch (Exception ex) {
			throw new AcmeException(" Related entry not Having Clubbed Item:-" + ex);
		}
		return clubbedItems;
	}

	// Delete entry from Tag Master
	@Override
	public SubcontractorIssueReceipt deleteSubContractorEntry(SubcontractorIssueReceiptEntity subcontractorIssueReceiptEntity) {
		// The main ORNAMENT row is looked up by the request's document, line item and transaction
		// type in the tenant's current year. When none matches, this empty object is returned and
		// nothing is deactivated.
		SubcontractorIssueReceipt subcontractorIssueReceipt = new SubcontractorIssueReceipt();
		List<Long> ownCodeString = new ArrayList<>();
		Criteria criteria = scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);

		criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("documentOwnCode", subcontractorIssueReceiptEntity.getDocumentOwnCode()))
				.add(Restrictions.eq("lineItemNo", subcontractorIssueReceiptEntity.getLineItemNo()))
				.add(Restrictions.eq("transactionType", subcontractorIssueReceiptEntity.getTransactionType()))
				.add(Restrictions.eq("entryClubPosition", (byte) EntryClubPosition.ORNAMENT.ordinal()))
				.add(Restrictions.eq("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId()));

		// The same query runs again on the next line to fetch the row; more than one match makes
		// uniqueResult throw.
		if (criteria.uniqueResult() != null) {

			subcontractorIssueReceipt = (SubcontractorIssueReceipt) criteria.uniqueResult();
			
			// Applying Batch effect First			
			if(subcontractorIssueReceipt.getDocumentType()!=2 && ! subcontractorIssueReceipt.isCancelFlag())
				batchManagement(subcontractorIssueReceipt,Effect.UNPOST,subcontractorIssueReceiptEntity.isIssueWiseEntry(),subcontractorIssueReceiptEntity.isMaintainBatch());
		
			
			// Clubbed rows are those whose entryClubCode equals the main row's own code.
			Criteria criteria11 = scmDataRepository.createCriteria(SubcontractorIssueReceipt.class);
			criteria11.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
					.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
					.add(Restrictions.eq("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId()))
					.add(Restrictions.eq("entryClubCode", subcontractorIssueReceipt.getOwnCode()));

			List<SubcontractorIssueReceipt> clubbedItemList = criteria11.list();
			if (!clubbedItemList.isEmpty()) {

				// Each clubbed row is unposted and its reference rows removed before the whole set
				// is deactivated.
				for (SubcontractorIssueReceipt subcontractorIssueReceipt2 : clubbedItemList) {

					// delete clubbed item batches First			
					if(subcontractorIssueReceipt2.getDocumentType()!=2 && ! subcontractorIssueReceipt2.isCancelFlag())
						batchManagement(subcontractorIssueReceipt2,Effect.UNPOST,subcontractorIssueReceiptEntity.isIssueWiseEntry(),subcontractorIssueReceiptEntity.isMaintainBatch());

					ownCodeString.add(subcontractorIssueReceipt2.getOwnCode());
					// Deleting Issue Receipt reference
					scmSubContractorRepository.deleteIssueReceiptReferenceEntries(subcontractorIssueReceiptEntity, subcontractorIssueReceipt2.getOwnCode());

				}
			}

			// The main own code goes in last, so a single call deactivates the main row together
			// with its clubbed rows.
			ownCodeString.add(subcontractorIssueReceipt.getOwnCode());
		}

		if (!ownCodeString.isEmpty())
			scmSubContractorRepository.deleteSubContractorEntry(ownCodeString);

		// Reference rows of the main entry are removed only when the row carries an own code.
		if (subcontractorIssueReceipt != null && subcontractorIssueReceipt.getOwnCode() != null)
			scmSubContractorRepository.deleteIssueReceiptReferenceEntries(subcontractorIssueReceiptEntity, subcontractorIssueReceipt.getOwnCode());

		// Returns the row as read before deactivation, so the caller can still read its
		// transaction type and issueEntryOwnCode.
		return subcontractorIssueReceipt;

	}

	// update voucher no in gold smith details table
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void updateVoucherNo(long documentOwnCode, long voucherOwnCode, int voucherNo, String series) {
		// Stamps voucher number and series on the rows of one document that belong to the given
		// voucher own code in the current year, scoped by tenant and company.
		String str = "update SubcontractorIssueReceipt set voucherNo =:voucherNo,voucherSeries =:series where tenantCode =:tenantCode and compCode =:compCode and documentOwnCode =:documentOwnCode and voucherOwnCode=:voucherOwnCode and finYearCode=:finYearCode";
		Query query = scmDataRepository.createQuery(str);
		query.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode())
				.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode())
                .setParameter("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId())
				.setParameter("documentOwnCode", documentOwnCode).setParameter("voucherNo", voucherNo)
				.setParameter("voucherOwnCode", voucherOwnCode).setParameter("series", series);
		// Rows that match none of the conditions are left unchanged; the count of updated rows is
		// not checked.
		query.executeUpdate();
	}

	// Manage batch
	// For Posting or Unposting Entry
	private void batchManagement(SubcontractorIssueReceipt subcontractorIssueReceipt,Effect effect,
			boolean issueWiseBath,boolean maintainBatch) 
	{
			// Nothing happens unless maintainBatch is true. Diamond rows use the caller's
			// issue-wise flag, precious-stone rows are always handled issue-wise, and
			// service-charge rows and other item types are left alone.
			if(maintainBatch) 
			{				
			// A null item, one the master service does not return, skips both branches.
			ItemMaster item = (ItemMaster) scmMasterService.getMasterObject(subcontractorIssueReceipt.getItemCode(), ItemMaster.class);
			if (item != null && subcontractorIssueReceipt.getEntryClubPosition() != EntryClubPosition.SERVICECHARGES.ordinal()
					&& item.getItemSubTypeCode() == ItemType.DIAMOND.ordinal()
					) {
				subcontractorBatchStockService.manipulateBatch(subcontractorIssueReceipt,effect,issueWiseBath);
			}
			else if (item != null
					&& subcontractorIssueReceipt.getEntryClubPosition() != EntryClubPosition.SERVICECHARGES.ordinal()
					&& item.getItemSubTypeCode() == ItemType.PRECIOUS_STONES.ordinal()) 
			{
				subcontractorBatchStockService.manipulateBatch(subcontractorIssueReceipt,effect,true);
			}
		}
	}
	
	// Check that the Gold Smith balance does not go negative
	private boolean checkSubcontractorBalance(int itemCode,int subcontractorCode)
	{
		// Returns true unless a balance is maintained and found wanting, so callers throw only on
		// false.
		BigDecimal totalInBalance = BigDecimal.ZERO;
		boolean saveRecord=true;
		// The item's sub type must be present, since the result is cast and unboxed to int.
		int itemType=(Integer) scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(),"ItemMaster", "itemSubTypeCode", itemCode);		
		boolean balanceFlag=false;
		// A missing maintainBalance value counts as false, and then no check is made.
		Object obj=scmMasterService.getFieldValueFromEngine(scmDataRepository.getTenantIdentity().getCompCode(), "SubcontractorMaster", "maintainBalance", subcontractorCode);
		if(obj!=null)
			balanceFlag=(Boolean) obj;
		// checking balance against goldsmith
		if(balanceFlag && (itemType==ItemType.GOLD.ordinal() ||  itemType==ItemType.SILVER.ordinal())){
		
			Criteria criteria = scmDataRepository.createCriteria(SubcontractorCurrentBalance.class);
			criteria.add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("id.subcontractorCode", subcontractorCode))
				.add(Restrictions.eq("id.itemType", itemType));
		
			SubcontractorCurrentBalance goldSmithBalance=(SubcontractorCurrentBalance) criteria.uniqueResult();
			// A missing balance row fails the check. Otherwise the fine balance is out minus in:
			// out 100.000 and in 99.500 leave 0.500 and pass, in 100.200 leaves -0.200 and fails,
			// and exactly zero passes.
			if(goldSmithBalance==null)
				saveRecord=false;
			else
			{
				totalInBalance=goldSmithBalance.getOutQtyInUnitFine().subtract(goldSmithBalance.getInQtyInUnitFine());
				if(totalInBalance.compareTo(BigDecimal.ZERO)<0)
					saveRecord=false;		
			}
			return saveRecord;
		}
		else
			return saveRecord;		
	}
	// Get item type from item group
	public int getItemTypeOfItemGroup(int itemGroup)
	{
	     // Reads the classification group's itemType by company, tenant and group code.
	     Criteria criteria=scmDataRepository.createCriteria(ItemClassificationGroup.class);
	     criteria.add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode())) 
			.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode())) 
			.add(Restrictions.eq("id.masterCode", itemGroup))
			.setProjection(Projections.property("itemType"));
		
	      Object itemTypeObj=criteria.uniqueResult();
	      // The value is parsed from its string form, so the group must exist; a null result has
	      // no toString.
	      Integer itemType= new Integer(itemTypeObj.toString());
	      return itemType;
			
	}			
	
	// Get subcontractor balance
	// based on item group and subcontractor code
	@Override
	public Map<String, Object> getSubcontactorBalance(int itemGroup,int subContractorCode)
	{
	    // The item group is resolved to an item type first, because balance rows are keyed by
	    // subcontractor and item type.
	    int itemType=getItemTypeOfItemGroup(itemGroup);	 
	    
	    BigDecimal pcsBalance=BigDecimal.ZERO;
	    BigDecimal grossBalance=BigDecimal.ZERO;
	    BigDecimal netBalance=BigDecimal.ZERO;
	    BigDecimal fineBalance=BigDecimal.ZERO;
	    BigDecimal amtBalance=BigDecimal.ZERO;
	    
	   
	    
	    // Keys are used exactly as written, with NetBalance capitalised and the others not. With
	    // no balance row the map comes back empty rather than filled with zeros.
	    Map<String, Object> balanceDetails = new HashMap<>();

	  // Fetching current gold smith balance
		Criteria criteria = scmDataRepository.createCriteria(SubcontractorCurrentBalance.class);
		criteria.add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
			.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
			.add(Restrictions.eq("id.subcontractorCode", subContractorCode))
			.add(Restrictions.eq("id.itemType", itemType));
	
		SubcontractorCurrentBalance goldSmithBalance=(SubcontractorCurrentBalance) criteria.uniqueResult();	
		if(goldSmithBalance!=null)
		{
		  // Each value is out minus in; for example, out gross 50 and in gross 42 give
		  // grossBalance 8, and a negative value means more was received than issued.
		  fineBalance=goldSmithBalance.getOutQtyInUnitFine().subtract(goldSmithBalance.getInQtyInUnitFine());
		  balanceDetails.put("fineBalance",fineBalance);
		  
		  netBalance=goldSmithBalance.getOutQtyInUnitNet().subtract(goldSmithBalance.getInQtyInUnitNet());
		  balanceDetails.put("NetBalance",netBalance);
		  
		  pcsBalance=goldSmithBalance.getOutQtyInPacking().subtract(goldSmithBalance.getInQtyInPacking());
		  balanceDetails.put("pcsBalance",pcsBalance);
		  
		  grossBalance=goldSmithBalance.getOutQtyInUnitGross().subtract(goldSmithBalance.getInQtyInUnitGross());
		  balanceDetails.put("grossBalance",grossBalance);
		  
		  amtBalance=goldSmithBalance.getOutItemAmount().subtract(goldSmithBalance.getInItemAmount());
		  balanceDetails.put("amtBalance",amtBalance);
		 
		}
		return balanceDetails;	
	}
	
	// Update voucher no in retailor issue receipt table
	@Override
	public void updateRetailorVoucherNo(long documentOwnCode, long voucherOwnCode, int voucherNo, String series) {
		// Performs the same update as updateVoucherNo but on RetailorIssueReceipt rows, and has no
		// @Transactional annotation of its own.
		String str = "update RetailorIssueReceipt set voucherNo =:voucherNo,voucherSeries =:series where tenantCode =:tenantCode and compCode =:compCode and documentOwnCode =:documentOwnCode and voucherOwnCode=:voucherOwnCode and finYearCode =:finYearCode";
		Query query = scmDataRepository.createQuery(str);
		query.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode())
				.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode())
				.setParameter("documentOwnCode", documentOwnCode)
				.setParameter("voucherNo", voucherNo)
                .setParameter("finYearCode", scmDataRepository.getTenantIdentity().getFirmFinYearId())
				.setParameter("voucherOwnCode", voucherOwnCode).setParameter("series", series);
		// As in updateVoucherNo, the number of rows updated is not checked.
		query.executeUpdate();
	}

   
}

package com.acme.scm.service.poRequistionExport;

import com.acme.common.core.utility.DateUtility;
import com.acme.scm.core.persistence.BranchwiseRequisitionDetails;
import com.acme.scm.core.persistence.ConsolidatedRequisitionDetails;
import com.acme.scm.core.persistence.PoRequisitionMain;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PORequisitionExportToXmlServiceImpl extends BaseTransactionServiceForSCM
		implements PORequisitionExportToXmlService {
	private SCMDataRepository scmDataRepository;
	private DateUtility dateUtility;

	@Autowired
	public PORequisitionExportToXmlServiceImpl(SCMDataRepository scmDataRepository, DateUtility dateUtility) {
		this.scmDataRepository = scmDataRepository;
		this.dateUtility = dateUtility;
	}

	@Override
	public PORequistionDetailsExport exportPORequisitionDataToXml(long reqOwnCode) {
		PORequistionDetailsExport exportDataToXml = mapperForRequistionDetailsToXml(reqOwnCode);
		return exportDataToXml;
	}

	private PORequistionDetailsExport mapperForRequistionDetailsToXml(long reqOwnCode) {
		PORequistionDetailsExport exportData = new PORequistionDetailsExport();
		PoRequisitionMain main = (PoRequisitionMain) scmDataRepository.getById(PoRequisitionMain.class, reqOwnCode);
		PORequistionDetailsExport.PORequisitionMainTable mainTable = new PORequistionDetailsExport.PORequisitionMainTable();
		if (main != null) {
			mainTable = getDetailsForPORequistionMain(main, mainTable);
			List<PORequistionDetailsExport.ConsiladatedRequisitionDetailsTable> detailsTableAfterAssign = new ArrayList<PORequistionDetailsExport.ConsiladatedRequisitionDetailsTable>();
			PORequistionDetailsExport.ConsiladatedRequisitionDetailsTable detailsTable = new PORequistionDetailsExport.ConsiladatedRequisitionDetailsTable();
			Set<ConsolidatedRequisitionDetails> setOfConsolidated = main.getConsolidatedRequisionDetailses();
			Set<BranchwiseRequisitionDetails> setOfBranchwise = new HashSet<BranchwiseRequisitionDetails>();
			List<PORequistionDetailsExport.BranchWiseRequisitionDetailsTable> branchwiseDetails = new ArrayList<PORequistionDetailsExport.BranchWiseRequisitionDetailsTable>();
			for (ConsolidatedRequisitionDetails consoDetails : setOfConsolidated) {
				detailsTable = getConsolidatedRequisitionDetails(consoDetails);
				detailsTableAfterAssign.add(detailsTable);
				setOfBranchwise = consoDetails.getBranchwiseRequisionDetailses();
				for (BranchwiseRequisitionDetails branchwiseRequisitionDetails : setOfBranchwise) {
					PORequistionDetailsExport.BranchWiseRequisitionDetailsTable branchObject = new PORequistionDetailsExport.BranchWiseRequisitionDetailsTable();
					branchObject = getBranchWiseDetailsToExport(branchwiseRequisitionDetails);
					branchwiseDetails.add(branchObject);

				}

			}
			exportData.setPORequisitionMainTable(mainTable);
			exportData.setConsiladatedRequisitionDetailsTable(detailsTableAfterAssign);
			exportData.setBranchWiseRequisitionDetailsTable(branchwiseDetails);
		}
		return exportData;

	}

	private PORequistionDetailsExport.BranchWiseRequisitionDetailsTable getBranchWiseDetailsToExport(
			BranchwiseRequisitionDetails branchwiseRequisitionDetails) {
		PORequistionDetailsExport.BranchWiseRequisitionDetailsTable branchExport = new PORequistionDetailsExport.BranchWiseRequisitionDetailsTable();
		branchExport.setBranchCode(branchwiseRequisitionDetails.getBranchCode());
		branchExport.setBranchName(branchwiseRequisitionDetails.getBranchName());
		branchExport.setBranchReorder(branchwiseRequisitionDetails.getBranchReorder());
		branchExport.setInvGrossQty(branchwiseRequisitionDetails.getInvGrossQty());
		branchExport.setInvNetQty(branchwiseRequisitionDetails.getInvNetQty());
		branchExport.setInvPcsQty(branchwiseRequisitionDetails.getInvPackingQty());
		branchExport.setOrderQuantity(branchwiseRequisitionDetails.getOrderQuantity());
		branchExport.setOwnCode(branchwiseRequisitionDetails.getOwnCode());
		branchExport.setQuantity(branchwiseRequisitionDetails.getQuantity());
		branchExport.setRequiredQty(branchwiseRequisitionDetails.getRequiredQty());
		branchExport.setRequisitionOwnCode(branchwiseRequisitionDetails.getRequisionOwnCode());
		return branchExport;

	}

	private PORequistionDetailsExport.ConsiladatedRequisitionDetailsTable getConsolidatedRequisitionDetails(
			ConsolidatedRequisitionDetails consoDetails) {
		PORequistionDetailsExport.ConsiladatedRequisitionDetailsTable details = new PORequistionDetailsExport.ConsiladatedRequisitionDetailsTable();
		details.setAllowDiffPurity(consoDetails.isAllowDiffPurity());
		details.setAttQty(consoDetails.getAttQty());
		details.setBranchStock(consoDetails.getBranchStock());
		details.setCategoryCode(consoDetails.getCategoryCode());
		details.setCurrentStatus(consoDetails.isCurrentStatus());
		details.setDeliveryDays(consoDetails.getDeliveryDays());
		details.setFromWt(consoDetails.getFromWt());
		details.setHOReorderLevel(consoDetails.getHoReorderLevel());
		details.setHOStock(consoDetails.getHoStock());
		details.setItemCode(consoDetails.getItemCode());
		details.setMainRequisitionOwnCode(consoDetails.getMainRequisionOwnCode());
		details.setMinOrderQty(consoDetails.getMinOrderQty());
		details.setOrderQuantity(consoDetails.getOrderQuantity());
		details.setOwnCode(consoDetails.getOwnCode());
		details.setPendingPos(consoDetails.getPendingPos());
		details.setPurity(consoDetails.getPurity());
		details.setPurityCode(consoDetails.getPurityCode());
		details.setQuantity(consoDetails.getQuantity());
		details.setReorderLevel(consoDetails.getReorderLevel());
		details.setRequired(consoDetails.getRequired());
		details.setSampleRepairStock(consoDetails.getSampleRepairStock());
		details.setScmItemCode(consoDetails.getScmItemCode());

		if (consoDetails.getSizeRange() == null) {
			details.setSizeRange(" ");
		} else {
			details.setSizeRange(consoDetails.getSizeRange());
		}
		details.setSupplierCode(consoDetails.getSupplierCode());
		if (consoDetails.getSupplierName() == null) {
			details.setSupplierName(" ");
		} else {
			details.setSupplierName(consoDetails.getSupplierName());
		}

		details.setToWt(consoDetails.getToWt());
		return details;
	}

	private PORequistionDetailsExport.PORequisitionMainTable getDetailsForPORequistionMain(PoRequisitionMain main,
			PORequistionDetailsExport.PORequisitionMainTable mainTable) {
		mainTable.setCompCode(main.getCompCode());
		mainTable.setCompleteReq(main.isCompleteReq());
		mainTable.setCreationDateTime(dateUtility.getLocalDateTimeFormattedString(main.getCreateDateTime()));
		mainTable.setEntryDate(dateUtility.getLocalDateFormattedString(main.getEntryDate()));
		mainTable.setGenerationMode(main.getGenerationMode());
		mainTable.setIsCompleteFlag(main.isIsCompleteFlag());
		mainTable.setItemGroup(main.getItemGroup());
		if (main.getNarration() == null) {
			mainTable.setNarration(" ");
		} else {
			mainTable.setNarration(main.getNarration());
		}
		mainTable.setOwnCode(main.getOwnCode());
		mainTable.setParameter(main.getParameter());
		mainTable.setRequisitionNo(main.getRequisitionNo());
		mainTable.setSeasonCode(main.getSeasonCode());
		mainTable.setSupplierCode(main.getSupplierCode());
		mainTable.setTenantCode(main.getTenantCode());
		mainTable.setUserCode(main.getUserCode());
		mainTable.setUserName(main.getUserName());
		return mainTable;
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void importPORequisitionXmlDataToTable(PORequistionDetailsExport importData, List<String> errorMsg) {
		List<Long> cosoDetailOwnCode = new ArrayList<Long>();
		String selectStr = " select COUNT(*) from PoRequisitionMain where compCode =:compCode and tenantCode =:tenantCode and (oldReqMainowncode =:oldReqMainowncode or  ownCode =:oldReqMainowncode)";
		Query hqlQuery = scmDataRepository.createQuery(selectStr);
		hqlQuery.setParameter("compCode", importData.getPORequisitionMainTable().getCompCode());
		hqlQuery.setParameter("tenantCode", importData.getPORequisitionMainTable().getTenantCode());
		hqlQuery.setParameter("oldReqMainowncode", importData.getPORequisitionMainTable().getOwnCode());
		long countValue = (long) hqlQuery.uniqueResult();
		if (countValue != 0) {
			errorMsg.add("This file is already Imported.....");
		} else {
			long ownCode = insertRecordsIntoPORequisitionMainTables(importData, errorMsg);
			inserRecordsIntoConsolidatedTable(importData, ownCode, cosoDetailOwnCode, errorMsg);
		}
	}

	private void insertRecordsIntoBranchwiseConsolidatedTable(PORequistionDetailsExport importData,
			Long newConoDetailOwnCode, long oldConOwnCode, List<String> errorMsg) {

		BranchwiseRequisitionDetails branchDetails = new BranchwiseRequisitionDetails();
		for (PORequistionDetailsExport.BranchWiseRequisitionDetailsTable branchXml : importData
				.getBranchWiseRequisitionDetailsTable()) {
			branchDetails = new BranchwiseRequisitionDetails();
			if (branchXml.getRequisitionOwnCode() == oldConOwnCode) {
				branchDetails.setBranchCode(branchXml.getBranchCode());
				branchDetails.setBranchName(branchXml.getBranchName());
				branchDetails.setBranchReorder(branchXml.getBranchReorder());
				branchDetails.setInvGrossQty(branchXml.getInvGrossQty());
				branchDetails.setInvNetQty(branchXml.getInvNetQty());
				branchDetails.setInvPackingQty(branchXml.getInvPcsQty());
				branchDetails.setOrderQuantity(branchXml.getOrderQuantity());
				branchDetails.setOwnCode(branchXml.getOwnCode());
				branchDetails.setQuantity(branchXml.getQuantity());
				branchDetails.setRequiredQty(branchXml.getRequiredQty());
				branchDetails.setRequisionOwnCode(newConoDetailOwnCode);
				scmDataRepository.save(branchDetails);

			}
		}
	}

	private void inserRecordsIntoConsolidatedTable(PORequistionDetailsExport importData, long ownCode,
			List<Long> cosoDetailOwnCode, List<String> errorMsg) {
		List<PORequistionDetailsExport.ConsiladatedRequisitionDetailsTable> xmlConsoDetails = importData
				.getConsiladatedRequisitionDetailsTable();
		ConsolidatedRequisitionDetails tableDetails = new ConsolidatedRequisitionDetails();
		if (!(xmlConsoDetails.isEmpty())) {
			for (PORequistionDetailsExport.ConsiladatedRequisitionDetailsTable consiDetails : xmlConsoDetails) {
				tableDetails = new ConsolidatedRequisitionDetails();
				tableDetails.setAllowDiffPurity(consiDetails.isAllowDiffPurity());
				tableDetails.setAttQty(consiDetails.getAttQty());
				tableDetails.setBranchStock(consiDetails.getBranchStock());
				tableDetails.setCategoryCode(consiDetails.getCategoryCode());
				tableDetails.setCurrentStatus(consiDetails.isCurrentStatus());
				tableDetails.setDeliveryDays(consiDetails.getDeliveryDays());
				tableDetails.setFromWt(consiDetails.getFromWt());
				tableDetails.setHoReorderLevel(consiDetails.getHOReorderLevel());
				tableDetails.setHoStock(consiDetails.getHOStock());
				tableDetails.setItemCode(consiDetails.getItemCode());
				tableDetails.setMainRequisionOwnCode(ownCode);
				tableDetails.setMinOrderQty(consiDetails.getMinOrderQty());
				tableDetails.setOrderQuantity(consiDetails.getOrderQuantity());
				tableDetails.setOwnCode(consiDetails.getOwnCode());
				tableDetails.setPendingPos(consiDetails.getPendingPos());
				tableDetails.setPurity(consiDetails.getPurity());
				tableDetails.setPurityCode(consiDetails.getPurityCode());
				tableDetails.setQuantity(consiDetails.getQuantity());
				tableDetails.setReorderLevel(consiDetails.getReorderLevel());
				tableDetails.setRequired(consiDetails.getRequired());
				tableDetails.setSampleRepairStock(consiDetails.getSampleRepairStock());
				tableDetails.setScmItemCode(consiDetails.getScmItemCode());
				tableDetails.setSizeRange(consiDetails.getSizeRange());
				tableDetails.setSupplierCode(consiDetails.getSupplierCode());
				tableDetails.setSupplierName(consiDetails.getSupplierName());
				tableDetails.setToWt(consiDetails.getToWt());
				ConsolidatedRequisitionDetails details = (ConsolidatedRequisitionDetails) scmDataRepository
						.save(tableDetails);
				long conoDetailCode = details.getOwnCode();
				insertRecordsIntoBranchwiseConsolidatedTable(importData, details.getOwnCode(),
						consiDetails.getOwnCode(), errorMsg);
			}
		}

	}

	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	private long insertRecordsIntoPORequisitionMainTables(PORequistionDetailsExport importData, List<String> errorMsg) {
		PoRequisitionMain mainTable = new PoRequisitionMain();
		PORequistionDetailsExport.PORequisitionMainTable xmlMainTable = importData.getPORequisitionMainTable();
		mainTable.setCompCode(xmlMainTable.getCompCode());
		mainTable.setCompleteReq(xmlMainTable.isCompleteReq());
		mainTable.setCreateDateTime(dateUtility.getLocalDateTimeFormattedString(xmlMainTable.getCreationDateTime()));
		mainTable.setEntryDate(dateUtility.getLocalDateFormattedString(xmlMainTable.getEntryDate()));
		mainTable.setGenerationMode(xmlMainTable.getGenerationMode());
		mainTable.setIsCompleteFlag(xmlMainTable.isIsCompleteFlag());
		mainTable.setItemGroup(xmlMainTable.getItemGroup());
		mainTable.setNarration(xmlMainTable.getNarration());
		mainTable.setOwnCode(xmlMainTable.getOwnCode());
		mainTable.setParameter(xmlMainTable.getParameter());
		mainTable.setRequisitionNo(xmlMainTable.getRequisitionNo());
		mainTable.setSeasonCode(xmlMainTable.getSeasonCode());
		mainTable.setSupplierCode(xmlMainTable.getSupplierCode());
		mainTable.setTenantCode(xmlMainTable.getTenantCode());
		mainTable.setUserCode(xmlMainTable.getUserCode());
		mainTable.setUserName(xmlMainTable.getUserName());
		mainTable.setOldReqMainowncode(xmlMainTable.getOwnCode());
		PoRequisitionMain o = (PoRequisitionMain) scmDataRepository.save(mainTable);
		return o.getOwnCode();
	}
}

/*
 * Reads, saves, cancels and deletes SCM items for the current tenant, together with their supplier
 * rows, clubbing rows and attribute definitions, and also loads and saves per-branch, per-season
 * reorder levels. Every query is limited to the company and tenant codes from the repository's
 * TenantIdentity. Saving an existing item first deletes its suppliers, clubbings and attributes,
 * then rewrites them from the view model. Each save ends by reloading the item through
 * getScmItemByScmItemCode, so the caller gets back what was stored. Attribute rows with option
 * true belong to the item itself, and rows with option false belong to one of its clubbing rows.
 */
package com.acme.scm.service;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.core.persistence.ActivityLog;
import com.acme.common.core.persistence.HistGeneralTable;
import com.acme.common.core.persistence.LoginSession;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.model.AcmeException;
import com.acme.common.service.ActivityLogService;
import com.acme.common.service.historygeneral.HistoryGeneralService;
import com.acme.common.service.user.SessionLogService;
import com.acme.scm.core.persistence.AttributeMaster;
import com.acme.scm.core.persistence.CategoryMaster;
import com.acme.scm.core.persistence.ItemClassificationGroup;
import com.acme.scm.core.persistence.ItemMaster;
import com.acme.scm.core.persistence.ScmItemAttributeDefinition;
import com.acme.scm.core.persistence.ScmItemAttributeDefinitionId;
import com.acme.scm.core.persistence.ScmItemClubbings;
import com.acme.scm.core.persistence.ScmItemClubbingsId;
import com.acme.scm.core.persistence.ScmItemMaster;
import com.acme.scm.core.persistence.ScmItemMasterId;
import com.acme.scm.core.persistence.ScmItemOrderLevels;
import com.acme.scm.core.persistence.ScmItemSuppliers;
import com.acme.scm.core.persistence.ScmItemSuppliersId;
import com.acme.scm.core.persistence.SubcontractorMaster;
import com.acme.scm.core.persistence.WeightRange;
import com.acme.scm.core.persistence.WeightRangeId;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.model.ScmItemAttributeDefinitionViewModel;
import com.acme.scm.service.model.ScmItemClubbingsViewModel;
import com.acme.scm.service.model.ScmItemMasterViewModel;
import com.acme.scm.service.model.ScmItemSuppliersViewModel;
import com.acme.scm.service.model.ScmItemsSeasonwiseStockViewModel;
import com.acme.scm.service.model.SeasonwiseStockViewModel;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * A Spring service bean. Four collaborators come in through the constructor and the activity log
 * service is injected into a field, so every one of them is set by the time any public method
 * runs.
 */
@Service
public class ScmItemCrudServiceImpl extends BaseTransactionServiceForSCM implements
					ScmItemCrudService {

	/**
	 * The single gateway to persistence. It supplies the tenant identity, HQL queries, Criteria,
	 * getById, save, saveOrUpdate, evict and getChilds. Every method in this class goes through
	 * it.
	 */
	private SCMDataRepository scmDataRepository;
	/**
	 * Used only when saving reorder levels, to look up the login session whose device info goes
	 * into the history record.
	 */
	private SessionLogService sessionLogService;
	private DateUtility dateUtility;
	/**
	 * Receives the HistGeneralTable rows written by addMasterRolewiseRightsHistory whenever an
	 * order level is added or changed.
	 */
	private HistoryGeneralService historyGeneralService;

	/**
	 * Field-injected rather than passed to the constructor. It is used only by maintainActivityLog
	 * when an existing item is updated.
	 */
	@Autowired
	private ActivityLogService activityLogService;

	@Autowired
	public ScmItemCrudServiceImpl(SCMDataRepository scmDataRepository,
					SessionLogService sessionLogService, DateUtility dateUtility
					, HistoryGeneralService historyGeneralService) {
		super();
		this.scmDataRepository = scmDataRepository;
		this.sessionLogService = sessionLogService;
		this.dateUtility = dateUtility;
		this.historyGeneralService = historyGeneralService;
	}

	/**
	 * Builds the full view model for one item: its master fields, supplier rows, clubbing rows
	 * (each with its own attributes) and the item's own option-true attributes. attrCode is passed
	 * on to the mapper, which uses it to fill the size field.
	 */
	@Override
	@Transactional("transactionManagerForSCM")
	public ScmItemMasterViewModel getScmItemByScmItemCode(int scmItemCode,int attrCode) {

		ScmItemMasterViewModel scmItemMasterViewModel = null;
		// A code of 0 means "no item". The name and entry-code lookups rely on this when their
		// query finds nothing, so they get null back instead of an exception.
		if(scmItemCode==0){
			return scmItemMasterViewModel;
		}
		scmItemMasterViewModel = new ScmItemMasterViewModel();
		TenantIdentity tenantId = this.scmDataRepository.getTenantIdentity();

		// The item's key is made of company, tenant and master code, so the same master code under
		// another tenant is never read.
		ScmItemMasterId scmItemMasterId = new ScmItemMasterId();
		scmItemMasterId.setCompCode(tenantId.getCompCode());
		scmItemMasterId.setTenantCode(tenantId.getTenantCode());
		scmItemMasterId.setMasterCode(scmItemCode);

		ScmItemMaster scmItemMaster = (ScmItemMaster) scmDataRepository.getById(
						ScmItemMaster.class, scmItemMasterId);

		scmItemMasterViewModel = this.mapperFromEntityToModel(scmItemMaster,attrCode);

		List<ScmItemSuppliersViewModel> scmItemSuppliersViewModelList = new ArrayList<>();
		// The new ArrayList on the line above is replaced at once. The supplier list comes from a
		// Criteria query on scmItemCode.
		scmItemSuppliersViewModelList = this.getScmItemSuppliersViewModelList(scmItemMaster);
		scmItemMasterViewModel.setScmItemSuppliersViewModelList(scmItemSuppliersViewModelList);

		List<ScmItemClubbingsViewModel> scmItemClubbingsViewModelList = new ArrayList<>();
		// Each clubbing row found here also loads its own option-false attribute list, keyed by
		// that clubbing's master code.
		scmItemClubbingsViewModelList = this.getScmItemClubbingsViewModelList(scmItemMaster);
		scmItemMasterViewModel.setScmItemClubbingsViewModelList(scmItemClubbingsViewModelList);


		List<ScmItemAttributeDefinitionViewModel> scmItemAttributeDefinitionViewModelList = new ArrayList<>();
		// For the item's own attributes, the master code is both the item code and the attribute
		// key. Option true selects the item's rows and leaves out rows that belong to clubbings.
		scmItemAttributeDefinitionViewModelList = this.getAttributeDetais(scmItemMaster.getId().getMasterCode(), scmItemMaster.getId().getMasterCode(), true);
		scmItemMasterViewModel.setScmItemAttributeDefViewModelList(scmItemAttributeDefinitionViewModelList);

		return scmItemMasterViewModel;
	}

	/**
	 * Finds an item by name, ignoring dots, and returns the full view model with no size lookup
	 * (attrCode 0).
	 */
	@Override
	@Transactional("transactionManagerForSCM")
	public ScmItemMasterViewModel getScmItemByScmItemName(String scmItemName) {

		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();
		// Dots are stripped from the input, and the query strips them from the stored name too.
		// For example, "A.B.1" and "AB.1" both become "AB1" and so match each other. LIKE is used,
		// but no wildcards are added here.
		scmItemName = scmItemName.replaceAll("[.]", "");
		StringBuilder queryString = new StringBuilder(200)
						.append("  SELECT id.masterCode FROM ScmItemMaster ")
						.append(" WHERE REPLACE(name,'.','') like :scmItemName ")
						.append("  and id.compCode=:compCode and id.tenantCode=:tenantCode ");
		Query hqlQuery = this.scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("scmItemName", scmItemName);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());

		List<Integer> scmItemCodeList = hqlQuery.list();
		// Only the first matching code is used when several names match. An empty result gives 0,
		// which makes getScmItemByScmItemCode return null.
		int scmItemCode = scmItemCodeList.isEmpty() ? 0 : scmItemCodeList.get(0);

		return getScmItemByScmItemCode(scmItemCode,0);
	}

	/**
	 * Finds an item by its entry number, ignoring dots, but only among items whose linked
	 * ItemMaster group lies within the groups that getChilds returns for productGroupCode.
	 */
	@Override
	@Transactional("transactionManagerForSCM")
	public ScmItemMasterViewModel getScmItemByScmEntryCode(
					String scmEntryCode,int productGroupCode) {
		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();
		scmEntryCode = scmEntryCode.replaceAll("[.]", "");
		StringBuilder queryString = new StringBuilder(400);
		queryString
						.append(" SELECT S.id.masterCode FROM ScmItemMaster S  ")
						.append(" Join ItemMaster I On I.id.compCode=S.id.compCode  ")
						.append(" And I.id.tenantCode=S.id.tenantCode  ")
						.append(" And I.id.masterCode=S.itemCode ")
						.append(" WHERE REPLACE(S.no,'.','') like :scmEntryCode ")
						.append("  and S.id.compCode=:compCode ")
						.append("and S.id.tenantCode=:tenantCode and I.groupCode In (:productGroupCodeList)");
		Query hqlQuery = this.scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("scmEntryCode", scmEntryCode);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		// The group list is bound with setParameterList, so the IN clause takes every code that
		// getChilds returns.
		List<Integer> productGroupCodeList = scmDataRepository.getChilds(ItemClassificationGroup.class,productGroupCode,0);
		hqlQuery.setParameterList("productGroupCodeList", productGroupCodeList);

		int scmItemCode = 0;
		// The query runs twice: once to test for any rows and once through uniqueResult. If more
		// than one item matches, Hibernate's uniqueResult throws instead of picking one.
		if(!hqlQuery.list().isEmpty()) {
			scmItemCode = (Integer) hqlQuery.uniqueResult();
		}
		return getScmItemByScmItemCode(scmItemCode,0);
	}

	@Override
	public boolean deleteSubDetailsOfScmItem(int scmItemCode,int operationType) {
		boolean flag = true;

		// Attributes must go before clubbings. deleteAttributeDetails reads the item's clubbing
		// codes to remove their option-false attributes, and once the clubbings are deleted those
		// codes can no longer be found.
		flag = this.deleteAttributeDetails(scmItemCode);
		if(flag){
			flag = this.deleteClubbingItem(scmItemCode);
		}
		if(flag){
			flag = this.deleteSupplierDetails(scmItemCode);
		}
		// Order levels are removed only for operationType 2, which deleteScmItem uses. An update
		// passes 1, so the reorder levels saved per branch survive an edit of the item.
		if(flag && operationType==2){
			flag = this.deleteOrderLevel(scmItemCode);
		}
		return flag;
	}

	/**
	 * Bulk HQL delete of every order level whose scmItemMaster association points at this master
	 * code. Here the tenant and company are plain properties of ScmItemOrderLevels, not id fields.
	 */
	private boolean deleteOrderLevel(int scmItemCode) {

		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();
		String queryString = " Delete FROM ScmItemOrderLevels WHERE scmItemMaster.id.masterCode=:scmItemCode "
						+ " AND  tenantCode=:tenantCode AND compCode=:compCode ";
		Query hqlQuery = this.scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("scmItemCode", scmItemCode);
		int i = 0;
		i = hqlQuery.executeUpdate();
		return true;
	}

	/**
	 * Bulk delete of all supplier rows linked to the item through its scmItemCode column, within
	 * the current tenant. It returns true once the delete has run, and any failure propagates as
	 * an exception.
	 */
	public boolean deleteSupplierDetails(int scmItemCode) {
		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();
		String queryString = " Delete FROM ScmItemSuppliers WHERE scmItemCode=:scmItemCode "
						+ " AND  id.tenantCode=:tenantCode AND id.compCode=:compCode ";
		Query hqlQuery = this.scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("scmItemCode", scmItemCode);
		int i = 0;
		i = hqlQuery.executeUpdate();
		return true;
	}

	/**
	 * Bulk delete of all clubbing rows whose scmItemCode matches. Their option-false attribute
	 * rows must be removed first, by deleteAttributeDetails.
	 */
	public boolean deleteClubbingItem(int scmItemCode) {
		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();
		String queryString = " Delete FROM ScmItemClubbings WHERE scmItemCode=:scmItemCode "
						+ " AND  id.tenantCode=:tenantCode AND id.compCode=:compCode ";
		Query hqlQuery = this.scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("scmItemCode", scmItemCode);
		int i = 0;
		i = hqlQuery.executeUpdate();
		return true;
	}

	/**
	 * Removes the item's own option-true attributes, then the option-false attributes of every
	 * clubbing row still linked to the item.
	 */
	public boolean deleteAttributeDetails(int scmItemCode) {
		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();
		String queryString = " Delete FROM ScmItemAttributeDefinition  WHERE id.masterCode=:scmItemCode "
						+ " AND  id.tenantCode=:tenantCode AND id.compCode=:compCode "
						+ " and id.option=:option ";
		Query hqlQuery = this.scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("scmItemCode", scmItemCode);
		hqlQuery.setParameter("option", true);
		int i = 0;
		i = hqlQuery.executeUpdate();

		List<Integer> stoneCodeList = new ArrayList<>();
		stoneCodeList = getListOfClubbingItemsCode(scmItemCode);

		// The second delete is skipped when there are no clubbings, since an IN clause with an
		// empty list cannot be bound.
		if (!stoneCodeList.isEmpty()) {

			queryString = " Delete FROM ScmItemAttributeDefinition  WHERE id.masterCode In (:stoneCodeList) "
							+ " AND  id.tenantCode=:tenantCode AND id.compCode=:compCode "
							+ " and id.option=:option ";
			hqlQuery = this.scmDataRepository.createQuery(queryString);
			hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
			hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
			hqlQuery.setParameterList("stoneCodeList", stoneCodeList);
			hqlQuery.setParameter("option", false);

			i = hqlQuery.executeUpdate();
		}

		return true;
	}

	/**
	 * Returns the master codes of the clubbing rows that belong to the item. These codes are the
	 * keys of the clubbings' option-false attribute rows.
	 */
	private List<Integer> getListOfClubbingItemsCode(int scmItemCode) {
		List<Integer> stoneCodeList = new ArrayList<>();
		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();
		String queryString = " SELECT id.masterCode FROM ScmItemClubbings WHERE scmItemCode=:scmItemCode"
						+ " AND  id.tenantCode=:tenantCode AND id.compCode=:compCode";
		Query hqlQuery = this.scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("scmItemCode", scmItemCode);
		stoneCodeList = hqlQuery.list();
		return stoneCodeList;
	}

	/**
	 * Creates or updates an item and all its child rows in one transaction. rollbackFor Exception
	 * means any exception thrown here or in a helper undoes the master save and the child deletes
	 * as well.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public ScmItemMasterViewModel saveAllDetailsOfScmItem(
					ScmItemMasterViewModel scmItemMasterViewModel) {
		ScmItemMaster scmItemMaster = new ScmItemMaster();
		ScmItemMaster oldscmItemMaster = new ScmItemMaster();

		boolean flag = true;
		// The mapper assigns the key. For a new item it takes the tenant's highest master code
		// plus one, and for an existing item it takes the code from the view model.
		scmItemMaster = this.mapperForScmItemFromViewModelToEntity(scmItemMasterViewModel);
		int scmItemCode = 0;
		// A view-model code of 0 means insert. itemChanged stays false for a newly created item
		// and is set to true on every update.
		if(scmItemMasterViewModel.getScmItemCode() == 0) {
			scmItemMaster.setItemChanged(false);
			scmItemMaster = (ScmItemMaster) this.scmDataRepository
							.save(scmItemMaster);
			scmItemCode = scmItemMaster.getId().getMasterCode();
		} else {
			// Existing children are deleted and fully rewritten from the view model rather than
			// merged. Order levels are kept because operationType is 1.
			flag = this.deleteSubDetailsOfScmItem(scmItemMasterViewModel.getScmItemCode(),1);
			// The stored row is loaded only to record its old values. It is then evicted so that
			// saveOrUpdate of the new, separately built instance with the same key does not clash
			// with an instance already held in the Hibernate session.
			oldscmItemMaster = (ScmItemMaster) this.scmDataRepository.getById(ScmItemMaster.class, scmItemMaster.getId());
			this.scmDataRepository.evict(oldscmItemMaster);
			scmItemMaster.setItemChanged(true);
			// Activity Log
			maintainActivityLog(scmItemMaster,oldscmItemMaster);
			// The log entry is written before saveOrUpdate, using the evicted old row and the new
			// entity, so the narration shows the values before and after the change.
			this.scmDataRepository.saveOrUpdate(scmItemMaster);
			scmItemCode = scmItemMasterViewModel.getScmItemCode();
		}
		List<ScmItemClubbingsViewModel> scmItemClubbingsViewModelList = scmItemMasterViewModel
						.getScmItemClubbingsViewModelList();
		boolean flagForClubItemsSave = true;
		// The three child lists must not be null, because isEmpty is called on each of them. An
		// empty list simply skips that save step.
		if (!scmItemClubbingsViewModelList.isEmpty()) {
			flagForClubItemsSave = saveScmItemClubbings(scmItemClubbingsViewModelList, scmItemCode);
		}

		List<ScmItemAttributeDefinitionViewModel> scmItemAttributeList = new ArrayList<>();
		scmItemAttributeList = scmItemMasterViewModel.getScmItemAttributeDefViewModelList();

		boolean flagForAttributeSave = true;
		if (!scmItemAttributeList.isEmpty()) {
			// Attributes for the item itself are saved with option true and keyed by the item's
			// master code.
			flagForAttributeSave = this.saveScmItemsAttribute(scmItemAttributeList, true,scmItemCode);
		}

		List<ScmItemSuppliersViewModel> scmItemSupplierList = new ArrayList<>();
		scmItemSupplierList = scmItemMasterViewModel
						.getScmItemSuppliersViewModelList();
		boolean flagForSupplierSave = true;
		if (!scmItemSupplierList.isEmpty()) {
			// The item code is passed in, so each supplier row is linked to this item whatever
			// scmItemCode the row carries in the view model.
			flagForSupplierSave = this.saveScmItemsSupplier(scmItemSupplierList,scmItemCode);
		}

		ScmItemMasterViewModel viewModel = new ScmItemMasterViewModel();
		// Re-reading through the normal getter returns what is now stored, including the newly
		// generated codes and the looked-up names.
		viewModel = this.getScmItemByScmItemCode(scmItemMaster.getId().getMasterCode(), scmItemMasterViewModel.getAttrCode());

		return viewModel;
	}

	/**
	 * Records an update of an item. The activity type (2) and module code (119) are fixed values.
	 * The item's item code goes into key1, and the old and new narrations are stored separately.
	 */
	private void maintainActivityLog(Object newObj, Object oldObj) {
		ScmItemMaster scmItemMaster = (ScmItemMaster) newObj;
		ActivityLog activityLog = new ActivityLog();
		activityLog.setActivityType(2);
		activityLog.setEntityCode(scmItemMaster.getId().getMasterCode());
		activityLog.setKey1(scmItemMaster.getItemCode());
		activityLog.setModuleCode(119);
		String narration1 = getNarration1(oldObj);
		activityLog.setNarration1(narration1);
		String narration2 = getNarration2(newObj);
		activityLog.setNarration2(narration2);
		activityLogService.addInActivityLog(activityLog);
	}

	/**
	 * Formats the old item's description, name, purity, default packing quantity, entry number and
	 * from/to values. Null fields are appended as the text "null" by StringBuilder.
	 */
	private String getNarration1(Object oldObj) {
		ScmItemMaster scmItemMaster = (ScmItemMaster) oldObj;
		StringBuilder narration = new StringBuilder(400)
				.append(" SCM item Changed. ")
				.append(" Old Value :- ")
				.append("  Description : ").append(scmItemMaster.getDescription())
				.append(", Name : ").append(scmItemMaster.getName())
				.append(", Purity : ").append(scmItemMaster.getPurity())
				.append(", DefaultPackingQty : ").append(scmItemMaster.getDefaultPackingQty())
				.append(", SCM Item Number : ").append(scmItemMaster.getNo())
				.append(", From Value : ").append(scmItemMaster.getFromValue())
				.append(", To Value : ").append(scmItemMaster.getToValue())
				.append(" ");
		return narration.toString();
	}

	/**
	 * Same fields as getNarration1, taken from the new entity, so the two narrations can be
	 * compared field by field.
	 */
	private String getNarration2(Object newObj) {
		ScmItemMaster scmItemMaster = (ScmItemMaster) newObj;
		StringBuilder narration = new StringBuilder(400)
				.append(" New Value :- ")
				.append("  Description : ").append(scmItemMaster.getDescription())
				.append(", Name : ").append(scmItemMaster.getName())
				.append(", Purity : ").append(scmItemMaster.getPurity())
				.append(", DefaultPackingQty : ").append(scmItemMaster.getDefaultPackingQty())
				.append(", SCM Item Number : ").append(scmItemMaster.getNo())
				.append(", From Value : ").append(scmItemMaster.getFromValue())
				.append(", To Value : ").append(scmItemMaster.getToValue())
				.append(" ");
		return narration.toString();
	}

	/**
	 * Saves one supplier row per view model. Any save failure is wrapped in AcmeException, which
	 * stops the loop and rolls back the caller's transaction.
	 */
	private boolean saveScmItemsSupplier(
					List<ScmItemSuppliersViewModel> scmItemSupplierList, int scmItemCode) {
		ScmItemSuppliers scmItemSuppliers = new ScmItemSuppliers();
		ScmItemSuppliersId scmItemSuppliersId = new ScmItemSuppliersId();
		TenantIdentity tn = this.scmDataRepository.getTenantIdentity();
		for (ScmItemSuppliersViewModel scmItemSuppliersViewModel : scmItemSupplierList) {
			scmItemSuppliers = mapperFromViewModelToEntity(scmItemCode,tn, scmItemSuppliersViewModel);
			try {
				scmItemSuppliers = (ScmItemSuppliers) this.scmDataRepository
								.save(scmItemSuppliers);
			} catch (Exception e) {
				throw new AcmeException("Can Not Save ScmItemSuppliers",e);
			}
		}
		return true;
	}
	/**
	 * Builds a supplier entity whose id carries company, tenant and supplier code, and copies the
	 * delivery days, minimum order quantity, expected PO rate and supplier item code.
	 */
	public ScmItemSuppliers mapperFromViewModelToEntity(int scmItemCode,
					TenantIdentity tn, ScmItemSuppliersViewModel scmItemSuppliersViewModel) {
		ScmItemSuppliersId scmItemSuppliersId = new ScmItemSuppliersId();
		ScmItemSuppliers scmItemSuppliers = new ScmItemSuppliers();
		scmItemSuppliersId.setCompCode(tn.getCompCode());
		scmItemSuppliersId.setSupplierCode(scmItemSuppliersViewModel
						.getSupplierCode());
		scmItemSuppliersId.setTenantCode(tn.getTenantCode());
		scmItemSuppliers.setId(scmItemSuppliersId);
		scmItemSuppliers.setDeliveryDays(scmItemSuppliersViewModel
						.getDeliveryDays());
		scmItemSuppliers.setMinOrderQty(scmItemSuppliersViewModel
						.getMinOrderQty());
		scmItemSuppliers.setExpectedPoRate(scmItemSuppliersViewModel
						.getExpectedPORate());
		// A positive scmItemCode overrides the row's own code. saveScmItemSupplier passes 0, so
		// each row keeps the item code given in its view model.
		if (scmItemCode > 0) {
			scmItemSuppliers.setScmItemCode(scmItemCode);
		} else {
			scmItemSuppliers.setScmItemCode(scmItemSuppliersViewModel
							.getScmItemCode());
		}
		scmItemSuppliers.setSupplierItemCode(scmItemSuppliersViewModel
						.getSupplierItemCode());
		return scmItemSuppliers;
	}

	/**
	 * Saves each attribute as a new row. Its key is company, tenant, attribute code, option and
	 * masterCode. For option true, masterCode is the item code; for option false, it is a
	 * clubbing's master code.
	 */
	private boolean saveScmItemsAttribute(
					List<ScmItemAttributeDefinitionViewModel> scmItemAttributeList, boolean option,int masterCode) {

		TenantIdentity tn = this.scmDataRepository.getTenantIdentity();
		for (ScmItemAttributeDefinitionViewModel scmItemAttributeDefinitionViewModel : scmItemAttributeList) {
			ScmItemAttributeDefinition scmItemAttributeDefinition = new ScmItemAttributeDefinition();
			ScmItemAttributeDefinitionId scmItemAttributeDefinitionId = new ScmItemAttributeDefinitionId();
			scmItemAttributeDefinition
							.setAttributeLookupCode(scmItemAttributeDefinitionViewModel
															.getAttributeLookupCode());
			scmItemAttributeDefinition
							.setAttributeValue(scmItemAttributeDefinitionViewModel
															.getAttributeValue());
			// The view model's attributeValue1 is stored as the attribute's upper value.
			// maaperForAttFromEntityToModel maps it back the other way.
			scmItemAttributeDefinition.setAttributeToValue(scmItemAttributeDefinitionViewModel.getAttributeValue1());
			scmItemAttributeDefinitionId
							.setAttributeCode(scmItemAttributeDefinitionViewModel
															.getAttributeCode());

			scmItemAttributeDefinitionId.setCompCode(tn.getCompCode());
			scmItemAttributeDefinitionId.setTenantCode(tn.getTenantCode());
			scmItemAttributeDefinitionId.setOption(option);
			scmItemAttributeDefinitionId.setMasterCode(masterCode);
			scmItemAttributeDefinition.setId(scmItemAttributeDefinitionId);
			try {
				this.scmDataRepository.save(scmItemAttributeDefinition);
			} catch (Exception e) {
				throw new AcmeException("Can Not Save ScmItemAttributeDefinition",e);
			}
		}
		return true;
	}

	/**
	 * Saves each clubbing under a newly generated master code, then saves its attributes with
	 * option false under that code, so each clubbing owns its own attribute set.
	 */
	private boolean saveScmItemClubbings(List<ScmItemClubbingsViewModel> scmItemClubbingsViewModelList, int scmItemCode) {

		ScmItemClubbings entity;
		for (ScmItemClubbingsViewModel scmItemClubbingsViewModel : scmItemClubbingsViewModelList) {
			entity = new ScmItemClubbings();
			entity = this.mapperFromModelToEntityForClubings(
							scmItemClubbingsViewModel, scmItemCode);
			try {
				entity = (ScmItemClubbings) this.scmDataRepository
								.save(entity);
				List<ScmItemAttributeDefinitionViewModel> scmItemAttributeList = new ArrayList<>();
				scmItemAttributeList = scmItemClubbingsViewModel.getScmItemClubAttributeDefViewModelList();
				// The attribute key needs the clubbing's master code, so the attributes can only
				// be saved after the clubbing itself.
				this.saveScmItemsAttribute(scmItemAttributeList,false,entity.getId().getMasterCode());
			} catch (ConstraintViolationException ex) {
				// retry once with a freshly generated master code
				entity = this.mapperFromModelToEntityForClubings(
								scmItemClubbingsViewModel, scmItemCode);
				entity = (ScmItemClubbings) this.scmDataRepository
								.save(entity);
				List<ScmItemAttributeDefinitionViewModel> scmItemAttributeList = new ArrayList<>();
				scmItemAttributeList = scmItemClubbingsViewModel.getScmItemClubAttributeDefViewModelList();
				this.saveScmItemsAttribute(scmItemAttributeList,false,entity.getId().getMasterCode());
			} catch (Exception e) {
				throw new AcmeException("Can Not Save ScmItemClubbings",e);
			}
		}
		return true;
	}

	/**
	 * Each call runs getMaxMasterCodeForClubing, so a clubbing's master code is unique across the
	 * tenant and not just within one item.
	 */
	private ScmItemClubbings mapperFromModelToEntityForClubings(
					ScmItemClubbingsViewModel scmItemClubbingsViewModel,int scmItemCode) {

		TenantIdentity tn = this.scmDataRepository.getTenantIdentity();
		ScmItemClubbings entity = new ScmItemClubbings();
		entity.setCategoryCode(scmItemClubbingsViewModel.getCategoryCode());
		ScmItemClubbingsId id = new ScmItemClubbingsId();
		id.setCompCode(tn.getCompCode());
		id.setTenantCode(tn.getTenantCode());
		// Example: if the tenant's highest clubbing code is 57, this row gets 58. If the tenant
		// has no clubbing rows, coalesce gives 0 and the row gets 1.
		id.setMasterCode(getMaxMasterCodeForClubing());
		entity.setId(id);
		entity.setItemCode(scmItemClubbingsViewModel.getItemCode());
		entity.setPackingQty(scmItemClubbingsViewModel.getPackingQty());
		entity.setScmItemCode(scmItemCode);
		entity.setUnitQty(scmItemClubbingsViewModel.getUnitQty());
		return entity;
	}

	/**
	 * Copies the view model into a new detached ScmItemMaster. Null purity and null weight bounds
	 * become BigDecimal.ZERO, so those columns are never null.
	 */
	private ScmItemMaster mapperForScmItemFromViewModelToEntity(
					ScmItemMasterViewModel scmItemMasterViewModel) {

		TenantIdentity tn = this.scmDataRepository.getTenantIdentity();
		ScmItemMaster scmItemMaster = new ScmItemMaster();
		ScmItemMasterId scmItemMasterId = new ScmItemMasterId();
		// A new item takes the tenant's highest code plus one. This code is also used below as the
		// default entry number.
		if (scmItemMasterViewModel.getScmItemCode() != 0) {
			scmItemMasterId.setMasterCode(scmItemMasterViewModel
							.getScmItemCode());
		} else {
			scmItemMasterId.setMasterCode(this.getMaxMasterCode());
		}
		scmItemMasterId.setCompCode(tn.getCompCode());
		scmItemMasterId.setTenantCode(tn.getTenantCode());
		scmItemMaster.setId(scmItemMasterId);
		scmItemMaster.setAllowDiffPurity(scmItemMasterViewModel
						.isAllowDiffPurity());
		scmItemMaster.setCancelFlag(scmItemMasterViewModel.isCancelFlag());
		scmItemMaster.setCategoryCode(scmItemMasterViewModel.getCategoryCode());
		scmItemMaster.setDescription(scmItemMasterViewModel.getDescription());
		scmItemMaster.setImageName(scmItemMasterViewModel.getImageName());
		scmItemMaster.setItemCode(scmItemMasterViewModel.getItemCode());
		scmItemMaster.setName(scmItemMasterViewModel.getScmItemName());
		String autoGeneratedNo = "";

		// A null or blank entry code falls back to the master code as text. For example, master
		// code 42 gets the entry number "42".
		if(scmItemMasterViewModel.getScmEntryCode()==null) {
			scmItemMaster.setNo(scmItemMasterId.getMasterCode()+"");
		}else if (scmItemMasterViewModel.getScmEntryCode().trim().isEmpty()) {
			scmItemMaster.setNo(scmItemMasterId.getMasterCode()+"");
		} else {
			scmItemMaster.setNo(scmItemMasterViewModel.getScmEntryCode());
		}
		if (scmItemMasterViewModel.getPurity() == null) {
			scmItemMaster.setPurity(BigDecimal.ZERO);
		} else {
			scmItemMaster.setPurity(scmItemMasterViewModel.getPurity());
		}
		scmItemMaster.setPurityCode(scmItemMasterViewModel.getPurityCode());
		if (scmItemMasterViewModel.getFromWt() != null) {
			scmItemMaster.setQtyInUnitGrossLower(scmItemMasterViewModel
							.getFromWt());
		} else {
			scmItemMaster.setQtyInUnitGrossLower(BigDecimal.ZERO);
		}
		if (scmItemMasterViewModel.getToWt() != null) {
			scmItemMaster.setQtyInUnitGrossUpper(scmItemMasterViewModel
							.getToWt());
		} else {
			scmItemMaster.setQtyInUnitGrossUpper(BigDecimal.ZERO);
		}
		scmItemMaster.setQtyInUnitRangeCode(scmItemMasterViewModel
						.getWtRangeMasterCode());
		scmItemMaster.setValueRangeCode(scmItemMasterViewModel.getValRangeMasterCode());
		scmItemMaster.setFromValue(scmItemMasterViewModel.getFromVal());
		scmItemMaster.setToValue(scmItemMasterViewModel.getToVal());
		scmItemMaster.setDefaultPackingQty(scmItemMasterViewModel.getPackingQty());
		scmItemMaster.setItemCode(scmItemMasterViewModel.getItemCode());
		scmItemMaster.setExportForOnline(scmItemMasterViewModel.getExportForOnline());
		scmItemMaster.setDeliveryDays(scmItemMasterViewModel.getDeliveryDays());
		scmItemMaster.setExportForEcommerce(scmItemMasterViewModel.getExportForEcommerce());
		return scmItemMaster;
	}

	/**
	 * Returns the next free item code for the tenant. Example: stored codes 1 to 41 give 42; no
	 * rows at all gives coalesce 0 + 1 = 1.
	 */
	private int getMaxMasterCode() {

		int result = 0;
		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();
		String queryString = " SELECT coalesce(max(id.masterCode),0) FROM ScmItemMaster "
						+ "WHERE compCode=:compCode AND tenantCode=:tenantCode";
		Query hqlQuery = this.scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		result = ((Integer) hqlQuery.uniqueResult()).intValue() + 1;
		return result;
	}

	/**
	 * Returns the next free clubbing code, with 1 as the starting value. Because of coalesce, the
	 * query always yields a number, so the null check only guards the cast.
	 */
	private int getMaxMasterCodeForClubing() {

		int result = 1;
		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();
		String queryString = " SELECT coalesce(max(id.masterCode),0) FROM ScmItemClubbings "
						+ " WHERE id.compCode=:compCode AND id.tenantCode=:tenantCode ";
		Query hqlQuery = this.scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		if (hqlQuery.uniqueResult() != null) {
			result = ((Integer) hqlQuery.uniqueResult()).intValue() + 1;
		}
		return result;
	}

	/**
	 * Maps a stored item to its view model. The category and item names come from their master
	 * tables, and the display text for the weight range and the size is derived.
	 */
	private ScmItemMasterViewModel mapperFromEntityToModel(
					ScmItemMaster scmItemMaster,int attrCode) {
		TenantIdentity tn = this.scmDataRepository.getTenantIdentity();

		ScmItemMasterViewModel viewModel = new ScmItemMasterViewModel();
		viewModel.setAllowDiffPurity(scmItemMaster.isAllowDiffPurity());
		viewModel.setCancelFlag(scmItemMaster.isCancelFlag());
		viewModel.setCategoryCode(scmItemMaster.getCategoryCode());
		// getMasterDescription uses the simple class name as the HQL entity name, so each of these
		// classes must be a mapped entity.
		viewModel.setCategory(getMasterDescription(scmItemMaster
						.getCategoryCode(), new CategoryMaster().getClass()
						.getSimpleName()));
		viewModel.setPurityCode(scmItemMaster.getPurityCode());
		viewModel.setDescription(scmItemMaster.getDescription());
		viewModel.setFromWt(scmItemMaster.getQtyInUnitGrossLower());
		viewModel.setToWt(scmItemMaster.getQtyInUnitGrossUpper());
		viewModel.setImageName(scmItemMaster.getImageName());
		viewModel.setItemCode(scmItemMaster.getItemCode());
		viewModel.setItem(getMasterDescription(scmItemMaster.getItemCode(),
						new ItemMaster().getClass().getSimpleName()));
		viewModel.setPurity(scmItemMaster.getPurity());
		viewModel.setScmEntryCode(scmItemMaster.getNo());
		viewModel.setScmItemCode(scmItemMaster.getId().getMasterCode());
		viewModel.setScmItemName(scmItemMaster.getName());
		viewModel.setWtRangeMasterCode(scmItemMaster.getQtyInUnitRangeCode());
		viewModel.setValRangeMasterCode(scmItemMaster.getValueRangeCode());
		viewModel.setFromVal(scmItemMaster.getFromValue());
		viewModel.setToVal(scmItemMaster.getToValue());
		viewModel.setItemChanged(scmItemMaster.isItemChanged());
		viewModel.setPackingQty(scmItemMaster.getDefaultPackingQty());
		WeightRange wtRange = new WeightRange();
		WeightRangeId wtRangeId = new WeightRangeId();
		wtRangeId.setItemCode(scmItemMaster.getItemCode());
		wtRangeId.setMasterCode(scmItemMaster.getQtyInUnitRangeCode());
		wtRangeId.setCompCode(tn.getCompCode());
		wtRangeId.setTenantCode(tn.getTenantCode());
		// The weight range is keyed by company, tenant, the item's item code and its
		// qtyInUnitRangeCode. getById gives null when no such range exists.
		wtRange = (WeightRange) this.scmDataRepository.getById(WeightRange.class, wtRangeId);
		// Three cases. A non-zero range code with a stored range shows "from-to" of that range,
		// for example "2-4". A zero range code with fromValue above 0 shows the item's own values,
		// for example "100-200". Anything else shows "0-0".
		if(wtRange != null && scmItemMaster.getQtyInUnitRangeCode()!= 0) {
			viewModel.setWtRange(wtRange.getWtFrom()+"-"+wtRange.getWtTo());
		} else if(scmItemMaster.getQtyInUnitRangeCode() == 0 && scmItemMaster.getFromValue().compareTo(BigDecimal.ZERO) > 0) {
			viewModel.setWtRange(scmItemMaster.getFromValue()+"-"+scmItemMaster.getToValue());
		} else {
			viewModel.setWtRange("0-0");
		}
		// Size is filled only when a positive attribute code is given. It is the value of that
		// option-true attribute, or empty when the item has no such attribute.
		if(attrCode > 0) {
			viewModel.setSize(this.getAttributeValueForScmItem(scmItemMaster.getId().getMasterCode(), attrCode,this.scmDataRepository));
		} else {
			viewModel.setSize("");
		}
		viewModel.setDeliveryDays(scmItemMaster.getDeliveryDays());
		viewModel.setExportForEcommerce(scmItemMaster.getExportForEcommerce());
		return viewModel;
	}

	/**
	 * Reads one option-true attribute by its full composite key. A missing row or a null value
	 * gives an empty string.
	 */
	private String getAttributeValueForScmItem(int scmItemCode, int attrCode,
					SCMDataRepository scmDataRepository2) {
		String attrValue = "";
		ScmItemAttributeDefinitionId id = new ScmItemAttributeDefinitionId();
		id.setAttributeCode(attrCode);
		id.setCompCode(scmDataRepository2.getTenantIdentity().getCompCode());
		id.setMasterCode(scmItemCode);
		id.setOption(true);
		id.setTenantCode(scmDataRepository2.getTenantIdentity().getTenantCode());
		ScmItemAttributeDefinition attEntity = (ScmItemAttributeDefinition)scmDataRepository.getById(ScmItemAttributeDefinition.class, id);
		if (attEntity != null && attEntity.getAttributeValue() != null) {
			attrValue = attEntity.getAttributeValue();
		}
		return attrValue;
	}

	/**
	 * Loads the supplier rows that point at the item through scmItemCode, within the tenant, and
	 * maps each one with its supplier name from SubcontractorMaster.
	 */
	private List<ScmItemSuppliersViewModel> getScmItemSuppliersViewModelList(
					ScmItemMaster scmItemMaster) {
		List<ScmItemSuppliersViewModel> scmItemSuppliersViewModelList = new ArrayList<>();
		TenantIdentity tenantId = this.scmDataRepository.getTenantIdentity();

		Criteria cr = scmDataRepository
						.createCriteria(ScmItemSuppliers.class);
		cr.add(Restrictions.eq("scmItemCode", scmItemMaster.getId().getMasterCode()));
		cr.add(Restrictions.eq("id.compCode", tenantId.getCompCode()));
		cr.add(Restrictions.eq("id.tenantCode", tenantId.getTenantCode()));
		List<ScmItemSuppliers> scmItemSuppliersList = cr.list();

		ScmItemSuppliersViewModel scmItemSuppliersViewModel = new ScmItemSuppliersViewModel();

		for (ScmItemSuppliers scmItemSuppliers : scmItemSuppliersList) {
			scmItemSuppliersViewModel = new ScmItemSuppliersViewModel();
			scmItemSuppliersViewModel = this
							.mapperFromSuppEntityToViewModel(scmItemSuppliers);
			scmItemSuppliersViewModelList.add(scmItemSuppliersViewModel);
		}

		return scmItemSuppliersViewModelList;
	}

	/**
	 * Maps a supplier row to its view model. The supplier code comes from the row's id, and its
	 * display name is looked up by that code.
	 */
	private ScmItemSuppliersViewModel mapperFromSuppEntityToViewModel(
					ScmItemSuppliers scmItemSuppliers) {
		ScmItemSuppliersViewModel viewModel = new ScmItemSuppliersViewModel();
		viewModel.setDeliveryDays(scmItemSuppliers.getDeliveryDays());
		viewModel.setMinOrderQty(scmItemSuppliers.getMinOrderQty());
		viewModel.setSupplierCode(scmItemSuppliers.getId().getSupplierCode());
		viewModel.setSupplierItemCode(scmItemSuppliers.getSupplierItemCode());
		viewModel.setSupplier(getMasterDescription(scmItemSuppliers.getId()
						.getSupplierCode(), new SubcontractorMaster()
						.getClass().getSimpleName()));
		viewModel.setExpectedPORate(scmItemSuppliers.getExpectedPoRate());
		return viewModel;
	}

	/**
	 * Loads the clubbing rows that point at the item through scmItemCode and maps each one,
	 * together with its own option-false attributes.
	 */
	private List<ScmItemClubbingsViewModel> getScmItemClubbingsViewModelList(
					ScmItemMaster scmItemMaster) {
		List<ScmItemClubbingsViewModel> scmItemClubbingsViewModelList = new ArrayList<>();
		TenantIdentity tenantId = this.scmDataRepository.getTenantIdentity();

		Criteria cr = scmDataRepository
						.createCriteria(ScmItemClubbings.class);
		cr.add(Restrictions.eq("scmItemCode", scmItemMaster.getId().getMasterCode()));
		cr.add(Restrictions.eq("id.compCode", tenantId.getCompCode()));
		cr.add(Restrictions.eq("id.tenantCode", tenantId.getTenantCode()));
		List<ScmItemClubbings> scmItemClubbingsList = cr.list();

		ScmItemClubbingsViewModel scmItemClubbingsViewModel = new ScmItemClubbingsViewModel();

		for (ScmItemClubbings scmItemClubbings : scmItemClubbingsList) {
			scmItemClubbingsViewModel = new ScmItemClubbingsViewModel();
			scmItemClubbingsViewModel = this
							.mapperFromSuppEntityToViewModel(scmItemClubbings);
			scmItemClubbingsViewModelList.add(scmItemClubbingsViewModel);
		}

		return scmItemClubbingsViewModelList;
	}

	/**
	 * Overload for clubbings. The category name is always looked up, and it is empty when no
	 * master row has that code.
	 */
	private ScmItemClubbingsViewModel mapperFromSuppEntityToViewModel(
					ScmItemClubbings scmItemClubbings) {
		ScmItemClubbingsViewModel scmItemClubbingsViewModel = new ScmItemClubbingsViewModel();
		scmItemClubbingsViewModel.setCategoryCode(scmItemClubbings
						.getCategoryCode());
		scmItemClubbingsViewModel.setCategory(getMasterDescription(
						scmItemClubbings.getCategoryCode(),
						new CategoryMaster().getClass().getSimpleName()));
		scmItemClubbingsViewModel.setItemCode(scmItemClubbings.getItemCode());
		// Item code 0 means the clubbing has no item, so the name lookup is skipped and the item
		// name is left unset.
		if (scmItemClubbings.getItemCode() != 0) {
			scmItemClubbingsViewModel.setItem(getMasterDescription(
							scmItemClubbings.getItemCode(), new ItemMaster()
							.getClass().getSimpleName()));
		}
		scmItemClubbingsViewModel.setPackingQty(scmItemClubbings
						.getPackingQty());
		scmItemClubbingsViewModel.setUnitQty(scmItemClubbings.getUnitQty());

		List<ScmItemAttributeDefinitionViewModel> scmItemClubAttributeDefViewModelList = new ArrayList<>();
		boolean option = false;
		// A clubbing's attributes are keyed by the clubbing's own master code with option false,
		// not by the parent item's code.
		scmItemClubAttributeDefViewModelList = getAttributeDetais(
						scmItemClubbings.getScmItemCode(),
						scmItemClubbings.getId().getMasterCode(), option);
		scmItemClubbingsViewModel
						.setScmItemClubAttributeDefViewModelList(scmItemClubAttributeDefViewModelList);
		return scmItemClubbingsViewModel;
	}

	/**
	 * Returns attribute rows whose key has this masterCode and option within the tenant.
	 * scmItemCode is only passed on to the per-row mapper, and no row is filtered by it.
	 */
	@Override
	public List<ScmItemAttributeDefinitionViewModel> getAttributeDetais(int scmItemCode,
					int masterCode, boolean option) {
		TenantIdentity tenantId = this.scmDataRepository.getTenantIdentity();

		Criteria cr = scmDataRepository
						.createCriteria(ScmItemAttributeDefinition.class);
		cr.add(Restrictions.eq("id.masterCode", masterCode));
		cr.add(Restrictions.eq("id.option", option));
		cr.add(Restrictions.eq("id.compCode", tenantId.getCompCode()));
		cr.add(Restrictions.eq("id.tenantCode", tenantId.getTenantCode()));
		List<ScmItemAttributeDefinition> scmItemAttributeDefinitionList = cr
						.list();

		List<ScmItemAttributeDefinitionViewModel> attViewModelList = new ArrayList<>();
		ScmItemAttributeDefinitionViewModel scmItemAttributeDefinitionViewModel = new ScmItemAttributeDefinitionViewModel();
		// Each attribute name is a separate lookup in AttributeMaster, so the number of queries
		// grows with the number of attributes.
		for (ScmItemAttributeDefinition scmItemAttributeDefinition : scmItemAttributeDefinitionList) {
			scmItemAttributeDefinitionViewModel = new ScmItemAttributeDefinitionViewModel();
			scmItemAttributeDefinitionViewModel = this
							.maaperForAttFromEntityToModel(
											scmItemAttributeDefinition, scmItemCode);
			attViewModelList.add(scmItemAttributeDefinitionViewModel);
		}

		return attViewModelList;
	}

	/**
	 * Turns an attribute row into its view model. The attribute code and option come from the
	 * composite id, the display name from AttributeMaster, and attributeValue1 from the stored
	 * upper value.
	 */
	private ScmItemAttributeDefinitionViewModel maaperForAttFromEntityToModel(
					ScmItemAttributeDefinition scmItemAttributeDefinition,
					int scmItemCode) {
		ScmItemAttributeDefinitionViewModel scmItemAttributeDefinitionViewModel = new ScmItemAttributeDefinitionViewModel();
		scmItemAttributeDefinitionViewModel
						.setAttributeCode(scmItemAttributeDefinition.getId()
										.getAttributeCode());
		scmItemAttributeDefinitionViewModel
						.setAttributeLookupCode(scmItemAttributeDefinition
										.getAttributeLookupCode());
		scmItemAttributeDefinitionViewModel
						.setAttributeName(getMasterDescription(
										scmItemAttributeDefinition.getId()
										.getAttributeCode(),
										new AttributeMaster().getClass()
										.getSimpleName()));
		scmItemAttributeDefinitionViewModel
						.setAttributeValue(scmItemAttributeDefinition
										.getAttributeValue());
		scmItemAttributeDefinitionViewModel
						.setOption(scmItemAttributeDefinition.getId().isOption());
		scmItemAttributeDefinitionViewModel
						.setAttributeValue1(scmItemAttributeDefinition
										.getAttributeToValue());
		return scmItemAttributeDefinitionViewModel;
	}

	/**
	 * Looks up the name of a master row by company, tenant and master code. tableName is placed
	 * directly into the HQL text, so it must be an entity name, as all callers here provide.
	 */
	private String getMasterDescription(int masterCode, String tableName) {
		String result = "";
		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();
		StringBuilder queryString = new StringBuilder(100)
						.append(" SELECT name FROM ").append(" ").append(tableName)
						.append(" WHERE id.compCode=:compCode AND  id.tenantCode=:tenantCode"
										+ " AND id.masterCode=:masterCode");
		Query hqlQuery = this.scmDataRepository.createQuery(queryString
						.toString());
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("masterCode", masterCode);
		result = (String) hqlQuery.uniqueResult();
		// No matching row gives "", and a non-empty name is returned. A row whose name is the
		// empty string throws "Master Not Found.".
		if (result == null) {
			return "";
		} else if (!result.isEmpty()) {
			return result;
		}else {
			throw new AcmeException("Master Not Found.");
		}
	}

	/**
	 * Lists the items whose ItemMaster group is among the groups getChilds returns for
	 * productGroupCode, sorted by item name, as alias-keyed maps. Items without a category still
	 * appear, with a null category.
	 */
	@Override
	@Transactional("transactionManagerForSCM")
	public List<Map<String, Object>> getListOfScmItem(int productGroupCode) {
		List<Map<String, Object>> result = new ArrayList<>();
		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();
		String queryString = " SELECT S.id.masterCode AS scmItemCode,S.name AS scmItemName, "
						+ " S.no AS scmEntryCode,S.itemCode AS itemCode , I.name AS item, "
						+ " S.categoryCode AS categoryCode, C.name AS category,S.cancelFlag as cancelFlag "
						+ " FROM ScmItemMaster S "
						+ " JOIN ItemMaster  I ON I.id.compCode=S.id.compCode "
						+ " AND I.id.tenantCode=S.id.tenantCode AND S.itemCode=I.id.masterCode "
						+" LEFT JOIN CategoryMaster C ON C.id.compCode=S.id.compCode "
						+ " AND C.id.tenantCode=S.id.tenantCode AND S.categoryCode=C.id.masterCode "
						+ " where S.id.compCode=:compCode and S.id.tenantCode=:tenantCode "
						+ "  and  I.groupCode in (:groupCodeList) Order by S.name ";

		Query hqlQuery = this.scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		List<Integer> groupCodeList = new ArrayList<Integer>();
		groupCodeList = this.scmDataRepository.getChilds(ItemClassificationGroup.class,productGroupCode, 0);

		hqlQuery.setParameterList("groupCodeList", groupCodeList);
		// ALIAS_TO_ENTITY_MAP turns each row into a map keyed by the aliases in the SELECT, such
		// as scmItemCode and category.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		result = hqlQuery.list();
		// Callers must handle three outcomes: a null query result becomes an empty list, rows are
		// returned as they are, and an empty result comes back as null.
		if(result == null) {
			return new ArrayList<>();
		}else if(!result.isEmpty()) {
			return result;
		} else {
			return null;
		}

	}

	/**
	 * Lists the items for one ItemMaster code, with a range text, supplier name and size
	 * attribute, one map per item. Its rows carry the keys that validateDuplicateEntry reads.
	 */
	@Override
	@Transactional("transactionManagerForSCM")
	public List<Map<String, Object>> getListOfScmItemByItemCode(int itemCode,
					int attrCode) {
		List<Map<String, Object>> result = new ArrayList<>();
		TenantIdentity tenantIdentity = this.scmDataRepository.getTenantIdentity();
		// attrCode is an int appended straight into the join condition. The supplier join can give
		// several rows per item, so the group by on the master code, together with MAX(sm.name),
		// keeps one row per item with the greatest supplier name, or '' when there is none.
		StringBuilder queryString = new StringBuilder(1630)
						.append(" SELECT S.id.masterCode AS scmItemCode,S.name AS scmItemName, "
										+ " S.no AS scmEntryCode,S.itemCode AS itemCode , I.name AS item, "
										+ " S.categoryCode AS categoryCode, C.name AS category,S.cancelFlag as cancelFlag "
										+ ", (CASE WHEN I.itemRangeType =:valueRate then Concat(S.fromValue,'-', S.toValue) "
										+ "else  Concat(S.qtyInUnitGrossLower,'-', S.qtyInUnitGrossUpper) END ) as wtRange "
										+ ", Att.attributeValue as size , S.itemChanged as itemChanged "
										+ " , I.itemRangeType as itemRangeType "
										+" ,COALESCE(MAX(sm.name),'') as supplier "
										+" ,I.itemRangeType as valueRangeType"
										+" ,S.purityCode as purityCode, S.valueRangeCode as valueRangeCode, "
										+" S.qtyInUnitRangeCode as qtyInUnitRangeCode, "
										+" Att.attributeLookupCode as attributeLookupCode "
										+" , Att.attributeToValue as attributeToValue"
										+ ", Att.id.attributeCode as attributeCode "
										+ " FROM ScmItemMaster S "
										+ " JOIN ItemMaster  I ON I.id.compCode=S.id.compCode "
										+ " AND I.id.tenantCode=S.id.tenantCode AND S.itemCode=I.id.masterCode  "
										+ " LEFT JOIN CategoryMaster C ON C.id.compCode=S.id.compCode "
										+ " AND C.id.tenantCode=S.id.tenantCode AND S.categoryCode=C.id.masterCode and I.id.masterCode =C.itemCode "
										+" LEFT JOIN ScmItemSuppliers sp ON sp.id.compCode = S.id.compCode "
										+" And sp.id.tenantCode = S.id.tenantCode and S.id.masterCode = sp.scmItemCode "
										+" LEFT JOIN SubcontractorMaster sm ON sp.id.compCode = sm.id.compCode "
										+" And sp.id.tenantCode = sm.id.tenantCode "
										+" And sp.id.supplierCode = sm.id.masterCode "
										+ " LEFT JOIN ScmItemAttributeDefinition Att On Att.id.compCode=S.id.compCode "
										+ "  AND Att.id.tenantCode = S.id.tenantCode  AND Att.id.masterCode = S.id.masterCode "
										+ "  AND Att.id.attributeCode = ").append(attrCode).append(
										" AND Att.id.option =:mainItemTrueFlag")
										.append(" where S.id.compCode=:compCode and S.id.tenantCode=:tenantCode "
												+ "  and  I.id.masterCode in (:itemCode) group by S.id.masterCode  Order by I.name,C.name,S.qtyInUnitGrossLower,S.qtyInUnitGrossUpper, Att.attributeValue");

		Query hqlQuery = this.scmDataRepository.createQuery(queryString
						.toString());
		// Only the item's own attributes (option true) are joined. Clubbing attributes share the
		// table but use other master codes.
		hqlQuery.setParameter("mainItemTrueFlag", true);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("valueRate", (byte)2);//Value Range
		hqlQuery.setParameter("itemCode", itemCode);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		result = hqlQuery.list();
		// Empty results come back as null here as well, just as in getListOfScmItem.
		if(result == null) {
			return new ArrayList<>();
		}else if(!result.isEmpty()) {
			return result;
		} else {
			return null;
		}

	}


	/**
	 * Counts the items in the same product groups as getListOfScmItem. Here the category is an
	 * inner join, so items without a matching CategoryMaster row are not counted.
	 */
	@Override
	@Transactional("transactionManagerForSCM")
	public long getCountOfScmItem(int productGroupCode) {
		List<Map<String, Object>> result = new ArrayList<>();
		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();
		String queryString = " SELECT count(S.id.masterCode) AS scmItemCode  "
						+ " FROM ScmItemMaster S "
						+ " JOIN ItemMaster  I ON I.id.compCode=S.id.compCode "
						+ " AND I.id.tenantCode=S.id.tenantCode AND S.itemCode=I.id.masterCode "
						+ " JOIN CategoryMaster C ON C.id.compCode=S.id.compCode "
						+ " AND C.id.tenantCode=S.id.tenantCode AND S.categoryCode=C.id.masterCode "
						+ " where S.id.compCode=:compCode and S.id.tenantCode=:tenantCode "
						+ "  and  I.groupCode in (:groupCodeList)";

		Query hqlQuery = this.scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		List<Integer> groupCodeList = new ArrayList<Integer>();
		groupCodeList = this.scmDataRepository.getChilds(ItemClassificationGroup.class,productGroupCode, 0);

		hqlQuery.setParameterList("groupCodeList", groupCodeList);
		// HQL count returns a Long, so the cast and the long return type match.
		return (Long) hqlQuery.uniqueResult();
	}

	/**
	 * Returns true when at least one OrderItem row in the tenant refers to this item code.
	 */
	@Override
	@Transactional("transactionManagerForSCM")
	public boolean isScmItemUsedInOrder(int scmItemCode) {
		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();
		String queryString = " SELECT COUNT(*) as cnt FROM OrderItem  WHERE scmItemCode=:scmItemCode and compCode=:compCode and tenantCode=:tenantCode";
		Query hqlQuery = this.scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("scmItemCode", scmItemCode);
		long usageCount = (Long) hqlQuery.uniqueResult();
		if (usageCount == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns true when no item in the tenant already has this value. useFor 1 checks the name,
	 * and any other value checks the entry number. LIKE is used without added wildcards.
	 */
	@Override
	@Transactional("transactionManagerForSCM")
	public boolean validateScmItemName(String scmItemName,int useFor) {

		StringBuilder queryString = null;
		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();

		String columnName = "";
		if(useFor==1) {
			columnName = " name ";
		} else {
			columnName = " no ";
		}

		queryString = new StringBuilder(300)
						.append(" SELECT COUNT(*) as cnt FROM ScmItemMaster  WHERE  ")
						.append(columnName)
						.append(" like :scmItemName ")
						.append("  and id.compCode=:compCode and id.tenantCode=:tenantCode ");

		Query hqlQuery = this.scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("scmItemName", scmItemName);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		long duplicateCount = (Long) hqlQuery.uniqueResult();
		if (duplicateCount == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets or clears the cancel flag of one item. The boolean is written into the HQL text as the
	 * literal true or false, and a failing update is wrapped in AcmeException.
	 */
	@Override
	@Transactional("transactionManagerForSCM")
	public boolean cancelScmItem(int scmItemCode, boolean flag)
	{

		StringBuilder queryString = null;
		TenantIdentity tenantIdentity = this.scmDataRepository.getTenantIdentity();

		queryString = new StringBuilder(130)
						.append(" UPDATE ScmItemMaster set cancelFlag = ")
						.append(flag)
						.append(" WHERE id.masterCode=:scmItemCode AND  id.tenantCode=:tenantCode"
										+ " AND id.compCode=:compCode ");
		Query hqlQuery = this.scmDataRepository.createQuery(queryString
						.toString());
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("scmItemCode", scmItemCode);
		try {
			hqlQuery.executeUpdate();
		} catch (Exception e) {
			throw new AcmeException("Can Not Update ScmItemMaster",e);
		}
		return true;
	}

	/**
	 * Deletes an item completely. Its children, including order levels, go first, then the master
	 * row. Both steps share one transaction, so a later failure undoes the earlier deletes.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public boolean deleteScmItem(int scmItemCode) {
		try{
			// Any failure while removing the children is rethrown as AcmeException, which rolls
			// the transaction back before the master row is touched.
			this.deleteSubDetailsOfScmItem(scmItemCode,2);
		}catch (Exception e) {
			throw new AcmeException("Can Not Delete ScmItem Details",e);
		}
		TenantIdentity tenantIdentity = this.scmDataRepository
						.getTenantIdentity();
		String queryString = " Delete FROM ScmItemMaster WHERE id.masterCode=:scmItemCode "
						+ " AND  id.tenantCode=:tenantCode AND id.compCode=:compCode ";
		Query hqlQuery = this.scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("scmItemCode", scmItemCode);
		int i = 0;
		i = hqlQuery.executeUpdate();
		return true;
	}

	/**
	 * Lists the items of one ItemMaster code with their reorder levels for one branch, then drops
	 * items according to takeOnlyZeroValueRecord: 2 drops items with any non-zero level, 3 is
	 * described below, and any other value drops none.
	 */
	@Override
	@Transactional("transactionManagerForSCM")
	public List<ScmItemsSeasonwiseStockViewModel> getListOfSeasonwiseStockByItem(
					int branchCode, int itemCode, int scmItemCode, int attrCode,
					int takeOnlyZeroValueRecord,boolean editFlag)
	{

		List<ScmItemsSeasonwiseStockViewModel> mainModelList = new ArrayList<>();
		StringBuilder queryString = null;
		// Without editFlag, only items that are not cancelled are listed. The condition is added
		// to the query text here and its parameter is bound further down under the same test.
		StringBuilder CancelFlagCond = new StringBuilder(20);
		if(!editFlag){
			CancelFlagCond.append(" AND S.cancelFlag=:cancelFlag ");
		}
		TenantIdentity tenantIdentity = this.scmDataRepository.getTenantIdentity();


		// avgWtbyWtRange is the midpoint of the item's range, with nulls counted as 0. For
		// example, value bounds 10 and 20 give 15 when itemRangeType is 2; otherwise the weight
		// bounds are used.
		queryString = new StringBuilder(800)
						.append(" SELECT S.id.masterCode AS scmItemCode ,S.name AS scmItemName "
										+ ", Case When I.itemRangeType =:valueRate "
										+ " then  ((COALESCE(S.fromValue,0)+COALESCE(S.toValue,0)) / 2) "
										+ "Else ((COALESCE(S.qtyInUnitGrossLower,0)+COALESCE(S.qtyInUnitGrossUpper,0)) / 2) "
										+ " End as avgWtbyWtRange "
										+ ", (CASE WHEN I.itemRangeType =:valueRate "
										+ "then Concat(S.fromValue,'-', S.toValue) "
										+ "else  Concat(S.qtyInUnitGrossLower,'-', S.qtyInUnitGrossUpper) END ) as wtRange "
										+ ", I.name as item "
										+ ", C.name as category, Att.attributeValue as size ,S.cancelFlag as cancelFlag "
										+" ,I.itemRangeType as valueRangeType"
										+ " FROM ScmItemMaster S "
										+ " JOIN ItemMaster  I ON I.id.compCode=S.id.compCode "
										+ " AND I.id.tenantCode=S.id.tenantCode AND S.itemCode=I.id.masterCode  "
										+ " LEFT JOIN CategoryMaster C ON C.id.compCode=S.id.compCode "
										+ " AND C.id.tenantCode=S.id.tenantCode AND S.categoryCode=C.id.masterCode and I.id.masterCode =C.itemCode "
										+ " LEFT JOIN ScmItemAttributeDefinition Att On Att.id.compCode=S.id.compCode "
										+ "  AND Att.id.tenantCode = S.id.tenantCode  "
										+ " AND Att.id.masterCode = S.id.masterCode "
										+ " AND Att.id.attributeCode =").append(attrCode)
						.append(" AND Att.id.option =:mainItemTrueFlag")
						.append(" WHERE S.id.compCode=:compCode  AND S.id.tenantCode=:tenantCode "
										+ "AND S.itemCode=:itemCode ")
						.append(CancelFlagCond);
		// A non-zero scmItemCode narrows the list to that one item. The parameter is bound below
		// only under the same test.
		if(scmItemCode != 0){
			queryString.append(" AND S.id.masterCode=:scmItemCode ");
		}
		queryString.append(" Order By I.name,C.name,S.qtyInUnitGrossLower,S.qtyInUnitGrossUpper ,Att.attributeValue");

		Query hqlQuery = this.scmDataRepository.createQuery(queryString
						.toString());
		hqlQuery.setParameter("mainItemTrueFlag", true);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("itemCode", itemCode);
		hqlQuery.setParameter("valueRate", (byte)2);//Value Range
		if(!editFlag){
			hqlQuery.setParameter("cancelFlag", false);
		}
		if(scmItemCode != 0){
			hqlQuery.setParameter("scmItemCode", scmItemCode);
		}
		// aliasToBean fills ScmItemsSeasonwiseStockViewModel through setters named after each
		// alias, so every alias must match a property of that class.
		hqlQuery.setResultTransformer(Transformers.aliasToBean(ScmItemsSeasonwiseStockViewModel.class));
		mainModelList = hqlQuery.list();

		String queryString1 ="";

		// Loads the order levels of every item for the branch at once. They are matched to items
		// in memory below, not in the query.
		queryString1 = " SELECT seasonCode AS seasonCode, reorderLevel AS  reorderLevel "
						+ ", minStockLevel AS minimumStock , scmItemMaster.id.masterCode AS scmItemCode,ownCode as  ownCode"
						+ ",branchCode as branchCode" + " FROM  ScmItemOrderLevels WHERE compCode=:compCode AND tenantCode=:tenantCode "
						+ "AND branchCode=:branchCode "
						+ " Order By scmItemMaster.id.masterCode,reorderLevel";

		hqlQuery = this.scmDataRepository.createQuery(queryString1);
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("branchCode", branchCode);
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SeasonwiseStockViewModel.class));
		List<SeasonwiseStockViewModel> seasonwiseStockListOfAlllScmItem = hqlQuery.list();

		ScmItemsSeasonwiseStockViewModel mainViewModel = new ScmItemsSeasonwiseStockViewModel();
		// Items are removed while the loop runs, so i is stepped back after each removal and the
		// next element, now at the same index, is not skipped.
		for (int i = 0; i < mainModelList.size(); i++) {
			mainViewModel = mainModelList.get(i);
			List<SeasonwiseStockViewModel> seasonwiseStockList = new ArrayList<>();
			for (SeasonwiseStockViewModel subViewModel : seasonwiseStockListOfAlllScmItem) {
				// Each matching level gets avgWeightStock = average weight × reorder level. For
				// example, 15 × 4 = 60.
				if(subViewModel.getScmItemCode() == mainViewModel.getScmItemCode()) {
					subViewModel.setAvgWeightStock(mainViewModel.getAvgWtbyWtRange()
									.multiply(subViewModel.getReorderLevel()));
					seasonwiseStockList.add(subViewModel);
				}
			}
			// In mode 3, a zero level adds one and a non-zero level resets the count to 0, so the
			// outcome depends on the order of the levels. Levels ordered [0, 5] end at 0 and the
			// item is kept; [5, 0] end at 1 and the item is removed.
			int count = 0;
			if(!seasonwiseStockList.isEmpty()){
				for(SeasonwiseStockViewModel seasonwiseStockViewModel : seasonwiseStockList){
					if(seasonwiseStockViewModel.getReorderLevel().compareTo(BigDecimal.ZERO) !=0 && takeOnlyZeroValueRecord==2){
						count =count +1;
					}else if(takeOnlyZeroValueRecord==3 && seasonwiseStockViewModel.getReorderLevel().compareTo(BigDecimal.ZERO) ==0){
						count =count +1;
					}else if(takeOnlyZeroValueRecord==3 && seasonwiseStockViewModel.getReorderLevel().compareTo(BigDecimal.ZERO) !=0){
						count =0;
					}
				}
			}else if(takeOnlyZeroValueRecord==3 && seasonwiseStockList.isEmpty()){
				// In mode 3, an item with no order levels for the branch is also removed.
				count =count +1;
			}
			// Any positive count removes the item. Kept items get their matched level list, which
			// may be empty.
			if(count > 0){
				mainModelList.remove(i);

				i = i-1;
			}else{
				mainViewModel.setSeasonwiseStockList(seasonwiseStockList);
			}
		}

		return mainModelList;
	}

	/**
	 * Saves every season level in the model for one branch. The returned model is the one from the
	 * last level saved, and an empty list returns a blank model.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public ScmItemsSeasonwiseStockViewModel saveOrderLevlOfScmItem(
					ScmItemsSeasonwiseStockViewModel mainViewModel,int branchCode) {
		TenantIdentity tn = this.scmDataRepository.getTenantIdentity();
		ScmItemOrderLevels entity = new ScmItemOrderLevels();
		ScmItemMasterId scmItemMasterId = new ScmItemMasterId();

		List<SeasonwiseStockViewModel> seasonwiseStockList = mainViewModel.getSeasonwiseStockList();

		ScmItemsSeasonwiseStockViewModel newModel = new ScmItemsSeasonwiseStockViewModel();
		for (SeasonwiseStockViewModel subViewModel : seasonwiseStockList) {
			newModel = saveInScmItemOrderLevel(mainViewModel, branchCode, tn,subViewModel);
		}

		return newModel;
	}
	//save order level of edited item
	public ScmItemsSeasonwiseStockViewModel saveInScmItemOrderLevel(
					ScmItemsSeasonwiseStockViewModel mainViewModel,
					int branchCode, TenantIdentity tn,
					SeasonwiseStockViewModel subViewModel)
	{
		// Adds a new order level when ownCode is 0, and otherwise updates the stored level with
		// that ownCode. Either way it writes a history row whose narration gives the new levels,
		// or the old and new levels.
		BigDecimal oldReorderLevel = BigDecimal.ZERO;
		BigDecimal oldMinStockLevel = BigDecimal.ZERO;
		ScmItemOrderLevels entity;
		// An update needs the stored row, both to change it and to capture the old reorder and
		// minimum stock levels for the narration. A missing row throws.
		if (subViewModel.getOwnCode() != 0) {
			Query orderLevelQuery = this.scmDataRepository.createQuery(" FROM ScmItemOrderLevels WHERE ownCode=:ownCode "
							+ " AND compCode=:compCode AND tenantCode=:tenantCode ");
			orderLevelQuery.setParameter("ownCode", subViewModel.getOwnCode());
			orderLevelQuery.setParameter("compCode", tn.getCompCode());
			orderLevelQuery.setParameter("tenantCode", tn.getTenantCode());
			entity = (ScmItemOrderLevels) orderLevelQuery.uniqueResult();
			if (entity == null) {
				throw new AcmeException("Re Order Level Not Found.");
			}
			oldReorderLevel = entity.getReorderLevel();
			oldMinStockLevel = entity.getMinStockLevel();
		}else{
			entity = new ScmItemOrderLevels();
		}
		entity.setBranchCode(subViewModel.getBranchCode());
		entity.setMinStockLevel(subViewModel.getMinimumStock());
		entity.setReorderLevel(subViewModel.getReorderLevel());
		ScmItemMasterId scmItemMasterId = new ScmItemMasterId();
		scmItemMasterId.setCompCode(tn.getCompCode());
		scmItemMasterId.setTenantCode(tn.getTenantCode());
		scmItemMasterId.setMasterCode(mainViewModel
						.getScmItemCode());
		// The level is linked through the loaded ScmItemMaster entity rather than a bare code, so
		// the item must exist for the level to refer to it.
		entity.setScmItemMaster((ScmItemMaster) this.scmDataRepository
						.getById(ScmItemMaster.class, scmItemMasterId));
		entity.setSeasonCode(subViewModel.getSeasonCode());

		if(subViewModel.getOwnCode() == 0){
				ScmItemOrderLevels savedEntity = (ScmItemOrderLevels)this.scmDataRepository.save(entity);
				String naration = "Added Reorder Level :"+subViewModel.getReorderLevel()+" And "
								+" Minimum stock level To :"+subViewModel.getMinimumStock();
				// When the login session cannot be found, the fixed text " Device Info" is stored
				// instead, so the history row never gets a null device.
				LoginSession session = sessionLogService.getLoginSessionById(tn.getLogCode());
				String deviceInfo = null;
				if (session != null) {
						deviceInfo = session.getDeviceInfo();
				} else {
						deviceInfo = " Device Info";
				}
				LocalDateTime dateTime = dateUtility.getLocalDateTime();
				addMasterRolewiseRightsHistory(entity, tn, deviceInfo,naration, dateTime);
				// After an insert, the item is reloaded for the branch with filter 0 and editFlag
				// false, so the caller gets the new ownCode. If that finds nothing, for example
				// because the item is cancelled, the incoming model is returned unchanged.
				List<ScmItemsSeasonwiseStockViewModel> mainStructure = getListOfSeasonwiseStockByItem(entity.getBranchCode(), savedEntity.getScmItemMaster().getItemCode(), savedEntity.getScmItemMaster().getId().getMasterCode(), 0, 0	, false);
				if(mainStructure!= null && !mainStructure.isEmpty()){
						mainViewModel = mainStructure.get(0);
				}
		}else {
				try {
						// Any save failure becomes AcmeException, and the original exception's
						// text is added to the message.
						this.scmDataRepository.saveOrUpdate(entity);
				} catch (Exception e) {
						throw new AcmeException("Error While Re Order Level Save :"+e.toString());
				}
				LoginSession session = sessionLogService.getLoginSessionById(tn.getLogCode());
				String deviceInfo = null;
				if (session != null) {
						deviceInfo = session.getDeviceInfo();
				} else {
						deviceInfo = " Device Info";
				}
				LocalDateTime dateTime = dateUtility.getLocalDateTime();
				String naration = "Reorder Level Changed From :" + oldReorderLevel+ " To : " + entity.getReorderLevel()+" And "
								+ " Minimum stock level Changed From :"+ oldMinStockLevel + " To :" + entity.getMinStockLevel();
				addMasterRolewiseRightsHistory(entity, tn, deviceInfo,naration, dateTime);
		}
		return mainViewModel;
	}

	/**
	 * Writes one history record for an order level. It uses the level's ownCode as id, the fixed
	 * table name, isPassed false with passed-by user 0, and the entity's toString as the record
	 * snapshot.
	 */
	private void addMasterRolewiseRightsHistory(ScmItemOrderLevels entity,
					TenantIdentity tenant, String deviceInfo, String naration,
					LocalDateTime dateTime) {
		HistGeneralTable hist = new HistGeneralTable();
		hist.setCompCode(tenant.getCompCode());
		hist.setDeviceInfo(deviceInfo);
		hist.setId(entity.getOwnCode());
		hist.setIsPassed(false);
		hist.setLoginSessionCode(tenant.getLogCode());
		hist.setNarration(naration);
		hist.setOperationDateTime(dateTime);
		hist.setPassedByUserCode(0);
		hist.setTableName("scm_item_order_levels");
		hist.setTableRecord(entity.toString());

		hist.setTenantCode(tenant.getTenantCode());
		hist.setUserCode(tenant.getUserCode());
		this.historyGeneralService.addHistGeneralTable(hist);
	}

	/**
	 * Saves supplier rows outside the item save, keeping each row's own scmItemCode. An empty list
	 * saves nothing and returns true.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public boolean saveScmItemSupplier(
					List<ScmItemSuppliersViewModel> scmItemSupplierList) {
		boolean flagForSupplierSave = true;
		if (!scmItemSupplierList.isEmpty()) {
				flagForSupplierSave = this.saveScmItemsSupplier(scmItemSupplierList,0);
		}
		return flagForSupplierSave;
	}

	/**
	 * Returns the delivery days of one item that is not cancelled, as maps with the key
	 * deliveryDays. The list is empty when the item is missing or cancelled.
	 */
	@Override
	public List<Map<String, Object>> getScmDeliveryDays(int masterCode)
	{
		String query =	"SELECT deliveryDays as deliveryDays "
								+ " FROM ScmItemMaster "
								+ " WHERE compCode=:compCode AND tenantCode=:tenantCode "
								+ " AND cancelFlag=:cancelFlag "
								+ " AND id.masterCode=:itemCode ";

		Query hql = this.scmDataRepository.createQuery(query);
		hql.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hql.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hql.setParameter("itemCode", masterCode);
		hql.setParameter("cancelFlag", false);
		hql.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> result = hql.list();
		return result;
	}

	/**
	 * Adds one error when another item that is not cancelled has the same attribute set plus
	 * either the same category, purity and weight range (code above 0) or the same value range
	 * (code above 0). Rows need the keys scmItemCode, cancelFlag, categoryCode, purityCode,
	 * qtyInUnitRangeCode and valueRangeCode, as built by getListOfScmItemByItemCode.
	 */
	@Override
	public void validateDuplicateEntry(List<Map<String, Object>> result,
					ScmItemMasterViewModel scmItemMasterViewModel, List<String> errMsg) {
		List<ScmItemAttributeDefinitionViewModel> scmItemAttrDefVMList = new ArrayList<>();
		List<ScmItemAttributeDefinitionViewModel> scmItemAttrDefList = new ArrayList<>();

		boolean isUsed = false;
		int len = 0;
		int attrLen = 0;

		// len is the number of input attributes. A stored item matches only if exactly this many
		// of its attributes each equal some input attribute.
		scmItemAttrDefList = scmItemMasterViewModel.getScmItemAttributeDefViewModelList();
		len = scmItemAttrDefList.size();
		for(Map<String, Object> row : result)
		{
				// Checking stops at the first error, and an errMsg that already holds entries
				// means no row is checked at all.
				if(!errMsg.isEmpty()) {
						break;
				}
				attrLen = 0;
				// Loads the option-true attributes of the stored item in this row, so they can be
				// compared with the input.
				scmItemAttrDefVMList = this.getAttributeDetais(Integer.parseInt(row.get("scmItemCode").toString()), Integer.parseInt(row.get("scmItemCode").toString()), true);
				for(ScmItemAttributeDefinitionViewModel savedAttr : scmItemAttrDefVMList)
				{
						for(ScmItemAttributeDefinitionViewModel inputAttr : scmItemAttrDefList)
						{
								// Each stored attribute counts at most once because of the break.
								// For example, 2 input attributes against 3 matching stored ones
								// give attrLen 3, which differs from 2, so the item is not a
								// duplicate. The row of the item being edited never counts.
								if(Integer.parseInt(row.get("scmItemCode").toString()) != scmItemMasterViewModel.getScmItemCode()  && savedAttr.getAttributeCode() == inputAttr.getAttributeCode()
												&& savedAttr.getAttributeLookupCode() == inputAttr.getAttributeLookupCode() && savedAttr.getAttributeValue().equalsIgnoreCase(inputAttr.getAttributeValue())
												&& savedAttr.getAttributeValue1().equalsIgnoreCase(inputAttr.getAttributeValue1())) {
										attrLen = attrLen + 1;
										break;
								}
						}
				}
				// The weight-range test applies only when the input has a positive weight range
				// code, so items without one are never flagged through this branch.
				if(len == attrLen && !(Boolean.valueOf(row.get("cancelFlag").toString()))
								&& Integer.parseInt(row.get("scmItemCode").toString()) != scmItemMasterViewModel.getScmItemCode()
								&& Integer.parseInt(row.get("categoryCode").toString()) == scmItemMasterViewModel.getCategoryCode()
								&& Integer.parseInt(row.get("purityCode").toString()) == scmItemMasterViewModel.getPurityCode()
								&& Integer.parseInt(row.get("qtyInUnitRangeCode").toString()) == scmItemMasterViewModel.getWtRangeMasterCode().intValue() && scmItemMasterViewModel.getWtRangeMasterCode().intValue() > 0) {
						errMsg.add("Scm item details already present.");
						break;
				}else if (len == attrLen && !(Boolean.valueOf(row.get("cancelFlag").toString()))
								&& Integer.parseInt(row.get("scmItemCode").toString()) != scmItemMasterViewModel.getScmItemCode()
								&& Integer.parseInt(row.get("valueRangeCode").toString()) == scmItemMasterViewModel.getValRangeMasterCode().intValue() && scmItemMasterViewModel.getValRangeMasterCode().intValue() > 0)
				{
						// The value-range test is a separate path. A shared value range code above
						// 0 is a duplicate even when the category or purity differs.
						errMsg.add("Scm item details already present.");
						break;
				}
		}
	}

}

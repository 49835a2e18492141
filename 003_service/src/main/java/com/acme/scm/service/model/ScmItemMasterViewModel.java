/*
 * Flat view of one SCM item joined with its item, category, purity, weight-range and value-range
 * master data, plus child lists of clubbings, suppliers and attribute definitions. The long
 * constructor fills most fields in one call. The value-range fields, wtRange, size, itemChanged,
 * exportForOnline, deliveryDays and exportForEcommerce keep Java defaults until their setters run.
 * Every field has a plain getter and setter, with no validation or copying.
 */
package com.acme.scm.service.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ScmItemMasterViewModel {
	/* SCM_ITEM_MASTER */
	private 		   int 						 										 scmItemCode;
	private  	   String 					 										     scmItemName;
	
	/*ITEM_MASTER*/
	private 	  	   int                       										  itemCode;
	private 		   String                      										  item;
	
	/*CATEGORY_MASTER*/
	private 			int 															  categoryCode;
	private 			String 															  category;
	
	/*PURITY_RANGE*/
	private 			int 															  purityCode;
	/**
	 * purity is a BigDecimal stored exactly as given, so it may be null, and no scale or range is
	 * applied.
	 */
	private 			BigDecimal 														  purity;
	
	private 			boolean 													      allowDiffPurity;
	
	/*WEIGHT_RANGE_MASTER*/
	private 			Integer 														  wtRangeMasterCode;
	/**
	 * wtRangeName is text stored as given. The numeric range master code above it is boxed, so it
	 * can be null.
	 */
	private 			String 															  wtRangeName;
	/**
	 * fromWt and toWt are copied as given. Nothing here checks that either is non-null or that
	 * fromWt is not above toWt.
	 */
	private 			BigDecimal 														  fromWt;
	private 			BigDecimal 														  toWt;
	
	/*VALUE_RANGE_MASTER*/
	private 			Integer 														  valRangeMasterCode;
	private 			String 															  valRangeName;
	/**
	 * fromVal and toVal are never set by any constructor and stay null until their setters run.
	 */
	private 			BigDecimal 														  fromVal;
	private 			BigDecimal 														  toVal;
	
	private 		   	String 															  imageName;
	private 		   	String 															  scmEntryCode;
	private 		   	String 															  description;
	private 		   	boolean 														  cancelFlag;
	/**
	 * packingQty is an int, so it is 0 after the no-arg constructor.
	 */
	private 			int 															  packingQty;
	
	/**
	 * wtRange is a separate text field from wtRangeName and is not filled by the constructor.
	 */
	private 			String 															  wtRange;
	private 		   	String 															  size;
	private 			int 															  attrCode;
	/**
	 * itemChanged changes only through its setter; no constructor assigns it.
	 */
	private 			boolean 														  itemChanged;
	private 			int																  exportForOnline;
	private 			int 															  deliveryDays;
	
	/**
	 * Stored as a byte, while exportForOnline is an int; neither has a range check.
	 */
	private 			byte						 									  exportForEcommerce;

	/**
	 * Argument order does not follow field order: packingQty comes fourth, before item, and
	 * attrCode comes after cancelFlag, so positional calls must match this signature exactly. The
	 * three lists are stored by reference and replace the default empty lists. Passing null leaves
	 * that list null, and later edits by the caller show through the getters.
	 */
	public ScmItemMasterViewModel(int scmItemCode, String scmItemName, int itemCode, int packingQty,String item, int categoryCode,
			 String category, int purityCode, BigDecimal purity, boolean allowDiffPurity,
			 Integer wtRangeMasterCode, String wtRangeName, BigDecimal fromWt, BigDecimal toWt, 
			 String imageName, String scmEntryCode,String description, boolean cancelFlag, int attrCode,
			List<ScmItemClubbingsViewModel> scmItemClubbingsViewModelList, List<ScmItemSuppliersViewModel> scmItemSuppliersViewModelList,
			List<ScmItemAttributeDefinitionViewModel> scmItemAttributeDefViewModelList) {
		this.scmItemCode 						 = scmItemCode;
		this.scmItemName 						 = scmItemName;
		this.itemCode 							 = itemCode;
		this.item								 = item;
		this.categoryCode 						 = categoryCode;
		this.category 							 = category;
		this.purityCode 						 = purityCode;
		this.purity 							 = purity;
		this.allowDiffPurity 					 = allowDiffPurity;
		this.wtRangeMasterCode 					 = wtRangeMasterCode;
		this.wtRangeName         				 = wtRangeName;
		this.fromWt   				 			 = fromWt;
		this.toWt     				 			 = toWt;
		this.imageName 							 = imageName;
		this.scmEntryCode        				 = scmEntryCode;
		this.description         				 = description;
		this.cancelFlag          				 = cancelFlag;
		this.scmItemClubbingsViewModelList 		 = scmItemClubbingsViewModelList;
		this.scmItemSuppliersViewModelList   	 = scmItemSuppliersViewModelList;
		this.scmItemAttributeDefViewModelList 	 = scmItemAttributeDefViewModelList;
		// packingQty and attrCode are assigned last. Each assignment is independent, so their
		// order has no effect.
		this.packingQty 						 =packingQty;
		this.attrCode							=attrCode;
	}
	
	/**
	 * Leaves every scalar at its default and the three lists as the empty ArrayLists from their
	 * initializers; setters fill the rest.
	 */
	public ScmItemMasterViewModel() {
		
	}
	
	/**
	 * These fields are package-private and declared after the constructors. Field initializers
	 * still run before any constructor body, so the long constructor's assignments overwrite these
	 * empty lists.
	 */
	List<ScmItemClubbingsViewModel> 					scmItemClubbingsViewModelList = new ArrayList<>();
  	List<ScmItemSuppliersViewModel> 					scmItemSuppliersViewModelList = new ArrayList<>();
  	List<ScmItemAttributeDefinitionViewModel> 			scmItemAttributeDefViewModelList = new ArrayList<>();
  
  
  	public int getScmItemCode() {
  		return scmItemCode;
  	}
  	public void setScmItemCode(int scmItemCode) {
  		this.scmItemCode = scmItemCode;
  	}
  	public String getScmItemName() {
  		return scmItemName;
  	}
  	public void setScmItemName(String scmItemName) {
  		this.scmItemName = scmItemName;
  	}
  	public int getItemCode() {
  		return itemCode;
  	}
  	public void setItemCode(int itemCode) {
  		this.itemCode = itemCode;
  	}
  	public String getItem() {
  		return item;
  	}
  	public void setItem(String item) {
  		this.item = item;
  	}
  	public int getCategoryCode() {
  		return categoryCode;
  	}
  	public void setCategoryCode(int categoryCode) {
  		this.categoryCode = categoryCode;
  	}
  	public String getCategory() {
  		return category;
  	}
  	public void setCategory(String category) {
  		this.category = category;
  	}
  	public int getPurityCode() {
  		return purityCode;
  	}
  	public void setPurityCode(int purityCode) {
  		this.purityCode = purityCode;
  	}
  	public BigDecimal getPurity() {
  		return purity;
  	}
  	public void setPurity(BigDecimal purity) {
  		this.purity = purity;
  	}
  	public boolean isAllowDiffPurity() {
  		return allowDiffPurity;
  	}
  	public void setAllowDiffPurity(boolean allowDiffPurity) {
  		this.allowDiffPurity = allowDiffPurity;
  	}
  	/**
  	 * Returns the boxed code, which is null when no weight range was given; unboxing it into an
  	 * int then throws NullPointerException.
  	 */
  	public Integer getWtRangeMasterCode() {
  		return wtRangeMasterCode;
  	}
  	public void setWtRangeMasterCode(Integer wtRangeMasterCode) {
  		this.wtRangeMasterCode = wtRangeMasterCode;
  	}
  	public String getWtRangeName() {
  		return wtRangeName;
  	}
  	public void setWtRangeName(String wtRangeName) {
  		this.wtRangeName = wtRangeName;
  	}
  	public BigDecimal getFromWt() {
  		return fromWt;
  	}
  	public void setFromWt(BigDecimal fromWt) {
  		this.fromWt = fromWt;
  	}
  	public BigDecimal getToWt() {
  		return toWt;
  	}
  	public void setToWt(BigDecimal toWt) {
  		this.toWt = toWt;
  	}
  	public String getImageName() {
  		return imageName;
  	}
  	public void setImageName(String imageName) {
  		this.imageName = imageName;
  	}
  	public String getScmEntryCode() {
  		return scmEntryCode;
  	}
  	public void setScmEntryCode(String scmEntryCode) {
  		this.scmEntryCode = scmEntryCode;
  	}
  	public String getDescription() {
  		return description;
  	}
  	public void setDescription(String description) {
  		this.description = description;
  	}
  	public boolean isCancelFlag() {
  		return cancelFlag;
  	}
  	public void setCancelFlag(boolean cancelFlag) {
  		this.cancelFlag = cancelFlag;
  	}
  	/**
  	 * Returns the stored list itself, so a caller adding entries changes this object's state.
  	 */
  	public List<ScmItemClubbingsViewModel> getScmItemClubbingsViewModelList() {
  		return scmItemClubbingsViewModelList;
  	}
  	public void setScmItemClubbingsViewModelList(List<ScmItemClubbingsViewModel> scmItemClubbingsViewModelList) {
  		this.scmItemClubbingsViewModelList = scmItemClubbingsViewModelList;
  	}
  	public List<ScmItemSuppliersViewModel> getScmItemSuppliersViewModelList() {
  		return scmItemSuppliersViewModelList;
  	}
  	public void setScmItemSuppliersViewModelList(List<ScmItemSuppliersViewModel> scmItemSuppliersViewModelList) {
  		this.scmItemSuppliersViewModelList = scmItemSuppliersViewModelList;
  	}
  	public List<ScmItemAttributeDefinitionViewModel> getScmItemAttributeDefViewModelList() {
		return scmItemAttributeDefViewModelList;
	}	
	/**
	 * Replaces the list reference rather than copying entries into the current list.
	 */
	public void setScmItemAttributeDefViewModelList(
			List<ScmItemAttributeDefinitionViewModel> scmItemAttributeDefViewModelList) {
		this.scmItemAttributeDefViewModelList = scmItemAttributeDefViewModelList;
	}

  	public int getPackingQty() {
  		return packingQty;
  	}

  	public void setPackingQty(int packingQty) {
  		this.packingQty = packingQty;
  	}

  	/**
  	 * Boxed like the weight-range code. No constructor sets it, so it stays null until
  	 * setValRangeMasterCode runs.
  	 */
  	public Integer getValRangeMasterCode() {
  		return valRangeMasterCode;
  	}

  	public void setValRangeMasterCode(Integer valRangeMasterCode) {
  		this.valRangeMasterCode = valRangeMasterCode;
  	}

  	public String getValRangeName() {
  		return valRangeName;
  	}

  	public void setValRangeName(String valRangeName) {
  		this.valRangeName = valRangeName;
  	}

  	public BigDecimal getFromVal() {
  		return fromVal;
  	}

  	public void setFromVal(BigDecimal fromVal) {
  		this.fromVal = fromVal;
  	}

  	public BigDecimal getToVal() {
  		return toVal;
  	}

  	public void setToVal(BigDecimal toVal) {
  		this.toVal = toVal;
  	}

  	public String getWtRange() {
  		return wtRange;
  	}

  	public void setWtRange(String wtRange) {
  		this.wtRange = wtRange;
  	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public int getAttrCode() {
		return attrCode;
	}
	public void setAttrCode(int attrCode) {
		this.attrCode = attrCode;

	}
	public boolean isItemChanged() {
		return itemChanged;
	}
	public void setItemChanged(boolean itemChanged) {
		this.itemChanged = itemChanged;
	}	
	
	public int getExportForOnline() {
		return exportForOnline;
	}
	
	public void setExportForOnline(int exportForOnline) {
		this.exportForOnline = exportForOnline;
	}

	public int getDeliveryDays() {
		return deliveryDays;
	}

	public void setDeliveryDays(int deliveryDays) {
		this.deliveryDays = deliveryDays;
	}

	/**
	 * Returns the raw byte. Values above 127 cannot be stored, and widening the result to int
	 * keeps the sign.
	 */
	public byte getExportForEcommerce() {
		return exportForEcommerce;
	}

	public void setExportForEcommerce(byte exportForEcommerce) {
		this.exportForEcommerce = exportForEcommerce;
	}
}

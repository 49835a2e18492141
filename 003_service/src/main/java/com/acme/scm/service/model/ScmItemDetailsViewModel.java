/*
 * Holds the summary of one SCM item master record (code, number and name) plus three list slots
 * for inventory mappings, attribute definitions and supplier entries. The static mapsToViewModel
 * copies the identifying fields from a ScmItemMaster entity. The lists start empty either way, and
 * callers fill them through the getters or setters.
 */
package com.acme.scm.service.model;

import com.acme.scm.core.persistence.ScmItemMaster;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ScmItemDetailsViewModel {
	private int 									 scmItemCode;
	private String 									 scmItemNo;
	private String 									 scmItemName;

	/**
	 * Field initializers make all three lists non-null and empty on any new instance, so the
	 * getters return null only if a setter was given null.
	 */
	private List<Map<String, String>> 				 invMapping 			  = new LinkedList<>();
	private List<ScmItemAttributeDefinitionViewModel> 					 scmAttributeDefinition   = new LinkedList<>();
	private List<Map<String, Integer>>				 scmSuppliers 			  = new LinkedList<>();

	private int returnType;
	
	public String getScmItemNo() {
		return scmItemNo;
	}
	public void setScmItemNo(String scmItemNo) {
		this.scmItemNo = scmItemNo;
	}
	public String getScmItemName() {
		return scmItemName;
	}
	public void setScmItemName(String scmItemName) {
		this.scmItemName = scmItemName;
	}
	public int getScmItemCode() {
		return scmItemCode;
	}
	public void setScmItemCode(int scmItemOwnCode) {
		this.scmItemCode = scmItemOwnCode;
	}
	public List<ScmItemAttributeDefinitionViewModel> getScmAttributeDefinition() {
		return scmAttributeDefinition;
	}
	public void setScmAttributeDefinition(List<ScmItemAttributeDefinitionViewModel> scmItemAttributes) {
		this.scmAttributeDefinition = scmItemAttributes;
	}

	public List<Map<String, String>> getInvMapping() {
		return invMapping;
	}
	public void setInvMapping(List<Map<String, String>> invMapping) {
		this.invMapping = invMapping;
	}
	public List<Map<String, Integer>> getScmSuppliers() {
		return scmSuppliers;
	}
	public void setScmSuppliers(List<Map<String, Integer>> scmSuppliers) {
		this.scmSuppliers = scmSuppliers;
	}

	/**
	 * Reads the code through entity.getId().getMasterCode(), so a null entity or null id throws
	 * NullPointerException. When onlyMapScmItemMaster is false, the three lists are replaced by
	 * new empty lists, with attributes becoming an ArrayList. When it is true, the
	 * field-initialized LinkedLists remain. returnType is not touched and stays 0.
	 */
	public static ScmItemDetailsViewModel mapsToViewModel(ScmItemMaster entity, boolean onlyMapScmItemMaster)
	{
		ScmItemDetailsViewModel scmItemDetailsVM = new ScmItemDetailsViewModel();
		scmItemDetailsVM.setScmItemCode(entity.getId().getMasterCode());
		scmItemDetailsVM.setScmItemNo(entity.getNo());
		scmItemDetailsVM.setScmItemName(entity.getName());
		
		if(!onlyMapScmItemMaster)
		{
			List<Map<String,String>> invMapping = new LinkedList<>();
			scmItemDetailsVM.setInvMapping(invMapping);
			
			List<ScmItemAttributeDefinitionViewModel> attributes = new ArrayList<>();
			scmItemDetailsVM.setScmAttributeDefinition(attributes);
			
			List<Map<String, Integer>> suppliers = new LinkedList<>();
			scmItemDetailsVM.setScmSuppliers(suppliers);
			
		}
		
		return scmItemDetailsVM;
	}
	public int getReturnType() {
		return returnType;
	}
	public void setReturnType(int returnType) {
		this.returnType = returnType;
	}
}

/*
 * Reads and updates master tables through SCMDataRepository, using HQL strings and Hibernate
 * criteria. Every query limits rows to a company and to the tenant code from the repository's
 * tenant identity. Table and field names that arrive as strings pass through hqlName before they
 * are placed in a query, and a non-string lookup value is written into the query text only when
 * isPlainLiteral accepts it. getChildList reads a stored child list and, when none is stored,
 * rebuilds it and writes it back through updateSubChildString. updateBranchCode runs that for each
 * location tagged Branch and stamps the branch's code onto its child locations.
 */
package com.acme.scm.service.masterService;

import com.acme.common.core.customenum.DataType;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.AttributeMaster;
import com.acme.scm.core.persistence.LocationMaster;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.BaseTransactionServiceForSCM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ScmMasterServiceImpl extends BaseTransactionServiceForSCM implements ScmMasterService {

	/**
	 * Set once by the constructor; every method builds its queries and criteria through this
	 * repository.
	 */
	private SCMDataRepository scmDataRepository;

	@Autowired
	public ScmMasterServiceImpl(SCMDataRepository dataRepository) {
		this.scmDataRepository = dataRepository;
	}

	/**
	 * Selects one field of one master row, matched on the given company, the master code and the
	 * current tenant code. uniqueResult gives null when no row matches, and Hibernate throws when
	 * more than one matches.
	 */
	@Override
	public Object getFieldValueFromEngine(int compCode, String tableName, String fieldName, int masterCode) {
		Object newObject = null;
		StringBuilder queryString = new StringBuilder().append("select " + hqlName(fieldName) + " from " + hqlName(tableName)
				+ " where id.compCode =:compCode ").append(" and id.masterCode =:MasterCode")
				.append(" and id.tenantCode =:tenantCode");

		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("MasterCode", masterCode);
		hqlQuery.setParameter("compCode", compCode);
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		newObject = hqlQuery.uniqueResult();

		return newObject;

	}

	// Returns the stored sub-group list; when none is stored it is rebuilt and saved as subChildString
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRES_NEW,rollbackFor = Exception.class, readOnly = false)
	@Override
	public List<Integer> getChildList(int masterCode,String tabName, boolean hirarchyFlag){
		// Only an empty stored list triggers a rebuild, which calls getChilds with 0 as its third
		// argument.
		List<Integer> childList=new ArrayList<>();
		childList = scmDataRepository.getSubGroupList(tabName, masterCode);
		if (childList.isEmpty()) {
			childList = scmDataRepository.getChilds(tabName, masterCode, 0);
			StringUtils.join(childList,',');
			// The rebuilt list is stored comma-joined, e.g. [5, 7, 9] becomes "5,7,9", and an
			// empty list is stored as an empty string. The rebuilt list is what gets returned.
			updateSubChildString(tabName,StringUtils.join(childList,','),masterCode,hirarchyFlag);
		}
		return childList;
	}
	
	// With hirarchyFlag set, every row of the company and tenant is updated, not only masterCode
	@Override
	public void updateSubChildString(String tabName,String subChildString,int masterCode,boolean hirarchyFlag){
		// Company and tenant come from the tenant identity, not from arguments. masterCode is an
		// int, so it is appended to the query text directly instead of being bound.
		StringBuilder queryString;
		queryString = new StringBuilder().append( "update "+ hqlName(tabName))
				.append(" set subChildString =:subChildString")
				.append(" where id.compCode =:compCode and id.tenantCode =:tenantCode");
		if (!hirarchyFlag) {
			queryString.append(" and id.masterCode ="+masterCode);
		}
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
        hqlQuery.setParameter("subChildString", subChildString);
		try {
			hqlQuery.executeUpdate();
		} catch (Exception e) {
			// Any failure of the update is rethrown with the table name in the message, passing
			// the original exception along.
			throw new AcmeException(" Can Not Update " + tabName, e);
		}
	}

	// Update Branch Code All Location Table Entry
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	@Override
	public void updateBranchCode() {
		// Each branch's child locations get branchCode set to that branch's masterCode. Example:
		// branch 10 with children [11, 12] sets branchCode 10 on locations 11 and 12. A location
		// listed under two branches keeps the code of the branch met later in the loop.
		List<Integer> branchCode = new ArrayList<>();
		branchCode = getBranchCodeList();
		for (Integer masterCode : branchCode) {
			// hirarchyFlag is false here, so a rebuilt list is saved only on this branch's own
			// row.
			List<Integer> locationList = getChildList(masterCode, "com.acme.scm.core.persistence.LocationMaster",false);

			StringBuilder queryString = new StringBuilder().append("update LocationMaster").append(" set branchCode =:branchCode")
					.append(" where id.compCode=:compCode and id.tenantCode =:tenantCode ")
					.append(" and id.masterCode in (:locationList)");

			Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("branchCode", masterCode);
			hqlQuery.setParameterList("locationList", locationList);
			try {
				hqlQuery.executeUpdate();
			} catch (Exception e) {
				// A failure stops the loop at this branch and is rethrown with the original
				// exception's text in the message.
				throw new AcmeException("CanNot Update Location BranchCode" + e);
			}
		}
	}

	/**
	 * Looks up one AttributeMaster by master code within the identity's company and tenant, giving
	 * null when it is absent.
	 */
	@Override
	public AttributeMaster getAttributeMaster(int masterCode) {
		Criteria criteria = scmDataRepository.createCriteria(AttributeMaster.class);
		criteria.add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("id.masterCode", masterCode));
		return (AttributeMaster) criteria.uniqueResult();
	}

	@Override
	public List<Map<String, Object>> getOrderScmAttribute(List<Integer> inventoryAttributeList, int purpose) { 
		// The inner join keeps only attributes from inventoryAttributeList that have a
		// purpose-details row for the given purpose. Each result row becomes a map keyed by the
		// aliases masterCode and dataType.
		List<Map<String, Object>> attributeMap = new ArrayList<Map<String, Object>>();
		StringBuilder queryString = new StringBuilder().append(
				"select a.id.masterCode as masterCode , a.dataType as dataType").append(" from AttributeMaster a ")
				.append(" join AttributePurposeDetails b on ")
				.append(" a.id.compCode =b.id.compCode and a.id.tenantCode = b.id.tenantCode")
				.append(" and a.id.masterCode = b.id.attributeCode and b.id.purposeCode =:purpose")
				.append(" where a.id.compCode =:compCode and a.id.tenantCode =:tenantCode")
				.append(" and a.id.masterCode in(:inventoryAttributeList)");

		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("purpose", purpose);
		hqlQuery.setParameterList("inventoryAttributeList", inventoryAttributeList);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		attributeMap = hqlQuery.list(); 
		return attributeMap;
	}

	/**
	 * Projects id.masterCode of LocationMaster rows whose tag equals "Branch" exactly, within the
	 * current company and tenant. These are the branches that updateBranchCode walks.
	 */
	@Override
	public List<Integer> getBranchCodeList(){
	List<Integer> branchCode = new ArrayList<>();
	 Criteria criteria = scmDataRepository.createCriteria(LocationMaster.class);
	 criteria.add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("tag", "Branch")).setProjection(Projections.property("id.masterCode"));	
	branchCode = criteria.list(); 
	return branchCode;
	}
	
	/**
	 * Works for any mapped class whose id carries compCode, tenantCode and masterCode, and gives
	 * null when the row is absent.
	 */
	@Override
	public <T>Object getMasterObject(int masterCode, Class<T> tableClass) {
		Criteria criteria = scmDataRepository.createCriteria(tableClass);
			criteria.add(Restrictions.eq("id.compCode", scmDataRepository.getTenantIdentity().getCompCode()))
		                .add(Restrictions.eq("id.tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
		                .add(Restrictions.eq("id.masterCode", masterCode));

		return criteria.uniqueResult();
	}
	/**
	 * Finds the master codes of rows that are not cancelled and whose field equals fieldValue.
	 * When dataType is DataType.STRING's ordinal, the trimmed value is bound as a parameter, so
	 * fieldValue must not be null there. Otherwise a number or true/false is written into the
	 * query, e.g. " 42 " ends the condition with =42, and any other value is bound after trimming.
	 */
	@Override
	public List<Integer> getMasterCodeFromEngine(int compCode, String tableName, String fieldName, String fieldValue,int dataType){
		StringBuilder queryString = null;
		String entityName = hqlName(tableName);
		String propertyName = hqlName(fieldName);
		boolean stringValue = dataType == DataType.STRING.ordinal();
		boolean literalValue = !stringValue && isPlainLiteral(fieldValue);
		 if(stringValue) {  
		 queryString = new StringBuilder(200).append("select id.masterCode from ").append(entityName)
				.append("  where id.compCode=:compCode and id.tenantCode =:tenantCode and cancelFlag=:cancelFlag ")
				.append(" and ").append(propertyName)
				.append(" =:fieldValue");
		 }else {
				queryString = new StringBuilder(200).append("select id.masterCode from ").append(entityName)
						.append(" where id.compCode=:compCode and id.tenantCode =:tenantCode and cancelFlag=:cancelFlag ")
						.append(" and ").append(propertyName)
						.append(" =").append(literalValue ? fieldValue.trim() : ":fieldValue").append("");
		}
		java.util.List<Integer> masterCode = new ArrayList<>();

		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", compCode);
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		if (stringValue) {
			hqlQuery.setParameter("fieldValue", fieldValue.trim());
		} else if (!literalValue) {
			hqlQuery.setParameter("fieldValue", StringUtils.trim(fieldValue));
		}
        // Returns the empty list when nothing matches; otherwise it returns the result rows.
        if (!hqlQuery.list().isEmpty()) {
            masterCode = hqlQuery.list();
        }
        return masterCode;
    }

	/**
	 * True for a non-null value whose trimmed form NumberUtils.isNumber accepts, such as 42 or
	 * -3.5, or for true or false in any letter case. Null and text such as abc give false.
	 */
	private static boolean isPlainLiteral(String value) {
		if (value == null) {
			return false;
		}
		String v = value.trim();
		return NumberUtils.isNumber(v) || "true".equalsIgnoreCase(v) || "false".equalsIgnoreCase(v);
	}

	/**
	 * Trims the name and requires every dot-separated part to be a non-empty Java identifier. So
	 * LocationMaster and a.b_1 pass, while "Location Master", a..b and a. throw. The split limit
	 * of -1 keeps trailing empty parts, which is how a final dot is caught.
	 */
	private static String hqlName(String name) {
		String n = StringUtils.trim(name);
		if (StringUtils.isEmpty(n)) {
			throw new AcmeException("Invalid name " + name);
		}
		for (String part : n.split("\\.", -1)) {
			if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
				throw new AcmeException("Invalid name " + name);
			}
			for (int i = 1; i < part.length(); i++) {
				if (!Character.isJavaIdentifierPart(part.charAt(i))) {
					throw new AcmeException("Invalid name " + name);
				}
			}
		}
		return n;
	}


}

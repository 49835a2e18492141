/*
 * Reads saving-scheme and order data for the SCM module and returns it as view models, maps of
 * totals or formatted date strings. Every query is limited to the tenant code and company code
 * from the repository's tenant identity, and most also skip rows whose cancel flag is set. Reads
 * go through Hibernate Criteria or HQL built on scmDataRepository. Several lookups report a
 * missing row by adding a message to a list the caller passes in, instead of throwing.
 * updateBankDetailsForOrder is the one method that writes, and it runs in a transaction on the SCM
 * transaction manager.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.model.AcmeException;
import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import com.acme.scm.core.persistence.OrderMain;
import com.acme.scm.core.persistence.SavingScheme;
import com.acme.scm.core.persistence.SavingSchemeMain;
import com.acme.scm.core.persistence.SchemeBenefitValue;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.model.OrderAdvanceAndMetalDetailsModel;
import com.acme.scm.service.model.OrderBillWtAdjViewModel;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
public class ScmDetailsServiceImpl extends BaseTransactionServiceForSCM
		implements ScmDetailsService {
	
	/**
	 * Formats the LocalDate values read by getMaturitydate and getSchemeOrderDate into the strings
	 * those methods return.
	 */
	private DateUtility dateUtility;

	/**
	 * Source of the Criteria and Query objects and of the tenant identity that scopes every query
	 * in this class.
	 */
	private SCMDataRepository scmDataRepository;

	/**
	 * Both collaborators come in through the constructor, so they are set before any method can
	 * run.
	 */
	@Autowired
	public ScmDetailsServiceImpl(SCMDataRepository scmDataRepository,DateUtility dateUtility) {
		this.scmDataRepository = scmDataRepository;
		this.dateUtility = dateUtility;
	}

	/**
	 * Returns a model filled from the SavingScheme master row. If the code is 0 or no row matches,
	 * the model comes back unfilled and a message is added to the error list.
	 */
	@Override
	public SchemeDetailsViewModel getSchemeMasterDetails(int schemeOwnCode, List<String> listOfErrorMsgs) {
		
		SchemeDetailsViewModel schemeDetailsViewModel = new SchemeDetailsViewModel();
		
		// A scheme code of 0 counts as "no scheme given" and skips the database read.
		if(schemeOwnCode != 0 ) {
			Criteria criteria=scmDataRepository.createCriteria(SavingScheme.class);
			criteria.add(Restrictions.eq("id.tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
					.add(Restrictions.eq("id.compCode",scmDataRepository.getTenantIdentity().getCompCode()))
					.add(Restrictions.eq("id.masterCode",schemeOwnCode));
			// The restrictions cover the full composite id of tenant, company and master code, so
			// at most one row is expected.
			SavingScheme savingScheme = (SavingScheme) criteria.uniqueResult();
			if(savingScheme != null) {
				schemeDetailsViewModel.setAddLateDays(savingScheme.getAddLateDaysToMaturity());
				schemeDetailsViewModel.setAddMonths(savingScheme.getAdditionalMonths());
				schemeDetailsViewModel.setAllowVariableInst(savingScheme.getAllowVariableInstallments());
				schemeDetailsViewModel.setDayOfMonth(savingScheme.getDayOfMonth());
				schemeDetailsViewModel.setDiscountType(savingScheme.getDiscountType());
				
				// discountType decides where the discount value comes from: 1 uses the installment
				// count, 2 the interest percent, 3 the discount percent, and 4 the benefit points
				// from the sub-master. With type 4, or any other value, discountValue is left
				// unset.
				if(savingScheme.getDiscountType() == 1) {
					schemeDetailsViewModel.setDiscountValue(savingScheme.getNoOfInstallments().doubleValue());
				}else if(savingScheme.getDiscountType() == 2) {
					schemeDetailsViewModel.setDiscountValue(savingScheme.getInterestPer().doubleValue());
				}else if(savingScheme.getDiscountType() == 3) {
					schemeDetailsViewModel.setDiscountValue(savingScheme.getDiscountPer().doubleValue());
				}else if(savingScheme.getDiscountType() == 4) {
					// getBenefitValueFromSubMaster fills in benefitPoints and returns the same
					// model it was given. The fields set after this call therefore land on the
					// same object.
					schemeDetailsViewModel = getBenefitValueFromSubMaster(schemeOwnCode, schemeDetailsViewModel);
				}
				schemeDetailsViewModel.setDuration(savingScheme.getDuration());
				schemeDetailsViewModel.setExtendBy(savingScheme.getExtendMaturityBy());
				schemeDetailsViewModel.setGraceDays(savingScheme.getGraceDays());
				schemeDetailsViewModel.setIfNotBefore(savingScheme.getIfNotReceivedBefore());
				schemeDetailsViewModel.setItemCode(savingScheme.getItemCode());
				schemeDetailsViewModel.setItemTypeCode(savingScheme.getItemTypeCode());
				schemeDetailsViewModel.setMinAmount(savingScheme.getMinInstallmentAmount());
				schemeDetailsViewModel.setMultipleOf(savingScheme.getMultipleOf());
				schemeDetailsViewModel.setName(savingScheme.getName());
				schemeDetailsViewModel.setPurity(savingScheme.getPurity());
				schemeDetailsViewModel.setSchemeType(savingScheme.getWorkingMethod());
				schemeDetailsViewModel.setAccountCode(savingScheme.getAccountCode());
				schemeDetailsViewModel.setDiscountAccountCode(savingScheme.getDiscountAccountCode());
				// The scheme code is read back from the entity's composite id rather than copied
				// from the argument.
				schemeDetailsViewModel.setSchemeCode(savingScheme.getId().getMasterCode());
				schemeDetailsViewModel.setRestrictInterestBenefitFactor(savingScheme.getRestrictInterestBenefitFactor());
				schemeDetailsViewModel.setKycRequired(savingScheme.isKycRequired());
				schemeDetailsViewModel.setBankAccountDetailsRequired(savingScheme.isBankAccountDetailsRequired());
				schemeDetailsViewModel.setNoOfIntallementsAllowedWithoutKyc(savingScheme.getNoOfIntallementsAllowedWithoutKyc());
				schemeDetailsViewModel.setAllowInstEntry(savingScheme.getAllowInstallmentEntryAfterMaturity());
				schemeDetailsViewModel.setAllowAfter360DaysEntry(savingScheme.getAutoGenerateRedemptionAfter360Days());
			}else {
				// A null error list is replaced with a new one so that add() does not fail.
				if(listOfErrorMsgs == null) {
					listOfErrorMsgs = new ArrayList<>();
				}
				listOfErrorMsgs.add("Sorry Scheme Details not Found For requested scheme.");
			}
		}else {
			listOfErrorMsgs.add("Please provide valid Scheme Code..");
		}
		
		return schemeDetailsViewModel;
	}

	/**
	 * Sets benefitPoints from the month-1 benefit row of the scheme, matched by parent code and
	 * parent master type 504, and skips cancelled rows. If there is no such row, or its value is
	 * null, the points are set to zero, so callers always get a non-null figure.
	 */
	@Override
	public SchemeDetailsViewModel getBenefitValueFromSubMaster(int schemeOwnCode,
			SchemeDetailsViewModel schemeDetailsViewModel) {
		

		Criteria criteria = scmDataRepository.createCriteria(SchemeBenefitValue.class);
		criteria.add(Restrictions.eq("id.tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("id.compCode",scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("otherMasterParentCode",schemeOwnCode))
				.add(Restrictions.ne("cancelFlag", true))
				.add(Restrictions.eq("monthNo",1))
				.add(Restrictions.eq("otherMasterParentMasterType",504));
		SchemeBenefitValue subMaster = null;
		// uniqueResult expects at most one active month-1 row for the scheme; Hibernate throws if
		// more than one matches.
		subMaster = (SchemeBenefitValue) criteria.uniqueResult();

		if(subMaster != null) {
			if(subMaster.getBenefitValue() != null) {
				schemeDetailsViewModel.setBenefitPoints(subMaster.getBenefitValue());
			}else {
				schemeDetailsViewModel.setBenefitPoints(BigDecimal.ZERO);
			} 
		}else {
			schemeDetailsViewModel.setBenefitPoints(BigDecimal.ZERO);
		}
		
		return schemeDetailsViewModel;
	}

	/**
	 * Returns the net advance and net metal of a scheme account. Each total is the sum over IN
	 * ledger rows minus the sum over OUT rows, counting only rows that are not cancelled. Example:
	 * IN advances of 5000 and 2000 with an OUT of 1500 give advance 5500. The results go under the
	 * keys "advance" and "metalBooked".
	 */
	@Override
	public Map<String, BigDecimal> getTotalMetalBooked(long schemeMainOwnCode,long documentOwnCode, String whereString,List<String> errorMessaeg) {

		Map<String, BigDecimal> totalAdvance =   new HashMap<>();
		StringBuilder queryString=new StringBuilder(600);
		queryString.append(" select  COALESCE(SUM((CASE WHEN transactiontype =:transactionType1 "
				+ "THEN advance ELSE 0 END )-  (CASE WHEN transactiontype =:transactionType2 THEN advance ELSE 0 END )),0) AS totBal, "
				+ " COALESCE(SUM((CASE WHEN transactiontype =:transactionType1 THEN metal ELSE 0 END ) -  "
				+ "(CASE WHEN transactiontype =:transactionType2 THEN metal ELSE 0 END )),0) AS totMetal"
				+ "  from SavingSchemeLedger where compCode =:compCode " 
				+ " and tenantCode =:tenantCode and schemeMainOwnCode =:schemeMainOwnCode"
				+ "  and cancelFlag =:cancelFlag ");
		// whereString is appended after the cancelFlag condition. It has to begin with its own
		// connector such as "and". When it is non-empty it has to use the named parameter
		// documentOwnCode, because that parameter is bound below whenever whereString is not
		// empty.
		queryString.append(whereString.trim());
		Query hqlQuery=scmDataRepository.createQuery(queryString.toString() );
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());  
		// The transactiontype column is compared with the byte ordinal of TransactionType.IN and
		// OUT, so reordering that enum would change which rows count as IN and which as OUT.
		hqlQuery.setParameter("transactionType1", (byte)TransactionType.IN.ordinal());
		hqlQuery.setParameter("transactionType2", (byte)TransactionType.OUT.ordinal());
		hqlQuery.setParameter("schemeMainOwnCode",schemeMainOwnCode);
		hqlQuery.setParameter("cancelFlag",false);
		
		if(!whereString.isEmpty()) {
			hqlQuery.setParameter("documentOwnCode",documentOwnCode);
		}
		
		if(hqlQuery.uniqueResult() !=null) {
			Object[] object=(Object[]) (Object[]) hqlQuery.uniqueResult();
			// The sums are turned into BigDecimal through toString, whatever numeric type
			// Hibernate returns. COALESCE makes an account with no rows report 0 instead of null.
			totalAdvance.put("advance",new BigDecimal(object[0].toString()) );
			totalAdvance.put("metalBooked",new BigDecimal(object[1].toString()) );
		}else {
			
			errorMessaeg.add("Related savingSchemeMainOwnCode Entry Not Fount");
			
		}
	
		return totalAdvance;
	  
	}

	/**
	 * Returns the effective maturity date of an active scheme account, found by ownCode and
	 * formatted by dateUtility. If it is missing, the method returns "" and adds a message.
	 */
	@Override
	public String getMaturitydate(long schemeMainOwnCode,List<String> errorMessage) {
		String maturityDate = "";
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemeMain.class);
		criteria.add(Restrictions.eq("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode",scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("ownCode",schemeMainOwnCode))
				.add(Restrictions.ne("cancelFlag", true))
				.setProjection(Projections.property("effectiveMaturitydate"));	
		if(criteria.uniqueResult() !=null){	
			maturityDate = dateUtility.getLocalDateFormattedString((LocalDate) criteria.uniqueResult());
		}else {
			errorMessage.add("MaturityDate is not available");
		}
		return maturityDate;
	}

	/**
	 * Counts rows in an HQL entity where a named property equals an int value, within the current
	 * tenant. For example, fieldName "itemCode" with fieldValue 12 adds "and
	 * itemCode=:fieldValue". tableName and fieldName are placed straight into the query text, so
	 * they must be an entity name and property name that exist; the entity also needs ownCode,
	 * compCode and tenantCode.
	 */
	@Override
	public long getMasterValueCount(String tableName, int fieldValue, String fieldName) {
		long count = 0;
		StringBuilder queryString=new StringBuilder(300);
		queryString.append("select count(ownCode) from ").append(tableName).append("  where compCode =:compCode "
				+ "and tenantCode =:tenantCode and ").append(fieldName+"=:fieldValue");
		Query hqlQuery=scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());  
		hqlQuery.setParameter("fieldValue",fieldValue);
		if(hqlQuery.uniqueResult() != null) {
			count=(long) hqlQuery.uniqueResult();
		}
		return count;
	}

	/**
	 * Lists the metal movements of an order or scheme, leaving out the current document and rows
	 * with zero metal. Rows are mapped onto OrderAdvanceAndMetalDetailsModel by alias.
	 */
	@Override
	public List<OrderAdvanceAndMetalDetailsModel> getAdvanceList(OrderBillWtAdjViewModel orderBillWtAdjViewModel) {
		String orderType=orderBillWtAdjViewModel.getOrderType();
		StringBuilder tableName=new StringBuilder();
		StringBuilder mainOwnCode=new StringBuilder();
		StringBuilder estimateFineString=new StringBuilder();
		// The order type is compared without regard to case. "Customer Order" and "Repair Order"
		// read OrderMetalAdvance by orderMainOwnCode; every other type reads SavingSchemeLedger by
		// savingSchemeMainOwnCode.
		if(orderType.compareToIgnoreCase("Customer Order")!=0 && orderType.compareToIgnoreCase("Repair Order")!=0) {
			tableName.append("SavingSchemeLedger");
			mainOwnCode.append("savingSchemeMainOwnCode");
		}
		else {
			tableName.append("OrderMetalAdvance");
			mainOwnCode.append("orderMainOwnCode");
			// Only the order tables get an estimatedFine column. It is signed like metal: positive
			// for transactionType 1 and negative otherwise.
			estimateFineString.append(", coalesce((case when transactionType = 1 Then estimatedFine else -(estimatedFine) end),0) As estimatedFine");
		}
		
		List<OrderAdvanceAndMetalDetailsModel>orderAdvanceAndMetalDetailsModels=new   ArrayList<>();
		StringBuilder queryString=new StringBuilder(700);
		// Metal and balance are both the signed metal, and advance is always 0 because it is
		// multiplied by 0. voucherNo is the constant '0'. Each alias must match a property of
		// OrderAdvanceAndMetalDetailsModel, or the aliasToBean mapping fails.
		queryString.append(" select documentDate AS date ,voucherOwnCode AS voucherOwnCode ,'0' As voucherNo  ,")
		.append("case when transactionType = 1 Then metal else -(metal) end "
				+ " AS metal , (advance*0) AS advance , "
				+ "purity AS purity,"
				+ "case when transactionType = 1 Then metal else -(metal) end As balance ")
		.append(estimateFineString)
		.append( " from ")
		.append(tableName.toString().trim())
		.append(" where compCode=:compCode "
				+ "and tenantCode =:tenantCode and cancelFlag =:cancelFlag "
				+ "and ").append(mainOwnCode.toString().trim()+" =:orderOwnCode").append(" "
				+ "and documentOwnCode <>:documentOwnCode and metal <> 0");
		
		Query hqlQuery=scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());  
		hqlQuery.setParameter("cancelFlag", false);	
		hqlQuery.setParameter("orderOwnCode",orderBillWtAdjViewModel.getOrderReferenceOwnCode() );	
		hqlQuery.setParameter("documentOwnCode",orderBillWtAdjViewModel.getDocumentOwnCode() );	
		
		// aliasToBean builds one model per row, setting properties through the column aliases.
		hqlQuery.setResultTransformer(Transformers.aliasToBean(OrderAdvanceAndMetalDetailsModel.class));

		// When no rows match, the new empty list from above is returned.
		if(!hqlQuery.list().isEmpty()) {
		orderAdvanceAndMetalDetailsModels= hqlQuery.list();
		}
		
		return orderAdvanceAndMetalDetailsModels;
	}

	/**
	 * Uses the same IN-minus-OUT netting as getTotalMetalBooked, but on OrderMetalAdvance for an
	 * order, and adds a third total for fine weight under the key "fineWt". Unlike
	 * getTotalMetalBooked, it adds no error message and returns an empty map when no row comes
	 * back.
	 */
	@Override
	public Map<String, BigDecimal> getOrderBalanceDetails(long orderMainOwnCode, long documentOwnCode,
			String whereString) {

		Map<String, BigDecimal> totalMetalAdvance =   new HashMap<>();
		StringBuilder queryString=new StringBuilder(800);
		queryString.append(" select  COALESCE(SUM((CASE WHEN transactiontype =:transactionType1 "
				+ "THEN advance ELSE 0 END )- (CASE WHEN transactiontype =:transactionType2 "
				+ "THEN advance ELSE 0 END )),0) AS totBal, "
				+ "COALESCE(SUM((CASE WHEN transactiontype =:transactionType1 THEN metal ELSE 0 END ) - "
				+ "(CASE WHEN transactiontype =:transactionType2 THEN metal ELSE 0 END )),0) AS totMetal, "
				+ " COALESCE(SUM((CASE WHEN transactiontype =:transactionType1 THEN fineWt ELSE 0 END )- "
				+ "(CASE WHEN transactiontype =:transactionType2 THEN fineWt ELSE 0 END )),0) AS totFineBal"
				+ " from OrderMetalAdvance "
				+ "where compCode =:compCode " 
				+ " and tenantCode =:tenantCode and orderMainOwnCode =:orderMainOwnCode"
				+ "  and cancelFlag =:cancelFlag ");
		// Same whereString rule as getTotalMetalBooked: a non-empty string must use
		// documentOwnCode, which is bound below only in that case.
		queryString.append(whereString.trim());
		Query hqlQuery=scmDataRepository.createQuery(queryString.toString() );
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());  
		hqlQuery.setParameter("transactionType1", (byte)TransactionType.IN.ordinal());
		hqlQuery.setParameter("transactionType2", (byte)TransactionType.OUT.ordinal());
		hqlQuery.setParameter("orderMainOwnCode",orderMainOwnCode);
		hqlQuery.setParameter("cancelFlag",false);
		
		if(!whereString.isEmpty()) {
			hqlQuery.setParameter("documentOwnCode",documentOwnCode);
		}
		
		
		if(hqlQuery.uniqueResult() !=null) {
			Object[] object=(Object[]) (Object[]) hqlQuery.uniqueResult();
			totalMetalAdvance.put("advance",new BigDecimal(object[0].toString()) );
			totalMetalAdvance.put("metalBooked",new BigDecimal(object[1].toString()) );
			totalMetalAdvance.put("fineWt",new BigDecimal(object[2].toString()) );
		}
		return totalMetalAdvance;
	}
	
	/**
	 * Counts the installments paid on a scheme account, using ledger rows that are neither
	 * cancelled nor returned. If the scheme's allowVariableInstallments is 1, the count is the
	 * number of ledger rows. If it is 2, the count is total paid divided by the installment
	 * amount; three payments of 1000 give 3000 / 1000 = 3. Any other setting gives 0.
	 */
	@Override
	public long getInstallmentCount( Long schemeMainOwnCode ) {
		long count = 0 ;
		String queryString = " select (CASE WHEN c.allowVariableInstallments =:variable1 THEN count(*)"
				+ " ELSE (CASE WHEN c.allowVariableInstallments =:variable2 "
				+ " THEN (SUM(b.installmentAmount)/b.installmentAmount) ELSE 0 END) END) as count "
				+ " from SavingSchemeMain a  join SavingSchemeLedger b on a.compCode = b.compCode and a.tenantCode = b.tenantCode "
				+ " and a.ownCode = b.savingSchemeMainOwnCode and b.cancelflag=:cancelFlag and b.returned=:retuned "
				+ " join SavingScheme c on a.compCode = c.id.compCode and a.tenantCode = c.id.tenantCode "
				+ " and a.schemeCode = c.id.masterCode "
				+ " where a.compCode =:compCode and a.tenantCode =:tenantCode and a.ownCode =:schemeMainOwnCode "
				+ " and a.cancelFlag =:cancelFlag ";
		Query hqlQuery=scmDataRepository.createQuery(queryString);
		hqlQuery.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());  
		hqlQuery.setParameter("variable1", (byte) 1);
		hqlQuery.setParameter("variable2", (byte) 2);
		hqlQuery.setParameter("retuned",false);
		hqlQuery.setParameter("schemeMainOwnCode",schemeMainOwnCode);
		// The single cancelFlag parameter filters both the scheme main row and its ledger rows.
		hqlQuery.setParameter("cancelFlag",false);
		
		count = (long) hqlQuery.uniqueResult();
		
		return count;
	}

	/**
	 * Sets bankDetailsCode on every SavingSchemeMain row of the tenant with the given
	 * documentOwnCode. It returns true whether or not a row matched, because the executeUpdate
	 * count is not checked. It joins a current transaction or starts one, and rolls back on any
	 * exception.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly=false,
	rollbackFor=Exception.class)
	public boolean updateBankDetailsForOrder(long documentOwnCode, int bankDetailsCode) {
		String str = "update SavingSchemeMain set bankDetailsCode=:bankDetailsCode  where "+ "documentOwnCode =:documentOwnCode "
				+ " and compCode =:compCode and tenantCode =:tenantCode ";
		try {
			Query updateQry = scmDataRepository.createQuery(str);
			updateQry.setParameter("documentOwnCode", documentOwnCode);
			updateQry.setParameter("bankDetailsCode",bankDetailsCode);
			updateQry.setParameter("compCode",scmDataRepository.getTenantIdentity().getCompCode());
			updateQry.setParameter("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode());
			updateQry.executeUpdate();
			return true;
		}catch (Exception e) {
			// Any failure is rethrown as AcmeException carrying the original message, which
			// triggers the rollback set by rollbackFor.
			throw new AcmeException(" cannot update SavingSchemeMain Table " + e.getMessage());
		}
	}
	
	/**
	 * Returns the pinNo of the active SavingSchemeMain whose documentOwnCode, not ownCode, equals
	 * the argument. Returns "" when there is none.
	 */
	@Override
	public String getOrderPinNo(long schemeMainOwnCode) {
		
		String orderPinNo = "";
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemeMain.class);
		criteria.add(Restrictions.eq("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode",scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("documentOwnCode",schemeMainOwnCode))
				.add(Restrictions.ne("cancelFlag", true))
				.setProjection(Projections.property("pinNo"));	
		if(criteria.uniqueResult() !=null){	
			orderPinNo = (String)criteria.uniqueResult();
			}
		return orderPinNo;
	}

	@Override
	public String getSchemeOrderDate(long schemeMainOwnCode,char orderType,List<String> errorMessage) {
		
		String orderDate = "";
		// 'S' or 's' reads the document date from SavingSchemeMain; any other character reads it
		// from OrderMain. Both look the row up by ownCode and skip cancelled rows.
		if(orderType=='S' || orderType=='s') {
		Criteria criteria = scmDataRepository.createCriteria(SavingSchemeMain.class);
		criteria.add(Restrictions.eq("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
				.add(Restrictions.eq("compCode",scmDataRepository.getTenantIdentity().getCompCode()))
				.add(Restrictions.eq("ownCode",schemeMainOwnCode))
				.add(Restrictions.ne("cancelFlag", true))
				.setProjection(Projections.property("documentDate"));
		if(criteria.uniqueResult() !=null){	
			orderDate = dateUtility.getLocalDateFormattedString((LocalDate) criteria.uniqueResult());
			}else {
				errorMessage.add("Scheme Details Not Found");
			}
		}else {
			Criteria criteria = scmDataRepository.createCriteria(OrderMain.class);
			criteria.add(Restrictions.eq("tenantCode",scmDataRepository.getTenantIdentity().getTenantCode()))
					.add(Restrictions.eq("compCode",scmDataRepository.getTenantIdentity().getCompCode()))
					.add(Restrictions.eq("ownCode",schemeMainOwnCode))
					.add(Restrictions.ne("cancelFlag", true))
					.setProjection(Projections.property("documentDate"));
			if(criteria.uniqueResult() !=null){	
				orderDate = dateUtility.getLocalDateFormattedString((LocalDate) criteria.uniqueResult());
				}else {
					errorMessage.add("Scheme Details Not Found");
				}
		}
		return orderDate;
			
	}

}

/*
 * Keeps a per-franchisee running ledger of metal weight and money in FranchiseeAverageRate rows,
 * and reads it back as a weighted average rate, a statement with opening and closing lines, and
 * open franchisee order weights. Writes go through addFranchiseeAvgRate, and
 * updateFranchiseeAvgRate replaces a document by deleting its rows and then adding them again. The
 * rate and statement queries treat transactionType 1 as an addition and 2 as a deduction, and they
 * skip rows whose cancelFlag is true, which cancelRestoreFranchiseeAverageRate toggles. Every
 * query is scoped to the company and tenant that scmDataRepository.getTenantIdentity() returns,
 * and each method reads those values at call time.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.data.model.AcmeException;
import com.acme.common.service.VoucherTypeService;
import com.acme.scm.core.persistence.FranchiseeAverageRate;
import com.acme.scm.core.persistence.ItemMaster;
import com.acme.scm.core.persistence.ItemMasterId;
import com.acme.scm.data.repository.SCMDataRepository;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ScmFranchiseeAverageRateServiceImpl extends BaseTransactionServiceForSCM implements ScmFranchiseeAverageRateService {

	    /**
	     * Source of the tenant identity, HQL query creation, saves and entity lookups for every
	     * method here.
	     */
	    private SCMDataRepository scmDataRepository;
	    /**
	     * Used only to enrich statement rows through getVoucherMasterAddedInResponce before the
	     * opening and closing lines are added.
	     */
	    private VoucherTypeService voucherMaster;

	    /**
	     * Both collaborators come in through the constructor, so the fields are set once before
	     * any method runs.
	     */
	    @Autowired
	    public ScmFranchiseeAverageRateServiceImpl(SCMDataRepository scmDataRepository  ,VoucherTypeService voucherMaster) {
	    	this.scmDataRepository=scmDataRepository;
	    	this.voucherMaster=voucherMaster;

	    }

	    /**
	     * Saves each row after filling in a missing fine rate, and returns true once all rows are
	     * saved; the first failing save throws and stops the loop, so rows already saved stay
	     * saved unless a surrounding transaction rolls them back.
	     */
	    @Override
		public boolean addFranchiseeAvgRate(List<FranchiseeAverageRate> franchiseeAverageRateEntitys) {

	    	for (FranchiseeAverageRate franchiseeAverageRate : franchiseeAverageRateEntitys) {

	    		BigDecimal fineRate=franchiseeAverageRate.getFineRate();

				// A fine rate of zero means it must be derived from amount and fine quantity, and
				// then the amount is recomputed from that rounded rate.
				if(fineRate.compareTo(BigDecimal.ZERO)==0)
				{
					BigDecimal amount =BigDecimal.ZERO;
					// Both values must be positive to divide; if either is zero or negative, the
					// rate stays zero and the amount is overwritten with zero.
					if(franchiseeAverageRate.getAmount().compareTo(BigDecimal.ZERO)>0 &&
							franchiseeAverageRate.getQtyInUnitFine().compareTo(BigDecimal.ZERO)>0) {
						// Example: amount 1000 and fine quantity 3 give 333.3333 under DECIMAL32,
						// which rounds to 333.33, so the stored amount becomes 333.33 × 3.00 =
						// 999.9900 rather than the 1000 supplied.
						fineRate=	franchiseeAverageRate.getAmount().divide(franchiseeAverageRate.getQtyInUnitFine(),MathContext.DECIMAL32);
								fineRate=fineRate.setScale(2, RoundingMode.HALF_UP);
								amount = fineRate .multiply(franchiseeAverageRate.getQtyInUnitFine().setScale(2,RoundingMode.HALF_EVEN));
					}
					franchiseeAverageRate.setFineRate(fineRate);
					franchiseeAverageRate.setAmount(amount);
				}
	    		// Each row is stamped with the tenant's current financial year, whatever the
	    		// caller set.
	    		franchiseeAverageRate.setFinYearCode(scmDataRepository.getTenantIdentity().getFirmFinYearId());
	    		try {
	    	    	// ownCode is reset to 0 before each save.
	    	    	franchiseeAverageRate.setOwnCode(0L);
	    	    	scmDataRepository.save(franchiseeAverageRate);
	    		}catch (HibernateException ex) {
	    			 throw new AcmeException("FranchiseeAverageRate Can Not Save"+ex);
				}
	    		
			}
	    	
			return true;
		}

		/**
		 * The delete and the re-insert share the transaction declared here, and rollbackFor
		 * Exception means an AcmeException from a failed save also undoes the delete.
		 */
		@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED,  rollbackFor = Exception.class,readOnly=false)
		@Override
		public boolean updateFranchiseeAvgRate(List<FranchiseeAverageRate> franchiseeAverageRateEntitys) {

			boolean deleteFlag =false;
			OperationType operationType=OperationType.DELETE;

				// Only the first entity's documentOwnCode is used, so all entities must belong to
				// one document; an empty list fails here on get(0).
				deleteFlag = deleteFranchiseeAverageRate(franchiseeAverageRateEntitys.get(0).getDocumentOwnCode(),operationType);
			// deleteFranchiseeAverageRate either returns true or throws, so the re-insert runs
			// whenever the delete did not throw.
			if(deleteFlag ) {
				addFranchiseeAvgRate(franchiseeAverageRateEntitys);
			}
			return deleteFlag;
		}
		/**
		 * Sets cancelFlag on every row of the document; the rate and statement queries read only
		 * rows whose flag is false, so cancelling hides a document from them and restoring shows
		 * it again.
		 */
		@Override
		public void cancelRestoreFranchiseeAverageRate(long documentOwnCode, OperationType operationType) {

			boolean flag =false;
			// CANCEL sets the flag; every other operation type clears it.
			if(operationType==OperationType.CANCEL) {
				flag=true;
			}else{
				flag=false;
			}

			String queryString =" update FranchiseeAverageRate set cancelflag =:flag where compcode =:compCode and tenantCode =:tenantCode and documentOwnCode =:documentOwnCode ";
			Query hqlQuery =  scmDataRepository.createQuery(queryString);
	      	hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode() );
	      	hqlQuery.setParameter("documentOwnCode", documentOwnCode);
	      	hqlQuery.setParameter("flag", flag);

			try {
				hqlQuery.executeUpdate();
			}catch (HibernateException ex) {
				throw new AcmeException("CanNot update Cancel Status :"+ex);
			}
		
		}
		
		/**
		 * Removes every row of one document for the current tenant and company, and returns true
		 * or throws AcmeException; the operationType argument is not read.
		 */
		@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED,  rollbackFor = Exception.class,readOnly=false)
		@Override
		public boolean deleteFranchiseeAverageRate(long documentOwnCode,OperationType operationType) {

			String queryString = " Delete from  FranchiseeAverageRate  where compcode =:compCode and tenantCode =:tenantCode and documentOwnCode =:documentOwnCode ";
			Query hqlQuery =  scmDataRepository.createQuery(queryString.toString());
	      	hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode() );
	      	hqlQuery.setParameter("documentOwnCode", documentOwnCode);

			try {
				hqlQuery.executeUpdate();
			}catch (HibernateException ex) {
				ex.printStackTrace();
				throw new AcmeException("CanNot Delete FranchiseeAverageRate Records:"+ex);
			}
			return true;

			
		}

	    /**
	     * Computes the weighted average rate as net amount divided by net fine quantity over all
	     * uncancelled rows up to and including documentDate for one franchisee and item type.
	     */
	    @Override
	    public BigDecimal getFranchiseeRate(int franchiseeCode, LocalDate documentDate,int itemType) {
	    	BigDecimal averageRate=BigDecimal.ZERO;

			// Deductions enter the sums with a negative sign. Example: an addition of 10 fine for
			// 50000 and a deduction of 4 fine for 20000 give fineWt 6 and amount 30000, so the
			// rate is 5000.00.
			String queryString = " Select coalesce(sum( case when transactionType =1 then qtyInUnitFine else -qtyInUnitFine End ) ,0) As fineWt, "
					+ "coalesce( sum( case when transactionType =1 then amount else -amount End ) ,0) As amount "
					+ "From  FranchiseeAverageRate Where tenantCode =:tenantCode And compCode = :compCode  And "
					+ "franchiseeCode =:franchiseeCode And cancelFlag =:cancelFlag And "
					+ " documentDate <= :documentDate AND itemType =:itemType ";

			Query hqlQuery =  scmDataRepository.createQuery(queryString.toString());
	        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode() );
	      	hqlQuery.setParameter("franchiseeCode", franchiseeCode);
	      	hqlQuery.setParameter("cancelFlag", false);
	        hqlQuery.setParameter("documentDate", documentDate);
	        hqlQuery.setParameter("itemType", itemType);
	        hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

	        List<Map<String , Object>> resultList=hqlQuery.list();

	        // An aggregate with no GROUP BY yields one row even when nothing matches, and coalesce
	        // turns empty sums into 0, so the usual no-data result is the zero-rate path below.
	        if(resultList.isEmpty()) {
	        	return averageRate;
	        }
	        	
				BigDecimal fineWt =(BigDecimal)resultList.get(0).get("fineWt");
				BigDecimal amount =(BigDecimal)resultList.get(0).get("amount");


				// Both totals must be non-zero; a zero fine weight would make divide throw, so the
				// rate stays zero instead.
				if(fineWt.compareTo(BigDecimal.ZERO)!=0 && amount.compareTo(BigDecimal.ZERO)!=0 ) {
					averageRate =amount.divide(fineWt,2,RoundingMode.HALF_UP);
				}


			return averageRate ;
	    }

	    /**
	     * Builds the statement rows for a franchisee and item type; with callFromPDFReport it
	     * limits rows to fromDate..toDate and wraps them with an opening line before and a closing
	     * line after.
	     */
	    @Override
		public List<Map<String, Object>> getFranchiseeAvgRateData(int franchiseeCode,int itemType,
				boolean callFromPDFReport,LocalDate fromDate,LocalDate toDate) {
			StringBuilder queryString =new StringBuilder(1550);
			List<Map<String, Object>> list=new ArrayList<>();
			List<Map<String, Object>> openingList=new ArrayList<>();
			List<Map<String, Object>> closingList=new ArrayList<>();

			String forOpeningAndClosing=" ";
			String groupByClause="";

			if(callFromPDFReport) {
					// Opening balance is everything dated before fromDate.
					openingList =getClosingAndOpening(franchiseeCode,itemType,fromDate) ;
			
					// Passing toDate plus one day makes the closing balance cover everything up to
					// and including toDate.
					closingList =getClosingAndOpening(franchiseeCode,itemType,toDate.plusDays(1));
				}

				   // Rows with voucherType 26 are grouped by their own ownCode, so each one
				   // becomes its own line, while all other rows are merged per document; the order
				   // is by date, sequenceNo, then document.
				   groupByClause =" Group By case when a.voucherType =26 then a.ownCode else a.documentOwnCode end Order by a.documentDate ,a.sequenceNo,"
						+ "a.documentOwnCode ";

			// Each line splits fine quantity, net quantity and amount into separate add and less
			// columns by transactionType, and the non-summed columns take Max within the group.
			queryString.append(" Select "
					+ "a.documentDate As docDate,"
					+ "a.voucherMasterCode as voucherMasterCode,"
					+ "a.documentOwnCode  As documentOwnCode ,"
					+ "concat(a.voucherSeries ,'-',a.voucherNo)"
					+ " As docNo,Max(a.purity) as purity, "
					+ " Max(b.purityinPercentage) as tunch,"
					+ "Max(a.rate) As rate,"
					+ "Max(a.fineRate) as fineRate,  "
					+ "Sum(case when a.transactionType = 1 then a.qtyInUnitFine else 0 end) as addQty, "
					+ "Sum(case when a.transactionType = 2 then a.qtyInUnitFine else 0 end) as lessQty, "
					+ "Sum(case when a.transactionType = 1 then a.qtyInUnitNet else 0 end) as addQtyNet, "
					+ "Sum(case when a.transactionType = 2 then a.qtyInUnitNet else 0 end) as lessQtyNet, "
					+ "Sum(case when a.transactionType = 1 then a.amount  else 0 end) as addAmt,  "
					+ "Sum(case when a.transactionType = 2 then a.amount else 0 end) as lessAmt ")
			       .append(" "+forOpeningAndClosing+" ")
						.append(" From FranchiseeAverageRate a LEFT join PurityMaster b  on a.tenantCode = b.id.tenantCode And a.compCode = b.id.compCode And  a.purityCode = b.id.masterCode Where a.tenantCode =:tenantCode  and a.compCode =:compCode and a.franchiseeCode = :franchiseeCode AND  itemType =:itemType and a.cancelFlag =:cancelFlag ");

			if(callFromPDFReport)
			{
				// The date range binds only in report mode, and the fromDate and toDate parameters
				// further down are set under the same condition, so the two branches must stay in
				// step.
				queryString.append(" and a.documentDate between :fromDate and :toDate ").append(groupByClause);
			}
			else
			{
				queryString.append(" "+groupByClause);
			}


			Query hqlQuery =  scmDataRepository.createQuery(queryString.toString());
	        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode() );
	      	hqlQuery.setParameter("franchiseeCode", franchiseeCode);
	        hqlQuery.setParameter("itemType", itemType);
	      	hqlQuery.setParameter("cancelFlag", false);
	      	if(callFromPDFReport)
				{
	      	    hqlQuery.setParameter("fromDate", fromDate);
	      	    hqlQuery.setParameter("toDate", toDate);
				}
	        hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

			Set<String> setOfKeys=null;

			list =hqlQuery.list();

			// The key set of the first enriched row becomes the column template used to pad the
			// opening and closing lines; when there are no rows it stays null and no padding
			// happens.
			if(!list.isEmpty()) {
					list=voucherMaster.getVoucherMasterAddedInResponce(list);
					setOfKeys=list.get(0).keySet();
			}


			Map<String , Object> map1=new HashMap<>();


			if(!openingList.isEmpty()) {
				map1= assignAnotherValuewithZero(fromDate, openingList, setOfKeys,true,null);
				// The opening line goes to index 0 so it comes before all dated lines.
				list.add(0,map1);
			}

			if(!closingList.isEmpty()) {

				map1=new HashMap<>();
				// The closing line takes toDate as its date and is appended after all lines.
				map1= assignAnotherValuewithZero(fromDate, closingList, setOfKeys,false,toDate);
				list.add(map1);
			}

			Map<String , Object> newmap=new HashMap<>();

			// With nothing found, the caller still gets one map, holding only rate 0.
			if(list.isEmpty()) {

		    	newmap.put("rate",BigDecimal.ZERO);
		    	list.add(newmap);
			}

			return list;
	    }

		/**
		 * Turns the single balance row in place into an Opening or Closing line: sets its date and
		 * label, blanks docNo, adds any template column it lacks as zero, and rebuilds each other
		 * existing value as a BigDecimal from its string form so every numeric column has one
		 * type.
		 */
		private Map<String, Object> assignAnotherValuewithZero(LocalDate fromDate, List<Map<String, Object>> openingList,
				Set<String> setOfKeys, boolean callForOpening,LocalDate toDate) {
			Map<String, Object> map1;
			map1 =openingList.get(0);

			if(callForOpening) {
				   map1.put("docDate", fromDate);
					map1.put("voucherMaster", "Opening");
			}
			else {
				   map1.put("docDate", toDate);
					map1.put("voucherMaster", "Closing");
			}

			map1.put("docNo", "");

			if(setOfKeys!=null) {
				for (String string : setOfKeys) {

					if(!map1.containsKey(string)) {
						map1.put(string, BigDecimal.ZERO);
					}
					else {
						// These three keys hold a date and text, so they are left as set above.
						if(!string.equalsIgnoreCase("docDate") && !string.equalsIgnoreCase("voucherMaster")
								&& !string.equalsIgnoreCase("docNo")) {
						map1.put(string,new BigDecimal(map1.get(string).toString()));
						}
					}
				}
			}
			return map1;
		}

		/**
		 * Returns one row of opening balances for rows dated before fromDate, with one column pair
		 * for each of net quantity, fine quantity and amount.
		 */
		private List<Map<String, Object>> getClosingAndOpening(int franchiseeCode, int itemType, LocalDate fromDate) {

				// For each measure the net is additions minus deductions; a positive net goes in
				// the add column with the less column at 0, and a negative net stays negative in
				// the less column. Example: additions of 10 and deductions of 14 give addQty 0 and
				// lessQty -4.
				String strBuilder=" Select  CASE WHEN SUM((CASE WHEN documentDate < :fromDate AND  transactionType =1 THEN qtyInUnitNet  ELSE 0.000 END ) -  ( CASE WHEN documentDate < :fromDate AND transactionType =2 THEN qtyInUnitNet ELSE  0.000 END )) >  0 THEN SUM((CASE WHEN documentDate < :fromDate  AND transactionType =1 THEN qtyInUnitNet  ELSE  0.000 END ) -  ( CASE WHEN documentDate < :fromDate AND transactionType =2 THEN  qtyInUnitNet ELSE  0.000 END ) ) ELSE  0.000 END  AS addQtyNet, CASE WHEN SUM((CASE WHEN documentDate < :fromDate AND  transactionType =1 THEN qtyInUnitNet  ELSE  0.000 END ) - ( CASE WHEN documentDate < :fromDate AND transactionType =2 THEN qtyInUnitNet  ELSE  0.000 END ) ) <  0 THEN SUM((CASE WHEN documentDate < :fromDate AND transactionType =1  THEN qtyInUnitNet  ELSE  0.000 END ) - ( CASE WHEN documentDate < :fromDate AND  transactionType = 2 THEN qtyInUnitNet ELSE  0.000 END ) ) ELSE  0.000 END AS lessQtyNet  ,CASE WHEN SUM((CASE WHEN documentDate < :fromDate AND  transactionType =1 THEN qtyInUnitFine  ELSE 0.000 END ) -  ( CASE WHEN documentDate < :fromDate AND transactionType =2 THEN qtyInUnitFine ELSE  0.000 END )) >  0 THEN SUM((CASE WHEN documentDate < :fromDate  AND transactionType =1 THEN qtyInUnitFine  ELSE  0.000 END ) -  ( CASE WHEN documentDate < :fromDate AND transactionType =2 THEN  qtyInUnitFine ELSE  0.000 END ) ) ELSE  0.000 END  AS addQty, CASE WHEN SUM((CASE WHEN documentDate < :fromDate AND  transactionType =1 THEN qtyInUnitFine  ELSE  0.000 END ) - ( CASE WHEN documentDate < :fromDate AND transactionType =2 THEN qtyInUnitFine  ELSE  0.000 END ) ) <  0 THEN SUM((CASE WHEN documentDate < :fromDate AND transactionType =1  THEN qtyInUnitFine  ELSE  0.000 END ) - ( CASE WHEN documentDate < :fromDate AND  transactionType = 2 THEN qtyInUnitFine ELSE  0.000 END ) ) ELSE  0.000 END AS lessQty  ,CASE WHEN SUM((CASE WHEN documentDate < :fromDate AND  transactionType =1 THEN amount  ELSE 0.000 END ) -  ( CASE WHEN documentDate < :fromDate AND transactionType =2 THEN amount ELSE  0.000 END )) >  0 THEN SUM((CASE WHEN documentDate < :fromDate  AND transactionType =1 THEN amount  ELSE  0.000 END ) -  ( CASE WHEN documentDate < :fromDate AND transactionType =2 THEN  amount ELSE  0.000 END ) ) ELSE  0.000 END  AS addAmt, CASE WHEN SUM((CASE WHEN documentDate < :fromDate AND  transactionType =1 THEN amount  ELSE  0.000 END ) - ( CASE WHEN documentDate < :fromDate AND transactionType =2 THEN amount  ELSE  0.000 END ) ) <  0 THEN SUM((CASE WHEN documentDate < :fromDate AND transactionType =1  THEN amount  ELSE  0.000 END ) - ( CASE WHEN documentDate < :fromDate AND  transactionType = 2 THEN amount ELSE  0.000 END ) ) ELSE  0.000 END AS lessAmt  From FranchiseeAverageRate a Left join PurityMaster b  on a.tenantCode = b.id.tenantCode And a.compCode = b.id.compCode And  a.purityCode = b.id.masterCode Where a.tenantCode =:tenantCode  and a.compCode =:compCode and a.franchiseeCode = :franchiseeCode AND  itemType =:itemType and a.cancelFlag =:cancelFlag  and a.documentDate < :fromDate ";

					Query hqlQuery =  scmDataRepository.createQuery(strBuilder);
			        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode() );
			      	hqlQuery.setParameter("franchiseeCode", franchiseeCode);
			        hqlQuery.setParameter("itemType", itemType);
			      	hqlQuery.setParameter("fromDate", fromDate);
			      	hqlQuery.setParameter("cancelFlag", false);
			        hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		        List<Map<String, Object>> openingList =hqlQuery.list();

		        return openingList;
		}

		/**
		 * Returns the item's franchisee quotation type together with the purity percentage for
		 * purityCode; a missing or zero quotation type throws instead.
		 */
		@Override
		public Map<String , Object> getFranchiseRateQuotationType(int itemCode, int purityCode) {
			int  franchiseeQuotationType =0;
			BigDecimal  purityInPercentage =BigDecimal.ZERO;
			Map<String , Object> list=new HashMap<>();

			String queryString = " Select coalesce(franchiseeQuotationType,0)   From ItemAdditionalInfo "
					+ "Where  id.tenantCode =:tenantCode And id.compCode =:compCode and id.itemCode =:itemCode";

			Query hqlQuery =  scmDataRepository.createQuery(queryString);
		    hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		    hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode() );
		    hqlQuery.setParameter("itemCode", itemCode);

		    // uniqueResult runs the query here and again on the next line, so the value read is
		    // from the second execution.
		    if(hqlQuery.uniqueResult()!=null) {
		    	  franchiseeQuotationType =(Integer) hqlQuery.uniqueResult();

				  // coalesce maps a null quotation type to 0, so an unset value takes the same
				  // error path as no row at all.
				  if(franchiseeQuotationType==0)
				  {
					  ItemMasterId id=new ItemMasterId();
				        id.setCompCode(scmDataRepository.getTenantIdentity().getCompCode());
				        id.setTenantCode(scmDataRepository.getTenantIdentity().getTenantCode());
				        id.setMasterCode(itemCode);

					  ItemMaster itemM = (ItemMaster) scmDataRepository.getById(ItemMaster.class,id);
					  if(itemM != null)
					  {
						// The message names the item when the item master has it; otherwise it
						// reports the code as not found.
						throw new AcmeException("Set Quotation Type in Additional Data Master for :'"+itemM.getName()+"' Item. ");
					  }
					  else
					  {
						  throw new AcmeException("Item Not Found:'"+itemCode);
					  }
				  }

				  list.put("franchiseeQuotationType", franchiseeQuotationType);

				  String sqlQuery = " Select purityinPercentage from PurityMaster  where tenantCode =:tenantCode And compCode =:compCode And masterCode =:purityCode";

					Query  hqlQueryPurity = scmDataRepository.createQuery(sqlQuery);
					hqlQueryPurity.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
					hqlQueryPurity.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
					hqlQueryPurity.setParameter("purityCode", purityCode);

			        // Returns null when no purity matches purityCode, and that null is stored
			        // under purityInPercentage.
			        purityInPercentage =(BigDecimal) hqlQueryPurity.uniqueResult();

			        list.put("purityInPercentage", purityInPercentage);
				  
			  }else {
				  
			    	ItemMasterId id=new ItemMasterId();
			        id.setCompCode(scmDataRepository.getTenantIdentity().getCompCode());
			        id.setTenantCode(scmDataRepository.getTenantIdentity().getTenantCode());
			        id.setMasterCode(itemCode);

				  ItemMaster itemM = (ItemMaster) scmDataRepository.getById(ItemMaster.class,id);
				  if(itemM != null)
				  {
					throw new AcmeException("Set Quotation Type in Additional Data Master for :'"+itemM.getName()+"' Item. ");
				  }
				  else
				  {
					  throw new AcmeException("Item Not Found:"+itemCode);
				  }
				  
			    }

		    return list;

		}

		@Override
		public int getFranchiseeQuotation(int itemCode, int categoryCode, int supplierCode) {
			return 0;
		}

		/**
		 * Returns the item's value and rate calculation methods and item type as one map, or an
		 * empty list when the item does not exist for this tenant and company.
		 */
		@Override
		public List<Map<String, Object>> getRateCalType(int itemCode) {

			List<Map<String, Object>> list = new ArrayList<>();
			String queryString =" select valueCalculationMethod as valueCalculationMethod "
					+ ",rateCalcMethod as  rateCalcMethod,itemType As itemType from ItemMaster "
					+ "where id.tenantCode = :tenantCode and id.compCode = :compCode and  id.masterCode =:itemCode";

			Query hqlQuery =  scmDataRepository.createQuery(queryString);
	      	hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode() );
	      	hqlQuery.setParameter("itemCode", itemCode);
	        hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		        list =hqlQuery.list();

			return list;
		}

		/**
		 * Runs the same net sums as getFranchiseeRate, but returns the average rate and the net
		 * fine weight together in one map inside a list.
		 */
		@Override
		public List<Map<String, Object>> getFranchiseeRateAndWeight(int franchiseeCode, LocalDate documentDate,
				int itemType) {

			BigDecimal averageRate=BigDecimal.ZERO;
			List<Map<String, Object>> list = new ArrayList<>();
			List<Map<String, Object>> resultList  =new ArrayList<>();
			Map<String, Object> map=new HashMap<>();

			String queryString = " Select coalesce(sum( case when transactionType =1 then qtyInUnitFine else -qtyInUnitFine End ) ,0) As fineWt, "
					+ "coalesce( sum( case when transactionType =1 then amount else -amount End ) ,0) As amount "
					+ "From  FranchiseeAverageRate Where tenantCode =:tenantCode And compCode = :compCode  And "
					+ "franchiseeCode =:franchiseeCode And cancelFlag =:cancelFlag And "
					+ " documentDate <= :documentDate AND itemType =:itemType ";

			Query hqlQuery =  scmDataRepository.createQuery(queryString);
	        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode() );
	      	hqlQuery.setParameter("franchiseeCode", franchiseeCode);
	      	hqlQuery.setParameter("cancelFlag", false);
	        hqlQuery.setParameter("documentDate", documentDate);
	        hqlQuery.setParameter("itemType", itemType);
	        hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

	        resultList=hqlQuery.list();



	        if(resultList.isEmpty()) {
	        	return resultList;
	        }
				BigDecimal fineWt =(BigDecimal)resultList.get(0).get("fineWt");
				BigDecimal amount =(BigDecimal)resultList.get(0).get("amount");


				// Zero fine weight or zero amount leaves the average rate at zero rather than
				// dividing by zero.
				if(fineWt.compareTo(BigDecimal.ZERO)!=0 && amount.compareTo(BigDecimal.ZERO)!=0 ) {
					averageRate =amount.divide(fineWt,2,RoundingMode.HALF_UP);
				}

				 map.put("averageRate", averageRate);
				 map.put("fineWt", fineWt);
				 list.add(map);

			return list;
		}

		/**
		 * Sums the fine weight of a person's open order items of order type 4 dated on or before
		 * documentDate and in the given item sub-type.
		 */
		@Override
		public BigDecimal getFineWtFranchiseeOrder(LocalDate documentDate,int itemType, int personCode) {

			BigDecimal result=BigDecimal.ZERO;
			// Fine weight uses the purity master percentage when it is positive: net × percentage
			// / 100; otherwise a purity up to 24 gives net × purity / 24 and a higher one net ×
			// purity / 100, rounded to 3 places. Example: net 10, purity 22, no master percentage
			// gives 9.167.
			String queryString=" SELECT SUM(ROUND(CASE WHEN (COALESCE(c.purityinPercentage ,0) > 0) THEN  ((COALESCE(b.qtyInUnitNet,0)*COALESCE(c.purityinPercentage,0))/100) ELSE   CASE WHEN (COALESCE(b.purity,0)<=24) THEN ((COALESCE(b.qtyInUnitNet,0)*COALESCE(b.purity,0))/24)  ELSE ((COALESCE(b.qtyInUnitNet,0)*COALESCE(b.purity,0))/100) END  END ,3)) AS qtyInUnitFine"
					+ "  FROM  OrderMain a "
					+ "JOIN OrderItem b  ON a.tenantCode=b.tenantCode AND a.compCode=b.compCode  AND a.ownCode=b.orderMainOwnCode AND b.entryClubPosition=1  "
					+ "LEFT JOIN PurityMaster c  ON b.tenantCode=c.id.tenantCode AND b.compCode=c.id.compCode  AND b.purityCode = c.id.masterCode AND b.entryClubPosition=1 "
					+ "LEFT JOIN ItemMaster d ON b.compCode =d.id.compCode  AND b.tenantCode = d.id.tenantCode  AND  b.itemCode = d.id.masterCode "
					+ " WHERE b.currentStatus=:currentStatus AND a.orderType=:orderType "
					+ "And b.cancelFlag=:cancelFlag and a.documentDate <= :documentDate AND d.itemSubTypeCode =:itemType  "
					+ "and a.tenantCode =:tenantCode And a.compCode = :compCode and a.personCode=:personCode";


			Query hqlQuery =  scmDataRepository.createQuery(queryString);
	        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode() );
	         hqlQuery.setParameter("personCode", personCode );
	      	// A currentStatus of false selects items not yet completed by complteFranchiseeOrder.
	      	hqlQuery.setParameter("currentStatus", false);
	        hqlQuery.setParameter("documentDate", documentDate);
	        hqlQuery.setParameter("itemType", itemType);
	      	hqlQuery.setParameter("cancelFlag", false);
	      	hqlQuery.setParameter("orderType", Byte.valueOf("4"));
	      	Object obj = hqlQuery.uniqueResult();

	      	// SUM over no rows yields null, which leaves the result at zero.
	      	if(obj!=null) {
	      		result= (BigDecimal) obj;
	      	};
	      	
			return result;
		}

		/**
		 * Deletes the rows of several documents in one statement; a Hibernate failure returns
		 * false instead of throwing, unlike the single-document delete.
		 */
		@Override
		public boolean deleteMultipleFromFranchiseeAverageRate(List<Long> documentOwnCodeList) {

			String queryString = " Delete from  FranchiseeAverageRate  where compcode =:compCode and tenantCode =:tenantCode and documentOwnCode IN(:documentOwnCodeList) ";
					
			Query hqlQuery =  scmDataRepository.createQuery(queryString.toString());
	      	hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode() );
	      	hqlQuery.setParameterList("documentOwnCodeList", documentOwnCodeList);

			try {
				hqlQuery.executeUpdate();
			}catch (HibernateException ex) {				
				return false;
			}	
			
			
			return true;
			
		}

		private Object Byte(int i) {
			return null;
		}

		/**
		 * Lists open order items of order type 4 for a franchisee, one row per item with its fine
		 * weight worked out as in getFineWtFranchiseeOrder.
		 */
		@Override
		public List<Map<String, Object>> getFranchiseeOderDetails(int franchiseeCode, LocalDate fromDate, LocalDate toDate,
				int itemType,int flag) {
			
			String dateFormat="";

			String netFineWt =""; 
			
			// Only flag 1 adds an upper date bound; any other flag returns items of every date,
			// and fromDate is never applied.
			if(flag==1)
              dateFormat =" and a.documentDate  <= :toDate " ;

		
			List<Map<String, Object>> list = new ArrayList<>();
			StringBuilder queryString =new StringBuilder(1750);
			queryString.append(" SELECT CONCAT(a.voucherSeries,'-',a.voucherNo ) as docNo,COALESCE(b.itemCode,0) as itemCode    ,COALESCE(b.ownCode,0) as OrderItemOwncode  ,a.documentDate as docDate , COALESCE(d.name,'') as itemName ,b.purity as purity "
					+ ",(b.qtyInUnitNet) as netWt "
					+ ",(ROUND(CASE WHEN (COALESCE(c.purityinPercentage ,0) > 0) THEN  ((COALESCE(b.qtyInUnitNet,0)*COALESCE(c.purityinPercentage,0))/100) "
					+ "ELSE   CASE WHEN (COALESCE(b.purity,0)<=24) THEN ((COALESCE(b.qtyInUnitNet,0)*COALESCE(b.purity,0))/24)  ELSE ((COALESCE(b.qtyInUnitNet,0)*COALESCE(b.purity,0))/100) "
					+ "END  END ,3)) AS fineWt  "
					+ " FROM  OrderMain a JOIN OrderItem b  ON a.tenantCode=b.tenantCode AND a.compCode=b.compCode  AND a.ownCode=b.orderMainOwnCode AND b.entryClubPosition=1  "
					+ "JOIN ItemMaster d ON b.compCode =d.id.compCode  AND b.tenantCode = d.id.tenantCode  AND  b.itemCode = d.id.masterCode  "
					+ "LEFT JOIN PurityMaster c  ON b.tenantCode=c.id.tenantCode AND b.compCode=c.id.compCode  AND b.purityCode = c.id.masterCode AND b.entryClubPosition=1 "
					+ "WHERE b.currentStatus=:currentStatus AND a.orderType=:orderType AND a.cancelFlag=:cancelFlag  AND d.itemSubTypeCode =:itemType ").append(dateFormat)
					   .append( " and a.tenantCode =:tenantCode And a.compCode = :compCode and a.personCode=:franchiseeCode ");


			Query hqlQuery =  scmDataRepository.createQuery(queryString.toString());
	        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode() );
	      	hqlQuery.setParameter("franchiseeCode", franchiseeCode);
	      	hqlQuery.setParameter("cancelFlag", false);
	      	hqlQuery.setParameter("currentStatus", false);
	        // toDate is bound only when the clause using it was appended, keeping parameters and
	        // query text in step.
	        if(flag==1)
	        hqlQuery.setParameter("toDate", toDate);
	        hqlQuery.setParameter("itemType", itemType); 
	        hqlQuery.setParameter("orderType", Byte.valueOf("4"));
	        hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	        
	        list =hqlQuery.list();  
	        
	        for (Map<String, Object> map : list) {
	        	
	        	// Each row starts unselected.
	        	map.put("isSelected",false);
			}
			
			Map<String , Object> newmap=new HashMap<>();
			
			// With nothing found, the caller gets one map holding only netWt 0.
			if(list.isEmpty()) {
		    	newmap.put("netWt",BigDecimal.ZERO);
		    	list.add(newmap);
			}
			
			return list;
		}

		/**
		 * Marks the given order items complete, which removes them from the open-order queries
		 * above since those filter on currentStatus false; it returns 1 whenever the update does
		 * not throw, whatever the number of rows changed.
		 */
		@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED,  rollbackFor = Exception.class,readOnly=false)
		@Override
		public int complteFranchiseeOrder(List<Long> orderItemOwnCode) {
			
			String queryString =" update OrderItem set currentStatus =:currentStatus where compCode =:compCode and tenantCode =:tenantCode and ownCode IN (:orderItemOwnCode) ";			
			Query hqlQuery =  scmDataRepository.createQuery(queryString);
	      	hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode() );
	      	hqlQuery.setParameter("currentStatus", true);
	        // setParameterList expands the IN clause to one bind value per element.
	        hqlQuery.setParameterList("orderItemOwnCode", orderItemOwnCode);
	        
	        try {
				hqlQuery.executeUpdate();
			}catch (HibernateException ex) {
				throw new AcmeException("CanNot Complete Status :"+ex);
			}
			
			return 1;
		}
	}

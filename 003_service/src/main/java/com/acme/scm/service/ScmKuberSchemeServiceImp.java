/*
 * Finds saving-scheme accounts whose effective maturity date has passed and writes back the TDS
 * amount and gift voucher reference for a single scheme. getKuberSchemeMatureSchemeList builds an
 * HQL query piece by piece from the scheme type and the maturity flag, binds the current tenant's
 * company and tenant codes, and maps each grouped row onto KuberSchemeProcessModel. In
 * non-maturity mode it then asks CalculateSchemeInterest for each row's benefit. Its filters read
 * back what the update methods write: non-maturity mode keeps only schemes whose tdsAmount is
 * zero, and maturity mode keeps only schemes with no gift voucher reference.
 * getSavingSchemeMatureList is a separate native SQL lookup for schemes older than 360 days.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.TransactionType;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.model.AcmeException;
import com.acme.common.service.model.KuberSchemeProcessModel;
import com.acme.common.service.model.SavingSchemeProcessModel;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.model.SavingSchemeInterest;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ScmKuberSchemeServiceImp extends BaseTransactionServiceForSCM implements ScmKuberSchemeService {

	private SCMDataRepository scmDataRepository;
	private DateUtility dateUtility;
	private CalculateSchemeInterest calculateSchemeInterest;

	@Autowired
	public ScmKuberSchemeServiceImp(SCMDataRepository scmDataRepository, DateUtility dateUtility,CalculateSchemeInterest calculateSchemeInterest) {
		this.scmDataRepository = scmDataRepository;
		this.dateUtility = dateUtility;
		this.calculateSchemeInterest = calculateSchemeInterest;
	}

	/**
	 * Non-maturity mode returns rows of exactly the given schemeType and fills in interest and
	 * branch code. Maturity mode ignores schemeType in the WHERE clause (types 1 and 2 both
	 * qualify) but still uses it to pick joins and the discount filter. listOfMessage is passed on
	 * to the interest calculation.
	 */
	@Override
	public List<KuberSchemeProcessModel> getKuberSchemeMatureSchemeList(byte schemeType, LocalDate toDate, int branchCode, List<String> listOfMessage, boolean schemeMaturity) {
		List<KuberSchemeProcessModel> responceMap = new ArrayList<KuberSchemeProcessModel>();
		Map<String, Object> requestData = new HashMap<>();
		SavingSchemeInterest savingSchemeInterest = new SavingSchemeInterest();		
		
		// Each amount is summed with a sign: IN ledger rows add and all others subtract, so IN
		// 1000, IN 1000 and OUT 500 give paidAmount 1500. A panNo stored as '0' comes back as an
		// empty string.
		StringBuilder queryString = new StringBuilder(2000)
		.append("select a.personCode AS customerCode,c.name AS customerName, CONCAT(a.voucherSeries,'-',a.voucherNo) AS orderNo, SUM(case when b.transactionType =:inTran then b.installmentAmount else -(b.installmentAmount) end) AS paidAmount ,"
				+ "a.documentDate AS docDate, (case when c.panNo='0' then '' else c.panNo end) as panNo, a.effectiveMaturitydate as maturityDate , a.ownCode AS orderOwnCode,"
				+ "max(s.purity) AS purity,s.interestPer AS interestRate, a.locationCode as locationCode ,s.id.masterCode as schemeCode, s.name as schemeName ,concat(c.address1,'',c.address2) as customerAddress,"
				+ "s.itemCode as itemCode,b.itemType as itemType");
		
		// Type 3 selects the item name, and the ItemMaster join it needs is added further down
		// under the same condition.
		if(schemeType == 3) {
			queryString.append(" ,coalesce(im.name,'') as itemName ");
		}
		queryString.append(" , coalesce(d.name,'') as locationName, c.mobileNo as mobileNo ,s.discountAccountCode AS discountAccountCode ,s.giftVoucherType as giftVoucherType");
		
		// Maturity mode takes booked metal and benefit value, while the other mode takes the raw
		// metal column. The benefitValue case compares against the literal 1, not the :inTran
		// parameter.
		if(schemeMaturity) {
			queryString.append(" , SUM(case when b.transactionType =:inTran then b.metalBooked else -(b.metalBooked) end) AS metalBooked, SUM(CASE WHEN b.transactionType = 1  THEN b.benefitValue ELSE - (b.benefitValue) END) AS benefitValue");
		}else {
			queryString.append(" ,SUM( CASE WHEN b.transactionType =:inTran THEN b.metal ELSE - (b.metal) END) AS metalBooked");
		}
		
		queryString.append(" FROM SavingSchemeMain a "
		+ "JOIN SavingSchemeLedger b ON a.compCode = b.id.compCode AND a.tenantCode = b.id.tenantCode  AND a.ownCode = b.savingSchemeMainOwnCode and b.cancelflag =:cancelFlag ");
		
		// In maturity mode only ledger rows that carry a benefit count toward the sums.
		if(schemeMaturity) {
			queryString.append(" and b.benefitValue > 0  ");
		}
		
		queryString.append(" JOIN Customer c ON a.compCode = c.id.compCode and a.tenantCode = c.id.tenantCode  and a.personCode=c.id.masterCode "
				+ "JOIN SavingScheme s ON a.compCode = s.id.compCode and a.tenantCode = s.id.tenantCode  and  a.schemeCode = s.id.masterCode ");
		
		// This is appended inside the SavingScheme join, so it narrows the joined schemes. The
		// value is bound later: 2 in non-maturity mode, 4 in maturity mode.
		if(schemeType == 2) {
			queryString.append(" and discountType =:discountType ");
		}
		
		queryString.append(" join LocationMaster d on a.compCode = d.id.compCode and a.tenantCode = d.id.tenantCode and a.locationCode = d.id.masterCode and d.branchCode =:branchCode");
		
		if(schemeType == 3) {
			queryString.append(" join ItemMaster im on s.id.compCode=im.id.compCode and s.id.tenantCode = im.id.tenantCode and s.itemCode = im.id.masterCode");
		}
		
		queryString.append(" WHERE a.compCode =:compCode AND a.tenantCode =:tenantCode   and a.effectiveMaturitydate <=:toDate  "
		+ "and a.currentStatus =:currentStatus and a.cancelFlag =:cancelFlag ");
		
		// Every placeholder appended under a condition is bound further down under the same
		// condition (tdsAmount and schemeType only when schemeMaturity is false). The two must
		// stay in step, or Hibernate rejects the query when it is bound or run.
		if(!schemeMaturity) {
			queryString.append(" and a.tdsAmount =:tdsAmount AND a.schemeType=:schemeType and a.currentStatus =:currentStatus");			
		}else {
			queryString.append("AND a.schemeType IN(1,2) AND (a.giftVoucherRefNo IS NULL OR a.giftVoucherRefNo='') AND a.voucherNo > 0 ");
		}
		
		// Each scheme yields one row. The HAVING test uses the unsigned totals, so a scheme stays
		// in if either raw sum is positive.
		queryString.append(" GROUP BY a.ownCode having (SUM(b.metal) >0  OR SUM(b.installmentAmount) >0)");
		
		Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("toDate", toDate);
		// The IN constant is compared as a byte ordinal, matching how transactionType is stored in
		// the ledger.
		hqlQuery.setParameter("inTran", (byte) TransactionType.IN.ordinal());
		hqlQuery.setParameter("branchCode", branchCode);
		hqlQuery.setParameter("currentStatus", (byte) 0);
		
		if(!schemeMaturity) {
			hqlQuery.setParameter("tdsAmount", BigDecimal.ZERO);
			hqlQuery.setParameter("schemeType", schemeType);
			hqlQuery.setParameter("currentStatus", (byte) 0);
		}
		
		hqlQuery.setParameter("cancelFlag", false);
		
		// A schemeType other than 2 leaves :discountType out of the query text, so it is bound
		// only for type 2.
		if(schemeType == 2 && !schemeMaturity) {
			hqlQuery.setParameter("discountType", 2);
		}else if(schemeType == 2 && schemeMaturity) {
			hqlQuery.setParameter("discountType", 4);
		}
		
		// aliasToBean fills KuberSchemeProcessModel through the select aliases. Renaming an alias
		// without a matching property breaks the mapping.
		hqlQuery.setResultTransformer(Transformers.aliasToBean(KuberSchemeProcessModel.class));
		responceMap = hqlQuery.list();
		
		if (!schemeMaturity) {
			for (KuberSchemeProcessModel kuberSchemeProcessModel : responceMap) {
				// The same map is reused for every row. Each pass overwrites both keys before the
				// call, so nothing from the previous scheme is carried over.
				requestData.put("schemeOwnCode", kuberSchemeProcessModel.getOrderOwnCode());

				// Interest is calculated up to the scheme's maturity date, passed as a formatted
				// date string.
				requestData.put("documentDate", dateUtility.getLocalDateFormattedString(kuberSchemeProcessModel.getMaturityDate()));
				
				savingSchemeInterest = calculateSchemeInterest.calculateInterestForSavingScheme(requestData, listOfMessage);
				// getTotalBenefit is wrapped with BigDecimal.valueOf, which goes through its
				// decimal string form instead of the exact binary value.
				kuberSchemeProcessModel.setInterest(BigDecimal.valueOf(savingSchemeInterest.getTotalBenefit()));
				kuberSchemeProcessModel.setBranchCode(branchCode);
			}
		}
		
			return responceMap;
	}

	/**
	 * Returns one map per custAccCode, keyed by the aliases. It holds the summed interestAmount,
	 * the customer code, and the comma-joined own codes of the TDS rows with tdsFlag 1.
	 */
	private List<Map<String, Object>> getCustomerTdsDetails() {
		List<Map<String, Object>> kuberTdsModel = new ArrayList<Map<String, Object>>();
		
		String tdsDetailsQuery = " select  SUM(interestAmount) as interestAmount  , customerCode as customerCode , COALESCE(TRIM(GROUP_CONCAT(ownCode)),'') as refTdsCode from KuberRedumptionTds  where "
				+	"compCode =:compCode and tenantCode =:tenantCode  and tdsFlag =:tdsFlag group by custAccCode ";
		
		Query hqlQuery = scmDataRepository.createQuery(tdsDetailsQuery);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("tdsFlag", (byte) 1);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		kuberTdsModel = hqlQuery.list();
		
		return kuberTdsModel;
	}

	/**
	 * Overwrites tdsAmount on one scheme of the current tenant. A non-zero value drops that scheme
	 * from the non-maturity branch of getKuberSchemeMatureSchemeList. rollbackFor Exception rolls
	 * back checked exceptions as well.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false, rollbackFor = Exception.class)
	public void updateSchemeTdsBalance(long schemeOwnCode,BigDecimal tdsAmount) {
		String updateTdsQuery = " update SavingSchemeMain set tdsAmount =:tdsAmount  where compCode =:compCode and tenantCode =:tenantCode and ownCode =:schemeOwnCode";
		Query hqlQuery = scmDataRepository.createQuery(updateTdsQuery);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("schemeOwnCode", schemeOwnCode);
		hqlQuery.setParameter("tdsAmount", tdsAmount);
		// Any failure of the bulk update is rethrown as AcmeException with the cause kept, so the
		// surrounding transaction rolls back.
		try {
			hqlQuery.executeUpdate();
		} catch (Exception e) {
			throw new AcmeException("Can not Update SavingSchemeMain TdsAmount", e);
		}
		
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = false, rollbackFor = Exception.class)
	public void updateSchemeGiftVouRefNo(long schemeOwnCode, String series, int docNo) {
		// The reference joins series and number with a dash: series "GV" and docNo 15 give
		// "GV-15".
		String giftVoucherRefNo = series + "-" + docNo;
		int updatedRecordNo = 0;
		String updateGiftQuery = " update SavingSchemeMain set giftVoucherRefNo =:giftVoucherRefNo  where compCode =:compCode and tenantCode =:tenantCode and ownCode =:schemeOwnCode";
		Query hqlQuery = scmDataRepository.createQuery(updateGiftQuery);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("schemeOwnCode", schemeOwnCode);
		hqlQuery.setParameter("giftVoucherRefNo", giftVoucherRefNo);

		try {
			updatedRecordNo = hqlQuery.executeUpdate();
		} catch (Exception e) {
			throw new AcmeException("Can not Update giftVoucherRefNo In SavingSchemeMain", e);
		}
		// Flushing pushes pending session changes to the database within the same transaction,
		// before the method returns.
		scmDataRepository.flush();

	}
	
	
	
	/**
	 * Runs as native SQL against table names, not entity names. Its rows map onto
	 * SavingSchemeProcessModel through aliasToBean.
	 */
	@Override
	public List<SavingSchemeProcessModel> getSavingSchemeMatureList(LocalDate toDate, int branchCode, List<String> listOfMessage){
		List<SavingSchemeProcessModel> SavingSchemeProcessModels = new ArrayList<SavingSchemeProcessModel>();
		
		// Advance, booked metal and benefit are signed sums over non-cancelled ledger rows. Metal
		// and benefit then add the largest value from completed or cancelled OUT rows. For
		// example, IN 2.0 and 1.5 with OUT 0.5 sum to 3.0, and an OUT maximum of 0.8 in f makes
		// 3.8. Only open, non-cancelled schemes dated more than 360 days before :date with
		// autoGenerateRedem set are kept, and only when the net advance is positive.
		String matureListQuery = " SELECT  a.documentDate AS docDate,a.ownCode AS ownCode,s.discountAccountCode AS discountAccountCode, " + 
				" l.name AS locationNm,s.name AS schemeName, CONCAT(a.voucherSeries, '-', a.voucherNo) AS voucherNo, "+ 
				" c.name AS custName,c.mobileNo AS mobNo,s.accountCode AS accountCode, "+ 
				" SUM(CASE WHEN b.transactionType = 1 THEN b.advance ELSE b.advance * - 1 END) AS advanceReceived, "+ 
				" a.maturityDate AS maturityDate,a.locationCode AS locCode, "+ 
				" a.personCode AS custCode,a.schemeCode AS schemeCode,s.giftVoucherType as giftVoucherType, "+ 
				" SUM(case when b.transactionType =:inTran then b.metalBooked else -(b.metalBooked) end)+MAX(COALESCE(f.metalBooked,0))AS metalBooked, "+ 
				" SUM(CASE WHEN b.transactionType = 1  THEN b.benefitValue ELSE - (b.benefitValue) END)+MAX(COALESCE(f.benefitValue,0)) "+ 
				" AS benefitValue,s.shortName AS schemeShortNm "+ 
				" FROM saving_scheme_main a JOIN saving_scheme_ledger b "+ 
				" ON a.ownCode = b.schemeMainOwncode AND b.compCode = :compCode AND b.tenantCode = :tenantCode AND b.cancelflag = 0 "+ 
				" JOIN location_master l ON a.locationCode = l.masterCode  "+ 
				" AND a.compCode = l.compCode AND a.tenantCode = l.tenantCode AND l.branchCode =:branchCode "+ 
				" JOIN saving_scheme s ON a.schemeCode = s.masterCode  "+ 
				" AND a.compCode = s.compCode AND a.tenantCode = s.tenantCode "+ 
				" JOIN customer c ON c.masterCode = a.personCode  "+ 
				" AND c.compCode = a.compCode AND c.tenantCode = a.tenantCode "+ 
				" LEFT JOIN (SELECT schemeMainOwncode, compCode, tenantCode, MAX(metalBooked) AS metalBooked, MAX(benefitValue) AS benefitValue "+ 
				" FROM saving_scheme_ledger "+ 
				" WHERE transactionType=:outTran "+ 
				" AND (isOrderComplete=1 OR isOrderCancelled=1) "+ 
				" AND cancelflag=FALSE "+ 
				" GROUP BY schemeMainOwncode, compCode, tenantCode) f "+ 
				" ON a.ownCode=f.schemeMainOwncode  "+ 
				" AND f.compCode=a.compCode AND f.tenantCode=a.tenantCode "+ 
				" WHERE a.compCode = :compCode AND a.tenantCode = :tenantCode  "+ 
				"  AND a.cancelFlag = 0 AND a.documentDate < DATE_SUB(:date, INTERVAL 360 DAY)  "+ 
				" AND a.currentStatus = 0 AND s.autoGenerateRedem=1 GROUP BY a.ownCode HAVING advanceReceived > 0  ";
		
		
		Query hqlQuery = scmDataRepository.createSQLQuery(matureListQuery);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("date", toDate);
		hqlQuery.setParameter("branchCode", branchCode);
		hqlQuery.setParameter("inTran", (byte) TransactionType.IN.ordinal());
		// outTran is used only inside the derived table f, to pick the OUT ledger rows whose
		// maximum is added.
		hqlQuery.setParameter("outTran", (byte) TransactionType.OUT.ordinal());
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeProcessModel.class));
		SavingSchemeProcessModels = hqlQuery.list();
	
		
		return SavingSchemeProcessModels;
	}

}

/*
 * Finds the cheque rows of a saving scheme that can still be returned, and writes a final document
 * number back onto cheque rows. The lookup first loads the scheme by own code and reports problems
 * by adding text to the caller's errorMsg list. It returns null for a missing or mismatched
 * scheme, and an empty list together with a message when no cheque qualifies. The update runs in
 * the SCM transaction and turns any failure into an AcmeException.
 */
package com.acme.scm.service;

import com.acme.common.core.component.CustomMessageSource;
import com.acme.common.data.model.AcmeException;
import com.acme.common.service.model.PdcReturnModel;
import com.acme.scm.core.persistence.SavingSchemeMain;
import com.acme.scm.data.repository.SCMDataRepository;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PdcReturnServiceImpl extends BaseTransactionServiceForSCM implements PdcReturnService {

	private SCMDataRepository scmDataRepository;

	private CustomMessageSource customMessageSource;

	@Autowired
	public PdcReturnServiceImpl(SCMDataRepository scmDataRepository,CustomMessageSource customMessageSource) {
		this.scmDataRepository = scmDataRepository;
		this.customMessageSource=customMessageSource;
	}

	/** Get Pending PDCs Of The Given Saving Scheme That Can Be Returned **/
	@Override
	public List<PdcReturnModel> getPendingPdcToReturn(long schemeMainOwnCode,List<String> errorMsg) {
		List<PdcReturnModel> listOfResult = new ArrayList<>();

		SavingSchemeMain schemeMain = (SavingSchemeMain) this.scmDataRepository.getById(SavingSchemeMain.class, schemeMainOwnCode);
		if(schemeMain == null) {
			errorMsg.add("Order No. Not Found...");
			return null;
		}

		String orderNo = schemeMain.getVoucherSeries() + "-" + schemeMain.getVoucherNo();

		// Guards against a loaded entity whose own code differs from the requested one; orderNo,
		// for example "A-15" from series "A" and number 15, goes into the message.
		if(schemeMain.getOwnCode().longValue() != schemeMainOwnCode) {
			errorMsg.add("Invalid entry Found For " + orderNo + " in Database...");
			return null;
		}

		listOfResult = getPendingPdcsForGivenOrder(schemeMainOwnCode, listOfResult);

		// An empty result is still returned as an empty list; the get_pending_pdc_return_msg
		// message, with orderNo as its only argument, tells the caller why.
		if(listOfResult == null || listOfResult.isEmpty()) {
			Object[] msgString = { orderNo };
			errorMsg.add(this.customMessageSource.getMessage("get_pending_pdc_return_msg",
					msgString));
		}

		return listOfResult;
	}

	/*******
	 * Get PDC List For Given Order
	 *****/
	private List<PdcReturnModel> getPendingPdcsForGivenOrder(long schemeMainOwnCode, List<PdcReturnModel> listOfResult) {

		// The incoming listOfResult is replaced by the query result. cancelflag is bound to both
		// cancelflag and cancelled, so a cheque qualifies only when neither is set and it is
		// neither returned nor generated. The inner join to LocationMaster drops cheques without a
		// location master row, and chqLoc carries the location name.
		String pendingPdcQueryString = " select a.ownCode as pdcReferenceOwnCode,a.chequeNo as chequeNo,a.chequeDate as chequeDate, "
				+ " a.partyBankName as partyBankName,a.partyBankBranchName as partyBankBranchName, a.amount as amount,b.name as chqLoc "
				+ " ,a.partyBankCode as partyBankCode,a.partyBankBranchCode as partyBankBranchCode "
				+ " from SavingSchemePdc a "
				+ " join LocationMaster b on a.compCode=b.id.compCode and a.tenantCode=b.id.tenantCode and a.locationCode=b.id.masterCode "
				+ " where a.schemeMainOwnCode=:schemeMainOwnCode and a.cancelflag=:cancelflag and a.cancelled=:cancelflag "
				+ " and a.returned=:returned and a.generated=:generated and a.compCode=:compCode and a.tenantCode=:tenantCode";

		final Query selQry = this.scmDataRepository.createQuery(pendingPdcQueryString);
		selQry.setParameter("schemeMainOwnCode", schemeMainOwnCode);
		selQry.setParameter("cancelflag", false);
		selQry.setParameter("returned", false);
		selQry.setParameter("generated", false);
		selQry.setParameter("compCode", this.scmDataRepository.getTenantIdentity().getCompCode());
		selQry.setParameter("tenantCode", this.scmDataRepository.getTenantIdentity().getTenantCode());
		selQry.setResultTransformer(Transformers.aliasToBean(PdcReturnModel.class));
		listOfResult = selQry.list();

		return listOfResult;
	}
	/**
	 * Sets finalDocNo on every row of the current tenant whose pdcRefDocOwnCode equals docOwnCode;
	 * no matching row is not an error. It joins the caller's transactionManagerForSCM transaction
	 * or starts one, rolling back on any exception.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM",propagation=Propagation.REQUIRED,rollbackFor=Exception.class)
	public void updateDocumentNoInPdcReturn(long docOwnCode, String documentNo) {
		String updateQueryString = " update SavingSchemePdc set finalDocNo=:docNo where pdcRefDocOwnCode=:docOwnCode and compCode=:compCode and tenantCode=:tenantCode ";

		final Query updateQuery = this.scmDataRepository.createQuery(updateQueryString.toString());
		updateQuery.setParameter("compCode", this.scmDataRepository.getTenantIdentity().getCompCode());
		updateQuery.setParameter("tenantCode", this.scmDataRepository.getTenantIdentity().getTenantCode());
		updateQuery.setParameter("docOwnCode", docOwnCode);
		updateQuery.setParameter("docNo", documentNo);
		// A failure is rethrown as an AcmeException that keeps the cause; it propagates out of the
		// transactional method, so the update is rolled back.
		try{
			updateQuery.executeUpdate();
		}catch(Exception e){
			throw new AcmeException("Can Not Update Document No In SavingSchemePdc", e);
		}

	}

}

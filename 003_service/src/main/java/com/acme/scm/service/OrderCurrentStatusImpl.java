/*
 * Writes status fields directly onto persisted order rows with HQL bulk updates limited to the
 * repository's current company and tenant. One method sets currentStatus on the row, identified by
 * ownCode, of whatever entity class is passed in. The other writes rate-freeze instance, date,
 * flag and advance reference onto one OrderMain row. Both wrap query failures in AcmeException.
 */
package com.acme.scm.service;

import com.acme.common.data.model.AcmeException;
import com.acme.scm.data.repository.SCMDataRepository;

import java.time.LocalDate;

import org.hibernate.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/* 
* This Service class Is Used to Update Order Current-Status 
* and Rate Freeze Status	
*/
@Service
public class OrderCurrentStatusImpl extends BaseTransactionServiceForSCM implements OrderCurrentStatus {
	
	/**
	 * Provides the HQL query factory and the current company/tenant identity.
	 */
	private SCMDataRepository scmDataRepository;
	@Autowired
	public OrderCurrentStatusImpl(SCMDataRepository scmDataRepository) {
		this.scmDataRepository = scmDataRepository;
	}

	/**
	 * @param persistentClass
	 * @param ownCode
	 * @param currentStatus
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
	Exception.class }) 
	public void updateOrderCurrentStatus(Class persistentClass, long ownCode, byte currentStatus) {
		// getName() gives the fully qualified class name, which serves as the entity name in HQL,
		// so the class must map currentStatus, compCode, tenantCode and ownCode.
		final StringBuilder updateOrderCurrenTStatus = new StringBuilder(300)
				.append(" update " + persistentClass.getName()
						+ " set currentStatus =:orderCompleteFlag  where compCode =:compCode and tenantCode =:tenantCode and ownCode =:ownCode");
		final Query hqlQuery = scmDataRepository.createQuery(updateOrderCurrenTStatus.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("ownCode", ownCode);
		hqlQuery.setParameter("orderCompleteFlag", currentStatus);
		try {
			hqlQuery.executeUpdate();
		} catch (Exception ex) {
			// No throws clause is declared, so AcmeException is unchecked and falls under the
			// rollbackFor rule.
			throw new AcmeException("CanNot Complete Schem Order :-" + ex);
		}
	}

	/* 
	 * @param orderMainOwnCode
	 * @param orderAdvanceOwnCode
	 * @param rateFreezeInstanceCode
	 * @param rateFreezeDate
	 * @param rateFreezeStatus
	 */
	@Override
	public void updateRateFreezeStatus(Long orderMainOwnCode, Long orderAdvanceOwnCode,int rateFreezeInstanceCode,  LocalDate rateFreezeDate, byte rateFreezeStatus ) {
		// Changes only the OrderMain row whose ownCode matches in the current company and tenant,
		// and sets rateFreezeInstOwnCode from orderAdvanceOwnCode. This method has no method-level
		// @Transactional annotation.
		final String updateOrderCurrenTStatus = " update OrderMain  set rateFreezeInstanceCode =:rateFreezeInstanceCode "
		+ " ,rateFreezeDate =:rateFreezeDate ,rateFreezed=:rateFreezed, rateFreezeInstOwnCode =:orderadvanceOwnCode where compCode =:compCode and tenantCode =:tenantCode and ownCode =:orderMainOwnCode";
		final Query hqlQuery = scmDataRepository.createQuery(updateOrderCurrenTStatus);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("orderMainOwnCode", orderMainOwnCode);
		hqlQuery.setParameter("rateFreezeInstanceCode",rateFreezeInstanceCode);
		hqlQuery.setParameter("rateFreezeDate",rateFreezeDate);
		hqlQuery.setParameter("rateFreezed",rateFreezeStatus);
		hqlQuery.setParameter("orderadvanceOwnCode",orderAdvanceOwnCode);
		try {
			hqlQuery.executeUpdate();
		} catch (Exception ex) {
			throw new AcmeException("CanNot Update Rate Freeze Status :-" + ex); 
		}
	}

}

/*
 * Keeps gold deposit orders as one main row plus detail rows, with every query limited to the
 * company and tenant codes from the repository's tenant identity. Adding saves the main row with
 * an interest slab code found from its document date, then saves each detail row under the main
 * row's own code. Updating and deleting first remove the detail rows for the document own code and
 * then change the main row. Cancel and restore set the cancel flag on main and detail rows, and
 * voucher numbers are written to both tables together.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.utility.DateUtility;
import com.acme.common.data.model.AcmeException;
import com.acme.common.service.model.GoldDepositeDetailsModel;
import com.acme.common.service.model.GoldDepositeMainModel;
import com.acme.scm.core.persistence.GoldDepositeDetails;
import com.acme.scm.core.persistence.GoldDepositeMain;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.scmmapper.GoldDepositeOrdersMapper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ScmGoldDepositeOrderServiceImpl extends BaseTransactionServiceForSCM
	implements ScmGoldDepositeOrderService {

    private SCMDataRepository scmDataRepository;
    private DateUtility dateUtility;

    @Autowired
    public ScmGoldDepositeOrderServiceImpl(SCMDataRepository scmDataRepository, DateUtility dateUtility) {
	this.scmDataRepository = scmDataRepository;
	this.dateUtility = dateUtility;
    }

    /**
     * Parses the maturity date from the model's string and looks up the slab code from the
     * document date that the mapper copied, so the mapper must run first. A slab code of 0 means
     * no active slab starts on or before that date, and the add then stops with an AcmeException
     * before anything is saved. Because rollbackFor covers every Exception, a failed detail rolls
     * back the main row too.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void addGoldDepositeMainDocument(GoldDepositeMainModel goldDepositeMainModel) {
	GoldDepositeMain goldDepositeMain = new GoldDepositeMain();
	GoldDepositeOrdersMapper.scmGoldDepositeMainMappper(goldDepositeMainModel, goldDepositeMain);
	goldDepositeMain.setMaturityDate(dateUtility.getLocalDateFormattedString(goldDepositeMainModel.getMaturityDate()));
	goldDepositeMain.setInterestSlabCode(getInterestSlabCoode(goldDepositeMain.getDocumentDate()));
	if (goldDepositeMain.getInterestSlabCode() == 0) {
	    throw new AcmeException("Interest Slab Not Found , Please Check Gold Deposite Interest Rate Apply From Master Details.");
	}
	try {
	    // The entity returned by the repository is used from here on, so the details get the own
	    // code read from that returned entity.
	    goldDepositeMain = (com.acme.scm.core.persistence.GoldDepositeMain) scmDataRepository.save(goldDepositeMain);
	} catch (Exception ex) {
	    throw new AcmeException("Can Not save Record in GoldDepositeMain Entity", ex);
	}

	if (goldDepositeMain != null) {
	    addGoldDepositeDetailsDocument(goldDepositeMainModel.getGoldDepositeDetail(),
		    goldDepositeMain.getOwnCode());
	}

    }

    /**
     * Deletes the detail rows first, then loads the single main row for the document own code,
     * overwrites it through the mapper and updates it, and inserts the model's details again.
     * Unlike add, this does not recompute the maturity date or the interest slab code. Hibernate's
     * uniqueResult throws if more than one main row matches.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void updateGoldDepositeMainDocument(GoldDepositeMainModel goldDepositeMainModel) {
	deleteGoldDepositeDetailsDocument(goldDepositeMainModel.getDocumentOwnCode());
	Criteria criteria = scmDataRepository.createCriteria(GoldDepositeMain.class);
	criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("documentOwnCode", goldDepositeMainModel.getDocumentOwnCode()));
	GoldDepositeMain goldDepositeMain = (GoldDepositeMain) criteria.uniqueResult();
	GoldDepositeOrdersMapper.scmGoldDepositeMainMappper(goldDepositeMainModel, goldDepositeMain);
	try {
	    goldDepositeMain = (com.acme.scm.core.persistence.GoldDepositeMain) scmDataRepository.update(goldDepositeMain);
	} catch (Exception ex) {
	    throw new AcmeException("Can Not save Record in GoldDepositeMain Entity", ex);
	}

	if (goldDepositeMain != null) {
	    addGoldDepositeDetailsDocument(goldDepositeMainModel.getGoldDepositeDetail(),
		    goldDepositeMain.getOwnCode());
	}

    }

    /**
     * Inserts one detail row per model in list order, and an empty list saves nothing. A positive
     * orderOwnCode replaces the order code set by the mapper. A zero or negative one keeps the
     * mapper's code and sets that main row's current status to true through
     * updateOrderCurrentStatus before the save. The first failed save stops the loop with an
     * AcmeException.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void addGoldDepositeDetailsDocument(List<GoldDepositeDetailsModel> listofgolDepositeDetailsModels,
	    long orderOwnCode) {

	for (GoldDepositeDetailsModel goldDepositeDetailsModel : listofgolDepositeDetailsModels) {
	    GoldDepositeDetails goldDepositeDetails = new GoldDepositeDetails();
	    GoldDepositeOrdersMapper.scmGoldDepositeDetailsMapper(goldDepositeDetailsModel, goldDepositeDetails);
	    if (orderOwnCode > 0) {
		goldDepositeDetails.setGoldDepositeOrderOwnCode(orderOwnCode);

	    } else {
		updateOrderCurrentStatus(goldDepositeDetails.getGoldDepositeOrderOwnCode(), OperationType.CREATE);
	    }
	    try {
		scmDataRepository.save(goldDepositeDetails);
	    } catch (Exception ex) {
		throw new AcmeException("Can Not save Record in GoldDepositeDetails Entity", ex);
	    }
	}

    }

    /**
     * Works through HQL bulk deletes keyed by document own code. Detail rows go first so that none
     * outlives its main row, and matching no rows is not an error.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void deleteGoldDepositeMainDocument(long documentOwnCode) {
	deleteGoldDepositeDetailsDocument(documentOwnCode);
	String queryString = "delete  from GoldDepositeMain  where compCode=:compCode"
		+ " and tenantCode =:tenantCode and documentOwnCode =:documentOwnCode";
	Query hqlQuery = scmDataRepository.createQuery(queryString);
	hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
	hqlQuery.setParameter("documentOwnCode", documentOwnCode);
	try {
	    hqlQuery.executeUpdate();
	} catch (Exception ex) {
	    throw new AcmeException("Can Not Delete Gold Deposite Details", ex);
	}
    }

    /**
     * Shared by update and delete, which call it before they touch the main row.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void deleteGoldDepositeDetailsDocument(long documentOwnCode) {
	String queryString = "delete  from GoldDepositeDetails   where compCode=:compCode"
		+ " and tenantCode =:tenantCode and documentOwnCode =:documentOwnCode";
	Query hqlQuery = scmDataRepository.createQuery(queryString);
	hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
	hqlQuery.setParameter("documentOwnCode", documentOwnCode);
	try {
	    hqlQuery.executeUpdate();
	} catch (Exception ex) {
	    throw new AcmeException("Can Not Delete Gold Deposite Order", ex);
	}

    }

    /**
     * CANCEL sets the flag, and any other operation type, null included, clears it, so the same
     * method also restores. The main row changes first, then the details. A failure in either step
     * becomes one AcmeException and rolls both back. The method returns true or throws, never
     * false.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public boolean cancelRestoreGoldDepositeMainDocument(long documentOwnCode, OperationType operationType) {
	boolean cancelFlag = false;
	if (operationType == OperationType.CANCEL) {
	    cancelFlag = true;
	}
	String updateGoldDepositeMainString =
		" update GoldDepositeMain " + " set cancelFlag =:cancelFlag "
			+ "where compCode=:compCode and tenantCode =:tenantCode and documentOwnCode =:documentOwnCode";
	Query hqlQuery = scmDataRepository.createQuery(updateGoldDepositeMainString);
	hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
	hqlQuery.setParameter("documentOwnCode", documentOwnCode);
	hqlQuery.setParameter("cancelFlag", cancelFlag);
	try {
	    hqlQuery.executeUpdate();
	    cancelRestoreGoldDepositeDetailsDocument(documentOwnCode, operationType);
	} catch (Exception ex) {
	    throw new AcmeException(
		    "Can Not update CancelFlag in GoldDepositeDetails and GoldDepositeMain Entity", ex);
	}

	return true;
    }

    /**
     * Returns a boxed long: the ownCode for GoldDepositeMain and goldDepositeOrderOwnCode for any
     * other class, so the class must map that property along with compCode, tenantCode and
     * documentOwnCode. At most one row is read, and the result is 0 when none matches.
     */
    @Override
    public <T> Object getGoldDepositeMainOwnCode(long documentOwnCode, Class<T> persistentClass) {
	long orderOwnCode = 0;
	Criteria criteria = scmDataRepository.createCriteria(persistentClass);
	criteria.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
		.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
		.add(Restrictions.eq("documentOwnCode", documentOwnCode));
	criteria.setMaxResults(1);
	if (persistentClass.equals(GoldDepositeMain.class)) {
	    criteria.setProjection(Projections.property("ownCode"));
	} else {
	    criteria.setProjection(Projections.property("goldDepositeOrderOwnCode"));
	}

	if (criteria.uniqueResult() != null) {
	    orderOwnCode = (long) criteria.uniqueResult();
	}

	return orderOwnCode;
    }

    /**
     * Both HQL updates match on document own code and voucher own code and use the same parameter
     * set. Their exceptions are not wrapped, so they reach the caller unchanged and roll back both
     * updates.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void updateGoldDepositeVoucherNo(long documentOwnCode, long voucherOwnCode, int voucherNo,
	    String series) {
	List<String> updateStringList = new ArrayList<>();
	String updateMainString =
		" update GoldDepositeMain " + " set voucherNo =:voucherNo,voucherSeries =:series  "
			+ "where tenantCode =:tenantCode and compCode =:compCode"
			+ " and  documentOwnCode =:documentOwnCode and voucherOwnCode=:voucherOwnCode";
	String updateDetailsString = "update GoldDepositeDetails set voucherNo =:voucherNo,voucherSeries =:series "
		+ " where tenantCode =:tenantCode and compCode =:compCode"
		+ " and  documentOwnCode =:documentOwnCode and voucherOwnCode=:voucherOwnCode";
	updateStringList.add(updateMainString);
	updateStringList.add(updateDetailsString);
	for (String queryString : updateStringList) {
	    Query query = scmDataRepository.createQuery(queryString);
	    query.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode())
		    .setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode())
		    .setParameter("documentOwnCode", documentOwnCode).setParameter("voucherNo", voucherNo)
		    .setParameter("voucherOwnCode", voucherOwnCode).setParameter("series", series);
	    query.executeUpdate();
	}

    }

    /**
     * Picks the non-cancelled slab with the latest startingFrom on or before startDate. With slabs
     * starting on day 10 and day 40, a document dated day 50 gets the day-40 slab, and one dated
     * day 5 matches none and gets 0. The selected value is cast to Integer.
     */
    private int getInterestSlabCoode(LocalDate startDate) {
	int interestSlabCode = 0;
	String queryStr =
		"Select  otherParentMasterCode" + " from GoldDepositeInterestSlabs "
			+ " where id.compCode =:compCode and id.tenantCode =:tenantCode "
			+ " and cancelFlag =:cancelFlag and :startDate >=startingFrom order by startingFrom Desc";
	Query hqlQuery = scmDataRepository.createQuery(queryStr);
	hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
	hqlQuery.setParameter("cancelFlag", false);
	hqlQuery.setParameter("startDate", startDate);
	hqlQuery.setMaxResults(1);
	new Integer(0);
	Object obj = hqlQuery.uniqueResult();
	if (obj != null) {
	    interestSlabCode = (Integer) obj;
	} else {
	    interestSlabCode = 0;
	}
	return interestSlabCode;
    }

    /**
     * Matches the main row by ownCode, not by document own code. CANCEL sets currentStatus to
     * false and every other operation type sets it to true. The method has no transaction
     * annotation of its own.
     */
    @Override
    public void updateOrderCurrentStatus(long orderOwnCode, OperationType action) {
	boolean currentStatus = true;
	if (action == OperationType.CANCEL) {
	    currentStatus = false;
	}
	String updateGoldDepositeMainString =
		" update GoldDepositeMain " + " set currentStatus =:currentStatus "
			+ "where compCode=:compCode and tenantCode =:tenantCode and ownCode =:orderOwnCode ";
	Query hqlQuery = scmDataRepository.createQuery(updateGoldDepositeMainString);
	hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
	hqlQuery.setParameter("orderOwnCode", orderOwnCode);
	hqlQuery.setParameter("currentStatus", currentStatus);
	try {
	    hqlQuery.executeUpdate();
	} catch (Exception ex) {
	    throw new AcmeException("Can Not update CancelFlag CurrentStatus in GoldDepositeMain ", ex);
	}

    }

    /**
     * Called after the main row is updated during cancel or restore, and can also be called alone
     * to flag only the details.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void cancelRestoreGoldDepositeDetailsDocument(long documentOwnCode, OperationType operationType) {
	boolean cancelFlag = false;
	if (operationType == OperationType.CANCEL) {
	    cancelFlag = true;
	}
	String updateGoldDepositeDetailsString =
		" update GoldDepositeDetails " + " set cancelFlag =:cancelFlag "
			+ "where compCode=:compCode and tenantCode =:tenantCode and documentOwnCode =:documentOwnCode ";
	Query hqlQuery = scmDataRepository.createQuery(updateGoldDepositeDetailsString);
	hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
	hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
	hqlQuery.setParameter("documentOwnCode", documentOwnCode);
	hqlQuery.setParameter("cancelFlag", cancelFlag);
	try {
	    hqlQuery.executeUpdate();
	} catch (Exception ex) {
	    throw new AcmeException("Can Not update CancelFlag in GoldDepositeDetails and GoldDepositeMain Entity",
		    ex);
	}

    }

}

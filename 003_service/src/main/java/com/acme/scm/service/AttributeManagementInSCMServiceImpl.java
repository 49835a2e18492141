/*
 * Builds and persists SCM attribute master records together with the purpose rows linked to each
 * attribute. A caller first turns a view model into an entity with getEntityOfAttributeMaster,
 * which on create allocates the next master code inside a range chosen by origin, then hands that
 * entity to performCrudOperationsOnAttributeMaster, which dispatches on the operation type. Create
 * and modify replace the attribute's purpose rows before saving the master, delete removes the
 * master row, and cancel and restore set its cancel flag with a bulk update. Queries and keys are
 * scoped to the company and tenant of the repository's tenant identity.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.customenum.OriginType;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.AttributeMaster;
import com.acme.scm.core.persistence.AttributeMasterId;
import com.acme.scm.core.persistence.AttributePurposeDetails;
import com.acme.scm.core.persistence.AttributePurposeDetailsId;
import com.acme.scm.data.repository.SCMDataRepository;
import com.acme.scm.service.model.AttributeMasterVM;

import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AttributeManagementInSCMServiceImpl extends BaseTransactionServiceForSCM implements AttributeManagementInSCMService {

    /**
     * Set once through the constructor; provides queries, persistence calls and the tenant
     * identity behind every key.
     */
    private SCMDataRepository scmDataRepository;

    @Autowired
    AttributeManagementInSCMServiceImpl(SCMDataRepository scmDataRepository) {
        this.scmDataRepository = scmDataRepository;
    }

    /**
     * Copies the view model onto a new, unsaved entity whose company and tenant keys come from the
     * tenant identity. For CREATE the master code is derived from the database; for any other
     * operation it is taken from the view model. Nothing is written here.
     */
    @Override
    public AttributeMaster getEntityOfAttributeMaster(AttributeMasterVM viewModel, OperationType operation, int origin) {
        AttributeMaster am = new AttributeMaster();
        AttributeMasterId amId = new AttributeMasterId();
        amId.setCompCode(scmDataRepository.getTenantIdentity().getCompCode());
        if (operation == OperationType.CREATE) {
            StringBuilder queryString = new StringBuilder();
            // COALESCE turns an empty result into 0, so the Integer cast below does not unbox null
            // when no attribute exists yet in the range.
            queryString.append(" SELECT COALESCE(MAX(id.masterCode),0) as masterCode "
                    + " FROM AttributeMaster "
                    + " WHERE id.compCode=:compCode"
                    + " AND  applicationCode=:applicationCode"
                    + " AND  id.tenantCode=:tenantCode");

            // each origin owns its own range of master codes
            if (origin > 0) {
                // origin is compared to OriginType ordinals, so reordering that enum changes which
                // range a value maps to; any positive origin other than ADDEFINED and USERDEFINED
                // gets 1 to 1000, and an origin of 0 or below adds no range filter.
                if (origin == OriginType.ADDEFINED.ordinal()) {
                    queryString.append(" AND id.masterCode BETWEEN 1001 AND 2000");
                } else if (origin == OriginType.USERDEFINED.ordinal()) {
                    queryString.append(" AND id.masterCode > 2000");
                } else {
                    queryString.append(" AND id.masterCode BETWEEN 1 AND 1000");
                }
            }

            Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
            hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
            hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
            hqlQuery.setParameter("applicationCode", scmDataRepository.getTenantIdentity().getApplicationCode());

            int maxMasterCode = (Integer) hqlQuery.uniqueResult();

            // When origin is 0 or below the master code is not set, so the key keeps whatever a
            // new AttributeMasterId holds.
            if (origin > 0) {
                // A 0 from COALESCE means the range is still empty, so the range's first code is
                // used instead of 0 + 1.
                if (maxMasterCode == 0) {
                    if (origin == OriginType.ADDEFINED.ordinal()) {
                        amId.setMasterCode(1001);
                    } else if (origin == OriginType.USERDEFINED.ordinal()) {
                        amId.setMasterCode(2001);
                    } else {
                        amId.setMasterCode(1);
                    }
                } else {
                    // For example, a USERDEFINED maximum of 2007 gives 2008 and an ADDEFINED
                    // maximum of 1004 gives 1005.
                    amId.setMasterCode((maxMasterCode + 1));
                }
            }

        } else {
            amId.setMasterCode(viewModel.getMasterCode());
        }

        amId.setTenantCode(scmDataRepository.getTenantIdentity().getTenantCode());

        am.setId(amId);

        // The application code is stored as the literal 1, not read from the tenant identity used
        // in the lookup above.
        am.setApplicationCode(1);

        am.setCancelFlag(viewModel.isCancelFlag());
        am.setDataEntry(viewModel.getDataEntry());
        am.setDataType(viewModel.getDataType());
        am.setDecimalPts(viewModel.getDecimalPts());
        am.setEntryMode(viewModel.getEntryMode());
        am.setLength(viewModel.getLength());
        am.setName(viewModel.getName());
        am.setOrigin(viewModel.getOrigin());

        // These flags arrive as numbers: only 1 maps to true, and 0, 2 or any other value maps to
        // false.
        if (viewModel.getRangeAttributeFlag() == 1) {
            am.setRangeAttributeFlag(true);
        } else {
            am.setRangeAttributeFlag(false);
        }

        if (viewModel.getRegenerationRequired() == 1) {
            am.setRegenerationRequired(true);
        } else {
            am.setRegenerationRequired(false);
        }

        byte rec = viewModel.getSelectionListRecordCreation();
        am.setSelectionListRecordCreation(rec);

        am.setSelectionListValueScope(viewModel.getSelectionListValueScope());
        am.setComponentCode(viewModel.getComponentCode());
        am.setMasterType(viewModel.getMasterType());
        am.setMasterFieldNo(viewModel.getMasterFieldNo());
        am.setComponentName(viewModel.getComponentName());
        am.setMasterName(viewModel.getMasterName());
        am.setMasterFieldName(viewModel.getMasterFieldName());
        am.setShortName(viewModel.getShortName());
        // Picture and special status tag are set here rather than copied from the view model, so a
        // MODIFY saved through saveOrUpdate writes these values over the stored ones.
        am.setPicture("");
        am.setSpecialStatusTag("");
        am.setUseInBatchCreation(viewModel.getUseInBtch());

        return am;
    }

    /**
     * Runs every step of one operation in a single SCM transaction and returns the entity it was
     * given. The calls below are self-invocations, so under Spring's default proxy mode the
     * callees join this transaction instead of applying their own annotations, and a failure in
     * any step rolls back the whole operation.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
    public AttributeMaster performCrudOperationsOnAttributeMaster(AttributeMaster entity, OperationType operation, List<Map<String, Object>> purposeList) {
        switch (operation) {
            case CREATE:
                // Purpose rows are keyed by the entity's master code, so the entity must already
                // carry its final code from getEntityOfAttributeMaster.
                addOrUpdateRecordInAttributePurposeDetails(entity.getId().getMasterCode(), purposeList);
                addRecordInAttributeMaster(entity);
                break;
            case MODIFY:
                addOrUpdateRecordInAttributePurposeDetails(entity.getId().getMasterCode(), purposeList);
                updateRecordInAttributeMaster(entity);
                break;
            case DELETE:
                // Only the master row is deleted; purpose rows for this attribute are left in
                // place.
                deleteRecordInAttributeMaster(entity);
                break;
            case CANCEL:
                cancelOrRestoreRecordInAttributeMaster(entity, operation);
            case RESTORE:
                cancelOrRestoreRecordInAttributeMaster(entity, operation);
                break;
            default:
                break;
        }
        return entity;
    }

    /**
     * Only HibernateException is wrapped into AcmeException, with the cause's text appended; other
     * runtime exceptions pass through unchanged.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
    public void addRecordInAttributeMaster(AttributeMaster attributeMasterEntity) {
        try {
            scmDataRepository.save(attributeMasterEntity);
        } catch (HibernateException ex) {
            throw new AcmeException("Record Not Inserted In Attribute Master In SCM " + ex);
        }
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
    public void updateRecordInAttributeMaster(AttributeMaster attributeMasterEntity) {
        try {
            scmDataRepository.saveOrUpdate(attributeMasterEntity);
        } catch (HibernateException ex) {
            throw new AcmeException("Record Not Updated In Attribute Master In SCM " + ex);
        }
    }

    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
    public void deleteRecordInAttributeMaster(AttributeMaster attributeMasterEntity) {
        try {
            scmDataRepository.delete(attributeMasterEntity);
        } catch (HibernateException ex) {
            throw new AcmeException("Record Not Deleted In Attribute Master In SCM " + ex);
        }
    }

    /**
     * Sets cancelFlag to true for CANCEL and to false for any other operation type. Only the
     * master code is read from the entity, and the bulk update bypasses the session, so the passed
     * entity and any loaded copy keep their old cancelFlag.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
    public void cancelOrRestoreRecordInAttributeMaster(AttributeMaster attributeMasterEntity, OperationType operationType) {
        boolean isCancel = false;
        if (operationType == OperationType.CANCEL) {
            isCancel = true;
        }

        String queryString = " UPDATE AttributeMaster "
                + " SET cancelFlag=:isCancel"
                + " WHERE  id.compCode=:compCode"
                + " AND id.tenantCode=:tenantCode"
                + " AND id.masterCode=:masterCode";

        Query hqlQuery = scmDataRepository.createQuery(queryString);
        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
        hqlQuery.setParameter("masterCode", attributeMasterEntity.getId().getMasterCode());
        hqlQuery.setParameter("isCancel", isCancel);
        try {
            hqlQuery.executeUpdate();
        } catch (HibernateException ex) {
            throw new AcmeException("Record not canceled Or Restored in Attribute Master In SCM." + ex);
        }
    }

    /**
     * Replaces the attribute's purpose rows: the existing rows are deleted first, then one row is
     * inserted for each entry whose selected value reads as true. For example, with stored
     * purposes 3 and 5 and a list selecting 5 and 7, only 5 and 7 remain afterwards; an empty
     * list, or one with nothing selected, leaves no purpose rows.
     */
    @Override
    @Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
    public void addOrUpdateRecordInAttributePurposeDetails(int attributeCode, List<Map<String, Object>> purposeList) {

        // Deleting first lets an edit insert purposes that already existed without clashing on
        // their keys.
        deleteRecordsFromAttributePurposeDetails(attributeCode);

        for (Map<String, Object> listObj : purposeList) {
            // Each map needs a selected entry, since a missing one throws NullPointerException on
            // toString; Boolean.valueOf accepts true in any letter case and reads any other text
            // as false.
            if (Boolean.valueOf(listObj.get("selected").toString())) {
                // Non-numeric codes throw NumberFormatException, which is not wrapped and rolls
                // back the transaction.
                int pCode = Integer.parseInt(listObj.get("purposeCode").toString());
                int seqNo = Integer.parseInt(listObj.get("sequenceNo").toString());

                AttributePurposeDetails pa = new AttributePurposeDetails();
                AttributePurposeDetailsId paId = new AttributePurposeDetailsId();
                paId.setPurposeCode(pCode);
                paId.setAttributeCode(attributeCode);
                // The key combines purpose code, attribute code, company and tenant, so two
                // selected entries with the same purpose code produce the same key.
                paId.setCompCode(scmDataRepository.getTenantIdentity().getCompCode());
                paId.setTenantCode(scmDataRepository.getTenantIdentity().getTenantCode());
                pa.setId(paId);
                pa.setSequenceNo(seqNo);
                try {
                    scmDataRepository.save(pa);
                } catch (HibernateException ex) {
                    throw new AcmeException("Record Not Inserted In Attribute Purpose Details" + ex);
                }
            }
        }
    }

    /**
     * Has no transactional annotation and runs inside its caller's transaction; the bulk delete
     * bypasses the session.
     */
    private void deleteRecordsFromAttributePurposeDetails(int attributeCode) {
        String queryString = " Delete FROM AttributePurposeDetails "
                + " WHERE  id.compCode=:compCode"
                + " AND id.tenantCode=:tenantCode"
                + " AND id.attributeCode=:attributeCode";
        Query hqlQuery = scmDataRepository.createQuery(queryString);
        hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
        hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
        hqlQuery.setParameter("attributeCode", attributeCode);
        try {
            hqlQuery.executeUpdate();
        } catch (HibernateException ex) {
            throw new AcmeException("Record not Deleted From Attribute Purpose Details." + ex);
        }
    }

}

/*
 * Contract for attribute master maintenance in SCM: a view model is first turned into an entity
 * for a given operation and origin, then one CRUD entry point applies the operation, while the
 * add, update, delete, cancel-or-restore and purpose-detail methods carry out the single
 * persistence steps keyed by attribute code.
 */
package com.acme.scm.service;

import com.acme.common.core.customenum.OperationType;
import com.acme.scm.core.persistence.AttributeMaster;
import com.acme.scm.service.model.AttributeMasterVM;

import java.util.List;
import java.util.Map;

public interface AttributeManagementInSCMService {

    AttributeMaster getEntityOfAttributeMaster(AttributeMasterVM attributeMasterVM, OperationType operation, int origin);

    AttributeMaster performCrudOperationsOnAttributeMaster(AttributeMaster attributeMasterEntity, OperationType operation, List<Map<String, Object>> externalCodePurpose);

    void addRecordInAttributeMaster(AttributeMaster attributeMasterEntity);

    void updateRecordInAttributeMaster(AttributeMaster attributeMasterEntity);

    void deleteRecordInAttributeMaster(AttributeMaster attributeMasterEntity);

    void cancelOrRestoreRecordInAttributeMaster(AttributeMaster attributeMasterEntity, OperationType operationType);

    void addOrUpdateRecordInAttributePurposeDetails(int code, List<Map<String, Object>> ecList);

}

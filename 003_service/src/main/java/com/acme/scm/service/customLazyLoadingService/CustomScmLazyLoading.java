/*
 * Contract for fetching the entities of one type that belong to a document and financial year.
 */
package com.acme.scm.service.customLazyLoadingService;

import com.acme.scm.core.persistence.BaseEntityForSCM;

import java.util.Set;

public interface CustomScmLazyLoading {
    <T extends BaseEntityForSCM> Set<T> getData(Class<T> persistentClass, long documentOwnCode, int finYearCode);
}

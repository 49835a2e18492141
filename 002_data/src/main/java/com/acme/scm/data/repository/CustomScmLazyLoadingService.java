/*
 * Loads all entities of a class that match a document owner code and a financial year code.
 */
package com.acme.scm.data.repository;

import com.acme.scm.core.persistence.BaseEntityForSCM;

import java.util.Set;

public interface CustomScmLazyLoadingService {

	<T extends BaseEntityForSCM> Set<T>  getData(Class<T> persistentClass, long documentOwnCode, int finYearCode);
	
}

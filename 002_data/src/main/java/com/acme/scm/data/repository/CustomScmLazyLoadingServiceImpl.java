/*
 * Builds a Hibernate Criteria query on the SCM repository that filters an entity class by document
 * owner and financial year, and returns the matches as a set. Before the query runs, reflection
 * checks whether the class keeps these keys inside an embedded id, which changes the property
 * paths used.
 */
package com.acme.scm.data.repository;

import com.acme.scm.core.persistence.BaseEntityForSCM;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.EmbeddedId;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

//INFO :Loads the entities of a class that belong to a given document owner and financial year
@Service
public class CustomScmLazyLoadingServiceImpl implements CustomScmLazyLoadingService{

	@Autowired private SCMDataRepository scmDataRepository ;
	
	
	@Override
	@Transactional(value = "transactionManagerForSCM", readOnly = true)
	public <T extends BaseEntityForSCM> Set<T> getData(Class<T> persistentClass, long documentOwnCode, int finYearCode) {
		
		// Stays false if introspection fails, so the plain property names are used.
		boolean addId = false;

		try {
			addId = addIdOrNot(persistentClass);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
		String docOwnCode = null;
		String finYear = null;
		// For example, an entity whose getter for field id carries @EmbeddedId is filtered on
		// id.documentOwnCode and id.finYearCode.
		if(addId) {
			docOwnCode = "id.documentOwnCode";
			finYear = "id.finYearCode";
		}else {
			docOwnCode = "documentOwnCode";
			finYear = "finYearCode";
		}
		Criteria criteria = scmDataRepository.createCriteria(persistentClass);
		criteria.add(Restrictions.eq(docOwnCode,documentOwnCode));
		criteria.add(Restrictions.eq(finYear,finYearCode));
		List<T> list = criteria.list();
		// Duplicate rows collapse according to the entity's equals and hashCode.
		Set<T> data = new HashSet<T>(list);
		return data;
	}
	
	// True when a getter of the class carries @EmbeddedId, so the keys live under "id."
	private <T> boolean addIdOrNot(Class<T> c) throws IntrospectionException{
		Field[] fields = c.getDeclaredFields();
		for (Field field : fields) {
			Method getter;
			try {
				// PropertyDescriptor needs both a getter and a setter for the field name, so
				// fields without them are skipped, and inherited fields are never checked.
				getter = new PropertyDescriptor(field.getName(), c).getReadMethod();
			} catch (IntrospectionException e) {
				continue;
			}

			if (getter != null) {
				Annotation[] getterAnnotations = getter.getDeclaredAnnotations();
				for (Annotation annotation : getterAnnotations) {
					if (annotation instanceof EmbeddedId) {
						return true;
					}
				}

			}
		}
		return false;
	}
	
	
}

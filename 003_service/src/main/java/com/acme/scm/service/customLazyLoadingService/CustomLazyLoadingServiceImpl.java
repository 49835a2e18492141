/*
 * Loads every entity of a given type that belongs to one document and financial year, returned as
 * a set. getData first asks addIdOrNot whether the type's key is an embedded id. That answer
 * decides whether the two filter properties are reached through the id path or read directly. It
 * then runs a Hibernate Criteria query through the repository.
 */
package com.acme.scm.service.customLazyLoadingService;

import com.acme.scm.core.persistence.BaseEntityForSCM;
import com.acme.scm.data.repository.SCMDataRepository;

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

public class CustomLazyLoadingServiceImpl implements CustomScmLazyLoading {

    @Autowired
    private SCMDataRepository scmDataRepository;

    /**
     * If introspection fails, addId stays false and the plain property names are used. Copying the
     * list into a HashSet drops entities that are equal under their own equals and loses the query
     * order.
     */
    @SuppressWarnings("unchecked")
	@Override
	public <T extends BaseEntityForSCM> Set<T> getData(Class<T> persistentClass, long documentOwnCode,
			int finYearCode) {

		String docOwnCode;
		String finYear;
		
		boolean addId = false;
		try {
			 addId = addIdOrNot(persistentClass);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
		
		if(addId) {
			docOwnCode = "id.documentOwnCode";
			finYear = "id.finYearCode";
			
		}else {
			docOwnCode = "documentOwnCode";
			finYear = "finYearCode";
		}

		Criteria criteria = scmDataRepository.createCriteria(persistentClass);
		criteria.add(Restrictions.eq(docOwnCode, documentOwnCode));
		criteria.add(Restrictions.eq(finYear, finYearCode));
		List<T> list = criteria.list();
		Set<T> data = new HashSet<>(list);
		return data;
	}

    
    public <T> boolean addIdOrNot(Class<T> c  ) throws IntrospectionException {
    	Field[] fields =  c.getDeclaredFields();
    	
    	for (Field field : fields) {
    	    PropertyDescriptor propertyDescriptor;
    	    try {
    	        // This constructor also needs a setter, so a read-only field is skipped as well.
    	        propertyDescriptor = new PropertyDescriptor(field.getName(), c);
    	    } catch (IntrospectionException e) {
    	        // field has no bean accessors, so no getter annotation to inspect
    	        continue;
    	    }
    	    Method getter = propertyDescriptor.getReadMethod();
    	    if (getter != null) {
    	        Annotation[] getterAnnotations = getter.getDeclaredAnnotations();
    	        for (Annotation annotation : getterAnnotations) {
    	            if (annotation instanceof EmbeddedId ) { 
    	                return true;
    	            }
    	            
    	        }
    	    }
    	}
    	return false;
    }
}

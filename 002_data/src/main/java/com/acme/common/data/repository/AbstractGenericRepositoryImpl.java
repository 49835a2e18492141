package com.acme.common.data.repository;

import com.acme.common.core.component.FormattingIdentity;
import com.acme.common.core.component.TenantIdentity;
import com.acme.common.data.model.AcmeException;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.MappingException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.transform.BasicTransformerAdapter;
import org.hibernate.type.CompositeType;
import org.hibernate.type.Type;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Generic Hibernate repository over one session factory: every call works on the session of the current
 * transaction ({@code sessionFactory.getCurrentSession()}).
 * The group trees (LocationMaster, ItemClassificationGroup ...) are tables whose rows carry a masterCode and the
 * parentCode of the row above, per tenantCode and compCode of the current caller.
 */
public abstract class AbstractGenericRepositoryImpl {

	private final SessionFactory sessionFactory;

	@Autowired
	private TenantIdentity tenantIdentity;

	@Autowired
	private FormattingIdentity formattingIdentity;

	protected AbstractGenericRepositoryImpl(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	protected Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	public TenantIdentity getTenantIdentity() {
		return tenantIdentity;
	}

	public FormattingIdentity getFormattingIdentity() {
		return formattingIdentity;
	}

	public Criteria createCriteria(Class persistentClass) {
		return getSession().createCriteria(persistentClass);
	}

	public Criteria createCriteria(Class persistentClass, String alias) {
		return getSession().createCriteria(persistentClass, alias);
	}

	public Query createQuery(String query) {
		return getSession().createQuery(query);
	}

	public SQLQuery createSQLQuery(String sqlQuery) {
		return getSession().createSQLQuery(sqlQuery);
	}

	public Query getNamedQuery(String queryName) {
		return getSession().getNamedQuery(queryName);
	}

	/** Rows of an HQL query, each as an array of its selected values (also when one value is selected). */
	@SuppressWarnings("unchecked")
	public List<Object[]> getResultFromQuery(String query) {
		Query hqlQuery = createQuery(query);
		hqlQuery.setResultTransformer(new BasicTransformerAdapter() {
			private static final long serialVersionUID = 1L;
		});
		return hqlQuery.list();
	}

	/** Runs an HQL update or delete. */
	public void executeUpdateQuery(String query) {
		createQuery(query).executeUpdate();
	}

	public <T> void evict(T object) {
		getSession().evict(object);
	}

	public void flush() {
		getSession().flush();
	}

	@SuppressWarnings("unchecked")
	protected <T> List<T> getAllData(Class<T> persistentClass, List<Criterion> filters, Map<String, String> orderBy,
			Integer fromNumber, Integer maxLimit) {
		Criteria criteria = createCriteria(persistentClass);
		if (filters != null) {
			for (Criterion filter : filters) {
				criteria.add(filter);
			}
		}
		if (orderBy != null) {
			for (Map.Entry<String, String> entry : orderBy.entrySet()) {
				criteria.addOrder("desc".equalsIgnoreCase(StringUtils.trim(entry.getValue())) ? Order.desc(entry.getKey())
						: Order.asc(entry.getKey()));
			}
		}
		if (fromNumber != null && fromNumber > 0) {
			criteria.setFirstResult(fromNumber);
		}
		if (maxLimit != null && maxLimit > 0) {
			criteria.setMaxResults(maxLimit);
		}
		return criteria.list();
	}

	protected Object getDataById(Class persistentClass, Serializable id) {
		return getSession().get(persistentClass, id);
	}

	/** The row with that id; when finYearCode is not 0 and the entity has a finYearCode, only in that year. */
	protected Object getDataById(Class persistentClass, Serializable id, int finYearCode) {
		String finYearPath = finYearCode == 0 ? null : propertyPath(classMetadata(persistentClass), "finYearCode");
		if (finYearPath == null) {
			return getDataById(persistentClass, id);
		}
		return createCriteria(persistentClass).add(Restrictions.idEq(id)).add(Restrictions.eq(finYearPath, finYearCode))
				.uniqueResult();
	}

	protected Long getTotalCount(Class persistentClass) {
		return (Long) createCriteria(persistentClass).setProjection(Projections.rowCount()).uniqueResult();
	}

	/** The highest identifier (for a composite identifier the last one in the order of its columns). */
	protected Object getMaxId(Class persistentClass) {
		String idName = identifierName(persistentClass);
		return createCriteria(persistentClass).setProjection(Projections.property(idName)).addOrder(Order.desc(idName))
				.setMaxResults(1).uniqueResult();
	}

	/** The lowest identifier (for a composite identifier the first one in the order of its columns). */
	protected Object getMinId(Class persistentClass) {
		String idName = identifierName(persistentClass);
		return createCriteria(persistentClass).setProjection(Projections.property(idName)).addOrder(Order.asc(idName))
				.setMaxResults(1).uniqueResult();
	}

	protected Object merge(Object object) {
		return getSession().merge(object);
	}

	/** Saves a new row; the object comes back with its generated identifier set. */
	protected <T> T save(T object) {
		getSession().save(object);
		return object;
	}

	protected void saveOrUpdate(Object object) {
		getSession().saveOrUpdate(object);
	}

	protected Object update(Object object) {
		getSession().update(object);
		return object;
	}

	protected void delete(Object object) {
		getSession().delete(object);
	}

	/** The value of one property of the row with that primary key, null when there is no such row. */
	protected Object getFieldValues(Class persistentClass, Serializable primaryKey, String propertyName) {
		return createCriteria(persistentClass).add(Restrictions.idEq(primaryKey))
				.setProjection(Projections.property(propertyName)).uniqueResult();
	}

	/** groupCode and every code below it in the tree of that entity class (fully qualified or simple name). */
	public List<Integer> getChilds(String persistentClassName, int groupCode, int finYearCode) {
		return getChildCodes(classMetadata(persistentClassName), groupCode, finYearCode);
	}

	/** groupCode and every code below it in the tree of that entity. */
	public List<Integer> getChilds(Class persistentClass, int groupCode, int finYearCode) {
		return getChildCodes(classMetadata(persistentClass), groupCode, finYearCode);
	}

	/**
	 * The codes stored in subChildString of the row masterCode of that entity (the list getChilds gave when it was
	 * saved); empty when nothing is stored.
	 */
	public List<Integer> getSubGroupList(String persistentClassName, int masterCode) {
		ClassMetadata metadata = classMetadata(persistentClassName);
		String subChildPath = propertyPath(metadata, "subChildString");
		if (subChildPath == null) {
			return new ArrayList<>();
		}
		Query query = tenantQuery(metadata, "e." + subChildPath, " and e." + treePath(metadata, "masterCode") + " = :masterCode", 0);
		query.setParameter("masterCode", masterCode);
		List<Integer> codes = new ArrayList<>();
		for (Object stored : query.list()) {
			if (stored != null) {
				for (String code : StringUtils.split(stored.toString(), ", ")) {
					codes.add(Integer.valueOf(code));
				}
			}
		}
		return codes;
	}

	private List<Integer> getChildCodes(ClassMetadata metadata, int groupCode, int finYearCode) {
		Query query = tenantQuery(metadata,
				"e." + treePath(metadata, "masterCode") + ", e." + treePath(metadata, "parentCode"), "", finYearCode);
		Map<Integer, List<Integer>> childrenOf = new HashMap<>();
		for (Object row : query.list()) {
			Object[] codes = (Object[]) row;
			if (codes[0] != null && codes[1] != null) {
				int code = ((Number) codes[0]).intValue();
				int parent = ((Number) codes[1]).intValue();
				if (code != parent) {
					childrenOf.computeIfAbsent(parent, p -> new ArrayList<>()).add(code);
				}
			}
		}
		List<Integer> result = new ArrayList<>();
		Set<Integer> seen = new HashSet<>();
		Deque<Integer> pending = new ArrayDeque<>();
		result.add(groupCode);
		seen.add(groupCode);
		pending.add(groupCode);
		while (!pending.isEmpty()) {
			for (Integer child : childrenOf.getOrDefault(pending.poll(), Collections.emptyList())) {
				if (seen.add(child)) {
					result.add(child);
					pending.add(child);
				}
			}
		}
		return result;
	}

	// select <select> from <entity> e, limited to the caller's tenantCode/compCode (and finYearCode when not 0)
	private Query tenantQuery(ClassMetadata metadata, String select, String condition, int finYearCode) {
		StringBuilder hql = new StringBuilder("select ").append(select).append(" from ").append(metadata.getEntityName())
				.append(" e where 1 = 1");
		String tenantPath = propertyPath(metadata, "tenantCode");
		String compPath = propertyPath(metadata, "compCode");
		String finYearPath = finYearCode == 0 ? null : propertyPath(metadata, "finYearCode");
		if (tenantPath != null) {
			hql.append(" and e.").append(tenantPath).append(" = :tenantCode");
		}
		if (compPath != null) {
			hql.append(" and e.").append(compPath).append(" = :compCode");
		}
		if (finYearPath != null) {
			hql.append(" and e.").append(finYearPath).append(" = :finYearCode");
		}
		Query query = createQuery(hql.append(condition).toString());
		if (tenantPath != null) {
			query.setParameter("tenantCode", tenantIdentity.getTenantCode());
		}
		if (compPath != null) {
			query.setParameter("compCode", tenantIdentity.getCompCode());
		}
		if (finYearPath != null) {
			query.setParameter("finYearCode", finYearCode);
		}
		return query;
	}

	private String treePath(ClassMetadata metadata, String name) {
		String path = propertyPath(metadata, name);
		if (path == null) {
			throw new AcmeException(metadata.getEntityName() + " has no " + name + " for its group tree");
		}
		return path;
	}

	// The HQL path of a property: itself, or inside the composite identifier (id.masterCode); null when absent
	private static String propertyPath(ClassMetadata metadata, String name) {
		if (Arrays.asList(metadata.getPropertyNames()).contains(name) || name.equals(metadata.getIdentifierPropertyName())) {
			return name;
		}
		Type idType = metadata.getIdentifierType();
		if (metadata.getIdentifierPropertyName() != null && idType instanceof CompositeType
				&& Arrays.asList(((CompositeType) idType).getPropertyNames()).contains(name)) {
			return metadata.getIdentifierPropertyName() + "." + name;
		}
		return null;
	}

	private String identifierName(Class persistentClass) {
		String idName = classMetadata(persistentClass).getIdentifierPropertyName();
		if (idName == null) {
			throw new AcmeException(persistentClass.getName() + " has no identifier property");
		}
		return idName;
	}

	private ClassMetadata classMetadata(Class persistentClass) {
		return classMetadata(persistentClass.getName());
	}

	private ClassMetadata classMetadata(String persistentClassName) {
		String name = StringUtils.trimToEmpty(persistentClassName);
		String imported = sessionFactory.unwrap(SessionFactoryImplementor.class).getMetamodel().getImportedClassName(name);
		try {
			return sessionFactory.getClassMetadata(imported == null ? name : imported);
		} catch (MappingException e) {
			throw new AcmeException(persistentClassName + " is not a mapped entity", e);
		}
	}
}

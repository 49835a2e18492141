/*
 * Reads and writes the common database through the common session factory. It also finds the
 * branch of a location by native SQL in the SCM database of the caller's program key.
 * getBranchCode puts that database name into the query text, then walks parentCode links one row
 * per query. Each row is filtered by the caller's tenant and company codes.
 */
package com.acme.common.data.repository;

import com.acme.common.data.config.MasterCommonDataSourceService;
import com.acme.common.data.model.AcmeException;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.SQLQuery;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class CommonDataRepositoryImpl extends AbstractGenericRepositoryImpl implements CommonDataRepository {

	// location_master of the SCM database (JDBC_URL_FOR_SCM of the caller's program key), read across databases
	private static final String LOCATION_QUERY = "SELECT Tag, ParentCode, BranchCode FROM `%s`.location_master"
			+ " WHERE TenantCode = :tenantCode AND CompCode = :compCode AND MasterCode = :masterCode";

	@Autowired
	public CommonDataRepositoryImpl(@Qualifier("sessionFactoryForCommon") SessionFactory sessionFactoryForCommon) {
		super(sessionFactoryForCommon);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getById(Class<T> persistentClass, Serializable id) {
		return (T) super.getDataById(persistentClass, id);
	}

	/**
	 * The nearest location tagged "Branch" from locationCode up its parents (the location itself when it is one);
	 * when there is none, the branch code stored on the location; 0 for an unknown location.
	 */
	@Override
	public <T> T save(T object) {
		return super.save(object);
	}

	@SuppressWarnings("unchecked")
	@Override
	public int getBranchCode(int locationCode) {
		// A database name cannot be a bound parameter in a FROM clause, so it is inserted as text.
		// scmDatabaseName lets only letters, digits, '_' and '$' through.
		String sql = String.format(LOCATION_QUERY, scmDatabaseName());
		Set<Integer> seen = new HashSet<>();
		Integer storedBranchCode = null;
		int code = locationCode;
		// seen ends the walk when parent links loop. For example, with 5 having parent 7 and 7
		// having parent 5, the walk stops after two queries.
		while (seen.add(code)) {
			SQLQuery query = createSQLQuery(sql);
			query.setParameter("tenantCode", getTenantIdentity().getTenantCode());
			query.setParameter("compCode", getTenantIdentity().getCompCode());
			query.setParameter("masterCode", code);
			List<Object[]> rows = query.list();
			// An unknown code ends the walk. The result is then whatever fallback was found, or 0
			// when the first location is itself unknown.
			if (rows.isEmpty()) {
				break;
			}
			Object[] location = rows.get(0);
			if (location[0] != null && "Branch".equalsIgnoreCase(location[0].toString().trim())) {
				return code;
			}
			// Only the first non-null BranchCode met is kept, which is the one nearest to
			// locationCode.
			if (storedBranchCode == null && location[2] != null) {
				storedBranchCode = ((Number) location[2]).intValue();
			}
			// A location with no parent is the top of the chain, so the walk ends there.
			if (location[1] == null) {
				break;
			}
			code = ((Number) location[1]).intValue();
		}
		return storedBranchCode == null ? 0 : storedBranchCode;
	}

	private static String scmDatabaseName() {
		String url = MasterCommonDataSourceService.getDatabaseJdbcUrlForSProgramKey("JDBC_URL_FOR_SCM");
		String dbName = StringUtils.substringBefore(url.substring(url.lastIndexOf('/') + 1), "?");
		if (!dbName.matches("[A-Za-z0-9_$]+")) {
			throw new AcmeException(" No database name in JDBC_URL_FOR_SCM " + url);
		}
		return dbName;
	}
}

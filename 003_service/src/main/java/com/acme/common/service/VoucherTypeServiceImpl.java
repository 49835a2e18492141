/*
 * Fills in a voucher master name on each row of a caller's result list. The rows are scanned for a
 * voucher master code, and the distinct codes go into one query against voucher_master in the
 * document database. The names found are written back into the same row maps. The database name
 * comes from the program key's document JDBC URL, and the tenant and company filter comes from the
 * SCM repository's tenant identity. Rows are changed in place and the same list is returned, so a
 * caller may ignore the return value.
 */
package com.acme.common.service;

import com.acme.common.core.component.TenantContext;
import com.acme.common.core.component.TenantIdentity;
import com.acme.common.data.config.MasterCommonDataSourceService;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.data.repository.SCMDataRepository;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.SQLQuery;
import org.hibernate.type.StandardBasicTypes;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Reads the voucher masters from the document database ({@code JDBC_URL_FOR_DOCUMENT} of the caller's program key),
 * table {@code voucher_master} (TenantCode, CompCode, MasterCode, Name), through the SCM session on the same server.
 */
@Service
public class VoucherTypeServiceImpl implements VoucherTypeService {

	/**
	 * Row key read for the code; its value may be a number or numeric text.
	 */
	public static final String VOUCHER_MASTER_CODE_KEY = "voucherMasterCode";

	/**
	 * Row key written with the name found; any value already under this key is replaced.
	 */
	public static final String VOUCHER_MASTER_NAME_KEY = "voucherMaster";

	private static final String DOCUMENT_DB_URL_KEY = "JDBC_URL_FOR_DOCUMENT";

	private SCMDataRepository scmDataRepository;

	@Autowired
	public VoucherTypeServiceImpl(SCMDataRepository scmDataRepository) {
		this.scmDataRepository = scmDataRepository;
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = true)
	public List<Map<String, Object>> getVoucherMasterAddedInResponce(List<Map<String, Object>> rows) {
		// Null or empty input is returned unchanged and no query runs.
		if (rows == null || rows.isEmpty()) {
			return rows;
		}

		// The LinkedHashSet drops duplicates, so ten rows with code 5 bind a single value, and it
		// keeps first-seen order for the IN list.
		Set<Integer> voucherMasterCodes = new LinkedHashSet<>();
		for (Map<String, Object> row : rows) {
			Integer code = getVoucherMasterCode(row);
			if (code != null) {
				voucherMasterCodes.add(code);
			}
		}
		// When no row holds a usable code, no query runs; rows without a code never get a name
		// key.
		if (voucherMasterCodes.isEmpty()) {
			return rows;
		}

		Map<Integer, String> voucherMasterNames = getVoucherMasterNames(voucherMasterCodes);
		for (Map<String, Object> row : rows) {
			Integer code = getVoucherMasterCode(row);
			if (code != null) {
				String name = voucherMasterNames.get(code);
				// A code with no master row, or with a null name, gets an empty string, so every
				// row with a code ends up holding the key.
				row.put(VOUCHER_MASTER_NAME_KEY, name != null ? name : "");
			}
		}
		return rows;
	}

	private Integer getVoucherMasterCode(Map<String, Object> row) {
		if (row == null) {
			return null;
		}
		Object value = row.get(VOUCHER_MASTER_CODE_KEY);
		// Any Number is narrowed with intValue, so 7L and 7.9 both give 7.
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		// Text is trimmed and accepted only as an optional minus followed by digits: " 12 " gives
		// 12, while "12a" and "1.5" give null. Digit strings beyond the int range make
		// Integer.valueOf throw NumberFormatException.
		if (value != null && value.toString().trim().matches("-?[0-9]+")) {
			return Integer.valueOf(value.toString().trim());
		}
		return null;
	}

	private Map<Integer, String> getVoucherMasterNames(Set<Integer> voucherMasterCodes) {
		// The backquoted database prefix lets the query reach the document database through the
		// SCM session.
		String voucherMasterTable = "`" + getDocumentDatabaseName() + "`.voucher_master";
		TenantIdentity tenantIdentity = scmDataRepository.getTenantIdentity();

		String queryString = " SELECT a.MasterCode AS masterCode, a.Name AS name FROM " + voucherMasterTable + " a "
				+ " WHERE a.TenantCode = :tenantCode AND a.CompCode = :compCode AND a.MasterCode IN (:voucherMasterCodes) ";
		SQLQuery sqlQuery = scmDataRepository.createSQLQuery(queryString);
		sqlQuery.addScalar("masterCode", StandardBasicTypes.INTEGER);
		sqlQuery.addScalar("name", StandardBasicTypes.STRING);
		sqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		sqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		sqlQuery.setParameterList("voucherMasterCodes", voucherMasterCodes);

		Map<Integer, String> voucherMasterNames = new HashMap<>();
		try {
			List<Object[]> result = sqlQuery.list();
			for (Object[] record : result) {
				// The cast of record[0] relies on the INTEGER scalar declared above; a null name
				// is stored as an empty string.
				voucherMasterNames.put((Integer) record[0], record[1] != null ? record[1].toString() : "");
			}
		} catch (RuntimeException ex) {
			// Query failures are rethrown with the table name in the message.
			throw new AcmeException("Can not read the voucher masters from " + voucherMasterTable + " :- " + ex, ex);
		}
		return voucherMasterNames;
	}

	/** The name of the document database: the text after the last '/' of its JDBC URL (without URL parameters). */
	private String getDocumentDatabaseName() {
		String jdbcUrl = MasterCommonDataSourceService.getPropertiesForSProgramKey(TenantContext.getSProgramKey())
				.getProperty(DOCUMENT_DB_URL_KEY);
		if (jdbcUrl == null || jdbcUrl.trim().isEmpty()) {
			throw new AcmeException(DOCUMENT_DB_URL_KEY + " is not set for the program key " + TenantContext.getSProgramKey());
		}
		// A URL ending in "/docdb?useSSL=false" gives "docdb". A URL with no '/' keeps the whole
		// trimmed text, because lastIndexOf gives -1 and the substring starts at 0.
		String dbName = jdbcUrl.trim().substring(jdbcUrl.trim().lastIndexOf('/') + 1);
		int parametersIndex = dbName.indexOf('?');
		if (parametersIndex >= 0) {
			dbName = dbName.substring(0, parametersIndex);
		}
		return dbName;
	}

}

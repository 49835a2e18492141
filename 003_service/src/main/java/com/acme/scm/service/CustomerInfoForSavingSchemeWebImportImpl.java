/*
 * Looks up saving-scheme orders and their installment ledgers by document number for the current
 * tenant and company, using HQL built and run through the injected SCMDataRepository. Each lookup
 * first splits a document number into a text series and an integer number, either at a hyphen or
 * where a non-digit is followed by a digit. It then binds both values, together with the tenant
 * and company codes, and excludes rows whose cancel flag is set. Results come back as alias-keyed
 * maps, as export beans paged 100 at a time, as a count-based yes/no, or copied into the caller's
 * PdcSchemeDetailsViewModel. Some lookups report a bad number or a missing order by appending text
 * to the caller's message list instead of throwing.
 */
package com.acme.scm.service;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.service.model.PdcSchemeDetailsViewModel;
import com.acme.common.service.model.SavingSchemeExportDataModel;
import com.acme.scm.data.repository.SCMDataRepository;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean; every method reads the tenant and company codes from the repository, so
 * results are always scoped to the current tenant identity.
 */
@Service
public class CustomerInfoForSavingSchemeWebImportImpl extends BaseTransactionServiceForSCM
		implements CustomerInfoForSavingSchemeWebImport {

	/**
	 * Supplies the tenant identity and creates every HQL query in this class.
	 */
	private SCMDataRepository scmDataRepository;
	private ScmPdcTransactionService scmPdcTransactionService;
	
	/**
	 * Spring constructor injection; both collaborators are set once here and never reassigned.
	 */
	@Autowired
	public CustomerInfoForSavingSchemeWebImportImpl(SCMDataRepository scmDataRepository,ScmPdcTransactionService scmPdcTransactionService) {
		this.scmDataRepository = scmDataRepository;
		this.scmPdcTransactionService = scmPdcTransactionService;
	}

	/**
	 * Runs in the SCM transaction manager, joining any caller transaction, and rolls back on
	 * checked exceptions as well as runtime ones; returns at most one order row as an alias-keyed
	 * map, or an empty list.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public List<Map<String, Object>> getCustomerInfoForWebSavingScheme(List<Map<String, String>> listObj, int index,String docNo, List<String> messageToClient) {

		List<Map<String, Object>> blankList = new ArrayList();
		String orderSeries="";
		int orderNo=0;
		// The lookaround split cuts at each point where a non-digit is followed by a digit, so
		// "SS123" gives ["SS", "123"] and series "SS", number 123; a value with no such point,
		// such as "123" or "ABC", gives one part and is rejected below.
		String[] part = docNo.split("(?<=\\D)(?=\\d)");
		if (part.length == 1) {
			messageToClient.add("BENE ACCOUNT NO Doesn't Contains Valid Values For " + docNo + ",Please Check ");
			return blankList;
		}else {
			orderSeries = part[0];
			// Only the second part is parsed, so a third part is ignored, and a second part that
			// is not all digits makes parseInt throw NumberFormatException.
			orderNo = Integer.parseInt(part[1].toString());
		}	
		listObj.get(index).get("RMTR FULL NAME").toString();
		TenantIdentity tenantIdentity = scmDataRepository.getTenantIdentity();
		
		// The SavingScheme and Customer joins are inner joins, so an order whose scheme or
		// customer row is missing is not found; documentOwnCode and customerName are selected
		// twice, and the alias-keyed map holds one entry per alias.
		String hqlQueryBuilder=" select a.ownCode as documentOwnCode,c.name AS customerName,CONCAT(c.address1,' ',c.address2) as address,"
				+ "c.area as area, c.city as city,c.pinCode as zipCode,c.mobileNo as mobileNo,c.emailId as emailId,c.panNo as panNo, "
				+ "a.ownCode AS documentOwnCode,b.allowVariableInstallments AS isVariable, b.minInstallmentAmount AS installmentAmt,"
				+ "a.documentDate AS orderDate,CONCAT(a.voucherSeries,'-',a.voucherNo) AS orderNo,c.name as customerName from SavingSchemeMain a "
				+ " join SavingScheme b on a.tenantCode = b.id.tenantCode and a.compCode = b.id.compCode and a.schemeCode = b.id.masterCode  "
				+ "join Customer c on a.tenantCode = c.id.tenantCode and a.compCode = c.id.compCode "
				+ "and a.personCode = c.id.masterCode  where a.tenantCode =:tenantCode "
				+ "and a.compCode =:compCode   and a.currentStatus =:currentStatus "
				+ "and a.voucherNo =:voucherNo and a.voucherSeries =:voucherSeries and a.cancelFlag =:cancelFlag "
				+ "order by a.documentDate";	

		Query hqlQuery = scmDataRepository.createQuery(hqlQueryBuilder);
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		// Status 0 limits the match to orders in that status; the same value is used by every
		// order lookup in this class.
		hqlQuery.setParameter("currentStatus", (byte) 0);
		hqlQuery.setParameter("voucherNo", orderNo);
		hqlQuery.setParameter("voucherSeries", orderSeries);
		hqlQuery.setParameter("cancelFlag", false);
		// With ordering by document date and a limit of one, the earliest matching order is the
		// one returned when several share the same series and number.
		hqlQuery.setMaxResults(1);
		// ALIAS_TO_ENTITY_MAP turns each row into a map keyed by the HQL aliases, such as
		// "customerName" or "zipCode", rather than by column position.
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> listOfRecords = hqlQuery.list();

		if (listOfRecords.isEmpty()) {
			return listOfRecords;

		} else {
            return listOfRecords;
		}
	
	}
	
	/**
	 * Fills scheme, item and customer details into the passed view model in place; an unparseable
	 * account number with no letter-to-digit boundary makes it return without changing the model
	 * or adding a message.
	 */
	@Override
	public void getCustomerInfoForInstallment(PdcSchemeDetailsViewModel pdcSchemeDetailsViewModel,
			List<String> messageToClient) {

		int orderNo = 0;
		String orderSeries = "";

		// A hyphenated number such as "SS-12" is split on the hyphen into series "SS" and number
		// 12; other forms fall back to the letter-to-digit split used elsewhere.
		if (pdcSchemeDetailsViewModel.getPerAccountNo().contains("-")) {
			String[] split = pdcSchemeDetailsViewModel.getPerAccountNo().split("-");
			orderSeries = split[0];
			orderNo = Integer.parseInt(split[1]);
		} else {
			String[] split = pdcSchemeDetailsViewModel.getPerAccountNo().split("(?<=\\D)(?=\\d)");
			if (split.length == 1) {
				return;
			}
			orderSeries = split[0];
			orderNo = Integer.parseInt(split[1]);
		}

		TenantIdentity tenantIdentity = scmDataRepository.getTenantIdentity();

		// Inner-joining SavingSchemeLedger means an order with no ledger rows returns nothing;
		// grouping by a.ownCode collapses the order's many ledger rows into one result row, and
		// orderAmount is taken from the ledger row in that group.
		String hqlQueryBuilder=" select a.maturityDate as maturityDate,a.ownCode AS schemeMainOwnCode, "
				+ "CONCAT(a.voucherSeries,a.voucherNo) AS orderNo,b.purity as purity1,b.itemTypeCode as itemTypeCode, "
				+ "b.itemCode as itemCode,b.duration as duration,b.minInstallmentAmount as minInstallmentAmount,"
				+ "b.additionalMonths as  additionalMonths, b.id.masterCode as schemeCode,coalesce(b.name,'') as schemeName,"
				+ "a.schemeType as schemeType,a.locationCode as locationCode,coalesce(c.name,'') as customerName, "
				+ "b.allowVariableInstallments as isVariable,d.installmentAmount as orderAmount "
				+ "from SavingSchemeMain a  join SavingSchemeLedger d on a.tenantCode = d.tenantCode "
				+ "and a.compCode = d.compCode and a.ownCode = d.savingSchemeMainOwnCode "
				+ " join SavingScheme b on a.tenantCode = b.id.tenantCode and a.compCode = b.id.compCode and a.schemeCode = b.id.masterCode  "
				+ "join Customer c on a.tenantCode = c.id.tenantCode and a.compCode = c.id.compCode "
				+ "and a.personCode = c.id.masterCode  where a.tenantCode =:tenantCode "
				+ "and a.compCode =:compCode   and a.currentStatus =:currentStatus and a.voucherNo =:voucherNo "
				+ "and a.voucherSeries =:voucherSeries  and a.cancelFlag =:cancelFlag "
				+ "group by a.ownCode order by a.documentDate ";

		Query hqlQuery = scmDataRepository.createQuery(hqlQueryBuilder);
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("currentStatus", (byte) 0);
		hqlQuery.setParameter("voucherNo", orderNo);
		// The series is trimmed here, so "SS -12" still matches series "SS".
		hqlQuery.setParameter("voucherSeries", orderSeries.trim());
		hqlQuery.setParameter("cancelFlag", false);
		// Limiting to one row keeps uniqueResult from failing when several orders match; without
		// it Hibernate throws on more than one result.
		hqlQuery.setMaxResults(1);
		// aliasToBean calls the bean's setter for each alias, so renaming an alias, for example
		// purity1, requires a matching property on PdcSchemeDetailsViewModel.
		hqlQuery.setResultTransformer(Transformers.aliasToBean(PdcSchemeDetailsViewModel.class));

		PdcSchemeDetailsViewModel listOfRecords = (PdcSchemeDetailsViewModel) hqlQuery.uniqueResult();

		if (listOfRecords != null) {
			// An own code of 0 is treated as no order, and the model is then left untouched.
			if(listOfRecords.getSchemeMainOwnCode() != 0) {
				pdcSchemeDetailsViewModel.setSchemeMainOwnCode(listOfRecords.getSchemeMainOwnCode());
				// The same own code is also stored as an int scheme own code, so values beyond the
				// int range would wrap.
				pdcSchemeDetailsViewModel.setSchemeOwnCode((int) listOfRecords.getSchemeMainOwnCode());
	
				// The purity comes from the bean's purity1 property and is converted to a double
				// for the caller's model.
				pdcSchemeDetailsViewModel.setPurity(listOfRecords.getPurity1().doubleValue());
				pdcSchemeDetailsViewModel.setDuration(listOfRecords.getDuration());
				pdcSchemeDetailsViewModel.setOrderNo(listOfRecords.getOrderNo());
				pdcSchemeDetailsViewModel.setItemCode(listOfRecords.getItemCode());
				pdcSchemeDetailsViewModel.setItemTypeCode(listOfRecords.getItemTypeCode());
				pdcSchemeDetailsViewModel.setMaturityDate(listOfRecords.getMaturityDate());
				pdcSchemeDetailsViewModel.setSchemeCode(listOfRecords.getSchemeCode());
				pdcSchemeDetailsViewModel.setSchemeName(listOfRecords.getSchemeName());
				pdcSchemeDetailsViewModel.setCustomerName(listOfRecords.getCustomerName());
				pdcSchemeDetailsViewModel.setIsVariable(listOfRecords.getIsVariable());
				pdcSchemeDetailsViewModel.setOrderAmount(listOfRecords.getOrderAmount());
	
				// equalsIgnoreCase makes "y" and "Y" both select this branch; only then are scheme
				// type and location copied, and any other file type keeps the caller's values.
				if(pdcSchemeDetailsViewModel.getFileType().equalsIgnoreCase("Y")) {
					pdcSchemeDetailsViewModel.setSchemeType(listOfRecords.getSchemeType());
					pdcSchemeDetailsViewModel.setLocationCode(listOfRecords.getLocationCode());
				}
			}
		}
	}

	/**
	 * Returns one page of installment export rows for ledger documents dated from fromDate to
	 * toDate inclusive, restricted to schemes whose short name equals shortName.
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public List<SavingSchemeExportDataModel> getDataForExportSchemeData(LocalDate fromDate, LocalDate toDate, int startNo, String shortName) {

		TenantIdentity tenantIdentity = scmDataRepository.getTenantIdentity();

		StringBuilder hqlQueryBuilder = new StringBuilder();

		// Rows are grouped by ledger document own code, so each installment document yields one
		// row with its amount, rate, metal and benefit summed across its ledger lines.
		hqlQueryBuilder.append(" select CONCAT(TRIM(c.voucherSeries),'-',c.voucherNo) as documentNo ,c.documentDate AS documentDate,")
				.append(" SUM(COALESCE(c.installmentAmount,0.000)) as amount, COALESCE(a.personCode,0) as custID,c.ownCode as ownCode,")
				.append(" c.documentOwnCode as documentOwnCode,CONCAT(TRIM(a.voucherSeries),'-',a.voucherNo) AS orderNo,")
				.append(" a.maturityDate AS maturityDate,")
				.append(" CASE WHEN c.installmentNo=0 THEN 1 ELSE c.installmentNo END AS inventoryCount,")
				.append(" (CASE WHEN  d.workingMethod=2 THEN SUM(COALESCE(c.metalBooked,0.000)) ELSE (CASE WHEN   d.workingMethod=3 THEN (SUM(COALESCE(c.metal,0.000))) ELSE 0 END) END)")
				.append(" AS metal,SUM(COALESCE(c.rate,0.000)) AS rate, ")
				.append(" COALESCE(e.name,' ') as customerName,a.schemeType as schemeType,(CASE WHEN  c.installmentAmount>0 THEN 'Cr' ELSE 'Dr' END) AS crOrDr, ")
				.append(" d.duration as duration,COALESCE(a.pinNo,' ') as pinNo,COALESCE(d.shortName,'') as shortName,SUM(COALESCE(c.benefitValue,0.000)) AS benefitValue ")
				.append(" ,a.ownCode as schemeOwnCode ")
				.append(" from SavingSchemeMain a ")
				.append(" join SavingSchemeLedger c on a.tenantCode = c.tenantCode and a.compCode = c.compCode and a.ownCode = c.savingSchemeMainOwnCode ")
				.append(" and c.returned =:returned")
				.append(" join SavingScheme d on a.tenantCode = d.id.tenantCode and a.compCode = d.id.compCode and a.schemeCode = d.id.masterCode and  d.shortName =:shortName")
				.append(" join Customer e on a.tenantCode = e.id.tenantCode and a.compCode = e.id.compCode and a.personCode = e.id.masterCode ")
				.append(" where a.tenantCode =:tenantCode and a.compCode =:compCode  ")
				.append(" and a.currentStatus =:currentStatus and c.cancelflag =:cancelFlag ")
				.append(" and c.documentDate between :fromDate and :toDate group by c.documentOwnCode ORDER BY a.ownCode");

		Query hqlQuery = scmDataRepository.createQuery(hqlQueryBuilder.toString());
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("currentStatus", (byte) 0);
		hqlQuery.setParameter("returned", false);
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setParameter("fromDate", fromDate);
		hqlQuery.setParameter("toDate", toDate);
		hqlQuery.setParameter("shortName", shortName);
		// startNo is a row offset and each call returns at most 100 rows in order of scheme own
		// code, so an offset of 200 yields rows 201 to 300 of the grouped result.
		hqlQuery.setFirstResult(startNo);
		hqlQuery.setMaxResults(100);
		hqlQuery.setResultTransformer(Transformers.aliasToBean(SavingSchemeExportDataModel.class));
		List<SavingSchemeExportDataModel> listOfRecords = hqlQuery.list();

		return listOfRecords;
	}

	/**
	 * Same lookup and copy as getCustomerInfoForInstallment, but it also copies the customer code,
	 * and each case that finds no order adds a message naming the series and number.
	 */
	@Override
	public void getCustomerInfoForInstallmentWithMapping(PdcSchemeDetailsViewModel pdcSchemeDetailsViewModel,
			List<String> messageToClient) {
		
		int orderNo = 0;
		String orderSeries = "";

		if (pdcSchemeDetailsViewModel.getPerAccountNo().contains("-")) {
			String[] split = pdcSchemeDetailsViewModel.getPerAccountNo().split("-");
			orderSeries = split[0];
			orderNo = Integer.parseInt(split[1]);
		} else {
			String[] split = pdcSchemeDetailsViewModel.getPerAccountNo().split("(?<=\\D)(?=\\d)");
			if (split.length == 1) {
				// This message uses the raw account number because no series or number could be
				// parsed from it.
				messageToClient.add("The " + pdcSchemeDetailsViewModel.getPerAccountNo() + " not found in Data, Installment Cannot be Generated");
				return;
			}
			orderSeries = split[0];
			orderNo = Integer.parseInt(split[1]);
		}

		TenantIdentity tenantIdentity = scmDataRepository.getTenantIdentity();

		String hqlQueryBuilder=" select a.maturityDate as maturityDate,a.ownCode AS schemeMainOwnCode, "
				+ "CONCAT(a.voucherSeries,a.voucherNo) AS orderNo,b.purity as purity1,b.itemTypeCode as itemTypeCode, "
				+ "b.itemCode as itemCode,b.duration as duration,b.minInstallmentAmount as minInstallmentAmount,"
				+ "b.additionalMonths as  additionalMonths, b.id.masterCode as schemeCode,coalesce(b.name,'') as schemeName,"
				+ "a.schemeType as schemeType,a.locationCode as locationCode,coalesce(c.name,'') as customerName, "
				+ "b.allowVariableInstallments as isVariable,d.installmentAmount as orderAmount,coalesce(c.id.masterCode,0) as customerCode "
				+ " from SavingSchemeMain a  join SavingSchemeLedger d on a.tenantCode = d.tenantCode "
				+ "and a.compCode = d.compCode and a.ownCode = d.savingSchemeMainOwnCode "
				+ " join SavingScheme b on a.tenantCode = b.id.tenantCode and a.compCode = b.id.compCode and a.schemeCode = b.id.masterCode  "
				+ "join Customer c on a.tenantCode = c.id.tenantCode and a.compCode = c.id.compCode "
				+ "and a.personCode = c.id.masterCode  where a.tenantCode =:tenantCode "
				+ "and a.compCode =:compCode   and a.currentStatus =:currentStatus and a.voucherNo =:voucherNo "
				+ "and a.voucherSeries =:voucherSeries  and a.cancelFlag =:cancelFlag "
				+ "group by a.ownCode order by a.documentDate ";
		
		Query hqlQuery = scmDataRepository.createQuery(hqlQueryBuilder);

		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("currentStatus", (byte) 0);
		hqlQuery.setParameter("voucherNo", orderNo);
		hqlQuery.setParameter("voucherSeries", orderSeries.trim());
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setMaxResults(1);
		hqlQuery.setResultTransformer(Transformers.aliasToBean(PdcSchemeDetailsViewModel.class));

		PdcSchemeDetailsViewModel listOfRecords = (PdcSchemeDetailsViewModel) hqlQuery.uniqueResult();

		if (listOfRecords != null) {
			if(listOfRecords.getSchemeMainOwnCode() != 0) {
				pdcSchemeDetailsViewModel.setSchemeMainOwnCode(listOfRecords.getSchemeMainOwnCode());
				pdcSchemeDetailsViewModel.setSchemeOwnCode((int) listOfRecords.getSchemeMainOwnCode());
	
				pdcSchemeDetailsViewModel.setPurity(listOfRecords.getPurity1().doubleValue());
				pdcSchemeDetailsViewModel.setDuration(listOfRecords.getDuration());
				pdcSchemeDetailsViewModel.setOrderNo(listOfRecords.getOrderNo());
				pdcSchemeDetailsViewModel.setItemCode(listOfRecords.getItemCode());
				pdcSchemeDetailsViewModel.setItemTypeCode(listOfRecords.getItemTypeCode());
				pdcSchemeDetailsViewModel.setMaturityDate(listOfRecords.getMaturityDate());
				pdcSchemeDetailsViewModel.setSchemeCode(listOfRecords.getSchemeCode());
				pdcSchemeDetailsViewModel.setSchemeName(listOfRecords.getSchemeName());
				pdcSchemeDetailsViewModel.setCustomerName(listOfRecords.getCustomerName());
				pdcSchemeDetailsViewModel.setIsVariable(listOfRecords.getIsVariable());
				pdcSchemeDetailsViewModel.setOrderAmount(listOfRecords.getOrderAmount());
				pdcSchemeDetailsViewModel.setCustomerCode(listOfRecords.getCustomerCode());
	
				if(pdcSchemeDetailsViewModel.getFileType().equalsIgnoreCase("Y")) {
					pdcSchemeDetailsViewModel.setSchemeType(listOfRecords.getSchemeType());
					pdcSchemeDetailsViewModel.setLocationCode(listOfRecords.getLocationCode());
				}
			}else {
				messageToClient.add("The " + orderSeries + "-" + orderNo + " not found in Data, Installment Cannot be Generated");
			}
		}else {
			messageToClient.add("The " + orderSeries + "-" + orderNo + " not found in Data, Installment Cannot be Generated");
		}
	}

	/**
	 * Variant of the web lookup that accepts only a hyphenated number, such as "SS-12", and adds a
	 * not-found message when no order matches.
	 */
	@Override
	public List<Map<String, Object>> getCustomerInfoForYesBank(List<Map<String, String>> listObj, int index,
			String upDatedOrderNoAndSeries, List<String> messageToClient) {
		List<Map<String, Object>> blankList = new ArrayList();
		String orderSeries="";
		int orderNo=0;
		// Splitting on "-" gives a single part when no hyphen is present, for example "SS12", and
		// that case is rejected with a message.
		String[] part = upDatedOrderNoAndSeries.split("-");
		if (part.length == 1) {
			messageToClient.add("BENE ACCOUNT NO Doesn't Contains Valid Values For " + upDatedOrderNoAndSeries + ",Please Check ");
			return blankList;
		}else {
			orderSeries = part[0];
			orderNo = Integer.parseInt(part[1].toString());
		}	

		TenantIdentity tenantIdentity = scmDataRepository.getTenantIdentity();
		
		String hqlQueryBuilder=" select a.ownCode as documentOwnCode,c.name AS customerName,CONCAT(c.address1,' ',c.address2) as address,"
				+ "c.area as area, c.city as city,c.pinCode as zipCode,c.mobileNo as mobileNo,c.emailId as emailId,c.panNo as panNo, "
				+ "a.ownCode AS documentOwnCode,b.allowVariableInstallments AS isVariable, b.minInstallmentAmount AS installmentAmt,"
				+ "a.documentDate AS orderDate,CONCAT(a.voucherSeries,'-',a.voucherNo) AS orderNo,c.name as customerName from SavingSchemeMain a "
				+ " join SavingScheme b on a.tenantCode = b.id.tenantCode and a.compCode = b.id.compCode and a.schemeCode = b.id.masterCode  "
				+ "join Customer c on a.tenantCode = c.id.tenantCode and a.compCode = c.id.compCode "
				+ "and a.personCode = c.id.masterCode  where a.tenantCode =:tenantCode "
				+ "and a.compCode =:compCode   and a.currentStatus =:currentStatus "
				+ "and a.voucherNo =:voucherNo and a.voucherSeries =:voucherSeries and a.cancelFlag =:cancelFlag "
				+ "order by a.documentDate";	

		Query hqlQuery = scmDataRepository.createQuery(hqlQueryBuilder);
		hqlQuery.setParameter("tenantCode", tenantIdentity.getTenantCode());
		hqlQuery.setParameter("compCode", tenantIdentity.getCompCode());
		hqlQuery.setParameter("currentStatus", (byte) 0);
		hqlQuery.setParameter("voucherNo", orderNo);
		hqlQuery.setParameter("voucherSeries", orderSeries);
		hqlQuery.setParameter("cancelFlag", false);
		hqlQuery.setMaxResults(1);
		hqlQuery.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		List<Map<String, Object>> listOfRecords = hqlQuery.list();

		// Both branches return the same list; the only difference is the not-found message added
		// when it is empty.
		if (listOfRecords.isEmpty()) {
			messageToClient.add("The " + orderSeries + "-" + orderNo + " not found in Data");
			return listOfRecords;
		} else {
            return listOfRecords;
		}
	}

	/**
	 * Returns true when an active, non-cancelled document with the given series and number exists,
	 * checking orders in SavingSchemeMain when isForOrder is true and installments in
	 * SavingSchemeLedger otherwise.
	 */
	@Override
	public boolean orderOrInstallmentDocumentNoAlreadyPresent(String voucher, boolean isForOrder) {

		String voucherSeries = "";
		int voucherNo = 0;

		if (voucher.contains("-")) {
			String[] split = voucher.split("-");
			voucherSeries = split[0];
			// A hyphenated value with nothing after the hyphen, such as "SS-", yields one part and
			// falls back to number 0.
			voucherNo = split.length > 1 ? Integer.parseInt(split[1]) : 0;
		} else {
			String[] split = voucher.split("(?<=\\D)(?=\\d)");
			voucherSeries = split[0];
			// A value with no letter-to-digit boundary, such as "SS", keeps the whole string as
			// the series and searches for number 0.
			voucherNo = split.length > 1 ? Integer.parseInt(split[1]) : 0;
		}
		StringBuilder query = new StringBuilder();
		String tableName = "";
		StringBuilder cancelString  = new StringBuilder();

		// The entity name and extra filter come only from these two fixed choices; the ledger
		// entity's property is spelled cancelflag, as in the export query.
		if (isForOrder) {
			tableName = "SavingSchemeMain";
			cancelString.append(" and cancelFlag=:cancelFlag and currentStatus=:currentStatus ");
		} else {
			tableName = "SavingSchemeLedger";
			// Installments on orders already marked complete are not counted, because
			// isOrderComplete is bound to false below.
			cancelString.append(" and cancelflag=:cancelFlag and isOrderComplete=:isOrderComplete ");
		}

		query.append(" select count(*) as count from " + tableName + " where ");
		query.append(" compCode=:compCode and tenantCode=:tenantCode and voucherSeries=:voucherSeries and voucherNo=:voucherNo ");
		query.append(cancelString);

		Query selString = scmDataRepository.createQuery(query.toString());
		selString.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		selString.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		selString.setParameter("voucherSeries", voucherSeries);
		selString.setParameter("voucherNo", voucherNo);
		selString.setParameter("cancelFlag", false);

		// Each branch binds only the parameter its own filter declares; binding the other name
		// would fail because that name is not in the query.
		if (isForOrder) {
			selString.setParameter("currentStatus", (byte) 0);
		} else {
			selString.setParameter("isOrderComplete", false);
		}
		selString.setMaxResults(1);

		// count(*) comes back from Hibernate as a Long and is unboxed here; the limit of one does
		// not change it because a count query returns a single row.
		long count = (long) selString.uniqueResult();

		return count > 0L;
	}
}

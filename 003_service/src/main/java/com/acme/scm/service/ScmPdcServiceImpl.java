/*
 * Builds a list of proposed post-dated cheques for one saving scheme and trims it against cheques
 * already on record. getAutoPdcList reads the scheme and its master, numbers the cheques up or
 * down one step at a time, and dates them one month apart from the first cheque date, stopping at
 * the effective maturity date. It then drops entries whose month already has a live cheque and
 * entries whose number is already used for the same bank and branch. Problems are reported as text
 * added to the caller's listOfMessage, and the trimmed list is returned.
 */
package com.acme.scm.service;

import com.acme.common.core.utility.DateUtility;
import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import com.acme.scm.core.persistence.SavingSchemeMain;
import com.acme.scm.core.persistence.SavingSchemePdc;
import com.acme.scm.data.repository.SCMDataRepository;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ScmPdcServiceImpl extends BaseTransactionServiceForSCM implements ScmPdcService {
	
	
	private DateUtility dateUtility;
	private SCMDataRepository scmDataRepository;
	private ScmDetailsService scmDetailsService;

	@Autowired
	public ScmPdcServiceImpl(SCMDataRepository scmDataRepository,DateUtility dateUtility,ScmDetailsService scmDetailsService) {
		this.scmDataRepository = scmDataRepository;
		this.dateUtility = dateUtility;
		this.scmDetailsService = scmDetailsService;
	}

	@Override
	public List<Map<String, Object>> getAutoPdcList(Map<String, Object> pdc, List<String> listOfMessage) {
		List<Map<String, Object>> pdcList = new ArrayList<Map<String, Object>>();
		SavingSchemeMain savingSchemeMain = new SavingSchemeMain();
		LocalDate maturityDate = null;
		
		savingSchemeMain = scmDataRepository.getById(SavingSchemeMain.class, Long.valueOf(pdc.get("schemeOwnCode").toString()));
		SchemeDetailsViewModel schemeDetailsViewModel = this.scmDetailsService.getSchemeMasterDetails(savingSchemeMain.getSchemeCode(), listOfMessage);
		int startChqNo;
		int endChqNo;
		
		// When ascending is not 1, counting starts at endChqNo and steps down toward startChqNo.
		if ((int)pdc.get("ascending") == 1) {
			startChqNo = (int) pdc.get("startChqNo");
			endChqNo = (int) pdc.get("endChqNo");
		} else {
			startChqNo = (int) pdc.get("endChqNo");
			endChqNo = (int) pdc.get("startChqNo");
		}

		String tempDate = (String) pdc.get("chequeDate");
		LocalDate date1 = dateUtility.getLocalDateFormattedString(tempDate);
		maturityDate = savingSchemeMain.getEffectiveMaturitydate();

		// Example: start 101, end 103, ascending, pdcCount 5, first date 15 Jan, maturity 1 Apr.
		// This gives 101 on 15 Jan, 102 on 15 Feb and 103 on 15 Mar, then stops because 103 is the
		// end number. With maturity 20 Feb instead, the third date (15 Mar) exceeds it, so a
		// message is added and only two cheques are kept.
		for (int i = 0; i < (int) pdc.get("pdcCount"); i++) {

			Map<String, Object> pdcRecord = new HashMap<String, Object>();

			pdcRecord.put("chequeNo", startChqNo);
			pdcRecord.put("chequeDate", date1);
			// The record that passes maturity is never added, because this check comes before
			// pdcList.add.
			if (date1.compareTo(maturityDate) > 0) {
				listOfMessage.add(date1 + " ChequeDate Exceed Effective Maturity Date " + maturityDate);
				break;
			}
			// plusMonths clamps to the month's last day, and the shorter day then carries on: 31
			// Jan becomes 28 or 29 Feb, then 28 or 29 Mar.
			date1 = date1.plusMonths(1);

			pdcList.add(pdcRecord);
			// The end number is added before this check, so it is included; the loop also ends
			// early when pdcCount runs out.
			if (startChqNo == endChqNo) {
				break;
			}
			if ((int)pdc.get("ascending") == 1) {
				startChqNo++;
			} else {
				startChqNo--;
			}

		}
		
		List<LocalDate> chequeDateList = getAvailablePdcList(Long.valueOf(pdc.get("schemeOwnCode").toString()));
		
		// The month check runs only when the scheme master's allowVariableInst is 2 and the scheme
		// already has live cheques.
		if (!chequeDateList.isEmpty() && schemeDetailsViewModel.getAllowVariableInst() == 2) {
			checkDuplicationOfPdcCheques(pdcList, chequeDateList, listOfMessage);
		}
		
		if (pdc.containsKey("partyBankCode")) {
			int partyBankBranchCode = 0;
			// A missing or null branch code is treated as branch 0 for the duplicate lookup.
			if (pdc.get("partyBankBranchCode") == null) {
				partyBankBranchCode = 0;
			}else {
				partyBankBranchCode = (int) pdc.get("partyBankBranchCode");
			}
			
			checkChequeDuplication(pdcList, listOfMessage,
					(int) pdc.get("partyBankCode"),partyBankBranchCode , true);
		}
		
		return pdcList;
	}

	/**
	 * Projects the cheque dates of the scheme's cheques that are neither cancelled nor returned.
	 * When there are none, it returns an empty list.
	 */
	private List<LocalDate> getAvailablePdcList(long schemeOwnCode) {
		List<LocalDate> chequeDateList = new ArrayList<LocalDate>();

		Criteria criteria = scmDataRepository.createCriteria(SavingSchemePdc.class);
		criteria.add(Restrictions.eq("schemeMainOwnCode", schemeOwnCode))
				.add(Restrictions.eq("cancelflag", false))
				.add(Restrictions.eq("returned", false)).setProjection(Projections.property("chequeDate"));
		
		if (!criteria.list().isEmpty())
			chequeDateList = criteria.list();

		return chequeDateList;

	}

	/**
	 * For each existing date, it removes at most one generated cheque in the same month and year
	 * and names that month in the message. Because trim drops the trailing space, two hits read
	 * "January ,February , Months Pdc Already Generated".
	 */
	private void checkDuplicationOfPdcCheques(List<Map<String, Object>> pdcList, List<LocalDate> chequeDateList,
			List<String> listOfMessage) {
		final String[] monthName = { "January", "February", "March", "April", "May", "June", "July", "August",
				"September", "October", "November", "December" };
		String messageString = "";
		for (LocalDate date : chequeDateList) {
			for (Map<String, Object> Pdc : pdcList) {
				LocalDate pdcDate = (LocalDate) Pdc.get("chequeDate");
				if (date.getMonthValue() == pdcDate.getMonthValue() && date.getYear() == pdcDate.getYear()) {
					messageString = messageString.trim() + monthName[date.getMonthValue() - 1] + " , ";
					// Removing inside the for-each is followed at once by break, so the iterator
					// is never advanced after the list changes.
					pdcList.remove(Pdc);
					break;
				}
			}
		}
		if (!messageString.isEmpty())

		{
			listOfMessage.add(messageString + " Months Pdc Already Generated ");
		}
	}

	/**
	 * Compares the list's cheque numbers with non-cancelled cheques stored for the tenant, bank
	 * and branch. It removes the first list entry for each number found; an empty list skips the
	 * query.
	 */
	@Override
	public void checkChequeDuplication(List<Map<String, Object>> pdcList, List<String> listOfMessage, int bankCode, int bankBranchCode,
			boolean dispValMsg) {
		List<Long> chequeNo = new ArrayList<Long>();
		List<Long> chequeList = new ArrayList<Long>();
		StringBuilder listString = new StringBuilder();
		StringBuilder message = new StringBuilder();
		
		for (Map<String, Object> pdc : pdcList) {
			// Numbers are read through toString, so both Integer and Long map values convert to
			// Long.
			chequeNo.add(Long.valueOf(pdc.get("chequeNo").toString()));
		}
		if (!chequeNo.isEmpty()) {
			Criteria criteria = scmDataRepository.createCriteria(SavingSchemePdc.class);
			criteria.add(Restrictions.eq("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode()))
					.add(Restrictions.eq("compCode", scmDataRepository.getTenantIdentity().getCompCode()))
					.add(Restrictions.in("chequeNo", chequeNo)).add(Restrictions.eq("partyBankCode", bankCode))
					.add(Restrictions.eq("partyBankBranchCode", bankBranchCode)).add(Restrictions.in("cancelflag", new Object[] { false }))
					.setProjection(Projections.property("chequeNo")).setProjection(Projections.groupProperty("chequeNo"));

			if (!criteria.list().isEmpty()) {
				chequeList = criteria.list();

				for (Long chequeNumber : chequeList) {
					// Each number is followed by a comma, so 102 and 103 give "102,103, Duplicate
					// Cheque Number". When dispValMsg is false, entries are still removed but
					// nothing is reported.
					listString.append(chequeNumber.toString() + ",");
					for (Map<String, Object> pdc : pdcList) {
						if (Long.valueOf(pdc.get("chequeNo").toString()).equals(chequeNumber)) {
							pdcList.remove(pdc);
							break;
						}
					}
				}
				if (dispValMsg) {
					listOfMessage.add(listString+" Duplicate Cheque Number");
				}
			}

		}

	}
}

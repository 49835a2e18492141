package com.acme.scm.service;

import com.acme.common.service.model.KuberSchemeProcessModel;
import com.acme.common.service.model.SavingSchemeProcessModel;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

/**
 * This is a helper service to fetch Kuber Schemes data required for Process
 * Operations
 *
 */
public interface ScmKuberSchemeService {

	/**
	 * This method will return list of kuber account details
	 *
	 * @param schemeType schemeType for which entity to be fetched.
	 * @param dueDate dueDate due date.
	 * @param compCode compCode company code.
	 * @param schemeTypeCode scheme type code.
	 * @param activeOnly True only active account.
	 *
	 * @return List<KuberSchemeProcessModel>
	 *
	 */
	List<KuberSchemeProcessModel> getKuberSchemeMatureSchemeList(byte schemeType, LocalDate dueDate, int compCode, List<String> schemeTypeCode, boolean activeOnly);

	/**
	 * This method will update the KuberSchemeAccountOpening.tdsBalance
	 *
	 * @param schemeAccountOpeningId scheme account opening id.
	 * @param tdsBalance tds balance.
	 *
	 */
	void updateSchemeTdsBalance(long schemeAccountOpeningId, BigDecimal tdsBalance);

	/**
	 * This method will update the KuberSchemeAccountOpening.SchemeMatureBonusGiftVourefNo
	 *
	 * @param kuberSchemeAccountOpeningId scheme account opening id
	 * @param schemeMatureGiftVoucherRefNo gift voucher reference number
	 * @param compCode company code
	 *
	 */
	void updateSchemeGiftVouRefNo(long kuberSchemeAccountOpeningId, String schemeMatureGiftVoucherRefNo, int compCode);

	/**
	 * This method will return List of matured saving schemes.
	 *
	 * @param dueDate due date.
	 * @param compCode company code.
	 * @param schemeTypeCode scheme type codes for which list to be fetched.
	 *
	 * @return List<SavingSchemeProcessModel> list of scheme.
	 *
	 */
	List<SavingSchemeProcessModel> getSavingSchemeMatureList(LocalDate dueDate, int compCode, List<String> schemeTypeCode);

}

package com.acme.common.service;

import java.util.List;
import java.util.Map;

/**
 * Voucher masters (the kinds of voucher of the document module: goldsmith issue, receipt, ...) for the SCM reports.
 */
public interface VoucherTypeService {

	/**
	 * Adds the voucher master name, under the key "voucherMaster", to each row that carries a voucher master code
	 * under the key "voucherMasterCode" ("" when the document module has no such voucher master).
	 *
	 * @param rows report rows (alias maps); changed in place
	 * @return the same rows
	 */
	List<Map<String, Object>> getVoucherMasterAddedInResponce(List<Map<String, Object>> rows);

}

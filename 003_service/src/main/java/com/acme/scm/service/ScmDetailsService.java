/*
 * Contract for lookups on scheme and order details. Callers supply status lists that say which
 * bookings should be left out when counting metal booked, maturity dates and first-instalment
 * dates. The lookups cover totals of metal booked and order balances per pin number, advance
 * lists, instalment counts, benefit values and maturity or order dates, plus an update of an
 * order's bank code that reports success as a boolean.
 */
package com.acme.scm.service;

import com.acme.common.service.model.documentConversion.SchemeDetailsViewModel;
import com.acme.scm.service.model.OrderAdvanceAndMetalDetailsModel;
import com.acme.scm.service.model.OrderBillWtAdjViewModel;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface ScmDetailsService {

	SchemeDetailsViewModel getSchemeMasterDetails(int schemeCode, List<String> statusForNotCountBookings);

	Map<String, BigDecimal> getTotalMetalBooked(long compCode, long tenantCode, String pinNo,
			List<String> statusForNotCountBookings);

	String getMaturitydate(long ownCode, List<String> statusForNotCountBookings);

	long getMasterValueCount(String schemeName, int schemeCode, String benefitName);

	Map<String, BigDecimal> getOrderBalanceDetails(long compCode, long tenantCode, String pinNo);

	List<OrderAdvanceAndMetalDetailsModel> getAdvanceList(OrderBillWtAdjViewModel orderBillWtAdjViewModel);

	long getInstallmentCount(Long ownCode);

	SchemeDetailsViewModel getBenefitValueFromSubMaster(int schemeCode, SchemeDetailsViewModel schemeDetailViewModel);

	boolean updateBankDetailsForOrder(long ownCode, int bankCode);

	String getOrderPinNo(long ownCode);

	String getSchemeOrderDate(long ownCode, char documentDate, List<String> statusForFirstInstBooking);
}

/*
 * Exercises scheme-order services on orders created through the base-class helper: pass-book
 * printing, lookups for imported bank files, and the native client's scheme queries. Each test
 * loads the masters, creates one or two scheme orders with their installment dates, takes a
 * service bean and checks its output against those rows. Pass-book printing keeps line numbers in
 * passbook_pinting_details, so the order of calls matters: lines are fetched, numbered, renumbered
 * for a partial print, and then cleared by a reprint selection.
 */
package com.acme.scm.service.schemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.acme.common.data.model.PassBookPrintModel;
import com.acme.common.service.model.PdcSchemeDetailsViewModel;
import com.acme.common.service.model.SavingSchemeExportDataModel;
import com.acme.scm.service.CustomerInfoForSavingSchemeWebImport;
import com.acme.scm.service.nativeclient.CustomerSchemeOutputVm;
import com.acme.scm.service.nativeclient.CustomerSchemeVm;
import com.acme.scm.service.nativeclient.OutputVm;
import com.acme.scm.service.nativeclient.SchemeInfoService;
import com.acme.scm.service.passBookPrintDataService.PassBookPrintDataService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PassBookWebImportAndNativeClientTest extends SchemeTestBase {

	@Test
	public void passBookLinesPrintAndReprint() {
		masters();
		// The three dates after the order dates give the three installment lines asserted below,
		// and 500 finds the same order as the returned code.
		long own = order(1, 500, "2026-01-10", "2026-12-10", "2026-01-10", "2026-02-10", "2026-03-10");
		// The update gives the installment with document 50002 salesman 4, named Anil here, and
		// two late days; it shows up as the second line.
		sql("delete from passbook_pinting_details", "delete from employee_master",
				"insert into employee_master (CompCode, TenantCode, MasterCode, Name) values (1, 1, 4, 'Anil')",
				"update saving_scheme_ledger set SalesMan = 4, LateDays = 2 where DocumentOwnCode = 50002");
		PassBookPrintDataService service = bean(PassBookPrintDataService.class);

		List<PassBookPrintModel> lines = service.getPassBookPrintInstallements(own, 0L);
		assertEquals(3, lines.size());
		assertEquals("SI-2", lines.get(1).getReceiptNo());
		assertEquals("February", lines.get(1).getInstallmentMonth());
		assertEquals("Anil", lines.get(1).getSalesman());
		assertEquals(Integer.valueOf(2), lines.get(1).getLateDays());
		assertEquals("Installment", lines.get(1).getStatus());
		// Before any print, the line numbers read 0.
		assertEquals(Integer.valueOf(0), lines.get(0).getLineNo());
		// found by the order's document too
		assertEquals(3, service.getPassBookPrintInstallements(0L, 500L).size());

		Map<String, Object> header = service.getPassBookPrintHeaderDetails(0L, 500L);
		assertEquals("SS-1", header.get("orderNo"));
		assertEquals("Ravi", header.get("customerName"));
		assertEquals("Gold 11", header.get("schemeName"));

		// Printing all three lines stores one row per line, numbered from 1, so the third line
		// holds 3.
		service.updateLineNoAgainstSchemeLedgerOwnCode(lines);
		assertEquals(3L, value("select count(*) from passbook_pinting_details"));
		assertEquals(3, value("select LineNo from passbook_pinting_details where SchemeOwnCode = " + lines.get(2).getSchemelOwnCode()));
		Map<String, Object> last = service.getLastInstallementDetails(own, 0L);
		assertEquals(3, ((Number) last.get("lastLineNo")).intValue());
		assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) last.get("lastInstallement")));
		// printed again: the lines are numbered anew
		service.updateLineNoAgainstSchemeLedgerOwnCode(lines.subList(1, 3));
		assertEquals(1, value("select LineNo from passbook_pinting_details where SchemeOwnCode = " + lines.get(1).getSchemelOwnCode()));
		assertEquals(3L, value("select count(*) from passbook_pinting_details"));

		// the lines not selected for reprint are cleared
		List<Map<String, Object>> reprint = new ArrayList<>();
		for (PassBookPrintModel line : lines) {
			Map<String, Object> item = new HashMap<>();
			// Every line except the third is marked as selected.
			item.put("selected", line != lines.get(2));
			item.put("schemelOwnCode", line.getSchemelOwnCode());
			reprint.add(item);
		}
		// The call reports true and sets the unselected third line back to 0. When given only the
		// two selected lines, it reports false.
		assertTrue(service.updateLineNoAgainstSchmeLederOwnCodeForRePrint(reprint));
		assertEquals(0, value("select LineNo from passbook_pinting_details where SchemeOwnCode = " + lines.get(2).getSchemelOwnCode()));
		assertFalse(service.updateLineNoAgainstSchmeLederOwnCodeForRePrint(reprint.subList(0, 2)));
	}

	@Test
	public void webImportFindsTheSchemeOrder() {
		masters();
		long own = order(1, 500, "2026-01-10", "2026-12-10", "2026-01-10", "2026-02-10");
		order(2, 600, "2026-01-15", "2026-12-15", "2026-01-15");
		CustomerInfoForSavingSchemeWebImport service = bean(CustomerInfoForSavingSchemeWebImport.class);
		List<String> messages = new ArrayList<>();
		List<Map<String, String>> file = Collections.singletonList(Collections.singletonMap("RMTR FULL NAME", "RAVI"));

		// Account SS1 finds order SS-1 from the remitter name RAVI; the bare prefix SS finds
		// nothing and leaves a message naming it.
		List<Map<String, Object>> found = service.getCustomerInfoForWebSavingScheme(file, 0, "SS1", messages);
		assertEquals(own, found.get(0).get("documentOwnCode"));
		assertEquals("MG Road Camp", found.get(0).get("address"));
		assertEquals("SS-1", found.get(0).get("orderNo"));
		assertTrue(service.getCustomerInfoForWebSavingScheme(file, 0, "SS", messages).isEmpty());
		assertTrue(messages.get(0).startsWith("BENE ACCOUNT NO Doesn't Contains Valid Values For SS"));

		// The YesBank lookup takes the hyphenated SS-2 and names Ravi; SS-9 matches no order and
		// adds the second message.
		assertEquals("Ravi", service.getCustomerInfoForYesBank(file, 0, "SS-2", messages).get(0).get("customerName"));
		assertTrue(service.getCustomerInfoForYesBank(file, 0, "SS-9", messages).isEmpty());
		assertEquals("The SS-9 not found in Data", messages.get(1));

		PdcSchemeDetailsViewModel installment = new PdcSchemeDetailsViewModel();
		installment.setPerAccountNo("SS-1");
		installment.setFileType("Y");
		// The lookup fills the model in place from order SS-1, writing its number back as SS1
		// along with purity 22, location 5, scheme type 1 and amount 1000.
		service.getCustomerInfoForInstallment(installment, messages);
		assertEquals(own, installment.getSchemeMainOwnCode());
		assertEquals("SS1", installment.getOrderNo());
		assertEquals(22, installment.getPurity(), 0);
		assertEquals(5, installment.getLocationCode());
		assertEquals(1, installment.getSchemeType());
		assertEquals(0, new BigDecimal("1000").compareTo(installment.getOrderAmount()));

		PdcSchemeDetailsViewModel mapped = new PdcSchemeDetailsViewModel();
		mapped.setPerAccountNo("SS2");
		mapped.setFileType("N");
		// SS2 is matched to the second order, giving customer 10 and the maturity 2026-12-15 that
		// was passed to order. An unknown number adds the third message instead.
		service.getCustomerInfoForInstallmentWithMapping(mapped, messages);
		assertEquals(10, mapped.getCustomerCode());
		assertEquals(LocalDate.parse("2026-12-15"), mapped.getMaturityDate());
		PdcSchemeDetailsViewModel unknown = new PdcSchemeDetailsViewModel();
		unknown.setPerAccountNo("SS-7");
		service.getCustomerInfoForInstallmentWithMapping(unknown, messages);
		assertEquals("The SS-7 not found in Data, Installment Cannot be Generated", messages.get(2));

		// With true, the number is checked against order numbers; with false, it is checked
		// against installment numbers written without a hyphen. A bare prefix such as SI or SS-
		// matches nothing.
		assertTrue(service.orderOrInstallmentDocumentNoAlreadyPresent("SS-2", true));
		assertFalse(service.orderOrInstallmentDocumentNoAlreadyPresent("SS-3", true));
		assertTrue(service.orderOrInstallmentDocumentNoAlreadyPresent("SI2", false));
		assertFalse(service.orderOrInstallmentDocumentNoAlreadyPresent("SI9", false));
		assertFalse(service.orderOrInstallmentDocumentNoAlreadyPresent("SI", false));
		assertFalse(service.orderOrInstallmentDocumentNoAlreadyPresent("SS-", true));

		// January holds one installment of each order, SI-1 of SS-1 and the one of 15/01, so
		// scheme G11 exports two rows, the second of 1000, while X exports none.
		List<SavingSchemeExportDataModel> export = service.getDataForExportSchemeData(LocalDate.parse("2026-01-01"),
				LocalDate.parse("2026-01-31"), 0, "G11");
		assertEquals(2, export.size());
		assertEquals("SI-1", export.get(0).getDocumentNo());
		assertEquals("SS-1", export.get(0).getOrderNo());
		assertEquals("Cr", export.get(0).getCrOrDr());
		assertEquals(0, new BigDecimal("1000").compareTo(export.get(1).getAmount()));
		assertTrue(service.getDataForExportSchemeData(LocalDate.parse("2026-01-01"), LocalDate.parse("2026-01-31"), 0, "X").isEmpty());
	}

	@Test
	public void nativeClientSchemesAndOrders() {
		masters();
		// Silver 6, with master code 2 and discount 4, joins Gold 11, so the unfiltered query
		// returns two schemes.
		sql("insert into saving_scheme (TenantCode, CompCode, MasterCode, Name, Duration, WorkingMethod, DiscountType, DiscountPer)"
				+ " values (1, 1, 2, 'Silver 6', 6, 2, 3, 4)");
		order(1, 500, "2026-01-10", "2026-12-10", "2026-01-10", "2026-02-10");
		SchemeInfoService service = bean(SchemeInfoService.class);

		OutputVm all = service.getSchemes(0, 0);
		assertEquals(0, all.getErrorCode());
		assertEquals(2, all.getResult().size());
		OutputVm silver = service.getSchemes(2, 2);
		assertEquals("Silver 6", silver.getResult().get(0).getName());
		assertEquals(4, silver.getResult().get(0).getDiscountValue(), 0);
		// The pair (2, 1) gives error 1001 where (2, 2) finds Silver 6, and code 9 leaves the
		// result null.
		assertEquals(1001, service.getSchemes(2, 1).getErrorCode());
		assertNull(service.getSchemes(9, 0).getResult());

		CustomerSchemeVm byCustomer = new CustomerSchemeVm();
		byCustomer.setCustomerCode(10);
		// Two paid installments of 1000 give the total advance of 2000. The error message is
		// passed as the assertion message, so a failure shows the service's reason.
		CustomerSchemeOutputVm answer = service.getSchemeAgainstCustomerByCustomerCode(byCustomer, new CustomerSchemeOutputVm());
		assertEquals(answer.getErrorMsg(), 0, answer.getErrorCode());
		assertEquals(0, new BigDecimal("2000").compareTo(answer.getResult().getSchemeDataViewModel().getTotalAdvance()));
		CustomerSchemeVm byOrder = new CustomerSchemeVm();
		byOrder.setOrderNo("SS-1");
		answer = service.getSchemeAgainstCustomerByOrderNo(byOrder, new CustomerSchemeOutputVm());
		assertEquals(answer.getErrorMsg(), 0, answer.getErrorCode());
		// Looked up by SS-1, the same order counts its installments of 10/01 and 10/02.
		assertEquals(2, answer.getResult().getTotalInstallmentPaid());
		// An empty request yields 11 when looked up by customer code and 12 when looked up by
		// order number.
		assertEquals(11, service.getSchemeAgainstCustomerByCustomerCode(new CustomerSchemeVm(), new CustomerSchemeOutputVm()).getErrorCode());
		assertEquals(12, service.getSchemeAgainstCustomerByOrderNo(new CustomerSchemeVm(), new CustomerSchemeOutputVm()).getErrorCode());
	}
}

/*
 * Runs the gold deposit services against a database that is reset before each test. The fixture
 * wipes the deposit, slab, customer and location tables, then seeds interest slabs, one customer
 * and two locations. The helpers build a main deposit model that carries one issue detail line.
 * Tests add deposits and check the stored rows by SQL, then take them through modify, cancel,
 * restore and delete, and through a return line that moves the main status. They also cover the
 * API look-ups for interest, passing, KYC, bill permission and maturity. Every deposit date must
 * be on or after some slab's StartingFrom, or the add is refused.
 */
package com.acme.scm.service.golddeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.data.model.AcmeException;
import com.acme.common.service.model.GoldDepositeDetailsModel;
import com.acme.common.service.model.GoldDepositeMainModel;
import com.acme.scm.core.persistence.GoldDepositeDetails;
import com.acme.scm.core.persistence.GoldDepositeMain;
import com.acme.scm.service.GoldDepositeOrderApiService;
import com.acme.scm.service.ScmGoldDepositeOrderService;
import com.acme.scm.service.ScmServiceTestBase;
import com.acme.scm.service.model.CustomerDetailsViewModel;
import com.acme.scm.service.model.UpdationKycDetailsModel;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/** Gold deposits: main and detail documents, their status, and the look-ups the deposit screens and passing make. */
public class GoldDepositTest extends ScmServiceTestBase {

	/**
	 * Document service: adds, updates, cancels, restores and deletes main and detail documents,
	 * and sets the order's CurrentStatus.
	 */
	private ScmGoldDepositeOrderService orders;
	/**
	 * API service behind the deposit screens: status check, interest details, passing list, KYC
	 * and bill permission updates, the maturity list and the plain fetches.
	 */
	private GoldDepositeOrderApiService api;

	/**
	 * Runs before every test, so each test sees only the seeded rows. The deletes come before the
	 * inserts so the fixed MasterCode values cannot clash with rows left by an earlier test.
	 */
	@Before
	public void fixture() {
		orders = bean(ScmGoldDepositeOrderService.class);
		api = bean(GoldDepositeOrderApiService.class);
		// scheme 10 applies from 1/4/2024 (2% up to 365 days, 2.5% up to 730; its cancelled slab and its slab of
		// another purity do not count), scheme 20 from 1/4/2025
		sql("delete from gold_deposite_main", "delete from gold_deposite_details", "delete from gold_deposite_interest_slabs",
				"delete from customer", "delete from location_master",
				"insert into gold_deposite_interest_slabs (CompCode, TenantCode, MasterCode, UptoDays, Rate, StartingFrom,"
						+ " OtherParentMasterCode, Points, PurityCode) values (1, 1, 1, 365, 2, '2024-04-01', 10, 5, 2),"
						+ " (1, 1, 2, 730, 2.5, '2024-04-01', 10, 8, 2), (1, 1, 3, 365, 3, '2025-04-01', 20, 6, 2)",
				"insert into gold_deposite_interest_slabs (CompCode, TenantCode, MasterCode, UptoDays, Rate, StartingFrom,"
						+ " OtherParentMasterCode, Points, PurityCode, CancelFlag) values (1, 1, 4, 548, 9, '2024-04-01', 10, 9, 2, 1),"
						+ " (1, 1, 5, 550, 7, '2024-04-01', 10, 9, 3, 0)",
				"insert into customer (TenantCode, CompCode, MasterCode, Name, PhoneNo, MobileNo, PanNo)"
						+ " values (1, 1, 7, 'Asha', '0', '9820098200', 'ABCDE1234F')",
				"insert into location_master (TenantCode, CompCode, MasterCode, Name, ParentCode, BranchCode) values (1, 1, 2, 'Counter', 1, 1),"
						+ " (1, 1, 1, 'Main Branch', 0, 1)");
	}

	/**
	 * Builds one detail line for tenant and company 1, item 3, purity code 2 at 99.5. The
	 * inventory own code is ten times the document own code (100 gives 1000), and gross is net
	 * plus 1 (20 gives 21). The transaction type is passed through: the tests use 1 for a deposit
	 * line and 2 for a return.
	 */
	private static GoldDepositeDetailsModel detail(long documentOwnCode, LocalDate date, int type, double net) {
		GoldDepositeDetailsModel d = new GoldDepositeDetailsModel();
		d.setTenantCode(1);
		d.setCompCode(1);
		d.setDocumentOwnCode(documentOwnCode);
		d.setDocumentDate(date);
		d.setTransactionType((byte) type);
		d.setItemCode(3);
		d.setPurityCode(2);
		d.setPurity(99.5);
		d.setInventoryOwnCode(documentOwnCode * 10);
		d.setQtyInUnitGross(net + 1);
		d.setQtyInUnitNet(net);
		return d;
	}

	/**
	 * Builds a main document in series GD at location 2 for customer 7. The voucher own code is
	 * the document own code plus 1000. Maturity is 730 days after the document date, so 2024-06-10
	 * gives 2026-06-10. The one detail line is wrapped in an ArrayList because a bare
	 * Arrays.asList list cannot grow or shrink.
	 */
	private static GoldDepositeMainModel deposit(long documentOwnCode, String date, int voucherNo, double net) {
		GoldDepositeMainModel m = new GoldDepositeMainModel();
		m.setTenantCode(1);
		m.setCompCode(1);
		m.setDocumentOwnCode(documentOwnCode);
		m.setDocumentDate(LocalDate.parse(date));
		m.setVoucherSeries("GD");
		m.setVoucherNo(voucherNo);
		m.setVoucherOwnCode(documentOwnCode + 1000);
		m.setLocationCode(2);
		m.setPersonCode(7);
		m.setPanNo("ABCDE1234F");
		m.setMaturityDate(LocalDate.parse(date).plusDays(730).toString());
		m.setGoldDepositeDetail(new ArrayList<>(Arrays.asList(detail(documentOwnCode, m.getDocumentDate(), 1, net))));
		return m;
	}

	/**
	 * Reads the database-generated OwnCode of a main row. Detail rows link to it through
	 * GoldDepositeOrderOwnCode, and updateOrderCurrentStatus takes it, while add, cancel and
	 * delete take the document own code.
	 */
	private static long ownCode(long documentOwnCode) {
		return number("select OwnCode from gold_deposite_main where DocumentOwnCode=" + documentOwnCode);
	}

	@Test
	public void depositIsAddedModifiedCancelledRestoredAndDeleted() {
		orders.addGoldDepositeMainDocument(deposit(100, "2024-06-10", 12, 20));
		orders.addGoldDepositeMainDocument(deposit(200, "2025-05-01", 13, 15));
		long own = ownCode(100);
		// Deposit 100 of 2024-06-10 falls under scheme 10, because scheme 20 starts only in 2025.
		// It keeps its 730-day maturity and starts at status 0. Deposit 200 of 2025-05-01 gets
		// scheme 20 even though scheme 10 had also started by then.
		assertEquals("10/2026-06-10/0", value("select concat(InterestSlabCode, '/', MaturityDate, '/', CurrentStatus)"
				+ " from gold_deposite_main where DocumentOwnCode=100"));
		assertEquals(20, value("select InterestSlabCode from gold_deposite_main where DocumentOwnCode=200"));
		assertEquals(own + "/20.000/3", value("select concat(GoldDepositeOrderOwnCode, '/', QtyInUnitNet, '/', ItemCode)"
				+ " from gold_deposite_details where DocumentOwnCode=100"));
		// The same main OwnCode is expected whether it is asked for through the main entity class
		// or the detail entity class.
		assertEquals(own, orders.getGoldDepositeMainOwnCode(100, GoldDepositeMain.class));
		assertEquals(own, orders.getGoldDepositeMainOwnCode(100, GoldDepositeDetails.class));

		// a deposit dated before any interest scheme applies is refused, nothing stands
		try {
			orders.addGoldDepositeMainDocument(deposit(300, "2024-01-10", 14, 5));
			fail();
		} catch (AcmeException e) {
			assertTrue(e.getMessage().startsWith("Interest Slab Not Found"));
		}
		assertEquals(0L, value("select count(*) from gold_deposite_main where DocumentOwnCode=300"));

		// modify: the main record is rewritten in place and its details replaced
		GoldDepositeMainModel changed = deposit(100, "2024-06-10", 12, 25);
		changed.setPanNo("PQRST6789Z");
		orders.updateGoldDepositeMainDocument(changed);
		assertEquals(own + "/PQRST6789Z", value("select concat(OwnCode, '/', PanNo) from gold_deposite_main where DocumentOwnCode=100"));
		// One detail row with net 25 shows the old 20 g line was removed rather than kept beside
		// the new one.
		assertEquals("1/25.000", value("select concat(count(*), '/', max(QtyInUnitNet)) from gold_deposite_details where DocumentOwnCode=100"));

		// Cancel must flag both the main row and its detail rows; the 0+ in the query makes the
		// bit flag read as a number inside concat.
		orders.cancelRestoreGoldDepositeMainDocument(100, OperationType.CANCEL);
		assertEquals("1/1", value("select concat(0+a.CancelFlag, '/', 0+b.CancelFlag) from gold_deposite_main a"
				+ " join gold_deposite_details b on b.GoldDepositeOrderOwnCode=a.OwnCode where a.DocumentOwnCode=100"));
		orders.cancelRestoreGoldDepositeMainDocument(100, OperationType.RESTORE);
		assertEquals("0/0", value("select concat(0+a.CancelFlag, '/', 0+b.CancelFlag) from gold_deposite_main a"
				+ " join gold_deposite_details b on b.GoldDepositeOrderOwnCode=a.OwnCode where a.DocumentOwnCode=100"));

		// The delete takes both the main and the detail rows of document 100, while deposit 200
		// stays, so the main table count drops to 1.
		orders.deleteGoldDepositeMainDocument(100);
		assertEquals("0/0/1", value("select concat((select count(*) from gold_deposite_main where DocumentOwnCode=100), '/',"
				+ " (select count(*) from gold_deposite_details where DocumentOwnCode=100), '/',"
				+ " (select count(*) from gold_deposite_main))"));
	}

	@Test
	public void returnAgainstTheDepositCompletesItAndItsStatusFollowsTheOperation() {
		orders.addGoldDepositeMainDocument(deposit(100, "2024-06-10", 12, 20));
		long own = ownCode(100);
		// A type-2 return of the full 20 g dated 2025-06-05 is linked to the deposit by its
		// generated OwnCode, not by document own code 100.
		GoldDepositeDetailsModel back = detail(500, LocalDate.parse("2025-06-05"), 2, 20);
		back.setGoldDepositeOrderOwnCode(own);
		orders.addGoldDepositeDetailsDocument(new ArrayList<>(Arrays.asList(back)), 0);
		// Adding the return is expected to move the deposit's CurrentStatus to 1 and to keep the
		// link on the return row.
		assertEquals("1/" + own, value("select concat(0+CurrentStatus, '/', (select GoldDepositeOrderOwnCode from gold_deposite_details"
				+ " where DocumentOwnCode=500)) from gold_deposite_main where OwnCode=" + own));
		List<String> messages = new ArrayList<>();
		// With the deposit at status 1, the check reports exactly one message; after the return is
		// cancelled and the status reset below, it reports none.
		api.checkOrderStatus(Arrays.asList(100L), messages);
		assertEquals(1, messages.size());

		// The return is cancelled first, and then the order status is updated separately with
		// CANCEL; after both calls the deposit is back at 0 and the return's flag is 1.
		orders.cancelRestoreGoldDepositeDetailsDocument(500, OperationType.CANCEL);
		orders.updateOrderCurrentStatus(own, OperationType.CANCEL);
		assertEquals("0/1", value("select concat(0+CurrentStatus, '/', (select 0+CancelFlag from gold_deposite_details"
				+ " where DocumentOwnCode=500)) from gold_deposite_main where OwnCode=" + own));
		messages.clear();
		api.checkOrderStatus(Arrays.asList(100L), messages);
		assertTrue(messages.isEmpty());

		// Deleting the return leaves only the deposit's own line, document 100.
		orders.deleteGoldDepositeDetailsDocument(500);
		assertEquals("1/100", value("select concat(count(*), '/', max(DocumentOwnCode)) from gold_deposite_details"));
	}

	@Test
	public void depositLookUpsInterestPointsPassingAndBilling() {
		orders.addGoldDepositeMainDocument(deposit(100, "2024-06-10", 12, 20));
		GoldDepositeMainModel open = deposit(200, "2024-07-01", 13, 15);
		open.setMaturityDate("");
		orders.addGoldDepositeMainDocument(open);
		long own = ownCode(100);

		// the rate and points of the slab the days fall in (up to 365 → 2% / 5 points, up to 730 → 2.5% / 8), days capped at maturity;
		// points are per 10 g of net weight
		// (GD-13 has no maturity date: the days run to the return); the days for the points are not capped
		String[][] cases = { { "GD-12", "05/06/2025", "360", "2.000", "10.000", "360" }, { "GD-12", "07/12/2025", "545", "2.500", "16.000", "545" },
				{ "GD-12", "01/01/2027", "730", "2.500", "16.000", "935" }, { "GD-13", "01/07/2025", "365", "2.000", "7.5000", "365" } };
		// Traced for GD-12 of 2024-06-10 (20 g). To 05/06/2025 is 360 days, which falls in the
		// 365-day slab: 2% and 5 points per 10 g, 5 x 2 = 10. The next return date gives 545 days,
		// which would fall in the cancelled 548-day slab (9%) or the other purity's 550-day slab
		// (7%); the expected 2.5% shows both are skipped and the 730-day slab applies, 8 x 2 = 16.
		// For the 935 days to 01/01/2027, interest uses the 730 days at maturity. GD-13's 15 g
		// earns 5 x 1.5 = 7.5 points.
		for (String[] c : cases) {
			Map<String, Object> request = new HashMap<>();
			request.put("orderNo", c[0]);
			request.put("returnDate", c[1]);
			List<String> messages = new ArrayList<>();
			List<Map<String, Object>> rows = api.getGoldDepositeOrderDetails(request, messages);
			// Each case passes its return date as the assertion message, so a failing case names
			// itself.
			assertEquals(c[1], 1, rows.size());
			Map<String, Object> row = rows.get(0);
			assertEquals(c[1], c[2] + "/" + c[3] + "/" + c[4] + "/" + c[5],
					row.get("daysDiff") + "/" + row.get("interestRate") + "/" + row.get("points") + "/" + row.get("daysDiffPoint"));
			// invOwnCode is a list holding the one detail line's inventory own code: 100 x 10 or
			// 200 x 10.
			assertEquals(Arrays.asList(c[0].equals("GD-12") ? 1000L : 2000L), row.get("invOwnCode"));
			assertEquals("Asha", ((CustomerDetailsViewModel) row.get("customerDetails")).getName());
			assertTrue(messages.isEmpty());
		}
		Map<String, Object> unknown = new HashMap<>();
		unknown.put("orderNo", "GD-99");
		List<String> messages = new ArrayList<>();
		assertTrue(api.getGoldDepositeOrderDetails(unknown, messages).isEmpty());
		// An unknown order number gives an empty result and a single message instead of an
		// exception.
		assertEquals(Arrays.asList("Matching GD-99 not found."), messages);

		// passing list of a date range, then KYC passing and allowing the bill
		Map<String, Object> range = new HashMap<>();
		// Dates are dd/MM/yyyy strings. Only deposit 100 of 10/06/2024 lies in this range. The
		// deposits sit at location 2, whose ParentCode is location 1, the code filtered on here.
		range.put("fromDate", "01/06/2024");
		range.put("toDate", "20/06/2024");
		range.put("locationCode", "1");
		List<Map<String, Object>> passing = api.getOrderDetailsForPassing(range, messages);
		assertEquals(1, passing.size());
		assertEquals("GD-12/Asha/9820098200", passing.get(0).get("docNo") + "/" + passing.get(0).get("depositer") + "/"
				+ passing.get(0).get("phoneNo"));
		range.put("fromDate", "01/01/2020");
		range.put("toDate", "02/01/2020");
		messages.clear();
		// A range with no deposit yields no rows and exactly one message; messages was cleared
		// first so the count holds only that one.
		assertTrue(api.getOrderDetailsForPassing(range, messages).isEmpty());
		assertEquals(1, messages.size());

		UpdationKycDetailsModel kyc = new UpdationKycDetailsModel();
		kyc.setOrderOwnCode(own);
		kyc.setPassed(true);
		kyc.setPassedByUsedCode(4);
		kyc.setPassedByUserName("checker");
		kyc.setHasAadharCard(true);
		kyc.setOtherKyc("voter id");
		// updateKycDetails takes a list and records passing and KYC. updateAllowToBillOrder then
		// adds the bill permission to the same row, and the query checks that both sets of fields
		// survive.
		assertTrue(api.updateKycDetails(Arrays.asList(kyc)));
		kyc.setAllowToBill(true);
		kyc.setAllowedByUserCode(5);
		kyc.setAllowedByUserName("manager");
		assertTrue(api.updateAllowToBillOrder(kyc));
		assertEquals("1/4/1/voter id/1/5/manager", value("select concat(0+IsPassed, '/', PassedByUsedCode, '/', 0+HasAadharCard, '/',"
				+ " OtherKyc, '/', 0+AllowToBill, '/', AllowedByUserCode, '/', AllowedByUserName) from gold_deposite_main where OwnCode=" + own));

		// maturing deposits: only the passed one with a voucher number
		Map<String, Object> maturing = new HashMap<>();
		// 10/06/2026 is deposit 100's maturity, 730 days after 10/06/2024. Deposit 200's maturity
		// was set empty, so no deposit matures on 01/07/2026.
		maturing.put("maturityDate", "10/06/2026");
		List<Map<String, Object>> due = api.getDetailOfGoldDeposit(maturing, messages);
		assertEquals(1, due.size());
		assertEquals("GD-12/Asha/Main Branch/ABCDE1234F", due.get(0).get("depositNo") + "/" + due.get(0).get("custName") + "/"
				+ due.get(0).get("branch") + "/" + due.get(0).get("panNo"));
		maturing.put("maturityDate", "01/07/2026");
		assertTrue(api.getDetailOfGoldDeposit(maturing, messages).isEmpty());

		// The two fetches use different keys: the details by the generated OwnCode, the main by
		// document own code 200.
		assertEquals(new BigDecimal("15.000"), api.getGoldDepositOrderDetails(ownCode(200)).get(0).getQtyInUnitNet());
		assertEquals(13, api.getGoldDepositMainDetails(200).get(0).getVoucherNo());
	}
}

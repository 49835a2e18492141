/*
 * Shared ground for the order service tests: the tables cleared before each test, SQL seeds for
 * one customer order and one saving-scheme order, master rows, and builders for the order entities
 * passed to the services. The seeds and most builders use tenant 1 and company 1, so built
 * entities and seeded rows meet the same masters. Tests call clearOrders first, then masters() or
 * the seeds they need, then build entities and hand them to a service bean.
 */
package com.acme.scm.service.orders;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.OrderItemEntity;
import com.acme.common.core.scm.OrderItemSubEntity;
import com.acme.common.core.scm.OrderMainEntity;
import com.acme.common.core.scm.OrderMetalAdvanceEntity;
import com.acme.scm.service.ScmServiceTestBase;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;


/** Builders of the order documents a caller sends, and a read-write transaction as a calling service holds. */
public abstract class OrderTestBase extends ScmServiceTestBase {

	/**
	 * saving_scheme_main is emptied here but saving_scheme_ledger is not, which is why SCHEME
	 * deletes both before inserting.
	 */
	protected static final String ORDER_TABLES[] = { "order_item_sub", "order_item", "order_metal_advance", "order_main",
			"order_item_tracking", "tracking_schedule", "saving_scheme_main" };

	/** Order OR-11 (1) of customer 7: an advance of 10000 (9101), 5 g of 91.6 % metal (9102), 2500 and 1 g paid back (9103). */
	protected static final String[] ORDER = { "insert into order_main (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, OrderType, LocationCode, PersonCode, ItemType, pinNo, OperationDateTime)"
			+ " values (1, 1, 1, '2026-04-10', 'OR', 11, 9001, 1, 1, 7, 1, '123456', now())",
			"insert into order_metal_advance (OrderMainOwnCode, TenantCode, CompCode, DocumentDate, VoucherOwnCode, VoucherSeries, VoucherNo, DocumentOwnCode, TransactionType, Advance, Metal, Purity, FineWt, EstimatedFine, Rate, UrdMetalWt, PaidByCash, TaxOnAdvance)"
					+ " values (1, 1, 1, '2026-04-12', 71, 'RC', 1, 9101, 1, 10000, 0, 0, 0, 0, 0, 0, 1, 0), (1, 1, 1, '2026-04-13', 72, 'RC', 2, 9102, 1, 0, 5, 91.6, 4.58, 4.6, 5000, 2, 0, 0),"
					+ " (1, 1, 1, '2026-04-14', 73, 'PM', 3, 9103, 2, 2500, 1, 91.6, 0.916, 0.9, 0, 0, 0, 0)" };

	/** Scheme order SS-5 (31) of customer 7 on scheme 21, with installments of 1000 in January (cash) and February. */
	protected static final String[] SCHEME = { "delete from saving_scheme_main", "delete from saving_scheme_ledger",
			"insert into saving_scheme_main (OwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, SchemeCode, LocationCode, PersonCode, SchemeType, MaturityDate, EffectiveMaturitydate, TdsAmount, pinNo)"
					+ " values (31, 1, 1, '2026-01-05', 'SS', 5, 9501, 21, 1, 7, 1, '2026-12-05', '2026-12-05', 0, '112233')",
			"insert into saving_scheme_ledger (SchemeMainOwnCode, TenantCode, CompCode, DocumentDate, VoucherSeries, VoucherNo, DocumentOwnCode, OrderNo, TransactionType, Advance, InstallmentAmount, Month, Year, Tax, PaidByCash)"
					+ " values (31, 1, 1, '2026-01-05', 'IN', 1, 9601, 'SS-5', 1, 1000, 1000, 1, 2026, 0, 1), (31, 1, 1, '2026-02-05', 'IN', 2, 9602, 'SS-5', 1, 1000, 1000, 2, 2026, 0, 0)" };

	protected void clearOrders() {
		// Tables go in array order, so sub rows are deleted before order_item, and item and
		// advance rows before order_main.
		for (String table : ORDER_TABLES) {
			sql("delete from " + table);
		}
	}

	/** The first row of a query as its values joined by commas ("" when no row). */
	protected static String line(String query) {
		List<java.util.Map<String, Object>> r = rows(query);
		// String.valueOf shows a null column as the text null; the expected strings in tests rely
		// on values() following the select's column order.
		return r.isEmpty() ? "" : r.get(0).values().stream().map(String::valueOf).collect(java.util.stream.Collectors.joining(","));
	}

	/** The customer 7, the branch 1 and the items they order, as the masters hold them. */
	protected static void masters() {
		// Customer 8 has no orders and serves as the replacement customer and as a customer with
		// nothing pending; items 501 and 502 are of group 11 and item type 1, while 601 is of item
		// type 3.
		sql("delete from customer", "delete from location_master", "delete from item_master",
				"insert into customer (TenantCode, CompCode, MasterCode, Name, MobileNo, City) values (1, 1, 7, 'Asha Rao', '9876543210', 'Pune'), (1, 1, 8, 'Ravi Rao', '9876500000', 'Pune')",
				"insert into location_master (TenantCode, CompCode, MasterCode, Name, Tag) values (1, 1, 1, 'Pune shop', 'Branch')",
				item(501, "Ring", 11, 1), item(502, "Chain", 11, 1), item(601, "Ruby", 20, 3));
	}

	private static String item(int code, String name, int group, int itemType) {
		// Descriptive text columns are left empty and MakingDays is 12 for every item.
		return "insert into item_master (TenantCode, CompCode, MasterCode, Name, EntryCode, GroupName, ItemSubTypeName, PrimaryPacking, UnitOfMeasurement, AccGroupName, MfgName, GroupCode, ItemType, MakingDays)"
				+ " values (1, 1, " + code + ", '" + name + "', '', '', '', '', '', '', '', " + group + ", " + itemType + ", 12)";
	}

	protected static List<String> list() {
		// A fresh list for collecting service messages; tests compare a list with list() to show
		// no message was added.
		return new ArrayList<>();
	}

	protected static OrderMainEntity orderMain(long documentOwnCode, String series, int no, int customer) {
		// The date, order type, branch and item type match order 1 in ORDER.
		OrderMainEntity m = new OrderMainEntity();
		m.setTenantCode(1);
		m.setCompCode(1);
		m.setDocumentDate(LocalDate.of(2026, 4, 10));
		m.setDocumentOwnCode(documentOwnCode);
		m.setVoucherSeries(series);
		m.setVoucherNo(no);
		m.setOrderType((byte) 1);
		m.setLocationCode(1);
		m.setPersonCode(customer);
		m.setItemType(1);
		return m;
	}

	/** A line of an order: position 1 ornament, 2 stone, 3 service charge (unitCode 1 labour, 2 wastage). */
	protected static OrderItemEntity item(OperationType action, int lineItemNo, int position, int itemCode, double net,
			double amount) {
		// For example, item(CREATE, 1, 1, 501, 10.5, 60000) gives one ring of 10.5 gross and net
		// weight, 91.6 purity and unit code 0.
		OrderItemEntity i = new OrderItemEntity();
		i.setActionRequest(action);
		i.setTenantCode(1);
		i.setCompCode(1);
		i.setLineItemBlockNo((byte) 1);
		i.setLineItemNo(lineItemNo);
		i.setEntryClubPosition(position);
		i.setItemCode(itemCode);
		i.setTransactionType((byte) 1);
		i.setLocationCode(1);
		i.setQtyInPacking(1);
		i.setQtyInUnitGross(net);
		i.setQtyInUnitNet(net);
		i.setItemAmount(amount);
		i.setPurity(91.6);
		// Only position 3 gets unit code 1, so a wastage charge (unit 2) needs its unit code set
		// by the caller.
		i.setUnitCode(position == 3 ? 1 : 0);
		return i;
	}

	protected static OrderItemSubEntity attribute(int code, String value) {
		OrderItemSubEntity s = new OrderItemSubEntity();
		s.setAttributeCode(code);
		// The attribute type is fixed at 1, and tenant and company are left unset.
		s.setType((byte) 1);
		s.setAttributeValue(value);
		return s;
	}

	/** A receipt (transactionType 1) or a payment (2) of advance money and metal against an order. */
	protected static OrderMetalAdvanceEntity advance(long orderMainOwnCode, long documentOwnCode, int type, double advance,
			double metal, double purity) {
		OrderMetalAdvanceEntity a = new OrderMetalAdvanceEntity();
		a.setOrderMainOwnCode(orderMainOwnCode);
		a.setTenantCode(1);
		a.setCompCode(1);
		a.setDocumentDate(LocalDate.of(2026, 4, 12));
		a.setDocumentOwnCode(documentOwnCode);
		a.setVoucherSeries("RC");
		// Series RC and the date are fixed; the voucher number is the document code cast to int,
		// so 9101 gives voucher number 9101.
		a.setVoucherNo((int) documentOwnCode);
		a.setTransactionType((byte) type);
		a.setAdvance(advance);
		a.setMetal(metal);
		a.setPurity(purity);
		return a;
	}
}

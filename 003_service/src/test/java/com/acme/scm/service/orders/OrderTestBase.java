package com.acme.scm.service.orders;

import com.acme.common.core.customenum.OperationType;
import com.acme.common.core.scm.OrderItemEntity;
import com.acme.common.core.scm.OrderItemSubEntity;
import com.acme.common.core.scm.OrderMainEntity;
import com.acme.common.core.scm.OrderMetalAdvanceEntity;
import com.acme.scm.service.ScmServiceTestBase;

import java.time.LocalDate;
import java.util.function.Supplier;

import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/** Builders of the order documents a caller sends, and a read-write transaction as a calling service holds. */
public abstract class OrderTestBase extends ScmServiceTestBase {

	protected static final String ORDER_TABLES[] = { "order_item_sub", "order_item", "order_metal_advance", "order_main",
			"order_item_tracking", "tracking_schedule" };

	protected void clearOrders() {
		for (String table : ORDER_TABLES) {
			sql("delete from " + table);
		}
	}

	/** The first row of a query as its values joined by commas ("" when no row). */
	protected static String line(String query) {
		java.util.List<java.util.Map<String, Object>> r = rows(query);
		return r.isEmpty() ? "" : r.get(0).values().stream().map(String::valueOf).collect(java.util.stream.Collectors.joining(","));
	}

	protected <T> T inTx(Supplier<T> work) {
		return new TransactionTemplate(context.getBean("transactionManagerForSCM", HibernateTransactionManager.class))
				.execute(s -> work.get());
	}

	protected static OrderMainEntity orderMain(long documentOwnCode, String series, int no, int customer) {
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
		i.setUnitCode(position == 3 ? 1 : 0);
		return i;
	}

	protected static OrderItemSubEntity attribute(int code, String value) {
		OrderItemSubEntity s = new OrderItemSubEntity();
		s.setAttributeCode(code);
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
		a.setVoucherNo((int) documentOwnCode);
		a.setTransactionType((byte) type);
		a.setAdvance(advance);
		a.setMetal(metal);
		a.setPurity(purity);
		return a;
	}
}

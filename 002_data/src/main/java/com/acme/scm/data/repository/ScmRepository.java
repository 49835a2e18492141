/*
 * Declares the order persistence operations: order headers, order items and order metal advances
 * can be added, updated and deleted, and the transactions of one order can be cancelled or
 * restored through a flag.
 */
package com.acme.scm.data.repository;

import com.acme.scm.core.persistence.OrderItem;
import com.acme.scm.core.persistence.OrderMain;
import com.acme.scm.core.persistence.OrderMetalAdvance;

import java.util.List;

public interface ScmRepository {

	OrderMain addScmOrderTransaction(OrderMain orderMain);

	OrderItem addScmOrderItemTransaction(OrderItem orderItem);

	OrderMain updateScmTransaction(OrderMain orderMain);

	OrderItem updateScmOrderItemTransaction(OrderItem orderItem);

	void deleteScmOrderMainTransaction(long ownCode);

	void deleteScmOrderitemMainEntry(OrderItem item);

	void deleteScmOrderItemTransaction(List<Long> itemOwncodeList);

	void cancelAndRestoreScmTransactions(boolean cancelFlag, long ownCode);

	OrderMetalAdvance addOrderMetalAdvance(OrderMetalAdvance orderMetalAdvance);

	OrderMetalAdvance updateOrderMetalAdvance(OrderMetalAdvance orderMetalAdvance);

	boolean deleteOrderMetalAdvance(long ownCode);

	
}

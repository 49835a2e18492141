/*
 * Writes supply-chain order data through the injected SCMDataRepository: order headers, their
 * items with item sub records, and metal advances. Saves and updates are passed straight to the
 * data repository, while deletes and cancel/restore run bulk HQL statements bound to the current
 * tenant's company and tenant codes, so those statements only reach rows of that tenant. Child
 * rows are written after their parent, because item sub records only get the item own code once
 * the item is saved, and bulk deletes remove sub records before the items they point to.
 * HibernateExceptions from saves, updates and executed statements are rethrown as AcmeException,
 * and the annotated methods roll back on any exception.
 */
package com.acme.scm.data.repository;

import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.OrderItem;
import com.acme.scm.core.persistence.OrderItemSub;
import com.acme.scm.core.persistence.OrderItemSubId;
import com.acme.scm.core.persistence.OrderMain;
import com.acme.scm.core.persistence.OrderMetalAdvance;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description Implementation Class For SCMRepository
 *
 */
@Repository
public class ScmRepositoryImpl implements ScmRepository {

	/** The scm data repository. */
	private SCMDataRepository scmDataRepository;

	/**
	 * Every method goes through this one collaborator for saving, updating, building HQL queries
	 * and reading the current tenant's codes.
	 */
	@Autowired
	public ScmRepositoryImpl(SCMDataRepository scmDataRepository) {
		this.scmDataRepository = scmDataRepository;
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public OrderMain addScmOrderTransaction(final OrderMain orderMain) {
		try {

			// The entity returned by the data repository is what callers get back, not necessarily
			// the instance passed in.
			final OrderMain orderMain2 = scmDataRepository.save(orderMain);
			return orderMain2;
		} catch (final HibernateException ex) {
			// Only the text of the cause, wrapped in an SQLException's string form, is kept in the
			// message; the HibernateException itself is not attached as a cause.
			throw new AcmeException("OrderMain Can Not Save" + new SQLException(ex.getCause()));
		}

	}

	/**
	 * @apiNote This Method Help To Update Existing Order Record
	 * 
	 * @param orderMain Order Data Which Is Going To Be Change
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public OrderMain updateScmTransaction(final OrderMain orderMain) {
		try {
			// The returned entity comes from the data repository's update, so callers should use
			// it rather than the argument.
			final OrderMain orMain = scmDataRepository.update(orderMain);
			return orMain;
		} catch (final HibernateException ex) {
			throw new AcmeException("Can Not save OrderMetalAdvance :-" + new SQLException(ex.getCause()));
		}
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public void deleteScmOrderMainTransaction(final long orderOwnCode) {
		// Removes only the header row matching the own code within the current company and tenant;
		// items, sub records and metal advances are not deleted here.
		final StringBuilder queryString = new StringBuilder().append("delete from OrderMain where ownCode =:orderOwnCode")
				.append(" and compCode =:compCode and tenantCode =:tenantCode");
		final Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("orderOwnCode", orderOwnCode);
		try {
			hqlQuery.executeUpdate();
			return;
		} catch (final HibernateException ex) {
			throw new AcmeException("Can Not Delete Order Record :-" + new SQLException(ex.getCause()));
		}
	}

	/**
	 * @apiNote This Method Helps To Cancel Or Restore Order Status
	 * 
	 * @param operationFlag true :- Cancel false :- Restore
	 */

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public void cancelAndRestoreScmTransactions(final boolean operationFlag, final long orderOwnCode) {
		final List<StringBuilder> updateQueries;
		StringBuilder updateOrderMain = new StringBuilder();
		// Cancelling (true) only sets cancelFlag, while restoring (false) also resets
		// documentType, so the two branches bind different parameter sets.
		if (operationFlag)
			updateOrderMain = new StringBuilder().append("update OrderMain set cancelFlag =:operationFlag where ownCode =:orderOwnCode")
					.append(" and compCode =:compCode and tenantCode =:tenantCode");
		else
			updateOrderMain = new StringBuilder()
					.append("update OrderMain set cancelFlag =:operationFlag,documentType =:documentType where ownCode =:orderOwnCode")
					.append(" and compCode =:compCode and tenantCode =:tenantCode");

		// Metal advances are matched by their orderMainOwnCode, so every advance of the order is
		// cancelled or restored along with the header.
		final StringBuilder updateMetalAdvanCe = new StringBuilder().append(
				"update OrderMetalAdvance set cancelFlag =:operationFlag where orderMainOwnCode =:orderOwnCode")
				.append(" and compCode =:compCode and tenantCode =:tenantCode");

		// Header first, then metal advance; both statements run in the same transaction, so a
		// failure in the second also undoes the first.
		updateQueries = new ArrayList<>();
		updateQueries.add(updateOrderMain);
		updateQueries.add(updateMetalAdvanCe);

		for (final StringBuilder stringBuilder : updateQueries) {
			final Query hqlQuery = scmDataRepository.createQuery(stringBuilder.toString());
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			hqlQuery.setParameter("operationFlag", operationFlag);
			hqlQuery.setParameter("orderOwnCode", orderOwnCode);
			// documentType is bound only when the statement declares it, which is only the restore
			// form of the header update. Hibernate rejects a named parameter that the query does
			// not contain. Example: operationFlag false, orderOwnCode 42 sets cancelFlag false and
			// documentType 0 on header 42.
			if (!operationFlag)
				if (stringBuilder.indexOf("=:documentType") != -1)
					hqlQuery.setParameter("documentType", 0);
			try {
				hqlQuery.executeUpdate();
			} catch (final HibernateException ex) {
				throw new AcmeException("Can Not Update  :-" + new SQLException(ex.getCause()));
			}

		}

		// The item update is filtered by tenant through a subquery on OrderMain, so an item
		// changes only when its parent header belongs to the current company and tenant.
		final StringBuilder updateOrderItem = new StringBuilder()
				.append("update OrderItem set cancelFlag =:operationFlag where orderMainOwnCode =:orderOwnCode")
				.append(" and orderMainOwnCode in (select m.ownCode from OrderMain m")
				.append(" where m.compCode =:compCode and m.tenantCode =:tenantCode)");
		final Query hqlQuery = scmDataRepository.createQuery(updateOrderItem.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("operationFlag", operationFlag);
		hqlQuery.setParameter("orderOwnCode", orderOwnCode);
		try {
			hqlQuery.executeUpdate();
			return;
		} catch (final HibernateException ex) {
			throw new AcmeException("Can Not update  :-" + new SQLException(ex.getCause()));
		}

	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public OrderItem addScmOrderItemTransaction(final OrderItem orderItem) {
		// The sub records are kept aside before being cleared from the item, so the item is saved
		// alone and the subs are saved afterwards with the new own code.
		final Set<OrderItemSub> orderItemSubs = orderItem.getOrderItemSubs();
		/*
		 * Saving OrderItem Records. OrderItemSub Details are saparate from OrderItem
		 * so we will ignore Sub record and aftet getting required information then we
		 * will make entry of orderItemSubDetails
		 */
		orderItem.setOrderItemSubs(null);
		// After this save the returned item carries the own code that the sub record ids need.
		final OrderItem ordrItemObj = scmDataRepository.save(orderItem);

		/*
		 * Some Details Like OwnCode Are Available After The Successful OrderItem Save
		 * Operation So We Will Make The Required Entry
		 */
		if (ordrItemObj != null) {

			// Each sub record's id gets the saved item's own code. An AcmeException thrown inside
			// this loop stops the remaining saves and rolls back the whole transaction, item
			// included.
			orderItemSubs.stream().forEach(orderItemSub -> {
				final OrderItemSubId id = orderItemSub.getId();
				id.setOrderItemOwnCode(ordrItemObj.getOwnCode());
				orderItemSub.setId(id);
				try {
					// Sub records whose attribute value is empty are skipped and never stored.
					if (!orderItemSub.getAttributeValue().isEmpty())
						scmDataRepository.save(orderItemSub);
				} catch (final HibernateException ex) {
					throw new AcmeException("OrderItemSub Details  Can Not Save" + new SQLException(ex.getCause()));
				}

			});

		}

		return ordrItemObj;
	}

	/**
	 * @apiNote This Method Helps To Delete Order Item Records
	 * 
	 */
	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public void deleteScmOrderItemTransaction(final List<Long> orderItemOwnCode) {
		// Sub records are deleted before items because the sub delete finds its rows through a
		// subquery on OrderItem. If items went first, that subquery would match nothing and the
		// subs would remain.
		final List<StringBuilder> stringBuilder = new ArrayList<>();
		final StringBuilder deleteOrderItemSub = new StringBuilder()
				.append("delete from OrderItemSub  where id.orderItemOwnCode in (:orderItemOwnCode)")
				.append(" and id.orderItemOwnCode in (select i.ownCode from OrderItem i, OrderMain m")
				.append(" where i.orderMainOwnCode = m.ownCode and m.compCode =:compCode and m.tenantCode =:tenantCode)");
		final StringBuilder deleteOrderItem = new StringBuilder()
				.append("delete from OrderItem where ownCode in (:orderItemOwnCode)")
				.append(" and orderMainOwnCode in (select m.ownCode from OrderMain m")
				.append(" where m.compCode =:compCode and m.tenantCode =:tenantCode)");

		stringBuilder.add(deleteOrderItemSub);
		stringBuilder.add(deleteOrderItem);
		for (final StringBuilder stringBuilder2 : stringBuilder) {
			final Query hqlQuery = scmDataRepository.createQuery(stringBuilder2.toString());
			// The same own-code list feeds both statements: it holds item own codes, which the sub
			// records store as id.orderItemOwnCode.
			hqlQuery.setParameterList("orderItemOwnCode", orderItemOwnCode);
			hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
			hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
			try {
				// With an empty list the statements are built and bound but not executed, so an
				// empty call deletes nothing.
				if (!orderItemOwnCode.isEmpty())
					hqlQuery.executeUpdate();
			} catch (final HibernateException ex) {
				throw new AcmeException("Can not Delete Stones:" + new SQLException(ex.getCause()));
			}
		}

	}

	/**
	 * Deletes one item by first clearing its sub records and then the item row, with the same
	 * tenant check through the parent OrderMain as the other item deletes.
	 */
	@Override
	public void deleteScmOrderitemMainEntry(final OrderItem orderItem) {
		// Clear OrderItemSub Records

		removeOrderItemSub(orderItem.getOwnCode());

		// DeleteOrder Item
		final StringBuilder queryString = new StringBuilder().append("delete from OrderItem as a where a.ownCode =:ownCode")
				.append(" and a.orderMainOwnCode in (select m.ownCode from OrderMain m")
				.append(" where m.compCode =:compCode and m.tenantCode =:tenantCode)");
		final Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("ownCode", orderItem.getOwnCode());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		try {
			hqlQuery.executeUpdate();
			return;
		} catch (final HibernateException ex) {
			throw new AcmeException("Can not Delete Stone orderItem details:" + new SQLException(ex.getCause()));
		}
	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public OrderItem updateScmOrderItemTransaction(final OrderItem orderItem) {
		// Update first; the sub records written below are taken from the updated entity, not from
		// the argument.
		final OrderItem newOrderItem;
		try {
			newOrderItem = scmDataRepository.update(orderItem);

		} catch (final HibernateException ex) {
			throw new AcmeException("Orderitem Details  Can Not be Changed" + new SQLException(ex.getCause()));
		}
		// Add OrderItemSub Details
		final Set<OrderItemSub> orderItemSubs = newOrderItem.getOrderItemSubs();
		// Clear OrderItemSub Details
		removeOrderItemSub(newOrderItem.getOwnCode());
		// Existing sub records are deleted first, then the full set is saved again with the item's
		// own code. Unlike the add path, subs with an empty attribute value are saved too.
		orderItemSubs.stream().forEach(orderItemSub -> {
			final OrderItemSubId id = orderItemSub.getId();
			id.setOrderItemOwnCode(newOrderItem.getOwnCode());
			orderItemSub.setId(id);
			try {
				scmDataRepository.save(orderItemSub);
			} catch (final HibernateException ex1) {
				throw new AcmeException("orderItemSub can not Save during Update Operation" + new SQLException(ex1.getCause()));
			}
		});

		return newOrderItem;

	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public OrderMetalAdvance addOrderMetalAdvance(final OrderMetalAdvance orderMetalAdvance) {
		try {
			final OrderMetalAdvance ordermeAdvance = scmDataRepository.save(orderMetalAdvance);
			return ordermeAdvance;
		} catch (final HibernateException ex) {
			throw new AcmeException("Can Not Add OrderMetalAdvance :-" + new SQLException(ex.getCause()));
		}

	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public OrderMetalAdvance updateOrderMetalAdvance(final OrderMetalAdvance orderMetalAdvance) {
		try {
			// The entity returned by the data repository's update is returned to the caller.
			final OrderMetalAdvance ordermeAdvance = scmDataRepository.update(orderMetalAdvance);
			return ordermeAdvance;
		} catch (final HibernateException ex) {
			throw new AcmeException("Can Not Update OrderMetalAdvance :-" + new SQLException(ex.getCause()));
		}

	}

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = {
			Exception.class })
	public boolean deleteOrderMetalAdvance(final long documentOwnCode) {

		// Advances are removed by document own code, not by order own code, within the current
		// company and tenant.
		final StringBuilder queryString = new StringBuilder()
				.append("delete from OrderMetalAdvance as a where a.documentOwnCode=:documentOwnCode")
				.append(" and compCode =:compCode and tenantCode =:tenantCode");
		final Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		hqlQuery.setParameter("documentOwnCode", documentOwnCode);
		try {
			hqlQuery.executeUpdate();
			// The result is true whenever the statement runs without error; a failure throws
			// instead of returning false.
			return true;
		} catch (final HibernateException ex) {
			throw new AcmeException("Can Not delete OrderMetalAdvance Details :-" + new SQLException(ex.getCause()));
		}
	}

	/**
	 * @apiNote This Will Remove Previous OrderItemSub Details Of The Given Order Item
	 */
	private void removeOrderItemSub(final long orderItemOwnCode) {
		// Shared by the single-item delete and the item update. It removes every sub record of one
		// item, and only when that item's parent header belongs to the current company and tenant.
		final StringBuilder queryString = new StringBuilder()
				.append("delete from OrderItemSub as a where a.id.orderItemOwnCode=:orderItemOwnCode")
				.append(" and a.id.orderItemOwnCode in (select i.ownCode from OrderItem i, OrderMain m")
				.append(" where i.orderMainOwnCode = m.ownCode and m.compCode =:compCode and m.tenantCode =:tenantCode)");
		final Query hqlQuery = scmDataRepository.createQuery(queryString.toString());
		hqlQuery.setParameter("orderItemOwnCode", orderItemOwnCode);
		hqlQuery.setParameter("compCode", scmDataRepository.getTenantIdentity().getCompCode());
		hqlQuery.setParameter("tenantCode", scmDataRepository.getTenantIdentity().getTenantCode());
		try {
			hqlQuery.executeUpdate();
			return;
		} catch (final HibernateException ex) {
			throw new AcmeException("Can Not delete OrderItemSub Details :-" + new SQLException(ex.getCause()));
		}
	}

}

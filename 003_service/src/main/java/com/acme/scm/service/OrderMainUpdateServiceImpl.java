/*
 * Copies rate-freeze settings from a view model onto every OrderMain row of the current company
 * and tenant that carries the given documentOwnCode. The rows are fetched with tenant filters,
 * changed in memory and saved one by one inside a single SCM transaction.
 */
package com.acme.scm.service;

import com.acme.common.core.component.TenantIdentity;
import com.acme.common.data.model.AcmeException;
import com.acme.scm.core.persistence.OrderMain;
import com.acme.scm.data.repository.SCMDataRepository;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrderMainUpdateServiceImpl implements OrderMainUpdateService {

	@Autowired
	private SCMDataRepository scmRepository;

	@Override
	@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, rollbackFor = Exception.class, readOnly = false)
	public boolean updateOrderMain(final OrderMainUpdateViewModel vm) {

		TenantIdentity tn = scmRepository.getTenantIdentity();
		final List<Criterion> filters = new ArrayList<Criterion>();
		filters.add(Restrictions.eq("compCode",tn.getCompCode()));
		filters.add(Restrictions.eq("tenantCode",tn.getTenantCode()));
		filters.add(Restrictions.eq("documentOwnCode", vm.getDocumentOwnCode()));
		// If no rows match, nothing is written and the method still returns true.
		final List<OrderMain> orderMainResult = this.scmRepository.getAll(OrderMain.class, filters, null, null, null);
		try {
			for (OrderMain orderMain : orderMainResult) {
				orderMain.setRateFreezed(vm.getRateFreezed());
				orderMain.setRateFreezePercentage(vm.getRateFreezePercentage());
				orderMain.setFreezePerFulFilDays(vm.getFreezePerFulFilDays());
				this.scmRepository.saveOrUpdate(orderMain);
			}
			return true;
		} catch (Exception e) {
			throw new AcmeException("Error While update Order Main:", e);
		}
	}

}

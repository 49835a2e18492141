/*
 * Contract for applying rate-freeze settings to one document's orders and returning a success
 * flag.
 */
package com.acme.scm.service;

public interface OrderMainUpdateService {
	boolean updateOrderMain(OrderMainUpdateViewModel vm);
}

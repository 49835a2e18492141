/*
 * Declares one method that takes an order date and an order id and returns a String.
 */
package com.acme.scm.service;

import java.time.LocalDate;

public interface  GenerateAndSaveOrderPinNo {
	
		String generateAndSaveOrderPinNo(LocalDate orderDate, Long orderId);

}

package com.acme.scm.service;

import java.security.SecureRandom;
import java.time.LocalDate;

import org.springframework.stereotype.Service;

/**
 * Gives an order (customer order, saving scheme, gold deposit) the secret PIN its customer quotes; the caller saves it with the order.
 */
@Service
public class GenerateAndSaveOrderPinNoImpl implements GenerateAndSaveOrderPinNo {

	private static final SecureRandom RANDOM = new SecureRandom();

	@Override
	public String generateAndSaveOrderPinNo(LocalDate orderDate, Long orderId) {
		return String.format("%06d", RANDOM.nextInt(1000000));
	}
}

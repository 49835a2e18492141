package com.acme.common.data.model;

/**
 * Unchecked exception thrown by the SCM data and service layers when an operation can not be completed.
 */
public class AcmeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AcmeException(String message) {
		super(message);
	}

	public AcmeException(String message, Throwable cause) {
		super(message, cause);
	}
}

/*
 * Gives subclasses a default read-only, required transaction on the SCM transaction manager.
 */
package com.acme.scm.service;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(value = "transactionManagerForSCM", propagation = Propagation.REQUIRED, readOnly = true)
public class BaseTransactionServiceForSCM {

}

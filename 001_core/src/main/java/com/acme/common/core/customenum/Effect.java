package com.acme.common.core.customenum;

/**
 * Effect of a goldsmith entry on the batch stock: POST applies it, UNPOST takes it back
 * (SubcontractorBatchStockServiceImpl.maintainBatch). Used only by identity (equals / ==), never by number.
 */
public enum Effect {

	POST, UNPOST
}

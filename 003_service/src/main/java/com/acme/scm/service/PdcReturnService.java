/*
 * Declares the lookup of returnable cheque rows for a saving scheme and the update of their
 * document number.
 */
package com.acme.scm.service;

import com.acme.common.service.model.PdcReturnModel;

import java.util.List;

public interface PdcReturnService {

	public List<PdcReturnModel> getPendingPdcToReturn(long schemeMainOwnCode,List<String> errorMsg);

	void updateDocumentNoInPdcReturn(long docOwnCode, String documentNo);
}

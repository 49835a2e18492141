package com.acme.common.service;

/**
 * Services shared by the modules that are not tied to one entity.
 */
public interface CommonService {

	/**
	 * Splits a document number as the users type it and as the reports show it
	 * (voucher series, '-', voucher number, e.g. "OR-125" or "#GD-7") into its series and its number.
	 *
	 * @param documentNo the document number
	 * @return { series, number } when the text holds both parts; one element (the series) when no number
	 *         can be told apart; an empty array when the text is empty
	 */
	String[] getDocumentSeriesNo(String documentNo);

}

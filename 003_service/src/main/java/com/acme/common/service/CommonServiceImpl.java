package com.acme.common.service;

import org.springframework.stereotype.Service;

@Service
public class CommonServiceImpl implements CommonService {

	private static final char SERIES_SEPARATOR = '-';

	/**
	 * The number is the part after the last '-' ("OR-125" gives "OR" and "125", "A-B-7" gives "A-B" and "7");
	 * without a '-' the trailing digits are the number ("OR125" gives "OR" and "125"). Both parts are trimmed;
	 * the number part is returned as typed, the callers check that it is numeric.
	 */
	@Override
	public String[] getDocumentSeriesNo(String documentNo) {
		if (documentNo == null || documentNo.trim().isEmpty()) {
			return new String[0];
		}
		String text = documentNo.trim();

		int separatorIndex = text.lastIndexOf(SERIES_SEPARATOR);
		if (separatorIndex >= 0) {
			String series = text.substring(0, separatorIndex).trim();
			String number = text.substring(separatorIndex + 1).trim();
			return new String[] { series, number };
		}

		int numberStart = text.length();
		while (numberStart > 0 && isAsciiDigit(text.charAt(numberStart - 1))) {
			numberStart--;
		}
		if (numberStart == text.length()) {
			// no digits at the end: only a series
			return new String[] { text };
		}
		String series = text.substring(0, numberStart).trim();
		String number = text.substring(numberStart);
		return new String[] { series, number };
	}

	private static boolean isAsciiDigit(char c) {
		return c >= '0' && c <= '9';
	}

}

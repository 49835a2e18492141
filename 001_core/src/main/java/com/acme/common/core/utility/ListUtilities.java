package com.acme.common.core.utility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Helpers for report results, i.e. lists of rows where each row maps a column alias to its value.
 */
@Component
public class ListUtilities {

	/** Text put in the first text column of the totals row. */
	public static final String TOTAL_LABEL = "Total";

	// endings of column aliases that hold codes, numbers of documents, rates or ratios: their sum means nothing
	private static final String[] NOT_ADDED_ENDINGS = { "code", "codes", "id", "type", "status", "flag", "no",
			"year", "month", "rate", "purity", "percentage" };

	/**
	 * Sorts the rows on the given columns: on the first column, rows with equal values on the second, and so on.
	 * Numbers compare by value, dates and texts in their natural order; a missing value comes first.
	 *
	 * @param rows      report rows
	 * @param keys      column aliases to sort on, most significant first
	 * @param ascending true for ascending order, false for descending
	 * @return a new list with the rows sorted (equal rows keep their order)
	 */
	public List<Map<String, Object>> getSortedListOnPassedKeys(List<Map<String, Object>> rows, String[] keys,
			boolean ascending) {
		// Sorts a copy, so the caller's list keeps its order. List.sort is stable, so rows that
		// compare equal keep their relative order.
		List<Map<String, Object>> sorted = new ArrayList<>(rows);
		Comparator<Map<String, Object>> comparator = (first, second) -> {
			for (String key : keys) {
				int result = compareValues(first.get(key), second.get(key));
				if (result != 0) {
					return result;
				}
			}
			return 0;
		};
		// Reversing flips every key, including the null rule: when descending, missing values come
		// last.
		sorted.sort(ascending ? comparator : comparator.reversed());
		return sorted;
	}

	/**
	 * Builds the totals row of a report: every column of the rows, with the sum of the column for quantity and
	 * amount columns (all values numbers, alias not naming a code, number, type, status, rate or purity), the text
	 * {@value #TOTAL_LABEL} in the first text column and an empty text in the others.
	 *
	 * @param rows report rows
	 * @return the totals row (empty map for no rows)
	 */
	public Map<String, Object> getTotalsOfReportResult(List<Map<String, Object>> rows) {
		Map<String, Object> totals = new LinkedHashMap<>();
		List<String> columns = new ArrayList<>();
		// Columns are taken in first-seen order over all rows, so a column absent from the first
		// row still gets a total.
		for (Map<String, Object> row : rows) {
			for (String column : row.keySet()) {
				if (!columns.contains(column)) {
					columns.add(column);
				}
			}
		}
		boolean labelPut = false;
		for (String column : columns) {
			if (isAddedColumn(column, rows)) {
				BigDecimal sum = BigDecimal.ZERO;
				for (Map<String, Object> row : rows) {
					Object value = row.get(column);
					if (value != null) {
						// The cast holds because isAddedColumn has seen that every non-null value
						// is a Number. BigDecimal keeps the sum exact.
						sum = sum.add(toBigDecimal((Number) value));
					}
				}
				totals.put(column, sum);
			} else if (!labelPut && holdsText(column, rows)) {
				totals.put(column, TOTAL_LABEL);
				labelPut = true;
			} else {
				totals.put(column, "");
			}
		}
		return totals;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int compareValues(Object first, Object second) {
		if (first == second) {
			return 0;
		}
		if (first == null) {
			return -1;
		}
		if (second == null) {
			return 1;
		}
		// Numbers of different classes compare by value: Integer 5 and Long 5 are equal, and
		// BigDecimal 2.0 and 2.00 are equal as well.
		if (first instanceof Number && second instanceof Number) {
			return toBigDecimal((Number) first).compareTo(toBigDecimal((Number) second));
		}
		if (first instanceof Comparable && first.getClass().isInstance(second)) {
			return ((Comparable) first).compareTo(second);
		}
		// Values of unrelated classes, e.g. a LocalDate against a String, compare as text.
		return first.toString().compareTo(second.toString());
	}

	/**
	 * Endings of three or more letters match anywhere: "barcode" is not added. Two-letter endings
	 * need a word start: "voucherNo" and "customer_id" are not added, but "paid" and "casino" can
	 * be.
	 */
	private static boolean isAddedColumn(String column, List<Map<String, Object>> rows) {
		String name = column.toLowerCase(Locale.ENGLISH);
		for (String ending : NOT_ADDED_ENDINGS) {
			// short endings count only as a separate word of the alias
			if (name.endsWith(ending)
					&& (ending.length() > 2 || startsWord(column, column.length() - ending.length()))) {
				return false;
			}
		}
		// A column whose values are all missing is not added.
		boolean anyNumber = false;
		for (Map<String, Object> row : rows) {
			Object value = row.get(column);
			if (value == null) {
				continue;
			}
			if (!(value instanceof Number)) {
				return false;
			}
			anyNumber = true;
		}
		return anyNumber;
	}

	/**
	 * A word starts at the beginning, after a non-letter, or at a lower-to-upper camel-case step.
	 */
	private static boolean startsWord(String column, int index) {
		if (index <= 0) {
			return true;
		}
		char before = column.charAt(index - 1);
		return !Character.isLetter(before)
				|| (Character.isLowerCase(before) && Character.isUpperCase(column.charAt(index)));
	}

	private static boolean holdsText(String column, List<Map<String, Object>> rows) {
		for (Map<String, Object> row : rows) {
			if (row.get(column) instanceof CharSequence) {
				return true;
			}
		}
		return false;
	}

	private static BigDecimal toBigDecimal(Number number) {
		if (number instanceof BigDecimal) {
			return (BigDecimal) number;
		}
		if (number instanceof BigInteger) {
			return new BigDecimal((BigInteger) number);
		}
		// valueOf goes through the double's shortest text, so 0.1 becomes exactly 0.1.
		if (number instanceof Double || number instanceof Float) {
			return BigDecimal.valueOf(number.doubleValue());
		}
		// Integer, Long, Short and Byte are exact as longs.
		return BigDecimal.valueOf(number.longValue());
	}
}

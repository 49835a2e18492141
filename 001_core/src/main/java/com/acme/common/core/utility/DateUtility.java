package com.acme.common.core.utility;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import com.acme.common.core.component.FormattingIdentity;

/**
 * Today's date and time, and the conversions between dates and the texts the callers exchange:
 * <ul>
 * <li>display text (what callers send in requests and get back for showing): {@code dd/MM/yyyy} and
 * {@code dd/MM/yyyy HH:mm:ss}, the patterns of {@link FormattingIdentity};</li>
 * <li>table text (what a date column turns into when a query result or a report work table gives it as text):
 * {@code yyyy-MM-dd}, optionally followed by a time ({@code yyyy-MM-dd HH:mm:ss.S}).</li>
 * </ul>
 * Text is read leniently: display form (one or two digit day and month, '/', '-' or '.' between them) or table/ISO
 * form, with or without a time part. Dates for queries are always bound as {@link LocalDate} parameters.
 */
@Component
public class DateUtility {

	public static final String DISPLAY_DATE_PATTERN = "dd/MM/yyyy";
	public static final String DISPLAY_DATE_TIME_PATTERN = "dd/MM/yyyy HH:mm:ss";

	/**
	 * Tried in this order after the installation's own pattern, and the first form that reads the
	 * text wins. Being strict, they reject a day that is not in the month instead of moving it
	 * into the next month.
	 */
	private static final List<DateTimeFormatter> DATE_READERS = Arrays.asList(
			strict("d/M/uuuu"), strict("d-M-uuuu"), strict("d.M.uuuu"), strict("uuuu-M-d"), strict("uuuu/M/d"));

	/**
	 * Hour and minute are required, while seconds and a fraction of up to nine digits after a '.'
	 * are optional. For example, "10:05:30.5" gives 10:05:30.500, and the table time "00:00:00.0"
	 * gives midnight.
	 */
	private static final DateTimeFormatter TIME_READER = new DateTimeFormatterBuilder().appendPattern("H:m")
			.optionalStart().appendPattern(":s").optionalEnd()
			.optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
			.toFormatter().withResolverStyle(ResolverStyle.STRICT);

	private final FormattingIdentity formattingIdentity;

	@Autowired
	public DateUtility(FormattingIdentity formattingIdentity) {
		this.formattingIdentity = formattingIdentity;
	}

	/**
	 * For use outside Spring. The patterns come from a new FormattingIdentity, and the display
	 * constants are used when it holds none.
	 */
	public DateUtility() {
		this(new FormattingIdentity());
	}

	/**
	 * STRICT resolution rejects 31/02/2024 instead of adjusting it. With a 'y' year it also needs
	 * an era in the text, which is why the readers use 'u'.
	 */
	private static DateTimeFormatter strict(String pattern) {
		return DateTimeFormatter.ofPattern(pattern).withResolverStyle(ResolverStyle.STRICT);
	}

	/** @return today's date */
	public LocalDate getLocalDate() {
		return LocalDate.now();
	}

	/** @return the current date and time */
	public LocalDateTime getLocalDateTime() {
		return LocalDateTime.now();
	}

	/** @return the day before the given date (the last day of an opening balance) */
	public LocalDate getLocalDateBefore(LocalDate date) {
		return date.minusDays(1);
	}

	/**
	 * @return the number of whole units from {@code fromDate} to {@code toDate}; negative when {@code toDate} is
	 *         earlier
	 */
	public long getDifference(LocalDate fromDate, LocalDate toDate, ChronoUnit unit) {
		// Counts whole units only, and the remainder is dropped. For example, 2024-06-10 to
		// 2025-06-05 in DAYS is 360, and Jan 31 to Feb 28 in MONTHS is 0.
		return unit.between(fromDate, toDate);
	}

	/**
	 * Reads a date a query or report table gives as text ({@code yyyy-MM-dd}, with or without a time part; display
	 * text is accepted too).
	 *
	 * @return the date, null for empty text
	 */
	public LocalDate convertTableDateToLocaldate(String tableDate) {
		return getLocalDateFormattedString(tableDate);
	}

	/** @return the date as display text ({@code dd/MM/yyyy}), empty text for no date */
	public String getLocalDateFormattedString(LocalDate date) {
		if (date == null) {
			return "";
		}
		return date.format(DateTimeFormatter.ofPattern(datePattern()));
	}

	/**
	 * Reads a date sent as text: display text ({@code dd/MM/yyyy}, also {@code d/M/yyyy}, {@code dd-MM-yyyy}) or
	 * table/ISO text ({@code yyyy-MM-dd}); a time part after the date is ignored.
	 *
	 * @return the date, null for empty text
	 * @throws IllegalArgumentException for text that is no date
	 */
	public LocalDate getLocalDateFormattedString(String date) {
		if (date == null || date.trim().isEmpty()) {
			return null;
		}
		// Any time part is read past and not checked.
		String[] parts = splitDateAndTime(date);
		return parseDate(parts[0], date);
	}

	/** @return the date and time as display text ({@code dd/MM/yyyy HH:mm:ss}), empty text for none */
	public String getLocalDateTimeFormattedString(LocalDateTime dateTime) {
		if (dateTime == null) {
			return "";
		}
		return dateTime.format(DateTimeFormatter.ofPattern(dateTimePattern()));
	}

	/**
	 * Reads a date and time sent as text: display text ({@code dd/MM/yyyy HH:mm:ss}) or table/ISO text
	 * ({@code yyyy-MM-dd HH:mm:ss.S}, {@code yyyy-MM-ddTHH:mm:ss}); seconds and fractions are optional, a date
	 * without time is the start of that day.
	 *
	 * @return the date and time, null for empty text
	 * @throws IllegalArgumentException for text that is no date and time
	 */
	public LocalDateTime getLocalDateTimeFormattedString(String dateTime) {
		if (dateTime == null || dateTime.trim().isEmpty()) {
			return null;
		}
		String[] parts = splitDateAndTime(dateTime);
		LocalDate date = parseDate(parts[0], dateTime);
		if (parts[1].isEmpty()) {
			return date.atStartOfDay();
		}
		try {
			return LocalDateTime.of(date, LocalTime.from(TIME_READER.parse(parts[1])));
		} catch (DateTimeParseException e) {
			throw new IllegalArgumentException("Not a date and time: '" + dateTime + "'", e);
		}
	}

	// {date text, time text}; the time text is empty when there is none
	private static String[] splitDateAndTime(String text) {
		// Splits at the first space or 'T'. Date text holds only digits and separators, so this is
		// where the time starts: "2024-06-10 00:00:00.0" gives "2024-06-10" and "00:00:00.0".
		String value = text.trim();
		int separator = -1;
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == ' ' || c == 'T') {
				separator = i;
				break;
			}
		}
		if (separator < 0) {
			return new String[] { value, "" };
		}
		return new String[] { value.substring(0, separator), value.substring(separator + 1).trim() };
	}

	/**
	 * The configured pattern's failure becomes the cause of the final error.
	 * IllegalArgumentException is caught as well because ofPattern throws it for a configured
	 * pattern it cannot build.
	 */
	private LocalDate parseDate(String dateText, String original) {
		RuntimeException failure;
		try {
			// the installation's own display pattern first; 'u' (proleptic year) so that strict reading needs no era
			return LocalDate.parse(dateText, strict(datePattern().replace('y', 'u')));
		} catch (DateTimeParseException | IllegalArgumentException e) {
			failure = e;
		}
		for (DateTimeFormatter reader : DATE_READERS) {
			try {
				return LocalDate.parse(dateText, reader);
			} catch (DateTimeParseException e) {
				// try the next form
			}
		}
		throw new IllegalArgumentException("Not a date: '" + original + "'", failure);
	}

	private String datePattern() {
		String pattern = formattingIdentity.getDatePattern();
		// A missing or empty configured pattern falls back to dd/MM/yyyy.
		return (pattern == null || pattern.isEmpty()) ? DISPLAY_DATE_PATTERN : pattern;
	}

	private String dateTimePattern() {
		String pattern = formattingIdentity.getDateTimePattern();
		return (pattern == null || pattern.isEmpty()) ? DISPLAY_DATE_TIME_PATTERN : pattern;
	}
}

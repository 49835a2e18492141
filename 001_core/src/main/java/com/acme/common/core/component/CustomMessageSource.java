package com.acme.common.core.component;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Properties;

import org.springframework.stereotype.Component;

/**
 * Texts of the messages the services hand back to their callers (validation and information messages), read from
 * {@code messages.properties} on the class path. {@link #getMessage(String, Object[])} fills the {0}, {1} ...
 * placeholders of the text with the arguments; a key without text comes back as the key itself.
 */
@Component
public class CustomMessageSource {

	public static final String MESSAGES_FILE = "messages.properties";

	private final Properties messages = new Properties();

	public CustomMessageSource() {
		try (InputStream in = CustomMessageSource.class.getClassLoader().getResourceAsStream(MESSAGES_FILE)) {
			if (in != null) {
				try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
					messages.load(reader);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Can not read " + MESSAGES_FILE, e);
		}
	}

	/**
	 * @param key  message key of messages.properties
	 * @param args values for the {0}, {1} ... placeholders of the text (may be null)
	 * @return the text with the placeholders filled, or the key when messages.properties has no such key
	 */
	public String getMessage(String key, Object[] args) {
		if (key == null) {
			return null;
		}
		String text = messages.getProperty(key);
		if (text == null) {
			return key;
		}
		Object[] values = (args == null) ? new Object[0] : toDisplayValues(args);
		String message = new MessageFormat(text, Locale.ENGLISH).format(values);
		// a blank argument in front of the text must not leave the message starting with a space
		if (text.startsWith("{") && values.length > 0 && "".equals(values[0])) {
			message = stripLeading(message);
		}
		return message;
	}

	private static String stripLeading(String text) {
		int i = 0;
		while (i < text.length() && Character.isWhitespace(text.charAt(i))) {
			i++;
		}
		return text.substring(i);
	}

	// numbers as written (document and cheque numbers without grouping), enums in lower case, text trimmed and
	// without the trailing comma of a built-up list ("101,102,"), nulls as blanks
	private static Object[] toDisplayValues(Object[] args) {
		Object[] values = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			if (arg == null) {
				values[i] = "";
			} else if (arg instanceof BigDecimal) {
				values[i] = ((BigDecimal) arg).toPlainString();
			} else if (arg instanceof Number) {
				values[i] = arg.toString();
			} else if (arg instanceof Enum) {
				values[i] = ((Enum<?>) arg).name().toLowerCase(Locale.ENGLISH);
			} else if (arg instanceof CharSequence) {
				String text = arg.toString().trim();
				while (text.endsWith(",")) {
					text = text.substring(0, text.length() - 1).trim();
				}
				values[i] = text;
			} else {
				values[i] = arg;
			}
		}
		return values;
	}
}

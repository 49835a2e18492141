package com.acme.common.core.utility;

import java.util.Locale;

/**
 * Text helpers.
 */
public final class AcmeStringUtilities {

	private AcmeStringUtilities() {
	}

	/**
	 * Turns a display name (e.g. an attribute name such as "Stone Colour", "Ring-Size" or "PCS") into the key used
	 * for it in report rows, which is also the column alias of the query: camel case of its words, ASCII letters and
	 * digits only ("stoneColour", "ringSize", "pcs"); a word written all in capitals counts as one word; a key that
	 * would start with a digit gets a leading underscore.
	 *
	 * @return the key, empty text for null or a name without letters and digits
	 */
	public static String convertToAcmeKeyCase(String name) {
		if (name == null) {
			return "";
		}
		StringBuilder key = new StringBuilder(name.length());
		for (String word : name.split("[^A-Za-z0-9]+")) {
			if (word.isEmpty()) {
				continue;
			}
			String part = word.equals(word.toUpperCase(Locale.ENGLISH)) ? word.toLowerCase(Locale.ENGLISH) : word;
			char first = part.charAt(0);
			key.append(key.length() == 0 ? Character.toLowerCase(first) : Character.toUpperCase(first));
			key.append(part, 1, part.length());
		}
		if (key.length() > 0 && Character.isDigit(key.charAt(0))) {
			key.insert(0, '_');
		}
		return key.toString();
	}
}

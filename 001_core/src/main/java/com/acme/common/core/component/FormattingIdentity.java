package com.acme.common.core.component;

import org.springframework.stereotype.Component;

/**
 * Display formats of the current installation: the patterns dates and date-times are shown in.
 * {@link com.acme.common.core.utility.DateUtility} writes dates and date-times in these patterns and reads them
 * besides its fixed forms. Defaults: dd/MM/yyyy and dd/MM/yyyy HH:mm:ss.
 */
@Component
public class FormattingIdentity {

	private String datePattern = "dd/MM/yyyy";
	private String dateTimePattern = "dd/MM/yyyy HH:mm:ss";

	public String getDatePattern() {
		return datePattern;
	}

	public void setDatePattern(String datePattern) {
		this.datePattern = datePattern;
	}

	public String getDateTimePattern() {
		return dateTimePattern;
	}

	public void setDateTimePattern(String dateTimePattern) {
		this.dateTimePattern = dateTimePattern;
	}
}

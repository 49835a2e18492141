package com.acme.common.core.component;

/**
 * Program key (X-Program-Key) of the current caller, held per thread. The multi-tenant connection provider picks
 * the data source of this key; a thread that never set one works on the {@value #DEFAULT_PROGRAM_KEY} key.
 */
public final class TenantContext {

	public static final String DEFAULT_PROGRAM_KEY = "default";

	private static final ThreadLocal<String> S_PROGRAM_KEY = new ThreadLocal<>();

	private TenantContext() {
	}

	/** @return the program key of the current thread, {@value #DEFAULT_PROGRAM_KEY} when none was set */
	public static String getSProgramKey() {
		String key = S_PROGRAM_KEY.get();
		return (key == null || key.trim().isEmpty()) ? DEFAULT_PROGRAM_KEY : key;
	}

	public static void setSProgramKey(String sProgramKey) {
		if (sProgramKey == null) {
			S_PROGRAM_KEY.remove();
		} else {
			S_PROGRAM_KEY.set(sProgramKey.trim());
		}
	}

	/** Forgets the program key of the current thread (call when the request ends). */
	public static void clear() {
		S_PROGRAM_KEY.remove();
	}
}

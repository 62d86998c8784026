// Stand-in for the billing platform's ExceptionUtils: hands on to commons-lang3.
package org.cyberix.commons.utils;

public final class ExceptionUtils {

	private ExceptionUtils() {
	}

	public static Throwable getRootCause(Throwable throwable) {
		return org.apache.commons.lang3.exception.ExceptionUtils.getRootCause(throwable);
	}
}

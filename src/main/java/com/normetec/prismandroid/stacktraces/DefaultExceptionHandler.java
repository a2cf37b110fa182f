/*
 * Writes a throwable's full stack trace, chained causes included, as one entry in the patrol log.
 */
package com.normetec.prismandroid.stacktraces;

import com.normetec.prismandroid.logs.PrismLogs;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DefaultExceptionHandler {

	public static void logException(Throwable e) {
		StringWriter trace = new StringWriter();
		e.printStackTrace(new PrintWriter(trace));
		PrismLogs.log(trace.toString());
	}
}

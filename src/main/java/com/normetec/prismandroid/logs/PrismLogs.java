/*
 * Appends one timestamped line per message to a log file in the app's private files folder. The
 * file is opened, written and closed on every call.
 */
package com.normetec.prismandroid.logs;

import android.util.Log;

import com.normetec.prismandroid.vue.util.PrismUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Patrol log: one timestamped line per call in prism.log of the app's files folder.
 */
public class PrismLogs {

	public static final String NOM_FICHIER = "prism.log";

	/**
	 * Synchronized so that lines from concurrent callers never interleave in the file.
	 */
	public static synchronized void log(String message) {
		// A new formatter is built on each call, using the French locale and device-local time to
		// the second.
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.FRANCE).format(new Date());
		// Append mode (true) keeps earlier lines, and try-with-resources closes the writer even
		// when write throws.
		try (FileWriter out = new FileWriter(new File(PrismUtils.getPrismContext().getFilesDir(), NOM_FICHIER), true)) {
			out.write(date + " " + message + "\n");
		} catch (IOException e) {
			// A failure goes only to logcat: the message is lost and no exception reaches the
			// caller.
			Log.e("PrismLogs", "log impossible", e);
		}
	}
}

/*
 * AsyncTask that downloads a URL into the app's cache folder on a background thread, reporting
 * percent progress and completion to an optional tracker on the UI thread. The file is named after
 * the part of the URL after its last slash.
 */
package com.normetec.prismandroid.update;

import android.os.AsyncTask;
import android.util.Log;

import com.normetec.prismandroid.vue.util.PrismUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into the cache folder; the result is the file, or null on any failure.
 */
public class UpdateTask extends AsyncTask<Void, Integer, File> {

	private static final String LOGCAT_TAG = "UpdateTask";

	protected final String url;
	protected IProgressTracker progressTracker;

	public UpdateTask(String url) {
		this.url = url;
	}

	public void setProgressTracker(IProgressTracker progressTracker) {
		this.progressTracker = progressTracker;
	}

	@Override
	protected File doInBackground(Void... params) {
		// Everything after the last '/' is used, query string included, so .../carte.zip gives
		// carte.zip.
		File fichier = new File(PrismUtils.getPrismContext().getCacheDir(), url.substring(url.lastIndexOf('/') + 1));
		try {
			HttpURLConnection connexion = (HttpURLConnection) new URL(url).openConnection();
			connexion.setConnectTimeout(10000);
			// Connecting may take up to 10 s and each blocking read up to 30 s.
			connexion.setReadTimeout(30000);
			try {
				// On a non-200 status nothing is written and the result is null, yet the tracker
				// still gets onComplete.
				if (connexion.getResponseCode() != HttpURLConnection.HTTP_OK) {
					Log.e(LOGCAT_TAG, url + " : HTTP " + connexion.getResponseCode());
					return null;
				}
				// getContentLength is -1 when the server sends no length, and progress is then
				// never published.
				long taille = connexion.getContentLength();
				long lu = 0;
				try (InputStream in = connexion.getInputStream(); OutputStream out = new FileOutputStream(fichier)) {
					byte[] buffer = new byte[8192];
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						lu += len;
						if (taille > 0) {
							// Progress is the percentage of bytes read, so 512 KiB of 2 MiB gives
							// 25. lu is a long, so lu * 100 cannot overflow an int on large files.
							publishProgress((int) (lu * 100 / taille));
						}
					}
				}
				return fichier;
			} finally {
				connexion.disconnect();
			}
		} catch (IOException e) {
			// Removes the partly written file; errors from opening the connection also end here
			// with a null result.
			Log.e(LOGCAT_TAG, "T\u00e9l\u00e9chargement impossible : " + url, e);
			fichier.delete();
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		// With no tracker, progress is dropped.
		if (progressTracker != null) {
			progressTracker.onProgress(progress[0]);
		}
	}

	@Override
	protected void onPostExecute(File resultat) {
		// Called after success and failure alike, and the result file is not passed to the tracker
		// here.
		if (progressTracker != null) {
			progressTracker.onComplete();
		}
	}
}

package com.normetec.prismandroid.update;

import java.io.File;

/**
 * A map or barreau download: hands itself to the tracker when done, so that the tracker unpacks
 * its file (task.get()).
 */
public class UpdateCartoTask extends UpdateTask {

	private final boolean notifierTache;

	public UpdateCartoTask(String url, boolean notifierTache) {
		super(url);
		this.notifierTache = notifierTache;
	}

	@Override
	protected void onPostExecute(File resultat) {
		if (progressTracker != null && notifierTache) {
			progressTracker.onComplete(this);
		} else {
			super.onPostExecute(resultat);
		}
	}
}

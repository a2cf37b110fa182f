/*
 * Callbacks a download task reports to: percentage progress, and completion with or without the
 * task itself.
 */
package com.normetec.prismandroid.update;

public interface IProgressTracker {

	void onProgress(int progress);

	void onComplete();

	void onComplete(UpdateCartoTask task);
}

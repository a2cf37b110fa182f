/*
 * Keeps a static reference to the running Application so code without a Context can reach one; it
 * also resolves the current Activity and restarts the app. The constructor sets the static
 * instance that getContext returns and that relancer uses for its PendingIntent, so both depend on
 * the Application having been created. getActivity and relancer also rely on
 * PrismAndroidActivity.getInstance().
 */
package com.normetec.prismandroid;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.util.PrismUtils;

/**
 * Prism application.<br>
 * Disable policy for debug and warning and static field to access context.<br>
 * 
 */
public class PrismApplication extends Application {

	private static PrismApplication instance;
	private static String LOGCAT_TAG = "PrismApplication";

	public PrismApplication() {

		instance = this;

	}

	static {

		// Runs once when the class loads. permitAll lifts StrictMode thread checks, such as for
		// disk or network access, on the thread that loads the class. A failure here is only
		// logged.
		try {
			/*
			 * Disable policy!
			 */
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll()
					.build());
		} catch (Throwable e) {

			Log.e(LOGCAT_TAG, "err strictmode", e);

		}
	}
	
    public static Context getContext() {

        return instance;

    }

	public static Activity getActivity() {
		return getActivity(null);
	}

	/**
	 * A context that is an Activity is returned as is. Otherwise, including for a null or
	 * non-Activity context, the shared PrismAndroidActivity instance is returned, which may itself
	 * be null.
	 */
	public static Activity getActivity(Context context) {

		if (context != null) {

			if (context instanceof Activity) {

				return (Activity) context;

			}

		}

		if (PrismAndroidActivity.getInstance() != null) {
			return PrismAndroidActivity.getInstance();
		}
		return null;

	}

	/**
	 * Requires PrismAndroidActivity.getInstance() to be non-null, because the private overload
	 * dereferences it at once.
	 */
	public static void relancer() {

		relancer(PrismAndroidActivity.getInstance());

	}

	private static void relancer(PrismAndroidActivity activity) {

		// Below API 29, the app schedules its own launch intent with AlarmManager 100 ms ahead,
		// closes its tasks and exits. From API 30 it starts a fresh task and exits. On API 29
		// exactly it stays alive and resets the activity in place.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

			Intent i = activity.getPackageManager()
					.getLaunchIntentForPackage(activity.getPackageName());

			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			PendingIntent mPendingIntent = PendingIntent.getActivity(instance,
					123456, i,
					PrismUtils
							.getPendingIntentFlags(PendingIntent.FLAG_CANCEL_CURRENT));

			AlarmManager mgr = (AlarmManager) activity
					.getSystemService(Context.ALARM_SERVICE);

			mgr.set(AlarmManager.RTC,
					System.currentTimeMillis() + 100, mPendingIntent);

			// The activity stack is closed before the process ends, so the pending alarm is what
			// brings the app back.
			activity.finishAffinity();

			Runtime.getRuntime().exit(0);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			Intent i = activity.getPackageManager()
					.getLaunchIntentForPackage(activity.getPackageName());
			activity.startActivity(Intent.makeRestartActivityTask(i
					.getComponent()));
			Runtime.getRuntime().exit(0);
		} else {
			activity.initialiser();
			activity.clear();
			activity.restart();
		}

	}

}

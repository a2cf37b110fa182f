package com.normetec.prismandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;

import java.util.Map;

/**
 * Test helper: grants what PermissionsActivity asks and sets the server's configuration map.
 */
public class TestsPrism {

	public static final String[] PERMISSIONS = { "android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.MANAGE_EXTERNAL_STORAGE",
			"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS",
			"android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", "android.permission.READ_SMS",
			"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION",
			"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION",
			"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN" };

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static void accorderPermissions() {
		shadowOf(app()).grantPermissions(PERMISSIONS);
		// Environment.isExternalStorageManager() reads the first external dir and the app's uid
		ShadowEnvironment.addExternalDir("externe");
		shadowOf(app().getPackageManager()).setPackagesForUid(app().getApplicationInfo().uid, app().getPackageName());
		shadowOf((PowerManager) app().getSystemService(Context.POWER_SERVICE))
				.setIgnoringBatteryOptimizations(app().getPackageName(), true);
	}

	/** Forgets the session, then loads the given configuration as the server would. */
	public static void configurer(Map<String, String> configuration) {
		IdentificationControleurFactory.getInstance().clear();
		IdentificationControleurFactory.getInstance().getConfigurationMap().putAll(configuration);
	}
}

/*
 * Walks the user through every permission and system setting the app needs, one step at a time,
 * then restarts the application once all are in place. checkPermissions is the single entry point:
 * it stops at the first missing item and starts exactly one dialog, runtime request or settings
 * screen, whose callback calls checkPermissions again from the top. The permissionAsked map
 * remembers which items were already requested by this activity instance. A second failure on the
 * same item leads to a dialog that finishes the activity. The static check(Context) lets other
 * code test the same conditions without any UI.
 */
package com.normetec.prismandroid.vue;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;

import gls.outils.GLS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionsActivity extends AppCompatActivity {
	/**
	 * Built once when the class loads, from the SDK level of the device. Items are asked in list
	 * order. For example, on SDK 29 the list holds READ_EXTERNAL_STORAGE, READ_PHONE_STATE,
	 * REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, READ_SMS, CAMERA, both location permissions and
	 * ACCESS_BACKGROUND_LOCATION, eight in all.
	 */
	private static final List<String> REQUIRED_PERMISSIONS = new ArrayList<>();
	/**
	 * Not a runtime permission: isGranted answers it with Environment.isExternalStorageManager. It
	 * is also the key under which the all-files settings request is recorded in permissionAsked.
	 */
	private static final String PERMISSION_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

	static {
		REQUIRED_PERMISSIONS.add(Manifest.permission.READ_EXTERNAL_STORAGE);

		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
			REQUIRED_PERMISSIONS.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
			REQUIRED_PERMISSIONS.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			REQUIRED_PERMISSIONS.add(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			REQUIRED_PERMISSIONS.add(Manifest.permission.READ_PHONE_NUMBERS);
		}

		REQUIRED_PERMISSIONS.add(Manifest.permission.READ_SMS);
		REQUIRED_PERMISSIONS.add(Manifest.permission.CAMERA);
		REQUIRED_PERMISSIONS.add(Manifest.permission.ACCESS_FINE_LOCATION);
		REQUIRED_PERMISSIONS.add(Manifest.permission.ACCESS_COARSE_LOCATION);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			REQUIRED_PERMISSIONS.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			REQUIRED_PERMISSIONS.add(Manifest.permission.BLUETOOTH_CONNECT);
			REQUIRED_PERMISSIONS.add(Manifest.permission.BLUETOOTH_SCAN);
		}
	}
	private static final List<String> OPTIONAL_PERMISSIONS = new ArrayList<>();
	/**
	 * Set to true once an item has been requested, whatever the answer. It lives only in memory,
	 * so a recreated activity starts asking from scratch.
	 */
	private final Map<String, Boolean> permissionAsked = new HashMap<>();
	private String LOGCAT_TAG = "PermissionsAct";
	private boolean closeDrawerOnResume = false;
	private boolean exited = false;
	private DrawerLayout drawerLayout;
	private AlertDialog navigationAppSelectionDialog = null;
	private boolean alreadyStartedNavigationApp = false;
	private RelativeLayout disclosureLayout = null;
	private ImageView disclosureIcon = null;
	private TextView disclosureTitle = null;
	private TextView disclosureContent = null;
	private ImageView disclosureImage = null;
	private Button disclosureYes = null;
	private Button disclosureNo = null;
	private TextView disclosurePrivacyPolicy = null;
	private AlertDialog disclaimerDialog = null;
	private AlertDialog permissionDialog = null;
	private AlertDialog permissionDeclinedTooManyTimesDialog = null;
	private boolean disclaimerAccepted = false;
	/**
	 * Registered as a field initializer because registerForActivityResult must run before the
	 * activity is started. Every permission in the result is marked as asked before the check
	 * restarts, so a refusal that gets no rationale leads to the declined dialog on the next pass.
	 */
	private final ActivityResultLauncher<String[]> permissionRequest = registerForActivityResult(
			new ActivityResultContracts.RequestMultiplePermissions(),
			new ActivityResultCallback<Map<String, Boolean>>() {
				@Override
				public void onActivityResult(Map<String, Boolean> result) {
					for (Map.Entry<String, Boolean> res : result.entrySet()) {
						permissionAsked.put(res.getKey(), true);
						if (res.getValue()) {
							Log.i(LOGCAT_TAG, "Permission has been accepted : " + res.getKey());
						} else {
							Log.i(LOGCAT_TAG, "Permission has been denied : " + res.getKey());
						}
					}
					checkPermissions();
				}
			});

	/**
	 * Used for both the all-files access screen and the battery optimization screen. Those screens
	 * return no useful result, so the callback simply re-reads the real state through
	 * checkPermissions.
	 */
	private final ActivityResultLauncher<Intent> externalStorageRequestLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
				@Override
				public void onActivityResult(ActivityResult result) {
					checkPermissions();
				}
			});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkPermissions();
		setContentView(R.layout.permissions_activity);

		disclosureLayout = findViewById(R.id.disclosure_layout);
		disclosureIcon = findViewById(R.id.disclosure_icon);
		disclosureTitle = findViewById(R.id.disclosure_title);
		disclosureContent = findViewById(R.id.disclosure_content);
		disclosureImage = findViewById(R.id.disclosure_image);
		disclosureYes = findViewById(R.id.disclosure_button_yes);
		// Yes restarts the whole check sequence, and No closes the activity.
		disclosureYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkPermissions();
			}
		});
		disclosureNo = findViewById(R.id.disclosure_button_no);
		disclosureNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitWithPermissionIssue();
			}
		});

		// Keeps the screen awake while the user works through the permission steps.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public boolean check() {
		return check(this);
	}

	/**
	 * Returns true only when every required permission is granted and, on SDK 30 and later,
	 * all-files access is held. The battery optimization exemption is not part of this test.
	 */
	public static boolean check(Context context) {
		for (String permission : REQUIRED_PERMISSIONS) {
			if (isGranted(context, permission) == false) {
				return false;
			}
		}
		if (isExternalStorageGranted() == false) {
			return false;
		}

		return true;
	}

	/**
	 * The order is: runtime permissions in list order, then the optional list, then all-files
	 * access on SDK 30 and later, then the battery exemption on SDK 23 and later, then the
	 * restart. Each step that opens UI returns at once, and the launcher or dialog callback
	 * resumes the chain.
	 */
	private void checkPermissions() {
		for (String permission : REQUIRED_PERMISSIONS) {
			if (askPermissionIfNotAllowed(permission) == false) {
				return;
			}
		}
		for (String permission : OPTIONAL_PERMISSIONS) {
			if (permissionAlreadyAsked(permission)) {
				// Optional permission are not mandatory
				Log.e(LOGCAT_TAG, "Optional permission is not granted : " + permission);
			} else {
				if (askPermissionIfNotAllowed(permission) == false) {
					return;
				}
			}
		}

		// The SDK check must stay first, because Environment.isExternalStorageManager does not
		// exist below SDK 30.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
			// Special access is granted on a settings screen, not by a runtime request. Coming back
			// from that screen without it shows the declined dialog.
			if (permissionAlreadyAsked(PERMISSION_EXTERNAL_STORAGE)) {
				showPermissionDeclinedTooManyTimesDialog();
			} else {
				// The item is marked before launching, so a return from the screen without access
				// takes the declined branch above.
				permissionAsked.put(PERMISSION_EXTERNAL_STORAGE, true);

				// If launching the screen for this package throws, the general all-files access
				// list is opened instead.
				try {
					Intent requestIntent = new Intent(
							Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
							Uri.parse("package:com.normetec.prismandroid.cd31"));
					externalStorageRequestLauncher.launch(requestIntent);
				} catch (Exception e) {
					Intent requestIntent = new Intent();
					requestIntent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
					externalStorageRequestLauncher.launch(requestIntent);
				}
			}
			return;
		}

		PowerManager powerManager = (PowerManager) PrismApplication.getContext()
				.getSystemService(Context.POWER_SERVICE);
		// No asked flag is kept for this step, so each return without the exemption opens the
		// request screen again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& !powerManager.isIgnoringBatteryOptimizations("com.normetec.prismandroid.cd31")) {
			// Opens the settings screen to exclude the app from battery optimizations
			Intent requestIntent = new Intent();
			requestIntent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
			requestIntent.setData(Uri.parse("package:com.normetec.prismandroid.cd31"));
			externalStorageRequestLauncher.launch(requestIntent);
			return;
		}

		onCreateWithPermissions();
	}

	private void onCreateWithPermissions() {
		// check() re-tests the permissions. If the main activity already exists, it is brought to
		// the front before the restart.
		if (check()) {
			if (PrismAndroidActivity.getInstance() != null) {
				PrismAndroidActivity.getInstance().bringToFront();
			}
			PrismApplication.relancer();
		}
	}

	/**
	 * Returns true only when the permission is granted. Otherwise it starts one UI action and
	 * returns false so the caller stops. A rationale comes first when Android reports one is due,
	 * which happens after an earlier denial. Without a rationale, the asked flag separates a first
	 * request from a refusal that would not show the system prompt again.
	 */
	private boolean askPermissionIfNotAllowed(String permission) {
		if (isGranted(permission)) {
			Log.i(LOGCAT_TAG, "Permission is granted : " + permission);
			return true;
		} else {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
				Log.i(LOGCAT_TAG, "Permission needs rationale check : " + permission);
				showPermissionRationale(permission);
			} else {
				if (permissionAlreadyAsked(permission)) {
					Log.e(LOGCAT_TAG, "Permission already denied : " + permission);
					showPermissionDeclinedTooManyTimesDialog();
				} else {
					Log.i(LOGCAT_TAG, "Permission is missing : " + permission);
					permissionRequest.launch(new String[] { permission });
				}
			}
			return false;
		}
	}

	private static boolean isExternalStorageGranted() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			return Environment.isExternalStorageManager();
		}
		return true;
	}

	private boolean isGranted(String permission) {
		return isGranted(this, permission);
	}

	/**
	 * The all-files pseudo-permission cannot go through checkSelfPermission, so it is routed to
	 * the Environment test.
	 */
	private static boolean isGranted(Context context, String permission) {
		if (GLS.egal(permission, PERMISSION_EXTERNAL_STORAGE) == false) {
			return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
		} else {
			return isExternalStorageGranted();
		}
	}

	private boolean isBackgroundLocationEnabled() {
		// Below SDK 29 background location has no separate permission, so it counts as enabled.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || (ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED);
	}

	private void exitWithPermissionIssue() {
		finish();
	}

	private boolean permissionAlreadyAsked(String permission) {
		// A missing key counts as not asked, and the null test avoids unboxing a null Boolean.
		Boolean asked = permissionAsked.get(permission);
		return asked != null && asked;
	}

	/**
	 * The dialog cannot be cancelled with Back, and both its button and its dismissal close the
	 * activity. Any earlier instance is dismissed first, so only one is shown.
	 */
	private void showPermissionDeclinedTooManyTimesDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(R.string.permission_declined_too_many_times_title);
		alertDialogBuilder
				.setMessage(Html.fromHtml(getString(R.string.permission_declined_too_many_times_content)));
		alertDialogBuilder.setNeutralButton(R.string.permission_declined_too_many_times_close,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						exitWithPermissionIssue();
					}
				});
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				exitWithPermissionIssue();
			}
		});
		if (permissionDeclinedTooManyTimesDialog != null) {
			permissionDeclinedTooManyTimesDialog.dismiss();
		}
		permissionDeclinedTooManyTimesDialog = alertDialogBuilder.create();
		permissionDeclinedTooManyTimesDialog.show();
	}

	private void showDisclaimer() {
	}

	/**
	 * Fills the disclosure overlay from resource ids and listeners, then makes it visible. A
	 * noResource of 0 hides the No button and leaves its text unchanged.
	 */
	private void showDisclosure(int iconResource, int titleResource, int contentResource, int imageResource,
			int yesResource, View.OnClickListener yesClickListener, int noResource,
			View.OnClickListener noClickListener, boolean displayPrivacyPolicy) {
		disclosureIcon.setImageResource(iconResource);
		disclosureTitle.setText(titleResource);
		disclosureContent.setText(contentResource);
		disclosureImage.setImageResource(imageResource);
		disclosureYes.setText(yesResource);
		disclosureYes.setOnClickListener(yesClickListener);
		disclosurePrivacyPolicy.setVisibility(displayPrivacyPolicy ? View.VISIBLE : View.GONE);
		if (noResource != 0) {
			disclosureNo.setText(noResource);
		}
		disclosureNo.setOnClickListener(noClickListener);
		disclosureNo.setVisibility(noResource != 0 ? View.VISIBLE : View.GONE);
		disclosureLayout.setVisibility(View.VISIBLE);
	}

	private void showPermissionRationale(final String permission) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// Texts are looked up from string resources named after the permission
		alertDialogBuilder
				.setTitle(getResources().getIdentifier(permission + ".title", "string", getPackageName()));
		alertDialogBuilder.setMessage(Html.fromHtml(getResources().getString(
				getResources().getIdentifier(permission + ".content", "string", getPackageName()))));
		alertDialogBuilder.setPositiveButton(
				getResources().getIdentifier(permission + ".yes", "string", getPackageName()),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						permissionRequest.launch(new String[] { permission });
					}
				});
		alertDialogBuilder.setNegativeButton(
				getResources().getIdentifier(permission + ".no", "string", getPackageName()),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Declining a required permission closes the activity. Declining any other
						// permission marks it asked and continues with the next step.
						if (REQUIRED_PERMISSIONS.contains(permission)) {
							exitWithPermissionIssue();
						} else {
							permissionAsked.put(permission, true);
							checkPermissions();
						}
					}
				});
		alertDialogBuilder.setCancelable(false);
		if (permissionDialog != null) {
			permissionDialog.dismiss();
		}
		permissionDialog = alertDialogBuilder.create();
		permissionDialog.show();
	}
}

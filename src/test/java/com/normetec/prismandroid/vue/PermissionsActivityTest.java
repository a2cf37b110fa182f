/*
 * Checks the permission screen under Robolectric. Missing permissions are requested one at a time,
 * and a rationale dialog shows each permission's own four texts. A denial opens a dialog whose
 * button closes the screen, and all-files access is asked for through the system settings. Each
 * test builds and sets up its own PermissionsActivity, and repondre feeds each answer back the way
 * the platform would, so the activity can move on to its next request.
 */
package com.normetec.prismandroid.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.TestsPrism;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

	/**
	 * The activity requests read storage first when nothing has been granted, as
	 * chaquePermissionManquanteEstDemandeeTourATour checks.
	 */
	private static final String LECTURE = "android.permission.READ_EXTERNAL_STORAGE";

	/** Answers the pending request as Android does, which also ends that request. */
	private void repondre(PermissionsActivity activite, int resultat) throws ReflectiveOperationException {
		ShadowActivity.PermissionsRequest demande = shadowOf(activite).getLastRequestedPermission();
		// Activity keeps this private flag set while a request is in flight. Clearing it here lets
		// the activity start another request from inside the result callback; otherwise that
		// request would still look pending.
		Field enCours = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
		enCours.setAccessible(true);
		enCours.setBoolean(activite, false);
		// Reuses the recorded request code and permissions, so the activity matches the reply to
		// its own request; the one result applies to the single permission asked for.
		activite.onRequestPermissionsResult(demande.requestCode, demande.requestedPermissions, new int[] { resultat });
	}

	@Test
	public void chaquePermissionManquanteEstDemandeeTourATour() throws ReflectiveOperationException {
		// setup() takes the activity to resumed, and by then it has already requested the first
		// missing permission.
		PermissionsActivity activite = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
		assertEquals(LECTURE, shadowOf(activite).getLastRequestedPermission().requestedPermissions[0]);
		// The permission is granted in the shadow application before the reply, so when the
		// activity checks again, read storage counts as held and it moves on to the next
		// permission.
		shadowOf(TestsPrism.app()).grantPermissions(LECTURE);
		repondre(activite, PackageManager.PERMISSION_GRANTED);
		assertEquals("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
				shadowOf(activite).getLastRequestedPermission().requestedPermissions[0]);
	}

	@Test
	public void laJustificationMontreLesQuatreTextesDeLaPermission() {
		ActivityController<PermissionsActivity> c = Robolectric.buildActivity(PermissionsActivity.class);
		// This is set before setup, so the activity already finds that a rationale should be shown
		// when it starts and opens the justification dialog.
		shadowOf(TestsPrism.app().getPackageManager()).setShouldShowRequestPermissionRationale(LECTURE, true);
		c.setup();
		// Title, message, positive and negative button come from four resources named after the
		// permission, with the suffixes _title, _content, _yes and _no.
		AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(c.get().getString(R.string.android_permission_READ_EXTERNAL_STORAGE_title),
				shadowOf(dialogue).getTitle().toString());
		assertEquals(c.get().getString(R.string.android_permission_READ_EXTERNAL_STORAGE_content),
				shadowOf(dialogue).getMessage().toString());
		assertEquals(c.get().getString(R.string.android_permission_READ_EXTERNAL_STORAGE_yes),
				dialogue.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(c.get().getString(R.string.android_permission_READ_EXTERNAL_STORAGE_no),
				dialogue.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void unRefusDejaDonneOuvreLeDialogueDontLeBoutonFermeLEcran() throws ReflectiveOperationException {
		PermissionsActivity activite = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
		// Refusing the first request right after start, with no rationale flagged, leads to the
		// declined-too-many-times dialog.
		repondre(activite, PackageManager.PERMISSION_DENIED);
		AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activite.getString(R.string.permission_declined_too_many_times_title),
				shadowOf(dialogue).getTitle().toString());
		dialogue.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// The click only posts work to the main looper, so idling it makes the finish happen
		// before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activite.isFinishing());
	}

	@Test
	public void lAccesATousLesFichiersSeDemandeDansLesReglagesPuisSonRefusFermeLEcran() {
		// Everything is granted, then only MANAGE_EXTERNAL_STORAGE is withdrawn, both as a
		// permission and as an app op, so all-files access is the only thing missing.
		TestsPrism.accorderPermissions();
		shadowOf(TestsPrism.app()).denyPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
		TestsPrism.app().getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
				TestsPrism.app().getApplicationInfo().uid, TestsPrism.app().getPackageName(), AppOpsManager.MODE_IGNORED);
		PermissionsActivity activite = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
		// No runtime request is recorded; instead the activity starts the settings screen for the
		// app's all-files access, with no dialog yet.
		assertNull(shadowOf(activite).getLastRequestedPermission());
		Intent reglages = shadowOf(activite).getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, reglages.getAction());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The activity gets RESULT_CANCELED back from settings while the access is still withheld,
		// and it then shows the same declined dialog as a refusal.
		shadowOf(activite).receiveResult(reglages, Activity.RESULT_CANCELED, null);
		assertEquals(activite.getString(R.string.permission_declined_too_many_times_title),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void leBoutonNonFermeLEcran() {
		PermissionsActivity activite = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
		// The disclosure's no button finishes the activity directly.
		activite.findViewById(R.id.disclosure_button_no).performClick();
		assertTrue(activite.isFinishing());
	}
}

/*
 * Checks how the main activity starts. Without permissions it starts PermissionsActivity. With
 * them it shows its views, runs a live VerificationMiseAJourTask thread, binds one service
 * connection and opens preferences from its options menu. Each test destroys its controller at the
 * end.
 */
package com.normetec.prismandroid.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.TestsPrism;
import com.normetec.prismandroid.service.identification.VerificationMiseAJourTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PrismAndroidActivityTest {

	@Test
	public void sansPermissionLeLanceurOuvreLesPermissions() {
		ActivityController<PrismAndroidActivity> c = Robolectric.buildActivity(PrismAndroidActivity.class).setup();
		// No permissions are granted in this test, so setup leads the activity to start the
		// permission screen.
		Intent suivante = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(PermissionsActivity.class.getName(), suivante.getComponent().getClassName());
		c.destroy();
	}

	@Test
	public void avecLesPermissionsLEcranPrincipalEtSesDeuxThreadsTournent() throws InterruptedException {
		TestsPrism.accorderPermissions();
		ActivityController<PrismAndroidActivity> c = Robolectric.buildActivity(PrismAndroidActivity.class).setup();
		PrismAndroidActivity activite = c.get();
		assertNotNull(activite.findViewById(R.id.textViewLocalisation));
		assertNotNull(activite.findViewById(R.id.validationPointPassage));
		// Looks through every live thread in the JVM for one that is a VerificationMiseAJourTask
		// and still alive.
		assertTrue(Thread.getAllStackTraces().keySet().stream()
				.anyMatch(t -> t instanceof VerificationMiseAJourTask && t.isAlive()));
		// the localisation thread binds LocalisationService as it starts
		for (int i = 0; i < 50 && shadowOf(TestsPrism.app()).getBoundServiceConnections().isEmpty(); i++) {
			// Polls at most 50 times at 50 ms, about 2.5 s, because the binding happens on another
			// thread.
			Thread.sleep(50);
		}
		// Exactly one connection must be bound.
		assertEquals(1, shadowOf(TestsPrism.app()).getBoundServiceConnections().size());
		// the options menu's one item opens the settings
		activite.onOptionsItemSelected(new RoboMenuItem());
		assertEquals(PrismPreferencesActivity.class.getName(),
				shadowOf(activite).getNextStartedActivity().getComponent().getClassName());
		c.destroy();
	}
}

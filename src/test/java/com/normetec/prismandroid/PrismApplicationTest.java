/*
 * Checks that PrismApplication.relancer() starts PrismAndroidActivity again in a cleared task and
 * then ends the process. The test installs SortieInterdite first, so the exit throws a
 * SecurityException that the test can catch, and it removes it again afterwards.
 */
package com.normetec.prismandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.normetec.prismandroid.vue.PrismAndroidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class PrismApplicationTest {

	/** Turns the process exit that ends relancer() into an exception the test catches. */
	@SuppressWarnings("removal")
	private static class SortieInterdite extends SecurityManager {
		/**
		 * Allows every other check, so installing and removing this manager, and the activity
		 * start done before the exit, are not refused.
		 */
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			throw new SecurityException("exit " + status);
		}
	}

	@Test
	@SuppressWarnings("removal")
	public void relancerDemarreLActiviteDeLancementDansUneNouvelleTache() {
		TestsPrism.accorderPermissions();
		ActivityController<PrismAndroidActivity> c = Robolectric.buildActivity(PrismAndroidActivity.class).setup();
		// Drains whatever setup started, so the read after relancer() returns only the relaunch
		// intent.
		shadowOf(c.get()).getNextStartedActivity();
		boolean sortie = false;
		System.setSecurityManager(new SortieInterdite());
		try {
			PrismApplication.relancer();
		} catch (SecurityException e) {
			sortie = true;
		} finally {
			// Always removed, even if relancer() throws something else, so later tests can exit
			// normally.
			System.setSecurityManager(null);
		}
		assertTrue(sortie);
		Intent relance = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(PrismAndroidActivity.class.getName(), relance.getComponent().getClassName());
		assertTrue((relance.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		c.destroy();
	}
}

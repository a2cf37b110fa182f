/*
 * Checks the preferences screen: its save, init and restore buttons, and what leaving it does
 * depending on what changed. preparer stores server, zone and centre preferences, loads a
 * configuration, initialises the event store and inserts one localisation row. Each test therefore
 * starts with one position and a loaded configuration, which positions and configurationChargee
 * read back.
 */
package com.normetec.prismandroid.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.TestsPrism;
import com.normetec.prismandroid.service.identification.IdentificationControleur;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PrismPreferencesActivityTest {

	/**
	 * Default shared preferences of the application, the same store the screen edits.
	 */
	private SharedPreferences preferences;

	@Before
	public void preparer() {
		preferences = PreferenceManager.getDefaultSharedPreferences(TestsPrism.app());
		preferences.edit().putString("serveur", "http://127.0.0.1:1/prism").putString("zoneroutiere", "Z1")
				.putString("centre", "C").commit();
		TestsPrism.configurer(Collections.singletonMap("scoop", "true"));
		IdentificationControleurFactory.getInstance().initialiserEvenement();
		// The single row lets each test tell whether leaving or a button emptied the localisation
		// table.
		SQLiteDatabase db = base();
		db.execSQL("INSERT INTO localisation VALUES (1, 0, 0, 0)");
		db.close();
	}

	private static SQLiteDatabase base() {
		// Opens the event database by its file name in the app's database directory, creating the
		// file if it is absent.
		return SQLiteDatabase.openOrCreateDatabase(TestsPrism.app().getDatabasePath(IdentificationControleur.NOM_BASE_EVENEMENT), null);
	}

	private static long positions() {
		SQLiteDatabase db = base();
		try {
			// Counts the rows of localisation, returning -1 if the query throws, for example when
			// the table is gone; the finally block closes the database in every case.
			return DatabaseUtils.queryNumEntries(db, "localisation");
		} catch (RuntimeException e) {
			return -1;
		} finally {
			db.close();
		}
	}

	private static boolean configurationChargee() {
		// The configuration counts as loaded while the factory's configuration map has at least
		// one entry.
		return !IdentificationControleurFactory.getInstance().getConfigurationMap().isEmpty();
	}

	private static void cliquer(PrismPreferencesActivity activite, int clef) {
		Preference bouton = activite.findPreference(activite.getString(clef));
		// Calls the listener the activity installed on the preference keyed by that resource
		// string, with no view click involved.
		bouton.getOnPreferenceClickListener().onPreferenceClick(bouton);
	}

	@Test
	public void lesBoutonsEnregistrerInitialiserEtRestaurer() {
		ActivityController<PrismPreferencesActivity> c = Robolectric.buildActivity(PrismPreferencesActivity.class).setup();
		// Save finishes the screen and keeps the one position.
		cliquer(c.get(), R.string.save);
		assertTrue(c.get().isFinishing());
		assertEquals(1, positions());

		c = Robolectric.buildActivity(PrismPreferencesActivity.class).setup();
		// Init finishes the screen, empties the localisation table and keeps the configuration.
		cliquer(c.get(), R.string.init);
		assertTrue(c.get().isFinishing());
		assertEquals(0, positions());
		assertTrue(configurationChargee());

		c = Robolectric.buildActivity(PrismPreferencesActivity.class).setup();
		// Restore finishes the screen, clears every preference and unloads the configuration.
		cliquer(c.get(), R.string.restore);
		assertTrue(c.get().isFinishing());
		assertTrue(preferences.getAll().isEmpty());
		assertFalse(configurationChargee());
	}

	@Test
	public void enSortantRienNaChangeOuSeulLeCentre() {
		// Leaving with nothing changed keeps both the position and the configuration.
		Robolectric.buildActivity(PrismPreferencesActivity.class).setup().destroy();
		assertEquals(1, positions());
		assertTrue(configurationChargee());

		ActivityController<PrismPreferencesActivity> c = Robolectric.buildActivity(PrismPreferencesActivity.class).setup();
		// Changing only the centre while the screen is open empties the positions on leaving but
		// keeps the configuration.
		preferences.edit().putString("centre", "D").commit();
		c.destroy();
		assertEquals(0, positions());
		assertTrue(configurationChargee());
	}

	@SuppressWarnings("removal")
	@Test
	public void enSortantApresUnChangementDeServeurToutEstReinitialiseEtLAppliRelancee() throws Exception {
		TestsPrism.accorderPermissions();
		// The relaunch is read from this running main activity's started intents.
		ActivityController<PrismAndroidActivity> principale = Robolectric.buildActivity(PrismAndroidActivity.class).setup();
		TestsPrism.configurer(Collections.singletonMap("scoop", "true"));
		ActivityController<PrismPreferencesActivity> c = Robolectric.buildActivity(PrismPreferencesActivity.class).setup();
		// The server is changed while the preferences screen is open; leaving then resets
		// everything.
		preferences.edit().putString("serveur", "http://127.0.0.1:2/prism").commit();
		// Permits every permission check but throws on checkExit. An exit requested during the
		// reset then ends in a SecurityException and does not stop the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			c.destroy();
			assertEquals(0, positions());
			assertFalse(configurationChargee());
			Intent relance = null;
			// The relaunch arrives asynchronously, so this polls up to 50 times at 50 ms.
			for (int i = 0; i < 50 && relance == null; i++) {
				Thread.sleep(50);
				relance = shadowOf(principale.get()).getNextStartedActivity();
			}
			// The relaunch intent must carry FLAG_ACTIVITY_CLEAR_TASK.
			assertTrue((relance.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		} finally {
			// Removed in finally, so later tests run without the custom security manager.
			System.setSecurityManager(null);
			principale.destroy();
		}
	}
}

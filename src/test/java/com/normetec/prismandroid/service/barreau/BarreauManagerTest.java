/*
 * Drives the barreau manager end to end. Each test gets a map from
 * LocalisationTempsReelTest.installerCarte, a one-row barreau base whose cch is C1, the
 * barreauxEnable preference and a configuration with scoop.mm set to patrouillageVH. The tests
 * then send GPS fixes through TestsPrism.fix, or call miseAJour directly. They check the label,
 * its colour, the cch column read back from the file and the lines in the log file.
 */
package com.normetec.prismandroid.service.barreau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.TestsPrism;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.vh.BarreauManagerFactory;
import com.normetec.prismcentral.beans.BarreauVH;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import symelin.localisation.LocalisationTempsReelTest;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BarreauManagerTest {

	private static final Position D1_200 = new Position(-1.5473469, 47.2099682, 50);
	private final Map<String, String> configuration = new HashMap<String, String>();

	@Before
	public void preparer() throws Exception {
		LocalisationTempsReelTest.installerCarte();
		// construireBase deletes and recreates the file, so every test starts from cch C1 whatever
		// an earlier test wrote.
		TestsPrism.construireBase(PrismUtils.getBarreauDatabase(TestsPrism.app()),
				"CREATE TABLE barreau (PK_UID INTEGER PRIMARY KEY, Geometry TEXT, id TEXT, troncon_id TEXT, libelle TEXT, cch TEXT);\n"
						+ "INSERT INTO barreau VALUES (1, 'LINESTRING(609804 5229521, 611804 5229521)', 'B1', 'T1', 'RD 12', 'C1');\n");
		// commit() writes synchronously, so the preference is set before the activity or the
		// manager reads it.
		PreferenceManager.getDefaultSharedPreferences(TestsPrism.app()).edit().putBoolean("barreauxEnable", true).commit();
		configuration.put("afficherLocalisationTempsReel", "true");
		configuration.put("scoop", "true");
		configuration.put("scoop.mm", "patrouillageVH");
		// configurer clears the static BarreauManagerFactory holder, so the manager is rebuilt on
		// the base just written rather than reused from an earlier test.
		TestsPrism.configurer(configuration);
	}

	/**
	 * Opens the file read-only, apart from the manager, so the assertions see what was actually
	 * written to disk.
	 */
	private static String cch() {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(PrismUtils.getBarreauDatabase(TestsPrism.app()).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		try {
			return DatabaseUtils.stringForQuery(db, "SELECT cch FROM barreau WHERE id = 'B1'", null);
		} finally {
			db.close();
		}
	}

	/**
	 * Returns an empty string before any log is written, so a contains() check fails instead of
	 * throwing.
	 */
	private static String journal() throws Exception {
		File fichier = new File(TestsPrism.app().getFilesDir(), PrismLogs.NOM_FICHIER);
		return fichier.isFile() ? new String(Files.readAllBytes(fichier.toPath()), "UTF-8") : "";
	}

	@Test
	public void leCodeDuConducteurPasseAuBarreauSousLeVehicule() throws Exception {
		ActivityController<PrismAndroidActivity> c = TestsPrism.demarrer();
		// Only runs the main looper for 300 ms, letting startup work finish before the click.
		TestsPrism.attendre(() -> false, 300);
		// Selecting C2 before the fix is what makes the manager write C2 over the C1 row.
		c.get().findViewById(R.id.buttonC2).performClick();
		TestsPrism.fix(LocalisationTempsReelTest.D1_120);
		assertEquals("Barreaux : modification RD 12 (T1) --> C2",
				((TextView) c.get().findViewById(R.id.textViewLocalisation)).getText().toString());
		assertEquals(c.get().getColor(R.color.vh_c2),
				((ColorDrawable) c.get().findViewById(R.id.zoneLocalisation).getBackground()).getColor());
		assertEquals("C2", cch());
		assertTrue(journal().contains("Barreaux : modification RD 12 (T1) --> C2"));

		TestsPrism.fix(D1_200);
		TestsPrism.fix(LocalisationTempsReelTest.D1_300);
		// Counts occurrences with a limit of -1, so trailing pieces are kept. One occurrence gives
		// 2 pieces, and 2 − 1 = 1. Over the two fixes that follow, exactly one "pas de
		// modification" line is expected.
		assertEquals(1, journal().split("RD 12 \\(T1\\) : pas de modification", -1).length - 1);
		c.destroy();
	}

	@Test
	public void sansBarreauxOuHorsModuleVHRienNEstEcrit() throws Exception {
		// Turned off before demarrer(), so the C2 click and the fix must leave C1 in place.
		PreferenceManager.getDefaultSharedPreferences(TestsPrism.app()).edit().putBoolean("barreauxEnable", false).commit();
		ActivityController<PrismAndroidActivity> c = TestsPrism.demarrer();
		TestsPrism.attendre(() -> false, 300);
		c.get().findViewById(R.id.buttonC2).performClick();
		TestsPrism.fix(LocalisationTempsReelTest.D1_120);
		assertEquals("C1", cch());
		PreferenceManager.getDefaultSharedPreferences(TestsPrism.app()).edit().putBoolean("barreauxEnable", true).commit();
		// Turns barreaux back on but leaves the VH module. configurer reloads the map, and the
		// next fix must still write nothing.
		configuration.put("scoop.mm", "patrouillage");
		TestsPrism.configurer(configuration);
		TestsPrism.fix(LocalisationTempsReelTest.D1_300);
		assertEquals("C1", cch());
		c.destroy();
	}

	@Test
	public void forcerReecritLeMemeCodeEtHorsBarreauRien() {
		// Calls the manager without an activity; the factory builds it on the base from preparer.
		IBarreauManager barreaux = BarreauManagerFactory.getInstance(TestsPrism.app());
		// Passing the code already stored without forcing reports no update, and getCch gives
		// "NR".
		BarreauVH meme = barreaux.miseAJour(LocalisationTempsReelTest.D1_120, "C1", false);
		assertFalse(meme.estMisAJour());
		assertEquals("NR", meme.getCch());
		// With force set to true, the same code counts as an update and its status is C1.
		BarreauVH force = barreaux.miseAJour(LocalisationTempsReelTest.D1_120, "C1", true);
		assertTrue(force.estMisAJour());
		assertEquals("C1", force.getStatus());
		// A position off the barreau yields null even when forced, and the file keeps C1.
		assertNull(barreaux.miseAJour(new Position(-1.5431468, 47.2189135, 50), "C3", true));
		assertEquals("C1", cch());
	}
}

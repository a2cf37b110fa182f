/*
 * Tests the map and barreau update check against a local HTTP server. That server serves zip
 * archives from a temporary folder, and urlMaj points at it. The check runs either through the
 * main screen or through a VerificationMiseAJourTask started by verifier. The tests read back the
 * installed versions through PrismUtils and the paths the server received. They also cover an
 * archive entry outside the folder, a 404, an unreachable server, version comparison and the
 * toasts for required updates.
 */
package com.normetec.prismandroid.service.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.preference.PreferenceManager;

import com.normetec.prismandroid.TestsPrism;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.Version;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.vh.BarreauManagerFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VerificationMiseAJourTaskTest {

	/**
	 * The same one-row barreau base used elsewhere, with user_version set to 2 to match the v2
	 * archive name.
	 */
	private static final String BARREAU = "CREATE TABLE barreau (PK_UID INTEGER PRIMARY KEY, Geometry TEXT, id TEXT, "
			+ "troncon_id TEXT, libelle TEXT, cch TEXT);\nINSERT INTO barreau VALUES (1, "
			+ "'LINESTRING(609804 5229521, 611804 5229521)', 'B1', 'T1', 'RD 12', 'C1');\nPRAGMA user_version = 2;\n";

	private File servi;
	private HttpServer serveur;
	private final Map<String, String> configuration = new HashMap<String, String>();

	@Before
	public void preparer() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(TestsPrism.app()).edit().putString("zoneroutiere", "Z1").commit();
		// A fresh folder and server for each test. REQUETES is cleared when the server starts, so
		// earlier requests are not counted.
		servi = Files.createTempDirectory("maj").toFile();
		serveur = TestsPrism.servir(servi);
		configuration.put("urlMaj", TestsPrism.url(serveur));
		configuration.put("CONFIG_AFFICHER_ONGLET_CARTE", "true");
		configuration.put("barreauvh.telechargementSQLBarreau", "true");
	}

	@After
	public void arreter() {
		serveur.stop(0);
	}

	/** One check; waits for the request of chemin (if any), then for what follows it. */
	private void verifier(String chemin) throws InterruptedException {
		// Reloads the map on each call, so changes made to configuration between checks take
		// effect.
		TestsPrism.configurer(configuration);
		VerificationMiseAJourTask tache = new VerificationMiseAJourTask();
		tache.start();
		// With null the first wait ends at once. The second wait always gives 1.5 s for the
		// download and unpacking before the thread is stopped.
		TestsPrism.attendre(() -> chemin == null || TestsPrism.REQUETES.contains(chemin), 10000);
		TestsPrism.attendre(() -> false, 1500);
		tache.stopper();
	}

	@Test
	public void leThreadDeLEcranPrincipalTelechargeEtDeballeCarteEtBarreaux() throws Exception {
		// A minimal SQLite file, packed below with a .ver entry holding "3" in an archive named
		// for v3.
		File carte = TestsPrism.construireBase(new File(servi, "carte"), "CREATE TABLE class2 (PK_UID INTEGER PRIMARY KEY);\n");
		TestsPrism.zipper(new File(servi, "prism_carto_vectorielle_Z1_v3.zip"), "prism_carto_vectorielle_Z1_v3.sqlite", carte,
				"prism_carto_vectorielle_Z1.ver", "3");
		File barreaux = TestsPrism.construireBase(new File(servi, "barreaux"), BARREAU);
		TestsPrism.zipper(new File(servi, "BarreauVH_Z1_v2.zip"), "BarreauVH_Z1.barreau", barreaux);
		// Minimum versions of 3 and 2 are above what is installed, so the check asks for both
		// archives.
		configuration.put("minVersionCartoVectorielleEmbarque", "3");
		configuration.put("barreauvh.minVersionSQLBarreauVH", "2");
		TestsPrism.configurer(configuration);
		TestsPrism.accorderPermissions();

		// Starting the main screen is what launches the check here; no task is built directly.
		ActivityController<PrismAndroidActivity> c = Robolectric.buildActivity(PrismAndroidActivity.class).setup();
		assertTrue(TestsPrism.attendre(() -> PrismUtils.getCartoVectorielleVersion().equals("3")
				&& PrismUtils.getSQLBarreauVersion(TestsPrism.app()).equals("2"), 10000));
		c.destroy();
		// The expected paths keep the double slash exactly as they were requested.
		assertTrue(TestsPrism.REQUETES.contains("/Z1/carto//prism_carto_vectorielle_Z1_v3.zip"));
		assertTrue(TestsPrism.REQUETES.contains("/Z1/barreau//BarreauVH_Z1_v2.zip"));
		assertTrue(new File(PrismUtils.getCartoDirectory(), "prism_carto_vectorielle_Z1_v3.sqlite").isFile());
		// the barreau manager was reloaded on the new file
		assertNotNull(BarreauManagerFactory.getInstance(TestsPrism.app()).miseAJour(new Position(-1.5484030, 47.2099815, 50), "C2", false));

		// Once the versions are met, a second check must make no new request, so the count stays
		// unchanged.
		int requetes = TestsPrism.REQUETES.size();
		verifier(null);
		assertEquals(requetes, TestsPrism.REQUETES.size());
	}

	@Test
	public void uneArchiveHorsDossierUn404OuUnServeurArreteNeChangentRien() throws Exception {
		// The entry "../x.sqlite" points above the folder. The test expects it is not written
		// there and that the map version stays empty.
		TestsPrism.zipper(new File(servi, "prism_carto_vectorielle_Z1_v3.zip"), "../x.sqlite", "x",
				"prism_carto_vectorielle_Z1.ver", "3");
		configuration.put("minVersionCartoVectorielleEmbarque", "3");
		verifier("/Z1/carto//prism_carto_vectorielle_Z1_v3.zip");
		assertTrue(TestsPrism.REQUETES.contains("/Z1/carto//prism_carto_vectorielle_Z1_v3.zip"));
		assertFalse(new File(Environment.getExternalStorageDirectory(), "x.sqlite").exists());
		assertEquals("", PrismUtils.getCartoVectorielleVersion());

		// No barreau archive is in the folder, so this request gets a 404.
		configuration.put("minVersionCartoVectorielleEmbarque", "4");
		configuration.put("barreauvh.minVersionSQLBarreauVH", "2");
		verifier("/Z1/barreau//BarreauVH_Z1_v2.zip");
		assertTrue(TestsPrism.REQUETES.contains("/Z1/barreau//BarreauVH_Z1_v2.zip"));
		// A port with no listener, so the last check cannot connect at all.
		configuration.put("urlMaj", "http://127.0.0.1:1/");
		verifier(null);
		assertEquals("", PrismUtils.getCartoVectorielleVersion());
		assertEquals("", PrismUtils.getSQLBarreauVersion(TestsPrism.app()));
		// list() returns null when the folder does not exist, and either null or an empty folder
		// is accepted.
		String[] carto = PrismUtils.getCartoDirectory().list();
		assertTrue(carto == null || carto.length == 0);
	}

	@Test
	public void uneVersionMinimaleSuperieureEstSignaleeALUtilisateur() throws Exception {
		// "5.10" beats "5.1", so the parts compare as numbers. An equal version is not higher, and
		// an empty string counts as null.
		assertTrue(new Version("5.1").estSuperieure(new Version("5.0.010")));
		assertTrue(new Version("5.10").estSuperieure(new Version("5.1")));
		assertFalse(new Version("5.0.010").estSuperieure(new Version("5.0.010")));
		assertTrue(new Version("").estNulle());

		// A local background-map version of 1, below the minimum of 2 set next.
		new File(PrismUtils.getCartoDirectory(), "prism_carto_fond_Z1.ver").getParentFile().mkdirs();
		Files.write(new File(PrismUtils.getCartoDirectory(), "prism_carto_fond_Z1.ver").toPath(), "1".getBytes());
		configuration.put("minVersionEmbarque", "5.1");
		configuration.put("minVersionCartoFondEmbarque", "2");
		TestsPrism.configurer(configuration);
		TestsPrism.accorderPermissions();
		ActivityController<PrismAndroidActivity> c = Robolectric.buildActivity(PrismAndroidActivity.class).setup();
		// Waits until both toasts have appeared, for up to 10 s.
		TestsPrism.attendre(() -> ShadowToast.shownToastCount() >= 2, 10000);
		c.destroy();
		assertTrue(ShadowToast.showedToast("Mise \u00e0 jour de l'application requise : version 5.1 (install\u00e9e : 5.0.010)"));
		assertTrue(ShadowToast.showedToast("Mise \u00e0 jour du fond de carte requise : version 2"));
	}
}

/*
 * Checks how the controller fills its configuration map from the URL in the "serveur" preference.
 * A second lancementScoop, with the server stopped, must still restore the settings, and
 * PrismUtils.estEnVH follows scoop.mm. An unreachable server must leave the map empty and no
 * pre-initialisation file.
 */
package com.normetec.prismandroid.service.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.normetec.prismandroid.TestsPrism;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IdentificationControleurTest {

	private final IIdentificationControleur controleur = IdentificationControleurFactory.getInstance();

	@Before
	public void oublier() {
		// Clears the session and empties the map before each test, so no value carries over from
		// another test.
		TestsPrism.configurer(Collections.<String, String>emptyMap());
	}

	private static void serveur(String url) {
		PreferenceManager.getDefaultSharedPreferences(TestsPrism.app()).edit().putString("serveur", url)
				.putString("zoneroutiere", "Z1").commit();
	}

	@Test
	public void laConfigurationVientDuServeurPuisDuFichierDePreInitialisation() throws Exception {
		File dossier = Files.createTempDirectory("serveur").toFile();
		// servir answers any path by the file named after its last segment, so the URL ending in
		// /prism gets this text.
		Files.write(new File(dossier, "prism").toPath(), "scoop=true\nscoop.mm=patrouillageVH\n".getBytes());
		HttpServer serveur = TestsPrism.servir(dossier);
		serveur(TestsPrism.url(serveur) + "prism");
		controleur.lancementScoop();
		// Stopped right after the first load, so the second load cannot reach the server.
		serveur.stop(0);
		assertEquals("true", controleur.getConfigurationMap().get("scoop"));
		assertTrue(PrismUtils.estEnVH());

		// clear() empties the map, so estEnVH turns false until the next load.
		controleur.clear();
		assertFalse(PrismUtils.estEnVH());
		controleur.lancementScoop();
		assertEquals("patrouillageVH", controleur.getConfigurationMap().get("scoop.mm"));
		assertTrue(PrismUtils.estEnVH());
	}

	@Test
	public void unServeurInjoignableLaisseLaConfigurationVide() {
		// Nothing answers on this port, so the connection fails and no configuration or file is
		// produced.
		serveur("http://127.0.0.1:1/prism");
		controleur.initialiser();
		assertTrue(controleur.getConfigurationMap().isEmpty());
		assertFalse(controleur.preinitFileExist());
		controleur.lancementScoop();
		assertTrue(controleur.getConfigurationMap().isEmpty());
		assertFalse(PrismUtils.estEnVH());
	}
}

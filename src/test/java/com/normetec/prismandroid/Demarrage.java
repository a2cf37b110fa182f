/*
 * Builds the vector map and bar databases from SQL scripts, zips them with their version markers
 * into a folder served over HTTP, writes the pre-initialisation reply with the live port, and
 * points the app's preferences at that server before launching the activity. It then waits for
 * both databases to be installed and replays each GPS line, optionally pressing a condition button
 * first, printing the screen fields, any toast and the log lines that fix added.
 */
package com.normetec.prismandroid;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Not a test: the host's part of a run of the app under Robolectric (see README). Serves stubs/
 * on 127.0.0.1 as the Prism and update servers, starts the app with the permissions granted,
 * pushes the GPS fixes of stubs/gps.txt and prints the main screen after each one.
 * mvn -q test -Dtest=Demarrage -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Demarrage {

	private static String lire(String nom) throws java.io.IOException {
		return new String(Files.readAllBytes(new File("stubs", nom).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void demarrer() throws Exception {
		Context app = TestsPrism.app();
		File servi = new File("target/demarrage");
		servi.mkdirs();
		File carte = TestsPrism.construireBase(new File(servi, "carte.sqlite"), lire("carto_vectorielle.sql"));
		TestsPrism.zipper(new File(servi, "prism_carto_vectorielle_Z1_v1.zip"), "prism_carto_vectorielle_Z1_v1.sqlite",
				carte, "prism_carto_vectorielle_Z1.ver", "1");
		File barreaux = TestsPrism.construireBase(new File(servi, "barreaux.sqlite"), lire("barreau.sql"));
		TestsPrism.zipper(new File(servi, "BarreauVH_Z1_v1.zip"), "BarreauVH_Z1.barreau", barreaux);

		HttpServer serveur = TestsPrism.servir(servi);
		int port = serveur.getAddress().getPort();
		// Written after the server starts because ${port} is only known then; served as /prism,
		// the URL stored in preferences below.
		Files.write(new File(servi, "prism").toPath(), lire("preinit.properties").replace("${port}", String.valueOf(port))
				.getBytes(StandardCharsets.ISO_8859_1));

		// commit writes synchronously, so the values are in place when the activity starts on the
		// next line.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("serveur", "http://127.0.0.1:" + port + "/prism")
				.putString("zoneroutiere", "Z1").putBoolean("barreauxEnable", true).commit();
		PrismAndroidActivity activite = TestsPrism.demarrer().get();

		File carto = new File(PrismUtils.getCartoDirectory(), "prism_carto_vectorielle_Z1_v1.sqlite");
		// Both the vector map and the bar database must be installed before fixes are replayed, or
		// the screen would show no road position.
		TestsPrism.attendre(() -> carto.isFile() && PrismUtils.getBarreauDatabase(app).isFile(), 10000);
		System.out.println("Carte vectorielle : v" + PrismUtils.getCartoVectorielleVersion() + ", barreaux : v"
				+ PrismUtils.getSQLBarreauVersion(app));

		File journal = new File(app.getFilesDir(), PrismLogs.NOM_FICHIER);
		for (String ligne : lire("gps.txt").split("\n")) {
			if (ligne.startsWith("#") || ligne.trim().isEmpty()) {
				continue;
			}
			// Fields are whitespace-separated; an optional fourth names a button, e.g. C2 clicks
			// buttonC2, setting its condition code before the fix.
			String[] champs = ligne.trim().split("\\s+");
			if (champs.length > 3) {
				activite.findViewById(activite.getResources().getIdentifier("button" + champs[3], "id",
						app.getPackageName())).performClick();
			}
			// Log size before the fix, so only what this fix appends is printed afterwards.
			long dejaLu = journal.length();
			TestsPrism.fix(new Position(Double.parseDouble(champs[0]), Double.parseDouble(champs[1]),
					Float.parseFloat(champs[2])));
			System.out.println("GPS " + ligne.trim());
			System.out.println("  localisation : " + texte(activite, R.id.textViewLocalisation));
			System.out.println("  zones vg / vd : " + texte(activite, R.id.textViewVg) + " / " + texte(activite, R.id.textViewVd));
			if (activite.findViewById(R.id.zoneValidationPointPassage).getVisibility() == View.VISIBLE) {
				System.out.println("  point de passage : " + texte(activite, R.id.validationPointPassage));
			}
			// Reset after printing so a toast is reported only for the fix that raised it.
			if (ShadowToast.getTextOfLatestToast() != null) {
				System.out.println("  message : " + ShadowToast.getTextOfLatestToast());
				ShadowToast.reset();
			}
			String nouveau = journal.isFile() ? new String(Files.readAllBytes(journal.toPath()), StandardCharsets.UTF_8)
					.substring((int) dejaLu).trim() : "";
			if (!nouveau.isEmpty()) {
				System.out.println("  journal : " + nouveau.replace("\n", "\n            "));
			}
		}
		// The activity is finished before the server stops, so no download runs against a closed
		// port.
		activite.finish();
		serveur.stop(0);
	}

	private static String texte(PrismAndroidActivity activite, int id) {
		return ((TextView) activite.findViewById(id)).getText().toString().replace("\n", " ");
	}
}

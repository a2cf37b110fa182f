/*
 * Checks real-time localisation labels. A map written as SQL is built into the zone Z1 map file.
 * Positions are then passed straight to LocalisationTempsReel, or fed as GPS fixes to the running
 * app, and the label is read back. The label joins commune, road, PR+abscissa and a direction
 * marker, and drops the parts the map cannot supply. installerCarte is public because
 * PointPassageTest reuses it along with the two positions.
 */
package symelin.localisation;

import static org.junit.Assert.assertEquals;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.TestsPrism;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.util.PrismUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LocalisationTempsReelTest {

	/** UTM zone 30 metres: Nantes around three roads going east, 2 km apart. */
	public static final String CARTE = "CREATE TABLE zonecommune (PK_UID INTEGER PRIMARY KEY, Geometry TEXT, nom TEXT);\n"
			+ "INSERT INTO zonecommune VALUES (1, 'POLYGON((604804 5224521, 614804 5224521, 614804 5234521, 604804 5234521, 604804 5224521))', 'Nantes');\n"
			+ "CREATE TABLE class2 (PK_UID INTEGER PRIMARY KEY, Geometry TEXT, c0, axe, c2, c3, c4, c5, prs, distances, c8, c9, c10, c11, c12, pr, abscisse);\n"
			+ "INSERT INTO class2 VALUES (1, 'LINESTRING(609804 5229521, 611804 5229521)', 'T1', 'D1', '', '', '', '', '', '', '', '', '', '', '', '12', '350');\n"
			+ "INSERT INTO class2 VALUES (2, 'LINESTRING(609804 5231521, 611804 5231521)', 'T2', 'D2', '', '', '', '', '11;12(01);13', '0;500;1000', '', '', '', '', '', '11', '0');\n"
			+ "INSERT INTO class2 VALUES (3, 'LINESTRING(609804 5233521, 611804 5233521)', 'T3', 'D3', '', '', '', '', '', '', '', '', '', '', '', '-1', '');\n";

	public static final Position D1_120 = new Position(-1.5484030, 47.2099815, 50);
	public static final Position D1_300 = new Position(-1.5460268, 47.2099514, 50);

	/** Installs the map (version 1, zone Z1) and shows the localisation. */
	public static void installerCarte() throws Exception {
		// The zone preference, the map file name and the .ver file all use Z1, and the version 1
		// in the file name matches the .ver content.
		PreferenceManager.getDefaultSharedPreferences(TestsPrism.app()).edit().putString("zoneroutiere", "Z1").commit();
		TestsPrism.construireBase(new File(PrismUtils.getCartoDirectory(), "prism_carto_vectorielle_Z1_v1.sqlite"), CARTE);
		Files.write(new File(PrismUtils.getCartoDirectory(), "prism_carto_vectorielle_Z1.ver").toPath(), "1".getBytes());
		TestsPrism.configurer(Collections.singletonMap("afficherLocalisationTempsReel", "true"));
	}

	@Before
	public void preparer() throws Exception {
		installerCarte();
	}

	private static String libelle(Position position) {
		LocalisationTempsReel localisation = LocalisationTempsReel.getInstance();
		// Each call updates the shared instance, so a label can depend on the position passed
		// before it, as the direction markers in sensListeDePrEtSeuilDeDistance show.
		localisation.miseAJourLocalisation(position);
		return localisation.getLibelleLocalisation("aucune");
	}

	@Test
	public void unFixGpsAfficheCommuneRoutePrEtSens() throws Exception {
		ActivityController<PrismAndroidActivity> c = TestsPrism.demarrer();
		TextView texte = c.get().findViewById(R.id.textViewLocalisation);
		// The first fix shows direction (?), and the later fix at D1_300 shows (+).
		TestsPrism.fix(D1_120);
		assertEquals("Nantes - D1 - 12+470 (?)", texte.getText().toString());
		TestsPrism.fix(D1_300);
		assertEquals("Nantes - D1 - 12+650 (+)", texte.getText().toString());
		c.destroy();
	}

	@Test
	public void sensListeDePrEtSeuilDeDistance() {
		assertEquals("Nantes - D1 - 12+650 (?)", libelle(D1_300));
		// A small eastward move from D1_300 leaves the direction at (?). The next position gives a
		// lower abscissa with (-), and the D2 position is resolved through that section's PR list.
		assertEquals("Nantes - D1 - 12+650 (?)", libelle(new Position(-1.5460268 + 0.0001, 47.2099514, 50)));
		assertEquals("Nantes - D1 - 12+550 (-)", libelle(new Position(-1.5473469, 47.2099682, 50)));
		assertEquals("Nantes - D2 - 12+230 (?)", libelle(new Position(-1.5398564, 47.2278702, 50)));
	}

	@Test
	public void loinDesRoutesSansPrEtSansCarte() {
		// Section 3 has pr -1, so only commune and road are shown; a position away from every road
		// shows only the commune.
		assertEquals("Nantes - D3", libelle(new Position(-1.5476843, 47.2459669, 50)));
		assertEquals("Nantes", libelle(new Position(-1.5431468, 47.2189135, 50)));
		// A map whose sections stop before the PR columns
		TestsPrism.construireBase(new File(PrismUtils.getCartoDirectory(), "prism_carto_vectorielle_Z1_v1.sqlite"),
				CARTE.replace("c12, pr, abscisse", "c12").replace(", '12', '350'", "").replace(", '11', '0'", "")
						.replace(", '-1', ''", ""));
		TestsPrism.configurer(Collections.<String, String>emptyMap());
		// With the PR columns removed from the map, the label stops at the road.
		assertEquals("Nantes - D1", libelle(D1_120));
		new File(PrismUtils.getCartoDirectory(), "prism_carto_vectorielle_Z1_v1.sqlite").delete();
		TestsPrism.configurer(Collections.<String, String>emptyMap());
		// With the map file deleted, the label is the default passed to getLibelleLocalisation.
		assertEquals("aucune", libelle(D1_120));
	}
}

/*
 * Checks validation of passage points on the main screen. Zones of type 5 are injected through the
 * configuration, GPS fixes are fed in, and the tests follow the validation zone, the button text
 * and the lines appended to the log file. preparer installs the map and sets the flags before each
 * test. demarrer then adds the zones and starts the app, so it must run before any fix.
 */
package com.normetec.prismandroid.vue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.TestsPrism;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import symelin.localisation.LocalisationTempsReelTest;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PointPassageTest {

	private static final Position D1_200 = new Position(-1.5473469, 47.2099682, 50);
	/**
	 * Extra fixes beyond those from LocalisationTempsReelTest: D1_350 checks that the zone stays
	 * hidden after a validation, and D1_600 places the third point.
	 */
	private static final Position D1_350 = new Position(-1.5453667, 47.2099430, 50);
	private static final Position D1_600 = new Position(-1.5420665, 47.2099011, 50);

	/**
	 * preparer fills this map, demarrer adds the zones to it and applies it, all within one test.
	 */
	private final Map<String, String> configuration = new HashMap<String, String>();
	private ActivityController<PrismAndroidActivity> c;

	@Before
	public void preparer() throws Exception {
		LocalisationTempsReelTest.installerCarte();
		configuration.put("afficherLocalisationTempsReel", "true");
		configuration.put("mce.pointPassageAuto", "true");
	}

	private void demarrer(String points) {
		// points is a comma-separated list of objects built by point, and here it is wrapped into
		// a JSON array.
		configuration.put("zonesSensibles", "[" + points + "]");
		TestsPrism.configurer(configuration);
		c = TestsPrism.demarrer();
	}

	/**
	 * The description is used as both id and description. For example, point("A", p) gives
	 * {"id":"A","type":5,"description":"A","x":<p.getX()>,"y":<p.getY()>}.
	 */
	private static String point(String description, Position p) {
		return "{\"id\":\"" + description + "\",\"type\":5,\"description\":\"" + description + "\",\"x\":" + p.getX()
				+ ",\"y\":" + p.getY() + "}";
	}

	/**
	 * Returns a View visibility constant, compared with View.GONE or View.VISIBLE.
	 */
	private int zone() {
		return c.get().findViewById(R.id.zoneValidationPointPassage).getVisibility();
	}

	private Button bouton() {
		return c.get().findViewById(R.id.validationPointPassage);
	}

	private static List<String> journal() throws Exception {
		return Files.readAllLines(new File(TestsPrism.app().getFilesDir(), PrismLogs.NOM_FICHIER).toPath());
	}

	/**
	 * A long click opens a text-entry dialog instead of validating at once. Confirming it and
	 * idling the main looper completes the validation before the log is read.
	 */
	private void saisir(String texte) {
		bouton().performLongClick();
		AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialogue).getView()).setText(texte);
		dialogue.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unPointProcheSAfficheEtUnClicLeValide() throws Exception {
		demarrer(point("Pont de Pirmil", LocalisationTempsReelTest.D1_300));
		TestsPrism.fix(LocalisationTempsReelTest.D1_120);
		assertEquals(View.GONE, zone());
		// A fix away from the point leaves the zone hidden, and a fix on it shows the zone. The
		// button text is the description followed by the question.
		TestsPrism.fix(LocalisationTempsReelTest.D1_300);
		assertEquals(View.VISIBLE, zone());
		assertEquals("Pont de Pirmil --> \nRAS ? OUI / NON", bouton().getText().toString());

		// One click validates: the zone hides, and the log line ends with the description and the
		// localisation label in brackets.
		bouton().performClick();
		assertEquals(View.GONE, zone());
		assertTrue(journal().get(0).endsWith(" Pont de Pirmil (Nantes - D1 - 12+650 (+))"));
		// After this validation, a later fix at D1_350 leaves the zone hidden.
		TestsPrism.fix(D1_350);
		assertEquals(View.GONE, zone());
		c.destroy();
	}

	@Test
	public void saisieAvecOuSansTexteEtModeAutomatique() throws Exception {
		demarrer(point("Pont Anne", LocalisationTempsReelTest.D1_120) + ","
				+ point("Pont de Pirmil", LocalisationTempsReelTest.D1_300) + "," + point("Pont Haudaudine", D1_600));
		TestsPrism.fix(LocalisationTempsReelTest.D1_120);
		saisir("RAS");
		assertEquals(View.GONE, zone());
		TestsPrism.fix(LocalisationTempsReelTest.D1_300);
		saisir("");
		List<String> lignes = journal();
		// "RAS" writes two lines, the point with its localisation and then the text, while empty
		// text writes only the point line: 2 + 1 = 3.
		assertEquals(3, lignes.size());
		assertTrue(lignes.get(0).contains(" Pont Anne (Nantes - D1 - 12+470"));
		assertTrue(lignes.get(1).endsWith(" RAS"));
		assertTrue(lignes.get(2).contains(" Pont de Pirmil (Nantes - D1 - 12+650"));

		// Setting the mode to auto in the live configuration map makes reaching the next point log
		// it without any click, and the zone stays hidden.
		IdentificationControleurFactory.getInstance().getConfigurationMap().put("mce.pointPassageAuto.mode", "auto");
		TestsPrism.fix(D1_600);
		assertTrue(journal().get(3).contains(" Pont Haudaudine (Nantes - D1 - 12+950"));
		assertEquals(View.GONE, zone());
		c.destroy();
	}
}

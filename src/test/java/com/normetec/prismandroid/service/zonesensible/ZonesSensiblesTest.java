/*
 * Tests the shadow zones read from the zonesSensibles JSON. There are two zones on road D1, Z1 on
 * the vd side and Z2 on the vg side. The first test sends GPS fixes to the main screen and checks
 * each side's distance text, text colour, background and the single toast. The second calls
 * PrismUtils.getZonesOmbreProche directly with fixed PR locations, a threshold and another road.
 */
package com.normetec.prismandroid.service.zonesensible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.TestsPrism;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.util.PrismUtils;

import gls.localisation.pr.LocalisantPr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import symelin.localisation.LocalisationTempsReel;
import symelin.localisation.LocalisationTempsReelTest;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ZonesSensiblesTest {

	private final Map<String, String> configuration = new HashMap<String, String>();

	@Before
	public void preparer() throws Exception {
		LocalisationTempsReelTest.installerCarte();
		configuration.put("afficherLocalisationTempsReel", "true");
		configuration.put("gestionZonesSensibles", "true");
		// Z1 (vd, "Rouge") runs from PR 12+600 to 13+100, and Z2 (vg, "Orange") runs from 12+900
		// to 13+0.
		configuration.put("zonesSensibles", "[{\"id\":\"Z1\",\"type\":0,\"description\":\"Vallon\",\"couleur\":\"Rouge\","
				+ "\"axe\":\"D1\",\"cote\":\"vd\",\"prDebut\":12,\"absDebut\":600,\"prFin\":13,\"absFin\":100},"
				+ "{\"id\":\"Z2\",\"type\":0,\"description\":\"Bois\",\"couleur\":\"Orange\","
				+ "\"axe\":\"D1\",\"cote\":\"vg\",\"prDebut\":12,\"absDebut\":900,\"prFin\":13,\"absFin\":0}]");
		TestsPrism.configurer(configuration);
	}

	private static int fond(TextView vue) {
		return ((ColorDrawable) vue.getBackground()).getColor();
	}

	@Test
	public void lesZonesDOmbreDevantEtAutourDuVehicule() throws Exception {
		ActivityController<PrismAndroidActivity> c = TestsPrism.demarrer();
		TextView vd = c.get().findViewById(R.id.textViewVd);
		TextView vg = c.get().findViewById(R.id.textViewVg);
		int rouge = c.get().getColor(R.color.vh_c4);
		// At this first fix the vd side shows no distance.
		TestsPrism.fix(new Position(-1.5487990, 47.2099866, 50));
		assertEquals("", vd.getText().toString());
		TestsPrism.fix(LocalisationTempsReelTest.D1_120);
		// At D1_120, vd shows +130m in vh_c4 on a light grey background, and vg shows +430m in
		// vh_c3.
		assertEquals("+130m", vd.getText().toString());
		assertEquals(rouge, vd.getCurrentTextColor());
		assertEquals(Color.LTGRAY, fond(vd));
		assertEquals("+430m", vg.getText().toString());
		assertEquals(c.get().getColor(R.color.vh_c3), vg.getCurrentTextColor());

		// At this fix the vd background turns to vh_c4 and the Vallon toast appears.
		TestsPrism.fix(new Position(-1.5453667, 47.2099430, 3));
		assertEquals("+400m", vd.getText().toString());
		assertEquals(rouge, fond(vd));
		assertEquals("+200m", vg.getText().toString());
		assertEquals("Zone d'ombre : Vallon", ShadowToast.getTextOfLatestToast());
		// A later fix changes the distance but shows no second toast.
		TestsPrism.fix(new Position(-1.5447067, 47.2099346, 3));
		assertEquals("+350m", vd.getText().toString());
		assertEquals(1, ShadowToast.shownToastCount());
		c.destroy();
	}

	@Test
	public void seuilSensCoteEtRoute() {
		// At 12+920 with 1, the vehicle is inside Z2, whose distanceFin is 80, and Z1's
		// distanceFin is 180. With 0, Z2 gives 20, which is 920 − 900, the distance back to its
		// start.
		LocalisantPr pr = new LocalisantPr("12", "920");
		pr.setRoute("D1");
		ZoneSensibleAProximite zones = PrismUtils.getZonesOmbreProche(null, pr, 1, 0);
		assertTrue(zones.vg.estDedans);
		assertEquals(80, zones.vg.distanceFin);
		assertEquals(180, zones.vd.distanceFin);
		assertEquals(20, PrismUtils.getZonesOmbreProche(null, pr, 0, 0).vg.distanceFin);

		// At 12+470, 0 gives no vd zone, while 1 gives a distanceDebut of 130, which is 600 − 470,
		// the distance to Z1's start.
		pr = new LocalisantPr("12", "470");
		pr.setRoute("D1");
		assertNull(PrismUtils.getZonesOmbreProche(null, pr, 0, 0).vd);
		assertEquals(130, PrismUtils.getZonesOmbreProche(null, pr, 1, 0).vd.distanceDebut);
		// A threshold of 100 is below that 130, so the same call returns no vd zone.
		configuration.put("seuilAfficheZoneOmbreProche", "100");
		TestsPrism.configurer(configuration);
		assertNull(PrismUtils.getZonesOmbreProche(null, pr, 1, 0).vd);
		// On D2 no zone matches, even with a last argument of 500.
		pr.setRoute("D2");
		assertNull(PrismUtils.getZonesOmbreProche(null, pr, 1, 500).vd);

		// configurer nulled the LocalisationTempsReel holder, so this is a fresh instance. After
		// an update at D1_120 it returns null.
		LocalisationTempsReel localisation = LocalisationTempsReel.getInstance();
		localisation.miseAJourLocalisation(LocalisationTempsReelTest.D1_120);
		assertNull(localisation.miseAJourZoneOmbre(LocalisationTempsReelTest.D1_120));
	}
}

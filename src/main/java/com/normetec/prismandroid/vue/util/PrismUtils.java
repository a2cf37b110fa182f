/*
 * Static helpers over the server configuration map held by the identification controller, the
 * installed map version files and databases, and the sensitive zones described as JSON in that
 * configuration. Typed readers turn config text into booleans (anything but "true", ignoring case,
 * is false) and ints (a default on missing or bad text). The zone JSON is parsed afresh at each
 * call and filtered by type, then either matched against the current road position per side for
 * shadow zones or measured by GPS distance for patrol waypoints; plusProche keeps the nearest
 * candidate in both cases.
 */
package com.normetec.prismandroid.vue.util;

import android.app.PendingIntent;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.normetec.prismandroid.BuildConfig;
import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.ModuleMetier;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.ZoneSensible;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAProximite;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAvecDistance;

import gls.localisation.pr.LocalisantPr;
import gls.outils.GLS;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared helpers: the application context, and what the configuration map (config(K) below, from
 * the server's pre-initialisation) and the installed map files say.
 */
public class PrismUtils {

	private static final String LOGCAT_TAG = "PrismUtils";

	public static Context getPrismContext() {
		return PrismApplication.getContext();
	}

	public static String getString(int id) {
		return getPrismContext().getString(id);
	}

	public static int getPendingIntentFlags(int flags) {
		// From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
		// added there; older versions get the flags unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			return flags | PendingIntent.FLAG_IMMUTABLE;
		}
		return flags;
	}

	private static String config(String clef) {
		return IdentificationControleurFactory.getInstance().getConfigurationMap().get(clef);
	}

	private static boolean configBoolean(String clef) {
		// Boolean.parseBoolean gives false for a null value, so a missing key turns the flag off.
		return Boolean.parseBoolean(config(clef));
	}

	private static int configInt(String clef, int defaut) {
		// Catching RuntimeException covers both a missing key (null on trim) and non-numeric text,
		// e.g. " 12 " gives 12 while "x" gives defaut.
		try {
			return Integer.parseInt(config(clef).trim());
		} catch (RuntimeException e) {
			return defaut;
		}
	}

	public static String getApplicationVersion() {
		return BuildConfig.VERSION_NAME;
	}

	public static String getVersionMin() {
		return config(ConstantesPrismCommun.CONFIG_MIN_VERSION_EMBARQUE);
	}

	public static boolean isCartoEnable() {
		return configBoolean(ConstantesPrismCommun.CONFIG_AFFICHER_ONGLET_CARTE);
	}

	public static File getCartoDirectory() {
		// Fixed carto folder at the root of external storage; MetierLocalisation builds map
		// database names in the same folder.
		return new File(Environment.getExternalStorageDirectory(), "carto");
	}

	private static String lireVersion(String type) {
		// The name joins type and road zone, e.g. type "fond" and zone Z1 give
		// prism_carto_fond_Z1.ver.
		File fichier = new File(getCartoDirectory(), "prism_carto_" + type + "_"
				+ ConfigurationControleurFactory.getInstance().getZoneRoutiere() + ".ver");
		try {
			// A missing file and a read error both yield an empty string; trim drops a trailing
			// newline from the stored version.
			return fichier.isFile() ? new String(Files.readAllBytes(fichier.toPath()), StandardCharsets.UTF_8).trim() : "";
		} catch (IOException e) {
			Log.e(LOGCAT_TAG, "lecture " + fichier, e);
			return "";
		}
	}

	public static String getCartoVectorielleVersion() {
		return lireVersion("vectorielle");
	}

	public static String getCartoFondVersion() {
		return lireVersion("fond");
	}

	public static String getVersionCartoVectorielleMin() {
		return config(ConstantesPrismCommun.CONFIG_MIN_VERSION_CARTO_VECTORIELLE_EMBARQUE);
	}

	public static String getVersionCartoFondMin() {
		return config(ConstantesPrismCommun.CONFIG_MIN_VERSION_CARTO_FOND_EMBARQUE);
	}

	public static boolean isSQLBarreauVHEnable() {
		return configBoolean(ConstantesPrismCommun.CONFIG_BARREAU_VH_SQLITE);
	}

	public static File getBarreauDatabase(Context context) {
		// One database per road zone, e.g. zone Z1 gives BarreauVH_Z1 in the app's database
		// folder.
		return context.getDatabasePath("BarreauVH_" + ConfigurationControleurFactory.getInstance().getZoneRoutiere());
	}

	/**
	 * The user_version of the installed barreau database, "" without one.
	 */
	public static String getSQLBarreauVersion(Context context) {
		File base = getBarreauDatabase(context);
		if (!base.isFile()) {
			return "";
		}
		// Opened read-only just to read the SQLite user_version, then closed in finally even if
		// getVersion throws.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(base.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try {
			return String.valueOf(db.getVersion());
		} finally {
			db.close();
		}
	}

	public static String getVersionSQLBarreauMin() {
		return config(ConstantesPrismCommun.CONFIG_MIN_VERSION_SQL_BARREAU_VH);
	}

	public static String getUrlMajCarto() {
		String url = config(ConstantesPrismCommun.CONFIG_URL_MISE_A_JOUR);
		// An empty or missing URL falls back to URL_MAJ_DEFAUT.
		return GLS.estVide(url) ? ConstantesPrismCommun.URL_MAJ_DEFAUT : url;
	}

	public static int getEpsg() {
		return configInt(ConstantesPrismCommun.CONFIG_EPSG, ConstantesPrismCommun.CONFIG_EPSG_DEFAUT);
	}

	public static int getZoneUTM() {
		return configInt(ConstantesPrismCommun.CONFIG_ZONE_UTM, ConstantesPrismCommun.CONFIG_ZONE_UTM_DEFAUT);
	}

	public static boolean peutAfficherLocalisationTempsReel() {
		return configBoolean(ConstantesPrismCommun.CONFIG_AFFICHER_LOCALISATION_TEMPS_REEL);
	}

	public static boolean estEnVH() {
		ModuleMetier module = IdentificationControleurFactory.getInstance().getModuleMetier();
		// Without a module, as before identification, this counts as not VH.
		return module != null && GLS.egal(module.getNom(), ConstantesPrismCommun.NOM_MM_VH);
	}

	public static boolean estGestionZoneSensible() {
		return configBoolean(ConstantesPrismCommun.CONFIG_GESTION_ZONE_SENSIBLE);
	}

	private static List<ZoneSensible> getZonesSensibles(int type) {
		List<ZoneSensible> zones = new ArrayList<ZoneSensible>();
		String json = config(ConstantesPrismCommun.CONFIG_ZONES_SENSIBLES);
		// No zones configured gives an empty list rather than null.
		if (GLS.estVide(json)) {
			return zones;
		}
		// A malformed entry stops the loop; the zones collected before it are still returned after
		// the error is logged.
		try {
			JSONArray tableau = new JSONArray(json);
			for (int i = 0; i < tableau.length(); i++) {
				ZoneSensible zone = new ZoneSensible(tableau.getJSONObject(i));
				if (zone.getType() == type) {
					zones.add(zone);
				}
			}
		} catch (JSONException e) {
			Log.e(LOGCAT_TAG, "zones sensibles illisibles", e);
		}
		return zones;
	}

	/**
	 * Per side, the shadow zone of pr's road that the vehicle is in (distance to its end in the
	 * travel direction) or else the nearest ahead within pkLim metres (0: the configured
	 * threshold). sens: 1 PR increasing, 0 decreasing.
	 */
	public static ZoneSensibleAProximite getZonesOmbreProche(Position position, LocalisantPr pr, int sens, int pkLim) {
		ZoneSensibleAProximite proches = new ZoneSensibleAProximite();
		// No road, no PR or a PR of "-1" means the position is not on a known road, so both sides
		// stay null.
		if (pr == null || GLS.estVide(pr.getRoute()) || GLS.estVide(pr.getPr()) || pr.getPr().equals("-1")) {
			return proches;
		}
		if (pkLim == 0) {
			pkLim = configInt(ConstantesPrismCommun.CONFIG_SEUIL_AFFICHE_ZONE_OMBRE_PROCHE,
					ConstantesPrismCommun.SEUIL_AFFICHE_ZONE_OMBRE_DEFAUT);
		}
		// PR in kilometres plus abscissa in metres gives metres along the road, e.g. PR "12" and
		// abscissa "350" give 12350; an empty abscissa counts as 0, while a non-numeric PR throws
		// NumberFormatException.
		int metres = (int) (Double.parseDouble(pr.getPr()) * 1000
				+ (GLS.estVide(pr.getAbscisse()) ? 0 : Double.parseDouble(pr.getAbscisse())));
		for (ZoneSensible z : getZonesSensibles(ConstantesPrismCommun.CODE_ZONE_OMBRE)) {
			if (!GLS.egal(z.getAxe(), pr.getRoute())) {
				continue;
			}
			// Zone ends may be stored in either order; bas and haut put them in increasing order.
			int bas = Math.min(z.getMetresDebut(), z.getMetresFin());
			int haut = Math.max(z.getMetresDebut(), z.getMetresFin());
			ZoneSensibleAvecDistance d;
			if (metres >= bas && metres <= haut) {
				// Inside the zone the distance to its exit follows the travel direction, e.g. bas
				// 1000, haut 1500, metres 1200 give 300 with sens positive and 200 otherwise.
				d = new ZoneSensibleAvecDistance(z, true, 0, sens == ConstantesPrismCommun.SENS_POSITIF ? haut - metres : metres - bas, 0);
			} else {
				// Distance to the near end along the travel direction, e.g. bas 2000, metres 1200,
				// sens positive give 800; negative means the zone is behind, and above pkLim it is
				// too far.
				int debut = sens == ConstantesPrismCommun.SENS_POSITIF ? bas - metres : metres - haut;
				if (debut < 0 || debut > pkLim) {
					continue;
				}
				// The third value reaches the far end: debut plus the zone length.
				d = new ZoneSensibleAvecDistance(z, false, debut, debut + haut - bas, debut);
			}
			// Zones whose side is neither VD nor VG are skipped; each side keeps only its nearest
			// zone.
			if (GLS.egal(z.getCote(), ConstantesPrismCommun.VD)) {
				proches.vd = plusProche(proches.vd, d);
			} else if (GLS.egal(z.getCote(), ConstantesPrismCommun.VG)) {
				proches.vg = plusProche(proches.vg, d);
			}
		}
		return proches;
	}

	private static ZoneSensibleAvecDistance plusProche(ZoneSensibleAvecDistance a, ZoneSensibleAvecDistance b) {
		// Ties keep a, so among equal distances the zone found first wins; b must not be null.
		return a == null || b.metres < a.metres ? b : a;
	}

	public static int getCouleur(ZoneSensible zone) {
		// Any other or null colour stays light grey; green, orange and red map to vh_c1, vh_c3 and
		// vh_c4.
		int couleur = R.color.gris_clair;
		if (GLS.egal(zone.getCouleur(), ConstantesPrismCommun.COULEUR_VERTE)) {
			couleur = R.color.vh_c1;
		} else if (GLS.egal(zone.getCouleur(), ConstantesPrismCommun.COULEUR_ORANGE)) {
			couleur = R.color.vh_c3;
		} else if (GLS.egal(zone.getCouleur(), ConstantesPrismCommun.COULEUR_ROUGE)) {
			couleur = R.color.vh_c4;
		}
		return getPrismContext().getResources().getColor(couleur);
	}

	public static boolean validationPointPassageAuto() {
		return configBoolean(ConstantesPrismCommun.CONFIG_MCE_POINT_PASSAGE_AUTO);
	}

	public static boolean estModePointPassageAutomatique() {
		// True only when the mode text equals the auto value exactly.
		return GLS.egal(config(ConstantesPrismCommun.CONFIG_MCE_POINT_PASSAGE_MODE),
				ConstantesPrismCommun.CONFIG_MCE_POINT_PASSAGE_MODE_AUTO);
	}

	public static List<ZoneSensible> getPointsPassageTournee() {
		return getZonesSensibles(ConstantesPrismCommun.CODE_POINT_PASSAGE);
	}

	public static int getSeuilValidationPointPassage() {
		return configInt(ConstantesPrismCommun.CONFIG_MCE_DISTANCE_POINT_PASSAGE_AUTO,
				ConstantesPrismCommun.CONFIG_MCE_DISTANCE_POINT_PASSAGE_AUTO_DEFAUT);
	}

	/**
	 * The nearest waypoint of the patrol not yet validated within seuil metres, or null.
	 */
	public static ZoneSensibleAvecDistance getZonesSensiblesProches(Position position, List<ZoneSensible> tournee,
			List<ZoneSensible> valides, int seuil) {
		ZoneSensibleAvecDistance proche = null;
		for (ZoneSensible z : tournee) {
			// The distance is cut to whole metres before the comparison, e.g. 30.9 m counts as 30.
			int metres = (int) AndroidUtils.distance2(position, z.getPosition());
			// Waypoints already in valides, found by equals, are never offered again.
			if (!valides.contains(z) && metres <= seuil) {
				proche = plusProche(proche, new ZoneSensibleAvecDistance(z, true, 0, 0, metres));
			}
		}
		// Null when no pending waypoint is within seuil.
		return proche;
	}
}

package symelin.donctr;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import commun.UnPoint;
import symelin.Enregistrement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One table of an SQLite map file: key column, a WKT "Geometry" column (POLYGON or LINESTRING in
 * projected metres), then the attribute columns. Geometries are read once; attributes at each
 * getEnreg. A missing file gives no entity.
 */
public class FichierDonContSql {

	private static final String COLONNE_GEOMETRIE = "Geometry";
	private static final Pattern NOMBRE = Pattern.compile("-?[0-9.]+(?:[eE][-+]?[0-9]+)?");

	private final File fichier;
	private final String table;
	private final String colonneClef;
	private List<Entite> entites;

	private static class Entite {
		int num;
		boolean surface;
		double[] xy;
	}

	public FichierDonContSql(File fichier, String table, int epsg, String colonneClef, List<String> champsClefs) {
		this.fichier = fichier;
		this.table = table;
		this.colonneClef = colonneClef;
	}

	private SQLiteDatabase ouvrir() {
		if (!fichier.isFile()) {
			return null;
		}
		return SQLiteDatabase.openDatabase(fichier.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	private synchronized List<Entite> getEntites() {
		if (entites != null) {
			return entites;
		}
		List<Entite> liste = new ArrayList<Entite>();
		SQLiteDatabase db = ouvrir();
		if (db == null) {
			return liste;
		}
		try (Cursor c = db.rawQuery("SELECT " + colonneClef + ", " + COLONNE_GEOMETRIE + " FROM " + table, null)) {
			while (c.moveToNext()) {
				Entite e = new Entite();
				e.num = c.getInt(0);
				String wkt = c.getString(1) == null ? "" : c.getString(1).trim();
				e.surface = wkt.toUpperCase().startsWith("POLYGON") || wkt.toUpperCase().startsWith("MULTIPOLYGON");
				List<Double> nombres = new ArrayList<Double>();
				Matcher m = NOMBRE.matcher(wkt);
				while (m.find()) {
					nombres.add(Double.parseDouble(m.group()));
				}
				e.xy = new double[nombres.size() / 2 * 2];
				for (int i = 0; i < e.xy.length; i++) {
					e.xy[i] = nombres.get(i);
				}
				liste.add(e);
			}
		} finally {
			db.close();
		}
		entites = liste;
		return liste;
	}

	/**
	 * Numbers of the entities that contain the point or lie within tolerance of it.
	 */
	public int[] getAllNumEntXY(UnPoint point, double tolerance) {
		List<Integer> nums = new ArrayList<Integer>();
		for (Entite e : getEntites()) {
			if (distance(e, point.x, point.y) <= tolerance) {
				nums.add(e.num);
			}
		}
		int[] resultat = new int[nums.size()];
		for (int i = 0; i < resultat.length; i++) {
			resultat[i] = nums.get(i);
		}
		return resultat;
	}

	/**
	 * The number of the nearest entity within tolerance, or an empty array.
	 */
	public int[] getAllNumEntXYPlusProche(double x, double y, double tolerance) {
		Entite plusProche = null;
		double distanceMin = tolerance;
		for (Entite e : getEntites()) {
			double d = distance(e, x, y);
			if (d <= distanceMin) {
				distanceMin = d;
				plusProche = e;
			}
		}
		return plusProche == null ? new int[0] : new int[] { plusProche.num };
	}

	/**
	 * The attribute values (every column but the key and the geometry) of entity num, or null.
	 */
	public Enregistrement getEnreg(int num) {
		SQLiteDatabase db = ouvrir();
		if (db == null) {
			return null;
		}
		try (Cursor c = db.rawQuery("SELECT * FROM " + table + " WHERE " + colonneClef + " = ?",
				new String[] { String.valueOf(num) })) {
			if (!c.moveToFirst()) {
				return null;
			}
			List<String> valeurs = new ArrayList<String>();
			for (int i = 0; i < c.getColumnCount(); i++) {
				String colonne = c.getColumnName(i);
				if (!colonne.equalsIgnoreCase(colonneClef) && !colonne.equalsIgnoreCase(COLONNE_GEOMETRIE)) {
					valeurs.add(c.isNull(i) ? "" : c.getString(i));
				}
			}
			return new Enregistrement(num, valeurs.toArray(new String[0]));
		} finally {
			db.close();
		}
	}

	/**
	 * Length along line num from its first point to the projection of (x, y) on it.
	 */
	public double distanceDebutTroncon(int num, double x, double y) {
		for (Entite e : getEntites()) {
			if (e.num == num) {
				double longueur = 0;
				double distanceMin = Double.MAX_VALUE;
				double resultat = 0;
				for (int i = 0; i + 3 < e.xy.length; i += 2) {
					double ax = e.xy[i], ay = e.xy[i + 1], bx = e.xy[i + 2], by = e.xy[i + 3];
					double segment = Math.hypot(bx - ax, by - ay);
					double t = projection(ax, ay, bx, by, x, y);
					double d = Math.hypot(ax + t * (bx - ax) - x, ay + t * (by - ay) - y);
					if (d < distanceMin) {
						distanceMin = d;
						resultat = longueur + t * segment;
					}
					longueur += segment;
				}
				return resultat;
			}
		}
		return 0;
	}

	/** Where (x, y) projects on segment a-b, from 0 (a) to 1 (b). */
	private static double projection(double ax, double ay, double bx, double by, double x, double y) {
		double dx = bx - ax, dy = by - ay;
		double carre = dx * dx + dy * dy;
		if (carre == 0) {
			return 0;
		}
		return Math.max(0, Math.min(1, ((x - ax) * dx + (y - ay) * dy) / carre));
	}

	/** 0 inside a polygon, else the distance to the nearest edge. */
	private static double distance(Entite e, double x, double y) {
		boolean dedans = false;
		double min = Double.MAX_VALUE;
		for (int i = 0; i + 3 < e.xy.length; i += 2) {
			double ax = e.xy[i], ay = e.xy[i + 1], bx = e.xy[i + 2], by = e.xy[i + 3];
			double t = projection(ax, ay, bx, by, x, y);
			min = Math.min(min, Math.hypot(ax + t * (bx - ax) - x, ay + t * (by - ay) - y));
			if ((ay > y) != (by > y) && x < ax + (y - ay) * (bx - ax) / (by - ay)) {
				dedans = !dedans;
			}
		}
		if (e.xy.length == 2) {
			min = Math.hypot(e.xy[0] - x, e.xy[1] - y);
		}
		return e.surface && dedans ? 0 : min;
	}
}

package com.normetec.prismandroid.model;

import org.json.JSONObject;

/**
 * A sensitive zone of config(zonesSensibles): a shadow zone (type CODE_ZONE_OMBRE) from
 * prDebut+absDebut to prFin+absFin on one side (cote VD / VG) of a road, or a waypoint (type
 * CODE_POINT_PASSAGE) at x, y (WGS84).
 */
public class ZoneSensible {

	private final String id;
	private final int type;
	private final String description;
	private final String couleur;
	private final String axe;
	private final String cote;
	private final int prDebut;
	private final int absDebut;
	private final int prFin;
	private final int absFin;
	private final double x;
	private final double y;

	public ZoneSensible(JSONObject json) {
		id = json.optString("id");
		type = json.optInt("type");
		description = json.optString("description");
		couleur = json.optString("couleur");
		axe = json.optString("axe");
		cote = json.optString("cote");
		prDebut = json.optInt("prDebut");
		absDebut = json.optInt("absDebut");
		prFin = json.optInt("prFin");
		absFin = json.optInt("absFin");
		x = json.optDouble("x");
		y = json.optDouble("y");
	}

	public String getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public String getCouleur() {
		return couleur;
	}

	public String getAxe() {
		return axe;
	}

	public String getCote() {
		return cote;
	}

	/** Start of the zone in metres along the road: PR x 1000 + abscissa. */
	public int getMetresDebut() {
		return prDebut * 1000 + absDebut;
	}

	public int getMetresFin() {
		return prFin * 1000 + absFin;
	}

	public Position getPosition() {
		return new Position(x, y, 0);
	}
}

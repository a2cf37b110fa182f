package com.normetec.prismandroid.model;

/**
 * GPS fix: x is the longitude, y the latitude (WGS84 degrees), vitesse in km/h.
 */
public class Position {

	private final double x;
	private final double y;
	private final float vitesse;

	public Position(double x, double y, float vitesse) {
		this.x = x;
		this.y = y;
		this.vitesse = vitesse;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public float getVitesse() {
		return vitesse;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Position && ((Position) o).x == x && ((Position) o).y == y;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(x) * 31 + Double.hashCode(y);
	}

	@Override
	public String toString() {
		return x + " / " + y;
	}
}

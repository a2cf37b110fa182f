/*
 * Measures the distance in metres between two positions with Location.distanceBetween, passing y
 * as latitude and x as longitude.
 */
package com.normetec.prismandroid.vue.util;

import android.location.Location;

import com.normetec.prismandroid.model.Position;

public class AndroidUtils {

	/**
	 * Distance in metres between two WGS84 positions.
	 */
	public static double distance2(Position a, Position b) {
		float[] resultat = new float[1];
		Location.distanceBetween(a.getY(), a.getX(), b.getY(), b.getX(), resultat);
		return resultat[0];
	}
}

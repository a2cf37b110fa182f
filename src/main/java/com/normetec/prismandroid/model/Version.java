/*
 * Holds a version string and compares it numerically, dot-separated part by part. A missing part
 * counts as zero.
 */
package com.normetec.prismandroid.model;

import gls.outils.GLS;

/**
 * Dotted version number, compared part by part as numbers: "5.0.010" < "5.1" < "5.10".
 */
public class Version {

	private final String version;

	public Version(String version) {
		// Trimming makes " 5.1 " and "5.1" compare alike, and null stays null.
		this.version = version == null ? null : version.trim();
	}

	public boolean estNulle() {
		return GLS.estVide(version);
	}

	public boolean estSuperieure(Version autre) {
		// A null or blank version yields no parts, so every position compares as 0.
		String[] a = estNulle() ? new String[0] : version.split("\\.");
		String[] b = autre.estNulle() ? new String[0] : autre.version.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			long na = i < a.length ? partie(a[i]) : 0;
			long nb = i < b.length ? partie(b[i]) : 0;
			// With 5.1 against 5.0.010, i=1 gives 1 against 0, so the result is true. With 5.0
			// against 5, all parts are equal and the result is false.
			if (na != nb) {
				return na > nb;
			}
		}
		return false;
	}

	private static long partie(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			// A non-numeric part such as "1a" counts as 0.
			return 0;
		}
	}

	@Override
	public String toString() {
		return version;
	}
}

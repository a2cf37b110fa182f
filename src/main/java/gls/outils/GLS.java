/*
 * Null-tolerant checks: estVide treats null like an empty string or list, and egal compares with
 * equals while letting two nulls match.
 */
package gls.outils;

import java.util.List;

/**
 * Null-safe helpers shared by the whole program.
 */
public class GLS {

	public static boolean estVide(String s) {
		return s == null || s.equals("");
	}

	public static boolean estVide(List<?> liste) {
		return liste == null || liste.isEmpty();
	}

	public static boolean egal(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}

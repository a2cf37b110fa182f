/*
 * Static helper that hands empty-string checks straight to GLS.estVide.
 */
package com.normetec.prismandroid;

import gls.outils.GLS;

public class MetierCommun {

	public static boolean estVide(String s) {
		return GLS.estVide(s);
	}
}

/*
 * Immutable user reference holding only a code, which user lookups compare with GLS.egal.
 */
package com.normetec.prismandroid.model;

public class Utilisateur {

	private final String code;

	public Utilisateur(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}

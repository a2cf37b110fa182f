/*
 * Immutable business-module value identified only by a name that is set once at construction.
 */
package com.normetec.prismandroid.model;

public class ModuleMetier {

	private final String nom;

	public ModuleMetier(String nom) {
		this.nom = nom;
	}

	public String getNom() {
		return nom;
	}
}

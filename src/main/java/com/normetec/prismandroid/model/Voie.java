package com.normetec.prismandroid.model;

/**
 * Kind of lane with the map layers that locate it.
 */
public class Voie {

	private final String nom;
	private final boolean b1;
	private final boolean b2;
	private final boolean b3;
	private final String[] couches;
	private final String[] filtres;

	public Voie(String nom, boolean b1, boolean b2, boolean b3, String[] couches, String[] filtres) {
		this.nom = nom;
		this.b1 = b1;
		this.b2 = b2;
		this.b3 = b3;
		this.couches = couches;
		this.filtres = filtres;
	}
}

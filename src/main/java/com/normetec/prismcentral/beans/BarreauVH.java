/*
 * Immutable holder for one bar's identifiers, label, condition code, status and update flag, all
 * set once in the constructor and only read afterwards.
 */
package com.normetec.prismcentral.beans;

/**
 * A winter-viability bar (road section) with its condition code (cch) and update status.
 */
public class BarreauVH {

	private final String id;
	private final String tronconID;
	private final String libelle;
	private final String cch;
	private final String status;
	/**
	 * Whether the bar has been updated; read through estMisAJour.
	 */
	private final boolean misAJour;

	public BarreauVH(String id, String tronconID, String libelle, String cch, String status, boolean misAJour) {
		this.id = id;
		this.tronconID = tronconID;
		this.libelle = libelle;
		this.cch = cch;
		this.status = status;
		this.misAJour = misAJour;
	}

	public String getId() {
		return id;
	}

	public String getTronconID() {
		return tronconID;
	}

	public String getLibelle() {
		return libelle;
	}

	public String getCch() {
		return cch;
	}

	public String getStatus() {
		return status;
	}

	public boolean estMisAJour() {
		return misAJour;
	}
}

/*
 * NatureOuRaccourci subtype; natureForCode returns only entries of this class.
 */
package com.normetec.prismandroid.model.evenements;

public class Nature extends NatureOuRaccourci {

	public Nature(String code) {
		super(code);
	}
}

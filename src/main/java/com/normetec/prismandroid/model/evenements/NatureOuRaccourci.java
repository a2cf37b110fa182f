/*
 * Base class with an immutable code, used as the element type of the session's nature list.
 */
package com.normetec.prismandroid.model.evenements;

public class NatureOuRaccourci {

	private final String code;

	public NatureOuRaccourci(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}

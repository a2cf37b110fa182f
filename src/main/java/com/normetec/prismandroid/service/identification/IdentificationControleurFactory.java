/*
 * One controller created eagerly and returned as the interface, so every caller shares one
 * session.
 */
package com.normetec.prismandroid.service.identification;

public class IdentificationControleurFactory {

	private static final IdentificationControleur instance = new IdentificationControleur();

	public static IIdentificationControleur getInstance() {
		return instance;
	}
}

/*
 * One eagerly created settings reader shared by every caller.
 */
package com.normetec.prismandroid.service.preferences;

public class ConfigurationControleurFactory {

	private static final ConfigurationControleur instance = new ConfigurationControleur();

	public static ConfigurationControleur getInstance() {
		return instance;
	}
}

/*
 * Reads device settings from the default SharedPreferences inside each getter, so a change made in
 * the settings screen shows on the next call. Strings default to empty and flags to false when
 * unset.
 */
package com.normetec.prismandroid.service.preferences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.vue.util.PrismUtils;

/**
 * The device settings edited by PrismPreferencesActivity (R.xml.preferences).
 */
public class ConfigurationControleur {

	/**
	 * Looked up on every call rather than cached, with the context from PrismUtils.
	 */
	private SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(PrismUtils.getPrismContext());
	}

	/**
	 * Empty when unset, which makes pre-initialisation skip the server.
	 */
	public String getServeurUrl() {
		return preferences().getString("serveur", "");
	}

	public String getZoneRoutiere() {
		return preferences().getString(ConstantesPrismCommun.PARAMETRE_ZONE_ROUTIERE, "");
	}

	public String getDelegation() {
		return preferences().getString("delegation", "");
	}

	public String getCentre() {
		return preferences().getString("centre", "");
	}

	public boolean getDebug() {
		return preferences().getBoolean("debug", false);
	}

	public boolean isBarreauxEnable() {
		return preferences().getBoolean(ConstantesPrismCommun.CONFIG_GESTION_BARREAUX, false);
	}
}

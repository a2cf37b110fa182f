/*
 * Preference screen that loads its entries from XML and wires three action entries. Save just
 * closes the screen. The init entry re-initializes events. Restore clears all default shared
 * preferences and runs a full initialization. When the activity is created, it keeps a copy of the
 * server URL, delegation, centre and road zone. On destroy, it compares them with the current
 * configuration to choose between a full re-initialization, an event-only one or neither. It then
 * asks the main activity to restart on a background thread.
 */
package com.normetec.prismandroid.vue;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.saleuse.SaleuseService;
import com.normetec.prismandroid.vue.util.PrismUtils;

import gls.outils.GLS;

public class PrismPreferencesActivity extends PreferenceActivity {

	private static final String LOGCAT_TAG = "PrismPreferencesActivity";

	private String serveur;
	private String zoneRoutiere;	
	private String delegation;
	private String centre;
	
	/**
	 * When the service connects, the binder is stored and the service is told to stop at once. A
	 * disconnect clears the binder.
	 */
	private final ServiceConnection conn = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {

			Log.d(LOGCAT_TAG, "Le service de saleuse est maintenant déconnecté");

			binder = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d(LOGCAT_TAG, "Le service de saleuse est connecté !");

			binder = (SaleuseService.SaleuseBinder) service;
			binder.stop();

		}
	};
	
	private SaleuseService.SaleuseBinder binder;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		// Entry keys come from string resources, so they must match the keys in R.xml.preferences.
		Preference btnSauvegarder = this.findPreference(getString(R.string.save));
		btnSauvegarder.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				finish();
				return true;
			}
		});

		Preference btnInitEvenement = this.findPreference(getString(R.string.init));
		btnInitEvenement.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Any failure is logged, and the screen closes either way.
				try {
					IdentificationControleurFactory.getInstance().initialiserEvenement();
				} catch (Exception e) {
					Log.e(LOGCAT_TAG, "Erreur lors de la réinitialisation des évènements", e);
				}
				finish();
				return true;
			}
		});

		Preference btnRestoreDefaut = this.findPreference(getString(R.string.restore));
		btnRestoreDefaut.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				try {
					SharedPreferences sps = PreferenceManager.getDefaultSharedPreferences(PrismPreferencesActivity.this);
					// commit writes synchronously, so the defaults are cleared before
					// initialiser() runs.
					sps.edit().clear().commit();
					IdentificationControleurFactory.getInstance().initialiser();
				} catch (Exception e) {
					Log.e(LOGCAT_TAG, "Erreur lors de la restauration des paramètres par défaut", e);
				}
				finish();
				return true;
			}
		});

		// Taken after the preference XML is loaded. These values are the baseline that
		// reinitialiserPrism and reinitialiserEvenement compare against in onDestroy.
		serveur = ConfigurationControleurFactory.getInstance().getServeurUrl();
		delegation = ConfigurationControleurFactory.getInstance().getDelegation();
		centre = ConfigurationControleurFactory.getInstance().getCentre();
		zoneRoutiere = ConfigurationControleurFactory.getInstance().getZoneRoutiere();
	}

	protected boolean estServeurVide() {
		String adresse = PreferenceManager.getDefaultSharedPreferences(PrismUtils.getPrismContext()).getString("serveur", "");
		// Returns true for both a missing key and an empty value.
		return adresse == null || adresse.equals("");
	}

	private boolean reinitialiserPrism() {
		// A change of server or road zone calls for a full re-initialization. verification tests
		// this before the event-only case.
		return !serveur.equals(ConfigurationControleurFactory.getInstance().getServeurUrl()) || !zoneRoutiere.equals(ConfigurationControleurFactory.getInstance().getZoneRoutiere());
	}

	private boolean reinitialiserEvenement() {
		return !delegation.equals(ConfigurationControleurFactory.getInstance().getDelegation()) || !centre.equals(ConfigurationControleurFactory.getInstance().getCentre());
	}

	@Override
	protected void onDestroy() {
		// The reload must run before quitter, which calls super.onDestroy and then starts the
		// restart.
		verification();
		quitter();
	}

	private void verificationServeur() {
		String adresse = PreferenceManager.getDefaultSharedPreferences(PrismUtils.getPrismContext()).getString("serveur", "");
		if (!GLS.estVide(adresse) && !adresse.startsWith("http://")) {
			String domaine = "http://".concat(adresse).concat(".server.example/app/servlet/Servlet");
			PreferenceManager.getDefaultSharedPreferences(PrismUtils.getPrismContext()).edit().putString("serveur", domaine).commit();
		}
	}


	private void verification() {
		// At most one re-initialization runs. A full one already covers events, so the event-only
		// branch is skipped when it applies.
		if (this.reinitialiserPrism()) {
			try {
				IdentificationControleurFactory.getInstance().initialiser();
			} catch (Exception e) {
				Log.e(LOGCAT_TAG, "impossible initialiser pref prism", e);
			}
		} else if (this.reinitialiserEvenement()) {
			try {
				IdentificationControleurFactory.getInstance().initialiserEvenement();
			} catch (Exception e) {
				Log.e(LOGCAT_TAG, "impossible initialiser pref prism evt", e);
			}
		}
	}

	private void quitter() {
		try {
			// A failure in the framework teardown is logged so that the restart below still
			// happens.
			super.onDestroy();
		} catch (Exception e) {
			Log.e(LOGCAT_TAG, "Erreur destroy pref", e);
		}

		// The restart runs off the main thread. If no main activity exists, it is only logged.
		new Thread(new Runnable() {
			public void run() {
				if (PrismAndroidActivity.getInstance() != null) {
					try {
						PrismAndroidActivity.getInstance().relancerPrism();
					} catch (Exception ex) {
						Log.e(LOGCAT_TAG, "Erreur restart prism", ex);
					}
				} else {
					Log.e(LOGCAT_TAG, "ACT NULL QUIT PREF");
				}
			}
		}).start();
	}
}

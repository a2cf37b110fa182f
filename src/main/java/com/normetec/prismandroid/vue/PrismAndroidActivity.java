/*
 * Main screen that, once every permission is granted, lays out the view, starts a background
 * thread running a MiseAJourLocalisationTempReelActivity plus an update check, and wires four
 * buttons to send a default condition code to the localisation service. A static instance lets
 * other code reach the live activity from any thread to show toasts, restart it or bring it to
 * front. clear() stops the localisation work and the update check; onDestroy calls it and drops
 * the static reference only while it still points at this activity.
 */
package com.normetec.prismandroid.vue;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.normetec.prismandroid.PrismApplication;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.identification.VerificationMiseAJourTask;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAProximite;

/**
 * Launcher and main screen. Until every permission is granted it hands over to
 * PermissionsActivity, which restarts the application when done. Then it shows the real-time
 * localisation and runs the update check.
 */
public class PrismAndroidActivity extends AppCompatActivity {

	/**
	 * Set in onCreate before the permission check, so it points at this activity even when it only
	 * redirects to PermissionsActivity; null after onDestroy.
	 */
	private static PrismAndroidActivity instance;

	private MiseAJourLocalisationTempReelActivity miseAJourLocalisation;
	private Thread threadLocalisation;
	private VerificationMiseAJourTask verificationMiseAJour;

	public static PrismAndroidActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Without permissions the view, thread and task are never created and their fields stay
		// null, which is why clear() tests each one.
		if (!PermissionsActivity.check(this)) {
			startActivity(new Intent(this, PermissionsActivity.class));
			return;
		}
		setContentView(R.layout.main);
		miseAJourLocalisation = new MiseAJourLocalisationTempReelActivity(this);
		threadLocalisation = new Thread(miseAJourLocalisation);
		threadLocalisation.start();
		verificationMiseAJour = new VerificationMiseAJourTask();
		verificationMiseAJour.start();

		// Button i takes ACTIONS_VH_DEFAUT[i], so that array needs at least four entries; cch is
		// copied into a final local so each listener keeps its own code.
		int[] boutons = { R.id.buttonC1, R.id.buttonC2, R.id.buttonC3, R.id.buttonC4 };
		for (int i = 0; i < boutons.length; i++) {
			final String cch = ConstantesPrismCommun.ACTIONS_VH_DEFAUT[i];
			findViewById(boutons[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The service may not be bound yet when a button is pressed; the click is then
					// dropped.
					LocalisationService.LocalisationBinder service = miseAJourLocalisation.getServiceLocalisation();
					if (service != null) {
						service.setCch(cch);
					}
				}
			});
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.parametres);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only one menu item is added, so any selection opens the preferences.
		startActivity(new Intent(this, PrismPreferencesActivity.class));
		return true;
	}

	public void bringToFront() {
		// REORDER_TO_FRONT brings the existing activity forward instead of stacking a new copy.
		startActivity(new Intent(this, PrismAndroidActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
	}

	public void relancerPrism() {
		PrismApplication.relancer();
	}

	public void initialiser() {
		IdentificationControleurFactory.getInstance().clear();
	}

	/**
	 * Stops the localisation display and the update check.
	 */
	public void clear() {
		if (miseAJourLocalisation != null) {
			miseAJourLocalisation.stop();
		}
		if (verificationMiseAJour != null) {
			verificationMiseAJour.stopper();
		}
	}

	public void restart() {
		// recreate must run on the UI thread, so this hop lets restart be called from a worker
		// thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				recreate();
			}
		});
	}

	/**
	 * A short message on the main screen; callable from any thread.
	 */
	public void afficherMessage(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(PrismAndroidActivity.this, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	public void afficherAlerteZoneOmbre(ZoneSensibleAProximite zones) {
		// Names the right-side zone when the vehicle is inside it, else the left-side zone, so at
		// least one side must be set.
		afficherMessage(getString(R.string.alerte_zone_ombre,
				(zones.vd != null && zones.vd.estDedans ? zones.vd : zones.vg).z.getDescription()));
	}

	@Override
	protected void onDestroy() {
		clear();
		// A newer activity may already have replaced the static reference; clearing it only when
		// it is still this one keeps the newer one reachable.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}

/*
 * Bound Android service that subscribes to GPS fixes when created and keeps the latest one as a
 * Position in longitude, latitude and km/h order. Clients reach it through the binder, which also
 * stores a condition code set by clients, appends comments to the patrol log and reads the
 * forced-update flag from the session configuration. Location updates stop in onDestroy.
 */
package com.normetec.prismandroid.service.localisation;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;

/**
 * Bound service that follows the GPS: each fix becomes the last Position (longitude, latitude,
 * km/h). It also holds the condition code the driver chose and writes patrol comments.
 */
public class LocalisationService extends Service {

	private static final String LOGCAT_TAG = "LocalisationService";

	/**
	 * Volatile because the listener writes it on the main looper while binder callers may read it
	 * from any thread. It is null until the first fix.
	 */
	private volatile Position dernierePosition;
	/**
	 * Volatile for the same cross-thread access; it is null until a client calls setCch.
	 */
	private volatile String cch;

	public class LocalisationBinder extends Binder {

		public Position getDernierePosition() {
			return dernierePosition;
		}

		/**
		 * Each comment becomes one timestamped line in the patrol log.
		 */
		public void ajoutCommentaire(String commentaire) {
			PrismLogs.log(commentaire);
		}

		public String getCch() {
			return cch;
		}

		public void setCch(String code) {
			cch = code;
		}

		/**
		 * True only when the configuration value reads "true" in any case; a missing key gives
		 * false.
		 */
		public boolean getForceCch() {
			return Boolean.parseBoolean(IdentificationControleurFactory.getInstance().getConfigurationMap()
					.get(ConstantesPrismCommun.CONFIG_BARREAU_VH_FORCE_UPDATE));
		}
	}

	private final LocalisationBinder binder = new LocalisationBinder();

	private final LocationListener ecouteur = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			// Speed in m/s times 3.6 gives km/h, so 10 m/s becomes 36 km/h. Longitude goes in x
			// and latitude in y.
			dernierePosition = new Position(location.getLongitude(), location.getLatitude(), location.getSpeed() * 3.6f);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// Requests a fix at most every 1000 ms at any distance, delivered on the main looper.
		// Without location permission the service still runs but never sets a position.
		try {
			((LocationManager) getSystemService(Context.LOCATION_SERVICE)).requestLocationUpdates(
					LocationManager.GPS_PROVIDER, 1000, 0, ecouteur, Looper.getMainLooper());
		} catch (SecurityException e) {
			Log.e(LOGCAT_TAG, "GPS non autoris\u00e9", e);
		}
	}

	@Override
	public void onDestroy() {
		((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(ecouteur);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}

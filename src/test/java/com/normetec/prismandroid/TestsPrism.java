package com.normetec.prismandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.vh.BarreauManagerFactory;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import symelin.localisation.LocalisationTempsReel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Test helper: grants what PermissionsActivity asks and sets the server's configuration map.
 */
public class TestsPrism {

	public static final String[] PERMISSIONS = { "android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.MANAGE_EXTERNAL_STORAGE",
			"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS",
			"android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", "android.permission.READ_SMS",
			"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION",
			"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION",
			"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN" };

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static void accorderPermissions() {
		shadowOf(app()).grantPermissions(PERMISSIONS);
		// Environment.isExternalStorageManager() reads the first external dir and the app's uid
		ShadowEnvironment.addExternalDir("externe");
		shadowOf(app().getPackageManager()).setPackagesForUid(app().getApplicationInfo().uid, app().getPackageName());
		shadowOf((PowerManager) app().getSystemService(Context.POWER_SERVICE))
				.setIgnoringBatteryOptimizations(app().getPackageName(), true);
	}

	/**
	 * Forgets the session and the process-wide map and barreau holders (made with an earlier
	 * test's files), then loads the given configuration as the server would.
	 */
	public static void configurer(Map<String, String> configuration) {
		try {
			for (Class<?> classe : new Class<?>[] { BarreauManagerFactory.class, LocalisationTempsReel.class }) {
				for (Field champ : classe.getDeclaredFields()) {
					if (Modifier.isStatic(champ.getModifiers()) && !Modifier.isFinal(champ.getModifiers())) {
						champ.setAccessible(true);
						champ.set(null, null);
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		IdentificationControleurFactory.getInstance().clear();
		IdentificationControleurFactory.getInstance().getConfigurationMap().putAll(configuration);
	}

	/** Writes an SQLite file from SQL text, statements ending with ";" at the end of a line. */
	public static File construireBase(File base, String sql) {
		base.getParentFile().mkdirs();
		base.delete();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(base, null);
		for (String instruction : sql.replaceAll("(?m)^--.*$", "").split(";\\s*\n")) {
			if (!instruction.trim().isEmpty()) {
				db.execSQL(instruction);
			}
		}
		db.close();
		return base;
	}

	/** Zips files under the given entry names: nom1, fichier1, nom2, fichier2... */
	public static File zipper(File zip, Object... entrees) throws IOException {
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (int i = 0; i < entrees.length; i += 2) {
				out.putNextEntry(new ZipEntry((String) entrees[i]));
				Object contenu = entrees[i + 1];
				out.write(contenu instanceof File ? Files.readAllBytes(((File) contenu).toPath()) : ((String) contenu).getBytes());
				out.closeEntry();
			}
		}
		return zip;
	}

	/** Paths asked of the last server that servir started. */
	public static final List<String> REQUETES = new CopyOnWriteArrayList<String>();

	/**
	 * A static HTTP server on 127.0.0.1 (free port): any path answers the file of dossier named
	 * by its last segment, else 404.
	 */
	public static HttpServer servir(File dossier) throws IOException {
		HttpServer serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		REQUETES.clear();
		serveur.createContext("/", echange -> {
			String chemin = echange.getRequestURI().getPath();
			REQUETES.add(chemin);
			File fichier = new File(dossier, chemin.substring(chemin.lastIndexOf('/') + 1));
			byte[] corps = fichier.isFile() ? Files.readAllBytes(fichier.toPath()) : null;
			echange.sendResponseHeaders(corps == null ? 404 : 200, corps == null ? -1 : corps.length);
			try (OutputStream out = echange.getResponseBody()) {
				if (corps != null) {
					out.write(corps);
				}
			}
		});
		serveur.start();
		return serveur;
	}

	public static String url(HttpServer serveur) {
		return "http://127.0.0.1:" + serveur.getAddress().getPort() + "/";
	}

	/**
	 * Lets the app's threads run while the main looper (and its clock) takes what they post, until
	 * the condition holds or the time is up; returns the condition.
	 */
	public static boolean attendre(BooleanSupplier condition, long millis) throws InterruptedException {
		long fin = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < fin) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		return condition.getAsBoolean();
	}

	/** Starts the main screen with the GPS service bound, as the app does. */
	public static ActivityController<PrismAndroidActivity> demarrer() {
		accorderPermissions();
		shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), LocalisationService.class),
				Robolectric.buildService(LocalisationService.class).create().get().onBind(null));
		return Robolectric.buildActivity(PrismAndroidActivity.class).setup();
	}

	/** A GPS fix through LocationManager, then a turn of the display loop (one every 3 s). */
	public static void fix(Position position) throws InterruptedException {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLongitude(position.getX());
		fix.setLatitude(position.getY());
		fix.setSpeed(position.getVitesse() / 3.6f);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		attendre(() -> false, 4500);
	}
}

/*
 * Background thread that, every 60 seconds, calls lancementScoop on the identification controller
 * and compares installed versions of the application, the vector map, the background map and the
 * SQL barreau database against their minimums. For the application and the background map, falling
 * below the minimum only produces a message. For the vector map and barreau, it starts an
 * UpdateCartoTask download with this object as progress tracker. When a download completes,
 * onComplete(UpdateCartoTask) unzips the archive on a new thread and routes each entry by file
 * suffix, either to a carto folder on external storage or to the app's databases directory.
 * stopper ends the loop through a shared volatile flag.
 */
package com.normetec.prismandroid.service.identification;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.logs.PrismLogs;
import com.normetec.prismandroid.model.Version;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.stacktraces.DefaultExceptionHandler;
import com.normetec.prismandroid.update.IProgressTracker;
import com.normetec.prismandroid.update.UpdateCartoTask;
import com.normetec.prismandroid.update.UpdateTask;
import com.normetec.prismandroid.vue.PrismAndroidActivity;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.vh.BarreauManagerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class VerificationMiseAJourTask extends Thread implements IProgressTracker{

	/**
	 * Intervalle de temps (en millisecondes), entre deux vérifications de mise à jour.
	 */
	private static final int INTERVALLE_VERIFICATION_MISEAJOUR = 60*1000;
	/**
	 * Volatile so that a write made by stopper on another thread is seen by the loop in run.
	 */
	private volatile boolean stop;
	 
	@Override
	public void run() {
		// Reset at the start of run, so a stopper call made before the thread starts is
		// overwritten and does not prevent the loop.
		stop = false;
		while(!stop){
			verifierMiseAJour();
			// An interrupt only prints its trace and the loop continues, so only the stop flag
			// ends the thread, and it is checked only after the current sleep.
			try {
				sleep(INTERVALLE_VERIFICATION_MISEAJOUR);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	protected Object doInBackground(Object... params) {
		IdentificationControleurFactory.getInstance().lancementScoop();
		return null;
	}

	protected static final String LOGCAT_TAG = "VerifMajTask";
	
	private void verificationMiseAJourPreInit(){
		IdentificationControleurFactory.getInstance().lancementScoop();	
	}
	
	/**
	 * Each check acts only when the minimum is not null and is strictly above the installed
	 * version. The variables are reused across checks, and the map and barreau checks also require
	 * their feature switches.
	 */
	private void verifierMiseAJour(){
		Log.d(LOGCAT_TAG, "Lancement de la v\u00e9rification de la mise \u00e0 jour");
		IdentificationControleurFactory.getInstance().lancementScoop();
		Version versionInstallee = new Version(PrismUtils.getApplicationVersion());
		
		Version versionMin = new Version(PrismUtils.getVersionMin());
		if (!versionMin.estNulle() && versionMin.estSuperieure(versionInstallee)) {
			afficherMiseAJourAppli(versionMin, versionInstallee);
		}
		// Cartographie
		if (PrismUtils.isCartoEnable()) {
			versionInstallee = new Version(PrismUtils.getCartoVectorielleVersion());
			versionMin = new Version(PrismUtils.getVersionCartoVectorielleMin());
			if (!versionMin.estNulle() && versionMin.estSuperieure(versionInstallee)) {
				lancerMiseAJourCartoVectorielle(versionMin);
			}
			versionInstallee = new Version(PrismUtils.getCartoFondVersion());
			versionMin = new Version(PrismUtils.getVersionCartoFondMin());
			if (!versionMin.estNulle() && versionMin.estSuperieure(versionInstallee)) {
				afficherMiseAJourCartoFond(versionMin);
			}
		}
		if (PrismUtils.isSQLBarreauVHEnable()) {
			versionInstallee = new Version(PrismUtils.getSQLBarreauVersion(PrismUtils.getPrismContext()));
			versionMin = new Version(PrismUtils.getVersionSQLBarreauMin());
			if (!versionMin.estNulle() && versionMin.estSuperieure(versionInstallee)) {
				lancerMiseAJourSQLBarreau(versionMin);
			}
		}
		
	}
	
	private void afficherMiseAJourAppli(Version versionMin, Version applicationVersion) {
		afficherMessage(PrismUtils.getPrismContext().getString(R.string.miseAJourAppli, versionMin.toString(),
				applicationVersion.toString()));
	}

	private void afficherMiseAJourCartoFond(Version versionMin) {
		afficherMessage(PrismUtils.getPrismContext().getString(R.string.miseAJourCartoFond, versionMin.toString()));
	}

	/**
	 * Always logged, but shown on screen only when an activity instance exists, so without one the
	 * message appears only in the log.
	 */
	private void afficherMessage(String message) {
		Log.i(LOGCAT_TAG, message);
		if (PrismAndroidActivity.getInstance() != null) {
			PrismAndroidActivity.getInstance().afficherMessage(message);
		}
	}

	private void verificationMiseAJourCarto() {
	}

	/**
	 * Builds the archive URL as base URL + zone + "/barreau/" + "/BarreauVH_" + zone, then "_v" +
	 * version when versionMin is not null, then ".zip".
	 */
	private void lancerMiseAJourSQLBarreau(Version versionMin) {
		Log.d(LOGCAT_TAG, "Lancement de la mise \ufffd jour des barreaux");
		String idZoneRoutiere = ConfigurationControleurFactory.getInstance().getZoneRoutiere();
		String urlMajCarto = PrismUtils.getUrlMajCarto();
		
		UpdateTask task = new UpdateCartoTask(urlMajCarto + idZoneRoutiere
				+ "/barreau/"
				+ "/BarreauVH" + "_" + idZoneRoutiere
				+ (versionMin != null ? "_v" + versionMin.toString() : "")
				+ ".zip", true);
		task.setProgressTracker(this);
		// Runs on the thread pool executor rather than the default serial one, so this download
		// does not wait behind other AsyncTasks.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	private void lancerMiseAJourCartoVectorielle(Version versionMin) {
		Log.d(LOGCAT_TAG, "Lancement de la mise \ufffd jour du vectoriel");
		String idZoneRoutiere = ConfigurationControleurFactory.getInstance().getZoneRoutiere();
		String urlMajCarto = PrismUtils.getUrlMajCarto();
		UpdateTask task = new UpdateCartoTask(urlMajCarto + idZoneRoutiere
				+ "/carto/" 
				+ "/prism_carto_" + "vectorielle"
				+ "_" + idZoneRoutiere
				+ (versionMin != null ? "_v" + versionMin.toString() : "")
				+ ".zip", true);
		task.setProgressTracker(this);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Progress and plain completion callbacks do nothing; only onComplete(UpdateCartoTask) acts on
	 * a finished download.
	 */
	@Override
	public void onProgress(int progress) {
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onComplete(UpdateCartoTask task) {
		Log.d(LOGCAT_TAG, "T\ufffdl\ufffdchargement termin\ufffd");
		try {
			// get() yields the downloaded file, and null means no file to unpack.
			if(task.get() != null){
				Log.d(LOGCAT_TAG, "T\ufffdl\ufffdchargement termin\ufffd non null");
				// The stream is opened on the calling thread and handed to the new thread, whose
				// try-with-resources closes it.
				final ZipInputStream zipReponse = new ZipInputStream(new FileInputStream(task.get()));
				new Thread(new Runnable(){
					public void run(){
						try(zipReponse){
							ZipEntry entry;
							while ((entry = zipReponse.getNextEntry()) != null) {
								String name = entry.getName();
								// Entries are routed by suffix: map, sqlite and ver go to the
								// carto folder; barreau goes to the databases directory and is
								// then renamed; bassinorage goes to the carto folder. Any other
								// entry is skipped unread by the next getNextEntry.
								if(name.endsWith("map") || name.endsWith("sqlite") || name.endsWith("ver")){
									Log.d(LOGCAT_TAG, "D\ufffdcompression du vectoriel apr\ufffds t\ufffdlchargement");
									// Creates the carto folder under external storage if missing;
									// mkdirs also creates any missing parents.
									String cartoPath = Environment.getExternalStorageDirectory().getAbsolutePath()
											+ File.separator
											+ "carto" + File.separator;
									File dir = new File(cartoPath);
									if (!dir.isDirectory()) {
										dir.mkdirs();
									}
									byte[] buffer = new byte[8192];
									int len;
									try (FileOutputStream out = new FileOutputStream(fichierDansDossier(cartoPath, entry.getName()))) {
										while ((len = zipReponse.read(buffer)) != -1) {
											out.write(buffer, 0, len);
										}
									}
									zipReponse.closeEntry();
								}else if (name.endsWith("barreau")) {
									Log.d(LOGCAT_TAG, "D\ufffdcompression des barreaux apr\ufffds t\ufffdl\ufffdchargement");
									Context context = PrismUtils.getPrismContext();
									String pathBdd = context.getFilesDir().getPath();
									// Derives the databases directory from the parent of
									// getFilesDir; for example, /data/data/pkg/files gives
									// /data/data/pkg/databases/.
									String destinationBdd = pathBdd.substring(0, pathBdd.lastIndexOf("/")) + "/databases/";
									File fileSave = fichierDansDossier(destinationBdd, entry.getName());
									byte[] buffer = new byte[8192];
									int len = -1;
									try (FileOutputStream out = new FileOutputStream(fileSave)) {
										while ((len = zipReponse.read(buffer)) != -1) {
											out.write(buffer, 0, len);
										}
									}
									zipReponse.closeEntry();
									// The barreau database is closed before the new file is
									// renamed over its name, then loaded again, so it is never
									// replaced while open.
									BarreauManagerFactory.getInstance(context).closeDB();
									// replace removes every ".barreau" in the name; for example,
									// zone.sqlite.barreau becomes zone.sqlite.
									File fileDecomp = fichierDansDossier(destinationBdd, entry.getName().replace(".barreau", ""));
									fileSave.renameTo(fileDecomp);
									BarreauManagerFactory.getInstance(context).loadDB();
								}else if(name.endsWith("bassinorage")){
									String cartoPath = Environment.getExternalStorageDirectory().getAbsolutePath()
											+ File.separator
											+ "carto" + File.separator;
									File dir = new File(cartoPath);
									if (!dir.isDirectory()) {
										dir.mkdirs();
									}
									byte[] buffer = new byte[8192];
									int len;
									try (FileOutputStream out = new FileOutputStream(fichierDansDossier(cartoPath, entry.getName()))) {
										while ((len = zipReponse.read(buffer)) != -1) {
											out.write(buffer, 0, len);
										}
									}
									zipReponse.closeEntry();
								}
							}
						}catch(Exception ex){
							Log.e(LOGCAT_TAG, "Erreur durant le t\ufffdl\ufffdchargement de la cartographie: " + ex.getClass().getName(), ex);
							PrismLogs.log("Erreur durant le t\ufffdl\ufffdchargement de la cartographie: " + ex.getClass().getName());
							DefaultExceptionHandler.logException(ex);
						}
					}
				}).start();
			}else{
				Log.d(LOGCAT_TAG, "Erreur lors du t\ufffdl\ufffdchargement");
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Only sets the flag: the thread exits after its current check and sleep, up to 60 seconds
	 * later.
	 */
	public void stopper(){
		stop = true;
	}

	/**
	 * Resolves nom under dossier and throws IOException unless the canonical result lies strictly
	 * inside the folder's canonical path plus a separator. For example, with folder /sdcard/carto,
	 * "a/b.map" is accepted, while "../b.map" and a name resolving to the folder itself are
	 * rejected.
	 */
	private static File fichierDansDossier(String dossier, String nom) throws IOException {
		File base = new File(dossier);
		File fichier = new File(base, nom);
		String baseCanonique = base.getCanonicalPath();
		if (!fichier.getCanonicalPath().startsWith(baseCanonique + File.separator)) {
			throw new IOException("Entr\u00e9e d'archive hors du dossier de destination : " + nom);
		}
		return fichier;
	}
	
}

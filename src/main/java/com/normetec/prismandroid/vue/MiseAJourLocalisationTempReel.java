/*
 * A Runnable that, once running on its own thread, binds to LocalisationService and every 3000 ms
 * reads the latest position from the binder. For each position it builds a location label,
 * refreshes sensitive-zone proximity and the nearest tour waypoint, updates road segments
 * (barreaux) and records segment changes as comments through the binder. The ServiceConnection
 * sets or clears serviceLocalisation, and each cycle skips all work until it is set. Results are
 * kept in fields that the getters and changerLocalisation read; changerLocalisation does nothing
 * here and is the display hook for subclasses. stop() ends the loop after its current sleep and
 * unbinds.
 */
package com.normetec.prismandroid.vue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import symelin.localisation.LocalisationTempsReel;

import com.normetec.prismandroid.R;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.model.ZoneSensible;
import com.normetec.prismandroid.service.barreau.IBarreauManager;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAProximite;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAvecDistance;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismandroid.vue.vh.BarreauManagerFactory;
import com.normetec.prismcentral.beans.BarreauVH;

import gls.outils.GLS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiseAJourLocalisationTempReel implements Runnable {
	public static final String LOGCAT_TAG = "MiseAJourLocalisationTempReel";
	/**
	 * A zone alert is raised only when Position.getVitesse() is below this value.
	 */
	public static final float MIN_VITESSE_ALERTE = 5;
	/**
	 * Temps entre deux miseAJourLocs
	 */
	protected static final int INTERVALLE_MISEAJOUR_LOCALISATION = 3000;

	/**
	 * Troncon id of the last segment reported as updated; afficheMessageBarreauModifie clears it
	 * on a later call so the message gets exactly one extra display cycle.
	 */
	protected String idBarreauModifie = null;
	/**
	 * Last non-null segment returned during a cycle; run compares against it so the "no
	 * modification" comment is not repeated for the same NR segment.
	 */
	protected BarreauVH dernierBarreauModifie = null;

	/**
	 * Maps a cch code to a colour resource id; a code not in the map gives null from get.
	 */
	protected Map<String, Integer> mapColorCCH = new HashMap<String, Integer>();
	protected Context context;

	/**
	 * Ids of the zones in vd and vg at the last alert; an alert fires again only when a side is
	 * inside a zone with a different id.
	 */
	protected String zVdAlerte = null;
	protected String zVgAlerte = null;

	// Gestion validation point de passage
	protected ZoneSensibleAvecDistance pointPassageProche;
	/**
	 * Loaded lazily by getLocalisation; null means not loaded yet.
	 */
	protected List<ZoneSensible> pointsPassageTournee;
	/**
	 * Waypoints validated so far, passed with the tour list to
	 * PrismUtils.getZonesSensiblesProches.
	 */
	protected List<ZoneSensible> pointsPassageValides;

	protected ZoneSensibleAProximite zsProximite;

	protected IBarreauManager barreauManageur;

	/**
	 * Volatile so that stop(), called from another thread, is seen by the loop in run.
	 */
	protected volatile boolean stop;

	protected LocalisationService.LocalisationBinder serviceLocalisation;
	/**
	 * The binder stored here is what run polls each cycle; a disconnect sets it back to null,
	 * which pauses the work without ending the loop.
	 */
	final ServiceConnection connLocalisation = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d(LOGCAT_TAG, "Le service de localisation est maintenant déconnecté");
			serviceLocalisation = null;

		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d(LOGCAT_TAG, "Le service de localisation est connecté !");
			serviceLocalisation = (LocalisationService.LocalisationBinder) service;

		}
	};

	/**
	 * Only prepares state; the service is bound later, in run.
	 */
	public MiseAJourLocalisationTempReel(Context context) {
		super();
		Log.d(LOGCAT_TAG, "Lancement");
		this.context = context;

		mapColorCCH.put("C1", R.color.vh_c1);
		mapColorCCH.put("C2", R.color.vh_c2);
		mapColorCCH.put("C3", R.color.vh_c3);
		mapColorCCH.put("C4", R.color.vh_c4);
		mapColorCCH.put("NR", R.color.gris_clair);
		
		
		initialiserValidationPointPassageAuto();
		stop = false;
	}

	/**
	 * Valide le point de passage Ajoute la localisation au commentaire Ajoute la
	 * zone sensible à la liste des validées
	 * Mettre à null le pointPassageProche
	 */
	public void validationPointPassage() {
		// The comment is the zone description followed by " (label)". Clearing pointPassageProche
		// prevents a second validation until getLocalisation finds the next waypoint.
		if (pointPassageProche != null) {
			serviceLocalisation.ajoutCommentaire(pointPassageProche.z.getDescription().concat(getLocalisationPointPassage()));
			pointsPassageValides.add(pointPassageProche.z);
			pointPassageProche = null;
		}
	}
	/**
	 * Returns " (label)", where label comes from getLibelleLocalisation with the last position's
	 * text as the fallback argument; any exception yields "", so the comment is then the bare
	 * description.
	 */
	protected String getLocalisationPointPassage(){
		String sMessage = "";
		try {
			LocalisationTempsReel loc = LocalisationTempsReel.getInstance();
			sMessage = " ("+ loc.getLibelleLocalisation(loc
					.getDernierePosition() != null ? loc.getDernierePosition()
					.toString() : "") + ")";
		} catch (Exception exc) {
			// Ne fait rien
		}
		return sMessage;
	}

	public LocalisationService.LocalisationBinder getServiceLocalisation() {
		return serviceLocalisation;
	}

	

	/**
	 * The loop exits after its current sleep. The connection is registered from the bind request
	 * on, even before the binder arrives or after a disconnect, so it is always unbound; an
	 * IllegalArgumentException from unbindService (never bound) is only logged.
	 */
	public void stop() {
		stop = true;
		try {
			context.getApplicationContext().unbindService(connLocalisation);
		} catch (IllegalArgumentException iArg) {
			Log.w(LOGCAT_TAG, "Service localisation non lié");
		}
	}

	/**
	 * Retourne vrai si le message de modification de barreau doit être affiché.
	 * En cas de nouveau message, on met à jour le idBarreauModifie
	 * 
	 * @param barreauVH barreau mis à jour, ou null
	 * @return vrai si le message doit être affiché
	 */
	protected boolean afficheMessageBarreauModifie(BarreauVH barreauVH) {
		// Trace: segment T1 updated gives true and stores T1; the next call with T1 not updated
		// clears it and returns true; the call after returns false. A null segment while an id is
		// stored also clears it and returns true.
		if (barreauVH != null) {
			// Modification des status d'un barreau
			if (barreauVH.estMisAJour()) {
				// On mémorise le dernier barreau modifié
				idBarreauModifie = barreauVH.getTronconID();
				return true;
			}
			else {
				if (idBarreauModifie != null && GLS.egal(barreauVH.getTronconID(), idBarreauModifie)) {
					idBarreauModifie = null;
					return true;
				}
				return false;
			}
		} else if (idBarreauModifie != null) {
			idBarreauModifie = null;
			return true;
		} else
			return false;
	}

	@Override
	public void run() {
		// Resetting stop allows the Runnable to be run again after stop(); each run binds anew.
		stop = false;
		connectLocalisationService();
		while (stop == false) {
			if (serviceLocalisation != null) {
				Position dernierePosition = serviceLocalisation.getDernierePosition();
				if (dernierePosition != null) {
					BarreauVH barreau = null;
					StringBuffer localisation = new StringBuffer();
					
					long t1 = System.currentTimeMillis();
					try {
						// getLocalisation also refreshes zones and waypoints, so these are not
						// updated when the label may not be shown.
						if (PrismUtils.peutAfficherLocalisationTempsReel()) {
							localisation.append(getLocalisation(dernierePosition));
						} else {
							localisation.append("");
						}
					} catch (Exception e) {
						Log.e(LOGCAT_TAG, "erreur affichage localisation temps réel", e);
					}

					long t2 = System.currentTimeMillis();
					try {
						// Segments are processed only in VH mode with barreaux enabled.
						if (PrismUtils.estEnVH() && ConfigurationControleurFactory.getInstance().isBarreauxEnable()) {
							barreau = miseAJourBarreau(dernierePosition);
							if (barreau != null) {
								// For an NR status, the comment is added the first time, when the
								// segment id differs from the previous one, or when the previous
								// segment's cch was not NR.
								if (GLS.egal(barreau.getStatus(), "NR")) {
									// No modif pour la première fois ou seulement si changement
									if (dernierBarreauModifie == null
											|| !GLS.egal(this.dernierBarreauModifie.getId(), barreau.getId())
											|| !GLS.egal(this.dernierBarreauModifie.getCch(), "NR")) {

										serviceLocalisation
												.ajoutCommentaire(getLibelleBarreau(barreau) + context.getString(R.string.barreau_no_modif));
									}
								} else if (barreau.estMisAJour()) {
									// Modification d'un barreau
									serviceLocalisation.ajoutCommentaire(getLibelleBarreau(barreau) + " --> " + barreau.getStatus());
								}
								// Stored whatever the status, so the next NR result for the same
								// segment is not commented again.
								this.dernierBarreauModifie = barreau;
							}
						}
					} catch (Exception e) {
						Log.e(LOGCAT_TAG, "erreur chargement barreaux", e);
					}

					long t3 = System.currentTimeMillis();
					// Timings are given in seconds; for example, 250 ms for the label and 1200 ms
					// for the segments appends "#l0.25s#b1.2s#".
					if (ConfigurationControleurFactory.getInstance().getDebug()){
						localisation.append("#l"+((t2-t1)/1000d)+"s#b"+((t3-t2)/1000d)+"s#");
					}
					// Modification de l'affichage dans l'activité
					try {
						// Catching Throwable keeps a display error from ending the loop.
						changerLocalisation(localisation.toString(), barreau);
					} catch (Throwable th) {
						Log.e(LOGCAT_TAG, "ERR CHANGEMENT LOCALISATION", th);
					}
				}
			} // fin if serviceLocalisation != null

			// The sleep runs even without a binder, which keeps the pace at one cycle every 3 s.
			// An interrupt is only printed, so only stop() ends the loop.
			try {
				Thread.sleep(INTERVALLE_MISEAJOUR_LOCALISATION);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public BarreauVH getDernierBarreauModifie() {
		return dernierBarreauModifie;
	}

	/**
	 * Builds "barreaux text : modificationBarreau text " followed by either the troncon id or
	 * "libelle (troncon id)" when the libelle is empty or not.
	 */
	protected String getLibelleBarreau(BarreauVH barreau) {
		StringBuffer s = new StringBuffer();
		s.append(PrismUtils.getString(R.string.barreaux) + " : "
				+ PrismUtils.getString(R.string.modificationBarreau) + " ");
		if (GLS.estVide(barreau.getLibelle()))
			s.append(barreau.getTronconID());
		else
			s.append(barreau.getLibelle() + " (" + barreau.getTronconID() + ")");
		return s.toString();
	}

	protected void initialiserValidationPointPassageAuto() {
		pointPassageProche = null;
		pointsPassageTournee = null;
		pointsPassageValides = new ArrayList<ZoneSensible>();
	}
	
	

	/**
	 * Mise à jour des barreaux
	 * @param loc
	 * @return le barreau mis à jour, ou null
	 */
	protected synchronized BarreauVH miseAJourBarreau(Position loc) {
		// The segment manager is created on first use from the Prism context.
		if (barreauManageur == null)
			barreauManageur = BarreauManagerFactory.getInstance(PrismUtils.getPrismContext());
		BarreauVH retour = null;
		String cch = serviceLocalisation.getCch();
		boolean forceCch = serviceLocalisation.getForceCch();
		// Si pas de cch dans le service ou même position alors on ne met rien
		if (cch != null && !LocalisationTempsReel.getInstance().estMemePosition())
			retour = barreauManageur.miseAJour(loc, cch, forceCch);

		return retour;
	}
	
	
	public String getLibelleLocalisation(){
		return LocalisationTempsReel.getInstance().getLibelleLocalisation(
				PrismUtils.getString(R.string.nolocalisation));
	}


	/**
	 * The shared LocalisationTempsReel is updated with the position before its label is read. The
	 * method also sets zsProximite and pointPassageProche as side effects, and any exception is
	 * logged with the label built so far returned.
	 */
	protected String getLocalisation(Position position) {
		StringBuffer localisation = new StringBuffer();
		
		if (serviceLocalisation != null) {
			try {
				
				LocalisationTempsReel localisationTempsReel = LocalisationTempsReel.getInstance();
				localisationTempsReel.miseAJourLocalisation(position);

				localisation.append(localisationTempsReel.getLibelleLocalisation(PrismUtils.getString(R.string.nolocalisation)));

				if (PrismUtils.estGestionZoneSensible()) {
					zsProximite = localisationTempsReel.miseAJourZoneOmbre(position);
					// Example: vd is inside zone A and zVdAlerte is null, so the alert fires and A
					// is stored. Later cycles still inside A stay silent. Leaving A and
					// re-entering it does not alert again unless another alert has changed
					// zVdAlerte in between.
					if (position.getVitesse() < MIN_VITESSE_ALERTE && zsProximite != null
							&& ((zsProximite.vd != null && zsProximite.vd.estDedans && (zVdAlerte == null
									|| !GLS.egal(zsProximite.vd.z.getId(), zVdAlerte))) || (zsProximite.vg != null && zsProximite.vg.estDedans
									&& (zVgAlerte == null || !GLS.egal(zsProximite.vg.z.getId(), zVgAlerte))))) {
						// Both sides are recorded at alert time, including the side that did not
						// trigger it.
						zVdAlerte = (zsProximite.vd != null ? zsProximite.vd.z.getId() : null);
						zVgAlerte = (zsProximite.vg != null ? zsProximite.vg.z.getId() : null);
						// Si trouvée on affiche l'alerte
						if (PrismAndroidActivity.getInstance() != null)
							PrismAndroidActivity.getInstance().afficherAlerteZoneOmbre(zsProximite);
						else {
							Log.e(LOGCAT_TAG, "ACT NULL MAJ TPS REEL getLoc");
						}
					}
				}
				// Gestion des points de passage validés automatiquement
				if (PrismUtils.validationPointPassageAuto()) {
					// A null result from getPointsPassageTournee makes the next cycle try again,
					// while a non-null list is kept for the rest of the run.
					if (pointsPassageTournee == null)
						pointsPassageTournee = PrismUtils.getPointsPassageTournee();
					if (!GLS.estVide(pointsPassageTournee)) {
						// Recomputed each cycle, so any waypoint still pending is replaced by the
						// latest result.
						pointPassageProche = PrismUtils.getZonesSensiblesProches(position, pointsPassageTournee,
								pointsPassageValides, PrismUtils.getSeuilValidationPointPassage());
					}
				}
			} catch (Exception e) {
				Log.e(LOGCAT_TAG, "", e);
			}
		}

		return localisation.toString();
	}

	public ZoneSensibleAvecDistance getPointPassageProche() {
		return pointPassageProche;
	}

	public ZoneSensibleAProximite getZoneSensibleAProximite() {
		return zsProximite;
	}

	/**
	 * Called on the loop thread after each cycle with the label and the segment, which may be
	 * null.
	 */
	protected void changerLocalisation(String localisation, BarreauVH barreau) {
		// Rien à afficher dans le cas d'une tache de fond
	}

	/**
	 * The same application context is used by stop() to unbind, since the unbind must go to the
	 * context that bound.
	 */
	protected void connectLocalisationService() {
		Intent intentLocalisation = new Intent(context.getApplicationContext(), LocalisationService.class);
		if (!context.getApplicationContext().bindService(intentLocalisation, connLocalisation, Context.BIND_AUTO_CREATE))
			Log.e(LOGCAT_TAG, "Impossible de bind le service localisation.");
	}
	
	public void afficherZonePointPassageProche(){
		//Vide dans le cas d'une tache de fond
	}

}

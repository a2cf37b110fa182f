/*
 * Subclass that ties the update loop to an Activity's views. The constructor looks up the views
 * and wires the waypoint button; the activity's layout must already contain these ids.
 * changerLocalisation, called from the loop thread after each cycle, posts work to the UI thread.
 * That work shows either the location label or the segment message, the vd and vg zone distances,
 * and either the waypoint prompt or its automatic validation.
 */
package com.normetec.prismandroid.vue;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.normetec.prismandroid.MetierCommun;
import com.normetec.prismandroid.R;
import com.normetec.prismandroid.service.localisation.LocalisationService;
import com.normetec.prismandroid.service.preferences.ConfigurationControleurFactory;
import com.normetec.prismandroid.vue.util.ActionUtils;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismcentral.beans.BarreauVH;

import gls.outils.GLS;

public class MiseAJourLocalisationTempReelActivity extends MiseAJourLocalisationTempReel {
	public static final String LOGCAT_TAG = "MiseAJourLocalisationTempReelActivity";
	/**
	 * Hides the parent constant; the parent's getLocalisation still reads its own value, so
	 * changing this one does not affect the alert.
	 */
	public static final float MIN_VITESSE_ALERTE = 5;

	// VIEWS

	private TextView localisation;
	private View zonelocalisation;
	private View zonesensible;
	private TextView vd;
	private TextView vg;
	private View zoneValidationPointPassage;
	private Button validationPointPassage;
	private Activity activity;

	/**
	 * super already fills the colour map and resets waypoint state; the later repeats only
	 * overwrite the same values.
	 */
	public MiseAJourLocalisationTempReelActivity(Activity activity) {
		super(activity);
		Log.d(LOGCAT_TAG, "Lancement");

		this.activity = activity;
		
			localisation = activity.findViewById(R.id.textViewLocalisation);
			zonelocalisation = activity.findViewById(R.id.zoneLocalisation);
			zonesensible = activity.findViewById(R.id.zonesensible);
			vd = activity.findViewById(R.id.textViewVd);
			vg = activity.findViewById(R.id.textViewVg);
			zoneValidationPointPassage = activity.findViewById(R.id.zoneValidationPointPassage);
			validationPointPassage = activity.findViewById(R.id.validationPointPassage);
		
			// A click validates the pending waypoint through ActionUtils, passing this instance
			// and the button; a long click opens waypoint validation settings in SaisieParametres.
			validationPointPassage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 
				ActionUtils.validationPointPassageProche(PrismUtils.getPrismContext(), MiseAJourLocalisationTempReelActivity.this, MiseAJourLocalisationTempReelActivity.this.pointPassageProche, validationPointPassage, null);
			}
		});
		
		validationPointPassage.setOnLongClickListener(new  View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				SaisieParametres.saisieValidationPointPassage(MiseAJourLocalisationTempReelActivity.this);
				return true;
			}
		});
		
		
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
	@Override
	public void validationPointPassage() {
		if (pointPassageProche != null) {
			serviceLocalisation.ajoutCommentaire(pointPassageProche.z.getDescription().concat(getLocalisationPointPassage()));
			pointsPassageValides.add(pointPassageProche.z);
			pointPassageProche = null;
		}
	}


	public View getBoutonValidationPointPassage() {
		return validationPointPassage;
	}

	@Override
	public LocalisationService.LocalisationBinder getServiceLocalisation() {
		return serviceLocalisation;
	}

	@Override
	protected void changerLocalisation(final String localisationMessage, final BarreauVH barreau) {
		// Views may only be changed on the UI thread. The fields read inside are written by the
		// loop thread, so they may hold values from a later cycle than the arguments.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(LOGCAT_TAG,"changerLocalisation");
				// The zone is also shown when display is not allowed but the message is non-empty,
				// for example debug timings only.
				if (PrismUtils.peutAfficherLocalisationTempsReel() || !MetierCommun.estVide(localisationMessage)){
					zonelocalisation.setVisibility(View.VISIBLE);
					localisation.setVisibility(View.VISIBLE);
					// This call changes idBarreauModifie on the UI thread. When it returns true
					// with a null segment, nothing is updated here, so the previous segment
					// message stays on screen for one more cycle.
					if (afficheMessageBarreauModifie(barreau)) { // true si afficher
						if (barreau != null) {
							zonelocalisation.setBackgroundResource(mapColorCCH.get(barreau.getCch()));
							if (GLS.egal(barreau.getStatus(), "NR"))
								localisation.setText(getLibelleBarreau(barreau) + context.getString(R.string.barreau_no_modif));
							else
								localisation.setText(getLibelleBarreau(barreau) + " --> " + barreau.getStatus());
						}
					} else {
						localisation.setText(localisationMessage);
						zonelocalisation.setBackgroundColor(Color.WHITE);
					}
				} else {
					// Hidden and reset to white so no segment colour remains when shown again.
					zonelocalisation.setVisibility(View.GONE); 
					zonelocalisation.setBackgroundColor(Color.WHITE);
				}

				if (PrismUtils.estGestionZoneSensible() && zsProximite != null) {
					try {
						zonesensible.setVisibility(View.VISIBLE);
						if (zsProximite.vd != null) {
							// Inside a zone the distance to its end is shown on the zone colour,
							// e.g. "+120m". Outside, the distance to its start is shown in the
							// zone colour on grey.
							if (zsProximite.vd.estDedans) {
								vd.setBackgroundColor(PrismUtils.getCouleur(zsProximite.vd.z));
								vd.setText("+" + zsProximite.vd.distanceFin + "m");
								vd.setTextColor(Color.BLACK);
							} else {
								vd.setBackgroundColor(Color.LTGRAY);
								vd.setTextColor(PrismUtils.getCouleur(zsProximite.vd.z));
								vd.setText("+" + zsProximite.vd.distanceDebut + "m");
							}
							// In debug the zone id is appended, e.g. "+120m#id".
							if (ConfigurationControleurFactory
									.getInstance().getDebug())
								vd.setText(vd.getText()+"#"+zsProximite.vd.z.getId());
						} else {
							vd.setBackgroundColor(Color.LTGRAY);
							vd.setText("");
						}
						if (zsProximite.vg != null) {
							if (zsProximite.vg.estDedans) {
								vg.setBackgroundColor(PrismUtils.getCouleur(zsProximite.vg.z));
								vg.setText("+" + zsProximite.vg.distanceFin + "m");
								vg.setTextColor(Color.BLACK);
							} else {
								vg.setBackgroundColor(Color.LTGRAY);
								vg.setTextColor(PrismUtils.getCouleur(zsProximite.vg.z));
								vg.setText("+" + zsProximite.vg.distanceDebut + "m");
							}
							if (ConfigurationControleurFactory
									.getInstance().getDebug())
								vg.setText(vg.getText()+"#"+zsProximite.vg.z.getId());
						} else {
							vg.setBackgroundColor(Color.LTGRAY);
							vg.setText("");
						}
					} catch (Throwable th) {
						Log.e(LOGCAT_TAG, "ERR ZONE OMBRE", th);
					}
				} else {
					vd.setBackgroundColor(Color.LTGRAY);
					vd.setText("");
					vg.setBackgroundColor(Color.LTGRAY);
					vg.setText("");
				}

				// Point de passage
				if (PrismUtils.validationPointPassageAuto()) {
					// In automatic mode the waypoint is validated as soon as it is found.
					// Otherwise a prompt "description --> RAS ? OUI / NON" with a bold NON is
					// shown, rendered from HTML.
					if (pointPassageProche != null) {
						if (PrismUtils.estModePointPassageAutomatique()) {
							ActionUtils.validationPointPassageProche(PrismUtils.getPrismContext(), MiseAJourLocalisationTempReelActivity.this, pointPassageProche, validationPointPassage, null);
						} else {
							zoneValidationPointPassage.setVisibility(View.VISIBLE);

							StringBuffer sb = new StringBuffer().append(pointPassageProche.z.getDescription()).append(" --> <br> RAS ? OUI / <b>")
									.append("NON").append("</b>");
									
									// Multi-line and no ellipsis are needed for the line break in
									// the text to show.
									validationPointPassage.setEllipsize(null);
									validationPointPassage.setSingleLine(false);
							validationPointPassage.setText(Html.fromHtml(sb.toString()));
							validationPointPassage.setIncludeFontPadding(false);
						}
					} else {
						// With no pending waypoint, the prompt is hidden.
						zoneValidationPointPassage.setVisibility(View.GONE);
					}
				} else {
					zoneValidationPointPassage.setVisibility(View.GONE);
				}
			}
		});
	}


}

package com.normetec.prismandroid.vue.util;

import android.content.Context;
import android.view.View;

import com.normetec.prismandroid.vue.MiseAJourLocalisationTempReelActivity;
import com.normetec.prismandroid.service.zonesensible.ZoneSensibleAvecDistance;

import gls.outils.GLS;

public class ActionUtils {

	/**
	 * Validates the nearby waypoint, adds the driver's comment (if any) to the patrol log and
	 * hides the zone of the button.
	 */
	public static void validationPointPassageProche(Context context, MiseAJourLocalisationTempReelActivity activite,
			ZoneSensibleAvecDistance point, View bouton, String commentaire) {
		if (point == null) {
			return;
		}
		activite.validationPointPassage();
		if (!GLS.estVide(commentaire)) {
			activite.getServiceLocalisation().ajoutCommentaire(commentaire);
		}
		((View) bouton.getParent()).setVisibility(View.GONE);
	}
}

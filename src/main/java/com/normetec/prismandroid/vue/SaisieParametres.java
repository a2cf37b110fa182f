/*
 * Shows a dialog with a free-text field and, on OK, validates the waypoint currently near the
 * given activity with the typed comment through ActionUtils; Cancel only closes it.
 */
package com.normetec.prismandroid.vue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.normetec.prismandroid.vue.util.ActionUtils;
import com.normetec.prismandroid.vue.util.PrismUtils;

public class SaisieParametres {

	/**
	 * Asks a comment for the nearby waypoint; OK validates it with that comment.
	 */
	public static void saisieValidationPointPassage(final MiseAJourLocalisationTempReelActivity activite) {
		final EditText texte = new EditText(activite.context);
		new AlertDialog.Builder(activite.context)
				.setView(texte)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The waypoint and its button are read when OK is pressed, not when the
						// dialog opens, so they reflect the state at that moment.
						ActionUtils.validationPointPassageProche(PrismUtils.getPrismContext(), activite,
								activite.getPointPassageProche(), activite.getBoutonValidationPointPassage(),
								texte.getText().toString());
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}

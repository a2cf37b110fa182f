/*
 * Lazily builds a single BarreauManager on the application context; synchronized so concurrent
 * first calls share one instance.
 */
package com.normetec.prismandroid.vue.vh;

import android.content.Context;

import com.normetec.prismandroid.service.barreau.BarreauManager;
import com.normetec.prismandroid.service.barreau.IBarreauManager;

public class BarreauManagerFactory {

	private static IBarreauManager instance;

	public static synchronized IBarreauManager getInstance(Context context) {
		if (instance == null) {
			instance = new BarreauManager(context.getApplicationContext());
		}
		return instance;
	}
}

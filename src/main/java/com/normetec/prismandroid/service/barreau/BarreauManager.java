package com.normetec.prismandroid.service.barreau;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.normetec.prismandroid.model.ConstantesPrismCommun;
import com.normetec.prismandroid.model.Position;
import com.normetec.prismandroid.vue.util.PrismUtils;
import com.normetec.prismcentral.beans.BarreauVH;

import commun.UnPoint;
import gls.outils.GLS;
import symelin.Enregistrement;
import symelin.donctr.FichierDonContSql;

import java.io.File;
import java.util.ArrayList;

/**
 * The bars of databases/BarreauVH_&lt;zone&gt;: table barreau (PK_UID, Geometry, id, troncon_id,
 * libelle, cch).
 */
public class BarreauManager implements IBarreauManager {

	private static final String TABLE = "barreau";
	/** How far (metres) the vehicle may be from a bar to be on it. */
	private static final double TOLERANCE = 100;

	private final Context context;
	private FichierDonContSql fichier;
	private SQLiteDatabase db;

	public BarreauManager(Context context) {
		this.context = context;
		loadDB();
	}

	@Override
	public synchronized void loadDB() {
		File base = PrismUtils.getBarreauDatabase(context);
		fichier = new FichierDonContSql(base, TABLE, PrismUtils.getEpsg(), "PK_UID", new ArrayList<String>());
		db = base.isFile() ? SQLiteDatabase.openDatabase(base.getPath(), null, SQLiteDatabase.OPEN_READWRITE) : null;
	}

	@Override
	public synchronized void closeDB() {
		if (db != null) {
			db.close();
			db = null;
		}
	}

	/**
	 * The bar under the position: its cch is set to the driver's code when it differs or when
	 * forced (the bar comes back with that code, updated); otherwise it comes back as "NR", not
	 * updated. No bar, or no database: null.
	 */
	@Override
	public synchronized BarreauVH miseAJour(Position position, String cch, boolean force) {
		if (db == null) {
			return null;
		}
		UnPoint pt = new UnPoint(position.getX(), position.getY()).toUTM(PrismUtils.getZoneUTM());
		int[] nums = fichier.getAllNumEntXYPlusProche(pt.x, pt.y, TOLERANCE);
		if (nums.length == 0) {
			return null;
		}
		Enregistrement barreau = fichier.getEnreg(nums[0]);
		if (barreau == null) {
			return null;
		}
		if (force || !GLS.egal(barreau.getValeur(3), cch)) {
			db.execSQL("UPDATE " + TABLE + " SET cch = ? WHERE PK_UID = ?", new Object[] { cch, nums[0] });
			return new BarreauVH(barreau.getValeur(0), barreau.getValeur(1), barreau.getValeur(2), cch, cch, true);
		}
		return new BarreauVH(barreau.getValeur(0), barreau.getValeur(1), barreau.getValeur(2),
				ConstantesPrismCommun.NR, ConstantesPrismCommun.NR, false);
	}
}

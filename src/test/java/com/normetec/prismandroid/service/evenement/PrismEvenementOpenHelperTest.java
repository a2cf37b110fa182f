/*
 * Tests the event database opened through PrismEvenementOpenHelper at the name and version the app
 * uses. One test fills a fresh base and checks that initialiserEvenement leaves version 4 with
 * both tables empty. The other writes v1, v2 and v3 files by hand and checks that opening them
 * upgrades to v4, keeping the row and filling the added columns.
 */
package com.normetec.prismandroid.service.evenement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.normetec.prismandroid.TestsPrism;
import com.normetec.prismandroid.service.identification.IdentificationControleur;
import com.normetec.prismandroid.service.identification.IdentificationControleurFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PrismEvenementOpenHelperTest {

	/** The v1 columns; v2 adds code_evenement, v3 publie, v4 type. */
	private static final String COLONNES_V1 = "_id INTEGER PRIMARY KEY AUTOINCREMENT, id_situation TEXT NOT NULL, "
			+ "id_reference TEXT NOT NULL, version INTEGER NOT NULL, date_creation INTEGER NOT NULL, etat INTEGER NOT NULL, "
			+ "erreur TEXT, nb_positions INTEGER NOT NULL, nature BLOB NOT NULL, photos BLOB NOT NULL, "
			+ "code_utilisateur TEXT NOT NULL, code_mm INTEGER NOT NULL, lu INTEGER NOT NULL, programme INTEGER NOT NULL, "
			+ "urgent INTEGER NOT NULL, previsionnel INTEGER NOT NULL";
	/**
	 * Fifteen values, one for each v1 column after _id and in the same order. _id is left out here
	 * so that either insert supplies or generates it.
	 */
	private static final String VALEURS_V1 = "'s', 'r', 1, 0, 0, NULL, 0, x'00', x'00', 'u', 0, 0, 0, 0, 0";

	/**
	 * Needs the v4 schema, since it also fills publie and type, plus a localisation table with
	 * four columns.
	 */
	static void insererEvenement(SQLiteDatabase db) {
		db.execSQL("INSERT INTO evenement (id_situation, id_reference, version, date_creation, etat, erreur, nb_positions, "
				+ "nature, photos, code_utilisateur, code_mm, lu, programme, urgent, previsionnel, publie, type) VALUES ("
				+ VALEURS_V1 + ", 0, 0)");
		// A localisation row, so the reset test can also prove that this table is emptied.
		db.execSQL("INSERT INTO localisation VALUES (1, 0, 0, 0)");
	}

	static long compter(SQLiteDatabase db, String table) {
		return android.database.DatabaseUtils.queryNumEntries(db, table);
	}

	private SQLiteDatabase ouvrir() {
		// Uses the same name and version as the app, so opening the file creates or upgrades it
		// exactly as the app would.
		return new PrismEvenementOpenHelper(TestsPrism.app(), IdentificationControleur.NOM_BASE_EVENEMENT, null,
				IdentificationControleur.VERSION_BASE_EVENEMENT).getWritableDatabase();
	}

	@Test
	public void leProgrammeCreeLaBaseV4EtLaRemetAZero() {
		SQLiteDatabase db = ouvrir();
		insererEvenement(db);
		assertEquals(1, compter(db, "evenement"));
		db.close();
		// Runs after our handle is closed. Reopening then shows the state that
		// initialiserEvenement left.
		IdentificationControleurFactory.getInstance().initialiserEvenement();
		db = ouvrir();
		assertEquals(4, db.getVersion());
		assertEquals(0, compter(db, "evenement"));
		assertEquals(0, compter(db, "localisation"));
		db.close();
	}

	@Test
	public void uneBaseV1V2OuV3PasseEnV4EnGardantSesLignes() {
		// Entry i holds the extra columns of version i + 1: nothing for v1, code_evenement for v2,
		// and code_evenement plus publie for v3. valeurs holds the matching values.
		String[] ajouts = { "", ", code_evenement TEXT", ", code_evenement TEXT, publie INTEGER NOT NULL" };
		String[] valeurs = { "", ", 'E1'", ", 'E1', 1" };
		for (int version = 1; version <= 3; version++) {
			File fichier = TestsPrism.app().getDatabasePath(IdentificationControleur.NOM_BASE_EVENEMENT);
			// Deleted on every round, so each version starts from its own file and not from the
			// base the previous round upgraded.
			fichier.delete();
			fichier.getParentFile().mkdirs();
			SQLiteDatabase ancienne = SQLiteDatabase.openOrCreateDatabase(fichier, null);
			ancienne.execSQL("CREATE TABLE evenement (" + COLONNES_V1 + ajouts[version - 1] + ")");
			ancienne.execSQL("CREATE TABLE localisation (id_evenement INTEGER NOT NULL, x REAL NOT NULL, y REAL NOT NULL, indice INTEGER NOT NULL)");
			ancienne.execSQL("INSERT INTO evenement VALUES (1, " + VALEURS_V1 + valeurs[version - 1] + ")");
			// SQLiteOpenHelper compares this user_version with the target to decide to run its
			// upgrade.
			ancienne.setVersion(version);
			ancienne.close();

			SQLiteDatabase db = ouvrir();
			// After the upgrade, id_situation is kept. code_evenement is null only for v1, publie
			// is 1 only where v3 stored it, and type is 1 for every upgraded row.
			try (Cursor c = db.rawQuery("SELECT id_situation, code_evenement, publie, type FROM evenement", null)) {
				c.moveToFirst();
				assertEquals("v" + version, 1, c.getCount());
				assertEquals("s", c.getString(0));
				if (version == 1) {
					assertNull(c.getString(1));
				} else {
					assertEquals("E1", c.getString(1));
				}
				assertEquals(version == 3 ? 1 : 0, c.getInt(2));
				assertEquals(1, c.getInt(3));
			}
			db.close();
		}
	}
}

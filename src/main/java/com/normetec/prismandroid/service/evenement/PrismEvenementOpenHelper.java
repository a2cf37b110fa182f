/*
 * Creates and evolves the SQLite schema that holds events: an evenement table, a localisation
 * table whose rows carry an event id, x, y and an indice, and a descending index on the creation
 * date. onCreate builds the full current schema in one pass, and onUpgrade replays only the ALTER
 * statements that lead from the stored version to the requested one. reset drops the index and
 * both tables, then rebuilds them with the same three statements as onCreate, so every stored row
 * is lost.
 */
package com.normetec.prismandroid.service.evenement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class PrismEvenementOpenHelper extends SQLiteOpenHelper {
	/**
	 * Already includes code_evenement, publie and type, the columns the upgrade statements add, so
	 * a fresh database gets them here and SQLiteOpenHelper runs onCreate instead of onUpgrade.
	 */
	private static final String SQL_EVENEMENT = "CREATE TABLE "
			+ "evenement "
			+ "("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "id_situation TEXT NOT NULL, "
			+ "id_reference TEXT NOT NULL, "
			+ "version INTEGER NOT NULL, "
			+ "date_creation INTEGER NOT NULL, "
			+ "etat INTEGER NOT NULL, "
			+ "erreur TEXT, "
			+ "nb_positions INTEGER NOT NULL, "
			+ "nature BLOB NOT NULL, "
			+ "photos BLOB NOT NULL,"
			+ "code_utilisateur TEXT NOT NULL,"
			+ "code_mm INTEGER NOT NULL,"
			+ "lu INTEGER NOT NULL,"
			+ "programme INTEGER NOT NULL,"
			+ "urgent INTEGER NOT NULL,"
			+ "previsionnel INTEGER NOT NULL,"
			+ "publie INTEGER NOT NULL,"
			+ "code_evenement TEXT,"
			+ "type INTEGER NOT NULL"
			+ ");";

	/**
	 * The added column is nullable, so no default is needed for rows that already exist.
	 */
	private static final String SQL_V2_AJOUT_CHAMP_CODE = "ALTER TABLE evenement ADD COLUMN code_evenement TEXT;";
	/**
	 * SQLite requires a non-null default when ALTER adds a NOT NULL column; rows that already
	 * exist get 0.
	 */
	private static final String SQL_V3_AJOUT_CHAMP_PUBLIE = "ALTER TABLE evenement ADD COLUMN publie INTEGER DEFAULT 0 NOT NULL;";
	/**
	 * Rows stored before this upgrade get type 1.
	 */
	private static final String SQL_V4_AJOUT_CHAMP_TYPE = "ALTER TABLE evenement ADD COLUMN type INTEGER DEFAULT 1 NOT NULL;";
	
	private static final String SQL_POSITIONS = "CREATE TABLE localisation "
			+ "(" + "id_evenement INTEGER NOT NULL, " + "x REAL NOT NULL, "
			+ "y REAL NOT NULL, " + "indice INTEGER NOT NULL" + " );";

	private static final String SQL_INDEX_DATE_EVT = "CREATE INDEX [IDX_DATE_EVENEMENT_] ON [evenement](" +
			"[date_creation]  DESC" +
			")";

	private static final String LOGCAT_TAG = "PrismEvtOpenHelp";

	public PrismEvenementOpenHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Static, so any caller holding an open database can wipe it. Drop order is index, then
	 * localisation, then evenement, and IF EXISTS lets it run on a database where they are
	 * missing.
	 */
	public static void reset(SQLiteDatabase sqLiteDatabase) {
		Log.d(LOGCAT_TAG, "onReset");
		sqLiteDatabase.execSQL("DROP INDEX IF EXISTS [IDX_DATE_EVENEMENT_];");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS localisation;");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + "evenement");
		sqLiteDatabase.execSQL(SQL_EVENEMENT);
		sqLiteDatabase.execSQL(SQL_POSITIONS);
		sqLiteDatabase.execSQL(SQL_INDEX_DATE_EVT);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		Log.d(LOGCAT_TAG, "onCreate");
		sqLiteDatabase.execSQL(SQL_EVENEMENT);
		sqLiteDatabase.execSQL(SQL_POSITIONS);
		sqLiteDatabase.execSQL(SQL_INDEX_DATE_EVT);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
		Log.d(LOGCAT_TAG, "onUpgrade => rien de particulier \u00e0 faire - old : " + oldVersion + " - new : " + newVersion);
		// Cases do not fall through: each branch repeats every ALTER from oldVersion + 1 up to
		// newVersion. For example, 1 to 4 runs V2, V3 and V4 in that order, while 3 to 4 runs only
		// V4. A version pair not listed runs nothing.
		switch(oldVersion){
		case 1 :
			// Nouveau champ code evenement
			if(newVersion == 2){
				Log.d(LOGCAT_TAG, "Exec ajout code \u00e9v\u00e8nement");
				sqLiteDatabase.execSQL(SQL_V2_AJOUT_CHAMP_CODE);
			}else if(newVersion == 3){
				// Nouveau champ code evenement
				Log.d(LOGCAT_TAG, "Exec ajout code \u00e9v\u00e8nement");
				sqLiteDatabase.execSQL(SQL_V2_AJOUT_CHAMP_CODE);
				// Nouveau champ publier evenement
				Log.d(LOGCAT_TAG, "Exec ajout publication evenement");
				sqLiteDatabase.execSQL(SQL_V3_AJOUT_CHAMP_PUBLIE);
			}else if(newVersion == 4){
				// Nouveau champ code evenement
				Log.d(LOGCAT_TAG, "Exec ajout code \u00e9v\u00e8nement");
				sqLiteDatabase.execSQL(SQL_V2_AJOUT_CHAMP_CODE);
				// Nouveau champ publier evenement
				Log.d(LOGCAT_TAG, "Exec ajout publication evenement");
				sqLiteDatabase.execSQL(SQL_V3_AJOUT_CHAMP_PUBLIE);
				// Nouveau champ type evenement
				Log.d(LOGCAT_TAG, "Exec ajout type evenement");
				sqLiteDatabase.execSQL(SQL_V4_AJOUT_CHAMP_TYPE);
			}
			break;
		case 2 : 
			// Nouveau champ publier evenement
			if(newVersion == 3){
				Log.d(LOGCAT_TAG, "Exec ajout publication evenement");
				sqLiteDatabase.execSQL(SQL_V3_AJOUT_CHAMP_PUBLIE);
			}else if(newVersion == 4){
				// Nouveau champ publier evenement
				Log.d(LOGCAT_TAG, "Exec ajout publication evenement");
				sqLiteDatabase.execSQL(SQL_V3_AJOUT_CHAMP_PUBLIE);
				// Nouveau champ type evenement
				Log.d(LOGCAT_TAG, "Exec ajout type evenement");
				sqLiteDatabase.execSQL(SQL_V4_AJOUT_CHAMP_TYPE);
			}
			break;
		case 3 : 
			if(newVersion == 4){
				// Nouveau champ type evenement
				Log.d(LOGCAT_TAG, "Exec ajout type evenement");
				sqLiteDatabase.execSQL(SQL_V4_AJOUT_CHAMP_TYPE);
			}
			break;
		}
	}

}

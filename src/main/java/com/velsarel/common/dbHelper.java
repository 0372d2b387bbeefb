/*
 * Opens the app's SQLite database at version 6 and creates its tables. onCreate builds either all
 * five tables or, when the static check_db flag is set, only the quiz and high-score tables;
 * onUpgrade sets that flag before calling onCreate, so an upgrade rebuilds those two while the
 * user, blacklist and seen-message tables and their rows stay.
 */
package com.velsarel.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class dbHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes the next open run onUpgrade on existing databases.
	 */
	private static final int DATABASE_VERSION = 6;
	private static final String DATABASE_NAME = "poaquizdb";

	private static final String Create_table_sport_quiz = "create table poa_Quiz (ques_id integer primary key,"
			+ "answer text not null,"
			+ "option_A text not null,"
			+ "option_B text not null,"
			+ "option_C text not null,"
			+ "option_D text not null," + "image_no integer not null" + ");";

	private static final String SCORE_TABLE = "create table high_scores(level_id integer primary key,quiz_name text,high_score integer);";

	/* fields for user table */
	private static final String USER = "create table user(local_user_id integer primary key,imei text,asns_id integer,user_name text,bdate text,skipped integer,server_sync integer);";

	/* fields for blacklist table */
	private static final String BLACKLIST = "create table blacklist(list_id integer primary key,app_id integer,version_code integer,list_type integer);";

	/* fields for seen messages index table */
	private static final String SEEN_MSG = "create table seenmsg(msg_index integer primary key,msg_id integer);";

	public static boolean check_db = false;

	public dbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		if (check_db) {

			database.execSQL(Create_table_sport_quiz);
			database.execSQL(SCORE_TABLE);
		} else {

			database.execSQL(USER);
			database.execSQL(BLACKLIST);
			database.execSQL(SEEN_MSG);
			database.execSQL(SCORE_TABLE);
			database.execSQL(Create_table_sport_quiz);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// For example, a database at version 5 opened by this version-6 helper loses its questions
		// and stored high scores, which must be inserted again.
		if (oldVersion < newVersion) {
			check_db = true;
			db.execSQL("drop table if Exists poa_Quiz");
			db.execSQL("drop table if Exists high_scores");

			onCreate(db);
		}

	}

}

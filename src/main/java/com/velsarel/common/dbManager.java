/*
 * Wraps the app database for reading and writing quiz questions, the single user record, blacklist
 * entries, seen messages and per-level high scores. open must be called first, since it creates
 * the helper and the writable database every other method uses, and close releases them. User
 * methods all address the row with local_user_id 1, and when that row is missing the integer
 * getters return 1 while the string getters return null. Question sets and high scores are handed
 * back as cursors that the caller reads.
 */
package com.velsarel.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class dbManager {

	private Context context;
	private dbHelper dbHelper;
	private SQLiteDatabase database;

	public dbManager(Context c) {// context
		this.context = c;
	}

	/**
	 * Each call builds a fresh helper, whose getWritableDatabase may run onCreate or onUpgrade;
	 * returning this allows new dbManager(c).open() in one expression.
	 */
	public dbManager open() throws SQLException {
		dbHelper = new dbHelper(context);
		database = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Only valid after open, because dbHelper is null until then.
	 */
	public void close() {
		dbHelper.close();
	}

	/**
	 * ques_id is left out, so SQLite assigns the next integer key; the result is the new row id or
	 * -1 on error.
	 */
	public long insertsport_Quiz(String answer, String option_A,String option_B,
			String option_C,String option_D,int image_no ) {
		/*
		 * Create the object of ContentValues(like a map) to store the Key Value
		 * Pair
		 */
		ContentValues initialValues = new ContentValues();
		
		initialValues.put("answer", answer);
		initialValues.put("option_A", option_A);
		initialValues.put("option_B", option_B);
		initialValues.put("option_C", option_C);
		initialValues.put("option_D", option_D);
		initialValues.put("image_no", image_no);

		return database.insert("poa_Quiz", null, initialValues);
	}
	
	/**
	 * On an empty table this row gets local_user_id 1, the row every other user method reads and
	 * updates.
	 */
	public long insertUser(String imei, int asns_id) {
		ContentValues checkin = new ContentValues();
		checkin.put("imei", imei); // keys
		checkin.put("asns_id", asns_id);
		checkin.put("skipped", 0);
		checkin.put("server_sync", 0); // 0 -> no synchronization with server 1
										// ->synchronized
		return database.insert("user", null, checkin); // row id, -1 on error
	}

	public boolean updateUser(String user_name, String bdate) {
		ContentValues c = new ContentValues();
		c.put("user_name", user_name);
		c.put("bdate", bdate);
		// update reports the number of rows changed, so false means no user row exists yet.
		return database.update("user", c, "local_user_id=1", null) > 0;

	}

	public boolean setSkipped(int id) {
		ContentValues c = new ContentValues();
		c.put("skipped", id);
		return database.update("user", c, "local_user_id=1", null) > 0;

	}

	public int getSkipped() {
		// Defaults to 1 when the user row is missing.
		int skipped = 1;
		Cursor c = database.rawQuery(
				"select skipped from user where local_user_id=1", null);
		if (c.moveToFirst())
			skipped = c.getInt(0);
		c.close();
		return skipped;

	}

	public String getUserName() {
		String uname = null;
		Cursor c = database.rawQuery(
				"select user_name from user where local_user_id=1", null);
		if (c.moveToFirst())
			uname = c.getString(0);
		c.close();
		return uname;

	}

	public String getIMEI() {
		Log.d("In getIMEI", "*********************************");
		String imei = null;
		Cursor c = database.rawQuery(
				"select imei from user where local_user_id=1", null);
		if (c.moveToFirst())
			imei = c.getString(0);
		c.close();
		Log.d("In getIMEI  imei=" + imei, "*********************************");
		return imei;

	}

	/**
	 * A question with id 1 is taken to mean the quiz table has been filled.
	 */
	public boolean isExistsTables() {
		boolean exists = false;
		Cursor c = database.rawQuery(
				"select ques_id from poa_Quiz where ques_id=1", null);
		if (c.moveToFirst())
			exists = true;
		c.close();
		return exists;

	}

	public long blackList(int app_id, int version_code, int list_type) {
		ContentValues checkin = new ContentValues();
		checkin.put("app_id", app_id); // keys
		checkin.put("version_code", version_code);
		checkin.put("list_type", list_type);

		return database.insert("blacklist", null, checkin); // row id, -1 on
															// error
	}

	public long markAsSeenMsg(int msg_id) {
		ContentValues checkin = new ContentValues();
		checkin.put("msg_id", msg_id); // keys

		return database.insert("seenmsg", null, checkin); // row id, -1 on
															// error
	}

	/**
	 * A forced update is never reported as seen; otherwise a list_type 1 entry matching both the
	 * app and its exact version_code counts, so a newer version is not matched.
	 */
	public boolean isSeenUpdate(int app_id, int version_code, boolean forced) {
		boolean b = false;
		if (!forced) {
			String sql = "select app_id from blacklist where app_id=" + app_id
					+ " and version_code=" + version_code + " and list_type=1";
			Cursor c = database.rawQuery(sql, null);
			if (c.moveToFirst())
				b = true;
			c.close();
		}
		return b;
	}

	/**
	 * list_type 2 entries match on app_id alone, whatever their version_code.
	 */
	public boolean isSeenApp(int app_id) {
		boolean b = false;
		String sql = "select app_id from blacklist where app_id=" + app_id
				+ " and list_type=2";
		Cursor c = database.rawQuery(sql, null);
		if (c.moveToFirst())
			b = true;
		c.close();
		return b;
	}

	public boolean isSeenMsg(int msg_id) {
		boolean b = false;
		String sql = "select msg_index from seenmsg where msg_id=" + msg_id;
		Cursor c = database.rawQuery(sql, null);
		if (c.moveToFirst())
			b = true;
		c.close();
		return b;

	}

	public boolean setSync(int id) {
		ContentValues c = new ContentValues();
		c.put("server_sync", id);
		return database.update("user", c, "local_user_id=1", null) > 0;

	}

	public int getSync() {
		int sync = 1;
		Cursor c = database.rawQuery(
				"select server_sync from user where local_user_id=1", null);
		if (c.moveToFirst())
			sync = c.getInt(0);
		c.close();
		return sync;

	}

	public String getBday() {
		String bdate = null;
		Cursor c = database.rawQuery(
				"select bdate from user where local_user_id=1", null);
		if (c.moveToFirst())
			bdate = c.getString(0);
		c.close();
		return bdate;
	}

	/**
	 * Adds five rows, level1 to level5, each with score 0; on an empty table they take level_id 1
	 * to 5. clear empties the values so each pass inserts exactly its own pair.
	 */
	public void insertScores() {
		String level_name;
		ContentValues checkin = new ContentValues();
		for (int i = 1; i < 6; i++) {
			level_name = "level" + i;
			checkin.put("quiz_name", level_name); // keys
			checkin.put("high_score", 0);
			database.insert("high_scores", null, checkin);
			checkin.clear();
		}

	}

	/**
	 * The select returns a row only when the stored score is strictly lower, so with 7 stored a
	 * score of 9 replaces it, while 7 or 5 leaves it.
	 */
	public void updateIfHiScore(int level_id, int score) {

		Cursor c = database.rawQuery(
				"SELECT high_score FROM high_scores where level_id=" + level_id
						+ " and high_score<" + score, null);
		if (c.moveToFirst()) {
			ContentValues con = new ContentValues();
			con.put("high_score", score);
			database.update("high_scores", con, "level_id=" + (level_id), null);
		}
		c.close();
	}

	public Cursor getHighScores() {

		return database.rawQuery("SELECT * FROM high_scores", null);

	}

	private void updateself_vcode(int self_vcode) {

		ContentValues c = new ContentValues();
		c.put("self_vcode", self_vcode);

		database.update("user", c, null, null);

	}

	/**
	 * Note the argument order: getQuestionSet(20, 11) yields at most 10 random questions with ids
	 * 11 to 20 inclusive.
	 */
	public Cursor getQuestionSet(int to, int from) {
		Log.d("From=" + from + "**********to=" + to, "******");
		Cursor c = database.rawQuery("SELECT * FROM  poa_Quiz  where ques_id between "
				+ from + " and " + to + " ORDER BY RANDOM() LIMIT 10", null);
		int j = c.getCount();
		Log.e("no of records=" + j, "**********");
		while (c.moveToNext()) {
			String answer = c.getString(1);
			String option_A = c.getString(2);
			String option_B = c.getString(3);
			String option_C = c.getString(4);
			String option_D = c.getString(5);
			Log.d("answer=" + answer + "**option_A=" + option_A
					+ "**option_B=" + option_B + "**option_C=" + option_C
					+ "**option_D=" + option_D, "***");
		}

		return c;

	}

}

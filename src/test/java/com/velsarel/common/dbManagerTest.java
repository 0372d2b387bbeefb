/*
 * Exercises dbManager on Robolectric's application database: the single user record, blacklist and
 * seen-message lookups, high scores, quiz question sets and dbHelper's upgrade. Each test opens a
 * manager in @Before and closes it in @After. The static highScore helper is shared with QuizTest.
 */
package com.velsarel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class dbManagerTest {

	dbManager db;

	@Before
	public void open() {
		db = new dbManager(RuntimeEnvironment.getApplication()).open();
	}

	@After
	public void close() {
		db.close();
	}

	@Test
	public void userRecord() {
		// With no user row yet, updateUser returns false and skipped and sync both read 1.
		assertFalse("no user row yet", db.updateUser("Ann", "2019-05-04"));
		assertEquals(1, db.getSkipped());
		assertEquals(1, db.getSync());
		// After insertUser, the name reads null and skipped and sync read 0 until they are set.
		db.insertUser("356938035643809", 4);
		assertEquals("356938035643809", db.getIMEI());
		assertNull(db.getUserName());
		assertEquals(0, db.getSkipped());
		assertEquals(0, db.getSync());
		assertTrue(db.updateUser("Ann", "2019-05-04"));
		assertTrue(db.setSkipped(1));
		assertTrue(db.setSync(1));
		assertEquals("Ann", db.getUserName());
		assertEquals("2019-05-04", db.getBday());
		assertEquals(1, db.getSkipped());
		assertEquals(1, db.getSync());
	}

	@Test
	public void blacklistAndSeenMessages() {
		// As the assertions read them, the third argument tells update entries (1) from app
		// entries (2). Entry (12, 3, 1) counts as a seen update for 12/3 only, and only 40 counts
		// as a seen app.
		db.blackList(12, 3, 1);
		db.blackList(40, 1, 2);
		assertTrue(db.isSeenUpdate(12, 3, false));
		assertFalse(db.isSeenUpdate(12, 4, false));
		assertFalse("a forced update is always shown", db.isSeenUpdate(12, 3, true));
		assertFalse("list type 1 is not an app", db.isSeenApp(12));
		assertTrue(db.isSeenApp(40));
		assertFalse(db.isSeenMsg(9));
		db.markAsSeenMsg(9);
		assertTrue(db.isSeenMsg(9));
	}

	/** The stored high score of a level, or -1 when it has no row. */
	public static int highScore(dbManager db, int level) {
		// Column 0 is level_id and column 2 is high_score, as level.java reads them. Every row is
		// scanned, so the last match wins, and -1 stays when there is no match.
		Cursor c = db.getHighScores();
		int high = -1;
		while (c.moveToNext())
			if (c.getInt(0) == level)
				high = c.getInt(2);
		c.close();
		return high;
	}

	@Test
	public void highScoreIsReplacedOnlyWhenBeaten() {
		db.insertScores();
		// Trace from the seeded 0: 7 replaces it, an equal 7 and a lower 6 leave 7, and 9 replaces
		// 7. Level 3, never updated, stays at 0.
		db.updateIfHiScore(2, 7);
		assertEquals(7, highScore(db, 2));
		db.updateIfHiScore(2, 7);
		db.updateIfHiScore(2, 6);
		assertEquals(7, highScore(db, 2));
		db.updateIfHiScore(2, 9);
		assertEquals(9, highScore(db, 2));
		assertEquals(0, highScore(db, 3));
	}

	@Test
	public void questionSetHoldsAtMostTenWithinItsRange() {
		// Reads false while no quiz rows exist and true once some are inserted, and false again
		// after the upgrade below.
		assertFalse(db.isExistsTables());
		for (int i = 1; i <= 30; i++)
			db.insertsport_Quiz("a" + i, "A", "B", "C", "D", i);
		assertTrue(db.isExistsTables());
		// The arguments are upper then lower. Ids 5 to 20 give 16 candidates, of which 10 come
		// back; column 0 is the id and column 1 the question text.
		Cursor set = db.getQuestionSet(20, 5);
		assertEquals(10, set.getCount());
		for (set.moveToFirst(); !set.isAfterLast(); set.moveToNext()) {
			assertTrue(set.getInt(0) >= 5 && set.getInt(0) <= 20);
			assertEquals("a" + set.getInt(0), set.getString(1));
		}
		set.close();
		// Only ids 27 to 30 fall in range, so all 4 come back, fewer than ten.
		Cursor few = db.getQuestionSet(30, 27);
		assertEquals(4, few.getCount());
		few.close();
	}

	@Test
	public void upgradeRebuildsQuizAndScoresButKeepsUsers() {
		db.insertUser("imei", 1);
		db.markAsSeenMsg(3);
		db.insertScores();
		db.insertsport_Quiz("a", "A", "B", "C", "D", 1);
		// A second helper opens the same database, and onUpgrade is called on it directly, from
		// version 5 to 6.
		SQLiteDatabase raw = new dbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		try {
			new dbHelper(RuntimeEnvironment.getApplication()).onUpgrade(raw, 5, 6);
		} finally {
			// check_db is static on dbHelper, so it is set back to false whatever the upgrade left
			// in it.
			dbHelper.check_db = false;
		}
		// The user row and seen messages are expected to survive. The quiz table comes back empty,
		// and the scores have no rows at all, so highScore returns -1.
		assertEquals("imei", db.getIMEI());
		assertTrue(db.isSeenMsg(3));
		assertFalse(db.isExistsTables());
		assertEquals(-1, highScore(db, 1));
	}
}

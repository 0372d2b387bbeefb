/*
 * Plays ImageQuizGreaterSmaller through a full round at level 3 and follows it into Result. It
 * checks Result's title, message, star rating and the saving of a beaten high score, then the
 * edges of the rating bands and the level screen's rows and click. Every media player gets a 250
 * ms clip. The dbManager instances opened here share one database with the screens during a test.
 */
package com.velsarel.kidslearnshapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velsarel.common.dbManager;
import com.velsarel.common.dbManagerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	@Before
	public void setUpPlayer() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(250, 0));
	}

	private static int background(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void fullRoundScoresEachRightAnswerOnceAndOpensResult() {
		// The level goes in as a String extra, as the level screen sends it.
		ImageQuizGreaterSmaller quiz = Robolectric.buildActivity(ImageQuizGreaterSmaller.class,
				new Intent().putExtra("level", "3")).setup().get();
		// The round has 58 questions, so on the first one 58 - 1 = 57 are left.
		assertEquals("57 More To Go", text(quiz, R.id.questionsleft));
		View[] options = { quiz.findViewById(R.id.option_A), quiz.findViewById(R.id.option_B),
				quiz.findViewById(R.id.option_C), quiz.findViewById(R.id.option_D) };
		View next = quiz.findViewById(R.id.btn_next_main);
		View message = quiz.findViewById(R.id.message);

		String firstQuestion = text(quiz, R.id.ques);
		assertFalse(firstQuestion.isEmpty());
		next.performClick();
		assertEquals("Next does nothing before a right answer", firstQuestion, text(quiz, R.id.ques));

		// correctAnswer is 1-based, as options[correctAnswer - 1] is the right button. Taking
		// correctAnswer % 4 as an index picks the next option round, 1 to B, 2 to C, 3 to D and 4
		// to A, so this click is always wrong.
		options[quiz.correctAnswer % 4].performClick();
		assertEquals(R.drawable.tryagain, background(message));
		assertEquals(R.drawable.blank, background(next));

		// Each right option is clicked twice, yet the final score is 58, so a second click on a
		// right answer adds nothing. After the 58th Next the quiz opens Result and finishes, so
		// the message background is not checked then.
		for (int question = 1; question <= 58; question++) {
			View right = options[quiz.correctAnswer - 1];
			right.performClick();
			right.performClick();
			assertEquals(R.drawable.welldone, background(message));
			assertEquals(R.drawable.nextnew, background(next));
			next.performClick();
			if (question < 58)
				assertEquals(R.drawable.blank, background(message));
		}

		Intent result = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Result.class.getName(), result.getComponent().getClassName());
		assertEquals("Comp", result.getStringExtra("status"));
		// Both score and level come out as int extras, although the level came in as the String
		// "3".
		assertEquals(58, result.getIntExtra("score", -1));
		assertEquals(3, result.getIntExtra("level", -1));
		assertTrue(quiz.isFinishing());
	}

	private Result result(int score, int level) {
		// Result is opened with score and level as ints and status "comp".
		return Robolectric.buildActivity(Result.class, new Intent().putExtra("score", score)
				.putExtra("level", level).putExtra("status", "comp")).setup().get();
	}

	private int highScore(int level) {
		dbManager db = new dbManager(RuntimeEnvironment.getApplication()).open();
		int high = dbManagerTest.highScore(db, level);
		db.close();
		return high;
	}

	@Test
	public void resultShowsScoreSavesBeatenHighScoreAndRestarts() {
		dbManager db = new dbManager(RuntimeEnvironment.getApplication()).open();
		// Seeding the levels gives level 2 a row with 0, which the score of 5 can beat.
		db.insertScores();
		db.close();

		Result result = result(5, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Wow, Congrats !", text(result, R.id.dialogTitle));
		assertEquals("Well Played.\n SCORE: 5", text(result, R.id.dialogMessage));
		// Stars are half the score, capped at 5, so a score of 5 gives 2.5.
		assertEquals(2.5f, ((RatingBar) result.findViewById(R.id.rtbProductRating)).getRating(), 0);
		assertEquals("Good", text(result, R.id.label_rate));
		assertEquals(5, highScore(2));
		// getBoolean defaults to true here, so false means Result has written "interadd" after
		// showing the interstitial.
		assertFalse("the interstitial shows once",
				PreferenceManager.getDefaultSharedPreferences(result).getBoolean("interadd", true));

		result.findViewById(R.id.restartButton).performClick();
		Intent restart = shadowOf(result).getNextStartedActivity();
		assertEquals(ImageQuizGreaterSmaller.class.getName(), restart.getComponent().getClassName());
		// The restart sends the int level 2 back to the quiz as the String "2".
		assertEquals("2", restart.getStringExtra("level"));

		// A score of 3 is lower than the stored 5, so the high score stays at 5.
		Result lower = result(3, 2);
		assertEquals(5, highScore(2));
		lower.findViewById(R.id.levelButton).performClick();
		assertEquals(level.class.getName(),
				shadowOf(lower).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void ratingBandsChangeAtTheirEdges() {
		Result result = result(0, 1);
		int[] scores = { 0, 1, 3, 4, 7, 8, 10, 58 };
		// Stars are score / 2 capped at 5: 0 to 0, 3 to 1.5, 7 to 3.5, 58 to 5. Labels are Poor up
		// to 3, Good from 4 to 7 and Excellent from 8.
		float[] stars = { 0, 0.5f, 1.5f, 2, 3.5f, 4, 5, 5 };
		String[] labels = { "Poor", "Poor", "Poor", "Good", "Good", "Excellent", "Excellent", "Excellent" };
		for (int i = 0; i < scores.length; i++) {
			// The field is set directly and ratePlayer is run again on the same screen for each
			// score.
			result.score = scores[i];
			result.ratePlayer();
			assertEquals(stars[i], ((RatingBar) result.findViewById(R.id.rtbProductRating)).getRating(), 0);
			assertEquals(labels[i], text(result, R.id.label_rate));
		}
	}

	@Test
	public void levelScreenListsLevelsAndStartsTheQuizWithOne() {
		level screen = Robolectric.buildActivity(level.class).setup().get();
		// On a fresh database the level screen fills the table itself, giving five levels with a
		// high score of 0.
		assertEquals(5, screen.getListAdapter().getCount());
		for (int i = 0; i < 5; i++)
			assertEquals("level" + (i + 1) + "    High score: 0", screen.getListAdapter().getItem(i));
		// Position 3 is the fourth row, whose level_id is "4".
		screen.getListView().performItemClick(null, 3, 3);
		Intent quiz = shadowOf(screen).getNextStartedActivity();
		assertEquals(ImageQuizGreaterSmaller.class.getName(), quiz.getComponent().getClassName());
		assertEquals("4", quiz.getStringExtra("level"));
	}
}

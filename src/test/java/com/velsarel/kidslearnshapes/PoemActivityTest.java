/*
 * Tests PoemActivity, which plays a ring of 50 clips, each with a picture and a caption. The tests
 * check the opening state at the aeroplane, wrapping in both directions, the signal button's tag
 * across police presses and pause and resume, auto-play moving on only when it is on, and the help
 * screen and info popup. The controller is kept so that the tests can drive the lifecycle.
 */
package com.velsarel.kidslearnshapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PoemActivityTest {

	ActivityController<PoemActivity> controller;
	PoemActivity poem;

	@Before
	public void open() {
		// Clips outlast the 300 ms slide-ins, whose frames move the clock on while they run.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		// setup() runs create, start and resume, so the first clip is already set when each test
		// begins.
		controller = Robolectric.buildActivity(PoemActivity.class).setup();
		poem = controller.get();
	}

	private String caption() {
		return ((TextView) poem.findViewById(R.id.flower_name)).getText().toString();
	}

	private int picture() {
		return shadowOf(((ImageView) poem.findViewById(R.id.img_frames)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * The tag reads "0" on opening and after resume, and "1" after one police press or a pause.
	 */
	private String signal() {
		return poem.findViewById(R.id.btn_police).getTag().toString();
	}

	@Test
	public void opensOnTheAeroplaneAndGoesRoundTheRingBothWays() {
		assertEquals(R.raw.aeroplane, poem.nowPlayed);
		assertEquals(R.drawable.airplane, picture());
		assertEquals("Aeroplane", caption());
		assertEquals("0", signal());

		// Going back from index 0 wraps to the last item, the world map, and next returns to the
		// aeroplane.
		poem.prev(null);
		assertEquals(R.raw.worldmap, poem.nowPlayed);
		assertEquals(R.drawable.worldmap, picture());
		assertEquals("World Map", caption());
		poem.next(null);
		assertEquals("Aeroplane", caption());

		// Starting from 0, step 49 expects index 49 and step 50 expects 0, so the ring has exactly
		// 50 items.
		for (int step = 1; step <= 50; step++) {
			poem.next(null);
			assertEquals(step % 50, poem.currentIndex);
		}
		// Fifty prev calls from 0 wrap to 49 and count down to 0, which lands on the aeroplane
		// clip again.
		for (int step = 49; step >= 0; step--) {
			poem.prev(null);
			assertEquals(step, poem.currentIndex);
		}
		assertEquals(R.raw.aeroplane, poem.nowPlayed);
	}

	@Test
	public void signalButtonPauseAndResumeStopAndRestart() {
		poem.police(null);
		assertEquals("1", signal());
		poem.police(null);
		assertEquals("0", signal());
		assertEquals(R.raw.aeroplane, poem.nowPlayed);

		// Pausing the activity sets the tag to "1", as a police press does, and resuming sets it
		// back to "0".
		controller.pause();
		assertEquals("1", signal());
		controller.resume();
		assertEquals("0", signal());
	}

	@Test
	public void finishedClipMovesOnOnlyWithAutoPlay() {
		// The first click turns auto-play on, and 2000 ms of idling lets the 2000 ms clip end,
		// which moves on to the bicycle. After the second click turns it off, the next clip end
		// leaves the caption alone and the tag at "1".
		poem.findViewById(R.id.toggleButton1).performClick();
		// idleFor moves the main looper clock on by 2000 ms and runs every task that falls due in
		// that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals("Bicycle", caption());
		assertEquals(R.drawable.bike, picture());

		poem.findViewById(R.id.toggleButton1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals("Bicycle", caption());
		assertEquals("1", signal());
	}

	@Test
	public void helpAndInfoPopup() {
		poem.help(null);
		assertEquals(DisplayHelp.class.getName(),
				shadowOf(poem).getNextStartedActivity().getComponent().getClassName());
		poem.btn_infoclick(null);
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		popup.findViewById(R.id.imageView_close).performClick();
		assertFalse(popup.isShowing());
	}
}

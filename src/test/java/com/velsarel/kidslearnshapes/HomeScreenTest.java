/*
 * Launches HomeScreen with native graphics, saves a picture of its window to
 * target/homescreen.png, and checks that each of its four buttons starts the matching screen. It
 * then opens every activity in the app with one shared intent and expects none to finish during
 * setup. Every media data source is given a 250 ms clip, so any player these screens create can be
 * prepared.
 */
package com.velsarel.kidslearnshapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {

	@Before
	public void setUpPlayer() {
		// MediaInfo(250, 0) is a 250 ms clip with no preparation delay, returned for every data
		// source.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(250, 0));
	}

	/** The start: launches HomeScreen, saves target/homescreen.png, and opens each screen. */
	@Test
	public void startsAndEachButtonOpensItsScreen() throws Exception {
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
		// Idling runs the posted layout work so that the decor view has a size before it is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = home.getWindow().getDecorView();
		Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new android.graphics.Canvas(png));
		// FileOutputStream throws if the target directory does not exist.
		try (FileOutputStream out = new FileOutputStream("target/homescreen.png")) {
			png.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		// buttons and screens are parallel arrays: the click at index i must start the class at
		// the same index.
		int[] buttons = { R.id.btn_learn, R.id.btn_listen, R.id.btn_quiz, R.id.btn_settings };
		Class<?>[] screens = { Learn.class, PoemActivity.class, level.class, OptionActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each click is checked
			// against its own intent.
			assertEquals(screens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void everyScreenOpens() {
		Class<?>[] screens = { HomeScreen.class, Learn.class, PoemActivity.class,
				ImageQuizGreaterSmaller.class, Result.class, OptionActivity.class, NoNet.class,
				MsgDialog.class, DisplayHelp.class, level.class };
		for (Class<?> screen : screens) {
			// One intent carries every extra these tests start the screens with: msg, msg_id,
			// status and level.
			Intent intent = new Intent().putExtra("msg", "m").putExtra("msg_id", 1)
					.putExtra("status", "comp").putExtra("level", "1");
			intent.setClassName("com.velsarel.kidslearnshapes", screen.getName());
			@SuppressWarnings("unchecked")
			Activity opened = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
			assertFalse(screen.getName(), opened.isFinishing());
		}
	}
}

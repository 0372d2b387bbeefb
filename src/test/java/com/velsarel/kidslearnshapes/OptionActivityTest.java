/*
 * Checks OptionActivity's settings and actions. Its sound and vibration toggles start from the
 * default preferences "snd" and "vbr" and write each change back. help starts DisplayHelp, fbLike
 * opens a fixed web page, share plays the button sound and sends a picture stored in MediaStore
 * through a chooser, and exit plays the sound and finishes. With "snd" false, no clip is played at
 * all.
 */
package com.velsarel.kidslearnshapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class OptionActivityTest {

	/**
	 * The media info provider adds each data source a player is given, so played.size() counts the
	 * clips the screen set up.
	 */
	List<Object> played = new ArrayList<Object>();
	/**
	 * These are the app's default preferences, which the tests expect the screen to read and
	 * write.
	 */
	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Before
	public void setUpPlayer() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> {
			played.add(ds);
			return new ShadowMediaPlayer.MediaInfo(250, 0);
		});
	}

	@Test
	public void togglesStartFromSavedValuesAndSaveEachChange() {
		// commit writes at once, so the screen sees these values when it is created.
		preferences.edit().putBoolean("snd", false).putBoolean("vbr", true).commit();
		OptionActivity options = Robolectric.buildActivity(OptionActivity.class).setup().get();
		ToggleButton sound = options.findViewById(R.id.toggle_btn_sound);
		ToggleButton vibration = options.findViewById(R.id.toggle_btn_vibration);
		assertFalse(sound.isChecked());
		assertTrue(vibration.isChecked());
		// Each click flips its toggle and saves it: snd goes from false to true and vbr from true
		// to false. A second sound click brings snd back to false.
		sound.performClick();
		vibration.performClick();
		assertTrue(preferences.getBoolean("snd", false));
		assertFalse(preferences.getBoolean("vbr", true));
		sound.performClick();
		assertFalse(preferences.getBoolean("snd", true));
	}

	@Test
	public void helpLikeShareAndExit() {
		OptionActivity options = Robolectric.buildActivity(OptionActivity.class).setup().get();
		options.help(null);
		assertEquals(DisplayHelp.class.getName(),
				shadowOf(options).getNextStartedActivity().getComponent().getClassName());

		options.fbLike(null);
		Intent like = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, like.getAction());
		// The exact page address is checked.
		assertEquals("https://social.example/pages/app-developer-page", like.getDataString());

		options.share(null);
		// Sharing plays one clip, before the chooser is started.
		assertEquals(1, played.size());
		Intent chooser = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		assertEquals("Kids Learn General Knowledge", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.velsarel.kidslearnshapes"));
		Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertNotNull(image);
		// The first insert the content resolver saw went to the external images collection, where
		// the shared picture is stored.
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				shadowOf(options.getContentResolver()).getInsertStatements().get(0).getUri());

		options.exit(null);
		// Exit plays the second clip, and only then finishes.
		assertEquals(2, played.size());
		assertTrue(options.isFinishing());
	}

	@Test
	public void buttonSoundFollowsTheSavedSetting() {
		preferences.edit().putBoolean("snd", false).commit();
		OptionActivity options = Robolectric.buildActivity(OptionActivity.class).setup().get();
		// With "snd" saved as false, exit plays nothing, so played stays empty.
		options.exit(null);
		assertTrue(played.isEmpty());
	}

	@Test
	public void helpScreenShowsItsText() {
		DisplayHelp help = Robolectric.buildActivity(DisplayHelp.class).setup().get();
		String text = ((TextView) help.findViewById(R.id.help_text)).getText().toString();
		assertTrue(text.contains("Learn:") && text.contains("Quiz:"));
	}
}

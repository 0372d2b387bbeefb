/*
 * Lets the user turn sound and vibration on or off, storing each as a boolean under snd and vbr in
 * the default SharedPreferences; both default to true. onCreate reads these keys to set the two
 * toggles, and toggle_sound and toggle_vibration each write their toggle's new state back with a
 * fresh editor and commit. Other buttons open help, an external page, or a share chooser carrying
 * a bundled image, and some of them play a button sound when sound was on at creation.
 */
package com.velsarel.kidslearnshapes;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ToggleButton;

import com.velsarel.common.CustomizedExceptionHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.OutputStream;

public class OptionActivity extends Activity implements MediaPlayer.OnCompletionListener {
	private AdView mAdView;
	Intent helpIntent;
	ToggleButton toggleBtn_sound;
	ToggleButton toggleBtn_vibration;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	boolean sound;
	boolean vibrate;
	Intent NoNetIntent;

	PhoneStateListener callStateListener;
	TelephonyManager tMgr;
	Activity activity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.option_btn);
		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler());
		
		activity = this;
		NoNetIntent = new Intent(OptionActivity.this,NoNet.class);

		toggleBtn_sound = (ToggleButton) findViewById(R.id.toggle_btn_sound);
		toggleBtn_vibration = (ToggleButton) findViewById(R.id.toggle_btn_vibration);
		helpIntent = new Intent(OptionActivity.this, DisplayHelp.class);
		tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE); 
		
		//declaring the sharedPreferences for keeping the sound and vibration settings permanently
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		// sound is read only once, here, so toggling sound later does not change what PlaySound
		// does until the screen is created again.
		sound = preferences.getBoolean("snd", true);
		
		//default values for sound and vibration, staged in the editor but not committed here
		editor.putBoolean("snd", true);
		editor.putBoolean("vbr", true);

		//setting the state of sound toggle button according to user preferences 
		if (preferences.getBoolean("snd", true)) {
			toggleBtn_sound.setChecked(true);
			} else {
			toggleBtn_sound.setChecked(false);
			}
		//setting the state of vibration toggle button according to user preferences 
		if (preferences.getBoolean("vbr", true)) {
		toggleBtn_vibration.setChecked(true);
		} else {
		toggleBtn_vibration.setChecked(false);
		}
		}

		public void toggle_sound(View v) {
		// A new editor is taken here, so the defaults staged on the onCreate editor are dropped
		// and only this key is committed.
		editor = preferences.edit();

		if (toggleBtn_sound.isChecked()) {
			editor.putBoolean("snd", true);
		} else {
			editor.putBoolean("snd", false);
		}
		editor.commit();
	}
		
	public void toggle_vibration(View v) {
		editor = preferences.edit();

		if (toggleBtn_vibration.isChecked()) {
			editor.putBoolean("vbr", true);
		} else {
			editor.putBoolean("vbr", false);
		}
        editor.commit();
	}

	public void help(View v) {

		startActivity(helpIntent);
	}
	public void fbLike(View v) {
		// opens the developer's social page
		String url = "https://social.example/pages/app-developer-page";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
		
	}
	public void share(View v) {
		 PlaySound("nextbutton");

		 // Share flow: decode the feature drawable, insert an empty row into the external
		 // MediaStore images table to get a URI, and write the bitmap there as JPEG at quality
		 // 100. The chooser opens whether or not that write succeeded.
		 Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.featureimage);
		 Intent share = new Intent(Intent.ACTION_SEND);
		 share.setType("image/jpeg");

		 
		 share.putExtra(Intent.EXTRA_SUBJECT, "Kids Learn General Knowledge");
		 share.putExtra(Intent.EXTRA_TEXT, "\nKids Learn General Knowledge\n\nI Found this App at \nhttp://play.google.com/store/apps/details?id=com.velsarel.kidslearnshapes\n\n Check it out, I am sure you also download it");


         ContentValues values = new ContentValues();
         Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		  
		  try {
		         OutputStream outstream = getContentResolver().openOutputStream(uri);
		         icon.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
		         outstream.close();
		         // attached only once the image is written, so a failed write shares the text alone
		         share.putExtra(Intent.EXTRA_STREAM, uri);
		     } catch (Exception e) {
		         System.err.println(e.toString());
		     }
		  
          startActivity(Intent.createChooser(share, "Share Image"));
	
		
	}

	public void exit(View v) {
		 PlaySound("nextbutton");
		finish();
	}

	/**
	 * Only the nextbutton key plays anything. Each call creates a new MediaPlayer and registers
	 * this activity as its completion listener, which releases that player when playback ends.
	 */
	public void PlaySound(String result) {

		if (sound) {
			if ("nextbutton".equals(result)) {

				MediaPlayer mp = MediaPlayer.create(this.getApplicationContext(),
						R.raw.button_sound);
				mp.setOnCompletionListener(this);
				mp.start();
			}

		}

	}

	/**
	 * Releases each player that PlaySound created once it finishes playing.
	 */
	public void onCompletion(MediaPlayer mMediaPlayer) {
		if (mMediaPlayer != null) {
			mMediaPlayer.release();

		}

	}

	
	@Override
	public void onBackPressed() {
		// super.onBackPressed() already finishes the activity by default, so the finish() after it
		// runs on an activity that is already finishing.
		super.onBackPressed();
		finish();
	}

}

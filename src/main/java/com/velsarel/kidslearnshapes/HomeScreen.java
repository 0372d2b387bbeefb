package com.velsarel.kidslearnshapes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velsarel.common.CustomizedExceptionHandler;

/**
 * Launcher screen, with one button each for Learn, Listen, the quiz (through the level screen)
 * and Settings.
 */
public class HomeScreen extends Activity {

	/**
	 * Interstitial ad unit id. Internet.serverCountry writes it.
	 */
	public static String interstitialID = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen);
		Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler());
	}

	public void onclick(View v) {
		switch (v.getId()) {
		case R.id.btn_learn:
			startActivity(new Intent(this, Learn.class));
			break;
		case R.id.btn_listen:
			startActivity(new Intent(this, PoemActivity.class));
			break;
		case R.id.btn_quiz:
			startActivity(new Intent(this, level.class));
			break;
		case R.id.btn_settings:
			startActivity(new Intent(this, OptionActivity.class));
			break;
		}
	}
}

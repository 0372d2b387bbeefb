package com.velsarel.common;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener bound to the screen that shows the ad; screens override its callbacks.
 */
public class CustomAdListener extends AdListener {

	Activity activity;

	public CustomAdListener(Activity activity) {
		this.activity = activity;
	}
}

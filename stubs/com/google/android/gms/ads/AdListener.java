/*
 * Stand-in for the ad service's listener. The ad service is not rebuilt here: only the callback
 * the app overrides is kept.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}

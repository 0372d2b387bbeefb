package com.velsarel.kidslearnshapes;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen: one text telling how each screen is used.
 */
public class DisplayHelp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}

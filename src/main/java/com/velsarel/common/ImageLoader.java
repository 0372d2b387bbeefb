package com.velsarel.common;

import android.content.Context;

/**
 * Image loader for app list rows; NewAppAdapter keeps one per adapter.
 */
public class ImageLoader {

	Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}
}

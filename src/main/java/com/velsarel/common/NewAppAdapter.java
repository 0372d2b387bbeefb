/*
 * Supplies list rows, one per entry of app_names, each inflated from the app_item layout with the
 * name set as its title; the item and the id of a row are both its position.
 */
package com.velsarel.common;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsarel.kidslearnshapes.R;

public class NewAppAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater = null;
	String[] image_urls;
	private String[] app_names;
	public ImageLoader imageLoader;
	int stub;

	/**
	 * Builds the ImageLoader from the application context, so it is not tied to this activity.
	 */
	public NewAppAdapter(Activity a, String[] an, String[] iu, int stb) {
		activity = a;
		stub = stb;
		this.app_names = an;
		image_urls = iu;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		return app_names.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Reuses a recycled row when the list passes one, inflating only when none is given.
		if (convertView == null)
			vi = inflater.inflate(R.layout.app_item, null);

		TextView app = (TextView) vi.findViewById(R.id.label_title); // title
		app.setText(app_names[position]);
		return vi;
	}
}
